// Stand-in for Android-PickerView 3.x's OptionsPickerView (com.bigkoo.pickerview), which no registry serves: one to three linked wheels in a dialog.
package com.bigkoo.pickerview;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

public class OptionsPickerView<T> {
    private final PickerDialog mDialog;
    private final OnOptionsSelectListener mListener;
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    private OptionsPickerView(Builder builder) {
        mDialog = builder.dialog;
        mListener = builder.listener;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1 = options1Items;
        mOptions2 = options2Items;
        mOptions3 = options3Items;
    }

    public void show() {
        LinearLayout row = new LinearLayout(mDialog.context);
        final NumberPicker wheel1 = mDialog.addWheel(row);
        final NumberPicker wheel2 = mOptions2 == null ? null : mDialog.addWheel(row);
        final NumberPicker wheel3 = mOptions3 == null ? null : mDialog.addWheel(row);
        fill(wheel1, mOptions1);
        // A higher wheel's choice picks the list the next wheel shows.
        final NumberPicker.OnValueChangeListener linker = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker == wheel1 && wheel2 != null) {
                    fill(wheel2, mOptions2.get(newVal));
                }
                if (wheel3 != null) {
                    fill(wheel3, mOptions3.get(wheel1.getValue()).get(wheel2.getValue()));
                }
            }
        };
        wheel1.setOnValueChangedListener(linker);
        if (wheel2 != null) {
            wheel2.setOnValueChangedListener(linker);
            linker.onValueChange(wheel1, 0, 0);
        }
        mDialog.show(row, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The view argument is always null here; the library passes the clicked submit
                // view.
                mListener.onOptionsSelect(wheel1.getValue(), wheel2 == null ? 0 : wheel2.getValue(),
                        wheel3 == null ? 0 : wheel3.getValue(), null);
            }
        });
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        String[] labels = new String[Math.max(1, items.size())];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(0);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder extends PickerDialog.Builder<Builder> {
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        public Builder setContentTextSize(int size) {
            dialog.contentTextSize = size;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
