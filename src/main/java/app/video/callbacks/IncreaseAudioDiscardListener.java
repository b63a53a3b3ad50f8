/*
 * On click, pauses musicPlayer and passes the strings Discard, the question, Yes and No to a
 * g.a.a.g_2.a builder, together with a g.a.a.g_2.b_2 callback. Its a() restarts the music. Its b()
 * halts video playback, stops and releases the music only while it is playing, and finishes the
 * activity.
 */
package app.video.callbacks;

import android.view.View;

import com.calleno.fastandslaow.video_motion_changer.Activities.IncreaseAudioActivity;

public class IncreaseAudioDiscardListener implements View.OnClickListener {

    public final IncreaseAudioActivity activity;

    public IncreaseAudioDiscardListener(IncreaseAudioActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View view) {
        // Music is paused before the prompt opens.
        this.activity.musicPlayer.pause();
        g.a.a.g_2.a builder = new g.a.a.g_2.a(this.activity);
        builder.b = "Discard";
        builder.k = "Do you want to discard the selected song ?";
        builder.t = new g.a.a.g_2.b_2() {
            @Override
            public void a(g.a.a.g_2 dialog) {
                // Restarts musicPlayer, which was paused when the prompt opened.
                IncreaseAudioDiscardListener.this.activity.musicPlayer.start();
            }

            @Override
            public void b(g.a.a.g_2 dialog) {
                // Video is halted whatever the music's state, before the activity finishes.
                IncreaseAudioDiscardListener.this.activity.player.setPlayWhenReady(false);
                if (IncreaseAudioDiscardListener.this.activity.musicPlayer.isPlaying()) {
                    IncreaseAudioDiscardListener.this.activity.musicPlayer.stop();
                    IncreaseAudioDiscardListener.this.activity.musicPlayer.release();
                }
                IncreaseAudioDiscardListener.this.activity.finish();
            }
        };
        builder.m = "Yes";
        builder.n = "No";
        builder.a();
    }
}
