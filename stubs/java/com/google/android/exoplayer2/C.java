/*
 * Stand-in for ExoPlayer 2 (the 2.9 line this app calls is not served here), written from this
 * app's calls. No media is loaded or decoded: the player keeps what it is handed.
 */
package com.google.android.exoplayer2;

/**
 * Shared constants.
 */
public final class C {

    /** Content types, as returned by Util.inferContentType. */
    public static final int TYPE_DASH = 0;
    public static final int TYPE_SS = 1;
    public static final int TYPE_HLS = 2;
    public static final int TYPE_OTHER = 3;

    private C() {
    }
}
