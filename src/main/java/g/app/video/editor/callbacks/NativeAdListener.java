/*
 * Carries only a final AdHost reference, set once in the constructor, and defines no callback
 * methods of its own.
 */
package g.app.video.editor.callbacks;

import app.video.callbacks.AdHost;

/**
 * Native-ad-loaded listener of the result screen; holds the screen's AdHost. No native ad is ever
 * loaded, so it has nothing to show.
 */
public class NativeAdListener {

    public final AdHost adHost;

    public NativeAdListener(AdHost adHost) {
        this.adHost = adHost;
    }
}
