/*
 * Wraps the financial-manager endpoints: each method puts its arguments into a LinkedHashMap and
 * passes the map, a /financialManager path and the caller's OkGo callback to
 * ApiUtls.initOkgRequest. The account-list and balance requests pass an empty map, so they carry
 * no parameters of their own. The detail list is paged by a caller-given index and
 * BaseListFragment.pageSize rows.
 */
package com.fenlavan.duolamerchant.api;

import com.fenlavan.duolamerchant.improve.BaseListFragment;
import com.fenlavan.libcore.KEY;
import com.lzy.okgo.callback.Callback;

import java.util.LinkedHashMap;

public class FinancilaApi {

    /**
     * 账户列表
     * @param callback
     */
    public static void requestFinancialAccountList(Callback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        ApiUtls.initOkgRequest("/financialManager/accountList", params, callback);
    }

    /**
     * 账户余额
     * @param callback
     */
    public static void requestFinancialBalance(Callback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        ApiUtls.initOkgRequest("/financialManager/balance", params, callback);
    }
    /**
     * 财务明细列表
     *
     * @param indexNo
     * @param callback
     */
    public static void requestFinancialDetailist(String indexNo,Callback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        // indexNo arrives as a String and is put unchanged; rows is the shared page size turned
        // into text.
        params.put(KEY.indexNo, indexNo);
        params.put(KEY.rows, BaseListFragment.pageSize+"");
        ApiUtls.initOkgRequest("/financialManager/detailList", params, callback);
    }

    /**
     * @param id
     * @param callback
     */
    public static void requestFinancialGettransfer(String id, Callback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("id", id);
        ApiUtls.initOkgRequest("/financialManager/getTransfer", params, callback);
    }


    public static void requestFinancialUntiedAccount(String orgAccountId, Callback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        // The argument named orgAccountId is put under KEY.accountId here, while the withdraw
        // request puts its account id under KEY.orgAccountId.
        params.put(KEY.accountId, orgAccountId);
        ApiUtls.initOkgRequest("/financialManager/untiedAccount", params, callback);
    }

    public static void requestBindAccount(String keyaccount, String id, String userInfo, Callback callback) {

        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        // The parameter names differ from the keys: keyaccount is put as channel and id as openId,
        // and userInfo is passed through as given.
        params.put(KEY.channel, keyaccount);
        params.put(KEY.openId, id);
        params.put(KEY.userInfo, userInfo);
        ApiUtls.initOkgRequest("/financialManager/bindingAccount", params, callback);

    }

    public static void requestFinancialWithDrawmoney(String money, String acountID, Callback callback) {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put(KEY.amount, money);
        params.put(KEY.orgAccountId, acountID);
        ApiUtls.initOkgRequest("/financialManager/withdrawMoney", params, callback);
    }
}
