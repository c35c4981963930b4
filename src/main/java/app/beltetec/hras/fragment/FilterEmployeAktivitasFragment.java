/*
 * A full-screen filter dialog for the employee activity list. When the view is created it fills
 * its fields from the default shared preferences: search text, status label and a start/end date
 * pair, kept both as yyyy-MM-dd values in mStartDate/mEndDate and as display text in the two date
 * fields. The status field opens a four-entry list, and either date field opens one range picker
 * that fills both dates. Search stores the search text, passes it to the host, which must be an
 * EmployeeAktivitasActivity, and closes. Clear empties the fields and resets every stored filter
 * key.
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

import app.beltetec.hras.EmployeeAktivitasActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.util.Validation;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class FilterEmployeAktivitasFragment extends DialogFragment {

    private static final String TAG = FilterTeguranFragment.class.getSimpleName();
    private ImageView imgClose;
    TextInputLayout mLayoutStatus;
    EditText mEdtStatus, mEdtMulai, mEdtSelesai, mEdtSearch;
    private int mIdConstanta;
    private String[] mNamaConstanta;
    private Button mButtonSearch, mButtonClear;
    private DateFormat sdf, mViewSdf;
    /**
     * Dates in yyyy-MM-dd form, taken from preferences or from the range picker; an empty string
     * means no date chosen.
     */
    private String mStartDate = "", mEndDate = "";

    /**
     * Builds a bare Dialog whose only content is an empty RelativeLayout. It has no title, a white
     * background and a window that fills the screen, so the form inflated in onCreateView is shown
     * full-screen inside it.
     */
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {

        RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Dialog dialog = new Dialog(getActivity());
        // Android requires window features to be requested before content is set, so this call has
        // to stay ahead of setContentView.
        dialog.requestWindowFeature(dialog.getWindow().FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_filter_employee_activity, container, false);

        // A label's position in this array is the status code kept in mIdConstanta and stored as
        // text under pref_dayoff_status, for example 2 for "Disetujui".
        mIdConstanta = 0;
        mNamaConstanta = new String[4];
        mNamaConstanta[0] = "Semua Status";
        mNamaConstanta[1] = "Menunggu";
        mNamaConstanta[2] = "Disetujui";
        mNamaConstanta[3] = "Ditolak";

        mEdtSelesai = (EditText) view.findViewById(R.id.mEdtSelesai);
        mLayoutStatus = (TextInputLayout) view.findViewById(R.id.mLayoutStatus);
        imgClose = (ImageView) view.findViewById(R.id.imgClose);
        mEdtStatus = (EditText) view.findViewById(R.id.mEdtStatus);
        mEdtMulai = (EditText) view.findViewById(R.id.mEdtMulai);
        mEdtSearch = (EditText) view.findViewById(R.id.mEdtSearch);
        mButtonSearch = (Button) view.findViewById(R.id.mButtonSearch);
        mButtonClear = (Button) view.findViewById(R.id.mButtonClear);

        // The machine-form dates come from pref_dayoff_start/end and the visible text from
        // pref_dayoff_start1/end1. Any key that was never written reads as an empty string.
        mStartDate = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_start), "");
        mEndDate = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_end), "");
        mEdtMulai.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_start1), ""));
        mEdtSelesai.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_end1), ""));
        mEdtSearch.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search), ""));

        // Only the codes "0" to "3" set a label. An empty or unknown value leaves whatever text
        // the layout gives the field, and mIdConstanta stays 0 in every case.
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

        // sdf produces the stored form and mViewSdf the day, full month name and year shown to the
        // user. Both format the same picked time, so the two forms always describe the same day.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");

        mEdtStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the list opens so it does not cover the choices.
                final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEdtStatus.getWindowToken(), 0);
                new AlertDialog.Builder(getActivity())
                        .setItems(mNamaConstanta, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int item) {
                                // item is the tapped row's position. Tapping the fourth row, for
                                // example, sets mIdConstanta to 3 and shows "Ditolak".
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

        // Both date fields open the same range picker, so tapping either one replaces the start
        // and the end together.
        mEdtMulai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDateRangePicker();
            }
        });

        mEdtSelesai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDateRangePicker();
            }
        });

        mButtonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the search text is written here. The stored dates and status keep their
                // earlier values, and the same text is passed to the host. The cast throws
                // ClassCastException if the dialog is shown from any other activity.
                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search), Validation.mGetText(mEdtSearch))
                        .apply();
                ((EmployeeAktivitasActivity)getActivity()).onUserSelectValue(Validation.mGetText(mEdtSearch));
                dismiss();
            }
        });

        mButtonClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clear resets the fields, the selected status, every stored filter key and the
                // in-memory dates, with the status stored as "0". The dialog stays open and the
                // host is not told.
                mEdtMulai.setText("");
                mEdtSelesai.setText("");
                mEdtSearch.setText("");
                mEdtStatus.setText("Semua Status");
                mIdConstanta = 0;
                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search), "")
                        .putString(getResources().getString(R.string.pref_dayoff_start), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_start1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_status), "0")
                        .apply();
                mStartDate = "";
                mEndDate = "";
            }
        });


        // Reads the screen width and puts width minus 30 pixels into a local LayoutParams copied
        // from the activity window's attributes.
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();

        /** Set new values to attributes of LayoutParams */
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getActivity().getWindow().getAttributes());
        params.width = width - 30;

        // Keeps the soft keyboard hidden on the activity's window while the form is in use.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return view;
    }

    /**
     * Shows SublimePickerFragment with range picking on. Its callback, run once a selection is
     * confirmed, writes both date forms for both ends. Cancelling leaves every field unchanged.
     */
    private void openDateRangePicker() {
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

                // The stored and the displayed value are formatted from the same Calendar time,
                // first for the range start and then for its end.
                mStartDate = sdf.format(selectedDate.getStartDate().getTime());
                mEndDate = sdf.format(selectedDate.getEndDate().getTime());
                mEdtMulai.setText(mViewSdf.format(selectedDate.getStartDate().getTime()));
                mEdtSelesai.setText(mViewSdf.format(selectedDate.getEndDate().getTime()));
            }
        });

        long now = System.currentTimeMillis();

        final SublimeOptions options = new SublimeOptions();
        options.setCanPickDateRange(true);
        // show the date picker only
        options.setDisplayOptions(1);

        final Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);

        pickerFrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // The picker is added through this fragment's FragmentManager under the tag
        // "SUBLIME_PICKER".
        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }
}
