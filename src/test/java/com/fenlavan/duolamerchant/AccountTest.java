/*
 * Robolectric tests that drive the merchant app's account screens through the AppTestCase helpers.
 * Each test starts from the login screen or from the main screen after login, taps views by id and
 * follows the next started activity. It then checks toasts, whether the activity is finishing,
 * dialog titles or loaded WebView URLs. Tests that change a password finish by logging in with the
 * new one, which proves the change reached the backend.
 */
package com.fenlavan.duolamerchant;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.fenlavan.duolamerchant.ui.login.NewLoginActivity;
import com.fenlavan.libcore.log.LogUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTestCase {

    @Test
    public void resetsForgottenPasswordWithSmsCode() {
        NewLoginActivity login = start(NewLoginActivity.class, intent(NewLoginActivity.class));
        click(login, R.id.tv_forgetpwd);
        Activity forget = next(login);
        type(forget, R.id.et_userphone, PROMOTER);
        click(forget, R.id.tv_getphone_code);
        waitForToast("验证码已发送，请注意查收");
        String code = backend.lastSmsCode(PROMOTER);
        // Changes the last digit of the real SMS code to get a wrong code of the same length.
        // Example: "123459" has last digit 9, (9 + 1) % 10 = 0, giving "123450".
        type(forget, R.id.et_usercode, code.substring(0, code.length() - 1) + (code.charAt(code.length() - 1) - '0' + 1) % 10);
        type(forget, R.id.et_usercode_pwdmode, "newpass1");
        click(forget, R.id.bt_login);
        waitForToast("验证码错误");
        // A rejected code must leave the page open, so the same activity can be reused for the
        // correct attempt.
        assertFalse(forget.isFinishing());
        type(forget, R.id.et_usercode, code);
        click(forget, R.id.bt_login);
        waitForToast("修改密码成功");
        assertTrue(forget.isFinishing());
        login(PROMOTER, "newpass1");
    }

    @Test
    public void changesPasswordInSettings() throws Exception {
        Activity main = next(login(PROMOTER, PROMOTER_PWD));
        click(main, R.id.rb_tab4);
        click(main, R.id.ll_update_pwd);
        Activity page = next(main);
        type(page, R.id.et_old_pwd, "wrong");
        type(page, R.id.et_new_pwd, "newpass1");
        type(page, R.id.et_repeat_pwd, "newpass2");
        click(page, R.id.bt_sure);
        // The mismatch check runs before the old password is checked, because "wrong" does not
        // produce its own toast here.
        waitForToast("你输入的新密码与重复新密码不一致");
        type(page, R.id.et_repeat_pwd, "newpass1");
        Thread.sleep(1000); // the button ignores a second tap within a second
        click(page, R.id.bt_sure);
        waitForToast("原密码错误");
        type(page, R.id.et_old_pwd, PROMOTER_PWD);
        // Waits out the same one-second tap guard before the third submit.
        Thread.sleep(1000);
        click(page, R.id.bt_sure);
        waitForToast("修改密码成功");
        login(PROMOTER, "newpass1");
    }

    @Test
    public void scansLoginCodeToLogInOnTheWeb() {
        Activity main = next(login(MANAGER, MANAGER_PWD));
        // Grants the permissions before the scan page opens.
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(main, R.id.ll_qr);
        Activity scan = next(main);
        ((ZXingView) scan.findViewById(R.id.zxingview)).onScanResult("login_web42");
        Activity confirm = next(scan);
        assertEquals("web42", confirm.getIntent().getStringExtra("extra_login"));
        click(confirm, R.id.bt_sure);
        waitForToast("登录成功");
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void debugBuildPicksServerEnvironment() {
        NewLoginActivity login = start(NewLoginActivity.class, intent(NewLoginActivity.class));
        // With DEBUG off, the environment switch is hidden.
        assertEquals(View.GONE, login.findViewById(R.id.tv_changeev).getVisibility());
        // DEBUG is a static flag shared by every test, so the finally block turns it off again.
        LogUtil.DEBUG = true;
        try {
            login = start(NewLoginActivity.class, intent(NewLoginActivity.class));
            click(login, R.id.tv_changeev);
            AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
            // Sets value 3 on the first NumberPicker that the depth-first find returns from the
            // dialog's view tree.
            find(picker.getWindow().getDecorView(), NumberPicker.class).setValue(3);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Polls until the chosen environment's base URL has been applied.
            waitUntil(new Callable<Boolean>() {
                public Boolean call() {
                    return "http://merchant.example".equals(AppContext.BASE_URL);
                }
            });
        } finally {
            LogUtil.DEBUG = false;
        }
    }

    @Test
    public void checksForUpdateOnAboutPageAndOnLogin() {
        Activity main = next(login(PROMOTER, PROMOTER_PWD));
        click(main, R.id.rb_tab4);
        click(main, R.id.ll_about_app);
        Activity about = next(main);
        click(about, R.id.bt_check_update);
        waitForToast("已经是最新版本了");
        // an older build installed: the login screen offers the server's version
        Application app = RuntimeEnvironment.getApplication();
        // Setting the installed versionCode to 0 makes any server version count as newer.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        // Clears earlier dialogs, so the wait below ends only when a new dialog appears.
        ShadowAlertDialog.reset();
        start(NewLoginActivity.class, intent(NewLoginActivity.class));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本", shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void opensAgreementAndHelpPages() {
        NewLoginActivity login = start(NewLoginActivity.class, intent(NewLoginActivity.class));
        click(login, R.id.tv_goto_protocal);
        assertPage(next(login), "用户协议", "http://merchant.example/agreement.html");
        Activity main = next(login(PROMOTER, PROMOTER_PWD));
        click(main, R.id.rb_tab4);
        click(main, R.id.ll_help_center);
        assertPage(next(main), "帮助中心", "http://merchant.example/help.html");
    }

    private static void assertPage(Activity page, String title, String url) {
        assertEquals(title, ((TextView) page.findViewById(R.id.tv_middle)).getText().toString());
        // Checks the URL the page's WebView last loaded, through its shadow.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.courseinfo_webview)).getLastLoadedUrl());
    }

    /**
     * Depth-first, in child order. Returns v itself when it matches, the first match found below
     * it, or null when nothing matches.
     */
    private static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) {
            return cls.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
