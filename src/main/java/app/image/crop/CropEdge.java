/*
 * Holds the crop window as four enum constants whose mutable value fields are global, so every
 * crop view and resizer shares one window. moveWithRatio follows a touch while clamping against
 * the opposite edge. snapValue and setValue shift edges by offsets. scaleBy derives one edge from
 * the other three to restore a ratio.
 */
package app.image.crop;

import android.graphics.Rect;

/**
 * The four edges of the crop window, in view pixels. They are shared by every crop view.
 */
public enum CropEdge {
    LEFT, TOP, RIGHT, BOTTOM;

    /** Smallest side of the window, in pixels. */
    public static final float MIN_SIZE = 40;

    public float value;

    /** Moves the edge by diff: the croppers pass offsets (FreeCropper moves every edge by one). */
    public void setValue(float diff) {
        value += diff;
    }

    /** The side of rect that this edge may not cross. */
    public float border(Rect rect) {
        switch (this) {
            case LEFT: return rect.left;
            case TOP: return rect.top;
            case RIGHT: return rect.right;
            default: return rect.bottom;
        }
    }

    /** True when the edge lies within tolerance of its side of rect, or outside it. */
    public boolean isNear(Rect rect, float tolerance) {
        // A positive result means the edge is inside rect: LEFT at 12 against rect.left 10 gives
        // 2, which tolerance 3 counts as near.
        float inside = this == LEFT || this == TOP ? value - border(rect) : border(rect) - value;
        return inside < tolerance;
    }

    /** Puts the edge on its side of rect; returns how far it moved, to offset the opposite edge. */
    public float snapValue(Rect rect) {
        float old = value;
        value = border(rect);
        return value - old;
    }

    /**
     * Moves the edge to the touch point (x for LEFT and RIGHT, y for TOP and BOTTOM), keeping the
     * window at least MIN_SIZE on both sides once the other side follows ratio, and snapping to
     * the border within tolerance.
     */
    public void moveWithRatio(float x, float y, Rect rect, float tolerance, float ratio) {
        // With ratio 2 the width must be at least 80 so that the height stays at least 40, and
        // with ratio 0.5 the height must be at least 80. Free resizing passes 1, which gives 40
        // both ways.
        float min = this == LEFT || this == RIGHT ? Math.max(MIN_SIZE, MIN_SIZE * ratio) : Math.max(MIN_SIZE, MIN_SIZE / ratio);
        switch (this) {
            case LEFT: value = Math.min(x, RIGHT.value - min); break;
            case TOP: value = Math.min(y, BOTTOM.value - min); break;
            case RIGHT: value = Math.max(x, LEFT.value + min); break;
            default: value = Math.max(y, TOP.value + min);
        }
        // Snapping comes after the clamp, so a touch just short of the border still lands on it.
        if (isNear(rect, tolerance)) {
            snapValue(rect);
        }
    }

    /** Sets the edge from the three others so that width / height equals ratio. */
    public void scaleBy(float ratio) {
        // Example: with LEFT 0, RIGHT 100, TOP 0, BOTTOM 400 and ratio 2, BOTTOM becomes 0 + 100 /
        // 2 = 50.
        float width = RIGHT.value - LEFT.value;
        float height = BOTTOM.value - TOP.value;
        switch (this) {
            case LEFT: value = RIGHT.value - height * ratio; break;
            case TOP: value = BOTTOM.value - width / ratio; break;
            case RIGHT: value = LEFT.value + height * ratio; break;
            default: value = TOP.value + width / ratio;
        }
    }
}
