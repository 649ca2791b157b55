/*
 * A paginated list screen that reuses the course evaluation row adapter and its EvaluateManager
 * response type. When its data step runs, it only ends the pull-to-refresh state and switches the
 * loading layout to its empty view, and it issues no request of its own.
 */
package com.fenlavan.duolamerchant.ui.coupon;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlavan.duolamerchant.improve.BaseListFragment;
import com.fenlavan.duolamerchant.improve.SmartRLUtls;
import com.fenlavan.duolamerchant.ui.courseevalue.adapter.CourseEvalueAdapter;
import com.fenlavan.duolamerchant.ui.courseevalue.bean.EvaluateManager;
import com.fenlavan.libcore.bean.BaseResult;
import com.fenlavan.libcore.bean.Pagination;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Describe :优惠券
 *
 */

public class CouponFragment extends BaseListFragment {

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the full generic type, so the base class can
        // decode the nested BaseResult, Pagination and EvaluateManager JSON.
        return new TypeToken<BaseResult<Pagination<EvaluateManager>>>() {
        }.getType();
    }

    @Override
    protected int getSpace() {
        return 6;
    }

    @Override
    protected BaseQuickAdapter getQuickAdapter() {
        final CourseEvalueAdapter courseEvalueAdapter = new CourseEvalueAdapter();
        // The click listener is empty, so tapping a row does nothing.
        courseEvalueAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        return courseEvalueAdapter;
    }

    @Override
    protected void initData() {
        super.initData();
        // Stopping the refresh first keeps the spinner from running forever, because no request
        // completes to stop it.
        SmartRLUtls.showFinish(mSmartrefresh);
        SmartRLUtls.showEmpty(mLoadinglayout);
    }
}
