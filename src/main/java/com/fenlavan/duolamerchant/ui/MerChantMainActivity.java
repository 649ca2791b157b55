/*
 * Checks the cached session first, points requests at that session's server and registers the push
 * alias, then builds the role's four fragments and shows the first tab. Tab changes go through
 * onCheckedChanged, which adds each fragment once and afterwards only hides or shows it. A push's
 * custom JSON arrives either in the launch intent or through onNewIntent, and both paths hand it
 * to openPushTarget after the tabs exist.
 */
package com.fenlavan.duolamerchant.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fenlavan.duolamerchant.AppContext;
import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.entry.MUser;
import com.fenlavan.duolamerchant.push.CustomBean;
import com.fenlavan.duolamerchant.push.PushUIHelper;
import com.fenlavan.duolamerchant.ui.home.MHomeFragment;
import com.fenlavan.duolamerchant.ui.message.MMessageFragment;
import com.fenlavan.duolamerchant.ui.ordermanager.OrderMangerListFragment;
import com.fenlavan.duolamerchant.ui.salerhome.GroupRecorderFragment;
import com.fenlavan.duolamerchant.ui.salerhome.SalerHomeFragment;
import com.fenlavan.duolamerchant.ui.setting.SettingFragment;
import com.fenlavan.duolamerchant.utls.um.UMSocailUtls;
import com.fenlavan.duolamerchant.utls.um.UmenUtls;
import com.fenlavan.libcore.base.BaseActivity;

/**
 * Launcher and tab host. Without a logged-in user it opens the login screen instead. Managers get
 * home/orders/messages/me, promoters ("saleUser") home/group records/messages/me.
 */
public class MerChantMainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Extra of a push notification's tap: the message's custom JSON.
     */
    public static final String PUSH_CUSTOM = "push_custom";

    private Fragment[] mFragments;
    private Fragment mCurrentFragment;

    @Override
    protected int getContentView() {
        return R.layout.act_merchant_main;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        MUser user = AppContext.getMuser();
        // Finishing and returning here leaves mFragments null, so nothing below runs without a
        // user.
        if (user == null) {
            UIHleper.gotoLoginActivityView(mContext);
            finish();
            return;
        }
        // The cached session belongs to the server it logged in to (LoginPresenter keeps it in appUrl).
        AppContext.BASE_URL = user.getAppUrl();
        // Pairs with deleteAlias on logout, so pushes reach this user.
        UmenUtls.addAlias(user.getMobile(), user.getUserType());
        // isMangagerRole reads getMuser again, which returns the user just checked, so it is not
        // null here.
        if (AppContext.isMangagerRole()) {
            mFragments = new Fragment[]{new MHomeFragment(), new OrderMangerListFragment(),
                    new MMessageFragment(), new SettingFragment()};
        } else {
            mFragments = new Fragment[]{new SalerHomeFragment(), new GroupRecorderFragment(),
                    new MMessageFragment(), new SettingFragment()};
            ((RadioButton) findViewById(R.id.rb_tab2)).setText("记录");
        }
        RadioGroup rgTab = (RadioGroup) findViewById(R.id.rg_tab);
        rgTab.setOnCheckedChangeListener(this);
        // Checking the first button fires onCheckedChanged, which adds the first fragment, so the
        // listener has to be set before this call.
        rgTab.check(R.id.rb_tab1);
        openPushTarget(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openPushTarget(intent);
    }

    /**
     * After a tap on a push notification, opens what the message points to, as a tap on its row does.
     */
    private void openPushTarget(Intent intent) {
        // With no extra the string is null and Gson returns null, so an ordinary launch opens
        // nothing. The extra is removed so this intent is acted on only once.
        CustomBean customBean = AppContext.createGson().fromJson(intent.getStringExtra(PUSH_CUSTOM), CustomBean.class);
        intent.removeExtra(PUSH_CUSTOM);
        if (customBean != null) {
            // The new main intent is only started when the message is neither an order nor a
            // finance one. With CLEAR_TOP and SINGLE_TOP it comes back to this instance.
            PushUIHelper.clickOper(mContext, customBean, new Intent(mContext, MerChantMainActivity.class));
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked button's position among rg_tab's children picks the fragment, so that child
        // order must match mFragments.
        Fragment fragment = mFragments[group.indexOfChild(group.findViewById(checkedId))];
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_content, fragment);
        }
        // commitNow applies the change at once, so mCurrentFragment matches what is shown before
        // the next tab switch.
        transaction.commitNow();
        mCurrentFragment = fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMSocailUtls.onActivityResult(this, requestCode, resultCode, data);
    }
}
