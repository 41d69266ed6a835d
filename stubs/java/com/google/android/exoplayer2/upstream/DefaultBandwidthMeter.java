/*
 * Stand-in for ExoPlayer 2 (the 2.9 line this app calls is not served here), written from this
 * app's calls. No media is loaded or decoded: the player keeps what it is handed.
 */
package com.google.android.exoplayer2.upstream;

/**
 * Estimates bandwidth from the transfers it is told of; nothing is transferred here.
 */
public class DefaultBandwidthMeter {
}
