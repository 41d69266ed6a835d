/*
 * Stand-in for ExoPlayer 2 (the 2.9 line this app calls is not served here), written from this
 * app's calls. No media is loaded or decoded: the player keeps what it is handed.
 */
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/**
 * Creates players.
 */
public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, DefaultTrackSelector trackSelector,
                                                    DefaultLoadControl loadControl) {
        return new SimpleExoPlayer(context, trackSelector, loadControl);
    }
}
