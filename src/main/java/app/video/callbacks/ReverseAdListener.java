/*
 * Ignores its AdHost argument and overrides c(int) with an empty body.
 */
package app.video.callbacks;

public class ReverseAdListener extends g.g.b.b.a.c_2 {

    public ReverseAdListener(AdHost adHost) {
    }

    @Override
    public void c(int i) {
    }
}
