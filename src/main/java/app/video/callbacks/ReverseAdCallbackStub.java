/*
 * Ignores its AdHost argument and overrides a() with an empty body.
 */
package app.video.callbacks;

public class ReverseAdCallbackStub extends g.g.b.b.a.r.a {

    public ReverseAdCallbackStub(AdHost a) {
    }

    @Override
    public void a() {
    }
}
