/*
 * Lets the user change their stored phone number. The save button runs validation, which trims the
 * input and rejects it locally when it is empty or shorter than five characters. Otherwise
 * changePhoneNumber posts the employee ID and the number through Retrofit. The asynchronous
 * callback hides the loader through isLoading, then reports the result as a dialog when the server
 * returned error code 0, or as a toast for server, HTTP and network errors. A successful change
 * closes the activity once the success dialog is confirmed.
 */
package app.beltetec.hras;

import android.content.Context;
import android.content.SharedPreferences;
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
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.ResponsePostGeneral;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ChangePhoneNumberEwaActivity extends AppCompatActivity {

    /*Global*/
    private Button btnSave;
    private EditText edtNoHp;
    /**
     * Progress dialog created in onCreate and rebuilt by isLoading if it is null, so
     * isLoading(true) never works on a null dialog.
     */
    private SweetAlertDialog loading;
    private MessageDialog messageDialog;

    @Override
    protected void attachBaseContext(Context base) {
        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(base);
        String LanguagePref = sharedPref.getString( base.getResources().getString(R.string.pref_bahasa), "");
        // An empty preference falls back to "en"; the context returned by changeLang then becomes
        // this activity's base context.
        if(LanguagePref.equals("")||LanguagePref.equals(null)){
            LanguagePref = "en";
        }
        super.attachBaseContext(MyContextWrapper.changeLang(base, LanguagePref));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_number_ewa);
        MyContextWrapper.refreshBahasa(ChangePhoneNumberEwaActivity.this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));

        // Zero elevation removes the action bar's shadow under the title.
        getSupportActionBar().setElevation(0);

        // Wraps the whole title, from index 0 to its length, in a bold span before it is set on
        // the action bar.
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_ubah_no_hp));
        SS.setSpan(new StyleSpan(Typeface.BOLD),
                0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        messageDialog = new MessageDialog();
        
        loading = new SweetAlertDialog(ChangePhoneNumberEwaActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        // Non-cancelable, so the user cannot dismiss it while a request is pending; the code hides
        // it only through isLoading(false).
        loading.setCancelable(false);

        edtNoHp = findViewById(R.id.edtNoHp);

        btnSave = findViewById(R.id.btnSave);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validation();
            }
        });

    }

    /*Start Method*/
    private void validation() {
        // Clears any previous error, then checks the trimmed number; each failure marks the field,
        // shows a warning toast and returns without sending anything.
        edtNoHp.setError(null);

        // Trimming means input made only of spaces counts as empty, and surrounding spaces are
        // neither counted toward the length nor sent.
        String phoneNumber = edtNoHp.getText().toString().trim();

        if(phoneNumber.equals("")){
            edtNoHp.setError(getResources().getString(R.string.title_nomer_handphone_tidak_boleh_kosong));
            MDToast.makeText(this, getResources().getString(R.string.title_nomer_handphone_tidak_boleh_kosong),
                    MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();

            return;
        }else {
            // At least five characters are required after trimming: "1234" is rejected as too
            // short, while "12345" passes; only the length is checked, not which characters are
            // used.
            if(phoneNumber.length()<5){
                edtNoHp.setError(getResources().getString(R.string.title_nomer_handphone_terlalu_pendek));
                MDToast.makeText(this, getResources().getString(R.string.title_nomer_handphone_terlalu_pendek), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                return;
            }
        }

        // Reached only when both checks pass, with the trimmed value.
        changePhoneNumber(phoneNumber);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The up arrow acts as back; after the break, the result still comes from
            // super.onOptionsItemSelected.
            case android.R.id.home:
                super.onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows or hides the shared progress dialog; the isShowing check stops a second show while one
     * is visible, and the null check rebuilds it with the same settings as onCreate.
     */
    private void isLoading(boolean show) {
        if (loading == null) {
            loading = new SweetAlertDialog(ChangePhoneNumberEwaActivity.this, SweetAlertDialog.PROGRESS_TYPE);
            loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
            loading.setTitleText(getResources().getString(R.string.loading));
            loading.setCancelable(false);
        }

        if (show) {
            if (!loading.isShowing()) {
                loading.show();
            }
        } else {
            loading.dismiss();
        }
    }

    private void changePhoneNumber(String phone) {
        try {
            isLoading(true);
            // Token and employee ID come from the default shared preferences and fall back to an
            // empty string when missing.
            String Token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
            String EmployeeID = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_employeeid), "");
            Map<String, String> params = new HashMap<>();
            // The request body keys are EmployeeID and phone; the token is passed separately as
            // the first argument of postUpdatePhoneNumber.
            params.put("EmployeeID", EmployeeID);
            params.put("phone", phone);
            // A new client and Retrofit instance are built for each request, with all three
            // timeouts set to AppConstants.TIMEOUT_REQUEST seconds.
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
            Call<ResponsePostGeneral> call = service.postUpdatePhoneNumber(Token, params);
            call.enqueue(new Callback<ResponsePostGeneral>() {
                @Override
                public void onResponse(Call<ResponsePostGeneral> call, Response<ResponsePostGeneral> response) {
                    // The loader is hidden first, so every branch below starts with it gone.
                    isLoading(false);
                    if (response.isSuccessful()) {
                        // A body with errCode 0 goes on to the status check; any other code is
                        // reported as a toast below.
                        if (response.body().getErrCode() == 0) {
                            if (response.body().getData().getStatus().equals("Success")) {

                                messageDialog.successDialog(getResources().getString(R.string.title_sukses), null,
                                        ChangePhoneNumberEwaActivity.this, () -> {
                                            // Confirming the success dialog finishes this
                                            // activity, returning to the screen that opened it.
                                            finish();
                                        });

                            } else {
                                // A non-null, non-empty result text from the server becomes the
                                // dialog body; otherwise the dialog shows only the failure title.
                                if(response.body().getData().getResult()!=null&&!response.body().getData().getResult().equals("")){
                                    messageDialog.errorDialog(getResources().getString(R.string.title_gagal), response.body().getData().getResult(),
                                            ChangePhoneNumberEwaActivity.this, () -> {

                                            });

                                }else{
                                    messageDialog.errorDialog(getResources().getString(R.string.title_gagal), null,
                                            ChangePhoneNumberEwaActivity.this, () -> {

                                            });
                                }
                            }
                        } else if (response.body().getErrMessage()!=null&&!response.body().getErrMessage().equals("")) {

                            // Shows the server's errMessage when it is present and non-empty;
                            // otherwise the generic loading_error text is used.
                            MDToast.makeText(getBaseContext(), response.body().getErrMessage(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } else {
                            MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                    } else {
                        // Non-2xx responses get the generic loading_error toast without the error
                        // body being read.
                        MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponsePostGeneral> call, Throwable t) {
                    // Network errors and timeouts hide the loader and show the same generic toast.
                    isLoading(false);
                    MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();

                }
            });
        } catch (Exception e) {
            // Exceptions thrown while preparing the request hide the loader, so it is not left
            // showing, and show the generic toast.
            isLoading(false);
            MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();

        }
    }
    /*End Method*/

}
