package app.video.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.calleno.fastandslaow.video_motion_changer.Activities.ProgressBarActivity;

import java.io.File;

public class ProgressBarShareListener implements View.OnClickListener{

        private final ProgressBarActivity activity;


        public ProgressBarShareListener(ProgressBarActivity activity){
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            String path = activity.destinationPath;
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("video/*");
            // A raw file URI handed to another app throws FileUriExposedException from Android 7
            // on, which is why a content URI is built here.
            shareIntent.putExtra(Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(activity, "com.calleno.fastandslaow.video_motion_changer.provider", new File(path)));
            activity.startActivity(Intent.createChooser(shareIntent, "Share Video!"));

        }
    }
