/*
 * Covers how users enter and leave the app: the launcher redirect with and without a cached user,
 * password and SMS-code login, and the checks and countdown of the code request. It also covers
 * sending a manager of an unlicensed org to the org info page, the tabs each role sees, and
 * logout. smsLogin and requestCode are the shared steps; post drives the backend's sign-up
 * endpoints over plain HTTP.
 */
package com.fenlavan.duolamerchant;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.fenlavan.duolamerchant.ui.MerChantMainActivity;
import com.fenlavan.duolamerchant.ui.home.MHomeFragment;
import com.fenlavan.duolamerchant.ui.login.BaseSmActvity;
import com.fenlavan.duolamerchant.ui.login.NewLoginActivity;
import com.fenlavan.duolamerchant.ui.ordermanager.OrderMangerListFragment;
import com.fenlavan.duolamerchant.ui.org.OrgInfoUpdateActivity;
import com.fenlavan.duolamerchant.ui.salerhome.GroupRecorderFragment;
import com.fenlavan.duolamerchant.ui.salerhome.SalerHomeFragment;

import org.junit.Test;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestCase {

    @Test
    public void launcherOpensLoginWithoutUserAndMainWithCachedOne() {
        // With no user, the main screen finishes at once and opens login.
        Activity main = start(MerChantMainActivity.class, intent(MerChantMainActivity.class));
        assertTrue(main.isFinishing());
        assertTrue(next(main) instanceof NewLoginActivity);
        // The login helper leaves the main screen's intent queued; reading it empties the queue.
        shadowOf(login(MANAGER, MANAGER_PWD)).getNextStartedActivity();
        AppContext.USER = null; // a restart: only the cached user is left, the server setting starts afresh
        // Starting the main screen must replace this placeholder host with the duola.base_url
        // setting, as the last assertion checks.
        AppContext.BASE_URL = "http://merchant.example";
        main = start(MerChantMainActivity.class, intent(MerChantMainActivity.class));
        assertFalse(main.isFinishing());
        // With a cached user, the main screen stays open and starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(MANAGER, AppContext.getMuser().getMobile());
        assertEquals(System.getProperty("duola.base_url"), AppContext.BASE_URL);
    }

    @Test
    public void logsInWithPasswordAndShowsServerMessageOnWrongOne() {
        NewLoginActivity login = login(PROMOTER, PROMOTER_PWD);
        // The promoter account logs in as userType saleUser, and the login screen then opens the
        // main screen.
        assertEquals("saleUser", AppContext.getMuser().getUserType());
        assertEquals(MerChantMainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        AppContext.USER = null;
        login = start(NewLoginActivity.class, intent(NewLoginActivity.class));
        // rb_pwd switches to password mode, whose field is et_usercode_pwdmode; the wrong password
        // must bring the 手机号或密码错误 toast.
        click(login, R.id.rb_pwd);
        type(login, R.id.et_userphone, MANAGER);
        type(login, R.id.et_usercode_pwdmode, "wrong");
        click(login, R.id.bt_login);
        waitForToast("手机号或密码错误");
    }

    @Test
    public void logsInWithSmsCode() {
        NewLoginActivity login = smsLogin(MANAGER);
        assertEquals(MANAGER, AppContext.getMuser().getMobile());
        assertEquals(MerChantMainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void smsCodeRequestChecksPhoneAndCountsDownOnce() throws Exception {
        final NewLoginActivity login = start(NewLoginActivity.class, intent(NewLoginActivity.class));
        // An empty number gives 请输入手机号码 and five digits give 请输入正确的手机号码; a valid number starts the
        // countdown and disables the button.
        click(login, R.id.tv_getphone_code);
        waitForToast("请输入手机号码");
        type(login, R.id.et_userphone, "12345");
        click(login, R.id.tv_getphone_code);
        waitForToast("请输入正确的手机号码");
        type(login, R.id.et_userphone, MANAGER);
        requestCode(login);
        assertFalse(login.findViewById(R.id.tv_getphone_code).isEnabled());
        // let the first countdown run out, then ask again: the second one must count seconds, not half seconds
        Field time = BaseSmActvity.class.getDeclaredField("time");
        time.setAccessible(true);
        // Setting the private time field of BaseSmActvity to zero ends the first countdown early,
        // and the wait below lasts until the button is enabled again.
        time.setInt(login, 0);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return login.findViewById(R.id.tv_getphone_code).isEnabled();
            }
        });
        requestCode(login);
        // After 3.5 s of wall time, a countdown ticking once a second has dropped by three or
        // four, while one ticking every half second would have dropped by about seven; the bound
        // of 115 tells them apart.
        long end = System.currentTimeMillis() + 3500;
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return System.currentTimeMillis() > end;
            }
        });
        int left = Integer.parseInt(text(login, R.id.tv_getphone_code).replace("秒后重新获取", ""));
        assertTrue("countdown at " + left, left >= 115);
    }

    @Test
    public void managerOfOrgWithoutLicenceIsSentToOrgInfo() throws Exception {
        // Registers a fresh number through the sign-up endpoints by sending a code and posting it
        // back; logging in with it must then open OrgInfoUpdateActivity.
        String mobile = "13800000009";
        post("/common/sendCode", "mobile=" + mobile);
        post("/register/re", "mobile=" + mobile + "&code=" + backend.lastSmsCode(mobile));
        NewLoginActivity login = smsLogin(mobile);
        assertEquals(OrgInfoUpdateActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainShowsTheTabsOfTheRole() {
        // The second tab differs by role: 订单 and the order list for a manager, 记录 and the group
        // records for a promoter.
        assertTabs(MANAGER, MANAGER_PWD, "订单", MHomeFragment.class, OrderMangerListFragment.class);
        // Clears the user so the second login starts from nothing.
        AppContext.USER = null;
        assertTabs(PROMOTER, PROMOTER_PWD, "记录", SalerHomeFragment.class, GroupRecorderFragment.class);
    }

    @Test
    public void logoutClearsCachedUserAndOpensLogin() {
        Activity main = next(login(PROMOTER, PROMOTER_PWD));
        click(main, R.id.rb_tab4);
        // Logout from the settings tab finishes the main screen, opens login and clears the cached
        // user.
        click(main, R.id.ll_exit);
        assertTrue(main.isFinishing());
        assertTrue(next(main) instanceof NewLoginActivity);
        assertNull(AppContext.getMuser());
    }

    private static NewLoginActivity smsLogin(String mobile) {
        final NewLoginActivity login = start(NewLoginActivity.class, intent(NewLoginActivity.class));
        type(login, R.id.et_userphone, mobile);
        requestCode(login);
        type(login, R.id.et_usercode, backend.lastSmsCode(mobile));
        click(login, R.id.bt_login);
        // The login screen finishing is taken as the sign that the login succeeded.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        });
        return login;
    }

    private static void requestCode(final Activity login) {
        click(login, R.id.tv_getphone_code);
        // The label turns into the 秒后重新获取 countdown only after the tap, so this waits for the
        // countdown to start.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text(login, R.id.tv_getphone_code).endsWith("秒后重新获取");
            }
        });
    }

    private static void assertTabs(String mobile, String pwd, String tab2, Class<?> home, Class<?> second) {
        Activity main = next(login(mobile, pwd));
        assertEquals(home, shownFragment(main).getClass());
        assertEquals(tab2, text(main, R.id.rb_tab2));
        click(main, R.id.rb_tab2);
        assertEquals(second, shownFragment(main).getClass());
    }

    /**
     * Returns the first visible fragment, or null when none is visible, in which case the caller's
     * getClass throws.
     */
    private static Fragment shownFragment(Activity a) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    /** Another client of the backend, e.g. the sign-up page, which the app has no screen for. */
    private static void post(String path, String form) throws Exception {
        // setDoOutput turns this into a POST whose body HttpURLConnection sends as a form by
        // default. Any status other than 200 fails the test, and the response stream is closed
        // afterwards.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("duola.base_url") + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }
}
