/*
 * Static facade over MNProgressUtils. The two showDialog overloads differ only by an optional
 * message, and dimissDialog forwards to dissDialog.
 */
package com.fenlavan.libcore;

import android.content.Context;

import com.fenlavan.libcore.dialog.MNProgressUtils;

/**
 * The one global progress dialog shown during requests.
 */
public class DialogUtil {

    public static void showDialog(Context context) {
        MNProgressUtils.showDialog(context);
    }

    public static void showDialog(Context context, String msg) {
        MNProgressUtils.showDialog(context, msg);
    }

    public static void dimissDialog() {
        MNProgressUtils.dissDialog();
    }
}
