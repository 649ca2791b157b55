/*
 * Shows a server-supplied error message as a centered SmartToast.
 */
package com.fenlavan.libcore;

import com.coder.zzq.smartshow.toast.SmartToast;

/*
* 服务器返回的错误信息
* */
public class ErrorUtils {
    public static void sendErrorMes(String serverMessage) {
        SmartToast.showInCenter(serverMessage);
    }
}
