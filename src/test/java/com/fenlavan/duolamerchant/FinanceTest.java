/*
 * Drives the merchant's finance screens on a fake backend: balance and transaction list,
 * withdrawing to a chosen payout account, and binding or unbinding payout accounts behind an SMS
 * identity check. Tests log in, open finance from the main screen and follow each started activity
 * with next(...). Backend tables such as orgAccounts and finance are edited beforehand to set up a
 * case and read afterwards to see what the app sent. The static helpers at the end reproduce the
 * login, SMS check and pull-to-refresh steps these flows share.
 */
package com.fenlavan.duolamerchant;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.fenlavan.duolamerchant.ui.dialog.CheckIdentityDialog;
import com.fenlavan.duolamerchant.ui.finanicial.FinanicialListFragment;
import com.fenlavan.duolamerchant.ui.finanicial.WithDrawResultActivity;
import com.google.gson.JsonObject;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FinanceTest extends AppTestCase {

    @Test
    public void showsBalanceAndTransactionsAndSettingBalance() {
        // The same balance must appear on the finance screen and on the main screen's fourth tab.
        Activity main = loginToMain();
        Activity finance = openFinance(main);
        waitForText(finance, R.id.tv_money_balance, "2680.50");
        // Waiting for a transaction row first means the list has loaded before all action texts
        // are collected.
        waitForText(finance, R.id.tv_action, "提现失败");
        List<String> actions = texts(finance.getWindow().getDecorView(), R.id.tv_action);
        assertTrue(actions.toString(), actions.contains("提现成功"));
        click(main, R.id.rb_tab4);
        waitForText(main, R.id.tv_balance, "2680.50");
    }

    @Test
    public void withdrawsToChosenAccountAndReloadsFinance() throws Exception {
        // Adds a second payout account with the alipay channel, so the chooser has two rows.
        table("orgAccounts").add(account("1002", "alipay", "13700000009"));
        Activity finance = openFinance(loginToMain());
        waitForText(finance, R.id.tv_money_balance, "2680.50");
        click(finance, R.id.tv_withdraw);
        Activity page = next(finance);
        waitForText(page, R.id.tv_pay_channel, "微信");
        click(page, R.id.ll_account_choose);
        // Runs the main looper so the account chooser dialog is showing before its rows are
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(clickRow(latestDialog(), "支付宝"));
        // The chosen account's recipient is shown masked to its first three and last four digits,
        // followed by the holder's name.
        assertEquals("137****0009(王晓明)", text(page, R.id.tv_pay_userinfo));
        // 3000 is more than the 2680.50 balance, so the warning appears and withdrawal cannot be
        // pressed.
        type(page, R.id.et_money, "3000");
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_moneytip).getVisibility());
        assertFalse(page.findViewById(R.id.bt_withdraw).isClickable());
        type(page, R.id.et_money, "100");
        assertEquals("收取¥0.60手续费", text(page, R.id.tv_fee));
        click(page, R.id.bt_withdraw);
        waitForToast("申请提现成功");
        Activity result = next(page);
        assertTrue(result instanceof WithDrawResultActivity);
        assertEquals("到账支付宝：", text(result, R.id.tv_arrival_account));
        assertEquals("¥100", text(result, R.id.tv_withdraw_money));
        assertTrue(page.isFinishing());
        // Back on the finance screen the balance reloads as 2680.50 − 100 = 2580.50 and a 提现中 row
        // appears.
        waitForText(finance, R.id.tv_money_balance, "2580.50");
        waitForText(finance, R.id.tv_action, "提现中");
        // The backend's newest finance row shows the chosen account's channel was sent.
        assertEquals("alipay", last(table("finance")).get("channel").getAsString());
    }

    @Test
    public void withdrawsFromSettingAgainstTheBalanceItShows() {
        // Clearing this static makes the withdraw page rely on the balance the settings tab
        // loaded.
        FinanicialListFragment.userMoney = null; // the finance screen not opened in this run
        Activity main = loginToMain();
        click(main, R.id.rb_tab4);
        waitForText(main, R.id.tv_balance, "2680.50");
        click(main, R.id.tv_withdraw);
        Activity page = next(main);
        waitForText(page, R.id.tv_pay_channel, "微信");
        type(page, R.id.et_money, "200");
        // 200 is within the 2680.50 balance, so no warning and the button is clickable.
        assertEquals(View.GONE, page.findViewById(R.id.tv_moneytip).getVisibility());
        assertTrue(page.findViewById(R.id.bt_withdraw).isClickable());
    }

    @Test
    public void bindsWeChatOnceInstalledAfterSmsCheck() throws Exception {
        // With no accounts, both bind buttons start unbound.
        table("orgAccounts").clear();
        Activity page = openAccounts();
        click(page, R.id.tv_weixin_bind);
        Dialog check = passSmsCheck();
        // The check passed, but binding stops because the package is not installed yet.
        waitForToast("你未安装微信");
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        Map<String, String> user = new HashMap<>();
        user.put("openid", "oWxTest77");
        user.put("name", "小王");
        // Sign-in data the UMShareAPI call will hand back: this openid and name are what the bound
        // row must hold.
        UMShareAPI.setSignInData(user);
        // Confirms the same check dialog again once the package exists.
        click(check.getWindow().getDecorView(), R.id.btn_sure);
        waitForToast("绑定成功");
        // The dismissed dialog's countdown text must not move after a second and an idle, showing
        // its timer stopped.
        String countdown = text(check.getWindow().getDecorView(), R.id.tv_getphonecode);
        Thread.sleep(1100); // the dismissed check dialog's countdown has stopped
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(countdown, text(check.getWindow().getDecorView(), R.id.tv_getphonecode));
        waitForText(page, R.id.tv_paywx_userinfo, "小王(王晓明)");
        assertEquals("解绑", text(page, R.id.tv_weixin_bind));
        JsonObject bound = last(table("orgAccounts"));
        assertEquals("wx", bound.get("channel").getAsString());
        assertEquals("oWxTest77", bound.get("openId").getAsString());
    }

    @Test
    public void bindsAlipayThroughAuthAndToken() throws Exception {
        Activity page = openAccounts();
        // A null auth code makes authorisation fail, so no account is bound.
        AuthTask.setAuthCode(null);
        click(page, R.id.tv_zhifubao_bind);
        passSmsCheck();
        waitForToast("授权失败");
        AuthTask.setAuthCode("ac9f31");
        click(page, R.id.tv_zhifubao_bind);
        passSmsCheck();
        waitForToast("绑定成功");
        waitForText(page, R.id.tv_zhifubao_bind, "解绑");
        JsonObject bound = last(table("orgAccounts"));
        assertEquals("alipay", bound.get("channel").getAsString());
        // The bound openId is only checked for the 2088 prefix.
        assertTrue(bound.get("openId").getAsString().startsWith("2088"));
    }

    @Test
    public void unbindsAccountThenWithdrawOpensBinding() throws Exception {
        Activity main = loginToMain();
        Activity finance = openFinance(main);
        click(finance, R.id.ll_right);
        Activity page = next(finance);
        waitForText(page, R.id.tv_paywx_userinfo, "晓明(王晓明)");
        // Each pass renames the account in the backend and pulls to refresh; the second pass
        // restores the first name, so the text changes only if each pull reloads.
        for (String name : new String[]{"王小明", "王晓明"}) { // each pull reloads: the one before it ended
            table("orgAccounts").get(0).addProperty("userName", name);
            pullInWindow(page.findViewById(R.id.smartrefresh));
            waitForText(page, R.id.tv_paywx_userinfo, "晓明(" + name + ")");
        }
        click(page, R.id.tv_weixin_bind);
        passSmsCheck();
        waitForToast("解绑成功");
        waitForText(page, R.id.tv_weixin_bind, "绑定");
        // Unbinding leaves orgAccounts empty.
        assertTrue(table("orgAccounts").isEmpty());
        click(finance, R.id.tv_withdraw);
        // With no account, withdraw opens a page whose page_ui_type extra is 11.
        assertEquals(11, next(finance).getIntent().getIntExtra("page_ui_type", -1));
    }

    // ---- helpers, also used by IdentityTest ----

    static Activity loginToMain() {
        // The activity the login screen starts next is the main screen.
        return next(login(MANAGER, MANAGER_PWD));
    }

    static Activity openFinance(Activity main) {
        click(main, R.id.ll_finacial_manger);
        return next(main);
    }

    /** The account binding page, reached from the finance screen's title button "账户". */
    static Activity openAccounts() {
        Activity finance = openFinance(loginToMain());
        click(finance, R.id.ll_right);
        return next(finance);
    }

    /** Asks for the SMS code in the identity dialog, types what the phone receives and confirms. */
    static Dialog passSmsCheck() {
        // Waits until the identity dialog is both created and showing, not just created.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d instanceof CheckIdentityDialog && d.isShowing();
            }
        });
        Dialog d = ShadowDialog.getLatestDialog();
        // Clears toasts so the wait below can only match the toast sent by this code request.
        ShadowToast.reset(); // the app has the answer before the code is checked, so no late toast follows
        click(d.getWindow().getDecorView(), R.id.tv_getphonecode);
        waitForToast("验证码已发送，请注意查收");
        ((TextView) d.findViewById(R.id.xt_identidy)).setText(backend.lastSmsCode(MANAGER));
        click(d.getWindow().getDecorView(), R.id.btn_sure);
        return d;
    }

    /** A finger pulling the layout down: the touches enter through its window, as a real touch does. */
    static void pullInWindow(View layout) {
        int[] at = new int[2];
        // Coordinates are taken in window space because the events enter at the root view.
        layout.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        // Down at 10px into the layout, moves to 400px and 800px below its top, then up at 800px,
        // all 10px from its left edge.
        int[][] steps = {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_MOVE, 800}, {MotionEvent.ACTION_UP, 800}};
        for (int[] step : steps) {
            // Every event carries the same down and event time t.
            layout.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], at[0] + 10, at[1] + step[1], 0));
        }
    }

    /** Taps the list row (a direct child of a RecyclerView) that shows the text. */
    static boolean clickRow(View v, String text) {
        // Matches only a direct child of a RecyclerView whose channel text views include the text;
        // the first match in depth-first order is clicked.
        if (v.getParent() instanceof android.support.v7.widget.RecyclerView && texts(v, R.id.tv_pay_channel).contains(text)) {
            return v.performClick();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (clickRow(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        // No row matched anywhere under this view.
        return false;
    }

    /**
     * A payout account row for orgAccounts: organisation 1, state 1 and a fixed holder name, with
     * id, channel and recipient from the caller.
     */
    static JsonObject account(String id, String channel, String recipient) {
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("tgOrgId", "1");
        a.addProperty("channel", channel);
        a.addProperty("userName", "王晓明");
        a.addProperty("recipient", recipient);
        a.addProperty("state", 1);
        return a;
    }
}
