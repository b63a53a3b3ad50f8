// Stand-in for the Mobile Ads SDK's VideoController.VideoLifecycleCallbacks (not served here).
package g.g.b.b.a.r;

public abstract class a {

    /** onVideoEnd */
    public void a() {
    }
}
