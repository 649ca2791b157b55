/*
 * Shows the outcome of a withdraw. The amount, fee and target channel are read from a
 * UserFinanicial passed as a serializable intent extra under USER_FINANICIAL.
 */
package com.fenlavan.duolamerchant.ui.finanicial;

import android.widget.TextView;

import butterknife.Bind;

import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.ui.finanicial.bean.UserFinanicial;
import com.fenlavan.libcore.TitleView;
import com.fenlavan.libcore.base.BaseActivity;

public class WithDrawResultActivity extends BaseActivity {

    public static final String USER_FINANICIAL = "user_finnaleicial";
    @Bind(R.id.tv_withdraw_money) TextView mTvWithdrawMoney;
    @Bind(R.id.tv_handling_fee) TextView mTvHandlingFee;
    @Bind(R.id.tv_arrival_account) TextView mTvArrivalAccount;
    @Bind(R.id.titleView) TitleView mTitleView;

    @Override protected int getContentView() {
        return R.layout.frg_withdraw_result;
    }

    @Override protected void initWidget() {
        super.initWidget();
        mTitleView.setBackBtn();
        final UserFinanicial userFinanicial = (UserFinanicial) getIntent().getSerializableExtra(
                USER_FINANICIAL);
        // Without the extra, the three text views keep their layout text.
        if (userFinanicial != null) {
            final String amount = userFinanicial.getAmount();
            final double fee = userFinanicial.getFee();
            String channel = userFinanicial.getChannel();
            mTvWithdrawMoney.setText("¥" + amount);
            // The fee double is concatenated directly, so 0.6 shows as ¥0.6 without fixed
            // decimals.
            mTvHandlingFee.setText("¥" + fee);
            if ("alipay".equals(channel)) {
                channel = "支付宝";
            } else if ("wx".equals(channel)) {
                channel = "微信";
            }
            // Channel codes other than alipay and wx are shown as they are, using the same mapping
            // as the withdraw fragment.
            mTvArrivalAccount.setText(String.format("到账%s：", channel));
        }

    }
}
