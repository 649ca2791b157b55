package com.fenlavan.duolamerchant.push;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

import com.fenlavan.duolamerchant.ui.UIHleper;
import com.fenlavan.libcore.StringUtils;

public class PushUIHelper {

    /**
     * Opens the screen a message points to: the order detail when it names an order, the finance
     * screen for a finance message, or else the main screen.
     */
    public static void clickOper(Context context, CustomBean customBean, Intent mainIntent) {
        String type = customBean.getType();
        if ("1".equals(type) && !StringUtils.isEmpty(customBean.getOrderId())) {
            UIHleper.gotoMerChantContainerForTypeViewWithExtr(context, 4, customBean.getOrderId());
        } else if ("2".equals(type)) {
            UIHleper.gotoFinanicialManagerView(context);
        } else {
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(mainIntent);
        }
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Opens the system page of this app's notification settings.
     */
    public static void gotoSet(Context context) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
        }
        context.startActivity(intent);
    }
}
