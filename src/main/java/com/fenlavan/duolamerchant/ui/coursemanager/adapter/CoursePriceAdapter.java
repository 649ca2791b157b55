/*
 * Lists purchase options, one row per CoursePurchase, with a group-type label and a ¥-prefixed
 * price formatted by CourseBridge.getFormatPrice.
 */
package com.fenlavan.duolamerchant.ui.coursemanager.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.ui.coursemanager.ui.CourseBridge;
import com.fenlavan.libcore.duolaapp.CoursePurchase;

public class CoursePriceAdapter extends BaseQuickAdapter<CoursePurchase, BaseViewHolder> {

    public CoursePriceAdapter() {
        super(R.layout.adapter_course_price);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePurchase pur) {
        int peoplenuber = pur.getPurchaseNum();
        String price = CourseBridge.getFormatPrice(pur.getAmount());

        String tuanStr = "";
        // A purchase number of 1 is labelled as buying alone. Any other number n becomes "n人拼团",
        // so 3 gives "3人拼团".
        if (peoplenuber == 1) {
            tuanStr = "单独购买";
        } else
            tuanStr = peoplenuber + "人拼团";

        helper.setText(R.id.tv_tuantype, tuanStr)
                .setText(R.id.tv_courseprice, "¥" + price);
    }
}
