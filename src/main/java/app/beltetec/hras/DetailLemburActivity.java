/*
 * Shows one overtime request fetched from the server and lets a permitted user approve or reject
 * it. onCreate finds the request id in one of three places: a JSON "detail" extra, a shared link
 * whose encrypted "id" query is decrypted, or a notification extra read by onNewIntent. Each path
 * calls DetailLembur, which fetches the record, checks access, stores the requester's employee id
 * and the overtime id in default SharedPreferences, and calls ShowData to fill the views and
 * decide which buttons appear. The approve and reject buttons call getLast, which fetches the
 * requester's overtime total and opens ShowRespon's sheet; confirming there calls PostApproval,
 * which reads the overtime id back from preferences. A detail load must therefore succeed before
 * approval, or these steps send stale or empty ids.
 */
package app.beltetec.hras;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataLastOvertime;
import app.beltetec.hras.model.DataLembur;
import app.beltetec.hras.model.ResponseDetailLembur;
import app.beltetec.hras.model.ResponseGeneral;
import app.beltetec.hras.model.ResponseLastOvertime;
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

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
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

public class DetailLemburActivity extends AppCompatActivity {

    public TextView  mTxtNote,mTxtEnd,mTxtStart,mTxtJudul,txtDateApprove,txtApprover,txtComment,mTxtStatus,txtDurasi;
    private ImageView mIconStatus,mImageView;
    private CardView mLayoutImage,mLayoutImages;
    private TableLayout tbApprover;

    /**
     * Overtime id of the record last shown; ShowData sets it and DeleteData sends it. It stays
     * null until a detail load succeeds, and String.valueOf then yields "null".
     */
    private Long id;

    /**
     * Logged-in user id read once in onCreate; ShowData compares it with the first approver's id
     * to choose the status icon.
     */
    private String userLoginID;
    /**
     * Single progress dialog shared by every request. Each request shows it first, and every
     * callback branch and catch block dismisses it.
     */
    SweetAlertDialog loading;

    private MessageDialog messageDialog;
    private Button btnHapus,btnApprove,btnReject;

    /**
     * Set from the JSON "detail" extra. Only its overtime id is used to start loading, and the
     * link and notification paths replace it with a new object holding just the id.
     */
    DataLembur dataLembur;

    public TextView txtCompany,profil_nama,profil_role,profil_email,profil_phone;
    private ImageView profile_image,imgContact;
    /**
     * Request code passed when asking for the CALL_PHONE permission before dialing the requester.
     */
    private static final int REQUEST_PHONE_CALL = 1;
    public TextView txtOrganisasi,txtLevel,textNoInternet,txtDateApprove2,txtApprover2,txtComment2;
    private TableLayout tbApprover2;
    private ScrollView scrollView;
    private LinearLayout llWarning;
    /**
     * Back clears pref_onbackpress_filter to an empty string. Up in onOptionsItemSelected does the
     * same, while redirected stores AppConstants.FILTER_BACK_FLAG there instead.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString(getResources().getString(R.string.pref_onbackpress_filter), "").apply();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls MyContextWrapper.refreshBahasa before inflating the layout; onResume calls it
        // again each time the screen returns.
        MyContextWrapper.refreshBahasa(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        TypefaceUtil.overrideFont(this.getApplicationContext(), "SERIF", "fonts/Avenir.otf");
        // The span covers the whole localized title, so the action bar title renders entirely in
        // bold.
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder(getResources().getString(R.string.detail_lembur));
        ssBuilder.setSpan(
                new StyleSpan(Typeface.BOLD), //Span to add
                0, //Start of the span
                ssBuilder.length(), //End of the span (here, text.length())
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE //Extend the span to text added at its end
        );
        getSupportActionBar().setTitle(ssBuilder);
        setContentView(R.layout.activity_detail_lembur);

        final ActionBar ab = getSupportActionBar();
        if (ab !=null){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                ab.setDisplayHomeAsUpEnabled(true);
                ab.setHomeButtonEnabled(true);
                ab.setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            ab.setDisplayShowCustomEnabled(true);
            ab.setDisplayShowTitleEnabled(true);
        }

        // Gson returns null for a null string, so launching without a "detail" extra leaves
        // dataLembur null and sends control to onNewIntent below.
        dataLembur = new Gson().fromJson(getIntent().getStringExtra("detail"), DataLembur.class);

        txtDateApprove=(TextView)findViewById(R.id.txtDateApprove);
        tbApprover=(TableLayout)findViewById(R.id.tbApprover);
        // Both approver tables and the whole scroll view start hidden. ShowData reveals them only
        // after a permitted load, so a denied or failed load leaves only the warning or an error
        // dialog.
        tbApprover.setVisibility(View.GONE);
        txtApprover=(TextView)findViewById(R.id.txtApprover);
        txtComment=(TextView)findViewById(R.id.txtComment);
        mTxtStatus=(TextView)findViewById(R.id.mTxtStatus);
        mTxtNote=(TextView)findViewById(R.id.mTxtNote);
        mTxtEnd=(TextView)findViewById(R.id.mTxtEnd);
        mTxtStart=(TextView)findViewById(R.id.mTxtStart);
        txtDurasi=(TextView)findViewById(R.id.txtDurasi);
        mTxtJudul=(TextView)findViewById(R.id.mTxtJudul);
        mLayoutImage=(CardView)findViewById(R.id.mLayoutImage);
        mLayoutImages=(CardView)findViewById(R.id.mLayoutImages);
        mImageView=(ImageView)findViewById(R.id.mImageView);
        mIconStatus=(ImageView)findViewById(R.id.mIconStatus);
        tbApprover2=(TableLayout)findViewById(R.id.tbApprover2);
        tbApprover2.setVisibility(View.GONE);
        txtDateApprove2=(TextView)findViewById(R.id.txtDateApprove2);
        txtApprover2=(TextView)findViewById(R.id.txtApprover2);
        txtComment2=(TextView)findViewById(R.id.txtComment2);
        scrollView=(ScrollView)findViewById(R.id.scrollView);
        scrollView.setVisibility(View.GONE);


        messageDialog=new MessageDialog();
        btnHapus=findViewById(R.id.btnHapus);
        btnApprove=findViewById(R.id.btnApprove);
        btnReject=findViewById(R.id.btnReject);
        // The delete button stays hidden; ShowData hides it again on every load.
        btnHapus.setVisibility(View.GONE);
        llWarning = findViewById(R.id.llWarning);
        llWarning.setVisibility(View.GONE);
        // Not cancelable, so the user cannot dismiss the progress dialog while a request is
        // running.
        loading=new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);


        imgContact=findViewById(R.id.imgContact);
        txtCompany=findViewById(R.id.txtCompany);
        profile_image=findViewById(R.id.profile_image);
        profil_nama=findViewById(R.id.profil_nama);
        profil_role=findViewById(R.id.profil_role);
        profil_email=findViewById(R.id.profil_email);
        profil_phone=findViewById(R.id.profil_phone);
        txtOrganisasi=findViewById(R.id.txtOrganisasi);
        txtLevel=findViewById(R.id.txtLevel);
        textNoInternet=findViewById(R.id.textNoInternet);
        // Falls back to an empty string when no user id is stored, which then matches no approver
        // id.
        userLoginID = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_id), "");

        // Both buttons run getLast before any approval. The boolean only chooses which action
        // button the sheet shows: true for approve, false for reject.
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
        // DetailLembur takes an int, so the Long id is narrowed with intValue. Without a parsed
        // extra, the launch intent is handed to onNewIntent to look for notification extras.
        if (dataLembur!=null){
            DetailLembur(dataLembur.getOvertimeID().intValue());
        }else {
            onNewIntent(getIntent());
        }


        // Link handling runs after the branch above, even when a detail load has already started.
        // An intent without a data URI returns here and keeps whatever load began.
        try {
            Intent intent = getIntent();
            Uri data = intent.getData();
            if(data == null) return;
            // Only URIs containing the overtime share URL are accepted. Any other URI shows the
            // invalid-link toast and closes the screen.
            if(data.toString().contains(UrlShare.urlShareOvertime(this))){
                String qParamID = data.getQueryParameter("id");
                // getQueryParameter decodes '+' as a space, so spaces are turned back into '+'
                // before decrypting; an id arriving as "ab cd" is decrypted as "ab+cd". A missing
                // "id" parameter makes replace throw, and the outer catch only logs it.
                String encryptedId = qParamID.replace(" ","+");

                String decryptedId;
                try {
                    // A value that fails to decrypt shows the invalid-link toast, finishes, and
                    // returns, so no request is sent.
                    decryptedId = AESUtils.decrypt(encryptedId);
                    Log.d("TEST", "decrypted:" + decryptedId);
                }catch (Exception e1){
                    try {
                        e1.printStackTrace();
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.title_link_tidak_valid), Toast.LENGTH_LONG).show();
                        finish();
                    }catch (Exception ee){
                        ee.printStackTrace();
                    }
                    return;
                }

                try {
                    // The decrypted text must parse as an int; otherwise the catch below shows the
                    // invalid-link toast and finishes.
                    int ID = Integer.parseInt(decryptedId);
                    // An empty stored name is treated as not logged in. The link then opens
                    // LoginActivity instead of loading the request.
                    String userName = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(getResources().getString(R.string.pref_nama), "");

                    if (userName.isEmpty()){
                        Intent i1 = new Intent(getApplicationContext(), LoginActivity.class);
                        // CLEAR_TASK together with NEW_TASK makes the login screen the only
                        // activity in a fresh task.
                        i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i1);
                        finish();
                        return;
                    }
                    // Marks this screen as opened from outside. After a successful approval,
                    // PostApproval checks this "1" and closes the whole app instead of calling
                    // redirected.
                    if (!qParamID.equals("")){
                        dataLembur =new DataLembur();
                        dataLembur.setOvertimeID(Long.parseLong(String.valueOf(ID)));
                        DetailLembur(ID);
                        PreferenceManager.getDefaultSharedPreferences(this).edit()
                                .putString(getResources().getString(R.string.pref_dayoff_notif), "1").apply();
                    }

                }catch (Exception e1){
                    try {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.title_link_tidak_valid), Toast.LENGTH_LONG).show();
                        finish();
                    }catch (Exception ee){
                        ee.printStackTrace();
                    }
                }

            }else {
                // A data URI that is not an overtime share link is rejected here.
                Toast.makeText(this.getApplicationContext(), getResources().getString(R.string.title_link_tidak_valid), Toast.LENGTH_LONG).show();
                finish();
            }
        }catch (Exception e){
            // Catches anything thrown outside the inner handlers, such as a null query parameter,
            // and only logs it.
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent){
        super.onNewIntent(intent);
        try {
            final Bundle extras = intent.getExtras();

            if(extras != null)
            {
                for(String key : extras.keySet())
                {
                    if(key.toLowerCase().contains("body"))
                    {
                        // Concatenating with "" turns any extra type into text; a null value
                        // becomes "null", which fails parseInt. The empty catch below then
                        // swallows the failure, leaving the screen with its content hidden.
                        String val = extras.get(key) + "";


                        int ID = Integer.parseInt(val);
                        dataLembur =new DataLembur();
                        dataLembur.setOvertimeID(Long.parseLong(String.valueOf(ID)));
                        DetailLembur(ID);
                        PreferenceManager.getDefaultSharedPreferences(this).edit()
                                .putString(getResources().getString(R.string.pref_dayoff_notif), "1").apply();

                    }

                }
            }

        }catch (Exception e){

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                        .putString(getResources().getString(R.string.pref_onbackpress_filter), "").apply();
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Deletes the request whose id ShowData stored. On errCode 0 it sets pref_dayoff_flag to "0"
     * and shows a success dialog whose callback opens OvertimeActivity. Any other outcome shows a
     * generic failure dialog.
     */
    public void DeleteData(){
        // Shown before the try block so that every failure path, including exceptions while
        // building the request, can dismiss it.
        loading.show();
        try {
            String mToken = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_token), "");

            String parameterID = String.valueOf(id);
            // Each request here builds its own OkHttpClient, using AppConstants.TIMEOUT_REQUEST
            // seconds for connect, read and write, and a Gson-backed Retrofit on base_url.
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
            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseGeneral> call = api.deleteLembur(parameterID,mToken);
            call.enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(Call<ResponseGeneral>call, Response<ResponseGeneral> response) {
                    if (response.isSuccessful()) {
                        // A successful HTTP status is not enough: only errCode 0 in the body
                        // counts as success, and any other code shows the failure dialog.
                        if (response.body().getErrCode() == 0) {

                            // The same "0" is written after a successful approval in PostApproval.
                            PreferenceManager.getDefaultSharedPreferences(DetailLemburActivity.this).edit()
                                    .putString(getResources().getString(R.string.pref_dayoff_flag), "0").apply();

                            loading.dismiss();
                            messageDialog.successDialog(getResources().getString(R.string.title_sukses), getResources().getString(R.string.title_berhasil_hapus_data), DetailLemburActivity.this,
                                    () -> {
                                        Intent intent = new Intent(DetailLemburActivity.this, OvertimeActivity.class);
                                        // CLEAR_TOP removes activities above an existing
                                        // OvertimeActivity, including this one, instead of
                                        // stacking a second copy.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    });


                        } else {
                            loading.dismiss();
                            try {
                                messageDialog.mShowMessageError(DetailLemburActivity.this, getResources().getString(R.string.title_gagal), "");
                            } catch (Exception e1) {
                            }
                        }
                    } else {
                        loading.dismiss();
                        try {
                            messageDialog.mShowMessageError(DetailLemburActivity.this, getResources().getString(R.string.title_gagal), "");
                        } catch (Exception e1) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneral>call, Throwable t) {
                    loading.dismiss();
                    try {
                        messageDialog.mShowMessageError(DetailLemburActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                    }catch (Exception e){

                    }
                }
            });

        }catch (Exception e){
            loading.dismiss();
            try {
                messageDialog.mShowMessageError(this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
            }catch (Exception e1){

            }
        }
    }
    /**
     * Fetches one overtime record by id with the stored token. The record is shown only when it
     * belongs to the logged-in employee or the server marks it as allowed; otherwise a no-access
     * warning appears. Each failure path dismisses the progress dialog and shows a generic error
     * dialog.
     */
    public void DetailLembur(int IDRequest){
        loading.show();
        try {
            String mToken = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_token), "");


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
            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDetailLembur> call = api.getLemburDetail(mToken,String.valueOf(IDRequest));
            call.enqueue(new Callback<ResponseDetailLembur>() {
                @Override
                public void onResponse(Call<ResponseDetailLembur>call, Response<ResponseDetailLembur> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            loading.dismiss();

                            // Compares the requester's employee id as text with the stored
                            // pref_employeeid. For example, requester 42 and stored "42" means the
                            // user is viewing their own request, which is always shown.
                            if (String.valueOf(response.body().getData().getEmployee().getEmployeeID()).equals(PreferenceManager.getDefaultSharedPreferences(DetailLemburActivity.this).getString(getResources().getString(R.string.pref_employeeid), ""))){
                                scrollView.setVisibility(View.VISIBLE);
                                // These two preferences are the hand-off to later steps: getLast
                                // sends the stored employee id, and PostApproval sends the stored
                                // overtime id. They are written before ShowData enables the
                                // buttons.
                                PreferenceManager.getDefaultSharedPreferences(DetailLemburActivity.this).edit()
                                        .putString(getResources().getString(R.string.pref_dayoff_idProses_employee), response.body().getData().getEmployee().getEmployeeID().toString()).apply();

                                PreferenceManager.getDefaultSharedPreferences(DetailLemburActivity.this).edit()
                                        .putString(getResources().getString(R.string.pref_dayoff_idProses), String.valueOf(response.body().getData().getOvertimeID())).apply();


                                ShowData(response.body().getData());

                            }else {
                                // Requests belonging to someone else are shown only when the
                                // server's isAllow flag is true.
                                if (response.body().getData().getIsAllow()){
                                    scrollView.setVisibility(View.VISIBLE);
                                    PreferenceManager.getDefaultSharedPreferences(DetailLemburActivity.this).edit()
                                            .putString(getResources().getString(R.string.pref_dayoff_idProses_employee), response.body().getData().getEmployee().getEmployeeID().toString()).apply();

                                    PreferenceManager.getDefaultSharedPreferences(DetailLemburActivity.this).edit()
                                            .putString(getResources().getString(R.string.pref_dayoff_idProses), String.valueOf(response.body().getData().getOvertimeID())).apply();


                                    ShowData(response.body().getData());
                                }else {
                                    // Access denied: the warning row gets the no-access text and
                                    // the scroll view stays hidden, so no buttons can be reached.
                                    llWarning.setVisibility(View.VISIBLE);
                                    textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
                                }

                            }

                        } else {
                            // A nonzero errCode is reported with the same message as a network
                            // failure.
                            loading.dismiss();
                            try {
                                messageDialog.mShowMessageError(DetailLemburActivity.this, getResources().getString(R.string.title_gagal),
                                        getResources().getString(R.string.loading_error));
                            } catch (Exception e1) {
                            }
                        }
                    } else {
                        loading.dismiss();
                        try {
                            messageDialog.mShowMessageError(DetailLemburActivity.this, getResources().getString(R.string.title_gagal),
                                    getResources().getString(R.string.loading_error));
                        } catch (Exception e1) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDetailLembur>call, Throwable t) {
                    loading.dismiss();
                    try {
                        messageDialog.mShowMessageError(DetailLemburActivity.this, getResources().getString(R.string.title_gagal),
                                getResources().getString(R.string.loading_error));
                    }catch (Exception e){

                    }
                }
            });

        }catch (Exception e){
            loading.dismiss();
            try {
                messageDialog.mShowMessageError(this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
            }catch (Exception e1){

            }
        }
    }
    /**
     * Fills the screen from one record in three stages: the status icon and approver tables, then
     * the profile, contact actions and approve/reject buttons, then the duration. Null dates leave
     * their text views unchanged, and the two Boolean approval flags are unboxed directly in
     * several conditions.
     */
    private void ShowData(final DataLembur data){
        id=data.getOvertimeID();

        btnHapus.setVisibility(View.GONE);
        mTxtNote.setText(data.getNote() != null ? data.getNote() : "");
        // Organization and position are joined with "  |  ", and the line is left empty when there
        // is no organization.
        txtOrganisasi.setText(data.getOrganization()!=null?data.getOrganization()+"  |  "+data.getEmployeePosition():"");
        if (data.getDateStart()!=null){
            mTxtStart.setText(DefaultFormatter.changeFormatDate(data.getDateStart()));
        }
        if (data.getDateCreated()!=null){
            mTxtJudul.setText(DefaultFormatter.changeFormatDateWithDayName(data.getDateCreated()));
        }
        if (data.getDateEnd() !=null){
            mTxtEnd.setText(DefaultFormatter.changeFormatDate(data.getDateEnd()));
        }


        // Layer "2" means two approval steps, using IsApproved and IsApproved2. Any other or null
        // value takes the single-step branch below.
        if (data.getLayerApproval() != null && data.getLayerApproval().equals("2")){

            // Open two-step request: either nobody has decided yet, or the first step is approved
            // and the second is still null.
            if ((data.getIsApproved() == null && data.getIsApproved2() == null) || (data.getIsApproved()&& data.getIsApproved2()==null)){
                // Shows the accept icon only to the first approver after they approved; everyone
                // else sees pending. For example, if the first approver with id "7" approved and
                // userLoginID is "7", the icon is accept; for user "9" it is pending.
                if (data.getIsApproved() !=null && data.getIsApproved() && data.getApproverID().equals(userLoginID)){
                    mIconStatus.setBackgroundResource(R.drawable.status_accept);
                }else {
                    mIconStatus.setBackgroundResource(R.drawable.status_pending);

                }

                // The first approver's table appears as soon as the first step has a decision.
                // Errors from a missing approver object are ignored, leaving the table partly
                // filled.
                if (data.getIsApproved() !=null){
                    try {
                        tbApprover.setVisibility(View.VISIBLE);

                        txtApprover.setText(data.getApprover().getFirstName() + " " + data.getApprover().getLastName());
                        txtComment.setText(data.getComment());
                        if (data.getDateApproved() !=null){
                            txtDateApprove.setText(DefaultFormatter.changeFormatDate(data.getDateApproved()));
                        }
                    }catch (Exception e){

                    }
                }



            }else if (data.getIsApproved() && data.getIsApproved2()){

                // Both steps approved: both approver tables are filled and shown.
                mIconStatus.setBackgroundResource(R.drawable.status_accept);
                try {
                    tbApprover.setVisibility(View.VISIBLE);

                    txtApprover.setText(data.getApprover().getFirstName() + " " + data.getApprover().getLastName());
                    txtComment.setText(data.getComment());
                    if (data.getDateApproved() !=null){
                        txtDateApprove.setText(DefaultFormatter.changeFormatDate(data.getDateApproved()));
                    }

                    tbApprover2.setVisibility(View.VISIBLE);

                    txtApprover2.setText(data.getApprover2());
                    txtComment2.setText(data.getComment2());
                    if (data.getmDateApproved2() != null){
                        txtDateApprove2.setText(DefaultFormatter.changeFormatDate(data.getmDateApproved2()));
                    }
                }catch (Exception e){

                }


            }else {

                // Every remaining combination counts as rejected, for example first step false, or
                // first step true and second step false.
                mIconStatus.setBackgroundResource(R.drawable.status_reject);

                tbApprover.setVisibility(View.VISIBLE);

                txtApprover.setText(data.getApprover().getFirstName() + " " + data.getApprover().getLastName());
                txtComment.setText(data.getComment());
                if (data.getDateApproved() !=null){
                    txtDateApprove.setText(DefaultFormatter.changeFormatDate(data.getDateApproved()));
                }

                // The second approver's table is shown only when a second approver name exists.
                if (data.getApprover2() !=null){

                    tbApprover2.setVisibility(View.VISIBLE);
                    txtApprover2.setText(data.getApprover2());
                    txtComment2.setText(data.getComment2());
                    if (data.getmDateApproved2() != null){
                        txtDateApprove2.setText(DefaultFormatter.changeFormatDate(data.getmDateApproved2()));
                    }
                }


            }

        }else {


            // Single-step request with no decision yet: pending icon and a gray status label.
            if (data.getIsApproved() == null){
                mIconStatus.setBackgroundResource(R.drawable.status_pending);
                mTxtStatus.setText("MENUNGGU");
                mTxtStatus.setBackgroundResource(R.drawable.rounded_gray);
                mTxtStatus.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorWhite));
            }else {
                // Once decided, the approver table is shown, and the flag's value picks between
                // the accept icon with a green label and the reject icon with a red label.
                try {
                    tbApprover.setVisibility(View.VISIBLE);

                    txtApprover.setText(data.getApprover().getFirstName() + " " + data.getApprover().getLastName());
                    txtComment.setText(data.getComment());
                    if (data.getDateApproved() !=null){
                        txtDateApprove.setText(DefaultFormatter.changeFormatDate(data.getDateApproved()));
                    }
                    if (data.getIsApproved()){
                        mIconStatus.setBackgroundResource(R.drawable.status_accept);
                        mTxtStatus.setText("DISETUJUI");
                        mTxtStatus.setBackgroundResource(R.drawable.rounded_green);
                        mTxtStatus.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorWhite));
                    }else {
                        mIconStatus.setBackgroundResource(R.drawable.status_reject);
                        mTxtStatus.setText("DITOLAK");
                        mTxtStatus.setBackgroundResource(R.drawable.rounded_red);
                        mTxtStatus.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorWhite));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }






        // Company and level are set even when the record has no employee object.
        txtCompany.setText(data.getEmployeeCompanyName());
        txtLevel.setText(data.getEmployeeLevel());

        // Shared by both image loads below. Disk and memory caching are turned off, so every visit
        // fetches the images from the server again.
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        options.skipMemoryCache(true);
        // The attachment URL is base_url plus the relative file path. A loading icon shows while
        // it downloads and no_picture replaces it on error. Tapping opens ZoomPhotoActivity with
        // the relative path.
        if (data.getFilePath() !=null){
            Glide.with(this)
                    .load(getResources().getString(R.string.base_url) + data.getFilePath())
                    .thumbnail(Glide.with(getApplicationContext()).load(R.drawable.loooading_icon))
                    .apply(options)
                    .error(Glide.with(mImageView).load(R.drawable.no_picture))
                    .into(mImageView);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i1 = new Intent(getApplicationContext(), ZoomPhotoActivity.class);
                    i1.putExtra("image", data.getFilePath());
                    startActivity(i1);
                }
            });
        }else {
            // Records without an attachment hide the image view entirely.
            mImageView.setVisibility(View.GONE);
        }

        if (data.getEmployee()!=null) {
            if (data.getEmployee().getFirstName() !=null){
                profil_nama.setText(data.getEmployee().getFirstName() + " " + data.getEmployee().getLastName());
            }
            // Leaders get a star drawable at the right of their name; others have any earlier
            // drawable cleared.
            if (data.getEmployeeIsLeader()){
                profil_nama.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.star_is_leasder),null);
            }else {
                profil_nama.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            }
            if (data.getEmployee().getNik() !=null){
                profil_role.setText(data.getEmployee().getNik());

            }
            if (data.getEmployee().getEmail()!=null){
                profil_email.setText(data.getEmployee().getEmail());

            }
            if (data.getEmployee().getPhone()!=null){
                profil_phone.setText(data.getEmployee().getPhone());

            }


            // The contact sheet is wired only when a nonempty phone number exists; otherwise
            // tapping the contact icon does nothing for this record.
            if (data.getEmployee().getPhone() !=null && !data.getEmployee().getPhone().equals("")) {
                imgContact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Builds a fresh bottom sheet on each tap. Each action dismisses the sheet
                        // before acting on the requester's phone number.
                        final BottomSheetDialog bt = new BottomSheetDialog(DetailLemburActivity.this,R.style.SheetDialog);
                        LayoutInflater inflater = LayoutInflater.from(DetailLemburActivity.this);
                        View v = inflater.inflate(R.layout.dialog_contact,null);
                        LinearLayout mClose=(LinearLayout)v.findViewById(R.id.llClose);
                        mClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bt.dismiss();
                            }
                        });
                        LinearLayout mCall=(LinearLayout)v.findViewById(R.id.llCall);
                        mCall.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bt.dismiss();
                                if (!data.getEmployee().getPhone().equals("") && data.getEmployee().getPhone() !=null) {
                                    // Without the CALL_PHONE permission this only asks for it and
                                    // places no call, so the user must choose Call again after
                                    // granting.
                                    if (ActivityCompat.checkSelfPermission(DetailLemburActivity.this,
                                            android.Manifest.permission.CALL_PHONE)  != PackageManager.PERMISSION_GRANTED) {


                                        ActivityCompat.requestPermissions( DetailLemburActivity.this, new String[] {android.Manifest.permission.CALL_PHONE}, REQUEST_PHONE_CALL );

                                    }else {
                                        //If everything is fine you will go in this block and it will call that number directly..
                                        Intent callIntent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+data.getEmployee().getPhone().trim()));
                                        // Starting an activity from the application context rather
                                        // than an Activity requires FLAG_ACTIVITY_NEW_TASK.
                                        callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        getApplicationContext().startActivity(callIntent);
                                    }
                                } else {
                                    MDToast.makeText(DetailLemburActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();

                                }
                            }
                        });
                        LinearLayout mSend=(LinearLayout)v.findViewById(R.id.llSend);
                        mSend.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bt.dismiss();
                                if (!data.getEmployee().getPhone().equals("") && data.getEmployee().getPhone() !=null) {
                                    // An smsto: URI with ACTION_SENDTO opens a messaging app with
                                    // the trimmed number filled in.
                                    Uri uri = Uri.parse("smsto:"+data.getEmployee().getPhone().trim());
                                    Intent it = new Intent(Intent.ACTION_SENDTO, uri);
                                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    getApplicationContext().startActivity(it);

                                } else {
                                    MDToast.makeText(DetailLemburActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();

                                }
                            }
                        });
                        LinearLayout mSave=(LinearLayout)v.findViewById(R.id.llSave);
                        mSave.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bt.dismiss();
                                if (!data.getEmployee().getPhone().equals("") && data.getEmployee().getPhone() !=null) {
                                    String name = data.getEmployee().getFirstName() + " " + data.getEmployee().getLastName();
                                    String number = data.getEmployee().getPhone();
                                    // Opens the contacts app's insert screen for a raw contact,
                                    // prefilled with the full name and phone number.
                                    Intent i1 = new Intent(Intent.ACTION_INSERT);
                                    i1.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                                    i1.putExtra(ContactsContract.Intents.Insert.NAME , name)
                                            .putExtra(ContactsContract.Intents.Insert.PHONE, number);
                                    startActivityForResult(i1, 1);
                                } else {
                                    MDToast.makeText(DetailLemburActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();

                                }
                            }
                        });
                        LinearLayout mChat=(LinearLayout)v.findViewById(R.id.llChat);
                        mChat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bt.dismiss();
                                if (!data.getEmployee().getPhone().equals("") && data.getEmployee().getPhone() !=null) {
                                    // Delegates to ActionContact.ChatWhatsApp with the trimmed
                                    // number and an empty message.
                                    ActionContact.ChatWhatsApp(DetailLemburActivity.this, data.getEmployee().getPhone().trim(), "");
                                } else {
                                    MDToast.makeText(DetailLemburActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();

                                }
                            }
                        });
                        TextView mNama=(TextView)v.findViewById(R.id.txtNama);
                        mNama.setText(data.getEmployee().getFirstName()+ " " +data.getEmployee().getLastName());
                        bt.setContentView(v);
                        bt.show();
                    }
                });
            }
            // The profile photo loads from base_url plus EmployeePhotoUrl with the uncached
            // options. Tapping it passes the employee object's photo URL to ZoomPhotoActivity.
            if (data.getEmployeePhotoUrl()!=null){
                Glide.with(this)
                        .load(getResources().getString(R.string.base_url) + data.getEmployeePhotoUrl())
                        .apply(options)
                        .error(Glide.with(profile_image).load(R.drawable.profile))
                        .into(profile_image);
                profile_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i1 = new Intent(getApplicationContext(), ZoomPhotoActivity.class);
                        i1.putExtra("image", data.getEmployee().getPhotoUrl());
                        startActivity(i1);
                    }
                });
            }else {
                // Without a photo URL, a generated 200 by 200 avatar drawable is built by
                // BitmapImage.AvatarImage from the overtime id and GeneralUtil.SplitName of the
                // full name with 2.
                profile_image.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(data.getOvertimeID()), GeneralUtil.SplitName(data.getEmployee().getFirstName() + " " + data.getEmployee().getLastName(), 2), 200, 200));
            }


            // The buttons depend on three stored values. This local userLoginID hides the field of
            // the same name for the rest of this block.
            String isCanApprove = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_CanApproveOvertime), "");
            String employeeID = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_employeeid), "");
            String userLoginID = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_id), "");


            // Two-step rules: the user needs pref_CanApproveOvertime set to "true", and requesters
            // never see the buttons on their own request. AppConstants.CanApproveVoid shows them
            // regardless of status; otherwise they appear only while the request is open and the
            // viewer is not the first approver who already acted.
            if (data.getLayerApproval() != null && data.getLayerApproval().equals("2")){
                if (isCanApprove.equals("true")){

                    if (data.getEmployee().getEmployeeID().toString().equals(employeeID)){
                        btnReject.setVisibility(View.GONE);
                        btnApprove.setVisibility(View.GONE);
                    }else {
                        if (AppConstants.CanApproveVoid){
                            btnReject.setVisibility(View.VISIBLE);
                            btnApprove.setVisibility(View.VISIBLE);
                        }else {
                            // Same "still open" test used for the status icon above.
                            if ((data.getIsApproved() == null && data.getIsApproved2() == null) || (data.getIsApproved()&& data.getIsApproved2()==null)){
                                if (data.getIsApproved() !=null){
                                    // The person who approved the first step cannot act again on
                                    // the second. For example, first approver "7" viewing an
                                    // approved-once request sees no buttons, while user "9" sees
                                    // both.
                                    if (data.getApprover().getId().equals(userLoginID)){

                                        btnReject.setVisibility(View.GONE);
                                        btnApprove.setVisibility(View.GONE);
                                    }else {

                                        btnReject.setVisibility(View.VISIBLE);
                                        btnApprove.setVisibility(View.VISIBLE);
                                    }
                                }else {

                                    btnReject.setVisibility(View.VISIBLE);
                                    btnApprove.setVisibility(View.VISIBLE);
                                }
                            }else {
                                btnReject.setVisibility(View.GONE);
                                btnApprove.setVisibility(View.GONE);
                            }
                        }


                    }
                }else {

                    btnReject.setVisibility(View.GONE);
                    btnApprove.setVisibility(View.GONE);
                }
            }else {
                // Single-step rules: the same permission and own-request checks apply; without
                // CanApproveVoid, the buttons appear only while IsApproved is still null.
                if (isCanApprove.equals("true")){

                    if (data.getEmployee().getEmployeeID().toString().equals(employeeID)){
                        btnReject.setVisibility(View.GONE);
                        btnApprove.setVisibility(View.GONE);
                    }else {
                        if (AppConstants.CanApproveVoid){
                            btnReject.setVisibility(View.VISIBLE);
                            btnApprove.setVisibility(View.VISIBLE);
                        }else {
                            if (data.getIsApproved() == null) {
                                btnReject.setVisibility(View.VISIBLE);
                                btnApprove.setVisibility(View.VISIBLE);
                            }else {
                                btnReject.setVisibility(View.GONE);
                                btnApprove.setVisibility(View.GONE);
                            }


                        }



                    }
                }else {
                    btnReject.setVisibility(View.GONE);
                    btnApprove.setVisibility(View.GONE);
                }
            }




        }



        // Duration between start and end. Both strings must match the ISO-like pattern, and any
        // parse failure leaves the duration text empty.
        if (data.getDateStart() != null  && data.getDateEnd()!=null){
            try {
                String mTime1 = data.getDateStart();
                String mTime2 = data.getDateEnd();

                // The pattern has no zone, so both times parse in the device's default zone.
                // parse(String) also ignores trailing text such as fractional seconds.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                Date date1 = format.parse(mTime1);
                Date date2 = format.parse(mTime2);

                // difference in minutes
                double diffMinutes = Math.abs(date1.getTime() - date2.getTime()) / 60000.0;

                // Math.abs makes the order of start and end irrelevant. For example, 08:00 to
                // 10:45 gives 165 minutes: hours 165/60 = 2.75, truncated to 2; minutes 165 % 60 =
                // 45; total 165. The text reads "2 jam 45 menit ( total 165 menit )", using the
                // localized resources.
                Double mHOUR=diffMinutes / 60.0;
                Double mMINUTE=diffMinutes % 60.0;
                Double mTOTAL=diffMinutes;

                int mHoursTotal = mHOUR.intValue();
                int mMinuteTotal = mMINUTE.intValue();
                int mTotal = mTOTAL.intValue();

                txtDurasi.setText(    mHoursTotal+ " "+ getResources().getString(R.string.title_jam)+ " "+mMinuteTotal+" "+getResources().getString(R.string.title_menit)+" ( " + getResources().getString(R.string.title_total)  +" " + mTotal + " " +getResources().getString(R.string.title_menit)  + " )"
                );
            }catch (Exception e){
                txtDurasi.setText(  "");
            }


        }else {
            txtDurasi.setText(  "");
        }

    }

    @Override
    public void onResume(){
        super.onResume();

        MyContextWrapper.refreshBahasa(this);
    }

    @Override
    protected void attachBaseContext(Context base) {

        SharedPreferences sharedPrefs=PreferenceManager.getDefaultSharedPreferences(base);
        String language = sharedPrefs.getString(base.getResources().getString(R.string.pref_bahasa), "");
        String lang = language.equals("")||language.equals(null)? "en":language;
        Context con = MyContextWrapper.changeLang(base, lang);
        super.attachBaseContext(con);
    }

    /**
     * Bottom sheet for approving or rejecting. It shows the requester's overtime total from
     * getLast and a required note field, and exactly one action button as chosen by approve.
     * Confirming sends the note through PostApproval.
     */
    private void ShowRespon(DataLastOvertime overtime,boolean approve) {
        final BottomSheetDialog dialog = new BottomSheetDialog(this,R.style.SheetDialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        NestedScrollView v = (NestedScrollView) inflater.inflate(R.layout.dialog_respon_lembur,null);
        CardView mLayoutImages=(CardView)v.findViewById(R.id.mLayoutImages);
        TableLayout tbLast = (TableLayout)v.findViewById(R.id.tbLast);
        EditText mEdtNote=(EditText)v.findViewById(R.id.mEdtNote);
        TextView txtLastTitle=(TextView)v.findViewById(R.id.txtLastTitle);
        Button btnApproveRequest=(Button)v.findViewById(R.id.btnApproveRequest);
        // Both action buttons start hidden; the approve flag below reveals exactly one.
        btnApproveRequest.setVisibility(View.GONE);
        Button btnRejectRequest=(Button)v.findViewById(R.id.btnRejectRequest);
        btnRejectRequest.setVisibility(View.GONE);


        // The sheet is expanded before it is shown, so the note field and buttons are visible
        // without dragging.
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        dialog.setContentView(v);
        dialog.show();

        LinearLayout mClose=(LinearLayout)v.findViewById(R.id.llClose);
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // A null result from getLast means no previous overtime: the summary table and image card
        // are hidden and a no-data message is shown.
        if (overtime !=null){
            DecimalFormat numberFormat = new DecimalFormat("#,###,###");

            Double mHour= Double.valueOf(7.99);
            int iHour=mHour.intValue();


            // HowManyHour is treated as minutes. For example, 135 becomes 2 hours (135/60 = 2.25,
            // truncated) and 15 minutes (135 % 60), with a total of 135. The total is grouped in
            // threes with the default locale's separator, so 1234 prints as "1,234" in English.
            Double mHOUR=overtime.getHowManyHour() / 60.0;
            Double mMINUTE=overtime.getHowManyHour() % 60.0;
            Double mTOTAL=overtime.getHowManyHour();

            int mHoursTotal = mHOUR.intValue();
            int mMinuteTotal = mMINUTE.intValue();
            int mTotal = mTOTAL.intValue();

            mLayoutImages.setVisibility(View.VISIBLE);
            tbLast.setVisibility(View.VISIBLE);
            // Html.fromHtml makes the figures after the localized label bold.
            txtLastTitle.setText(   Html.fromHtml(getResources().getString(R.string.title_jumlah_lembur_sum)+ " <b>" + mHoursTotal+ " "+ getResources().getString(R.string.title_jam)+ " "+mMinuteTotal+" "+getResources().getString(R.string.title_menit)+"  ( "+ getResources().getString(R.string.title_total) +" " +numberFormat.format(mTotal) +" "+ getResources().getString(R.string.title_menit)+" )" +"</b>")
            );

        }else {
            mLayoutImages.setVisibility(View.GONE);
            txtLastTitle.setText(getResources().getString(R.string.title_tidak_ada_data_lembur));
            tbLast.setVisibility(View.GONE);
        }

        if (approve){
            btnApproveRequest.setVisibility(View.VISIBLE);
        }else {
            btnRejectRequest.setVisibility(View.VISIBLE);
        }


        // Approve needs a nonempty note. An empty field shows an inline error and takes focus
        // without sending anything; otherwise a confirmation dialog calls PostApproval with code
        // 1.
        btnApproveRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEdtNote.setError(null);
                View focusView = null;
                boolean cancel = false;

                // TextUtils.isEmpty treats only a zero-length string as empty, so a note made of
                // spaces passes this check.
                if (TextUtils.isEmpty(mEdtNote.getText().toString())) {
                    mEdtNote.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtNote;
                    cancel = true;
                }

                if (cancel) {
                    focusView.requestFocus();
                } else {
                    messageDialog.dialogConfirm(getResources().getString(R.string.string_confirmation), getResources().getString(R.string.title_apakah_anda_yakin_approve), DetailLemburActivity.this,
                            () -> {
                                PostApproval(1,Validation.mGetText(mEdtNote));
                            });

                }

            }
        });

        // Reject follows the same note check and confirmation but sends code 0.
        btnRejectRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEdtNote.setError(null);
                View focusView = null;
                boolean cancel = false;

                if (TextUtils.isEmpty(mEdtNote.getText().toString())) {
                    mEdtNote.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtNote;
                    cancel = true;
                }

                if (cancel) {
                    focusView.requestFocus();
                } else {
                    messageDialog.dialogConfirm(getResources().getString(R.string.string_confirmation), getResources().getString(R.string.title_apakah_anda_yakin_reject), DetailLemburActivity.this,
                            () -> {
                                PostApproval(0,Validation.mGetText(mEdtNote));
                            });

                }

            }
        });
    }
    /**
     * Loads the requester's last overtime summary before the approve or reject sheet opens. approve
     * only chooses which action button the sheet shows: true for approve, false for reject.
     */
    public void getLast(boolean approve){
        // Written by DetailLembur after a permitted load; it is an empty string if no detail load
        // has succeeded yet.
        String employeeIDProses = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_dayoff_idProses_employee), "");
        loading.show();
        try {
            String mToken = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_token), "");

            // The server looks up the last overtime by this single "employeeId" form field.
            Map<String, String> fields = new HashMap<>();
            fields.put("employeeId", String.valueOf(employeeIDProses));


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
            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseLastOvertime> call = api.getLastOvertime(mToken,fields);
            call.enqueue(new Callback<ResponseLastOvertime>() {
                @Override
                public void onResponse(Call<ResponseLastOvertime>call, Response<ResponseLastOvertime> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            loading.dismiss();
                            // The data may be null, which ShowRespon renders as the no-data
                            // message instead of a total.
                            ShowRespon(response.body().getData(),approve);

                        } else {
                            loading.dismiss();
                            try {
                                MDToast.makeText(DetailLemburActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e) {

                            }
                        }
                    } else {
                        loading.dismiss();
                        try {
                            MDToast.makeText(DetailLemburActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception e) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseLastOvertime>call, Throwable t) {
                    loading.dismiss();
                    try {
                        MDToast.makeText(DetailLemburActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    } catch (Exception e) {

                    }
                }
            });

        }catch (Exception e){
            loading.dismiss();
            try {
                MDToast.makeText(DetailLemburActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            } catch (Exception ex) {

            }
        }
    }
    /**
     * Used after a successful approval when the screen was not opened from a link or notification.
     * It stores FILTER_BACK_FLAG in pref_onbackpress_filter, which back and Up otherwise clear,
     * and then closes this screen.
     */
    void redirected(){
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                .putString(getResources().getString(R.string.pref_onbackpress_filter),AppConstants.FILTER_BACK_FLAG).apply();
        finish();
    }

    /**
     * Sends the decision as three text/plain parts: the overtime id stored by DetailLembur,
     * responCode (1 approve, 0 reject) and the note. Only errCode 0 counts as success; every other
     * outcome shows an error toast and leaves the sheet open.
     */
    public void PostApproval(int responCode,
                             String deskripsi){

        loading.show();
        try {
            // Read from preferences rather than the id field, so it reflects the last detail load
            // that passed the access check.
            RequestBody mIdHRASOvertimeApp = RequestBody.create(MediaType.parse("text/plain"),PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_dayoff_idProses), ""));
            RequestBody mResponCodeApp = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(responCode));
            RequestBody mDeskripsiApp = RequestBody.create(MediaType.parse("text/plain"), deskripsi);

            String mToken = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_token), "");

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
            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseGeneral> call = api.ApproveLembur(mToken,mIdHRASOvertimeApp,mResponCodeApp,mDeskripsiApp);
            call.enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(Call<ResponseGeneral>call, Response<ResponseGeneral> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {

                            // Sets pref_dayoff_flag to "0", the same value DeleteData writes after
                            // a successful delete.
                            PreferenceManager.getDefaultSharedPreferences(DetailLemburActivity.this).edit()
                                    .putString(getResources().getString(R.string.pref_dayoff_flag), "0").apply();

                            loading.dismiss();
                            messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, DetailLemburActivity.this,
                                    () -> {

                                        // "1" is written when the screen came from a shared link
                                        // or a notification. In that case the whole app closes;
                                        // otherwise redirected returns to the previous screen with
                                        // the filter flag set.
                                        if (PreferenceManager.getDefaultSharedPreferences(DetailLemburActivity.this)
                                                .getString(getResources().getString(R.string.pref_dayoff_notif), "").equals("1")){
                                            closeApplication();
                                        }else {
                                            redirected();
                                        }
                                    });


                        } else {
                            loading.dismiss();
                            try {
                                MDToast.makeText(DetailLemburActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e) {

                            }
                        }
                    } else {
                        loading.dismiss();
                        try {
                            MDToast.makeText(DetailLemburActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception e) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneral>call, Throwable t) {
                    loading.dismiss();
                    try {
                        MDToast.makeText(DetailLemburActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    } catch (Exception e) {

                    }
                }
            });

        }catch (Exception e){
            loading.dismiss();
            try {
                MDToast.makeText(DetailLemburActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            } catch (Exception ex) {

            }
        }
    }

    /**
     * finishAffinity closes this activity and those below it in the task with the same affinity,
     * and System.exit(0) then ends the process.
     */
    private void closeApplication()
    {
        finishAffinity();
        System.exit(0);
    }
}
