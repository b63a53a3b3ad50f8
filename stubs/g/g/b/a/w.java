// Stand-in for ExoPlayer 2's PlaybackParameters (not served here).
package g.g.b.a;

public class w {

    public final float speed;
    public final float pitch;
    public final boolean skipSilence;

    public w(float speed, float pitch, boolean skipSilence) {
        this.speed = speed;
        this.pitch = pitch;
        this.skipSilence = skipSilence;
    }
}
