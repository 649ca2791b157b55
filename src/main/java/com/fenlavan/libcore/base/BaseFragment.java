package com.fenlavan.libcore.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlavan.libcore.ToastUtil;

import butterknife.ButterKnife;

/**
 * Inflates getLayoutId(), binds views, then runs initWidget(root), initListerner() and initData(),
 * once per fragment: when a pager rebuilds the page, the same view is handed back.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    private View root;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (root != null) {
            if (root.getParent() != null) {
                ((ViewGroup) root.getParent()).removeView(root);
            }
            return root;
        }
        root = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, root);
        initWidget(root);
        initListerner();
        initData();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    protected abstract int getLayoutId();

    protected void initWidget(View root) {
    }

    protected void initListerner() {
    }

    protected void initData() {
    }

    protected void showToast(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * Nests the fragment inside this one, so it uses the child fragment manager.
     */
    protected void replaceFragment(int containerId, Fragment fragment) {
        getChildFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }
}
