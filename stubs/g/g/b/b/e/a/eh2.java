// Stand-in for the Mobile Ads SDK's ad client factory (not served here).
package g.g.b.b.e.a;

public class eh2 {
}
