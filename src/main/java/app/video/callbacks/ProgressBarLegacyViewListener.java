/*
 * Opens the finished video in VideoViewActivity by turning destinationPath into a FileProvider
 * content URI and passing it as a string extra.
 */
package app.video.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.calleno.fastandslaow.video_motion_changer.Activities.ProgressBarActivity;
import com.calleno.fastandslaow.video_motion_changer.Activities.VideoViewActivity;

import java.io.File;

    public class  ProgressBarLegacyViewListener implements  View.OnClickListener{

        private  final ProgressBarActivity activity;

        public ProgressBarLegacyViewListener(ProgressBarActivity activity){
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            File file = new File(activity.destinationPath);
            // getUriForFile fails with an exception unless a FileProvider with this authority is
            // declared and its paths cover the file. This authority differs from the one the view
            // and share listeners use.
            Uri videoUri = FileProvider.getUriForFile(activity, "com.afollestad.materialdialogs.provider", file);
            Intent videoViewIntent = new Intent(activity, VideoViewActivity.class);
            videoViewIntent.putExtra("uri", videoUri.toString());
            activity.startActivity(videoViewIntent);
        }
    }
