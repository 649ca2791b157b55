/*
 * Password-reset screen: the user enters a phone number, requests an SMS code, then types the code
 * and a new password and submits. checkFormState reruns on every text change to update the field
 * icons and to enable the submit button only when all three trimmed fields are non-empty. A code
 * request checks the number, calls LoginApi.getPhoneCode and on success starts the inherited
 * countdown, whose ticks drive showMsgUpdateTimeCodeView and showTimeEndCodeView. Submitting saves
 * the phone under the "username" preference that initWidget reads to prefill the next visit.
 */
package com.fenlavan.duolamerchant.ui.login;

import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.api.LoginApi;
import com.fenlavan.duolamerchant.improve.BtnStateUtls;
import com.fenlavan.libcore.MyTextWacher;
import com.fenlavan.libcore.StringUtils;
import com.fenlavan.libcore.TDevice;
import com.fenlavan.libcore.ToastUtil;
import com.fenlavan.libcore.bean.BaseResult;
import com.fenlavan.libcore.bean.DialogCallback;
import com.fenlavan.libcore.cache.SPUtils;
import com.fenlavan.libcore.log.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.xw.repo.XEditText;

import java.util.Timer;

public class ForgetPwdActivity extends BaseSmActvity  implements LoginContract.ILoginView {

    /**
     * These fields are assigned by the generated ViewBinder and set back to null by its unbind, so
     * they are only usable between the two.
     */
    @Bind(R.id.et_userphone)
    XEditText mEtUserPhone;
    @Bind(R.id.et_usercode)
    EditText mEtUserCode;
    @Bind(R.id.changeRole)
    RelativeLayout mScrollView;
    @Bind(R.id.tv_goto_protocal)
    TextView mTvGotoProtoCal;
    @Bind(R.id.iv_phone)
    ImageView mIvPhone;
    @Bind(R.id.iv_code)
    ImageView mIvCode;
    @Bind(R.id.bt_login)
    Button mBtLogin;
    @Bind(R.id.tv_getphone_code)
    TextView mTvGetphoneCode;
    @Bind(R.id.rg)
    RadioGroup mRadioGroup;
    @Bind(R.id.ll_pwdview)
    LinearLayout mllPwdView;
    @Bind(R.id.ll_vericode_view)
    LinearLayout mllVericodeView;
    @Bind(R.id.iv_code_pwdmode)
    ImageView mIvCodePwdMode;
    @Bind(R.id.et_usercode_pwdmode)
    XEditText mEtUserCodePwdMode;

    /**
     * This layout must contain every id bound in the ViewBinder, or binding throws.
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_forget_pwdlogin;
    }

    @Override
    protected void showTimeEndCodeView() {
        // Called through myHandler when the countdown ends; it restores the active colour and
        // enables the text view for a new request.
        mTvGetphoneCode.setTextColor(Color.parseColor("#ff27c79a"));
        mTvGetphoneCode.setText(getString(R.string.getcode));
        mTvGetphoneCode.setEnabled(true);

    }

    @Override
    protected void showMsgUpdateTimeCodeView() {
        // Shows the current time followed by a suffix string, for example 119 plus that text, and
        // keeps the view disabled so another request can't be made mid-countdown.
        mTvGetphoneCode.setText(time + getResources().getString(R.string.seconds_after_the_acquisition));
        mTvGetphoneCode.setTextColor(Color.parseColor("#818a87"));
        mTvGetphoneCode.setEnabled(false);

    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Sets the icons and button for the fields as they stand before any prefill.
        checkFormState();
        // setProtocalSpanColor turns the agreement sentence into a spannable with coloured spans,
        // shown in the protocol link view.
        SpannableString spannableString = StringUtils.setProtocalSpanColor("使用并同意哆啦课《用户协议》");
        mTvGotoProtoCal.setText(spannableString);


        // Reads the key written by the submit branch of onClick; the "" default means nothing has
        // been saved yet.
        String username = SPUtils.getFromPrefs(mContext, "username", "");
        if (!StringUtils.isEmpty(username)) {
            mEtUserPhone.setText(username);
        }
        // Runs after the saved username is filled in above, so a known number moves focus to the code.
        if (!StringUtils.isEmpty(mEtUserPhone.getText().toString())) {
            mEtUserPhone.clearFocus();
            mEtUserCode.requestFocus();
        }


    }

    @Override
    protected void initListerner() {
        super.initListerner();

        //刷新按钮
        checkFormState();
        // Each watcher re-evaluates the whole form rather than just its own field, so icon and
        // button state stay consistent whichever field changes.
        mEtUserPhone.addTextChangedListener(new MyTextWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                checkFormState();
            }
        });
        mEtUserCode.addTextChangedListener(new MyTextWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                checkFormState();
            }
        });
        mEtUserCodePwdMode.addTextChangedListener(new MyTextWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                checkFormState();
            }
        });
        // The cursor stays hidden in the phone field until the user taps it.
        mEtUserPhone.setCursorVisible(false);
        mEtUserPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtUserPhone.setCursorVisible(true);
            }
        });
    }

    @OnClick({R.id.tv_getphone_code, R.id.changeRole, R.id.iv_back, R.id.et_userphone, R.id.bt_login})
    public void onClick(View view) {
        switch (view.getId()) {
            //请求验证码
            case R.id.tv_getphone_code:
                showPhonCode();
                break;
            case R.id.changeRole:
                // Tapping the background layout dismisses the soft keyboard.
                TDevice.hideSoftKeyboard(mScrollView);
                break;
            case R.id.iv_back:
                finish();
                // Zero enter animation and a closing animation for this screen as it leaves.
                overridePendingTransition(0, R.anim.activity_close);
                break;
            case R.id.et_userphone:
                mEtUserPhone.requestFocus();
                break;
            //重置登录密码
            case R.id.bt_login:
                // The phone number is saved before the request and regardless of its outcome, so
                // the next visit prefills it. Success closes the screen; a failure shows why.
                String userPhone = mEtUserPhone.getText().toString().trim();
                SPUtils.saveToPrefs(mContext,"username",userPhone);
                String phoneCode = mEtUserCode.getText().toString().trim();
                String pwd =mEtUserCodePwdMode.getText().toString().trim();
                // Only onSuccess is overridden, so an HTTP failure gets whatever DialogCallback
                // does by default and no message from this screen.
                LoginApi.requestResetPwd(phoneCode, userPhone, pwd, "", "1", new DialogCallback<String>(mContext) {
                    @Override
                    public void onSuccess(Response response) {
                        try {
                            String body = (String) response.body();
                            LogUtil.e("requestResetPwd", body);
                            // A body that fails to parse, or parses to null, throws inside the try
                            // and is only printed, so the user sees no toast in that case.
                            BaseResult<String> baseResult = AppContext.createGson().fromJson(body, new TypeToken<BaseResult<String>>() {
                            }.getType());
                            if (baseResult.isOk()) {
                                showToast("修改密码成功");
                                finish();
                            } else {
                                showToast(baseResult.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
        }
    }

    private void showPhonCode() {
        // Only delegates; the checks live in getLoginPhoneCode.
        getLoginPhoneCode();
    }

    private void getLoginPhoneCode() {
        String phone = mEtUserPhone.getText().toString().trim();
        // Empty is checked before format so each case gets its own toast; only a number passing
        // isMobileNO reaches the network.
        if (StringUtils.isEmpty(phone)) {
            showToast(getResources().getString(R.string.please_enter_phone_number));
        } else if (!StringUtils.isMobileNO(phone)) {
            showToast(getResources().getString(R.string.please_enter_the_correct_phone_number));
        } else {
            getTelPhoneMessage(phone);
        }
    }

    public void getTelPhoneMessage(String phoneNumber) {
        // The countdown starts only from this callback's success path, so a failed or rejected
        // request leaves the code button enabled.
        LoginApi.getPhoneCode(phoneNumber, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String body = response.body();
                    LogUtil.e("getPhoneCode", body);
                    Gson gson = AppContext.createGson();
                    BaseResult<String> baseResult = gson.fromJson(body, new TypeToken<BaseResult<String>>() {
                    }.getType());
                    // A null parse result is ignored silently; a non-ok result shows the server's
                    // message.
                    if (baseResult != null) {
                        if (baseResult.isOk()) {
                            showPhoneSuccesResponse();
                        } else {
                            String message = baseResult.getMessage();
                            ToastUtil.show(message);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A transport failure goes to setPhoneError, which adds a network hint to the
                // failure text.
                super.onError(response);
                setPhoneError();
            }
        });

    }




    @Override
    public void setPhoneError() {
        // Appends a hint to check the network connection to the standard send-failure string.
        showToast(getResources().getString(R.string.SMS_verification_code_sent_failed) + ",请检查你的网络是否畅通");
    }

    @Override
    public void showPhoneSuccesResponse() {
        // Confirms the send, restarts the countdown and moves focus to the code field.
        showToast(getResources().getString(R.string.SMS_verification_code_sent_successfully_please_check));
        // stop a countdown left over from an earlier request
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Restarting from 120, before the first tick, lets a repeated request begin a full countdown.
        time = 120;
        mTimer = new Timer();
        // Delay 0 and period 1000 ms: the first tick runs at once and moves time to 119, and the
        // end message arrives on the 121st tick, about two minutes later.
        mTimer.schedule(new GetRegisterMsgTask(), 0, 1000);
        mEtUserCode.requestFocus();
        // Also posts an update from this thread so the view switches to the disabled countdown
        // without waiting for the Timer thread's first tick.
        myHandler.sendEmptyMessage(GET_MSG_UPDATE_TIME_CODE);
    }


    /**
     * Checks run in order phone, code, password, and a missing earlier field leaves the later
     * icons unchanged. Values are trimmed, so whitespace alone counts as empty, and the phone
     * format is not checked here. Example: a number and a code but no password gives a checked
     * code icon, a grey password icon and a disabled button.
     */
    private void checkFormState() {
        String userPhone = mEtUserPhone.getText().toString().trim();
        String userCode = mEtUserCode.getText().toString().trim();
        String userPwd=mEtUserCodePwdMode.getText().toString().trim();
        if (TextUtils.isEmpty(userPhone)) {
            mIvPhone.setBackgroundResource(R.drawable.n_telephone_nomal);
            BtnStateUtls.btnRoundUnEnable(mBtLogin);

        } else {
            mIvPhone.setBackgroundResource(R.drawable.n_telephone_check);
            if (TextUtils.isEmpty(userCode)) {
                mIvCode.setBackgroundResource(R.drawable.n_code_grey);
                BtnStateUtls.btnRoundUnEnable(mBtLogin);
            } else {
                mIvCode.setBackgroundResource(R.drawable.n_code_check);
                // The button is disabled first and enabled again just below only when the password
                // is also non-empty.
                BtnStateUtls.btnRoundUnEnable(mBtLogin);
                if (TextUtils.isEmpty(userPwd)) {
                    mIvCodePwdMode.setBackgroundResource(R.drawable.n_code_grey);
                    BtnStateUtls.btnRoundUnEnable(mBtLogin);
                }else{
                    mIvCodePwdMode.setBackgroundResource(R.drawable.n_code_check);
                    BtnStateUtls.btnRoundEnable(mBtLogin);
                }
            }
        }
    }

}
