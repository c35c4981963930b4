/*
 * Shows a form for requesting a loan and submits it to the server with Retrofit. On start it
 * fetches the employee's current loan totals and fills three summary labels. While the amount, the
 * instalment choice or the radio group changes, tvJumlahCicilan shows a per-instalment figure: the
 * whole amount when isMingguan is true, otherwise the amount divided by the number left in the
 * instalment text once "x" is removed. The send button first checks that all four fields are
 * filled, then posts them as text parts. Every result except a success closes the activity through
 * redirected(); on success, redirected() is handed to the success dialog as its callback.
 */
package app.beltetec.hras;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.ResponseDetailLoan;
import app.beltetec.hras.model.ResponsePostLoan;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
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
 * Listens to its own radio group and to focus on the instalment field, so the radio callback and
 * the focus callback both live on the activity.
 */
public class CreateLoanActivity extends AppCompatActivity implements View.OnFocusChangeListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Holds the activity itself so that the toasts and dialogs created inside anonymous callbacks
     * can reach it, since `this` there is the callback object.
     */
    private Context context;
    /**
     * A non-cancelable progress dialog, shown before the loan post; every path in createLoan
     * dismisses it.
     */
    private SweetAlertDialog loading;
    private MessageDialog messageDialog;

    private RadioGroup mGroupPbon;
    private RadioButton mRadioYes, mRadioNo;
    private EditText mEdtLoanName, mAmount, mCicilan, mEdtDesc;
    private TextView tvJumlahCicilan, txtTotalLoan, txtTotalPaid, txtRemainingLoan;
    private Button mButtonSend;
    private NestedScrollView mMainLayout;
    /**
     * Formats the submit time as local date and time with no zone offset, using the default locale
     * and time zone.
     */
    private DateFormat sdf;

    /**
     * Stays false until mRadioYes is checked. It decides whether the summary divides the amount,
     * and it is sent to the server as "true" or "false".
     */
    private boolean isMingguan = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_loan);
        context = this;
        MyContextWrapper.refreshBahasa(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        getSupportActionBar().setElevation(0);
        SpannableStringBuilder actionBarTitle = new SpannableStringBuilder(getResources().getString(R.string.title_buat_pinjaman_baru));
        // The bold span covers the whole title from 0 to length; EXCLUSIVE_INCLUSIVE would also
        // make text appended at the end bold.
        actionBarTitle.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, actionBarTitle.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(actionBarTitle);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);

            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        messageDialog = new MessageDialog();

        sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        loading = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        mGroupPbon = (RadioGroup) findViewById(R.id.mGroupPbon);
        mRadioYes = (RadioButton) findViewById(R.id.mRadioYes);
        mRadioNo = (RadioButton) findViewById(R.id.mRadioNo);
        tvJumlahCicilan = (TextView) findViewById(R.id.tvJumlahCicilan);
        mMainLayout = (NestedScrollView) findViewById(R.id.mMainLayout);
        mButtonSend = (Button) findViewById(R.id.mButtonSend7);
        mEdtLoanName = (EditText) findViewById(R.id.mEditLoanName);
        mAmount = (EditText) findViewById(R.id.mEditAmountLoan);
        mCicilan = (EditText) findViewById(R.id.mEditCicilan);
        mEdtDesc = (EditText) findViewById(R.id.mEditDescription8);
        txtTotalLoan = (TextView) findViewById(R.id.txtJumlahLoan);
        txtTotalPaid = (TextView) findViewById(R.id.txtLoanTerbayar);
        txtRemainingLoan = (TextView) findViewById(R.id.txtSisaLoan);

        mGroupPbon.setOnCheckedChangeListener(this);
        // The instalment value is chosen from the array_cicilan list in a dialog rather than
        // typed, and the keyboard is hidden before the list opens.
        mCicilan.setOnClickListener(view -> {
            String[] listTenor = getResources().getStringArray(R.array.array_cicilan);
            final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(mCicilan.getWindowToken(), 0);
            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
            dialog.setItems(listTenor,
                    (dialog1, position) -> {
                        mCicilan.setText("");
                        mCicilan.setText(listTenor[position]);
                        DecimalFormat formatter = new DecimalFormat("#,###,###");
                        String angsuranAkhir;
                        // Recomputes only when an amount is present. The commas added by the
                        // amount watcher are stripped before parseInt; for example "1,200,000"
                        // with "12x" gives 1200000 / 12 = 100000, shown as title_rp + " 100,000".
                        // Integer division truncates, so 1,000,000 over "3x" shows 333,333.
                        if (mAmount.getText().length() > 0){
                            // With isMingguan set, the summary is the full amount, undivided.
                            if(isMingguan){
                                angsuranAkhir = getResources().getString(R.string.title_rp)
                                        + " " + formatter.format(Integer.parseInt(Validation.mGetText(mAmount).replaceAll(",", "")));

                            } else {
                                angsuranAkhir = getResources().getString(R.string.title_rp)
                                        + " " + formatter.format(Integer.parseInt(Validation.mGetText(mAmount).replaceAll(",", "")) /
                                        Integer.parseInt(Validation.mGetText(mCicilan).replaceAll("x", "")));

                            }

                            tvJumlahCicilan.setText(angsuranAkhir);
                        }
                        // Hidden again after the choice, because the field may have regained focus
                        // and raised the keyboard while the list was open.
                        inputMethodManager.hideSoftInputFromWindow(mCicilan.getWindowToken(), 0);
                    }).show();
        });
        // Focus changes on the instalment field trigger the delayed scroll in onFocusChange.
        mCicilan.setOnFocusChangeListener(this);

        // Keeps the amount field free of a leading zero, capped in length and grouped with commas,
        // and refreshes the summary. Because this watcher calls setText on the field it watches,
        // its callbacks can be re-entered with the rewritten text.
        TextWatcher jumlahPinjamanChangeListener = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String jumlahPinjaman = s.toString();
                // Typing "0" as the first character shows a warning and drops that character; "05"
                // becomes "5", and "0" becomes empty. The setText fires this watcher again with
                // the shortened text.
                if (jumlahPinjaman.startsWith("0")) {
                    MDToast mdToast = MDToast.makeText(context, getResources().getString(R.string.title_tidak_bisa_dimulai_nol), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
                    mdToast.show();
                    if (jumlahPinjaman.length() > 0) {
                        mAmount.setText(jumlahPinjaman.substring(1));
                    } else
                        mAmount.setText("");
                } else {
                    DecimalFormat formatter = new DecimalFormat("#,###,###");
                    String angsuranAkhir;
                    // The summary is only refreshed when both fields hold text and the raw text,
                    // commas included, is shorter than 12 characters.
                    if (mCicilan.getText().length() > 0 && mAmount.getText().length() > 0 && jumlahPinjaman.length() < 12) {
                        if(isMingguan){
                            angsuranAkhir = getResources().getString(R.string.title_rp)
                                    + " " + formatter.format(Integer.parseInt(Validation.mGetText(mAmount).replaceAll(",", "")));

                        } else {
                            angsuranAkhir = getResources().getString(R.string.title_rp)
                                    + " " + formatter.format(Integer.parseInt(Validation.mGetText(mAmount).replaceAll(",", "")) /
                                    Integer.parseInt(Validation.mGetText(mCicilan).replaceAll("x", "")));
                        }

                        tvJumlahCicilan.setText(angsuranAkhir);
                    }
                }

                // At 12 or more characters, counting commas, the text is cut to its first 11 and
                // the cursor moves to the end. For example "123,456,7890" becomes "123,456,789".
                if (jumlahPinjaman.length() >= 12) {
                    String jumlahPinjamanBaru = jumlahPinjaman.substring(0, 11);
                    mAmount.setText(jumlahPinjamanBaru);
                    mAmount.setSelection(jumlahPinjamanBaru.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reformats only when the field's current Editable and s have the same hash code.
                // The listener is removed during the rewrite so that setText does not run this
                // method again, and it is added back at the end.
                if (mAmount.getText().hashCode() == s.hashCode()) {
                    mAmount.removeTextChangedListener(this);
                    // The US-locale instance groups with ',' and uses '.' for decimals, which
                    // matches the commas that the parsing steps strip.
                    final DecimalFormat formatter1 = (DecimalFormat) NumberFormat.getInstance(Locale.US);
                    final DecimalFormatSymbols symbols = formatter1.getDecimalFormatSymbols();
                    symbols.setGroupingSeparator(',');
                    try {
                        // Strips the existing commas, parses the rest as a double and regroups it,
                        // so "1234567" becomes "1,234,567". An empty field makes parseDouble
                        // throw, and the catch below then writes an empty string back.
                        mAmount.setText(formatter1.format(Double.parseDouble("" + s.toString().replace(",", ""))));
                        // to place the cursor at the end of text
                        mAmount.setSelection(mAmount.getText().toString().length());

                    } catch (Exception ex) {
                        // Fallback for text that does not parse: it is written back with its
                        // commas removed and without grouping.
                        mAmount.setText(s.toString().replace(",", ""));
                        // to place the cursor at the end of text
                        mAmount.setSelection(mAmount.getText().toString().length());
                    }

                    mAmount.addTextChangedListener(this);

                }
            }
        };
        mAmount.addTextChangedListener(jumlahPinjamanChangeListener);

        // Validation runs first; the network call happens only if all fields are filled.
        mButtonSend.setOnClickListener(view -> mAttemptCreateLoan());

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        lp.width = width - 30;
        // Keeps the soft keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The stored employee id is kept as a string, so it is parsed to long here before the loan
        // summary is requested.
        getLastLoan(Long.parseLong(PreferenceManager.getDefaultSharedPreferences(context).getString(getResources().getString(R.string.pref_employeeid) ,"")));
    }

    /**
     * Fetches the employee's loan totals. It builds its own OkHttp client with
     * AppConstants.TIMEOUT_REQUEST seconds for connect, read and write, and sends the token and a
     * map holding employeeId. enqueue runs the call off the UI thread, and Retrofit on Android
     * delivers the callbacks on the main thread, so the labels can be set there directly.
     */
    private void getLastLoan(long employeeId){
        try {
            String base_url = getResources().getString(R.string.base_url);
            String tokenString = PreferenceManager.getDefaultSharedPreferences(context).getString(getResources().getString(R.string.pref_token), "");
            Map<String, String> mapPost = new HashMap<>();
            mapPost.put("employeeId", String.valueOf(employeeId));
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(base_url)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface registerAPIInterface = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDetailLoan> getLastLoan = registerAPIInterface.getLastLoan(tokenString, mapPost);
            getLastLoan.enqueue(new Callback<ResponseDetailLoan>() {
                @Override
                public void onResponse(Call<ResponseDetailLoan> call, Response<ResponseDetailLoan> response) {
                    // Only errCode 0 with a body fills the summary. Any other answer leaves the
                    // labels unchanged and shows the loading error.
                    if (response.isSuccessful() && response.body().getErrCode() == 0){
                        if (response.body().getData() != null){
                            // A null total loan or total paid counts as 0. For example 5,000,000
                            // loaned and 1,500,000 paid gives 3,500,000 remaining, formatted with
                            // no decimals.
                            Double totalRemaining = (response.body().getData().getTotalPinjaman() != null ? response.body().getData().getTotalPinjaman().doubleValue() : 0.0) - (response.body().getData().getTotalPembayaran() != null ? response.body().getData().getTotalPembayaran().doubleValue() : 0.0);

                            DecimalFormat formatter = new DecimalFormat("#,###,###");
                            txtRemainingLoan.setText(String.format("%s %s",getResources().getString(R.string.title_rp), formatter.format(totalRemaining)));
                            // A null total leaves its label empty rather than showing Rp 0, while
                            // the remaining-loan label above still shows a figure.
                            txtTotalLoan.setText(String.valueOf((response.body().getData().getTotalPinjaman() != null ? (getResources().getString(R.string.title_rp) + " " + formatter.format(response.body().getData().getTotalPinjaman())) : "")));
                            txtTotalPaid.setText(String.valueOf((response.body().getData().getTotalPembayaran() != null ? (getResources().getString(R.string.title_rp) + " " + formatter.format(response.body().getData().getTotalPembayaran())) : "")));
                        }
                    } else {
                        MDToast.makeText(context, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseDetailLoan> call, Throwable t) {
                    MDToast mdToast = MDToast.makeText(context, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                    mdToast.show();
                }
            });

        } catch (Exception e){
            MDToast mdToast = MDToast.makeText(context, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
            mdToast.show();
        }
    }

    /**
     * Clears old errors, then marks each empty field. Because later checks overwrite focusView,
     * focus goes to the last failing field in the order name, amount, instalment, description. For
     * example, with amount and description both empty, both get errors and focus lands on the
     * description. Only emptiness is checked here.
     */
    private void mAttemptCreateLoan() {
        mEdtLoanName.setError(null);
        mAmount.setError(null);
        mCicilan.setError(null);
        mEdtDesc.setError(null);

        String loanName = mEdtLoanName.getText().toString();
        String amount = mAmount.getText().toString();
        String cicilan = mCicilan.getText().toString();
        String loanDesc = mEdtDesc.getText().toString();

        View focusView = null;
        boolean cancel = false;

        if (TextUtils.isEmpty(loanName)) {
            mEdtLoanName.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mEdtLoanName;
            cancel = true;
        }
        if (TextUtils.isEmpty(amount)) {
            mAmount.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mAmount;
            cancel = true;
        }

        if (TextUtils.isEmpty(cicilan)) {
            mCicilan.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mCicilan;
            cancel = true;
        }

        if (TextUtils.isEmpty(loanDesc)) {
            mEdtDesc.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mEdtDesc;
            cancel = true;
        }

        if (cancel) {
            // focusView is non-null here, because every branch that sets cancel also sets it.
            focusView.requestFocus();
        } else {
            this.createLoan();
        }
    }

    /**
     * Sends the loan request and ends the activity on every failure path. The loading dialog is
     * shown first, so each branch below must dismiss it.
     */
    private void createLoan() {
        try {
            loading.show();
            // One timestamp feeds both the submit-date part and tenggatWaktu, so the two parts
            // carry identical text.
            Date submitDate = Calendar.getInstance().getTime();

            String token = PreferenceManager.getDefaultSharedPreferences(context).getString(getResources().getString(R.string.pref_token), "tes");
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface loanApiInterface = retrofit.create(RegisterAPIInterface.class);

            RequestBody msubmitDate = RequestBody.create(sdf.format(submitDate), MediaType.parse("text/plain"));
            RequestBody tenggatWaktu = RequestBody.create(sdf.format(submitDate), MediaType.parse("text/plain"));

            RequestBody mLoanName = RequestBody.create(Validation.mGetText(mEdtLoanName), MediaType.parse("text/plain"));
            RequestBody mUserId = RequestBody.create(PreferenceManager.getDefaultSharedPreferences(context).getString(getResources().getString(R.string.pref_employeeid), "0"), MediaType.parse("text/plain"));
            // Grouping commas are removed so the amount goes out as plain digits, "1,200,000" as
            // "1200000". The period drops "x", so "12x" is sent as "12".
            RequestBody mLoanAmount = RequestBody.create(Validation.mGetText(mAmount).replaceAll(",", ""), MediaType.parse("text/plain"));
            RequestBody mLoanPeriod = RequestBody.create(Validation.mGetText(mCicilan).replaceAll("x", ""), MediaType.parse("text/plain"));
            RequestBody mLoanDesc = RequestBody.create(Validation.mGetText(mEdtDesc), MediaType.parse("text/plain"));
            // This local RequestBody shadows the field of the same name; the field's value is
            // written as "true" or "false".
            RequestBody isMingguan = RequestBody.create(Boolean.toString(this.isMingguan), MediaType.parse("text/plain"));

            // The arguments are positional, so their order must match the parameter order of
            // mPostLoans in the interface.
            Call<ResponsePostLoan> responseCall = loanApiInterface.mPostLoans(token, mLoanName, msubmitDate, mLoanAmount, mLoanPeriod, mLoanDesc, isMingguan, mUserId, tenggatWaktu);

            responseCall.enqueue(new Callback<ResponsePostLoan>() {
                @Override
                public void onResponse(Call<ResponsePostLoan> call, Response<ResponsePostLoan> response) {
                    try {
                        // Dismissed before the response is inspected, so no branch leaves the
                        // progress dialog on screen.
                        loading.dismiss();
                        if (response.isSuccessful()) {
                            int returnCode = response.body().getErrCode();
                            response.body().getErrMessage();

                            // errCode 0 shows the success dialog with a null message and passes
                            // redirected() as its callback, so the activity closes only through
                            // that dialog.
                            if (returnCode == 0) {
                                String message = null;
                                messageDialog.successDialog(getResources().getString(R.string.title_sukses), message, CreateLoanActivity.this, () -> redirected());
                            } else {
                                loading.dismiss();
                                MDToast mdToast = MDToast.makeText(context, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                mdToast.show();
                                redirected();
                            }
                        } else {
                            loading.dismiss();
                            MDToast mdToast = MDToast.makeText(context, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();
                            redirected();
                        }
                    } catch (Exception ex) {
                        loading.dismiss();
                        MDToast mdToast = MDToast.makeText(context, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                        redirected();
                    }
                }

                @Override
                public void onFailure(Call<ResponsePostLoan> call, Throwable t) {
                    loading.dismiss();
                    MDToast mdToast = MDToast.makeText(context, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                    mdToast.show();
                    redirected();
                }
            });
        } catch (Exception e) {
            loading.dismiss();
            MDToast mdToast = MDToast.makeText(context, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
            mdToast.show();
            redirected();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes the screen without writing the back-press flag that redirected()
        // stores.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stores AppConstants.FILTER_BACK_FLAG under the pref_onbackpress_filter key and then
     * finishes. apply() updates the in-memory preferences at once and writes to disk in the
     * background, so the value is already readable when the activity closes.
     */
    void redirected() {
        SharedPreferences.Editor pref = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext()).edit();
        pref.putString(getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG);
        pref.apply();
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (i == R.id.mRadioYes) {
            mRadioYes.setBackgroundResource(R.drawable.square_blue_light_blue);
            mRadioNo.setBackgroundResource(R.drawable.square_white_gray);
            this.isMingguan = true;
            DecimalFormat formatter = new DecimalFormat("#,###,###");
            // The check runs before the instalment field is filled in below. Choosing yes while
            // that field is empty therefore leaves the summary unchanged, even though the field
            // gets a value a moment later.
            if (mCicilan.getText().length() > 0 && mAmount.getText().length() > 0) {
                String angsuranAkhir = getResources().getString(R.string.title_rp)
                        + " " + formatter.format(Integer.parseInt(Validation.mGetText(mAmount).replaceAll(",", "")));
                tvJumlahCicilan.setText(angsuranAkhir);
            }
            String[] listTenor = getResources().getStringArray(R.array.array_cicilan);
            // In this mode the instalment is fixed to the first array entry and the field is
            // disabled, so the list dialog cannot change it.
            mCicilan.setText(listTenor[0]);
            mCicilan.setEnabled(false);
        } else if (i == R.id.mRadioNo) {
            mRadioYes.setBackgroundResource(R.drawable.square_white_gray);
            mRadioNo.setBackgroundResource(R.drawable.square_blue_light_blue);
            this.isMingguan = false;
            DecimalFormat formatter = new DecimalFormat("#,###,###");
            if (mCicilan.getText().length() > 0 && mAmount.getText().length() > 0) {
                String angsuranAkhir = getResources().getString(R.string.title_rp)
                        + " " + formatter.format(Integer.parseInt(Validation.mGetText(mAmount).replaceAll(",", ""))/
                        Integer.parseInt(Validation.mGetText(mCicilan).replaceAll("x", "")));
                tvJumlahCicilan.setText(angsuranAkhir);
            }
            // Re-enables the field but keeps whatever instalment text it already had, including
            // the entry forced while yes was selected.
            mCicilan.setEnabled(true);
        }
    }

    /**
     * Each focus change, gained or lost, posts one scroll to y=500 after 200 ms.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // new Handler() binds to the calling thread's looper, the UI thread for focus callbacks.
        // Each call creates its own handler, so quick focus changes queue several scrolls.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mMainLayout.smoothScrollTo(0, 500);
            }
        }, 200);
    }

}
