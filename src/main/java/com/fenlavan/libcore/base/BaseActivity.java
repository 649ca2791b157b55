/*
 * Base activity that ties view binding and AppManager registration to creation and destruction,
 * with overridable hooks for setup.
 */
package com.fenlavan.libcore.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.fenlavan.libcore.AppManager;
import com.fenlavan.libcore.ToastUtil;

import butterknife.ButterKnife;

/**
 * Sets the layout from getContentView() (skipped when 0), binds views, registers with AppManager,
 * then runs initWidget(), initListerner() and initData() in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getContentView();
        // When this is 0, setContentView is skipped, and ButterKnife.bind finds only what the
        // window already holds.
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        // Binding must follow setContentView, since it looks views up in that layout; the hooks
        // run afterwards so they can use the bound fields and mContext.
        ButterKnife.bind(this);
        mContext = this;
        AppManager.getAppManager().addActivity(this);
        initWidget();
        initListerner();
        initData();
    }

    protected abstract int getContentView();

    protected void initWidget() {
    }

    protected void initListerner() {
    }

    protected void initData() {
    }

    protected void showToast(String msg) {
        ToastUtil.show(msg);
    }

    protected void replaceFragment(int containerId, Fragment fragment) {
        // commit() is asynchronous, so the fragment appears on a later pass of the main loop;
        // committing after the state is saved throws IllegalStateException.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Removing the activity from AppManager keeps that list from holding finished activities.
        AppManager.getAppManager().removeActivity(this);
    }
}
