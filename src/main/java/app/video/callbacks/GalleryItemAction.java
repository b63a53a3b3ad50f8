/*
 * Each instance is bound to one list position and reads that entry's file path when a menu item is
 * clicked. The menu item id picks one of three branches. Play and Share both turn the file into a
 * content URI through FileProvider with the same fixed authority. Delete changes the shared list
 * and the activity's adapter together so the two stay aligned.
 */
package app.video.callbacks;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;

import com.calleno.fastandslaow.video_motion_changer.Activities.GalleryActivity;
import com.calleno.fastandslaow.video_motion_changer.Activities.VideoViewActivity;
import com.calleno.fastandslaow.video_motion_changer.R;

import app.model.ConversionInfo;

import java.io.File;
import java.util.ArrayList;

/**
 * The gallery cell's menu: Play opens the file in VideoViewActivity, Share offers it through a
 * chooser, Delete removes the file and its cell.
 */
public class GalleryItemAction implements PopupMenu.OnMenuItemClickListener {

    public final GalleryActivity activity;
    public final ArrayList items;
    public final int position;

    public GalleryItemAction(GalleryActivity act, ArrayList arrayList, int i) {
        activity = act;
        items = arrayList;
        position = i;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The list is raw, so the entry is cast to ConversionInfo; position must still be inside
        // items at click time, or get throws.
        File file = new File(((ConversionInfo) items.get(position)).name);
        int id = item.getItemId();
        if (id == R.id.menu_play) {
            Intent intent = new Intent(activity, VideoViewActivity.class);
            intent.putExtra("uri", FileProvider.getUriForFile(activity, "com.calleno.fastandslaow.video_motion_changer.provider", file).toString());
            activity.startActivity(intent);
        } else if (id == R.id.menu_share) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("video/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(activity, "com.calleno.fastandslaow.video_motion_changer.provider", file));
            activity.startActivity(Intent.createChooser(shareIntent, "Share Video!"));
        } else if (id == R.id.menu_delete) {
            file.delete();
            items.remove(position);
            activity.adapter.notifyItemRemoved(position);
        }
        // Returns true for every item id, unknown ids included, so the click always counts as
        // handled.
        return true;
    }
}
