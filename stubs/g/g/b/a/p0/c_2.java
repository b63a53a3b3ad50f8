// Stand-in for the Mobile Ads SDK's logging and precondition helper (not served here).
package g.g.b.a.p0;

import android.util.Log;

public class c_2 {

    private static final String TAG = "Ads";

    public static void f2(String message) {
        Log.w(TAG, message);
    }

    public static void S1(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void O1(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    /** checkNotNull */
    public static <T> T i(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
