package app.image.crop;

import android.graphics.Rect;

/**
 * Moves the whole crop window instead of dragging a single edge, so no edges are passed to the
 * parent.
 */
public class FreeCropper extends CropResizer {

    public FreeCropper() {
        super(null, null);
    }

    @Override
    public void resizeKeepRatio(float x, float y, float ratio, Rect parentRect, float tolerance) {
        // moving the whole window leaves its ratio unchanged
        resizeFree(x, y, parentRect, tolerance);
    }

    @Override
    public void resizeFree(float x, float y, Rect parentRect, float tolerance) {
        // Centre of the current window: LEFT 100 and RIGHT 300 give centerX 200.
        float centerX = (CropEdge.LEFT.value + CropEdge.RIGHT.value) / 2;
        float centerY = (CropEdge.TOP.value + CropEdge.BOTTOM.value) / 2;

        float diffX = x - centerX;
        float diffY = y - centerY;

        // Every edge moves by the touch point's offset from the centre; x 250 against centre 200
        // moves LEFT and RIGHT by 50.
        CropEdge.LEFT.setValue(diffX);
        CropEdge.TOP.setValue(diffY);
        CropEdge.RIGHT.setValue(diffX);
        CropEdge.BOTTOM.setValue(diffY);

        // When one edge is near the parent border it snaps there, and the opposite edge moves by as
        // much; left is checked before right and top before bottom.
        if (CropEdge.LEFT.isNear(parentRect, tolerance)) {
            CropEdge.RIGHT.setValue(CropEdge.LEFT.snapValue(parentRect));
        } else if (CropEdge.RIGHT.isNear(parentRect, tolerance)) {
            CropEdge.LEFT.setValue(CropEdge.RIGHT.snapValue(parentRect));
        }

        if (CropEdge.TOP.isNear(parentRect, tolerance)) {
            CropEdge.BOTTOM.setValue(CropEdge.TOP.snapValue(parentRect));
        } else if (CropEdge.BOTTOM.isNear(parentRect, tolerance)) {
            CropEdge.TOP.setValue(CropEdge.BOTTOM.snapValue(parentRect));
        }
    }
}
