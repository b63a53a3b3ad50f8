// Stand-in for ExoPlayer 2's DefaultExtractorsFactory (not served here).
package g.g.b.a.j0;

public class c_2 implements g_2 {
}
