/*
 * Home screen that shows a Unity Ads banner and hands each card in a grid to a CardClickListener
 * along with the card's position. On every resume it commits player and mediation metadata and
 * then loads the interstitial placement. showInterstitial then plays either that placement or the
 * rewarded one for a card index. A granted result for permission request code 1 opens
 * GalleryActivity. Back presses are handled here: they never finish the activity directly, but
 * open either an exit confirmation or a rating dialog, chosen by g_2.c and by times kept in the
 * SP_RATE_LIBRARY preferences.
 */
package com.calleno.fastandslaow.video_motion_changer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.calleno.fastandslaow.video_motion_changer.Activities.GalleryActivity;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.ads.metadata.MediationMetaData;
import com.unity3d.ads.metadata.PlayerMetaData;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import m.a.c_2;
import m.a.d_2;
import m.a.e_2;
import m.a.f_2;
import m.a.g_2;

import ui.main.home.listeners.AdLoadListener;
import ui.main.home.listeners.AdShowListener;
import ui.main.home.listeners.CardClickListener;

public class MainActivity extends AppCompatActivity {

    /**
     * Every child of this grid is cast to CardView in onCreate, so any other child type there
     * throws ClassCastException.
     */
    public GridLayout mainGrid;
    public RelativeLayout bannerContainer;
    public BannerView banner;

    /**
     * Sent to MediationMetaData and then incremented on each onResume, so the first resume sends 1
     * and the second sends 2; it resets whenever the activity is recreated.
     */
    public int ordinal = 1;

    /**
     * Only logs banner events under the same tag as the other ad logs; a failed load is not
     * retried and the banner view stays in its container.
     */
    public BannerView.IListener bannerListener = new BannerView.IListener() {
        @Override
        public void onBannerLoaded(BannerView bannerAdView) {
            Log.v("UnityAdsExample", "onBannerLoaded: " + bannerAdView.getPlacementId());
        }

        @Override
        public void onBannerClick(BannerView bannerView) {
            Log.v("UnityAdsExample", "onBannerClick: " + bannerView.getPlacementId());

        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
            Log.e("UnityAdsExample", "Unity Ads failed to load banner for " + bannerAdView.getPlacementId() + " with error: [" + errorInfo.errorCode + "] " + errorInfo.errorMessage);
        }

        @Override
        public void onBannerLeftApplication(BannerView bannerView) {
            Log.v("UnityAdsExample", "onBannerLeftApplication: " + bannerView.getPlacementId());

        }
    };

    // On Android 6.0 and above every given permission must already be granted
    public static boolean hasPermissions(Context context, String... permissions) {
        // Below API 23, or when the context is null, no check runs and the result is true; an
        // empty permission list also gives true. A status of 0 is
        // PackageManager.PERMISSION_GRANTED.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The layout must be set before the banner container and grid are looked up, otherwise
     * findViewById returns null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        bannerContainer = findViewById(R.id.unityads_example_banner_layout);

        // The banner is a fixed 320x50 unit on the "Banner_Android" placement.
        banner = new BannerView(this, "Banner_Android", new UnityBannerSize(320, 50));


        // The listener is attached before load() so that the loaded or failed events from this
        // load reach it.
        banner.setListener(bannerListener );

        banner.load();

        // load() does not block, so the view is added at once and fills in when the ad arrives.
        bannerContainer.addView(banner);


        mainGrid = (GridLayout)findViewById(R.id.mainGrid);

        // Each card's listener gets its child position, so reordering the cards in the layout
        // changes which index each card passes on.
        for (int i=0;i<mainGrid.getChildCount();i++){

            CardView cardView = (CardView)mainGrid.getChildAt(i);

            final int index = i;

            cardView.setOnClickListener(new CardClickListener(this, index));


        }



    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    public static final int initialValue = 0;



    /**
     * Only request code 1 is handled and other codes are ignored. Only the first grant result is
     * checked, and an empty result array, as when the request is interrupted, counts as a denial
     * and shows the toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {

            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent galleryActivity = new Intent(this, GalleryActivity.class);
                    galleryActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(galleryActivity);
                } else {
                    Toast.makeText(getApplicationContext(), "You cannot proceed ...Please Allow Permissions", Toast.LENGTH_SHORT).show();

                }
                return;
            }
        }
    }

    /**
     * Both metadata objects are committed before UnityAds.load so the load runs with them;
     * super.onResume is called last.
     */
    @Override
    public void onResume() {
        PlayerMetaData playerMetaData = new PlayerMetaData(this);
        playerMetaData.setServerId("demo_server");
        playerMetaData.commit();

        MediationMetaData mediationMetaData = new MediationMetaData(this);
        mediationMetaData.setOrdinal(ordinal++);
        mediationMetaData.commit();

        String placementId = "Interstitial_Android";

        Log.v("UnityAdsExample", "Loading ad for " + placementId + "...");
        UnityAds.load(placementId, new AdLoadListener(this));

        super.onResume();
    }


    /**
     * true plays "Interstitial_Android" and false plays "rewardedVideo", with default show
     * options; the card index goes to AdShowListener.
     */
    public final void showInterstitial(boolean isInterstitial, int index){
        UnityAdsShowOptions showOptions = new UnityAdsShowOptions();
        UnityAds.show(this, (isInterstitial)?"Interstitial_Android":"rewardedVideo", showOptions, new AdShowListener(this,index));

    }





    /**
     * super.onBackPressed is never called, so a back press only ever shows a dialog or returns
     * without doing anything.
     */
    @Override
    public void onBackPressed() {
        int rateDefaultCor = Color.parseColor( "#0878D1");

        String rateTxtBtnCon = "click here";
        String rateTxtBtnOk = "Continue";
        String rateTxtBtnLater = "Cancel";
        String rateTxtBtnNes = "Exit app";

        // Both delays come to 0 * 3600000 = 0 ms, so each time check below is simply a comparison
        // between now and the stored time.
        long RATE_DAYS_UNTIL = (long) 0 * 3600000L;
        long RATE_DAYS_AFTER = (long) 0 * 3600000L;

        boolean hasRateConLink = rateTxtBtnCon.equals("");

        // This static flag is reset to false on every back press, before any time check runs.
        g_2.b = false;


        // load the saved init time from shared preferences
        long timeInit = getSharedPreferences("SP_RATE_LIBRARY", MODE_PRIVATE).getLong("SP_KEY_INIT_TIME", 0L);

        // Only the first press finds 0 and saves the current time; every later press reads that
        // saved value, so the key is written once.
        if (timeInit == 0) {
            // save current time as init time on first run;
            // must not be 0 as in milliseconds since January 1, 1970
            timeInit = System.currentTimeMillis();

            // write time to shared preferences

            SharedPreferences.Editor prefsEditor = getSharedPreferences("SP_RATE_LIBRARY", MODE_PRIVATE).edit();
            prefsEditor.putLong("SP_KEY_INIT_TIME", timeInit);
            prefsEditor.apply();

        }

        long timeCurrent = System.currentTimeMillis();

        // With a zero delay this returns only when the clock reads earlier than the saved init
        // time, for example after the device clock was set back.
        if (timeCurrent < timeInit+RATE_DAYS_UNTIL) return;

        // Read once here and used only in the rating branch, to hide the never button.
        boolean userSaidNever = g_2.c(MainActivity.this) == 0L;

        // When g_2.c returns -1, a plain confirmation dialog is shown and no preference is
        // written. Because the builder is non-cancelable, only Yes (b_2 with this activity) or No
        // closes it.
        if (g_2.c(MainActivity.this) == -1L) {


            AlertDialog.Builder b = new AlertDialog.Builder(this);


            b.setCancelable(false);

            b.setPositiveButton("Yes", new m.a.b_2(MainActivity.this));

            b.setNegativeButton("No", new m.a.a());

            AlertDialog d = b.create();
            d.setTitle("Do you want to exit App!");

            d.show();

        }else {
            // Any value other than -1 is compared as a time in milliseconds. With zero delay, a
            // value of 0 gives 0 <= now, so the rating dialog still opens, just without the never
            // button.
            if (timeCurrent < g_2.c(MainActivity.this)+RATE_DAYS_AFTER) return;

            long timeLast = timeCurrent;

            // Write current time to preferences in order to save
            // last time the ask-dialog popped up
            SharedPreferences.Editor prefsEditor = getSharedPreferences("SP_RATE_LIBRARY", MODE_PRIVATE).edit();
            // The ask time is written before the dialog opens, so it is recorded however the
            // dialog is later closed.
            prefsEditor.putLong("SP_KEY_LAST_ASK_TIME", timeLast);
            prefsEditor.apply();

            // ask user
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            final LayoutInflater li = getLayoutInflater();
            View view = li.inflate(R.layout.dialog_rate, null);
            builder.setView(view);

            final AlertDialog d = builder.create();
            // With both cancel paths off, the dialog closes only through its buttons' listeners.
            d.setCancelable(false);
            d.setCanceledOnTouchOutside(false);

            RelativeLayout rateBcg = (RelativeLayout) view.findViewById(R.id.alert_LAY_back);

            final AppCompatButton rateBtnOkay = (AppCompatButton) view.findViewById(R.id.alert_BTN_ok);
            final Button rateBtnLater = (Button) view.findViewById(R.id.alert_BTN_later);
            final Button rateBtnNever = (Button) view.findViewById(R.id.alert_BTN_stop);

            TextView rateTitle = (TextView) view.findViewById(R.id.alert_LBL_title);
            TextView rateContent = (TextView) view.findViewById(R.id.alert_LBL_content);
            TextView rateConSpan = (TextView) view.findViewById(R.id.alert_LBL_google);
            View rateRatBar = view.findViewById(R.id.alert_LAY_stars);

            ImageView googlePlay = (ImageView) view.findViewById(R.id.alert_IMG_google);


            final ImageButton starBtn1 = (ImageButton) view.findViewById(R.id.alert_BTN_star_1);
            final ImageButton starBtn2 = (ImageButton) view.findViewById(R.id.alert_BTN_star_2);
            final ImageButton starBtn3 = (ImageButton) view.findViewById(R.id.alert_BTN_star_3);
            final ImageButton starBtn4 = (ImageButton) view.findViewById(R.id.alert_BTN_star_4);
            final ImageButton starBtn5 = (ImageButton) view.findViewById(R.id.alert_BTN_star_5);

            // The array order fixes the star order that the shared c_2 listener receives.
            final ImageButton[] rateStartButtons = {starBtn1, starBtn2, starBtn3, starBtn4, starBtn5};

            // The image and span views start hidden; both are passed on to d_2 below.
            googlePlay.setVisibility(View.GONE);
            rateConSpan.setVisibility(View.GONE);
            rateBcg.setBackgroundColor(rateDefaultCor);
            rateBtnOkay.getBackground().setColorFilter(rateDefaultCor, PorterDuff.Mode.MULTIPLY);
            rateTitle.setTextColor(rateDefaultCor);
            rateContent.setTextColor(rateDefaultCor);
            // Masking with 0xFFFFFF drops the alpha, so this color formats as "#0878D1" before it
            // goes with -33 to g_2.d. Color.parseColor throws IllegalArgumentException unless the
            // result is a valid color string.
            rateBtnLater.setTextColor(Color.parseColor(g_2.d(String.format("#%06X", (0xFFFFFF & rateDefaultCor)), -33)));
            rateBtnNever.setTextColor(Color.parseColor(g_2.d(String.format("#%06X", (0xFFFFFF & rateDefaultCor)), -33)));

            // One listener instance is shared by all five stars and gets both star drawables, the
            // okay button and its label.
            c_2 starOnClickListener = new c_2(rateStartButtons, R.drawable.ic_star_active, R.drawable.ic_star_deactive, rateBtnOkay, rateTxtBtnOk);
            starBtn1.setOnClickListener(starOnClickListener);
            starBtn2.setOnClickListener(starOnClickListener);
            starBtn3.setOnClickListener(starOnClickListener);
            starBtn4.setOnClickListener(starOnClickListener);
            starBtn5.setOnClickListener(starOnClickListener);

            rateTitle.setText("Rate Us");
            rateContent.setText("Tell others what you think about this app");

            // rateTxtBtnOk is the non-empty "Continue", so this branch is taken and the button is
            // wired.
            if (!rateTxtBtnOk.equals("")) {
                rateBtnOkay.setText(rateTxtBtnOk);
                rateBtnOkay.setText("?/5\n" + rateTxtBtnOk);

                // d_2 gets the dialog, this activity, the title, content, star bar, never, span,
                // image and later views, and the thank-you, rate-prompt and "Cancel" strings.
                rateBtnOkay.setOnClickListener(new d_2(
                        4,
                        MainActivity.this,
                        "Thanks for the feedback",
                        d, rateTitle,
                        rateContent,
                        rateRatBar,
                        rateBtnNever,
                        rateConSpan,
                        googlePlay,
                        "Please take a moment and rate us on Google Play",
                        rateBtnLater,
                        rateTxtBtnLater,
                        null
                        ));


            } else {
                rateBtnOkay.setVisibility(View.INVISIBLE);
            }
            // The okay button starts disabled whichever branch above ran.
            rateBtnOkay.setEnabled(false);

            // Hidden only when g_2.c returned 0.
            if (userSaidNever) {
                rateBtnNever.setVisibility(View.GONE);
            }

            // The later button is labelled "Exit app" from rateTxtBtnNes, and its click goes to
            // e_2 with the dialog and this activity.
            if (!rateTxtBtnNes.equals("")) {
                rateBtnLater.setText(rateTxtBtnNes);
                rateBtnLater.setOnClickListener(new e_2(d,
                        MainActivity.this));

            } else {
                rateBtnLater.setVisibility(View.INVISIBLE);
            }

            // The literal is non-empty, so this branch always runs; setting the text does not undo
            // the GONE visibility set above.
            if (!"Never ask again".equals("")) {
                rateBtnNever.setText("Never ask again");

                rateBtnNever.setOnClickListener(new f_2(MainActivity.this, d));

            } else {
                rateBtnNever.setVisibility(View.GONE);
            }
            // The dialog is shown only after every view and listener is set up.
            d.show();

        }



    }






}
