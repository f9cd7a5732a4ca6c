/*
 * Gives static access to the same "MyPref" SharedPreferences file that LocalPrefManager uses,
 * along with the key strings for app settings. init must run before any other method, because the
 * static field stays null until then and every get or put would throw NullPointerException. Each
 * put opens a fresh editor and calls apply(), so it saves asynchronously. Getters without a
 * default return false, an empty string or 0 for a missing key.
 */
package com.dornelia.hidefile.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesHelper {
    public static final String KEY_SORT = "sort";
    public static final String IS_FIRST_SET_PASS = "first set pass";
    public static final String IS_GRID = "is_grid";
    public static final String KEY_NEVER_SHOW = "never_show";
    public static final String IS_CHOSSE_FIRT = "firt choose firt";
    public static final String IS_SHOW_FILE_HIDDEN = "show file hidden";
    public static final String IS_SORT_TIME_CREATE_NOTE = "is sort time create note";
    public static final String FIRT_INSTALL = "firt install";
    public static final String IS_GRID_NOTE = "is grid note";
    public static final String NOTE_TEXT_LINE_SPACE = "note text line space";
    public static final String NOTE_TEXT_SIZE = "note text size";
    public static final String GRID_VAULT = "grid_vault";
    /**
     * The trailing space separates the prefix from the name, so "folder pos " plus "Photos" gives
     * the key "folder pos Photos".
     */
    public static final String FOLDER_POS = "folder pos ";  // + the folder's name
    private static final String NAME = "MyPref";
    /**
     * Only init assigns this field, and every static method reads it.
     */
    private static SharedPreferences sharedPreferences;
    public static final String SELECT_PRESS_UNLOCK = "select press unlock";
    public static final String ICON_HOME_APPLICATION = "icon home application";
    public static final String FIRST_ONE_IMAGE = "always use the first one";
    public static final String PROHIBIT_SCREENSHORT = "prohibit screenshort";
    public static final String PLAY_VIDEO_MODE = "play video mode";

    public static final String TEMPORARY_FILE_TIME =
            "temporary file deletetion time";  // Temporary file keep time

    public static final String SCREEN_OFF_ACTION = "screen off action";
    public static final String UNLOCK_FINGER = "unlock finger";
    public static final String UNLOCK_FINGER_ERROR = "go home when unlock finger error";
    public static final String INTRUDER_SELFIE = "intruder selfie"; // Intruder Selfie
    // Intruder Selfie Intrusion record
    public static final String INTRUDER_SELFIE_ENTRIES = "intruder selfie entries";
    public static final String SLIDESHOW_TIME = "slideshow time";
    public static final String SLIDESHOW_ANIMATION = "slide show animation";
    public static final String SLIDESHOW_RANDOM_PLAY = "slide show random play";
    public static final String SHAKE_TO_HOME = "shake go to home";   // Shake to home page
    public static final String RECYCLE_BIN = "recycle bin";  // Recycle Bin

    public static void init(Context context) {
        // Calling init again just replaces the reference; because the file name is the same, the
        // stored data is the same.
        sharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor editor() {
        // Each call returns a new editor, so a put commits only its own single change.
        return sharedPreferences.edit();
    }

    public static void putBoolean(final String key, final boolean b) {
        editor().putBoolean(key, b).apply();
    }

    public static void putString(final String key, final String str) {
        editor().putString(key, str).apply();
    }

    public static void putInt(final String key, final int e) {
        editor().putInt(key, e).apply();
    }

    public static void putLong(final String key, final long l) {
        editor().putLong(key, l).apply();
    }

    public static boolean getBoolean(final String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public static boolean getBoolean(final String key, final boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public static String getString(final String key) {
        // A missing key yields an empty string rather than null.
        return sharedPreferences.getString(key, "");
    }

    public static int getInt(final String key) {
        return sharedPreferences.getInt(key, 0);
    }

    /**
     * SortUtil reads KEY_SORT through this overload, with TIME_ASC as the default.
     */
    public static int getInt(final String key, final int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    public static long getLong(final String key) {
        return sharedPreferences.getLong(key, 0);
    }
}
