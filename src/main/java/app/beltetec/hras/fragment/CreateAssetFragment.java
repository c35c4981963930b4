/*
 * Shows a full-screen dialog for registering an asset. The user picks a category from a list
 * fetched from the server, picks a start date, fills in text fields and attaches a cropped photo.
 * onCreateView wires the listeners and starts mGetConstanta, which fills three parallel arrays
 * that the category picker in onClick reads later. onActivityResult downsizes the cropped image,
 * saves it through CompressImage and keeps it in file and returnUri. The send button runs
 * mAttemptCreateAsset, which validates the form, shows the loader and calls mCreateAsset to post
 * one multipart request, after which the app returns to AssetNewActivity.
 */
package app.beltetec.hras.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.AssetNewActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.ResponseCreateAsset;
import app.beltetec.hras.model.ResponseDataKategoriAset;
import app.beltetec.hras.util.CompressImage;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.canhub.cropper.CropImage;
import com.google.android.material.textfield.TextInputLayout;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.text.DateFormat;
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

public class CreateAssetFragment extends DialogFragment implements View.OnClickListener {
    private static final String TAG = CreateAssetFragment.class.getSimpleName();
    EditText mEdtNote;
    EditText mKeperluan;
    EditText mEdtLast;
    EditText mEdtMulai;
    TextInputLayout mLayoutMulai;
    private Button mButtonSend;
    private Button mButtonCancel;
    /**
     * Holds the chosen start date in yyyy-MM-dd form for the request. It stays empty until a date
     * is picked, and validation does not check it, so an empty string can be sent.
     */
    private String mStartDate = "";
    /**
     * ID of the chosen category. It is assigned only by the category picker in onClick and stays
     * null until then, while mCreateAsset calls toString on it.
     */
    private Integer constanta;
    private DateFormat sdf;
    private DateFormat mViewSdf;
    private Integer mHowManyDays;
    private ImageView mImageView;
    private ImageView mImageChoose;
    private SweetAlertDialog loading;
    /**
     * Points to the downsized copy written by CompressImage; this is the file mCreateAsset
     * uploads.
     */
    private File file;
    /**
     * A non-null value is what mAttemptCreateAsset takes as proof that a photo was chosen. Both
     * the crop result and takePhoto set it.
     */
    private Uri returnUri = null;
    private ImageView imgClose;
    EditText mCategory;
    /**
     * mNamaConstanta, mIdConstanta and valueConstanta are parallel arrays filled together in
     * mGetConstanta, so index i in each describes the same category. They stay null until the
     * first non-empty successful fetch.
     */
    private String[] mNamaConstanta;
    private Integer[] mIdConstanta;
    private String[] valueConstanta;

    /**
     * Returns a titleless dialog with a white background sized to match the parent. DialogFragment
     * later swaps the empty RelativeLayout placeholder for the view returned by onCreateView.
     */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RelativeLayout mLayout = new RelativeLayout(getActivity());
        mLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Dialog mDialog = new Dialog(getActivity());
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mLayout);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        return mDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_create_asset, container, false);

        mEdtNote = (EditText) v.findViewById(R.id.mEdtNote);
        mButtonSend = (Button) v.findViewById(R.id.mButtonSend);
        mImageView = (ImageView) v.findViewById(R.id.mImageView);
        mImageChoose = (ImageView) v.findViewById(R.id.mImageChoose);
        mButtonCancel = (Button) v.findViewById(R.id.mButtonCancel);
        mEdtLast = (EditText) v.findViewById(R.id.mEdtLast);
        mLayoutMulai = (TextInputLayout) v.findViewById(R.id.mLayoutMulai);
        mEdtMulai = (EditText) v.findViewById(R.id.mEdtMulai);
        // sdf produces the value sent to the server; mViewSdf produces the text shown in
        // mEdtMulai.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");
        // The loader cannot be cancelled, so it blocks the form from mAttemptCreateAsset until one
        // of the upload callbacks dismisses it.
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#071f4b"));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        imgClose= (ImageView) v.findViewById(R.id.imgClose);
        mCategory= (EditText) v.findViewById(R.id.mCategory);
        // mCategory is handled by the id branch in onClick, which opens the category list.
        mCategory.setOnClickListener(this);
        mKeperluan= (EditText) v.findViewById(R.id.mKeperluan);
        mKeperluan.setOnClickListener(this);


        mButtonSend.setOnClickListener(this);
        imgClose.setOnClickListener(this);
        mButtonCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });

        // The layout and its EditText both open the picker, so a tap on either area works.
        mLayoutMulai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDateRangePickerStart();
            }
        });

        mEdtMulai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDateRangePickerStart();
            }
        });

        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cropping starts only when READ_EXTERNAL_STORAGE is already granted. Otherwise
                // the tap only raises the permission request with code 2000.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions((new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}), 2000);
                } else {
                    startCropImageActivity();
                }
            }
        });

        mImageChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions((new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}), 2000);
                } else {
                    startCropImageActivity();
                }
            }
        });

        int width = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getActivity().getWindow().getAttributes());
        lp.width = width - 30;
        // This changes the hosting activity's window, not the dialog's, so the keyboard stays
        // hidden while the form opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Fetching categories here means the list is usually ready before the user taps the
        // category field.
        mGetConstanta();
        return v;
    }

    private void startCropImageActivity() {
        // Passing this sends the crop result to this fragment's onActivityResult under
        // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity().start(getActivity(),this);
    }


    void startGallery() {
        // Opens the system image picker with request code 1000.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 1000);
    }

    public void takePhoto(){
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes to Pic.jpg in external storage. returnUri is set before launch, so
        // validation treats a photo as chosen from that point on.
        File photo = new File(Environment.getExternalStorageDirectory(),  "Pic.jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(photo));
        returnUri = Uri.fromFile(photo);
        startActivityForResult(intent, 100);
        Log.v(TAG, "takePhoto 100");
    }


    /**
     * Opens the library picker as a nested dialog in single-date mode, with date range selection
     * turned off. The callback stores the start date in two formats.
     */
    private void openDateRangePickerStart() {

        SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {

            }

            @Override

            public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                int hourOfDay, int minute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                String recurrenceRule) {
                // Only the start of the selection is used; with range selection turned off, that
                // start is the picked day.
                mStartDate = sdf.format(selectedDate.getStartDate().getTime());
                mEdtMulai.setText(mViewSdf.format(selectedDate.getStartDate().getTime()));
            }
        });
        // Options
        long now = System.currentTimeMillis();
        SublimeOptions options = new SublimeOptions();
        options.setCanPickDateRange(false);
        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);
        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", options);

        pickerFrag.setArguments(bundle);
        pickerFrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only crop results; other request codes are ignored here.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Bitmap bitmap = null;
                // try-with-resources closes the content stream even if decoding or scaling throws.
                try (InputStream imageStream = getActivity().getContentResolver().openInputStream(result.getUri())) {
                    bitmap = BitmapFactory.decodeStream(imageStream);
                    try {
                        int compressWidth = bitmap.getWidth();
                        int compressHeight = bitmap.getHeight();

                        // Scale larger images down harder before upload
                        if (bitmap.getWidth() > 2000 ||
                                bitmap.getHeight() > 2000) {
                            // Each band scales both sides by the same percentage with integer
                            // division, which keeps the aspect ratio up to truncation. A 2400×1200
                            // bitmap falls in the first band because its width exceeds 2000, so
                            // both sides are multiplied by SIZE_COMPRESS_1 and divided by 100.
                            // Images up to 500 on both sides keep their size.
                            compressWidth = (bitmap.getWidth() * AppConstants.SIZE_COMPRESS_1) / 100;
                            compressHeight = (bitmap.getHeight() * AppConstants.SIZE_COMPRESS_1) / 100;
                        } else if (bitmap.getWidth() > 1000 ||
                                bitmap.getHeight() > 1000) {
                            compressWidth = (bitmap.getWidth() * AppConstants.SIZE_COMPRESS_2) / 100;
                            compressHeight = (bitmap.getHeight() * AppConstants.SIZE_COMPRESS_2) / 100;
                        } else if (bitmap.getWidth() > 500 ||
                                bitmap.getHeight() > 500) {
                            compressWidth = (bitmap.getWidth() * AppConstants.SIZE_COMPRESS_3) / 100;
                            compressHeight = (bitmap.getHeight() * AppConstants.SIZE_COMPRESS_3) / 100;
                        }
                        // This call runs in every band, including when the size is unchanged.
                        bitmap = Bitmap.createScaledBitmap(bitmap, compressWidth, compressHeight, true);
                        // The scaled bitmap is saved to a path chosen by CompressImage, and file
                        // points there for the upload.
                        String pathImage = CompressImage.makeBitmapPath(getActivity(), bitmap);
                        file = new File(pathImage);
                        // returnUri keeps the crop output URI, while the upload uses the
                        // compressed file.
                        returnUri = result.getUri();
                        mImageChoose.setVisibility(View.GONE);
                        mImageView.setVisibility(View.VISIBLE);
                        mImageView.setImageBitmap(bitmap);
                    } catch (Exception e) {
                        MDToast mdToast = MDToast.makeText(getActivity(), e.toString(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                    }
                } catch (IOException e) {
                    String messageError = e.getMessage().toString();
                    MDToast mdToast = MDToast.makeText(getActivity(), messageError, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                    mdToast.show();
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                MDToast mdToast = MDToast.makeText(getActivity(), error.toString(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();
            }
        }
    }

    /**
     * Builds the multipart request and posts it. The only caller is mAttemptCreateAsset, after
     * validation passed and the loader was shown.
     */
    public void mCreateAsset() {
        Date currentTime = Calendar.getInstance().getTime();
        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), Validation.mGetText(mKeperluan));
        RequestBody finishDate = RequestBody.create(MediaType.parse("text/plain"), Validation.mGetText(mEdtLast));
        // The category is sent as its numeric ID, not as the name shown in mCategory.
        RequestBody category = RequestBody.create(MediaType.parse("text/plain"), constanta.toString());
        RequestBody notes = RequestBody.create(MediaType.parse("text/plain"), Validation.mGetText(mEdtNote));
        RequestBody startDate = RequestBody.create(MediaType.parse("text/plain"), mStartDate);
        MultipartBody.Part fileUpload = null;

        // The file part is built only when the compressed file exists on disk; otherwise
        // fileUpload stays null.
        if (file.exists()) {
            // The media type is guessed from the file's extension.
            RequestBody reqFile = RequestBody.create(MediaType.parse(URLConnection.guessContentTypeFromName(file.getName())), file);
            fileUpload = MultipartBody.Part.createFormData("File", file.getName(), reqFile);
        }

        SharedPreferences s = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Without a stored token the empty string is sent as the token.
        String token = s.getString(getResources().getString(R.string.pref_token), "");

        // All three timeouts use AppConstants.TIMEOUT_REQUEST seconds, so a large photo upload is
        // limited by the write timeout.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(AppConstants.TIMEOUT_REQUEST,
                        TimeUnit.SECONDS)
                .readTimeout(AppConstants.TIMEOUT_REQUEST,
                        TimeUnit.SECONDS)
                .writeTimeout(AppConstants.TIMEOUT_REQUEST,
                        TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getResources().getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);

        final Call<ResponseCreateAsset> mCall = service.mCreateAsset(
                token,description,
                finishDate,
                notes,
                startDate,
                category,
                fileUpload
        );
        // Retrofit on Android delivers these callbacks on the main thread, so they can update
        // dialogs directly.
        mCall.enqueue(new Callback<ResponseCreateAsset>() {
            @Override
            public void onResponse(Call<ResponseCreateAsset> call, Response<ResponseCreateAsset> response) {
                try {
                    loading.dismiss();
                    if (response.isSuccessful()) {
                        // A response counts as success only when the HTTP status succeeds and the
                        // body's error code is 0. A non-zero code, a failed status or an exception
                        // such as a null body all reach the error path below.
                        if (response.body().getErrCode() == 0) {
                            SweetAlertDialog mSweetAlertDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE);
                            mSweetAlertDialog.setTitleText(getResources().getString(R.string.title_sukses));
                            mSweetAlertDialog.setContentText("");
                            mSweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    // Confirming clears the activities above AssetNewActivity and
                                    // restarts it.
                                    Intent i = new Intent(getActivity(), AssetNewActivity.class);
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                }
                            });
                            mSweetAlertDialog.show();
                            // The confirm button is looked up only after show(), because the
                            // dialog builds its views when it is first shown.
                            Button btn = (Button) mSweetAlertDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                            btn.setTextColor(getResources().getColor(R.color.colorWhite));
                            // Returning here skips the error toast and redirect that follow.
                            return;
                        }
                    }
                } catch (Exception e) {
                    // falls through to the error handling below
                }
                // Every non-success response ends here: the loader is closed, an error toast
                // appears and the app goes back to AssetNewActivity.
                try {
                    loading.dismiss();
                    MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                    mdToast.show();
                    redirected();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<ResponseCreateAsset> call, Throwable t) {
                // Network or conversion failures get the same toast and redirect as a rejected
                // response.
                try {
                    loading.dismiss();
                    MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                    mdToast.show();
                    redirected();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Clears old errors first, so only fields that are still empty are marked after this run.
     */
    private void mAttemptCreateAsset() {
        mCategory.setError(null);
        mKeperluan.setError(null);
        mEdtNote.setError(null);
        mEdtLast.setError(null);

        final String category = mCategory.getText().toString();
        final String keperluan = mKeperluan.getText().toString();
        final String note = mEdtNote.getText().toString();
        final String last = mEdtLast.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // Each check overwrites focusView, so focus goes to the last empty field in check order.
        // If category and note are both empty, the note field gets focus.
        if (TextUtils.isEmpty(category)) {
            mCategory.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mCategory;
            cancel = true;
        }

        if (TextUtils.isEmpty(keperluan)) {
            mKeperluan.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mKeperluan;
            cancel = true;
        }

        if (TextUtils.isEmpty(last)) {
            mEdtLast.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mEdtLast;
            cancel = true;
        }

        if (TextUtils.isEmpty(note)) {
            mEdtNote.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mEdtNote;
            cancel = true;
        }
        // A missing photo takes priority: only the warning toast appears, and no field gets focus
        // even when errors were just set.
        if (returnUri == null) {
            MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.title_silahkan_pilih_foto_dahulu), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
            mdToast.show();
        } else if (cancel) {
            focusView.requestFocus();
        } else {
            // The loader is shown before the request is built, and the callbacks in mCreateAsset
            // dismiss it.
            loading.show();
            mCreateAsset();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.mButtonSend) {
            mAttemptCreateAsset();
        } else  if (view.getId() == R.id.imgClose) {
            dismiss();
        } else  if (view.getId() == R.id.mCategory) {
            try {
                // Before the first successful fetch mIdConstanta is null, so this access throws
                // and the catch below fetches again. A fetch that returned no rows also leaves the
                // arrays null.
                if(mIdConstanta.length==0) {
                    mGetConstanta();
                } else {
                    // The soft keyboard is hidden so it does not cover the list dialog.
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mCategory.getWindowToken(), 0);
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setItems(mNamaConstanta, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            // The shown name and the stored ID come from the same index of the
                            // parallel arrays.
                            mCategory.setText(mNamaConstanta[item]);
                            constanta = mIdConstanta[item];
                            imm.hideSoftInputFromWindow(mCategory.getWindowToken(), 0);
                        }
                    }).show();
                }
            } catch (Exception e) {
                mGetConstanta();
            }
        }
    }

    /**
     * Restarts AssetNewActivity with CLEAR_TOP, which drops the activities above it.
     */
    void redirected() {
        Intent i = new Intent(getActivity(), AssetNewActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * Loads the asset categories into the parallel arrays. It runs from onCreateView and again
     * whenever the picker finds no list.
     */
    public void mGetConstanta() {
        try {
            SharedPreferences s = PreferenceManager.getDefaultSharedPreferences(getActivity());
            String token = s.getString(getResources().getString(R.string.pref_token), "");

            // This builder has no custom OkHttpClient, so the library's default timeouts apply
            // here, unlike in mCreateAsset.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();


            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);

            final Call<ResponseDataKategoriAset> mCall = service.mGetConstantaAset(token);
            mCall.enqueue(new Callback<ResponseDataKategoriAset>() {
                @Override
                public void onResponse(Call<ResponseDataKategoriAset> call, Response<ResponseDataKategoriAset> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode()==0) {
                            // The arrays are replaced only when the list is non-empty; otherwise
                            // they keep their previous contents.
                            if(response.body().getData().size() > 0) {
                                mIdConstanta = new Integer[response.body().getData().size()];
                                mNamaConstanta = new String[response.body().getData().size()];
                                valueConstanta = new String[response.body().getData().size()];
                                for (int x = 0; x < response.body().getData().size(); x++) {
                                    mIdConstanta[x] = response.body().getData().get(x).getConstantaID();
                                    mNamaConstanta[x] = response.body().getData().get(x).getName();
                                    valueConstanta[x] = response.body().getData().get(x).getValue();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataKategoriAset> call, Throwable t) {

                }
            });
        } catch (Exception e) {

        }
    }
}
