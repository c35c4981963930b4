/*
 * Shows a full-screen dialog where the user adds a description and a camera photo to the task
 * named by the "id" argument, while the device position is shown on a map and turned into an
 * address line. onCreateView reads the arguments, wires the handlers, starts mGetLocation and
 * requests the map. Location callbacks write the shared latitude and longitude fields, which feed
 * drawMarker, getAddress and the upload. Picked photos reach myFile through onActivityResult. Send
 * runs mAttemptCreateActivities, which validates and then calls mCreateActivities for the
 * multipart upload.
 */
package app.beltetec.hras.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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
import app.beltetec.hras.LocationAssistant;
import app.beltetec.hras.R;
import app.beltetec.hras.TaskActivity;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.ResponseGeneral;
import app.beltetec.hras.permission.PermissionsActivity;
import app.beltetec.hras.permission.PermissionsChecker;
import app.beltetec.hras.util.CompressImage;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.canhub.cropper.CropImage;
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

public class UpdateTaskDetailFragment extends DialogFragment implements OnClickListener, LocationAssistant.Listener, OnMapReadyCallback {
    private SupportMapFragment mapFragment;
    private GoogleMap mMap;
    /**
     * Must be non-null for a result with request code 201 in onRequestPermissionsResult to open
     * the camera; otherwise that result only shows an error toast.
     */
    private Uri mCropImageUri = null;
    private static final String TAG = CreateActivitiesFragment.class.getSimpleName();
    private Button mButtonSend, mButtonCancel;
    private ImageView mImageView,mImageChoose, imgClose;
    private EditText mEdtDescription;
    private Date dateDismissUpdate = null, dateNow = null;
    /**
     * Current position. Both at 0.0 means no position yet: mAttemptCreateActivities rejects that,
     * and onMapReady skips the marker.
     */
    private double latitude = 0.0, longitude = 0.0;
    private String deviceModel;
    /**
     * Set to 1 by onMockLocationsDetected.
     */
    private int Mock = 0;
    private String id = "";
    /**
     * Filled by getAddress and sent as a text part of the upload. It stays empty if geocoding
     * finds no address.
     */
    private String alamat = "";
    private String note = "";
    private SweetAlertDialog loading;
    private String mCurrentPhotoPath;
    /**
     * Checked as a set before the camera opens. Lacking any one of them sends the user to
     * PermissionsActivity instead.
     */
    private static final String[] PERMISSIONS_READ_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    private DateFormat dateFormat;
    private Calendar calendar;
    private String datenow;
    LocationAssistant assistant;
    EasyImage easyImage;
    PermissionsChecker checker;
    private TextView txtAlamat;
    private TextView Titel;
    private DateFormat sdf;
    private Bitmap rotatedBitmap;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The placeholder root, the missing title bar, the white background and the MATCH_PARENT
        // window layout make the dialog cover the whole screen.
        RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        deviceModel = android.os.Build.MANUFACTURER;
        return dialog;
    }
    /**
     * Last photo handed back by EasyImage. It stays null until one is picked, and
     * mAttemptCreateActivities refuses to send while it is null.
     */
    private File myFile = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The fragment must be created with an arguments bundle holding "id" and "note"; a null
        // bundle throws on the next line.
        final View view = inflater.inflate(R.layout.dialog_update_task, container, false);
        Bundle getArg = getArguments();
        id = getArg.getString("id");
        note = getArg.getString("note");

        Titel = (TextView) view.findViewById(R.id.Titel);
        Titel.setText(note);
        mButtonSend  = (Button) view.findViewById(R.id.mButtonSend);
        mImageView  = (ImageView) view.findViewById(R.id.mImageView);
        mImageChoose  = (ImageView) view.findViewById(R.id.mImageChoose);
        mButtonCancel  = (Button) view.findViewById(R.id.mButtonCancel);
        mEdtDescription  = (EditText) view.findViewById(R.id.mEdtDescription);
        txtAlamat  = (TextView) view.findViewById(R.id.txtAlamat);

        imgClose = (ImageView) view.findViewById(R.id.imgClose);
        imgClose.setOnClickListener(this);

        mButtonCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Formats dates only, as year-month-day.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        checker = new PermissionsChecker(getActivity());
        calendar = Calendar.getInstance();
        // Gives year-month-day, a literal T, then hour:minute:second. datenow is formatted once,
        // when the view is created.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        datenow = dateFormat.format(calendar.getTime());
        Log.v(TAG, datenow);
        // Not cancelable, so it stays up until one of the upload callbacks, or a compression
        // failure, dismisses it.
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#071f4b"));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);


        mButtonCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mButtonSend.setOnClickListener(this);
        // easyImage is assigned at the end of onCreateView. A tap can only arrive after the view
        // is shown, so it is built by then. The chosen image comes back through onActivityResult.
        mImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Check for permissions
                if (checker.lacksPermissions(PERMISSIONS_READ_STORAGE)) {
                    startPermissionsActivity(PERMISSIONS_READ_STORAGE);
                } else {
                    easyImage.openCameraForImage(UpdateTaskDetailFragment.this);
                }
            }
        });
        // Same flow as the preview tap: on a permission gap, PermissionsActivity is started with
        // request code 0 and the camera is not opened on this tap.
        mImageChoose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Check for permissions
                if (checker.lacksPermissions(PERMISSIONS_READ_STORAGE)) {
                    startPermissionsActivity(PERMISSIONS_READ_STORAGE);
                } else {
                    easyImage.openCameraForImage(UpdateTaskDetailFragment.this);
                }
            }
        });

        manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // The callback takes the last location of the batch and then unregisters itself, so it
        // delivers at most one update. A null result only unregisters.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    mFusedLocationClient.removeLocationUpdates(mLocationCallback);
                    return;
                }
                for (final Location location : locationResult.getLocations()) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                }
                mFusedLocationClient.removeLocationUpdates(mLocationCallback);
            }
        };

        // The attributes of the host window are copied with a width 30 pixels narrower than the
        // display.
        int DRAWER_WIDTH = 30;
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        width = width - DRAWER_WIDTH;
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(getActivity().getWindow().getAttributes());
        wmlp.width = width;
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The assistant reports through the Listener methods of this class.
        // onNeedLocationPermission is the only one of them that acts beyond logging or setting
        // Mock.
        assistant = new LocationAssistant(getActivity(), this, LocationAssistant.Accuracy.HIGH, 1000, false);
        // This may deliver a position before the map is ready. drawMarker then swallows the
        // null-map failure, and onMapReady draws the stored coordinates later.
        mGetLocation();
        // The inflated layout must contain a SupportMapFragment with id map; otherwise this is
        // null and getMapAsync throws.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);


        // allowMultiple lets several files come back, but onMediaFilesPicked keeps only the last
        // one in myFile.
        easyImage = new EasyImage.Builder(getActivity())
                // Chooser only
                // Will appear as a system chooser title, DEFAULT empty string
                .setChooserTitle("Pick media")
                // Setting to true will cause taken pictures to show up in the device gallery, DEFAULT false
                .setCopyImagesToPublicGalleryFolder(false)
                // Will tell chooser that it should show camera and gallery apps
                .setChooserType(ChooserType.CAMERA_AND_GALLERY)
                // Sets the name for images stored if setCopyImagesToPublicGalleryFolder = true
                .setFolderName("EasyImage sample")
                // Allow multiple picking
                .allowMultiple(true)
                .build();
        return view;
    }

    private void startCropImageActivity(Uri imageUri) {
        // The crop result is routed to this fragment's onActivityResult, where EasyImage handles
        // it.
        CropImage.activity(imageUri).start(getActivity(), this);
    }

    private void startPermissionsActivity(String[] permission) {
        // Request code 0 is not handled in onRequestPermissionsResult.
        PermissionsActivity.startActivityForResult(getActivity(), 0, permission);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions sees every result first. After that, only request code 201 is acted on
        // here.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, getActivity());
        switch (requestCode) {
            case 201:
                // The camera opens only when a crop URI is set and the first requested permission
                // was granted. Any other outcome for 201 shows the cancellation toast.
                if (mCropImageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mOpenCamera();
                } else {
                    MDToast.makeText(getActivity(), "Cancelling, required permissions are not granted", MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
                break;
        }
    }

    private void startCropImageActivity() {
        CropImage.activity().start(getActivity(), this);
    }


    /**
     * Fallback when the fused provider has no last location. It asks the network provider for one
     * update, whose listener stores the position, draws it and geocodes it.
     */
    private void getLastLocation() {
        LocationManager mLocationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        LocationListener mLocationListener = new LocationListener() {
            @Override
            public void onLocationChanged(@NonNull final Location location) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                drawMarker(latitude, longitude);
                getAddress(getActivity(), latitude, longitude);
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

        // With neither fine nor coarse location granted, it returns silently and the coordinates
        // stay unchanged.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // A null Looper delivers the update on the calling thread's looper.
        mLocationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, mLocationListener, null);
    }

    private FusedLocationProviderClient mFusedLocationClient;
    private LocationManager manager;
    LocationCallback mLocationCallback;

    /**
     * Reads the fused provider's last known location. Mock, real and null results each take a
     * different branch in onSuccess.
     */
    void mGetLocation() {
        try {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
            // Without either location permission it returns silently. onNeedLocationPermission is
            // the path that asks for permission.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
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

                    // The mock flag is read from the location extras. A null location or missing
                    // extras count as not mock.
                    boolean mockLocation = bundle == null ? false : bundle.getBoolean("mockLocation", false);
                    if (mockLocation) {
                        // Type 2 opens developer settings on confirm. For a mock location the
                        // coordinates are never stored, so sending later fails the zero-location
                        // check.
                        mShowDialog(getResources().getString(R.string.title_matikan_mock_lokasi), 2);
                    } else if (location != null) {
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                        drawMarker(latitude, longitude);
                        getAddress(getActivity(), latitude, longitude);
                    } else {
                        // A null last location, which happens when the provider has none cached,
                        // falls back to a one-shot network request.
                        getLastLocation();
                    }
                }
            });
            // Each getLastLocation() call starts its own task, and each failure listener here only
            // logs.
            mFusedLocationClient.getLastLocation().addOnFailureListener(getActivity(), new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.e("FingerprintHandler", e.getMessage());
                }
            });
            mFusedLocationClient.getLastLocation().addOnFailureListener(getActivity(), new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.e("FingerprintHandler", e.getMessage());
                }
            });
            mFusedLocationClient.getLastLocation().addOnFailureListener(getActivity(), new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.e("FingerprintHandler", e.getMessage());
                }
            });
        } catch (Exception e) {
            Log.e("FingerprintHandler", e.getMessage());
        }
    }

    /**
     * The type selects the confirm action: 0 opens system settings, 1 launches the app of the
     * hard-coded package, and 2 opens developer settings. Each of these then finishes the host
     * activity.
     */
    private void mShowDialog(String body, final int type) {
        SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText(getResources().getString(R.string.string_fingerprint))
                .setContentText(body)
                .setConfirmText(getResources().getString(R.string.string_yes))
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // Exceptions from any branch are swallowed. For example, when that package
                        // is not installed, the launch intent is null and its setAction call
                        // throws into the empty catch.
                        sDialog.cancel();
                        try {
                            if (type == 0) {
                                startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
                                getActivity().finish();
                            } else if (type == 1) {
                                Intent LaunchIntent = getActivity().getPackageManager().getLaunchIntentForPackage("com.google.android.apps.maps");
                                LaunchIntent.setAction(Intent.ACTION_VIEW);
                                startActivity(LaunchIntent);
                                getActivity().finish();
                            } else if (type == 2) {
                                startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
                                getActivity().finish();
                            }

                        } catch (Exception e) {

                        }
                    }
                });
        // Not cancelable, so the user must press confirm or the cancel button.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // EasyImage decides whether the result is its own. Camera captures and chooser picks both
        // arrive in onMediaFilesPicked.
        easyImage.handleActivityResult(requestCode, resultCode, data, getActivity(), new DefaultCallback() {
            @Override
            public void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source) {
                // Each file overwrites myFile, so with several files the last one is sent. The
                // chooser icon is hidden and the preview shows the image.
                for (MediaFile x : imageFiles){
                    myFile = x.getFile();
                    mImageChoose.setVisibility(View.GONE);
                    mImageView.setVisibility(View.VISIBLE);
                    mImageView.setImageURI(Uri.fromFile(x.getFile()));
                }
            }

            @Override
            public void onImagePickerError(@NonNull Throwable error, @NonNull MediaSource source) {
                error.printStackTrace();
            }

            @Override
            public void onCanceled(@NonNull MediaSource source) {
            }
        });
    }

    /**
     * Only runs through mAttemptCreateActivities, which guarantees that myFile is non-null and
     * that the loading dialog is showing.
     */
    public void mCreateActivities() {


        RequestBody idTask = RequestBody.create(MediaType.parse("text/plain"), id);
        RequestBody alamat_like = RequestBody.create(MediaType.parse("text/plain"), alamat);
        RequestBody tulis_Pesan = RequestBody.create(MediaType.parse("text/plain"), Validation.mGetText(mEdtDescription));
        // Coordinates are sent as Double.toString text: a latitude of -7.25 becomes "-7.25", and
        // an unset 0.0 becomes "0.0".
        RequestBody long_itu = RequestBody.create(MediaType.parse("text/plain"), Double.toString(longitude));
        RequestBody lat_itu = RequestBody.create(MediaType.parse("text/plain"), Double.toString(latitude));

        MultipartBody.Part filePart = null;

        // When the file is gone from disk, filePart stays null and the request is built without an
        // image part.
        if (myFile.exists()){
            // The MIME type is guessed from the file extension; a ".jpg" name gives "image/jpeg".
            String mimeType = URLConnection.guessContentTypeFromName(myFile.getName());
            RequestBody fileEnc = null;
            try {
                // CompressImage produces the bytes that are actually sent. An IOException aborts
                // the upload, dismisses the loading dialog and shows an error.
                fileEnc = RequestBody.create(MediaType.parse(mimeType), CompressImage.compressImage(myFile, getActivity()));
            } catch (IOException e) {
                e.printStackTrace();
                loading.dismiss();
                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                return;
            }
            filePart = MultipartBody.Part.createFormData("TaskDetaiFile", myFile.getName(), fileEnc);
        }


        // The token comes from default shared preferences and is an empty string if never stored.
        String Token = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token), "");
        // A new client and a new Retrofit instance are built on each send. All three timeouts use
        // AppConstants.TIMEOUT_REQUEST in seconds.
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
        RegisterAPIInterface mService = retrofit.create(RegisterAPIInterface.class);
        // The call is asynchronous. On Android, Retrofit runs these callbacks on the main thread,
        // so they can touch views and dialogs.
        mService.updateTask(Token, idTask, tulis_Pesan, lat_itu, long_itu, alamat_like, filePart)
                .enqueue(new Callback<ResponseGeneral>() {
                    @Override
                    public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                        try {
                            loading.dismiss();
                            // A non-2xx status counts as failure: error toast, then redirected to
                            // TaskActivity.
                            if (!response.isSuccessful()) {
                                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                redirected();
                                return;
                            }

                            // errCode 0 is the only success. A null body or a null errCode throws
                            // when unboxed, which sends control to the catch below and its error
                            // path.
                            Long errcode = response.body().getErrCode();
                            if (errcode == 0L) {
                                // The maps preference is set to "0" on success, the same value
                                // redirected writes, unlike the "1" written by close and cancel.
                                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString(getResources().getString(R.string.pref_aktivitas_maps), "0").apply();
                                SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE);
                                dialog.setTitleText("SUKSES");
                                dialog.setContentText("");
                                dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        // On confirm, a day-off preference of "1" ends the whole
                                        // process. Any other value restarts the host activity with
                                        // its own intent and no transition animation.
                                        String type = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_notif), "");
                                        if (type.equals("1")) {
                                            closeApplication();
                                        } else {
                                            getActivity().finish();
                                            getActivity().overridePendingTransition(0, 0);
                                            startActivity(getActivity().getIntent());
                                            getActivity().overridePendingTransition(0, 0);
                                        }
                                    }
                                });
                                dialog.show();
                                // The confirm button only exists once the dialog is shown, so it
                                // is restyled after show().
                                Button btn = (Button) dialog.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                                btn.setTextColor(getResources().getColor(R.color.colorWhite));

                            } else {
                                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                redirected();
                            }

                        } catch (Exception e) {
                            // Also covers calls made after the fragment is detached, when
                            // getActivity() or getResources() throw; the inner catch swallows
                            // those.
                            try {
                                loading.dismiss();
                                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                redirected();
                            } catch (Exception s) {

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                        try {
                            loading.dismiss();
                            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            redirected();
                        } catch (Exception e) {

                        }
                    }
                });

    }

    private void closeApplication() {
        // Finishes every activity in the task, then ends the process with status 0.
        getActivity().finishAffinity();
        System.exit(0);
    }

    /**
     * The checks run in order: an empty description only flags the field, a missing photo returns
     * at once with a toast, and a zero location returns and redirects. Only with all three passing
     * does the loading dialog show and the upload start.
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

        // This return comes before the focus step. With both description and photo missing, the
        // user sees the photo toast and the field error, but focus does not move.
        if (myFile == null) {
            MDToast.makeText(getActivity(), getResources().getString(R.string.title_silahkan_pilih_foto_dahulu), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            return;
        }

        // The string compare means only the exact pair "0.0"/"0.0" is rejected; a longitude of
        // -0.0 prints as "-0.0" and passes. The single & evaluates both sides, which has no side
        // effects here.
        if (Double.toString(latitude).equals("0.0") & Double.toString(longitude).equals("0.0")) {
            MDToast.makeText(getActivity(), getResources().getString(R.string.title_gagal_mendapatkan_lokasi), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            // A failed location lookup sends the user to TaskActivity rather than letting them
            // retry inside this dialog.
            redirected();
            return;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            loading.show();
            mCreateActivities();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mButtonSend) {
            mAttemptCreateActivities();
        }else if(v.getId() == R.id.imgClose){
            // The close icon stores "1" under the maps preference, then restarts the host activity
            // with its own intent. Both transitions are set to 0 so the restart is not animated.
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

    @Override
    public void onNeedLocationPermission() {
        Log.v("Maps", "onNeedLocationPermission");
        // Hands the permission request, with any explanation it shows, to LocationAssistant.
        assistant.requestAndPossiblyExplainLocationPermission();
    }

    @Override
    public void onNeedLocationSettingsChange() {

        Log.v("Maps", "onNeedLocationSettingsChange");
    }

    @Override
    public void onFallBackToSystemSettings(View.OnClickListener onClickListener, DialogInterface.OnClickListener onClickListener2) {
        Log.v("Maps", "onFallBackToSystemSettings");
    }

    @Override
    public void onNewLocationAvailable(Location location) {
        Log.v("Maps", "onNewLocationAvailable");
    }

    @Override
    public void onMockLocationsDetected(View.OnClickListener onClickListener, DialogInterface.OnClickListener onClickListener2) {
        // Only records the detection. The mock check in mGetLocation uses the location extras
        // instead.
        Mock = 1;
    }

    @Override
    public void onError(LocationAssistant.ErrorType errorType, String s) {
        Log.v("Maps", "onError");
    }

    @Override
    public void onLocationPermissionPermanentlyDeclined(View.OnClickListener onClickListener, DialogInterface.OnClickListener onClickListener2) {
        Log.v("Maps", "onLocationPermissionPermanentlyDeclined");
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map is cleared before styling so a re-delivered map starts without old markers.
        googleMap.clear();
        try {
            // The style comes from raw resource my_json_maps. A parse failure only logs, and a
            // missing resource prints a stack trace; in both cases the default style stays.
            boolean success = googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getActivity(), R.raw.my_json_maps));
            if (!success) {
                Log.e("ERRORR", "MAP LOAD FAILED !!!!");
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        mMap = googleMap;

        // Without location permission, the method returns before enabling the my-location layer,
        // moving the camera or drawing a marker.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mMap.getUiSettings().setMapToolbarEnabled(false);
        mMap.setMyLocationEnabled(true);
        mMap.getUiSettings().setIndoorLevelPickerEnabled(false);
        mMap.getUiSettings().setMyLocationButtonEnabled(true);
        mMap.getUiSettings().setCompassEnabled(true);
        googleMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
            @Override
            public boolean onMyLocationButtonClick() {
                try {
                    // Clears the map before a new lookup so only the new marker remains. The
                    // success toast appears as soon as the request starts, not when a position
                    // arrives.
                    mMap.clear();
                    mGetLocation();
                    MDToast.makeText(getActivity(), getResources().getString(R.string.title_berhasil_update_lokasi), MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS).show();
                } catch (Exception e) {
                    MDToast.makeText(getActivity(), getResources().getString(R.string.title_gagal_update_lokasi), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
                // Returning false lets the map run its default my-location behaviour as well,
                // which centres on the blue dot.
                return false;
            }
        });
        // The camera starts at a fixed point at zoom 3. drawMarker later animates to the device
        // position.
        CameraUpdate startCamera = CameraUpdateFactory.newLatLngZoom(new LatLng(-7.265465, 112.745543), 3);
        mMap.moveCamera(startCamera);
        // Draws a position that arrived before the map was ready, which drawMarker could not draw
        // then because mMap was null.
        if (latitude != 0.0 || longitude != 0.0) {
            drawMarker(latitude, longitude);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Runs on back press or an outside touch, not on dismiss(). The cancel button therefore
        // just closes the dialog, while cancelling stores "1" and restarts the host activity.
        super.onCancel(dialog);
        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString(getResources().getString(R.string.pref_aktivitas_maps), "1").apply();
        getActivity().finish();
        getActivity().overridePendingTransition(0, 0);
        startActivity(getActivity().getIntent());
        getActivity().overridePendingTransition(0, 0);
    }

    /**
     * Adds a marker without clearing earlier ones; callers clear the map first when needed. Any
     * failure, including mMap still null before onMapReady, is swallowed; onMapReady then draws
     * the fix that came first.
     */
    void drawMarker(Double LATITUDE, Double LONGITUDE) {

        try {
            int height = AppConstants.SIZE_MARKER;
            int width = AppConstants.SIZE_MARKER;
            BitmapDrawable bitmapdraw = (BitmapDrawable) getResources().getDrawable(R.drawable.marker_user);
            Bitmap b = bitmapdraw.getBitmap();
            // SIZE_MARKER is applied as a percentage of the drawable's size. For a 120-pixel icon
            // and a value of 50, 120 * 50 / 100 gives a 60-pixel marker. The multiplication comes
            // before the integer division, so only the remainder is truncated.
            Bitmap smallMarker = Bitmap.createScaledBitmap(b, (b.getWidth() * width / 100), (b.getHeight() * height / 100), false);
            mMap.addMarker(new MarkerOptions().position(new LatLng(LATITUDE, LONGITUDE)).icon(BitmapDescriptorFactory.fromBitmap(smallMarker)).title("Lokasi Ku"));
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(LATITUDE, LONGITUDE), 10));
            CameraPosition cameraPosition = CameraPosition.builder()
                    .target(new LatLng(LATITUDE, LONGITUDE))
                    .zoom(15)
                    .bearing(0)
                    .tilt(0)
                    .build();
            // This animation supersedes the zoom-10 one above, so the camera settles at zoom 15,
            // north-up and untilted.
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Geocoding runs synchronously on the caller's thread. The location callbacks that call it run
     * on the main thread.
     */
    void getAddress(Context ctx, double LATITUDE, double LONGITUDE) {
        try {
            // A null context, as when getActivity() is called after the fragment detaches, skips
            // geocoding.
            if (ctx == null) {
                return;
            }
            Geocoder geocoder = new Geocoder(ctx, Locale.getDefault());
            List<Address> addresses = null;
            addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
            // Only the first address line of the first result is used. With no result, both the
            // label and alamat keep their previous values.
            if (addresses != null && addresses.size() > 0) {
                String address = addresses.get(0).getAddressLine(0);
                String city = addresses.get(0).getLocality();
                String state = addresses.get(0).getAdminArea();
                String country = addresses.get(0).getCountryName();
                String postalCode = addresses.get(0).getPostalCode();
                String knownName = addresses.get(0).getFeatureName();
                txtAlamat.setText(address);
                alamat = address;
            }
        } catch (IOException e) {
            e.printStackTrace();
            // On an IOException only the label shows "-"; alamat keeps its previous value and is
            // still sent.
            txtAlamat.setText("-");
        }
    }

    /**
     * Stores "0" under the maps preference, then starts TaskActivity with CLEAR_TOP and NEW_TASK.
     * The current activity is not finished here.
     */
    void redirected() {
        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString(getResources().getString(R.string.pref_aktivitas_maps), "0").apply();
        Intent intent = null;
        intent = new Intent(getActivity(), TaskActivity.class);
        intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP | intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void mOpenCamera() {
        // The full authority is the package name followed by this suffix; package "a.b" gives
        // "a.b.a.b". It has to match the FileProvider authority declared for the app.
        final String AUTHORITY = "." + getContext().getPackageName();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // The file is created before the permission checks, so a tap that only requests a
        // permission still leaves an empty temp file.
        File photoFile = createImageFile();
        // At most one permission is requested per call, camera first and then write storage, both
        // with code 100, so the user taps again after granting.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            Log.v("cropPhoto", "if");
            ActivityCompat.requestPermissions(
                    getActivity(),
                    new String[]{Manifest.permission.CAMERA},
                    100);
        } else if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            Log.v("cropPhoto", "if");
            ActivityCompat.requestPermissions(
                    getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    100);
        } else if (photoFile != null) {
            Uri photoUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + AUTHORITY, photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // Grant permissions for all platform versions
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                List<ResolveInfo> resInfoList = getActivity().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo info : resInfoList) {
                    String packageName = info.activityInfo.packageName;
                    getActivity().grantUriPermission(packageName, photoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION| Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            }
            // The capture result comes back through onActivityResult, where EasyImage receives it.
            startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
        }
    }

    private File createImageFile() {
        // Photos go to an EATS folder at the root of external storage; it is created on first use.
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), "EATS/");
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }

        String imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        File image = null;
        try {
            // createTempFile appends a unique number between the timestamped prefix and ".jpg". On
            // an IOException the method returns null, and mOpenCamera then skips the capture.
            image = File.createTempFile(imageFileName, ".jpg", mediaStorageDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (image != null) {
            // The path is stored with a "file:" prefix, in URI form.
            mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        }
        return image;
    }

    /**
     * Request code of the capture intent started in mOpenCamera.
     */
    static final int REQUEST_IMAGE_CAPTURE = 1;


}
