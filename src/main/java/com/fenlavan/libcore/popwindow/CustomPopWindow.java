/*
 * Wraps a PopupWindow that can only be created through PopupWindowBuilder, because the constructor
 * is private. create() copies the builder's dim flag, alpha and dismiss listener into the new
 * object after construction. showAsDropDown dims the host activity window first when dimming is
 * enabled. The internal dismiss listener restores full opacity and then forwards to the caller's
 * listener.
 */
package com.fenlavan.libcore.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow around a view of the caller's that closes on an outside tap and can dim the
 * activity behind it while it is shown.
 */
public class CustomPopWindow {

    private final Context mContext;
    private final PopupWindow mPopupWindow;
    private boolean mBackgroundDark;
    /**
     * Window alpha while dimmed; 0.7 draws the activity at 70% opacity.
     */
    private float mBgDarkAlpha = 0.7f;
    private PopupWindow.OnDismissListener mOnDismissListener;

    private CustomPopWindow(Context context, View contentView) {
        mContext = context;
        // Wraps the content view's size, and true makes the popup focusable.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background, so only the content view is visible.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Reset to 1 on every dismiss, even when dimming was off, so the window is never
                // left dimmed.
                setWindowAlpha(1f);
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss();
                }
            }
        });
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        // Dims before showing, so the popup appears over an already dimmed activity.
        if (mBackgroundDark) {
            setWindowAlpha(mBgDarkAlpha);
        }
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public void dissmiss() {
        mPopupWindow.dismiss();
    }

    private void setWindowAlpha(float alpha) {
        // Only an Activity has a window to dim; with any other Context the dim and the reset do
        // nothing.
        if (mContext instanceof Activity) {
            Window window = ((Activity) mContext).getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = alpha;
            // The changed attributes take effect only once they are set back on the window.
            window.setAttributes(lp);
        }
    }

    public static class PopupWindowBuilder {
        private final Context mContext;
        private View mView;
        private boolean mBackgroundDark;
        /**
         * Same default as the popup, used when setBgDarkAlpha is not called.
         */
        private float mBgDarkAlpha = 0.7f;
        private PopupWindow.OnDismissListener mOnDismissListener;

        public PopupWindowBuilder(Context context) {
            mContext = context;
        }

        public PopupWindowBuilder setView(View view) {
            mView = view;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            mBackgroundDark = dark;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            mBgDarkAlpha = alpha;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener listener) {
            mOnDismissListener = listener;
            return this;
        }

        public CustomPopWindow create() {
            // The view must be set before create(); the popup is built around whatever mView
            // holds.
            CustomPopWindow popWindow = new CustomPopWindow(mContext, mView);
            popWindow.mBackgroundDark = mBackgroundDark;
            popWindow.mBgDarkAlpha = mBgDarkAlpha;
            // The internal listener reads this field at dismiss time, so assigning it after
            // construction still takes effect.
            popWindow.mOnDismissListener = mOnDismissListener;
            return popWindow;
        }
    }
}
