/*
 * Checks the course detail screen. It is reached by logging in as the manager, tapping 查看详情 on a
 * course in the first tab of the course list, and waiting until the name view shows that course.
 * One test compares the screen's texts, list sizes and visibilities with fixed values and opens
 * the activity-condition dialog. The other moves the sign-up end time under an hour ahead, then
 * advances both the wall clock and the main looper to watch the countdown tick and close.
 */
package com.fenlavan.duolamerchant;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenlavan.duolamerchant.ui.coursemanager.CourseActivity;
import com.fenlavan.duolamerchant.ui.dialog.NoticeDialog;
import com.fenlavan.libcore.banner.RecyclerViewBanner;
import com.fenlavan.libcore.duolaapp.CourseInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CourseDetailTest extends CourseTestCase {

    /**
     * Returns the detail screen only once its name view shows the course, so callers read views
     * already filled from the server's answer. next(a) has already set the screen up through
     * Robolectric.
     */
    static android.app.Activity detail(String course) {
        CourseActivity a = courses(MANAGER, MANAGER_PWD);
        tapAction(tab(a, 0), course, "查看详情");
        android.app.Activity d = next(a);
        waitForText(d, R.id.tv_coursename, course);
        return d;
    }

    /**
     * Counts the adapter's items rather than laid-out children, so rows that are not drawn still
     * count.
     */
    static int rows(android.app.Activity d, int id) {
        return ((RecyclerView) d.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void showsACoursesDetail() {
        android.app.Activity d = detail("少儿钢琴启蒙班");
        assertEquals(2, ((RecyclerViewBanner) d.findViewById(R.id.rv_banner)).getData().size());
        // Only the fixed head and unit labels are joined here; the number views are left out
        // because they depend on the current time.
        assertEquals("距报名结束剩：天小时", text(d, R.id.tv_timehead) + text(d, R.id.tv_time1_unit) + text(d, R.id.tv_time2_unit));
        assertEquals("24课次|班级人数6|适用4-10岁|已拼2|课程定价 (拼课人数规模2-3人)", text(d, R.id.tv_lessiontimes) + "|"
                + text(d, R.id.tv_classstudent_people) + "|" + text(d, R.id.tv_suitable) + "|" + text(d, R.id.tv_spell_people)
                + "|" + text(d, R.id.tv_courseprice));
        assertEquals(3, rows(d, R.id.rv_time));
        assertEquals(1, rows(d, R.id.rv_classtime));
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_basicinfo).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_teacherinfoinfo).getVisibility());
        assertEquals("课程随时退", text(d, R.id.tv_when_where));
        click(d, R.id.ll_activty_condition);
        assertTrue(ShadowDialog.getLatestDialog() instanceof NoticeDialog);
    }

    @Test
    public void countdownMovesEverySecond() throws Exception {
        // Thirty minutes ahead is under an hour, and the next assertion shows the units then read
        // 分 and 秒 instead of 天 and 小时.
        String end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 30 * 60000));
        course("301").addProperty("endTime", end);
        android.app.Activity d = detail("少儿钢琴启蒙班");
        assertEquals("分秒", text(d, R.id.tv_time1_unit) + text(d, R.id.tv_time2_unit));
        String shown = text(d, R.id.tv_time1) + ":" + text(d, R.id.tv_time2);
        // The real sleep moves the wall clock that the remainder depends on, and idleFor runs the
        // delayed tick; with only one of the two the shown pair could stay the same.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertNotEquals(shown, text(d, R.id.tv_time1) + ":" + text(d, R.id.tv_time2));
        // the window closes while shown: the next tick leaves only 已结束
        ((CourseInfo) field(d, "mCourseinfo")).setEndTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // The end time was changed on the screen's own CourseInfo, read reflectively, so the
        // closed state comes from the tick alone, without reloading from the server.
        assertEquals("报名时间：已结束", text(d, R.id.tv_timehead) + text(d, R.id.tv_time1));
        assertEquals(View.GONE, d.findViewById(R.id.tv_time2).getVisibility());
    }
}
