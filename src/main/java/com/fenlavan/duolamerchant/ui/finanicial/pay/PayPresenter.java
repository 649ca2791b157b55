/*
 * Binds a third-party payment account in two ways, and both end in the same
 * FinancilaApi.requestBindAccount call. For Alipay, the auth code from an AuthResult goes to
 * AliPayApi, which returns a user id and body; these are then bound under channel "alipay". For
 * the umeng path, UMShareAPI returns the platform info, which is bound under "wx" with the openid
 * and the whole info map as JSON, whatever platform was requested. A successful bind shows a toast
 * and asks the stored view to refresh through showUpdateData, while a failed one goes to
 * ErrorUtils. A static helper checks whether one given package is installed.
 */
package com.fenlavan.duolamerchant.ui.finanicial.pay;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.api.AliPayApi;
import com.fenlavan.duolamerchant.api.FinancilaApi;
import com.fenlavan.duolamerchant.ui.finanicial.bean.AliPayInfo;
import com.fenlavan.duolamerchant.ui.finanicial.bean.AuthResult;
import com.fenlavan.libcore.DialogUtil;
import com.fenlavan.libcore.ErrorUtils;
import com.fenlavan.libcore.ToastUtil;
import com.fenlavan.libcore.bean.BaseResult;
import com.fenlavan.libcore.bean.DialogCallback;
import com.fenlavan.libcore.log.LogUtil;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

public class PayPresenter implements PayContact.IPayPresenter {
    /**
     * Set once by the constructor and read only inside the two bind callbacks, so it is used after
     * the request methods have returned, when the response arrives.
     */
    PayContact.IPayView mIPayView;

    public PayPresenter(PayContact.IPayView IPayView) {
        this.mIPayView = IPayView;
    }

    //检测微信是否安装
    public static boolean isWeixinAvilible(Context context) {
        // Scans the installed packages for the exact name com.tencent.mm; flag 0 asks for basic
        // package info only.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        // Also reached when the package manager returns null, so a missing list reads as not
        // installed.
        return false;
    }

    //向后台请求支付宝token
    public void requestAliPayToken(Context context, AuthResult authResult) {
        // The auth code is the only part of AuthResult used; the backend answers it with the user
        // id and body parsed below.
        String code = authResult.getAuthCode();
        AliPayApi.requestAliPayTOKEN(code, new DialogCallback<String>(context) {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                LogUtil.e("requestAliPayTOKEN", json);

                // The anonymous TypeToken subclass keeps the generic argument, so Gson builds the
                // data as an AliPayInfo rather than a raw map.
                BaseResult<AliPayInfo> result = AppContext.createGson().fromJson(json,
                        new TypeToken<BaseResult<AliPayInfo>>() {
                        }.getType());

                // The bind request goes out only on a successful token result; otherwise nothing
                // is sent and nothing is shown.
                if (result.isSuccess()) {
                    AliPayInfo aliPayInfo = result.getData();
                    String userId = aliPayInfo.userId;
                    String body = aliPayInfo.body;
                    // Binds under channel "alipay", passing the user id and body exactly as the
                    // token response gave them.
                    FinancilaApi.requestBindAccount("alipay", userId, body, new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                String data = response.body();
                                LogUtil.e("requestBindAccount", data);

                                BaseResult<String> result = AppContext.createGson().fromJson(data,
                                        new TypeToken<BaseResult<String>>() {
                                        }.getType());
                                // This result is checked with isOk, not isSuccess as on the token
                                // result; the toast and the view refresh happen only here.
                                if (result.isOk()) {
                                    ToastUtil.show("绑定成功");
                                    mIPayView.showUpdateData();

                                } else {
                                    // The server's message goes to ErrorUtils, and the view is not
                                    // refreshed.
                                    ErrorUtils.sendErrorMes(result.getMessage());
                                }
                            } catch (Exception e) {
                                // Any exception while parsing the bind response or calling the
                                // view ends here with only a stack trace.
                                e.printStackTrace();
                            }

                        }
                    });
                }
            }
        });
    }


    /**
     * umeng第三方授权登陆
     * @param context 当前上下文
     * @param share_media_type 第三方应用类型
     */
    public void shareLoginUmeng(final Context context, final SHARE_MEDIA share_media_type) {
            // The cast requires context to be an Activity, or it throws ClassCastException;
            // UMShareAPI drives the authorization and reports back through the four listener
            // methods below.
            UMShareAPI.get(context).getPlatformInfo((Activity) context, share_media_type, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    // This dialog is dismissed in onComplete, onError and onCancel.
                    DialogUtil.showDialog(context,"授权开始");
                }

                //当前第三方登陆成功
                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    // Keys are read by name, and an absent key gives null; only openid is used on
                    // its own beyond logging, though the whole map is sent below.
                    String userId = map.get("uid");
                    String openid = map.get("openid" );
                    String unionid = map.get("unionid");
                    String expires_in = map.get("expires_in");
                    String name = map.get("name"); //名称
                    String gender = map.get("gender"); //性别
                    String iconurl = map.get("iconurl"); //头像
                    Log.e("sharewein", "onStart授权完成: " + openid);
                    Log.e("sharewein", "onStart授权完成: " + unionid);
                    Log.e("sharewein", "onStart授权完成: " + expires_in);
                    Log.e("sharewein", "onStart授权完成: " + userId);
                    Log.e("sharewein", "onStart授权完成: " + name);
                    Log.e("sharewein", "onStart授权完成: " + gender);
                    Log.e("sharewein", "onStart授权完成: " + iconurl);
                    // The start dialog closes before the bind request is sent.
                    DialogUtil.dimissDialog();

                    // Gson serialises the full platform map, including the values logged above, to
                    // a JSON object that becomes the bind body.
                    String json = AppContext.createGson().toJson(map);
                    // Channel is fixed to "wx" and openid is the account id; the callback handles
                    // the response the same way as the Alipay bind.
                    FinancilaApi.requestBindAccount("wx", openid, json, new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                String data = response.body();
                                LogUtil.e("requestBindAccount", data);
                                BaseResult<String> result = AppContext.createGson().fromJson(data,
                                        new TypeToken<BaseResult<String>>() {
                                        }.getType());
                                if (result.isOk()) {
                                    ToastUtil.show("绑定成功");
                                    mIPayView.showUpdateData();
                                } else {
                                    ErrorUtils.sendErrorMes(result.getMessage());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    DialogUtil.dimissDialog();
                    // The throwable's message is appended to the failure toast, and no bind is
                    // attempted.
                    ToastUtil.show("授权失败" + throwable.getMessage());
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    DialogUtil.dimissDialog();
                    // A cancel shows its own toast and, like an error, sends no bind request.
                    ToastUtil.show("授权取消");

                }
            });
        }

}
