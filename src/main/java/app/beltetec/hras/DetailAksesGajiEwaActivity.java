/*
 * Shows the detail of one salary access transaction, identified by an ID passed in the launching
 * intent. onCreate styles the action bar, shows a blocking progress dialog, binds every view,
 * hides the scroll container and then calls fetchDetailAksesGaji, which posts the ID to the detail
 * endpoint through Retrofit. When the response carries error code 0, setDataDetailGajiEwa copies
 * the employee, transaction and bank fields into the views and the container becomes visible.
 * Every other outcome dismisses the dialog, shows an error toast and leaves the content hidden.
 * isLoading lets onCreate and the network callbacks share the single dialog field.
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
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataDetailAksesGaji;
import app.beltetec.hras.model.ResponseDetailAksesGaji;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.MyContextWrapper;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.valdesekamdem.library.mdtoast.MDToast;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DetailAksesGajiEwaActivity extends AppCompatActivity {

    private CircleImageView profile_image;
    private TextView txtName, txtCompany, txtDepartemenPosition, txtNik, txtEmail, txtLevel, txtPhoneNumber;

    private ImageView imgIconTipe;
    private TextView txtHeaderDate, txtTotalPengajuan, txtBiayaAdmin;
    private TextView txtNamaBank, txtNoRekening, txtPemilikRekening;
    private TextView txtStatusPencairan, txtTanggalPencairan;

    private TextView txtKeterangan;

    private SweetAlertDialog loading;
    private ScrollView scrollView;

    /**
     * Intent extra key under which the caller passes the transaction ID; onCreate reads it and
     * fetchDetailAksesGaji refuses to run without it.
     */
    public static final String KINI_TRANSACTION_ID = "KINI_TRANSACTION_ID";

    private String kiniTransactionID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail_akses_gaji_ewa);
        MyContextWrapper.refreshBahasa(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        getSupportActionBar().setElevation(0);
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_detail_akses_gaji));
        SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(SS);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        // The dialog is created and shown here, before any view is bound; isLoading(true) in
        // fetchDetailAksesGaji then finds it already showing and does not show it a second time.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        loading.show();

        // Without extras kiniTransactionID stays null, and fetchDetailAksesGaji then reports
        // incomplete data and closes the screen.
        if (getIntent().getExtras() != null) {
            kiniTransactionID = getIntent().getStringExtra(KINI_TRANSACTION_ID);
        }

        profile_image = (CircleImageView) findViewById(R.id.profile_image);
        imgIconTipe = (ImageView) findViewById(R.id.imgIconTipe);
        txtName = (TextView) findViewById(R.id.txtName);
        txtCompany = (TextView) findViewById(R.id.txtCompany);
        txtDepartemenPosition = (TextView) findViewById(R.id.txtDepartemenPosition);
        txtNik = (TextView) findViewById(R.id.txtNik);
        txtEmail = (TextView) findViewById(R.id.txtEmail);
        txtLevel = (TextView) findViewById(R.id.txtLevel);
        txtPhoneNumber = (TextView) findViewById(R.id.txtPhoneNumber);

        txtHeaderDate = (TextView) findViewById(R.id.txtHeaderDate);
        txtTotalPengajuan = (TextView) findViewById(R.id.txtTotalPengajuan);
        txtBiayaAdmin = (TextView) findViewById(R.id.txtBiayaAdmin);
        txtKeterangan = (TextView) findViewById(R.id.txtKeterangan);

        scrollView = (ScrollView) findViewById(R.id.scrollView);
        // Hidden until a successful response fills the views, so a failed load never shows empty
        // fields.
        scrollView.setVisibility(View.GONE);

        txtNamaBank = (TextView) findViewById(R.id.txtNamaBank);
        txtNoRekening = (TextView) findViewById(R.id.txtNoRekening);
        txtPemilikRekening = (TextView) findViewById(R.id.txtPemilikRekening);

        txtStatusPencairan = (TextView) findViewById(R.id.txtStatusPencairan);
        // This view receives the paid date set at the end of setDataDetailGajiEwa, or "-" when
        // there is none.
        txtTanggalPencairan = (TextView) findViewById(R.id.txtTanggalPemotongan);

        // Called last because the asynchronous callbacks write into the views bound above.
        fetchDetailAksesGaji();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home arrow behaves like the back button, but the call still falls through to the
        // superclass and returns its result.
        if (id == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(newBase);
        String langKey = pre.getString(newBase.getResources().getString(R.string.pref_bahasa),"");

        if(langKey.equals("") || langKey.equals(null)){
            langKey="en";
        }

        super.attachBaseContext(MyContextWrapper.changeLang(newBase, langKey));
    }

    /**
     * Fills every detail view from one response payload; result, its transaction and its bank
     * object are dereferenced without checks, so all three must be present.
     */
    private void setDataDetailGajiEwa(DataDetailAksesGaji result){
        String departemenPosition = "";
        // Any exception while joining the two parts leaves the text empty instead of stopping the
        // fill; for example, organization "Finance" and position "Staff" give "Finance | Staff".
        try {
            departemenPosition = result.getEmployeeOrganizationName() + " | " + result.getEmployeePosition();
        } catch (Exception e) { }

        // The photo path is relative and gets base_url as a prefix; when it is null the view keeps
        // its layout image, and a failed load falls back to the profile drawable.
        if(result.getEmployeePhotoUrl()!=null) {
            Glide.with(this)
                    .load(getResources().getString(R.string.base_url) + result.getEmployeePhotoUrl())
                    .error(Glide.with(profile_image).load(R.drawable.profile))
                    .into(profile_image);
        }

        txtLevel.setText(result.getEmployeeLevel());
        txtName.setText(result.getEmployeeName());
        txtCompany.setText(result.getEmployeeCompanyName());
        txtDepartemenPosition.setText(departemenPosition);
        txtNik.setText(result.getEmployeeNik());
        txtEmail.setText(result.getEmployeeEmail());
        txtPhoneNumber.setText(result.getEmployeePhone());

        String dateFormat = DefaultFormatter.changeFormatDateWithDayName(result.getKiniTransaction().getDateCreated());
        txtHeaderDate.setText(dateFormat);

        // The paid flag picks both icon and status text: true shows the deducted state, false the
        // not-yet-deducted state, with the same green colour in each case.
        if(result.getKiniTransaction().isIsPaid()){
            imgIconTipe.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.status_terpotong));
            txtStatusPencairan.setText(getResources().getString(R.string.title_terpotong));
            txtStatusPencairan.setTextColor(ContextCompat.getColorStateList(this, R.color.colorThemeGreenStatus));

        }
        else{
            imgIconTipe.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_cairtrue));
            txtStatusPencairan.setText(getResources().getString(R.string.title_belum_terpotong));
            txtStatusPencairan.setTextColor(ContextCompat.getColorStateList(this, R.color.colorThemeGreenStatus));
        }

        // Amount and fee both go through DefaultFormatter's rupiah formatting.
        txtTotalPengajuan.setText(DefaultFormatter.formatDefaultRupiah(result.getKiniTransaction().getAmount()));
        txtBiayaAdmin.setText(DefaultFormatter.formatDefaultRupiah(result.getKiniTransaction().getFeeAmount()));

        // A null or empty description is shown as "-" so the row is never blank.
        if (result.getKiniTransaction().getDesc() == null || result.getKiniTransaction().getDesc().equals("")) {
            txtKeterangan.setText("-");
        }
        else {
            txtKeterangan.setText(result.getKiniTransaction().getDesc());
        }

        txtNamaBank.setText(result.getBank().getBankName());
        txtNoRekening.setText(result.getBank().getBankAccNum());
        txtPemilikRekening.setText(result.getBank().getBankAccName());

        // Stays "-" unless a paid date exists, which is then formatted as day, month and year.
        String tanggalTerpotong = "-";
        if (result.getKiniTransaction().getDatePaid() != null) {
            tanggalTerpotong = DefaultFormatter.getDayMonthYear(result.getKiniTransaction().getDatePaid());
        }

        txtTanggalPencairan.setText(tanggalTerpotong);
    }

    /**
     * Shows or dismisses the shared progress dialog, building it first if the field is still null;
     * show is skipped when the dialog is already visible, so repeated true calls open only one
     * dialog.
     */
    private void isLoading(boolean isLoad) {
        if (loading == null) {
            loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
            loading.setTitleText(getResources().getString(R.string.loading));
            loading.setCancelable(false);
        }

        if (isLoad) {
            if (!loading.isShowing()) {
                loading.show();
            }
        }
        else {
            loading.dismiss();
        }
    }

    /**
     * Loads the transaction detail asynchronously and hands the payload to setDataDetailGajiEwa;
     * the dialog is dismissed on a response, on a failure, and on an exception while building the
     * call.
     */
    private void fetchDetailAksesGaji() {
        try {
            isLoading(true);

            SharedPreferences pref1 = PreferenceManager.getDefaultSharedPreferences(this);
            // The stored token is passed as the first argument of the endpoint call, next to the
            // request body.
            String api_key = pref1.getString(getResources().getString(R.string.pref_token),"");

            // With no ID there is nothing to request, so the user gets an incomplete-data toast
            // and the screen closes without any network call.
            if (kiniTransactionID == null) {
                MDToast.makeText(this, getResources().getString(R.string.data_tidak_lengkap), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                finish();
                return;
            }

            // The request body has a single key, "id", holding the transaction ID.
            Map<String, String> requestObject = new HashMap<>();
            requestObject.put("id", kiniTransactionID);

            // Connecting, reading and writing each time out after AppConstants.TIMEOUT_REQUEST
            // seconds.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            // A new Retrofit instance is built on each fetch, pointed at base_url and decoding
            // JSON with Gson.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDetailAksesGaji> call = service.getDetailAksesGajiById(api_key, requestObject);
            // enqueue returns at once; Retrofit on Android delivers these callbacks on the main
            // thread, so they can update the views directly.
            call.enqueue(new retrofit2.Callback<ResponseDetailAksesGaji>(){
                @Override
                public void onResponse(Call<ResponseDetailAksesGaji> call, retrofit2.Response<ResponseDetailAksesGaji> response) {
                    isLoading(false);
                    if(response.isSuccessful()){
                        // An HTTP success can still carry an application error: only code 0 fills
                        // and reveals the content, and any other code shows the server's message
                        // when it is non-empty, or else a generic loading error.
                        if (response.body().getErrCode() == 0) {
                            setDataDetailGajiEwa(response.body().getData());
                            scrollView.setVisibility(View.VISIBLE);
                        }
                        else {
                            if (response.body().getErrMessage() != null && !response.body().getErrMessage().equals("")) {
                                MDToast.makeText(DetailAksesGajiEwaActivity.this, response.body().getErrMessage(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }
                            else {
                                MDToast.makeText(DetailAksesGajiEwaActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }
                        }
                    }
                    else {
                        // Non-2xx responses get the generic error, and the content stays hidden.
                        MDToast.makeText(DetailAksesGajiEwaActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseDetailAksesGaji> call, Throwable t) {
                    isLoading(false);
                    MDToast.makeText(DetailAksesGajiEwaActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });
        } catch (Exception e) {
            // Reached only for exceptions while preparing or enqueuing the call; network errors
            // arrive in onFailure instead.
            isLoading(false);
            MDToast.makeText(this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        }
    };
}
