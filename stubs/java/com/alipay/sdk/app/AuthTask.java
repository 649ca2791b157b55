// Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk.app), which no registry serves: the Alipay app's answer is an auth code a run or test hands over with setAuthCode.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    private static String sAuthCode;

    public AuthTask(Activity activity) {
    }

    /**
     * The auth code the user's next authorisations grant; null makes them read as cancelled.
     */
    public static void setAuthCode(String authCode) {
        sAuthCode = authCode;
    }

    /**
     * Answers as the Alipay app does: resultStatus "9000" with a result string holding
     * result_code=200 and the auth_code, or "6001" when the user cancels.
     */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        if (sAuthCode == null) {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户取消");
        } else {
            result.put("resultStatus", "9000");
            result.put("result", "success=true&result_code=200&auth_code=" + sAuthCode);
            result.put("memo", "");
        }
        return result;
    }
}
