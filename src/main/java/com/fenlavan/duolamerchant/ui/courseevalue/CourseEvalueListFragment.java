/*
 * Shows the merchant's courses with their evaluation summaries in a paged list. Each data load
 * requests the current page from OrderEvaluateApi through the base callback. Tapping a row opens
 * the merchant container for view type 13 with that row's course id.
 */
package com.fenlavan.duolamerchant.ui.courseevalue;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlavan.duolamerchant.api.OrderEvaluateApi;
import com.fenlavan.duolamerchant.improve.BaseListFragment;
import com.fenlavan.duolamerchant.ui.UIHleper;
import com.fenlavan.duolamerchant.ui.courseevalue.adapter.CourseEvalueAdapter;
import com.fenlavan.duolamerchant.ui.courseevalue.bean.EvaluateManager;
import com.fenlavan.libcore.bean.BaseResult;
import com.fenlavan.libcore.bean.Pagination;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Describe :课程评价
 *
 */

public class CourseEvalueListFragment extends BaseListFragment<EvaluateManager> {

    @Override
    protected Type getType() {
        // The TypeToken keeps the generic type, so the base class can decode the paged
        // EvaluateManager response.
        return new TypeToken<BaseResult<Pagination<EvaluateManager>>>() {
        }.getType();
    }


    @Override
    protected String getChildFrgName() {
        return "课程评价";
    }

    @Override
    protected int getSpace() {
        return 6;
    }

    @Override
    protected BaseQuickAdapter getQuickAdapter() {
        final CourseEvalueAdapter courseEvalueAdapter = new CourseEvalueAdapter();
        courseEvalueAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is taken from the adapter's own data at the tapped position.
                EvaluateManager manager = courseEvalueAdapter.getData().get(position);
               // The course id is passed as the extra that the evaluation detail screen reads.
               UIHleper.gotoMerChantContainerForTypeViewWithExtr(mContext,13,manager.getCourseId());
            }
        });
        return courseEvalueAdapter;
    }



    @Override
    protected void initData() {
        super.initData();
        // Only the page index is sent, as a string, and there is no course id or filter here.
        OrderEvaluateApi.requestEvalueateManagerlist(mIndexNum + "", mStringCallback);
    }

}
