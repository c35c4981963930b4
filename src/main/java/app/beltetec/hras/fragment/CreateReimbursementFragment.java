/*
 * A full-screen dialog form for filing a reimbursement claim. The user picks a category, a date
 * and time, an amount, a note, a receipt image and, depending on the category, either an activity
 * or a kasbon entry, and the form sends them as one multipart request. On creation it fetches the
 * category list and the server time in the background. The category and date pickers open only
 * after those fetches have filled mIdCategory/mNamaCategory and jamServer; a click before then
 * re-issues the fetch instead. Submit runs mAttemptCreateReimburse, which shows the loading dialog
 * and calls mCreateReimburse, whose outcomes all dismiss it. Picks travel between callbacks
 * through shared fields: category, mIdActivity, mIdKasbon, dtStartPost, jmStart, file and
 * returnUri.
 */
package app.beltetec.hras.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.ClaimActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataGetActivityForReimburse;
import app.beltetec.hras.model.DataKasbon;
import app.beltetec.hras.model.ResponseCreateReimbursement;
import app.beltetec.hras.model.ResponseGetActivityForReimburse;
import app.beltetec.hras.model.ResponseGetKasbon;
import app.beltetec.hras.model.ResponseReimbursCategory;
import app.beltetec.hras.model.ResponseServerTime;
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
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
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
 * The fragment is its own click listener for the category, date, activity, kasbon, send and close
 * views, dispatched by view id in onClick.
 */
public class CreateReimbursementFragment extends DialogFragment implements View.OnClickListener {

    private TextInputLayout mActivityLayout,mKasbonLayout;
    private Button mButtonCancel;
    /**
     * Display form ("dd MMM yyyy") of the chosen date. It is set together with dtStartPost and
     * jmStart, and only when the time picker is confirmed.
     */
    private String dtStart;
    /**
     * Date in "yyyy-MM-dd" form; it is sent as the claim date joined to jmStart, and it is the
     * date used to query activities.
     */
    private String dtStartPost;
    private String dtEnd;
    private String dtEndPost;
    private String fullStart;
    private String fullEnd;
    /**
     * Chosen time as zero-padded 24-hour "HH:mm"; for example, 9 hours and 5 minutes give "09:05".
     */
    private String jmStart;
    private String jmEnd;
    /**
     * Progress dialog created once in onCreateView and reused for every submit attempt.
     */
    private SweetAlertDialog loading;
    private String mStartDate = "",mEndDate= "";
    /**
     * Server time as text, parsed with "yyyy-MM-dd'T'HH:mm:ss". It stays empty until getServerTime
     * succeeds, and while it is empty a tap on the date field refetches instead of opening the
     * picker.
     */
    private String jamServer = "";
    private EditText mEdtMulai, mEdtCategory,mJumlah, mEdtActivity,mEdtKasbon, mEdtNote;
    private ImageView mImageView,mImageChoose;
    private Button mButtonSend;
    private ImageView imgClose;
    /**
     * Display format for dates shown in the date field; sdf holds the request format.
     */
    private DateFormat mViewSdf;
    /**
     * Id of the chosen category, null until one is picked from the list; the value 7 switches the
     * form to the kasbon field.
     */
    private Integer category,activity;
    /**
     * Compressed copy of the cropped image written by CompressImage; it is uploaded as the
     * "reimbursementFile" part.
     */
    private File file;
    /**
     * Chosen activity and kasbon ids as text; "0" means none chosen. Both return to "0" when the
     * category changes, and the activity id also returns to "0" when a new date and time is set.
     */
    private String mIdActivity = "0",mIdKasbon="0";
    /**
     * Picker start values, reseeded from the server time each time the date picker opens; hour1
     * and minutes1 keep the last confirmed time.
     */
    int cYear,cMonth,cDay,cHour,cMinute,hour1,minutes1;
    private DateFormat sdf;
    TimePickerDialog timePickerDialog;
    /**
     * Non-null marks that an image has been chosen; mAttemptCreateReimburse refuses to submit
     * while it is null.
     */
    private Uri returnUri = null;
    /**
     * Parallel arrays with one entry per category at the same index; both stay null until the
     * category fetch returns a non-empty list.
     */
    private String[] mNamaCategory;
    private Integer[] mIdCategory;
    /**
     * Rows backing the activity and kasbon chooser dialogs; each successful fetch replaces the
     * list with the server's list.
     */
    private List<DataGetActivityForReimburse> dataFetchActivityItems = new ArrayList<>();
    private List<DataKasbon> dataFetchKasbonItems = new ArrayList<>();
    private static final String TAG = CreateReimbursementFragment.class.getSimpleName();
    /**
     * Returns a bare untitled Dialog. DialogFragment places the view from onCreateView inside it,
     * and the window is stretched to fill the screen on a white background.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        Dialog dialog = new Dialog(getActivity());
        // hide the default title for Dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);


        // The window is sized to the full screen, so the form is not shown as a small centred box.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);

        return dialog;
    }

    /**
     * Binds the form views, installs the amount formatter and the click handlers, builds the
     * loading dialog and starts the category and server-time fetches. The view is returned before
     * either fetch completes.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_create_reimbursement, container, false);
        imgClose = v.findViewById(R.id.imgClose);
        mEdtMulai = v.findViewById(R.id.mEdtMulai);
        mActivityLayout = v.findViewById(R.id.mActivityLayout);
        mKasbonLayout = v.findViewById(R.id.mKasbonLayout);
        mEdtKasbon = v.findViewById(R.id.mEdtKasbon);
        mEdtActivity = v.findViewById(R.id.mEdtActivity);
        mEdtNote = v.findViewById(R.id.mEdtNote);
        mButtonSend = v.findViewById(R.id.mButtonSend);
        mImageView = v.findViewById(R.id.mImageView);
        mImageChoose = v.findViewById(R.id.mImageChoose);
        mButtonCancel = v.findViewById(R.id.mButtonCancel);
        mJumlah = v.findViewById(R.id.mJumlah);
        imgClose.setOnClickListener(this);
        // "yyyy-MM-dd" is the format the server receives; "dd MMM yyyy" is only shown to the user.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMM yyyy");
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#071f4b"));
        loading.setTitleText(getResources().getString(R.string.loading));
        // Not cancelable, so the back key cannot hide the progress dialog while a submission is in
        // flight; only the request callbacks dismiss it.
        loading.setCancelable(false);
        mButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Keeps the amount field grouped with commas and caps its length, working on the already
        // formatted text.
        TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String strInput = s.toString();
                // The 11-character cap counts commas, so at most nine digits fit. Typing a digit
                // onto "123,456,789" gives "123,456,7890" (12 characters), which is cut back to
                // "123,456,789". The setText call re-enters this watcher for the shortened text.
                if (strInput.length() >=12){
                    String strTemp = strInput.substring(0,11);
                    mJumlah.setText(strTemp);
                    mJumlah.setSelection(strTemp.length());
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
                // The listener is removed while the field is rewritten, so the setText below does
                // not call this method again. It is added back once the text is final.
                if (mJumlah.getText().hashCode() == s.hashCode()){
                    mJumlah.removeTextChangedListener(this);

                    // Uses a US-locale format with ',' grouping whatever the device locale, so the
                    // stored text is always comma-grouped. Commas are stripped before parsing, so
                    // "1234567" becomes "1,234,567". A trailing dot disappears at once because
                    // "12." parses to 12.0 and formats as "12".
                    final DecimalFormat df = (DecimalFormat) NumberFormat.getInstance(Locale.US);
                    final DecimalFormatSymbols symbols = df.getDecimalFormatSymbols();
                    final String formatted;
                    symbols.setGroupingSeparator(',');
                    df.setDecimalFormatSymbols(symbols);
                    try {
                        formatted = df.format(Double.parseDouble(s.toString().replace(",","")+""));
                        mJumlah.setText(formatted);
                        mJumlah.setSelection(mJumlah.getText().toString().length());
                    } catch (Exception e) {
                        mJumlah.setText(s.toString().replace(",",""));
                        mJumlah.setSelection(mJumlah.getText().toString().length());
                    }


                    mJumlah.addTextChangedListener(this);
                }
            }
        };
        mJumlah.addTextChangedListener(tw);

        mButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mEdtCategory = v.findViewById(R.id.mEdtCategory);
        mEdtCategory.setOnClickListener(this);
        mButtonSend.setOnClickListener(this);
        mEdtMulai.setOnClickListener(this);
        mEdtActivity.setOnClickListener(this);
        mEdtKasbon.setOnClickListener(this);
        // Both image views lead to the cropper. If READ_EXTERNAL_STORAGE is not yet granted, the
        // tap only requests it under code 2000 and does not start the cropper.
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2000);
                } else {
                    startCropImageActivity();
                }
            }
        });

        mImageChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2000);
                } else {
                    startCropImageActivity();
                }
            }
        });

        // Both calls return at once and fill mIdCategory/mNamaCategory and jamServer later; the
        // category and date clicks check for these values and refetch if they are still missing.
        mGetConstanta();
        mGetServerTim();
        int width=((WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getActivity().getWindow().getAttributes());
        lp.width = width-30;
        // Keeps the soft keyboard hidden on the host window when the form opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        return v;
    }


    /**
     * The result arrives in this fragment's onActivityResult under
     * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, because the fragment is passed as the target.
     */
    private void startCropImageActivity() {
        CropImage.activity()
                .start(getActivity(), this);
    }

    void startGallery() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickIntent, 1000);
    }

    public void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photo = new File(Environment.getExternalStorageDirectory(), "Pic.jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        returnUri = Uri.fromFile(photo);
        startActivityForResult(intent, 100);
        Log.v(TAG, "takePhoto 100");
    }

    /**
     * Handles only cropper results: it decodes the cropped image, scales it down by size tier,
     * writes a compressed file and shows a preview. file and returnUri are set together, and only
     * after a file has been written.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {

                InputStream inputStream = null;
                try {
                    inputStream = getActivity().getContentResolver().openInputStream(result.getUri());
                    Bitmap orientBitmap = BitmapFactory.decodeStream(inputStream);
                    try {
                        Bitmap scaledBitmap;
                        // Tiers are tested from the largest down, and a side over the limit on
                        // either axis is enough. A 2400x1800 image takes the first tier because
                        // its width exceeds 2000, giving a width of 2400*SIZE_COMPRESS_1/100. A
                        // 900x1200 image takes the second tier. Integer division truncates the
                        // scaled sizes.
                        if (orientBitmap.getWidth() > 2000 || orientBitmap.getHeight() > 2000) {
                            scaledBitmap = Bitmap.createScaledBitmap(orientBitmap,
                                    orientBitmap.getWidth() * AppConstants.SIZE_COMPRESS_1 / 100,
                                    orientBitmap.getHeight() * AppConstants.SIZE_COMPRESS_1 / 100,
                                    true);
                        } else if (orientBitmap.getWidth() > 1000 || orientBitmap.getHeight() > 1000) {
                            scaledBitmap = Bitmap.createScaledBitmap(orientBitmap,
                                    orientBitmap.getWidth() * AppConstants.SIZE_COMPRESS_2 / 100,
                                    orientBitmap.getHeight() * AppConstants.SIZE_COMPRESS_2 / 100,
                                    true);
                        } else if (orientBitmap.getWidth() > 500 || orientBitmap.getHeight() > 500) {
                            scaledBitmap = Bitmap.createScaledBitmap(orientBitmap,
                                    orientBitmap.getWidth() * AppConstants.SIZE_COMPRESS_3 / 100,
                                    orientBitmap.getHeight() * AppConstants.SIZE_COMPRESS_3 / 100,
                                    true);
                        } else {
                            // Images at or under 500 on both sides are copied at the same size, so
                            // the tiers above all end at the same save step.
                            scaledBitmap = Bitmap.createScaledBitmap(orientBitmap,
                                    orientBitmap.getWidth(),
                                    orientBitmap.getHeight(),
                                    true);
                        }
                        // The path returned for the saved bitmap becomes the upload file; the
                        // preview swaps the placeholder view for the image view.
                        String realPath = CompressImage.makeBitmapPath(getActivity(), scaledBitmap);
                        file = new File(realPath);
                        returnUri = result.getUri();
                        mImageChoose.setVisibility(View.GONE);
                        mImageView.setVisibility(View.VISIBLE);
                        mImageView.setImageBitmap(scaledBitmap);
                    } catch (Exception e) {
                        try {
                            String realPath = CompressImage.makeBitmapPath(getActivity(), orientBitmap);
                            file = new File(realPath);
                            returnUri = result.getUri();

                            mImageChoose.setVisibility(View.GONE);
                            mImageView.setVisibility(View.VISIBLE);
                            mImageView.setImageURI(result.getUri());
                        } catch (Exception ed) {
                            MDToast.makeText(getActivity(),
                                    getResources().getString(R.string.title_gagal_memuat_foto),
                                    MDToast.LENGTH_LONG,
                                    MDToast.TYPE_WARNING).show();
                        }
                    } finally {
                        // The stream is closed whichever branch ran; a failure to close is
                        // ignored.
                        try {
                            inputStream.close();
                        } catch (Exception e) {
                        }
                    }
                } catch (IOException e) {
                    MDToast.makeText(getActivity(),
                            getResources().getString(R.string.title_gagal_memuat_foto),
                            MDToast.LENGTH_LONG,
                            MDToast.TYPE_WARNING).show();
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                MDToast.makeText(getActivity(),
                        getResources().getString(R.string.title_gagal_memuat_foto),
                        MDToast.LENGTH_LONG,
                        MDToast.TYPE_WARNING).show();
            }
        }
    }
    private void openDateRangePicker() {
        SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {
            }
            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {

                mStartDate = sdf.format(selectedDate.getStartDate().getTime());
                mEdtMulai.setText(mViewSdf.format(selectedDate.getStartDate().getTime()));
            }
        });

        // Options
        SublimeOptions options = new SublimeOptions();

        // Enable/disable the date range selection feature
        options.setCanPickDateRange(true);

        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);

        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);

        pickerFrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * Fetches the category list with the saved token. The arrays are rebuilt only when the HTTP
     * call succeeds, errCode is 0 and the list is non-empty; otherwise they keep their previous
     * contents, which is null on the first call. Network failures and exceptions are silent; the
     * category click calls this again when the arrays are still empty.
     */
    public void mGetConstanta() {
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
            String token = preferences.getString(getResources().getString(R.string.pref_token), "");
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseReimbursCategory> call = service.mGetCategoryReimburse(token);
            call.enqueue(new Callback<ResponseReimbursCategory>() {
                @Override
                public void onResponse(Call<ResponseReimbursCategory> call, Response<ResponseReimbursCategory> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode()==0) {
                            if (response.body().getDataReimbursCategory().size() > 0) {
                                mIdCategory = new Integer[response.body().getDataReimbursCategory().size()];
                                mNamaCategory = new String[response.body().getDataReimbursCategory().size()];
                                for (int i = 0; i < response.body().getDataReimbursCategory().size(); i++) {
                                    mIdCategory[i] = response.body().getDataReimbursCategory().get(i).getReimbursementCategoryID();
                                    mNamaCategory[i] = response.body().getDataReimbursCategory().get(i).getName();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseReimbursCategory> call, Throwable t) {
                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * Builds every form value as a text/plain multipart field plus an optional image part, then
     * posts them with the saved token. Each outcome dismisses the loading dialog. Success shows a
     * confirmation whose button opens ClaimActivity; any failure shows an error toast and calls
     * redirected().
     */
    public void mCreateReimburse() {

        try {
            // Throws if no category was picked. The empty-text check in mAttemptCreateReimburse
            // prevents this, because the text and the id are only set together.
            RequestBody reimburseCategoryID = RequestBody.create(MediaType.parse("text/plain"), category.toString());
            RequestBody payReimbursementID = RequestBody.create(MediaType.parse("text/plain"), mIdKasbon);
            RequestBody activityID = RequestBody.create(MediaType.parse("text/plain"), mIdActivity);
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
            RequestBody employeeID =
                    RequestBody.create(MediaType.parse("text/plain"),preferences.getString(getResources().getString(R.string.pref_employeeid), ""));
            // The claim date is dtStartPost + "T" + jmStart; a picked date with time 09:05 is sent
            // as that date followed by "T09:05".
            RequestBody reimbursementDate =
                    RequestBody.create(MediaType.parse("text/plain"),dtStartPost+"T"+jmStart);
            RequestBody note =
                    RequestBody.create(MediaType.parse("text/plain"),Validation.mGetText(mEdtNote));
            // Commas added by the amount formatter are removed, so "1,250,000" is sent as
            // "1250000".
            RequestBody amount =
                    RequestBody.create(MediaType.parse("text/plain"),Validation.mGetText(mJumlah).replaceAll(",",""));
            MultipartBody.Part body = null;
            // file is set in the same step as returnUri, which the validator requires. If the
            // saved file no longer exists, body stays null.
            if (file.exists()) {
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse(URLConnection.guessContentTypeFromName(file.getName())), file);
                body = MultipartBody.Part.createFormData("reimbursementFile", file.getName(), requestFile);

            }


            SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(getActivity());
            String token = preference.getString(getResources().getString(R.string.pref_token), "");
            // TIMEOUT_REQUEST seconds applies separately to connect, read and write, which bounds
            // each phase of the image upload.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            // The argument order must match the parameter order of
            // RegisterAPIInterface.mCreateReimburse.
            Call<ResponseCreateReimbursement> call = service.mCreateReimburse(token,reimburseCategoryID,reimbursementDate,amount,note,employeeID,payReimbursementID,activityID,body);
            call.enqueue(new Callback<ResponseCreateReimbursement>() {
                @Override
                public void onResponse(Call<ResponseCreateReimbursement> call, Response<ResponseCreateReimbursement> response) {
                    try {
                        loading.dismiss();
                        if (response.isSuccessful()) {
                            // Only an HTTP success that also carries errCode 0 counts as success;
                            // every other response falls through to the error toast below.
                            if (response.body().getErrCode()==0) {
                                final SweetAlertDialog alertDialogs = new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE);
                                alertDialogs.setTitleText(getResources().getString(R.string.title_sukses));
                                alertDialogs.setContentText("");
                                alertDialogs.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        Intent i = new Intent(getActivity(), ClaimActivity.class);
                                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(i);
                                    }
                                });
                                alertDialogs.show();
                                // The confirm button is looked up after show(), once the dialog's
                                // own layout has been created, so that it can be recoloured.
                                Button btn = (Button) alertDialogs.findViewById(R.id.confirm_button);
                                btn.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                                btn.setTextColor(getResources().getColor(R.color.colorWhite));
                                return;
                            }
                        }
                    } catch (Exception e) {
                        try {
                            loading.dismiss();
                            MDToast.makeText(getActivity(),
                                    getResources().getString(R.string.loading_error),
                                    MDToast.LENGTH_LONG,
                                    MDToast.TYPE_ERROR).show();
                            redirected();
                        } catch (Exception ex) {
                        }
                        return;
                    }
                    // Reached for a non-success HTTP status or a non-zero errCode.
                    try {
                        loading.dismiss();
                        MDToast.makeText(getActivity(),
                                getResources().getString(R.string.loading_error),
                                MDToast.LENGTH_LONG,
                                MDToast.TYPE_ERROR).show();
                        redirected();
                    } catch (Exception e) {
                    }
                }
                @Override
                public void onFailure(Call<ResponseCreateReimbursement> call, Throwable t) {
                    try {
                        loading.dismiss();
                        MDToast.makeText(getActivity(),
                                getResources().getString(R.string.loading_error),
                                MDToast.LENGTH_LONG,
                                MDToast.TYPE_ERROR).show();
                        redirected();
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
            try {
                loading.dismiss();
                MDToast.makeText(getActivity(),
                        getResources().getString(R.string.loading_error),
                        MDToast.LENGTH_LONG,
                        MDToast.TYPE_ERROR).show();
                redirected();
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Checks the required fields, marks each empty one with an error, and focuses the last field
     * that failed, in the order date, note, category, amount, kasbon. Kasbon is required only when
     * category id 7 is chosen.
     */
    private void mAttemptCreateReimburse() {

        // Reset errors.
        mEdtMulai.setError(null);
        mEdtNote.setError(null);
        mJumlah.setError(null);
        mEdtCategory.setError(null);
        mEdtKasbon.setError(null);
        // Store values at the time of the submit attempt.
        String mulai = mEdtMulai.getText().toString();
        String note = mEdtNote.getText().toString();
        String category = mEdtCategory.getText().toString();
        String jumlah = mJumlah.getText().toString();
        String kasbon = mEdtKasbon.getText().toString();

        boolean cancel = false;
        View focusView = null;


        // A date field containing "null" is rejected as well as an empty one; that text appears
        // when an unset dtStart or jmStart was joined into the field.
        if (TextUtils.isEmpty(mulai) || mulai.contains("null")) {
            mEdtMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mEdtMulai;
            cancel = true;
        }
        if (TextUtils.isEmpty(note)) {
            mEdtNote.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mEdtNote;
            cancel = true;
        }
        if (TextUtils.isEmpty(category)) {
            mEdtCategory.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mEdtCategory;
            cancel = true;
        }
        if (TextUtils.isEmpty(jumlah)) {
            mJumlah.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mJumlah;
            cancel = true;
        }
        if (this.category != null) {
            if (this.category == 7) {
                if (TextUtils.isEmpty(kasbon)) {
                    mEdtKasbon.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtKasbon;
                    cancel = true;
                }
            }
        }
        // The image check returns before the cancel decision, so a missing image shows only a
        // toast, even though any field errors set above stay visible.
        if (returnUri == null){
            MDToast.makeText(getActivity(),getResources().getString(R.string.title_silahkan_pilih_foto_dahulu), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            return;
        }

        // Only a fully valid form shows the progress dialog and sends the request;
        // mCreateReimburse is responsible for dismissing it.
        if (cancel) {
            // There was an error; focus the last form field with an error.
            focusView.requestFocus();
        } else {
            // Show a progress spinner and send the request.
            loading.show();
            mCreateReimburse();
        }
    }
    /**
     * Routes clicks by view id: category list, date and time picker, submit, close, activity list
     * and kasbon list.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.mEdtCategory) {
            try {
                // While the categories have not loaded, mIdCategory is null, so the length check
                // throws, and the catch below refetches. The user has to tap again once the data
                // has arrived.
                if (mIdCategory.length ==0){
                    mGetConstanta();
                } else {
                    final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mEdtCategory.getWindowToken(), 0);
                    AlertDialog.Builder oblg = new AlertDialog.Builder(getActivity());
                    oblg.setItems(mNamaCategory, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int item) {
                            mEdtCategory.setText(mNamaCategory[item]);
                            category = mIdCategory[item];
                            imm.hideSoftInputFromWindow(mEdtCategory.getWindowToken(), 0);
                            mIdKasbon = "0";
                            mEdtKasbon.setText("");
                            mIdActivity = "0";
                            mEdtActivity.setText("");
                            if (category==7){
                                mKasbonLayout.setVisibility(View.VISIBLE);
                                mActivityLayout.setVisibility(View.GONE);
                            } else {
                                mKasbonLayout.setVisibility(View.GONE);
                                mActivityLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }).show();
                }
            } catch (Exception e) {
                mGetConstanta();
            }
        } else if (v.getId() == R.id.mEdtMulai) {
            // Without server time the picker cannot be bounded, so this tap only refetches it.
            if (jamServer.equals("")){
                mGetServerTim();
            } else {
                openDateRangePickerStart();
            }
        } else if (v.getId() == R.id.mButtonSend) {
            mAttemptCreateReimburse();
        } else if (v.getId() == R.id.imgClose) {
            dismiss();
        }else if (v.getId() == R.id.mEdtActivity) {
            // Activities are queried by dtStartPost, so a date must be chosen before the list can
            // open.
            if (TextUtils.isEmpty(mEdtMulai.getText().toString()) || mEdtMulai.getText().toString().contains("null")) {
            MDToast.makeText(getActivity(),
                getResources().getString(R.string.title_tanggal_harap_diisi_dahulu),
                MDToast.LENGTH_LONG,
                MDToast.TYPE_WARNING).show();
            } else {
                dataFetchActivityItems.clear();
                showListActivity();
            }
        } else if (v.getId() == R.id.mEdtKasbon) {
            // The kasbon list does not depend on the date, so it opens without that check.
            dataFetchKasbonItems.clear();
            showListKasbon();
        }
    }

    /**
     * Shifts a date by whole days through Calendar, which rolls across months and years; adding 1
     * to the last day of a month gives the first day of the next month.
     */
    public static class DateUtil {
        public static Date addDays(Date date, int days) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.DATE, days); //minus number would decrement the days
            return cal.getTime();
        }
    }
    /**
     * Opens a date picker bounded by the server date plus addMindaysReimburse and
     * addMaxdaysReimburse days, then a 24-hour time picker. The choice is committed only when a
     * time is confirmed. If jamServer cannot be parsed, the start date and both bounds fall back
     * to the device's current time.
     */
    private void openDateRangePickerStart() {

        Calendar c = Calendar.getInstance();

        Calendar min = Calendar.getInstance();
        Calendar max =Calendar.getInstance();
        try {
            // The pattern carries no zone, so the text is read in the device's default time zone.
            // Anything after the seconds, such as fractional digits, is ignored by parse.
            Date date =new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(jamServer);
            c = Calendar.getInstance();
            c.setTime(date);
            min.setTime(date);
            max.setTime(date);
            min.add(Calendar.DAY_OF_YEAR,AppConstants.addMindaysReimburse);
            max.add(Calendar.DAY_OF_YEAR,AppConstants.addMaxdaysReimburse);
        } catch (Exception e) {
        }

        cDay = c.get(Calendar.DAY_OF_MONTH);
        cMonth = c.get(Calendar.MONTH);
        cYear = c.get(Calendar.YEAR);
        cHour = c.get(Calendar.HOUR_OF_DAY);
        cMinute = c.get(Calendar.MINUTE);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),R.style.DialogTheme,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view,
                                          int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based; month index 2 with day 5 becomes
                        // "-03-05" after the +1 and zero-padding.
                        int month = monthOfYear +1;
                        String dayDesc = dayOfMonth > 9 ? String.valueOf(dayOfMonth) : "0"+String.valueOf(dayOfMonth);
                        String monthDesc = month > 9 ? String.valueOf(month) : "0"+String.valueOf(month);
                        String valSelectedDate = String.valueOf(year)+ "-"+monthDesc+"-"+dayDesc;
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        String postDate = dtStartPost;
                        String viewDate = dtStart;
                        try {
                            Date x = format.parse(valSelectedDate);
                            // dtStartPost ("yyyy-MM-dd") is what gets sent; dtStart ("dd MMM
                            // yyyy") is only for display. Both are stored once a time is set. If
                            // parsing fails, both keep their old values, which may be null.
                            postDate = sdf.format(x.getTime());
                            viewDate = mViewSdf.format(x.getTime());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // The parsed date is held in finals for the time callback. Cancelling the
                        // time picker therefore leaves dtStartPost and dtStart unchanged.
                        final String pickedPost = postDate;
                        final String pickedView = viewDate;
                        // cMonth holds the one-based month here; the next opening recomputes every
                        // picker value from the server time.
                        cYear = year;
                        cMonth = month;
                        cDay = dayOfMonth;

                        timePickerDialog = new TimePickerDialog(getActivity(),R.style.DialogTheme,
                                new TimePickerDialog.OnTimeSetListener() {
                                    @Override
                                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                        // Hours and minutes are zero-padded to two digits, and the
                                        // picker runs in 24-hour mode, so 14 and 7 give "14:07".
                                        String hour = hourOfDay > 9 ? String.valueOf(hourOfDay) : "0"+String.valueOf(hourOfDay);
                                        String minutes = minute > 9 ? String.valueOf(minute) : "0"+String.valueOf(minute);
                                        hour1 = hourOfDay;
                                        minutes1 = minute;
                                        jmStart=hour+":"+minutes;
                                        dtStartPost = pickedPost;
                                        dtStart = pickedView;
                                        mEdtMulai.setText(dtStart+"   "+jmStart);
                                        // A new date and time clears the chosen activity, because
                                        // the activity list is fetched per date.
                                        mIdActivity= "0";
                                        mEdtActivity.setText("");

                                    }
                                }, cHour, cMinute, true);
                        timePickerDialog.show();
                    }
                }, cYear, cMonth, cDay);
        // The bounds stop dates outside the allowed window from being selected.
        datePickerDialog.getDatePicker().setMinDate(min.getTimeInMillis());
        datePickerDialog.getDatePicker().setMaxDate(max.getTimeInMillis());
        datePickerDialog.show();
    }


    /**
     * Fetches the server time with the saved token and stores it in jamServer only when errCode is
     * 0. A null body throws inside the callback and is ignored, and failures are silent; jamServer
     * then stays empty, and the next date tap retries.
     */
    private void mGetServerTim() {
        try {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
            String token = pref.getString(getResources().getString(R.string.pref_token), "");
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseServerTime> call;
            call = service.getServerTime(token);
            call.enqueue(new Callback<ResponseServerTime>() {
                @Override
                public void onResponse(Call<ResponseServerTime> call, Response<ResponseServerTime> response) {
                    try {
                        if (response.body().getErrCode()==0){
                            jamServer = response.body().getData();
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<ResponseServerTime> call, Throwable t) {
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Opens ClaimActivity with NEW_TASK and CLEAR_TOP; if that activity is already in the task,
     * the activities above it are cleared.
     */
    void redirected(){
        Intent i = new Intent(getActivity(), ClaimActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * Opens a chooser dialog at once with a spinner, then requests the activities for dtStartPost
     * as the "tanggal" field. One row is inflated per returned activity, and tapping a row stores
     * its id and description and closes the dialog. Whatever the outcome, the spinner is hidden,
     * and the empty label shows when the list is empty.
     */
    private void showListActivity() {
        final Dialog overlayInfo = new Dialog(getActivity());
        overlayInfo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        overlayInfo.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        overlayInfo.setCancelable(true);
        View layout = inflater.inflate(R.layout.dialog_choose_activity, null);
        TextView txtEmptyList = layout.findViewById(R.id.txtEmptyList);
        ProgressBar loadingTemp = layout.findViewById(R.id.loadingTemp);
        loadingTemp.getIndeterminateDrawable()
                .setColorFilter(
                        getResources().getColor(R.color.colorPrimary),
                        PorterDuff.Mode.MULTIPLY);
        final LinearLayout containerDialogAddress = (LinearLayout) layout.findViewById(R.id.containerCleaner);

        overlayInfo.setContentView(layout);
        int width=((WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(overlayInfo.getWindow().getAttributes());
        lp.width = width-30;
        overlayInfo.show();
        overlayInfo.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        try {
            txtEmptyList.setVisibility(View.GONE);
            loadingTemp.setVisibility(View.VISIBLE);
            dataFetchActivityItems.clear();
            containerDialogAddress.removeAllViews();
            final Map<String, String> data = new HashMap<String, String>();
            // String.valueOf turns an unset dtStartPost into the text "null".
            data.put("tanggal", String.valueOf(dtStartPost));
            SharedPreferences mSharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
            String token = mSharedPref.getString(getResources().getString(R.string.pref_token), "");
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseGetActivityForReimburse> call = service.mGetActivityForReimburse(token, data);
            call.enqueue(new Callback<ResponseGetActivityForReimburse>() {
                @Override
                public void onResponse(Call<ResponseGetActivityForReimburse> call, Response<ResponseGetActivityForReimburse> response) {
                    if (response.isSuccessful()) {
                        long errcode = (long) response.body().getErrCode();
                        loadingTemp.setVisibility(View.GONE);
                        if (errcode == 0) {
                            Log.e(TAG, response.toString());
                            dataFetchActivityItems = response.body().getData();
                            for (int j = 0; j < dataFetchActivityItems.size(); j++) {
                                LayoutInflater inflater = (LayoutInflater)
                                        getActivity().getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                final View itemView = inflater.inflate(R.layout.item_emp, null);
                                final TextView mTxtName = itemView.findViewById(R.id.mTxtName);
                                final TextView mTxtHidden = itemView.findViewById(R.id.mTxtHidden);
                                mTxtName.setText(dataFetchActivityItems.get(j).getDescription());
                                // Each row keeps its id in a hidden TextView, which the click
                                // handler reads back into mIdActivity.
                                mTxtHidden.setText(Integer.toString(dataFetchActivityItems.get(j).getActivityID()));
                                mTxtName.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mIdActivity = mTxtHidden.getText().toString();
                                        mEdtActivity.setText(mTxtName.getText().toString());
                                        overlayInfo.dismiss();
                                    }
                                });
                                containerDialogAddress.addView(itemView);
                            }
                            loadingTemp.setVisibility(View.GONE);
                            // After a successful fetch, the empty label shows only when the server
                            // returned no activities.
                            txtEmptyList.setVisibility((dataFetchActivityItems.isEmpty()) ? View.VISIBLE : View.GONE);
                        } else {
                            loadingTemp.setVisibility(View.GONE);
                            txtEmptyList.setVisibility((dataFetchActivityItems.isEmpty()) ? View.VISIBLE : View.GONE);
                        }
                    } else {
                        loadingTemp.setVisibility(View.GONE);
                        txtEmptyList.setVisibility((dataFetchActivityItems.isEmpty()) ? View.VISIBLE : View.GONE);
                    }
                }

                // On a network failure, the list from the earlier fetch is empty because it was
                // cleared above, so the empty label shows.
                @Override
                public void onFailure(Call<ResponseGetActivityForReimburse> call, Throwable t) {
                    loadingTemp.setVisibility(View.GONE);
                    txtEmptyList.setVisibility((dataFetchActivityItems.isEmpty()) ? View.VISIBLE : View.GONE);
                }
            });
        } catch (Exception e) {
            loadingTemp.setVisibility(View.GONE);
            txtEmptyList.setVisibility((dataFetchActivityItems.isEmpty()) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Same chooser layout as the activity list, but it fetches the kasbon entries without a date.
     * Each row shows the note and a line "Rp " plus the amount, and tapping a row stores the
     * entry's reimbursement id in mIdKasbon and copies the whole row text into the kasbon field.
     */
    private void showListKasbon() {
        final Dialog overlayInfo = new Dialog(getActivity());
        overlayInfo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        overlayInfo.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        overlayInfo.setCancelable(true);
        View layout = inflater.inflate(R.layout.dialog_choose_activity, null);
        TextView txtEmptyList = layout.findViewById(R.id.txtEmptyList);
        ProgressBar loadingTemp = layout.findViewById(R.id.loadingTemp);
        loadingTemp.getIndeterminateDrawable()
                .setColorFilter(
                        getResources().getColor(R.color.colorPrimary),
                        PorterDuff.Mode.MULTIPLY);
        final LinearLayout containerDialogAddress = (LinearLayout) layout.findViewById(R.id.containerCleaner);

        overlayInfo.setContentView(layout);
        int width=((WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(overlayInfo.getWindow().getAttributes());
        lp.width = width-30;
        overlayInfo.show();
        overlayInfo.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        try {
            txtEmptyList.setVisibility(View.GONE);
            loadingTemp.setVisibility(View.VISIBLE);
            dataFetchActivityItems.clear();
            containerDialogAddress.removeAllViews();
            SharedPreferences mSharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
            String token = mSharedPref.getString(getResources().getString(R.string.pref_token), "");
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseGetKasbon> call = service.mGetKasbonForReimburse(token);
            call.enqueue(new Callback<ResponseGetKasbon>() {
                @Override
                public void onResponse(Call<ResponseGetKasbon> call, Response<ResponseGetKasbon> response) {
                    if (response.isSuccessful()) {
                        long errcode = (long) response.body().getErrCode();
                        loadingTemp.setVisibility(View.GONE);
                        if (errcode == 0) {
                            Log.e(TAG, response.toString());
                            dataFetchKasbonItems = response.body().getData();
                            // The grouping separator of this pattern follows the device locale;
                            // with ',' an amount of 1500000 is shown as "Rp 1,500,000".
                            DecimalFormat decim = new DecimalFormat("#,###,###");
                            for (int j = 0; j < dataFetchKasbonItems.size(); j++) {
                                LayoutInflater inflater = (LayoutInflater)
                                        getActivity().getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                final View itemView = inflater.inflate(R.layout.item_emp, null);
                                final TextView mTxtName = itemView.findViewById(R.id.mTxtName);
                                final TextView mTxtHidden = itemView.findViewById(R.id.mTxtHidden);
                                mTxtName.setText(dataFetchKasbonItems.get(j).getNote()+"\nRp "+decim.format(dataFetchKasbonItems.get(j).getAmount()));
                                // The hidden TextView carries the reimbursement id, which becomes
                                // the payReimbursementID field when the form is submitted.
                                mTxtHidden.setText(dataFetchKasbonItems.get(j).getReimbursementID().toString());
                                mTxtName.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mIdKasbon = mTxtHidden.getText().toString();
                                        mEdtKasbon.setText(mTxtName.getText().toString());
                                        overlayInfo.dismiss();
                                    }
                                });
                                containerDialogAddress.addView(itemView);
                            }
                            loadingTemp.setVisibility(View.GONE);
                            // The empty label is shown only when the server returned no kasbon
                            // entries.
                            txtEmptyList.setVisibility((dataFetchKasbonItems.isEmpty()) ? View.VISIBLE : View.GONE);
                        } else {
                            loadingTemp.setVisibility(View.GONE);
                            txtEmptyList.setVisibility((dataFetchKasbonItems.isEmpty()) ? View.VISIBLE : View.GONE);
                        }
                    } else {
                        loadingTemp.setVisibility(View.GONE);
                        txtEmptyList.setVisibility((dataFetchKasbonItems.isEmpty()) ? View.VISIBLE : View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<ResponseGetKasbon> call, Throwable t) {
                    loadingTemp.setVisibility(View.GONE);
                    txtEmptyList.setVisibility((dataFetchKasbonItems.isEmpty()) ? View.VISIBLE : View.GONE);
                }
            });
        } catch (Exception e) {
            loadingTemp.setVisibility(View.GONE);
            txtEmptyList.setVisibility((dataFetchKasbonItems.isEmpty()) ? View.VISIBLE : View.GONE);
        }
    }
}
