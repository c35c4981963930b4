/*
 * Shows the full detail of one attendance record. onCreate reads a JSON DataAttendance from the
 * "detail" intent extra, binds the views with the result panels hidden, requests the map and calls
 * DetailLoan. DetailLoan fetches the detail for that attendance ID over Retrofit with the stored
 * token. On a good reply it reveals the scroll view and passes the first record to ShowData, which
 * fills the header, approval, lateness, photo, map, address and profile sections. Map drawing goes
 * through getMapAsync, address lookup runs on a worker thread, and the UI language comes from a
 * stored preference applied in attachBaseContext.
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
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataAttendance;
import app.beltetec.hras.model.DataDetailRequestAttendance;
import app.beltetec.hras.model.ResponseDetailRequestAttendance;
import app.beltetec.hras.util.ActionContact;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.TypefaceUtil;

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
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DetailAttendancesActivity extends AppCompatActivity implements OnMapReadyCallback {


    /**
     * trTerlambat is the lateness row, shown by ShowData only when lateness applies. trNote is the
     * note row, hidden in onCreate and shown together with the approver table.
     */
    private TableRow trTerlambat, trNote;
    /**
     * Parsed in onCreate from the JSON string in the "detail" extra. Within this class only its
     * attendance ID is read, to build the detail request.
     */
    DataAttendance dataAttendance;
    public TextView txtLatitude, txtLongitude, txtVia, mTxtStart,
            txtAlamat, txtTerlambat, txtAbsen, txtLevel,
            txtApprover, txtComment, txtDateApprove, txtNote,
            txtIDAbsen, txtTimeGMT, txtCompany;
    private ImageView mImageView, mIconStatus, imgContact;
    /**
     * Progress dialog shown when DetailLoan starts. Every response, failure and exception path
     * dismisses it before reporting.
     */
    SweetAlertDialog loading;
    private MessageDialog messageDialog;
    /**
     * Request code passed with the CALL_PHONE permission request from the contact sheet's call
     * action.
     */
    private static final int REQUEST_PHONE_CALL = 1;

    private SupportMapFragment mapFragment;
    /**
     * Set in onMapReady and used there only for its UI settings. ShowData reaches the map through
     * mapFragment.getMapAsync instead of this field.
     */
    private GoogleMap mMap;
    // Profil
    public TextView profil_nama, profil_role, profil_email, profil_phone, txtOrganisasi;
    private ImageView profile_image;

    // Warning
    public TextView rejecter, txtTglReject, txtNoteReject;
    /**
     * Photo-rejection warning card, hidden in onCreate and made visible by ShowData only when the
     * photo approval flag is explicitly false.
     */
    private CardView cvWarning;

    /**
     * Steps run in a set order: action bar setup, layout inflation, view binding with result
     * panels hidden, dialog creation, and only then the map request and the detail fetch. The
     * network and map callbacks then find every view already bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(this);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(
                new ColorDrawable(getResources().getColor(R.color.colorAppBar)));

        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Avenir.otf");
        // The StyleSpan runs from index 0 to the full length, so the whole localized title renders
        // bold. EXCLUSIVE_INCLUSIVE also lets text appended at the end take the bold style.
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.detail_attendances));
        SS.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, SS.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        setContentView(R.layout.activity_detail_attendances);
        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        Intent intent = getIntent();
        // Gson returns null for a null string, so a missing "detail" extra leaves dataAttendance
        // null. DetailLoan then throws while reading the ID inside its try, and its catch shows
        // the error dialog.
        dataAttendance = new Gson().fromJson(intent.getStringExtra("detail"), DataAttendance.class);

        txtLatitude = (TextView) findViewById(R.id.txtLatitude);
        txtLongitude = (TextView) findViewById(R.id.txtLongitude);
        txtVia = (TextView) findViewById(R.id.txtVia);
        mTxtStart = (TextView) findViewById(R.id.mTxtStart);
        txtAlamat = (TextView) findViewById(R.id.txtAlamat);
        txtTerlambat = (TextView) findViewById(R.id.txtTerlambat);
        trTerlambat = (TableRow) findViewById(R.id.trTerlambat);
        txtAbsen = (TextView) findViewById(R.id.txtAbsen);
        txtLevel = (TextView) findViewById(R.id.txtLevel);
        mLayoutImages = findViewById(R.id.mLayoutImages);
        mLayoutImage = findViewById(R.id.mLayoutImage);
        mImageView = (ImageView) findViewById(R.id.mImageView);
        mIconStatus = (ImageView) findViewById(R.id.mIconStatus);

        scrollView = (ScrollView) findViewById(R.id.scrollView);
        // Stays hidden until DetailLoan gets a reply with error code 0. A failed load therefore
        // shows only the error dialog over an empty screen.
        scrollView.setVisibility(View.GONE);

        tbApprover = (TableLayout) findViewById(R.id.tbApprover);
        // Hidden by default. ShowData shows it, with trNote, for every record except an approved
        // one that has no approver.
        tbApprover.setVisibility(View.GONE);

        txtApprover = (TextView) findViewById(R.id.txtApprover);
        txtComment = (TextView) findViewById(R.id.txtComment);
        txtDateApprove = (TextView) findViewById(R.id.txtDateApprove);
        txtNote = (TextView) findViewById(R.id.txtNote);
        txtIDAbsen = (TextView) findViewById(R.id.txtIDAbsen);
        txtTimeGMT = (TextView) findViewById(R.id.txtTime);
        trNote = (TableRow) findViewById(R.id.trNote);
        trNote.setVisibility(View.GONE);
        txtCompany = (TextView) findViewById(R.id.txtCompany);

        // PROFIL
        profile_image = (ImageView) findViewById(R.id.profile_image);
        imgContact = (ImageView) findViewById(R.id.imgContact);
        profil_nama = (TextView) findViewById(R.id.profil_nama);
        profil_role = (TextView) findViewById(R.id.profil_role);
        profil_email = (TextView) findViewById(R.id.profil_email);
        profil_phone = (TextView) findViewById(R.id.profil_phone);
        txtOrganisasi = (TextView) findViewById(R.id.txtOrganisasi);


        // WARNING
        cvWarning = (CardView) findViewById(R.id.cvWarning);
        cvWarning.setVisibility(View.GONE);
        rejecter = (TextView) findViewById(R.id.rejecter);
        txtTglReject = (TextView) findViewById(R.id.txtTglReject);
        txtNoteReject = (TextView) findViewById(R.id.txtNoteReject);

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        requestOptions.skipMemoryCache(true);

        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        // Not cancelable, so the user cannot close it while the request runs. Only the code paths
        // in DetailLoan dismiss it.
        loading.setCancelable(false);

        messageDialog = new MessageDialog();
        // MAPS
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady sets mMap asynchronously. ShowData draws the marker and moves the camera
        // through getMapAsync too, so they wait for the map if the response arrives first.
        mapFragment.getMapAsync(this);

        DetailLoan();
    }

    /**
     * Ends this screen when the action bar home arrow is tapped. Other items fall back to the
     * default handling.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // app icon in action bar clicked; go home
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Fetches the detail of the attendance passed in the intent and hands the first returned
     * record to ShowData. A new OkHttp client and Retrofit instance are built on each call, and
     * the request goes out asynchronously with enqueue. The loading dialog stays up until a
     * callback or the outer catch dismisses it. HTTP errors, a non-zero error code, an empty data
     * list, network failures and setup exceptions all end in the same generic error dialog.
     */
    public void DetailLoan() {
        loading.show();
        try {
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
            // The auth token is read from default shared preferences under the pref_token key.
            // When no token is stored, an empty string is sent.
            final String token = settings.getString(this.getResources().getString(R.string.pref_token), "");
            // Connect, read and write timeouts all use AppConstants.TIMEOUT_REQUEST in seconds. A
            // timeout is reported through onFailure.
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS);

            Retrofit retrofit;
            retrofit = new Retrofit.Builder()
                    .baseUrl(this.getResources().getString(R.string.base_url))
                    .client(httpClient.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface apiInterface = retrofit.create(RegisterAPIInterface.class);
            // The attendance ID is sent in its toString form together with the token.
            // dataAttendance must be non-null here, otherwise the outer catch takes over.
            Call<ResponseDetailRequestAttendance> attendanceCall = apiInterface.getRequestAttendanceDetail(token, dataAttendance.getAttendanceID().toString());
            attendanceCall.enqueue(new Callback<ResponseDetailRequestAttendance>() {
                @Override
                public void onResponse(Call<ResponseDetailRequestAttendance> call, Response<ResponseDetailRequestAttendance> response) {
                    // A screen turned while the request was on its way is destroyed; the new one
                    // asks again.
                    if (isDestroyed()) return;
                    // Three checks run in turn: HTTP status, the body's error code, and whether
                    // the data list has entries. Each failing check ends in the same error dialog.
                    if (response.isSuccessful()) {
                        // An error code of 0 is the success signal. Any other code counts as a
                        // failed load even when the HTTP status succeeded.
                        if (response.body().getErrCode() == 0) {
                            loading.dismiss();
                            scrollView.setVisibility(View.VISIBLE);
                            // Only the first record of the data list is displayed. Any further
                            // records are ignored.
                            if (response.body().getData().size() > 0) {
                                ShowData(response.body().getData().get(0));
                            } else {
                                // With an empty list the scroll view is already visible, so the
                                // error dialog sits over the unfilled layout.
                                try {
                                    messageDialog.mShowMessageError(DetailAttendancesActivity.this,
                                            getResources().getString(R.string.title_gagal)
                                            , getResources().getString(R.string.loading_error));
                                } catch (Exception ignored) {

                                }
                            }
                        } else {
                            loading.dismiss();
                            try {
                                // The dialog call has its own try, so an exception thrown while
                                // showing it is swallowed instead of escaping the callback.
                                messageDialog.mShowMessageError(DetailAttendancesActivity.this,
                                        getResources().getString(R.string.title_gagal)
                                        , getResources().getString(R.string.loading_error));
                            } catch (Exception ignored) {

                            }
                        }
                    } else {
                        loading.dismiss();
                        try {
                            messageDialog.mShowMessageError(DetailAttendancesActivity.this,
                                    getResources().getString(R.string.title_gagal)
                                    , getResources().getString(R.string.loading_error));
                        } catch (Exception ignored) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDetailRequestAttendance> call, Throwable t) {
                    if (isDestroyed()) return;
                    // Network errors, timeouts and response conversion failures arrive here. They
                    // get the same dialog as server-side errors.
                    loading.dismiss();
                    try {
                        messageDialog.mShowMessageError(DetailAttendancesActivity.this,
                                getResources().getString(R.string.title_gagal)
                                , getResources().getString(R.string.loading_error));
                    } catch (Exception ignored) {

                    }
                }
            });
        } catch (Exception er) {
            // Reached when building the client or the call throws synchronously, for example when
            // dataAttendance is null. Errors after enqueue come through onFailure instead.
            loading.dismiss();
            try {
                messageDialog.mShowMessageError(DetailAttendancesActivity.this,
                        getResources().getString(R.string.title_gagal)
                        , getResources().getString(R.string.loading_error));
            } catch (Exception ignored) {

            }
        }
    }


    /**
     * Fills each section of the screen from one detail record, in this order: header fields, photo
     * rejection warning, attendance photo, approval source, date and lateness, map marker and
     * camera, address, then the employee profile with contact actions. Several sections swallow
     * their own exceptions, so a bad field there still leaves the later sections filled. It runs
     * from the Retrofit callback on the main thread and starts more asynchronous work: Glide
     * loads, getMapAsync callbacks and a geocoder thread.
     */
    private void ShowData(DataDetailRequestAttendance data) {
        SimpleDateFormat formatx = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat outputFormatGMTDateTime = new SimpleDateFormat("dd MMM yyyy HH:mm");

        // The in/out label falls back to an empty string when the value is absent.
        txtAbsen.setText((data.getInOut() != null ? data.getInOut() : ""));
        // Organization and position are joined with a spaced bar, e.g. Finance  |  Staff. A null
        // organization blanks the whole line.
        txtOrganisasi.setText(data.getOrganization() != null ? data.getOrganization() + "  |  " + data.getEmployeePosition() : "");
        txtLatitude.setText(data.getLatitude());
        txtLongitude.setText(data.getLongitude());
        txtCompany.setText(data.getEmployeeCompanyName());
        txtLevel.setText(data.getEmployeeLevel());
        DecimalFormat formatter = new DecimalFormat("#,###,###");
        // The attendance ID is shown with thousands grouping, so 1234567 reads 1,234,567 under an
        // English default locale.
        txtIDAbsen.setText(formatter.format(data.getAttendanceID()));
        try {
            // Only a positive offset gets an added plus sign. A negative offset already carries
            // its minus in its string form, and zero is appended with no sign.
            if (data.getDateGMT() > 0) {
                txtTimeGMT.setText("GMT+" + data.getDateGMT());
            } else {
                txtTimeGMT.setText("GMT" + data.getDateGMT());
            }
        } catch (Exception er) {
            // If reading or comparing the offset throws, the field shows a dash and the error is
            // logged.
            txtTimeGMT.setText("-");
            Log.e("DetailAttendances", "Error: " + er.getMessage());
        }
        // REJECT
        if (data.getIsPhotoApproved() != null) {
            // The flag is a three-state Boolean. Null and true leave the warning card hidden; only
            // false opens it with the rejection note, the rejecter and the formatted rejection
            // date.
            if (!data.getIsPhotoApproved()) {
                // open warning
                try {
                    cvWarning.setVisibility(View.VISIBLE);
                    txtNoteReject.setText(data.getCommentPhoto());
                    rejecter.setText(data.getRejecter());
                    // An exception while filling the card leaves it visible with whatever was set
                    // before the throw.
                    txtTglReject.setText(DefaultFormatter.changeFormatDate(data.getDatePhotoRejected()));
                } catch (Exception er) {

                }

            }
        }
        // END REJECT

        // Attendance photo
        if (data.getFile() == null) {
            // A null or empty file path hides the photo. Otherwise the photo is loaded from
            // base_url followed by the relative path.
            mImageView.setVisibility(View.GONE);
        } else if (data.getFile().equals("")) {
            mImageView.setVisibility(View.GONE);
        } else {
            // Disk and memory caching are turned off for this load, so each visit fetches the
            // photo from the server again.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
            requestOptions.skipMemoryCache(true);
            mImageView.setVisibility(View.VISIBLE);
            // A loading icon is shown as the thumbnail while the photo downloads. no_picture
            // replaces it if the load fails.
            Glide.with(this)
                    .load(this.getResources().getString(R.string.base_url) + data.getFile())
                    .thumbnail(Glide.with(getApplicationContext()).load(R.drawable.loooading_icon))
                    .apply(requestOptions)
                    .error(
                            Glide.with(mImageView)
                                    .load(R.drawable.no_picture)
                    )
                    .into(mImageView);

            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The zoom screen gets the relative file path as stored in the record, not the
                    // base_url-prefixed address used for loading here.
                    Intent intent = new Intent(getApplicationContext(), ZoomPhotoActivity.class);
                    intent.putExtra("image", data.getFile());
                    startActivity(intent);
                }
            });
        }

        // APPROVE

        String mVia = "";
        // isIsApproved is a string, not a Boolean. Null, and any value other than true (compared
        // case-insensitively), is shown as an attendance request with the approver table. true
        // without an approver means a direct check-in labelled by its source; true with an
        // approver is also shown as a request.
        if (data.isIsApproved() == null ) {
            mVia = getResources().getString(R.string.title_pengajuan_kehadiran);
            tbApprover.setVisibility(View.VISIBLE);
            trNote.setVisibility(View.VISIBLE);
            try {
                txtApprover.setText(data.getApprover());
                txtComment.setText(data.getComment() != null ? data.getComment() : "");
                txtNote.setText(data.getNote() != null ? data.getNote() : "");
                if (data.getDateApproved() != null) {
                    try {
                        // isNegative decides the sign. A positive approval offset reads GMT+
                        // followed by the number, and a negative one reads GMT followed by its own
                        // minus sign.
                        String _symbol = DefaultFormatter.isNegative(data.getDateApprovedGMT()) ? "" :  "+";
                        txtDateApprove.setText(DefaultFormatter.changeFormatDate(data.getDateApproved())+" GMT" + _symbol + String.valueOf(data.getDateApprovedGMT()));

                    } catch (Exception er) {
                        // A formatting failure is only printed. The approval date text keeps its
                        // layout default.
                        er.printStackTrace();
                    }
                }
            } catch (Exception er) {

            }
        } else if (data.isIsApproved().toLowerCase().equals("true")) {
            if (data.getApprover() == null) {
                // With no approver the record came in directly. It is labelled title_aplikasi when
                // isIsMobileApp is true and title_mesin_finger otherwise.
                mVia = data.isIsMobileApp() ? getResources().getString(R.string.title_aplikasi) :
                        getResources().getString(R.string.title_mesin_finger);
            } else {
                mVia = getResources().getString(R.string.title_pengajuan_kehadiran);
                tbApprover.setVisibility(View.VISIBLE);
                trNote.setVisibility(View.VISIBLE);
                try {
                    txtApprover.setText(data.getApprover());
                    txtComment.setText(data.getComment() != null ? data.getComment() : "");
                    txtNote.setText(data.getNote() != null ? data.getNote() : "");
                    if (data.getDateApproved() != null) {
                        try {
                            String _symbol = DefaultFormatter.isNegative(data.getDateApprovedGMT()) ? "" :  "+";
                            txtDateApprove.setText(DefaultFormatter.changeFormatDate(data.getDateApproved())+" GMT" + _symbol + String.valueOf(data.getDateApprovedGMT()));

                        } catch (Exception er) {
                            er.printStackTrace();
                        }
                    }
                } catch (Exception er) {

                }
            }
        } else {
            // Any non-null value other than true, in any letter case, takes this branch and shows
            // the same approver details as the null case.
            mVia = getResources().getString(R.string.title_pengajuan_kehadiran);
            tbApprover.setVisibility(View.VISIBLE);
            trNote.setVisibility(View.VISIBLE);
            try {
                txtApprover.setText(data.getApprover());
                txtComment.setText(data.getComment() != null ? data.getComment() : "");
                txtNote.setText(data.getNote() != null ? data.getNote() : "");
                if (data.getDateApproved() != null) {
                    try {
                        String _symbol = DefaultFormatter.isNegative(data.getDateApprovedGMT()) ? "" :  "+";
                        txtDateApprove.setText(DefaultFormatter.changeFormatDate(data.getDateApproved())+" GMT" + _symbol + String.valueOf(data.getDateApprovedGMT()));

                    } catch (Exception er) {
                        er.printStackTrace();
                    }
                }
            } catch (Exception er) {

            }
        }
        // Every branch above assigns mVia, so the source label is always written.
        txtVia.setText(mVia);
        // END APPROVE

        // LATE
        if (data.getDateTime() != null) {
            // This start-time and lateness block runs only when the record has a date. With a null
            // date, the time text, the lateness row and the status icon keep their layout
            // defaults.
            mTxtStart.setText(DefaultFormatter.changeFormatDateWithDayName(data.getDateTime()));

            // Terlambat
            if (data.getShowLate() != null) {
                // showLate is a nullable Boolean. Null or false hides the lateness row and sets
                // the on-time icon; only true defers to isIsLate.
                if (data.getShowLate()) {
                    if (!data.isIsLate()) {
                        trTerlambat.setVisibility(View.GONE);
                        mIconStatus.setBackgroundResource(R.drawable.ic_not_late);
                    } else {
                        trTerlambat.setVisibility(View.VISIBLE);
                        try {
                            // Lateness is stored in minutes and split for display. With 135
                            // minutes, hours = 135 / 60 = 2.25, truncated to 2, and minutes = 135
                            // % 60 = 15. The total stays 135, so the text reads 2 title_jam 15
                            // title_menit ( title_total 135 title_menit ).
                            Double hours = data.getLateTimeInMinute() / 60;
                            Double minutes = data.getLateTimeInMinute() % 60;
                            // seconds holds the full minute count unchanged. intValue drops any
                            // fraction, so 135.9 shows as 135.
                            Double seconds = data.getLateTimeInMinute();

                            int lbl_hours = hours.intValue();
                            int lbl_minutes = minutes.intValue();
                            int lbl_seconds = seconds.intValue();

                            txtTerlambat.setText(
                                    lbl_hours + " " + getResources().getString(R.string.title_jam)
                                            + " " + lbl_minutes + " " + getResources().getString(R.string.title_menit) + " ( " +
                                            getResources().getString(R.string.title_total) + " " + lbl_seconds + " " + getResources().getString(R.string.title_menit) + " )"
                            );
                        } catch (Exception ignored) {

                        }
                        // If the arithmetic or text building above throws, the row stays visible
                        // with its layout text, and the late icon is still set here.
                        mIconStatus.setBackgroundResource(R.drawable.ic_late);
                    }
                } else {
                    trTerlambat.setVisibility(View.GONE);
                    mIconStatus.setBackgroundResource(R.drawable.ic_not_late);
                }
            } else {
                trTerlambat.setVisibility(View.GONE);
                mIconStatus.setBackgroundResource(R.drawable.ic_not_late);
            }
        }


        Double defLatitude = 0.0;
        Double defLongitude = 0.0;

        // Maps
        try {
            // Commas are stripped before parsing. A failed parse lands in the empty catch below,
            // skipping the marker and camera move.
            defLatitude = Double.valueOf(data.getLatitude().replace(",", ""));
            defLongitude = Double.valueOf(data.getLongitude().replace(",", ""));

            // Final copies, so the Glide and map lambdas below can capture the parsed coordinates.
            final Double lat = defLatitude;
            final Double longi = defLongitude;

            // The employee photo is fetched as a bitmap and turned into the marker icon by
            // BitmapImage.markerUserImageOnMaps. On success the target below adds the marker. On
            // failure the listener loads the bundled profile drawable and builds the marker from
            // that instead.
            Glide.with(this)
                    .asBitmap()
                    .load(this.getResources().getString(R.string.base_url) + data.getEmployeePhotoUrl())
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            Glide.with(DetailAttendancesActivity.this)
                                    .asBitmap()
                                    .load(R.drawable.profile)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                            // The fallback bitmap goes through the same
                                            // markerUserImageOnMaps call, position and title as
                                            // the success path.
                                            mapFragment.getMapAsync(googleMap -> googleMap.addMarker(
                                                    new MarkerOptions()
                                                            .position(new LatLng(lat, longi))
                                                            .title(
                                                                    getResources().getString(R.string.title_lokasi_absen)
                                                            )
                                                            .icon(
                                                                    BitmapDescriptorFactory.fromBitmap(
                                                                            BitmapImage.markerUserImageOnMaps(resource,
                                                                                    DetailAttendancesActivity.this)
                                                                    )
                                                            )
                                            ));
                                        }
                                    });
                            // Returning false lets Glide go on to notify the target of the
                            // failure. The SimpleTarget does not handle failures, so the fallback
                            // above is the only reaction.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            Log.e("Bitmap", "onResourceReady");
                            // Returning false passes the bitmap on to the target's
                            // onResourceReady, which places the marker. Returning true would
                            // consume it there.
                            return false;
                        }
                    }).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                    // The marker sits at the parsed coordinates, with title_lokasi_absen as its
                    // title and the processed photo as its icon.
                    mapFragment.getMapAsync(googleMap -> googleMap.addMarker(
                            new MarkerOptions()
                                    .position(new LatLng(lat, longi))
                                    .title(
                                            getResources().getString(R.string.title_lokasi_absen)
                                    )
                                    .icon(
                                            BitmapDescriptorFactory.fromBitmap(
                                                    BitmapImage.markerUserImageOnMaps(resource,
                                                            DetailAttendancesActivity.this)
                                            )
                                    )
                    ));

                    Log.e("Bitmap", "OnResource ready: " + resource);

                }
            });

            // Two camera animations are queued for the same point: this one at zoom 10, then the
            // CameraPosition below at zoom 15, facing north with no tilt.
            mapFragment.getMapAsync(googleMap -> googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, longi), 10.0f)));
            CameraPosition kameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(lat, longi))
                    .zoom(15)                   // Sets the zoom
                    .bearing(0)                // Sets the orientation of the camera to north
                    .tilt(0)                   // Sets the tilt of the camera
                    .build();                   // Creates a CameraPosition from the builder
            mapFragment.getMapAsync(googleMap -> googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(kameraPosition)));
        } catch (Exception er) {

        }

        // Get Photo
        RequestOptions requestOptions = new RequestOptions();
        // These options turn off caching for the profile photo load in the profile section below.
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        requestOptions.skipMemoryCache(true);


        try {
            // The address needs both coordinates present. A null in either leaves txtAlamat at its
            // layout text.
            if (data.getLatitude() != null) {
                if (data.getLongitude() != null) {
                    // A parse failure here is swallowed by the catch below and leaves the address
                    // text unset.
                    double defLatitude_ = Double.parseDouble(data.getLatitude());
                    double defLongitude_ = Double.parseDouble(data.getLongitude());
                    // The server address wins. The device geocoder is used only when the address
                    // is null or empty, off the main thread, as its lookup blocks.
                    if (data.getAddress() != null) {
                        if (!data.getAddress().equals("")) {
                            txtAlamat.setText(data.getAddress());
                        } else {
                            new Thread(() -> getAddress(this, defLatitude_, defLongitude_)).start();
                        }
                    } else {
                        new Thread(() -> getAddress(this, defLatitude_, defLongitude_)).start();
                    }
                }
            }
        } catch (Exception ignored) {

        }

        // Profil
        if (data.getEmployee() != null) {
            // Each profile field is set only when non-null, so a missing field keeps its layout
            // text. The name joins first and last names with a space.
            if (data.getEmployee().getFirstName() != null) {
                profil_nama.setText(data.getEmployee().getFirstName() + " " + data.getEmployee().getLastName());
            }
            // A leader gets the star drawable at the end of the name. For anyone else, any
            // compound drawable is cleared.
            if (data.getEmployeeIsLeader()) {
                profil_nama.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.star_is_leasder), null);
            } else {
                profil_nama.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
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

            // Contact sheet (call, SMS, save, chat) for other employees with a phone number
            if (data.getEmployee().getPhone() != null && !data.getEmployee().getPhone().equals("")) {
                // The contact sheet is offered only when the phone is non-empty and the record is
                // not for the employee ID stored under pref_employeeid. With a null or empty
                // phone, imgContact keeps its layout visibility but gets no click listener.
                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
                final String employeeid = settings.getString(getResources().getString(R.string.pref_employeeid), "");
                // The IDs are compared as strings: String.valueOf of the record's ID against the
                // stored text, so 42 matches only a stored "42".
                if (!String.valueOf(data.getEmployee().getEmployeeID()).equals(employeeid)) {
                    imgContact.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Each tap builds a fresh bottom sheet from dialog_contact. Every
                            // action in it dismisses the sheet before acting.
                            final BottomSheetDialog bt = new BottomSheetDialog(DetailAttendancesActivity.this, R.style.SheetDialog);
                            // create a new view, for the content.
                            View bottomSheet = LayoutInflater.from(DetailAttendancesActivity.this).
                                    inflate(R.layout.dialog_contact, null);
                            LinearLayout llClose = (LinearLayout) bottomSheet
                                    .findViewById(R.id.llClose);

                            llClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    bt.dismiss();
                                }
                            });

                            LinearLayout llCall = (LinearLayout) bottomSheet
                                    .findViewById(R.id.llCall);

                            llCall.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    bt.dismiss();
                                    if (!data.getEmployee().getPhone().equals("") && data.getEmployee().getPhone() != null) {
                                        // Placing a call needs CALL_PHONE. Without it, the
                                        // permission is requested with REQUEST_PHONE_CALL and this
                                        // tap ends without dialing.
                                        if (ActivityCompat.checkSelfPermission(DetailAttendancesActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                                            ActivityCompat.requestPermissions(DetailAttendancesActivity.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PHONE_CALL);
                                            return;
                                        }

                                        // The number is trimmed before it goes into the tel: URI,
                                        // e.g. " 123 " becomes tel:123.
                                        Intent callIntent = new Intent(
                                                Intent.ACTION_CALL,
                                                Uri.parse("tel:" + data.getEmployee().getPhone().trim()));

                                        // NEW_TASK is required because the call and SMS intents
                                        // are started from the application context rather than the
                                        // activity.
                                        callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        getApplicationContext().startActivity(callIntent);
                                    } else {
                                        MDToast.makeText(DetailAttendancesActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                    }
                                }

                            });

                            LinearLayout llSend = (LinearLayout) bottomSheet
                                    .findViewById(R.id.llSend);

                            llSend.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    bt.dismiss();
                                    if (!data.getEmployee().getPhone().equals("") && data.getEmployee().getPhone() != null) {
                                        // ACTION_SENDTO with an smsto: URI opens a messaging app
                                        // addressed to the trimmed number, without sending
                                        // anything.
                                        Uri sms_uri = Uri.parse("smsto:" + data.getEmployee().getPhone().trim());
                                        Intent sms_intent = new Intent(Intent.ACTION_SENDTO, sms_uri);
                                        sms_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        getApplicationContext().startActivity(sms_intent);
                                    } else {
                                        MDToast.makeText(DetailAttendancesActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                    }
                                }

                            });

                            LinearLayout llSave = (LinearLayout) bottomSheet
                                    .findViewById(R.id.llSave);

                            llSave.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    bt.dismiss();
                                    if (!data.getEmployee().getPhone().equals("") && data.getEmployee().getPhone() != null) {
                                        String fullName = data.getEmployee().getFirstName() + " " + data.getEmployee().getLastName();  // Get contact name
                                        String Phone = data.getEmployee().getPhone();  // Get Phone number

                                        // Opens the system insert-contact screen prefilled with
                                        // the full name and the untrimmed phone. The user still
                                        // confirms the save there.
                                        Intent contactIntent = new Intent(ContactsContract.Intents.Insert.ACTION);
                                        contactIntent.setType(ContactsContract.RawContacts.CONTENT_TYPE);

                                        contactIntent
                                                .putExtra(ContactsContract.Intents.Insert.NAME, fullName)
                                                .putExtra(ContactsContract.Intents.Insert.PHONE, Phone);
                                        // Uses request code 1, the same number as
                                        // REQUEST_PHONE_CALL. The two arrive through different
                                        // callbacks: activity results and permission results.
                                        startActivityForResult(contactIntent, 1);
                                    } else {
                                        MDToast.makeText(DetailAttendancesActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                    }
                                }

                            });

                            LinearLayout llChat = (LinearLayout) bottomSheet
                                    .findViewById(R.id.llChat);

                            llChat.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    bt.dismiss();
                                    if (!data.getEmployee().getPhone().equals("") && data.getEmployee().getPhone() != null) {
                                        // The trimmed phone and an empty message text are passed
                                        // to the ActionContact chat helper.
                                        ActionContact.ChatWhatsApp(DetailAttendancesActivity.this, data.getEmployee().getPhone().trim(), "");
                                    } else {
                                        MDToast.makeText(DetailAttendancesActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                    }
                                }

                            });
                            TextView txtNama = (TextView) bottomSheet
                                    .findViewById(R.id.txtNama);
                            // The sheet header shows the same first-plus-last name as the profile.
                            txtNama.setText(data.getEmployee().getFirstName() + " " + data.getEmployee().getLastName());
                            bt.setContentView(bottomSheet);

                            bt.show();
                        }
                    });
                } else {
                    // On the record matching the stored pref_employeeid, the contact icon is
                    // hidden.
                    imgContact.setVisibility(View.GONE);
                }
            }


            // With a photo URL, the image loads without caching, falls back to the profile
            // drawable on error, and opens the zoom screen on tap. Without one, a generated avatar
            // is shown and no zoom listener is attached.
            if (data.getEmployeePhotoUrl() != null) {


                Glide.with(this)
                        .load(this.getResources().getString(R.string.base_url) + data.getEmployeePhotoUrl())
                        .apply(requestOptions)
                        .error(
                                Glide.with(profile_image)
                                        .load(R.drawable.profile)
                        )
                        .into(profile_image);

                profile_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), ZoomPhotoActivity.class);
                        // The zoom screen receives the employee object's getPhotoUrl value, while
                        // the image above was loaded from the record's getEmployeePhotoUrl.
                        intent.putExtra("image", data.getEmployee().getPhotoUrl());
                        startActivity(intent);
                    }
                });
            } else {
                // BitmapImage.AvatarImage receives the attendance ID as text, the result of
                // GeneralUtil.SplitName on the full name with 2, and a 200 by 200 size.
                profile_image.setImageDrawable(
                        BitmapImage.AvatarImage(
                                String.valueOf(data.getAttendanceID()),
                                GeneralUtil.SplitName(data.getEmployee().getFullName(), 2),
                                200,
                                200
                        )
                );
            }

        }

    }

    /**
     * Markers and camera moves from ShowData come through their own getMapAsync callbacks, so
     * they still work when location permission is missing. Only the UI-settings tweaks below are
     * skipped.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        googleMap.clear();
        try {
            // The raw style resource follows the app theme: the night style when
            // GeneralUtil.IsDarkTheme is true. A missing resource is only printed and the default
            // style remains.
            if (GeneralUtil.IsDarkTheme(this)) {
                googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.my_json_maps_night));
            } else {
                googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.my_json_maps));
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        mMap = googleMap;

        if (ActivityCompat.checkSelfPermission(DetailAttendancesActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(DetailAttendancesActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // The toolbar, indoor level picker and my-location button are hidden, and scroll gestures
        // are off so the map cannot be panned away from the point. The compass stays enabled.
        mMap.getUiSettings().setMapToolbarEnabled(false);
        mMap.getUiSettings().setIndoorLevelPickerEnabled(false);
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        mMap.getUiSettings().setCompassEnabled(true);
        mMap.getUiSettings().setScrollGesturesEnabled(false);
    }

    /**
     * Reverse-geocodes with the device locale and asks for at most one result. Only the first
     * address line is shown, set on the main thread; the other fields are read but unused. An
     * empty or null result leaves the text unchanged, and an IOException or coordinates out of
     * range show "-".
     */
    void getAddress(Context ctx, double latitude, double longitude) {
        try {
            Geocoder geocoder = new Geocoder(ctx, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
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

    /**
     * scrollView holds the whole result and is shown by DetailLoan on success. tbApprover holds
     * the approver details that ShowData reveals.
     */
    private ScrollView scrollView;
    private TableLayout tbApprover;
    private CardView mLayoutImages;
    private CardView mLayoutImage;


    public void prosesRequest(View view) {


    }


    /**
     * MyContextWrapper.refreshBahasa runs on each resume, as well as in onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
        MyContextWrapper.refreshBahasa(this);
    }

    /**
     * Runs before onCreate. It wraps the base context with the language stored under pref_bahasa,
     * so resource lookups in this activity go through that wrapper. An empty stored value falls
     * back to en.
     */
    @Override
    protected void attachBaseContext(Context base) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(base);
        String lang = prefs.getString(base.getResources().getString(R.string.pref_bahasa), "");
        if (lang.equals("") || lang.equals(null)) {
            lang = "en";
        }
        super.attachBaseContext(MyContextWrapper.changeLang(base, lang));
    }
}
