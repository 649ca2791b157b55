package com.fenlavan.duolamerchant.push;

import android.content.Context;
import android.content.Intent;

import com.fenlavan.duolamerchant.evenbusinter.MessageEvent;
import com.fenlavan.libcore.log.LogUtil;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * Receives Umeng pushes and tells the message list to reload.
 */
public class MyUmengNotificationService extends UmengMessageService {

    @Override
    public void onMessage(Context context, Intent intent) {
        try {
            // The SDK puts the message JSON under "body" (AgooConstants.MESSAGE_BODY).
            UMessage msg = new UMessage(new JSONObject(intent.getStringExtra("body")));
            LogUtil.e("onMessage", msg.title + "--" + msg.custom);
            EventBus.getDefault().post(new MessageEvent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
