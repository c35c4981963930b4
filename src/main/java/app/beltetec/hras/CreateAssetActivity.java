/*
 * Android screen that collects an asset's name, category, last known location, description,
 * optional expiry date and a cropped photo, then uploads them as one multipart request. onCreate
 * wires the form and fires two asynchronous requests: one for the server time, which later bounds
 * the expiry date picker, and one for the category list, which fills a bottom sheet. Picking a
 * category stores the chosen object; cropping a photo stores a scaled image file and its URI;
 * picking a date stores a yyyy-MM-dd string. The submit button reads all of that shared state in
 * mCreateAsset. Every outcome of the submit ends in redirected, which writes a preference flag and
 * closes the screen.
 */
package app.beltetec.hras;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.SelectAssetCategoryAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataKategoriAset;
import app.beltetec.hras.model.ResponseCreateAsset;
import app.beltetec.hras.model.ResponseDataKategoriAset;
import app.beltetec.hras.model.ResponseServerTime;
import app.beltetec.hras.util.CompressImage;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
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
 * Implements the category adapter's click listener so a tapped row in the bottom sheet lands in
 * onItemCategoryAssetClickListener.
 */
public class CreateAssetActivity extends AppCompatActivity implements SelectAssetCategoryAdapter.OnItemCategoryAssetClickListener {

    private EditText mEtAssetName, mEtCategory, mEtLastLocation, mEtDesc, mEtTanggalExp;
    private Button mBtnSend;
    private MessageDialog messageDialog;
    private SweetAlertDialog loading;
    private RoundedImageView mImageViewSelected;
    private ImageView mImageChoose;
    private BottomSheetDialog dialogCategoryAsset;
    /**
     * Raw server timestamp from mGetServerTime, expected as yyyy-MM-dd'T'HH:mm:ss; it stays empty
     * until that response arrives with error code 0.
     */
    private String jamServer = "";
    /**
     * Backing list handed to the category adapter; it is cleared and refilled on each successful
     * category response.
     */
    ArrayList<DataKategoriAset> listCategoryAsset = new ArrayList<>();
    /**
     * Set only from a category row click; mCreateAsset reads its constanta ID, so a category must
     * have been tapped before submitting.
     */
    DataKategoriAset dataSelectedCategoryAsset;
    /**
     * Initial values for the date picker, refreshed from the base calendar on every open; cMonth
     * is 0-based when read but onDateSet stores the 1-based month.
     */
    int cDay, cHour, cMonth, cMinute, cYear;
    /**
     * Expiry date sent to the server in yyyy-MM-dd form; it is empty until a date is picked and is
     * sent empty in that case.
     */
    private String mExpDate = "";
    /**
     * Content URI of the last successful crop; submission treats a non-null value as proof that a
     * photo was chosen.
     */
    private Uri returnUri = null;
    /**
     * Scaled image written by CompressImage; this is the file actually uploaded, not the cropped
     * original behind returnUri.
     */
    private File file;
    private DateFormat sdf, mViewSdf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Update Bahasa
        MyContextWrapper.refreshBahasa(this);
        setContentView(R.layout.activity_create_asset);
        ActionBar actionBar=getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        getSupportActionBar().setElevation(0);
        SpannableStringBuilder ssb = new SpannableStringBuilder(getResources().getString(R.string.title_buat_aset_baru));
        // Bold span covers the whole title, from index 0 to its length.
        ssb.setSpan(new StyleSpan(Typeface.BOLD),0,ssb.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(ssb);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        //init
        messageDialog = new MessageDialog();
        mEtCategory = findViewById(R.id.mEtCategory);
        mEtAssetName = findViewById(R.id.mEtAssetName);
        mEtLastLocation = findViewById(R.id.mEtLastLocation);
        mEtDesc = findViewById(R.id.mEditDescription6);
        mEtTanggalExp = findViewById(R.id.mEtTanggalExp);
        mImageChoose = findViewById(R.id.mImagViewChoose);
        mImageViewSelected = findViewById(R.id.mImageViewSelected);
        mBtnSend = findViewById(R.id.mButtonSend5);
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");

        // Non-cancelable progress dialog shown just before mCreateAsset and dismissed in every
        // branch of its callback.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        mEtTanggalExp.setOnClickListener(v -> {
            openDatePicker();
        });
        mImageChoose.setOnClickListener(view -> {
            // Permissions are checked one at a time: storage first, then camera, and each click
            // requests at most one missing one; this listener starts the crop only when both are
            // granted, and below API 23 no runtime request is made.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            2000);
                }
            } else if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA},
                            3000);
                }
            } else {
                launchCropImage();
            }
        });
        // Tapping the preview repeats the same permission chain so the user can replace the chosen
        // photo.
        mImageViewSelected.setOnClickListener(view -> {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            2000);
                }
            } else if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA},
                            3000);
                }
            } else {
                launchCropImage();
            }
        });
        // Each empty field gets its own error, so several can show at once; focusView ends on the
        // last failing field in check order, e.g. empty name and empty description focus the
        // description.
        mBtnSend.setOnClickListener(view -> {
            // Reset errors.
            mEtCategory.setError(null);
            mEtAssetName.setError(null);
            mEtLastLocation.setError(null);
            mEtTanggalExp.setError(null);
            mEtDesc.setError(null);

            // Store values at the time of the submit attempt.
            String mCategory = mEtCategory.getText().toString();
            String mAssetName = mEtAssetName.getText().toString();
            String mLast_Known_Location = mEtLastLocation.getText().toString();
            String mTgl_Exp = mEtTanggalExp.getText().toString();
            String mDesc = mEtDesc.getText().toString();

            boolean cancel = false;
            View focusView = null;
            if (TextUtils.isEmpty(mCategory)) {
                mEtCategory.setError(getResources().getString(R.string.title_isian_harus_diisi));
                focusView = mEtCategory;
                cancel = true;
            }
            if (TextUtils.isEmpty(mAssetName)) {
                mEtAssetName.setError(getResources().getString(R.string.title_isian_harus_diisi));
                focusView = mEtAssetName;
                cancel = true;
            }
            if (TextUtils.isEmpty(mLast_Known_Location)) {
                mEtLastLocation.setError(getResources().getString(R.string.title_isian_harus_diisi));
                focusView = mEtLastLocation;
                cancel = true;
            }
            if (TextUtils.isEmpty(mDesc)) {
                mEtDesc.setError(getResources().getString(R.string.title_isian_harus_diisi));
                focusView = mEtDesc;
                cancel = true;
            }
            // The photo check runs first: with no photo only a warning toast appears, although the
            // field errors above are already set. The expiry date is never checked, so it may be
            // left blank.
            if (returnUri == null) {
                MDToast.makeText(this, getResources().getString(R.string.title_silahkan_pilih_foto_dahulu), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING)
                        .show();
            } else {
                if (cancel) {
                    // There was an error; don't submit and focus the last form field with an error.
                    focusView.requestFocus();
                } else {
                    //add Asset
                    loading.show();
                    mCreateAsset();
                }
            }
        });
        //Resize Dialog
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        lp.width = width - (30);
        // Keeps the soft keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        //get Date Server Time
        mGetServerTime();
        //get List Category
        mGetCategory();
    }
    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity is started. The callback decodes the crop, scales it, writes it to a
     * file and swaps the placeholder for the preview.
     */
    private final ActivityResultLauncher<CropImageContractOptions> cropImage = registerForActivityResult(
            new CropImageContract(), result -> {
                if (result.isSuccessful()) {
                    try {
                        InputStream imageStream = getContentResolver().openInputStream(result.getUriContent());
                        // decodeStream returns null for an unreadable image; the width check below
                        // then throws and the inner catch turns it into an error toast.
                        Bitmap output = BitmapFactory.decodeStream(imageStream);
                        if (imageStream != null) imageStream.close();
                        try {
                            int mWidth;
                            int mHeight;
                            // Tier is chosen by whichever side is larger and both sides shrink by
                            // the same percentage, so aspect ratio holds up to integer truncation.
                            // A 2400x1800 crop takes SIZE_COMPRESS_1, 1200x800 takes
                            // SIZE_COMPRESS_2, 800x600 takes SIZE_COMPRESS_3, and 400x300 is kept
                            // as is.
                            if (output.getWidth() > 2000 || output.getHeight() > 2000) {
                                mWidth = (output.getWidth() * AppConstants.SIZE_COMPRESS_1) / 100;
                                mHeight = (output.getHeight() * AppConstants.SIZE_COMPRESS_1) / 100;
                            } else if (output.getWidth() > 1000 || output.getHeight() > 1000) {
                                mWidth = (output.getWidth() * AppConstants.SIZE_COMPRESS_2) / 100;
                                mHeight = (output.getHeight() * AppConstants.SIZE_COMPRESS_2) / 100;
                            } else if (output.getWidth() > 500 || output.getHeight() > 500) {
                                mWidth = (output.getWidth() * AppConstants.SIZE_COMPRESS_3) / 100;
                                mHeight = (output.getHeight() * AppConstants.SIZE_COMPRESS_3) / 100;
                            } else {
                                mWidth = output.getWidth();
                                mHeight = output.getHeight();
                            }
                            // The preview and the upload both use this scaled bitmap; returnUri
                            // keeps the crop URI only so submit can tell a photo exists.
                            Bitmap newBitmap = Bitmap.createScaledBitmap(output, mWidth, mHeight, true);
                            String path = CompressImage.makeBitmapPath(CreateAssetActivity.this, newBitmap);
                            file = new File(path);
                            returnUri = result.getUriContent();
                            mImageChoose.setVisibility(View.GONE);
                            mImageViewSelected.setVisibility(View.VISIBLE);
                            mImageViewSelected.setImageBitmap(newBitmap);
                        } catch (Exception e) {
                            MDToast.makeText(this, e.toString(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
                                    .show();
                        }
                    } catch (IOException e) {
                        MDToast.makeText(this, e.getMessage(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
                                .show();
                    }

                }
            });
    private void launchCropImage() {
        // Opens the cropper with both gallery and camera as sources, a free-aspect rectangle, a
        // minimum result of 16x16 pixels and PNG output.
        cropImage.launch(new CropImageContractOptions(null, new CropImageOptions())
                .setScaleType(CropImageView.ScaleType.FIT_CENTER).setCropShape(CropImageView.CropShape.RECTANGLE)
                .setGuidelines(CropImageView.Guidelines.ON_TOUCH).setAutoZoomEnabled(false).setMultiTouchEnabled(false)
                .setCenterMoveEnabled(true).setShowCropOverlay(true).setAllowFlipping(false).setSnapRadius(10f)
                .setTouchRadius(30f).setInitialCropWindowPaddingRatio(0.2f).setBorderLineThickness(5f)
                .setBorderCornerThickness(6f).setBorderCornerOffset(2f).setBorderCornerLength(20f)
                .setGuidelinesThickness(5f).setMinCropWindowSize(20, 20).setMinCropResultSize(16, 16)
                .setBackgroundColor(Color.argb(150, 28, 33, 33)).setActivityTitle("Crop Image").setOutputUri(null)
                .setOutputCompressFormat(Bitmap.CompressFormat.PNG).setOutputCompressQuality(70)
                .setInitialCropWindowRectangle(null).setAllowCounterRotation(true).setFlipHorizontally(false)
                .setFlipVertically(false).setAllowRotation(true).setNoOutputImage(false).setImageSource(true, true)
                .setFixAspectRatio(false)
        );
    }
    /**
     * Builds every field as a text/plain part, attaches the image file if it exists, and sends it
     * with a fresh client and the saved token.
     */
    private void mCreateAsset(){
        Date now = Calendar.getInstance().getTime();
        RequestBody Nama_Aset = RequestBody.create(MediaType.parse("text/plain"), Validation.mGetText(mEtAssetName));
        RequestBody Last_Known_Location = RequestBody.create(MediaType.parse("text/plain"), Validation.mGetText(mEtLastLocation));
        // Throws if no category row was ever tapped, because dataSelectedCategoryAsset is only set
        // by the sheet's click callback.
        RequestBody Constanta_ID = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(dataSelectedCategoryAsset.getConstantaID()));
        RequestBody Deskripsi = RequestBody.create(MediaType.parse("text/plain"), Validation.mGetText(mEtDesc));
        // Empty string when no expiry date was picked.
        RequestBody Exp_Date = RequestBody.create(MediaType.parse("text/plain"), mExpDate);

        MultipartBody.Part fileGambar = null;
        // If the scaled file is missing, fileGambar stays null and the request is sent with a null
        // file part.
        if (file.exists()) {
            // Content type is guessed from the file name's extension.
            RequestBody fileBody = RequestBody.create(MediaType.parse(URLConnection.guessContentTypeFromName(file.getName())), file);
            fileGambar = MultipartBody.Part.createFormData("File", file.getName(), fileBody);
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CreateAssetActivity.this);
        // Token falls back to an empty string when none is saved.
        String token = prefs.getString(getResources().getString(R.string.pref_token), "");
        OkHttpClient okClient = new OkHttpClient.Builder()
                .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(getResources().getString(R.string.base_url)).client(okClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
        // Arguments go in the order token, name, location, description, expiry date, category ID,
        // file.
        Call<ResponseCreateAsset> gSCreate = service.mCreateAsset(token, Nama_Aset, Last_Known_Location, Deskripsi,
                Exp_Date, Constanta_ID, fileGambar);
        gSCreate.enqueue(new Callback<ResponseCreateAsset>() {
            @Override
            public void onResponse(Call<ResponseCreateAsset> call, Response<ResponseCreateAsset> response) {
                try {
                    loading.dismiss();
                    // Only HTTP success with error code 0 shows the success dialog, whose close
                    // callback calls redirected. A non-zero code, an HTTP error, an exception such
                    // as a null body, or a network failure each show an error toast and call
                    // redirected too, so the screen closes and the form is lost either way.
                    if (response.isSuccessful()){
                        if (response.body().getErrCode() == 0) {
                            messageDialog.successDialog(getResources().getString(R.string.title_sukses),null,
                                    CreateAssetActivity.this, () -> redirected());
                        } else {
                            try {
                                loading.dismiss();
                                MDToast.makeText(CreateAssetActivity.this,
                                        getResources().getString(R.string.loading_error),
                                        MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                redirected();
                            }catch (Exception e){e.printStackTrace();}
                        }
                    }else{
                        try {
                            loading.dismiss();
                            MDToast.makeText(CreateAssetActivity.this,
                                    getResources().getString(R.string.loading_error),
                                    MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            redirected();
                        }catch (Exception e){e.printStackTrace();}
                    }
                }catch (Exception e){
                    try {
                        loading.dismiss();
                        MDToast.makeText(CreateAssetActivity.this,
                                getResources().getString(R.string.loading_error),
                                MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        redirected();
                    }catch (Exception es){es.printStackTrace();}
                }
            }
            @Override
            public void onFailure(Call<ResponseCreateAsset> call, Throwable t) {
                try {
                    loading.dismiss();
                    MDToast.makeText(CreateAssetActivity.this,
                            getResources().getString(R.string.loading_error),
                            MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    redirected();
                }catch (Exception e){e.printStackTrace();}
            }
        });
    }
    private void mGetCategory(){
        try {
            // The sheet is built before the category request, so it can be opened while the list
            // loads, with the progress bar showing. After a non-successful response, the progress
            // bar stays visible and the list stays empty. After a failure, the progress bar is
            // hidden and an error toast is shown.
            dialogCategoryAsset = new BottomSheetDialog(this, R.style.SheetDialog);
            @SuppressLint("InflateParams") View sheetView = LayoutInflater.from(this).inflate(R.layout.dialog_category_asset, null);
            // The sheet is asked to open fully expanded rather than partly peeked.
            dialogCategoryAsset.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);//expanded
            dialogCategoryAsset.setContentView(sheetView);
            ImageView imageView = sheetView.findViewById(R.id.imageViewCloseSheet);
            imageView.setOnClickListener(view -> {
                dialogCategoryAsset.dismiss();
            });
            RecyclerView rv = sheetView.findViewById(R.id.rvCategoryAsset);
            ProgressBar progressBar = sheetView.findViewById(R.id.progressBar3);
            progressBar.setVisibility(View.VISIBLE);
            // The category field has no click handler until this line runs; any exception earlier
            // in this block leaves it that way, because the outer catch does nothing.
            mEtCategory.setOnClickListener(view -> {
                dialogCategoryAsset.show();
            });
            //Get Data category
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CreateAssetActivity.this);
            String token = prefs.getString(getResources().getString(R.string.pref_token), "");
            OkHttpClient okClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder().baseUrl(getResources().getString(R.string.base_url)).client(okClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDataKategoriAset> gSCategory = service.mGetConstantaAset(token);
            gSCategory.enqueue(new Callback<ResponseDataKategoriAset>() {
                @Override
                public void onResponse(Call<ResponseDataKategoriAset> call, Response<ResponseDataKategoriAset> response) {
                    // HTTP success always hides the progress bar and clears the list, even when
                    // the body carries an error.
                    if (response.isSuccessful()){
                        progressBar.setVisibility(View.GONE);
                        listCategoryAsset.clear();
                        // With a non-zero error code or an empty list, no adapter is attached and
                        // no toast is shown, so the sheet opens blank.
                        if (response.body().getErrCode() == 0 && response.body().getData().size() > 0) {
                            listCategoryAsset.addAll(response.body().getData());
                            rv.setLayoutManager(new LinearLayoutManager(CreateAssetActivity.this));
                            rv.setItemAnimator(new DefaultItemAnimator());
                            // The activity is passed as the adapter's context and receives row
                            // clicks through onItemCategoryAssetClickListener.
                            rv.setAdapter(new SelectAssetCategoryAdapter(CreateAssetActivity.this, listCategoryAsset));
                        }
                    } else {
                        // An HTTP error also hides the progress bar and shows an error toast.
                        progressBar.setVisibility(View.GONE);
                        MDToast.makeText(CreateAssetActivity.this,
                                getResources().getString(R.string.loading_error),
                                MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                }
                @Override
                public void onFailure(Call<ResponseDataKategoriAset> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    MDToast.makeText(CreateAssetActivity.this,
                            getResources().getString(R.string.loading_error),
                            MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });
        }catch (Exception e){
        }
    }

    /**
     * The allowed range runs from the server date plus addMindaysZero days to the server date plus
     * addMaxdays30Year years. If jamServer is still empty or unparseable, all three calendars keep
     * the device's current time, and the range runs the same from the device clock.
     */
    private void openDatePicker() {
        Calendar calendar = Calendar.getInstance();
        Calendar calendarMin = Calendar.getInstance();
        Calendar calendarMax = Calendar.getInstance();
        try {
            // Must match the server's timestamp shape exactly; any mismatch lands in the empty
            // catch and leaves device time in place.
            final SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date date = inputFormat.parse(jamServer);
            calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendarMin.setTime(date);
            calendarMax.setTime(date);
        }catch (Exception e){}
        // Both bounds start from the same base as the initial date, so moving to device time
        // shifts the whole allowed range.
        calendarMin.add(Calendar.DAY_OF_YEAR, AppConstants.addMindaysZero);
        calendarMax.add(Calendar.YEAR, AppConstants.addMaxdays30Year);
        // initial date for the picker
        Calendar c = Calendar.getInstance();
        // Initial date comes from the server time when it parsed, else the device clock; cMonth
        // here is 0-based, as DatePickerDialog expects.
        cDay = calendar.get(Calendar.DATE);
        cMonth = calendar.get(Calendar.MONTH);
        cYear = calendar.get(Calendar.YEAR);
        //for Time
        cHour = calendar.get(Calendar.HOUR_OF_DAY);
        cMinute = calendar.get(Calendar.MINUTE);

        // date picker dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener()
        {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The picker reports a 0-based month, so one is added before building the string.
                int mm = monthOfYear+1;
                // set day of month , month and year value in the edit text
                String Day= dayOfMonth > 9? "" + String.valueOf(dayOfMonth) : "0" + String.valueOf(dayOfMonth);
                String Month = mm > 9 ?  "" + String.valueOf(mm) : "0" + String.valueOf(mm);
                String myDates = String.valueOf(year) + "-" + Month  + "-" + Day;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date = null;
                try {
                    // The padded string is parsed back into a Date so it can be formatted twice:
                    // yyyy-MM-dd for the request and dd MMMM yyyy with the full month name for
                    // display.
                    date = sdf.parse(myDates);
                    mExpDate = sdf.format(date.getTime());
                    mEtTanggalExp.setText(mViewSdf.format(date.getTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // These are overwritten from the base calendar on the next open, so the dialog
                // always restarts at the server or device date rather than the last pick.
                cYear = year;
                cMonth = mm;
                cDay = dayOfMonth;
            }
        },cYear,cMonth,cDay);
        datePickerDialog.getDatePicker().setMinDate(calendarMin.getTimeInMillis());
        datePickerDialog.getDatePicker().setMaxDate(calendarMax.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Fetches the server's current time once per screen creation, so the expiry picker is bounded
     * by server time rather than the device clock.
     */
    private void mGetServerTime(){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CreateAssetActivity.this);
        String token = prefs.getString(getResources().getString(R.string.pref_token), "");
        OkHttpClient okClient = new OkHttpClient.Builder()
                .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getResources().getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .client(okClient)
                .build();
        RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
        Call<ResponseServerTime> gServerTime = service.getServerTime(token);
        gServerTime.enqueue(new Callback<ResponseServerTime>() {
            @Override
            public void onResponse(Call<ResponseServerTime> call, Response<ResponseServerTime> response) {
                if (response.isSuccessful()) {
                    // jamServer is set only on HTTP success with error code 0; any other response
                    // or a failure leaves it empty and the picker falls back to device time.
                    if (response.body().getErrCode() == 0){
                        jamServer = response.body().getData();
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseServerTime> call, Throwable t) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //Update Bahasa
        MyContextWrapper.refreshBahasa(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar back arrow closes the screen without writing the preference flag that
        // redirected writes.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Records FILTER_BACK_FLAG under the back-press filter preference key before finishing, so a
     * screen that reads that key can tell this one closed after a submit attempt; apply writes
     * asynchronously.
     */
    void redirected(){
        Context mContext = getApplicationContext();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        prefs.edit().putString(getResources().getString(R.string.pref_onbackpress_filter),
                AppConstants.FILTER_BACK_FLAG).apply();
        finish();
    }

    @Override
    public void onItemCategoryAssetClickListener(DataKategoriAset dataselected) {
        // The null check covers a click arriving before mGetCategory has built the sheet.
        if (dialogCategoryAsset != null){
            dialogCategoryAsset.dismiss();
        }
        // Keeps the whole category object because the request needs its constanta ID, while the
        // field only shows its name.
        dataSelectedCategoryAsset = dataselected;
        mEtCategory.setText(dataselected.getName());
    }
}
