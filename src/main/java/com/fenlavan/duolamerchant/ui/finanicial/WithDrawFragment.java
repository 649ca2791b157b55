/*
 * Lets a merchant withdraw money to a stored payout account. initData loads the account list and
 * shows the first entry. The amount watcher checks each edit against the balance in
 * FinanicialListFragment.userMoney and computes the fee. onViewClicked either opens the account
 * picker or sends the withdraw request. One UserFinanicial collects channel, amount and fee along
 * the way and is handed to the result screen after a successful request, while accountId, set by
 * showAccountInfo, names the account in that request.
 */
package com.fenlavan.duolamerchant.ui.finanicial;

import android.app.Activity;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.api.FinancilaApi;
import com.fenlavan.duolamerchant.evenbusinter.FinanicialEvent;
import com.fenlavan.duolamerchant.improve.BtnStateUtls;
import com.fenlavan.duolamerchant.improve.SmartRLUtls;
import com.fenlavan.duolamerchant.ui.UIHleper;
import com.fenlavan.duolamerchant.ui.dialog.AccountDialog;
import com.fenlavan.duolamerchant.ui.finanicial.bean.OrgAccount;
import com.fenlavan.duolamerchant.ui.finanicial.bean.UserFinanicial;
import com.fenlavan.libcore.MyTextWacher;
import com.fenlavan.libcore.PhoneUtils;
import com.fenlavan.libcore.StringUtils;
import com.fenlavan.libcore.base.BaseFragment;
import com.fenlavan.libcore.bean.BaseResult;
import com.fenlavan.libcore.bean.DialogCallback;
import com.fenlavan.libcore.duolaapp.helper.CourseDataHelper;
import com.fenlavan.libcore.loadview.LoadingLayout;
import com.fenlavan.libcore.log.LogUtil;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import de.greenrobot.event.EventBus;

import java.util.List;

public class WithDrawFragment extends BaseFragment {
    @Bind(R.id.tv_pay_channel) TextView mTvPayChannel;
    @Bind(R.id.tv_pay_userinfo) TextView mTvPayUserinfo;
    @Bind(R.id.et_money) EditText mEtMoney;
    @Bind(R.id.tv_fee) TextView mTvFee;
    @Bind(R.id.bt_withdraw) Button mBtWithdraw;
    @Bind(R.id.tv_moneytip) TextView mTvMoneyTip;
    @Bind(R.id.loading) LoadingLayout mLayout;
    /**
     * Filled from the account list response. While it is null or empty, the account row leads to
     * another screen instead of the picker.
     */
    private List<OrgAccount> mAccountList;
    /**
     * Created on the first picker open and reused afterwards, with its callback set again on every
     * open.
     */
    private AccountDialog mAccountDialog;
    private String accountId;
    /**
     * Carries the values for the result screen. The channel comes from showAccountInfo, and amount
     * and fee come only from a valid amount in the watcher.
     */
    private UserFinanicial mUserFinanicial;


    @Override protected int getLayoutId() {
        return R.layout.frag_withdraw;
    }

    @Override protected void initListerner() {
        super.initListerner();
        // showAccountInfo writes to this object, so it has to exist before the account list
        // response is handled.
        mUserFinanicial = new UserFinanicial();
        mTvMoneyTip.setVisibility(View.GONE);
        mEtMoney.addTextChangedListener(new MyTextWacher() {
            @Override public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The text is trimmed before any check, so an amount with surrounding spaces is
                // still parsed.
                String etMoney = mEtMoney.getText().toString().trim();
                String etTip = "";
                // An empty or zero amount shows a zero fee and keeps the withdraw button disabled.
                if (StringUtils.isEmpty(etMoney) || StringUtils.toDouble(etMoney) == 0){
                    etTip = "手续费  ¥0.0";
                    mTvMoneyTip.setVisibility(View.GONE);
                     mTvFee.setVisibility(View.VISIBLE);
                     BtnStateUtls.btnRoundUnEnable(mBtWithdraw);
                }else{
                    final double inputMoney = StringUtils.toDouble(etMoney);
                    final String userMoneyStr = FinanicialListFragment.userMoney;
                    double userMoney = StringUtils.toDouble(userMoneyStr);
                    // An amount equal to the balance is accepted. Only a larger one hides the fee
                    // line, shows the balance tip and disables the button, and it leaves
                    // mUserFinanicial with the last valid amount.
                    if (userMoney < inputMoney) {
                        mTvMoneyTip.setVisibility(View.VISIBLE);
                        mTvFee.setVisibility(View.GONE);
                        BtnStateUtls.btnRoundUnEnable(mBtWithdraw);
                    } else {
                        mTvMoneyTip.setVisibility(View.GONE);
                        mTvFee.setVisibility(View.VISIBLE);
                        // The fee is 0.6% of the amount, so entering 100 gives 0.6 before
                        // formatting and 250 gives 1.5.
                        double feeMoney = inputMoney * 0.006; // 0.006
                        String formatPrice = CourseDataHelper.getFormatPrice(feeMoney + "");
                        etTip = String.format("收取¥%s手续费", formatPrice);
                        BtnStateUtls.btnRoundEnable(mBtWithdraw);
                        // The fee is stored as parsed back from the formatted text, so the result
                        // screen gets the same figure this tip shows.
                        mUserFinanicial.setFee(StringUtils.toDouble(formatPrice));
                        mUserFinanicial.setAmount(etMoney);
                    }
                }

                // etTip stays empty on the over-balance branch, which clears the hidden fee line.
                mTvFee.setText(etTip);


            }
        });
    }

    @OnClick({R.id.ll_account_choose, R.id.bt_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_account_choose:// 选择新的账户
                // With accounts loaded, the current one is marked as checked and the picker is
                // shown with the full list.
                if (mAccountList != null && mAccountList.size() > 0) {
                    for (OrgAccount orgAccount : mAccountList) {
                        if (!StringUtils.isEmpty(accountId) && orgAccount.getId().equals(accountId)) {
                            orgAccount.isCheck = true;
                        }
                    }
                    if (mAccountDialog == null) {
                        mAccountDialog = new AccountDialog(mContext);
                    }
                    mAccountDialog.setAccountList(mAccountList);
                    // Picking an account goes through showAccountInfo, which replaces accountId
                    // and the channel on mUserFinanicial for the next request.
                    mAccountDialog.setIAccount(new AccountDialog.IAccount() {
                        @Override
                        public void account(OrgAccount orgAccount) {
                            showAccountInfo(orgAccount);
                        }
                    });
                    mAccountDialog.show();
                } else {// 无账户
                    // With no account loaded, the user is sent to another merchant screen instead
                    // of the picker.
                    UIHleper.gotoMerChantContainerForTypeView(mContext, 11);
                }
                break;
            case R.id.bt_withdraw:
                final String money = mEtMoney.getText().toString().trim();
                // Sends the trimmed amount text and the currently shown accountId.
                FinancilaApi.requestFinancialWithDrawmoney(money, accountId, new DialogCallback<String>(mContext) {
                    @Override public void onSuccess(Response<String> response) {
                        try {
                            String body = response.body();
                            LogUtil.e("requestFinancialWithDrawmoney", body);
                            BaseResult<String> baseResult = AppContext.createGson()
                                    .fromJson(body, new TypeToken<BaseResult<String>>() {
                                    }.getType());
                            // On success the result screen is started with mUserFinanicial and a
                            // FinanicialEvent is posted on the EventBus. The host activity is
                            // finished last.
                            if (baseResult.isOk()) {
                                showToast("申请提现成功");
                                UIHleper.gotoWithDrawResultView(mContext, mUserFinanicial);
                                EventBus.getDefault().post(new FinanicialEvent());
                                ((Activity)mContext).finish();
                            } else {
                                baseResult.getCode();
                                // A failed result only shows the server message, and the form
                                // stays as it is so the user can try again.
                                showToast(baseResult.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;

        }
    }

    @Override protected void initData() {
        super.initData();
        // 请求账户列表
        FinancilaApi.requestFinancialAccountList(new StringCallback() {
            @Override public void onError(Response<String> response) {
                super.onError(response);
                SmartRLUtls.showOnError(mLayout, true);
            }

            @Override public void onSuccess(Response<String> response) {
                try {
                    try {
                        String body = response.body();
                        LogUtil.e("requestFinancialAccountList", body);
                        BaseResult<List<OrgAccount>> accountBaseResult = AppContext.createGson().fromJson(
                                body, new TypeToken<BaseResult<List<OrgAccount>>>() {
                                }.getType());
                        if (accountBaseResult.isSuccess()) {
                            SmartRLUtls.showContent(mLayout);
                            mAccountList = accountBaseResult.getData();
                            if (mAccountList != null) {
                                // The first account becomes the default choice and sets accountId
                                // before the user opens the picker.
                                final OrgAccount orgAccount = mAccountList.get(0);
                                showAccountInfo(orgAccount);
                            }
                        } else {
                            SmartRLUtls.showOnError(mLayout, true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Stores the id used by the withdraw request and the channel shown on its result screen, and
     * fills the account row. Channel codes other
     * than alipay and wx are shown as they are.
     */
    private void showAccountInfo(OrgAccount orgAccount) {
        accountId = orgAccount.getId();
        final String channel = orgAccount.channel;
        mUserFinanicial.setChannel(channel);
        String channelStr = channel;
        if ("alipay".equals(channel)) {
            channelStr = "支付宝";
        } else if ("wx".equals(channel)) {
            channelStr = "微信";
        }
        mTvPayChannel.setText(channelStr);
        final String userName = orgAccount.userName;
        String recipient = orgAccount.recipient;
        if (recipient != null && PhoneUtils.isInteger(recipient)) { // 手机号加密
            recipient = PhoneUtils.phoneToec(recipient);
        }
        // Shown as recipient, then user name in parentheses, so recipient x and user y give x(y).
        mTvPayUserinfo.setText(recipient + "(" + userName + ")");
    }

}
