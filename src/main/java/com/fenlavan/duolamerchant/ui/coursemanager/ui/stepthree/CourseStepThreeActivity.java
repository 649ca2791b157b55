/*
 * Runs the third course editing step, where requestCourseInfo collects one main image, up to six
 * detail images, a required course introduction and an optional teacher introduction. A picked
 * image is compressed in an AsyncTask and uploaded through myOSSUtil, and the resulting URL
 * becomes mainImage or is added to the images JSON array, depending on isFromCourseFace. Edited
 * introductions come back through onActivityResult with request codes 5 and 6. After every change,
 * checkFormConditions enables preview and publish only when the main image, at least one detail
 * image and the course introduction are present. Back, close, preview and publish send
 * requestCourseInfo to the server only when isCacheChange reports an edit, then move to step two
 * or the detail view, or close all step screens.
 */
package com.fenlavan.duolamerchant.ui.coursemanager.ui.stepthree;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.fenlavan.duolamerchant.AppConfig;
import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.api.CourseManager;
import com.fenlavan.duolamerchant.evenbusinter.CourseListEvent;
import com.fenlavan.duolamerchant.evenbusinter.IOssImageUpload;
import com.fenlavan.duolamerchant.improve.BaseMulityPhotoActivity;
import com.fenlavan.duolamerchant.improve.BtnStateUtls;
import com.fenlavan.duolamerchant.ui.UIHleper;
import com.fenlavan.duolamerchant.ui.coursemanager.adapter.ImageAdapter;
import com.fenlavan.duolamerchant.ui.coursemanager.entry.CourseBaseInfo;
import com.fenlavan.duolamerchant.ui.coursemanager.ui.StepHelper;
import com.fenlavan.duolamerchant.ui.coursemanager.ui.stepone.CourseStepOneActivity;
import com.fenlavan.duolamerchant.ui.coursemanager.ui.steptwo.CourseStepTwoActivity;
import com.fenlavan.duolamerchant.utls.BGAUtils;
import com.fenlavan.duolamerchant.utls.GlideUtils;
import com.fenlavan.duolamerchant.utls.ImageControl;
import com.fenlavan.libcore.AdapterUtls;
import com.fenlavan.libcore.AppManager;
import com.fenlavan.libcore.AppOperator;
import com.fenlavan.libcore.DialogUtil;
import com.fenlavan.libcore.FileUtil;
import com.fenlavan.libcore.MyOSSUtil;
import com.fenlavan.libcore.RecycleviewUtils;
import com.fenlavan.libcore.StringUtils;
import com.fenlavan.libcore.TDevice;
import com.fenlavan.libcore.TitleView;
import com.fenlavan.libcore.alert.AlertViewUtil;
import com.fenlavan.libcore.alert.alertview.OnItemClickListener;
import com.fenlavan.libcore.bean.BaseResult;
import com.fenlavan.libcore.bean.DialogCallback;
import com.fenlavan.libcore.cache.CacheManager;
import com.fenlavan.libcore.duolaapp.CourseInfo;
import com.fenlavan.libcore.img.ImageUtils;
import com.fenlavan.libcore.log.LogUtil;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 课程编辑第三步
 * 1:课程主图，只能一张，从相机或者相册里面获取
 * 2:课程详情图片，从相册里面拿图
 * 3:课程介绍必须填写，老师介绍可以不填写
 **/
public class CourseStepThreeActivity extends BaseMulityPhotoActivity {
    @Bind(R.id.titleView)
    TitleView mTitleView;
    @Bind(R.id.iv_course_face)
    ImageView mIvCourseFace;
    @Bind(R.id.tv_courseinfo_fillin_tip)
    TextView mTvCourseinfoFillin;
    @Bind(R.id.ll_courseinfo)
    RelativeLayout mLlCourseinfo;
    @Bind(R.id.tv_pin_saler_choose)
    TextView mTvTecherInfoChooseTip;
    @Bind(R.id.ll_teacherinfo)
    RelativeLayout mLlTeacherinfo;
    @Bind(R.id.recyclerview)
    RecyclerView mRvCourseDetailImg;
    @Bind(R.id.tv_retry_upload)
    TextView mTvRetryUpload;
    @Bind(R.id.rr_coursedetailimg)
    RelativeLayout mRrCourseDetailImg;
    @Bind(R.id.iv_hasfillin)
    ImageView mIvHasFillIn;
    @Bind(R.id.iv_techerhasfillin)
    ImageView mIvTeacherHasFillin;
    @Bind(R.id.tv_preview_action)
    TextView mTvPreviewAction;
    @Bind(R.id.tv_publish_action)
    Button mTvPublishAction;
    @Bind(R.id.imgs_add)
    ImageView mIvAdd;
    @Bind(R.id.sv)
    ScrollView mSv;
    @Bind(R.id.ll_bottom)
    LinearLayout mLlBottom;
    /**
     * The adapter's data is what the six-image limit and the detail-image check in
     * checkFormConditions count.
     */
    private ImageAdapter mImageAdapte;
    private CourseInfo mCourseInfo;
    /**
     * Upload callbacks post progress, next-file and failure messages to this handler instead of
     * touching views themselves.
     */
    private MyHandler myHandler;

    @Override
    protected int getContentView() {
        return R.layout.act_course_step_three;
    }

    /**
     * Read from the "courseinfo_mode" extra, defaulting to 2, and only passed back when returning
     * to step two.
     */
    private int mMode;
    /**
     * Decides where a picked image goes. It is set to true by a tap on the main image and to false
     * by selectMulityPic, and onActivityResult and showResultView both branch on it.
     */
    private boolean isFromCourseFace; //是否是从课程主图过来

    @Override
    protected void initWidget() {
        super.initWidget();
        mMode = getIntent().getIntExtra("courseinfo_mode", 2);
        //标题
        mTitleView.setTitle(getString(R.string.course_detail), -1);
        mTitleView.setToolBarBgColor(Color.parseColor("#FF02AAFF"));
        mTitleView.setImgLeft(R.drawable.white_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow marks the info as edited and saves with true, which returns to
                // step two; the close icon below saves with false, which leaves all step screens.
                requestCourseInfo.isEdit = true;
                requestSaveDraft(true);
            }
        });
        mTitleView.setLeftCloseEvent(R.drawable.close_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCourseInfo.isEdit = true;
                requestSaveDraft(false);
            }
        });
        //拿到课程信息
        requestCourseInfo = (CourseBaseInfo) getIntent().getSerializableExtra("courserequestinfo");
        // With no extra in the intent, the screen starts from an empty CourseBaseInfo rather than
        // failing on null fields.
        if (requestCourseInfo == null) {
            requestCourseInfo = new CourseBaseInfo();
        }
        // Stores the incoming info in the cache under "course_baseinfo" before any edit on this
        // screen.
        CacheManager.saveObject(mContext, requestCourseInfo, "course_baseinfo");
        // Every optional view starts hidden; initCourseStepView and checkFormConditions show the
        // ones that have data.
        mRvCourseDetailImg.setVisibility(View.GONE);
        mTvRetryUpload.setVisibility(View.GONE);
        mIvHasFillIn.setVisibility(View.GONE);
        mIvTeacherHasFillin.setVisibility(View.GONE);
        //课程详情图片列表
        RecycleviewUtils.initRecycle(mContext, mRvCourseDetailImg, LinearLayoutManager.HORIZONTAL);
        mImageAdapte = new ImageAdapter();
        mImageAdapte.setImageOper(new ImageAdapter.IImageOper() {
            @Override
            public void remove(int layoutPosition, String imgStr) {
                //移除当前图片
                AdapterUtls.safeRemove(mImageAdapte, layoutPosition);
                tempCourseImgs.remove(layoutPosition);
                List<String> data = mImageAdapte.getData();
                int size = data.size();
                if (size == 0) { //说明为空，展示非数据状态隐藏图片列表
                    mRrCourseDetailImg.setVisibility(View.VISIBLE);
                    mRvCourseDetailImg.setVisibility(View.GONE);
                    // An empty JSON array, so a save sends that no picture is left.
                    requestCourseInfo.images = "[]";
                } else {
                    mRrCourseDetailImg.setVisibility(View.GONE);
                    mRvCourseDetailImg.setVisibility(View.VISIBLE);
                    // images is rebuilt as a JSON array of the URL strings that remain.
                    JSONArray jsonArray = new JSONArray(data);
                    requestCourseInfo.images = jsonArray.toString();
                }
                checkFormConditions();
            }
        });
        // The footer acts as the add button at the end of the horizontal list and opens the same
        // picker as the empty-state area.
        mImageAdapte.setFooterView(View.inflate(mContext, R.layout.adapter_foot_view, null));
        mRvCourseDetailImg.setAdapter(mImageAdapte);
        mImageAdapte.getFooterLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMulityPic();
            }
        });
        //用上个界面传来的信息初始化
        initCourseStepView();
        // Runs after initCourseStepView so the buttons reflect any prefilled main image, detail
        // images and introduction.
        checkFormConditions();
        myHandler = new MyHandler(this);
    }

    //选多图
    private void selectMulityPic() {
        isFromCourseFace = false;
        // tempCourseImgs starts as a non-null list and is only replaced by a non-null parsed list,
        // so courseSize is normally the adapter's image count.
        int courseSize = 0;
        if (tempCourseImgs != null) {
            courseSize = mImageAdapte.getData().size();
            // With six images the picker is not opened. With four images, 4 is passed on to
            // choicePhotoWrapper.
            if (courseSize == 6) {
                showToast("课程详情图片最多6张");
                return;
            }
        }
        choicePhotoWrapper(mContext, courseSize);
    }

    /**
     * Fills the views from requestCourseInfo as received from the previous step, leaving a view
     * untouched when its field is empty.
     */
    private void initCourseStepView() {

        //课程主图
        String mainImage = requestCourseInfo.mainImage;
        if (!StringUtils.isEmpty(mainImage)) {
            GlideUtils.setImage(mContext, mainImage, R.drawable.placehold_course1, mIvCourseFace);
            mIvAdd.setVisibility(View.GONE);
            mTvRetryUpload.setVisibility(View.VISIBLE);
        }
        //课程图片详单
        String images = requestCourseInfo.images;
        if (!StringUtils.isEmpty(images)) {
            // images holds a JSON array of URL strings, which Gson parses into a list.
            ArrayList<String> courseImgs = AppContext.createGson().fromJson(images, new TypeToken<List<String>>() {
            }.getType());
            if (courseImgs != null && !courseImgs.isEmpty()) {
                // The parsed list becomes tempCourseImgs, so later uploads append after the
                // existing images.
                tempCourseImgs = courseImgs;
                mImageAdapte.replaceData(courseImgs);
                mRrCourseDetailImg.setVisibility(View.GONE);
                mRvCourseDetailImg.setVisibility(View.VISIBLE);
            }
        }
        //课程介绍
        String courseIntro = requestCourseInfo.courseIntro;
        // checkFormConditions, called right after this in initWidget, sets these intro indicators
        // again from the same fields.
        if (!StringUtils.isEmpty(courseIntro)) {
            mIvHasFillIn.setVisibility(View.GONE);
            mTvCourseinfoFillin.setVisibility(View.VISIBLE);
        }
        //老师的介绍
        String teacherIntro = requestCourseInfo.teacherIntro;
        if (!StringUtils.isEmpty(teacherIntro)) {
            mIvTeacherHasFillin.setVisibility(View.GONE);
            mTvTecherInfoChooseTip.setVisibility(View.VISIBLE);
        }
    }

    //关闭所有步骤页面，isneedAlert 时先弹框确认
    private void finishAllStepView(boolean isneedAlert) {
        if (isneedAlert) {
            AlertViewUtil.showAlertLeftMessOnclick(mContext, "是否需要退出编辑?", "取消", "确定", new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    if (position == 0) {
                        AppManager.getAppManager().finishActivity(CourseStepOneActivity.class);
                        AppManager.getAppManager().finishActivity(CourseStepTwoActivity.class);
                        AppManager.getAppManager().finishActivity(CourseStepThreeActivity.class);
                    }
                    TDevice.hideSoftKeyboard(mSv);
                }
            });
        } else {
            AppManager.getAppManager().finishActivity(CourseStepOneActivity.class);
            AppManager.getAppManager().finishActivity(CourseStepTwoActivity.class);
            AppManager.getAppManager().finishActivity(CourseStepThreeActivity.class);
        }
    }

    //点击事件
    @OnClick({R.id.iv_course_face, R.id.rr_coursedetailimg, R.id.ll_courseinfo, R.id.ll_teacherinfo, R.id.tv_preview_action, R.id.tv_publish_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_course_face: //课程的主图
                isFromCourseFace = true;
                // The main image uses the camera or album helper with cropping; its result arrives
                // in onActivityResult as REQUEST_CODE_CROP.
                BGAUtils.openPhoneCamare(mContext, pd, this, mPhotoHelper);
                break;
            case R.id.rr_coursedetailimg: //课程图片详情
                selectMulityPic(); //多选图片
                break;
            case R.id.ll_courseinfo: //课程介绍
                // Opens the rich text editor with the current course introduction; request code 5
                // is handled in onActivityResult.
                UIHleper.gotoCourseStyleViewForResult(mContext, requestCourseInfo.courseIntro, 5);
                break;
            case R.id.ll_teacherinfo: //老师的介绍
                // Same editor for the teacher introduction, returning under request code 6.
                UIHleper.gotoCourseStyleViewForResult(mContext, requestCourseInfo.teacherIntro, 6);
                break;
            case R.id.tv_preview_action: //预览
                // Preview sends saveOrPullOn "1" and keeps isEdit true; publish sends "2" with
                // isEdit false.
                requestCourseInfo.isEdit = true;
                requestPublishOper("1");
                break;
            case R.id.tv_publish_action: //发布操作
                requestCourseInfo.isEdit = false;
                requestPublishOper("2");
                break;
        }
    }

    //requestCourseInfo，预览是1，上架是2
    private void requestPublishOper(final String isSaveOrPullOn) { //上架按钮
        requestCourseInfo.saveOrPullOn = isSaveOrPullOn; //  保存草稿:1, 保存草稿+上架:2
        if (isCacheChange()) { //数据有改动才提交
            CourseManager.requestAddDetailInFo(requestCourseInfo, new DialogCallback<String>(mContext) {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        String body = response.body();
                        LogUtil.e("requestAddDetailInFo", body);
                        BaseResult<CourseInfo> baseResult = AppContext.createGson().fromJson(body, new TypeToken<BaseResult<CourseInfo>>() {
                        }.getType());
                        // On success, both publish and preview open the course detail and post
                        // CourseListEvent so the course list reloads.
                        if (baseResult.isOk()) {
                            CourseInfo courseInfo = baseResult.getData();
                            if ("2".equals(isSaveOrPullOn)) { // 保存草稿:1, 保存草稿+上架:2
                                showToast("上架成功");
                                finishAllStepView(false);
                            } else {
                                // Setting courseView to 1 makes the detail screen open in preview
                                // mode.
                                courseInfo.setCourseView(1);
                            }
                            //跳转到详情页面去,//courseView 课程展示模式：0正常查看编辑；1预览
                            UIHleper.gotoCourseDetailView(mContext, courseInfo);
                            //刷新列表
                            EventBus.getDefault().post(new CourseListEvent());
                        } else {
                            // A result that is not ok is handed to StepHelper.handlerUnAuthor, and
                            // no navigation happens here.
                            StepHelper.handlerUnAuthor(mContext, baseResult);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            //直接上架
            if ("2".equals(isSaveOrPullOn)) {
                showToast("上架成功");
                finishAllStepView(false);
            } else {
                CourseInfo courseInfo = new CourseInfo();
                courseInfo.setId(requestCourseInfo.tgCourseId);
                courseInfo.setCourseView(1);
                UIHleper.gotoCourseDetailView(mContext, courseInfo);
            }
        }


    }

    //如果有编辑，就需要保存数据。没有编辑不用保存
    //添加进草稿列表 或者预览
    private void requestSaveDraft(final boolean isgotoPreview) {
        TDevice.hideSoftKeyboard(mSv);
        if (isCacheChange()) {
            //需要保存草稿箱
            requestDataAnGo(isgotoPreview);
        } else {
            if (!isgotoPreview) {
                //直接退出即可
                AppManager.getAppManager().finishActivity(CourseStepOneActivity.class);
                AppManager.getAppManager().finishActivity(CourseStepTwoActivity.class);
                AppManager.getAppManager().finishActivity(CourseStepThreeActivity.class);
            } else {
                //跳回第二步并退出当前页面
                UIHleper.gotoCourseAddViewStepTwo(mContext, mMode, requestCourseInfo);
                finish();
            }
        }
    }

    /**
     * Always saves as a draft with saveOrPullOn "1", whatever the button that led here.
     */
    private void requestDataAnGo(final boolean isgotoPreview) {
        requestCourseInfo.saveOrPullOn = "1";// 保存草稿:1, 保存草稿+上架:2
        CourseManager.requestAddDetailInFo(requestCourseInfo, new DialogCallback<String>(mContext) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String body = response.body();
                    LogUtil.e("requestAddDetailInFo", body);
                    BaseResult<CourseInfo> baseResult = AppContext.createGson().fromJson(body, new TypeToken<BaseResult<CourseInfo>>() {
                    }.getType());
                    if (baseResult.isOk()) {
                        showSuccess(isgotoPreview);
                    } else {
                        // A result that is not ok goes to StepHelper.handlerDraftUnAuthor, which
                        // receives showSuccess as the follow-up step.
                        StepHelper.handlerDraftUnAuthor(mContext, baseResult, new StepHelper.IstepOper() {
                            @Override
                            public void stepOper() {
                                showSuccess(isgotoPreview);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * true goes back to step two with the current info and finishes this screen; false asks
     * whether to leave all step screens.
     */
    private void showSuccess(boolean isgotoPreview) {

        if (isgotoPreview) {
            UIHleper.gotoCourseAddViewStepTwo(mContext, mMode, requestCourseInfo);
            finish();
        } else {
            //弹框提示数据
            finishAllStepView(true);
        }
    }

    /**
     * URLs of the detail images, kept in the same order as the adapter data so a removal position
     * matches both lists.
     */
    ArrayList<String> tempCourseImgs = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera, album and crop results go to BGAUtils only in the main-image flow, so
        // detail-image picks never reach it.
        if (isFromCourseFace) {
            BGAUtils.handlerActivityResult(requestCode, resultCode, data, this, this, mPhotoHelper);
        }
        // A result without data skips every branch below, including the form check.
        if (data != null) {
            // Only the crop result with RESULT_OK, in the main-image flow, uploads a main image.
            if (isFromCourseFace && resultCode == RESULT_OK && requestCode == REQUEST_CODE_CROP) { //只能从主图来
                String cropFilePath = mPhotoHelper.getCropFilePath();
                sendImageToServerAndPublish(cropFilePath);
            }
            // The multi-picture result is handled only outside the main-image flow.
            if (!isFromCourseFace && requestCode == RC_CHOOSE_PHOTO) {
                ArrayList<String> selectedPhotos = BGAPhotoPickerActivity.getSelectedPhotos(data);
                sendImageToServerAndPublish(selectedPhotos);
            }
            // The returned HTML replaces courseIntro, even when it is empty, and the filled mark
            // or the fill-in tip is shown to match.
            if (requestCode == 5) {
                String courseHtml = data.getStringExtra("extr_content");
                LogUtil.e("课程介绍" + courseHtml);
                requestCourseInfo.courseIntro = courseHtml;
                if (StringUtils.isEmpty(requestCourseInfo.courseIntro)) {
                    mIvHasFillIn.setVisibility(View.GONE);
                    mTvCourseinfoFillin.setVisibility(View.VISIBLE);
                } else {
                    mIvHasFillIn.setVisibility(View.VISIBLE);
                    mTvCourseinfoFillin.setVisibility(View.GONE);
                }
            }
            if (requestCode == 6) {
                String techerHtml = data.getStringExtra("extr_content");
                LogUtil.e("老师介绍", techerHtml);
                requestCourseInfo.teacherIntro = techerHtml;
                if (StringUtils.isEmpty(requestCourseInfo.teacherIntro)) {
                    mIvTeacherHasFillin.setVisibility(View.GONE);
                    mTvTecherInfoChooseTip.setVisibility(View.VISIBLE);
                } else {
                    mIvTeacherHasFillin.setVisibility(View.VISIBLE);
                    mTvTecherInfoChooseTip.setVisibility(View.GONE);
                }
            }
            // Re-evaluates the buttons after any result that carried data, whatever its request
            // code.
            checkFormConditions();
        }
    }

    /**
     * Shows an uploaded URL either as the main image, with the retry label replacing the add icon,
     * or as one more detail image appended to tempCourseImgs and written back as the images JSON
     * array.
     */
    private void showResultView(String imgServerPath) {
        //展示上传成功
        if (isFromCourseFace) {
            GlideUtils.setImage(mContext, imgServerPath, R.drawable.placehold_course1, mIvCourseFace);
            mIvAdd.setVisibility(View.GONE);
            mTvRetryUpload.setVisibility(View.VISIBLE);
            requestCourseInfo.mainImage = imgServerPath; //放进等待上传
        } else {
            tempCourseImgs.add(imgServerPath);
            mImageAdapte.replaceData(tempCourseImgs);
            mRrCourseDetailImg.setVisibility(View.GONE);
            mRvCourseDetailImg.setVisibility(View.VISIBLE);
            if (tempCourseImgs.size() > 0) {
                JSONArray jsonArray = new JSONArray(tempCourseImgs);
                if (jsonArray != null && jsonArray.length() > 0) {
                    requestCourseInfo.images = jsonArray.toString(); //放进等待上传
                }
            }
        }
        checkFormConditions();
    }

    //单图
    private void sendImageToServerAndPublish(final String cropFilePath) {
        DialogUtil.showDialog(mContext);

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                localImagepath = ImageControl.saveToImg(mContext, cropFilePath);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                ImageControl.sendImageToServer(mContext, new IOssImageUpload() {

                    @Override
                    public void onSuccess(final String url) {
                        LogUtil.e("阿里云  上传upload success.2");
                        //删除图片
                        AppOperator.runOnThread(new Runnable() {
                            @Override
                            public void run() {
                                FileUtil.deleteDirectory(AppConfig.DEFAULT_IMG_DIR);
                            }
                        });
                        // The URL is stored before showResultView, which reads isFromCourseFace to
                        // route it to the main image.
                        serverpath = url;
                        showResultView(serverpath);
                        DialogUtil.dimissDialog();
                    }

                    @Override
                    public void onFail() {
                        LogUtil.d("阿里云 upload failed.");
                        // A failed upload only clears serverpath; requestCourseInfo.mainImage
                        // keeps its previous value.
                        serverpath = "";
                    }
                }, localImagepath, myOSSUtil);
            }
        }.execute();
    }

    //主图、课程详图、课程介绍这3个约束条件，老师介绍可选
    private void checkFormConditions() {
        mTvPreviewAction.setClickable(false);
        mTvPreviewAction.setEnabled(false);
        if (StringUtils.isEmpty(requestCourseInfo.mainImage)) {//主图为空
            mTvPreviewAction.setTextColor(Color.parseColor("#ff999999"));
            BtnStateUtls.btnRoundUnEnable(mTvPublishAction);
        } else {
            List<String> data = mImageAdapte.getData();
            if (data != null && data.size() == 0) {//课程详情图片为空
                mTvPreviewAction.setTextColor(Color.parseColor("#ff999999"));
                BtnStateUtls.btnRoundUnEnable(mTvPublishAction);
            } else {
                if (StringUtils.isEmpty(requestCourseInfo.courseIntro)) {//课程介绍为空
                    mIvHasFillIn.setVisibility(View.GONE);
                    mTvCourseinfoFillin.setVisibility(View.VISIBLE);
                    mTvPreviewAction.setTextColor(Color.parseColor("#ff999999"));
                    BtnStateUtls.btnRoundUnEnable(mTvPublishAction);
                } else { //课程介绍不为空才开始校验，老师的简介是可有可不有的选项
                    mIvHasFillIn.setVisibility(View.VISIBLE);
                    mTvCourseinfoFillin.setVisibility(View.GONE);
                    if (StringUtils.isEmpty(requestCourseInfo.teacherIntro)) {//老师简介为空
                        mIvTeacherHasFillin.setVisibility(View.GONE);
                        mTvTecherInfoChooseTip.setVisibility(View.VISIBLE);
                    } else {
                        mIvTeacherHasFillin.setVisibility(View.VISIBLE);
                        mTvTecherInfoChooseTip.setVisibility(View.GONE);
                    }
                    mTvPreviewAction.setTextColor(Color.parseColor("#FFFF5722"));
                    mTvPreviewAction.setClickable(true);
                    mTvPreviewAction.setEnabled(true);
                    BtnStateUtls.btnRoundEnable(mTvPublishAction);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        requestSaveDraft(true);
    }

    //多图
    private void sendImageToServerAndPublish(final ArrayList<String> selectedPhotos) {
        pd.showLoading("提交中……");
        //图片处理
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // Compressed copies go into a fresh temporary directory, which is deleted after
                // the last upload or after a failure.
                String newDirectory = FileUtil.createNewDirectory(AppConfig.DEFAULT_IMG_DIR);
                mNewCropressImgs = new ArrayList<>();
                try {
                    if (selectedPhotos.size() >= 0) {
                        // sb gathers already remote URLs for this pick, separated by ";", so it is
                        // emptied first.
                        sb.delete(0, sb.length());//删除之前的数据
                    }
                    for (int i = 0; i < selectedPhotos.size(); i++) {
                        //图片中包含http的就不重新处理了
                        String s = selectedPhotos.get(i);
                        // Entries containing "http" are taken as already uploaded and are not
                        // recompressed.
                        if (s.contains("http")) {
                            sb.append(s + ";");
                        } else {
                            File f = new File(selectedPhotos.get(i).toString());
                            // The name is the current milliseconds followed by the loop index, so
                            // two files handled in the same millisecond still get different names.
                            File copyUrl = new File(newDirectory + "/" + String.valueOf(System.currentTimeMillis()) + i + ".jpg");//使用时间戳
                            Bitmap bitmap = ImageUtils.getBitmapByFile(f);
                            // Each local picture is re-saved at quality 70 before upload.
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
                // Progress counters reset and currentIndex starts at 1, because uploadNextPicture
                // reads position currentIndex - 1.
                currentProcress = 0;
                countProcress = 0;
                currentIndex = 1;
                //全部图片都是云的图片，不需要递归上传
                if (mNewCropressImgs != null && mNewCropressImgs.size() == 0) {//说明有一张原生图片被选中就不为0
                    String s = sb.toString();
                    if(s.length()>=1){
                        mImageUrlStr = s.substring(0, s.length() - 1);
                    }else{
                        mImageUrlStr = "";
                    }
                    pd.dismiss();
                } else { //需要递归上传图片
                    uploadNextPicture(mNewCropressImgs);
                }
            }
        }.execute();
    }

    /**
     * Uploads the file at position currentIndex - 1 and chains to the next one from the success
     * callback, so only one upload is in flight at a time.
     */
    private void uploadNextPicture(final ArrayList<String> mNewCropressImgs) {
        String templocal = mNewCropressImgs.get(currentIndex - 1);//index默认是1
        // The object key is the user id plus the current time to the millisecond, with ".jpg"
        // added.
        String tempPath = AppContext.getMuser().getId() + StringUtils.getNowStr("yyyyMMddHHmmssSSS") + ".jpg";
        // serverpath is built from the same key before the upload, so the success callback can use
        // it without a result from the server.
        serverpath = "http://img.example/" + tempPath;//上传之前就给出正确的地址
        LogUtil.e("阿里云上传了serverpath=" + serverpath + ",本地地址templocal=" + templocal);
        myOSSUtil.uploadToOSS(tempPath, templocal);//上传地址不带http
        myOSSUtil.setCallBack(new MyOSSUtil.UploadCallBack() {
            @Override
            public void onSuccess() {
                LogUtil.e("阿里云  上传upload success.");
                currentIndex++;
                // With three files, successes raise currentIndex to 2, 3 and 4. Only after the
                // third does 4 - 1 equal 3, which finishes the chain.
                if (currentIndex - 1 == mNewCropressImgs.size()) {// 如果上传到了最后一张,就执行下面的事情
                    sb.append(serverpath);
                    // The thread only posts back to the UI thread, where the list, adapter and
                    // form state are updated.
                    new Thread() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    pd.dismiss();
                                    //删除之前存的
                                    FileUtil.deleteDirectory(AppConfig.DEFAULT_IMG_DIR);
                                    //获取数据，先加入集合，再显示数据
                                    tempCourseImgs.add(serverpath);
                                    mImageAdapte.replaceData(tempCourseImgs);
                                    mRrCourseDetailImg.setVisibility(View.GONE);
                                    mRvCourseDetailImg.setVisibility(View.VISIBLE);
                                    if (tempCourseImgs.size() > 0) {
                                        JSONArray jsonArray = new JSONArray(tempCourseImgs);
                                        requestCourseInfo.images = jsonArray.toString(); //放进等待上传
                                    }
                                    checkFormConditions();
                                }
                            });
                        }
                    }.start();
                } else {
                    // Middle files are appended right away, and the handler starts the next
                    // upload.
                    sb.append(serverpath + ";");
                    tempCourseImgs.add(serverpath);
                    myHandler.sendEmptyMessage(UPLOAD_NEXT_PICTURE);
                }
            }

            @Override
            public void onFailure() {
                LogUtil.e("阿里云 upload failed.");
                serverpath = "";
                // The handler closes the dialog and keeps the pictures uploaded before this
                // failure.
                myHandler.sendEmptyMessage(WHAT_UPLOAD_IMAGE_FAILED);

            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
                // Sizes are stored for showImageProcess, which the handler calls on
                // UPDATE_IMAGE_CODE.
                currentProcress = (int) currentSize;
                countProcress = (int) totalSize;
                myHandler.sendEmptyMessage(UPDATE_IMAGE_CODE);
            }
        });
    }

    /**
     * Message UPDATE_IMAGE_CODE refreshes upload progress, UPLOAD_NEXT_PICTURE starts the next
     * file and WHAT_UPLOAD_IMAGE_FAILED (a failed upload) closes the loading dialog, tells of the
     * failure and shows the pictures uploaded before it.
     * The handler is built in initWidget, so it runs on that thread's looper.
     */
    class MyHandler extends Handler {
        WeakReference<CourseStepThreeActivity> mActivityReference = null;

        public MyHandler(CourseStepThreeActivity activity) {
            mActivityReference = new WeakReference<CourseStepThreeActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_IMAGE_CODE: //上传进度
                    showImageProcess();
                    break;
                case UPLOAD_NEXT_PICTURE: //更新下一个图片继续上传
                    // Reads the field mNewCropressImgs, the list built by the latest multi-image
                    // pick.
                    uploadNextPicture(mNewCropressImgs);
                    break;
                case WHAT_UPLOAD_IMAGE_FAILED: //上传失败，展示已上传的图片
                    pd.dismiss();
                    FileUtil.deleteDirectory(AppConfig.DEFAULT_IMG_DIR);
                    showToast("图片上传失败");
                    // When at least one picture was uploaded, the images JSON array is rebuilt
                    // from every URL in tempCourseImgs.
                    if (!tempCourseImgs.isEmpty()) {
                        mImageAdapte.replaceData(tempCourseImgs);
                        mRrCourseDetailImg.setVisibility(View.GONE);
                        mRvCourseDetailImg.setVisibility(View.VISIBLE);
                        requestCourseInfo.images = new JSONArray(tempCourseImgs).toString();
                    }
                    checkFormConditions();
                    break;
            }
        }
    }
}
