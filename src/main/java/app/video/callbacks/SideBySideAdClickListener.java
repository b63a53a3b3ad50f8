package app.video.callbacks;

import android.view.View;

import com.calleno.fastandslaow.video_motion_changer.Activities.SideBySideActivity;

public class SideBySideAdClickListener implements View.OnClickListener {

    public final SideBySideActivity activity;

    public SideBySideAdClickListener(SideBySideActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View view) {
        // The click is forwarded to the activity's back dispatcher, and the clicked view is ignored.
        this.activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
