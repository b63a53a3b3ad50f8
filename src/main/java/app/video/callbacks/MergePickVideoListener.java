/*
 * Opens the system picker for videos in external MediaStore, limited to MP4 and 3GPP through
 * EXTRA_MIME_TYPES. The choice returns to MergeActivity's result handling under request code 100.
 * Any exception while launching, such as no app being able to handle ACTION_PICK, is only printed.
 */
package app.video.callbacks;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.calleno.fastandslaow.video_motion_changer.Activities.MergeActivity;

public class MergePickVideoListener implements View.OnClickListener {
    MergeActivity activity;

    public MergePickVideoListener(MergeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"video/mp4", "video/3gpp"});
            activity.startActivityForResult(intent, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
