// Stand-in for the Mobile Ads SDK's MobileAds settings holder (not served here): initialises nothing.
package g.g.b.b.e.a;

import android.content.Context;

public class ak2 {

    private static ak2 instance;

    /** lock */
    public final Object a = new Object();
    /** settings manager */
    public final SettingManager b = new SettingManager();
    /** initialised */
    public boolean c;
    /** request configuration */
    public final Object e = new Object();
    /** initialisation status */
    public bk2 f;

    public static synchronized ak2 c() {
        if (instance == null) {
            instance = new ak2();
        }
        return instance;
    }

    /** connects the settings manager */
    public void b(Context context) {
    }

    /** SDK version */
    public String a() {
        // Always gives "0", whereas the SDK reports its own version string.
        return "0";
    }
}
