// Stand-in for the Mobile Ads SDK's AdLoader builder task (not served here).
package g.g.b.b.e.a;

import android.content.Context;

public class kh2 {

    public kh2(eh2 factory, Context context, String adUnitId, oa adapterCreator) {
    }

    public bi2 b(Context context, boolean remote) {
        return new bi2();
    }
}
