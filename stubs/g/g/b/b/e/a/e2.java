// Stand-in for the Mobile Ads SDK's parcelable NativeAdOptions wrapper (not served here).
package g.g.b.b.e.a;

import g.g.b.b.a.u.c_2;

public class e2 {

    public e2(c_2 options) {
    }
}
