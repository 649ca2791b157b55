/*
 * Fragment that only supplies the frg_computer_path layout and leaves all other behaviour to
 * BaseFragment.
 */
package com.fenlavan.duolamerchant.ui.coursemanager.ui;

import com.fenlavan.duolamerchant.R;
import com.fenlavan.libcore.base.BaseFragment;

public class ComputerPathFragment extends BaseFragment {


    @Override
    protected int getLayoutId() {
        return R.layout.frg_computer_path;
    }

}
