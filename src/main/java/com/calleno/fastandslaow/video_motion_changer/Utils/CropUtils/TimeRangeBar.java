/*
 * Narrows the library's generic range seek bar to Long values and exposes the selected ends as
 * primitive longs, which CropPlayerTask reads on every poll.
 */
package com.calleno.fastandslaow.video_motion_changer.Utils.CropUtils;

import android.content.Context;
import android.util.AttributeSet;

import org.florescu.android.rangeseekbar.RangeSeekBar;

/**
 * A time range over the video, in milliseconds; setRangeValues(0L, durationMs) before reading it.
 */
public class TimeRangeBar extends RangeSeekBar<Long> {

    public TimeRangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Both getters unbox the library's Long selection, so callers compare plain millisecond
     * values.
     */
    public long getLeftProgress() {
        return getSelectedMinValue();
    }

    public long getRightProgress() {
        return getSelectedMaxValue();
    }
}
