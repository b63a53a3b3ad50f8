// Stand-in for the Mobile Ads SDK's AdRequest and its Builder a (not served here).
package g.g.b.b.a;

public class e_2 {

    public static class a {

        /** build */
        public e_2 a() {
            return new e_2();
        }
    }
}
