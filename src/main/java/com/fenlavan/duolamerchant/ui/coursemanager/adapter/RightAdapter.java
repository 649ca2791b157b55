/*
 * Renders each sub-type as an icon, loaded through GlideUtils from getIcon, and a name from
 * getSname. The adapter sets no click handling of its own.
 */
package com.fenlavan.duolamerchant.ui.coursemanager.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.ui.coursemanager.entry.TgCourseSubTypeDTOSBean;
import com.fenlavan.duolamerchant.utls.GlideUtils;

public class RightAdapter extends BaseQuickAdapter<TgCourseSubTypeDTOSBean, BaseViewHolder> {


    public RightAdapter() {
        super(R.layout.adp_item_right);
    }

    @Override
    protected void convert(BaseViewHolder helper, TgCourseSubTypeDTOSBean item) {

        String ic_src = item.getIcon();
        ImageView iv_courseicon = helper.getView(R.id.iv_coursetype);
        GlideUtils.setImage(mContext, ic_src, iv_courseicon);

        helper.setText(R.id.tv_cousetype, item.getSname());

    }
}
