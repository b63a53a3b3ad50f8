/*
 * Robolectric tests of the crop overlay. Each test starts from a 320x240 bitmap rectangle, sends
 * synthetic down, move and up touches, and reads the crop window back through the static CropEdge
 * values with half a pixel of tolerance. One test moves the whole window, the other resizes it
 * under a fixed 16:9 ratio.
 */
package app.video.motion.core.image.crop;

import static org.junit.Assert.*;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.image.crop.CropEdge;

@RunWith(RobolectricTestRunner.class)
public class CropOverlayViewTest {

    private CropOverlayView view;

    @Before
    public void frame() {
        view = new CropOverlayView(RuntimeEnvironment.getApplication(), null);
        view.setBitmapRect(new Rect(0, 0, 320, 240));
        // Called after setBitmapRect, and again after the ratio changes, so that the window is
        // rebuilt from the current settings.
        view.refreshCropView();
    }

    private void drag(float x0, float y0, float x1, float y1) {
        long now = SystemClock.uptimeMillis();
        // All three events share one timestamp. Whether the drag resizes or moves the window
        // depends on where ACTION_DOWN lands.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    private static void assertWindow(float left, float top, float right, float bottom) {
        assertArrayEquals(new float[]{left, top, right, bottom},
                new float[]{CropEdge.LEFT.value, CropEdge.TOP.value, CropEdge.RIGHT.value, CropEdge.BOTTOM.value}, 0.5f);
    }

    @Test
    public void movedWindowFollowsTheFingerAndStaysInsideTheFrame() {
        // Grabbing the bottom-right corner at (320,240) and releasing at (160,120) halves both
        // sides of the initial full-frame window.
        drag(320, 240, 160, 120);
        assertWindow(0, 0, 160, 120);
        // Starting inside the window moves it: +20 in x and +20 in y shift 0,0,160,120 to
        // 20,20,180,140.
        drag(40, 30, 60, 50);
        assertWindow(20, 20, 180, 140);
        // A shift of +300,+220 would leave the frame, so the 160x120 window stops against the
        // right and bottom edges.
        drag(100, 80, 400, 300);
        assertWindow(160, 120, 320, 240);
        // The same clamping applies at the top-left corner.
        drag(200, 150, -100, -100);
        assertWindow(0, 0, 160, 120);
    }

    @Test
    public void fixedRatioIsKeptWhileDraggingACorner() {
        view.setFixedAspectRatio(true);
        view.setAspectRatioX(16);
        view.setAspectRatioY(9);
        view.refreshCropView();
        // Across 320 pixels of width, 16:9 gives 180 pixels of height, centred in 240: top 30,
        // bottom 210.
        assertWindow(0, 30, 320, 210);
        drag(320, 210, 200, 150);
        // The corner is released at y 150, so the height is 120 and the width is 120 × 16 / 9 =
        // 213.3; the finger's x of 200 is overridden.
        assertWindow(0, 30, 213.3f, 150);
        drag(213, 150, 400, 300);
        // A corner dragged past the frame is limited to the largest 16:9 window, which is the
        // initial one.
        assertWindow(0, 30, 320, 210);
    }
}
