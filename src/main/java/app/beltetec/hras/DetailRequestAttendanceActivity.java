/*
 * Shows one attendance request in full and lets a user with approval rights approve or reject it.
 * The id arrives as a JSON "detail" extra, as a notification extra whose key contains "body", or
 * as an encrypted "id" parameter of a share link; each route calls DetailLoan, which fetches the
 * record and passes its first entry to ShowData. ShowData fills the profile, photo, map marker,
 * approver tables and late row and sets the buttons, sometimes through a second fetch in
 * getCheckAlreadyApproveCheckIn. Approval runs getLast, then the ShowRespon sheet, then
 * PostApproval, which share the record id and isYesterday flag through SharedPreferences written
 * by DetailLoan.
 */
package app.beltetec.hras;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import app.beltetec.hras.adapter.LastSummaryAttendanceAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataDetailRequestAttendance;
import app.beltetec.hras.model.DataLastSummaryAttendance;
import app.beltetec.hras.model.DataRequestAttendance;
import app.beltetec.hras.model.ResponseDetailRequestAttendance;
import app.beltetec.hras.model.ResponseGeneral;
import app.beltetec.hras.model.ResponseGeneralRequestAttendance;
import app.beltetec.hras.model.ResponseLastSummaryAttendance;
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
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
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

import static app.beltetec.hras.app.AppConstants.TIMEOUT_REQUEST;

/**
 * Receives the map through onMapReady once onCreate registers it with getMapAsync(this). ShowData
 * adds its marker and camera moves through separate getMapAsync callbacks, so those also wait
 * until the map is ready.
 */
public class DetailRequestAttendanceActivity extends AppCompatActivity implements OnMapReadyCallback  {

    public TextView txtIDAbsen, txtLatitude,txtLongitude,txtVia,txtNote,txtAbsen,txtTimeGMT,txtTerlambat;
    public TextView txtLevel,txtApprover,txtComment,mTxtStatus,mTxtStart,mTxtNote;
    private TableRow trTerlambat;
    private CardView mLayoutImages;

    private ImageView mIconStatus,mImageView;
    private GoogleMap mMap;

    public TextView profil_nama,profil_role,profil_email,profil_phone;
    private ImageView profile_image,imgContact;
    /**
     * Used both as the request code for the CALL_PHONE permission and as the request code for the
     * add-contact screen started from the contact sheet.
     */
    private static final int REQUEST_PHONE_CALL  = 1;
    private CardView mLayoutImage;

    private Button btnApprove,btnReject,btnHapus;
    private SupportMapFragment mapFragment;
    /**
     * The pref_id of the logged-in user, read once in onCreate. In two-layer approval, ShowData
     * compares it with the first-layer approver id to choose between the accepted and pending
     * icons.
     */
    private String userLoginID;
    private MessageDialog messageDialog;
    /**
     * One progress dialog shared by every network call here. It is not cancelable, so the user
     * cannot close it; only a dismiss call in a callback or catch block removes it.
     */
    SweetAlertDialog loading;
    TableLayout tbApprover,tbApprover2;
    private int id;
    private Long loanId;
    public TextView txtNoteReject,txtTglReject,rejecter,textNoInternet,txtCompany;
    private CardView cvWarning;
    private LinearLayout llWarning;
    private ScrollView scrollView;
    private CheckBox item_check;
    public TextView txtDateApprove,txtApprover2,txtComment2,txtDateApprove2;
    /**
     * The request being shown. It is parsed from the "detail" extra, or built fresh with only the
     * attendance id when the screen opens from a notification or link.
     * getCheckAlreadyApproveCheckIn reads its id, and the view-check-in button overwrites that id
     * before passing the object on.
     */
    DataRequestAttendance dataRequestAttendance;
    public TextView txtAlamat,txtOrganisasi;
    private Button btnViewCheckIN;
    /**
     * Id of the check-in record linked to this one, filled by getCheckAlreadyApproveCheckIn. A
     * value of 0 means none is known, and the view-check-in button does nothing while it is 0. A
     * response that carries no linked id leaves the previous value in place.
     */
    private Integer attendanceINID = 0;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SharedPreferences SP= PreferenceManager.getDefaultSharedPreferences(this);
        SP.edit().putString(getResources().getString(R.string.pref_onbackpress_filter),"").apply();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Avenir.otf");
        // The span runs from 0 to the full length, so the whole action bar title is bold.
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.detail_request_attendance));
        SS.setSpan (new StyleSpan (android.graphics.Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
        // The content view has to be set before the findViewById calls below, which would
        // otherwise return null.
        setContentView(R.layout.activity_detail_request_attendance);
        if (getSupportActionBar() != null) {


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        String json = getIntent().getStringExtra("detail");
        // Gson returns null for a null string, so a launch without the "detail" extra leaves this
        // null and takes the onNewIntent route further down.
        dataRequestAttendance = new Gson().fromJson(json, DataRequestAttendance.class);
        txtDateApprove=findViewById(R.id.txtDateApprove);
        item_check=findViewById(R.id.item_check);
        txtNote=findViewById(R.id.txtNote);
        btnViewCheckIN=findViewById(R.id.btnViewCheckIN);
        tbApprover=findViewById(R.id.tbApprover);
        // The approver tables, delete button, warning rows and scroll view all start hidden.
        // DetailLoan and ShowData reveal only what the loaded record needs.
        tbApprover.setVisibility(View.GONE);

        txtAbsen=findViewById(R.id.txtAbsen);
        txtLatitude=findViewById(R.id.txtLatitude);
        txtLongitude=findViewById(R.id.txtLongitude);
        txtVia=findViewById(R.id.txtVia);
        mTxtStatus=findViewById(R.id.mTxtStatus);
        mTxtStart=findViewById(R.id.mTxtStart);
        txtAlamat=findViewById(R.id.txtAlamat);
        txtTerlambat=findViewById(R.id.txtTerlambat);
        trTerlambat=findViewById(R.id.trTerlambat);
        mLayoutImages=findViewById(R.id.mLayoutImages);

        txtIDAbsen=findViewById(R.id.txtIDAbsen);
        txtTimeGMT=findViewById(R.id.txtTime);
        txtLevel=findViewById(R.id.txtLevel);
        txtApprover=findViewById(R.id.txtApprover);
        txtComment=findViewById(R.id.txtComment);
        mTxtStatus=findViewById(R.id.mTxtStatus);
        mTxtNote=findViewById(R.id.mTxtNote);
        mTxtStart=findViewById(R.id.mTxtStart);
        trTerlambat=findViewById(R.id.trTerlambat);
        mLayoutImage=findViewById(R.id.mLayoutImage);
        mIconStatus=findViewById(R.id.mIconStatus);
        mImageView=findViewById(R.id.mImageView);
        txtDateApprove2=findViewById(R.id.txtDateApprove2);
        txtApprover2=findViewById(R.id.txtApprover2);
        txtComment2=findViewById(R.id.txtComment2);
        tbApprover2=findViewById(R.id.tbApprover2);
        tbApprover2.setVisibility(View.GONE);
        btnHapus=findViewById(R.id.btnHapus);
        btnApprove=findViewById(R.id.btnApprove);
        btnReject=findViewById(R.id.btnReject);
        btnHapus.setVisibility(View.GONE);
        llWarning=findViewById(R.id.llWarning);
        llWarning.setVisibility(View.GONE);
        scrollView=findViewById(R.id.scrollView);
        // The scroll view stays hidden until DetailLoan confirms that the user owns the record or
        // that the server allows access. On an error or a refused access, nothing of the record is
        // shown.
        scrollView.setVisibility(View.GONE);
        messageDialog=new MessageDialog();
        // Progress dialog for the network calls. Its bar colour comes from color_black_white, and
        // it cannot be cancelled by pressing back or touching outside.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        txtCompany=findViewById(R.id.txtCompany);
        profile_image=findViewById(R.id.profile_image);
        imgContact=findViewById(R.id.imgContact);
        profil_nama=findViewById(R.id.profil_nama);
        profil_role=findViewById(R.id.profil_role);
        profil_email=findViewById(R.id.profil_email);
        profil_phone=findViewById(R.id.profil_phone);
        txtOrganisasi=findViewById(R.id.txtOrganisasi);
        cvWarning=findViewById(R.id.cvWarning);
        cvWarning.setVisibility(View.GONE);
        rejecter=findViewById(R.id.rejecter);
        txtTglReject=findViewById(R.id.txtTglReject);
        txtNoteReject=findViewById(R.id.txtNoteReject);
        textNoInternet=findViewById(R.id.textNoInternet);
        SharedPreferences SP =PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        userLoginID= SP.getString(getResources().getString(R.string.pref_id),"");
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // Registers this activity for onMapReady. The map loads asynchronously and independently
        // of the detail request started below.
        mapFragment.getMapAsync(this);

        // Approve and reject share one path. getLast loads the last attendance summary, and its
        // sheet shows the button that matches the flag: true for approve, false for reject.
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
        // Reopens this screen for the linked check-in record. The attendance id in the current
        // request object is replaced by attendanceINID, and the object is serialised back into the
        // "detail" extra. This instance then finishes, so pressing back does not return here.
        btnViewCheckIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(attendanceINID!=0){
                    dataRequestAttendance.setAttendanceID(attendanceINID);
                    Intent in = new Intent(getApplicationContext(), DetailRequestAttendanceActivity.class);
                    in.putExtra("detail", new Gson().toJson(dataRequestAttendance));
                    startActivity(in);
                    finish();
                }
            }
        });
        // A "detail" extra loads at once. Otherwise onNewIntent is called by hand with the launch
        // intent to look for a notification id.
        if (dataRequestAttendance != null) {
            DetailLoan(dataRequestAttendance.getAttendanceID());

        } else {
            onNewIntent(getIntent());
        }

        // Share-link handling. Ordinary launches carry no data URI and leave here. A link whose
        // text lacks the share URL from UrlShare is rejected with a toast, and the screen closes.
        try {
            Intent intent = getIntent();
            Uri data = intent.getData();
            if (data == null) {
                return;
            }
            if(!data.toString().contains(UrlShare.urlShareRequestAttendance(this))){
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.title_link_tidak_valid), Toast.LENGTH_LONG).show();
                finish();
                return;
            }
            String idParam = data.getQueryParameter("id");
            // Uri.getQueryParameter decodes '+' as a space, so spaces are turned back into '+' to
            // restore the encrypted value before decryption. A link without an "id" parameter
            // gives null here, and the outer catch only logs the exception.
            String newStr =idParam.replace(" ", "+");
            String decryptedString;
            try {
                // A value that fails to decrypt closes the screen with the invalid-link toast.
                decryptedString = AESUtils.decrypt(newStr);
                Log.d("TEST", "decrypted:" + decryptedString);
            }catch (Exception ex){
                ex.printStackTrace();
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.title_link_tidak_valid), Toast.LENGTH_LONG).show();
                finish();
                return;
            }
            try {
                // A decrypted value that is not an integer throws here. It ends in the inner
                // catch, which shows the same invalid-link toast and finishes.
                Integer id = Integer.parseInt(decryptedString);
                String nama = SP.getString(getResources().getString(R.string.pref_nama), "");
                // An empty stored name is treated as no session. The login screen starts in a new
                // task that replaces the existing one, and this screen finishes before loading
                // anything.
                if (nama.isEmpty()) {
                    Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                    finish();
                    return;
                }
                // Builds a request object holding only the id, so later calls that read
                // dataRequestAttendance have an id to use. Setting pref_dayoff_notif to "1" marks
                // that the screen was opened from outside; after a successful approval,
                // PostApproval then calls closeApplication instead of redirected.
                if(!idParam.equals("")){
                    dataRequestAttendance=new DataRequestAttendance();
                    dataRequestAttendance.setAttendanceID(id);
                    DetailLoan(id);
                    SharedPreferences SP2 = PreferenceManager.getDefaultSharedPreferences(this);
                    SP2.edit().putString(getResources().getString(R.string.pref_dayoff_notif), "1").apply();
                }

            }catch (Exception ex){
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.title_link_tidak_valid), Toast.LENGTH_LONG).show();
                finish();
            }

        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                for (String key : bundle.keySet()) {
                    if (key.toLowerCase().contains("body")) {
                        Integer id = Integer.parseInt("" + bundle.get(key));
                        dataRequestAttendance=new DataRequestAttendance();
                        dataRequestAttendance.setAttendanceID(id);
                        DetailLoan(id);
                        SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(this);
                        SP.edit().putString(getResources().getString(R.string.pref_dayoff_notif), "1").apply();
                    }
                }
            }
        } catch (Exception e) { }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        switch (item.getItemId()) {
            // The toolbar back arrow clears pref_onbackpress_filter to "" the same way
            // onBackPressed does, then finishes.
            case android.R.id.home: {
                SharedPreferences SP= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SP.edit().putString(getResources().getString(R.string.pref_onbackpress_filter),"").apply();
                finish();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Deletes by the field id, which ShowData sets; before any detail has been shown, that id is
     * 0. On success pref_dayoff_flag is reset to "0", and RequestAttendanceActivity is brought up with
     * CLEAR_TOP.
     */
    public void DeleteData() {
        loading.show();
        try {
            SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(this);
            String token = SP.getString(getResources().getString(R.string.pref_token), "");
            String attendanceId = String.valueOf(id);

            // Each call builds its own OkHttp client with connect, read and write timeouts of
            // TIMEOUT_REQUEST seconds. It also builds a Retrofit instance on base_url with Gson
            // conversion. The other request methods here repeat this setup.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient )
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface retrofitAPI = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseGeneral> call = retrofitAPI.deleteRequestAttendance(attendanceId, token);
            call.enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                    if (response.isSuccessful()) {
                        // An HTTP success alone is not enough. The server signals success with
                        // errCode 0, and any other code shows the failure dialog.
                        if (response.body().getErrCode() == 0) {
                            SharedPreferences SP= PreferenceManager.getDefaultSharedPreferences(DetailRequestAttendanceActivity.this);
                            SP.edit().putString(getResources().getString(R.string.pref_dayoff_flag),"0").apply();
                            loading.dismiss();
                            // Navigation waits for the success dialog's callback. If a
                            // RequestAttendanceActivity is already running in the task, CLEAR_TOP
                            // returns to it and closes the screens above it. This activity is not
                            // finished explicitly here.
                            messageDialog.successDialog(getResources().getString(R.string.title_sukses), getResources().getString(R.string.title_berhasil_hapus_data), DetailRequestAttendanceActivity.this, () -> {
                                Intent intent = new Intent(DetailRequestAttendanceActivity.this,   RequestAttendanceActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            });
                        } else {
                            loading.dismiss();
                            try {
                                messageDialog.mShowMessageError(DetailRequestAttendanceActivity.this, DetailRequestAttendanceActivity.this.getResources().getString(R.string.title_gagal), "");
                            } catch (Exception ex) {
                            }
                        }
                    } else {
                        loading.dismiss();
                        try {
                            messageDialog.mShowMessageError(DetailRequestAttendanceActivity.this, DetailRequestAttendanceActivity.this.getResources().getString(R.string.title_gagal), "");
                        } catch (Exception ex) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                    loading.dismiss();
                    try {
                        messageDialog.mShowMessageError(DetailRequestAttendanceActivity.this, DetailRequestAttendanceActivity.this.getResources().getString(R.string.title_gagal), DetailRequestAttendanceActivity.this.getResources().getString(R.string.loading_error));
                    } catch (Exception ex) { }
                }
            });
        } catch (Exception e) {
            loading.dismiss();
            try {
                messageDialog.mShowMessageError(DetailRequestAttendanceActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
            } catch (Exception ex) { }

        }
    }
    /**
     * Fetches the record with the stored token and the given id, then decides whether the user may
     * see it. Success needs an HTTP success, errCode 0 and a non-empty data list, and only the
     * first entry is used. The record is shown when its employee id, as a string, equals
     * pref_employeeid (42 matches "42"), or when the server marks it isAllow. Otherwise only the
     * no-access warning appears.
     */
    public void DetailLoan(int id) {

        loading.show();
        try {
            SharedPreferences SP= PreferenceManager.getDefaultSharedPreferences(this);
            String token = SP.getString(getResources().getString(R.string.pref_token),"");
            String attendanceId=String.valueOf(id);
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client( okHttpClient )
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface retrofitAPI = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDetailRequestAttendance> call = retrofitAPI.getRequestAttendanceDetail(token,attendanceId);
            call.enqueue(new Callback<ResponseDetailRequestAttendance>() {
                @Override
                public void onResponse(Call<ResponseDetailRequestAttendance> call, final Response<ResponseDetailRequestAttendance> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            loading.dismiss();
                            // With an empty list the error dialog shows. The loading dialog has
                            // already been dismissed just above.
                            if(response.body().getData().size()>0){
                                String EmployeeID= PreferenceManager.getDefaultSharedPreferences(DetailRequestAttendanceActivity.this).getString(getResources().getString(R.string.pref_employeeid),"");
                                if(String.valueOf(response.body().getData().get(0).getEmployeeID()).equals(EmployeeID)){
                                    scrollView.setVisibility(View.VISIBLE);
                                    // The isYesterday flag and the attendance id are saved before
                                    // ShowData runs. getLast and PostApproval later read the id
                                    // from pref_dayoff_idProses, not from any field.
                                    PreferenceManager.getDefaultSharedPreferences(DetailRequestAttendanceActivity.this)
                                            .edit()
                                            .putBoolean(getResources().getString(R.string.pref_dayoff_isyesterday_attendance),response.body().getData().get(0).getIsYesterday())
                                            .putString(getResources().getString(R.string.pref_dayoff_idProses), String.valueOf( response.body().getData().get(0).getAttendanceID())).apply();
                                    ShowData(response.body().getData().get(0));
                                }else if(response.body().getData().get(0).getIsAllow()==true){
                                    scrollView.setVisibility(View.VISIBLE);
                                    PreferenceManager.getDefaultSharedPreferences(DetailRequestAttendanceActivity.this)
                                            .edit()
                                            .putBoolean(getResources().getString(R.string.pref_dayoff_isyesterday_attendance),response.body().getData().get(0).getIsYesterday())
                                            .putString(getResources().getString(R.string.pref_dayoff_idProses), String.valueOf( response.body().getData().get(0).getAttendanceID())).apply();
                                    ShowData(response.body().getData().get(0));
                                }else{
                                    // A refused access reuses the warning row's textNoInternet
                                    // view to show the no-access message.
                                    llWarning.setVisibility(View.VISIBLE);
                                    textNoInternet.setText(""+getResources().getString(R.string.title_tidak_ada_hak_akses));
                                }
                            }else{
                                try {
                                    messageDialog.mShowMessageError(DetailRequestAttendanceActivity.this, DetailRequestAttendanceActivity.this.getResources().getString(R.string.title_gagal), DetailRequestAttendanceActivity.this.getResources().getString(R.string.loading_error));
                                } catch (Exception ex) { }
                            }

                        } else {
                            loading.dismiss();
                            try {
                                messageDialog.mShowMessageError(DetailRequestAttendanceActivity.this, DetailRequestAttendanceActivity.this.getResources().getString(R.string.title_gagal), DetailRequestAttendanceActivity.this.getResources().getString(R.string.loading_error));
                            } catch (Exception ex) { }
                        }
                    } else {
                        loading.dismiss();
                        try {
                            messageDialog.mShowMessageError(DetailRequestAttendanceActivity.this, DetailRequestAttendanceActivity.this.getResources().getString(R.string.title_gagal), DetailRequestAttendanceActivity.this.getResources().getString(R.string.loading_error));
                        } catch (Exception ex) { }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDetailRequestAttendance> call, Throwable t) {
                    loading.dismiss();
                    try {
                        messageDialog.mShowMessageError(DetailRequestAttendanceActivity.this, DetailRequestAttendanceActivity.this.getResources().getString(R.string.title_gagal), DetailRequestAttendanceActivity.this.getResources().getString(R.string.loading_error));
                    } catch (Exception ex) { }
                }
            });
        } catch (Exception e) {
            loading.dismiss();
            try {
                messageDialog.mShowMessageError(DetailRequestAttendanceActivity.this, DetailRequestAttendanceActivity.this.getResources().getString(R.string.title_gagal), DetailRequestAttendanceActivity.this.getResources().getString(R.string.loading_error));
            } catch (Exception ex) { }
        }

    }

    private void ShowData(DataDetailRequestAttendance data) {
        // Kept for DeleteData. The approval requests read pref_dayoff_idProses instead of this
        // field.
        id=data.getAttendanceID();

        SimpleDateFormat speroyek = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat spDate = new SimpleDateFormat("dd MMM yyyy HH:mm");


        // Joins organisation and position with a bar surrounded by two spaces on each side. When
        // the organisation is null the line is left empty, whatever the position holds.
        txtOrganisasi.setText((data.getOrganization() != null ? (data.getOrganization()+"  |  "+data.getEmployeePosition()): ""));
        txtLatitude.setText(data.getLatitude());
        txtLongitude.setText(data.getLongitude());
        txtVia.setText(data.isIsMobileApp() ? getResources().getString(R.string.title_aplikasi) : getResources().getString(R.string.title_mesin_finger));
        txtAbsen.setText((data.getInOut() != null ? data.getInOut() : ""));
        txtNote.setText((data.getNote() != null ? data.getNote() : ""));
        txtCompany.setText(data.getEmployeeCompanyName());
        txtLevel.setText(data.getEmployeeLevel());

        // Groups thousands with the default locale's separator, so 1234567 becomes "1,234,567" in
        // an English locale. Fractional digits are dropped because the pattern has none.
        DecimalFormat d = new DecimalFormat("#,###,###");
        txtIDAbsen.setText(d.format(data.getAttendanceID()));

        // A plus sign is added only for positive offsets: 7 gives "GMT+7", -5 gives "GMT-5" from
        // its own sign, and 0 gives "GMT0". Any exception while reading the offset shows "-"
        // instead.
        try {
            if (data.getDateGMT() > 0)
                txtTimeGMT.setText("GMT+" + data.getDateGMT());
                            else
                txtTimeGMT.setText("GMT" + data.getDateGMT());
        } catch (Exception ex) {
            txtTimeGMT.setText("-");
            Log.e("DetailAttendances", "Error: " + ex.getMessage());
        }
        // The rejected-photo card appears only when isPhotoApproved is explicitly false; null or
        // true leaves it hidden. If formatting the rejection date fails, the exception is
        // swallowed and the fields set before it stay filled.
        if(data.getIsPhotoApproved()!=null){
            if(!data.getIsPhotoApproved()){
                try {
                    cvWarning.setVisibility(View.VISIBLE);
                    txtNoteReject.setText(data.getCommentPhoto());
                    rejecter.setText(data.getRejecter());
                    txtTglReject.setText(DefaultFormatter.changeFormatDate(data.getDatePhotoRejected()));
                }catch (Exception ex){

                }

            }
        }

        // The attachment is hidden when its path is null or empty. Otherwise it loads from
        // base_url plus the relative path with disk and memory caching off, so every load goes to
        // the network. A loading drawable shows as a thumbnail, and no_picture replaces the image
        // on error. Tapping opens ZoomPhotoActivity with the relative path only.
        if (data.getFile() == null) mImageView.setVisibility(View.GONE);
        else if (data.getFile().equals("")) mImageView.setVisibility(View.GONE);
        else {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
            requestOptions.skipMemoryCache(true);
            mImageView.setVisibility(View.VISIBLE);

            Glide.with(this)
                    .load(getResources().getString(R.string.base_url) + data.getFile())
                    .thumbnail(Glide.with(getApplicationContext()).load(R.drawable.loooading_icon))
                    .apply(requestOptions)
                    .error(Glide.with(mImageView).load(R.drawable.no_picture))
                    .into(mImageView);

            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(getApplicationContext(), ZoomPhotoActivity.class);
                    i.putExtra("image", data.getFile());
                    startActivity(i);
                }
            });
        }

        try {
            // Commas are stripped before parsing, so "1,234.5" parses as 1234.5. The marker and
            // camera go through getMapAsync, so they wait for the map. Any exception here,
            // including unparsable coordinates, skips the whole map block without a message.
            Double lat = Double.valueOf(data.getLatitude().replace(",", ""));
            Double longi = Double.valueOf(data.getLongitude().replace(",", ""));

            // The employee photo becomes a custom map marker built by
            // BitmapImage.markerUserImageOnMaps. If that load fails, the listener loads the
            // profile drawable instead and builds the same marker from it. Both listener methods
            // return false, so Glide still delivers the result or the failure to the target as
            // usual.
            Glide.with(this)
                    .asBitmap()
                    .load(getResources().getString(R.string.base_url)+data.getEmployeePhotoUrl())
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            Glide.with(DetailRequestAttendanceActivity.this)
                                    .asBitmap()
                                    .load(R.drawable.profile)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                            mapFragment.getMapAsync(googleMap -> googleMap.addMarker(new MarkerOptions()
                                                    .position(new LatLng(lat, longi))
                                                    .title(getResources().getString(R.string.title_lokasi_pengajuan_kehadiran))
                                                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapImage.markerUserImageOnMaps(resource, DetailRequestAttendanceActivity.this)))));
                                        }
                                    });
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            Log.e("Bitmap", "onResourceReady");
                            return false;
                        }
                    })
                    .into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                            mapFragment.getMapAsync(googleMap -> googleMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(lat, longi))
                                    .title(getResources().getString(R.string.title_lokasi_pengajuan_kehadiran))
                                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapImage.markerUserImageOnMaps(resource, DetailRequestAttendanceActivity.this)))));
                            Log.e("Bitmap", "OnResource ready: " + resource);
                        }
                    });
            // Two camera moves are requested on the same point: one to zoom 10, and one to a
            // camera position at zoom 15 with bearing 0 and tilt 0.
            mapFragment.getMapAsync(googleMap -> googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, longi), 10.0f)));
            CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(lat, longi)).zoom(15).bearing(0).tilt(0).build();
            mapFragment.getMapAsync(googleMap -> googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition)));

        } catch (Exception e) {

        }
        // Options for the profile photo below. With no disk or memory cache, each load fetches the
        // image again.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        requestOptions.skipMemoryCache(true);

        // Unlike the map block above, commas are not stripped here. A comma-formatted coordinate
        // therefore throws, and the empty catch leaves the address text unchanged.
        try {
            if (data.getLatitude() != null && data.getLongitude() != null) {
                double lat = Double.parseDouble(data.getLatitude());
                double lon = Double.parseDouble(data.getLongitude());
                // An address supplied by the server is preferred. Otherwise the address is
                // reverse-geocoded off the main thread, as the Geocoder blocks until it returns.
                if (data.getAddress() != null) txtAlamat.setText(data.getAddress());
                else new Thread(() -> getAddress(DetailRequestAttendanceActivity.this, lat, lon)).start();
            }
        } catch (Exception ex) {
        }
        // Everything below depends on the record carrying an employee: status icons, approver
        // tables, the late row and the approve and reject buttons. Without an employee, those
        // views keep their state from onCreate and the layout.
        if (data.getEmployee() != null) {
            if (data.getEmployee().getFirstName() != null) profil_nama.setText(data.getEmployee().getFirstName() + " " + data.getEmployee().getLastName());
            // A star drawable on the right of the name marks a leader. Otherwise all compound
            // drawables of the name view are cleared.
            if(data.getEmployeeIsLeader()){
                profil_nama.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.star_is_leasder), null);
            }
            else  profil_nama.setCompoundDrawablesWithIntrinsicBounds(null, null, null,null);
            if (data.getEmployee().getNik() != null) profil_role.setText(data.getEmployee().getNik());
            if (data.getEmployee().getEmail() != null) profil_email.setText(data.getEmployee().getEmail());
            if (data.getEmployee().getPhone() != null) profil_phone.setText(data.getEmployee().getPhone());
            // The contact sheet is wired only when the phone number is non-empty, so with no phone
            // the contact icon does nothing. The sheet offers call, SMS, save contact and chat,
            // and each action closes the sheet first.
            if (data.getEmployee().getPhone() != null && !data.getEmployee().getPhone().equals("")) {
                imgContact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final BottomSheetDialog bt = new BottomSheetDialog(DetailRequestAttendanceActivity.this, R.style.SheetDialog);
                        View v = LayoutInflater.from(DetailRequestAttendanceActivity.this).inflate(R.layout.dialog_contact, null);
                        LinearLayout llClose = v.findViewById(R.id.llClose);
                        LinearLayout llCall = v.findViewById(R.id.llCall);
                        LinearLayout llSend = v.findViewById(R.id.llSend);
                        LinearLayout llSave = v.findViewById(R.id.llSave);
                        LinearLayout llChat = v.findViewById(R.id.llChat);
                        TextView txtNama = v.findViewById(R.id.txtNama);

                        llClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bt.dismiss();
                            }
                        });

                        llCall.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bt.dismiss();
                                if (!data.getEmployee().getPhone().equals("") && data.getEmployee().getPhone() != null) {
                                    // Without CALL_PHONE permission, the tap only requests it with
                                    // REQUEST_PHONE_CALL and no call is placed. The call starts on
                                    // a later tap, once permission has been granted.
                                    if (ActivityCompat.checkSelfPermission(DetailRequestAttendanceActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat.requestPermissions(DetailRequestAttendanceActivity.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PHONE_CALL);
                                    } else {
                                        // The intent starts from the application context, which is
                                        // not an activity, so FLAG_ACTIVITY_NEW_TASK is required.
                                        // Surrounding spaces are trimmed from the number.
                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + data.getEmployee().getPhone().trim()));
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        getApplicationContext().startActivity(intent);
                                    }
                                } else {
                                    MDToast mdToast = MDToast.makeText(DetailRequestAttendanceActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
                                    mdToast.show();
                                }
                            }
                        });

                        llSend.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bt.dismiss();
                                if (!data.getEmployee().getPhone().equals("") && data.getEmployee().getPhone() != null) {
                                    // The smsto scheme opens a messaging app addressed to the
                                    // trimmed number, with no body text.
                                    Uri uri = Uri.parse("smsto:" + data.getEmployee().getPhone().trim());
                                    Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    getApplicationContext().startActivity(intent);
                                } else {
                                    MDToast mdToast = MDToast.makeText(DetailRequestAttendanceActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
                                    mdToast.show();
                                }
                            }
                        });
                        llSave.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bt.dismiss();
                                if (!data.getEmployee().getPhone().equals("") && data.getEmployee().getPhone() != null) {
                                    String fullName = data.getEmployee().getFirstName() + " " + data.getEmployee().getLastName();
                                    String phone = data.getEmployee().getPhone();
                                    // Opens the system add-contact screen with the name and phone
                                    // already filled in. The user still confirms the save on that
                                    // screen.
                                    Intent intent = new Intent(Intent.ACTION_INSERT);
                                    intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                                    intent.putExtra(ContactsContract.Intents.Insert.NAME, fullName)
                                            .putExtra(ContactsContract.Intents.Insert.PHONE, phone);

                                    startActivityForResult(intent, REQUEST_PHONE_CALL);
                                } else {
                                    MDToast mdToast = MDToast.makeText(DetailRequestAttendanceActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
                                    mdToast.show();
                                }
                            }
                        });

                        llChat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bt.dismiss();
                                if (!data.getEmployee().getPhone().equals("") && data.getEmployee().getPhone() != null) {
                                    // Chat goes through ActionContact.ChatWhatsApp with the
                                    // trimmed phone number and an empty message.
                                    ActionContact.ChatWhatsApp(DetailRequestAttendanceActivity.this, data.getEmployee().getPhone().trim(), "");
                                } else {
                                    MDToast mdToast = MDToast.makeText(DetailRequestAttendanceActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
                                    mdToast.show();

                                }
                            }
                        });
                        txtNama.setText(data.getEmployee().getFirstName() + " " + data.getEmployee().getLastName());
                        bt.setContentView(v);
                        bt.show();
                    }
                });
            }
            // The photo loads from base_url plus getEmployeePhotoUrl, with the profile drawable
            // shown on error. The zoom screen, however, receives the employee object's getPhotoUrl
            // value, which is a different field.
            if (data.getEmployeePhotoUrl() != null) {
                Glide.with(this)
                        .load(getResources().getString(R.string.base_url) + data.getEmployeePhotoUrl())
                        .apply(requestOptions)
                        .error(Glide.with(profile_image).load(R.drawable.profile))
                        .into(profile_image);
                profile_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(getApplicationContext(), ZoomPhotoActivity.class);
                        i.putExtra("image", data.getEmployee().getPhotoUrl());
                        startActivity(i);
                    }
                });
            } else {
                // Without a photo URL, a 200 by 200 avatar is drawn. It is built from the
                // attendance id as a string and from GeneralUtil.SplitName of the full name with
                // 2.
                profile_image.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(data.getAttendanceID()), GeneralUtil.SplitName(data.getEmployee().getFirstName() + " " + data.getEmployee().getLastName(), 2), 200, 200));
            }
            // pref_CanApproveRequestAttendance holds "true" for users who may approve. Any other
            // value, including "" for a missing key, hides both buttons further down.
            String canApprove = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_CanApproveRequestAttendance), "");
            String EmployeeID = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_employeeid), "");
            // Two-layer approval applies when getLayerApproval is the string "2". Each layer's
            // approval state is a string compared with "true", and null means that layer has not
            // decided yet.
            if( data.getLayerApproval()!=null && data.getLayerApproval().equals("2")){

                    // Pending covers two cases: no layer has decided, or the first layer approved
                    // and the second has not. Within it, only the user whose id matches the first
                    // approver sees the accepted icon; everyone else sees pending.
                    if((data.isIsApproved()==null&&data.getIsApproved2()==null) || (data.isIsApproved().toLowerCase().equals("true")&&data.getIsApproved2()==null)){
                        if(data.isIsApproved()!=null&&data.isIsApproved().equals("true")&&data.getApproverID().equals(userLoginID))
                            mIconStatus.setBackgroundResource(R.drawable.status_accept);
                        else  mIconStatus.setBackgroundResource(R.drawable.status_pending);
                        tbApprover2.setVisibility(View.GONE);
                        if(data.isIsApproved()!=null){
                            try {
                                tbApprover.setVisibility(View.VISIBLE);
                                txtApprover.setText(data.getApprover());
                                txtComment.setText(data.getComment());
                                if (data.getDateApproved() != null){
                                    try {
                                        // The plus sign depends on DefaultFormatter.isNegative. An
                                        // offset of 7 gives "... GMT+7" and 0 gives "GMT+0", while
                                        // -3 gives "GMT-3" because the number keeps its own minus
                                        // sign.
                                        String approveGMTForamt = DefaultFormatter.isNegative(data.getDateApprovedGMT()) ? "" : "+";
                                        txtDateApprove.setText(DefaultFormatter.changeFormatDate(data.getDateApproved())+" GMT"+approveGMTForamt+String.valueOf(data.getDateApprovedGMT()) );
                                    }catch (Exception ex){
                                        ex.printStackTrace();
                                    }
                                }

                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        }

                    }
                    else if(data.isIsApproved().toLowerCase().equals("true")&&data.getIsApproved2().equals("true")){
                        // Both layers approved: the accepted icon shows and both approver tables
                        // are filled.
                        mIconStatus.setBackgroundResource(R.drawable.status_accept);

                        try {
                            tbApprover.setVisibility(View.VISIBLE);
                            txtApprover.setText(data.getApprover());
                            txtComment.setText(data.getComment());
                            if (data.getDateApproved() != null){
                                try {
                                    String approveGMTForamt = DefaultFormatter.isNegative(data.getDateApprovedGMT()) ? "" : "+";
                                    txtDateApprove.setText(DefaultFormatter.changeFormatDate(data.getDateApproved())+" GMT"+approveGMTForamt+String.valueOf(data.getDateApprovedGMT()) );
                                }catch (Exception ex){
                                    ex.printStackTrace();
                                }
                            }
                            tbApprover2.setVisibility(View.VISIBLE);
                            txtApprover2.setText(data.getApprover2());
                            txtComment2.setText(data.getComment2());
                            if (data.getDateApproved2() != null){
                                try {
                                    String approveGMTForamt2 = DefaultFormatter.isNegative(data.getDateApprovedGMT2()) ? "" : "+";
                                    txtDateApprove2.setText(DefaultFormatter.changeFormatDate(data.getDateApproved2())+" GMT"+approveGMTForamt2+String.valueOf(data.getDateApprovedGMT2()) );
                                }catch (Exception ex){
                                    ex.printStackTrace();
                                }
                            }

                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }
                    else{
                        // Any other combination counts as rejected. The second approver table
                        // appears only when a second approver name exists.
                        mIconStatus.setBackgroundResource(R.drawable.status_reject);
                        tbApprover.setVisibility(View.VISIBLE);
                        txtApprover.setText(data.getApprover());
                        txtComment.setText(data.getComment());
                        if (data.getDateApproved() != null){
                            try {
                                String approveGMTForamt = DefaultFormatter.isNegative(data.getDateApprovedGMT()) ? "" : "+";
                                txtDateApprove.setText(DefaultFormatter.changeFormatDate(data.getDateApproved())+" GMT"+approveGMTForamt+String.valueOf(data.getDateApprovedGMT()) );
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        }
                        tbApprover2.setVisibility(View.GONE);
                        if (data.getApprover2() != null){
                            tbApprover2.setVisibility(View.VISIBLE);
                            txtApprover2.setText(data.getApprover2());
                            txtComment2.setText(data.getComment2());
                            if (data.getDateApproved2() != null){
                                try {
                                    String approveGMTForamt2 = DefaultFormatter.isNegative(data.getDateApprovedGMT2()) ? "" : "+";
                                    txtDateApprove2.setText(DefaultFormatter.changeFormatDate(data.getDateApproved2())+" GMT"+approveGMTForamt2+String.valueOf(data.getDateApprovedGMT2()) );
                                }catch (Exception ex){
                                    ex.printStackTrace();
                                }
                            }
                        }
                    }
                    // The late row needs showLate and isLate both true. Minutes are split into
                    // hours and a remainder: 135 gives 135 / 60.0 = 2.25, cut to 2 hours, and 135
                    // % 60.0 = 15 minutes, with a total of 135.
                    if (data.getShowLate() != null) {
                        if (data.getShowLate() == true) {
                            if (data.isIsLate() == false)
                                trTerlambat.setVisibility(View.GONE);
                            else {
                                trTerlambat.setVisibility(View.VISIBLE);
                                try {
                                    Double jam = (data.getLateTimeInMinute() / 60.0);
                                    Double menit = (data.getLateTimeInMinute() % 60.0);
                                    Double total = data.getLateTimeInMinute();

                                    int convertJam = jam.intValue();
                                    int convertMenit = menit.intValue();
                                    int convertTotal = total.intValue();
                                    txtTerlambat.setText(convertJam + " " + getResources().getString(R.string.title_jam) + " " + convertMenit + " " + getResources().getString(R.string.title_menit) + " ( " + getResources().getString(R.string.title_total) + " " + convertTotal + " " + getResources().getString(R.string.title_menit) + " )");
                                } catch (Exception ex) { }
                            }
                        } else trTerlambat.setVisibility(View.GONE);
                    } else trTerlambat.setVisibility(View.GONE);

                    if (data.getDateTime() != null) {
                        mTxtStart.setText(DefaultFormatter.changeFormatDateWithDayName(data.getDateTime()));
                    }
                    // Reads the same pref_id as the userLoginID field, again.
                    SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(this);
                    String UserLoginID = SP.getString(getResources().getString(R.string.pref_id), "");
                    // Two-layer buttons are hidden without the approval right or on the user's own
                    // request, and shown when AppConstants.CanApproveVoid is set. Otherwise, while
                    // the request is pending, they are hidden for the user who already approved
                    // the first layer. For other users, getCheckAlreadyApproveCheckIn sets them
                    // from a fresh fetch.
                    if (canApprove.equals("true")) {
                        if (String.valueOf(data.getEmployee().getEmployeeID()).equals(EmployeeID)) {
                            btnReject.setVisibility(View.GONE);
                            btnApprove.setVisibility(View.GONE);
                        } else {
                            if (AppConstants.CanApproveVoid) {
                                btnReject.setVisibility(View.VISIBLE);
                                btnApprove.setVisibility(View.VISIBLE);
                            } else {
                                if((data.isIsApproved()==null&&data.getIsApproved2()==null) || (data.isIsApproved().toLowerCase().equals("true")&&data.getIsApproved2()==null)){
                                    if(data.isIsApproved()!=null){
                                        if(data.getApproverID().equals(UserLoginID)){
                                            btnReject.setVisibility(View.GONE);
                                            btnApprove.setVisibility(View.GONE);
                                        }
                                        else{
                                            getCheckAlreadyApproveCheckIn();
                                        }
                                    }
                                    else{
                                        getCheckAlreadyApproveCheckIn();
                                    }
                                }
                                else{
                                    btnReject.setVisibility(View.GONE);
                                    btnApprove.setVisibility(View.GONE);
                                }
                            }

                        }
                    } else {
                        btnReject.setVisibility(View.GONE);
                        btnApprove.setVisibility(View.GONE);
                    }
                }
                else{ // layer ke 1
                    // For single-layer records, the status icon, approver table and late row are
                    // set only when the record has a date time. A null isApproved means pending,
                    // "true" in any letter case means accepted, and any other value means
                    // rejected.
                    if (data.getDateTime() != null) {
                        mTxtStart.setText(DefaultFormatter.changeFormatDateWithDayName(data.getDateTime()));
                        if (data.isIsApproved() == null) {
                            tbApprover.setVisibility(View.GONE);
                            mIconStatus.setBackgroundResource(R.drawable.status_pending);
                        } else {

                            tbApprover.setVisibility(View.VISIBLE);
                            try {
                                txtApprover.setText(data.getApprover());
                                txtComment.setText(data.getComment() != null ? data.getComment() : "");
                                if (data.getDateApproved() != null){
                                    try {
                                        String approveGMTForamt = DefaultFormatter.isNegative(data.getDateApprovedGMT()) ? "" : "+";
                                        txtDateApprove.setText(DefaultFormatter.changeFormatDate(data.getDateApproved())+" GMT"+approveGMTForamt+String.valueOf(data.getDateApprovedGMT()) );
                                    }catch (Exception ex){
                                        ex.printStackTrace();
                                    }
                                }

                            }catch (Exception ex){
                                ex.printStackTrace();
                            }

                            if (data.isIsApproved().toLowerCase().equals("true")) {
                                mIconStatus.setBackgroundResource(R.drawable.status_accept);

                            } else mIconStatus.setBackgroundResource(R.drawable.status_reject);

                        }
                        if (data.getShowLate() != null) {
                            if (data.getShowLate() == true) {
                                if (data.isIsLate() == false)
                                    trTerlambat.setVisibility(View.GONE);
                                else {
                                    trTerlambat.setVisibility(View.VISIBLE);
                                    try {
                                        Double jam = (data.getLateTimeInMinute() / 60.0);
                                        Double menit = (data.getLateTimeInMinute() % 60.0);
                                        Double total = data.getLateTimeInMinute();

                                        int convertJam = jam.intValue();
                                        int convertMenit = menit.intValue();
                                        int convertTotal = total.intValue();
                                        txtTerlambat.setText(convertJam + " " + getResources().getString(R.string.title_jam) + " " + convertMenit + " " + getResources().getString(R.string.title_menit) + " ( " + getResources().getString(R.string.title_total) + " " + convertTotal + " " + getResources().getString(R.string.title_menit) + " )");
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            } else trTerlambat.setVisibility(View.GONE);
                        } else trTerlambat.setVisibility(View.GONE);
                    }
                    // Single-layer buttons: the view-check-in button starts hidden. For an
                    // approver, a pending request shows both buttons at once;
                    // getCheckAlreadyApproveCheckIn may then swap them for the check-in button.
                    if (canApprove.equals("true")) {
                        btnViewCheckIN.setVisibility(View.GONE);
                        if (String.valueOf(data.getEmployee().getEmployeeID()).equals(EmployeeID)) {
                            btnApprove.setVisibility(View.GONE);
                            btnReject.setVisibility(View.GONE);

                        } else {
                            if (AppConstants.CanApproveVoid) {
                                btnApprove.setVisibility(View.VISIBLE);
                                btnReject.setVisibility(View.VISIBLE);
                            } else {
                                if (data.isIsApproved() == null) {
                                    btnApprove.setVisibility(View.VISIBLE);
                                    btnReject.setVisibility(View.VISIBLE);
                                    getCheckAlreadyApproveCheckIn();
                                } else {
                                    btnApprove.setVisibility(View.GONE);
                                    btnReject.setVisibility(View.GONE);
                                }
                            }

                        }
                    } else {
                        btnApprove.setVisibility(View.GONE);
                        btnReject.setVisibility(View.GONE);
                    }
                }

        }


    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        googleMap.clear();
        try {
            if(GeneralUtil.IsDarkTheme(this)){
                googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(
                        this, R.raw.my_json_maps_night));
            }else{
                googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(
                        this, R.raw.my_json_maps));
            }

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        mMap = googleMap;
        // Without fine or coarse location permission the method returns here, so the UI settings
        // below keep their defaults. mMap is stored in either case.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mMap.getUiSettings().setMapToolbarEnabled(false);
        mMap.getUiSettings().setIndoorLevelPickerEnabled(false);
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        mMap.getUiSettings().setCompassEnabled(true);
        // Scroll gestures are off, so the user cannot drag the map away from the request's
        // location.
        mMap.getUiSettings().setScrollGesturesEnabled(false);
    }

    /**
     * Only the first match's address line is used, set on the main thread. An IOException or
     * coordinates out of range show "-", and no match leaves the text unchanged.
     */
    void getAddress(Context context, double LATITUDE, double LONGITUDE) {
        try {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            // Asks for at most one result. This runs on the worker thread started by ShowData, so
            // views are touched only through runOnUiThread.
            List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
            if (addresses != null && addresses.size() > 0) {
                String address = addresses.get(0).getAddressLine(0);
                String city = addresses.get(0).getLocality();
                String state = addresses.get(0).getAdminArea();
                String country = addresses.get(0).getCountryName();
                String postalCode = addresses.get(0).getPostalCode();
                String knownName = addresses.get(0).getFeatureName();
                runOnUiThread(() -> txtAlamat.setText(address));
            }
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            runOnUiThread(() -> txtAlamat.setText("-"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the stored language each time the screen returns to the front.
        MyContextWrapper.refreshBahasa(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(newBase);
        String lang = SP.getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        if(lang.equals("") || lang.equals(null)) {
            lang= "en";
        }
        super.attachBaseContext(MyContextWrapper.changeLang(newBase,lang));
    }
    /**
     * Builds the approval bottom sheet: a summary of the last attendance taken from the first list
     * element, a required note field, and only the approve or the reject button, per isApprovel.
     * The RecyclerView's adapter holds a new empty list, so the summary appears through the text
     * views alone.
     */
    private void ShowRespon(List<DataLastSummaryAttendance> dataLastSummary, boolean isApprovel) {

        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        NestedScrollView sheetView = (NestedScrollView) LayoutInflater.from(this).inflate(R.layout.dialog_respon_request_attendance, null);

        ArrayList<DataLastSummaryAttendance> dataLastSummaryList = new ArrayList<>();
        RecyclerView myRecyclerView = (RecyclerView) sheetView.findViewById(R.id.my_recycler_view);
        TableLayout tbLast = (TableLayout) sheetView.findViewById(R.id.tbLast);

        EditText mEdtNote=sheetView.findViewById(R.id.mEdtNote);
        TextView txtLastTitle=sheetView.findViewById(R.id.txtLastTitle);
        Button btnApproveRequest=sheetView.findViewById(R.id.btnApproveRequest);
        btnApproveRequest.setVisibility(View.GONE);
        Button btnRejectRequest=sheetView.findViewById(R.id.btnRejectRequest);
        btnRejectRequest.setVisibility(View.GONE);
        TextView txtTanggal =sheetView.findViewById(R.id.txtTanggal);
        TextView txtVia =sheetView.findViewById(R.id.txtVia);
        TextView txtDurasi =sheetView.findViewById(R.id.txtDurasi);

        LastSummaryAttendanceAdapter Adapter = new LastSummaryAttendanceAdapter(dataLastSummaryList, this);
        myRecyclerView.setHasFixedSize(true);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        myRecyclerView.setItemAnimator(new DefaultItemAnimator());
        new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable mDivider = ContextCompat.getDrawable(this, R.drawable.divider);
        dividerItemDecoration.setDrawable(mDivider);
        myRecyclerView.setAdapter(Adapter);
        // The sheet is set to expanded before it is shown, so it opens at full height.
        mBottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();

        LinearLayout llClose = (LinearLayout) sheetView.findViewById(R.id.llClose);
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });
        // A null list shows the no-data title and hides the table. An empty list also hides the
        // date, via and duration lines, but for any non-null list the table is made visible again
        // right after this branch.
        if (dataLastSummary != null) {
            if(dataLastSummary.size()>0){
                txtLastTitle.setText(getResources().getString(R.string.title_ringkasan_absen));
                tbLast.setVisibility(View.VISIBLE);
                txtTanggal.setVisibility(View.VISIBLE);
                txtVia.setVisibility(View.VISIBLE);
                // Appends the in/out marker in brackets, so "IN" becomes " ( IN )". A null marker
                // appends nothing.
                String inout=dataLastSummary.get(0).getInOut()!=null?" ( "+dataLastSummary.get(0).getInOut()+" )":"";
                txtTanggal.setText(DefaultFormatter.changeFormatDate(dataLastSummary.get(0).getDateTime())+inout);

                String absen=dataLastSummary.get(0).isIsMobileApp() ? getResources().getString(R.string.title_aplikasi) : getResources().getString(R.string.title_mesin_finger);
                txtVia.setText(getResources().getString(R.string.title_via)+" "+absen);

                // Duration shows only when it is non-null and non-zero. For 90 minutes, 90 / 60.0
                // = 1.5 is cut to 1 hour and 90 % 60.0 gives 30 minutes, with a total of 90.
                if(dataLastSummary.get(0).getDuration()!=null&&dataLastSummary.get(0).getDuration()!=0){
                    txtDurasi.setVisibility(View.VISIBLE);
                    txtDurasi.setText(String.valueOf(dataLastSummary.get(0).getDuration()));
                    try{
                        Double jam= (dataLastSummary.get(0).getDuration()/60.0);
                        Double menit= (dataLastSummary.get(0).getDuration() % 60.0);
                        Double total= dataLastSummary.get(0).getDuration();

                        int  convertJam = jam.intValue();
                        int  convertMenit = menit.intValue();
                        int  convertTotal = total.intValue();
                        txtDurasi.setText(getResources().getString(R.string.title_durasi)+" "+convertJam+" "+getResources().getString(R.string.title_jam)+" "+convertMenit + " "+ getResources().getString(R.string.title_menit)+" ( "+getResources().getString(R.string.title_total)+" "+convertTotal + " "+ getResources().getString(R.string.title_menit)+" )");
                    }catch (Exception ex)
                    {

                    }

                }


            }else{
                txtLastTitle.setText(getResources().getString(R.string.title_tidak_ada_data_absen));
                tbLast.setVisibility(View.GONE);
                txtTanggal.setVisibility(View.GONE);
                txtVia.setVisibility(View.GONE);
                txtDurasi.setVisibility(View.GONE);
            }
            tbLast.setVisibility(View.VISIBLE);
        } else {
            txtLastTitle.setText(getResources().getString(R.string.title_tidak_ada_data_absen));
            tbLast.setVisibility(View.GONE);
        }
        if(isApprovel)  btnApproveRequest.setVisibility(View.VISIBLE);
        else  btnRejectRequest.setVisibility(View.VISIBLE);

        // The note is required: an empty note sets an error on the field and focuses it. Otherwise
        // a confirmation dialog runs PostApproval with status 1 and the note returned by
        // Validation.mGetText.
        btnApproveRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean cancel = false;
                View focusView = null;
                mEdtNote.setError(null);
                if (TextUtils.isEmpty(mEdtNote.getText().toString())) {
                    mEdtNote.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtNote;
                    cancel = true;
                }
                if (cancel) {
                    focusView.requestFocus();
                } else {
                    messageDialog.dialogConfirm(getResources().getString(R.string.string_confirmation), getResources().getString(R.string.title_apakah_anda_yakin_approve), DetailRequestAttendanceActivity.this, () -> PostApproval(1,Validation.mGetText(mEdtNote)));

                }

            }
        });
        // Same note check as approve, but the confirmation sends status 0.
        btnRejectRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                boolean cancel = false;
                View focusView = null;
                mEdtNote.setError(null);

                if (TextUtils.isEmpty(mEdtNote.getText().toString())) {
                    mEdtNote.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtNote;
                    cancel = true;
                }
                if (cancel) {
                    focusView.requestFocus();
                } else {
                    messageDialog.dialogConfirm(getResources().getString(R.string.string_confirmation), getResources().getString(R.string.title_apakah_anda_yakin_reject), DetailRequestAttendanceActivity.this, () -> PostApproval(0,Validation.mGetText(mEdtNote)));
                }
            }
        });

    }
    /**
     * Loads the last attendance summary for the record stored by DetailLoan, then opens ShowRespon
     * with it, carrying the approve or reject choice. The body is a map such as {"id": "123",
     * "isYesterday": "false"}; a missing preference sends an empty id and false. Any failure shows
     * only an error toast.
     */
    public void getLast(boolean isApprovel) {
        loading.show();
        SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(this);
        // Comes from preferences, not from the id field, so the summary is for whichever record
        // DetailLoan stored last.
        String id = SP.getString(getResources().getString(R.string.pref_dayoff_idProses), "");
        Boolean isyesterday = SP.getBoolean(getResources().getString(R.string.pref_dayoff_isyesterday_attendance), false);
        try {
            SharedPreferences SP2 = PreferenceManager.getDefaultSharedPreferences(this);
            String token = SP2.getString(getResources().getString(R.string.pref_token), "");
            Map<String, String> dict = new HashMap<>();
            dict.put("id",String.valueOf(id));
            dict.put("isYesterday",String.valueOf(isyesterday));

            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface retrofitAPI = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseLastSummaryAttendance> call = retrofitAPI.getLastSummaryAttendance(token,dict);
            call.enqueue(new Callback<ResponseLastSummaryAttendance>() {
                @Override
                public void onResponse(Call<ResponseLastSummaryAttendance> call, final Response<ResponseLastSummaryAttendance> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            loading.dismiss();
                            ShowRespon(response.body().getData(), isApprovel);
                        } else {
                            loading.dismiss();
                            try {
                                MDToast mdToast = MDToast.makeText(DetailRequestAttendanceActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                mdToast.show();
                            } catch (Exception ex) {
                            }
                        }
                    } else {
                        loading.dismiss();
                        try {
                            MDToast mdToast = MDToast.makeText(DetailRequestAttendanceActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();
                        } catch (Exception ex) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseLastSummaryAttendance> call, Throwable t) {
                    loading.dismiss();
                    try {
                        MDToast mdToast = MDToast.makeText(DetailRequestAttendanceActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                    } catch (Exception ex) {
                    }
                }
            });
        } catch (Exception e) {
            loading.dismiss();
            try {
                MDToast mdToast = MDToast.makeText(DetailRequestAttendanceActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();
            } catch (Exception ex) {
            }

        }

    }
    /**
     * Stores AppConstants.FILTER_BACK_FLAG under pref_onbackpress_filter and finishes, whereas the
     * back paths store "" under that key.
     */
    void redirected() {
        SharedPreferences SP= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SP.edit().putString(getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG).apply();
        finish();
    }
    /**
     * Sends the decision as text/plain parts: the id from pref_dayoff_idProses, status 1 for
     * approve or 0 for reject, the note, and the stored pref_gmt. A reply with errCode 0 and a
     * null data status counts as accepted. A non-null status shows getResult in an error dialog,
     * resets pref_aktivitas_maps to "0", and leaves through redirected.
     */
    public void PostApproval(int status ,String reason) {
        loading.show();
        try {
            SharedPreferences SP= PreferenceManager.getDefaultSharedPreferences(this);
            RequestBody requestId = RequestBody.create(MediaType.parse("text/plain"),PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_idProses), ""));
            RequestBody requestStatus = RequestBody.create(MediaType.parse("text/plain"),Integer.toString(status));
            RequestBody requestNote = RequestBody.create(MediaType.parse("text/plain"),reason);
            String token = SP.getString(getResources().getString(R.string.pref_token),"");
            RequestBody gmt = RequestBody.create(MediaType.parse("text/plain"), SP.getString(getResources().getString(R.string.pref_gmt),""));

            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client( okHttpClient )
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface retrofitAPI = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseGeneralRequestAttendance> call = retrofitAPI.ApproveRequestAttendance(token,requestId,requestStatus,requestNote,gmt);
            call.enqueue(new Callback<ResponseGeneralRequestAttendance>() {
                @Override
                public void onResponse(Call<ResponseGeneralRequestAttendance> call, final Response<ResponseGeneralRequestAttendance> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            if(response.body().getData().getStatus()==null) {
                                SharedPreferences SP= PreferenceManager.getDefaultSharedPreferences(DetailRequestAttendanceActivity.this);
                                // Resets pref_dayoff_flag to "0", as DeleteData does after a
                                // successful delete.
                                SP.edit().putString(getResources().getString(R.string.pref_dayoff_flag),"0").apply();
                                loading.dismiss();
                                messageDialog.successDialog(getResources().getString(R.string.title_sukses),null,DetailRequestAttendanceActivity.this, ()->{
                                    SharedPreferences SP2= PreferenceManager.getDefaultSharedPreferences(DetailRequestAttendanceActivity.this);
                                    // When the screen was opened from a notification or link,
                                    // pref_dayoff_notif is "1" and the whole app closes. Otherwise
                                    // the screen finishes through redirected.
                                    if(SP2.getString(getResources().getString(R.string.pref_dayoff_notif),"").equals("1") ){
                                        closeApplication();
                                    }else{
                                        redirected();
                                    }

                                });
                            }else{
                                messageDialog.errorDialog(getResources().getString(R.string.title_gagal),response.body().getData().getResult(),DetailRequestAttendanceActivity.this, () -> {
                                    SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(DetailRequestAttendanceActivity.this);
                                    SP.edit().putString(getResources().getString(R.string.pref_aktivitas_maps), "0").apply();
                                    redirected();
                                });
                            }
                        } else {
                            loading.dismiss();
                            try {
                                MDToast mdToast = MDToast.makeText(DetailRequestAttendanceActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                mdToast.show();
                            } catch (Exception ex) { }
                        }
                    } else {
                        loading.dismiss();
                        try {
                            MDToast mdToast = MDToast.makeText(DetailRequestAttendanceActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();
                        } catch (Exception ex) { }
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneralRequestAttendance> call, Throwable t) {
                    loading.dismiss();
                    try {
                        MDToast mdToast = MDToast.makeText(DetailRequestAttendanceActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                    } catch (Exception ex) { }
                }
            });
        } catch (Exception e) {
            loading.dismiss();
            try {
                MDToast mdToast = MDToast.makeText(DetailRequestAttendanceActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();
            } catch (Exception ex) { }
        }

    }

    /**
     * Fetches the same detail again for dataRequestAttendance's id to learn the linked check-in
     * id. Any exception inside the response handler, such as a null in/out value, shows the
     * generic error toast. A server error code shows the server's own errMessage instead.
     */
    private void getCheckAlreadyApproveCheckIn(){
        loading.show();
        SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(this);
        String token = SP.getString(getResources().getString(R.string.pref_token), "");
        String attendanceId = String.valueOf(dataRequestAttendance.getAttendanceID());

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getResources().getString(R.string.base_url))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RegisterAPIInterface retrofitAPI = retrofit.create(RegisterAPIInterface.class);
        Call<ResponseDetailRequestAttendance> call = retrofitAPI.getRequestAttendanceDetail(token, attendanceId );
        call.enqueue(new Callback<ResponseDetailRequestAttendance>() {
            @Override
            public void onResponse(Call<ResponseDetailRequestAttendance> call, Response<ResponseDetailRequestAttendance> response) {
                try {
                    loading.dismiss();
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            // The list must be non-null and non-empty; otherwise a not-found toast
                            // appears and the buttons are left as they were.
                            if (response.body().getData()!=null&&response.body().getData().size() > 0) {
                                if(response.body().getData().get(0).getAttendanceInID()!=null)
                                    attendanceINID=response.body().getData().get(0).getAttendanceInID();
                                Log.e("RequestATT", "attendanceINID: "+attendanceINID );
                                // A non-zero check-in id on a record that is not "IN" hides
                                // approve and reject and shows the view-check-in button. For
                                // example, id 812 with "OUT" shows the check-in button, while 0,
                                // or "IN", shows approve and reject.
                                if(attendanceINID!=0&&!response.body().getData().get(0).getInOut().equals("IN")){
                                    btnViewCheckIN.setVisibility(View.VISIBLE);
                                    btnApprove.setVisibility(View.GONE);
                                    btnReject.setVisibility(View.GONE);
                                }else{
                                    btnViewCheckIN.setVisibility(View.GONE);
                                    btnApprove.setVisibility(View.VISIBLE);
                                    btnReject.setVisibility(View.VISIBLE);
                                }
                            }
                            else{
                                MDToast mdToast = MDToast.makeText(DetailRequestAttendanceActivity.this, getResources().getString(R.string.data_not_found), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                mdToast.show();
                            }

                        }else{
                            MDToast mdToast = MDToast.makeText(DetailRequestAttendanceActivity.this,response.body().getErrMessage(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();
                        }
                    } else {
                        MDToast mdToast = MDToast.makeText(DetailRequestAttendanceActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();

                    }
                }catch (Exception e){
                    MDToast mdToast = MDToast.makeText(DetailRequestAttendanceActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                    mdToast.show();
                }
            }

            @Override
            public void onFailure(Call<ResponseDetailRequestAttendance> call, Throwable t) {
                loading.dismiss();
                MDToast mdToast = MDToast.makeText(DetailRequestAttendanceActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();

            }
        });
    }
    /**
     * finishAffinity closes this activity and every activity below it in the task that shares its
     * affinity. System.exit(0) then ends the process.
     */
    private void closeApplication(){
        finishAffinity();
        System.exit(0);
    }
}
