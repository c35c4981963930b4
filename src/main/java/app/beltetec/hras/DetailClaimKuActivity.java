/*
 * Shows one reimbursement record in detail. onCreate reads a JSON record from the "detail" extra,
 * or a numeric id from notification extras through onNewIntent. It then fetches the full record
 * with DetailClaim or DetailRealisasiClaim, depending on the mRealisasi flag, and hands the result
 * to ShowData. ShowData stores the loaded record in dataShare and its id in id, then reveals the
 * rows, tables, icons and links that fit its approval, cair and kasbon state, all of which start
 * hidden in onCreate. The share menu item and the delete button act on that stored record, so they
 * only work after a load succeeds. One non-cancelable progress dialog is shown before each request
 * and dismissed on each handled outcome, and the UI language is chosen in attachBaseContext from a
 * stored preference.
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
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataAktivitas;
import app.beltetec.hras.model.DataClaim;
import app.beltetec.hras.model.ResponseDetailClaim;
import app.beltetec.hras.model.ResponseGeneral;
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
import com.google.gson.Gson;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds view references bound in onCreate and two copies of a record: the one parsed from the
 * intent and the one returned by the server. Requests run asynchronously through Retrofit, whose
 * callbacks arrive on the Android main thread, so they update these views directly.
 */
public class DetailClaimKuActivity extends AppCompatActivity {
    public TextView profil_nama;
    public TextView profil_phone;
    public TextView profil_email;
    public TextView profil_role;
    public TextView txtKategori;
    public TextView txtComment;
    public TextView txtJumlah;
    public TextView txtApprover;
    public TextView txtApprover2;
    public TextView txtDateCair;
    public TextView txtCairer;
    public TextView txtCairComment;
    public TextView lblCategory;
    public TextView txtStatusKasbon;
    public TextView txtDateApprove;
    public TextView txtDateApprove2;
    public TextView txtCompany;
    public TextView txtComment2;

    public TextView txtOrganisasi;
    public TextView mTxtNote;
    public TextView mTxtStart;
    public TextView txtLevel;

    /**
     * Hidden in onCreate and not shown again anywhere in this class.
     */
    private ImageView imgContact;
    private ImageView profile_image;
    private ImageView mIconStatus;
    private ImageView mIconStatusCair;
    private ImageView mImageView;
    private CardView mLayoutImage;

    private TableLayout tbApprover;
    private TableLayout tbDetailCair;

    private ScrollView scrollView;

    private Button btnApprove;
    private Button btnReject;
    private Button btnHapus;
    private Button btnCair;
    private Button btnCekSaldo;
    public TextView txtTransfer;
    public TextView txtCek;
    public TextView txtAktifitas;

    /**
     * Record parsed from the "detail" extra; only its ReimbursementID and mRealisasi flag are
     * read, to choose which endpoint to call. It is null when the screen is opened with
     * notification extras instead.
     */
    private DataClaim dataClaim;
    /**
     * Server record stored by ShowData; delete and share both use it, and it stays null until a
     * detail request has succeeded.
     */
    private DataClaim dataShare;

    /**
     * Reimbursement id of the loaded record, set in ShowData and turned into request text by
     * DeleteData.
     */
    private Long id;
    private MessageDialog messageDialog;

    private Button btnTutupKasbon;
    private TableRow trRealisasi;
    private TableRow trStatusKasbon;
    private CardView cvPencairan;
    private TableLayout tbApprover2;
    private LinearLayout llHeaderPencairan;

    /**
     * One progress dialog shared by DeleteData, DetailClaim and DetailRealisasiClaim; it is
     * non-cancelable, so the user waits until a callback or catch block dismisses it.
     */
    private SweetAlertDialog loading;
    private static final int REQUEST_PHONE_CALL = 1;

    /**
     * Null until onCreateOptionsMenu runs; the detail callbacks make it visible after a successful
     * load only if it is already set.
     */
    private MenuItem MenuShare;

    /**
     * Sets up the action bar, binds views and hides the sections and buttons that depend on record
     * state, so that ShowData alone decides what appears. It then starts the load chosen from the
     * extra, and finally wires the delete button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(this.getResources().getColor(R.color.colorAppBar)));
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Avenir.otf");
        // The span covers index 0 to the full length, so the whole title is drawn bold.
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.detail_claim));
        SS.setSpan(
                new StyleSpan(Typeface.BOLD), 0, SS.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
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

        // With no extra, getStringExtra gives null and Gson returns null for a null string, which
        // sends control to the else branch further down.
        String str = getIntent().getStringExtra("detail");
        dataClaim = new Gson().fromJson(str, DataClaim.class);

        txtDateApprove = (TextView) findViewById(R.id.txtDateApprove);
        tbApprover = (TableLayout) findViewById(R.id.tbApprover);
        // These tables start hidden; ShowData turns on only those that fit the loaded record, so a
        // failed load leaves them hidden.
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
        mImageView = (ImageView) findViewById(R.id.mImageView);

        mIconStatus = (ImageView) findViewById(R.id.mIconStatus);
        mIconStatusCair = (ImageView) findViewById(R.id.mIconStatusCair);

        scrollView = (ScrollView) findViewById(R.id.scrollView);

        llHeaderPencairan = (LinearLayout) findViewById(R.id.llHeaderPencairan);


        // The whole content stays hidden until a detail request succeeds; on failure the user sees
        // only the error dialog over an empty screen.
        scrollView.setVisibility(View.GONE);

        messageDialog = new MessageDialog();

        btnApprove = (Button) findViewById(R.id.btnApprove);
        btnCair = (Button) findViewById(R.id.btnCair);
        btnCekSaldo = (Button) findViewById(R.id.btnCekSaldo);
        btnHapus = (Button) findViewById(R.id.btnHapus);
        btnReject = (Button) findViewById(R.id.btnReject);
        btnTutupKasbon = (Button) findViewById(R.id.btnCloseKasbon);
        btnTutupKasbon.setVisibility(View.GONE);
        trRealisasi = (TableRow) findViewById(R.id.trRealisasi);
        trRealisasi.setVisibility(View.GONE);
        lblCategory = (TextView) findViewById(R.id.lblCategory);
        trStatusKasbon = (TableRow) findViewById(R.id.trStatusKasbon);
        trStatusKasbon.setVisibility(View.GONE);
        txtStatusKasbon = (TextView) findViewById(R.id.txtStatusKasbon);
        cvPencairan = (CardView) findViewById(R.id.cvPencairan);
        cvPencairan.setVisibility(View.GONE);
        btnApprove.setVisibility(View.GONE);
        btnCair.setVisibility(View.GONE);
        btnCekSaldo.setVisibility(View.GONE);
        btnHapus.setVisibility(View.GONE);
        btnReject.setVisibility(View.GONE);
        btnTutupKasbon.setVisibility(View.GONE);
        txtTransfer = (TextView) findViewById(R.id.txtTransfer);
        txtTransfer.setVisibility(View.GONE);
        txtCek = (TextView) findViewById(R.id.txtCek);
        txtCek.setVisibility(View.GONE);
        txtAktifitas = (TextView) findViewById(R.id.txtAktifitas);
        txtAktifitas.setVisibility(View.GONE);
        txtDateCair = (TextView) findViewById(R.id.txtDateCair);
        txtCairer = (TextView) findViewById(R.id.txtCairer);
        txtCairComment = (TextView) findViewById(R.id.txtCairComment);
        tbApprover2 = (TableLayout) findViewById(R.id.tbApprover2);
        tbApprover2.setVisibility(View.GONE);
        txtDateApprove2 = (TextView) findViewById(R.id.txtDateApprove2);
        txtApprover2 = (TextView) findViewById(R.id.txtApprover2);
        txtComment2 = (TextView) findViewById(R.id.txtComment2);

        // Built once here and reused by every request method below; the bar color and title come
        // from resources.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        imgContact = (ImageView) findViewById(R.id.imgContact);
        txtCompany = (TextView) findViewById(R.id.txtCompany);

        imgContact.setVisibility(View.GONE);

        profile_image = (ImageView) findViewById(R.id.profile_image);
        profil_nama = (TextView) findViewById(R.id.profil_nama);
        profil_role = (TextView) findViewById(R.id.profil_role);
        profil_email = (TextView) findViewById(R.id.profil_email);
        profil_phone = (TextView) findViewById(R.id.profil_phone);

        txtOrganisasi = (TextView) findViewById(R.id.txtOrganisasi);

        // Boolean.TRUE.equals treats a null flag as false, so only an explicit true uses the
        // realisasi endpoint. intValue keeps the low 32 bits of the Long id, so the id must fit in
        // an int to reach the server unchanged.
        if (dataClaim != null) {
            if (Boolean.TRUE.equals(dataClaim.getmRealisasi())) {
                DetailRealisasiClaim(dataClaim.getReimbursementID().intValue());
            } else {
                DetailClaim(dataClaim.getReimbursementID().intValue());
            }

        } else {
            // Reached when the "detail" extra is missing or unparsable, as when the screen is
            // opened from a notification. The notification extras are parsed the same way a later
            // intent would be. In this path dataClaim stays null, and delete acts on the record
            // loaded from the server.
            onNewIntent(getIntent());
        }
        // Delete asks for confirmation first; only a confirmed tap reaches DeleteData.
        btnHapus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                messageDialog.dialogConfirm(getResources().getString(R.string.string_confirmation), getResources().getString(R.string.title_apakah_anda_yakin), DetailClaimKuActivity.this, new MessageDialog.DialogCallback() {
                    @Override
                    public void confirm() {
                        // dataShare is set only after a successful load, so a tap before that
                        // shows a warning toast instead of sending a request.
                        if (dataShare != null) {
                            DeleteData();
                        } else {
                            MDToast.makeText(DetailClaimKuActivity.this, getResources().getString(R.string.title_tidak_ada), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                        }
                    }
                });
                // Runs as soon as the button is tapped, before the user answers the dialog, and
                // logs the intent record rather than the loaded one.
                Log.d("tagnya ini", String.valueOf(dataClaim));
            }
        });


    }

    /**
     * Also called directly from onCreate with the launch intent. Any extra whose key contains
     * "body", in any letter case, is read as a reimbursement id and loaded through the plain claim
     * endpoint; for example body=57 gives DetailClaim(57). Each matching key starts its own
     * request. A value that is not an integer throws NumberFormatException before any dialog is
     * shown, and the empty catch drops it, so nothing loads and the content stays hidden.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                for (String key : bundle.keySet()) {
                    if (key.toLowerCase().contains("body") == true) {
                        DetailClaim(Integer.parseInt(bundle.get(key) + ""));
                    }
                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Inflates the share item hidden; a detail callback shows it once a record has loaded,
     * provided MenuShare was already assigned here.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_sharing, menu);
        try
        {
            // The catch guards against a missing item in the inflated menu; then MenuShare stays
            // null and the callbacks skip it.
            MenuShare = menu.findItem(R.id.action_sharing);
            MenuShare.setVisible(false);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Share saves a fixed permission name in shared preferences before opening ShareActivity with
     * the loaded record as JSON; the home arrow only closes this screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId())
        {
            case R.id.action_sharing:
            {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the value is already readable when ShareActivity starts.
                prefs.edit().putString(getResources().getString(R.string.pref_permission_selected), "CanApproveReimbursement").apply();
                Intent intent = new Intent(this, ShareActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Sends dataShare, the server copy, not the intent's dataClaim, so the shared
                // record has every field the detail request returned.
                intent.putExtra("detail", new Gson().toJson(dataShare));
                startActivity(intent);
                return true;
            }
            case android.R.id.home: {
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends a delete for the loaded record and reports the result in a dialog. It needs ShowData
     * to have run, since it reads both id and dataShare; the delete button's handler checks
     * dataShare before calling it.
     */
    public void DeleteData() {
        // Shown before any setup, so a failure while building the client also reaches the outer
        // catch that dismisses it.
        loading.show();
        try
        {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            // The auth token saved under pref_token goes with the request, in the same way as the
            // two detail loaders.
            String token = prefs.getString(getResources().getString(R.string.pref_token), "");
            // Concatenation turns the Long into decimal text; for example 1024L becomes "1024".
            String id = this.id+"";

            // Connect, read and write timeouts are each AppConstants.TIMEOUT_REQUEST seconds. A
            // fresh client and Retrofit instance are built on every call.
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

            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseGeneral> request;
            // The endpoint is chosen by the flag of the loaded record. Note the argument order
            // here is (id, token), while the detail calls take (token, id).
            if (Boolean.TRUE.equals(dataShare.getmRealisasi()))
                request = api.deleteRealisasi(id, token);
            else
                request = api.deleteClaim(id, token);
            // enqueue runs the request off the main thread, and the callbacks below run on the
            // main thread.
            request.enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                    // isSuccessful means an HTTP status from 200 to 299; the body must also carry
                    // ErrCode 0 for the delete to count as done.
                    if (response.isSuccessful())
                    {
                        if (response.body().getErrCode() == 0)
                        {
                            // Sets the pref_dayoff_flag preference to "0" only once the server
                            // confirms the delete, before the success dialog appears.
                            PreferenceManager.getDefaultSharedPreferences(DetailClaimKuActivity.this).edit().putString(getResources().getString(R.string.pref_dayoff_flag), "0").apply();
                            loading.dismiss();
                            messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, DetailClaimKuActivity.this, new MessageDialog.DialogCallback() {
                                @Override
                                public void confirm() {
                                    // If ClaimActivity is already in the task, CLEAR_TOP closes
                                    // every activity above it, this screen included, and brings it
                                    // forward; otherwise a new one starts.
                                    Intent intent = new Intent(DetailClaimKuActivity.this, ClaimActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            });
                                    }
                        else
                        {
                            loading.dismiss();
                            String errorMessage = "";
                            try
                            {
                                // The empty catch keeps any exception thrown while showing the
                                // dialog from escaping the callback.
                                messageDialog.mShowMessageError(DetailClaimKuActivity.this, getResources().getString(R.string.title_gagal), errorMessage);
                            }
                            catch (Exception ex)
                            {

                            }
                        }
                    }
                    else
                    {
                        // A status outside 200 to 299 leads to the same failure dialog as a
                        // non-zero ErrCode.
                        loading.dismiss();
                        String errorMessage = "";
                        try
                        {
                            messageDialog.mShowMessageError(DetailClaimKuActivity.this, getResources().getString(R.string.title_gagal), errorMessage);
                        }
                        catch (Exception ex)
                        {

                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                    // Transport errors such as timeouts or unreachable hosts arrive here and show
                    // the generic loading_error text.
                    loading.dismiss();
                    try
                    {
                        messageDialog.mShowMessageError(DetailClaimKuActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                    }
                    catch (Exception ex)
                    {

                    }
                }
            });
        }
        catch(Exception ex)
        {
            // Reached if setup throws before the request is queued; for example, Retrofit's
            // baseUrl throws IllegalArgumentException for a URL it cannot accept.
            loading.dismiss();
            try
            {
                messageDialog.mShowMessageError(DetailClaimKuActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
            }
            catch (Exception ex2)
            {

            }
        }
    }

    /**
     * Loads one record through getClaimDetail, passing the token first and the id as text. On
     * ErrCode 0 it reveals the share item and the content, then renders the data through ShowData.
     * onCreate, onNewIntent and the kasbon link all reach it; the kasbon link opens a new instance
     * whose extra has mRealisasi false.
     */
    public void DetailClaim(int id) {
        loading.show();
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            String token = prefs.getString(getResources().getString(R.string.pref_token), "");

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

            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDetailClaim> request;
            request = api.getClaimDetail(token, String.valueOf(id));
            // Each branch of the callback and the outer catch dismisses the progress dialog, so
            // the screen is not left blocked whatever the outcome.
            request.enqueue(new Callback<ResponseDetailClaim>() {
                @Override
                public void onResponse(Call<ResponseDetailClaim> call, Response<ResponseDetailClaim> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {

                            Log.v("ini response hasilnya", response.toString());
                            // MenuShare is null if the options menu has not been created yet, and
                            // the check avoids a NullPointerException in that case.
                            if (MenuShare != null)
                            {
                                MenuShare.setVisible(true);
                            }
                            loading.dismiss();

                            // The scroll view is shown before ShowData fills it, so any field
                            // ShowData leaves untouched shows its layout default.
                            scrollView.setVisibility(View.VISIBLE);

                            // ShowData also stores this object as dataShare, which enables delete
                            // and share.
                            ShowData(response.body().getData());

                        } else {
                            // A non-zero ErrCode counts as a load failure, and the content stays
                            // hidden behind the error dialog.
                            loading.dismiss();
                            try {
                                messageDialog.mShowMessageError(DetailClaimKuActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                            } catch (Exception ex) {

                            }
                        }
                    } else {
                        loading.dismiss();
                        try {
                            messageDialog.mShowMessageError(DetailClaimKuActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                        } catch (Exception ex) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDetailClaim> call, Throwable t) {
                    loading.dismiss();
                    try {
                        messageDialog.mShowMessageError(DetailClaimKuActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                    } catch (Exception ex) {

                    }
                }
            });
        } catch (Exception ex) {
            loading.dismiss();
            try {
                messageDialog.mShowMessageError(DetailClaimKuActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
            } catch (Exception ex2) {

            }
        }
    }

    /**
     * Same flow and error handling as DetailClaim, but it calls getRealisasiClaimDetail. onCreate
     * chooses it only when the extra's mRealisasi is TRUE.
     */
    public void DetailRealisasiClaim(int id) {
        loading.show();
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            String token = prefs.getString(getResources().getString(R.string.pref_token), "");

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

            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDetailClaim> request;
            request = api.getRealisasiClaimDetail(token, String.valueOf(id));
            request.enqueue(new Callback<ResponseDetailClaim>() {
                @Override
                public void onResponse(Call<ResponseDetailClaim> call, Response<ResponseDetailClaim> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {

                            if (MenuShare != null)
                            {
                                MenuShare.setVisible(true);
                            }
                            loading.dismiss();

                            scrollView.setVisibility(View.VISIBLE);

                            Log.i("isAllow", "ShowData: "+response.body().getData().getIsAllow());

                            ShowData(response.body().getData());

                        } else {
                            loading.dismiss();
                            try {
                                messageDialog.mShowMessageError(DetailClaimKuActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                            } catch (Exception ex) {

                            }
                        }
                    } else {
                        loading.dismiss();
                        try {
                            messageDialog.mShowMessageError(DetailClaimKuActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                        } catch (Exception ex) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDetailClaim> call, Throwable t) {
                    loading.dismiss();
                    try {
                        messageDialog.mShowMessageError(DetailClaimKuActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                    } catch (Exception ex) {

                    }
                }
            });
        } catch (Exception ex) {
            loading.dismiss();
            try {
                messageDialog.mShowMessageError(DetailClaimKuActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
            } catch (Exception ex2) {

            }
        }
    }

    /**
     * Renders a loaded record. It fills the common fields, then picks the status icon, approver
     * tables, cair card and delete button from the approval layer and flags, and finally loads the
     * images. Views it does not touch keep the state onCreate gave them.
     */
    private void ShowData(DataClaim data) {
        // Assigned first, so delete and share act on this record even if a later step throws.
        dataShare = data;
        try{
            // Category 6 links to the realisasi kasbon screen for this record. Otherwise a
            // non-zero KasbonID links to that kasbon's own detail, and with neither the link is
            // hidden. The category check wins when both hold.
            if(data.getReimbursementCategoryID() == 6){
                txtCek.setVisibility(View.VISIBLE);
                txtCek.setText(getResources().getString(R.string.title_lihat_realisasi_kasbon));
                txtCek.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(DetailClaimKuActivity.this, RealisasiKasbonActivity.class);

                        // Only the id is set on this fresh DataClaim, so the target screen
                        // receives nothing else from this record.
                        DataClaim dataClaim = new DataClaim();
                        dataClaim.setReimbursementID(data.getReimbursementID());
                        intent.putExtra("detail", new Gson().toJson(dataClaim));
                        startActivity(intent);
                    }
                });
            }else if(data.getKasbonID() != 0){
                txtCek.setVisibility(View.VISIBLE);
                txtCek.setText(getResources().getString(R.string.title_lihat_kasbon));
                txtCek.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens another instance of this screen. Because mRealisasi is false its
                        // onCreate calls DetailClaim; for example, KasbonID 42 loads
                        // DetailClaim(42).
                        Intent intent = new Intent(DetailClaimKuActivity.this, DetailClaimKuActivity.class);

                        DataClaim dataClaim = new DataClaim();
                        dataClaim.setReimbursementID(data.getKasbonID());
                        dataClaim.setmRealisasi(false);
                        intent.putExtra("detail", new Gson().toJson(dataClaim));
                        startActivity(intent);
                    }
                });
            }else{
                Log.v("ini dibaca ", "masuk ini ");
                txtCek.setVisibility(View.GONE);
            }
            // A non-zero ActivityID links to DetailAktivitasActivity, passing a DataAktivitas with
            // only that id set; a zero id hides the link.
            if(data.getActivityID() != 0){
                txtAktifitas.setVisibility(View.VISIBLE);
                txtAktifitas.setText(getResources().getString(R.string.title_lihat_aktivitas));
                txtAktifitas.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(DetailClaimKuActivity.this, DetailAktivitasActivity.class);
                        DataAktivitas dataAktivitas = new DataAktivitas();
                        dataAktivitas.setActivityID(data.getActivityID());
                        intent.putExtra("detail", new Gson().toJson(dataAktivitas));
                        startActivity(intent);
                    }
                });
            }else{
                Log.v("ini dibaca ", "masuk ini ");
                txtAktifitas.setVisibility(View.GONE);
            }
        }catch (Exception ex){

        }
        txtLevel.setText(data.getEmployeeLevel());
        txtCompany.setText(data.getEmployeeCompanyName());
        // Read later by DeleteData to build the delete request for this record.
        id = data.getReimbursementID();

        // Hidden here and shown again below only while IsApproved is still null, which is the only
        // state in which this screen offers delete.
        btnHapus.setVisibility(View.GONE);

        // The pattern groups digits in threes and keeps at most two fraction digits without
        // trailing zeros; with a US default locale 1500000.5 prints as 1,500,000.5, and other
        // locales use their own separators.
        DecimalFormat formatter = new DecimalFormat("#,###,###.##");
        // A null amount shows "-"; otherwise the text is the title_rp string, a space and the
        // formatted number.
        txtJumlah.setText(String.valueOf(data.getAmount() != null ? getResources().getString(R.string.title_rp) + " " + formatter.format(data.getAmount()) : "-"));
        mTxtNote.setText(data.getNote() != null ? data.getNote() : "");
        // Organization and position are joined with "  |  ", and a null organization blanks the
        // whole line.
        txtOrganisasi.setText(data.getOrganization() != null ? data.getOrganization() + "  |  " + data.getEmployeePosition() : "");

        txtKategori.setText(data.getReimbursementCategory().getName() != null ? data.getReimbursementCategory().getName() : "");

        // With a null date the field keeps its layout text.
        if(data.getDate() !=null)
            mTxtStart.setText(DefaultFormatter.changeFormatDateWithDayName(data.getDate()));


        // TRUE shows the realisasi row and labels the category as title_tipe, FALSE uses
        // title_kategori, and null leaves the label as laid out.
        if(data.getmRealisasi() != null){
            if(data.getmRealisasi()){
                trRealisasi.setVisibility(View.VISIBLE);
                lblCategory.setText(getResources().getString(R.string.title_tipe));

            }else{
                lblCategory.setText(getResources().getString(R.string.title_kategori));
            }
        }

        // For a kasbon record the status row shows title_sudah_ditutup when Close is true and
        // title_belum_ditutup otherwise. A non-kasbon record hides the row, and null leaves it as
        // onCreate set it.
        if(data.getKasbon() != null){
            if(data.getKasbon()){
                trStatusKasbon.setVisibility(View.VISIBLE);

                if(data.getClose()){
                    txtStatusKasbon.setText(getResources().getString(R.string.title_sudah_ditutup));
                }else{
                    txtStatusKasbon.setText(getResources().getString(R.string.title_belum_ditutup));
                }

            }else{
                trStatusKasbon.setVisibility(View.GONE);
            }
        }
        // A layer value of exactly "2" selects the two-approver flow; null or any other value uses
        // the single-approver flow in the else branch.
        if(data.getLayerApproval() != null && data.getLayerApproval().equals("2")){

            // Pending covers two cases: both approvals null, as in (null, null), or the first
            // given and the second not, as in (TRUE, null). For example, (TRUE, TRUE) falls to the
            // accepted branch, and (FALSE, null) or (TRUE, FALSE) fall to the rejected branch.
            if(data.getIsApproved() == null && data.getIsApproved2() == null || (data.getIsApproved() && data.getIsApproved2() == null)) {
                mIconStatus.setBackgroundResource(R.drawable.status_pending);
                // A non-null IsApproved here means the first approver has decided, so that table
                // is filled. Null means nothing is decided yet, so the record can still be
                // deleted.
                if(data.getIsApproved() != null){
                    try{
                        tbApprover.setVisibility(View.VISIBLE);

                        txtApprover.setText(data.getApprover().getFirstName() + " " + data.getApprover().getLastName());
                        txtComment.setText(data.getComment());

                        if(data.getDateApproved() != null) {
                            txtDateApprove.setText(DefaultFormatter.changeFormatDate(data.getDateApproved()));
                        }
                    }catch (Exception ex)
                    {

                    }
                }else{
                    btnHapus.setVisibility(View.VISIBLE);
                }
            }else if(data.getIsApproved() && data.getIsApproved2()) {
                mIconStatus.setBackgroundResource(R.drawable.status_accept);
                cvPencairan.setVisibility(View.VISIBLE);

                // TRUE fills the cair table and sets the ic_cairtrue icon; FALSE or null only set
                // the ic_cairfalse icon.
                if (data.getIsCair() != null) {
                    if (data.getIsCair()) {
                        tbDetailCair.setVisibility(View.VISIBLE);
                        mIconStatusCair.setBackgroundResource(R.drawable.ic_cairtrue);
                        txtCairComment.setText(data.getMethodCair());
                        txtCairer.setText(data.getUserCair());
                        if (data.getDateCair() != null)
                            txtDateCair.setText(DefaultFormatter.changeFormatDate(data.getDateCair()));

                        //Bagian `Cek Transfer`
                        if (data.getXendit() != null && data.getXendit().size() > 0) {
                            txtTransfer.setVisibility(View.VISIBLE);
                            // A tap opens TransferDetailActivity with the id of the last list
                            // entry, index size() - 1; with three entries that is index 2. Without
                            // the key only a warning toast appears.
                            txtTransfer.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (data.getKeyXendit() != null) {
                                        Intent intent = new Intent(DetailClaimKuActivity.this, TransferDetailActivity.class);
                                        intent.putExtra("detail", data.getXendit().get(data.getXendit().size() - 1).getId());
                                        startActivity(intent);
                                    } else {
                                        MDToast.makeText(DetailClaimKuActivity.this, getResources().getString(R.string.title_tidak_punya_token_xendit), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                    }
                                }
                            });
                        }
                    } else {
                        mIconStatusCair.setBackgroundResource(R.drawable.ic_cairfalse);
                    }
                }else {
                    mIconStatusCair.setBackgroundResource(R.drawable.ic_cairfalse);
                }
                // If approver data is missing, the exception stops this block and is dropped,
                // leaving the later fields in it unset.
                try{
                    tbApprover.setVisibility(View.VISIBLE);

                    txtApprover.setText(data.getApprover().getFirstName() + " " + data.getApprover().getLastName());
                    txtComment.setText(data.getComment());

                    if(data.getDateApproved() != null) {
                        txtDateApprove.setText(DefaultFormatter.changeFormatDate(data.getDateApproved()));
                    }

                    // The second approver arrives as text from getApprover2, not as a person with
                    // first and last names like the first approver.
                    tbApprover2.setVisibility(View.VISIBLE);
                    txtApprover2.setText(data.getApprover2());
                    txtComment2.setText(data.getComment2());
                    if(data.getmDateApproved2() != null) {
                        txtDateApprove2.setText(DefaultFormatter.changeFormatDate(data.getmDateApproved2()));
                    }
                }catch (Exception ex)
                {

                }
            }else{
                // Any other combination shows the reject icon; the second approver table appears
                // only when a second approver is named.
                mIconStatus.setBackgroundResource(R.drawable.status_reject);

                tbApprover.setVisibility(View.VISIBLE);

                txtApprover.setText(data.getApprover().getFirstName() + " " + data.getApprover().getLastName());
                txtComment.setText(data.getComment());

                if(data.getDateApproved() != null) {
                    txtDateApprove.setText(DefaultFormatter.changeFormatDate(data.getDateApproved()));
                }

                if(data.getApprover2() != null) {
                    tbApprover2.setVisibility(View.VISIBLE);
                    txtApprover2.setText(data.getApprover2());
                    txtComment2.setText(data.getComment2());
                    if(data.getmDateApproved2() != null) {
                        txtDateApprove2.setText(DefaultFormatter.changeFormatDate(data.getmDateApproved2()));
                    }
                }
            }
        }else{
            // Single-approver flow: a null IsApproved means pending and deletable. Otherwise the
            // first approver table is filled, and IsApproved picks the accept or reject icon.
            if(data.getIsApproved() == null){
                btnHapus.setVisibility(View.VISIBLE);
                mIconStatus.setBackgroundResource(R.drawable.status_pending);
            }else{
                try{
                    tbApprover.setVisibility(View.VISIBLE);

                    txtApprover.setText(data.getApprover().getFirstName() + " " + data.getApprover().getLastName());
                    txtComment.setText(data.getComment());

                    if(data.getDateApproved() != null) {
                        txtDateApprove.setText(DefaultFormatter.changeFormatDate(data.getDateApproved()));
                    }


                    if(data.getIsApproved()) {
                        mIconStatus.setBackgroundResource(R.drawable.status_accept);
                        // An approved realisasi record never shows the cair card. Other approved
                        // records show it, using the same cair logic as the two-approver path.
                        if (data.getmRealisasi()) {
                            cvPencairan.setVisibility(View.GONE);
                        } else {
                            cvPencairan.setVisibility(View.VISIBLE);

                            if (data.getIsCair() != null) {
                                if (data.getIsCair()) {
                                    tbDetailCair.setVisibility(View.VISIBLE);
                                    mIconStatusCair.setBackgroundResource(R.drawable.ic_cairtrue);
                                    txtCairComment.setText(data.getMethodCair());
                                    txtCairer.setText(data.getUserCair());
                                    if (data.getDateCair() != null)
                                        txtDateCair.setText(DefaultFormatter.changeFormatDate(data.getDateCair()));

                                    //Bagian `Cek Transfer`
                                    if (data.getXendit() != null && data.getXendit().size() > 0) {
                                        txtTransfer.setVisibility(View.VISIBLE);
                                        txtTransfer.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (data.getKeyXendit() != null) {
                                                    Intent intent = new Intent(DetailClaimKuActivity.this, TransferDetailActivity.class);
                                                    intent.putExtra("detail", data.getXendit().get(data.getXendit().size() - 1).getId());
                                                    startActivity(intent);
                                                } else {
                                                    MDToast.makeText(DetailClaimKuActivity.this, getResources().getString(R.string.title_tidak_punya_token_xendit), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                                }
                                            }
                                        });
                                    }
                                } else {
                                    mIconStatusCair.setBackgroundResource(R.drawable.ic_cairfalse);
                                }
                            }else {
                                mIconStatusCair.setBackgroundResource(R.drawable.ic_cairfalse);
                            }

                        }
                    }else{
                        mIconStatus.setBackgroundResource(R.drawable.status_reject);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        // Turns off both disk and memory caching for the two image loads below, so each image is
        // fetched again every time this screen renders.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        requestOptions.skipMemoryCache(true);


        if(data.getFilePath() != null){
            // The URL is base_url followed by the record's file path. The loading drawable shows
            // as a thumbnail meanwhile, and no_picture replaces the image if the load fails.
            Glide.with(DetailClaimKuActivity.this) .load(getResources().getString(R.string.base_url) + data.getFilePath()).thumbnail(Glide.with(getApplicationContext()).load(R.drawable.loooading_icon)).apply(requestOptions).error(Glide.with(mImageView).load(R.drawable.no_picture)).into(mImageView);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(DetailClaimKuActivity.this.getApplicationContext(), ZoomPhotoActivity.class);
                    // The zoom screen receives the relative file path, not the full URL built
                    // above.
                    i.putExtra("image", data.getFilePath());
                    startActivity(i);
                }
            });
        }else{
            // With no file path the image view is removed from the layout entirely.
            mImageView.setVisibility(View.GONE);
        }

        // Profile fields are filled only when the record carries an employee; each text field
        // below is written only when its value is non-null.
        if(data.getEmployee() != null) {
            if (data.getEmployee().getFirstName() != null)
            {
                profil_nama.setText(data.getEmployee().getFirstName() + " " + data.getEmployee().getLastName());
            }
            // Leaders get a star drawable at the end of the name; everyone else has any compound
            // drawable cleared.
            if (data.getEmployeeIsLeader())
                profil_nama.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.star_is_leasder), null);
            else
                profil_nama.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                        null);
            // The role line displays the employee's Nik value.
            if (data.getEmployee().getNik() != null) {
                profil_role.setText(data.getEmployee().getNik());
            }
            if (data.getEmployee().getEmail() != null) {
                profil_email.setText(data.getEmployee().getEmail());
            }
            if (data.getEmployee().getPhone() != null)
                profil_phone.setText(data.getEmployee().getPhone());

            if (data.getEmployeePhotoUrl() != null) {
                // The photo URL is base_url plus getEmployeePhotoUrl, and the profile drawable is
                // shown if the load fails.
                Glide.with(DetailClaimKuActivity.this).load(this.getResources().getString(R.string.base_url) + data.getEmployeePhotoUrl()).apply(requestOptions).error(Glide.with(profile_image).load(R.drawable.profile)).into(profile_image);
                profile_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(DetailClaimKuActivity.this.getApplicationContext(), ZoomPhotoActivity.class);
                        // The zoom screen is given the employee object's own photo path, which is
                        // read through a different getter from the one used for the thumbnail
                        // above.
                        i.putExtra("image", data.getEmployee().getPhotoUrl());
                        startActivity(i);
                    }
                });
            } else {
                // With no photo URL, an avatar is built from the record id as text, the full name
                // passed through GeneralUtil.SplitName with 2, and a 200 by 200 size.
                profile_image.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(data.getReimbursementID()), GeneralUtil.SplitName(data.getEmployee().getFirstName() + " " + data.getEmployee().getLastName(), 2), 200, 200));
            }
        }

        // Applied last, after the approval branches, so a realisasi record always ends with the
        // cair button and its header hidden, whatever those branches did.
        if(Boolean.TRUE.equals(data.getmRealisasi())){
            btnCair.setVisibility(View.GONE);
            llHeaderPencairan.setVisibility(View.GONE);
        }
    }

    /**
     * Repeats the language refresh each time the screen returns to the foreground, not only when
     * it is created.
     */
    @Override
    public void onResume() {
        super.onResume();
        MyContextWrapper.refreshBahasa(this);
    }

    /**
     * Runs before onCreate, so wrapping the base context here makes every resource lookup in this
     * activity follow the stored language. When nothing is stored under pref_bahasa the default ""
     * becomes "en".
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(newBase);
        String lang = prefs.getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        if (lang.equals("") || lang.equals(null))
            lang = "en";
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, lang));
    }
}
