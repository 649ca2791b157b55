/*
 * Applies ImmersionBar's default bar setup to the given Activity.
 */
package com.fenlavan.libcore;

import android.app.Activity;

import com.fenlavan.libcore.barlib.ImmersionBar;

public class StausBarUtl {
    public static void init(Activity context) {
        ImmersionBar.with(context).init();
    }
}
