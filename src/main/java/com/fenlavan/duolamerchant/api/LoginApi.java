/*
 * Builds the code, registration, login, feedback, password-reset and code-check requests. Each one
 * passes a LinkedHashMap of parameters, a path and the caller's callback to
 * ApiUtls.initOkgRequest. No password is put as typed: each password that goes into a map is first
 * passed through MyMD5.calcMD5. Password reset takes the mobile from the logged-in user in
 * AppContext unless its type is "1".
 */
package com.fenlavan.duolamerchant.api;

import android.content.Context;

import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.entry.MUser;
import com.fenlavan.libcore.KEY;
import com.fenlavan.libcore.MyMD5;
import com.fenlavan.libcore.StringUtils;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.callback.StringCallback;

import java.util.LinkedHashMap;

public class LoginApi {

    public static void getPhoneCode(String mobile, StringCallback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put(KEY.mobile, mobile);
        ApiUtls.initOkgRequest("/common/sendCode", params, callback);
    }


    public static void registerRe(String mobile, String code, StringCallback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put(KEY.mobile, mobile);
        params.put(KEY.code, code);
        ApiUtls.initOkgRequest("/register/re", params, callback);
    }

    public static void loginByCode(String mobile, String code, Callback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put(KEY.mobile, mobile);
        params.put(KEY.code, code);
        ApiUtls.initOkgRequest("/login/code", params, callback);
    }


    public static void loginByPwd(Context context, String mobile, String pwd, Callback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put(KEY.mobile, mobile);
        // The value under pwd is MyMD5.calcMD5(pwd), not pwd itself. The reset request treats its
        // new and old passwords the same way.
        params.put(KEY.pwd, MyMD5.calcMD5(pwd));
        ApiUtls.initOkgRequest("/login/pwd", params, callback);
    }

    /**
     * 反馈
     * @param code
     * @param mobile
     * @param content
     * @param callback
     */
    public static void requestFeedBack(String code, String mobile, String content, Callback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        // code and mobile are optional and left out when StringUtils.isEmpty reports them empty;
        // content is always put.
        if (!StringUtils.isEmpty(code))
            params.put(KEY.code, code);
        if (!StringUtils.isEmpty(mobile))
            params.put(KEY.mobile, mobile);
        params.put(KEY.content, content);
        ApiUtls.initOkgRequest("/login/feedback", params, callback);
    }

    public static void requestResetPwd(String code, String mobile, String newpwd, String oldpwd, String type, Callback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put(KEY.newpwd, MyMD5.calcMD5(newpwd));

        // type must be non-null, since type.equals is called on it. A type of "1" uses the
        // caller's mobile and sends no old password. Any other value, for example "2", takes the
        // mobile of AppContext.getMuser(), which must be non-null, and adds MyMD5.calcMD5 of
        // oldpwd. code is optional in both branches, and type is put last.
        if (type.equals("1")) {
            params.put(KEY.mobile, mobile);
            if (!StringUtils.isEmpty(code))
                params.put(KEY.code, code);
        } else {
            MUser muser = AppContext.getMuser();
            params.put(KEY.mobile, muser.getMobile());
            if (!StringUtils.isEmpty(code))
                params.put(KEY.code, code);
            params.put(KEY.oldpwd, MyMD5.calcMD5(oldpwd));
        }
        params.put(KEY.type, type);
        ApiUtls.initOkgRequest("/login/resetpwd", params, callback);
    }

    public static void checkCode(String mobile, String code, Callback callback){
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put(KEY.mobile, mobile);
        params.put(KEY.code, code);
        ApiUtls.initOkgRequest("/login/checkCode", params, callback);
    }
}
