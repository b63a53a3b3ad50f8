/*
 * Draws and edits the crop window over the picture area bitmapRect, and keeps the window in the
 * global CropEdge values. The first layout builds the window once. Each touch down picks a
 * CropResizer by where the finger lands, each move feeds it offset points in fixed-ratio or free
 * mode, and up or cancel drops it. bitmapRect must be set before the first layout or draw, since
 * both read its sides.
 */
package app.video.motion.core.image.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.image.crop.CropEdge;
import app.image.crop.CropResizer;
import app.image.crop.FreeCropper;
import app.image.crop.RatioCropper;

/**
 * Draws the crop window (the CropEdge values) over bitmapRect and darkens the rest. A touch inside
 * the window moves it whole; a touch on an edge or corner drags it, keeping targetAspectRatio when
 * fixedAspectRatio is set.
 */
public class CropOverlayView extends View {

    /** 0 never, 1 while touching, 2 always: thirds lines inside the window. */
    public int guidelines = 1;
    public boolean fixedAspectRatio;
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    public float targetAspectRatio = 1f;
    public boolean initialized;
    public Rect bitmapRect;
    /** The resizer of the touch in progress, null when none. */
    public CropResizer resizer;
    /** From the touch down to the point its resizer drags (the window's centre or edges), so the window does not jump. */
    public float offsetX, offsetY;
    /**
     * Distance in pixels at which an edge counts as grabbed. It is 24 dp, so 48 px at density 2.
     */
    public final float handleRadius;
    public final float snapRadius;
    public final Paint borderPaint = new Paint();
    public final Paint guidelinePaint = new Paint();
    public final Paint surroundPaint = new Paint();

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        handleRadius = 24 * density;
        snapRadius = 3 * density;
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3 * density);
        guidelinePaint.setColor(0xAAFFFFFF);
        guidelinePaint.setStrokeWidth(density);
        surroundPaint.setColor(0xB0000000);
    }

    public void setBitmapRect(Rect rect) {
        bitmapRect = rect;
    }

    public void setFixedAspectRatio(boolean value) {
        fixedAspectRatio = value;
    }

    public void setAspectRatioX(int x) {
        aspectRatioX = x;
        // The cast keeps the fraction, so 16 and 9 give about 1.78 rather than 1, and with
        // aspectRatioY 0 the float division gives Infinity instead of throwing. Setting X and then
        // Y passes through a mixed ratio, so rebuild the window after both are set.
        targetAspectRatio = (float) aspectRatioX / aspectRatioY;
    }

    public void setAspectRatioY(int y) {
        aspectRatioY = y;
        targetAspectRatio = (float) aspectRatioX / aspectRatioY;
    }

    /** The whole rect, or with a fixed ratio the largest window of that ratio centred in it. */
    public void initCropWindow(Rect rect) {
        float left = rect.left, top = rect.top, right = rect.right, bottom = rect.bottom;
        if (fixedAspectRatio) {
            // A rect wider than the ratio keeps its full height and gets a centred width. Rect
            // 0,0,1000,500 with ratio 1 gives width 500, left 250 and right 750. Otherwise the
            // width stays full and the height is centred.
            if ((right - left) / (bottom - top) > targetAspectRatio) {
                float width = (bottom - top) * targetAspectRatio;
                left = (left + right - width) / 2;
                right = left + width;
            } else {
                float height = (right - left) / targetAspectRatio;
                top = (top + bottom - height) / 2;
                bottom = top + height;
            }
        }
        CropEdge.LEFT.value = left;
        CropEdge.TOP.value = top;
        CropEdge.RIGHT.value = right;
        CropEdge.BOTTOM.value = bottom;
    }

    /** Rebuilds the window for the current mode and ratio. */
    public void refreshCropView() {
        initCropWindow(bitmapRect);
        invalidate();
    }

    /** Back to a free window over the full frame. */
    public void reset() {
        fixedAspectRatio = false;
        refreshCropView();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only the first layout builds the window, so later layouts keep the window the user
        // dragged.
        if (!initialized) {
            initCropWindow(bitmapRect);
            initialized = true;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        float left = CropEdge.LEFT.value, top = CropEdge.TOP.value;
        float right = CropEdge.RIGHT.value, bottom = CropEdge.BOTTOM.value;
        Rect rect = bitmapRect;
        // The top and bottom bands span the full width, and the side strips stop at the window's
        // top and bottom, so the translucent paint never overlaps and darkens an area twice.
        canvas.drawRect(rect.left, rect.top, rect.right, top, surroundPaint);
        canvas.drawRect(rect.left, bottom, rect.right, rect.bottom, surroundPaint);
        canvas.drawRect(rect.left, top, left, bottom, surroundPaint);
        canvas.drawRect(right, top, rect.right, bottom, surroundPaint);
        // Mode 1 relies on resizer being non-null only between touch down and touch up.
        if (guidelines == 2 || guidelines == 1 && resizer != null) {
            float thirdX = (right - left) / 3, thirdY = (bottom - top) / 3;
            for (int i = 1; i <= 2; i++) {
                canvas.drawLine(left + thirdX * i, top, left + thirdX * i, bottom, guidelinePaint);
                canvas.drawLine(left, top + thirdY * i, right, top + thirdY * i, guidelinePaint);
            }
        }
        canvas.drawRect(left, top, right, bottom, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                resizer = pickResizer(x, y);
                // For a whole-window move the offset points at the window's centre. For an edge
                // drag it points at the horizontal edge (second) and the vertical edge (first).
                // LEFT at 100 touched at 110 gives offsetX -10, so a move to 150 puts LEFT at 140
                // and the edge keeps its place under the finger.
                offsetX = resizer instanceof FreeCropper ? (CropEdge.LEFT.value + CropEdge.RIGHT.value) / 2 - x : resizer != null && resizer.second != null ? resizer.second.value - x : 0;
                offsetY = resizer instanceof FreeCropper ? (CropEdge.TOP.value + CropEdge.BOTTOM.value) / 2 - y : resizer != null && resizer.first != null ? resizer.first.value - y : 0;
                invalidate();
                // When down returns false, the event passes on and this view receives no more
                // events of that gesture.
                return resizer != null;
            case MotionEvent.ACTION_MOVE:
                if (resizer == null) {
                    return false;
                }
                x += offsetX;
                y += offsetY;
                if (fixedAspectRatio) {
                    resizer.resizeKeepRatio(x, y, targetAspectRatio, bitmapRect, snapRadius);
                } else {
                    resizer.resizeFree(x, y, bitmapRect, snapRadius);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the resizer also hides mode-1 guidelines on the next draw.
                resizer = null;
                invalidate();
                return true;
        }
        return false;
    }

    /**
     * An edge within handleRadius of the touch is dragged, two at a corner; with a fixed ratio an
     * edge alone drags its nearer corner. Inside the window the whole window moves.
     */
    public CropResizer pickResizer(float x, float y) {
        float left = CropEdge.LEFT.value, top = CropEdge.TOP.value;
        float right = CropEdge.RIGHT.value, bottom = CropEdge.BOTTOM.value;
        // These bands are widened by handleRadius, so a touch near the top line but far to one
        // side of the window grabs nothing.
        boolean besideY = y > top - handleRadius && y < bottom + handleRadius;
        boolean besideX = x > left - handleRadius && x < right + handleRadius;
        // TOP is tested before BOTTOM, so in a window shorter than two handle radii a touch near
        // both grabs TOP. LEFT wins over RIGHT the same way.
        CropEdge vertical = !besideX ? null : Math.abs(y - top) < handleRadius ? CropEdge.TOP
                : Math.abs(y - bottom) < handleRadius ? CropEdge.BOTTOM : null;
        CropEdge horizontal = !besideY ? null : Math.abs(x - left) < handleRadius ? CropEdge.LEFT
                : Math.abs(x - right) < handleRadius ? CropEdge.RIGHT : null;
        if (vertical == null && horizontal == null) {
            // A touch inside the window with no edge near it moves the whole window. Outside the
            // window, null makes the gesture be ignored.
            return x > left && x < right && y > top && y < bottom ? new FreeCropper() : null;
        }
        if (fixedAspectRatio && vertical == null) {
            // With a fixed ratio a single edge becomes a corner: a touch on LEFT above the middle
            // drags the top-left corner. In free mode the null stays, so only one edge moves.
            vertical = y < (top + bottom) / 2 ? CropEdge.TOP : CropEdge.BOTTOM;
        }
        if (fixedAspectRatio && horizontal == null) {
            horizontal = x < (left + right) / 2 ? CropEdge.LEFT : CropEdge.RIGHT;
        }
        return new RatioCropper(vertical, horizontal);
    }
}
