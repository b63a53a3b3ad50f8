/*
 * Acts as the hub. The video picker fills selectedVideo and a shared frame, and the action buttons
 * call launchAction with codes 201 to 210 to open a tool, the gallery, the conversion screen or
 * the picker. Tools receive the video Uri and the position last delivered as "info". A return
 * through onNewIntent replaces the intent that launchAction reads and may clear the selection.
 */
package com.calleno.fastandslaow.video_motion_changer.Activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.calleno.fastandslaow.video_motion_changer.R;

import app.image.holder.BitmapHolder;
import app.video.callbacks.VideoPickerAction201Listener;
import app.video.callbacks.VideoPickerAction202Listener;
import app.video.callbacks.VideoPickerAction203Listener;
import app.video.callbacks.VideoPickerAction204Listener;
import app.video.callbacks.VideoPickerAction205Listener;
import app.video.callbacks.VideoPickerAction206Listener;
import app.video.callbacks.VideoPickerAction207Listener;
import app.video.callbacks.VideoPickerAction208Listener;
import app.video.callbacks.VideoPickerAction209Listener;
import app.video.callbacks.VideoPickerAction210Listener;

import java.io.IOException;

/**
 * Hub that holds the chosen video and starts the tools with it. Result screens come back here
 * with CLEAR_TOP, carrying "info" (the position to hand on) or "status" = "clear".
 */
public class VideoPickerActivity extends AppCompatActivity {

    /** The tools of codes 201 to 207, in order; each gets "uri" and "posi". */
    public static final Class[] TOOLS = {SpeedActivity.class, TrimActivity.class, ReverseActivity.class,
            MergeActivity.class, SideBySideActivity.class, BgMusicActivity.class, CropActivityNew.class};

    /**
     * Null until a video is picked, and null again after a "clear" return.
     */
    public Uri selectedVideo;
    public ImageView thumbnail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_picker);
        thumbnail = findViewById(R.id.pickerThumbnail);

        findViewById(R.id.action201).setOnClickListener(new VideoPickerAction201Listener(this));
        findViewById(R.id.action202).setOnClickListener(new VideoPickerAction202Listener(this));
        findViewById(R.id.action203).setOnClickListener(new VideoPickerAction203Listener(this));
        findViewById(R.id.action204).setOnClickListener(new VideoPickerAction204Listener(this));
        findViewById(R.id.action205).setOnClickListener(new VideoPickerAction205Listener(this));
        findViewById(R.id.action206).setOnClickListener(new VideoPickerAction206Listener(this));
        findViewById(R.id.action207).setOnClickListener(new VideoPickerAction207Listener(this));
        findViewById(R.id.action208).setOnClickListener(new VideoPickerAction208Listener(this));
        findViewById(R.id.action209).setOnClickListener(new VideoPickerAction209Listener(this));
        findViewById(R.id.action210).setOnClickListener(new VideoPickerAction210Listener(this));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The latest intent is kept, so "posi" follows the "info" it brings.
        setIntent(intent);
        // Clearing the shared bitmap also removes the background that BgMusicActivity shows.
        if ("clear".equals(intent.getStringExtra("status"))) {
            selectedVideo = null;
            BitmapHolder.getInstance().bitmap = null;
            thumbnail.setImageBitmap(null);
        }
    }

    /**
     * Opens the system video picker; the result comes back under request code 100.
     */
    public static void joiningOptions(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        // The result goes back to the activity passed in, which must handle code 100 itself. Here
        // that activity is this hub.
        activity.startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any other request code, leaves the previous video and frame in
        // place.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            selectedVideo = data.getData();
            // The first frame is the thumbnail here and the tools' background.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(this, selectedVideo);
            Bitmap bitmap = retriever.getFrameAtTime();
            try {
                // release is wrapped because it declares IOException. A failure is only printed,
                // and the frame is still kept.
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The frame is stored in the shared holder so other screens can show it without
            // decoding the video again.
            BitmapHolder.getInstance().bitmap = bitmap;
            thumbnail.setImageBitmap(bitmap);
        }
    }

    /**
     * 201 to 207 open a tool with the chosen video, 208 the gallery, 209 the conversion screen,
     * 210 the video picker.
     */
    public void launchAction(int code) {
        if (code == 208) {
            startActivity(new Intent(this, GalleryActivity.class));
        } else if (code == 209) {
            startActivity(new Intent(this, ConversionActivity.class));
        } else if (code == 210) {
            joiningOptions(this);
        } else {
            // The index is the code minus 201, so 204 gives TOOLS[3], MergeActivity. A code
            // outside 201 to 210 throws ArrayIndexOutOfBoundsException.
            Intent intent = new Intent(this, TOOLS[code - 201]);
            // Throws NullPointerException when no video has been picked.
            intent.putExtra("uri", selectedVideo.toString());
            // The "info" of the latest intent becomes "posi", and it is 0 when no info has come
            // back yet.
            intent.putExtra("posi", getIntent().getIntExtra("info", 0));
            startActivity(intent);
        }
    }
}
