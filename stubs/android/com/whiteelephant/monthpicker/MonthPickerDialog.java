/*
 * Stand-in for monthpicker's MonthPickerDialog (com.whiteelephant, not served here): a dialog
 * with a month wheel (0-11, shown by name) and a year wheel between the min and max years; OK
 * reports the month and year, and each wheel reports its changes as they happen.
 */
package com.whiteelephant.monthpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;

public class MonthPickerDialog extends AlertDialog {

    public interface OnDateSetListener {
        void onDateSet(int selectedMonth, int selectedYear);
    }

    public interface OnMonthChangedListener {
        void onMonthChanged(int selectedMonth);
    }

    public interface OnYearChangedListener {
        void onYearChanged(int selectedYear);
    }

    private MonthPickerDialog(Builder builder) {
        super(builder.context);
        final NumberPicker monthPicker = new NumberPicker(builder.context);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        // Month names in the language the app shows.
        String[] months = DateFormatSymbols.getInstance(
                builder.context.getResources().getConfiguration().getLocales().get(0)).getMonths();
        monthPicker.setDisplayedValues(Arrays.copyOf(months, 12));
        monthPicker.setValue(builder.month);

        final NumberPicker yearPicker = new NumberPicker(builder.context);
        yearPicker.setMinValue(builder.minYear);
        yearPicker.setMaxValue(builder.maxYear);
        yearPicker.setWrapSelectorWheel(false);
        yearPicker.setValue(builder.year);

        final OnMonthChangedListener monthListener = builder.monthChangedListener;
        final OnYearChangedListener yearListener = builder.yearChangedListener;
        if (monthListener != null) {
            monthPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    monthListener.onMonthChanged(newVal);
                }
            });
        }
        if (yearListener != null) {
            yearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    yearListener.onYearChanged(newVal);
                }
            });
        }

        LinearLayout wheels = new LinearLayout(builder.context);
        wheels.setGravity(Gravity.CENTER);
        wheels.addView(monthPicker);
        wheels.addView(yearPicker);
        setView(wheels);

        final OnDateSetListener dateSetListener = builder.dateSetListener;
        setButton(BUTTON_POSITIVE, builder.context.getString(android.R.string.ok), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dateSetListener.onDateSet(monthPicker.getValue(), yearPicker.getValue());
            }
        });
        setButton(BUTTON_NEGATIVE, builder.context.getString(android.R.string.cancel), (OnClickListener) null);
    }

    public static class Builder {

        private final Context context;
        private final OnDateSetListener dateSetListener;
        private int year;
        private int month;
        private int minYear;
        private int maxYear;
        private OnMonthChangedListener monthChangedListener;
        private OnYearChangedListener yearChangedListener;

        public Builder(Context context, OnDateSetListener listener, int year, int month) {
            this.context = context;
            this.dateSetListener = listener;
            this.year = year;
            this.month = month;
            // Until set, the years offered are those around the one to open on.
            this.minYear = year - 100;
            this.maxYear = year + 100;
        }

        public Builder setActivatedMonth(int month) {
            this.month = month;
            return this;
        }

        public Builder setActivatedYear(int year) {
            this.year = year;
            return this;
        }

        public Builder setMinYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public Builder setOnMonthChangedListener(OnMonthChangedListener listener) {
            this.monthChangedListener = listener;
            return this;
        }

        public Builder setOnYearChangedListener(OnYearChangedListener listener) {
            this.yearChangedListener = listener;
            return this;
        }

        public MonthPickerDialog build() {
            return new MonthPickerDialog(this);
        }
    }
}
