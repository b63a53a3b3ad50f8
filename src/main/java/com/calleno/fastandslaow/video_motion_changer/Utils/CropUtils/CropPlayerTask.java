/*
 * Polls the preview player from the main looper. setEnabled schedules run, and each run schedules
 * the next one itself. The loop ends only when setEnabled(false) or clear removes the pending
 * callback.
 */
package com.calleno.fastandslaow.video_motion_changer.Utils.CropUtils;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Holds the crop preview's player and, while enabled, keeps it playing inside the chosen range:
 * every 100 ms a position outside it goes back to the range's start.
 */
public class CropPlayerTask implements Runnable {

    public SimpleExoPlayer player;
    public final TimeRangeBar range;
    /**
     * Bound to the main looper, so run always executes on the main thread, whichever thread calls
     * setEnabled.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean enabled;

    public CropPlayerTask(SimpleExoPlayer player, TimeRangeBar range) {
        this.player = player;
        this.range = range;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Removing the callback before posting means repeated setEnabled(true) calls leave one
        // pending run rather than a growing chain.
        handler.removeCallbacks(this);
        if (enabled) {
            handler.post(this);
        }
    }

    /** Stops the checks for good. */
    public void clear() {
        setEnabled(false);
    }

    @Override
    public void run() {
        long position = player.getCurrentPosition();
        // The right end is exclusive. With a selection of 1,000–3,000 ms, both 999 and 3,000 seek
        // back to 1,000.
        if (position < range.getLeftProgress() || position >= range.getRightProgress()) {
            player.seekTo(range.getLeftProgress());
        }
        // Reposts unconditionally; the enabled field is not read here.
        handler.postDelayed(this, 100);
    }
}
