/*
 * Requests a login SMS code and checks an entered code through LoginApi, then reports the outcome
 * to a view callback. getTelPhoneMessage uses a plain StringCallback, and checkCode uses a
 * DialogCallback built from the given context. Both parse the reply body with the app's Gson as
 * BaseResult<String>. An ok result calls the view, a non-ok result toasts the server message, and
 * parse exceptions are printed and swallowed. Only getTelPhoneMessage reports transport failures
 * to its view, through setPhoneError.
 */
package com.fenlavan.duolamerchant.ui.login;

import android.content.Context;

import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.api.LoginApi;
import com.fenlavan.libcore.ToastUtil;
import com.fenlavan.libcore.bean.BaseResult;
import com.fenlavan.libcore.bean.DialogCallback;
import com.fenlavan.libcore.log.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.Type;

public class PhoneCodePresenter {
    public static void getTelPhoneMessage(String phone, final IPhoneCodeView iPhoneCodeView) {
        LoginApi.getPhoneCode(phone, new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Only network or HTTP failures arrive here; a server reply with a failing status
                // goes through onSuccess and only toasts.
                iPhoneCodeView.setPhoneError();


            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String body = response.body();
                    LogUtil.e("getPhoneCode", body);
                    Gson gson = AppContext.createGson();
                    Type type = new TypeToken<BaseResult<String>>() {
                    }.getType();
                    // If the parse gives null, neither branch runs and the view gets no callback.
                    BaseResult<String> baseResult = gson.fromJson(body, type);
                    if (baseResult != null) {
                        if (baseResult.isOk()) {
                            iPhoneCodeView.showPhoneSuccesResponse();
                        } else {
                            String errowMessage = baseResult.getMessage();
                            ToastUtil.show(errowMessage);

                        }

                    }
                } catch (Exception e) {
                    // Malformed JSON ends here, so the view hears nothing and no toast is shown.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 验证验证码
     *
     * @param context
     * @param phone
     * @param code
     * @param iPhoneCheckCodeView
     */
    public static void checkCode(Context context, String phone, String code, final IPhoneCheckCodeView iPhoneCheckCodeView) {
        LoginApi.checkCode(phone, code, new DialogCallback<String>(context) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String body = response.body();
                    LogUtil.e("getPhoneCode", body);
                    Gson gson = AppContext.createGson();
                    Type type = new TypeToken<BaseResult<String>>() {
                    }.getType();
                    BaseResult<String> baseResult = gson.fromJson(body, type);
                    if (baseResult != null) {
                        if (baseResult.isOk()) {
                            // Only an ok result reaches the view; a wrong code produces a toast
                            // and no view call.
                            iPhoneCheckCodeView.checkPhoneCode();
                        } else {
                            String errowMessage = baseResult.getMessage();
                            ToastUtil.show(errowMessage);

                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

    }

    public interface IPhoneCheckCodeView {
        void checkPhoneCode();


    }

    /**
     * setPhoneError is called only from onError, never for a failing BaseResult.
     */
    public interface IPhoneCodeView {

        void showPhoneSuccesResponse();

        void setPhoneError();
    }
}
