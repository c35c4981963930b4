/*
 * Opens date and time pickers and delivers the formatted choice to an EditText, a callback, or
 * both. Each date variant rebuilds the picked day as "yyyy-MM-dd", parses it and reformats it as
 * "dd MMMM yyyy", with the month name in the device's default locale. The variants differ only in
 * where the result goes and which minimum or maximum date limits the picker. The time variants
 * produce zero-padded 24-hour "HH:mm" text. Every dialog opens on the current date or time.
 */
package app.beltetec.hras.util;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.beltetec.hras.R;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PickerUtils {
    /**
     * Receives the date already formatted as "dd MMMM yyyy".
     */
    public interface OnDateSelectedListener {
        void onDateSelected(String date);
    }

    /**
     * Receives the clicked button view and the time as "HH:mm".
     */
    public interface OnTimePickerSelected {
        void onTimePickerSelected(View view, String date);
    }

    /**
     * Limits the selectable range to today minus minMaxDateMinusDays through today plus
     * minMaxDatePlusDays, then writes the choice into et.
     */
    public static void openDatePicker(final EditText et, Context context, int minMaxDateMinusDays, int minMaxDatePlusDays) {
        Calendar c = Calendar.getInstance();
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        int mDay = c.get(Calendar.DATE);
        int mMonth = c.get(Calendar.MONTH);
        int mYear = c.get(Calendar.YEAR);
        // Adding days to DAY_OF_YEAR rolls into neighbouring years, so minus 7 and plus 30 give a
        // window from a week ago to a month ahead, even across a year end.
        c1.add(Calendar.DAY_OF_YEAR, -minMaxDateMinusDays);
        c2.add(Calendar.DAY_OF_YEAR, minMaxDatePlusDays);

        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            String d = "", m = "";
            // The picker's month is zero-based, so 1 is added; single digits are padded, so month
            // index 2 becomes "03" and day 5 becomes "05".
            m = month + 1 > 9 ? String.valueOf(month + 1) : "0" + String.valueOf(month + 1);
            d = dayOfMonth > 9 ? String.valueOf(dayOfMonth) : "0" + String.valueOf(dayOfMonth);
            String date = String.valueOf(year) + "-" + m + "-" + d;
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
            // No locale is given, so the default locale spells out the full month name.
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMMM yyyy");
            try {
                Date outputDate = inputFormat.parse(date);
                long outputTime = outputDate.getTime();
                // Formatting the millisecond value gives the same result as formatting the Date,
                // because DateFormat accepts a Number as epoch milliseconds.
                String output = outputFormat.format(outputTime);
                et.setText(output);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }, mYear, mMonth, mDay);
        dialog.getDatePicker().setMinDate(c1.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(c2.getTimeInMillis());
        dialog.show();
    }

    /**
     * Same conversion with no date bounds.
     */
    public static void openDatePicker(EditText et, Context context) {
        Calendar c = Calendar.getInstance();
        int mDay = c.get(Calendar.DATE);
        int mMonth = c.get(Calendar.MONTH);
        int mYear = c.get(Calendar.YEAR);

        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                String d = "", m = "";
                m = month + 1 > 9 ? String.valueOf(month + 1) : "0" + String.valueOf(month + 1);
                d = dayOfMonth > 9 ? String.valueOf(dayOfMonth) : "0" + String.valueOf(dayOfMonth);
                String date = String.valueOf(year) + "-" + m + "-" + d;
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMMM yyyy");
                try {
                    Date outputDate = inputFormat.parse(date);
                    long outputTime = outputDate.getTime();
                    String output = outputFormat.format(outputTime);
                    et.setText(output);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }

        }, mYear, mMonth, mDay);

        dialog.show();
    }

    /**
     * Delivers the formatted date to the callback first and only then sets it on et.
     */
    public static void openDatePickerWithCallBack(EditText et, Context context, OnDateSelectedListener onDateSelectedListener) {
        Calendar c = Calendar.getInstance();
        int mDay = c.get(Calendar.DATE);
        int mMonth = c.get(Calendar.MONTH);
        int mYear = c.get(Calendar.YEAR);
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                String d = "", m = "";
                m = month + 1 > 9 ? String.valueOf(month + 1) : "0" + String.valueOf(month + 1);
                d = dayOfMonth > 9 ? String.valueOf(dayOfMonth) : "0" + String.valueOf(dayOfMonth);
                String date = String.valueOf(year) + "-" + m + "-" + d;
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMMM yyyy");
                try {
                    Date outputDate = inputFormat.parse(date);
                    long outputTime = outputDate.getTime();
                    String output = outputFormat.format(outputTime);
                    onDateSelectedListener.onDateSelected(outputFormat.format(outputTime));
                    et.setText(output);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }

        }, mYear, mMonth, mDay);

        dialog.show();
    }
    /**
     * Delivers the result only to the callback; no field is touched.
     */
    public static void openDatePicker(Context context, OnDateSelectedListener onDateSelectedListener) {
        Calendar c = Calendar.getInstance();
        int mDay = c.get(Calendar.DATE);
        int mMonth = c.get(Calendar.MONTH);
        int mYear = c.get(Calendar.YEAR);

        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            String d = "", m = "";
            m = month + 1 > 9 ? String.valueOf(month + 1) : "0" + String.valueOf(month + 1);
            d = dayOfMonth > 9 ? String.valueOf(dayOfMonth) : "0" + String.valueOf(dayOfMonth);
            String date = String.valueOf(year) + "-" + m + "-" + d;
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMMM yyyy");
            try {
                Date outputDate = inputFormat.parse(date);
                long outputTime = outputDate.getTime();
                onDateSelectedListener.onDateSelected(outputFormat.format(outputTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }, mYear, mMonth, mDay);

        dialog.show();
    }

    /**
     * setMaxDate is in epoch milliseconds; no minimum date is set.
     */
    public static void openDatePicker(Context context, OnDateSelectedListener onDateSelectedListener, long setMaxDate) {
        Calendar c = Calendar.getInstance();
        int mDay = c.get(Calendar.DATE);
        int mMonth = c.get(Calendar.MONTH);
        int mYear = c.get(Calendar.YEAR);

        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            String d = "", m = "";
            m = month + 1 > 9 ? String.valueOf(month + 1) : "0" + String.valueOf(month + 1);
            d = dayOfMonth > 9 ? String.valueOf(dayOfMonth) : "0" + String.valueOf(dayOfMonth);
            String date = String.valueOf(year) + "-" + m + "-" + d;
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMMM yyyy");
            try {
                Date outputDate = inputFormat.parse(date);
                long outputTime = outputDate.getTime();
                onDateSelectedListener.onDateSelected(outputFormat.format(outputTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }, mYear, mMonth, mDay);

        dialog.getDatePicker().setMaxDate(setMaxDate);

        dialog.show();
    }

    /**
     * Uses the platform TimePickerDialog in 24-hour mode and writes "HH:mm" into et.
     */
    public static void openTimePicker(final EditText et, Context context) {
        final Calendar myCalendar = Calendar.getInstance();

        final TimePickerDialog.OnTimeSetListener time = (view, hourOfDay, minute) -> {
            String h = "", m = "";
            // Hour 7 and minute 5 become "07:05".
            h = hourOfDay > 9 ? String.valueOf(hourOfDay) : "0" + String.valueOf(hourOfDay);
            m = minute > 9 ? String.valueOf(minute) : "0" + String.valueOf(minute);
            String text = h + ":" + m;
            et.setText(text);

        };
        // Both branches overwrite this start value, so the theme always follows
        // GeneralUtil.IsDarkTheme.
        int theme = AlertDialog.THEME_HOLO_DARK;
        if (GeneralUtil.IsDarkTheme(context))
            theme = AlertDialog.THEME_HOLO_DARK;
        else
            theme = AlertDialog.THEME_HOLO_LIGHT;

        int hour= myCalendar.get(Calendar.HOUR_OF_DAY);
        int minute= myCalendar.get(Calendar.MINUTE);
        TimePickerDialog dialog=new TimePickerDialog(context, theme, time, hour, minute,true);

        dialog.setTitle(context.getResources().getString(R.string.title_pilih_jam));
        // A transparent window background leaves only the themed picker visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        dialog.show();


    }


    //set material picker
    public static void openTimePicker(Context context, OnTimePickerSelected onTimePickerSelected) {
        // Material picker in keyboard-entry, 24-hour mode, starting at the current time.
        try {
        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);
        MaterialTimePicker picker =
                new MaterialTimePicker.Builder()
                        .setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD)
                        .setTimeFormat(TimeFormat.CLOCK_24H)
                        .setHour(currentHour)
                        .setMinute(currentMinute)
                        .build();
        picker.addOnPositiveButtonClickListener(v -> {
            int mHour = picker.getHour();
            int mMinute = picker.getMinute();
            // "%02d" pads the same way as the manual padding above.
            String time = String.format(Locale.getDefault(),"%02d:%02d",mHour,mMinute);
            onTimePickerSelected.onTimePickerSelected(v, time);
        });
        // The cast requires context to be a FragmentActivity; otherwise the ClassCastException
        // lands in the catch below.
        picker.show(((FragmentActivity) context).getSupportFragmentManager(), "fragment_tag");
        }catch (Exception e){
            // Any failure while building or showing the picker becomes an error toast instead of a
            // crash.
            e.printStackTrace();
            MDToast.makeText(context, "Failed open time picker", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
        }
    }
}
