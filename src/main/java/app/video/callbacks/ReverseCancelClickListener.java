/*
 * Releases the reverse activity's player and then finishes the activity, so playback resources are
 * let go at the moment of cancel rather than left to later lifecycle calls.
 */
package app.video.callbacks;

import android.view.View;

import com.calleno.fastandslaow.video_motion_changer.Activities.ReverseActivity;

public class ReverseCancelClickListener implements View.OnClickListener {

        private final ReverseActivity activity;

        public ReverseCancelClickListener(ReverseActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.player.release();
            activity.finish();
        }
    }
