// Stand-in for SmartShow's SmartToast (com.coder.zzq.smartshow), which no registry serves: one centred Toast, reused for each message.
package com.coder.zzq.smartshow.toast;

import android.app.Application;
import android.view.Gravity;
import android.widget.Toast;

public class SmartToast {
    private static Application sApplication;
    private static Toast sToast;

    public static void init(Application application) {
        sApplication = application;
    }

    public static void showInCenter(CharSequence msg) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(sApplication, msg, Toast.LENGTH_SHORT);
        sToast.setGravity(Gravity.CENTER, 0, 0);
        sToast.show();
    }
}
