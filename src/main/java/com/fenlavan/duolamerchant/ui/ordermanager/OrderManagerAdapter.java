/*
 * Binds each Order into adapter_order_manager, showing the order number, the pay price with a 元
 * suffix and the creation time, all read through an OrderDataHelper. It also picks a status badge
 * from orderStatus. These codes are the same ones the fragment's filter sends: 0 awaiting payment,
 * 6 grouping, 7 awaiting class, 8 and 11 scanned, and 5, 9 and 10 refund.
 */
package com.fenlavan.duolamerchant.ui.ordermanager;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.libcore.duolaapp.Order;
import com.fenlavan.libcore.duolaapp.helper.OrderDataHelper;

public class OrderManagerAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {

    public OrderManagerAdapter() {
        super(R.layout.adapter_order_manager);
    }

    @Override
    protected void convert(BaseViewHolder helper, Order order) {
        // A fresh helper is built for each bind, so no order data carries over between recycled
        // rows.
        OrderDataHelper orderDataHelper = OrderDataHelper.build();
        orderDataHelper.initOrder(order);

        // 订单编号
        String orderNum = orderDataHelper.getOrderNum();
        //下单时间
        String createTime = orderDataHelper.getCreateTime();

        helper
                .setText(R.id.tv_ordernum, orderNum)
                .setText(R.id.tv_real_price, orderDataHelper.getPayPrice() + "元")
                .setText(R.id.tv_order_time, createTime);

        // 获取状态
        int orderStatus = order.getOrderStatus();
        ImageView ivOrderStatus = helper.getView(R.id.iv_orderstatus);
        ivOrderStatus.setVisibility(View.VISIBLE);
        switch (orderStatus) {
            case 0:
                // 待付款
                ivOrderStatus.setBackgroundResource(R.drawable.wait_pay);
                break;
            case 5:
            case 9:
            case 10:
                // 退款
                int initiateType = order.getInitiateType();
                // initiateType 2 marks a failed grouping, the same value the fragment sends as
                // orderOther for its 拼课失败 filter. For example, status 9 with initiateType 2 shows
                // spell_flag_failer, and with any other type it shows spell_flag_refund.
                if (2 == initiateType) {
                    ivOrderStatus.setBackgroundResource(R.drawable.spell_flag_failer);
                } else {
                    ivOrderStatus.setBackgroundResource(R.drawable.spell_flag_refund);
                }


                break;
            case 6:
                // 拼课中
                ivOrderStatus.setBackgroundResource(R.drawable.spell_flag_ing);
                break;
            case 7:// 待上课
                ivOrderStatus.setBackgroundResource(R.drawable.wait_class);
                break;
            case 8:
            case 11:// 已扫码
                ivOrderStatus.setBackgroundResource(R.drawable.has_scaned);
                break;
        }


    }
}
