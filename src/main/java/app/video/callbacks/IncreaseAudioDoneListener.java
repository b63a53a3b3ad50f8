/*
 * On click, releases the video player, stops musicPlayer only if it is playing, and finishes the
 * activity without starting ProgressBarActivity.
 */
package app.video.callbacks;

import android.util.Log;
import android.view.View;

import com.calleno.fastandslaow.video_motion_changer.Activities.IncreaseAudioActivity;

public class IncreaseAudioDoneListener implements View.OnClickListener {

    public final IncreaseAudioActivity activity;

    public IncreaseAudioDoneListener(IncreaseAudioActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View view) {
        Log.d("finished", "finished");
        this.activity.player.release();
        if (this.activity.musicPlayer.isPlaying()) {
            this.activity.musicPlayer.stop();
        }
        this.activity.finish();
    }
}
