/*
 * Sends the type argument as the only parameter to the "/home/effect" path through
 * ApiUtls.initOkgRequest, with the caller's callback.
 */
package com.fenlavan.duolamerchant.api;

import com.fenlavan.libcore.KEY;
import com.lzy.okgo.callback.Callback;

import java.util.LinkedHashMap;

public class SalerHomeApi {
    public static void requestBusinessAnalysis(String type,Callback callback) {
        LinkedHashMap<String,String> params  = new LinkedHashMap<>();
        params.put(KEY.type,type );
        ApiUtls.initOkgRequest("/home/effect", params, callback);
    }
}
