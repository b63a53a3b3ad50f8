// Stand-in for the Mobile Ads SDK's flag registry (not served here).
package g.g.b.b.e.a;

import android.content.Context;

public class s {

    /** whether initialisation is available */
    public static final i_2<Boolean> v2 = new i_2<>(true);

    /** loads the flags */
    public static void a(Context context) {
    }
}
