/*
 * Sends each tracking call to Firebase Analytics as one logged event with a Bundle of string
 * parameters. Sign-up and login use Firebase's predefined events with the method as their
 * parameter, while features and actions use the event and parameter names declared in Analytics.
 * The resource-ID overloads reach here through the base class, which resolves them to strings
 * first.
 */
package com.synovia.crmmobile.common.analytic;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Google Firebase implementation of Analytics.
 *
 */
class FirebaseAnalyticsImpl extends AbstractAnalytics {

    private static final Logger logger = LoggerFactory.getLogger(FirebaseAnalyticsImpl.class);

    private FirebaseAnalytics firebaseAnalytics;

    public FirebaseAnalyticsImpl(Context context) {
        // The base class keeps the application context for string lookups rather than the context
        // passed in.
        super(context.getApplicationContext());
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void trackSignUp(String method) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.METHOD, method);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle);
    }

    @Override
    public void trackLogin(String method) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.METHOD, method);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
    }

    @Override
    public void trackShowFeature(String featureName) {
        Bundle bundle = new Bundle();
        bundle.putString(Param.FEATURE_NAME, featureName);

        firebaseAnalytics.logEvent(Event.SHOW_FEATURE, bundle);
    }

    @Override
    public void trackAction(String actionCategory, String actionName) {
        Bundle bundle = new Bundle();
        bundle.putString(Param.ACTION_CATEGORY, actionCategory);
        bundle.putString(Param.ACTION_NAME, actionName);

        firebaseAnalytics.logEvent(Event.USER_ACTION, bundle);
    }
}
