/*
 * Base fragment for a paged, pull-to-refresh list. Subclasses supply the adapter and the Gson type
 * of a BaseResult<Pagination<T>> response. Pull-down and the retry button reset to page 1 and call
 * initData, while pull-up advances mIndexNum and calls initData with isLoadingMore set so the page
 * is kept. initData only builds mStringCallback; the callback then replaces or appends rows
 * according to TYPE_LOAD. It allows or stops further paging by comparing the page size with
 * pageSize.
 */
package com.fenlavan.duolamerchant.improve;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.libcore.RecycleviewUtils;
import com.fenlavan.libcore.TDevice;
import com.fenlavan.libcore.ToastUtil;
import com.fenlavan.libcore.base.BaseFragment;
import com.fenlavan.libcore.bean.BaseResult;
import com.fenlavan.libcore.bean.Pagination;
import com.fenlavan.libcore.loadview.LoadingLayout;
import com.fenlavan.libcore.log.LogUtil;
import com.fenlavan.libcore.recycler.SpacesItemDecoration;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.lang.reflect.Type;
import java.util.List;

public abstract class BaseListFragment<T> extends BaseFragment {
    @Bind(R.id.recyclerview)
    protected RecyclerView mRecyclerview;
    @Bind(R.id.loadinglayout)
    protected LoadingLayout mLoadinglayout;
    @Bind(R.id.smartrefresh)
    protected SmartRefreshLayout mSmartrefresh;

    /**
     * 1-based page number: set to 1 by onBeginRefresh, raised by onLoadMore and lowered again by
     * onError after a failed load-more.
     */
    protected int mIndexNum = 1;

    protected static final int LOAD_REFRESH = 0;
    protected static final int LOAD_MORE = 1;

    /**
     * Holds LOAD_REFRESH or LOAD_MORE. It decides whether rows are replaced or appended, and
     * whether an empty page shows the empty view.
     */
    protected int TYPE_LOAD = 0;//刷新还是加载

    protected BaseQuickAdapter mQuickAdapter;

    /**
     * Static and mutable, so a change affects every list fragment. A page of exactly this many
     * rows is taken to mean more pages may follow.
     */
    public static int pageSize = 15;

    /**
     * Set by onShowFinished; when true, onLoadMore only closes the refresh layout's indicators.
     */
    protected boolean isLoadAllfinish;
    protected StringCallback mStringCallback;

    private boolean isLoadingMore;
    /**
     * Becomes true once any page has been shown; onError then keeps the rows and only shows a
     * toast instead of switching to the error view.
     */
    private boolean isHasCacheData;
    private boolean isInitCache;

    protected abstract BaseQuickAdapter getQuickAdapter();

    protected abstract Type getType();

    @Override
    protected int getLayoutId() {
        return R.layout.frag_common_rv_list;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        RecycleviewUtils.initRecycle(mContext, mRecyclerview, LinearLayoutManager.VERTICAL);

        mQuickAdapter = getQuickAdapter();
        mRecyclerview.setAdapter(mQuickAdapter);

        mRecyclerview.addItemDecoration(new SpacesItemDecoration(getSpace()));

        // Both this line and initListerner set whether refresh is enabled, from isNeedRefresh and
        // isEnableRefresh, and whichever runs later wins.
        mSmartrefresh.setEnableRefresh(isNeedRefresh());
    }

    @Override
    protected void initListerner() {
        super.initListerner();

        mSmartrefresh.setEnableRefresh(isEnableRefresh());

        mSmartrefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                onLoadMore(refreshlayout);
                // The flag is true only during this synchronous initData call, which tells it not
                // to reset to page 1. onLoadMore runs first so the page number is already
                // advanced.
                isLoadingMore = true;
                initData();
                isLoadingMore = false;
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                onBeginRefresh(refreshlayout);
                initData();
            }
        });

        mLoadinglayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the error view behaves like a pull-down refresh, starting again from
                // page 1.
                onBeginRefresh(mSmartrefresh);
                initData();
            }
        });
    }

    protected boolean isEnableRefresh() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
        // Any load but a load-more (a new keyword, filter, period or an event) starts again
        // from page 1 and replaces the rows. A page not yet shown (a keyword set before it is
        // added) has no refresh layout and starts from page 1 anyway.
        if (!isLoadingMore && mSmartrefresh != null) {
            onBeginRefresh(mSmartrefresh);
        }

        // A new callback is built on each call. It reads mIndexNum and TYPE_LOAD when the response
        // arrives, not when the callback was built.
        mStringCallback = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String responseString = response.body();
                LogUtil.e("当前页码"+mIndexNum+getChildFrgName()+responseString);

                // Stops the refresh and load-more indicators before parsing, so they close even if
                // parsing throws.
                SmartRLUtls.showFinish(mSmartrefresh);

                try {
                    BaseResult<Pagination<T>> resultBean = AppContext.createGson().fromJson(responseString, getType());

                    if (resultBean != null && resultBean.isSuccess()) {
                        onRequestSuccess(resultBean.getCode());

                        Pagination<T> data = resultBean.getData();

                        if (data != null) {
                            List<T> dataList = data.getDataList();

                            initPagination(data);

                            if (dataList != null && !dataList.isEmpty()) {
                                // Only the first page scrolls to the top, and only when the
                                // subclass opts in through isNeedGotoTop.
                                if (isNeedGotoTop() && mIndexNum == 1) {
                                    mRecyclerview.scrollToPosition(0);
                                }
                                setListData(data);
                            } else {
                                // 加载更多时没有数据，禁止继续上拉加载
                                if (TYPE_LOAD != LOAD_REFRESH) {
                                    // Passing 0 counts as fewer than pageSize rows, so further
                                    // loading is disabled; the return skips onRequestFinish.
                                    onShowFinished(0, mSmartrefresh);
                                    return;
                                } else {
                                    // An empty first page shows the empty view instead of rows.
                                    SmartRLUtls.showEmpty(mLoadinglayout);
                                }
                            }
                        }
                    }else{
                        SmartRLUtls.showOnError(mLoadinglayout);
                        showToast(resultBean.getMessage()+String.valueOf(resultBean.getData()));
                    }

                    onRequestFinish();
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("数据解析异常");
                    // Parse failures land here, as do exceptions thrown from getType or
                    // setListData.
                    SmartRLUtls.showOnError(mLoadinglayout, false);
                    onFailure(responseString, e);
                }
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                super.onCacheSuccess(response);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed load-more asks for the same page again next time.
                if (TYPE_LOAD == LOAD_MORE) {
                    --mIndexNum;
                }
                onRequestFinish();
                SmartRLUtls.showFinish(mSmartrefresh);
                // With rows already shown the list is kept. The toast only chooses between a
                // no-network message and the generic net_tip text.
                if (isHasCacheData) {
                    if (!TDevice.hasInternet(AppContext.context())) {
                        ToastUtil.show("网络异常，请检查网络");
                    } else {
                        ToastUtil.show(AppContext.context(), R.string.net_tip);
                    }
                }else{
                    SmartRLUtls.showOnError(mLoadinglayout);
                }
            }
        };
    }

    protected boolean isNeedGotoTop() {
        return false;
    }

    protected void initPagination(Pagination<T> data) {

    }
    protected String getChildFrgName() {
        return "";
    }

    private void onFailure(String responseString, Exception e) {

    }

    private void onRequestFinish() {
    }

    protected void setListData(Pagination<T> resultBean) {
        //设置你的列表适配器
        List<T> dataList = resultBean.getDataList();

        // Example: a refresh returning 15 rows replaces the list. A load-more returning 7 appends
        // them, and because 7 differs from pageSize, onShowFinished then disables loading more.
        if (TYPE_LOAD == LOAD_REFRESH) {
            mQuickAdapter.replaceData(dataList);
        } else {
            mQuickAdapter.addData(dataList);
        }
        isHasCacheData = true;


        // 如果获取数据数目等于分页数目，说明数据还有下一页
        onShowFinished(dataList.size(), mSmartrefresh);
        SmartRLUtls.showContent(mLoadinglayout);
    }

    private void onRequestSuccess(int code) {
    }

    protected int getSpace() {
        return 0;
    }

    protected boolean isNeedRefresh() {
        return true;
    }


    /**
     * 当开始刷新的时候触发的事件
     */
    protected void onBeginRefresh(RefreshLayout mRefreshLayout) {
        // Resets paging and re-enables pull-up, undoing any earlier unCanLoadData.
        mIndexNum = 1;
        TYPE_LOAD = LOAD_REFRESH;

        // 重新开启上拉加载
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setLoadmoreFinished(false);
        mRefreshLayout.resetNoMoreData();
    }


    /**
     * 当加载的时候触发的事件
     */
    protected void onLoadMore(RefreshLayout mRefreshLayout) {
        // The page number rises even when everything is already loaded; in that case TYPE_LOAD
        // keeps its previous value.
        ++mIndexNum;
        if (isLoadAllfinish) {
            mRefreshLayout.finishLoadmore();
            mRefreshLayout.finishRefresh();
        } else {
            TYPE_LOAD = LOAD_MORE;
        }
    }

    /**
     * 当加载完毕应该如何做的事情，没有数据 -> 显示是否还有下一页
     */
    protected void onShowFinished(int responssize, SmartRefreshLayout mRefreshLayout) {
        // Only an exact match counts as a full page, so a response with more rows than pageSize is
        // also treated as the last page.
        if (responssize == pageSize) {
            isLoadAllfinish = canLoadData(mRefreshLayout);
        } else {
            isLoadAllfinish = unCanLoadData(mRefreshLayout);
        }
    }

    /**
     * 上拉加载继续
     */
    public static boolean canLoadData(SmartRefreshLayout mRefreshLayout) {
        // Returns false so the caller records "not all loaded". It only closes the indicators and
        // leaves pull-up enabled.
        boolean isLoadAllfinish = false;
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadmore();
        return isLoadAllfinish;
    }

    /**
     * 禁止上拉加载，因为已经加载完毕了，没有数据了
     */
    public static boolean unCanLoadData(SmartRefreshLayout mRefreshLayout) {
        // Returns true for isLoadAllfinish; with a null layout only the flag is returned.
        boolean isLoadAllfinish = true;
        //加载完毕的时候不允许加载
        if (mRefreshLayout != null) {
            mRefreshLayout.setLoadmoreFinished(true);
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadmore();
        }
        return isLoadAllfinish;
    }
}
