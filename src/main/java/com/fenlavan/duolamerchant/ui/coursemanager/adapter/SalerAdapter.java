/*
 * Shows a numbered list of SaleUserDto rows, each with a check mark, and keeps a single selection.
 * Tapping a row clears the flag on every item, sets it on the tapped one, redraws the whole list
 * and then hands that item to the ISalerOper listener, which must be set before any row is tapped.
 */
package com.fenlavan.duolamerchant.ui.coursemanager.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.ui.coursemanager.entry.SaleUserDto;

import java.util.List;

/**
 * 销售选择
 */
public class SalerAdapter extends BaseQuickAdapter<SaleUserDto, BaseViewHolder> {
    ISalerOper mISalerOper;

    public interface ISalerOper {
        void onItemClick(SaleUserDto data);
    }

    public void setISalerOper(ISalerOper listener) {
        mISalerOper = listener;
    }

    public SalerAdapter() {
        super(R.layout.adapter_saler_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SaleUserDto user) {

        boolean check = user.isCheck();
        ImageView ivCheck = helper.getView(R.id.iv_check);
        // INVISIBLE rather than GONE keeps the row's layout the same whether or not it is checked.
        ivCheck.setVisibility(check ? View.VISIBLE : View.INVISIBLE);

        // Numbers start at 1, so the row at layout position 0 shows "1".
        int position = helper.getLayoutPosition() + 1;
        String name = user.getName();
        helper.setText(R.id.tv_num, position + "")
                .setText(R.id.tv_username, name);

        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<SaleUserDto> data = getData();
                for (SaleUserDto dto : data) {
                    dto.setCheck(false);
                }
                user.setCheck(true);
                notifyDataSetChanged();
                mISalerOper.onItemClick(user);
            }
        });
    }
}
