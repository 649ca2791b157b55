/*
 * Static pass-throughs to MProgressDialog that show a progress dialog for a context, with or
 * without a title, and dismiss it.
 */
package com.fenlavan.libcore.dialog;

import android.content.Context;

import com.maning.mndialoglibrary.MProgressDialog;

public class MNProgressUtils {



    public static void showDialog(Context context) {
        MProgressDialog.showProgress(context);
    }

    public static void showDialog(Context context, String title) {
        MProgressDialog.showProgress(context,title);
    }
    public static void dissDialog() {
        MProgressDialog.dismissProgress();
    }
}
