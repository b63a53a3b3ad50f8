// Stand-in for com.xw.repo.BubbleSeekBar (not served here): a plain seek bar holding min, max and progress from XML or its config builder; reports to its listener on setProgress and touch.
package com.xw.repo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BubbleSeekBar extends View {

    /** a: progress changed, b: finger lifted, c: final value. */
    public interface OnProgressChangedListener {
        void a(BubbleSeekBar bar, int progress, float progressFloat);

        void b(BubbleSeekBar bar, int progress, float progressFloat);

        void c(BubbleSeekBar bar, int progress, float progressFloat);
    }

    public interface CustomSectionTextArray {
    }

    float min, max = 100, progress;
    boolean floatType;
    int sectionCount; // 0: continuous; otherwise touch snaps to max-min / sectionCount steps
    int trackColor = Color.LTGRAY, secondTrackColor = 0xFF3F51B5, thumbColor = 0xFF3F51B5, bubbleColor = 0xFF3F51B5;
    boolean touching;
    OnProgressChangedListener listener;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final float dp = getResources().getDisplayMetrics().density;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads only min, max, progress and section count; the library's other attributes, such as
        // the track, thumb and bubble colors, are ignored.
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.BubbleSeekBar, defStyleAttr, 0);
        min = t.getFloat(R.styleable.BubbleSeekBar_bsb_min, 0f);
        max = t.getFloat(R.styleable.BubbleSeekBar_bsb_max, 100f);
        progress = t.getFloat(R.styleable.BubbleSeekBar_bsb_progress, min);
        sectionCount = t.getInt(R.styleable.BubbleSeekBar_bsb_section_count, 0);
        t.recycle();
    }

    public BubbleConfigBuilder getConfigBuilder() {
        return new BubbleConfigBuilder(this);
    }

    public float getProgressFloat() {
        return progress;
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public void setProgress(float p) {
        progress = p;
        invalidate();
        if (listener != null) {
            listener.a(this, getProgress(), progress);
            listener.c(this, getProgress(), progress);
        }
    }

    public void setOnProgressChangedListener(OnProgressChangedListener l) {
        listener = l;
    }

    /**
     * Empty, so section texts are never shown, unlike the library.
     */
    public void setCustomSectionTextArray(CustomSectionTextArray array) {
    }

    public void setSecondTrackColor(int color) {
        secondTrackColor = color;
        invalidate();
    }

    public void setThumbColor(int color) {
        thumbColor = color;
        invalidate();
    }

    public void setBubbleColor(int color) {
        bubbleColor = color;
        invalidate();
    }

    float left() {
        return getPaddingLeft() + 10 * dp;
    }

    float right() {
        return getWidth() - getPaddingRight() - 10 * dp;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (200 * dp), widthMeasureSpec), resolveSize((int) (48 * dp), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float l = left(), r = right(), y = getHeight() * 0.65f;
        float x = max == min ? l : l + (r - l) * (progress - min) / (max - min);
        paint.setStrokeWidth(3 * dp);
        paint.setColor(trackColor);
        canvas.drawLine(x, y, r, y, paint);
        paint.setColor(secondTrackColor);
        canvas.drawLine(l, y, x, y, paint);
        paint.setColor(thumbColor);
        canvas.drawCircle(x, y, (touching ? 10 : 7) * dp, paint);
        // The value is drawn above the thumb inside this view, whereas the library shows its
        // bubble in a separate floating window.
        if (touching) {
            paint.setColor(bubbleColor);
            paint.setTextSize(12 * dp);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(floatType ? String.format("%.2f", progress) : String.valueOf(getProgress()), x, y - 14 * dp, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float l = left(), r = right();
        float f = r > l ? Math.max(0f, Math.min(1f, (event.getX() - l) / (r - l))) : 0f;
        float p = min + f * (max - min);
        if (sectionCount > 0) {
            float step = (max - min) / sectionCount;
            p = min + Math.round((p - min) / step) * step;
        }
        touching = event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE;
        if (p != progress) {
            progress = p;
            if (listener != null) listener.a(this, getProgress(), progress);
        }
        if (!touching && listener != null) {
            listener.b(this, getProgress(), progress);
            listener.c(this, getProgress(), progress);
        }
        if (touching) getParent().requestDisallowInterceptTouchEvent(true);
        invalidate();
        return true;
    }
}
