/*
 * Full-screen filter dialog for a task list. It restores the last filter (search text, start and
 * end dates, status label, company and organization) from the default shared preferences, lets the
 * user change it through pickers, and writes it back when Search passes validation. Company and
 * organization choices come from two Retrofit calls: the company call fills idCompany and
 * namaCompany and builds spinnerDialogCompany, and picking a company clears the organization
 * state, then calls for organizations under that company's ID. onStart schedules these fetches
 * half a second after the dialog starts, and the tap handlers fetch again while the ID arrays are
 * still null. All network work shares one non-cancellable loading dialog, and after saving the
 * host TaskActivity is notified and the dialog closes.
 */
package app.beltetec.hras.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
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

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.R;
import app.beltetec.hras.TaskActivity;
import app.beltetec.hras.model.ResponseDataListCompanies;
import app.beltetec.hras.model.ResponseDataListOrgz;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.google.android.material.textfield.TextInputLayout;
import com.valdesekamdem.library.mdtoast.MDToast;

import in.galaxyofandroid.spinerdialog.OnSpinerItemClick;
import in.galaxyofandroid.spinerdialog.SpinnerDialog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FilterTaskFragment extends DialogFragment {
    private static final String TAG = FilterTeguranFragment.class.getSimpleName();
    /**
     * Index into mNamaConstanta of the status last picked from the list, where 0 is "Semua
     * Status"; it is set on pick and reset on Clear.
     */
    private int mIdConstanta;
    private String[] mNamaConstanta;
    private ImageView imgClose;
    EditText mEdtStatus, mEdtCompany, mEdtOrg;
    TextInputLayout mLayoutStatus;
    EditText mEdtSelesai,mEdtMulai,mEdtSearch;
    private Button mButtonSearch,mButtonClear;
    private DateFormat sdf,mViewSdf;
    /**
     * mStartDate and mEndDateShadow hold the picked start and end days as yyyy-MM-dd, and mEndDate
     * holds the day after the picked end. All three stay empty until a date is picked or restored,
     * and these, not the display text, are what Validation checks and what Search persists.
     */
    private String mStartDate = "", mEndDate = "", mEndDateShadow = "";
    /**
     * Single progress dialog shared by mGetCompany and mGetOrg; the user cannot cancel it, so each
     * response path has to dismiss it.
     */
    private SweetAlertDialog loading;
    /**
     * Parallel arrays from the last non-empty fetch: entry i of idCompany and namaCompany matches
     * item i of itemsCompany, which is what spinner positions index into. They stay null until a
     * non-empty list arrives, and openFilterCompany and openFilterOrg use null to decide whether
     * to fetch.
     */
    private Integer[] idCompany,idOrg;
    private String[] namaCompany,namaOrg;
    SpinnerDialog spinnerDialogCompany,spinnerDialogOrg;
    ArrayList<String> itemsCompany = new ArrayList<>(),itemsOrganization = new ArrayList<>();
    /**
     * These hold the selected organization and company IDs copied from idOrg and idCompany, not
     * list indexes; 0 means none selected and is what Clear stores.
     */
    private Integer idOrganizationPosition = 0;
    private Integer idCompanyPosition = 0;
      // Lifecycle method Dialog yang pertama dipanggil
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Builds a bare, untitled dialog with a white full-screen window; the empty RelativeLayout
        // is only its first content, since DialogFragment installs the view returned by
        // onCreateView as the dialog's content.
        RelativeLayout relativeLayout = new RelativeLayout(getActivity());
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(relativeLayout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        return dialog;
    }
    // Untuk infalting layout dialog
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout, restores the saved filter into the fields, wires every click
        // handler and returns the view; the date formatters are created here, before any picker
        // callback can format a date.
        View rootView = inflater.inflate(R.layout.dialog_filter_task, container, false);
        mIdConstanta = 0;
        // Position 0..3 in this array matches the stored status strings "0".."3" decoded below.
        mNamaConstanta = new String[]{"Semua Status", "Menunggu", "Disetujui", "Ditolak"};
        mEdtStatus = rootView.findViewById(R.id.mEdtStatus);
        mLayoutStatus = rootView.findViewById(R.id.mLayoutStatus);
        imgClose = rootView.findViewById(R.id.imgClose);
        mEdtSelesai = rootView.findViewById(R.id.mEdtSelesai);
        mEdtMulai = rootView.findViewById(R.id.mEdtMulai);
        mEdtSearch = rootView.findViewById(R.id.mEdtSearch);
        mButtonSearch = rootView.findViewById(R.id.mButtonSearch);
        mButtonClear = rootView.findViewById(R.id.mButtonClear);
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#071f4b"));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        mEdtCompany = rootView.findViewById(R.id.mEdtCompany);
        mEdtOrg = rootView.findViewById(R.id.mEdtOrg);
        // The yyyy-MM-dd values used for validation and the display strings for the two date
        // fields live under separate keys; Search and Clear always write both forms together,
        // which keeps them in step.
        mStartDate = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_start), "");
        mEndDate = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_end), "");
        mEndDateShadow = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_end_shadow), "");
        mEdtMulai.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_start1), ""));
        mEdtSelesai.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_end1), ""));
        mEdtSearch.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search), ""));
        // Stored status "0".."3" maps to the labels in mNamaConstanta, while an empty or any other
        // value leaves the field blank; mIdConstanta stays 0 here whatever was stored.
        String status = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_status), "");
        if(status.equals("0")){
            mEdtStatus.setText("Semua Status");
        }
        else if(status.equals("1")){
            mEdtStatus.setText("Menunggu");
        }
        else if(status.equals("2")){
            mEdtStatus.setText("Disetujui");
        }
        else if(status.equals("3")){
            mEdtStatus.setText("Ditolak");
        }
        // A stored company ID of "0" (the default and what Clear writes) means no company;
        // otherwise the saved name is shown and the ID restored so mGetOrg can query that
        // company's organizations. Integer.valueOf throws NumberFormatException on a non-numeric
        // stored value.
        String id_company = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0");
        if(!id_company.equals("0")){
            mEdtCompany.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), ""));
            idCompanyPosition = Integer.valueOf(id_company);
        }
        // Same rule for the organization: "0" means none, otherwise the saved name and ID come
        // back.
        String id_org = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0");
        if(!id_org.equals("0")){
            mEdtOrg.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), ""));
            idOrganizationPosition = Integer.valueOf(id_org);
        }
        // sdf produces the stored yyyy-MM-dd form and mViewSdf the display form with the full
        // month name in the default locale.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");
        // The keyboard is hidden before the status list opens, because tapping the EditText would
        // otherwise raise it; choosing a row stores its index and label.
        mEdtStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEdtStatus.getWindowToken(), 0);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setItems(mNamaConstanta, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int pos) {
                        mIdConstanta = pos;
                        mEdtStatus.setText(mNamaConstanta[pos]);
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
        mEdtCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFilterCompany();
            }
        });
        // openFilterOrg only proceeds once the company field has text.
        mEdtOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFilterOrg();
            }
        });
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
        // Company, start and end are each marked required when empty; focusView ends on the last
        // empty field found in that order.
        mButtonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View focusView = null;
                // Errors are cleared first so messages from an earlier tap don't linger on fields
                // that are now filled.
                mEdtCompany.setError(null);
                String mCompany = mEdtCompany.getText().toString();
                mEdtOrg.setError(null);
                String mOrg = mEdtOrg.getText().toString();
                mEdtMulai.setError(null);
                String mMulai = mEdtMulai.getText().toString();
                mEdtSelesai.setError(null);
                String mSelesai = mEdtSelesai.getText().toString();
                // dataRange is set when the start field is empty and checkRangeCompany when the
                // end field is empty.
                boolean dataRange = false,checkRangeCompany = false;
                if (TextUtils.isEmpty(mCompany)) {
                    mEdtCompany.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtCompany;
                }
                if (TextUtils.isEmpty(mMulai)) {
                    mEdtMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtMulai;
                    dataRange = true;
                }
                if (TextUtils.isEmpty(mSelesai)) {
                    mEdtSelesai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtSelesai;
                    checkRangeCompany = true;
                }
                // Exactly one date empty: the company error is cleared, the empty date field takes
                // focus and nothing is saved. focusView is non-null here because one of the two
                // date checks set it.
                if((dataRange == true && checkRangeCompany== false) || (dataRange == false && checkRangeCompany== true)){
                    mEdtCompany.setError(null);
                    focusView.requestFocus();
                }
                else if(dataRange == false && checkRangeCompany== false && !Validation.mIsValidDateyyMMdd(mStartDate,mEndDateShadow)){
                    MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.title_tgl_mulai_lebih_besar), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
                    mdToast.show();
                }
                else {
                    // Writes the search text, both forms of both dates, and the company and
                    // organization IDs and names in one apply(); IDs go in as strings so
                    // onCreateView can compare them with "0".
                    SharedPreferences.Editor mEditor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
                    mEditor.putString(getResources().getString(R.string.pref_dayoff_search), Validation.mGetText(mEdtSearch))
                            .putString(getResources().getString(R.string.pref_dayoff_start), mStartDate)
                            .putString(getResources().getString(R.string.pref_dayoff_end), mEndDate)
                            .putString(getResources().getString(R.string.pref_dayoff_end_shadow), mEndDateShadow)
                            .putString(getResources().getString(R.string.pref_dayoff_start1), Validation.mGetText(mEdtMulai))
                            .putString(getResources().getString(R.string.pref_dayoff_end1), Validation.mGetText(mEdtSelesai))
                            .putString(getResources().getString(R.string.pref_dayoff_search_idCompany),String.valueOf(idCompanyPosition))
                            .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization),String.valueOf(idOrganizationPosition))
                            .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany),Validation.mGetText(mEdtCompany))
                            .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization),Validation.mGetText(mEdtOrg))
                            .apply();

                        // send the value to the parent Activity without passing a variable
                        ((TaskActivity)getActivity()).onUserSelectValue("insert selected value here");
                        // Runs after the preferences are applied and the activity is notified; the
                        // cast above throws ClassCastException unless the host is a TaskActivity,
                        // and its argument is a fixed string rather than filter data.
                        dismiss();
                }
            }
        });
        // Clear resets the fields, the in-memory selections and the stored filter to the values
        // onCreateView treats as empty ("" and "0"), but keeps the dialog open and leaves the
        // fetched company and organization lists cached.
        mButtonClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEdtCompany.setText("");
                mEdtOrg.setText("");
                mEdtMulai.setText("");
                mEdtSelesai.setText("");
                mEdtSearch.setText("");
                mEdtStatus.setText("Semua Status");
                mIdConstanta = 0;
                idCompanyPosition = 0;
                idOrganizationPosition = 0;
                SharedPreferences.Editor mEditor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
                mEditor.putString(getResources().getString(R.string.pref_dayoff_search), "")
                        .putString(getResources().getString(R.string.pref_dayoff_start), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_start1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end_shadow), "")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idCompany),"0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization),"0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany),"")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization),"")
                        .apply();
                // The stored-form dates are emptied too; otherwise a later Search would persist
                // the previous range even though the date fields now look blank.
                mStartDate = "";
                mEndDate = "";
                mEndDateShadow = "";
            }
        });
        // You can also customise the window here
        int displayWidth = ((WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getActivity().getWindow().getAttributes());
        int dialogWindowWidth = displayWidth - 30;
        lp.width = dialogWindowWidth;
        // Keeps the activity window's soft keyboard hidden when it gets focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return rootView;
    }
    // Lifecycle method Dialog yang dipanggil setelah onCreate atau setelah proses dilanjutkan
    @Override
    public void onStart() {
        // After a 500 ms delay, with ticks every 100 ms that do nothing, companies are fetched so
        // the list is usually ready before the first tap.
        new CountDownTimer(500, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                mGetCompany();
            }
        }.start();
        // When a company was restored, its organizations are fetched after the same delay. Both
        // timers run at once, so the two calls may finish in either order while sharing one
        // loading dialog. The default here is "" rather than "0", so a missing key also starts
        // this fetch with idCompanyPosition 0.
        String id_company = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");
        if(!id_company.equals("0")) {
            new CountDownTimer(500, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    mGetOrg();
                }
            }.start();
        }
        super.onStart();
    }
    /**
     * Opens a single-day picker for the start date; confirming keeps the day in both stored and
     * display form, and cancelling leaves everything unchanged.
     */
    private void openDateRangePickerStart(){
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

        // Options
        SublimeOptions options = getOptions();
        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);
        pickerFrag.setStyle(SublimePickerFragment.STYLE_NO_TITLE, 0);
        // Both pickers use the "SUBLIME_PICKER" tag; the callback attached before show is what
        // receives the chosen date.
        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }
    /**
     * End-date picker: the picked day becomes mEndDateShadow for validation and the following day
     * becomes mEndDate, both saved by Search.
     */
    private void openDateRangePickerEnd(){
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
                // Calendar.add rolls month and year, so a pick on the last day of December gives
                // mEndDate on the first of January of the next year, while mEndDateShadow keeps
                // the picked day.
                Calendar c = Calendar.getInstance();
                c.setTime(selectedDate.getStartDate().getTime());
                c.add(Calendar.DATE, 1);
                mEndDateShadow = sdf.format(selectedDate.getStartDate().getTime());
                mEndDate = sdf.format(c.getTime());
                // The displayed text comes from the selection's end date, while both stored values
                // are derived from its start date.
                mEdtSelesai.setText(mViewSdf.format(selectedDate.getEndDate().getTime()));
            }
        });

        // Options
        SublimeOptions options = getOptions();
        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);
        pickerFrag.setStyle(SublimePickerFragment.STYLE_NO_TITLE, 0);
        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }
    /**
     * Options shared by both pickers: only the date picker, and one day at a time instead of a
     * range.
     */
    private SublimeOptions getOptions() {
        System.currentTimeMillis();
        SublimeOptions options = new SublimeOptions();
        options.setCanPickDateRange(false);
        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);

        return options;
    }
    /**
     * While idCompany is null a tap only starts mGetCompany, which builds the picker without
     * opening it, so the list appears on a later tap. spinnerDialogCompany is non-null whenever
     * idCompany is, since both are set in the same block.
     */
    private void openFilterCompany() {
        if(idCompany == null){
            mGetCompany();
        }
        else {
            spinnerDialogCompany.showSpinerDialog();
        }
    }
    /**
     * Organizations follow the same fetch first, show on a later tap rule, queried with
     * idCompanyPosition; with no company name a warning toast is shown instead.
     */
    private void openFilterOrg() {
        if(!TextUtils.isEmpty(mEdtCompany.getText().toString())) {
            if(idOrg == null){
                mGetOrg();
            }
            else {
                spinnerDialogOrg.showSpinerDialog();
            }
        }
        else {
            MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.title_harap_pilih_perusahaan_dahulu), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
            mdToast.show();
        }
    }
    /**
     * Fetches the companies visible for the CanViewTask role and builds the company picker. The
     * loading dialog is dismissed on every path; a response that comes after the dialog has
     * closed is ignored.
     */
    public void mGetCompany() {
        try {
            loading.show();
            // The stored token goes as the second argument of getCompanies, with the query map
            // carrying only role=CanViewTask.
            String mToken = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token), "");

            Map<String, String> map = new HashMap<>();
            map.put("role", "CanViewTask");

            // A new Retrofit instance is built for each call from the base_url resource, with Gson
            // converting the response body.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            service.getCompanies(map, mToken).enqueue(new Callback<ResponseDataListCompanies>() {
                @Override
                public void onResponse(Call<ResponseDataListCompanies> call, Response<ResponseDataListCompanies> response) {
                    if (!isAdded())
                        return;
                    if (response.isSuccessful()) {
                        // Only error code 0 counts as success. An empty data list leaves the
                        // previous arrays and picker untouched, and control falls through to the
                        // dismiss after this block.
                        if (response.body().getErrCode() == 0) {
                            if (response.body().getData().size() > 0) {
                                // Arrays are sized to the response so spinner positions map
                                // straight onto them; a 3-company response gives positions 0..2
                                // pointing at idCompany[0..2].
                                idCompany = null;
                                namaCompany = null;
                                itemsCompany = new ArrayList<>();
                                idCompany = new Integer[response.body().getData().size()];
                                namaCompany = new String[response.body().getData().size()];
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    idCompany[i] = response.body().getData().get(i).getCompanyID();
                                    namaCompany[i] = response.body().getData().get(i).getCompanyName();
                                    itemsCompany.add(response.body().getData().get(i).getCompanyName());
                                }
                                // The picker and its listener are recreated on every non-empty
                                // response, replacing any earlier one.
                                spinnerDialogCompany = new SpinnerDialog(getActivity(), itemsCompany, getResources().getString(R.string.title_pilih_perusahaan), getResources().getString(R.string.title_tutup));
                                spinnerDialogCompany.setCancellable(true);
                                spinnerDialogCompany.setShowKeyboard(false);
                                spinnerDialogCompany.bindOnSpinerListener(new OnSpinerItemClick() {
                                    @Override
                                    public void onClick(String item, int position) {
                                        // Choosing a company invalidates the organization choice:
                                        // its ID, cached arrays, list and field are cleared before
                                        // mGetOrg queries the new company ID.
                                        idCompanyPosition = idCompany[position];
                                        idOrganizationPosition = 0;
                                        idOrg = null;
                                        namaOrg = null;
                                        itemsOrganization = new ArrayList<>();
                                        mEdtOrg.setText("");
                                        mEdtCompany.setText(item);
                                        mGetOrg();
                                    }
                                });

                            }
                        } else {
                            // Error handling sits inside try blocks, so a failing toast is dropped.
                            // A response that comes after the fragment has detached returns above.
                            try {
                                loading.dismiss();
                                MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                mdToast.show();
                            } catch (Exception e) {

                            }
                        }
                        // Runs after both the success and error-code branches, so the loading
                        // dialog also closes when the list came back empty.
                        loading.dismiss();
                    } else {
                        try {
                            loading.dismiss();
                            MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();
                        } catch (Exception e) {

                        }
                    }
                }

                // Transport and conversion failures land here; getActivity() can be null once
                // detached, which is why the toast sits inside a try.
                @Override
                public void onFailure(Call<ResponseDataListCompanies> call, Throwable t) {
                    try {
                        loading.dismiss();
                        MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {
            // Showing the dialog or building the request can throw, for example getResources
            // throws IllegalStateException when the fragment is not attached; this path only
            // closes the loading dialog and tries to toast.
            try {
                loading.dismiss();
                MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();
            } catch (Exception ex) {

            }
        }
    }
    /**
     * Fetches organizations for the company ID in idCompanyPosition under the CanViewTask role,
     * fills idOrg, namaOrg and itemsOrganization, and rebuilds spinnerDialogOrg; loading and error
     * handling follow the same paths as mGetCompany.
     */
    public void mGetOrg() {
        try {
            loading.show();
            String mToken = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token), "");

            Map<String, String> map = new HashMap<>();
            // The company ID is sent as a string; when it is 0 the request still goes out with
            // CompanyId "0".
            map.put("CompanyId",String.valueOf(idCompanyPosition));
            map.put("role", "CanViewTask");

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            service.getOrg(map, mToken).enqueue(new Callback<ResponseDataListOrgz>() {
                @Override
                public void onResponse(Call<ResponseDataListOrgz> call, Response<ResponseDataListOrgz> response) {
                    if (!isAdded())
                        return;
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            // An empty list leaves idOrg as it was; after a company change it
                            // stays null, so the next tap on the organization field fetches again.
                            if (response.body().getData().size() > 0) {
                                idOrg = null;
                                namaOrg = null;
                                itemsOrganization = new ArrayList<>();
                                // Sized to the response so that spinnerDialogOrg positions index
                                // idOrg directly.
                                idOrg = new Integer[response.body().getData().size()];
                                namaOrg = new String[response.body().getData().size()];
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    idOrg[i] = response.body().getData().get(i).getOrganizationID();
                                    namaOrg[i] = response.body().getData().get(i).getName();
                                    itemsOrganization.add(response.body().getData().get(i).getName());
                                }
                                spinnerDialogOrg = new SpinnerDialog(getActivity(), itemsOrganization, getResources().getString(R.string.title_pilih_organisasi), getResources().getString(R.string.title_tutup));
                                spinnerDialogOrg.setCancellable(true);
                                spinnerDialogOrg.setShowKeyboard(false);
                                spinnerDialogOrg.bindOnSpinerListener(new OnSpinerItemClick() {
                                    @Override
                                    public void onClick(String item, int position) {
                                        // Picking an organization only records its name and ID in
                                        // memory; nothing is persisted until Search.
                                        mEdtOrg.setText(item);
                                        idOrganizationPosition = idOrg[position];
                                    }
                                });
                            }
                        } else {
                            try {
                                loading.dismiss();
                                MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                mdToast.show();
                            } catch (Exception e) {

                            }
                        }
                        // Closes the loading dialog on every successful HTTP response, including
                        // an empty list or a non-zero error code.
                        loading.dismiss();
                    } else {
                        try {
                            loading.dismiss();
                            MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();
                        } catch (Exception e) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataListOrgz> call, Throwable t) {
                    try {
                        // Network or parse failure: the loading dialog closes and an error toast
                        // is attempted, leaving the cached organization list unchanged.
                        loading.dismiss();
                        MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {
            try {
                loading.dismiss();
                MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();
            } catch (Exception ex) {

            }
        }
    }
}
