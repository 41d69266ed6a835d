package com.synovia.crmmobile;

import android.app.Application;
import android.content.Context;

import com.onesignal.OneSignal;
import com.synovia.crmmobile.utils.pushonesignal.MyNotificationOpenedHandler;
import com.synovia.crmmobile.utils.pushonesignal.MyNotificationReceivedHandler;

/**
 * The application class named in the manifest. It keeps the application context for code that
 * runs outside any activity (the push handlers) and starts OneSignal with the app's handlers.
 */
public class CrmApplication extends Application {

    /**
     * Null until onCreate has run; after that it holds the application context, not an activity.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before OneSignal starts, so the handlers registered below can already call
        // getContext().
        context = getApplicationContext();

        // The OneSignal app id is read from the manifest meta-data. Until init has run,
        // OneSignal.getPermissionSubscriptionState() returns null.
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new MyNotificationOpenedHandler())
                .setNotificationReceivedHandler(new MyNotificationReceivedHandler())
                .init();
    }

    /**
     * Returns null if called before the application's onCreate.
     */
    public static Context getContext() {
        return context;
    }
}
