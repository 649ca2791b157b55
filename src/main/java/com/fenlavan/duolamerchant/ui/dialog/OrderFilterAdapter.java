/*
 * Renders each FilterBean in the order-filter list as a text row. Checked rows get one color and
 * the others get another. The divider view is hidden under the last row only.
 */
package com.fenlavan.duolamerchant.ui.dialog;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlavan.duolamerchant.R;

public class OrderFilterAdapter extends BaseQuickAdapter<FilterBean,BaseViewHolder>{
    public OrderFilterAdapter() {
        super(R.layout.adapter_orderfilter);

    }

    @Override
    protected void convert(BaseViewHolder helper, FilterBean item) {
        TextView mtvFilterName = helper.getView(R.id.tv_filtername);
        // Both colors are set on every bind because the popup flips isCheck and refreshes all
        // rows; setting only one color would leave a recycled row showing a stale highlight.
        mtvFilterName.setTextColor(item.isCheck ? Color.parseColor("#ff2192fa") :Color.parseColor("#ff333333"));
        helper.setText(R.id.tv_filtername,item.filterName);
        View view = helper.getView(R.id.view);
        //不是最后一行
        int layoutPosition = helper.getLayoutPosition();
        // With the seven entries the popup supplies, only position 6 hides its divider; the else
        // branch restores it when a recycled holder lands elsewhere.
        if(layoutPosition == getData().size() - 1){
            view.setVisibility(View.GONE);
        }
        else{
            view.setVisibility(View.VISIBLE);
        }
    }

}
