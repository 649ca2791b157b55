/*
 * Lets the user change a password using three input fields and a confirm button. Each field's text
 * watcher calls checkCondition, which enables the button only when all three trimmed values are
 * non-empty. A tap then checks that the new and repeated passwords match before sending the old
 * and new values in the reset request and reporting the result.
 */
package com.fenlavan.duolamerchant.ui.setting;

import android.text.Editable;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import cn.bingoogolapple.baseadapter.BGAOnNoDoubleClickListener;

import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.api.LoginApi;
import com.fenlavan.duolamerchant.improve.BtnStateUtls;
import com.fenlavan.libcore.ErrorUtils;
import com.fenlavan.libcore.MyTextWacher;
import com.fenlavan.libcore.StringUtils;
import com.fenlavan.libcore.base.BaseFragment;
import com.fenlavan.libcore.bean.BaseResult;
import com.fenlavan.libcore.bean.DialogCallback;
import com.fenlavan.libcore.log.LogUtil;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.xw.repo.XEditText;

public class UpdatePwdFragment extends BaseFragment {
    @Bind(R.id.et_old_pwd)
    XEditText mEtOldPwd;
    @Bind(R.id.et_new_pwd)
    XEditText mEtNewPwd;
    @Bind(R.id.et_repeat_pwd)
    XEditText mEtRepeatPwd;
    @Bind(R.id.bt_sure)
    Button mBtSure;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_updatepwd;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // All three watchers run the same check, so editing any field re-evaluates the button
        // against the current text of every field.
        mEtOldPwd.addTextChangedListener(new MyTextWacher(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                checkCondition();
            }
        });
        mEtNewPwd.addTextChangedListener(new MyTextWacher(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                checkCondition();
            }
        });
        mEtRepeatPwd.addTextChangedListener(new MyTextWacher(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                checkCondition();
            }
        });
        // BGAOnNoDoubleClickListener filters out rapid repeat taps, so one tap sends at most one
        // request.
        mBtSure.setOnClickListener(new BGAOnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //修改密码
                String etNewPwd = mEtNewPwd.getText().toString().trim();
                String etRepeatPwd = mEtRepeatPwd.getText().toString().trim();
                // The comparison uses trimmed text. A new value of " x1 " and a repeat of "x1"
                // match, and "x1" is sent; "x1" and "x2" stop here with a toast and no request.
                if (!etNewPwd.equals(etRepeatPwd)) {
                    showToast("你输入的新密码与重复新密码不一致");
                    return;
                }
                String etOldPwd = mEtOldPwd.getText().toString().trim();
                //修改密码
                LoginApi.requestResetPwd("","",etNewPwd,etOldPwd,"2",new DialogCallback<String>(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String body = response.body();
                            LogUtil.e("requestResetPwd",body);
                            BaseResult<String> baseResult = AppContext.createGson().fromJson(body,new TypeToken<BaseResult<String>>(){}
                            .getType());
                            // Success is judged by isOk. Otherwise the server's message goes to
                            // ErrorUtils.sendErrorMes, and a parse error only prints a stack
                            // trace. The fields are left as they are after success.
                            if(baseResult.isOk()){
                                showToast("修改密码成功");
                            }else{
                                ErrorUtils.sendErrorMes(baseResult.getMessage());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Checks the fields in order and stops at the first empty one, so the button stays disabled
     * unless the old, new and repeat fields all contain non-whitespace text. Whether the new and
     * repeated passwords match is checked in the click handler.
     */
    public void checkCondition() {
        String etOldPwd = mEtOldPwd.getText().toString().trim();
        if(StringUtils.isEmpty(etOldPwd)){
            BtnStateUtls.btnRoundUnEnable(mBtSure);
            return;
        }
        String etNewPwd = mEtNewPwd.getText().toString().trim();
        if(StringUtils.isEmpty(etNewPwd)){
            BtnStateUtls.btnRoundUnEnable(mBtSure);
            return;
        }
        String etRepeatPwd = mEtRepeatPwd.getText().toString().trim();
        if(StringUtils.isEmpty(etRepeatPwd)){
            BtnStateUtls.btnRoundUnEnable(mBtSure);
            return;
        }
        BtnStateUtls.btnRoundEnable(mBtSure);
    }
}
