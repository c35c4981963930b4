/*
 * Shows the signed-in user's basic profile from the server and lets the user send a request to
 * change it, with an optional cropped photo. onViewCreated calls getData, which loads the profile
 * with the stored token. It fills both the read-only TextViews and the editable fields, then lets
 * initCard choose the screen mode from the request status. The Edit button calls initRequest to
 * show the form; the Request button calls checkBeforeEdit, which validates and then calls postData
 * to upload a multipart request. The chosen gender code ("0" or "1") is shared through default
 * SharedPreferences, and the crop callback passes photoPath and isFoto on to postData.
 */
package app.beltetec.hras.fragment;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.ChangeProfileRequestActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataBasicInfo;
import app.beltetec.hras.model.ResponseBasicInfo;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.CompressImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;
import app.beltetec.hras.util.MessageDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.valdesekamdem.library.mdtoast.MDToast;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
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

public class BasicInfoUpdateProfilFragment extends Fragment {

    private Button btnRequest;
    private Button btnEdit;
    private CardView cardInfo;
    private ImageView btnEditPhoto;
    private TextView tvNamaDepan;
    private TextView tvNamaBelakang;
    private TextView tvKtp;
    private TextView tvTelepon;
    private EditText edtNamaDepan;
    private EditText edtNamaBelakang;
    private EditText edtKtp;
    private EditText edtEmail;
    private EditText edtLahir;
    private EditText edtTelepon;
    private EditText edtGender;
    private EditText mEdtTglLahir;
    private CircleImageView imgProfile;
    /**
     * Hidden in onCreateView and made visible only when getData receives errCode 0, so the profile
     * content stays hidden until a load succeeds.
     */
    LinearLayout container_layout;
    private TextView status;
    private TextView dateRequest;
    private MessageDialog messageDialog;
    private DateFormat mViewSdf;
    private DateFormat sdf;
    private TextView tvEmail;
    private RadioGroup rgJkel;
    private RadioButton rbFemale;
    private RadioButton rbMale;
    /**
     * Set in postData from photoPath just before the photo is compressed and attached.
     */
    private File file;
    /**
     * Stays null unless a photo path exists when postData runs. As a field it keeps the last part
     * built, and it is passed to editBasicInfoProfil as it is.
     */
    MultipartBody.Part multipart = null;
    /**
     * Set to true only in the crop callback, after a bitmap has been saved to photoPath; postData
     * attaches the file's bytes only when this is true.
     */
    private boolean isFoto = false;
    /**
     * openDatePicker resets these three to today's date before building the dialog. onDateSet then
     * stores the picked year, a 1-based month and the day.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Display form ("dd MMM yyyy") of the date picked in the dialog; it is written into
     * mEdtTglLahir.
     */
    String dateBirth;
    /**
     * Birth date in "yyyy-MM-dd" that postData sends as dob; empty until getData or the date
     * picker sets it.
     */
    String dateBirthPost = "";
    /**
     * Progress dialog that cannot be cancelled. It is shown by getData and postData and dismissed
     * by their callbacks or by onPause.
     */
    SweetAlertDialog loading;
    /**
     * Path of the saved cropped image; null until a crop succeeds, and postData adds a photo part
     * only when it is set.
     */
    String photoPath;

    /**
     * Only delegates to the default inflater.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        return super.onGetLayoutInflater(savedInstanceState);
    }

    /**
     * Creates the fragment without an arguments bundle; all data comes from the server in getData.
     */
    public static BasicInfoUpdateProfilFragment newInstance() {
        return new BasicInfoUpdateProfilFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_basic_info_update_profil, container, false);
        cardInfo = view.findViewById(R.id.cvInfoRiwayatRequestEditProfil);
        btnEdit = view.findViewById(R.id.mBtnEdit);
        btnRequest = view.findViewById(R.id.mBtnRequest);
        edtKtp = view.findViewById(R.id.edtKTP);
        edtNamaDepan = view.findViewById(R.id.edtNamaDepanProfil);
        edtNamaBelakang = view.findViewById(R.id.edtNamaBelakangProfil);
        edtEmail = view.findViewById(R.id.edtEmailProfil);
        edtLahir = view.findViewById(R.id.edtTTLProfil);
        edtTelepon = view.findViewById(R.id.edtTelephoneProfil);
        edtGender = view.findViewById(R.id.edtGenderProfil);
        rgJkel = view.findViewById(R.id.rg_jkel);
        rbFemale = view.findViewById(R.id.rb_female);
        rbMale = view.findViewById(R.id.rb_male);
        mEdtTglLahir = view.findViewById(R.id.mEdtTglLahir);
        imgProfile = view.findViewById(R.id.imgProfile);
        btnEditPhoto = view.findViewById(R.id.btnEditPhoto);
        status = view.findViewById(R.id.txtRiwayatStatusRequestEditProfil);
        dateRequest = view.findViewById(R.id.txtRiwayatTanggalPengajuanRequestEditProfil);
        tvNamaBelakang = view.findViewById(R.id.tv_nama_belakang);
        tvNamaDepan = view.findViewById(R.id.tv_nama_depan);
        tvKtp = view.findViewById(R.id.tv_Ktp);
        tvTelepon = view.findViewById(R.id.tv_phone);
        tvEmail = view.findViewById(R.id.txtTitleEmailProfil);
        container_layout = view.findViewById(R.id.container_layout);
        // Kept hidden while loading so that empty fields are not shown before getData fills them.
        container_layout.setVisibility(View.GONE);

        // Built here because it needs a context; with setCancelable(false) the user cannot dismiss
        // it while a request runs.
        loading = new SweetAlertDialog(requireContext(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        messageDialog = new MessageDialog();


        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both formatters are created before getData and the date picker use them. sdf makes the
        // value that is sent and mViewSdf the one that is shown. Without an explicit locale, the
        // "MMM" month name follows the device's default locale.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMM yyyy");

        // Attached before the data loads, so when checkGender later checks a radio button this
        // listener also runs and repaints the button backgrounds.
        rgJkel.setOnCheckedChangeListener(onCheckedChangeListener);
        // Starts the asynchronous profile load; the widgets are filled in its callback, not here.
        getData();

        btnEdit.setOnClickListener(view1 -> initRequest());

        // Validation runs first; postData is reached only when every required field has text.
        btnRequest.setOnClickListener(view12 -> checkBeforeEdit());

        mEdtTglLahir.setOnClickListener(view13 ->
                openDatePicker());
        btnEditPhoto.setOnClickListener(view14 -> chooseImage());

    }

    /**
     * Switches to edit mode: it hides the read-only TextViews and the Edit button and shows the
     * inputs, radio group, photo button and Request button. Email has no editable field, so
     * tvEmail is left as it is.
     */
    public void initRequest() {
        btnEdit.setVisibility(View.GONE);
        btnRequest.setVisibility(View.VISIBLE);
        btnEditPhoto.setVisibility(View.VISIBLE);

        tvTelepon.setVisibility(View.GONE);
        tvKtp.setVisibility(View.GONE);
        tvNamaBelakang.setVisibility(View.GONE);
        tvNamaDepan.setVisibility(View.GONE);

        edtKtp.setVisibility(View.VISIBLE);
        edtNamaDepan.setVisibility(View.VISIBLE);
        edtNamaBelakang.setVisibility(View.VISIBLE);
        edtGender.setVisibility(View.VISIBLE);
        edtTelepon.setVisibility(View.VISIBLE);
        edtLahir.setVisibility(View.VISIBLE);


        // edtGender and edtLahir are made visible above and hidden again here, so the net result
        // is hidden. Gender comes from the radio group and the date from mEdtTglLahir.
        edtGender.setVisibility(View.GONE);
        edtLahir.setVisibility(View.GONE);

        mEdtTglLahir.setVisibility(View.VISIBLE);

        rgJkel.setVisibility(View.VISIBLE);
        rbFemale.setVisibility(View.VISIBLE);
        rbMale.setVisibility(View.VISIBLE);

        // The date picker field starts with the same text that read-only mode shows. postData
        // sends dateBirthPost as dob: the loaded date unless the user picks a new one.
        mEdtTglLahir.setText(edtLahir.getText().toString());
    }


    /**
     * Switches back to read-only mode, the reverse of initRequest. It is called by initCard for
     * any status other than "Menunggu" and by checkBeforeEdit right after a submit. edtGender and
     * edtLahir serve as the read-only display of gender and birth date.
     */
    public void initEdit() {

        btnEdit.setVisibility(View.VISIBLE);
        btnRequest.setVisibility(View.GONE);
        btnEditPhoto.setVisibility(View.GONE);
        rgJkel.setVisibility(View.GONE);
        rbFemale.setVisibility(View.GONE);
        rbMale.setVisibility(View.GONE);

        tvTelepon.setVisibility(View.VISIBLE);
        tvKtp.setVisibility(View.VISIBLE);
        tvNamaBelakang.setVisibility(View.VISIBLE);
        tvNamaDepan.setVisibility(View.VISIBLE);
        tvEmail.setVisibility(View.VISIBLE);

        edtKtp.setVisibility(View.GONE);
        edtNamaDepan.setVisibility(View.GONE);
        edtNamaBelakang.setVisibility(View.GONE);
        edtTelepon.setVisibility(View.GONE);
        mEdtTglLahir.setVisibility(View.GONE);
        // edtGender is shown here while the radio group is hidden, so in this mode gender is shown
        // as text.
        edtGender.setVisibility(View.VISIBLE);

        edtLahir.setVisibility(View.VISIBLE);
        btnEditPhoto.setVisibility(View.GONE);

    }

    /**
     * i is the id of the checked button. The male branch stores code "0" and the female branch "1"
     * under pref_update_gender, which postData reads as the gender part. The backgrounds swap so
     * that the selected button is highlighted.
     */
    private final RadioGroup.OnCheckedChangeListener onCheckedChangeListener = (radioGroup, i) -> {
        if (i == R.id.rb_male) {
            // Writes the code only when the button really is checked, so a change that leaves it
            // unchecked does not overwrite the stored gender.
            if (rbMale.isChecked()) {
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString(getResources().getString(R.string.pref_update_gender), "0").apply();
            }
            rbFemale.setChecked(false);
            rbMale.setChecked(true);
            rbMale.setBackgroundResource(R.drawable.square_blue_light_blue);
            rbFemale.setBackgroundResource(R.drawable.square_white_gray);

        } else if (i == R.id.rb_female) {
            if (rbFemale.isChecked()) {
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString(getResources().getString(R.string.pref_update_gender), "1").apply();
            }
            rbFemale.setChecked(true);
            rbMale.setChecked(false);
            rbFemale.setBackgroundResource(R.drawable.square_blue_light_blue);
            rbMale.setBackgroundResource(R.drawable.square_white_gray);
        }
    };

    /**
     * Opens a date dialog. A picked date updates both the sent value (dateBirthPost) and the shown
     * text (mEdtTglLahir), while the fields keep their old values if the dialog is closed without
     * a pick.
     */
    private void openDatePicker(){

        final Calendar mCalendar=Calendar.getInstance();
        mYear=mCalendar.get(Calendar.YEAR);
        mMonth=mCalendar.get(Calendar.MONTH);
        mDay=mCalendar.get(Calendar.DAY_OF_MONTH);
        // The listener names its arguments i, i1 and i2 for year, zero-based month and day.
        DatePickerDialog datePickerDialog =new DatePickerDialog(requireContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {

                String day;
                String month;
                // DatePicker months run from 0 to 11, so 1 is added; for example, May arrives as 4
                // and becomes 5.
                int mMonthInt  = i1+1;

                // Pads single digits to two places, e.g. day 7 becomes "07", so the string matches
                // "yyyy-MM-dd".
                if(i2>9){
                    day=String.valueOf(i2);
                }else{
                    day="0"+String.valueOf(i2);
                }

                if(mMonthInt>9){
                    month=String.valueOf(mMonthInt);
                }else{
                    month="0"+String.valueOf(mMonthInt);
                }

                // Example: a pick of year 1990, month index 4 and day 7 gives "1990-05-07". This
                // is then parsed and reformatted, and the field shows "07 May 1990" in an English
                // locale.
                String dateSelect =   String.valueOf(i)+"-"+month+"-"+day;

                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Date dateDob;

                try {
                    dateDob =format.parse(dateSelect);
                    // dateBirthPost keeps the "yyyy-MM-dd" form that is sent. The field shows the
                    // display form held in dateBirth.
                    dateBirthPost = sdf.format(dateDob.getTime());
                    dateBirth = mViewSdf.format(dateDob.getTime());
                    mEdtTglLahir.setText(dateBirth);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                mYear=i;
                mMonth=mMonthInt;
                mDay=i2;

            }
        },mYear,mMonth,mDay);

        datePickerDialog.show();
    }


    /**
     * Opening the cropper needs both storage and camera permission. Each tap asks for at most one
     * missing permission, storage first (request code 2000) and then camera (3000). The crop
     * screen opens only when both are already granted. Below Android M there is no runtime
     * request, because permissions are granted at install.
     */
    private void chooseImage() {
        if(ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},2000);
            }
        }else{
            if(ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    requestPermissions(new String[]{Manifest.permission.CAMERA},3000);
                }
            }else{
                //Select Image
                launchCropImage();
            }
        }
    }

    /**
     * Sets up the cropper for a fixed 1:1 oval crop with rotation, without flipping or
     * multi-touch, and with PNG output. setImageSource(true, true) offers both the gallery and the
     * camera as the picture source.
     */
    private void launchCropImage() {
        CropImageContractOptions cropImageContractOptions = new CropImageContractOptions(null, new CropImageOptions())
                .setScaleType(CropImageView.ScaleType.FIT_CENTER) //CENTER INSIDE, CENTER, CENTER_CROP, FIT_CENTER
                .setCropShape(CropImageView.CropShape.OVAL)
                .setGuidelines(CropImageView.Guidelines.ON_TOUCH) //Guidelines on, off, or on touch
                .setAspectRatio(1,1) //Set your custom aspect ratio
                .setAutoZoomEnabled(false)
                .setMultiTouchEnabled(false)
                .setCenterMoveEnabled(true)
                .setShowCropOverlay(true)
                .setAllowFlipping(false)
                .setSnapRadius(10f)
                .setTouchRadius(30f)
                .setInitialCropWindowPaddingRatio(0.3f)
                .setBorderLineThickness(5f) //Border Line Thickness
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
                .setFixAspectRatio(true);
        // The result arrives in the cropImage callback below, not here.
        cropImage.launch(cropImageContractOptions);
    }

    /**
     * Registered in the field initializer, during construction, because registerForActivityResult
     * must be called before the fragment is created. The callback decodes the crop, scales it down
     * by size tier, saves it to photoPath and shows it in imgProfile.
     */
    private final ActivityResultLauncher<CropImageContractOptions> cropImage =
            registerForActivityResult(new CropImageContract(), new ActivityResultCallback<CropImageView.CropResult>() {
                @Override
                public void onActivityResult(CropImageView.CropResult result) {
                    // A cancelled or failed crop is ignored and leaves photoPath and isFoto
                    // unchanged.
                    if(result.isSuccessful()){
                        InputStream imageStream = null;
                        try {
                            // openInputStream can throw FileNotFoundException, an IOException,
                            // which is handled by the outer catch with a warning toast.
                            imageStream = requireActivity().getContentResolver().openInputStream(result.getUriContent());
                            Bitmap selectedImageBitmap = BitmapFactory.decodeStream(imageStream);
                            try {
                                int rWidth;
                                int rHeight;
                                //COMPRESS IMAGE
                                if (selectedImageBitmap.getWidth() > 2000 || selectedImageBitmap.getHeight() > 2000) {
                                    rWidth = selectedImageBitmap.getWidth() * AppConstants.SIZE_COMPRESS_1 / 100;
                                    rHeight = selectedImageBitmap.getHeight() * AppConstants.SIZE_COMPRESS_1 / 100;
                                } else if (selectedImageBitmap.getWidth() > 1000 || selectedImageBitmap.getHeight() > 1000) {
                                    rWidth = selectedImageBitmap.getWidth() * AppConstants.SIZE_COMPRESS_2 / 100;
                                    rHeight = selectedImageBitmap.getHeight() * AppConstants.SIZE_COMPRESS_2 / 100;
                                } else if (selectedImageBitmap.getWidth() > 500 || selectedImageBitmap.getHeight() > 500) {
                                    rWidth = selectedImageBitmap.getWidth() * AppConstants.SIZE_COMPRESS_3 / 100;
                                    rHeight = selectedImageBitmap.getHeight() * AppConstants.SIZE_COMPRESS_3 / 100;
                                } else {
                                    rWidth = selectedImageBitmap.getWidth();
                                    rHeight = selectedImageBitmap.getHeight();
                                }
                                // filter=true gives bilinear filtering, which gives smoother
                                // results when the image is shrunk.
                                Bitmap scaled_Bitmap = Bitmap.createScaledBitmap(selectedImageBitmap, rWidth, rHeight, true);

                                // photoPath is the file postData uploads. isFoto marks that the shown
                                // photo came from this scaled bitmap.
                                photoPath = CompressImage.makeBitmapPath(requireContext(), scaled_Bitmap);
                                Log.i("urr", "onActivityResult: "+ photoPath);
                                imgProfile.setImageBitmap(scaled_Bitmap);
                                isFoto = true;

                            }catch (Exception e){
                                // This path saves the unscaled bitmap as the file postData
                                // uploads and previews the cropped image.
                                try{

                                    photoPath = CompressImage.makeBitmapPath(requireContext(),selectedImageBitmap);
                                    imgProfile.setImageURI(result.getUriContent());
                                    isFoto = true;
                                }catch (Exception e2){
                                    // Shown only when the fallback save fails too; photoPath and
                                    // isFoto then keep their earlier values.
                                    MDToast.makeText(requireContext(),getResources().getString(R.string.title_gagal_memuat_foto),MDToast.LENGTH_LONG,MDToast.TYPE_WARNING).show();
                                }
                            }finally {
                                try {
                                    imageStream.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (IOException e) {
                            MDToast.makeText(requireContext(),getResources().getString(R.string.title_gagal_memuat_foto),MDToast.LENGTH_LONG,MDToast.TYPE_WARNING).show();
                        }

                    }
                }
            });


    /**
     * Builds a new OkHttp client and Retrofit instance for each call, with the configured timeouts
     * in seconds and the token from preferences (empty if none is stored). On Android, Retrofit
     * runs the callbacks on the main thread, so they may touch views directly.
     */
    public void getData() {
        loading.show();
        try {
            String token = PreferenceManager.getDefaultSharedPreferences(requireContext()).getString(this.getResources().getString(R.string.pref_token), "");
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseBasicInfo> call = service.mGetRequestBasicInfo(token);
            call.enqueue(new Callback<ResponseBasicInfo>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBasicInfo> call, @NonNull Response<ResponseBasicInfo> response) {
                    // The dialog is dismissed before the isAdded check, so it closes even if the
                    // fragment has been detached.
                    loading.dismiss();
                    // Returns early if the fragment is detached, because requireActivity and
                    // getResources below would throw.
                    if (!isAdded()) return;
                    if (response.isSuccessful()){
                        // errCode 0 marks success; any other code shows the loading_error toast
                        // and leaves the content hidden.
                        if (response.body().getErrCode() == 0){
                            container_layout.setVisibility(View.VISIBLE);
                            DataBasicInfo data = response.body().getData();
                        // The photo URL is relative and is prefixed with base_url. If it is null
                        // or equal to base_url, no photo is loaded and a generated avatar is shown
                        // instead. If loading fails, the bundled profile drawable is shown.
                        if (data.getPhotoUrl() != null && !data.getPhotoUrl().equals(requireActivity().getResources().getString(R.string.base_url))) {
                            RequestOptions options = new RequestOptions();
                            Glide.with(requireActivity())
                                    .load(requireActivity().getResources().getString(R.string.base_url) + data.getPhotoUrl())
                                    .error(
                                            Glide.with(imgProfile)
                                                    .load(R.drawable.profile)
                                    )
                                    .into(imgProfile);
                        } else {
                            // Builds a 200x200 avatar from the id card number and SplitName
                            // applied to first and last name joined with no separator.
                            imgProfile.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(data.getIdCardNumber()), GeneralUtil.SplitName(data.getFirstName() + data.getLastName(), 2), 200, 200));
                        }
                            // The edit fields get the raw values; the read-only TextViews below
                            // show "-" instead of null, and the phone also shows "-" when it is
                            // empty.
                            edtNamaBelakang.setText(data.getLastName());
                            edtNamaDepan.setText(data.getFirstName());
                            edtTelepon.setText(data.getPhone());
                            edtKtp.setText(data.getIdCardNumber());
                        tvEmail.setText(data.getEmail() != null ?  data.getEmail() : "-");
                        tvNamaBelakang.setText(data.getLastName() != null ? data.getLastName() : "-");
                        tvNamaDepan.setText(data.getFirstName() != null ? data.getFirstName() : "-");
                        tvKtp.setText(data.getIdCardNumber() != null ? data.getIdCardNumber() : "-");
                        tvTelepon.setText(data.getPhone() != null && !data.getPhone().isEmpty() ? data.getPhone() : "-" );

                            // Sets the radio buttons, edtGender and the stored gender code, so
                            // postData has a code even if the user never touches the radio group.
                            checkGender(data.getGender());
                            checkDOB(data.getDob(), edtLahir);

                            // Without a birth date, the hint string is written as the field's
                            // text, not set as a hint.
                            mEdtTglLahir.setText(data.getDob() != null ? DefaultFormatter.getDayMonthYear(data.getDob()) : getResources().getString(R.string.hint_text_birth_date));
                            // Loads the server's birth date in "yyyy-MM-dd" form, so a submit
                            // without a new pick sends the existing date.
                            dateBirthPost = data.getDob() != null ? DefaultFormatter.changeFormatDateYearMonthDay(data.getDob()) : "";
                            status.setText(data.getStatus());
                            String dateString = data.getRequestDate() != null ? DefaultFormatter.changeFormatDate(data.getRequestDate()) : "-";
                            dateRequest.setText(dateString);

                            // Reads the status back from the TextView just filled, so it is the
                            // same value as data.getStatus().
                            initCard(status.getText().toString());

                        } else {
                            Log.i("cek", "error");
                            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                    } else {
                        MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBasicInfo> call, @NonNull Throwable t) {
                    loading.dismiss();
                    if (!isAdded()) return;
                    t.printStackTrace();
                    Log.i("cekError", "onFailure: "+t);
                    MDToast.makeText(getActivity(),getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });
        }catch (Exception e){
            // Catches only errors thrown while building and queueing the call; the loading dialog
            // shown above is not dismissed on this path.
            e.printStackTrace();
        }

    }

    /**
     * The match is exact and case-sensitive. Only on "Menunggu" is the info card shown and the
     * Edit and photo buttons hidden; initEdit is not called then, so the other widgets keep their
     * layout defaults. For any other status initEdit shows the Edit button. The card is never made
     * visible in that branch.
     */
    private void initCard(String stts) {
        if (stts.equals("Menunggu")){
            cardInfo.setVisibility(View.VISIBLE);
            btnEdit.setVisibility(View.GONE);
            btnEditPhoto.setVisibility(View.GONE);
        } else {
            initEdit();
        }
    }



    /**
     * Sends every field as a text/plain multipart part. Both gender codes "0" and "1" always go
     * along with the chosen code from the preference. The email is taken from the read-only
     * TextView because it isn't editable. A photo part is added only once a crop has set photoPath.
     */
    private void postData() {
        loading.show();
        try {
            // Falls back to "" if no gender code was ever stored; checkGender normally stores one
            // during getData.
            String gender = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_update_gender), "");
            RequestBody sign_male = RequestBody.create("0",MediaType.parse("text/plain"));
            RequestBody sign_female = RequestBody.create("1",MediaType.parse("text/plain"));
            RequestBody id_card_number = RequestBody.create(edtKtp.getText().toString(), MediaType.parse("text/plain"));
            RequestBody fname = RequestBody.create(edtNamaDepan.getText().toString(),MediaType.parse("text/plain"));
            RequestBody lname = RequestBody.create(edtNamaBelakang.getText().toString(),MediaType.parse("text/plain"));
            // dateBirthPost holds the loaded date or a newly picked one, or "" if neither exists.
            RequestBody dob = RequestBody.create(dateBirthPost,MediaType.parse("text/plain"));
            RequestBody gnder = RequestBody.create(gender,MediaType.parse("text/plain"));
            RequestBody nohp = RequestBody.create(edtTelepon.getText().toString(),MediaType.parse("text/plain"));
            // tvEmail holds "-" when the server sent no email, and that text is what is sent.
            RequestBody emb = RequestBody.create(tvEmail.getText().toString(),MediaType.parse("text/plain"));

            if (photoPath != null) {
                file = new File(photoPath);
                // Guesses the type from the file extension alone; the file's contents are not
                // read.
                String mimeType = URLConnection.guessContentTypeFromName(file.getName());
                RequestBody reqFile = null;
                try {
                    // If compressImage throws an IOException, reqFile stays null and the request
                    // is still sent.
                    reqFile = RequestBody.create(MediaType.parse(mimeType), CompressImage.compressImage(file, requireActivity()));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A photo part with the file name is built only after a crop succeeded; otherwise
                // a bare "PhotoFile" part without a file name is used.
                if (isFoto){
                    multipart = MultipartBody.Part.createFormData("PhotoFile", file.getName(), reqFile);
                } else {
                    multipart = MultipartBody.Part.createFormData("PhotoFile", null, null);
                }

            }

            String token = PreferenceManager.getDefaultSharedPreferences(requireContext()).getString(this.getResources().getString(R.string.pref_token), "");
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            // The argument order must match editBasicInfoProfil's declared parameters, because
            // every part is a RequestBody and a mix-up would not fail to compile.
            Call<ResponseBasicInfo> call = service.editBasicInfoProfil(token,sign_male,sign_female,id_card_number,fname, lname, dob, gnder,nohp,emb,multipart);
            call.enqueue(new Callback<ResponseBasicInfo>() {
                @Override
                public void onResponse(Call<ResponseBasicInfo> call, Response<ResponseBasicInfo> response) {
                    if (response.isSuccessful()){
                        if (response.body().getErrCode() == 0){
                            // Returns before dismissing the dialog if the fragment is detached;
                            // onPause will already have dismissed it.
                            if (!isAdded()) return;
                            // Writes "0" under pref_dayoff_flag before the success dialog; that
                            // key is not read anywhere in this class.
                            PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putString(getResources().getString(R.string.pref_dayoff_flag), "0").apply();
                            loading.dismiss();
                            messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, getActivity(), () -> {
                                // Restart Activity
                                Intent i = new Intent(requireContext(), ChangeProfileRequestActivity.class);
                                // CLEAR_TOP finishes any activities above an existing
                                // ChangeProfileRequestActivity in the task. Without SINGLE_TOP,
                                // that instance is recreated, so the profile reloads with the new
                                // request status.
                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(i);
                            });


                        } else {
                        // errCode other than 0: the isAdded check guards the dialog and toast, and
                        // the empty catch discards any exception they throw.
                        try {
                            if (isAdded()){
                                loading.dismiss();
                                MDToast.makeText(requireContext(),getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }
                        }catch (Exception e){}
                        }
                    } else {
                        try {
                            if (isAdded()){
                                loading.dismiss();
                                MDToast.makeText(requireContext(),getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }
                        }catch (Exception e){}
                    }

                }

                @Override
                public void onFailure(Call<ResponseBasicInfo> call, Throwable throwable) {
                    try {
                        if (isAdded()){
                            loading.dismiss();
                            MDToast.makeText(requireContext(),getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                    }catch (Exception e){}
                }
            });
        } catch (Exception e) {
            loading.dismiss();
            try {
                MDToast.makeText(requireContext(),getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            }catch (Exception ex){
                e.printStackTrace();
            }
        }
    }

    /**
     * A null or empty date only sets the hint "-" and leaves the field's text unchanged. Otherwise
     * the server date is shown in the form DefaultFormatter.getDayMonthYear returns.
     */
    private void checkDOB(String dob, EditText editText) {
        boolean isDate = (dob == null || dob.isEmpty() || dob.equals(""));

        if (isDate) {
            editText.setHint("-");
        } else {
            String date = DefaultFormatter.getDayMonthYear(dob);
            editText.setText(date);
        }

    }

    private void checkGender(String gender) {
        // Null, empty and "0" all count as male; the null check comes first, so the equals and
        // isEmpty calls never see null.
        boolean isNull = (gender == null || gender.equals("0") || gender.isEmpty());

        if (isNull) {
            edtGender.setText(getResources().getString(R.string.pria));
            PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString(getResources().getString(R.string.pref_update_gender), "0").apply();
            rbMale.setChecked(true);
            rbFemale.setChecked(false);
            rbMale.setBackgroundResource(R.drawable.square_blue_light_blue);
            rbFemale.setBackgroundResource(R.drawable.square_white_gray);
        } else {
            // Only "1" selects female; any other value leaves the widgets and the stored code
            // unchanged.
            if (gender.equals("1")) {
                edtGender.setText(requireContext().getResources().getString(R.string.wanita));

                PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString(getResources().getString(R.string.pref_update_gender), "1").apply();

                rbFemale.setChecked(true);
                rbMale.setChecked(false);

                rbFemale.setBackgroundResource(R.drawable.square_blue_light_blue);
                rbMale.setBackgroundResource(R.drawable.square_white_gray);
            }
        }
    }

    /**
     * Shows "-" for null or empty text, otherwise the text itself.
     */
    private void checkData(String data, TextView textView) {
        boolean isNull = (data == null || data.isEmpty() || data.equals(""));

        if (isNull) textView.setText("-");
        else textView.setText(data);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the dialog when the fragment leaves the foreground.
        loading.dismiss();
    }

    /**
     * Clears old errors, then checks each required field in turn: first name, id card number, last
     * name, birth date and phone. Each empty field gets an error, and focus goes to the last empty
     * one in that order. Email and gender are not checked.
     */
    private void checkBeforeEdit() {
        edtKtp.setError(null);
        edtNamaDepan.setError(null);
        edtNamaBelakang.setError(null);
        edtTelepon.setError(null);
        mEdtTglLahir.setError(null);

        View mFocusView = null;
        boolean cancel = false;

        String namaDepan = edtNamaDepan.getText().toString();
        String ktp = edtKtp.getText().toString();
        String namaBelakang = edtNamaBelakang.getText().toString();
        String telepon = edtTelepon.getText().toString();
        String edtTglLahir = mEdtTglLahir.getText().toString();

        if (TextUtils.isEmpty(namaDepan)){
            edtNamaDepan.setError(getResources().getString(R.string.title_isian_harus_diisi));
            mFocusView = edtNamaDepan;
            cancel = true;
        }
        if (TextUtils.isEmpty(ktp)){
            edtKtp.setError(getResources().getString(R.string.title_isian_harus_diisi));
            mFocusView = edtKtp;
            cancel = true;
        }
        if (TextUtils.isEmpty(namaBelakang)){
            edtNamaBelakang.setError(getResources().getString(R.string.title_isian_harus_diisi));
            mFocusView = edtNamaBelakang;
            cancel = true;
        }
        if (TextUtils.isEmpty(edtTglLahir)){
            // The birth-date field also gets a toast, because an error icon on a click-only field
            // can be easy to miss.
            MDToast.makeText(requireActivity(),getResources().getString(R.string.title_tgl_lahir_alert),MDToast.LENGTH_LONG,MDToast.TYPE_WARNING).show();
            mEdtTglLahir.setError(getResources().getString(R.string.title_isian_harus_diisi));
            mFocusView = mEdtTglLahir;
            cancel = true;
        }
        if (TextUtils.isEmpty(telepon)){
            edtTelepon.setError(getResources().getString(R.string.title_isian_harus_diisi));
            mFocusView = edtTelepon;
            cancel = true;
        }

        if (cancel) {
            // mFocusView is never null here, because every branch that sets cancel also sets it.
            mFocusView.requestFocus();
        } else {
            postData();
            // initEdit runs right after the request is queued, without waiting for the result, so
            // the screen returns to read-only while the upload is still running.
            initEdit();
        }
    }

}
