/*
 * Locks the crop view to a 10:10 ratio, which equals 1:1, so the crop frame stays square, then
 * refreshes the view through the activity.
 */
package app.video.callbacks;

import android.view.View;

import com.calleno.fastandslaow.video_motion_changer.Activities.CropActivityNew;

public class CropSquareAspectListener implements View.OnClickListener{

        private final CropActivityNew cropActivity;

        public CropSquareAspectListener(CropActivityNew can){
            this.cropActivity = can;
        }

        @Override
        public void onClick(View v) {
            cropActivity.mCropVideoView.setFixedAspectRatio(true);
            cropActivity.mCropVideoView.setAspectRatio(10 , 10);
            CropActivityNew.refreshCropView(cropActivity);
        }
    }
