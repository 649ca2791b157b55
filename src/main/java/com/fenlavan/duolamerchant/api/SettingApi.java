/*
 * Sends settings requests through ApiUtls.initOkgRequest, and makes a direct OkGo GET to
 * "/login/setUser" that is signed from the cached "user" object.
 */
package com.fenlavan.duolamerchant.api;

import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.entry.MUser;
import com.fenlavan.libcore.MyMD5;
import com.fenlavan.libcore.cache.CacheManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

import java.util.LinkedHashMap;

public class SettingApi {

    public static void reqestSettingMine(Callback callback){
        LinkedHashMap<String,String> params  = new LinkedHashMap<>();
        ApiUtls.initOkgRequest("/setting/mine",params, callback);
    }

    public static void requestCheckUpdate(Callback callback) {
    	LinkedHashMap<String,String> params  = new LinkedHashMap<>();
    	// ctype is hard-coded to "1" for every update check.
    	params.put("ctype","1");
		ApiUtls.initOkgRequest("/setting/checkUpdate",params, callback);
	}

    // Builds the "/login/setUser" path, signed when a user is cached, then issues a GET request.
    public static void initGetRequest(String loginid,Callback callback){
        String tagUrl ="/login/setUser/"+loginid;
        MUser userBean = (MUser) CacheManager.readObject(AppContext.context(),"user");
        if(userBean!=null){
            // One timestamp is reused for the inner hash, the outer hash and the sign, so all
            // three agree.
            String currentTimeStr = String.valueOf(System.currentTimeMillis());
            String userIdStr  = (userBean.getId().trim()+currentTimeStr.trim());
            // The token is the lowercase MD5 of a fixed prefix, then the lowercase MD5 of the
            // trimmed id plus the timestamp, then the timestamp again.
            String tokenStr = ("SIGN_SALT_PLACEHOLDER"+ MyMD5.calcMD5(userIdStr).toLowerCase()+currentTimeStr);
            String token = MyMD5.calcMD5(tokenStr).toLowerCase();
            // The sign joins id, user type, timestamp and token with hyphens and is appended as
            // one more path segment. With no cached user, the URL ends at loginid.
            String sign = userBean.getId()+"-"+userBean.getUserType()+"-"+currentTimeStr+"-"+token;

            tagUrl+="/"+sign;
        }
        OkGo.<String>get(AppContext.BASE_URL+tagUrl).execute(callback);
    }
}
