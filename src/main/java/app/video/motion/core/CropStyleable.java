/*
 * Exposes the CropVideoView attribute array so callers can read styled attributes by the indexes
 * listed below.
 */
package app.video.motion.core;

import com.calleno.fastandslaow.video_motion_changer.R;

/**
 * Attributes of CropVideoView (res/values/values_crop.xml), in index order: aspectRatioX 0,
 * aspectRatioY 1, fixedAspectRatio 2, guidelines 3.
 */
public class CropStyleable {
    public static final int[] CropVideoView = R.styleable.CropVideoView;
}
