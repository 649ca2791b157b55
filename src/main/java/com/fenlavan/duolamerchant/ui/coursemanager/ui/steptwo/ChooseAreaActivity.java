/*
 * An activity built on the shared base activity that overrides only the layout-id hook.
 */
package com.fenlavan.duolamerchant.ui.coursemanager.ui.steptwo;

import com.fenlavan.libcore.base.BaseActivity;

/**
 * 选择上课地址
 */
public class ChooseAreaActivity extends BaseActivity {
    @Override
    protected int getContentView() {
        return 0;
    }
}
