// Stand-in for ExoPlayer 2's inner ExoPlayerImpl (not served here): play state, speed and a position that runs on the clock while playing.
package g.g.b.a;

import android.os.SystemClock;

public class PlayerCore {

    public boolean prepared;
    public boolean playWhenReady;
    public float speed = 1f;
    private long basePositionMs;
    private long baseTimeMs = SystemClock.elapsedRealtime();

    public long position() {
        if (!prepared || !playWhenReady) {
            return basePositionMs;
        }
        return basePositionMs + (long) ((SystemClock.elapsedRealtime() - baseTimeMs) * speed);
    }

    void seekTo(long positionMs) {
        basePositionMs = positionMs;
        baseTimeMs = SystemClock.elapsedRealtime();
    }

    /** setPlayWhenReady */
    public void Q(boolean playWhenReady) {
        seekTo(position());
        this.playWhenReady = playWhenReady;
    }

    /** setPlaybackParameters */
    public void P(w parameters) {
        seekTo(position());
        speed = parameters.speed;
    }

    /** createMessage(target) */
    public z c(a0 renderer) {
        return new z();
    }
}
