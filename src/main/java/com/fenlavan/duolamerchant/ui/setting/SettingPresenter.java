/*
 * Checks the server for a newer app build and, when one exists, starts the update prompt and
 * download. checkAppForUpdate requests the version record, parses it and passes it to
 * checkNewVersion. checkNewVersion compares the server's remark number with the installed version
 * code. Both methods are static and keep no state. The isShowToast flag lets a manual check report
 * an up-to-date app while a background check stays quiet.
 */
package com.fenlavan.duolamerchant.ui.setting;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.api.SettingApi;
import com.fenlavan.libcore.TDevice;
import com.fenlavan.libcore.ToastUtil;
import com.fenlavan.libcore.bean.BaseResult;
import com.fenlavan.libcore.log.LogUtil;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class SettingPresenter {

    /**
     * The network call is asynchronous, so this method returns at once. The callback holds context
     * until the response arrives and then passes it on to checkNewVersion.
     */
    public static void checkAppForUpdate(Context context, boolean isShowToast) {
        Log.e("server",AppContext.BASE_URL);
        SettingApi.requestCheckUpdate(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String body = response.body();
                    LogUtil.e("requestCheckUpdate",body);
                    BaseResult<AppVersion> baseResult
                            = AppContext.createGson().fromJson(body, new TypeToken<BaseResult<AppVersion>>(){}.getType());
                    // An unsuccessful result or a parse error ends the check with no message, even
                    // when isShowToast is true.
                    if(baseResult.isSuccess()){
                        AppVersion appVersion = baseResult.getData();
                        checkNewVersion(context,appVersion,isShowToast);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    public static void checkNewVersion(Context context,AppVersion appVersion,boolean isShowToast) {
        // A null record ends the check silently, without the up-to-date toast.
        if(appVersion != null){
            int versionCode = TDevice.getVersionCode(context);
            LogUtil.e("versionCode"+versionCode);
            int upgrade = appVersion.getUpgrade();
            int remark = appVersion.getRemark();
            String content = appVersion.getContent();
            String curl = appVersion.getCurl();
            // remark is compared as a version code. With remark 25 and installed code 24, an
            // update is offered; with 24 or lower, only the optional toast appears.
            if (remark > versionCode) {
                // upgrade picks between two setups. A nonzero value sets a custom dialog listener
                // that returns null, and zero sets forced redownload instead. Both use the same
                // URL, content and title.
                if(upgrade != 0){
                    AllenVersionChecker
                            .getInstance()
                            .downloadOnly(
                                    UIData.create()
                                            .setDownloadUrl(curl)
                                            .setContent(content)
                                            .setTitle("发现新版本")
                            ).setCustomVersionDialogListener(new CustomVersionDialogListener() {
                        @Override
                        public Dialog getCustomVersionDialog(Context context, UIData uiData) {
                            return null;
                        }
                    })
                            .executeMission(context);
                }else{
                    AllenVersionChecker
                            .getInstance()
                            .downloadOnly(
                                    UIData.create()
                                            .setDownloadUrl(curl)
                                            .setContent(content)
                                            .setTitle("发现新版本")
                            ).setForceRedownload(true)
                            .executeMission(context);
                }
            }else {
                if(isShowToast){
                    ToastUtil.show("已经是最新版本了");
                }
            }
        }
    }
}
