/*
 * Sends the app's backend calls as form POSTs to the current AppContext.BASE_URL, adding a
 * signature header while a user is logged in. The share and organisation H5 addresses are built on
 * the same base.
 */
package com.fenlavan.duolamerchant.api;

import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.entry.MUser;
import com.fenlavan.libcore.MyMD5;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.PostRequest;

import java.util.LinkedHashMap;
import java.util.Map;

public class ApiUtls {

    /**
     * POSTs the params as a form to BASE_URL + path. While a user is logged in, the header "sign"
     * carries userId-userType-time-token, built as SettingApi.initGetRequest builds its path.
     */
    public static void initOkgRequest(String path, LinkedHashMap<String, String> params, Callback<String> callback) {
        // BASE_URL is read on every call, so a change of environment, or the logged-in user's
        // appUrl, applies from the next request on.
        PostRequest<String> request = OkGo.<String>post(AppContext.BASE_URL + path);
        for (Map.Entry<String, String> param : params.entrySet()) {
            request.params(param.getKey(), param.getValue());
        }
        MUser userBean = AppContext.getMuser();
        if (userBean != null) {
            String currentTimeStr = String.valueOf(System.currentTimeMillis());
            String userIdStr = (userBean.getId().trim() + currentTimeStr.trim());
            // The token is the lower-case MD5 of a constant prefix, then the lower-case MD5 of
            // trimmed id plus time, then the time again. For example, id "42" at time "123" first
            // hashes "42123".
            String tokenStr = ("SIGN_SALT_PLACEHOLDER" + MyMD5.calcMD5(userIdStr).toLowerCase() + currentTimeStr);
            String token = MyMD5.calcMD5(tokenStr).toLowerCase();
            request.headers("sign", userBean.getId() + "-" + userBean.getUserType() + "-" + currentTimeStr + "-" + token);
        }
        request.execute(callback);
    }

    public static String getAppShareHead() {
        return AppContext.BASE_URL + "/h5/share/";
    }

    public static String getOrgH5Url() {
        return AppContext.BASE_URL + "/h5/org/";
    }
}
