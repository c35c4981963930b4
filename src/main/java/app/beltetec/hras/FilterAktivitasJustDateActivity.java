/*
 * Filter screen where the user picks a start date, end date, status and search text, stored in
 * default SharedPreferences for reading elsewhere. onCreate restores earlier values from
 * preferences and wires the field and button listeners. Each date picker keeps two forms of the
 * chosen date: a yyyy-MM-dd string in mStartDate or mEndDate, and a readable dd MMMM yyyy text in
 * the matching field. Search validates the fields and writes every value plus a back flag in one
 * apply, then finishes. Clear blanks the fields and their preference keys, and back or Up blanks
 * the flag.
 */
package app.beltetec.hras;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.util.Validation;

import com.google.android.material.textfield.TextInputLayout;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FilterAktivitasJustDateActivity extends AppCompatActivity{
    /**
     * yyyy-MM-dd form of the chosen start date, kept apart from the field's display text. It
     * starts from the pref_dayoff_start value and is replaced only by the start picker or by
     * Clear.
     */
    private String mStartDate = "";
    private String mEndDate = "";
    private Button mButtonClear, mButtonSearch;
    EditText mEdtStatus;
    EditText mEdtMulai, mEdtSelesai, mEdtSearch;
    TextInputLayout mLayoutStatus;
    private DateFormat sdf, mViewSdf;

    /**
     * Index into mNamaConstanta, set from the dialog's which argument; 0 is "Semua Status".
     */
    private int mIdConstanta;
    private String[] mNamaConstanta;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_aktivitas_just_date);

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));

        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_filter_aktivitas));
        SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }

            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        // set konstanta status
        mIdConstanta = 0;
        // Array positions match the stored status codes checked below ("0" to "3"), so a dialog
        // choice's index and its code line up.
        mNamaConstanta = new String[]{"Semua Status", "Menunggu", "Disetujui", "Ditolak"};


        mEdtStatus = findViewById(R.id.mEdtStatus);
        mLayoutStatus = findViewById(R.id.mLayoutStatus);
        mEdtSelesai = findViewById(R.id.mEdtSelesai);
        mEdtMulai = findViewById(R.id.mEdtMulai);
        mEdtSearch = findViewById(R.id.mEdtSearch);
        mButtonSearch = findViewById(R.id.mButtonSearch);
        mButtonClear = findViewById(R.id.mButtonClear);

        // The saved yyyy-MM-dd values go back into the fields used for validation and saving. The
        // readable display texts come from the separate "1" keys on the next lines.
        mStartDate = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_start), "");
        mEndDate = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_end), "");

        mEdtMulai.setText(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_start1), ""));
        mEdtSelesai.setText(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_end1), ""));
        mEdtSearch.setText(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search), ""));


        // An empty or unknown stored code matches no branch and leaves the layout's own text in
        // the status field.
        String mStatus = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_status), "");
        if (mStatus.equals("0")) {
            mEdtStatus.setText("Semua Status");
        }
        else if (mStatus.equals("1")) {
            mEdtStatus.setText("Menunggu");
        }
        else if (mStatus.equals("2")) {
            mEdtStatus.setText("Disetujui");
        }
        else if (mStatus.equals("3")) {
            mEdtStatus.setText("Ditolak");
        }


        // sdf holds the stored yyyy-MM-dd form and mViewSdf the readable one. Both are built
        // before any picker can open, because the pickers' callbacks use them.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");


        mEdtStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status field opens a list dialog rather than the keyboard, so the keyboard
                // is hidden first and again after a choice.
                final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEdtStatus.getWindowToken(), 0);

                final AlertDialog.Builder Dialog = new AlertDialog.Builder(FilterAktivitasJustDateActivity.this);
                Dialog.setItems(mNamaConstanta, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mIdConstanta = which;
                        mEdtStatus.setText(mNamaConstanta[which]);

                        imm.hideSoftInputFromWindow(mLayoutStatus.getWindowToken(), 0);
                    }
                });
                Dialog.show();
            }
        });


        mEdtMulai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDatePickerTanggalMulai();
            }
        });


        mEdtSelesai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDatePickerTanggalSelesai();
            }
        });


        mButtonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean cancel = false;
                View focusView = null;

                mEdtMulai.setError(null);
                String TglMulai = mEdtMulai.getText().toString();

                mEdtSelesai.setError(null);
                String TglSelesai = mEdtSelesai.getText().toString();

                // Both checks run, so when both dates are empty, focusView ends as mEdtSelesai and
                // cancel is true.
                if (TextUtils.isEmpty(TglMulai)) {
                    mEdtMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtMulai;
                    cancel = true;
                }

                if (TextUtils.isEmpty(TglSelesai)) {
                    mEdtSelesai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtSelesai;
                    cancel = true;
                }

                // only one of the two dates is filled in: focus the empty one
                if (TextUtils.isEmpty(TglMulai) != TextUtils.isEmpty(TglSelesai)) {
                    focusView.requestFocus();
                }
                else if (!cancel && !Validation.mIsValidDateyyMMdd(mStartDate, mEndDate)) {
                    MDToast.makeText(getApplicationContext(), getResources().getString(R.string.title_tgl_mulai_lebih_besar), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                }
                else {
                    mEdtMulai.setError(null);
                    mEdtSelesai.setError(null);

                    // All values go into one editor and one apply. The stored pair gets the
                    // yyyy-MM-dd strings and the "1" keys get the display texts that onCreate
                    // restores. The back flag is set to FILTER_BACK_FLAG only on this path.
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString(getResources().getString(R.string.pref_dayoff_search), Validation.mGetText(mEdtSearch)).putString(getResources().getString(R.string.pref_dayoff_start), mStartDate).putString(getResources().getString(R.string.pref_dayoff_end), mEndDate).putString(getResources().getString(R.string.pref_dayoff_start1), Validation.mGetText(mEdtMulai)).putString(getResources().getString(R.string.pref_dayoff_end1), Validation.mGetText(mEdtSelesai)).putString(getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG).apply();

                    finish();
                }
            }
        });


        mButtonClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEdtMulai.setText("");
                mEdtSelesai.setText("");
                mEdtSearch.setText("");
                // Resets the status field and index to "Semua Status". The preference write below
                // does not include pref_dayoff_status.
                mEdtStatus.setText("Semua Status");
                mIdConstanta = 0;

                // Writes empty strings to the search key, both date pairs and
                // pref_dayoff_end_shadow. The in-memory dates are reset next so a later Search
                // sees them empty too.
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString(getResources().getString(R.string.pref_dayoff_search), "").putString(getResources().getString(R.string.pref_dayoff_start), "").putString(getResources().getString(R.string.pref_dayoff_end), "").putString(getResources().getString(R.string.pref_dayoff_end1), "").putString(getResources().getString(R.string.pref_dayoff_start1), "").putString(getResources().getString(R.string.pref_dayoff_end_shadow), "").apply();
                mStartDate = "";
                mEndDate = "";
            }
        });

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        lp.width = width - 30;
        // Keeps the keyboard hidden when the screen opens, since the date and status fields open
        // dialogs instead of taking typed input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * A completed Search calls finish and skips this method. Leaving by back therefore blanks the
     * flag, so it stays at FILTER_BACK_FLAG only after a completed search.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString(getResources().getString(R.string.pref_onbackpress_filter), "").apply();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                // Blanks the flag here and again in onBackPressed, so Up and back leave the same
                // preference state.
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString(getResources().getString(R.string.pref_onbackpress_filter), "").apply();
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Opens a DatePickerDialog on today's date, not on the earlier choice. The chosen day goes
     * into mStartDate and the start field.
     */
    private void openDatePickerTanggalMulai() {
        Calendar currentCalendar = Calendar.getInstance();
        Calendar currentCalendar2 = Calendar.getInstance();

        int day = currentCalendar.get(Calendar.DAY_OF_MONTH);
        int month = currentCalendar.get(Calendar.MONTH);
        int year = currentCalendar.get(Calendar.YEAR);

        int hour = currentCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = currentCalendar.get(Calendar.MINUTE);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker months are zero-based, so the month is shifted to 1-12 before
                // formatting.
                month++;

                // Pads the day and month to two digits. For example, day 5 and month index 2
                // become "05" and "03", giving a string that matches the yyyy-MM-dd pattern.
                String dayString = (day > 9 ? String.valueOf(day) : "0" + String.valueOf(day));
                String monthString = (month > 9 ? String.valueOf(month) : "0" + String.valueOf(month));

                String mTglDipilih = String.valueOf(year) + "-" + monthString + "-" + dayString;
                SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");

                Date date = null;
                try {
                    // The built string is parsed back into a Date so it can be written in both
                    // forms: sdf gives the same yyyy-MM-dd text, and mViewSdf gives the day, full
                    // month name and year in the default locale. On a ParseException, neither the
                    // field nor the stored date changes.
                    date = format1.parse(mTglDipilih);
                    mStartDate = sdf.format(date.getTime());
                    mEdtMulai.setText(mViewSdf.format(date.getTime()));
                }
                catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, year, month, day);
        datePickerDialog.show();
    }

    /**
     * Opens a DatePickerDialog on today's date and stores the chosen day in mEndDate and the end
     * field. It builds the date the same way as openDatePickerTanggalMulai.
     */
    private void openDatePickerTanggalSelesai() {
        Calendar currentCalendar = Calendar.getInstance();
        Calendar currentCalendar2 = Calendar.getInstance();

        int day = currentCalendar.get(Calendar.DAY_OF_MONTH);
        int month = currentCalendar.get(Calendar.MONTH);
        int year = currentCalendar.get(Calendar.YEAR);

        int hour = currentCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = currentCalendar.get(Calendar.MINUTE);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // Converts the zero-based picker month to 1-12 before padding.
                month++;

                String dayString = (day > 9 ? String.valueOf(day) : "0" + String.valueOf(day));
                String monthString = (month > 9 ? String.valueOf(month) : "0" + String.valueOf(month));

                String mTglDipilih = String.valueOf(year) + "-" + monthString + "-" + dayString;
                SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");

                Date date = null;
                try {
                    // Parses the padded string and writes mEndDate in yyyy-MM-dd and the field in
                    // dd MMMM yyyy. A parse failure leaves both unchanged.
                    date = format1.parse(mTglDipilih);
                    mEndDate = sdf.format(date.getTime());
                    mEdtSelesai.setText(mViewSdf.format(date.getTime()));
                }
                catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, year, month, day);
        datePickerDialog.show();
    }

}
