/*
 * Each call looks up the default SharedPreferences for the context and reads or writes one string
 * key.
 */
package com.fenlavan.libcore.cache;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * String values in the app's default SharedPreferences.
 */
public class SPUtils {

    public static String getFromPrefs(Context context, String key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
    }

    public static void saveToPrefs(Context context, String key, String value) {
        // apply() writes to disk in the background, and reads see the new value at once.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
