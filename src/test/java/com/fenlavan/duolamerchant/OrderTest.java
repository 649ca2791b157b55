/*
 * Robolectric tests drive the merchant app's order screens against a backend whose rows the tests
 * read and change through table(). They cover lists with paging, filters and search, order detail,
 * code scanning, refunds and group-buy pages. The static helpers find a screen's RecyclerView and
 * adapter, lay rows out so they can be clicked, open container pages from the main screen, and
 * wait for row counts; PromoterTest imports several of them. BaseListFragment.pageSize is static
 * state that some tests lower to force paging, and restorePageSize puts it back after each test.
 */
package com.fenlavan.duolamerchant;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlavan.duolamerchant.api.HomeApi;
import com.fenlavan.duolamerchant.evenbusinter.OrderMangerEvent;
import com.fenlavan.duolamerchant.evenbusinter.SaleHomeEvent;
import com.fenlavan.duolamerchant.improve.BaseListFragment;
import com.fenlavan.duolamerchant.ui.MerChantMainActivity;
import com.fenlavan.duolamerchant.ui.MerchantContainerActivity;
import com.fenlavan.duolamerchant.ui.UIHleper;
import com.fenlavan.duolamerchant.ui.dialog.OrderPinSharePeopleDialog;
import com.fenlavan.duolamerchant.ui.ordermanager.OrderMangerListFragment;
import com.fenlavan.duolamerchant.ui.scan.ScanActivity;
import com.fenlavan.libcore.bean.PagerVo;
import com.fenlavan.libcore.duolaapp.Order;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderTest extends AppTestCase {

    /**
     * Runs after every test, because pageSize is static and a lowered value (5, 2 or 1 below)
     * would otherwise carry into later tests of the same run.
     */
    @After
    public void restorePageSize() {
        BaseListFragment.pageSize = 15;
    }

    // ---- helpers shared with the other job tests of this group ----

    static RecyclerView list(View root) {
        // Every list screen used here keeps its rows in a view with this id, and the cast fails if
        // that view is not a RecyclerView.
        return (RecyclerView) root.findViewById(R.id.recyclerview);
    }

    static BaseQuickAdapter adapter(View root) {
        return (BaseQuickAdapter) list(root).getAdapter();
    }

    /** The shown row of the adapter item at position, laid out as on screen. */
    static View row(RecyclerView rv, int position) {
        // Measuring and laying out at 720 by 20000 pixels binds holders for every row that fits,
        // so findViewHolderForAdapterPosition has a holder to return; a position that was not laid
        // out gives null, and the call on it then fails.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static Fragment frag(FragmentActivity a, Class<?> cls) {
        // Returns the first attached fragment of the given class, and fails the test if the
        // activity holds none.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return f;
        throw new AssertionError("no " + cls);
    }

    /** The page a home entry opens: the container started from a running screen. */
    static Activity container(int type, String extrId) {
        // The container is opened by the same UIHleper call the main screen uses, so a running
        // main screen is needed as the starting activity.
        Activity from = start(MerChantMainActivity.class, intent(MerChantMainActivity.class));
        UIHleper.gotoMerChantContainerForTypeViewWithExtr(from, type, extrId);
        return next(from);
    }

    static List<String> ids(BaseQuickAdapter a) {
        List<String> ids = new ArrayList<>();
        // Every adapter item must be an Order, or the cast fails.
        for (Object o : a.getData()) ids.add(((Order) o).getId());
        return ids;
    }

    static void waitRows(final BaseQuickAdapter a, final int n) {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The check is exact equality, so a list that overshoots n rows never satisfies
                // the wait.
                return a.getData().size() == n;
            }
        });
    }

    /** Changes a row of the backend's state, as another client of the server would. */
    static void setBackendRow(String table, String id, String key, String value) {
        // Edits the JSON rows in place, so later requests see the change; every row whose id
        // matches is updated, and an unknown id changes nothing.
        for (JsonObject o : table(table)) {
            if (id.equals(o.get("id").getAsString())) o.addProperty(key, value);
        }
    }

    // ---- jobs ----

    @Test
    public void listsMoreFiltersAndSearchesOrdersReplacingRows() {
        // With pages of 5, the first load shows 5 rows and a scroll to the end loads page 2, which
        // gives 10.
        BaseListFragment.pageSize = 5;
        login(MANAGER, MANAGER_PWD);
        MerChantMainActivity main = start(MerChantMainActivity.class, intent(MerChantMainActivity.class));
        click(main, R.id.rb_tab2);
        View root = frag(main, OrderMangerListFragment.class).getView();
        BaseQuickAdapter a = adapter(root);
        waitRows(a, 5);
        list(root).scrollBy(0, 100000);
        waitRows(a, 10);
        // 待上课 after a load-more: page 1 of the new filter replaces the rows
        click(root, R.id.btn_filter);
        // Picks the fourth entry of the filter popup; the expected ids show that the filtered
        // first page replaced the 10 loaded rows rather than being added to them.
        row(list(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()), 3).performClick();
        waitRows(a, 4);
        assertEquals(Arrays.asList("610", "611", "604", "603"), ids(a));
        assertEquals("待上课", ((TextView) root.findViewById(R.id.btn_filter)).getText().toString());
        // The search runs within the chosen filter: it finds one match, and clearing the text
        // brings back the 4 filtered rows, not the unfiltered list.
        type(main, R.id.et_keycontent, "朵朵");
        waitRows(a, 1);
        assertEquals("603", ids(a).get(0));
        type(main, R.id.et_keycontent, "");
        waitRows(a, 4);
    }

    @Test
    public void unformedGroupsCountDownRowsLoadedLateAndKeepTheirTabWhenRecreated() throws Exception {
        login(MANAGER, MANAGER_PWD);
        // Port 1 on the loopback address refuses connections, so the first loads fail quickly.
        AppContext.BASE_URL = "http://127.0.0.1:1"; // no network at first: both lists fail to load
        // setup() takes the activity through create, start and resume, and the controller is kept
        // so the test can recreate and later destroy it.
        ActivityController<MerchantContainerActivity> c = Robolectric.buildActivity(MerchantContainerActivity.class,
                intent(MerchantContainerActivity.class).putExtra(MerchantContainerActivity.PAGE_UI_TYPE, 5)).setup();
        try {
            // The tag follows the form FragmentPagerAdapter gives the fragment at pager position
            // 0.
            final View failing = c.get().getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.view_pager + ":0").getView();
            waitUntil(new Callable<Boolean>() {
                public Boolean call() {
                    return find(failing, "加载失败，点击重试") != null;
                }
            });
            // Advancing the main looper past one second lets the countdown tick once while the
            // list is still empty, so the later check proves that rows loaded after that tick
            // still count down.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // the first tick finds no rows
            // Restores the real server address before the retry tap.
            AppContext.BASE_URL = System.getProperty("duola.base_url");
            ((View) find(failing, "加载失败，点击重试").getParent()).performClick();
            RecyclerView rv = list(failing);
            waitRows((BaseQuickAdapter) rv.getAdapter(), 1);
            String shown = text(row(rv, 1), R.id.tv_remain_time);
            // Both wall-clock time and the paused main looper move on by more than a second, so
            // whichever one the countdown follows, the shown remaining time must change.
            Thread.sleep(1100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            assertNotEquals(shown, text(row(rv, 1), R.id.tv_remain_time));

            // After recreation the failing-groups summary shows again, so the page comes back on
            // the same tab.
            c.recreate();
            waitForText(c.get(), R.id.tv_group_property, "共有1个即将失败的团，合计1780.00元");
        } finally {
            // Runs even when an assertion fails, so the activity is always torn down.
            c.pause().stop().destroy();
        }
    }

    @Test
    public void showsOrderDetailAndCopiesItsNumber() {
        login(MANAGER, MANAGER_PWD);
        MerChantMainActivity main = start(MerChantMainActivity.class, intent(MerChantMainActivity.class));
        click(main, R.id.rb_tab2);
        View root = frag(main, OrderMangerListFragment.class).getView();
        // With the default page size of 15, all 12 orders arrive in one page.
        waitRows(adapter(root), 12);
        row(list(root), 0).performClick();
        final Activity detail = next(main);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "DL20240001609".equals(((TextView) detail.findViewById(R.id.tv_order_num)).getText().toString());
            }
        });
        assertEquals("待付款", ((TextView) detail.findViewById(R.id.tv_order_resultdes)).getText().toString());
        assertEquals("天天+139****0006", ((TextView) detail.findViewById(R.id.tv_customer_name)).getText().toString());
        // An unpaid order hides its payment time row.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_pay_time).getVisibility());
        // paid since: a pull shows its payment rows again
        setBackendRow("orders", "609", "orderStatus", "7");
        // The pull reloads the detail, so the status just written to the backend row shows up and
        // the payment time row becomes visible.
        HomeTest.pull(detail.findViewById(R.id.smartrefresh));
        waitForText(detail, R.id.tv_order_resultdes, "待上课");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_pay_time).getVisibility());
        click(detail, R.id.copy);
        waitForToast("复制订单号成功");
        ClipboardManager cm = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the full order number shown in the detail.
        assertEquals("DL20240001609", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * Feeds the text straight to the scanner view's result callback, as a decoded camera frame
     * would, so no camera input is needed.
     */
    private static ScanActivity scan(String code) {
        ScanActivity scan = start(ScanActivity.class, intent(ScanActivity.class));
        ((ZXingView) scan.findViewById(R.id.zxingview)).onScanResult(code);
        return scan;
    }

    @Test
    public void writesOffAnOrderByItsScannedCode() {
        // Grants camera and storage permissions before any scan screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        login(MANAGER, MANAGER_PWD);
        final ScanActivity scan = scan("order_K7M2P9Q4");
        waitForToast("上课码核销成功");
        assertTrue(scan.isFinishing());
        // The same code scanned a second time is rejected, because the first scan already wrote it
        // off on the backend.
        scan("order_K7M2P9Q4");
        waitForToast("该上课码已核销");
        // Text that is not an order code is echoed in the toast after 其它信息, and the screen closes.
        ScanActivity other = scan("http://example.com/x");
        waitForToast("其它信息http://example.com/x");
        assertTrue(other.isFinishing());
    }

    /**
     * Collects every OrderMangerEvent and SaleHomeEvent posted while this test object is
     * registered with EventBus.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * EventBus finds handlers by this method name and delivers these events on the main thread.
     */
    public void onEventMainThread(OrderMangerEvent e) {
        events.add(e);
    }

    public void onEventMainThread(SaleHomeEvent e) {
        events.add(e);
    }

    @Test
    public void listsWaitingOrdersRefundsOneAndCallsABuyer() {
        login(MANAGER, MANAGER_PWD);
        Activity page = container(2, null);
        RecyclerView rv = list(page.findViewById(R.id.fl_container));
        BaseQuickAdapter a = (BaseQuickAdapter) rv.getAdapter();
        waitRows(a, 4);
        assertEquals(Arrays.asList("610", "611", "604", "603"), ids(a));
        // The row shows the buyer's number masked, while the dial intent below carries the full
        // number.
        assertEquals("139****0002", ((TextView) row(rv, 0).findViewById(R.id.tv_customer_name)).getText().toString());
        // call the buyer: confirm, then the dialler
        row(rv, 0).findViewById(R.id.tv_contact).performClick();
        clickText(latestDialog(), "呼叫");
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getData().toString());
        // refund: reasons from the server, none chosen, then one chosen
        EventBus.getDefault().register(this);
        // Registration wraps only the refund, so events counts just what the refund posts.
        row(rv, 0).findViewById(R.id.tv_changeev).performClick();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        final RecyclerView reasons = (RecyclerView) dialog.findViewById(R.id.rv_list);
        waitRows((BaseQuickAdapter) reasons.getAdapter(), 4);
        // Confirming with no reason chosen must be refused with a toast.
        click(dialog.getWindow().getDecorView(), R.id.bt_sure);
        waitForToast("请选择退款原因");
        row(reasons, 1).performClick();
        click(dialog.getWindow().getDecorView(), R.id.bt_sure);
        waitForToast("退款成功");
        // The refunded order 610 leaves the list, and the remaining rows keep their order.
        waitRows(a, 3);
        EventBus.getDefault().unregister(this);
        assertEquals(Arrays.asList("611", "604", "603"), ids(a));
        // The refund posts two events in all to the registered handlers.
        assertEquals(2, events.size());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void showsFailingAndFormingGroupsAndSharesOne() throws Exception {
        login(MANAGER, MANAGER_PWD);
        final Activity page = container(5, null);
        RecyclerView rv = list(page.findViewById(R.id.fl_container));
        waitRows((BaseQuickAdapter) rv.getAdapter(), 1);
        assertEquals("共有1个即将失败的团，合计1780.00元",
                ((TextView) page.findViewById(R.id.tv_group_property)).getText().toString());
        row(rv, 1).findViewById(R.id.tv_share).performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof OrderPinSharePeopleDialog
                        && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        // The share dialog reports how many more buyers this group still needs.
        assertEquals("还差1人，赶快邀请好友来拼单吧", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.tv_wait_share_people)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        // the course has no seats left any more
        setBackendRow("courses", "301", "quota", "0");
        // With the course quota at 0 on the backend, the same share tap is refused with a toast
        // instead of opening the dialog.
        row(rv, 1).findViewById(R.id.tv_share).performClick();
        waitForToast("分享参团名额不足");

        // Switching to the forming tab loads pager position 1, which is found by the same
        // FragmentPagerAdapter tag form.
        clickText(page.getWindow().getDecorView(), "正在拼课");
        View forming = ((FragmentActivity) page).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":1").getView();
        waitRows(adapter(forming), 2);
        assertEquals("共有2个正在拼课的团，合计3460.00元", text(forming, R.id.tv_group_property));
    }

    @Test
    public void unformedGroupListAsksForThePagersPage() {
        // A page size of 1 makes each page hold a single group, so pages 1 and 2 must differ.
        BaseListFragment.pageSize = 1;
        login(MANAGER, MANAGER_PWD);
        final List<JsonArray> pages = new ArrayList<>();
        for (int page = 1; page <= 2; page++) {
            PagerVo vo = new PagerVo();
            vo.setIndexNo(page);
            // Calls the API directly rather than through a screen, to check that the page index
            // set in PagerVo reaches the server.
            HomeApi.requestInvalidGroupList("false", vo, new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    pages.add(JsonParser.parseString(response.body()).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("dataList"));
                }
            });
            // Each request is awaited before the next one starts, so pages.get(0) is page 1 and
            // pages.get(1) is page 2.
            final int n = page;
            waitUntil(new Callable<Boolean>() {
                public Boolean call() {
                    return pages.size() == n;
                }
            });
        }
        assertEquals(1, pages.get(1).size());
        assertFalse(pages.get(0).equals(pages.get(1)));
    }

    @Test
    public void failedLoadMoreKeepsTheListAndLoadsThatPageNextTime() {
        // With pages of 2, the first load shows only 610 and 611.
        BaseListFragment.pageSize = 2;
        login(MANAGER, MANAGER_PWD);
        Activity page = container(2, null);
        RecyclerView rv = list(page.findViewById(R.id.fl_container));
        BaseQuickAdapter a = (BaseQuickAdapter) rv.getAdapter();
        waitRows(a, 2);
        AppContext.BASE_URL = "http://127.0.0.1:1";
        // The load-more for page 2 fails against the unreachable address, and the list must stay
        // on screen rather than being replaced by an error view.
        rv.scrollBy(0, 100000);
        waitForToast("网络请求失败，请稍后重试");
        assertTrue(rv.isShown());
        AppContext.BASE_URL = System.getProperty("duola.base_url");
        // Scrolling back a little and then to the end again triggers load-more once more, which
        // must ask for page 2 again rather than page 3; the result is exactly the 4 rows in order,
        // with none skipped.
        rv.scrollBy(0, -100);
        rv.scrollBy(0, 100000);
        waitRows(a, 4);
        assertEquals(Arrays.asList("610", "611", "604", "603"), ids(a));
    }
}
