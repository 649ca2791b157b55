/*
 * Shows the sale users returned by the server as a paged list and hands the tapped user back to
 * the activity that opened it. The base list fragment drives loading: initData asks for the page
 * numbered by mIndexNum, parses the response with the type from getType, and fills the adapter
 * from getQuickAdapter. A tap puts the user in the result intent under SALER, sets result code 4
 * and finishes the host activity.
 */
package com.fenlavan.duolamerchant.ui.coursemanager.ui.steptwo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlavan.duolamerchant.api.SaleUserApi;
import com.fenlavan.duolamerchant.improve.BaseListFragment;
import com.fenlavan.duolamerchant.ui.coursemanager.adapter.SalerAdapter;
import com.fenlavan.duolamerchant.ui.coursemanager.entry.SaleUserDto;
import com.fenlavan.libcore.bean.BaseResult;
import com.fenlavan.libcore.bean.Pagination;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class SalerFragment extends BaseListFragment<SaleUserDto> {

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the full generic type, so Gson can parse a
        // BaseResult that wraps a Pagination of SaleUserDto.
        return new TypeToken<BaseResult<Pagination<SaleUserDto>>>(){}.getType();
    }

    @Override
    protected int getSpace() {
        return 1;
    }

    @Override
    protected BaseQuickAdapter getQuickAdapter() {
        SalerAdapter salerAdapter = new SalerAdapter();
        salerAdapter.setISalerOper(new SalerAdapter.ISalerOper() {
            @Override
            public void onItemClick(SaleUserDto saleUser) {
                // The caller reads the chosen user from this intent under the SALER key, so the
                // key and the result code have to match on its side.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable(SALER, saleUser);
                intent.putExtras(bundle);
                ((Activity)mContext).setResult(4, intent);
                ((Activity)mContext).finish();
            }
        });
        return salerAdapter;
    }

    @Override
    protected void initData() {
        // The base setup runs first, so mIndexNum holds the page to load when the request below is
        // made.
        super.initData();

        SaleUserApi.requestSaleUserList(mIndexNum, "", mStringCallback);
    }

    public final static String SALER = "saler";
}
