/*
 * Binds the message fragment's title bar and notification-settings image to its fields after the
 * base list fragment's own bindings, and clears them again on unbind.
 */
package com.fenlavan.duolamerchant.ui.message;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.fenlavan.duolamerchant.R;
import com.fenlavan.duolamerchant.improve.BaseListFragment$$ViewBinder;
import com.fenlavan.libcore.TitleView;

public class MMessageFragment$$ViewBinder<T extends MMessageFragment> extends BaseListFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView throws if the layout lacks the id, so frag_message_list must contain
        // both views.
        view = finder.findRequiredView(source, R.id.titleView, "field 'mTitleView'");
        target.mTitleView = finder.castView(view, R.id.titleView, "field 'mTitleView'");
        view = finder.findRequiredView(source, R.id.iv_message_door, "field 'mIvMessageDoor'");
        target.mIvMessageDoor = finder.castView(view, R.id.iv_message_door, "field 'mIvMessageDoor'");
    }

    @Override
    public void unbind(T target) {
        // The base fields are cleared first, then this subclass's fields are nulled so the
        // fragment does not keep views after unbind.
        super.unbind(target);
        target.mTitleView = null;
        target.mIvMessageDoor = null;
    }
}
