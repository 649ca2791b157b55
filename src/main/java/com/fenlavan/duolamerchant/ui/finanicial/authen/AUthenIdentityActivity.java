/*
 * Collects a person's name, ID number and photos of both sides of an ID card, then submits them
 * for organization authentication. Text watchers copy the trimmed inputs into public fields, and
 * checkCondition enables the commit button only when all four values exist. Tapping a card image
 * records which side it is in isFromFont and opens the camera. The result flows through
 * onActivityResult to sendImageToServerAndPublish, which saves and uploads the picture; on
 * success, showResultView stores the returned path for that side. A successful submission opens
 * the result screen and closes this one.
 */
package com.fenlavan.duolamerchant.ui.finanicial.authen;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.api.OrgAuthentiationApi;
import com.fenlavan.duolamerchant.evenbusinter.IOssImageUpload;
import com.fenlavan.duolamerchant.improve.BaseMulityPhotoActivity;
import com.fenlavan.duolamerchant.improve.BtnStateUtls;
import com.fenlavan.duolamerchant.ui.UIHleper;
import com.fenlavan.duolamerchant.ui.finanicial.bean.AuthenIdenty;
import com.fenlavan.duolamerchant.utls.BGAUtils;
import com.fenlavan.duolamerchant.utls.GlideUtils;
import com.fenlavan.duolamerchant.utls.ImageControl;
import com.fenlavan.libcore.DialogUtil;
import com.fenlavan.libcore.MyTextWacher;
import com.fenlavan.libcore.StringUtils;
import com.fenlavan.libcore.TDevice;
import com.fenlavan.libcore.TitleView;
import com.fenlavan.libcore.bean.BaseResult;
import com.fenlavan.libcore.bean.DialogCallback;
import com.fenlavan.libcore.log.LogUtil;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.xw.repo.XEditText;

public class AUthenIdentityActivity extends BaseMulityPhotoActivity {


    @Bind(R.id.xt_identy_name)
    XEditText mXtIdentyName;

    @Bind(R.id.xt_identy_num)
    XEditText mXtIdentyNum;
    @Bind(R.id.iv_idcard_font)
    ImageView mIvIdcardFont;
    @Bind(R.id.iv_idcard_behind)
    ImageView mIvIdcardBehind;
    @Bind(R.id.bt_commit)
    Button mBtCommit;
    @Bind(R.id.titleView)
    TitleView mTitleView;
    @Bind(R.id.iv_rubbish)
    ImageView mIvRubbish;
    @Bind(R.id.iv_behind_rubbish)
    ImageView mIvBehindRubbish;
    @Bind(R.id.sv)
    ScrollView mSv;
    private boolean isFromFont;//true:从身份证正面拍照,false:从背面
    /**
     * Empty means not provided yet. checkCondition treats an empty image path as missing, and the
     * delete handlers reset the paths to empty.
     */
    public String idCardBehindImg = "",
            idCardFrontImg = "",
            idCardNum = "",
            userName = "";

    @Override
    protected int getContentView() {
        return R.layout.frg_authenidentity;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mTitleView.setTitle("完善身份信息");
        mTitleView.setBackBtn();
        // The delete icons start hidden because no card photo exists yet; showResultView reveals
        // them.
        mIvRubbish.setVisibility(View.INVISIBLE);
        mIvBehindRubbish.setVisibility(View.INVISIBLE);

    }

    @Override
    protected void initListerner() {
        super.initListerner();
        // Each watcher refreshes its field and re-checks the button on every edit, so clearing a
        // field disables commit at once.
        mXtIdentyName.addTextChangedListener(new MyTextWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                userName = mXtIdentyName.getText().toString().trim();
                checkCondition();
            }
        });

        mXtIdentyNum.addTextChangedListener(new MyTextWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                idCardNum = mXtIdentyNum.getText().toString().trim();
                checkCondition();
            }
        });
    }

    /**
     * Checks the name, number, back image and front image in that order; the first empty one
     * disables the button and returns. For example, with both texts filled and only the front
     * photo uploaded, the back check fails and commit stays disabled.
     */
    public void checkCondition() {
        String identyName = mXtIdentyName.getText().toString().trim();
        if (StringUtils.isEmpty(identyName)) {
            BtnStateUtls.btnCourseStepUnEnable(mBtCommit);
            return;
        }

        String identityNum = mXtIdentyNum.getText().toString().trim();
        if (StringUtils.isEmpty(identityNum)) {
            BtnStateUtls.btnCourseStepUnEnable(mBtCommit);
            return;
        }

        if (StringUtils.isEmpty(idCardBehindImg)) {
            BtnStateUtls.btnCourseStepUnEnable(mBtCommit);
            return;
        }

        if (StringUtils.isEmpty(idCardFrontImg)) {
            BtnStateUtls.btnCourseStepUnEnable(mBtCommit);
            return;
        }

        BtnStateUtls.btnCourseStepEnable(mBtCommit);
    }

    @OnClick({R.id.bt_commit, R.id.iv_idcard_font, R.id.iv_rubbish, R.id.iv_idcard_behind, R.id.iv_behind_rubbish, R.id.sv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_idcard_font:
                // isFromFont must be set before the camera opens, because showResultView reads it
                // when the upload finishes to decide which side receives the path.
                isFromFont = true;
                BGAUtils.openPhoneCamare(mContext, pd, this, mPhotoHelper);
                break;
            case R.id.iv_idcard_behind:
                isFromFont = false;
                BGAUtils.openPhoneCamare(mContext, pd, this, mPhotoHelper);
                break;
            case R.id.bt_commit://提交
                // Sends the current field values. Only a result whose isOk() is true moves on to
                // the result screen; otherwise this screen stays open.
                OrgAuthentiationApi.requestOrgAuthenticationAuth(idCardBehindImg, idCardFrontImg, idCardNum, userName, new DialogCallback<String>(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.e("requestOrgAuthenticationAuth", body);
                        BaseResult<String> baseResult = AppContext.createGson().fromJson(body, new TypeToken<BaseResult<String>>() {
                        }.getType());
                        if (baseResult.isOk()) {
                            showToast("提交成功");
                            // finish() removes this form, so going back from the result screen
                            // does not return to it.
                            UIHleper.gotoAuthenIdentityResultView(mContext, new AuthenIdenty());
                            finish();
                        }
                    }
                });
                break;
            case R.id.iv_rubbish://删除身份证正面
                idCardFrontImg = "";
                // Passing an empty path with the placeholder drawable resets the card image.
                // Clearing the field first lets checkCondition disable commit.
                GlideUtils.setImage(mContext, "", R.drawable.creid_people, mIvIdcardFont);
                checkCondition();
                mIvRubbish.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_behind_rubbish://删除身份证背面
                idCardBehindImg = "";
                GlideUtils.setImage(mContext, "", R.drawable.authority_china, mIvIdcardBehind);
                checkCondition();
                mIvBehindRubbish.setVisibility(View.INVISIBLE);
                break;
            case R.id.sv:
                TDevice.hideSoftKeyboard(mSv);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The callback receives the picture's path and starts saving and uploading it.
        BGAUtils.handlerActivityResult2(requestCode, resultCode, data, this, mPhotoHelper, new BGAUtils.IBGAPhotoOper() {
            @Override
            public void operPhoto(String imguri) {
                sendImageToServerAndPublish(imguri);
            }
        });
    }

    /**
     * Saving runs off the main thread; onPostExecute then runs on the main thread, where the
     * dialog and the upload start. localImagepath, serverpath and myOSSUtil are inherited fields
     * shared with the upload.
     */
    private void sendImageToServerAndPublish(final String cropFilePath) {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                localImagepath = ImageControl.saveToImg(mContext, cropFilePath);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // ImageControl dismisses the dialog either way. onFail resets serverpath, says so and
                // leaves both image fields and the button state unchanged.
                DialogUtil.showDialog(mContext);

                ImageControl.sendImageToServer(mContext, new IOssImageUpload() {
                    @Override
                    public void onSuccess(String serverPath) {
                        LogUtil.e("阿里云  上传upload success.2");
                        // serverpath keeps the last successful upload, and showResultView stores
                        // it for the side chosen by isFromFont.
                        serverpath = serverPath;
                        showResultView(serverpath);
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
     * For example, after a front photo uploads, the front image view loads the returned path,
     * idCardFrontImg holds it and the front delete icon appears. checkCondition then enables
     * commit if the name, number and back image are also set.
     */
    private void showResultView(String imgServerPath) {
        if (isFromFont) {
            GlideUtils.setImage(mContext, imgServerPath, R.drawable.creid_people, mIvIdcardFont);
            idCardFrontImg = imgServerPath;
            mIvRubbish.setVisibility(View.VISIBLE);
        } else {
            GlideUtils.setImage(mContext, imgServerPath, R.drawable.authority_china, mIvIdcardBehind);
            idCardBehindImg = imgServerPath;
            mIvBehindRubbish.setVisibility(View.VISIBLE);
        }
        checkCondition();
    }
}
