/*
 * Static helpers that reach the default preferences through any Context; a key never set yields
 * defValue.
 */
package com.cydadex.library.prefs;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads and writes flags in the default SharedPreferences.
 */
public class PreferenceUtils {

    public static boolean getPrefBoolean(Context context, String key, boolean defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
    }

    public static void setPrefBoolean(Context context, String key, boolean value) {
        // apply updates the in-memory value at once, so the next getPrefBoolean sees it, and
        // writes to disk in the background.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
