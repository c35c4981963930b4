/*
 * Shows one task item's report from the JSON "detail" extra: its name, the done/total count,
 * finish date, note, address, an optional photo and, when coordinates exist, a map marker.
 * onCreate fills the views and, only when latitude and longitude are both present, adds a new map
 * fragment whose onMapReady parses them. A missing item hides the whole screen, and coordinates
 * that won't parse hide the map area.
 */
package app.beltetec.hras;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.beltetec.hras.model.DataTaskIDDetailItem;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.MyContextWrapper;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;

/**
 * What the assignee reported for one finished task item: when, the note, the photo and the place
 * on a map. Opened from DetailTaskActivity and DetailTaskKuActivity with the item as JSON under
 * "detail", the employee's photo URL under "employeeImage" and the "done/total" count under "Sum".
 */
public class DetailTaskDetailActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Parsed once in onCreate and read again by onMapReady and the photo click.
     */
    private DataTaskIDDetailItem item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(this);
        setContentView(R.layout.activity_detail_task_detail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.task_detail));
        SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);

        // Gson returns null when the extra is missing, which the check below handles.
        item = new Gson().fromJson(getIntent().getStringExtra("detail"), DataTaskIDDetailItem.class);

        ImageView imgCChecked = findViewById(R.id.imgCChecked);
        TextView txtDetails = findViewById(R.id.txtDetails);
        TextView txtSum = findViewById(R.id.txtSum);
        TextView mTxtDate = findViewById(R.id.mTxtDate);
        TextView mTxtNote = findViewById(R.id.mTxtNote);
        TextView txtAlamat = findViewById(R.id.txtAlamat);
        ImageView mImageView = findViewById(R.id.mImageView);
        LinearLayout rlmapss = findViewById(R.id.rlmapss);

        // With no item nothing is filled in and no map is requested, so onMapReady never runs on a
        // null item.
        if (item == null) {
            findViewById(R.id.scrollView).setVisibility(View.GONE);
            return;
        }

        txtDetails.setText(item.getTaskName());
        // The count arrives already formatted by the opening screen and is shown as it is.
        txtSum.setText(getIntent().getStringExtra("Sum"));
        // The icon follows isIsFinish, so an unfinished item shows the unchecked mark.
        imgCChecked.setImageResource(item.isIsFinish() ? R.drawable.ic_task_checked : R.drawable.ic_task_unchecked);
        // Missing values show "-" rather than an empty field; the note and address also treat an
        // empty string as missing.
        mTxtDate.setText(item.getDateFinish() != null ? DefaultFormatter.changeFormatDate(item.getDateFinish()) : "-");
        mTxtNote.setText(item.getNote() != null && !item.getNote().isEmpty() ? item.getNote() : "-");
        txtAlamat.setText(item.getAddress() != null && !item.getAddress().isEmpty() ? item.getAddress() : "-");

        // The photo path is relative to base_url, as the server stores uploads.
        if (item.getFilePath() != null && !item.getFilePath().isEmpty()) {
            Glide.with(this).load(getResources().getString(R.string.base_url) + item.getFilePath())
                    .error(Glide.with(mImageView).load(R.drawable.no_picture)).into(mImageView);
            // ZoomPhotoActivity gets the relative path, not the full URL.
            mImageView.setOnClickListener(view -> {
                Intent intent = new Intent(getApplicationContext(), ZoomPhotoActivity.class);
                intent.putExtra("image", item.getFilePath());
                startActivity(intent);
            });
        }

        // The map is shown only when the report carries a place.
        if (item.getLatitude() != null && item.getLongitude() != null) {
            SupportMapFragment mapFragment = new SupportMapFragment();
            // commitNow adds the fragment at once, replacing whatever rlmapss holds, before
            // getMapAsync is called on it.
            getSupportFragmentManager().beginTransaction().replace(R.id.rlmapss, mapFragment).commitNow();
            mapFragment.getMapAsync(this);
        } else {
            // Without both coordinates no map fragment is created at all.
            rlmapss.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            // The coordinates are strings; a non-numeric value throws NumberFormatException,
            // caught below.
            LatLng place = new LatLng(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude()));
            googleMap.addMarker(new MarkerOptions().position(place).title(item.getTaskName()));
            // moveCamera jumps straight to zoom level 15 without animating.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(place, 15));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            // On unreadable coordinates the map area is hidden instead of showing an empty map.
            findViewById(R.id.rlmapss).setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void attachBaseContext(Context base) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(base);
        String language = preferences.getString(base.getResources().getString(R.string.pref_bahasa), "");
        // An empty saved language falls back to English before the locale is applied.
        language = language.equals("") ? "en" : language;
        super.attachBaseContext(MyContextWrapper.changeLang(base, language));
    }
}
