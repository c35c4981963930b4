/*
 * Collects a day-off request in a full-screen dialog and uploads it as a multipart form. The user
 * picks a request type from a list loaded from the server, a day count, a start date and a note,
 * and can optionally attach a cropped photo. onCreateView wires the widgets and starts two
 * background fetches. mGetConstanta fills three parallel arrays of type ids, names and values, and
 * mGetServerTim stores the server clock string in jamServer, which the start-date picker needs to
 * compute its allowed range. Submission runs mAttemptCreateDayOff then mCreateDayOff. Every error
 * path dismisses the loading dialog, shows a toast and navigates to ListCutiActivity through
 * redirected.
 */
package app.beltetec.hras.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.text.Editable;
import android.text.Html;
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.ListCutiActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.ResponseConstanta;
import app.beltetec.hras.model.ResponseGeneralRequestAttendance;
import app.beltetec.hras.model.ResponseServerTime;
import app.beltetec.hras.util.CompressImage;
import app.beltetec.hras.util.DefaultFormatter;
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

/**
 * The single onClick at the end of the class dispatches by view id for the type field, start-date
 * field, send button, close icon and day-count field. The cancel button, end-date field, image
 * views and checkbox use their own anonymous listeners instead.
 */
public class CreateDayoffFragment extends DialogFragment implements View.OnClickListener {
    TextInputLayout mLayoutMulai, mLayoutSelesai, mReason;
    EditText mJumlah, mKeperluan, mEdtMulai, mEdtSelesai, mEdtNote;
    private Button mButtonSend, mButtonCancel;
    private final static String TAG = CreateDayoffFragment.class.getSimpleName();
    /**
     * Holds the compressed image that onActivityResult writes through
     * CompressImage.makeBitmapPath. mCreateDayOff uploads it only when returnUri is also non-null
     * and the file still exists on disk.
     */
    private File file;
    private ImageView mImageView, mImageChoose;
    /**
     * A non-null value marks that a photo has been chosen. The cbFinish listener reads it to
     * refuse a checked state without a photo, and mCreateDayOff reads it before attaching the
     * file.
     */
    private Uri returnUri = null;
    /**
     * Start date in the yyyy-MM-dd wire format, sent as the date part of the request. It stays
     * empty until the start picker returns a date.
     */
    private String mStartDate = "";
    private String mEndDate = "";
    /**
     * sdf formats dates for the server as yyyy-MM-dd, and mViewSdf formats the text shown in the
     * fields as dd MMMM yyyy. Both are created in onCreateView, so the picker callbacks rely on
     * that having run first.
     */
    private DateFormat sdf, mViewSdf;
    private SweetAlertDialog loading;
    /**
     * mIdConstanta, mNamaConstanta and valueConstanta are parallel arrays: index i in each
     * describes the same server entry. They stay null until mGetConstanta gets a successful,
     * non-empty response.
     */
    private Integer[] mIdConstanta;
    /**
     * Weekday count between dStart and dEnd. Both picker callbacks recompute it, and because
     * calculation exceptions are swallowed, it keeps its previous value when either date is still
     * null.
     */
    private Integer mHowManyDays;
    /**
     * Id of the selected request type. It is set only in the type dialog, together with
     * mKeperluan's text. mCreateDayOff calls toString on it, so a null here throws inside that
     * method's outer try, which shows a toast and redirects.
     */
    private Integer constanta;
    private String[] mNamaConstanta, valueConstanta;
    /**
     * Server time in yyyy-MM-dd'T'HH:mm:ss form, or empty if not fetched yet. While it is empty,
     * tapping the start field starts a new fetch instead of opening the picker.
     */
    private String jamServer="";
    private Date dStart,dEnd;
    /**
     * llCheckbox is shown only for the "Sakit" type when that type's value is empty. llLast is
     * shown or hidden only by checkTglMasuk.
     */
    private LinearLayout llCheckbox,llLast;
    private CheckBox cbFinish;
    private ImageView imgClose;
    private TextView txtLastTitle;
    public CreateDayoffFragment() {

    }

    /**
     * Builds a plain title-less Dialog with a white background, stretched to match the parent in
     * both directions so the fragment fills the screen. DialogFragment later installs the view
     * returned by onCreateView as the dialog content, replacing the placeholder RelativeLayout.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RelativeLayout layout = new RelativeLayout(getActivity());
        layout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because DialogFragment attaches the returned view to the dialog
        // itself.
        View view = inflater.inflate(R.layout.dialog_create_dayoff, container, false);

        cbFinish = (CheckBox)view.findViewById(R.id.cbFinish);
        // Both sections start hidden. Picking a type can reveal the checkbox row, and only
        // checkTglMasuk reveals the last row.
        llCheckbox = (LinearLayout)view.findViewById(R.id.llCheckbox);llCheckbox.setVisibility(View.GONE);
        txtLastTitle = (TextView)view.findViewById(R.id.txtLastTitle);
        llLast = (LinearLayout)view.findViewById(R.id.llLast);llLast.setVisibility(View.GONE);
        mJumlah = (EditText) view.findViewById(R.id.mEdtJumlahHari);
        mLayoutMulai = (TextInputLayout) view.findViewById(R.id.mLayoutMulai);
        mLayoutSelesai = (TextInputLayout) view.findViewById(R.id.mLayoutSelesai);
        mEdtSelesai = (EditText) view.findViewById(R.id.mEdtSelesai);
        mEdtMulai = (EditText) view.findViewById(R.id.mEdtMulai);
        mEdtNote = (EditText) view.findViewById(R.id.mEdtNote);
        mButtonSend = (Button) view.findViewById(R.id.mButtonSend);
        mImageView = (ImageView) view.findViewById(R.id.mImageView);
        mImageChoose = (ImageView) view.findViewById(R.id.mImageChoose);
        mButtonCancel = (Button) view.findViewById(R.id.mButtonCancel);
        imgClose = (ImageView) view.findViewById(R.id.imgClose);
        imgClose.setOnClickListener(this);
        mButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");

        // One loading dialog is reused for the whole upload. It is not cancelable, so the user
        // cannot dismiss it while waiting. mAttemptCreateDayOff shows it, and every branch of
        // mCreateDayOff's callbacks and catch blocks dismisses it.
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#071f4b"));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        // Both the end-date field and its surrounding layout open the same unrestricted end
        // picker.
        mEdtSelesai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDateRangePickerEnd();
            }
        });
        mButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mLayoutSelesai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDateRangePickerEnd();
            }
        });
        mKeperluan = (EditText) view.findViewById(R.id.mKeperluan);
        mKeperluan.setOnClickListener(this);
        mEdtMulai.setOnClickListener(this);
        mButtonSend.setOnClickListener(this);
        // Without storage read permission, a tap only requests it with code 2000 and does nothing
        // else. The crop screen opens only on a tap made while the permission is already granted.
        // The placeholder image at mImageChoose behaves the same way.
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 2000);
                } else {
                    startCropImageActivity();
                }
            }
        });
        mImageChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 2000);
                } else {
                    startCropImageActivity();
                }
            }
        });

        // Created but never attached to mJumlah
        TextWatcher filterTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the text begins with "0", a warning toast appears and the first character
                // is removed, so "05" becomes "5".
                String firstCharacter = s.toString();
                if (firstCharacter.startsWith("0")) {
                    MDToast.makeText(getActivity(), getResources().getString(R.string.title_tidak_bisa_dimulai_nol)
                            , MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    if (firstCharacter.length() > 0) {
                        mJumlah.setText(firstCharacter.substring(1));
                    } else {
                        mJumlah.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // A tap on the day-count field opens a chooser list through the mEdtJumlahHari branch of
        // onClick.
        mJumlah.setOnClickListener(this);
        // Checking the box without a chosen photo shows a warning and unchecks it at once.
        // jumpDrawablesToCurrentState skips the check animation, so the box never visibly settles
        // in the checked state.
        cbFinish.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b && returnUri==null){
                    MDToast.makeText(getActivity(), getResources().getString(R.string.title_silahkan_pilih_foto_dahulu)
                            , MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    cbFinish.setChecked(false);
                    cbFinish.jumpDrawablesToCurrentState();
                }
            }
        });

        // Both calls are asynchronous and return immediately. Until their responses arrive, the
        // type dialog and start picker are unavailable, and tapping those fields triggers the
        // fetch again.
        mGetConstanta();
        mGetServerTim();

        int px = 5;
        int width = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getActivity().getWindow().getAttributes());
        params.width = width - (px * 6);
        // Keeps the soft keyboard hidden whenever the host activity's window gains focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        return view;
    }

    /**
     * Passing the fragment routes the crop result to this fragment's onActivityResult under
     * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE. With no source uri given, the library lets the
     * user choose the image.
     */
    private void startCropImageActivity() {
        CropImage.activity().start(getActivity(), this);
    }

    void startGallery() {
        // Opens the system image picker under request code 1000.
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i, 1000);
    }

    public void takePhoto() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app is told through EXTRA_OUTPUT to write the capture to Pic.jpg in the
        // external storage root. returnUri is pointed there before the camera starts.
        File imagesFolder = new File(Environment.getExternalStorageDirectory(), "Pic.jpg");
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imagesFolder));
        returnUri = Uri.fromFile(imagesFolder);
        startActivityForResult(cameraIntent, 100);
        Log.v(TAG, "takePhoto 100");
    }

    /**
     * Reacts only to the crop request code. On success it decodes the cropped image, downscales it
     * by size tier, saves it through CompressImage and shows the preview. A crop error code only
     * shows a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {

                try {
                    InputStream stream = getActivity().getContentResolver().openInputStream(result.getUri());
                    Bitmap bitmap;
                    Bitmap realImage;
                    realImage = BitmapFactory.decodeStream(stream);

                    try {

                        int scaledWidth, scaledHeight;
                        // Tiers are tested from largest to smallest, and one dimension over the
                        // threshold is enough. For example, a 1200×800 image skips the first test
                        // but passes the second because 1200 > 1000, so both sides are scaled by
                        // SIZE_COMPRESS_2 percent. An image at most 500 on both sides keeps its
                        // size. Multiplying before dividing keeps integer division from losing the
                        // whole fraction.
                        if (realImage.getWidth() > 2000 || realImage.getHeight() > 2000) {
                            scaledWidth = realImage.getWidth() * AppConstants.SIZE_COMPRESS_1 / 100;
                            scaledHeight = realImage.getHeight() * AppConstants.SIZE_COMPRESS_1 / 100;
                        } else if (realImage.getWidth() > 1000 || realImage.getHeight() > 1000) {
                            scaledWidth = realImage.getWidth() * AppConstants.SIZE_COMPRESS_2 / 100;
                            scaledHeight = realImage.getHeight() * AppConstants.SIZE_COMPRESS_2 / 100;
                        } else if (realImage.getWidth() > 500 || realImage.getHeight() > 500) {
                            scaledWidth = realImage.getWidth() * AppConstants.SIZE_COMPRESS_3 / 100;
                            scaledHeight = realImage.getHeight() * AppConstants.SIZE_COMPRESS_3 / 100;
                        } else {
                            scaledWidth = realImage.getWidth();
                            scaledHeight = realImage.getHeight();
                        }

                        // The filter flag smooths the downscaled bitmap. The scaled copy, not the
                        // original, is what gets saved and uploaded.
                        bitmap = Bitmap.createScaledBitmap(realImage, scaledWidth, scaledHeight, true);
                        String path = CompressImage.makeBitmapPath(getActivity(), bitmap);
                        file = new File(path);
                        // returnUri is set only after the file has been written, so the checkbox
                        // check and the upload see the photo and the file together.
                        returnUri = result.getUri();
                        mImageChoose.setVisibility(View.GONE);
                        mImageView.setVisibility(View.VISIBLE);
                        mImageView.setImageBitmap(bitmap);
                    } catch (Exception e) {
                        try {
                            String path = CompressImage.makeBitmapPath(getActivity(), realImage);
                            file = new File(path);
                            returnUri = result.getUri();
                            mImageChoose.setVisibility(View.GONE);
                            mImageView.setVisibility(View.VISIBLE);
                            mImageView.setImageURI(result.getUri());
                        } catch (Exception e2) {
                            MDToast.makeText(getActivity(), getResources().getString(R.string.title_gagal_memuat_foto)
                                    , MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                        }

                    } finally {
                        // The finally block closes the stream on every path, and close errors are
                        // ignored so they cannot hide the outcome above.
                        try {
                            stream.close();
                        } catch (Exception e) {

                        }
                    }

                } catch (IOException e) {
                    MDToast.makeText(getActivity(), getResources().getString(R.string.title_gagal_memuat_foto)
                            , MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();

                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                MDToast.makeText(getActivity(), getResources().getString(R.string.title_gagal_memuat_foto)
                        , MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();

            }
        }
    }

    /**
     * Opens a single-date picker whose selectable window is computed from the server time and the
     * chosen type. Any exception while building or showing the picker is swallowed, so the tap
     * then does nothing.
     */
    private void openDateRangePickerStart() {

      try {
            final SublimePickerFragment pickerFrag = new SublimePickerFragment();
            pickerFrag.setCallback(new SublimePickerFragment.Callback() {
                @Override
                public void onCancelled() {

                }

                @Override
                public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                    int hourOfDay, int minute,
                                                    SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                    String recurrenceRule) {
                    // The same picked date is stored three ways: mStartDate in wire format for
                    // upload, the field text in display format, and dStart as a Date for day
                    // arithmetic.
                    mStartDate = sdf.format(selectedDate.getStartDate().getTime());
                    mEdtMulai.setText(mViewSdf.format(selectedDate.getStartDate().getTime()));
                    dStart = selectedDate.getStartDate().getTime();
                    try {
                        // dEnd may still be null if no end date has been picked. The calculation
                        // exception is then swallowed and mHowManyDays is left unchanged.
                        mHowManyDays = DefaultFormatter.calculateNumberOfDaysExcludeWeekends(dStart, dEnd);
                    } catch (Exception e) {
                    }
                }
            });
            // mystartcal sets the date shown when the picker opens, mystartcal1 is the earliest
            // allowed day and mystartcal2 the latest. If jamServer fails to parse, all three keep
            // the device's current time, so the range shrinks to the current day.
            Calendar mystartcal = Calendar.getInstance();
            Calendar mystartcal1 = Calendar.getInstance();
            Calendar mystartcal2 = Calendar.getInstance();
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                Date date = sdf.parse(jamServer);
                mystartcal = Calendar.getInstance();
                mystartcal.setTime(date);
                mystartcal1.setTime(date);
                mystartcal2.setTime(date);
                // Worked cases, counted from the server day: "Cuti" with 5 days allows day 0 to
                // day 30, and "Cuti" with 2 days allows day 0 to addMaxdaysCuti. "Melahirkan"
                // allows addMindaysCuti to 30, and any other type allows addMindaysCuti to
                // addMaxdaysCuti. A non-numeric day count makes Integer.valueOf throw after
                // setTime, leaving the window at the server day only.
                if(mKeperluan.getText().toString().equals("Cuti")) {
                    if(Integer.valueOf(mJumlah.getText().toString())>3) {
                        mystartcal1.add(Calendar.DAY_OF_YEAR, 0);
                        mystartcal2.add(Calendar.DAY_OF_YEAR, 30);
                    }else{
                        mystartcal1.add(Calendar.DAY_OF_YEAR, 0);
                        mystartcal2.add(Calendar.DAY_OF_YEAR, AppConstants.addMaxdaysCuti);
                    }
                }else if (mKeperluan.getText().toString().equals("Melahirkan")) {
                    mystartcal1.add(Calendar.DAY_OF_YEAR, AppConstants.addMindaysCuti);
                    mystartcal2.add(Calendar.DAY_OF_YEAR, 30);
                }else{
                    mystartcal1.add(Calendar.DAY_OF_YEAR, AppConstants.addMindaysCuti);
                    mystartcal2.add(Calendar.DAY_OF_YEAR, AppConstants.addMaxdaysCuti);
                }
            } catch (Exception e) {

            }
            long today = System.currentTimeMillis();
            SublimeOptions options = new SublimeOptions();
            options.setCanPickDateRange(false);
            options.setDateRange(mystartcal1.getTimeInMillis(), mystartcal2.getTimeInMillis());
            options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);

            // Opens the picker on the server's current day rather than the device date.
            options.setDateParams(mystartcal);
            Bundle bundle = new Bundle();
            bundle.putParcelable("SUBLIME_OPTIONS", options);
            pickerFrag.setArguments(bundle);
            pickerFrag.setStyle(SublimePickerFragment.STYLE_NO_TITLE, 0);
            // Both pickers use the tag SUBLIME_PICKER on the same fragment manager.
            pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
        } catch (Exception e) {
    }

    }

    /**
     * Unlike the start picker, this one sets no date range, so any date can be chosen, including
     * one before the start date.
     */
    private void openDateRangePickerEnd() {

        final SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(mEndDateCallback);
        long today = System.currentTimeMillis();
        SublimeOptions options = new SublimeOptions();
        options.setCanPickDateRange(false);
        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);
        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);
        pickerFrag.setStyle(SublimePickerFragment.STYLE_NO_TITLE, 0);
        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * Kept in a field, so every opening of the end picker reuses this one callback instance.
     */
    private SublimePickerFragment.Callback mEndDateCallback = new SublimePickerFragment.Callback() {
        @Override
        public void onCancelled() {

        }

        @Override
        public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                            int hourOfDay, int minute,
                                            SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                            String recurrenceRule) {
            // mEndDate and the field text come from getEndDate, while dEnd comes from
            // getStartDate.
            mEndDate = sdf.format(selectedDate.getEndDate().getTime());
            mEdtSelesai.setText(mViewSdf.format(selectedDate.getEndDate().getTime()));
            dEnd = selectedDate.getStartDate().getTime();
            try {
                mHowManyDays = DefaultFormatter.calculateNumberOfDaysExcludeWeekends(dStart, dEnd);
            } catch (Exception e) {
            }
        }
    };

    public static class DateUtil {
        /**
         * Calendar handles month and year rollover, so adding 3 days to the 30th of a 31-day month
         * gives the 2nd of the next month.
         */
        public static Date addDays(Date date, int days) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.DATE, days); //minus number would decrement the days
            return cal.getTime();
        }
    }

    /**
     * Loads the request types using the saved token, or an empty string if none is saved. The
     * arrays are rebuilt only when the response is successful, errCode is 0 and the list is
     * non-empty. Otherwise they keep their previous contents, which are null on first load.
     * Network failures and exceptions are silent.
     */
    public void mGetConstanta() {
        try {
            String mToken = PreferenceManager.getDefaultSharedPreferences(getActivity()).
                    getString(getResources().getString(R.string.pref_token), "");
            // Unlike the other two requests, this Retrofit instance uses the default OkHttp client
            // without the TIMEOUT_REQUEST settings.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface apiInterface = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseConstanta> getConstanta = apiInterface.mGetConstanta(mToken);

            getConstanta.enqueue(new Callback<ResponseConstanta>() {
                @Override
                public void onResponse(Call<ResponseConstanta> call, Response<ResponseConstanta> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            if (response.body().getDataConstanta().size() > 0) {
                                // Each array is sized to the list length, so index i lines up
                                // across all three arrays and with the item order in the type
                                // dialog.
                                mIdConstanta = new Integer[response.body().getDataConstanta().size()];
                                mNamaConstanta = new String[response.body().getDataConstanta().size()];
                                valueConstanta = new String[response.body().getDataConstanta().size()];
                                int i = 0;
                                for (i = 0; i < response.body().getDataConstanta().size(); i++) {
                                    mIdConstanta[i] = response.body().getDataConstanta().get(i).getConstantaID();
                                    mNamaConstanta[i] = response.body().getDataConstanta().get(i).getName();
                                    valueConstanta[i] = response.body().getDataConstanta().get(i).getValue();
                                }
                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<ResponseConstanta> call, Throwable t) {
                }
            });
        } catch (Exception e) {

        }
    }

  /**
   * Sends the request as text/plain parts: type id, employee id from preferences, day count, start
   * date, note, and isFinish as the string "true" or "false". An optional image part is added when
   * a photo exists. The caller must already have shown the loading dialog, because every branch
   * here dismisses it.
   */
  public void mCreateDayOff() {

      try {
          RequestBody rConstantaId = RequestBody.create(MediaType.parse("text/plain"), constanta.toString());
          RequestBody rEmployeeId = RequestBody.create(MediaType.parse("text/plain"),
                  PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_employeeid), ""));
          RequestBody rDuration = RequestBody.create(MediaType.parse("text/plain"), Validation.mGetText(mJumlah));
          RequestBody rDate = RequestBody.create(MediaType.parse("text/plain"), mStartDate);
          RequestBody rNotes = RequestBody.create(MediaType.parse("text/plain"), Validation.mGetText(mEdtNote));
          RequestBody isFinish = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(cbFinish.isChecked()));

        MultipartBody.Part mFile;
          // The image part is named "File", and its content type is guessed from the file name's
          // extension.
          if (returnUri != null && file.exists()) {
              RequestBody requestBody1 = RequestBody.create(
                      MediaType.parse(URLConnection.guessContentTypeFromName(file.getName())),
                      file
              );
              mFile = MultipartBody.Part.createFormData("File",
                      file.getName(),
                      requestBody1
              );
         } else {
              mFile = null;
          }
            String mToken = PreferenceManager.getDefaultSharedPreferences(getActivity()).
                    getString(getResources().getString(R.string.pref_token), "");
            // Connect, read and write timeouts all use TIMEOUT_REQUEST seconds, because this
            // request may carry an image.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST,TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST,TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST,TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface apiInterface = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseGeneralRequestAttendance> mCreateDayoff = apiInterface.mCreateDayOff(mToken, rConstantaId, rEmployeeId, rDuration, rDate, rNotes,isFinish, mFile);

            mCreateDayoff.enqueue(new Callback<ResponseGeneralRequestAttendance>() {
                @Override
                public void onResponse(Call<ResponseGeneralRequestAttendance> call, Response<ResponseGeneralRequestAttendance> response) {
                    try {
                        // The loading dialog is dismissed before the response is inspected, so it
                        // is closed on success as well as on error.
                        loading.dismiss();
                        if (response.isSuccessful()) {
                            if (response.body().getErrCode() == 0) {

                                // The request counts as accepted only when errCode is 0 and the
                                // returned data's status is null. A non-null status shows an error
                                // dialog with the server's result text. Both dialogs navigate to
                                // ListCutiActivity when confirmed.
                                if (response.body().getData().getStatus()==null) {
                                    final SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE);
                                    pDialog.setTitleText(getResources().getString(R.string.title_sukses));
                                    pDialog.setContentText("");
                                    pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            Intent intent = new Intent(getActivity(), ListCutiActivity.class);
                                            // With CLEAR_TOP, an existing ListCutiActivity in the
                                            // task is brought forward and the activities above it
                                            // are closed. NEW_TASK allows starting it from this
                                            // context.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                                    | Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);

                                        }
                                    }).show();
                                    // The confirm button is looked up and recolored only after
                                    // show(), because the dialog's views exist only once it is
                                    // displayed.
                                    Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                    btn.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                                    btn.setTextColor(getResources().getColor(R.color.colorWhite));
                                }else{
                                    final SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE);
                                    pDialog.setTitleText(getResources().getString(R.string.title_gagal));
                                    pDialog.setContentText(response.body().getData().getResult());
                                    pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            Intent intent = new Intent(getActivity(), ListCutiActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                                    | Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);

                                        }
                                    }).show();
                                    Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                    btn.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                                    btn.setTextColor(getResources().getColor(R.color.colorWhite));
                                }

                            } else {
                                // A non-zero errCode gets the generic error toast and a redirect.
                                // The nested try swallows failures such as getActivity() returning
                                // null after the fragment is detached.
                                try {

                                    loading.dismiss();
                                    MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error)
                                            , MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                    redirected();
                                } catch (Exception e) {
                                }
                            }
                        } else {
                            try {
                                loading.dismiss();
                                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error)
                                        , MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                redirected();
                            } catch (Exception e) {
                            }
                        }
                    } catch (Exception e) {
                        try {
                            loading.dismiss();
                            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error)
                                    , MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            redirected();
                        } catch (Exception e1) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneralRequestAttendance> call, Throwable t) {
                    try {
                        loading.dismiss();
                        MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error)
                                , MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        redirected();
                    } catch (Exception e) {
                    }

                }
            });
        }catch (Exception e){
            try {
                loading.dismiss();
                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error)
                        , MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                redirected();
            } catch (Exception e1) {
            }
        }
    }
    /**
     * Clears old errors, then requires four fields to be non-empty: start date, day count, type
     * (read into mSelesai) and note. Every empty field gets an error, but focus goes to the last
     * failing one in check order. For example, an empty start and an empty note both show errors,
     * and focus lands on the note.
     */
    private void mAttemptCreateDayOff() {
        mEdtMulai.setError(null);
        mJumlah.setError(null);
        mKeperluan.setError(null);
        mEdtNote.setError(null);

        String mSMulai = mEdtMulai.getText().toString();
        String mJmlHari = mJumlah.getText().toString();
        String mSelesai = mKeperluan.getText().toString();
        String mNote = mEdtNote.getText().toString();

        boolean cancel = false;
        View focusView = null;

        if (TextUtils.isEmpty(mSMulai)) {
            mEdtMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mEdtMulai;
            cancel = true;
        }
        if (TextUtils.isEmpty(mJmlHari)) {
            mJumlah.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mJumlah;
            cancel = true;
        }
        if (TextUtils.isEmpty(mSelesai)) {
            mKeperluan.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mKeperluan;
            cancel = true;
        }

        if (TextUtils.isEmpty(mNote)) {
            mEdtNote.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mEdtNote;
            cancel = true;
        }


        // The request is sent only when every check passes, and the loading dialog is shown first
        // so the callbacks have something to dismiss.
        if (cancel) {
            focusView.requestFocus();
        } else {

            loading.show();
            mCreateDayOff();

        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mKeperluan) {
            try {
                // If the types have not loaded, reading length on the null array throws, and the
                // catch below fetches them again. The first tap then only starts the load, and a
                // later tap opens the list.
                if (mIdConstanta.length == 0) {
                    mGetConstanta();
                } else {
                    final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mKeperluan.getWindowToken(), 0);

                    new AlertDialog.Builder(getActivity())
                            .setItems(mNamaConstanta, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int item) {
                                    // Picking a type clears the start date, because the allowed
                                    // start range depends on the type.
                                    mKeperluan.setText(mNamaConstanta[item]);
                                    mEdtMulai.setText("");
                                    // An empty value means the user supplies the day count, and
                                    // only "Sakit" shows the checkbox row. A non-empty value
                                    // prefills the day count, which stays editable only for
                                    // "Menikah". Every path except empty-value "Sakit" unchecks
                                    // cbFinish.
                                    if(valueConstanta[item].equals("")){
                                            mJumlah.setEnabled(true);
                                            mJumlah.setText("");
                                            if(mNamaConstanta[item].equals("Sakit")){
                                                llCheckbox.setVisibility(View.VISIBLE);
                                            }else{
                                                llCheckbox.setVisibility(View.GONE);
                                                cbFinish.setChecked(false);
                                            }

                                    }else{
                                        llCheckbox.setVisibility(View.GONE);
                                        cbFinish.setChecked(false);
                                        if(mNamaConstanta[item].equals("Menikah")){
                                            mJumlah.setEnabled(true);
                                            mJumlah.setText(valueConstanta[item]);
                                        }else {
                                            mJumlah.setEnabled(false);
                                            mJumlah.setText(valueConstanta[item]);
                                        }
                                    }
                                    // The id is taken from the same index as the chosen name,
                                    // which is why the three arrays must stay aligned.
                                    constanta = mIdConstanta[item];
                                    imm.hideSoftInputFromWindow(mKeperluan.getWindowToken(), 0);
                                }
                            }).show();
                }
            } catch (Exception e) {
                mGetConstanta();
            }

        } else if (v.getId() == R.id.mEdtMulai) {
            // "Cuti" requires a day count before picking a start date, because the start window
            // depends on it: more than 3 days gives a 30-day window. When jamServer is still
            // empty, the tap only fetches it, and the picker opens on a later tap.
            if(mKeperluan.getText().toString().equals("Cuti")) {
                if (!TextUtils.isEmpty(mJumlah.getText().toString())) {
                    if (jamServer.equals("")) {
                        mGetServerTim();
                    } else {
                        openDateRangePickerStart();
                    }
                } else {
                    MDToast.makeText(getActivity(), getResources().getString(R.string.title_isian_harus_diisi)
                            , MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                }
            }else{
                if (jamServer.equals("")) {
                    mGetServerTim();
                } else {
                    openDateRangePickerStart();
                }
            }
        } else if (v.getId() == R.id.mButtonSend) {
            mAttemptCreateDayOff();
        }
        else if (v.getId() == R.id.imgClose) {
            dismiss();
        }
        else if (v.getId() == R.id.mEdtJumlahHari) {
            // The day count is chosen from the array_cuti resource list. For "Cuti" the start date
            // is cleared, because changing the count changes the allowed start window.
            final String[] mJmlHari = getResources().getStringArray(R.array.array_cuti);
            final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mJumlah.getWindowToken(), 0);
            new AlertDialog.Builder(getActivity())
                    .setItems(mJmlHari, (dialog, item) -> {
                        mJumlah.setText("");
                        mJumlah.setText(mJmlHari[item]);
                        imm.hideSoftInputFromWindow(mJumlah.getWindowToken(), 0);
                        if (mKeperluan.getText().toString().equals("Cuti")) {
                            mEdtMulai.setText("");
                        }
                    }).show();
        }
    }
    /**
     * Stores the server's time string in jamServer only when errCode is 0. On an HTTP error the
     * body is null, the exception is swallowed, and jamServer stays as it was, so the start field
     * keeps retrying the fetch.
     */
    private void mGetServerTim() {
        try {
            String mToken = PreferenceManager.getDefaultSharedPreferences(getActivity()).
                    getString(getResources().getString(R.string.pref_token), "");
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST,TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST,TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST,TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
            RegisterAPIInterface apiInterface = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseServerTime> getServerTim = apiInterface.getServerTime(mToken);

            getServerTim.enqueue(new Callback<ResponseServerTime>() {
                @Override
                public void onResponse(Call<ResponseServerTime> call, Response<ResponseServerTime> response) {
                    try {
                        if (response.body().getErrCode() == 0) {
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
    void checkTglMasuk(){
        // Uses the non-short-circuit & operator, so all three lengths are read. The row appears
        // only when the type, day count and start date are all filled.
        boolean mCheck = mJumlah.getText().length() > 0 & mKeperluan.getText().length() > 0 & mEdtMulai.getText().length() > 0;

        if(mCheck){
            llLast.setVisibility(View.VISIBLE);
            Calendar cal = Calendar.getInstance();
            try {
                cal.setTime(dStart);
                // The return date is dStart plus the day count in calendar days, with weekends
                // included. For example, a start on the 10th with 3 days shows the 13th. If dStart
                // is null or the count is not an integer, the row stays visible with its previous
                // text.
                cal.add(Calendar.DAY_OF_MONTH, Integer.parseInt(mJumlah.getText().toString()));
                String srtDate = "Tanggal masuk "+" <b>"+mViewSdf.format(cal.getTime())+"</b>";
                txtLastTitle.setText(Html.fromHtml(srtDate));
            } catch (Exception e) {

            }
        }else{
            llLast.setVisibility(View.GONE);
        }
    }
    /**
     * Opens ListCutiActivity with the same CLEAR_TOP and NEW_TASK flags used by the result
     * dialogs, so every error path ends on that list screen.
     */
    void redirected(){
        Intent i = new Intent(getActivity(), ListCutiActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }
}
