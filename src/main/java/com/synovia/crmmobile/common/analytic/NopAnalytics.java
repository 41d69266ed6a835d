/*
 * Implements every Analytics method as a no-op, including the resource-ID overloads, which resolve
 * no strings and need no Context.
 */
package com.synovia.crmmobile.common.analytic;

/**
 * Analytics implementation which does nothing.
 *
 */
final class NopAnalytics implements Analytics {

    /**
     * Holds no state, so this one shared instance can serve every caller.
     */
    public static final NopAnalytics INSTANCE = new NopAnalytics();


    @Override
    public void trackSignUp(String method) {
        // NOOP
    }

    @Override
    public void trackLogin(String method) {
        // NOOP
    }

    @Override
    public void trackShowFeature(int featureNameRes) {
        // NOOP
    }

    @Override
    public void trackShowFeature(String featureName) {
        // NOOP
    }

    @Override
    public void trackAction(int actionCategoryRes, int actionNameRes) {
        // NOOP
    }

    @Override
    public void trackAction(String actionCategory, String actionName) {
        // NOOP
    }
}
