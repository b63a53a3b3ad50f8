/*
 * Unlocks the crop view's aspect ratio on click, so the frame is no longer held to a fixed shape,
 * then has the activity redraw it through refreshCropView.
 */
package app.video.callbacks;

import android.view.View;

import com.calleno.fastandslaow.video_motion_changer.Activities.CropActivityNew;

public class CropFreeAspectListener  implements View.OnClickListener{
        private final CropActivityNew cropActivity;

        public CropFreeAspectListener(CropActivityNew can){
            this.cropActivity = can;
        }

        @Override
        public void onClick(View v) {
            cropActivity.mCropVideoView.setFixedAspectRatio(false );
            CropActivityNew.refreshCropView(cropActivity);
        }
    }
