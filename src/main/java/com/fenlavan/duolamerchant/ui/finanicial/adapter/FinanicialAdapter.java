/*
 * Renders one row of a merchant's money history. The numeric action chooses a label, an amount
 * sign and an amount color, the timestamp is shortened, and the subtitle shows the user's mobile
 * or, for withdrawals, the record's description. Withdrawals also swap the row title from the
 * remark to the action label with its state suffix.
 */
package com.fenlavan.duolamerchant.ui.finanicial.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.ui.finanicial.bean.UserFinanicial;
import com.fenlavan.libcore.PhoneUtils;
import com.fenlavan.libcore.duolaapp.helper.CourseDataHelper;

public class FinanicialAdapter extends BaseQuickAdapter<UserFinanicial, BaseViewHolder> {
    public FinanicialAdapter() {
        super(R.layout.adapter_finanicial);
    }


    @Override
    protected void convert(BaseViewHolder helper, UserFinanicial userFinanicial) {
        TextView tvAction = helper.getView(R.id.tv_action);
        TextView tvActionMoney = helper.getView(R.id.tv_action_money);

        int action = userFinanicial.getAction();
        int state = userFinanicial.getState();
        String updateTime = userFinanicial.getUpdateTime();
        String amount = userFinanicial.getAmount();

        String actionStr = "", amountFomat = "";
        // Actions 1 and 3 are credits shown with a plus sign and one color, and action 2 is a
        // withdrawal shown with a minus sign and another color. Any other action leaves the label
        // and the amount empty and the text color as it was.
        switch (action) {
            case 1:
                actionStr = "进账";
                tvActionMoney.setTextColor(Color.parseColor("#FF45B97C"));
                amountFomat = "+" + CourseDataHelper.getFormatPrice(amount);
                break;
            case 2:
                actionStr = "提现";
                String actionState = "";
                // State 0 appends "中", 1 "成功" and 2 "失败". Any other state appends nothing.
                switch (state) {
                    case 0:
                        actionState = "中";
                        break;
                    case 1:
                        actionState = "成功";
                        break;
                    case 2:
                        actionState = "失败";
                        break;
                }
                actionStr += actionState;
                tvActionMoney.setTextColor(Color.parseColor("#FFFF5722"));
                amountFomat = "-" + CourseDataHelper.getFormatPrice(amount);
                break;
            case 3:
                actionStr = "金额回退";
                tvActionMoney.setTextColor(Color.parseColor("#FF45B97C"));
                amountFomat = "+" + CourseDataHelper.getFormatPrice(amount);
                break;
        }

        String userMobile = userFinanicial.getUserMobile();
        // The mobile passes through PhoneUtils.phoneToec only when PhoneUtils.isInteger accepts
        // it; otherwise it is shown as received.
        if (PhoneUtils.isInteger(userMobile)) {
            userMobile = PhoneUtils.phoneToec(userMobile);
        }

        // A time of 16 or more characters keeps only indices 5 to 15, which drops its first five
        // characters and everything after the sixteenth. Shorter values are shown whole.
        if (updateTime.length() >= 16) {
            updateTime = updateTime.substring(5, 16);
        }

        String remark = userFinanicial.getRemark();

        if (action == 2) {
            remark = actionStr;
            userMobile = userFinanicial.getDesc();
        }

        helper.setText(R.id.tv_action, remark)
                .setText(R.id.tv_action_time, updateTime)
                .setText(R.id.tv_action_faildes, userMobile)
                .setText(R.id.tv_action_money, amountFomat);
    }
}
