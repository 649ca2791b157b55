/*
 * Shows the settings screen and handles its taps. After the layout is bound, initWidget registers
 * for events, caches the current user and calls showUserInfo. For the manager role, showUserInfo
 * reveals the organization rows, enables pull-to-refresh and requests the balance and
 * certification state; other roles see only a title bar. A UserLoginEvent repeats that role check
 * on the main thread. onViewClicked handles every tap by view id: withdrawing first fetches the
 * financial accounts to choose a screen, and exiting clears the stored user and push alias before
 * returning to login.
 */
package com.fenlavan.duolamerchant.ui.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.api.FinancilaApi;
import com.fenlavan.duolamerchant.api.SettingApi;
import com.fenlavan.duolamerchant.entry.MUser;
import com.fenlavan.duolamerchant.entry.MeEntry;
import com.fenlavan.duolamerchant.evenbusinter.UserLoginEvent;
import com.fenlavan.duolamerchant.improve.SmartRLUtls;
import com.fenlavan.duolamerchant.ui.UIHleper;
import com.fenlavan.duolamerchant.ui.finanicial.FinanicialListFragment;
import com.fenlavan.duolamerchant.ui.finanicial.bean.OrgAccount;
import com.fenlavan.duolamerchant.utls.um.UmenUtls;
import com.fenlavan.libcore.TitleView;
import com.fenlavan.libcore.ToastUtil;
import com.fenlavan.libcore.base.BaseFragment;
import com.fenlavan.libcore.bean.BaseResult;
import com.fenlavan.libcore.bean.DialogCallback;
import com.fenlavan.libcore.cache.CacheManager;
import com.fenlavan.libcore.duolaapp.helper.CourseDataHelper;
import com.fenlavan.libcore.log.LogUtil;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SettingFragment extends BaseFragment {
    @Bind(R.id.smartrefresh)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.tv_username)
    TextView mTvUsername;
    @Bind(R.id.ll_org_infoview)
    LinearLayout mLlOrgInfoView;
    @Bind(R.id.ll_org_view)
    LinearLayout mLlOrgView;
    @Bind(R.id.tv_withdraw)
    TextView mTvWithDraw;
    @Bind(R.id.tv_exit)
    TextView mTvExit;
    @Bind(R.id.tv_balance)
    TextView mTvBalance;
    @Bind(R.id.tv_org_state)
    TextView mTvOrgState;
    @Bind(R.id.titleView)
    TitleView mTitleView;
    /**
     * EventBus finds this method by its name and calls it on the main thread for each posted
     * UserLoginEvent while the fragment is registered, so views can be updated directly here.
     */
    public void onEventMainThread(UserLoginEvent event){
        showUserInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_m_me;
    }
    /**
     * Read once in initWidget and used by the exit branch to remove the push alias, so a user
     * change after that point is not seen here.
     */
    private MUser mUser;
    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Hides the left button and sets the title before the first showUserInfo, which then
        // decides whether the title bar is visible at all.
        mTitleView.setLeftGone();
        mTitleView.setTitle("设置");
        mUser = AppContext.getMuser();
        showUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initListerner() {
        super.initListerner();
        // showUserInfo enables refresh only for the manager role, so this listener fires only in
        // that case.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The layout is handed to SmartRLUtls.showFinish first, then the same request that
                // showUserInfo makes is sent again, and its response updates the labels.
                SmartRLUtls.showFinish(mRefreshLayout);
                reqestSettingMine();
            }
        });
    }

    /**
     * Runs at startup and on every login event, so each branch sets all the affected views
     * explicitly and does not rely on their earlier state.
     */
    private void showUserInfo() {
        if(AppContext.isMangagerRole()){
            mLlOrgInfoView.setVisibility(View.VISIBLE);
            mLlOrgView.setVisibility(View.VISIBLE);
            mRefreshLayout.setEnableRefresh(true);
            mTitleView.setVisibility(View.GONE);
            // Only this branch loads the balance and certification state, because those views are
            // hidden for other roles.
            reqestSettingMine();
        }else{
            mRefreshLayout.setEnableRefresh(false);
            mLlOrgInfoView.setVisibility(View.GONE);
            mLlOrgView.setVisibility(View.GONE);
            mTitleView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Seven ids route here. Each case must match an id wired in the binder, and a tap on an id
     * without a case does nothing.
     */
    @OnClick({R.id.ll_org_infoview,R.id.tv_withdraw, R.id.ll_update_pwd, R.id.ll_advice, R.id.ll_help_center, R.id.ll_about_app, R.id.ll_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_withdraw:
                //先请求财务列表看是否有账户
                FinancilaApi.requestFinancialAccountList(new DialogCallback<String>(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String body = response.body();
                            LogUtil.e("requestFinancialAccountList",body);
                            BaseResult<List<OrgAccount>> accountBaseResult
                                    = AppContext.createGson().fromJson(body, new TypeToken<BaseResult<List<OrgAccount>>>() {
                            }.getType());
                            // A failed result does nothing here: no toast and no navigation.
                            if(accountBaseResult.isSuccess()){
                                List<OrgAccount> mAccountList = accountBaseResult.getData();
                                // Opens type code 10 when at least one account exists and 11 for a
                                // null or empty list; for example, a list of two accounts opens
                                // 10.
                                if(mAccountList != null && mAccountList.size() > 0){
                                    UIHleper.gotoMerChantContainerForTypeView(mContext,10);
                                }else{
                                    UIHleper.gotoMerChantContainerForTypeView(mContext,11);
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();

                        }
                    }
                });

                break;
            case R.id.ll_org_infoview:
                UIHleper.gotoOrgActivty(mContext,null);
                break;
            case R.id.ll_update_pwd:
                UIHleper.gotoMerChantContainerForTypeView(mContext,16);
                break;
            case R.id.ll_advice:
                UIHleper.gotoAdviceFeedBackView(mContext);
                break;
            case R.id.ll_help_center:
                UIHleper.gotoWebViewUi(mContext,"help_center_code");
                break;
            case R.id.ll_about_app:
                UIHleper.gotoMerChantContainerForTypeView(mContext,17);
                break;
            // Clears the user saved under the key "user", removes the push alias using the cached
            // user's mobile and type, and sets AppContext.USER to null. It then signs off the
            // profile, opens login and finishes the host activity.
            case R.id.ll_exit:
                CacheManager.saveObject(mContext,null,"user");
                UmenUtls.deleteAlias(mUser.getMobile(),mUser.getUserType());
                AppContext.USER = null;
                UmenUtls.onProFileSignOff();
                UIHleper.gotoLoginActivityView(mContext);
                getActivity().finish();
                break;
        }
    }

    /**
     * Fetches the summary and writes the balance and certification state into the labels. It is
     * called from the manager branch of showUserInfo and from pull-to-refresh.
     */
    protected void reqestSettingMine() {
        SettingApi.reqestSettingMine(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String body = response.body();
                    LogUtil.e("reqestSettingMine",body);
                    BaseResult<MeEntry> baseResult = AppContext.createGson().fromJson(body,new TypeToken<BaseResult<MeEntry>>(){}.getType());
                    if(baseResult.isSuccess()){
                        MeEntry meEntry = baseResult.getData();
                        if(meEntry != null){
                            mTvBalance.setText(CourseDataHelper.getFormatPrice(meEntry.balance));
                            // The balance is also stored in the static field
                            // FinanicialListFragment.userMoney, so that screen sees the last value
                            // fetched here.
                            FinanicialListFragment.userMoney = meEntry.balance;
                            int isPermit = meEntry.isPermit;
                            // Only an isPermit of 1 shows the certified label; 0 or any other
                            // value shows the uncertified one.
                            mTvOrgState.setText(isPermit == 1 ? "已认证":"未认证");
                        }
                    }else {
                        // An unsuccessful result shows the server's message, while a successful
                        // result with null data leaves the labels unchanged.
                        ToastUtil.show(baseResult.getMessage());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

}
