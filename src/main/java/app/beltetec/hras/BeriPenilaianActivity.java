/*
 * Rates one employee and posts the result. onCreate reads the employee id and method from shared
 * preferences, sets up the progress dialog both requests share, and starts fetchEmployee to fill
 * in the name and organization. The save button goes through validationPenilaian, which reaches
 * createPenilaian only when a rating and a note are both present. A successful post shows a dialog
 * whose callback sets the filter-back flag and closes the screen. Each request builds its own
 * Retrofit client with the app's timeouts.
 */
package app.beltetec.hras;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.FormPenilaian;
import app.beltetec.hras.model.ResponseDataEmployeeID;
import app.beltetec.hras.model.ResponseDataEmployeeIDData;
import app.beltetec.hras.model.ResponseGeneral;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.TypefaceUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Evaluates one employee: a score of one to five stars and a note, sent by createEvaluation. The
 * employee comes in pref_employeeid_view and the way here in pref_method_evaluation ("direct"
 * from EmployeeEvaluasiActivity, "contract" from ContractExpiredActivity), as the callers store
 * them before starting this screen.
 */
public class BeriPenilaianActivity extends AppCompatActivity {

    private MessageDialog messageDialog;
    private TextView txtNama, txtOrganisasi;
    private RatingBar ratingPenilaian;
    private EditText edtNote;
    private Button btnSimpan;
    /**
     * One progress dialog serves both requests: it is shown before each request starts and
     * dismissed on every path that follows.
     */
    private SweetAlertDialog loading;
    /**
     * The id is kept as text; createPenilaian parses it, so an empty or non-numeric id fails
     * there.
     */
    private String mIdEmployee = "", method = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beri_penilaian);
        MyContextWrapper.refreshBahasa(this);

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Avenir.otf");
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_beri_penilaian));
        SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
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
        txtNama = (TextView) findViewById(R.id.txtNama);
        txtOrganisasi = (TextView) findViewById(R.id.txtOrganisasi);
        ratingPenilaian = (RatingBar) findViewById(R.id.ratingPenilaian);
        edtNote = (EditText) findViewById(R.id.edtNote);
        btnSimpan = (Button) findViewById(R.id.btnSimpan);

        // Empty when no caller stored an employee, in which case fetchEmployee asks the server
        // with an empty id.
        mIdEmployee = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_employeeid_view), "");
        // Falls back to "direct" when no method was stored.
        method = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_method_evaluation), "direct");

        loading = new SweetAlertDialog(BeriPenilaianActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        // Not cancelable, so back cannot dismiss it while a request is running.
        loading.setCancelable(false);

        btnSimpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validationPenilaian();
            }
        });

        // Starts at once, so the employee details load while the user fills in the form.
        fetchEmployee();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Builds a new OkHttpClient and Retrofit on every call, each with connect, read and write
     * timeouts of TIMEOUT_REQUEST seconds against the base_url string.
     */
    private Retrofit retrofit() {
        OkHttpClient okClient = new OkHttpClient().newBuilder()
                .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();

        return new Retrofit.Builder()
                .baseUrl(getResources().getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .client(okClient)
                .build();
    }

    /** Shows whom the evaluation is for. */
    private void fetchEmployee() {
        loading.show();
        String mAuthKey = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
        // The token and id are sent as read; an empty token still goes to the server.
        Call<ResponseDataEmployeeID> call = retrofit().create(RegisterAPIInterface.class).getEmployeeID(mAuthKey, mIdEmployee);
        call.enqueue(new Callback<ResponseDataEmployeeID>() {
            @Override
            public void onResponse(Call<ResponseDataEmployeeID> call, Response<ResponseDataEmployeeID> response) {
                // Dismissed first, so every branch below leaves the dialog closed.
                loading.dismiss();
                // An HTTP error, an empty body or missing data all show the same generic error
                // toast.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    ResponseDataEmployeeIDData data = response.body().getData();
                    txtNama.setText(data.getFirstName() + " " + data.getLastName());
                    // The organization line needs both the organization and its name; e.g. name
                    // "Finance" and position "Staff" give "Finance  |  Staff" (two spaces on each
                    // side), otherwise the line is empty.
                    txtOrganisasi.setText(data.getOrganization() != null && data.getOrganization().getName() != null
                            ? data.getOrganization().getName() + "  |  " + data.getEmployeePosition() : "");
                } else {
                    MDToast.makeText(BeriPenilaianActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseDataEmployeeID> call, Throwable t) {
                loading.dismiss();
                MDToast.makeText(BeriPenilaianActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
            }
        });
    }

    /**
     * A score and a note are both needed; only the first one missing is reported.
     */
    private void validationPenilaian() {
        // Fewer than one star counts as unrated; any rating from one up passes.
        if (ratingPenilaian.getRating() < 1) {
            MDToast.makeText(BeriPenilaianActivity.this, getResources().getString(R.string.title_penilaian_tidak_boleh_kosong), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
            return;
        }
        // A note made only of spaces counts as empty.
        if (edtNote.getText().toString().trim().isEmpty()) {
            MDToast.makeText(BeriPenilaianActivity.this, getResources().getString(R.string.note_blank), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
            return;
        }
        createPenilaian();
    }

    private void createPenilaian() {
        try {
            loading.show();
            String mAuthKey = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
            // parseLong throws on an empty or non-numeric id, and the catch below turns that into
            // the generic error toast. The rating is rounded, e.g. 3.5 stars become 4.
            FormPenilaian form = new FormPenilaian(Long.parseLong(mIdEmployee), method,
                    Math.round(ratingPenilaian.getRating()), edtNote.getText().toString().trim());

            Call<ResponseGeneral> call = retrofit().create(RegisterAPIInterface.class).createEvaluation(mAuthKey, form);
            call.enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                    loading.dismiss();
                    if (response.isSuccessful() && response.body() != null) {
                        // errCode 0 means success; any other code shows the server's message, or
                        // the generic error when that message is null or empty.
                        if (response.body().getErrCode() == 0) {
                            // redirected is handed to the success dialog as its callback instead
                            // of being called here.
                            messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, BeriPenilaianActivity.this, () -> redirected());
                        } else if (response.body().getErrMessage() == null || response.body().getErrMessage().equals("")) {
                            MDToast.makeText(BeriPenilaianActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                        } else {
                            MDToast.makeText(BeriPenilaianActivity.this, response.body().getErrMessage(), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                        }
                    } else {
                        MDToast.makeText(BeriPenilaianActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                    loading.dismiss();
                    MDToast.makeText(BeriPenilaianActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                }
            });
        } catch (Exception e) {
            loading.dismiss();
            MDToast.makeText(BeriPenilaianActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
        }
    }

    /** Back on the evaluation list, the filter flag makes it load again with the new entry. */
    void redirected() {
        // Written through the application context into the same default preferences the other
        // screens read.
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString(
                getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG).apply();
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        String bahasa = PreferenceManager.getDefaultSharedPreferences(newBase)
                .getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        // An empty language setting falls back to English; any other value goes to changeLang
        // unchanged.
        if (bahasa.equals("")) {
            bahasa = "en";
        }
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, bahasa));
    }
}
