/*
 * Reads device state through Android system services and resources: connectivity, the soft
 * keyboard, display size and density, and the app's version code. Every method is static and
 * independent, and each needs a Context, or a view's Context, to reach those services.
 */
package com.fenlavan.libcore;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Device facts: network, screen size, keyboard and app version.
 */
public class TDevice {

    public static boolean hasInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null, which counts as offline; only the active network is
        // checked.
        return info != null && info.isConnected();
    }

    public static void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view's window token ties the request to that view's window; flag 0 adds no
        // HIDE_IMPLICIT_ONLY restriction.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static int getDeviceWidth(Context context) {
        // Taken from the current display metrics, so it follows the current orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDeviceHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest: at density 3.0, 1.3dp gives 3.9 + 0.5
        // = 4.4, so 4 px, where truncation alone would give 3.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 0 when the package can't be read.
     */
    public static int getVersionCode(Context context) {
        try {
            // versionCode is the integer build number from the manifest; flags 0 asks for no extra
            // package details.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
