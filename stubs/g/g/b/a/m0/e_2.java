// Stand-in for ExoPlayer 2's ExtractorMediaSource (not served here): nothing is read.
package g.g.b.a.m0;

import android.net.Uri;
import android.os.Handler;

import g.g.b.a.j0.g_2;
import g.g.b.a.q0.m_2;

public class e_2 {

    public e_2(Uri uri, m_2 dataSourceFactory, g_2 extractorsFactory, Handler eventHandler, Object eventListener) {
    }
}
