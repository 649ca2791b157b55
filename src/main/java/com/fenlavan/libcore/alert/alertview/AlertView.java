/*
 * Builds a dialog in code: a vertical content column holds the title and message text views, a
 * button row follows, and both sit in a root LinearLayout handed to a platform AlertDialog. Each
 * button captures its position when it is added, and a click first dismisses the dialog, then
 * reports the AlertView and that position to the listener. The chained setters change the same
 * dialog and content column, and show() displays it.
 */
package com.fenlavan.libcore.alert.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A confirm dialog with a title, a message, an optional extra view and a row of buttons. Clicks
 * report to the listener: cancel as -1, the others from 0, destructive ones first, then the rest.
 */
public class AlertView {

    public enum Style {
        Alert
    }

    /**
     * Reported for the cancel button, kept apart from the 0-based positions of all other buttons.
     */
    private static final int CANCEL = -1;

    private final Context context;
    private final LinearLayout content;
    private final LinearLayout buttons;
    private final OnItemClickListener listener;
    private final AlertDialog dialog;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.listener = onItemClickListener;
        int pad = dp(16);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // The padding is 16dp converted to pixels; bottom padding is 0 because the button row
        // follows directly.
        content.setPadding(pad, pad, pad, 0);
        // A null or empty title or message adds no text view, so a dialog given the title "" (as
        // PhoneUtils.callPhone passes) starts with the message.
        if (!TextUtils.isEmpty(title)) {
            addText(title, 18);
        }
        if (!TextUtils.isEmpty(msg)) {
            addText(msg, 15);
        }
        buttons = new LinearLayout(context);
        // END packs the buttons at the trailing edge, the right in left-to-right layouts.
        buttons.setGravity(Gravity.END);
        // Only null skips the cancel button; an empty string still adds one. It is added first, so
        // it is leftmost.
        if (cancel != null) {
            addButton(cancel, CANCEL, Color.GRAY);
        }
        // One counter runs across both arrays: with destructive {"Delete"} and others
        // {"Call","Mail"}, Delete reports 0, Call 1 and Mail 2. With destructive null, as in
        // callPhone, the first other button is 0.
        int position = 0;
        if (destructive != null) {
            for (String text : destructive) {
                addButton(text, position++, Color.RED);
            }
        }
        if (others != null) {
            for (String text : others) {
                addButton(text, position++, Color.parseColor("#FF2192FA"));
            }
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(content);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Non-cancelable by default, so back and outside taps do nothing until
        // setCancelable(true); until then a button is the only way out.
        dialog = new AlertDialog.Builder(context).setView(root).setCancelable(false).create();
    }

    private void addText(String text, int sp) {
        TextView tv = new TextView(context);
        tv.setText(text);
        // The int overload of setTextSize takes sp units.
        tv.setTextSize(sp);
        tv.setTextColor(Color.BLACK);
        tv.setPadding(0, 0, 0, dp(12));
        content.addView(tv);
    }

    private void addButton(String text, final int position, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(color);
        button.setPadding(dp(16), dp(12), dp(16), dp(12));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog field is assigned only at the end of the constructor, after the
                // buttons are built; this handler reads it at click time, when it is set.
                dialog.dismiss();
                if (listener != null) {
                    listener.onItemClick(AlertView.this, position);
                }
            }
        });
        buttons.addView(button);
    }

    private int dp(int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Adds a view of the caller's (e.g. a form) under the message.
     */
    public AlertView addExtView(ViewGroup extView) {
        // Each call appends to the content column, below the title and message and above the
        // buttons.
        content.addView(extView);
        return this;
    }

    /**
     * Whether back and an outside tap close the dialog without a click report.
     */
    public AlertView setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        // Covers both exits: back goes through setCancelable and an outside tap through
        // setCanceledOnTouchOutside.
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public AlertView show() {
        dialog.show();
        return this;
    }
}
