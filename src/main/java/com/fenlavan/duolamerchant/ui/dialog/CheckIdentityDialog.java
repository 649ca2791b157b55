/*
 * Checks the logged-in user's identity with an SMS code. The dialog shows the user's mobile number
 * and asks PhoneCodePresenter for a code when the get-code text is tapped. On success it starts a
 * 120-second countdown that keeps that text disabled. The sure button turns on once the code field
 * is not empty, and a tap on it checks the code; a correct code calls ICheckIdentity.check. The
 * countdown runs on a Timer thread that lowers the shared time field and posts messages to
 * myHandler, which updates the views on the handler's thread. onStop cancels the timer.
 */
package com.fenlavan.duolamerchant.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.entry.MUser;
import com.fenlavan.duolamerchant.improve.BtnStateUtls;
import com.fenlavan.duolamerchant.ui.login.PhoneCodePresenter;
import com.fenlavan.libcore.MyTextWacher;
import com.fenlavan.libcore.StringUtils;
import com.fenlavan.libcore.ToastUtil;
import com.fenlavan.libcore.dialog.BaseDialog;
import com.xw.repo.XEditText;

import java.util.Timer;
import java.util.TimerTask;

public class CheckIdentityDialog extends BaseDialog {

    public CheckIdentityDialog(Context context) {
        super(context);
    }

    protected Timer mTimer;
    /**
     * The Timer thread writes this field and the handler's thread reads it for the label, so
     * volatile makes each new value visible across the two threads.
     */
    protected volatile int time = 120;

    protected final int GET_MSG_UPDATE_TIME_CODE = 0x1001;
    protected final int WAIT_TIME_END_CODE = 0x1002;
    protected final int GET_SMS_SUCCESS_CODE = 0x1003;

    @Override
    protected void initView(View view) {
        // The dialog expects a logged-in user here, because getMobile is called on the result
        // without a check.
        MUser muser = AppContext.getMuser();

        String phoneNUm = muser.getMobile();
        mTvPhone.setText(phoneNUm);

        mXtIdentidy.addTextChangedListener(new MyTextWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String str = mXtIdentidy.getText().toString();
                // Any non-empty text enables the button; the code is only checked for correctness
                // when the button is tapped.
                if(!StringUtils.isEmpty(str)) {
                    BtnStateUtls.btnRoundEnable(mBtnSure);
                } else {
                    BtnStateUtls.btnRoundUnEnable(mBtnSure);
                }
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_check_dialog;
    }

    @Bind(R.id.tv_phone)
    TextView mTvPhone;

    @Bind(R.id.tv_getphonecode)
    TextView mTvGetphoneCode;

    @Bind(R.id.xt_identidy)
    XEditText mXtIdentidy;

    @Bind(R.id.btn_sure)
    Button mBtnSure;

    @OnClick({R.id.tv_getphonecode, R.id.btn_sure, R.id.ll_dimiss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getphonecode:
                // The number sent is the one shown in mTvPhone, which is the logged-in user's
                // mobile set in initView.
                String phome = mTvPhone.getText().toString().trim();

                PhoneCodePresenter.getTelPhoneMessage(phome, new PhoneCodePresenter.IPhoneCodeView() {
                    @Override
                    public void setPhoneError() {
                        setPhoneErrorView();
                    }

                    @Override
                    public void showPhoneSuccesResponse() {
                        showPhoneSuccesResponseView();
                    }
                });
                break;
            case R.id.btn_sure:
                String phome2 = mTvPhone.getText().toString().trim();
                String code = mXtIdentidy.getText().toString().trim();
                // On a correct code only the callback runs, and only when one is set; the dialog
                // stays open unless the callback closes it.
                PhoneCodePresenter.checkCode(mContext, phome2, code, new PhoneCodePresenter.IPhoneCheckCodeView() {
                    @Override
                    public void checkPhoneCode() {
                        if(mICheckIdentity != null) {
                            mICheckIdentity.check();
                        }
                    }
                });
                break;
            case R.id.ll_dimiss:
                dismiss();
                break;
        }
    }

    /**
     * Runs on the Timer's own thread every second. It counts time down to 0, then sends
     * WAIT_TIME_END_CODE once and stops ticking.
     */
    protected class GetRegisterMsgTask extends TimerTask {

        @Override
        public void run() {
            // Example: time starts at 120, and each tick lowers it by one and posts an update, so
            // after 120 ticks it reaches 0. The 121st tick posts the end message and cancels this
            // task, so the get-code text is enabled again about two minutes after the code was
            // sent.
            if (time > 0) {
                time --;
                myHandler.sendEmptyMessage(GET_MSG_UPDATE_TIME_CODE);
            } else {
                myHandler.sendEmptyMessage(WAIT_TIME_END_CODE);
                cancel();
            }
        }
    }

    /**
     * A Handler made with no Looper argument uses the Looper of the thread that creates the
     * dialog, so the view updates below run on that thread and not on the Timer thread.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case GET_MSG_UPDATE_TIME_CODE:
                    showMsgUpdateTimeCodeView();
                    break;
                case WAIT_TIME_END_CODE:
                    showTimeEndCodeView();
                    break;
                case GET_SMS_SUCCESS_CODE:
                    ToastUtil.show(mContext.getString(R.string.SMS_verification_code_sent_successfully_please_check));
                    break;
            }
        }
    };

    private void showTimeEndCodeView() {
        // This brings back the enabled color and the get-code label that the countdown replaced.
        mTvGetphoneCode.setTextColor(Color.parseColor("#ff27c79a"));
        mTvGetphoneCode.setText(mContext.getString(R.string.getcode));
        mTvGetphoneCode.setEnabled(true);
    }

    private void showMsgUpdateTimeCodeView() {
        // The label shows the remaining seconds followed by the text of the
        // seconds_after_the_acquisition string.
        mTvGetphoneCode.setText(time + mContext.getResources().getString(R.string.seconds_after_the_acquisition));
        mTvGetphoneCode.setTextColor(Color.parseColor("#818a87"));
        // Disabled so that no new code can be requested while the countdown runs.
        mTvGetphoneCode.setEnabled(false);
    }

    public void showPhoneSuccesResponseView() {
        ToastUtil.show(mContext.getResources().getString(R.string.SMS_verification_code_sent_successfully_please_check));
        // stop a previous countdown so two timers don't tick at once
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Reset before the first tick and the immediate update so both start from the full 120 seconds.
        time = 120;
        mTimer = new Timer();
        GetRegisterMsgTask getMsgTask = new GetRegisterMsgTask();
        // A delay of 0 and a period of 1000 ms give one tick right away and then one each second.
        mTimer.schedule(getMsgTask, 0, 1000);
        myHandler.sendEmptyMessage(GET_MSG_UPDATE_TIME_CODE);
    }

    /**
     * The countdown ends with the dialog.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    public void setPhoneErrorView() {
        // The failure text is the string resource followed by a fixed Chinese suffix.
        ToastUtil.show(mContext.getResources().getString(R.string.SMS_verification_code_sent_failed) + ",请检查你的网络是否畅通");
    }

    public void setICheckIdentity(ICheckIdentity iCheckIdentity) {
        mICheckIdentity = iCheckIdentity;
    }

    public interface ICheckIdentity {
        void check();
    }

    ICheckIdentity mICheckIdentity;
}
