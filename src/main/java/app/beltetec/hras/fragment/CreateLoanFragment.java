/*
 * Shows a full-screen loan request dialog where an employee enters a purpose, an amount, an
 * instalment count and a note, and picks weekly or monthly repayment. On open it calls getLast()
 * to fetch the employee's latest loan and fills a table with its total, paid and remaining
 * amounts. The amount watcher, the instalment picker and the radio group all rebuild the same
 * instalment summary line from mJumlah, mCicilan and the shared isMingguan flag. The send button
 * runs checkField(), which calls mPostLoan() only when all four fields are filled. A rejected or
 * failed post shows an error toast and restarts LoanActivity with CLEAR_TOP at once; a successful
 * one does so after the success dialog is confirmed.
 */
package app.beltetec.hras.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.LoanActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.ResponseDetailLoan;
import app.beltetec.hras.model.ResponsePostLoan;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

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
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Acts as its own click, focus and radio-group listener, so onClick and onCheckedChanged branch on
 * the view or button id to tell the sources apart.
 */
public class CreateLoanFragment extends DialogFragment implements View.OnClickListener, View.OnFocusChangeListener, RadioGroup.OnCheckedChangeListener{

    private EditText mEdtLoan, mJumlah, mCicilan, mEdtNote;
    private Button mButtonSend, mButtonCancel;
    private TextView txtLastTitle, txtSisaLast, txtJumlahLast, txtTerbayarLast;
    /**
     * Formats both the loan date and the paid date sent by mPostLoan() as yyyy-MM-dd.
     */
    private DateFormat sdf;
    private RadioGroup mGroupPbon;
    private RadioButton mRadioYes, mRadioNo;
    /**
     * Set by onCheckedChanged when mRadioYes is checked. When true, the summary shows the whole
     * amount instead of amount divided by instalments, and mPostLoan() sends it as the thisWeek
     * part.
     */
    private boolean isMingguan = false;
    private ScrollView mMainLayout;
    private TableLayout tbLast;
    private LinearLayout llLast;
    private ImageView imgClose;
    /**
     * Inline spinner shown only while getLast() is waiting for its response.
     */
    private RelativeLayout rlLoading;
    /**
     * Blocking progress dialog for the loan post; each branch of mPostLoan() dismisses it before
     * showing a result.
     */
    private SweetAlertDialog loading;

    private static final String TAG = "CreateLoanFragment";
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Full-screen container for the dialog content
        RelativeLayout layout = new RelativeLayout(getActivity());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(layoutParams);

        // Untitled dialog with a white background filling the screen
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // The window fills the screen in both directions.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout to use as dialog or embedded fragment
        View rootView = inflater.inflate(R.layout.dialog_create_loan, container, false);
        // Created here because mPostLoan() relies on it and can only run after the view exists.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#071f4b"));
        loading.setTitleText(getResources().getString(R.string.loading));
        // Not cancelable, so the dialog stays up until a response or failure arrives.
        loading.setCancelable(false);
        imgClose = (ImageView) rootView.findViewById(R.id.imgClose);
        mGroupPbon = (RadioGroup) rootView.findViewById(R.id.mGroupPbon);
        mRadioYes = (RadioButton) rootView.findViewById(R.id.mRadioYes);
        mRadioNo = (RadioButton) rootView.findViewById(R.id.mRadioNo);
        txtLastTitle = (TextView) rootView.findViewById(R.id.txtLastTitle);
        // Initial summary before any amount is typed: the instalment title followed by a bold
        // zero-rupiah label, rendered through Html.fromHtml so the bold tag takes effect.
        String html = getResources().getString(R.string.title_cicilan_perbulan_sebesar) + "  <b> " + getResources().getString(R.string.title_rp_0) +"</b>";
        txtLastTitle.setText(Html.fromHtml(html));
        mButtonSend = (Button) rootView.findViewById(R.id.mButtonSend);
        mButtonCancel = (Button) rootView.findViewById(R.id.mButtonCancel);
        mJumlah = (EditText) rootView.findViewById(R.id.mJumlah);
        mCicilan = (EditText) rootView.findViewById(R.id.mCicilan);
        mEdtLoan = (EditText) rootView.findViewById(R.id.mEdtLoan);
        mEdtNote = (EditText) rootView.findViewById(R.id.mEdtNote);
        mMainLayout = (ScrollView) rootView.findViewById(R.id.mMainLayout);
        txtJumlahLast = (TextView) rootView.findViewById(R.id.txtJumlahLast);
        txtSisaLast = (TextView) rootView.findViewById(R.id.txtSisaLast);
        txtTerbayarLast = (TextView) rootView.findViewById(R.id.txtTerbayarLast);
        tbLast = (TableLayout) rootView.findViewById(R.id.tbLast);
        // The last-loan table and its container stay hidden until getLast() decides what to show.
        tbLast.setVisibility(View.GONE);
        llLast = (LinearLayout) rootView.findViewById(R.id.llLastllLast);
        llLast.setVisibility(View.GONE);
        rlLoading = (RelativeLayout) rootView.findViewById(R.id.rlLoading);
        // mCicilan opens a list picker when clicked, and its focus change scrolls the form down;
        // onClick and onFocusChange handle those.
        mCicilan.setOnClickListener(this);
        mButtonSend.setOnClickListener(this);
        mButtonCancel.setOnClickListener(this);
        mCicilan.setOnFocusChangeListener(this);
        mGroupPbon.setOnCheckedChangeListener(this);
        imgClose.setOnClickListener(this);
        mButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Runs on every edit of mJumlah. It rejects a leading zero, recomputes the instalment
        // summary, caps the text at 11 characters, and afterwards reformats the number with comma
        // grouping.
        TextWatcher c1 = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String entered = s.toString();
                // A leading zero is dropped and a warning shown, e.g. typing "05" leaves "5".
                // Setting the text triggers this watcher again with the shortened value.
                if (entered.startsWith("0")) {
                    MDToast.makeText(getActivity(), getResources().getString(R.string.title_tidak_bisa_dimulai_nol), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    if (entered.length() > 0) {
                        mJumlah.setText(entered.substring(1));
                    } else {
                        mJumlah.setText("");
                    }
                } else {
                    // The summary is only rebuilt when both the amount and the instalment count
                    // are present. The pattern groups thousands without decimals, so 400000 prints
                    // as 400,000.
                    DecimalFormat dutchFormat = new DecimalFormat("#,###,###");
                    if (mCicilan.getText().length() > 0 && mJumlah.getText().length() > 0) {
                            // The 11-character limit keeps the comma-stripped amount small enough
                            // for Integer.parseInt. For example, "999,999,999" is 11 characters
                            // and 999999999 fits in an int.
                            if (entered.length() < 12) {
                                if (isMingguan){
                                    String html = getResources().getString(R.string.title_cicilan_perbulan_sebesar) + "  <b> " + getResources().getString(R.string.title_rp) + ' ' + dutchFormat.format(Integer.parseInt(Validation.mGetText(mJumlah).replaceAll(",", ""))) +"</b>";
                                    txtLastTitle.setText(Html.fromHtml(html));
                                } else {
                                    // Monthly case: amount divided by the instalment number with
                                    // its "x" removed. Integer division truncates, so 1,000,000
                                    // over "3x" shows 333,333.
                                    String html = getResources().getString(R.string.title_cicilan_perbulan_sebesar) + "  <b> " + getResources().getString(R.string.title_rp) + ' ' + dutchFormat.format(Integer.parseInt(Validation.mGetText(mJumlah).replaceAll(",", "")) / Integer.parseInt(Validation.mGetText(mCicilan).replaceAll("x", ""))) +"</b>";
                                    txtLastTitle.setText(Html.fromHtml(html));
                                }
                            }
                    }
                }
                // Any 12th character is cut off, and the cursor is moved to the end so typing
                // continues after the kept text.
                if (entered.length() >= 12) {
                    entered = entered.substring(0, 11);
                    mJumlah.setText(entered);
                    mJumlah.setSelection(entered.length());
                }
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reformat the amount with thousands separators
                if(mJumlah.getText().hashCode() == s.hashCode()){
                    // The watcher is detached while the text is replaced and reattached
                    // afterwards; without this, setText would call afterTextChanged again for its
                    // own change.
                    mJumlah.removeTextChangedListener(this);
                    DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
                    DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();

                    symbols.setGroupingSeparator(',');

                    try {
                        // Commas are stripped and the number is reformatted with US grouping, e.g.
                        // "1234567" becomes "1,234,567". The cursor is then moved to the end of
                        // the new text.
                        mJumlah.setText(formatter.format(Double.parseDouble("" + s.toString().replace(",",""))));
                        mJumlah.setSelection(mJumlah.getText().toString().length());
                    }catch (Exception e){
                        // When parsing fails, for example on an empty field after deleting every
                        // digit, the text is kept without commas instead of being formatted.
                        mJumlah.setText(s.toString().replace(",", ""));
                        mJumlah.setSelection(mJumlah.getText().toString().length());
                    }
                    mJumlah.addTextChangedListener(this);
                }
            }
        };

        mJumlah.addTextChangedListener(c1);

        int width = ((WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getActivity().getWindow().getAttributes());
        params.width = width - 30;
        // Keeps the soft keyboard hidden on the host activity's window when the dialog opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Reads the stored employee id as text and converts it to a Long before loading the
        // last-loan summary.
        getLast(Long.parseLong(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_employeeid), "")));
        return rootView;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.mCicilan) {
            // The picker's entries come from the instalment string array. The chosen entry is
            // written to mCicilan, and its "x" is stripped wherever it is used as a number.
            final String[] array = getResources().getStringArray(R.array.array_cicilan);

            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden before the list opens and again after a choice, because the
            // field is filled only through the picker.
            imm.hideSoftInputFromWindow(mCicilan.getWindowToken(), 0);

            new AlertDialog.Builder(getActivity()).setItems(array, (dialog, position) -> {
                mCicilan.setText("");
                mCicilan.setText(array[position]);
                DecimalFormat dutchFormat = new DecimalFormat("#,###,###");
                // Recomputes the summary with the newly chosen count: the whole amount in weekly
                // mode, otherwise amount divided by count, e.g. 1,200,000 over "3x" gives 400,000.
                if (mJumlah.getText().length() > 0) {
                    if (isMingguan){
                        String html = getResources().getString(R.string.title_cicilan_perbulan_sebesar) + " <b> " + getResources().getString(R.string.title_rp) + ' ' + dutchFormat.format(Integer.parseInt(Validation.mGetText(mJumlah).replaceAll(",", ""))) +"</b>";
                        txtLastTitle.setText(Html.fromHtml(html));
                    } else {
                        String html = getResources().getString(R.string.title_cicilan_perbulan_sebesar) + " <b> " + getResources().getString(R.string.title_rp) + ' ' + dutchFormat.format(Integer.parseInt(Validation.mGetText(mJumlah).replaceAll(",", "")) / Integer.parseInt(Validation.mGetText(mCicilan).replaceAll("x", ""))) +"</b>";
                        txtLastTitle.setText(Html.fromHtml(html));
                    }

                }

                imm.hideSoftInputFromWindow(mCicilan.getWindowToken(), 0);
            }).show();
        } else if (view.getId() == R.id.mButtonCancel) {
            dismiss();
        } else if (view.getId() == R.id.mButtonSend) {
            checkField();
        } else if (view.getId() == R.id.imgClose) {
            dismiss();
        }
    }

    /**
     * Checks the four inputs in the order loan purpose, amount, instalments, note. Each empty one
     * gets an error; focusView ends on the last empty field in that order, so the note wins if
     * several are empty.
     */
    private void checkField() {
        boolean cancel = false;
        View focusView = null;

        mEdtLoan.setError(null);
        mJumlah.setError(null);
        mCicilan.setError(null);
        mEdtNote.setError(null);

        String txtEdtLoan = mEdtLoan.getText().toString();
        String txtJumlah = mJumlah.getText().toString();
        String txtCicilan = mCicilan.getText().toString();
        String txtEdtNote = mEdtNote.getText().toString();

        if (TextUtils.isEmpty(txtEdtLoan)) {
            mEdtLoan.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mEdtLoan;
            cancel = true;
        }

        if (TextUtils.isEmpty(txtJumlah)) {
            mJumlah.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mJumlah;
            cancel = true;
        }

        if (TextUtils.isEmpty(txtCicilan)) {
            mCicilan.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mCicilan;
            cancel = true;
        }

        if (TextUtils.isEmpty(txtEdtNote)) {
            mEdtNote.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mEdtNote;
            cancel = true;
        }

        // The request is posted only when every field is non-empty; otherwise focus moves to the
        // chosen empty field.
        if (cancel) {
            focusView.requestFocus();
        } else {
            mPostLoan();
        }
    }


    @Override
    public void onFocusChange(View view, boolean b) {
        // Fires on both gaining and losing focus, since the flag is ignored. The scroll to y=500
        // is posted 200 ms later, so it runs after the current focus change has been handled.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                mMainLayout.smoothScrollTo(0, 500);
            }
        }, 200);
    }


    /**
     * Sends the loan request as text/plain parts through a Retrofit client built with AppConstants
     * timeouts. The loading dialog is shown first and dismissed in every outcome.
     */
    private void mPostLoan() {
        try {
            loading.show();

            Date date = Calendar.getInstance().getTime();
            // The token is read from preferences and passed to mPostLoans as-is, with "tes" used
            // when no token is stored.
            String accessToken = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token), "tes");

            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();


            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);

            RequestBody purpose = RequestBody.create(MediaType.parse("text/plain"), Validation.mGetText(mEdtLoan));
            // Loan date and paid date are both today's date, formatted by sdf.
            RequestBody loanDate = RequestBody.create(MediaType.parse("text/plain"), sdf.format(date));
            RequestBody paidDate = RequestBody.create(MediaType.parse("text/plain"), sdf.format(date));
            // The amount is sent without grouping commas and the instalment count without its "x",
            // e.g. "1,200,000" and "3x" become "1200000" and "3".
            RequestBody totalLoan = RequestBody.create(MediaType.parse("text/plain"), Validation.mGetText(mJumlah).replaceAll(",", ""));
            RequestBody amountOfPayment = RequestBody.create(MediaType.parse("text/plain"), Validation.mGetText(mCicilan).replaceAll("x", ""));
            RequestBody note = RequestBody.create(MediaType.parse("text/plain"), Validation.mGetText(mEdtNote));
            // Sent as the text "true" or "false".
            RequestBody thisWeek = RequestBody.create(MediaType.parse("text/plain"), Boolean.toString(isMingguan));
            RequestBody idOfDetailEmployee = RequestBody.create(MediaType.parse("text/plain"), PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_employeeid), "0"));

            Log.v(TAG, Validation.mGetText(mEdtLoan));
            Log.v(TAG, sdf.format(date));
            Log.v(TAG, sdf.format(date));
            Log.v(TAG, Validation.mGetText(mJumlah).replaceAll(",", ""));
            Log.v(TAG, Validation.mGetText(mCicilan).replaceAll("x", ""));
            Log.v(TAG, Validation.mGetText(mEdtNote));
            Log.v(TAG, Boolean.toString(isMingguan));
            Log.v(TAG, PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_employeeid), "0"));

            // paidDate is passed last, after the employee id, following the parameter order of
            // mPostLoans.
            Call<ResponsePostLoan> call = service.mPostLoans(accessToken, purpose, loanDate, totalLoan, amountOfPayment, note, thisWeek, idOfDetailEmployee, paidDate);
            call.enqueue(new Callback<ResponsePostLoan>() {
                @Override
                public void onResponse(Call<ResponsePostLoan> call, Response<ResponsePostLoan> response) {
                    Log.v(TAG, response.toString());
                    try {
                        loading.dismiss();

                        // Only a 2xx response whose body has errCode 0 counts as success. Any
                        // other status or code, or an exception such as a missing body, ends in
                        // the error toast below.
                        if (response.isSuccessful()) {
                            int code = response.body().getErrCode();
                            String message = response.body().getErrMessage();

                            if (code == 0) {
                                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE);
                                sweetAlertDialog.setTitleText(getResources().getString(R.string.title_sukses));
                                sweetAlertDialog.setContentText("");
                                sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        // Confirming the success dialog reopens LoanActivity with
                                        // NEW_TASK and CLEAR_TOP.
                                        Intent intent = new Intent(getActivity(), LoanActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    }
                                });
                                sweetAlertDialog.show();


                                // The confirm button is looked up after show(), when the dialog's
                                // views exist, and is recoloured to the app's primary colour.
                                Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                                btn.setTextColor(getResources().getColor(R.color.colorWhite));
                                // Returning here skips the error toast and redirect that follow
                                // for every other outcome.
                                return;
                            }
                        }
                    } catch (Exception e) {
                        // Inner catches swallow anything thrown while reporting, such as
                        // getResources() failing once the fragment is no longer attached.
                        try {
                            loading.dismiss();
                            MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();
                            redirected();
                        } catch (Exception ex) {
                        }
                        return;
                    }
                    // Reached for a non-2xx status or a nonzero errCode: shows the error toast and
                    // returns to LoanActivity right away.
                    try {
                        loading.dismiss();
                        MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                        redirected();
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<ResponsePostLoan> call, Throwable t) {
                    // A network or conversion failure is handled the same way as a rejected
                    // response.
                    try {
                        loading.dismiss();
                        MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                        redirected();
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while building or enqueuing the request, before any
            // callback runs.
            try {
                loading.dismiss();
                MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();
                redirected();
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Weekly: the summary shows the whole amount undivided, and the instalment field is locked
        // to the first entry of the instalment array.
        if (checkedId == R.id.mRadioYes) {
            isMingguan = true;
            DecimalFormat dutchFormat = new DecimalFormat("#,###,###");
            // This check and the summary use the instalment value in the field before it is set to
            // the first array entry below.
            if (mCicilan.getText().length() > 0 && mJumlah.getText().length() > 0){
                String html = getResources().getString(R.string.title_cicilan_perbulan_sebesar) + " <b> " + getResources().getString(R.string.title_rp) + ' ' + dutchFormat.format(Integer.parseInt(Validation.mGetText(mJumlah).replaceAll(",", ""))) +"</b>";
                txtLastTitle.setText(Html.fromHtml(html));
            }
            final String[] array = getResources().getStringArray(R.array.array_cicilan);
            mCicilan.setText(array[0]);
            mCicilan.setEnabled(false);
        } else if (checkedId == R.id.mRadioNo) {
            isMingguan = false;
            DecimalFormat dutchFormat = new DecimalFormat("#,###,###");
            if (mCicilan.getText().length() > 0 && mJumlah.getText().length() > 0){
                // Monthly: the summary shows amount divided by the current instalment number, and
                // the field is re-enabled for the picker.
                String html = getResources().getString(R.string.title_cicilan_perbulan_sebesar) + " <b> " + getResources().getString(R.string.title_rp) + ' ' + dutchFormat.format(Integer.parseInt(Validation.mGetText(mJumlah).replaceAll(",", "")) / Integer.parseInt(Validation.mGetText(mCicilan).replaceAll("x", ""))) +"</b>";
                txtLastTitle.setText(Html.fromHtml(html));
            }
            mCicilan.setEnabled(true);
        }
    }

    /**
     * Shared exit path: starts LoanActivity with NEW_TASK and CLEAR_TOP.
     */
    void redirected() {
        Intent intent = new Intent(getActivity(), LoanActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Loads the employee's latest loan into the summary table. The request uses the default OkHttp
     * client, so the custom timeouts in mPostLoan() do not apply here.
     */
    public void getLast(Long empLId){
        try {
            rlLoading.setVisibility(View.VISIBLE);
            String accessToken = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token), "");

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);


            Map<String, String> mapBody = new HashMap<>();
            // The employee id is sent as a string in the request body map under "employeeId".
            mapBody.put("employeeId", String.valueOf(empLId));

            Call<ResponseDetailLoan>call = service.getLastLoan(accessToken,mapBody);
            call.enqueue(new Callback<ResponseDetailLoan>() {
                @Override
                public void onResponse(Call<ResponseDetailLoan> call, Response<ResponseDetailLoan> response) {
                    if (response.isSuccessful()) {

                        // With errCode 0 the container is shown. The table appears only when data
                        // is present; otherwise the title changes to the no-loan message.
                        if (response.body().getErrCode() == 0) {
                            llLast.setVisibility(View.VISIBLE);
                            rlLoading.setVisibility(View.GONE);
                            if (response.body().getData() != null) {
                                tbLast.setVisibility(View.VISIBLE);
                                // Remaining debt is total loan minus total paid, with either
                                // missing value counted as 0, e.g. 5,000,000 - 2,000,000 shows
                                // 3,000,000.
                                Double terhutang = (response.body().getData().getTotalPinjaman() != null ? response.body().getData().getTotalPinjaman().doubleValue() : 0.0)
                                        - (response.body().getData().getTotalPembayaran() != null ? response.body().getData().getTotalPembayaran().doubleValue() : 0.0);
                                // The pattern has no decimal places, so the double result is
                                // rounded to a whole number when shown.
                                DecimalFormat dutchFormat = new DecimalFormat("#,###,###");
                                txtSisaLast.setText(getResources().getString(R.string.title_rp) + " " + dutchFormat.format(terhutang));
                                // A missing total or paid amount leaves its cell blank instead of
                                // showing Rp 0.
                                txtJumlahLast.setText((response.body().getData().getTotalPinjaman() == null ? "" : getResources().getString(R.string.title_rp) + " " + dutchFormat.format(response.body().getData().getTotalPinjaman())));
                                txtTerbayarLast.setText((response.body().getData().getTotalPembayaran() == null ? "" : getResources().getString(R.string.title_rp) + " " + dutchFormat.format(response.body().getData().getTotalPembayaran())));
                            } else {
                                rlLoading.setVisibility(View.GONE);
                                txtLastTitle.setText(getResources().getString(R.string.title_tidak_ada_data_pinjaman));
                                tbLast.setVisibility(View.GONE);
                            }
                        } else {
                            // A nonzero errCode and a non-2xx status, handled below, both end like
                            // an empty result: spinner hidden, container shown, no-loan title,
                            // table hidden.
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
                    // On failure only the spinner is hidden and a toast shown. The table and its
                    // container stay hidden, and the title keeps its initial zero summary.
                    rlLoading.setVisibility(View.GONE);
                    try {
                        MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                    } catch (Exception e) {
                    }
                }
            });


        }catch (Exception e){
            rlLoading.setVisibility(View.GONE);
            try {
                MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();
            } catch (Exception ex) {
            }
        }
    }

}
