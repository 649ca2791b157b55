/*
 * Edits a course or teacher introduction as rich text and hands it back to the caller as HTML. The
 * page type extra picks the title and the result code, and the content extra prefills the editor.
 * Photos picked for request 1 are prepared on a background task: local files are recompressed into
 * a temporary directory, and remote URLs are kept as they are. The local copies are then uploaded
 * one at a time, with MyHandler starting each next upload after a success. All URLs, joined with
 * ';' in the shared builder sb, are inserted into the editor as images.
 */
package com.fenlavan.duolamerchant.ui.coursemanager.ui.stepthree;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.view.View;

import butterknife.Bind;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.AREditor;
import com.chinalwb.are.spans.AreImageSpan;
import com.chinalwb.are.styles.ARE_Image;
import com.fenlavan.duolamerchant.AppConfig;
import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.improve.BaseMulityPhotoActivity;
import com.fenlavan.libcore.FileUtil;
import com.fenlavan.libcore.MyOSSUtil;
import com.fenlavan.libcore.MyTextWacher;
import com.fenlavan.libcore.StringUtils;
import com.fenlavan.libcore.TitleView;
import com.fenlavan.libcore.img.ImageUtils;
import com.fenlavan.libcore.log.LogUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 
 * @describe: 课程介绍
 */
public class CourseStyleActivity extends BaseMulityPhotoActivity {

    /**
     * Intent extra key for the page type. 5 means course introduction and 6 teacher introduction,
     * and the same number comes back as the result code.
     */
    public static final String EXTR_PAGE_TYPE = "extr_page_type";

    /**
     * Key used both for the incoming HTML that prefills the editor and for the edited HTML put
     * into the result bundle.
     */
    public static final String EXTR_COURSE_STYLECONTENT = "extr_content";

    @Bind(R.id.titleView)
    TitleView mTitleView;

    @Bind(R.id.areditor)
    AREditor mAREditor;

    @Override
    protected int getContentView() {
        return R.layout.act_coursestyle;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mTitleView.setBackBtn();
        String styleContent = getIntent().getStringExtra(EXTR_COURSE_STYLECONTENT);
        // Defaults to 0 when the extra is absent, which leaves the title empty and makes Save
        // finish without setting any result.
        final int pageType = getIntent().getIntExtra(EXTR_PAGE_TYPE, 0);
        String title = "";
        if (pageType == 5) {
            title = "课程介绍";
        }

        if (pageType == 6) {
            title = "老师介绍";
        }
        mTitleView.setTitle(title);
        // Only non-empty content is parsed into the editor as HTML.
        if (!StringUtils.isEmpty(styleContent)) {
            mAREditor.fromHtml(styleContent);
        }
        mTitleView.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The editor's content goes back as an HTML string under the same key it arrived
                // with.
                bundle.putSerializable(EXTR_COURSE_STYLECONTENT, mAREditor.getHtml());
                intent.putExtras(bundle);
                if (pageType == 5) {
                    CourseStyleActivity.this.setResult(5, intent);
                }

                if (pageType == 6) {
                    CourseStyleActivity.this.setResult(6, intent);
                }

                CourseStyleActivity.this.finish();
            }
        });
        final AREditText are = mAREditor.getARE();
        // Save is enabled only while the editor's text, after trimming, is not empty, so
        // whitespace-only content disables it.
        are.addTextChangedListener(new MyTextWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String editTextContent = are.getText().toString().trim();
                if (StringUtils.isEmpty(editTextContent)) {
                    mTitleView.setRightUnEnable();
                } else {
                    mTitleView.setRightEnable();
                }
            }
        });

        // The handler is created here, on the UI thread, so its messages are handled on the main
        // looper. It must exist before any upload callback posts to it.
        myHandler = new MyHandler(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 1 is handled; the picked entries may be local paths
        // or URLs.
        if (resultCode == RESULT_OK && requestCode == 1) {
            ArrayList<String> bestPhotos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            sendImageToServerAndPublish(bestPhotos);
        }
    }

    private void sendImageToServerAndPublish(final ArrayList<String> selectedPhotos) {
        // The loading dialog stays up until the photos are inserted, an upload fails, or the pick
        // turns out to contain no local files.
        pd.showLoading("提交中……");
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                String tempFilePath = AppConfig.DEFAULT_IMG_DIR;
                final String newDirectory = FileUtil.createNewDirectory(tempFilePath);
                // Rebuilt on every pick. It holds the absolute paths of the recompressed local
                // copies in pick order, and it drives the uploads.
                mNewCropressImgs = new ArrayList<String>();
                try {
                    if (selectedPhotos.size() >= 0) {
                        // The shared builder is emptied so that URLs from an earlier pick are not
                        // inserted again.
                        sb.delete(0, sb.length());
                    }
                    for (int i = 0; i < selectedPhotos.size(); i++) {
                        String s = selectedPhotos.get(i);
                        // Entries containing "http" count as remote and are appended with a
                        // trailing ';'; every other entry is read as a local file.
                        if (s.contains("http")) {
                            sb.append(s + ";");
                        } else {
                            File f = new File(selectedPhotos.get(i).toString());
                            // The file name joins the current milliseconds and the index; for
                            // example, a clock of 5000 and an index of 2 give 50002.jpg.
                            File copyUrl = new File(newDirectory + "/" + System.currentTimeMillis() + i + ".jpg");
                            Bitmap bitmap = ImageUtils.getBitmapByFile(f);
                            // The copy is saved at quality 70 into the temporary directory, which
                            // is deleted after the last upload or after a failure.
                            ImageUtils.saveImageToSD(mContext, copyUrl.getAbsolutePath(), bitmap, 70);
                            mNewCropressImgs.add(copyUrl.getAbsolutePath());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // The progress counters and the 1-based upload index are reset before each batch.
                currentProcress = 0;
                countProcress = 0;
                currentIndex = 1;
                // No local copies means there is nothing to upload. If sb is also empty, no image
                // is inserted.
                if (mNewCropressImgs != null && mNewCropressImgs.size() == 0) {
                    String s = sb.toString();
                    pd.dismiss();
                    if (s.length() >= 1) {
                        // Only remote URLs were picked. The trailing ';' is dropped from the
                        // joined string, and they go into the editor as they are.
                        mImageUrlStr = s.substring(0, s.length() - 1);
                        sendHotRequest(mImageUrlStr);
                    } else {
                        mImageUrlStr = "";
                    }
                } else {
                    // In a mixed pick, the remote URLs stay at the front of sb and the uploaded
                    // URLs are appended after them.
                    uploadNextPicture(mNewCropressImgs);
                }
            }
        }.execute();
    }

    /**
     * Uploads the local copy at currentIndex - 1, so currentIndex must lie between 1 and
     * paths.size(). onPostExecute sets it to 1, and each success advances it.
     */
    private void uploadNextPicture(final ArrayList<String> paths) {
        final String templocal = paths.get(currentIndex - 1);
        // The remote object name is the user id followed by the current time to the millisecond.
        // serverpath is the public URL built from that name.
        String tempPath = AppContext.getMuser().getId() + StringUtils.getNowStr("yyyyMMddHHmmssSSS") + ".jpg";
        serverpath = "http://img.cdn.example/" + tempPath;
        LogUtil.e("阿里云上传了serverpath=" + serverpath + ",本地地址templocal=" + templocal);
        myOSSUtil.uploadToOSS(tempPath, templocal);
        myOSSUtil.setCallBack(new MyOSSUtil.UploadCallBack() {
            @Override
            public void onSuccess() {
                LogUtil.e("阿里云  上传upload success.");
                currentIndex++;
                // Example with two copies: the first success raises currentIndex to 2 and appends
                // "url1;". The second raises it to 3, 3 - 1 equals 2, and "url2" is appended
                // without a separator, giving "url1;url2".
                if (currentIndex - 1 == paths.size()) {
                    // 上传结束
                    sb.append(serverpath);
                    // The finishing steps touch the dialog, the files and the editor, so they are
                    // posted to the UI thread through runOnUiThread.
                    new Thread() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    pd.dismiss();
                                    FileUtil.deleteDirectory(AppConfig.DEFAULT_IMG_DIR);
                                    sendHotRequest(sb.toString());
                                }
                            });
                        }
                    }.start();
                } else {
                    // Each further upload starts only after the previous one succeeds, via message
                    // UPLOAD_NEXT_PICTURE.
                    sb.append(serverpath + ";");
                    myHandler.sendEmptyMessage(UPLOAD_NEXT_PICTURE);
                }
            }

            @Override
            public void onFailure() {
                LogUtil.e("阿里云 upload failed.");
                serverpath = "";
                // Message WHAT_UPLOAD_IMAGE_FAILED closes the loading dialog and tells of the
                // failure; no further photo is uploaded after it.
                myHandler.sendEmptyMessage(WHAT_UPLOAD_IMAGE_FAILED);
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
                // The sizes are stored for showImageProcess, which the handler calls on the UI
                // thread for each progress message.
                currentProcress = (int) currentSize;
                countProcress = (int) totalSize;
                myHandler.sendEmptyMessage(UPDATE_IMAGE_CODE);
            }

        });
    }

    // 将上传后的图片地址插入编辑器
    private void sendHotRequest(String serverPath) {
        ARE_Image imageStyle = mAREditor.getToolbar().getImageStyle();
        // A ';' means several URLs, and each part is inserted as its own URL image in order. A
        // single URL with no separator is inserted whole.
        if (serverPath != null && serverPath.contains(";")) {
            String[] imgS = serverPath.split(";");
            for (String img : imgS) {
                imageStyle.insertImage(img, AreImageSpan.ImageType.URL);
            }
        } else {
            imageStyle.insertImage(serverPath, AreImageSpan.ImageType.URL);
        }
    }

    /**
     * Handles UPDATE_IMAGE_CODE (progress), UPLOAD_NEXT_PICTURE (upload the next photo) and
     * WHAT_UPLOAD_IMAGE_FAILED (a failed upload closes the loading dialog, tells of it and drops
     * the local copies). Every other code is ignored.
     */
    class MyHandler extends Handler {

        WeakReference<CourseStyleActivity> mActivityReference = null;

        public MyHandler(CourseStyleActivity activity) {
            mActivityReference = new WeakReference<CourseStyleActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_IMAGE_CODE:
                    showImageProcess();
                    break;
                case UPLOAD_NEXT_PICTURE:
                    // By now the success callback has advanced currentIndex, so this uploads the
                    // next copy in mNewCropressImgs.
                    uploadNextPicture(mNewCropressImgs);
                    break;
                case WHAT_UPLOAD_IMAGE_FAILED:
                    pd.dismiss();
                    FileUtil.deleteDirectory(AppConfig.DEFAULT_IMG_DIR);
                    showToast("图片上传失败");
                    break;

                default:
                    break;
            }
        }

    }
    private MyHandler myHandler;
}
