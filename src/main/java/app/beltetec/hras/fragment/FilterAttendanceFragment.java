/*
 * Shows a full-screen dialog for filtering the attendance list by status, start month, end date,
 * search text, company and organization. onCreateView fills the fields from default
 * SharedPreferences. Search writes the dates, search text and company and organization choice
 * back, passes the search text to the hosting AttendanceActivity and closes. Clear empties the
 * fields and those preferences but keeps the dialog open. Company and organization lists come from
 * two Retrofit requests that share one progress dialog, and picking a company clears the
 * organization and fetches a new organization list.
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
import android.util.Log;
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
import app.beltetec.hras.AttendanceActivity;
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
import com.whiteelephant.monthpicker.MonthPickerDialog;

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
 * Extends the framework android.app.DialogFragment, so getActivity and getFragmentManager are the
 * platform versions; the Search handler casts the host to AttendanceActivity, so only that
 * activity can show this dialog.
 */
public class FilterAttendanceFragment extends DialogFragment {

    /**
     * Log tag used only by the month picker's debug logging.
     */
    private static final String TAG = FilterTeguranFragment.class.getSimpleName();
    /**
     * Index into mNamaConstanta picked in the status list; set to 0 when the view is created and
     * when Clear is pressed.
     */
    private int mIdConstanta;
    private ImageView imgClose;
    private Button mButtonSearch,mButtonClear;
    /**
     * sdf produces the yyyy-MM-dd text kept in mStartDate and mEndDate, and mViewSdf the
     * month-name-and-year text shown in the date fields; both use the default locale.
     */
    private DateFormat sdf, mViewSdf;
    /**
     * Built again by each successful non-empty response; they stay null until the first one, which
     * is why the open methods test the id arrays before showing them.
     */
    SpinnerDialog spinnerDialogCompany, spinnerDialogOrg;
    /**
     * Ids from the last successful non-empty response, in the same order as the name arrays and
     * spinner items, so a spinner position indexes straight into them; idOrg is also set back to
     * null after each company pick.
     */
    private Integer[] idCompany, idOrg;
    private String[] mNamaConstanta,namaCompany,namaOrg;
    /**
     * Machine-format dates saved under pref_dayoff_start and pref_dayoff_end; the empty string
     * stands for no date chosen.
     */
    private String mStartDate = "", mEndDate = "";
    /**
     * Display names handed to the SpinnerDialogs, kept in the same order as idCompany and idOrg.
     */
    ArrayList<String> itemsCompany = new ArrayList<String>();
    ArrayList<String> itemsOrganization = new ArrayList<>();
    /**
     * One non-cancelable progress dialog shared by mGetCompany and mGetOrg, so a response from
     * either request dismisses it.
     */
    private SweetAlertDialog loading;
    /**
     * Despite their names these hold the chosen company and organization ids, not list positions;
     * 0 means none chosen, and mGetOrg sends idCompanyPosition as CompanyId.
     */
    private Integer idCompanyPosition = 0,idOrganizationPosition = 0;

    //region deklrasi binding widget view
    TextInputLayout mLayoutStatus;
    EditText mEdtStatus,
            mEdtMulai,
            mEdtSelesai,
            mEdtCompany,
            mEdtOrg,
            mEdtSearch;
    //endregion

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The RelativeLayout is only placeholder content for a title-less dialog; DialogFragment
        // places the view returned by onCreateView into this dialog.
        RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Dialog builder = new Dialog(getActivity());
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);

        builder.setContentView(root);
        // A white background plus MATCH_PARENT width and height make the dialog fill the screen
        // instead of floating over the activity.
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        builder.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return builder;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_filter_attendance, container, false);

        /*----status----*/
        mIdConstanta = 0;
        // Labels indexed 0 to 2, matching both the stored status codes "0", "1" and "2" decoded
        // below and the index the status list returns.
        mNamaConstanta = new String[3];
        mNamaConstanta[0] = "Semua Status";
        mNamaConstanta[1] = "Telat";
        mNamaConstanta[2] = "Tidak telat";


        //region binding
        mEdtSelesai = (EditText) view.findViewById(R.id.mEdtSelesai);
        mLayoutStatus = (TextInputLayout) view.findViewById(R.id.mLayoutStatus);
        imgClose = (ImageView) view.findViewById(R.id.imgClose);
        mEdtStatus = (EditText) view.findViewById(R.id.mEdtStatus);
        mEdtMulai = (EditText) view.findViewById(R.id.mEdtMulai);
        mEdtSearch = (EditText) view.findViewById(R.id.mEdtSearch);
        mButtonSearch = (Button) view.findViewById(R.id.mButtonSearch);
        mButtonClear = (Button) view.findViewById(R.id.mButtonClear);

        // Created once per view and shown while a list loads; setCancelable(false) stops a back
        // press from dismissing it during a request.
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#071f4b"));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);


        mEdtCompany = (EditText) view.findViewById(R.id.mEdtCompany);
        mEdtOrg = (EditText) view.findViewById(R.id.mEdtOrg);
        //endregion

        //region setget data from sharedreference
        mStartDate = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_start),"");
        mEndDate = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_end),"");
        mEdtMulai.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_start1),""));
        mEdtSelesai.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_end1),""));
        mEdtSearch.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search),""));

        String mStatus = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_status),"");

        // Maps the stored status code back to its label; any other value, including the empty
        // default, leaves the field text from the layout.
        if (mStatus.equals("0")) {
            mEdtStatus.setText("Semua Status");
        } else if (mStatus.equals("1")) {
            mEdtStatus.setText("Telat");
        } else if (mStatus.equals("2")) {
            mEdtStatus.setText("Tidak telat");
        }

        // A default of "0" means no saved company. Otherwise Search stored the id as
        // String.valueOf(idCompanyPosition), and restoring it here lets the organization request
        // in onStart query that company.
        String idPerusahaan = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search_idCompany),"0");

        if (!idPerusahaan.equals("0")){
            mEdtCompany.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search_namaCompany),""));
            idCompanyPosition = Integer.valueOf(idPerusahaan);
        }

        // Same restore for the organization: "0" means none, otherwise the saved name is shown and
        // the saved id becomes idOrganizationPosition.
        String idOrg = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization),"0");

        if (!idOrg.equals("0")){
            mEdtOrg.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization),""));
            idOrganizationPosition = Integer.valueOf(idOrg);
        }
        //endregion

        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("MMMM yyyy");

        /*----event----*/
        mEdtStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEdtStatus.getWindowToken(), 0);
                new AlertDialog.Builder(getActivity())
                        .setItems(mNamaConstanta, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mIdConstanta = which;
                                mEdtStatus.setText(mNamaConstanta[which]);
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


        // The start field takes a whole month and keeps its first day, while the end field below
        // uses a day picker.
        mEdtMulai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMonthPicker();
            }
        });

        mEdtSelesai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDateRangePickerEnd();
            }
        });

        // Clears old error marks, then saves every field in one editor with apply, which writes to
        // disk asynchronously; the in-memory values are already visible to the host when
        // onUserSelectValue reads them.
        mButtonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mEdtCompany.setError(null);
                String company = mEdtCompany.getText().toString();

                mEdtOrg.setError(null);
                String org = mEdtOrg.getText().toString();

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

                ((AttendanceActivity) getActivity()).onUserSelectValue(Validation.mGetText(mEdtSearch));

                // Closes only after the host has been told, so the host's handler runs while this
                // fragment is still attached.
                dismiss();
            }
        });

        // Resets the fields, the local ids and the preferences to their empty values: "0" for
        // status and ids, matching the defaults read in onCreateView, and empty strings elsewhere.
        // The loaded company and organization lists stay cached, so the pickers reopen without a
        // new request.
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
                        .putString(getResources().getString(R.string.pref_dayoff_search),"")
                        .putString(getResources().getString(R.string.pref_dayoff_start),"")
                        .putString(getResources().getString(R.string.pref_dayoff_end),"")
                        .putString(getResources().getString(R.string.pref_dayoff_end1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_start1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_status),"0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idCompany),"0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization),"0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany),"")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization),"")
                        .apply();

                // Reset after the preferences so a later Search does not write back the dates
                // picked before Clear.
                mStartDate = "";
                mEndDate = "";


            }
        });

        /*---------------------------------------------------*/

        int width = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        params.copyFrom(getActivity().getWindow().getAttributes());

        params.width = width - 30;

        // Asks the activity window to keep the soft keyboard hidden when it receives focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);


        return view;
    }

    /**
     * Delays the company request by 500 ms with a CountDownTimer whose ticks do nothing; the timer
     * fires on the main thread after super.onStart below has shown the dialog.
     */
    @Override
    public void onStart() {
        new CountDownTimer(500, 100) {
            @Override
            public void onFinish() {
                mGetCompany();
            }

            @Override
            public void onTick(long millisUntilFinished) {

            }
        }.start();

        // The default here is the empty string, not "0", so when nothing was ever saved the
        // organization request also runs, with idCompanyPosition still 0. Both timers then call
        // show on the same loading dialog.
        String idPerusahaan = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search_idCompany),"");

        if (!idPerusahaan.equals("0")){
            new CountDownTimer(500, 100) {
                @Override
                public void onFinish() {
                    mGetOrg();
                }

                @Override
                public void onTick(long millisUntilFinished) {

                }
            }.start();
        }


        super.onStart();
    }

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

        com.appeaser.sublimepickerlibrary.helpers.SublimeOptions options = new com.appeaser.sublimepickerlibrary.helpers.SublimeOptions();
        options.setCanPickDateRange(false);
        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);
        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);
        pickerFrag.setStyle(SublimePickerFragment.STYLE_NO_TITLE, 0);
        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * Single-date mode; the callback keeps the end date in yyyy-MM-dd form for the query but shows
     * only its month and year, so two days in one month display the same text.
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

        // The options reach SublimePickerFragment through its arguments Bundle under the key
        // SUBLIME_OPTIONS.
        com.appeaser.sublimepickerlibrary.helpers.SublimeOptions options = new com.appeaser.sublimepickerlibrary.helpers.SublimeOptions();
        options.setCanPickDateRange(false);
        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);
        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);
        pickerFrag.setStyle(SublimePickerFragment.STYLE_NO_TITLE, 0);
        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }

    private void openMonthPicker(){
        // Initialize
        Calendar today = Calendar.getInstance();
        // Opens on the current month and year and allows years from ten before to ten after the
        // current one.
        MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(getActivity(),
                new MonthPickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(int selectedMonth, int selectedYear) {
                        Log.d(TAG, "selectedMonth : " + selectedMonth + " selectedYear : " + selectedYear);
                        // The chosen values are applied as Calendar.YEAR and Calendar.MONTH, which
                        // counts from zero, and the day is forced to 1; selectedMonth 2 thus
                        // becomes the first day of the third month, stored as yyyy-03-01 and shown
                        // as that month's name and year.
                        Calendar choosen = Calendar.getInstance();
                        choosen.set(Calendar.YEAR, selectedYear);
                        choosen.set(Calendar.MONTH,selectedMonth);
                        choosen.set(Calendar.DAY_OF_MONTH,1);

                        mStartDate = sdf.format(choosen.getTime());
                        mEdtMulai.setText(mViewSdf.format(choosen.getTime()));

                    }
                }, today.get(Calendar.YEAR), today.get(Calendar.MONTH));

        // Configure
        builder.setActivatedMonth(today.get(Calendar.MONTH))
                .setMinYear(today.get(Calendar.YEAR)-10)
                .setActivatedYear(today.get(Calendar.YEAR))
                .setMaxYear(today.get(Calendar.YEAR)+10)
                .setOnMonthChangedListener(new MonthPickerDialog.OnMonthChangedListener() {
                    // The month and year listeners only log; the fields change only in onDateSet.
                    @Override
                    public void onMonthChanged(int selectedMonth) {
                        Log.d(TAG, "Selected month : " + selectedMonth);
                    }
                }).setOnYearChangedListener(new MonthPickerDialog.OnYearChangedListener() {
            @Override
            public void onYearChanged(int selectedYear) {
                Log.d(TAG, "Selected year : " + selectedYear);
            }
        }) ;

        // Show month year picker dialog
        builder.build().show();
    }

    /**
     * While the id array is null this call only starts the request and returns; the user must tap
     * again once the list has loaded.
     */
    private void openFilterCompany(){
        if (idCompany == null) {
            mGetCompany();
            return;
        }

        // Reuses the dialog built by the last successful company response.
        spinnerDialogCompany.showSpinerDialog();
    }

    private void openFilterOrg(){

        // Requires a company name in the field; text restored from preferences passes this check
        // even before any company list has loaded.
        if (TextUtils.isEmpty(mEdtCompany.getText().toString())){
            MDToast.makeText(getActivity(), getResources().getString(R.string.title_harap_pilih_perusahaan_dahulu), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            return;
        }

        // Because a company pick sets idOrg to null, a tap made before the new list arrives starts
        // another request instead of showing the old list.
        if (idOrg == null) {
            mGetOrg();
            return;
        }

        spinnerDialogOrg.showSpinerDialog();
    }

    /**
     * Each call builds its own Retrofit instance from base_url and sends the token stored under
     * pref_token with role CanViewAttendance; enqueue returns at once and on Android delivers the
     * callbacks on the main thread.
     */
    public void mGetCompany(){
        try {

            loading.show();

            String mToken = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token), "");

            Map<String, String> param = new HashMap<>();
            param.put("role", "CanViewAttendance");

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);

            Call<ResponseDataListCompanies> call = api.getCompanies(param, mToken);

            call.enqueue(new Callback<ResponseDataListCompanies>() {
                @Override
                public void onResponse(Call<ResponseDataListCompanies> call, Response<ResponseDataListCompanies> response) {
                    // A response that arrives after the fragment has detached is ignored, because
                    // getActivity and getResources below need an attached fragment.
                    if (!isAdded())
                        return;
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {

                            // An empty list keeps the arrays and spinner from any earlier load; if
                            // there was none, idCompany stays null and openFilterCompany keeps
                            // requesting.
                            if (response.body().getData().size() > 0) {

                                idCompany = null;
                                namaCompany = null;
                                itemsCompany = new ArrayList<String>();

                                idCompany = new Integer[response.body().getData().size()];
                                namaCompany = new String[response.body().getData().size()];

                                // Fills all three collections from the same index, so spinner
                                // position i refers to idCompany[i]: companies with ids 7 and 12
                                // give idCompany [7, 12], and picking the second sets
                                // idCompanyPosition to 12.
                                for (int i = 0; i < response.body().getData().size(); i++) {

                                    idCompany[i] = response.body().getData().get(i).getCompanyID();
                                    namaCompany[i] = response.body().getData().get(i).getCompanyName();
                                    itemsCompany.add(response.body().getData().get(i).getCompanyName());
                                    
                                }

                                // A new SpinnerDialog replaces the old one on every load, so its
                                // listener always indexes the arrays just built.
                                spinnerDialogCompany=new SpinnerDialog(getActivity(), itemsCompany, getResources().getString(R.string.title_pilih_perusahaan), getResources().getString(R.string.title_tutup));// With No Animation

                                spinnerDialogCompany.setCancellable(true); // for cancellable
                                spinnerDialogCompany.setShowKeyboard(false);// keyboard not opened by default

                                spinnerDialogCompany.bindOnSpinerListener(new OnSpinerItemClick() {
                                    @Override
                                    public void onClick(String item, int position) {

                                        // A new company makes the old organization meaningless, so
                                        // its id, arrays and field are cleared.
                                        idCompanyPosition = idCompany[position];
                                        idOrganizationPosition = 0;

                                        idOrg = null;
                                        namaOrg = null;
                                        itemsOrganization = new ArrayList<String>();

                                        mEdtOrg.setText("");
                                        mEdtCompany.setText(item);

                                        // Must come after idCompanyPosition is set, since mGetOrg
                                        // reads it to build the CompanyId parameter.
                                        mGetOrg();


                                    }
                                });
                            }
                        } else {
                            // A callback that arrives after the fragment has detached returns
                            // above, so only a failing toast itself is dropped here.
                            try {
                                loading.dismiss();
                                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception ex) {
                            }
                        }
                        // Runs for every HTTP-successful response, including the error-code
                        // branch, which has already dismissed the dialog once.
                        loading.dismiss();
                    } else {
                        // A non-2xx HTTP status reaches this branch; the dialog is dismissed and
                        // an error toast shown, with any exception from either ignored.
                        try {
                            loading.dismiss();
                            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception ex) {
                        }
                    }
                }

                ;

                //jika Retrofit gagal
                @Override
                public void onFailure(Call<ResponseDataListCompanies> call, Throwable t) {
                    // Network failures and errors while converting the response land here and are
                    // handled like a failed status.
                    try {
                        loading.dismiss();
                        MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    } catch (Exception ex) {
                    }
                }
            });

        } catch (Exception ex) {
            // Catches failures while building or enqueuing the request, such as a malformed
            // base_url, which Retrofit.Builder rejects with IllegalArgumentException.
            try {
                loading.dismiss();
                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Same flow as mGetCompany, adding CompanyId taken from idCompanyPosition; with no company
     * chosen it sends "0".
     */
    public void mGetOrg(){
        try {

            loading.show();

            String mToken = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token), "");

            Map<String, String> param = new HashMap<>();
            param.put("CompanyId", String.valueOf(idCompanyPosition));
            param.put("role", "CanViewAttendance");

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);

            Call<ResponseDataListOrgz> call = api.getOrg(param, mToken);

            call.enqueue(new Callback<ResponseDataListOrgz>() {
                @Override
                public void onResponse(Call<ResponseDataListOrgz> call, Response<ResponseDataListOrgz> response) {
                    // The same attach check as in mGetCompany, so a late response does nothing.
                    if (!isAdded())
                        return;
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {

                            // An empty organization list leaves idOrg as it was, which is null
                            // right after a company pick, so the next tap on the organization
                            // field requests again.
                            if (response.body().getData().size() > 0) {

                                idOrg = null;
                                namaOrg = null;
                                itemsOrganization = new ArrayList<String>();

                                idOrg = new Integer[response.body().getData().size()];
                                namaOrg = new String[response.body().getData().size()];

                                // Index i in itemsOrganization refers to idOrg[i], exactly as for
                                // companies.
                                for (int i = 0; i < response.body().getData().size(); i++) {

                                    idOrg[i] = response.body().getData().get(i).getOrganizationID();
                                    namaOrg[i] = response.body().getData().get(i).getName();

                                    itemsOrganization.add(response.body().getData().get(i).getName());

                                }

                                // Rebuilt for each load so the listener reads the arrays from this
                                // response.
                                spinnerDialogOrg = new SpinnerDialog(getActivity(), itemsOrganization, getResources().getString(R.string.title_pilih_organisasi), getResources().getString(R.string.title_tutup));// With No Animation

                                spinnerDialogOrg.setCancellable(true); // for cancellable
                                spinnerDialogOrg.setShowKeyboard(false);// keyboard not opened by default

                                spinnerDialogOrg.bindOnSpinerListener(new OnSpinerItemClick() {
                                    @Override
                                    public void onClick(String item, int position) {

                                        // Stores the id at the picked position: organizations with
                                        // ids 3 and 9 give idOrg [3, 9], and picking the first
                                        // sets idOrganizationPosition to 3, which Search later
                                        // saves.
                                        mEdtOrg.setText(item);
                                        idOrganizationPosition = idOrg[position];

                                    }
                                });
                            }
                        } else {
                            try {
                                loading.dismiss();
                                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception ex) {
                            }
                        }
                        // Like in mGetCompany, this dismiss runs after the error-code branch has
                        // already dismissed the dialog.
                        loading.dismiss();
                    } else {
                        try {
                            loading.dismiss();
                            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception ex) {
                        }
                    }
                }

                ;

                //jika Retrofit gagal
                @Override
                public void onFailure(Call<ResponseDataListOrgz> call, Throwable t) {
                    // Network and conversion failures dismiss the shared dialog and show the same
                    // error toast.
                    try {
                        loading.dismiss();
                        MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    } catch (Exception ex) {
                    }
                }
            });

        } catch (Exception ex) {
            // Catches failures while building or enqueuing the organization request, mirroring
            // mGetCompany.
            try {
                loading.dismiss();
                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            } catch (Exception e) {
            }
        }
    }
}
