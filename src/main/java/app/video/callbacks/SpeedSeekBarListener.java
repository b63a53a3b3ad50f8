/*
 * Supplies a BubbleSeekBar section-text object; its constructor keeps nothing from the activity.
 */
package app.video.callbacks;

import com.calleno.fastandslaow.video_motion_changer.Activities.SpeedActivity;
import com.xw.repo.BubbleSeekBar;

public class SpeedSeekBarListener implements BubbleSeekBar.CustomSectionTextArray {

    public SpeedSeekBarListener(SpeedActivity activity) {
    }
}
