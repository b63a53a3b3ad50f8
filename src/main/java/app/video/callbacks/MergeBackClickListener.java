/*
 * Sends a click on the merge screen's back control to the activity's own onBackPressed, so both
 * exits behave alike.
 */
package app.video.callbacks;

import android.view.View;

import com.calleno.fastandslaow.video_motion_changer.Activities.MergeActivity;

public class MergeBackClickListener implements View.OnClickListener {
    MergeActivity activity;

    public MergeBackClickListener(MergeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
