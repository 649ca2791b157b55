/*
 * Sends organization authentication requests through ApiUtls.initOkgRequest: one submits identity
 * card images, number and user name, the other checks status with no parameters of its own.
 */
package com.fenlavan.duolamerchant.api;

import com.fenlavan.libcore.KEY;
import com.lzy.okgo.callback.Callback;

import java.util.LinkedHashMap;

public class OrgAuthentiationApi {

    public static void requestOrgAuthenticationAuth(String idCardBehind, String idCardFront, String idCardNum, String userName, Callback callback) {
        // The LinkedHashMap keeps the four parameters in the order they are put here.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put(KEY.idCardBehind, idCardBehind);
        params.put(KEY.idCardFront, idCardFront);
        params.put(KEY.idCardNum, idCardNum);
        params.put(KEY.userName, userName);
        ApiUtls.initOkgRequest("/orgAuthentication/auth", params, callback);
    }

    public static void requestOrgAuthenticationCheck(Callback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        ApiUtls.initOkgRequest("/orgAuthentication/checkAuth", params, callback);
    }
}
