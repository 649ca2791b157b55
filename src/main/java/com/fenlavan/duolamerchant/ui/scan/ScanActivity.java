/*
 * Runs a camera QR scanner and acts on each decoded text according to its prefix. onStart checks
 * camera and storage permissions and, once they are granted, starts preview and detection; onStop
 * stops the camera and onDestroy releases the view. onScanQRCodeSuccess sends an order code to the
 * write-off request, a login code to the scan-login screen and anything else to a toast. Each of
 * those paths closes the screen, the write-off only after its reply arrives. A picked gallery
 * image comes back through onActivityResult and is decoded by the same view.
 */
package com.fenlavan.duolamerchant.ui.scan;

import android.Manifest;
import android.content.Intent;
import android.os.Vibrator;

import butterknife.Bind;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.api.OrderApi;
import com.fenlavan.duolamerchant.evenbusinter.MHomeOrgUpdate;
import com.fenlavan.duolamerchant.ui.UIHleper;
import com.fenlavan.libcore.StringUtils;
import com.fenlavan.libcore.TitleView;
import com.fenlavan.libcore.base.BaseActivity;
import com.fenlavan.libcore.bean.BaseResult;
import com.fenlavan.libcore.bean.DialogCallback;
import com.fenlavan.libcore.log.LogUtil;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

import de.greenrobot.event.EventBus;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ScanActivity extends BaseActivity implements QRCodeView.Delegate, EasyPermissions.PermissionCallbacks {
    /**
     * 选择二维码图片
     */
    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;

    @Bind(R.id.titleView)
    TitleView mTitleView;
    @Bind(R.id.zxingview)
    ZXingView mZXingView;

    // 登录二维码字符串头部
    public static final String QR_HEAD_CODE_LOGIN = "login_";
    // 订单核销的二维码字符串头部
    public static final String QR_HEAD_CODE_ORDER = "order_";

    @Override
    protected int getContentView() {
        return R.layout.act_scan;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mTitleView.setTitle("扫一扫确认到店");
        mTitleView.setBackBtn();
        mZXingView.setDelegate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the permission check and camera start repeat each time the
        // screen becomes visible again.
        requestCodeQRCodePermissions();
    }

    private final static int REQUEST_CODE_QRCODE_PERMISSIONS = 1;


    /**
     * EasyPermissions calls this method again once all permissions for this request code are
     * granted, so the else branch also runs after a grant.
     */
    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQRCodePermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和散光灯的权限", REQUEST_CODE_QRCODE_PERMISSIONS, perms);
        } else {
            mZXingView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
            mZXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
        }
    }


    @Override
    protected void onStop() {
        // Pairs with the start in onStart, so the camera is opened and closed once per visible
        // period.
        mZXingView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        LogUtil.e("result:" + result);
        setTitle("扫描结果为：" + result);
        if (!StringUtils.isEmpty(result)) {
            // The prefix may appear anywhere in the text, and replace strips every occurrence; for
            // example "order_123" sends "123". A text holding both prefixes goes to write-off,
            // because order is tested first.
            if (result.contains(QR_HEAD_CODE_ORDER)) {
                // 订单核销
                requestOrderWriteOff(result.replace(QR_HEAD_CODE_ORDER, ""));
            } else if (result.contains(QR_HEAD_CODE_LOGIN)) {
                // 扫码登录
                String code = result.replace(QR_HEAD_CODE_LOGIN, "");
                UIHleper.gotoScanLogin(mContext, code);
                finish();
            } else {
                showToast("其它信息" + result);
                finish();
            }
        }
        // Runs for every result, an empty one included, so detection restarts after 6000 ms while
        // the screen stays open, as it does for an empty text or a pending write-off.
        mZXingView.startSpotDelay(6000);
    }

    /**
     * 订单核销
     */
    private void requestOrderWriteOff(String qrCode) {
        // The screen is closed in every outcome of onSuccess, so closing waits for the server's
        // reply.
        OrderApi.requestOrderWriteOff(qrCode, new DialogCallback<String>(mContext) {
            @Override
            public void onSuccess(Response<String> stringResponse) {
                // A parse failure is printed and told to the user, and the screen closes as well.
                try {
                    String body = stringResponse.body();
                    LogUtil.e("requestOrderWriteOff" + body);
                    BaseResult<String> result = AppContext.createGson().fromJson(body,
                            new TypeToken<BaseResult<String>>() {
                            }.getType());
                    if (result.isOk()) {
                        showToast("上课码核销成功");
                        // Posts an MHomeOrgUpdate event so that EventBus subscribers can refresh
                        // after a successful write-off.
                        EventBus.getDefault().post(new MHomeOrgUpdate());
                        finish();
                    } else {
                        showToast(result.getMessage());
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("数据解析异常");
                    finish();
                }
            }
        });
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        String tipText = mZXingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            // This check keeps repeated dark callbacks from appending the hint twice.
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // Cuts at the hint's first index, which drops the hint and anything after it; for
                // example, tip "T" plus the hint becomes "T" again.
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 ms as feedback on each decoded result.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        LogUtil.e("打开相机出错");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Detection restarts before the result is checked, so a cancelled pick also resumes
        // scanning.
        mZXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY) {
                // Takes the first selected photo, so the returned intent must carry at least one.
                final String picturePath = BGAPhotoPickerActivity.getSelectedPhotos(data).get(0);
                mZXingView.decodeQRCode(picturePath);
            }
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to EasyPermissions, which dispatches to the granted and denied
        // callbacks and reruns the annotated method on a full grant.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
