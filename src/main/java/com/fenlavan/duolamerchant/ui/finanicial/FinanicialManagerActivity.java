/*
 * Hosts FinanicialListFragment in ll_linecontainer and reloads on FinanicialEvent.
 * onEventMainThread reruns the activity's initData and then the fragment's, which requests the
 * list page and balance again.
 */
package com.fenlavan.duolamerchant.ui.finanicial;

import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.evenbusinter.FinanicialEvent;
import com.fenlavan.libcore.base.EventBusActivity;

public class FinanicialManagerActivity extends EventBusActivity {
	private FinanicialListFragment mFinanicialListFragment;


	public void onEventMainThread(FinanicialEvent event) {
		initData();
		// Guards against an event arriving before initWidget has created the fragment.
		if (mFinanicialListFragment != null) {
			mFinanicialListFragment.initData();
		}
	}

	@Override
	protected int getContentView() {
		return R.layout.act_finanicial;
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		mFinanicialListFragment = new FinanicialListFragment();
		replaceFragment(R.id.ll_linecontainer, mFinanicialListFragment);
	}

}
