/*
 * Runs one video job in FfmpegService and shows its progress, then its result. onCreate reads the
 * job kind from the "type" extra, copies that kind's extras into an intent, starts the service
 * with it and then binds with the same intent. Once bound, an observer on the service's progress
 * value drives the screen: the circular bar while below 100, a result card with thumbnail, name
 * and duration at 100, and an error card at -1. Ad objects are set up in onCreate before the job
 * starts, and the completion path either calls f() on k_2 or replaces it with a fresh request. The
 * binding lasts until onDestroy unbinds it.
 */
package com.calleno.fastandslaow.video_motion_changer.Activities;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.calleno.fastandslaow.video_motion_changer.R;
import com.calleno.fastandslaow.video_motion_changer.Services.FfmpegService;

import app.model.SerializableConfig;
import app.video.callbacks.AdHost;
import g.app.video.editor.callbacks.NativeAdListener;
import app.video.callbacks.ProgressBarDeleteClickListener;
import app.video.callbacks.ProgressBarLegacyViewListener;
import app.video.callbacks.ProgressBarOpenPickerClickListener;
import app.video.callbacks.ProgressBarShareListener;
import app.video.callbacks.ProgressBarStopClickListener;
import app.video.callbacks.ProgressBarViewListener;
import app.video.callbacks.ReverseAdListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import g.g.b.a.p0.c_2;
import g.g.b.b.a.d_2;
import g.g.b.b.a.e_2;
import g.g.b.b.a.k_2;
import g.g.b.b.e.a.ak2;
import g.g.b.b.e.a.bi2;
import g.g.b.b.e.a.bk2;
import g.g.b.b.e.a.e2;
import g.g.b.b.e.a.eh2;
import g.g.b.b.e.a.i_2;
import g.g.b.b.e.a.ja;
import g.g.b.b.e.a.kh2;
import g.g.b.b.e.a.mg2;
import g.g.b.b.e.a.oa;
import g.g.b.b.e.a.qh2;
import g.g.b.b.e.a.s;
import g.g.b.b.e.a.w4;
import g.g.b.b.e.a.zj2;

import org.apache.commons.io.FilenameUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public class ProgressBarActivity extends AppCompatActivity {

    /**
     * Set in onServiceConnected from the binder and null until the connection is made, so nothing
     * may use it earlier.
     */
    public FfmpegService ffmpegService;

    @BindView(R.id.name)
    public TextView nameTxt;
    @BindView(R.id.detail)
    public TextView detail;
    @BindView(R.id.progressbar)
    public CircleProgressBar circularProgressBar;
    @BindView(R.id.backProgress)
    public ImageView imageViewBack;
    @BindView(R.id.cancelProgress)
    public TextView cancel;
    @BindView(R.id.info)
    public ImageView information;
    @BindView(R.id.pic_image)
    public ImageView thumbnaill;
    @BindView(R.id.deleteProgressBar)
    public ImageView delete;
    @BindView(R.id.share)
    public ImageView share;
    @BindView(R.id.cardview)
    public CardView cardView;
    /**
     * Output file of the job, read from the "destination" extra and forwarded to the service; its
     * extension later decides between the audio and the video result display.
     */
    public String destinationPath;
    /**
     * Read from the "duration" int extra and passed to the service as a String; on this screen it
     * is otherwise only logged.
     */
    public long duration;
    /**
     * Last value the observer received: below 100 means still running, 100 means done and -1 means
     * failure.
     */
    public Integer progress;
    /**
     * Created in onCreate and used both by bindService there and by unbindService in onDestroy.
     */
    public ServiceConnection serviceConnection;
    /**
     * Replaced by a new instance with a new request when the completion path finds a() false.
     */
    public k_2 interstitialAd;

    public AdHost nativeAd;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the binding made at the end of onCreate. The started service is stopped separately,
        // by stopService in the observer when the job ends.
        unbindService(serviceConnection);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not just finish this screen. With CLEAR_TOP, an
        // existing picker in the task is brought forward and the activities above it are closed;
        // "posi" is passed on as "info", 0 when absent.
        Intent intent = new Intent(this, VideoPickerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("info", getIntent().getIntExtra("posi", 0));
        startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress_bar);
        ButterKnife.bind(this, getWindow().getDecorView());

        // Initialize the mobile ads SDK unless it was already initialized
        final String id = getString(R.string.app_id);
        ak2 mobileAds = ak2.c();
        synchronized (mobileAds.a) {
            // c turns true right after b(this), so a RemoteException from any call after that
            // still counts as done.
            if (!mobileAds.c) {
                try {
                    if (ja.b == null) {
                        ja.b = new ja();
                    }
                    ja.b.b(this, id);
                    mobileAds.b(this);
                    mobileAds.c = true;
                    mobileAds.b.z1(new oa());
                    mobileAds.b.k0();
                    mobileAds.b.e6(id, new g.g.b.b.c.b_2<>(new zj2(mobileAds, this)));
                    Objects.requireNonNull(mobileAds.e);
                    Objects.requireNonNull(mobileAds.e);
                    s.a(this);
                    i_2<Boolean> initFlag = s.v2;
                    if (!qh2.j.f.a(initFlag).booleanValue() && !mobileAds.a().endsWith("0")) {
                        c_2.f2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        mobileAds.f = new bk2(mobileAds);
                    }
                } catch (RemoteException e3) {
                    c_2.S1("MobileAdsSettingManager initialization failed", e3);
                }
            }
        }
        // Requested here, well before the completion path checks a() on it.
        interstitialAd = new k_2(ProgressBarActivity.this);
        interstitialAd.d(getString(R.string.interstitial_key));
        e_2 interstitialAdRequest = new e_2.a().a();
        interstitialAd.b(interstitialAdRequest);

        // Each loader setting (H1, U2, m5) has its own try, so one RemoteException leaves the
        // others in place. If w1 fails, adloader stays null and no request is sent.
        nativeAd = new AdHost(this, ProgressBarActivity.this);
        String adUnitID = getString(R.string.native_ad);
        c_2.i(ProgressBarActivity.this, "context cannot be null");
        eh2 adClientFactory = qh2.j.b;
        oa oa = new oa();
        Objects.requireNonNull(adClientFactory);
        bi2 adLoader = (bi2) new kh2(adClientFactory, ProgressBarActivity.this, adUnitID, oa).b(ProgressBarActivity.this, false);
        NativeAdListener googleAd = new NativeAdListener(nativeAd);
        try {
            adLoader.H1(new w4(googleAd));
        } catch (RemoteException e) {
            c_2.S1("Failed to add google native ad listener", e);
        }
        g.g.b.b.a.s.a videoOptionsBuilder = new g.g.b.b.a.s.a();
        // The builder flag must be set before the options object is built, because the built
        // object is what U2 receives.
        videoOptionsBuilder.a = true;
        g.g.b.b.a.s videoOptions = new g.g.b.b.a.s(videoOptionsBuilder, null);
        g.g.b.b.a.u.c_2.a b = new g.g.b.b.a.u.c_2.a();
        b.d = videoOptions;
        g.g.b.b.a.u.c_2 options = b.a();
        try {
            adLoader.U2(new e2(options));
        } catch (RemoteException e) {
            c_2.S1("Failed to specify native ad options", e);
        }

        ReverseAdListener reverseAd = new ReverseAdListener(nativeAd);
        try {
            adLoader.m5(new mg2(reverseAd));
        } catch (RemoteException e) {
            c_2.S1("Failed to set AdListener.", e);
        }

        d_2 adloader;

        try {
            adloader = new d_2(ProgressBarActivity.this, adLoader.w1());
        } catch (RemoteException e) {
            c_2.O1("Failed to build AdLoader.", e);
            adloader = null;
        }

        e_2 nativeAdRequest = new e_2.a().a();

        if (adloader != null) {
            adloader.a(nativeAdRequest);
        }


        // Built by whichever branch matches "type". bindService at the end of onCreate reuses it,
        // so the bound service is the one started with the job's extras.
        Intent intent = null;
        // The result card and the back button stay hidden until the observer sees 100 or -1.
        imageViewBack.setVisibility(View.GONE);
        cardView.setVisibility(View.GONE);
        // The service's values are percentages, so 100 fills the bar.
        circularProgressBar.setMax(100);

        String type = getIntent().getStringExtra("type");
        // The "type" extra must be present, since equals is called on it.
        if (type.equals("stickers")) {
            ArrayList<String> stickers = getIntent().getStringArrayListExtra("stickersPathList");
            ArrayList<SerializableConfig> allStickers = (ArrayList<SerializableConfig>) getIntent().getSerializableExtra("allStickers");
            // The list must be non-empty with a non-null first entry; otherwise this throws before
            // any service is started.
            Objects.requireNonNull(allStickers.get(0));
            // The base video and the output are handed on, as for a speed job.
            destinationPath = getIntent().getStringExtra("destination");
            intent = new Intent(ProgressBarActivity.this, FfmpegService.class);
            intent.putExtra("type", "stickers");
            intent.putExtra("path", getIntent().getStringExtra("path"));
            intent.putExtra("destination", destinationPath);
            intent.putExtra("allStickers", allStickers);
            intent.putExtra("stickersPathList", stickers);
            ProgressBarActivity.this.startService(intent);
        }
        else if (type.equals("nonsticker")) {
            // The int is sent on as its decimal String, e.g. 42000 becomes "42000".
            duration = getIntent().getIntExtra("duration", 0);
            String[] inputCommand = getIntent().getStringArrayExtra("command");
            destinationPath = getIntent().getStringExtra("destination");

            intent = new Intent(ProgressBarActivity.this, FfmpegService.class);
            intent.putExtra("duration", String.valueOf(duration));
            intent.putExtra("command", inputCommand);
            intent.putExtra("type", "nonsticker");
            intent.putExtra("destination", destinationPath);
            ProgressBarActivity.this.startService(intent);

        }
        else if (type.equals("reverse")) {
            // Same extras as "nonsticker"; only the type string differs, and it tells the service
            // which job to run.
            duration = getIntent().getIntExtra("duration", 0);
            String[] inputCommand = getIntent().getStringArrayExtra("command");
            destinationPath = getIntent().getStringExtra("destination");

            intent = new Intent(ProgressBarActivity.this, FfmpegService.class);
            intent.putExtra("duration", String.valueOf(duration));
            intent.putExtra("command", inputCommand);
            intent.putExtra("type", "reverse");
            intent.putExtra("destination", destinationPath);
            ProgressBarActivity.this.startService(intent);
        }
        else if (type.equals("speed")) {
            duration = getIntent().getIntExtra("duration", 0);
            destinationPath = getIntent().getStringExtra("destination");

            // Falls back to 1 when the caller gave no speed.
            float speed = getIntent().getFloatExtra("speed", 1);

            // Speed and stickers jobs pass the source path, where the command-based kinds pass a
            // prebuilt argument array.
            String path = getIntent().getStringExtra("path");
            intent = new Intent(ProgressBarActivity.this, FfmpegService.class);
            intent.putExtra("duration", String.valueOf(duration));
            intent.putExtra("speed", speed);
            intent.putExtra("type", "speed");
            intent.putExtra("destination", destinationPath);
            intent.putExtra("path", path);
            ProgressBarActivity.this.startService(intent);
        }

        thumbnaill.setOnClickListener(new ProgressBarLegacyViewListener(this));
        imageViewBack.setOnClickListener(new ProgressBarOpenPickerClickListener(this));
        delete.setOnClickListener(new ProgressBarDeleteClickListener(this));
        cancel.setOnClickListener(new ProgressBarStopClickListener(this));
        information.setOnClickListener(new ProgressBarViewListener(this));
        share.setOnClickListener(new ProgressBarShareListener(this));

        // The observer is registered only once the connection is made, with this activity as
        // lifecycle owner, so updates stop when the activity is destroyed.
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                FfmpegService.FfmpegBinder binder = (FfmpegService.FfmpegBinder) service;
                // Throws at once if the binder returns no service, instead of failing later in
                // observe.
                ffmpegService = Objects.requireNonNull(binder.getService());


                Observer<Integer> observer = new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        progress = integer;
                        // Values below 100 other than -1 move the bar. Values above 100 match no
                        // branch and are ignored.
                        if (progress < 100 && progress != -1) {
                            circularProgressBar.setProgress(progress);

                        } else if (progress == 100) {
                            circularProgressBar.setProgress(progress);

                            cardView.setVisibility(View.VISIBLE);
                            cancel.setVisibility(View.GONE);
                            imageViewBack.setVisibility(View.VISIBLE);
                            Intent intent = new Intent(ProgressBarActivity.this, FfmpegService.class);

                            // The job is over, so the started service is stopped; the binding
                            // itself stays until onDestroy.
                            stopService(intent);
                            try {
                                // For "/x/out.mp3" the base name is "out" and the extension "mp3".
                                // The test is case-sensitive, so "MP3" takes the video path.
                                String fileName = FilenameUtils.getBaseName(destinationPath);
                                String extension = FilenameUtils.getExtension(destinationPath);
                                if (extension.equals("mp3")) {
                                    // Audio results get fixed artwork, and only video results are
                                    // sent to the media scanner below.
                                    thumbnaill.setImageResource(R.drawable.bg_default_album_art);
                                    showAudioInfo(destinationPath, fileName);
                                } else {
                                    // Use the first frame of the output video as thumbnail
                                    Bitmap thumbnail = null;
                                    // A failed frame grab only leaves the thumbnail null, which
                                    // clears the image; the info and scan steps still run.
                                    try {
                                        MediaMetadataRetriever thumbnailRetriever = new MediaMetadataRetriever();
                                        thumbnailRetriever.setDataSource(destinationPath);
                                        Bitmap frame = thumbnailRetriever.getFrameAtTime();
                                        thumbnailRetriever.release();
                                        if (frame != null) {
                                            thumbnail = frame;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    thumbnaill.setImageBitmap(thumbnail);
                                    // If reading the metadata throws, the outer catch skips the
                                    // media-scan broadcast that follows it.
                                    showVideoInfo(destinationPath, fileName);
                                    File file = new File(destinationPath);
                                    // Asks the media scanner to index the new file so it shows up
                                    // in the media store.
                                    ProgressBarActivity.this.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                                            Uri.fromFile(file)));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // If a() is true, the object requested earlier gets f(). Otherwise it
                            // is replaced and requested again for a later completion.
                            if (interstitialAd.a()) {
                                interstitialAd.f();
                            } else {
                                interstitialAd = new k_2(ProgressBarActivity.this);
                                interstitialAd.d(getString(R.string.interstitial_key));
                                e_2 interstitialAdRequest = new e_2.a().a();
                                interstitialAd.b(interstitialAdRequest);
                            }

                        } else if (progress == -1) {
                            // On -1 only the message, the card and the back button remain; cancel,
                            // delete, share and info are all hidden.
                            detail.setText("Video processing failed. Please try again.");
                            cardView.setVisibility(View.VISIBLE);
                            cancel.setVisibility(View.GONE);
                            delete.setVisibility(View.GONE);
                            share.setVisibility(View.GONE);
                            information.setVisibility(View.GONE);
                            imageViewBack.setVisibility(View.VISIBLE);
                            Intent intent = new Intent(ProgressBarActivity.this, FfmpegService.class);

                            stopService(intent);
                            Toast.makeText(ProgressBarActivity.this, "Video processing failed", Toast.LENGTH_LONG).show();
                        }
                    }
                };
                ffmpegService.progress.observe(ProgressBarActivity.this, observer);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);

    }

    /**
     * Formats milliseconds as minutes and seconds, with hours from one hour on: 125,000 ms gives
     * "02:05" and 3,725,000 ms "1:02:05", in any time zone.
     */
    public String formatDuration(long ms) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(ms >= 3600000 ? "H:mm:ss" : "mm:ss", Locale.getDefault());
        // UTC makes the millisecond count read as clock fields with no offset. In a +05:30 zone,
        // 125,000 ms would read "32:05".
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = new Date(ms);
        // The patterns have no day field, so 24 hours or more wraps: 90,000,000 ms (25 h) prints
        // "1:00:00".
        String timestamp = dateFormat.format(date);
        Log.d("myTime", timestamp);
        return timestamp;
    }

    /**
     * Puts the metadata duration into nameTxt and the embedded title into detail, or the base name
     * plus ".mp3" when there is no title, e.g. "out.mp3". A missing duration makes parseLong
     * throw, which the caller catches.
     */
    public void showAudioInfo(String path, String fileName) throws IOException {
        final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);

        String sec = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        long mSeconds = Long.parseLong(sec);
        String metaTitle = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
        File file = new File(path);
        if (!file.exists()) {
            detail.setText("Video processing failed. Please try again.");
        } else {
            String Time = formatDuration(mSeconds);
            if (metaTitle == null) {
                detail.setText(fileName + ".mp3");
                nameTxt.setText(Time);
            } else {
                detail.setText(metaTitle);
                nameTxt.setText(Time);
            }


            retriever.release();
        }

    }

    /**
     * Sets nameTxt to "W x H", a tab and the time, e.g. 1920, 1080 and 125,000 ms give "1920 x
     * 1080\t02:05". Sets detail to the title, or to the base name when there is none. Missing
     * width or height metadata makes valueOf throw before any text is set.
     */
    public void showVideoInfo(String path, String fileName) throws IOException {

        final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);

        String sec = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        long mSeconds = Long.parseLong(sec);
        int widthh = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int heightt = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        String metadatae = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);

        Log.d("width1", "width = " + widthh);
        Log.d("height1", "height = " + heightt);
        // Logs the duration field from the intent, not the mSeconds read from the file.
        Log.d("duration1", "duration= " + duration);
        File file = new File(path);
        if (!file.exists()) {
            detail.setText("Video processing failed. Please try again.");
        } else {

            String Time = formatDuration(mSeconds);
            String widthHeight = widthh + " x " + heightt;
            if (metadatae == null) {
                detail.setText(fileName);
                nameTxt.setText(widthHeight + "\t" + Time);
            } else {
                detail.setText(metadatae);
                nameTxt.setText(widthHeight + "\t" + Time);
            }


            retriever.release();
        }

    }

}
