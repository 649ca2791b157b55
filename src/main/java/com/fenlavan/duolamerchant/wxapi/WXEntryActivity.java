/*
 * Adds nothing of its own; all of its behavior is inherited from Umeng's WXCallbackActivity.
 */
package com.fenlavan.duolamerchant.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
