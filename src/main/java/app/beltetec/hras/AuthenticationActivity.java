/*
 * Gates entry to the app behind a re-authentication step, showing the saved user's name and photo
 * and then asking for either a biometric scan or the account password. onCreate reads the saved
 * method and checks device support, then calls authBiometric or authPassword; only one of them
 * runs per launch. The password path posts the email and password to the server through Retrofit,
 * while the biometric path uses BiometricPrompt callbacks. Both paths route success the same way,
 * driven by the auth_type intent extra. The shared fields absenMethod, isSupportBiometric,
 * biometricPrompt and promptInfo are read again later by the confirmation dialog's decline button
 * to reopen the prompt.
 */
package app.beltetec.hras;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.ResponseGeneral;
import app.beltetec.hras.model.User;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.GeneralUtil;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.valdesekamdem.library.mdtoast.MDToast;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AuthenticationActivity extends AppCompatActivity {

    /**
     * Built once in onCreate and reused; dialogConfirm() resets its texts and click listeners each
     * time it is shown.
     */
    private Dialog dialogConfirm;
    private CircleImageView profile_image;
    private TextView txtUserName, txtForgetPassword, txtCancel, txtTitleWelcomeBack, txtVerificationTitle, txtVericationContent;
    private EditText mEdtPassword;
    private SweetAlertDialog loading;
    /**
     * Both come from default shared preferences in onCreate; the "" default means equals() and
     * isEmpty() checks never meet null for an absent key.
     */
    private String absenMethod, email;
    /**
     * Set once in onCreate from checkBiometricSupport and read again by the dialog's decline
     * button.
     */
    private boolean isSupportBiometric = false;

    private BiometricPrompt biometricPrompt;
    private BiometricPrompt.PromptInfo promptInfo;
    private Executor executor;
    private Button mButtonLogin;
    private TextInputLayout passwordWrapper;
    private ConstraintLayout clAuthPassword;
    /**
     * Intent extra key. A missing extra gives 0, where cancel and back ask for confirmation; 1
     * adds a title prefix and routes success to GajiActivity; any non-zero value makes cancel and
     * back simply finish.
     */
    public static final String AUTH_TYPE = "AUTH_TYPE";
    private int auth_type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);

        absenMethod =  PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_absen_method), "");
        email = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_email), "");

        auth_type = getIntent().getIntExtra(AUTH_TYPE, 0);

        // Joins first and last name with a space, so missing preferences still give a one-space
        // string rather than null.
        String name = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_nama_first), "") + " " +
                PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_nama_last), "");

        dialogConfirm = new Dialog(this, R.style.Dialog);
        dialogConfirm.setContentView(R.layout.dialog_global_confirmation);
        dialogConfirm.getWindow().setBackgroundDrawableResource(R.drawable.dialog_rounded);

        profile_image = (CircleImageView) findViewById(R.id.profile_image);
        txtUserName = (TextView) findViewById(R.id.txtUserName);
        txtForgetPassword = (TextView) findViewById(R.id.txtForgetPassword);
        txtCancel = (TextView) findViewById(R.id.txtCancel);
        txtTitleWelcomeBack = (TextView) findViewById(R.id.txtTitleWelcomeBack);
        mEdtPassword = (EditText) findViewById(R.id.mEdtPassword);
        passwordWrapper = (TextInputLayout) findViewById(R.id.passwordWrapper);
        txtVerificationTitle = (TextView) findViewById(R.id.txtVerificationTitle);
        txtVericationContent = (TextView) findViewById(R.id.txtVericationContent);
        mButtonLogin = (Button) findViewById(R.id.mButtonLogin);
        clAuthPassword = (ConstraintLayout) findViewById(R.id.clAuthPassword);
        // Hidden by default; only authPassword makes the password form visible, so the biometric
        // path shows no password field.
        clAuthPassword.setVisibility(View.GONE);

        // Only auth_type 1 changes the heading; other values keep the layout's default title.
        if(auth_type == 1){
            String strTitle = getResources().getString(R.string.title_gaji) + " " + getResources().getString(R.string.title_authentikasi);
            txtTitleWelcomeBack.setText(strTitle);
        }
        txtUserName.setText(name);

        String urlImage =  PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_photourl), "");
        // A stored photo URL equal to base_url falls through to a generated avatar; anything else
        // goes to Glide, whose placeholder and error drawables cover loads that fail.
        if(urlImage != null &&!urlImage.equals(getResources().getString(R.string.base_url))){
            Glide.with(this)
                    .load( PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_photourl), ""))
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.profile)
                            .error(R.drawable.profile))
                    .into(profile_image);
            Log.e("Foto", PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_photourl), ""));
        }
        else{
            Drawable avatar = null;
            String email_username =  PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_email), "");
            // Initials come from GeneralUtil.SplitName with argument 2, and are drawn together
            // with the email into a 200x200 avatar by BitmapImage.AvatarImage.
            String initials = GeneralUtil.SplitName(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_nama), ""), 2);
            int frontWidth = 200;
            int frontHeight = 200;
            avatar = BitmapImage.AvatarImage(email_username, initials, frontWidth, frontHeight);
            profile_image.setImageDrawable(avatar);
        }

        if(checkBiometricSupport()) {
            isSupportBiometric = true;
        } else {
            isSupportBiometric = false;
        }

        // Three stored values select biometrics. Any other value goes to the password form, and so
        // does a biometric choice on a device where checkBiometricSupport returned false.
        if((absenMethod.equals("biometric") || absenMethod.equals("face") || absenMethod.equals("finger"))){
            if(isSupportBiometric) {
                authBiometric();
            }
            else {
                authPassword();
            }
        }else{
            authPassword();
        }

        txtCancel.setOnClickListener(view -> {
            // A non-zero auth_type means this screen was opened on top of another, so cancel just
            // closes it; otherwise the user must confirm leaving.
            if(auth_type != 0){
                finish();
            } else{
                dialogConfirm(getResources().getString(R.string.string_confirmation), getResources().getString(R.string.txt_message_log_out));
            }
        });

        // Typing clears any error set on the wrapper, such as a wrong-password message from the
        // server, so it does not linger while the user corrects the input.
        mEdtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                passwordWrapper.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

    @Override
    public void onBackPressed() {
        if(auth_type != 0){
            super.onBackPressed();
        }else{
            // The guard stops repeated back presses from rebuilding a dialog that is already on
            // screen.
            if (!dialogConfirm.isShowing()) {
                dialogConfirm(getResources().getString(R.string.string_confirmation), getResources().getString(R.string.txt_message_log_out));
            }
        }
    }

    /**
     * Listeners are attached only here, so on the biometric path the login and forget-password
     * controls have no handlers.
     */
    private void authPassword(){
        clAuthPassword.setVisibility(View.VISIBLE);
        txtVerificationTitle.setText(getResources().getString(R.string.title_verification_password));
        txtVericationContent.setText(getResources().getString(R.string.title_verification_password_content));
        mButtonLogin.setOnClickListener(view -> {
            passwordWrapper.setError(null);
            // The email from preferences is checked before the password because the server request
            // in verificationPassword needs it.
            if (email == null || email.isEmpty()) {
                MDToast.makeText(this, getResources().getString(R.string.data_empty), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            } else {
                // Only the trimmed field is tested for blank; the value sent to the server comes
                // from Validation.mGetText.
                if (mEdtPassword.getText().toString().trim().isEmpty()) {
                    passwordWrapper.setError(getResources().getString(R.string.login_password_blank));
                    MDToast.makeText(this, getResources().getString(R.string.login_password_blank), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                } else {
                    verificationPassword();
                }
            }
        });

        txtForgetPassword.setOnClickListener(view -> {
            passwordWrapper.setError(null);
            Intent intent = new Intent(this, ForgetPasswordActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
    }

    /**
     * Builds the prompt, keeps it in fields so the confirmation dialog can call authenticate
     * again, and starts it at once.
     */
    private void authBiometric(){
        clAuthPassword.setVisibility(View.GONE);
        txtVerificationTitle.setText(getResources().getString(R.string.title_verification_biometric));
        txtVericationContent.setText(getResources().getString(R.string.title_verification_biometric_content));
        // setConfirmationRequired(false) lets passive biometrics such as face succeed without an
        // extra tap. The negative button text is also compared in onAuthenticationError below.
        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getResources().getString(R.string.txt_biometric_verification))
                .setSubtitle(getResources().getString(R.string.txt_mesage_presence_biometric))
                .setNegativeButtonText(getResources().getString(R.string.title_batal_small))
                .setConfirmationRequired(false)
                .build();
        // The main executor delivers callbacks on the UI thread, which they need to show dialogs
        // and toasts and start activities.
        executor = ContextCompat.getMainExecutor(this);
        biometricPrompt = new BiometricPrompt(AuthenticationActivity.this,
                executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode,
                                              @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // Any error finishes a stacked screen. For auth_type 0, an errString equal to the
                // negative button label counts as a cancel press and only shows the dialog; other
                // errors also toast errString.
                if(auth_type != 0){
                    finish();
                }else{
                    if(errString.equals(getResources().getString(R.string.title_batal_small))){
                        dialogConfirm(getResources().getString(R.string.string_confirmation), getResources().getString(R.string.txt_message_log_out));
                    }else{
                        dialogConfirm(getResources().getString(R.string.string_confirmation), getResources().getString(R.string.txt_message_log_out));
                        MDToast.makeText(AuthenticationActivity.this, errString.toString(),
                                MDToast.LENGTH_SHORT, MDToast.TYPE_INFO).show();
                    }
                }
            }

            @Override
            public void onAuthenticationSucceeded(
                    @NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // Success routing matches the password path: GajiActivity for auth_type 1,
                // HomeActivity for every other value.
                if(auth_type == 1){
                    Intent intent = new Intent(getApplicationContext(), GajiActivity.class);
                    startActivity(intent);
                    finish();
                }else{
                    Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                    // NEW_TASK with CLEAR_TASK makes HomeActivity the root of a fresh task, so
                    // back cannot return to this screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }
            }

            // Called for a scan that is read but not recognised; the prompt stays open for another
            // try, so only a warning toast is shown.
            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                MDToast.makeText(AuthenticationActivity.this,
                                getResources().getString(R.string.txt_failed_verification),
                                MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING)
                        .show();
            }
        });
        biometricPrompt.authenticate(promptInfo);
    }

    /**
     * Only BIOMETRIC_SUCCESS sets true. Every other result, including codes not listed in the
     * switch, leaves the false default.
     */
    private Boolean checkBiometricSupport() {
        Boolean isSupport = false;
        BiometricManager biometricManager = BiometricManager.from(this);
        switch (biometricManager.canAuthenticate()) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                Log.d("MY_APP_TAG", "App can authenticate using biometrics.");
                isSupport = true;
                break;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                Log.e("MY_APP_TAG", "No biometric features available on this device.");
                break;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                Log.e("MY_APP_TAG", "Biometric features are currently unavailable.");
                break;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                Log.e("MY_APP_TAG", "BIOMETRIC_ERROR_NONE_ENROLLED");
                isSupport = false;
                break;
        }

        return isSupport;
    }

    /**
     * Can be called from cancel, back and biometric errors, so it rebinds title, message and
     * listeners on every call instead of keeping old ones.
     */
    private void dialogConfirm(String title, String message) {
        if (dialogConfirm == null) {
            dialogConfirm = new Dialog(this, R.style.Dialog);
            dialogConfirm.setContentView(R.layout.dialog_global_confirmation);
            dialogConfirm.getWindow().setBackgroundDrawableResource(R.drawable.dialog_rounded);
        }

        // An open dialog is dismissed first so the show() below displays it again with the new
        // texts.
        if (dialogConfirm.isShowing()) {
            dialogConfirm.dismiss();
        }

        MaterialButton btnApprove = (MaterialButton) dialogConfirm.findViewById(R.id.btnApprove);
        MaterialButton btnTidak = (MaterialButton) dialogConfirm.findViewById(R.id.btnTidak);
        TextView txtTitle = (TextView) dialogConfirm.findViewById(R.id.txtTitle);
        TextView txtMessage = (TextView) dialogConfirm.findViewById(R.id.txtMessage);

        txtTitle.setText(title);
        txtMessage.setText(message);

        // Approving closes this activity; nothing else is cleared here.
        btnApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                dialogConfirm.dismiss();
            }
        });

        btnTidak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining reopens the prompt only under the same condition that chose
                // authBiometric in onCreate, which is what guarantees biometricPrompt and
                // promptInfo are set. On the password path it just dismisses, leaving the form in
                // place.
                if((absenMethod.equals("biometric") || absenMethod.equals("face") || absenMethod.equals("finger"))){
                    if(isSupportBiometric) {
                        biometricPrompt.authenticate(promptInfo);
                    }
                }
                dialogConfirm.dismiss();
            }
        });

        // Neither the back key nor an outside touch can close it, so the user has to pick one of
        // the two buttons.
        dialogConfirm.setCancelable(false);
        dialogConfirm.setCanceledOnTouchOutside(false);
        dialogConfirm.show();
    }

    /**
     * Creates the progress dialog on first use; true shows it unless already visible, false
     * dismisses it, so calls are safe to repeat.
     */
    private void isLoading(boolean value) {
        if (loading == null) {
            loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
            loading.setTitleText(getResources().getString(R.string.loading));
            loading.setCancelable(false);
        }

        if (value) {
            if (!loading.isShowing()) {
                loading.show();
            }
        } else {
            loading.dismiss();
        }
    }

    /**
     * Shows the loader, sends the email and password to postVerificationUser asynchronously, and
     * in every outcome hides the loader before routing or reporting.
     */
    private void verificationPassword(){
        try {
            isLoading(true);

            String api_key = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "tes");
            // A new client is built per attempt, with AppConstants.TIMEOUT_REQUEST seconds for
            // connect, read and write.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();

            Retrofit adapter = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface mApiInterface = adapter.create(RegisterAPIInterface.class);

            // Only the password and email vary; the other User constructor arguments are fixed
            // values.
            User modelRegister = new User(Validation.mGetText(mEdtPassword), email, "-", "-", "Indonesia");

            Call<ResponseGeneral> postCall = mApiInterface.postVerificationUser(api_key, modelRegister);
            // enqueue returns at once; Retrofit on Android runs these callbacks on the main
            // thread, where the UI updates happen.
            postCall.enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                    isLoading(false);
                    if(response.isSuccessful()){
                        // A 2xx reply still needs errCode 0 to count as verified; any other code
                        // is handled below.
                        if(response.body().getErrCode() == 0){
                            if(auth_type == 1){
                                Intent intent = new Intent(getApplicationContext(), GajiActivity.class);
                                startActivity(intent);
                                finish();
                            }else{
                                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }else{
                            if(response.body().getErrMessage() == null||response.body().getErrMessage().isEmpty()){
                                MDToast.makeText(AuthenticationActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }else{
                                // Only this exact server message, after trimming, is shown as an
                                // inline field error; other messages get a generic toast.
                                if(response.body().getErrMessage().trim().equals("Password salah, silahkan ulangi!")){
                                    passwordWrapper.setError(getResources().getString(R.string.error_pass_salah));
                                }else{
                                    MDToast.makeText(AuthenticationActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                }
                            }
                        }
                    }else {
                        // A 500 response is also shown as the inline wrong-password error; any
                        // other non-2xx status gets the generic toast.
                        if(response.code() == 500){
                            passwordWrapper.setError(getResources().getString(R.string.error_pass_salah));
                        }else{
                            MDToast.makeText(AuthenticationActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                    isLoading(false);
                    MDToast.makeText(AuthenticationActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            isLoading(false);
            MDToast.makeText(this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        }
    }
}
