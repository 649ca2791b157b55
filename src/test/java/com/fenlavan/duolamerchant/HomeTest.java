package com.fenlavan.duolamerchant;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenlavan.duolamerchant.chart.LineChartInViewPager;
import com.fenlavan.duolamerchant.ui.MerChantMainActivity;
import com.fenlavan.duolamerchant.ui.MerchantContainerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestCase {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void settle() {
        long end = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void managerDashboard() {
        System.out.println("T " + System.currentTimeMillis());login(MANAGER, MANAGER_PWD);System.out.println("T " + System.currentTimeMillis());
        final Activity main = start(MerChantMainActivity.class, intent(MerChantMainActivity.class));
        System.out.println("T " + System.currentTimeMillis());waitUntil(() -> "示例艺术培训中心".equals(text(main, R.id.tv_org_name)));
        System.out.println("HEAD " + text(main, R.id.tv_today_money) + "|" + text(main, R.id.tv_yesterday_money) + "|"
                + text(main, R.id.tv_today_ordernum) + "|" + text(main, R.id.tv_wait_order_num) + "|" + text(main, R.id.tv_wait_failer_order_price));
        System.out.println("ME " + text(main, R.id.tv_me_group_state) + "|" + text(main, R.id.tv_me_oranize_num) + "|" + text(main, R.id.tv_other_group_state));
        ((RadioButton) main.findViewById(R.id.rb_progress_month)).setChecked(true);
        settle();
        System.out.println("ME " + text(main, R.id.tv_me_group_state) + "|" + text(main, R.id.tv_me_oranize_num) + "|" + text(main, R.id.tv_other_group_state));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        System.out.println("T " + System.currentTimeMillis());click(main, R.id.ll_share_shopqr);System.out.println("T " + System.currentTimeMillis());
        settle();
        android.support.v4.app.DialogFragment d = (android.support.v4.app.DialogFragment) ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("ShareShopDialogFragment");
        View v = d.getDialog().findViewById(R.id.rr_sharelayout);
        for (int id : new int[]{R.id.tv_origin_price, R.id.tv_current_price, R.id.tv_address, R.id.tv_phone, R.id.tv_org_name})
            System.out.println("SHARE " + ((TextView) v.findViewById(id)).getText());
        System.out.println("T " + System.currentTimeMillis());
        d.getDialog().findViewById(R.id.bt_share).performClick();System.out.println("T " + System.currentTimeMillis());
        settle();
        System.out.println("DLG " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }
}
