/*
 * Lists scales as tappable rows. The row whose id matches the id given at construction gets the
 * highlight colour, and the divider under the last row is hidden. A tap hands that row's Scale to
 * the IChooseType passed in, if it is not null.
 */
package com.fenlavan.duolamerchant.ui.coursemanager.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.inter.IChooseType;
import com.fenlavan.duolamerchant.ui.coursemanager.entry.Scale;

public class CourseTypeAdapter extends BaseQuickAdapter<Scale, BaseViewHolder> {
    /**
     * Set only in the constructor, so the highlighted row changes only when a new adapter is built
     * with another id.
     */
    private int mChooseScaleId;

    public CourseTypeAdapter(IChooseType chooseType, int chooseScaleId) {
        super(R.layout.adapter_type);
        mIChooseType = chooseType;
        this.mChooseScaleId = chooseScaleId;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Scale scale) {

        String scaleName = scale.getScaleName();
        int scaleid = scale.getScaleid();
        View sclaeView = helper.getView(R.id.view);
        TextView tvScaleView = helper.getView(R.id.tv_scale_name);

        if (scaleid == mChooseScaleId) {
            tvScaleView.setTextColor(Color.parseColor("#FF2192FA"));
        } else
            tvScaleView.setTextColor(Color.parseColor("#FF333333"));

        helper.setText(R.id.tv_scale_name, scaleName);
        // The divider check compares the adapter position with the last data index. With 4 scales,
        // only position 3 hides the divider, and every other row turns it back on for recycled
        // holders.
        int pos = helper.getAdapterPosition();
        //最后一条数据不显示分割线
        if (pos == getData().size() - 1) {
            sclaeView.setVisibility(View.GONE);
        } else {
            sclaeView.setVisibility(View.VISIBLE);
        }
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIChooseType != null) mIChooseType.chooseType(scale);
            }
        });
    }

    IChooseType mIChooseType;
}
