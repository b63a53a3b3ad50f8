// Stand-in for ExoPlayer 2's SimpleExoPlayer (not served here): keeps position, play state and speed; renders nothing.
package g.g.b.a;

import g.g.b.a.m0.e_2;

public class d0 {

    /** The inner player: play-when-ready, playback parameters, renderer messages. */
    public final PlayerCore b = new PlayerCore();
    /** Renderers: video (track type 2) and audio (track type 1). */
    public final a0[] a_4 = {new a0(2), new a0(1)};

    /** prepare(source, resetPosition, resetState) */
    public void b(e_2 source, boolean resetPosition, boolean resetState) {
        b.prepared = true;
        if (resetPosition) {
            b.seekTo(0);
        }
    }

    /** isPlaying */
    public boolean X() {
        return b.prepared && b.playWhenReady;
    }

    public long getCurrentPosition() {
        return b.position();
    }

    /** seekTo(ms) */
    public void k0(long positionMs) {
        b.seekTo(positionMs);
    }

    /** release */
    public void a() {
        release();
    }

    public void release() {
        b.seekTo(b.position());
        b.prepared = false;
    }
}
