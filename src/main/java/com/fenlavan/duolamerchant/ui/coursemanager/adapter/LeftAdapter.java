/*
 * Renders the left-hand category column. The row whose adapter position equals selectPos gets a
 * white background, darker text and a visible indicator; every other row is greyed. Each row's
 * name comes from getTname.
 */
package com.fenlavan.duolamerchant.ui.coursemanager.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.ui.coursemanager.entry.TgCourseTypeDTOSBean;

public class LeftAdapter extends BaseQuickAdapter<TgCourseTypeDTOSBean, BaseViewHolder> {


    public LeftAdapter() {
        super(R.layout.adp_item_left);
    }

    @Override
    protected void convert(BaseViewHolder helper, TgCourseTypeDTOSBean item) {

        int adapterPosition = helper.getAdapterPosition();

        if (selectPos == adapterPosition) {
            helper.setVisible(R.id.item_main_left_bg, true);

            helper.itemView.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
            helper.setTextColor(R.id.item_main_left_type, Color.parseColor("#ff333333"));

        } else {
            helper.itemView.setBackgroundColor(Color.parseColor("#FFF2F2F2"));
            helper.setTextColor(R.id.item_main_left_type, Color.parseColor("#ff999999"));
            helper.setVisible(R.id.item_main_left_bg, false);

        }

        helper.setText(R.id.item_main_left_type,item.getTname());

    }

    /**
     * Starts at 0, so the first row is highlighted at first. setSelectPos only stores the value,
     * and rows change look only when they are bound again, so the caller has to trigger a rebind.
     */
    private int selectPos = 0;

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int pos) {
        this.selectPos = pos;
    }
}
