/*
 * Sends an organisation's details from an OrgRequest to /org/modify through
 * ApiUtls.initOkgRequest, with the caller's callback; all five fields are put into a LinkedHashMap
 * without any checks.
 */
package com.fenlavan.duolamerchant.api;

import com.fenlavan.duolamerchant.ui.org.OrgRequest;
import com.fenlavan.libcore.KEY;
import com.lzy.okgo.callback.Callback;

import java.util.LinkedHashMap;

public class OrgApi {


    public static void requestOrgModify(OrgRequest request, Callback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put(KEY.corporateName, request.corporateName);
        params.put(KEY.dutyParagraph, request.dutyParagraph);
        params.put(KEY.icon, request.icon);
        params.put(KEY.introduction, request.introduction);
        params.put(KEY.permitUrl, request.permitUrl);
        ApiUtls.initOkgRequest("/org/modify", params, callback);

    }
}
