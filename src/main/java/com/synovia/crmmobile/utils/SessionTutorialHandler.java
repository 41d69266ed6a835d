package com.synovia.crmmobile.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers whether the first-run walkthrough still has to be shown. It has its own preferences
 * file, so SessionHandler.clearData at logout leaves it alone and the walkthrough is shown only
 * once per installation.
 */
public class SessionTutorialHandler {

    /**
     * A separate file name from the session preferences, so a logout that clears the session keeps
     * this flag.
     */
    private static final String PREF_NAME = "crm_tutorial";
    private static final String KEY_IS_SHOW_SHOWCASE = "is_show_showcase";

    private static SessionTutorialHandler instance;

    private final Context context;
    private final SharedPreferences pref;

    private SessionTutorialHandler(Context context) {
        this.context = context;
        this.pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SessionTutorialHandler getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // The instance is rebuilt only when a different application context arrives. Holding the
        // application context, not an Activity, keeps the singleton from holding a screen in
        // memory.
        if (instance == null || instance.context != appContext) {
            instance = new SessionTutorialHandler(appContext);
        }
        return instance;
    }

    /**
     * True on a fresh install, until the walkthrough is finished or skipped.
     */
    public boolean getIsShowShowcase() {
        // Defaults to true, so with no saved value the walkthrough is shown.
        return pref.getBoolean(KEY_IS_SHOW_SHOWCASE, true);
    }

    public void setIsShowShowcase(boolean isShowShowcase) {
        // apply writes to disk in the background. Reads through the same SharedPreferences see the
        // new value at once.
        pref.edit().putBoolean(KEY_IS_SHOW_SHOWCASE, isShowShowcase).apply();
    }
}
