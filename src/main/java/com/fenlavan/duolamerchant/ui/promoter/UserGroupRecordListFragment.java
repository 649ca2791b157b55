/*
 * Lists one sale user's group-buy records for a chosen period, requesting pages with mSaleUserId
 * and day. initWidget starts a Handler that redraws the whole list and reposts itself every
 * second, so the countdowns in the rows advance. Unless setSaleUnRefresh(true) is called before
 * loading, each initData turns off pull-to-refresh and overscroll, and the list stops scrolling by
 * itself. The two-argument setSaleUserId shows the loading state and reloads. The one-argument
 * form only stores the id for the next load.
 */
package com.fenlavan.duolamerchant.ui.promoter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlavan.duolamerchant.api.SaleUserApi;
import com.fenlavan.duolamerchant.improve.BaseListFragment;
import com.fenlavan.duolamerchant.improve.SmartRLUtls;
import com.fenlavan.duolamerchant.ui.promoter.adapter.GroupRecordAdapter;
import com.fenlavan.libcore.bean.BaseResult;
import com.fenlavan.libcore.bean.Pagination;
import com.fenlavan.libcore.duolaapp.UserOpenGroup;
import com.fenlavan.libcore.log.LogUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 推广员的拼单记录
 */
public class UserGroupRecordListFragment extends BaseListFragment<UserOpenGroup> {


    private String mSaleUserId;
    /**
     * Defaults to false, which selects the non-scrolling, non-refreshing setup in initData.
     */
    private boolean mSaleUnRefresh;

    public void setSaleUnRefresh(boolean saleUnRefresh) {
        mSaleUnRefresh = saleUnRefresh;
    }

    /**
     * Period sent by initData; the two-argument setSaleUserId sets it.
     */
    private String day="1";

    private static final int UPDATE_VIEW_CODE=0x1008;
    /**
     * Delay in milliseconds between ticks, so 1000 gives one redraw per second.
     */
    private  static int UPDATE_VIEW_TIME=1000;
    private MyTimeHandler mMyTimeHandler;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the field ends the loop: a tick already queued still runs once, but
        // handleMessage reposts only while this field is set.
        if (mMyTimeHandler!=null )mMyTimeHandler=null;
    }

    @Override
    protected int getSpace() {
        return 10;
    }

    @Override
    protected Type getType() {
        return new TypeToken<BaseResult<Pagination<UserOpenGroup>>>() {
        }.getType();
    }

    private GroupRecordAdapter mGroupRecordAdapter;

    @Override
    protected BaseQuickAdapter getQuickAdapter() {
        mGroupRecordAdapter = new GroupRecordAdapter();
        mGroupRecordAdapter.setITimeFlag(new GroupRecordAdapter.ITimeFlag() {
            @Override
            public void cutTimeFlag(int position) {
            }
        });
        return mGroupRecordAdapter;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mMyTimeHandler = new MyTimeHandler(mContext);
        // The first tick comes one second after the widgets are built; each later tick is reposted
        // by handleMessage.
        mMyTimeHandler.sendEmptyMessageDelayed(UPDATE_VIEW_CODE,UPDATE_VIEW_TIME);
    }

    @Override
    protected void initData() {
        super.initData();
        SaleUserApi.requestSaleUserGroupOrderlist(mIndexNum, mSaleUserId, day,mStringCallback);
        // This block runs on every initData call, including later pages and retries.
        // setEnableRefresh receives false here. The layout manager reports that it cannot scroll
        // vertically, so the RecyclerView never scrolls itself, and nested scrolling is switched
        // off as well.
        if (!mSaleUnRefresh){
            mSmartrefresh.setEnableRefresh(mSaleUnRefresh);
            mSmartrefresh.setEnableOverScrollDrag(false);
            mSmartrefresh.setEnableOverScrollBounce(false);
            mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            mRecyclerview.setNestedScrollingEnabled(false);
            mRecyclerview.setHasFixedSize(true);
            mRecyclerview.setFocusable(false);

        }



    }

    public void setSaleUserId(String saleUserId) {
        this.mSaleUserId = saleUserId;
    }

    /**
     * Both arguments are stored, so later loads (retry, more pages) keep the chosen period.
     */
    public void setSaleUserId(String saleUserId,String type) {
        // The loading view is shown first, because the list is about to be replaced for a new user
        // or period.
        SmartRLUtls.showLoding(mLoadinglayout);
        mSaleUserId = saleUserId;
        day = type;
        initData();
    }

    /**
     * The no-argument Handler constructor ties messages to the looper of the creating thread. The
     * Context argument is not kept.
     */
    class MyTimeHandler extends Handler {
        public  MyTimeHandler(Context activity){
        }
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_VIEW_CODE:
                    // If the adapter is null at a tick, nothing is reposted and the timer stops
                    // for good.
                    if (mGroupRecordAdapter!=null){
                        mGroupRecordAdapter.notifyDataSetChanged();
                        LogUtil.e("过了一秒来到这里");
                        // Reposts also while the list is empty, so records that arrive later
                        // count down too.
                        if (mMyTimeHandler!=null){
                            mMyTimeHandler.sendEmptyMessageDelayed(UPDATE_VIEW_CODE,UPDATE_VIEW_TIME);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
