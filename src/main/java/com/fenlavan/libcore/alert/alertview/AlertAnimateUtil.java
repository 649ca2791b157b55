/*
 * Maps a dialog gravity to its enter or exit animation resource: a slide for Gravity.BOTTOM and a
 * fade for Gravity.CENTER.
 */
package com.fenlavan.libcore.alert.alertview;

import android.view.Gravity;

import com.fenlavan.libcore.R;

/**
 * Animation 动画
 */
public class AlertAnimateUtil {

    private static final int INVALID = -1;

    /**
     * Any other gravity, for example Gravity.TOP, matches no case and returns INVALID (-1), so
     * callers must check the result before loading it.
     */
    static int getAnimationResource(int gravity, boolean isInAnimation){
        int animationResource = INVALID;
        switch (gravity){
            case Gravity.BOTTOM:
                animationResource = isInAnimation ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
                break;
            case Gravity.CENTER:
                animationResource = isInAnimation ? R.anim.fade_in_center : R.anim.fade_out_center;
                break;
        }
        return animationResource;
    }
}
