/*
 * Appends one disabled ClipInfo to config.clips for each overlay item, titled with the sticker
 * path at the same index, with all numeric fields zero. paths needs at least as many String
 * entries as items has, and each item must be a non-null SerializableConfig. Otherwise run throws
 * partway, leaving the earlier clips already added.
 */
package app.ffmpeg.task;

import app.model.SerializableConfig;
import app.timeline.ClipInfo;
import app.timeline.ClipSequence;

import com.calleno.fastandslaow.video_motion_changer.Services.FfmpegService;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OverlayListBuilder implements Runnable {

    public final List items;
    public final ArrayList paths;
    public final ClipSequence config;

    public OverlayListBuilder(FfmpegService service, List overlayList, ArrayList stickerPaths, ClipSequence config) {
        this.items = overlayList;
        this.paths = stickerPaths;
        this.config = config;
    }

    @Override
    public void run() {
        for(int i = 0 ; i < items.size(); i++) {
            String sticker = (String) paths.get(i);
            Objects.requireNonNull((SerializableConfig) items.get(i));
            ClipInfo co = new ClipInfo(sticker, 0, 0, 0.0F, 0.0F, false);
            config.clips.add(co);
        }
    }
}
