/*
 * Shows the merchant's balance and a paged list of account detail entries. BaseListFragment
 * supplies the list machinery through the adapter, the parse type and the page number. initData
 * requests the current page through the inherited mStringCallback and separately fetches the
 * balance. The balance goes into both the static userMoney and the balance text. The withdraw
 * button first fetches the account list and opens container view 10 when at least one account
 * exists, otherwise view 11, the same view the title's 账户 button opens.
 */
package com.fenlavan.duolamerchant.ui.finanicial;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.api.FinancilaApi;
import com.fenlavan.duolamerchant.improve.BaseListFragment;
import com.fenlavan.duolamerchant.ui.UIHleper;
import com.fenlavan.duolamerchant.ui.finanicial.adapter.FinanicialAdapter;
import com.fenlavan.duolamerchant.ui.finanicial.bean.OrgAccount;
import com.fenlavan.duolamerchant.ui.finanicial.bean.UserFinanicial;
import com.fenlavan.libcore.TitleView;
import com.fenlavan.libcore.ToastUtil;
import com.fenlavan.libcore.bean.BaseResult;
import com.fenlavan.libcore.bean.DialogCallback;
import com.fenlavan.libcore.bean.Pagination;
import com.fenlavan.libcore.duolaapp.helper.CourseDataHelper;
import com.fenlavan.libcore.log.LogUtil;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.List;

public class FinanicialListFragment extends BaseListFragment<UserFinanicial> {

    @Bind(R.id.tv_money_balance)
    TextView mTvMoneyBalance;
    /**
     * Static, so it is shared by every instance and outlives this fragment. It holds the last
     * balance string received successfully and stays null until the first one arrives.
     */
    public static String userMoney;
    @Bind(R.id.titleView)
    TitleView mTitleView;
    @Bind(R.id.tv_withdraw)
    TextView mTvWithdraw;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_finaiciallist;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mTitleView.setTitle("账户管理", -1);
        mTitleView.setImgLeft(R.drawable.white_back, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mTitleView.setToolBarBg(R.drawable.blue_inshape);
        // View type 11 is also where withdraw goes when no account exists.
        mTitleView.setRightEvent("账户", "#FFFFFF", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHleper.gotoMerChantContainerForTypeView(mContext, 11);
            }
        });
        mTvWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DialogCallback is built with mContext, so the request is tied to this fragment's
                // context while it runs.
                FinancilaApi.requestFinancialAccountList(new DialogCallback<String>(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String json = response.body();
                            LogUtil.e("requestFinancialAccountList", json);
                            BaseResult<List<OrgAccount>> baseResult = AppContext.createGson()
                                    .fromJson(json, new TypeToken<BaseResult<List<OrgAccount>>>() {
                                    }.getType());
                            if (baseResult.isSuccess()) {
                                List<OrgAccount> list = baseResult.getData();
                                // A null or empty account list sends the user to view 11 instead
                                // of 10.
                                if (list != null && list.size() > 0) {
                                    UIHleper.gotoMerChantContainerForTypeView(mContext, 10);
                                } else {
                                    UIHleper.gotoMerChantContainerForTypeView(mContext, 11);
                                }
                            } else {
                                // A server-side failure only shows the server's message, with no
                                // navigation.
                                ToastUtil.show(baseResult.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

    }

    @Override
    protected Type getType() {
        // Tells the base class to parse each page response as a BaseResult wrapping a Pagination
        // of UserFinanicial.
        return new TypeToken<BaseResult<Pagination<UserFinanicial>>>() {
        }.getType();
    }

    @Override
    protected String getChildFrgName() {
        return "账户明细";
    }

    @Override
    protected BaseQuickAdapter getQuickAdapter() {
        return new FinanicialAdapter();
    }

    @Override
    protected void initData() {
        super.initData();
        // The page index is sent as a string, so mIndexNum 1 becomes "1". The balance request runs
        // alongside it and does not wait for the list.
        FinancilaApi.requestFinancialDetailist("" + mIndexNum, mStringCallback);
        getBaseinfo();
    }

    private void getBaseinfo() {
        // Uses a plain StringCallback, so the balance loads without the dialog the withdraw
        // request uses. A failed or null result leaves both userMoney and the text unchanged.
        FinancilaApi.requestFinancialBalance(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String json = response.body();
                    LogUtil.e("requestFinancialBalance", json);
                    BaseResult<String> baseResult = AppContext.createGson()
                            .fromJson(json, new TypeToken<BaseResult<String>>() {
                            }.getType());
                    if (baseResult.isSuccess()) {
                        String accountMoney = baseResult.getData();
                        if (accountMoney != null) {
                            userMoney = accountMoney;
                            // userMoney keeps the raw string, while the text shows the value
                            // formatted by getFormatPrice.
                            mTvMoneyBalance.setText(CourseDataHelper.getFormatPrice(accountMoney));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
