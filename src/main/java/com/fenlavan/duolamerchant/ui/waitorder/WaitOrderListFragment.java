/*
 * Lists pending orders page by page. It supplies the Gson type for a paged Order result and a
 * WaitOrderAdapter for the rows, with spacing 10. Each page is requested through HomeApi with the
 * current page index, and the response goes to the shared string callback.
 */
package com.fenlavan.duolamerchant.ui.waitorder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlavan.duolamerchant.api.HomeApi;
import com.fenlavan.duolamerchant.improve.BaseListFragment;
import com.fenlavan.libcore.bean.BaseResult;
import com.fenlavan.libcore.bean.Pagination;
import com.fenlavan.libcore.duolaapp.Order;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

//未成团订单
public class WaitOrderListFragment extends BaseListFragment<Order> {

    @Override
    protected Type getType() {
        return  new TypeToken<BaseResult<Pagination<Order>>>(){}.getType();
    }

    @Override
    protected String getChildFrgName() {
        return "未成团订单";
    }

    @Override
    protected int getSpace() {
        return 10;
    }

    @Override
    protected BaseQuickAdapter getQuickAdapter() {
        return new WaitOrderAdapter();
    }

    @Override
    protected void initData() {
        super.initData();
        // Unlike the group list, this request sends no mode flag, only the page index.
        HomeApi.requestWaitOrderList(mIndexNum, mStringCallback);
    }
}
