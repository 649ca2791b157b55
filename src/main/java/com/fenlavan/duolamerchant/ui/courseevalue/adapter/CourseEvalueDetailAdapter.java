/*
 * Renders one evaluation per row and acts as the photo grid's click delegate. convert sets a good
 * or bad icon from the score, reformats the creation time, fills the text, and fills the
 * nine-photo layout with up to six image URLs or hides it when there are none. A tap on any photo
 * comes back to onClickNinePhotoItem, which opens a preview of that row's layout.
 */
package com.fenlavan.duolamerchant.ui.courseevalue.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.ui.courseevalue.bean.EvaluateDto;
import com.fenlavan.duolamerchant.utls.BgaPhotoUtls;
import com.fenlavan.libcore.MyTime;
import com.fenlavan.libcore.duolaapp.Image;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;


public class CourseEvalueDetailAdapter extends BaseQuickAdapter<EvaluateDto,BaseViewHolder> implements BGANinePhotoLayout.Delegate{
    public CourseEvalueDetailAdapter() {
        super(R.layout.adapter_courseevalue_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateDto evaluateDto) {
        ImageView evalueImg = helper.getView(R.id.evalue_good);
        TextView mTvEvalueDes = helper.getView(R.id.tv_evalue_des);
        // Only a score of exactly 1 counts as negative; every other value, including 0, shows the
        // positive icon and "好评".
        if (evaluateDto.score == 1){
            evalueImg.setBackgroundResource(R.drawable.evalue_bad);
            mTvEvalueDes.setText("不满意");
        }else {
            evalueImg.setBackgroundResource(R.drawable.evalue_good);
            mTvEvalueDes.setText("好评");
        }
        // Parses the dash-separated server timestamp and re-emits it with slashes, keeping the
        // time of day.
        Date date = MyTime.strToDate(evaluateDto.createTime, "yyyy-MM-dd HH:mm:ss");
        String time = MyTime.dateToStr(date, "yyyy/MM/dd HH:mm:ss");
        helper.setText(R.id.tv_evlue_content,evaluateDto.content)
                .setText(R.id.tv_evalue_time,time);
        BGANinePhotoLayout ninePhotoLayout = helper.getView(R.id.npl_item_moment_photos);
        List<Image> imagesArry = evaluateDto.imagesArry;
        // Recycled rows may still be visible from an earlier item, so an empty or null image list
        // must hide the grid explicitly.
        if (imagesArry == null || imagesArry.isEmpty()) {
            ninePhotoLayout.setVisibility(View.GONE);
        }else {
            helper.setVisible(R.id.npl_item_moment_photos,true);
            // The list is stored as the layout's tag, and the check below compares the list
            // against that tag before filling the grid.
            ninePhotoLayout.setTag(imagesArry);
            ArrayList<String> imgstrs = new ArrayList<>();
            int imgesSize = imagesArry.size();
            // show at most six photos
            for (int i = 0; i <= imgesSize-1; i++) {
                // Caps the grid at six photos; a list of nine images yields only the URLs at
                // indices 0 to 5.
                if (i == 6)
                    break;
                imgstrs.add(imagesArry.get(i).getUrl());
            }

            if (imagesArry != null && imagesArry.equals(ninePhotoLayout.getTag())) {
                ninePhotoLayout.setData(imgstrs);
                ninePhotoLayout.setVisibility(View.VISIBLE);
                // Registering this adapter as the delegate routes photo taps to
                // onClickNinePhotoItem.
                ninePhotoLayout.setDelegate(this);
            } else {
                ninePhotoLayout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // Passes the whole layout to BgaPhotoUtls.preview; the tapped position and URL list are
        // not used here.
        BgaPhotoUtls.preview(mContext,ninePhotoLayout);
    }
}
