/*
 * Builds a one-line name prompt on click and shows it in an AlertDialog whose Submit button goes
 * to ReverseNameConfirmListener and whose cancel button goes to DismissDialogListener. The field
 * sits in a vertical LinearLayout so its margins take effect.
 */
package app.video.callbacks;

import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.calleno.fastandslaow.video_motion_changer.Activities.ReverseActivity;

public class ReverseRenameClickListener  implements View.OnClickListener{

        private final ReverseActivity activity;

        public ReverseRenameClickListener(ReverseActivity activity){
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            final EditText edittext = new EditText(activity);
            LinearLayout linearLayout = new LinearLayout(activity);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // These margins are raw pixels, not dp, so their visible size changes with screen
            // density.
            params.setMargins(50, 0, 50, 100);
            edittext.setLayoutParams(params);
            edittext.setGravity(Gravity.TOP | Gravity.START);
            edittext.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            // setLines and setMaxLines of 1 keep the field to a single line of text.
            edittext.setLines(1);
            edittext.setMaxLines(1);
            // The default name uses whole seconds since the epoch: at 123456789 ms the field shows
            // reverse_123456.
            Long tsLong = System.currentTimeMillis() / 1000;
            edittext.setText("reverse_" + tsLong.toString());
            linearLayout.addView(edittext, params);

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("New Name");
            builder.setTitle("Set video name");
            builder.setView(linearLayout);
            builder.setNegativeButton("cancel", new DismissDialogListener(activity));
            // The same EditText is handed to the confirm listener, which reads its text only when
            // Submit is pressed.
            builder.setPositiveButton("Submit", new ReverseNameConfirmListener(activity, edittext));
            builder.show();

        }
    }
