/*
 * Runs picker action 202 when a video is selected. If selectedVideo is null, it calls
 * VideoPickerActivity.joiningOptions instead, so the one button serves both states, and any
 * non-null selection goes straight to launchAction.
 */
package app.video.callbacks;

import android.view.View;

import com.calleno.fastandslaow.video_motion_changer.Activities.VideoPickerActivity;

public class VideoPickerAction202Listener implements  View.OnClickListener{

        private  final VideoPickerActivity activity;

        public VideoPickerAction202Listener(VideoPickerActivity activity){
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            if (activity.selectedVideo == null) {
                VideoPickerActivity.joiningOptions(activity);
            } else {
                activity.launchAction(202);
            }
        }
    }
