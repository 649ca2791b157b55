/*
 * Static helpers that each build an AlertView in Alert style with an empty title and the given
 * message, then show it at once. The variants differ in which constructor slots get button labels,
 * whether a click listener is passed, and whether setCancelable(true) is called first.
 */
package com.fenlavan.libcore.alert;

import android.content.Context;

import com.fenlavan.libcore.alert.alertview.AlertView;
import com.fenlavan.libcore.alert.alertview.OnItemClickListener;

/**
 * 弹框
 */

public class AlertViewUtil {


    /**
     * 只有确定按钮的 弹框
     * @param mContext
     * @param mes
     */
    public static void showAlertMesSure(Context mContext,String mes){
        // The fixed label "确定" goes in the fourth slot. The third and fifth slots are null and no
        // listener is passed, so clicks have no caller-side callback.
        new AlertView("", mes, null, new String[]{"确定"}, null, mContext,
                AlertView.Style.Alert, null).show();
    }


    /**
     * 有确定，自定义按钮的 弹框
     * @param mContext
     * @param mes
     */
    public static void showAlertMesSureMes(Context mContext, String mes,String btnName){
        new AlertView("", mes, null, new String[]{btnName}, null, mContext,
                AlertView.Style.Alert, null).show();
    }


    /**
     * 有确定，一个不可点击的按钮,或者自定义按钮的 弹框
     * @param mContext
     * @param mes
     */
    public static void showAlertMesSureOrNot(Context mContext, String mes,String notName){
        // Same as the single-button form, except notName fills the fifth slot, so AlertView gets
        // two label arrays.
        new AlertView("", mes, null, new String[]{"确定"}, new String[]{notName}, mContext,
                AlertView.Style.Alert, null).show();
    }

    /**
     *两个可点击的按钮,
     * @param mContext
     * @param mes
     */
    public static void showAlertLeftMessOnclick(Context mContext, String mes, String leftTxt,OnItemClickListener listener){
        // leftTxt takes the third slot and "确定" moves to the fifth slot, unlike the one-button
        // forms.
        AlertView mAlertViewExt = new AlertView("", mes, leftTxt, null, new String[]{"确定"}, mContext, AlertView.Style.Alert, listener);
        mAlertViewExt.setCancelable(true);
        mAlertViewExt.show();

    }


    /**
     *两个可点击的按钮,
     * @param mContext
     * @param mes
     */
    public static void showAlertLeftMessOnclick(Context mContext, String mes, String leftTxt,String suretex,OnItemClickListener listener){
        // Same as the overload above, except the fifth-slot label is suretex instead of "确定".
        AlertView mAlertViewExt = new AlertView("", mes, leftTxt, null, new String[]{suretex}, mContext, AlertView.Style.Alert, listener);
        mAlertViewExt.setCancelable(true);
        mAlertViewExt.show();

    }


    /**
     * 设置弹框 ，和点击事件
     * @param mContext
     * @param mes
     * @param listener
     */
    public static void showAlertMessOnclick(Context mContext, String mes,OnItemClickListener listener){
        // Same layout as showAlertMesSure, but listener is forwarded to receive button clicks.
        new AlertView("", mes, null, new String[]{"确定"}, null, mContext,
                AlertView.Style.Alert, listener).show();

    }

}
