/*
 * Shows a full-screen filter dialog for the employee list. It restores the last search text, date
 * range, status, company and organization from the default shared preferences, lets the user
 * change them, and writes them back. Company and organization choices come from two Retrofit
 * requests: mGetCompany fills idCompany and the company spinner, and picking a company stores its
 * ID, clears the organization state and calls mGetOrg, which sends that ID. The date fields open a
 * range picker whose callback fills both the stored yyyy-MM-dd values and the displayed text.
 * Search saves the text, company and organization values and hands the search text to the host,
 * which must be an EmployeActivity because the activity is cast to it. Clear resets the fields and
 * the filter keys.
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
import android.util.Pair;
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
import app.beltetec.hras.EmployeActivity;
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
 * Extends the framework DialogFragment, so getActivity, getFragmentManager and getResources are
 * the platform versions; the view from onCreateView is shown inside the bare dialog built by
 * onCreateDialog.
 */
public class FilterEmployeFragment extends DialogFragment {

    private static final String TAG = FilterTeguranFragment.class.getSimpleName();

    EditText mEdtSelesai;
    TextInputLayout mLayoutStatus;
    ImageView imgClose;
    EditText mEdtStatus;
    EditText mEdtMulai;
    EditText mEdtSearch;
    EditText mEdtCompany;
    EditText mEdtOrg;
    Button mButtonSearch;
    Button mButtonClear;
    SpinnerDialog spinnerDialogCompany;
    SpinnerDialog spinnerDialogOrg;

    /**
     * Parallel to namaCompany by index: idCompany[i] is the ID of the company at position i in the
     * spinner list. It stays null until a company request returns a non-empty list, and
     * openFilterCompany uses that null to choose between fetching and showing the spinner.
     */
    private Integer[] idCompany;
    private String[] namaCompany;
    /**
     * Filled the same way by mGetOrg. It is set back to null whenever another company is picked,
     * so openFilterOrg fetches again for the new company.
     */
    private Integer[] idOrg;
    private String[] namaOrg;
    /**
     * One progress dialog shared by both requests; the request callbacks are what close it.
     */
    private SweetAlertDialog loading;

    /**
     * Status labels indexed by status code 0 to 3, the same codes that onCreateView reads from the
     * status preference.
     */
    private String[] mNamaConstanta;
    /**
     * Index of the status last picked in the list dialog; 0 is the first label.
     */
    private int mIdConstanta;
    /**
     * Range bounds in yyyy-MM-dd form, from the picker or the preferences; the date text fields
     * hold the dd MMMM yyyy form instead.
     */
    private String mStartDate = "";
    private String mEndDate = "";
    private DateFormat sdf, mViewSdf;
    ArrayList<String> itemsCompany = new ArrayList<>();
    ArrayList<String> itemsOrganization = new ArrayList<>();
    /**
     * Holds a company ID copied from idCompany, not a list index; 0 means no company chosen and is
     * the value saved when nothing was picked.
     */
    private Integer idCompanyPosition = 0;
    /**
     * Holds an organization ID copied from idOrg; 0 means none chosen.
     */
    private Integer idOrganizationPosition = 0;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        RelativeLayout layout = new RelativeLayout(getActivity());
        ViewGroup.LayoutParams layoutparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(layoutparams);
        Dialog builder = new Dialog(getActivity());
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.setContentView(layout);
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Stretches the dialog window to the full screen width and height instead of its default
        // wrapped size.
        builder.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return builder;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        //set layout
        View view = inflater.inflate(R.layout.dialog_filter_employe, container, false);

        // Status choice starts at index 0 each time the view is created.
        mIdConstanta = 0;
        mNamaConstanta = new String[4];
        mNamaConstanta[0] = "Semua Status";
        mNamaConstanta[1] = "Menunggu";
        mNamaConstanta[2] = "Disetujui";
        mNamaConstanta[3] = "Ditolak";

        //define view
        mEdtSelesai = (EditText) view.findViewById(R.id.mEdtSelesai);
        mLayoutStatus = (TextInputLayout) view.findViewById(R.id.mLayoutStatus);
        imgClose = (ImageView) view.findViewById(R.id.imgClose);
        mEdtStatus = (EditText) view.findViewById(R.id.mEdtStatus);
        mEdtMulai = (EditText) view.findViewById(R.id.mEdtMulai);
        mEdtSearch = (EditText)view.findViewById(R.id.mEdtSearch);
        mButtonSearch = (Button) view.findViewById(R.id.mButtonSearch);
        mButtonClear = (Button) view.findViewById(R.id.mButtonClear);
        // Not cancelable, so the user cannot close it while a request runs; only the callbacks in
        // mGetCompany and mGetOrg dismiss it.
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#071f4b"));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        mEdtCompany = (EditText)view.findViewById(R.id.mEdtCompany);
        mEdtOrg = (EditText)view.findViewById(R.id.mEdtOrg);

        // get data from preferences
        mStartDate = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(getResources().getString(R.string.pref_dayoff_start), "");
        mEndDate = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(getResources().getString(R.string.pref_dayoff_end), "");

        // The start1 and end1 keys hold the text shown in the fields, while start and end hold the
        // yyyy-MM-dd values; a missing key gives empty text.
        mEdtMulai.setText(PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(getResources().getString(R.string.pref_dayoff_start1), ""));
        mEdtSelesai.setText(PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(getResources().getString(R.string.pref_dayoff_end1), ""));
        mEdtSearch.setText(PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(getResources().getString(R.string.pref_dayoff_search), ""));

        String status = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(getResources().getString(R.string.pref_dayoff_status), "");

        // Codes 0 to 3 map to the labels in mNamaConstanta. Any other value, including the empty
        // default, leaves the field text as set by the layout.
        if(status.equals("0")){
            mEdtStatus.setText("Semua Status");
        } else if(status.equals("1")){
            mEdtStatus.setText("Menunggu");
        } else if(status.equals("2")){
            mEdtStatus.setText("Disetujui");
        } else if(status.equals("3")){
            mEdtStatus.setText("Ditolak");
        }
        String getIdCompany = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(getResources().getString(R.string.pref_dayoff_search_idCompany),"0");
        // A saved ID of "0", which is also the default, means no company, so the name field stays
        // empty and idCompanyPosition stays 0. Otherwise the stored string, written by Search with
        // String.valueOf, is parsed back into the ID.
        if(!getIdCompany.equals("0")){
            mEdtCompany.setText(PreferenceManager.getDefaultSharedPreferences(getActivity())
                    .getString(getResources().getString(R.string.pref_dayoff_search_namaCompany),""));
                    idCompanyPosition = Integer.valueOf(getIdCompany);
        }
        String getIdOrg = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(getResources().getString(R.string.pref_dayoff_search_idOrganization),"0");
        // Same rule for the organization: "0" leaves the field empty and idOrganizationPosition at
        // 0.
        if(!getIdOrg.equals("0")) {
            mEdtOrg.setText(PreferenceManager.getDefaultSharedPreferences(getActivity())
                    .getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), ""));
            idOrganizationPosition = Integer.valueOf(getIdOrg);
        }

        //define date format for view
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Display format for the text fields; MMMM gives the full month name in the device's
        // default locale.
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");

        // Tapping the status field shows a plain list of the four labels; the chosen index goes to
        // mIdConstanta and its label into the field.
        mEdtStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //hide keyboard
                final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden first because tapping an EditText can bring it up before
                // the list dialog appears.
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

        // The company field acts as a button that opens or loads the company list.
        mEdtCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openFilterCompany();
            }
        });

        // The organization field opens or loads the list for the chosen company.
        mEdtOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openFilterOrg();
            }
        });

        // Both date fields open the same range picker, which sets start and end together.
        mEdtMulai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDateRangePicker();
            }
        });
        mEdtSelesai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDateRangePicker();
            }
        });

        // Saves the search text, the company and organization IDs and their names, then passes
        // only the search text to the host activity.
        mButtonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mEdtCompany.setError(null);
                mEdtCompany.getText().toString();
                mEdtOrg.setError(null);
                mEdtOrg.getText().toString();

                // apply() writes to disk in the background, but the in-memory preferences change
                // at once, so any read of these keys after this call already sees the new values.
                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search), Validation.mGetText(mEdtSearch))
                        .putString(getResources().getString(R.string.pref_dayoff_search_idCompany), String.valueOf(idCompanyPosition))
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), String.valueOf(idOrganizationPosition))
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), Validation.mGetText(mEdtCompany))
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), Validation.mGetText(mEdtOrg))
                        .apply();
                ((EmployeActivity) getActivity()).onUserSelectValue(Validation.mGetText(mEdtSearch));

                // Closes the filter only after the host has been notified.
                dismiss();
            }
        });

        // Resets every field and filter key, using "0" for the status and ID keys and "" for the
        // texts. onCreateView then treats the IDs as unset. The dialog stays open.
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
                        .putString(getResources().getString(R.string.pref_dayoff_status), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "")
                        .apply();
                // The in-memory range is cleared too, so it matches the cleared preferences.
                mStartDate = "";
                mEndDate = "";
            }
        });

        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getActivity().getWindow().getAttributes());
        lp.width = width - 30;

        // Applies to the host activity's window, not to this dialog, and keeps the soft keyboard
        // hidden when that window gains focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return view;
    }

    /**
     * Starts the company request after a half-second timer, and an organization request after
     * another one unless the saved company ID is "0". Here a missing key defaults to the empty
     * string, which is not "0", so the organization request also runs in that case. Both requests
     * share one loading dialog and start from onFinish on the main thread. This happens on every
     * onStart, including a return from the background.
     */
    @Override
    public void onStart() {

        // Runs 500 ms with 100 ms ticks. Only onFinish does work, so the tick interval just has to
        // be below the total.
        new CountDownTimer(500, 100){

            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {

                mGetCompany();
            }
        }.start();

        String getIdCompany = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(getResources().getString(R.string.pref_dayoff_search_idCompany),"");
        if(!getIdCompany.equals("0")) {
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
     * Opens SublimePickerFragment with the options from getOptions; the chosen range comes back
     * through mFragmentCallback.
     */
    private void openDateRangePicker() {

        SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(mFragmentCallback);

        long minDate = System.currentTimeMillis();

        Pair<Boolean, SublimeOptions> optionsPair = getOptions();

        // Stops without showing the picker when getOptions marks the options invalid.
        if (!optionsPair.first) { // If options are not valid
            return;
        }

        // Valid options
        Bundle bundle = new Bundle();
        // The options are handed to the picker as a Parcelable under this key.
        bundle.putParcelable("SUBLIME_OPTIONS", optionsPair.second);
        pickerFrag.setArguments(bundle);

        pickerFrag.setStyle(SublimePickerFragment.STYLE_NO_TITLE, 0);
        // Shown through the host's fragment manager, as a separate dialog above this one.
        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * Enables only the date picker, with range selection on; the time and recurrence pickers are
     * not in the display flags.
     */
    private Pair<Boolean, SublimeOptions> getOptions() {
        SublimeOptions options = new SublimeOptions();
        int displayOptions = 0;

        displayOptions |= SublimeOptions.ACTIVATE_DATE_PICKER;
        options.setCanPickDateRange(true);
        options.setDisplayOptions(displayOptions);
        return new Pair<>(true, options);
    }

    /**
     * Cancelling leaves the previous dates and field text unchanged.
     */
    private SublimePickerFragment.Callback mFragmentCallback = new SublimePickerFragment.Callback() {
        @Override
        public void onCancelled() {
        }

        @Override
        public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                            int hourOfDay, int minute,
                                            SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                            String recurrenceRule) {
            // The hour, minute and recurrence arguments are ignored because only the date picker
            // is active; both ends are kept in two formats, one stored and one shown.
            mStartDate = sdf.format(selectedDate.getStartDate().getTime());
            mEndDate = sdf.format(selectedDate.getEndDate().getTime());

            mEdtMulai.setText(mViewSdf.format(selectedDate.getStartDate().getTime()));
            mEdtSelesai.setText(mViewSdf.format(selectedDate.getEndDate().getTime()));
        }
    };

    /**
     * When no company list is loaded it only starts the request, and mGetCompany does not open the
     * spinner, so the user has to tap again once the data arrives. An empty result keeps idCompany
     * null, so the next tap fetches again.
     */
    private void openFilterCompany(){

        if(idCompany == null){

            mGetCompany();
        }
        else {

            spinnerDialogCompany.showSpinerDialog();
        }
    }

    /**
     * Checks the company name text, not the ID, so a name restored from the preferences is enough
     * to allow loading organizations. Without a name a warning toast asks the user to choose a
     * company first.
     */
    private void openFilterOrg(){

        if(!TextUtils.isEmpty(mEdtCompany.getText().toString())) {
            if (idOrg == null) {

                mGetOrg();
            } else {

                spinnerDialogOrg.showSpinerDialog();
            }
        } else {

            MDToast.makeText(getActivity(), getResources().getString(
                    R.string.title_harap_pilih_perusahaan_dahulu), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
        }
    }

    /**
     * Loads companies the user may view for the CanViewAttendance role, sending the saved token.
     * It dismisses the loading dialog on every path, including when an exception is thrown while
     * building the call; a response that comes after the dialog has closed is ignored.
     */
    public void mGetCompany(){
        // A new Retrofit client and API proxy are built on every call.
        try{

            loading.show();
            String token = PreferenceManager.getDefaultSharedPreferences(getActivity())
                    .getString(getResources().getString(R.string.pref_token),"");
            Map<String,String> map = new HashMap<>();
            map.put("role","CanViewAttendance");
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
            // When no token is saved, the empty default is sent as is.
            Call<ResponseDataListCompanies> call = api.getCompanies(map,token);
            call.enqueue(new Callback<ResponseDataListCompanies>() {
                @Override
                public void onResponse(Call<ResponseDataListCompanies> call, Response<ResponseDataListCompanies> response) {
                    if (!isAdded())
                        return;
                    if(response.isSuccessful()){

                        // Only errCode 0 with a non-empty list replaces the data. An empty list
                        // keeps the old arrays and spinner, and the loading dialog is closed
                        // below.
                        if(response.body().getErrCode() == 0) {
                            if (response.body().getData().size() > 0) {

                                // The three collections are replaced together so that indexes in
                                // idCompany, namaCompany and itemsCompany line up for the
                                // spinner's position.
                                idCompany = null;
                                namaCompany = null;
                                itemsCompany = new ArrayList<>();
                                idCompany = new Integer[response.body().getData().size()];
                                namaCompany = new String[response.body().getData().size()];
                                for(int i = 0 ; i < response.body().getData().size() ; i++){

                                    idCompany[i] = response.body().getData().get(i).getCompanyID();
                                    namaCompany[i] = response.body().getData().get(i).getCompanyName();
                                    itemsCompany.add(response.body().getData().get(i).getCompanyName());
                                }

                                // The spinner is rebuilt on each successful load with the new item
                                // list.
                                spinnerDialogCompany = new SpinnerDialog(getActivity(), itemsCompany,
                                        getResources().getString(R.string.title_pilih_perusahaan), getResources().getString(R.string.title_tutup));
                                spinnerDialogCompany.setCancellable(true); // for cancellable
                                spinnerDialogCompany.setShowKeyboard(false);// don't open keyboard by default
                                spinnerDialogCompany.bindOnSpinerListener(new OnSpinerItemClick() {
                                    @Override
                                    public void onClick(String item, int position) {

                                    // Stores the picked company's ID. It then clears the
                                    // organization ID, arrays, list and field, because
                                    // organizations are fetched per company, and requests the new
                                    // company's list.
                                    idCompanyPosition = idCompany[position];
                                    idOrganizationPosition = 0;
                                        idOrg = null;
                                        namaOrg = null;
                                        itemsOrganization = new ArrayList<>();
                                        mEdtOrg.setText("");
                                        mEdtCompany.setText(item);
                                        //GET ORGANIZATION
                                        mGetOrg();
                                    }
                                });
                            }
                        } else {

                            // Anything thrown here is caught and ignored. A response that comes
                            // after the dialog has been closed returns above.
                            try{

                                loading.dismiss();
                                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                                        MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e){}
                        }

                        // Closes the dialog on the success and empty-list paths; the error branch
                        // above has already dismissed it.
                        loading.dismiss();
                    } else {

                        // A non-2xx HTTP status lands here; Retrofit leaves body() null in that
                        // case, so it is not read.
                        try{

                            loading.dismiss();
                            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                                    MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception e){}
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataListCompanies> call, Throwable t) {

                    // Covers network and conversion errors. There is no isAdded check here, so if
                    // the fragment has been detached getResources throws and the catch swallows
                    // it.
                    try{

                        loading.dismiss();
                        MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                                MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    } catch (Exception e){}
                }
            });
        } catch (Exception e){

            // Errors while building the request, such as an invalid base URL, close the dialog and
            // show the same error toast.
            try{

                loading.dismiss();
                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                        MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            } catch (Exception e1) {}
        }
    }

    /**
     * Loads the organizations for the company ID in idCompanyPosition, sending the saved token and
     * the same role, and fills idOrg, namaOrg and the organization spinner. It runs after a
     * company pick, from onStart when a company ID was saved, and from openFilterOrg when no list
     * is loaded. With idCompanyPosition 0 the request still goes out, with CompanyId "0".
     */
    public void mGetOrg(){

        try{

            loading.show();
            String token = PreferenceManager.getDefaultSharedPreferences(getActivity())
                    .getString(getResources().getString(R.string.pref_token),"");
            Map<String,String > map = new HashMap<>();
            // The ID is sent as its decimal string; for example, ID 12 goes out as "12".
            map.put("CompanyId", String.valueOf(String.valueOf(idCompanyPosition)));
            map.put("role", "CanViewAttendance");
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDataListOrgz> call = api.getOrg(map, token);
            call.enqueue(new Callback<ResponseDataListOrgz>() {
                @Override
                public void onResponse(Call<ResponseDataListOrgz> call, Response<ResponseDataListOrgz> response) {
                    // Ignores responses that arrive after the fragment is detached, before any
                    // view or resource is touched.
                    if (!isAdded())
                        return;
                    if(response.isSuccessful()){

                        if(response.body().getErrCode() == 0) {

                            // Same rule as for companies: an empty list leaves idOrg as it was,
                            // which is null right after a company pick.
                            if (response.body().getData().size() > 0) {

                                idOrg = null;
                                namaOrg = null;
                                itemsOrganization = new ArrayList<>();
                                idOrg = new Integer[response.body().getData().size()];
                                namaOrg = new String[response.body().getData().size()];
                                for(int i = 0 ; i < response.body().getData().size() ; i++){

                                    idOrg[i] = response.body().getData().get(i).getOrganizationID();
                                    namaOrg[i] = response.body().getData().get(i).getName();
                                    itemsOrganization.add(response.body().getData().get(i).getName());
                                }

                                spinnerDialogOrg = new SpinnerDialog(getActivity(), itemsOrganization,
                                        getResources().getString(R.string.title_pilih_organisasi), getResources().getString(R.string.title_tutup));
                                spinnerDialogOrg.setCancellable(true); // for cancellable
                                spinnerDialogOrg.setShowKeyboard(false);// don't open keyboard by default
                                spinnerDialogOrg.bindOnSpinerListener(new OnSpinerItemClick() {
                                    @Override
                                    public void onClick(String item, int position) {

                                        // Only the ID is kept in a field; Search reads the name
                                        // back from the text field.
                                        mEdtOrg.setText(item);
                                        idOrganizationPosition  = idOrg[position];
                                    }
                                });
                            }
                        } else {

                            try{

                                loading.dismiss();
                                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                                        MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e){}
                        }

                        // Closes the dialog on the success and empty-list paths; the error branch
                        // above has already dismissed it.
                        loading.dismiss();
                    } else {

                        // Non-2xx status: body() is null, so only the dialog and the toast are
                        // handled.
                        try{

                            loading.dismiss();
                            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                                    MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception e){}
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataListOrgz> call, Throwable t) {

                    // If the fragment has been detached, getResources throws and the catch
                    // swallows it.
                    try{

                        loading.dismiss();
                        MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                                MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    } catch (Exception e){}
                }
            });
        } catch (Exception e){

            // Errors while building the request close the dialog and show the error toast.
            try{

                loading.dismiss();
                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                        MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            } catch (Exception e1){}
        }
    }

}
