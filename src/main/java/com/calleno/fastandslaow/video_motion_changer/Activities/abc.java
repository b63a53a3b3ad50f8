/*
 * A plain screen that only shows the activity_abc layout when created, with no other state or
 * behavior.
 */
package com.calleno.fastandslaow.video_motion_changer.Activities;

import android.os.Bundle;

import com.calleno.fastandslaow.video_motion_changer.R;

import androidx.appcompat.app.AppCompatActivity;

public class abc extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abc);
    }
}
