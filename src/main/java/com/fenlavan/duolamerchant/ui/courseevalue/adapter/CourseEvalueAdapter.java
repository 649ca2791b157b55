/*
 * Renders one row per EvaluateManager, showing a satisfaction value, the course name, a min-to-max
 * price range, the number of evaluations and the number of unread ones.
 */
package com.fenlavan.duolamerchant.ui.courseevalue.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.ui.courseevalue.bean.EvaluateManager;
import com.fenlavan.libcore.duolaapp.helper.CourseDataHelper;


public class CourseEvalueAdapter extends BaseQuickAdapter<EvaluateManager,BaseViewHolder> {


    public CourseEvalueAdapter() {
        super(R.layout.adapter_courseevalue);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateManager evaluateManager) {
        String myd = evaluateManager.getEvaluateMyd();
        // Strips the percent sign, so "95%" is shown as "95"; a null value is passed to setText
        // unchanged.
        if (myd != null && myd.contains("%"))
            myd = myd.replace("%", "");
        // Both bounds go through the same price formatter, so they render consistently in the
        // "￥min ~￥max" template below.
        String format_minAmount = CourseDataHelper.getFormatPrice(evaluateManager.getMinAmount());
        String format_maxAmount = CourseDataHelper.getFormatPrice(evaluateManager.getMaxAmount());
        helper.setText(R.id.tv_learning_process,myd)
                .setText(R.id.tv_coursename, evaluateManager.getCourseName())
                .setText(R.id.tv_price_range, String.format("￥%s ~￥%s",format_minAmount,format_maxAmount))
                .setText(R.id.tv_num_evalue, String.format("%d人评价",evaluateManager.getEvaluateNum()))
                .setText(R.id.tv_num_unread,String.format("%d条未读",evaluateManager.getUnReadNum()));
    }
}
