/*
 * Passes a click straight to the crop activity's reset method and holds no state beyond the
 * activity reference.
 */
package app.video.callbacks;

import android.view.View;

import com.calleno.fastandslaow.video_motion_changer.Activities.CropActivityNew;

public class CropResetListener implements View.OnClickListener{

        private final CropActivityNew cropActivity;

        public CropResetListener(CropActivityNew can){
            this.cropActivity = can;
        }

        @Override
        public void onClick(View v) {
            cropActivity.reset();
        }
    }
