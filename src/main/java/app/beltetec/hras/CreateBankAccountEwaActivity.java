/*
 * Lets an employee pick a bank from a searchable bottom-sheet list, enter an account number and
 * holder name, and submit them in one of two modes chosen by the CREATE_NEW_KINI_ACCOUNT extra. In
 * the default mode, Save posts the account to the add-bank endpoint and closes the screen on
 * success. In create mode, Save also needs the six-character PIN passed in PIN_DATA, asks for
 * confirmation, then posts the account and PIN to the create-employee endpoint and opens
 * AksesGajiEwaActivity on success. The fields bank, pin and createNewKiniAccount carry state
 * between intent handling, the picker, validation and the network calls, and back navigation
 * branches on the same mode flag.
 */
package app.beltetec.hras;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.BankAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataBank;
import app.beltetec.hras.model.ResponseDataEmployeeIDData;
import app.beltetec.hras.model.ResponsePostGeneral;
import app.beltetec.hras.util.GeneralUtil;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CreateBankAccountEwaActivity extends AppCompatActivity {
    /**
     * edtSelectBank shows the picked bank's name; validation compares its text with the bank
     * field, so text that differs from the last pick is rejected.
     */
    private EditText edtSelectBank, edtNoRek, edtHolderRek;
    private TextView txtInfoSelectBank;
    private Button btnSave;
    private BottomSheetDialog dialogListBank;
    /**
     * Bank catalogue from GeneralUtil.loadCodeBank; it feeds both the picker adapter and the name
     * matching in setDataUser.
     */
    private List<DataBank> listBank;
    /**
     * Last bank chosen in the picker or matched from DATA_USER; null until one of those happens,
     * and validation refuses to submit while it is null.
     */
    private DataBank bank;
    private SweetAlertDialog loading;
    /**
     * Starts empty and is overwritten from the PIN_DATA extra, which can leave it null when extras
     * exist without that key; kiniAddBankValidation checks for both.
     */
    private String pin = "";
    private Dialog dialog;
    private Dialog dialogConfirm;
    private MessageDialog messageDialog;
    /**
     * Selects the create-account flow over the add-bank flow, and also changes what back
     * navigation does.
     */
    private boolean createNewKiniAccount = false;
    private ResponseDataEmployeeIDData dataUser;
    public static final String PIN_DATA = "PIN_DATA";
    public static final String DATA_USER = "DATA_USER";
    public static final String CREATE_NEW_KINI_ACCOUNT = "CREATE_NEW_KINI_ACCOUNT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_bank_account_ewa);
        // The locale was already applied in attachBaseContext; this refreshes it again for the
        // inflated activity.
        MyContextWrapper.refreshBahasa(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        getSupportActionBar().setElevation(0);
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_rekening));
        // Bolds the whole title string, from index 0 to its length.
        SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        messageDialog = new MessageDialog();
        edtSelectBank = (EditText) findViewById(R.id.edtSelectBank);
        edtNoRek = (EditText) findViewById(R.id.edtNoRek);
        edtHolderRek = (EditText) findViewById(R.id.edtHolderRek);
        btnSave = (Button) findViewById(R.id.btnSave);
        txtInfoSelectBank = (TextView) findViewById(R.id.txtInfoSelectBank);

        // If the catalogue can't be loaded the method returns here, so the intent extras,
        // listeners and dialogs below are never set up.
        try {
            listBank = GeneralUtil.loadCodeBank(this);
        } catch (Exception e) {
            MDToast.makeText(this, getResources().getString(R.string.error_konversi_data), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            return;
        }

        // Extras are read after listBank is loaded because setDataUser matches the user's bank
        // against that list.
        if (getIntent().getExtras() != null) {
            pin = getIntent().getStringExtra(PIN_DATA);
            createNewKiniAccount = getIntent().getBooleanExtra(CREATE_NEW_KINI_ACCOUNT, false);
            String dataUserString = getIntent().getStringExtra(DATA_USER);
            if (dataUserString != null) {
                setDataUser(dataUserString);
            }
        }

        txtInfoSelectBank.setText(getText(R.string.title_info_buat_rekening));

        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        // When the list is null the tap only retries loading it and shows nothing; a later tap
        // opens the sheet. dialogListBank is already built by initDialogListBank at the end of
        // onCreate, so the sheet shown is normally the one with the list.
        edtSelectBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listBank == null) {
                    try {
                        listBank = GeneralUtil.loadCodeBank(CreateBankAccountEwaActivity.this);
                    } catch (Exception e) {
                        MDToast.makeText(CreateBankAccountEwaActivity.this, getResources().getString(R.string.error_konversi_data), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                } else {
                    if (dialogListBank == null) {
                        dialogListBank = new BottomSheetDialog(CreateBankAccountEwaActivity.this, R.style.SheetDialog);
                    }
                    dialogListBank.show();
                }

            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kiniAddBankValidation();
            }
        });

        // Both dialogs are built once here; the back handlers depend on dialog existing.
        initDialogListBank();
        initDialogConfirmCancelRegister();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar Up mirrors onBackPressed: in create mode it asks before leaving, otherwise it
        // records the back flag and finishes.
        if (item.getItemId() == android.R.id.home) {
            if (createNewKiniAccount) {
                dialog.show();
            } else {
                // Writes BACK_FLAG under pref_back_flag; the add-bank success path writes an empty
                // string there instead, so the stored value tells a back exit from a saved
                // account.
                PreferenceManager.getDefaultSharedPreferences(this)
                        .edit().putString(getResources().getString(R.string.pref_back_flag), AppConstants.BACK_FLAG).apply();
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(newBase);
        String bhs = sp.getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        if (bhs.equals("") || bhs.equals(null)) {
            bhs = "en";
        }
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, bhs));
    }

    @Override
    public void onBackPressed() {
        // In create mode back doesn't close the screen directly; the cancel-registration dialog
        // asks first and finishes only on approval.
        if (createNewKiniAccount) {
            dialog.show();
        } else {
            PreferenceManager.getDefaultSharedPreferences(this)
                    .edit().putString(getResources().getString(R.string.pref_back_flag), AppConstants.BACK_FLAG).apply();
            super.onBackPressed();
        }
    }

    /**
     * Parses the DATA_USER JSON and prefills the form. The user's bank name is matched
     * case-insensitively as a substring of each catalogue name, and the first match in list order
     * wins. For example, user value "alpha" matches both "Bank Alpha Syariah" and "Bank Alpha",
     * and whichever comes first is picked. With no match, bank stays null and only the number and
     * holder fields are filled. Nothing is filled when the list is empty.
     */
    private void setDataUser(String data) {
        dataUser = new Gson().fromJson(data, ResponseDataEmployeeIDData.class);
        if (listBank.size() > 0) {
            List<DataBank> dataBank_ = new ArrayList<>();
            for (int i = 0; i < listBank.size(); i++) {
                if (listBank.get(i).getBankName().toLowerCase().contains(dataUser.getBankName().toLowerCase())) {
                    dataBank_.add(listBank.get(i));
                }
            }

            if (dataBank_.size() > 0) {
                edtSelectBank.setText(dataBank_.get(0).getBankName());
                bank = dataBank_.get(0);
            }
            edtHolderRek.setText(dataUser.getBankAccountName());
            edtNoRek.setText(dataUser.getBankNumber());
        }
    }

    /**
     * Builds the bank picker sheet once. The adapter wraps the listBank reference held at this
     * moment, and each picked item sets both the text field and the bank field, which keeps them
     * equal for validation.
     */
    private void initDialogListBank() {
        dialogListBank = new BottomSheetDialog(this, R.style.SheetDialog);
        View v = getLayoutInflater().inflate(R.layout.dialog_list_bank, null);
        EditText edtFilterBank = (EditText) v.findViewById(R.id.edtFilterBank);
        RecyclerView rvDataBank = (RecyclerView) v.findViewById(R.id.rvDataBank);
        TextView txtCloseDialogBank = (TextView) v.findViewById(R.id.txtCloseDialogBank);

        txtCloseDialogBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogListBank.dismiss();
            }
        });

        BankAdapter bankAdapter = new BankAdapter(listBank);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);

        rvDataBank.setHasFixedSize(true);
        rvDataBank.setLayoutManager(layoutManager);
        rvDataBank.setAdapter(bankAdapter);

        bankAdapter.setOnItemClickListener(new BankAdapter.OnItemClickListener() {
            @Override
            public void onDataBankNameClicked(DataBank dataBank) {
                edtSelectBank.setText(dataBank.getBankName());
                bank = dataBank;
                dialogListBank.dismiss();
            }
        });

        edtFilterBank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                bankAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        dialogListBank.setContentView(v);
    }

    /**
     * Checks run in order and stop at the first failure with a warning toast: PIN (create mode
     * only, must be non-null and exactly 6 characters), then bank, account number and holder name,
     * each non-blank after trimming. Finally the picked bank's name must equal the trimmed bank
     * text and its pkey must be non-empty; this rejects typed bank names that weren't chosen from
     * the list.
     */
    private void kiniAddBankValidation() {
        if (createNewKiniAccount) {
            if (pin == null || pin.length() != 6) {
                MDToast.makeText(getBaseContext(), getResources().getString(R.string.title_error_pin), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                return;
            }
        }

        if (edtSelectBank.getText().toString().trim().equals("")) {
            MDToast.makeText(getBaseContext(), getResources().getString(R.string.error_invalid_bank_data), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            return;
        }

        if (edtNoRek.getText().toString().trim().equals("")) {
            MDToast.makeText(getBaseContext(), getResources().getString(R.string.error_invalid_no_rekening), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            return;
        }

        if (edtHolderRek.getText().toString().trim().equals("")) {
            MDToast.makeText(getBaseContext(), getResources().getString(R.string.error_invalid_holder_name), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            return;
        }

        if (bank != null && bank.getBankName().trim().equals(edtSelectBank.getText().toString().trim()) && bank.getPkey() != null && !bank.getPkey().equals("")) {
            if (createNewKiniAccount) {
                // Arguments go in the order name, number, bank name, bank code, PIN;
                // addNewUserAndPin takes bank code before bank name, so the call inside the
                // confirm dialog swaps them.
                dialogConfirmApproveInsurance(edtHolderRek.getText().toString().trim(), edtNoRek.getText().toString().trim(), bank.getBankName(), bank.getBankCode(), pin);
            } else {
                kiniAddBank(bank);
            }
        } else {
            MDToast.makeText(getBaseContext(), getResources().getString(R.string.data_tidak_lengkap), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
        }

    }

    /**
     * Creates the progress dialog lazily if it is missing and shows it only when not already
     * showing, so repeated true calls don't stack dialogs; false always dismisses.
     */
    private void isLoading(boolean isLoading) {
        if (loading == null) {
            loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
            loading.setTitleText(getResources().getString(R.string.loading));
            loading.setCancelable(false);
        }

        if (isLoading) {
            if (!loading.isShowing()) {
                loading.show();
            }
        } else {
            loading.dismiss();
        }
    }

    /**
     * Sends the account to postKiniAddBank as text/plain parts: employee ID and token from default
     * preferences (empty string when absent), the bank's pkey, code and name, and the trimmed
     * number and holder. Timeouts use TIMEOUT_REQUEST. Any exception while building or enqueuing
     * hides the progress dialog and shows the generic error toast.
     */
    private void kiniAddBank(DataBank bank) {
        try {
            isLoading(true);
            String token = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_token), "");
            String employeeID = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_employeeid), "");

            RequestBody employeeIDBody = RequestBody.create(okhttp3.MediaType.parse("text/plain"), employeeID);
            RequestBody pkey = RequestBody.create(okhttp3.MediaType.parse("text/plain"), bank.getPkey());
            RequestBody bankAccountNumber = RequestBody.create(okhttp3.MediaType.parse("text/plain"), edtNoRek.getText().toString().trim());
            RequestBody bankAccountName = RequestBody.create(okhttp3.MediaType.parse("text/plain"), edtHolderRek.getText().toString().trim());
            RequestBody bankCode = RequestBody.create(okhttp3.MediaType.parse("text/plain"), bank.getBankCode());
            RequestBody bankName = RequestBody.create(okhttp3.MediaType.parse("text/plain"), bank.getBankName());

            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            // Create retrofit and instantiate api
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            Call<ResponsePostGeneral> responsePostGeneralCall = service.postKiniAddBank(token, employeeIDBody,
                    pkey, bankAccountNumber, bankAccountName, bankCode, bankName);
            // enqueue runs the request asynchronously and delivers onResponse or onFailure on the
            // main thread, so the callbacks can touch views and dialogs directly.
            responsePostGeneralCall.enqueue(new Callback<ResponsePostGeneral>() {
                @Override
                public void onResponse(Call<ResponsePostGeneral> call, Response<ResponsePostGeneral> response) {
                    // The progress dialog is hidden before any branch so every outcome, including
                    // errors, leaves the screen usable.
                    isLoading(false);
                    if (response.isSuccessful()) {
                        // errCode 0 means the call was accepted; success also needs a data object
                        // whose status is exactly "Success". Otherwise the server's result text is
                        // shown when present, else a generic error.
                        if (response.body().getErrCode() == 0) {
                            if (response.body().getData() != null && response.body().getData().getStatus().equals("Success")) {
                                // After the success dialog is acknowledged the back flag is
                                // cleared to an empty string and the screen closes.
                                messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, CreateBankAccountEwaActivity.this, () -> {
                                    PreferenceManager.getDefaultSharedPreferences(CreateBankAccountEwaActivity.this)
                                            .edit().putString(getResources().getString(R.string.pref_back_flag), "").apply();
                                    finish();
                                });
                            } else {
                                if (response.body().getData() != null && response.body().getData().getResult() != null && !response.body().getData().getResult().equals("")) {
                                    MDToast.makeText(getBaseContext(), response.body().getData().getResult(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                } else {
                                    MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                }
                            }
                        } else {
                            // A non-zero errCode shows the server's errMessage when non-empty,
                            // else the generic error; non-2xx responses and transport failures
                            // always get the generic error.
                            if (response.body().getErrMessage() != null && !response.body().getErrMessage().equals("")) {
                                MDToast.makeText(getBaseContext(), response.body().getErrMessage(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } else {
                                MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }
                        }
                    } else {
                        MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponsePostGeneral> call, Throwable t) {
                    isLoading(false);
                    MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });
        } catch (Exception e) {
            isLoading(false);
            MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        }
    }

    /**
     * Create-mode submit: posts employee ID, bank name, bank code, account number, holder name and
     * PIN as text/plain parts to postCreateKiniEmployee. It uses the TIMEOUT_REQUEST_EWA timeouts,
     * unlike the add-bank call. Every outcome ends in dialogErrorORSuccess, so the user always
     * gets a modal result.
     */
    private void addNewUserAndPin(String fullName, String noRek, String bankCode, String bankName, String pin) {
        try {
            isLoading(true);
            String token = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_token), "");
            String employeeID = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_employeeid), "");


            RequestBody employeeID_ = RequestBody.create(okhttp3.MediaType.parse("text/plain"), employeeID);
            RequestBody bankName_ = RequestBody.create(okhttp3.MediaType.parse("text/plain"), bankName);
            RequestBody bankCode_ = RequestBody.create(okhttp3.MediaType.parse("text/plain"), bankCode);
            RequestBody noRek_ = RequestBody.create(okhttp3.MediaType.parse("text/plain"), noRek);
            RequestBody nameHolder_ = RequestBody.create(okhttp3.MediaType.parse("text/plain"), fullName);
            RequestBody pin_ = RequestBody.create(okhttp3.MediaType.parse("text/plain"), pin);

            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST_EWA, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST_EWA, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST_EWA, TimeUnit.SECONDS)
                    .build();

            // Create retrofit and instantiate api
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            Call<ResponsePostGeneral> responsePostGeneralCall = service.postCreateKiniEmployee(token, employeeID_, bankName_, bankCode_, noRek_, nameHolder_, pin_);
            responsePostGeneralCall.enqueue(new Callback<ResponsePostGeneral>() {
                @Override
                public void onResponse(Call<ResponsePostGeneral> call, Response<ResponsePostGeneral> response) {
                    isLoading(false);
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            // A missing data object is handled here and
                            // reported as a failed account creation.
                            if (response.body().getData() != null) {
                                if (response.body().getData().getStatus().equals("Success")) {
                                    dialogErrorORSuccess(true, getResources().getString(R.string.title_sukses));
                                } else {
                                    // Each failure branch logs a distinct marker under tag "Err"
                                    // (test1 to test6) so logcat shows which path ran.
                                    Log.e("Err", "test1");
                                    if (response.body().getData().getResult() != null && !response.body().getData().getResult().equals("")) {
                                        // This specific server result is replaced with the
                                        // localized already-registered message; any other
                                        // non-empty result is shown as sent.
                                        if (response.body().getData().getResult().equals("GET ID GEN FAILED")) {
                                            dialogErrorORSuccess(false, getResources().getString(R.string.title_error_data_sudah_terdaftar));
                                        } else {
                                            dialogErrorORSuccess(false, response.body().getData().getResult());
                                        }
                                    } else {
                                        dialogErrorORSuccess(false, getResources().getString(R.string.loading_error));
                                    }
                                }
                            } else {
                                Log.e("Err", "test2");
                                dialogErrorORSuccess(false, getResources().getString(R.string.error_baut_akun_gagal));
                            }
                        } else {
                            Log.e("Err", "test3");
                            if (response.body().getErrMessage() != null && !response.body().getErrMessage().equals("")) {
                                dialogErrorORSuccess(false, response.body().getErrMessage());
                            } else {
                                dialogErrorORSuccess(false, getResources().getString(R.string.error_baut_akun_gagal));
                            }
                        }
                    } else {
                        Log.e("Err", "test4");
                        dialogErrorORSuccess(false, getResources().getString(R.string.error_baut_akun_gagal));
                    }
                }

                @Override
                public void onFailure(Call<ResponsePostGeneral> call, Throwable t) {
                    isLoading(false);
                    Log.e("Err", "test5");
                    dialogErrorORSuccess(false, getResources().getString(R.string.error_baut_akun_gagal));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            isLoading(false);
            dialogErrorORSuccess(false, getResources().getString(R.string.error_baut_akun_gagal));
            Log.e("Err", "test6");
        }
    }

    /**
     * Builds a fresh confirmation dialog on each call, so the latest form values are captured in
     * the click listeners. Only approval starts addNewUserAndPin; "Tidak" just closes the dialog.
     */
    private void dialogConfirmApproveInsurance(String fullName, String noRek, String bankName, String bankCode, String pin) {
        dialogConfirm = new Dialog(this, R.style.Dialog);
        dialogConfirm.setContentView(R.layout.dialog_confirm_approve_insurance);
        dialogConfirm.getWindow().setBackgroundDrawableResource(R.drawable.dialog_rounded);
        MaterialButton btnApprove = (MaterialButton) dialogConfirm.findViewById(R.id.btnApprove);
        MaterialButton btnTidak = (MaterialButton) dialogConfirm.findViewById(R.id.btnTidak);
        TextView txtTitle = (TextView) dialogConfirm.findViewById(R.id.txtTitle);
        txtTitle.setText(getResources().getString(R.string.title_konfirmasi));
        btnApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request starts before the dialog is dismissed; the progress dialog it shows
                // replaces the confirmation on screen.
                addNewUserAndPin(fullName, noRek, bankCode, bankName, pin);
                dialogConfirm.dismiss();
            }
        });

        btnTidak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogConfirm.dismiss();
            }
        });
        dialogConfirm.show();
    }

    /**
     * Built once in onCreate and reused by both back paths. It reuses the confirm layout with a
     * different title and a red approve button; approving finishes the activity without writing
     * the back flag.
     */
    private void initDialogConfirmCancelRegister() {
        dialog = new Dialog(this, R.style.Dialog);
        dialog.setContentView(R.layout.dialog_confirm_approve_insurance);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_rounded);
        MaterialButton btnApprove = (MaterialButton) dialog.findViewById(R.id.btnApprove);
        MaterialButton btnTidak = (MaterialButton) dialog.findViewById(R.id.btnTidak);
        TextView txtTitle = (TextView) dialog.findViewById(R.id.txtTitle);
        txtTitle.setText(getResources().getString(R.string.title_konfirmasi_batal_registrasi));

        btnApprove.setBackgroundColor(getResources().getColor(R.color.color_red));
        btnApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.dismiss();
            }
        });

        btnTidak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Maps a result to the shared message dialog. Success shows the given message and, once
     * acknowledged, opens AksesGajiEwaActivity and finishes this screen. Failure shows an error
     * dialog whose callback does nothing, leaving the form filled in for another try.
     */
    private void dialogErrorORSuccess(boolean isSuccess, String message) {
        String title = getResources().getString(R.string.title_gagal);
        if (isSuccess) {
            title = getResources().getString(R.string.title_sukses);
            messageDialog.successDialog(title, message, CreateBankAccountEwaActivity.this, () -> {
                startActivity(new Intent(CreateBankAccountEwaActivity.this, AksesGajiEwaActivity.class));
                finish();
            });
        } else {
            messageDialog.errorDialog(title, message, CreateBankAccountEwaActivity.this, () -> {
            });
        }
    }
}
