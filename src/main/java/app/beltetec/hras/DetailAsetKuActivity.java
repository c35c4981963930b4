/*
 * Shows one asset's detail screen, with the approval button left at its layout visibility.
 * onCreate decodes the asset from the JSON "detail" extra, binds the views to an empty tracking
 * list, and calls DetailAsetGeneral. That method fetches the detail using the saved token; on
 * success it appends the tracking rows to the list the adapter shares, reveals the scroll view,
 * and fills the header and photo through ShowData. prosesRequest writes the asset ID to
 * preferences and then opens ApproveAssetFragment. attachBaseContext applies the saved language,
 * or English, before resources are loaded.
 */
package app.beltetec.hras;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.DetailAsetAdapter;
import app.beltetec.hras.fragment.ApproveAssetFragment;
import app.beltetec.hras.model.DataAset;
import app.beltetec.hras.model.DataDetailAsetGeneral;
import app.beltetec.hras.model.DataDetailAssetsAssetTracking;
import app.beltetec.hras.model.ResponseDetailAsetGeneral;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DetailAsetKuActivity extends AppCompatActivity {


    /**
     * The same list instance is given to cAdapter, so appended rows show after
     * notifyDataSetChanged; it stays empty until the request succeeds.
     */
    private List<DataDetailAssetsAssetTracking> data = new ArrayList<>();
    /**
     * Set from the "detail" extra in onCreate. Its asset ID keys both the detail request and the
     * preference written by prosesRequest. A missing extra decodes to null, and the request step
     * then throws inside DetailAsetGeneral's try.
     */
    DataAset dataAset;
    private Button prosesRequest;
    /**
     * Progress dialog that cannot be cancelled, opened by DetailAsetGeneral and dismissed on each
     * of its outcomes.
     */
    SweetAlertDialog loading;
    private RecyclerView recyclerView;
    private DetailAsetAdapter cAdapter;
    private MessageDialog messageDialog;
    private CardView rlTracking;
    public TextView txtNama, txtKategori, txtLocation, txtCreator, txtDateCreate;
    private ImageView mImageView, mIconStatus;
    private ScrollView scroolview1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(DetailAsetKuActivity.this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.detail_aset));
        // Bolds the whole title, from index 0 to its length.
        SS.setSpan (new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
        setContentView(R.layout.activity_detail_tracking);
        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }


        // Has to run before DetailAsetGeneral, which reads the asset ID.
        dataAset = new Gson().fromJson(getIntent().getStringExtra("detail"), DataAset.class);
        txtNama = (TextView) findViewById(R.id.txtNama);
        txtKategori = (TextView) findViewById(R.id.txtKategori);
        txtLocation = (TextView) findViewById(R.id.txtLocation);
        txtCreator = (TextView) findViewById(R.id.txtCreator);
        txtDateCreate = (TextView) findViewById(R.id.txtDateCreate);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mImageView = (ImageView) findViewById(R.id.mImageView);
        rlTracking = (CardView) findViewById(R.id.rlTracking);
        // Unlike the scroll view, the button is not hidden here, so it keeps whatever visibility
        // the layout gives it and can trigger prosesRequest.
        prosesRequest = (Button) findViewById(R.id.prosesRequest);
        scroolview1 = (ScrollView) findViewById(R.id.scroolview1);
        // Hidden until the success branch of DetailAsetGeneral makes it visible.
        scroolview1.setVisibility(View.GONE);

        cAdapter = new DetailAsetAdapter(data, getApplicationContext());
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecorationHorizontal = new DividerItemDecoration(DetailAsetKuActivity.this,
                DividerItemDecoration.VERTICAL);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(DetailAsetKuActivity.this, DividerItemDecoration.VERTICAL);
        Drawable ND = ContextCompat.getDrawable(DetailAsetKuActivity.this, R.drawable.divider);
        itemDecoration.setDrawable(ND);
        recyclerView.setAdapter(cAdapter);
        // The click callbacks are empty, so touching a row does nothing.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        messageDialog = new MessageDialog();
        // Created before the request starts, because DetailAsetGeneral shows it and its callbacks
        // dismiss it.
        loading = new SweetAlertDialog(DetailAsetKuActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#071f4b"));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        // Runs last, once the asset, views, adapter, dialog and messageDialog all exist, because
        // the request and its callbacks use each of them.
        DetailAsetGeneral();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        switch (item.getItemId()) {
            // The Up arrow finishes this activity.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends one request for the asset's detail. Every outcome dismisses the loading dialog, and
     * every outcome except errCode 0 with complete data shows the same error message.
     */
    public void DetailAsetGeneral() {
        loading.show();
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(DetailAsetKuActivity.this);
            // An empty string is sent as the token when none has been saved.
            String token = preferences.getString(getResources().getString(R.string.pref_token), "");
            // Retrofit is rebuilt on each call from base_url; a malformed base URL, or one without
            // a trailing slash, throws into the outer catch.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            // prepare call in Retrofit 2
            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);

            Call<ResponseDetailAsetGeneral> call = api.getDetailAsetGeneral(token, dataAset.getAssetID().toString());

            //asynchronous call
            call.enqueue(new Callback<ResponseDetailAsetGeneral>() {
                @Override
                public void onResponse(Call<ResponseDetailAsetGeneral> call, Response<ResponseDetailAsetGeneral> response) {
                    // Only HTTP statuses from 200 to 299 count as successful; others fall to the
                    // last else.
                    if (response.isSuccessful()) {
                        // Beyond the HTTP status, the body's errCode must be 0; any other code
                        // shows the error message.
                        if (response.body().getErrCode()==0) {
                            loading.dismiss();
                            try {
                                // Appends without clearing, so repeated calls add to the rows
                                // already shown.
                                data.addAll(response.body().getData().getAssetTrackings());
                                cAdapter.notifyDataSetChanged();
                                scroolview1.setVisibility(View.VISIBLE);
                                // A null data object or nested field throws here or in ShowData
                                // and is caught below, which shows the error message after the
                                // scroll view may already be visible.
                                ShowData(response.body().getData());
                            } catch (Exception ex) {
                                try {
                                    messageDialog.mShowMessageError(DetailAsetKuActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                                } catch (Exception ex2) { }
                            }
                        } else {
                            loading.dismiss();
                            try {
                                messageDialog.mShowMessageError(DetailAsetKuActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                            } catch (Exception ex) { }
                        }
                    } else {
                        loading.dismiss();
                        try {
                            messageDialog.mShowMessageError(DetailAsetKuActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                        } catch (Exception ex) { }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDetailAsetGeneral> call, Throwable t) {
                    loading.dismiss();
                    try {
                        messageDialog.mShowMessageError(DetailAsetKuActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                    } catch (Exception ex) { }
                }
            });
        } catch (Exception ex) {
            loading.dismiss();
            try {
                messageDialog.mShowMessageError(DetailAsetKuActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
            } catch (Exception ex2) { }
        }
    }

    /**
     * Copies the reply into the header views. The creator text is first name, one space, last
     * name, so "A" and "B" become "A B". A null category or employee throws back into the catch in
     * onResponse.
     */
    private void ShowData(DataDetailAsetGeneral data){
        txtNama.setText(data.getName());
        txtKategori.setText(data.getConstanta().getName());
        txtLocation.setText(data.getLastLocation());
        txtCreator.setText(data.getEmployee().getFirstName() + " "+data.getEmployee().getLastName());
        // The date is shown without the time and only when the reply has one.
        if (data.getDateCreated() != null) txtDateCreate.setText(DefaultFormatter.changeFormatDateWithOutHour(data.getDateCreated()));
        RequestOptions requestOptions = new RequestOptions();
        // With both caches off, the photo is fetched from the server on every load.
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        requestOptions.skipMemoryCache(true);
        if (data.getFilePath()!=null){
            // Loads base_url plus the relative path. A loading drawable shows meanwhile, and
            // no_picture is shown if loading fails.
            Glide.with(DetailAsetKuActivity.this).load(getResources().getString(R.string.base_url)+data.getFilePath())
                    .thumbnail(Glide.with(getApplicationContext()).load(R.drawable.loooading_icon))
                    .apply(requestOptions)
                    .error(Glide.with(mImageView).load(R.drawable.no_picture))
                    .into(mImageView);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), ZoomPhotoActivity.class);
                    // ZoomPhotoActivity gets the relative path, not the full URL.
                    intent.putExtra("image", data.getFilePath());
                    startActivity(intent);
                }
            });
        }else {
            // Without a path the image is removed from the layout, and tapping does nothing.
            mImageView.setVisibility(View.GONE);
        }
    }
    /**
     * Has the signature of an android:onClick handler. It saves the asset ID under
     * pref_dayoff_idProses in default preferences and then shows the dialog with an empty argument
     * bundle.
     */
    public void prosesRequest(View v){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(getResources().getString(R.string.pref_dayoff_idProses), dataAset.getAssetID().toString());
        editor.apply();
        FragmentManager fm = getFragmentManager();
        ApproveAssetFragment dialogFragment = new ApproveAssetFragment();
        Bundle args = new Bundle();
        dialogFragment.setArguments(args);
        // Uses the framework FragmentManager with the tag "Image Dialog".
        dialogFragment.show(fm, "Image Dialog");
    }
    @Override
    public void onResume() {
        super.onResume();
        // Repeats the language refresh each time the screen returns to the foreground.
        MyContextWrapper.refreshBahasa(DetailAsetKuActivity.this);
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // newBase is read directly because the activity's own context is not attached yet.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(newBase);
        String language = sp.getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        // A missing or empty language preference becomes "en" before the wrapped context is
        // attached.
        if (language.equals("") || language.equals(null)) language = "en";
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, language));
    }
}
