/*
 * Opens the processed video in VideoViewActivity, passing a FileProvider content URI for
 * destinationPath as the uri string extra. It uses the same authority as ProgressBarShareListener.
 */
package app.video.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.calleno.fastandslaow.video_motion_changer.Activities.ProgressBarActivity;
import com.calleno.fastandslaow.video_motion_changer.Activities.VideoViewActivity;

import java.io.File;

    public class ProgressBarViewListener  implements  View.OnClickListener{

        private  final ProgressBarActivity activity;

        public ProgressBarViewListener(ProgressBarActivity activity){
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // A null destinationPath makes the File constructor throw NullPointerException before
            // any intent is built.
            File file = new File(activity.destinationPath);
            Uri  video= FileProvider.getUriForFile(activity, "com.calleno.fastandslaow.video_motion_changer.provider", file);

            Intent intent = new Intent(activity, VideoViewActivity.class);
            intent.putExtra("uri", video.toString());
            activity.startActivity(intent);
        }
    }
