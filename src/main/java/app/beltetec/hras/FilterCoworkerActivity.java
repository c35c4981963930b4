/*
 * Shows a filter form with a free-text search, a status choice and a date range, and keeps its
 * values in the default shared preferences between visits. onCreate restores the fields from
 * preferences and wires the status dialog, the date-range picker and the two buttons. Search
 * writes the search text, both forms of each date and a flag key, then finishes. Clear empties the
 * form and writes empty values plus status "0". Back and Up instead leave an empty string under
 * the flag key, so that key holds the flag only after a Search.
 */
package app.beltetec.hras;

import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.SublimePickerFragment;
import app.beltetec.hras.util.Validation;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class FilterCoworkerActivity extends AppCompatActivity{

    /**
     * Status labels shown in the dialog; the index of each label matches the status code "0" to
     * "3" read from preferences in onCreate.
     */
    private String[] mNamaConstanta;
    /**
     * Index of the label last picked in the status dialog, reset to 0 by Clear.
     */
    private int mIdConstanta;
    private Button mButtonSearch, mButtonClear;
    /**
     * Dates in the yyyy-MM-dd form, kept apart from the readable text in the two date fields; both
     * start empty when no range is stored.
     */
    private String mStartDate = "", mEndDate = "";
    /**
     * sdf builds the stored yyyy-MM-dd strings and mViewSdf builds the text shown in the date
     * fields; neither names a locale, so month names follow the device default.
     */
    private DateFormat sdf, mViewSdf;
    EditText mEdtSearch, mEdtStatus, mEdtMulai, mEdtSelesai;
    TextInputLayout mLayoutStatus;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, so leaving by Back also stores an empty flag,
        // overwriting any flag from an earlier Search.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString(getResources().getString(R.string.pref_onbackpress_filter), "").apply();
    }

    protected void onCreate(Bundle savedinstancestate) {
        super.onCreate(savedinstancestate);
        setContentView(R.layout.activity_filter_rekan_kerja);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor((R.color.colorAppBar))));
        SpannableStringBuilder SpanTitle = new SpannableStringBuilder(getResources().getString(R.string.title_filter_rekan_kerja));
        SpanTitle.setSpan(new StyleSpan(Typeface.BOLD), 0, SpanTitle.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SpanTitle);

        // The Up arrow set up here is handled in onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        mIdConstanta = 0;
        mNamaConstanta = new String[4];
        mNamaConstanta[0] = "Semua Status";
        mNamaConstanta[1] = "Menunggu";
        mNamaConstanta[2] = "Disetujui";
        mNamaConstanta[3] = "Ditolak";
        mEdtSelesai = (EditText) findViewById(R.id.mEdtSelesai);
        mLayoutStatus = (TextInputLayout) findViewById(R.id.mLayoutStatus);
        mEdtStatus = (EditText) findViewById(R.id.mEdtStatus);
        mEdtMulai = (EditText) findViewById(R.id.mEdtMulai);
        mEdtSearch = (EditText) findViewById(R.id.mEdtSearch);
        mButtonSearch = (Button) findViewById(R.id.mButtonSearch);
        mButtonClear = (Button) findViewById(R.id.mButtonClear);
        // The stored yyyy-MM-dd values and the display strings sit under separate keys and are
        // restored separately, so the fields and mStartDate/mEndDate come back in step only if
        // both were written together.
        mStartDate = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_start), "");
        mEndDate = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_end), "");
        mEdtMulai.setText(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_start1), ""));
        mEdtSelesai.setText(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_end1), ""));
        mEdtSearch.setText(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search), ""));
        // The status code is stored as a string; an empty or unknown value matches no branch and
        // leaves the field with its layout text.
        String status = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_status), "");
        if(status.equals("0")) mEdtStatus.setText("Semua Status");
        else if(status.equals("1")) mEdtStatus.setText("Menunggu");
        else if(status.equals("2")) mEdtStatus.setText("Disetujui");
        else if(status.equals("3")) mEdtStatus.setText("Ditolak");

        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");

        mEdtStatus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The keyboard is hidden before the dialog opens and again after a pick, so it
                // stays down while the status is changed.
                final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEdtStatus.getWindowToken(), 0);
                new AlertDialog.Builder(FilterCoworkerActivity.this).setItems(mNamaConstanta, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int position) {
                        // position is the tapped row, 0 to 3, and picks the label from the same
                        // array.
                        mIdConstanta = position;
                        mEdtStatus.setText(mNamaConstanta[position]);
                        imm.hideSoftInputFromWindow(mLayoutStatus.getWindowToken(), 0);
                    }
                }).show();
            }
        });

        // Both date fields open the same range picker, so a single pick fills start and end
        // together.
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
                // Stores the search text, both date forms and the flag under their keys; apply
                // writes asynchronously, so finish does not wait for the disk write.
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search), Validation.mGetText(mEdtSearch))
                        .putString(getResources().getString(R.string.pref_dayoff_start), mStartDate)
                        .putString(getResources().getString(R.string.pref_dayoff_end), mEndDate)
                        .putString(getResources().getString(R.string.pref_dayoff_start1), mEdtMulai.getText().toString())
                        .putString(getResources().getString(R.string.pref_dayoff_end1), mEdtSelesai.getText().toString())
                        .putString(getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG)
                        .apply();
                finish();
            }
        });

        mButtonClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empties the fields on screen first, then writes the matching empty values, so a
                // later visit restores the same cleared state.
                mEdtMulai.setText("");
                mEdtSelesai.setText("");
                mEdtSearch.setText("");
                mEdtStatus.setText("Semua Status");
                mIdConstanta = 0;
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search), "")
                        .putString(getResources().getString(R.string.pref_dayoff_start), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_start1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_status), "0")
                        .apply();
                // Cleared after the preferences, so a Search right after Clear stores empty dates.
                mStartDate = "";
                mEndDate = "";
            }
        });

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        lp.width = width - 30;
        // Keeps the soft keyboard hidden when the window takes focus, so opening the form does not
        // pop it up over the fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The empty flag is written here and again by onBackPressed after the activity
                // finishes; both writes store the same value.
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString(getResources().getString(R.string.pref_onbackpress_filter), "").apply();
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Opens a range-only date picker as a dialog; the result arrives later through the callback,
     * which updates both the stored and the displayed dates.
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
                // Each end of the range is formatted twice from the same Calendar: once as
                // yyyy-MM-dd for storage and once as day, full month name and year for the fields.
                mStartDate = sdf.format(selectedDate.getStartDate().getTime());
                mEndDate = sdf.format(selectedDate.getEndDate().getTime());
                mEdtMulai.setText(mViewSdf.format(selectedDate.getStartDate().getTime()));
                mEdtSelesai.setText(mViewSdf.format(selectedDate.getEndDate().getTime()));
            }
        });

        System.currentTimeMillis();

        SublimeOptions options = new SublimeOptions();
        options.setCanPickDateRange(true);

        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);
        Bundle bundle = new Bundle();
        // The picker options are passed to the fragment as its arguments under this key, with
        // range picking on and only the date picker shown.
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);
        pickerFrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }
}
