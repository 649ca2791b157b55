// Stand-in for Umeng Share's ShareAction (com.umeng.socialize), which no registry serves: a share succeeds when the platform's app is installed.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity mActivity;
    private SHARE_MEDIA mPlatform;
    private Object mMedia;
    private UMShareListener mCallback;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mMedia = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        mMedia = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        mCallback = callback;
        return this;
    }

    public void share() {
        // Reports success as soon as the app is installed, without opening it; the real
        // ShareAction launches the platform app first.
        if (UMShareAPI.isInstalled(mActivity, mPlatform)) {
            mCallback.onStart(mPlatform);
            mCallback.onResult(mPlatform);
        } else {
            mCallback.onError(mPlatform, new Throwable("没有安装应用 " + UMShareAPI.packageOf(mPlatform)));
        }
    }
}
