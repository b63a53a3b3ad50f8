// Stand-in for the Mobile Ads SDK's UnifiedNativeAd (not served here): none is ever loaded.
package g.g.b.b.a.u;

public abstract class j_2 {
}
