// Stand-in for the Mobile Ads SDK's AdListener (not served here).
package g.g.b.b.a;

public abstract class c_2 {

    /** onAdFailedToLoad */
    public void c(int errorCode) {
    }
}
