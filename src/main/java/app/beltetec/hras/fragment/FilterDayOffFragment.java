/*
 * Shows a full-screen filter dialog for the day-off list, restoring the last filter from default
 * shared preferences and writing it back when the search button passes its checks. Company and
 * organization choices come from two Retrofit calls, and each call builds a searchable
 * SpinnerDialog. Picking a company clears the organization and reloads the organizations for that
 * company ID. Dates are picked one at a time through SublimePickerFragment and kept in two forms:
 * a yyyy-MM-dd value in fields for storage and a longer display text in the edit texts. After
 * saving, it calls the hosting ListCutiActivity and dismisses; the clear button resets both the
 * fields and the stored preferences.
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
import android.view.Display;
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
import app.beltetec.hras.ListCutiActivity;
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

public class FilterDayOffFragment extends DialogFragment {

    private Button mButtonSearch, mButtonClear;

    /**
     * Company IDs, parallel to namaCompany and itemsCompany and indexed by spinner position; null
     * until the first successful company fetch, which openFilterCompany uses as its "not loaded
     * yet" test.
     */
    private Integer[] idCompany;
    private String[] namaCompany;

    /**
     * Status labels; the array index is the status code that is stored in preferences and kept in
     * mIdConstanta.
     */
    private String[] mNamaConstanta;
    /**
     * Formats dates as yyyy-MM-dd for the values saved to preferences and passed to the date
     * check; mViewSdf formats the text shown in the date fields.
     */
    private DateFormat sdf;
    private DateFormat mViewSdf;
    /**
     * Selected status index in the range 0 to 3, where 0 is the "all statuses" entry.
     */
    private int mIdConstanta;
    /**
     * Start and end dates in yyyy-MM-dd form, or empty when no date has been picked or after the
     * filter is cleared.
     */
    private String mStartDate = "";
    private String mEndDate = "";
    EditText mEdtCompany;
    EditText mEdtOrg;
    EditText mEdtMulai;
    EditText mEdtSelesai;
    EditText mEdtSearch;
    EditText mEdtStatus;

    /**
     * Organization IDs, parallel to namaOrg and itemsOrganization; reset to null whenever a
     * different company is picked.
     */
    private Integer[] idOrg;
    private String[] namaOrg;

    private ImageView imgClose;

    /**
     * Non-cancelable progress dialog shared by both fetches; it is shown before each request and
     * dismissed in every callback branch.
     */
    private SweetAlertDialog loading;

    /**
     * Both pickers are rebuilt from scratch after each successful fetch, so they always list the
     * latest response.
     */
    SpinnerDialog spinnerDialogCompany;
    SpinnerDialog spinnerDialogOrg;

    ArrayList<String> itemsCompany = new ArrayList<>();
    ArrayList<String> itemsOrganization = new ArrayList<>();

    TextInputLayout mLayoutStatus;

    /**
     * These hold the selected company and organization IDs taken from idCompany and idOrg, not
     * list positions; 0 means nothing is selected.
     */
    private Integer idCompanyPosition = 0, idOrganizationPosition = 0;

    @Override
    public void onStart() {
        // Fetches companies after a 500 ms delay (the 100 ms ticks do nothing); the timer
        // callbacks run on the main thread, so the later UI work in the fetch is allowed there.
        new CountDownTimer(500, 100) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                mGetCompany();
            }
        }.start();

        // Organizations are preloaded only when the stored company ID is not "0", meaning a
        // company was saved by an earlier search; mGetOrg sends the idCompanyPosition restored in
        // onCreateView. Both timers end at about the same time, so both requests can run together,
        // and whichever finishes first dismisses the shared loading dialog.
        if (!PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "").equals("0")) {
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

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The empty RelativeLayout is only a placeholder: DialogFragment swaps in the view from
        // onCreateView. The white background and MATCH_PARENT size make the dialog fill the
        // screen.
        RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // creating the fullscreen dialog
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.WHITE));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment adds the view to the dialog itself.
        View rootView = inflater.inflate(R.layout.dialog_filter_dayoff, container,
                false);

        // Status defaults to 0 ("all") unless a valid stored code overrides it below.
        mIdConstanta = 0;
        mNamaConstanta = new String[4];
        mNamaConstanta[0] = "Semua Status"; mNamaConstanta[1] = "Menunggu"; mNamaConstanta[2] = "Disetujui"; mNamaConstanta[3] = "Ditolak";

        mEdtStatus = (EditText) rootView.findViewById(R.id.mEdtStatus);
        mLayoutStatus = (TextInputLayout) rootView.findViewById(R.id.mLayoutStatus);
        imgClose = (ImageView) rootView.findViewById(R.id.imgClose);

        mEdtSelesai = (EditText) rootView.findViewById(R.id.mEdtSelesai);
        mEdtMulai = (EditText) rootView.findViewById(R.id.mEdtMulai);
        mEdtSearch= (EditText) rootView.findViewById(R.id.mEdtSearch);

        mButtonSearch = (Button) rootView.findViewById(R.id.mButtonSearch);
        mButtonClear = (Button) rootView.findViewById(R.id.mButtonClear);

        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#071f4b"));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        mEdtCompany = (EditText) rootView.findViewById(R.id.mEdtCompany);
        mEdtOrg = (EditText) rootView.findViewById(R.id.mEdtOrg);

        // The start and end keys hold the yyyy-MM-dd values used for validation, while the start1
        // and end1 keys hold the display text shown in the fields.
        mStartDate = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_start), "");
        mEndDate = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_end), "");
        mEdtMulai.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_start1), ""));
        mEdtSelesai.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_end1), ""));
        mEdtSearch.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search), ""));

        String status = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_status), "");

        // Maps the stored status code to its label; an empty or unknown value leaves the field as
        // inflated.
        if (status.equals("0")) {
            mEdtStatus.setText("Semua Status");
        } else if (status.equals("1")) {
            mEdtStatus.setText("Menunggu");
        } else if (status.equals("2")) {
            mEdtStatus.setText("Disetujui");
        } else if (status.equals("3")) {
            mEdtStatus.setText("Ditolak");
        }
        // Only a single digit from 0 to 4 is parsed, so an empty preference keeps mIdConstanta at
        // 0 rather than throwing NumberFormatException.
        if (status.matches("[0-4]")) mIdConstanta = Integer.parseInt(status);

        // "0" is the default and the cleared value for "no company"; any other value restores the
        // company name and treats the stored string as the company ID.
        String SpnPos = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0");

        if (!SpnPos.equals("0")) {
            mEdtCompany.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), ""));

            idCompanyPosition = Integer.valueOf(SpnPos);
        }

        // Same restore rule for the organization: "0" means none, and anything else restores the
        // name and ID.
        String SpnPos1 = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0");

        if (!SpnPos1.equals("0")) {
            mEdtOrg.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), ""));

            idOrganizationPosition = Integer.valueOf(SpnPos1);
        }

        // Both formats use the default locale, so the month name in the display text follows the
        // device language.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");

        mEdtStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Hides the keyboard, because tapping the status EditText would otherwise bring it
                // up over the choice list.
                final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEdtStatus.getWindowToken(), 0);
                new AlertDialog.Builder(getActivity())
                        .setItems(mNamaConstanta, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int item) {
                                // The clicked row index becomes the status code, so the label
                                // order in mNamaConstanta fixes the codes 0 to 3.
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
                // Reset errors and read the entered values.
                mEdtCompany.setError(null);
                String strCompany = mEdtCompany.getText().toString();

                mEdtOrg.setError(null);
                String strOrg = mEdtOrg.getText().toString();

                mEdtMulai.setError(null);
                String strMulai = mEdtMulai.getText().toString();

                mEdtSelesai.setError(null);
                String strSelesai = mEdtSelesai.getText().toString();

                // Ends up as the last empty field found, so with only the end date missing, the
                // end field gets focus.
                View focusView = null;

                boolean mulai = false;
                boolean berakhir = false;

                // check for error in company entry
                if (TextUtils.isEmpty(strCompany)) {
                    mEdtCompany.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtCompany;
                }

                // check for error in "Mulai" entry
                if (TextUtils.isEmpty(strMulai)) {
                    mEdtMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtMulai;
                    mulai = true;
                }

                // check for error in "Selesai" entry
                if (TextUtils.isEmpty(strSelesai)) {
                    mEdtSelesai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtSelesai;
                    berakhir = true;
                }

                // Exactly one date filled: focus the empty one and do not save. When both dates
                // are empty, neither this branch nor the next matches, so the filter is saved with
                // no dates.
                if (mulai == true && berakhir == false ||
                        mulai == false && berakhir == true) {
                    mEdtCompany.setError(null);
                    focusView.requestFocus();
                } else if (mulai == false && berakhir == false
                        && !Validation.mIsValidDateyyMMdd(mStartDate, mEndDate)) {
                    // Start date is after the end date
                    MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.title_tgl_mulai_lebih_besar),
                            MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
                    mdToast.show();
                } else {
                    // Stores every filter value, including IDs as decimal strings, under the same
                    // keys onCreateView reads. apply updates the in-memory preferences at once, so
                    // the read on the next line already sees the new search text.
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

                    String mJenis = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search), "");
                    ((ListCutiActivity) getActivity()).onUserSelectValue("insert selected value here");

                    dismiss();
                }
            }
        });

        // Clears the inputs and writes the same defaults ("0" for IDs and status, empty for text)
        // that onCreateView treats as "no filter". The dialog stays open, and the fetched company
        // and organization lists are kept, so the pickers reopen without a new request.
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

                // Without this reset, a later search would validate and save the dates picked
                // before clearing.
                mStartDate = "";
                mEndDate = "";
            }
        });

        // Reads the screen width from the deprecated Display API.
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay();  // deprecated
        int width = d.getWidth();

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getActivity().getWindow().getAttributes());
        lp.width = width - 30;
        // Keeps the soft keyboard hidden on the activity window while the filter is open.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        return rootView;
    }

    /**
     * Opens a single-date picker; only the start of the selection is read, and cancelling leaves
     * the previous start date untouched.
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
                // The same picked date is written twice: the yyyy-MM-dd form for saving and
                // validation, and the long form for the field.
                mStartDate = sdf.format(selectedDate.getStartDate().getTime());
                mEdtMulai.setText(mViewSdf.format(selectedDate.getStartDate().getTime()));
            }
        });

        long currentTimeMillis = System.currentTimeMillis();

        SublimeOptions options = new SublimeOptions();
        options.setCanPickDateRange(false);
        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);

        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", options);

        pickerFrag.setArguments(bundle);
        pickerFrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // Both date pickers use the same fragment tag, and each new instance is configured by the
        // SUBLIME_OPTIONS bundle set above.
        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * Mirrors openDateRangePickerStart but reads the end date of the selection into mEndDate and
     * the "Selesai" field.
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

        long currentTimeMillis = System.currentTimeMillis();

        SublimeOptions options = new SublimeOptions();
        options.setCanPickDateRange(false);
        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);

        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", options);

        pickerFrag.setArguments(bundle);
        pickerFrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }

    // Opens the company picker, loading the companies first if needed
    private void openFilterCompany() {
        // The first tap after a failed or pending load only starts the fetch; mGetCompany builds
        // the picker without showing it, so the list opens on a later tap.
        if (idCompany == null) {
            mGetCompany();
        } else {
            spinnerDialogCompany.showSpinerDialog();
        }
    }

    // Opens the organization picker, loading the organizations first if needed
    private void openFilterOrg() {
        // Whether a company is chosen is tested by its text, not by idCompanyPosition; the org
        // list is fetched on first tap when not yet cached.
        if (!TextUtils.isEmpty(mEdtCompany.getText().toString())) {
            if (idOrg == null) {
                mGetOrg();
            } else {
                spinnerDialogOrg.showSpinerDialog();
            }
        } else {
            MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.title_harap_pilih_perusahaan_dahulu),
                    MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
            mdToast.show();
        }
    }

    /**
     * Loads the companies for the company picker and rebuilds spinnerDialogCompany. A new Retrofit
     * instance is built on each call, and the auth token comes from preferences; it is empty if
     * none was saved.
     */
    public void mGetCompany() {
        try {
            loading.show();

            String authToken = PreferenceManager.getDefaultSharedPreferences(getActivity())
                    .getString(getResources().getString(R.string.pref_token), "");

            Map<String, String> mApiCompany = new HashMap<>();
            mApiCompany.put("role", "CanApproveDayOff");

            Retrofit retrofit_company = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface apiServiceCompany = retrofit_company.create(RegisterAPIInterface.class);
            Call<ResponseDataListCompanies> call = apiServiceCompany.getCompanies(mApiCompany, authToken);
            call.enqueue(new Callback<ResponseDataListCompanies>() {
                @Override
                public void onResponse(Call<ResponseDataListCompanies> call, Response<ResponseDataListCompanies> response) {
                    // The lists are replaced only when HTTP succeeds, errCode is 0 and the data is
                    // non-empty; an empty list keeps the previous arrays and picker.
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            if (response.body().getData().size() > 0) {
                                // All three collections are rebuilt in the same loop so their
                                // indices line up; with three companies, picking position 2
                                // selects idCompany[2].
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

                                spinnerDialogCompany = new SpinnerDialog(getActivity(), itemsCompany, getResources().getString(R.string.title_pilih_perusahaan),
                                        getResources().getString(R.string.title_tutup));
                                spinnerDialogCompany.setCancellable(true);
                                spinnerDialogCompany.setShowKeyboard(false);

                                spinnerDialogCompany.bindOnSpinerListener(new OnSpinerItemClick() {
                                    @Override
                                    public void onClick(String item, int position) {
                                        // Choosing a company invalidates the old organization
                                        // choice and its cached lists, then fetches the
                                        // organizations of the new company ID.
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
                            // The catch swallows errors raised while reporting, such as
                            // getResources throwing when the fragment is no longer attached.
                            try {
                                loading.dismiss();
                                MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                                        MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                mdToast.show();
                            } catch (Exception e) {
                            }
                        }

                        // Reached on every successful HTTP response, including the empty-list
                        // case, which has no other dismiss.
                        loading.dismiss();
                    } else {
                        try {
                            loading.dismiss();
                            MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                                    MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataListCompanies> call, Throwable t) {
                    try {
                        loading.dismiss();
                        MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                                MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
            try {
                loading.dismiss();
                MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                        MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();
            } catch (Exception e1) {
            }
        }
    }

    /**
     * Loads the organizations of the company in idCompanyPosition and rebuilds spinnerDialogOrg,
     * following the same success and error handling as mGetCompany.
     */
    public void mGetOrg() {
        try {
            loading.show();

            String authToken = PreferenceManager.getDefaultSharedPreferences(getActivity())
                    .getString(getResources().getString(R.string.pref_token), "");

            Map<String, String> mApiOrg = new HashMap<>();
            // CompanyId is the selected company ID as decimal text, and is "0" when no company is
            // chosen.
            mApiOrg.put("CompanyId", String.valueOf(String.valueOf(idCompanyPosition)));
            mApiOrg.put("role", "CanApproveDayOff");

            Retrofit retrofit_organization = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface apiServiceOrganization = retrofit_organization.create(RegisterAPIInterface.class);
            Call<ResponseDataListOrgz> call1 = apiServiceOrganization.getOrg(mApiOrg, authToken);
            call1.enqueue(new Callback<ResponseDataListOrgz>() {
                @Override
                public void onResponse(Call<ResponseDataListOrgz> call, Response<ResponseDataListOrgz> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            // As with companies, the arrays are replaced only by a non-empty
                            // successful response, and idOrg, namaOrg and itemsOrganization stay
                            // index-aligned.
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

                                spinnerDialogOrg = new SpinnerDialog(getActivity(), itemsOrganization, getResources().getString(R.string.title_pilih_organisasi),
                                        getResources().getString(R.string.title_tutup));
                                spinnerDialogOrg.setCancellable(true);
                                spinnerDialogOrg.setShowKeyboard(false);

                                spinnerDialogOrg.bindOnSpinerListener(new OnSpinerItemClick() {
                                    @Override
                                    public void onClick(String item, int position) {
                                        // Picking an organization only records its name and ID;
                                        // nothing is fetched and nothing is saved until Search.
                                        mEdtOrg.setText(item);
                                        idOrganizationPosition = idOrg[position];
                                    }
                                });
                            }
                        } else {
                            try {
                                loading.dismiss();
                                MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                                        MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                mdToast.show();
                            } catch (Exception e) {}
                        }

                        // Dismisses for every successful HTTP response, including an empty
                        // organization list.
                        loading.dismiss();
                    } else {
                        try {
                            loading.dismiss();
                            MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                                    MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataListOrgz> call, Throwable t) {
                    try {
                        loading.dismiss();
                        MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                                MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
            try {
                loading.dismiss();
                MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                        MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();
            } catch (Exception e1) {
            }
        }
    }
}
