// Stand-in for ExoPlayer 2's DefaultTrackSelector (not served here).
package g.g.b.a.o0;

import g.g.b.a.o0.a.a_2;

public class c_2 {

    public c_2(a_2 trackSelectionFactory) {
    }
}
