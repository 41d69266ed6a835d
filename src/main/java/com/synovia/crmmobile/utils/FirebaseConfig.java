package com.synovia.crmmobile.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import com.synovia.crmmobile.R;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's remote settings (maintenance switch, texts, feature flags). Their values are the
 * in-app defaults in res/xml/remote_config_defaults.xml, as Remote Config is not part of this
 * build. Each fetchX(Context) takes the current value and keeps it in a private preferences file
 * once the fetch completes on the main thread, the way activated remote values are kept; each
 * fetchXFromXML(Context) reads that kept value, so a read right after a fetch still gets the one
 * kept before it, or the in-app default before the first fetch. The methods that return a value
 * fetch and return it in one step.
 */
public class FirebaseConfig {

    private static final String TAG = "FirebaseConfig";
    /**
     * Renaming this file drops every kept value, so the readers fall back to the in-app defaults.
     */
    private static final String PREF_NAME = "remote_config";

    private static final String IS_MAINTENANCE = "is_maintenance";
    private static final String LOGIN_DESC = "login_desc";
    private static final String IS_ALL_WORKER = "is_all_worker";
    private static final String EWS_MIN_DAY = "ews_min_day";
    private static final String IS_NOTIFICATION_LIST_ENABLED = "is_notification_list_enabled";
    private static final String PHONE_1 = "phone1";
    private static final String PHONE_2 = "phone2";
    private static final String PHONE_3 = "phone3";
    private static final String INFO_REPORT_MAP = "info_report_map";
    private static final String DOC_URL = "doc_url";
    private static final String ABOUT = "about";
    /** Grade legends are "ket_a" to "ket_e", and "ket_bal" for reports without a grade. */
    private static final String KET_PREFIX = "ket_";
    private static final String IS_ANONYMOUS = "is_anonymous";
    private static final String IS_ANONYMOUS_NOT_ADMIN = "is_anonymous_not_admin";
    private static final String IS_HIDE_USER = "is_hide_user";
    private static final String IS_HIDE_TWITTER_ADMIN = "is_hide_twitter_admin";
    private static final String IS_HIDE_TWITTER_ALL = "is_hide_twitter_all";
    private static final String LABEL_ANONIM = "label_anonim";
    private static final String IS_REMOVE_LINK_QLUE = "is_remove_link_qlue";
    private static final String IS_REMOVE_LINK_QLUE_NOT_ADMIN = "is_remove_link_qlue_not_admin";

    /** The parsed defaults file, read once. */
    private static Map<String, String> defaults;

    public FirebaseConfig() {
    }

    public void fetchIsMaintenance(Context context) {
        fetch(context, IS_MAINTENANCE);
    }

    /**
     * Boolean.parseBoolean gives false for null and for any text other than "true" in any case, so
     * a missing or odd flag means off.
     */
    public boolean fetchIsMaintenanceFromXML(Context context) {
        return Boolean.parseBoolean(read(context, IS_MAINTENANCE));
    }

    public void fetchLoginDesc(Context context) {
        fetch(context, LOGIN_DESC);
    }

    public String fetchLoginDescFromXML(Context context) {
        return read(context, LOGIN_DESC);
    }

    /**
     * True lists every officer for a dispatch, without sorting by distance to the report.
     */
    public void fetchIsAllWorker(Context context) {
        fetch(context, IS_ALL_WORKER);
    }

    public boolean fetchIsAllWorkerFromXML(Context context) {
        return Boolean.parseBoolean(read(context, IS_ALL_WORKER));
    }

    /**
     * The fewest days a deadline extension (EWS ticket) may ask for, as integer text.
     */
    public void fetchEwsMinDay(Context context) {
        fetch(context, EWS_MIN_DAY);
    }

    /**
     * Returned as text for the caller to parse. It is null when the key is neither kept nor in the
     * defaults file.
     */
    public String fetchEwsMinDayFromXML(Context context) {
        return read(context, EWS_MIN_DAY);
    }

    public void fetchIsNotificationListEnabled(Context context) {
        fetch(context, IS_NOTIFICATION_LIST_ENABLED);
    }

    public boolean fetchIsNotificationListEnabledFromXML(Context context) {
        return Boolean.parseBoolean(read(context, IS_NOTIFICATION_LIST_ENABLED));
    }

    public void fetchPhone1(Context context) {
        fetch(context, PHONE_1);
    }

    public void fetchPhone2(Context context) {
        fetch(context, PHONE_2);
    }

    public void fetchPhone3(Context context) {
        fetch(context, PHONE_3);
    }

    public void fetchInfoReportMap(Context context) {
        fetch(context, INFO_REPORT_MAP);
    }

    public String fetchInfoReportMapFromXML(Context context) {
        return read(context, INFO_REPORT_MAP);
    }

    public void fetchDocUrl(Context context) {
        fetch(context, DOC_URL);
    }

    /**
     * Fetches the about text and shows it in the given view.
     */
    public void fetchAbout(Context context, TextView aboutText) {
        // The text is set at once from the current value; it does not wait for the value to be
        // kept.
        aboutText.setText(fetch(context, ABOUT));
    }

    /**
     * The legend of one ranking grade: "a" to "e", or "bal".
     */
    public String fetchKetNilai(Context context, String grade) {
        // For example, grade "bal" reads key "ket_bal". A grade with no entry in the defaults file
        // gives null.
        return fetch(context, KET_PREFIX + grade);
    }

    /** Shows the anonymous label instead of the reporter's name, for every user. */
    public boolean fetchIsAnonymous(Context context) {
        // These methods return the value just fetched, never the one kept before it.
        return Boolean.parseBoolean(fetch(context, IS_ANONYMOUS));
    }

    /** Shows the anonymous label instead of the reporter's name, except to admins. */
    public boolean fetchIsAnonymousNotAdmin(Context context) {
        return Boolean.parseBoolean(fetch(context, IS_ANONYMOUS_NOT_ADMIN));
    }

    public boolean fetchIsHideUser(Context context) {
        return Boolean.parseBoolean(fetch(context, IS_HIDE_USER));
    }

    public boolean fetchIsHideTwitterAdmin(Context context) {
        return Boolean.parseBoolean(fetch(context, IS_HIDE_TWITTER_ADMIN));
    }

    public boolean fetchIsHideTwitterAll(Context context) {
        return Boolean.parseBoolean(fetch(context, IS_HIDE_TWITTER_ALL));
    }

    public String fetchLabelAnonim(Context context) {
        return fetch(context, LABEL_ANONIM);
    }

    public boolean fetchIsRemoveLinkQlue(Context context) {
        return Boolean.parseBoolean(fetch(context, IS_REMOVE_LINK_QLUE));
    }

    public boolean fetchIsRemoveLinkQlueNotAdmin(Context context) {
        return Boolean.parseBoolean(fetch(context, IS_REMOVE_LINK_QLUE_NOT_ADMIN));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Takes the current value of the key; it is kept for the FromXML readers when the fetch
     * completes, after the caller's own code has run, as Remote Config's completion listener does.
     */
    private static String fetch(final Context context, final String key) {
        // Null when the key is absent from the defaults file.
        final String value = defaults(context).get(key);
        // The write is posted even on the main thread, so it lands only after the caller's current
        // main-thread work. This matches the completion-listener timing the FromXML readers rely
        // on.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Storing null removes the key, so read falls back to the default. apply writes to
                // disk asynchronously.
                prefs(context).edit().putString(key, value).apply();
            }
        });
        return value;
    }

    /**
     * The kept value of the key, or its in-app default when it was never fetched.
     */
    private static String read(Context context, String key) {
        // The default argument is evaluated first, so the defaults file is parsed on first use
        // even when a value is already kept.
        return prefs(context).getString(key, defaults(context).get(key));
    }

    /**
     * Reads the entries of the defaults file into a map: each entry holds a key and a value
     * element. An empty value element stands for the empty text.
     */
    private static synchronized Map<String, String> defaults(Context context) {
        // Together with synchronized, this check parses the file once per process, even when the
        // first calls arrive together.
        if (defaults == null) {
            Map<String, String> map = new HashMap<>();
            XmlResourceParser parser = context.getResources().getXml(R.xml.remote_config_defaults);
            try {
                String tag = null;
                String key = null;
                String value = null;
                int event = parser.getEventType();
                while (event != XmlPullParser.END_DOCUMENT) {
                    if (event == XmlPullParser.START_TAG) {
                        tag = parser.getName();
                        if ("value".equals(tag)) {
                            // Set on the start tag because an empty value element produces no TEXT
                            // event; without this it would store null.
                            value = "";
                        }
                    } else if (event == XmlPullParser.TEXT) {
                        // Text is only taken inside key or value. tag is cleared on every end tag,
                        // so whitespace between elements is ignored.
                        if ("key".equals(tag)) {
                            key = parser.getText();
                        } else if ("value".equals(tag)) {
                            value = parser.getText();
                        }
                    } else if (event == XmlPullParser.END_TAG) {
                        if ("entry".equals(parser.getName())) {
                            // An entry without a value element is stored with a null value. A
                            // repeated key keeps the later entry.
                            map.put(key, value);
                            key = null;
                            value = null;
                        }
                        tag = null;
                    }
                    event = parser.next();
                }
            } catch (XmlPullParserException | IOException e) {
                // After a parse failure, the entries read so far are cached and the file is not
                // read again.
                Log.e(TAG, "cannot read the remote config defaults", e);
            } finally {
                parser.close();
            }
            defaults = map;
        }
        return defaults;
    }
}
