/*
 * Stand-in for MPAndroidChart (not served here), written from this app's calls.
 */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/**
 * Easing curves for chart animations.
 */
public class Easing {

    /**
     * Named easing curves; each maps elapsed time (0 to 1) to animation progress (0 to 1).
     */
    public enum EasingOption implements TimeInterpolator {
        /** Quadratic: speeds up over the first half and slows down over the second. */
        EaseInOutQuad {
            @Override
            public float getInterpolation(float t) {
                return t < 0.5f ? 2f * t * t : -1f + (4f - 2f * t) * t;
            }
        }
    }
}
