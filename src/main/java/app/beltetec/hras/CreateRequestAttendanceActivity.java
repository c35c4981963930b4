/*
 * Collects and submits one IN or OUT attendance request carrying a description, the device's
 * coordinates and geocoded address, and, depending on the attendance method stored in preferences,
 * a cropped photo, a biometric check or a liveness photo. onCreate wires the views, starts a
 * location request, loads the map and fetches the employee's schedule. The send button validates
 * input and, after any biometric prompt or liveness screen, calls mCheckAlreadyIn or
 * mCheckAlreadyOut. These ask the server whether that direction is allowed, write pref_in_out and
 * pref_out_date, and hand off to one of three multipart uploads. The uploads read the shared
 * fields latitude, longitude, isIN, myFile and absenMethod.
 */
package app.beltetec.hras;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.ResponseDataCheckAbsenIN;
import app.beltetec.hras.model.ResponseDataEmployeeResign;
import app.beltetec.hras.model.ResponseGeneralRequestAttendance;
import app.beltetec.hras.permission.PermissionsActivity;
import app.beltetec.hras.permission.PermissionsChecker;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.CompressImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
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
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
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
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.text.DateFormat;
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
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Besides the activity lifecycle, this screen receives the map through onMapReady, radio toggles
 * through onCheckedChanged, and LocationAssistant events, of which only the permission request and
 * mock detection act on anything here.
 */
public class CreateRequestAttendanceActivity extends AppCompatActivity implements LocationAssistant.Listener, OnMapReadyCallback, RadioGroup.OnCheckedChangeListener {

    private static final String TAG = CreateRequestAttendanceActivity.class.getSimpleName();
    /**
     * Storage read and camera are requested together through PermissionsActivity before either
     * photo view opens the cropper; both click handlers test this whole set first and then the
     * camera alone.
     */
    private static final String[] PERMISSIONS_READ_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * Coarse and fine location, requested through PermissionsActivity in onCreate only when
     * checkBiometricSupport reports support; mGetLocation, getLastLocation and onMapReady each
     * return early while neither of the two is granted.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };
    PermissionsChecker checker;
    static final int REQUEST_IMAGE_CAPTURE = 1;
    /**
     * Created in onCreate with this activity as both context and listener; the only call made on
     * it here is requestAndPossiblyExplainLocationPermission from onNeedLocationPermission.
     */
    LocationAssistant assistant;
    /**
     * One-shot fused-location callback: when it is delivered a result it copies the newest
     * location into latitude and longitude and unregisters itself from mFusedLocationClient.
     */
    LocationCallback mLocationCallback;
    private SupportMapFragment mapFragment;
    private NestedScrollView nestedScrollView;
    private String deviceModel;
    private MessageDialog messageDialog;

    private Executor executor;
    private BiometricPrompt biometricPrompt;
    private BiometricPrompt.PromptInfo promptInfo;
    /**
     * Direction of the request, true for IN. It starts true, so an untouched form submits IN, and
     * onCheckedChanged flips it; the biometric success callback, the liveness result, validation
     * and the three uploads read it at the moment they run, not when the form was first shown.
     */
    private boolean isIN = true;

    private TextView txtJadwalKerja;
    private TextView txtIn;
    private TextView txtOut;
    private ConstraintLayout rlFoto;
    private RoundedImageView mImageView;
    private ImageView mImageChoose;
    private TextView txtAlamat;
    private RadioGroup mGroupPbon;
    private RadioButton mRadioIn;
    private RadioButton mRadioOut;
    EditText mEdtDescription;
    private Button mButtonCancel;
    private Button mButtonSend;

    private Date dateDismissUpdate = null;
    private Date dateNow = null;
    /**
     * Local time text in yyyy-MM-dd'T'HH:mm:ss form; each upload method recomputes it at send
     * time, so the value reflects the moment of sending rather than screen creation.
     */
    private String datenow;
    private DateFormat dateFormat;
    private DateFormat sdf;
    /**
     * Non-cancelable progress spinner shared by the schedule fetch, the server checks and the
     * uploads; whichever step ends a flow must dismiss it, which mShowDialog, mShowDialogNotYetOut
     * and every upload callback do.
     */
    private SweetAlertDialog loading;
    private Calendar calendar;

    /**
     * Both start at 0.0; the pair 0.0 and 0.0 means no position yet to
     * mAttemptCreateRequestAttendance and onMapReady, while a reading with only one zero
     * coordinate still counts as valid.
     */
    private double latitude = 0.00;
    private double longitude = 0.00;
    /**
     * Set to 1 by onMockLocationsDetected.
     */
    private int Mock = 0;
    /**
     * True once a geocoder address has been shown in txtAlamat, false after a geocoder
     * IOException; an empty geocoder result leaves it as it was.
     */
    private boolean loadAddress = false;
    /**
     * Stored result of checkBiometricSupport from onCreate; for the biometric, face and finger
     * methods it decides between showing the prompt and going straight to the server check.
     */
    private boolean isSupportBiometric = false;
    /**
     * Attendance method from preferences, read once in onCreate. Branches compare it to "foto" or
     * "photo" (cropped photo), "biometric", "face" or "finger" (prompt) and "liveness"; with the
     * empty default or any other value the photo checks don't apply, no prompt is shown, and the
     * biometric upload is the one finally used.
     */
    private String absenMethod = "";
    private Bitmap rotatedBitmap;
    private GoogleMap mMap;
    private String mCurrentPhotoPath;
    private ImageView imgClose;
    /**
     * Photo to upload, set by the crop callback or by the liveness result; null means none chosen,
     * which validation rejects for the photo methods, and the crop failure path resets it to null.
     */
    private File myFile = null;
    /**
     * Recreated on each mGetLocation call; mLocationCallback unregisters itself from whichever
     * instance is current.
     */
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationManager manager;

    @SuppressLint("MissingInflatedId")

    /**
     * Metode onCreate(Bundle savedInstanceState) adalah metode yang berjalan ketika aktivitas dibuat pertama kali.
     * Metode ini melakukan inisialisasi aktivitas dengan mengatur komponen tampilan, menginisialisasi variabel, dan melakukan tindakan lainnya.
     * @param savedInstanceState adalah objek Bundle yang berisi statusresponse sebelumnya dari aktivitas jika ada.
     */

    /**
     * Pada metode onCreate, tampilan aktivitas di-setel menggunakan metode setContentView, diwakili oleh layout R.layout.activity_create_request_attendance.
     * Action bar diatur dan ditampilkan di bagian atas tampilan.
     * Pesan pemberitahuan, jadwal kerja, waktu kedatangan (IN), waktu keberangkatan (OUT), dan alamat di-inisialisasi.
     * Tombol dan widget pada antarmuka pengguna di-inisialisasi.
     * Metode mGetActiveUser() dipanggil untuk mendapatkan data pengguna aktif.
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_request_attendance);

        MyContextWrapper.refreshBahasa(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(
                new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        getSupportActionBar().setElevation(0);
        SpannableStringBuilder title = new SpannableStringBuilder(getResources().getString(R.string.title_buat_pengajuan_kehadiran_baru));
        // SPAN_EXCLUSIVE_INCLUSIVE covers the whole title, and text inserted at its end would take
        // the bold style too.
        title.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        messageDialog = new MessageDialog();
        txtJadwalKerja = findViewById(R.id.txtJadwalKerja);
        txtIn = findViewById(R.id.txtIn);
        txtOut = findViewById(R.id.txtOut);
        rlFoto = findViewById(R.id.clFoto);
        mImageView = findViewById(R.id.mImageViewSelected);
        mImageChoose = findViewById(R.id.mImagViewChoose);
        txtAlamat = findViewById(R.id.tvAlamat);
        mGroupPbon = findViewById(R.id.mGroupPbon);
        mRadioIn = findViewById(R.id.mRadioYes);
        mRadioOut = findViewById(R.id.mRadioNo);
        mEdtDescription = findViewById(R.id.mEditDescription3);
        mButtonSend = findViewById(R.id.mButtonSend4);
        nestedScrollView = findViewById(R.id.nestedScrollView);
        // Registers this activity so each radio toggle runs onCheckedChanged and updates isIN
        // before the next send.
        mGroupPbon.setOnCheckedChangeListener(this);

        // The send button is the single entry into validation and submission; each tap starts a
        // new attempt from the current state of the fields.
        mButtonSend.setOnClickListener(v -> mAttemptCreateRequestAttendance());

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The empty default matches none of the method names, so the photo panel stays hidden and
        // a submission goes straight to the server check and then to the biometric upload.
        absenMethod = preferences.getString(getResources().getString(R.string.pref_absen_method), "");

        sdf = new SimpleDateFormat("yyyy-MM-dd");
        checker = new PermissionsChecker(this);
        calendar = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // datenow is formatted here only for the log; every upload method rebuilds it when
        // sending.
        datenow = dateFormat.format(calendar.getTime());
        Log.v(TAG, datenow);

        // setCancelable(false) keeps the user from dismissing the spinner with back, so it stays
        // until code dismisses it.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor((getResources().getColor(R.color.color_black_white)));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // A null result carries no location, so the callback only unregisters itself.
                if (locationResult == null) {
                    mFusedLocationClient.removeLocationUpdates(mLocationCallback);
                    return;
                }
                // Each location overwrites the previous one, so the last in the batch wins; with
                // two locations, the second one's coordinates are kept. No marker or address is
                // drawn from this callback.
                for (Location location : locationResult.getLocations()) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                }
                // Removing after the first delivery makes the callback one-shot.
                mFusedLocationClient.removeLocationUpdates(mLocationCallback);
            }
        };

        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int displayWidth = display.getWidth();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());//get this window attributes and append it to the new attributes.
        // Display width less 30 pixels, e.g. a 1080-pixel display gives 1050; this width goes into
        // the copied window attributes held in params.
        int dialogWindowWidth = displayWidth - 30;
        params.width = dialogWindowWidth;

        // Keeps the soft keyboard hidden when the screen opens, even though the description field
        // can take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        assistant = new LocationAssistant(this, this, LocationAssistant.Accuracy.HIGH, 1000, false);
        // Location is requested before the map exists. If a position arrives first, drawMarker's
        // camera calls fail on the null mMap and its catch swallows the error; onMapReady later
        // draws the marker from the stored non-zero coordinates.
        mGetLocation();

        mapFragment = (WorkaroundMapFragment) getSupportFragmentManager().findFragmentById(R.id.gmap);
        // getMapAsync delivers the map to onMapReady, which is where mMap gets set.
        mapFragment.getMapAsync(this);
        ((WorkaroundMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.gmap)).setListener(new WorkaroundMapFragment.OnTouchListener() {
            @Override
            public void onTouch() {
                // While a finger is on the map, the scroll view is told not to intercept touches,
                // so drags pan the map instead of scrolling the page.
                nestedScrollView.requestDisallowInterceptTouchEvent(true);
            }
        });

        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First gate is the storage and camera pair through PermissionsActivity; the
                // cropper is not opened during this tap even when the user grants everything
                // there.
                if (checker.lacksPermissions(PERMISSIONS_READ_STORAGE)) {
                    startPermissionsActivity(PERMISSIONS_READ_STORAGE);
                } else {
                    if (ActivityCompat.checkSelfPermission(CreateRequestAttendanceActivity.this, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        // Request code 3000 reaches onRequestPermissionsResult, which forwards it
                        // to EasyPermissions; nothing there opens the cropper, so the user taps
                        // again after granting.
                        int REQUEST_CODE_CAMERA = 3000;
                        // Runtime requests exist only from API 23; on older systems manifest
                        // permissions are granted at install, so there is nothing to ask.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA);
                        }
                    } else {
                        // With all permissions present the cropper opens, and its result arrives
                        // in cropImage.
                        launchCropImage();
                    }
                }
            }
        });

        mImageChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same gates as the preview image's handler, so tapping either the chooser icon or
                // the preview opens the same cropper.
                if (checker.lacksPermissions(PERMISSIONS_READ_STORAGE)) {
                    startPermissionsActivity(PERMISSIONS_READ_STORAGE);
                } else {
                    if (ActivityCompat.checkSelfPermission(CreateRequestAttendanceActivity.this, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        int REQUEST_CODE_CAMERA = 3000;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA);
                        }
                    } else {
                        launchCropImage();
                    }
                }
            }
        });

        // The result is stored for mAttemptCreateRequestAttendance; location permissions are
        // requested here through PermissionsActivity only on devices reporting biometric support,
        // otherwise onCreate requests none itself.
        isSupportBiometric = checkBiometricSupport();
        if (isSupportBiometric) {
            if (checker.lacksPermissions(PERMISSIONS)) {
                startPermissionsActivity(PERMISSIONS);
            }
        }

        // The photo panel is shown only for "foto" or "photo", the same methods for which
        // validation demands myFile.
        if (absenMethod.equals("foto") || absenMethod.equals("photo")) {
            rlFoto.setVisibility(View.VISIBLE);
        } else {
            rlFoto.setVisibility(View.GONE);
        }

        // setConfirmationRequired(false) lets passive modalities such as face succeed without an
        // extra confirm tap; the negative button's text is also the string that
        // onAuthenticationError compares against.
        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getResources().getString(R.string.txt_biometric_verification))
                .setSubtitle(getResources().getString(R.string.txt_mesage_presence_biometric))
                .setNegativeButtonText(getResources().getString(R.string.title_batal_small))
                .setConfirmationRequired(false)
                .build();
        // The main executor runs the prompt callbacks on the UI thread, so they can show toasts
        // and dialogs and start network calls directly.
        executor = ContextCompat.getMainExecutor(this);
        biometricPrompt = new BiometricPrompt(CreateRequestAttendanceActivity.this, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // An error whose message equals the cancel button text is not toasted, so tapping
                // cancel closes the prompt quietly; other errors, such as lockout, show their
                // message.
                if (!errString.equals(getResources().getString(R.string.title_batal_small))) {
                    MDToast.makeText(CreateRequestAttendanceActivity.this, errString.toString(), MDToast.LENGTH_SHORT, MDToast.TYPE_INFO).show();
                }

            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // Success only starts the flow; the server check for the chosen direction decides
                // whether anything is uploaded.
                loading.show();
                if (isIN) {
                    mCheckAlreadyIn();
                } else {
                    mCheckAlreadyOut();
                }
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                // A non-matching biometric is not terminal: the prompt stays open for another try
                // and only this warning toast is shown.
                MDToast.makeText(CreateRequestAttendanceActivity.this, getResources().getString(R.string.txt_failed_verification), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();

            }
        });

        // Launcher for LivenessDetectionActivity, started by mAttemptCreateRequestAttendance for
        // the liveness method.
        someActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @SuppressLint("Range")
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // A canceled liveness screen leaves the form as it was, with no spinner
                        // and no server check.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent data = result.getData();
                            Toast toast = Toast.makeText(CreateRequestAttendanceActivity.this, "Result", Toast.LENGTH_LONG);
                            String path = data.getStringExtra("facing_camera");
                            Log.d(TAG, "onCreate: facing camera image path: $path");
                            String pathShake = data.getStringExtra("shake");
                            Log.d(TAG, "onCreate: facing camera image path: $path");
                            String pathMouth = data.getStringExtra("open_mouth");
                            Log.d(TAG, "onCreate: facing camera image path: $path");
                            // The image path returned under "facing_camera" becomes myFile, which
                            // mCreateRequestPhotoAWS compresses and uploads.
                            myFile = new File(path);
                            // Same continuation as biometric success: the spinner, then the check
                            // for the current isIN.
                            loading.show();
                            if (isIN) {
                                mCheckAlreadyIn();
                            } else {
                                mCheckAlreadyOut();
                            }
                        }
                    }
                });
        // Runs last in onCreate, so its spinner is the one on screen when the activity appears;
        // its callbacks dismiss it.
        mGetActiveUser();
    }

    /**
     * Assigned in onCreate, before the activity is started, as registerForActivityResult requires.
     */
    private ActivityResultLauncher<Intent> someActivityResultLauncher;

    /**
     * Registered during field initialization, which also comes before onStart; the lambda runs
     * when the cropper returns.
     */
    private final ActivityResultLauncher<CropImageContractOptions> cropImage = registerForActivityResult(
            new CropImageContract(), result -> {
                // A canceled or failed crop changes nothing, keeping any earlier preview and
                // myFile.
                if (result.isSuccessful()) {
                    // The preview replaces the chooser icon as soon as the crop URI is known,
                    // before the bitmap copy is attempted.
                    mImageChoose.setVisibility(View.GONE);
                    mImageView.setVisibility(View.VISIBLE);
                    mImageView.setImageURI(result.getUriContent());
                    try {
                        // The cropped image is decoded and written again through
                        // BitmapImage.saveToSD, and that copy becomes myFile. If an IOException
                        // occurs, the photo is cleared and a warning shown.
                        Bitmap realImage = MediaStore.Images.Media
                                .getBitmap(CreateRequestAttendanceActivity.this.getContentResolver(), result.getUriContent());
                        myFile = BitmapImage.saveToSD(this, realImage);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Clearing myFile makes validation ask for a photo again, matching the
                        // restored chooser icon.
                        myFile = null;
                        mImageView.setVisibility(View.GONE);
                        mImageChoose.setVisibility(View.VISIBLE);
                        MDToast.makeText(CreateRequestAttendanceActivity.this, getResources().getString(R.string.title_gagal_memuat_foto), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    }
                }
            });

    /**
     * launchCropImage(): metode untuk membuka pemotong gambar dengan opsi pemotongan yang telah ditentukan.
     * Hasil pemotongan diterima oleh cropImage.
     */
    private void launchCropImage() {
        // Free-form rectangle crop (fixed aspect off) with guidelines shown while touching,
        // rotation allowed and flipping disabled; the crop window can't shrink below 20 by 20 and
        // the result below 16 by 16 pixels. No input URI is given, so the library picks the image
        // source itself within the limits of setImageSource, and PNG output is requested.
        CropImageContractOptions input = new CropImageContractOptions(null, new CropImageOptions())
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
                .setInitialCropWindowPaddingRatio(0.2f)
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
                .setOutputCompressQuality(60)
                .setInitialCropWindowRectangle(null)
                .setAllowCounterRotation(true)
                .setFlipHorizontally(false)
                .setFlipVertically(false)
                .setAllowRotation(true)
                .setNoOutputImage(false)
                .setImageSource(false, true)
                .setFixAspectRatio(false);

        // The cropper runs as a separate activity; its result arrives in the cropImage callback.
        cropImage.launch(input);
    }


    /**
     * mAttemptCreateRequestAttendance(): metode untuk mencoba membuat permintaan kehadiran.
     * Metode ini memeriksa validitas permintaan kehadiran seperti lokasi dan jenis absen.
     * Jika permintaan valid, tindakan akan dilakukan berdasarkan jenis absen yang dipilih.
     * Jika lokasi belum tersedia, muncul pesan untuk memperbarui lokasi.
     */
    private void mAttemptCreateRequestAttendance() {
        // Clears any earlier error so it disappears once the field has text.
        mEdtDescription.setError(null);

        View focusView = null;
        Boolean cancel = false;
        // An empty description only marks the attempt as cancelled; the location and photo checks
        // below still run and may return first with their own message.
        if (TextUtils.isEmpty(mEdtDescription.getText().toString())) {
            mEdtDescription.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mEdtDescription;
            cancel = true;
        }

        // Double.toString(0.0) is "0.0", so this catches the untouched default. Both must be zero:
        // latitude -7.2 with longitude 0.0 gives "-7.2" and "0.0" and passes. The
        // non-short-circuit & gives the same result as && here.
        String lat = Double.toString(latitude);
        String lon = Double.toString(longitude);
        if (lat.equals("0.0") & lon.equals("0.0")) {
            // A fresh location request is started and the attempt ends; the user must tap send
            // again once coordinates arrive.
            mGetLocation();
            MDToast mdToast = MDToast.makeText(this, getResources().getString(R.string.title_update_lokasi), MDToast.LENGTH_LONG, MDToast.TYPE_INFO);
            mdToast.show();
            return;
        }
        // For the photo methods a cropped file is required before any server call.
        if (absenMethod.equals("foto") || absenMethod.equals("photo")) {
            if (myFile == null) {
                MDToast.makeText(this, getResources().getString(R.string.title_silahkan_pilih_foto_dahulu), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                return;
            }
        }

        // On a validation failure focus moves to the description; otherwise the method decides how
        // identity is confirmed before the server check.
        if (cancel) {
            focusView.requestFocus();
        } else {
            // Devices without biometric support skip the prompt and go straight to the check, with
            // the same spinner-then-check sequence.
            if (absenMethod.equals("biometric") || absenMethod.equals("face") || absenMethod.equals("finger")) {
                if (isSupportBiometric) {
                    biometricPrompt.authenticate(promptInfo);
                } else {
                    loading.show();
                    if (isIN) {
                        mCheckAlreadyIn();
                    } else {
                        mCheckAlreadyOut();
                    }
                }
            } else if (absenMethod.equals("liveness")) {
                // For liveness the flow continues in someActivityResultLauncher's callback after
                // the detection screen returns.
                Intent intent = new Intent(this, LivenessDetectionActivity.class);
                someActivityResultLauncher.launch(intent);
            } else {
                // Every other method, including the empty default and the photo methods, goes
                // straight to the server check.
                loading.show();
                if (isIN) {
                    mCheckAlreadyIn();
                } else {
                    mCheckAlreadyOut();
                }
            }
        }
    }

    /**
     * mGetLocation(): metode untuk mendapatkan lokasi terkini pengguna.
     * Metode ini menggunakan penyedia lokasi untuk memperoleh lokasi terkini pengguna.
     * Jika lokasi tersedia, koordinat lokasi pengguna akan ditampilkan pada peta dan alamat lokasi diperbarui.
     * Jika lokasi tidak tersedia, lokasi diminta melalui getLastLocation(); jika gagal, pesan kesalahan akan ditampilkan.
     */
    private void mGetLocation() {
        try {
            // A new client on each call; the listeners below are bound to this activity, so they
            // are dropped when it stops.
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(CreateRequestAttendanceActivity.this);
            // Without either location permission the method returns silently, leaving latitude and
            // longitude as they were.
            if (ActivityCompat.checkSelfPermission(CreateRequestAttendanceActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(CreateRequestAttendanceActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // getLastLocation returns a cached position if one exists, without turning on location
            // hardware.
            mFusedLocationClient.getLastLocation().addOnSuccessListener(CreateRequestAttendanceActivity.this, new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(@NonNull Location location) {
                    if (location != null) {
                        // A mock position is discarded: mShowDialog type 2 closes this screen and
                        // opens developer settings once the dialog is closed, and the coordinates
                        // stay unchanged.
                        if (location.isFromMockProvider()) {
                            mShowDialog(getResources().getString(R.string.title_matikan_mock_lokasi), 2);
                        } else {
                            // A real position updates the shared coordinates first, so drawMarker
                            // and getAddress both use it and later uploads send it.
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                            drawMarker(latitude, longitude);
                            getAddress(CreateRequestAttendanceActivity.this, latitude, longitude);
                        }
                    } else {
                        // No cached position: fall back to a single network-provider update
                        // through getLastLocation.
                        getLastLocation();
                    }
                }
            });
            // On failure the message is logged and an error toast shown; the coordinates stay as
            // they were.
            mFusedLocationClient.getLastLocation().addOnFailureListener(CreateRequestAttendanceActivity.this, new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.e("FingerprintHandler", e.getMessage());
                    MDToast.makeText(CreateRequestAttendanceActivity.this,
                            getResources().getString(R.string.title_gagal_mendapatkan_lokasi), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });
            mFusedLocationClient.getLastLocation().addOnFailureListener(CreateRequestAttendanceActivity.this, new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.e("FingerprintHandler", e.getMessage());
                    MDToast.makeText(CreateRequestAttendanceActivity.this,
                            getResources().getString(R.string.title_gagal_mendapatkan_lokasi), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });
            mFusedLocationClient.getLastLocation().addOnFailureListener(CreateRequestAttendanceActivity.this, new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.e("FingerprintHandler", e.getMessage());
                    MDToast.makeText(CreateRequestAttendanceActivity.this,
                            getResources().getString(R.string.title_gagal_mendapatkan_lokasi), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });
        } catch (Exception e) {
            // Any exception while setting up the request gets the same log and toast.
            Log.e("FingerprintHandler", e.getMessage());
            MDToast.makeText(this,
                    getResources().getString(R.string.title_gagal_mendapatkan_lokasi), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        }
    }

    /**
     * getAddress(Context context, double LATITUDE, double LONGITUDE): metode untuk mendapatkan alamat berdasarkan koordinat lokasi.
     * Metode ini menggunakan layanan geocoding untuk mendapatkan alamat berdasarkan lokasi yang diberikan.
     * Jika alamat berhasil ditemukan, alamat tersebut ditampilkan pada layar.
     * Jika terjadi kesalahan saat mendapatkan alamat, alamat diset ke "-" dan pesan kesalahan dicatat.
     * @param context
     * @param LATITUDE
     * @param LONGITUDE
     */
    @SuppressLint("SetTextI18n")
    private void getAddress(Context context, double LATITUDE, double LONGITUDE) {
        // A null context leaves the address text and loadAddress unchanged.
        if (context != null) {
            //Set Address
            try {
                // getFromLocation blocks the calling thread until the lookup finishes; its callers
                // here are location callbacks running on the main thread.
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
                // Only the first result's first address line is displayed; a null or empty list
                // leaves the previous text.
                if (addresses != null && addresses.size() > 0) {
                    String address = addresses.get(0).getAddressLine(0);
                    String city = addresses.get(0).getLocality();
                    String state = addresses.get(0).getAdminArea();
                    String country = addresses.get(0).getCountryName();
                    String postalCode = addresses.get(0).getPostalCode();
                    String knownName = addresses.get(0).getFeatureName();

                    txtAlamat.setText(address);
                    loadAddress = true;
                }
            } catch (IOException e) {
                e.printStackTrace();
                // On failure the text becomes "-", which the upload methods turn into an empty
                // place name.
                txtAlamat.setText("-");
                loadAddress = false;
            }
        }
    }

    /**
     * getLastLocation(): metode untuk mendapatkan lokasi terakhir pengguna.
     * Metode ini menggunakan layanan lokasi untuk mendapatkan lokasi terakhir pengguna.
     * Jika perubahan lokasi terdeteksi, koordinat lokasi pengguna diperbarui dan ditampilkan pada peta.
     * Alamat lokasi pengguna juga diperbarui.
     */
    private void getLastLocation() {
        // Used only when no cached position exists; it waits for one update from the network
        // provider.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        LocationListener locationListener = new LocationListener() {
            public void onLocationChanged(Location location) {
                // Mock handling matches mGetLocation: the reading is discarded and the closing
                // dialog shown.
                if (location.isFromMockProvider()) {
                    mShowDialog(getResources().getString(R.string.title_matikan_mock_lokasi), 2);
                } else {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    drawMarker(latitude, longitude);
                    getAddress(CreateRequestAttendanceActivity.this, latitude, longitude);
                }
            }

            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            public void onProviderEnabled(String provider) {
            }

            public void onProviderDisabled(String provider) {
            }
        };

        // Without location permission nothing is requested.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // requestSingleUpdate delivers at most one location and then drops the listener; the null
        // looper makes callbacks run on this thread's looper, the main one here.
        locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, locationListener, null);
    }

    /**
     * drawMarker(double latitude, double longitude): metode untuk menggambar penanda (marker) pada peta.
     * Metode ini menerima koordinat lintang dan bujur sebagai parameter.
     * Metode ini menggunakan Glide untuk memuat gambar dari URL yang disimpan dalam preferensi pengguna.
     * Gambar penanda digunakan untuk mewakili lokasi pengguna pada peta.
     * Jika gambar tidak dapat dimuat, gambar default akan digunakan sebagai penanda.
     * Penanda diberi judul dari string title_lokasi_pengajuan_kehadiran.
     * Peta juga di-animate untuk menyesuaikan tampilan dengan lokasi tersebut.
     * @param latitude
     * @param longitude
     */
    private void drawMarker(double latitude, double longitude) {
        try {
            // The user's photo URL from preferences; with the empty default the load fails and the
            // fallback icon is used.
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            Glide.with(this)
                    .asBitmap()
                    .load(preferences.getString(getResources().getString(R.string.pref_photourl), ""))
                    .listener(new RequestListener<Bitmap>() {
                        // If the photo can't be loaded, the bundled profile image is loaded
                        // instead and drawn as the marker; returning false lets Glide also report
                        // the failure to the main target, whose onResourceReady then does not run,
                        // so only one marker is added.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            Glide.with(CreateRequestAttendanceActivity.this)
                                    .asBitmap()
                                    .load(R.drawable.profile)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                            // The map may not be ready yet; then no marker is
                                            // drawn.
                                            if (mMap == null) {
                                                return;
                                            }
                                            // markerUserImageOnMaps turns the loaded bitmap into
                                            // the marker icon.
                                            mMap.addMarker(new MarkerOptions()
                                                    .position(new LatLng(latitude, longitude))
                                                    .title(getResources().getString(R.string.title_lokasi_pengajuan_kehadiran))
                                                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapImage.markerUserImageOnMaps(resource, CreateRequestAttendanceActivity.this))));
                                        }
                                    });
                            return false;
                        }

                        // Returning false lets the bitmap continue on to the target below.
                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            Log.e("Bitmap", "onResourceReady");
                            return false;
                        }
                    })
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Same guard as the fallback path.
                            if (mMap == null) {
                                return;
                            }
                            mMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(latitude, longitude)).title(getResources().getString(R.string.title_lokasi_pengajuan_kehadiran))
                                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapImage.markerUserImageOnMaps(resource, CreateRequestAttendanceActivity.this))));
                            Log.e("Bitmap", "OnResource ready: " + resource);
                        }
                    });
            // Markers appear only after Glide finishes loading, while the camera moves at once.
            // The zoom-10 animation is followed immediately by one to zoom 15 with north bearing
            // and no tilt, and the camera ends at the second.
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(latitude, longitude), 10));
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(latitude, longitude)) // Sets the center of the map to location user
                    .zoom(15)                   // Sets the zoom
                    .bearing(0)                // Sets the orientation of the camera to north
                    .tilt(0)                   // Sets the tilt of the camera to 0 degrees
                    .build();                   // Creates a CameraPosition from the builder
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * mShowDialog(String message, int type): metode untuk menampilkan dialog pesan.
     * Metode ini menerima pesan dan tipe dialog sebagai parameter.
     * Dialog pesan ditampilkan dengan pesan yang diberikan dan tindakan tertentu berdasarkan tipe dialog.
     * Tipe dialog menentukan tindakan yang akan dilakukan ketika dialog ditutup.
     * Pesan dan aksi dialog ditentukan berdasarkan tipe dialog yang diberikan.
     * Jika tipe dialog adalah 0, aksi dialog akan membawa pengguna ke pengaturan perangkat.
     * Jika tipe dialog adalah 1, aktivitas akan ditutup.
     * Jika tipe dialog adalah 2, aktivitas ditutup dan pengaturan pengembangan perangkat akan dibuka.
     * Jika tipe dialog adalah 3, Google Maps akan dibuka.
     * Jika tipe dialog adalah 4, aktivitas akan ditutup.
     * Metode ini juga mengatur nilai preferensi pengguna terkait aktivitas maps.
     * @param message
     * @param type
     */
    private void mShowDialog(String message, int type) {
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            // Every error dialog first writes "0" to pref_aktivitas_maps, the same value
            // redirected writes.
            preferences.edit()
                    .putString(getResources().getString(R.string.pref_aktivitas_maps), "0").apply();
            // The spinner is dismissed here, so callers ending a flow with this dialog need no
            // dismiss of their own.
            loading.dismiss();
            messageDialog.errorDialog(getResources().getString(R.string.title_gagal), message,
                    this, () -> {
                        // The type chooses what closing the dialog does. Calls in this activity
                        // pass 1 for failed checks, 2 for mock locations and 4 for server
                        // refusals, and all three close the screen; values outside 0 to 4 just
                        // close the dialog.
                        if (type == 0) {
                            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
                        } else if (type == 1) {
                            finish();
                        } else if (type == 2) {
                            finish();
                            // finish runs before startActivity, so the settings screen opens on
                            // top and this screen is gone when the user comes back.
                            startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
                        } else if (type == 3) {
                            Intent LaunchIntent = getPackageManager().getLaunchIntentForPackage("com.google.android.apps.maps");
                            LaunchIntent.setAction(android.content.Intent.ACTION_VIEW);
                            startActivity(LaunchIntent);
                        } else if (type == 4) {
                            finish();
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * mShowDialogNotYetOut(): metode untuk menampilkan dialog peringatan yang menginformasikan bahwa belum ada keluar kemarin.
     * Metode ini menampilkan dialog peringatan kepada pengguna bahwa belum ada keluar kemarin.
     * Pilihan dialog adalah "Keluar" atau "Masuk".
     * Jika pengguna memilih "Keluar", mode keluar diaktifkan dan tindakan keluar akan dilakukan.
     * Jika pengguna memilih "Masuk", mode masuk diaktifkan dan tindakan masuk akan dilakukan.
     * Tindakan yang dilakukan tergantung pada metode absen yang dipilih.
     * Jika metode absen adalah foto atau photo, metode mCreateRequestPhoto() dipanggil.
     * Jika metode absen adalah liveness, metode mCreateRequestPhotoAWS() dipanggil.
     * Jika metode absen adalah biometrik, metode mCreateRequestBiometric() dipanggil.
     * Metode ini juga mengatur nilai preferensi pengguna terkait mode masuk/keluar dan tanggal keluar.
     * Jika terjadi kesalahan dalam metode ini, pesan eksekusi akan dicetak ke konsol kesalahan.
     */
    private void mShowDialogNotYetOut() {
        try {
            // Reached when the server reports that the previous day's OUT is missing; the spinner
            // is dismissed while the user chooses.
            loading.dismiss();
            messageDialog.warningDialogTwoConfirmation(getResources().getString(R.string.string_confirmation),
                    getResources().getString(R.string.confirmation_out_yesterday_request),
                    getResources().getString(R.string.txt_out),
                    getResources().getString(R.string.txt_in), CreateRequestAttendanceActivity.this, new MessageDialog.DialogCallbackTwoConfirm() {
                        @Override
                        public void confirm() {
                            // Choosing OUT sets pref_out_date true; the upload then uses the
                            // extended endpoint overload, forces the indicator to "OUT" whatever
                            // the radio says, and sends end_date_time as "true".
                            PreferenceManager.getDefaultSharedPreferences(CreateRequestAttendanceActivity.this)
                                    .edit().putString(getResources().getString(R.string.pref_in_out), getResources().getString(R.string.txt_out))
                                    .putBoolean(getResources().getString(R.string.pref_out_date), true)
                                    .apply();
                            // Dispatch is the same here as in both check methods: photo methods
                            // use mCreateRequestPhoto, liveness uses mCreateRequestPhotoAWS, and
                            // anything else the biometric upload.
                            if (absenMethod.equals("foto") || absenMethod.equals("photo")) {
                                mCreateRequestPhoto();
                            } else if (absenMethod.equals("liveness")){
                                mCreateRequestPhotoAWS();
                            } else {
                                mCreateRequestBiometric();
                            }
                        }

                        @Override
                        public void cancel() {
                            // Choosing IN sets pref_out_date false, so the upload uses the shorter
                            // overload and the indicator follows isIN.
                            PreferenceManager.getDefaultSharedPreferences(CreateRequestAttendanceActivity.this)
                                    .edit().putString(getResources().getString(R.string.pref_in_out), getResources().getString(R.string.txt_in))
                                    .putBoolean(getResources().getString(R.string.pref_out_date), false)
                                    .apply();
                            if (absenMethod.equals("foto") || absenMethod.equals("photo")) {
                                mCreateRequestPhoto();
                            } else if (absenMethod.equals("liveness")){
                                mCreateRequestPhotoAWS();
                            } else {
                                mCreateRequestBiometric();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onCheckedChanged(RadioGroup group, int checkedId): metode yang dipanggil ketika status tombol radio berubah.
     * Metode ini menerima grup tombol radio dan ID tombol radio yang checked sebagai parameter.
     * Metode ini mengubah nilai variabel isIN berdasarkan ID tombol radio yang checked.
     * Tampilan tombol radio juga diubah untuk menunjukkan status yang checked.
     * Jika ID tombol radio adalah R.id.mRadioYes, isIN di-set ke true.
     * Jika ID tombol radio adalah R.id.mRadioNo, isIN di-set ke false.
     * Warna latar belakang juga diubah untuk menunjukkan status yang checked.
     * @param group
     * @param checkedId
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the two radios leave isIN and the backgrounds unchanged; the selected
        // option gets the blue drawable and the other the white one.
        if (checkedId == R.id.mRadioYes) {
            isIN = true;
            mRadioIn.setBackgroundResource(R.drawable.square_blue_light_blue);
            mRadioOut.setBackgroundResource(R.drawable.square_white_gray);
        } else if (checkedId == R.id.mRadioNo) {
            isIN = false;
            mRadioIn.setBackgroundResource(R.drawable.square_white_gray);
            mRadioOut.setBackgroundResource(R.drawable.square_blue_light_blue);
        }
    }

    /**
     * onMapReady(GoogleMap googleMap): metode callback yang dipanggil ketika peta Google siap digunakan.
     * Metode ini menerima objek GoogleMap sebagai parameter, yang merupakan instance peta Google yang dapat dioperasikan.
     * Metode ini mengatur tampilan peta berdasarkan mode tema gelap atau terang yang aktif.
     * Jika mode tema gelap aktif, gaya peta diset menggunakan file JSON my_json_maps_night.json.
     * Jika mode tema gelap tidak aktif, gaya peta diset menggunakan file JSON my_json_maps.json.
     * Metode ini juga mengatur beberapa fitur peta seperti tombol lokasi saya, kompas, dan tingkat zoom.
     * Objek mMap diatur sebagai referensi ke objek GoogleMap yang dapat digunakan dalam metode lainnya.
     * Jika izin lokasi diberikan, metode ini mengatur tombol lokasi saya untuk secara otomatis memperbarui lokasi saat ini di peta.
     * Jika tombol lokasi saya ditekan, metode ini memperbarui lokasi saat ini dan menampilkan pesan berhasil atau gagal.
     * Pada awalnya, peta diatur untuk memfokuskan ke koordinat (-7.265465, 112.745543) dengan tingkat zoom 3.0.
     * @param googleMap
     */
    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        // Clears any markers before styling; drawMarker re-adds the user marker at the end when a
        // position is already known.
        googleMap.clear();
        try {
            // The style follows the app's dark-theme check; a missing raw resource is only printed
            // and the default style stays.
            if (GeneralUtil.IsDarkTheme(this)) {
                googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.my_json_maps_night));
            } else {
                googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.my_json_maps));
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        // mMap is stored before the permission check, so the null-map guards in drawMarker pass
        // from here on whether or not permission was granted.
        mMap = googleMap;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Without location permission the map keeps its default controls and camera and no
            // marker is drawn here.
            return;
        }
        mMap.getUiSettings().setMapToolbarEnabled(false);
        // setMyLocationEnabled needs a granted location permission, which the check just above
        // ensures.
        mMap.setMyLocationEnabled(true);
        mMap.getUiSettings().setIndoorLevelPickerEnabled(false);
        mMap.getUiSettings().setMyLocationButtonEnabled(true);
        mMap.getUiSettings().setCompassEnabled(true);
        googleMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
            @Override
            public boolean onMyLocationButtonClick() {
                try {
                    // Clears markers and requests a new position; the success toast appears as
                    // soon as the request starts, not when the new position arrives.
                    mMap.clear();
                    mGetLocation();
                    MDToast.makeText(CreateRequestAttendanceActivity.this, getResources().getString(R.string.title_berhasil_update_lokasi), MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS).show();
                } catch (Exception e) {
                    MDToast.makeText(CreateRequestAttendanceActivity.this, getResources().getString(R.string.title_gagal_update_lokasi), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
                // Returning false keeps the default behaviour of centring the camera on the
                // my-location dot.
                return false;
            }
        });
        // Initial wide view at zoom 3 on a fixed point until a position moves the camera.
        LatLng defaultLocation = new LatLng(-7.265465, 112.745543);
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(defaultLocation, 3.0f);
        mMap.moveCamera(update);
        // If mGetLocation finished before the map was ready, its marker attempt found no map, so
        // the stored position is drawn now.
        if (latitude != 0.0 || longitude != 0.0) {
            drawMarker(latitude, longitude);
        }
    }

    /**
     * onNeedLocationPermission()
     *
     * Metode ini dipanggil ketika izin lokasi diperlukan. Metode ini memanggil metode requestAndPossiblyExplainLocationPermission() dari objek assistant untuk meminta izin lokasi dari pengguna.
     *
     * onMockLocationsDetected(View.OnClickListener viewListener, DialogInterface.OnClickListener listener)
     *
     * Metode ini dipanggil ketika deteksi lokasi palsu terdeteksi. Metode ini menetapkan variabel Mock menjadi 1.
     *
     * onFallBackToSystemSettings(View.OnClickListener viewListener, DialogInterface.OnClickListener listener)
     *
     * Metode ini dipanggil ketika pengguna direkomendasikan untuk beralih ke pengaturan lokasi sistem. Dalam implementasi ini, metode ini tidak melakukan apa pun.
     *
     */

    @Override
    public void onExplainLocationPermission() {

    }

    @Override
    public void onNeedLocationPermission() {
        // Lets LocationAssistant handle the permission request and any rationale it shows.
        assistant.requestAndPossiblyExplainLocationPermission();
    }

    /**
     * Updates from LocationAssistant are ignored; the coordinates come only from mGetLocation,
     * getLastLocation and mLocationCallback.
     */
    @Override
    public void onNewLocationAvailable(Location location) {

    }

    @Override
    public void onMockLocationsDetected(View.OnClickListener viewListener, DialogInterface.OnClickListener listener) {
        // Only records the detection in Mock; mock readings are rejected separately in
        // mGetLocation and getLastLocation.
        Mock = 1;
    }


    @Override
    public void onError(LocationAssistant.ErrorType type, String message) {

    }

    @Override
    public void onNeedLocationSettingsChange() {

    }

    @Override
    public void onFallBackToSystemSettings(View.OnClickListener viewListener, DialogInterface.OnClickListener listener) {
    }

    @Override
    public void onLocationPermissionPermanentlyDeclined(View.OnClickListener viewListener, DialogInterface.OnClickListener listener) {
    }

    private Boolean checkBiometricSupport() {
        // Starts false, so any result code without a case, such as an unsupported or
        // update-required status, counts as no support.
        Boolean isSupport = false;
        BiometricManager biometricManager = BiometricManager.from(this);
        // SUCCESS and NONE_ENROLLED both give true, so a device with a sensor but nothing enrolled
        // still takes the prompt path; missing or temporarily unavailable hardware gives false,
        // sending biometric-method users straight to the server check.
        switch (biometricManager.canAuthenticate()) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                Log.d("MY_APP_TAG", "App can authenticate using biometrics.");
                isSupport = true;
                break;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                Log.e("MY_APP_TAG", "No biometric features available on this device.");
                break;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                Log.e("MY_APP_TAG", "Biometric features are currently unavailable.");
                break;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                isSupport = true;
                Log.e("MY_APP_TAG", "BIOMETRIC_ERROR_NONE_ENROLLED");
                break;
        }
        return isSupport;
    }

    /**
     * startPermissionsActivity(String[] PERMISSIONS): metode untuk memulai aktivitas izin (permission activity).
     * Metode ini menerima daftar izin yang diperlukan sebagai parameter.
     * Metode ini memanggil metode startActivityForResult() dari PermissionsActivity untuk memulai aktivitas izin dengan izin yang diperlukan dan kode permintaan 0.
     * @param PERMISSIONS
     */
    private void startPermissionsActivity(String[] PERMISSIONS) {
        // Request code 0; the same call serves both the storage-and-camera set and the location
        // set.
        PermissionsActivity.startActivityForResult(this, 0, PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results, including the camera request with code 3000, to EasyPermissions with
        // this activity as the receiver.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, CreateRequestAttendanceActivity.this);
    }

    /**
     * mCheckAlreadyIn(): metode untuk memeriksa apakah pengguna telah melakukan tindakan absen masuk.
     * Metode ini mengirim permintaan ke server untuk memeriksa apakah pengguna sudah melakukan tindakan absen masuk pada hari ini.
     * Jika tidak, itu juga memeriksa apakah pengguna belum melakukan tindakan absen keluar pada hari sebelumnya.
     * Respons dari server diproses untuk menentukan tindakan absen yang sesuai.
     * Jika tindakan absen masuk sudah dilakukan hari ini, pesan yang sesuai ditampilkan.
     * Jika tindakan absen keluar belum dilakukan kemarin, pesan yang sesuai ditampilkan.
     * Jika pemeriksaan berhasil, metode absen yang sesuai dipanggil.
     */
    private void mCheckAlreadyIn() {
        try {
            // Called with the spinner already showing; every outcome either hands off to an
            // upload, which shows it again, or reaches mShowDialog or mShowDialogNotYetOut, which
            // dismiss it.
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(CreateRequestAttendanceActivity.this);
            // Token and GMT come from preferences with empty defaults; GMT is the only entry of
            // the query map.
            String pref_access_token = preferences.getString(getResources().getString(R.string.pref_token), "");
            String gmt = preferences.getString(getResources().getString(R.string.pref_gmt), "");
            Map<String, String> dataMap = new HashMap<>();
            dataMap.put("GMT", gmt);

            // A new client and Retrofit instance per call, with every timeout set to
            // AppConstants.TIMEOUT_REQUEST seconds.
            OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();
            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
            // Asks whether an IN is allowed now; Retrofit delivers the callback on the main thread
            // on Android, so it can touch views directly.
            Call<ResponseDataCheckAbsenIN> call = api.getDataCheckAbsenINGMT(pref_access_token, dataMap);
            call.enqueue(new Callback<ResponseDataCheckAbsenIN>() {
                @Override
                public void onResponse(Call<ResponseDataCheckAbsenIN> call, Response<ResponseDataCheckAbsenIN> response) {
                    try {
                        // errCode 0 plus a status equal to response_success means IN is allowed;
                        // the in/out preference becomes IN and pref_out_date is cleared, so the
                        // upload uses the shorter overload.
                        if (response.body().getErrCode() == 0) {
                            if (response.body().getData().getStatus().equals(getResources().getString(R.string.response_success))) {
                                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(CreateRequestAttendanceActivity.this);
                                sharedPreferences.edit()
                                        .putString(getResources().getString(R.string.pref_in_out), getResources().getString(R.string.txt_in))
                                        .putBoolean(getResources().getString(R.string.pref_out_date), false)
                                        .apply();
                                if (absenMethod.equals("foto") || absenMethod.equals("photo")) {
                                    mCreateRequestPhoto();
                                } else if (absenMethod.equals("liveness")){
                                    mCreateRequestPhotoAWS();
                                } else {
                                    mCreateRequestBiometric();
                                }
                            } else {
                                // Refusals are told apart by the exact result text, in either
                                // language. Already checked in today, and any unrecognised text,
                                // show the server message and close the screen (type 4); a missing
                                // OUT from yesterday opens the OUT-or-IN choice.
                                if (response.body().getData().getResult().equals("Anda sudah Absen IN hari ini!")
                                        || response.body().getData().getResult().equals("You're Absent today!")) {
                                    mShowDialog(response.body().getData().getResult(), 4);
                                } else if (response.body().getData().getResult().equals("Anda belum Absen OUT kemarin!")
                                        || response.body().getData().getResult().equals("You haven't been absent OUT yesterday!")) {
                                    mShowDialogNotYetOut();
                                } else {
                                    mShowDialog(response.body().getData().getResult(), 4);
                                }
                            }
                        } else {
                            // A non-zero errCode, a missing body or data (through the exception
                            // branch) and a network failure all show failed_checkin and close the
                            // screen (type 1).
                            mShowDialog(getResources().getString(R.string.failed_checkin), 1);
                        }
                    } catch (Exception e) {
                        mShowDialog(getResources().getString(R.string.failed_checkin), 1);
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataCheckAbsenIN> call, Throwable t) {
                    mShowDialog(getResources().getString(R.string.failed_checkin), 1);
                }
            });
        } catch (Exception e) {
            mShowDialog(getResources().getString(R.string.failed_checkin), 1);
        }
    }

    /**
     * mCheckAlreadyOut(): metode untuk memeriksa apakah pengguna telah melakukan tindakan absen keluar.
     * Metode ini mengirim permintaan ke server untuk memeriksa apakah pengguna sudah melakukan tindakan absen keluar pada hari ini.
     * Jika tidak, itu juga memeriksa apakah pengguna belum melakukan tindakan absen masuk atau absen keluar pada hari sebelumnya.
     * Respons dari server diproses untuk menentukan tindakan absen yang sesuai.
     * Jika tindakan absen keluar sudah dilakukan hari ini, pesan yang sesuai ditampilkan.
     * Jika tindakan absen masuk belum dilakukan hari ini, pesan yang sesuai ditampilkan.
     * Jika pemeriksaan berhasil, metode absen yang sesuai dipanggil.
     */
    private void mCheckAlreadyOut() {
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(CreateRequestAttendanceActivity.this);
            String pref_access_token = preferences.getString(getResources().getString(R.string.pref_token), "");
            String gmt = preferences.getString(getResources().getString(R.string.pref_gmt), "");
            Map<String, String> dataMap = new HashMap<>();
            dataMap.put("GMT", gmt);

            OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();
            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
            // Same request shape as mCheckAlreadyIn, against the OUT check endpoint.
            Call<ResponseDataCheckAbsenIN> call = api.getDataCheckAbsenOUTGMT(pref_access_token, dataMap);
            call.enqueue(new Callback<ResponseDataCheckAbsenIN>() {
                @Override
                public void onResponse(Call<ResponseDataCheckAbsenIN> call, Response<ResponseDataCheckAbsenIN> response) {
                    try {
                        if (response.body().getErrCode() == 0) {
                            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(CreateRequestAttendanceActivity.this);
                            // Allowed: the in/out preference becomes OUT and pref_out_date is
                            // cleared, so the normal overload is used with the indicator taken
                            // from isIN.
                            if (response.body().getData().getStatus().equals(getResources().getString(R.string.response_success))) {
                                sharedPreferences.edit()
                                        .putString(getResources().getString(R.string.pref_in_out), getResources().getString(R.string.txt_out))
                                        .putBoolean(getResources().getString(R.string.pref_out_date), false)
                                        .apply();
                                if (absenMethod.equals("foto") || absenMethod.equals("photo")) {
                                    mCreateRequestPhoto();
                                } else if (absenMethod.equals("liveness")){
                                    mCreateRequestPhotoAWS();
                                } else {
                                    mCreateRequestBiometric();
                                }
                            } else {
                                // Texts matched: already out today, not yet out yesterday, and not
                                // yet in today, each in two languages. Only the yesterday case
                                // opens the OUT-or-IN choice; every other text, matched or not,
                                // shows the server message and closes the screen.
                                if (response.body().getData().getResult().equals("Anda sudah Absen OUT hari ini!")
                                        || response.body().getData().getResult().equals("You've Absent IN today!")) {
                                    mShowDialog(response.body().getData().getResult(), 4);
                                } else if (response.body().getData().getResult().equals("Anda belum Absen OUT kemarin!")
                                        || response.body().getData().getResult().equals("You haven't been absent OUT yesterday!")) {
                                    mShowDialogNotYetOut();
                                } else if (response.body().getData().getResult().equals("Anda belum Absen IN hari ini!")
                                        || response.body().getData().getResult().equals("You haven't been absent IN today!")) {
                                    mShowDialog(response.body().getData().getResult(), 4);
                                } else {
                                    mShowDialog(response.body().getData().getResult(), 4);
                                }
                            }
                        } else {
                            // As with the IN check, errors and failures show failed_checkin and
                            // close through type 1.
                            mShowDialog(getResources().getString(R.string.failed_checkin), 1);
                        }
                    } catch (Exception e) {
                        mShowDialog(getResources().getString(R.string.failed_checkin), 1);
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataCheckAbsenIN> call, Throwable t) {
                    mShowDialog(getResources().getString(R.string.failed_checkin), 1);
                }
            });
        } catch (Exception e) {
            mShowDialog(getResources().getString(R.string.failed_checkin), 1);
        }
    }

    /**
     * mCreateRequestBiometric(): metode untuk membuat permintaan absen dengan menggunakan autentikasi biometrik.
     * Metode ini mengirim permintaan absen ke server dengan data absen seperti indikator absen (IN atau OUT), deskripsi, lokasi, dan alamat.
     * Permintaan absen juga mencakup file gambar jika diperlukan (hanya jika metode absen adalah foto).
     * Permintaan absen dikirim ke server dan respons diterima untuk memeriksa kesuksesan absen.
     * Jika respons diterima dengan sukses, metode redirected() dipanggil untuk beralih ke tampilan yang sesuai.
     * Jika terjadi kesalahan saat mengirim absen, pesan kesalahan ditampilkan.
     * Metode ini juga mengatur nilai preferensi pengguna terkait aktivitas maps.
     */
    public void mCreateRequestBiometric() {
        // Shown again because the caller's dialog may have dismissed it, as the OUT-or-IN choice
        // does.
        loading.show();
        calendar = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // Recomputed at send time.
        datenow = dateFormat.format(calendar.getTime());
        String address = txtAlamat.getText().toString();
        String addressReplace = "";
        // The "-" written after a geocoder error, and an empty view, both become an empty place
        // name.
        if (address.equals("-") || address.equals("")) {
            addressReplace = "";
        } else {
            addressReplace = address;
        }
        RequestBody employeeid = RequestBody.create(MediaType.parse("text/plain"), PreferenceManager.getDefaultSharedPreferences(CreateRequestAttendanceActivity.this).getString(getResources().getString(R.string.pref_employeeid), ""));
        RequestBody governmentid = RequestBody.create(MediaType.parse("text/plain"), "IN");
        RequestBody datetime = RequestBody.create(MediaType.parse("text/plain"), datenow);
        // Description text through Validation.mGetText; validation already required the field to
        // be non-empty.
        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), Validation.mGetText(mEdtDescription));
        // Coordinates travel as Double.toString text, e.g. a latitude of -7.5 is sent as "-7.5".
        RequestBody lat = RequestBody.create(MediaType.parse("text/plain"), Double.toString(latitude));
        RequestBody lon = RequestBody.create(MediaType.parse("text/plain"), Double.toString(longitude));
        RequestBody placename = RequestBody.create(MediaType.parse("text/plain"), addressReplace);
        RequestBody indicator = null;
        RequestBody end_date_time = null;
        // The radio choice decides the indicator, unless pref_out_date overrides it below.
        if (isIN) {
            indicator = RequestBody.create(MediaType.parse("text/plain"), "IN");
        } else {
            indicator = RequestBody.create(MediaType.parse("text/plain"), "OUT");
        }

        // pref_out_date as "true" or "false"; it is sent only with the extended overload, chosen
        // only when the flag is true, so the value sent is always "true".
        end_date_time = RequestBody.create(MediaType.parse("text/plain"), Boolean.toString(PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean(getResources().getString(R.string.pref_out_date), false)));

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Auth token with an empty default, passed as the first argument of every upload call.
        String pref_access_token = preferences.getString(getResources().getString(R.string.pref_token), "");

        MultipartBody.Part fileToUpload = null;
        if (absenMethod.equals("foto") || absenMethod.equals("photo")) {
            String ImageFile = CompressImage.getRealPathFromURI(null, CreateRequestAttendanceActivity.this);
            File myFile = new File(ImageFile);
            if (myFile.exists()) {
                //For upload to server
                RequestBody photo = RequestBody.create(MediaType.parse(URLConnection.guessContentTypeFromName(myFile.getName())), myFile);
                fileToUpload = MultipartBody.Part.createFormData("File", myFile.getName(), photo);
            }
        }

        // Fresh client with TIMEOUT_REQUEST for connect, read and write.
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
        Call<ResponseGeneralRequestAttendance> call;
        // pref_out_date decides the overload: false sends seven arguments with the radio-based
        // indicator, true replaces the indicator with "OUT" and appends end_date_time. The check
        // methods clear the flag, and only the OUT choice in mShowDialogNotYetOut sets it.
        if (!PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean(getResources().getString(R.string.pref_out_date), false)) {
            call = api.mCreateRequestAttendanceBiometric(pref_access_token, indicator, description, lat, lon, placename,  fileToUpload);
        } else {
            indicator = RequestBody.create(MediaType.parse("text/plain"), "OUT");
            call = api.mCreateRequestAttendanceBiometric(pref_access_token, indicator, description, lat, lon, placename,  fileToUpload, end_date_time);
        }
        call.enqueue(new Callback<ResponseGeneralRequestAttendance>() {
            @Override
            public void onResponse(Call<ResponseGeneralRequestAttendance> call, Response<ResponseGeneralRequestAttendance> response) {
                try {
                    loading.dismiss();
                    // A 2xx reply with errCode 0 opens a dialog: a null status counts as success,
                    // any non-null status as failure showing the server's result text. Either
                    // dialog runs redirected when closed.
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            if (response.body().getData().getStatus() == null) {
                                messageDialog.successDialog(getResources().getString(R.string.title_sukses),
                                        null,
                                        CreateRequestAttendanceActivity.this, () -> {
                                            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(CreateRequestAttendanceActivity.this);
                                            preferences.edit().putString(getResources().getString(R.string.pref_aktivitas_maps), "0").apply();
                                            redirected();
                                        });
                            } else {
                                messageDialog.errorDialog(getResources().getString(R.string.title_gagal), response.body().getData().getResult(),
                                        CreateRequestAttendanceActivity.this, () -> {
                                            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(CreateRequestAttendanceActivity.this);
                                            preferences.edit().putString(getResources().getString(R.string.pref_aktivitas_maps), "0").apply();
                                            redirected();
                                        });
                            }
                        } else {
                            // A non-zero errCode, a non-2xx reply, an exception such as a missing
                            // body, and a network failure all toast loading_error and call
                            // redirected at once, so every reply ends this screen.
                            loading.dismiss();
                            MDToast.makeText(CreateRequestAttendanceActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            redirected();
                        }
                    } else {
                        loading.dismiss();
                        MDToast.makeText(CreateRequestAttendanceActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        redirected();
                    }
                } catch (Exception e) {
                    try {
                        loading.dismiss();
                        MDToast.makeText(CreateRequestAttendanceActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        redirected();
                    } catch (Exception e1) {
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseGeneralRequestAttendance> call, Throwable t) {
                try {
                    loading.dismiss();
                    MDToast.makeText(CreateRequestAttendanceActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    redirected();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * mCreateRequestPhoto(): metode untuk membuat permintaan absen dengan menggunakan metode foto (foto atau photo).
     * Metode ini mengirim permintaan absen ke server dengan data absen seperti indikator absen (IN atau OUT), deskripsi, lokasi, dan alamat.
     * Permintaan absen juga mencakup file gambar jika diperlukan (hanya jika metode absen adalah foto).
     * Permintaan absen dikirim ke server dan respons diterima untuk memeriksa kesuksesan absen.
     * Jika respons diterima dengan sukses, metode redirected() dipanggil untuk beralih ke tampilan yang sesuai.
     * Jika terjadi kesalahan saat mengirim absen, pesan kesalahan ditampilkan.
     * Metode ini juga mengatur nilai preferensi pengguna terkait aktivitas maps.
     */
    public void mCreateRequestPhoto() {
        // Builds the same fields as mCreateRequestBiometric; the differences are the photo part
        // and the photo endpoint.
        loading.show();
        calendar = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        datenow = dateFormat.format(calendar.getTime());
        String address = txtAlamat.getText().toString();
        String addressReplace = "";
        if (address.equals("-") || address.equals("")) {
            addressReplace = "";
        } else {
            addressReplace = address;
        }
        RequestBody employeeid = RequestBody.create(MediaType.parse("text/plain"), PreferenceManager.getDefaultSharedPreferences(CreateRequestAttendanceActivity.this).getString(getResources().getString(R.string.pref_employeeid), ""));
        RequestBody governmentid = RequestBody.create(MediaType.parse("text/plain"), "IN");
        RequestBody datetime = RequestBody.create(MediaType.parse("text/plain"), datenow);
        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), Validation.mGetText(mEdtDescription));
        RequestBody lat = RequestBody.create(MediaType.parse("text/plain"), Double.toString(latitude));
        RequestBody lon = RequestBody.create(MediaType.parse("text/plain"), Double.toString(longitude));
        RequestBody placename = RequestBody.create(MediaType.parse("text/plain"), addressReplace);
        RequestBody indicator = null;
        RequestBody end_date_time = null;
        if (isIN) {
            indicator = RequestBody.create(MediaType.parse("text/plain"), "IN");
        } else {
            indicator = RequestBody.create(MediaType.parse("text/plain"), "OUT");
        }
        end_date_time = RequestBody.create(MediaType.parse("text/plain"), Boolean.toString(PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean(getResources().getString(R.string.pref_out_date), false)));

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String pref_access_token = preferences.getString(getResources().getString(R.string.pref_token), "");

        MultipartBody.Part fileToUpload = null;
        // myFile is the cropped copy that validation required to be non-null; when the file is
        // missing on disk no file part is built.
        if (absenMethod.equals("foto") || absenMethod.equals("photo")) {
            if (myFile.exists()) {
                //For upload to server
                String imageType = URLConnection.guessContentTypeFromName(myFile.getName());
                RequestBody photo = null;
                try {
                    // CompressImage.compressImage supplies the data sent; if it throws IOException
                    // the spinner is dismissed, an error toast shown and nothing is sent, leaving
                    // the form open for another try.
                    photo = RequestBody.create(MediaType.parse(imageType), CompressImage.compressImage(myFile, this));
                } catch (IOException e) {
                    e.printStackTrace();
                    loading.dismiss();
                    MDToast.makeText(CreateRequestAttendanceActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    return;
                }
                fileToUpload = MultipartBody.Part.createFormData("File", myFile.getName(), photo);
            }
        }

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
        Call<ResponseGeneralRequestAttendance> call;
        // Same overload choice as the biometric upload, on the photo endpoint.
        if (!PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean(getResources().getString(R.string.pref_out_date), false)) {
            call = api.mCreateRequestAttendancePhoto(pref_access_token, indicator, description, lat, lon, placename,  fileToUpload);
        } else {
            indicator = RequestBody.create(MediaType.parse("text/plain"), "OUT");
            call = api.mCreateRequestAttendancePhoto(pref_access_token, indicator, description, lat, lon, placename,  fileToUpload, end_date_time);
        }
        call.enqueue(new Callback<ResponseGeneralRequestAttendance>() {
            @Override
            public void onResponse(Call<ResponseGeneralRequestAttendance> call, Response<ResponseGeneralRequestAttendance> response) {
                try {
                    loading.dismiss();
                    // Reply handling matches the biometric upload: a dialog on errCode 0,
                    // otherwise an immediate toast and redirected.
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            if (response.body().getData().getStatus() == null) {
                                messageDialog.successDialog(getResources().getString(R.string.title_sukses),
                                        null,
                                        CreateRequestAttendanceActivity.this, () -> {
                                            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(CreateRequestAttendanceActivity.this);
                                            preferences.edit().putString(getResources().getString(R.string.pref_aktivitas_maps), "0").apply();
                                            redirected();
                                        });
                            } else {
                                messageDialog.errorDialog(getResources().getString(R.string.title_gagal), response.body().getData().getResult(),
                                        CreateRequestAttendanceActivity.this, () -> {
                                            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(CreateRequestAttendanceActivity.this);
                                            preferences.edit().putString(getResources().getString(R.string.pref_aktivitas_maps), "0").apply();
                                            redirected();
                                        });
                            }
                        } else {
                            loading.dismiss();
                            MDToast.makeText(CreateRequestAttendanceActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            redirected();
                        }
                    } else {
                        loading.dismiss();
                        MDToast.makeText(CreateRequestAttendanceActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        redirected();
                    }
                } catch (Exception e) {
                    try {
                        loading.dismiss();
                        MDToast.makeText(CreateRequestAttendanceActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        redirected();
                    } catch (Exception e1) {
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseGeneralRequestAttendance> call, Throwable t) {
                try {
                    loading.dismiss();
                    MDToast.makeText(CreateRequestAttendanceActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    redirected();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * mCreateRequestPhotoAWS(): metode untuk membuat permintaan absen dengan foto hasil deteksi liveness.
     * Metode ini mengirim permintaan absen ke server dengan data absen seperti indikator absen (IN atau OUT), deskripsi, lokasi, dan alamat.
     * Permintaan absen juga mencakup file gambar jika diperlukan.
     * Permintaan absen dikirim ke server dan respons diterima untuk memeriksa kesuksesan absen.
     * Jika respons diterima dengan sukses, metode redirected() dipanggil untuk beralih ke tampilan yang sesuai.
     * Jika terjadi kesalahan saat mengirim absen, pesan kesalahan ditampilkan.
     * Metode ini juga mengatur nilai preferensi pengguna terkait aktivitas maps.
     */
    public void mCreateRequestPhotoAWS() {
        // Liveness variant: myFile comes from the liveness result rather than from the cropper.
        loading.show();
        calendar = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        datenow = dateFormat.format(calendar.getTime());
        String address = txtAlamat.getText().toString();
        String addressReplace = "";
        if (address.equals("-") || address.equals("")) {
            addressReplace = "";
        } else {
            addressReplace = address;
        }
        RequestBody employeeid = RequestBody.create(MediaType.parse("text/plain"), PreferenceManager.getDefaultSharedPreferences(CreateRequestAttendanceActivity.this).getString(getResources().getString(R.string.pref_employeeid), ""));
        RequestBody governmentid = RequestBody.create(MediaType.parse("text/plain"), "IN");
        RequestBody datetime = RequestBody.create(MediaType.parse("text/plain"), datenow);
        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), Validation.mGetText(mEdtDescription));
        RequestBody lat = RequestBody.create(MediaType.parse("text/plain"), Double.toString(latitude));
        RequestBody lon = RequestBody.create(MediaType.parse("text/plain"), Double.toString(longitude));
        RequestBody placename = RequestBody.create(MediaType.parse("text/plain"), addressReplace);
        RequestBody indicator = null;
        RequestBody end_date_time = null;
        if (isIN) {
            indicator = RequestBody.create(MediaType.parse("text/plain"), "IN");
        } else {
            indicator = RequestBody.create(MediaType.parse("text/plain"), "OUT");
        }
        end_date_time = RequestBody.create(MediaType.parse("text/plain"), Boolean.toString(PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean(getResources().getString(R.string.pref_out_date), false)));

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String pref_access_token = preferences.getString(getResources().getString(R.string.pref_token), "");

        MultipartBody.Part fileToUpload = null;
        // For liveness, myFile holds the facing_camera path stored before the check began.
        if (absenMethod.equals("foto") || absenMethod.equals("photo") || absenMethod.equals("liveness")) {
            if (myFile.exists()) {
                //For upload to server
                String imageType = URLConnection.guessContentTypeFromName(myFile.getName());
                RequestBody photo = null;
                try {
                    photo = RequestBody.create(MediaType.parse(imageType), CompressImage.compressImage(myFile, this));
                } catch (IOException e) {
                    e.printStackTrace();
                    loading.dismiss();
                    MDToast.makeText(CreateRequestAttendanceActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    return;
                }
                fileToUpload = MultipartBody.Part.createFormData("File", myFile.getName(), photo);
            }
        }

        // All three timeouts use AppConstants.TIMEOUT_REQUEST_5MENIT instead of TIMEOUT_REQUEST.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(AppConstants.TIMEOUT_REQUEST_5MENIT, TimeUnit.SECONDS)
                .readTimeout(AppConstants.TIMEOUT_REQUEST_5MENIT, TimeUnit.SECONDS)
                .writeTimeout(AppConstants.TIMEOUT_REQUEST_5MENIT, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getResources().getString(R.string.base_url))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
        Call<ResponseGeneralRequestAttendance> call;
        // Overload choice as in the other uploads, on the liveness endpoint.
        if (!PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean(getResources().getString(R.string.pref_out_date), false)) {
            call = api.mCreateRequestAttendancePhotoLiveness(pref_access_token, indicator, description, lat, lon, placename,  fileToUpload);
        } else {
            indicator = RequestBody.create(MediaType.parse("text/plain"), "OUT");
            call = api.mCreateRequestAttendancePhotoLiveness(pref_access_token, indicator, description, lat, lon, placename,  fileToUpload, end_date_time);
        }
        call.enqueue(new Callback<ResponseGeneralRequestAttendance>() {
            @Override
            public void onResponse(Call<ResponseGeneralRequestAttendance> call, Response<ResponseGeneralRequestAttendance> response) {
                try {
                    loading.dismiss();
                    // Reply handling is the same as in the other two uploads.
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            if (response.body().getData().getStatus() == null) {
                                messageDialog.successDialog(getResources().getString(R.string.title_sukses),
                                        null,
                                        CreateRequestAttendanceActivity.this, () -> {
                                            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(CreateRequestAttendanceActivity.this);
                                            preferences.edit().putString(getResources().getString(R.string.pref_aktivitas_maps), "0").apply();
                                            redirected();
                                        });
                            } else {
                                messageDialog.errorDialog(getResources().getString(R.string.title_gagal), response.body().getData().getResult(),
                                        CreateRequestAttendanceActivity.this, () -> {
                                            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(CreateRequestAttendanceActivity.this);
                                            preferences.edit().putString(getResources().getString(R.string.pref_aktivitas_maps), "0").apply();
                                            redirected();
                                        });
                            }
                        } else {
                            loading.dismiss();
                            MDToast.makeText(CreateRequestAttendanceActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            redirected();
                        }
                    } else {
                        loading.dismiss();
                        MDToast.makeText(CreateRequestAttendanceActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        redirected();
                    }
                } catch (Exception e) {
                    try {
                        loading.dismiss();
                        MDToast.makeText(CreateRequestAttendanceActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        redirected();
                    } catch (Exception e1) {
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseGeneralRequestAttendance> call, Throwable t) {
                try {
                    loading.dismiss();
                    MDToast.makeText(CreateRequestAttendanceActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    redirected();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * redirected(): metode untuk mengarahkan pengguna ke halaman sebelumnya dan menyelesaikan aktivitas.
     * Metode ini mengubah nilai preferensi pengguna terkait aktivitas maps menjadi "0".
     * Metode ini juga mengubah nilai preferensi aplikasi terkait filter saat kembali ke halaman sebelumnya.
     * Aktivitas kemudian diakhiri menggunakan metode finish().
     * Metode ini digunakan untuk kembali ke halaman sebelumnya setelah permintaan absen diproses.
     */
    void redirected() {
        // Writes "0" to pref_aktivitas_maps (already written by the dialog callbacks that call
        // this) and FILTER_BACK_FLAG to pref_onbackpress_filter, then closes the screen; both
        // contexts return the same default preferences file.
        SharedPreferences preferenceMaps = PreferenceManager.getDefaultSharedPreferences(CreateRequestAttendanceActivity.this);
        preferenceMaps.edit().putString(getResources().getString(R.string.pref_aktivitas_maps), "0").apply();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        preferences.edit().putString(getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG).apply();
        finish();
    }

    /**
     * onBackPressed(): metode untuk mengatasi tindakan ketika tombol kembali ditekan.
     * Metode ini memanggil superclass dari metode onBackPressed() untuk mempertahankan perilaku default.
     * Metode ini kemudian mengubah nilai preferensi pengguna terkait aktivitas maps menjadi "1".
     * Selanjutnya, aktivitas saat ini diakhiri menggunakan metode finish().
     */
    @Override
    public void onBackPressed() {
        // Back writes "1" to pref_aktivitas_maps, while submissions and error dialogs write "0".
        super.onBackPressed();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(CreateRequestAttendanceActivity.this);
        preferences.edit().putString(getResources().getString(R.string.pref_aktivitas_maps), "1").apply();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the language setting each time the screen returns to the foreground.
        MyContextWrapper.refreshBahasa(this);
    }

    /**
     * onOptionsItemSelected(MenuItem item): metode untuk menangani aksi ketika item menu dipilih.
     * Metode ini menerima objek MenuItem sebagai parameter yang mewakili item menu yang dipilih oleh pengguna.
     * Jika item menu adalah tombol "Beranda" (tombol navigasi atas), maka metode ini memanggil finish() untuk mengakhiri aktivitas saat ini.
     * Jika item menu bukan tombol "Beranda", maka super(item) dipanggil untuk mempertahankan perilaku default.
     *
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow closes the screen without writing either preference, unlike back and
            // redirected.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     *
     * Metode mGetActiveUser() bertanggung jawab untuk mengambil informasi pengguna yang aktif dari server dan menampilkannya dalam UI.
     * Metode ini menggunakan Retrofit untuk membuat permintaan ke endpoint getEmployeeResign().
     * Parameter "employeeid" ditambahkan ke permintaan dengan menggunakan nilai yang disimpan dalam preferensi aplikasi berdasarkan
     * string resource "pref_employeeid".
     * Permintaan tersebut dieksekusi menggunakan objek Call dan metode enqueue() yang secara asynchronous mengirim permintaan ke server.
     * Respon dari server dikelola dalam metode onResponse(Call<ResponseDataEmployeeResign> call, Response<ResponseDataEmployeeResign> response()),
     * di mana status response dan data response digunakan untuk mengatur tampilan GUI.
     * Jika respon sukses dan pengguna aktif, informasi jadwal kerja ditampilkan di tampilan GUI.
     * Jika terjadi kesalahan saat mengambil data atau aplikasi tidak dapat terhubung ke server,
     * Toast ditampilkan dengan pesan kesalahan.
     */
    public void mGetActiveUser() {
        // Shown while the schedule loads; every branch below dismisses it.
        loading.show();
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            String pref_access_token = preferences.getString(getResources().getString(R.string.pref_token), "");
            Map<String, String> dataMap = new HashMap<>();
            // The employee id from preferences is the only query entry, empty when none is stored.
            dataMap.put("employeeid", PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_employeeid), ""));
            OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();
            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDataEmployeeResign> call = api.getEmployeeResign(pref_access_token, dataMap);
            call.enqueue(new Callback<ResponseDataEmployeeResign>() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onResponse(Call<ResponseDataEmployeeResign> call, Response<ResponseDataEmployeeResign> response) {
                    try {
                        // Only a 2xx reply for an active employee fills the schedule; an inactive
                        // employee or a non-2xx reply leaves the three views as they were.
                        if (response.isSuccessful()) {
                            loading.dismiss();
                            if (response.body().getData().getIsActive()) {
                                // Placeholder for missing times. Both times present give "<in> -
                                // <out>" after DefaultFormatter.changeFormatTime; only the end
                                // time gives "--:-- - <out>"; only the start gives "<in> - --:--";
                                // neither keeps the placeholder.
                                String jadwalKerja = "--:-- - --:--";
                                if (response.body().getData().getJadwal() != null) {
                                    if (response.body().getData().getJadwal().getJamMasuk() != null
                                            && response.body().getData().getJadwal().getJamPulang() != null) {
                                        jadwalKerja = DefaultFormatter.changeFormatTime(response.body().getData().getJadwal().getJamMasuk())
                                                + " - " + DefaultFormatter.changeFormatTime(response.body().getData().getJadwal().getJamPulang());
                                    } else if (response.body().getData().getJadwal().getJamMasuk() == null
                                            && response.body().getData().getJadwal().getJamPulang() != null) {
                                        jadwalKerja = "--:-- - " + DefaultFormatter.changeFormatTime(response.body().getData().getJadwal().getJamPulang());
                                    } else if (response.body().getData().getJadwal().getJamMasuk() != null
                                            && response.body().getData().getJadwal().getJamPulang() == null) {
                                        jadwalKerja = DefaultFormatter.changeFormatTime(response.body().getData().getJadwal().getJamMasuk())
                                                + " - --:--";
                                    }
                                    txtJadwalKerja.setText(jadwalKerja);
                                    // Actual check-in and check-out times are cut to time only by
                                    // changeFormatDateTimeToJustTime, or shown as "--:--" when
                                    // absent.
                                    if (response.body().getData().getJadwal().getJamAbsenMasuk() != null) {
                                        txtIn.setText(DefaultFormatter.changeFormatDateTimeToJustTime(response.body().getData().getJadwal().getJamAbsenMasuk()));
                                    } else {
                                        txtIn.setText("--:--");
                                    }
                                    if (response.body().getData().getJadwal().getJamAbsenPulang() != null) {
                                        txtOut.setText(DefaultFormatter.changeFormatDateTimeToJustTime(response.body().getData().getJadwal().getJamAbsenPulang()));
                                    } else {
                                        txtOut.setText("--:--");
                                    }
                                } else {
                                    // With no schedule object all three views get placeholders.
                                    txtJadwalKerja.setText(jadwalKerja);
                                    txtIn.setText("--:--");
                                    txtOut.setText("--:--");
                                }
                            }
                            loading.dismiss();
                        } else {
                            loading.dismiss();
                        }
                    } catch (Exception e) {
                        // Problems while reading the reply, such as a null body, land here: they
                        // are logged and an error toast shown.
                        loading.dismiss();
                        Log.e("CheckInFragment", "Error get employee resign");
                        Log.e("CheckInFragment", e.getMessage());
                        MDToast.makeText(CreateRequestAttendanceActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataEmployeeResign> call, Throwable t) {
                    // Network failure: the spinner is dismissed and an error toast shown; the
                    // schedule views keep their earlier text.
                    loading.dismiss();
                    MDToast.makeText(CreateRequestAttendanceActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });
        } catch (Exception e) {
            loading.dismiss();
            MDToast.makeText(CreateRequestAttendanceActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        }
    }
}
