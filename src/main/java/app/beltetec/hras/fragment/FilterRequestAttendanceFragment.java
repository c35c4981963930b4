/*
 * Shows a full-screen filter dialog for attendance requests in which the user picks a status, a
 * start and end date, a company and an organization, and may type free search text. The filter
 * lives in default shared preferences: onCreateView restores the fields from the stored values,
 * the Search button checks and writes them back and then notifies RequestAttendanceActivity, and
 * Clear resets both the fields and the stored values at once. The company and organization choices
 * come from two Retrofit requests, mGetCompany and mGetOrg, which fill parallel id and name arrays
 * and build the spinner dialogs; onStart schedules both after a short delay. Picking a company
 * drops the loaded organizations and requests the ones for that company.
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
import app.beltetec.hras.RequestAttendanceActivity;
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
 * Extends the framework android.app.DialogFragment, so getActivity and getFragmentManager return
 * framework types; the host must be a RequestAttendanceActivity, because Search casts
 * getActivity() to it.
 */
public class FilterRequestAttendanceFragment extends DialogFragment {

    Button mButtonSearch, mButtonClear;
    ImageView imgClose;
    EditText mEdtStatus, mEdtMulai, mEdtSelesai, mEdtSearch, mEdtCompany, mEdtOrg;
    TextInputLayout mLayoutStatus;
    /**
     * One progress dialog shared by mGetCompany and mGetOrg; each request shows it and each
     * outcome dismisses it, and setCancelable(false) keeps the back key from closing it while a
     * request runs.
     */
    private SweetAlertDialog loading;
    private static final String TAG = FilterTeguranFragment.class.getSimpleName();

    /**
     * Chosen start date as yyyy-MM-dd, empty when none; the three date strings are the values
     * saved for the filter, while the date EditTexts hold only the display form.
     */
    private String mStartDate = "";
    /**
     * Day after the chosen end date, as yyyy-MM-dd; see openDateRangePickerEnd.
     */
    private String mEndDate = "";
    /**
     * The chosen end date itself, as yyyy-MM-dd; Search passes it with mStartDate to
     * Validation.mIsValidDateyyMMdd.
     */
    private String mEndDateShadow = "";
    private DateFormat sdf;
    private DateFormat mViewSdf;
    /**
     * Status code saved under pref_dayoff_status; for codes 0 to 3 it equals the row index in
     * mNamaConstanta.
     */
    private int mIdConstanta;
    private String[] mNamaConstanta;

    SpinnerDialog spinnerDialogCompany, spinnerDialogOrg;
    /**
     * idCompany and namaCompany run in step with itemsCompany, so a spinner position indexes all
     * three; idCompany stays null until a non-empty company list loads, and openFilterCompany
     * treats null as not loaded.
     */
    private Integer[] idCompany;
    private String[] namaCompany;
    /**
     * Organization arrays in step with itemsOrganization; set back to null when a new company is
     * picked, so the next tap on the field fetches again.
     */
    private Integer[] idOrg;
    private String[] namaOrg;
    ArrayList<String> itemsCompany = new ArrayList<>();
    ArrayList<String> itemsOrganization = new ArrayList<>();
    /**
     * idCompanyPosition holds the chosen company's ID from idCompany, not a list index, and
     * idOrganizationPosition holds the chosen organization's ID; 0 means none chosen and is the
     * value Clear stores.
     */
    private Integer idCompanyPosition = 0;
    private Integer idOrganizationPosition = 0;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // creating the fullscreen dialog
        final Dialog dialog = new Dialog(getActivity());
        // The title feature has to be removed before content is set, and MATCH_PARENT in both
        // directions makes the window fill the screen instead of wrapping its content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_filter_request_attendance, container, false);

        // The row index of each label is its status code: 0 all, 1 waiting, 2 approved, 3
        // rejected.
        mIdConstanta = 0;
        mNamaConstanta = new String[4];
        mNamaConstanta[0] = "Semua Status";
        mNamaConstanta[1] = "Menunggu";
        mNamaConstanta[2] = "Disetujui";
        mNamaConstanta[3] = "Ditolak";

        mEdtStatus = (EditText) rootView.findViewById(R.id.mEdtStatus);
        mLayoutStatus = (TextInputLayout) rootView.findViewById(R.id.mLayoutStatus);

        imgClose = (ImageView) rootView.findViewById(R.id.imgClose);
        mEdtSelesai = (EditText) rootView.findViewById(R.id.mEdtSelesai);
        mEdtMulai = (EditText) rootView.findViewById(R.id.mEdtMulai);
        mEdtSearch = (EditText) rootView.findViewById(R.id.mEdtSearch);
        mButtonSearch = (Button) rootView.findViewById(R.id.mButtonSearch);
        mButtonClear = (Button) rootView.findViewById(R.id.mButtonClear);

        // Created once per view; mGetCompany and mGetOrg depend on it existing before onStart's
        // timers fire.
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#071f4b"));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        mEdtCompany = (EditText) rootView.findViewById(R.id.mEdtCompany);
        mEdtOrg = (EditText) rootView.findViewById(R.id.mEdtOrg);

        // Restores the saved yyyy-MM-dd values into memory, so a Search without new date picks
        // keeps the earlier range; a missing key reads as an empty string.
        mStartDate = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_start), "");
        mEndDate = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_end), "");
        mEndDateShadow = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_end_shadow), "");

        // Restores the display text of both dates and the search text, which Search saved from the
        // same fields.
        mEdtMulai.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_start1), ""));
        mEdtSelesai.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_end1), ""));
        mEdtSearch.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search), ""));
        String id = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_status), "");

        // Maps the saved code back to its label; any other value leaves the status field as laid
        // out and mIdConstanta at 0.
        if (id.equals("0")) {
            mEdtStatus.setText("Semua Status");
        } else if (id.equals("1")) {
            mEdtStatus.setText("Menunggu");
        } else if (id.equals("2")) {
            mEdtStatus.setText("Disetujui");
        } else if (id.equals("3")) {
            mEdtStatus.setText("Ditolak");
        }
        // Search stores the code back; "4" (own responses, picked on the list) has no row here.
        if (id.matches("[0-4]")) mIdConstanta = Integer.parseInt(id);

        // A company is restored only when the saved ID is neither empty nor "0", the value Clear
        // writes; Integer.valueOf relies on Search having stored a number. idCompany stays null,
        // so the list itself is still loaded later.
        String comp = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");
        if (!TextUtils.isEmpty(comp) && !comp.equals("0")){
            mEdtCompany.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), ""));
            idCompanyPosition = Integer.valueOf(comp);
        }
        String orgs = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "");
        // Same restore for the organization, keyed on its own saved ID.
        if (!TextUtils.isEmpty(orgs) && !orgs.equals("0")){
            mEdtOrg.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), ""));
            idOrganizationPosition = Integer.valueOf(orgs);
        }

        // sdf produces the stored and compared form; mViewSdf writes the month name out in the
        // default locale and is used only for what the user sees.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");

        mEdtStatus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The status field acts as a button, so the keyboard is hidden before the list
                // opens.
                InputMethodManager imm = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEdtStatus
                        .getWindowToken(), 0);

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                builder.setItems(mNamaConstanta, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int item) {

                        // The tapped row becomes the status code at once in memory; nothing is
                        // saved until Search.
                        mIdConstanta = item;

                        mEdtStatus.setText(mNamaConstanta[item]);
                        // Hides the keyboard again after the pick.
                        imm.hideSoftInputFromWindow(mLayoutStatus
                                .getWindowToken(), 0);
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

                // Errors are cleared on every press so a message from an earlier attempt does not
                // stay on a field that is now filled.
                mEdtCompany.setError(null);
                String mStringCompany = mEdtCompany.getText().toString();
                mEdtOrg.setError(null);
                mEdtOrg.getText().toString();
                mEdtMulai.setError(null);
                String mStringMulai = mEdtMulai.getText().toString();
                mEdtSelesai.setError(null);
                String mStringSelesai = mEdtSelesai.getText().toString();
                View focusView = null;
                boolean cancel1 = false;
                boolean cancel2 = false;

                if (TextUtils.isEmpty(mStringCompany)) {
                    mEdtCompany.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtCompany;
                }

                // cancel1 and cancel2 record which date is empty; focusView ends up on the last
                // empty field checked.
                if (TextUtils.isEmpty(mStringMulai)) {
                    mEdtMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtMulai;
                    cancel1 = true;
                }
                if (TextUtils.isEmpty(mStringSelesai)) {
                    mEdtSelesai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    cancel2 = true;
                    focusView = mEdtSelesai;
                }
                // only one of the two dates filled in
                if ((cancel1 == true && cancel2 == false) || (cancel1 == false && cancel2 == true)) {
                    mEdtCompany.setError(null);
                    // Only one date is empty here, so focusView was set by that date's check and
                    // is not null; the company error is cleared so only the date error shows.
                    focusView.requestFocus();
                } else if (cancel1 == false && cancel2 == false && !Validation.mIsValidDateyyMMdd(mStartDate, mEndDateShadow)) {

                    MDToast toast = MDToast.makeText(getActivity(), getResources().getString(R.string.title_tgl_mulai_lebih_besar), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
                    toast.show();
                } else {

                    // Saves every filter value in one apply: the yyyy-MM-dd dates for the request,
                    // the display text for restoring the fields, and the company and organization
                    // both as ID and as name, so onCreateView can refill the fields without a
                    // network call.
                    PreferenceManager.getDefaultSharedPreferences(getActivity())
                            .edit()
                            .putString(getResources().getString(R.string.pref_dayoff_search), Validation.mGetText(mEdtSearch))
                            .putString(getResources().getString(R.string.pref_dayoff_status), String.valueOf(mIdConstanta))
                            .putString(getResources().getString(R.string.pref_dayoff_start), mStartDate)
                            .putString(getResources().getString(R.string.pref_dayoff_end), mEndDate)
                            .putString(getResources().getString(R.string.pref_dayoff_end_shadow), mEndDateShadow)
                            .putString(getResources().getString(R.string.pref_dayoff_start1), Validation.mGetText(mEdtMulai))
                            .putString(getResources().getString(R.string.pref_dayoff_end1), Validation.mGetText(mEdtSelesai))
                            .putString(getResources().getString(R.string.pref_dayoff_search_idCompany), String.valueOf(idCompanyPosition))
                            .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), String.valueOf(idOrganizationPosition))
                            .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), Validation.mGetText(mEdtCompany))
                            .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), Validation.mGetText(mEdtOrg))
                            .apply();

                    ((RequestAttendanceActivity) getActivity()).onUserSelectValue("insert selected value here");
                    // Runs only after the save and the call to the activity, which reads the new
                    // filter from preferences.
                    dismiss();
                }
            }
        });

        mButtonClear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Resets the fields and the in-memory choices to the no-filter state, with status
                // back to code 0.
                mEdtCompany.setText("");
                mEdtOrg.setText("");
                mEdtMulai.setText("");
                mEdtSelesai.setText("");
                mEdtSearch.setText("");
                mEdtStatus.setText("Semua Status");
                mIdConstanta = 0;
                idCompanyPosition = 0;
                idOrganizationPosition = 0;

                // The reset is written to preferences right away, so it lasts even if the dialog
                // is closed without Search; the activity is not notified here.
                PreferenceManager.getDefaultSharedPreferences(getActivity())
                        .edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search), "")
                        .putString(getResources().getString(R.string.pref_dayoff_status), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_start), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_start1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end_shadow), "")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "")
                        .apply();

                // The in-memory dates are emptied too, so a later Search without new picks stores
                // empty dates instead of the old ones.
                mStartDate = "";
                mEndDate = "";
                mEndDateShadow = "";
            }
        });

        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(getActivity().getWindow().getAttributes());
        wmlp.width = width - 30;
        // Changes the soft input mode of the host activity's window, not of this dialog's.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        return rootView;
    }

    @Override
    public void onStart(){
        // Loads the company list half a second after start; the 100 ms ticks do nothing, only
        // onFinish matters.
        new CountDownTimer(500, 100) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                mGetCompany();
            }

        }.start();

        // Loads organizations too unless the saved company ID is "0"; a missing key reads as empty
        // and also passes, in which case the request carries idCompanyPosition 0.
        String comp = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");
        if (!comp.equals("0")){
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
     * Opens a single-date picker for the start; on a pick it stores the date as yyyy-MM-dd in
     * mStartDate and shows it through mViewSdf, and a cancel leaves both unchanged.
     */
    private void openDateRangePickerStart() {
        SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                int hourOfDay, int minute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                String recurrenceRule) {
                mStartDate = sdf.format(selectedDate.getStartDate().getTime());
                mEdtMulai.setText(mViewSdf.format(selectedDate.getStartDate().getTime()));
            }

            @Override
            public void onCancelled() {
            }

        });

        System.currentTimeMillis();
        // Options: single date, date picker only
        SublimeOptions options = new SublimeOptions();
        options.setCanPickDateRange(false);
        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);

        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);

        // No frame style, shown under the tag "SUBLIME_PICKER" through the framework fragment
        // manager, the same tag the end picker uses.
        pickerFrag.setStyle(SublimePickerFragment.STYLE_NO_FRAME, 0);
        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * Opens a single-date picker for the end and derives two stored values from the pick, so the
     * saved range can hold both the day itself and the day after it.
     */
    private void openDateRangePickerEnd() {
        SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                int hourOfDay, int minute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                String recurrenceRule) {
                // Calendar.add rolls over months and years, so picking the last day of a month
                // gives an mEndDate on the first day of the next month.
                Calendar cal = Calendar.getInstance();
                cal.setTime(selectedDate.getStartDate().getTime());
                cal.add(Calendar.DATE, 1);

                // mEndDateShadow keeps the picked day for validation, while mEndDate holds the
                // following day.
                mEndDateShadow = sdf.format(selectedDate.getStartDate().getTime());
                mEndDate = sdf.format(cal.getTime());
                // The field shows the picker's end date in display form.
                mEdtSelesai.setText(mViewSdf.format(selectedDate.getEndDate().getTime()));
            }

            @Override
            public void onCancelled() {
            }

        });

        System.currentTimeMillis();
        // Options: single date, date picker only
        SublimeOptions options = new SublimeOptions();
        options.setCanPickDateRange(false);
        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);

        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);

        pickerFrag.setStyle(SublimePickerFragment.STYLE_NO_FRAME, 0);
        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * Opens the company list once loaded; while idCompany is still null the tap only starts
     * mGetCompany, and the list opens on a later tap after the arrays are filled.
     */
    private void openFilterCompany() {
        if (idCompany == null) {
            mGetCompany();
        } else {
            spinnerDialogCompany.showSpinerDialog();
        }
    }

    /**
     * Organizations depend on the chosen company, so the list is offered only after the company
     * field has text; otherwise a warning toast is shown.
     */
    private void openFilterOrg() {
        if (!TextUtils.isEmpty(mEdtCompany.getText().toString())) {
            if (idOrg == null) {
                mGetOrg();
            } else {
                spinnerDialogOrg.showSpinerDialog();
            }
        } else {
            MDToast toast = MDToast.makeText(getActivity(), getResources().getString(R.string.title_harap_pilih_perusahaan_dahulu), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
            toast.show();
        }
    }

    /**
     * Requests the companies open to the CanApproveRequestAttendance role and, on a non-empty
     * list, rebuilds the company arrays and the spinner dialog whose pick sets the company and
     * reloads organizations. Each failure path dismisses the progress dialog and shows a loading
     * error toast.
     */
    public void mGetCompany() {
        try {
            loading.show();

            // Reads the saved token on every call and passes it as a separate argument of
            // getCompanies.
            final String token = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token), "");

            Map<String, String> params = new HashMap<>();
            params.put("role", "CanApproveRequestAttendance");

            // A new Retrofit client is built on each call from the base_url resource, with Gson
            // converting the response.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDataListCompanies> call = service.getCompanies(params, token);
            call.enqueue(new Callback<ResponseDataListCompanies>() {
                @Override
                public void onResponse(Call<ResponseDataListCompanies> call, Response<ResponseDataListCompanies> response) {
                    // A response after the fragment is detached is dropped, since the code below
                    // needs getActivity() and getResources().
                    if (!isAdded())
                        return;

                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {

                            // An empty list leaves the arrays and spinner from any earlier load as
                            // they were, and the progress dialog is still closed below.
                            if (response.body().getData().size() > 0) {

                                // The arrays are replaced wholesale, not appended to, so a
                                // repeated load cannot leave entries from an older response.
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

                                // The spinner is rebuilt over the new itemsCompany, so its
                                // positions match idCompany.
                                spinnerDialogCompany = new SpinnerDialog(getActivity(), itemsCompany, getResources().getString(R.string.title_pilih_perusahaan), getResources().getString(R.string.title_tutup));
                                spinnerDialogCompany.setCancellable(true);
                                spinnerDialogCompany.setShowKeyboard(false);

                                spinnerDialogCompany.bindOnSpinerListener(new OnSpinerItemClick() {
                                    @Override
                                    public void onClick(String item, int position) {
                                        // The company's ID, not the position, is kept; the
                                        // organization is reset to 0 because it may not belong to
                                        // the new company.
                                        idCompanyPosition = idCompany[position];
                                        idOrganizationPosition = 0;

                                        // a new company invalidates the loaded organizations
                                        idOrg = null;
                                        // With idOrg null, openFilterOrg fetches again instead of
                                        // showing the old list.
                                        namaOrg = null;
                                        itemsOrganization = new ArrayList<>();

                                        mEdtOrg.setText("");

                                        mEdtCompany.setText(item);

                                        // Starts loading the new company's organizations straight
                                        // away, so idCompanyPosition must already be set above.
                                        mGetOrg();
                                    }
                                });
                            }
                        } else {

                            // Exceptions while closing the dialog or building the toast are
                            // swallowed. A response that arrives after the fragment is detached
                            // returns above.
                            try {
                                loading.dismiss();

                                MDToast toast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                toast.show();
                            } catch (Exception e) {

                            }
                        }

                        // Closes the progress dialog after a successful HTTP response, whatever
                        // its error code or list size.
                        loading.dismiss();
                    } else {
                        try {
                            loading.dismiss();

                            MDToast toast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            toast.show();
                        } catch (Exception e) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataListCompanies> call, Throwable t) {
                    // Network or parse failure: the progress dialog is closed and an error toast
                    // shown, with any exception from either step swallowed.
                    try {
                        loading.dismiss();

                        MDToast toast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        toast.show();
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while building or sending the request, such as when
            // getActivity() is gone.
            try {
                loading.dismiss();

                MDToast toast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                toast.show();
            } catch (Exception ee) {

            }
        }
    }

    /**
     * Requests the organizations of the chosen company for the same role and, on a non-empty list,
     * rebuilds the organization arrays and spinner; errors are handled as in mGetCompany.
     */
    public void mGetOrg() {
        try {
            loading.show();

            final String token = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token), "");

            Map<String, String> params = new HashMap<>();
            // CompanyId comes from idCompanyPosition, so the request goes out with 0 when no
            // company has been chosen.
            params.put("CompanyId", String.valueOf(String.valueOf(idCompanyPosition)));
            params.put("role", "CanApproveRequestAttendance");

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDataListOrgz> call = service.getOrg(params, token);
            call.enqueue(new Callback<ResponseDataListOrgz>() {
                @Override
                public void onResponse(Call<ResponseDataListOrgz> call, Response<ResponseDataListOrgz> response) {
                    if (!isAdded())
                        return;

                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {

                            if (response.body().getData().size() > 0) {

                                // Replaces the arrays wholesale so positions in the new spinner
                                // match idOrg.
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

                                spinnerDialogOrg.bindOnSpinerListener(new OnSpinerItemClick() {
                                    @Override
                                    public void onClick(String item, int position) {
                                        // Shows the name and keeps the organization's ID from
                                        // idOrg for the next Search.
                                        mEdtOrg.setText(item);
                                        idOrganizationPosition = idOrg[position];
                                    }
                                });
                            }
                        } else {

                            try {
                                loading.dismiss();

                                MDToast toast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                toast.show();
                            } catch (Exception e) {

                            }
                        }

                        // As in mGetCompany, the progress dialog is closed on every successful
                        // HTTP response.
                        loading.dismiss();
                    } else {
                        try {
                            loading.dismiss();

                            MDToast toast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            toast.show();
                        } catch (Exception e) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataListOrgz> call, Throwable t) {
                    try {
                        loading.dismiss();

                        MDToast toast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        toast.show();
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {
            try {
                loading.dismiss();

                MDToast toast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                toast.show();
            } catch (Exception ee) {

            }
        }
    }
}
