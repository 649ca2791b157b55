package com.fenlavan.libcore;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class CopyUtls {

    /**
     * Puts the text on the clipboard and confirms with a toast.
     */
    public static void onClickCopy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtil.show("已复制到剪贴板");
    }
}
