/*
 * Shows a full-screen filter dialog for the overtime list. The user picks a status, a start and
 * end date, a company, an organisation and free search text, and all of these are kept in default
 * SharedPreferences. onCreateView restores the last saved filter from those preferences and wires
 * the field listeners; onStart then fetches companies and, when a company was saved, its
 * organisations from the backend with Retrofit. Picking a company stores its ID, resets the
 * organisation choice and fetches organisations for that company. Search checks the dates, writes
 * every value back to preferences and tells the hosting OvertimeActivity before dismissing; Clear
 * resets fields and preferences without closing.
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
import app.beltetec.hras.OvertimeActivity;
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

/**
 * Filter state lives in the fields below and is written to SharedPreferences only on Search or
 * Clear; the company and organisation lists are cached for the life of this dialog instance after
 * a successful fetch.
 */
public class FilterLemburFragment extends DialogFragment {
    private static final String TAG = FilterTeguranFragment.class.getSimpleName();
    private ImageView imgClose;
    private Button mButtonSearch, mButtonClear;
    TextInputLayout mLayoutStatus;
    /**
     * Dates in yyyy-MM-dd form as produced by sdf, kept apart from the display text in mEdtMulai
     * and mEdtSelesai; these are what Validation compares and what the pref_dayoff_start and
     * pref_dayoff_end keys store.
     */
    private String mStartDate = "";
    private String mEndDate = "";
    EditText mEdtStatus, mEdtMulai, mEdtSelesai, mEdtSearch, mEdtCompany, mEdtOrg;
    /**
     * Index into mNamaConstanta and also the status code saved under pref_dayoff_status; 0 is the
     * all-statuses entry and is what Clear restores.
     */
    private int mIdConstanta;
    private String[] mNamaConstanta;
    /**
     * sdf yields the stored yyyy-MM-dd value and mViewSdf the dd MMMM yyyy text shown in the date
     * fields; both are created in onCreateView before any picker can open.
     */
    private DateFormat sdf, mViewSdf;
    private SweetAlertDialog loading;
    SpinnerDialog spinnerDialogCompany, spinnerDialogOrg;
    /**
     * Parallel arrays rebuilt by mGetCompany and mGetOrg: index i of idCompany and namaCompany
     * describes the same entry as itemsCompany.get(i), the list the spinner dialog shows, so a
     * click position maps straight back to an ID. A null idCompany or idOrg means no list has been
     * loaded yet.
     */
    private Integer[] idCompany, idOrg;
    private String[] namaCompany, namaOrg;
    ArrayList<String> itemsCompany = new ArrayList<>();
    ArrayList<String> itemsOrganization = new ArrayList<>();
    /**
     * These hold the selected company and organisation IDs taken from idCompany and idOrg, not
     * list positions; 0 means none chosen and is the value saved and restored for no selection.
     */
    private Integer idCompanyPosition = 0, idOrganizationPosition = 0;

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState)
    {
        // This root view only carries the window setup; DialogFragment later sets the view
        // returned by onCreateView as the dialog content, while the no-title, white, full-width
        // and full-height window settings below are kept.
        RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        return dialog;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_filter_lembur, container, false);

        mIdConstanta = 0;
        // Position in this array is the status code: choosing item 2 stores mIdConstanta = 2 and
        // saves "2", which the restore block below maps back to the same label.
        mNamaConstanta = new String[]{"Semua Status", "Menunggu", "Disetujui", "Ditolak"};

        mEdtStatus = v.findViewById(R.id.mEdtStatus);
        mLayoutStatus = v.findViewById(R.id.mLayoutStatus);
        imgClose = v.findViewById(R.id.imgClose);
        mEdtSelesai = v.findViewById(R.id.mEdtSelesai);
        mEdtMulai = v.findViewById(R.id.mEdtMulai);
        mEdtSearch = v.findViewById(R.id.mEdtSearch);
        mButtonSearch = v.findViewById(R.id.mButtonSearch);
        mButtonClear = v.findViewById(R.id.mButtonClear);
        // One progress dialog is reused by both fetches; it is not cancelable, so the user waits
        // until a callback dismisses it.
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#071f4b"));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        mEdtCompany = v.findViewById(R.id.mEdtCompany);
        mEdtOrg = v.findViewById(R.id.mEdtOrg);

        // Two copies of each date are restored: the yyyy-MM-dd values into mStartDate and mEndDate
        // for validation, and the formatted text from the keys ending in 1 into the visible
        // fields.
        mStartDate = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_start), "");
        mEndDate = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_end), "");

        mEdtMulai.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_start1), ""));
        mEdtSelesai.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_end1), ""));
        mEdtSearch.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search), ""));

        // A missing key yields the empty string, which matches no branch and fails the regex, so
        // the field keeps its layout text and mIdConstanta stays 0. Example: a saved "3" sets the
        // matching label and mIdConstanta = 3.
        String status = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_status), "");
        if (status.equals("0")){
            mEdtStatus.setText("Semua Status");
        } else if (status.equals("1")){
            mEdtStatus.setText("Menunggu");
        } else if (status.equals("2")){
            mEdtStatus.setText("Disetujui");
        } else if (status.equals("3")){
            mEdtStatus.setText("Ditolak");
        }
        if (status.matches("[0-4]")) mIdConstanta = Integer.parseInt(status);

        // The default "0" stands for no company; any other stored ID brings back the saved company
        // name and preloads idCompanyPosition so mGetOrg can query that company.
        String idCompany = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0");
        if (!idCompany.equals("0")) {
            mEdtCompany.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), ""));

            idCompanyPosition = Integer.valueOf(idCompany);
        }

        // Same pattern for the organisation: a stored non-zero ID restores its name and ID, so
        // pressing Search without changes saves the same selection again.
        String idOrg = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0");
        if (!idOrg.equals("0")) {
            mEdtOrg.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), ""));

            idOrganizationPosition = Integer.valueOf(idOrg);
        }

        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");

        mEdtStatus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clicking the EditText can raise the keyboard; hiding it first keeps it from
                // covering the status list.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEdtStatus.getWindowToken(), 0);
                new AlertDialog.Builder(getActivity())
                        .setItems(mNamaConstanta, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int item) {
                                // The chosen index doubles as the status code, as laid out in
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
                // cancelMulai and cancelSelesai record which date is blank; focusView ends on the
                // last blank field checked, so when only one date is missing it is that date
                // field, even if the company was blank too.
                boolean cancelMulai = false;
                boolean cancelSelesai = false;
                View focusView = null;
                mEdtCompany.setError(null);
                String Company = mEdtCompany.getText().toString();
                mEdtOrg.setError(null);
                String Org = mEdtOrg.getText().toString();
                mEdtMulai.setError(null);
                String mulai = mEdtMulai.getText().toString();
                mEdtSelesai.setError(null);
                String selesai = mEdtSelesai.getText().toString();

                // An empty company only marks the field; it does not stop the search
                if (TextUtils.isEmpty(Company)) {
                    mEdtCompany.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtCompany;
                }

                if (TextUtils.isEmpty(mulai)) {
                    mEdtMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtMulai;
                    cancelMulai = true;
                }

                if (TextUtils.isEmpty(selesai)) {
                    mEdtSelesai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtSelesai;
                    cancelSelesai = true;
                }

                // Only one of the two dates given: point at the missing one
                if ((cancelMulai && !cancelSelesai) || (!cancelMulai && cancelSelesai)) {
                    // Clears the company error set above so only the missing date is flagged;
                    // nothing is saved and the dialog stays open.
                    mEdtCompany.setError(null);
                    focusView.requestFocus();
                } else if (!cancelMulai && !cancelSelesai && !Validation.mIsValidDateyyMMdd(mStartDate, mEndDate)) {
                    MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.title_tgl_mulai_lebih_besar), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
                    mdToast.show();
                } else {
                    // Reached when both dates are filled and valid, or when both are blank, in
                    // which case empty dates are saved. Example: company blank, both dates blank,
                    // search text abc still saves and dismisses, since a blank company only marks
                    // the field.
                    String getSearch = Validation.mGetText(mEdtSearch);
                    String getMulai = Validation.mGetText(mEdtMulai);
                    String getSelesai = Validation.mGetText(mEdtSelesai);
                    String getCompany = Validation.mGetText(mEdtCompany);
                    String getOrg = Validation.mGetText(mEdtOrg);

                    // All keys go through one editor and are applied asynchronously; onCreateView
                    // of the next instance reads them back, so the key names here must match the
                    // restore block.
                    PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                            .putString(getResources().getString(R.string.pref_dayoff_search), getSearch)
                            .putString(getResources().getString(R.string.pref_dayoff_status), String.valueOf(mIdConstanta))
                            .putString(getResources().getString(R.string.pref_dayoff_start), mStartDate)
                            .putString(getResources().getString(R.string.pref_dayoff_end), mEndDate)
                            .putString(getResources().getString(R.string.pref_dayoff_start1), getMulai)
                            .putString(getResources().getString(R.string.pref_dayoff_end1), getSelesai)
                            .putString(getResources().getString(R.string.pref_dayoff_search_idCompany), String.valueOf(idCompanyPosition))
                            .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), String.valueOf(idOrganizationPosition))
                            .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), getCompany)
                            .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), getOrg)
                            .apply();
                    // The host must be OvertimeActivity or the cast throws; onUserSelectValue is
                    // how the activity learns that new filter values are in preferences, and it
                    // runs before dismiss.
                    OvertimeActivity activity = (OvertimeActivity) getActivity();
                    activity.onUserSelectValue("insert selected value here");
                    dismiss();
                }
            }
        });

        mButtonClear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clear resets the view, the in-memory selection and the stored preferences at
                // once, but neither dismisses nor notifies the activity; the cached company and
                // organisation lists stay loaded.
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

                // Reset after the editor so a later Search with no dates picked saves empty date
                // values rather than the old ones.
                mStartDate = "";
                mEndDate = "";
            }
        });

        int displayWidth = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getActivity().getWindow().getAttributes());
        int dialogWindowWidth = displayWidth - 30;
        layoutParams.width = dialogWindowWidth;
        // Keeps the soft keyboard hidden when the activity window gains focus; every field here
        // except search opens a picker on click.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return v;
    }

    @Override
    public void onStart() {
        // Both fetches wait about half a second through one-shot timers whose onTick does nothing;
        // the timers start before super.onStart and both fetches show the same loading dialog.
        new CountDownTimer(500, 100) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                mGetCompany();
            }
        }.start();

        // The lookup default here is the empty string, which is not "0", so the organisation fetch
        // also runs when no company was ever saved, with idCompanyPosition still 0.
        String getCompany = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");
        if (!getCompany.equals("0")) {
            new CountDownTimer(500, 100) {
                public void onTick(long millisUntilFinished) {
                }
                public void onFinish() {
                    mGetOrg();
                }
            }.start();
        }

        super.onStart();
    }

    /**
     * Opens a single-date picker; the selected day sets mStartDate in yyyy-MM-dd and mEdtMulai in
     * display form, and cancelling leaves both unchanged.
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

        long now = System.currentTimeMillis();

        SublimeOptions options = new SublimeOptions();
        // Range picking is off, so the picker returns one day; the options reach
        // SublimePickerFragment through its arguments bundle under SUBLIME_OPTIONS.
        options.setCanPickDateRange(false);
        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);

        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);

        pickerFrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // Both date pickers use the tag SUBLIME_PICKER and are shown through the fragment manager
        // of the host activity.
        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * Mirror of openDateRangePickerStart for the end date: it reads getEndDate and writes mEndDate
     * and mEdtSelesai.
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
                mEndDate = sdf.format(selectedDate.getEndDate().getTime());
                mEdtSelesai.setText(mViewSdf.format(selectedDate.getEndDate().getTime()));
            }
        });

        long now = System.currentTimeMillis();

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
     * On first use the list is only fetched; the spinner dialog is built in the response callback
     * but not shown, so the user taps again to pick once idCompany is filled. If the fetch
     * returned no companies, idCompany stays null and each tap fetches again.
     */
    private void openFilterCompany() {
        if (idCompany == null) {
            mGetCompany();
        } else {
            spinnerDialogCompany.showSpinerDialog();
        }
    }

    /**
     * Organisations depend on a company, so a blank company field blocks the list with a warning.
     * idOrg is set to null whenever a new company is picked, which forces a new fetch for that
     * company.
     */
    private void openFilterOrg() {
        if (!TextUtils.isEmpty(mEdtCompany.getText().toString())) {
            if (idOrg == null) {
                mGetOrg();
            } else {
                spinnerDialogOrg.showSpinerDialog();
            }
        } else {
            MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.title_harap_pilih_perusahaan_dahulu), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
            mdToast.show();
        }
    }

    /**
     * Requests companies for the CanApproveOvertime role with the saved token, building a new
     * Retrofit client on each call. The loading dialog is shown before enqueueing and dismissed on
     * every callback path; errors only show a toast and leave any earlier list in place.
     */
    public void mGetCompany() {
        try {
            loading.show();

            String token = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token), "");

            Map<String, String> data = new HashMap<>();
            data.put("role", "CanApproveOvertime");

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDataListCompanies> call = service.getCompanies(data, token);
            call.enqueue(new Callback<ResponseDataListCompanies>() {
                @Override
                public void onResponse(Call<ResponseDataListCompanies> call, Response<ResponseDataListCompanies> response) {
                    if (response.isSuccessful()) {
                        // An errCode of 0 with an empty list dismisses loading without a message
                        // and keeps the earlier arrays; a non-zero errCode shows the error toast.
                        if (response.body().getErrCode() == 0) {
                            if (response.body().getData().size() > 0) {
                                // The arrays and the list are replaced together so all three stay
                                // index-aligned with the new response. Example: data [A with id 5,
                                // B with id 9] gives idCompany {5, 9} and itemsCompany [A, B].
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

                                spinnerDialogCompany = new SpinnerDialog(getActivity(), itemsCompany, getResources().getString(R.string.title_pilih_perusahaan), getResources().getString(R.string.title_tutup));
                                spinnerDialogCompany.setCancellable(true);
                                spinnerDialogCompany.setShowKeyboard(false);

                                spinnerDialogCompany.bindOnSpinerListener(new OnSpinerItemClick() {
                                    @Override
                                    public void onClick(String item, int position) {
                                        // Picking B at position 1 sets idCompanyPosition = 9 and
                                        // drops the organisation selection and cached list, which
                                        // belonged to the old company, then loads organisations
                                        // for company 9.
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
                            // The inner try blocks swallow errors such as a failing getResources
                            // or a null getActivity() once the dialog is gone, so a late callback
                            // does not throw out of onResponse.
                            try {
                                loading.dismiss();
                                MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                mdToast.show();
                            } catch (Exception e) {
                            }
                        }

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
            // Covers failures while building or enqueueing the request, for example reading
            // resources after the fragment is detached.
            try {
                loading.dismiss();
                MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();
            } catch (Exception e2) {
            }
        }
    }

    /**
     * Same flow as mGetCompany, scoped by CompanyId from idCompanyPosition; with no company chosen
     * the request is sent with CompanyId 0.
     */
    public void mGetOrg() {
        try {
            loading.show();

            String token = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token), "");

            Map<String, String> data = new HashMap<>();
            data.put("CompanyId", String.valueOf(idCompanyPosition));
            data.put("role", "CanApproveOvertime");

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDataListOrgz> call = service.getOrg(data, token);
            call.enqueue(new Callback<ResponseDataListOrgz>() {
                @Override
                public void onResponse(Call<ResponseDataListOrgz> call, Response<ResponseDataListOrgz> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            if (response.body().getData().size() > 0) {
                                // Rebuilt together so idOrg[i] matches itemsOrganization.get(i)
                                // for the click handler below.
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

                                // Unlike the company listener, this only records the organisation
                                // name and ID; nothing else is reset or reloaded.
                                spinnerDialogOrg.bindOnSpinerListener(new OnSpinerItemClick() {
                                    @Override
                                    public void onClick(String item, int position) {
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

                // A network or parsing failure ends the same way as an error response: loading is
                // dismissed and the error toast shown.
                @Override
                public void onFailure(Call<ResponseDataListOrgz> call, Throwable t) {
                    try {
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
            } catch (Exception e2) {
            }
        }
    }
}
