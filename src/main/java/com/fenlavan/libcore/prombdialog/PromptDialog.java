/*
 * Keeps at most one Dialog in mDialog, and each show dismisses the previous one. mLoadingText is
 * non-null only while the current dialog is the loading box. This lets showLoading update the text
 * of a visible box instead of creating a new one. showAlertSheet clears it, so the next
 * showLoading builds a new box. Sizes are given in dp and converted to pixels with the screen
 * density.
 */
package com.fenlavan.libcore.prombdialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One dialog at a time over the activity: a loading box with a text, or an action sheet at the
 * bottom whose first button (the cancel one) sits last.
 */
public class PromptDialog {

    private final Activity mActivity;
    private Dialog mDialog;
    private TextView mLoadingText;

    public PromptDialog(Activity activity) {
        mActivity = activity;
    }

    /**
     * Shows the loading box, or only changes its text when it is already showing.
     */
    public void showLoading(String text) {
        // mLoadingText is set together with a show() call, so when it is non-null mDialog exists.
        // A box closed through dismiss() still has a text view but is not showing, so it is
        // rebuilt.
        if (mLoadingText == null || !mDialog.isShowing()) {
            LinearLayout box = new LinearLayout(mActivity);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            int pad = dp(20);
            box.setPadding(pad, pad, pad, pad);
            // A semi-transparent black background behind the white text.
            box.setBackgroundColor(Color.parseColor("#CC000000"));
            box.addView(new ProgressBar(mActivity));
            mLoadingText = new TextView(mActivity);
            mLoadingText.setTextColor(Color.WHITE);
            mLoadingText.setGravity(Gravity.CENTER);
            box.addView(mLoadingText);
            // The loading box cannot be cancelled by the user; only dismiss() or another show
            // closes it.
            show(box, Gravity.CENTER, false);
        }
        // Runs on both paths, so a new box and a reused box both get the text.
        mLoadingText.setText(text);
    }

    public void showAlertSheet(String title, boolean cancelable, PromptButton... buttons) {
        LinearLayout sheet = new LinearLayout(mActivity);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        if (!TextUtils.isEmpty(title)) {
            // The title row gets no button, so addRow adds no click listener and a tap does
            // nothing.
            addRow(sheet, title, Color.GRAY, null);
        }
        // Buttons from index 1 on come first. Example: (Cancel, A, B) gives the rows A, B, Cancel.
        for (int i = 1; i < buttons.length; i++) {
            addRow(sheet, buttons[i].text, buttons[i].textColor, buttons[i]);
        }
        if (buttons.length > 0) {
            addRow(sheet, buttons[0].text, buttons[0].textColor, buttons[0]);
        }
        show(sheet, Gravity.BOTTOM, cancelable);
        // Cleared after show, so showLoading never writes into a text view whose box has been
        // replaced by this sheet.
        mLoadingText = null;
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private void addRow(LinearLayout sheet, String text, int color, final PromptButton button) {
        TextView row = new TextView(mActivity);
        row.setText(text);
        row.setTextSize(16);
        row.setTextColor(color);
        row.setGravity(Gravity.CENTER);
        row.setPadding(0, dp(14), 0, dp(14));
        if (button != null) {
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before calling the listener, so a listener that opens another
                    // dialog through this object is not closed straight away.
                    dismiss();
                    if (button.listener != null) {
                        button.listener.onClick(button);
                    }
                }
            });
        }
        sheet.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void show(View view, int gravity, boolean cancelable) {
        // The previous dialog is closed first, so only one is on screen.
        dismiss();
        mDialog = new Dialog(mActivity);
        // The title feature has to be requested before setContentView.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(view);
        mDialog.setCancelable(cancelable);
        Window window = mDialog.getWindow();
        // A transparent window background, so only the box or sheet view is visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(gravity);
        // Only the bottom sheet spans the full width; the centred box wraps its content.
        if (gravity == Gravity.BOTTOM) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mDialog.show();
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel; 14dp at density 3.0 is (int) 42.5 = 42.
        return (int) (dp * mActivity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
