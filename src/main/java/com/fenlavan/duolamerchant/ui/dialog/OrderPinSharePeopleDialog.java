/*
 * Shows a dialog that says how many more people a group purchase needs and offers five share
 * targets. setData must run before any button is tapped, because every share path reads the stored
 * ShareEntry. Four buttons hand the entry to ShareHelper with the chosen platform. The image
 * button renders a share card off screen into a bitmap, saves it, and opens ShareImgDialog with
 * that bitmap attached to the entry.
 */
package com.fenlavan.duolamerchant.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.improve.ShareHelper;
import com.fenlavan.duolamerchant.improve.SpannableHelper;
import com.fenlavan.duolamerchant.utls.GlideUtils;
import com.fenlavan.libcore.ScreenshotUtil;
import com.fenlavan.libcore.TDevice;
import com.fenlavan.libcore.duolaapp.ShareEntry;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class OrderPinSharePeopleDialog extends Dialog {

    @Bind(R.id.ll_delete)
    LinearLayout mLlDelete;
    @Bind(R.id.tv_wait_share_people)
    TextView mTvWaitSharePeople;

    /**
     * Assigned only in the one-argument constructor, after the delegated constructor has returned;
     * the share paths read it.
     */
    Context mContext;

    public OrderPinSharePeopleDialog(@NonNull Context context) {
        // The transparent frame style is applied here. mContext is set after this call returns, so
        // initView must not depend on it.
        this(context, R.style.transparentFrameWindowStyle);
        mContext =context;
    }

    public OrderPinSharePeopleDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View inflate = getLayoutInflater().inflate(R.layout.dialog_order_sharepeople, null);
        // Binding has to precede initView, which dereferences mLlDelete.
        ButterKnife.bind(this, inflate);
        super.setContentView(inflate);
        initView();
    }

    private void initView() {
        mLlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderPinSharePeopleDialog.this.dismiss();
            }
        });
    }

    public void setData(ShareEntry shareEntry) {
        int cha = shareEntry.cha;
        // The count fills the %d slot, so cha 2 puts 2 into the sentence; SpannableHelper then
        // styles the resulting text.
        String tip = String.format("还差%d人，赶快邀请好友来拼单吧", cha);
        SpannableString spannableString = SpannableHelper.setShareSpaner(tip);
        mTvWaitSharePeople.setText(spannableString);

        // Stored for onViewClicked; a later call replaces the entry that subsequent taps use.
        mShareEntry = shareEntry;
    }

    private ShareEntry mShareEntry;

    @OnClick({R.id.ll_weixin, R.id.ll_friend, R.id.ll_qq, R.id.ll_qqzone, R.id.ll_shareimg})
    public void onViewClicked(View view) {
        // Stays null only on the image path, which skips the platform share at the end.
        SHARE_MEDIA shareMedia = null;
        switch (view.getId()) {
            case R.id.ll_weixin:
                shareMedia = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.ll_friend:
                shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.ll_qq:
                shareMedia = SHARE_MEDIA.QQ;
                break;
            case R.id.ll_qqzone:
                shareMedia = SHARE_MEDIA.QZONE;
                break;
            case R.id.ll_shareimg:
                // The card is inflated without a parent and never added to a window; it exists
                // only to be turned into a bitmap.
                View inflate = View.inflate(mContext, R.layout.share_img, null);
                LinearLayout ll = (LinearLayout) inflate.findViewById(R.id.ll);
                ImageView ivCourse = (ImageView) inflate.findViewById(R.id.iv_course);
                TextView tvCourseInfoDes = (TextView) inflate.findViewById(R.id.tv_courseinfo_des);
                TextView tvSinglePrice = (TextView) inflate.findViewById(R.id.tv_singleprice);
                TextView tvTuanNum = (TextView) inflate.findViewById(R.id.tv_tuannum);
                TextView tvTuanPrice = (TextView) inflate.findViewById(R.id.tv_tuan_price);

                String courseImg = mShareEntry.courseImg;
                String title = mShareEntry.title;

                GlideUtils.setImage(mContext, courseImg, R.drawable.placehold_course3, ivCourse);
                tvCourseInfoDes.setText(title);
                // Prices are inserted with %s, while numTuan goes through %d and so must be an
                // integer type.
                tvSinglePrice.setText(String.format("单独购买 ¥%s",mShareEntry.singlePrice));
                tvTuanNum.setText(String.format("%d人拼团价",mShareEntry.numTuan));
                tvTuanPrice.setText(mShareEntry.tuanPrice);


                int deviceWidth = TDevice.getDeviceWidth(mContext);
                // A minimum width equal to the screen width makes the rendered card at least as
                // wide as the device.
                ll.setMinimumWidth(deviceWidth);
                Bitmap bitmap = ScreenshotUtil.getViewBitmap(inflate);

                ScreenshotUtil.saveBitmapToPic(bitmap);
                ShareImgDialog shareImgDialog = new ShareImgDialog(mContext);

                // The same bitmap that was saved is put on the entry, so ShareImgDialog shares
                // exactly that image.
                mShareEntry.BtShareIMg = bitmap;
                shareImgDialog.setShareImg(mShareEntry);
                shareImgDialog.show();
                break;
        }
        // The image path has already opened its own dialog, so only the four platform buttons
        // reach ShareHelper.
        if(view.getId() != R.id.ll_shareimg)
            ShareHelper.shareToPlatForm(mContext,shareMedia,mShareEntry);
    }
}
