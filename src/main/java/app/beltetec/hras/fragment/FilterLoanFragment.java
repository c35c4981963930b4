/*
 * Shows a full-screen filter form for LoanActivity and keeps its values in the default shared
 * preferences, so reopening the dialog shows the last applied filter. onCreateView restores the
 * saved status, dates, search text, company and organization, then wires the click handlers.
 * onStart loads the company list, and also the organization list when a company is already stored,
 * each after a short timer. mGetCompany and mGetOrg fill parallel id and name arrays and build the
 * pick-list dialogs; choosing a company resets the organization and fetches the new company's
 * organizations. The search button checks the date pair, saves the filter and notifies
 * LoanActivity before dismissing, while the clear button resets the fields and the same keys but
 * leaves the dialog open.
 */
package app.beltetec.hras.fragment;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.LoanActivity;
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
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FilterLoanFragment extends DialogFragment
{
    private static final String TAG = FilterTeguranFragment.class.getSimpleName();

    private ImageView imgClose;
    private Button mButtonSearch;
    private Button mButtonClear;
    /**
     * Selected dates in yyyy-MM-dd form, which are the values passed to Validation and saved under
     * pref_dayoff_start and pref_dayoff_end. The text fields show the same dates as dd MMMM yyyy,
     * saved separately under the keys ending in 1. An empty string means no date was chosen.
     */
    private String mStartDate = "";
    private String mEndDate = "";
    /**
     * sdf formats dates for storage and comparison, and mViewSdf formats them for display. Both
     * are built in onCreateView, before any picker can be opened by a click.
     */
    private DateFormat sdf;
    private DateFormat mViewSdf;
    /**
     * Index of the label chosen from mNamaConstanta in the status list; 0 is the first label.
     */
    private int mIdConstanta;
    private String mNamaConstanta[];
    EditText mEdtStatus, mEdtSelesai, mEdtMulai, mEdtSearch;
    TextInputLayout mLayoutStatus;

    private SweetAlertDialog loading;
    SpinnerDialog spinnerDialogCompany,spinnerDialogOrg;
    /**
     * idCompany, namaCompany and itemsCompany are filled together by mGetCompany, so index i in
     * each refers to the same company. That lets the spinner's click position look up the id.
     * idCompany stays null until a fetch returns at least one company, and openFilterCompany uses
     * that null to decide whether it must fetch.
     */
    private Integer[] idCompany;
    private String[] namaCompany;
    ArrayList<String> itemsCompany = new ArrayList<>();
    EditText mEdtCompany, mEdtOrg;
    /**
     * Holds the chosen company's id taken from idCompany, not a list index. 0 means no company,
     * which matches the "0" written by the clear button. mGetOrg sends this value as CompanyId.
     */
    private Integer idCompanyPosition = 0;

    /**
     * The same parallel-array scheme is used for organizations. All three are reset whenever a
     * different company is picked, so organizations from the previous company are not offered.
     */
    private Integer[] idOrg;
    private String[] namaOrg;
    ArrayList<String> itemsOrganization = new ArrayList<>();
    /**
     * Holds the chosen organization's id from idOrg; 0 means none.
     */
    private Integer idOrganizationPosition = 0;

    @SuppressLint("NewApi")
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The dialog is built around an empty RelativeLayout, with no title, a white window
        // background and a full-screen window size. The view returned by onCreateView becomes its
        // content when the DialogFragment attaches it.
        RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return dialog;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_filter_loan, container, false);

        // The label indices 0 to 3 match the "0" to "3" values read from pref_dayoff_status
        // further down.
        mIdConstanta = 0;
        mNamaConstanta = new String[] {
                "Semua Status",
                "Menunggu",
                "Disetujui",
                "Ditolak"};

        mEdtStatus = view.findViewById(R.id.mEdtStatus);
        mLayoutStatus = view.findViewById(R.id.mLayoutStatus);

        imgClose = view.findViewById(R.id.imgClose);
        mEdtSelesai = view.findViewById(R.id.mEdtSelesai);
        mEdtMulai = view.findViewById(R.id.mEdtMulai);
        mEdtSearch = view.findViewById(R.id.mEdtSearch);
        mButtonSearch = view.findViewById(R.id.mButtonSearch);
        mButtonClear = view.findViewById(R.id.mButtonClear);
        // A single progress dialog is shared by both fetches. Because it is not cancelable, only
        // the response, failure and catch handlers close it.
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#071f4b"));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        mEdtCompany = view.findViewById(R.id.mEdtCompany);
        mEdtOrg = view.findViewById(R.id.mEdtOrg);

        // The machine-format dates are restored into the fields, and the display-format dates into
        // the text views. Search, clear and both pickers always update the two forms together, so
        // they stay in step.
        mStartDate = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(getResources().getString(R.string.pref_dayoff_start), "");

        mEndDate = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(getResources().getString(R.string.pref_dayoff_end), "");

        mEdtMulai.setText(PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(getResources().getString(R.string.pref_dayoff_start1), ""));

        mEdtSelesai.setText(PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(getResources().getString(R.string.pref_dayoff_end1), ""));

        mEdtSearch.setText(PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(getResources().getString(R.string.pref_dayoff_search), ""));

        String statusNumber = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(getResources().getString(R.string.pref_dayoff_status), "");
        // Any other value, including the empty default when nothing was saved, leaves the status
        // field showing whatever the layout defines.
        if(statusNumber.equals("0")){
            mEdtStatus.setText("Semua Status");
        }else if(statusNumber.equals("1")){
            mEdtStatus.setText("Menunggu");
        }else if(statusNumber.equals("2")){
            mEdtStatus.setText("Disetujui");
        }else if(statusNumber.equals("3")){
            mEdtStatus.setText("Ditolak");
        }

        // The company name is restored only when a non-"0" id was saved. That id also seeds
        // idCompanyPosition, so the mGetOrg call started from onStart asks for this company's
        // organizations.
        String getIdCompany = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0");
        if (!getIdCompany.equals("0")) {
            mEdtCompany.setText(PreferenceManager.getDefaultSharedPreferences(getActivity())
                    .getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), ""));
            idCompanyPosition = Integer.valueOf(getIdCompany);
        }

        // Same restore rule for the organization: a saved id of "0" or no saved id leaves the
        // field empty and the id at 0.
        String getIdOrg = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0");
        if (!getIdOrg.equals("0")) {
            mEdtOrg.setText(PreferenceManager.getDefaultSharedPreferences(getActivity())
                    .getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), ""));
            idOrganizationPosition = Integer.valueOf(getIdOrg);
        }

        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");

        mEdtStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the list appears and hidden again after a choice,
                // so it does not cover the form.
                final InputMethodManager imm = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEdtStatus.getWindowToken(), 0);

                new AlertDialog.Builder(getActivity()).setItems(mNamaConstanta,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int item) {
                                // The tapped index picks the displayed label, and mIdConstanta
                                // keeps that same index.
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
                FilterLoanFragment.this.dismiss();
            }
        });

        mEdtCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFilterCompany();
            }
        });

        mEdtOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFilterOrg();
            }
        });

        // Each date field opens its own single-date picker, so the start and end dates are chosen
        // separately.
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
                // Errors are cleared first so that marks from an earlier tap do not linger.
                mEdtCompany.setError(null);
                String mStringCompany = mEdtCompany.getText().toString();

                mEdtOrg.setError(null);
                String mStringOrg = mEdtOrg.getText().toString();

                mEdtMulai.setError(null);
                String mStringMulai = mEdtMulai.getText().toString();

                mEdtSelesai.setError(null);
                String mStringSelesai = mEdtSelesai.getText().toString();

                // focusView ends up as the last empty field checked, so an empty end date takes
                // precedence over the start date, and the start date over the company.
                View focusView = null;

                // innerCancel flags an empty start date and outerCancel an empty end date. Only
                // these two flags decide which branch below runs.
                int innerCancel = 0;
                int outerCancel = 0;

                // An empty company only gets an error mark; the branch below does not read this
                // check.
                if (TextUtils.isEmpty(mStringCompany)) {
                    mEdtCompany.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtCompany;
                }

                if (TextUtils.isEmpty(mStringMulai)) {
                    mEdtMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtMulai;
                    innerCancel = 1;
                }

                if (TextUtils.isEmpty(mStringSelesai)) {
                    mEdtSelesai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtSelesai;
                    outerCancel = 1;
                }

                // Dates are optional, but if one is filled the other one is required too
                if((innerCancel == 1 && outerCancel == 0) || (innerCancel == 0 && outerCancel == 1)){
                    // Exactly one date is empty here, so focusView is non-null because that date's
                    // check set it. The company error is removed so that only the date field stays
                    // marked. For example, a filled start and an empty end give innerCancel 0 and
                    // outerCancel 1, so focus moves to the end field.
                    mEdtCompany.setError(null);
                    focusView.requestFocus();
                } else if (innerCancel == 0 && outerCancel == 0 && !Validation.mIsValidDateyyMMdd(mStartDate, mEndDate)){
                    MDToast.makeText(getActivity(), getResources().getString(R.string.title_tgl_mulai_lebih_besar), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                } else {
                    // apply updates the in-memory preferences at once and writes to disk later. So
                    // LoanActivity, when notified just below, already reads the new values.
                    PreferenceManager.getDefaultSharedPreferences(getActivity())
                            .edit()
                            .putString(getResources().getString(R.string.pref_dayoff_search), Validation.mGetText(mEdtSearch))
                            .putString(getResources().getString(R.string.pref_dayoff_start), mStartDate)
                            .putString(getResources().getString(R.string.pref_dayoff_end), mEndDate)
                            .putString(getResources().getString(R.string.pref_dayoff_start1), Validation.mGetText(mEdtMulai))
                            .putString(getResources().getString(R.string.pref_dayoff_end1), Validation.mGetText(mEdtSelesai))
                            .putString(getResources().getString(R.string.pref_dayoff_search_idCompany), String.valueOf(idCompanyPosition))
                            .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), String.valueOf(idOrganizationPosition))
                            .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), Validation.mGetText(mEdtCompany))
                            .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), Validation.mGetText(mEdtOrg))
                            .apply();

                    ((LoanActivity) getActivity()).onUserSelectValue("insert selected value here");
                    // The dialog closes only after the filter is saved and the activity has been
                    // notified.
                    FilterLoanFragment.this.dismiss();
                }
            }
        });

        mButtonClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing resets the fields and the in-memory ids, then writes the same keys as
                // empty text or "0". The fetched company list is kept, so the company spinner
                // opens again without a new request.
                mEdtCompany.setText("");
                mEdtOrg.setText("");
                mEdtMulai.setText("");
                mEdtSelesai.setText("");
                mEdtSearch.setText("");
                mEdtStatus.setText("Semua Status");
                mIdConstanta = 0;
                idCompanyPosition = 0;
                idOrganizationPosition = 0;
                PreferenceManager.getDefaultSharedPreferences(getActivity())
                        .edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search), "")
                        .putString(getResources().getString(R.string.pref_dayoff_start), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_start1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "")
                        .apply();
                // Resetting these ensures that a later search without picking new dates saves
                // empty dates instead of the old ones.
                mStartDate = "";
                mEndDate = "";
            }
        });

        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        @SuppressWarnings("deprecation")
        int displayWidth = wm.getDefaultDisplay().getWidth();

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getActivity().getWindow().getAttributes());
        lp.width = displayWidth - 30;

        // The activity window is set to keep the soft keyboard hidden.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        return view;
    }

    @Override
    public void onStart() {
        // The timer fires once after 500 ms; its 100 ms ticks do nothing. The company list then
        // loads even if the user never opens the picker.
        new CountDownTimer(500, 100) {
            @Override public void onTick(long l) {}
            @Override public void onFinish() { mGetCompany(); }
        }.start();

        String getIdCompany = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");
        // The organizations are fetched only when a saved company id is present. The fetch uses
        // the idCompanyPosition restored in onCreateView, which runs before onStart.
        if (!getIdCompany.equals("0")) {
            new CountDownTimer(500, 100) {
                @Override
                public void onTick(long l) {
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
     * Opens a picker for a single date. On confirm, the selection's start date is stored twice,
     * once as yyyy-MM-dd in mStartDate and once as dd MMMM yyyy in the start field. Cancelling
     * leaves both unchanged.
     */
    private void openDateRangePickerStart() {
        SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {
            }

            @SuppressLint("SimpleDateFormat")
            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                int hourOfDay, int minute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                String recurrenceRule) {
                mStartDate = sdf.format(selectedDate.getStartDate().getTime());
                mEdtMulai.setText(mViewSdf.format(selectedDate.getStartDate().getTime()));
            }
        });
        long someDate = System.currentTimeMillis();
        SublimeOptions options = new SublimeOptions();
        options.setCanPickDateRange(false);
        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);

        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);
        pickerFrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * Mirror of the start picker, except that it reads the selection's end date into mEndDate and
     * the end field.
     */
    private void openDateRangePickerEnd() {
        SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {
            }

            @SuppressLint("SimpleDateFormat")
            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                int hourOfDay, int minute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                String recurrenceRule) {
                mEndDate = sdf.format(selectedDate.getEndDate().getTime());
                mEdtSelesai.setText(mViewSdf.format(selectedDate.getEndDate().getTime()));
            }
        });

        long someDate = System.currentTimeMillis();
        SublimeOptions options = new SublimeOptions();
        options.setCanPickDateRange(false);
        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);

        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);
        pickerFrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * When no company list is held yet, a tap only starts the fetch. The spinner dialog is built
     * when the fetch succeeds, and a later tap shows it.
     */
    private void openFilterCompany() {
        if (idCompany == null) { mGetCompany(); }
        else {
            spinnerDialogCompany.showSpinerDialog();
        }
    }

    /**
     * Organizations can be picked only after a company name is in its field. After that, the same
     * rule applies: the first tap fetches when no list is held, and later taps show the dialog.
     */
    private void openFilterOrg() {
        if (!TextUtils.isEmpty(mEdtCompany.getText().toString())) {
            if (idOrg == null) { mGetOrg(); }
            else { spinnerDialogOrg.showSpinerDialog(); }
        } else {
            MDToast mdToast = MDToast.makeText(
                    getActivity(),
                    getResources().getString(R.string.title_harap_pilih_perusahaan_dahulu),
                    MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
            mdToast.show();
        }
    }

    /**
     * Requests the companies for role CanApproveLoan, using the token saved in preferences,
     * through a Retrofit client built anew on each call. Results arrive asynchronously in the
     * callbacks below, which replace the company arrays and the spinner dialog.
     */
    public void mGetCompany() {
        try {
            loading.show();

            String token = PreferenceManager.getDefaultSharedPreferences(getActivity())
                    .getString(getResources().getString(R.string.pref_token), "");

            Map<String, String> values = new HashMap<String, String>();
            values.put("role", "CanApproveLoan");

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDataListCompanies> call = service.getCompanies(values, token);
            call.enqueue(new Callback<ResponseDataListCompanies>() {
                @Override
                public void onResponse(Call<ResponseDataListCompanies> call, Response<ResponseDataListCompanies> response) {
                    // Only an HTTP success with errCode 0 and a non-empty list rebuilds the arrays
                    // and the dialog. An empty list keeps the previous arrays, so idCompany can
                    // stay null and the next tap fetches again.
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            if (response.body().getData().size() > 0) {
                                idCompany = null; namaCompany = null;

                                itemsCompany = new ArrayList<>();
                                // All three collections have the response's size. For example,
                                // three companies give indices 0 to 2 in each, so position 2 in
                                // the spinner maps to idCompany[2].
                                idCompany = new Integer[response.body().getData().size()]; namaCompany = new String[response.body().getData().size()];

                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    idCompany[i] = response.body().getData().get(i).getCompanyID();
                                    namaCompany[i] = response.body().getData().get(i).getCompanyName();
                                    itemsCompany.add(response.body().getData().get(i).getCompanyName());
                                }

                                spinnerDialogCompany = new SpinnerDialog(
                                        getActivity(), itemsCompany,
                                        getResources().getString(R.string.title_pilih_perusahaan),
                                        getResources().getString(R.string.title_tutup));

                                spinnerDialogCompany.setCancellable(true);
                                spinnerDialogCompany.setShowKeyboard(false);

                                // idCompanyPosition is set before mGetOrg runs, because mGetOrg
                                // sends it as CompanyId. The organization state is cleared first
                                // so that an organization from the previous company cannot be
                                // saved with the new one.
                                spinnerDialogCompany.bindOnSpinerListener(new OnSpinerItemClick() {
                                    @Override
                                    public void onClick(final String item, final int position) {
                                        idCompanyPosition = idCompany[position];
                                        idOrganizationPosition = 0;
                                        idOrg = null; namaOrg = null;
                                        itemsOrganization = new ArrayList<>();
                                        mEdtOrg.setText("");
                                        mEdtCompany.setText(item);
                                        mGetOrg();
                                    }
                                });
                            }
                        } else {
                            // A non-zero errCode shows an error toast. Any exception from the
                            // dismiss or the toast is swallowed; for example, getResources throws
                            // IllegalStateException once the fragment is no longer attached.
                            try {
                                loading.dismiss();
                                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e) {}
                        }
                        // The progress dialog closes after every successful HTTP response,
                        // including one with an empty list.
                        loading.dismiss();
                    } else {
                        // A non-success HTTP status closes the progress dialog and shows the same
                        // error toast.
                        try {
                            loading.dismiss();
                            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception e) {}
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataListCompanies> call, Throwable t) {
                    // A network or conversion failure gets the same close-and-toast handling.
                    try {
                        loading.dismiss();
                        MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    } catch (Exception e) {}
                }
            });
        } catch (Exception e) {
            // This catch covers exceptions thrown while the request is being built or enqueued,
            // such as a missing resource, so the progress dialog does not stay open.
            try {
                loading.dismiss();
                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            } catch (Exception ex) {}
        }
    }

    /**
     * Requests the organizations of the company in idCompanyPosition for role CanApproveLoan, with
     * the same token, client setup and error handling as mGetCompany.
     */
    public void mGetOrg() {
        try {
            loading.show();

            String token = PreferenceManager.getDefaultSharedPreferences(getActivity())
                    .getString(getResources().getString(R.string.pref_token), "");

            Map<String, String> values = new HashMap<String, String>();
            values.put("CompanyId", String.valueOf(idCompanyPosition));
            values.put("role", "CanApproveLoan");

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDataListOrgz> call = service.getOrg(values, token);
            call.enqueue(new Callback<ResponseDataListOrgz>() {
                @Override
                public void onResponse(Call<ResponseDataListOrgz> call, Response<ResponseDataListOrgz> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            // As with companies, an empty list leaves the previous organization
                            // arrays and dialog in place.
                            if (response.body().getData().size() > 0) {
                                idOrg = null;
                                namaOrg = null;

                                itemsOrganization = new ArrayList<>();
                                idOrg = new Integer[response.body().getData().size()];
                                namaOrg = new String[response.body().getData().size()];

                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    // The parallel arrays keep index i pointing to the same
                                    // organization, so the spinner's position maps straight to its
                                    // id.
                                    idOrg[i] = response.body().getData().get(i).getOrganizationID();
                                    namaOrg[i] = response.body().getData().get(i).getName();
                                    itemsOrganization.add(response.body().getData().get(i).getName());
                                }

                                spinnerDialogOrg = new SpinnerDialog(
                                        getActivity(), itemsOrganization,
                                        getResources().getString(R.string.title_pilih_organisasi),
                                        getResources().getString(R.string.title_tutup));

                                spinnerDialogOrg.setCancellable(true);
                                spinnerDialogOrg.setShowKeyboard(false);

                                // Picking an organization stores its name and id and starts no
                                // further request.
                                spinnerDialogOrg.bindOnSpinerListener(new OnSpinerItemClick() {
                                    @Override
                                    public void onClick(final String item, final int position) {
                                        mEdtOrg.setText(item);
                                        idOrganizationPosition = idOrg[position];
                                    }
                                });
                            }
                        } else {
                            try {
                                loading.dismiss();
                                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e) {}
                        }
                        // The progress dialog closes after every successful HTTP response here
                        // too.
                        loading.dismiss();
                    } else {
                        // A non-success HTTP status for the organization request closes the
                        // progress dialog and shows the error toast.
                        try {
                            loading.dismiss();
                            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception e) {}
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataListOrgz> call, Throwable t) {
                    // A failure of the organization request also closes the progress dialog and
                    // reports the error.
                    try {
                        loading.dismiss();
                        MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    } catch (Exception e) {}
                }
            });
        } catch (Exception e) {
            // Exceptions raised while building the organization request are handled the same way.
            try {
                loading.dismiss();
                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            } catch (Exception ex) {}
        }
    }
}
