/*
 * A lazily built singleton holds the SharedPreferences file opened with AppContext's context. The
 * SpKey overloads pass the enum's key string to the same reads and writes, and the set methods are
 * aliases of the put methods.
 */
package com.pingan.baselibs.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.pingan.baselibs.AppContext;

/**
 * App-wide settings kept in one SharedPreferences file, under the names in {@link SpKey} or a
 * key the caller builds.
 */
public class PropertiesUtil {
    private static final String PREFS_NAME = "app_properties";
    private static PropertiesUtil instance;
    private final SharedPreferences preferences;

    public enum SpKey {
        FIRST_START("first_start"),
        FIRST_IN_LOGIN("first_in_login"),
        READ_CACHE("read_cache"),
        DEVICE_TOKEN("device_token"),
        PERMISSION_STATE("permission_state"),
        LIMITED("limited"),
        USER_NOTIFY("user_notify"),
        SELECT_PIC("select_pic"),
        LAST_TEAM_USER("last_team_user"),
        /** Format with the group id. */
        CLUB_COMBO_USER("club_combo_user_%s"),
        BEAUTY_LEVEL("beauty_level"),
        WHITENING_LEVEL("whitening_level"),
        RUDDY_LEVEL("ruddy_level");

        /**
         * This is the stored name. For CLUB_COMBO_USER, callers must String.format it with the
         * group id and use the String-key overloads, because the SpKey overloads use the key
         * unformatted.
         */
        public final String key;

        SpKey(String key) {
            this.key = key;
        }
    }

    private PropertiesUtil(Context context) {
        // MODE_PRIVATE lets only this app read or write the file.
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized PropertiesUtil getInstance() {
        if (instance == null) {
            instance = new PropertiesUtil(AppContext.getContext());
        }
        return instance;
    }

    public String getString(SpKey key, String defValue) {
        return getString(key.key, defValue);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(SpKey key, String value) {
        putString(key.key, value);
    }

    public void putString(String key, String value) {
        // apply() updates memory at once and writes to disk asynchronously. A following get sees
        // the value, but the write may be lost if the process dies right after.
        preferences.edit().putString(key, value).apply();
    }

    public void setString(SpKey key, String value) {
        putString(key.key, value);
    }

    public boolean getBoolean(SpKey key, boolean defValue) {
        // getBoolean and getInt throw ClassCastException when the key already holds a value of
        // another type.
        return preferences.getBoolean(key.key, defValue);
    }

    public void putBoolean(SpKey key, boolean value) {
        preferences.edit().putBoolean(key.key, value).apply();
    }

    public int getInt(SpKey key, int defValue) {
        return preferences.getInt(key.key, defValue);
    }

    public void putInt(SpKey key, int value) {
        preferences.edit().putInt(key.key, value).apply();
    }

    public void setInt(SpKey key, int value) {
        putInt(key, value);
    }
}
