/*
 * Shows a dialog with a shop's name, original and sale price, address, phone and a QR code, and
 * lets the user share a picture of it. The caller has to call setOrgInfo before the view is built,
 * because initView fills the widgets from mOrgInfo right after binding them. On share, once
 * storage permissions are granted, getShareBitmap inflates a second layout that is never shown and
 * fills it through the same initOrgInfo. It renders that layout to a bitmap, saves it and passes
 * it to SharePlatFormDialog, then closes this dialog. onDestroy releases the bound views.
 */
package com.fenlavan.duolamerchant.ui.dialog;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.api.ApiUtls;
import com.fenlavan.duolamerchant.utls.GlideUtils;
import com.fenlavan.libcore.QrCodeUtils;
import com.fenlavan.libcore.ScreenshotUtil;
import com.fenlavan.libcore.StringUtils;
import com.fenlavan.libcore.TDevice;
import com.fenlavan.libcore.ToastUtil;
import com.fenlavan.libcore.duolaapp.OrgInfo;
import com.fenlavan.libcore.duolaapp.helper.CourseDataHelper;
import com.maning.mndialoglibrary.base.BaseFragmentDialog;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.List;

public class ShareShopDialogFragment extends BaseFragmentDialog {


    /**
     * These fields are filled by ButterKnife.bind in initView and set back to null in onDestroy,
     * so they are usable only in between.
     */
    @Bind(R.id.bt_share)
    Button mBtShare;
    @Bind(R.id.iv_close)
    ImageView mIvClose;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.iv_shopqr)
    ImageView mIvshopQr;
    @Bind(R.id.tv_org_name)
    TextView mTvOrgName;
    @Bind(R.id.tv_origin_price)
    TextView mTvOriginPrice;
    @Bind(R.id.tv_current_price)
    TextView mTvCurrentPrice;
    @Bind(R.id.iv_org_logo)
    BGAImageView mBgIvLogo;
    @Bind(R.id.rr_sharelayout)
    RelativeLayout mRrshareLayout;
    /**
     * Read only when views are filled. If it is still null at that point, the widgets keep their
     * layout defaults.
     */
    private OrgInfo mOrgInfo;

    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_frg_shareshop_qr, null);
        // Binding has to come first, because iniwidge attaches listeners to the bound fields and
        // fills them with shop data.
        ButterKnife.bind(this, view);
        iniwidge();
        return view;
    }

    private void iniwidge() {
        mBtShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share image is built, saved and shared only in onGranted, after both storage
                // permissions are granted.
                Acp.getInstance(getActivity()).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        // The order matters. The same bitmap is saved and then shown in the
                        // platform dialog, and this dialog is dismissed only after the next one is
                        // shown.
                        Bitmap viewBitmap = getShareBitmap();
                        ScreenshotUtil.saveBitmapToPic(viewBitmap);
                        SharePlatFormDialog sharePlatFormDialog = SharePlatFormDialog.build(getActivity());
                        sharePlatFormDialog.showImg(viewBitmap);
                        sharePlatFormDialog.show();
                        dismiss();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        // The toast lists the denied permission names, followed by the refusal
                        // text.
                        ToastUtil.show(permissions.toString() + "权限拒绝");
                    }
                });

            }
        });
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Fills the on-screen widgets. getShareBitmap later repeats this for its own copies of the
        // views.
        initOrgInfo(mOrgInfo, mTvOriginPrice, mTvCurrentPrice, mTvAddress, mTvPhone,
                mTvOrgName,mIvshopQr);
    }

    /**
     * The local views shadow the fields of the same names, so initOrgInfo fills this layout's
     * copies and not the visible ones. The minimum size on the root forces the render to at least
     * screen width, with the height shortened by 20 dp. On a 1080x1920 screen that is 1080 wide
     * and 1920, less the pixel value of 20 dp, high.
     */
    private Bitmap getShareBitmap() {
        View viewToimg = View.inflate(getContext(), R.layout.shareimg_shareshop_qr, null);
        RelativeLayout mrr = (RelativeLayout) viewToimg.findViewById(R.id.rr);
        TextView mTvOriginPrice = (TextView) viewToimg.findViewById(R.id.tv_origin_price);
        TextView mTvCurrentPrice = (TextView) viewToimg.findViewById(R.id.tv_current_price);
        TextView mTvAddress = (TextView) viewToimg.findViewById(R.id.tv_address);
        TextView mTvPhone = (TextView) viewToimg.findViewById(R.id.tv_phone);
        TextView mTvOrgName = (TextView) viewToimg.findViewById(R.id.tv_org_name);
        ImageView mIvshopQr=(ImageView) viewToimg.findViewById(R.id.iv_shopqr);
        initOrgInfo(mOrgInfo, mTvOriginPrice, mTvCurrentPrice, mTvAddress, mTvPhone,
                mTvOrgName,mIvshopQr);
        int deviceWidth = TDevice.getDeviceWidth(getContext());

        int deviceHeight = TDevice.getDeviceHeight(getContext());

        mrr.setMinimumWidth(deviceWidth);
        mrr.setMinimumHeight(deviceHeight - TDevice.dp2px(getContext(), 20));
        return ScreenshotUtil.getViewBitmap(viewToimg);
    }

    @Override
    protected int initAnimations() {
        return R.style.animate_dialog;
    }

    @Override
    public void initDialog() {
        // A tap outside the dialog dismisses it.
        getDialog().setCanceledOnTouchOutside(true);
    }

    public void setOrgInfo(OrgInfo orgInfo) {
        this.mOrgInfo = orgInfo;
    }


    /**
     * Writes shop data into whichever views are passed, and does nothing when orgInfo is null. The
     * logo always loads into the bound mBgIvLogo field, whatever views were passed.
     */
    public void initOrgInfo(OrgInfo orgInfo, TextView mTvOriginPrice, TextView mTvCurrentPrice, TextView mTvAddress, TextView mTvPhone, TextView mTvOrgName,ImageView mIvshopQr) {
        if (orgInfo != null) {
            String originPrice = orgInfo.getOriginalPrice();
            String currentPrice = orgInfo.getSalePrice();
            String orgAddress = orgInfo.getAddress();
            if (StringUtils.isEmpty(orgAddress)) {
                orgAddress = "";
            }
            String orgName = orgInfo.getOrgName();
            String orgPhone = orgInfo.getTelephone();
            if (StringUtils.isEmpty(orgPhone)) {
                orgPhone = "";
            }
            mTvOriginPrice.setText(String.format("原价%s", CourseDataHelper.getFormatPrice(originPrice)));
            // setFlags replaces the paint's whole flag set with the strike-through flag alone.
            mTvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // If getFormatPrice returns "99", the label reads 现价仅售99元!.
            mTvCurrentPrice.setText(String.format("现价仅售%s元!", CourseDataHelper.getFormatPrice(currentPrice)));
            mTvAddress.setText(String.format("地址：%s", orgAddress));
            mTvPhone.setText(String.format("电话：%s", orgPhone));
            mTvOrgName.setText(orgName);
            // The QR code and the logo are in the try block, so a failure there is only logged and
            // the text already set stays in place.
            try {
            // The QR code encodes the org H5 base URL with the org id appended directly.
            String orgH5Url = ApiUtls.getOrgH5Url() +orgInfo.getId();
                Bitmap QRCode = QrCodeUtils.Create2DCode(orgH5Url);
                String orgLogo = orgInfo.getOrgLogo();
                mIvshopQr.setImageBitmap(QRCode);
                GlideUtils.setCircleImage(R.drawable.applogo, orgLogo, mBgIvLogo);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy clears the ten bound fields.
        ButterKnife.unbind(this);
    }
}
