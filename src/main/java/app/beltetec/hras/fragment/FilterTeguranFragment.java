/*
 * Shows a full-screen filter dialog over WarningLetterActivity where the user picks a status, a
 * company, an organization of that company, a start and end date and a search text, all kept in
 * the default SharedPreferences. onCreateView restores the saved choices and wires the click
 * handlers. onStart starts 500 ms timers that load the company list and, under the check there,
 * the organization list. mGetCompany and mGetOrg fetch those lists over Retrofit and build
 * searchable spinner dialogs whose picks set the id fields. Search checks the dates, saves every
 * value, tells the activity and closes; clear resets the fields and preferences.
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
import app.beltetec.hras.R;
import app.beltetec.hras.WarningLetterActivity;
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
 * Fields below are shared between view click handlers and Retrofit callbacks, which all run on the
 * main thread, so no locking is involved.
 */
public class FilterTeguranFragment extends DialogFragment {
    private static final String TAG = "FilterTeguranFragment";

    EditText mEdtStatus, mEdtCompany, mEdtOrg;
    TextInputLayout mLayoutStatus;
    ImageView imgClose;
    EditText mEdtSelesai, mEdtMulai, mEdtSearch;
    /**
     * Dates in yyyy-MM-dd form, used for the date-order check and saved under the start/end keys;
     * the edit texts hold the "dd MMMM yyyy" display form, which is saved separately under the
     * keys ending in 1.
     */
    private String mStartDate = "";
    private String mEndDate = "";

    /**
     * sdf produces the stored form and mViewSdf the display form; both are created in
     * onCreateView, before any picker can be opened.
     */
    private DateFormat sdf;
    private DateFormat mViewSdf;
    private Button mButtonSearch, mButtonClear;
    /**
     * One progress dialog serves both network loads; each load shows it, and every response,
     * failure and exception path dismisses it.
     */
    private SweetAlertDialog loading;

    /**
     * Status index 0 to 3: both the position in mNamaConstanta and the value saved as the status
     * preference string.
     */
    private int mIdConstanta;

    private String[] mNamaConstanta;
    SpinnerDialog spinnerDialogCompany, spinnerDialogOrg;

    /**
     * idCompany and namaCompany are parallel arrays filled from one response, so index i in both,
     * and in itemsCompany, is the same company; null means the list is not loaded, which
     * openFilterCompany checks.
     */
    private Integer[] idCompany;
    private String[] namaCompany;
    /**
     * Same layout as the company arrays, for the organizations of the selected company; reset to
     * null whenever another company is picked.
     */
    private Integer[] idOrg;
    private String[] namaOrg;

    /**
     * Labels handed to SpinnerDialog; a picked position indexes straight back into idCompany or
     * idOrg.
     */
    ArrayList<String> itemsCompany = new ArrayList<>();
    ArrayList<String> itemsOrganization = new ArrayList<>();

    /**
     * These hold the selected company and organization ids taken from idCompany/idOrg, not list
     * positions; 0 means nothing selected and matches the "0" default the preferences are read
     * with.
     */
    private Integer idCompanyPosition = 0;
    private Integer idOrganizationPosition = 0;

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Empty placeholder content; DialogFragment later replaces the dialog's content with the
        // view returned by onCreateView.
        RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        Dialog dialog = new Dialog(getActivity());
        // Must come before setContentView, since the platform rejects window features requested
        // after content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(root);
        // White background plus MATCH_PARENT in both directions makes the dialog fill the screen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_filter_teguran, container, false);

        // Order matters: the index of a label is the status id, because the status list's click
        // index is stored directly in mIdConstanta.
        mIdConstanta = 0;
        mNamaConstanta = new String[4];
        mNamaConstanta[0] = "Semua Status";
        mNamaConstanta[1] = "Menunggu";
        mNamaConstanta[2] = "Disetujui";
        mNamaConstanta[3] = "Ditolak";

        mEdtStatus = v.findViewById(R.id.mEdtStatus);
        mLayoutStatus = v.findViewById(R.id.mLayoutStatus);
        imgClose = v.findViewById(R.id.imgClose);
        mEdtSelesai = v.findViewById(R.id.mEdtSelesai);
        mEdtMulai = v.findViewById(R.id.mEdtMulai);
        mEdtSearch = (EditText) v.findViewById(R.id.mEdtSearch);
        mButtonSearch = v.findViewById(R.id.mButtonSearch);
        mButtonClear = v.findViewById(R.id.mButtonClear);

        // Not cancelable, so the user waits until a list response or error dismisses it.
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#071f4b"));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        mEdtCompany = v.findViewById(R.id.mEdtCompany);
        mEdtOrg = v.findViewById(R.id.mEdtOrg);

        // Restore the last saved filter: raw dates into the fields, display dates and search text
        // into the edit texts.
        mStartDate = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_start), "");
        mEndDate = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_end), "");
        mEdtMulai.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_start1), ""));
        mEdtSelesai.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_end1), ""));
        mEdtSearch.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search), ""));

        // Read with default "", so with nothing saved, or any value other than "0" to "3", the
        // status text keeps its layout value and mIdConstanta stays 0.
        String id_status_pref = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_status), "");
        if (id_status_pref.equals("0")) {
            mEdtStatus.setText("Semua Status");
            mIdConstanta = 0;
        } else if (id_status_pref.equals("1")) {
            mEdtStatus.setText("Menunggu");
            mIdConstanta = 1;
        } else if (id_status_pref.equals("2")) {
            mEdtStatus.setText("Disetujui");
            mIdConstanta = 2;
        } else if (id_status_pref.equals("3")) {
            mEdtStatus.setText("Ditolak");
            mIdConstanta = 3;
        }

        // "0" means no company stored; otherwise the name is restored and the id parsed, and a
        // non-numeric value would make Integer.valueOf throw NumberFormatException.
        String id_company_pref = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0");
        if (!id_company_pref.equals("0")) {
            mEdtCompany.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), ""));
            idCompanyPosition = Integer.valueOf(id_company_pref);
        }

        // Same restore for the organization, keyed on the stored organization id.
        String id_organ_pref = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0");
        if (!id_organ_pref.equals("0")) {
            mEdtOrg.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), ""));
            idOrganizationPosition = Integer.valueOf(id_organ_pref);
        }

        // No locale is passed, so the month name in the display form follows the device's default
        // locale.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");

        mEdtStatus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Tapping the EditText can raise the soft keyboard; it is hidden before the choice
                // list appears.
                final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEdtStatus.getWindowToken(), 0);

                new AlertDialog.Builder(getActivity())
                        .setItems(mNamaConstanta, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int item) {
                                // The clicked row index becomes the status id, so picking the
                                // third label stores 2.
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
                // Previous errors are cleared before checking again, so only current problems
                // show.
                mEdtCompany.setError(null);
                String companyStr = mEdtCompany.getText().toString();
                mEdtOrg.setError(null);
                String orgStr = mEdtOrg.getText().toString();
                mEdtMulai.setError(null);
                String mulaiStr = mEdtMulai.getText().toString();
                mEdtSelesai.setError(null);
                String selesaiStr = mEdtSelesai.getText().toString();

                View focusView = null;
                boolean cancelSelesai = false;

                // The company error sets a focus target but no cancel flag, so the branch chosen
                // below depends only on the two date flags.
                if (TextUtils.isEmpty(companyStr)) {
                    mEdtCompany.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtCompany;
                }

                boolean cancelMulai = false;

                if (TextUtils.isEmpty(mulaiStr)) {
                    mEdtMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtMulai;
                    cancelMulai = true;
                }

                if (TextUtils.isEmpty(selesaiStr)) {
                    mEdtSelesai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtSelesai;
                    cancelSelesai = true;
                }

                // Only one of the two dates filled: ask for the other one
                if ((cancelMulai == true && cancelSelesai == false) || (cancelMulai == false && cancelSelesai == true)) {
                    // focusView is the last empty field found, and the date checks run after the
                    // company check, so it is always the empty date field; for example, empty
                    // start and filled end focus mEdtMulai.
                    mEdtCompany.setError(null);
                    focusView.requestFocus();
                } else if (cancelMulai == false && cancelSelesai == false && !Validation.mIsValidDateyyMMdd(mStartDate, mEndDate)) {
                    MDToast.makeText(getActivity(), getResources().getString(R.string.title_tgl_mulai_lebih_besar),
                            MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                } else {
                    // All ten values go in one editor; apply updates the in-memory preferences at
                    // once and writes to disk in the background, so the activity's callback
                    // already reads the new values. The host must be a WarningLetterActivity, or
                    // the cast throws ClassCastException.
                    PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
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
                    ((WarningLetterActivity) getActivity()).onUserSelectValue("insert selected value here");
                    dismiss();
                }

            }
        });

        mButtonClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the dialog to its no-filter state but leaves it open; the loaded company
                // and organization lists and their spinners stay as they are.
                mEdtCompany.setText("");
                mEdtOrg.setText("");
                mEdtMulai.setText("");
                mEdtSelesai.setText("");
                mEdtSearch.setText("");
                mEdtStatus.setText("Semua Status");

                mIdConstanta = 0;
                idCompanyPosition = 0;
                idOrganizationPosition = 0;
                // The stored values match the defaults onCreateView treats as empty: "0" for
                // status and ids, "" for text.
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

                // Cleared so a later search does not save or check the old raw dates.
                mStartDate = "";
                mEndDate = "";

            }
        });

        int width = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getActivity().getWindow().getAttributes());
        params.width = width - 30;
        // Keeps the soft keyboard hidden on the host activity's window while this dialog is used.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        return v;
    }

    @Override
    public void onStart() {
        // onTick does nothing; only onFinish matters, so this runs the company load about 500 ms
        // after start.
        new CountDownTimer(500, 100) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                mGetCompany();
            }
        }.start();


        // Read with default "" rather than "0": with no stored id, "" differs from "0", so the
        // organization load is also scheduled and sends CompanyId "0" from the default
        // idCompanyPosition.
        String id_company_pref = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");
        if (!id_company_pref.equals("0")) {
            // Runs alongside the company timer, so both requests can be in flight together and
            // share the single loading dialog.
            new CountDownTimer(500, 100) {
                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {
                    mGetOrg();
                }
            }.start();
        }

        // The timers post to the main thread, so their loads run after this call has shown the
        // dialog.
        super.onStart();
    }

    /**
     * Opens a single-date picker; on confirm the chosen start date is stored in both formats, and
     * cancel leaves the fields unchanged.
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

                // The same calendar time goes through both formats, so the raw and display dates
                // always name the same day.
                mStartDate = sdf.format(selectedDate.getStartDate().getTime());
                String dateStartStr = mViewSdf.format(selectedDate.getStartDate().getTime());
                mEdtMulai.setText(dateStartStr);

            }
        });

        long noww = System.currentTimeMillis();
        // Options
        final SublimeOptions options = new SublimeOptions();
        // Range picking is off and only the date picker is enabled, so the user picks one day.
        options.setCanPickDateRange(false);

        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);

        Bundle bundle = new Bundle();
        // Options travel to the picker fragment in its argument bundle.
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);

        pickerFrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // Shown through the platform fragment manager, matching this DialogFragment's package;
        // both pickers use the same tag.
        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * Mirrors the start picker but reads getEndDate and writes mEndDate and mEdtSelesai;
     * end-before-start is only caught when Search is pressed.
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
                String dateEndStr = mViewSdf.format(selectedDate.getEndDate().getTime());
                mEdtSelesai.setText(dateEndStr);

            }
        });

        long noww = System.currentTimeMillis();
        // Options
        final SublimeOptions options = new SublimeOptions();
        options.setCanPickDateRange(false);

        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);

        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);

        pickerFrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * Loads on first use: when no company list exists yet, such as after a failed or empty load,
     * it fetches one, which builds the spinner without opening it, so a second tap shows the list.
     */
    private void openFilterCompany() {

        if (idCompany == null) {
            mGetCompany();
        } else {
            spinnerDialogCompany.showSpinerDialog();
        }

    }

    /**
     * Organizations depend on a chosen company, so an empty company field only shows a warning;
     * otherwise the same load-or-show rule as for companies applies.
     */
    private void openFilterOrg() {
        if (!TextUtils.isEmpty(mEdtCompany.getText().toString())) {
            if (idOrg == null) {
                mGetOrg();
            } else {
                spinnerDialogOrg.showSpinerDialog();
            }
        } else {
            MDToast.makeText(getActivity(),
                    getResources().getString(R.string.title_harap_pilih_perusahaan_dahulu),
                    MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
        }


    }

    /**
     * Builds a Retrofit client on each call, asks for companies for the role shown, and passes the
     * saved token as the second argument.
     */
    public void mGetCompany() {
        try {
            loading.show();

            // An empty string is sent when no token is saved.
            String mToken = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token), "");
            Map<String, String> params = new HashMap<>();
            params.put("role", "CanIssueReprimand");

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDataListCompanies> call1 = api.getCompanies(params, mToken);
            call1.enqueue(new Callback<ResponseDataListCompanies>() {
                @Override
                public void onResponse(Call<ResponseDataListCompanies> call, Response<ResponseDataListCompanies> response) {
                    // A list is built only for an HTTP success with error code 0 and at least one
                    // entry; an empty list keeps any arrays and spinner from an earlier load.
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            if (response.body().getData().size() > 0) {
                                // The arrays and label list are recreated together so all three
                                // come from one response and stay index-aligned.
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

                                // A new spinner replaces any earlier one, bound to the fresh
                                // labels.
                                spinnerDialogCompany = new SpinnerDialog(getActivity(), itemsCompany,
                                        getResources().getString(R.string.title_pilih_perusahaan),
                                        getResources().getString(R.string.title_tutup));
                                spinnerDialogCompany.setCancellable(true);
                                spinnerDialogCompany.setShowKeyboard(false);
                                spinnerDialogCompany.bindOnSpinerListener(new OnSpinerItemClick() {
                                    @Override
                                    public void onClick(String item, int position) {
                                        // The picked position maps to an id, so position 2 selects
                                        // idCompany[2]; the organization selection and list are
                                        // cleared because they belong to the previous company,
                                        // then the new company's organizations are fetched.
                                        idCompanyPosition = idCompany[position];
                                        idOrganizationPosition = 0;

                                        idOrg = null;
                                        namaOrg = null;
                                        itemsOrganization = new ArrayList<>();

                                        mEdtOrg.setText("");
                                        mEdtCompany.setText(item);

                                        //get organization
                                        mGetOrg();
                                    }
                                });
                            }


                        } else {
                            // Non-zero error code: hide progress and report. The catch absorbs
                            // errors such as getResources throwing IllegalStateException when the
                            // fragment has left its activity before the reply arrived.
                            try {
                                loading.dismiss();
                                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                                        MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e) {
                            }

                        }
                        // Dismisses the progress dialog after the success path; the error path has
                        // already dismissed it.
                        loading.dismiss();

                    } else {
                        // HTTP status outside 200 to 299: same dismiss and error toast.
                        try {
                            loading.dismiss();
                            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                                    MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataListCompanies> call, Throwable t) {
                    // Network or conversion failure: same handling as an error response.
                    try {
                        loading.dismiss();
                        MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                                MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
            // Catches errors thrown before the request is queued, such as Retrofit rejecting the
            // base URL while building the client.
            try {
                loading.dismiss();
                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                        MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            } catch (Exception e2) {
            }
        }
    }


    /**
     * Fetches organizations for the company in idCompanyPosition; called after a company pick and
     * from the onStart timer.
     */
    public void mGetOrg() {
        try {
            loading.show();

            String mToken = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token), "");
            Map<String, String> params = new HashMap<>();
            // The company id is sent as text, so id 7 becomes "7", beside the same role used for
            // companies.
            params.put("CompanyId", String.valueOf(String.valueOf(idCompanyPosition)));
            params.put("role", "CanIssueReprimand");

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDataListOrgz> call1 = api.getOrg(params, mToken);
            call1.enqueue(new Callback<ResponseDataListOrgz>() {
                @Override
                public void onResponse(Call<ResponseDataListOrgz> call, Response<ResponseDataListOrgz> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            if (response.body().getData().size() > 0) {
                                // Same reset-and-refill as the company list, keeping idOrg,
                                // namaOrg and itemsOrganization aligned.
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

                                // The new spinner replaces the previous company's organization
                                // spinner.
                                spinnerDialogOrg = new SpinnerDialog(getActivity(), itemsOrganization,
                                        getResources().getString(R.string.title_pilih_organisasi),
                                        getResources().getString(R.string.title_tutup));
                                spinnerDialogOrg.setCancellable(true);
                                spinnerDialogOrg.setShowKeyboard(false);
                                spinnerDialogOrg.bindOnSpinerListener(new OnSpinerItemClick() {
                                    @Override
                                    public void onClick(String item, int position) {
                                        // Picking an organization only records its name and id;
                                        // nothing else is loaded.
                                        mEdtOrg.setText(item);
                                        idOrganizationPosition = idOrg[position];
                                    }
                                });
                            }
                        } else {
                            // Non-zero error code: same dismiss and toast, guarded against a
                            // detached fragment.
                            try {
                                loading.dismiss();
                                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                                        MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e) {
                            }

                        }
                        // Dismisses the progress dialog after the success path.
                        loading.dismiss();

                    } else {
                        // HTTP status outside 200 to 299: dismiss and show the error toast.
                        try {
                            loading.dismiss();
                            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                                    MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataListOrgz> call, Throwable t) {
                    // Network or conversion failure: dismiss and show the error toast.
                    try {
                        loading.dismiss();
                        MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                                MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
            // Errors thrown before the request is queued end the same way, with progress hidden
            // and an error toast.
            try {
                loading.dismiss();
                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                        MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            } catch (Exception e2) {
            }
        }
    }

}
