// Stand-in for the rate-us library's "Never ask again" listener (not served here): stores -1 as the last ask time, closes the dialog and finishes the activity.
package m.a;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class f_2 implements View.OnClickListener {
    final Activity activity;
    final Dialog dialog;

    public f_2(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.getSharedPreferences("SP_RATE_LIBRARY", Context.MODE_PRIVATE).edit().putLong("SP_KEY_LAST_ASK_TIME", -1L).apply();
        dialog.dismiss();
        activity.finish();
    }
}
