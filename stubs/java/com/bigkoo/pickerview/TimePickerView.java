// Stand-in for Android-PickerView 3.x's TimePickerView (com.bigkoo.pickerview), which no registry serves: date and time wheels in a dialog.
package com.bigkoo.pickerview;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private final PickerDialog mDialog;
    private final OnTimeSelectListener mListener;
    private final Type mType;
    private final Calendar mDate;
    private final Calendar mStart;
    private final Calendar mEnd;

    private TimePickerView(Builder builder) {
        mDialog = builder.dialog;
        mListener = builder.listener;
        mType = builder.type;
        mDate = builder.date == null ? Calendar.getInstance() : (Calendar) builder.date.clone();
        mStart = builder.start;
        mEnd = builder.end;
    }

    /**
     * The range bounds the years offered; fields the type leaves out keep the preset date's values.
     */
    public void show() {
        LinearLayout row = new LinearLayout(mDialog.context);
        boolean hasDate = mType != Type.HOURS_MINS;
        boolean hasTime = mType != Type.YEAR_MONTH_DAY;
        // Only the years are limited by the range here; the library also keeps months and days
        // inside the range in its first and last years.
        final NumberPicker year = hasDate ? wheel(row, Calendar.YEAR,
                mStart == null ? 1900 : mStart.get(Calendar.YEAR), mEnd == null ? 2100 : mEnd.get(Calendar.YEAR)) : null;
        final NumberPicker month = hasDate ? wheel(row, Calendar.MONTH, 0, 11) : null;
        final NumberPicker day = hasDate ? wheel(row, Calendar.DAY_OF_MONTH, 1, mDate.getActualMaximum(Calendar.DAY_OF_MONTH)) : null;
        final NumberPicker hour = hasTime ? wheel(row, Calendar.HOUR_OF_DAY, 0, 23) : null;
        final NumberPicker minute = hasTime ? wheel(row, Calendar.MINUTE, 0, 59) : null;
        if (hasDate) {
            month.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return String.valueOf(value + 1);
                }
            });
            NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    Calendar monthStart = Calendar.getInstance();
                    monthStart.set(year.getValue(), month.getValue(), 1);
                    day.setMaxValue(monthStart.getActualMaximum(Calendar.DAY_OF_MONTH));
                }
            };
            year.setOnValueChangedListener(dayRange);
            month.setOnValueChangedListener(dayRange);
        }
        mDialog.show(row, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Calendar picked = (Calendar) mDate.clone();
                if (year != null) {
                    picked.set(year.getValue(), month.getValue(), day.getValue());
                }
                if (hour != null) {
                    picked.set(Calendar.HOUR_OF_DAY, hour.getValue());
                    picked.set(Calendar.MINUTE, minute.getValue());
                }
                picked.set(Calendar.SECOND, 0);
                picked.set(Calendar.MILLISECOND, 0);
                // The view argument is always null here; the library passes the clicked submit
                // view.
                mListener.onTimeSelect(picked.getTime(), null);
            }
        });
    }

    private NumberPicker wheel(LinearLayout row, int field, int min, int max) {
        NumberPicker wheel = mDialog.addWheel(row);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(mDate.get(field));
        return wheel;
    }

    public enum Type {
        ALL, YEAR_MONTH_DAY, HOURS_MINS, YEAR_MONTH_DAY_HOUR_MIN
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder extends PickerDialog.Builder<Builder> {
        private final OnTimeSelectListener listener;
        private Type type = Type.ALL;
        private Calendar date;
        private Calendar start;
        private Calendar end;

        public Builder(Context context, OnTimeSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.start = startDate;
            this.end = endDate;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
