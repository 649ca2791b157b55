/*
 * Checks the course manager screen end to end against a fake backend: which courses each tab
 * lists, which row buttons and state badges each login sees, and that searching, taking a course
 * off sale, putting it on sale, deleting it and starting a group purchase change both the screen
 * and the backend rows. Each test signs in, opens CourseActivity, turns to a tab through the
 * helpers it inherits, and reads rows as compact strings. Backend rows fetched by course(...) or
 * table(...) are changed before the screen loads to set up a case and read afterwards to check
 * what the app sent.
 */
package com.fenlavan.duolamerchant;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenlavan.duolamerchant.ui.coursemanager.CourseActivity;
import com.fenlavan.duolamerchant.ui.dialog.ShareImgDialog;
import com.fenlavan.duolamerchant.ui.org.OrgInfoUpdateActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CourseListTest extends CourseTestCase {
    /**
     * View ids probed in each row, in the order they appear in the row strings; the last one is
     * the state badge, an image that rows() writes as "*" rather than reading text.
     */
    private static final int[] ACTIONS = {R.id.tv_see_detail_action, R.id.tv_middle_editaction,
            R.id.tv_middle_vaiable_action, R.id.tv_right_vaiable_action, R.id.iv_course_state};

    /** Each row as "name: its visible buttons", the state badge as "*". */
    static String rows(RecyclerView rv) {
        // Only laid-out children are visited, so the list must already be laid out (tab() and
        // list() do this at 720x20000 so every row is a child).
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            StringBuilder s = new StringBuilder(text(row, R.id.tv_coursename2) + ":");
            for (int id : ACTIONS) {
                // Only VISIBLE views count; GONE or INVISIBLE buttons are left out, so a row with
                // just 查看详情 and 下架 showing reads "name: 查看详情 下架".
                if (row.findViewById(id).getVisibility() == View.VISIBLE) s.append(id == R.id.iv_course_state ? " *" : " " + text(row, id));
            }
            rows.add(s.toString());
        }
        // List.toString gives the "[row, row]" form the assertions compare against.
        return rows.toString();
    }

    static String tabs(CourseActivity a) {
        // Page count, a space and the add button's visibility constant; with four tabs and the
        // button shown this is "4 0", since View.VISIBLE is 0 and View.GONE is 8.
        return ((ViewPager) a.findViewById(R.id.view_pager)).getAdapter().getCount() + " " + a.findViewById(R.id.bt_add_course).getVisibility();
    }

    @Test
    public void listsCoursesByStateWithEachTabsButtons() {
        CourseActivity a = courses(MANAGER, MANAGER_PWD);
        assertEquals("4 " + View.VISIBLE, tabs(a));
        String sale = ": 查看详情 下架 发起拼课";
        assertEquals("[周末农场亲子游" + sale + ", 亲子游泳体验课" + sale + ", 少儿钢琴启蒙班" + sale + "]", rows(tab(a, 0)));
        assertEquals("[创意素描周末班: 查看详情 下架]", rows(tab(a, 1)));
        assertEquals("[少儿街舞基础班: 查看详情 下架]", rows(tab(a, 2)));
        assertEquals("[少儿国画: 编辑 删除 上架 *, 吉他入门: 查看详情 编辑 删除 上架 *]", rows(tab(a, 3)));
        // Tab 0 is read again after visiting the other tabs to show that switching pages leaves
        // its rows and buttons unchanged.
        assertEquals("[周末农场亲子游" + sale + ", 亲子游泳体验课" + sale + ", 少儿钢琴启蒙班" + sale + "]", rows(tab(a, 0)));

        login(PROMOTER, PROMOTER_PWD);
        // A fresh activity is started because the tab set and buttons depend on who is logged in:
        // this login gets three tabs, no add button and no 下架.
        a = start(CourseActivity.class, intent(CourseActivity.class));
        assertEquals("3 " + View.GONE, tabs(a));
        sale = ": 查看详情 发起拼课";
        assertEquals("[周末农场亲子游" + sale + ", 亲子游泳体验课" + sale + ", 少儿钢琴启蒙班" + sale + "]", rows(tab(a, 0)));
        assertEquals("[少儿街舞基础班: 查看详情]", rows(tab(a, 2)));
    }

    @Test
    public void showsApplicantsOverQuotaAndBadgesOnlyDraftsAndRemovedCourses() throws Exception {
        // With quota 1 and two applicants, the sales cell reads "2(超1)", the number over quota
        // being 2 − 1 = 1.
        course("301").addProperty("quota", "1");
        // Setting course 306's state to 2 makes 少儿国画 gain 查看详情 and lose its badge, while 吉他入门
        // keeps its badge.
        course("306").addProperty("state", 2);
        CourseActivity a = courses(MANAGER, MANAGER_PWD);
        assertEquals("2(超1)", text(row(tab(a, 0), "少儿钢琴启蒙班"), R.id.tv_salenum));
        assertEquals("[少儿国画: 查看详情 编辑 删除 上架, 吉他入门: 查看详情 编辑 删除 上架 *]", rows(tab(a, 3)));
    }

    @Test
    public void keepsEachTabsCoursesWhenTheScreenIsRecreated() {
        // Only signs in, because the controller below builds and owns its own activity.
        signIn(MANAGER, MANAGER_PWD);
        ActivityController<CourseActivity> c = Robolectric.buildActivity(CourseActivity.class, intent(CourseActivity.class)).setup();
        try {
            tab(c.get(), 3);
            c.recreate();
            assertEquals("[少儿国画, 吉他入门]", names(tab(c.get(), 3)).toString());
        } finally {
            // Tears the recreated activity down so it does not stay alive into later tests.
            c.pause().stop().destroy();
        }
    }

    @Test
    public void countsDownRowsThatArriveAfterTheFirstTick() throws Exception {
        // Ends course 301 thirty minutes from the real clock, so its countdown text changes only
        // as real time passes.
        course("301").addProperty("endTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 30 * 60000)));
        CourseActivity a = courses(MANAGER, MANAGER_PWD);
        click(a, R.id.ll_search);
        View search = root(next(a));
        type(search, "钢琴班");
        // Idles past one second while the keyword matches nothing, so the timer's first tick runs
        // with an empty list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // the first tick finds no rows
        type(search, "钢琴");
        waitUntil(() -> names(list(search)).size() == 1);
        String shown = text(list(search).getChildAt(0), R.id.tv_order_time);
        // Lets the real clock move a second before the next tick, so the recomputed countdown
        // differs from the one recorded.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertNotEquals(shown, text(list(search).getChildAt(0), R.id.tv_order_time));
    }

    @Test
    public void searchesCoursesAndSearchesAgainFromHistory() {
        CourseActivity a = courses(MANAGER, MANAGER_PWD);
        click(a, R.id.ll_search);
        View search = root(next(a));
        // Two searches are typed; only the last keyword's results must remain.
        type(search, "吉他");
        type(search, "钢琴");
        waitUntil(() -> names(list(search)).size() == 1);
        assertEquals("[少儿钢琴启蒙班]", names(list(search)).toString());

        // Clearing the keyword switches the same recyclerview id to the search history, which
        // holds one entry.
        type(search, "");
        RecyclerView history = list(search);
        assertEquals(1, history.getChildCount());
        row(history, "钢琴").performClick();
        frame();
        assertEquals("钢琴", text(search, R.id.et_keycontent));
        waitUntil(() -> names(list(search)).toString().equals("[少儿钢琴启蒙班]"));
    }

    private static void type(View search, String text) {
        ((android.widget.TextView) search.findViewById(R.id.et_keycontent)).setText(text);
        // Setting the text runs the field's watchers; the frame then lets any posted search work
        // run.
        frame();
    }

    @Test
    public void pullsACourseOffSale() throws Exception {
        CourseActivity a = courses(MANAGER, MANAGER_PWD);
        RecyclerView onSale = tab(a, 0);
        tapAction(onSale, "少儿钢琴启蒙班", "下架");
        // Cancelling the first confirmation must leave the course on sale, which the second
        // attempt relies on.
        answer("取消");
        tapAction(onSale, "少儿钢琴启蒙班", "下架");
        answer("确定");
        waitForToast("下架成功");
        // State 3 is what the backend now holds, and the course moves from tab 0 into tab 3.
        assertEquals(3, course("301").get("state").getAsInt());
        assertEquals("[周末农场亲子游, 亲子游泳体验课]", names(onSale).toString());
        assertTrue(names(tab(a, 3)).contains("少儿钢琴启蒙班"));
    }

    @Test
    public void putsACourseOnSaleOnlyWithALicence() throws Exception {
        CourseActivity a = courses(MANAGER, MANAGER_PWD);
        RecyclerView off = tab(a, 3);
        // The live organisation row: changing isPermit alters what the backend answers on the next
        // 上架.
        JsonObject org = table("orgs").get(0);
        org.addProperty("isPermit", 0);
        tapAction(off, "吉他入门", "上架");
        answer("确定");
        waitForToast("营业执照认证正在审核中，请耐心等候!");
        org.addProperty("isPermit", 2);
        tapAction(off, "吉他入门", "上架");
        answer("确定");
        waitUntil(() -> find(latestDialog(), "营业执照认证未通过审核，请\n重新提交认证!") != null);
        answer("去认证");
        assertTrue(next(a) instanceof OrgInfoUpdateActivity);
        // Neither refused attempt changed the course, which is still in state 3.
        assertEquals(3, course("307").get("state").getAsInt());

        org.addProperty("isPermit", 1);
        tapAction(off, "吉他入门", "上架");
        answer("确定");
        waitForToast("上架成功");
        // With isPermit 1 the course goes on sale as state 0 and leaves tab 3.
        assertEquals(0, course("307").get("state").getAsInt());
        assertEquals("[少儿国画]", names(off).toString());
    }

    @Test
    public void deletesACourse() throws Exception {
        RecyclerView off = tab(courses(MANAGER, MANAGER_PWD), 3);
        tapAction(off, "吉他入门", "删除");
        answer("确定");
        // 吉他入门 has orders, so the backend refuses and both the row and the backend row stay.
        waitForToast("课程已有订单，不能删除");
        tapAction(off, "少儿国画", "删除");
        answer("确定");
        waitForToast("删除成功");
        assertNull(course("306"));
        assertEquals("[吉他入门]", names(off).toString());
    }

    @Test
    public void startsAGroupPurchaseAndSharesIt() throws Exception {
        RecyclerView onSale = tab(courses(MANAGER, MANAGER_PWD), 0);
        tapAction(onSale, "亲子游泳体验课", "发起拼课");
        // A zero-price course is refused at once with a toast, before any dialog opens.
        assertEquals("0元体验课不能发起拼课活动", toast());

        int groups = table("groups").size();
        tapAction(onSale, "少儿钢琴启蒙班", "发起拼课");
        clickText(latestDialog(), "2人拼¥1780.00");
        // The confirm button stays disabled until a share platform is chosen.
        assertFalse(latestDialog().findViewById(R.id.btn_sure).isEnabled());
        click(latestDialog(), R.id.ll_weixin);
        click(latestDialog(), R.id.btn_sure);
        waitForToast("分享失败没有安装应用 com.tencent.mm");
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        weixin.applicationInfo = new ApplicationInfo();
        weixin.applicationInfo.packageName = weixin.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weixin);
        share(onSale, R.id.ll_friend);
        waitForToast("分享成功");
        // Two groups were added: one by the attempt that failed for want of the package and one by
        // the successful share; the second is for course 301 with 2 buyers.
        assertEquals(groups + 2, table("groups").size());
        assertEquals("301 2", values(table("groups").get(groups + 1), "courseId", "purchaseNum"));

        // Clears earlier toasts so toast() below can only return one from the image share.
        ShadowToast.reset();
        share(onSale, R.id.ll_thumpic);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ShareImgDialog);
        click(latestDialog(), R.id.bt_share);
        // The image share adds a third group before its toast is read.
        assertEquals(groups + 3, table("groups").size());
        assertEquals("分享成功", toast());
    }

    /** 发起拼课 on the piano course with its 2-person tier and the platform. */
    private static void share(RecyclerView onSale, int platform) {
        // Same steps as the test above: open the dialog, take the 2-person tier, choose the
        // platform, confirm.
        tapAction(onSale, "少儿钢琴启蒙班", "发起拼课");
        clickText(latestDialog(), "2人拼¥1780.00");
        click(latestDialog(), platform);
        click(latestDialog(), R.id.btn_sure);
    }
}
