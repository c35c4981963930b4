/*
 * Shows the full detail of one coaching record for the signed-in user and lets them act on it. The
 * record id comes from a JSON "detail" intent extra, or else from an integer carried in an extra
 * whose key contains "body". onResume triggers every load: DetailCoaching fetches the record from
 * the server by that id, and on success ShowData fills every view from the response. The scroll
 * view stays hidden and a non-cancelable progress dialog is shown until a fetch succeeds. ShowData
 * also stores the record id in the id field, which the process button later passes on.
 * attachBaseContext and the refreshBahasa calls apply the language saved in shared preferences
 * before any text is shown.
 */
package app.beltetec.hras;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataCoaching;
import app.beltetec.hras.model.ResponseCoachingDetail;
import app.beltetec.hras.model.ResponseGeneral;
import app.beltetec.hras.util.ActionContact;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.TypefaceUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DetailCoachingKuActivity extends AppCompatActivity {
    /**
     * Record parsed from the "detail" intent extra. Only its getMySkillID is used, by onResume, to
     * choose which record to fetch. When it is null, onResume falls back to the extras scan in
     * onNewIntent.
     */
    DataCoaching dataCoaching;
    private Button btnHapus, btnReject, btnProcess, btnDownload;
    private LinearLayout llWarning;
    private ImageView mIconStatus;
    /**
     * Record id taken from the last successful fetch in ShowData. It stays 0 until then, but the
     * process button that reads it only becomes visible inside ShowData, after this field has been
     * assigned.
     */
    private int id;
    private ImageView mImageView, mImageViewCertificate;
    private ImageView profile_image, imgContact;
    public TextView profil_nama, profil_role, profil_phone, profil_email;
    public TextView txtComment, txtScore;

    private ProgressBar progressBar;
    private TextView txtProgress;

    public TextView mTxtStatus, mTxtEnd, mTxtTgl1, mTxtHowManyDay, mTxtNote, mTxtTglCertificate, mTxtNoteCertificate,
            txtGrade, txtNoteGrade;
    public TextView txtDateApprove, txtisDesease,txtOrganisasi,textNoInternet;

    private ScrollView scrollView;
    private MessageDialog messageDialog;
    /**
     * Blocking progress dialog. Each request shows it first, and every outcome path (success,
     * server error, network failure, or an exception while building the call) dismisses it.
     */
    SweetAlertDialog loading;
    TableLayout tbProgress;
    private TableRow trDesease;
    public TextView txtCompany, txtMateri, txtLevel, txtCoachingType, txtCategory, txtCost, txtCoachingStatus,txtCreator,txtDateCreated;
    TableRow trFinish;

    private CardView mLayoutScoring;
    public TextView txtApprover;
    /**
     * Request code passed with the CALL_PHONE permission request. A call is only placed when the
     * permission is already granted at tap time; the permission request itself starts no call.
     */
    private static final int REQUEST_PHONE_CALL = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Refresh Bahasa
        MyContextWrapper.refreshBahasa(this);

        // The title is wrapped in a bold span covering every character, from index 0 to the full
        // length, before it is set on the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Avenir.otf");
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_detail_coaching_ku));
        SS.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, SS.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        // Every findViewById below depends on this layout having been inflated first, so the view
        // lookups must stay after this call.
        setContentView(R.layout.activity_detail_coaching);

        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // show back button
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        // Intent.getStringExtra returns null when the extra is absent, and Gson.fromJson on a null
        // string returns null. That null is what sends onResume down the notification-extras path
        // instead.
        dataCoaching = new Gson().fromJson(getIntent().getStringExtra("detail"), DataCoaching.class);

        scrollView = (ScrollView) findViewById(R.id.scrollView);
        // Kept hidden until DetailCoaching receives a successful response, so the user never sees
        // empty or stale fields while loading.
        scrollView.setVisibility(View.GONE);

        messageDialog = new MessageDialog();
        loading = new SweetAlertDialog(DetailCoachingKuActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        // Not cancelable, so the user cannot dismiss the dialog while a request is in flight; only
        // the request callbacks close it.
        loading.setCancelable(false);

        progressBar = (ProgressBar)findViewById(R.id.progress);
        txtProgress = (TextView)findViewById(R.id.txtProgress);
        // The bar starts at 0 and is replaced by the record's percentage in ShowData.
        progressBar.setProgress(0);

        tbProgress = (TableLayout)findViewById(R.id.tbProgress);
        // The progress table stays hidden by default; ShowData reveals it only for records that
        // are finished or paid.
        tbProgress.setVisibility(View.GONE);

        txtCompany = (TextView)findViewById(R.id.txtCompany);
        imgContact = (ImageView) findViewById(R.id.imgContact);
        imgContact.setVisibility(View.GONE);

        profile_image = (ImageView)findViewById(R.id.profile_image);
        profil_nama = (TextView)findViewById(R.id.profil_nama);
        profil_role = (TextView)findViewById(R.id.profil_role);
        profil_email = (TextView)findViewById(R.id.profil_email);
        profil_phone = (TextView)findViewById(R.id.profil_phone);
        txtOrganisasi = (TextView)findViewById(R.id.txtOrganisasi);
        txtLevel = (TextView)findViewById(R.id.txtLevel);
        mImageView = (ImageView) findViewById(R.id.mImageView);
        mImageViewCertificate = (ImageView) findViewById(R.id.mImageViewCertificate);

        txtMateri = (TextView) findViewById(R.id.txtMateri);
        mIconStatus = (ImageView) findViewById(R.id.mIconStatus);
        txtDateCreated = (TextView) findViewById(R.id.txtDateCreated);
        txtCreator = (TextView) findViewById(R.id.txtCreator);
        txtCoachingType = (TextView) findViewById(R.id.txtCoachingType);
        txtCategory = (TextView) findViewById(R.id.txtCategory);
        txtCost = (TextView) findViewById(R.id.txtCost);
        mTxtNote = (TextView) findViewById(R.id.mTxtNote);
        txtCoachingStatus = (TextView)findViewById(R.id.txtCoachingStatus);

        mTxtTglCertificate = (TextView)findViewById(R.id.mTxtTglCertificate);
        mTxtNoteCertificate = (TextView)findViewById(R.id.mTxtNoteCertificate);

        txtScore = (TextView) findViewById(R.id.txtScore);
        txtGrade = (TextView) findViewById(R.id.txtGrade);
        txtNoteGrade = (TextView) findViewById(R.id.txtNoteGrade);
        btnHapus = (Button) findViewById(R.id.btnHapus);
        btnReject = (Button) findViewById(R.id.btnReject);
        btnProcess = (Button) findViewById(R.id.btnProcess);
        btnDownload = (Button) findViewById(R.id.btnDownload);
        // All four action buttons start hidden. ShowData decides which of them to reveal, based on
        // the record's state.
        btnDownload.setVisibility(View.GONE);

        btnHapus.setVisibility(View.GONE);
        btnReject.setVisibility(View.GONE);
        btnProcess.setVisibility(View.GONE);

        trFinish = (TableRow) findViewById(R.id.trFinish);

        mLayoutScoring = (CardView) findViewById(R.id.mLayoutScoring);
        mLayoutScoring.setVisibility(View.GONE);


        // Opens CoachingFinishActivity for the current record. The id is sent as a string extra
        // under "idCoaching" and reflects the most recent ShowData call.
        btnProcess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(DetailCoachingKuActivity.this, CoachingFinishActivity.class);
                i.putExtra("idCoaching", String.valueOf(id));
                startActivity(i);
            }
        });

    }

    @Override
    public void onNewIntent(Intent intent) {
        // Used both for intents delivered to a running instance and, from onResume, for the
        // screen's current intent. A delivered intent becomes the current one, so the onResume
        // that follows reloads its record rather than the launch intent's.
        super.onNewIntent(intent);
        setIntent(intent);
        // A delivered intent may carry a different "detail" record, so it is parsed again here. A
        // null result leaves the choice of record to the extras scan below.
        dataCoaching = new Gson().fromJson(intent.getStringExtra("detail"), DataCoaching.class);

        try {
            if (intent != null) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    // Every extra whose key, lowercased, contains "body" triggers a fetch, with
                    // its value parsed as an int. Prefixing the value with "" turns both Integer
                    // and String values into text, so "42" or 42 both fetch record 42. A
                    // non-numeric value throws NumberFormatException, which lands in the catch
                    // below: no request starts and the screen stays hidden.
                    Iterator iterator = extras.keySet().iterator();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        if (key.toLowerCase().contains("body")) {

                            DetailCoaching(Integer.parseInt(""+extras.get(key)));
                        }
                    }
                }
            }
        }catch (Exception e){

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The toolbar back arrow simply finishes this activity, returning to whatever screen
            // launched it.
            case android.R.id.home:

                finish();

                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void DeleteData(){
        loading.show();
        try {
            SharedPreferences mSetting = PreferenceManager.getDefaultSharedPreferences(DetailCoachingKuActivity.this);
            String token = mSetting.getString(getResources().getString(R.string.pref_token), "");
            String iddata = String.valueOf(id);

            OkHttpClient myClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(myClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface apiService = retrofit.create(RegisterAPIInterface.class);

            Call<ResponseGeneral> call = apiService.deleteCuti(iddata, token);
            call.enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            PreferenceManager.getDefaultSharedPreferences(DetailCoachingKuActivity.this).edit().putString(getResources().getString(R.string.pref_dayoff_flag), "0").apply();

                            loading.dismiss();
                            messageDialog.successDialog(getResources().getString(R.string.title_sukses), null
                            , DetailCoachingKuActivity.this, () -> {
                                    Intent intent = new Intent(DetailCoachingKuActivity.this, ListCutiActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                            });
                        } else {
                            loading.dismiss();
                            try {
                                messageDialog.mShowMessageError(DetailCoachingKuActivity.this, getResources().getString(R.string.title_gagal), "");
                            }catch (Exception e){}
                        }
                    } else {
                        loading.dismiss();
                        try {
                            messageDialog.mShowMessageError(DetailCoachingKuActivity.this, getResources().getString(R.string.title_gagal), "");
                        }catch (Exception e){}
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                    loading.dismiss();
                    try {
                        messageDialog.mShowMessageError(DetailCoachingKuActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                    }catch (Exception e){}
                }
            });
        } catch (Exception e) {
            loading.dismiss();
            try{
                messageDialog.mShowMessageError(DetailCoachingKuActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
            }catch (Exception ex){}
        }
    }

    /**
     * Fetches one record by id and hands it to ShowData. The parameter shadows the id field, which
     * only ShowData assigns. A new OkHttp client with connect, read and write timeouts of
     * AppConstants.TIMEOUT_REQUEST seconds, and a new Retrofit instance, are built on every call.
     */
    public void DetailCoaching(int id){
        loading.show();
        try {
            SharedPreferences mSetting = PreferenceManager.getDefaultSharedPreferences(DetailCoachingKuActivity.this);
            // The auth token is read from default shared preferences under the pref_token key. It
            // defaults to an empty string when nothing is stored, and is sent as the first
            // argument of getCoachingDetail.
            String token = mSetting.getString(getResources().getString(R.string.pref_token), "");

            OkHttpClient myClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(myClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface apiService = retrofit.create(RegisterAPIInterface.class);

            Call<ResponseCoachingDetail> call = apiService.getCoachingDetail(token, String.valueOf(id));
            // enqueue runs the request off the main thread, and on Android Retrofit delivers these
            // callbacks back on the main thread. That is why the views can be touched directly
            // inside them.
            call.enqueue(new Callback<ResponseCoachingDetail>() {
                @Override
                public void onResponse(Call<ResponseCoachingDetail> call, Response<ResponseCoachingDetail> response) {
                    if (response.isSuccessful()) {
                        // Success needs both an HTTP 2xx status and errCode 0 in the body. A
                        // non-zero errCode and a non-2xx status lead to the same error dialog.
                        if (response.body().getErrCode() == 0) {
                            loading.dismiss();
                            // The content is revealed just before it is filled, and only on this
                            // path; every failure leaves the scroll view hidden.
                            scrollView.setVisibility(View.VISIBLE);

                            ShowData(response.body().getData());


                        } else {
                            loading.dismiss();
                            try {
                                // Any exception thrown while showing the error dialog is dropped,
                                // so a failure there does not escape the callback.
                                messageDialog.mShowMessageError(DetailCoachingKuActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                            }catch (Exception e){}
                        }
                    } else {
                        loading.dismiss();
                        try {
                            messageDialog.mShowMessageError(DetailCoachingKuActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                        }catch (Exception e){}
                    }
                }

                @Override
                public void onFailure(Call<ResponseCoachingDetail> call, Throwable t) {
                    loading.dismiss();
                    try {
                        messageDialog.mShowMessageError(DetailCoachingKuActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                    }catch (Exception e){}
                }
            });
        } catch (Exception e) {
            loading.dismiss();
            try{
                messageDialog.mShowMessageError(DetailCoachingKuActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
            }catch (Exception ex){}
        }
    }

    /**
     * Fills every view from one record. It runs again on each onResume, so it first resets what
     * earlier runs may have changed, then reveals only what this record's state allows.
     */
    private void ShowData(final DataCoaching data) {

        // Both buttons are hidden first because the branches below only ever make them visible.
        // Without this reset, a reload after the record finished would still show the process
        // button.
        btnDownload.setVisibility(View.GONE);
        btnProcess.setVisibility(View.GONE);

        // The record's id is stored here for the process button, which reads the id field when
        // tapped.
        id = data.getMySkillID();

        if(data.getDateCreated() != null){
            txtDateCreated.setText(DefaultFormatter.changeFormatDate(data.getDateCreated()));
        }

        txtMateri.setText(data.getMyskill().getName());

        // Type 0 maps to title_video and type 1 to title_bootcamp. Any other value, such as 2 or
        // -1, falls through to title_siap_karir.
        txtCoachingType.setText(data.getMyskill().getType() == 0?
                getResources().getString(R.string.title_video)
                :data.getMyskill().getType() == 1?getResources().getString(R.string.title_bootcamp)
                :getResources().getString(R.string.title_siap_karir));

        // The pattern groups thousands and keeps at most two decimals, dropping trailing zeros:
        // 1500000 prints as "1,500,000" and 1234.5 as "1,234.5". The separators come from the
        // default locale's symbols, and the result follows title_rp and a space.
        DecimalFormat formatter = new DecimalFormat("#,###,###.##");
        txtCost.setText((String.valueOf(getResources().getString(R.string.title_rp)  + " " +formatter.format(data.getMyskill().getPriceSell()))));


        mTxtNote.setText(data.getMyskill().getNote());
        // intValue truncates the percentage, so 66.7 shows as "66%" and sets the bar to 66.
        txtProgress.setText(String.valueOf(data.getMyskill().getPercentage().intValue())+ "%");
        progressBar.setProgress(data.getMyskill().getPercentage().intValue());

        txtCreator.setText(data.getCreatorName());
        txtCategory.setText(data.getSubCategoryName());
        txtLevel.setText(data.getEmployeeLevel());

        // Disables both disk and memory caching, so each reload downloads the thumbnail,
        // certificate and photo again rather than reusing copies cached by Glide.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        requestOptions.skipMemoryCache(true);

        // A null or empty thumbnail hides the image view. Otherwise the image loads with a loading
        // drawable as the interim thumbnail and no_picture on error, and a tap opens the full URL
        // in ZoomPhotoOtherActivity.
        if(data.getMyskill().getThumbnail() != null){
            if(!data.getMyskill().getThumbnail().equals("")){
                Glide.with(this)
                        .load(data.getMyskill().getThumbnail())
                        .thumbnail(Glide.with(getApplicationContext()).load(R.drawable.loooading_icon))
                        .apply(requestOptions)
                        .error(Glide.with(mImageView).load(R.drawable.no_picture))
                        .into(mImageView);

                mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), ZoomPhotoOtherActivity.class);
                        intent.putExtra("image", data.getMyskill().getThumbnail());
                        startActivity(intent);
                    }
                });
            }else{
                mImageView.setVisibility(View.GONE);
            }
        }else{
            mImageView.setVisibility(View.GONE);
        }

        // Status is decided in order. Finished means completed, with the certificate area shown.
        // Not finished but paid means ongoing, with the progress table shown. Otherwise it is the
        // not-started label, with progress hidden. The process button is revealed only when the
        // record is not finished.
        if(data.isIsFinish()){
            tbProgress.setVisibility(View.VISIBLE);

            // The certificate row and download button appear whenever the certificate URL is
            // non-null. The listener opens that URL as a PDF in an external viewer.
            if(data.getMyskill().getCertificateUrl() != null){
                trFinish.setVisibility(View.VISIBLE);
                btnDownload.setVisibility(View.VISIBLE);
                btnDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try{
                            // The certificate is handed to an external viewer as a PDF. If no app
                            // can open it, startActivity throws and the catch shows an error
                            // toast.
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(Uri.parse(data.getMyskill().getCertificateUrl()), "application/pdf");
                            // NO_HISTORY keeps the viewer activity off the back stack once the
                            // user leaves it.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            startActivity(intent);
                        }catch (Exception e){
                            MDToast.makeText(DetailCoachingKuActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                    }
                });
            }

            txtCoachingStatus.setText(getResources().getString(R.string.title_completed));
            mIconStatus.setBackgroundResource(R.drawable.status_accept);

            // The same certificate URL is also loaded as an image preview; an empty URL hides the
            // preview. Tapping the preview opens the URL in ZoomPhotoOtherActivity.
            if(data.getMyskill().getCertificateUrl() != null){
                if(!data.getMyskill().getCertificateUrl().equals("")){
                    Glide.with(this)
                            .load(data.getMyskill().getCertificateUrl())
                            .thumbnail(Glide.with(getApplicationContext()).load(R.drawable.loooading_icon))
                            .apply(requestOptions)
                            .error(Glide.with(mImageViewCertificate).load(R.drawable.no_picture))
                            .into(mImageViewCertificate);

                    mImageViewCertificate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getApplicationContext(), ZoomPhotoOtherActivity.class);
                            intent.putExtra("image", data.getMyskill().getCertificateUrl());
                            startActivity(intent);
                        }
                    });
                }else{
                    mImageViewCertificate.setVisibility(View.GONE);
                }
            }

            // The finish date is reformatted through DefaultFormatter only when present; otherwise
            // the certificate date view keeps its previous text.
            if(data.getMyskill().getDateFinish() != null){
                mTxtTglCertificate.setText(DefaultFormatter.changeFormatDate(data.getMyskill().getDateFinish()));
            }



        }else{
            if(data.isIsPaid()){
                tbProgress.setVisibility(View.VISIBLE);
                txtCoachingStatus.setText(getResources().getString(R.string.title_ongoing));
                mIconStatus.setBackgroundResource(R.drawable.status_ongoing);
            }else{
                tbProgress.setVisibility(View.GONE);
                txtCoachingStatus.setText(getResources().getString(R.string.title_belum_mulai));
                mIconStatus.setBackgroundResource(R.drawable.status_pending);
            }
            // Unfinished records hide the finish row, whatever their paid state.
            trFinish.setVisibility(View.GONE);

            btnProcess.setVisibility(View.VISIBLE);
        }

        txtCompany.setText(data.getEmployeeCompanyName());

        if(data.isEmployeeIsLeader()){
            // Leaders get a star drawable at the end of the name. The else branch clears it, so a
            // reload for a non-leader removes any star left from before.
            profil_nama.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.star_is_leasder), null);
        }else{
            profil_nama.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        profil_nama.setText(data.getEmployeeName());
        profil_role.setText(data.getNik());
        profil_email.setText(data.getEmail());
        profil_phone.setText(data.getPhone());

        // Organization and position are joined by a bar padded with two spaces, for example
        // "Finance  |  Staff".
        txtOrganisasi.setText(data.getOrganizationName() + "  |  "+ data.getEmployeePosition());

        // The contact sheet listener is attached only when the phone is non-null and non-empty;
        // otherwise tapping the contact icon does nothing.
        if( data.getPhone() != null){
            if(!data.getPhone().equals("")){
                imgContact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A fresh bottom sheet and view are built on each tap. Every action closes
                        // the sheet before acting, and each action repeats the phone check,
                        // showing a warning toast when the number is empty.
                        final BottomSheetDialog bt = new BottomSheetDialog(DetailCoachingKuActivity.this, R.style.SheetDialog);
                        final View view = LayoutInflater.from(DetailCoachingKuActivity.this).inflate(R.layout.dialog_contact, null);

                        LinearLayout llClose = (LinearLayout) view.findViewById(R.id.llClose);
                        llClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bt.dismiss();
                            }
                        });

                        LinearLayout llCall = (LinearLayout) view.findViewById(R.id.llCall);
                        llCall.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bt.dismiss();

                                if(!data.getPhone().equals("") && data.getPhone() != null){
                                    // The call starts only if CALL_PHONE is already granted;
                                    // otherwise the permission is requested and nothing else
                                    // happens.
                                    if (ActivityCompat.checkSelfPermission(DetailCoachingKuActivity.this,
                                            Manifest.permission.CALL_PHONE)
                                            != PackageManager.PERMISSION_GRANTED) {
                                        // request the permission
                                        ActivityCompat.requestPermissions(DetailCoachingKuActivity.this,
                                                new String[]{Manifest.permission.CALL_PHONE},
                                                REQUEST_PHONE_CALL);
                                    } else {
                                        // The trimmed number goes into a tel: URI.
                                        // FLAG_ACTIVITY_NEW_TASK is required because the call is
                                        // started from the application context, which is not an
                                        // Activity.
                                        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + data.getPhone().trim()));
                                        callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        getApplicationContext().startActivity(callIntent);
                                    }
                                }else{
                                    MDToast.makeText(DetailCoachingKuActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                }
                            }
                        });

                        LinearLayout llSend = (LinearLayout) view.findViewById(R.id.llSend);
                        llSend.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bt.dismiss();
                                if(!data.getPhone().equals("") && data.getPhone() != null){
                                    // An smsto: URI with ACTION_SENDTO opens a messaging app
                                    // addressed to the trimmed number. NEW_TASK is needed for the
                                    // same application-context reason as the call.
                                    Uri uri = Uri.parse("smsto:" + data.getPhone().trim());
                                    Intent smsIntent = new Intent(Intent.ACTION_SENDTO, uri);
                                    smsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    getApplicationContext().startActivity(smsIntent);
                                }else{
                                    MDToast.makeText(DetailCoachingKuActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                }

                            }
                        });

                        LinearLayout llSave = (LinearLayout) view.findViewById(R.id.llSave);
                        llSave.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bt.dismiss();

                                if(!data.getPhone().equals("") && data.getPhone() != null){
                                    String name = data.getEmployeeName();
                                    String number = data.getPhone();

                                    // Opens the system contact editor with the employee's name and
                                    // the untrimmed phone number prefilled, so the user can save
                                    // the contact.
                                    Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
                                    intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);

                                    intent
                                            .putExtra(ContactsContract.Intents.Insert.NAME, name)
                                            .putExtra(ContactsContract.Intents.Insert.PHONE, number);

                                    startActivityForResult(intent, 1);
                                }else{
                                    MDToast.makeText(DetailCoachingKuActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                }
                            }
                        });

                        LinearLayout llChat = (LinearLayout) view.findViewById(R.id.llChat);
                        llChat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bt.dismiss();
                                if(!data.getPhone().equals("") && data.getPhone() != null){
                                    // The trimmed number and an empty string are passed on to
                                    // ActionContact.ChatWhatsApp.
                                    ActionContact.ChatWhatsApp(DetailCoachingKuActivity.this, data.getPhone().trim(), "");
                                }else{
                                    MDToast.makeText(DetailCoachingKuActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                }
                            }
                        });


                        // The sheet header shows the employee's name, so the user can see who the
                        // actions target.
                        TextView txtNama = (TextView) view.findViewById(R.id.txtNama);
                        txtNama.setText(data.getEmployeeName());

                        bt.setContentView(view);
                        bt.show();
                    }
                });
            }
        }

        // The photo path is relative: it is appended to base_url for loading, with the default
        // profile drawable shown on error. The zoom screen receives the unprefixed path, unlike
        // the thumbnail and certificate, which pass full URLs.
        if( data.getEmployeePhotoUrl() != null){
            Glide.with(this)
                    .load(getResources().getString(R.string.base_url) + data.getEmployeePhotoUrl())
                    .apply(requestOptions)
                    .error(Glide.with(profile_image).load(R.drawable.profile))
                    .into(profile_image);

            profile_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), ZoomPhotoActivity.class);
                    intent.putExtra("image", data.getEmployeePhotoUrl());
                    startActivity(intent);
                }
            });
        }else{
            // Without a photo, a 200 by 200 avatar is generated from the record id string and
            // GeneralUtil.SplitName(name, 2).
            profile_image.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(data.getMySkillID()),
                    GeneralUtil.SplitName(data.getEmployeeName(), 2), 200, 200));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        MyContextWrapper.refreshBahasa(this);
        // The content is hidden again on every resume, so old data is not shown while the record
        // is reloaded; the next successful fetch reveals it.
        scrollView.setVisibility(View.GONE);

        if(dataCoaching != null){
            // The parsed record is only used for its id; the displayed data always comes from the
            // fresh server response.
            DetailCoaching(dataCoaching.getMySkillID());
        }else {
            // The screen's intent (the launch one, or the last one delivered to onNewIntent) is
            // passed through the same extras scan that handles notification intents.
            onNewIntent(getIntent());
        }

    }

    @Override
    protected void attachBaseContext(Context base) {

        // Runs before onCreate, so it reads preferences through the incoming base context rather
        // than the activity itself.
        SharedPreferences mSetting = PreferenceManager.getDefaultSharedPreferences(base);
        String bahasa = mSetting.getString(base.getResources().getString(R.string.pref_bahasa), "");

        // A missing or empty saved language falls back to "en".
        if(bahasa.equals("") || bahasa.equals(null)){
            bahasa = "en";
        }

        // The wrapped context replaces the base, so every getResources call in this activity
        // resolves strings in the saved language.
        Context context = MyContextWrapper.changeLang(base, bahasa);
        super.attachBaseContext(context);
    }



}
