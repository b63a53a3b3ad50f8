/*
 * Only calls CropActivityNew.refreshCropView on click and leaves the aspect settings untouched, so
 * the crop view redraws in whatever ratio mode is current.
 */
package app.video.callbacks;

import android.view.View;

import com.calleno.fastandslaow.video_motion_changer.Activities.CropActivityNew;

public class CropModeListener implements View.OnClickListener{

        private final CropActivityNew cropActivity;

        public CropModeListener(CropActivityNew can){
            this.cropActivity = can;
        }

        @Override
        public void onClick(View v) {
            CropActivityNew.refreshCropView(cropActivity);
        }
    }
