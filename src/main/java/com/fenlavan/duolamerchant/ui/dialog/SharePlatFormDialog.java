/*
 * Share dialog that reuses ShareImgDialog for a ready bitmap. build goes through the private
 * constructor, and showImg wraps the bitmap in a ShareEntry and passes it to setShareImg.
 */
package com.fenlavan.duolamerchant.ui.dialog;

import android.app.Activity;
import android.graphics.Bitmap;

import com.fenlavan.libcore.duolaapp.ShareEntry;

/**
 * Shares a poster bitmap, through ShareImgDialog's layout and share button.
 */
public class SharePlatFormDialog extends ShareImgDialog {

    private SharePlatFormDialog(Activity activity) {
        super(activity);
    }

    public static SharePlatFormDialog build(Activity activity) {
        return new SharePlatFormDialog(activity);
    }

    public void showImg(Bitmap bitmap) {
        ShareEntry shareEntry = new ShareEntry();
        shareEntry.BtShareIMg = bitmap;
        setShareImg(shareEntry);
    }
}
