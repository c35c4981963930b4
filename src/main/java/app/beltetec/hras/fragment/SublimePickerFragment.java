/*
 * Builds its view in code rather than from a layout: a vertical LinearLayout inside a ScrollView
 * holds one DatePicker, or a summary line and two pickers when the options allow a range, followed
 * by a Cancel and OK button row. In range mode the start picker's listener raises the end picker's
 * minimum and refreshes the summary. OK turns the pickers into a SelectedDate through dayOf and
 * hands it to the Callback. The Callback must be set with setCallback before the dialog is shown,
 * because every report is skipped while it is null.
 */
package app.beltetec.hras.fragment;

import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;

import java.text.DateFormat;
import java.util.Calendar;

/**
 * Date picker dialog behind the date fields. It reads its SublimeOptions from the arguments
 * ("SUBLIME_OPTIONS"): one day is picked, or a first and a last day when the options allow a
 * range, always within the options' date range. OK hands the pick to the Callback; Cancel, back
 * and a tap outside report onCancelled.
 */
public class SublimePickerFragment extends DialogFragment {

    /**
     * OK sends onDateTimeRecurrenceSet with a SelectedDate whose start and end are the same day
     * when a single day is picked.
     */
    public interface Callback {
        void onCancelled();

        void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute,
                                     SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                     String recurrenceRule);
    }

    /**
     * Null until setCallback; each use checks it, so without one OK and Cancel only dismiss the
     * dialog.
     */
    private Callback mCallback;
    private SublimeOptions mOptions;
    /**
     * Null unless the options allow a range; building the view and the OK handler both use this
     * null check to tell range mode apart.
     */
    private DatePicker mStartPicker;
    private DatePicker mEndPicker;
    /**
     * Created only in range mode, and showRange is called only there.
     */
    private TextView mTxtRange;
    /**
     * Medium-length date format of the default locale, used only for the range summary.
     */
    private final DateFormat mRangeFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        // Missing arguments or a missing "SUBLIME_OPTIONS" entry fall back to a default
        // SublimeOptions.
        mOptions = getArguments() != null ? (SublimeOptions) getArguments().getParcelable("SUBLIME_OPTIONS") : null;
        if (mOptions == null) {
            mOptions = new SublimeOptions();
        }

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // STYLE_NO_FRAME leaves the dialog without a background of its own.
        TypedValue background = new TypedValue();
        // resolveAttribute returns false when the theme lacks the attribute, and the content then
        // keeps no background color.
        if (context.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true)) {
            content.setBackgroundColor(background.data);
        }

        // Both pickers open on this day before their bounds are applied.
        Calendar open = mOptions.getDateParams();
        mStartPicker = newPicker(context, open);
        if (mOptions.canPickDateRange()) {
            // 16 dp turned into pixels; at density 2.0 this is 32 px, rounded to the nearest whole
            // pixel.
            int pad = Math.round(16 * getResources().getDisplayMetrics().density);
            mTxtRange = new TextView(context);
            mTxtRange.setGravity(Gravity.CENTER);
            mTxtRange.setPadding(pad, pad, pad, 0);
            mTxtRange.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // Added before the pickers so the summary sits above them.
            content.addView(mTxtRange);

            // The upper picker gives the first day and the lower one the last, never before it.
            mEndPicker = newPicker(context, open);
            mStartPicker.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
                @Override
                public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // Runs before showRange so the end picker is already moved onto its new
                    // minimum when the summary reads it.
                    keepEndAfterStart();
                    showRange();
                }
            });
            mEndPicker.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
                @Override
                public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    showRange();
                }
            });
            // Run once at setup so the end picker's minimum and the summary are right before the
            // user changes anything.
            keepEndAfterStart();
            showRange();
        }
        content.addView(mStartPicker);
        if (mEndPicker != null) {
            content.addView(mEndPicker);
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button btnCancel = new Button(context, null, android.R.attr.buttonBarButtonStyle);
        btnCancel.setText(android.R.string.cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onCancelled();
                }
                // dismiss does not go through onCancel, so the Cancel button reports onCancelled
                // only once.
                dismiss();
            }
        });
        Button btnOk = new Button(context, null, android.R.attr.buttonBarButtonStyle);
        btnOk.setText(android.R.string.ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar start = dayOf(mStartPicker);
                // Without a range, the start day is used for both ends.
                Calendar end = mEndPicker != null ? dayOf(mEndPicker) : dayOf(mStartPicker);
                if (mCallback != null) {
                    // Only the date picker is shown: no time (-1) and no recurrence are picked.
                    mCallback.onDateTimeRecurrenceSet(new SelectedDate(start, end), -1, -1,
                            SublimeRecurrencePicker.RecurrenceOption.DOES_NOT_REPEAT, null);
                }
                dismiss();
            }
        });
        buttons.addView(btnCancel);
        buttons.addView(btnOk);
        content.addView(buttons);

        ScrollView scroll = new ScrollView(context);
        scroll.addView(content);
        return scroll;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Reached by back or a tap outside; the buttons dismiss instead, so onCancelled is not
        // reported twice.
        super.onCancel(dialog);
        if (mCallback != null) {
            mCallback.onCancelled();
        }
    }

    private DatePicker newPicker(Context context, Calendar open) {
        DatePicker picker = new DatePicker(context);
        // Calendar and DatePicker both count months from 0, so the month passes through unchanged.
        picker.updateDate(open.get(Calendar.YEAR), open.get(Calendar.MONTH), open.get(Calendar.DAY_OF_MONTH));
        // Setting the bounds moves a date outside them onto the nearest allowed day.
        if (mOptions.hasMinDate()) {
            // The options' bounds are in milliseconds, as setMinDate and setMaxDate expect.
            picker.setMinDate(mOptions.getMinDate());
        }
        if (mOptions.hasMaxDate()) {
            picker.setMaxDate(mOptions.getMaxDate());
        }
        return picker;
    }

    private void keepEndAfterStart() {
        long start = dayOf(mStartPicker).getTimeInMillis();
        // The later of the start day and the options' minimum; with a start on the 10th and a
        // minimum on the 1st, the end cannot go before the 10th, and an end on the 5th moves to
        // the 10th.
        mEndPicker.setMinDate(mOptions.hasMinDate() ? Math.max(start, mOptions.getMinDate()) : start);
    }

    private void showRange() {
        // Shows the two days around an en dash, each in the medium date format.
        mTxtRange.setText(mRangeFormat.format(dayOf(mStartPicker).getTime()) + " \u2013 "
                + mRangeFormat.format(dayOf(mEndPicker).getTime()));
    }

    private static Calendar dayOf(DatePicker picker) {
        // getInstance starts at the current moment and set replaces only year, month and day, so
        // the result keeps the current time of day.
        Calendar day = Calendar.getInstance();
        day.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return day;
    }
}
