/*
 * Base activity for screens that pick several photos and upload them with progress shown.
 * initWidget creates the prompt dialog once, then initOss builds the photo helper, the OSS helper
 * and the progress dialog. choicePhotoWrapper asks for storage and camera permission through Acp
 * and, once granted, opens the photo picker for a result under RC_CHOOSE_PHOTO. showImageProcess
 * renders the counters currentIndex, currentProcress and countProcress into both dialogs.
 */
package com.fenlavan.duolamerchant.improve;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;

import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.ui.coursemanager.ui.stepone.BaseStepActvity;
import com.fenlavan.libcore.MyOSSUtil;
import com.fenlavan.libcore.StringUtils;
import com.fenlavan.libcore.ToastUtil;
import com.fenlavan.libcore.prombdialog.PromptDialog;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseMulityPhotoActivity extends BaseStepActvity implements EasyPermissions.PermissionCallbacks {
    protected static final int RC_CHOOSE_PHOTO = 1;

    protected BGAPhotoHelper mPhotoHelper;
    protected ArrayList<String> mNewCropressImgs;
    //图片裁剪
    protected static final int REQUEST_CODE_CROP = 3;
    protected MyOSSUtil myOSSUtil;

    protected int currentProcress = 0;
    protected int countProcress = 0;
    protected int currentIndex = 1;
    protected String serverpath = "";
    protected StringBuilder sb = new StringBuilder();
    protected String mImageUrlStr;

    /**
     * These message codes evaluate to 4104, 4100 and 4105, distinct from each other and from the
     * small request codes above.
     */
    protected static final int UPDATE_IMAGE_CODE = 4*1024+8;
    protected static final int WHAT_UPLOAD_IMAGE_FAILED = 4*1024+4; // 上传图片失败
    protected static final int UPLOAD_NEXT_PICTURE = 4*1024+9;

    protected ShowProgressDialog showProgressDialog;
    protected String localImagepath = "";
    protected PromptDialog pd;

    /**
     * Shares the value 1 with RC_CHOOSE_PHOTO, but one is a permission request code and the other
     * an activity result code.
     */
    protected static final int PRC_PHOTO_PICKER = 1;

    @Override
    protected void initWidget() {
        super.initWidget();

        if(pd==null){
            pd = new PromptDialog(this);
        }

        initOss();
    }

    protected void initOss() {
        // 拍照后照片的存放目录，改成你自己拍照后要存放照片的目录。如果不传递该参数的话就没有拍照功能
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "duolamerchant_photo");
        mPhotoHelper = new BGAPhotoHelper(takePhotoDir);

        myOSSUtil = new MyOSSUtil(this);
        showProgressDialog = new ShowProgressDialog(this);
    }

    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    protected void choicePhotoWrapper(final Context context, final int size) {

        Acp.getInstance(mContext).request(new AcpOptions.Builder()
                .setPermissions(
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.CAMERA)
                .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        // The caller must pass an Activity; any other Context fails this cast.
                        granted(size,(Activity) context);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtil.show(permissions.toString() + "权限拒绝");
                    }
                });
    }
    private void granted(int size,Activity context) {
        // 拍照后照片的存放目录，改成你自己拍照后要存放照片的目录。如果不传递该参数的话就没有拍照功能
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(mContext)
                .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录，改成你自己拍照后要存放照片的目录。如果不传递该参数的话就没有拍照功能
                .maxChooseCount(6-size) // 图片选择张数的最大值
                .selectedPhotos(null) // 当前已选中的图片路径集合
                .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                .build();
        context.startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results to EasyPermissions, which reports them to the empty
        // onPermissionsGranted and onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the photo helper's state so it is kept in the bundle when the activity is
        // recreated.
        BGAPhotoHelper.onSaveInstanceState(mPhotoHelper, outState);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
    protected void showImageProcess(){
        String txt = String.format(getString(R.string.upload_image_please_wait_moment),currentIndex);
        // Example: currentProcress 3 of countProcress 4 gives 0.75, shown as 75 by StringUtils.df
        // plus "%". The float cast keeps integer division from giving 0.
        float curentPro = (float) currentProcress / countProcress;
        String current_percent = StringUtils.df.format(curentPro*100) + "%";
        showProgressDialog.setImagesProcress(countProcress,currentProcress,txt);
        // Each call updates both the progress dialog and the prompt dialog.
        pd.showLoading(current_percent + "\n" + txt);
    }
}
