package app.video.callbacks;

import android.view.View;

import com.calleno.fastandslaow.video_motion_changer.Activities.TrimActivity;

/**
 * Leaves the trim screen, calling player.release() before the activity finishes.
 */
public class TrimCancelListener implements View.OnClickListener {
    TrimActivity activity;

    public TrimCancelListener(TrimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.player.release();
        activity.finish();
    }
}
