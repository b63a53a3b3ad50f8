// Stand-in for the Mobile Ads SDK's initialisation callback (not served here).
package g.g.b.b.e.a;

import android.content.Context;

public class zj2 {

    public zj2(ak2 settings, Context context) {
    }
}
