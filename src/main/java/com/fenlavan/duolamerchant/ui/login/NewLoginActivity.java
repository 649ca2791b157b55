/*
 * Runs the login screen in one of two modes chosen by a radio group: SMS verification code or
 * password. Text watchers on the phone field and the active code field recompute the field icons
 * and whether the login button is enabled. The login button passes phone, code and a "1" or "0"
 * mode flag to LoginPresenter, which calls back into this view with the SMS result. A successful
 * code request resets time to 120 and starts a once-per-second Timer task. When LogUtil.DEBUG is
 * set, an extra option picks the server base URL that AppContext uses.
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

import com.bigkoo.pickerview.OptionsPickerView;
import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.improve.BtnStateUtls;
import com.fenlavan.duolamerchant.ui.UIHleper;
import com.fenlavan.duolamerchant.ui.setting.SettingPresenter;
import com.fenlavan.duolamerchant.utls.PickerViewUtils;
import com.fenlavan.libcore.MyTextWacher;
import com.fenlavan.libcore.StringUtils;
import com.fenlavan.libcore.TDevice;
import com.fenlavan.libcore.cache.SPUtils;
import com.fenlavan.libcore.log.LogUtil;
import com.xw.repo.XEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 新版登陆界面
 */
public class NewLoginActivity extends BaseSmActvity implements LoginContract.ILoginView {


    /**
     * These fields are filled by the view binder and set back to null by its unbind.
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
    @Bind(R.id.tv_changeev)
    TextView mTvChangeEv;
    private LoginPresenter mLoginPresenter;
    /**
     * Labels shown in the environment picker; entry i must describe mUsrlList entry i, because the
     * picked index is used to read mUsrlList.
     */
    private List<String> mOptions1Items;
    private ArrayList<Eviment> mUsrlList;
    /**
     * Mode constants and the current mode; MODE_CHOOSE starts in verification-code mode and is
     * changed only by the radio group listener.
     */
    private int MODE_VERRICODE = 1;
    private int MODE_PWD = 2;
    private int MODE_CHOOSE = MODE_VERRICODE;

    @Override
    protected int getContentView() {
        return R.layout.activity_newlogin;
    }

    /**
     * Restores the resend label's color and text and makes it tappable again once the countdown
     * ends.
     */
    @Override
    protected void showTimeEndCodeView() {
        mTvGetphoneCode.setTextColor(Color.parseColor("#ff27c79a"));
        mTvGetphoneCode.setText(getString(R.string.getcode));
        mTvGetphoneCode.setEnabled(true);
    }

    /**
     * Shows the remaining seconds held in time and disables the label, so no new code can be
     * requested while counting.
     */
    @Override
    protected void showMsgUpdateTimeCodeView() {
        mTvGetphoneCode.setText(
                time + getResources().getString(R.string.seconds_after_the_acquisition));
        mTvGetphoneCode.setTextColor(Color.parseColor("#818a87"));
        mTvGetphoneCode.setEnabled(false);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The presenter gets this activity as both Context and view, which its finish-by-cast
        // routes rely on.
        mLoginPresenter = new LoginPresenter(this, this);
        // Runs the check at startup so the login button starts disabled when the phone or code
        // field is empty.
        checkPhoneState(MODE_CHOOSE);
        SpannableString spannableString =
                StringUtils.setProtocalSpanColor("使用并同意示例课《用户协议》");
        mTvGotoProtoCal.setText(spannableString);

        mOptions1Items = new ArrayList<String>();
        mOptions1Items.add("开发A-环境http://192.168.0.197:8088");
        mOptions1Items.add("开发B-环境http://192.168.0.175:8081");
        mOptions1Items.add("预发布正式环境http://preview.example/merchant");
        mOptions1Items.add("正式环境http://merchant.example");
        mUsrlList = new ArrayList<Eviment>();
        mUsrlList.add(new Eviment("http://192.168.0.197:8088", "开发A-环境"));
        mUsrlList.add(new Eviment("http://192.168.0.175:8081", "开发B-环境"));
        mUsrlList.add(new Eviment("http://preview.example/merchant", "预发布正式环境"));
        mUsrlList.add(new Eviment("http://merchant.example", "正式环境"));

        // Prefills the phone number saved on the last login tap; if the field then holds text,
        // focus moves to the code field.
        String username = SPUtils.getFromPrefs(mContext, "username", "");
        if (!StringUtils.isEmpty(username)) {
            mEtUserPhone.setText(username);
        }
        if (!StringUtils.isEmpty(mEtUserPhone.getText().toString())) {
            mEtUserPhone.clearFocus();
            mEtUserCode.requestFocus();
        }
        SettingPresenter.checkAppForUpdate(mContext, false);
        // The environment switch is shown only when LogUtil.DEBUG is true.
        if (LogUtil.DEBUG) {
            mTvChangeEv.setVisibility(View.VISIBLE);
        } else {
            mTvChangeEv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListerner() {
        super.initListerner();
        // Applies the starting mode's layout before the listeners are attached, so the right input
        // block is visible at launch.
        showDIFFView(MODE_CHOOSE);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids other than the two mode buttons leave the mode unchanged, but the view is
                // still refreshed.
                switch (checkedId) {
                    case R.id.rb_verification_code:
                        MODE_CHOOSE = MODE_VERRICODE;
                        break;
                    case R.id.rb_pwd:
                        MODE_CHOOSE = MODE_PWD;
                        break;
                }
                showDIFFView(MODE_CHOOSE);
            }
        });
        // Each watcher rechecks only what its own field affects: the phone watcher uses the
        // current mode to pick which code field to test, and each code watcher tests its own
        // field.
        mEtUserPhone.addTextChangedListener(new MyTextWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                checkPhoneState(MODE_CHOOSE);
            }
        });
        mEtUserCode.addTextChangedListener(new MyTextWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                checkVerifyViewCodeState();
            }
        });
        mEtUserCodePwdMode.addTextChangedListener(new MyTextWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                checkPwdViewCodeState();

            }
        });
        // The cursor stays hidden until the field is tapped.
        mEtUserPhone.setCursorVisible(false);
        mEtUserPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtUserPhone.setCursorVisible(true);
            }
        });
    }

    @OnClick({
            R.id.tv_getphone_code, R.id.changeRole, R.id.tv_changeev, R.id.iv_back,
            R.id.et_userphone, R.id.tv_forgetpwd, R.id.bt_login, R.id.tv_goto_protocal
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_getphone_code:
                showPhonCode();
                break;
            case R.id.changeRole:
                TDevice.hideSoftKeyboard(mScrollView);
                break;
            case R.id.tv_changeev:
                TDevice.hideSoftKeyboard(mScrollView);
                // The picker writes the chosen base URL straight into AppContext.BASE_URL, so
                // later requests use it and LoginPresenter stamps it on the user at login.
                OptionsPickerView.Builder builder =
                        new OptionsPickerView.Builder(mContext, new
                                OptionsPickerView.OnOptionsSelectListener() {
                                    @Override
                                    public void onOptionsSelect(int options1, int options2,
                                                                int options3, View v) {
                                        // options1 is the picked row of mOptions1Items, used as an
                                        // index into mUsrlList; for example, row 1 selects the
                                        // second Eviment.
                                        Eviment eviment =
                                                mUsrlList.get(options1);
                                        AppContext.BASE_URL = eviment.URL;

                                    }
                                });
                PickerViewUtils.initOneOptionItem(mOptions1Items, builder, mContext);
                break;

            case R.id.iv_back:
                finish();
                // Runs after finish so that the close animation applies to this exit.
                overridePendingTransition(0, R.anim.activity_close);
                break;
            case R.id.et_userphone:
                mEtUserPhone.requestFocus();
                break;
            case R.id.tv_forgetpwd:
                UIHleper.gotoForgetPwdView(mContext);
                break;
            case R.id.bt_login:
                String userPhone = mEtUserPhone.getText().toString().trim();
                String isCode;
                String phoneCod;
                // The phone is saved on every login tap before the result is known, so initWidget
                // prefills it next time even if the login fails.
                SPUtils.saveToPrefs(mContext, "username", userPhone);
                // The mode decides both the flag and the field that supplies the secret: "1" sends
                // the SMS code, "0" sends the password.
                if (MODE_CHOOSE == MODE_VERRICODE) {
                    isCode = "1";
                    phoneCod = mEtUserCode.getText().toString().trim();
                } else {
                    isCode = "0";
                    phoneCod = mEtUserCodePwdMode.getText().toString().trim();
                }

                mLoginPresenter.login(userPhone, phoneCod, isCode);
                break;
            case R.id.tv_goto_protocal:
                UIHleper.gotoWebViewUi(mContext, "webview_userprivate_policy_code");
                break;
        }
    }

    private void showPhonCode() {
        getLoginPhoneCode();
    }

    /**
     * Validates locally before any request: an empty phone and a malformed phone each show their
     * own toast and send nothing.
     */
    private void getLoginPhoneCode() {
        String phone = mEtUserPhone.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            showToast(getResources().getString(R.string.please_enter_phone_number));

        } else if (!StringUtils.isMobileNO(phone)) {

            showToast(getResources().getString(R.string.please_enter_the_correct_phone_number));
        } else {
            mLoginPresenter.getTelPhoneMessage(phone);
        }
    }

    /**
     * Called by the presenter when the code request fails at the network level; a fixed network
     * hint is appended to the failure text.
     */
    @Override
    public void setPhoneError() {
        showToast(getResources().getString(
                R.string.SMS_verification_code_sent_failed) + ",请检查你的网络是否畅通");
    }
    @Override
    public void showPhoneSuccesResponse() {
        showToast(getResources().getString(
                R.string.SMS_verification_code_sent_successfully_please_check));
        // A running timer is cancelled first, so a repeated request does not leave two countdowns
        // ticking.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // time restarts at 120; the task runs at once and then every 1000 ms, and
        // GET_MSG_UPDATE_TIME_CODE is also sent to myHandler right away.
        time = 120;
        mTimer = new Timer();
        mTimer.schedule(new GetRegisterMsgTask(), 0, 1000);
        mEtUserCode.requestFocus();
        myHandler.sendEmptyMessage(GET_MSG_UPDATE_TIME_CODE);

    }

    /**
     * Shows the input block for the mode, then reruns that block's check so the button state
     * matches the newly visible field.
     */
    private void showDIFFView(int mode_choose) {
        checkPhoneState(mode_choose);
        if (mode_choose == MODE_VERRICODE) {
            mllPwdView.setVisibility(View.GONE);
            mllVericodeView.setVisibility(View.VISIBLE);
            checkVerifyViewCodeState();
        } else {
            mllPwdView.setVisibility(View.VISIBLE);
            mllVericodeView.setVisibility(View.GONE);
            checkPwdViewCodeState();
        }
    }

    /**
     * The parameter shadows the field of the same name; callers pass the current mode. The button
     * is enabled only when the phone and the mode's code field are both non-empty after trimming,
     * so a phone of only spaces counts as empty.
     */
    private void checkPhoneState(int MODE_CHOOSE) {
        String userPhone = mEtUserPhone.getText().toString().trim();
        String userCode;
        if (MODE_CHOOSE == MODE_VERRICODE) {
            userCode = mEtUserCode.getText().toString().trim();
        } else {
            userCode = mEtUserCodePwdMode.getText().toString().trim();
        }

        if (TextUtils.isEmpty(userPhone)) {
            mIvPhone.setBackgroundResource(R.drawable.n_telephone_nomal);
            BtnStateUtls.btnRoundUnEnable(mBtLogin);
        } else {
            mIvPhone.setBackgroundResource(R.drawable.n_telephone_check);
            if (!TextUtils.isEmpty(userCode)) {
                BtnStateUtls.btnRoundEnable(mBtLogin);
            } else {
                BtnStateUtls.btnRoundUnEnable(mBtLogin);
            }
        }
    }

    /**
     * The code icon follows the code field alone, while the button also needs a non-empty phone.
     */
    private void checkVerifyViewCodeState() {
        String userPhone = mEtUserPhone.getText().toString().trim();
        String userCode = mEtUserCode.getText().toString().trim();
        if (TextUtils.isEmpty(userCode)) {
            mIvCode.setBackgroundResource(R.drawable.n_code_grey);
            BtnStateUtls.btnRoundUnEnable(mBtLogin);
        } else {
            mIvCode.setBackgroundResource(R.drawable.n_code_check);
            if (!TextUtils.isEmpty(userPhone)) {
                BtnStateUtls.btnRoundEnable(mBtLogin);
            } else {
                BtnStateUtls.btnRoundUnEnable(mBtLogin);
            }
        }
    }

    /**
     * Password-mode counterpart of checkVerifyViewCodeState, using mEtUserCodePwdMode and
     * mIvCodePwdMode.
     */
    private void checkPwdViewCodeState() {
        String userPhone = mEtUserPhone.getText().toString().trim();
        String userCode = mEtUserCodePwdMode.getText().toString().trim();
        if (TextUtils.isEmpty(userCode)) {
            mIvCodePwdMode.setBackgroundResource(R.drawable.n_code_grey);
            BtnStateUtls.btnRoundUnEnable(mBtLogin);
        } else {
            mIvCodePwdMode.setBackgroundResource(R.drawable.n_code_check);
            if (!TextUtils.isEmpty(userPhone)) {
                BtnStateUtls.btnRoundEnable(mBtLogin);
            } else {
                BtnStateUtls.btnRoundUnEnable(mBtLogin);
            }
        }
    }
}
