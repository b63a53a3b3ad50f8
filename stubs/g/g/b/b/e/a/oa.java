// Stand-in for the Mobile Ads SDK's adapter creator (not served here).
package g.g.b.b.e.a;

public class oa {
}
