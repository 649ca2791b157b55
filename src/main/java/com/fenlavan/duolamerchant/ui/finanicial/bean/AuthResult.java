/*
 * Parses the auth result map once, in the constructor, and exposes three read-only fields. The
 * status is copied as it is, while the result code and the auth code are picked out of the result
 * string.
 */
package com.fenlavan.duolamerchant.ui.finanicial.bean;

import java.util.Map;

/**
 * The result map of an Alipay auth: resultStatus ("9000" = done) and result, a string of
 * key=value pairs joined by '&' holding result_code ("200" = granted) and auth_code.
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            // Without a result entry, the result code and auth code both stay null.
            return;
        }
        for (String pair : result.split("&")) {
            // Keeps everything after the first '='. A pair with no '=' gives indexOf -1, so the
            // whole pair becomes the value.
            String value = pair.substring(pair.indexOf('=') + 1);
            // Strips one pair of enclosing quotes, and only when asked. The length check stops a
            // lone quote character from becoming substring(1, 0), which would throw.
            if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() > 1) {
                value = value.substring(1, value.length() - 1);
            }
            // A key that appears twice keeps its last value, because later pairs overwrite earlier
            // ones.
            if (pair.startsWith("result_code=")) {
                resultCode = value;
            } else if (pair.startsWith("auth_code=")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
