package com.fenlavan.libcore;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class AdapterUtls {
    public static void safeRemove(BaseQuickAdapter mAdapter, int deletePos) {
        mAdapter.remove(deletePos);
        // After removal, size equals deletePos only when the last item was removed. Otherwise the
        // rows after it are rebound, so they show their new positions.
        if (deletePos != mAdapter.getData().size()) {
            mAdapter.notifyItemRangeChanged(deletePos, mAdapter.getData().size() - deletePos);
        }
    }
}
