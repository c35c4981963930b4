/*
 * Builds a screen for composing a new warning letter. The user picks a category from a bottom
 * sheet loaded from the server, searches for and picks an employee, types a description, and can
 * attach a cropped, downscaled photo; everything is then sent as one multipart request. Each
 * network call builds its own Retrofit client from the base URL resource and sends the token
 * stored in default shared preferences. Picking an employee also fetches that employee's previous
 * warnings into a pager on the same form. The pickers leave their results in fields
 * (selectedDataKategori, mIdEmployee with the name field's tag, file and returnUri), which
 * mCreateWarning reads once mAttemptCreateWarning has validated the form, and every submission
 * outcome ends in redirected.
 */
package app.beltetec.hras;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.CategoryWarningAdapter;
import app.beltetec.hras.adapter.LastReprimandAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataFetchEmployeeItem;
import app.beltetec.hras.model.DataKategori;
import app.beltetec.hras.model.DataLastReprimand;
import app.beltetec.hras.model.ResponseCreateTeguran;
import app.beltetec.hras.model.ResponseDataLastReprimand;
import app.beltetec.hras.model.ResponseFetchEmployee;
import app.beltetec.hras.model.ResponseKategori;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.CirclePagerIndicatorDecoration;
import app.beltetec.hras.util.CompressImage;
import app.beltetec.hras.util.GeneralUtil;
import app.beltetec.hras.util.MessageDialog;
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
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
 * Implements both adapter click interfaces, so the category sheet's adapter calls back into
 * onItemCategoryWarningClickListener and the past-warning pager's adapter into
 * onItemLastReprimandClickListener.
 */
public class CreateWarningLetterActivity extends AppCompatActivity
        implements LastReprimandAdapter.OnItemLastReprimandClickListener,
        CategoryWarningAdapter.OnItemCategoryWarningClickListener {

    private MessageDialog messageDialog;
    private EditText mEtCategory;
    private EditText mEtEmployeeName, mEditDescription;
    private ImageView imageViewChoose;
    private Button mButtonSend;
    private CardView cvLastWarning;
    private TextView txtLastTitle;

    private Long[] mIdEmploye;
    /**
     * Backing list shared with the category sheet's adapter; it is cleared and refilled in place,
     * so the adapter built in getCategoryWarning keeps seeing this same object.
     */
    private List<DataKategori> listCategoryWarning = new ArrayList<>();
    /**
     * Backing list handed to the past-warning pager adapter in onCreate; getLastWarning clears and
     * refills this same object, so replacing the reference would leave the adapter showing the old
     * list.
     */
    private List<DataLastReprimand> listReprimand = new ArrayList<>();
    /**
     * Results of the latest employee search. The search callback replaces this reference with the
     * response list, and its emptiness decides whether the empty-list message shows.
     */
    private List<DataFetchEmployeeItem> dataFetchEmployeeItems = new ArrayList<>();
    /**
     * Progress dialog shared by submission, the category fetch and the past-warning lookup.
     */
    private SweetAlertDialog loading;
    private NestedScrollView nestedScrollView;
    private RoundedImageView selectedImageView;
    private DateFormat sdf, mViewSdf;
    private Context context;
    private BottomSheetDialog dialogCategory;
    /**
     * Category picked in the bottom sheet; set by onItemCategoryWarningClickListener and read by
     * mCreateWarning for the category ID.
     */
    private DataKategori selectedDataKategori;
    private Long idEmployee;
    /**
     * ID of the employee picked in the search dialog, held as text because it is read back from a
     * hidden TextView and sent as a plain-text part; empty until a pick is made.
     */
    private String mIdEmployee = "";
    /**
     * Lets onStart build the category sheet and fetch its data only on the first start of this
     * activity instance.
     */
    private Boolean flag = false;
    private int check = 0;
    LinearLayout dotsLayout;
    ViewPager2 pager2;
    TextView[] dots;
    LastReprimandAdapter lastReprimandAdapter;
    /**
     * Image file written by the crop callback; together with returnUri it decides whether
     * mCreateWarning attaches a photo part.
     */
    private File file;
    private Uri returnUri;

    /**
     * Receives the cropper's result. A successful crop is decoded, reduced by a size tier, written
     * to a file and shown in place of the chooser icon. A cancelled or failed crop leaves any
     * earlier selection untouched.
     */
    private final ActivityResultLauncher<CropImageContractOptions> cropImage = registerForActivityResult(new CropImageContract(), new ActivityResultCallback<CropImageView.CropResult>() {
        @Override
        public void onActivityResult(@NonNull CropImageView.CropResult result) {
            if (result.isSuccessful()) {

                Uri uriFilePath = result.getUriContent();

                try {
                    // A missing or unreadable URI throws an IOException subclass here, which ends
                    // in the warning toast below.
                    InputStream fullPhotoStream = getContentResolver().openInputStream(uriFilePath);
                    Bitmap photoImage = BitmapFactory.decodeStream(fullPhotoStream);
                    try {
                        int heightCompress, widthCompress;
                        // Tiers are checked largest first, and a side over the limit in either
                        // dimension picks the tier. For example, a 2400 by 1800 image takes the
                        // first tier, and each side becomes its size times SIZE_COMPRESS_1 divided
                        // by 100. Multiplying before the integer division keeps a percentage below
                        // 100 from truncating to zero.
                        if (photoImage.getWidth() > 2000 || photoImage.getHeight() > 2000) {
                            widthCompress = photoImage.getWidth() * AppConstants.SIZE_COMPRESS_1 / 100;
                            heightCompress = photoImage.getHeight() * AppConstants.SIZE_COMPRESS_1 / 100;
                        } else if (photoImage.getWidth() > 1000 || photoImage.getHeight() > 1000) {
                            widthCompress = photoImage.getWidth() * AppConstants.SIZE_COMPRESS_2 / 100;
                            heightCompress = photoImage.getHeight() * AppConstants.SIZE_COMPRESS_2 / 100;
                        } else if (photoImage.getWidth() > 500 || photoImage.getHeight() > 500) {
                            widthCompress = photoImage.getWidth() * AppConstants.SIZE_COMPRESS_3 / 100;
                            heightCompress = photoImage.getHeight() * AppConstants.SIZE_COMPRESS_3 / 100;
                        } else {
                            // Images with neither side over 500 pixels keep their full size.
                            widthCompress = photoImage.getWidth();
                            heightCompress = photoImage.getHeight();
                        }

                        // The same percentage is applied to both sides, so the aspect ratio is
                        // kept; filtering is requested for smoother scaling.
                        Bitmap resizeImg = Bitmap.createScaledBitmap(photoImage, widthCompress, heightCompress, true);
                        String pathFromBitmap = CompressImage.makeBitmapPath(context, resizeImg);
                        file = new File(pathFromBitmap);
                        // The crop URI only marks that a photo was chosen; the upload reads its
                        // bytes from file.
                        returnUri = uriFilePath;

                        imageViewChoose.setVisibility(View.GONE);
                        selectedImageView.setVisibility(View.VISIBLE);
                        selectedImageView.setImageBitmap(resizeImg);
                    } catch (Exception e) {
                        try {
                            String realPath = CompressImage.makeBitmapPath(context, photoImage);
                            file = new File(realPath);
                            returnUri = uriFilePath;

                            imageViewChoose.setVisibility(View.GONE);
                            selectedImageView.setVisibility(View.VISIBLE);
                            selectedImageView.setImageURI(uriFilePath);
                        } catch (Exception exp) {
                            MDToast.makeText(context, getResources().getString(R.string.title_gagal_memuat_foto), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                        }
                    } finally {
                        // Runs on every path so the stream opened above is released; a failure
                        // while closing is caught by the outer handler and shown as the same
                        // toast.
                        fullPhotoStream.close();
                    }
                } catch (IOException ex) {
                    MDToast.makeText(context, getResources().getString(R.string.title_gagal_memuat_foto), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                }

            }
        }

    });

    /**
     * The first start builds the category sheet and starts its fetch. Returning from the cropper
     * or from the background calls onStart again, and the flag keeps those calls from rebuilding
     * the sheet and refetching.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (flag == false) {
            getCategoryWarning();
            flag = true;
        }
    }

    /**
     * Binds the views, prepares the shared progress dialog and the past-warning pager, and wires
     * the click handlers. The category field only opens its sheet once onStart has run
     * getCategoryWarning, which installs that handler.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_warning_letter);
        context = this;

        //get bar custom
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        getSupportActionBar().setElevation(0f);
        // The title is made bold by one span covering its whole length.
        SpannableStringBuilder sb = new SpannableStringBuilder(getResources().getString(R.string.title_buat_surat_peringatan_baru));
        sb.setSpan(new StyleSpan(Typeface.BOLD), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(sb);


        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);


            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        messageDialog = new MessageDialog();
        mEtCategory = (EditText) findViewById(R.id.mEtCategory3);
        mEtEmployeeName = (EditText) findViewById(R.id.mEtEmployeeName2);
        mEditDescription = (EditText) findViewById(R.id.mEditDescription2);
        cvLastWarning = (CardView) findViewById(R.id.cvLastWarning);
        imageViewChoose = (ImageView) findViewById(R.id.mImagViewChoose);
        selectedImageView = (RoundedImageView) findViewById(R.id.mImageViewSelected);
        txtLastTitle = (TextView) findViewById(R.id.txtLastTitle2);
        mButtonSend = (Button) findViewById(R.id.mButtonSend10);
        nestedScrollView = (NestedScrollView) findViewById(R.id.nestedScrollView);
        // One progress dialog instance is reused by every request; setCancelable(false) stops the
        // user from dismissing it with back, so each callback path hides or dismisses it itself.
        loading = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");
        dotsLayout = (LinearLayout) findViewById(R.id.dotsContainer);
        pager2 = (ViewPager2) findViewById(R.id.viewPager2);
        // The adapter keeps listReprimand itself, so later updates only change that list and
        // notify the adapter.
        lastReprimandAdapter = new LastReprimandAdapter(listReprimand, context);
        pager2.setAdapter(lastReprimandAdapter);
        // Page indicator circles for the pager are drawn by an item decoration rather than by the
        // dots fields.
        pager2.addItemDecoration(new CirclePagerIndicatorDecoration(this));

        // Each tap advances at most one step. Without storage permission it requests that (request
        // code 2000); with storage but not camera it requests camera (request code 3000); only
        // with both granted does it open the cropper. Below Android M no request is made, since
        // those permissions are granted at install there.
        imageViewChoose.setOnClickListener(v -> {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2000);
                }
            } else {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, 3000);
                    }
                } else {
                    launchCropImage();
                }
            }
        });

        // Tapping the preview runs the same permission steps and opens the cropper again, so the
        // chosen photo can be replaced.
        selectedImageView.setOnClickListener(v -> {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2000);
                }
            } else {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, 3000);
                    }
                } else {
                    launchCropImage();
                }
            }
        });

        //call func
        mEtEmployeeName.setOnClickListener(v -> {
            mEtEmployeeName.setError(null);
            // Earlier search results are dropped before a new dialog opens.
            dataFetchEmployeeItems.clear();
            showListEmployee();
        });


        // The button always goes through validation; mCreateWarning runs only if every field
        // passes.
        mButtonSend.setOnClickListener(v -> mAttemptCreateWarning());

        //set layout parames
        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getWindow().getAttributes());
        layoutParams.width = width - 30;

        //hide keyboard
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Opens the cropper with both gallery and camera offered as image sources, a free aspect
     * ratio, rotation allowed and flipping off. The result is encoded as PNG at quality 70, with
     * no output URI given, and arrives in the cropImage callback.
     */
    private void launchCropImage() {
        CropImageContractOptions cropImageContractOptions = (new CropImageContractOptions((Uri) null, new CropImageOptions())).setScaleType(CropImageView.ScaleType.FIT_CENTER).setCropShape(CropImageView.CropShape.RECTANGLE).setGuidelines(CropImageView.Guidelines.ON_TOUCH).setAutoZoomEnabled(false).setMultiTouchEnabled(false).setCenterMoveEnabled(true).setShowCropOverlay(true).setAllowFlipping(false).setSnapRadius(10.0F).setTouchRadius(30.0F).setInitialCropWindowPaddingRatio(0.2F).setBorderLineThickness(5.0F).setBorderCornerThickness(6.0F).setBorderCornerOffset(2.0F).setBorderCornerLength(20.0F).setGuidelinesThickness(5.0F).setMinCropWindowSize(20, 20).setMinCropResultSize(16, 16).setBackgroundColor(Color.argb(150, 28, 33, 33)).setActivityTitle("Crop Image").setOutputUri((Uri) null).setOutputCompressFormat(Bitmap.CompressFormat.PNG).setOutputCompressQuality(70).setInitialCropWindowRectangle((Rect) null).setAllowCounterRotation(true).setFlipHorizontally(false).setFlipVertically(false).setAllowRotation(true).setNoOutputImage(false).setImageSource(true, true).setFixAspectRatio(false);
        cropImage.launch(cropImageContractOptions);
    }

    /**
     * Builds the category bottom sheet, installs the handler that opens it from the category
     * field, and fills its list from the server. The sheet exists before the data arrives, so a
     * spinner shows inside it until a callback hides it. Every error path shows a dialog whose
     * confirmation opens WarningLetterActivity.
     */
    private void getCategoryWarning() {
        dialogCategory = new BottomSheetDialog(context, R.style.SheetDialog);
        View sheetView = LayoutInflater.from(context).inflate(R.layout.dialog_category_warning, null);
        // The sheet opens fully expanded instead of at its peek height.
        dialogCategory.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        dialogCategory.setContentView(sheetView);

        //explore view
        ImageView imageViewClose = sheetView.findViewById(R.id.imageViewCloseSheet);
        RecyclerView rvCategory = sheetView.findViewById(R.id.rvSelectConstanta);
        rvCategory.setLayoutManager(new LinearLayoutManager(context));
        rvCategory.setItemAnimator(new DefaultItemAnimator());
        CategoryWarningAdapter adapter = new CategoryWarningAdapter(listCategoryWarning, context);
        rvCategory.setAdapter(adapter);
        ProgressBar progressBar = sheetView.findViewById(R.id.progressBar2);
        progressBar.setVisibility(View.VISIBLE);

        //action view
        imageViewClose.setOnClickListener(v -> dialogCategory.dismiss());
        mEtCategory.setOnClickListener(v -> {
            mEtCategory.setError(null);
            dialogCategory.show();
        });

        //load data
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The session token from default preferences goes with the request; if no token is stored,
        // an empty string is sent.
        String token = prefs.getString(getResources().getString(R.string.pref_token), "");
        // Each request in this class builds a fresh client with the same connect, read and write
        // timeout, in seconds.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit
                .Builder()
                .baseUrl(getResources().getString(R.string.base_url))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RegisterAPIInterface APIService = retrofit.create(RegisterAPIInterface.class);
        Call<ResponseKategori> responseCall = APIService.getCategory(token);
        responseCall.enqueue(new Callback<ResponseKategori>() {
            @Override
            public void onResponse(Call<ResponseKategori> call, Response<ResponseKategori> response) {
                progressBar.setVisibility(View.GONE);
                loading.hide();
                if (response.isSuccessful()) {
                    //delete old
                    listCategoryWarning.clear();
                    // Because the list was emptied just before, a non-zero error code leaves no
                    // categories in it.
                    if (response.body().getErrCode() == 0) {
                        // An empty category list is treated as an error and reported with the
                        // server's message.
                        if (response.body().getData().size() > 0) {
                            listCategoryWarning.addAll(response.body().getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            mShowMessageError(CreateWarningLetterActivity.this, getResources().getString(R.string.title_gagal), response.body().getErrMessage());
                        }
                    } else {
                        mShowMessageError(CreateWarningLetterActivity.this, getResources().getString(R.string.title_gagal), response.body().getErrMessage());
                    }
                } else {
                    // an unsuccessful response has no parsed body
                    mShowMessageError(CreateWarningLetterActivity.this, getResources().getString(R.string.title_gagal), response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseKategori> call, Throwable t) {
                // A network failure stops the spinner and is reported like the other errors.
                progressBar.setVisibility(View.GONE);
                loading.hide();
                mShowMessageError(CreateWarningLetterActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
            }
        });
    }

    /**
     * Checks three fields in the order category, description, employee. Every failing field gets
     * an error, and focus goes to the last one that failed. For example, with both category and
     * description empty, both show errors and focus lands on the description.
     */
    private void mAttemptCreateWarning() {
        // Reset errors.
        mEtCategory.setError(null);
        mEtEmployeeName.setError(null);
        mEditDescription.setError(null);

        // Store values at the time of the attempt.
        String email = mEtCategory.getText().toString();
        String fullName = mEtEmployeeName.getText().toString();
        String address = mEditDescription.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // Check for a category.
        if (TextUtils.isEmpty(email)) {
            mEtCategory.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mEtCategory;
            cancel = true;
            // Only a missing category scrolls the form back to the top.
            nestedScrollView.smoothScrollTo(0, 0);
        }

        // Check for a description.
        if (TextUtils.isEmpty(address)) {
            mEditDescription.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mEditDescription;
            cancel = true;
        }

        // Check for an employee, picked from the search dialog and not edited since.
        if (TextUtils.isEmpty(fullName) || !fullName.equals(mEtEmployeeName.getTag())) {
            mEtEmployeeName.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mEtEmployeeName;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            mCreateWarning();
        }
    }

    /**
     * Sends the warning as a multipart request. The category ID, employee ID, today's date and the
     * description go as plain-text parts, plus an optional image part. It relies on
     * mAttemptCreateWarning having checked the fields, and reads selectedDataKategori,
     * mIdEmployee, file and returnUri as the pickers left them.
     */
    private void mCreateWarning() {
        loading.show();
        // The date comes from the device clock at send time, formatted as year-month-day, and is
        // not chosen by the user.
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String strDate = sdf.format(date);
        RequestBody Category = RequestBody.create(MediaType.parse("text/plain"), selectedDataKategori.getReprimandCategoryID().toString());
        RequestBody EmployeeName = RequestBody.create(MediaType.parse("text/plain"), mIdEmployee);
        RequestBody DateReprimand = RequestBody.create(MediaType.parse("text/plain"), strDate);
        RequestBody Description = RequestBody.create(MediaType.parse("text/plain"), Validation.mGetText(mEditDescription));
        MultipartBody.Part mediaFileCreate = null;
        // returnUri is set in the crop callback only together with file, so a non-null URI means a
        // file was written; the exists check skips the part if that file is gone.
        if (returnUri != null && file.exists()) {
            // Image file
            RequestBody photo = RequestBody.create(MediaType.parse(URLConnection.guessContentTypeFromName(file.getName())), file);
            // The photo is sent under the form field name reprimandFile, using the local file
            // name.
            mediaFileCreate = MultipartBody.Part.createFormData("reprimandFile", file.getName(), photo);
        }

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String token = prefs.getString(getResources().getString(R.string.pref_token), "");
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit
                .Builder()
                .baseUrl(getResources().getString(R.string.base_url))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RegisterAPIInterface APIService = retrofit.create(RegisterAPIInterface.class);
        Call<ResponseCreateTeguran> call = APIService.createTeguran(token, Category, EmployeeName, DateReprimand, Description, mediaFileCreate);
        call.enqueue(new Callback<ResponseCreateTeguran>() {
            @Override
            public void onResponse(Call<ResponseCreateTeguran> call, Response<ResponseCreateTeguran> response) {
                // Only a successful response with error code 0 shows the success dialog, whose
                // callback then calls redirected. Every other outcome, a rejected request or a
                // network failure, shows an error toast and closes the screen at once, so the
                // typed form is not kept for a retry.
                if (response.isSuccessful()) {
                    if (response.body().getErrCode() == 0) {
                        loading.dismiss();
                        messageDialog.successDialog(
                                getResources().getString(R.string.title_sukses),
                                null,
                                CreateWarningLetterActivity.this,
                                () -> redirected());
                    } else {
                        loading.dismiss();
                        MDToast.makeText(context, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        redirected();
                    }
                } else {
                    loading.dismiss();
                    MDToast.makeText(context, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    redirected();
                }
            }

            @Override
            public void onFailure(Call<ResponseCreateTeguran> call, Throwable t) {
                loading.dismiss();
                MDToast.makeText(context, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                redirected();
            }
        });
    }

    /**
     * Opens a search dialog for picking an employee. Each search clears the previous rows, posts
     * the query, and inflates one row per result into a plain LinearLayout. Picking a row records
     * the employee ID, fills the form field and its matching tag, loads that employee's past
     * warnings and closes the dialog.
     */
    private void showListEmployee() {
        final Dialog overlayInfo = new Dialog(context);
        overlayInfo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        overlayInfo.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflaterOver = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Back closes the dialog without making a pick.
        overlayInfo.setCancelable(true);

        View convertViewOver = inflaterOver.inflate(R.layout.dialog_choose_emp, null);

        EditText edtSearch = (EditText) convertViewOver.findViewById(R.id.edtSearch);
        Button btnSearch = (Button) convertViewOver.findViewById(R.id.btnSearch);
        TextView txtEmptyList = (TextView) convertViewOver.findViewById(R.id.txtEmptyList);
        ProgressBar loadingTemp = (ProgressBar) convertViewOver.findViewById(R.id.loadingTemp);
        // Tints the search spinner with the primary color.
        loadingTemp.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        LinearLayout containerDialogAddress = (LinearLayout) convertViewOver.findViewById(R.id.containerCleaner);


        //action in search
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    txtEmptyList.setVisibility(View.GONE);
                    loadingTemp.setVisibility(View.VISIBLE);
                    // Old results are cleared before the request, so a failed search ends with the
                    // empty message showing.
                    dataFetchEmployeeItems.clear();
                    containerDialogAddress.removeAllViews();

                    //set data
                    Map<String, String> data = new HashMap<>();
                    // The query goes out as the q field, lower-cased and trimmed; an empty box
                    // sends an empty query.
                    data.put("q", edtSearch.getText().toString().toLowerCase().trim());

                    //run service
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                    String tokenUser = prefs.getString(getResources().getString(R.string.pref_token), "");
                    OkHttpClient okHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                            .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                            .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                            .build();
                    Retrofit retrofit = new Retrofit
                            .Builder()
                            .baseUrl(getResources().getString(R.string.base_url))
                            .client(okHttpClient)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                    RegisterAPIInterface APIService = retrofit.create(RegisterAPIInterface.class);
                    Call<ResponseFetchEmployee> responseCall = APIService.mGetListEmpReprimands(tokenUser, data);
                    responseCall.enqueue(new Callback<ResponseFetchEmployee>() {
                        @Override
                        public void onResponse(Call<ResponseFetchEmployee> call, Response<ResponseFetchEmployee> response) {
                            if (response.isSuccessful()) {
                                int errCode = response.body().getErrCode();
                                loadingTemp.setVisibility(View.GONE);
                                if (errCode == 0) {
                                    //init layout
                                    LayoutInflater inflater;
                                    // The reference is replaced by the response list, so the empty
                                    // checks below look at this result set.
                                    dataFetchEmployeeItems = response.body().getDataFetchEmployee();
                                    RequestOptions requestOptions = new RequestOptions();
                                    // Photos bypass both disk and memory caches, so each search
                                    // loads them anew.
                                    requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
                                    requestOptions.skipMemoryCache(true);

                                    for (int i = 0; i < dataFetchEmployeeItems.size(); i++) {
                                        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                        View view = inflater.inflate(R.layout.item_emp, null);

                                        TextView txtLevel = (TextView) view.findViewById(R.id.txtLevel);
                                        TextView mTFullNameNik = (TextView) view.findViewById(R.id.mTFullNameNik);
                                        TextView mTxtHidden = (TextView) view.findViewById(R.id.mTxtHidden);
                                        TextView txtName = (TextView) view.findViewById(R.id.profil_nama);
                                        TextView txtCompany = (TextView) view.findViewById(R.id.txtCompany);
                                        TextView txtOrganization = (TextView) view.findViewById(R.id.txtOrganisasi);
                                        ImageView imgProfile = (ImageView) view.findViewById(R.id.profile_image);
                                        LinearLayout cardLayout = (LinearLayout) view.findViewById(R.id.cardLayout);

                                        //setData
                                        txtName.setText(dataFetchEmployeeItems.get(i).getFirstName() + " " + dataFetchEmployeeItems.get(i).getLastName());
                                        txtCompany.setText(dataFetchEmployeeItems.get(i).getEmployeeCompanyName());
                                        txtOrganization.setText(dataFetchEmployeeItems.get(i).getOrganizationName()
                                                + "  |  " + dataFetchEmployeeItems.get(i).getEmployeePosition());
                                        mTFullNameNik.setText(dataFetchEmployeeItems.get(i).getFullNameNik());
                                        if (dataFetchEmployeeItems.get(i).getEmployeeIsLeader()) {
                                            txtName.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.star_is_leasder), null);
                                        } else {
                                            txtName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                        }
                                        if (dataFetchEmployeeItems.get(i).getEmployeePhotoUrl() != null) {
                                            // The photo path is appended to the base URL; if that
                                            // load fails, the bundled profile drawable is shown
                                            // instead.
                                            Glide.with(CreateWarningLetterActivity.this).load(getResources().getString(R.string.base_url) + dataFetchEmployeeItems.get(i).getEmployeePhotoUrl())
                                                    .apply(requestOptions)
                                                    .error(Glide.with(imgProfile)
                                                            .load(R.drawable.profile)).into(imgProfile);
                                        } else {
                                            // Without a photo path, a 200 by 200 avatar is drawn
                                            // from the employee ID and the first and last name
                                            // passed through SplitName with 2.
                                            imgProfile.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(dataFetchEmployeeItems.get(i).getEmployeeID()),
                                                    GeneralUtil.SplitName(dataFetchEmployeeItems.get(i).getFirstName() + " " + dataFetchEmployeeItems.get(i).getLastName(), 2),
                                                    200, 200)
                                            );
                                        }


                                        txtLevel.setText(dataFetchEmployeeItems.get(i).getEmployeeLevel());
                                        // The ID is kept in a hidden text view, which the row's
                                        // click handler reads back as text.
                                        mTxtHidden.setText(Integer.toString(dataFetchEmployeeItems.get(i).getEmployeeID()));

                                        //set listener
                                        cardLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                mIdEmployee = mTxtHidden.getText().toString();
                                                getLastWarning(mIdEmployee);
                                                // The text and the tag get the same value, which is
                                                // the pair mAttemptCreateWarning later compares.
                                                mEtEmployeeName.setText(mTFullNameNik.getText().toString());
                                                mEtEmployeeName.setTag(mTFullNameNik.getText().toString());
                                                overlayInfo.dismiss();
                                            }
                                        });
                                        containerDialogAddress.addView(view);
                                    }
                                    loadingTemp.setVisibility(View.GONE);
                                    // A result set with zero entries shows the empty message.
                                    txtEmptyList.setVisibility((dataFetchEmployeeItems.isEmpty()) ? View.VISIBLE : View.GONE);
                                } else {
                                    // A non-zero error code leaves the list as it was cleared
                                    // before the request, so the empty message shows.
                                    loadingTemp.setVisibility(View.GONE);
                                    txtEmptyList.setVisibility((dataFetchEmployeeItems.isEmpty()) ? View.VISIBLE : View.GONE);
                                }
                            } else {
                                loadingTemp.setVisibility(View.GONE);
                                txtEmptyList.setVisibility((dataFetchEmployeeItems.isEmpty()) ? View.VISIBLE : View.GONE);
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseFetchEmployee> call, Throwable t) {
                            loadingTemp.setVisibility(View.GONE);
                            txtEmptyList.setVisibility((dataFetchEmployeeItems.isEmpty()) ? View.VISIBLE : View.GONE);
                        }
                    });
                } catch (Exception ex) {
                    // Any exception while building the request is handled the same way as a failed
                    // search.
                    loadingTemp.setVisibility(View.GONE);
                    txtEmptyList.setVisibility((dataFetchEmployeeItems.isEmpty()) ? View.VISIBLE : View.GONE);
                }
            }
        });

        overlayInfo.setContentView(convertViewOver);
        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(overlayInfo.getWindow().getAttributes());
        layoutParams.width = width - 30;
        overlayInfo.show();
        // Keeps the keyboard closed until the search box is tapped.
        overlayInfo.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Fetches the chosen employee's previous warnings and shows them in the pager card. The
     * progress dialog covers the request. Any HTTP response reveals the card, with a title saying
     * either that past warnings follow or that there are none. A network failure only shows a
     * toast and leaves the card as it was.
     */
    public  void  getLastWarning(String EmployeeIds){
        loading.show();
        try {
            SharedPreferences prefs = PreferenceManager
                    .getDefaultSharedPreferences(context);
            String tokenUser = prefs.getString(getResources().getString(R.string.pref_token), "");

            Map<String, String> data = new HashMap<>();
            data.put("employeeId", EmployeeIds);

            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit
                    .Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface APIService = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDataLastReprimand> responseCall = APIService.getLastReprimand(tokenUser,
                    data);
            responseCall.enqueue(new Callback<ResponseDataLastReprimand>() {
                @Override
                public void onResponse(Call<ResponseDataLastReprimand> call, Response<ResponseDataLastReprimand> response) {
                    loading.hide();
                    if (response.isSuccessful()) {
                        listReprimand.clear();
                        long errCode = response.body().getErrCode();
                        cvLastWarning.setVisibility(View.VISIBLE);
                        if (errCode == 0) {
                            // The adapter is notified of the empty list before new items are
                            // added, so picking a second employee replaces the first one's pages.
                            listReprimand.clear();
                            lastReprimandAdapter.notifyDataSetChanged();
                            // An error code of 0 with no entries still shows the card, titled as
                            // having no past warnings.
                            if(response.body().getData().size() > 0)
                            {
                                txtLastTitle.setText(getResources().getString(R.string.title_sp_terakhir));
                                listReprimand.addAll(response.body().getData());
                                lastReprimandAdapter.notifyDataSetChanged();
                            }else{
                                txtLastTitle.setText(getResources().getString(R.string.title_tidak_ada_data_sp));
                            }
                        } else {
                            txtLastTitle.setText(getResources().getString(R.string.title_tidak_ada_data_sp));
                        }
                    } else {
                        cvLastWarning.setVisibility(View.VISIBLE);
                        txtLastTitle.setText(getResources().getString(R.string.title_tidak_ada_data_sp));
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataLastReprimand> call, Throwable t) {
                    loading.hide();
                    MDToast.makeText(context, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });
        }catch (Exception ex){
            loading.hide();
            MDToast.makeText(context, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        }
    }

    /**
     * Tapping a past-warning page does nothing on this screen.
     */
    @Override
    public void onItemLastReprimandClickListener(DataLastReprimand item, int position) {

    }

    /**
     * Colors the dot at the given position with the primary color and every other dot gray; dots
     * must already be filled, as dotsIndicator does.
     */
    private void selectedIndicator(int position) {

        for (int i = 0; i < dots.length; i++) {
            if (i == position) {
                dots[i].setTextColor(getResources().getColor(R.color.colorPrimary));

            } else {
                dots[i].setTextColor(getResources().getColor(R.color.gray_btn_bg_color));

            }
        }

    }

    /**
     * Fills each slot of the dots array with a new text-size-18 dot view and adds it to
     * dotsLayout; the array must already be allocated at the wanted length.
     */
    private void dotsIndicator() {

        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(context);
            dots[i].setText(Html.fromHtml("&#9679;"));
            dots[i].setTextSize(18);
            dotsLayout.addView(dots[i]);
        }
    }

    /**
     * Shows an error dialog whose confirmation opens WarningLetterActivity. With
     * FLAG_ACTIVITY_CLEAR_TOP, if that activity is already further down the task, the activities
     * above it, this one included, are finished.
     */
    public void mShowMessageError(Activity activity, String title, String message) {
        messageDialog.errorDialog(title,
                message,
                CreateWarningLetterActivity.this,
                () -> {
                    Intent intent = new Intent(context, WarningLetterActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                });
    }


    /**
     * The up arrow closes the screen without writing the preference flag that redirected sets.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: // this will handle it
                this.finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Stores FILTER_BACK_FLAG under the back-press filter preference key, then finishes. apply
     * updates the in-memory preferences at once and writes to disk later, so the value is readable
     * before finish runs.
     */
    void redirected() {
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString(getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG).apply();
        finish();
    }

    /**
     * Called by the category adapter when a row is picked. It closes the sheet, keeps the category
     * for submission, and shows it as the name and the note joined by a dash; the null check
     * covers a call before onStart has built the sheet.
     */
    @Override
    public void onItemCategoryWarningClickListener(DataKategori item) {
        if (dialogCategory != null) {
            dialogCategory.dismiss();
        }
        selectedDataKategori = item;
        mEtCategory.setText(String.format("%s - %s", item.getName(), selectedDataKategori.getNote()));
    }
}
