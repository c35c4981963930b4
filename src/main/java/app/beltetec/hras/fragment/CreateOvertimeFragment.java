/*
 * Shows a full-screen dialog form for filing an overtime request: a start and end date-time, a
 * note and one photo, sent as a multipart POST. When the view is created it fetches the server
 * time into jamServer, and the date pickers take their initial day and their limits from that
 * value. A shared-preference string, pref_overtime_option, equal to "true" switches the photo
 * source to the EasyImage camera and makes each chosen start time trigger an attendance lookup; if
 * the start falls in the window after the returned wpOut time, the end is filled from the
 * attendance timeOut and locked through isInRange. Send runs mAttemptCreateOvertime, which checks
 * the fields, the photo and the time order before mCreateOvertime uploads. A successful upload
 * shows a success dialog, and failures reported by or while reaching the server show a toast and
 * reopen OvertimeActivity.
 */
package app.beltetec.hras.fragment;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TimePicker;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.OvertimeActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataOvertimeAttendance;
import app.beltetec.hras.model.ResponseCreateOvertimes;
import app.beltetec.hras.model.ResponseDataOvertimeAttendance;
import app.beltetec.hras.model.ResponseServerTime;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.CompressImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.canhub.cropper.CropImage;
import com.google.android.material.textfield.TextInputLayout;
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
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import pl.aprilapps.easyphotopicker.ChooserType;
import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;
import pl.aprilapps.easyphotopicker.MediaFile;
import pl.aprilapps.easyphotopicker.MediaSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CreateOvertimeFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Built near the end of onCreateView, after the photo listeners are attached; those listeners
     * read it only when tapped, so it is set by then. It opens the camera and handles results when
     * the overtime option is "true".
     */
    EasyImage easyImage;
    private static final String TAG = CreateOvertimeFragment.class.getSimpleName();
    /**
     * yyyy-MM-dd format that produces dtStartPost and dtEndPost, the date part sent to the server.
     */
    private DateFormat sdf;
    /**
     * Display format for the dates shown in the start and end fields, with the month as a short
     * name.
     */
    private DateFormat mViewSdf;
    private SweetAlertDialog loading;
    private String mStartDate = "";
    private String mEndDate = "";
    /**
     * Initial values for the date and time pickers; openDateRangePickerStart and
     * openDateRangePickerEnd reset them from the server time each time they open a picker. hour1
     * and minutes1 keep the last time picked in either picker.
     */
    int cYear, cMonth, cDay, cHour, cMinute,hour1,minutes1;
    private Button mButtonSend,mButtonCancel;
    private Uri returnUri = null;
    private String mCurrentPhotoPath;
    private ImageView mImageView,mImageChoose,imgClose;
    static final int REQUEST_IMAGE_CAPTURE = 1;
    /**
     * Server time text, parsed as yyyy-MM-dd'T'HH:mm:ss. It stays empty until mGetServerTim
     * succeeds, and while it is empty a tap on the start or end field fetches it again instead of
     * opening a picker.
     */
    private String jamServer="";
    /**
     * Photo to upload. It stays null until a pick or crop succeeds, and mAttemptCreateOvertime
     * refuses to send while it is null.
     */
    private File file = null;
    /**
     * True when the last attendance lookup placed the start inside the window from wpOut to wpOut
     * plus addLemburOption minutes. While true, the end is filled automatically and tapping the
     * end field shows a toast instead of a picker.
     */
    private boolean isInRange = false;
    /**
     * Bounds of that window as text, used only in the toast shown when the end field is tapped.
     */
    private String timeWPOut="",timeWPOutPlus = "";
    private Bitmap rotatedBitmap;
    EditText mEdtNote,mEdtSelesai,mEdtMulai;
    TextInputLayout mLayoutSelesai,mLayoutMulai,mReason;
    TimePickerDialog timePickerDialog;
    /**
     * The jm values hold HH:mm, the dt values hold the display date, and the Post values hold
     * yyyy-MM-dd; each Post value is joined with its jm value by "T" for the request.
     */
    private String jmStart,jmEnd,dtStart,dtEnd, dtStartPost, dtEndPost,deviceModel,fullStart,fullEnd;
    private Integer mHowManyDays;
    private Integer[] mIdConstanta;
    private String[] mNamaConstanta;
    private Integer constanta;

    /**
     * Builds a bare, untitled Dialog with a white background that fills the screen. The view
     * returned from onCreateView is then set as the dialog's content by DialogFragment, replacing
     * the empty RelativeLayout.
     */
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        RelativeLayout mainLayout = new RelativeLayout(getActivity());
        mainLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(mainLayout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        // Runs after setContentView so that the window is stretched to full width and height
        // rather than wrapped around its content.
        dialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    /**
     * Binds the form views, wires the click handlers, prepares the loading dialog and EasyImage,
     * then requests the server time so that the pickers can be bounded by it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_create_overtime, container, false);

        mLayoutMulai = view.findViewById(R.id.mLayoutMulai);
        mLayoutSelesai = view.findViewById(R.id.mLayoutSelesai);
        mEdtSelesai = view.findViewById(R.id.mEdtSelesai);
        mEdtMulai = view.findViewById(R.id.mEdtMulai);
        mEdtNote = view.findViewById(R.id.mEdtNote);
        mButtonSend = view.findViewById(R.id.mButtonSend);
        mImageView = view.findViewById(R.id.mImageView);
        mImageChoose = view.findViewById(R.id.mImageChoose);
        mButtonCancel = view.findViewById(R.id.mButtonCancel);
        imgClose = view.findViewById(R.id.imgClose);
        imgClose.setOnClickListener(this);
        mEdtMulai.setOnClickListener(this);
        mEdtSelesai.setOnClickListener(this);

        mButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dismiss();
            }
        });
        // Both patterns use the device's default locale and time zone.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMM yyyy");
        // A non-cancelable progress dialog shown before the attendance lookup and the upload; each
        // callback path of those calls dismisses it.
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#071f4b"));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        mButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dismiss();
            }
        });
        mButtonSend.setOnClickListener(this);
        // Picking needs READ_EXTERNAL_STORAGE. If it is not granted, the permission is requested
        // with code 2000 and nothing else happens, so the pick only starts on a later tap once the
        // permission is granted.
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2000);
                }else {
                    // With the option "true" the EasyImage camera opens; otherwise the cropper
                    // opens, and there the user chooses an image and crops it.
                    if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_overtime_option), "").equals("true")) {
                        easyImage.openCameraForImage(CreateOvertimeFragment.this);
                    }else{
                        startCropImageActivity();
                    }
                }
            }
        });
        // Same behaviour as a tap on mImageView, so the placeholder and the preview both start a
        // new pick.
        mImageChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2000);
                }else{
                    if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_overtime_option), "").equals("true")) {
                        easyImage.openCameraForImage(CreateOvertimeFragment.this);
                    }else {
                        startCropImageActivity();
                    }
                }
            }
        });
        // allowMultiple is enabled, but onMediaFilesPicked keeps only the last file of the batch
        // in file.
        easyImage = new EasyImage.Builder(getActivity())
               .setChooserTitle("Pick media")
               .setCopyImagesToPublicGalleryFolder(false)
               .setChooserType(ChooserType.CAMERA_AND_GALLERY)
               .setFolderName("EasyImage sample")
               .allowMultiple(true)
               .build();
        int width = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getActivity().getWindow().getAttributes());
        layoutParams.width = width - 30;

        // Keeps the soft keyboard hidden on the host activity's window, so it does not pop up over
        // the form.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Asynchronous; jamServer may still be empty when the user first taps a date field.
        mGetServerTim();
        return view;
    }

    /**
     * Launches the cropper with its default options. Passing this fragment routes the result to
     * onActivityResult with CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void startCropImageActivity() {
        CropImage.activity()
                .start(getActivity(), this);
    }
    /**
     * Opens the system picker for external images with request code 1000.
     */
    void startGallery() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickIntent, 1000);
    }
    /**
     * Asks a camera app to write Pic.jpg at the external storage root, through a file URI that is
     * also kept in returnUri. The request code is 100.
     */
    public void takePhoto() {
        Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        File cameraFolder = new File(android.os.Environment.getExternalStorageDirectory(), "Pic.jpg");
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFolder));
        returnUri = Uri.fromFile(cameraFolder);
        startActivityForResult(cameraIntent, 100);
        Log.v(TAG, "takePhoto 100");
    }
    /**
     * The preference decides which handler reads the result. It is read again here rather than at
     * launch, so it must not change between starting a pick and receiving its result. Any
     * exception is logged with its message and the form stays unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_overtime_option), "").equals("true")) {
                easyImage.handleActivityResult(requestCode, resultCode, data, getActivity(), new DefaultCallback() {
                    @Override
                    public void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source) {
                        // Each file overwrites the previous one, so with several files the last
                        // one becomes the upload and the preview.
                        for (MediaFile mediaFile : imageFiles) {
                            file = mediaFile.getFile();
                            mImageChoose.setVisibility(View.GONE);
                            mImageView.setVisibility(View.VISIBLE);
                            mImageView.setImageURI(Uri.fromFile(mediaFile.getFile()));
                        }
                    }
                    @Override
                    public void onImagePickerError(Throwable error, MediaSource source) {
                        error.printStackTrace();
                    }
                    @Override
                    public void onCanceled(MediaSource source) {}
                });
            }else{
                // Only the cropper's request code is handled in this branch; other codes are
                // ignored.
                if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    // RESULT_OK is the static Activity constant, reached through the activity
                    // instance.
                    if (resultCode == getActivity().RESULT_OK) {
                        mImageChoose.setVisibility(View.GONE);
                        mImageView.setVisibility(View.VISIBLE);
                        // The preview uses the crop URI, but the upload uses a copy written by
                        // saveToSD. If that write throws, the photo is cleared and a warning shown.
                        mImageView.setImageURI(result.getUri());
                        try {
                            // Decodes the cropped URI into a Bitmap and saves it through
                            // BitmapImage.saveToSD. The returned File becomes the upload.
                            file = BitmapImage.saveToSD(MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), result.getUri()));
                        } catch (IOException e) {
                            e.printStackTrace();
                            file = null;
                            mImageView.setVisibility(View.GONE);
                            mImageChoose.setVisibility(View.VISIBLE);
                            MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.title_gagal_memuat_foto), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
                            mdToast.show();
                        }
                    } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                        MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.title_gagal_memuat_foto), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
                        mdToast.show();
                    }
                }

            }
        } catch (Exception e) {
            Log.v(TAG,e.getMessage());
        }
    }
    /**
     * Writes the chosen date to mStartDate as dd/MM/yyyy and puts the display form in mEdtMulai.
     * It opens on the current cYear, cMonth and cDay.
     */
    private void openDateRangePicker() {
        DatePickerDialog simpleDateDialog = new DatePickerDialog(getActivity(), R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                try {
                    // The parse-then-format round trip pads the parts. For example, day 5 with
                    // month index 2 gives "5/3/yyyy", which formats back as "05/03/yyyy".
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    // the picker's month is zero-based
                    Date date = sdf.parse(day + "/" + (month + 1) + "/" + year);
                    mStartDate = sdf.format(date.getTime());
                    mEdtMulai.setText(mViewSdf.format(date.getTime()));
                } catch (ParseException ignored) {
                }
            }
        }, cYear, cMonth, cDay);
        simpleDateDialog.show();
    }
    /**
     * Opens the start date picker and then a time picker, both seeded from the server time. If
     * jamServer does not parse, the exception is swallowed and all three calendars stay at the
     * device's current moment without any day offsets, so the minimum and maximum dates both sit
     * at now.
     */
    private void openDateRangePickerStart() {
        Calendar myCalendar = Calendar.getInstance();
        Calendar minCal = Calendar.getInstance();
        Calendar maxCal = Calendar.getInstance();
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(jamServer);
            myCalendar = Calendar.getInstance();
            myCalendar.setTime(date);
            minCal.setTime(date);
            maxCal.setTime(date);
            // The limits are whole-day offsets from the server day. With offsets of -2 and +1, for
            // example, a server day of the 10th allows the 8th through the 11th.
            minCal.add(Calendar.DAY_OF_YEAR, AppConstants.addMindaysLembur);
            maxCal.add(Calendar.DAY_OF_YEAR, AppConstants.addMaxdaysLembur);
        }catch (Exception e){
        }
        Calendar c = Calendar.getInstance();
        cDay = myCalendar.get(Calendar.DAY_OF_MONTH);
        cMonth = myCalendar.get(Calendar.MONTH);
        cYear = myCalendar.get(Calendar.YEAR);
        // The time picker opens at the server's hour and minute.
        cHour = myCalendar.get(Calendar.HOUR_OF_DAY);
        cMinute = myCalendar.get(Calendar.MINUTE);
        DatePickerDialog simpleDateDialog = new DatePickerDialog(getActivity(), R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // The DatePicker month is zero-based. Single digits are padded, so year Y, month
                // index 2 and day 5 give "Y-03-05".
                int numMonth = month+1;
                String numDay, numMonths;
                if (day>9){
                    numDay = String.valueOf(day);
                }else{
                    numDay = "0"+String.valueOf(day);
                }
                if (numMonth>9){
                    numMonths = String.valueOf(numMonth);
                }else{
                    numMonths = "0"+String.valueOf(numMonth);
                }
                String dateString = String.valueOf(year)+"-"+numMonths+"-"+numDay;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date = null;
                try {
                    date = sdf.parse(dateString);
                    // The qualified name is needed because the local sdf shadows the field. Both
                    // use yyyy-MM-dd, so dtStartPost equals dateString after the round trip.
                    dtStartPost = CreateOvertimeFragment.this.sdf.format(date.getTime());
                    dtStart = mViewSdf.format(date.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // cMonth receives the 1-based month here, but both picker methods overwrite these
                // fields from the server time before their next use.
                cYear=year;
                cMonth=numMonth;
                cDay=day;
                // 24-hour time picker; everything that depends on the start happens in onTimeSet,
                // after both the date and the time are chosen.
                timePickerDialog = new TimePickerDialog(getActivity(), R.style.DialogTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                        String time, hours, minutes;
                        if (hour > 9) {
                            hours = String.valueOf(hour);
                        } else {
                            hours = "0" + String.valueOf(hour);
                        }
                        if (minute > 9) {
                            minutes = String.valueOf(minute);
                        } else {
                            minutes = "0" + String.valueOf(minute);
                        }
                        // Builds HH:mm, for example hour 7 and minute 5 give "07:05". The field
                        // shows the display date, three spaces and the time.
                        hour1 = hour;
                        minutes1 = minute;
                        time = hours + ":" + minutes;
                        jmStart = time;
                        mEdtMulai.setText(dtStart+"   "+jmStart);
                        // Only with the option "true". If an earlier start had filled the end
                        // automatically, the end is cleared because it belonged to that start.
                        // isInRange itself is reset by GetAttendance, which then decides whether
                        // to fill the end again.
                        if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_overtime_option), "").equals("true")) {
                            if (isInRange){
                                mEdtSelesai.setText("");
                                dtEnd = "";
                                jmEnd = "";
                                dtEndPost = "";
                            }
                            loading.show();
                            GetAttendance();
                        }
                    }
                }, cHour, cMinute, true);
                timePickerDialog.show();

            }
        }, cYear, cMonth, cDay);
        // Applies the limits computed from the server time; if parsing failed, they are the
        // device's current moment.
        simpleDateDialog.getDatePicker().setMinDate(minCal.getTimeInMillis());
        simpleDateDialog.getDatePicker().setMaxDate(maxCal.getTimeInMillis());
        simpleDateDialog.show();
    }
    /**
     * Same flow as openDateRangePickerStart, but writes dtEndPost, dtEnd and jmEnd into the end
     * field and performs no attendance lookup. onClick reaches it when the option is not "true",
     * or when it is "true" and the start is out of range.
     */
    private void openDateRangePickerEnd() {
        Calendar myCalendar = Calendar.getInstance();
        Calendar minCal = Calendar.getInstance();
        Calendar maxCal = Calendar.getInstance();
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(jamServer);
            myCalendar = Calendar.getInstance();
            myCalendar.setTime(date);

            minCal.setTime(date);
            maxCal.setTime(date);
            minCal.add(Calendar.DAY_OF_YEAR, AppConstants.addMindaysLembur);
            maxCal.add(Calendar.DAY_OF_YEAR, AppConstants.addMaxdaysLembur);
        }catch (Exception e){
        }
        Calendar c = Calendar.getInstance();
        cDay = myCalendar.get(Calendar.DAY_OF_MONTH);
        cMonth = myCalendar.get(Calendar.MONTH);
        cYear = myCalendar.get(Calendar.YEAR);
        cHour = myCalendar.get(Calendar.HOUR_OF_DAY);
        cMinute = myCalendar.get(Calendar.MINUTE);
        DatePickerDialog simpleDateDialog = new DatePickerDialog(getActivity(), R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                int numMonth = month+1;
                String numDay, numMonths;
                if (day>9){
                    numDay = String.valueOf(day);
                }else{
                    numDay = "0"+String.valueOf(day);
                }
                if (numMonth>9){
                    numMonths = String.valueOf(numMonth);
                }else{
                    numMonths = "0"+String.valueOf(numMonth);
                }
                String dateString = String.valueOf(year)+"-"+numMonths+"-"+numDay;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date = null;
                try {
                    date = sdf.parse(dateString);
                    // The qualified field name is used again because the local sdf shadows it.
                    dtEndPost = CreateOvertimeFragment.this.sdf.format(date.getTime());
                    dtEnd = mViewSdf.format(date.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                cYear=year;
                cMonth=numMonth;
                cDay=day;
                timePickerDialog = new TimePickerDialog(getActivity(), R.style.DialogTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                        String time, hours, minutes;
                        if (hour > 9) {
                            hours = String.valueOf(hour);
                        } else {
                            hours = "0" + String.valueOf(hour);
                        }
                        if (minute > 9) {
                            minutes = String.valueOf(minute);
                        } else {
                            minutes = "0" + String.valueOf(minute);
                        }
                        // hour1 and minutes1 are shared with the start picker, so they hold
                        // whichever time was picked last.
                        hour1 = hour;
                        minutes1 = minute;
                        time = hours + ":" + minutes;
                        jmEnd = time;
                        mEdtSelesai.setText(dtEnd+"   "+jmEnd);

                    }
                }, cHour, cMinute, true);
                timePickerDialog.show();

            }
        }, cYear, cMonth, cDay);
        simpleDateDialog.getDatePicker().setMinDate(minCal.getTimeInMillis());
        simpleDateDialog.getDatePicker().setMaxDate(maxCal.getTimeInMillis());
        simpleDateDialog.show();
    }
    /**
     * Posts the employee id and the start date to the attendance endpoint, then decides isInRange
     * from the returned wpOut. The caller shows loading first, and every callback path dismisses
     * it. Each call builds its own OkHttp client with TIMEOUT_REQUEST-second timeouts and its own
     * Retrofit instance.
     */
    public void GetAttendance(){
        try{
            String token = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token),""   );
            Map<String, String> fields = new HashMap<>();
            fields.put("employeeID", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_employeeid), ""));
            // Only the date goes to the server; the start time is compared locally once the
            // response arrives.
            fields.put("date", dtStartPost);
            OkHttpClient okClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface apiInterface = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDataOvertimeAttendance> call = apiInterface.getOvertimeAttendance(token,fields);
            call.enqueue(new Callback<ResponseDataOvertimeAttendance>() {
                @Override
                public void onResponse(Call<ResponseDataOvertimeAttendance> call, Response<ResponseDataOvertimeAttendance> response) {
                    try {
                        loading.dismiss();
                        if (response.isSuccessful()) {
                            // Window check. With a hypothetical wpOut of 17:00 and addLemburOption
                            // of 60, a start at 17:00 or 18:00 matches through isSameDateTime, and
                            // 17:30 is after wpOut and before wpOutPlus, so all three are in
                            // range. A start at 16:59 or 18:01 is out of range, and the end must
                            // be picked by hand.
                            if (response.body().getErrCode() == 0){
                                if (response.body().getData().getWpOut()!=null){
                                    Calendar calStart = Calendar.getInstance();
                                    Calendar wpOut = Calendar.getInstance();
                                    Calendar wpOutPlus = Calendar.getInstance();
                                    // The start has no seconds, so it is parsed with the
                                    // seconds-free formatter, while wpOut from the server is
                                    // parsed with the full one.
                                    calStart = DefaultFormatter.changeFormatToDateWithoutSecond(dtStartPost+"T"+jmStart);
                                    wpOut = DefaultFormatter.changeFormatToDate(response.body().getData().getWpOut());
                                    // Parsed a second time so that adding minutes to wpOutPlus
                                    // leaves wpOut unchanged.
                                    wpOutPlus = DefaultFormatter.changeFormatToDate(response.body().getData().getWpOut());
                                    wpOutPlus.add(Calendar.MINUTE,AppConstants.addLemburOption);
                                    Date dateWpout = wpOut.getTime();
                                    Date dateWOutPlus = wpOutPlus.getTime();
                                    timeWPOut = DefaultFormatter.changeFormatDateToString(dateWpout);
                                    timeWPOutPlus = DefaultFormatter.changeFormatDateToString(dateWOutPlus);
                                    if (DefaultFormatter.isSameDateTime(calStart,wpOut) || DefaultFormatter.isSameDateTime(calStart,wpOutPlus)){
                                        isInRange=true;
                                        ShowTglEnd(response.body().getData());
                                    }else {
                                        if (calStart.after(wpOut)){
                                            if (calStart.before(wpOutPlus)){
                                                isInRange=true;
                                                ShowTglEnd(response.body().getData());
                                            }else{
                                                isInRange=false;
                                            }
                                        }else{
                                            isInRange=false;
                                        }
                                    }
                                }else{
                                    isInRange=false;
                                }
                            }else{
                                // A nonzero error code counts as out of range and also shows the
                                // loading_error toast.
                                isInRange=false;
                                try {
                                    loading.dismiss();
                                    MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                    mdToast.show();
                                }catch (Exception e1){
                                }
                            }
                        }else{
                            // A 404 is treated as no attendance for that day: out of range, with
                            // no toast. Other HTTP errors only show a toast and leave isInRange as
                            // it was.
                            if (response.code() == 404) {
                                isInRange=false;
                            }else{
                                try {
                                    loading.dismiss();
                                    MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                    mdToast.show();
                                }catch (Exception e1){
                                }
                            }
                        }
                    }catch (Exception e){
                        try {
                            loading.dismiss();
                            MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();
                        }catch (Exception e2){
                        }
                    }
                }
                @Override
                public void onFailure(Call<ResponseDataOvertimeAttendance> call, Throwable t) {
                    try {
                        loading.dismiss();
                        MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                    }catch (Exception e){
                    }
                }
            });
        }catch (Exception e){
            e.toString();
            try {
                loading.dismiss();
                MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();
            }catch (Exception e1){
            }
        }
    }
    /**
     * Called only for an in-range start. If the data has a timeOut, the end is filled from it in
     * the display, time and yyyy-MM-dd forms. Otherwise the end is cleared, and isInRange stays
     * true, so the end field keeps showing a toast instead of a picker until a new start is
     * chosen.
     */
    public void ShowTglEnd(DataOvertimeAttendance data){

        if (data.getTimeOut()!=null) {
            dtEnd = DefaultFormatter.changeFormatDateWithOutHour(data.getTimeOut());
            jmEnd = DefaultFormatter.changeFormatDateHourOnly(data.getTimeOut());
            dtEndPost = DefaultFormatter.changeFormatDateYearMonthDay(data.getTimeOut());
            mEdtSelesai.setText(dtEnd + "   " + jmEnd);
        }else {
            try {
                mEdtSelesai.setText("");
                dtEnd = "";
                jmEnd = "";
                dtEndPost = "";
                loading.dismiss();
                // Compares the start's display date with jamServer passed through the same
                // formatter used for dtEnd. A match shows title_anda_belum_absen_out; any other
                // start shows title_tidak_ada_absen_out followed by the start date.
                if (dtStart.equals(DefaultFormatter.changeFormatDateWithOutHour(jamServer))){
                    MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.title_anda_belum_absen_out), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
                    mdToast.show();
                }else{
                    MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.title_tidak_ada_absen_out)+" "+dtStart, MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
                    mdToast.show();
                }
            } catch (Exception e1) {
            }
        }

    }
    /**
     * Builds the multipart request: the employee id, with "0" when it is unset, the start and end
     * as date plus "T" plus HH:mm with no seconds, the note, and the compressed photo. The caller
     * has already shown loading, and each outcome dismisses it.
     */
    public void mCreateOvertime() {
        try {
            String token;
            RequestBody requestBody = null;
            RequestBody fileBody = null;
            MultipartBody.Part requestFile = null;
            // Every text part is sent as text/plain.
            requestBody = RequestBody.create(MediaType.parse("text/plain"), PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_employeeid), "0"));
            RequestBody mStarts = RequestBody.create(MediaType.parse("text/plain"), dtStartPost + "T" + jmStart);
            RequestBody mEnd = RequestBody.create(MediaType.parse("text/plain"), dtEndPost + "T" + jmEnd);
            RequestBody descriptionBody = RequestBody.create(MediaType.parse("text/plain"), Validation.mGetText(mEdtNote));

            // If the file no longer exists on disk, requestFile stays null and the call is made
            // with it null.
            if (file.exists()) {
                // The content type is guessed from the file name's extension, for example ".jpg"
                // gives image/jpeg.
                String Imagetype = URLConnection.guessContentTypeFromName(file.getName());
                try {
                    // If compression throws, the request is not sent and the form stays open.
                    fileBody = RequestBody.create(MediaType.parse(Imagetype), CompressImage.compressImage(file, getActivity()));
                } catch (IOException e) {
                    e.printStackTrace();
                    loading.dismiss();
                    MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.title_gagal_memuat_foto), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
                    mdToast.show();
                    return;
                }
                // The server receives the photo under the form field name OvertimeFile, with the
                // original file name.
                requestFile = MultipartBody.Part.createFormData("OvertimeFile", file.getName(), fileBody);
            }
            token = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token), "");
            OkHttpClient okClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface apiInterface = retrofit.create(RegisterAPIInterface.class);
            // The argument order has to match the parameter order of
            // RegisterAPIInterface.mCreateOvertime.
            Call<ResponseCreateOvertimes> call = apiInterface.mCreateOvertime(token, mStarts, mEnd, descriptionBody, requestBody, requestFile);
            call.enqueue(new Callback<ResponseCreateOvertimes>() {
                @Override
                public void onResponse(Call<ResponseCreateOvertimes> call, Response<ResponseCreateOvertimes> response) {
                    try {
                        loading.dismiss();
                            if (response.isSuccessful()) {
                                // An error code of 0 means the request was accepted. The success
                                // dialog's confirm button reopens OvertimeActivity.
                                if (response.body().getErrCode() == 0){
                                    SweetAlertDialog mSweetAlertDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE);
                                    mSweetAlertDialog.setTitleText(getResources().getString(R.string.title_sukses));
                                    mSweetAlertDialog.setContentText("");
                                    mSweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            Intent homeActivity = new Intent(getActivity(), OvertimeActivity.class);
                                            homeActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(homeActivity);
                                        }
                                    });
                                    mSweetAlertDialog.show();
                                    // Styling comes after show() because the dialog's views are
                                    // created when it is first shown, and findViewById needs them.
                                    Button btn = (Button) mSweetAlertDialog.findViewById(R.id.confirm_button);
                                    btn.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                                    btn.setTextColor(getResources().getColor(R.color.colorWhite));
                                }else{
                                    try {
                                        loading.dismiss();
                                        MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                        mdToast.show();
                                        redirected();
                                    }catch (Exception e1){
                                    }
                                }
                            } else {
                                try {
                                    loading.dismiss();
                                    MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                    mdToast.show();
                                    redirected();
                                }catch (Exception e){
                                }
                            }
                    }catch (Exception e){
                        try {
                            loading.dismiss();
                            MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();
                            redirected();
                        }catch (Exception e2){
                        }
                    }
                }
                @Override
                public void onFailure(Call<ResponseCreateOvertimes> call, Throwable t) {
                    try {
                        loading.dismiss();
                        MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                        redirected();
                    }catch (Exception e){
                    }
                }
            });
        }catch (Exception e){
            e.toString();
            try {
                loading.dismiss();
                MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();
                redirected();
            }catch (Exception e1){
            }
        }
    }

    /**
     * Checks the form before sending. Every failed field gets an inline error, and focusView ends
     * on the last one checked, so the note wins over the end and the end wins over the start. A
     * missing photo or a bad time order returns early with a toast, before any focus moves.
     */
    private void mAttemptCreateOvertime() {
        mEdtMulai.setError(null);
        mEdtSelesai.setError(null);
        mEdtNote.setError(null);
        String start = mEdtMulai.getText().toString();
        String end = mEdtSelesai.getText().toString();
        String description = mEdtNote.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // The text can contain "null" when dtStart or jmStart was null as they were concatenated
        // into the field, so such text counts as empty.
        if (TextUtils.isEmpty(start) || start.contains("null")) {
            mEdtMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mEdtMulai;
            cancel = true;
        }
        if (TextUtils.isEmpty(end) || end.contains("null")) {
            mEdtSelesai.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mEdtSelesai;
            cancel = true;
        }

        if (TextUtils.isEmpty(description)) {
            mEdtNote.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mEdtNote;
            cancel = true;
        }
        if(file==null){
            MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.title_silahkan_pilih_foto_dahulu), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
            mdToast.show();
            return;
        }
        // The start gets ":59" and the end ":01", so equal minutes fail. For example, 18:00 to
        // 18:00 compares 18:00:59 with 18:00:01 and is rejected, while 18:00 to 18:01 compares
        // 18:00:59 with 18:01:01 and passes.
        String myStartDate = dtStartPost+"T"+jmStart+":59";
        String myEndDate = dtEndPost+"T"+jmEnd+":01";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            Date startDate = sdf.parse(myStartDate);
            Date endDate = sdf.parse(myEndDate);
            if (startDate.after(endDate)) {
                MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.title_waktu_selesai_harus_lebih_besar), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
                mdToast.show();
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Loading is shown before mCreateOvertime because that method only dismisses it.
        if (cancel) {
            focusView.requestFocus();
        } else {
            loading.show();
            mCreateOvertime();
        }
    }

    /**
     * Dispatches the clicks of the fields, Send and close registered with this. The cancel button
     * has its own listener.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mButtonSend){
            mAttemptCreateOvertime();
        }else if (v.getId() == R.id.imgClose){
            dismiss();
        }else if (v.getId() == R.id.mEdtMulai){
            // Without a server time, the tap only starts another fetch, with no message; the
            // picker opens on a later tap once the fetch succeeds.
            if (jamServer.equals("")){
                mGetServerTim();
            }else{
                openDateRangePickerStart();
            }
        }else if (v.getId() == R.id.mEdtSelesai){
            // With the option "true", an in-range start makes the end read-only. Tapping shows
            // either the window from timeWPOut to timeWPOutPlus, when the end is empty, or a
            // notice that it was filled automatically. Out of range, a start is required before
            // the end picker opens.
            if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_overtime_option), "").equals("true")) {
                if (isInRange) {
                    String selesai = mEdtSelesai.getText().toString();
                    if (TextUtils.isEmpty(selesai) || selesai.contains("null")) {
                        MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.title_waktu_selesai_otomatis_terisi_jika) +" "+ timeWPOut + " " + getResources().getString(R.string.title_sampai_dengan) + " " + timeWPOutPlus, MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
                        mdToast.show();
                    } else {
                        MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.title_waktu_selesai_otomatis_terisi), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
                        mdToast.show();
                    }
                } else {
                    String mulai = mEdtMulai.getText().toString();
                    if (TextUtils.isEmpty(mulai) || mulai.contains("null")) {
                        MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.title_pilih_waktu_mulai_dahulu), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
                        mdToast.show();
                    } else {
                        if (jamServer.equals("")){
                            mGetServerTim();
                        }else{
                            openDateRangePickerEnd();
                        }
                    }
                }
            }else{
                // With the option off, the end is always picked by hand, once the server time is
                // known.
                if (jamServer.equals("")){
                    mGetServerTim();
                }else{
                    openDateRangePickerEnd();
                }
            }
        }
    }
    /**
     * Fetches the server time with the token and stores it in jamServer when the error code is 0.
     * Every failure is silent, including a missing body, which throws inside the try and is
     * ignored, so jamServer stays as it was.
     */
    private void mGetServerTim() {
        try {
            String token = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token),""   );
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

            RegisterAPIInterface apiInterface = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseServerTime> call = apiInterface.getServerTime(token);
            call.enqueue(new Callback<ResponseServerTime>() {
                @Override
                public void onResponse(Call<ResponseServerTime> call, Response<ResponseServerTime> response) {
                    try {
                        if (response.body().getErrCode() == 0){
                            jamServer = response.body().getData();
                        }
                    }catch (Exception e){

                    }
                }
                @Override
                public void onFailure(Call<ResponseServerTime> call, Throwable t) {
                }
            });
        }catch (Exception e){

        }
    }
    /**
     * Opens OvertimeActivity with NEW_TASK and CLEAR_TOP, so an existing instance in the task
     * comes to the front and the activities above it are closed.
     */
    void redirected(){
        Intent homeActivity = new Intent(getActivity(), OvertimeActivity.class);
        homeActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(homeActivity);
    }

    /**
     * Requests CAMERA first and WRITE_EXTERNAL_STORAGE second, one per call, through the activity
     * with code 100, so the grant result goes to the activity. Only when both are granted is a
     * temp file created and the camera given its URI.
     */
    private void mOpenCamera() {
        String postFix = "." + getContext().getPackageName();
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (ActivityCompat.checkSelfPermission(getContext(),
                Manifest.permission.CAMERA) == (PackageManager.PERMISSION_DENIED)) {
            Log.v("cropPhoto", "if");
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.CAMERA},
                    100);
        } else if (ActivityCompat.checkSelfPermission(getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == (PackageManager.PERMISSION_DENIED)) {
            Log.v("cropPhoto", "if");

            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    100);
        } else {

            // Continue only if the File was successfully created
            File photoFile = createImageFile();
            if (photoFile != null) {

                // The authority is the package name, then a dot, then the package name again; for
                // a package "a.b" that is "a.b.a.b". It has to match the FileProvider declared for
                // the app.
                Uri photoURI = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + postFix, photoFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                // From Lollipop on, the grant flag on the intent reaches the camera app. Older
                // versions grant write and read on the URI to every activity that can handle the
                // intent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } else {
                    List<ResolveInfo> resInfoList = getActivity().getPackageManager().queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        getActivity().grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                }
                // The result arrives in onActivityResult with REQUEST_IMAGE_CAPTURE, which is 1.
                startActivityForResult(cameraIntent, REQUEST_IMAGE_CAPTURE);

            }
        }

    }

    /**
     * Creates a uniquely named JPEG in the EATS folder on external storage and records its path,
     * with a "file:" prefix, in mCurrentPhotoPath.
     */
    private File createImageFile() {
        // Create an image file name
        File root = new File(Environment.getExternalStorageDirectory(), "EATS/");
        if (!root.exists()) {
            root.mkdirs(); // this will create folder.
        }

        // The timestamp is precise to the second. createTempFile adds random characters to the
        // prefix, so two calls within the same second still get different names.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File image = null;
        try {
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    root      /* directory */
            );
        } catch (IOException e) {
            e.printStackTrace();
        }

        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }
    /**
     * Utility with a single static helper that shifts a Date by whole days.
     */
    public static class DateUtil {
        /**
         * Returns a new Date, leaving the argument unchanged. Calendar rolls over months and
         * years, so the 31st of a month plus 1 day gives the 1st of the next month.
         */
        public static Date addDays(Date date, int days) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.DATE, days); //minus number would decrement the days
            return cal.getTime();
        }
    }
}
