/*
 * Shows one warning letter addressed to the signed-in employee, without any way to change it.
 * onCreate decodes the row passed as JSON under "detail" and keeps only its reprimand id.
 * DetailTeguran then fetches the current record with the stored token. When the answer has errCode
 * 0, ShowData fills the letter fields, the attachment image and the employee card. A spinner that
 * cannot be cancelled covers the request, and the scroll view stays hidden until data arrives, so
 * a failed load leaves an empty screen under an error dialog. detailCall is kept so that onDestroy
 * can cancel the request and the failure callback can tell a cancel from a real error.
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
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataReprimand;
import app.beltetec.hras.model.ResponseDetailReprimand;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A warning letter addressed to me (ListTeguranFragment), read only: unlike
 * DetailTeguranKuActivity it offers no delete. The row arrives as JSON under "detail"; the screen
 * shows the server's current record.
 */
public class DetailTeguranActivity extends AppCompatActivity {
    private TextView txtTanggal, txtKategori, txtCreator, txtCatatan, txtOrganisasi, txtCompany, txtLevel;
    private TextView profil_nama, profil_role, profil_email, profil_phone;
    private ImageView mImageView, profile_image;
    private ScrollView scrollView;
    private MessageDialog messageDialog;
    private SweetAlertDialog loading;
    /**
     * The detail request in flight, kept so that onDestroy can cancel it.
     */
    private Call<ResponseDetailReprimand> detailCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(this);
        setContentView(R.layout.activity_detail_teguran);

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.detail_teguran));
        // The bold span covers the whole title, from index 0 to its length.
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

        txtTanggal = findViewById(R.id.txtTanggal);
        txtKategori = findViewById(R.id.txtKategori);
        txtCreator = findViewById(R.id.txtCreator);
        txtCatatan = findViewById(R.id.txtCatatan);
        txtOrganisasi = findViewById(R.id.txtOrganisasi);
        txtCompany = findViewById(R.id.txtCompany);
        txtLevel = findViewById(R.id.txtLevel);
        profil_nama = findViewById(R.id.profil_nama);
        profil_role = findViewById(R.id.profil_role);
        profil_email = findViewById(R.id.profil_email);
        profil_phone = findViewById(R.id.profil_phone);
        mImageView = findViewById(R.id.mImageView);
        profile_image = findViewById(R.id.profile_image);
        scrollView = findViewById(R.id.scrollView);
        // Hidden until an answer with errCode 0 arrives; the success branch of DetailTeguran is
        // the only place that shows it again.
        scrollView.setVisibility(View.GONE);
        // The letter is the employee's to read, not to delete.
        ((Button) findViewById(R.id.prosesDelete)).setVisibility(View.GONE);
        messageDialog = new MessageDialog();

        // Back cannot close this dialog, so each branch of DetailTeguran, and onDestroy, must
        // dismiss it.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        // Gson returns null for a missing extra. In that case no request is made, and the screen
        // stays empty with the scroll view hidden. Only the id is used from the row; every shown
        // field is read again from the server.
        DataReprimand dataTeguran = new Gson().fromJson(getIntent().getStringExtra("detail"), DataReprimand.class);
        if (dataTeguran != null) {
            // The id travels as its decimal text; for example, 42 becomes "42".
            DetailTeguran(String.valueOf(dataTeguran.getReprimandID()));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow in the action bar closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the letter by id. The spinner cannot be cancelled, so every path dismisses it.
     */
    private void DetailTeguran(String id) {
        loading.show();
        try {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
            // With no stored token, the empty string is sent as it is.
            String token = sp.getString(getResources().getString(R.string.pref_token), "");
            // A new client is built for each load, with TIMEOUT_REQUEST seconds each for connect,
            // read and write.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            detailCall = service.getTeguranDetailReprimand(token, id);
            detailCall.enqueue(new Callback<ResponseDetailReprimand>() {
                @Override
                public void onResponse(Call<ResponseDetailReprimand> call, Response<ResponseDetailReprimand> response) {
                    // The spinner is dismissed before anything else on every answer, so an error
                    // dialog never opens under it.
                    loading.dismiss();
                    // A non-2xx status or an empty body falls through to the generic loading
                    // error.
                    if (response.isSuccessful() && response.body() != null) {
                        // errCode 0 marks success; any other code shows the server's own
                        // errMessage.
                        if (response.body().getErrCode() == 0) {
                            scrollView.setVisibility(View.VISIBLE);
                            ShowData(response.body().getData());
                        } else {
                            messageDialog.mShowMessageError(DetailTeguranActivity.this, getResources().getString(R.string.title_gagal), response.body().getErrMessage());
                        }
                    } else {
                        messageDialog.mShowMessageError(DetailTeguranActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                    }
                }

                @Override
                public void onFailure(Call<ResponseDetailReprimand> call, Throwable t) {
                    // A cancel comes from onDestroy, which has already dismissed the spinner, so
                    // no dialog is opened on a closing screen.
                    if (call.isCanceled()) return;
                    loading.dismiss();
                    messageDialog.mShowMessageError(DetailTeguranActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                }
            });
        } catch (Exception e) {
            // This catches failures while building the request before it is enqueued; for example,
            // Retrofit rejects a malformed base_url here.
            loading.dismiss();
            messageDialog.mShowMessageError(DetailTeguranActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
        }
    }

    private void ShowData(final DataReprimand data) {
        // With no date, the field keeps the layout's own text.
        if (data.getDate() != null) {
            txtTanggal.setText(DefaultFormatter.changeFormatDate(data.getDate()));
        }
        // An organization "X" with position "Y" shows as "X  |  Y", with two spaces on each side
        // of the bar. With no organization, the field is emptied.
        txtOrganisasi.setText(data.getOrganization() != null ? (data.getOrganization() + "  |  " + data.getEmployeePosition()) : "");
        if (data.getReprimandCategory() != null) {
            txtKategori.setText(data.getReprimandCategory().getName());
        }
        if (data.getIssuer() != null) {
            // The issuer's name is the first and last name joined by one space.
            txtCreator.setText(data.getIssuer().getFirstName() + " " + data.getIssuer().getLastName());
        }
        txtCatatan.setText(data.getNote());
        txtCompany.setText(data.getEmployeeCompanyName());
        txtLevel.setText(data.getEmployeeLevel());

        if (data.getFilePath() != null) {
            // The stored path is appended to base_url by plain concatenation. If loading fails,
            // Glide shows the no_picture drawable.
            Glide.with(this).load(getResources().getString(R.string.base_url) + data.getFilePath())
                    .error(Glide.with(mImageView).load(R.drawable.no_picture)).into(mImageView);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getApplicationContext(), ZoomPhotoActivity.class);
                    // The zoom screen receives the relative path, not the joined URL.
                    intent.putExtra("image", data.getFilePath());
                    startActivity(intent);
                }
            });
        } else {
            // A letter without an attachment hides the image view entirely.
            mImageView.setVisibility(View.GONE);
        }

        // The employee card is filled only when the record carries an employee; otherwise the
        // layout's texts remain.
        if (data.getEmployee() != null) {
            String names = data.getEmployee().getFirstName() + " " + data.getEmployee().getLastName();
            profil_nama.setText(names);
            if (data.getEmployee().getNik() != null) {
                profil_role.setText(data.getEmployee().getNik());
            }
            if (data.getEmployee().getEmail() != null) {
                profil_email.setText(data.getEmployee().getEmail());
            }
            if (data.getEmployee().getPhone() != null) {
                profil_phone.setText(data.getEmployee().getPhone());
            }
            // A photo URL is loaded the same way as the attachment, with the profile drawable as
            // the error fallback.
            if (data.getEmployeePhotoUrl() != null) {
                Glide.with(this).load(getResources().getString(R.string.base_url) + data.getEmployeePhotoUrl())
                        .error(Glide.with(profile_image).load(R.drawable.profile))
                        .into(profile_image);
            } else {
                // Without a photo, a 200 by 200 avatar is generated from the reprimand id and the
                // result of SplitName on the full name.
                profile_image.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(data.getReprimandID()), GeneralUtil.SplitName(names, 2), 200, 200));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MyContextWrapper.refreshBahasa(this);
    }

    @Override
    protected void onDestroy() {
        if (detailCall != null) {
            // Cancelling makes Retrofit call onFailure with isCanceled true, which that callback
            // ignores.
            detailCall.cancel();
        }
        if (loading != null && loading.isShowing()) {
            // A dialog left showing would outlive the window of the activity being destroyed.
            loading.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate. It reads the language stored under pref_bahasa
        // and falls back to "en" when none is set.
        String language = PreferenceManager.getDefaultSharedPreferences(newBase)
                .getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        if (language.equals("")) {
            language = "en";
        }
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, language));
    }
}
