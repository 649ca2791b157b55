/*
 * A feedback screen: the user types text, the title bar's right action submits it, and a phone
 * field can request an SMS code. initWidget wires every listener once the layout is bound. The
 * text watcher keeps a character counter up to date and switches the submit action on or off.
 * Submitting posts the trimmed text through LoginApi.requestFeedBack, passing two empty strings
 * for the other arguments. It then parses the reply as a BaseResult and closes the screen only
 * when the result is ok.
 */
package com.fenlavan.duolamerchant.ui.setting;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.api.LoginApi;
import com.fenlavan.duolamerchant.ui.UIHleper;
import com.fenlavan.duolamerchant.ui.login.PhoneCodePresenter;
import com.fenlavan.libcore.DialogUtil;
import com.fenlavan.libcore.MyTextWacher;
import com.fenlavan.libcore.PhoneUtils;
import com.fenlavan.libcore.StringUtils;
import com.fenlavan.libcore.TDevice;
import com.fenlavan.libcore.TitleView;
import com.fenlavan.libcore.ToastUtil;
import com.fenlavan.libcore.base.BaseActivity;
import com.fenlavan.libcore.bean.BaseResult;
import com.fenlavan.libcore.bean.DialogCallback;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

public class AdviceFeedBackActivity extends BaseActivity {

    @Bind(R.id.titleView)
    TitleView mTitleView;
    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.tv_wordslenth)
    TextView mTvWordsLenth;
    @Bind(R.id.llcontainer)
    LinearLayout mLlContainer;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.tv_getphone_code)
    TextView mtvGetPhoneCode;

    @Override
    protected int getContentView() {
        return R.layout.act_advice_feedback;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mTitleView.setBackBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen finishes first, and then the soft keyboard is hidden, using the
                // container view as its anchor.
                finish();
                TDevice.hideSoftKeyboard(mLlContainer);
            }
        });
        mTitleView.setTitle("意见反馈");
        mTitleView.setRightEvent("提交", "#FF2192FA", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String feedbackContent = mEtContent.getText().toString().trim();
                LoginApi.requestFeedBack("", "", feedbackContent, new DialogCallback<String>(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String body = response.body();
                            // The anonymous TypeToken subclass keeps the generic argument, so Gson
                            // builds a BaseResult<String> rather than a raw type.
                            BaseResult<String> baseResult = AppContext.createGson().fromJson(body, new TypeToken<BaseResult<String>>() {
                            }.getType());
                            if (baseResult.isOk()) {
                                showToast("提交意见反馈成功");
                                finish();
                            } else {
                                // On a failed result the server's message is shown, and the screen
                                // stays open so the text can be sent again.
                                showToast(baseResult.getMessage());
                            }
                        } catch (Exception e) {
                            // A reply that cannot be parsed is only printed to the log; the user
                            // gets no toast and the screen stays open.
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

        mEtContent.addTextChangedListener(new MyTextWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Counting the trimmed text means leading and trailing spaces do not count toward
                // the 500 limit.
                String etContent = mEtContent.getText().toString().trim();
                setSpanColor(etContent.length());
            }
        });

        mtvGetPhoneCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String mobile = mEtPhone.getText().toString().trim();
                // An empty number shows a prompt. A non-empty number that fails
                // PhoneUtils.isMobileExact does nothing at all.
                if (!StringUtils.isEmpty(mobile)) {
                    if (PhoneUtils.isMobileExact(mobile)) {
                        // The dialog opened here is dismissed in both presenter callbacks, on
                        // failure and on success.
                        DialogUtil.showDialog(mContext);
                        PhoneCodePresenter.getTelPhoneMessage(mobile, new PhoneCodePresenter.IPhoneCodeView() {
                            @Override
                            public void setPhoneError() {
                                DialogUtil.dimissDialog();
                                ToastUtil.show(mContext.getResources().getString(R.string.SMS_verification_code_sent_failed) + ",请检查你的网络是否畅通");
                            }

                            @Override
                            public void showPhoneSuccesResponse() {
                                DialogUtil.dimissDialog();
                                // On success, UIHleper.gotoPhoneCodeView receives the same trimmed
                                // number that was sent.
                                UIHleper.gotoPhoneCodeView(mContext, mobile);
                            }
                        });
                    }
                } else {
                    showToast("请填写手机号");
                }
            }
        });
    }

    /**
     * Shows "length/500" and disables submit only when the remaining count is exactly zero. For
     * example, 120 characters shows "120/500" with 380 remaining, so submit stays enabled. At 500
     * characters the remaining count is 0, so submit is disabled. The test is equality only, so
     * any other length re-enables submit.
     */
    private void setSpanColor(int length) {
        int availble_lenth = 500 - length;
        mTvWordsLenth.setText(length + "/500");

        if (availble_lenth == 0) {
            showBtUnenable();
        } else {
            mTitleView.setRightEnable();
        }
    }

    private void showBtUnenable() {
        mTitleView.setRightUnEnable();
    }
}
