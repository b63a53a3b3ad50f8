// Stand-in for the rate-us library's star listener (not served here): lights the tapped star and those before it, enables OK and shows "n/5".
package m.a;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

public class c_2 implements View.OnClickListener {
    final ImageButton[] stars;
    final int activeRes, inactiveRes;
    final Button ok;
    final String okText;

    public c_2(ImageButton[] stars, int activeRes, int inactiveRes, Button ok, String okText) {
        this.stars = stars;
        this.activeRes = activeRes;
        this.inactiveRes = inactiveRes;
        this.ok = ok;
        this.okText = okText;
    }

    @Override
    public void onClick(View v) {
        int chosen = 0;
        for (int i = 0; i < stars.length; i++) {
            if (stars[i] == v) chosen = i + 1;
        }
        for (int i = 0; i < stars.length; i++) {
            stars[i].setImageResource(i < chosen ? activeRes : inactiveRes);
        }
        g_2.a = chosen;
        ok.setEnabled(true);
        ok.setText(chosen + "/5\n" + okText);
    }
}
