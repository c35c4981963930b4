/*
 * Shows a full-screen filter dialog for the activity list, where the user picks a start day, an
 * end day, a status and search text. onCreateView restores the last filter from default shared
 * preferences and wires the fields to pickers. The Search and Clear buttons write the filter back.
 * Each date is held twice: as display text in its field, and as a yyyy-MM-dd string in mStartDate,
 * mEndDate and mEndDateShadow, which the two picker callbacks keep in step. On a valid Search the
 * search text and dates are saved, the hosting activity is notified and the dialog closes.
 */
package app.beltetec.hras.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Service;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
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

import app.beltetec.hras.ListAktivitasActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.util.Validation;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.google.android.material.textfield.TextInputLayout;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Must be shown from a ListAktivitasActivity, because a successful Search casts the host activity
 * to that type.
 */
public class FilterAktivitasJustDateFragment extends DialogFragment {
    private static final String TAG = FilterTeguranFragment.class.getSimpleName();

    /**
     * Index of the chosen status row, matching positions 0 to 3 of mNamaConstanta.
     */
    private int mIdConstanta;
    private String[] mNamaConstanta;
    /**
     * Machine-format dates that back the two date fields. They are empty when no date is chosen
     * and are restored from, and saved to, default shared preferences.
     */
    private String mStartDate = "";
    private String mEndDate = "";
    private String mEndDateShadow = "";
    /**
     * sdf produces the stored yyyy-MM-dd form and mViewSdf the shown day, full month name and year
     * form. Both are created in onCreateView before any picker can open, and the picker callbacks
     * rely on that.
     */
    private DateFormat sdf, mViewSdf;
    private ImageView imgClose;
    private Button mButtonSearch, mButtonClear;
    EditText mEdtStatus, mEdtSelesai, mEdtMulai, mEdtSearch;
    TextInputLayout mLayoutStatus;

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // The RelativeLayout is only a placeholder, because DialogFragment sets the view returned
        // by onCreateView as the dialog content. No title and a MATCH_PARENT window layout make
        // the dialog fill the screen on a white background.
        RelativeLayout mainView = new RelativeLayout(getActivity());
        mainView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Dialog builder = new Dialog(getActivity());
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.setContentView(mainView);
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        builder.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        return builder;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_filter_justdate, container, false);

        // The status index always starts at 0 here, whatever status the preferences hold, so only
        // the field text reflects a stored status.
        mIdConstanta = 0;
        mNamaConstanta = new String[]{"Semua Status", "Menunggu", "Disetujui", "Ditolak"};

        mEdtStatus = (EditText) v.findViewById(R.id.mEdtStatus);
        mLayoutStatus = (TextInputLayout) v.findViewById(R.id.mLayoutStatus);
        imgClose = (ImageView) v.findViewById(R.id.imgClose);
        mEdtSelesai = (EditText) v.findViewById(R.id.mEdtSelesai);
        mEdtMulai = (EditText) v.findViewById(R.id.mEdtMulai);
        mEdtSearch = (EditText) v.findViewById(R.id.mEdtSearch);
        mButtonSearch = (Button) v.findViewById(R.id.mButtonSearch);
        mButtonClear = (Button) v.findViewById(R.id.mButtonClear);

        // These keys restore the machine dates, while the start1 and end1 keys restore the display
        // text of the two fields. Search saves both sets in one edit, so they stay paired.
        mStartDate = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(getResources().getString(R.string.pref_dayoff_start), "");
        mEndDate = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(getResources().getString(R.string.pref_dayoff_end), "");
        mEndDateShadow = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(getResources().getString(R.string.pref_dayoff_end_shadow), "");
        mEdtMulai.setText(PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(getResources().getString(R.string.pref_dayoff_start1), ""));
        mEdtSelesai.setText(PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(getResources().getString(R.string.pref_dayoff_end1), ""));
        mEdtSearch.setText(PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(getResources().getString(R.string.pref_dayoff_search), ""));

        String param = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(getResources().getString(R.string.pref_dayoff_status), "");
        // Stored codes 0 to 3 map to the same labels as mNamaConstanta. Any other value, including
        // the empty default, leaves the field text from the layout.
        if (param.equals("0")) mEdtStatus.setText("Semua Status");
        else if (param.equals("1")) mEdtStatus.setText("Menunggu");
        else if (param.equals("2")) mEdtStatus.setText("Disetujui");
        else if (param.equals("3")) mEdtStatus.setText("Ditolak");

        // Both formats use the default locale, so the month names shown by mViewSdf follow the
        // device language.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");

        mEdtStatus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Tapping the EditText may raise the soft keyboard, so it is hidden before the
                // status list appears and again after a choice.
                final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEdtStatus.getWindowToken(), 0);

                new AlertDialog.Builder(getActivity()).setItems(mNamaConstanta, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        // item is the tapped row index, so it lines up directly with the labels in
                        // mNamaConstanta.
                        mIdConstanta = item;
                        mEdtStatus.setText(mNamaConstanta[item]);
                        imm.hideSoftInputFromWindow(mLayoutStatus.getWindowToken(), 0);
                    }
                }).show();
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mEdtMulai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDateRangePickerStart();
            }
        });

        mEdtSelesai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDateRangePickerEnd();
            }
        });

        mButtonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Old errors are cleared first, so a field fixed since the last attempt loses its
                // error.
                mEdtMulai.setError(null);
                String mMulai= mEdtMulai.getText().toString();
                mEdtSelesai.setError(null);
                String mSelesai = mEdtSelesai.getText().toString();
                View focusView = null;

                // Each flag is 1 when its field is empty. If both fields are empty, neither of the
                // first two branches fires, so Search saves empty dates and applies no date
                // filter. If both are filled, the stored start is checked against mEndDateShadow,
                // the chosen end day, not the day after it.
                int mNilaiMulai = 0, mNilaiSelesai = 0;

                if (TextUtils.isEmpty(mMulai)) {
                    mEdtMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtMulai;
                    mNilaiMulai = 1;
                }

                if (TextUtils.isEmpty(mSelesai)) {
                    mEdtSelesai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtSelesai;
                    mNilaiSelesai = 1;
                }

                // Only one of the two dates filled in: ask for the other one
                if ((mNilaiMulai == 1 && mNilaiSelesai == 0) || (mNilaiMulai == 0 && mNilaiSelesai == 1)) {
                    // focusView is non-null here because exactly one empty field set it. For
                    // example, an empty start with a filled end focuses mEdtMulai.
                    focusView.requestFocus();
                } else if (mNilaiMulai == 0 && mNilaiSelesai == 0
                        && !Validation.mIsValidDateyyMMdd(mStartDate, mEndDateShadow)) {
                    // A false validation result blocks saving and leaves the dialog open with only
                    // a warning toast.
                    MDToast.makeText(getActivity(), getResources().getString(R.string.title_tgl_mulai_lebih_besar),
                            MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                } else {
                    // apply updates the in-memory preferences at once and writes them to disk
                    // later, so the activity, notified next, can already read the new values.
                    PreferenceManager.getDefaultSharedPreferences(getActivity())
                            .edit()
                            .putString(getResources().getString(R.string.pref_dayoff_search), Validation.mGetText(mEdtSearch))
                            .putString(getResources().getString(R.string.pref_dayoff_start), mStartDate)
                            .putString(getResources().getString(R.string.pref_dayoff_end), mEndDate)
                            .putString(getResources().getString(R.string.pref_dayoff_end_shadow), mEndDateShadow)
                            .putString(getResources().getString(R.string.pref_dayoff_start1), Validation.mGetText(mEdtMulai))
                            .putString(getResources().getString(R.string.pref_dayoff_end1), Validation.mGetText(mEdtSelesai))
                            .apply();

                    ((ListAktivitasActivity) getActivity()).onUserSelectValue("insert selected value here");
                    dismiss();
                }
            }
        });

        mButtonClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields, stored preferences and in-memory dates are reset together, so a later
                // Search with the empty fields saves no dates. The dialog stays open and the
                // activity is not called.
                mEdtMulai.setText("");
                mEdtSelesai.setText("");
                mEdtSearch.setText("");
                mEdtStatus.setText("Semua Status");
                mIdConstanta = 0;

                PreferenceManager.getDefaultSharedPreferences(getActivity())
                        .edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search), "")
                        .putString(getResources().getString(R.string.pref_dayoff_start), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_start1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end_shadow), "")
                        .apply();

                mStartDate = "";
                mEndDate = "";
                mEndDateShadow = "";
            }
        });

        // The width and the copied layout parameters are computed from the host activity's window,
        // not from this dialog's.
        WindowManager wm = (WindowManager) getActivity().getSystemService(Service.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getActivity().getWindow().getAttributes());
        layoutParams.width = width - 30;
        // Asks the host activity's window to keep the soft keyboard hidden.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        return v;
    }

    /**
     * Opens a single-day picker. On confirmation it stores the day in mStartDate and its display
     * form in mEdtMulai. Cancelling does nothing, so the previous values remain.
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

                mStartDate = sdf.format(selectedDate.getStartDate().getTime());
                mEdtMulai.setText(mViewSdf.format(selectedDate.getStartDate().getTime()));
            }
        });

        SublimeOptions options = new SublimeOptions();
        // Range picking is off, so each picker returns one day and the two fields together form
        // the range.
        options.setCanPickDateRange(false);

        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);

        Bundle bundle = new Bundle();
        // The options reach the picker fragment through its arguments under this key.
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);

        pickerFrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        // Both date pickers are shown under the same fragment tag.
        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }


    /**
     * Uses the same picker setup as the start picker, but a confirmed day sets mEndDateShadow,
     * mEndDate and the mEdtSelesai text.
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

                // mEndDate is the day after the chosen date; mEndDateShadow keeps the chosen date itself
                Calendar c = Calendar.getInstance();
                c.setTime(selectedDate.getStartDate().getTime());
                // Calendar.add rolls over month and year, so choosing the last day of a month
                // gives an mEndDate on the first of the next month.
                c.add(Calendar.DATE, 1);

                mEndDateShadow = sdf.format(selectedDate.getStartDate().getTime());
                mEndDate = sdf.format(c.getTime());

                mEdtSelesai.setText(mViewSdf.format(selectedDate.getEndDate().getTime()));
            }
        });

        SublimeOptions options = new SublimeOptions();
        options.setCanPickDateRange(false);

        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);

        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);

        pickerFrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }

}
