/*
 * Routes a click on the background-music screen's back control to the activity's onBackPressed, so
 * the tap behaves like the system back key.
 */
package app.video.callbacks;

import android.view.View;

import com.calleno.fastandslaow.video_motion_changer.Activities.BgMusicActivity;

public class BgMusicBackClickListener  implements View.OnClickListener{

    private final BgMusicActivity activity;

    public BgMusicBackClickListener(BgMusicActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
