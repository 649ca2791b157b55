/*
 * Builds a drop-down popup listing seven fixed order filters, keeps exactly one marked as checked,
 * and reports each tap to the listener given to setIfilter. The constructor inflates the layout,
 * fills the list with the first entry preselected, then sets size, focus and a transparent
 * background. showAtBottom dims the host Activity window to 0.8 alpha before anchoring the popup
 * below a view, and the dismiss listener restores it to 1.0.
 */
package com.fenlavan.duolamerchant.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.libcore.RecycleviewUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderFilterPopWindow extends PopupWindow {

    /**
     * Kept for inflation and for the Activity casts used to dim and restore the host window.
     */
    private Context context;

    public OrderFilterPopWindow(Context context) {
        super(context);
        this.context  = context;
        initalize();
    }

    private void initalize() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.orderfilter_dialog, null);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerview);
        initRv(recyclerView);


        setContentView(inflate);

        initWindow();

    }

    private void initRv(RecyclerView recyclerView) {

        RecycleviewUtils.initRecycle(context,recyclerView,LinearLayoutManager.VERTICAL);
        final OrderFilterAdapter orderFilterAdapter = new OrderFilterAdapter();
        recyclerView.setAdapter(orderFilterAdapter);
        List<FilterBean> filterBeans = new ArrayList<>();
        // The ids 0 to 6 match the list positions; only entry 0 starts checked, so the first row
        // is highlighted on first open.
        FilterBean filterBean0 = new FilterBean(0,"全部订单");
        filterBean0.isCheck = true;
        filterBeans.add(filterBean0);
        filterBeans.add(new FilterBean(1, "待付款"));
        filterBeans.add(new FilterBean(2,"拼课中"));
        filterBeans.add(new FilterBean(3,"待上课"));
        filterBeans.add(new FilterBean(4,"已扫码"));
        filterBeans.add(new FilterBean(5,"拼课失败"));
        filterBeans.add(new FilterBean(6,"退款"));
        orderFilterAdapter.replaceData(filterBeans);

        orderFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FilterBean filterBean = orderFilterAdapter.getData().get(position);

                // Case 0 and default share one body, so every position runs the same
                // single-selection logic.
                switch (position) {
                    case 0:
                    default:
                        List<FilterBean> filterBeans = orderFilterAdapter.getData();
                        // Clearing every flag first keeps exactly one entry checked; tapping
                        // position 3 while 0 is checked leaves only entry 3 true.
                        for (FilterBean bean : filterBeans) {
                            bean.isCheck = false;
                        }
                        filterBean.isCheck = true;
                        // A full refresh is used because two rows change color: the old selection
                        // and the new one.
                        orderFilterAdapter.notifyDataSetChanged();
                        // Called on every tap, including a re-tap of the entry that is already
                        // checked, so setIfilter must be called before the popup is shown.
                        mIfilter.clickFilter(filterBean);
                        break;
                }

            }
        });
    }

    /**
     * The host window is dimmed when the popup is shown (showAtBottom) and restored when it is
     * dismissed. The context must be an Activity or the cast fails.
     */
    private void initWindow() {

        context.getResources().getDisplayMetrics();
        // 设置弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        setFocusable(true);
        // With focus and outside touches enabled, a tap outside or back press dismisses the popup,
        // which fires the alpha restore below.
        setOutsideTouchable(true);
        update();

        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        // 设置弹出窗体的背景
        setBackgroundDrawable(dw);

        // 添加pop窗口关闭事件，设置屏幕透明度恢复1.0f
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha((Activity) context, 1f);
            }
        });
    }
    /**
     * Alpha applies to the whole Activity window: 1f is opaque and 0.8f is 80 percent opacity.
     * FLAG_DIM_BEHIND is added on each call and is not cleared here.
     */
    public void backgroundAlpha(Activity context, float bgAlpha)
    {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    public void showAtBottom(View view){
        // Offsets are in pixels relative to the anchor's bottom-left corner: 20 to the left and 10
        // down.
        // 设置背景层级透明度
        backgroundAlpha((Activity) context, 0.8f);
        showAsDropDown(view,-20,10);
    }
    /**
     * Receives the tapped FilterBean on each item click.
     */
    Ifilter mIfilter;
    public void setIfilter(Ifilter ifilter){
        mIfilter = ifilter;
    }
    public interface Ifilter{
        void clickFilter(FilterBean filterBean);
    }
}
