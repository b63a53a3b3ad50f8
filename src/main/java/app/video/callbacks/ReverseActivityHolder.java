package app.video.callbacks;

import com.calleno.fastandslaow.video_motion_changer.Activities.ReverseActivity;

/**
 * The compressor's listener for ReverseActivity: start, success and failure post
 * CompressStartRunnable, ReverseCompleteTask and ReverseFailTask on the activity's handler.
 */
public class ReverseActivityHolder implements g.m.a.h_2 {

    public final ReverseActivity activity;

    public ReverseActivityHolder(ReverseActivity act) {
        activity = act;
    }

    @Override
    public void a() {
        activity.handler.post(new CompressStartRunnable(this));
    }

    @Override
    public void b() {
        activity.handler.post(new ReverseCompleteTask(this));
    }

    @Override
    public void c() {
        activity.handler.post(new ReverseFailTask(this));
    }

    @Override
    public void d(float progress) {
    }
}
