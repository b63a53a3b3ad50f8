// Stand-in for the rate-us library's "No" listener (not served here): closes the exit dialog.
package m.a;

import android.content.DialogInterface;

public class a implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
