/*
 * Binds the scan screen's title view and scanner view into the activity's fields by id, and clears
 * both on unbind. Each lookup is required, so a layout missing either id fails at bind time
 * instead of leaving a null field.
 */
package com.fenlavan.duolamerchant.ui.scan;

import android.view.View;

import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.fenlavan.duolamerchant.R;
import com.fenlavan.libcore.TitleView;

public class ScanActivity$$ViewBinder<T extends ScanActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titleView, "field 'mTitleView'");
        target.mTitleView = finder.castView(view, R.id.titleView, "field 'mTitleView'");
        view = finder.findRequiredView(source, R.id.zxingview, "field 'mZXingView'");
        target.mZXingView = finder.castView(view, R.id.zxingview, "field 'mZXingView'");
    }

    @Override
    public void unbind(T target) {
        target.mTitleView = null;
        target.mZXingView = null;
    }
}
