/*
 * Sends student-manager requests through ApiUtls.initOkgRequest: a paged student list filtered by
 * mobile or name, and a remark call keyed by remark and sale-user ids.
 */
package com.fenlavan.duolamerchant.api;

import com.fenlavan.duolamerchant.improve.BaseListFragment;
import com.fenlavan.libcore.KEY;
import com.lzy.okgo.callback.Callback;

import java.util.LinkedHashMap;

public class StuentManagerApi {

    public static void requestStudentList(int indexNo,String mobileorName,Callback rsponse) {
        LinkedHashMap<String,String> params  = new LinkedHashMap<>();
        // The page number goes out as text, and rows as BaseListFragment.pageSize, matching the
        // sale-user lists.
        params.put(KEY.indexNo,indexNo+"");
        params.put(KEY.rows,BaseListFragment.pageSize+"");
        params.put(KEY.mobileOrName,mobileorName);
        ApiUtls.initOkgRequest("/studentManager/studentList", params, rsponse);
    }

    public static void requestStudentManagerRemark(String remarkId, String remarkName, String remarkUserId, String saleUserId, Callback rsponse) {
        LinkedHashMap<String,String> params  = new LinkedHashMap<>();
        // All four strings are put as given; none is checked for null or empty.
        params.put(KEY.remarkId,remarkId);
        params.put(KEY.remarkName,remarkName);
        params.put(KEY.remarkUserId,remarkUserId);
        params.put(KEY.saleUserId,saleUserId);
        ApiUtls.initOkgRequest("/studentManager/remark", params, rsponse);
    }
}
