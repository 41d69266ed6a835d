/*
 * Stand-in for ExoPlayer 2 (the 2.9 line this app calls is not served here), written from this
 * app's calls. No media is loaded or decoded: the player keeps what it is handed.
 */
package com.google.android.exoplayer2.source.smoothstreaming;

import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Loads the media chunks of a SmoothStreaming stream.
 */
public final class DefaultSsChunkSource {

    private DefaultSsChunkSource() {
    }

    /**
     * Makes chunk sources that read through the data source factory.
     */
    public static final class Factory {

        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }
    }
}
