package com.calleno.fastandslaow.video_motion_changer;

import android.os.Bundle;

import e.b.c.h_2;

public class logofirst extends h_2{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows only the logofirst layout; nothing beyond the base class happens here.
        setContentView(R.layout.logofirst);
    }
}
