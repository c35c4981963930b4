/*
 * Asks the payment API for the account balance and shows it as a rupiah amount. getSaldo builds
 * its own HTTP client against base_url_xendid, signs the call with the stored key and keeps the
 * call in saldoCall. onDestroy cancels that call so a reply arriving after the screen closes is
 * dropped, and the failure callback returns early for a cancelled call.
 */
package app.beltetec.hras;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.ResponseSaldoXendit;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The payment account's balance, asked before a pay-out (DetailClaimActivity's "check balance").
 * The payment API at base_url_xendid takes HTTP Basic auth with the stored key as user name and
 * an empty password, as the transfers do.
 */
public class DetailSaldoActivity extends AppCompatActivity {

    private TextView txtSaldo;
    private SweetAlertDialog loading;
    private MessageDialog messageDialog;
    /**
     * Kept only so onDestroy can cancel a request that is still in flight.
     */
    private Call<ResponseSaldoXendit> saldoCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(this);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_saldo));
        SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
        setContentView(R.layout.activity_detail_saldo);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        txtSaldo = findViewById(R.id.txtSaldo);
        messageDialog = new MessageDialog();
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        // The balance is fetched once per creation; there is no refresh.
        getSaldo();
    }

    private void getSaldo() {
        loading.show();
        try {
            String key = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_key_xendit), "");
            // Basic auth is Base64 of "user:password"; appending a bare colon to the key makes the
            // key the user name with an empty password, and NO_WRAP keeps the header on one line.
            String auth = "Basic " + Base64.encodeToString((key + ":").getBytes(), Base64.NO_WRAP);
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            // Retrofit's builder throws if the base URL is malformed, which the catch below turns
            // into the error dialog.
            RegisterAPIInterface api = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url_xendid))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(RegisterAPIInterface.class);
            saldoCall = api.getSaldo(auth);
            saldoCall.enqueue(new Callback<ResponseSaldoXendit>() {
                @Override
                public void onResponse(Call<ResponseSaldoXendit> call, Response<ResponseSaldoXendit> response) {
                    loading.dismiss();
                    // A reply without a balance is treated as a failure, like an HTTP error.
                    if (response.isSuccessful() && response.body().getBalance() != null) {
                        // A balance of 1500000 shows as "title_rp 1,500,000" in an English locale,
                        // since grouping uses the default locale's separator.
                        DecimalFormat formatter = new DecimalFormat("#,###,###");
                        txtSaldo.setText(getResources().getString(R.string.title_rp) + " " + formatter.format(response.body().getBalance()));
                    } else {
                        showError();
                    }
                }

                @Override
                public void onFailure(Call<ResponseSaldoXendit> call, Throwable t) {
                    // cancel() in onDestroy also ends up here; returning early keeps a finished
                    // activity from showing a dialog.
                    if (call.isCanceled()) {
                        return;
                    }
                    loading.dismiss();
                    showError();
                }
            });
        } catch (Exception e) {
            // Covers failures while building the request, before any callback can run.
            loading.dismiss();
            showError();
        }
    }

    private void showError() {
        try {
            messageDialog.mShowMessageError(this, getResources().getString(R.string.title_gagal),
                    getResources().getString(R.string.loading_error));
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        if (saldoCall != null) {
            saldoCall.cancel();
        }
        // A progress dialog still showing at destroy time is dismissed so it does not outlive its
        // activity.
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // With no saved language the screen falls back to English.
        String lang = PreferenceManager.getDefaultSharedPreferences(newBase)
                .getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, lang.equals("") ? "en" : lang));
    }
}
