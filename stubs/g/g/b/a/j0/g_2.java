// Stand-in for ExoPlayer 2's ExtractorsFactory (not served here).
package g.g.b.a.j0;

public interface g_2 {
}
