/*
 * Shows one break start or end record for an employee. It gets the record's ID either from a JSON
 * "detail" extra or from any extra whose key contains "body", fetches the full record over
 * Retrofit, and fills the hidden scroll view with it. ShowData writes the texts, loads the photo
 * with Glide, stores the coordinates in the latitude and longitude fields and hands off to
 * mLoadMaps, which places a photo marker and moves the camera. getAddress fills the address off
 * the main thread when the server gave none. A bottom sheet offers call, text, save and chat
 * actions for other employees, and both exits, back and the home arrow, blank the same filter
 * preference before finishing.
 */
package app.beltetec.hras;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataDetailBreak;
import app.beltetec.hras.model.ListDataBreak;
import app.beltetec.hras.model.ResponseDetailBreak;
import app.beltetec.hras.util.ActionContact;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.WorkaroundMapFragment;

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
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements OnMapReadyCallback so the map fragment calls onMapReady on this activity once the map
 * exists; the marker and camera work in mLoadMaps registers its own one-off getMapAsync callbacks
 * instead.
 */
public class DetailBreakActivity extends AppCompatActivity implements OnMapReadyCallback {

    private ImageView imgContact;
    private static final String TAG = DetailBreakActivity.class.getSimpleName();
    public TextView txtLevel;
    public TextView txtAlamat;
    public TextView txtTipe;
    public TextView txtCompany;
    public TextView txtVia;
    public TextView mTxtStart;
    public TextView txtDurasi;
    public TextView txtOrganisasi;
    /**
     * Row holding the duration; ShowData shows it only when the record carries a duration and
     * hides it otherwise.
     */
    private TableRow trDurasi;
    private CardView mLayoutImages;

    /**
     * Set only in onMapReady, where it is used for UI settings; markers and camera moves go
     * through mapFragment.getMapAsync instead.
     */
    private GoogleMap mMap;
    private SupportMapFragment mapFragment;
    /**
     * Progress dialog shown by mGetDetailBreak and dismissed when the request finishes while the
     * activity is alive; setCancelable(false) keeps the user from closing it.
     */
    private SweetAlertDialog loading;
    private ScrollView scrollView;
    private MessageDialog messageDialog;
    /**
     * Record parsed from the "detail" extra in onCreate; only its BreakInOutID is used, to fetch
     * the full detail from the server.
     */
    ListDataBreak dataActivitiesItem;
    private ImageView profile_image;
    public TextView profil_nama;
    public TextView profil_role;
    public TextView profil_email;
    public TextView profil_phone;
    /**
     * Request code passed when asking for CALL_PHONE from the contact sheet.
     */
    private static final int REQUEST_PHONE_CALL = 1;
    /**
     * Coordinates of the break, written by ShowData before mLoadMaps and getAddress read them;
     * they stay 0.0 when the record has no usable location, and in that case neither method is
     * called.
     */
    private double latitude = 0.0d;
    private double longitude = 0.0d;

    @Override
    public void onBackPressed() {
        // Runs the default back handling first, then sets the filter preference to an empty
        // string; apply writes it asynchronously, so finishing does not wait for the disk.
        super.onBackPressed();
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor.putString(getResources().getString(R.string.pref_onbackpress_filter), "").apply();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reapplies the stored language before any string resource is read for the title and
        // layout.
        MyContextWrapper.refreshBahasa(DetailBreakActivity.this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));

        // The whole title is made bold: the span runs from index 0 to the full length of the
        // string.
        SpannableStringBuilder ssb = new SpannableStringBuilder(getResources().getString(R.string.detail_break));
        ssb.setSpan(
                new StyleSpan(Typeface.BOLD),
                0,
                ssb.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        getSupportActionBar().setTitle(ssb);
        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        // The layout is set after the action bar setup, and every findViewById below depends on
        // it.
        setContentView(R.layout.activity_detail_break);

        txtLevel = findViewById(R.id.txtLevel);
        txtDurasi = findViewById(R.id.txtDurasi);
        trDurasi = findViewById(R.id.trDurasi);
        imgContact = findViewById(R.id.imgContact);
        txtAlamat = findViewById(R.id.txtAlamat);
        txtTipe = findViewById(R.id.txtTipe);
        mTxtStart = findViewById(R.id.mTxtStart);
        txtVia = findViewById(R.id.txtVia);
        profile_image = findViewById(R.id.profile_image);

        scrollView = (ScrollView) findViewById(R.id.scrollView);
        // Hidden until ShowData runs, so the detail fields never appear for a failed or rejected
        // response.
        scrollView.setVisibility(View.GONE);
        // The fragment in R.id.map must be a WorkaroundMapFragment or the cast throws; getMapAsync
        // registers onMapReady on this activity.
        mapFragment = ((WorkaroundMapFragment) getSupportFragmentManager().findFragmentById(R.id.map));
        mapFragment.getMapAsync(this);

        // Keep the scroll view from stealing touch events while the map is dragged
        ((WorkaroundMapFragment) getSupportFragmentManager().findFragmentById(R.id.map))
                .setListener(new WorkaroundMapFragment.OnTouchListener() {
                    @Override
                    public void onTouch() {
                        scrollView.requestDisallowInterceptTouchEvent(true);
                    }
                });

        messageDialog = new MessageDialog();
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        txtCompany = findViewById(R.id.txtCompany);
        profile_image = findViewById(R.id.profile_image);
        profil_nama = findViewById(R.id.profil_nama);
        profil_role = findViewById(R.id.profil_role);
        profil_email = findViewById(R.id.profil_email);
        profil_phone = findViewById(R.id.profil_phone);
        txtOrganisasi = findViewById(R.id.txtOrganisasi);
        mLayoutImages = findViewById(R.id.mLayoutImages);


        // Gson returns null when the "detail" extra is absent, which sends control to the extra
        // scan in onNewIntent; a present but malformed JSON string throws from here instead.
        dataActivitiesItem = new Gson().fromJson(getIntent().getStringExtra("detail"), ListDataBreak.class);
        if (dataActivitiesItem != null) {
            // Only the break's ID is taken from the passed record; everything shown on screen
            // comes from the fresh server response.
            mGetDetailBreak(dataActivitiesItem.getBreakInOutID());
        } else {
            // Calling onNewIntent directly reuses its extra scan for the launch intent.
            onNewIntent(getIntent());
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // Looks through every extra key; each key whose lower-cased name contains "body" is
            // read as a break ID.
            Bundle extras = intent.getExtras();
            if (extras != null) {
                Iterator keys = extras.keySet().iterator();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    if (key.toLowerCase().contains("body")) {
                        // The value is turned into text and parsed, so either "42" or the integer
                        // 42 fetches break 42. A non-numeric or null value throws, and the catch
                        // below ends the scan silently with no fetch and no error dialog. Two
                        // matching keys start two requests.
                        mGetDetailBreak(Integer.parseInt(extras.get(key) + ""));
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * This reads the latitude and longitude fields, so ShowData must set them before calling it.
     * The marker, once the image arrives, and the camera moves go through getMapAsync, so they
     * wait for the map if it is not ready yet.
     */
    public void mLoadMaps(DataDetailBreak data) {
        Log.v(TAG, latitude + " --- " + longitude);
        // Requests the break's photo, base_url plus EmployeePhotoUrl, as a bitmap that becomes the
        // map marker icon.
        Glide.with(this).asBitmap().load(getResources().getString(R.string.base_url) + data.getEmployeePhotoUrl())
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Now, get bitmap from your local drawable.
                        Glide.with(DetailBreakActivity.this).asBitmap().load(R.drawable.profile)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        mapFragment.getMapAsync(googleMap -> googleMap.addMarker(new MarkerOptions()
                                                .position(new LatLng(latitude, longitude))
                                                .title(getResources().getString(R.string.title_lokasi_break))
                                                .icon(BitmapDescriptorFactory.fromBitmap(BitmapImage.markerUserImageOnMaps(resource, DetailBreakActivity.this)))));
                                    }
                                });
                        // Returning false lets Glide continue its normal failure handling for the
                        // target below, which then receives no bitmap.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        Log.e("Bitmap", "onResourceReady");
                        // Returning false lets the bitmap reach the SimpleTarget below, which
                        // places the marker.
                        return false;
                    }
                }).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // The marker is added inside getMapAsync so it waits for the map; it uses the
                // latitude and longitude fields as they are when this callback runs.
                mapFragment.getMapAsync(googleMap -> googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(latitude, longitude))
                        .title(getResources().getString(R.string.title_lokasi_break))
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapImage.markerUserImageOnMaps(resource, DetailBreakActivity.this)))));
                Log.e("Bitmap", "OnResource ready: " + resource);
            }
        });
        // Two camera moves are queued: first a zoom-10 view of the point, then a zoom-16,
        // north-up, untilted position on the same point.
        mapFragment.getMapAsync(googleMap -> googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 10)));
        CameraPosition position = new CameraPosition.Builder()
                .target(new LatLng(latitude, longitude))
                .zoom(16f)
                .bearing(0.0f)
                .tilt(0.0f)
                .build();
        // Both moves aim at the same point, so the map ends centred on the break; once both have
        // run, the zoom-16 view is the final one.
        mapFragment.getMapAsync(googleMap -> googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(position)));
    }

    @Override
    public void onMapReady(@NonNull final GoogleMap googleMap) {
        // Removes any markers or shapes already on this map before the style is set.
        googleMap.clear();
        try {
            // GeneralUtil.IsDarkTheme chooses between the night and day style JSON; a missing raw
            // resource is only logged, and the map keeps its default style.
            if (GeneralUtil.IsDarkTheme(DetailBreakActivity.this)) {
                googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(DetailBreakActivity.this, R.raw.my_json_maps_night));
            } else {
                googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(DetailBreakActivity.this, R.raw.my_json_maps));
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        this.mMap = googleMap;
        // Markers and camera moves come through getMapAsync, so they are still drawn without
        // location permission. Only the UI settings below are skipped and keep their defaults.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Runs only with a location permission granted: it turns off the toolbar, the indoor level
        // picker and the my-location button and keeps the compass on.
        this.mMap.getUiSettings().setMapToolbarEnabled(false);
        this.mMap.getUiSettings().setIndoorLevelPickerEnabled(false);
        this.mMap.getUiSettings().setMyLocationButtonEnabled(false);
        this.mMap.getUiSettings().setCompassEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action bar home arrow exits the same way as back: it blanks the filter preference,
        // then finishes.
        if (id == android.R.id.home) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor.putString(getResources().getString(R.string.pref_onbackpress_filter), "").apply();
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("ResourceAsColor")
    public void mGetDetailBreak(int id) {

        try {
            loading.show();
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            // Token stored under pref_token, or an empty string when none is saved; it is sent
            // with the request as the service's second argument.
            String token = preferences.getString(getResources().getString(R.string.pref_token), "");
            // A new client and Retrofit instance are built on each call, with connect, read and
            // write timeouts all set to AppConstants.TIMEOUT_REQUEST seconds.
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS);
            OkHttpClient client = httpClient.build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            // The ID is sent as a string; for example, 42 becomes "42".
            Call<ResponseDetailBreak> call = service.mGetDetailBreaks(String.valueOf(id), token);
            // enqueue runs the request off the main thread, and Retrofit on Android delivers both
            // callbacks on the main thread, so they can touch views and dialogs directly.
            call.enqueue(new Callback<ResponseDetailBreak>() {
                @Override
                public void onResponse(Call<ResponseDetailBreak> call, Response<ResponseDetailBreak> response) {
                    // A screen turned while the request was on its way is destroyed; the new one
                    // asks again.
                    if (isDestroyed()) return;
                    if (response.isSuccessful()) {
                        Log.v(TAG, response.toString());
                        try {
                            // Only errCode 0 fills the screen. Any other code shows the error
                            // dialog and leaves the details hidden. A null body throws, which the
                            // catch turns into the error dialog.
                            if (response.body().getErrCode() == 0) {
                                ShowData(response.body().getData());
                            } else {
                                messageDialog.mShowMessageError(DetailBreakActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                            }
                        } catch (Exception ex) {
                            messageDialog.mShowMessageError(DetailBreakActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                        }
                        // Dismissed after ShowData or the error dialog has run, so the progress
                        // dialog stays up while the screen is filled.
                        loading.dismiss();

                    } else {
                        // A non-2xx HTTP status ends here with the same generic error dialog.
                        loading.dismiss();
                        try {
                            messageDialog.mShowMessageError(DetailBreakActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                        } catch (Exception ex) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDetailBreak> call, Throwable t) {
                    // Network errors and response conversion failures reach onFailure and get the
                    // same error dialog.
                    if (isDestroyed()) return;
                    loading.dismiss();
                    messageDialog.mShowMessageError(DetailBreakActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));

                }
            });
        } catch (Exception ex) {
            // Reached only if building or enqueueing the request throws; failures of the request
            // itself go to the callbacks.
            Log.v(TAG, ex.getMessage());
            loading.dismiss();
            messageDialog.mShowMessageError(DetailBreakActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));

        }

    }

    @SuppressLint("StringFormatMatches")
    private void ShowData(DataDetailBreak data) {
        scrollView.setVisibility(View.VISIBLE);
        txtLevel.setText(data.getEmployeeLevel());
        // Shown as the name, two spaces, a bar, two spaces, then the position, e.g. "A  |  B".
        txtOrganisasi.setText(data.getName() + "  |  " + (data.getEmployeePosition()));

        txtTipe.setText(data.getInOut());
        // One of two labels, chosen by whether the record came from the mobile app.
        txtVia.setText((data.getIsMobileApp() ? getResources().getString(R.string.title_aplikasi) : getResources().getString(R.string.title_mesin_finger)));
        txtCompany.setText(data.getEmployeeCompanyName());
        // The sign prefix is empty when DefaultFormatter.isNegative holds for the offset and a
        // plus sign otherwise; the offset value itself is appended after it below.
        String simbolGmt = DefaultFormatter.isNegative(data.getDateTimeGMT()) ? "" : "+";
        if (data.getDuration() != null) {
            trDurasi.setVisibility(View.VISIBLE);
            try {
                // The minutes are split into hours and remainder with Double arithmetic, then
                // truncated. For 135, 135/60 = 2.25 shows as 2 and 135 % 60 = 15, so the text
                // reads 2 hours, 15 minutes, total 135. Any exception leaves the row visible with
                // its previous text.
                Double jam = data.getDuration() / 60;
                Double menit = data.getDuration() % 60;
                Double total = data.getDuration();

                txtDurasi.setText(jam.intValue() + " " + getResources().getString(R.string.title_jam) +
                        " " + menit.intValue() + " " + getResources().getString(R.string.title_menit) +
                        " ( " + getResources().getString(R.string.title_total) + " " + total.intValue() + " " + getResources().getString(R.string.title_menit) + " )");
            } catch (Exception ex) {
            }

        } else {
            trDurasi.setVisibility(View.GONE);
        }

        // Formatted date, then "GMT", the prefix and the offset; for example, an offset of 7 with
        // isNegative false gives "... GMT+7".
        String dateTime = DefaultFormatter.changeFormatDate(data.getDateTime()) + " GMT" + simbolGmt + String.valueOf(data.getDateTimeGMT());
        mTxtStart.setText(dateTime);

        // Only the exact string "START" gets the start icon; every other value, including other
        // casings, gets the end icon.
        if (data.getInOut().equals("START")) {
            txtTipe.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.break_start_drawable), null);
        } else {
            txtTipe.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.break_end_drawable), null);

        }


        // Turns off both the disk and the memory cache for the profile photo loads below, so each
        // load goes to the network.
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        options.skipMemoryCache(true);


        // With an employee photo path, the image is loaded from base_url plus that path, with a
        // loading icon as the thumbnail and a no-picture drawable on error.
        if (data.getEmployee().getPhotoUrl() != null) {
            profile_image.setVisibility(View.VISIBLE);
            Glide.with(this)

                    .load(getResources().getString(R.string.base_url) + data.getEmployee().getPhotoUrl())
                    .thumbnail(Glide.with(getApplicationContext())
                            .load(R.drawable.loooading_icon))
                    .apply(options)
                    .error(Glide.with(profile_image).load(R.drawable.no_picture))
                    .into(profile_image);

            // Tapping opens ZoomPhotoActivity with the relative photo path in the "image" extra.
            profile_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), ZoomPhotoActivity.class);
                    intent.putExtra("image", data.getEmployee().getPhotoUrl().toString());
                    startActivity(intent);
                }
            });

        } else {
            // Without a photo path, a generated 200 by 200 avatar is set from the email and
            // GeneralUtil.SplitName of the full name with 2.
            profile_image.setImageDrawable(BitmapImage.AvatarImage(data.getEmployee().getEmail(), GeneralUtil.SplitName(data.getEmployee().getFullName(), 2), 200, 200));
        }

        try {
            // Both coordinates must be present. A value that Double.parseDouble rejects throws
            // into the empty catch, which skips both the address and the map.
            if (data.getLatitude() != null && data.getLongitude() != null) {
                latitude = Double.parseDouble(data.getLatitude());
                longitude = Double.parseDouble(data.getLongitude());
                if (data.getAddress() != null) {
                    if (!data.getAddress().equals("")) { // ia address nya tidak kosong
                        txtAlamat.setText(data.getAddress());
                    } else { // ambil address lewat maps
                        // The server address is empty, so the stored coordinates are
                        // reverse-geocoded instead, off the main thread, as the lookup blocks.
                        new Thread(() -> getAddress(this, latitude, longitude)).start();
                    }
                } else { // ambil address lewat maps
                    // A null address is looked up from the coordinates in the same way as an empty
                    // one.
                    new Thread(() -> getAddress(this, latitude, longitude)).start();
                }

                // Called after the fields are set, because mLoadMaps reads latitude and longitude
                // rather than the record.
                mLoadMaps(data);
            }
        } catch (Exception ex) {
        }

        if (data.getEmployee() != null) {
            if (data.getEmployee().getFirstName() != null) {
                profil_nama.setText(data.getEmployee().getFirstName() + " " + data.getEmployee().getLastName());
            }

            // A star marks leaders; the else branch clears any right-hand drawable, so the name
            // has no icon.
            if (data.getEmployeeIsLeader()) {
                profil_nama.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.star_is_leasder), null);
            } else {
                profil_nama.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            // Each field is set only when it is present; a null keeps whatever text the layout
            // holds.
            if (data.getEmployee().getNik() != null) {
                profil_role.setText(data.getEmployee().getNik());
            }
            if (data.getEmployee().getEmail() != null) {
                profil_email.setText(data.getEmployee().getEmail());
            }
            if (data.getEmployee().getPhone() != null) {
                profil_phone.setText(data.getEmployee().getPhone());
            }

            // Contact actions need a non-empty phone number; otherwise the contact icon keeps its
            // layout state and gets no listener here.
            if (data.getEmployee().getPhone() != null && !data.getEmployee().getPhone().equals("")) {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
                // The signed-in employee's ID from preferences is compared as text with the
                // record's employee ID; for example, 17 and "17" match.
                String employId = preferences.getString(getResources().getString(R.string.pref_employeeid), "");
                // No contact actions for the signed-in employee's own record
                if (!String.valueOf(data.getEmployee().getEmployeeID()).equals(employId)) {
                    imgContact.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A fresh sheet is inflated on each tap, and its listeners read the
                            // phone and name from the captured data.
                            final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(DetailBreakActivity.this, R.style.SheetDialog);
                            View sheetView = LayoutInflater.from(DetailBreakActivity.this).inflate(R.layout.dialog_contact, null);
                            LinearLayout llClose = (LinearLayout) sheetView.findViewById(R.id.llClose);
                            llClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mBottomSheetDialog.dismiss();
                                }
                            });

                            LinearLayout llCall = (LinearLayout) sheetView.findViewById(R.id.llCall);
                            llCall.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mBottomSheetDialog.dismiss();
                                    if (!data.getEmployee().getPhone().equals("") && data.getEmployee().getPhone() != null) {
                                        // Without CALL_PHONE, the permission is requested with
                                        // REQUEST_PHONE_CALL and no call is placed on this tap.
                                        // With the permission, ACTION_CALL dials the trimmed
                                        // number directly.
                                        if (ActivityCompat.checkSelfPermission(DetailBreakActivity.this,
                                                Manifest.permission.CALL_PHONE)
                                                != PackageManager.PERMISSION_GRANTED) {
                                            ActivityCompat.requestPermissions(DetailBreakActivity.this,
                                                    new String[]{Manifest.permission.CALL_PHONE},
                                                    REQUEST_PHONE_CALL);
                                        } else {
                                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + data.getEmployee().getPhone().trim()));
                                            // NEW_TASK is needed because the activity is started
                                            // from the application context rather than from this
                                            // activity.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            getApplicationContext().startActivity(intent);
                                        }
                                    } else {
                                        MDToast.makeText(DetailBreakActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                    }
                                }
                            });

                            LinearLayout llSend = (LinearLayout) sheetView.findViewById(R.id.llSend);
                            llSend.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mBottomSheetDialog.dismiss();
                                    if (!data.getEmployee().getPhone().equals("") && data.getEmployee().getPhone() != null) {
                                        // An smsto URI with ACTION_SENDTO opens a messaging app
                                        // addressed to the trimmed number.
                                        String uri = "smsto:" + data.getEmployee().getPhone().trim();
                                        Intent it = new Intent(Intent.ACTION_SENDTO, Uri.parse(uri));
                                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        getApplicationContext().startActivity(it);
                                    } else {
                                        MDToast.makeText(DetailBreakActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                    }
                                }
                            });

                            LinearLayout llSave = (LinearLayout) sheetView.findViewById(R.id.llSave);
                            llSave.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mBottomSheetDialog.dismiss();
                                    if (!data.getEmployee().getPhone().equals("") && data.getEmployee().getPhone() != null) {
                                        String name = data.getEmployee().getFirstName() + " " + data.getEmployee().getLastName();
                                        String phone = data.getEmployee().getPhone();
                                        // Opens the system insert-contact screen with the first
                                        // and last name and the phone number prefilled, using
                                        // request code 1.
                                        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
                                        intent.setType("vnd.android.cursor.dir/raw_contact");
                                        intent.putExtra(ContactsContract.Intents.Insert.NAME, name)
                                                .putExtra(ContactsContract.Intents.Insert.PHONE, phone);
                                        startActivityForResult(intent, 1);
                                    } else {
                                        MDToast.makeText(DetailBreakActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                    }
                                }
                            });

                            LinearLayout llChat = (LinearLayout) sheetView.findViewById(R.id.llChat);
                            llChat.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mBottomSheetDialog.dismiss();
                                    if (!data.getEmployee().getPhone().equals("") && data.getEmployee().getPhone() != null) {
                                        // Passes the trimmed number and an empty message text to
                                        // the ActionContact helper.
                                        ActionContact.ChatWhatsApp(DetailBreakActivity.this, data.getEmployee().getPhone().trim(), "");
                                    } else {
                                        MDToast.makeText(DetailBreakActivity.this, getResources().getString(R.string.title_telp_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                    }
                                }
                            });
                            TextView txtTitle = (TextView) sheetView.findViewById(R.id.txtNama);
                            // The sheet header shows the employee's first and last name.
                            txtTitle.setText(data.getEmployee().getFirstName() + " " + data.getEmployee().getLastName());

                            mBottomSheetDialog.setContentView(sheetView);
                            mBottomSheetDialog.show();

                        }
                    });
                } else {
                    // On the signed-in employee's own record, the contact icon is hidden.
                    imgContact.setVisibility(View.GONE);
                }
            }

            // This request replaces the one started above for the same view, so when
            // EmployeePhotoUrl is present it decides the picture, and the zoom screen receives
            // that same path (the employee's own PhotoUrl may be null here).
            if (data.getEmployeePhotoUrl() != null) {

                // Uses the same options as the load above, with no disk or memory cache, but falls
                // back to the profile drawable on error instead of no_picture.
                Glide.with(this)

                        .load(getResources().getString(R.string.base_url) + data.getEmployeePhotoUrl())
                        .apply(options)
                        .error(Glide.with(profile_image).load(R.drawable.profile))
                        .into(profile_image);
                profile_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), ZoomPhotoActivity.class);
                        intent.putExtra("image", data.getEmployeePhotoUrl());
                        startActivity(intent);
                    }
                });

            } else {
                // The fallback avatar uses the break record's ID as its first argument, where the
                // earlier fallback used the email; the name parts and the 200 by 200 size are the
                // same.
                profile_image.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(data.getBreakInOutID()), GeneralUtil.SplitName(data.getEmployee().getFullName(), 2), 200, 200));
            }

        }

    }

    /**
     * Runs on the background thread started in ShowData because Geocoder.getFromLocation blocks.
     * It asks for one result and posts only the first address line to txtAlamat on the UI thread;
     * the other parts are only logged. An empty result, an IOException or an
     * IllegalArgumentException for out-of-range coordinates leaves the address text unchanged.
     */
    void getAddress(Context ctx, double lat, double lng) {
        try {
            Geocoder geocoder = new Geocoder(ctx, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            if (addresses != null && addresses.size() > 0) {
                String address = addresses.get(0).getAddressLine(0);
                String city = addresses.get(0).getLocality();
                String state = addresses.get(0).getAdminArea();
                addresses.get(0).getCountryName();
                String postalCode = addresses.get(0).getPostalCode();
                String knownName = addresses.get(0).getFeatureName(); // Only if available else return NULL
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
        // Reapplies the stored language each time the screen resumes, as onCreate does.
        MyContextWrapper.refreshBahasa(DetailBreakActivity.this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The activity has no resources of its own yet, so the stored language code is read
        // through the incoming context; an empty code falls back to "en".
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(newBase);
        String langCode = pref.getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        if (langCode.equals("") || langCode.equals(null)) {
            langCode = "en";
        }
        // The wrapped context carries that language into every resource this activity loads.
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, langCode));
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
