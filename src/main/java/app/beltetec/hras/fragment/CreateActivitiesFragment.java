/*
 * Runs a full-screen dialog where the user reports an activity with a description, a photo and
 * their current position, then posts it to the server as a multipart request. On creation it
 * starts a fused last-location lookup and an async map load. Either order can finish first: a
 * location fix stores latitude and longitude, draws a marker once the map exists and
 * reverse-geocodes an address into txtAlamat, which sets loadAddress; onMapReady redraws the
 * marker if a fix is already stored. Picked photos arrive through onActivityResult into myFile.
 * The send button validates that shared state before mCreateActivities uploads it, and every
 * outcome returns the user to AktivitasActivity or restarts the host activity.
 */
package app.beltetec.hras.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.AktivitasActivity;
import app.beltetec.hras.LocationAssistant;
import app.beltetec.hras.R;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.ResponseGeneral;
import app.beltetec.hras.permission.PermissionsActivity;
import app.beltetec.hras.permission.PermissionsChecker;
import app.beltetec.hras.util.CompressImage;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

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
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import pl.aprilapps.easyphotopicker.ChooserType;
import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;
import pl.aprilapps.easyphotopicker.MediaFile;
import pl.aprilapps.easyphotopicker.MediaSource;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Acts as its own click listener for the send and close buttons, as the LocationAssistant listener
 * and as the map-ready callback, so all of these events arrive on this one instance.
 */
public class CreateActivitiesFragment extends DialogFragment implements View.OnClickListener, LocationAssistant.Listener, OnMapReadyCallback {

    /**
     * Checks the storage and camera permissions before either image view opens the camera; it is
     * created in onCreateView.
     */
    PermissionsChecker checker;
    private ImageView mImageView, mImageChoose;
    /**
     * Request code that mOpenCamera passes to startActivityForResult for the camera intent.
     */
    static final int REQUEST_IMAGE_CAPTURE = 1;
    /**
     * Holds the absolute path of the last file made by createImageFile, with a "file:" prefix.
     */
    private String mCurrentPhotoPath;
    /**
     * Progress dialog shown just before mCreateActivities; each result path of the request
     * dismisses it, and so does a compression failure.
     */
    private SweetAlertDialog loading;
    EditText mEdtDescription;
    private DateFormat sdf;
    /**
     * Used only to request the location permission when onNeedLocationPermission fires; the
     * coordinates themselves come from the fused client and the LocationManager fallback.
     */
    LocationAssistant assistant;
    private DateFormat dateFormat;
    private Calendar calendar;
    /**
     * Local-time timestamp without a zone, such as 2000-01-31T13:05:09; mCreateActivities
     * recomputes it at send time, so the value from onCreateView is never the one uploaded.
     */
    private String datenow;
    private TextView txtAlamat;
    private Uri mCropImageUri = null;
    private Date dateDismissUpdate = null;
    private Date dateNow = null;
    private Button mButtonSend;

    /**
     * Both coordinates stay 0.0 until a fix arrives; mAttemptCreateActivities refuses to send
     * while both read "0.0", and onMapReady skips its marker in that case.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    /**
     * Set to 1 by onMockLocationsDetected; the mock check in mGetLocation reads the location
     * extras instead of this field.
     */
    private int Mock = 0;
    /**
     * Becomes true only after the geocoder returns at least one address, and goes back to false
     * when geocoding throws IOException; sending requires it to be true.
     */
    private boolean loadAddress = false;
    private LocationManager manager;
    /**
     * The photo to upload; it stays null until the picker returns, and when several files are
     * picked it keeps the last one.
     */
    private File myFile = null;
    private SupportMapFragment mapFragment;
    /**
     * Assigned in onMapReady; drawMarker depends on it, and its catch-all handler absorbs the case
     * where a location fix arrives before the map is ready.
     */
    private GoogleMap mMap;
    /**
     * One-shot callback that unregisters itself after its first delivery; when a batch holds
     * several locations, the last one wins.
     */
    LocationCallback mLocationCallback;
    private FusedLocationProviderClient mFusedLocationClient;
    private Button mButtonCancel;

    /**
     * Built at the end of onCreateView; it is available by the time any image view can be tapped,
     * because taps only happen after the view is returned.
     */
    EasyImage easyImage;
    private ImageView imgClose;
    private Bitmap rotatedBitmap;

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // DialogFragment later installs the view from onCreateView as the content, so this empty
        // root only stands in until then.
        RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Dialog dialog = new Dialog(getActivity());
        // The title must be removed before setContentView, or the window rejects the feature
        // request.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        ColorDrawable back = new ColorDrawable(Color.WHITE);
        dialog.getWindow().setBackgroundDrawable(back);
        // The size is set after the content, so the white window covers the whole screen and not
        // just the wrap size.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Records the device manufacturer string in deviceModel.
        deviceModel = Build.MANUFACTURER;
        return dialog;
    }

    private String deviceModel;

    /**
     * Inflates the form, wires the listeners and builds the progress dialog. It then starts the
     * location lookup before requesting the map, which means a fix can arrive while mMap is still
     * null; onMapReady repairs that by redrawing from the stored coordinates.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v;
        v = inflater.inflate(R.layout.dialog_create_activities, container, false);
        mButtonSend = v.findViewById(R.id.mButtonSend);
        mImageView = v.findViewById(R.id.mImageView);
        mImageChoose = v.findViewById(R.id.mImageChoose);
        mButtonCancel = v.findViewById(R.id.mButtonCancel);
        mEdtDescription = v.findViewById(R.id.mEdtDescription);
        txtAlamat = v.findViewById(R.id.txtAlamat);
        imgClose = v.findViewById(R.id.imgClose);
        imgClose.setOnClickListener(this);
        mButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        checker = new PermissionsChecker(getActivity());

        calendar = Calendar.getInstance();
        // Same pattern that mCreateActivities uses for the uploaded date field.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        datenow = dateFormat.format(calendar.getTime());
        Log.v(TAG, datenow);

        // The dialog is not cancelable, so the user cannot dismiss it while the upload is running.
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#071f4b"));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        mButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mButtonSend.setOnClickListener(this);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The photo preview and the placeholder image both take this path: when storage or
                // camera permission is missing they open PermissionsActivity, otherwise they
                // launch the camera through EasyImage.
                if (checker.lacksPermissions(PERMISSIONS_READ_STORAGE)) {
                    startPermissionsActivity(PERMISSIONS_READ_STORAGE);
                } else {
                    easyImage.openCameraForImage(CreateActivitiesFragment.this);
                }
            }
        });
        mImageChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checker.lacksPermissions(PERMISSIONS_READ_STORAGE)) {
                    startPermissionsActivity(PERMISSIONS_READ_STORAGE);
                } else {
                    easyImage.openCameraForImage(CreateActivitiesFragment.this);
                }
            }
        });
        manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // Nothing changes if the result is null; the callback still unregisters so it never fires
        // again.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    mFusedLocationClient.removeLocationUpdates(mLocationCallback);
                    return;
                }
                for (Location location : locationResult.getLocations()) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                }
                mFusedLocationClient.removeLocationUpdates(mLocationCallback);
            }
        };

        int width = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getActivity().getWindow().getAttributes());
        lp.width = width - 30;
        // Keeps the soft keyboard hidden when the dialog opens, even though the description field
        // is present.
        getActivity().getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        assistant = new LocationAssistant(getActivity(), this, LocationAssistant.Accuracy.HIGH, 1000, false);

        // The fix may land before the map loads; drawMarker then fails quietly, and onMapReady
        // draws the marker later from latitude and longitude.
        mGetLocation();

        // The map fragment is nested in this fragment's own layout, so it is looked up through the
        // child fragment manager; getMapAsync later calls onMapReady on this instance.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        // Offers both camera and gallery and allows several picks, without copying images into the
        // public gallery; onActivityResult keeps only the last picked file.
        easyImage = new EasyImage.Builder(getActivity())
                .setChooserTitle("Pick media")
                .setCopyImagesToPublicGalleryFolder(false)
                .setChooserType(ChooserType.CAMERA_AND_GALLERY)
                .setFolderName("EasyImage sample")
                .allowMultiple(true)
                .build();

        return v;
    }

    /**
     * Holds both read-storage and camera permissions, so one check gates the camera launch.
     */
    private static final String[] PERMISSIONS_READ_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * Hands the permission request to PermissionsActivity with request code 0, using the host
     * activity as the caller.
     */
    private void startPermissionsActivity(String[] Permission) {
        PermissionsActivity.startActivityForResult(getActivity(), 0, Permission);
    }

    /**
     * Forwards the permission results to EasyPermissions, with the host activity as the receiver
     * of its callbacks.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, getActivity());
    }


    /**
     * Fallback for when the fused client has no cached fix. It asks the network provider for a
     * single update, and the listener applies it exactly as mGetLocation does: it stores the
     * coordinates, draws the marker and geocodes the address. With a null looper, the callback
     * runs on the calling thread's looper.
     */
    private void getLastLocation() {
        LocationManager locManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        LocationListener locListener = new LocationListener() {
            public void onLocationChanged(Location location) {

                Double mLatitude = location.getLatitude();
                Double mLongitude = location.getLongitude();
                latitude = mLatitude;
                longitude = mLongitude;

                drawMarker(mLatitude, mLongitude);
                getAddress(getActivity(), mLatitude, mLongitude);
            }

            public void onProviderDisabled(String provider) {
            }

            public void onProviderEnabled(String provider) {
            }

            public void onStatusChanged(String provider, int status, Bundle extras) {
            }
        };

        // Returns quietly if neither fine nor coarse location permission has been granted, so no
        // update is ever requested.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;

        }

        locManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, locListener, null);
    }

    /**
     * Reads the fused provider's cached location. A fix flagged as mocked is rejected unless
     * AppConstants.AllowMock is set, a real fix is applied at once, and a null result falls back
     * to getLastLocation. Any exception thrown while setting this up is only logged.
     */
    void mGetLocation() {
        try {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            mFusedLocationClient.getLastLocation().addOnSuccessListener(getActivity(), new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            // Got last known location. In some rare situations this can be null.
                            Bundle bundle = null;
                            if (location != null) {
                                bundle = location.getExtras();

                            }
                            // A location whose extras carry mockLocation=true opens the
                            // developer-settings prompt (type 2) and its coordinates are never
                            // stored; a null bundle counts as not mocked.
                            if ((bundle != null ? bundle.getBoolean("mockLocation", false) : false) && !AppConstants.AllowMock) { // IS MOCK
                                mShowDialog(getResources().getString(R.string.title_matikan_mock_lokasi), 2);
                            } else {
                                if (location != null) {
                                    Double mLatitude = location.getLatitude();
                                    Double mLongitude = location.getLongitude();

                                    latitude = mLatitude;
                                    longitude = mLongitude;

                                    drawMarker(mLatitude, mLongitude);
                                    getAddress(getActivity(), mLatitude, mLongitude);
                                } else {
                                    // A null cached location is common on a fresh device, so a
                                    // live network-provider fix is requested instead.
                                    getLastLocation();
                                }
                            }
                        }
                    });
            // Failures of the lookup are only logged, so the coordinates stay at their last
            // values, or at 0.0 if no fix has arrived yet.
            mFusedLocationClient.getLastLocation().addOnFailureListener(getActivity(), new OnFailureListener() {
                public void onFailure(@NonNull Exception e) {
                    Log.e("FingerprintHandler", e.getMessage());
                }
            });
            mFusedLocationClient.getLastLocation().addOnFailureListener(getActivity(), new OnFailureListener() {
                public void onFailure(@NonNull Exception e) {
                    Log.e("FingerprintHandler", e.getMessage());
                }
            });
            mFusedLocationClient.getLastLocation().addOnFailureListener(getActivity(), new OnFailureListener() {
                public void onFailure(@NonNull Exception e) {
                    Log.e("FingerprintHandler", e.getMessage());
                }
            });

        } catch (Exception e) {
            Log.e("FingerprintHandler", e.getMessage());

        }
    }

    /**
     * Shows a warning whose confirm button cancels the dialog and then acts on type: 0 opens
     * system settings, 1 launches the maps app by package name, and 2 opens developer settings.
     * Each of these then finishes the host activity. If a launch throws, for example when the maps
     * app is absent and the launch intent is null, the exception is swallowed and the activity
     * stays open.
     */
    private void mShowDialog(String msg, final int type) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText(getResources().getString(R.string.string_fingerprint))
                .setContentText(msg)
                .setConfirmText(getResources().getString(R.string.string_yes))
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                        try {
                            if (type == 0) { //OpenSettingsPhone
                                startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
                                getActivity().finish();
                            } else if (type == 1) { //OpenGoogleMap
                                Intent LaunchIntent = getActivity().getPackageManager()
                                        .getLaunchIntentForPackage("com.google.android.apps.maps");
                                LaunchIntent.setAction(Intent.ACTION_VIEW);
                                startActivity(LaunchIntent);
                                getActivity().finish();
                            } else if (type == 2) { //OpenDeveloperPhone
                                startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
                                getActivity().finish();
                            }
                        } catch (Exception e) {

                        }
                    }
                });
        // The dialog is not cancelable, so only its buttons can close it.
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.show();
    }

    private static final String TAG = "CreateActivitiesFragment";

    /**
     * Passes every result to EasyImage. For each picked file it stores the file, hides the
     * placeholder and previews the image, so the last file in the array is the one that remains.
     * Errors are only printed, and a cancel leaves any earlier photo in place.
     */
    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
        super.onActivityResult(i, i1, intent);

        easyImage.handleActivityResult(i, i1, intent, getActivity(), new DefaultCallback() {
            @Override
            public void onMediaFilesPicked(@NonNull MediaFile[] imageFiles, @NonNull MediaSource source) {
                for (MediaFile mediaFile : imageFiles) {
                    myFile = mediaFile.getFile();
                    mImageChoose.setVisibility(View.GONE);
                    mImageView.setVisibility(View.VISIBLE);
                    mImageView.setImageURI(Uri.fromFile(mediaFile.getFile()));
                }
            }

            @Override
            public void onImagePickerError(@NonNull Throwable error, @NonNull MediaSource source) {
                //Some error handling
                error.printStackTrace();
            }

            @Override
            public void onCanceled(@NonNull MediaSource source) {
            }
        });
    }

    /**
     * Assembles the upload. Each text field becomes a text/plain part: the employee id from
     * preferences (default ""), a freshly computed timestamp, the description, the coordinates as
     * Double.toString text (for example -7.5 becomes "-7.5") and the address shown in txtAlamat.
     * It then adds the compressed photo and sends everything with the stored token.
     */
    public void mCreateActivities() {
        calendar = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        datenow = dateFormat.format(calendar.getTime());

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        String pREF_EMPLOYEEID = prefs.getString(getResources().getString(R.string.pref_employeeid), "");
        RequestBody newAcvtivities_employeeid = RequestBody.create(okhttp3.MediaType.parse("text/plain"), pREF_EMPLOYEEID);
        RequestBody newAcvtivities_date = RequestBody.create(okhttp3.MediaType.parse("text/plain"), datenow);
        RequestBody newAcvtivities_description = RequestBody.create(okhttp3.MediaType.parse("text/plain"), Validation.mGetText(mEdtDescription));
        RequestBody newAcvtivities_lattitude = RequestBody.create(okhttp3.MediaType.parse("text/plain"), Double.toString(latitude));
        RequestBody newAcvtivities_longitude = RequestBody.create(okhttp3.MediaType.parse("text/plain"), Double.toString(longitude));
        RequestBody newAcvtivities_location = RequestBody.create(okhttp3.MediaType.parse("text/plain"), txtAlamat.getText().toString());

        MultipartBody.Part photoAttachment = null;
        // myFile is non-null here because mAttemptCreateActivities checks it first. If the file
        // has been deleted from disk, photoAttachment stays null and the request is sent without a
        // photo.
        if (myFile.exists()) {
            // The MIME type is guessed from the file extension only; for example, a name ending in
            // ".jpg" maps to image/jpeg.
            String mimeType = URLConnection.guessContentTypeFromName(myFile.getName());
            RequestBody requestBody = null;
            try {
                // If compression throws IOException, the method dismisses the loading dialog,
                // shows an error toast and returns before any network call is made.
                requestBody = RequestBody.create(MediaType.parse(mimeType), CompressImage.compressImage(myFile, getActivity()));
            } catch (IOException e) {
                e.printStackTrace();
                loading.dismiss();
                MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();
                return;
            }
            // The server receives the photo under the form field named "File", with the original
            // file name.
            photoAttachment = MultipartBody.Part.createFormData("File", myFile.getName(), requestBody);
        }

        SharedPreferences prefs1 = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // The token is read from preferences, defaulting to "", and passed as the first argument
        // of the call.
        String token = prefs1.getString(getResources().getString(R.string.pref_token), "");

        // A new client and Retrofit instance are built on every send, with connect, read and write
        // timeouts of AppConstants.TIMEOUT_REQUEST seconds each.
        OkHttpClient okClient = new OkHttpClient.Builder()
                .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .build();
        RegisterAPIInterface apiServiceRegister = new Retrofit.Builder()
                .baseUrl(getResources().getString(R.string.base_url))
                .client(okClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(RegisterAPIInterface.class);
        Call<ResponseGeneral> call = apiServiceRegister.mCreateActivites(token,
                newAcvtivities_employeeid, newAcvtivities_date, newAcvtivities_description,
                newAcvtivities_lattitude, newAcvtivities_longitude, newAcvtivities_location,
                photoAttachment);
        // The call runs asynchronously, and on Android Retrofit delivers its callbacks on the main
        // thread, which allows the dialogs and toasts below.
        call.enqueue(new Callback<ResponseGeneral>() {
            @Override
            public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                try {
                    loading.dismiss();
                    if (response.isSuccessful()) {
                        // Success requires both an HTTP 2xx status and errCode 0. Confirming the
                        // success dialog sets pref_aktivitas_maps to "0" and opens
                        // AktivitasActivity with clear-top and new-task flags.
                        if (response.body().getErrCode() == 0) {
                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE);
                            sweetAlertDialog.setTitleText(getResources().getString(R.string.title_sukses));
                            sweetAlertDialog.setContentText("");
                            sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString(getResources().getString(R.string.pref_aktivitas_maps), "0").apply();
                                    Intent returnIntent = new Intent(getActivity(), AktivitasActivity.class);
                                    returnIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(returnIntent);
                                }
                            });
                            sweetAlertDialog.show();
                            ((Button) sweetAlertDialog.findViewById(R.id.confirm_button)).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                            ((Button) sweetAlertDialog.findViewById(R.id.confirm_button)).setTextColor(getResources().getColor(R.color.colorWhite));
                            // Returning here skips the error handling that follows the try block.
                            return;
                        }
                    }
                } catch (Exception ex) {
                    // An exception on the success path, such as a null body, leads to an error
                    // toast and a redirect; the nested catch keeps failures such as a detached
                    // fragment from crashing the app.
                    try {
                        loading.dismiss();
                        MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                        redirected();
                    } catch (Exception ex1) {

                    }
                    return;
                }
                // Unsuccessful response or non-zero error code
                try {
                    // Reached for a non-2xx status or a non-zero errCode: the user sees the error
                    // toast and is sent back to AktivitasActivity.
                    loading.dismiss();
                    MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                    mdToast.show();
                    redirected();
                } catch (Exception ex) {

                }
            }

            @Override
            public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                try {
                    loading.dismiss();
                    MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                    mdToast.show();
                    redirected();
                } catch (Exception ex) {

                }
            }
        });
    }

    /**
     * Checks run in a fixed order: photo, then address, then coordinates, then description. An
     * empty description marks the field but does not stop the earlier checks, so with no photo the
     * user sees only the photo toast. When the photo and location are both valid, an empty
     * description moves focus to the field instead of sending.
     */
    private void mAttemptCreateActivities() {

        mEdtDescription.setError(null);
        boolean cancel = false;
        View focusView = null;

        if (TextUtils.isEmpty(mEdtDescription.getText().toString())) {
            mEdtDescription.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mEdtDescription;
            cancel = true;
        }
        if (myFile == null) {
            MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.title_silahkan_pilih_foto_dahulu), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
            mdToast.show();
        } else if (loadAddress == false) {
            MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.title_gagal_mendapatkan_lokasi), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
            mdToast.show();
        } else {
            // Both coordinates must read "0.0" to fail, so latitude 0.0 with longitude 5.0 still
            // passes. On failure the user is redirected away instead of being allowed to retry
            // here.
            if (Double.toString(latitude).equals("0.0") & Double.toString(longitude).equals("0.0")) {
                MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.title_gagal_mendapatkan_lokasi), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();
                redirected();
            } else {
                if (cancel) {
                    focusView.requestFocus();
                } else {
                    loading.show();
                    mCreateActivities();
                }
            }
        }
    }

    /**
     * The close icon sets pref_aktivitas_maps to "1" and restarts the host activity with its own
     * intent; the transitions are overridden after both finish and startActivity so that neither
     * one animates.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.mButtonSend) {
            mAttemptCreateActivities();
        } else if (view.getId() == R.id.imgClose) {
            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString(getResources().getString(R.string.pref_aktivitas_maps), "1").apply();
            getActivity().finish();
            getActivity().overridePendingTransition(0, 0);
            startActivity(getActivity().getIntent());
            getActivity().overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onExplainLocationPermission() {
        Log.v("Maps", "onExplainLocationPermission");
    }

    /**
     * This is the only assistant callback that acts, by asking the assistant to request the
     * permission; the other callbacks only log, apart from the mock flag.
     */
    @Override
    public void onNeedLocationPermission() {
        Log.v("Maps", "onNeedLocationPermission");
        assistant.requestAndPossiblyExplainLocationPermission();
    }

    @Override
    public void onNeedLocationSettingsChange() {
        Log.v("Maps", "onNeedLocationSettingsChange");
    }

    @Override
    public void onFallBackToSystemSettings(@NonNull View.OnClickListener onClickListener, @NonNull DialogInterface.OnClickListener onClickListener1) {
        Log.v("Maps", "onFallBackToSystemSettings");
    }

    @Override
    public void onNewLocationAvailable(Location location) {
        Log.v("Maps", "onNewLocationAvailable");
    }

    /**
     * Only sets the flag; the two click listeners the assistant supplies are not used.
     */
    @Override
    public void onMockLocationsDetected(@NonNull View.OnClickListener onClickListener, @NonNull DialogInterface.OnClickListener onClickListener1) {
        Mock = 1;
    }

    @Override
    public void onError(LocationAssistant.ErrorType errorType, String s) {
        Log.v("Maps", "onError");
    }

    @Override
    public void onLocationPermissionPermanentlyDeclined(@NonNull View.OnClickListener onClickListener, @NonNull DialogInterface.OnClickListener onClickListener1) {
        Log.v("Maps", "onLocationPermissionPermanentlyDeclined");
    }

    /**
     * Clears the map and applies the raw JSON style, logging if that fails, then stores the map.
     * Without a location permission it stops after that point, so the my-location layer stays off
     * and the default camera is never set.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        googleMap.clear();

        try {
            boolean success = googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getActivity(), R.raw.my_json_maps));
            if (!success) {
                Log.e("ERRORR", "MAP LOAD FAILED !!!!");
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        mMap = googleMap;

        if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mMap.getUiSettings().setMapToolbarEnabled(false);
        mMap.setMyLocationEnabled(true);
        mMap.getUiSettings().setIndoorLevelPickerEnabled(false);
        mMap.getUiSettings().setMyLocationButtonEnabled(true);
        mMap.getUiSettings().setCompassEnabled(true);
        // Clears the markers and starts a new lookup. The success toast appears as soon as the
        // lookup starts, not when it completes. Returning false lets the map's default behavior
        // still center on the user.
        googleMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
            @Override
            public boolean onMyLocationButtonClick() {
                try {
                    mMap.clear();
                    mGetLocation();
                    MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.title_berhasil_update_lokasi), MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS);
                    mdToast.show();
                } catch (Exception ex) {
                    MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.title_gagal_update_lokasi), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                    mdToast.show();
                }
                return false;
            }
        });
        CameraUpdate cu = null;
        // Places the camera at a fixed starting point at zoom 3; a later drawMarker animates it to
        // the user's position.
        cu = CameraUpdateFactory.newLatLngZoom(new LatLng(-7.265465, 112.745543), 3);
        mMap.moveCamera(cu);
        // Covers the case where the location fix arrived before the map: that earlier drawMarker
        // call failed, so the marker is drawn now.
        if (latitude != 0.0 || longitude != 0.0) {
            drawMarker(latitude, longitude);
        }
    }

    /**
     * Handles cancellation the same way as the close icon: it sets pref_aktivitas_maps to "1" and
     * restarts the host activity without animation.
     */
    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString(getResources().getString(R.string.pref_aktivitas_maps), "1").apply();
        getActivity().finish();
        getActivity().overridePendingTransition(0, 0);
        startActivity(getActivity().getIntent());
        getActivity().overridePendingTransition(0, 0);
    }

    /**
     * Scales the marker_user bitmap to AppConstants.SIZE_MARKER percent of its size with integer
     * math; for example, 50 percent of a 120-pixel bitmap gives 60 pixels. It then adds a titled
     * marker. The second camera animation interrupts the first, so the camera ends at zoom 15. Any
     * exception, including a null mMap, is swallowed.
     */
    void drawMarker(Double Latitude, Double Longitude) {
        try {
            int height = AppConstants.SIZE_MARKER;
            int width = AppConstants.SIZE_MARKER;
            BitmapDrawable bitmapdraw = (BitmapDrawable) getResources().getDrawable(R.drawable.marker_user);
            Bitmap b = bitmapdraw.getBitmap();
            Bitmap smallMarker = Bitmap.createScaledBitmap(b, width * b.getWidth() / 100, height * b.getHeight() / 100, false);

            mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(Latitude, Longitude))
                    .icon(BitmapDescriptorFactory.fromBitmap(smallMarker))
                    .title(getResources().getString(R.string.title_lokasi_ku)));

            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Latitude, Longitude), 10));
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(Latitude, Longitude))
                    .zoom(15)
                    .bearing(0)
                    .tilt(0)
                    .build();
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Skips geocoding when ctx is null, which happens when getActivity() is called after the
     * fragment detaches. The geocoder call blocks the calling thread. Only the first result's
     * first address line is shown. An empty result leaves both the text and loadAddress unchanged,
     * while an IOException shows "-" and clears the flag.
     */
    void getAddress(Context ctx, double LATITUDE, double LONGITUDE) {
        if (ctx != null) {
            try {
                Geocoder geocoder = new Geocoder(ctx, Locale.getDefault());
                List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
                // Here 1 represent max location result to returned, by documents it recommended 1 to 5
                if (addresses != null && addresses.size() > 0) {
                    String address = addresses.get(0).getAddressLine(0);
                    String city = addresses.get(0).getLocality();
                    String region_code = addresses.get(0).getAdminArea();
                    String country = addresses.get(0).getCountryName();
                    String zipcode = addresses.get(0).getPostalCode();
                    String knownName = addresses.get(0).getFeatureName(); // Only if available else return NULL

                    txtAlamat.setText(address);

                    loadAddress = true;
                }
            } catch (IOException e) {
                e.printStackTrace();
                txtAlamat.setText("-");
                loadAddress = false;
            }
        }
    }

    /**
     * Resets pref_aktivitas_maps to "0" and opens AktivitasActivity with clear-top and new-task
     * flags; the dialog is not dismissed here.
     */
    void redirected() {
        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString(getResources().getString(R.string.pref_aktivitas_maps), "0").apply();
        Intent returnIntent = new Intent(getActivity(), AktivitasActivity.class);
        returnIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(returnIntent);
    }

    /**
     * The FileProvider authority repeats the package name after a dot; for example, package a.b
     * gives a.b.a.b. A missing camera or write-storage permission triggers a request with code 100
     * and returns without opening the camera, so the user has to start it again after granting.
     * Once both are granted, it launches the camera with EXTRA_OUTPUT pointing at a new file.
     */
    private void mOpenCamera() {
        String packageName = "." + getContext().getPackageName();
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            Log.v("cropPhoto", "if");
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 100);
        } else if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            Log.v("cropPhoto", "if");
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        } else {
            File photoFile = createImageFile();

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // Get the content URI for the image file
                Uri photoURI = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + packageName, photoFile);

                // Add the URI so the camera can store the image
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                // Add permission for camera to let it save the file
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // From Lollipop on, the intent flag grants write access to the URI; older
                    // releases get an explicit grant for each activity that can handle the intent.
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } else {
                    List<ResolveInfo> resInfoList =
                            getActivity().getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageNam = resolveInfo.activityInfo.packageName;
                        getActivity().grantUriPermission(packageNam, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                }
                // Launch the camera activity
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
            }
        }
    }

    /**
     * Creates the file in an "EATS" folder at the root of external storage, creating the folder if
     * needed. The name is JPEG_ plus a yyyyMMdd_HHmmss stamp, then random digits added by
     * createTempFile, then ".jpg". It returns null when file creation throws IOException.
     */
    private File createImageFile() {
        File storageDir = new File(Environment.getExternalStorageDirectory(), "EATS/");
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File image = null;
        try {
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (image != null) {
            mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        }
        return image;
    }

    private void startCropImageActivity() {
    }

    private void startCropImageActivity(Uri imageUri) {
    }


}
