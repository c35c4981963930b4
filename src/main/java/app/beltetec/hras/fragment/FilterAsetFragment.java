/*
 * Shows a full-screen filter form for an asset list and keeps the chosen filters in the default
 * shared preferences so they carry over between openings. onCreateView restores the saved search
 * text, dates, status, company, organisation and category into the fields and wires their pickers.
 * onStart then loads companies from the server after a short delay; a successful company load
 * chains into the category load, and choosing a company triggers the organisation load for that
 * company. Each picked company, organisation and category stores its server id in a matching
 * field. Search checks the dates, writes every value back to preferences and notifies the hosting
 * AssetNewActivity; Clear resets fields, ids and preferences together.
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
import app.beltetec.hras.AssetNewActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.model.ResponseDataKategoriAset;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Selection state lives in fields because the click listeners and the Retrofit callbacks all run
 * later and must share the current choice.
 */
public class FilterAsetFragment extends DialogFragment {
    private static final String TAG = FilterTeguranFragment.class.getSimpleName();
    private Button mButtonClear;
    private Button mButtonSearch;
    EditText mEdtSearch;
    EditText mEdtSelesai;
    EditText mEdtCategory;
    EditText mEdtOrg;
    EditText mEdtCompany;
    EditText mEdtStatus;
    EditText mEdtMulai;
    TextInputLayout mLayoutStatus;
    private ImageView imgClose;
    private SweetAlertDialog loading;
    /**
     * Machine format yyyy-MM-dd for mStartDate and mEndDate, which are what get saved and
     * validated; mViewSdf gives the long form shown in the two date fields.
     */
    private DateFormat sdf;
    private DateFormat mViewSdf;


    /**
     * Index of the status picked from mNamaConstanta, set by the status list and reset to 0 by
     * Clear.
     */
    private int mIdConstanta;
    /**
     * Status labels; indexes 0 to 3 line up with the saved status codes "0" to "3" that
     * onCreateView maps back to text.
     */
    private String[] mNamaConstanta;
    /**
     * Machine-form dates behind the two date fields, empty when not picked; restored from
     * preferences, set by the pickers and blanked by Clear.
     */
    private String mStartDate = "";
    private String mEndDate = "";

    /**
     * idCompany and namaCompany are parallel arrays filled from one server response in the same
     * order as itemsCompany, so a picker position indexes straight into idCompany; null means the
     * list has not been loaded.
     */
    private Integer[] idCompany;
    private String[] namaCompany;
    /**
     * Server id of the chosen company, not a list position; 0 means none. It is sent as CompanyId
     * when loading organisations and saved as a string on Search.
     */
    private Integer idCompanyPosition = 0;
    private Integer[] idOrg;
    private String[] namaOrg;
    /**
     * Server id of the chosen organisation, 0 when none; reset to 0 whenever a new company is
     * picked.
     */
    private Integer idOrganizationPosition = 0;
    private Integer[] idCat;
    private String[] namaCat;
    /**
     * Server id of the chosen category, 0 when none.
     */
    private Integer idCategoryPosition = 0;
    /**
     * Each SpinnerDialog is built only after its list loads; until then it is null and the open
     * methods fetch instead of showing it.
     */
    SpinnerDialog spinnerDialogCompany;
    SpinnerDialog spinnerDialogOrg;
    SpinnerDialog spinnerDialogCat;
    /**
     * Labels handed to each SpinnerDialog; a fresh list replaces the old one on every successful
     * load, together with a new picker built over it.
     */
    ArrayList<String> itemsCompany = new ArrayList<>();
    ArrayList<String> itemsOrganization = new ArrayList<>();
    ArrayList<String> itemsCategory = new ArrayList<>();
    /**
     * Builds a bare, untitled, full-screen white Dialog; the view returned by onCreateView is then
     * set as its content by DialogFragment.
     */
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {

        // This placeholder layout only gives the Dialog content to size; the real form comes from
        // onCreateView.
        RelativeLayout mLayout = new RelativeLayout(getActivity());
        mLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        Dialog builder = new Dialog(getActivity());
        // The title feature must be requested before setContentView, otherwise the window throws.
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.setContentView(mLayout);
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.WHITE));
        // Stretches the window to the screen so the form fills it rather than showing as a small
        // centred box.
        builder.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        return builder;
    }

    /**
     * Inflates the form, restores saved filters into it and wires every listener; no network call
     * happens here, that is left to onStart.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_filter_aset, container, false);

        // Status starts at index 0, the all-status entry.
        mIdConstanta = 0;
        mNamaConstanta =new String[4];
        mNamaConstanta[0] ="Semua Status";
        mNamaConstanta[1] ="Menunggu";
        mNamaConstanta[2] ="Disetujui";
        mNamaConstanta[3] ="Ditolak";

        mEdtStatus = view.findViewById(R.id.mEdtStatus);
        mLayoutStatus = view.findViewById(R.id.mLayoutStatus);
        imgClose = view.findViewById(R.id.imgClose);
        mEdtSelesai = view.findViewById(R.id.mEdtSelesai);
        mEdtMulai = view.findViewById(R.id.mEdtMulai);
        mEdtSearch = view.findViewById(R.id.mEdtSearch);
        mButtonSearch = view.findViewById(R.id.mButtonSearch);
        mButtonClear = view.findViewById(R.id.mButtonClear);

        // One progress dialog is shared by all three loaders; it cannot be cancelled, so it stays
        // up until a response, error or failure dismisses it.
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(
                Color.parseColor("#071f4b"));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        mEdtCompany = view.findViewById(R.id.mEdtCompany);
        mEdtOrg = view.findViewById(R.id.mEdtOrg);
        mEdtCategory = view.findViewById(R.id.mEdtCategory);


        // mStartDate and mEndDate come back in machine form while the text fields get the
        // display-form copies stored under the keys ending in 1, so both forms match what Search
        // last saved.
        mStartDate = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_start), "");
        mEndDate = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_end), "");
        mEdtMulai.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_start1), ""));
        mEdtSelesai.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_end1), ""));
        mEdtSearch.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search), ""));
        // Saved status code to label; any other value, including the empty default, leaves the
        // field as the layout sets it.
        String status = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_status), "");
        if(status.equals("0")){
            mEdtStatus.setText("Semua Status");
        }else if(status.equals("1")){
            mEdtStatus.setText("Menunggu");
        }else if(status.equals("2")){
            mEdtStatus.setText("Disetujui");
        }else if(status.equals("3")){
            mEdtStatus.setText("Ditolak");
        }

        // "0" means no selection was saved
        String idCompanyOri = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0");
        // Search always writes this id through String.valueOf, so Integer.valueOf gets a numeric
        // string; restoring both label and id means the company need not be picked again.
        if(!idCompanyOri.equals("0")){
            mEdtCompany.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), ""));
            idCompanyPosition = Integer.valueOf(idCompanyOri);
        }

        // Same restore for the organisation, with default "0" meaning none.
        String idOrganizationOri = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0");
        if(!idOrganizationOri.equals("0")){
            mEdtOrg.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), ""));
            idOrganizationPosition = Integer.valueOf(idOrganizationOri);
        }

        // The category default is the empty string rather than "0", so the isEmpty check is
        // needed: Integer.valueOf("") would throw NumberFormatException.
        String idCategoryOri = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search_idCategory), "");
        if(!idCategoryOri.equals("0") && !idCategoryOri.isEmpty()){
            mEdtCategory.setText(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search_namaCategory), ""));
            idCategoryPosition = Integer.valueOf(idCategoryOri);
        }


        // Both formatters use the device default locale, so the month name in the display form
        // follows the phone's language.
        sdf =  new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf =  new SimpleDateFormat("dd MMMM yyyy");

        mEdtStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is tapped like a button; any keyboard it raised is hidden before the
                // choice list opens, and again after a choice.
                final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEdtStatus.getWindowToken(), 0);
                new AlertDialog.Builder(getActivity()).setItems(mNamaConstanta,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int item) {
                                // The labels array is the list source, so item is always 0 to 3
                                // and indexes it safely.
                                mIdConstanta = item;
                                mEdtStatus.setText(mNamaConstanta[item]);


                                imm.hideSoftInputFromWindow(mLayoutStatus.getWindowToken(), 0);
                            }
                        }).show();
            }
        });

        // Closing dismisses without saving; preferences keep whatever Search or Clear wrote last.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Company, organisation and category fields open list pickers instead of taking typed
        // text; the open methods decide whether a tap fetches or shows the picker.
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

        mEdtCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFilterCat();
            }
        });

        // Each date field opens its own single-date picker, so start and end are chosen
        // separately.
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
                // Errors from an earlier tap are cleared first so only current problems show.
                mEdtCompany.setError(null);
                String mCompany = mEdtCompany.getText().toString();

                mEdtOrg.setError(null);
                mEdtOrg.getText().toString();

                mEdtMulai.setError(null);
                String mInputMulai = mEdtMulai.getText().toString();

                mEdtSelesai.setError(null);
                String mInputSelesai = mEdtSelesai.getText().toString();

                // focusView ends as the last empty field found, so with both dates empty it is the
                // end date field.
                View focusView = null;

                // mCekMulai and mCekSelesai become true when the start or end field is empty.
                boolean mCekMulai = false;
                boolean mCekSelesai = false;

                // An empty company only marks the field; the branches below depend on the two date
                // flags alone.
                if (TextUtils.isEmpty(mCompany)) {
                    mEdtCompany.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtCompany;
                }

                if (TextUtils.isEmpty(mInputMulai)) {
                    mEdtMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtMulai;
                    mCekMulai = true;
                }

                if (TextUtils.isEmpty(mInputSelesai)) {
                    mEdtSelesai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtSelesai;
                    mCekSelesai = true;
                }

                // Only one of the two dates is filled in
                if ((mCekMulai == true && mCekSelesai == false) || (mCekMulai == false && mCekSelesai == true)) {
                    // The company error is then cleared and focus moves to the empty date field;
                    // focusView is non-null here because that date check just set it. Nothing is
                    // saved.
                    mEdtCompany.setError(null);
                    focusView.requestFocus();
                }else if (mCekMulai == false && mCekSelesai == false && !Validation.mIsValidDateyyMMdd(mStartDate, mEndDate)) {
                    MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.title_tgl_mulai_lebih_besar), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
                    mdToast.show();
                } else {
                    // All filter values go through one editor and are applied asynchronously; ids
                    // are stored as strings so onCreateView and onStart can read them with
                    // getString, with 0 meaning none.
                    PreferenceManager.getDefaultSharedPreferences(getActivity())
                            .edit()
                            .putString(getResources().getString(R.string.pref_dayoff_search), Validation.mGetText(mEdtSearch))
                            .putString(getResources().getString(R.string.pref_dayoff_start), mStartDate)
                            .putString(getResources().getString(R.string.pref_dayoff_end), mEndDate)
                            .putString(getResources().getString(R.string.pref_dayoff_start1), Validation.mGetText(mEdtMulai))
                            .putString(getResources().getString(R.string.pref_dayoff_end1), Validation.mGetText(mEdtSelesai))
                            .putString(getResources().getString(R.string.pref_dayoff_search_idCompany), String.valueOf(idCompanyPosition))
                            .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), String.valueOf(idOrganizationPosition))
                            .putString(getResources().getString(R.string.pref_dayoff_search_idCategory), String.valueOf(idCategoryPosition))
                            .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), Validation.mGetText(mEdtCompany))
                            .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), Validation.mGetText(mEdtOrg))
                            .putString(getResources().getString(R.string.pref_dayoff_search_namaCategory), Validation.mGetText(mEdtCategory))
                            .apply();

                    ((AssetNewActivity) getActivity()).onUserSelectValue("insert selected value here");
                    // The host has just been told through onUserSelectValue, which needs the host
                    // to be an AssetNewActivity or the cast throws ClassCastException; the dialog
                    // then closes.
                    dismiss();
                }
            }
        });

        // Clear resets the fields, in-memory ids and dates and the stored preferences together, so
        // the next opening starts empty; the dialog stays open.
        mButtonClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEdtCategory.setText("");
                mEdtCompany.setText("");
                mEdtOrg.setText("");
                mEdtMulai.setText("");
                mEdtSelesai.setText("");
                mEdtSearch.setText("");
                // Status goes back to the all-status label, matching mIdConstanta 0.
                mEdtStatus.setText("Semua Status");
                mIdConstanta=0;
                idCompanyPosition=0;
                idOrganizationPosition=0;
                idCategoryPosition=0;
                // Ids are stored as "0" rather than empty, which the company and organisation
                // restores read as none; pref_dayoff_end_shadow is blanked here as well.
                PreferenceManager.getDefaultSharedPreferences(getActivity())
                        .edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search), "")
                        .putString(getResources().getString(R.string.pref_dayoff_start), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_start1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end_shadow), "")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idCategory), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaCategory), "")
                        .apply();
                // Reset alongside the preferences so the in-memory dates match the blank stored
                // ones.
                mStartDate = "";
                mEndDate = "";
            }
        });

        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        final Display display = wm.getDefaultDisplay();
        int mWidth = display.getWidth();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getActivity().getWindow().getAttributes());
        layoutParams.width = mWidth - 30;
        // Keeps the soft keyboard hidden when the form appears, since most fields are pickers.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return view;
    }

    /**
     * Loads lists after a half-second delay; the CountDownTimer(500, 100) ticks do nothing and
     * only onFinish acts. The company load runs on every start and chains the category load.
     */
    @Override
    public void onStart() {
        new CountDownTimer(500, 100) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                mGetCompany();
            }
        }.start();

        // The default here is the empty string, not "0", so with no saved company the organisation
        // load also runs, sending CompanyId 0; with a saved company it fetches that company's
        // organisations so their picker is ready.
        String idCompanyOri = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");

        if(!idCompanyOri.equals("0")) {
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
     * Opens a picker for the start date, passing its options in the fragment arguments under
     * SUBLIME_OPTIONS.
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
                // The start date is kept in machine form for saving and validation and shown in
                // long form; cancelling leaves both unchanged.
                mStartDate = sdf.format(selectedDate.getStartDate().getTime());
                mEdtMulai.setText(mViewSdf.format(selectedDate.getStartDate().getTime()));
            }
        });
        System.currentTimeMillis();
        SublimeOptions options = new SublimeOptions();
        // Range selection is off and only the date picker is enabled, so one day is chosen.
        options.setCanPickDateRange(false);
        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);

        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);


        pickerFrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // Both pickers use the same fragment tag; each tap shows a newly built fragment.
        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * Same as the start picker, but reads the end date of the selection into mEndDate and the end
     * field.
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

        System.currentTimeMillis();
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
     * When the list is not loaded this only starts mGetCompany, and the picker opens on a later
     * tap once the response has built it; an empty server list leaves idCompany null, so each tap
     * fetches again.
     */
    private void openFilterCompany() {
        if(idCompany==null){
            mGetCompany();
        }else{
            spinnerDialogCompany.showSpinerDialog();
        }
    }


    /**
     * Organisations depend on the chosen company, so the company field must be non-empty first;
     * otherwise a warning toast is shown.
     */
    private void openFilterOrg() {
        if(!TextUtils.isEmpty(mEdtCompany.getText().toString())) {
            // idOrg is set back to null whenever a new company is picked, so the first tap after
            // that fetches for the new company.
            if (idOrg == null) {
                mGetOrg();
            } else {
                spinnerDialogOrg.showSpinerDialog();
            }
        }else{
            MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.title_harap_pilih_perusahaan_dahulu), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
            mdToast.show();
        }
    }

    /**
     * Categories do not depend on the company; they are loaded here on demand when the chained
     * load after the company list has not filled them.
     */
    private void openFilterCat() {
        if(idCat==null){
            mGetCat();
        }else{
            spinnerDialogCat.showSpinerDialog();
        }
    }

    /**
     * Fetches the companies available under role CanViewAsset with the saved token; on success it
     * rebuilds the arrays and company picker, then starts the category load. Every failure path
     * dismisses the progress dialog and shows an error toast.
     */
    public void mGetCompany() {
        try {
            loading.show();

            String s = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token), "");
            HashMap<String, String> mHashMap = new HashMap<String, String>();
            mHashMap.put("role", "CanViewAsset");

            // A Retrofit client is built on each call from the base_url resource with Gson
            // conversion; nothing is kept between calls.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface apiService = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDataListCompanies> call = apiService.getCompanies(mHashMap, s);
            // enqueue runs the request off the main thread and delivers onResponse or onFailure
            // back on it, so the callbacks may touch views.
            call.enqueue(new Callback<ResponseDataListCompanies>() {
                @Override
                public void onResponse(Call<ResponseDataListCompanies> call, final Response<ResponseDataListCompanies> response) {
                    // Three outcomes: HTTP success with errCode 0 fills the list, HTTP success
                    // with another errCode or an HTTP error shows an error toast, and a transport
                    // failure goes to onFailure.
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            // An empty list changes nothing: the previous arrays and picker stay
                            // and no toast is shown.
                            if (response.body().getData().size() > 0) {
                                idCompany = null;
                                namaCompany = null;
                                itemsCompany = new ArrayList<>();
                                // Both arrays are sized to the response and filled in response
                                // order, the same order as itemsCompany; with three companies,
                                // picking the second row gives position 1 and idCompanyPosition =
                                // idCompany[1].
                                idCompany = new Integer[response.body().getData().size()];
                                namaCompany = new String[response.body().getData().size()];
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    idCompany[i] = response.body().getData().get(i).getCompanyID();
                                    namaCompany[i] = response.body().getData().get(i).getCompanyName();
                                    itemsCompany.add(response.body().getData().get(i).getCompanyName());
                                }

                                // A new picker is built on every successful load, over the new
                                // itemsCompany list.
                                spinnerDialogCompany = new SpinnerDialog(getActivity(), itemsCompany, getResources().getString(R.string.title_pilih_perusahaan), getResources().getString(R.string.title_tutup));
                                spinnerDialogCompany.setCancellable(true);
                                spinnerDialogCompany.setShowKeyboard(false);

                                spinnerDialogCompany.bindOnSpinerListener(new OnSpinerItemClick() {
                                    @Override
                                    public void onClick(String item, int position) {
                                        // Choosing a company resets the organisation id, drops the
                                        // cached organisation list so its picker must reload, and
                                        // clears the organisation field before fetching the new
                                        // company's organisations.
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
                                // Category loading is chained here, so it starts on its own only
                                // after a non-empty company list arrives.
                                mGetCat();
                            }
                        } else {
                            // These inner try blocks drop any exception from dismissing or
                            // toasting, for example when the fragment is no longer attached and
                            // getResources throws IllegalStateException.
                            try {
                                loading.dismiss();
                                MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                mdToast.show();
                            } catch (Exception c) {}
                        }
                        // Dismisses the progress dialog for every HTTP-successful response,
                        // whatever the errCode.
                        loading.dismiss();
                    } else {
                        try {
                            loading.dismiss();
                            MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();
                        } catch (Exception c) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataListCompanies> call, Throwable t) {
                    try {
                        loading.dismiss();
                        MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                    } catch (Exception c) {
                    }
                }

            });
        }catch (Exception t){
            // Covers exceptions raised before the request is queued, such as while reading
            // resources or building Retrofit.
            try {
                loading.dismiss();
                MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();
            } catch (Exception c) {
            }
        }
    }

    /**
     * Fetches organisations of the company in idCompanyPosition, 0 when none is chosen, with the
     * same role and token, and rebuilds the organisation arrays and picker on a non-empty result.
     */
    public void mGetOrg() {
        try {
            loading.show();

            String s = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token), "");
            HashMap<String, String> mHashMap = new HashMap<String, String>();
            // The id is sent as its decimal string, so id 12 becomes "12".
            mHashMap.put("CompanyId", String.valueOf(String.valueOf(idCompanyPosition)));
            mHashMap.put("role", "CanViewAsset");

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface apiService = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDataListOrgz> call = apiService.getOrg(mHashMap, s);
            call.enqueue(new Callback<ResponseDataListOrgz>() {
                @Override
                public void onResponse(Call<ResponseDataListOrgz> call, final Response<ResponseDataListOrgz> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            // As with companies, an empty list leaves the old organisation arrays
                            // and picker in place.
                            if (response.body().getData().size() > 0) {
                                idOrg = null;
                                namaOrg = null;
                                itemsOrganization = new ArrayList<>();
                                idOrg = new Integer[response.body().getData().size()];
                                namaOrg = new String[response.body().getData().size()];
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    // idOrg, namaOrg and itemsOrganization share one order, so a
                                    // picker position maps to idOrg.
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
                                        // Picking an organisation only records its label and
                                        // server id; nothing is refetched.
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
                            } catch (Exception c) {}
                        }
                        // Dismissed here for every HTTP-successful response.
                        loading.dismiss();
                    } else {
                        try {
                            loading.dismiss();
                            MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();
                        } catch (Exception c) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataListOrgz> call, Throwable t) {
                    // A network or conversion failure dismisses and toasts, leaving the
                    // organisation state as it was.
                    try {
                        loading.dismiss();
                        MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                    } catch (Exception c) {
                    }
                }

            });
        }catch (Exception t){
            try {
                loading.dismiss();
                MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();
            } catch (Exception c) {
            }
        }
    }

    /**
     * Fetches asset categories with only the token, no role or company, and rebuilds the category
     * arrays and picker on a non-empty result; failures follow the same dismiss-and-toast pattern.
     */
    public void mGetCat() {
        try {
            loading.show();

            String s = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token), "");

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface apiService = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDataKategoriAset> call = apiService.mGetConstantaAset(s);
            call.enqueue(new Callback<ResponseDataKategoriAset>() {
                @Override
                public void onResponse(Call<ResponseDataKategoriAset> call, final Response<ResponseDataKategoriAset> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            if (response.body().getData().size() > 0) {
                                idCat = null;
                                namaCat = null;
                                itemsCategory = new ArrayList<>();
                                idCat = new Integer[response.body().getData().size()];
                                namaCat = new String[response.body().getData().size()];
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    // Category ids come from getConstantaID; one index order links
                                    // idCat, namaCat and itemsCategory.
                                    idCat[i] = response.body().getData().get(i).getConstantaID();
                                    namaCat[i] = response.body().getData().get(i).getName();
                                    itemsCategory.add(response.body().getData().get(i).getName());
                                }

                                spinnerDialogCat = new SpinnerDialog(getActivity(), itemsCategory, getResources().getString(R.string.title_pilih_kategori), getResources().getString(R.string.title_tutup));
                                spinnerDialogCat.setCancellable(true);
                                spinnerDialogCat.setShowKeyboard(false);

                                spinnerDialogCat.bindOnSpinerListener(new OnSpinerItemClick() {
                                    @Override
                                    public void onClick(String item, int position) {
                                        mEdtCategory.setText(item);
                                        // The chosen category's server id is kept until Search
                                        // saves it or Clear resets it to 0.
                                        idCategoryPosition = idCat[position];
                                    }
                                });
                            }
                        } else {
                            // A non-zero errCode is handled like any other failure: dismiss and
                            // error toast.
                            try {
                                loading.dismiss();
                                MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                mdToast.show();
                            } catch (Exception c) {}
                        }
                        loading.dismiss();
                    } else {
                        try {
                            loading.dismiss();
                            MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();
                        } catch (Exception c) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataKategoriAset> call, Throwable t) {
                    // A transport failure keeps the previous category arrays and picker.
                    try {
                        loading.dismiss();
                        MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                    } catch (Exception c) {
                    }
                }

            });
        }catch (Exception t){
            // Same fallback when building or queuing the category request throws.
            try {
                loading.dismiss();
                MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();
            } catch (Exception c) {
            }
        }
    }
}
