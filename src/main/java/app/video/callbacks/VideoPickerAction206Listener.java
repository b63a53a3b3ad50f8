/*
 * Runs picker action 206 when a video is selected. If selectedVideo is null, it calls
 * VideoPickerActivity.joiningOptions instead, so the one button serves both states, and any
 * non-null selection goes straight to launchAction.
 */
package app.video.callbacks;

import android.view.View;

import com.calleno.fastandslaow.video_motion_changer.Activities.VideoPickerActivity;

    public class VideoPickerAction206Listener  implements  View.OnClickListener{

        private final VideoPickerActivity activity;

        public VideoPickerAction206Listener(VideoPickerActivity activity){
            this.activity = activity;
        }
        @Override
        public void onClick(View v) {
            if (activity.selectedVideo == null) {
                VideoPickerActivity.joiningOptions(activity);
            } else {
                activity.launchAction(206);
            }
        }
    }
