// Stand-in for the rate-us library's shared state (not served here): chosen stars a, flag b, last ask time c (-1: never), colour shade d.
package m.a;

import android.content.Context;
import android.graphics.Color;

public class g_2 {
    public static int a; // stars chosen in the open dialog, set by c_2, read by d_2
    public static boolean b;

    public static long c(Context context) {
        return context.getSharedPreferences("SP_RATE_LIBRARY", Context.MODE_PRIVATE).getLong("SP_KEY_LAST_ASK_TIME", 0L);
    }

    /** hexColor ("#RRGGBB") lightened (percent > 0) or darkened (percent < 0) by percent, as "#RRGGBB". */
    public static String d(String hexColor, int percent) {
        int c = Color.parseColor(hexColor);
        int r = Math.max(0, Math.min(255, Color.red(c) * (100 + percent) / 100));
        int g = Math.max(0, Math.min(255, Color.green(c) * (100 + percent) / 100));
        int b = Math.max(0, Math.min(255, Color.blue(c) * (100 + percent) / 100));
        return String.format("#%02X%02X%02X", r, g, b);
    }
}
