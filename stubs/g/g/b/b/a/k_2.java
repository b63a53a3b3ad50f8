// Stand-in for the Mobile Ads SDK's InterstitialAd (not served here): nothing is loaded, so it is never ready.
package g.g.b.b.a;

import android.content.Context;

public class k_2 {

    public k_2(Context context) {
    }

    /** setAdUnitId */
    public void d(String adUnitId) {
    }

    /** loadAd */
    public void b(e_2 request) {
    }

    /** isLoaded */
    public boolean a() {
        return false;
    }

    /** show */
    public void f() {
    }
}
