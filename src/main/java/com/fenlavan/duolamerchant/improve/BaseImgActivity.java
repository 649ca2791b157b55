/*
 * Base activity for screens that pick and upload a single image. After the parent's widget setup
 * it creates a photo helper rooted in an external-storage folder, an OSS helper bound to this
 * activity and a prompt dialog, so subclasses need initWidget to have run before using these
 * fields.
 */
package com.fenlavan.duolamerchant.improve;

import android.os.Environment;

import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;

import com.fenlavan.duolamerchant.ui.coursemanager.ui.stepone.BaseStepActvity;
import com.fenlavan.libcore.MyOSSUtil;
import com.fenlavan.libcore.prombdialog.PromptDialog;

import java.io.File;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseImgActivity extends BaseStepActvity implements EasyPermissions.PermissionCallbacks {

    //图片裁剪
    protected static final int REQUEST_CODE_CROP = 3;

    protected BGAPhotoHelper mPhotoHelper;
    protected MyOSSUtil myOSSUtil;
    protected String localImagepath = "";
    protected String serverpath;
    protected PromptDialog pd;

    @Override
    protected void initWidget() {
        super.initWidget();

        // 拍照后照片的存放目录，改成你自己拍照后要存放照片的目录。如果不传递该参数的话就没有拍照功能
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "duolamerchant_photo");
        mPhotoHelper = new BGAPhotoHelper(takePhotoDir);

        myOSSUtil = new MyOSSUtil(this);

        // The null check keeps a dialog created earlier instead of replacing it.
        if(pd==null){
            pd = new PromptDialog(this);
        }
    }
}
