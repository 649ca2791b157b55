/*
 * Drives a pick-or-shoot photo flow for a Fragment or Activity. openPhoneCamare shows a sheet
 * whose buttons call takePhoto or choosePhoto; these ask for storage permission, plus camera
 * permission for a shot, through Acp, and once it is granted they start the camera or gallery for
 * a result. The host then passes onActivityResult to handlerActivityResult, which chains a 200x200
 * crop, or to handlerActivityResult2, which hands the raw path to an IBGAPhotoOper callback. The
 * same BGAPhotoHelper must be passed along the whole chain, because it holds the camera and crop
 * file paths that the result handlers read and delete.
 */
package com.fenlavan.duolamerchant.utls;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;
import cn.bingoogolapple.photopicker.util.BGAPhotoPickerUtil;

import com.fenlavan.duolamerchant.R;
import com.fenlavan.libcore.ToastUtil;
import com.fenlavan.libcore.prombdialog.PromptButton;
import com.fenlavan.libcore.prombdialog.PromptButtonListener;
import com.fenlavan.libcore.prombdialog.PromptDialog;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;

/**
 * 快速 操作图片.
 *
 */
public class BGAUtils {
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_PERMISSION_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_PERMISSION_TAKE_PHOTO = 2;
    private static final int REQUEST_CODE_TAKE_PHOTO = 2;
    private static final int REQUEST_CODE_CROP = 3;

    /**
     * Needs both storage and camera permission. Once they are granted, the helper's camera intent
     * is started from the fragment, so the result comes back to the fragment's onActivityResult
     * with code 2. Any exception while starting it is caught and a not-supported message is shown
     * instead.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_TAKE_PHOTO)
    public static void takePhoto(final Fragment fragment, final Context mContext, final BGAPhotoHelper mPhotoHelper) {
        Acp.getInstance(mContext).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        try {
                            fragment.startActivityForResult(mPhotoHelper.getTakePhotoIntent(), REQUEST_CODE_TAKE_PHOTO);
                        } catch (Exception e) {
                            BGAPhotoPickerUtil.show(R.string.bga_pp_not_support_take_photo);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        // The toast text is the list's toString followed by the refusal suffix,
                        // e.g. [android.permission.CAMERA] then the suffix.
                        ToastUtil.show(permissions.toString() + "权限拒绝");
                    }
                });

    }

    /**
     * Only storage permission is requested. The gallery result comes back to the fragment with
     * code 1, which the result handlers treat as a gallery pick.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_CHOOSE_PHOTO)
    public static void choosePhoto(final Fragment fragment, final Context mContext, final BGAPhotoHelper mPhotoHelper) {
        Acp.getInstance(mContext).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        fragment.startActivityForResult(mPhotoHelper.getChooseSystemGalleryIntent(), REQUEST_CODE_CHOOSE_PHOTO);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtil.show(permissions.toString() + "权限拒绝");
                    }
                });


    }

    /**
     * Activity counterpart of the fragment version: the result is delivered to the activity's
     * onActivityResult instead.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_TAKE_PHOTO)
    public static void takePhoto(final android.app.Activity activity, final Context mContext, final BGAPhotoHelper mPhotoHelper) {
        Acp.getInstance(mContext).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        try {
                            activity.startActivityForResult(mPhotoHelper.getTakePhotoIntent(), REQUEST_CODE_TAKE_PHOTO);
                        } catch (Exception e) {
                            BGAPhotoPickerUtil.show(R.string.bga_pp_not_support_take_photo);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtil.show(permissions.toString() + "权限拒绝");
                    }
                });
    }

    /**
     * Activity counterpart of the fragment choosePhoto, with the same single storage permission
     * and code 1.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_CHOOSE_PHOTO)
    public static void choosePhoto(final android.app.Activity activity, final Context mContext, final BGAPhotoHelper mPhotoHelper) {
        Acp.getInstance(mContext).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        activity.startActivityForResult(mPhotoHelper.getChooseSystemGalleryIntent(), REQUEST_CODE_CHOOSE_PHOTO);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtil.show(permissions.toString() + "权限拒绝");
                    }
                });
    }

    /**
     * 处理选择图片结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public static void handlerActivityResult(final int requestCode,
                                             final int resultCode,
                                             final Intent data,
                                             final Activity activity,
                                             final Context mContext,
                                             final BGAPhotoHelper mPhotoHelper) {
        // Only successful results start a crop. A successful crop result (code 3) matches neither
        // inner branch, so the caller must read the cropped file itself.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
                try {
                    // The gallery Uri is turned into a file path and cropped to 200x200. data must
                    // be non-null here, or getData throws before the try can help.
                    activity.startActivityForResult(mPhotoHelper.getCropIntent(BGAPhotoHelper.getFilePathFromUri(data.getData()), 200, 200), REQUEST_CODE_CROP);
                } catch (Exception e) {
                    // Only the crop file is removed here, because a gallery pick created no camera
                    // file.
                    mPhotoHelper.deleteCropFile();
                    BGAPhotoPickerUtil.show(R.string.bga_pp_not_support_crop);
                    e.printStackTrace();
                }

            } else if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
                try {
                    activity.startActivityForResult(mPhotoHelper.getCropIntent(mPhotoHelper.getCameraFilePath(), 200, 200), REQUEST_CODE_CROP);
                } catch (Exception e) {
                    // Both the camera file and the crop file are removed, since the helper wrote
                    // the camera shot.
                    deleteCopfile(mPhotoHelper);
                    BGAPhotoPickerUtil.show(R.string.bga_pp_not_support_crop);
                    e.printStackTrace();
                }
            }
        } else if (requestCode == REQUEST_CODE_CROP) {
            deleteCopfile(mPhotoHelper);
        }
    }

    /**
     * Variant without cropping: on success, the chosen or captured path goes straight to the
     * callback. For any other OK request code, including crop, the callback still runs but
     * receives null.
     */
    public static void handlerActivityResult2(final int requestCode,
                                              final int resultCode,
                                              final Intent data,
                                              final Context context,
                                              final BGAPhotoHelper mPhotoHelper,
                                              final IBGAPhotoOper mIUploadImage) {
        //存入图片的地址
        if (resultCode == Activity.RESULT_OK) {
            String filePath = null;
            if (requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
                filePath = BGAPhotoHelper.getFilePathFromUri(data.getData());
            } else if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
                filePath = mPhotoHelper.getCameraFilePath();
            }
            mIUploadImage.operPhoto(filePath);
        } else if (requestCode == REQUEST_CODE_CROP) {
            deleteCopfile(mPhotoHelper);
        }
    }

    /**
     * Removes the helper's camera file, then its crop file. It is used after a crop fails or is
     * cancelled.
     */
    public static void deleteCopfile(BGAPhotoHelper mPhotoHelper) {
        mPhotoHelper.deleteCameraFile();
        mPhotoHelper.deleteCropFile();
    }

    /**
     * Builds an action sheet with a grey cancel button that has no listener, plus take-photo and
     * choose-from-phone buttons routed to the fragment overloads. The permission check happens
     * only when one of those buttons is tapped.
     */
    public static void openPhoneCamare(final Context mContext, PromptDialog pd, final Fragment fragment, final BGAPhotoHelper mPhotoHelper) {
        PromptButton cancle = new PromptButton("取消", null);
        cancle.setTextColor(mContext.getResources().getColor(R.color.app_pb_grey_cancle));
        pd.showAlertSheet("", true, cancle, new PromptButton(mContext.getString(R.string.takephone_pic), new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                takePhoto(fragment, mContext, mPhotoHelper);
            }
        }), new PromptButton(mContext.getString(R.string.takephoto_fromphone), new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                choosePhoto(fragment, mContext, mPhotoHelper);
            }
        }));
    }

    /**
     * Same sheet, with the buttons routed to the Activity overloads.
     */
    public static void openPhoneCamare(final Context mContext, PromptDialog pd, final android.app.Activity activity, final BGAPhotoHelper mPhotoHelper) {
        PromptButton cancle = new PromptButton("取消", null);
        cancle.setTextColor(mContext.getResources().getColor(R.color.app_pb_grey_cancle));
        pd.showAlertSheet("", true, cancle, new PromptButton(mContext.getString(R.string.takephone_pic), new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                takePhoto(activity, mContext, mPhotoHelper);
            }
        }), new PromptButton(mContext.getString(R.string.takephoto_fromphone), new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                choosePhoto(activity, mContext, mPhotoHelper);
            }
        }));
    }

    /**
     * Callback used by handlerActivityResult2. The path it receives is null when the request code
     * was neither choose nor take.
     */
    public interface IBGAPhotoOper {
        /**
         * 拍照成功 或者 从手机选择图片成功
         *
         * @param filePath
         */
        public void operPhoto(String filePath);
    }


}
