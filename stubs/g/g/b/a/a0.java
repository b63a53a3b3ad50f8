// Stand-in for ExoPlayer 2's Renderer (not served here): only its track type.
package g.g.b.a;

public class a0 {

    private final int trackType;

    public a0(int trackType) {
        this.trackType = trackType;
    }

    /** getTrackType */
    public int e() {
        return trackType;
    }
}
