package app.video.callbacks;

import android.view.View;

import com.calleno.fastandslaow.video_motion_changer.Activities.SpeedActivity;

public class SpeedCloseListener implements View.OnClickListener {

    public final SpeedActivity activity;

    public SpeedCloseListener(SpeedActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View view) {
        // player.release() runs before finish(), while the activity is still alive.
        this.activity.player.release();
        this.activity.finish();
    }
}
