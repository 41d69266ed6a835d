package com.synovia.crmmobile.utils;

import android.view.View;

/**
 * Entrance animations for list rows and single views. The type picks the movement; the position
 * staggers the start, so rows bound together appear one after another. A position of -1 starts
 * at once.
 */
public class ItemAnimation {

    private static final int NONE = 0;
    private static final int BOTTOM_UP = 1;
    private static final int FADE_IN = 2;
    private static final int LEFT_RIGHT = 3;
    private static final int RIGHT_LEFT = 4;

    private static final long DURATION_FADE_IN = 500;
    private static final long DURATION_SLIDE = 300;
    /** Extra start delay per position. */
    private static final long STAGGER = 100;
    /** How far a sliding view starts from its place, in dp. */
    private static final float SLIDE_DISTANCE_DP = 120;

    /**
     * Type 1 slides up from below, 2 fades in, 3 slides in from the left and 4 from the right;
     * type 0 or any other value leaves the view as it is. Every type also fades the view in.
     */
    public static void animate(View view, int position, int type) {
        // Position 0 starts after 100 ms and position 4 after 500 ms. Positions must be -1 or 0
        // and up, since a lower value gives a negative delay.
        long delay = position == -1 ? 0 : (position + 1) * STAGGER;
        // 120 dp in pixels, e.g. 240 on a density 2.0 screen.
        float distance = SLIDE_DISTANCE_DP * view.getResources().getDisplayMetrics().density;
        switch (type) {
            case BOTTOM_UP:
                slideIn(view, 0, distance, delay);
                break;
            case FADE_IN:
                fadeIn(view, delay);
                break;
            case LEFT_RIGHT:
                // A negative X starts the view to the left of its place.
                slideIn(view, -distance, 0, delay);
                break;
            case RIGHT_LEFT:
                slideIn(view, distance, 0, delay);
                break;
            case NONE:
            default:
                break;
        }
    }

    private static void fadeIn(View view, long delay) {
        // Hidden before the delay starts, so the view does not show at full opacity while it
        // waits.
        view.setAlpha(0f);
        view.animate()
                .alpha(1f)
                .setStartDelay(delay)
                .setDuration(DURATION_FADE_IN)
                .start();
    }

    /**
     * Moves the view to the given offset, invisible, then brings it back to its own place.
     */
    private static void slideIn(View view, float fromX, float fromY, long delay) {
        // Moved and hidden at once, so during the start delay the view is not seen in its final
        // place.
        view.setTranslationX(fromX);
        view.setTranslationY(fromY);
        view.setAlpha(0f);
        view.animate()
                .translationX(0)
                .translationY(0)
                .alpha(1f)
                .setStartDelay(delay)
                .setDuration(DURATION_SLIDE)
                .start();
    }
}
