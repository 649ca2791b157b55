/*
 * Requests evaluation lists, one for a course and one for management, by passing a paged
 * LinkedHashMap with an /evaluate path and the caller's callback to ApiUtls.initOkgRequest.
 */
package com.fenlavan.duolamerchant.api;

import com.fenlavan.duolamerchant.improve.BaseListFragment;
import com.fenlavan.libcore.KEY;
import com.lzy.okgo.callback.Callback;

import java.util.LinkedHashMap;

public class OrderEvaluateApi {



    public static void requestEvalueatelist(String indexNo,String courseId,String filter, Callback callback){
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        // courseId and filter are put without empty checks, alongside the caller's indexNo and the
        // shared page size.
        params.put(KEY.indexNo, indexNo);
        params.put(KEY.courseId, courseId);
        params.put(KEY.rows, BaseListFragment.pageSize+"");
        params.put(KEY.filter, filter);
        ApiUtls.initOkgRequest("/evaluate/list", params, callback);
    }

    public static void requestEvalueateManagerlist(String indexNo,Callback callback){
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put(KEY.indexNo, indexNo);
        params.put(KEY.rows, BaseListFragment.pageSize+"");
        ApiUtls.initOkgRequest("/evaluate/managerList", params, callback);
    }
}
