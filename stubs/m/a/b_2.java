// Stand-in for the rate-us library's "Yes" listener (not served here): leaves the app.
package m.a;

import android.app.Activity;
import android.content.DialogInterface;

public class b_2 implements DialogInterface.OnClickListener {
    final Activity activity;

    public b_2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finishAffinity();
    }
}
