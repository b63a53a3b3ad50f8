// Stand-in for ExoPlayer 2's PlayerView (not served here): an empty frame that holds its player; renders nothing.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import g.g.b.a.d0;

public class PlayerView extends FrameLayout {

    private d0 player;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(d0 player) {
        this.player = player;
    }
}
