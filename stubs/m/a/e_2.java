// Stand-in for the rate-us library's "Exit app" listener (not served here): closes the dialog and finishes the activity.
package m.a;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class e_2 implements View.OnClickListener {
    final Dialog dialog;
    final Activity activity;

    public e_2(Dialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
