/*
 * Lets the user file a request for a past attendance record, as a check-in, a check-out or both.
 * Each request carries a chosen date and time, a map location, a description and a proof step
 * taken from the stored attendance method: a cropped photo, a liveness capture, or a biometric
 * prompt. On start the screen fetches the server time and a quota-and-location check. The server
 * time bounds the date pickers. The quota gates the submit button, and the server coordinates, or
 * failing them the device location, seed both markers. checkCreatePastAttendance validates the
 * form, sets the shared isCheckIn, isCheckOut and isCheckInAndOut flags, and sends the request
 * through one of six multipart upload methods. Each upload ends in redirected(), which writes two
 * preference flags and closes the screen.
 */
package app.beltetec.hras;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.ResponseCheckAllowedRequestAttendance;
import app.beltetec.hras.model.ResponseGeneralRequestAttendance;
import app.beltetec.hras.model.ResponseServerTime;
import app.beltetec.hras.permission.PermissionsActivity;
import app.beltetec.hras.permission.PermissionsChecker;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.CompressImage;
import app.beltetec.hras.util.CustomDigitalClock;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.Validation;
import app.beltetec.hras.util.WorkaroundMapFragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static app.beltetec.hras.app.AppConstants.FILTER_BACK_FLAG;
import static app.beltetec.hras.app.AppConstants.TIMEOUT_REQUEST;
import static app.beltetec.hras.app.AppConstants.TIMEOUT_REQUEST_5MENIT;

/**
 * A single activity serves as click listener for every tappable view, as map-ready callback for
 * the embedded map, and as listener for the "yesterday" radio group; onClick below switches on the
 * view id to tell the sources apart.
 */
public class CreateRequestAttendancePastActivity extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback, RadioGroup.OnCheckedChangeListener {
    /**
     * Both location permissions are checked together in onCreate; if checker reports either as
     * missing, the permission screen is opened with this same array.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    private PermissionsChecker checker;
    private SupportMapFragment mapFragment;
    /**
     * Both fields are assigned the same GoogleMap instance in onMapReady, so check-in and
     * check-out markers share one map. Both stay null until the map is ready, which is why the
     * location result handler tests for null before drawing.
     */
    private GoogleMap gMapsStart, gMapsEnd;
    /**
     * Created lazily by drawMarker once the profile bitmap has loaded; later calls only move the
     * existing marker, so its icon is the one rendered on the first load.
     */
    private Marker markerStart, markerEnd;
    private FusedLocationProviderClient mFusedLocationClient;
    private TimePickerDialog timePickerDialog;

    /**
     * Seeded from the parsed server time each time a date picker opens. After a date is picked
     * cMonth holds the 1-based month, but the next open recomputes all five from the server time
     * again.
     */
    private int cDay, cMonth, cYear, cHour, cMinute, hour1, minutes1;
    /**
     * jamServer stays "" until mGetServerTime succeeds, and an empty value makes the date fields
     * fetch it instead of opening a picker. dtStart and dtEnd hold the "dd MMM yyyy" display date,
     * dtStartPost and dtEndPost hold "yyyy-MM-dd", and jmStart and jmEnd hold "HH:mm".
     */
    private String jamServer = "", jmStart, jmEnd, dtStart, dtEnd, dtStartPost, dtEndPost;
    /**
     * A latitude and longitude that are both 0 are read by checkCreatePastAttendance as "no
     * location chosen", so the start pair and the end pair must each be set by the server, the
     * device or the location picker before submitting.
     */
    private double latitudeStart, latitudeEnd = 0, longitudeStart, longitudeEnd = 0;
    /**
     * sdf formats the posted date and mViewSdf the shown date; both are built in onCreate with the
     * default locale.
     */
    private DateFormat sdf, mViewSdf;
    private String addressStart, addressEnd = "";
    private EditText mEdtTanggalMulai, mEdtTanggalSelesai, mEdtDescription;
    private Button mButtonCreatePastAttendance;
    /**
     * Read once in onCreate. "foto" or "photo" selects the photo-upload path, "liveness" selects
     * the liveness activity, and any other value, including "", selects the biometric path.
     */
    private String absenMethod = "";
    /**
     * myFile is the single image used when only one of check-in or check-out is requested.
     * returnUri is set only when that single slot is filled from the cropper, and
     * createRequestPastAttendancePhoto attaches the file only when returnUri is non-null.
     */
    private File myFile;
    private Uri returnUri;
    private SweetAlertDialog loading;
    private MessageDialog messageDialog;
    /**
     * The three flags are recomputed from the checkboxes on each submit. The biometric callback
     * and the liveness result handler read them later to choose between the in-and-out upload and
     * the single upload.
     */
    boolean isCheckIn = false;
    boolean isCheckOut = false;
    boolean isCheckInAndOut = false;
    /**
     * These values are slot tags stored in uploadImage before the cropper opens, not codes passed
     * to another activity. The crop callback compares uploadImage against each with equals, which
     * checks the value rather than the boxed identity.
     */
    private final Integer REQUESTCODE_IMAGE = 202;
    private final Integer REQUESTCODE_IMAGE_CHECK_IN = 4098;
    private final Integer REQUESTCODE_IMAGE_CHECK_OUT = 4099;
    private Integer uploadImage = 0;
    /**
     * Filled by getCheckAllowedRequestAttendance. When the server sends no allowance the quota is
     * unlimited; otherwise sisaCounterReqAtt holds the remaining count, and the submit button
     * refuses when that count is below 1.
     */
    private boolean isUnlimitedCounterReqAtt = false;
    private Integer sisaCounterReqAtt = 0;

    private ConstraintLayout clAddressCheckIn, clAddressCheckOut, clFoto;
    private TextView txtAlamatCheckIn, txtAlamatCheckOut, txtJadwalJamKerja, txtInfoLimitRequestAttendance;
    private ImageView mImageViewSelected, mImagViewChoose, imgEditAddressCheckIn, imgEditAddressCheckOut, mImageViewSelectedIN, mImageViewSelectedOUT, mImagViewChooseIN, mImagViewChooseOUT;
    private CheckBox cbCheckIn, cbCheckOut;
    private MaterialCardView cvMapsAndAddress, cvInfoLimitRequestAttendance;
    private LinearLayout llIsYesterdayLayout;
    private RadioGroup rgIsYesterday;
    private RadioButton rbIsYesterday, rbNotIsYesterday;

    /**
     * The prompt object and its info are built once in onCreate. The callbacks run on the main
     * executor, so they can touch views and the loading dialog directly.
     */
    private BiometricPrompt biometricPrompt;
    private BiometricPrompt.PromptInfo promptInfo;
    private Executor executor;
    /**
     * Cached in onCreate from checkBiometricSupport(); when false, the biometric path uploads
     * straight away without showing a prompt.
     */
    private boolean isSupportBiometric = false;
    /**
     * Both stay null until the crop callback, or for myFileIn the liveness result, sets them; the
     * photo in-and-out path refuses to submit while either is null.
     */
    private File myFileIn, myFileOut = null;
    private LinearLayout llContainerCheckINCheckOUT;
    /**
     * Receives requestDisallowInterceptTouchEvent(true) whenever the map fragment reports a touch,
     * so dragging the map pans it instead of scrolling the form.
     */
    private ScrollView mScrollView;

    /**
     * Styles the action bar: an app-bar colour, no elevation, a back arrow icon, and a title made
     * bold by one span over the whole string.
     */
    private void setupActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        getSupportActionBar().setElevation(0);
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_buat_pengajuan_kehadiran_baru));
        // The span covers index 0 to the full length, so the entire title text is bold.
        SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
        // Show the Up button in the action bar.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_request_attendance_past);
        setupActionBar();
        mGetServerTime();

        // These two formats must agree with the parse pattern "yyyy-MM-dd" used in the date
        // callbacks, since the callbacks parse a built string and reformat it with these.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMM yyyy");
        checker = new PermissionsChecker(this);

        //GET ABSEN METHOD
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        absenMethod = prefs.getString(getResources().getString(R.string.pref_absen_method), "");

        // Created here, before getCheckAllowedRequestAttendance runs further down, because that
        // method calls loading.show() straight away. Making it non-cancelable keeps the user from
        // dismissing it while a request is pending.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        messageDialog = new MessageDialog();

        mEdtTanggalMulai = findViewById(R.id.mEdtTanggalMulai);
        mEdtTanggalSelesai = findViewById(R.id.mEdtTanggalSelesai);
        imgEditAddressCheckIn = findViewById(R.id.imgEditAddressCheckIn);
        imgEditAddressCheckOut = findViewById(R.id.imgEditAddressCheckOut);
        mEdtDescription = findViewById(R.id.mEditDescription);
        txtJadwalJamKerja = findViewById(R.id.txtJadwalJamKerja);
        mButtonCreatePastAttendance = findViewById(R.id.mButtonCreatePastAttendance);
        cvMapsAndAddress = findViewById(R.id.cvMapsAndAddress);
        txtAlamatCheckIn = findViewById(R.id.txtAlamatCheckIn);
        txtAlamatCheckOut = findViewById(R.id.txtAlamatCheckOut);
        clAddressCheckIn = findViewById(R.id.clAddressCheckIn);
        clAddressCheckOut = findViewById(R.id.clAddressCheckOut);
        cbCheckIn = findViewById(R.id.cbCheckIn);
        cbCheckOut = findViewById(R.id.cbCheckOut);
        clFoto = findViewById(R.id.clFoto);
        mImageViewSelected = findViewById(R.id.mImageViewSelected);
        mImagViewChoose = findViewById(R.id.mImagViewChoose);
        txtInfoLimitRequestAttendance = findViewById(R.id.txtInfoLimitRequestAttendance);
        cvInfoLimitRequestAttendance = findViewById(R.id.cvInfoLimitRequestAttendance);
        mImageViewSelectedIN = findViewById(R.id.mImageViewSelectedIN);
        mImageViewSelectedOUT = findViewById(R.id.mImageViewSelectedOUT);
        mImagViewChooseIN = findViewById(R.id.mImagViewChooseIN);
        mImagViewChooseOUT = findViewById(R.id.mImagViewChooseOUT);
        llContainerCheckINCheckOUT = findViewById(R.id.llContainerCheckINCheckOUT);
        rgIsYesterday = findViewById(R.id.rgIsYesterday);
        rbIsYesterday = findViewById(R.id.rbIsYesterday);
        rbNotIsYesterday = findViewById(R.id.rbNotIsYesterday);
        llIsYesterdayLayout = findViewById(R.id.llIsYesterdayLayout);

        // Starts the quota and default-location request. If it fails in any way, the callback
        // shows an error toast and closes the screen through redirected().
        getCheckAllowedRequestAttendance();

        // The work-schedule text is whatever string was stored under this preference, shown
        // unchanged; it is "" when nothing was stored.
        String jadwalJamKerja = prefs.getString(getResources().getString(R.string.pref_jadwal_jam_kerja), "");
        txtJadwalJamKerja.setText(jadwalJamKerja);

        mEdtTanggalMulai.setOnClickListener(this);
        mEdtTanggalSelesai.setOnClickListener(this);
        imgEditAddressCheckIn.setOnClickListener(this);
        imgEditAddressCheckOut.setOnClickListener(this);
        cvMapsAndAddress.setOnClickListener(this);
        mButtonCreatePastAttendance.setOnClickListener(this);
        mImageViewSelected.setOnClickListener(this);
        mImagViewChoose.setOnClickListener(this);
        mImageViewSelectedIN.setOnClickListener(this);
        mImageViewSelectedOUT.setOnClickListener(this);
        mImagViewChooseIN.setOnClickListener(this);
        mImagViewChooseOUT.setOnClickListener(this);
        rgIsYesterday.setOnCheckedChangeListener(this);


        // This is only the initial state. The checkbox listeners below switch between this
        // single-photo block and the two-slot container when both boxes are checked.
        if (absenMethod.equals("foto") || absenMethod.equals("photo")) {
            clFoto.setVisibility(View.VISIBLE);
        } else {
            clFoto.setVisibility(View.GONE);
        }

        // Toggling check-in enables the start date field and clears its text on uncheck, so
        // validation later sees it as empty. When checked, it shows the address block and draws
        // the check-in marker at the current start coordinates, which are still 0,0 if no location
        // has arrived yet.
        cbCheckIn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checkedIN) {
                Log.e("CreatePassATT", "checkedIN= " + checkedIN);
                mEdtTanggalMulai.setEnabled(checkedIN);
                if (!checkedIN) {
                    if (!mEdtTanggalMulai.getText().toString().trim().isEmpty()) {
                        mEdtTanggalMulai.setText(null);
                    }
                }
                if (checkedIN) {
                    clAddressCheckIn.setVisibility(View.VISIBLE);
                    drawMarker(latitudeStart, longitudeStart, "start");
                    // getAddress returns the first geocoded address line, "-" when the geocoder
                    // finds nothing, or "" after an IOException; the upload methods send both "-"
                    // and "" as an empty address.
                    txtAlamatCheckIn.setText(getAddress(latitudeStart, longitudeStart));
                } else {
                    clAddressCheckIn.setVisibility(View.GONE);
                    if (markerStart != null) {
                        markerStart.setVisible(false);
                    }
                }
                // In photo mode, checking both boxes swaps the single image slot for the separate
                // check-in and check-out slots, which fill myFileIn and myFileOut instead of
                // myFile.
                if (absenMethod.equals("foto") || absenMethod.equals("photo")) {
                    if (checkedIN && cbCheckOut.isChecked()) {
                        llContainerCheckINCheckOUT.setVisibility(View.VISIBLE);
                        clFoto.setVisibility(View.GONE);
                    } else {
                        llContainerCheckINCheckOUT.setVisibility(View.GONE);
                        clFoto.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Mirrors the check-in listener for the end field, marker and address. It also shows or
        // hides the "yesterday" choice and resets it to "not yesterday" in both directions, so the
        // pref_out_date written at submit defaults to false.
        cbCheckOut.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checkedOUT) {
                Log.e("CreatePassATT", "checkedOUT= " + checkedOUT);
                mEdtTanggalSelesai.setEnabled(checkedOUT);
                if (!checkedOUT) {
                    if (!mEdtTanggalSelesai.getText().toString().trim().isEmpty()) {
                        mEdtTanggalSelesai.setText(null);
                    }
                }
                if (checkedOUT) {
                    clAddressCheckOut.setVisibility(View.VISIBLE);
                    drawMarker(latitudeEnd, longitudeEnd, "end");
                    txtAlamatCheckOut.setText(getAddress(latitudeEnd, longitudeEnd));
                    llIsYesterdayLayout.setVisibility(View.VISIBLE);
                    // Selecting rbNotIsYesterday fires onCheckedChanged below, which restyles both
                    // radio buttons.
                    rbNotIsYesterday.setChecked(true);
                } else {
                    clAddressCheckOut.setVisibility(View.GONE);
                    markerEnd.setVisible(false);
                    llIsYesterdayLayout.setVisibility(View.GONE);
                    rbNotIsYesterday.setChecked(true);
                }
                if (absenMethod.equals("foto") || absenMethod.equals("photo")) {
                    if (checkedOUT && cbCheckIn.isChecked()) {
                        llContainerCheckINCheckOUT.setVisibility(View.VISIBLE);
                        clFoto.setVisibility(View.GONE);
                    } else {
                        llContainerCheckINCheckOUT.setVisibility(View.GONE);
                        clFoto.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        mScrollView = findViewById(R.id.mScrollView);

        // The fragment is cast to WorkaroundMapFragment to reach its touch listener. getMapAsync
        // leads to onMapReady, which sets gMapsStart and gMapsEnd.
        mapFragment = (WorkaroundMapFragment) getSupportFragmentManager().findFragmentById(R.id.gmap);
        mapFragment.getMapAsync(this);
        ((WorkaroundMapFragment) getSupportFragmentManager().findFragmentById(R.id.gmap)).setListener(new WorkaroundMapFragment.OnTouchListener() {
            @Override
            public void onTouch() {
                mScrollView.requestDisallowInterceptTouchEvent(true);
            }
        });

        //Biometrics
        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getResources().getString(R.string.txt_biometric_verification))
                .setSubtitle(getResources().getString(R.string.txt_mesage_presence_biometric))
                .setNegativeButtonText(getResources().getString(R.string.title_batal_small))
                .setConfirmationRequired(false)
                .build();

        // The prompt uses the text of title_batal_small as its negative button.
        // onAuthenticationError compares errString with that same text to detect a cancel, so both
        // must come from the same resource.
        executor = ContextCompat.getMainExecutor(this);
        // Authentication only gates the upload. No part of the authentication result is sent; a
        // success just starts the request that checkCreatePastAttendance prepared.
        biometricPrompt = new BiometricPrompt(CreateRequestAttendancePastActivity.this, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // Pressing the negative button reports an error whose message is the button text,
                // so this string comparison is what keeps a cancel from showing a toast; any other
                // error message is shown as an info toast.
                if (!errString.equals(getResources().getString(R.string.title_batal_small))) {
                    MDToast.makeText(CreateRequestAttendancePastActivity.this, errString.toString(), MDToast.LENGTH_SHORT, MDToast.TYPE_INFO).show();
                }

            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                // isCheckInAndOut was set by checkCreatePastAttendance before authenticate() ran,
                // so it still reflects the submitted form here.
                super.onAuthenticationSucceeded(result);
                loading.show();
                if (isCheckInAndOut) {
                    createRequestPastAttendanceBiometricINOUT();
                } else {
                    createRequestPastAttendanceBiometric();
                }
            }

            @Override
            public void onAuthenticationFailed() {
                // A single failed match (for example an unrecognised finger) only shows a warning
                // toast; nothing is uploaded.
                super.onAuthenticationFailed();
                MDToast.makeText(CreateRequestAttendancePastActivity.this, getResources().getString(R.string.txt_failed_verification), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
            }
        });

        // Registered inside onCreate, which satisfies the framework rule that result launchers be
        // registered before the activity is started. checkCreatePastAttendance launches
        // LivenessDetectionActivity with it.
        someActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // There are no request codes
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent data = result.getData();

                            Toast.makeText(CreateRequestAttendancePastActivity.this, "Result", Toast.LENGTH_LONG);
                            String path = data.getStringExtra("facing_camera");
                            Log.d(CustomDigitalClock.TAG, "onCreate: facing camera image path: $path");

                            data.getStringExtra("shake");
                            Log.d(CustomDigitalClock.TAG, "onCreate: facing camera image path: $path");

                            data.getStringExtra("open_mouth");
                            Log.d(CustomDigitalClock.TAG, "onCreate: facing camera image path: $path");

                            // The same captured file is put in both myFileIn and myFile, because
                            // the in-and-out upload reads myFileIn and the single upload reads
                            // myFile.
                            myFileIn = new File(path);

                            loading.show();
                            myFileIn = new File(path);
                            myFile = new File(path);
                            // Liveness results use the upload methods with "AWS" in their name,
                            // which set longer timeouts; the in-and-out variant sends this single
                            // capture as the check-in image.
                            if (isCheckInAndOut) {
                                createRequestPastAttendancePhotoINOUTAWS();
                            } else if (isCheckInAndOut) {
                                createRequestPastAttendancePhotoINOUTAWS();
                            } else {
                                createRequestPastAttendancePhotoAWS();
                            }

                        }
                    }
                });

        // The result of checkBiometricSupport() is stored for later use in
        // checkCreatePastAttendance. The location permission screen is opened here whenever a
        // location permission is missing.
        isSupportBiometric = checkBiometricSupport();
        //get permission untuk lokasi
        if ((checker.lacksPermissions(PERMISSIONS))) {
            startPermissionsActivity(PERMISSIONS);
        }
    }

    /**
     * Opens the shared permission screen with request code 0 for the given permissions.
     */
    private void startPermissionsActivity(String[] perm) {
        PermissionsActivity.startActivityForResult(this, 0, perm);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //do your work on permission allowed
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Reports true for BIOMETRIC_SUCCESS and also for BIOMETRIC_ERROR_NONE_ENROLLED. A device with
     * a sensor but no enrolled biometric therefore still gets the prompt instead of a direct
     * upload. No hardware, unavailable hardware and any status not listed here leave the result
     * false.
     */
    private Boolean checkBiometricSupport() {
        Boolean result = false;
        BiometricManager biometricManager = BiometricManager.from(this);
        switch (biometricManager.canAuthenticate()) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                result = true;
                Log.d("MY_APP_TAG", "App can authenticate using biometrics.");
                break;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                Log.e("MY_APP_TAG", "No biometric features available on this device.");
                break;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                Log.e("MY_APP_TAG", "Biometric features are currently unavailable.");
                break;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                result = true;
                Log.e("MY_APP_TAG", "BIOMETRIC_ERROR_NONE_ENROLLED");
                break;
        }

        return result;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mEdtTanggalMulai:
                //Buka kalender untuk start date
                if (jamServer.equals("")) {
                    mGetServerTime();
                } else {
                    openDateRangePickerStart();
                }
                break;

            case R.id.mEdtTanggalSelesai:
                //Buka kalender untuk end date
                if (jamServer.equals("")) {
                    mGetServerTime();
                } else {
                    openDateRangePickerEnd();
                }
                break;

            // The "START_OR_END" extra tells SelectLocationActivity which end it is choosing for;
            // the reply comes back through resultLauncher, whose result code tells check-in from
            // check-out.
            case R.id.imgEditAddressCheckIn: {
                //Buka activity yang memunculkan maps ADDRESS untuk CHECKIN
                Intent intent = new Intent(CreateRequestAttendancePastActivity.this, SelectLocationActivity.class);
                intent.putExtra("START_OR_END", "start");
                resultLauncher.launch(intent);
            }
            break;

            case R.id.imgEditAddressCheckOut: {
                //Buka activity yang memunculkan maps ADDRESS untuk CHECKOUT
                Intent intent = new Intent(CreateRequestAttendancePastActivity.this, SelectLocationActivity.class);
                intent.putExtra("START_OR_END", "end");
                resultLauncher.launch(intent);
            }
            break;

            case R.id.mImageViewSelected:
                //IF ONLY ONE CHECKIN OR CHECKOUT SELECTED
                uploadImage = REQUESTCODE_IMAGE;
                getImage();
                break;
            case R.id.mImagViewChoose:
                //IF ONLY ONE CHECKIN OR CHECKOUT SELECTED
                uploadImage = REQUESTCODE_IMAGE;
                getImage();
                break;
            case R.id.mImageViewSelectedIN:
                //CHECKIN AND CHECKOUT SELECTED
                uploadImage = REQUESTCODE_IMAGE_CHECK_IN;
                getImage();
                break;
            case R.id.mImageViewSelectedOUT:
                //CHECKIN AND CHECKOUT SELECTED
                uploadImage = REQUESTCODE_IMAGE_CHECK_OUT;
                getImage();
                break;
            case R.id.mImagViewChooseIN:
                //CHECKIN AND CHECKOUT SELECTED
                uploadImage = REQUESTCODE_IMAGE_CHECK_IN;
                getImage();
                break;
            case R.id.mImagViewChooseOUT:
                //CHECKIN AND CHECKOUT SELECTED
                uploadImage = REQUESTCODE_IMAGE_CHECK_OUT;
                getImage();
                break;

            case R.id.mButtonCreatePastAttendance:
                // An unlimited quota skips the count test. Otherwise a remaining count of 0, or
                // any negative value, shows the no-quota dialog. With sisaCounterReqAtt = 1 the
                // form is validated and submitted.
                if (isUnlimitedCounterReqAtt) {
                    checkCreatePastAttendance();
                } else {
                    if (sisaCounterReqAtt < 1) {
                        dialogErrorCreateAttendance();
                    } else {
                        checkCreatePastAttendance();
                    }
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.edit().putString(getResources().getString(R.string.pref_aktivitas_maps), "1").apply();
        finish();
    }

    /**
     * Opens a date picker then a time picker for the check-in time. The date range runs from the
     * server date minus the stored day count up to the server date. With a stored "7", seven
     * earlier days plus the server day can be picked. If jamServer fails to parse, all three
     * calendars stay at the device's current time, so only today can be picked.
     */
    private void openDateRangePickerStart() {
        Calendar c = Calendar.getInstance();
        Calendar minCal = Calendar.getInstance();
        Calendar maxCal = Calendar.getInstance();

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        Date dt = null;
        try {
            dt = df.parse(jamServer);
            c = Calendar.getInstance();
            c.setTime(dt);
            minCal.setTime(dt);
            maxCal.setTime(dt);

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            String prefRangeDate = prefs.getString(getResources().getString(R.string.pref_range_start_request_attendance), "");
            // Integer.valueOf("") throws when the range preference is empty. By then c, minCal and
            // maxCal already hold the server time, so the catch leaves a one-day range on the
            // server date.
            minCal.add(Calendar.DAY_OF_YEAR, -Integer.valueOf(prefRangeDate));
            maxCal.add(Calendar.DAY_OF_YEAR, 0);

            hour1 = 11;
            minutes1 = 12;

        } catch (Exception e) {

        }

        Calendar.getInstance();
        // Seeds the dialog and the later time picker from c, so the defaults are the server's date
        // and time of day.
        cDay = c.get(Calendar.DAY_OF_MONTH);
        cMonth = c.get(Calendar.MONTH);
        cYear = c.get(Calendar.YEAR);
        cHour = c.get(Calendar.HOUR_OF_DAY);
        cMinute = c.get(Calendar.MINUTE);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int y, int mon, int d) {
                // DatePicker months are zero-based, so mon 2 becomes mth 3. With y 2023 and d 5
                // the string built below is "2023-03-05".
                int mth = mon + 1;

                String tgl, bulan;
                if (d > 9) {
                    tgl = String.valueOf(d);
                } else {
                    tgl = "0" + String.valueOf(d);
                }

                if (mth > 9) {
                    bulan = String.valueOf(mth);
                } else {
                    bulan = "0" + String.valueOf(mth);
                }

                String dateString = String.valueOf(y) + "-" + bulan + "-" + tgl;

                SimpleDateFormat f1 = new SimpleDateFormat("yyyy-MM-dd");
                Date date;
                try {
                    // Parsing the built string and reformatting it yields both forms at once. On a
                    // parse failure dtStart keeps its previous value.
                    date = f1.parse(dateString);
                    dtStartPost = sdf.format(date.getTime());
                    dtStart = mViewSdf.format(date.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                cYear = y;
                cMonth = mth;
                cDay = d;
                // The 24-hour keyboard-entry time picker opens only after a date is set, and it
                // defaults to the server's hour and minute, not to the previously chosen time.
                MaterialTimePicker picker =
                        new MaterialTimePicker.Builder()
                                .setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD)
                                .setTimeFormat(TimeFormat.CLOCK_24H)
                                .setHour(cHour)
                                .setMinute(cMinute)
                                .build();

                // The field is written only when the time is confirmed, as "dd MMM yyyy   HH:mm"
                // with three spaces; checkCreatePastAttendance and the upload methods read this
                // exact text back. Cancelling the time picker leaves the field text unchanged,
                // although dtStart has already been updated.
                picker.addOnPositiveButtonClickListener(view -> {
                    int hour = picker.getHour();
                    int min = picker.getMinute();

                    jmStart = String.format(Locale.getDefault(), "%02d:%02d", hour, min);
                    mEdtTanggalMulai.setText(String.format("%s   %s", dtStart, jmStart));
                });

                picker.show(getSupportFragmentManager(), "fragment_tag");
            }
        }, cYear, cMonth, cDay);

        // Both bounds are millisecond timestamps taken from the server-based calendars, so the
        // selectable days follow server time rather than the device clock.
        datePickerDialog.getDatePicker().setMinDate(minCal.getTimeInMillis());
        datePickerDialog.getDatePicker().setMaxDate(maxCal.getTimeInMillis());

        datePickerDialog.show();
    }

    /**
     * Same steps as openDateRangePickerStart, writing dtEnd, dtEndPost, jmEnd and the end field.
     * It reads the same pref_range_start_request_attendance count, so check-in and check-out share
     * one allowed range.
     */
    private void openDateRangePickerEnd() {
        Calendar c = Calendar.getInstance();
        Calendar minCal = Calendar.getInstance();
        Calendar maxCal = Calendar.getInstance();

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        Date dt = null;
        try {
            dt = df.parse(jamServer);
            c = Calendar.getInstance();
            c.setTime(dt);
            minCal.setTime(dt);
            maxCal.setTime(dt);

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            String prefRangeDate = prefs.getString(getResources().getString(R.string.pref_range_start_request_attendance), "");
            // As in the start picker, an empty or non-numeric range preference throws here and
            // leaves a single selectable day.
            minCal.add(Calendar.DAY_OF_YEAR, -Integer.valueOf(prefRangeDate));
            maxCal.add(Calendar.DAY_OF_YEAR, 0);


        } catch (Exception e) {

        }

        Calendar.getInstance();
        cDay = c.get(Calendar.DAY_OF_MONTH);
        cMonth = c.get(Calendar.MONTH);
        cYear = c.get(Calendar.YEAR);
        cHour = c.get(Calendar.HOUR_OF_DAY);
        cMinute = c.get(Calendar.MINUTE);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int y, int mon, int d) {
                int mth = mon + 1;

                String tgl, bulan;
                if (d > 9) {
                    tgl = String.valueOf(d);
                } else {
                    tgl = "0" + String.valueOf(d);
                }

                if (mth > 9) {
                    bulan = String.valueOf(mth);
                } else {
                    bulan = "0" + String.valueOf(mth);
                }

                String dateString = String.valueOf(y) + "-" + bulan + "-" + tgl;

                SimpleDateFormat f1 = new SimpleDateFormat("yyyy-MM-dd");
                Date date;
                try {
                    date = f1.parse(dateString);
                    dtEndPost = sdf.format(date.getTime());
                    dtEnd = mViewSdf.format(date.getTime());

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                cYear = y;
                cMonth = mth;
                cDay = d;

                MaterialTimePicker picker =
                        new MaterialTimePicker.Builder()
                                .setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD)
                                .setTimeFormat(TimeFormat.CLOCK_24H)
                                .setHour(cHour)
                                .setMinute(cMinute)
                                .build();

                picker.addOnPositiveButtonClickListener(view -> {
                    int hour = picker.getHour();
                    int min = picker.getMinute();
                    jmEnd = String.format(Locale.getDefault(), "%02d:%02d", hour, min);
                    mEdtTanggalSelesai.setText(String.format("%s   %s", dtEnd, jmEnd));
                });

                picker.show(getSupportFragmentManager(), "fragment_tag");
            }
        }, cYear, cMonth, cDay);
        datePickerDialog.getDatePicker().setMinDate(minCal.getTimeInMillis());
        datePickerDialog.getDatePicker().setMaxDate(maxCal.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Builds a fresh OkHttp client and Retrofit instance with TIMEOUT_REQUEST seconds for connect,
     * read and write, and asks for the server time with the stored token. Only errCode 0 stores
     * the data; an error response or a network failure leaves jamServer unchanged.
     */
    private void mGetServerTime() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String token = prefs.getString(getResources().getString(R.string.pref_token), "");
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(getResources().getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
        Call<ResponseServerTime> call = service.getServerTime(token);
        call.enqueue(new Callback<ResponseServerTime>() {
            @Override
            public void onResponse(Call<ResponseServerTime> call, retrofit2.Response<ResponseServerTime> response) {
                if (response.isSuccessful()) {
                    if (response.body().getErrCode() == 0) {
                        // The stored string must match "yyyy-MM-dd'T'HH:mm:ss" for the date
                        // pickers to use it.
                        jamServer = response.body().getData();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseServerTime> call, Throwable t) {

            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            if (GeneralUtil.IsDarkTheme(this)) {
                googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.my_json_maps_night));
            } else {
                googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.my_json_maps));
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        // Check-in and check-out share this one map, so both markers appear on it together.
        this.gMapsStart = googleMap;
        this.gMapsEnd = googleMap;

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        gMapsStart.getUiSettings().setMapToolbarEnabled(false);
        gMapsStart.getUiSettings().setIndoorLevelPickerEnabled(false);
        gMapsStart.getUiSettings().setCompassEnabled(true);
        gMapsEnd.getUiSettings().setMapToolbarEnabled(false);
        gMapsEnd.getUiSettings().setIndoorLevelPickerEnabled(false);
        gMapsEnd.getUiSettings().setCompassEnabled(true);

        // The initial view is a fixed coordinate at zoom 3, a wide regional view, until drawMarker
        // animates to a real point.
        CameraUpdate startCamera = CameraUpdateFactory.newLatLngZoom(
                new LatLng(-7.265465, 112.745543), (float) 3);
        gMapsStart.moveCamera(startCamera);
        gMapsEnd.moveCamera(startCamera);
    }

    /**
     * Places or moves the check-in ("start") or check-out marker at the given point and recentres
     * that map. The icon is built from the user's photo URL in preferences, loaded as a bitmap by
     * Glide and passed through BitmapImage.markerUserImageOnMaps. If that load fails, the bundled
     * profile drawable is loaded and used instead.
     */
    private void drawMarker(double lat, double longi, String startOrEnd) {
        try {
            if (startOrEnd.equals("start")) {
                // An empty or broken photo URL ends in onLoadFailed, which starts the second load
                // from the drawable resource.
                Glide.with(this)
                        .asBitmap()
                        .load(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_photourl), ""))
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                Glide.with(CreateRequestAttendancePastActivity.this).asBitmap().load(R.drawable.profile)
                                        .into(new SimpleTarget<Bitmap>() {
                                            @SuppressLint("MissingPermission")
                                            @Override
                                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                // lat and longi are captured from the drawMarker
                                                // call, so the marker goes to the point requested at
                                                // call time even if the coordinate fields change
                                                // before the bitmap arrives.
                                                if (markerStart == null) {
                                                    markerStart = gMapsStart.addMarker(new MarkerOptions().position(new LatLng(lat, longi)).title(getResources().getString(R.string.title_lokasi_check_in)).icon(BitmapDescriptorFactory.fromBitmap(BitmapImage.markerUserImageOnMaps(resource, CreateRequestAttendancePastActivity.this))));
                                                } else {
                                                    LatLng latLng = new LatLng(lat, longi);
                                                    markerStart.setPosition(latLng);
                                                }
                                                markerStart.setVisible(true);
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
                            @SuppressLint("MissingPermission")
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // Only the first successful load creates the marker; later loads
                                // move it and make it visible again after a checkbox listener has
                                // hidden it.
                                if (markerStart == null) {
                                    markerStart = gMapsStart.addMarker(new MarkerOptions().position(new LatLng(lat, longi)).title(getResources().getString(R.string.title_lokasi_check_in)).icon(BitmapDescriptorFactory.fromBitmap(BitmapImage.markerUserImageOnMaps(resource, CreateRequestAttendancePastActivity.this))));
                                } else {
                                    LatLng latLng = new LatLng(lat, longi);
                                    markerStart.setPosition(latLng);
                                }
                                markerStart.setVisible(true);
                                Log.e("Bitmap", "OnResource ready: " + resource);
                            }
                        });
                // The camera moves at once, without waiting for the bitmap. The zoom-15 camera
                // position issued right after follows the zoom-10 move, so the view ends centred
                // on the point at zoom 15.
                gMapsStart.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, longi), (float) 10.0));
                CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(lat, longi)).zoom((float) 15.0).bearing(0).tilt(0).build();
                gMapsStart.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            } else {
                // Same flow for the check-out marker on gMapsEnd, titled with the check-out
                // location string.
                Glide.with(this)
                        .asBitmap()
                        .load(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_photourl), ""))
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                Glide.with(CreateRequestAttendancePastActivity.this).asBitmap().load(R.drawable.profile)
                                        .into(new SimpleTarget<Bitmap>() {
                                            @SuppressLint("MissingPermission")
                                            @Override
                                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                if (markerEnd == null) {
                                                    markerEnd = gMapsEnd.addMarker(new MarkerOptions().position(new LatLng(lat, longi)).title(getResources().getString(R.string.title_lokasi_check_out)).icon(BitmapDescriptorFactory.fromBitmap(BitmapImage.markerUserImageOnMaps(resource, CreateRequestAttendancePastActivity.this))));
                                                } else {
                                                    LatLng latLng = new LatLng(lat, longi);
                                                    markerEnd.setPosition(latLng);
                                                }
                                                markerEnd.setVisible(true);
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
                            @SuppressLint("MissingPermission")
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                if (markerEnd == null) {
                                    markerEnd = gMapsEnd.addMarker(new MarkerOptions().position(new LatLng(lat, longi)).title(getResources().getString(R.string.title_lokasi_check_out)).icon(BitmapDescriptorFactory.fromBitmap(BitmapImage.markerUserImageOnMaps(resource, CreateRequestAttendancePastActivity.this))));
                                } else {
                                    LatLng latLng = new LatLng(lat, longi);
                                    markerEnd.setPosition(latLng);
                                }
                                markerEnd.setVisible(true);
                                Log.e("Bitmap", "OnResource ready: " + resource);
                            }
                        });
                gMapsEnd.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, longi), (float) 10.0));
                CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(lat, longi)).zoom((float) 15.0).bearing(0).tilt(0).build();
                gMapsEnd.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            }

        } catch (Exception e) {
            Log.e("Maps Custom att", "error: " + e.toString());
        }
    }

    /**
     * Validates the form, then dispatches to the proof step for absenMethod. The "yesterday"
     * choice is stored first, even on attempts that are later rejected; every upload method reads
     * pref_out_date back from preferences rather than from the radio button.
     */
    private void checkCreatePastAttendance() {
        String tglMulai = mEdtTanggalMulai.getText().toString();
        String tglAkhir = mEdtTanggalSelesai.getText().toString();
        String description = mEdtDescription.getText().toString();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.edit().putBoolean(getResources().getString(R.string.pref_out_date), rbIsYesterday.isChecked()).apply();

        // Only when both fields hold text are the two Validation checks applied to the pair.
        // Either check returning false shows its own warning and stops the submit.
        if (!tglMulai.isEmpty() && !tglAkhir.isEmpty()) {
            if (!Validation.mIsValidDateddMMMyyyyHHmm(tglMulai, tglAkhir)) {
                MDToast.makeText(this, getResources().getString(R.string.title_waktu_checkin_tidak_boleh_melebihi_checkout), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                return;
            } else {
                if (!Validation.mIsCheckedDateddMMMyyyyHHmm(tglMulai, tglAkhir)) {
                    MDToast.makeText(this, getResources().getString(R.string.title_waktu_checkin_dan_checkout_tidak_boleh_sama), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                    return;
                }
            }
        }
        // At least one date is required; with both fields empty nothing is submitted.
        if (tglMulai.isEmpty() && tglAkhir.isEmpty()) {
            MDToast.makeText(this, getResources().getString(R.string.title_minimal_satu_pengajuan), MDToast.LENGTH_SHORT, MDToast.TYPE_INFO).show();
            return;
        }

        if (description.isEmpty()) {
            MDToast.makeText(this, getResources().getString(R.string.title_keterangan_tidak_boleh_kosong), MDToast.LENGTH_SHORT, MDToast.TYPE_INFO).show();
            return;
        }

        // The flags are derived from the checkboxes, not from the field texts. Checking both boxes
        // selects the combined request even if one field is still empty, which the next check
        // catches.
        if (cbCheckIn.isChecked() && cbCheckOut.isChecked()) {
            isCheckInAndOut = true;
            isCheckIn = false;
            isCheckOut = false;
        } else if (cbCheckIn.isChecked()) {
            isCheckIn = true;
            isCheckOut = false;
            isCheckInAndOut = false;
        } else if (cbCheckOut.isChecked()) {
            isCheckOut = true;
            isCheckIn = false;
            isCheckInAndOut = false;
        }

        // A combined request needs both the start and the end text.
        if (isCheckInAndOut && (tglMulai.isEmpty() || tglAkhir.isEmpty())) {
            MDToast.makeText(this, getResources().getString(R.string.title_minimal_satu_pengajuan), MDToast.LENGTH_SHORT, MDToast.TYPE_INFO).show();
            return;
        }

        // A location counts as missing only when both coordinates are exactly 0: (0, 0) is
        // rejected, but (0, 5) passes.
        if (isCheckIn && latitudeStart == 0 && longitudeStart == 0) {
            MDToast.makeText(this, getResources().getString(R.string.title_pilih_lokasi_terlebih_dahulu), MDToast.LENGTH_SHORT, MDToast.TYPE_INFO).show();
            return;
        }

        if (isCheckOut && latitudeEnd == 0 && longitudeEnd == 0) {
            MDToast.makeText(this, getResources().getString(R.string.title_pilih_lokasi_terlebih_dahulu), MDToast.LENGTH_SHORT, MDToast.TYPE_INFO).show();
            return;
        }

        // In combined mode each end is checked separately, so the toast names which location is
        // still missing.
        if (isCheckInAndOut) {
            if (latitudeStart == 0 && longitudeStart == 0) {
                MDToast.makeText(this, getResources().getString(R.string.title_pilih_lokasi_checkin_terlebih_dahulu), MDToast.LENGTH_SHORT, MDToast.TYPE_INFO).show();
                return;
            }
            if (latitudeEnd == 0 && longitudeEnd == 0) {
                MDToast.makeText(this, getResources().getString(R.string.title_pilih_lokasi_checkout_terlebih_dahulu), MDToast.LENGTH_SHORT, MDToast.TYPE_INFO).show();
                return;
            }
        }
        // Photo mode uploads immediately with images chosen earlier: the two slot files for a
        // combined request, or myFile for a single one. Unlike the liveness and biometric paths
        // there is no extra prompt before the upload.
        if (absenMethod.equals("foto") || absenMethod.equals("photo")) {
            if (isCheckInAndOut) {
                if (myFileIn == null) {
                    MDToast.makeText(this, getResources().getString(R.string.title_gambar_checkin_tidak_boleh_kosong), MDToast.LENGTH_SHORT, MDToast.TYPE_INFO).show();
                    return;
                }
                if (myFileOut == null) {
                    MDToast.makeText(this, getResources().getString(R.string.title_gambar_checkout_tidak_boleh_kosong), MDToast.LENGTH_SHORT, MDToast.TYPE_INFO).show();
                    return;
                }
                createRequestPastAttendancePhotoINOUT();
            } else {
                if (myFile == null) {
                    MDToast.makeText(this, getResources().getString(R.string.title_gambar_tidak_boleh_kosong), MDToast.LENGTH_SHORT, MDToast.TYPE_INFO).show();
                    return;
                } else {
                    if (isCheckInAndOut) {
                        createRequestPastAttendancePhotoINOUT();
                    } else {
                        createRequestPastAttendancePhoto();
                    }
                }
            }
        } else if (absenMethod.equals("liveness")) {

            // The upload for this method happens in someActivityResultLauncher's callback, after
            // the capture activity returns RESULT_OK with an image path.
            Intent intent = new Intent(CreateRequestAttendancePastActivity.this, LivenessDetectionActivity.class);
            someActivityResultLauncher.launch(intent);

        } else {
            // When biometrics count as supported, the upload is deferred to
            // onAuthenticationSucceeded; otherwise it runs straight away without verification.
            if (isSupportBiometric) {
                biometricPrompt.authenticate(promptInfo);
            } else {
                if (isCheckInAndOut) {
                    createRequestPastAttendanceBiometricINOUT();
                } else {
                    createRequestPastAttendanceBiometric();
                }
            }
        }
    }

    /**
     * Asks the platform Geocoder for at most one address and returns its first address line. An
     * empty list returns "-"; an IOException is logged and returns "", the still-empty builder.
     * Both values are later sent as an empty address.
     */
    private String getAddress(double latitude, double longitude) {
        StringBuilder result = new StringBuilder();
        try {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses.size() > 0) {
                Address address = addresses.get(0);
                result.append(address.getAddressLine(0));
            } else {
                return "-";
            }
        } catch (IOException e) {
            Log.e("CreateATT", e.getMessage());
        }

        return result.toString();
    }

    /**
     * Asks for at most one missing permission per tap: storage first, then camera, both under
     * request code 2000. The cropper opens only once both are granted, and a grant does not reopen
     * it by itself. Before API 23 these permissions are granted at install, so the first two
     * branches are not reached there.
     */
    private void getImage() {
        if (ActivityCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2000);
            }
        } else if (ActivityCompat.checkSelfPermission(this, CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 2000);
            }
        } else {
            launchCropImage();
        }
    }

    /**
     * Posts the stored employee id with the token and reads three things from the reply: the
     * yearly request allowance, default coordinates, and whether the screen may stay open. Any
     * outcome other than errCode 0 with data status "Success" and a non-null result shows a toast
     * and closes the screen through redirected().
     */
    private void getCheckAllowedRequestAttendance() {
        loading.show();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String token = prefs.getString(getResources().getString(R.string.pref_token), "");
        String employeeid = prefs.getString(getResources().getString(R.string.pref_employeeid), "");

        //Kita masukan data item ke dalam Map
        Map<String, String> data = new HashMap<>();
        data.put("employeeid", employeeid);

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

        RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
        Call<ResponseCheckAllowedRequestAttendance> call = service.getCheckAllowedRequestAttendance(token, data);
        call.enqueue(new Callback<ResponseCheckAllowedRequestAttendance>() {
            @Override
            public void onResponse(Call<ResponseCheckAllowedRequestAttendance> call, retrofit2.Response<ResponseCheckAllowedRequestAttendance> response) {
                try {
                    // Dismissed first so that every branch below, including the catch, leaves no
                    // spinner behind.
                    loading.dismiss();
                    if (response.isSuccessful()) {
                        boolean errCode = Integer.valueOf(response.body().getErrCode()).equals(0);
                        if (errCode) {
                            String statusShift = response.body().getData().getStatus();
                            if (statusShift.equals("Success")) {
                                if (response.body().getData().getResult() != null) {
                                    if (response.body().getData().getResult().getAllowedReqAtt() != null) {
                                        // A present allowance makes the quota limited. For
                                        // example, an allowance of 3 sets sisaCounterReqAtt to 3
                                        // and shows the message with "<b>3x</b>" in bold through
                                        // HtmlCompat.
                                        isUnlimitedCounterReqAtt = false;
                                        Integer allowedReqAtt = response.body().getData().getResult().getAllowedReqAtt();
                                        sisaCounterReqAtt = allowedReqAtt;
                                        String txtLimitRequestAttendance = "";
                                        String limitReqAtt = allowedReqAtt.toString();
                                        txtLimitRequestAttendance += getResources().getString(R.string.title_membuat_pengajuan_kehadiran)
                                                + " <b>" + limitReqAtt
                                                + "x</b> " + getResources().getString(R.string.title_tahun_ini);
                                        txtInfoLimitRequestAttendance.setText(HtmlCompat.fromHtml(txtLimitRequestAttendance, HtmlCompat.FROM_HTML_MODE_COMPACT));
                                        cvInfoLimitRequestAttendance.setVisibility(View.VISIBLE);
                                    } else {
                                        // A null allowance means no limit: the submit button skips
                                        // the count test and the info card is hidden.
                                        isUnlimitedCounterReqAtt = true;
                                        cvInfoLimitRequestAttendance.setVisibility(View.GONE);
                                    }

                                    // The server coordinates seed both check-in and check-out,
                                    // because each checkbox listener draws its marker from these
                                    // fields. Without them, getMaps asks the device for its last
                                    // location instead.
                                    if (response.body().getData().getResult().getLatitude() != null && response.body().getData().getResult().getLongitude() != null) {
                                        // These values arrive as strings; a non-numeric value
                                        // throws NumberFormatException, which the outer catch
                                        // turns into an error toast and a redirect.
                                        double lat = Double.parseDouble(response.body().getData().getResult().getLatitude());
                                        double lng = Double.parseDouble(response.body().getData().getResult().getLongitude());
                                        latitudeStart = lat;
                                        longitudeStart = lng;
                                        latitudeEnd = lat;
                                        longitudeEnd = lng;
                                    } else {
                                        getMaps();
                                    }
                                } else {
                                    try {
                                        MDToast.makeText(CreateRequestAttendancePastActivity.this, getResources().getString(R.string.data_not_found), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                        redirected();
                                    } catch (Exception e) {
                                        MDToast.makeText(CreateRequestAttendancePastActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                        redirected();
                                    }
                                }
                            } else {
                                MDToast.makeText(CreateRequestAttendancePastActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                redirected();
                            }
                        } else {
                            try {
                                MDToast.makeText(CreateRequestAttendancePastActivity.this, response.body().getErrMessage(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                redirected();
                            } catch (Exception e) {
                                MDToast.makeText(CreateRequestAttendancePastActivity.this, response.body().getErrMessage(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                redirected();
                            }
                        }
                    } else {
                        try {
                            MDToast.makeText(CreateRequestAttendancePastActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            redirected();
                        } catch (Exception e) {
                            MDToast.makeText(CreateRequestAttendancePastActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            redirected();
                        }
                    }
                } catch (Exception e) {
                    // Catches anything thrown while reading the reply, such as a null body, so a
                    // malformed response closes the screen instead of crashing it.
                    Log.e("CreateRequestAtt", "Error Exception: " + e.getMessage());
                    MDToast.makeText(CreateRequestAttendancePastActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    redirected();
                }
            }

            @Override
            public void onFailure(Call<ResponseCheckAllowedRequestAttendance> call, Throwable t) {
                loading.dismiss();
                MDToast.makeText(CreateRequestAttendancePastActivity.this,
                        getResources().getString(R.string.loading_error),
                        MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                redirected();
            }
        });
    }

    /**
     * Opens the canhub cropper with no source URI and setImageSource(true, true), so the user can
     * pick from the gallery or take a camera shot. Cropping is a free-ratio rectangle, rotation is
     * allowed, flipping is not, and the output is PNG. The cropped result is handled by the
     * cropImage launcher, which routes it into the slot named by uploadImage.
     */
    private void launchCropImage() {
        CropImageOptions cropImageOptions = new CropImageOptions();
        CropImageContractOptions cropImageContractOptions = new CropImageContractOptions(null, cropImageOptions)
                .setScaleType(CropImageView.ScaleType.FIT_CENTER)
                .setCropShape(CropImageView.CropShape.RECTANGLE)
                .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                .setAutoZoomEnabled(false)
                .setMultiTouchEnabled(false)
                .setCenterMoveEnabled(true)
                .setShowCropOverlay(true)
                .setAllowFlipping(false)
                .setSnapRadius(10f)
                .setTouchRadius(30f)
                .setInitialCropWindowPaddingRatio(0.20f)
                .setBorderLineThickness(5f)
                .setBorderCornerThickness(6f)
                .setBorderCornerOffset(2f)
                .setBorderCornerLength(20f)
                .setGuidelinesThickness(5f)
                .setMinCropWindowSize(20, 20)
                .setMinCropResultSize(16, 16)
                .setBackgroundColor(Color.argb(150, 28, 33, 33))
                .setActivityTitle("Crop Image")
                .setOutputUri(null)
                .setOutputCompressFormat(Bitmap.CompressFormat.PNG)
                .setOutputCompressQuality(70)
                .setInitialCropWindowRectangle(null)
                .setAllowCounterRotation(true)
                .setFlipHorizontally(false)
                .setFlipVertically(false)
                .setAllowRotation(true)
                .setNoOutputImage(false)
                .setImageSource(true, true)
                .setFixAspectRatio(false);
        cropImage.launch(cropImageContractOptions);
    }

    /**
     * Sends a single check-in or check-out request for the biometric and no-prompt paths. The "IN"
     * or "OUT" type chooses which date text, address and coordinate pair go into the multipart
     * fields. If neither flag is set on its own, an unknown-method toast is shown and nothing is
     * sent.
     */
    private void createRequestPastAttendanceBiometric() {
        loading.show();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String token = prefs.getString(getResources().getString(R.string.pref_token), "");
        String tglMulai = "";
        String tglAkhir = "";
        String addressText = "";

        RequestBody requestBodyAbsenType = null;
        // Every text field travels as a separate text/plain multipart body. mGetText reads the
        // description field, and the other fields are built the same way below.
        RequestBody requestBodyDescription = RequestBody.create(okhttp3.MediaType.parse("text/plain"), Validation.mGetText(mEdtDescription));
        RequestBody requestBodyLatitude = null;
        RequestBody requestBodyLongitude = null;
        RequestBody requestBodyDate = null;
        RequestBody requestBodyAddress = null;
        // pref_out_date was written in checkCreatePastAttendance from the "yesterday" radio button
        // and is sent as the string "true" or "false".
        RequestBody requestBodyOutDate = RequestBody.create(MediaType.parse("text/plain"), Boolean.toString(PreferenceManager.getDefaultSharedPreferences(this).getBoolean(getResources().getString(R.string.pref_out_date), false)));

        if (isCheckIn && !isCheckOut) {
            // The field text, for example "05 Mar 2023   14:30", is passed to
            // DefaultFormatter.changeFormatDateFromddMMMyyyy to get the posted value.
            tglMulai = DefaultFormatter.changeFormatDateFromddMMMyyyy(Validation.mGetText(mEdtTanggalMulai));
            addressText = txtAlamatCheckIn.getText().toString();
            // The geocoder's "-" placeholder is sent as an empty address, the same as an empty
            // text.
            if (addressText.equals("-") || addressText.equals("")) {
                addressText = "";
            }
            requestBodyAbsenType = RequestBody.create(MediaType.parse("text/plain"), "IN");
            requestBodyLatitude = RequestBody.create(MediaType.parse("text/plain"), Double.toString(latitudeStart));
            requestBodyLongitude = RequestBody.create(MediaType.parse("text/plain"), Double.toString(longitudeStart));
            requestBodyDate = RequestBody.create(MediaType.parse("text/plain"), tglMulai);
            requestBodyAddress = RequestBody.create(MediaType.parse("text/plain"), addressText);
        } else if (isCheckOut && !isCheckIn) {
            tglAkhir = DefaultFormatter.changeFormatDateFromddMMMyyyy(Validation.mGetText(mEdtTanggalSelesai));
            addressText = txtAlamatCheckOut.getText().toString();
            if (addressText.equals("-") || addressText.equals("")) {
                addressText = "";
            }
            requestBodyAbsenType = RequestBody.create(MediaType.parse("text/plain"), "OUT");
            requestBodyLatitude = RequestBody.create(MediaType.parse("text/plain"), Double.toString(latitudeEnd));
            requestBodyLongitude = RequestBody.create(MediaType.parse("text/plain"), Double.toString(longitudeEnd));
            requestBodyDate = RequestBody.create(MediaType.parse("text/plain"), tglAkhir);
            requestBodyAddress = RequestBody.create(MediaType.parse("text/plain"), addressText);
        } else {
            MDToast.makeText(this, getResources().getString(R.string.title_metode_absen_tidak_diketahui), 3).show();
            return;
        }

        // Each upload builds its own client and Retrofit instance; this one uses the
        // TIMEOUT_REQUEST value in seconds for connect, read and write.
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

        RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
        Call<ResponseGeneralRequestAttendance> call = service.mCreateRequestAttendanceBiometricNew(token, requestBodyAbsenType, requestBodyDescription, requestBodyLatitude, requestBodyLongitude, requestBodyAddress, requestBodyDate, requestBodyOutDate);
        call.enqueue(new Callback<ResponseGeneralRequestAttendance>() {
            @Override
            public void onResponse(Call<ResponseGeneralRequestAttendance> call, retrofit2.Response<ResponseGeneralRequestAttendance> response) {
                try {
                    loading.dismiss();
                    // The reply pattern shared by all six upload methods: errCode 0 with a null
                    // data status means success; a non-null status means the server refused, and
                    // its result text is shown in an error dialog. Both dialogs' callbacks write
                    // "0" to pref_aktivitas_maps and close the screen. Any other errCode, an HTTP
                    // error, an exception or a network failure shows a generic error toast and
                    // also closes the screen.
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            if (response.body().getData().getStatus() == null) {
                                messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, CreateRequestAttendancePastActivity.this, () -> {
                                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CreateRequestAttendancePastActivity.this);
                                    prefs.edit().putString(getResources().getString(R.string.pref_aktivitas_maps), "0").apply();
                                    redirected();
                                });
                            } else {
                                messageDialog.errorDialog(getResources().getString(R.string.title_gagal), response.body().getData().getResult(), CreateRequestAttendancePastActivity.this, () -> {
                                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CreateRequestAttendancePastActivity.this);
                                    prefs.edit().putString(getResources().getString(R.string.pref_aktivitas_maps), "0").apply();
                                    redirected();
                                });
                            }
                        } else {
                            try {
                                loading.dismiss();
                                MDToast.makeText(CreateRequestAttendancePastActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                redirected();
                            } catch (Exception e) {
                            }
                        }
                    } else {
                        try {
                            loading.dismiss();
                            MDToast.makeText(CreateRequestAttendancePastActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            redirected();
                        } catch (Exception e) {
                        }
                    }
                } catch (Exception e) {
                    try {
                        loading.dismiss();
                        MDToast.makeText(CreateRequestAttendancePastActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        redirected();
                    } catch (Exception e2) {
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseGeneralRequestAttendance> call, Throwable t) {
                try {
                    loading.dismiss();
                    MDToast.makeText(CreateRequestAttendancePastActivity.this,
                            getResources().getString(R.string.loading_error),
                            MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    redirected();
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Sends check-in and check-out together in one request with no type field. The in and out
     * dates, addresses and coordinate pairs each get their own multipart parts, alongside one
     * shared description and the out-date flag.
     */
    private void createRequestPastAttendanceBiometricINOUT() {
        loading.show();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String token = prefs.getString(getResources().getString(R.string.pref_token), "");

        // Only a debug log of the stored "yesterday" flag; the value sent is read again when the
        // out-date part is built below.
        Log.e("CreateATT", "isYesterday" + PreferenceManager.getDefaultSharedPreferences(this).getBoolean(getResources().getString(R.string.pref_out_date), false));

        String tanggalIN = DefaultFormatter.changeFormatDateFromddMMMyyyy(Validation.mGetText(mEdtTanggalMulai));
        String tanggalOUT = DefaultFormatter.changeFormatDateFromddMMMyyyy(Validation.mGetText(mEdtTanggalSelesai));
        String addressIn = txtAlamatCheckIn.getText().toString();
        if (addressIn.equals("-") || addressIn.equals("")) {
            addressIn = "";
        }
        String addressOut = txtAlamatCheckOut.getText().toString();
        if (addressOut.equals("-") || addressOut.equals("")) {
            addressOut = "";
        }

        // Start coordinates go with the check-in fields and end coordinates with the check-out
        // fields; when both came from the server or from getMaps, the two pairs are equal.
        RequestBody requestBodyLatIn = RequestBody.create(MediaType.parse("text/plain"), Double.toString(latitudeStart));
        RequestBody requestBodyLonIn = RequestBody.create(MediaType.parse("text/plain"), Double.toString(longitudeStart));
        RequestBody requestBodyDateIn = RequestBody.create(MediaType.parse("text/plain"), tanggalIN);
        RequestBody requestBodyAddressIn = RequestBody.create(MediaType.parse("text/plain"), addressIn);
        RequestBody requestBodyLatOut = RequestBody.create(MediaType.parse("text/plain"), Double.toString(latitudeEnd));
        RequestBody requestBodyLonOut = RequestBody.create(MediaType.parse("text/plain"), Double.toString(longitudeEnd));
        RequestBody requestBodyDateOut = RequestBody.create(MediaType.parse("text/plain"), tanggalOUT);
        RequestBody requestBodyAddressOut = RequestBody.create(MediaType.parse("text/plain"), addressOut);
        RequestBody requestBodyDescription = RequestBody.create(okhttp3.MediaType.parse("text/plain"), Validation.mGetText(mEdtDescription));
        RequestBody requestBodyOutDate = RequestBody.create(MediaType.parse("text/plain"), Boolean.toString(PreferenceManager.getDefaultSharedPreferences(this).getBoolean(getResources().getString(R.string.pref_out_date), false)));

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

        RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
        Call<ResponseGeneralRequestAttendance> call = service.mCreateRequestAttendanceBiometricNewINOUT(
                token, requestBodyLatIn, requestBodyLonIn, requestBodyAddressIn, requestBodyDateIn, requestBodyLatOut, requestBodyLonOut, requestBodyAddressOut, requestBodyDateOut, requestBodyDescription, requestBodyOutDate);
        call.enqueue(new Callback<ResponseGeneralRequestAttendance>() {
            @Override
            public void onResponse(Call<ResponseGeneralRequestAttendance> call, retrofit2.Response<ResponseGeneralRequestAttendance> response) {
                try {
                    loading.dismiss();
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            if (response.body().getData().getStatus() == null) {
                                messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, CreateRequestAttendancePastActivity.this, () -> {
                                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CreateRequestAttendancePastActivity.this);
                                    prefs.edit().putString(getResources().getString(R.string.pref_aktivitas_maps), "0").apply();
                                    redirected();
                                });
                            } else {
                                messageDialog.errorDialog(getResources().getString(R.string.title_gagal), response.body().getData().getResult(), CreateRequestAttendancePastActivity.this, () -> {
                                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CreateRequestAttendancePastActivity.this);
                                    prefs.edit().putString(getResources().getString(R.string.pref_aktivitas_maps), "0").apply();
                                    redirected();
                                });
                            }
                        } else {
                            try {
                                Log.e("ERROR", "Data: " + response.body().getErrCode());
                                loading.dismiss();
                                MDToast.makeText(CreateRequestAttendancePastActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                redirected();
                            } catch (Exception e) {
                            }
                        }
                    } else {
                        try {
                            // On an HTTP error the raw error body is logged before the generic
                            // toast.
                            Log.e("ERROR2", "Data: " + response.errorBody().string());
                            loading.dismiss();
                            MDToast.makeText(CreateRequestAttendancePastActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            redirected();
                        } catch (Exception e) {
                        }
                    }
                } catch (Exception e) {
                    try {
                        Log.e("ERROR3", "Data: " + response.errorBody().string());
                        loading.dismiss();
                        MDToast.makeText(CreateRequestAttendancePastActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        redirected();
                    } catch (Exception e2) {
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseGeneralRequestAttendance> call, Throwable t) {
                try {
                    Log.e("ERROR", "Data: " + t.getMessage());
                    loading.dismiss();
                    MDToast.makeText(CreateRequestAttendancePastActivity.this,
                            getResources().getString(R.string.loading_error),
                            MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    redirected();

                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Photo-method upload for a single check-in or check-out, built like
     * createRequestPastAttendanceBiometric plus an image part named "File". The image is attached
     * only when returnUri is set, that is when the single slot was filled from the cropper;
     * otherwise body stays null.
     */
    private void createRequestPastAttendancePhoto() {
        loading.show();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String token = prefs.getString(getResources().getString(R.string.pref_token), "");

        String tglMulai = "";
        String tglAkhir = "";
        String addressText = "";

        RequestBody requestBodyAbsenType = null;
        RequestBody requestBodyDescription = RequestBody.create(okhttp3.MediaType.parse("text/plain"), Validation.mGetText(mEdtDescription));
        RequestBody requestBodyLatitude = null;
        RequestBody requestBodyLongitude = null;
        RequestBody requestBodyDate = null;
        RequestBody requestBodyAddress = null;
        RequestBody requestBodyOutDate = RequestBody.create(MediaType.parse("text/plain"), Boolean.toString(PreferenceManager.getDefaultSharedPreferences(this).getBoolean(getResources().getString(R.string.pref_out_date), false)));

        if (isCheckIn && !isCheckOut) {
            tglMulai = DefaultFormatter.changeFormatDateFromddMMMyyyy(Validation.mGetText(mEdtTanggalMulai));
            addressText = txtAlamatCheckIn.getText().toString();
            if (addressText.equals("-") || addressText.equals("")) {
                addressText = "";
            }
            requestBodyAbsenType = RequestBody.create(MediaType.parse("text/plain"), "IN");

            requestBodyLatitude = RequestBody.create(MediaType.parse("text/plain"), Double.toString(latitudeStart));
            requestBodyLongitude = RequestBody.create(MediaType.parse("text/plain"), Double.toString(longitudeStart));
            requestBodyDate = RequestBody.create(MediaType.parse("text/plain"), tglMulai);
            requestBodyAddress = RequestBody.create(MediaType.parse("text/plain"), addressText);
        } else if (isCheckOut && !isCheckIn) {
            tglAkhir = DefaultFormatter.changeFormatDateFromddMMMyyyy(Validation.mGetText(mEdtTanggalSelesai));
            addressText = txtAlamatCheckOut.getText().toString();
            if (addressText.equals("-") || addressText.equals("")) {
                addressText = "";
            }
            requestBodyAbsenType = RequestBody.create(MediaType.parse("text/plain"), "OUT");
            requestBodyLatitude = RequestBody.create(MediaType.parse("text/plain"), Double.toString(latitudeEnd));
            requestBodyLongitude = RequestBody.create(MediaType.parse("text/plain"), Double.toString(longitudeEnd));
            requestBodyDate = RequestBody.create(MediaType.parse("text/plain"), tglAkhir);
            requestBodyAddress = RequestBody.create(MediaType.parse("text/plain"), addressText);
        } else {
            MDToast.makeText(this, getResources().getString(R.string.title_metode_absen_tidak_diketahui), 3).show();
            return;
        }
        MultipartBody.Part body = null;

        if (returnUri != null) {
            // The file written by the crop callback must still exist; if it is gone, the spinner
            // is dismissed and the submit stops with a toast.
            if (myFile.exists()) {
                // The MIME type is guessed from the file name's extension by URLConnection.
                RequestBody requestBody = RequestBody.create(MediaType.parse(URLConnection.guessContentTypeFromName(myFile.getName())), myFile);
                body = MultipartBody.Part.createFormData("File", myFile.getName(), requestBody);
            } else {
                loading.dismiss();
                MDToast.makeText(this, "Gambar tidak terdeteksi", 2).show();
                return;
            }
        }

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

        RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
        Call<ResponseGeneralRequestAttendance> call = service.mCreateRequestAttendancePhotoNew(
                token, requestBodyAbsenType, requestBodyDescription, requestBodyLatitude, requestBodyLongitude, requestBodyAddress, requestBodyDate, body, requestBodyOutDate);
        call.enqueue(new Callback<ResponseGeneralRequestAttendance>() {
            @Override
            public void onResponse(Call<ResponseGeneralRequestAttendance> call, retrofit2.Response<ResponseGeneralRequestAttendance> response) {
                try {
                    loading.dismiss();
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            if (response.body().getData().getStatus() == null) {
                                messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, CreateRequestAttendancePastActivity.this, () -> {
                                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CreateRequestAttendancePastActivity.this);
                                    prefs.edit().putString(getResources().getString(R.string.pref_aktivitas_maps), "0").apply();
                                    redirected();
                                });
                            } else {
                                messageDialog.errorDialog(getResources().getString(R.string.title_gagal), response.body().getData().getResult(), CreateRequestAttendancePastActivity.this, () -> {
                                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CreateRequestAttendancePastActivity.this);
                                    prefs.edit().putString(getResources().getString(R.string.pref_aktivitas_maps), "0").apply();
                                    redirected();
                                });
                            }
                        } else {
                            try {
                                loading.dismiss();
                                MDToast.makeText(CreateRequestAttendancePastActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                redirected();
                            } catch (Exception e) {
                            }
                        }
                    } else {
                        try {
                            loading.dismiss();
                            MDToast.makeText(CreateRequestAttendancePastActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            redirected();
                        } catch (Exception e) {
                        }
                    }
                } catch (Exception e) {
                    try {
                        loading.dismiss();
                        MDToast.makeText(CreateRequestAttendancePastActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        redirected();
                    } catch (Exception e2) {
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseGeneralRequestAttendance> call, Throwable t) {
                try {
                    loading.dismiss();
                    MDToast.makeText(CreateRequestAttendancePastActivity.this,
                            getResources().getString(R.string.loading_error),
                            MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    redirected();
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Single-request upload used after a liveness capture. It sends the same fields as
     * createRequestPastAttendancePhoto to the RequestAttendancePhotoNewLiveness endpoint. It does
     * not check returnUri, because the liveness result handler sets myFile directly.
     */
    private void createRequestPastAttendancePhotoAWS() {
        loading.show();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String token = prefs.getString(getResources().getString(R.string.pref_token), "");

        String tglMulai = "";
        String tglAkhir = "";
        String addressText = "";

        RequestBody requestBodyAbsenType = null;
        RequestBody requestBodyDescription = RequestBody.create(okhttp3.MediaType.parse("text/plain"), Validation.mGetText(mEdtDescription));
        RequestBody requestBodyLatitude = null;
        RequestBody requestBodyLongitude = null;
        RequestBody requestBodyDate = null;
        RequestBody requestBodyAddress = null;
        RequestBody requestBodyOutDate = RequestBody.create(MediaType.parse("text/plain"), Boolean.toString(PreferenceManager.getDefaultSharedPreferences(this).getBoolean(getResources().getString(R.string.pref_out_date), false)));

        if (isCheckIn && !isCheckOut) {
            tglMulai = DefaultFormatter.changeFormatDateFromddMMMyyyy(Validation.mGetText(mEdtTanggalMulai));
            addressText = txtAlamatCheckIn.getText().toString();
            if (addressText.equals("-") || addressText.equals("")) {
                addressText = "";
            }
            requestBodyAbsenType = RequestBody.create(MediaType.parse("text/plain"), "IN");
            requestBodyLatitude = RequestBody.create(MediaType.parse("text/plain"), Double.toString(latitudeStart));
            requestBodyLongitude = RequestBody.create(MediaType.parse("text/plain"), Double.toString(longitudeStart));
            requestBodyDate = RequestBody.create(MediaType.parse("text/plain"), tglMulai);
            requestBodyAddress = RequestBody.create(MediaType.parse("text/plain"), addressText);
        } else if (isCheckOut && !isCheckIn) {
            tglAkhir = DefaultFormatter.changeFormatDateFromddMMMyyyy(Validation.mGetText(mEdtTanggalSelesai));
            addressText = txtAlamatCheckOut.getText().toString();
            if (addressText.equals("-") || addressText.equals("")) {
                addressText = "";
            }
            requestBodyAbsenType = RequestBody.create(MediaType.parse("text/plain"), "OUT");
            requestBodyLatitude = RequestBody.create(MediaType.parse("text/plain"), Double.toString(latitudeEnd));
            requestBodyLongitude = RequestBody.create(MediaType.parse("text/plain"), Double.toString(longitudeEnd));
            requestBodyDate = RequestBody.create(MediaType.parse("text/plain"), tglAkhir);
            requestBodyAddress = RequestBody.create(MediaType.parse("text/plain"), addressText);
        } else {
            MDToast.makeText(this, getResources().getString(R.string.title_metode_absen_tidak_diketahui), 3).show();
            return;
        }

        // The image is required here: the request is built and sent only if the captured file
        // exists.
        if (myFile.exists()) {
            RequestBody requestBody = RequestBody.create(MediaType.parse(URLConnection.guessContentTypeFromName(myFile.getName())), myFile);
            MultipartBody.Part body = MultipartBody.Part.createFormData("File", myFile.getName(), requestBody);

            // Uses TIMEOUT_REQUEST_5MENIT instead of TIMEOUT_REQUEST for all three timeouts,
            // giving the liveness upload its own, separately configured limit.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_REQUEST_5MENIT, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_REQUEST_5MENIT, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_REQUEST_5MENIT, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseGeneralRequestAttendance> call = service.RequestAttendancePhotoNewLiveness(
                    token, requestBodyAbsenType, requestBodyDescription, requestBodyLatitude, requestBodyLongitude, requestBodyAddress, requestBodyDate, body, requestBodyOutDate);
            call.enqueue(new Callback<ResponseGeneralRequestAttendance>() {
                @Override
                public void onResponse(Call<ResponseGeneralRequestAttendance> call, retrofit2.Response<ResponseGeneralRequestAttendance> response) {
                    try {
                        loading.dismiss();
                        if (response.isSuccessful()) {
                            if (response.body().getErrCode() == 0) {
                                if (response.body().getData().getStatus() == null) {
                                    messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, CreateRequestAttendancePastActivity.this, () -> {
                                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CreateRequestAttendancePastActivity.this);
                                        prefs.edit().putString(getResources().getString(R.string.pref_aktivitas_maps), "0").apply();
                                        redirected();
                                    });
                                } else {
                                    messageDialog.errorDialog(getResources().getString(R.string.title_gagal), response.body().getData().getResult(), CreateRequestAttendancePastActivity.this, () -> {
                                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CreateRequestAttendancePastActivity.this);
                                        prefs.edit().putString(getResources().getString(R.string.pref_aktivitas_maps), "0").apply();
                                        redirected();
                                    });
                                }
                            } else {
                                try {
                                    loading.dismiss();
                                    MDToast.makeText(CreateRequestAttendancePastActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                    redirected();
                                } catch (Exception e) {
                                }
                            }
                        } else {
                            try {
                                loading.dismiss();
                                MDToast.makeText(CreateRequestAttendancePastActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                redirected();
                            } catch (Exception e) {
                            }
                        }
                    } catch (Exception e) {
                        try {
                            loading.dismiss();
                            MDToast.makeText(CreateRequestAttendancePastActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            redirected();
                        } catch (Exception e2) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneralRequestAttendance> call, Throwable t) {
                    try {
                        loading.dismiss();
                        MDToast.makeText(CreateRequestAttendancePastActivity.this,
                                getResources().getString(R.string.loading_error),
                                MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        redirected();
                    } catch (Exception e) {
                    }
                }
            });
        } else {
            MDToast.makeText(this, "Gambar tidak terdeteksi", 2).show();
        }
    }

    /**
     * Photo-method combined upload. The check-in image goes as part "FileIN" and the check-out
     * image as part "FileOUT", alongside both coordinate pairs, both dates and both addresses.
     * Both files are checked for existence in turn, check-in first, and a missing one produces its
     * own toast and returns without sending.
     */
    private void createRequestPastAttendancePhotoINOUT() {
        loading.show();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String token = prefs.getString(getResources().getString(R.string.pref_token), "");

        String tanggalIN = DefaultFormatter.changeFormatDateFromddMMMyyyy(Validation.mGetText(mEdtTanggalMulai));
        String tanggalOUT = DefaultFormatter.changeFormatDateFromddMMMyyyy(Validation.mGetText(mEdtTanggalSelesai));
        String addressIn = txtAlamatCheckIn.getText().toString();
        if (addressIn.equals("-") || addressIn.equals("")) {
            addressIn = "";
        }
        String addressOut = txtAlamatCheckOut.getText().toString();
        if (addressOut.equals("-") || addressOut.equals("")) {
            addressOut = "";
        }

        RequestBody requestBodyLatIn = RequestBody.create(MediaType.parse("text/plain"), Double.toString(latitudeStart));
        RequestBody requestBodyLonIn = RequestBody.create(MediaType.parse("text/plain"), Double.toString(longitudeStart));
        RequestBody requestBodyDateIn = RequestBody.create(MediaType.parse("text/plain"), tanggalIN);
        RequestBody requestBodyAddressIn = RequestBody.create(MediaType.parse("text/plain"), addressIn);
        RequestBody requestBodyLatOut = RequestBody.create(MediaType.parse("text/plain"), Double.toString(latitudeEnd));
        RequestBody requestBodyLonOut = RequestBody.create(MediaType.parse("text/plain"), Double.toString(longitudeEnd));
        RequestBody requestBodyDateOut = RequestBody.create(MediaType.parse("text/plain"), tanggalOUT);
        RequestBody requestBodyAddressOut = RequestBody.create(MediaType.parse("text/plain"), addressOut);

        if (myFileIn.exists()) {
            RequestBody requestBodyIN = RequestBody.create(MediaType.parse(URLConnection.guessContentTypeFromName(myFileIn.getName())), myFileIn);
            MultipartBody.Part bodyIN = MultipartBody.Part.createFormData("FileIN", myFileIn.getName(), requestBodyIN);
            if (myFileOut.exists()) {
                RequestBody requestBodyOUT = RequestBody.create(MediaType.parse(URLConnection.guessContentTypeFromName(myFileOut.getName())), myFileOut);
                MultipartBody.Part bodyOUT = MultipartBody.Part.createFormData("FileOUT", myFileOut.getName(), requestBodyOUT);

                // Description and out-date parts are built only once both files are known to
                // exist.
                RequestBody requestBodyDescription = RequestBody.create(okhttp3.MediaType.parse("text/plain"), Validation.mGetText(mEdtDescription));
                RequestBody requestBodyOutDate = RequestBody.create(MediaType.parse("text/plain"), Boolean.toString(PreferenceManager.getDefaultSharedPreferences(this).getBoolean(getResources().getString(R.string.pref_out_date), false)));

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

                RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
                Call<ResponseGeneralRequestAttendance> call = service.mCreateRequestAttendancePhotoNewINOUT(
                        token, requestBodyLatIn, requestBodyLonIn, requestBodyAddressIn, requestBodyDateIn, bodyIN, requestBodyLatOut, requestBodyLonOut, requestBodyAddressOut, requestBodyDateOut, requestBodyDescription, bodyOUT, requestBodyOutDate);
                call.enqueue(new Callback<ResponseGeneralRequestAttendance>() {
                    @Override
                    public void onResponse(Call<ResponseGeneralRequestAttendance> call, retrofit2.Response<ResponseGeneralRequestAttendance> response) {
                        try {
                            loading.dismiss();
                            if (response.isSuccessful()) {
                                if (response.body().getErrCode() == 0) {
                                    if (response.body().getData().getStatus() == null) {
                                        messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, CreateRequestAttendancePastActivity.this, () -> {
                                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CreateRequestAttendancePastActivity.this);
                                            prefs.edit().putString(getResources().getString(R.string.pref_aktivitas_maps), "0").apply();
                                            redirected();
                                        });
                                    } else {
                                        messageDialog.errorDialog(getResources().getString(R.string.title_gagal), response.body().getData().getResult(), CreateRequestAttendancePastActivity.this, () -> {
                                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CreateRequestAttendancePastActivity.this);
                                            prefs.edit().putString(getResources().getString(R.string.pref_aktivitas_maps), "0").apply();
                                            redirected();
                                        });
                                    }
                                } else {
                                    // Logs the error body before the generic toast; anything
                                    // thrown while logging is caught by the outer handler, which
                                    // also shows the toast and closes the screen.
                                    Log.e("ATT", "message1: " + response.errorBody().string());
                                    try {
                                        loading.dismiss();
                                        MDToast.makeText(CreateRequestAttendancePastActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                        redirected();
                                    } catch (Exception e) {
                                    }
                                }
                            } else {
                                Log.e("ATT", "message2: " + response.errorBody().string());
                                try {
                                    loading.dismiss();
                                    MDToast.makeText(CreateRequestAttendancePastActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                    redirected();
                                } catch (Exception e) {
                                }
                            }
                        } catch (Exception e) {
                            try {
                                Log.e("ATT", "Exception message3: " + e.getMessage());
                                loading.dismiss();
                                MDToast.makeText(CreateRequestAttendancePastActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                redirected();
                            } catch (Exception e2) {
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseGeneralRequestAttendance> call, Throwable t) {
                        try {
                            Log.e("ATT", "Exception message4 : " + t.getMessage());
                            loading.dismiss();
                            MDToast.makeText(CreateRequestAttendancePastActivity.this,
                                    getResources().getString(R.string.loading_error),
                                    MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            redirected();

                        } catch (Exception e) {

                        }
                    }
                });
            } else {
                MDToast.makeText(this, "Gambar check OUT tidak terdeteksi", 2).show();
                return;
            }
        } else {
            MDToast.makeText(this, "Gambar check IN tidak terdeteksi", 2).show();
            return;
        }
    }

    /**
     * Combined upload used after a liveness capture. The single captured image, held in myFileIn,
     * is sent as "FileIN", and null is passed in the FileOUT position. It uses the longer
     * TIMEOUT_REQUEST_5MENIT timeouts.
     */
    private void createRequestPastAttendancePhotoINOUTAWS() {
        loading.show();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String token = prefs.getString(getResources().getString(R.string.pref_token), "");

        String tanggalIN = DefaultFormatter.changeFormatDateFromddMMMyyyy(Validation.mGetText(mEdtTanggalMulai));
        String tanggalOUT = DefaultFormatter.changeFormatDateFromddMMMyyyy(Validation.mGetText(mEdtTanggalSelesai));
        String addressIn = txtAlamatCheckIn.getText().toString();
        if (addressIn.equals("-") || addressIn.equals("")) {
            addressIn = "";
        }
        String addressOut = txtAlamatCheckOut.getText().toString();
        if (addressOut.equals("-") || addressOut.equals("")) {
            addressOut = "";
        }

        RequestBody requestBodyLatIn = RequestBody.create(MediaType.parse("text/plain"), Double.toString(latitudeStart));
        RequestBody requestBodyLonIn = RequestBody.create(MediaType.parse("text/plain"), Double.toString(longitudeStart));
        RequestBody requestBodyDateIn = RequestBody.create(MediaType.parse("text/plain"), tanggalIN);
        RequestBody requestBodyAddressIn = RequestBody.create(MediaType.parse("text/plain"), addressIn);
        RequestBody requestBodyLatOut = RequestBody.create(MediaType.parse("text/plain"), Double.toString(latitudeEnd));
        RequestBody requestBodyLonOut = RequestBody.create(MediaType.parse("text/plain"), Double.toString(longitudeEnd));
        RequestBody requestBodyDateOut = RequestBody.create(MediaType.parse("text/plain"), tanggalOUT);
        RequestBody requestBodyAddressOut = RequestBody.create(MediaType.parse("text/plain"), addressOut);

        // Only the check-in file is tested here, since this path has no separate check-out image.
        if (myFileIn.exists()) {
            RequestBody requestBodyIN = RequestBody.create(MediaType.parse(URLConnection.guessContentTypeFromName(myFileIn.getName())), myFileIn);
            MultipartBody.Part bodyIN = MultipartBody.Part.createFormData("FileIN", myFileIn.getName(), requestBodyIN);

            RequestBody requestBodyDescription = RequestBody.create(okhttp3.MediaType.parse("text/plain"), Validation.mGetText(mEdtDescription));
            RequestBody requestBodyOutDate = RequestBody.create(MediaType.parse("text/plain"), Boolean.toString(PreferenceManager.getDefaultSharedPreferences(this).getBoolean(getResources().getString(R.string.pref_out_date), false)));

            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_REQUEST_5MENIT, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_REQUEST_5MENIT, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_REQUEST_5MENIT, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            // The null argument takes the check-out file position in the parameter list.
            Call<ResponseGeneralRequestAttendance> call = service.mCreateRequestAttendancePhotoNewINOUTLiveness(
                    token, requestBodyLatIn, requestBodyLonIn, requestBodyAddressIn, requestBodyDateIn, bodyIN, requestBodyLatOut, requestBodyLonOut, requestBodyAddressOut, requestBodyDateOut, requestBodyDescription, null, requestBodyOutDate);
            call.enqueue(new Callback<ResponseGeneralRequestAttendance>() {
                @Override
                public void onResponse(Call<ResponseGeneralRequestAttendance> call, retrofit2.Response<ResponseGeneralRequestAttendance> response) {
                    try {
                        loading.dismiss();
                        if (response.isSuccessful()) {
                            if (response.body().getErrCode() == 0) {
                                if (response.body().getData().getStatus() == null) {
                                    messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, CreateRequestAttendancePastActivity.this, () -> {
                                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CreateRequestAttendancePastActivity.this);
                                        prefs.edit().putString(getResources().getString(R.string.pref_aktivitas_maps), "0").apply();
                                        redirected();
                                    });
                                } else {
                                    messageDialog.errorDialog(getResources().getString(R.string.title_gagal), response.body().getData().getResult(), CreateRequestAttendancePastActivity.this, () -> {
                                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CreateRequestAttendancePastActivity.this);
                                        prefs.edit().putString(getResources().getString(R.string.pref_aktivitas_maps), "0").apply();
                                        redirected();
                                    });
                                }
                            } else {
                                Log.e("ATT", "message1: " + response.errorBody().string());
                                try {
                                    loading.dismiss();
                                    MDToast.makeText(CreateRequestAttendancePastActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                    redirected();
                                } catch (Exception e) {
                                }
                            }
                        } else {
                            Log.e("ATT", "message2: " + response.errorBody().string());
                            try {
                                loading.dismiss();
                                MDToast.makeText(CreateRequestAttendancePastActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                redirected();
                            } catch (Exception e) {
                            }
                        }
                    } catch (Exception e) {
                        try {
                            Log.e("ATT", "Exception message3: " + e.getMessage());
                            loading.dismiss();
                            MDToast.makeText(CreateRequestAttendancePastActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            redirected();
                        } catch (Exception e2) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneralRequestAttendance> call, Throwable t) {
                    try {
                        Log.e("ATT", "Exception message4 : " + t.getMessage());
                        loading.dismiss();
                        MDToast.makeText(CreateRequestAttendancePastActivity.this,
                                getResources().getString(R.string.loading_error),
                                MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        redirected();

                    } catch (Exception e) {

                    }
                }
            });
        } else {
            MDToast.makeText(this, "Gambar check IN tidak terdeteksi", 2).show();
            return;
        }
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the framework
     * requires. SelectLocationActivity replies with RESULT_START or RESULT_END together with an
     * address string and a coordinate pair; any other result code is ignored.
     */
    private final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == SelectLocationActivity.RESULT_START) {
                    Intent data = result.getData();

                    if (data != null) {
                        addressStart = data.getStringExtra("LOCATION_ADDRESS");
                        // A missing coordinate extra defaults to 0.0, which submit-time validation
                        // treats as no location when both values are 0.
                        latitudeStart = data.getDoubleExtra("LATITUDE", 0.0);
                        longitudeStart = data.getDoubleExtra("LONGITUDE", 0.0);

                        txtAlamatCheckIn.setText(addressStart);
                        // The marker is redrawn only once onMapReady has set the map; before that,
                        // only the text and the coordinate fields change.
                        if (gMapsStart != null) {
                            drawMarker(latitudeStart, longitudeStart, "start");
                        }
                    }

                } else if (result.getResultCode() == SelectLocationActivity.RESULT_END) {

                    Intent data = result.getData();

                    if (data != null) {
                        addressEnd = data.getStringExtra("LOCATION_ADDRESS");
                        latitudeEnd = data.getDoubleExtra("LATITUDE", 0.0);
                        longitudeEnd = data.getDoubleExtra("LONGITUDE", 0.0);

                        txtAlamatCheckOut.setText(addressEnd);
                        if (gMapsEnd != null) {
                            drawMarker(latitudeEnd, longitudeEnd, "end");
                        }
                    }
                }
            });

    /**
     * Handles the cropper result: it decodes the cropped image, downscales it by size tier, saves
     * it through CompressImage.makeBitmapPath, and routes the file and its preview to the slot
     * chosen by uploadImage. Failed or cancelled crops are ignored.
     */
    private final ActivityResultLauncher<CropImageContractOptions> cropImage =
            registerForActivityResult(new CropImageContract(),
                    new ActivityResultCallback<CropImageView.CropResult>() {
                        @Override
                        public void onActivityResult(CropImageView.CropResult result) {
                            if (result.isSuccessful()) {
                                InputStream input;
                                try {
                                    input = getContentResolver().openInputStream(result.getUriContent());
                                    Bitmap bitmap = BitmapFactory.decodeStream(input);
                                    try {

                                        int resizeWidth;
                                        int resizeHeight;

                                        // The tiers test width OR height. A 1200x900 image is over
                                        // 1000 but not over 2000, so each side becomes side *
                                        // SIZE_COMPRESS_2 / 100 with integer division, while a
                                        // 2100x300 strip falls in the first tier. Images of
                                        // 500x500 or smaller keep their size.
                                        if (bitmap.getWidth() > 2000 || bitmap.getHeight() > 2000) {
                                            resizeWidth = (bitmap.getWidth() * AppConstants.SIZE_COMPRESS_1) / 100;
                                            resizeHeight = (bitmap.getHeight() * AppConstants.SIZE_COMPRESS_1) / 100;
                                        } else if (bitmap.getWidth() > 1000 || bitmap.getHeight() > 1000) {
                                            resizeWidth = (bitmap.getWidth() * AppConstants.SIZE_COMPRESS_2) / 100;
                                            resizeHeight = (bitmap.getHeight() * AppConstants.SIZE_COMPRESS_2) / 100;
                                        } else if (bitmap.getWidth() > 500 || bitmap.getHeight() > 500) {
                                            resizeWidth = (bitmap.getWidth() * AppConstants.SIZE_COMPRESS_3) / 100;
                                            resizeHeight = (bitmap.getHeight() * AppConstants.SIZE_COMPRESS_3) / 100;
                                        } else {
                                            resizeWidth = bitmap.getWidth();
                                            resizeHeight = bitmap.getHeight();
                                        }

                                        // The filter flag true smooths the image when it is
                                        // scaled.
                                        Bitmap b = Bitmap.createScaledBitmap(bitmap, resizeWidth, resizeHeight, true);
                                        String path = CompressImage.makeBitmapPath(CreateRequestAttendancePastActivity.this, b);
                                        // Only the single slot sets returnUri, which
                                        // createRequestPastAttendancePhoto needs before it will
                                        // attach myFile; the check-in and check-out slots only set
                                        // their own file fields.
                                        if (uploadImage.equals(REQUESTCODE_IMAGE)) {
                                            myFile = new File(path);
                                            returnUri = result.getUriContent();
                                            mImagViewChoose.setVisibility(View.GONE);
                                            mImageViewSelected.setVisibility(View.VISIBLE);
                                            mImageViewSelected.setImageBitmap(b);
                                        } else if (uploadImage.equals(REQUESTCODE_IMAGE_CHECK_IN)) {
                                            myFileIn = new File(path);
                                            mImagViewChooseIN.setVisibility(View.GONE);
                                            mImageViewSelectedIN.setVisibility(View.VISIBLE);
                                            mImageViewSelectedIN.setImageBitmap(b);
                                        } else if (uploadImage.equals(REQUESTCODE_IMAGE_CHECK_OUT)) {
                                            myFileOut = new File(path);
                                            mImagViewChooseOUT.setVisibility(View.GONE);
                                            mImageViewSelectedOUT.setVisibility(View.VISIBLE);
                                            mImageViewSelectedOUT.setImageBitmap(b);
                                        } else {
                                            MDToast.makeText(CreateRequestAttendancePastActivity.this, "Request code tidak terdeteksi", 2).show();
                                        }
                                    } catch (Exception e) {
                                        try {
                                            String path = CompressImage.makeBitmapPath(CreateRequestAttendancePastActivity.this, bitmap);

                                            if (uploadImage.equals(REQUESTCODE_IMAGE)) {
                                                myFile = new File(path);
                                                returnUri = result.getUriContent();
                                                mImagViewChoose.setVisibility(View.GONE);
                                                mImageViewSelected.setVisibility(View.VISIBLE);
                                                mImageViewSelected.setImageURI(result.getUriContent());
                                            } else if (uploadImage.equals(REQUESTCODE_IMAGE_CHECK_IN)) {
                                                myFileIn = new File(path);
                                                mImagViewChooseIN.setVisibility(View.GONE);
                                                mImageViewSelectedIN.setVisibility(View.VISIBLE);
                                                mImageViewSelectedIN.setImageURI(result.getUriContent());
                                            } else if (uploadImage.equals(REQUESTCODE_IMAGE_CHECK_OUT)) {
                                                myFileOut = new File(path);
                                                mImagViewChooseOUT.setVisibility(View.GONE);
                                                mImageViewSelectedOUT.setVisibility(View.VISIBLE);
                                                mImageViewSelectedOUT.setImageURI(result.getUriContent());
                                            } else {
                                                MDToast.makeText(CreateRequestAttendancePastActivity.this, "Request code tidak terdeteksi", 2).show();
                                            }
                                        } catch (Exception e1) {
                                            MDToast.makeText(CreateRequestAttendancePastActivity.this, getResources().getString(R.string.title_gagal_memuat_foto), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                        }
                                    } finally {
                                        // The input stream is closed on every path once decoding
                                        // has run; errors while closing are only printed.
                                        try {
                                            input.close();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } catch (IOException e) {
                                    // An IOException from opening the cropped URI is only printed,
                                    // so the slot keeps whatever file it had before.
                                    e.printStackTrace();
                                }


                            }
                        }
                    }
            );

    /**
     * The common exit after a quota failure or an upload. It writes "0" to pref_aktivitas_maps and
     * FILTER_BACK_FLAG to pref_onbackpress_filter, then finishes. Both writes go to the same
     * default preferences file, whether reached through the activity or the application context.
     */
    void redirected() {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.edit().putString(getResources().getString(R.string.pref_aktivitas_maps), "0").apply();

        SharedPreferences filterMyRequestattendance = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        filterMyRequestattendance.edit().putString(getResources().getString(R.string.pref_onbackpress_filter), FILTER_BACK_FLAG).apply();
        finish();
    }

    private void dialogErrorCreateAttendance() {
        // The message appends the remaining count, so with sisaCounterReqAtt = 0 it ends in " 0".
        // The dialog's callback writes "0" to pref_aktivitas_maps.
        messageDialog.errorDialog(getResources().getString(R.string.title_gagal), getResources().getString(R.string.title_tidak_memiliki_sisa_counter) + " " + sisaCounterReqAtt, this, () -> {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CreateRequestAttendancePastActivity.this);
            prefs.edit().putString(getResources().getString(R.string.pref_aktivitas_maps), "0").apply();

            Intent intent = new Intent(CreateRequestAttendancePastActivity.this, RequestAttendanceActivity.class);
            // CLEAR_TOP makes an existing RequestAttendanceActivity in the task come forward and
            // removes the activities above it, this screen included.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });
    }

    /**
     * Fallback used when the server gives no default coordinates. It reads the fused last-known
     * location and, if there is none or the task fails, asks getLastLocation for a one-shot
     * network fix. Without either location permission it returns without setting anything.
     */
    @SuppressLint("MissingPermission")
    void getMaps() {
        try {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            //get last lokasi pengguna / menccetak lokasi pengguna saat ini
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            mFusedLocationClient.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    if (location != null) {
                        // A mocked location is not used; mShowDialog with action 2 closes this
                        // screen and opens the developer settings screen.
                        if (location.isFromMockProvider()) {
                            mShowDialog(getResources().getString(R.string.title_matikan_mock_lokasi), 2);
                        } else {
                            // One reading seeds both the check-in and the check-out point, so the
                            // two markers start on the same spot.
                            latitudeStart = location.getLatitude();
                            longitudeStart = location.getLongitude();
                            latitudeEnd = location.getLatitude();
                            longitudeEnd = location.getLongitude();

                            //Draw marker with Bitmap
                            drawMarker(latitudeStart, longitudeStart, "start");
                            drawMarker(latitudeEnd, longitudeEnd, "end");
                        }
                    } else {
                        // The fused provider can succeed with a null location when none is cached;
                        // the network request supplies one instead.
                        getLastLocation();
                    }
                }
            });
            // A failed task also falls back to the network request, and the error message is
            // logged.
            mFusedLocationClient.getLastLocation().addOnFailureListener(this, new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    getLastLocation();
                    Log.e("CreateATT", e.getMessage());
                }
            });
            mFusedLocationClient.getLastLocation().addOnFailureListener(this, new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    getLastLocation();
                    Log.e("CreateATT", e.getMessage());
                }
            });
            mFusedLocationClient.getLastLocation().addOnFailureListener(this, new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    getLastLocation();
                    Log.e("CreateATT", e.getMessage());
                }
            });
        } catch (Exception e) {
            Log.e("CreateATT", e.getMessage());
        }

    }

    /**
     * Requests one fix from NETWORK_PROVIDER. The null looper means the listener runs on the
     * calling thread's looper, here the main thread. When the fix arrives, the same mock check
     * applies, and an accepted fix becomes both the start and end point with both markers drawn.
     * Exceptions, such as a missing provider, are swallowed, and the coordinates then stay as they
     * were.
     */
    private void getLastLocation() {
        try {
            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            LocationListener locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (location.isFromMockProvider()) {
                        mShowDialog(getResources().getString(R.string.title_matikan_mock_lokasi), 2);
                    } else {
                        latitudeStart = location.getLatitude();
                        longitudeStart = location.getLongitude();

                        latitudeEnd = location.getLatitude();
                        longitudeEnd = location.getLongitude();

                        drawMarker(latitudeStart, longitudeStart, "start");
                        drawMarker(latitudeEnd, longitudeEnd, "end");
                    }
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Only onLocationChanged acts; the status and provider callbacks are empty.
            lm.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, locationListener, null);
        } catch (Exception e) {

        }
    }

    /**
     * Assigned in onCreate, not here, and used only for the liveness path in
     * checkCreatePastAttendance.
     */
    private ActivityResultLauncher<Intent> someActivityResultLauncher;

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (i == R.id.rbIsYesterday) {
            rbIsYesterday.setBackgroundResource(R.drawable.square_blue_light_blue);
            rbNotIsYesterday.setBackgroundResource(R.drawable.square_white_gray);
            Log.e("IsYesterday", "yesterday: " + rbIsYesterday.isChecked());
        } else if (i == R.id.rbNotIsYesterday) {
            rbIsYesterday.setBackgroundResource(R.drawable.square_white_gray);
            rbNotIsYesterday.setBackgroundResource(R.drawable.square_blue_light_blue);
            Log.e("IsYesterday", "yesterday: " + rbIsYesterday.isChecked());
        }
    }

    /**
     * Shows an error dialog after writing "0" to pref_aktivitas_maps and dismissing the spinner.
     * aksi selects the follow-up when the dialog's callback runs: 0 opens system settings, 1 and 4
     * open RequestAttendanceActivity and finish, 2 finishes then opens developer settings, and 3
     * opens the maps app's launch intent as ACTION_VIEW. The only calls in this activity pass 2.
     */
    private void mShowDialog(String message, int aksi) {
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            prefs.edit().putString(getResources().getString(R.string.pref_aktivitas_maps), "0").apply();
            loading.dismiss();
            messageDialog.errorDialog(getResources().getString(R.string.title_gagal), message, this, () -> {
                if (aksi == 0) {
                    startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
                } else if (aksi == 1) {
                    startActivity(new Intent(this, RequestAttendanceActivity.class));
                    finish();
                } else if (aksi == 2) {
                    finish();
                    startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
                } else if (aksi == 3) {
                    // getLaunchIntentForPackage returns null when that package is not installed.
                    Intent mapsIntent = getPackageManager().getLaunchIntentForPackage("com.google.android.apps.maps");
                    mapsIntent.setAction(Intent.ACTION_VIEW);
                    startActivity(mapsIntent);
                } else if (aksi == 4) {
                    startActivity(new Intent(this, RequestAttendanceActivity.class));
                    finish();
                }
            });
        } catch (Exception e) {

        }
    }
}
