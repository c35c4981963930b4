/*
 * Lets the user pick a point on a map and hands its coordinates and an address line back to the
 * activity that started it. onCreate reads the START_OR_END extra, which picks both the bar title
 * and the result code, and asks the map fragment for its map. onMapReady stores the map and, when
 * a location permission is held, centres it on the last known fix. choose reads the camera target
 * under the pin, looks up its address with getAddress and finishes with the result.
 */
package app.beltetec.hras;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.beltetec.hras.util.MyContextWrapper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.List;
import java.util.Locale;

/**
 * Picks the place of one side of a past attendance request (CreateRequestAttendancePastActivity,
 * extra START_OR_END "start" or "end"). The map opens on the device's last location; the user
 * moves it under the centre pin and confirms. The result code tells the caller which side it was
 * (92 check-in, 93 check-out), with LATITUDE, LONGITUDE and LOCATION_ADDRESS.
 */
public class SelectLocationActivity extends AppCompatActivity implements OnMapReadyCallback {
    /**
     * The two codes differ so the result code alone tells the caller which side was picked; both
     * results carry the same three extras.
     */
    public static final int RESULT_START = 92;
    public static final int RESULT_END = 93;

    /**
     * Null until onMapReady runs; choose returns early while it is null, so a tap on the button
     * before the map loads is ignored.
     */
    private GoogleMap mMap;
    private TextView txtAlamat;
    private String startOrEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(this);
        setContentView(R.layout.activity_select_location);
        // May be null; every use compares with "end".equals, so a missing extra gives the check-in
        // title and RESULT_START.
        startOrEnd = getIntent().getStringExtra("START_OR_END");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(
                "end".equals(startOrEnd) ? R.string.title_lokasi_check_out : R.string.title_lokasi_check_in));
        SS.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        txtAlamat = findViewById(R.id.txtAlamat);
        Button btnPilih = findViewById(R.id.btnPilih);
        btnPilih.setOnClickListener(v -> choose());

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.getUiSettings().setScrollGesturesEnabled(true);
        // Either permission is enough. With neither, the method returns and the camera is never
        // moved, so the user must pan by hand.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(this);
        // getLastLocation reports null when no fix is cached, and the camera then stays where it
        // is. The listener is tied to this activity, so it is removed when the activity stops.
        client.getLastLocation().addOnSuccessListener(this, location -> {
            if (location != null) {
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16));
            }
        });
    }

    /**
     * The pin marks the camera's target. A point at 0,0 means no place was found yet: the caller
     * would refuse it, so it is not returned.
     */
    private void choose() {
        if (mMap == null) {
            return;
        }
        LatLng target = mMap.getCameraPosition().target;
        if (target.latitude == 0 && target.longitude == 0) {
            MDToast.makeText(this, getResources().getString(R.string.title_gagal_mendapatkan_lokasi), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            return;
        }
        // getAddress runs on this thread before the result is built, so the screen waits for the
        // lookup to end or fail.
        String address = getAddress(target.latitude, target.longitude);
        txtAlamat.setText(address);
        Intent data = new Intent();
        data.putExtra("LATITUDE", target.latitude);
        data.putExtra("LONGITUDE", target.longitude);
        data.putExtra("LOCATION_ADDRESS", address);
        // With START_OR_END "end" the code is 93; with "start", null or any other value it is 92.
        setResult("end".equals(startOrEnd) ? RESULT_END : RESULT_START, data);
        finish();
    }

    /** First address line of the geocoder's match, or "-" when there is none. */
    private String getAddress(double latitude, double longitude) {
        try {
            // Asks for at most one match. A throw from the lookup, or an empty or null reply, ends
            // at the "-" below.
            List<Address> addresses = new Geocoder(this, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() > 0 && addresses.get(0).getAddressLine(0) != null) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            // No geocoder answer: the coordinates alone are returned.
        }
        return "-";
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
    protected void attachBaseContext(Context newBase) {
        // An empty or unset language preference falls back to "en"; the wrapped context is
        // attached before onCreate, so the layout inflates in that locale.
        String lang = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        if (lang.equals("")) {
            lang = "en";
        }
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, lang));
    }
}
