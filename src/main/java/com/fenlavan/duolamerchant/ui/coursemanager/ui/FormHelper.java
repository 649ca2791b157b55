package com.fenlavan.duolamerchant.ui.coursemanager.ui;

import android.widget.EditText;

public class FormHelper {

    /**
     * Fills the field and puts the cursor at the end of the text.
     */
    public static void setEditContent(EditText editText, String content) {
        editText.setText(content);
        editText.setSelection(editText.getText().length());
    }

    /**
     * Makes the field read-only; taps go to its parent.
     */
    public static void setEditTextAviable(EditText editText) {
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setClickable(false);
        editText.setLongClickable(false);
    }
}
