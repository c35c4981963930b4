/*
 * Collects a reimbursement form (category, date and time, kasbon or activity, realization
 * category, amount, description and a cropped photo) and sends it as one multipart request.
 * onCreate wires the fields and starts three background fetches: server time, reimbursement
 * categories and realization categories. The date picker is bounded around the server time and
 * produces both an API date and a display date, and the activity list is then fetched for that
 * date. Picked IDs are held in string fields that default to "0", and the realization category ID
 * travels through shared preferences. mAttemptCreateReimburse validates everything before
 * mCreateReimburse uploads the form and closes the screen.
 */
package app.beltetec.hras;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Display;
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
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.RealisasiKasbonAdapter;
import app.beltetec.hras.adapter.SelectReimbursementCategoryAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataGetActivityForReimburse;
import app.beltetec.hras.model.DataKasbon;
import app.beltetec.hras.model.DataReimbursCategoryItem;
import app.beltetec.hras.model.ResponseCreateReimbursement;
import app.beltetec.hras.model.ResponseGetActivityForReimburse;
import app.beltetec.hras.model.ResponseGetKasbon;
import app.beltetec.hras.model.ResponseReimbursCategory;
import app.beltetec.hras.model.ResponseServerTime;
import app.beltetec.hras.util.CompressImage;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.NumberTextWatcher;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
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
 * Implements the category adapter's click interface, so a choice in the reimbursement category
 * sheet can reach onItemReimbursementCategoryClickListener.
 */
public class CreateReimbursementActivity extends AppCompatActivity implements SelectReimbursementCategoryAdapter.OnItemReimbursementCategoryClickListener {

    /**
     * Backing list for the reimbursement category adapter. It is cleared and refilled in place
     * when the category response arrives, so the adapter built on it sees the new items.
     */
    ArrayList<DataReimbursCategoryItem> listCategoryReimburse = new ArrayList<>();
    /**
     * Backing list for the realization category sheet. It is filled only when the response
     * succeeds with error code 0 and at least one item.
     */
    ArrayList<DataReimbursCategoryItem> listCategoryRealisasi = new ArrayList<>();
    /**
     * The kasbon and activity layouts are shown as alternatives depending on the chosen category,
     * and container_tipe_realisasi is shown or hidden together with the kasbon layout.
     */
    private ConstraintLayout clActivityLayout, clKasbonLayout, container_tipe_realisasi;

    private List<DataGetActivityForReimburse> listActivity = new ArrayList<>();
    /**
     * Hold the last activity or kasbon response. The dialogs check whether these lists are empty
     * to decide whether to show the empty-list text.
     */
    private List<DataGetActivityForReimburse> dataFetchActivityItems = new ArrayList<>();
    private List<DataKasbon> dataFetchKasbonItems = new ArrayList<>();
    private List<DataKasbon> listKasbon = new ArrayList<>();
    private RealisasiKasbonAdapter realisasiKasbonAdapter;
    /**
     * IDs of the picked activity and kasbon, stored as text. "0" means nothing was picked and is
     * sent as is. Both reset to "0" when the category changes, and the activity ID also resets
     * when the date changes.
     */
    private String mSelectedIdActivity = "0",
            mSelectedIdKasbon = "0";

    private EditText mEdtKasbonReimburse, mEdtAktivitiesReimburse, mEdtCategoryReimburse, mEdtTglReimburse, mEdtTipeRealisasi, mEdtAmountReimburse, mEdtDescReimburse;
    private Button mButtonSend;
    /**
     * sdf gives the yyyy-MM-dd form sent to the API. mViewSdf gives the dd MMM yyyy form shown in
     * the date field, with month names from the device locale.
     */
    private DateFormat sdf, mViewSdf;
    Context context;
    private SweetAlertDialog loading;
    private RoundedImageView mImageViewSelected;
    private ImageView mImageViewChoose;
    BottomSheetDialog dialogRealisasi;
    /**
     * Set only after a crop succeeds. mAttemptCreateReimburse treats a non-null value as proof
     * that a photo was picked, but the upload itself reads file.
     */
    private Uri returnUri = null;
    /**
     * dtStartPost holds the yyyy-MM-dd date and dtStart the display date of the last pick
     * confirmed in the time picker. Both stay null until then.
     */
    private String dtStartPost, dtStart, fullStart, dtEndPost, dtEnd, fullEnd;
    /**
     * Server timestamp in yyyy-MM-dd'T'HH:mm:ss form. It stays empty until mGetServerTime gets
     * error code 0, and while it is empty a tap on the date field refetches instead of opening the
     * picker.
     */
    private String jamServer = "";
    /**
     * Image written by CompressImage from the cropped bitmap. This file, not returnUri, is
     * attached to the upload.
     */
    private File file;
    /**
     * jmStart is the HH:mm time picked along with the date. The request joins it to dtStartPost
     * with a "T".
     */
    private String jmStart, jmEnd;
    /**
     * Calendar parts that seed the date and time pickers. cMonth is 0-based when read from a
     * Calendar but holds the 1-based month after a pick.
     */
    int cYear, cMonth, cDay, cHour, cMinute;
    int hour1, minutes1;
    TimePickerDialog timePickerDialog;
    private MessageDialog messageDialog;
    private BottomSheetDialog dialogCategoryReimburse;
    private BottomSheetDialog dialogKasbon, dialogActivity;
    /**
     * Category chosen in the sheet, null until the first pick. Its ID decides which picker is
     * visible, whether kasbon is required and which category is posted.
     */
    DataReimbursCategoryItem selectedDataReimburseCategoryItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_reimbursement);

        // set toolbar and action bar stuffs

        // supaya tombol kembali muncul
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // set warna bg appbar
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        // remove appbar shadow elevation
        getSupportActionBar().setElevation(0);
        // set title and style
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_buat_reimburse_baru));
        // Applies a bold span from index 0 to the full title length, so the whole action bar title
        // is bold.
        SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // set bold text
        getSupportActionBar().setTitle(SS);

        // Sets a white custom back icon. Tapping it reaches onOptionsItemSelected as
        // android.R.id.home.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        messageDialog = new MessageDialog();

        clActivityLayout = findViewById(R.id.clActivityLayout);
        clKasbonLayout = findViewById(R.id.clKasbonLayout);
        // inisialisasi
        mEdtKasbonReimburse = findViewById(R.id.mEdtKasbonReimburse);
        mEdtCategoryReimburse = findViewById(R.id.mEdtCategoryReimburse);
        mEdtTglReimburse = findViewById(R.id.mEdtTglReimburse);
        mEdtTipeRealisasi = findViewById(R.id.mEdtTipeRealisasi);
        mEdtAktivitiesReimburse = findViewById(R.id.mEdtAktivitiesReimburse);
        mEdtAmountReimburse = findViewById(R.id.mEdtAmountReimburse);
        mEdtDescReimburse = findViewById(R.id.mEdtDescReimburse);
        mImageViewChoose = findViewById(R.id.mImagViewChoose);
        mImageViewSelected = findViewById(R.id.mImageViewSelected);
        mButtonSend = findViewById(R.id.mButtonSend6);
        container_tipe_realisasi = findViewById(R.id.container_tipe_realisasi);

        // variable
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMM yyyy");
        context = this;

        // One progress dialog is reused for the submit request. It is not cancelable, so it stays
        // up until one of the request's handlers dismisses it.
        loading = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        // listener
        new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // NumberTextWatcher reformats the amount as the user types. mCreateReimburse strips every
        // "." before sending, so the posted value is plain digits when the watcher groups with
        // dots.
        mEdtAmountReimburse.addTextChangedListener(new NumberTextWatcher(mEdtAmountReimburse));

        // Each tap clears the earlier kasbon result and opens a fresh dialog that refetches the
        // list.
        mEdtKasbonReimburse.setOnClickListener(v -> {
            dataFetchKasbonItems.clear();
            showListKasbon();
        });

        mEdtAktivitiesReimburse.setOnClickListener(v -> {
            // The activity list is queried by date, so a date must be picked first. The "null"
            // check catches text written while dtStart is null, for example "null   09:30".
            if (TextUtils.isEmpty(mEdtTglReimburse.getText().toString()) || mEdtTglReimburse.getText().toString().contains("null")) {
                MDToast.makeText(context, getResources().getString(R.string.title_tanggal_harap_diisi_dahulu), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            } else {
                dataFetchActivityItems.clear();
                showListActivity();
            }
        });

        // Date and time
        mEdtTglReimburse.setOnClickListener(v -> {
            // Server time sets the picker bounds. If the startup fetch has not answered yet, this
            // tap only starts a new fetch, and the user has to tap again once jamServer is filled.
            if (jamServer.equals("")) {
                mGetServerTime();
            } else {
                openDateRangePickerStart();
            }
        });

        // Image Reimburse
        mImageViewChoose.setOnClickListener(v -> {
            // Checks storage permission first, then camera, requesting one permission per tap with
            // request codes 2000 and 3000. The cropper launches only when both are granted. A
            // grant from the system dialog does not launch it, so the next tap runs the checks
            // again.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2000);
                }
            } else if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 3000);
                }
            } else {
                launchCropImage();
            }
        });

        // Runs the same permission sequence as the choose button, so tapping the preview lets the
        // user replace the photo.
        mImageViewSelected.setOnClickListener(v -> {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2000);
                }
            } else if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 3000);
                }
            } else {
                launchCropImage();
            }
        });

        // BTN send
        mButtonSend.setOnClickListener(v -> mAttemptCreateReimburse());
        // The three fetches run in parallel, and their callbacks can arrive in any order. Only the
        // date picker depends on the server time.
        mGetServerTime();
        mGetCategoryReimburse();
        mGetRealisasiCategory();
        // dialog width params
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        lp.width = width - 30;
        // Keeps the soft keyboard hidden when the screen opens. The picker fields respond to taps
        // with dialogs rather than typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the ActivityResult API requires. On success the crop is decoded, scaled down by size band,
     * saved to file and previewed.
     */
    private final ActivityResultLauncher<CropImageContractOptions> cropImage = registerForActivityResult(
            new CropImageContract(),
            new ActivityResultCallback<CropImageView.CropResult>() {
                @Override
                public void onActivityResult(CropImageView.CropResult result) {
                    // A cancelled or failed crop leaves the earlier photo, file and returnUri
                    // untouched.
                    if (result.isSuccessful()) {
                        // use the cropped image
                        InputStream imageStream = null;
                        try {
                            imageStream = getContentResolver().openInputStream(result.getUriContent());
                            Bitmap oldBitmap = BitmapFactory.decodeStream(imageStream);

                            int lebar, tinggi;

                            try {
                                // scale down large images
                                if (oldBitmap.getWidth() <= 2000 && oldBitmap.getHeight() <= 2000) {
                                    if (oldBitmap.getWidth() <= 1000 && oldBitmap.getHeight() <= 1000) {
                                        if (oldBitmap.getWidth() <= 500 && oldBitmap.getHeight() <= 500) {
                                            lebar = oldBitmap.getWidth();
                                            tinggi = oldBitmap.getHeight();
                                        } else {
                                            // Multiplying before dividing keeps integer precision.
                                            // The same percentage is applied to both sides, so the
                                            // aspect ratio is kept up to rounding.
                                            lebar = oldBitmap.getWidth() * AppConstants.SIZE_COMPRESS_3 / 100;
                                            tinggi = oldBitmap.getHeight() * AppConstants.SIZE_COMPRESS_3 / 100;
                                        }
                                    } else {
                                        lebar = oldBitmap.getWidth() * AppConstants.SIZE_COMPRESS_2 / 100;
                                        tinggi = oldBitmap.getHeight() * AppConstants.SIZE_COMPRESS_2 / 100;
                                    }
                                } else {
                                    lebar = oldBitmap.getWidth() * AppConstants.SIZE_COMPRESS_1 / 100;
                                    tinggi = oldBitmap.getHeight() * AppConstants.SIZE_COMPRESS_1 / 100;
                                }

                                // Passing true for filtering smooths the downscale. In the 500
                                // band, lebar and tinggi equal the original size, so the copy is
                                // the same size.
                                Bitmap newBitmap = Bitmap.createScaledBitmap(oldBitmap, lebar, tinggi, true);

                                // The saved copy is what gets uploaded. returnUri still points at
                                // the cropper's output and only marks that a photo exists.
                                String path = CompressImage.makeBitmapPath(context, newBitmap);
                                file = new File(path);
                                // ambil uri hasil crop
                                returnUri = result.getUriContent();
                                // show photo
                                mImageViewChoose.setVisibility(View.GONE);
                                mImageViewSelected.setVisibility(View.VISIBLE);
                                mImageViewSelected.setImageBitmap(newBitmap);

                            } catch (Exception e) {
                                // If scaling or saving fails, the unscaled bitmap is saved instead
                                // and the preview loads straight from the crop URI. If that also
                                // fails, only a warning toast shows and the earlier file and
                                // returnUri remain.
                                try {
                                    // fall back to the unscaled image
                                    String path = CompressImage.makeBitmapPath(context, oldBitmap);
                                    file = new File(path);
                                    // ambil uri hasil crop
                                    returnUri = result.getUriContent();
                                    // show photo
                                    mImageViewChoose.setVisibility(View.GONE);
                                    mImageViewSelected.setVisibility(View.VISIBLE);
                                    mImageViewSelected.setImageURI(result.getUriContent());
                                } catch (Exception ex) {
                                    MDToast.makeText(context, getResources().getString(R.string.title_gagal_memuat_foto), MDToast.LENGTH_LONG,
                                            MDToast.TYPE_WARNING).show();
                                }
                            } finally {
                                try {
                                    // Runs after either branch, so the stream opened on the crop
                                    // URI gets closed.
                                    imageStream.close();
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                            }
                        } catch (IOException e) {
                            // Reached when the crop URI cannot be opened as a stream.
                            MDToast.makeText(context, getResources().getString(R.string.title_gagal_memuat_foto), MDToast.LENGTH_LONG,
                                    MDToast.TYPE_WARNING).show();
                        }
                    }
                }
            });

    // crop image library
    private void launchCropImage() {
        // Cropper options: free-form rectangle, gallery and camera both offered through
        // setImageSource(true, true), rotation allowed but flipping not, PNG output and a minimum
        // result of 16 by 16 pixels.
        CropImageOptions options = new CropImageOptions();

        CropImageContractOptions cropImageContractOptions = new CropImageContractOptions(null, options)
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
                .setBorderLineThickness(5f)
                .setBorderCornerThickness(6f)
                .setBorderCornerOffset(2f)
                .setBorderCornerLength(20f)
                .setGuidelinesThickness(5f)
                .setMinCropWindowSize(20, 20)
                .setMinCropResultSize(16, 16)
                .setBackgroundColor(Color.argb(150, 28, 33, 33))
                .setActivityTitle("Crop Image")
                .setOutputUri(null)
                .setOutputCompressFormat(Bitmap.CompressFormat.PNG)
                .setOutputCompressQuality(70)
                .setInitialCropWindowRectangle(null)
                .setAllowCounterRotation(true)
                .setFlipHorizontally(false)
                .setFlipVertically(false)
                .setAllowRotation(true)
                .setNoOutputImage(false)
                .setImageSource(true, true)
                .setFixAspectRatio(false);

        // The result returns to the cropImage callback registered above.
        cropImage.launch(cropImageContractOptions);
    }

    // back button in action bar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen without submitting. Unlike redirected, it writes no
        // back-filter preference.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // get Activity
    private void showListActivity() {

        // A new dialog is built on each tap. It is cancelable and has a transparent window
        // background, so only the inflated layout's own background shows.
        final Dialog dialogAddress = new Dialog(context);
        dialogAddress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogAddress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialogAddress.setCancelable(true);
        final View viewDialog = mInflater.inflate(R.layout.dialog_choose_activity, null);
        TextView txtEmptyList = viewDialog.findViewById(R.id.txtEmptyList);
        ProgressBar loadingTemp = viewDialog.findViewById(R.id.loadingTemp);
        loadingTemp.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        LinearLayout containerDialogAddress = viewDialog.findViewById(R.id.containerCleaner);
        dialogAddress.setContentView(viewDialog);

        // dialog width params
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialogAddress.getWindow().getAttributes());
        lp.width = width - 30;

        // Shown before the request starts, so the spinner is visible while the list loads.
        dialogAddress.show();
        dialogAddress.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        try {

            txtEmptyList.setVisibility(View.GONE);
            loadingTemp.setVisibility(View.VISIBLE);

            // Clears the previous result, so a failed or non-zero response leaves the list empty
            // and the empty text appears.
            dataFetchActivityItems.clear();
            // clear list container
            containerDialogAddress.removeAllViews();

            // set parameter
            Map<String, String> params = new HashMap<>();
            // Activities are filtered by the date in dtStartPost (yyyy-MM-dd). That is why a date
            // is required before this list opens.
            params.put("tanggal", String.valueOf(dtStartPost));

            // Auth token from the default shared preferences, or an empty string when none is
            // stored. Every call in this class passes it as is.
            String gettoken = PreferenceManager.getDefaultSharedPreferences(context).getString(getResources().getString(R.string.pref_token), "");

            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            // Each call builds its own OkHttp client and Retrofit instance, using
            // AppConstants.TIMEOUT_REQUEST seconds for connect, read and write.
            Retrofit retrofitGetActivity = new Retrofit
                    .Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface apiInterfaceGetActivity = retrofitGetActivity.create(RegisterAPIInterface.class);
            Call<ResponseGetActivityForReimburse> callRetrofitGetActivity = apiInterfaceGetActivity.mGetActivityForReimburse(gettoken, params);
            callRetrofitGetActivity.enqueue(new Callback<ResponseGetActivityForReimburse>() {
                @Override
                public void onResponse(Call<ResponseGetActivityForReimburse> call, Response<ResponseGetActivityForReimburse> response) {
                    // body() is read only after isSuccessful. A non-zero error code skips building
                    // rows, and the empty check then decides whether the empty text shows.
                    if (response.isSuccessful()) {
                        long errCode = response.body().getErrCode();
                        loadingTemp.setVisibility(View.GONE);
                        if (errCode == 0) {
                            // Replaces the list with the response's list. Each row inflates
                            // item_list_activity and keeps the activity ID as text in a hidden
                            // view for the click handler.
                            dataFetchActivityItems = response.body().getData();

                            for (int i = 0; i < dataFetchActivityItems.size(); i++) {
                                // init layout from xml
                                LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View itemView = inflater.inflate(R.layout.item_list_activity, null);

                                final TextView mTxtName = itemView.findViewById(R.id.mTxtName);
                                final TextView mTxtHidden = itemView.findViewById(R.id.mTxtHidden);

                                mTxtName.setText(dataFetchActivityItems.get(i).getDescription());
                                // The ID is stored as text because mSelectedIdActivity is a string
                                // that goes straight into a text/plain part.
                                mTxtHidden.setText(Integer.toString(dataFetchActivityItems.get(i).getActivityID()));

                                mTxtName.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Picking a row copies its ID and description into the
                                        // form, then closes the dialog this call created.
                                        mSelectedIdActivity = mTxtHidden.getText().toString();
                                        mEdtAktivitiesReimburse.setText(mTxtName.getText().toString());

                                        dialogAddress.dismiss();
                                    }
                                });
                                containerDialogAddress.addView(itemView);
                            }

                            loadingTemp.setVisibility(View.GONE);
                            txtEmptyList.setVisibility(dataFetchActivityItems.isEmpty() ? View.VISIBLE : View.GONE);
                        } else {
                            loadingTemp.setVisibility(View.GONE);
                            txtEmptyList.setVisibility(dataFetchActivityItems.isEmpty() ? View.VISIBLE : View.GONE);
                        }
                    } else {
                        loadingTemp.setVisibility(View.GONE);
                        txtEmptyList.setVisibility(dataFetchActivityItems.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<ResponseGetActivityForReimburse> call, Throwable t) {
                    loadingTemp.setVisibility(View.GONE);
                    txtEmptyList.setVisibility(dataFetchActivityItems.isEmpty() ? View.VISIBLE : View.GONE);
                }
            });
        } catch (Exception e) {
            // If setup fails before the request is queued, the spinner is hidden and the empty
            // text shows when no items are loaded.
            loadingTemp.setVisibility(View.GONE);
            txtEmptyList.setVisibility(dataFetchActivityItems.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    // Get Kasbon
    private void showListKasbon() {

        // Uses the same dialog layout and flow as showListActivity, but the list is not
        // date-filtered and the rows show kasbon entries.
        final Dialog dialogAddress = new Dialog(context);
        dialogAddress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogAddress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialogAddress.setCancelable(true);
        final View viewDialog = mInflater.inflate(R.layout.dialog_choose_activity, null);
        TextView txtEmptyList = viewDialog.findViewById(R.id.txtEmptyList);
        ProgressBar loadingTemp = viewDialog.findViewById(R.id.loadingTemp);
        loadingTemp.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        LinearLayout containerDialogAddress = viewDialog.findViewById(R.id.containerCleaner);
        dialogAddress.setContentView(viewDialog);

        // dialog width params
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialogAddress.getWindow().getAttributes());
        lp.width = width - 30;

        dialogAddress.show();
        dialogAddress.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        try {

            txtEmptyList.setVisibility(View.GONE);
            loadingTemp.setVisibility(View.VISIBLE);

            dataFetchActivityItems.clear();
            // clear list container
            containerDialogAddress.removeAllViews();

            String gettoken = PreferenceManager.getDefaultSharedPreferences(context).getString(getResources().getString(R.string.pref_token), "");

            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofitGetKasbon = new Retrofit
                    .Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface apiInterfaceGetKasbon = retrofitGetKasbon.create(RegisterAPIInterface.class);
            // Only the token is sent, so the server decides which kasbon entries are offered.
            Call<ResponseGetKasbon> callRetrofitGetKasbon = apiInterfaceGetKasbon.mGetKasbonForReimburse(gettoken);
            callRetrofitGetKasbon.enqueue(new Callback<ResponseGetKasbon>() {
                @Override
                public void onResponse(Call<ResponseGetKasbon> call, Response<ResponseGetKasbon> response) {
                    if (response.isSuccessful()) {
                        long errCode = response.body().getErrCode();
                        loadingTemp.setVisibility(View.GONE);
                        if (errCode == 0) {
                            dataFetchKasbonItems = response.body().getData();

                            // Groups thousands with the default locale's separator; for example,
                            // 1500000 shows as 1,500,000 under an English locale. Each row shows
                            // the note and "Rp" plus the amount on two lines.
                            DecimalFormat formatter = new DecimalFormat("#,###,###");
                            for (int i = 0; i < dataFetchKasbonItems.size(); i++) {
                                // init layout from xml
                                LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View itemView = inflater.inflate(R.layout.item_list_activity, null);

                                final TextView mTxtName = itemView.findViewById(R.id.mTxtName);
                                final TextView mTxtHidden = itemView.findViewById(R.id.mTxtHidden);

                                mTxtName.setText(dataFetchKasbonItems.get(i).getNote() +
                                        "\nRp " + formatter.format(dataFetchKasbonItems.get(i).getAmount()));
                                // The hidden view holds the entry's reimbursement ID. It becomes
                                // mSelectedIdKasbon and is sent with the new reimbursement.
                                mTxtHidden.setText(dataFetchKasbonItems.get(i).getReimbursementID().toString());

                                mTxtName.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mSelectedIdKasbon = mTxtHidden.getText().toString();
                                        // The kasbon field receives the whole two-line label.
                                        // mAttemptCreateReimburse only checks that it is not
                                        // empty.
                                        mEdtKasbonReimburse.setText(mTxtName.getText().toString());

                                        dialogAddress.dismiss();
                                    }
                                });
                                containerDialogAddress.addView(itemView);
                            }

                            loadingTemp.setVisibility(View.GONE);
                            txtEmptyList.setVisibility(dataFetchKasbonItems.isEmpty() ? View.VISIBLE : View.GONE);
                        } else {
                            // The click handler clears dataFetchKasbonItems before opening this
                            // dialog, so after a non-zero error code the list is empty and the
                            // empty text shows.
                            loadingTemp.setVisibility(View.GONE);
                            txtEmptyList.setVisibility(dataFetchKasbonItems.isEmpty() ? View.VISIBLE : View.GONE);
                        }
                    } else {
                        loadingTemp.setVisibility(View.GONE);
                        txtEmptyList.setVisibility(dataFetchKasbonItems.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<ResponseGetKasbon> call, Throwable t) {
                    loadingTemp.setVisibility(View.GONE);
                    txtEmptyList.setVisibility(dataFetchKasbonItems.isEmpty() ? View.VISIBLE : View.GONE);
                }
            });
        } catch (Exception e) {
            loadingTemp.setVisibility(View.GONE);
            txtEmptyList.setVisibility(dataFetchKasbonItems.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Opens a date picker bounded around the server time, followed by a 24-hour time picker. Only
     * confirming the time picker writes the date, the time and the field text.
     */
    private void openDateRangePickerStart() {
        Calendar today = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();

        SimpleDateFormat curDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            // Parses jamServer, then moves start back by the range-start preference and end
            // forward by the range-end preference, in days. For example, with range start 3 and
            // range end 0, a server date on day 10 allows days 7 to 10.
            Date date = curDate.parse(jamServer);

            today = Calendar.getInstance();
            today.setTime(date);
            start.setTime(date);
            end.setTime(date);

            // If either preference is missing, Integer.valueOf("") throws before any day is added,
            // and the catch swallows it. start and end are already set to the server time, so only
            // the server's day can be picked. If jamServer does not parse, all three calendars
            // stay at device time.
            Integer rangeStart = Integer.valueOf(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_range_start_reimbursement), ""));
            Integer rangeEnd = Integer.valueOf(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_range_end_reimbursement), ""));
            start.add(Calendar.DAY_OF_YEAR, -rangeStart);
            end.add(Calendar.DAY_OF_YEAR, rangeEnd);
        } catch (Exception ignored) {
        }

        Calendar.getInstance();
        // The date and time pickers open on the server's current date and time, or on device time
        // if parsing failed.
        cDay = today.get(Calendar.DAY_OF_MONTH);
        cMonth = today.get(Calendar.MONTH);
        cYear = today.get(Calendar.YEAR);
        cHour = today.get(Calendar.HOUR_OF_DAY);
        cMinute = today.get(Calendar.MINUTE);

        // set min and max date limit
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                String _year, _month, _day;
                // add 1 to get exactly month
                int _monthNumber = month + 1;

                // DatePicker months are 0-based. For example, month 2 and day 5 become "03" and
                // "05" after adding 1 and zero-padding values below 10.
                if (dayOfMonth > 9) _day = String.valueOf(dayOfMonth);
                else _day = "0" + String.valueOf(dayOfMonth);

                if (_monthNumber > 9) _month = String.valueOf(_monthNumber);
                else _month = "0" + String.valueOf(_monthNumber);

                _year = String.valueOf(year);
                String _Date = _year + "-" + _month + "-" + _day;
                SimpleDateFormat curDate = new SimpleDateFormat("yyyy-MM-dd");
                final String[] picked = new String[2];

                // Reparses the built string and formats it twice: picked[0] for the API and
                // picked[1] for display. If parsing fails, both stay null and the field later
                // reads "null ...", which the null checks reject.
                try {
                    Date date = curDate.parse(_Date);
                    picked[0] = sdf.format(date.getTime());
                    picked[1] = mViewSdf.format(date.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // These values only matter until the next opening, because
                // openDateRangePickerStart resets them from today first.
                cYear = year;
                cMonth = _monthNumber;
                cDay = dayOfMonth;

                // show time picker
                final MaterialTimePicker picker = new MaterialTimePicker.Builder()
                        .setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD)
                        .setTimeFormat(TimeFormat.CLOCK_24H)
                        .setHour(cHour)
                        .setMinute(cMinute)
                        .build();
                // Subscribe to events
                picker.addOnPositiveButtonClickListener(view1 -> {
                    // Runs only on the time picker's positive button. Cancelling leaves the
                    // previous date, time and selected activity as they were.
                    int hour = picker.getHour();
                    int minute = picker.getMinute();

                    dtStartPost = picked[0];
                    dtStart = picked[1];
                    // Zero-pads to HH:mm; for example, 9 and 5 become "09:05". mCreateReimburse
                    // later joins this to dtStartPost with "T".
                    jmStart = String.format(Locale.getDefault(), "%02d:%02d", hour, minute);
                    mEdtTglReimburse.setText(String.format("%s   %s", dtStart, jmStart));
                    // reset selected activity since the date changed
                    mSelectedIdActivity = "0";
                    mEdtAktivitiesReimburse.setText("");
                });

                // Show picker fragment
                picker.show(getSupportFragmentManager(), "fragment_tag");
            }
        }, cYear, cMonth, cDay);
        // The limits are start and end from above, in epoch milliseconds.
        dialog.getDatePicker().setMinDate(start.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(end.getTimeInMillis());
        dialog.show();
    }

    // Get category reimburse
    public void mGetCategoryReimburse() {
        // Builds the category sheet once, makes the category field open it, and loads the list in
        // the background. Until the response arrives, the sheet shows its spinner.
        try {
            dialogCategoryReimburse = new BottomSheetDialog(context, R.style.SheetDialog);
            View viewBanner = LayoutInflater.from(context).inflate(R.layout.dialog_category_reimburse, null);
            // Requests that the sheet open fully expanded rather than at peek height.
            dialogCategoryReimburse.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            dialogCategoryReimburse.setContentView(viewBanner);
            // close dialog
            ImageView imageViewCloseSheet = viewBanner.findViewById(R.id.imageViewCloseSheet);
            imageViewCloseSheet.setOnClickListener(v -> dialogCategoryReimburse.dismiss());

            // init view
            RecyclerView rv = viewBanner.findViewById(R.id.rvContent);
            ProgressBar progressBar = viewBanner.findViewById(R.id.progressBar4);
            TextView tvEmpty = viewBanner.findViewById(R.id.textViewNoData);
            progressBar.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);

            // The listener is attached only here, and onCreate calls this method straight away.
            mEdtCategoryReimburse.setOnClickListener(v -> dialogCategoryReimburse.show());

            // get data category reimburse
            String gettoken = PreferenceManager.getDefaultSharedPreferences(context).getString(getResources().getString(R.string.pref_token), "");

            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofitGetCategory = new Retrofit
                    .Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface apiInterfaceGetCategory = retrofitGetCategory.create(RegisterAPIInterface.class);
            Call<ResponseReimbursCategory> callRetrofitGetCategory = apiInterfaceGetCategory.mGetCategoryReimburse(gettoken);
            callRetrofitGetCategory.enqueue(new Callback<ResponseReimbursCategory>() {
                @Override
                public void onResponse(Call<ResponseReimbursCategory> call, Response<ResponseReimbursCategory> response) {
                    progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        // The list is cleared on any HTTP success. The empty text appears only
                        // when the error code is 0 and the list is empty.
                        listCategoryReimburse.clear();
                        if (response.body().getErrCode() == 0) {
                            if (response.body().getDataReimbursCategory().size() > 0) {
                                // have some data
                                tvEmpty.setVisibility(View.GONE);
                                listCategoryReimburse.addAll(response.body().getDataReimbursCategory());
                                // set list
                                rv.setLayoutManager(new LinearLayoutManager(context));
                                rv.setItemAnimator(new DefaultItemAnimator());
                                // init adapter
                                SelectReimbursementCategoryAdapter adapter = new SelectReimbursementCategoryAdapter(context, listCategoryReimburse);
                                rv.setAdapter(adapter);
                            } else {
                                // no data
                                tvEmpty.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseReimbursCategory> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills jamServer from the server. Failures are logged or ignored and leave jamServer
     * unchanged, so a later date tap retries.
     */
    private void mGetServerTime() {
        try {
            String gettoken = PreferenceManager.getDefaultSharedPreferences(context).getString(getResources().getString(R.string.pref_token), "");

            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofitGetServerTime = new Retrofit
                    .Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
            RegisterAPIInterface apiInterfaceGetServerTime = retrofitGetServerTime.create(RegisterAPIInterface.class);
            Call<ResponseServerTime> callRetrofitGetServerTime = apiInterfaceGetServerTime.getServerTime(gettoken);
            callRetrofitGetServerTime.enqueue(new Callback<ResponseServerTime>() {
                @Override
                public void onResponse(Call<ResponseServerTime> call, Response<ResponseServerTime> response) {

                    try {
                        // Retrofit's body() is null on an HTTP error. The exception that follows
                        // is caught below and logged.
                        if (response.body().getErrCode() == 0) {

                            jamServer = response.body().getData();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseServerTime> call, Throwable t) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves the screen after a submit attempt. It first stores AppConstants.FILTER_BACK_FLAG
     * under the pref_onbackpress_filter key, using apply, which writes asynchronously.
     */
    void redirected() {
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString(getResources().getString(R.string.pref_onbackpress_filter),
                AppConstants.FILTER_BACK_FLAG).apply();
        finish();
    }

    /**
     * Resets the kasbon and activity picks, so an ID chosen under the previous category is not
     * sent with the new one. Category ID 7 shows the kasbon and realization pickers and hides the
     * activity picker. Every other ID does the reverse.
     */
    @Override
    public void onItemReimbursementCategoryClickListener(DataReimbursCategoryItem dataReimbursCategoryItem) {
        // close dialog
        if (dialogCategoryReimburse != null) dialogCategoryReimburse.dismiss();
        // set setup view
        selectedDataReimburseCategoryItem = dataReimbursCategoryItem;
        mEdtCategoryReimburse.setText(dataReimbursCategoryItem.getName());
        mSelectedIdKasbon = "0";
        mEdtKasbonReimburse.setText("");
        mSelectedIdActivity = "0";
        mEdtAktivitiesReimburse.setText("");
        // set visibility of content layout (kasbon & activity)
        if (selectedDataReimburseCategoryItem.getReimbursementCategoryID() == 7) {
            clKasbonLayout.setVisibility(View.VISIBLE);
            container_tipe_realisasi.setVisibility(View.VISIBLE);
            clActivityLayout.setVisibility(View.GONE);
        } else {
            clKasbonLayout.setVisibility(View.GONE);
            container_tipe_realisasi.setVisibility(View.GONE);
            clActivityLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears old errors, then runs every check, so all invalid fields are marked at once.
     * focusView ends on the last failing field in check order: date, description, category,
     * amount, then kasbon.
     */
    private void mAttemptCreateReimburse() {
        // Reset errors.
        mEdtTglReimburse.setError(null);
        mEdtDescReimburse.setError(null);
        mEdtAmountReimburse.setError(null);
        mEdtCategoryReimburse.setError(null);
        mEdtKasbonReimburse.setError(null);
        // Store form values.
        String mStrTime = mEdtTglReimburse.getText().toString(),
                mStrDesc = mEdtDescReimburse.getText().toString(),
                mStrCategory = mEdtCategoryReimburse.getText().toString(),
                mStrAmount = mEdtAmountReimburse.getText().toString(),
                mStrKasbon = mEdtKasbonReimburse.getText().toString();

        boolean cancel = false;
        View focusView = null;
        // Check date and time.
        if (TextUtils.isEmpty(mStrTime) || mStrTime.contains("null")) {
            mEdtTglReimburse.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mEdtTglReimburse;
            cancel = true;
        }

        // Check description.
        if (TextUtils.isEmpty(mStrDesc)) {
            mEdtDescReimburse.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mEdtDescReimburse;
            cancel = true;
        }

        if (TextUtils.isEmpty(mStrCategory)) {
            mEdtCategoryReimburse.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mEdtCategoryReimburse;
            cancel = true;
        }

        if (TextUtils.isEmpty(mStrAmount)) {
            mEdtAmountReimburse.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mEdtAmountReimburse;
            cancel = true;
        }

        // Kasbon is required only for category ID 7. The activity is never required, so "0" may be
        // sent.
        if (selectedDataReimburseCategoryItem != null) {
            if (selectedDataReimburseCategoryItem.getReimbursementCategoryID() == 7) {
                if (TextUtils.isEmpty(mStrKasbon)) {
                    mEdtKasbonReimburse.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtKasbonReimburse;
                    cancel = true;
                }
            }
        }


        // check image selected
        if (returnUri == null) {
            // A missing photo returns right away with this toast, even when fields were also
            // marked. In that case no field takes focus.
            MDToast.makeText(context, getResources().getString(R.string.title_silahkan_pilih_foto_dahulu), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            return;
        }
        // When nothing failed, the spinner is shown and later dismissed by the request's
        // callbacks.
        if (cancel) {
            // There was an error; focus the last form field with an error.
            focusView.requestFocus();
        } else {
            // Show a progress spinner.
            loading.show();
            // send to api
            mCreateReimburse();
        }
    }

    /**
     * Sends all fields as text/plain multipart parts plus the image file, then closes the screen
     * either way. On success it closes after the success dialog, on failure after an error toast.
     */
    private void mCreateReimburse() {
        Log.v("masuksini ", "masih");
        try {
            // Realization category ID written by setUpDialogRealisasi, or an empty string if none
            // is stored. Because it lives in shared preferences, a value stored on an earlier
            // visit is read as well.
            String idRealisasiKategori = PreferenceManager.getDefaultSharedPreferences(context).getString(getResources()
                    .getString(R.string.pref_id_kategori_realisasi_kasbon), "");

            // multipart fields
            RequestBody pReimbursementCategory = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(selectedDataReimburseCategoryItem.getReimbursementCategoryID()));
            Log.v("yoi ", pReimbursementCategory.toString());
            RequestBody pReimbursementIdKasbon = RequestBody.create(MediaType.parse("text/plain"), mSelectedIdKasbon);
            RequestBody pActivityID = RequestBody.create(MediaType.parse("text/plain"), mSelectedIdActivity);
            RequestBody pEmployeeID = RequestBody.create(MediaType.parse("text/plain"),
                    PreferenceManager.getDefaultSharedPreferences(context).getString(getResources().getString(R.string.pref_employeeid), ""));
            // Joins the API date and time; for example, the yyyy-MM-dd part plus "T" plus "09:05"
            // gives a timestamp without seconds.
            RequestBody pReimbursementData = RequestBody.create(MediaType.parse("text/plain"), dtStartPost + "T" + jmStart);
            RequestBody pDescription = RequestBody.create(MediaType.parse("text/plain"), Validation.mGetText(mEdtDescReimburse));
            RequestBody pRealizationCategoryID = RequestBody.create(MediaType.parse("text/plain"), idRealisasiKategori);
            // Removes every "." so grouped text such as 1.500.000 is sent as 1500000.
            RequestBody pReimbursementAmount = RequestBody.create(MediaType.parse("text/plain"), Validation.mGetText(mEdtAmountReimburse).replace(".", ""));

            MultipartBody.Part mImageFileSign = null;
            // The image part stays null when the file does not exist on disk. returnUri was
            // checked earlier, but file is what gets uploaded.
            if (file.exists()) {
                // The MIME type is guessed from the file name's extension.
                String mimeType = URLConnection.guessContentTypeFromName(file.getName());
                RequestBody requestFile = RequestBody.create(MediaType.parse(mimeType), file);
                mImageFileSign = MultipartBody.Part.createFormData("reimbursementFile", file.getName(), requestFile);
            }

            String gettoken = PreferenceManager.getDefaultSharedPreferences(context).getString(getResources().getString(R.string.pref_token), "");

            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofitCreateReimburse = new Retrofit
                    .Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface apiInterfaceCreateReimburse = retrofitCreateReimburse.create(RegisterAPIInterface.class);
            // The argument order must match the parameter order of mCreateReimburse in
            // RegisterAPIInterface.
            Call<ResponseCreateReimbursement> callRetrofitCreateReimburse = apiInterfaceCreateReimburse.mCreateReimburse(gettoken, pReimbursementCategory,
                    pReimbursementData, pReimbursementAmount, pDescription, pEmployeeID, pReimbursementIdKasbon, pActivityID,
                    pRealizationCategoryID, mImageFileSign);
            callRetrofitCreateReimburse.enqueue(new Callback<ResponseCreateReimbursement>() {
                @Override
                public void onResponse(Call<ResponseCreateReimbursement> call, retrofit2.Response<ResponseCreateReimbursement> response) {
                    try {
                        Log.v("bagus", response.message().toString());
                        loading.dismiss();
                        Log.v("masuksini ", "masih");
                        if (response.isSuccessful()) {
                            long errCode = response.body().getErrCode();
                            Log.v("masuksini ", "masih");
                            if (errCode == 0) {
                                Log.v("masuksini ", "masih");
                                // redirected is passed as the success dialog's callback rather
                                // than called here.
                                messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, CreateReimbursementActivity.this,
                                        () -> redirected());
                            } else {
                                // A non-zero error code, an HTTP error, an exception or a network
                                // failure all end the same way: error toast, then redirected,
                                // which discards the form.
                                loading.dismiss();
                                MDToast.makeText(context, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                redirected();
                                Log.v("masuksini ", "masih");
                            }
                        } else {
                            Log.v("masuksini ", "masih");
                            loading.dismiss();
                            MDToast.makeText(context, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            redirected();
                        }
                    } catch (Exception e) {
                        loading.dismiss();
                        Log.v("masuksini ", "masih");
                        MDToast.makeText(context, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        redirected();
                    }
                }

                @Override
                public void onFailure(Call<ResponseCreateReimbursement> call, Throwable t) {
                    loading.dismiss();
                    Log.v("masuksini ", "masih");
                    MDToast.makeText(context, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    redirected();
                }
            });
        } catch (Exception e) {
            // Exceptions while building the request, such as a null
            // selectedDataReimburseCategoryItem, land here before any network call. They take the
            // same error path.
            loading.dismiss();
            Log.v("masuksini ", "masih");
            MDToast.makeText(context, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            redirected();
        }
    }

    // get data realisasi category
    private void mGetRealisasiCategory() {
        try {

            // Builds the realization sheet once and makes mEdtTipeRealisasi open it. The sheet
            // shows a spinner until the category list loads.
            View v = getLayoutInflater().inflate(R.layout.dialog_realisasi_kategori, null);
            // init view
            ProgressBar progressBar = v.findViewById(R.id.progressBar);
            RecyclerView rvCategory = v.findViewById(R.id.rv_category);
            LinearLayout llClose = v.findViewById(R.id.llClose);
            // init bottom sheet dialog
            dialogRealisasi = new BottomSheetDialog(this, R.style.SheetDialogWithEditText);
            // Dragging is off, so this code closes the sheet only through llClose or
            // setUpDialogRealisasi.
            dialogRealisasi.getBehavior().setDraggable(false);
            // Peek height is 87% of the screen height; for example, 2000 px gives 1740 px, with
            // the int cast dropping any fraction.
            int maxHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.87);
            dialogRealisasi.getBehavior().setPeekHeight(maxHeight, true);
            dialogRealisasi.getWindow().setWindowAnimations(R.style.BottomDialogAnimation);
            dialogRealisasi.setContentView(v);

            // show dialog when edit text is click
            mEdtTipeRealisasi.setOnClickListener(v1 -> dialogRealisasi.show());
            llClose.setOnClickListener(v12 -> dialogRealisasi.dismiss());

            // fetch api
            final String token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
            // init http client
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            // init retrofit
            Retrofit retrofitCategoryRealisasi = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create()).build();
            RegisterAPIInterface apiCategoryRealisasi = retrofitCategoryRealisasi.create(RegisterAPIInterface.class);
            Call<ResponseReimbursCategory> callCategory = apiCategoryRealisasi.mGetRealisasiCategoryReimburse(token);
            callCategory.enqueue(new Callback<ResponseReimbursCategory>() {
                @Override
                public void onResponse(Call<ResponseReimbursCategory> call, Response<ResponseReimbursCategory> response) {
                    // hide progress bar
                    progressBar.setVisibility(View.GONE);
                    // show recyclerview container
                    rvCategory.setVisibility(View.VISIBLE);
                    // if response from server is not error and has data
                    if (response.isSuccessful() && response.body().getErrCode() == 0
                            && response.body().getDataReimbursCategory().size() > 0) {
                        // Reached only on HTTP success with error code 0 and a non-empty list.
                        // Otherwise the sheet shows an empty recycler view.
                        listCategoryRealisasi.clear();
                        listCategoryRealisasi.addAll(response.body().getDataReimbursCategory());
                        // The adapter receives this activity. setUpDialogRealisasi is the public
                        // method that records a choice.
                        realisasiKasbonAdapter = new RealisasiKasbonAdapter(listCategoryRealisasi, CreateReimbursementActivity.this);
                        rvCategory.setAdapter(realisasiKasbonAdapter);
                    }
                }

                @Override
                public void onFailure(Call<ResponseReimbursCategory> call, Throwable t) {
                    // hide progress bar
                    progressBar.setVisibility(View.GONE);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the chosen name and stores the ID as text in preferences, where mCreateReimburse reads
     * it. Validation.replaceNull receives String.valueOf(id), which is never null for an int. The
     * sheet closes afterwards.
     */
    public void setUpDialogRealisasi(String name, int id) {
        mEdtTipeRealisasi.setText(name);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getResources().getString(R.string.pref_id_kategori_realisasi_kasbon),
                Validation.replaceNull(String.valueOf(id))).apply();
        dialogRealisasi.dismiss();
    }

}
