// Stand-in for Umeng Share's WXCallbackActivity (com.umeng.socialize), which no registry serves.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/**
 * WeChat would open this to hand its answer to the SDK; the stand-in gets its answers directly,
 * so the activity just closes.
 */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
