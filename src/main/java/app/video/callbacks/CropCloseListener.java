/*
 * Closes the crop screen on click, first tearing down its cropTask when one exists.
 */
package app.video.callbacks;

import android.view.View;

import com.calleno.fastandslaow.video_motion_changer.Activities.CropActivityNew;

public class CropCloseListener  implements  View.OnClickListener{

        private final CropActivityNew cropActivity;

        public CropCloseListener(CropActivityNew can){
            this.cropActivity = can;
        }

        @Override
        public void onClick(View v) {
            // With no cropTask the activity still finishes. Otherwise the player is released
            // before its reference is set to null, so nothing later reaches a released player.
            if (cropActivity.cropTask != null) {
                cropActivity.cropTask.setEnabled(false);
                cropActivity.cropTask.player.release();
                cropActivity.cropTask.clear();
                cropActivity.cropTask.player = null;
            }
            cropActivity.finish();
        }
    }
