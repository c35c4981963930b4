/*
 * Shows a full-screen dialog for approving or rejecting an employee loan request, and sends the
 * decision to the server. onCreateView reads the request from the fragment arguments and fills the
 * amount and installment fields. It shows a per-installment preview that is recomputed whenever
 * either field changes. It also starts two requests: getLast, for the employee's running loan
 * totals, and mGetServerTim, for the server clock. The server time sets the range that
 * openDateRangePickerStart allows, and the chosen date is kept in mStartDate. The approve and
 * reject buttons both go through mAttemptApproveLoan, which validates the fields and asks for
 * confirmation before mApproveLoan posts the request.
 */
package app.beltetec.hras.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.LoanActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.ResponseDetailLoan;
import app.beltetec.hras.model.ResponseGeneral;
import app.beltetec.hras.model.ResponseServerTime;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.google.android.material.textfield.TextInputLayout;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApproveLoanFragment extends DialogFragment implements  View.OnClickListener {
    private static final String TAG = CreateCutiFragment.class.getSimpleName();
    /**
     * sdf produces the yyyy-MM-dd value sent to the server, and mViewSdf produces the
     * day-month-year text shown in the date field; both are set in onCreateView before the picker
     * can run.
     */
    private DateFormat mViewSdf;
    private DateFormat sdf;

    /**
     * Stays empty until a date is picked in openDateRangePickerStart, and is sent as is, so an
     * empty start date reaches the server whenever no date was chosen.
     */
    private String mStartDate = "";
    private String mEndDate = "";

    private MessageDialog messageDialog;
    /**
     * Progress dialog shown by mApproveLoan; error paths call hide rather than dismiss, so the
     * same instance is shown again on the next attempt.
     */
    SweetAlertDialog loading;
    private RelativeLayout rlLoading;
    private TableLayout tbLast;
    private ImageView imgClose;
    private TextInputLayout mLayoutMulai;
    private EditText mEdtMulai;
    EditText mEdtNote;
    private Button btnUpdate;
    private Button btnDel;
    private EditText mJumlah;
    TextView txtLastTitless;
    private EditText mCicilan;
    private TextView txtLastTitle;
    private TextView txtJumlahLast;
    private TextView txtCicilanLast;
    private TextView txtInstallmentLast;
    private TextView txtTerbayarLast;
    private TextView txtStatusLast;
    private TextView txtCreatorLast;
    private TextView txtNoteLast;
    private TextView txtTanggalLast;
    private TextView txtSisaLast;
    private TextView txtCatatanLast;
    private TextView txtBonWeek;
    private LinearLayout llLast;
    /**
     * Compared against "T": in that case the installment field is disabled and the preview shows
     * the whole amount instead of dividing it by the installment count.
     */
    String isMingguan = "";
    /**
     * Server timestamp in yyyy-MM-dd'T'HH:mm:ss form, filled by mGetServerTim; while it is still
     * empty, tapping the date field requests it again instead of opening the picker.
     */
    private String jamServer = "";

    /**
     * Together with isApprove this decides whether the deduction start date is mandatory: only
     * loanStart "F" combined with isApprove "T" makes it required.
     */
    private String loanStart = "";
    private String isApprove = "";

    /**
     * Builds a bare white dialog with no title bar that fills the screen; the real content comes
     * from onCreateView, which DialogFragment places into this dialog.
     */
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    /**
     * Reads the request arguments, binds every view, installs the amount formatter and listeners,
     * and starts the last-loan and server-time requests; the views it binds are the ones the
     * network callbacks later update.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.dialog_approve_loan, container, false);

        // The pattern groups thousands, and each use replaces "." with "," so the result reads the
        // same under locales whose grouping separator is a dot, e.g. 1500000 becomes "1,500,000".
        DecimalFormat formatter = new DecimalFormat("#,###,###");
        Bundle mArgs = getArguments();
        String jumlah = mArgs.getString("amount");
        String installment = mArgs.getString("installment");
        isMingguan = mArgs.getString("ismingguan");
        loanStart = mArgs.getString("loanStart");
        isApprove = mArgs.getString("isApprove");

        String install = mArgs.getString("installmentpayout");

        mLayoutMulai = (TextInputLayout) rootView.findViewById(R.id.mLayoutMulai);
        mEdtMulai = (EditText) rootView.findViewById(R.id.mEdtMulai);
        imgClose = (ImageView) rootView.findViewById(R.id.imgClose);
        mEdtNote = (EditText) rootView.findViewById(R.id.mEdtNote);
        btnUpdate = (Button) rootView.findViewById(R.id.btnUpdate);
        btnDel = (Button) rootView.findViewById(R.id.btnDel);

        btnUpdate.setOnClickListener(this);
        btnDel.setOnClickListener(this);

        mJumlah = (EditText) rootView.findViewById(R.id.mJumlah);
        mCicilan = (EditText) rootView.findViewById(R.id.mCicilan);
        txtLastTitless = (TextView) rootView.findViewById(R.id.txtLastTitless);

        // The amount text is set before the TextWatcher is attached, so this initial value is not
        // reformatted by it; an amount that is not a valid int (above 2,147,483,647, or missing)
        // shows 999,999,999 and a warning instead.
        try {
            String final_amount = formatter.format(Integer.parseInt(jumlah)).replace(".", ",");
            mJumlah.setText(final_amount);
        } catch (Exception e) {
            mJumlah.setText("999,999,999");
            MDToast.makeText(getActivity(), getResources().getString(R.string.title_jumlah_terlalu_besar_1milyar), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
        }

        mCicilan.setText(installment);

        // The initial preview uses the per-installment payout passed in the arguments rather than
        // computing it; later edits recompute it from the fields.
        String final_text = getResources().getString(R.string.title_cicilan_perbulan_sebesar) + " " + getResources().getString(R.string.title_rp) + " " + formatter.format(Integer.parseInt(install)).replace(".", ",");
        txtLastTitless.setText(final_text);

        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");

        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#071f4b"));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        messageDialog = new MessageDialog();

        imgClose.setOnClickListener(this);
        mCicilan.setOnClickListener(this);

        txtBonWeek = (TextView) rootView.findViewById(R.id.txtBonWeek);
        // With "T" the installment count is fixed, since the field is disabled and its click
        // picker cannot open; the label reads "YA", and otherwise "TIDAK".
        if(isMingguan.equals("T")){
            txtBonWeek.setText("YA");
            mCicilan.setEnabled(false);
        }else{
            txtBonWeek.setText("TIDAK");
            mCicilan.setEnabled(true);
        }

        // Both the last-loan table and its container stay hidden until getLast gets a reply, and
        // the reply decides which of them to show.
        tbLast = (TableLayout) rootView.findViewById(R.id.tbLast);
        tbLast.setVisibility(View.GONE);
        llLast = (LinearLayout) rootView.findViewById(R.id.llLast);
        llLast.setVisibility(View.GONE);

        txtLastTitle = (TextView) rootView.findViewById(R.id.txtLastTitle);
        txtTanggalLast = (TextView) rootView.findViewById(R.id.txtTanggalLast);
        txtJumlahLast = (TextView) rootView.findViewById(R.id.txtJumlahLast);
        txtInstallmentLast = (TextView) rootView.findViewById(R.id.txtInstallmentLast);
        txtTerbayarLast= (TextView) rootView.findViewById(R.id.txtTerbayarLast);
        txtCicilanLast = (TextView) rootView.findViewById(R.id.txtCicilanLast);
        txtStatusLast = (TextView) rootView.findViewById(R.id.txtStatusLast);
        txtNoteLast = (TextView) rootView.findViewById(R.id.txtNoteLast);
        txtCreatorLast= (TextView) rootView.findViewById(R.id.txtCreatorLast);
        txtCatatanLast = (TextView) rootView.findViewById(R.id.txtCatatanLast);
        txtSisaLast  = (TextView) rootView.findViewById(R.id.txtSisaLast);

        rlLoading = (RelativeLayout) rootView.findViewById(R.id.rlLoading);

        // Keeps the amount field free of a leading zero, no longer than 11 characters and grouped
        // with commas, and refreshes the installment preview as the user types.
        TextWatcher inputTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                String s1 = s.toString();

                // A leading zero is removed, e.g. "05" becomes "5"; the setText call runs this
                // watcher again with the new text.
                if (s1.startsWith("0")) {
                    MDToast.makeText(getActivity(), getResources().getString(R.string.title_tidak_bisa_dimulai_nol), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();

                    if (s.length() > 0) {
                        mJumlah.setText(s1.substring(1));
                    } else {
                        mJumlah.setText("");
                    }
                } else {
                    DecimalFormat formatter = new DecimalFormat("#,###,###");

                    // The preview is recomputed only when both fields hold text and the amount is
                    // shorter than 12 characters. In the non-weekly case it uses integer division,
                    // e.g. "1,000,000" with "12x" gives 1000000 / 12 = 83,333.
                    if (mCicilan.getText().length() > 0 && mJumlah.getText().length() > 0 && s1.length() < 12){
                        if(isMingguan.equals("T")){
                            String final_text = getResources().getString(R.string.title_cicilan_perbulan_sebesar) + " <b>" + getResources().getString(R.string.title_rp) + " " + formatter.format(Integer.parseInt(Validation.mGetText(mJumlah).replaceAll(",",""))) + "</b>";
                            txtLastTitless.setText(Html.fromHtml(final_text));
                        }else{
                            String final_text = getResources().getString(R.string.title_cicilan_perbulan_sebesar) + " <b>" + getResources().getString(R.string.title_rp) + " " + formatter.format(Integer.parseInt(Validation.mGetText(mJumlah).replaceAll(",","")) / Integer.parseInt(Validation.mGetText(mCicilan).replaceAll("x", ""))) + "</b>";
                            txtLastTitless.setText(Html.fromHtml(final_text));
                        }

                    }


                }

                // Input of 12 or more characters is cut to its first 11, and the cursor moves to
                // the end; the setText call fires the watcher again with the shorter text.
                if (s1.length() >= 12){
                    String first = s1.substring(0, 11);

                    mJumlah.setText(first);
                    mJumlah.setSelection(first.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-format the amount with grouping separators without re-triggering this watcher
                if (mJumlah.getText().hashCode() == s.hashCode()) {
                    mJumlah.removeTextChangedListener(this);
                    // The US-locale instance already groups with ',', so "1234567" is written back
                    // as "1,234,567".
                    DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
                    DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();

                    symbols.setGroupingSeparator(',');

                    try {
                        String newPlan = "";
                        newPlan = s.toString();
                        newPlan = newPlan.replace(",", "");
                        String formatedPagu = formatter.format(Double.parseDouble(newPlan + ""));
                        mJumlah.setText(formatedPagu);
                        mJumlah.setSelection(mJumlah.getText().toString().length());
                    } catch (Exception nfe) {
                        String newPlan = "";
                        newPlan = s.toString();
                        newPlan = newPlan.replace(",", "");
                        mJumlah.setText(newPlan);
                        mJumlah.setSelection(mJumlah.getText().toString().length());
                    }
                    mJumlah.addTextChangedListener(this);

                }
            }
        };
        mJumlah.addTextChangedListener(inputTextWatcher);

        // The hint marks the deduction start date as optional or mandatory, mirroring the check in
        // mAttemptApproveLoan.
        if(loanStart.equals("T")){
            mLayoutMulai.setHint(getResources().getString(R.string.title_tgl_mulai_potong_opsional));
        }else{
            if(isApprove.equals("N")){
                mLayoutMulai.setHint(getResources().getString(R.string.title_tgl_mulai_potong_opsional));
            }else{
                mLayoutMulai.setHint(getResources().getString(R.string.title_tgl_mulai_potong_wajib));
            }
        }

        // The picker needs the server time for its bounds; the first tap before that time arrives
        // only repeats the request, and a later tap opens the picker.
        mEdtMulai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(jamServer.equals("")){
                    mGetServerTim();
                }else{
                    openDateRangePickerStart();
                }

            }
        });

        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getActivity().getWindow().getAttributes());
        layoutParams.width = width - 30;

        // Keeps the soft keyboard hidden when the window first shows, because the date and
        // installment fields use dialogs rather than typing.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The employee id saved in preferences selects whose running loan totals getLast loads
        // into the summary table.
        String sUserId = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_idProses_employee), "");
        long mUserId = Long.parseLong(sUserId);
        getLast(mUserId);

        // Requested right away so that, in the usual case, the server time has arrived before the
        // user taps the date field.
        mGetServerTim();

        return rootView;
    }

    /**
     * Opens a single-date picker bounded by the server time. A chosen date fills both mStartDate
     * (request format) and the visible field (display format).
     */
    private void openDateRangePickerStart() {
        final SublimePickerFragment pickerFrag = new SublimePickerFragment();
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

        // All three calendars start at device time; if jamServer cannot be parsed, the exception
        // is swallowed and the allowed range becomes roughly the current device instant.
        Calendar start = java.util.Calendar.getInstance();
        Calendar minimumDate = java.util.Calendar.getInstance();
        Calendar maksimumDate = java.util.Calendar.getInstance();

        try {

            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date cal = input.parse(jamServer);

            start = java.util.Calendar.getInstance();
            start.setTime(cal);

            // The range runs from the server time itself (adding 0 days leaves it unchanged) to
            // AppConstants.addMaxdaysApproveLoan days later, and the picker opens on the server
            // date.
            minimumDate.setTime(cal);
            maksimumDate.setTime(cal);
            minimumDate.add(Calendar.DAY_OF_YEAR, 0);
            maksimumDate.add(Calendar.DAY_OF_YEAR, AppConstants.addMaxdaysApproveLoan);

        } catch (Exception e) {

        }

        long minDate = System.currentTimeMillis();
        SublimeOptions options = new SublimeOptions();
        // Only one day can be picked, so only the start date of the selection is read in the
        // callback.
        options.setCanPickDateRange(false);
        options.setDateRange(minimumDate.getTimeInMillis(), maksimumDate.getTimeInMillis());
        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);
        options.setDateParams(start);

        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);

        pickerFrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * Opens the system image picker; its result is delivered to onActivityResult with request code
     * 1000.
     */
    void startGallery() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickIntent, 1000);
    }

    /**
     * Posts the decision: statusApprove is 1 for the approve button and 0 for reject. Each value
     * goes as a text/plain part, with the process id and token taken from preferences.
     */
    public void mApproveLoan(int statusApprove) {

        loading.show();

        try {
            RequestBody mIdProses = RequestBody.create(MediaType.parse("text/plain"), PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_idProses), ""));
            RequestBody approvestatus = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(statusApprove));
            RequestBody mNote = RequestBody.create(MediaType.parse("text/plain"), Validation.mGetText(mEdtNote));
            RequestBody mStartDates = RequestBody.create(MediaType.parse("text/plain"), mStartDate);

            // Display formatting is removed before sending, e.g. "1,500,000" is sent as "1500000"
            // and an installment of "12x" as "12".
            RequestBody mAmount = RequestBody.create(MediaType.parse("text/plain"), Validation.mGetText(mJumlah).replaceAll(",",""));
            RequestBody mInstallment = RequestBody.create(MediaType.parse("text/plain"), Validation.mGetText(mCicilan).replaceAll("x",""));

            final String token = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token), "");

            // A dedicated client applies AppConstants.TIMEOUT_REQUEST seconds to connect, read and
            // write.
            OkHttpClient okClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);

            service.ApproveLoans(token, mIdProses, approvestatus, mNote, mAmount, mInstallment, mStartDates).enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(Call<ResponseGeneral> call, retrofit2.Response<ResponseGeneral> response) {

                    if (response.isSuccessful()) {

                        // An errCode of 0 means the server accepted the decision; any other code,
                        // or a non-2xx reply, only shows the generic error toast and leaves the
                        // dialog open.
                        Long findError = response.body().getErrCode();

                        if (findError == 0) {

                            // The day-off flag preference is reset to "0" once the decision is
                            // stored.
                            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString(getResources().getString(R.string.pref_dayoff_flag), "0").apply();

                            loading.dismiss();
                            final SweetAlertDialog dialogs = new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE);
                            dialogs.setTitleText(getResources().getString(R.string.title_sukses));

                            dialogs.setContentText("");
                            dialogs.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {

                                    // A notification preference of "1" shuts the whole app down;
                                    // otherwise the current activity finishes and LoanActivity
                                    // starts again with CLEAR_TOP, so the list reloads.
                                    String isNotifikasi = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_notif), "");
                                    if (isNotifikasi.equals("1")) {
                                        closeApplication();
                                    } else {
                                        getActivity().finish();
                                        Intent intent = new Intent(getActivity(), LoanActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    }

                                }
                            });

                            dialogs.show();
                            // The confirm button exists only after show() has built the alert's
                            // views, so it is styled after that call.
                            Button btn = (Button) dialogs.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                            btn.setTextColor(getResources().getColor(R.color.colorWhite));

                        } else {
                            loading.hide();
                            try {
                                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }catch (Exception e){

                            }
                        }

                    } else {
                        loading.hide();
                        try {
                            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }catch (Exception e){

                        }
                    }

                }

                @Override
                public void onFailure(Call<ResponseGeneral> call, Throwable t) {

                    loading.hide();
                    try {
                        MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }catch (Exception e){

                    }

                }
            });
        } catch (Exception e) {
            loading.hide();
            try {
                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            }catch (Exception ex){

            }
        }
    }

    /**
     * Checks the fields in the order date, amount, note, so the last empty one receives focus;
     * e.g. with both amount and note empty, the note field gets the cursor. When all checks pass,
     * a yes/no dialog runs mApproveLoan.
     */
    private void mAttemptApproveLoan(int status) {

        // Clearing the errors first means only problems found in this attempt stay marked.
        mEdtMulai.setError(null);
        mJumlah.setError(null);
        mEdtNote.setError(null);

        String start = mEdtMulai.getText().toString();
        String jumlah = mJumlah.getText().toString();
        String notes = mEdtNote.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // The date is required only for loanStart "F" with isApprove "T", the same condition that
        // gives the field its mandatory hint.
        if(loanStart.equals("F") && isApprove.equals("T")){
            if (TextUtils.isEmpty(start)) {
                mEdtMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                focusView = mEdtMulai;
                cancel = true;
            }
        }

        if (TextUtils.isEmpty(jumlah)) {
            mJumlah.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mJumlah;
            cancel = true;
        }


        if (TextUtils.isEmpty(notes)) {
            mEdtNote.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mEdtNote;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't attempt create and focus the last
            // checked form field with an error.
            focusView.requestFocus();
        } else {

            AlertDialog.Builder msg = new AlertDialog.Builder(getActivity())
                    .setTitle(getResources().getString(R.string.string_confirmation))
                    .setMessage(getResources().getString(R.string.title_apakah_anda_yakin))
                    .setPositiveButton(getResources().getString(R.string.string_yes), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The status passed to this method is captured by the listener, so
                            // approve and reject share one confirmation dialog.
                            mApproveLoan(status);
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.txt_no), null);
            msg.show();

        }
    }

    /**
     * Handler taking a View, which runs the same approve path as btnUpdate.
     */
    public void terimaCuti(View view) {
        mAttemptApproveLoan(1);
    }

    /**
     * Handler taking a View, which runs the same reject path as btnDel.
     */
    public void tolakCuti(View view) {
        mAttemptApproveLoan(0);
    }

    /**
     * Routes clicks: btnUpdate approves with 1, btnDel rejects with 0, imgClose dismisses the
     * dialog, and the installment field opens a chooser.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btnUpdate) {
            mAttemptApproveLoan(1);
        }else if(v.getId() == R.id.btnDel){

            mAttemptApproveLoan(0);
        }else if (v.getId() == R.id.imgClose){

            dismiss();

        }else if (v.getId() == R.id.mCicilan){

            // The choices come from array_cicilan. After one is picked, the preview is recomputed
            // as in the TextWatcher, dividing the amount by the chosen count once its "x" is
            // removed, but without the length check.
            final CharSequence[] items = getResources().getStringArray(R.array.array_cicilan);

            // The keyboard is hidden both before the chooser opens and after a choice, because
            // tapping the field can bring the keyboard up.
            InputMethodManager inputManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(mCicilan.getWindowToken(), 0);
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());

            builder.setItems(items, (dialog, item) -> {

                mCicilan.setText("");
                mCicilan.setText(items[item]);

                DecimalFormat formatter = new DecimalFormat("#,###,###");

                    if (mJumlah.getText().length() > 0){
                        if(isMingguan.equals("T")){
                            String final_text = getResources().getString(R.string.title_cicilan_perbulan_sebesar) + " <b>" + getResources().getString(R.string.title_rp) + " " + formatter.format(Integer.parseInt(Validation.mGetText(mJumlah).replaceAll(",",""))) + "</b>";
                            txtLastTitless.setText(Html.fromHtml(final_text));
                        }else{
                            String final_text = getResources().getString(R.string.title_cicilan_perbulan_sebesar) + " <b>" + getResources().getString(R.string.title_rp) + " " + formatter.format(Integer.parseInt(Validation.mGetText(mJumlah).replaceAll(",","")) / Integer.parseInt(Validation.mGetText(mCicilan).replaceAll("x", ""))) + "</b>";
                            txtLastTitless.setText(Html.fromHtml(final_text));
                        }

                }

                inputManager.hideSoftInputFromWindow(mCicilan.getWindowToken(), 0);
            });
            builder.show();

        }
    }

    /**
     * finishAffinity closes this task's activities, then System.exit(0) ends the process itself.
     */
    private void closeApplication(){
        getActivity().finishAffinity();
        System.exit(0);
    }

    /**
     * Loads the employee's running loan totals into the summary table while rlLoading is visible.
     * It uses Retrofit's default client, so AppConstants.TIMEOUT_REQUEST does not apply to this
     * call.
     */
    public void getLast(Long id) {

        try {

            rlLoading.setVisibility(View.VISIBLE);

            String token = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token), "");
            Map<String, String> mBody = new HashMap<>();
            mBody.put("employeeId", String.valueOf(id));

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);

            service.getLastLoan(token, mBody).enqueue(new Callback<ResponseDetailLoan>() {
                @Override
                public void onResponse(Call<ResponseDetailLoan> call, retrofit2.Response<ResponseDetailLoan> response) {

                    if (response.isSuccessful()) {
                        Long findError = response.body().getErrCode();
                        if (findError == 0) {

                            llLast.setVisibility(View.VISIBLE);
                            rlLoading.setVisibility(View.GONE);

                            // A null data object means no loan exists, which shows the no-data
                            // title instead of the table.
                            if (response.body().getData() != null) {
                                tbLast.setVisibility(View.VISIBLE);

                                // Missing totals count as 0 for the balance, e.g. a loan of
                                // 5000000 with 1250000 paid shows 3,750,000 as remaining.
                                Double totalPinjaman = (response.body().getData().getTotalPinjaman() != null ? response.body().getData().getTotalPinjaman(): 0);
                                Double totalPembayaran = (response.body().getData().getTotalPembayaran() != null ? response.body().getData().getTotalPembayaran() : 0);

                                Double resultPembayaran = 0.0;
                                resultPembayaran = totalPinjaman - totalPembayaran;

                                DecimalFormat formatter = new DecimalFormat("#,###,###");
                                String famount = getResources().getString(R.string.title_rp) + " " + formatter.format(resultPembayaran);
                                txtSisaLast.setText(famount);

                                txtLastTitle.setText("Total Pinjaman");

                                String total_loan = "";
                                // Unlike the balance, a missing total is shown as empty text
                                // rather than 0.
                                total_loan = (response.body().getData().getTotalPinjaman() != null ? getResources().getString(R.string.title_rp) + " " + formatter.format(response.body().getData().getTotalPinjaman()) : "");
                                txtJumlahLast.setText(String.valueOf(total_loan));
                                String total_bayar = "";
                                total_bayar = (response.body().getData().getTotalPembayaran() != null ? getResources().getString(R.string.title_rp) + " " + formatter.format(response.body().getData().getTotalPembayaran()) : "");
                                txtTerbayarLast.setText(String.valueOf(total_bayar));

                            } else {
                                rlLoading.setVisibility(View.GONE);
                                txtLastTitle.setText(getResources().getString(R.string.title_tidak_ada_data_pinjaman));
                                tbLast.setVisibility(View.GONE);

                            }

                        }  else {
                            rlLoading.setVisibility(View.GONE);
                            llLast.setVisibility(View.VISIBLE);
                            txtLastTitle.setText(getResources().getString(R.string.title_tidak_ada_data_pinjaman));
                            tbLast.setVisibility(View.GONE);
                        }
                    } else {
                        rlLoading.setVisibility(View.GONE);
                        llLast.setVisibility(View.VISIBLE);
                        txtLastTitle.setText(getResources().getString(R.string.title_tidak_ada_data_pinjaman));
                        tbLast.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<ResponseDetailLoan> call, Throwable t) {

                    // On a network failure only the spinner is hidden and the summary container
                    // stays hidden, so the dialog shows no last-loan section.
                    rlLoading.setVisibility(View.GONE);

                    try {
                        MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }catch (Exception e){

                    }
                }
            });
        } catch (Exception e) {
            rlLoading.setVisibility(View.GONE);
            try {
                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            }catch (Exception ex){

            }

        }
    }

    /**
     * Stores the server timestamp in jamServer, which gates and bounds the date picker. Failures
     * are silent, so jamServer stays empty and the next tap on the date field tries again.
     */
    private void mGetServerTim() {
        try {

            String token = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token), "");

            OkHttpClient okClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okClient)
                    .build();
            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);

            service.getServerTime(token).enqueue(new Callback<ResponseServerTime>() {
                @Override
                public void onResponse(Call<ResponseServerTime> call, retrofit2.Response<ResponseServerTime> response) {

                    try {
                        // A non-2xx reply has a null body, so this line throws; the catch swallows
                        // it and jamServer keeps its previous value.
                        if (response.body().getErrCode() == 0) {
                            jamServer = response.body().getData();
                        } else {

                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(Call<ResponseServerTime> call, Throwable t) {

                }
            });

        } catch (Exception e) {

        }

    }

}
