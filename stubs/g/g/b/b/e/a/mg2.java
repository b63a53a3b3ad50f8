// Stand-in for the Mobile Ads SDK's AdListener wrapper (not served here).
package g.g.b.b.e.a;

import g.g.b.b.a.c_2;

public class mg2 {

    /**
     * The listener is dropped here, so no ad event ever reaches it, whereas the SDK's wrapper
     * passes those events on to it.
     */
    public mg2(c_2 adListener) {
    }
}
