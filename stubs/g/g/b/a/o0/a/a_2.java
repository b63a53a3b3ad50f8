// Stand-in for ExoPlayer 2's AdaptiveTrackSelection.Factory (not served here).
package g.g.b.a.o0.a;

import g.g.b.a.q0.k_2;

public class a_2 {

    public a_2(k_2 bandwidthMeter) {
    }
}
