// Stand-in for Umeng Share's UMShareAPI (com.umeng.socialize), which no registry serves: sign-in through a platform app, whose user data a run or test hands over with setSignInData.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static Map<String, String> sSignInData;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * The user data (uid, openid, name, ...) the platform answers the next sign-ins with; null
     * makes them fail.
     */
    public static void setSignInData(Map<String, String> data) {
        sSignInData = data;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        if (!isInstalled(activity, platform)) {
            listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new Throwable("没有安装应用 " + packageOf(platform)));
        } else if (sSignInData == null) {
            listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new Throwable("授权没有返回用户数据"));
        } else {
            listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, new HashMap<>(sSignInData));
        }
    }

    /**
     * Platform apps answer this stand-in directly, so no activity result carries anything for it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    static boolean isInstalled(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(packageOf(platform), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    static String packageOf(SHARE_MEDIA platform) {
        return platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE ? "com.tencent.mobileqq" : "com.tencent.mm";
    }
}
