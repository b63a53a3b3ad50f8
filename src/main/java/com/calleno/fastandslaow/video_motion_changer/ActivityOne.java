package com.calleno.fastandslaow.video_motion_changer;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import e.b.c.h_2;

public class ActivityOne  extends h_2 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one);
        // The cast needs txtInfo in activity_one to be a TextView, or it throws
        // ClassCastException.
        TextView lblPathImageVideo = (TextView)findViewById(R.id.txtInfo);
        Intent i = getIntent();
    }
}
