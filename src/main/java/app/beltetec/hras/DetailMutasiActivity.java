/*
 * Shows the details of one membership-history record: position, level, organization and company
 * before and after, the creator, note and date, and the employee's name, photo and leader marker.
 * onCreate decodes a DataMembership from the "detail" intent extra as JSON, binds the views, hides
 * the scroll view and builds a progress dialog. If the record decoded, it passes the record's
 * history ID to DetailMembership. DetailMembership fetches the full record through Retrofit and
 * hands it to ShowData, which fills the views. The pending call is kept in detailCall so onDestroy
 * can cancel it, and attachBaseContext and onResume apply the stored language preference.
 */
package app.beltetec.hras;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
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

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataMembership;
import app.beltetec.hras.model.ResponseDataDetailMembership;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.TypefaceUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DetailMutasiActivity extends AppCompatActivity {

    /**
     * Comes from the intent and is used only for its history ID; the data ShowData displays is the
     * server's copy, passed as a parameter that shadows this field.
     */
    DataMembership dataMembership;

    private TextView txtOldPosition;
    private TextView txtOldLevel;
    private TextView txtNewPosition;
    private TextView txtNewLevel;
    private TextView txtLevel;
    private TextView txtOldOrganization;
    private TextView txtOldCompany;
    private TextView txtNewOrganization;
    private TextView txtNewCompany;
    private TextView txtCreator;
    private TextView txtNote;
    private TextView txtDate;
    private ImageView profile_image;
    private TextView profil_nama;
    private TextView txtOrganisasi;
    private TextView txtCompany;
    SweetAlertDialog loading;
    private ScrollView scrollView;
    /**
     * Holds the request in flight so onDestroy can cancel it; a cancelled call ends in onFailure,
     * which then returns without touching the UI.
     */
    private Call<ResponseDataDetailMembership> detailCall;

    private MessageDialog messageDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(DetailMutasiActivity.this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Avenir.otf");
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.detail_mutasi));
        // The bold span covers the whole title, from index 0 to its length.
        SS.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
        setContentView(R.layout.activity_detail_mutasi);


        if (getSupportActionBar() != null) {
            // On API 11 and up the up arrow is replaced with the white back drawable, which
            // matches the coloured app bar set above.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        // Gson returns null when the extra is absent, and in that case no request is made and the
        // scroll view stays hidden.
        dataMembership = new Gson().fromJson(getIntent().getStringExtra("detail"), DataMembership.class);
        txtOldPosition = findViewById(R.id.txtOldPosition);
        txtOldLevel = findViewById(R.id.txtOldLevel);
        txtNewPosition = findViewById(R.id.txtNewPosition);
        txtNewLevel = findViewById(R.id.txtNewLevel);
        txtLevel = findViewById(R.id.txtLevel);
        txtOldOrganization = findViewById(R.id.txtOldOrganization);
        txtOldCompany = findViewById(R.id.txtOldCompany);
        txtNewOrganization = findViewById(R.id.txtNewOrganization);
        txtNewCompany = findViewById(R.id.txtNewCompany);
        txtCreator = findViewById(R.id.txtCreator);
        txtDate = findViewById(R.id.txtDate);
        txtNote = findViewById(R.id.txtNote);
        profile_image = findViewById(R.id.profile_image);
        profil_nama = findViewById(R.id.profil_nama);

        txtCompany = findViewById(R.id.txtCompany);
        txtOrganisasi = findViewById(R.id.txtOrganisasi);
        scrollView = findViewById(R.id.scrollView);
        // The scroll view stays hidden until a response arrives with HTTP success and errCode 0,
        // so the user never sees empty fields while loading.
        scrollView.setVisibility(View.GONE);

        messageDialog = new MessageDialog();
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        // The dialog is not cancelable, so only the response handlers, the outer catch or
        // onDestroy can close it.
        loading.setCancelable(false);
        if (dataMembership != null) {
            DetailMembership(dataMembership.getMembershipHistoryID());
        }
    }

    /**
     * Shows the progress dialog, then builds a new client and Retrofit instance on each call.
     * connectTimeout, readTimeout and writeTimeout all use AppConstants.TIMEOUT_REQUEST seconds.
     * The token comes from default shared preferences under the pref_token key, and is an empty
     * string if none is stored.
     */
    public void DetailMembership(int membershipHistoryID) {
        loading.show();
        try {
            String token = PreferenceManager.getDefaultSharedPreferences(DetailMutasiActivity.this).getString(getResources().getString(R.string.pref_token), "");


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

            RegisterAPIInterface apiService = retrofit.create(RegisterAPIInterface.class);
            // The numeric ID is sent as text, so for example 42 becomes "42".
            Call<ResponseDataDetailMembership> call = apiService.getMembershipDetail(token,
                    String.valueOf(membershipHistoryID));
            detailCall = call;
            // Retrofit on Android delivers these callbacks on the main thread, so they can update
            // views directly.
            call.enqueue(new Callback<ResponseDataDetailMembership>() {
                @Override
                public void onResponse(Call<ResponseDataDetailMembership> call, Response<ResponseDataDetailMembership> response) {
                    // The response has three outcomes. A non-2xx status or an errCode other than 0
                    // each dismiss the dialog and show the error message. With errCode 0, the
                    // content is revealed and filled when data is present. If errCode is 0 but
                    // data is null, the empty content is revealed and the error dialog is shown as
                    // well.
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            loading.dismiss();
                            scrollView.setVisibility(View.VISIBLE);
                            if (response.body().getData() != null) {
                                ShowData(response.body().getData());
                            } else {
                                try {
                                    // Any exception from showing the error dialog is swallowed so
                                    // the callback cannot crash the screen.
                                    messageDialog.mShowMessageError(DetailMutasiActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                                } catch (Exception ignored) {

                                }
                            }
                        } else {
                            loading.dismiss();
                            try {
                                messageDialog.mShowMessageError(DetailMutasiActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                            } catch (Exception ignored) {

                            }
                        }
                    } else {
                        loading.dismiss();
                        try {
                            messageDialog.mShowMessageError(DetailMutasiActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                        } catch (Exception ignored) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataDetailMembership> call, Throwable t) {
                    // A cancel only comes from onDestroy, so no dialog is shown for a screen that
                    // is going away.
                    if (call.isCanceled()) {
                        return;
                    }
                    loading.dismiss();
                    try {
                        messageDialog.mShowMessageError(DetailMutasiActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                    } catch (Exception ignored) {

                    }
                }
            });
        } catch (Exception ex) {
            loading.dismiss();
            try {
                messageDialog.mShowMessageError(DetailMutasiActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
            } catch (Exception ignored) {

            }
        }
    }

    private void ShowData(DataMembership dataMembership) {
        txtCompany.setText(dataMembership.getEmployeeCompanyName());
        // Joins organization and position with two spaces, a pipe and two spaces, giving for
        // example "Finance  |  Staff". A null part prints as "null".
        txtOrganisasi.setText(dataMembership.getEmployeeOrganizationName() + "  " + "|" + "  " + dataMembership.getEmployeePosition());
        profil_nama.setText(dataMembership.getEmployeeName());
        txtOldOrganization.setText(dataMembership.getOrganizationOld());
        txtOldCompany.setText(dataMembership.getCompanyOld());
        txtNewOrganization.setText(dataMembership.getOrganizationNew());
        txtNewCompany.setText(dataMembership.getCompanyNew());
        txtCreator.setText(dataMembership.getCreator());
        txtNote.setText(dataMembership.getNote());
        txtLevel.setText(dataMembership.getEmployeeLevel());
        txtOldPosition.setText(dataMembership.getPositionOld());
        txtNewPosition.setText(dataMembership.getPositionNew());
        txtOldLevel.setText(dataMembership.getLevelOld());
        txtNewLevel.setText(dataMembership.getLevelNew());
        // With no creation date, txtDate keeps whatever text the layout gives it.
        if (dataMembership.getDateCreated() != null) {
            txtDate.setText(DefaultFormatter.changeFormatDate(dataMembership.getDateCreated()));
        }
        // The photo URL is treated as a path relative to base_url. When it is null or exactly
        // equal to base_url, a locally generated avatar is used instead. A failed Glide load falls
        // back to the profile drawable.
        if (dataMembership.getEmployeePhotoUrl() != null && (!dataMembership.getEmployeePhotoUrl().equals(getResources().getString(R.string.base_url)))) {
            RequestOptions options = new RequestOptions();
            Glide.with(DetailMutasiActivity.this).load(getResources().getString(R.string.base_url) + dataMembership.getEmployeePhotoUrl())
                    .error(Glide.with(profile_image).load(R.drawable.profile))
                    .into(profile_image);
        } else {
            // The avatar is drawn at 200 by 200 from the history ID and the two-part result of
            // SplitName on the employee name, so it needs no network.
            profile_image.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(dataMembership.getMembershipHistoryID()), GeneralUtil.SplitName(dataMembership.getEmployeeName(), 2), 200, 200));
        }
        // For leaders, the star is drawn at the end of the name. Otherwise all compound drawables
        // are cleared, so a reused view drops any earlier star.
        if (dataMembership.getEmployeeIsLeader()) {
            profil_nama.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.star_is_leasder),
                    null);
        } else {
            profil_nama.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                    null);
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Closing the activity returns to the screen that opened it.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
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
            // Cancelling first makes the callback take the isCanceled branch. Dismissing the
            // dialog before super.onDestroy keeps its window from outliving the activity.
            detailCall.cancel();
        }
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Runs before onCreate. It reads the stored language code and uses "en" when it is empty, then
     * wraps the base context via MyContextWrapper.changeLang before handing it to super, so
     * resources resolve in that language.
     */
    protected void attachBaseContext(Context newBase) {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(newBase);
        String Bahasa = sharedPreferences.getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        if (Bahasa.equals("") || Bahasa.equals(null)) {
            Bahasa = "en";
        }
        Context context = MyContextWrapper.changeLang(newBase, Bahasa);
        super.attachBaseContext(context);
    }
}
