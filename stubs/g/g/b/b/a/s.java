// Stand-in for the Mobile Ads SDK's VideoOptions and its Builder a (not served here).
package g.g.b.b.a;

public class s {

    public s(a builder, Object unused) {
    }

    public static class a {

        /** startMuted */
        public boolean a;
    }
}
