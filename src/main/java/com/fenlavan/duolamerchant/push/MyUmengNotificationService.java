/*
 * Turns each received message into a posted notification whose tap intent carries the message's
 * custom JSON to MerChantMainActivity. It also posts a MessageEvent on the default EventBus so
 * subscribers can reload. A failure while parsing or posting is caught and printed, so a malformed
 * message is dropped with no notification and no event.
 */
package com.fenlavan.duolamerchant.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.evenbusinter.MessageEvent;
import com.fenlavan.duolamerchant.ui.MerChantMainActivity;
import com.fenlavan.libcore.log.LogUtil;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * Receives Umeng pushes, shows each as a system notification and tells the message list to
 * reload. A tap on the notification opens the main screen, which opens what the message points to.
 */
public class MyUmengNotificationService extends UmengMessageService {

    private static final String CHANNEL_ID = "push";

    @Override
    public void onMessage(Context context, Intent intent) {
        try {
            // The SDK puts the message JSON under "body" (AgooConstants.MESSAGE_BODY).
            UMessage msg = new UMessage(new JSONObject(intent.getStringExtra("body")));
            LogUtil.e("onMessage", msg.title + "--" + msg.custom);
            // The current time cut down to int is both the notification id and the PendingIntent
            // request code. Each message therefore gets its own notification and its own extras
            // instead of replacing the previous one.
            int id = (int) System.currentTimeMillis();
            Intent open = new Intent(context, MerChantMainActivity.class)
                    .putExtra(MerChantMainActivity.PUSH_CUSTOM, msg.custom)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Channels exist only from Android O. Creating the same channel id again keeps the
            // existing channel and its user settings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                        new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_DEFAULT));
            }
            NotificationManagerCompat.from(context).notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.drawable.applogo)
                    .setContentTitle(msg.title)
                    .setContentText(msg.text)
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(context, id, open,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                    .build());
            // Posted only after the notification, and skipped when anything above threw.
            EventBus.getDefault().post(new MessageEvent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
