/*
 * Lays a crop overlay over a video player and turns the overlay's crop edges into a rectangle in
 * video pixels. The constructor reads and checks the guideline and aspect-ratio attributes and
 * hands them to the overlay. onSizeChanged then shrinks the view to the video's shape and resets
 * the overlay's bounds. rotation, contentWidth and contentHeight drive both that sizing and
 * getCropRect, so they need their values before layout.
 */
package com.calleno.fastandslaow.video_motion_changer.Utils.CropUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.calleno.fastandslaow.video_motion_changer.R;

import com.google.android.exoplayer2.SimpleExoPlayer;
import app.video.motion.core.CropStyleable;
import app.image.crop.CropEdge;
import app.video.motion.core.image.crop.CropOverlayView;

import java.util.Objects;

public class CropVideoView extends FrameLayout implements Parcelable {

    public PlayerView playerView;
    public CropOverlayView cropView;

    public int rotation;
    public int contentWidth;
    public int contentHeight;

    /**
     * This must stay within 0 to 2, or the constructor throws.
     */
    public int guideline = 1;
    public boolean fixedAspectRatio = false;
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;

    public CropVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read by index: 0 and 1 are the aspect-ratio parts, 2 is the fixed-ratio
        // flag and 3 is the guideline. Each keeps its field default if unset, and the array is
        // recycled even if a read throws.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, CropStyleable.CropVideoView, 0, 0);
        try {
            guideline = typedArray.getInteger(3, guideline);
            fixedAspectRatio = typedArray.getBoolean(2, fixedAspectRatio);
            aspectRatioX = typedArray.getInteger(0, aspectRatioX);
            aspectRatioY = typedArray.getInteger(1, aspectRatioY);
        } finally {
            typedArray.recycle();
        }

        View view = LayoutInflater.from(context).inflate(R.layout.view_crop, this, true);

        playerView = view.findViewById(R.id.playerView);
        cropView = view.findViewById(R.id.cropView);

        // Apply the initial attribute values to the crop overlay
        Objects.requireNonNull(cropView);
        if (guideline < 0 || guideline > 2) {
            throw new IllegalArgumentException("Guideline value must be set between 0 and 2. See documentation.");
        }
        cropView.guidelines = guideline;
        cropView.fixedAspectRatio = fixedAspectRatio;
        // Both ratio parts must be at least 1.
        if (aspectRatioX <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        cropView.aspectRatioX = aspectRatioX;
        cropView.targetAspectRatio = (float) aspectRatioX / cropView.aspectRatioY;
        if (aspectRatioY <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        cropView.aspectRatioY = aspectRatioY;
        // The final target ratio comes from both checked parts, so 16 and 9 give about 1.78.
        cropView.targetAspectRatio = (float) aspectRatioX / aspectRatioY;

    }

    /**
     * Stores the new parts and passes each one to the overlay through its setters.
     */
    public void setAspectRatio(int x, int y) {
        aspectRatioX = x;
        aspectRatioY = y;

        cropView.setAspectRatioX(aspectRatioX);
        cropView.setAspectRatioY(aspectRatioY);
    }

    /**
     * Scales the crop edges from view pixels to content pixels. For example, with a view width of
     * 540 and a contentWidth of 1080, edges 100 and 400 become 200 and 800. The returned rect
     * keeps left and top, but right and bottom hold the width and height, here 600.
     */
    public Rect getCropRect() {
        // The edges are read from the CropEdge constants, not from this view's own fields.
        float left = CropEdge.LEFT.value;
        float top = CropEdge.TOP.value;
        float right = CropEdge.RIGHT.value;
        float bottom = CropEdge.BOTTOM.value;

        Rect rect = new Rect();
        // For quarter turns, the view's vertical axis maps to the content's x axis and its
        // horizontal axis maps to y. At 90 degrees x is counted from the right end, and at 270
        // degrees y is counted from the bottom.
        if (rotation == 90 || rotation == 270) {
            if (rotation == 90) {
                rect.left = contentWidth - (int) (bottom * contentWidth / getHeight());
                rect.right = contentWidth - (int) (top * contentWidth / getHeight());
                rect.top = (int) (left * contentHeight / getWidth());
                rect.bottom = (int) (right * contentHeight / getWidth());
            } else {
                rect.left = (int) (top * contentWidth / getHeight());
                rect.right = (int) (bottom * contentWidth / getHeight());
                rect.top = contentHeight - (int) (right * contentHeight / getWidth());
                rect.bottom = contentHeight - (int) (left * contentHeight / getWidth());
            }

            // Here the extents are stored swapped: right gets the y extent and bottom gets the x
            // extent.
            int temp = rect.right;

            rect.right = rect.bottom - rect.top;
            rect.bottom = temp - rect.left;
        } else {
            rect.left = (int) (left * contentWidth / getWidth());
            rect.right = (int) (right * contentWidth / getWidth());

            rect.top = (int) (top * contentHeight / getHeight());
            rect.bottom = (int) (bottom * contentHeight / getHeight());

            rect.right -= rect.left;
            rect.bottom -= rect.top;
        }

        return rect;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unlinks the player from the view when the view leaves the window.
        playerView.setPlayer(null);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Fits the video inside w by h while keeping its shape, using the height-to-width ratio
        // for quarter turns. For example, 1920x1080 content at rotation 0 in a 1080x1920 area
        // gives 1920*1920 >= 1080*1080, so the width is 1080 and the height is 1080/1920*1080 =
        // 607.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (rotation == 90 || rotation == 270) {
            if (contentWidth * w >= contentHeight * h) {
                params.width = (int) (contentHeight * 1.f / contentWidth * h);
                params.height = h;
            } else {
                params.width = w;
                params.height = (int) (contentWidth * 1.f / contentHeight * w);
            }
        } else {
            if (contentWidth * h >= contentHeight * w) {
                params.width = w;
                params.height = (int) (contentHeight * 1.f / contentWidth * w);
            } else {
                params.width = (int) (contentWidth * 1.f / contentHeight * h);
                params.height = h;
            }
        }
        // Posted: a layout request made while laying out is dropped.
        post(new Runnable() {
            @Override
            public void run() {
                setLayoutParams(params);
            }
        });

        // The overlay bounds use the new size placed at the origin, and the crop window is rebuilt
        // only once the overlay is initialized.
        Rect bitmapRect = new Rect(0, 0, params.width, params.height);
        cropView.setBitmapRect(bitmapRect);
        if (cropView.initialized) {
            cropView.initCropWindow(cropView.bitmapRect);
            cropView.invalidate();
        }
    }

    public void setFixedAspectRatio(boolean value) {
        cropView.setFixedAspectRatio(value);
    }

    /**
     * Once the overlay is initialized, a new player resets the crop window to the overlay's
     * current bounds.
     */
    public void setPlayer(SimpleExoPlayer player) {
        playerView.setPlayer(player);
        if (cropView.initialized) {
            cropView.initCropWindow(cropView.bitmapRect);
            cropView.invalidate();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
