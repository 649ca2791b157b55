/*
 * Tests the manager's message tab, push handling and settings pages. home logs in, and settingPage
 * opens one row of the settings tab and returns the activity that row starts. Pushes are replayed
 * by building MyUmengNotificationService with an intent whose body extra carries the push JSON.
 * The tests cover opening and marking messages, reload on push, the notification shown when a push
 * arrives on another tab and the screen its tap opens, feedback limits and trimming, the SMS phone
 * check and the about page.
 */
package com.fenlavan.duolamerchant;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenlavan.duolamerchant.push.MyUmengNotificationService;
import com.fenlavan.duolamerchant.ui.MerChantMainActivity;
import com.fenlavan.duolamerchant.ui.MerchantContainerActivity;
import com.fenlavan.duolamerchant.ui.setting.AdviceFeedBackActivity;
import com.fenlavan.duolamerchant.ui.setting.PhoneCodeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

import static com.fenlavan.duolamerchant.HomeTest.home;
import static com.fenlavan.duolamerchant.HomeTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageSettingTest extends AppTestCase {

    static Activity settingPage(int row) {
        Activity main = home(MANAGER, MANAGER_PWD, R.id.tv_org_name, "示例艺术培训中心");
        click(main, R.id.rb_tab4);
        click(main, row);
        return next(main);
    }

    @Test
    public void messagesOpenTheirTargetGetMarkedReadAndReloadOnPush() throws Exception {
        // Notifications are switched off first so that the message tab shows its prompt icon,
        // which is checked at the end.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        Activity main = home(MANAGER, MANAGER_PWD, R.id.tv_org_name, "示例艺术培训中心");
        click(main, R.id.rb_tab3);
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.recyclerview);
        // Three messages load, and the first row is an unread 新订单.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        final View first = list.getChildAt(0);
        assertEquals("新订单", ((TextView) first.findViewById(R.id.tv_message_title)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_unread_state).getVisibility());
        // Tapping it opens container page 4 with order id 601 in extr_id.
        first.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(4, opened.getIntExtra(MerchantContainerActivity.PAGE_UI_TYPE, -1));
        assertEquals("601", opened.getStringExtra("extr_id"));
        final List<JsonObject> messages = table("messages");
        // The row shown first is the second record of the messages table; that record must be
        // stored as read and the row's unread dot must disappear.
        waitUntil(() -> messages.get(1).get("isRead").getAsBoolean()
                && list.getChildAt(0).findViewById(R.id.iv_unread_state).getVisibility() != View.VISIBLE);

        // The message is stored before the push so the reload the push triggers finds four rows;
        // this push carries no custom payload.
        messages.add(row("{id:'806',orgUserId:'101',title:'新订单',content:'朵朵爸爸参加了「少儿钢琴启蒙班」2人团。',type:'1',isRead:false}"));
        Intent push = new Intent().putExtra("body", "{\"body\":{\"title\":\"新订单\",\"text\":\"朵朵爸爸参加了拼团\"},\"extra\":{}}");
        Robolectric.buildService(MyUmengNotificationService.class, push).create().startCommand(0, 1);
        waitUntil(() -> list.getAdapter().getItemCount() == 4);

        View door = main.findViewById(R.id.iv_message_door);
        assertEquals(View.VISIBLE, door.getVisibility());
        // The icon opens the system notification settings for this package.
        door.performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(main.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void pushOnAnotherTabShowsANotificationWhoseTapOpensTheOrder() throws Exception {
        Activity main = home(MANAGER, MANAGER_PWD, R.id.tv_org_name, "示例艺术培训中心");
        click(main, R.id.rb_tab4);
        // Here the custom field is itself a JSON string, with type 1 and order 601, escaped inside
        // the push body.
        Intent push = new Intent().putExtra("body", "{\"body\":{\"title\":\"新订单\",\"text\":\"朵朵爸爸参加了拼团\","
                + "\"custom\":\"{\\\"type\\\":\\\"1\\\",\\\"orderId\\\":\\\"601\\\"}\"}}");
        Robolectric.buildService(MyUmengNotificationService.class, push).create().startCommand(0, 1);
        final ShadowNotificationManager notifications = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE));
        // Because the settings tab is showing, the push must become a single system notification
        // whose title and text come from the push body.
        waitUntil(() -> notifications.size() == 1);
        Notification shown = notifications.getAllNotifications().get(0);
        assertEquals("新订单 朵朵爸爸参加了拼团", shadowOf(shown).getContentTitle() + " " + shadowOf(shown).getContentText());
        // The notification's intent is replayed on a fresh main screen, which must forward to
        // container page 4 for order 601.
        Activity tapped = start(MerChantMainActivity.class, shadowOf(shown.contentIntent).getSavedIntent());
        Intent opened = shadowOf(tapped).getNextStartedActivity();
        assertEquals(4, opened.getIntExtra(MerchantContainerActivity.PAGE_UI_TYPE, -1));
        assertEquals("601", opened.getStringExtra("extr_id"));
    }

    @Test
    public void feedbackIsSentWithinFiveHundredCharacters() throws Exception {
        final Activity feedback = settingPage(R.id.ll_advice);
        assertTrue(feedback instanceof AdviceFeedBackActivity);
        // 500 copies of one character fill the counter to 500/500, and at that length sending is
        // disabled.
        type(feedback, R.id.et_content, new String(new char[500]).replace('\0', '好'));
        assertEquals("500/500", text(feedback, R.id.tv_wordslenth));
        assertFalse(feedback.findViewById(R.id.ll_right).isEnabled());
        // Leading and trailing spaces are trimmed before the text is stored, and the screen closes
        // after the success toast.
        type(feedback, R.id.et_content, "  希望增加按课程导出学员名单的功能。 ");
        click(feedback, R.id.ll_right);
        waitForToast("提交意见反馈成功");
        assertTrue(feedback.isFinishing());
        List<JsonObject> sent = table("feedback");
        assertEquals("希望增加按课程导出学员名单的功能。", last(sent).get("content").getAsString());
    }

    @Test
    public void phoneIsVerifiedBySmsCodeFromFeedback() throws Exception {
        final Activity feedback = settingPage(R.id.ll_advice);
        // Without a phone number, asking for a code only shows 请填写手机号.
        click(feedback, R.id.tv_getphone_code);
        waitForToast("请填写手机号");
        type(feedback, R.id.et_phone, "13900000009");
        click(feedback, R.id.tv_getphone_code);
        final Activity codes = next(feedback);
        assertTrue(codes instanceof PhoneCodeActivity);
        assertEquals("13900000009", text(codes, R.id.mobile));
        String code = backend.lastSmsCode("13900000009");
        int[] boxes = {R.id.phonecode1, R.id.et_phonecode2, R.id.et_phonecode3, R.id.et_phonecode4};
        for (int i = 0; i < 4; i++) {
            // The first three boxes get the right digits and the fourth gets its digit plus one,
            // wrapped at 10: code 4829 is typed as 4820, so the first check fails.
            type(codes, boxes[i], i < 3 ? code.substring(i, i + 1) : String.valueOf((code.charAt(3) - '0' + 1) % 10));
        }
        waitForToast("验证码错误");
        assertFalse(codes.isFinishing());
        // Retyping only the last box with the right digit passes the check and closes the screen.
        type(codes, R.id.et_phonecode4, code.substring(3));
        waitForToast("验证成功");
        assertTrue(codes.isFinishing());
    }

    @Test
    public void aboutPageShowsVersionAndChecksForUpdate() {
        // The about page shows its title and version, and the update check reports that the app is
        // up to date.
        Activity about = settingPage(R.id.ll_about_app);
        assertEquals("关于我们", text(about, R.id.tv_middle));
        assertEquals("版本 1.0", text(about, R.id.tv_version));
        click(about, R.id.bt_check_update);
        waitForToast("已经是最新版本了");
    }
}
