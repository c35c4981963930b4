/*
 * Runs a screen for setting a new six-digit PIN or changing an existing one, with the
 * IS_CHANGE_PIN extra choosing the mode. In change mode, onCreate reveals the old-PIN row and
 * fetches the employee record at once, so the stored PIN lands in oldPin before the user saves.
 * validationPin then checks the typed old PIN against it and calls changePin to post the new one.
 * In create mode the same fetch runs only after validation passes, and its result plus the typed
 * PIN are handed to CreateBankAccountEwaActivity. Both network methods build their own Retrofit
 * client, read the token and employee id from default shared preferences, and wrap the request in
 * the shared loading dialog through isLoading.
 */
package app.beltetec.hras;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.ResponseDataEmployeeID;
import app.beltetec.hras.model.ResponseDataEmployeeIDData;
import app.beltetec.hras.model.ResponsePostGeneral;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.gne.www.lib.OnPinCompletedListener;
import com.gne.www.lib.PinView;
import com.google.gson.Gson;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PinEwaActivity extends AppCompatActivity {

    private TextView txtInfoCreatePin, txtErrorPinLama, txtErrorPin, txtErrorPinConfirm;
    private PinView pinViewEwaLama, pinViewEwa, pinViewEwaConfirm;
    private Button btnSave;
    private MessageDialog messageDialog;
    private SweetAlertDialog loading;
    /**
     * False unless the caller's extra sets it; it switches the title, the old-PIN row, the extra
     * validation steps and what getEmployeeByID does with its response.
     */
    private boolean isChangePin = false;
    /**
     * Intent extra key; a caller passes true here to open the screen in change mode.
     */
    public static final String IS_CHANGE_PIN = "IS_CHANGE_PIN";
    /**
     * Stays empty until the change-mode fetch returns a non-empty stored PIN, so until then any
     * six-character old PIN fails the equality check in validationPin.
     */
    private String oldPin = "";
    /**
     * Container for the old-PIN input; only change mode sets it VISIBLE in onCreate.
     */
    private ConstraintLayout clPinLama;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_ewa);
        MyContextWrapper.refreshBahasa(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        getSupportActionBar().setElevation(0);
        SpannableStringBuilder str = new SpannableStringBuilder(getResources().getString(R.string.title_buat_pin_akses_gaji));
        // The bold span covers the whole title, from index 0 to its length.
        str.setSpan(new StyleSpan(Typeface.BOLD), 0, str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(str);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        // getBooleanExtra falls back to false, so an intent without this key opens create mode.
        if (getIntent().getExtras() != null) {
            isChangePin = getIntent().getBooleanExtra(IS_CHANGE_PIN, false);
        }

        messageDialog = new MessageDialog();

        txtInfoCreatePin = (TextView) findViewById(R.id.txtInfoCreatePin);
        pinViewEwaLama = findViewById(R.id.pinViewEwaLama);
        pinViewEwa = findViewById(R.id.pinViewEwa);
        pinViewEwaConfirm = findViewById(R.id.pinViewEwaConfirm);
        txtErrorPinLama = findViewById(R.id.txtErrorPinLama);
        txtErrorPin = findViewById(R.id.txtErrorPin);
        txtErrorPinConfirm = findViewById(R.id.txtErrorPinConfirm);
        btnSave = findViewById(R.id.btnSave);
        clPinLama = findViewById(R.id.clPinLama);

        pinViewEwaLama.setPinTextSize(14);
        pinViewEwa.setPinTextSize(14);
        pinViewEwaConfirm.setPinTextSize(14);

        // Not cancelable, so the user cannot dismiss it mid-request; only isLoading(false) hides
        // it.
        loading = new SweetAlertDialog(PinEwaActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        txtInfoCreatePin.setText(getText(R.string.title_pin_info));
        // Gives early feedback as soon as the confirmation field is filled, reading both views
        // rather than the callback argument. It acts only when both trimmed texts are exactly six
        // characters; otherwise any error shown earlier stays as it was.
        pinViewEwaConfirm.setOnPinCompletionListener(new OnPinCompletedListener() {
            @Override
            public void onPinCompleted(String pin) {
                String newPin = pinViewEwa.getText().trim();
                String confirmPin = pinViewEwaConfirm.getText().trim();

                if (newPin.length() == 6 && confirmPin.length() == 6) {
                    if (!newPin.equals(confirmPin)) {
                        setTxtErrorPinConfirm(true);
                    } else {
                        setTxtErrorPinConfirm(false);
                    }
                }
            }
        });
        // Saving always goes through validationPin, which decides whether to post a change or
        // fetch the employee record.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validationPin();
            }
        });

        // Change mode replaces the create title and starts the fetch here, so oldPin can be filled
        // in before the user presses save.
        if (isChangePin) {
            SpannableStringBuilder title = new SpannableStringBuilder(getResources().getString(R.string.title_ganti_pin_akses_gaji));
            title.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            getSupportActionBar().setTitle(title);

            clPinLama.setVisibility(View.VISIBLE);

            getEmployeeByID();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar back arrow closes the screen; the item is still passed to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Picks the language before the base context is attached, so resources load in the chosen
        // locale. A missing or empty preference becomes "en"; a stored "id" would be passed to
        // changeLang unchanged.
        String lang = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        Context context = MyContextWrapper.changeLang(newBase, lang == null || lang.equals("") ? "en" : lang);
        super.attachBaseContext(context);
    }

    private void validationPin() {
        // Clears all three error labels first, so only the failure found on this pass stays
        // visible.
        setTxtErrorPinOld(false, "");
        setTxtErrorPin(false);
        setTxtErrorPinConfirm(false);

        String pinLama = pinViewEwaLama.getText().trim();
        String newPin = pinViewEwa.getText().trim();
        String confirmPin = pinViewEwaConfirm.getText().trim();
        // In change mode the old PIN is checked first: under six characters gives the generic
        // error, and then it must equal the trimmed oldPin exactly. For example, with a stored
        // "123456 ", typing "123456" passes.
        if (isChangePin) {
            if (pinLama.length() < 6) {
                setTxtErrorPinOld(true, "");
                MDToast.makeText(PinEwaActivity.this, getResources().getString(R.string.title_error_pin), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                return;
            }

            if (!pinLama.equals(oldPin.trim())) {
                setTxtErrorPinOld(true, getResources().getString(R.string.title_pin_lama_salah));
                MDToast.makeText(PinEwaActivity.this, getResources().getString(R.string.title_pin_lama_salah), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                return;
            }
        }

        // Only a minimum length of six is checked here; an empty field fails at this step.
        if (newPin.length() < 6) {
            setTxtErrorPin(true);
            MDToast.makeText(PinEwaActivity.this, getResources().getString(R.string.title_error_pin), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            return;
        }

        // Because newPin already has at least six characters, an empty or partial confirmation
        // fails here.
        if (!confirmPin.equals(newPin)) {
            setTxtErrorPinConfirm(true);
            MDToast.makeText(PinEwaActivity.this, getResources().getString(R.string.title_pin_tidak_sama), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            return;
        }

        // Create mode fetches the employee record again, and since isChangePin is false the
        // response leads to intentFromPin rather than to oldPin.
        if (isChangePin) {
            changePin(newPin);
        } else {
            getEmployeeByID();
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the label's space, so the layout does not shift when errors
     * toggle. An empty message falls back to the generic PIN error; a null message would throw on
     * equals.
     */
    private void setTxtErrorPinOld(boolean isErrorPin, String errMessage) {
        if (isErrorPin) {
            txtErrorPinLama.setVisibility(View.VISIBLE);
        } else {
            txtErrorPinLama.setVisibility(View.INVISIBLE);
        }
        if (errMessage.equals("")) {
            txtErrorPinLama.setText(getResources().getString(R.string.title_error_pin));
        } else {
            txtErrorPinLama.setText(errMessage);
        }
    }

    /**
     * The text is reset to the generic PIN error every time, whether shown or hidden.
     */
    private void setTxtErrorPin(boolean isErrorPin) {
        if (isErrorPin) {
            txtErrorPin.setVisibility(View.VISIBLE);
        } else {
            txtErrorPin.setVisibility(View.INVISIBLE);
        }
        txtErrorPin.setText(getResources().getString(R.string.title_error_pin));
    }

    /**
     * Always sets the PIN-mismatch text, so the label is ready whenever it is made visible.
     */
    private void setTxtErrorPinConfirm(boolean isErrorPin) {
        if (isErrorPin) {
            txtErrorPinConfirm.setVisibility(View.VISIBLE);
        } else {
            txtErrorPinConfirm.setVisibility(View.INVISIBLE);
        }
        txtErrorPinConfirm.setText(getResources().getString(R.string.title_pin_tidak_sama));
    }

    /**
     * Serves both modes: it loads oldPin in change mode, or hands the record on to the next screen
     * in create mode.
     */
    private void getEmployeeByID() {
        try {
            isLoading(true);
            // Missing preferences yield empty strings, which are sent to the endpoint as they are.
            String tokenAccess = PreferenceManager.getDefaultSharedPreferences(PinEwaActivity.this).getString(PinEwaActivity.this.getResources().getString(R.string.pref_token), "");
            String employeeID = PreferenceManager.getDefaultSharedPreferences(PinEwaActivity.this).getString(PinEwaActivity.this.getResources().getString(R.string.pref_employeeid), "");

            // Connect, read and write each time out after AppConstants.TIMEOUT_REQUEST seconds.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofitAPI = new Retrofit.Builder().baseUrl(PinEwaActivity.this.getResources().getString(R.string.base_url))
                    .client(okHttpClient).addConverterFactory(GsonConverterFactory.create()).build();
            RegisterAPIInterface registerAPI = retrofitAPI.create(RegisterAPIInterface.class);
            retrofit2.Call<ResponseDataEmployeeID> call = registerAPI.getEmployeeID(tokenAccess, employeeID);
            // The request runs asynchronously; Retrofit on Android delivers these callbacks on the
            // main thread, so they may touch views and show toasts.
            call.enqueue(new Callback<ResponseDataEmployeeID>() {
                @Override
                public void onResponse(retrofit2.Call<ResponseDataEmployeeID> call, Response<ResponseDataEmployeeID> response) {
                    // The dialog is dismissed before any branching, so every outcome clears it.
                    isLoading(false);
                    if (response.isSuccessful()) {
                        // The error code is compared as a boxed value with 0L; a Long never equals
                        // an Integer 0, so the long literal is what makes the success check match.
                        if (response.body().getErrCode().equals(0L)) {
                            if (response.body().getData() != null) {
                                // A change cannot be checked without the stored PIN, so a missing
                                // or empty one shows an error and closes the screen.
                                if (isChangePin) {
                                    if (response.body().getData().getKiniPin() != null
                                            && !response.body().getData().getKiniPin().equals("")) {
                                        oldPin = response.body().getData().getKiniPin();
                                    } else {
                                        MDToast.makeText(PinEwaActivity.this, PinEwaActivity.this.getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                        finish();
                                    }
                                } else {
                                    intentFromPin(response.body().getData());
                                }
                            } else {
                                MDToast.makeText(PinEwaActivity.this, PinEwaActivity.this.getResources().getString(R.string.data_empty), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }
                        } else if (response.body().getErrMessage() != null
                                && !response.body().getErrMessage().equals("")) {
                            MDToast.makeText(PinEwaActivity.this, response.body().getErrMessage(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } else {
                            MDToast.makeText(PinEwaActivity.this, PinEwaActivity.this.getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                    } else {
                        MDToast.makeText(PinEwaActivity.this, PinEwaActivity.this.getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<ResponseDataEmployeeID> call, Throwable t) {
                    isLoading(false);
                    MDToast.makeText(PinEwaActivity.this, PinEwaActivity.this.getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });
        } catch (Exception e) {
            isLoading(false);
            MDToast.makeText(this, PinEwaActivity.this.getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        }
    }

    /**
     * Posts the validated new PIN together with the stored employee id; it is called only after
     * validationPin has passed in change mode.
     */
    private void changePin(String newPin) {
        try {
            isLoading(true);
            String tokenAccess = PreferenceManager.getDefaultSharedPreferences(PinEwaActivity.this).getString(PinEwaActivity.this.getResources().getString(R.string.pref_token), "");
            String employeeID = PreferenceManager.getDefaultSharedPreferences(PinEwaActivity.this).getString(PinEwaActivity.this.getResources().getString(R.string.pref_employeeid), "");

            // Both values go out as plain-text request bodies.
            RequestBody requestBodyEmployeeID = RequestBody.create(MediaType.parse("text/plain"), employeeID);
            RequestBody requestBodyNewPin = RequestBody.create(MediaType.parse("text/plain"), newPin);
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofitAPI = new Retrofit.Builder().baseUrl(PinEwaActivity.this.getResources().getString(R.string.base_url))
                    .client(okHttpClient).addConverterFactory(GsonConverterFactory.create()).build();
            RegisterAPIInterface registerAPI = retrofitAPI.create(RegisterAPIInterface.class);
            retrofit2.Call<ResponsePostGeneral> call = registerAPI.postKiniChangePin(tokenAccess, requestBodyEmployeeID, requestBodyNewPin);
            call.enqueue(new Callback<ResponsePostGeneral>() {
                @Override
                public void onResponse(retrofit2.Call<ResponsePostGeneral> call, Response<ResponsePostGeneral> response) {
                    isLoading(false);
                    if (response.isSuccessful()) {
                        // Even with error code 0, the change counts as done only when the status
                        // is exactly "Success", matched case-sensitively.
                        if (response.body().getErrCode() == 0) {
                            if (response.body().getData().getStatus().equals("Success")) {
                                // The screen closes only when the callback passed to successDialog
                                // runs, not at once.
                                messageDialog.successDialog(PinEwaActivity.this.getResources().getString(R.string.title_sukses),
                                        PinEwaActivity.this.getResources().getString(R.string.title_sukses_ganti_pin), PinEwaActivity.this, () -> {
                                            finish();
                                        });
                            } else {
                                // Any other status shows the server's result text when it is
                                // non-empty, and otherwise the generic error.
                                if (response.body().getData().getResult() != null
                                        && !response.body().getData().getResult().equals("")) {
                                    MDToast.makeText(PinEwaActivity.this, response.body().getData().getResult(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                } else {
                                    MDToast.makeText(PinEwaActivity.this, PinEwaActivity.this.getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                }
                            }
                        } else {
                            // A non-zero error code follows the same rule as getEmployeeByID: show
                            // the server message if present, else the generic error.
                            if (response.body().getErrMessage() != null
                                    && !response.body().getErrMessage().equals("")) {
                                MDToast.makeText(PinEwaActivity.this, response.body().getErrMessage(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } else {
                                MDToast.makeText(PinEwaActivity.this, PinEwaActivity.this.getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }
                        }
                    } else {
                        MDToast.makeText(PinEwaActivity.this, PinEwaActivity.this.getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<ResponsePostGeneral> call, Throwable t) {
                    isLoading(false);
                    MDToast.makeText(PinEwaActivity.this, PinEwaActivity.this.getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });
        } catch (Exception e) {
            isLoading(false);
            MDToast.makeText(this, PinEwaActivity.this.getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        }
    }

    /**
     * Serializes the employee data to JSON with Gson. DATA_USER is attached only when the bank
     * name, number and account name are all non-null; both branches pass PIN_DATA and
     * CREATE_NEW_KINI_ACCOUNT as true, then finish so that back does not return here.
     */
    private void intentFromPin(ResponseDataEmployeeIDData dataUserEmployee) {
        Gson gson = new Gson();
        String data = gson.toJson(dataUserEmployee);
        if (dataUserEmployee.getBankName() != null && dataUserEmployee.getBankNumber() != null
                && dataUserEmployee.getBankAccountName() != null) {
            Intent intent = new Intent(PinEwaActivity.this, CreateBankAccountEwaActivity.class);
            // PIN_DATA is the view text without the trim that validation applied.
            intent.putExtra("PIN_DATA", pinViewEwa.getText());
            intent.putExtra("DATA_USER", data);
            intent.putExtra("CREATE_NEW_KINI_ACCOUNT", true);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(PinEwaActivity.this, CreateBankAccountEwaActivity.class);
            intent.putExtra("PIN_DATA", pinViewEwa.getText());
            intent.putExtra("CREATE_NEW_KINI_ACCOUNT", true);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Rebuilds the dialog if the field is null, so callers need no setup order. Showing is skipped
     * when it is already visible, which avoids a second show, and hiding always calls dismiss.
     */
    private void isLoading(boolean isLoading) {
        if (loading == null) {
            loading = new SweetAlertDialog(PinEwaActivity.this, SweetAlertDialog.PROGRESS_TYPE);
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
}
