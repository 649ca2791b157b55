/*
 * Base activity for an SMS-code countdown shared through the time field. A subclass schedules
 * GetRegisterMsgTask on mTimer; each tick on the Timer thread decrements time and posts a code to
 * myHandler. The handler then calls the abstract view hooks showMsgUpdateTimeCodeView or
 * showTimeEndCodeView on the handler's thread. onDestroy cancels the timer and drops queued
 * messages so no hook runs after the activity is gone.
 */
package com.fenlavan.duolamerchant.ui.login;

import android.os.Handler;
import android.os.Message;

import com.fenlavan.duolamerchant.R;
import com.fenlavan.libcore.base.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Activity的基类
 */
public abstract class BaseSmActvity extends BaseActivity {


    protected Timer mTimer;

    /**
     * Volatile because the Timer thread writes it while handler code reads it to draw the
     * countdown text.
     */
    protected volatile int time = 120;
    /**
     * Message codes switched on in myHandler; they must stay distinct from each other.
     */
    protected final int GET_MSG_UPDATE_TIME_CODE = 0x1001;
    protected final int WAIT_TIME_END_CODE = 0x1002;
    protected final int GET_SMS_SUCCESS_CODE = 0x1003;


    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected void onDestroy() {
        if (mTimer != null) {
            // Cancelling stops further ticks; a tick already running may still post one message,
            // which the next line clears.
            mTimer.cancel();
        }
        // A null token removes every pending message and callback of this handler, so a late tick
        // cannot touch views after destroy.
        myHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    protected abstract void showMsgUpdateTimeCodeView();

    protected abstract void showTimeEndCodeView();

    /**
     * A Handler built with no Looper argument binds to the Looper of the thread that runs this
     * field initializer, which is where handleMessage and the view hooks execute.
     */
    Handler myHandler = new Handler() {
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
                    showToast(getString(R.string.SMS_verification_code_sent_successfully_please_check));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Runs on the Timer thread, not the UI thread. Once time reaches 0, it sends
     * WAIT_TIME_END_CODE once and stops ticking (a timer still running is cancelled in onDestroy).
     */
    protected class GetRegisterMsgTask extends TimerTask {
        @Override
        public void run() {
            // Starting from 120, ticks 1 to 120 each post an update showing 119 down to 0, and
            // tick 121 posts the end code.
            if (time > 0) {
                time--;
                myHandler.sendEmptyMessage(GET_MSG_UPDATE_TIME_CODE);
            } else {
                myHandler.sendEmptyMessage(WAIT_TIME_END_CODE);
                cancel();
            }
        }
    }


}
