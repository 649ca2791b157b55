// Part of the stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), which no registry serves: the dialog both pickers show their wheels in.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

class PickerDialog {
    final Context context;
    String submitText = "确定";
    String cancelText = "取消";
    int submitColor = 0xFF057DFF;
    int cancelColor = 0xFF057DFF;
    String title = "";
    int textColorCenter = 0xFF2A2A2A;
    int contentTextSize = 18;

    PickerDialog(Context context) {
        this.context = context;
    }

    /**
     * A wheel whose text takes the centre colour and content size where NumberPicker allows it (API 29+).
     */
    NumberPicker addWheel(LinearLayout row) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(textColorCenter);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentTextSize,
                    context.getResources().getDisplayMetrics()));
        }
        row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    void show(View content, DialogInterface.OnClickListener onSubmit) {
        // Wheels appear in an AlertDialog here, while the library slides its picker panel up from
        // the bottom of the activity's window.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton(submitText, onSubmit)
                .setNegativeButton(cancelText, null);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        AlertDialog dialog = builder.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(submitColor);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelColor);
    }

    /** The builder setters both pickers share. */
    @SuppressWarnings("unchecked")
    abstract static class Builder<B extends Builder<B>> {
        final PickerDialog dialog;

        Builder(Context context) {
            dialog = new PickerDialog(context);
        }

        public B setSubmitText(String text) {
            dialog.submitText = text;
            return (B) this;
        }

        public B setCancelText(String text) {
            dialog.cancelText = text;
            return (B) this;
        }

        public B setSubmitColor(int color) {
            dialog.submitColor = color;
            return (B) this;
        }

        public B setCancelColor(int color) {
            dialog.cancelColor = color;
            return (B) this;
        }

        public B setTitleText(String text) {
            dialog.title = text;
            return (B) this;
        }

        // NumberPicker has no divider colour setting.
        public B setDividerColor(int color) {
            return (B) this;
        }

        public B setTextColorCenter(int color) {
            dialog.textColorCenter = color;
            return (B) this;
        }
    }
}
