/*
 * Robolectric tests that drive MainActivity through the storage-permission gate on its grid cards
 * and through its back-press chain of rating, never-ask and exit dialogs, then check that three
 * simpler activities inflate their layouts. The back and click helpers idle the main looper after
 * each action, because dialog display, dismissal and toasts take effect only once posted work has
 * run. Each screen the activity launches, the permission screen included, is matched by one
 * started(activity) call, in the order the launches happen.
 */
package com.calleno.fastandslaow.video_motion_changer;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static com.calleno.fastandslaow.video_motion_changer.JobTestSupport.started;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calleno.fastandslaow.video_motion_changer.Activities.GalleryActivity;
import com.calleno.fastandslaow.video_motion_changer.Activities.VideoPickerActivity;
import com.calleno.fastandslaow.video_motion_changer.Activities.abc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void cardsAskForStorageThenOpenTheirScreens() {
        // Denying both permissions makes the first card click request them instead of opening a
        // screen; the banner check expects one child even though the banner load fails at once.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(1, activity.bannerContainer.getChildCount());

        activity.mainGrid.getChildAt(0).performClick();
        // The request must carry code 1, the same code the test then passes back to
        // onRequestPermissionsResult.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        started(activity); // the system's permission screen
        // A denied result only shows the toast; the granted result that follows opens
        // GalleryActivity for card 0, while with permissions already held card 0 opens
        // VideoPickerActivity, as checked below.
        activity.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("You cannot proceed ...Please Allow Permissions", ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(GalleryActivity.class.getName(), started(activity).getComponent().getClassName());

        // with the permissions the ad stand-in fails at once and the card's screen opens
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        activity.mainGrid.getChildAt(0).performClick();
        assertEquals(VideoPickerActivity.class.getName(), started(activity).getComponent().getClassName());
        activity.mainGrid.getChildAt(1).performClick();
        assertEquals(GalleryActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    /**
     * Presses back and idles the main looper so the dialog is showing before it is fetched; the
     * cast fails if the latest dialog is not the AppCompat AlertDialog.
     */
    private AlertDialog back(MainActivity activity) {
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Idling after the click lets the toasts, text changes and dismissals it causes take effect
     * before the caller asserts.
     */
    private static void click(AlertDialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backRatesThenNeverAsksThenOffersExit() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // fewer stars than 4: thanks and closes
        AlertDialog rate = back(activity);
        click(rate, R.id.alert_BTN_star_3);
        // With 3 stars picked, the OK button reads "3/5" with "Continue" on a second line.
        assertEquals("3/5\nContinue", ((Button) rate.findViewById(R.id.alert_BTN_ok)).getText().toString());
        click(rate, R.id.alert_BTN_ok);
        assertEquals("Thanks for the feedback", ShadowToast.getTextOfLatestToast());
        assertFalse(rate.isShowing());

        // 4 stars: the Google Play step, whose link opens the store page; "Exit app" leaves
        rate = back(activity);
        // The stop button is visible on this showing, and the never-ask step further down depends
        // on that.
        assertEquals(View.VISIBLE, rate.findViewById(R.id.alert_BTN_stop).getVisibility());
        click(rate, R.id.alert_BTN_star_4);
        click(rate, R.id.alert_BTN_ok);
        // Confirming 4 stars hides the stars row, so the Google Play step appears in the same
        // dialog.
        assertEquals(View.GONE, rate.findViewById(R.id.alert_LAY_stars).getVisibility());
        click(rate, R.id.alert_LBL_google);
        assertEquals("market://details?id=" + activity.getPackageName(), started(activity).getDataString());
        // Choosing later both dismisses the dialog and finishes the activity.
        click(rate, R.id.alert_BTN_later);
        assertFalse(rate.isShowing());
        assertTrue(activity.isFinishing());

        // "Never ask again" stores -1 and leaves; back then offers only the Yes/No exit dialog
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        rate = back(activity);
        click(rate, R.id.alert_BTN_stop);
        assertEquals(-1L, m.a.g_2.c(activity));
        assertTrue(activity.isFinishing());

        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog exit = back(activity);
        // No dismisses the dialog and keeps the activity; a second back press shows the dialog
        // again, and Yes finishes the activity.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
        back(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /** The root of the layout an activity set. */
    private ViewGroup layout(android.app.Activity activity) {
        // Child 0 of android.R.id.content is the view given to setContentView, so callers inspect
        // the inflated layout rather than the window decor.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void plainScreensOpenOnTheirLayouts() {
        ViewGroup logo = layout(Robolectric.buildActivity(logofirst.class).setup().get());
        // logofirst's first child must show the app_name string, and abc's layout root must have
        // no children at all.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name), ((TextView) logo.getChildAt(0)).getText().toString());
        assertTrue(Robolectric.buildActivity(ActivityOne.class).setup().get().findViewById(R.id.txtInfo) instanceof TextView);
        assertEquals(0, layout(Robolectric.buildActivity(abc.class).setup().get()).getChildCount());
    }
}
