/*
 * Drives the login and SMS-code requests for the login screen. It picks the code or password login
 * call from a flag and parses the JSON reply into a BaseResult of MUser. On success it caches the
 * user, stores it in AppContext.USER and routes to one of two screens. Both routes post a
 * UserLoginEvent and finish the hosting Activity, so the Context passed in must be an Activity.
 * The SMS-code request reports back only through the view's setPhoneError and
 * showPhoneSuccesResponse callbacks.
 */
package com.fenlavan.duolamerchant.ui.login;

import android.app.Activity;
import android.content.Context;

import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.api.LoginApi;
import com.fenlavan.duolamerchant.entry.MUser;
import com.fenlavan.duolamerchant.evenbusinter.UserLoginEvent;
import com.fenlavan.duolamerchant.improve.SmartRLUtls;
import com.fenlavan.duolamerchant.ui.UIHleper;
import com.fenlavan.duolamerchant.utls.um.UmenUtls;
import com.fenlavan.libcore.ToastUtil;
import com.fenlavan.libcore.bean.BaseResult;
import com.fenlavan.libcore.bean.DialogCallback;
import com.fenlavan.libcore.cache.CacheManager;
import com.fenlavan.libcore.duolaapp.OrgInfo;
import com.fenlavan.libcore.log.LogUtil;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import de.greenrobot.event.EventBus;

public class LoginPresenter implements LoginContract.ILoginOper {
    Context mContext;
    LoginContract.ILoginView mILoginView;

    public LoginPresenter(Context mContext, LoginContract.ILoginView mILoginView) {
        this.mContext = mContext;
        this.mILoginView = mILoginView;
    }

    @Override
    public void login(String userPhone, String phoneCod, String iscode) {

        // One callback handles the reply of either login call below, so both login modes share the
        // same parsing and routing.
        DialogCallback<String> stringCallback = new DialogCallback<String>(mContext) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String body = response.body();
                    LogUtil.e("loginByPwd" + body);

                    // The anonymous TypeToken subclass keeps the generic type BaseResult<MUser> at
                    // runtime, so Gson fills data as an MUser rather than a generic map.
                    BaseResult<MUser> baseResult = AppContext.createGson().fromJson(body, new TypeToken<BaseResult<MUser>>() {
                    }.getType());

                    // When parsing yields null, nothing is shown and the login screen stays open.
                    if (baseResult != null) {
                        if (baseResult.isSuccess()) {
                            MUser mUser = baseResult.getData();
                            // The base URL in use at login time is stamped on the user before
                            // caching, so the cached record carries the server it came from.
                            mUser.appUrl = AppContext.BASE_URL;
                            // The user is cached under the key "user" and set in AppContext.USER
                            // before the role check below runs.
                            CacheManager.saveObject(LoginPresenter.this.mContext,mUser,"user");
                            AppContext.USER = mUser;
                            UmenUtls.onProfileSignIn(mUser.getId());
                            // A manager whose org info is missing, or whose permit state is 3,
                            // goes to the org authorization screen; every other case opens the
                            // merchant main screen. Example: a manager with getIsPermit() of 1
                            // takes gotoMerchaManUi.
                            if (AppContext.isMangagerRole()){
                                OrgInfo orgInfoDTO =
                                        mUser.getOrgInfoDTO();
                                if(orgInfoDTO!=null){
                                   int  state =orgInfoDTO.getIsPermit();
                                   if(3 == state){
                                       gotoOrgAuth();
                                   }else {
                                       gotoMerchaManUi();
                                   }
                                }else{
                                    gotoOrgAuth();
                                }
                            }else{
                                gotoMerchaManUi();
                            }
                        } else {
                            String errowMessage = baseResult.getMessage();
                            ToastUtil.show(errowMessage);
                        }
                    }

                } catch (Exception e) {
                    SmartRLUtls.showException();
                    e.printStackTrace();
                }
            }
        };
        // Only the string "1" selects SMS-code login; any other value uses password login, which
        // also takes the Context.
        if (iscode.equals("1")) {
            LoginApi.loginByCode(userPhone,phoneCod,stringCallback);
        } else {
            LoginApi.loginByPwd(mContext,userPhone,phoneCod,stringCallback);
        }

    }

    /**
     * Opens the merchant main screen, notifies EventBus subscribers of the login, then finishes
     * the login Activity so Back does not return to it.
     */
    private void gotoMerchaManUi() {
        UIHleper.gotoMerChantManiActivityView(mContext);
        EventBus.getDefault().post(new UserLoginEvent());
        ((Activity) mContext).finish();
    }

    /**
     * A fresh OrgInfo carrying only state 3 is passed, not the user's own OrgInfo.
     */
    private void gotoOrgAuth() {
        OrgInfo orgInfo = new OrgInfo();
        orgInfo.setState(3);
        UIHleper.gotoOrgActivty(mContext, orgInfo);
        EventBus.getDefault().post(new UserLoginEvent());
        ((Activity) mContext).finish();
    }

    @Override
    public void getTelPhoneMessage(String phoneNumber) {
        // Network failures arrive in onError and reach the view through setPhoneError; replies the
        // server refuses arrive in onSuccess instead.
        LoginApi.getPhoneCode(phoneNumber, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mILoginView.setPhoneError();
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String body = response.body();
                    LogUtil.e("getPhoneCode", body);
                    BaseResult<String> baseResult = AppContext.createGson().fromJson(body, new TypeToken<BaseResult<String>>() {
                    }.getType());

                    if (baseResult != null) {
                        // Only an ok result reaches showPhoneSuccesResponse, which starts the
                        // resend countdown; otherwise the server's message is toasted.
                        if (baseResult.isOk()) {
                            mILoginView.showPhoneSuccesResponse();
                        } else {
                            String errowMessage = baseResult.getMessage();
                            ToastUtil.show(errowMessage);
                        }
                    }
                } catch (Exception e) {
                    // Parse failures are only printed: the view is not told, so no countdown
                    // starts.
                    e.printStackTrace();
                }
            }
        });
    }
}
