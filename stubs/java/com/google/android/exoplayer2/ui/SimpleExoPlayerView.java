/*
 * Stand-in for ExoPlayer 2 (the 2.9 line this app calls is not served here), written from this
 * app's calls. No media is loaded or decoded: the player keeps what it is handed.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

/**
 * The area a player's video shows in (black, as no frame is decoded here), with the player it
 * shows and whether playback controls are offered.
 */
public class SimpleExoPlayerView extends FrameLayout {

    private Player player;
    private boolean useController = true;

    public SimpleExoPlayerView(Context context) {
        this(context, null);
    }

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }
}
