/*
 * Shows a full-screen filter dialog for an activity list, where the user picks a status, company,
 * organization, start and end dates, and search text. On creation it fills the fields from default
 * SharedPreferences. Search validates the fields, writes them back to those preferences and
 * notifies the host AktivitasActivity. Clear resets the fields and the stored values. Company and
 * organization choices come from two Retrofit requests; the organization request is keyed by the
 * company ID stored in idCompanyPosition, so a company must be chosen or restored first.
 */
package app.beltetec.hras.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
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
import app.beltetec.hras.AktivitasActivity;
import app.beltetec.hras.R;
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

/**
 * Must be hosted by an AktivitasActivity, because the Search handler casts getActivity() to that
 * type.
 */
public class FilterAktivitasFragment extends DialogFragment {
    private static final String TAG = FilterTeguranFragment.class.getSimpleName();

    private Button mButtonSearch, mButtonClear;
    EditText mEdtMulai, mEdtSelesai, mEdtSearch;
    private ImageView imgClose;
    /**
     * sdf gives the yyyy-MM-dd text kept in preferences and passed to validation; mViewSdf gives
     * the dd MMMM yyyy text shown in the date fields.
     */
    private DateFormat sdf, mViewSdf;
    /**
     * Empty means no date chosen; mEndDateShadow is the picked end day itself, and mEndDate is the
     * day after it.
     */
    private String mStartDate = "", mEndDate = "", mEndDateShadow = "";
  
    /**
     * A non-cancellable progress dialog shared by both fetch methods, so a response that arrives
     * first dismisses it for both.
     */
    private SweetAlertDialog loading;

    EditText mEdtStatus,mEdtCompany,mEdtOrg;
    TextInputLayout mLayoutStatus;

    /**
     * Index into mNamaConstanta of the status last picked from the list.
     */
    private int mIdConstanta;
    private String[] mNamaConstanta;

    /**
     * Despite the names, these hold server IDs copied from idCompany or idOrg, or restored from
     * preferences; 0 means none chosen.
     */
    private Integer idCompanyPosition = 0, idOrganizationPosition = 0;
    ArrayList<String> itemsCompany = new ArrayList<>();
    ArrayList<String> itemsOrganization = new ArrayList<>();
    /**
     * Each is built only after a successful non-empty fetch, so it is null until then.
     */
    SpinnerDialog spinnerDialogCompany, spinnerDialogOrg;
    /**
     * Parallel to the name arrays and to the items lists, so a spinner position p maps to
     * idCompany[p] or idOrg[p]. Null means the list has not been loaded yet.
     */
    private Integer[] idCompany, idOrg;
    private String[] namaCompany, namaOrg;
    
    /**
     * Builds a bare dialog around an empty layout; DialogFragment then installs the view from
     * onCreateView as its content, and the window settings here make it fill the screen on white.
     */
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // the content
        final RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // creating the fullscreen dialog
        final Dialog dialog = new Dialog(getActivity());
        // Must be requested before setContentView, or the window feature call throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, since the dialog created above takes the view as its
        // content.
        View view = inflater.inflate(R.layout.dialog_filter_aktivitas,container,false);

        // Status labels by index: 0 all, 1 waiting, 2 approved, 3 rejected; the same order is used
        // when the saved status is read back below.
        mIdConstanta = 0;
        mNamaConstanta = new String[4];
        mNamaConstanta[0] = "Semua Status";
        mNamaConstanta[1] = "Menunggu";
        mNamaConstanta[2] = "Disetujui";
        mNamaConstanta[3] = "Ditolak";

        mEdtStatus = (EditText)view.findViewById(R.id.mEdtStatus);
        mLayoutStatus = (TextInputLayout)view.findViewById(R.id.mLayoutStatus);
        imgClose = (ImageView)view.findViewById(R.id.imgClose);
        mEdtSelesai = (EditText)view.findViewById(R.id.mEdtSelesai);
        mEdtMulai = (EditText)view.findViewById(R.id.mEdtMulai);
        mEdtSearch = (EditText)view.findViewById(R.id.mEdtSearch);
        mButtonSearch = (Button)view.findViewById(R.id.mButtonSearch);
        mButtonClear = (Button) view.findViewById(R.id.mButtonClear);

        // Created here, before onStart schedules the fetches, because both fetch methods call
        // loading.show() first.
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#071f4b"));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        mEdtCompany = (EditText)view.findViewById(R.id.mEdtCompany);
        mEdtOrg = (EditText)view.findViewById(R.id.mEdtOrg);
        
        
        // The yyyy-MM-dd values restore the dates used for validation and saving; the display text
        // for the date fields is restored separately just below.
        mStartDate = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_start), "");
        mEndDate = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_end), "");
        mEndDateShadow = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_end_shadow), "");

        mEdtMulai.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_start1), ""));
        mEdtSelesai.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_end1), ""));
        mEdtSearch.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search), ""));

        // Only the strings "0" to "3" set a label; any other stored value, including the empty
        // default, leaves the field as the layout defines it.
        String status = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_status), "");
        if (status.equals("0")){
            mEdtStatus.setText("Semua Status");
        }else if (status.equals("1")){
            mEdtStatus.setText("Menunggu");
        }else if (status.equals("2")){
            mEdtStatus.setText("Disetujui");
        }else if (status.equals("3")){
            mEdtStatus.setText("Ditolak");
        }

        // This local String shadows the Integer[] field of the same name for the rest of this
        // method.
        String idCompany = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0");
        if (!idCompany.equals("0")){
            mEdtCompany.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), ""));
            // Integer.valueOf throws NumberFormatException if the stored text is not a decimal
            // integer.
            idCompanyPosition = Integer.valueOf(idCompany);
        }

        String idOrg = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0");
        if (!idOrg.equals("0")){
            mEdtOrg.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), ""));
            idOrganizationPosition = Integer.valueOf(idOrg);
        }

        // Built after the preference reads; the pickers and the Search handler use them later,
        // after this method has returned.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");
      
        // Picking from the list updates both mIdConstanta and the shown label, using the same
        // index into mNamaConstanta.
        mEdtStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard the EditText focus would raise before the list dialog opens.
                imm.hideSoftInputFromWindow(mEdtStatus.getWindowToken(), 0);

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setItems(mNamaConstanta, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        mIdConstanta = item;
                        mEdtStatus.setText(mNamaConstanta[item]);
                        imm.hideSoftInputFromWindow(mLayoutStatus.getWindowToken(), 0);
                    }
                });
                builder.show();
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mEdtCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFilterCompany();
            }
        });

        mEdtOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFilterOrg();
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

        // Company, start and end are checked in order, so with several empty fields focusView ends
        // up on the last empty one.
        mButtonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Reset Errors
                mEdtCompany.setError(null);
                String mCompany = mEdtCompany.getText().toString();

                mEdtOrg.setError(null);
                String mStatusOrg = mEdtOrg.getText().toString();

                mEdtMulai.setError(null);
                String mStartTime = mEdtMulai.getText().toString();

                mEdtSelesai.setError(null);
                String mEndTime = mEdtSelesai.getText().toString();

                View focusView = null;
                boolean cancelStart = false;
                boolean cancelEnd = false;

                // An empty company only sets an error here; none of the cancel flags is changed,
                // so it does not on its own keep the filter from being saved.
                if (TextUtils.isEmpty(mCompany)) {
                    mEdtCompany.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtCompany;
                }

                // cancelStart and cancelEnd record which dates are empty; both empty falls through
                // to the save branch with empty dates.
                if (TextUtils.isEmpty(mStartTime)) {
                    mEdtMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtMulai;
                    cancelStart = true;
                }

                if (TextUtils.isEmpty(mEndTime)) {
                    mEdtSelesai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtSelesai;
                    cancelEnd = true;
                }

                // Only one of the two dates filled in: ask for the other one
                if (cancelStart && !cancelEnd || !cancelStart && cancelEnd) {
                    mEdtCompany.setError(null);
                    focusView.requestFocus();
                } else if (!cancelStart && !cancelEnd && !Validation.mIsValidDateyyMMdd(mStartDate, mEndDateShadow)) {
                    MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.title_tgl_mulai_lebih_besar), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
                    mdToast.show();
                } else {

                    // Saves the raw dates, the display texts, the IDs and the names together, so
                    // onCreateView can restore the same filter on the next opening.
                    PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                            .putString(getResources().getString(R.string.pref_dayoff_search), Validation.mGetText(mEdtSearch))
                            .putString(getResources().getString(R.string.pref_dayoff_start), mStartDate)
                            .putString(getResources().getString(R.string.pref_dayoff_end), mEndDate)
                            .putString(getResources().getString(R.string.pref_dayoff_end_shadow), mEndDateShadow)
                            .putString(getResources().getString(R.string.pref_dayoff_start1), Validation.mGetText(mEdtMulai))
                            .putString(getResources().getString(R.string.pref_dayoff_end1), Validation.mGetText(mEdtSelesai))
                            .putString(getResources().getString(R.string.pref_dayoff_search_idCompany), String.valueOf(idCompanyPosition))
                            .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), String.valueOf(idOrganizationPosition))
                            .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), Validation.mGetText(mEdtCompany))
                            .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), Validation.mGetText(mEdtOrg)).apply();
                    ((AktivitasActivity) getActivity()).onUserSelectValue("insert selected value here");

                    // The host is notified before the dialog closes, so it can read the fresh
                    // preferences at once.
                    dismiss();
                }
            }
        });

        // Resets both the fields and the stored values; the IDs go back to 0 and the status label
        // back to index 0, matching what onCreateView treats as "none".
        mButtonClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEdtCompany.setText("");
                mEdtOrg.setText("");
                mEdtMulai.setText("");
                mEdtSelesai.setText("");
                mEdtSearch.setText("");
                mEdtStatus.setText("Semua Status");
                mIdConstanta = 0;
                idCompanyPosition = 0;
                idOrganizationPosition = 0;
                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search), "")
                        .putString(getResources().getString(R.string.pref_dayoff_start), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_start1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end_shadow), "")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "").apply();
                // Cleared in memory as well, since a later Search saves these fields and not the
                // preferences.
                mStartDate = "";
                mEndDate = "";
                mEndDateShadow = "";
            }
        });

        int width = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getActivity().getWindow().getAttributes());

        params.width = width - 30;

        // Applies to the host activity's window, not to this dialog's window.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        return view;
    }

    /**
     * Each timer waits 500 ms and then fetches, and both are started before super.onStart().
     */
    @Override
    public void onStart() {
      
        // The company list is always requested when the dialog starts, so the company picker opens
        // at once if the request succeeds.
        CountDownTimer start = new CountDownTimer(500,100) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                mGetCompany();
            }
        }.start();

        // With no stored key the default here is the empty string, which is not "0", so the
        // organization fetch is scheduled in that case too.
        String idCompany = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");
        if (!idCompany.equals("0")){
            // Both timers finish at about the same time, so the two requests run side by side and
            // share the one loading dialog.
            CountDownTimer start1 = new CountDownTimer(500,100) {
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
     * Opens a single-date picker for the start; a cancel leaves the current start unchanged.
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

                // Stores the machine-format date for validation and saving, and the long form for
                // display.
                mStartDate = sdf.format(selectedDate.getStartDate().getTime());
                mEdtMulai.setText(mViewSdf.format(selectedDate.getStartDate().getTime()));

            }
        });

        // Options
        long now = System.currentTimeMillis();

        SublimeOptions options = new SublimeOptions();
        int displayOptions = 0;
        displayOptions |= SublimeOptions.ACTIVATE_DATE_PICKER;

        // Range picking is off, so one day is chosen and read from getStartDate.
        options.setCanPickDateRange(false);
        options.setDisplayOptions(displayOptions);

        // The options go in under the "SUBLIME_OPTIONS" key in the picker's arguments.
        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);

        pickerFrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // Both pickers use the same fragment tag.
        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * Opens the same kind of single-date picker for the end, but stores two forms of the chosen
     * day.
     */
    private void openDateRangePickerEnd(){
        SublimePickerFragment pickerFrag1 = new SublimePickerFragment();
        pickerFrag1.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {

            }

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                int hourOfDay, int minute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                String recurrenceRule) {

                // Adds one calendar day with rollover, so picking the 31st of a 31-day month
                // yields the 1st of the next month in mEndDate.
                Calendar cal = Calendar.getInstance();
                cal.setTime(selectedDate.getStartDate().getTime());
                cal.add(Calendar.DATE, 1);
                // The shadow keeps the picked day itself for the Search check; mEndDate keeps the
                // following day.
                mEndDateShadow = sdf.format(selectedDate.getStartDate().getTime());
                mEndDate = sdf.format(cal.getTime());
                mEdtSelesai.setText(mViewSdf.format(selectedDate.getEndDate().getTime()));

            }
        });

        // Options
        long now = System.currentTimeMillis();

        SublimeOptions options = new SublimeOptions();
        int displayOptions = 0;
        displayOptions |= SublimeOptions.ACTIVATE_DATE_PICKER;

        options.setCanPickDateRange(false);
        options.setDisplayOptions(displayOptions);

        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag1.setArguments(bundle);

        pickerFrag1.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        pickerFrag1.show(getFragmentManager(), "SUBLIME_PICKER");
    }
    
    /**
     * While idCompany is null, because no fetch has succeeded with data yet, a tap starts a new
     * fetch instead of opening a picker; the user taps again once the list has loaded.
     */
    private void openFilterCompany() {
        if (idCompany == null){
            mGetCompany();
        }else {
            spinnerDialogCompany.showSpinerDialog();
        }
    }

    /**
     * The company field must have text, because the organization request sends idCompanyPosition
     * as the company ID.
     */
    private void openFilterOrg() {
        if (!TextUtils.isEmpty(mEdtCompany.getText().toString())) {
            if (idOrg == null) {
                mGetOrg();
            } else {
                spinnerDialogOrg.showSpinerDialog();
            }
        }else {
            MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.title_harap_pilih_perusahaan_dahulu), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
            mdToast.show();
        }
    }

    /**
     * Uses the loading dialog and the token from preferences. On a 2xx response with errCode 0 and
     * at least one company, it rebuilds the company arrays and picker. Every error path ends in a
     * dismiss and an error toast.
     */
    public void mGetCompany() {
        try {
            loading.show();
            // Read on each call, so a token saved later is used by the next request.
            final String mValToken = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token), "");
            Map<String, String> empty = new HashMap<>();
            // The role value is sent to the server with every company request.
            empty.put("role", "CanViewActivity");
            // A new Retrofit client is built on each call; a bad base_url makes the builder throw,
            // which the outer catch turns into a toast.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface restService = retrofit.create(RegisterAPIInterface.class);
            // The second argument is the token read above, as the getCompanies signature requires.
            Call<ResponseDataListCompanies> call = restService.getCompanies(empty,mValToken);
            call.enqueue(new Callback<ResponseDataListCompanies>() {
                @Override
                public void onResponse(Call<ResponseDataListCompanies> call, Response<ResponseDataListCompanies> response) {
                    // Stops before any UI work if the fragment is no longer attached.
                    if (!isAdded())
                        return;
                    if (response.isSuccessful()){
                        // A 2xx response can still carry a non-zero errCode, which counts as an
                        // error.
                        if (response.body().getErrCode() == 0) {
                            if (response.body().getData().size() > 0) {
                                // An empty data list skips this block and keeps any earlier arrays
                                // and picker as they were.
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

                                // The picker is rebuilt each time with the new items list, so its
                                // positions line up with the fresh idCompany array.
                                spinnerDialogCompany = new SpinnerDialog(getActivity(), itemsCompany, getResources().getString(R.string.title_pilih_perusahaan), getResources().getString(R.string.title_tutup));
                                spinnerDialogCompany.setCancellable(true);
                                spinnerDialogCompany.setShowKeyboard(false);
                                spinnerDialogCompany.bindOnSpinerListener(new OnSpinerItemClick() {
                                    @Override
                                    public void onClick(String item, int position) {

                                        // Changing company drops the organization list and choice,
                                        // so an organization from another company cannot stay
                                        // selected.
                                        idCompanyPosition = idCompany[position];
                                        idOrganizationPosition = 0;
                                        idOrg = null;
                                        namaOrg = null;
                                        itemsOrganization = new ArrayList<>();

                                        mEdtOrg.setText("");
                                        mEdtCompany.setText(item);

                                        // The organization list for the new company is fetched at
                                        // once; the org picker opens later through openFilterOrg
                                        // once idOrg is set.
                                        mGetOrg();

                                    }
                                });//bind
                            }
                        }else {
                            // A callback that arrives after the dialog is gone returns above, so
                            // only a failing toast itself is dropped by the empty catch.
                            try {
                                loading.dismiss();
                                MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                mdToast.show();
                            }catch (Exception e){

                            }
                        }
                        // This is reached on both the errCode branch and the success branch, so
                        // the non-cancellable loading dialog always closes after a 2xx response
                        // that comes while the dialog is open.
                        loading.dismiss();
                    }else {
                        // A non-2xx status is handled the same way as an errCode failure.
                        try {
                            loading.dismiss();
                            MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();
                        }catch (Exception e){

                        }
                    }
                }

                // Called on network or conversion failure, with the same dismiss and toast as the
                // other error paths.
                @Override
                public void onFailure(Call<ResponseDataListCompanies> call, Throwable t) {
                    try {
                        loading.dismiss();
                        MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                    }catch (Exception e){

                    }
                }
            });
        }catch (Exception e){
            // Catches exceptions thrown while setting up the request, for example from
            // getResources when the fragment is not attached.
            try {
                loading.dismiss();
                MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();
            }catch (Exception e1){

            }
        }
    }

    /**
     * Mirrors mGetCompany for organizations, with the request keyed by the current
     * idCompanyPosition.
     */
    public void mGetOrg(){
        try {
            loading.show();
            final String mValToken = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token), "");
            Map<String, String> empty = new HashMap<>();
            // Sends the company ID currently held in idCompanyPosition, which is 0 if none has
            // been chosen or restored.
            empty.put("CompanyId", String.valueOf(String.valueOf(idCompanyPosition)));
            empty.put("role", "CanViewActivity");
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface restService = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDataListOrgz> call = restService.getOrg(empty,mValToken);
            call.enqueue(new Callback<ResponseDataListOrgz>() {
                @Override
                public void onResponse(Call<ResponseDataListOrgz> call, Response<ResponseDataListOrgz> response) {
                    if (!isAdded())
                        return;
                    if (response.isSuccessful()){
                        // The data and error paths match mGetCompany: errCode 0 with data rebuilds
                        // the arrays, and an empty list keeps the old ones.
                        if (response.body().getErrCode() == 0) {
                            if (response.body().getData().size() > 0) {
                                idOrg = null;
                                namaOrg = null;
                                itemsOrganization = new ArrayList<>();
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
                                // Picking an organization sets only its ID and label; the company
                                // stays as it is.
                                spinnerDialogOrg.bindOnSpinerListener(new OnSpinerItemClick() {
                                    @Override
                                    public void onClick(String item, int position) {
                                        mEdtOrg.setText(item);
                                        // The position indexes the idOrg array built in the same
                                        // response, so label and ID stay paired.
                                        idOrganizationPosition = idOrg[position];

                                    }
                                });//bind
                            }
                        }else {
                            try {
                                loading.dismiss();
                                MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                mdToast.show();
                            }catch (Exception e){

                            }
                        }
                        loading.dismiss();
                    }else {
                        // Same handling as the non-2xx branch of the company fetch.
                        try {
                            loading.dismiss();
                            MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();
                        }catch (Exception e){

                        }
                    }
                }

                // Network or conversion failure: dismiss the loading dialog and show the error
                // toast.
                @Override
                public void onFailure(Call<ResponseDataListOrgz> call, Throwable t) {
                    try {
                        loading.dismiss();
                        MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                    }catch (Exception e){

                    }
                }
            });
        }catch (Exception e){
            // Setup errors are reported the same way as failed responses.
            try {
                loading.dismiss();
                MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();
            }catch (Exception e1){

            }
        }
    }
  
}
