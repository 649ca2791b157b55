/*
 * Turns a server result's code into a user-facing reaction when a course step is refused.
 * handlerUnAuthor shows a toast for code 1051, a two-button dialog for 1052 and 1053 whose item at
 * position 0 calls UIHleper.gotoOrgActivty, and the server message for any other code.
 * handlerDraftUnAuthor runs a caller-supplied IstepOper callback for those same three codes and
 * toasts the message otherwise.
 */
package com.fenlavan.duolamerchant.ui.coursemanager.ui;

import android.content.Context;

import com.fenlavan.duolamerchant.ui.UIHleper;
import com.fenlavan.libcore.ToastUtil;
import com.fenlavan.libcore.alert.AlertViewUtil;
import com.fenlavan.libcore.alert.alertview.OnItemClickListener;
import com.fenlavan.libcore.bean.BaseResult;

public class StepHelper {


    /**
     * Requires a non-null baseResult. context is final so that the anonymous dialog listeners can
     * capture it. Any code outside 1051 to 1053 falls through to a toast of getMessage().
     */
    public static void handlerUnAuthor(final Context context, BaseResult baseResult) {
        int code = baseResult.getCode();
        if (code == 1051) {
            ToastUtil.show("营业执照认证正在审核中，请耐心等候!");
        } else if (code == 1052) {
            AlertViewUtil.showAlertLeftMessOnclick(context, "营业执照认证未通过审核，请\n重新提交认证!", "取消", "去认证", new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    // Only position 0 reacts here. Any other position does nothing in this
                    // listener.
                    if (position == 0){
                        UIHleper.gotoOrgActivty(context,null);
                    }
                }
            });
        } else if (code == 1053) {
            AlertViewUtil.showAlertLeftMessOnclick(context, "营业执照还未认证，请先完成\n认证!", "取消", "去认证", new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    if (position == 0){
                        UIHleper.gotoOrgActivty(context,null);
                    }
                }
            });
        } else {
            ToastUtil.show(baseResult.getMessage());
        }
    }


    /**
     * All three codes take the same path, so istepOper must be non-null whenever the code is 1051,
     * 1052 or 1053. Other codes never touch it and only show the message.
     */
    public static void handlerDraftUnAuthor(final Context context, BaseResult baseResult,IstepOper istepOper) {
        int code = baseResult.getCode();
        if (code == 1051) {
            istepOper.stepOper();
        } else if (code == 1052) {
            istepOper.stepOper();
        } else if (code == 1053) {
            istepOper.stepOper();
        } else {
            ToastUtil.show(baseResult.getMessage());
        }
    }

    /**
     * Callback that handlerDraftUnAuthor invokes where handlerUnAuthor would show a toast or
     * dialog.
     */
    public interface  IstepOper{

        void stepOper();
    }
}
