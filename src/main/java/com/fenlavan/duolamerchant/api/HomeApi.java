/*
 * Sends home-screen requests for business analysis, group lists, organisation info, tgSituation
 * and the wait-order list. Each one is built as a LinkedHashMap and handed, with a /home path and
 * the caller's callback, to ApiUtls.initOkgRequest. The paged lists put the page index as text and
 * BaseListFragment.pageSize as rows. Two methods reach /home/invalidGroupList and differ only in
 * where the page index comes from.
 */
package com.fenlavan.duolamerchant.api;

import com.fenlavan.duolamerchant.improve.BaseListFragment;
import com.fenlavan.libcore.KEY;
import com.fenlavan.libcore.bean.PagerVo;
import com.lzy.okgo.callback.Callback;

import java.util.LinkedHashMap;

public class HomeApi {


    //首页经营分析
    public static void requestBusinessAnalysis(String type, String dimension, Callback callback) {

        // type and dimension are put as given with no empty check, so null values become null map
        // entries.
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put(KEY.type, type);
        params.put(KEY.dimension, dimension);
        ApiUtls.initOkgRequest("/home/businessAnalysis", params, callback);
    }

    /**
     * 无效拼团列表
     *
     * @param callback
     */
    public static void requestInvalidGroupList(String isInvalid, PagerVo vo, Callback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        // The page index is read from the PagerVo here, whereas requestHomeInvalidGroupList takes
        // it as an int. Both put isInvalid unchanged after the two paging keys.
        params.put(KEY.indexNo, vo.getIndexNo() + "");
        params.put(KEY.rows, BaseListFragment.pageSize + "");
        params.put(KEY.isInvalid, isInvalid);
        ApiUtls.initOkgRequest("/home/invalidGroupList", params, callback);
    }

    public static void requestOrginfo(Callback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        // An empty map is passed, so the request carries no parameters of its own.
        ApiUtls.initOkgRequest("/home/orginfo", params, callback);

    }

    public static void requestTgsituation(String type, Callback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put(KEY.type, type);
        ApiUtls.initOkgRequest("/home/tgSituation", params, callback);
    }

    /**
     * 待开课订单列表
     *
     * @param indexNo
     * @param callback
     */
    public static void requestWaitOrderList(int indexNo, Callback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        // The page number indexNo becomes decimal text, e.g. 1 becomes "1". rows is fixed to the list
        // page size.
        params.put(KEY.indexNo, indexNo + "");
        params.put(KEY.rows, BaseListFragment.pageSize + "");
        ApiUtls.initOkgRequest("/home/waitOrderList", params, callback);

    }

    /**
     * 有效拼团列表/无效拼团列表
     *
     * @param indexNo
     * @param isInvalid
     * @param callback
     */
    public static void requestHomeInvalidGroupList(int indexNo, String isInvalid, Callback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put(KEY.indexNo, indexNo + "");
        params.put(KEY.rows, BaseListFragment.pageSize + "");
        params.put(KEY.isInvalid, isInvalid);
        ApiUtls.initOkgRequest("/home/invalidGroupList", params, callback);

    }
}
