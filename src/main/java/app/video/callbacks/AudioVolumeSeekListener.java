package app.video.callbacks;

import android.util.Log;

import com.calleno.fastandslaow.video_motion_changer.Activities.IncreaseAudioActivity;
import com.xw.repo.BubbleSeekBar;

public class AudioVolumeSeekListener implements BubbleSeekBar.OnProgressChangedListener {

    public final IncreaseAudioActivity activity;

    public AudioVolumeSeekListener(IncreaseAudioActivity a) {
        this.activity = a;
    }

    @Override
    public void a(BubbleSeekBar bar, int i, float f) {
        // Stored as videoVolume, which IncreaseAudioSaveListener applies to input 0 ([0:a]).
        this.activity.videoVolume = f;
        Log.d("volumevideo", "" + f);
        // the new volume goes to the player's audio renderers
        this.activity.player.setVolume(f);
    }

    @Override
    public void b(BubbleSeekBar bar, int i, float f) {
    }

    @Override
    public void c(BubbleSeekBar bar, int i, float f) {
    }
}
