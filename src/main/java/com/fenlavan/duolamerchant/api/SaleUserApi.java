/*
 * Builds parameter maps for sale-user endpoints and hands each one, with its path and callback, to
 * ApiUtls.initOkgRequest. Paged lists send indexNo as a decimal string plus a page size. Overloads
 * that drop saleUserId hit the same path with fewer parameters. No state is shared between calls,
 * so they may run in any order.
 */
package com.fenlavan.duolamerchant.api;

import com.fenlavan.duolamerchant.improve.BaseListFragment;
import com.fenlavan.libcore.KEY;
import com.lzy.okgo.callback.Callback;

import java.util.LinkedHashMap;

public class SaleUserApi {


    //销售人员列表
    public static void requestSaleUserList(int indexNo,String keyWord,Callback callback){
        LinkedHashMap<String,String> params  = new LinkedHashMap<>();
        // indexNo+"" turns the int into text, so page 3 goes out as "3". rows reuses
        // BaseListFragment.pageSize, the same value the other paged lists here and in
        // StuentManagerApi send.
        params.put(KEY.indexNo, indexNo+"");
        params.put(KEY.rows, BaseListFragment.pageSize+"");
        // A null keyWord is stored as a null value, since LinkedHashMap permits null values.
        params.put(KEY.keyWord, keyWord);
        ApiUtls.initOkgRequest("/saleUser/saleUserList",params, callback);
    }

    public static void requestSaleUserDetail(String saleUserId,Callback callback){
        LinkedHashMap<String,String> params  = new LinkedHashMap<>();
        params.put(KEY.saleUserId, saleUserId);
        ApiUtls.initOkgRequest("/saleUser/detail",params, callback);
    }

    /**
     * Same path as the overload above, but no saleUserId is put in the map.
     */
    public static void requestSaleUserDetail(Callback callback){
        LinkedHashMap<String,String> params  = new LinkedHashMap<>();
        ApiUtls.initOkgRequest("/saleUser/detail",params, callback);
    }

    public static void requestSaleUserBusiniessAnylysis(String saleUserId,String dimension,String type,Callback callback){
        LinkedHashMap<String,String> params  = new LinkedHashMap<>();
        params.put(KEY.dimension, dimension);
        params.put(KEY.saleUserId, saleUserId);
        params.put(KEY.type, type);
        ApiUtls.initOkgRequest("/saleUser/businessAnalysis",params, callback);
    }

    /**
     * Same endpoint as the overload above, without saleUserId; dimension is still put before type.
     */
    public static void requestSaleUserBusiniessAnylysis(String dimension,String type,Callback callback){
        LinkedHashMap<String,String> params  = new LinkedHashMap<>();
        params.put(KEY.dimension, dimension);
        params.put(KEY.type, type);
        ApiUtls.initOkgRequest("/saleUser/businessAnalysis",params, callback);
    }
    public static void requestSaleUserGroupOrderlist(int  indexNo,String saleUserId,String type,Callback callback){
        LinkedHashMap<String,String> params  = new LinkedHashMap<>();
        params.put(KEY.type, type);
        params.put(KEY.saleUserId, saleUserId);
        params.put(KEY.indexNo, indexNo+"");
        // Unlike the overload below, the page size here is the fixed string "8" rather than
        // BaseListFragment.pageSize.
        params.put(KEY.rows, "8");
        ApiUtls.initOkgRequest("/saleUser/groupOrderList",params, callback);
    }
    public static void requestSaleUserGroupOrderlist(int  indexNo,String type,Callback callback){
        LinkedHashMap<String,String> params  = new LinkedHashMap<>();
        params.put(KEY.type, type);
        params.put(KEY.indexNo, indexNo+"");
        params.put(KEY.rows, BaseListFragment.pageSize+"");
        ApiUtls.initOkgRequest("/saleUser/groupOrderList",params, callback);
    }

    /**
     * saleUserId	销售人员id
     * */
    public static void requestSaleUserDEL(String id,Callback callback){
        LinkedHashMap<String,String> params  = new LinkedHashMap<>();
        // The id argument goes out under the saleUserId key, while requestSaleUserEdit sends its
        // id under KEY.id.
        params.put(KEY.saleUserId, id);
        ApiUtls.initOkgRequest("/saleUser/del",params, callback);
    }

    public static void requestSaleUserEdit(String id,String nickName,String mobile,Callback callback){
        LinkedHashMap<String,String> params  = new LinkedHashMap<>();
        params.put(KEY.id, id);
        params.put(KEY.nickName, nickName);
        params.put(KEY.mobile, mobile);
        ApiUtls.initOkgRequest("/saleUser/edit",params, callback);
    }

    public static void requestSaleUserAdd(boolean isAfresh,String mobile,String nickName,Callback callback){
        LinkedHashMap<String,String> params  = new LinkedHashMap<>();
        // isAfresh+"" renders the boolean as "true" or "false".
        params.put(KEY.isAfresh, isAfresh+"");
        params.put(KEY.mobile, mobile);
        params.put(KEY.nickName, nickName);
        ApiUtls.initOkgRequest("/saleUser/add",params, callback);
    }
}
