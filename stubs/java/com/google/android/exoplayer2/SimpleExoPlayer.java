/*
 * Stand-in for ExoPlayer 2 (the 2.9 line this app calls is not served here), written from this
 * app's calls. No media is loaded or decoded: the player keeps what it is handed.
 */
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Player that keeps its media source, listeners and playback state. prepare moves it to
 * buffering and stop back to idle; each change of state is passed to the listeners.
 */
public class SimpleExoPlayer implements Player {

    private final Context context;
    private final DefaultTrackSelector trackSelector;
    private final DefaultLoadControl loadControl;
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private MediaSource mediaSource;
    private boolean playWhenReady = false;
    private int playbackState = STATE_IDLE;

    SimpleExoPlayer(Context context, DefaultTrackSelector trackSelector, DefaultLoadControl loadControl) {
        this.context = context;
        this.trackSelector = trackSelector;
        this.loadControl = loadControl;
    }

    /**
     * Takes the media to play, replacing any earlier one.
     */
    public void prepare(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
        // Stays buffering; ExoPlayer reaches ready once media loads.
        setPlaybackState(STATE_BUFFERING);
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    /**
     * Stops playback; the media source is kept, so prepare can be called again.
     */
    public void stop() {
        setPlaybackState(STATE_IDLE);
    }

    /**
     * Frees the player for good: the media source and listeners are dropped.
     */
    public void release() {
        mediaSource = null;
        listeners.clear();
    }

    private void setPlaybackState(int state) {
        if (playbackState == state) {
            return;
        }
        playbackState = state;
        // Called synchronously here; ExoPlayer posts state changes to the application thread.
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }
}
