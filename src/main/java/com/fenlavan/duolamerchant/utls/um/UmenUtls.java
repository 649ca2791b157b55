/*
 * Wraps the UMeng push and analytics SDKs behind static calls. initUmenEvi initializes the common
 * SDK, configures analytics, then creates the shared PushAgent in mPushAgent, registers the device
 * and caps visible notifications. Every push method except onAppStart(Context) dereferences
 * mPushAgent, so initUmenEvi must run first or they throw NullPointerException. The analytics
 * methods call MobclickAgent directly and do not depend on that field.
 */
package com.fenlavan.duolamerchant.utls.um;

import android.content.Context;

import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.push.MyUmengNotificationService;
import com.fenlavan.libcore.log.LogUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengCallback;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

public class UmenUtls {
    /**
     * Set only by initUmenEvi and null until then.
     */
    private static PushAgent mPushAgent;
    public static void initUmenEvi() {
        // The last argument is the push message secret, which the push registration below depends
        // on.
        UMConfigure.init(AppContext.context(), "YOUR_UMENG_APP_KEY", "UMENG_CHANNEL", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        UMConfigure.setLogEnabled(true);
        // Turns on encryption of the data the SDK reports.
        UMConfigure.setEncryptEnabled(true);

        MobclickAgent.setScenarioType(AppContext.context(), MobclickAgent.EScenarioType.E_UM_NORMAL);
        MobclickAgent.setSecret(AppContext.context(), "YOUR_UMENG_APP_KEY");



        mPushAgent = PushAgent.getInstance(AppContext.context());
//sdk开启通知声音
        mPushAgent.setNotificationPlaySound(1);
        // Registration is asynchronous. AppContext.ClinetID receives the device token only when
        // onSuccess runs, so code that reads it right after init may still see its earlier value.
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
               AppContext.ClinetID=deviceToken;
                LogUtil.e("友盟推送注册成功"+deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                // On failure the error is only logged, and ClinetID is left unchanged.
                LogUtil.e("友盟推送注册失败"+s+s1);
            }
        });
        // Registers MyUmengNotificationService as the class that receives push message intents.
        mPushAgent.setPushIntentServiceClass(MyUmengNotificationService.class);
        // Limits shown notifications to 5; through setDisplayNotificationNumber this also calls
        // onAppStart.
        setDisplayNotificationNumber(5);

    }


    public static void addAlias(String aliasname, final String aliasType){
        mPushAgent.addAlias(aliasname, aliasType, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                LogUtil.e("addAlias"+isSuccess+"--"+aliasType+"---"+message);
            }
        });
    }
    /**
     * Unlike addAlias and deleteAlias, this call does not log its result.
     */
    public static void setAlias(String aliasname, final String aliasType){
        mPushAgent.setAlias(aliasname, aliasType, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {

            }
        });
    }
    public static void deleteAlias(String aliasname, final String aliasType){
        mPushAgent.deleteAlias(aliasname, aliasType, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                LogUtil.e("deleteAlias"+isSuccess+"--"+message);
            }
        });
    }
    /**
     * Turns push off; the outcome is only logged.
     */
    public static void disable(){
        mPushAgent.disable(new IUmengCallback() {
            @Override
            public void onSuccess() {
                LogUtil.e("UMdisable---onSuccess");
            }

            @Override
            public void onFailure(String s, String s1) {
                LogUtil.e("UMdisable---onFailure"+s+s1);
            }
        });
    }
    /**
     * Turns push back on; the outcome is only logged.
     */
    public static void enable(){
        mPushAgent.enable(new IUmengCallback() {
            @Override
            public void onSuccess() {
                LogUtil.e("UMenable---onSuccess");
            }

            @Override
            public void onFailure(String s, String s1) {
                LogUtil.e("UMenable---onFailure"+s+s1);
            }
        });
    }

    /**
     * Each call also reports an app start through onAppStart, so changing the limit later has that
     * side effect too.
     */
    public static void setDisplayNotificationNumber(int num){
        mPushAgent.setDisplayNotificationNumber(num);
        mPushAgent.onAppStart();
    }
    public static int getDisplayNotificationNumber(){
        return  mPushAgent.getDisplayNotificationNumber();
    }
    public static void onProfileSignIn(String UserID) {
        MobclickAgent.onProfileSignIn(UserID);
    }
    /**
     * Same as the one-argument overload, but also records the account provider.
     */
    public static void onProfileSignIn(String provider, String UserID) {
        MobclickAgent.onProfileSignIn(provider,UserID);
    }
    public static void onProFileSignOff() {
        MobclickAgent.onProfileSignOff();
    }
    /**
     * Pair this with onPause in the same Activity so that analytics can measure the session.
     */
    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }
    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    /**
     * Pair each onPageStart with an onPageEnd that uses the same viewName.
     */
    public static void onPageStart(String viewName) {
        MobclickAgent.onPageStart(viewName);
    }
    public static void onPageEnd(String viewName) {
        MobclickAgent.onPageEnd(viewName);
    }
    /**
     * Gets the PushAgent itself instead of using mPushAgent, so it works even before initUmenEvi.
     */
    public static void onAppStart(Context context) {
        PushAgent.getInstance(context).onAppStart();
    }
}
