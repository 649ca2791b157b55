/*
 * Asks the user to confirm or cancel a web login. The login id comes from the "extra_login" intent
 * extra and is read only when the confirm button is tapped; it is then passed to
 * SettingApi.initGetRequest. When a successful reply arrives, the screen toasts either a success
 * text or the server's message and then closes. Cancel closes the screen without sending anything.
 */
package com.fenlavan.duolamerchant.ui.scan;

import android.view.View;

import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.api.SettingApi;
import com.fenlavan.libcore.TitleView;
import com.fenlavan.libcore.base.BaseActivity;
import com.fenlavan.libcore.bean.BaseResult;
import com.fenlavan.libcore.bean.DialogCallback;
import com.fenlavan.libcore.log.LogUtil;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

/**
 * Confirms a web login whose id ScanActivity read from a "login_" code.
 */
public class ScanLoginActiivty extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.act_scan_login;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        TitleView titleView = (TitleView) findViewById(R.id.titleView);
        titleView.setTitle("扫码登录");
        titleView.setBackBtn();
    }

    @Override
    protected void initListerner() {
        super.initListerner();
        findViewById(R.id.bt_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getStringExtra gives null when the extra is absent, and that null is passed to
                // the request unchanged.
                confirmLogin(getIntent().getStringExtra("extra_login"));
            }
        });
        findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void confirmLogin(String loginId) {
        SettingApi.initGetRequest(loginId, new DialogCallback<String>(mContext) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String body = response.body();
                    LogUtil.e("scanLogin", body);
                    BaseResult<String> baseResult = AppContext.createGson().fromJson(body,
                            new TypeToken<BaseResult<String>>() {
                            }.getType());
                    // isOk chooses between the fixed success text and the message the server
                    // returned.
                    showToast(baseResult.isOk() ? "登录成功" : baseResult.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Sits outside the try, so the screen closes even when the body fails to parse and
                // no toast is shown.
                finish();
            }
        });
    }
}
