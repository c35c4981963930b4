/*
 * Collects and submits an overtime request: a start and end date-time, a note and one cropped
 * photo, sent as a multipart request to the server. Server time from mGetServerTime is fetched
 * when the screen opens and again on a field tap while it is still empty. Both pickers need it to
 * seed their values and to bound the selectable days. When the pref_overtime_option preference is
 * "true", choosing a start calls GetAttendance, which may fill the end from the attendance
 * time-out through ShowTglEnd and set isInRange, which then blocks manual end picking.
 * mAttemptCreateOvertime checks the fields, the photo and the order of start and end before
 * mCreateOvertime posts them; the outcome ends in redirected.
 */
package app.beltetec.hras;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataOvertimeAttendance;
import app.beltetec.hras.model.ResponseCreateOvertimes;
import app.beltetec.hras.model.ResponseDataOvertimeAttendance;
import app.beltetec.hras.model.ResponseServerTime;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.CompressImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import pl.aprilapps.easyphotopicker.ChooserType;
import pl.aprilapps.easyphotopicker.EasyImage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CreateOvertimeActivity extends AppCompatActivity {

    /**
     * Seeds for the date and time dialogs. Each picker open resets them from server time, so the
     * 1-based month stored here after a pick is never fed back into a date dialog.
     */
    int cYear, cMonth, cDay, cHour, cMinute;

    /**
     * Display format ("dd MMM yyyy") for dates shown in the two fields; assigned in onCreate with
     * the default locale.
     */
    private DateFormat mViewSdf;
    /**
     * Request format ("yyyy-MM-dd") for dtStartPost and dtEndPost, which are joined with "T" and
     * an HH:mm time before sending.
     */
    private DateFormat sdf;
    private String fullStart;
    private String fullEnd;
    TimePickerDialog timePickerDialog;
    int hour1, minutes1;
    EditText mEdtMulai,mEdtSelesai,mEdtNote;
    private Button mButtonSend;
    private RoundedImageView mImageView;
    /**
     * Image written after a successful crop and uploaded by mCreateOvertime. It stays null until a
     * crop succeeds, and submission stops while it is null.
     */
    private File file;
    private Context context;
    private MessageDialog messageDialog;
    private SweetAlertDialog loading;
    EasyImage easyImage;
    private Uri returnUri = null;
    /**
     * Server timestamp, parsed with "yyyy-MM-dd'T'HH:mm:ss". While empty, a tap on a date field
     * fetches it instead of opening a picker, so the user must tap again once it arrives.
     */
    private String jamServer = "";
    private ImageView mImageChoose;
    /**
     * Each pair holds one chosen value in two forms: the *Post fields in request format,
     * dtStart/dtEnd in display format, and jmStart/jmEnd as zero-padded HH:mm. They are combined
     * as date + "T" + time.
     */
    private String dtStartPost,dtEndPost,dtStart,dtEnd,jmStart,jmEnd;
    /**
     * True when GetAttendance found the chosen start inside the window that begins at the
     * attendance wpOut time. While true and the option is on, the end comes from attendance and
     * cannot be picked by hand.
     */
    private boolean isInRange = false;
    /**
     * Formatted lower and upper bounds of that window, shown in the warning when the end field is
     * tapped but is still empty.
     */
    private String timeWPOut = "";
    private String timeWPOutPlus = "";
    /**
     * On a successful crop, the image is shown and written to file, which is what gets uploaded.
     * If the bitmap cannot be read or written, the photo is cleared and a warning shown.
     */
    private final ActivityResultLauncher<CropImageContractOptions> cropImage =
            registerForActivityResult(new CropImageContract(), result -> {
                if (result.isSuccessful()) {
                    mImageChoose.setVisibility(View.GONE);
                    mImageView.setVisibility(View.VISIBLE);
                    mImageView.setImageURI(result.getUriContent());
                    try {
                        // The full bitmap is read back from the cropped URI and saved; file is
                        // only replaced when both steps succeed.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), result.getUriContent());
                        file = BitmapImage.saveToSD(context,bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Cleared so an earlier photo is not submitted after a failed load; the
                        // placeholder is shown again so the user can retry.
                        file = null;
                        mImageView.setVisibility(View.GONE);
                        mImageChoose.setVisibility(View.VISIBLE);
                        MDToast.makeText(context, getResources().getString(R.string.title_gagal_memuat_foto), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    }

                }
            });

    @SuppressLint({"SimpleDateFormat", "SetTextI18n"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call below, or the lookups return null.
        setContentView(R.layout.activity_create_overtime);
        context = CreateOvertimeActivity.this;
        MyContextWrapper.refreshBahasa(CreateOvertimeActivity.this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        getSupportActionBar().setElevation(0);
        // The title is made bold by one span over its whole length.
        SpannableStringBuilder ssb = new SpannableStringBuilder(getResources().getString(R.string.title_buat_lembur_baru));
        ssb.setSpan(
                new StyleSpan(android.graphics.Typeface.BOLD),
                0,
                ssb.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        );
        getSupportActionBar().setTitle(ssb);
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        messageDialog = new MessageDialog();
        // Both formats use the default locale, so the month abbreviation in the display format
        // follows the device language.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMM yyyy");
        // One non-cancelable progress dialog is shared by the create and attendance calls. Every
        // callback path dismisses it, which keeps the screen from staying blocked.
        loading = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        mEdtNote = (EditText) findViewById(R.id.mEdtKeterangan2);
        mEdtMulai =(EditText) findViewById(R.id.mEdtTanggalMulai2);
        mEdtSelesai =(EditText) findViewById(R.id.mEtTanggalSelesai2);
        mImageChoose = (ImageView)findViewById(R.id.mImagViewChoose);
        mImageView = (RoundedImageView) findViewById(R.id.mImageViewSelected);
        mButtonSend = (Button) findViewById(R.id.mButtonSend9);
        // Permissions are checked one at a time: storage first, then camera. A tap that triggers a
        // request does not start the crop, so the user taps again after granting. Below API 23 the
        // request is skipped because such permissions are granted at install.
        mImageView.setOnClickListener(v -> {
            if (ActivityCompat.checkSelfPermission(CreateOvertimeActivity.this.context, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2000);
                }
            }else{
                String sPreferencesView = PreferenceManager.getDefaultSharedPreferences(context).getString(getResources().getString(R.string.pref_overtime_option),"");
                if (ActivityCompat.checkSelfPermission(CreateOvertimeActivity.this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, 3000);
                    }
                }else{
                    // With the option "true" only the camera source is offered (gallery false,
                    // camera true); any other value, including an unset preference read as "",
                    // offers both.
                    if(sPreferencesView.equals("true")){
                        launchCropImage(false,true);
                    }else{
                        launchCropImage(true,true);
                    }
                }
            }

        });

        // Same flow as tapping the selected image, so the photo can be replaced or chosen for the
        // first time from either view.
        mImageChoose.setOnClickListener(v -> {
            if (ActivityCompat.checkSelfPermission(CreateOvertimeActivity.this.context, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2000);
                }
            }else{
                String sPreferencesView = PreferenceManager.getDefaultSharedPreferences(context).getString(getResources().getString(R.string.pref_overtime_option),"");
                if (ActivityCompat.checkSelfPermission(CreateOvertimeActivity.this.context, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, 3000);
                    }
                }else{
                    if(sPreferencesView.equals("true")){
                        launchCropImage(false,true);
                    }else{
                        launchCropImage(true,true);
                    }
                }
            }

        });

        easyImage = new EasyImage.Builder(context)
                .setChooserTitle("Pick media")
                .setCopyImagesToPublicGalleryFolder(false)
                .setChooserType(ChooserType.CAMERA_AND_GALLERY)
                .setFolderName("EasyImage sample")
                .allowMultiple(true)
                .build();

        // Opening the start picker needs the server time for its seed and day limits; a first tap
        // before the fetch returns only retries the fetch.
        mEdtMulai.setOnClickListener(view -> {
            if(jamServer.equals("")){
                mGetServerTime();
            }else{
                openDateRangePickerStart();
            }
        });

        // With the option on and the start inside the attendance window, the end is not editable,
        // and the toast explains why. It shows the window bounds when no end was found, or a plain
        // notice when one was filled. Outside the window a start must be chosen first; with the
        // option off the end picker opens directly.
        mEdtSelesai.setOnClickListener(view -> {
            String sPreferencesView = PreferenceManager.getDefaultSharedPreferences(context).getString(getResources().getString(R.string.pref_overtime_option),"");
            if(sPreferencesView.equals("true")){
                if (isInRange){
                    String data = mEdtSelesai.getText().toString();
                    if(TextUtils.isEmpty(data) || data.contains("null")){
                        MDToast.makeText(this, getResources().getString(R.string.title_waktu_selesai_otomatis_terisi_jika) + " " + timeWPOut + " " + getResources().getString(R.string.title_sampai_dengan) + " " + timeWPOutPlus, MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    }else {
                        MDToast.makeText(this, getResources().getString(R.string.title_waktu_selesai_otomatis_terisi), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    }
                }else{
                    String data = mEdtMulai.getText().toString();
                    if(TextUtils.isEmpty(data) || data.contains("null")){
                        MDToast.makeText(this, getResources().getString(R.string.title_pilih_waktu_mulai_dahulu), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    }else{
                        if(jamServer.equals("")){
                            mGetServerTime();
                        }else{
                            openDateRangePickerEnd();
                        }
                    }
                }
            }else{
                if(jamServer.equals("")){
                    mGetServerTime();
                }else{
                    openDateRangePickerEnd();
                }
            }
        });

        mButtonSend.setOnClickListener(view -> {
            mAttemptCreateOvertime();
        });
        WindowManager window = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = window.getDefaultDisplay();
        int width = display.getWidth();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getWindow().getAttributes());
        layoutParams.width = width - 30;
        // The form is driven by click handlers and pickers, so the keyboard is kept hidden when
        // the screen opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Prefetching lets the first tap on a date field open its picker instead of waiting on the
        // fetch.
        mGetServerTime();
    }

    /**
     * The two flags go straight to setImageSource, so the caller decides whether gallery, camera
     * or both are offered. The cropped result is handled by the cropImage callback.
     */
    private void launchCropImage(boolean gallery, boolean camera){
        CropImageContractOptions options = new CropImageContractOptions(null, new CropImageOptions());
        options.setScaleType(CropImageView.ScaleType.FIT_CENTER);
        options.setCropShape(CropImageView.CropShape.RECTANGLE);
        options.setGuidelines(CropImageView.Guidelines.ON_TOUCH);
        options.setAutoZoomEnabled(false);
        options.setMultiTouchEnabled(false);
        options.setCenterMoveEnabled(true);
        options.setShowCropOverlay(true);
        options.setAllowFlipping(false);
        options.setSnapRadius(10);
        options.setTouchRadius(30);
        options.setInitialCropWindowPaddingRatio(0.2f);
        options.setBorderLineThickness(5);
        options.setBorderCornerThickness(6);
        options.setBorderCornerOffset(2);
        options.setBorderCornerLength(20);
        options.setGuidelinesThickness(5);
        options.setMinCropWindowSize(20,20);
        options.setMinCropResultSize(16, 16);
        options.setBackgroundColor(Color.argb(150,28,33,33));
        options.setActivityTitle("Crop Image");
        // With no output URI set, the saved crop is read from the result's getUriContent in the
        // callback.
        options.setOutputUri(null);
        // PNG is lossless, so Android treats the quality value below only as a hint for this
        // format.
        options.setOutputCompressFormat(Bitmap.CompressFormat.PNG);
        options.setOutputCompressQuality(70);
        options.setInitialCropWindowRectangle(null);
        options.setAllowCounterRotation(true);
        options.setFlipHorizontally(false);
        options.setFlipVertically(false);
        options.setAllowRotation(true);
        options.setNoOutputImage(false);
        // The callers pass camera true in every case and vary only the gallery flag according to
        // the preference.
        options.setImageSource(gallery, camera);
        options.setFixAspectRatio(false);
        cropImage.launch(options);
    }

    /**
     * Validates the form and only calls mCreateOvertime when every check passes. Field errors are
     * collected, while a missing photo or a reversed time range returns at once with a toast.
     */
    private void mAttemptCreateOvertime() {
        // Old error markers are cleared first so only problems from this attempt remain.
        mEdtMulai.setError(null);
        mEdtSelesai.setError(null);
        mEdtNote.setError(null);
        String startDate = mEdtMulai.getText().toString();
        String endDate = mEdtSelesai.getText().toString();
        String notes = mEdtNote.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // A field built with String.format from a value that was never set contains the text
        // "null", so that counts as empty too.
        if (TextUtils.isEmpty(startDate) || startDate.contains("null")) {
            mEdtMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mEdtMulai;
            cancel = true;
        }
        // focusView keeps the last failing field. If several fail, the note field takes focus
        // because it is checked last.
        if (TextUtils.isEmpty(endDate) || endDate.contains("null")) {
            mEdtSelesai.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mEdtSelesai;
            cancel = true;
        }

        if (TextUtils.isEmpty(notes)) {
            mEdtNote.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mEdtNote;
            cancel = true;
        }
        // This check returns before the focus step, so the field errors set above are shown but no
        // field is focused.
        if(file == null){
            MDToast.makeText(context, getResources().getString(R.string.title_silahkan_pilih_foto_dahulu), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            return;
        }

        String inputPattern = "yyyy-MM-dd'T'HH:mm:ss";
        // Start gets 59 seconds and end gets 01, so equal times are rejected. For example, start
        // 18:00 and end 18:00 compare as 18:00:59 after 18:00:01 and fail, while end 18:01 gives
        // 18:01:01 and passes.
        String newStartDate = dtStartPost+"T"+jmStart+":59";
        String newEndDate = dtEndPost+"T"+jmEnd+":01";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        try {
            Date dateStart = inputFormat.parse(newStartDate);
            Date dateEnd = inputFormat.parse(newEndDate);
            if(dateStart.after(dateEnd)){
                MDToast.makeText(context, getResources().getString(R.string.title_waktu_selesai_harus_lebih_besar), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (cancel) {
            focusView.requestFocus();
        } else {
            // The dialog is shown before the request; mCreateOvertime dismisses it on each exit
            // path.
            loading.show();
            mCreateOvertime();
        }
    }

    /**
     * Sends employee id, start, planned end, note and the compressed photo in one multipart call.
     * Any outcome other than errCode 0 shows an error and closes the screen through redirected.
     */
    private void mCreateOvertime(){

        try {
            // The employee id comes from preferences, with "0" sent when it is missing.
            RequestBody employeeId = RequestBody.create(MediaType.parse("text/plain"), PreferenceManager.getDefaultSharedPreferences(context).getString(getResources().getString(R.string.pref_employeeid), "0"));
            // Times are sent as HH:mm without the seconds added only for the comparison in
            // mAttemptCreateOvertime.
            RequestBody startDate = RequestBody.create(MediaType.parse("text/plain"), dtStartPost+"T"+jmStart);
            RequestBody endPlannedDate = RequestBody.create(MediaType.parse("text/plain"), dtEndPost+"T"+jmEnd);
            RequestBody notes = RequestBody.create(MediaType.parse("text/plain"), Validation.mGetText(mEdtNote));
            MultipartBody.Part body = null;
            // If the saved file no longer exists on disk, body stays null and is passed to the
            // call as null.
            if (file.exists()) {
                // The content type is guessed from the file name's extension.
                String fType = URLConnection.guessContentTypeFromName(file.getName());
                RequestBody requestFile = null;
                try {
                    // If compression throws, the request is not sent and the form stays open.
                    requestFile =  RequestBody.create(MediaType.parse(fType), CompressImage.compressImage(file,context));
                } catch (IOException e) {
                    e.printStackTrace();
                    loading.dismiss();
                    MDToast.makeText(context, getResources().getString(R.string.title_gagal_memuat_foto), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    return;
                }
                // The photo travels under the form field name "OvertimeFile", with the saved
                // file's name as its filename.
                body = MultipartBody.Part.createFormData("OvertimeFile", file.getName(), requestFile);
            }

            String token = PreferenceManager.getDefaultSharedPreferences(context).getString(getResources().getString(R.string.pref_token), "");
            // Each request builds its own client, using AppConstants.TIMEOUT_REQUEST seconds for
            // connect, read and write.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST,TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST,TimeUnit.SECONDS)
                    .build();

            Retrofit retrofitRegister = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface registerApi = retrofitRegister.create(RegisterAPIInterface.class);
            Call<ResponseCreateOvertimes> call = registerApi.mCreateOvertime(token,startDate,endPlannedDate,notes,employeeId,body);
            // Retrofit on Android delivers these callbacks on the main thread, so the dialogs and
            // toasts can be touched directly.
            call.enqueue(new Callback<ResponseCreateOvertimes>() {
                @Override
                public void onResponse(Call<ResponseCreateOvertimes> call, Response<ResponseCreateOvertimes> response) {
                    try{
                        loading.dismiss();

                        if (response.isSuccessful()) {
                            // errCode 0 means the request was stored. The success dialog runs
                            // redirected only from its callback, so the screen closes after the
                            // user sees it.
                            if(response.body().getErrCode() == 0){
                                messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, CreateOvertimeActivity.this, ()->CreateOvertimeActivity.this.redirected());
                            }else{
                                loading.dismiss();
                                MDToast.makeText(context, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                CreateOvertimeActivity.this.redirected();
                            }
                        } else {
                            loading.dismiss();
                            MDToast.makeText(context, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            CreateOvertimeActivity.this.redirected();
                        }
                    }catch (Exception ex){
                        loading.dismiss();
                        MDToast.makeText(context, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        CreateOvertimeActivity.this.redirected();
                    }
                }

                @Override
                public void onFailure(Call<ResponseCreateOvertimes> call, Throwable t) {
                    loading.dismiss();
                    MDToast.makeText(context, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    CreateOvertimeActivity.this.redirected();
                }
            });

        }catch(Exception e){
            String hasil = e.toString();
            loading.dismiss();
            MDToast.makeText(context, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            CreateOvertimeActivity.this.redirected();
        }
    }

    /**
     * Opens a date dialog limited to a window around the server date, then a 24-hour time dialog
     * seeded with the server time. The start fields are only committed when the time is confirmed.
     */
    @SuppressLint("SimpleDateFormat")
    private void openDateRangePickerStart() {
        Calendar datec = Calendar.getInstance();
        Calendar dateStart = Calendar.getInstance();
        Calendar dateEnd = Calendar.getInstance();
        try {
            String inputPattern = "yyyy-MM-dd'T'HH:mm:ss";
            SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
            Date dateServerTime = inputFormat.parse(jamServer);
            datec = Calendar.getInstance();
            datec.setTime(dateServerTime);
            dateStart.setTime(dateServerTime);
            dateEnd.setTime(dateServerTime);
            // Day counts come from preferences: for example 3 and 0 allow the three days before
            // the server date through the server date itself.
            Integer day_start = Integer.valueOf(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_range_start_overtime), ""));
            Integer day_end = Integer.valueOf(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_range_end_overtime), ""));
            dateStart.add(Calendar.DAY_OF_YEAR, - day_start);
            dateEnd.add(Calendar.DAY_OF_YEAR, day_end);
        }catch (Exception e){}
        Calendar mcurrentDate = Calendar.getInstance();
        cDay = datec.get(Calendar.DATE);
        cMonth = datec.get(Calendar.MONTH);
        cYear = datec.get(Calendar.YEAR);
        // The time dialog starts at the server's hour and minute, not the device clock.
        cHour = datec.get(Calendar.HOUR_OF_DAY);
        cMinute = datec.get(Calendar.MINUTE);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are 0-based, so one is added before building the string.
                monthOfYear = monthOfYear + 1;
                String day;
                String month;
                // Single digits are zero-padded so the string matches "yyyy-MM-dd", for example
                // day 5 becomes "05".
                if (dayOfMonth > 9) {
                    day = String.valueOf(dayOfMonth);
                } else {
                    day = "0" + String.valueOf(dayOfMonth);
                }
                if (monthOfYear > 9) {
                    month = String.valueOf(monthOfYear);
                } else {
                    month = "0" + String.valueOf(monthOfYear);
                }

                String newdate = String.valueOf(year) + "-" + month + "-" + day;

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // An array lets the time-picker lambda read values assigned after it is declared.
                // It starts with the current values so a failed parse leaves them as they were.
                final String[] picked = {dtStartPost, dtStart};
                try {
                    Date date = simpleDateFormat.parse(newdate);
                    picked[0] = sdf.format(date.getTime());
                    picked[1] = mViewSdf.format(date.getTime());

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                cYear = year;
                cMonth = monthOfYear;
                cDay = dayOfMonth;

                MaterialTimePicker picker = new MaterialTimePicker.Builder()
                        .setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD)
                        .setTimeFormat(TimeFormat.CLOCK_24H)
                        .setHour(cHour)
                        .setMinute(cMinute)
                        .build();
                // Only the positive button commits the choice; cancelling the time dialog keeps
                // the previous start.
                picker.addOnPositiveButtonClickListener(view1 -> {
                    int hour = picker.getHour();
                    int minute = picker.getMinute();
                    dtStartPost = picked[0];
                    dtStart = picked[1];
                    // Two-digit padding turns hour 9 and minute 5 into "09:05".
                    jmStart = String.format(Locale.getDefault(),"%02d:%02d",hour,minute);
                    mEdtMulai.setText(String.format("%s   %s", dtStart, jmStart));
                    String sPreferencesView = PreferenceManager.getDefaultSharedPreferences(context).getString(getResources().getString(R.string.pref_overtime_option),"");
                    if(sPreferencesView.equals("true")){
                        // An end filled from a previous lookup no longer matches the new start, so
                        // it is cleared before the new lookup. isInRange itself keeps its old
                        // value until GetAttendance returns.
                        if(isInRange){
                            mEdtSelesai.setText("");
                            dtEnd = "";
                            jmEnd = "";
                            dtEndPost = "";
                        }
                        // The lookup runs only with the option on; with it off the end is always
                        // chosen by hand.
                        loading.show();
                        GetAttendance();
                    }

                });
                picker.show(getSupportFragmentManager(), "fragment_tag");
            }
        }, cYear, cMonth, cDay);
        datePickerDialog.getDatePicker().setMinDate(dateStart.getTimeInMillis());
        datePickerDialog.getDatePicker().setMaxDate(dateEnd.getTimeInMillis());
        datePickerDialog.show();
    }

    @SuppressLint("SimpleDateFormat")
    private void openDateRangePickerEnd() {
        Calendar datec = Calendar.getInstance();
        Calendar dateStart = Calendar.getInstance();
        Calendar dateEnd = Calendar.getInstance();
        try {
            String inputPattern = "yyyy-MM-dd'T'HH:mm:ss";
            SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
            Date dateServerTime = inputFormat.parse(jamServer);
            datec = Calendar.getInstance();
            datec.setTime(dateServerTime);
            dateStart.setTime(dateServerTime);
            dateEnd.setTime(dateServerTime);
            Integer day_start = Integer.valueOf(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_range_start_overtime), ""));
            Integer day_end = Integer.valueOf(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_range_end_overtime), ""));
            dateStart.add(Calendar.DAY_OF_YEAR, - day_start);
            dateEnd.add(Calendar.DAY_OF_YEAR, day_end);
        }catch (Exception e){}
        Calendar mcurrentDate = Calendar.getInstance();
        cDay = datec.get(Calendar.DATE);
        cMonth = datec.get(Calendar.MONTH);
        cYear = datec.get(Calendar.YEAR);
        cHour = datec.get(Calendar.HOUR_OF_DAY);
        cMinute = datec.get(Calendar.MINUTE);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @SuppressLint({"DefaultLocale", "SetTextI18n"})
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Same 1-based month and zero-padding rules as the start picker.
                monthOfYear = monthOfYear + 1;
                String day;
                String month;
                if (dayOfMonth > 9) {
                    day = String.valueOf(dayOfMonth);
                } else {
                    day = "0" + String.valueOf(dayOfMonth);
                }
                if (monthOfYear > 9) {
                    month = String.valueOf(monthOfYear);
                } else {
                    month = "0" + String.valueOf(monthOfYear);
                }

                String newdate = String.valueOf(year) + "-" + month + "-" + day;

                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                final String[] picked = {dtEndPost, dtEnd};
                try {
                    Date date = simpleDateFormat.parse(newdate);
                    picked[0] = sdf.format(date.getTime());
                    picked[1] = mViewSdf.format(date.getTime());

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                cYear = year;
                cMonth = monthOfYear;
                cDay = dayOfMonth;
                MaterialTimePicker picker = new MaterialTimePicker.Builder()
                        .setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD)
                        .setTimeFormat(TimeFormat.CLOCK_24H)
                        .setHour(cHour)
                        .setMinute(cMinute)
                        .build();
                // Like the start picker, the end fields change only when the time is confirmed.
                picker.addOnPositiveButtonClickListener(view1 -> {
                    int hour = picker.getHour();
                    int minute = picker.getMinute();
                    dtEndPost = picked[0];
                    dtEnd = picked[1];
                    jmEnd = String.format(Locale.getDefault(),"%02d:%02d",hour,minute);
                    mEdtSelesai.setText(String.format("%s   %s", dtEnd, jmEnd));

                });
                picker.show(getSupportFragmentManager(), "fragment_tag");
            }
        }, cYear, cMonth, cDay);

        datePickerDialog.getDatePicker().setMinDate(dateStart.getTimeInMillis());
        datePickerDialog.getDatePicker().setMaxDate(dateEnd.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Asks the server for the employee's attendance on the chosen start date and decides whether
     * the start lies in the window from wpOut to wpOut plus AppConstants.addLemburOption minutes.
     * A 404 or a missing wpOut leaves isInRange false without a message.
     */
    public void GetAttendance(){
        try {
            String token = PreferenceManager.getDefaultSharedPreferences(context).getString(getResources().getString(R.string.pref_token), "");
            Map<String, String> map = new HashMap<>();
            map.put("employeeID", PreferenceManager.getDefaultSharedPreferences(context).getString(getResources().getString(R.string.pref_employeeid), ""));
            // The lookup uses only the start date; the start time is compared with the response
            // below.
            map.put("date",dtStartPost);
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST,TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST,TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface registerApi = retrofit.create(RegisterAPIInterface.class);

            Call<ResponseDataOvertimeAttendance> call = registerApi.getOvertimeAttendance(token,map);
            call.enqueue(new Callback<ResponseDataOvertimeAttendance>() {
                @Override
                public void onResponse(Call<ResponseDataOvertimeAttendance> call, Response<ResponseDataOvertimeAttendance> response) {
                    try{
                        loading.dismiss();
                        if(response.isSuccessful()){
                            if(response.body().getErrCode() == 0){
                                // Without a wpOut time there is no window, so the end stays
                                // manual.
                                if(response.body().getData().getWpOut() != null ){
                                    Calendar _actualWPOut = Calendar.getInstance();
                                Calendar _actualWPOutPlus = Calendar.getInstance();
                                Calendar _actualCurrentDate = Calendar.getInstance();

                                // The start is rebuilt from dtStartPost and jmStart in a format
                                // without seconds, to compare with the attendance times.
                                _actualCurrentDate = DefaultFormatter.changeFormatToDateWithoutSecond(dtStartPost+"T"+jmStart);
                                _actualWPOut = DefaultFormatter.changeFormatToDate(response.body().getData().getWpOut());
                                _actualWPOutPlus = DefaultFormatter.changeFormatToDate(response.body().getData().getWpOut());

                                // The upper bound is wpOut moved forward by addLemburOption
                                // minutes. If that constant were 30 and wpOut 17:00, a start of
                                // 17:15 would be after 17:00 and before 17:30, so it is in range,
                                // while 17:31 is not.
                                _actualWPOutPlus.add(Calendar.MINUTE, AppConstants.addLemburOption);
                                Date dateWPOutPlus = _actualWPOutPlus.getTime();
                                Date dateWPOut = _actualWPOut.getTime();

                                timeWPOut = DefaultFormatter.changeFormatDateToString(dateWPOut);
                                timeWPOutPlus = DefaultFormatter.changeFormatDateToString(dateWPOutPlus);

                                // A start matching either bound, as isSameDateTime judges, also
                                // counts as in range, so the window includes both ends.
                                if(DefaultFormatter.isSameDateTime(_actualCurrentDate,_actualWPOut) || DefaultFormatter.isSameDateTime(_actualCurrentDate,_actualWPOutPlus)){
                                    isInRange = true;
                                    ShowTglEnd(response.body().getData());
                                }else{
                                    if(_actualCurrentDate.after(_actualWPOut)){
                                        if(_actualCurrentDate.before(_actualWPOutPlus)){
                                            isInRange = true;
                                            ShowTglEnd(response.body().getData());
                                        }else{
                                            isInRange = false;
                                        }
                                    }else{
                                        isInRange = false;
                                    }
                                }
                                }else{
                                    isInRange = false;
                                }
                            }else{
                                isInRange = false;
                                loading.dismiss();
                                MDToast.makeText(context, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }
                        }else{
                            // 404 is treated as "no attendance for that day", which only clears
                            // isInRange; other HTTP errors show the error toast. The dialog was
                            // already dismissed at the top.
                            if(response.code() == 404){
                                isInRange = false;
                            }else{
                                loading.dismiss();
                                MDToast.makeText(context, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }
                        }
                    }catch(Exception ex){
                        loading.dismiss();
                        MDToast.makeText(context, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                }
                @Override
                public void onFailure(Call<ResponseDataOvertimeAttendance> call, Throwable t) {
                    loading.dismiss();
                    MDToast.makeText(context, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });

        }catch(Exception e){
            String hasil = e.toString();
            loading.dismiss();
            MDToast.makeText(context, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        }
    }

    /**
     * Fills the end fields from the attendance time-out in all three formats when there is one.
     * Otherwise it clears them and warns, and isInRange stays true, so a later tap on the end
     * field shows the window message.
     */
    public void ShowTglEnd(DataOvertimeAttendance dataOvertime){
        if(dataOvertime.getTimeOut() != null ){
            dtEnd = DefaultFormatter.changeFormatDateWithOutHour(dataOvertime.getTimeOut());
            jmEnd = DefaultFormatter.changeFormatDateHourOnly(dataOvertime.getTimeOut());
            dtEndPost = DefaultFormatter.changeFormatDateYearMonthDay(dataOvertime.getTimeOut());

            mEdtSelesai.setText(dtEnd + "   " + jmEnd);
        }else {
            try {
                mEdtSelesai.setText("");
                dtEnd = "";
                jmEnd = "";
                dtEndPost = "";
                loading.dismiss();


                // The warning depends on whether the chosen start date in display form equals the
                // server date formatted the same way, so the message differs for the current day
                // and for past days.
                if (dtStart.equals(DefaultFormatter.changeFormatDateWithOutHour(jamServer))) {
                    MDToast.makeText(this, getResources().getString(R.string.title_anda_belum_absen_out), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                } else {
                    MDToast.makeText(this, getResources().getString(R.string.title_tidak_ada_absen_out) + " " + dtStart, MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Stores the server timestamp in jamServer only when the response is successful with errCode
     * 0. Failures are silent and leave it as it was, so a later field tap retries while it is
     * still empty.
     */
    private void mGetServerTime(){
        String token = PreferenceManager.getDefaultSharedPreferences(context).getString(getResources().getString(R.string.pref_token), "");
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .readTimeout(AppConstants.TIMEOUT_REQUEST,TimeUnit.SECONDS)
                .writeTimeout(AppConstants.TIMEOUT_REQUEST,TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getResources().getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
        RegisterAPIInterface registerApi = retrofit.create(RegisterAPIInterface.class);
        Call<ResponseServerTime> call = registerApi.getServerTime(token);
        call.enqueue(new Callback<ResponseServerTime>() {
            @Override
            public void onResponse(Call<ResponseServerTime> call, Response<ResponseServerTime> response) {
                if(response.isSuccessful()){
                    if(response.body().getErrCode() == 0){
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
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow closes the screen without writing the back-filter preference that
        // redirected sets.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called after a submission attempt, success or failure. It stores
     * AppConstants.FILTER_BACK_FLAG under the pref_onbackpress_filter key, then finishes the
     * activity.
     */
    void redirected(){
        SharedPreferences pref =  PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG);
        // apply writes the preference in the background and returns at once, so finish is not
        // delayed.
        editor.apply();
        finish();
    }


}
