/*
 * Starts the music preview as soon as the player finishes preparing. It sets isMusicPlaying and
 * the pause icon, which leaves MusicPlayPauseListener's next tap to pause playback.
 */
package app.video.callbacks;

import android.media.MediaPlayer;

import com.calleno.fastandslaow.video_motion_changer.Activities.IncreaseAudioActivity;
import com.calleno.fastandslaow.video_motion_changer.R;

public class MusicPreparedListener implements MediaPlayer.OnPreparedListener {

    IncreaseAudioActivity activity;

    public MusicPreparedListener(IncreaseAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.musicPlayer.start();
        activity.isMusicPlaying = true;
        activity.musicPlayPause.setImageResource(R.drawable.ic_pause);
    }
}
