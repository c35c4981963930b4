/*
 * Shows one dated request (start, end, reason, day count, attachment, employee card) fetched from
 * the server, and lets a permitted user approve or reject it. The record id arrives in one of
 * three ways: as a JSON "detail" extra, as a push extra whose key contains "body", or as an
 * encrypted "id" query parameter of a shared link. Each path ends in DetailCuti, which fetches the
 * record, checks that the viewer may see it, and hands it to ShowData to fill the screen and pick
 * which action buttons appear. Approve or reject runs getLast, then the note sheet in ShowRespon,
 * then PostApproval. These steps share state through default SharedPreferences: DetailCuti stores
 * the ids that getLast and PostApproval read back, and the link and push paths set a flag that
 * makes a successful approval close the whole app instead of only this screen.
 */
package app.beltetec.hras;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataCuti;
import app.beltetec.hras.model.ResponseDetailCuti;
import app.beltetec.hras.model.ResponseGeneral;
import app.beltetec.hras.util.AESUtils;
import app.beltetec.hras.util.ActionContact;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.TypefaceUtil;
import app.beltetec.hras.util.UrlShare;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.valdesekamdem.library.mdtoast.MDToast;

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

/**
 * Holds views looked up once in onCreate and record state filled by network callbacks. Every
 * request is enqueued through Retrofit, which on Android delivers its callbacks on the main
 * thread, so those callbacks can touch views directly. The shared loading dialog is shown before
 * each call and dismissed on each outcome.
 */
public class DetailCutiActivity extends AppCompatActivity {
    public TextView mTxtTgl1, mTxtNote, mTxtStart, mTxtEnd, mTxtReason, mTxtHowManyDay;
    private ImageView mImageView, mIconStatus;
    private Button btnHapus, btnApprove, btnReject;
    /**
     * Single progress dialog used by every request method. It is made non-cancelable in onCreate,
     * so each success, error and failure branch dismisses it; a branch that did not would leave
     * the screen blocked.
     */
    SweetAlertDialog loading;

    /**
     * Logged-in user id read from pref_id in onCreate; ShowData compares it with the first
     * approver's id to choose the accept icon for that approver.
     */
    private String userLoginID;
    private ScrollView scrollView;
    /**
     * Record parsed from the "detail" extra, or a stub holding only the id when opened from a link
     * or push. The screen itself is filled from the server response, not from this object.
     */
    DataCuti dataCutiItem;
    private CardView mLayoutImage, mLayoutImages;
    private Long id;
    private MessageDialog messageDialog;
    private LinearLayout llWarning;
    public TextView textNoInternet;
    /**
     * tbApprover holds the first approver's name, comment and date; tbApprover2 holds the second
     * step's, filled only for two-step records.
     */
    TableLayout tbApprover, tbApprover2;

    public TextView txtApprover, txtComment, mTxtStatus, txtLevel, txtDateApprove,
            txtApprover2, txtComment2, txtDateApprove2;

    /**
     * Row for the illness flag, made visible by ShowData only when the reason name matches.
     */
    private TableRow trDesease;
    public  TextView txtisDesease;

    /**
     * Request code passed when the contact sheet asks for the call permission.
     */
    private static final int REQUEST_PHONE_CALL = 1;

    //PROFIL
    public TextView profil_nama, profil_role, profil_email, profil_phone, txtOrganisasi, txtCompany;
    /**
     * imgContact opens the contact sheet, but only gets a click handler in ShowData when the
     * employee has a phone number.
     */
    private ImageView profile_image, imgContact;

    /**
     * Clears the back-filter preference before leaving. redirected writes
     * AppConstants.FILTER_BACK_FLAG to the same key after a successful approval, so the stored
     * value tells a plain back press apart from a post-approval exit.
     */
    public void onBackPressed() {
        super.onBackPressed();
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .edit()
                .putString(getResources().getString(R.string.pref_onbackpress_filter),"")
                .apply();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(
                new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Avenir.otf");
        // The bold span covers the whole string, from 0 to its length, so the full action bar
        // title is bold.
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.detail_dayoff));
        SS.setSpan (new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        setContentView(R.layout.activity_detail_day_off);

        if (getSupportActionBar() != null){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        Gson gson = new Gson();
        // Without a "detail" extra, getStringExtra returns null and Gson returns null for null
        // input, which sends control to the push-extra path below.
        dataCutiItem = gson.fromJson(getIntent().getStringExtra("detail"), DataCuti.class);

        txtDateApprove = findViewById(R.id.txtDateApprove);
        tbApprover = findViewById(R.id.tbApprover);
        // Both approver tables and the warning panel start hidden. ShowData reveals the tables
        // only for states that have an approver, and DetailCuti reveals the warning only when
        // access is denied.
        tbApprover.setVisibility(View.GONE);

        txtApprover = findViewById(R.id.txtApprover);
        txtComment = findViewById(R.id.txtComment);

        mTxtStatus = findViewById(R.id.mTxtStatus);
        mTxtNote = findViewById(R.id.mTxtNote);
        mTxtReason = findViewById(R.id.mTxtReason);
        mTxtEnd = findViewById(R.id.mTxtEnd);
        mTxtStart = findViewById(R.id.mTxtStart);
        txtLevel = findViewById(R.id.txtLevel);
        mLayoutImage = findViewById(R.id.mLayoutImage);
        mLayoutImages = findViewById(R.id.mLayoutImages);
        mImageView = findViewById(R.id.mImageView);
        mIconStatus = findViewById(R.id.mIconStatus);
        mTxtTgl1 = findViewById(R.id.mTxtTgl1);
        mTxtHowManyDay = findViewById(R.id.mTxtHowManyDay);
        btnHapus = findViewById(R.id.btnHapus);
        btnApprove = findViewById(R.id.btnApprove);
        btnReject = findViewById(R.id.btnReject);
        btnHapus.setVisibility(View.GONE);

        trDesease = findViewById(R.id.trDesease);
        txtisDesease = findViewById(R.id.txtisDesease);

        llWarning = findViewById(R.id.llWarning);

        llWarning.setVisibility(View.GONE);
        tbApprover2 = findViewById(R.id.tbApprover2);
        tbApprover2.setVisibility(View.GONE);
        txtDateApprove2 = findViewById(R.id.txtDateApprove2);
        txtApprover2 = findViewById(R.id.txtApprover2);
        txtComment2 = findViewById(R.id.txtComment2);

        scrollView =findViewById(R.id.scrollView);
        // Content stays hidden until DetailCuti accepts the viewer, so a denied or failed load
        // never shows empty fields.
        scrollView.setVisibility(View.GONE);
        messageDialog = new MessageDialog();
        loading = new SweetAlertDialog(DetailCutiActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        // Back presses and outside touches cannot dismiss it, so the user waits for each request
        // to finish.
        loading.setCancelable(false);

        txtCompany = findViewById(R.id.txtCompany);
        imgContact = findViewById(R.id.imgContact);
        profile_image = findViewById(R.id.profile_image);
        profil_nama = findViewById(R.id.profil_nama);
        profil_role = findViewById(R.id.profil_role);
        profil_email = findViewById(R.id.profil_email);
        profil_phone = findViewById(R.id.profil_phone);
        txtOrganisasi = findViewById(R.id.txtOrganisasi);

        textNoInternet = findViewById(R.id.textNoInternet);

        // An empty string is stored here when no user id is saved; any approver id compared
        // against it then fails to match.
        userLoginID = PreferenceManager.getDefaultSharedPreferences(DetailCutiActivity.this).getString(getResources().getString(R.string.pref_id),"");

        // Both buttons first fetch the latest record for the employee saved by DetailCuti and only
        // then open the note sheet; the boolean picks which single action that sheet offers.
        btnApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLast(true);
            }
        });

        btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLast(false);
            }
        });

        // The JSON extra takes priority; without it, the push extras are scanned instead. intValue
        // unboxes the parsed id, so a "detail" record is expected to carry one.
        if(dataCutiItem!=null){
            DetailCuti(dataCutiItem.getDayOffID().intValue());
        }else{
            // onNewIntent is reused for the launch intent, so push extras are handled the same way
            // on first launch as when a later intent arrives.
            onNewIntent(getIntent());
        }

        try {
            Intent intent = getIntent();
            Uri uri = intent.getData();

            // With no link data there is nothing more to do; the extras paths above have already
            // started any fetch.
            if (uri == null) return;

            // A link is accepted only if its full text contains the share prefix returned by
            // UrlShare; anything else shows the invalid-link toast and closes the screen.
            if (!uri.toString().contains(UrlShare.urlShareDayoff(this))) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.title_link_tidak_valid), Toast.LENGTH_LONG).show();
                finish();
                return;
            }

            String str   = uri.getQueryParameter("id");
            // getQueryParameter decodes '+' as a space, so spaces are turned back into '+' to
            // restore the encrypted text before decryption. For example, a received "ab cd"
            // becomes "ab+cd".
            String id    = str.replace(" ", "+");

            try {
                // If decryption throws, control falls to the catch below, which shows the same
                // invalid-link toast and finishes. The decrypted text is logged under the "TEST"
                // tag.
                String data = AESUtils.decrypt(id);
                Log.d("TEST", "decrypted:" + data);
                try {
                    // The decrypted text must be a plain integer; a non-numeric result throws
                    // NumberFormatException and is treated as an invalid link.
                    int id2       = Integer.parseInt(data);
                    String userName = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(getResources().getString(R.string.pref_nama),"");
                    // An empty saved name is taken to mean no user is logged in: the task is
                    // cleared and the login screen opens instead of loading the record.
                    if(userName.isEmpty()){
                        Intent intentNew = new Intent(getApplicationContext(), LoginActivity.class);
                        intentNew.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intentNew);
                        finish();
                        return;
                    }
                    if(!id.equals("")){
                        // The stub keeps only the id, widened from the parsed int through a string
                        // to a Long; ShowData later fills the screen from the fetched data.
                        dataCutiItem = new DataCuti();
                        dataCutiItem.setDayOffID(Long.parseLong(String.valueOf(id2)));
                        DetailCuti(id2);
                        // Marks this screen as opened from outside the app. PostApproval reads
                        // this flag and, on success, closes the whole app instead of returning to
                        // a previous screen.
                        PreferenceManager.getDefaultSharedPreferences(DetailCutiActivity.this)
                                .edit()
                                .putString(getResources().getString(R.string.pref_dayoff_notif), "1")
                                .apply();
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.title_link_tidak_valid), Toast.LENGTH_LONG).show();
                    finish();
                }
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.title_link_tidak_valid), Toast.LENGTH_LONG).show();
                    finish();
                } catch (Exception E) {
                    E.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onNewIntent(Intent intent){
        super.onNewIntent(intent);
        try {
            // Every extra whose key contains "body" in any letter case is taken as the record id.
            // Its value is turned into a string and parsed, so both the string "42" and the
            // Integer 42 give 42. Each matching key starts its own DetailCuti call. A parse error
            // or any other exception is swallowed silently, leaving the content hidden.
            Bundle bundle = intent.getExtras();
            if(bundle != null){
                for (String key : bundle.keySet()) {
                    if(key.toLowerCase().contains("body")) {
                        String source = "" + bundle.get(key);
                        int id        = Integer.parseInt(source);
                        dataCutiItem  = new DataCuti();
                        dataCutiItem.setDayOffID(Long.parseLong(String.valueOf(id)));
                        DetailCuti(id);
                        // Same outside-launch flag as the link path, so a push-opened approval
                        // also ends in closeApplication.
                        PreferenceManager
                                .getDefaultSharedPreferences(DetailCutiActivity.this)
                                .edit()
                                .putString(getResources().getString(R.string.pref_dayoff_notif), "1")
                                .apply();
                    }
                }
            }
        } catch (Exception e){

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow exits the same way as the back key, clearing the back-filter
        // preference first.
        switch (item.getItemId()){
            case android.R.id.home:
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                        .edit()
                        .putString(getResources().getString(R.string.pref_onbackpress_filter),"")
                        .apply();
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void DeleteData(){
        loading.show();
        try{
            String token = PreferenceManager
                    .getDefaultSharedPreferences(DetailCutiActivity.this)
                    .getString(getResources().getString(R.string.pref_token),"");
            String Id = String.valueOf(id);
            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();
            Retrofit retrofit = new Retrofit.Builder().baseUrl(getString(R.string.base_url))
                    .client(httpClient).addConverterFactory(GsonConverterFactory.create()).build();
            RegisterAPIInterface apiService = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseGeneral> call = apiService.deleteCuti(Id, token);
            call.enqueue(new Callback<ResponseGeneral>() {
                @Override public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            PreferenceManager.getDefaultSharedPreferences(DetailCutiActivity.this)
                                    .edit()
                                    .putString(getResources().getString(R.string.pref_dayoff_flag), "0")
                                    .apply();
                            loading.dismiss();
                            messageDialog.successDialog(getResources().getString(R.string.title_sukses), null,DetailCutiActivity.this ,()->{
                                Intent intent=new Intent(DetailCutiActivity.this,ListCutiActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            });
                        }else{
                            loading.dismiss();
                            try {
                                messageDialog.mShowMessageError(DetailCutiActivity.this,getResources().getString(R.string.title_gagal),"");
                            }catch (Exception e){
                            }
                        }
                    }else{
                        loading.dismiss();
                        try {
                            messageDialog.mShowMessageError(DetailCutiActivity.this,getResources().getString(R.string.title_gagal),"");
                        } catch (Exception e){}
                    }
                }
                @Override public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                    loading.dismiss();
                    try {
                        messageDialog.mShowMessageError(DetailCutiActivity.this,getResources().getString(R.string.title_gagal),getResources().getString(R.string.loading_error));
                    } catch (Exception e){}
                }
            });
        }catch (Exception e){
            loading.dismiss();
            try {
                messageDialog.mShowMessageError(DetailCutiActivity.this,getResources().getString(R.string.title_gagal),getResources().getString(R.string.loading_error));
            } catch (Exception ex){}
        }
    }

    /**
     * Fetches the record for id with the saved token and decides whether the viewer may see it.
     * The record's owner always passes; anyone else passes only when the server sets isAllow. On a
     * pass, the record and owner ids are stored for getLast and PostApproval, and ShowData fills
     * the screen. A denial keeps the content hidden and shows the no-access text. A non-zero
     * errCode, an HTTP error, a network failure, or an exception while building the call each show
     * the same error dialog.
     */
    public void DetailCuti(int id){
        loading.show();
        try{
            String token = PreferenceManager.getDefaultSharedPreferences(DetailCutiActivity.this)
                    .getString(getResources().getString(R.string.pref_token),"");
            // A fresh OkHttp client and Retrofit instance are built on every call, with
            // AppConstants.TIMEOUT_REQUEST seconds for connect, read and write alike.
            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();
            Retrofit retrofit = new Retrofit.Builder().baseUrl(getString(R.string.base_url))
                    .client(httpClient).addConverterFactory(GsonConverterFactory.create()).build();
            RegisterAPIInterface apiService = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDetailCuti> call = apiService.getCutiDetail(token, String.valueOf(id));
            call.enqueue(new Callback<ResponseDetailCuti>() {
                @Override public void onResponse(Call<ResponseDetailCuti> call, Response<ResponseDetailCuti> response) {
                    if (response.isSuccessful()) {
                        // errCode 0 is the server's success marker; any other value, even inside
                        // an HTTP 2xx response, is handled as a failure.
                        if(response.body().getErrCode()==0){
                            loading.dismiss();
                            // Ownership test: the record's employee id, turned into a string, must
                            // equal the pref_employeeid string. For example, 17 matches "17" but
                            // not the empty default used when no id is saved.
                            if(String.valueOf(response.body().getData().getEmployee().getEmployeeID()).equals(PreferenceManager.getDefaultSharedPreferences(DetailCutiActivity.this).getString(getResources().getString(R.string.pref_employeeid),""))){
                                scrollView.setVisibility(View.VISIBLE);
                                // These two ids are the only link between this response and the
                                // later approval calls, which read them back from preferences
                                // rather than from the displayed record.
                                PreferenceManager.getDefaultSharedPreferences(DetailCutiActivity.this)
                                        .edit()
                                        .putString(getResources().getString(R.string.pref_dayoff_idProses_employee), response.body().getData().getEmployee().getEmployeeID().toString())
                                        .putString(getResources().getString(R.string.pref_dayoff_idProses), response.body().getData().getDayOffID().toString())
                                        .apply();
                                ShowData(response.body().getData());
                            }else{
                                if(response.body().getData().getIsAllow()){
                                    scrollView.setVisibility(View.VISIBLE);
                                    PreferenceManager.getDefaultSharedPreferences(DetailCutiActivity.this)
                                            .edit()
                                            .putString(getResources().getString(R.string.pref_dayoff_idProses_employee), response.body().getData().getEmployee().getEmployeeID().toString())
                                            .putString(getResources().getString(R.string.pref_dayoff_idProses), response.body().getData().getDayOffID().toString())
                                            .apply();
                                    ShowData(response.body().getData());
                                }else{
                                    // scrollView stays GONE here, so only the warning panel with
                                    // the no-access text is visible.
                                    llWarning.setVisibility(View.VISIBLE);
                                    textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
                                }
                            }
                        }else{
                            loading.dismiss();
                            try {
                                messageDialog.mShowMessageError(DetailCutiActivity.this,getResources().getString(R.string.title_gagal),getResources().getString(R.string.loading_error));
                            }catch (Exception e){}
                        }
                    }else{
                        loading.dismiss();
                        try {
                            messageDialog.mShowMessageError(DetailCutiActivity.this,getResources().getString(R.string.title_gagal),getResources().getString(R.string.loading_error));
                        } catch (Exception ex){}
                    }
                }
                // Network errors, timeouts and response parsing failures reach onFailure; the
                // loading dialog is dismissed before the error dialog appears.
                @Override public void onFailure(Call<ResponseDetailCuti> call, Throwable t) {
                    loading.dismiss();
                    try {
                        messageDialog.mShowMessageError(DetailCutiActivity.this,getResources().getString(R.string.title_gagal),getResources().getString(R.string.loading_error));
                    } catch (Exception e){}
                }
            });
        }catch (Exception e){
            // Covers exceptions thrown while the call is being built or enqueued, before any
            // callback can run.
            loading.dismiss();
            try {
                messageDialog.mShowMessageError(DetailCutiActivity.this,getResources().getString(R.string.title_gagal),getResources().getString(R.string.loading_error));
            } catch (Exception ex){}
        }
    }

    /**
     * Fills the screen from the fetched record, in this order: dates and reason; approval status
     * and approver tables; creation date; illness row and attachment; employee card and contact
     * sheet; photo; and finally the visibility of the approve and reject buttons.
     */
    private void ShowData(DataCuti detail){
        id = detail.getDayOffID();
        if(detail.getStart()!=null){
            // Dates are formatted only when present; a null date leaves the layout's default text.
            mTxtStart.setText(DefaultFormatter.changeFormatDateWithOutHour(detail.getStart()));
        }
        if(detail.getEnd()!=null){
            mTxtEnd.setText(DefaultFormatter.changeFormatDateWithOutHour(detail.getEnd()));
        }

        mTxtReason.setText(detail.getConstanta().getName());
        mTxtNote.setText(detail.getNote());
        txtLevel.setText(detail.getEmployeeLevel());
        btnHapus.setVisibility(View.GONE);

        // The layer count is read from detail: opened from a link or push, dataCutiItem holds only
        // the id. Only the exact string "2" selects the two-step display.
        if(detail.getLayerApproval()!=null &&  detail.getLayerApproval().equals("2")){
            // Two-step states shown as in progress: neither step decided, or step one approved and
            // step two open. The accept icon appears only when the viewer is the step-one approver
            // who already approved. For example, isApproved true, isApproved2 null and approverID
            // equal to userLoginID gives accept; the same record seen by anyone else shows
            // pending.
            if((detail.getIsApproved() == null && detail.getIsApproved2() == null) || (detail.getIsApproved() == true && detail.getIsApproved2() == null)) {
                if(detail.getIsApproved() != null && detail.getIsApproved() == true && detail.getApproverID().equals(userLoginID)){
                    mIconStatus.setBackgroundResource(R.drawable.status_accept);
                }else{
                    mIconStatus.setBackgroundResource(R.drawable.status_pending);
                }
                // The first approver table appears only once step one has a decision. Exceptions
                // while filling it are swallowed so the rest of the screen still loads.
                if(detail.getIsApproved() != null){
                    try{
                        tbApprover.setVisibility(View.VISIBLE);
                        txtApprover.setText(detail.getApprover().getFirstName()+" "+detail.getApprover().getLastName());
                        txtComment.setText(detail.getComment());
                        if (detail.getDateApproved()!=null){
                            txtDateApprove.setText(DefaultFormatter.changeFormatDate(detail.getDateApproved()));
                        }
                    }catch (Exception e){
                    }
                }
            }else{
                // Both steps approved: accept icon and both approver tables. The second approver
                // is a plain string, while the first is built from first and last name.
                if((detail.getIsApproved() == true && detail.getIsApproved2() == true)) {
                    mIconStatus.setBackgroundResource(R.drawable.status_accept);
                    try{
                        tbApprover.setVisibility(View.VISIBLE);
                        txtApprover.setText(detail.getApprover().getFirstName()+" "+detail.getApprover().getLastName());
                        txtComment.setText(detail.getComment());
                        if (detail.getDateApproved()!=null){
                            txtDateApprove.setText(DefaultFormatter.changeFormatDate(detail.getDateApproved()));
                        }

                        tbApprover2.setVisibility(View.VISIBLE);
                        txtApprover2.setText(detail.getApprover2());
                        txtComment2.setText(detail.getComment2());
                        if (detail.getmDateApproved2()!=null){
                            txtDateApprove2.setText(DefaultFormatter.changeFormatDate(detail.getmDateApproved2()));
                        }
                    }catch (Exception e){
                    }

                }else{
                    // Decided two-step combinations land here, for example isApproved false, or
                    // isApproved true with isApproved2 false, and are shown as rejected. The
                    // second table appears only when a second approver is set.
                    mIconStatus.setBackgroundResource(R.drawable.status_reject);
                    tbApprover.setVisibility(View.VISIBLE);
                    txtApprover.setText(detail.getApprover().getFirstName()+" "+detail.getApprover().getLastName());
                    txtComment.setText(detail.getComment());
                    if (detail.getDateApproved()!=null){
                        txtDateApprove.setText(DefaultFormatter.changeFormatDate(detail.getDateApproved()));
                    }
                    if(detail.getApprover2()!=null){
                        tbApprover2.setVisibility(View.VISIBLE);
                        txtApprover2.setText(detail.getApprover2());
                        txtComment2.setText(detail.getComment2());
                        if (detail.getmDateApproved2()!=null){
                            txtDateApprove2.setText(DefaultFormatter.changeFormatDate(detail.getmDateApproved2()));
                        }
                    }
                }
            }
        }else{
            // Any layer value other than "2", including null, is treated as one step: null means
            // waiting, true approved and false rejected. Each case sets its own icon, badge text
            // and badge background.
            if (detail.getIsApproved() == null) {
                mIconStatus.setBackgroundResource(R.drawable.status_pending);
                mTxtStatus.setText(getResources().getString(R.string.title_menunggu));
                mTxtStatus.setBackgroundResource(R.drawable.rounded_gray);
                mTxtStatus.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorWhite));
            } else {
                try{
                    // Decided records show the approver table; exceptions while filling it or the
                    // badge are only logged.
                    tbApprover.setVisibility(View.VISIBLE);
                    txtApprover.setText(detail.getApprover().getFirstName()+" "+detail.getApprover().getLastName());
                    txtComment.setText(detail.getComment());
                    if (detail.getDateApproved()!=null){
                        txtDateApprove.setText(DefaultFormatter.changeFormatDate(detail.getDateApproved()));
                    }

                    if (detail.getIsApproved() == true) {
                        mIconStatus.setBackgroundResource(R.drawable.status_accept);
                        mTxtStatus.setText(getResources().getString(R.string.title_disetujui));
                        mTxtStatus.setBackgroundResource(R.drawable.rounded_green);
                        mTxtStatus.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorWhite));
                    } else {
                        mIconStatus.setBackgroundResource(R.drawable.status_reject);
                        mTxtStatus.setText(getResources().getString(R.string.title_ditolak));
                        mTxtStatus.setBackgroundResource(R.drawable.rounded_red);
                        mTxtStatus.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorWhite));
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        // Creation date is shown with its day name, and only when present.
        if(detail.getDateCreated()!=null) {
            mTxtTgl1.setText(DefaultFormatter.changeFormatDateWithDayName(detail.getDateCreated()));
        }

        // Attachment and photo loads skip both Glide caches, so an image replaced on the server is
        // fetched again on each load.
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        options.skipMemoryCache(true);
        // The illness row appears when the reason name equals "sakit" ignoring case, or contains
        // "Sakit" exactly as written. For example, "SAKIT" and "X Sakit" match, while "sakit x"
        // does not.
        if(detail.getConstanta().getName().equals("Sakit") ||
                detail.getConstanta().getName().toLowerCase().equals("sakit") ||
                detail.getConstanta().getName().contains("Sakit")){

            trDesease.setVisibility(View.VISIBLE);

            // A null illness flag reads as absent, the same as false.
            if(detail.getIsDisease() != null){
                txtisDesease.setText(detail.getIsDisease()==true?getResources().getString(R.string.title_ada):getResources().getString(R.string.title_tidak_ada));
            }else{
                txtisDesease.setText(getResources().getString(R.string.title_tidak_ada));
            }
        }else{
            trDesease.setVisibility(View.GONE);

        }
        // The attachment loads from base_url plus the stored relative path, with a loading
        // thumbnail and a fallback image on error. A null or empty path hides the image view
        // instead.
        if (detail.getPath()!=null){
            if (!detail.getPath().isEmpty()){
                Glide.with(DetailCutiActivity.this)
                        .load(getResources().getString(R.string.base_url)+detail.getPath())
                        .thumbnail(Glide.with(getApplicationContext()).load(R.drawable.loooading_icon))
                        .apply(options)
                        .error(Glide.with(mImageView).load(R.drawable.no_picture))
                        .into(mImageView);

                // The zoom screen receives the relative path, not the full URL.
                mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), ZoomPhotoActivity.class);
                        intent.putExtra("image", detail.getPath());
                        startActivity(intent);
                    }
                });
            }else{
                mImageView.setVisibility(View.GONE);
            }
        }else{
            mImageView.setVisibility(View.GONE);
        }

        // handle profile
        txtCompany.setText(detail.getEmployeeCompanyName());
        // longValue is applied to the day count before formatting, so any fractional part is
        // dropped before the unit text is appended.
        mTxtHowManyDay.setText(DefaultFormatter.formatDefaultDouble(detail.getHowManyDays().longValue())+" "+getResources().getString(R.string.title_hari));
        // Leaders get a star drawable after their name; for others the drawable is cleared
        // explicitly, which matters when ShowData fills the same views again.
        if(detail.getEmployeeIsLeader()){
            Drawable img = getResources().getDrawable(R.drawable.star_is_leasder);
            profil_nama.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
        }else{
            profil_nama.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // Each card field falls back to a single space when its source is null; the name is chosen
        // by checking the first name only.
        profil_nama.setText(detail.getEmployee().getFirstName() != null ? detail.getEmployee().getFirstName() + " " + detail.getEmployee().getLastName() : " ");
        profil_role.setText(detail.getEmployee().getNik() != null ? detail.getEmployee().getNik() : " ");
        profil_email.setText(detail.getEmployee().getEmail() != null ? detail.getEmployee().getEmail() : " ");
        profil_phone.setText(detail.getEmployee().getPhone() != null ? detail.getEmployee().getPhone() : " ");


        // The organisation line joins the organisation name and the position with a spaced bar,
        // for example "Sales  |  Staff".
        txtOrganisasi.setText(detail.getOrganization().getName() != null ? detail.getOrganization().getName() + "  |  " + detail.getEmployeePosition() : " " );
        // The contact sheet is wired only when a phone number is present; without one, the icon
        // has no click handler.
        if(detail.getEmployee().getPhone()!=null && !detail.getEmployee().getPhone().equals("")){
            imgContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new sheet is inflated on every tap, and each action dismisses it before
                    // acting.
                    final BottomSheetDialog bt = new BottomSheetDialog(DetailCutiActivity.this, R.style.SheetDialog);
                    View view = LayoutInflater.from(DetailCutiActivity.this).inflate(R.layout.dialog_contact, null);
                    LinearLayout llClose= view.findViewById(R.id.llClose);
                    llClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bt.dismiss();
                        }
                    });

                    LinearLayout llCall= view.findViewById(R.id.llCall);
                    llCall.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bt.dismiss();
                            if(!detail.getEmployee().getPhone().equals("") && detail.getEmployee().getPhone()!=null){
                                // Without the call permission, this tap only requests it; once it
                                // is granted, a later tap reaches the branch that places the call.
                                if (ActivityCompat.checkSelfPermission(DetailCutiActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(DetailCutiActivity.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PHONE_CALL);
                                }else {
                                    // ACTION_CALL dials at once. It is started from the
                                    // application context, which Android requires to carry
                                    // FLAG_ACTIVITY_NEW_TASK.
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+detail.getEmployee().getPhone().trim()));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    getApplicationContext().startActivity(intent);
                                }
                            }else{
                                MDToast.makeText(DetailCutiActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                            }
                        }
                    });

                    LinearLayout llSend= view.findViewById(R.id.llSend);
                    llSend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bt.dismiss();
                            if(!detail.getEmployee().getPhone().equals("") && detail.getEmployee().getPhone()!=null){
                                // smsto opens a messaging app addressed to the trimmed number;
                                // nothing is sent until the user does so.
                                Uri sms_uri = Uri.parse("smsto:"+detail.getEmployee().getPhone().trim());
                                Intent sms_intent = new Intent(android.content.Intent.ACTION_SENDTO, sms_uri);
                                sms_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getApplicationContext().startActivity(sms_intent);
                            }else{
                                MDToast.makeText(DetailCutiActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                            }
                        }
                    });

                    LinearLayout llSave= view.findViewById(R.id.llSave);
                    llSave.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bt.dismiss();
                            if(!detail.getEmployee().getPhone().equals("") && detail.getEmployee().getPhone()!=null){
                                String name = detail.getEmployee().getFirstName() +" "+ detail.getEmployee().getLastName();
                                String number = detail.getEmployee().getPhone();
                                // Opens the system insert-contact screen, prefilled with the
                                // employee's full name and number, using request code 1.
                                Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
                                intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                                intent.putExtra(ContactsContract.Intents.Insert.NAME, name)
                                        .putExtra(ContactsContract.Intents.Insert.PHONE, number);

                                startActivityForResult(intent, 1);
                            }else{
                                MDToast.makeText(DetailCutiActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                            }
                        }
                    });

                    LinearLayout llChat= view.findViewById(R.id.llChat);
                    llChat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bt.dismiss();
                            if(!detail.getEmployee().getPhone().equals("") && detail.getEmployee().getPhone()!=null){
                                // Passes the trimmed number and an empty message to
                                // ActionContact.ChatWhatsApp.
                                ActionContact.ChatWhatsApp(DetailCutiActivity.this, detail.getEmployee().getPhone().trim(), "");
                            }else{
                                MDToast.makeText(DetailCutiActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                            }
                        }
                    });

                    TextView txtNama = view.findViewById(R.id.txtNama);
                    txtNama.setText(detail.getEmployee().getFirstName()+" "+detail.getEmployee().getLastName());


                    bt.setContentView(view);
                    bt.show();
                }
            });
        }

        // With a photo URL, the image loads from base_url plus that path and falls back to the
        // default profile drawable on error; tapping it opens the zoom screen.
        if (detail.getEmployeePhotoUrl()!=null){
            Glide.with(DetailCutiActivity.this).load(getResources().getString(R.string.base_url)+detail.getEmployeePhotoUrl())
                    .apply(options)
                    .error(Glide.with(profile_image).load(R.drawable.profile))
                    .into(profile_image);
            profile_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getApplicationContext(), ZoomPhotoActivity.class);
                    intent.putExtra("image", detail.getEmployee().getPhotoUrl());
                    startActivity(intent);
                }
            });

        }else{
            // Without a photo URL, a generated avatar is drawn by BitmapImage.AvatarImage at 200
            // by 200, from the record id string and the employee name passed through
            // GeneralUtil.SplitName with 2.
            profile_image.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(detail.getDayOffID()),GeneralUtil.SplitName(detail.getEmployee().getFirstName() + " " + detail.getEmployee().getLastName(),2), 200, 200));
        }

        // Button rules: the viewer needs pref_CanApproveDayOff equal to the string "true" and must
        // not own the record. After that, AppConstants.CanApproveVoid shows both buttons
        // regardless of the record's status.
        String can_approve = PreferenceManager.getDefaultSharedPreferences(DetailCutiActivity.this).getString(getResources().getString(R.string.pref_CanApproveDayOff),"");
        String employeeID = PreferenceManager.getDefaultSharedPreferences(DetailCutiActivity.this).getString(getResources().getString(R.string.pref_employeeid),"");

        if(detail.getLayerApproval()!=null &&  detail.getLayerApproval().equals("2")){
            String userID = PreferenceManager.getDefaultSharedPreferences(DetailCutiActivity.this).getString(getResources().getString(R.string.pref_id),"");

            if(can_approve.equals("true")){
                if(detail.getEmployee().getEmployeeID().toString().equals(employeeID)){
                    btnApprove.setVisibility(View.GONE);
                    btnReject.setVisibility(View.GONE);
                }else{
                    if(AppConstants.CanApproveVoid){
                        btnApprove.setVisibility(View.VISIBLE);
                        btnReject.setVisibility(View.VISIBLE);
                    }else{

                        // Without that override, two-step records offer actions only while
                        // undecided or while waiting on step two, and hide them from the user who
                        // decided step one. For example, isApproved true, isApproved2 null and an
                        // approver id equal to pref_id hides both buttons, while another approver
                        // sees both.
                        if((detail.getIsApproved() == null && detail.getIsApproved2() == null) || (detail.getIsApproved() == true && detail.getIsApproved2() == null)) {
                            if(detail.getIsApproved()!=null){
                                if(detail.getApprover().getId().equals(userID)){
                                    btnReject.setVisibility(View.GONE);
                                    btnApprove.setVisibility(View.GONE);
                                }else{
                                    btnReject.setVisibility(View.VISIBLE);
                                    btnApprove.setVisibility(View.VISIBLE);
                                }
                            }else{
                                btnReject.setVisibility(View.VISIBLE);
                                btnApprove.setVisibility(View.VISIBLE);
                            }
                        }else{
                            btnReject.setVisibility(View.GONE);
                            btnApprove.setVisibility(View.GONE);
                        }

                    }
                }
            }else{
                btnApprove.setVisibility(View.GONE);
                btnReject.setVisibility(View.GONE);
            }
        }else{
            if(can_approve.equals("true")){
                if(detail.getEmployee().getEmployeeID().toString().equals(employeeID)){
                    btnApprove.setVisibility(View.GONE);
                    btnReject.setVisibility(View.GONE);
                }else{
                    if(AppConstants.CanApproveVoid){
                        btnApprove.setVisibility(View.VISIBLE);
                        btnReject.setVisibility(View.VISIBLE);
                    }else{
                        // Single-step records offer actions only while isApproved is still null.
                        if(detail.getIsApproved() == null){
                            btnApprove.setVisibility(View.VISIBLE);
                            btnReject.setVisibility(View.VISIBLE);
                        }else{
                            btnApprove.setVisibility(View.GONE);
                            btnReject.setVisibility(View.GONE);
                        }
                    }
                }
            }else{
                btnApprove.setVisibility(View.GONE);
                btnReject.setVisibility(View.GONE);
            }
        }

    }

    public void chatWhatsApp(String number){
        try{
            String Nomber = "";
            if(number.substring(0,1).equals("0"))
                Nomber ="+62"+number.substring(1);
            else
                Nomber ="+62"+number;

            Uri sms_uri = Uri.parse("smsto:"+Nomber);
            Intent sms_intent = new Intent(android.content.Intent.ACTION_SENDTO, sms_uri);
            sms_intent.putExtra("sms_body", "Hello");
            sms_intent.setPackage("com.whatsapp");
            sms_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplicationContext().startActivity(sms_intent);

        }catch (Exception e){
            MDToast.makeText(DetailCutiActivity.this, getResources().getString(R.string.title_tidak_terimstal_wa), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
        }
    }

    @Override public void onResume() {
        super.onResume();
        MyContextWrapper.refreshBahasa(this);
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the saved language before any resources load; an empty saved
        // value falls back to "en".
        String language = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getResources().getString(R.string.pref_bahasa),"");
        if(language.equals("") || language.equals(null)) language = "en";
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, language));
    }

    /**
     * Opens the note sheet for the record returned by getLast, which can differ from the record on
     * screen. Only the button matching approve is shown. Either button needs a non-empty note and
     * a confirmation before PostApproval sends 1 for approve or 0 for reject.
     */
    private void ShowRespon(DataCuti detail,boolean approve){
        EditText mEdtNote;
        // These locals shadow the activity's button fields, so below they refer to the sheet's own
        // buttons.
        Button btnApprove, btnReject;

        final BottomSheetDialog bt = new BottomSheetDialog(DetailCutiActivity.this, R.style.SheetDialog);
        NestedScrollView view = (NestedScrollView) LayoutInflater.from(DetailCutiActivity.this).inflate(R.layout.dialog_respon_cuti, null);
        mEdtNote= view.findViewById(R.id.mEdtNote);
        TextView txtTitle= view.findViewById(R.id.txtLastTitle);

        btnApprove= view.findViewById(R.id.btnApproveRequest);
        btnApprove.setVisibility(View.GONE);
        btnReject= view.findViewById(R.id.btnRejectRequest);
        btnReject.setVisibility(View.GONE);

        // The sheet is asked to open fully expanded, so the whole note form shows without
        // dragging.
        bt.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        bt.setContentView(view);
        bt.show();

        LinearLayout llClose= view.findViewById(R.id.llClose);
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bt.dismiss();
            }
        });

        if(detail != null){
            // The day count and its unit are wrapped in <b> and rendered through Html.fromHtml, so
            // only they appear bold after the label.
            txtTitle.setText(Html.fromHtml(getResources().getString(R.string.title_jumlah_tidak_masuk_kerja_sum)+"  <b>"+ detail.getHowManyDays().toString() +" "+getResources().getString(R.string.title_hari)+"</b>"));
        }else{
            txtTitle.setText(getResources().getString(R.string.title_tidak_ada_data_dayoff));
        }

        if(approve){
            btnApprove.setVisibility(View.VISIBLE);
        }else{
            btnReject.setVisibility(View.VISIBLE);
        }

        btnApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean cancel = false;
                View focusView = null;
                mEdtNote.setError(null);

                // An empty note blocks the request: the field shows the required-field error and
                // takes focus.
                if (TextUtils.isEmpty(mEdtNote.getText().toString())) {
                    mEdtNote.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtNote;
                    cancel = true;
                }

                if (cancel) {
                    focusView.requestFocus();
                } else {
                    // The confirmation callback sends 1 together with the note text read by
                    // Validation.mGetText.
                    messageDialog.dialogConfirm(getResources().getString(R.string.string_confirmation), getResources().getString(R.string.title_apakah_anda_yakin_approve), DetailCutiActivity.this, ()->{
                        PostApproval(1, Validation.mGetText(mEdtNote));
                    });
                }
            }
        });

        btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean cancel = false;
                View focusView = null;
                mEdtNote.setError(null);

                // Same required-note check as the approve button; after confirmation, reject sends
                // 0.
                if (TextUtils.isEmpty(mEdtNote.getText().toString())) {
                    mEdtNote.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtNote;
                    cancel = true;
                }

                if (cancel) {
                    focusView.requestFocus();
                } else {
                    messageDialog.dialogConfirm(getResources().getString(R.string.string_confirmation), getResources().getString(R.string.title_apakah_anda_yakin_reject), DetailCutiActivity.this, ()->{
                        PostApproval(0, Validation.mGetText(mEdtNote));
                    });
                }
            }
        });
    }

    /**
     * Loads the most recent record for the employee id that DetailCuti saved, sent as the
     * "employeeId" field, then opens the note sheet for it; Appr decides between approve and
     * reject. With no saved id, the field is an empty string. Every failure ends in an error toast
     * rather than the dialog DetailCuti uses.
     */
    public void getLast(boolean Appr){
        String employeeID = PreferenceManager.getDefaultSharedPreferences(DetailCutiActivity.this).getString(getResources().getString(R.string.pref_dayoff_idProses_employee),"");
        loading.show();
        try{
            String token = PreferenceManager.getDefaultSharedPreferences(DetailCutiActivity.this)
                    .getString(getResources().getString(R.string.pref_token),"");

            Map<String, String> param = new HashMap<>();
            param.put("employeeId", String.valueOf(employeeID));
            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();
            Retrofit retrofit = new Retrofit.Builder().baseUrl(getString(R.string.base_url))
                    .client(httpClient).addConverterFactory(GsonConverterFactory.create()).build();
            RegisterAPIInterface apiService = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDetailCuti> call = apiService.getLastDayOff(token, param);
            call.enqueue(new Callback<ResponseDetailCuti>() {
                @Override public void onResponse(Call<ResponseDetailCuti> call, Response<ResponseDetailCuti> response) {
                    if (response.isSuccessful()) {
                        if(response.body().getErrCode()==0){
                            loading.dismiss();
                            ShowRespon(response.body().getData(), Appr);
                        }else{
                            loading.dismiss();
                            try {
                                MDToast.makeText(DetailCutiActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }catch (Exception e){}
                        }
                    }else{
                        loading.dismiss();
                        try {
                            MDToast.makeText(DetailCutiActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception ex){}
                    }
                }
                @Override public void onFailure(Call<ResponseDetailCuti> call, Throwable t) {
                    loading.dismiss();
                    try {
                        MDToast.makeText(DetailCutiActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    } catch (Exception e){}
                }
            });
        }catch (Exception e){
            loading.dismiss();
            try {
                MDToast.makeText(DetailCutiActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            } catch (Exception ex){}
        }
    }

    /**
     * Sends the decision as three text/plain parts: the record id saved by DetailCuti, "1" or "0"
     * from adaptive, and the note. On errCode 0 it sets pref_dayoff_flag to "0" and shows a
     * success dialog. That dialog's callback closes the app when pref_dayoff_notif is "1" (set by
     * the link and push paths), and otherwise leaves through redirected.
     */
    public void PostApproval(int adaptive, String note){
        loading.show();
        try{
            // The id comes from preferences, so it is the record DetailCuti last accepted, not the
            // one getLast fetched.
            RequestBody id = RequestBody.create(MediaType.parse("text/plain"), PreferenceManager.getDefaultSharedPreferences(DetailCutiActivity.this).getString(getResources().getString(R.string.pref_dayoff_idProses),""));

            RequestBody isApproved = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(adaptive));
            RequestBody mEdtNote = RequestBody.create(MediaType.parse("text/plain"), note);
            String token = PreferenceManager
                    .getDefaultSharedPreferences(DetailCutiActivity.this)
                    .getString(getResources().getString(R.string.pref_token),"");
            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();
            Retrofit retrofit = new Retrofit.Builder().baseUrl(getString(R.string.base_url))
                    .client(httpClient).addConverterFactory(GsonConverterFactory.create()).build();
            RegisterAPIInterface apiService = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseGeneral> call = apiService.ApproveCuti(token, id, isApproved, mEdtNote);
            call.enqueue(new Callback<ResponseGeneral>() {
                @Override public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            PreferenceManager.getDefaultSharedPreferences(DetailCutiActivity.this)
                                    .edit()
                                    .putString(getResources().getString(R.string.pref_dayoff_flag), "0")
                                    .apply();
                            loading.dismiss();
                            messageDialog.successDialog(getResources().getString(R.string.title_sukses), null,DetailCutiActivity.this ,()->{
                                // An empty default means a normal in-app launch, which takes the
                                // redirected branch.
                                if(PreferenceManager.getDefaultSharedPreferences(DetailCutiActivity.this).getString(getResources().getString(R.string.pref_dayoff_notif),"").equals("1")){
                                    closeApplication();
                                }else{
                                    redirected();
                                }
                            });
                        }else{
                            loading.dismiss();
                            try {
                                MDToast.makeText(DetailCutiActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }catch (Exception e){}
                        }
                    }else{
                        loading.dismiss();
                        try {
                            MDToast.makeText(DetailCutiActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception ex){}
                    }
                }
                // Network or parsing failures land here; the loading dialog is dismissed before
                // the error toast.
                @Override public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                    loading.dismiss();
                    try {
                        MDToast.makeText(DetailCutiActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    } catch (Exception e){}
                }
            });
        }catch (Exception e){
            loading.dismiss();
            try {
                MDToast.makeText(DetailCutiActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            } catch (Exception ex){}
        }
    }

    /**
     * Leaves with FILTER_BACK_FLAG stored under the back-filter key; a plain back press stores an
     * empty string there instead.
     */
    void redirected() {
        PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext())
                .edit()
                .putString(getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG)
                .apply();
        finish();
    }

    /**
     * Reached after an approval opened from a link or push: finishAffinity finishes this activity
     * and those below it in the task with the same affinity, then System.exit(0) ends the process.
     */
    private void closeApplication(){
        finishAffinity(); // close all activities
        System.exit(0);
    }
}
