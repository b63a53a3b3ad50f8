/*
 * Locks the crop view to a 16:8 ratio, twice as wide as tall, and then refreshes the view. Fixed
 * mode is switched on before the ratio is set.
 */
package app.video.callbacks;

import android.view.View;

import com.calleno.fastandslaow.video_motion_changer.Activities.CropActivityNew;

public class CropLandscapeAspectListener   implements View.OnClickListener {

        private final CropActivityNew cropActivity;

        public CropLandscapeAspectListener(CropActivityNew can){
            this.cropActivity = can;
        }

        @Override
        public void onClick(View v) {
            cropActivity.mCropVideoView.setFixedAspectRatio(true);
            cropActivity.mCropVideoView.setAspectRatio(16 , 8 );
            CropActivityNew.refreshCropView(cropActivity);
        }
    }
