package app.video.callbacks;

import com.calleno.fastandslaow.video_motion_changer.Activities.TrimActivity;

import org.florescu.android.rangeseekbar.RangeSeekBar;

public class TrimRangeListener implements RangeSeekBar.OnRangeSeekBarChangeListener<Number> {

    private TrimActivity activity;

    public TrimRangeListener(TrimActivity activity) {
        this.activity = activity;
    }

    /**
     * Range values are whole seconds; the casts need Integer values. The start goes to seekTo in
     * milliseconds and both labels refresh.
     */
    @Override
    public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Number minValue, Number maxValue) {
        activity.player.seekTo((Integer) minValue * 1000);
        activity.tvleft.setText(activity.formatTime((Integer) bar.getSelectedMinValue()));
        activity.tvright.setText(activity.formatTime((Integer) bar.getSelectedMaxValue()));
    }
}
