/*
 * Shows a paged order-management list built on BaseListFragment. Each request combines the page
 * index, a keyword, orderOther and orderStatus. These fields change in three places: typing in the
 * search box, picking an option in the filter popup, and resetState, and each then calls initData
 * to reload. An OrderMangerEvent from EventBus also reloads with the current filter. The filter
 * button's arrow points up while the popup is open and turns back down when an option is picked or
 * the popup closes. Tapping an order opens the detail screen with the order id.
 */
package com.fenlavan.duolamerchant.ui.ordermanager;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.api.OrderApi;
import com.fenlavan.duolamerchant.evenbusinter.OrderMangerEvent;
import com.fenlavan.duolamerchant.improve.BaseListFragment;
import com.fenlavan.duolamerchant.improve.SmartRLUtls;
import com.fenlavan.duolamerchant.ui.UIHleper;
import com.fenlavan.duolamerchant.ui.dialog.FilterBean;
import com.fenlavan.duolamerchant.ui.dialog.OrderFilterAdapter;
import com.fenlavan.libcore.MyTextWacher;
import com.fenlavan.libcore.RecycleviewUtils;
import com.fenlavan.libcore.StringUtils;
import com.fenlavan.libcore.TDevice;
import com.fenlavan.libcore.TitleView;
import com.fenlavan.libcore.bean.BaseResult;
import com.fenlavan.libcore.bean.Pagination;
import com.fenlavan.libcore.duolaapp.Order;
import com.fenlavan.libcore.popwindow.CustomPopWindow;
import com.google.gson.reflect.TypeToken;
import com.xw.repo.XEditText;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OrderMangerListFragment extends BaseListFragment<Order> {
    @Bind(R.id.et_keycontent)
    XEditText mXEditText;
    @Bind(R.id.btn_filter)
    Button mBtFilter;
    @Bind(R.id.titleView)
    TitleView mTitleView;
    // 筛选弹窗
    private CustomPopWindow mCustomPopWindow;
    /**
     * A bracketed list of status codes sent as-is, such as "[8,11]". The empty string means no
     * status filter.
     */
    private String orderStatus = "";
    /**
     * The only value ever set is "2", for a failed grouping, and it is paired with an empty
     * orderStatus.
     */
    private String orderOther = "";
    // 关键字
    private String mKeyWords;

    // 接收EventBus传递过来的消息
    public void onEventMainThread(OrderMangerEvent event) {
        // Reloads from page 1 with the current keyword and filter.
        initData();

    }

    @Override
    protected Type getType() {
        return new TypeToken<BaseResult<Pagination<Order>>>() {
        }.getType();
    }

    @Override
    protected int getSpace() {
        return 10;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_ordermanger_list;
    }

    @Override
    protected BaseQuickAdapter getQuickAdapter() {
        final OrderManagerAdapter orderManagerAdapter = new OrderManagerAdapter();
        orderManagerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 跳转到订单详情
                Order order = orderManagerAdapter.getData().get(position);
                String id = order.getId();
                UIHleper.gotoMerChantContainerForTypeViewWithExtr(mContext, 4, id);

            }
        });
        return orderManagerAdapter;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        // 订阅事件
        EventBus.getDefault().register(this);

        mTitleView.setTitle("订单管理");
        mTitleView.setLeftGone();


        mXEditText.addTextChangedListener(new MyTextWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The text is read from the field and trimmed, so input made only of spaces counts
                // as empty.
                String editTextContent = mXEditText.getText().toString().trim();
                // Every change reloads at once. Clearing the box sets mKeyWords to "" and reloads
                // the unfiltered list.
                if (!StringUtils.isEmpty(editTextContent)) {
                    mKeyWords = editTextContent;
                    initData();
                } else {
                    mKeyWords = "";
                    initData();
                }
            }
        });
        // 设置初始状态
        DrawableHelper.setRightDrawableDownResourse(mContext, mBtFilter);
        mBtFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 箭头变化 上箭头出现
                DrawableHelper.setRightDrawableUpResourse(mContext, mBtFilter);
                // The keyboard is closed before the popup opens below the button.
                TDevice.hideSoftKeyboard(mXEditText);
                // 显示popwindow
                showPopTopWithDarkBg();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 解除事件注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each click builds a new popup and a new option list, and the list is always created with
     * 全部订单 checked.
     */
    private void showPopTopWithDarkBg() {
        View contentView =
                LayoutInflater.from(mContext).inflate(R.layout.orderfilter_dialog, null);
        handleLogic(contentView);
        // The popup is kept in mCustomPopWindow so the option click can dismiss it. It drops 5 px
        // below the button and dims the background to alpha 0.7.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    // This also runs when the popup closes by an outside tap, so the arrow returns
                    // to down in every case.
                    @Override
                    public void onDismiss() {
                        Log.e("TAG", "onDismiss");
                        // 箭头恢复向下
                        DrawableHelper.setRightDrawableDownResourse(mContext, mBtFilter);
                    }
                })
                .create()
                .showAsDropDown(mBtFilter, 0, 5);
    }

    private void handleLogic(View contentView) {
        // 找到相关组件
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerview);
        RecycleviewUtils.initRecycle(mContext, recyclerView, LinearLayoutManager.VERTICAL);
        // 设置adapter
        final OrderFilterAdapter orderFilterAdapter = new OrderFilterAdapter();
        recyclerView.setAdapter(orderFilterAdapter);


        // 设置数据
        List<FilterBean> filterBeans = new ArrayList<>();
        // Each filterId here maps to request values in the switch below.
        FilterBean allFilter = new FilterBean(0, "全部订单");
        allFilter.isCheck = true;
        filterBeans.add(allFilter);
        filterBeans.add(new FilterBean(1, "待付款"));
        filterBeans.add(new FilterBean(2, "拼课中"));
        filterBeans.add(new FilterBean(3, "待上课"));
        filterBeans.add(new FilterBean(4, "已扫码"));
        filterBeans.add(new FilterBean(5, "拼课失败"));
        filterBeans.add(new FilterBean(6, "退款"));

        orderFilterAdapter.replaceData(filterBeans);

        orderFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 点击改变状态，然后关闭popwindow，重新加载数据
                FilterBean filterBean = orderFilterAdapter.getData().get(position);
                // 将数据状态全部改变
                List<FilterBean> filterBeans1 = orderFilterAdapter.getData();
                // All checks are cleared and only the clicked option is checked again, so exactly
                // one option is marked.
                for (FilterBean filterBean1 : filterBeans1) {
                    filterBean1.isCheck = false;
                }
                filterBean.isCheck = true;
                orderFilterAdapter.notifyDataSetChanged();

                int filterId = filterBean.filterId;
                String filterName = filterBean.filterName;

                // Both fields are cleared first so filters don't combine. For example, picking 5
                // after 6 leaves orderStatus "" and orderOther "2".
                orderOther = orderStatus = "";

                // For example, filterId 4 sends orderStatus "[8,11]", the same codes the adapter
                // shows with the scanned badge.
                switch (filterId) {
                    case 0:// 不需要赋值
                        break;
                    case 1:// 待付款
                        orderStatus = "[0]";
                        break;
                    case 2:// 拼课中
                        orderStatus = "[6]";
                        break;
                    case 3:// 待上课
                        orderStatus = "[7]";
                        break;
                    case 4:// 已扫码
                        orderStatus = "[8,11]";
                        break;
                    case 5:// 拼课失败
                        orderOther = "2";
                        break;
                    case 6:// 退款
                        orderStatus = "[5,9,10]";
                        break;
                }
                // The button label then shows the chosen option until another pick or resetState.
                mBtFilter.setText(filterName);
                //界面显示到第一页
                SmartRLUtls.showLoding(mLoadinglayout);
                // The page index returns to 1 so the new filter starts from the first page.
                mIndexNum = 1;
                initData();
                // 箭头变化 
                DrawableHelper.setRightDrawableDownResourse(mContext, mBtFilter);
                // 关闭popwindow
                mCustomPopWindow.dissmiss();


            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // The page index is sent as a string, and the keyword and filter fields are passed
        // unchanged.
        OrderApi.requestOrderManagerList(mIndexNum + "", mKeyWords, orderOther, orderStatus, mStringCallback);
    }

    @Override
    protected String getChildFrgName() {
        return "订单管理";
    }

    // 重置状态
    public void resetState() {
        // 置空状态
        orderStatus = "";
        // The text in mXEditText is left as it is. Only the request fields and the button label
        // reset.
        orderOther = "";
        // 清空关键字
        mKeyWords = "";
        // 刷新数据
        initData();
        // 改变筛选状态
        if (mBtFilter != null) {
            // The null check covers a call made before the button is bound; initData has already
            // run by this point.
            mBtFilter.setText("全部订单");
        }

    }

    @Override
    protected boolean isNeedGotoTop() {
        return true;
    }
}
