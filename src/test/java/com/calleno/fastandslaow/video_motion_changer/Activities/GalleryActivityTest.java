/*
 * Robolectric tests of the My videos gallery, reached as a user would through the hub's action208
 * button. One test fills the movies folder with two clips and goes through a cell's popup menu
 * (Play, Share, Delete), checking the started intents and the files on disk. The other checks that
 * a missing or an empty folder both give an empty grid. The main looper is idled after opening and
 * after each menu choice, so posted work has run before anything is asserted.
 */
package com.calleno.fastandslaow.video_motion_changer.Activities;

import static com.calleno.fastandslaow.video_motion_changer.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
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
        // The gallery is built from the very intent the hub started, so it gets the same extras as
        // a real launch.
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, started(hub)).setup().get();
        // Runs work posted during setup; the child-count checks depend on it.
        shadowOf(Looper.getMainLooper()).idle();
        return gallery;
    }

    /** Opens the cell's popup menu and clicks the item with the given label. */
    private void menu(GalleryActivity gallery, int cell, String label) {
        gallery.recyclerView.getChildAt(cell).findViewById(R.id.lyt_parent).performClick();
        // The popup is taken as the latest PopupWindow the shadow application recorded; its
        // content view is the ListView of items.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(3, menu.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            // Matching by label rather than by position keeps the test independent of item order;
            // performItemClick fires the list's item listener.
            if (menu.getAdapter().getItem(i).toString().equals(label)) menu.performItemClick(menu.getChildAt(i), i, i);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsResultsAndPlaysSharesAndDeletesOneThroughItsMenu() throws Exception {
        useStorage(tmp.getRoot());
        moviesDir().mkdirs();
        File first = makeVideo(moviesDir(), "first.mp4", 1, 160, 120, 440);
        File second = makeVideo(moviesDir(), "second.mp4", 1, 160, 120, 440);
        GalleryActivity gallery = openGallery();
        assertEquals(2, gallery.recyclerView.getChildCount());
        // The name view shows only the extension, so the cell's file has to be identified through
        // items instead.
        assertEquals("mp4", ((TextView) gallery.recyclerView.getChildAt(0).findViewById(R.id.name)).getText().toString());
        // The order of the two files is not assumed: cell is whichever row holds first.mp4.
        int cell = gallery.items.get(0).name.equals(first.getPath()) ? 0 : 1;

        menu(gallery, cell, "Play");
        Intent play = started(gallery);
        assertEquals(VideoViewActivity.class.getName(), play.getComponent().getClassName());
        Uri uri = Uri.parse(play.getStringExtra("uri"));
        // Play receives a content Uri under the app's provider authority rather than a file path,
        // with the file name as its last segment.
        assertEquals("com.calleno.fastandslaow.video_motion_changer.provider", uri.getAuthority());
        assertEquals(first.getName(), uri.getLastPathSegment());

        menu(gallery, cell, "Share");
        Intent chooser = started(gallery);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Share sends the same Uri as Play, inside a chooser.
        assertEquals(uri, share.getParcelableExtra(Intent.EXTRA_STREAM));

        menu(gallery, cell, "Delete");

        assertFalse(first.exists());
        assertTrue(second.exists());
        // Delete removes both the file and its cell without the screen being reopened, leaving
        // second.mp4 as the only item.
        assertEquals(1, gallery.recyclerView.getChildCount());
        assertEquals(second.getPath(), gallery.items.get(0).name);
    }

    @Test
    public void missingOrEmptyFolderShowsEmptyGrid() {
        useStorage(tmp.getRoot());
        // At this point the storage root has no movies folder at all.
        assertEquals(0, openGallery().recyclerView.getChildCount());
        moviesDir().mkdirs();
        // After mkdirs the folder exists but is empty; the adapter count is checked directly.
        assertEquals(0, openGallery().adapter.getItemCount());
    }
}
