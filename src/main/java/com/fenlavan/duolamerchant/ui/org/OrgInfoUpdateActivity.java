/*
 * Lets a merchant create or edit their organisation's profile: logo, introduction, business
 * licence image, company name and tax number. initData fetches the current record, and initOrgInfo
 * then picks add mode (status 3, bottom commit button) or edit mode (title-bar save).
 * initOrgInfoView copies the record into both the views and the shared request mOrgRequest. Text
 * watchers and image uploads keep mOrgRequest current, and each change calls checkFormConditions
 * to enable or disable whichever submit control the mode uses. A snapshot cached under
 * "org_baseinfo" after loading lets the title back button detect unsaved edits, and
 * requestUpdateOrginfo sends mOrgRequest to the server.
 */
package com.fenlavan.duolamerchant.ui.org;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.api.HomeApi;
import com.fenlavan.duolamerchant.api.OrgApi;
import com.fenlavan.duolamerchant.evenbusinter.IOssImageUpload;
import com.fenlavan.duolamerchant.evenbusinter.MHomeOrg;
import com.fenlavan.duolamerchant.improve.BaseMulityPhotoActivity;
import com.fenlavan.duolamerchant.improve.BtnStateUtls;
import com.fenlavan.duolamerchant.improve.SmartRLUtls;
import com.fenlavan.duolamerchant.ui.UIHleper;
import com.fenlavan.duolamerchant.ui.coursemanager.ui.FormHelper;
import com.fenlavan.duolamerchant.utls.BGAUtils;
import com.fenlavan.duolamerchant.utls.GlideUtils;
import com.fenlavan.duolamerchant.utls.ImageControl;
import com.fenlavan.libcore.DialogUtil;
import com.fenlavan.libcore.MyTextWacher;
import com.fenlavan.libcore.StringUtils;
import com.fenlavan.libcore.TDevice;
import com.fenlavan.libcore.TitleView;
import com.fenlavan.libcore.ToastUtil;
import com.fenlavan.libcore.alert.AlertViewUtil;
import com.fenlavan.libcore.alert.alertview.OnItemClickListener;
import com.fenlavan.libcore.bean.BaseResult;
import com.fenlavan.libcore.bean.DialogCallback;
import com.fenlavan.libcore.cache.CacheManager;
import com.fenlavan.libcore.duolaapp.OrgInfo;
import com.fenlavan.libcore.loadview.LoadingLayout;
import com.fenlavan.libcore.log.LogUtil;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import de.greenrobot.event.EventBus;

/***
 * 修改 或则添加机构信息的界面
 * <p/>
 * isPermit;//0待审核  1通过    2拒绝  3 未提交
 */
public class OrgInfoUpdateActivity extends BaseMulityPhotoActivity {

    /**
     * Intent extra key; the extra is read only to tell whether the screen was opened from login,
     * while the record shown always comes from the network.
     */
    public static final String ORG_INFO = "org_info";  //传递的机构信息
    @Bind(R.id.titleView)
    TitleView mTitleView;
    @Bind(R.id.iv_org_logo)
    BGAImageView mIvOrgLogo;
    @Bind(R.id.tv_clickupload)
    TextView mTvClickupload;
    @Bind(R.id.tv_org_name)
    TextView mTvOrgName;
    @Bind(R.id.et_org_basicinfo)
    EditText mEtOrgBasicinfo;
    @Bind(R.id.iv_org_business_license)
    ImageView mIvOrgBusinessLicense;
    @Bind(R.id.tv_company_name)
    EditText mEtCompanyName;
    @Bind(R.id.tv_company_tax_num)
    EditText mEtCompanyTaxNum;
    @Bind(R.id.bt_commit)
    Button mBtCommit;
    @Bind(R.id.iv_permit_state)
    ImageView ivPermitSate;
    @Bind(R.id.tv_permit_tip)
    TextView mTvPermitTip;
    @Bind(R.id.tv_permit_upload)
    TextView mTvPermitUpload;
    @Bind(R.id.tv_wordslenth)
    TextView mTvWordsLenth;
    @Bind(R.id.ll_space)
    LinearLayout mLlSpace;
    @Bind(R.id.loading)
    LoadingLayout mLoadingLayout;

    /**
     * 机构信息未提交（isPermit == 3）时是 true  否则是false
     */
    private boolean isOrgInfoAdd ;
    /**
     * True after the bottom commit button, false after the title save; it only picks the success
     * toast text.
     */
    private boolean isFromBotomCommit;
    /**
     * Which picker flow is active: true for the logo, false for the licence. It is read in
     * onActivityResult and again in showResultView after the asynchronous upload, so it decides
     * which image and which mOrgRequest field get the uploaded URL.
     */
    private boolean isFromOrgLogo;
    /**
     * Set in initWidget when the intent carries ORG_INFO. In add mode it hides the back arrow and
     * offers a skip action, and after a successful submit it opens the main screen before
     * finishing.
     */
    private boolean isFromLogingView;

    /**
     * up 的参数
     */
    private OrgRequest mOrgRequest ;


    /**
     * Creating the request here means it exists before any watcher, upload or back-button check
     * touches it; the shown code never replaces it.
     */
    public OrgInfoUpdateActivity() {
        mOrgRequest = new OrgRequest();
    }

    @Override
    protected int getContentView() {
        return R.layout.act_org;
    }


    @Override
    protected void initWidget() {
        super.initWidget();

        // Compares the string form of the current request with the snapshot cached by initOrgInfo;
        // if they are equal, nothing was edited and the screen closes at once. When no snapshot is
        // read, historyOrgRequest is null, the strings differ, and the confirmation dialog
        // appears.
        mTitleView.setImgLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //检查输入字段的变化，如果有变化提示是否保存
                OrgRequest hitoryOrginfo = (OrgRequest)CacheManager.readObject(mContext,"org_baseinfo");
                String orgRequest = mOrgRequest.toString().trim();
                String historyOrgRequest = hitoryOrginfo == null ? null : hitoryOrginfo.toString().trim();
                if(orgRequest !=null){
                    if(!orgRequest.equals(historyOrgRequest)){
                        //放弃修改的确认框
                        AlertViewUtil.showAlertLeftMessOnclick(mContext, "确定不保存机构信息？", "取消", new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                // Position 0 is the confirm choice; any other choice keeps the
                                // screen open.
                                if (position == 0) {
                                    //确定
                                    finish();
                                }
                            }
                        });
                    }else {
                        finish();
                    }
                }

            }
        });

        //传入了机构信息，视为从登录页面进来的
        OrgInfo orgInfo = (OrgInfo) getIntent().getSerializableExtra(ORG_INFO);  //可能为null
        if (orgInfo != null) {
            isFromLogingView = true;
        }
        //加载失败后的重试
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        });

    }

    /**
     * 根据 机构信息的认证状态 显示不同的界面， 如果isPermit ==3 说明还未提交，显示设置界面
     *
     * @param orgInfo
     */
    private void initOrgInfo(OrgInfo orgInfo) {
        // The status views start hidden; initOrgInfoView shows the state icon again for a non-null
        // record, and only the reviewing and rejected states show the tip or the re-upload text.
        mTvPermitTip.setVisibility(View.GONE);
        mTvPermitUpload.setVisibility(View.GONE);
        ivPermitSate.setVisibility(View.GONE);
        if (orgInfo != null) {
            // The mode is chosen on each load and stored in isOrgInfoAdd, which
            // checkFormConditions and showBtUnenable use to pick the bottom button or the
            // title-bar action. Example: status 3 gives add mode, title "请设置机构信息" and a visible
            // bottom button; status 1 gives edit mode with a "保存" action.
            if (orgInfo.getIsPermit() == 3) { //未提交
                isOrgInfoAdd = true ;
                mTitleView.setTitle("请设置机构信息");
                mBtCommit.setVisibility(View.VISIBLE);
                if (isFromLogingView) {  //如果是登录页面进来的
                    mTitleView.setLeftGone();
                    mTitleView.setRightEvent("跳过", "#FF2192FA", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //登录的页面进来的，跳过的话，直接进入到首页
                            UIHleper.gotoMerChantManiActivityView(mContext);
                            finish();
                        }
                    });
                }
            } else { //已经提交过了，那么显示的是编辑机构信息，并隐藏掉底部提交按钮
                isOrgInfoAdd = false ;
                mTitleView.setTitle("编辑机构信息");
                mBtCommit.setVisibility(View.GONE);
                mTitleView.setRightEvent("保存", "#FF2192FA", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isFromBotomCommit = false;
                        requestUpdateOrginfo();
                    }
                });
            }
            //机构信息填充设置
            initOrgInfoView(orgInfo); //设置logo 和 机构name
        }

        // The snapshot is taken after initOrgInfoView has filled mOrgRequest, so it matches the
        // loaded record and the back button warns only about later edits. With a null record, the
        // untouched request is cached.
        CacheManager.saveObject(mContext,mOrgRequest,"org_baseinfo");
        // The counter and submit state are refreshed here directly rather than relying on a text
        // watcher having fired while the fields were set.
        String introduction = mEtOrgBasicinfo.getText().toString().trim();
        int length = introduction.length();
        setSpanColor(length);
        checkFormConditions();
    }

    @Override
    protected void initData() {
        super.initData();
        //请求 获取机构信息 接口
        HomeApi.requestOrginfo(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                SmartRLUtls.showOnError(mLoadingLayout);
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    SmartRLUtls.showContent(mLoadingLayout);
                    String body = response.body();
                    LogUtil.e("requestOrginfo", body);

                    BaseResult<OrgInfo> baseResult = AppContext.createGson().fromJson(body, new TypeToken<BaseResult<OrgInfo>>() {
                    }.getType());

                    if (baseResult.isSuccess()) {
                        OrgInfo orgInfo = baseResult.getData();
                        initOrgInfo(orgInfo);
                    } else {
                        SmartRLUtls.showOnError(mLoadingLayout);
                        ToastUtil.show(baseResult.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    @Override
    protected void initListerner() {
        super.initListerner();
        // Each watcher writes the trimmed text into mOrgRequest and re-runs checkFormConditions,
        // so the submit control follows every edit, including programmatic setText calls once the
        // watchers are attached.
        mEtOrgBasicinfo.addTextChangedListener(new MyTextWacher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                //更新机构简介和字数
                initOrgBasicinfoIntroduce();
            }
        });

        //输入法输入字段
        mEtCompanyName.addTextChangedListener(new MyTextWacher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                String corporateName = mEtCompanyName.getText().toString().trim();
                mOrgRequest.corporateName = corporateName;

                checkFormConditions();
            }
        });
        //输入法输入字段
        mEtCompanyTaxNum.addTextChangedListener(new MyTextWacher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                String dutyParagraph = mEtCompanyTaxNum.getText().toString().trim();
                mOrgRequest.dutyParagraph = dutyParagraph;
                checkFormConditions();
            }
        });
    }

    /**
     * Keeps mOrgRequest.introduction trimmed, so an introduction of only spaces counts as empty in
     * checkFormConditions, and the counter shows the trimmed length.
     */
    private void initOrgBasicinfoIntroduce() {
        String introduction = mEtOrgBasicinfo.getText().toString().trim();

        mOrgRequest.introduction = introduction;
        //剩余多少字
        int length = introduction.length();
        setSpanColor(length);
        checkFormConditions();
    }

    /**
     * Copies the five submitted fields into mOrgRequest before touching any view, so the request
     * starts as the server's record and a save with no edits resends the loaded values.
     */
    private void initOrgInfoView(OrgInfo orgInfo) {
        String mainImage = orgInfo.getOrgLogo();
        String name = orgInfo.getOrgName();

        String introduction = orgInfo.getIntroduction();
        String permitUrl = orgInfo.getPermitUrl();


        int isPermit = orgInfo.getIsPermit();


        String corporateName = orgInfo.corporateName;
        String dutyParagraph = orgInfo.dutyParagraph;

        //------------------------------------------------------
        //设置默认的参数
        mOrgRequest.icon = mainImage;
        mOrgRequest.corporateName = corporateName;
        mOrgRequest.dutyParagraph = dutyParagraph;
        mOrgRequest.permitUrl = permitUrl;
        mOrgRequest.introduction = introduction;
        //---------------------------------------------------------
        mTvOrgName.setText(name); //机构名字
        // An empty logo keeps the "点击上传" prompt. Otherwise the logo loads as a circle with the app
        // logo as placeholder, and the prompt changes to "重新上传".
        if (StringUtils.isEmpty(mainImage)) {
            mTvClickupload.setText("点击上传");
        } else {
            GlideUtils.setCircleImage(R.drawable.applogo, mainImage, mIvOrgLogo);
            mTvClickupload.setText("重新上传");
        }

        mEtOrgBasicinfo.setText(introduction);

        ivPermitSate.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmpty(permitUrl)) {
            GlideUtils.setImage(mContext, permitUrl, mIvOrgBusinessLicense);
        }

        //根据认证状态设置界面
        switch (isPermit) {
            case 0:
                // 机构证件正在审核中
                ivPermitSate.setBackgroundResource(R.drawable.reviewing);
                mTvPermitTip.setVisibility(View.VISIBLE);
                // With clicks off, the bound listener no longer reaches onViewClicked, so in
                // states 0 and 1 the licence cannot be replaced here, and in state 2 only through
                // the link.
                mIvOrgBusinessLicense.setClickable(false);

                FormHelper.setEditTextAviable(mEtCompanyName);
                FormHelper.setEditTextAviable(mEtCompanyTaxNum);
                break;
            case 1: //通过
                ivPermitSate.setBackgroundResource(R.drawable.review_pass);
                mIvOrgBusinessLicense.setClickable(false);
                FormHelper.setEditTextAviable(mEtCompanyName);
                FormHelper.setEditTextAviable(mEtCompanyTaxNum);
                break;
            case 2: //未通过
                ivPermitSate.setBackgroundResource(R.drawable.no_pass);
                mTvPermitUpload.setVisibility(View.VISIBLE);
                mTvPermitUpload.setText("重新认证");
                mIvOrgBusinessLicense.setClickable(false);
                mTvPermitUpload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        licenseUpload();
                    }
                });
                break;
            case 3: //未提交
                ivPermitSate.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        mEtCompanyName.setText(corporateName);
        mEtCompanyTaxNum.setText(dutyParagraph);
    }

    /**
     * All four bound views arrive here and the branch on ID decides the action; the two upload
     * cases differ only in how they leave isFromOrgLogo before opening the same picker.
     */
    @OnClick({R.id.tv_clickupload, R.id.iv_org_business_license, R.id.bt_commit,R.id.ll_space})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_commit: //底部提交按钮
                isFromBotomCommit = true;
                requestUpdateOrginfo();
                break;
            case R.id.ll_space:
                // Tapping the blank area closes the soft keyboard.
                TDevice.hideSoftKeyboard(mLlSpace);
                break;

            case R.id.tv_clickupload: //上传logo
                isFromOrgLogo = true;
                BGAUtils.openPhoneCamare(mContext, pd, this, mPhotoHelper);
                break;
            case R.id.iv_org_business_license: //营业执照 上传
                licenseUpload();
                break;
        }
    }

    /**
     * Shared by the licence image and the rejected-state link; clearing isFromOrgLogo makes
     * onActivityResult and showResultView route the picked photo to the licence.
     */
    private void licenseUpload() {
        isFromOrgLogo = false; //上传营业执照
        BGAUtils.openPhoneCamare(mContext, pd, this, mPhotoHelper);
    }

    /**
     * 从填写的机构信息进行更新
     */
    public void requestUpdateOrginfo() {
        // Only an isOk result shows a toast, posts MHomeOrg for listeners to refresh, and closes
        // the screen, opening the main screen when it came from login.
        OrgApi.requestOrgModify(mOrgRequest, new DialogCallback<String>(mContext) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String body = response.body();
                    LogUtil.e("requestOrgModify", body);
                    BaseResult<String> baseResult = AppContext.createGson().fromJson(body, new TypeToken<BaseResult<String>>() {
                    }.getType());

                    if (baseResult.isOk()) {
                        if(isFromBotomCommit){
                            showToast("提交成功");
                        }else {
                            showToast("保存成功");
                        }

                        EventBus.getDefault().post(new MHomeOrg());
                        if (isFromLogingView) {
                            //登录的页面进来的，提交后进入到首页
                            UIHleper.gotoMerChantManiActivityView(mContext);
                        }
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Logo picks go through handlerActivityResult, and only a successful crop result with data
        // is uploaded here, using the helper's crop file path. Licence picks go through
        // handlerActivityResult2, whose callback uploads the path it receives.
        if (isFromOrgLogo) {
            BGAUtils.handlerActivityResult(requestCode, resultCode, data, this, this, mPhotoHelper);
            //特殊处理 如果裁剪的话 走这里（3 为裁剪的请求码）
            if (data != null && resultCode == RESULT_OK
                    && requestCode == REQUEST_CODE_CROP) {
                String cropFilePath = mPhotoHelper.getCropFilePath();
                sendImageToServerAndPublish(cropFilePath);
            }
            return;
        } else {
            BGAUtils.handlerActivityResult2(requestCode, resultCode, data, this, mPhotoHelper, new BGAUtils.IBGAPhotoOper() {
                @Override
                public void operPhoto(String path) {
                    sendImageToServerAndPublish(path);
                }
            });
        }

    }

    /**
     * 异步的请求 把图片上传到 图片服务器
     *
     * @param cropFilePath
     */
    private void sendImageToServerAndPublish(final String cropFilePath) {
        // The image is saved to a local file off the main thread. onPostExecute then runs on the
        // main thread, shows the progress dialog and uploads that local path. localImagepath,
        // serverpath and myOSSUtil are inherited fields that successive uploads overwrite.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                localImagepath = ImageControl.saveToImg(mContext, cropFilePath);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                DialogUtil.showDialog(mContext);
                ImageControl.sendImageToServer(mContext, new IOssImageUpload() {
                    @Override
                    public void onSuccess(String path) {
                        LogUtil.e("阿里云  上传upload success.2");
                        serverpath = path;
                        //显示上传后的图片
                        showResultView(serverpath);
                        // ImageControl dismisses the progress dialog either way. onFail resets
                        // serverpath to "", says so and leaves the form unchanged.
                        DialogUtil.dimissDialog();
                    }

                    @Override
                    public void onFail() {
                        LogUtil.d("阿里云 upload failed.");
                        serverpath = "";
                        showToast("上传图片失败");
                    }
                }, localImagepath, myOSSUtil);
            }
        }.execute();

    }

    /**
     * Runs after an upload succeeds. isFromOrgLogo, still as set when the picker opened, picks the
     * target: either the logo image, icon field and "重新上传" text, or the licence image and
     * permitUrl. The new URL then feeds checkFormConditions.
     */
    private void showResultView(String imgServerPath) {
        //修改机构logo
        if (isFromOrgLogo) {
            GlideUtils.setImage(mContext, imgServerPath, R.drawable.placehold_course1, mIvOrgLogo);
            mOrgRequest.icon = imgServerPath;
            mTvClickupload.setText("重新上传");
        } else {
            GlideUtils.setImage(mContext, imgServerPath, R.drawable.placehold_course1, mIvOrgBusinessLicense);
            mOrgRequest.permitUrl = imgServerPath;
        }

        checkFormConditions();
    }


    /**
     * Enables submit only when icon, introduction, permitUrl, corporateName and dutyParagraph are
     * all non-empty, checked in that order and stopping at the first empty one. Example: with logo
     * and introduction set but no licence, it stops at permitUrl and disables. In add mode it
     * toggles the bottom button; in edit mode it toggles the title-bar action.
     */
    private void checkFormConditions() {
        //判断提交机构logo  简介  机构证件
        String icon = mOrgRequest.icon;
        if (StringUtils.isEmpty(icon)) {
            showBtUnenable();
            return;
        }
        //检查机构简介字段
        String introduction = mOrgRequest.introduction;
        if (StringUtils.isEmpty(introduction)) {
            showBtUnenable();
            return;
        }
        //检测机构证件
        String permitUrl = mOrgRequest.permitUrl;
        if (StringUtils.isEmpty(permitUrl)) {
            showBtUnenable();
            return;
        }

        String corporateName = mOrgRequest.corporateName;
        if (StringUtils.isEmpty(corporateName)) {
            showBtUnenable();
            return;
        }

        String dutyParagraph = mOrgRequest.dutyParagraph;
        if (StringUtils.isEmpty(dutyParagraph)) {
            showBtUnenable();
            return;
        }

        if(isOrgInfoAdd){
            BtnStateUtls.btnCourseStepEnable(mBtCommit);
        }else {
            mTitleView.setRightEnable();
        }

    }

    /**
     * Counterpart of the enabling branch at the end of checkFormConditions, with the same mode
     * choice from isOrgInfoAdd.
     */
    private void showBtUnenable() {
        if(isOrgInfoAdd){
            BtnStateUtls.btnCourseStepUnEnable(mBtCommit);
        }else {
            mTitleView.setRightUnEnable();
        }
    }

    /**
     * Shows the count against a limit of 500 and disables submit only when the length is exactly
     * 500. Example: 120 characters shows "120/500"; 500 shows "500/500" and disables.
     */
    private void setSpanColor(int length) {
        int availble_lenth = 500 - length;
        mTvWordsLenth.setText(length + "/500");
        if (availble_lenth == 0) { //字数已达上限
            showBtUnenable();
        }
    }


    /**
     * The system back key closes the screen directly, without the unsaved-changes check that the
     * title back button makes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
