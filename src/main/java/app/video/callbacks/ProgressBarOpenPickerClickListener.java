/*
 * Returns to VideoPickerActivity on click with CLEAR_TOP, so an existing picker in the task comes
 * forward and the screens above it are removed. Unlike the stop and delete listeners, it neither
 * finishes first nor adds extras.
 */
package app.video.callbacks;

import android.content.Intent;
import android.view.View;

import com.calleno.fastandslaow.video_motion_changer.Activities.ProgressBarActivity;
import com.calleno.fastandslaow.video_motion_changer.Activities.VideoPickerActivity;

    public class ProgressBarOpenPickerClickListener  implements View.OnClickListener{

        private  final ProgressBarActivity activity;

        public ProgressBarOpenPickerClickListener(ProgressBarActivity activity){
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(activity, VideoPickerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);

        }
    }
