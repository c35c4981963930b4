/*
 * A full-screen filter dialog for the overtime list, hosted by OvertimeActivity. It reads and
 * writes the same pref_dayoff_* preference keys as the employee activity filter, so a filter saved
 * in one dialog appears in the other. Fields and the status index are restored from preferences
 * when the view is created. The start and end dates are each chosen with their own single-date
 * picker, and each picker callback updates only its side. Search checks that both dates or neither
 * are given and that the range is in order before it saves every filter value, calls the host and
 * closes. Clear resets the fields and the stored values but leaves the dialog open.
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
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import app.beltetec.hras.OvertimeActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.util.Validation;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.google.android.material.textfield.TextInputLayout;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class FilterGajiFragment extends DialogFragment {

    private static final String TAG = FilterTeguranFragment.class.getSimpleName();
    private ImageView imgClose;
    TextInputLayout mLayoutStatus;
    EditText mEdtStatus, mEdtMulai, mEdtSelesai, mEdtSearch;
    private int mIdConstanta;
    private String[] mNamaConstanta;
    private Button mButtonSearch, mButtonClear;
    private DateFormat sdf, mViewSdf;
    /**
     * Dates in yyyy-MM-dd form, written by the two picker callbacks. These values, not the display
     * text, are what the range check compares and what gets stored.
     */
    private String mStartDate = "", mEndDate = "";

    /**
     * Builds a bare titleless Dialog with a white background that fills the screen. The form from
     * onCreateView becomes its content.
     */
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {

        RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(dialog.getWindow().FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_filter_lembur, container, false);

        // A label's position in this array is the status code saved under pref_dayoff_status, for
        // example 1 for "Menunggu".
        mIdConstanta = 0;
        mNamaConstanta = new String[4];
        mNamaConstanta[0] = "Semua Status";
        mNamaConstanta[1] = "Menunggu";
        mNamaConstanta[2] = "Disetujui";
        mNamaConstanta[3] = "Ditolak";

        mEdtStatus = (EditText) view.findViewById(R.id.mEdtStatus);
        mLayoutStatus = (TextInputLayout) view.findViewById(R.id.mLayoutStatus);
        imgClose = (ImageView) view.findViewById(R.id.imgClose);
        mEdtSelesai = (EditText) view.findViewById(R.id.mEdtSelesai);
        mEdtMulai = (EditText) view.findViewById(R.id.mEdtMulai);
        mEdtSearch = (EditText) view.findViewById(R.id.mEdtSearch);
        mButtonSearch = (Button) view.findViewById(R.id.mButtonSearch);
        mButtonClear = (Button) view.findViewById(R.id.mButtonClear);

        // Machine-form dates come from pref_dayoff_start/end and display text from
        // pref_dayoff_start1/end1. A missing key gives an empty string.
        mStartDate = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_start), "");
        mEndDate = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_end), "");
        mEdtMulai.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_start1), ""));
        mEdtSelesai.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_end1), ""));
        mEdtSearch.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search), ""));

        String idStatus = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_status), "");
        if (idStatus.equals("0")) {
            mEdtStatus.setText("Semua Status");
        } else if (idStatus.equals("1")) {
            mEdtStatus.setText("Menunggu");
        } else if (idStatus.equals("2")) {
            mEdtStatus.setText("Disetujui");
        } else if (idStatus.equals("3")) {
            mEdtStatus.setText("Ditolak");
        }
        // The single-digit check keeps parseInt away from an empty or non-numeric value. With "2"
        // stored, mIdConstanta becomes 2 and the field shows "Disetujui", so a later Search writes
        // "2" back unless the user picks another status.
        if (idStatus.matches("[0-4]")) mIdConstanta = Integer.parseInt(idStatus);

        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");

        mEdtStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the status list opens.
                final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEdtStatus.getWindowToken(), 0);
                new AlertDialog.Builder(getActivity())
                        .setItems(mNamaConstanta, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int item) {
                                // The tapped row's position becomes the status code. Tapping the
                                // first row, for example, gives 0 and "Semua Status".
                                mIdConstanta = item;
                                mEdtStatus.setText(mNamaConstanta[item]);
                                imm.hideSoftInputFromWindow(mLayoutStatus.getWindowToken(), 0);
                            }
                        }).show();
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The start field opens the start-only picker and the end field the end-only picker, so
        // changing one side keeps the other.
        mEdtMulai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDateRangePickerStart();
            }
        });

        mEdtSelesai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDateRangePickerEnd();
            }
        });

        mButtonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each flag becomes 1 when its date field is empty. focusView ends on the last
                // empty field checked, which is the end field when both are empty.
                int cancelStart = 0;
                int cancelEnd = 0;
                View focusView = null;

                // Old error marks are cleared first, so a field that is now filled loses its
                // earlier error.
                mEdtMulai.setError(null);
                String mStart = mEdtMulai.getText().toString();
                mEdtSelesai.setError(null);
                String mEnd = mEdtSelesai.getText().toString();

                if (TextUtils.isEmpty(mStart)) {
                    mEdtMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtMulai;
                    cancelStart = 1;
                }

                if (TextUtils.isEmpty(mEnd)) {
                    mEdtSelesai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtSelesai;
                    cancelEnd = 1;
                }

                // When both dates are empty, both flags are 1. Neither of the first two conditions
                // matches, so the filter is saved with empty dates.
                if (cancelStart == 1 && cancelEnd == 0 || cancelStart == 0 && cancelEnd == 1) {
                    // Only one of the two dates is filled in: focus the empty field.
                    focusView.requestFocus();
                } else if (cancelStart == 0 && cancelEnd == 0 && !Validation.mIsValidDateyyMMdd(mStartDate, mEndDate)) {
                    // Runs only with both fields filled and mIsValidDateyyMMdd returning false for
                    // the yyyy-MM-dd pair. A warning toast is shown and the dialog stays open, so
                    // nothing is saved.
                    MDToast.makeText(getActivity(), getResources().getString(R.string.title_tgl_mulai_lebih_besar), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                } else {
                    // Either both dates are empty or they form a valid range.
                    PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                            .putString(getResources().getString(R.string.pref_dayoff_search), Validation.mGetText(mEdtSearch))
                            .putString(getResources().getString(R.string.pref_dayoff_status), String.valueOf(mIdConstanta))
                            .putString(getResources().getString(R.string.pref_dayoff_start), mStartDate)
                            .putString(getResources().getString(R.string.pref_dayoff_end), mEndDate)
                            .putString(getResources().getString(R.string.pref_dayoff_start1), Validation.mGetText(mEdtMulai))
                            .putString(getResources().getString(R.string.pref_dayoff_end1), Validation.mGetText(mEdtSelesai))
                            .apply();
                    ((OvertimeActivity) getActivity()).onUserSelectValue("insert selected value here");
                    // The dialog closes only after the preferences are queued with apply and the
                    // host has been called. The cast fails with ClassCastException under any host
                    // other than OvertimeActivity.
                    dismiss();
                }
            }
        });

        mButtonClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clear empties the fields and the stored search, dates and status. It neither
                // closes the dialog nor calls the host.
                mEdtMulai.setText("");
                mEdtSelesai.setText("");
                mEdtSearch.setText("");
                mEdtStatus.setText("Semua Status");
                mIdConstanta = 0;
                // The status is stored as "0", so the next time the dialog opens it shows "Semua
                // Status" and restores index 0.
                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search), "")
                        .putString(getResources().getString(R.string.pref_dayoff_status), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_start), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_start1), "")
                        .apply();
                // Clearing the in-memory dates as well means a Search right after Clear stores
                // empty dates instead of the earlier pick.
                mStartDate = "";
                mEndDate = "";
            }
        });


        // Reads the screen width and sets a local LayoutParams, copied from the activity window,
        // to that width minus 30 pixels.
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();

        /** Set new values to attributes of LayoutParams */
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getActivity().getWindow().getAttributes());
        params.width = width - 30;

        // Keeps the soft keyboard hidden on the activity's window.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return view;
    }

    /**
     * Opens the picker for a single date. Its callback writes only mStartDate and the start field
     * and leaves the end values as they were.
     */
    private void openDateRangePickerStart() {
        SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {
            }

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                int hourOfDay, int minute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                String recurrenceRule) {

                // The start of the returned selection is formatted twice: once for storage and
                // once for display.
                mStartDate = sdf.format(selectedDate.getStartDate().getTime());
                mEdtMulai.setText(mViewSdf.format(selectedDate.getStartDate().getTime()));
            }
        });

        long now = System.currentTimeMillis();

        final SublimeOptions options = new SublimeOptions();
        options.setCanPickDateRange(false);
        // show the date picker only
        options.setDisplayOptions(1);

        final Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);

        pickerFrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * Same single-date picker setup as for the start date, but the callback writes only mEndDate
     * and the end field.
     */
    private void openDateRangePickerEnd() {
        SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {
            }

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                int hourOfDay, int minute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                String recurrenceRule) {

                // The end of the returned selection gives both the stored and the shown end date.
                mEndDate = sdf.format(selectedDate.getEndDate().getTime());
                mEdtSelesai.setText(mViewSdf.format(selectedDate.getEndDate().getTime()));
            }
        });

        long now = System.currentTimeMillis();

        final SublimeOptions options = new SublimeOptions();
        options.setCanPickDateRange(false);
        // show the date picker only
        options.setDisplayOptions(1);

        final Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);

        pickerFrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // The picker is added with the same "SUBLIME_PICKER" tag that the start picker uses.
        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }
}
