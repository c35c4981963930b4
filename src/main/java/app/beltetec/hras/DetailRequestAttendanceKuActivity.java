/*
 * Loads one attendance request from the server and lays it out: the record, the employee card,
 * lateness, an optional photo, the approvers who answered, a status icon and the place on a map.
 * onCreate hides each optional part, reads the request ID from the JSON "detail" extra and calls
 * getDetail, whose callback hands the first returned record to ShowData. The map and the record
 * can arrive in either order, so both onMapReady and ShowData call showOnMap, which draws only
 * once mMap and detail are both set. DeleteData reuses detail's ID after a confirmation and, on
 * success, writes two preference flags and goes back to the request list.
 */
package app.beltetec.hras;

import android.content.Context;
import android.content.Intent;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataDetailRequestAttendance;
import app.beltetec.hras.model.DataRequestAttendance;
import app.beltetec.hras.model.ResponseDetailRequestAttendance;
import app.beltetec.hras.model.ResponseGeneral;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static app.beltetec.hras.app.AppConstants.TIMEOUT_REQUEST;

/**
 * The user's own attendance request (from MyRequestAttendanceFragment, or the "ApproveAttendance"
 * push), read through getRequestAttendanceDetail. It shows the request and its approvers; while no
 * approver has answered, the request can be deleted.
 */
public class DetailRequestAttendanceKuActivity extends AppCompatActivity implements OnMapReadyCallback {

    private TextView txtIDAbsen, txtLatitude, txtLongitude, txtVia, txtNote, txtAbsen, txtTimeGMT, txtTerlambat;
    private TextView txtApprover, txtComment, txtDateApprove, txtApprover2, txtComment2, txtDateApprove2, mTxtStart;
    private TextView txtAlamat, txtOrganisasi, txtCompany, txtLevel, profil_nama, profil_role, profil_email, profil_phone;
    private TableRow trTerlambat;
    private TableLayout tbApprover, tbApprover2;
    private ImageView mIconStatus, mImageView;
    private Button btnHapus;
    private ScrollView scrollView;
    /**
     * Null until onMapReady runs; showOnMap checks it before drawing.
     */
    private GoogleMap mMap;
    private MessageDialog messageDialog;
    private SweetAlertDialog loading;
    /**
     * The record last passed to ShowData; showOnMap reads its coordinates and DeleteData its ID,
     * and it stays null until a detail response succeeds.
     */
    private DataDetailRequestAttendance detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(this);
        setContentView(R.layout.activity_detail_request_attendance);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        // A StyleSpan over the whole string makes the action bar title bold.
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.detail_request_attendance));
        SS.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
        }

        txtIDAbsen = findViewById(R.id.txtIDAbsen);
        txtLatitude = findViewById(R.id.txtLatitude);
        txtLongitude = findViewById(R.id.txtLongitude);
        txtVia = findViewById(R.id.txtVia);
        txtNote = findViewById(R.id.txtNote);
        txtAbsen = findViewById(R.id.txtAbsen);
        txtTimeGMT = findViewById(R.id.txtTime);
        txtTerlambat = findViewById(R.id.txtTerlambat);
        trTerlambat = findViewById(R.id.trTerlambat);
        txtApprover = findViewById(R.id.txtApprover);
        txtComment = findViewById(R.id.txtComment);
        txtDateApprove = findViewById(R.id.txtDateApprove);
        txtApprover2 = findViewById(R.id.txtApprover2);
        txtComment2 = findViewById(R.id.txtComment2);
        txtDateApprove2 = findViewById(R.id.txtDateApprove2);
        tbApprover = findViewById(R.id.tbApprover);
        tbApprover2 = findViewById(R.id.tbApprover2);
        mTxtStart = findViewById(R.id.mTxtStart);
        txtAlamat = findViewById(R.id.txtAlamat);
        txtOrganisasi = findViewById(R.id.txtOrganisasi);
        txtCompany = findViewById(R.id.txtCompany);
        txtLevel = findViewById(R.id.txtLevel);
        profil_nama = findViewById(R.id.profil_nama);
        profil_role = findViewById(R.id.profil_role);
        profil_email = findViewById(R.id.profil_email);
        profil_phone = findViewById(R.id.profil_phone);
        mIconStatus = findViewById(R.id.mIconStatus);
        mImageView = findViewById(R.id.mImageView);
        scrollView = findViewById(R.id.scrollView);
        btnHapus = findViewById(R.id.btnHapus);

        // This is the requester's screen: approving is done from DetailRequestAttendanceActivity.
        findViewById(R.id.btnApprove).setVisibility(View.GONE);
        findViewById(R.id.btnReject).setVisibility(View.GONE);
        findViewById(R.id.btnViewCheckIN).setVisibility(View.GONE);
        findViewById(R.id.cvWarning).setVisibility(View.GONE);
        ((LinearLayout) findViewById(R.id.llWarning)).setVisibility(View.GONE);
        // The approver tables, btnHapus and the whole scroll view start hidden; ShowData reveals
        // each one only as the loaded record allows, so a failed load leaves only the error dialog
        // over an empty screen.
        tbApprover.setVisibility(View.GONE);
        tbApprover2.setVisibility(View.GONE);
        btnHapus.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);

        messageDialog = new MessageDialog();
        // One progress dialog, not cancellable by the user, is shared by the load and the delete;
        // each callback path dismisses it.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map fragment comes from the layout; getMapAsync calls onMapReady on this activity
        // once the map can be used.
        mapFragment.getMapAsync(this);

        btnHapus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // DeleteData is passed as the confirm callback, so the delete request goes out
                // only from the dialog, never from the click itself.
                messageDialog.dialogConfirm(getResources().getString(R.string.string_confirmation),
                        getResources().getString(R.string.title_apakah_anda_yakin),
                        DetailRequestAttendanceKuActivity.this, () -> DeleteData());
            }
        });

        // Gson returns null when the extra is missing, and then no request is made and the screen
        // stays hidden.
        DataRequestAttendance data = new Gson().fromJson(getIntent().getStringExtra("detail"), DataRequestAttendance.class);
        if (data != null) {
            getDetail(data.getAttendanceID());
        }
    }

    /**
     * Builds a new OkHttpClient and Retrofit for each call, with connect, read and write timeouts
     * of TIMEOUT_REQUEST seconds, against the base_url string resource.
     */
    private RegisterAPIInterface service() {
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
        return retrofit.create(RegisterAPIInterface.class);
    }

    private void showError() {
        try {
            messageDialog.mShowMessageError(this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
        } catch (Exception ex) {
        }
    }

    public void getDetail(int id) {
        loading.show();
        // The stored token, or an empty string if none is saved, is sent with the request.
        String token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
        service().getRequestAttendanceDetail(token, String.valueOf(id)).enqueue(new Callback<ResponseDetailRequestAttendance>() {
            @Override
            public void onResponse(Call<ResponseDetailRequestAttendance> call, Response<ResponseDetailRequestAttendance> response) {
                loading.dismiss();
                // Success needs an HTTP 2xx reply, errCode 0 and a non-empty data list; only the
                // first element is shown and any others are ignored.
                if (response.isSuccessful() && response.body().getErrCode() == 0 && response.body().getData().size() > 0) {
                    scrollView.setVisibility(View.VISIBLE);
                    ShowData(response.body().getData().get(0));
                } else {
                    showError();
                }
            }

            @Override
            public void onFailure(Call<ResponseDetailRequestAttendance> call, Throwable t) {
                loading.dismiss();
                showError();
            }
        });
    }

    private void ShowData(DataDetailRequestAttendance data) {
        detail = data;
        // Groups digits with the default locale's separator, so an ID of 1234567 shows as
        // "1,234,567" in an English locale.
        txtIDAbsen.setText(new DecimalFormat("#,###,###").format(data.getAttendanceID()));
        // With an organization the text is "organization  |  position"; without one the field is
        // left empty.
        txtOrganisasi.setText(data.getOrganization() != null ? data.getOrganization() + "  |  " + data.getEmployeePosition() : "");
        txtCompany.setText(data.getEmployeeCompanyName());
        txtLevel.setText(data.getEmployeeLevel());
        txtLatitude.setText(data.getLatitude());
        txtLongitude.setText(data.getLongitude());
        // isIsMobileApp picks the title_aplikasi text, otherwise title_mesin_finger.
        txtVia.setText(data.isIsMobileApp() ? getResources().getString(R.string.title_aplikasi) : getResources().getString(R.string.title_mesin_finger));
        txtAbsen.setText(data.getInOut() != null ? data.getInOut() : "");
        txtNote.setText(data.getNote() != null ? data.getNote() : "");
        txtAlamat.setText(data.getAddress() != null ? data.getAddress() : "-");
        // Only values above zero get an explicit plus sign: 7 gives "GMT+7", 0 gives "GMT0" and -3
        // gives "GMT-3".
        txtTimeGMT.setText(data.getDateGMT() > 0 ? "GMT+" + data.getDateGMT() : "GMT" + data.getDateGMT());
        if (data.getDateTime() != null) {
            mTxtStart.setText(DefaultFormatter.changeFormatDateWithDayName(data.getDateTime()));
        }
        if (data.getEmployee() != null) {
            profil_nama.setText(data.getEmployee().getFirstName() + " " + data.getEmployee().getLastName());
            profil_role.setText(data.getEmployee().getNik() != null ? data.getEmployee().getNik() : "");
            profil_email.setText(data.getEmployee().getEmail() != null ? data.getEmployee().getEmail() : "");
            profil_phone.setText(data.getEmployee().getPhone() != null ? data.getEmployee().getPhone() : "");
        }

        // Lateness in hours and minutes, as the approver's screen shows it.
        if (data.getShowLate() != null && data.getShowLate() && data.isIsLate() && data.getLateTimeInMinute() != null) {
            // Split into whole hours and leftover minutes: 135 minutes gives 135 / 60 = 2 and 135
            // % 60 = 15, shown as "2 title_jam 15 title_menit ( title_total 135 title_menit )".
            int total = data.getLateTimeInMinute().intValue();
            trTerlambat.setVisibility(View.VISIBLE);
            txtTerlambat.setText((total / 60) + " " + getResources().getString(R.string.title_jam) + " " + (total % 60) + " "
                    + getResources().getString(R.string.title_menit) + " ( " + getResources().getString(R.string.title_total) + " "
                    + total + " " + getResources().getString(R.string.title_menit) + " )");
        } else {
            trTerlambat.setVisibility(View.GONE);
        }

        // A null or empty file path hides the photo view entirely.
        if (data.getFile() == null || data.getFile().equals("")) {
            mImageView.setVisibility(View.GONE);
        } else {
            mImageView.setVisibility(View.VISIBLE);
            // The stored path is relative, so base_url is put in front of it; if loading fails
            // Glide shows the no_picture drawable instead.
            Glide.with(this)
                    .load(getResources().getString(R.string.base_url) + data.getFile())
                    .error(Glide.with(mImageView).load(R.drawable.no_picture))
                    .into(mImageView);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(getApplicationContext(), ZoomPhotoActivity.class);
                    // ZoomPhotoActivity gets the relative path, not the full URL built above.
                    i.putExtra("image", data.getFile());
                    startActivity(i);
                }
            });
        }

        // Status: null is still in review; "true" at every layer is approved; anything else is
        // rejected. Each approver who answered is shown.
        boolean twoLayers = "2".equals(data.getLayerApproval());
        // Both approval values are strings, null while that layer hasn't answered.
        String first = data.isIsApproved();
        String second = data.getIsApproved2();
        // An approver table is shown for each layer that has answered, whatever the answer.
        if (first != null) {
            tbApprover.setVisibility(View.VISIBLE);
            txtApprover.setText(data.getApprover());
            txtComment.setText(data.getComment() != null ? data.getComment() : "");
            if (data.getDateApproved() != null) {
                txtDateApprove.setText(DefaultFormatter.changeFormatDate(data.getDateApproved()));
            }
        }
        if (second != null) {
            tbApprover2.setVisibility(View.VISIBLE);
            txtApprover2.setText(data.getApprover2());
            txtComment2.setText(data.getComment2() != null ? data.getComment2() : "");
            if (data.getDateApproved2() != null) {
                txtDateApprove2.setText(DefaultFormatter.changeFormatDate(data.getDateApproved2()));
            }
        }
        // A worked case for each outcome: with two layers, first "true" and second null is
        // pending; first "true" and second "TRUE" is approved (case is ignored); first "true" and
        // second "false" is rejected; with one layer, first "false" is rejected. A null first is
        // pending at any layer count.
        if (first == null || (twoLayers && first.equalsIgnoreCase("true") && second == null)) {
            mIconStatus.setBackgroundResource(R.drawable.status_pending);
        } else if (first.equalsIgnoreCase("true") && (!twoLayers || "true".equalsIgnoreCase(second))) {
            mIconStatus.setBackgroundResource(R.drawable.status_accept);
        } else {
            mIconStatus.setBackgroundResource(R.drawable.status_reject);
        }
        // Only a request no approver has answered yet can be withdrawn.
        btnHapus.setVisibility(first == null ? View.VISIBLE : View.GONE);
        // Draws the marker now if the map was ready before the record arrived.
        showOnMap();
    }

    private void showOnMap() {
        // Whichever of onMapReady and ShowData comes second finds both values set and draws.
        if (mMap == null || detail == null) return;
        try {
            // parseDouble throws on null or non-numeric text; the catch below covers both.
            LatLng point = new LatLng(Double.parseDouble(detail.getLatitude()), Double.parseDouble(detail.getLongitude()));
            // Clearing first stops a second call from leaving an old marker behind.
            mMap.clear();
            mMap.addMarker(new MarkerOptions().position(point).title(getResources().getString(R.string.title_lokasi_pengajuan_kehadiran)));
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(point, 15.0f));
        } catch (Exception e) {
            // No or unreadable coordinates: the map stays empty.
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Panning is turned off so the camera stays on the marker that showOnMap centres; other
        // gestures are left as they are.
        mMap.getUiSettings().setScrollGesturesEnabled(false);
        showOnMap();
    }

    /**
     * Deletes the request; on success the request list is brought back and reloads (the filter
     * back flag), as after creating one.
     */
    public void DeleteData() {
        loading.show();
        String token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
        // This endpoint takes the ID first and the token second, the reverse of
        // getRequestAttendanceDetail.
        service().deleteRequestAttendance(String.valueOf(detail.getAttendanceID()), token).enqueue(new Callback<ResponseGeneral>() {
            @Override
            public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                loading.dismiss();
                if (response.isSuccessful() && response.body().getErrCode() == 0) {
                    SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(DetailRequestAttendanceKuActivity.this);
                    // Both flags are written before the success dialog, so they are saved even if
                    // the user never closes it.
                    SP.edit().putString(getResources().getString(R.string.pref_dayoff_flag), "0")
                            .putString(getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG)
                            .apply();
                    messageDialog.successDialog(getResources().getString(R.string.title_sukses), getResources().getString(R.string.title_berhasil_hapus_data), DetailRequestAttendanceKuActivity.this, () -> {
                        Intent intent = new Intent(DetailRequestAttendanceKuActivity.this, RequestAttendanceActivity.class);
                        // CLEAR_TOP removes any screens stacked above an existing
                        // RequestAttendanceActivity, and finish closes this one, so the deleted
                        // request's detail is not left in the back stack.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    });
                } else {
                    try {
                        // The server's errMessage is shown only for an HTTP 2xx reply that carries
                        // one; in every other case the message is empty.
                        messageDialog.mShowMessageError(DetailRequestAttendanceKuActivity.this, getResources().getString(R.string.title_gagal),
                                response.isSuccessful() && response.body().getErrMessage() != null ? response.body().getErrMessage() : "");
                    } catch (Exception ex) {
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                loading.dismiss();
                showError();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow just closes this screen rather than going to a parent activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyContextWrapper.refreshBahasa(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so the language chosen here applies to every resource the activity
        // loads; with no saved language it uses English.
        String lang = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        if (lang.equals("")) {
            lang = "en";
        }
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, lang));
    }
}
