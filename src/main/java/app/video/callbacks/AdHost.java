/*
 * Bundles the Context and Activity given to the constructor with a public interstitialAd field,
 * null until assigned.
 */
package app.video.callbacks;

import android.app.Activity;
import android.content.Context;

public class AdHost {

    public g.g.b.b.a.u.j_2 interstitialAd;
    public Context context;
    public Activity activity;

    public AdHost(Context c, Activity a) {
        this.context = c;
        this.activity = a;
    }
}
