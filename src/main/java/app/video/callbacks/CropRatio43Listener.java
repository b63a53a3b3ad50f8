/*
 * Click handler that switches the activity's crop view to a fixed 4:3 aspect ratio and then calls
 * the static CropActivityNew.onAspectRatioChanged with the same activity.
 */
package app.video.callbacks;

import android.view.View;

import com.calleno.fastandslaow.video_motion_changer.Activities.CropActivityNew;

public class CropRatio43Listener implements View.OnClickListener {

    public final CropActivityNew activity;

    public CropRatio43Listener(CropActivityNew a) {
        this.activity = a;
    }

    @Override
    public void onClick(View view) {
        this.activity.mCropVideoView.setFixedAspectRatio(true);
        this.activity.mCropVideoView.setAspectRatio(4, 3);
        CropActivityNew.onAspectRatioChanged(this.activity);
    }
}
