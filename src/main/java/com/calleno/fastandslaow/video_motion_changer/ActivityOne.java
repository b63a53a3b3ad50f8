/*
 * Activity that shows the activity_one layout when it is created; it keeps no state of its own and
 * handles no input.
 */
package com.calleno.fastandslaow.video_motion_changer;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityOne  extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one);
        TextView lblPathImageVideo = (TextView)findViewById(R.id.txtInfo);
        Intent i = getIntent();
    }
}
