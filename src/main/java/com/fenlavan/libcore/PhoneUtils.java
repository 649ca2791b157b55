package com.fenlavan.libcore;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fenlavan.libcore.alert.alertview.AlertView;
import com.fenlavan.libcore.alert.alertview.OnItemClickListener;

/**
 * Phone number checks, masking and dialling.
 */
public class PhoneUtils {

    public static boolean isInteger(String str) {
        return str != null && str.matches("^[-+]?\\d+$");
    }

    public static boolean isMobileExact(String str) {
        return StringUtils.isMobileNO(str);
    }

    /**
     * Masks the middle four digits: 13812341234 becomes 138****1234. Shorter text is returned as is.
     */
    public static String phoneToec(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * Asks for confirmation, then opens the dialler with the number filled in.
     */
    public static void callPhone(final Context context, String name, final String mobile) {
        String msg = StringUtils.isEmpty(name) ? "拨打 " + mobile + " ？" : "拨打 " + name + "（" + mobile + "）？";
        new AlertView("", msg, "取消", null, new String[]{"呼叫"}, context, AlertView.Style.Alert,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 0) {
                            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
                        }
                    }
                }).show();
    }
}
