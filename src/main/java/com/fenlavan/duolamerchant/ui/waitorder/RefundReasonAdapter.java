/*
 * Shows refund reasons as a numbered, single-choice list. Each row shows its 1-based number and
 * text, a check mark and darker text when selected, and a divider except on the last row. Tapping
 * a row clears every item's flag, checks the tapped one and rebinds all rows. If a listener is
 * set, it then receives the reason and its 0-based layout position.
 */
package com.fenlavan.duolamerchant.ui.waitorder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlavan.duolamerchant.R;

import java.util.List;

public class RefundReasonAdapter extends BaseQuickAdapter<RefundReason, BaseViewHolder> {
    public RefundReasonAdapter() {
        super(R.layout.adapter_refundreason);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RefundReason refundReason) {

        // The display number is the layout position plus one, so the first row reads 1、 followed
        // by the reason.
        int poistion = helper.getLayoutPosition() + 1;

        boolean isCheck = refundReason.isCheck;
        String reason = refundReason.aliasName;
        TextView mTvDes = helper.getView(R.id.tv_reason_des);

        helper.setText(R.id.tv_reason_des, poistion + "、" + reason);

        View mViewCheck = helper.getView(R.id.iv_check);
        if (isCheck) {
            mViewCheck.setVisibility(View.VISIBLE);
            mTvDes.setTextColor(Color.parseColor("#ff333333"));

        } else {
            mViewCheck.setVisibility(View.GONE);
            mTvDes.setTextColor(Color.parseColor("#ff666666"));

        }

        View view = helper.getView(R.id.view);
        // The last row is found by its number matching the list size, for example row 4 of 4, and
        // hides its divider.
        if (poistion == getData().size()) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }


        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<RefundReason> data = getData();

                if (data != null && !data.isEmpty()) {

                    for (RefundReason item : data) {
                        // Clearing every flag first keeps at most one reason checked at a time.
                        item.isCheck = false;

                    }
                }
                refundReason.isCheck = true;
                // A full refresh is needed because the row that was checked before also has to
                // redraw as unchecked.
                notifyDataSetChanged();

                if(mIRefundReason != null) {
                    // The position is read at tap time and is 0-based, one less than the number
                    // shown in the row.
                    int layoutPosistion = helper.getLayoutPosition();
                    mIRefundReason.refundOrder(refundReason, layoutPosistion);
                }
            }
        });
    }


    public IRefundReason mIRefundReason;

    public void setIRefundReason(IRefundReason IRefundReason) {
        mIRefundReason = IRefundReason;
    }

    public interface IRefundReason {
       void refundOrder(RefundReason refundReason, int position);
    }
}
