/*
 * Sets up UMeng social sharing. initUmSocail initializes the common SDK and registers app
 * credentials for WeChat, Sina Weibo, QQ Zone and Alipay; onActivityResult hands activity results
 * to UMShareAPI.
 */
package com.fenlavan.duolamerchant.utls.um;

import android.content.Context;
import android.content.Intent;

import com.fenlavan.duolamerchant.AppContext;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

public class UMSocailUtls {
    public static void initUmSocail(){
        UMConfigure.init(AppContext.context(), "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE ,"");
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET",
                "http://sns.whalecloud.com");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setAlipay("YOUR_ALIPAY_APP_ID");
    }



    public static void onActivityResult(Context context,int requestCode, int resultCode, Intent data){
        // Call this from the hosting Activity's onActivityResult so that results coming back from
        // a share or login screen reach the SDK.
        UMShareAPI.get(context).onActivityResult(requestCode,resultCode,data);
    }
}
