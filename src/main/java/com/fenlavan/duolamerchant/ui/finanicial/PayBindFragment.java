/*
 * Shows whether the merchant has linked an "alipay" and a "wx" payout account, and lets the user
 * link or unlink each one. initData loads the account list, showWaitBind resets both rows to a red
 * bind state, and showPayView switches each returned channel to a blue unbind state showing the
 * account. A bind click first queries the organization's authentication state, and only state 1
 * leads, through an identity-check dialog, to Alipay or WeChat authorization. The Alipay SDK's
 * AuthTask runs on a worker thread, and its result map comes back through mHandler, which passes a
 * successful result to PayPresenter.
 */
package com.fenlavan.duolamerchant.ui.finanicial;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.alipay.sdk.app.AuthTask;
import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.api.AliPayApi;
import com.fenlavan.duolamerchant.api.FinancilaApi;
import com.fenlavan.duolamerchant.api.OrgAuthentiationApi;
import com.fenlavan.duolamerchant.improve.SmartRLUtls;
import com.fenlavan.duolamerchant.ui.UIHleper;
import com.fenlavan.duolamerchant.ui.dialog.CheckIdentityDialog;
import com.fenlavan.duolamerchant.ui.finanicial.bean.AuthResult;
import com.fenlavan.duolamerchant.ui.finanicial.bean.AuthenIdenty;
import com.fenlavan.duolamerchant.ui.finanicial.bean.OrgAccount;
import com.fenlavan.duolamerchant.ui.finanicial.bean.PayAuth;
import com.fenlavan.duolamerchant.ui.finanicial.pay.PayContact;
import com.fenlavan.duolamerchant.ui.finanicial.pay.PayPresenter;
import com.fenlavan.libcore.PhoneUtils;
import com.fenlavan.libcore.base.BaseFragment;
import com.fenlavan.libcore.bean.BaseResult;
import com.fenlavan.libcore.bean.DialogCallback;
import com.fenlavan.libcore.log.LogUtil;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

public class PayBindFragment extends BaseFragment implements PayContact.IPayView {
    public static final String TAG = "PayBindFragment";

    @Bind(R.id.rvlist)
    RecyclerView mRvList;

    @Bind(R.id.tv_weixin_bind)
    TextView mTvWeiXinBind;
    @Bind(R.id.tv_zhifubao_bind)
    TextView mTvZhifuBaoBind;

    @Bind(R.id.tv_zhifubao_account)
    TextView mTvzhifuBaoAccount;
    @Bind(R.id.tv_paywx_userinfo)
    TextView mTvWxAccount;

    @Bind(R.id.smartrefresh)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Tag that pairs the message sent from the Alipay auth thread with its case in handleMessage;
     * only its equality between sender and receiver matters.
     */
    private static final int SDK_AUTH_FLAG = 2;

    private PayPresenter mPayPresenter;

    @SuppressLint( "HandlerLeak" )
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    // The unchecked cast holds because requstAliPayUserInfo is the only sender of
                    // SDK_AUTH_FLAG, and it puts the map returned by authV2 into msg.obj.
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        showToast("授权成功");
                        LogUtil.e("AuthResult", authResult.getResultStatus());
                        // Only a result with status "9000" and code "200" reaches the presenter.
                        // Any other pair gets the failure toast and a log line.
                        mPayPresenter.requestAliPayToken(mContext, authResult);

                    } else {
                        // 其他状态值则为授权失败
                        showToast("授权失败");
                        LogUtil.e("AuthResult", authResult.getResultStatus());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.frg_payaccount_bind;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // The presenter is created before any listener is attached, since both the handler and the
        // WeChat bind path call into it.
        mPayPresenter = new PayPresenter(this);

        // Both channels start as unbound, with their account lines hidden, until a list response
        // says otherwise.
        showWaitBind();


        // Pulling to refresh re-runs initData, whose success and error callbacks both pass
        // mRefreshLayout to SmartRLUtls.showFinish.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
    }

    /**
     * Besides restoring the red bind look, this attaches click listeners that call checkAuthState.
     * They replace any unbind listener that an earlier showPayView set on the same button.
     */
    private void showWaitBind() {
        mTvWeiXinBind.setText("绑定");
        mTvWeiXinBind.setBackgroundResource(R.drawable.shape_boder_red);
        mTvWeiXinBind.setTextColor(mContext.getResources().getColor(R.color.app_merchant_red_color));

        mTvZhifuBaoBind.setText("绑定");
        mTvZhifuBaoBind.setBackgroundResource(R.drawable.shape_boder_red);
        mTvZhifuBaoBind.setTextColor(mContext.getResources().getColor(R.color.app_merchant_red_color));

        mTvzhifuBaoAccount.setVisibility(View.GONE);
        mTvWxAccount.setVisibility(View.GONE);

        mTvWeiXinBind.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {
                                                 checkAuthState("wx");
                                             }
                                         }
        );

        mTvZhifuBaoBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAuthState("alipay");
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        FinancilaApi.requestFinancialAccountList(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a failed request only the SmartRLUtls error and finish calls run; the account
                // rows are left as they were.
                SmartRLUtls.showOnError(null, true);
                SmartRLUtls.showFinish(mRefreshLayout);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // The content state is shown and a pull to refresh ended before parsing. A parse
                // exception is only printed, so the rows keep whatever they showed before.
                SmartRLUtls.showContent(null);
                SmartRLUtls.showFinish(mRefreshLayout);
                try {
                    String body = response.body();
                    LogUtil.e("requestFinancialAccountList", body);

                    BaseResult<List<OrgAccount>> accountBaseResult = AppContext.createGson().fromJson(body, new TypeToken<BaseResult<List<OrgAccount>>>() {
                    }.getType());

                    // When isSuccess is false, nothing on screen changes and no message is shown.
                    if (accountBaseResult.isSuccess()) {
                        List<OrgAccount> accountList = accountBaseResult.getData();
                        if (accountList != null && accountList.size() > 0) {
                            // 先恢复未绑定状态，未返回的渠道保持为待绑定
                            showWaitBind();
                            // At most the first two entries are shown. With two accounts both go
                            // through showPayView, while one account, or three or more, shows only
                            // index 0; in a list of three, the entries at 1 and 2 are ignored.
                            if (accountList.size() == 2) {
                                showPayView(accountList.get(0));
                                showPayView(accountList.get(1));
                            } else
                                showPayView(accountList.get(0));
                        } else {
                            // A null or empty list leaves both channels in the bind state.
                            showWaitBind();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Only the channels "alipay" and "wx" change the screen; any other value leaves the rows as
     * showWaitBind set them. The account line reads the recipient followed by userName in
     * parentheses.
     */
    private void showPayView(final OrgAccount orgAccount) {
        String channel = orgAccount.channel;
        int state = orgAccount.state;
        String userName = orgAccount.userName;
        String recipient = orgAccount.recipient;
        // A recipient for which PhoneUtils.isInteger returns true goes through
        // PhoneUtils.phoneToec before display; other recipients are shown as given.
        if (recipient != null && PhoneUtils.isInteger(recipient)) {
            recipient = PhoneUtils.phoneToec(recipient);
        }
        String checkStateStr;
        if ("alipay".equals(channel)) {
            checkStateStr = "解绑";

            mTvzhifuBaoAccount.setVisibility(View.VISIBLE);
            mTvzhifuBaoAccount.setText(recipient + "(" + userName + ")");
            mTvZhifuBaoBind.setBackgroundResource(R.drawable.shape_boder_blue);
            mTvZhifuBaoBind.setTextColor(mContext.getResources().getColor(R.color.app_merchant_color));
            // The listener captures this orgAccount, so the unbind request uses the id of the
            // account shown in this row.
            mTvZhifuBaoBind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //解绑
                    unBindAuth(orgAccount.getId());
                }
            });

            mTvZhifuBaoBind.setText(checkStateStr);
        } else if ("wx".equals(channel)) {
            checkStateStr = "解绑";

            mTvWxAccount.setVisibility(View.VISIBLE);
            mTvWxAccount.setText(recipient + "(" + userName + ")");

            mTvWeiXinBind.setBackgroundResource(R.drawable.shape_boder_blue);
            mTvWeiXinBind.setTextColor(mContext.getResources().getColor(R.color.app_merchant_color));

            mTvWeiXinBind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //解绑
                    unBindAuth(orgAccount.getId());
                }
            });
            mTvWeiXinBind.setText(checkStateStr);
        }

    }

    /**
     * Unlinking is gated behind the identity dialog, whose check callback sends the untie request.
     * On isOk the dialog closes and initData redraws the rows. Otherwise the server message is
     * shown and the dialog stays open for another attempt; a parse exception is only printed.
     */
    private void unBindAuth(final String accountId) {
        final CheckIdentityDialog checkIdentityDialog = new CheckIdentityDialog(mContext);
        checkIdentityDialog.setICheckIdentity(new CheckIdentityDialog.ICheckIdentity() {
            @Override
            public void check() {
                FinancilaApi.requestFinancialUntiedAccount(accountId, new DialogCallback<String>(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String body = response.body();
                            LogUtil.e("requestFinancialUntiedAccount", body);
                            BaseResult baseResult = AppContext.createGson().fromJson(body, new TypeToken<BaseResult>() {
                            }.getType());
                            if (baseResult.isOk()) {
                                showToast("解绑成功");
                                checkIdentityDialog.dismiss();
                                initData();
                            } else {
                                showToast(baseResult.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

        checkIdentityDialog.show();

    }


    /**
     * The channel argument is used only when the authentication state is 1: "alipay" goes to
     * zhifubaoAuth and every other value to weixinAuth. States 0 and 2 open the authentication
     * result view, and any other state does nothing.
     */
    public void checkAuthState(final String channel) {
        // 查询机构认证状态
        OrgAuthentiationApi.requestOrgAuthenticationCheck(new DialogCallback<String>(mContext) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed state query only sets the SmartRLUtls error state; no bind flow starts.
                SmartRLUtls.showOnError(null, true);
            }


            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String body = response.body();
                    LogUtil.e("requestOrgAuthenticationCheck", body);

                    BaseResult<AuthenIdenty> baseResult = AppContext.createGson().fromJson(body, new TypeToken<BaseResult<AuthenIdenty>>() {
                    }.getType());
                    if (baseResult.isSuccess()) {
                        AuthenIdenty authenIdenty = baseResult.getData();
                        int state = authenIdenty.state;
                        switch (state) {
                            case 0:
                                UIHleper.gotoAuthenIdentityResultView(mContext, authenIdenty);
                                break;
                            case 1:
                                if (channel.equals("alipay")) {
                                    zhifubaoAuth();
                                } else {
                                    weixinAuth();
                                }
                                break;
                            case 2:
                                UIHleper.gotoAuthenIdentityResultView(mContext, authenIdenty);
                                break;
                        }

                    } else {
                        // Code 1050 sends the user to the authentication entry view instead of
                        // showing the server message.
                        if (baseResult.getCode() == 1050) {
                            UIHleper.gotoAuthenIdentityView(mContext);
                        } else {
                            showToast(baseResult.getMessage());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }


    //支付宝授权
    private void zhifubaoAuth() {
        // The dialog closes only after the auth-info request returns isOk, and the AuthTask thread
        // is started just before that. On any other result the dialog stays open with no message.
        final CheckIdentityDialog checkIdentityDialog = new CheckIdentityDialog(mContext);
        checkIdentityDialog.setICheckIdentity(new CheckIdentityDialog.ICheckIdentity() {
            @Override
            public void check() {
                AliPayApi.requestAliPayAuth(new DialogCallback<String>(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.e("requestAliPayAuth", body);

                        BaseResult<PayAuth> baseResult = AppContext.createGson().fromJson(body, new TypeToken<BaseResult<PayAuth>>() {
                        }.getType());
                        if (baseResult.isOk()) {
                            PayAuth payAuth = baseResult.getData();
                            requstAliPayUserInfo(payAuth);
                            checkIdentityDialog.dismiss();
                        }
                    }
                });
            }
        });
        checkIdentityDialog.show();


    }

    /**
     * This path needs the WeChat app. When PayPresenter.isWeixinAvilible is false, a toast is
     * shown and the dialog stays open; otherwise the presenter starts the Umeng WEIXIN login and
     * the dialog closes.
     */
    private void weixinAuth() {
        final CheckIdentityDialog checkIdentityDialog = new CheckIdentityDialog(mContext);
        checkIdentityDialog.setICheckIdentity(new CheckIdentityDialog.ICheckIdentity() {
            @Override
            public void check() {
                if (PayPresenter.isWeixinAvilible(mContext)) {
                    mPayPresenter.shareLoginUmeng(mContext, SHARE_MEDIA.WEIXIN);
                    checkIdentityDialog.dismiss();
                } else {
                    showToast("你未安装微信");
                }
            }
        });
        checkIdentityDialog.show();
    }

    /**
     * A null PayAuth is ignored. authV2 returns its result map synchronously, so it runs on its
     * own thread rather than the caller's, and mContext must be an Activity for the cast to
     * succeed.
     */
    private void requstAliPayUserInfo(PayAuth payAuth) {
        if (payAuth != null) {
            final String authInfo = payAuth.authInfo;
            final String signType = payAuth.signType;
            Runnable authRunnable = new Runnable() {

                @Override
                public void run() {
                    Map<String, String> result = new AuthTask((Activity) mContext).authV2(authInfo, true);
                    Message msg = new Message();
                    msg.what = SDK_AUTH_FLAG;
                    msg.obj = result;
                    // The result crosses back to mHandler as a fresh Message tagged SDK_AUTH_FLAG.
                    mHandler.sendMessage(msg);
                }
            };

            Thread authThread = new Thread(authRunnable);
            authThread.start();

        }
    }

    /**
     * This IPayView callback reloads the account list the same way a pull to refresh does.
     */
    @Override
    public void showUpdateData() {
        initData();
    }


}
