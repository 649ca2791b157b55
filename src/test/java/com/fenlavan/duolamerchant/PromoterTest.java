/*
 * Robolectric tests cover the promoter screens: the list opened through OrderTest.container,
 * adding a promoter, and the detail page with its chart, period records and countdown. They also
 * cover editing and deleting from the detail's menu. detail() opens the only listed promoter and
 * waits for its name, and menu() opens the detail's top-right popup and taps one item in it.
 * Backend rows are changed through OrderTest.setBackendRow.
 */
package com.fenlavan.duolamerchant;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlavan.duolamerchant.chart.entry.YoyListEntity;
import com.fenlavan.duolamerchant.ui.MyLineChartFrgView;
import com.fenlavan.duolamerchant.ui.promoter.PromoterAddActivity;
import com.fenlavan.duolamerchant.ui.promoter.PromoterDetailActivity;
import com.fenlavan.libcore.loadview.LoadingLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Callable;

import static com.fenlavan.duolamerchant.OrderTest.container;
import static com.fenlavan.duolamerchant.OrderTest.list;
import static com.fenlavan.duolamerchant.OrderTest.row;
import static com.fenlavan.duolamerchant.OrderTest.waitRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PromoterTest extends AppTestCase {

    /**
     * Expects exactly one promoter in the list, and returns the detail once its name has loaded.
     */
    private static PromoterDetailActivity detail() {
        Activity page = container(7, null);
        RecyclerView rv = list(page.findViewById(R.id.fl_container));
        waitRows((BaseQuickAdapter) rv.getAdapter(), 1);
        row(rv, 0).performClick();
        PromoterDetailActivity d = (PromoterDetailActivity) next(page);
        waitForText(d, R.id.tv_sale_username, "李推广");
        return d;
    }

    private static void menu(Activity d, int item) {
        click(d, R.id.ll_right);
        // Taps inside the latest popup window, which is the one opened by the tap on ll_right.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), item);
    }

    @Test
    public void addsPromotersFromTheListWhichReloadsAndSearches() {
        login(MANAGER, MANAGER_PWD);
        Activity page = container(7, null);
        BaseQuickAdapter a = (BaseQuickAdapter) list(page.findViewById(R.id.fl_container)).getAdapter();
        waitRows(a, 1);
        clickText(page.getWindow().getDecorView(), "添加");
        PromoterAddActivity add = (PromoterAddActivity) next(page);
        type(add, R.id.et_saleusername, "张推广");
        // A seven-digit number is refused before any save; PROMOTER is an existing promoter's
        // number, which the server rejects as taken.
        type(add, R.id.et_sale_phone, "1380000");
        click(add, R.id.tv_save_add);
        waitForToast("所填的手机号不是正确号码");
        type(add, R.id.et_sale_phone, PROMOTER);
        click(add, R.id.tv_save_add);
        waitForToast("该手机号已被使用");
        type(add, R.id.et_sale_phone, "13800000009");
        click(add, R.id.tv_save_add);
        waitForToast("保存成功");
        // After a successful save both fields are cleared, so the form stays open for another
        // entry.
        assertEquals("", text(add.getWindow().getDecorView(), R.id.et_saleusername));
        assertEquals("", text(add.getWindow().getDecorView(), R.id.et_sale_phone));
        waitRows(a, 2);
        // The list has reloaded with the new promoter; the search narrows it to the one name
        // containing 张, and clearing the text restores both rows.
        type(page, R.id.et_keycontent, "张");
        waitRows(a, 1);
        type(page, R.id.et_keycontent, "");
        waitRows(a, 2);
    }

    @Test
    public void showsAPromotersPerformanceKeepingTheChosenPeriod() {
        login(MANAGER, MANAGER_PWD);
        PromoterDetailActivity d = detail();
        assertEquals("50%", text(d.getWindow().getDecorView(), R.id.tv_group_rate));
        assertEquals("3280.00", text(d.getWindow().getDecorView(), R.id.tv_totalsalemoney));
        // the chart: group starts and shares, by day over the last 30 days
        final MyLineChartFrgView chart = (MyLineChartFrgView) OrderTest.frag(d, MyLineChartFrgView.class);
        click(d, R.id.rb_month);
        click(d, R.id.rb_group_sate);
        // Waits for the month view of group data: 30 daily points whose amounts add up to 2.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                float sum = 0;
                for (YoyListEntity e : chart.yoyList) sum += Float.parseFloat(e.getAmount());
                return chart.yoyList.size() == 30 && sum == 2;
            }
        });
        // this month's group orders: those 1, 2, 3 and 8 days ago that fall in it
        int dom = Calendar.getInstance().get(Calendar.DAY_OF_MONTH), n = 0;
        // Counts the orders that fall in the current month: an order k days ago is in it only when
        // k is less than today's day of month. On the 5th, offsets 1, 2 and 3 qualify, giving n =
        // 3; on the 1st, none do.
        for (int k : new int[]{1, 2, 3, 8}) if (k < dom) n++;
        ViewGroup records = (ViewGroup) d.findViewById(R.id.ll_linecontainer);
        final LoadingLayout loading = (LoadingLayout) records.findViewById(R.id.loadinglayout);
        BaseQuickAdapter a = (BaseQuickAdapter) list(records).getAdapter();
        click(d, R.id.rb_group_month);
        waitRows(a, n);
        // a failed load and a tap on retry fetch the same period again
        loading.showError();
        // The error view's last child is taken as the retry button; after the reload the first
        // child shows again with the same n rows, so retry keeps the chosen period.
        loading.getChildAt(loading.getChildCount() - 1).performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return loading.getChildAt(0).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(n, a.getData().size());
    }

    @Test
    public void countsDownRecordsLoadedAfterTheFirstTick() throws Exception {
        login(MANAGER, MANAGER_PWD);
        PromoterDetailActivity d = detail();
        // Advancing the looper past a second lets the countdown tick while today's list is empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // none today: the first tick finds no rows
        // Moving order 602 to the current time puts it in this week's records, which are loaded
        // after that tick.
        OrderTest.setBackendRow("orders", "602", "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        click(d, R.id.rb_group_week);
        final RecyclerView rv = list(d.findViewById(R.id.ll_linecontainer));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return rv.getAdapter().getItemCount() > 0;
            }
        });
        String shown = text(row(rv, 0), R.id.tv_group_cutdown);
        // Both wall-clock time and the main looper move on by more than a second before the
        // countdown text is compared again.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertNotEquals(shown, text(row(rv, 0), R.id.tv_group_cutdown));
    }

    @Test
    public void editsAPromoter() {
        login(MANAGER, MANAGER_PWD);
        PromoterDetailActivity d = detail();
        menu(d, R.id.tv_edit);
        PromoterAddActivity edit = (PromoterAddActivity) next(d);
        // The edit form opens already filled with the promoter's phone number.
        assertEquals("13800000002", text(edit.getWindow().getDecorView(), R.id.et_sale_phone));
        type(edit, R.id.et_saleusername, "李推广二");
        click(edit, R.id.tv_save);
        waitForToast("修改成功");
        assertTrue(edit.isFinishing());
        // The detail shows the new name after the edit form closes.
        waitForText(d, R.id.tv_sale_username, "李推广二");
    }

    @Test
    public void deletesAPromoter() {
        login(MANAGER, MANAGER_PWD);
        PromoterDetailActivity d = detail();
        menu(d, R.id.tv_delete);
        clickText(latestDialog(), "确定");
        waitForToast("删除成功");
        assertTrue(d.isFinishing());
        // Reopening the list after the delete shows the empty-state text, because the only
        // promoter is gone.
        Activity page = container(7, null);
        final LoadingLayout loading = (LoadingLayout) page.findViewById(R.id.loadinglayout);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return find(loading, "暂无数据") != null && find(loading, "暂无数据").isShown();
            }
        });
    }
}
