package com.fenlavan.duolamerchant;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlavan.duolamerchant.evenbusinter.OrderMangerEvent;
import com.fenlavan.duolamerchant.evenbusinter.SaleHomeEvent;
import com.fenlavan.duolamerchant.improve.BaseListFragment;
import com.fenlavan.duolamerchant.ui.MerChantMainActivity;
import com.fenlavan.duolamerchant.ui.MerchantContainerActivity;
import com.fenlavan.duolamerchant.ui.UIHleper;
import com.fenlavan.duolamerchant.ui.dialog.OrderPinSharePeopleDialog;
import com.fenlavan.duolamerchant.ui.ordermanager.OrderMangerListFragment;
import com.fenlavan.duolamerchant.ui.scan.ScanActivity;
import com.fenlavan.libcore.duolaapp.Order;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import backend.BackendServer;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderTest extends AppTestCase {

    @After
    public void restorePageSize() {
        BaseListFragment.pageSize = 15;
    }

    // ---- helpers shared with the other job tests of this group ----

    static RecyclerView list(View root) {
        return (RecyclerView) root.findViewById(R.id.recyclerview);
    }

    static BaseQuickAdapter adapter(View root) {
        return (BaseQuickAdapter) list(root).getAdapter();
    }

    /** The shown row of the adapter item at position, laid out as on screen. */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static Fragment frag(FragmentActivity a, Class<?> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return f;
        throw new AssertionError("no " + cls);
    }

    /** The page a home entry opens: the container started from a running screen. */
    static Activity container(int type, String extrId) {
        Activity from = start(MerChantMainActivity.class, intent(MerChantMainActivity.class));
        UIHleper.gotoMerChantContainerForTypeViewWithExtr(from, type, extrId);
        return next(from);
    }

    static List<String> ids(BaseQuickAdapter a) {
        List<String> ids = new ArrayList<>();
        for (Object o : a.getData()) ids.add(((Order) o).getId());
        return ids;
    }

    static void waitRows(final BaseQuickAdapter a, final int n) {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return a.getData().size() == n;
            }
        });
    }

    static View clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view with text " + text);
        v.performClick();
        return v;
    }

    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    static View latestDialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Changes a row of the backend's state, as another client of the server would. */
    @SuppressWarnings("unchecked")
    static void setBackendRow(String table, String id, String key, String value) throws Exception {
        Field db = BackendServer.class.getDeclaredField("db");
        db.setAccessible(true);
        for (JsonObject o : ((Map<String, List<JsonObject>>) db.get(backend)).get(table)) {
            if (id.equals(o.get("id").getAsString())) o.addProperty(key, value);
        }
    }

    // ---- jobs ----

    @Test
    public void listsMoreFiltersAndSearchesOrdersReplacingRows() {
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
        row(list(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()), 3).performClick();
        waitRows(a, 4);
        assertEquals(Arrays.asList("610", "611", "604", "603"), ids(a));
        assertEquals("待上课", ((TextView) root.findViewById(R.id.btn_filter)).getText().toString());
        type(main, R.id.et_keycontent, "朵朵");
        waitRows(a, 1);
        assertEquals("603", ids(a).get(0));
    }
}
