package app.video.callbacks;

import com.calleno.fastandslaow.video_motion_changer.Activities.GalleryActivity;

import java.util.ArrayList;

/**
 * Keeps the activity, list and position given at construction, and declares no methods.
 */
public class GalleryItemAction implements e.b.h.l0.a {

    public final GalleryActivity activity;
    public final ArrayList items;
    public final int position;

    public GalleryItemAction(GalleryActivity act, ArrayList arrayList, int i) {
        activity = act;
        items = arrayList;
        position = i;
    }
}
