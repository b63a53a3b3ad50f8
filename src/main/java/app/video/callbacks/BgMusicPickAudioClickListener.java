/*
 * Opens the system audio picker over external media when clicked, first raising the activity's
 * pickingAudio flag.
 */
package app.video.callbacks;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.calleno.fastandslaow.video_motion_changer.Activities.BgMusicActivity;

public class BgMusicPickAudioClickListener implements View.OnClickListener{

   private final BgMusicActivity activity;

   public BgMusicPickAudioClickListener(BgMusicActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The flag is raised before the picker starts, and request code 1 is what the activity's
        // result handler receives along with the chosen track.
        activity.pickingAudio = true;
        Intent musicChooser = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(musicChooser, 1);
    }
}
