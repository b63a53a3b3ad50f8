package app.video.callbacks;

import com.calleno.fastandslaow.video_motion_changer.Activities.ReverseActivity;

/**
 * Holds the ReverseActivity for ReverseCompleteTask and ReverseFailTask, and adds no behaviour.
 */
public class ReverseActivityHolder implements g.m.a.h_2 {

    public final ReverseActivity activity;

    public ReverseActivityHolder(ReverseActivity act) {
        activity = act;
    }
}
