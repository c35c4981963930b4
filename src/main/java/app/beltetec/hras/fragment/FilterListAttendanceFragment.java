/*
 * Builds a filter dialog for an attendance list, loads the saved filter from default shared
 * preferences, and writes it back when Search is pressed. Each date is held twice: as a yyyy-MM-dd
 * string in a field for the query, and as month-year text in an edit box for display. Both forms
 * go to separate preference keys, so reopening restores both. The status choice is kept as an
 * index into the three labels and stored as its string. Search saves all values, notifies
 * DetailListAttendanceActivity and dismisses; Clear resets the fields and the stored values but
 * leaves the dialog open.
 */
package app.beltetec.hras.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import app.beltetec.hras.DetailListAttendanceActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.util.Validation;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.google.android.material.textfield.TextInputLayout;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FilterListAttendanceFragment extends DialogFragment {
    private static final String TAG = FilterTeguranFragment.class.getSimpleName();
    TextInputLayout mLayoutStatus;
    Button mButtonSearch,mButtonClear;
    EditText mEdtStatus,mEdtMulai,mEdtSelesai,mEdtSearch;
    /**
     * Status index chosen in the picker; it is written to preferences as "0", "1" or "2" and
     * matches the positions in mNamaConstanta.
     */
    private int mIdConstanta;
    private ImageView imgClose;
    private String[] mNamaConstanta;
    /**
     * Query-format dates (yyyy-MM-dd), kept apart from the month-year text shown in mEdtMulai and
     * mEdtSelesai; empty means no bound.
     */
    private String mStartDate = "",mEndDate="";
    private DateFormat sdf,mViewSdf;



    /**
     * Returns a white, untitled dialog sized to fill the screen; the view returned by onCreateView
     * later becomes its content in place of the empty root.
     */
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {

        // the content
        final RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // creating the fullscreen dialog
        final Dialog dialog = new Dialog(getActivity());
        // Must run before setContentView, since window features can't be requested once content is
        // set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_filter_list_attendance, container, false);
        mIdConstanta = 0;
        // The order of these labels is what the stored status means: the picker's item index is
        // saved directly, so index 1 is "Telat" and 2 is "Tidak telat".
        mNamaConstanta = new String[3];
        mNamaConstanta[0] = "Semua Status";
        mNamaConstanta[1] = "Telat";
        mNamaConstanta[2] = "Tidak telat";

        mEdtSelesai = view.findViewById(R.id.mEdtSelesai);
        mLayoutStatus = view.findViewById(R.id.mLayoutStatus);
        imgClose = view.findViewById(R.id.imgClose);
        mEdtStatus = view.findViewById(R.id.mEdtStatus);
        mEdtMulai = view.findViewById(R.id.mEdtMulai);
        mEdtSearch = view.findViewById(R.id.mEdtSearch);
        mButtonSearch = view.findViewById(R.id.mButtonSearch);
        mButtonClear = view.findViewById(R.id.mButtonClear);

        // Restores the query-format dates into the fields so that Search keeps them even when the
        // user changes nothing.
        mStartDate = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_start),"");
        mEndDate = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_end),"");
        // The *1 keys hold the display text, so the boxes show the month names saved last time
        // rather than reformatting the stored dates.
        mEdtMulai.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_start1),""));
        mEdtSelesai.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_end1),""));
        mEdtSearch.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search),""));
        String status = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_status),"");
        // Any value other than "0", "1" or "2", such as the empty default before anything is
        // saved, leaves the box's text unchanged and mIdConstanta at 0.
        if(status.equals("0")){
            mEdtStatus.setText("Semua Status");
        }else if(status.equals("1")){
            mEdtStatus.setText("Telat");
            mIdConstanta = 1;
        }else if(status.equals("2")){
            mEdtStatus.setText("Tidak telat");
            mIdConstanta = 2;
        }

        // SimpleDateFormat uses the default locale, so the month names shown by mViewSdf follow
        // the device language.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("MMMM yyyy");
        mEdtStatus.setOnClickListener(v -> {
            final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // Tapping the EditText would otherwise bring up the keyboard over the choice list.
            imm.hideSoftInputFromWindow(mEdtStatus.getWindowToken(), 0);
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
            alertDialog.setItems(mNamaConstanta, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {
                    // The tapped row's index becomes the status code, so picking the third label
                    // stores "2".
                    mIdConstanta = item;
                    mEdtStatus.setText(mNamaConstanta[item]);
                    imm.hideSoftInputFromWindow(mLayoutStatus.getWindowToken(), 0);
                }
            }).show();
        });

        imgClose.setOnClickListener(v -> {
            dismiss();
        });

        // The start box picks a whole month and sets mStartDate to its first day.
        mEdtMulai .setOnClickListener(v -> {
            openMonthPicker();
        });
        // The end box opens a single-date picker and keeps the exact day in mEndDate, though only
        // the month and year are shown.
        mEdtSelesai.setOnClickListener(v -> {
            openDateRangePickerEnd();
        });

        // Writes the search text, both date forms and the status in one edit. apply updates the
        // in-memory preferences at once, so the activity's callback can read the new values before
        // the disk write finishes.
        mButtonSearch.setOnClickListener(v -> {
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().
                    putString(getResources().getString(R.string.pref_dayoff_search),Validation.mGetText(mEdtSearch))
                    .putString(getResources().getString(R.string.pref_dayoff_start), mStartDate)
                    .putString(getResources().getString(R.string.pref_dayoff_end), mEndDate)
                    .putString(getResources().getString(R.string.pref_dayoff_start1), Validation.mGetText(mEdtMulai))
                    .putString(getResources().getString(R.string.pref_dayoff_end1), Validation.mGetText(mEdtSelesai))
                    .putString(getResources().getString(R.string.pref_dayoff_status), String.valueOf(mIdConstanta))
                    .apply();
            ((DetailListAttendanceActivity)getActivity()).onUserSelectValue("insert selected value here");
            dismiss();

        });


        // Clears both the screen and the stored filter right away, writing status "0" so the next
        // open shows "Semua Status"; the dialog stays open.
        mButtonClear.setOnClickListener(v -> {
            mEdtMulai.setText("");
            mEdtSelesai.setText("");
            mEdtSearch.setText("");
            mEdtStatus.setText("Semua Status");
            mIdConstanta = 0;
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().
                    putString(getResources().getString(R.string.pref_dayoff_search),"")
                    .putString(getResources().getString(R.string.pref_dayoff_start), "")
                    .putString(getResources().getString(R.string.pref_dayoff_end), "")
                    .putString(getResources().getString(R.string.pref_dayoff_end1), "")
                    .putString(getResources().getString(R.string.pref_dayoff_start1), "")
                    .putString(getResources().getString(R.string.pref_dayoff_status), "0")
                    .apply();
            // The fields are reset as well, or a later Search would store the dates from before
            // Clear.
            mStartDate="";
            mEndDate="";
        });


        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();


        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getActivity().getWindow().getAttributes());
        params.width = width - 30;


        // Sets the soft input mode on the host activity's window, not on this dialog.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        final Calendar calendar = Calendar.getInstance();
        final int initialYear = calendar.get(Calendar.YEAR);
        final int initialMonth = calendar.get(Calendar.MONTH);
        final int initialDay = calendar.get(Calendar.DAY_OF_MONTH);
        return view;
    }

    /**
     * Lets the user pick one day as the start; unlike openMonthPicker, it keeps the chosen day
     * instead of moving to the first of the month.
     */
    private void openDateRangePickerStart() {
        final SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {}

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                int hourOfDay, int minute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                String recurrenceRule) {
                // Formats the same instant twice: the query form for mStartDate and the month-year
                // text for the box.
                mStartDate = sdf.format(selectedDate.getStartDate().getTime());
                mEdtMulai.setText(mViewSdf.format(selectedDate.getStartDate().getTime()));
            }
        });

        System.currentTimeMillis();
        // Single date picker only
        SublimeOptions options = new SublimeOptions();
        // Turns off range selection so the picker returns one date.
        options.setCanPickDateRange(false);
        options.setDisplayOptions(1);

        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);
        pickerFrag.setStyle(SublimePickerFragment.STYLE_NO_TITLE, 0);
        // Shown through this fragment's FragmentManager under the tag "SUBLIME_PICKER".
        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }

    private void openDateRangePickerEnd() {
        final SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {}

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                int hourOfDay, int minute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                String recurrenceRule) {
                // Reads getEndDate from the selection; with range picking turned off, this is the
                // one date chosen.
                mEndDate = sdf.format(selectedDate.getEndDate().getTime());
                mEdtSelesai.setText(mViewSdf.format(selectedDate.getEndDate().getTime()));
            }
        });

        System.currentTimeMillis();
        // Single date picker only
        SublimeOptions options = new SublimeOptions();
        options.setCanPickDateRange(false);
        options.setDisplayOptions(1);

        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);
        pickerFrag.setStyle(SublimePickerFragment.STYLE_NO_TITLE, 0);
        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * Opens a month-year grid that starts on the current month and year and allows ten years
     * either way, so with the current year Y the choices run from Y-10 to Y+10.
     */
    private void openMonthPicker (){
        Calendar calendar = Calendar.getInstance();
        MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(getActivity(), new MonthPickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(int selectedMonth, int selectedYear) {
                Log.d(TAG, "selectedMonth : " + selectedMonth + " selectedYear : " + selectedYear);
                // Begins from now and overwrites the year, month and day; hour and minute stay but
                // are lost in the yyyy-MM-dd format.
                Calendar chosen = Calendar.getInstance();
                chosen.set(Calendar.YEAR,selectedYear);
                // selectedMonth goes straight into Calendar.MONTH, which counts from 0: month 0
                // gives the first of January, stored as year-01-01 and shown as "January" followed
                // by the year.
                chosen.set(Calendar.MONTH,selectedMonth);
                // Pinning the day to 1 avoids overflow: if today were the 31st and February were
                // chosen, Calendar would roll the date into March.
                chosen.set(Calendar.DAY_OF_MONTH,1);
                mStartDate = sdf.format(chosen.getTime());
                mEdtMulai.setText(mViewSdf.format(chosen.getTime()));
            }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));

        // The starting month and year passed to the builder repeat the ones given to its
        // constructor, so the grid opens on the current month.
        builder.setActivatedMonth(calendar.get(Calendar.MONTH))

                .setMinYear(calendar.get(Calendar.YEAR) -10 )
                .setActivatedYear(calendar.get(Calendar.YEAR))
                .setMaxYear(calendar.get(Calendar.YEAR) + 10)
                .setOnMonthChangedListener(new MonthPickerDialog.OnMonthChangedListener() {
                    // These listeners only log while the user scrolls the grid; the filter changes
                    // only in onDateSet.
                    @Override
                    public void onMonthChanged(int selectedMonth) {
                        Log.d(TAG, "Selected month : " + selectedMonth );
                    }
                })
                .setOnYearChangedListener(new MonthPickerDialog.OnYearChangedListener() {
                    @Override
                    public void onYearChanged(int selectedYear) {
                        Log.d(TAG, "Selected year : " + selectedYear );
                    }
                }).build().show();
    }


}
