package com.fenlavan.duolamerchant.api;

import com.lzy.okgo.callback.Callback;

import java.util.LinkedHashMap;

/**
 * Alipay account binding: the signed auth info for the SDK, then the auth code for the user.
 */
public class AliPayApi {

    public static void requestAliPayAuth(Callback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        ApiUtls.initOkgRequest("/financialManager/aliPayAuth", params, callback);
    }

    public static void requestAliPayTOKEN(String authCode, Callback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("authCode", authCode);
        ApiUtls.initOkgRequest("/financialManager/aliPayToken", params, callback);
    }
}
