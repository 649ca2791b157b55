/*
 * Shows a titled in-app web page, chosen by the string extra stored under WV_EXTRA. initWidget
 * adds the back button, then matches the extra against the code constants to set the title and,
 * for some codes, the page address. It then initialises the WebView with the progress bar and
 * loads that address. The views come from the @Bind fields that the companion binder fills.
 */
package com.fenlavan.duolamerchant.improve;

import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.fenlavan.duolamerchant.R;
import com.fenlavan.libcore.TitleView;
import com.fenlavan.libcore.WebViewUtls;
import com.fenlavan.libcore.base.BaseActivity;

public class WebViewActivity extends BaseActivity {

    //webviewextra
    public static final String WV_EXTRA = "webview_extea";
    /**
     * These are values compared against the extra; the key itself is WV_EXTRA.
     */
    public static final String WV_LOGIN_QUESTION = "webview_loginquesttion";
    public static final String WV_LOGIN_PROTOCAL = "webview_login_protocal";
    public static final String WV_LOGIN_RECEVE_CODE = "webview_login_receve_phone_code";
    public static final String WV_MORE_QUESTION_CODE = "webview_more_question_code";
    public static final String WV_PRIVATE_POLICY_CODE = "webview_private_policy_code";
    public static final String WV_USER_PRIVATE_POLICY_CODE = "webview_userprivate_policy_code";


    /**
     * This bar is passed to WebViewUtls together with the WebView.
     */
    @Bind(R.id.pb)
    ProgressBar pb;
    @Bind(R.id.titleView)
    TitleView mTitleView;
    @Bind(R.id.courseinfo_webview)
    WebView mWebView;

    /**
     * Another value for the WV_EXTRA extra, matched the same way as the WV_ codes.
     */
    public static final String HELP_CENTER_CODE = "help_center_code";


    @Override
    protected int getContentView() {
        return R.layout.act_webview;
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        mTitleView.setBackBtn();
        // Stays empty unless a matched code sets an address. The login-question, login-protocol
        // and receive-code values leave it empty and change only the title. A missing or unknown
        // extra leaves both the title and the address unchanged.
        String url = "";
        // The checks are separate ifs, so a later match overwrites the title and url.
        String webviewExtra = getIntent().getStringExtra(WV_EXTRA);
        if (webviewExtra != null) {
            if (webviewExtra.equals(WV_LOGIN_QUESTION)) {
                mTitleView.setTitle("登录遇到的问题");
            }
            if (webviewExtra.equals(WV_LOGIN_PROTOCAL)) {
                mTitleView.setTitle("用户服务协议、用户隐私");

            }
            if (webviewExtra.equals(WV_LOGIN_RECEVE_CODE)) {
                mTitleView.setTitle("收不到验证码");

            }
            if (webviewExtra.equals(WV_MORE_QUESTION_CODE)) {
                mTitleView.setTitle("详情帮助");
                url = "http://merchant.example/help.html";

            }
            if (webviewExtra.equals(WV_PRIVATE_POLICY_CODE)) {
                mTitleView.setTitle("隐私策略");
                url = "http://merchant.example/agreement.html";
            } else if (webviewExtra.equals(WV_PRIVATE_POLICY_CODE)) {
                mTitleView.setTitle("用户协议");
                url = "http://merchant.example/agreement.html";
            }
            if (webviewExtra.equals(WV_USER_PRIVATE_POLICY_CODE)) {
                mTitleView.setTitle("用户协议");
                url = "http://merchant.example/agreement.html";
            }
            if (webviewExtra.equals(HELP_CENTER_CODE)) {
                mTitleView.setTitle("帮助中心");
                url = "http://merchant.example/help.html";
            }
        }

        // Setup runs before loadUrl, so the page loads into the view that has already been
        // configured.
        WebViewUtls.initWebView(mWebView, pb);
        mWebView.loadUrl(url);
    }
}
