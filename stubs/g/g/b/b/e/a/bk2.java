// Stand-in for the Mobile Ads SDK's initialisation status (not served here).
package g.g.b.b.e.a;

public class bk2 {

    public bk2(ak2 settings) {
    }
}
