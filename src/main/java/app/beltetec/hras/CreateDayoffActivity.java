/*
 * Builds and submits a day-off request. onCreate starts the fetch of leave purposes into a bottom
 * sheet and the fetch of the server clock, and builds the day-count sheet. Picking a purpose can
 * fix the day count and show the doctor-letter box. The date picker only opens once the server
 * time is known and is bounded around it. An optional photo is cropped, scaled down and saved to a
 * file. Submitting checks the fields, posts them as a multipart request authorised with the stored
 * token, then reports the outcome and closes through redirected().
 */
package app.beltetec.hras;

import android.Manifest;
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.SelectConstantaAdapter;
import app.beltetec.hras.adapter.SelectJumlahHariAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataConstantaItem;
import app.beltetec.hras.model.ResponseConstanta;
import app.beltetec.hras.model.ResponseGeneralRequestAttendance;
import app.beltetec.hras.model.ResponseServerTime;
import app.beltetec.hras.util.CompressImage;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;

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
import java.util.Arrays;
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
 * The activity is its own click listener for both sheets' adapters: SelectConstantaAdapter calls
 * onItemClickListener and SelectJumlahHariAdapter calls onItemHariClickListener.
 */
public class CreateDayoffActivity extends AppCompatActivity implements SelectConstantaAdapter.OnItemClickListener, SelectJumlahHariAdapter.OnItemClickListener {
    private RoundedImageView mImageSelected;
    private ImageView mImageChoose;
    private Context context;
    private BottomSheetDialog dialogKeperluan;
    private BottomSheetDialog dialogJumlahHari;
    private String selectedHari;
    private Integer[] mIdConstanta;
    private String[] mNamaConstanta;
    private String[] valueConstanta;
    /**
     * returnUri is set in the crop callback together with file. Both are set only after the saved
     * copy was written, so a non-null returnUri means file was assigned.
     */
    private Uri returnUri = null;
    /**
     * listConstanta is cleared and refilled on each successful purpose fetch, and the purpose
     * adapter is given this same list.
     */
    ArrayList<DataConstantaItem> listConstanta = new ArrayList<>();
    private MessageDialog messageDialog;
    private SweetAlertDialog loading;
    private Date dStart, dEnd;
    private String dtStart, dtEnd, dtStartPost, jmStart, fullStart, dtEndPost, jmEnd, fullEnd;
    private DateFormat sdf, mViewSdf;
    private Button btnCreateApproval;
    private EditText edtPurpose, edtJumlahHari,edtKeterangan, edtStartDate;
    private LinearLayout llCheckbox;
    private File file;
    private CheckBox checkBoxDoctorLetter;
    /**
     * These hold the day, month, year, hour and minute that openDatePicker opens at. They are read
     * from the server time on every opening, so values written by onDateSet do not carry over to
     * the next opening.
     */
    int cDay, cMonth,cYear,cHour,cMinute;
    /**
     * mSelectedConstanta is null until a purpose is tapped in the sheet. Submitting is refused
     * while it is null, and mCreateDayOff reads its ID.
     */
    DataConstantaItem mSelectedConstanta;
    /**
     * mStartDate holds the chosen start day as yyyy-MM-dd for the request, separate from the
     * display text. jamServer holds the raw server time string, and while it is empty the date
     * picker will not open.
     */
    private String mStartDate = "",mEndDate = "", jamServer = "";
    /**
     * onCreate wires the views, starts both network fetches and builds the sheets.
     * getSupportActionBar() is dereferenced before its null check, so the theme must supply an
     * action bar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(this);
        setContentView(R.layout.activity_create_dayoff);
        context = this;
        edtPurpose = findViewById(R.id.mEdtKeperluan);
        edtJumlahHari = findViewById(R.id.mEdtPilihHari);
        checkBoxDoctorLetter = findViewById(R.id.cbFinish);
        llCheckbox = findViewById(R.id.llCheckbox);
        mImageChoose = findViewById(R.id.mImagViewChoose);
        mImageSelected = findViewById(R.id.mImageViewSelected);
        edtKeterangan = findViewById(R.id.mEdtKeterangan);
        edtStartDate = findViewById(R.id.mEdtTanggalMulai);
        btnCreateApproval = findViewById(R.id.mButtonSend3);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        getSupportActionBar().setElevation(0);
        // The whole title string is given one bold span from 0 to its length, so the title shows
        // fully bold.
        SpannableStringBuilder s = new SpannableStringBuilder(getResources().getString(R.string.title_buat_tidak_masuk_kerja_baru));
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(s);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        messageDialog = new MessageDialog();
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");
        // One progress dialog is shared by all submissions. It cannot be cancelled by the user, so
        // every result path of mCreateDayOff must dismiss it.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        // The two fetches run at the same time. The purpose list fills the sheet later, and
        // jamServer is filled when the server answers, so a date tap made before then only starts
        // another fetch.
        mGetKeperluan();
        mGetServerTime();
        setDialogJumlahHari();
        // Each tap asks for at most one missing permission: storage first (request code 2000),
        // then camera (3000). The cropper launches only when both are already granted, so this
        // handler does not open it on the same tap as a request.
        mImageChoose.setOnClickListener(view -> {
            if (ActivityCompat.checkSelfPermission(CreateDayoffActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2000);
                }
            } else if (ActivityCompat.checkSelfPermission(CreateDayoffActivity.this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 3000);
                }
            } else {
                launchCropImage();
            }
        });
        // The preview image uses the same permission chain, so tapping an already chosen photo
        // lets the user pick a new one.
        mImageSelected.setOnClickListener(view -> {
            if (ActivityCompat.checkSelfPermission(CreateDayoffActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2000);
                }
            } else if (ActivityCompat.checkSelfPermission(CreateDayoffActivity.this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 3000);
                }
            } else {
                launchCropImage();
            }
        });
        // With no server time yet, the tap only refetches it and the picker stays closed. The user
        // has to tap again once the response has stored jamServer.
        edtStartDate.setOnClickListener(view -> {
            if(jamServer.equals("")){
                mGetServerTime();
            }else{
                openDatePicker();
            }
        });
        // Ticking the doctor-letter box with no photo chosen undoes the tick. The box then calls
        // this listener again with false, which does nothing. jumpDrawablesToCurrentState skips
        // the check animation, so the box does not appear to flicker.
        checkBoxDoctorLetter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && returnUri == null) {
                    MDToast.makeText(CreateDayoffActivity.this, getResources().getString(R.string.title_silahkan_pilih_foto_dahulu), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                    checkBoxDoctorLetter.setChecked(false);
                    checkBoxDoctorLetter.jumpDrawablesToCurrentState();
                }
            }
        });
        btnCreateApproval.setOnClickListener(view -> mAttemptCreateDayOff());

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        lp.width = width-30;
        // The soft keyboard is kept hidden when the screen opens, since most fields are filled
        // through sheets and pickers.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
    /**
     * launchCropImage starts the cropper with the picker allowing both gallery and camera
     * (setImageSource(true, true)) and a free-form rectangular crop. The output is PNG at quality
     * 70. The result arrives in the cropImage callback registered below.
     */
    private void launchCropImage() {
        CropImageContractOptions cropImageContractOptions = new CropImageContractOptions(null, new CropImageOptions())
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
                .setMinCropWindowSize(20,20)
                .setMinCropResultSize(16,16)
                .setBackgroundColor(Color.argb(150,28,33,33))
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
        cropImage.launch(cropImageContractOptions);
    }

    /**
     * setDialogJumlahHari builds the day-count sheet once, listing the strings in
     * R.array.array_cuti. Tapping the day-count field opens it. When a purpose fixes the day
     * count, the field is disabled, and a disabled view gets no clicks, so the sheet cannot open
     * then.
     */
    private void setDialogJumlahHari() {
        dialogJumlahHari = new BottomSheetDialog(context, R.style.SheetDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_jumlah_hari, null);
        dialogJumlahHari.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        dialogJumlahHari.setContentView(view);
        ImageView imageViewCloseSheet = view.findViewById(R.id.imageViewCloseSheet);
        imageViewCloseSheet.setOnClickListener(view2 -> dialogJumlahHari.dismiss());
        RecyclerView rv = view.findViewById(R.id.rvSelectJumlahHari);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(new DefaultItemAnimator());
        SelectJumlahHariAdapter adp = new SelectJumlahHariAdapter(this, Arrays.asList(getResources().getStringArray(R.array.array_cuti)));
        rv.setAdapter(adp);
        edtJumlahHari.setOnClickListener(view1 -> {
            dialogJumlahHari.show();
        });
    }

    /**
     * mAttemptCreateDayOff clears old errors, then checks start date, day count, purpose and
     * reason in that order. Each empty field gets an error, and focus goes to the last failing one
     * in that order, so with all four empty the reason field is focused. The start date also needs
     * mStartDate, and the purpose also needs mSelectedConstanta, so text alone does not pass.
     */
    private void mAttemptCreateDayOff() {
        edtPurpose.setError(null);
        edtStartDate.setError(null);
        edtJumlahHari.setError(null);
        edtKeterangan.setError(null);
        String dtStartDate = edtStartDate.getText().toString();
        String dtJumlahHari = edtJumlahHari.getText().toString();
        String dtPurpose = edtPurpose.getText().toString();
        String dtKeterangan = edtKeterangan.getText().toString();
        boolean cancel = false;
        View focusView = null;
        if (TextUtils.isEmpty(dtStartDate) || mStartDate.isEmpty()) {
            edtStartDate.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtStartDate;
            cancel = true;
        }
        if (TextUtils.isEmpty(dtJumlahHari)) {
            edtJumlahHari.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtJumlahHari;
            cancel = true;
        }
        if (TextUtils.isEmpty(dtPurpose) || mSelectedConstanta == null) {
            edtPurpose.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtPurpose;
            cancel = true;
        }
        if (TextUtils.isEmpty(dtKeterangan)) {
            edtKeterangan.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtKeterangan;
            cancel = true;
        }
        // focusView is non-null whenever cancel is true, because every branch that sets cancel
        // also sets focusView.
        if (cancel) {
            focusView.requestFocus();
        } else {
            loading.show();
            mCreateDayOff();
        }
    }

    /**
     * mCreateDayOff sends every form value as a text/plain part. isDoctorLetter is the string form
     * of the box, "true" or "false". The day count is the field's text as shown, and the employee
     * ID and token are read from default shared preferences with an empty string as fallback.
     */
    private void mCreateDayOff() {
        Integer Id = mSelectedConstanta.getConstantaID();
        try {
            RequestBody isDoctorLetter = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(checkBoxDoctorLetter.isChecked()));
            RequestBody mConstantaID = RequestBody.create(MediaType.parse("text/plain"), Id.toString());
            RequestBody mEmployeeID = RequestBody.create(MediaType.parse("text/plain"), PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_employeeid), ""));
            RequestBody mDays = RequestBody.create(MediaType.parse("text/plain"), edtJumlahHari.getText().toString());
            // The start date sent is the mStartDate field, in the yyyy-MM-dd form.
            // This local RequestBody hides the mStartDate field, so the field is read through this.
            RequestBody mStartDate = RequestBody.create(MediaType.parse("text/plain"), this.mStartDate);
            RequestBody mReason = RequestBody.create(MediaType.parse("text/plain"), edtKeterangan.getText().toString());
            MultipartBody.Part fileDoctorLetter = null;
            // The photo part is added only when a photo was cropped and its saved file still
            // exists. Its media type is guessed from the file name, and the form field is named
            // "File".
            if (returnUri != null && file.exists()) {
                RequestBody requestBody = RequestBody.create(MediaType.parse(URLConnection.guessContentTypeFromName(file.getName())), file);
                fileDoctorLetter = MultipartBody.Part.createFormData("File", file.getName(), requestBody);
            }
            String token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
            // A new OkHttp client and Retrofit instance are built per request, each with the same
            // timeout from AppConstants for connect, read and write.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder().baseUrl(getResources().getString(R.string.base_url))
                    .client(client).addConverterFactory(GsonConverterFactory.create()).build();
            RegisterAPIInterface mApiInterface = retrofit.create(RegisterAPIInterface.class);
            mApiInterface.mCreateDayOff(token,
                    mConstantaID, mEmployeeID, mDays,
                    mStartDate, mReason,isDoctorLetter,
                    fileDoctorLetter).enqueue(new Callback<ResponseGeneralRequestAttendance>() {
                        @Override
                        public void onResponse(Call<ResponseGeneralRequestAttendance> call, Response<ResponseGeneralRequestAttendance> response) {
                            try {
                                loading.dismiss();
                                // Success needs both HTTP success and errCode 0. A null status in
                                // data then means the request was accepted. A non-null status
                                // shows the data's result text as a failure. Both dialogs call
                                // redirected() when closed.
                                if (response.isSuccessful()) {
                                    if (response.body().getErrCode() == 0) {
                                        if(response.body().getData().getStatus() == null){
                                            messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, CreateDayoffActivity.this, () -> {
                                                redirected();
                                            });
                                        }else{
                                            messageDialog.errorDialog(getResources().getString(R.string.title_gagal),response.body().getData().getResult(),CreateDayoffActivity.this, () -> {
                                               redirected();
                                            });
                                        }
                                    } else {
                                        // This branch covers HTTP success with a non-zero errCode.
                                        // An exception here, for example from reading the error
                                        // body, falls through to the outer catch, which shows the
                                        // same toast and also redirects.
                                        Log.e("mCreateDayOff", response.errorBody().string());
                                        try {
                                            loading.dismiss();
                                            MDToast.makeText(CreateDayoffActivity.this,
                                                    getResources().getString(R.string.loading_error),
                                                    MDToast.LENGTH_LONG,
                                                    MDToast.TYPE_ERROR).show();
                                            redirected();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    // This branch covers a non-2xx response. The error body is
                                    // logged, then the user gets a generic error toast and the
                                    // screen closes.
                                    Log.e("mCreateDayOff", response.errorBody().string());
                                    try {
                                        loading.dismiss();
                                        MDToast.makeText(CreateDayoffActivity.this,
                                                getResources().getString(R.string.loading_error),
                                                MDToast.LENGTH_LONG,
                                                MDToast.TYPE_ERROR).show();
                                        redirected();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                try {
                                    loading.dismiss();
                                    MDToast.makeText(CreateDayoffActivity.this,
                                            getResources().getString(R.string.loading_error),
                                            MDToast.LENGTH_LONG,
                                            MDToast.TYPE_ERROR).show();
                                    redirected();
                                } catch (Exception ea) {
                                    ea.printStackTrace();
                                }
                            }
                        }
                        @Override
                        public void onFailure(Call<ResponseGeneralRequestAttendance> call, Throwable t) {
                            Log.e("mCreateDayOff", t.toString());
                            try {
                                loading.dismiss();
                                MDToast.makeText(CreateDayoffActivity.this,
                                        getResources().getString(R.string.loading_error),
                                        MDToast.LENGTH_LONG,
                                        MDToast.TYPE_ERROR).show();
                                redirected();
                            } catch (Exception ea) {
                                ea.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * redirected writes AppConstants.FILTER_BACK_FLAG under the pref_onbackpress_filter key and
     * then finishes, leaving the flag for whichever screen reads that key. It is used after every
     * submission outcome. The home button does not use it.
     */
    void redirected() {
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .edit()
                .putString(getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG)
                .apply();
        finish();
    }

    /**
     * The launcher is registered in a field initializer, so registration happens while the
     * activity is being created, as the Activity Result API requires. A cancelled or failed crop
     * changes nothing, so any photo chosen earlier stays.
     */
    private final ActivityResultLauncher<CropImageContractOptions> cropImage = registerForActivityResult(new CropImageContract(),
            new ActivityResultCallback<CropImageView.CropResult>() {
                @Override
                public void onActivityResult(CropImageView.CropResult result) {
                    if (result.isSuccessful()) {
                        Bitmap bitmapNotCompress;
                        InputStream inputStream = null;
                        try {
                            inputStream = getContentResolver().openInputStream(result.getUriContent());
                            bitmapNotCompress = BitmapFactory.decodeStream(inputStream);
                            try {
                                Bitmap bt;
                                int targetX;
                                int targetY;
                                // Larger images are scaled down by a bigger percentage
                                if (bitmapNotCompress.getWidth() > 2000 || bitmapNotCompress.getHeight() > 2000) {
                                    targetX = (bitmapNotCompress.getWidth() * AppConstants.SIZE_COMPRESS_1) / 100;
                                    targetY = (bitmapNotCompress.getHeight() * AppConstants.SIZE_COMPRESS_1) / 100;
                                } else if (bitmapNotCompress.getWidth() > 1000 || bitmapNotCompress.getHeight() > 1000) {
                                    targetX = (bitmapNotCompress.getWidth() * AppConstants.SIZE_COMPRESS_2) / 100;
                                    targetY = (bitmapNotCompress.getHeight() * AppConstants.SIZE_COMPRESS_2) / 100;
                                } else if (bitmapNotCompress.getWidth() > 500 || bitmapNotCompress.getHeight() > 500) {
                                    targetX = (bitmapNotCompress.getWidth() * AppConstants.SIZE_COMPRESS_3) / 100;
                                    targetY = (bitmapNotCompress.getHeight() * AppConstants.SIZE_COMPRESS_3) / 100;
                                } else {
                                    targetX = bitmapNotCompress.getWidth();
                                    targetY = bitmapNotCompress.getHeight();
                                }
                                bt = Bitmap.createScaledBitmap(bitmapNotCompress, targetX,
                                        targetY, true);
                                // The scaled bitmap is written out by CompressImage, and that
                                // file, not the crop URI, is what gets uploaded. returnUri only
                                // marks that a photo exists.
                                String fullPathFile = CompressImage.makeBitmapPath(CreateDayoffActivity.this, bt);
                                file = new File(fullPathFile);
                                returnUri = result.getUriContent();
                                mImageChoose.setVisibility(View.GONE);
                                mImageSelected.setVisibility(View.VISIBLE);
                                mImageSelected.setImageBitmap(bt);
                            } catch (Exception ie){
                                try {
                                    String fullPathFile = CompressImage.makeBitmapPath(CreateDayoffActivity.this, bitmapNotCompress);
                                    file = new File(fullPathFile);
                                    returnUri = result.getUriContent();
                                    mImageChoose.setVisibility(View.GONE);
                                    mImageSelected.setVisibility(View.VISIBLE);
                                    mImageSelected.setImageURI(result.getUriContent());
                                } catch (Exception e){
                                    MDToast.makeText(CreateDayoffActivity.this,
                                        getResources().getString(R.string.title_gagal_memuat_foto),
                                        MDToast.LENGTH_LONG,
                                        MDToast.TYPE_WARNING).show();
                                }
                            } finally {
                                try {
                                    inputStream.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (IOException e) {
                            MDToast.makeText(CreateDayoffActivity.this,
                                    getResources().getString(R.string.title_gagal_memuat_foto),
                                    MDToast.LENGTH_LONG,
                                    MDToast.TYPE_WARNING).show();
                        }
                    }
                }
            });

    /**
     * openDatePicker opens at the server day and bounds the choice to rangeStart days before it
     * and rangeEnd days after it. Both ranges are read from preferences. For example, ranges of 3
     * and 7 allow the server day minus 3 through plus 7.
     */
    private void openDatePicker() {
        Calendar mCurrentDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // All three calendars get the server time before the ranges are parsed. If a range
        // preference is empty or not a number, the exception leaves the minimum and maximum both
        // on the server day. If jamServer itself does not parse, all three stay at the device's
        // current time.
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date d = f.parse(jamServer);
            mCurrentDate = Calendar.getInstance();
            mCurrentDate.setTime(d);
            startDate.setTime(d);
            endDate.setTime(d);
            Integer rangeStart = Integer.valueOf(PreferenceManager.getDefaultSharedPreferences(CreateDayoffActivity.this).getString(getResources().getString(R.string.pref_range_start_dayoff), ""));
            Integer rangeEnd = Integer.valueOf(PreferenceManager.getDefaultSharedPreferences(CreateDayoffActivity.this).getString(getResources().getString(R.string.pref_range_end_dayoff), ""));
            startDate.add(Calendar.DAY_OF_YEAR, -rangeStart);
            endDate.add(Calendar.DAY_OF_YEAR, rangeEnd);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        final Calendar c = Calendar.getInstance();
        cDay = mCurrentDate.get(Calendar.DAY_OF_MONTH);
        cMonth = mCurrentDate.get(Calendar.MONTH);
        cYear = mCurrentDate.get(Calendar.YEAR);
        cHour = mCurrentDate.get(Calendar.HOUR_OF_DAY);
        cMinute = mCurrentDate.get(Calendar.MINUTE);
        DatePickerDialog picker = new DatePickerDialog(CreateDayoffActivity.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based, so one is added. Then day and month
                        // are zero-padded, so day 5 and month index 2 become "05" and "03". This
                        // builds a yyyy-MM-dd string that is parsed and reformatted.
                        monthOfYear += 1;
                        String tempDay = "";
                        String tempMonth = "";
                        if (dayOfMonth > 9) {
                            tempDay = String.valueOf(dayOfMonth);
                        } else {
                            tempDay = "0" + String.valueOf(dayOfMonth);
                        }
                        if (monthOfYear > 9) {
                            tempMonth = String.valueOf(monthOfYear);
                        } else {
                            tempMonth = "0" + String.valueOf(monthOfYear);
                        }
                        String mDate = String.valueOf(year) + "-" + tempMonth + "-" + tempDay;
                        SimpleDateFormat formatToDate = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            Date mytime = formatToDate.parse(mDate);
                            // mStartDate gets the yyyy-MM-dd form sent to the server, while the
                            // field shows the dd MMMM yyyy form. Validation needs both, so text
                            // typed without the picker does not count.
                            mStartDate = sdf.format(mytime.getTime());
                            edtStartDate.setText(mViewSdf.format(mytime.getTime()));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        cYear = year;
                        cMonth = monthOfYear;
                        cDay = dayOfMonth;
                    }
                }, cYear, cMonth, cDay);
        // The bounds are absolute millisecond instants taken from the calendars, including the
        // server's time of day, not just the date.
        picker.getDatePicker().setMinDate(startDate.getTimeInMillis());
        picker.getDatePicker().setMaxDate(endDate.getTimeInMillis());
        picker.show();
    }

    /**
     * mGetKeperluan creates a fresh purpose sheet, replacing dialogKeperluan, and re-binds the
     * purpose field's click listener to it. It then fetches the purposes. It is called again on a
     * purpose tap while mIdConstanta is null or empty, so a failed or empty load is retried by
     * tapping instead of showing an empty sheet.
     */
    private void mGetKeperluan() {
        dialogKeperluan = new BottomSheetDialog(context, R.style.SheetDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_purpose, null);
        dialogKeperluan.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        dialogKeperluan.setContentView(view);
        ImageView imageViewCloseSheet = view.findViewById(R.id.imageViewCloseSheet);
        imageViewCloseSheet.setOnClickListener(view2 -> dialogKeperluan.dismiss());
        edtPurpose.setOnClickListener(view1 -> {
            if(mIdConstanta != null){
                if (mIdConstanta.length == 0) {
                    mGetKeperluan();
                } else {
                    dialogKeperluan.show();
                }
            }else{
                mGetKeperluan();
            }
        });
        RecyclerView rv = view.findViewById(R.id.rvSelectConstanta);
        ProgressBar progressBar = view.findViewById(R.id.progressBar2);
        // The spinner is hidden only on an HTTP-successful response. After a network failure it
        // stays visible in the sheet, and only the log records the error.
        progressBar.setVisibility(View.VISIBLE);
        String token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(getResources().getString(R.string.base_url))
                .client(client).addConverterFactory(GsonConverterFactory.create()).build();
        RegisterAPIInterface mApiInterface = retrofit.create(RegisterAPIInterface.class);
        mApiInterface.mGetConstanta(token).enqueue(new Callback<ResponseConstanta>() {
            @Override
            public void onResponse(Call<ResponseConstanta> call, Response<ResponseConstanta> response) {
                Log.i("mGetConstanta", String.valueOf(response.code()));
                if (response.isSuccessful()) {
                    listConstanta.clear();
                    progressBar.setVisibility(View.GONE);
                    // A non-zero errCode or an empty list hides the spinner but leaves
                    // mIdConstanta as it was. Before any successful load it is still null, so the
                    // next tap refetches.
                    if (response.body().getErrCode() == 0 && response.body().getDataConstanta().size() > 0) {
                        listConstanta.addAll(response.body().getDataConstanta());
                        Log.i("mGetConstanta", String.valueOf(listConstanta));
                        // The three arrays are filled in parallel, so index i of the ID, name and
                        // value arrays describes the same purpose as listConstanta's element i.
                        mIdConstanta = new Integer[response.body().getDataConstanta().size()];
                        mNamaConstanta = new String[response.body().getDataConstanta().size()];
                        valueConstanta = new String[response.body().getDataConstanta().size()];
                        for (int i = 0; i < response.body().getDataConstanta().size(); i++) {
                            mIdConstanta[i] = response.body().getDataConstanta().get(i).getConstantaID();
                            mNamaConstanta[i] = response.body().getDataConstanta().get(i).getName();
                            valueConstanta[i] = response.body().getDataConstanta().get(i).getValue();
                        }
                        rv.setLayoutManager(new LinearLayoutManager(CreateDayoffActivity.this));
                        rv.setItemAnimator(new DefaultItemAnimator());
                        SelectConstantaAdapter adapter = new SelectConstantaAdapter(CreateDayoffActivity.this, listConstanta);
                        rv.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseConstanta> call, Throwable t) {
                Log.e("mGetConstanta", t.toString());
            }
        });
    }

    /**
     * mGetServerTime stores the server clock string in jamServer for openDatePicker, which parses
     * it as yyyy-MM-dd'T'HH:mm:ss. A non-zero errCode, a null body on an HTTP error (caught as an
     * exception) or a network failure all leave jamServer unchanged. The next date tap then asks
     * again.
     */
    private void mGetServerTime() {
        try {
            String token = PreferenceManager.getDefaultSharedPreferences(CreateDayoffActivity.this).getString(getResources().getString(R.string.pref_token), "");
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder().baseUrl(CreateDayoffActivity.this.getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client).build();
            RegisterAPIInterface mApiInterface = retrofit.create(RegisterAPIInterface.class);
            mApiInterface.getServerTime(token).enqueue(new Callback<ResponseServerTime>() {
                @Override
                public void onResponse(Call<ResponseServerTime> call, Response<ResponseServerTime> response) {
                    try {
                        if (response.body().getErrCode() == 0) {
                            jamServer = response.body().getData();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseServerTime> call, Throwable t) {
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The toolbar's up arrow finishes the screen directly, without the preference flag that
     * redirected() writes after a submission.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The language is reapplied on every resume, so a language changed on another screen takes
     * effect when returning here.
     */
    @Override
    public void onResume() {
        super.onResume();
        MyContextWrapper.refreshBahasa(this);
    }

    /**
     * attachBaseContext wraps the base context in the language from the pref_bahasa preference
     * before the activity uses it. An unset language falls back to "en".
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(newBase);
        String lang = prefs.getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        if (lang.equals(""))
            lang = "en";
        Context context = MyContextWrapper.changeLang(newBase, lang);
        super.attachBaseContext(context);
    }

    /**
     * onItemClickListener is called by the purpose adapter. It dismisses the sheet, stores the
     * purpose and fills its name. A non-empty value becomes a fixed day count in a disabled field,
     * and otherwise the field is cleared and left editable.
     */
    @Override
    public void onItemClickListener(DataConstantaItem constantaID) {
        if (dialogKeperluan != null) {
            dialogKeperluan.dismiss();
        }
        mSelectedConstanta = constantaID;
        edtPurpose.setText(constantaID.getName());
        if(constantaID.getValue() != null && !constantaID.getValue().equals("")){
            selectedHari = constantaID.getValue();
            edtJumlahHari.setText(constantaID.getValue());
            edtJumlahHari.setEnabled(false);
        }else{
            edtJumlahHari.setText("");
            edtJumlahHari.setEnabled(true);
        }
        // The doctor-letter box appears only for purposes whose name is exactly one of these two
        // strings. Hiding it also unticks it, so a tick made earlier is not sent as
        // isDoctorLetter.
        if(constantaID.getName().equals("Sakit") || constantaID.getName().equals("Sakit (Sick Leave)")){
            llCheckbox.setVisibility(View.VISIBLE);
        }else{
            llCheckbox.setVisibility(View.GONE);
            checkBoxDoctorLetter.setChecked(false);
        }
        // This second check trims the value, so it only differs from the first for a value made of
        // spaces. For a value of "  ", the first block writes "  " and disables the field, and
        // this block then enables it again, leaving "  " editable.
        if(constantaID.getValue() != null && !constantaID.getValue().trim().isEmpty()){
            edtJumlahHari.setEnabled(false);
            edtJumlahHari.setText(constantaID.getValue());
        }else{
            edtJumlahHari.setEnabled(true);
        }
    }

    /**
     * onItemHariClickListener is called by the day-count adapter with the tapped option's text. It
     * closes the sheet and puts that text into the day-count field that mCreateDayOff sends.
     */
    @Override
    public void onItemHariClickListener(String val) {
        if (dialogJumlahHari != null) {
            dialogJumlahHari.dismiss();
        }
        selectedHari = val;
        edtJumlahHari.setText(val);
    }
}
