/*
 * Base for the objects that follow one touch on the crop window. A subclass implements
 * resizeKeepRatio, while resizeFree moves the held edges straight to the touch. Either edge may be
 * null, which leaves that axis still.
 */
package app.image.crop;

import android.graphics.Rect;

/**
 * Follows a touch on the crop window. first is the edge that moves vertically (TOP or BOTTOM) and
 * second the one that moves horizontally (LEFT or RIGHT); either may be null.
 */
public abstract class CropResizer {

    public static class Pair {
        public CropEdge first;
        public CropEdge second;
    }

    public CropEdge first;
    public CropEdge second;
    /** The edge that follows the touch (first) and the one scaled after it (second). */
    public final Pair pair = new Pair();

    public CropResizer(CropEdge first, CropEdge second) {
        this.first = first;
        this.second = second;
    }

    public abstract void resizeKeepRatio(float x, float y, float ratio, Rect parentRect, float tolerance);

    /** Without a fixed ratio the touched edges simply follow the touch point. */
    public void resizeFree(float x, float y, Rect parentRect, float tolerance) {
        // Ratio 1 keeps each edge at least MIN_SIZE from its opposite edge, and the vertical edge
        // moves before the horizontal one.
        if (first != null) {
            first.moveWithRatio(x, y, parentRect, tolerance, 1f);
        }
        if (second != null) {
            second.moveWithRatio(x, y, parentRect, tolerance, 1f);
        }
    }
}
