/*
 * with() wraps an activity, and init() applies the transparent status bar to its window.
 */
package com.fenlavan.libcore.barlib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.WindowManager;

/**
 * Makes the status bar transparent, so the window background shows through it.
 */
public class ImmersionBar {

    private final Activity mActivity;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public void init() {
        // setStatusBarColor needs API 21; older devices are left unchanged. The flag lets the
        // window paint the bar colour at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            mActivity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
