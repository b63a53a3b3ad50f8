// Stand-in for ExoPlayer 2's util Assertions (not served here).
package g.g.b.a.r0;

public class a {

    /** checkState */
    public static void e(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
