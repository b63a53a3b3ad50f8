// Stand-in for the Mobile Ads SDK's client singletons (not served here).
package g.g.b.b.e.a;

public class qh2 {

    public static final qh2 j = new qh2();

    /** ad client factory */
    public final eh2 b = new eh2();
    /** flag reader */
    public final Flags f = new Flags();
}
