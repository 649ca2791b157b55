// Stand-in for BGABaseAdapter's BGAOnNoDoubleClickListener (cn.bingoogolapple.baseadapter), which no registry serves.
package cn.bingoogolapple.baseadapter;

import android.view.View;

/**
 * Passes a click on only when the previous one through this listener is at least a second old.
 */
public abstract class BGAOnNoDoubleClickListener implements View.OnClickListener {
    private static final int MIN_CLICK_INTERVAL = 1000;
    private long mLastClickTime;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - mLastClickTime >= MIN_CLICK_INTERVAL) {
            mLastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
