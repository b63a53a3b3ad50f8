// Stand-in for ExoPlayerFactory (not served here): newSimpleInstance(context, trackSelector) as k.
package g.a.a;

import android.content.Context;

import g.g.b.a.d0;
import g.g.b.a.o0.c_2;

public class h_2 {

    public static d0 k(Context context, c_2 trackSelector) {
        return new d0();
    }
}
