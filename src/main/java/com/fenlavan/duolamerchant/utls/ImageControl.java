/*
 * Prepares local photos and uploads them to object storage through MyOSSUtil. saveToImgCrop
 * re-encodes an image into a timestamped JPEG under the app's temp image directory.
 * sendImageToServer uploads a local file under a time-based name, then reports either the public
 * URL or a failure on the main thread and dismisses the shared progress dialog. The temp directory
 * is cleared after either outcome.
 */
package com.fenlavan.duolamerchant.utls;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.fenlavan.duolamerchant.AppConfig;
import com.fenlavan.duolamerchant.evenbusinter.IOssImageUpload;
import com.fenlavan.libcore.AppOperator;
import com.fenlavan.libcore.DialogUtil;
import com.fenlavan.libcore.FileUtil;
import com.fenlavan.libcore.MyOSSUtil;
import com.fenlavan.libcore.StringUtils;
import com.fenlavan.libcore.img.ImageUtils;
import com.fenlavan.libcore.log.LogUtil;
import com.lzy.okgo.utils.HttpUtils;

import java.io.File;

public class ImageControl {

    IOssImageUpload mIOssImageUpload;
    /**
     * Static and overwritten by every successful saveToImgCrop, so it holds only the latest copy's
     * path across all callers.
     */
    private static String realLocalImagePath;

    /**
     * 图片裁减 返回裁减后图片的存储路径.
     *
     * @return 新图片的路径 失败时返回空字符串
     */
    public static String saveToImgCrop(Context context, String localImagepath) {
        String path = FileUtil.createNewDirectory(AppConfig.DEFAULT_IMG_DIR);
        String resultPath;
        try {
            File f = new File(localImagepath);
            //新图片的路径
            File copyUrl = new File(path + "/" + System.currentTimeMillis() + ".jpg");
            Bitmap bitmap = ImageUtils.getBitmapByFile(f);
            // The bitmap is re-saved at JPEG quality 70.
            ImageUtils.saveImageToSD(context, copyUrl.getAbsolutePath(), bitmap, 70);
            realLocalImagePath = copyUrl.getAbsolutePath();
            resultPath = realLocalImagePath;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while reading or writing returns an empty string, and realLocalImagePath
            // keeps its previous value.
            resultPath = "";
        }
        return resultPath;
    }

    /**
     * 原图保存.
     *
     * @return
     */
    public static String saveToImg(Context context, String localImagepath) {
        // Returns the path unchanged; no copy is made.
        return localImagepath;
    }

    /**
     * 发送图片到阿里云.
     */
    public static void sendImageToServer(final Context context, final IOssImageUpload mIOssImageUpload, String localImagepath, MyOSSUtil myOSSUtil) {
        // An empty or null path does nothing at all: no upload, no callback and no dialog
        // dismissal.
        if (!TextUtils.isEmpty(localImagepath)) {
            // The object key is the current time formatted to the millisecond plus .jpg. The
            // public URL is that key appended to a fixed host prefix, built here so it can be
            // handed back on success.
            final String tempPath = StringUtils.getNowStr("yyyyMMddHHmmssSSS") + ".jpg";
            final String serverpath = "http://img.photo-cdn.example/" + tempPath;
            LogUtil.e("阿里云上传了serverpath=" + serverpath);
            myOSSUtil.uploadToOSS(tempPath, localImagepath);
            myOSSUtil.setCallBack(new MyOSSUtil.UploadCallBack() {
                @Override
                public void onSuccess() {
                    // Cleanup and the UI notification are posted as separate Runnables, so the
                    // caller may hear of success before the directory is cleared.
                    AppOperator.runOnThread(new Runnable() {
                        @Override
                        public void run() {
                            //删除所有的临时图片.
                            FileUtil.deleteDirectory(AppConfig.DEFAULT_IMG_DIR);

                        }
                    });
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.d("阿里云  上传upload success.");
                            // The caller gets the public URL, not the local path.
                            mIOssImageUpload.onSuccess(serverpath);
                            DialogUtil.dimissDialog();
                        }
                    });
                }

                @Override
                public void onFailure() {
                    AppOperator.runOnThread(new Runnable() {
                        @Override
                        public void run() {
                            //删除所有的临时图片.
                            FileUtil.deleteDirectory(AppConfig.DEFAULT_IMG_DIR);

                        }
                    });
                    // As on success, the caller hears of it and the dialog is dismissed on the main thread.
                    LogUtil.d("阿里云 upload failed.");
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIOssImageUpload.onFail();
                            DialogUtil.dimissDialog();
                        }
                    });
                }

                @Override
                public void onProgress(long currentSize, long totalSize) {
                    // The percentage is computed in float, e.g. 512 of 2048 bytes logs 25.0%. A
                    // zero total gives NaN or Infinity rather than an exception.
                    LogUtil.i("uploading, currentSize=" + currentSize + " , totalSize=" + totalSize + " , " + (float) currentSize / (float) totalSize * 100 + "%");
                }
            });
        }
    }

    /**
     * 删除图片.
     *
     * @param filePath
     */
    public static void deleteFile(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            File photoFile = new File(filePath);
            // deleteOnExit only schedules removal for when the JVM terminates, so the file stays
            // on disk until then.
            photoFile.deleteOnExit();
        }
    }
}
