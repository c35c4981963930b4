/*
 * Lets a signed-in user change their password. onCreate builds the form and a non-cancelable
 * progress dialog, and the button runs clickChangePassword. That method checks the three fields
 * locally and calls ForgetPassword only when every check passes. ForgetPassword posts the stored
 * user ID, token and both passwords through Retrofit asynchronously. Its callback dismisses the
 * shared loading dialog, then shows either a success dialog that restarts at HomeActivity or a
 * failure dialog through gagal. attachBaseContext wraps the context with
 * MyContextWrapper.changeLang using a language code read from preferences, defaulting to "en".
 */
package app.beltetec.hras;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.ResponseDataChangePassword;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ChangePasswordActivity extends AppCompatActivity {

    private Button btnUbahPassword;

    private EditText inputOldPass, inputNewPass, inputConfirmNewPass;

    private TextInputLayout til_old_password, til_new_password, til_confirm_new_password;

    private Validation val;

    private MessageDialog messageDialog;

    /**
     * Single progress dialog shared by ForgetPassword and every branch of its callback; it is
     * built at the end of onCreate, so ForgetPassword can only run after onCreate has finished.
     */
    SweetAlertDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(ChangePasswordActivity.this);
        setContentView(R.layout.activity_chage_password);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));

        // Wraps the title in a bold span covering the whole string, from index 0 to its length, so
        // the action bar shows it in bold.
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.change_password));
        SS.setSpan(new StyleSpan(Typeface.BOLD),
                0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        messageDialog = new MessageDialog();
        btnUbahPassword = (Button) findViewById(R.id.btnUbahPassword);

        inputOldPass = (EditText) findViewById(R.id.input_old_password);
        // Each password field gets a PasswordTransformationMethod so the typed characters are
        // masked on screen.
        inputOldPass.setTransformationMethod(new PasswordTransformationMethod());

        inputNewPass = (EditText) findViewById(R.id.input_new_password);
        inputNewPass.setTransformationMethod(new PasswordTransformationMethod());

        inputConfirmNewPass = (EditText) findViewById(R.id.input_confirm_new_password);
        inputConfirmNewPass.setTransformationMethod(new PasswordTransformationMethod());

        til_old_password = (TextInputLayout) findViewById(R.id.input_layout_old_password);
        til_new_password = (TextInputLayout) findViewById(R.id.input_layout_new_password);
        til_confirm_new_password = (TextInputLayout) findViewById(R.id.input_layout_confirm_new_password);

        btnUbahPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickChangePassword();
            }
        });

        // Built once with setCancelable(false), so the user cannot dismiss it while a request
        // runs; only the callback or the catch block in ForgetPassword dismisses it.
        loading = new SweetAlertDialog(ChangePasswordActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The action bar's up arrow behaves like the back key, and returning true marks the
            // item as handled.
            case android.R.id.home:
                super.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Validates the form and either focuses a field with an error or sends the request; errors
     * from an earlier attempt are cleared first so only current problems show.
     */
    void clickChangePassword() {

        // Reset errors.
        til_old_password.setError(null);
        til_new_password.setError(null);
        til_confirm_new_password.setError(null);

        // Store values at the time of the change attempt.
        String str_oldPassword = inputOldPass.getText().toString();
        String str_newPassword = inputNewPass.getText().toString();
        String str_confirmNewPassword= inputConfirmNewPass.getText().toString();

        boolean cancel = false;
        // Each failing check below overwrites focusView, so focus ends on the last failing field
        // in form order; for example, an empty old password plus a mismatched confirmation leaves
        // focus on the confirmation field.
        View focusView = null;

        // The old password must be filled in.
        if (TextUtils.isEmpty(str_oldPassword)) {
            til_old_password.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = inputOldPass;
            cancel = true;
        }

        // A non-empty new password must pass isPasswordValid6, meaning at least six characters:
        // "abcde" is rejected with error_invalid_password, while "abcdef" passes.
        if(!TextUtils.isEmpty(str_newPassword)){
            boolean password = isPasswordValid6(str_newPassword);
            if (password == false ) {
                til_new_password.setError(getResources().getString(R.string.error_invalid_password));
                focusView = inputNewPass;
                cancel = true;
            }

        }else{
            til_new_password.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = inputNewPass;
            cancel = true;
        }


        // Check for a valid Confirm Password, if the user entered one.
        if(TextUtils.isEmpty(str_confirmNewPassword)) {
            til_confirm_new_password.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = inputConfirmNewPass;
            cancel = true;
        }else {
            // Exact, case-sensitive comparison with the new password; it runs even when the new
            // password itself failed, so both fields can show errors at once.
            boolean passConfirm = str_newPassword.equals(str_confirmNewPassword);
            if(!passConfirm) {
                til_confirm_new_password.setError(getResources().getString(R.string.error_field_not_match));
                focusView = inputConfirmNewPass;
                cancel = true;
            }
        }

        // cancel is true only when some check set an error, and each of those checks also set
        // focusView, so requestFocus always has a view.
        if (cancel) {
            // There was an error; don't send the request and focus the
            // last form field with an error.
            focusView.requestFocus();
        } else {
            // Send the password change request.

            ForgetPassword();


        }
    }

    /**
     * Sends the change request; the field values are read again here rather than passed in, so it
     * relies on clickChangePassword having just validated them.
     */
    public void ForgetPassword(){

        loading.show();
        try {
            // Missing preferences fall back to an empty string, so the request is still sent with
            // an empty user ID or token rather than stopping here.
            String UserID = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_id), "");
            String Token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
            String MyEmail = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_email), "");

            String bodyOldPassword = inputOldPass.getText().toString();
            String bodyNewPassword = inputNewPass.getText().toString();

            //Create a new map
            Map<String, String> params = new HashMap<>();
            //Add all parameters
            params.put("userID", UserID);
            params.put("oldPassword",bodyOldPassword);
            params.put("NewPassword",bodyNewPassword);

            // A fresh client and Retrofit instance are built for each call, with connect, read and
            // write timeouts all set to AppConstants.TIMEOUT_REQUEST seconds.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit
                    .Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            // The token is the first argument of changePassword and the map is the second; its
            // keys are userID, oldPassword and NewPassword, with the capital N as written.
            Call<app.beltetec.hras.model.ResponseDataChangePassword> call = service.changePassword(Token, params);
            Log.v("ForgetPassword", "sebelum call enqueue");
            // enqueue returns at once and the request runs in the background; Retrofit on Android
            // delivers onResponse or onFailure on the main thread, so the dialogs can be shown
            // from them directly.
            call.enqueue(new Callback<ResponseDataChangePassword>() {
                @Override
                public void onResponse(Call<ResponseDataChangePassword> call, Response<ResponseDataChangePassword> response) {

                    if (response.isSuccessful()) {
                        // An HTTP success only counts when the body's data status equals "Success"
                        // exactly; any other status is reported with the wrong-password message.
                        if(response.body().getData().getStatus().equals("Success")){
                            loading.dismiss();
                            messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, ChangePasswordActivity.this, () -> {
                                Intent intent = new Intent(ChangePasswordActivity.this, HomeActivity.class);
                                // NEW_TASK together with CLEAR_TASK empties the back stack, so
                                // after a successful change the back key cannot return to this
                                // form.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            });

                        }else{
                            loading.dismiss();
                            gagal(getResources().getString(R.string.title_password_salah));
                        }

                        Log.v("ForgetPassword", "Response Successful");
                    } else {

                        // Every non-2xx case, whatever its code or error body, ends the same way:
                        // the loader is dismissed and gagal shows the failure title with an empty
                        // message.
                        if (response.code() == 403) {
                            loading.dismiss();
                            gagal("");

                        } else if (response.errorBody() != null) {
                            loading.dismiss();
                            gagal("");
                        } else if (response.code() == 401) {
                            loading.dismiss();
                            gagal("");
                        } else {
                            loading.dismiss();
                            gagal("");
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataChangePassword> call, Throwable t) {
                    // Network errors and timeouts arrive here and get the same generic failure
                    // dialog.
                    loading.dismiss();
                    gagal("");
                }
            });

            Log.v("ForgetPassword", "akhir dari TRY");

        } catch (Exception ex) {
            loading.dismiss();
            gagal("");
        }
    }


    /**
     * Shows an error dialog with the shared failure title and the given text as its body; its
     * confirm action does nothing beyond closing.
     */
    private void gagal(String pesan) {
        messageDialog.errorDialog(getResources().getString(R.string.title_gagal), pesan, ChangePasswordActivity.this, () -> {

        });
    }

    private boolean isPasswordValid6(String password) {
        // True for six or more characters; length is the only rule checked.
        return password.length() > 5;
    }
    private boolean isPasswordValid8(String password) {
        // Same rule with a threshold of eight or more characters.
        return password.length() > 7;
    }
    @Override
    public void onResume() {
        super.onResume();
        // refreshBahasa runs on every resume as well as in onCreate, so it repeats each time the
        // user returns to this screen.
        MyContextWrapper.refreshBahasa(this);

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Reads the code saved under pref_bahasa from the incoming base context, because the
        // activity's own resources are not ready until attachBaseContext completes.
        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(newBase);
        String LanguagePref = sharedPref.getString(newBase.getResources().getString(R.string.pref_bahasa), "");

        // An empty preference, meaning no language was saved, falls back to "en".
        if (LanguagePref.equals("") || LanguagePref.equals(null)) {
            LanguagePref = "en";
        }
        // The context returned by changeLang becomes this activity's base context, so later
        // resource lookups here go through it.
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, LanguagePref));
    }

}
