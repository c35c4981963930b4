/*
 * Shows the details of one recorded activity, fetched by id from the server: the employee profile,
 * note, date, photo, address and a map marker at the stored position. The id comes from a JSON
 * "detail" extra parsed into DataAktivitas, or, when that is absent, from any extra whose key
 * contains "body". mGetDetailAktivitas shows a blocking progress dialog, sends the request, and on
 * a zero error code passes the payload to ShowData. ShowData stores the coordinates in the
 * latitude and longitude fields, which mLoadMaps and getAddress then read. A bottom sheet offers
 * call, SMS, save-contact and chat actions for the employee's phone.
 */
package app.beltetec.hras;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataActivities;
import app.beltetec.hras.model.DataAktivitas;
import app.beltetec.hras.model.ResponseDetailActivities;
import app.beltetec.hras.util.ActionContact;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;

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

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DetailAktivitasActivity extends AppCompatActivity implements OnMapReadyCallback {

    private static final String TAG = "DetailAktivitasActivity";
    /**
     * Request code passed when asking for the CALL_PHONE permission before a direct call is
     * placed.
     */
    private static final int REQUEST_PHONE_CALL = 1;
    /**
     * Assigned in onMapReady and used there only to set UI options; markers and camera moves get
     * their map through their own getMapAsync callbacks.
     */
    private GoogleMap mMap;
    private MessageDialog messageDialog;
    private SweetAlertDialog loading;
    private SupportMapFragment mapFragment;
    private TextView mTxtNote, mTxtDate;
    /**
     * Null when the "detail" extra is missing, because Gson returns null for null input; onCreate
     * then reads the id from other extras.
     */
    DataAktivitas dataActivitiesItem;
    /**
     * Both stay 0.0 until ShowData parses the server values, so mLoadMaps and getAddress must only
     * run after that parse, which ShowData ensures by calling them afterwards.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    private ScrollView scrollView;
    private ImageView mImageView, imgContact;

    public TextView
            txtAlamat,
            txtLevel,
            txtOrganisasi,
            txtCompany,
            profil_nama,
            profil_role,
            profil_email,
            profil_phone;
    private CircleImageView profile_image;

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Resets the stored filter preference to an empty string on the way out, the same reset
        // the home arrow performs in onOptionsItemSelected.
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                .putString(getResources().getString(R.string.pref_onbackpress_filter), "").apply();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        // Makes the whole title bold by spanning from index 0 to the builder's full length.
        SpannableStringBuilder builder = new SpannableStringBuilder(getResources().getString(R.string.detail_activity));
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(builder);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeButtonEnabled(true);
                actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white);
            }

            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
        }
        // Must come before every findViewById below; until the layout is set, those lookups find
        // no views.
        setContentView(R.layout.activity_detail_aktivitas);
        txtLevel = findViewById(R.id.txtLevel);
        txtAlamat = findViewById(R.id.txtAlamat);
        mTxtDate = findViewById(R.id.mTxtDate);
        mTxtNote = findViewById(R.id.mTxtNote);
        mImageView = findViewById(R.id.mImageView);
        scrollView = findViewById(R.id.scrollView);
        // Stays hidden until ShowData runs, so a failed request leaves only the map and the error
        // dialog on screen.
        scrollView.setVisibility(View.GONE);

        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady is delivered later, asynchronously, and may arrive before or after the server
        // response.
        mapFragment.getMapAsync(this);

        messageDialog = new MessageDialog();
        // Not cancelable, so the user cannot close it while the request runs; each callback of
        // mGetDetailAktivitas dismisses it.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        profile_image = findViewById(R.id.profile_image);
        profil_nama = findViewById(R.id.profil_nama);
        profil_role = findViewById(R.id.profil_role);
        profil_email = findViewById(R.id.profil_email);
        profil_phone = findViewById(R.id.profil_phone);
        txtOrganisasi = findViewById(R.id.txtOrganisasi);
        txtCompany = findViewById(R.id.txtCompany);
        imgContact = findViewById(R.id.imgContact);

        Gson gson = new Gson();
        // Only the activity id is taken from the parsed object; everything shown comes from the
        // fresh server response.
        dataActivitiesItem = gson.fromJson(getIntent().getStringExtra("detail"), DataAktivitas.class);
        if (dataActivitiesItem != null) {
            mGetDetailAktivitas(dataActivitiesItem.getActivityID());
        } else {
            // Reuses the onNewIntent parsing to find the id among the launch intent's extras.
            onNewIntent(getIntent());
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Every key is checked, and each key containing "body" (case-insensitive) starts
                // its own request. The value is turned into a string and parsed, so "42" gives id
                // 42. A non-numeric or null value throws, and the empty catch skips it with no
                // request and no loading dialog.
                for (String key : bundle.keySet()) {
                    if (key.toLowerCase().contains("body")) {
                        mGetDetailAktivitas(Integer.parseInt("" + bundle.get(key)));
                    }

                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Places a marker with the employee photo as its icon and moves the camera to the stored
     * coordinates. Both go through getMapAsync, so they wait for the map if the response arrives
     * before onMapReady.
     */
    public void mLoadMaps(final DataActivities data) {
        try {
            // Server-relative photo path appended to base_url; if that load fails, the listener
            // below builds the marker from the bundled profile drawable instead.
            String url = getResources().getString(R.string.base_url)+ data.getEmployeePhotoUrl();
            Glide.with(DetailAktivitasActivity.this).asBitmap().load(url).listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    // Fallback marker icon from the local profile drawable, wrapped by
                    // BitmapImage.markerUserImageOnMaps the same way as a downloaded photo.
                    Glide.with(DetailAktivitasActivity.this).asBitmap().load(R.drawable.profile).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            mapFragment.getMapAsync(googleMap -> googleMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)).title(getResources().getString(R.string.title_lokasi_aktivitas))
                                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapImage.markerUserImageOnMaps(bitmap,DetailAktivitasActivity.this)))));
                        }
                    });
                    // Returning false lets Glide go on to notify the target as well; the marker
                    // itself comes from the fallback load above.
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    Log.e("Bitmap", "onResourceReady");
                    // Returning false lets the SimpleTarget below receive the bitmap and add the
                    // marker.
                    return false;
                }
            }).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    // Marker at the stored coordinates with the employee photo as its icon, added
                    // once the map is available.
                    mapFragment.getMapAsync(googleMap -> googleMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)).title(getResources().getString(R.string.title_lokasi_aktivitas))
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapImage.markerUserImageOnMaps(bitmap,DetailAktivitasActivity.this)))));
                    Log.e("Bitmap", "OnResource ready: " + bitmap);
                }
            });

            Log.v(TAG, latitude + " --- " + longitude);
            // Two camera moves are queued in order: first to zoom 10, then the CameraPosition
            // built below at zoom 16. The later animation takes over, so the view settles at zoom
            // 16, facing north with no tilt.
            mapFragment.getMapAsync(googleMap -> googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 10f)));
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(latitude, longitude))      // Sets the center of the map to the activity location
                    .zoom(16f)                   // Sets the zoom
                    .bearing(0f)                // Sets the orientation of the camera to north
                    .tilt(0f)                   // Sets the tilt of the camera to 0 degrees
                    .build();                   // Creates a CameraPosition from the builder
            mapFragment.getMapAsync(googleMap -> googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition)));


        } catch (Exception ex) {
            Log.e("DetailAktivitasActivity", "Error maps: " + ex.getMessage());
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Removes anything already drawn on this map before the style is applied.
        googleMap.clear();

        try {
            // Picks the night or the day style resource from the app's dark-theme check. A missing
            // resource is only logged, and the default style stays.
            if (GeneralUtil.IsDarkTheme(this))
                googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.my_json_maps_night));
            else
                googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.my_json_maps));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        this.mMap = googleMap;
        // Markers and camera moves come through their own getMapAsync callbacks, so they still
        // appear without location permission; only the UI settings below are skipped.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;

        }

        // Reached only when fine or coarse location is granted; without either, these UI settings
        // are left at their defaults.
        mMap.getUiSettings().setMapToolbarEnabled(false);
        mMap.getUiSettings().setIndoorLevelPickerEnabled(false);
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        mMap.getUiSettings().setCompassEnabled(true);
        // Scroll gestures are off, so the map stays centred on the activity location; the compass
        // stays available.
        mMap.getUiSettings().setScrollGesturesEnabled(false);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home arrow performs the same preference reset and finish as the back button.
        switch (item.getItemId()) {
            case android.R.id.home:
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                        .putString(getResources().getString(R.string.pref_onbackpress_filter), "").apply();
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void mGetDetailAktivitas(int id) {
        try {
            // Shown before any work; the request callbacks and the outer catch each dismiss it.
            loading.show();
            // Auth token saved in default preferences; an empty string is sent when none is
            // stored.
            String token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
            // A new client is built for each call, with connect, read and write timeouts all set
            // to AppConstants.TIMEOUT_REQUEST seconds.
            OkHttpClient client = new OkHttpClient.Builder().connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();

            Retrofit retrofit = new Retrofit.Builder().baseUrl(getResources().getString(R.string.base_url)).addConverterFactory(GsonConverterFactory.create()).client(client).build();

            final RegisterAPIInterface registerAPIInterface = retrofit.create(RegisterAPIInterface.class);
            // The numeric id is sent as a string along with the token.
            Call<ResponseDetailActivities> call = registerAPIInterface.mGetDetailActivities(String.valueOf(id), token);
            Log.e("ID", String.valueOf(id));
            call.enqueue(new Callback<ResponseDetailActivities>() {
                @Override
                public void onResponse(Call<ResponseDetailActivities> call, final Response<ResponseDetailActivities> mResponse) {
                    if (mResponse.isSuccessful()) {
                        Log.v(TAG, mResponse.toString());
                        // A successful HTTP reply with a non-zero error code shows the error
                        // dialog, and the content stays hidden.
                        if (mResponse.body().getErrCode() == 0){
                            final DataActivities data = mResponse.body().getDataActivities();
                            try {
                                // Any exception while filling the views shows the error dialog.
                                // Views filled before the throw stay visible, because ShowData
                                // shows the scroll view first.
                                ShowData(data);

                            } catch (Exception ex) {
                                messageDialog.mShowMessageError(DetailAktivitasActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                            }
                        } else {
                            messageDialog.mShowMessageError(DetailAktivitasActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                        }
                        // Dismissed only after the success or error handling above has run.
                        loading.dismiss();

                    } else {
                        loading.dismiss();
                        // Showing the error dialog is guarded so a failure there cannot throw out
                        // of the callback.
                        try {
                            messageDialog.mShowMessageError(DetailAktivitasActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                        } catch (Exception ex) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDetailActivities> call, Throwable t) {
                    loading.dismiss();
                    // Runs on network failure, or when the reply cannot be converted to
                    // ResponseDetailActivities.
                    messageDialog.mShowMessageError(DetailAktivitasActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                }
            });
        } catch (Exception ex) {
            // Catches failures while building or queueing the request, so the dialog never stays
            // open.
            Log.v(TAG, ex.getMessage());
            loading.dismiss();
            messageDialog.mShowMessageError(DetailAktivitasActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
        }
    }

    private void ShowData(final DataActivities data) {

        // Made visible first, so content is shown even if a later step throws.
        scrollView.setVisibility(View.VISIBLE);
        txtLevel.setText(data.getEmployeeLevelName());
        // Joins the name and the position with a padded bar, e.g. "Sales" and "Staff" give "Sales
        // |  Staff".
        txtOrganisasi.setText(data.getName() + "  "+ "|" + "  " + data.getEmployeePosition());
        mTxtNote.setText(data.getDescription());
        mTxtDate.setText(DefaultFormatter.changeFormatDate(data.getDate()));
        txtCompany.setText(data.getEmployeeCompanyName());

        // Disk and memory caching are both off, so each photo is fetched fresh; the same options
        // are reused for the profile image below.
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        options.skipMemoryCache(true);

        // Any non-null photo path shows the view; null hides it entirely.
        if(data.getPhotoUrl() != null){
            mImageView.setVisibility(View.VISIBLE);
            // A loading icon shows as the thumbnail until the photo arrives; on failure the
            // no_picture drawable is shown.
            Glide.with(DetailAktivitasActivity.this).load(getResources().getString(R.string.base_url) + data.getPhotoUrl()).thumbnail(Glide.with(getApplicationContext()).load(R.drawable.loooading_icon))
                    .apply(options).error(Glide.with(mImageView).load(R.drawable.no_picture)).into(mImageView);

            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getApplicationContext(), ZoomPhotoActivity.class);
                    // Passes the server-relative path, not the full URL, to ZoomPhotoActivity.
                    intent.putExtra("image", data.getPhotoUrl());
                    startActivity(intent);
                }
            });
        }else {
            mImageView.setVisibility(View.GONE);
        }

        try {
            // Both coordinates must be present. parseDouble turns "-6.2" into -6.2, and
            // non-numeric text throws into the empty catch below, skipping both the address and
            // the map.
            if(data.getLatitude() != null && data.getLongitude() != null) {
                latitude = Double.parseDouble(data.getLatitude());
                longitude = Double.parseDouble(data.getLongitude());
                // A non-empty address from the server is used as is; a null or empty one is
                // resolved on the device from the coordinates, off the main thread, as the lookup
                // blocks.
                if(data.getAddress() != null) {
                    if(!data.getAddress().equals("")) {
                        txtAlamat.setText(data.getAddress());
                    }else {
                        // Runs the blocking geocoder lookup on a worker thread; getAddress posts
                        // the result back to the UI thread.
                        new Thread(() -> getAddress(this, latitude, longitude)).start();
                    }
                }else {
                    new Thread(() -> getAddress(this, latitude, longitude)).start();
                }
                // Called after the fields are assigned, because mLoadMaps reads latitude and
                // longitude rather than the data object.
                mLoadMaps(data);

            }
        }catch (Exception ex){

        }

        if (data.getEmployee() != null) {
            if (data.getEmployee().getFirstName() != null) {
                profil_nama.setText(data.getEmployee().getFirstName() + " " + data.getEmployee().getLastName());
            }
            // Leaders get a star drawable at the end of the name; others have any drawables
            // cleared.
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

            // The contact button is wired only for a non-empty phone. It is hidden when the
            // employee is the logged-in user, matched against the stored employee id.
            if (data.getEmployee().getPhone() != null && !data.getEmployee().getPhone().equals("")) {
                String token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_employeeid), "");
                // Here token holds the stored employee id, compared as a string with the
                // employee's id.
                if(!data.getEmployee().getEmployeeID().toString().equals(token)) {
                    imgContact.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showBottomDialog(data);
                        }
                    });
                }else{
                    imgContact.setVisibility(View.GONE);
                }

            }
            if (data.getEmployeePhotoUrl() != null) {
                // Loads the employee photo with the no-cache options; on failure the profile
                // drawable is shown.
                Glide.with(DetailAktivitasActivity.this).load(getResources().getString(R.string.base_url) + data.getEmployeePhotoUrl()).apply(options).error(Glide.with(profile_image).load(R.drawable.profile)).into(profile_image);
                profile_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), ZoomPhotoActivity.class);
                        // The zoom screen gets the path from the employee object, while the avatar
                        // above was loaded from getEmployeePhotoUrl.
                        intent.putExtra("image", data.getEmployee().getPhotoUrl());
                        startActivity(intent);
                    }
                });
            } else {
                // Without a photo, a 200 by 200 avatar is generated by BitmapImage.AvatarImage
                // from the activity id and GeneralUtil.SplitName of the full name.
                String fullName = data.getEmployee().getFirstName() + " " + data.getEmployee().getLastName();
                (profile_image).setImageDrawable(BitmapImage.AvatarImage(String.valueOf(data.getActivityID()), GeneralUtil.SplitName(fullName,2), 200, 200));
            }
        }
    }

    // Function to get address from latitude and longitude
    void getAddress(Context context, double LATITUDE, double LONGITUDE) {
        //Set Address
        try {
            // The lookup is synchronous and runs on the calling thread. Only one match is
            // requested, and only its first address line is shown, set on the main thread; the
            // other parts are just logged. On IOException, coordinates out of range or an empty
            // result the address text is left unchanged.
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            // The third argument caps the result list at one match.
            List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
            if (addresses != null && addresses.size() > 0) {

                String address = addresses.get(0).getAddressLine(0);
                String city = addresses.get(0).getLocality();
                String state = addresses.get(0).getAdminArea();
                String country = addresses.get(0).getCountryName();
                String postalCode = addresses.get(0).getPostalCode();
                String knownName = addresses.get(0).getFeatureName();

                // Posted to the UI thread because this method runs on the worker thread started in
                // ShowData.
                runOnUiThread(() -> txtAlamat.setText(address));
                Log.d(TAG, "getAddress:  address" + address);
                Log.d(TAG, "getAddress:  city" + city);
                Log.d(TAG, "getAddress:  state" + state);
                Log.d(TAG, "getAddress:  postalCode" + postalCode);
                Log.d(TAG, "getAddress:  knownName" + knownName);

            }
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the language on every resume as well as at creation.
        MyContextWrapper.refreshBahasa(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate; wraps the base context in the stored language, falling back to
        // "en" when the preference is empty.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(base);
        String bahasa = preferences.getString(base.getResources().getString(R.string.pref_bahasa), "");
        bahasa = bahasa.equals("") || bahasa == null ? "en" : bahasa;
        super.attachBaseContext(MyContextWrapper.changeLang(base, bahasa));
    }

    private void showBottomDialog(DataActivities data) {
        // The bottom sheet uses the SheetDialog style; each action below dismisses it before
        // acting.
        final BottomSheetDialog btDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        View view = inflater.inflate(R.layout.dialog_contact, null);

        ((LinearLayout) view.findViewById(R.id.llClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btDialog.dismiss();
            }
        });

        ((LinearLayout) view.findViewById(R.id.llCall)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btDialog.dismiss();
                // Each action requires a non-empty phone; otherwise a warning toast reports the
                // missing number.
                if (!data.getEmployee().getPhone().equals("") && data.getEmployee().getPhone() != null) {
                    // Without CALL_PHONE this tap only asks for the permission; no call is placed
                    // on the same tap.
                    if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(DetailAktivitasActivity.this,
                                new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PHONE_CALL);
                    } else {
                        // ACTION_CALL dials at once; the number is trimmed, so " 0812 " becomes
                        // "tel:0812".
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + data.getEmployee().getPhone().trim()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                } else {
                    MDToast.makeText(getApplicationContext(), getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                }

            }
        });

        ((LinearLayout) view.findViewById(R.id.llSend)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btDialog.dismiss();
                if (!data.getEmployee().getPhone().equals("") && data.getEmployee().getPhone() != null) {
                    // An smsto: URI with ACTION_SENDTO opens a messaging app addressed to the
                    // trimmed number.
                    Uri uri = Uri.parse("smsto:" + data.getEmployee().getPhone().trim());
                    Intent smsIntent = new Intent(Intent.ACTION_SENDTO, uri);
                    smsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(smsIntent);
                } else {
                    MDToast.makeText(getApplicationContext(), getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                }

            }
        });

        ((LinearLayout) view.findViewById(R.id.llSave)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btDialog.dismiss();
                if (!data.getEmployee().getPhone().equals("") && data.getEmployee().getPhone() != null) {
                    String namaBaru = data.getEmployee().getFirstName() + " " + data.getEmployee().getLastName();
                    String phoneBaru = data.getEmployee().getPhone();
                    Intent intent = new Intent(Intent.ACTION_INSERT);
                    // An insert intent for raw contacts opens the contacts editor prefilled with
                    // the full name and phone, started with request code 1.
                    intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                    intent.putExtra(ContactsContract.Intents.Insert.NAME, namaBaru).putExtra(ContactsContract.Intents.Insert.PHONE, phoneBaru);
                    startActivityForResult(intent, 1);
                } else {
                    MDToast.makeText(getApplicationContext(), getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                }

            }
        });

        ((LinearLayout) view.findViewById(R.id.llChat)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btDialog.dismiss();
                if (!data.getEmployee().getPhone().equals("") && data.getEmployee().getPhone() != null) {
                    // Hands the trimmed number and an empty message text to
                    // ActionContact.ChatWhatsApp.
                    ActionContact.ChatWhatsApp(DetailAktivitasActivity.this, data.getEmployee().getPhone().trim(), "");
                } else {
                    MDToast.makeText(getApplicationContext(), getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                }

            }
        });

        ((TextView) view.findViewById(R.id.txtNama)).setText(data.getEmployee().getFirstName() + " " + data.getEmployee().getLastName());

        // The sheet's header shows the employee's full name, set above before the view is
        // attached.
        btDialog.setContentView(view);
        btDialog.show();
    }
}
