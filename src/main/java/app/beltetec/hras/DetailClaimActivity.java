/*
 * Shows one reimbursement claim and lets the viewer approve or reject it, close a kasbon, or
 * record a disbursement for it. onCreate finds the claim ID in the detail extra, in notification
 * extras through onNewIntent, or in an encrypted share link, then calls DetailClaim or
 * DetailRealisasiClaim; their callbacks hand the record to ShowData and then keep it in
 * claimDetail. Approve and reject run getLast, ShowRespon and PostApproval in that order. A
 * disbursement runs getListBelumDicairkan and ShowPencairan, then PostPencairan, either directly
 * for cash or after PostPencairanWithXendit for a transfer. These steps share the fields id,
 * claimDetail, idReimburse, totalNominal and isLoaded, plus preferences such as the token and
 * pref_dayoff_notif, which decides whether a success closes the whole app or only this screen.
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
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.ListClaimApprovedBelumCairAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataAktivitas;
import app.beltetec.hras.model.DataClaim;
import app.beltetec.hras.model.DataGetLastReimbursement;
import app.beltetec.hras.model.ResponseClaim;
import app.beltetec.hras.model.ResponseDetailClaim;
import app.beltetec.hras.model.ResponseDisbursement;
import app.beltetec.hras.model.ResponseGeneral;
import app.beltetec.hras.model.ResponseGetLastReimbursement;
import app.beltetec.hras.model.ResultDisbursement;
import app.beltetec.hras.util.AESUtils;
import app.beltetec.hras.util.ActionContact;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.NumberTextWatcher;
import app.beltetec.hras.util.TypefaceUtil;
import app.beltetec.hras.util.UrlShare;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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

public class DetailClaimActivity extends AppCompatActivity {
    private DateFormat sdf, mViewSdf;
    /**
     * ID of the logged-in user, read from pref_id in onCreate. ShowData compares it with
     * getApproverID() to decide whether a two-layer claim whose first layer is approved shows this
     * viewer the accept icon or the pending icon.
     */
    private String userLoginID;
    public TextView txtTransfer,txtCek,txtAktifitas,txtCompany,profil_nama, profil_role, profil_email, profil_phone, txtOrganisasi,textNoInternet,lblCategory;
    public TextView txtDateApprove,txtApprover,txtKategori,txtComment,mTxtNote,txtJumlah,mTxtStart,
            txtDateApprove2,txtApprover2,txtComment2,txtLevel;

    public TextView txtDateCair,txtCairer,txtCairComment,txtStatusKasbon;
    private LinearLayout llHeaderPencairan;
    /**
     * Non-cancelable progress dialog, built once in onCreate. Every network method shows it first,
     * and the branches of its callbacks dismiss it. Because the user cannot cancel it, a new
     * branch that does not dismiss it leaves the screen blocked.
     */
    private SweetAlertDialog loading;
    private LinearLayout llWarning;
    /**
     * Shared helper for the error, success and confirm dialogs. Each caller passes this activity
     * as the context, and in some cases a callback to run from the dialog.
     */
    private MessageDialog messageDialog;
    private CardView cvPencairan;
    private ImageView mImageView, imgContact,mIconStatus,mIconStatusCair;
    /**
     * onCreate sets all six buttons to GONE. Only ShowData can make btnApprove, btnReject,
     * btnCair, btnCekSaldo or btnTutupKasbon visible, and it sets btnHapus to GONE as well.
     */
    private Button btnApprove, btnReject,btnHapus,btnCair,btnCekSaldo,btnTutupKasbon;
    private TableLayout tbApprover,tbDetailCair, tbApprover2;
    private ScrollView scrollView;
    /**
     * The same request code serves the CALL_PHONE permission request and the insert-contact screen
     * that is started for a result from the contact sheet.
     */
    private static final int REQUEST_PHONE_CALL = 1;
    private ImageView profile_image;
    /**
     * Reimbursement ID of the claim on screen, set by ShowData from the loaded record. DeleteData
     * and getLast pass it through String.valueOf, so before any detail is shown they would send
     * the text "null".
     */
    private Long id;
    /**
     * dataClaim is what the screen was opened with: it is built from the detail extra, a link or a
     * notification, and often holds only the reimbursement ID. claimDetail is the full record
     * returned by the server. The close-kasbon confirm sends dataClaim's ID, while approval and
     * disbursement read claimDetail.
     */
    private DataClaim claimDetail,dataClaim;
    private DataGetLastReimbursement lastReimbursement;
    private CardView mLayoutImages,cvlast ;
    /**
     * Sum of the amounts of the claims ticked in the disbursement sheet. ShowPencairan and the
     * adapter's click callback reset it to 0.0 and add everything up again.
     * PostPencairanWithXendit sends it as the transfer amount.
     */
    private Double totalNominal = 0.0;
    /**
     * Becomes true only when ShowPencairan receives a non-null list, and is never reset
     * afterwards. The sheet's confirm button refuses to go on while it is false.
     */
    private boolean isLoaded = false;
    /**
     * IDs of the claims ticked in the disbursement sheet, rebuilt together with totalNominal. Both
     * disbursement paths send this list, and a cash disbursement is refused when it holds more
     * than one ID.
     */
    private List<Long> idReimburse = new ArrayList<>();
    private TableRow trRealisasi,trStatusKasbon;


    /**
     * Back clears pref_onbackpress_filter to an empty string, whereas redirected() sets it to
     * AppConstants.FILTER_BACK_FLAG after a successful action. The two ways of leaving therefore
     * leave different values in that preference.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString(getResources().getString(R.string.pref_onbackpress_filter),"").apply();
        finish();
    }

    /**
     * Sets up the bar, binds every view and hides every conditional section, then picks how to
     * load the claim. It uses the detail extra if present, otherwise the launch extras through
     * onNewIntent, and then the share link in the intent data if there is one. The link branch
     * runs after the extra branches, so an intent that carries both starts two loads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reapplies the saved language before any string resource is read below. attachBaseContext
        // has already wrapped the base context with the same preference.
        MyContextWrapper.refreshBahasa(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Avenir.otf");
        // Makes the whole title bold with one span from index 0 to the string's length.
        SpannableStringBuilder SSBuilder = new SpannableStringBuilder(getResources().getString(R.string.detail_claim));
        SSBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, SSBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SSBuilder);
        // The layout must be set before the findViewById calls below; otherwise they return null.
        setContentView(R.layout.activity_detail_claim);
        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        // Gson returns null for a null JSON string. A launch without the detail extra therefore
        // leaves dataClaim null and falls through to onNewIntent below.
        dataClaim = new Gson().fromJson(getIntent().getStringExtra("detail"), DataClaim.class);
        txtDateApprove = (TextView) findViewById(R.id.txtDateApprove);
        tbApprover = (TableLayout) findViewById(R.id.tbApprover);
        // The approver table and the cair table stay hidden until ShowData finds the approval
        // state that needs them.
        tbApprover.setVisibility(View.GONE);
        tbDetailCair = (TableLayout) findViewById(R.id.tbDetailCair);
        tbDetailCair.setVisibility(View.GONE);

        txtApprover = (TextView) findViewById(R.id.txtApprover);
        txtKategori = (TextView) findViewById(R.id.txtKategori);
        txtComment = (TextView) findViewById(R.id.txtComment);
        mTxtNote = (TextView) findViewById(R.id.mTxtNote);
        txtJumlah = (TextView) findViewById(R.id.txtJumlah);
        mTxtStart = (TextView) findViewById(R.id.mTxtStart);
        txtLevel = (TextView) findViewById(R.id.txtLevel);
        txtAktifitas = (TextView) findViewById(R.id.txtAktifitas);
        mLayoutImages = findViewById(R.id.mLayoutImagesDetailClaim);
        mImageView = findViewById(R.id.mImageView);
        mIconStatus = findViewById(R.id.mIconStatus);
        mIconStatusCair = findViewById(R.id.mIconStatusCair);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        // The content stays hidden until a detail is loaded and the viewer may see it. If
        // DetailClaim refuses access, it stays hidden and only llWarning appears.
        scrollView.setVisibility(View.GONE);
        messageDialog = new MessageDialog();
        llHeaderPencairan = findViewById(R.id.llHeaderPencairan);
        trRealisasi = findViewById(R.id.trRealisasi);
        trRealisasi.setVisibility(View.GONE);
        lblCategory = findViewById(R.id.lblCategory);
        trStatusKasbon = findViewById(R.id.trStatusKasbon);
        trStatusKasbon.setVisibility(View.GONE);
        txtStatusKasbon =findViewById(R.id.txtStatusKasbon);

        btnApprove = (Button) findViewById(R.id.btnApprove);

        btnCair = (Button) findViewById(R.id.btnCair);
        btnCekSaldo = (Button) findViewById(R.id.btnCekSaldo);
        btnHapus = (Button) findViewById(R.id.btnHapus);
        btnReject = (Button) findViewById(R.id.btnReject);
        btnTutupKasbon = (Button) findViewById(R.id.btnCloseKasbon);

        tbApprover2 = (TableLayout) findViewById(R.id.tbApprover2);
        tbApprover2.setVisibility(View.GONE);
        txtDateApprove2 = (TextView) findViewById(R.id.txtDateApprove2);
        txtApprover2= (TextView) findViewById(R.id.txtApprover2);
        txtComment2 = (TextView) findViewById(R.id.txtComment2);

        cvPencairan = findViewById(R.id.cvPencairan);
        cvPencairan.setVisibility(View.GONE);

        // Every action button starts hidden, so nothing can be pressed before ShowData has weighed
        // the viewer's role and the claim's state.
        btnApprove.setVisibility(View.GONE);

        btnCair.setVisibility(View.GONE);
        btnCekSaldo.setVisibility(View.GONE);
        btnHapus.setVisibility(View.GONE);
        btnReject.setVisibility(View.GONE);
        btnTutupKasbon.setVisibility(View.GONE);

        txtTransfer = (TextView)findViewById(R.id.txtTransfer);
        txtTransfer.setVisibility(View.GONE);
        txtCek = (TextView)findViewById(R.id.txtCek);
        txtCek.setVisibility(View.GONE);
        txtAktifitas.setVisibility(View.GONE);
        txtDateCair = findViewById(R.id.txtDateCair);
        txtCairer = findViewById(R.id.txtCairer);
        txtCairComment = findViewById(R.id.txtCairComment);
        llWarning = findViewById(R.id.llWarning);
        llWarning.setVisibility(View.GONE);

        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        imgContact = findViewById(R.id.imgContact);
        txtCompany = (TextView) findViewById(R.id.txtCompany);
        profile_image = (ImageView) findViewById(R.id.profile_image);
        profil_nama = (TextView) findViewById(R.id.profil_nama);
        profil_role = (TextView) findViewById(R.id.profil_role);
        profil_email = (TextView) findViewById(R.id.profil_email);
        profil_phone = (TextView) findViewById(R.id.profil_phone);
        txtOrganisasi = (TextView) findViewById(R.id.txtOrganisasi);
        textNoInternet =  (TextView) findViewById(R.id.textNoInternet);
        userLoginID = PreferenceManager.getDefaultSharedPreferences(this).getString(this.getResources().getString(R.string.pref_id), "");
        // Approve and reject both go through getLast, which fetches the employee's previous
        // reimbursement before ShowRespon opens. The boolean only picks which submit button that
        // sheet shows.
        btnApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getLast(true);
            }
        });



        btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getLast(false);
            }
        });
        // Opens the balance screen in a new task. It passes no extras, so that screen does not
        // depend on the claim shown here.
        btnCekSaldo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DetailClaimActivity.this, DetailSaldoActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        // Loads the approved claims of the claim's owner first; ShowPencairan then lets the user
        // choose which of them to disburse together.
        btnCair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getListBelumDicairkan();
            }
        });
        // A true mRealisasi flag loads the claim from the realisasi endpoint; false or null loads
        // the normal detail. The Long ID is narrowed with intValue() because both loaders take an
        // int.
        if(dataClaim!=null) {
            if(dataClaim.getmRealisasi() !=null){
                if (dataClaim.getmRealisasi()) {
                    // show detail claim realisasi
                    DetailRealisasiClaim(dataClaim.getReimbursementID().intValue());
                    Log.v("masuk ", "ke detail data realisasi claim");
                } else {
                    // show detail claim reimbursement
                    DetailClaim(dataClaim.getReimbursementID().intValue());
                }
            }else if(dataClaim.getmRealisasi() == null){
                DetailClaim(dataClaim.getReimbursementID().intValue());
            }

        }else{
            // With no detail extra, the notification path reuses onNewIntent to look for an ID in
            // the launch intent's extras.
            onNewIntent(getIntent());
        }

        // Share-link handling runs after the extra handling. A launch without intent data returns
        // here and leaves whatever load was started above.
        try {
            Intent intent = getIntent();
            final Uri data = intent.getData();
            if(data==null)
                return;
            String url = data.toString();
            // Only links that contain the reimbursement share URL are accepted. Anything else
            // shows the invalid-link toast and closes the screen.
            if(!url.contains(UrlShare.urlShareReimbursement(this))){
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.title_link_tidak_valid), Toast.LENGTH_LONG).show();
                finish();
                return;
            }
            // A link without an id parameter is rejected the same way.
            String paramid = data.getQueryParameter("id");
            if (paramid == null) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.title_link_tidak_valid), Toast.LENGTH_LONG).show();
                finish();
                return;
            }
            String paramrealisasi = data.getQueryParameter("isrealisasi");
            // Uri.getQueryParameter decodes '+' as a space, so every space is turned back into '+'
            // before the value reaches AESUtils.decrypt.
            paramid = paramid.replace(" ", "+");
            try {
                String decryptedId = null;
                decryptedId = AESUtils.decrypt(paramid);
                Log.d("TEST", "decrypted:" + decryptedId);

                // If decryption fails or the result is not numeric, the exception lands in the
                // inner catch, which shows the invalid-link toast and finishes.
                int id = Integer.parseInt(decryptedId);
                String name = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(getResources().getString(R.string.pref_nama), "");
                // An empty pref_nama counts as not logged in. The task is cleared and
                // LoginActivity starts, so the link is not opened.
                if (name.isEmpty()){
                    Intent intent1 = new Intent(getApplicationContext(), LoginActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent1);
                    finish();
                    return;
                }
                // paramid has already been checked for null; this also requires it to be non-empty
                // before building a request object that holds only the ID.
                if(!paramid.equals("")){
                    dataClaim = new DataClaim();
                    dataClaim.setReimbursementID(Long.parseLong(String.valueOf(id)));

                    // Only the exact text "true" selects the realisasi endpoint. "false", an empty
                    // value, any other text or a missing parameter all load the normal detail.
                    if (paramrealisasi != null) {
                        if (paramrealisasi.equals("true")) {
                            DetailRealisasiClaim(id);
                        } else if (paramrealisasi.equals("false")) {
                            DetailClaim(id);
                        } else if (paramrealisasi.equals("")) {
                            DetailClaim(id);
                        } else {
                            DetailClaim(id);
                        }
                    } else {
                        DetailClaim(id);
                    }

                    // Marks the screen as opened from outside the app. The success callbacks of
                    // tutup_kasbon, PostApproval and PostPencairan call closeApplication when
                    // pref_dayoff_notif is "1" and redirected() otherwise.
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString(getResources().getString(R.string.pref_dayoff_notif), "1").apply();
                }
            }catch (Exception e){
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.title_link_tidak_valid), Toast.LENGTH_LONG).show();
                finish();
            }
        }catch (Exception e){
            // Exceptions from reading the intent data are only printed, and the screen stays open
            // with whatever has loaded.
            e.printStackTrace();
        }

    }

    /**
     * Scans every extra whose key contains "body", ignoring case, and treats its value as a
     * reimbursement ID. A value of "57", for example, loads claim 57 with DetailClaim and sets
     * pref_dayoff_notif to "1". Each matching key starts its own load. A value that is not an
     * integer throws, and the whole scan stops without a message. onCreate also calls this
     * directly for the launch intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    if (key.toLowerCase().contains("body")){
                        // Joining with "" turns the extra into text before parsing, so a numeric
                        // extra and a string extra both work.
                        int id = Integer.parseInt(""+extras.get(key));
                        dataClaim = new DataClaim();
                        dataClaim.setReimbursementID(Long.parseLong(String.valueOf(id)));
                        DetailClaim(id);
                        PreferenceManager.getDefaultSharedPreferences(this).edit().putString(getResources().getString(R.string.pref_dayoff_notif), "1").apply();
                    }
                }
            }
        }catch (Exception e){}
    }

    /**
     * The toolbar's up arrow does the same as back: it clears pref_onbackpress_filter and
     * finishes.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString(getResources().getString(R.string.pref_onbackpress_filter),"").apply();
                finish();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Deletes the claim identified by the id field. On errCode 0 it sets pref_dayoff_flag to "0",
     * and from the success dialog's callback starts ClaimActivity with CLEAR_TOP and NEW_TASK. A
     * non-zero errCode or an HTTP error shows a failure dialog with an empty message; a network
     * failure shows the loading-error text.
     */
    public void DeleteData() {
        loading.show();

        try{
            String token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
            String claimid = String.valueOf(id);
            //Create Retrofit
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(this.getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            //Create REST-API Interface
            RegisterAPIInterface apiService = retrofit.create(RegisterAPIInterface.class);
            // deleteClaim takes the ID first and the token second, unlike the other calls in this
            // screen, which take the token first.
            Call<ResponseGeneral> call = apiService.deleteClaim(claimid, token);
            call.enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                    if(response.isSuccessful()){
                        // A 2xx status is not enough: an errCode of 0 is the server's own success
                        // signal, and any other code is shown as a failure.
                        if(response.body().getErrCode()==0){
                            PreferenceManager.getDefaultSharedPreferences(DetailClaimActivity.this).edit().putString(getResources().getString(R.string.pref_dayoff_flag),"0").apply();
                            loading.dismiss();
                            messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, DetailClaimActivity.this, () -> {
                                Intent intent = new Intent(DetailClaimActivity.this,ClaimActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            });
                        }else{
                            loading.dismiss();
                            messageDialog.mShowMessageError(DetailClaimActivity.this, getResources().getString(R.string.title_gagal),"");
                        }

                    }else {
                        loading.dismiss();
                        messageDialog.mShowMessageError(DetailClaimActivity.this, getResources().getString(R.string.title_gagal),"");
                    }
                }
                @Override
                public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                    loading.dismiss();
                    Log.v("masusssss ", "nggenah kon");
                    messageDialog.mShowMessageError(DetailClaimActivity.this, getResources().getString(R.string.title_gagal),getResources().getString(R.string.loading_error));
                }
            });
        }catch (Exception e){
            loading.dismiss();
            Log.v("masusssss ", "nggenah kon");
            messageDialog.mShowMessageError(DetailClaimActivity.this, getResources().getString(R.string.title_gagal),getResources().getString(R.string.loading_error));
        }
    }

    /**
     * Closes a kasbon by sending its ID with the token. The outcomes match PostApproval: success
     * sets pref_dayoff_flag to "0", then exits the app or only the screen depending on
     * pref_dayoff_notif. A non-zero errCode, an HTTP error or a network failure dismisses loading
     * and shows the error toast.
     */
    public void tutup_kasbon(String id) {
        loading.show();

        try {
            String token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
            String Id = String.valueOf(id);

            // The ID is sent as a text/plain multipart part and the token as a separate argument.
            RequestBody reId = RequestBody.create(MediaType.parse("text/plain"), Id);

            //Create Retrofit
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(this.getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            //Create REST-API Interface
            RegisterAPIInterface apiService = retrofit.create(RegisterAPIInterface.class);

            Call<ResponseGeneral> call = apiService.CloseKasbon(token, reId);
            call.enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {

                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            PreferenceManager.getDefaultSharedPreferences(DetailClaimActivity.this).edit()
                                    .putString(getResources().getString(R.string.pref_dayoff_flag), "0").apply();
                            loading.dismiss();
                            messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, DetailClaimActivity.this, () -> {
                                // A screen opened from a link or a notification ends the whole app
                                // after success. One opened inside the app finishes through
                                // redirected(), which sets the back-filter flag.
                                if (PreferenceManager.getDefaultSharedPreferences(DetailClaimActivity.this).getString(getResources().getString(R.string.pref_dayoff_notif), "").equals("1")) {
                                    closeApplication();

                                }
                                else {
                                    redirected();
                                }
                            });


                        } else {
                            loading.dismiss();
                            try {
                                MDToast.makeText(DetailClaimActivity.this, getResources().getString(R.string.loading_error), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e) {

                            }
                        }

                    } else {
                        loading.dismiss();
                        System.out.println(new Gson().toJson(response.body()));
                        try {
                            Log.v("mmmm", " mmmmm");
                            MDToast.makeText(DetailClaimActivity.this, getResources().getString(R.string.loading_error), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception e) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                    loading.dismiss();
                    try {
                        MDToast.makeText(DetailClaimActivity.this, getResources().getString(R.string.loading_error), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    } catch (Exception e) {

                    }
                }
            });

        } catch (Exception e) {

        }
    }

    /**
     * Loads the normal detail of a reimbursement. On errCode 0 the record is shown to its owner,
     * and to other users only when the server's isAllow flag is true. Both of those paths save the
     * owner's employee ID and the reimbursement ID to preferences before ShowData runs. Every
     * error path dismisses loading and shows the same failure dialog, ignoring any exception the
     * dialog throws.
     */
    public void DetailClaim(int id) {
        loading.show();
        try{
            String token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");

            //Create Retrofit
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(this.getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            //Create REST-API Interface
            RegisterAPIInterface apiService = retrofit.create(RegisterAPIInterface.class);
            // Same token and ID arguments as getRealisasiClaimDetail in DetailRealisasiClaim; only
            // the endpoint differs.
            Call<ResponseDetailClaim> call = apiService.getClaimDetail(token, String.valueOf(id));
            call.enqueue(new Callback<ResponseDetailClaim>() {
                @Override
                public void onResponse(Call<ResponseDetailClaim> call, Response<ResponseDetailClaim> response) {

                    if(response.isSuccessful()){
                        if(response.body().getErrCode()==0){
                            Log.v("ini response to string",response.toString());
                            loading.dismiss();
                            // The ownership test compares the record's employee ID as text with
                            // pref_employeeid, so 42 matches a stored "42". An empty stored value
                            // cannot match a number, so such a viewer falls through to the isAllow
                            // check.
                            if(String.valueOf(response.body().getData().getEmployee().getEmployeeID()).equals(PreferenceManager.getDefaultSharedPreferences(DetailClaimActivity.this).getString(getResources().getString(R.string.pref_employeeid), ""))){
                                scrollView.setVisibility(View.VISIBLE);
                                // getListBelumDicairkan later reads pref_dayoff_idProses_employee
                                // to fetch this employee's approved claims, so the value has to be
                                // saved here before the cair button is used.
                                PreferenceManager.getDefaultSharedPreferences(DetailClaimActivity.this).edit()
                                        .putString(getResources().getString(R.string.pref_dayoff_idProses_employee), response.body().getData().getEmployee().getEmployeeID().toString())
                                        .putString(getResources().getString(R.string.pref_dayoff_idProses), response.body().getData().getReimbursementID().toString()).apply();
                                ShowData(response.body().getData());
                                // claimDetail is set only after ShowData has run. getLast,
                                // ShowRespon, PostApproval and the disbursement methods read it, so
                                // those actions need a loaded detail.
                                claimDetail = response.body().getData();
                            }
                            else{
                                // For someone else's claim the server decides. isAllow true shows
                                // the record as the owner would see it; false shows only the
                                // no-access message and leaves claimDetail unset.
                                if(response.body().getData().getIsAllow()) {
                                    scrollView.setVisibility(View.VISIBLE);
                                    PreferenceManager.getDefaultSharedPreferences(DetailClaimActivity.this).edit()
                                            .putString(getResources().getString(R.string.pref_dayoff_idProses_employee), response.body().getData().getEmployee().getEmployeeID().toString())
                                            .putString(getResources().getString(R.string.pref_dayoff_idProses), response.body().getData().getReimbursementID().toString()).apply();
                                    ShowData(response.body().getData());
                                    claimDetail = response.body().getData();
                                }else{
                                    llWarning.setVisibility(View.VISIBLE);
                                    textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
                                }

                            }

                        }else{
                            loading.dismiss();
                            try{
                                messageDialog.mShowMessageError(DetailClaimActivity.this, getResources().getString(R.string.title_gagal),getResources().getString(R.string.loading_error));
                            }catch (Exception e){

                            }
                        }

                    }else {
                        loading.dismiss();
                        try{
                            messageDialog.mShowMessageError(DetailClaimActivity.this, getResources().getString(R.string.title_gagal),getResources().getString(R.string.loading_error));
                        }catch (Exception e){

                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDetailClaim> call, Throwable t) {
                    loading.dismiss();
                    try{
                        messageDialog.mShowMessageError(DetailClaimActivity.this, getResources().getString(R.string.title_gagal),getResources().getString(R.string.loading_error));
                    }catch (Exception e){

                    }
                }
            });
        }catch (Exception e){
            loading.dismiss();
            try{
                messageDialog.mShowMessageError(DetailClaimActivity.this, getResources().getString(R.string.title_gagal),getResources().getString(R.string.loading_error));
            }catch (Exception E){

            }
        }

    }

    /**
     * Fills the screen from one DataClaim in stages: links to related records, basic fields,
     * approval state with its icons and tables, the attachment, the employee card and contact
     * sheet, and finally which action buttons this viewer gets, based on role flags stored in
     * preferences. Most views are only switched on here, so a second call on the same screen can
     * keep views that an earlier call made visible.
     */
    private void ShowData(DataClaim data) {
        try{
            // A kasbon claim links to its realisasi list. The next screen receives a DataClaim
            // that holds only this reimbursement ID.
            if(Boolean.TRUE.equals(data.getKasbon())){
                txtCek.setVisibility(View.VISIBLE);
                txtCek.setText(getResources().getString(R.string.title_lihat_realisasi_kasbon));
                txtCek.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(DetailClaimActivity.this, RealisasiKasbonActivity.class);
                        DataClaim dc = new DataClaim();
                        dc.setReimbursementID(data.getReimbursementID());
                        intent.putExtra("detail",new Gson().toJson(dc));
                        startActivity(intent);
                    }
                });
            }else{
                // For a non-kasbon claim, a kasbonID of 0 means there is no linked kasbon.
                // Otherwise the link opens another instance of this screen for that kasbon, with
                // mRealisasi set to false so that its onCreate loads it through DetailClaim.
                if(data.getKasbonID() == 0){
                    Log.v("ini dibaca ", "masuk ini ");
                    txtCek.setVisibility(View.GONE);
                }else {
                    txtCek.setVisibility(View.VISIBLE);
                    txtCek.setText(getResources().getString(R.string.title_lihat_kasbon));
                    txtCek.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(DetailClaimActivity.this, DetailClaimActivity.class);
                            DataClaim dc = new DataClaim();
                            dc.setReimbursementID(data.getKasbonID());
                            dc.setmRealisasi(false);
                            intent.putExtra("detail",new Gson().toJson(dc));
                            startActivity(intent);
                        }
                    });
                }
            }
            // An activityID of 0 means there is no linked activity, so the link stays hidden.
            if(data.getActivityID() != 0){
                txtAktifitas.setVisibility(View.VISIBLE);
                txtAktifitas.setText(getResources().getString(R.string.title_lihat_aktivitas));
                txtAktifitas.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(DetailClaimActivity.this, DetailAktivitasActivity.class);
                        DataAktivitas dc = new DataAktivitas();
                        dc.setActivityID(data.getActivityID());
                        intent.putExtra("detail",new Gson().toJson(dc));
                        startActivity(intent);
                    }
                });
            }else{
                Log.v("ini dibaca ", String.valueOf(data.getActivityID()));
                txtAktifitas.setVisibility(View.GONE);
            }
        }catch (Exception e){

        }

        txtLevel.setText(data.getEmployeeLevel());
        txtCompany.setText(data.getEmployeeCompanyName());
        // id comes from the loaded record, so DeleteData and getLast use the server's ID rather
        // than the one from the intent.
        id = data.getReimbursementID();
        btnHapus.setVisibility(View.GONE);

        // The pattern groups by threes and keeps at most two decimals, using the default locale's
        // symbols. With an English locale, 1500000 shows as "1,500,000" and 1234.567 as
        // "1,234.57".
        DecimalFormat formatter = new DecimalFormat("#,###,###.##");

        // A null amount shows "-" without the currency prefix.
        txtJumlah.setText(String.valueOf(data.getAmount() != null ? getResources().getString(R.string.title_rp) + " " + formatter.format(data.getAmount()) : "-"));
        mTxtNote.setText(data.getNote() != null ? data.getNote() : "");
        txtOrganisasi.setText(data.getOrganization() != null ? data.getOrganization() + "  |  " + data.getEmployeePosition() : "");
        // The category object is read without a null check, so the response has to carry one. Only
        // its name may be null, which shows empty text.
        txtKategori.setText(data.getReimbursementCategory().getName() != null ? data.getReimbursementCategory().getName() : "");
        if (data.getDate() != null) {
            mTxtStart.setText(DefaultFormatter.changeFormatDateWithDayName(data.getDate()));
        }
        // For a realisasi claim the label switches to the type title and the realisasi row
        // appears. A null flag leaves the label as the layout defines it.
        if(data.getmRealisasi() !=null){
            if(data.getmRealisasi() == true){
                trRealisasi.setVisibility(View.VISIBLE);
                lblCategory.setText(getResources().getString(R.string.title_tipe));
            }else{
                lblCategory.setText(getResources().getString(R.string.title_kategori));
            }
        }
        // The kasbon status row shows closed or not closed from getClose(). That value is unboxed
        // here, so a kasbon claim needs it present.
        if (data.getKasbon() != null) {
            if (data.getKasbon()) {
                trStatusKasbon.setVisibility(View.VISIBLE);
                if (data.getClose()) {
                    txtStatusKasbon.setText(getResources().getString(R.string.title_sudah_ditutup));
                } else {
                    txtStatusKasbon.setText(getResources().getString(R.string.title_belum_ditutup));
                }
            } else {

                trStatusKasbon.setVisibility(View.GONE);

            }
        }
        // LayerApproval "2" means two approval layers, tracked by isApproved and isApproved2. The
        // claim counts as in progress when both are null, or when the first is true and the second
        // null. Outside that case, both true counts as accepted and the rest show the reject icon.
        if(data.getLayerApproval() !=null && data.getLayerApproval().equals("2")){
            // two-layer approval
            if((data.getIsApproved() == null && data.getIsApproved2() == null) || (data.getIsApproved()==true && data.getIsApproved2() == null)){ // approval still in progress
                // Mid-process, the accept icon appears only when the first layer is approved and
                // this user is that approver. For example, an approver ID of "15" seen by user
                // "15" shows accept; every other viewer sees pending while the second layer is
                // open.
                if(data.getIsApproved() !=null ? data.getIsApproved() && data.getApproverID().equals(userLoginID) : false){
                    mIconStatus.setBackgroundResource(R.drawable.status_accept);
                }else{
                    mIconStatus.setBackgroundResource(R.drawable.status_pending);
                }

                // Once the first layer has decided, its approver, comment and date are shown. A
                // missing approver object throws and is swallowed, leaving the table partly
                // filled.
                if(data.getIsApproved()!=null){
                    try{
                        tbApprover.setVisibility(View.VISIBLE);
                        txtApprover.setText(data.getApprover().getFirstName() + " " + data.getApprover().getLastName());
                        txtComment.setText(data.getComment());
                        if(data.getDateApproved() != null){
                            txtDateApprove.setText(DefaultFormatter.changeFormatDate(data.getDateApproved()));
                        }
                    }catch(Exception e){

                    }
                }
            }else {
                // With both layers approved, the disbursement card appears, and its icon and table
                // follow isCair.
                if(data.getIsApproved()==true && data.getIsApproved2()==true){
                    mIconStatus.setBackgroundResource(R.drawable.status_accept);
                    cvPencairan.setVisibility(View.VISIBLE);
                    // IS CAIR
                    if(data.getIsCair()!=null){
                        // When isCair is true the method, user and date are filled in. False or
                        // null shows the cairfalse icon.
                        if(data.getIsCair() == true){
                            tbDetailCair.setVisibility(View.VISIBLE);
                            mIconStatusCair.setBackgroundResource(R.drawable.ic_cairtrue);
                            txtCairComment.setText(data.getMethodCair());
                            txtCairer.setText(data.getUserCair());
                            if(data.getDateCair() != null){
                                txtDateCair.setText(DefaultFormatter.changeFormatDate(data.getDateCair()));
                            }
                            // The transfer link appears when at least one transfer entry exists.
                            // It opens the last entry in the list, passed on by its ID.
                            if(data.getXendit()!=null && data.getXendit().size()>0){
                                txtTransfer.setVisibility(View.VISIBLE);
                                txtTransfer.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The record's key is checked when the link is tapped, not
                                        // when it is shown. Without a key the tap only shows a
                                        // warning.
                                        if(data.getKeyXendit() != null){
                                            Intent intent = new Intent(DetailClaimActivity.this,TransferDetailActivity.class);
                                            intent.putExtra("detail", data.getXendit().get(data.getXendit().size()-1).getId());
                                            startActivity(intent);
                                        }else{
                                            MDToast.makeText(DetailClaimActivity.this, getResources().getString(R.string.title_tidak_punya_token_xendit), Toast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                        }


                                    }
                                });
                            }
                        }else{
                            mIconStatusCair.setBackgroundResource(R.drawable.ic_cairfalse);
                        }

                    }else{
                        mIconStatusCair.setBackgroundResource(R.drawable.ic_cairfalse);
                    }
                    // Both approver tables are filled. getApprover2() is already a display string,
                    // while the first approver's name is built from first and last name.
                    try{
                        tbApprover.setVisibility(View.VISIBLE);
                        txtApprover.setText(data.getApprover().getFirstName() + " " + data.getApprover().getLastName());
                        txtComment.setText(data.getComment());
                        if(data.getDateApproved() != null){
                            txtDateApprove.setText(DefaultFormatter.changeFormatDate(data.getDateApproved()));
                        }
                        tbApprover2.setVisibility(View.VISIBLE);
                        txtApprover2.setText(data.getApprover2());
                        txtComment2.setText(data.getComment2());
                        if(data.getmDateApproved2() != null){
                            txtDateApprove2.setText(DefaultFormatter.changeFormatDate(data.getmDateApproved2()));
                        }

                    }catch(Exception e){

                    }

                }else{
                    // Reject branch: the first approver is shown without a check, so this path
                    // needs the approver object. The second table appears only when approver2 has
                    // a value.
                    mIconStatus.setBackgroundResource(R.drawable.status_reject);
                    tbApprover.setVisibility(View.VISIBLE);
                    txtApprover.setText(data.getApprover().getFirstName() + " " + data.getApprover().getLastName());
                    txtComment.setText(data.getComment());
                    if(data.getDateApproved() != null){
                        txtDateApprove.setText(DefaultFormatter.changeFormatDate(data.getDateApproved()));
                    }
                    if(data.getApprover2() !=null){
                        tbApprover2.setVisibility(View.VISIBLE);
                        txtApprover2.setText(data.getApprover2());
                        txtComment2.setText(data.getComment2());
                        if(data.getmDateApproved2() != null){
                            txtDateApprove2.setText(DefaultFormatter.changeFormatDate(data.getmDateApproved2()));
                        }
                    }

                }
            }

        }else{
            // Single layer: a null isApproved is pending. Otherwise the approver table is shown
            // and the flag picks the accept or reject icon.
            if(data.getIsApproved() == null){ // approval still in progress
                mIconStatus.setBackgroundResource(R.drawable.status_pending);
            }else{
                try{
                    tbApprover.setVisibility(View.VISIBLE);
                    txtApprover.setText(data.getApprover().getFirstName() + " " + data.getApprover().getLastName());
                    txtComment.setText(data.getComment());
                    if(data.getDateApproved() != null){
                        txtDateApprove.setText(DefaultFormatter.changeFormatDate(data.getDateApproved()));
                    }
                    if(data.getIsApproved()  ==true){
                        mIconStatus.setBackgroundResource(R.drawable.status_accept);
                        // Within this branch, an approved realisasi claim gets no disbursement
                        // card; other approved claims show it with the isCair state.
                        if(Boolean.TRUE.equals(data.getmRealisasi())){
                            cvPencairan.setVisibility(View.GONE);
                        }else{
                            cvPencairan.setVisibility(View.VISIBLE);
                            // IS CAIR
                            if(data.getIsCair()!=null){
                                if(data.getIsCair() == true){
                                    tbDetailCair.setVisibility(View.VISIBLE);
                                    mIconStatusCair.setBackgroundResource(R.drawable.ic_cairtrue);
                                    txtCairComment.setText(data.getMethodCair());
                                    txtCairer.setText(data.getUserCair());
                                    if(data.getDateCair() != null){
                                        txtDateCair.setText(DefaultFormatter.changeFormatDate(data.getDateCair()));
                                    }
                                    if(data.getXendit()!=null && data.getXendit().size()>0){
                                        txtTransfer.setVisibility(View.VISIBLE);
                                        txtTransfer.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                if(data.getKeyXendit() != null){
                                                    Intent intent = new Intent(DetailClaimActivity.this,TransferDetailActivity.class);
                                                    intent.putExtra("detail", data.getXendit().get(data.getXendit().size()-1).getId());
                                                    startActivity(intent);
                                                }else{
                                                    MDToast.makeText(DetailClaimActivity.this, getResources().getString(R.string.title_tidak_punya_token_xendit), Toast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                                }


                                            }
                                        });
                                    }
                                }else{
                                    mIconStatusCair.setBackgroundResource(R.drawable.ic_cairfalse);
                                }

                            }else{
                                mIconStatusCair.setBackgroundResource(R.drawable.ic_cairfalse);
                            }
                        }



                    }else{
                        mIconStatus.setBackgroundResource(R.drawable.status_reject);
                    }


                }catch(Exception e){
                    String line = e.getMessage().toString();
                }

            }
        }



        // Both caches are turned off, so the attachment and the photo are fetched from the server
        // every time they are shown instead of being reused.
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        options.skipMemoryCache(true);

        // toString() on a null path throws and is caught, leaving "", which hides the image view
        // instead of loading it.
        String mFilePath = "";
        try{
            mFilePath = data.getFilePath().toString();
        }catch (Exception e){

        }
        if(!mFilePath.equals("")){
            // The stored path is relative and is appended to base_url. A loading drawable shows as
            // the thumbnail, and no_picture replaces a failed load.
            Glide.with(this)
                    .load(getResources().getString(R.string.base_url)+mFilePath)
                    .thumbnail(Glide.with(getApplicationContext()).load(R.drawable.loooading_icon))
                    .apply(options)
                    .error(Glide.with(mImageView).load(R.drawable.no_picture))
                    .into(mImageView);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent zoomIntent = new Intent(getApplicationContext(), ZoomPhotoActivity.class);
                    // The zoom screen receives the relative path, not the full URL built above.
                    zoomIntent.putExtra("image", data.getFilePath());
                    startActivity(zoomIntent);
                }
            });
        }else{
            mImageView.setVisibility(View.GONE);
        }
        // The whole employee card and all the button logic below depend on the employee object.
        // Without it, no action button becomes visible.
        if (data.getEmployee() != null) {
            if (data.getEmployee().getFirstName() != null) {
                profil_nama.setText(data.getEmployee().getFirstName() + " " + data.getEmployee().getLastName());
            }
            // getEmployeeIsLeader() is unboxed. True adds a star to the right of the name; false
            // clears any drawable there.
            if (data.getEmployeeIsLeader() == true) {
                profil_nama.setCompoundDrawablesWithIntrinsicBounds(null, null,  getResources().getDrawable(R.drawable.star_is_leasder),null);
            } else {
                profil_nama.setCompoundDrawablesWithIntrinsicBounds(null, null,  null,null);
            }
            if (data.getEmployee().getNik() != null) {
                profil_role.setText(data.getEmployee().getNik());
            }
            if (data.getEmployee().getEmail() != null) {
                profil_email.setText(data.getEmployee().getEmail());
            }
            if (data.getEmployee().getPhone() != null) {
                profil_phone.setText(data.getEmployee().getPhone());
            }
            // The contact sheet is wired only for a non-empty phone number; otherwise tapping the
            // icon does nothing.
            if(data.getEmployee().getPhone()!=null && !data.getEmployee().getPhone().equals("")) {
                imgContact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Builds a new bottom sheet on every tap, with close, call, SMS,
                        // save-contact and chat rows. Each row dismisses the sheet before it acts.
                        BottomSheetDialog bt = new BottomSheetDialog(DetailClaimActivity.this, R.style.SheetDialog);

                        LayoutInflater inflater = LayoutInflater.from(DetailClaimActivity.this);

                        View view1 = inflater.inflate(R.layout.dialog_contact, null);
                        LinearLayout llClose = (LinearLayout) view1.findViewById(R.id.llClose);
                        llClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bt.dismiss();
                            }
                        });
                        LinearLayout llcall = (LinearLayout) view1.findViewById(R.id.llCall);
                        llcall.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bt.dismiss();
                                if (!data.getEmployee().getPhone().equals("") && data.getEmployee().getPhone() != null) {
                                    // Without CALL_PHONE permission no call is placed. The
                                    // permission is requested with REQUEST_PHONE_CALL, and the
                                    // user has to tap call again after granting it.
                                    if (ActivityCompat.checkSelfPermission(DetailClaimActivity.this,
                                            Manifest.permission.CALL_PHONE)
                                            != PackageManager.PERMISSION_GRANTED) {
                                        // Permission not granted, request it.
                                        ActivityCompat.requestPermissions(DetailClaimActivity.this,
                                                new String[]{Manifest.permission.CALL_PHONE},
                                                REQUEST_PHONE_CALL);
                                    } else {
                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + data.getEmployee().getPhone().trim()));
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        // The call starts from the application context, which is
                                        // why the NEW_TASK flag is set on the line above.
                                        getApplicationContext().startActivity(intent);

                                    }

                                } else {
                                    MDToast.makeText(DetailClaimActivity.this, getResources().getString(R.string.title_telp_kosong), Toast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                }

                            }
                        });

                        LinearLayout llsms = (LinearLayout) view1.findViewById(R.id.llSend);
                        llsms.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bt.dismiss();

                                if (!data.getEmployee().getPhone().equals("") && data.getEmployee().getPhone() != null) {
                                    // A smsto: URI opens a messaging app addressed to the trimmed
                                    // number without sending anything.
                                    Uri sms_uri = Uri.parse("smsto:" + data.getEmployee().getPhone().trim());
                                    Intent sms_intent = new Intent(Intent.ACTION_SENDTO, sms_uri);
                                    sms_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    getApplicationContext().startActivity(sms_intent);
                                } else {
                                    MDToast.makeText(DetailClaimActivity.this, getResources().getString(R.string.title_telp_kosong), Toast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                }

                            }
                        });

                        LinearLayout llSave = (LinearLayout) view1.findViewById(R.id.llSave);
                        llSave.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bt.dismiss();

                                if (!data.getEmployee().getPhone().equals("") && data.getEmployee().getPhone() != null) {
                                    String name = data.getEmployee().getFirstName() + " " + data.getEmployee().getLastName();
                                    String phone = data.getEmployee().getPhone();
                                    // Opens the system insert-contact screen, prefilled with the
                                    // full name and the phone number. The result is requested with
                                    // the same code as the call permission.
                                    Intent contactIntent = new Intent(ContactsContract.Intents.Insert.ACTION);
                                    contactIntent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                                    contactIntent
                                            .putExtra(ContactsContract.Intents.Insert.NAME, name)
                                            .putExtra(ContactsContract.Intents.Insert.PHONE, phone);
                                    startActivityForResult(contactIntent, REQUEST_PHONE_CALL);
                                } else {

                                    MDToast.makeText(DetailClaimActivity.this, getResources().getString(R.string.title_telp_kosong), Toast.LENGTH_LONG, MDToast.TYPE_WARNING).show();

                                }
                            }
                        });
                        LinearLayout llChat = (LinearLayout) view1.findViewById(R.id.llChat);
                        llChat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bt.dismiss();
                                if (!data.getEmployee().getPhone().equals("") && data.getEmployee().getPhone() != null) {
                                    // The chat is handed to ActionContact with the trimmed number
                                    // and an empty message.
                                    ActionContact.ChatWhatsApp(DetailClaimActivity.this, data.getEmployee().getPhone().trim(), "");
                                } else {
                                    MDToast.makeText(DetailClaimActivity.this, getResources().getString(R.string.title_telp_kosong), Toast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                }


                            }
                        });
                        TextView txtNama = (TextView) view1.findViewById(R.id.txtNama);
                        txtNama.setText(data.getEmployee().getFirstName() + " " + data.getEmployee().getLastName());
                        bt.setContentView(view1);
                        bt.show();

                    }

                });
            }
            // With a photo URL, the picture loads from base_url plus that path and falls back to
            // the profile drawable on error. Without one, a 200 by 200 avatar is built from
            // GeneralUtil.SplitName(name, 2) and the reimbursement ID.
            if (data.getEmployeePhotoUrl() != null) {

                Glide.with(this)
                        .load(getResources().getString(R.string.base_url) + data.getEmployeePhotoUrl())
                        .apply(options)
                        .error(Glide.with(profile_image).load(R.drawable.profile))
                        .into(profile_image);


                // The zoom screen receives getEmployee().getPhotoUrl(), a different field from the
                // getEmployeePhotoUrl() used for loading above.
                profile_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent zoomIntent = new Intent(getApplicationContext(), ZoomPhotoActivity.class);
                        zoomIntent.putExtra("image", data.getEmployee().getPhotoUrl());
                        startActivity(zoomIntent);
                    }
                });
            } else {
                Drawable avatar = BitmapImage.AvatarImage(String.valueOf(data.getReimbursementID()), GeneralUtil.SplitName(data.getEmployee().getFirstName() + " " + data.getEmployee().getLastName(), 2), 200, 200);
                profile_image.setImageDrawable(avatar);
            }
            // Role flags are stored as strings and compared with "true". Any other value,
            // including a missing key read as "", counts as false.
            String canApprove = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_CanApproveReimbursement), "");
            String employeeid = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_employeeid), "");
            String keyxendit = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_key_xendit), "");
            String iskasir = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_is_kasir), "");
            String userid = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_id), "");
            // The close-kasbon button is hidden for the viewer's own claim. For anyone else it
            // appears only when isCair is true, the claim is a kasbon that is not closed, it is
            // not a non-realisasi claim of category 7, and no realisasi entry is pending while at
            // least one is approved. For example, entries [approved, rejected] show it, while
            // [approved, pending] or [rejected] do not.
            if(data.getEmployee().getEmployeeID().toString().equals(employeeid)){
                btnTutupKasbon.setVisibility(View.GONE);
            }else{
                if(Boolean.TRUE.equals(data.getIsCair())) {
                    if(data.getKasbon() == true){
                        if(data.getClose() == true){
                            btnTutupKasbon.setVisibility(View.GONE);
                        }else{
                            if(!Boolean.TRUE.equals(data.getmRealisasi()) && data.getReimbursementCategory().getReimbursementCategoryID() == 7){
                                btnTutupKasbon.setVisibility(View.GONE);
                            }else{
                                // An empty or missing realisasi list leaves the button hidden.
                                if(data.getmRealisasiKasbonList() != null && data.getmRealisasiKasbonList().size() >0){
                                    boolean anyPending = false;
                                    boolean anyApproved = false;

                                    for(int a=0;a<data.getmRealisasiKasbonList().size();a++){
                                        if(data.getmRealisasiKasbonList().get(a).isIsApproved() == null){
                                            anyPending = true;
                                        }else if(data.getmRealisasiKasbonList().get(a).isIsApproved() == true){
                                            anyApproved = true;
                                        }
                                    }
                                    if(anyPending == false && anyApproved == true){
                                        btnTutupKasbon.setVisibility(View.VISIBLE);
                                        btnTutupKasbon.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // The confirm sends dataClaim's ID, which is the one
                                                // the screen was opened with, not claimDetail's.
                                                messageDialog.dialogConfirm(getResources().getString(R.string.string_confirmation), getResources().getString(R.string.title_apakah_anda_yakin_approve), DetailClaimActivity.this, () -> {
                                                    tutup_kasbon(String.valueOf(dataClaim.getReimbursementID()));

                                                });
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    }
                }


            }
            // Two-layer buttons. A non-kasir user with approval rights sees approve and reject on
            // someone else's claim while it is in progress, unless they approved the first layer
            // themselves. AppConstants.CanApproveVoid shows both whatever the state. Finished
            // claims and users without approval rights get neither button.
            if(data.getLayerApproval() !=null && data.getLayerApproval().equals("2")){
                if(!iskasir.equals("true")){
                    if(canApprove.equals("true")){
                        if(data.getEmployee().getEmployeeID().toString().equals(employeeid)){
                            btnApprove.setVisibility(View.GONE);
                            btnReject.setVisibility(View.GONE);
                        }else {
                            if (AppConstants.CanApproveVoid) {
                                btnApprove.setVisibility(View.VISIBLE);
                                btnReject.setVisibility(View.VISIBLE);
                            } else {
                                // The same in-progress test as the status icon uses in the
                                // two-layer display.
                                if((data.getIsApproved() == null && data.getIsApproved2() == null) || (data.getIsApproved()==true && data.getIsApproved2() == null)){ // approval still in progress
                                    if(data.getIsApproved() != null){
                                        // The first approver's ID is compared with pref_id, so
                                        // this screen does not offer the second layer to the
                                        // person who approved the first.
                                        if(data.getApprover().getId().equals(userid)){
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
                                }  else {
                                    if(data.getIsApproved()==true && data.getIsApproved2()==true){
                                        btnApprove.setVisibility(View.GONE);
                                        btnReject.setVisibility(View.GONE);
                                    }else{
                                        btnApprove.setVisibility(View.GONE);
                                        btnReject.setVisibility(View.GONE);
                                    }
                                }


                            }
                        }
                    }else{
                        btnApprove.setVisibility(View.GONE);
                        btnReject.setVisibility(View.GONE);
                    }
                }else{
                    // A kasir gets the same in-progress rule without the approval-rights and
                    // ownership checks. Once both layers approve, isCair false offers cair and,
                    // when a key is stored, the balance check. If isCair is true but the last
                    // transfer entry has the status "FAILED", approve, reject and cair appear
                    // again.
                    btnApprove.setVisibility(View.GONE);
                    btnReject.setVisibility(View.GONE);
                    if((data.getIsApproved() == null && data.getIsApproved2() == null) || (data.getIsApproved()==true && data.getIsApproved2() == null)){
                        if(data.getIsApproved() != null){
                            if(data.getApprover().getId().equals(userid)){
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
                        if(data.getIsApproved()==true && data.getIsApproved2() == true){
                            if(data.getIsCair() != null){
                                if(data.getIsCair() == false){
                                    btnCair.setVisibility(View.VISIBLE);
                                    if(!keyxendit.equals("")){
                                        btnCekSaldo.setVisibility(View.VISIBLE);
                                    }

                                }else if (data.getXendit() != null && data.getXendit().size() > 0) {
                                    // Only the last transfer entry is checked; an earlier failure
                                    // followed by a later entry does not bring the buttons back.
                                    if(data.getXendit().get(data.getXendit().size() -1).getStatus() !=null && data.getXendit().get(data.getXendit().size() -1).getStatus().equals("FAILED")){
                                        btnApprove.setVisibility(View.VISIBLE);
                                        btnReject.setVisibility(View.VISIBLE);
                                        btnCair.setVisibility(View.VISIBLE);
                                        if(!keyxendit.equals("")) {
                                            btnCekSaldo.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }else{
                // Single-layer buttons for a non-kasir. With approval rights and someone else's
                // claim, both show while isApproved is null, or in every state when CanApproveVoid
                // is set. Every branch below sets reject again, so the reject made visible on the
                // next line never survives on its own.
                if(!iskasir.equals("true")){
                    btnReject.setVisibility(View.VISIBLE);
                    if(canApprove.equals("true")){
                        if(data.getEmployee().getEmployeeID().toString().equals(employeeid)){
                            btnApprove.setVisibility(View.GONE);
                            btnReject.setVisibility(View.GONE);
                        }else {
                            if (AppConstants.CanApproveVoid) {
                                btnApprove.setVisibility(View.VISIBLE);
                                btnReject.setVisibility(View.VISIBLE);
                            } else {
                                // Without CanApproveVoid, both buttons disappear once isApproved
                                // has any value, true or false.
                                if(data.getIsApproved() == null){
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

                }else{
                    // Single-layer kasir. A pending claim shows approve and reject. An approved
                    // claim with isCair false shows reject, cair and, when a key is stored, the
                    // balance check. An approved claim whose last transfer failed brings approve,
                    // reject and cair back.
                    btnApprove.setVisibility(View.GONE);
                    btnReject.setVisibility(View.GONE);
                    if(data.getIsApproved() == null){
                        btnApprove.setVisibility(View.VISIBLE);
                        btnReject.setVisibility(View.VISIBLE);
                    }else if(data.getIsApproved() == true){
                        // A null isCair keeps the hidden state set at the top of this branch.
                        if(data.getIsCair() != null){
                            if(data.getIsCair() == false){
                                btnReject.setVisibility(View.VISIBLE);
                                btnCair.setVisibility(View.VISIBLE);
                                if(!keyxendit.equals("")){
                                    btnCekSaldo.setVisibility(View.VISIBLE);
                                }
                                if(Boolean.TRUE.equals(data.getmRealisasi())){
                                    //jika data merupakan realisasi kasbon, maka pilihan approve, cair, dan batal cair disembunyikan
                                    btnCair.setVisibility(View.GONE);
                                    llHeaderPencairan.setVisibility(View.GONE);
                                    btnCekSaldo.setVisibility(View.GONE);
                                    if(data.getClose() != null){
                                        if(data.getClose() == true){
                                            btnReject.setVisibility(View.GONE);
                                        }
                                    }
                                }
                                // A normal claim linked to a kasbon (kasbonID not 0) loses the
                                // reject button at this stage.
                                if(!Boolean.TRUE.equals(data.getmRealisasi()) && data.getKasbonID() != 0){
                                    btnReject.setVisibility(View.GONE);
                                }
                            }else if (data.getXendit() != null && data.getXendit().size() > 0) {
                                if(data.getXendit().get(data.getXendit().size() -1).getStatus() !=null && data.getXendit().get(data.getXendit().size() -1).getStatus().equals("FAILED")){
                                    btnApprove.setVisibility(View.VISIBLE);
                                    btnReject.setVisibility(View.VISIBLE);
                                    btnCair.setVisibility(View.VISIBLE);
                                    if(!keyxendit.equals("")){
                                        btnCekSaldo.setVisibility(View.VISIBLE);
                                    }
                                }
                            }

                        }
                    }
                }

            }



        }


    }

    /**
     * Reapplies the saved language each time the screen returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        MyContextWrapper.refreshBahasa(this);
    }

    /**
     * Runs before onCreate. It wraps the base context with the language stored under pref_bahasa,
     * using "en" when nothing is stored, so every resource lookup on this screen uses that
     * language.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        String appLang  = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getResources().getString(R.string.pref_bahasa),"");
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, appLang.equals("") || appLang.equals(null) ? "en" : appLang));
    }

    /**
     * Builds the approve or reject sheet. The amount is prefilled from claimDetail and disabled
     * for a reject, so a reject submits the prefilled text. Only the matching submit button is
     * shown. The upper part shows the previous reimbursement passed in by getLast, or a no-history
     * title when null is passed.
     */
    private void ShowRespon(DataGetLastReimbursement lastReimbursement, boolean approve) {
        final BottomSheetDialog bt = new BottomSheetDialog(this, R.style.SheetDialog);
        LayoutInflater inflater = LayoutInflater.from(this);

        View view = inflater.inflate(R.layout.dialog_respon_claim, null);
        final EditText mJumlah = (EditText) view.findViewById(R.id.mJumlah);
        if(!approve){
            mJumlah.setEnabled(false);
        }
        // Without claimDetail or an amount the field stays empty, and the approve button then
        // refuses because the amount is required.
        if (claimDetail != null && claimDetail.getAmount() != null) {
            String amount = claimDetail.getAmount().toString();
            try {
                // The amount goes through DefaultFormatter.formatMoney with '.' and ',' as
                // separators, and every ',' is removed from the result before it goes into the
                // field.
                mJumlah.setText(DefaultFormatter.formatMoney(Double.parseDouble(amount), '.', ',').replace(",", ""));
                Log.v("ini hasil ", amount);
            } catch (Exception e) {
                // If parsing or formatting throws, the field is set to 999,999,999 and a warning
                // toast is shown instead of the real amount.
                mJumlah.setText("999,999,999");
                MDToast.makeText(this, getResources().getString(R.string.title_jumlah_terlalu_besar_1milyar), Toast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                Log.e("DetailClaim", e.getMessage());
            }
        } else {
            Log.v("ini hasil ", "temp null");
        }
        final EditText mEdtNote = view.findViewById(R.id.mEdtNote);

        final Button btnApproveRequest = view.findViewById(R.id.btnApproveRequest);
        btnApproveRequest.setVisibility(View.GONE);
        final Button btnRejectRequest = view.findViewById(R.id.btnRejectRequest);
        btnRejectRequest.setVisibility(View.GONE);

        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");


        LinearLayout llClose = view.findViewById(R.id.llClose);
        TableRow trStartDate = (TableRow) view.findViewById(R.id.trDate);
        // Every history row starts hidden and is shown only when a previous reimbursement arrives.
        trStartDate.setVisibility(View.GONE);
        TableRow trAmount = (TableRow) view.findViewById(R.id.trAmount);
        trAmount.setVisibility(View.GONE);
        TableRow trReason = (TableRow) view.findViewById(R.id.trCategory);
        trReason.setVisibility(View.GONE);
        TableRow trResponder = (TableRow) view.findViewById(R.id.trResponder);
        trResponder.setVisibility(View.GONE);
        TableRow trNote = (TableRow) view.findViewById(R.id.trNote);
        trNote.setVisibility(View.GONE);
        TableRow trTotal = (TableRow) view.findViewById(R.id.trTotal);
        final TextView txtLabelTotal = view.findViewById(R.id.txtLabelTotal);
        final TextView txtTotal = view.findViewById(R.id.txtTotal);
        LinearLayout llLast = view.findViewById(R.id.llLast);
        final TextView txtLastTitle = view.findViewById(R.id.txtLastTitle);
        final TextView txtTanggalLast = view.findViewById(R.id.txtTanggalLast);
        final TextView txtJumlahHariLast = view.findViewById(R.id.txtJumlahHariLast);
        final TextView txtCreatorLast = view.findViewById(R.id.txtCreatorLast);
        final TextView txtCatatanLast = view.findViewById(R.id.txtCatatanLast);
        final TextView txtKeperluanLast = view.findViewById(R.id.txtKeperluanLast);


        final TextWatcher mTextEditorWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
            }
        };


        // NumberTextWatcher is attached to the amount field. Whatever text it leaves is what the
        // submit buttons read, and PostApproval strips '.' from it.
        mJumlah.addTextChangedListener(new NumberTextWatcher(mJumlah));
        BottomSheetBehavior behavior = bt.getBehavior();
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bt.setContentView(view);
        bt.show();

        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bt.dismiss();
            }
        });

        // History rows appear only when the response carries a reimbursement. A non-null response
        // without one keeps them hidden and leaves the title as the layout sets it.
        if(lastReimbursement != null){
            if(lastReimbursement.getReimbursement() != null){
                trStartDate.setVisibility(View.VISIBLE);
                trAmount.setVisibility(View.VISIBLE);
                trReason.setVisibility(View.VISIBLE);
                trResponder.setVisibility(View.VISIBLE);
                trNote.setVisibility(View.VISIBLE);
                trTotal.setVisibility(View.VISIBLE);
                txtLastTitle.setText(getResources().getString(R.string.title_penggantian_pengeluaran_terakhir));
                if(lastReimbursement.getReimbursement().getDate() != null){
                    txtTanggalLast.setText(DefaultFormatter.changeFormatDateWithOutHour(lastReimbursement.getReimbursement().getDate()));
                }
                DecimalFormat formatter = new DecimalFormat("#,###,###.##");
                txtJumlahHariLast.setText(String.valueOf(lastReimbursement.getReimbursement().getAmount() != null ? getResources().getString(R.string.title_rp) + " " + formatter.format(lastReimbursement.getReimbursement().getAmount()) : ""));
                txtKeperluanLast.setText(lastReimbursement.getReimbursement().getCategory());
                try {
                    txtCreatorLast.setText(lastReimbursement.getReimbursement().getResponder());
                    txtCatatanLast.setText(lastReimbursement.getReimbursement().getNote());
                }catch (Exception e){

                }

                // The total label adds a short month and year taken from getDateSelected(); a null
                // date keeps the layout's label.
                if(lastReimbursement.getDateSelected() != null){
                    txtLabelTotal.setText("Total " + DefaultFormatter.getMonthAndYearShort(lastReimbursement.getDateSelected()));
                }
                // A null total shows "-". Otherwise the total uses the same grouping pattern as
                // the amount, after a fixed "Rp " prefix.
                txtTotal.setText(String.valueOf(lastReimbursement.getTotal() != null ? "Rp " + formatter.format(lastReimbursement.getTotal()) : "-"));
            }

        }else{
            // With no history the title says so and the detail rows are hidden, but the total row
            // is set visible.
            txtLastTitle.setText(getResources().getString(R.string.title_tidak_ada_penggantian_pengeluaran));
            trStartDate.setVisibility(View.GONE);
            trAmount.setVisibility(View.GONE);
            trReason.setVisibility(View.GONE);
            trResponder.setVisibility(View.GONE);
            trNote.setVisibility(View.GONE);
            trTotal.setVisibility(View.VISIBLE);
        }
        if(approve){
            btnApproveRequest.setVisibility(View.VISIBLE);
        }else{
            btnRejectRequest.setVisibility(View.VISIBLE);
        }

        // Approve needs both the amount and the note. Both checks run so both errors can show, and
        // focus goes to the last failing field, which is the note when both are empty. The
        // confirmed action calls PostApproval with status 1.
        btnApproveRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mJumlah.setError(null);
                mEdtNote.setError(null);
                String Jumlah = mJumlah.getText().toString();
                String Note = mEdtNote.getText().toString();
                View focusView = null;
                boolean cancel = false;
                if(TextUtils.isEmpty(Jumlah)){
                    mJumlah.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mJumlah;
                    cancel = true;
                }
                if(TextUtils.isEmpty(Note)){
                    mEdtNote.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtNote;
                    cancel = true;
                }
                if(cancel){
                    focusView.requestFocus();
                }else{
                    messageDialog.dialogConfirm(getResources().getString(R.string.string_confirmation), getResources().getString(R.string.title_apakah_anda_yakin_approve), DetailClaimActivity.this, () -> {
                        PostApproval(1, Note, Jumlah);
                    });
                }
            }
        });

        // Reject needs only the note. The amount text is sent as it stands, and PostApproval is
        // called with status 0.
        btnRejectRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mJumlah.setError(null);
                mEdtNote.setError(null);
                String Jumlah = mJumlah.getText().toString();
                String Note = mEdtNote.getText().toString();
                View focusView = null;
                boolean cancel = false;
                if(TextUtils.isEmpty(Note)){
                    mEdtNote.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtNote;
                    cancel = true;
                }
                if(cancel){
                    focusView.requestFocus();
                }else{
                    messageDialog.dialogConfirm(getResources().getString(R.string.string_confirmation), getResources().getString(R.string.title_apakah_anda_yakin_reject), DetailClaimActivity.this, () -> {
                        PostApproval(0, Note,Jumlah);

                    });
                }
            }
        });
    }

    /**
     * Fetches the employee's previous reimbursement to show as context, then opens the approve or
     * reject sheet. This needs id and claimDetail from a loaded detail. If claimDetail is null, the
     * exception is caught and only the error toast is shown.
     */
    public void getLast(final boolean Approval) {
        // The map's keys ReimbursementId and isRealisasi are the request fields. String.valueOf on
        // a null id or a null realisasi flag sends the text "null".
        loading.show();

        try {
            String token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
            Map<String, String> map = new HashMap<>();
            map.put("ReimbursementId", String.valueOf(id));
            map.put("isRealisasi",String.valueOf(claimDetail.getmRealisasi()));

            //Create Retrofit
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(this.getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            //Create REST-API Interface
            RegisterAPIInterface apiService = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseGetLastReimbursement> call = apiService.getLastReimbursment(token, map);
            call.enqueue(new Callback<ResponseGetLastReimbursement>() {
                @Override
                public void onResponse(Call<ResponseGetLastReimbursement> call, Response<ResponseGetLastReimbursement> response) {

                    // errCode 0 opens the sheet with the history. A non-zero errCode only
                    // dismisses loading, so no sheet opens. An HTTP error shows a short toast and
                    // still opens the sheet without history. A network failure shows only the
                    // error toast.
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {

                            Log.v("ini hasillha ", response.body().getData().toString());

                            loading.dismiss();
                            System.out.println(new Gson().toJson(response.body().getData()));
                            ShowRespon(response.body().getData(), Approval);

                        } else {
                            loading.dismiss();

                        }
                    } else {
                        Toast.makeText(DetailClaimActivity.this, "null", Toast.LENGTH_SHORT).show();
                        loading.dismiss();
                        ShowRespon(null, Approval);
                    }
                }

                @Override
                public void onFailure(Call<ResponseGetLastReimbursement> call, Throwable t) {
                    loading.dismiss();
                    try {
                        Log.v("disini eror nya", "null");
                        MDToast.makeText(DetailClaimActivity.this, getResources().getString(R.string.loading_error), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();

                    }catch(Exception e){

                    }
                }
            });
        } catch (Exception e) {
            loading.dismiss();

            try {
                MDToast.makeText(this, getResources().getString(R.string.loading_error), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();

            }catch(Exception s){

            }
        }
    }


    /**
     * Ends this screen after a successful action and sets pref_onbackpress_filter to
     * AppConstants.FILTER_BACK_FLAG; back and the up arrow set it to "" instead.
     */
    void redirected(){
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString(getResources().getString(R.string.pref_onbackpress_filter),AppConstants.FILTER_BACK_FLAG).apply();
        finish();
    }

    /**
     * Posts the approve (1) or reject (0) decision for claimDetail's reimbursement as multipart
     * text fields.
     */
    public void PostApproval(int Respon, String comment, String Amount) {
        loading.show();
        try {
            String idProses = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_idProses), "");
            // Every field travels as a text/plain part. A null claimDetail throws here and is
            // caught below, which shows only the error toast.
            RequestBody reId = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(claimDetail.getReimbursementID()));
            RequestBody status = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(Respon));
            RequestBody note = RequestBody.create(MediaType.parse("text/plain"), comment);
            // A null realisasi flag is sent as "false", as the screen shows such a claim as a
            // normal one.
            RequestBody idealisasi= RequestBody.create(MediaType.parse("text/plain"), Boolean.toString(Boolean.TRUE.equals(claimDetail.getmRealisasi())));
            // Every '.' is removed from the amount text, so "1.500.000" becomes "1500000"; ','
            // characters are kept.
            RequestBody amount = RequestBody.create(MediaType.parse("text/plain"), Amount.replace(".",""));

            String token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
            //Create Retrofit
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(this.getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            //Create REST-API Interface
            RegisterAPIInterface apiService = retrofit.create(RegisterAPIInterface.class);
            // Argument order is token, ID, status, note, realisasi flag, amount.
            Call<ResponseGeneral> call = apiService.ApproveKlaim(token, reId, status, note, idealisasi, amount);
            call.enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                    if (response.isSuccessful()) {
                        // Success sets pref_dayoff_flag to "0". The success dialog then closes the
                        // whole app when pref_dayoff_notif is "1", and otherwise finishes through
                        // redirected().
                        if (response.body().getErrCode() == 0) {
                            PreferenceManager.getDefaultSharedPreferences(DetailClaimActivity.this).edit().putString(getResources().getString(R.string.pref_dayoff_flag), "0").apply();
                            loading.dismiss();
                            messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, DetailClaimActivity.this, () -> {

                                if (PreferenceManager.getDefaultSharedPreferences(DetailClaimActivity.this).getString(getResources().getString(R.string.pref_dayoff_notif), "").equals("1")) {
                                    closeApplication();

                                }
                                else {
                                    redirected();
                                }
                            });

                        } else {
                            loading.dismiss();
                            try {
                                MDToast.makeText(DetailClaimActivity.this, getResources().getString(R.string.loading_error), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                Log.e("Error1", "" + response.errorBody().string());
                            }catch(Exception e){
                                Log.e("Error1", e.getMessage());
                            }
                        }
                    } else {
                        loading.dismiss();
                            try{
                                Log.e("Error2",response.errorBody().string());
                                MDToast.makeText(DetailClaimActivity.this, getResources().getString(R.string.loading_error), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }catch(Exception e){
                                Log.e("Error2", e.getMessage());
                            }
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                    loading.dismiss();
                    try{
                        Log.e("Onfailure", String.valueOf(t.getMessage()));
                        MDToast.makeText(DetailClaimActivity.this, getResources().getString(R.string.loading_error), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();

                    }catch(Exception e){}
                }
            });

        } catch (Exception e) {
            loading.dismiss();

            try {
                MDToast.makeText(this, getResources().getString(R.string.loading_error), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            }catch(Exception s){

            }
        }
    }

    /**
     * Finishes every activity in this task's affinity, then ends the process with System.exit(0).
     * Its callers run it only after a successful action, when pref_dayoff_notif is "1".
     */
    private void closeApplication() {

        finishAffinity();
        System.exit(0);
    }

    /**
     * Disbursement sheet. It lists the approved claims from getListBelumDicairkan with tick boxes
     * and keeps totalNominal and idReimburse in step with the ticks. On confirm it checks the cash
     * or transfer choice, then calls PostPencairan or PostPencairanWithXendit. It reads
     * claimDetail before anything is shown, so a detail must be loaded.
     */
    private void ShowPencairan(final List<DataClaim> dataClaim) {
        final BottomSheetDialog bt = new BottomSheetDialog(this, R.style.SheetDialog);
        LayoutInflater inflater = LayoutInflater.from(this);

        final NestedScrollView view = (NestedScrollView) inflater.inflate(R.layout.dialog_pencairan_claim, null);
        // The adapter is bound to this list, which starts empty and is filled from the response
        // further down.
        final List<DataClaim> dataClaimPencairan = new ArrayList<>();
        LinearLayout llClose = view.findViewById(R.id.llClose);
        Button btnApproveRequest = view.findViewById(R.id.btnApproveRequest);
        TextView mTxtSum = (TextView) view.findViewById(R.id.mTxtSum);
        TextView noticetxtList = (TextView) view.findViewById(R.id.noticetxtList);
        noticetxtList.setVisibility(View.GONE);
        EditText mEdtNote = (EditText) view.findViewById(R.id.mEdtNote);
        RadioGroup mGroupTransfer = (RadioGroup) view.findViewById(R.id.mGroupTransfer);
        RadioButton mRadioTunai = (RadioButton) view.findViewById(R.id.mRadioTunai);
        RadioButton mRadioTransfer = (RadioButton) view.findViewById(R.id.mRadioTransfer);

        CardView cvLastid = (CardView) view.findViewById(R.id.cvLastid);
        RecyclerView mRootView = (RecyclerView) view.findViewById(R.id.mRootView);

        ListClaimApprovedBelumCairAdapter listApprovedAdapter = new ListClaimApprovedBelumCairAdapter(dataClaimPencairan, this, claimDetail.getReimbursementID().toString());
        mRootView.setHasFixedSize(true);
        mRootView.setLayoutManager(new LinearLayoutManager(this));
        mRootView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration horizontalDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        DividerItemDecoration verticalDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable verticalDivider = ContextCompat.getDrawable(this, R.drawable.divider);
        verticalDecoration.setDrawable(verticalDivider);
        mRootView.addItemDecoration(verticalDecoration);
        mRootView.setAdapter(listApprovedAdapter);
        mRootView.addOnItemTouchListener(new RecyclerTouchListener(this, mRootView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // Each tick change recomputes both totals from scratch over the whole list. Entries whose
        // getChecked() is true count; null or false do not. For example, ticked amounts of 250000
        // and 100000 give totalNominal 350000, two IDs and the text "Rp 350,000".
        listApprovedAdapter.setOnItemClickListner(new ListClaimApprovedBelumCairAdapter.onItemClickListner() {
            @Override
            public void onClick(String getID) {
                idReimburse.clear();
                totalNominal = 0.0;
                for (int x = 0; x < dataClaimPencairan.size(); x++) {
                    if (dataClaimPencairan.get(x).getChecked() == null) {

                    } else {

                        Log.v("ssss", String.valueOf(dataClaimPencairan.get(x).getChecked()));

                        if (dataClaimPencairan.get(x).getChecked()) {
                            totalNominal += dataClaimPencairan.get(x).getAmount();
                            idReimburse.add(dataClaimPencairan.get(x).getReimbursementID());
                        }

                    }
                }
                // This pattern has no decimals, so fractions are rounded half-even for display:
                // 1234.5 shows as "1,234", while totalNominal keeps the exact value.
                DecimalFormat formatter = new DecimalFormat("#,###,###");
                mTxtSum.setText(String.valueOf("Rp " + formatter.format(totalNominal)));
            }
        });

        BottomSheetBehavior behavior = bt.getBehavior();
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        bt.setContentView(view);
        bt.show();

        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bt.dismiss();
            }
        });

        // A null list hides the card and leaves isLoaded as it was. Any list, even an empty one,
        // marks the sheet as loaded.
        if (dataClaim != null) {
            isLoaded = true;
            cvLastid.setVisibility(View.VISIBLE);
            noticetxtList.setVisibility(View.VISIBLE);
            // dataClaimPencairan holds the same objects as dataClaim, so the adapter sees the
            // setChecked(true) made below.
            dataClaimPencairan.addAll(dataClaim);
            listApprovedAdapter.notifyDataSetChanged();
            // Totals restart from zero so that opening the sheet a second time does not add to the
            // earlier sums.
            idReimburse.clear();
            totalNominal = 0.0;
            for (int a = 0; a < dataClaim.size(); a++) {
                // IDs are compared as strings because comparing two Long objects with == checks
                // identity, not value. The claim on screen is always pre-checked. Entries that
                // arrive already checked add to both the total and idReimburse.
                if(dataClaim.get(a).getReimbursementID().toString().equals(claimDetail.getReimbursementID().toString())){
                    dataClaim.get(a).setChecked(true);
                    totalNominal += dataClaim.get(a).getAmount();
                    idReimburse.add(dataClaim.get(a).getReimbursementID());
                }else{
                    if(dataClaim.get(a).getChecked() == null){

                    }else{
                        if(dataClaim.get(a).getChecked()){
                            totalNominal += dataClaim.get(a).getAmount();
                            idReimburse.add(dataClaim.get(a).getReimbursementID());
                        }
                    }
                }

            }
            DecimalFormat formatter = new DecimalFormat("#,###,###");
            mTxtSum.setText(String.valueOf("Rp " + formatter.format(totalNominal)));
        } else {
            cvLastid.setVisibility(View.GONE);
        }

        // The checks run in a fixed order and only the first failure is reported: incomplete bank
        // data for a transfer, list not loaded, no stored transfer key for a transfer, a transfer
        // total of 0 or less, cash with more than one ticked claim, and last an empty note. So a
        // cash disbursement of one claim needs only a loaded list and a note.
        btnApproveRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEdtNote.setError(null);
                String note = mEdtNote.getText().toString();
                // The transfer key comes from pref_key_xendit. An empty value blocks transfers but
                // not cash.
                String xenditKey = PreferenceManager.getDefaultSharedPreferences(DetailClaimActivity.this)
                        .getString(getResources().getString(R.string.pref_key_xendit), "");
                View focusView = null;
                boolean cancel = false;

                if (TextUtils.isEmpty(note)) {
                    mEdtNote.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtNote;
                    cancel = true;
                }

                // The bank name, number and holder come from claimDetail, the claim on screen,
                // even when several claims are ticked.
                if (mRadioTransfer.isChecked() && (claimDetail.getBankName() == null || claimDetail.getBankNumber() == null || claimDetail.getBankAccountName() == null)) {
                    try {
                        MDToast.makeText(DetailClaimActivity.this, getResources().getString(R.string.title_data_rekening_tidak_lengkap), Toast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    } catch (Exception e) {

                    }
                } else if (!isLoaded) {
                    try {
                        MDToast.makeText(DetailClaimActivity.this, getResources().getString(R.string.title_gagal_memuat_reimburse), Toast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    } catch (Exception e) {

                    }
                } else if (mRadioTransfer.isChecked() && xenditKey.equals("")) {
                    try {
                        MDToast.makeText(DetailClaimActivity.this, getResources().getString(R.string.title_tidak_punya_token_xendit), Toast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    } catch (Exception e) {

                    }
                }else if (mRadioTransfer.isChecked() && totalNominal <= 0) {
                    try {
                        MDToast.makeText(DetailClaimActivity.this, getResources().getString(R.string.toast_nominal_minus), Toast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    } catch (Exception e) {

                    }
                }  else if (mRadioTunai.isChecked() && idReimburse.size()>1) {
                    try {
                        MDToast.makeText(DetailClaimActivity.this, getResources().getString(R.string.title_banyak_centang_transfer_saja), Toast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    } catch (Exception e) {

                    }
                } else if (cancel) {
                    focusView.requestFocus();
                } else {
                    String body = "";
                    // Only the transfer confirmation names the destination account; the cash text
                    // ends right after the question.
                    if (mRadioTransfer.isChecked()) {
                        body = " " + getResources().getString(R.string.title_transfer_ke) + " "+claimDetail.getBankName() + " - " + claimDetail.getBankNumber() + " - " + claimDetail.getBankAccountName();
                    }
                    if (mRadioTunai.isChecked()) {
                        messageDialog.dialogConfirm(getResources().getString(R.string.string_confirmation),
                                getResources().getString(R.string.title_apakah_anda_yakin_tanpa_koma) + body + " ?",
                                DetailClaimActivity.this, () -> {

                                    // Cash goes straight to the backend with no disbursement
                                    // response.
                                    PostPencairan(null, note);

                                });
                    } else {
                        messageDialog.dialogConfirm(getResources().getString(R.string.string_confirmation),
                                getResources().getString(R.string.title_apakah_anda_yakin_tanpa_koma) + body + " ?",
                                DetailClaimActivity.this, () -> {

                                    // A transfer first calls the disbursement service, whose
                                    // success path then calls PostPencairan with the response.
                                    PostPencairanWithXendit(note);

                                });
                    }
                }
            }
        });


    }

    /**
     * Fetches approved claims for the employee stored in pref_dayoff_idProses_employee, then opens
     * ShowPencairan with the list. Only DetailClaim writes that preference. Every error path only
     * shows a toast.
     */
    public void getListBelumDicairkan() {
        String employeeId = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_idProses_employee), "");
        loading.show();

        try {
            String token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
            Map<String, String> map = new HashMap<>();
            map.put("employeeId", String.valueOf(employeeId));

            //Create Retrofit
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(this.getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            //Create REST-API Interface
            RegisterAPIInterface apiService = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseClaim> call = apiService.GetListApprovedReimbursementByEmployeeID(token, map);
            call.enqueue(new Callback<ResponseClaim>() {
                @Override
                public void onResponse(Call<ResponseClaim> call, Response<ResponseClaim> response) {

                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            loading.dismiss();
                            // A successful response with null data still opens the sheet, with the
                            // list card hidden.
                            ShowPencairan(response.body().getData());

                        } else {
                            loading.dismiss();
                            try {
                                MDToast.makeText(DetailClaimActivity.this, getResources().getString(R.string.loading_error), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();

                            } catch (Exception e) {
                            }
                        }
                    } else {
                        loading.dismiss();
                        try {
                            MDToast.makeText(DetailClaimActivity.this, getResources().getString(R.string.loading_error), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();

                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseClaim> call, Throwable t) {
                    loading.dismiss();

                    try {
                        MDToast.makeText(DetailClaimActivity.this, getResources().getString(R.string.loading_error), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();

                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {
            loading.dismiss();

            try {
                MDToast.makeText(this, getResources().getString(R.string.loading_error), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();

            } catch (Exception s) {

            }
        }
    }

    /**
     * Records a disbursement on the backend through CairClaim with the token. Success sets
     * pref_dayoff_flag to "0" and ends like PostApproval. Other outcomes dismiss loading and show
     * the error toast.
     */
    public void PostPencairan(final ResponseDisbursement responseDisbursement, String note) {
        try {
            loading.show();

            // For cash (a null response) the request carries empty strings, amount 0.0 and ID "0",
            // together with idReimburse and the note. For a transfer it copies the service's
            // status, user ID, external ID, amount, bank code, holder, description, ID and emails.
            ResultDisbursement resultDisbursement = responseDisbursement == null
                    ? new ResultDisbursement("", "", "", 0.0, "", "", "", idReimburse, note, "0", null, null)
                    : new ResultDisbursement(
                    responseDisbursement.getStatus(),
                    responseDisbursement.getUserId(),
                    responseDisbursement.getExternalId(),
                    responseDisbursement.getAmount(),
                    responseDisbursement.getBankCode(),
                    responseDisbursement.getAccountHolderName(),
                    responseDisbursement.getDisbursementDescription(),
                    idReimburse, note, responseDisbursement.getId(),
                    responseDisbursement.getEmailTo(), responseDisbursement.getEmailCc()
            );

            String token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
            //Create Retrofit
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(this.getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            //Create REST-API Interface
            RegisterAPIInterface apiService = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseGeneral> call = apiService.CairClaim(token, resultDisbursement);
            call.enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            loading.dismiss();

                            PreferenceManager.getDefaultSharedPreferences(DetailClaimActivity.this).edit().putString(getResources().getString(R.string.pref_dayoff_flag), "0").apply();

                            // Only a transfer passes a status line to the success dialog; cash
                            // passes null.
                            String body = null;
                            if (responseDisbursement != null) {
                                body = "Transfer berhasil dengan status " + responseDisbursement.getStatus();
                            }
                            messageDialog.successDialog("SUKSES", body, DetailClaimActivity.this, () -> {

                                if (PreferenceManager.getDefaultSharedPreferences(DetailClaimActivity.this).getString(getResources().getString(R.string.pref_dayoff_notif), "").equals("1")) {
                                    closeApplication();

                                }
                                else {
                                    redirected();
                                }
                            });
                        } else {
                            loading.dismiss();
                            try {
                                MDToast.makeText(DetailClaimActivity.this, getResources().getString(R.string.loading_error), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();

                            } catch (Exception e) {
                            }
                        }
                    } else {
                        loading.dismiss();
                        try {
                            MDToast.makeText(DetailClaimActivity.this, getResources().getString(R.string.loading_error), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();

                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                    loading.dismiss();

                    try {
                        MDToast.makeText(DetailClaimActivity.this, getResources().getString(R.string.loading_error), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();

                    } catch (Exception e) {

                    }
                }
            });

        } catch (Exception e) {
            loading.dismiss();

            try {
                MDToast.makeText(this, getResources().getString(R.string.loading_error), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();

            } catch (Exception s) {

            }
        }
    }

    /**
     * Encodes the string's bytes, in the platform's default charset, as Base64 without line
     * breaks, so the result fits on one header line.
     */
    public String getBase64(String byteArray) {
        return Base64.encodeToString(byteArray.getBytes(), Base64.NO_WRAP);
    }

    /**
     * Requests a transfer of totalNominal to the claim's bank account from the service at
     * base_url_xendid. When the success body has no errorCode, it passes the response to
     * PostPencairan, which shows loading again and records the disbursement. Otherwise the
     * service's message is shown as a toast.
     */
    public void PostPencairanWithXendit(final String note) {
        try {
            loading.show();

            // The recipients are the claim owner's email and the current user's pref_email; the CC
            // list holds one fixed address.
            List<String> emailTo = new ArrayList<>();
            emailTo.add(claimDetail.getEmployee().getEmail());
            emailTo.add(PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_email), ""));
            List<String> emailCc = new ArrayList<>();
            emailCc.add("cc-copy@mail.example");

            // HTTP Basic authorization with the stored key as the user name and an empty password;
            // a key of "abc" gives "Basic YWJjOg==".
            String getKeyBearer = "Basic " + getBase64(PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_key_xendit), "") + ":");
            // The external ID is "R_" followed by the ID of the claim on screen, so claim 57
            // becomes "R_57", even when the total covers several ticked claims. The note has " (
            // by apps )" appended.
            final ResponseDisbursement reqDisbursement = new ResponseDisbursement(
                    "R_" + claimDetail.getReimbursementID().toString(),
                    totalNominal,
                    claimDetail.getBankName(),
                    claimDetail.getBankAccountName(),
                    claimDetail.getBankNumber(),
                    note + " ( by apps )",
                    emailTo, emailCc
            );

            //Create Retrofit
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(this.getResources().getString(R.string.base_url_xendid))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            //Create REST-API Interface
            RegisterAPIInterface apiService = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDisbursement> call = apiService.requestDisbursement(getKeyBearer, reqDisbursement);
            call.enqueue(new Callback<ResponseDisbursement>() {
                @Override
                public void onResponse(Call<ResponseDisbursement> call, Response<ResponseDisbursement> response) {
                    if (response.isSuccessful()) {
                        // A 2xx body with a non-null errorCode is still a refusal, and its message
                        // is shown.
                        if (response.body().getErrorCode() == null) {
                            PostPencairan(response.body(), note);
                        } else {
                            loading.dismiss();
                            try {
                                MDToast.makeText(DetailClaimActivity.this, response.body().getMessage(), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();

                            } catch (Exception e) {
                            }
                        }
                    } else {
                        loading.dismiss();
                        try {
                            Gson gson = new Gson();
                            Type type = new TypeToken<ResponseDisbursement>() {
                            }.getType();
                            // An HTTP error body is parsed as ResponseDisbursement to show its
                            // message. A missing or unparsable body throws, and no toast appears.
                            ResponseDisbursement errorResponse = gson.fromJson(response.errorBody().charStream(), type);
                            MDToast.makeText(DetailClaimActivity.this, errorResponse.getMessage(), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();

                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDisbursement> call, Throwable t) {
                    loading.dismiss();

                    try {
                        MDToast.makeText(DetailClaimActivity.this, getResources().getString(R.string.loading_error), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();

                    } catch (Exception e) {

                    }
                }
            });

        } catch (Exception e) {
            loading.dismiss();

            try {
                MDToast.makeText(this, getResources().getString(R.string.loading_error), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();

            } catch (Exception s) {

            }
        }
    }

    /**
     * Loads a realisasi claim from its own endpoint. Unlike DetailClaim, it makes no ownership or
     * isAllow check and saves nothing to preferences, so it shows any record the server returns
     * with errCode 0.
     */
    public void DetailRealisasiClaim(int id) {
        loading.show();

        try{
            String token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");

            //Create Retrofit
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(this.getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            //Create REST-API Interface
            RegisterAPIInterface apiService = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDetailClaim> call = apiService.getRealisasiClaimDetail(token, String.valueOf(id));
            call.enqueue(new Callback<ResponseDetailClaim>() {
                @Override
                public void onResponse(Call<ResponseDetailClaim> call, Response<ResponseDetailClaim> response) {
                    Log.v("ini hasil responsenya", response.toString());
                    if(response.isSuccessful()){
                        if(response.body().getErrCode()==0){
                            loading.dismiss();
                            scrollView.setVisibility(View.VISIBLE);
                            ShowData(response.body().getData());
                            claimDetail = response.body().getData();
                        }else{
                            loading.dismiss();
                            try{
                                messageDialog.mShowMessageError(DetailClaimActivity.this, getResources().getString(R.string.title_gagal),getResources().getString(R.string.loading_error));
                            }catch (Exception e){

                            }
                        }

                    }else {
                        loading.dismiss();
                        try{
                            Log.v("masusssss ", "nggenah kon");
                            messageDialog.mShowMessageError(DetailClaimActivity.this, getResources().getString(R.string.title_gagal),getResources().getString(R.string.loading_error));
                        }catch (Exception e){
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDetailClaim> call, Throwable t) {
                    loading.dismiss();
                    try{
                        messageDialog.mShowMessageError(DetailClaimActivity.this, getResources().getString(R.string.title_gagal),getResources().getString(R.string.loading_error));
                    }catch (Exception e){

                    }
                }
            });
        }catch (Exception e){
            loading.dismiss();
            try{
                messageDialog.mShowMessageError(DetailClaimActivity.this, getResources().getString(R.string.title_gagal),getResources().getString(R.string.loading_error));
            }catch (Exception E){

            }
        }

    }
}
