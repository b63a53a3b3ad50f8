/*
 * Handles a choice from a per-clip options dialog on the merge screen. The chosen label is read
 * from items at position which. "Play" opens the tapped clip in VideoViewActivity. "Delete"
 * removes the clip at index from the lists that MergeActivity shares with the other merge
 * handlers.
 */
package app.video.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.calleno.fastandslaow.video_motion_changer.Activities.MergeActivity;
import com.calleno.fastandslaow.video_motion_changer.Activities.VideoViewActivity;

import java.util.ArrayList;

import app.model.ThumbnailItem;

public class MergeItemOptionsListener implements DialogInterface.OnClickListener {

    MergeActivity activity;
    ArrayList videos;
    ThumbnailItem video;
    CharSequence[] items;
    int index;

    public MergeItemOptionsListener(MergeActivity activity, CharSequence[] items, ThumbnailItem video, ArrayList videos, int index) {
        this.activity = activity;
        this.items = items;
        this.video = video;
        this.videos = videos;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Labels are matched by exact text, so any label other than "Play" or "Delete" does
        // nothing.
        if (items[which].equals("Play")) {
            Intent intent = new Intent(activity, VideoViewActivity.class);
            // VideoViewActivity gets the clip's name field under the "uri" key, not its path.
            intent.putExtra("uri", video.name);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } else if (items[which].equals("Delete")) {
            // Removes the same position from videos, the adapter, videoPaths and resolutions so all
            // stay aligned; index must be valid in each.
            ThumbnailItem videoLinkedList = (ThumbnailItem) videos.get(index);
            videos.remove(videoLinkedList);
            activity.adapter.notifyItemRemoved(index);
            activity.videoPaths.remove(index);
            activity.resolutions.remove(index);
        }
    }
}
