/*
 * Stand-in for ExoPlayer 2 (the 2.9 line this app calls is not served here), written from this
 * app's calls. No media is loaded or decoded: the player keeps what it is handed.
 */
package com.google.android.exoplayer2.upstream;

/**
 * Reads media bytes.
 */
public interface DataSource {

    /**
     * Makes data sources.
     */
    interface Factory {
    }
}
