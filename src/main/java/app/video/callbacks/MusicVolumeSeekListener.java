package app.video.callbacks;

import android.util.Log;

import com.calleno.fastandslaow.video_motion_changer.Activities.IncreaseAudioActivity;
import com.xw.repo.BubbleSeekBar;

public class MusicVolumeSeekListener implements BubbleSeekBar.OnProgressChangedListener {

    public final IncreaseAudioActivity activity;

    public MusicVolumeSeekListener(IncreaseAudioActivity a) {
        this.activity = a;
    }

    @Override
    public void a(BubbleSeekBar bar, int i, float f) {
        // Stored as musicVolume, which IncreaseAudioSaveListener applies to input 1 ([1:a]). The
        // same value is used for both channels.
        this.activity.musicVolume = f;
        Log.d("volumemusic", "" + f);
        this.activity.musicPlayer.setVolume(f, f);
    }

    @Override
    public void b(BubbleSeekBar bar, int i, float f) {
    }

    @Override
    public void c(BubbleSeekBar bar, int i, float f) {
    }
}
