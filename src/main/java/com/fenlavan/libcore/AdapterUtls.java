package com.fenlavan.libcore;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class AdapterUtls {
    public static void safeRemove(BaseQuickAdapter mAdapter, int deletePos) {
        mAdapter.remove(deletePos);
        // After removal, size equals deletePos only when the last item was removed.
        if (deletePos != mAdapter.getData().size()) {
            mAdapter.notifyItemRemoved(deletePos);
        }
    }
}
