/*
 * Turns taps on a RecyclerView into onItemClick calls without consuming any touch.
 * onInterceptTouchEvent builds a GestureDetector on first use, feeds it every event and always
 * returns false. Scrolling and child views therefore still receive the events.
 */
package com.fenlavan.libcore;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Item click for a RecyclerView whose adapter is a BaseQuickAdapter: a tap reports the row under
 * it. Add one instance per RecyclerView.
 */
public abstract class MySimpleClickListener extends RecyclerView.SimpleOnItemTouchListener {

    private GestureDetector mGestureDetector;

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(final RecyclerView rv, MotionEvent e) {
        // Built on the first touch, because it needs rv's context. The listener it holds keeps
        // that first rv, which is why one instance must serve only one RecyclerView.
        if (mGestureDetector == null) {
            mGestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent ev) {
                    View child = rv.findChildViewUnder(ev.getX(), ev.getY());
                    if (child != null && rv.getAdapter() instanceof BaseQuickAdapter) {
                        int position = rv.getChildAdapterPosition(child);
                        // NO_POSITION means the child no longer matches the adapter, for example
                        // while it is being removed; such taps are ignored.
                        if (position != RecyclerView.NO_POSITION) {
                            onItemClick((BaseQuickAdapter) rv.getAdapter(), child, position);
                        }
                    }
                    return false;
                }
            });
        }
        mGestureDetector.onTouchEvent(e);
        return false;
    }
}
