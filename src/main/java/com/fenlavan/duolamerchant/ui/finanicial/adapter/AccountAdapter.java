/*
 * Binds one settlement account per list row: it picks an icon and a label from the account's
 * channel code, shows the recipient with the user name in parentheses, and shows a check mark only
 * for accounts whose isCheck flag is set.
 */
package com.fenlavan.duolamerchant.ui.finanicial.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.ui.finanicial.bean.OrgAccount;
import com.fenlavan.libcore.PhoneUtils;

public class AccountAdapter extends BaseQuickAdapter<OrgAccount, BaseViewHolder> {
    public AccountAdapter() {
        super(R.layout.adapter_account);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgAccount orgAccount) {
        ImageView imageView = helper.getView(R.id.iv_payicon);
        String channel = orgAccount.channel;
        String channelName;
        // Only the two exact codes checked here get their own icon and label. Any other code,
        // including null, falls back to the app logo and a generic label with the raw code
        // appended.
        if ("alipay".equals(channel)) {
            imageView.setBackgroundResource(R.drawable.zhifubao);
            channelName = "支付宝";
        } else if ("wx".equals(channel)) {
            imageView.setBackgroundResource(R.drawable.weixin);
            channelName = "微信";
        } else {
            imageView.setBackgroundResource(R.drawable.applogo);
            channelName = "其它支付通道" + channel;
        }

        String userName = orgAccount.userName;
        String recipient = orgAccount.recipient;
        if (recipient != null && PhoneUtils.isInteger(recipient)) {
            recipient = PhoneUtils.phoneToec(recipient);
        }
        helper.setText(R.id.tv_pay_userinfo, recipient + "(" + userName + ")")
                .setText(R.id.tv_pay_channel, channelName);
        ImageView ivPayImg = helper.getView(R.id.iv_pay_check_state);
        ivPayImg.setVisibility(orgAccount.isCheck ? View.VISIBLE : View.GONE);
    }
}
