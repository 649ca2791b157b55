/*
 * Shows each image URL string in a numbered tile with a delete button, which reports the tile's
 * position and URL to the IImageOper set by setImageOper.
 */
package com.fenlavan.duolamerchant.ui.coursemanager.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.utls.GlideUtils;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageAdapter() {
        super(R.layout.adapter_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String imgStr) {

        ImageView courseDetailImg = helper.getView(R.id.iv_coursedetail_img);
        GlideUtils.setImage(mContext, imgStr, courseDetailImg);
        // Captured at bind time and used for both the delete callback and the one-based label, so
        // position 0 is labelled "图片1". After a removal, the other tiles keep their old numbers
        // until they are bound again.
        final int layoutPosition = helper.getLayoutPosition();
        View delete = helper.getView(R.id.iv_delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              mImageOper.remove(layoutPosition,imgStr);
            }
        });
        helper.setText(R.id.tv_imgnum,String.format("图片%d",layoutPosition+1));
    }

    public interface IImageOper{
        void remove(int position,String imgStr);
    }

    IImageOper mImageOper;

    public void setImageOper(IImageOper oper){
        this.mImageOper = oper;
    }
}
