/*
 * Collects a completion report for one task item and uploads it. onCreate wires the close, send
 * and camera handlers, starts the location lookup and asks for the map. A fix from mGetLocation or
 * the network fallback goes through setLocation, which fills latitude, longitude and alamat and
 * marks the map, while onActivityResult keeps the camera photo in myFile. mAttemptUpdateTask
 * checks those fields, and mUpdateTask then builds the multipart body from them, so the fix and
 * the photo must both arrive before a send can pass. Closing stores "1" under pref_aktivitas_maps;
 * a finished send or a redirect stores "0".
 */
package app.beltetec.hras;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.ResponseGeneral;
import app.beltetec.hras.permission.PermissionsActivity;
import app.beltetec.hras.permission.PermissionsChecker;
import app.beltetec.hras.util.CompressImage;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The assignee reports one task item done: a required note, a photo from the camera and the
 * place where it was done (the last known fix, its address and a map), sent as one multipart
 * request. Started from DetailTaskKuActivity with the item's id under "id" and its name under
 * "note"; that screen reloads the task when this one closes. The logic is the one of the older
 * UpdateTaskDetailFragment, here as the screen of its own.
 */
public class UpdateTaskDetailActivity extends AppCompatActivity implements LocationAssistant.Listener, OnMapReadyCallback {

    /**
     * Holds the storage read and camera permissions together; the camera handler checks the pair
     * before it opens the camera.
     */
    private static final String[] PERMISSIONS_READ_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * mImageChoose is the placeholder shown until a photo is taken, and mImageView then shows the
     * photo; both open the camera.
     */
    private ImageView mImageView, mImageChoose;
    private EditText mEdtDescription;
    private TextView txtAlamat;
    /**
     * Shown just before mUpdateTask and dismissed in both request callbacks and when no photo part
     * could be built; it can't be cancelled, so the user can't leave while a send is running.
     */
    private SweetAlertDialog loading;
    /**
     * Stays null until onMapReady, and drawMarker does nothing while it is null.
     */
    private GoogleMap mMap;
    /**
     * Only used to ask for the location permission; its listener callbacks below just log.
     */
    private LocationAssistant assistant;
    /**
     * Built after the click listeners are set, which is enough because no click can arrive before
     * onCreate returns.
     */
    private EasyImage easyImage;
    private PermissionsChecker checker;

    /**
     * Both coordinates left at 0.0 mean "no fix yet"; mAttemptUpdateTask refuses to send then.
     */
    private double latitude = 0.0, longitude = 0.0;
    /**
     * Taken from the "id" extra and sent as the task id part.
     */
    private String id = "";
    /**
     * Stays empty until the geocoder returns a line, and is sent even when empty.
     */
    private String alamat = "";
    /**
     * The last photo picked; null means no photo yet, and mAttemptUpdateTask stops there.
     */
    private File myFile = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(this);
        setContentView(R.layout.dialog_update_task);
        // The layout brings its own title and close button.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        id = getIntent().getStringExtra("id");
        TextView Titel = findViewById(R.id.Titel);
        Titel.setText(getIntent().getStringExtra("note"));

        mImageView = findViewById(R.id.mImageView);
        mImageChoose = findViewById(R.id.mImageChoose);
        mEdtDescription = findViewById(R.id.mEdtDescription);
        txtAlamat = findViewById(R.id.txtAlamat);
        Button mButtonSend = findViewById(R.id.mButtonSend);
        Button mButtonCancel = findViewById(R.id.mButtonCancel);
        ImageView imgClose = findViewById(R.id.imgClose);

        checker = new PermissionsChecker(this);
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        // Closing leaves the task's detail screen below, which reloads on its return.
        View.OnClickListener close = view -> {
            // Closing without a send marks pref_aktivitas_maps with "1".
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(getResources().getString(R.string.pref_aktivitas_maps), "1").apply();
            finish();
        };
        imgClose.setOnClickListener(close);
        mButtonCancel.setOnClickListener(close);
        mButtonSend.setOnClickListener(view -> mAttemptUpdateTask());

        // Both image views open the camera; without the camera and storage permissions the
        // permission screen comes first and the user taps again afterwards.
        View.OnClickListener camera = view -> {
            // The permission screen only asks; the camera doesn't open by itself afterwards.
            if (checker.lacksPermissions(PERMISSIONS_READ_STORAGE)) {
                PermissionsActivity.startActivityForResult(this, 0, PERMISSIONS_READ_STORAGE);
            } else {
                easyImage.openCameraForImage(this);
            }
        };
        mImageView.setOnClickListener(camera);
        mImageChoose.setOnClickListener(camera);

        easyImage = new EasyImage.Builder(this)
                .setChooserType(ChooserType.CAMERA_AND_GALLERY)
                .setCopyImagesToPublicGalleryFolder(false)
                .build();

        // Created before the permission check because onNeedLocationPermission hands the request
        // to it.
        assistant = new LocationAssistant(this, this, LocationAssistant.Accuracy.HIGH, 1000, false);
        // Either fine or coarse location is enough to read a fix; the permission is only requested
        // when both are missing.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            onNeedLocationPermission();
        } else {
            mGetLocation();
        }

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map loads on its own schedule, so onMapReady may come before or after the fix; both
        // orders end with the marker drawn.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The lookup restarts only when the first permission in the result is fine location and it
        // was granted.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && permissions[0].equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
            mGetLocation();
        }
    }

    /**
     * Reads the last fused fix. A mocked fix is refused, and with no fix at all the network
     * provider is asked for one update.
     */
    private void mGetLocation() {
        try {
            FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(this);
            client.getLastLocation().addOnSuccessListener(this, location -> {
                Bundle bundle = location != null ? location.getExtras() : null;
                // A fix whose extras flag mockLocation as true is rejected with a toast unless
                // AppConstants.AllowMock is set; the coordinates stay at 0.0, so a later send is
                // refused.
                if (bundle != null && bundle.getBoolean("mockLocation", false) && !AppConstants.AllowMock) {
                    MDToast.makeText(this, getResources().getString(R.string.title_matikan_mock_lokasi), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                } else if (location != null) {
                    setLocation(location);
                } else {
                    // With no last known fix, one update is requested from the network provider
                    // instead.
                    getLastLocation();
                }
            });
            client.getLastLocation().addOnFailureListener(this, e -> Log.e("Maps", String.valueOf(e.getMessage())));
        } catch (Exception e) {
            Log.e("Maps", String.valueOf(e.getMessage()));
        }
    }

    private void getLastLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Without either location permission the fallback does nothing, and the coordinates
            // stay at 0.0.
            return;
        }
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // With a null looper the update arrives on the calling thread's looper, here the main
        // thread, so setLocation can touch the views.
        manager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, new LocationListener() {
            @Override
            public void onLocationChanged(@NonNull Location location) {
                setLocation(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(@NonNull String provider) {
            }

            @Override
            public void onProviderDisabled(@NonNull String provider) {
            }
        }, null);
    }

    private void setLocation(Location location) {
        // Both coordinates are stored before the marker and address steps, which read them back.
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        drawMarker(latitude, longitude);
        getAddress(latitude, longitude);
    }

    /**
     * Only the first address line is kept and sent; without one the address stays empty and is
     * still sent.
     */
    private void getAddress(double lat, double lng) {
        try {
            // Asks for at most one result.
            List<Address> addresses = new Geocoder(this, Locale.getDefault()).getFromLocation(lat, lng, 1);
            if (addresses != null && addresses.size() > 0) {
                alamat = addresses.get(0).getAddressLine(0);
                txtAlamat.setText(alamat);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // On failure the label shows "-", but alamat keeps its earlier value, or stays empty,
            // and that is what gets sent.
            txtAlamat.setText("-");
        }
    }

    /**
     * Marks the fix on the map when it is ready; a fix that comes first is marked in onMapReady.
     */
    private void drawMarker(double lat, double lng) {
        if (mMap == null) {
            return;
        }
        BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(R.drawable.marker_user);
        // The drawable must be a bitmap for this cast to hold. With SIZE_MARKER at 50, for
        // example, a 100 by 120 bitmap becomes 50 by 60; the multiplication comes before the
        // integer division, so small sizes aren't rounded down to zero early.
        Bitmap bitmap = drawable.getBitmap();
        // SIZE_MARKER is a percentage of the drawable's size.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * AppConstants.SIZE_MARKER / 100,
                bitmap.getHeight() * AppConstants.SIZE_MARKER / 100, false);
        // Clearing first means a later fix replaces the marker instead of adding a second one.
        mMap.clear();
        mMap.addMarker(new MarkerOptions().position(new LatLng(lat, lng))
                .icon(BitmapDescriptorFactory.fromBitmap(small)).title(getResources().getString(R.string.title_lokasi_ku)));
        // The camera jumps to the fix without animation.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 15));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            // If the style resource is missing the error is only printed, and the map is used
            // without the style.
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.my_json_maps));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        mMap = googleMap;
        // Uses the same 0.0 sentinel as the send check: either coordinate being non-zero counts as
        // a fix.
        if (latitude != 0.0 || longitude != 0.0) {
            drawMarker(latitude, longitude);
        } else {
            // A wide view until a fix arrives.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(-7.265465, 112.745543), 3));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are handed to EasyImage, whose callback below stores the picked photo.
        easyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onMediaFilesPicked(@NonNull MediaFile[] imageFiles, @NonNull MediaSource source) {
                // If several files arrive, each replaces the last, so myFile ends up as the final
                // one.
                for (MediaFile file : imageFiles) {
                    myFile = file.getFile();
                    mImageChoose.setVisibility(View.GONE);
                    mImageView.setVisibility(View.VISIBLE);
                    Glide.with(UpdateTaskDetailActivity.this).load(file.getFile()).into(mImageView);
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
     * Checks in a fixed order: note, photo, location. A missing photo is reported before the note
     * error gets focus; a missing location sends the user back to the task list.
     */
    private void mAttemptUpdateTask() {
        mEdtDescription.setError(null);
        boolean cancel = false;

        // An empty note only marks the error here; the photo and location checks still run before
        // focus moves to the note.
        if (TextUtils.isEmpty(mEdtDescription.getText().toString())) {
            mEdtDescription.setError(getResources().getString(R.string.title_isian_harus_diisi));
            cancel = true;
        }

        if (myFile == null) {
            MDToast.makeText(this, getResources().getString(R.string.title_silahkan_pilih_foto_dahulu), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            return;
        }

        // For example, when no fix ever arrived both values are still 0.0, so the user gets a
        // toast and is redirected without sending.
        if (latitude == 0.0 && longitude == 0.0) {
            MDToast.makeText(this, getResources().getString(R.string.title_gagal_mendapatkan_lokasi), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            redirected();
            return;
        }

        // This point is reached only when a photo and a fix are both present, so the note is the
        // only thing left that can stop the send.
        if (cancel) {
            mEdtDescription.requestFocus();
        } else {
            loading.show();
            mUpdateTask();
        }
    }

    private void mUpdateTask() {
        // Each text field goes as its own plain-text part, matching the parameters of updateTask.
        RequestBody idTask = RequestBody.create(id, MediaType.parse("text/plain"));
        RequestBody address = RequestBody.create(alamat, MediaType.parse("text/plain"));
        RequestBody note = RequestBody.create(Validation.mGetText(mEdtDescription), MediaType.parse("text/plain"));
        RequestBody lng = RequestBody.create(Double.toString(longitude), MediaType.parse("text/plain"));
        RequestBody lat = RequestBody.create(Double.toString(latitude), MediaType.parse("text/plain"));

        MultipartBody.Part photo = null;
        // A photo file removed since it was taken leaves photo null, and the user is asked for a
        // photo again.
        if (myFile.exists()) {
            try {
                String mimeType = URLConnection.guessContentTypeFromName(myFile.getName());
                // The body holds the result of CompressImage.compressImage, not the picked file as
                // it is, but it keeps the original file name.
                RequestBody file = RequestBody.create(CompressImage.compressImage(myFile, this), MediaType.parse(mimeType));
                // The server reads the photo under this part name, spelled exactly as it stands.
                photo = MultipartBody.Part.createFormData("TaskDetaiFile", myFile.getName(), file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (photo == null) {
            loading.dismiss();
            MDToast.makeText(this, getResources().getString(R.string.title_silahkan_pilih_foto_dahulu), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            return;
        }

        // With no stored token an empty string is sent.
        String token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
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
        RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
        service.updateTask(token, idTask, note, lat, lng, address, photo).enqueue(new Callback<ResponseGeneral>() {
            @Override
            public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                loading.dismiss();
                // ErrCode is checked for null before it is compared with 0L, because unboxing a
                // null Long would throw.
                if (response.isSuccessful() && response.body() != null && response.body().getErrCode() != null
                        && response.body().getErrCode() == 0L) {
                    // A finished send marks pref_aktivitas_maps with "0".
                    PreferenceManager.getDefaultSharedPreferences(UpdateTaskDetailActivity.this).edit()
                            .putString(getResources().getString(R.string.pref_aktivitas_maps), "0").apply();
                    SweetAlertDialog dialog = new SweetAlertDialog(UpdateTaskDetailActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                    dialog.setTitleText(getResources().getString(R.string.title_sukses));
                    dialog.setContentText("");
                    dialog.setConfirmClickListener(sDialog -> {
                        sDialog.dismissWithAnimation();
                        // The screen finishes only after the success dialog is confirmed, so the
                        // user sees the result first.
                        finish();
                    });
                    dialog.show();
                } else {
                    MDToast.makeText(UpdateTaskDetailActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    // Any other answer, such as an HTTP error, an empty body or a non-zero
                    // ErrCode, leaves through redirected.
                    redirected();
                }
            }

            @Override
            public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                loading.dismiss();
                MDToast.makeText(UpdateTaskDetailActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                redirected();
            }
        });
    }

    /**
     * Back to the task list, clearing the screens above it.
     */
    private void redirected() {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString(getResources().getString(R.string.pref_aktivitas_maps), "0").apply();
        Intent intent = new Intent(this, TaskActivity.class);
        // CLEAR_TOP closes the screens stacked over an existing TaskActivity; finish also ends
        // this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onNeedLocationPermission() {
        // The outcome comes back through onRequestPermissionsResult, which restarts the lookup.
        assistant.requestAndPossiblyExplainLocationPermission();
    }

    @Override
    public void onExplainLocationPermission() {
        // These assistant callbacks only log and change nothing on screen.
        Log.v("Maps", "onExplainLocationPermission");
    }

    @Override
    public void onLocationPermissionPermanentlyDeclined(@NonNull View.OnClickListener fromView, @NonNull DialogInterface.OnClickListener fromDialog) {
        Log.v("Maps", "onLocationPermissionPermanentlyDeclined");
    }

    @Override
    public void onNeedLocationSettingsChange() {
        Log.v("Maps", "onNeedLocationSettingsChange");
    }

    @Override
    public void onFallBackToSystemSettings(@NonNull View.OnClickListener fromView, @NonNull DialogInterface.OnClickListener fromDialog) {
        Log.v("Maps", "onFallBackToSystemSettings");
    }

    @Override
    public void onNewLocationAvailable(Location location) {
        Log.v("Maps", "onNewLocationAvailable");
    }

    @Override
    public void onMockLocationsDetected(@NonNull View.OnClickListener fromView, @NonNull DialogInterface.OnClickListener fromDialog) {
        Log.v("Maps", "onMockLocationsDetected");
    }

    @Override
    public void onError(LocationAssistant.ErrorType type, String message) {
        Log.v("Maps", "onError");
    }

    @Override
    protected void attachBaseContext(Context base) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(base);
        // An empty language falls back to "en". The wrapped context is attached before any layout
        // is inflated, so every string uses that language.
        String language = preferences.getString(base.getResources().getString(R.string.pref_bahasa), "");
        language = language.equals("") ? "en" : language;
        super.attachBaseContext(MyContextWrapper.changeLang(base, language));
    }
}
