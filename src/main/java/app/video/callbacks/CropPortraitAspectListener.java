/*
 * Locks the crop view to an 8:16 ratio, twice as tall as wide and the mirror of the landscape
 * listener, then refreshes the view.
 */
package app.video.callbacks;

import android.view.View;

import com.calleno.fastandslaow.video_motion_changer.Activities.CropActivityNew;

public class CropPortraitAspectListener   implements View.OnClickListener{
        private final CropActivityNew cropActivity;

        public CropPortraitAspectListener(CropActivityNew can){
            this.cropActivity = can;
        }

        @Override
        public void onClick(View v) {
            cropActivity.mCropVideoView.setFixedAspectRatio(true);
            cropActivity.mCropVideoView.setAspectRatio(8, 16 );
            CropActivityNew.refreshCropView(cropActivity);
        }
    }
