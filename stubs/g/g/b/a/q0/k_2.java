// Stand-in for ExoPlayer 2's DefaultBandwidthMeter (not served here).
package g.g.b.a.q0;

public class k_2 {
}
