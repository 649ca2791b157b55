/*
 * Renders one SaleUserDto per row of adapter_promoter. Each row has a circular avatar loaded
 * through GlideUtils, the name, and a course count. Three share and order counters are shown as
 * plain numbers, and sales are formatted by CourseDataHelper.getFormatPrice.
 */
package com.fenlavan.duolamerchant.ui.promoter.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.ui.coursemanager.entry.SaleUserDto;
import com.fenlavan.duolamerchant.utls.GlideUtils;
import com.fenlavan.libcore.duolaapp.helper.CourseDataHelper;

public class PromoterAdapter extends BaseQuickAdapter<SaleUserDto,BaseViewHolder> {
    public PromoterAdapter() {
        super(R.layout.adapter_promoter);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleUserDto saleUserDto) {
        String headImage = saleUserDto.getHeadImage();
        String name = saleUserDto.getName();
        GlideUtils. setUserCircleImage(headImage, (ImageView) helper.getView(R.id.iv_user));
        // Concatenating with "" turns each count into text. A bare int would select the setText
        // overload that takes a string resource id.
        helper
                .setText(R.id.tv_username,name)
                .setText(R.id.tv_coursenum,String.format("%d个课程",saleUserDto.getCourseNum()))
                .setText(R.id.tv_sharemakeup_num,""+saleUserDto.getShareNumAndinitiateNum())
                .setText(R.id.tv_participation_num,""+saleUserDto.getInitiateOrderNum())
                .setText(R.id.tv_sucess_num,""+saleUserDto.getInitiateSuccessOrderNum())
                .setText(R.id.tv_salemoney,CourseDataHelper.getFormatPrice(saleUserDto.getSales()));
    }
}
