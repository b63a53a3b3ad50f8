/*
 * Drags a crop corner formed by a top-or-bottom edge (first) and a side edge (second) while
 * holding a width-to-height ratio.
 */
package app.image.crop;

import android.graphics.Rect;

public class RatioCropper extends CropResizer {

    public RatioCropper(CropEdge edge1, CropEdge edge2) {
        super(edge1, edge2);
    }


    @Override
    public void resizeKeepRatio(float x, float y, float ratio, Rect parentRect, float tolerance) {
        // Builds the box the raw touch would give. If it is wider than ratio, the side edge
        // follows the touch and the other edge is rescaled; otherwise the reverse. A zero height
        // makes the ratio infinite, which picks the first case.
        float left = this.second == CropEdge.LEFT ? x : CropEdge.LEFT.value;
        float top = this.first == CropEdge.TOP ? y : CropEdge.TOP.value;
        float right = this.second == CropEdge.RIGHT ? x : CropEdge.RIGHT.value;
        float bottom = this.first == CropEdge.BOTTOM ? y : CropEdge.BOTTOM.value;

        float currentRatio = (right - left) / (bottom - top);

        if (currentRatio > ratio) {
            pair.first = this.second;
            pair.second = this.first;
        } else {
            pair.first = this.first;
            pair.second = this.second;
        }

        CropEdge edge1 = pair.first;
        CropEdge edge2 = pair.second;

        edge1.moveWithRatio(x, y, parentRect, tolerance, ratio);
        edge2.scaleBy(ratio);

        // If the rescaled edge reaches the parent border, snapValue is called on it and the
        // leading edge is rescaled from it.
        if (edge2.isNear(parentRect, tolerance)) {
            edge2.snapValue(parentRect);
            edge1.scaleBy(ratio);
        }
    }
}
