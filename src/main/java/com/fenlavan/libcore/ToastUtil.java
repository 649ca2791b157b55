/*
 * Static wrappers that show a message with SmartToast in the centre of the screen; the resource
 * overload first resolves the text through the given context.
 */
package com.fenlavan.libcore;

import android.content.Context;
import android.support.annotation.StringRes;

import com.coder.zzq.smartshow.toast.SmartToast;

public class ToastUtil {

    private ToastUtil() {

    }

    public static void show(CharSequence msg) {
        SmartToast.showInCenter(msg);
    }

    public static void show(Context context, @StringRes int msgId) {
        show(context.getString(msgId));
    }
}
