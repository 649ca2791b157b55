/*
 * Issues message requests (delete, detail, list, mark-read and unread count) by passing a
 * LinkedHashMap of parameters, a /message path and the caller's callback to
 * ApiUtls.initOkgRequest. Delete, detail and read each put one message id under KEY.messageId. The
 * list is paged, and the unread count passes an empty map.
 */
package com.fenlavan.duolamerchant.api;

import com.fenlavan.duolamerchant.improve.BaseListFragment;
import com.fenlavan.libcore.KEY;
import com.lzy.okgo.callback.Callback;

import java.util.LinkedHashMap;

public class MessageAPi {

    /**
     * 删除消息
     * @param callback
     */
    public static void requestMessageDelete(String messageId,Callback callback) {

        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        // The id is put as given with no empty check, so a null id still becomes a map entry.
        params.put(KEY.messageId, messageId);
        ApiUtls.initOkgRequest("/message/delete", params, callback);
    }

    /**
     * 消息详情
     * @param callback
     */
    public static void requestMessageDetail(String mid,Callback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put(KEY.messageId, mid);
        ApiUtls.initOkgRequest("/message/detail", params, callback);
    }
    /**
     * 消息列表
     * @param callback
     */
    public static void requestMessageList(int indexNo, Callback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        // The page number indexNo becomes decimal text. rows is fixed to BaseListFragment.pageSize.
        params.put(KEY.indexNo, indexNo+"");
        params.put(KEY.rows, BaseListFragment.pageSize+"");
        ApiUtls.initOkgRequest("/message/list", params, callback);
    }

    public static void requestMessageRead(String mid,Callback callback){
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put(KEY.messageId, mid);
        ApiUtls.initOkgRequest("/message/read", params, callback);
    }

    public static void requestMessageUnReadCount(Callback callback){
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        // No parameters are put; the request is told apart by its path alone.
        ApiUtls.initOkgRequest("/message/unreadCount", params, callback);
    }
}
