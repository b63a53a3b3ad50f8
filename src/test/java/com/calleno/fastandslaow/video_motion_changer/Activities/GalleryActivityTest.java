package com.calleno.fastandslaow.video_motion_changer.Activities;

import static com.calleno.fastandslaow.video_motion_changer.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calleno.fastandslaow.video_motion_changer.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Opens My videos as the hub's action 208 does. */
    private GalleryActivity openGallery() {
        VideoPickerActivity hub = Robolectric.buildActivity(VideoPickerActivity.class).setup().get();
        hub.findViewById(R.id.action208).performClick();
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, started(hub)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return gallery;
    }

    @Test
    public void listsResultsAndDeletesOneThroughItsMenu() throws Exception {
        useStorage(tmp.getRoot());
        moviesDir().mkdirs();
        File first = makeVideo(moviesDir(), "first.mp4", 1, 160, 120, 440);
        File second = makeVideo(moviesDir(), "second.mp4", 1, 160, 120, 440);
        GalleryActivity gallery = openGallery();
        assertEquals(2, gallery.recyclerView.getChildCount());
        assertEquals("mp4", ((TextView) gallery.recyclerView.getChildAt(0).findViewById(R.id.name)).getText().toString());
        int cell = gallery.items.get(0).name.equals(first.getPath()) ? 0 : 1;

        gallery.recyclerView.getChildAt(cell).findViewById(R.id.lyt_parent).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView menu = (ListView) popup.getContentView();
        assertEquals(3, menu.getAdapter().getCount());
        assertEquals("Delete", menu.getAdapter().getItem(2).toString());
        menu.performItemClick(menu.getChildAt(2), 2, 2);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(first.exists());
        assertTrue(second.exists());
        assertEquals(1, gallery.recyclerView.getChildCount());
        assertEquals(second.getPath(), gallery.items.get(0).name);
    }

    @Test
    public void missingOrEmptyFolderShowsEmptyGrid() {
        useStorage(tmp.getRoot());
        assertEquals(0, openGallery().recyclerView.getChildCount());
        moviesDir().mkdirs();
        assertEquals(0, openGallery().adapter.getItemCount());
    }
}
