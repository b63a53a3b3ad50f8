/*
 * Shows the conversion layout and wires its cancel button to ConversionCancelClickListener, which
 * is all this screen does.
 */
package com.calleno.fastandslaow.video_motion_changer.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calleno.fastandslaow.video_motion_changer.R;

import app.video.callbacks.ConversionCancelClickListener;

/**
 * Conversion screen; its cancel button goes back.
 */
public class ConversionActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversion);
        findViewById(R.id.conversionCancel).setOnClickListener(new ConversionCancelClickListener(this));
    }
}
