/*
 * Stand-in for MPAndroidChart (not served here), written from this app's calls.
 */
package com.github.mikephil.charting.components;

/**
 * The chart's description label. This app gives it no text and only switches it off.
 */
public class Description {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
