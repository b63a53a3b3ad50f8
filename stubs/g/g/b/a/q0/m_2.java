// Stand-in for ExoPlayer 2's DefaultDataSourceFactory (not served here).
package g.g.b.a.q0;

import android.content.Context;

public class m_2 {

    public m_2(Context context, String userAgent) {
    }
}
