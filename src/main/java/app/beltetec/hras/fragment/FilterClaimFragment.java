/*
 * Shows a full-screen filter dialog for the claim list and restores its last filter values from
 * default shared preferences. The user picks a status, a start and end date, a company and an
 * organization. On start it fetches companies over Retrofit after a short delay, and it fetches
 * organizations too when a company ID is stored; picking a company triggers a new organization
 * request for that ID. Search checks the date pair, writes every value back under its preference
 * key, calls the host ClaimActivity and dismisses. Clear resets the fields and stores the empty
 * defaults.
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
import app.beltetec.hras.ClaimActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.model.DataListCompanies;
import app.beltetec.hras.model.DataListOrgz;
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
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FilterClaimFragment extends DialogFragment {
    private static final String TAG = FilterTeguranFragment.class.getSimpleName();
    private Button mButtonSearch, mButtonClear;
    EditText mEdtSearch, mEdtMulai, mEdtSelesai, mEdtStatus;
    /**
     * sdf gives the yyyy-MM-dd text that is stored and validated, and mViewSdf gives the dd MMMM
     * yyyy text shown in the date fields; both use the default locale.
     */
    private DateFormat sdf, mViewSdf;
    /**
     * Machine-format dates; an empty string means no date is chosen. They are saved under
     * pref_dayoff_start/end, while the display text goes under the start1/end1 keys.
     */
    private String mStartDate = "";
    private String mEndDate = "";
    private SweetAlertDialog loading;
    /**
     * The index of the chosen entry in mNamaConstanta, which is also the status code saved to
     * preferences.
     */
    private int mIdConstanta;
    /**
     * These arrays run parallel to itemsCompany and itemsOrganization, so a spinner position maps
     * straight to an ID. Null means not loaded yet, and openFilterCompany/openFilterOrg use that
     * to choose between fetching and showing the dialog.
     */
    private Integer[] idCompany, idOrg;
    private String[] mNamaConstanta, namaCompany, namaOrg;
    private ImageView imgClose;
    TextInputLayout mLayoutStatus;
    EditText mEdtCompany, mEdtOrg;
    SpinnerDialog spinnerDialogCompany, spinnerDialogOrg;
    ArrayList<String> itemsCompany = new ArrayList<>();
    ArrayList<String> itemsOrganization = new ArrayList<>();
    /**
     * These hold the selected company and organization IDs taken from idCompany/idOrg, not list
     * indexes; 0 means none is selected. They are saved as strings.
     */
    private Integer idCompanyPosition = 0, idOrganizationPosition = 0;

    public FilterClaimFragment() {
        // Required empty public constructor
    }


    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // An empty full-screen container; the view returned by onCreateView becomes the dialog's
        // content when the DialogFragment attaches it.
        final RelativeLayout container = new RelativeLayout(getActivity());
        container.setLayoutParams(new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(container);
        // A white background and a match-parent layout make the dialog cover the whole screen
        // instead of floating.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_filter_claim, container, false);
        mIdConstanta = 0;
        // The array index equals the status code, so 0 through 3 map to these labels in order.
        mNamaConstanta = new String[]{"Semua Status", "Menunggu", "Disetujui", "Ditolak"};
        mEdtSelesai = (EditText) view.findViewById(R.id.mEdtSelesai);
        mLayoutStatus = view.findViewById(R.id.mLayoutStatus);
        imgClose = view.findViewById(R.id.imgClose);
        mEdtStatus = view.findViewById(R.id.mEdtStatus);
        mEdtMulai = view.findViewById(R.id.mEdtMulai);
        mEdtSearch = view.findViewById(R.id.mEdtSearch);
        mButtonSearch = view.findViewById(R.id.mButtonSearch);
        mButtonClear = view.findViewById(R.id.mButtonClear);
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#071f4b"));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        mEdtCompany = view.findViewById(R.id.mEdtCompany);
        mEdtOrg = view.findViewById(R.id.mEdtOrg);

        // The machine-format dates are restored along with the display text; otherwise a Search
        // with unchanged fields would validate and save empty dates.
        mStartDate = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_start),"");
        mEndDate = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_end),"");
        mEdtMulai.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_start1),""));
        mEdtSelesai.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_end1),""));
        mEdtSearch.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search),""));

        // Maps the stored code to its label, for example "2" shows "Disetujui". An empty value or
        // any other code leaves the field text as the layout set it.
        String temp_status = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_status),"");
        if(temp_status.equals("0")){
            mEdtStatus.setText("Semua Status");
        }else if (temp_status.equals("1")) {
            mEdtStatus.setText("Menunggu");

        }else if (temp_status.equals("2")) {
            mEdtStatus.setText("Disetujui");
        }else if (temp_status.equals("3")) {
            mEdtStatus.setText("Ditolak");
        }
        // Search stores the code back; 4 to 7 (picked on the list's status sheet) have no row here.
        if (temp_status.matches("[0-7]")) mIdConstanta = Integer.parseInt(temp_status);

        // "0" is the default and means no company. Any other value restores the company name and
        // reuses the ID, so the organization request in onStart asks for that company.
        // Integer.valueOf throws if the stored text is not numeric.
        String idC = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search_idCompany),"0");
        if(!idC.equals("0")){
            mEdtCompany.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search_namaCompany),""));
            idCompanyPosition = Integer.valueOf(idC);
        }


        // Same restore rule as the company: "0" leaves the organization field empty.
        String idOrg = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization),"0");
        if(!idOrg.equals("0")){
            mEdtOrg.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization),""));
            idOrganizationPosition = Integer.valueOf(idOrg);
        }

        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");

        mEdtStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping an EditText can raise the keyboard, so it is hidden before the list
                // dialog opens.
                final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEdtStatus.getWindowToken(), 0);

                AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setItems(mNamaConstanta, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            // The tapped row index is the code, for example "Ditolak" gives 3.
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

        mButtonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // focusView ends up as the last empty field that was checked, so the date fields
                // take priority over the company field.
                View focusView = null;
                boolean cancel_mulai = false;
                boolean cancel_selesai = false;

                mEdtCompany.setError(null);
                String teks_company = mEdtCompany.getText().toString();

                mEdtOrg.setError(null);
                String teks_org = mEdtOrg.getText().toString();

                mEdtMulai.setError(null);
                String teks_mulai = mEdtMulai.getText().toString();

                mEdtSelesai.setError(null);
                String teks_selesai = mEdtSelesai.getText().toString();

                // An empty company only marks the field. Whether the search goes ahead depends on
                // the dates alone.
                if (TextUtils.isEmpty(teks_company)) {
                    mEdtCompany.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtCompany;
                }

                if (TextUtils.isEmpty(teks_mulai)) {
                    mEdtMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtMulai;
                    cancel_mulai = true;
                }

                if (TextUtils.isEmpty(teks_selesai)) {
                    mEdtSelesai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtSelesai;
                    cancel_selesai = true;
                }


                // Only one of the two dates has been filled in
                if (cancel_mulai != cancel_selesai) {
                    // focusView is not null here, because one of the two date checks set it. The
                    // company error is cleared so only the missing date stays flagged.
                    mEdtCompany.setError(null);
                    focusView.requestFocus();
                }else{
                    // When both dates are filled, Validation compares the machine-format dates and
                    // warns if they are out of order. When both are empty, validation is skipped
                    // and the filter is saved with no date range.
                    if(!cancel_mulai && !cancel_selesai && !Validation.mIsValidDateyyMMdd(mStartDate, mEndDate) ){
                        MDToast.makeText(getActivity(), getResources().getString(R.string.title_tgl_mulai_lebih_besar), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    }else{
                        // apply writes to disk in the background but updates the in-memory
                        // preferences at once, so the host sees the new values in the callback
                        // below. The status is saved as its index string, for example "3".
                        PreferenceManager.getDefaultSharedPreferences(getActivity())
                                .edit()
                                .putString(getResources().getString(R.string.pref_dayoff_search), Validation.mGetText(mEdtSearch))
                                .putString(getResources().getString(R.string.pref_dayoff_status), String.valueOf(mIdConstanta))
                                .putString(getResources().getString(R.string.pref_dayoff_start), mStartDate)
                                .putString(getResources().getString(R.string.pref_dayoff_end), mEndDate)
                                .putString(getResources().getString(R.string.pref_dayoff_start1), Validation.mGetText(mEdtMulai))
                                .putString(getResources().getString(R.string.pref_dayoff_end1), Validation.mGetText(mEdtSelesai))
                                .putString(getResources().getString(R.string.pref_dayoff_search_idCompany), String.valueOf(idCompanyPosition))
                                .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), String.valueOf(idOrganizationPosition))
                                .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), Validation.mGetText(mEdtCompany))
                                .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), Validation.mGetText(mEdtOrg))
                                .apply();

                        // The cast requires the host to be ClaimActivity. It is called only after
                        // the values are saved.
                        ClaimActivity activity = (ClaimActivity) getActivity();
                        String myDataFromActivity = "insert selected value here";
                        activity.onUserSelectValue(myDataFromActivity);

                        dismiss();
                    }
                }
            }
        });

        mButtonClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEdtCompany.setText("");
                mEdtOrg.setText("");
                mEdtMulai.setText("");
                mEdtSelesai.setText("");
                mEdtSearch.setText("");
                // The UI values mirror the preference defaults below, so reopening the dialog
                // shows the same cleared state.
                mEdtStatus.setText("Semua Status");
                mIdConstanta = 0;
                idCompanyPosition = 0;
                idOrganizationPosition = 0;

                // These are the same defaults that onCreateView treats as empty: "0" for the
                // status and IDs, "" for the rest. Clear neither notifies the host nor dismisses.
                PreferenceManager.getDefaultSharedPreferences(getActivity())
                        .edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search), "")
                        .putString(getResources().getString(R.string.pref_dayoff_status), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_start), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_start1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "")
                        .apply();

                mStartDate = "";
                mEndDate = "";


            }
        });


        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int width = windowManager.getDefaultDisplay().getWidth();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getActivity().getWindow().getAttributes());
        layoutParams.width = width - 30;
        // Keeps the keyboard hidden on the host window, since every field except search opens a
        // picker.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        return view;
    }

    @Override
    public void onStart() {
        // Waits 500 ms, ignoring ticks, then loads companies. onStart runs each time the dialog
        // becomes visible, so the list reloads on each start.
        new CountDownTimer(500, 100) {
            public void onTick(long millisUntilFinished) {}

            public void onFinish() {
                mGetCompany();
            }
        }.start();

        // Reads the stored company ID, not an organization ID, with "" as its default. Any value
        // other than "0", including a missing key, schedules an organization request for the
        // idCompanyPosition restored in onCreateView.
        String idOrg = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search_idCompany),"");
        if(!idOrg.equals("0")){
            new CountDownTimer(500, 100) {
                public void onTick(long millisUntilFinished) {}

                public void onFinish() {
                    mGetOrg();
                }
            }.start();
        }

        super.onStart();
    }

    /**
     * A single-date picker; only the selection's start date is used. Cancelling leaves the current
     * start date untouched.
     */
    private void openDateRangePickerStart() {
        SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {
            }

            // Called on selecting the date/time/reccurence rule
            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                int hourOfDay, int minute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                String recurrenceRule) {
                // The same instant is formatted twice: once as yyyy-MM-dd for storage and
                // validation, once as dd MMMM yyyy for display.
                mStartDate = sdf.format(selectedDate.getStartDate().getTime());
                mEdtMulai.setText(mViewSdf.format(selectedDate.getStartDate().getTime()));
            }
        });

        // Options
        SublimeOptions options = new SublimeOptions();
        // Range picking is off, so the start and end of the selection fall on the same day; the
        // end picker reads getEndDate.
        options.setCanPickDateRange(false);
        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);

        Bundle bundle = new Bundle();
        // The picker fragment receives its options through its arguments under this key. Both
        // pickers use the same fragment tag.
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);
        pickerFrag.setStyle(SublimePickerFragment.STYLE_NO_TITLE, 0);
        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * Mirrors openDateRangePickerStart but fills mEndDate and the end field.
     */
    private void openDateRangePickerEnd() {
        SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {
            }

            // Called on selecting the date/time/reccurence rule
            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                int hourOfDay, int minute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                String recurrenceRule) {
                mEndDate = sdf.format(selectedDate.getEndDate().getTime());
                mEdtSelesai.setText(mViewSdf.format(selectedDate.getEndDate().getTime()));
            }
        });

        // Options
        SublimeOptions options = new SublimeOptions();
        options.setCanPickDateRange(false);
        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);

        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);
        pickerFrag.setStyle(SublimePickerFragment.STYLE_NO_TITLE, 0);
        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * When idCompany is null, no non-empty list has loaded yet. mGetCompany builds the spinner but
     * does not open it, so a second tap shows the list.
     */
    private void openFilterCompany() {
        if (idCompany == null) {
            mGetCompany();
        }else{
            spinnerDialogCompany.showSpinerDialog();

        }


    }

    private void openFilterOrg() {
        // Organizations depend on a company, so this checks the company field's text; the ID in
        // idCompanyPosition is what gets sent.
        if (!TextUtils.isEmpty(mEdtCompany.getText().toString())) {
            // idOrg is null before the first load and after each company change, which forces a
            // new request for the current company.
            if (idOrg == null) {
                mGetOrg();
            }else{
                spinnerDialogOrg.showSpinerDialog();

            }
        }else{
            MDToast.makeText(getActivity(), getResources().getString(R.string.title_harap_pilih_perusahaan_dahulu), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
        }

    }

    /**
     * Loads the companies visible to the CanApproveReimbursement role and builds the company
     * spinner from them. An answer that comes after the dialog has closed is ignored; every other
     * path dismisses the loading dialog.
     */
    public void mGetCompany() {
        try {
            // The loading dialog is not cancelable, so the user waits for a response or a failure
            // before tapping again.
            loading.show();
            String token = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token),"");

            Map<String, String> data = new HashMap<>();
            data.put("role", "CanApproveReimbursement");

            // A new Retrofit client is built on every call from the base_url resource. The saved
            // token is passed alongside the request map.
            Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getResources().getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            service.getCompanies(data, token)
                .enqueue(new Callback<ResponseDataListCompanies>() {
                    @Override
                    public void onResponse(Call<ResponseDataListCompanies> call, Response<ResponseDataListCompanies> response) {
                        if (!isAdded())
                            return;
                        if (response.isSuccessful()) {
                            // An errCode of 0 means success. An empty list keeps the previous
                            // arrays and spinner as they were.
                            if (response.body().getErrCode() == 0){
                                if (response.body().getData().size() > 0) {
                                    idCompany = null;
                                    namaCompany = null;
                                    itemsCompany = new ArrayList<>();
                                    // Index c fills all three collections together, so a spinner
                                    // position maps to an ID. For example, with data [A with ID 7,
                                    // B with ID 9], picking position 1 sets idCompanyPosition to
                                    // 9.
                                    idCompany = new Integer[response.body().getData().size()];
                                    namaCompany = new String[response.body().getData().size()];

                                    for (int c = 0; c < response.body().getData().size(); c++) {
                                        idCompany[c] =  response.body().getData().get(c).getCompanyID();
                                        namaCompany[c] =  response.body().getData().get(c).getCompanyName();
                                        itemsCompany.add(response.body().getData().get(c).getCompanyName());
                                    }

                                    // The spinner is rebuilt from the fresh item list, replacing
                                    // any earlier one and its listener.
                                    spinnerDialogCompany = new SpinnerDialog(getActivity(), FilterClaimFragment.this.itemsCompany,  getResources().getString(R.string.title_pilih_perusahaan),  getResources().getString(R.string.title_tutup));
                                    spinnerDialogCompany.setCancellable(true);
                                    spinnerDialogCompany.setShowKeyboard(false);

                                    spinnerDialogCompany.bindOnSpinerListener(new OnSpinerItemClick() {
                                        @Override
                                        public void onClick(String s, int position) {
                                            // Changing the company clears every organization
                                            // value, so the old organization cannot stay paired
                                            // with the new company. It then requests the new
                                            // company's organizations right away.
                                            idCompanyPosition = idCompany[position];
                                            idOrganizationPosition = 0;
                                            idOrg = null;
                                            namaOrg = null;
                                            itemsOrganization = new ArrayList<>();
                                            mEdtOrg.setText("");
                                            mEdtCompany.setText(s);
                                            mGetOrg();
                                        }
                                    });

                                }
                            }else{
                                // The try keeps a failing toast from escaping the callback, for
                                // example when getResources throws on a fragment that is no longer
                                // attached.
                                try {
                                    loading.dismiss();
                                    MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                }catch (Exception e) {
                                }
                            }

                            loading.dismiss();
                        }else{
                            try {
                                loading.dismiss();
                                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseDataListCompanies> call, Throwable t) {
                        try {
                            loading.dismiss();
                            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }catch (Exception e) {
                        }
                    }
                });
        }catch (Exception e) {
            try {
                loading.dismiss();
                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            }catch (Exception eq) {
            }
        }
    }

    /**
     * Loads the organizations of the company in idCompanyPosition for the CanApproveReimbursement
     * role and builds the organization spinner. A response that arrives after the fragment is
     * detached is ignored.
     */
    public void mGetOrg() {
        try {
            loading.show();
            String token = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token),"");

            Map<String, String> data = new HashMap<>();
            // The ID is sent as a string; it is "0" when no company has been chosen or restored.
            data.put("CompanyId", String.valueOf(idCompanyPosition));

            data.put("role", "CanApproveReimbursement");

            Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getResources().getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            service.getOrg(data, token)
                .enqueue(new Callback<ResponseDataListOrgz>() {
                    @Override
                    public void onResponse(Call<ResponseDataListOrgz> call, Response<ResponseDataListOrgz> response) {
                        // Once the fragment is detached, getActivity and getResources no longer
                        // work, so the response is dropped before touching them.
                        if (!isAdded())
                            return;
                        if (response.isSuccessful()) {
                            if (response.body().getErrCode() == 0){
                                // An empty list keeps the previous organization arrays and
                                // spinner.
                                if (response.body().getData().size() > 0) {
                                    idOrg = null;
                                    namaOrg = null;
                                    itemsOrganization = new ArrayList<>();
                                    idOrg = new Integer[response.body().getData().size()];
                                    namaOrg = new String[response.body().getData().size()];

                                    // Same parallel fill as the company list, so a spinner
                                    // position maps directly to an ID.
                                    for (int c = 0; c < response.body().getData().size(); c++) {
                                        idOrg[c] =  response.body().getData().get(c).getOrganizationID();
                                        namaOrg[c] =  response.body().getData().get(c).getName();
                                        itemsOrganization.add(response.body().getData().get(c).getName());
                                    }

                                    spinnerDialogOrg = new SpinnerDialog(getActivity(), FilterClaimFragment.this.itemsOrganization,  getResources().getString(R.string.title_pilih_organisasi),  getResources().getString(R.string.title_tutup));
                                    spinnerDialogOrg.setCancellable(true);
                                    spinnerDialogOrg.setShowKeyboard(false);

                                    spinnerDialogOrg.bindOnSpinerListener(new OnSpinerItemClick() {
                                        @Override
                                        public void onClick(String s, int position) {
                                            mEdtOrg.setText(s);
                                            // Stores the organization ID, not the row index, for
                                            // example position 0 with ID 12 stores 12.
                                            idOrganizationPosition = idOrg[position];
                                        }
                                    });

                                }
                            }else{
                                try {
                                    loading.dismiss();
                                    MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                }catch (Exception e) {
                                }
                            }

                            // Also runs after the error branch above, closing the progress dialog
                            // on every successful HTTP response.
                            loading.dismiss();
                        }else{
                            try {
                                // A non-2xx HTTP response, or a body that could not be read, ends
                                // here.
                                loading.dismiss();
                                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseDataListOrgz> call, Throwable t) {
                        // Network or conversion failures close the loading dialog and show the
                        // same error toast.
                        try {
                            loading.dismiss();
                            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }catch (Exception e) {
                        }
                    }
                });
        }catch (Exception e) {
            try {
                loading.dismiss();
                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            }catch (Exception eq) {
            }
        }
    }



}
