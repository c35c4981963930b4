/*
 * Shows a full-screen dialog for handing an asset over to another employee, and posts the handover
 * to the server. The user picks a recipient in a search overlay that fills mEdtNote and
 * mIdEmployee, writes a note in txtCatatan and taps send. mAttemptCreateHandover checks both
 * fields, then mCreateHandover posts the asset request ID kept in shared preferences, the employee
 * ID and the note. mGetEmploye fills the searchable spinner and chains into mGetConstanta, which
 * fills the mKeperluan choice list, and the two share one loading dialog. Each server call reads
 * the token from default shared preferences and builds its own Retrofit instance.
 */
package app.beltetec.hras.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.AssetNewActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.WarningLetterActivity;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataFetchEmployeeItem;
import app.beltetec.hras.model.ResponseEmploye;
import app.beltetec.hras.model.ResponseFetchEmployee;
import app.beltetec.hras.model.ResponseGeneral;
import app.beltetec.hras.model.ResponseKategori;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.google.android.material.textfield.TextInputLayout;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Serves as the click listener for mKeperluan, the send button and the close icon, and as the item
 * listener for the searchable spinner; onClick dispatches by view ID and onItemSelected by
 * position.
 */
public class HandoverFragment extends DialogFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    private static final String TAG = CreateTeguranFragment.class.getSimpleName();
    private ImageView imgClose;
    private Button mButtonSend;

    TextInputLayout mLayoutMulai, mLayoutSelesai, mReason;
    EditText mEdtSelesai, mEdtMulai, mEdtNote, txtCatatan;

    private MessageDialog messageDialog;

    private ImageView mImageView;
    private ImageView mImageChoose;
    private TableLayout tbLast;
    private LinearLayout llLast;
    private TextView txtLastTitle, txtTanggalLast, txtKategoriLast, txtCreatorLast, txtCatatanLast;

    private Uri returnUri;

    /**
     * sdf gives the yyyy-MM-dd strings kept in mStartDate and mEndDate, and mViewSdf gives the
     * longer form shown in the edit texts; both use the device's default locale, so month names
     * follow its language.
     */
    private DateFormat sdf, mViewSdf;
    /**
     * Both stay empty strings until a range is confirmed in the picker.
     */
    private String mStartDate = "", mEndDate = "";
    /**
     * mIdConstanta and mNamaConstanta are parallel arrays filled by mGetConstanta, so index i in
     * both describes the same category; constanta holds the ID of the entry the user last picked.
     */
    private Long[] mIdConstanta;
    private String[] mNamaConstanta;
    private Long constanta;

    EditText mKeperluan;

    /**
     * Parallel arrays filled by mGetEmploye in the same order as the spinner's adapter, so a
     * spinner position indexes both directly.
     */
    private Long[] mIdEmploye;
    private String[] mNamaEmployee;
    private Long idEmployee;

    private SearchableSpinner spinnerSearchable;
    private ArrayAdapter<String> adapter;
    private List<String> data;
    /**
     * One progress dialog shared by every request in this fragment; it is not cancellable, so it
     * stays up until a callback hides it.
     */
    private SweetAlertDialog loading;
    /**
     * Starts at 0 so that the first onItemSelected callback, which the spinner delivers without a
     * user choice, is skipped.
     */
    private int check = 0;
    private Boolean flag = false;

    /**
     * Holds the results of the latest search in the employee overlay; it is cleared before each
     * search and replaced by the response's list.
     */
    private List<DataFetchEmployeeItem> dataFetchEmployeeItems = new ArrayList<>();
    /**
     * Employee ID as a string, sent as the recipient by mCreateHandover; only a tap on a row in
     * the search overlay sets it, so it stays empty until then.
     */
    private String mIdEmployee = "";

    /**
     * Builds a dialog with no title and a white background, stretched to match the screen in both
     * directions. The empty RelativeLayout is only a placeholder, because DialogFragment puts the
     * view returned by onCreateView into this dialog after it is created.
     */
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the DialogFragment places the returned view into the
        // dialog itself.
        View v = inflater.inflate(R.layout.dialog_handover_aset, container, false);

        imgClose = (ImageView) v.findViewById(R.id.imgClose);

        mLayoutMulai = (TextInputLayout) v.findViewById(R.id.mLayoutMulai);
        mLayoutSelesai = (TextInputLayout) v.findViewById(R.id.mLayoutSelesai);

        mEdtSelesai = (EditText) v.findViewById(R.id.mEdtSelesai);
        mEdtMulai = (EditText) v.findViewById(R.id.mEdtMulai);
        mEdtNote = (EditText) v.findViewById(R.id.mEdtNote);
        txtCatatan = (EditText) v.findViewById(R.id.txtCatatan);
        mButtonSend = (Button) v.findViewById(R.id.mButtonSend);

        mImageView = (ImageView) v.findViewById(R.id.mImageView);
        mImageChoose = (ImageView) v.findViewById(R.id.mImageChoose);

        tbLast = (TableLayout) v.findViewById(R.id.tbLast);
        llLast = (LinearLayout) v.findViewById(R.id.llLast);
        // Starts hidden, and no code in this fragment shows it again.
        llLast.setVisibility(View.GONE);

        txtLastTitle = (TextView) v.findViewById(R.id.txtLastTitle);
        txtTanggalLast = (TextView) v.findViewById(R.id.txtTanggalLast);
        txtKategoriLast = (TextView) v.findViewById(R.id.txtKategoriLast);
        txtCreatorLast = (TextView) v.findViewById(R.id.txtCreatorLast);
        txtCatatanLast = (TextView) v.findViewById(R.id.txtCatatanLast);

        spinnerSearchable = (SearchableSpinner) v.findViewById(R.id.spinner1);
        spinnerSearchable.setTitle(getResources().getString(R.string.title_pilih_pegawai));
        spinnerSearchable.setOnItemSelectedListener(this);

        messageDialog = new MessageDialog();

        // Progress-style dialog tinted with a fixed colour; setCancelable(false) keeps back
        // presses from dismissing it while a request runs.
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#071f4b"));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");

        // All four date views open the same range picker, so tapping either the start field or the
        // end field edits the whole range at once.
        mLayoutMulai.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDateRangePicker();
            }
        });

        mEdtMulai.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDateRangePicker();
            }
        });

        mEdtSelesai.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDateRangePicker();
            }
        });

        mLayoutSelesai.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDateRangePicker();
            }
        });


        mKeperluan = (EditText) v.findViewById(R.id.mKeperluan);
        // Handled by this fragment's onClick, which shows the category list or fetches it first if
        // it has not loaded yet.
        mKeperluan.setOnClickListener(this);

        mEdtNote.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops the previous overlay's results before a new overlay opens, so an earlier
                // search is not reused.
                dataFetchEmployeeItems.clear();
                showListEmployee();

            }
        });

        mButtonSend.setOnClickListener(this);
        imgClose.setOnClickListener(this);

        mImageView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking an image needs read access to external storage. Without it, the
                // permission is requested under code 2000 and nothing else happens on this tap;
                // with it, startCropImageActivity runs.
                if(ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                    requestPermissions(new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE}, 2000);
                }else {
                    startCropImageActivity();
                }
            }
        });

        // Goes through the same permission gate as mImageView, so both views lead to the same
        // action.
        mImageChoose.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                    requestPermissions(new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE}, 2000);
                }else {
                    startCropImageActivity();
                }
            }
        });

        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getActivity().getWindow().getAttributes());
        layoutParams.width = width - 30;

        // Keeps the soft keyboard from popping up over the form when the host window gains focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        return v;
    }

    /**
     * Opens the system picker over external image media; the choice comes back to onActivityResult
     * under request code 1000.
     */
    void startGallery(){
        Intent imageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(imageIntent,1000);
    }

    /**
     * Shows SublimePickerFragment limited to date-range selection. When the user confirms, the
     * callback writes both ends of the range into the fields and the edit texts; a cancel leaves
     * them as they were.
     */
    private void openDateRangePicker() {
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
                // Each end is formatted twice, once with sdf for the stored value and once with
                // mViewSdf for display, so the fields and the edit texts always come from the same
                // selection.
                mStartDate = sdf.format(selectedDate.getStartDate().getTime());
                mEndDate = sdf.format(selectedDate.getEndDate().getTime());

                mEdtMulai.setText(mViewSdf.format(selectedDate.getStartDate().getTime()));
                mEdtSelesai.setText(mViewSdf.format(selectedDate.getEndDate().getTime()));
            }
        });

        // Date picker only, with range selection
        SublimeOptions options = new SublimeOptions();
        // Turns on range picking and shows only the date picker, so the hour, minute and
        // recurrence values that reach the callback go unused.
        options.setCanPickDateRange(true);
        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);

        Bundle bundle = new Bundle();
        // The options travel to the picker in its argument bundle under this key.
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);
        pickerFrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * Fetches the category list and fills mIdConstanta and mNamaConstanta with one entry per item.
     * Each outcome hides the shared loading dialog. The error paths use mShowMessageError, whose
     * OK button opens WarningLetterActivity.
     */
    public void mGetConstanta() {
        try{
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
            String token = prefs.getString(getResources().getString(R.string.pref_token), "");
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseKategori> call = service.getCategory(token);
            call.enqueue(new Callback<ResponseKategori>() {
                @Override
                public void onResponse(Call<ResponseKategori> call, Response<ResponseKategori> response) {
                    if (response.isSuccessful()) {
                        // An errCode of 0 in the body marks success; any other value is reported
                        // with the server's errMessage.
                        if (response.body().getErrCode() == 0) {
                            // An empty list is handled like an error, and the arrays keep whatever
                            // they held before.
                            if (response.body().getData().size() > 0) {
                                mIdConstanta = new Long[response.body().getData().size()];
                                mNamaConstanta = new String[response.body().getData().size()];

                                for (int i=0; i<response.body().getData().size(); i++) {
                                    mIdConstanta[i] = response.body().getData().get(i).getReprimandCategoryID();
                                    // Label combines name and note, so a category named "A" with
                                    // note "B" shows as "A ( B )".
                                    mNamaConstanta[i] = response.body().getData().get(i).getName() + " ( " + response.body().getData().get(i).getNote() + " )";
                                }

                                // Success in the mGetEmploye chain ends here, so this is where
                                // that chain's loading dialog is hidden.
                                loading.hide();

                            } else {
                                loading.hide();
                                mShowMessageError(getActivity(), getResources().getString(R.string.title_gagal), response.body().getErrMessage());
                            }
                        } else {
                            loading.hide();
                            mShowMessageError(getActivity(), getResources().getString(R.string.title_gagal), response.body().getErrMessage());
                        }
                    }
                    else {
                        loading.hide();
                        // an unsuccessful response carries no body
                        mShowMessageError(getActivity(), getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                    }
                }

                @Override
                public void onFailure(Call<ResponseKategori> call, Throwable t) {
                    loading.hide();
                    mShowMessageError(getActivity(), getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                }
            });

        }
        catch (Exception ex){
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Fetches all employees for the searchable spinner and, on success, chains into mGetConstanta.
     * Its failure paths hide the loading dialog and show the same error dialog as mGetConstanta.
     */
    public void mGetEmploye() {
        try{
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
            String token = prefs.getString(getResources().getString(R.string.pref_token), "");
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseEmploye> call = service.getEmploye(token);
            call.enqueue(new Callback<ResponseEmploye>() {
                @Override
                public void onResponse(Call<ResponseEmploye> call, Response<ResponseEmploye> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            if (response.body().getData().size() > 0) {
                                mIdEmploye = new Long[response.body().getData().size()];
                                mNamaEmployee = new String[response.body().getData().size()];
                                // data gets the same "first last" names as mNamaEmployee in the
                                // same order, which keeps adapter position i matched to
                                // mIdEmploye[i].
                                data = new ArrayList<>();

                                for (int i=0; i<response.body().getData().size(); i++) {
                                    mIdEmploye[i] = response.body().getData().get(i).getEmployeeID();
                                    mNamaEmployee[i] = response.body().getData().get(i).getFirstName() + " " + response.body().getData().get(i).getLastName();

                                    data.add(response.body().getData().get(i).getFirstName() + " " + response.body().getData().get(i).getLastName());
                                }

                                // The adapter uses the support library's dropdown row layout for
                                // every name.
                                adapter = new ArrayAdapter<String>(getActivity(), R.layout.support_simple_spinner_dropdown_item, data);

                                spinnerSearchable.setAdapter(adapter);

                                // Loading is not hidden on this path; mGetConstanta hides it once
                                // the categories arrive.
                                mGetConstanta();
                            } else {
                                loading.hide();
                                mShowMessageError(getActivity(), getResources().getString(R.string.title_gagal), response.body().getErrMessage());
                            }
                        } else {
                            loading.hide();
                            mShowMessageError(getActivity(), getResources().getString(R.string.title_gagal), response.body().getErrMessage());
                        }
                    }
                    else {
                        loading.hide();
                        // an unsuccessful response carries no body
                        mShowMessageError(getActivity(), getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                    }
                }

                @Override
                public void onFailure(Call<ResponseEmploye> call, Throwable t) {
                    loading.hide();
                    mShowMessageError(getActivity(), getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                }
            });

        }
        catch (Exception ex){
            // Covers exceptions thrown while the call is built, before any callback runs, with the
            // same generic error message.
            loading.hide();
            mShowMessageError(getActivity(), getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
        }
    }

    /**
     * Shows the loading dialog, sends the handover as three text/plain parts, and reports the
     * outcome in a dialog. It relies on mAttemptCreateHandover having checked that a recipient and
     * a note are present.
     */
    public void mCreateHandover(){
        loading.show();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // Asset request ID saved under pref_dayoff_idProses; if nothing is saved, an empty string
        // is sent.
        RequestBody mAssetRequestID = RequestBody.create(MediaType.parse("text/plain"), prefs.getString(getResources().getString(R.string.pref_dayoff_idProses), ""));

        // Uses mIdEmployee from the search overlay, not idEmployee from the spinner.
        RequestBody mNameEmployee = RequestBody.create(MediaType.parse("text/plain"), mIdEmployee);
        // The note text comes from txtCatatan, which mAttemptCreateHandover has already checked is
        // not empty.
        RequestBody mReason = RequestBody.create(MediaType.parse("text/plain"), Validation.mGetText(txtCatatan));

        String token = prefs.getString(getResources().getString(R.string.pref_token), "");

        // Only this request gets a custom client, with connect, read and write timeouts all set to
        // AppConstants.TIMEOUT_REQUEST seconds; the other calls use Retrofit's default client.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .build();


        Retrofit retrofit = new Retrofit.Builder().baseUrl(getResources().getString(R.string.base_url))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);

        // This sheet takes no photo, so the interface's photo part goes empty.
        Call<ResponseGeneral> call = service.createHandOver(token,
                mAssetRequestID,
                mNameEmployee,
                mReason,
                null);

        call.enqueue(new Callback<ResponseGeneral>() {
            @Override
            public void onResponse(Call<ResponseGeneral> call, final Response<ResponseGeneral> response) {
                Log.v(TAG, response.toString());
                if (response.isSuccessful()) {
                    // An errCode of 0 means the handover was stored; any other code falls through
                    // to the generic failure dialog.
                    if(response.body().getErrCode() == 0){
                        loading.hide();
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE);
                        sweetAlertDialog.setTitleText(getResources().getString(R.string.title_sukses));
                        sweetAlertDialog.setContentText("");
                        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                                // When the saved flag equals "1", confirming closes the whole app.
                                // Any other value, including a missing flag (read as ""), finishes
                                // the host activity and opens AssetNewActivity instead.
                                if (prefs.getString(getResources().getString(R.string.pref_dayoff_notif), "").equals("1")) {
                                    closeApplication();
                                } else {
                                    getActivity().finish();
                                    Intent intent = new Intent(getActivity(), AssetNewActivity.class);
                                    // NEW_TASK together with CLEAR_TOP means that if
                                    // AssetNewActivity is already on the stack, the activities
                                    // above it are cleared rather than a second copy being stacked
                                    // on top.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            }
                        });
                        sweetAlertDialog.show();

                        // The confirm button is looked up after show(), because the dialog builds
                        // its views when it is shown; it is then restyled with the app's primary
                        // and white colours.
                        Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                        btn.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        btn.setTextColor(getResources().getColor(R.color.colorWhite));
                    } else {
                        loading.hide();
                        // Server-side errors show the failure title with an empty message through
                        // MessageDialog, unlike the fetch errors, which use this fragment's
                        // mShowMessageError.
                        messageDialog.mShowMessageError(getActivity(), getResources().getString(R.string.title_gagal), "");
                    }
                }
                else {
                    loading.hide();
                    messageDialog.mShowMessageError(getActivity(), getResources().getString(R.string.title_gagal), "");
                }
            }


            @Override
            public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                loading.hide();
                // A network failure gets the same empty-message dialog as a server error, so the
                // user cannot tell the two apart.
                messageDialog.mShowMessageError(getActivity(), getResources().getString(R.string.title_gagal), "");
            }
        });
    }

    /**
     * finishAffinity closes every activity of this task below the current one, and System.exit(0)
     * then ends the process.
     */
    private void closeApplication() {
        getActivity().finishAffinity();
        System.exit(0);
    }

    /**
     * Checks the form and starts the request only when every check passes. Each failing field gets
     * an error and the request is not sent.
     */
    private void mAttemptCreateHandover(){
        // Clears earlier errors first, so only the failures from this attempt are shown.
        mEdtMulai.setError(null);
        mEdtSelesai.setError(null);
        mKeperluan.setError(null);
        mEdtNote.setError(null);
        txtCatatan.setError(null);

        String tanggal_mulai = mEdtMulai.getText().toString();
        String tanggal_selesai = mEdtSelesai.getText().toString();
        String keperluan = mKeperluan.getText().toString();
        String employee = mEdtNote.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // Checks run note first, then recipient, and focus goes to the last field that failed;
        // with both empty, both show errors and focus lands on mEdtNote.
        if (TextUtils.isEmpty(txtCatatan.getText().toString())) {
            txtCatatan.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = txtCatatan;
            cancel = true;
        }

        if (TextUtils.isEmpty(employee)) {
            mEdtNote.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mEdtNote;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            mCreateHandover();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.mKeperluan){
            try{
                // Until mGetConstanta has filled the arrays, mIdConstanta is null, so this check
                // throws and the catch below fetches the list; an empty array also triggers a
                // fetch. In both cases a second tap is needed to see the list.
                if (mIdConstanta.length==0) {
                    mGetConstanta();
                } else {
                    // Hides the keyboard before the list opens, so it does not cover the choices.
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mKeperluan.getWindowToken(), 0);
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setItems(mNamaConstanta, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            // The display text and constanta are taken from the same index, which
                            // keeps the shown name and the stored ID in step.
                            mKeperluan.setText(mNamaConstanta[item]);
                            constanta = mIdConstanta[item];

                            imm.hideSoftInputFromWindow(mKeperluan.getWindowToken(), 0);
                        }
                    });

                    builder.show();
                }

            } catch (Exception ex) {
                mGetConstanta();
            }
        }
        else if (view.getId()==R.id.mButtonSend){
            mAttemptCreateHandover();
        }
        else if (view.getId()==R.id.imgClose){
            // Closes only this dialog; fields and fetched data are not kept after it closes.
            dismiss();
        }
    }

    /**
     * Handles a choice in the searchable spinner. The first callback only sets check to 1. After
     * that, position 3, for example, sets idEmployee to mIdEmploye[3] and puts the item's text in
     * mEdtNote.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
        // This local flag holds the selected item's text and hides the Boolean field of the same
        // name.
        String flag = parent.getItemAtPosition(position).toString();

        if (check==0) {
            check =1;
        }
        else {
            idEmployee = mIdEmploye[position];
            mEdtNote.setText(flag);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void startCropImageActivity() {
    }

    /**
     * Shows an error dialog whose OK button opens WarningLetterActivity with NEW_TASK and
     * CLEAR_TOP, whichever request failed. The dialog is built on the activity passed in, while
     * the intent uses getActivity().
     */
    public void mShowMessageError(Activity activity, String title, String msg){
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE);

        sweetAlertDialog.setTitleText(title)
                .setContentText(msg)
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        Intent intent = new Intent(getActivity(), WarningLetterActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);

                    }
                })
                .show();
    }

    /**
     * Same error dialog but with no confirm listener, so pressing OK leaves the user on the
     * current screen.
     */
    public void mShowMessageErrorSave(Activity activity, String title, String msg){
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE);

        sweetAlertDialog.setTitleText(title)
                .setContentText(msg)
                .show();
    }

    /**
     * Opens an overlay where the user types a query and taps search. Each result row shows a name,
     * and tapping it copies that employee's ID into mIdEmployee and the name into mEdtNote, then
     * closes the overlay.
     */
    private void showListEmployee() {
        final Dialog overlayInfo = new Dialog(getActivity());
        overlayInfo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        overlayInfo.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Cancelable, so back or an outside tap closes it without a choice and leaves mIdEmployee
        // and mEdtNote unchanged.
        overlayInfo.setCancelable(true);

        View container = inflater.inflate(R.layout.dialog_choose_emp, null);

        EditText edtSearch = (EditText) container.findViewById(R.id.edtSearch);
        Button btnSearch = (Button) container.findViewById(R.id.btnSearch);
        final TextView txtEmptyList = (TextView) container.findViewById(R.id.txtEmptyList);
        final ProgressBar loadingTemp = (ProgressBar) container.findViewById(R.id.loadingTemp);
        // Tints the overlay's spinner with the primary colour using MULTIPLY blending.
        loadingTemp.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        final LinearLayout containerDialogAddress = (LinearLayout) container.findViewById(R.id.containerCleaner);

        btnSearch.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    txtEmptyList.setVisibility(View.GONE);
                    loadingTemp.setVisibility(View.VISIBLE);
                    // Clears the stored list and the row views before each search, so results from
                    // earlier searches do not pile up.
                    dataFetchEmployeeItems.clear();
                    containerDialogAddress.removeAllViews();

                    Map<String, String> params = new HashMap<String, String>();
                    // The query is lower-cased and trimmed before sending, so "  AbC " goes out as
                    // "abc" under key "q".
                    params.put("q", edtSearch.getText().toString().toLowerCase().trim());

                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

                    String token = prefs.getString(getResources().getString(R.string.pref_token), "");
                    Retrofit restAdapter = new Retrofit.Builder().baseUrl(getResources().getString(R.string.base_url)).addConverterFactory(GsonConverterFactory.create()).build();
                    RegisterAPIInterface service = restAdapter.create(RegisterAPIInterface.class);
                    Call<ResponseFetchEmployee> call = service.mGetListEmp(token, params);
                    call.enqueue(new Callback<ResponseFetchEmployee>() {
                        @Override
                        public void onResponse(Call<ResponseFetchEmployee> call, Response<ResponseFetchEmployee> response) {
                            if (response.isSuccessful()) {
                                if (response.body().getErrCode() == 0) {
                                    loadingTemp.setVisibility(View.GONE);
                                    Log.e(TAG, response.toString());
                                    // The stored list becomes the response's list, which the row
                                    // loop and the empty-label check below both read.
                                    dataFetchEmployeeItems = response.body().getDataFetchEmployee();

                                    for (int i = 0; i < dataFetchEmployeeItems.size(); i++) {
                                        // One row is inflated from item_emp for each employee,
                                        // using an inflater from the activity's base context.
                                        LayoutInflater mInflater = (LayoutInflater) getActivity().getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                        View itemListStock = mInflater.inflate(R.layout.item_emp, null);

                                        TextView mTxtName = (TextView) itemListStock.findViewById(R.id.mTxtName);
                                        final TextView mTxtHidden = (TextView) itemListStock.findViewById(R.id.mTxtHidden);
                                        mTxtName.setText(dataFetchEmployeeItems.get(i).getFullNameNik());
                                        // The hidden view carries the employee ID as a decimal
                                        // string, so ID 42 becomes "42", and a tap copies it into
                                        // mIdEmployee.
                                        mTxtHidden.setText(Integer.toString(dataFetchEmployeeItems.get(i).getEmployeeID()));

                                        mTxtName.setOnClickListener( new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                mIdEmployee = mTxtHidden.getText().toString();
                                                mEdtNote.setText(mTxtName.getText().toString());
                                                overlayInfo.dismiss();
                                            }
                                        });

                                        containerDialogAddress.addView(itemListStock);
                                    }

                                    loadingTemp.setVisibility(View.GONE);
                                    // The empty label appears only when the search returned no
                                    // rows.
                                    txtEmptyList.setVisibility(dataFetchEmployeeItems.isEmpty()? View.VISIBLE: View.GONE);
                                } else {
                                    // The list was cleared before the request, so on an error code
                                    // the empty label shows and the user sees no rows.
                                    loadingTemp.setVisibility(View.GONE);
                                    txtEmptyList.setVisibility(dataFetchEmployeeItems.isEmpty()? View.VISIBLE: View.GONE);
                                }
                            } else {
                                loadingTemp.setVisibility(View.GONE);
                                txtEmptyList.setVisibility(dataFetchEmployeeItems.isEmpty()? View.VISIBLE: View.GONE);
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseFetchEmployee> call, Throwable t) {
                            loadingTemp.setVisibility(View.GONE);
                            txtEmptyList.setVisibility(dataFetchEmployeeItems.isEmpty()? View.VISIBLE: View.GONE);
                        }
                    });

                } catch (Exception ex) {
                    // If building or sending the request throws, the spinner stops and the empty
                    // label shows, because the list was already cleared.
                    loadingTemp.setVisibility(View.GONE);
                    txtEmptyList.setVisibility(dataFetchEmployeeItems.isEmpty()? View.VISIBLE: View.GONE);
                }
            }
        });

        overlayInfo.setContentView(container);
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(overlayInfo.getWindow().getAttributes());
        // The width, screen width minus 30, is set on a copy of the window attributes that is
        // never applied to the window.
        layoutParams.width = width - 30;

        overlayInfo.show();
        // Set after show(), when the window exists, so the keyboard stays hidden until the user
        // taps the search field.
        overlayInfo.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

}
