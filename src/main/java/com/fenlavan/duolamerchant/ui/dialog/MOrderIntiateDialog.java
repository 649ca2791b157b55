/*
 * Lets the user start a group purchase for a course and share it. setCourseInfo must be called
 * before the dialog is used: it filters the course's purchase options, shows them as single-choice
 * tags, and records the picked option in mPurchaseId, mPurchaseNum and mChooseAmout. Tapping a
 * platform row stores a code from 1 to 5 in chooseSharePlatForm and highlights its label.
 * checkConditions enables the confirm button only once both an option and a platform are chosen,
 * unless there are no options at all. Confirm dismisses the dialog and calls inviteFriends, which
 * asks the server to open the group and then either shares through ShareHelper or, for code 5,
 * renders a poster image with a QR code.
 */
package com.fenlavan.duolamerchant.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGABaseAdapterUtil;

import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.api.ApiUtls;
import com.fenlavan.duolamerchant.api.OrderApi;
import com.fenlavan.duolamerchant.improve.BtnStateUtls;
import com.fenlavan.duolamerchant.improve.ShareHelper;
import com.fenlavan.duolamerchant.ui.ShareOpenGroupDto;
import com.fenlavan.duolamerchant.utls.GlideUtils;
import com.fenlavan.libcore.ErrorUtils;
import com.fenlavan.libcore.QrCodeUtils;
import com.fenlavan.libcore.ScreenshotUtil;
import com.fenlavan.libcore.TDevice;
import com.fenlavan.libcore.bean.BaseResult;
import com.fenlavan.libcore.bean.DialogCallback;
import com.fenlavan.libcore.dialog.BaseDialog;
import com.fenlavan.libcore.duolaapp.CourseInfo;
import com.fenlavan.libcore.duolaapp.CoursePurchase;
import com.fenlavan.libcore.duolaapp.ShareEntry;
import com.fenlavan.libcore.duolaapp.helper.CourseDataHelper;
import com.fenlavan.libcore.flowview.FlowLayout;
import com.fenlavan.libcore.flowview.TagAdapter;
import com.fenlavan.libcore.flowview.TagFlowLayout;
import com.fenlavan.libcore.log.LogUtil;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.WriterException;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class MOrderIntiateDialog extends BaseDialog {

    @Bind(R.id.tagFlowLayout)
    TagFlowLayout mFlowlayout;
    @Bind(R.id.btn_sure)
    Button mBtSure;
    @Bind(R.id.tv_weixin)
    TextView mTvWeixin;
    @Bind(R.id.tv_circle_friend)
    TextView mTvCircleFriend;
    @Bind(R.id.tv_qq)
    TextView mTvQq;
    @Bind(R.id.tv_qqzone)
    TextView mTvQqZone;
    @Bind(R.id.tv_thumpic)
    TextView mTvThumpic;
    /**
     * Purchase options shown as tags, after setCourseInfo drops the first single-person entry; tag
     * positions index into this list.
     */
    private List<CoursePurchase> mCoursePurchaseList;
    private int mPurchaseNum; //拼团人数
    /**
     * Id and formatted price of the selected option, set by the tag listener and read by
     * inviteFriends for the request and the poster.
     */
    private String mPurchaseId;
    private String mChooseAmout;
    /**
     * Stays -1 until a platform row is tapped; it then holds 1 WeChat, 2 WeChat Moments, 3 QQ, 4
     * QZone or 5 image poster, matching the switch in inviteFriends.
     */
    private int chooseSharePlatForm = -1;
    private CourseInfo mCourseInfo;


    public MOrderIntiateDialog(Context context) {
        super(context);
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_m_order_intiate;
    }

    @Override
    protected void initView(View contentView) {
    }

    /**
     * Enables mBtSure when the course has no purchase options, so an empty tag list never blocks
     * confirm. Otherwise the button stays disabled until one tag is selected and
     * chooseSharePlatForm is no longer -1. Example: tag 0 chosen but no platform tapped leaves the
     * code at -1, so the button stays disabled.
     */
    private void checkConditions() {
        Set<Integer> selectedList = mFlowlayout.getSelectedList();
        if (mCoursePurchaseList == null || mCoursePurchaseList.size() == 0) {
            BtnStateUtls.btnCourseStepEnable(mBtSure);
        } else if ((selectedList == null || selectedList.isEmpty()) || chooseSharePlatForm == -1) {
            BtnStateUtls.btnCourseStepUnEnable(mBtSure);
        } else {
            BtnStateUtls.btnCourseStepEnable(mBtSure);
        }
    }

    /**
     * Greys all five platform labels; onViewClicked calls it before highlighting the newly tapped
     * one, so only one label is coloured at a time.
     */
    public void resertState() {
        mTvWeixin.setTextColor(BGABaseAdapterUtil.getColor(R.color.app_hintcolor_light_grey));
        mTvCircleFriend.setTextColor(BGABaseAdapterUtil.getColor(R.color.app_hintcolor_light_grey));
        mTvQq.setTextColor(BGABaseAdapterUtil.getColor(R.color.app_hintcolor_light_grey));
        mTvQqZone.setTextColor(BGABaseAdapterUtil.getColor(R.color.app_hintcolor_light_grey));
        mTvThumpic.setTextColor(BGABaseAdapterUtil.getColor(R.color.app_hintcolor_light_grey));
    }

    @OnClick({R.id.ll_out, R.id.ll_weixin, R.id.ll_friend, R.id.ll_qq, R.id.ll_qqzone, R.id.ll_thumpic, R.id.btn_sure})
    public void onViewClicked(View view) {
        // Colours are reset only for the five platform rows, so closing or confirming does not
        // clear the highlighted choice.
        if (view.getId() != R.id.ll_out && view.getId() != R.id.btn_sure) {
            resertState();
        }
        switch (view.getId()) {
            case R.id.ll_out:
                dismiss();
                break;
            // Dismisses first and then starts the request; the callback still reads the dialog's
            // fields, which keep their values after dismissal.
            case R.id.btn_sure:
                dismiss();
                inviteFriends(mCourseInfo);
                break;
            case R.id.ll_weixin:
                chooseSharePlatForm = 1;
                mTvWeixin.setTextColor(BGABaseAdapterUtil.getColor(R.color.app_merchant_color));
                checkConditions();
                break;
            case R.id.ll_friend:
                chooseSharePlatForm = 2;
                mTvCircleFriend.setTextColor(BGABaseAdapterUtil.getColor(R.color.app_merchant_color));
                checkConditions();
                break;
            case R.id.ll_qq:
                chooseSharePlatForm = 3;
                mTvQq.setTextColor(BGABaseAdapterUtil.getColor(R.color.app_merchant_color));
                checkConditions();
                break;
            case R.id.ll_qqzone:
                chooseSharePlatForm = 4;
                mTvQqZone.setTextColor(BGABaseAdapterUtil.getColor(R.color.app_merchant_color));
                checkConditions();
                break;
            case R.id.ll_thumpic:
                chooseSharePlatForm = 5;
                mTvThumpic.setTextColor(BGABaseAdapterUtil.getColor(R.color.app_merchant_color));
                checkConditions();
                break;
        }
    }


    /**
     * Ignores null. Otherwise it keeps the course, takes its purchase option list, removes the
     * first entry whose purchaseNum is 1, and shows the rest as tags that allow at most one
     * selection.
     */
    public void setCourseInfo(CourseInfo courseinfo) {
        if (courseinfo != null) {
            mCourseInfo = courseinfo;
            mCoursePurchaseList = courseinfo.getCoursePurchaseList();
            //过滤单人购买
            if (mCoursePurchaseList != null && !mCoursePurchaseList.isEmpty()) {
                // The loop stops right after the removal, so the list is never iterated after it
                // changes; a second single-person entry, if any, would stay.
                for (CoursePurchase coursePurchase : mCoursePurchaseList) {
                    int purchaseNum = coursePurchase.getPurchaseNum();
                    if (purchaseNum == 1) {
                        mCoursePurchaseList.remove(coursePurchase);
                        break;
                    }
                }
            }
            TagAdapter<CoursePurchase> purchaseTagAdapter = new TagAdapter<CoursePurchase>(mCoursePurchaseList) {
                @Override
                public View getView(FlowLayout parent, int position, CoursePurchase resultBean) {
                    TextView tvDes = (TextView) View.inflate(mContext, R.layout.goods_pepletag_flowtv, null);
                    int purchaseNum = resultBean.getPurchaseNum();
                    String amount = CourseDataHelper.getFormatPrice(resultBean.getAmount());
                    // Example: an option with purchaseNum 3 whose price formats as 99.00 shows as
                    // 3人拼¥99.00.
                    tvDes.setText(String.format("%d人拼¥%s", purchaseNum, amount));
                    return tvDes;
                }
            };
            mFlowlayout.setMaxSelectCount(1);
            mFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> integers) {

                    // The set holds at most one tag position because of setMaxSelectCount(1); that
                    // position indexes mCoursePurchaseList, the same list given to the adapter.
                    List<Integer> scaleList = new ArrayList<>(integers);
                    if (scaleList != null && integers.size() > 0) {

                        int integerPo = scaleList.get(0);
                        CoursePurchase coursePurchase = mCoursePurchaseList.get(integerPo);
                        mPurchaseId = coursePurchase.getId();
                        mPurchaseNum = coursePurchase.getPurchaseNum();
                        mChooseAmout = CourseDataHelper.getFormatPrice(coursePurchase.getAmount());
                    } else {
                        // Deselecting clears only the group size; the id and price keep the last
                        // selection, and checkConditions then disables confirm because the set is
                        // empty.
                        mPurchaseNum = 0;
                    }
                    checkConditions();
                }
            });


            mFlowlayout.setAdapter(purchaseTagAdapter);
        }
    }


    /**
     * Opens a group purchase for the course and shares it to the chosen platform.
     */
    private void inviteFriends(final CourseInfo course) {
        // The request carries the course id, the selected option's id and the group size as a
        // string; for example, mPurchaseNum 3 becomes "3".
        ShareEntry openGroupShareEntry = new ShareEntry();
        openGroupShareEntry.courseId = course.getId();
        openGroupShareEntry.purchaseId = mPurchaseId;
        openGroupShareEntry.purchaseNum = "" + mPurchaseNum;

        OrderApi.requestCourseMangerOpengroup(openGroupShareEntry, new DialogCallback<String>(mContext) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String body = response.body();
                    LogUtil.e("requestCourseMangerOpengroup", body);

                    // The body is parsed as a BaseResult wrapping ShareOpenGroupDto. Any exception
                    // while parsing or building the share is caught below and only printed, and no
                    // share happens.
                    BaseResult<ShareOpenGroupDto> groupDtoBaseResult = AppContext.createGson().fromJson(body,
                            new TypeToken<BaseResult<ShareOpenGroupDto>>() {
                            }.getType());
                    if (groupDtoBaseResult.isSuccess()) {
                        ShareOpenGroupDto shareOpenGroupDto = groupDtoBaseResult.getData();
                        String title = shareOpenGroupDto.getTitle();

                        // The share entry is built from the server's reply, not from the request,
                        // so shareId and courseId come from the returned object.
                        ShareEntry shareEntry = new ShareEntry();
                        shareEntry.courseId = shareOpenGroupDto.getTgCourseId();
                        shareEntry.title = title;
                        shareEntry.subTitle = shareOpenGroupDto.getSubtitle();
                        shareEntry.shareId = shareOpenGroupDto.getId();
                        shareEntry.courseImg = shareOpenGroupDto.getCourseImage();
                        SHARE_MEDIA share_media = null;


                        // Codes 1 to 4 only pick a media value for ShareHelper; code 5 builds and
                        // shows an image instead.
                        switch (chooseSharePlatForm) {
                            case 1:
                                share_media = SHARE_MEDIA.WEIXIN;
                                break;
                            case 2:
                                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                                break;
                            case 3:
                                share_media = SHARE_MEDIA.QQ;
                                break;
                            case 4:
                                share_media = SHARE_MEDIA.QZONE;
                                break;
                            case 5:
                                // Builds a poster view off screen from share_img, fills it, and
                                // renders it to a bitmap without attaching it to a window.
                                View rootView = View.inflate(mContext, R.layout.share_img, null);

                                LinearLayout ll = (LinearLayout) rootView.findViewById(R.id.ll);
                                ImageView ivCourse = (ImageView) rootView.findViewById(R.id.iv_course);
                                TextView tvCourseInfoDes = (TextView) rootView.findViewById(R.id.tv_courseinfo_des);
                                TextView tvSinglePrice = (TextView) rootView.findViewById(R.id.tv_singleprice);
                                TextView tvTuanNum = (TextView) rootView.findViewById(R.id.tv_tuannum);
                                TextView tvTuanPrice = (TextView) rootView.findViewById(R.id.tv_tuan_price);

                                final ImageView ivShareQr = (ImageView) rootView.findViewById(R.id.iv_shareqr);
                                try {
                                    // The QR code encodes the app share prefix followed by
                                    // shareId; if encoding throws WriterException, the poster is
                                    // still made, just without the code.
                                    Bitmap mCodeBitmap = QrCodeUtils.Create2DCode(ApiUtls.getAppShareHead() + shareEntry.shareId);
                                    ivShareQr.setImageBitmap(mCodeBitmap);
                                } catch (WriterException e) {
                                    e.printStackTrace();
                                }
                                //更新数据
                                GlideUtils.setImage(mContext, shareEntry.courseImg, ivCourse);
                                tvCourseInfoDes.setText(title);
                                tvSinglePrice.setText(String.format("单独购买 ¥%s", mCourseInfo.getAmount()));
                                tvTuanNum.setText(String.format("%d人拼团价", mPurchaseNum));
                                tvTuanPrice.setText(CourseDataHelper.getFormatPrice(mChooseAmout));


                                // A minimum size of device width by 380dp gives the unattached
                                // layout a size before ScreenshotUtil.getViewBitmap renders it.
                                int deviceWidth = TDevice.getDeviceWidth(mContext);
                                ll.setMinimumWidth(deviceWidth);
                                ll.setMinimumHeight(TDevice.dp2px(mContext, 380f));

                                // The bitmap is saved and also handed to ShareImgDialog through
                                // shareEntry.BtShareIMg, and that dialog is then shown.
                                Bitmap shareBitmap = ScreenshotUtil.getViewBitmap(ll);
                                ScreenshotUtil.saveBitmapToPic(shareBitmap);
                                ShareImgDialog shareImgDialog = new ShareImgDialog(mContext);
                                shareEntry.BtShareIMg = shareBitmap;
                                shareImgDialog.setShareImg(shareEntry);
                                shareImgDialog.show();

                                break;
                        }

                        // Code 5 has already shown its own dialog, so only codes 1 to 4 go through
                        // ShareHelper.
                        if (chooseSharePlatForm != 5) {
                            ShareHelper.shareToPlatForm(mContext, share_media, shareEntry);
                        }
                    } else {
                        //提示错误信息
                        ErrorUtils.sendErrorMes(groupDtoBaseResult.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }
}
