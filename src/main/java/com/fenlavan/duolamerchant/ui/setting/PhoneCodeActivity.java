/*
 * Takes an SMS code in four separate fields for the number passed in the Intent, and shows that
 * number. Each field's watcher calls checkPhoneCheck. Once all four fields are non-empty,
 * checkPhoneCheck joins them in order and asks PhoneCodePresenter.checkCode to verify the code for
 * mMobileNumber. When the success callback arrives, the screen shows a toast and closes. The two
 * countdown hooks from BaseSmActvity are left empty here.
 */
package com.fenlavan.duolamerchant.ui.setting;

import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.ui.login.BaseSmActvity;
import com.fenlavan.duolamerchant.ui.login.PhoneCodePresenter;
import com.fenlavan.libcore.MyTextWacher;
import com.fenlavan.libcore.StringUtils;
import com.fenlavan.libcore.TitleView;
import com.fenlavan.libcore.ToastUtil;

public class PhoneCodeActivity extends BaseSmActvity {

    @Bind(R.id.titleView)
    TitleView mTitleView;
    @Bind(R.id.mobile)
    TextView mMobile;
    @Bind(R.id.phonecode1)
    EditText mPhonecode1;
    @Bind(R.id.et_phonecode2)
    EditText mPhonecode2;
    @Bind(R.id.et_phonecode3)
    EditText mPhonecode3;
    @Bind(R.id.et_phonecode4)
    EditText mPhonecode4;
    private String mMobileNumber;
    /**
     * Intent extra key for the number. If a caller omits it, mMobileNumber is null and nothing is
     * displayed.
     */
    public static String MOBILE = "mobile";
    @Bind(R.id.tv_sm)
    TextView mTvSm;

    @Override
    protected int getContentView() {
        return R.layout.act_phone_code;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mTitleView.setBackBtn();
        // The number is kept in a field because checkPhoneCheck sends it together with the code.
        mMobileNumber = getIntent().getStringExtra(MOBILE);
        mMobile.setText(mMobileNumber);


    }

    /**
     * Both countdown hooks from the base class are empty, so the timer changes nothing on this
     * screen.
     */
    @Override
    protected void showTimeEndCodeView() {
    }

    @Override
    protected void showMsgUpdateTimeCodeView() {
    }

    @Override
    protected void initListerner() {
        super.initListerner();
        // All four watchers run the same check, so editing any one field can start a verification.
        mPhonecode1.addTextChangedListener(new MyTextWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                checkPhoneCheck();
            }
        });

        mPhonecode2.addTextChangedListener(new MyTextWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                checkPhoneCheck();
            }
        });

        mPhonecode3.addTextChangedListener(new MyTextWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                checkPhoneCheck();
            }
        });

        mPhonecode4.addTextChangedListener(new MyTextWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                checkPhoneCheck();
            }
        });
    }


    public void checkPhoneCheck() {
        String phonCode1 = mPhonecode1.getText().toString().trim();
        String phonCode2 = mPhonecode2.getText().toString().trim();
        String phonCode3 = mPhonecode3.getText().toString().trim();
        String phonCode4 = mPhonecode4.getText().toString().trim();
        // A request is sent only when all four trimmed fields are non-empty. For example,
        // "1","2","3","" sends nothing, while "1","2","3","4" sends "1234". Any edit made after
        // all four are filled sends another request.
        if (!StringUtils.isEmpty(phonCode1) && !StringUtils.isEmpty(phonCode2) && !StringUtils.isEmpty(phonCode3) && !StringUtils.isEmpty(phonCode4)) {
            String phoneCode = phonCode1 + phonCode2 + phonCode3 + phonCode4;
            PhoneCodePresenter.checkCode(mContext, mMobileNumber, phoneCode, new PhoneCodePresenter.IPhoneCheckCodeView() {
                @Override
                public void checkPhoneCode() {
                    ToastUtil.show("验证成功");
                    // The screen closes right after the toast, returning the user to the previous
                    // screen.
                    finish();
                }
            });
        }
    }
}
