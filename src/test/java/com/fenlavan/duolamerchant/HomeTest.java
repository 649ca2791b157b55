/*
 * Drives the merchant home screens end to end against the test backend's tables. It covers the
 * manager dashboard with its figures, line chart and tiles, and the shop poster dialog with its QR
 * code and storage-gated sharing. It also covers the promoter dashboard with its bar and line
 * charts, the promoter's group record list, and the tabs leaving EventBus when the main screen is
 * destroyed. Each screen test enters through home, which also empties the queue of started
 * intents, so later reads of getNextStartedActivity see only what the test itself triggered. Rows
 * added through row appear on screen after a pull, a tab or period switch, or a posted event.
 */
package com.fenlavan.duolamerchant;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenlavan.duolamerchant.chart.LineChartInViewPager;
import com.fenlavan.duolamerchant.chart.NewMarkerView;
import com.fenlavan.duolamerchant.evenbusinter.SaleHomeEvent;
import com.fenlavan.duolamerchant.ui.MerChantMainActivity;
import com.fenlavan.duolamerchant.ui.MerchantContainerActivity;
import com.fenlavan.duolamerchant.ui.coursemanager.CourseActivity;
import com.fenlavan.duolamerchant.ui.dialog.SharePlatFormDialog;
import com.fenlavan.duolamerchant.ui.finanicial.FinanicialManagerActivity;
import com.fenlavan.duolamerchant.ui.org.OrgInfoUpdateActivity;
import com.fenlavan.duolamerchant.ui.scan.ScanActivity;
import com.github.mikephil.chart_3_0_1v.charts.BarLineChartBase;
import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestCase {

    /**
     * Gson here must accept the single-quoted, unquoted-key JSON the tests pass in. The current
     * local time is stamped as createTime in yyyy-MM-dd HH:mm:ss form, replacing any createTime in
     * the input, so a row added during a test counts as created now.
     */
    static JsonObject row(String json) {
        JsonObject o = AppContext.createGson().fromJson(json, JsonObject.class);
        o.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return o;
    }

    /** Logs in and opens the home tab, waiting until the given header text shows. */
    static Activity home(String mobile, String pwd, final int id, final String shown) {
        // Login comes first so the main activity finds a user; waiting for the header text shows
        // that the home tab has loaded its data.
        login(mobile, pwd);
        final Activity main = start(MerChantMainActivity.class, intent(MerChantMainActivity.class));
        waitUntil(() -> shown.equals(text(main, id)));
        // checkTiles and the tests read the next started intent, so an intent left over from
        // startup would be compared instead of the one a tap opens.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops the screens opened before this one
        }
        return main;
    }

    /**
     * Fakes a pull-to-refresh gesture: a press at (10,10), dragged down to y=800 in two moves and
     * released, with every event stamped with the same uptime.
     */
    static void pull(View layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 800, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 800, 0));
    }

    /**
     * Returns an empty list while the chart has no data yet, so size checks inside waitUntil can
     * run before loading ends instead of throwing. Only the entries of the first data set are
     * read.
     */
    static List<? extends Entry> points(Activity a, int chartId) {
        BarLineChartBase<?> chart = (BarLineChartBase<?>) a.findViewById(chartId);
        return chart.getData() == null ? Collections.<Entry>emptyList() : chart.getData().getDataSets().get(0).getValues();
    }

    /** Taps each tile and checks the screen it opens: a container page number or an activity class. */
    static void checkTiles(Activity main, Object... tileAndTarget) {
        // Arguments come in pairs, a tile id and then its expected target, so an odd count fails
        // with ArrayIndexOutOfBoundsException on the last tile.
        for (int i = 0; i < tileAndTarget.length; i += 2) {
            click(main, (Integer) tileAndTarget[i]);
            shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debounce end
            // If a tap opened nothing, opened is null and the next access throws a
            // NullPointerException, which fails the test.
            Intent opened = shadowOf(main).getNextStartedActivity();
            if (tileAndTarget[i + 1] instanceof Integer) {
                assertEquals(MerchantContainerActivity.class.getName(), opened.getComponent().getClassName());
                // A missing page extra reads as -1, which never equals an expected page number.
                assertEquals(tileAndTarget[i + 1], opened.getIntExtra(MerchantContainerActivity.PAGE_UI_TYPE, -1));
            } else {
                assertEquals(((Class<?>) tileAndTarget[i + 1]).getName(), opened.getComponent().getClassName());
            }
        }
    }

    @Test
    public void managerDashboardShowsFiguresChartsReloadsOnPullAndOpensTiles() throws Exception {
        final Activity main = home(MANAGER, MANAGER_PWD, R.id.tv_org_name, "示例艺术培训中心");
        assertEquals("4", text(main, R.id.tv_wait_order_num));
        // The default view holds seven daily points, and the organised-groups count reads 0次 until
        // a group row is added.
        waitUntil(() -> "0次".equals(text(main, R.id.tv_me_oranize_num)) && points(main, R.id.line_chart).size() == 7);
        // A group started by an org user in state 1 must raise the count to 1次 once the pull
        // reloads the dashboard.
        table("groups").add(row("{id:'599',courseId:'301',initiatorType:'orgUser',state:1}"));
        pull(main.findViewById(R.id.smartrefresh));
        waitUntil(() -> "1次".equals(text(main, R.id.tv_me_oranize_num)));

        // The month view holds thirty daily points. The first metric keeps the left axis below 10,
        // turnover pushes it above 1000, and the group rate keeps it at or under 120 with
        // percentage labels, so 50f shows as 50.0%.
        click(main, R.id.rb_month);
        waitUntil(() -> points(main, R.id.line_chart).size() == 30);
        final LineChartInViewPager chart = (LineChartInViewPager) main.findViewById(R.id.line_chart);
        assertTrue(chart.getAxisLeft().getAxisMaximum() < 10);
        click(main, R.id.rb_turnover);
        waitUntil(() -> chart.getAxisLeft().getAxisMaximum() > 1000);
        click(main, R.id.rb_group_sate);
        waitUntil(() -> chart.getAxisLeft().getAxisMaximum() < 121);
        assertEquals("50.0%", chart.getAxisLeft().getValueFormatter().getFormattedValue(50f, chart.getAxisLeft()));
        Entry formed = null; // the marker over a point where groups formed shows the rate as the axis does
        // Keeps the last entry with a positive value; the chart's marker is held in the private
        // mMarker field of BarLineChartBase and is read by reflection.
        for (Entry e : points(main, R.id.line_chart)) if (e.getY() > 0) formed = e;
        Field marker = BarLineChartBase.class.getDeclaredField("mMarker");
        marker.setAccessible(true);
        NewMarkerView shown = (NewMarkerView) marker.get(chart);
        shown.refreshContent(formed);
        assertEquals(chart.getAxisLeft().getValueFormatter().getFormattedValue(formed.getY(), chart.getAxisLeft()), shown.getTvContent().getText().toString());

        // Integer targets are MerchantContainerActivity page types; class targets are activities
        // opened directly.
        checkTiles(main, R.id.ll_ungroup, 5, R.id.ll_waitorder, 2, R.id.ll_evaluation_manager, 12,
                R.id.ll_student_manager, 9, R.id.ll_promoter_manger, 7, R.id.ll_coupon_manager, 8,
                R.id.ll_coursemanger, CourseActivity.class, R.id.ll_org, OrgInfoUpdateActivity.class, R.id.ll_qr, ScanActivity.class,
                R.id.ll_finacial_manger, FinanicialManagerActivity.class);
        click(main, R.id.ll_order); // today's figures open the order tab
        assertTrue(((RadioButton) main.findViewById(R.id.rb_tab2)).isChecked());
    }

    @Test
    public void shopPosterShowsOfferAndOrgQrAndSharesAfterStoragePermission() throws Exception {
        Activity main = home(MANAGER, MANAGER_PWD, R.id.tv_org_name, "示例艺术培训中心");
        // The poster is a dialog fragment tagged ShareShopDialogFragment whose fields show the
        // offer's original and current price and the org's contact lines.
        click(main, R.id.ll_share_shopqr);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        DialogFragment poster = (DialogFragment) ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag("ShareShopDialogFragment");
        View v = poster.getDialog().getWindow().getDecorView();
        assertEquals("原价699.00", ((TextView) v.findViewById(R.id.tv_origin_price)).getText().toString());
        assertEquals("现价仅售599.00元!", ((TextView) v.findViewById(R.id.tv_current_price)).getText().toString());
        assertEquals("地址：杭州市西湖区文三路100号", ((TextView) v.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("电话：0571-88000001", ((TextView) v.findViewById(R.id.tv_phone)).getText().toString());
        // The QR image is decoded with ZXing from its ARGB pixels and must encode the base URL
        // followed by /h5/org/1.
        Bitmap qr = ((BitmapDrawable) ((ImageView) v.findViewById(R.id.iv_shopqr)).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals(AppContext.BASE_URL + "/h5/org/1", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText());

        // Without storage permissions, sharing only shows a toast ending in 权限拒绝 and opens no
        // platform picker.
        click(v, R.id.bt_share);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("权限拒绝"));
        assertFalse(ShadowDialog.getLatestDialog() instanceof SharePlatFormDialog);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Once both storage permissions are granted, sharing opens the platform picker and saves
        // exactly one non-empty picture in the public Pictures directory.
        click(v, R.id.bt_share);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SharePlatFormDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    @Test
    public void promoterDashboardShowsEffectDetailChartsAndReloadsDetailOnEvent() throws Exception {
        // The share row is added before login, so the first load already counts its 5 clicks.
        table("shares").add(row("{userId:'102',courseId:'301',clickNum:5}"));
        final Activity main = home(PROMOTER, PROMOTER_PWD, R.id.tv_sale_name, "李推广");
        // The day count is matched loosely with \d+; only the number of linked courses is fixed.
        assertTrue(text(main, R.id.tv_saleinfo).matches("\\d+天，关联2门课程"));
        waitUntil(() -> "5".equals(text(main, R.id.tv_click_num)));
        waitUntil(() -> "50%".equals(text(main, R.id.tv_group_rate)));
        assertEquals("¥3280.00", text(main, R.id.tv_totalsalemoney));
        List<? extends Entry> bars = points(main, R.id.new_the_bar_chart); // shares, joins, joins of formed groups
        // The three values are joined into one string so that a mismatch shows all of them at
        // once.
        assertEquals("3.0 4.0 2.0", bars.get(0).getY() + " " + bars.get(1).getY() + " " + bars.get(2).getY());
        assertEquals("2", text(main, R.id.tv_dot_waitorder_num));
        waitUntil(() -> points(main, R.id.line_chart).size() == 7);
        click(main, R.id.rb_month);
        waitUntil(() -> points(main, R.id.line_chart).size() == 30);

        // Adds an order with orderStatus 7. Posting SaleHomeEvent alone, with no pull, must reload
        // the detail and raise the pending-order dot from 2 to 3.
        table("orders").add(row("{id:'699',userId:'203',courseId:'301',groupId:'502',payPrice:'1680.00',orderStatus:7}"));
        EventBus.getDefault().post(new SaleHomeEvent());
        waitUntil(() -> "3".equals(text(main, R.id.tv_dot_waitorder_num)));

        checkTiles(main, R.id.ll_ungroup, 5, R.id.ll_waitorder, 2, R.id.ll_evaluation_manager, 12,
                R.id.ll_student_manager, 9, R.id.ll_coursemanger, CourseActivity.class, R.id.ll_scan, ScanActivity.class);
        // The promoter's share tile opens the same ShareShopDialogFragment as the manager's
        // poster.
        click(main, R.id.ll_share_shop);
        waitUntil(() -> ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("ShareShopDialogFragment") != null);

        String url = AppContext.BASE_URL; // a pull whose requests fail still ends, so the next pull reloads
        // Port 1 on localhost refuses connections, so the requests of this pull fail; the URL is
        // restored right after the gesture.
        AppContext.BASE_URL = "http://127.0.0.1:1";
        pull(main.findViewById(R.id.smartrefresh));
        AppContext.BASE_URL = url;
        // A second share row of 4 clicks must bring the total to 9 (5 + 4). The pull is repeated
        // inside the wait until a reload started after the failed one shows that total.
        table("shares").add(row("{userId:'102',courseId:'301',clickNum:4}"));
        waitUntil(() -> {
            pull(main.findViewById(R.id.smartrefresh));
            return "9".equals(text(main, R.id.tv_click_num));
        });
    }

    @Test
    public void groupRecordsListByPeriodWithPagingAndLiveCountdown() throws Exception {
        final Activity main = home(PROMOTER, PROMOTER_PWD, R.id.tv_sale_name, "李推广");
        table("orders").clear(); // the list opens empty and the countdown's first tick finds no rows
        click(main, R.id.rb_tab2);
        // With no rows, the loading layout shows its 暂无数据 view.
        waitUntil(() -> find(main.findViewById(R.id.loadinglayout), "暂无数据") != null);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        for (int i = 0; i < 16; i++) {
            // Adds sixteen orders with ids 700 to 715 in status 6. The week view first shows 15
            // rows, and scrolling far past the end loads the 16th.
            table("orders").add(row("{id:'" + (700 + i) + "',userId:'203',courseId:'301',groupId:'502',payPrice:'1680.00',orderStatus:6}"));
        }
        click(main, R.id.rb_group_week);
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() == 15);
        list.scrollBy(0, 100000);
        waitUntil(() -> list.getAdapter().getItemCount() == 16);
        // Changing the period reloads from the first page, so the list drops back to 15 rows.
        click(main, R.id.rb_group_month);
        waitUntil(() -> list.getAdapter().getItemCount() == 15);
        // The first row's countdown shows the time left as hh:mm:ss.
        final TextView countdown = (TextView) list.getChildAt(0).findViewById(R.id.tv_group_cutdown);
        final String shown = countdown.getText().toString();
        assertTrue(shown.matches("\\d\\d:\\d\\d:\\d\\d"));
        // Both a real second and a second of main-looper time pass before the recheck, so the
        // ticking text must have moved on.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertFalse(shown.equals(countdown.getText().toString()));
    }

    @Test
    public void homeAndSettingTabsLeaveTheEventBusWhenTheMainScreenCloses() {
        login(MANAGER, MANAGER_PWD);
        // setup creates, starts and resumes the screen; tapping tab 4 adds the settings fragment
        // before the fragment list is taken.
        ActivityController<MerChantMainActivity> screen = Robolectric.buildActivity(MerChantMainActivity.class).setup();
        click(screen.get(), R.id.rb_tab4);
        List<Fragment> tabs = screen.get().getSupportFragmentManager().getFragments();
        // The fragments are captured before destroy so each can still be checked afterwards; a
        // failure message names any fragment still registered on EventBus.
        screen.pause().stop().destroy();
        for (Fragment tab : tabs) {
            assertFalse(tab.toString(), EventBus.getDefault().isRegistered(tab));
        }
    }
}
