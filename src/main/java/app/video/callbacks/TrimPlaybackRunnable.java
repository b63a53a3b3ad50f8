package app.video.callbacks;

import com.calleno.fastandslaow.video_motion_changer.Activities.TrimActivity;

public class TrimPlaybackRunnable implements Runnable {

    TrimActivity activity;

    public TrimPlaybackRunnable(TrimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Once the position reaches the selected end (seconds times 1000), seekTo gets the selected
        // start in the same units.
        if (activity.player.getCurrentPosition() >= activity.rangeSeekBar.getSelectedMaxValue().intValue() * 1000) {
            activity.player.seekTo(activity.rangeSeekBar.getSelectedMinValue().intValue() * 1000);
        }
    }
}
