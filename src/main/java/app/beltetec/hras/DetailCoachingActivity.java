/*
 * Shows one coaching record in detail. The record arrives either as JSON in the "detail" extra or
 * as a numeric id in a notification extra. Its mySkill id goes to the coaching-detail endpoint,
 * and ShowData fills the views from the reply. Each network method builds its own Retrofit client
 * with the same timeouts, shows the shared loading dialog first and dismisses it on every outcome.
 * ShowData stores the record id that DeleteData later sends, so deletion works only after a detail
 * load. A second flow fetches an employee's last day-off summary, opens an approve-or-reject sheet
 * and posts the decision using ids read from shared preferences.
 */
package app.beltetec.hras;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import androidx.core.widget.NestedScrollView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataCoaching;
import app.beltetec.hras.model.DataCuti;
import app.beltetec.hras.model.ResponseCoachingDetail;
import app.beltetec.hras.model.ResponseDetailCuti;
import app.beltetec.hras.model.ResponseGeneral;
import app.beltetec.hras.util.ActionContact;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.TypefaceUtil;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DetailCoachingActivity extends AppCompatActivity{
    private MessageDialog messageDialog;
    /**
     * Holds the record before the detail arrives. onCreate parses it from the "detail" extra, or
     * onNewIntent builds it with only the mySkill id. ShowData works from the server reply, not
     * from this field.
     */
    private DataCoaching dataCoaching;
    private ProgressBar progressBar;
    private TextView txtProgress;
    private TableLayout tbProgress;
    public TextView profil_nama;
    public TextView profil_email;
    public TextView profil_phone;
    public TextView profil_role;
    private ScrollView scrollView;
    public TextView txtCompany;
    private ImageView profile_image,imgContact;
    public TextView txtOrganisasi;
    public TextView txtLevel;
    private Button btnDownload;
    private ImageView mImageView;
    private ImageView mImageViewCertificate;
    public TextView txtMateri;
    private ImageView mIconStatus;
    public TextView txtDateCreated;
    public TextView txtCreator;
    /**
     * Server id of the displayed record. ShowData writes it and DeleteData sends it. It stays 0
     * until a detail load succeeds, which is also the earliest point at which the delete button
     * can become visible.
     */
    private int id;
    public TextView txtCategory;
    public TextView txtCoachingType;
    public TextView txtCost;
    public TextView mTxtNote;
    public TextView txtCoachingStatus;
    public TextView mTxtTglCertificate;
    public TextView mTxtNoteCertificate;
    public TextView txtScore;
    public TextView txtGrade;
    public TextView txtNoteGrade;
    private LinearLayout llWarning;
    public TextView textNoInternet;
    private Button btnHapus,btnReject,btnProcess;
    private TableRow trFinish,trDesease;
    private TableLayout tbApprover;
    private CardView mLayoutScoring;
    public TextView txtApprover;
    public TextView txtDateApprove;
    public TextView txtComment;
    public TextView mTxtHowManyDay;
    public TextView mTxtTgl1;
    public TextView mTxtEnd;
    public TextView mTxtStatus;
    public TextView txtisDesease;
    /**
     * One non-cancelable progress dialog shared by all four requests. Each request shows it first,
     * and every response, failure and exception path dismisses it.
     */
    private SweetAlertDialog loading;

    /**
     * Request code passed to requestPermissions when the call option lacks CALL_PHONE.
     */
    private static final int REQUEST_PHONE_CALL = 1;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the back-filter preference. redirected writes AppConstants.FILTER_BACK_FLAG to
        // the same key, so the stored value tells whether this screen closed after an approval or
        // by a plain back press.
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString(getResources().getString(R.string.pref_onbackpress_filter), "").apply();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the saved language before the layout is inflated below. onResume repeats this so
        // a change made elsewhere shows on return.
        MyContextWrapper.refreshBahasa(DetailCoachingActivity.this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Avenir.otf");
        // A span bolds the whole title. SPAN_EXCLUSIVE_INCLUSIVE means text appended at the end
        // would be bold too.
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_detail_coaching));
        SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
        setContentView(R.layout.activity_detail_coaching);
        if (getSupportActionBar() != null) {
            // Replaces the theme's default Up arrow with the white back drawable and enables the
            // home button, which onOptionsItemSelected handles.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        // Gson returns null when the extra is absent, which sends onCreate down the notification
        // path at the end of this method.
        dataCoaching = new Gson().fromJson(getIntent().getStringExtra("detail"), DataCoaching.class);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        // The content stays hidden until DetailCoaching gets a successful reply, so a failed load
        // leaves only the error dialog over a blank screen.
        scrollView.setVisibility(View.GONE);
        messageDialog = new MessageDialog();
        loading = new SweetAlertDialog(DetailCoachingActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        txtProgress = (TextView) findViewById(R.id.txtProgress);
        progressBar.setProgress(0);
        tbProgress = (TableLayout) findViewById(R.id.tbProgress);
        // The progress table and all four action buttons start hidden, and ShowData decides which
        // of them to reveal.
        tbProgress.setVisibility(View.GONE);
        txtCompany = (TextView) findViewById(R.id.txtCompany);
        imgContact = (ImageView) findViewById(R.id.imgContact);
        profile_image = (ImageView) findViewById(R.id.profile_image);
        profil_nama = (TextView) findViewById(R.id.profil_nama);
        profil_role = (TextView) findViewById(R.id.profil_role);
        profil_email = (TextView) findViewById(R.id.profil_email);
        profil_phone = (TextView) findViewById(R.id.profil_phone);
        txtOrganisasi = (TextView) findViewById(R.id.txtOrganisasi);
        txtLevel = (TextView) findViewById(R.id.txtLevel) ;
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
        txtCoachingStatus = (TextView) findViewById(R.id.txtCoachingStatus);
        mTxtTglCertificate = (TextView) findViewById(R.id.mTxtTglCertificate);
        mTxtNoteCertificate = (TextView) findViewById(R.id.mTxtNoteCertificate);
        txtScore = (TextView) findViewById(R.id.txtScore);
        txtGrade = (TextView) findViewById(R.id.txtGrade);
        txtNoteGrade = (TextView) findViewById(R.id.txtNoteGrade);
        btnHapus = (Button) findViewById(R.id.btnHapus);
        btnReject = (Button) findViewById(R.id.btnReject);
        btnProcess = (Button) findViewById(R.id.btnProcess);
        btnDownload = (Button) findViewById(R.id.btnDownload);
        btnDownload.setVisibility(View.GONE);
        btnHapus.setVisibility(View.GONE);
        btnReject.setVisibility(View.GONE);
        btnProcess.setVisibility(View.GONE);
        trFinish = (TableRow) findViewById(R.id.trFinish);
        mLayoutScoring = (CardView) findViewById(R.id.mLayoutScoring);
        mLayoutScoring.setVisibility(View.GONE);

        // Deletion runs only after the user accepts the confirmation dialog. The button stays
        // hidden until ShowData finds that this user created the record and that it is neither
        // finished nor paid.
        btnHapus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                messageDialog.dialogConfirm(getResources().getString(R.string.string_confirmation), getResources().getString(R.string.title_apakah_anda_yakin), DetailCoachingActivity.this, new MessageDialog.DialogCallback() {
                    @Override
                    public void confirm() {
                        DeleteData();
                    }
                });
            }
        });

        // With no JSON record, the intent is treated as a notification launch, and its extras are
        // scanned for an id instead.
        if(dataCoaching != null){
            DetailCoaching(dataCoaching.getMySkillID());
        }else{
            onNewIntent(getIntent());
        }

    }

    @Override
    public void onNewIntent(Intent intent){
        super.onNewIntent(intent);
        try{
            // Each extra whose key contains "body", in any letter case, is parsed as an integer
            // id. A null value becomes the text "null". A non-numeric value throws, and the empty
            // catch below then stops the scan, leaving the content hidden. If several keys match,
            // one detail request is sent for each.
            Bundle extras = intent.getExtras();
            if (extras != null){
                for (String key : extras.keySet())
                {
                    if(key.toLowerCase().contains("body")){
                        String value = "" + extras.get(key);
                        int myID = Integer.parseInt(value);
                        dataCoaching = new DataCoaching();
                        // The already parsed int makes a round trip through a string, so the
                        // stored id equals myID.
                        dataCoaching.setMySkillID(Integer.parseInt(String.valueOf(myID)));
                        DetailCoaching(myID);
                        // Marks that the screen was opened from a notification. PostApproval reads
                        // this key to choose between closing the whole app and a normal finish.
                        PreferenceManager.getDefaultSharedPreferences(this).edit().putString(getResources().getString(R.string.pref_dayoff_notif), "1").apply();
                    }
                }
            }
        }catch (Exception e){
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Same preference reset as onBackPressed, so the Up arrow and the system back key
                // leave identical state.
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString(getResources().getString(R.string.pref_onbackpress_filter), "").apply();
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void DeleteData() {
        loading.show();

        try {
            String token =  PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
            // The id is 0 if ShowData has not yet run. The button that leads here is hidden until
            // then.
            String idProses = String.valueOf(id);
            // Builds a fresh client with equal connect, read and write timeouts of
            // AppConstants.TIMEOUT_REQUEST seconds. The other network methods build their clients
            // the same way.
            OkHttpClient client = new OkHttpClient.Builder().connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface serviceApi = retrofit.create(RegisterAPIInterface.class);
            // Argument order here is id then token, unlike getCoachingDetail, which takes the
            // token first.
            Call<ResponseGeneral> call = serviceApi.deleteCoaching(idProses, token);
            call.enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                    if (response.isSuccessful()) {
                        // The server reports success with errCode 0. Any other code counts as
                        // failure and shows the failure title with an empty message.
                        if (response.body().getErrCode() == 0) {
                            // Resets the day-off flag preference to "0", as PostApproval also does
                            // after a successful decision.
                            PreferenceManager.getDefaultSharedPreferences(DetailCoachingActivity.this).edit().putString(getResources().getString(R.string.pref_dayoff_flag), "0").apply();
                            loading.dismiss();
                            messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, DetailCoachingActivity.this, new MessageDialog.DialogCallback() {
                                @Override
                                public void confirm() {
                                    Intent intent = new Intent(DetailCoachingActivity.this, CoachingActivity.class);
                                    // CLEAR_TOP removes the activities above an existing
                                    // CoachingActivity in the task rather than stacking a new list
                                    // on top of this screen.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            loading.dismiss();
                            try {
                                // Dialog errors are swallowed here so they cannot propagate out of
                                // the Retrofit callback.
                                messageDialog.mShowMessageError(DetailCoachingActivity.this, getResources().getString(R.string.title_gagal), "");
                            } catch (Exception e) {
                            }
                        }
                    } else {
                        loading.dismiss();
                        try {
                            messageDialog.mShowMessageError(DetailCoachingActivity.this, getResources().getString(R.string.title_gagal), "");
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneral> call, Throwable t) {

                    // Network and response-conversion failures land here and show the generic
                    // loading-error text.
                    loading.dismiss();
                    try {
                        messageDialog.mShowMessageError(DetailCoachingActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
            // Catches exceptions raised while building the request, such as an invalid base URL
            // from Retrofit.Builder. enqueue returns immediately, so later outcomes arrive only
            // through the callbacks.
            loading.dismiss();
            try {
                messageDialog.mShowMessageError(DetailCoachingActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
            } catch (Exception E) {
            }
        }
    }

    /**
     * Loads one record by its mySkill id. On errCode 0 it reveals the content and passes the
     * payload to ShowData. Every other outcome shows the same load-error dialog and leaves the
     * content hidden.
     */
    public void DetailCoaching(int CoachingId){
        loading.show();
        try{
            // When the token preference is missing, an empty token is sent as-is, and the server's
            // reply decides the outcome.
            String token =  PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
            OkHttpClient client = new OkHttpClient.Builder().connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface serviceApi = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseCoachingDetail> call = serviceApi.getCoachingDetail(token, String.valueOf(CoachingId));
            call.enqueue(new Callback<ResponseCoachingDetail>() {
                @Override
                public void onResponse(Call<ResponseCoachingDetail> call, Response<ResponseCoachingDetail> response) {
                    if (response.isSuccessful()) {
                        // A successful HTTP status is not enough on its own: errCode must also be
                        // 0 before any content is shown.
                        if (response.body().getErrCode() == 0) {
                            loading.dismiss();
                            scrollView.setVisibility(View.VISIBLE);
                            ShowData(response.body().getData());
                        }else{
                            loading.dismiss();
                            try{
                                messageDialog.mShowMessageError(DetailCoachingActivity.this,getResources().getString(R.string.title_gagal),  getResources().getString(R.string.loading_error));
                            }catch (Exception e) {
                            }
                        }
                    } else {
                        loading.dismiss();
                        try{
                            messageDialog.mShowMessageError(DetailCoachingActivity.this,getResources().getString(R.string.title_gagal),  getResources().getString(R.string.loading_error));
                        }catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseCoachingDetail> call, Throwable t) {

                    loading.dismiss();
                    try{
                        messageDialog.mShowMessageError(DetailCoachingActivity.this,getResources().getString(R.string.title_gagal),  getResources().getString(R.string.loading_error));
                    }catch (Exception e){ }
                }
            });
        } catch (Exception e) {
            loading.dismiss();
            try{
                messageDialog.mShowMessageError(DetailCoachingActivity.this,getResources().getString(R.string.title_gagal),  getResources().getString(R.string.loading_error));
            }catch (Exception E) {
            }
        }
    }
    /**
     * Fills every view from the server's copy of the record and wires the tap actions. It runs
     * once per successful DetailCoaching call, and calling it again re-attaches listeners to the
     * same views.
     */
    private void ShowData(final DataCoaching detailCoaching){
        // Saved for DeleteData, which sends it as the process id.
        id = detailCoaching.getMySkillID();
        // DefaultFormatter reformats date fields only when they are present. A null date leaves
        // the layout's default text.
        if(detailCoaching.getDateCreated() != null) txtDateCreated.setText(DefaultFormatter.changeFormatDate(detailCoaching.getDateCreated()));
        txtMateri.setText(detailCoaching.getMyskill().getName());
        // Type code 0 maps to the video label, 1 to bootcamp, and any other value to the third
        // label.
        txtCoachingType.setText(detailCoaching.getMyskill().getType() == 0 ? getResources().getString(R.string.title_video) : detailCoaching.getMyskill().getType() == 1 ? getResources().getString(R.string.title_bootcamp) : getResources().getString(R.string.title_siap_karir));
        // Groups by thousands and keeps up to two decimals without trailing zeros, using the
        // default locale's separators. With US symbols, 1500000 becomes "1,500,000" and 2500.5
        // becomes "2,500.5".
        DecimalFormat formatter = new DecimalFormat("#,###,###.##");
        txtCost.setText(String.valueOf(getResources().getString(R.string.title_rp) + " " + formatter.format(detailCoaching.getMyskill().getPriceSell())));
        mTxtNote.setText(detailCoaching.getMyskill().getNote());
        // This provisional status uses the record-level percentage. The finish and paid branches
        // below always overwrite this text and set the status icon.
        txtCoachingStatus.setText(detailCoaching.isIsFinish() ? getResources().getString(R.string.title_completed) :  detailCoaching.getPercentage() > 0 ? getResources().getString(R.string.title_ongoing) : getResources().getString(R.string.title_belum_mulai));
        // intValue drops any fraction, so 66.7 shows as "66%" and the bar gets 66. This percentage
        // comes from the mySkill object, not the record-level value used in the status line above.
        txtProgress.setText(String.valueOf(detailCoaching.getMyskill().getPercentage().intValue()) + "%");
        progressBar.setProgress(detailCoaching.getMyskill().getPercentage().intValue());
        txtCreator.setText(detailCoaching.getCreatorName());
        txtCategory.setText(detailCoaching.getSubCategoryName());
        txtLevel.setText(detailCoaching.getEmployeeLevel());

        RequestOptions options = new RequestOptions();
        // Images are kept in neither the disk nor the memory cache, so every visit downloads them
        // again. The loading icon is a placeholder, and no_picture replaces a failed load.
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        options.skipMemoryCache(true);
        // Null and empty thumbnails both hide the image and leave it without a zoom listener.
        if(detailCoaching.getMyskill().getThumbnail() != null){
            if(!"".equals(detailCoaching.getMyskill().getThumbnail())){
                Glide.with(this).load(detailCoaching.getMyskill().getThumbnail()).
                        thumbnail(Glide.with(getApplicationContext()).load(R.drawable.loooading_icon)).
                        apply(options).
                        error(Glide.with(mImageView).load(R.drawable.no_picture)).
                        into(mImageView);
                mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), ZoomPhotoOtherActivity.class);
                        // The zoom screen receives the same URL string that was loaded into the
                        // view.
                        intent.putExtra("image", detailCoaching.getMyskill().getThumbnail());
                        startActivity(intent);
                    }
                });
            }else{
                mImageView.setVisibility(View.GONE);
            }
        }else {
            mImageView.setVisibility(View.GONE);
        }
        // The record-level finish flag chooses the layout. The delete-button check at the end uses
        // the mySkill flags instead.
        if(detailCoaching.isIsFinish()){
            tbProgress.setVisibility(View.VISIBLE);
            // The download button is revealed only for a non-null certificate URL. Its click opens
            // that URL through the external viewer described below.
            if(detailCoaching.getMyskill().getCertificateUrl() != null){
                trFinish.setVisibility(View.VISIBLE);
                btnDownload.setVisibility(View.VISIBLE);
                btnDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try{
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // The certificate is opened as a PDF by an external viewer. Without a
                            // matching app, startActivity throws and the catch shows an error
                            // toast. NO_HISTORY keeps the viewer off the back stack.
                            intent.setDataAndType(Uri.parse( detailCoaching.getMyskill().getCertificateUrl()), "application/pdf");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            startActivity(intent);
                        }catch (Exception e){
                            MDToast.makeText(DetailCoachingActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                    }
                });
            }
            txtCoachingStatus.setText(getResources().getString(R.string.title_completed));
            mIconStatus.setBackgroundResource(R.drawable.status_accept);
            // The certificate preview hides for an empty URL. A null URL leaves the image view as
            // the layout defines it.
            if(detailCoaching.getMyskill().getCertificateUrl() != null){
                if(!"".equals(detailCoaching.getMyskill().getCertificateUrl())){
                    Glide.with(this).load(detailCoaching.getMyskill().getCertificateUrl()).
                            thumbnail(Glide.with(getApplicationContext()).load(R.drawable.loooading_icon)).apply(options).
                            error(Glide.with(mImageViewCertificate).load(R.drawable.no_picture)).
                            into(mImageViewCertificate);
                    mImageViewCertificate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getApplicationContext(), ZoomPhotoOtherActivity.class);
                            intent.putExtra("image", detailCoaching.getMyskill().getCertificateUrl());
                            startActivity(intent);
                        }
                    });
                }else{
                    mImageViewCertificate.setVisibility(View.GONE);
                }
            }
            // The finish date comes from the mySkill object and is written only when present.
            if(detailCoaching.getMyskill().getDateFinish() != null) mTxtTglCertificate.setText(DefaultFormatter.changeFormatDate(detailCoaching.getMyskill().getDateFinish()));
        }else{

            // Unfinished records split on payment. Paid records show progress with the ongoing
            // status and icon. Unpaid records hide progress and show not-started with the pending
            // icon.
            if(detailCoaching.isIsPaid()){
                tbProgress.setVisibility(View.VISIBLE);
                txtCoachingStatus.setText(getResources().getString(R.string.title_ongoing));
                mIconStatus.setBackgroundResource(R.drawable.status_ongoing);
            }else{
                tbProgress.setVisibility(View.GONE);
                txtCoachingStatus.setText(getResources().getString(R.string.title_belum_mulai));
                mIconStatus.setBackgroundResource(R.drawable.status_pending);
            }

            // Every unfinished record has the finish row hidden.
            trFinish.setVisibility(View.GONE);
        }
        txtCompany.setText(detailCoaching.getEmployeeCompanyName());
        // Leaders get a star drawable at the end of the name line. For anyone else, all compound
        // drawables are cleared, so a reused view loses a previous star.
        if(detailCoaching.isEmployeeIsLeader()){
            profil_nama.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.star_is_leasder), null);
        }else profil_nama.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        profil_nama.setText(detailCoaching.getEmployeeName());
        // The role line shows the value of getNik.
        profil_role.setText(detailCoaching.getNik());
        profil_email.setText(detailCoaching.getEmail());
        profil_phone.setText(detailCoaching.getPhone());
        txtOrganisasi.setText(detailCoaching.getOrganizationName() + "  |  " + detailCoaching.getEmployeePosition());

        // The contact sheet is wired only for a non-empty phone number. Otherwise, tapping the
        // contact icon does nothing.
        if(detailCoaching.getPhone() != null && !detailCoaching.getPhone().equals("")){
            imgContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap builds a new sheet and inflates a new view. Every option dismisses
                    // the sheet before it acts.
                    final BottomSheetDialog bt = new BottomSheetDialog(DetailCoachingActivity.this, R.style.SheetDialog);
                    View v1 = LayoutInflater.from(DetailCoachingActivity.this).inflate(R.layout.dialog_contact, null);
                    LinearLayout llClose = (LinearLayout) v1.findViewById(R.id.llClose);
                    llClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bt.dismiss();
                        }
                    });
                    LinearLayout llCall = (LinearLayout) v1.findViewById(R.id.llCall);
                    llCall.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bt.dismiss();
                            if(!detailCoaching.getPhone().equals("") && detailCoaching.getPhone() != null){
                                // Without CALL_PHONE, the tap only requests the permission under
                                // REQUEST_PHONE_CALL and places no call.
                                if (ActivityCompat.checkSelfPermission(DetailCoachingActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(DetailCoachingActivity.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PHONE_CALL);
                                } else{
                                    // ACTION_CALL dials straight away using the trimmed number.
                                    // NEW_TASK is needed because the start goes through the
                                    // application context rather than this activity.
                                    Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + detailCoaching.getPhone().trim()));
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    getApplicationContext().startActivity(i);
                                }
                            }else{
                                MDToast.makeText(DetailCoachingActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                            }
                        }
                    });

                    LinearLayout llSend = (LinearLayout) v1.findViewById(R.id.llSend);
                    llSend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bt.dismiss();
                            if(!detailCoaching.getPhone().equals("") && detailCoaching.getPhone() != null){
                                // An smsto: URI with ACTION_SENDTO opens a messaging app addressed
                                // to the trimmed number. Like the call, it is started from the
                                // application context with NEW_TASK.
                                Uri uri = Uri.parse("smsto:" + detailCoaching.getPhone().trim());
                                Intent smsIntent = new Intent(Intent.ACTION_SENDTO, uri);
                                smsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getApplicationContext().startActivity(smsIntent);
                            }else{
                                MDToast.makeText(DetailCoachingActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                            }
                        }
                    });

                    LinearLayout llSave = (LinearLayout) v1.findViewById(R.id.llSave);
                    llSave.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bt.dismiss();
                            if(!detailCoaching.getPhone().equals("") && detailCoaching.getPhone() != null){
                                String name = detailCoaching.getEmployeeName();
                                String phone = detailCoaching.getPhone();
                                // Opens the system insert-contact screen pre-filled with the
                                // employee name and the untrimmed phone. Request code 1 is the
                                // same value as REQUEST_PHONE_CALL.
                                Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
                                intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                                intent
                                        .putExtra(ContactsContract.Intents.Insert.NAME, name)
                                        .putExtra(ContactsContract.Intents.Insert.PHONE, phone);
                                startActivityForResult(intent, 1);
                            }else{
                                MDToast.makeText(DetailCoachingActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                            }
                        }
                    });

                    LinearLayout llChat = (LinearLayout) v1.findViewById(R.id.llChat);
                    llChat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bt.dismiss();
                            if(!detailCoaching.getPhone().equals("") && detailCoaching.getPhone() != null){
                                // Passes the trimmed number and an empty message to
                                // ActionContact's chat helper.
                                ActionContact.ChatWhatsApp(DetailCoachingActivity.this, detailCoaching.getPhone().trim(), "");
                            }else{
                                MDToast.makeText(DetailCoachingActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                            }
                        }
                    });
                    TextView txtNama = (TextView) v1.findViewById(R.id.txtNama);
                    txtNama.setText(detailCoaching.getEmployeeName());

                    bt.setContentView(v1);
                    bt.show();
                }
            });
        }

        if(detailCoaching.getEmployeePhotoUrl() != null){
            // The photo path is relative, so it is prefixed with base_url for loading. A failed
            // load falls back to the generic profile drawable.
            Glide.with(this).load(getResources().getString(R.string.base_url)+ detailCoaching.getEmployeePhotoUrl()).apply(options).
                    error(Glide.with(profile_image).load(R.drawable.profile)).into(profile_image);
            profile_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getApplicationContext(), ZoomPhotoActivity.class);
                    // The zoom screen receives the unprefixed path, unlike the load above.
                    intent.putExtra("image", detailCoaching.getEmployeePhotoUrl());
                    startActivity(intent);
                }
            });
        }else{
            // Without a photo URL, a generated 200 by 200 avatar is used. It is built from the
            // record id as text and from GeneralUtil.SplitName of the employee name, called with
            // 2.
            profile_image.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(detailCoaching.getMySkillID()), GeneralUtil.SplitName(detailCoaching.getEmployeeName(), 2), 200, 200));
        }

        // The stored employee id defaults to an empty string when the preference is absent.
        String employeeMe = PreferenceManager.getDefaultSharedPreferences(DetailCoachingActivity.this).getString(getResources().getString(R.string.pref_employeeid), "");
        // Delete is offered only to the record's creator, compared as strings, and only while the
        // mySkill object is neither finished nor paid. Every other case hides the button.
        if(String.valueOf(detailCoaching.getCreatorID()).equals(employeeMe)){
            if(!detailCoaching.getMyskill().isIsFinish() && !detailCoaching.getMyskill().isIsPaid()){
                btnHapus.setVisibility(View.VISIBLE);
            }else btnHapus.setVisibility(View.GONE);
        }else btnHapus.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the saved language whenever the screen returns to the foreground.
        MyContextWrapper.refreshBahasa(DetailCoachingActivity.this);
    }



    @Override
    protected void attachBaseContext(Context base) {
        // This runs before onCreate, so the wrapped context sets the locale for every resource
        // this activity loads. An empty preference falls back to "en".
        String lang = PreferenceManager.getDefaultSharedPreferences(base).getString(base.getResources().getString(R.string.pref_bahasa), "");
        super.attachBaseContext(MyContextWrapper.changeLang(base, ((lang.equals("")|| lang.equals(null))?"en":lang)));
    }

    /**
     * This is a bottom sheet for answering a day-off request. Exactly one button is shown: approve
     * when isApproval is true, reject otherwise. Both require a non-empty note before confirming.
     */
    private void ShowRespon(final DataCuti dataCuti, boolean isApproval){
        final BottomSheetDialog bt = new BottomSheetDialog(DetailCoachingActivity.this, R.style.SheetDialog);
        NestedScrollView sheetView = (NestedScrollView) LayoutInflater.from(DetailCoachingActivity.this).inflate(R.layout.dialog_respon_cuti, null);
        final EditText mEdtNote = (EditText) sheetView.findViewById(R.id.mEdtNote);
        TextView txtLastTitle = (TextView) sheetView.findViewById(R.id.txtLastTitle);
        Button btnApproveRequest = (Button) sheetView.findViewById(R.id.btnApproveRequest);
        btnApproveRequest.setVisibility(View.GONE);

        Button btnRejectRequest = (Button) sheetView.findViewById(R.id.btnRejectRequest);
        btnRejectRequest.setVisibility(View.GONE);
        // Requests the fully expanded state so the note field and the visible button show without
        // dragging.
        bt.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        bt.setContentView(sheetView);
        bt.show();
        ((LinearLayout)sheetView.findViewById(R.id.llClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bt.dismiss();
            }
        });

        // A null payload, which getLast passes through on errCode 0, replaces the day count with
        // the no-data message. The buttons stay active either way.
        if(dataCuti != null){
            // Html.fromHtml bolds only the count part. For 3 days this renders the summary title,
            // two spaces, then "3" and the title_hari text in bold.
            txtLastTitle.setText(Html.fromHtml(getResources().getString(R.string.title_jumlah_tidak_masuk_kerja_sum) + "  <b>" + dataCuti.getHowManyDays().toString() + " " + getResources().getString(R.string.title_hari)+ "</b>"));
        }else{
            txtLastTitle.setText(getResources().getString(R.string.title_tidak_ada_data_dayoff));
        }

        if(isApproval) btnApproveRequest.setVisibility(View.VISIBLE);
        else btnRejectRequest.setVisibility(View.VISIBLE);

        btnApproveRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEdtNote.setError(null);
                boolean cancel = false;
                View focusView = null;
                // TextUtils.isEmpty tests the raw text, so a note made only of spaces passes this
                // check.
                if (TextUtils.isEmpty(mEdtNote.getText().toString())) {
                    mEdtNote.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtNote;
                    cancel = true;
                }
                if (cancel) focusView.requestFocus();
                else{
                    messageDialog.dialogConfirm(getResources().getString(R.string.string_confirmation),
                            getResources().getString(R.string.title_apakah_anda_yakin_approve),
                            DetailCoachingActivity.this, new MessageDialog.DialogCallback() {
                                @Override
                                public void confirm() {
                                    // Approval is sent as 1, with the note read through
                                    // Validation.mGetText.
                                    PostApproval(1, Validation.mGetText(mEdtNote));
                                }
                            });
                }
            }
        });

        btnRejectRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEdtNote.setError(null);
                boolean cancel = false;
                View focusView = null;
                if (TextUtils.isEmpty(mEdtNote.getText().toString())) {
                    mEdtNote.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtNote;
                    cancel = true;
                }
                if (cancel) focusView.requestFocus();
                else{
                    messageDialog.dialogConfirm(getResources().getString(R.string.string_confirmation),
                            getResources().getString(R.string.title_apakah_anda_yakin_reject),
                            DetailCoachingActivity.this, new MessageDialog.DialogCallback() {
                        @Override
                        public void confirm() {
                            // Rejection sends 0 through the same PostApproval call.
                            PostApproval(0, Validation.mGetText(mEdtNote));
                        }
                    });
                }
            }
        });
    }

    /**
     * Fetches the last day-off summary for the employee id stored in preferences. On errCode 0 it
     * opens ShowRespon and passes isApproval through. Errors here show a toast rather than a
     * dialog.
     */
    public void getLast(boolean isApproval){
        String employeeIdProses = PreferenceManager.getDefaultSharedPreferences(DetailCoachingActivity.this).getString(getResources().getString(R.string.pref_dayoff_idProses_employee), "");
        loading.show();

        try{
            String token =  PreferenceManager.getDefaultSharedPreferences(DetailCoachingActivity.this).getString(getResources().getString(R.string.pref_token), "");
            Map<String, String> mapValue =  new HashMap<>();
            // The id is sent as a map entry under the key "employeeId". A missing preference sends
            // an empty string.
            mapValue.put("employeeId", String.valueOf(employeeIdProses));
            OkHttpClient client = new OkHttpClient.Builder().connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface serviceApi = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDetailCuti> call = serviceApi.getLastDayOff(token, mapValue);
            call.enqueue(new Callback<ResponseDetailCuti>() {
                @Override
                public void onResponse(Call<ResponseDetailCuti> call, Response<ResponseDetailCuti> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            loading.dismiss();
                            ShowRespon(response.body().getData(), isApproval);
                        }else{
                            loading.dismiss();
                            try{
                                MDToast.makeText(DetailCoachingActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }catch (Exception e) {
                            }
                        }
                    } else {
                        loading.dismiss();
                        try{
                            MDToast.makeText(DetailCoachingActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDetailCuti> call, Throwable t) {

                    loading.dismiss();
                    try{
                        MDToast.makeText(DetailCoachingActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }catch (Exception e){ }
                }
            });
        } catch (Exception e) {
            loading.dismiss();
            try{
                MDToast.makeText(DetailCoachingActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            }catch (Exception E) {
            }
        }
    }

    /**
     * Writes FILTER_BACK_FLAG to the back-filter preference before finishing. This is the
     * counterpart of the empty value written on back and Up.
     */
    void redirected(){
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString(getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG).apply();
        finish();
    }

    /**
     * Posts the approve (1) or reject (0) decision as text/plain parts. The parts carry the note
     * and the process id from preferences.
     */
    public void PostApproval(int value, String Note) {
        loading.show();
        try {
            // The process id comes from the pref_dayoff_idProses preference, not from the id field
            // set by ShowData.
            RequestBody idProses = RequestBody.create(MediaType.parse("text/plain"), PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_idProses), ""));
            RequestBody approval = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(value));
            RequestBody note = RequestBody.create(MediaType.parse("text/plain"), Note);

            String token =  PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
            OkHttpClient client = new OkHttpClient.Builder().connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface serviceApi = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseGeneral> call = serviceApi.ApproveCuti(token, idProses, approval, note);
            call.enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                    if (response.isSuccessful()) {
                        // On errCode 0 the day-off flag is reset to "0", as DeleteData also does,
                        // before the success dialog appears.
                        if (response.body().getErrCode() == 0) {
                            PreferenceManager.getDefaultSharedPreferences(DetailCoachingActivity.this).edit().
                                    putString(getResources().getString(R.string.pref_dayoff_flag), "0").apply();
                            loading.dismiss();
                            messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, DetailCoachingActivity.this, new MessageDialog.DialogCallback() {
                                @Override
                                public void confirm() {

                                    // If onNewIntent marked a notification launch with "1", the
                                    // whole app closes. Otherwise the screen finishes through
                                    // redirected. This file only ever writes "1" to that key.
                                    if(PreferenceManager.getDefaultSharedPreferences(DetailCoachingActivity.this).
                                            getString(getResources().getString(R.string.pref_dayoff_notif), "").equals("1")){
                                        closeApplication();
                                    }else redirected();
                                }
                            });
                        }else{
                            loading.dismiss();
                            try{
                                MDToast.makeText(DetailCoachingActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }catch (Exception e) {
                            }
                        }
                    } else {
                        loading.dismiss();
                        try{
                            MDToast.makeText(DetailCoachingActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneral> call, Throwable t) {

                    loading.dismiss();
                    try{
                        MDToast.makeText(DetailCoachingActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }catch (Exception e){ }
                }
            });
        } catch (Exception e) {
            loading.dismiss();
            try{
                MDToast.makeText(DetailCoachingActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            }catch (Exception E) {
            }
        }
    }

    /**
     * Finishes this activity and the ones below it in the task that share its affinity, then ends
     * the process with System.exit(0).
     */
    private void closeApplication() {
        finishAffinity();
        System.exit(0);
    }
}
