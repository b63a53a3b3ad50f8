// Stand-in for ExoPlayer 2's PlaybackParameters (not served here).
package g.g.b.a;

public class w {

    public final float speed;

    public w(float speed, float pitch, boolean skipSilence) {
        this.speed = speed;
    }
}
