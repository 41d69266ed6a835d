/*
 * Stand-in for MPAndroidChart (not served here), written from this app's calls.
 */
package com.github.mikephil.charting.highlight;

/**
 * A highlighted value of a chart. For a pie, x is the slice index.
 */
public class Highlight {

    private final float x;

    public Highlight(float x) {
        this.x = x;
    }

    public float getX() {
        return x;
    }
}
