// Stand-in for the Mobile Ads SDK's app-id holder (not served here).
package g.g.b.b.e.a;

import android.content.Context;

public class ja {

    public static ja b;

    public void b(Context context, String appId) {
    }
}
