/*
 * Activity that only shows the logofirst layout when it is created; it keeps no state and handles
 * no input.
 */
package com.calleno.fastandslaow.video_motion_changer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class logofirst extends AppCompatActivity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logofirst);
    }
}
