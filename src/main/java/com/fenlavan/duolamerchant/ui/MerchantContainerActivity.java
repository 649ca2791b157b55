/*
 * Reads PAGE_UI_TYPE once in initWidget, sets the title and any right-hand action, then either
 * builds a fragment for the page or inflates a view straight into fl_container. Only fragment
 * pages receive the extr_id and extr_obj arguments; the unformed-group tabs and the about page are
 * plain inflated views. Activity results are forwarded to the social SDK helper so flows it starts
 * from a hosted page can complete.
 */
package com.fenlavan.duolamerchant.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.ui.coupon.CouponFragment;
import com.fenlavan.duolamerchant.ui.coursemanager.CourseActivity;
import com.fenlavan.duolamerchant.ui.courseevalue.CourseEvalueDetailListFragment;
import com.fenlavan.duolamerchant.ui.courseevalue.CourseEvalueListFragment;
import com.fenlavan.duolamerchant.ui.coursemanager.ui.ComputerPathFragment;
import com.fenlavan.duolamerchant.ui.coursemanager.ui.steptwo.SalerFragment;
import com.fenlavan.duolamerchant.ui.finanicial.PayBindFragment;
import com.fenlavan.duolamerchant.ui.finanicial.WithDrawFragment;
import com.fenlavan.duolamerchant.ui.ordermanager.OrderDetailFragment;
import com.fenlavan.duolamerchant.ui.promoter.PromoterManagerListFragment;
import com.fenlavan.duolamerchant.ui.setting.SettingPresenter;
import com.fenlavan.duolamerchant.ui.setting.UpdatePwdFragment;
import com.fenlavan.duolamerchant.ui.studentmanager.StudentManagerListFragment;
import com.fenlavan.duolamerchant.ui.ungroup.UnGroupListFragment;
import com.fenlavan.duolamerchant.ui.waitorder.WaitOrderListFragment;
import com.fenlavan.duolamerchant.utls.um.UMSocailUtls;
import com.fenlavan.libcore.TitleView;
import com.fenlavan.libcore.base.BaseActivity;

import java.util.Arrays;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Shows one page, picked by the int extra PAGE_UI_TYPE, under a title bar. The extras "extr_id"
 * and "extr_obj" are handed to the page's fragment as arguments under the same keys.
 */
public class MerchantContainerActivity extends BaseActivity {

    public static final String PAGE_UI_TYPE = "page_ui_type";

    private TitleView mTitleView;

    @Override
    protected int getContentView() {
        return R.layout.act_merchant_container;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mTitleView = (TitleView) findViewById(R.id.titleView);
        mTitleView.setBackBtn();
        Fragment fragment = null;
        // A missing or unknown type, for example -1, 1, 6, 14 or 15, matches no case and leaves
        // fragment null. The page then shows only the title bar with its back button.
        switch (getIntent().getIntExtra(PAGE_UI_TYPE, -1)) {
            case 0:
                mTitleView.setTitle("添加课程");
                mTitleView.setRightText("手机添加", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHleper.gotoCourseAddViewStepOne(mContext, 2, null);
                    }
                });
                fragment = new ComputerPathFragment();
                break;
            case 2:
                mTitleView.setTitle("待处理订单");
                fragment = new WaitOrderListFragment();
                break;
            case 3:
                mTitleView.setTitle("选择推广人员");
                fragment = new SalerFragment();
                break;
            case 4:
                mTitleView.setTitle("订单详情");
                // PushUIHelper opens this page as type 4 with the message's orderId.
                fragment = new OrderDetailFragment();
                break;
            case 5:
                mTitleView.setTitle("未成团");
                // No fragment is set for this case, so the argument bundle below is skipped and
                // the pager view is inflated directly.
                showUnGroupTabs();
                break;
            case 7:
                mTitleView.setTitle("推广人员管理");
                mTitleView.setRightText("添加", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHleper.gotoPromoterAddView(mContext, null);
                    }
                });
                fragment = new PromoterManagerListFragment();
                break;
            case 8:
                mTitleView.setTitle("优惠券管理");
                fragment = new CouponFragment();
                break;
            case 9:
                mTitleView.setTitle("学员管理");
                fragment = new StudentManagerListFragment();
                break;
            case 10:
                mTitleView.setTitle("提现");
                fragment = new WithDrawFragment();
                break;
            case 11:
                mTitleView.setTitle("账户绑定");
                fragment = new PayBindFragment();
                break;
            case 12:
                mTitleView.setTitle("评价管理");
                fragment = new CourseEvalueListFragment();
                break;
            case 13:
                mTitleView.setTitle("评价详情");
                fragment = new CourseEvalueDetailListFragment();
                break;
            case 16:
                mTitleView.setTitle("修改密码");
                fragment = new UpdatePwdFragment();
                break;
            case 17:
                mTitleView.setTitle("关于我们");
                showAbout();
                break;
        }
        // Each fragment gets both keys even when the intent lacks them; a missing extra is stored
        // as null.
        if (fragment != null) {
            Bundle bundle = new Bundle();
            bundle.putString("extr_id", getIntent().getStringExtra("extr_id"));
            bundle.putSerializable("extr_obj", getIntent().getSerializableExtra("extr_obj"));
            fragment.setArguments(bundle);
            replaceFragment(R.id.fl_container, fragment);
        }
    }

    /**
     * Two tabs over a pager: groups about to fail, then groups still forming.
     */
    private void showUnGroupTabs() {
        FrameLayout container = (FrameLayout) findViewById(R.id.fl_container);
        // With attachToRoot true the layout is added to fl_container and the container itself is
        // returned, so searching it still finds the pager inside.
        View tabs = getLayoutInflater().inflate(R.layout.frg_ungroup_tabs, container, true);
        ViewPager pager = (ViewPager) tabs.findViewById(R.id.view_pager);
        // The indicator takes its titles from the string array in order, which should list the
        // same two pages as getCount.
        CourseActivity.initMagicIndicatorForReturn(mContext, Arrays.asList(getResources().getStringArray(R.array.array_ungroup_title)),
                (MagicIndicator) tabs.findViewById(R.id.view_tab_layout), pager);
        // The adapter uses the activity's fragment manager, so both list fragments belong to the
        // activity rather than to a parent fragment.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 builds the list with true and position 1 with false; the title array
                // has to follow the same order.
                return UnGroupListFragment.newInstance(position == 0);
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
    }

    /**
     * The about page: the app version and a manual update check.
     */
    private void showAbout() {
        FrameLayout container = (FrameLayout) findViewById(R.id.fl_container);
        View about = getLayoutInflater().inflate(R.layout.frg_about, container, true);
        try {
            // Looking up this app's own package is not expected to fail, but the checked exception
            // still has to be handled. On failure the version text stays as the layout sets it.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) about.findViewById(R.id.tv_version)).setText("版本 " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        about.findViewById(R.id.bt_check_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingPresenter.checkAppForUpdate(mContext, true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Called after super so the social SDK also receives results of activities started from a
        // page hosted here.
        UMSocailUtls.onActivityResult(this, requestCode, resultCode, data);
    }
}
