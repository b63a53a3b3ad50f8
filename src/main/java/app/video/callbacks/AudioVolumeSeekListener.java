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
        // Stored as musicVolume, which IncreaseAudioSaveListener applies to input 0 ([0:a]).
        this.activity.musicVolume = f;
        Log.d("volumevideo", "" + f);
        g.g.b.a.d0 player = this.activity.player;
        // pass the new volume to every renderer of type 1
        for (g.g.b.a.a0 renderer : player.a_4) {
            if (renderer.e() == 1) {
                g.g.b.a.z message = player.b.c(renderer);
                g.g.b.a.r0.a.e(!message.h);
                // Both fields are set, each behind the same check on message.h, before b() is
                // called.
                message.d = 2;
                Float volume = f;
                g.g.b.a.r0.a.e(!message.h);
                message.e = volume;
                message.b();
            }
        }
    }

    @Override
    public void b(BubbleSeekBar bar, int i, float f) {
    }

    @Override
    public void c(BubbleSeekBar bar, int i, float f) {
    }
}
