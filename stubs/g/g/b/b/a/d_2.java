// Stand-in for the Mobile Ads SDK's AdLoader (not served here): loads nothing.
package g.g.b.b.a;

import android.content.Context;

import g.g.b.b.e.a.bi2;

public class d_2 {

    public d_2(Context context, bi2 loader) {
    }

    /** loadAd */
    public void a(e_2 request) {
    }
}
