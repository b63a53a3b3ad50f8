// Stand-in for the Mobile Ads SDK's native-ad-loaded listener wrapper (not served here).
package g.g.b.b.e.a;

public class w4 {

    public w4(Object nativeAdLoadedListener) {
    }
}
