/*
 * Toggles the music preview between playing and paused. isMusicPlaying is the only record of the
 * player's state, and MusicPreparedListener also sets it. The icon always shows the action that
 * the next tap will perform.
 */
package app.video.callbacks;

import android.view.View;

import com.calleno.fastandslaow.video_motion_changer.Activities.IncreaseAudioActivity;
import com.calleno.fastandslaow.video_motion_changer.R;

public class MusicPlayPauseListener implements View.OnClickListener {

    IncreaseAudioActivity activity;

    public MusicPlayPauseListener(IncreaseAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isMusicPlaying) {
            activity.musicPlayer.pause();
            activity.isMusicPlaying = false;
            activity.musicPlayPause.setImageResource(R.drawable.ic_play);
        } else {
            activity.musicPlayer.start();
            activity.isMusicPlaying = true;
            activity.musicPlayPause.setImageResource(R.drawable.ic_pause);
        }
    }
}
