package com.synovia.crmmobile.common.analytic;

import android.content.Context;

/**
 * The base implementation of {@link Analytics} interface. This class simply routes localized calls to the abstract
 * methods.
 *
 */
@SuppressWarnings("unused")
public abstract class AbstractAnalytics implements Analytics {

    /**
     * Holds whatever context the subclass passes, and resource IDs are resolved against it.
     */
    public Context context;

    public AbstractAnalytics(Context context) {
        this.context = context;
    }


    @Override
    public void trackShowFeature(int featureNameRes) {
        // Resolves the resource ID to a string in the current locale, then delegates to the String
        // overload.
        trackShowFeature(getString(featureNameRes));
    }

    @Override
    public void trackAction(int actionCategoryRes, int actionNameRes) {
        trackAction(getString(actionCategoryRes), getString(actionNameRes));
    }

    /**
     * Throws Resources.NotFoundException for an unknown ID.
     */
    protected String getString(int resId) {
        return context.getString(resId);
    }
}
