package com.fenlavan.libcore.log;

import android.util.Log;

/**
 * Logcat wrapper that prints only while DEBUG is on; DEBUG also shows developer-only controls.
 * A debug run turns it on with the system property duola.debug=true.
 */
public class LogUtil {

    public static boolean DEBUG = Boolean.getBoolean("duola.debug");

    private static final String TAG = "duola";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        if (DEBUG) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        if (DEBUG) {
            Log.i(TAG, String.valueOf(msg));
        }
    }
}
