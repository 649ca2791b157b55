/*
 * Abstract JsonCallback base that shows a DialogUtil dialog when a request starts and dismisses it
 * when the request finishes. On error it shows a toast, with the text chosen by whether TDevice
 * reports internet access.
 */
package com.fenlavan.libcore.bean;

import android.content.Context;

import com.fenlavan.libcore.DialogUtil;
import com.fenlavan.libcore.R;
import com.fenlavan.libcore.TDevice;
import com.fenlavan.libcore.ToastUtil;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * 描    述：带dialog弹出网络请求回调基类，所有带dialog访问的回调都需要继承此类
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {

    /**
     * Kept from construction for showing the dialog and for the connectivity check and string
     * lookup in onError.
     */
    private Context mContext;

    private void initDialog(Context context) {

    }

    public DialogCallback(Context context) {

        mContext = context;
        initDialog(context);
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        DialogUtil.showDialog(mContext);
    }

    @Override
    public void onFinish() {
        DialogUtil.dimissDialog();
    }

    @Override
    public void onError(Response<T> response) {
        // The parent's error handling runs before the toast is shown.
        super.onError(response);

        if (!TDevice.hasInternet(mContext)){
            ToastUtil.show("网络异常，请检查网络");
        }else{
            ToastUtil.show(mContext.getString(R.string.net_tip));
        }
    }
}
