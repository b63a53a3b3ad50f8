/*
 * Gates each home card behind the two storage permissions. A click either starts the system
 * permission request or forwards the card's index to MainActivity.showInterstitial.
 */
package ui.main.home.listeners;

import android.Manifest;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.calleno.fastandslaow.video_motion_changer.MainActivity;

/**
 * A home card: without the storage permissions it asks for them (request code 1), otherwise it
 * shows the interstitial, whose end opens the card's screen.
 */
public class CardClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final int index;

    public CardClickListener(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // The same array is passed to both the check and the request, so both permissions are
        // always asked for together.
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!MainActivity.hasPermissions(activity, permissions)) {
            // The activity's permission result callback receives request code 1; this click does
            // not go on to show anything.
            ActivityCompat.requestPermissions(activity, permissions, 1);
        } else {
            activity.showInterstitial(true, index);
        }
    }
}
