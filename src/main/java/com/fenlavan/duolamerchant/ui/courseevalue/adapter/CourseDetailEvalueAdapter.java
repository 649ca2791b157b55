/*
 * Binds a list of EvaluateDto items to rows inflated from adapter_detailcourseevalue; convert sets
 * nothing, so each row shows the layout as it is defined.
 */
package com.fenlavan.duolamerchant.ui.courseevalue.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.ui.courseevalue.bean.EvaluateDto;


public class CourseDetailEvalueAdapter extends BaseQuickAdapter<EvaluateDto,BaseViewHolder> {

    public CourseDetailEvalueAdapter() {
        super(R.layout.adapter_detailcourseevalue);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateDto item) {

    }
}
