/*
 * Password-reset screen: the user's email has its spaces stripped and is validated, then posted to
 * the forgetPassword endpoint. A non-cancelable progress dialog covers the request. A "Success"
 * status shows a success dialog that leads to LoginActivity, and any other status, HTTP error or
 * network failure ends in a toast. The display language comes from the bahasa preference, applied
 * in attachBaseContext and refreshed in onCreate and onResume.
 */
package app.beltetec.hras;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.ResponseForgetPassword;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ForgetPasswordActivity extends AppCompatActivity {

    private EditText mEdtEmail;
    private TextInputLayout emailWrapper;
    private ImageButton btnBack;
    private MessageDialog messageDialog;
    /**
     * Progress dialog shown while Forget runs; each path that ends the request, including the
     * catch, dismisses it.
     */
    private SweetAlertDialog loading;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the saved language before any resource strings below are read.
        MyContextWrapper.refreshBahasa(this);
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.forget_password));
        SS.setSpan (new StyleSpan(android.graphics.Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The up indicator uses a custom back icon, and onOptionsItemSelected handles its click.
        if(getSupportActionBar()!=null){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }


            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        messageDialog=new MessageDialog();
        setContentView(R.layout.activity_forget_password);
        // Built once here and reused for each request, with cancelling disabled so it cannot be
        // dismissed while a call is pending.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        mEdtEmail = (EditText)findViewById(R.id.mEdtEmail);
        Button mButtonLogin = (Button)findViewById(R.id.mButtonLogin);
        mButtonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAttemptForgetPass();
            }
        });
        emailWrapper = (TextInputLayout)findViewById(R.id.emailWrapper);
        btnBack = (ImageButton)findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private void mAttemptForgetPass(){
        emailWrapper.setError(null);
        String email = mEdtEmail.getText().toString().replace(" ","");
        boolean cancel = false;
        View focusView = null;

        // Empty input gets the blank-email error; otherwise Validation.isEmailValid decides
        // whether the format error is shown.
        if (TextUtils.isEmpty(email)) {
            emailWrapper.setError(getString(R.string.login_email_blank));
            focusView = mEdtEmail;
            cancel = true;
        } else if(!Validation.isEmailValid(email)){
            emailWrapper.setError(getString(R.string.login_email_failed));
            focusView = mEdtEmail;
            cancel = true;
        }

        // After an error, focus moves to the email field and no request is sent.
        if (cancel) {
            focusView.requestFocus();
        } else {
            Forget();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            // The action-bar up button only closes this screen.
            case android.R.id.home:
                finish();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Re-reads the email through Validation.mGetText and strips its spaces the same way as the
     * check above, so the sent value matches the validated one.
     */
    private void Forget() {
        try {

            loading.show();
            RequestBody mEmail = RequestBody.create(MediaType.parse("text/plain"), Validation.mGetText(mEdtEmail).replace(" ",""));

            // A new client is built for each request, with the connect, read and write timeouts
            // all set to AppConstants.TIMEOUT_REQUEST seconds.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();

            Retrofit mRetrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();

            RegisterAPIInterface mApiInterface = mRetrofit.create(RegisterAPIInterface.class);
            mApiInterface.forgetPassword(mEmail).enqueue(new Callback<ResponseForgetPassword>() {
                @Override
                public void onResponse(Call<ResponseForgetPassword> call, Response<ResponseForgetPassword> response) {
                    if (response.isSuccessful()){
                        loading.dismiss();
                        // Only a status of exactly "Success" counts; any other status shows the
                        // server's result text as a warning toast.
                        if (response.body().getData().getStatus().equals("Success")){
                            messageDialog.successDialog(getResources().getString(R.string.title_sukses), getResources().getString(R.string.title_berhasil_mengirim_email), ForgetPasswordActivity.this, () -> {
                                Intent intent = new Intent(ForgetPasswordActivity.this, LoginActivity.class);
                                // NEW_TASK with CLEAR_TOP brings LoginActivity forward and removes
                                // the activities above it if it is already in the stack; this
                                // activity does not call finish itself.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            });

                        }else{
                            MDToast mdToast = MDToast.makeText(ForgetPasswordActivity.this, response.body().getData().getResult(), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
                            mdToast.show();
                        }
                    }else if(response.code()==403){
                        loading.dismiss();
                        MDToast mdToast = MDToast.makeText(ForgetPasswordActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                    }else{
                        loading.dismiss();
                        MDToast mdToast = MDToast.makeText(ForgetPasswordActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseForgetPassword> call, Throwable t) {
                    // Network or conversion failure: the dialog closes and the generic error is
                    // shown.
                    loading.dismiss();
                    MDToast mdToast = MDToast.makeText(ForgetPasswordActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                    mdToast.show();
                }
            });
        } catch (Exception e) {
            // Catches failures while the request is being set up, such as Retrofit rejecting the
            // base URL.
            loading.dismiss();
            MDToast mdToast = MDToast.makeText(this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
            mdToast.show();

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the language setting, for example after it was changed on another screen.
        MyContextWrapper.refreshBahasa(this);
    }



    @Override
    protected void attachBaseContext(Context base) {
        // The language is chosen before the base context is attached, so every resource this
        // activity loads follows the stored setting.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(base);
        String bahasa = preferences.getString(base.getResources().getString(R.string.pref_bahasa),"");
        // A missing preference returns the empty default, and an empty value falls back to "en".
        if (bahasa.equals("")|| bahasa.equals(null)){
            bahasa = "en";
        }
        super.attachBaseContext(MyContextWrapper.changeLang(base, bahasa));
    }
}
