package com.synovia.crmmobile.common.analytic;

import android.content.Context;

/**
 * App analytics facade. Event and parameter names below are the keys sent with custom events.
 */
public interface Analytics {


    /* Events */
    final class Event {
        public static final String SHOW_FEATURE = "show_feature";
        public static final String USER_ACTION = "user_action";
    }

    /* Params */
    final class Param {
        public static final String FEATURE_NAME = "feature_name";
        public static final String ACTION_CATEGORY = "action_category";
        public static final String ACTION_NAME = "action_name";
    }

    /* Methods */
    String METHOD_JAKPOTRET = "jakpotret";
    /**
     * Values for the method argument of trackSignUp and trackLogin.
     */
    String METHOD_JAKI = "jaki";
    String METHOD_GOOGLE = "google";

    void trackSignUp(String method);

    void trackLogin(String method);

    /**
     * Tracks feature which is being shown on screen.
     *
     * @param featureNameRes The feature name resource ID (will be localized in analytics implementation).
     */
    void trackShowFeature(int featureNameRes);

    /**
     * Tracks feature which is being shown on screen.
     *
     * @param featureName The feature name.
     */
    void trackShowFeature(String featureName);

    /**
     * Tracks certain action being performed by user.
     *
     * @param actionCategoryRes The action category resource ID (will be localized in analytics implementation)
     * @param actionNameRes     The action name resource ID (will be localized in analytics implementation)
     */
    void trackAction(int actionCategoryRes, int actionNameRes);

    /**
     * Tracks certain action being performed by user.
     *
     * @param actionCategory The action category name.
     * @param actionName     The action name.
     */
    void trackAction(String actionCategory, String actionName);

    /**
     * Creates new instance of the Firebase <code>Analytics</code> implementation.
     *
     * @param context The <strong>Activity</strong> context.
     * @return New instance of <code>Analytics</code> implementation.
     */
    static Analytics newInstance(Context context) {
        // Every call returns a fresh Firebase-backed instance, and NopAnalytics is never returned
        // here.
        return new FirebaseAnalyticsImpl(context);

    }
}
