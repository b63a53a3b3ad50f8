/*
 * Handles a choice in a list dialog for one picked clip, where the chosen label decides the
 * action. Play opens VideoViewActivity with the thumbnail's URI in a new task. Delete removes the
 * clip from items, the adapter and videoPaths. It then moves the second clip into the first slot
 * when the first was deleted, and clears secondUri.
 */
package app.video.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.calleno.fastandslaow.video_motion_changer.Activities.SideBySideActivity;
import com.calleno.fastandslaow.video_motion_changer.Activities.VideoViewActivity;

import app.model.MediaThumbnail;

import java.util.ArrayList;

public class SideBySideItemClickListener implements DialogInterface.OnClickListener {

    public final SideBySideActivity activity;
    public final CharSequence[] sequences;
    public final MediaThumbnail item;
    public final ArrayList items;
    public final int index;

    public SideBySideItemClickListener(SideBySideActivity a, CharSequence[] charSequenceArr, MediaThumbnail thumb, ArrayList arrayList, int i) {
        this.activity = a;
        this.sequences = charSequenceArr;
        this.item = thumb;
        this.items = arrayList;
        this.index = i;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Matching is by label text rather than index, so reordering sequences is harmless; any
        // other label does nothing.
        if (this.sequences[i].equals("Play")) {
            Intent intent = new Intent(this.activity, VideoViewActivity.class);
            intent.putExtra("uri", this.item.uri.toString());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.activity.startActivity(intent);
        } else if (this.sequences[i].equals("Delete")) {
            MediaThumbnail thumb = (MediaThumbnail) this.items.get(this.index);
            // remove(Object) drops the first equal element, while videoPaths is cut by index, so
            // both lists must hold the clips in the same order.
            this.items.remove(thumb);
            this.activity.adapter.notifyItemRemoved(this.index);
            this.activity.videoPaths.remove(this.index);
            // The clip left over is the first one, and a second has to be picked again.
            if (this.index == 0 && this.activity.secondUri != null) {
                this.activity.firstUri = this.activity.secondUri;
                this.activity.firstDuration = this.activity.secondDuration;
            }
            this.activity.secondUri = null;
        }
    }
}
