/*
 * Closes the dialog whose button was pressed, whichever button it is. The ReverseActivity given to
 * the constructor is accepted but not kept.
 */
package app.video.callbacks;

import android.content.DialogInterface;

import com.calleno.fastandslaow.video_motion_changer.Activities.ReverseActivity;

public class DismissDialogListener   implements  DialogInterface.OnClickListener{
            public DismissDialogListener(ReverseActivity activity){

            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }
