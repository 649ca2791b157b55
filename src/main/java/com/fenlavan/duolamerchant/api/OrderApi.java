/*
 * Builds the order requests for refund remarks, refunds, the managed order list, write-off by QR
 * code and order detail. It also builds the open-group and share requests on /courseManager paths.
 * Each method fills a LinkedHashMap and hands it, with a path and the caller's callback, to
 * ApiUtls.initOkgRequest. The open-group and share requests add a userType read from
 * AppContext.getMuser(), so a user must be held there before either is called.
 */
package com.fenlavan.duolamerchant.api;

import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.improve.BaseListFragment;
import com.fenlavan.libcore.KEY;
import com.fenlavan.libcore.StringUtils;
import com.fenlavan.libcore.duolaapp.ShareEntry;
import com.lzy.okgo.callback.Callback;

import java.util.LinkedHashMap;

public class OrderApi {

    public static void requestOrderRefundRemark(Callback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        ApiUtls.initOkgRequest("/order/refundRemark", params, callback);
    }


    public static void requestOrderRefund(String orderid, String remark, String retundType, Callback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        // orderid, remark and retundType are put without empty checks, so null values stay in the
        // map.
        params.put(KEY.orderId, orderid);
        params.put(KEY.remark, remark);
        params.put(KEY.retundType, retundType);
        ApiUtls.initOkgRequest("/order/refund", params, callback);
    }

    /**
     * 订单管理
     *
     * @param indexNo
     * @param keyWord
     * @param orderOther
     * @param orderStatus
     * @param callback
     */
    public static void requestOrderManagerList(String indexNo, String keyWord, String orderOther, String orderStatus, Callback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        // indexNo and rows are always put. Each of the three filters is put only when
        // StringUtils.isEmpty reports it non-empty; with all three empty, the map holds just the
        // two paging keys.
        params.put(KEY.indexNo, indexNo);
        params.put(KEY.rows, BaseListFragment.pageSize + "");
        if (!StringUtils.isEmpty(keyWord))
            params.put(KEY.keyWord, keyWord);
        if (!StringUtils.isEmpty(orderOther))
            params.put(KEY.orderOther, orderOther);
        if (!StringUtils.isEmpty(orderStatus))
            params.put(KEY.orderStatus, orderStatus);
        ApiUtls.initOkgRequest("/order/orderManagermentList", params, callback);
    }

    public static void requestOrderWriteOff(String qrCode, Callback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put(KEY.qrCode, qrCode);
        ApiUtls.initOkgRequest("/order/orderWriteOff", params, callback);

    }

    public static void requestOrderDetail(String orderId, Callback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put(KEY.orderId, orderId);
        ApiUtls.initOkgRequest("/order/detail", params, callback);
    }


    /**
     * 订单发起  分享拼团
     *
     * @param entry
     * @param callback
     */
    public static void requestCourseMangerOpengroup(ShareEntry entry, Callback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put(KEY.courseId, entry.courseId);
        params.put(KEY.purchaseId, entry.purchaseId);
        params.put(KEY.purchaseNum, entry.purchaseNum);
        // Only the exact text "saleUser" is put as saleUser. Any other userType, including null,
        // which "saleUser".equals handles without throwing, is put as "orgUser". getMuser() must
        // return non-null, or this line throws.
        String userType = AppContext.getMuser().getUserType();
        if ("saleUser".equals(userType)) {
            params.put(KEY.userType, "saleUser");
        } else
            params.put(KEY.userType, "orgUser");
        ApiUtls.initOkgRequest("/courseManager/openGroup", params, callback);
    }


    public static void requestOrderShare(ShareEntry entry, Callback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        // Same path and fields as CourseManager.requestOrderShare except saleUserId. userType is
        // chosen from the logged-in user by the same rule as the open-group request.
        params.put(KEY.courseId, entry.courseId);
        params.put(KEY.groupId, entry.groupId);
        params.put(KEY.subTitle, entry.subTitle);
        params.put(KEY.title, entry.title);
        params.put(KEY.remark, entry.remark);
        String userType = AppContext.getMuser().getUserType();
        if ("saleUser".equals(userType)) {
            params.put(KEY.userType, "saleUser");
        }else
            params.put(KEY.userType,"orgUser");
        ApiUtls.initOkgRequest("/courseManager/share", params, callback);
    }
}
