// Stand-in for the Mobile Ads SDK's NativeAdOptions and its Builder a (not served here).
package g.g.b.b.a.u;

import g.g.b.b.a.s;

public class c_2 {

    public static class a {

        /** video options */
        public s d;

        /** build */
        public c_2 a() {
            return new c_2();
        }
    }
}
