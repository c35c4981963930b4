/*
 * Shows one asset and its tracking history, without any way to change them. onCreate hides the
 * action buttons of the layout and sets up the tracking list. It then reads the asset id from the
 * JSON row passed under "detail". DetailAset fetches the current record with the stored token, and
 * ShowData fills the fields and reverses the history so the newest entry is on top. An inline
 * progress bar marks the request, and the scroll view stays hidden until a record with errCode 0
 * arrives.
 */
package app.beltetec.hras;

import android.content.Context;
import android.content.Intent;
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
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.DetailAsetAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataDetailAsetGeneral;
import app.beltetec.hras.model.DataDetailAssetsAssetTracking;
import app.beltetec.hras.model.DataTrackingAset;
import app.beltetec.hras.model.ResponseDetailAsetGeneral;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * An asset of the asset list (ListAssetFragment), read only: its data and its tracking, newest
 * first. Accepting, handing over and re-dating belong to the holder's own screen,
 * DetailTrackingAsetKuActivity.
 */
public class DetailTrackingAsetActivity extends AppCompatActivity {
    /**
     * Being final, this field stays the list handed to the adapter in onCreate; ShowData refills
     * it in place.
     */
    private final List<DataDetailAssetsAssetTracking> data = new ArrayList<>();
    private DetailAsetAdapter cAdapter;
    private TextView txtNama, txtKategori, txtLocation, txtCreator, txtDateCreate, txtNote, txtDate, textNoInternet;
    private ImageView mImageView;
    private TableRow trExpired;
    private ScrollView scroolview1;
    /**
     * An inline progress bar from the layout, not a dialog, so nothing blocks the back button
     * during the load.
     */
    private ProgressBar loading;
    private MessageDialog messageDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(this);
        setContentView(R.layout.activity_detail_tracking);

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.detail_aset));
        SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);

        txtNama = findViewById(R.id.txtNama);
        txtKategori = findViewById(R.id.txtKategori);
        txtLocation = findViewById(R.id.txtLocation);
        txtCreator = findViewById(R.id.txtCreator);
        txtDateCreate = findViewById(R.id.txtDateCreate);
        txtNote = findViewById(R.id.txtNote);
        txtDate = findViewById(R.id.txtDate);
        textNoInternet = findViewById(R.id.textNoInternet);
        mImageView = findViewById(R.id.mImageView);
        trExpired = findViewById(R.id.trExpired);
        scroolview1 = findViewById(R.id.scroolview1);
        loading = findViewById(R.id.loading);
        // Hidden until ShowData runs, so a failed load leaves only the error dialog.
        scroolview1.setVisibility(View.GONE);
        // This class never shows this text again.
        textNoInternet.setVisibility(View.GONE);
        // Read only: the holder answers and hands on from his own screen.
        for (int id : new int[]{R.id.btnUpdate, R.id.btnApprove, R.id.btnReject, R.id.btnKadaluarsa}) {
            ((MaterialButton) findViewById(id)).setVisibility(View.GONE);
        }
        messageDialog = new MessageDialog();

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // The adapter gets the application context, not the activity.
        cAdapter = new DetailAsetAdapter(data, getApplicationContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(cAdapter);

        // A missing extra makes Gson return null. In that case no request starts, the progress bar
        // is never shown, and the screen stays empty.
        DataTrackingAset dataAset = new Gson().fromJson(getIntent().getStringExtra("detail"), DataTrackingAset.class);
        if (dataAset != null) {
            // Only the id is taken from the row; every shown value comes from the server's current
            // record.
            DetailAset(String.valueOf(dataAset.getAssetID()));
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

    private void DetailAset(String idAset) {
        // Each branch below hides the bar again: success, error answer, failure and exception.
        loading.setVisibility(View.VISIBLE);
        try {
            String token = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_token), "");
            // Connect, read and write each wait up to TIMEOUT_REQUEST seconds.
            OkHttpClient okClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            // Retrofit runs the call in the background and delivers these callbacks on the main
            // thread, so they may touch the views directly.
            service.getDetailAsetGeneral(token, idAset).enqueue(new Callback<ResponseDetailAsetGeneral>() {
                @Override
                public void onResponse(Call<ResponseDetailAsetGeneral> call, Response<ResponseDetailAsetGeneral> response) {
                    loading.setVisibility(View.GONE);
                    // All three checks must pass. Any other outcome shows the same generic loading
                    // error, and the server's errMessage is not shown.
                    if (response.isSuccessful() && response.body() != null && response.body().getErrCode() == 0) {
                        ShowData(response.body().getData());
                    } else {
                        messageDialog.mShowMessageError(DetailTrackingAsetActivity.this, getResources().getString(R.string.title_gagal),
                                getResources().getString(R.string.loading_error));
                    }
                }

                @Override
                public void onFailure(Call<ResponseDetailAsetGeneral> call, Throwable t) {
                    // Network errors and timeouts both end here.
                    loading.setVisibility(View.GONE);
                    messageDialog.mShowMessageError(DetailTrackingAsetActivity.this, getResources().getString(R.string.title_gagal),
                            getResources().getString(R.string.loading_error));
                }
            });
        } catch (Exception e) {
            // This catches errors raised while building the request, for example a malformed
            // base_url, before anything is enqueued.
            loading.setVisibility(View.GONE);
            messageDialog.mShowMessageError(DetailTrackingAsetActivity.this, getResources().getString(R.string.title_gagal),
                    getResources().getString(R.string.loading_error));
        }
    }

    private void ShowData(final DataDetailAsetGeneral aset) {
        scroolview1.setVisibility(View.VISIBLE);
        // The server lists the tracking oldest first; the newest is shown on top.
        data.clear();
        data.addAll(aset.getAssetTrackings());
        // For example, tracking received as A, B, C (oldest first) is shown as C, B, A.
        Collections.reverse(data);
        // The whole list is redrawn because every position may have changed after the reversal.
        cAdapter.notifyDataSetChanged();

        txtNama.setText(aset.getName());
        txtNote.setText(aset.getNote());
        // The category name comes from the constanta object; without one, the field is emptied.
        txtKategori.setText(aset.getConstanta() != null ? aset.getConstanta().getName() : "");
        txtLocation.setText(aset.getLastLocation());
        // Without an employee, the holder field keeps the layout's text.
        if (aset.getEmployee() != null) {
            txtCreator.setText(aset.getEmployee().getFirstName() + " " + aset.getEmployee().getLastName());
        }
        if (aset.getDateCreated() != null) {
            // Creation and expiry dates are both shown without the time of day.
            txtDateCreate.setText(DefaultFormatter.changeFormatDateWithOutHour(aset.getDateCreated()));
        }
        // The expiry row is set visible or gone on each call, so it appears only for an asset that
        // has an expiry date.
        if (aset.getExpiredDate() != null) {
            txtDate.setText(DefaultFormatter.changeFormatDateWithOutHour(aset.getExpiredDate()));
            trExpired.setVisibility(View.VISIBLE);
        } else {
            trExpired.setVisibility(View.GONE);
        }
        if (aset.getFilePath() != null) {
            // The file path is appended to base_url. If loading fails, Glide shows the no_picture
            // drawable. Tapping the image opens the zoom screen with the relative path.
            Glide.with(this).load(getResources().getString(R.string.base_url) + aset.getFilePath())
                    .error(Glide.with(mImageView).load(R.drawable.no_picture)).into(mImageView);
            mImageView.setOnClickListener(view -> {
                Intent intent = new Intent(getApplicationContext(), ZoomPhotoActivity.class);
                intent.putExtra("image", aset.getFilePath());
                startActivity(intent);
            });
        } else {
            // An asset without a file hides the image view.
            mImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MyContextWrapper.refreshBahasa(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate. The language stored under pref_bahasa wraps the base context,
        // falling back to "en" when unset.
        String language = PreferenceManager.getDefaultSharedPreferences(newBase)
                .getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        if (language.equals("")) {
            language = "en";
        }
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, language));
    }
}
