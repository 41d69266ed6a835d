package com.synovia.crmmobile.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.synovia.crmmobile.grade.model.SkpdRankResponse;

/**
 * The signed-in user's session, kept in one private SharedPreferences file so it survives app
 * restarts. Ids are stored as the plain integer text the server sent (for example "9"), because
 * callers parse them back with Integer.parseInt. clearData wipes the whole file at logout.
 */
public class SessionHandler {

    /**
     * Renaming this file leaves every stored value behind, so getIsLoggedIn then reads false.
     */
    private static final String PREF_NAME = "crm_session";

    /**
     * These strings are the stored names; changing one loses the value saved under the old name.
     */
    private static final String KEY_TOKEN = "token";
    private static final String KEY_IS_LOGGED_IN = "is_logged_in";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_FULL_NAME = "full_name";
    private static final String KEY_USER_LEVEL = "user_level";
    private static final String KEY_ID_GROUP = "id_group";
    private static final String KEY_ID_SKPD = "id_skpd";
    private static final String KEY_ID_WILAYAH = "id_wilayah";
    private static final String KEY_NAMA_SKPD = "nama_skpd";
    private static final String KEY_ONESIGNAL_ID = "onesignal_id";
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_LONGITUDE = "longitude";
    // Written by the network layer when a response came back as HTML instead of JSON.
    private static final String KEY_IS_HTML = "is_html";
    private static final String KEY_IS_F5 = "is_f5";
    private static final String KEY_IS_OTHER = "is_other";
    private static final String KEY_HTML_RESPONSE = "html_response";
    // The dashboard ranking choices and the last ranking received.
    private static final String KEY_SKPD_RANK = "skpd_rank";
    private static final String KEY_SKPD_CATEGORY_RANK = "skpd_category_rank";
    private static final String KEY_ID_SKPD_CATEGORY_RANK = "id_skpd_category_rank";
    private static final String KEY_ID_WILAYAH_RANK = "id_wilayah_rank";
    private static final String KEY_WILAYAH_RANK = "wilayah_rank";
    private static final String KEY_RANK = "rank";

    /**
     * "kelurahan" is the first entry of the SKPD category picker, and wilayah id 0 with this name
     * is the picker's "all" entry.
     */
    private static final String DEFAULT_SKPD_RANK = "kelurahan";
    /**
     * Pairs with wilayah id 0 from getIdWilayahRank; together the two defaults describe the same
     * "all" entry.
     */
    private static final String DEFAULT_WILAYAH_RANK = "Semua Wilayah";

    private static SessionHandler instance;

    private final Context context;
    private final SharedPreferences pref;

    private SessionHandler(Context context) {
        this.context = context;
        this.pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * One handler per application. A new application object (a fresh process) gets a new handler
     * bound to its own preferences.
     */
    public static synchronized SessionHandler getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // Compared by identity, so only a different application object replaces the handler.
        if (instance == null || instance.context != appContext) {
            instance = new SessionHandler(appContext);
        }
        return instance;
    }

    private void putString(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        pref.edit().putString(key, value).apply();
    }

    private void putBoolean(String key, boolean value) {
        pref.edit().putBoolean(key, value).apply();
    }

    public String getToken() {
        // Empty, never null, until a token is stored.
        return pref.getString(KEY_TOKEN, "");
    }

    public void updateToken(String token) {
        putString(KEY_TOKEN, token);
    }

    public boolean getIsLoggedIn() {
        return pref.getBoolean(KEY_IS_LOGGED_IN, false);
    }

    public void updateIsLoggedIn(boolean isLoggedIn) {
        putBoolean(KEY_IS_LOGGED_IN, isLoggedIn);
    }

    public String getUsername() {
        return pref.getString(KEY_USERNAME, "");
    }

    public void updateUsername(String username) {
        putString(KEY_USERNAME, username);
    }

    public String getUserId() {
        // Empty when nothing is stored, so check it before Integer.parseInt, which throws on "".
        return pref.getString(KEY_USER_ID, "");
    }

    public void updateUserId(String userId) {
        putString(KEY_USER_ID, userId);
    }

    public String getFullName() {
        return pref.getString(KEY_FULL_NAME, "");
    }

    public void updateFullName(String fullName) {
        putString(KEY_FULL_NAME, fullName);
    }

    public String getUserLevel() {
        return pref.getString(KEY_USER_LEVEL, "");
    }

    public void updateUserLevel(String userLevel) {
        putString(KEY_USER_LEVEL, userLevel);
    }

    public void updateIdGroup(String idGroup) {
        putString(KEY_ID_GROUP, idGroup);
    }

    /**
     * Empty, never null, when no SKPD is stored; the rank rows test isEmpty() before parsing it.
     */
    public String getIdSkpd() {
        return pref.getString(KEY_ID_SKPD, "");
    }

    public void updateIdSkpd(String idSkpd) {
        putString(KEY_ID_SKPD, idSkpd);
    }

    public void updateIdWilayah(String idWilayah) {
        putString(KEY_ID_WILAYAH, idWilayah);
    }

    public String getNamaSkpd() {
        return pref.getString(KEY_NAMA_SKPD, "");
    }

    public void updateNamaSkpd(String namaSkpd) {
        putString(KEY_NAMA_SKPD, namaSkpd);
    }

    public String getOneSignalId() {
        return pref.getString(KEY_ONESIGNAL_ID, "");
    }

    public void updateOneSignalId(String oneSignalId) {
        putString(KEY_ONESIGNAL_ID, oneSignalId);
    }

    /**
     * The last device position, as text; empty until a location has been read.
     */
    public String getLatitude() {
        return pref.getString(KEY_LATITUDE, "");
    }

    public void updateLatitude(String latitude) {
        putString(KEY_LATITUDE, latitude);
    }

    public String getLongitude() {
        return pref.getString(KEY_LONGITUDE, "");
    }

    public void updateLongitude(String longitude) {
        putString(KEY_LONGITUDE, longitude);
    }

    public boolean getIsHtml() {
        return pref.getBoolean(KEY_IS_HTML, false);
    }

    public void updateIsHtml(boolean isHtml) {
        putBoolean(KEY_IS_HTML, isHtml);
    }

    public boolean getIsF5() {
        return pref.getBoolean(KEY_IS_F5, false);
    }

    public void updateIsF5(boolean isF5) {
        putBoolean(KEY_IS_F5, isF5);
    }

    public boolean getIsOther() {
        return pref.getBoolean(KEY_IS_OTHER, false);
    }

    public void updateIsOther(boolean isOther) {
        putBoolean(KEY_IS_OTHER, isOther);
    }

    public String getHtmlResponse() {
        return pref.getString(KEY_HTML_RESPONSE, "");
    }

    public void updateHtmlResponse(String htmlResponse) {
        putString(KEY_HTML_RESPONSE, htmlResponse);
    }

    public String getSkpdRank() {
        return pref.getString(KEY_SKPD_RANK, DEFAULT_SKPD_RANK);
    }

    public void updateSkpdRank(String skpdRank) {
        putString(KEY_SKPD_RANK, skpdRank);
    }

    public String getSkpdCategoryRank() {
        return pref.getString(KEY_SKPD_CATEGORY_RANK, DEFAULT_SKPD_RANK);
    }

    public void updateSkpdCategoryRank(String skpdCategoryRank) {
        putString(KEY_SKPD_CATEGORY_RANK, skpdCategoryRank);
    }

    public void updateIdSkpdCategoryRank(int idSkpdCategoryRank) {
        // Stored as an int, unlike the text ids. This key must be read with getInt, because
        // getString on it throws ClassCastException.
        pref.edit().putInt(KEY_ID_SKPD_CATEGORY_RANK, idSkpdCategoryRank).apply();
    }

    /**
     * 0 stands for all wilayah.
     */
    public int getIdWilayahRank() {
        return pref.getInt(KEY_ID_WILAYAH_RANK, 0);
    }

    public void updateIdWilayahRank(int idWilayahRank) {
        pref.edit().putInt(KEY_ID_WILAYAH_RANK, idWilayahRank).apply();
    }

    public String getWilayahRank() {
        return pref.getString(KEY_WILAYAH_RANK, DEFAULT_WILAYAH_RANK);
    }

    public void updateWilayahRank(String wilayahRank) {
        putString(KEY_WILAYAH_RANK, wilayahRank);
    }

    /**
     * Keeps the whole ranking as JSON, so each grade tab can rebuild it without a new request.
     */
    public void saveRank(Context context, SkpdRankResponse response) {
        // This is the same file as pref, reached through the caller's context, so
        // getRankSharedPref and clearData see this entry.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_RANK, new Gson().toJson(response))
                .apply();
    }

    /**
     * The ranking last passed to saveRank, or null when none has been saved.
     */
    public SkpdRankResponse getRankSharedPref(Context context) {
        String json = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(KEY_RANK, null);
        // Gson returns null for a null string, so when nothing has been saved this returns null
        // without an exception.
        return new Gson().fromJson(json, SkpdRankResponse.class);
    }

    /**
     * Removes every session value, the username included; callers that want to keep the
     * username for the login form write it back afterwards.
     */
    public void clearData() {
        // Also resets the ranking choices and the saved ranking, so their getters return the
        // defaults afterwards, and getIsLoggedIn reads false again.
        pref.edit().clear().apply();
    }
}
