/*
 * Shows one asset's details and tracking history and lets the current employee act on it: approve
 * or reject it, change its expiry date, or hand it to another employee with a cropped camera
 * photo. The asset ID comes from a "detail" extra or from an extra whose key contains "body".
 * DetailAsetGeneral loads the record, stores its ID in preferences, fills the views and picks
 * which action buttons to show. Each action opens a bottom sheet, checks its input and posts with
 * that stored ID and the saved token. After a successful post, a stored flag decides between
 * quitting the app and leaving the screen.
 */
package app.beltetec.hras;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.DetailAsetAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.AssetMyAssetList;
import app.beltetec.hras.model.DataDetailAsetGeneral;
import app.beltetec.hras.model.DataDetailAssetsAssetTracking;
import app.beltetec.hras.model.DataFetchEmployeeItem;
import app.beltetec.hras.model.ResponseDetailAsetGeneral;
import app.beltetec.hras.model.ResponseFetchEmployee;
import app.beltetec.hras.model.ResponseGeneral;
import app.beltetec.hras.permission.PermissionsActivity;
import app.beltetec.hras.permission.PermissionsChecker;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.CompressImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Handlers share state through fields and preferences rather than parameters. DetailAsetGeneral
 * writes the asset ID that the three post methods read back. ShowHandover rebinds the image views
 * that the crop callback updates. The employee search dialog writes mIdEmployee, which
 * PostHandover reads. So the order is load, then open a sheet, then submit.
 */
public class DetailTrackingAsetKuActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private DetailAsetAdapter cAdapter;
    /**
     * The adapter is built over this same list, so loads change it in place and then call
     * notifyDataSetChanged instead of giving the adapter a new list. Loads append to it, and
     * nothing in this class clears it.
     */
    private List<DataDetailAssetsAssetTracking> data = new ArrayList<>();
    /**
     * One progress dialog is shared by the load and all three post calls. Every path shows it
     * before the request and dismisses it before showing a result, including HTTP errors, network
     * failures and exceptions thrown while building the call.
     */
    SweetAlertDialog loading;
    /**
     * Shows the error, confirmation and success dialogs. The confirmation and success forms take a
     * callback that runs when the user accepts, and that callback carries the next step: posting
     * or navigating.
     */
    private MessageDialog messageDialog;
    /**
     * Parsed from the "detail" extra in onCreate, or rebuilt in onNewIntent holding only an ID.
     * The shown code reads nothing from it except getAssetID.
     */
    AssetMyAssetList dataAset;
    private ImageView mImageView;
    /**
     * Created again each time the handover sheet opens. Both image views in that sheet use it to
     * check PERMISSIONS_READ_STORAGE before the camera crop starts.
     */
    PermissionsChecker checker;
    /**
     * Checked as one group by PermissionsChecker. If any entry is missing, PermissionsActivity is
     * started to ask for the whole array and the crop is not launched on that tap.
     */
    private static final String[] PERMISSIONS_READ_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA

    };
    /**
     * Filled by ShowData from the loaded asset. They stay empty, inside the hidden scroll view,
     * until a load succeeds.
     */
    public TextView txtNama, txtKategori, txtLocation, txtCreator, txtDateCreate,
                    txtNote, txtDate;
    /**
     * Photo placeholder in the handover sheet that is currently open. Each ShowHandover call
     * reassigns it, and it is null before the first call, so the crop callback only has a view to
     * update after a sheet has been opened.
     */
    private ImageView mImageChoose;
    /**
     * The last expiry date picked, in yyyy-MM-dd form, which is the value PostEditKadaluarsa
     * sends. It is a field so the picker callback and the later submit, which run in separate
     * listeners, can share it.
     */
    String mStartDate = "";
    /**
     * Table row holding the expiry date. ShowData makes it visible only when the asset has an
     * expiry date that parses.
     */
    TableRow trExpired;
    private CardView rlTracking;
    /**
     * All four buttons start hidden. ShowHideButton reveals either update with optional expiry
     * editing, or approve with reject, depending on the last tracking entry and the stored
     * employee ID.
     */
    private Button btnUpdate, btnApprove, btnReject, btnKadaluarsa;
    /**
     * Hidden until the detail load succeeds, so an empty or failed screen shows no half-filled
     * fields.
     */
    private ScrollView scroolview1;

    /**
     * The cropped photo written to storage. It stays null until a crop is saved and is reset to
     * null when reading the crop fails. The handover submit refuses to post while it is null.
     */
    private File myFile = null;
    /**
     * Preview of the cropped photo in the open handover sheet. Like mImageChoose, it is rebound on
     * every ShowHandover call.
     */
    private RoundedImageView mImageViewHandover;
    /**
     * Registered as a field initializer because the launcher must exist before the activity is
     * started. Only a successful crop changes anything. The picture is shown in the handover sheet
     * and saved to a file for upload. If reading or saving fails, the photo is cleared and a
     * warning shown.
     */
    private final ActivityResultLauncher<CropImageContractOptions> cropImage =
            registerForActivityResult(
                    new CropImageContract(),
                    result -> {
                        // A cancelled or failed crop changes nothing, so the sheet keeps its
                        // previous preview and myFile keeps its previous file.
                        if (result.isSuccessful()) {
                            // The placeholder and the preview take turns: exactly one of them is
                            // visible after a successful crop, and the catch block below reverses
                            // the swap.
                            mImageChoose.setVisibility(View.GONE);
                            mImageViewHandover.setVisibility(View.VISIBLE);
                            mImageViewHandover.setImageURI(result.getUriContent());
                            try {
                                // Decodes the cropped content URI back into a Bitmap so
                                // BitmapImage.saveToSD can write it to a file. Each later
                                // successful crop replaces myFile, so only the most recent photo
                                // is uploaded.
                                Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), result.getUriContent());
                                myFile = BitmapImage.saveToSD(this, bitmap);

                            } catch (IOException e) {
                                e.printStackTrace();
                                // Clearing myFile here makes the handover submit ask for a photo
                                // again instead of sending a file from an earlier crop.
                                myFile = null;
                                mImageViewHandover.setVisibility(View.GONE);
                                mImageChoose.setVisibility(View.VISIBLE);
                                MDToast.makeText(this, getResources().getString(R.string.title_gagal_memuat_foto), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                            }
                        }
                    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language is applied here after super.onCreate and again in onResume, in addition to
        // the context wrapping done in attachBaseContext.
        MyContextWrapper.refreshBahasa(this);

        getSupportActionBar().
                setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().
                setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        // The bold span covers the whole title, from index 0 to its length.
        // SPAN_EXCLUSIVE_INCLUSIVE only matters if the text grows later.
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.detail_aset));
        SS.setSpan (new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().
                setTitle(SS);

        // The layout is set after the action bar is configured. Every findViewById call below
        // depends on it.
        setContentView(R.layout.activity_detail_tracking);

        if (getSupportActionBar() != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                // Replaces the default up arrow with a white icon. A tap on it arrives as
                // android.R.id.home in onOptionsItemSelected, which finishes the screen.
                getSupportActionBar().setHomeAsUpIndicator (R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        // Gson returns null when the "detail" extra is absent, and that null sends control to
        // onNewIntent at the end of onCreate instead of loading directly.
        dataAset = new Gson().fromJson(getIntent().getStringExtra("detail"), AssetMyAssetList.class);

        txtNama = (TextView) findViewById(R.id.txtNama);
        txtKategori = (TextView) findViewById(R.id.txtKategori);
        txtLocation = (TextView) findViewById(R.id.txtLocation);
        txtCreator = (TextView) findViewById(R.id.txtCreator);
        txtDateCreate = (TextView) findViewById(R.id.txtDateCreate);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mImageView = (ImageView) findViewById(R.id.mImageView);
        rlTracking = (CardView) findViewById(R.id.rlTracking);
        btnUpdate = (Button) findViewById(R.id.btnUpdate);
        btnApprove = (Button) findViewById(R.id.btnApprove);
        btnReject = (Button) findViewById(R.id.btnReject);
        btnKadaluarsa = (Button) findViewById(R.id.btnKadaluarsa);

        // The action buttons stay hidden until ShowHideButton decides from loaded data. As a
        // result, no action can be submitted before DetailAsetGeneral has stored the asset ID in
        // preferences.
        btnUpdate.setVisibility(View.GONE);
        btnApprove.setVisibility(View.GONE);
        btnReject.setVisibility(View.GONE);
        btnKadaluarsa.setVisibility(View.GONE);

        scroolview1 = (ScrollView) findViewById(R.id.scroolview1);
        scroolview1.setVisibility(View.GONE);

        txtNote = (TextView) findViewById(R.id.txtNote);
        txtDate = (TextView) findViewById(R.id.txtDate);
        trExpired = (TableRow) findViewById(R.id.trExpired);

        String token = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_token), "");

        cAdapter = new DetailAsetAdapter(data, getApplicationContext());
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        DividerItemDecoration dividerItemDecoratio = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoratio.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        recyclerView.setAdapter(cAdapter);

        // Row taps and long presses are bound to empty handlers, so touching a tracking row does
        // nothing.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        messageDialog = new MessageDialog();
        // A progress-type dialog. setCancelable(false) keeps the back key from dismissing it while
        // a request is running, so only the callbacks close it.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        // Approve and reject open the same sheet. The boolean picks which submit button appears
        // and, through it, whether status 1 or 0 is posted.
        btnApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowRespon(true);
            }
        });

        btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowRespon(false);
            }
        });

        // The update button opens the handover sheet. ShowHideButton shows it only when the
        // current employee is the accepted holder.
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowHandover();
            }
        });

        btnKadaluarsa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowEditKadaluarsa();
            }
        });

        // With a parsed asset, loading starts right away. Otherwise the launch intent is passed to
        // onNewIntent, so both entry routes use one extras parser.
        if (dataAset != null) {
            DetailAsetGeneral(dataAset.getAssetID().intValue());
        } else {
            onNewIntent(getIntent());
        }

    }

    /**
     * Opens the cropper with the camera as the only source, since includeGallery is false, and a
     * rectangle with a free aspect ratio. Output is PNG at quality 60, written where the library
     * chooses because the output URI is null. Rotation is allowed but flipping is not. The window
     * cannot shrink below 20 by 20, and the result below 16 by 16. The crop comes back through
     * cropImage.
     */
    private void launchCropImage() {
        CropImageContractOptions options = new CropImageContractOptions(null, new CropImageOptions())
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
                .setBorderLineThickness(5)
                .setBorderCornerThickness(6)
                .setBorderCornerOffset(2f)
                .setBorderCornerLength(20)
                .setGuidelinesThickness(5)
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
                .setImageSource(/* includeGallery = */ false, /* includeCamera = */ true)
                .setFixAspectRatio(false);

        cropImage.launch(options);
    }

    @Override
    public void onNewIntent(Intent workIntent) {
        super.onNewIntent(workIntent);
        try {
            Bundle bundle = workIntent.getExtras();
            if (bundle != null) {
                Set<String> keys = bundle.keySet();
                Iterator<String> it = keys.iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    if(key.toLowerCase().contains("body")) {
                        int id = Integer.parseInt(bundle.get(key)+"");
                        // Builds an AssetMyAssetList that holds only the ID, which matches the one
                        // field onCreate reads from the parsed "detail" extra.
                        dataAset = new AssetMyAssetList();
                        dataAset.setAssetID(Long.parseLong(String.valueOf(id)));
                        DetailAsetGeneral(id);
                        // Sets pref_dayoff_notif to "1". On success, PostApproval,
                        // PostEditKadaluarsa and PostHandover read this flag and call
                        // closeApplication instead of returning into the app.
                        PreferenceManager.getDefaultSharedPreferences(this).edit().putString(getResources().getString(R.string.pref_dayoff_notif), "1").apply();
                    }
                }
            }
        }catch (Exception e) {}
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow only finishes this screen. Every other menu item falls through to the
            // default handling.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Loads one asset asynchronously. A new OkHttp client and Retrofit instance are built on each
     * call, with AppConstants.TIMEOUT_REQUEST seconds for connect, read and write, and the saved
     * token travels with the request. errCode 0 fills the list, the views and the buttons. Any
     * other code, an unsuccessful HTTP status, a network failure or an exception while building
     * the call all dismiss the loading dialog and show the same error dialog.
     */
    public void DetailAsetGeneral(int idAset) {
        loading.show();
        try {
            String token = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_token), "");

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

            // The integer ID is sent as text. The token comes from preferences and is "" when none
            // is saved.
            final Call<ResponseDetailAsetGeneral> resp = service.getDetailAsetGeneral(token, String.valueOf(idAset));
            resp.enqueue(new Callback<ResponseDetailAsetGeneral>() {
                @Override
                public void onResponse(Call<ResponseDetailAsetGeneral> call, Response<ResponseDetailAsetGeneral> response) {
                    if (response.isSuccessful()){
                        // A successful HTTP status is taken to carry a body, and errCode 0 is the
                        // only success case. Every other value goes to default.
                        switch (response.body().getErrCode().intValue()) {
                            case 0 :
                                loading.dismiss();

                                // The asset ID is kept under pref_dayoff_idProses. All three post
                                // methods read it from there, so it has to be written before any
                                // action button appears, which is why ShowHideButton runs later in
                                // this block.
                                PreferenceManager.getDefaultSharedPreferences(DetailTrackingAsetKuActivity.this).edit()
                                        .putString(getResources().getString(R.string.pref_dayoff_idProses), String.valueOf(response.body().getData().getAssetID())).apply();

                                // Copies the entry references into the adapter's list. The
                                // server's own list keeps its order, and ShowHideButton relies on
                                // that order.
                                data.addAll(response.body().getData().getAssetTrackings());
                                // When the first entry's origin and destination holders have the
                                // same employee ID, compared as strings, the displayed order is
                                // flipped. For example, entries A, B, C, where A has holder 7 on
                                // both sides, are shown as C, B, A. This check needs at least one
                                // entry.
                                if (response.body().getData().getAssetTrackings().get(0).getDestinationHolder().getEmployeeID().toString()
                                        .equals(response.body().getData().getAssetTrackings().get(0).getOriginHolder().getEmployeeID().toString())) {
                                    Collections.reverse(data);
                                }

                                cAdapter.notifyDataSetChanged();

                                scroolview1.setVisibility(View.VISIBLE);
                                // ShowData fills the text and the image first. ShowHideButton then
                                // reads getAssetTrackings from the response, not the list that may
                                // have been reversed.
                                ShowData(response.body().getData());
                                ShowHideButton(response.body().getData());
                                break;
                            default :
                                loading.dismiss();
                                try {
                                    // A failure while showing the error dialog is ignored so the
                                    // callback still finishes. The same pattern guards every error
                                    // message below.
                                    messageDialog.mShowMessageError(DetailTrackingAsetKuActivity.this, getResources().getString(R.string.title_gagal),
                                            getResources().getString(R.string.loading_error));
                                } catch (Exception e) { }
                                break;
                        }
                    }
                    else {
                        loading.dismiss();
                        try {
                            messageDialog.mShowMessageError(DetailTrackingAsetKuActivity.this, getResources().getString(R.string.title_gagal),
                                    getResources().getString(R.string.loading_error));
                        } catch (Exception e) { }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDetailAsetGeneral> call, Throwable t) {
                    loading.dismiss();
                    try {
                        messageDialog.mShowMessageError(DetailTrackingAsetKuActivity.this, getResources().getString(R.string.title_gagal),
                                getResources().getString(R.string.loading_error));
                    } catch (Exception e) { }
                }
            });
        }
        catch (Exception e) {
            loading.dismiss();
            try {
                messageDialog.mShowMessageError(DetailTrackingAsetKuActivity.this, getResources().getString(R.string.title_gagal),
                        getResources().getString(R.string.loading_error));
            } catch (Exception d) { }
        }
    }

    /**
     * Picks the actions from the last entry in the server order and the employee ID saved under
     * pref_employeeid, compared as strings. If that entry is accepted and its destination is the
     * current employee, handover is offered, plus expiry editing when there is an expiry date. If
     * it is not accepted and its destination is the current employee, approve and reject appear.
     * Otherwise all four stay hidden. For example, three entries give countTrack 2; if entry 2 is
     * unaccepted, its destination is 42 and the stored value is "42", approve and reject show.
     */
    private void ShowHideButton(DataDetailAsetGeneral data) {
        String employee = PreferenceManager.getDefaultSharedPreferences(DetailTrackingAsetKuActivity.this)
                .getString(getResources().getString(R.string.pref_employeeid), "");

        // This is the index of the last entry, so the list must not be empty: a size of 0 gives -1
        // here.
        int countTrack = data.getAssetTrackings().size() - 1;
        if (data.getAssetTrackings().get(countTrack).getIsAccepted()) {
            if (data.getAssetTrackings().get(data.getAssetTrackings().size() - 1).getDestinationHolder().getEmployeeID().toString().equals(employee)) {
                btnUpdate.setVisibility(View.VISIBLE);
                if (data.getExpiredDate() != null) {
                    btnKadaluarsa.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (data.getAssetTrackings().get(countTrack).getDestinationHolder().getEmployeeID().toString().equals(employee)) {
                btnReject.setVisibility(View.VISIBLE);
                btnApprove.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fills the detail views from the loaded asset. The category object and the employee object
     * are read without null checks, so the response is expected to contain both. The photo and the
     * expiry date each have their own present and absent branches.
     */
    private void ShowData(DataDetailAsetGeneral data) {
        txtNote.setText(data.getNote());
        txtNama.setText(data.getName());
        txtKategori.setText(data.getConstanta().getName());
        txtLocation.setText(data.getLastLocation());
        // The creator is shown as first name, a space, then last name.
        txtCreator.setText(data.getEmployee().getFirstName() + " " + data.getEmployee().getLastName());
        if (data.getDateCreated() != null) {
            // With no creation date, the field keeps whatever text the layout gives it.
            txtDateCreate.setText(DefaultFormatter.changeFormatDateWithOutHour(data.getDateCreated()));
        }

        // Both Glide caches are turned off, so the photo is fetched from the server on each load
        // and a replaced file appears even when its path has not changed.
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        options.skipMemoryCache(true);

        if (data.getFilePath() != null) {
            // The stored path is relative and gets base_url prepended. A small loading drawable
            // shows while the image downloads, and no_picture replaces it if the load fails.
            Glide.with(this)
                    .load(getResources().getString(R.string.base_url) + data.getFilePath())
                    .thumbnail(Glide.with(getApplicationContext())
                            .load(R.drawable.loooading_icon))
                    .apply(options)
                    .error(Glide
                            .with(mImageView)
                            .load(R.drawable.no_picture)
                    )
                    .into(mImageView);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getApplicationContext(), ZoomPhotoActivity.class);
                    // ZoomPhotoActivity receives the same relative path under "image", not the
                    // full URL.
                    intent.putExtra("image", data.getFilePath());
                    startActivity(intent);
                }
            });
        }
        else {
            // With no photo path, the image view is removed from the layout entirely, so no click
            // listener is set.
            mImageView.setVisibility(View.GONE);
        }

        // Expiry dates arrive as yyyy-MM-dd'T'HH:mm:ss with no zone and are shown as dd MMM yyyy,
        // so the time is dropped. Both formats use the device's default locale and time zone.
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat output = new SimpleDateFormat("dd MMM yyyy");

        Date oneWayTripDate = null;
        try {
            if (data.getExpiredDate() != null) {
                oneWayTripDate = input.parse(data.getExpiredDate());
                txtDate.setText(output.format(oneWayTripDate));
                // The row appears only after parsing succeeds, so an expiry string that does not
                // parse keeps the row at whatever visibility it had.
                trExpired.setVisibility(View.VISIBLE);
            }
            else {
                txtDate.setText("-");
                trExpired.setVisibility(View.GONE);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        MyContextWrapper.refreshBahasa(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        String languageToLoad;
        String bahasaApp = PreferenceManager.getDefaultSharedPreferences(newBase)
                .getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        if (bahasaApp.equals("") || bahasaApp.equals(null)) {
            languageToLoad = "en";
        }
        else {
            languageToLoad = bahasaApp;
        }
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, languageToLoad));
    }

    /**
     * Opens a bottom sheet with a required note field. Both submit buttons are hidden first, then
     * flag true shows only approve and false shows only reject, so exactly one is visible.
     * Submitting checks the note, asks for confirmation, and then calls PostApproval with status 1
     * or 0 and the note text.
     */
    private void ShowRespon(boolean flag) {
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this, R.style.SheetDialog);

        View sheetView = LayoutInflater.from(this).inflate(R.layout.dialog_respon_aset,
                null);

        EditText mEdtNote = sheetView.findViewById(R.id.mEdtNote);
        Button mBtnApprove = sheetView.findViewById(R.id.btnApproveRequest);
        mBtnApprove.setVisibility(View.GONE);
        Button mBtnReject = sheetView.findViewById(R.id.btnRejectRequest);
        mBtnReject.setVisibility(View.GONE);

        // The sheet is set to expanded before its content is set and shown, so it opens at full
        // height instead of peeking.
        mBottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();

        LinearLayout llClose = sheetView.findViewById(R.id.llClose);
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });

        if (flag) {
            mBtnApprove.setVisibility(View.VISIBLE);
        }
        else {
            mBtnReject.setVisibility(View.VISIBLE);
        }

        mBtnApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEdtNote.setError(null);

                boolean cancel = false;
                View focusView = null;

                // An empty note sets an inline error and moves focus to the field, and no request
                // is sent.
                if (TextUtils.isEmpty(mEdtNote.getText().toString())) {
                    mEdtNote.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtNote;
                    cancel = true;
                }

                if (cancel) {
                    focusView.requestFocus();
                } else {
                    // The post only happens inside the confirmation callback, so dismissing the
                    // confirmation sends nothing.
                    messageDialog.dialogConfirm(getResources().getString(R.string.string_confirmation),
                            getResources().getString(R.string.title_apakah_anda_yakin), DetailTrackingAsetKuActivity.this, () -> {
                                PostApproval(1, Validation.mGetText(mEdtNote));
                            });
                }
            }
        });

        mBtnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEdtNote.setError(null);

                boolean cancel = false;
                View focusView = null;

                // Reject uses the same required-note check as approve and differs only in the
                // status it posts.
                if (TextUtils.isEmpty(mEdtNote.getText().toString())) {
                    mEdtNote.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtNote;
                    cancel = true;
                }

                if (cancel) {
                    focusView.requestFocus();
                } else {
                    messageDialog.dialogConfirm(getResources().getString(R.string.string_confirmation),
                            getResources().getString(R.string.title_apakah_anda_yakin), DetailTrackingAsetKuActivity.this, () -> {
                                PostApproval(0, Validation.mGetText(mEdtNote));
                            });
                }
            }
        });
    }

    /**
     * Opens a sheet for choosing a new expiry date. Tapping the date field opens a picker that
     * starts at today. The picked day is kept in mStartDate and shown in long form. Submitting
     * requires the field to be filled, asks for confirmation and calls PostEditKadaluarsa, which
     * sends mStartDate.
     */
    private void ShowEditKadaluarsa() {
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this, R.style.SheetDialog);

        View sheetView = LayoutInflater.from(this).inflate(R.layout.dialog_ubah_tanggal_expired,
                null);

        // inputDateF gives the yyyy-MM-dd form sent to the server. outputDateF gives the text
        // shown, with the full month name.
        DateFormat inputDateF = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat outputDateF = new SimpleDateFormat("dd MMMM yyyy");

        EditText mEdtMulai = sheetView.findViewById(R.id.mEdtMulai);
        Button mBtnApprove = sheetView.findViewById(R.id.btnApproveRequest);

        mBottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();

        LinearLayout llClose = sheetView.findViewById(R.id.llClose);
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });

        mEdtMulai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on today's date taken from a fresh Calendar, and its month is
                // zero-based like the picker's own.
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                // date picker dialog
                int hour = cldr.get(Calendar.HOUR_OF_DAY);
                int minutes = cldr.get(Calendar.MINUTE);
                DatePickerDialog picker = new DatePickerDialog(DetailTrackingAsetKuActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                  int dayOfMonth) {

                                // DatePicker months start at 0, so 1 is added. Day and month are
                                // then padded to two digits, so monthOfYear 2 and dayOfMonth 5
                                // become "03" and "05", and the string ends in "-03-05".
                                int bulan = monthOfYear + 1;
                                String dayString = "";
                                String monthString = "";
                                if (dayOfMonth > 9) {
                                    dayString = String.valueOf(dayOfMonth);
                                } else {
                                    dayString = "0" + String.valueOf(dayOfMonth);
                                }

                                if (bulan > 9) {
                                    monthString = String.valueOf(bulan);
                                } else {
                                    monthString = "0" + String.valueOf(bulan);
                                }
                                String date = String.valueOf(year) + "-" + monthString + "-"+ dayString;

                                SimpleDateFormat formatterFrom = new SimpleDateFormat("yyyy-MM-dd");
                                Date dateFrom = null;
                                try {
                                    // The built string is parsed back into a Date so it can be
                                    // formatted twice: mStartDate in yyyy-MM-dd for the server,
                                    // and the field text as dd MMMM yyyy.
                                    dateFrom = formatterFrom.parse(date);
                                    mStartDate = inputDateF.format(dateFrom.getTime());
                                    mEdtMulai.setText(outputDateF.format(dateFrom.getTime()));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                            }
                        }, year, month, day);
                picker.show();
            }
        });


        mBtnApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEdtMulai.setError(null);

                boolean cancel = false;
                View focusView = null;

                // Only the field text is checked. It is set in the same step as mStartDate, so a
                // filled field means a date was picked.
                if (TextUtils.isEmpty(mEdtMulai.getText().toString())) {
                    mEdtMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtMulai;
                    cancel = true;
                }

                if (cancel) {
                    focusView.requestFocus();
                } else {
                    messageDialog.dialogConfirm(getResources().getString(R.string.string_confirmation),
                            getResources().getString(R.string.title_apakah_anda_yakin), DetailTrackingAsetKuActivity.this, () -> {
                                // Runs only after the user confirms, and sends the value of
                                // mStartDate at that moment.
                                PostEditKadaluarsa();
                            });
                }
            }
        });
    }

    private void startPermissionsActivity(String[] permission) {
        // Hands the permission array to PermissionsActivity with request code 0.
        PermissionsActivity.startActivityForResult(this, 0, permission);
    }

    /**
     * Opens the handover sheet with three inputs: the receiving employee, picked from a search
     * dialog; the text in txtCatatan; and a camera photo. It rebinds mImageChoose and
     * mImageViewHandover to this sheet so the crop callback updates it. Submitting checks all
     * three and calls PostHandover, which sends the chosen employee's ID, that text and the photo.
     */
    private void ShowHandover() {
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this, R.style.SheetDialog);

        // The layout's root is cast to NestedScrollView, so the sheet content can scroll when the
        // keyboard or the photo takes up room.
        NestedScrollView sheetView = (NestedScrollView) LayoutInflater.from(this).inflate(R.layout.dialog_handover_asset,
                null);

        DateFormat inputDateF = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat outputDateF = new SimpleDateFormat("dd MMMM yyyy");

        EditText mEdtNote = sheetView.findViewById(R.id.mEdtNote);
        EditText txtCatatan = sheetView.findViewById(R.id.txtCatatan);
        Button mBtnApprove = sheetView.findViewById(R.id.btnApproveRequest);
        mImageChoose = sheetView.findViewById(R.id.mImagViewChoose);
        mImageViewHandover = sheetView.findViewById(R.id.mImageViewSelected);

        checker = new PermissionsChecker(this);
        mBottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();

        // A three-step gate. If storage or camera permission is missing according to the checker,
        // PermissionsActivity is started. Otherwise, if camera permission alone is not granted, it
        // is requested with code 3000 on Android M and above. Only when both are granted does the
        // cropper open.
        mImageChoose.setOnClickListener(view -> {
            if (checker.lacksPermissions(PERMISSIONS_READ_STORAGE)) {
                startPermissionsActivity(PERMISSIONS_READ_STORAGE);
            } else if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // No explanation needed, we can request the permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{android.Manifest.permission.CAMERA},
                            3000);
                }
            }
            else {
                launchCropImage();
            }
        });

        // The preview uses the same gate, so tapping the current photo takes a new one that
        // replaces it.
        mImageViewHandover.setOnClickListener(view -> {
            if (checker.lacksPermissions(PERMISSIONS_READ_STORAGE)) {
                startPermissionsActivity(PERMISSIONS_READ_STORAGE);
            } else if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // No explanation needed, we can request the permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{android.Manifest.permission.CAMERA},
                            3000);
                }
            }
            else {
                launchCropImage();
            }
        });

        LinearLayout llClose = sheetView.findViewById(R.id.llClose);
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });

        // Tapping the employee field opens a search dialog. Choosing a result fills the field and
        // stores the ID in mIdEmployee.
        mEdtNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog overlayInfo = new Dialog(DetailTrackingAsetKuActivity.this);
                // The dialog has no title bar and a transparent window background, so only the
                // inflated layout is visible.
                overlayInfo.requestWindowFeature(Window.FEATURE_NO_TITLE);
                overlayInfo.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                overlayInfo.setCancelable(true);
                View layout = inflater.inflate(R.layout.dialog_choose_emp, null);

                EditText edtSearch = layout.findViewById(R.id.edtSearch);
                Button btnSearch = layout.findViewById(R.id.btnSearch);
                TextView txtEmptyList = layout.findViewById(R.id.txtEmptyList);

                ProgressBar progress = layout.findViewById(R.id.loadingTemp);
                progress.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                LinearLayout containerDialogAddress = layout.findViewById(R.id.containerCleaner);

                // Each search first clears the previous results and rows, then sends the trimmed,
                // lower-case query as "q" together with the saved token. On errCode 0, one row is
                // inflated per employee. Every other outcome only hides the spinner. Because the
                // list was cleared first, a failed search shows the empty-list text.
                btnSearch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            txtEmptyList.setVisibility(View.GONE);
                            progress.setVisibility(View.VISIBLE);
                            dataFetchEmployeeItems.clear();
                            containerDialogAddress.removeAllViews();

                            Map<String, String> param = new HashMap<>();
                            param.put("q", edtSearch.getText().toString().toLowerCase().trim());

                            String token = PreferenceManager.getDefaultSharedPreferences(DetailTrackingAsetKuActivity.this)
                                    .getString(getResources().getString(R.string.pref_token), "");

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

                            final Call<ResponseFetchEmployee> resp = service.mGetListEmp(token, param);
                            resp.enqueue(new Callback<ResponseFetchEmployee>() {
                                @Override
                                public void onResponse(Call<ResponseFetchEmployee> call, Response<ResponseFetchEmployee> response) {
                                    if (response.isSuccessful()){
                                        switch (response.body().getErrCode()) {
                                            case 0 :
                                                progress.setVisibility(View.GONE);
                                                // The result list replaces the field's list, and the
                                                // next search clears this new list.
                                                dataFetchEmployeeItems = response.body().getDataFetchEmployee();

                                                RequestOptions options = new RequestOptions();
                                                options.diskCacheStrategy(DiskCacheStrategy.NONE);
                                                options.skipMemoryCache(true);
                                                for (int i = 0; i < dataFetchEmployeeItems.size(); i++) {
                                                    LayoutInflater lInflater = (LayoutInflater) getBaseContext()
                                                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                                                    final View inc = lInflater.inflate(R.layout.item_emp, null);
                                                    final TextView level = (TextView) inc.findViewById(R.id.txtLevel);
                                                    final TextView mTFullNameNik = inc.findViewById(R.id.mTFullNameNik);
                                                    final TextView mTxtHidden = inc.findViewById(R.id.mTxtHidden);
                                                    final TextView name = (TextView) inc.findViewById(R.id.profil_nama);
                                                    final TextView companyName = (TextView) inc.findViewById(R.id.txtCompany);
                                                    final TextView jabatan = (TextView) inc.findViewById(R.id.txtOrganisasi);
                                                    final ImageView imgProfile = (ImageView) inc.findViewById(R.id.profile_image);
                                                    final LinearLayout cardLayout = inc.findViewById(R.id.cardLayout);

                                                    name.setText(dataFetchEmployeeItems.get(i).getFirstName() + " " + dataFetchEmployeeItems.get(i).getLastName());
                                                    // A missing company name is shown as empty text
                                                    // instead of "null".
                                                    companyName.setText(dataFetchEmployeeItems.get(i).getEmployeeCompanyName() != null ? dataFetchEmployeeItems.get(i).getEmployeeCompanyName() : "");
                                                    // Organization and position are joined with a padded
                                                    // bar, for example "Finance  |  Clerk".
                                                    jabatan.setText(dataFetchEmployeeItems.get(i).getOrganizationName() + "  |  " + dataFetchEmployeeItems.get(i).getEmployeePosition());

                                                    mTFullNameNik.setText(dataFetchEmployeeItems.get(i).getFullNameNik());

                                                    // Leaders get a star drawable at the right end of
                                                    // their name. Others have all compound drawables
                                                    // cleared, because rows are built fresh from the
                                                    // layout.
                                                    if (dataFetchEmployeeItems.get(i).getEmployeeIsLeader()) {
                                                        name.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.star_is_leasder), null);
                                                    }
                                                    else {
                                                        name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                                    }

                                                    // When a photo URL exists, it loads from base_url
                                                    // plus the path with both caches off, and falls back
                                                    // to the profile drawable on error. Otherwise an
                                                    // avatar of 200 by 200 is drawn from the employee ID
                                                    // and SplitName of the full name with 2.
                                                    if (dataFetchEmployeeItems.get(i).getEmployeePhotoUrl() != null) {
                                                        Glide.with(DetailTrackingAsetKuActivity.this)
                                                                .load(getResources().getString(R.string.base_url) + dataFetchEmployeeItems.get(i).getEmployeePhotoUrl())
                                                                .apply(options)
                                                                .error(Glide
                                                                        .with(imgProfile)
                                                                        .load(R.drawable.profile)
                                                                )
                                                                .into(imgProfile);
                                                    }
                                                    else {
                                                        Drawable drawable = BitmapImage.AvatarImage(String.valueOf(dataFetchEmployeeItems.get(i).getEmployeeID()), GeneralUtil.SplitName(dataFetchEmployeeItems.get(i).getFirstName() + " " +
                                                                dataFetchEmployeeItems.get(i).getLastName(), 2), 200, 200);
                                                        imgProfile.setImageDrawable(drawable);
                                                    }
                                                    level.setText(dataFetchEmployeeItems.get(i).getEmployeeLevel());
                                                    // The ID is stored as hidden text in the row so the
                                                    // click listener below can read it back without
                                                    // indexing the list.
                                                    mTxtHidden.setText(Integer.toString(dataFetchEmployeeItems.get(i).getEmployeeID()));

                                                    // Choosing a row stores its ID in mIdEmployee, puts
                                                    // its getFullNameNik text in the employee field and
                                                    // closes the dialog. mIdEmployee keeps the last
                                                    // choice until another row is chosen.
                                                    cardLayout.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            mIdEmployee = mTxtHidden.getText().toString();
                                                            mEdtNote.setText(mTFullNameNik.getText().toString());
                                                            overlayInfo.dismiss();
                                                        }
                                                    });
                                                    containerDialogAddress.addView(inc);
                                                }
                                                progress.setVisibility(View.GONE);
                                                // The empty-list text appears exactly when the
                                                // server returned no employees.
                                                txtEmptyList.setVisibility(dataFetchEmployeeItems.isEmpty() ? View.VISIBLE : View.GONE);
                                                break;
                                            default :
                                                progress.setVisibility(View.GONE);
                                                txtEmptyList.setVisibility(dataFetchEmployeeItems.isEmpty() ? View.VISIBLE : View.GONE);
                                                break;
                                        }
                                    }
                                    else {
                                        progress.setVisibility(View.GONE);
                                        txtEmptyList.setVisibility(dataFetchEmployeeItems.isEmpty() ? View.VISIBLE : View.GONE);
                                    }
                                }


                                @Override
                                public void onFailure(Call<ResponseFetchEmployee> call, Throwable t) {
                                    progress.setVisibility(View.GONE);
                                    txtEmptyList.setVisibility(dataFetchEmployeeItems.isEmpty() ? View.VISIBLE : View.GONE);
                                }
                            });
                        } catch (Exception e) {
                            progress.setVisibility(View.GONE);
                            txtEmptyList.setVisibility(dataFetchEmployeeItems.isEmpty() ? View.VISIBLE : View.GONE);
                        }
                    }
                });

                overlayInfo.setContentView(layout);

                int width = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(overlayInfo.getWindow().getAttributes());
                lp.width = width-30;

                // After the dialog is shown, its window is set to keep the soft keyboard hidden
                // when it gains focus.
                overlayInfo.show();
                overlayInfo.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        });

        // Submitting sets an error on each empty text field. When both are empty, focus goes to
        // the employee field, because it is checked last. A missing photo stops the submit with a
        // toast before any focus change, even when both fields are filled. With all three present,
        // PostHandover receives the text in txtCatatan, while the employee goes by mIdEmployee
        // rather than the shown text.
        mBtnApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEdtNote.setError(null);
                txtCatatan.setError(null);

                String note = mEdtNote.getText().toString();
                String catatan = txtCatatan.getText().toString();
                boolean cancel = false;
                View focusView = null;

                if (TextUtils.isEmpty(catatan)) {
                    txtCatatan.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = txtCatatan;
                    cancel = true;
                }

                if (TextUtils.isEmpty(note)) {
                    mEdtNote.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtNote;
                    cancel = true;
                }

                if (myFile == null) {
                    MDToast mdToast = MDToast.makeText(DetailTrackingAsetKuActivity.this, getResources().getString(R.string.title_silahkan_pilih_foto_dahulu),
                            MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
                    mdToast.show();
                    return;
                }

                if (cancel) {
                    focusView.requestFocus();
                } else {
                    PostHandover(catatan);
                }
            }
        });
    }

    void redirected() {
        // Stores AppConstants.FILTER_BACK_FLAG under pref_onbackpress_filter before finishing.
        // PostApproval uses this after a successful approval when pref_dayoff_notif is not "1".
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                .putString(getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG)
                .apply();
        DetailTrackingAsetKuActivity.super.finish();
    }


    /**
     * Posts the decision as multipart text: the asset ID saved by DetailAsetGeneral, the status (1
     * approve, 0 reject) and the note. If no ID was stored, "" is sent. On errCode 0 it writes "0"
     * under pref_dayoff_flag and shows a success dialog whose confirmation either quits the app,
     * when pref_dayoff_notif is "1", or calls redirected. Any other code, HTTP error, failure or
     * exception shows an error toast.
     */
    public void PostApproval(int param, String note) {
        loading.show();
        try {
            String idProses = PreferenceManager.getDefaultSharedPreferences(DetailTrackingAsetKuActivity.this)
                    .getString(getResources().getString(R.string.pref_dayoff_idProses), "");

            // Each value goes as its own text/plain request body, matching the separate multipart
            // fields that ApproveAset takes.
            RequestBody requestId = RequestBody.create(MediaType.parse("text/plain"), idProses);
            RequestBody requestStatus = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(param));
            RequestBody requestApprover = RequestBody.create(MediaType.parse("text/plain"), note);

            String token = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_token), "");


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

            final Call<ResponseGeneral> resp = service.ApproveAset(token, requestId, requestStatus, requestApprover);
            resp.enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                    if (response.isSuccessful()){
                        switch (response.body().getErrCode().intValue()) {
                            case 0 :
                                // The flag is written before the success dialog appears, so it is
                                // saved whatever the user then does with the dialog.
                                PreferenceManager.getDefaultSharedPreferences(DetailTrackingAsetKuActivity.this).edit()
                                        .putString(getResources().getString(R.string.pref_dayoff_flag), "0").apply();
                                loading.dismiss();
                                messageDialog.successDialog(getResources().getString(R.string.title_sukses), null,
                                        DetailTrackingAsetKuActivity.this, () -> {
                                            String notif = PreferenceManager.getDefaultSharedPreferences(DetailTrackingAsetKuActivity.this)
                                                    .getString(getResources().getString(R.string.pref_dayoff_notif), "");
                                            // Only the exact string "1" quits the app. An empty or
                                            // any other value returns to the app through
                                            // redirected.
                                            if (notif.equals("1")) {
                                                closeApplication();
                                            }
                                            else {
                                                redirected();
                                            }
                                        });
                                break;
                            default :
                                loading.dismiss();
                                try {
                                    MDToast mdToast = MDToast.makeText(DetailTrackingAsetKuActivity.this, getResources().getString(R.string.loading_error),
                                            MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                    mdToast.show();
                                } catch (Exception e) { }
                                break;
                        }
                    }
                    else {
                        loading.dismiss();
                        try {
                            MDToast mdToast = MDToast.makeText(DetailTrackingAsetKuActivity.this, getResources().getString(R.string.loading_error),
                                    MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();
                        } catch (Exception e) { }
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                    loading.dismiss();
                    try {
                        MDToast mdToast = MDToast.makeText(DetailTrackingAsetKuActivity.this, getResources().getString(R.string.loading_error),
                                MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                    } catch (Exception e) { }
                }
            });
        }
        catch (Exception e) {
            loading.dismiss();
            try {
                MDToast mdToast = MDToast.makeText(DetailTrackingAsetKuActivity.this, getResources().getString(R.string.loading_error),
                        MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();
            } catch (Exception d) { }
        }
    }



    /**
     * Posts the asset ID and mStartDate in yyyy-MM-dd form. On errCode 0 it writes "0" under
     * pref_dayoff_flag. After the user confirms, it either quits the app or finishes and opens
     * AssetNewActivity. Errors of every kind show the same error toast.
     */
    public void PostEditKadaluarsa() {
        loading.show();
        try {
            String idProses = PreferenceManager.getDefaultSharedPreferences(DetailTrackingAsetKuActivity.this)
                    .getString(getResources().getString(R.string.pref_dayoff_idProses), "");

            RequestBody requestId = RequestBody.create(MediaType.parse("text/plain"), idProses);
            RequestBody requestExpired = RequestBody.create(MediaType.parse("text/plain"), mStartDate);

            String token = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_token), "");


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

            final Call<ResponseGeneral> resp = service.editAset(token, requestId, requestExpired);
            resp.enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                    if (response.isSuccessful()){
                        switch (response.body().getErrCode().intValue()) {
                            case 0 :
                                PreferenceManager.getDefaultSharedPreferences(DetailTrackingAsetKuActivity.this).edit()
                                        .putString(getResources().getString(R.string.pref_dayoff_flag), "0").apply();
                                loading.dismiss();
                                messageDialog.successDialog(getResources().getString(R.string.title_sukses), null,
                                        DetailTrackingAsetKuActivity.this, () -> {
                                            String notif = PreferenceManager.getDefaultSharedPreferences(DetailTrackingAsetKuActivity.this)
                                                    .getString(getResources().getString(R.string.pref_dayoff_notif), "");
                                            if (notif.equals("1")) {
                                                closeApplication();
                                            }
                                            else {
                                                // This screen is finished before AssetNewActivity
                                                // starts. CLEAR_TOP closes any activities above an
                                                // existing AssetNewActivity in the task, so the user
                                                // lands on the list rather than a new copy stacked
                                                // on top.
                                                finish();
                                                Intent intent = new Intent(DetailTrackingAsetKuActivity.this, AssetNewActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                            }
                                        });
                                break;
                            default :
                                loading.dismiss();
                                try {
                                    MDToast mdToast = MDToast.makeText(DetailTrackingAsetKuActivity.this, getResources().getString(R.string.loading_error),
                                            MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                    mdToast.show();
                                } catch (Exception e) { }
                                break;
                        }
                    }
                    else {
                        loading.dismiss();
                        try {
                            MDToast mdToast = MDToast.makeText(DetailTrackingAsetKuActivity.this, getResources().getString(R.string.loading_error),
                                    MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();
                        } catch (Exception e) { }
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                    loading.dismiss();
                    try {
                        MDToast mdToast = MDToast.makeText(DetailTrackingAsetKuActivity.this, getResources().getString(R.string.loading_error),
                                MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                    } catch (Exception e) { }
                }
            });
        }
        catch (Exception e) {
            loading.dismiss();
            try {
                MDToast mdToast = MDToast.makeText(DetailTrackingAsetKuActivity.this, getResources().getString(R.string.loading_error),
                        MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();
            } catch (Exception d) { }
        }
    }

    /**
     * Results from the employee search dialog. Each successful search replaces it, and each new
     * search clears it at the start.
     */
    private List<DataFetchEmployeeItem> dataFetchEmployeeItems = new ArrayList<>();
    /**
     * The ID of the employee picked in the search dialog, kept as text. It stays "" until a row is
     * chosen and is what PostHandover sends as the receiver.
     */
    private String mIdEmployee = "";


    /**
     * Posts a handover: the asset ID from preferences, mIdEmployee, the given text and the photo
     * as a multipart part named "File". Unlike the other two posts, it leaves pref_dayoff_flag
     * unchanged. Server errors show an error dialog with an empty message; only an exception while
     * building the call shows the toast. On success it navigates the same way as
     * PostEditKadaluarsa.
     */
    public void PostHandover(String catatan) {
        loading.show();
        try {
            String idProses = PreferenceManager.getDefaultSharedPreferences(DetailTrackingAsetKuActivity.this)
                    .getString(getResources().getString(R.string.pref_dayoff_idProses), "");

            RequestBody requestId = RequestBody.create(MediaType.parse("text/plain"), idProses);
            RequestBody requestIdEmp = RequestBody.create(MediaType.parse("text/plain"), mIdEmployee);
            RequestBody requestReason = RequestBody.create(MediaType.parse("text/plain"), catatan);

            String token = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_token), "");

            MultipartBody.Part filePart = null;
            // The photo is attached only if the file is still on disk. Otherwise filePart stays
            // null when createHandOver is called.
            if (myFile.exists()) {
                //Sending Image
                String type = URLConnection.guessContentTypeFromName(myFile.getName());
                RequestBody fFile = null;
                try {
                    // The image is compressed by CompressImage before upload, so the bytes sent
                    // are not the saved file as it is on disk.
                    fFile = RequestBody.create(MediaType.parse(type), CompressImage.compressImage(myFile, this));
                } catch (IOException e) {
                    e.printStackTrace();
                }

                filePart = MultipartBody.Part.createFormData("File", myFile.getName(), fFile);
            }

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

            final Call<ResponseGeneral> resp = service.createHandOver(token, requestId, requestIdEmp, requestReason, filePart);
            resp.enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                    if (response.isSuccessful()){
                        switch (response.body().getErrCode().intValue()) {
                            case 0 :
                                loading.dismiss();
                                messageDialog.successDialog(getResources().getString(R.string.title_sukses), null,
                                        DetailTrackingAsetKuActivity.this, () -> {
                                            String notif = PreferenceManager.getDefaultSharedPreferences(DetailTrackingAsetKuActivity.this)
                                                    .getString(getResources().getString(R.string.pref_dayoff_notif), "");
                                            if (notif.equals("1")) {
                                                closeApplication();
                                            }
                                            else {
                                                finish();
                                                Intent intent = new Intent(DetailTrackingAsetKuActivity.this, AssetNewActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                            }
                                        });
                                break;
                            default :
                                loading.dismiss();
                                // Any errCode other than 0 shows the failure title with an empty
                                // message, so the server's reason is not displayed.
                                messageDialog.mShowMessageError(DetailTrackingAsetKuActivity.this,
                                        getResources().getString(R.string.title_gagal), "");
                                break;
                        }
                    }
                    else {
                        loading.dismiss();
                        messageDialog.mShowMessageError(DetailTrackingAsetKuActivity.this,
                                getResources().getString(R.string.title_gagal), "");
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                    loading.dismiss();
                    messageDialog.mShowMessageError(DetailTrackingAsetKuActivity.this,
                            getResources().getString(R.string.title_gagal), "");
                }
            });
        }
        catch (Exception e) {
            // This only catches problems before enqueue, such as reading preferences or building
            // the parts. Problems after enqueue go through the callbacks above.
            loading.dismiss();
            try {
                MDToast mdToast = MDToast.makeText(DetailTrackingAsetKuActivity.this, getResources().getString(R.string.loading_error),
                        MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();
            } catch (Exception d) { }
        }
    }

    private void closeApplication() {
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity. System.exit(0) then ends the process, so the app does not remain open after a
        // successful post.
        finishAffinity();
        System.exit(0);
    }

}
