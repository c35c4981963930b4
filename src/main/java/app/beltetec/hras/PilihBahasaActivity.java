/*
 * Lets the user switch the app language between Indonesian and English, and keeps the radio marks
 * in step with what is stored. onCreate builds the action bar, a progress dialog and two row
 * listeners. choose sends the new language with the stored token, and its callback either saves it
 * and reopens home, or reports the failure through gagal. savedLanguage and attachBaseContext read
 * the same preference with the same "en" fallback, so the marked row matches the language the
 * screen was built in.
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

import androidx.appcompat.app.AppCompatActivity;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.databinding.ActivityPilihBahasaBinding;
import app.beltetec.hras.model.ResponsePostGeneral;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;

import cn.pedant.SweetAlert.SweetAlertDialog;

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
 * Language choice, Indonesian ("in") or English ("en"), kept under pref_bahasa where every
 * screen's attachBaseContext reads it. The server is told first (it writes to the user in that
 * language); once it agrees, home opens again on a cleared task so every screen is built in the new
 * language.
 */
public class PilihBahasaActivity extends AppCompatActivity {

    private ActivityPilihBahasaBinding binding;
    private MessageDialog messageDialog;
    private SweetAlertDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(this);
        binding = ActivityPilihBahasaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_bahasa));
        // The span runs from 0 to the full length, so the whole title is bold.
        SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);

        messageDialog = new MessageDialog();
        // One progress dialog is reused for every request. It cannot be cancelled by the user, so
        // each exit path of choose, including the callback and the catch, has to dismiss it
        // itself.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        showChoice(savedLanguage());
        binding.rlIndonesia.setOnClickListener(v -> choose("in"));
        binding.rlEnglish.setOnClickListener(v -> choose("en"));
    }

    /** The stored language, "en" when none is stored (as attachBaseContext takes it). */
    private String savedLanguage() {
        String bahasa = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_bahasa), "");
        // An empty or missing preference counts as English, as attachBaseContext also assumes.
        return bahasa.equals("") ? "en" : bahasa;
    }

    private void showChoice(String bahasa) {
        // Exactly one row is marked for "in" or "en"; any other stored value leaves both rows
        // blank.
        binding.imgIndonesia.setImageResource(bahasa.equals("in") ? R.drawable.ic_radiobox_marked : R.drawable.ic_radiobox_blank);
        binding.imgEnglish.setImageResource(bahasa.equals("en") ? R.drawable.ic_radiobox_marked : R.drawable.ic_radiobox_blank);
    }

    /**
     * The server knows the languages by the names the login sends ("Indonesia", "English"). The
     * choice is stored only when the server took it, so app and server never disagree.
     */
    private void choose(final String bahasa) {
        // Tapping the language already stored sends no request and shows no dialog.
        if (bahasa.equals(savedLanguage())) {
            return;
        }
        loading.show();
        try {
            // With no stored token an empty string is sent as is.
            String token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
            // A new client and Retrofit instance are built on each tap, with connect, read and
            // write timeouts given in seconds by TIMEOUT_REQUEST.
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
            // The code maps to the server's name, for example "in" becomes "Indonesia"; any other
            // code becomes "English".
            RequestBody language = RequestBody.create(bahasa.equals("in") ? "Indonesia" : "English", MediaType.parse("text/plain"));
            service.changeLanguage(token, language).enqueue(new Callback<ResponsePostGeneral>() {
                @Override
                public void onResponse(Call<ResponsePostGeneral> call, Response<ResponsePostGeneral> response) {
                    loading.dismiss();
                    // Three outcomes: a body with errCode 0 is success; a body with another code
                    // shows the server's own message; an HTTP error or a missing body shows the
                    // generic loading_error text.
                    if (response.isSuccessful() && response.body() != null && response.body().getErrCode() == 0) {
                        // apply updates the in-memory preferences at once, so the next
                        // savedLanguage call or attachBaseContext already sees the new value.
                        PreferenceManager.getDefaultSharedPreferences(PilihBahasaActivity.this).edit()
                                .putString(getResources().getString(R.string.pref_bahasa), bahasa).apply();
                        showChoice(bahasa);
                        // The dialog speaks the new language already.
                        MyContextWrapper.refreshBahasa(PilihBahasaActivity.this);
                        messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, PilihBahasaActivity.this, () -> {
                            Intent intent = new Intent(PilihBahasaActivity.this, HomeActivity.class);
                            // NEW_TASK with CLEAR_TASK finishes every activity in the task, this
                            // one included, so Back cannot return to screens built in the old
                            // language.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        });
                    } else if (response.isSuccessful() && response.body() != null) {
                        gagal(response.body().getErrMessage());
                    } else {
                        gagal(getResources().getString(R.string.loading_error));
                    }
                }

                @Override
                public void onFailure(Call<ResponsePostGeneral> call, Throwable t) {
                    loading.dismiss();
                    // Network errors, timeouts and unreadable responses all end here with the
                    // generic message; nothing is stored.
                    gagal(getResources().getString(R.string.loading_error));
                }
            });
        } catch (Exception e) {
            loading.dismiss();
            gagal(getResources().getString(R.string.loading_error));
        }
    }

    private void gagal(String pesan) {
        // The empty callback means closing the dialog does nothing more; the user stays here and
        // can tap again.
        messageDialog.errorDialog(getResources().getString(R.string.title_gagal), pesan, this, () -> {
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The action bar's up arrow acts exactly like Back.
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        MyContextWrapper.refreshBahasa(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // This runs before onCreate, so it reads the preference through newBase rather than this
        // activity.
        String bahasa = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        if (bahasa.equals("")) {
            bahasa = "en";
        }
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, bahasa));
    }
}
