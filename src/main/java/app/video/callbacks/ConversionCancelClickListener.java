/*
 * Sends a cancel click through the conversion activity's OnBackPressedDispatcher, so registered
 * back callbacks get their turn before the default back action.
 */
package app.video.callbacks;

import android.view.View;

import com.calleno.fastandslaow.video_motion_changer.Activities.ConversionActivity;

public class ConversionCancelClickListener implements  View.OnClickListener{

        private  final ConversionActivity activity;

        public ConversionCancelClickListener(ConversionActivity activity){
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
