package com.fenlavan.libcore.prombdialog;

import android.graphics.Color;

/**
 * One button of a PromptDialog sheet; a null listener only closes the sheet.
 */
public class PromptButton {

    final String text;
    final PromptButtonListener listener;
    int textColor = Color.parseColor("#FF2192FA");

    public PromptButton(String text, PromptButtonListener listener) {
        this.text = text;
        this.listener = listener;
    }

    public void setTextColor(int color) {
        textColor = color;
    }
}
