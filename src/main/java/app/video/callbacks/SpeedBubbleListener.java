/*
 * Applies a discrete speed choice from a BubbleSeekBar to SpeedActivity's ExoPlayer. Method a
 * recolours the bar on each change and turns steps 0 to 7 into quarter-step speeds. b and c are
 * empty, so those callbacks have no effect.
 */
package app.video.callbacks;

import android.util.Log;

import com.calleno.fastandslaow.video_motion_changer.Activities.SpeedActivity;
import com.calleno.fastandslaow.video_motion_changer.R;
import com.xw.repo.BubbleSeekBar;
import com.google.android.exoplayer2.PlaybackParameters;

public class SpeedBubbleListener implements BubbleSeekBar.OnProgressChangedListener {

    private SpeedActivity activity;

    public SpeedBubbleListener(SpeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(BubbleSeekBar seekBar, int progress, float progressFloat) {
        float value = progressFloat;
        Log.d("seekbar_value", "value = " + value);
        // All three parts of the bar are set to the same color on every change.
        seekBar.setSecondTrackColor(activity.getResources().getColor(R.color.progressbarcolor));
        seekBar.setThumbColor(activity.getResources().getColor(R.color.progressbarcolor));
        seekBar.setBubbleColor(activity.getResources().getColor(R.color.progressbarcolor));

        // Seek bar steps 0..7 map to playback speeds 0.25x..2.0x
        if (value == 0) {
            value = 0.25f;
        } else if (value == 1) {
            value = 0.5f;
        } else if (value == 2) {
            value = 0.75f;
        } else if (value == 3) {
            value = 1.0f;
        } else if (value == 4) {
            value = 1.25f;
        } else if (value == 5) {
            value = 1.5f;
        } else if (value == 6) {
            value = 1.75f;
        } else if (value == 7) {
            value = 2.0f;
        }

        // Speed and pitch get the same factor, so the pitch rises with speed: step 4 plays at
        // 1.25x. A value outside 0 to 7, or a fractional value such as 2.5, is used unchanged as
        // the factor.
        PlaybackParameters playbackParameters = new PlaybackParameters(value, value);
        activity.player.setPlaybackParameters(playbackParameters);
    }

    @Override
    public void b(BubbleSeekBar seekBar, int progress, float progressFloat) {

    }

    @Override
    public void c(BubbleSeekBar seekBar, int progress, float progressFloat) {

    }
}
