/*
 * A full-screen dialog where the user picks or captures a photo through the cropper, enters a
 * required text, and uploads the photo with the stored email as a multipart request. Tapping the
 * image placeholder or preview checks camera and storage permissions, then launches the cropper.
 * The crop callback decodes the result, downscales it by size tier, saves it through
 * CompressImage, and sets file and mCropImageUri together. The send button runs
 * mAttemptCreateSnap, which validates, shows the loading dialog and calls mCreateSnap. The
 * Retrofit callbacks dismiss the loading dialog and, on success, close this dialog and notify
 * ListSnapActivity.
 */
package app.beltetec.hras.fragment;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.DialogFragment;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.ListSnapActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.ResponseCreateSnap;
import app.beltetec.hras.permission.PermissionsActivity;
import app.beltetec.hras.permission.PermissionsChecker;
import app.beltetec.hras.util.CompressImage;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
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
 * Handles only the send button's clicks itself; cancel and both image views get their own
 * anonymous listeners in onCreateView.
 */
public class CreateSnapFragment extends DialogFragment implements View.OnClickListener{

    private final static String TAG = CreateSnapFragment.class.getSimpleName();
    /**
     * Built in onCreateView as a non-cancelable progress dialog, shown by mAttemptCreateSnap and
     * dismissed only from the upload callbacks.
     */
    private SweetAlertDialog loading;
    /**
     * Its text must be non-empty before sending, and it becomes part of the uploaded file's
     * form-data name.
     */
    EditText mKeperluan;
    private Button mButtonCancel;
    private Button mButtonSend;
    private ImageView mImageView;
    private RelativeLayout mLayoutImageView;
    private RelativeLayout mLayoutChoose;
    private String mStartDate = "";
    private ImageView mImageChoose;
    /**
     * Saved, downscaled copy of the latest successful crop; assigned only in the crop callback and
     * read by mCreateSnap.
     */
    private File file;
    private DateFormat mViewSdf, sdf;
    /**
     * Both permissions are checked as one set before the cropper is opened, since the cropper can
     * use both gallery and camera.
     */
    private static final String[] PERMISSIONS_READ_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    PermissionsChecker checker;

    /**
     * Stays null until a crop has been saved, and acts as the "photo chosen" flag in
     * mAttemptCreateSnap. It is assigned after file in both success paths, so a non-null value
     * means file is set too.
     */
    private Uri mCropImageUri = null;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final Dialog builder = new Dialog(getActivity());
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.setContentView(root);
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        builder.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        builder.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationSlide;

        return builder;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_create_snap, container, false);

        mLayoutChoose = (RelativeLayout) v.findViewById(R.id.mLayoutChoose);
        mButtonSend = (Button) v.findViewById(R.id.mButtonSend);
        mImageView = (ImageView) v.findViewById(R.id.mImageView);
        mImageChoose = (ImageView) v.findViewById(R.id.mImageChoose);
        mButtonCancel = (Button) v.findViewById(R.id.mButtonCancel);
        mLayoutImageView = (RelativeLayout) v.findViewById(R.id.mLayoutImageView);

        mButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMM yyyy");

        checker = new PermissionsChecker(getActivity());

        // The progress dialog cannot be cancelled by the user, so it stays up until a response or
        // failure callback dismisses it.
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#071f4b"));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        mKeperluan = (EditText) v.findViewById(R.id.mKeperluan);

        mButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mButtonSend.setOnClickListener(this);

        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The placeholder icon and the preview share this gate. While the checker reports
                // the permissions lacking, a tap only opens PermissionsActivity, and a later tap
                // is needed to reach the cropper.
                if (checker.lacksPermissions(PERMISSIONS_READ_STORAGE)) {
                    startPermissionsActivity(PERMISSIONS_READ_STORAGE);
                } else {
                    startCropImageActivity();
                }
            }
        });

        mImageChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checker.lacksPermissions(PERMISSIONS_READ_STORAGE)) {
                    startPermissionsActivity(PERMISSIONS_READ_STORAGE);
                } else {
                    startCropImageActivity();
                }
            }
        });

        Display display = ((WindowManager) getActivity().getSystemService(getActivity().WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth();

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getActivity().getWindow().getAttributes());
        params.width = width - 30;

        // Changes the host activity's window, not this dialog's, so the keyboard stays hidden when
        // it opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        return v;
    }

    private void startPermissionsActivity(String[] permission) {
        // Uses the host activity to start PermissionsActivity with request code 0, so any result
        // goes to that activity rather than to this fragment.
        PermissionsActivity.startActivityForResult(getActivity(), 0, permission);
    }

    private void startCropImageActivity() {
        launchCropImage();
    }

    private void launchCropImage() {
        // A null URI with setImageSource(true, true) makes the cropper ask the user for a gallery
        // or camera source. A null output URI leaves the output location to the library, which is
        // read back in the callback through getUriContent.
        CropImageContractOptions options =
                new CropImageContractOptions(null, new CropImageOptions())
                        .setScaleType(CropImageView.ScaleType.CENTER_INSIDE)
                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                        .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                        .setAutoZoomEnabled(false)
                        .setMultiTouchEnabled(false)
                        .setCenterMoveEnabled(true)
                        .setShowCropOverlay(true)
                        .setAllowFlipping(true)
                        .setSnapRadius(10f)
                        .setTouchRadius(30f)
                        .setInitialCropWindowPaddingRatio(0.3f)
                        .setBorderLineThickness(5f)
                        .setBorderCornerThickness(6f)
                        .setBorderCornerOffset(2f)
                        .setBorderCornerLength(20f)
                        .setGuidelinesThickness(5f)
                        .setMinCropWindowSize(20,20)
                        .setMinCropResultSize(16,16)
                        .setBackgroundColor(Color.argb(150,28, 33, 33))
                        .setActivityTitle("Crop Image")
                        .setOutputUri(null)
                        .setOutputCompressFormat(Bitmap.CompressFormat.PNG)
                        .setOutputCompressQuality(70)
                        .setInitialCropWindowRectangle(null)
                        .setInitialRotation(180)
                        .setAllowCounterRotation(true)
                        .setFlipHorizontally(true)
                        .setFlipVertically(true)
                        .setAllowRotation(true)
                        .setNoOutputImage(false)
                        .setImageSource(true, true)
                        .setFixAspectRatio(false);
        // Starts the cropper through the launcher field, whose callback receives the result.
        cropImage.launch(options);
    }

    /**
     * Registered as a field initializer so registration happens while the fragment is being
     * constructed, before it is created, which registerForActivityResult requires.
     */
    private final ActivityResultLauncher<CropImageContractOptions> cropImage = registerForActivityResult(
            new CropImageContract(),

            new ActivityResultCallback<CropImageView.CropResult>() {
                @Override
                public void onActivityResult(CropImageView.CropResult result) {
                    // Cancelled or failed crops do nothing, so any earlier selection, file and
                    // preview stay in place.
                    if (result.isSuccessful()) {

                        try {
                            // Opens the cropper's output through the content resolver; a missing
                            // URI target raises an IOException that the outer catch turns into a
                            // warning toast.
                            InputStream input = getActivity().getContentResolver().openInputStream(result.getUriContent());
                            Bitmap bitmap = BitmapFactory.decodeStream(input);
                            try {
                                int width;
                                int height;

                                // Picks one percentage from the largest tier that either side
                                // exceeds, and applies it to both sides so the aspect ratio is
                                // kept. For example, 2400x1800 matches the first tier because 2400
                                // > 2000, while 800x300 falls through to the third because 800 >
                                // 500. Multiplying before dividing by 100 keeps the integer result
                                // from rounding to zero early.
                                if (bitmap.getWidth() > 2000 || bitmap.getHeight() > 2000) {
                                    width = bitmap.getWidth() * AppConstants.SIZE_COMPRESS_1 / 100;
                                    height = bitmap.getHeight() * AppConstants.SIZE_COMPRESS_1 / 100;
                                } else if (bitmap.getWidth() > 1000 || bitmap.getHeight() > 1000) {
                                    width = bitmap.getWidth() * AppConstants.SIZE_COMPRESS_2 / 100;
                                    height = bitmap.getHeight() * AppConstants.SIZE_COMPRESS_2 / 100;
                                } else if (bitmap.getWidth() > 500 || bitmap.getHeight() > 500) {
                                    width = bitmap.getWidth() * AppConstants.SIZE_COMPRESS_3 / 100;
                                    height = bitmap.getHeight() * AppConstants.SIZE_COMPRESS_3 / 100;
                                } else {
                                    width = bitmap.getWidth();
                                    height = bitmap.getHeight();
                                }
                                // Filtering is on for smoother downscaling. If a computed side
                                // comes out as 0, createScaledBitmap throws and the fallback below
                                // saves the unscaled bitmap instead.
                                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                                String urlFoto = CompressImage.makeBitmapPath(getActivity(), scaledBitmap);

                                // The upload uses this saved file, while the preview below shows
                                // the cropper's own output, so what is sent can be smaller than
                                // what is shown.
                                file = new File(urlFoto);
                                mLayoutChoose.setVisibility(View.GONE);
                                mImageChoose.setVisibility(View.GONE);
                                mImageView.setVisibility(View.VISIBLE);
                                mLayoutImageView.setVisibility(View.VISIBLE);
                                mImageView.setImageURI(result.getUriContent());
                                mCropImageUri = result.getUriContent();

                            } catch (Exception e) {
                                // Retries with the unscaled decoded bitmap after any exception in
                                // scaling, saving or updating the views. Only if that also fails
                                // is the load-failed warning shown.
                                try {
                                    String urlFoto = CompressImage.makeBitmapPath(getActivity(), bitmap);

                                    file = new File(urlFoto);
                                    mLayoutChoose.setVisibility(View.GONE);
                                    mImageChoose.setVisibility(View.GONE);
                                    mImageView.setVisibility(View.VISIBLE);
                                    mLayoutImageView.setVisibility(View.VISIBLE);
                                    mImageView.setImageURI(result.getUriContent());
                                    mCropImageUri = result.getUriContent();

                                } catch (Exception e2) {
                                    MDToast.makeText(getActivity(), getResources().getString(R.string.title_gagal_memuat_foto), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                }
                            } finally {
                                // Closes the stream on every path, including both failures; an
                                // error while closing is dropped.
                                try {
                                    input.close();
                                } catch (Exception e) { /* ignore */ }
                            }
                        } catch (IOException e) {
                            MDToast.makeText(getActivity(), getResources().getString(R.string.title_gagal_memuat_foto), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                        }
                    }
                }
            });

    /**
     * Expects file to be set by a completed crop, since file.getName is called before any null
     * check. The caller shows the loading dialog, and every callback path dismisses it, but for a
     * failure that comes after the dialog was detached, which is ignored.
     */
    public void mCreateSnap() {
        // Gives the uploaded part a name of the form yyyyMMdd_HHmmss, an underscore, the value
        // from Validation.mGetText for mKeperluan, and ".jpg".
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        // The email comes from default shared preferences under the key held in
        // R.string.pref_email, defaulting to "", and is passed through Validation.getFirstString
        // before being sent as a plain-text part.
        RequestBody emailPart = RequestBody.create(
                MediaType.parse("text/plain"),
                Validation.getFirstString(PreferenceManager.getDefaultSharedPreferences(getActivity())
                        .getString(getResources()
                                .getString(R.string.pref_email), "")));

        MultipartBody.Part body = null;

        Log.v(TAG, file.getName());

        // The content type is guessed from the saved file's own name, while the form-data name
        // always ends in ".jpg". When the file no longer exists, body stays null and is passed to
        // the service as is.
        if (file.exists()) {
            // create RequestBody instance from file
            RequestBody requestFile =
                    RequestBody.create(
                            MediaType.parse(URLConnection.guessContentTypeFromName(file.getName())),
                            file
                    );

            // MultipartBody.Part is used to send also the actual file name
            body =
                    MultipartBody.Part.createFormData("foto", timeStamp + "_" + Validation.mGetText(mKeperluan) + ".jpg", requestFile);
        }

        // Builds a new client for each upload, with connect, read and write timeouts all set to
        // AppConstants.TIMEOUT_REQUEST seconds.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .build();
        // The base URL comes from R.string.base_url_snap, and the Gson converter maps the reply
        // onto ResponseCreateSnap.
        Retrofit builder =
                new Retrofit.Builder()
                        .baseUrl(getResources().getString(R.string.base_url_snap))
                        .client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

        RegisterAPIInterface service = builder.create(RegisterAPIInterface.class);
        Call<ResponseCreateSnap> call = service.mCreateSnap(emailPart, body);
        // Runs asynchronously; Retrofit on Android delivers these callbacks on the main thread, so
        // they may touch views and dialogs directly.
        call.enqueue(new Callback<ResponseCreateSnap>() {
            @Override
            public void onResponse(Call<ResponseCreateSnap> call, Response<ResponseCreateSnap> response) {
                // Any exception in handling is caught and dropped, for example a null body or
                // getResources failing once the fragment has been detached.
                try {
                    loading.dismiss();
                    if (response.isSuccessful()) {
                        // Success requires both an HTTP 2xx and a status field equal to
                        // R.string.response_success; a 2xx with any other status gets the same
                        // error toast as an HTTP failure.
                        if (response.body().getStatus().equals(getResources().getString(R.string.response_success))) {
                            dismiss();
                            MDToast.makeText(getActivity(), response.body().getResult(), MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS).show();
                            ((ListSnapActivity) getActivity()).onUserSelectValue("");
                            dismiss();
                        } else {
                            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }

                    } else {
                        loading.dismiss();
                        MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<ResponseCreateSnap> call, Throwable t) {
                // Returns early once the fragment is detached, because getResources and
                // getActivity need an attached fragment.
                if (!isAdded())
                    return;
                Log.e(TAG, String.valueOf(t.getMessage()));
                loading.dismiss();
                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            }
        });
    }

    /**
     * Checks the text first and the photo second. If both are missing, the field shows its error,
     * the photo toast appears, and the early return skips the focus request.
     */
    private void mAttemptCreateSnap() {
        boolean cancel = false;
        View focusView = null;

        if (TextUtils.isEmpty(mKeperluan.getText().toString())) {
            mKeperluan.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mKeperluan;
            cancel = true;
        }

        if (mCropImageUri == null) {
            MDToast.makeText(getActivity(), getResources().getString(R.string.title_silahkan_pilih_foto_dahulu), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            return;
        }

        if (cancel) {
            // focusView is non-null here, because cancel is set only together with it.
            focusView.requestFocus();
        } else {
            // Shows the loading dialog before starting the request, since only the request's
            // callbacks dismiss it.
            loading.show();

            mCreateSnap();
        }
    }

    @Override
    public void onClick(View view) {
        // The switch only handles R.id.mButtonSend, since this listener is attached to the send
        // button alone.
        switch (view.getId()) {
            case R.id.mButtonSend:
                mAttemptCreateSnap();
                break;
        }
    }
}
