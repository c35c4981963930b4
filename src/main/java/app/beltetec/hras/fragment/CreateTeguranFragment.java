/*
 * Runs a full-screen dialog form that sends a new teguran to the server. A category comes from a
 * list fetched on the first onStart, an employee is found through a search dialog, and a note and
 * an optional cropped, downscaled image are added; all of these go out as one multipart request.
 * Picking an employee also loads that employee's last entries into a list below the form. Earlier
 * callbacks store their choices in fields (constanta, mIdEmployee, file, returnUri), and
 * mCreateTeguran reads those fields later. Each request builds its own Retrofit client on the base
 * URL resource and passes the token from default shared preferences.
 */
package app.beltetec.hras.fragment;

import android.Manifest;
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
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.R;
import app.beltetec.hras.RecyclerTouchListener;
import app.beltetec.hras.WarningLetterActivity;
import app.beltetec.hras.adapter.LastReprimandAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataFetchEmployeeItem;
import app.beltetec.hras.model.DataLastReprimand;
import app.beltetec.hras.model.ResponseCreateTeguran;
import app.beltetec.hras.model.ResponseDataLastReprimand;
import app.beltetec.hras.model.ResponseEmploye;
import app.beltetec.hras.model.ResponseFetchEmployee;
import app.beltetec.hras.model.ResponseKategori;
import app.beltetec.hras.util.CompressImage;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.canhub.cropper.CropImage;
import com.google.android.material.textfield.TextInputLayout;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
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
 * Acts as its own click listener for the category field, the send button and the close icon, and
 * as the item listener of the searchable spinner.
 */
public class CreateTeguranFragment extends DialogFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    EditText mEdtSelesai, mEdtMulai, mEdtNote, txtCatatan;
    EditText mKeperluan;
    TextInputLayout mLayoutSelesai, mLayoutMulai, mReason;
    private ImageView mImageView, mImageChoose, imgClose;
    private Button mButtonSend;

    /**
     * Parallel arrays: index i of an id array matches index i of the name array beside it. The
     * category pair is filled by mGetConstanta and the employee pair by mGetEmploye, and each
     * stays null until its first non-empty successful load.
     */
    private Long[] mIdConstanta, mIdEmploye;
    private String[] mNamaConstanta, mNamaEmployee;
    private DateFormat mViewSdf;
    private DateFormat sdf;
    /**
     * Range bounds in yyyy-MM-dd form, written only by the date picker callback; the two date
     * fields show the same range in display form.
     */
    private String mStartDate = "";
    private String mEndDate = "";

    private ArrayAdapter<String> adapter;
    private SearchableSpinner spinnerSearchable;
    private List<String> data;
    /**
     * Counts spinner events so the first one, such as the event a spinner reports for its initial
     * item, only flips this to 1 and does not fill the employee field.
     */
    private int check = 0;

    /**
     * Holds the results of the latest employee search. It is cleared before a new search and then
     * replaced by the response's list, and its emptiness drives the empty-list label.
     */
    private List<DataFetchEmployeeItem> dataFetchEmployeeItems = new ArrayList<>();
    /**
     * Employee id as text, copied from the hidden field of the tapped search row. mCreateTeguran
     * sends it as is, so it stays empty until a row is picked.
     */
    private String mIdEmployee = "";

    /**
     * The scaled image copy written by CompressImage. returnUri becomes non-null only after a crop
     * result has been saved, and mCreateTeguran attaches the file only when returnUri is set.
     */
    private File file;
    private Long idEmployee;
    private Uri returnUri;
    /**
     * Stops onStart from refetching categories each time the fragment restarts, for example on
     * return from the crop activity.
     */
    private Boolean flag = false;
    /**
     * Progress dialog shared by the loads in this class; it is not cancelable, so the user cannot
     * close it while a request is running.
     */
    private SweetAlertDialog loading;
    private static final String TAG = CreateTeguranFragment.class.getSimpleName();
    private LinearLayout llLast;

    private TextView txtLastTitle;
    private List<DataLastReprimand> dataList = new ArrayList<>();
    private LastReprimandAdapter cAdapter;
    /**
     * Id of the picked category, set together with the category field's text in onClick.
     * mCreateTeguran calls toString on it, so a category must have been picked before sending.
     */
    private Long constanta;
    private RecyclerView mRootView;
    private MessageDialog messageDialog;

    /**
     * Builds a bare, untitled Dialog with a white background and a full-screen window. The
     * RelativeLayout is only placeholder content; the view returned by onCreateView is then placed
     * in this dialog by DialogFragment.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RelativeLayout rl = new RelativeLayout(getActivity());
        rl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Dialog d = new Dialog(getActivity());
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(rl);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return d;
    }

    /**
     * Inflates the form, finds its views, wires every click target and binds the list of last
     * entries to dataList. Nothing is loaded here; the first category fetch waits for onStart.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_teguran, container, false);

        imgClose = v.findViewById(R.id.imgClose);
        mLayoutMulai = v.findViewById(R.id.mLayoutMulai);
        mLayoutSelesai = v.findViewById(R.id.mLayoutSelesai);
        mEdtSelesai = v.findViewById(R.id.mEdtSelesai);
        mEdtMulai = v.findViewById(R.id.mEdtMulai);
        mEdtNote = v.findViewById(R.id.mEdtNote);
        txtCatatan = v.findViewById(R.id.txtCatatan);
        mButtonSend = v.findViewById(R.id.mButtonSend);

        mImageView = v.findViewById(R.id.mImageView);
        mImageChoose = v.findViewById(R.id.mImageChoose);
        mRootView = v.findViewById(R.id.my_recycler_view);
        llLast = v.findViewById(R.id.llLast);
        // Stays hidden until getLast gets a response for a picked employee.
        llLast.setVisibility(View.GONE);
        txtLastTitle = v.findViewById(R.id.txtLastTitle);
        spinnerSearchable = v.findViewById(R.id.spinner1);
        spinnerSearchable.setTitle("Pilih Pegawai");
        spinnerSearchable.setOnItemSelectedListener(this);
        messageDialog = new MessageDialog();

        // Shared loading dialog, created once here and reused by mGetConstanta, mGetEmploye,
        // mCreateTeguran and getLast.
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#071f4b"));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        // sdf gives the machine form sent or stored (year-month-day with digits), while mViewSdf
        // gives the day, full month name and year shown to the user.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");

        // The two date fields and their layouts all open the same range picker, so tapping either
        // bound re-picks the whole range.
        mLayoutMulai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDateRangePicker();
            }
        });

        mEdtMulai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDateRangePicker();
            }
        });

        mEdtSelesai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDateRangePicker();
            }
        });

        mLayoutSelesai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDateRangePicker();
            }
        });

        mKeperluan = v.findViewById(R.id.mKeperluan);
        mKeperluan.setOnClickListener(this);

        // Clears the previous search results before opening the employee search dialog, so an old
        // result list never shows up in a new dialog.
        mEdtNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataFetchEmployeeItems.clear();
                showListEmployee();
            }
        });

        mButtonSend.setOnClickListener(this);
        imgClose.setOnClickListener(this);

        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without READ_EXTERNAL_STORAGE the tap only requests the permission (request code
                // 2000) and does not open the cropper; a later tap after the grant opens it.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
                    requestPermissions(permissions, 2000);
                } else {
                    startCropImageActivity();
                }
            }
        });

        mImageChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
                    requestPermissions(permissions, 2000);
                } else {
                    startCropImageActivity();
                }
            }
        });

        // The adapter keeps a reference to dataList, so getLast changes that same list in place
        // and calls notifyDataSetChanged instead of replacing it.
        cAdapter = new LastReprimandAdapter(dataList, getActivity());
        mRootView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRootView.setLayoutManager(mLayoutManager);
        mRootView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        mRootView.setAdapter(cAdapter);
        mRootView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRootView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getActivity().getWindow().getAttributes());
        lp.width = width - 30;

        // Keeps the soft keyboard closed on the host activity's window when the form opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return v;
    }

    /**
     * Passing this fragment sends the crop result back to onActivityResult under
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void startCropImageActivity() {
        CropImage.activity()
                .start(getActivity(), this);
    }

    /**
     * Opens the system image picker on external media under request code 1000.
     */
    void startGallery() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickIntent, 1000);
    }

    /**
     * Handles only the crop request. On success it decodes the cropped image, shrinks it by a size
     * band, saves a copy through CompressImage, records file and returnUri, and swaps the
     * placeholder icon for the preview.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                InputStream image_stream = null;
                try {
                    image_stream = getActivity().getContentResolver().openInputStream(result.getUri());
                    Bitmap bitmap = BitmapFactory.decodeStream(image_stream);

                    try {

                        int newWidth = 1;
                        int newHeight = 1;

                        // Bands are checked from largest to smallest on whichever side is larger.
                        // A 1200x800 image fails the 2000 test, passes the 1000 test and becomes
                        // 1200*SIZE_COMPRESS_2/100 by 800*SIZE_COMPRESS_2/100, with integer
                        // division after the multiply. A 400x300 image keeps its size.
                        if (bitmap.getWidth() > 2000 || bitmap.getHeight() > 2000) {
                            newWidth = bitmap.getWidth() * AppConstants.SIZE_COMPRESS_1 / 100;
                            newHeight = bitmap.getHeight() * AppConstants.SIZE_COMPRESS_1 / 100;
                        } else if (bitmap.getWidth() > 1000 || bitmap.getHeight() > 1000) {
                            newWidth = bitmap.getWidth() * AppConstants.SIZE_COMPRESS_2 / 100;
                            newHeight = bitmap.getHeight() * AppConstants.SIZE_COMPRESS_2 / 100;
                        } else if (bitmap.getWidth() > 500 || bitmap.getHeight() > 500) {
                            newWidth = bitmap.getWidth() * AppConstants.SIZE_COMPRESS_3 / 100;
                            newHeight = bitmap.getHeight() * AppConstants.SIZE_COMPRESS_3 / 100;
                        } else {
                            newWidth = bitmap.getWidth();
                            newHeight = bitmap.getHeight();
                        }

                        Bitmap newColoredBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
                        String path = CompressImage.makeBitmapPath(getActivity(), newColoredBitmap);
                        file = new File(path);
                        returnUri = result.getUri();
                        mImageChoose.setVisibility(View.GONE);
                        mImageView.setVisibility(View.VISIBLE);
                        mImageView.setImageBitmap(newColoredBitmap);
                    } catch (Exception e) {
                        try {
                            String path = CompressImage.makeBitmapPath(getActivity(), bitmap);
                            file = new File(path);
                            returnUri = result.getUri();
                            mImageChoose.setVisibility(View.GONE);
                            mImageView.setVisibility(View.VISIBLE);
                            mImageView.setImageURI(result.getUri());
                        } catch (Exception q) {
                            MDToast.makeText(getActivity(), getResources().getString(R.string.title_gagal_memuat_foto), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                        }
                    } finally {
                        // The stream is closed whether or not saving worked, and an error from
                        // close is ignored.
                        try {
                            image_stream.close();
                        } catch (Exception e) {
                        }
                    }
                } catch (IOException e1) {
                    MDToast.makeText(getActivity(), getResources().getString(R.string.title_gagal_memuat_foto), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                MDToast.makeText(getActivity(), getResources().getString(R.string.title_gagal_memuat_foto), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            }
        }
    }

    /**
     * Opens a date-only range picker. On confirm, the callback writes both bounds in machine form
     * to mStartDate and mEndDate and in display form to the two fields; cancelling leaves all four
     * unchanged.
     */
    private void openDateRangePicker() {
        final SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {
            }

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
                mStartDate = sdf.format(selectedDate.getStartDate().getTime());
                mEndDate = sdf.format(selectedDate.getEndDate().getTime());
                mEdtMulai.setText(mViewSdf.format(selectedDate.getStartDate().getTime()));
                mEdtSelesai.setText(mViewSdf.format(selectedDate.getEndDate().getTime()));
            }
        });

        SublimeOptions options = new SublimeOptions();
        options.setCanPickDateRange(true);
        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);

        Bundle bundle = new Bundle();
        // The options go to the picker as a fragment argument under the key SUBLIME_OPTIONS.
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);

        pickerFrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * Fetches categories and fills mIdConstanta and mNamaConstanta. Each label is the name, then
     * the note in spaced parentheses: name A and note B give "A ( B )". Every response and failure
     * path hides the loading dialog. Error paths use mShowMessageError, whose OK button leaves for
     * WarningLetterActivity.
     */
    public void mGetConstanta() {
        try {

            String token = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token), "");

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);

            Call<ResponseKategori> call = service.getCategory(token);

            call.enqueue(new Callback<ResponseKategori>() {
                @Override
                public void onResponse(Call<ResponseKategori> call, Response<ResponseKategori> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            if (response.body().getData().size() > 0) {
                                mIdConstanta = new Long[response.body().getData().size()];
                                mNamaConstanta = new String[response.body().getData().size()];

                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    mIdConstanta[i] = response.body().getData().get(i).getReprimandCategoryID();
                                    mNamaConstanta[i] = response.body().getData().get(i).getName() + " ( " + response.body().getData().get(i).getNote() + " )";
                                }
                                loading.hide();
                            } else {
                                loading.hide();
                                mShowMessageError(getActivity(), getResources().getString(R.string.title_gagal), response.body().getErrMessage());
                            }
                        } else {
                            loading.hide();
                            mShowMessageError(getActivity(), getResources().getString(R.string.title_gagal), response.body().getErrMessage());
                        }
                    } else {
                        loading.hide();
                        mShowMessageError(getActivity(), getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                    }

                }

                @Override
                public void onFailure(Call<ResponseKategori> call, Throwable t) {
                    loading.hide();
                    mShowMessageError(getActivity(), getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                }
            });
        } catch (Exception x) {
        }
    }

    /**
     * Fetches categories once per fragment instance. The flag is set right after the request
     * starts, whatever its outcome, and a later retry comes from the category field's onClick.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (!flag) {
            loading.show();
            mGetConstanta();
            flag = true;
        }

    }

    /**
     * Fetches employees into mIdEmploye, mNamaEmployee and the spinner's adapter, then chains into
     * mGetConstanta, which hides the loading dialog. Spinner positions match mIdEmploye indices
     * because both come from the same loop.
     */
    public void mGetEmploye() {
        try {
            String token = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token), "");

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);

            Call<ResponseEmploye> call = service.getEmploye(token);

            call.enqueue(new Callback<ResponseEmploye>() {
                @Override
                public void onResponse(Call<ResponseEmploye> call, Response<ResponseEmploye> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            if (response.body().getData().size() > 0) {
                                mIdEmploye = new Long[response.body().getData().size()];
                                mNamaEmployee = new String[response.body().getData().size()];
                                data = new ArrayList<String>();

                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    mIdEmploye[i] = response.body().getData().get(i).getEmployeeID();
                                    // Display name is the first and last name joined by one space.
                                    mNamaEmployee[i] = response.body().getData().get(i).getFirstName() + " " + response.body().getData().get(i).getLastName();
                                    data.add(response.body().getData().get(i).getFirstName() + " " + response.body().getData().get(i).getLastName());
                                }

                                adapter = new ArrayAdapter<String>(getActivity(), R.layout.support_simple_spinner_dropdown_item, data);
                                spinnerSearchable.setAdapter(adapter);
                                mGetConstanta();
                            } else {
                                loading.hide();
                                mShowMessageError(getActivity(), getResources().getString(R.string.title_gagal), response.body().getErrMessage());
                            }
                        } else {
                            loading.hide();
                            mShowMessageError(getActivity(), getResources().getString(R.string.title_gagal), response.body().getErrMessage());
                        }

                    } else {
                        loading.hide();
                        mShowMessageError(getActivity(), getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                    }
                }

                @Override
                public void onFailure(Call<ResponseEmploye> call, Throwable t) {
                    loading.hide();
                    mShowMessageError(getActivity(), getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                }
            });

        } catch (Exception e) {
            loading.hide();
            mShowMessageError(getActivity(), getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
        }
    }

    /**
     * Sends the form as multipart text/plain parts: category id, employee id, today's date from
     * the device clock in yyyy-MM-dd form, and the note from txtCatatan. constanta must be
     * non-null, or toString throws before any request is made.
     */
    public void mCreateTeguran() {
        loading.show();
        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c);

        RequestBody createConstanta = RequestBody.create(MediaType.parse("text/plain"), constanta.toString());
        RequestBody createEmployee = RequestBody.create(MediaType.parse("text/plain"), mIdEmployee);
        RequestBody createCreated = RequestBody.create(MediaType.parse("text/plain"), formattedDate);
        RequestBody createNote = RequestBody.create(MediaType.parse("text/plain"), Validation.mGetText(txtCatatan));

        RequestBody requestFile = null;
        MultipartBody.Part body = null;

        // The file part is built only when a crop was saved and its file still exists; otherwise
        // body stays null, and Retrofit leaves a null part out of the multipart request.
        if (returnUri != null) {
            if (file.exists()) {
                requestFile = RequestBody.create(MediaType.parse(URLConnection.guessContentTypeFromName(file.getName())), file);
                body = MultipartBody.Part.createFormData("reprimandFile", file.getName(), requestFile);
            }
        }

        String token = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token), "");

        // Only this upload uses a client with custom connect, read and write timeouts of
        // TIMEOUT_REQUEST seconds; the other loads use Retrofit's default client.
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

        RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);

        Call<ResponseCreateTeguran> call = service.createTeguran(token, createConstanta, createEmployee, createCreated, createNote, body);

        call.enqueue(new Callback<ResponseCreateTeguran>() {
            @Override
            public void onResponse(Call<ResponseCreateTeguran> call, Response<ResponseCreateTeguran> response) {
                Log.v(TAG, response.toString());

                if (response.isSuccessful()) {

                    // errCode 0 means success. The success dialog's confirm button starts
                    // WarningLetterActivity with NEW_TASK and CLEAR_TOP.
                    if (response.body().getErrCode() == 0) {
                        loading.hide();
                        SweetAlertDialog oDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE);
                        oDialog.setTitleText(getResources().getString(R.string.title_sukses));
                        oDialog.setContentText("");
                        oDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                Intent mIntent = new Intent(getActivity(), WarningLetterActivity.class);
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(mIntent);
                            }
                        });
                        oDialog.show();
                        // The confirm button is looked up after show(), once the dialog's layout
                        // exists, and is then recoloured.
                        Button b = oDialog.findViewById(R.id.confirm_button);
                        b.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        b.setTextColor(getResources().getColor(R.color.colorWhite));
                    } else {
                        // Any other reply hides the loading dialog, shows an error toast and
                        // leaves through redirected. The catch swallows errors such as
                        // getResources failing on a fragment that is no longer attached.
                        try {
                            loading.hide();
                            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            redirected();
                        } catch (Exception e) {

                        }
                    }
                } else {
                    //error
                    try {
                        loading.hide();
                        MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        redirected();
                    } catch (Exception e) {

                    }
                }

            }

            // A transport failure is handled the same way as a rejected reply.
            @Override
            public void onFailure(Call<ResponseCreateTeguran> call, Throwable t) {
                try {
                    loading.hide();
                    MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    redirected();
                } catch (Exception e) {

                }
            }
        });

    }

    /**
     * Clears old errors, then checks the category field, the note and the employee field in that
     * order. Each empty field is marked, and focus goes to the last failing one: with all three
     * empty, the employee field gets focus. mCreateTeguran runs only when all three hold text.
     */
    private void mAttemptCreateTeguran() {
        mEdtMulai.setError(null);
        mEdtSelesai.setError(null);
        mKeperluan.setError(null);
        mEdtNote.setError(null);
        txtCatatan.setError(null);

        String mMulai = mEdtMulai.getText().toString();
        String mSelesai = mEdtSelesai.getText().toString();
        String mKeperlun = mKeperluan.getText().toString();
        String mContact = mEdtNote.getText().toString();
        String mCatatan = txtCatatan.getText().toString();

        View focusView = null;
        boolean cancel = false;

        if (TextUtils.isEmpty(mKeperlun)) {
            mKeperluan.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mKeperluan;
            cancel = true;
        }

        if (TextUtils.isEmpty(mCatatan)) {
            txtCatatan.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = txtCatatan;
            cancel = true;
        }

        if (TextUtils.isEmpty(mContact)) {
            mEdtNote.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mEdtNote;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            mCreateTeguran();
        }
    }

    /**
     * Dispatches clicks for the category field, the send button and the close icon.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mKeperluan) {
            // Before categories have loaded, mIdConstanta is null; reading its length throws, and
            // the catch starts the fetch again instead of opening the list.
            try {
                if (mIdConstanta.length == 0) {
                    mGetConstanta();
                } else {
                    // The category field is an EditText, so the keyboard is hidden before the list
                    // opens and again after an item is chosen.
                    final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mKeperluan.getWindowToken(), 0);
                    new AlertDialog.Builder(getActivity())
                            .setItems(mNamaConstanta, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int item) {
                                    // Item i sets the shown label from mNamaConstanta[i] and the
                                    // id sent later from mIdConstanta[i], keeping the two in step.
                                    CharSequence constanta = mNamaConstanta[item];
                                    mKeperluan.setText(constanta);
                                    CreateTeguranFragment.this.constanta = mIdConstanta[item];
                                    imm.hideSoftInputFromWindow(mKeperluan.getWindowToken(), 0);
                                }
                            }).show();

                }
            } catch (Exception e) {
                mGetConstanta();
            }
        } else if (v.getId() == R.id.mButtonSend) {
            mAttemptCreateTeguran();
        } else if (v.getId() == R.id.imgClose) {
            dismiss();
        }
    }

    /**
     * After the first ignored event, position i indexes mIdEmploye, which matches the adapter
     * built in mGetEmploye, and the chosen name is copied into the employee field.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        String selectedItem = adapterView.getItemAtPosition(i).toString();
        if (check == 0) {
            check = 1;
        } else {
            idEmployee = mIdEmploye[i];
            mEdtNote.setText(selectedItem);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Error dialog whose OK button starts WarningLetterActivity with NEW_TASK and CLEAR_TOP, so
     * confirming any load error leaves this form. The dialog uses the given activity, while the
     * intent uses getActivity().
     */
    public void mShowMessageError(final Activity activity, String mTitle, String mMessage) {
        SweetAlertDialog mDialog = new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE);
        mDialog.setTitleText(mTitle)
                .setContentText(mMessage)
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        Intent mIntent = new Intent(getActivity(), WarningLetterActivity.class);
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(mIntent);
                    }
                })
                .show();
    }

    /**
     * Error dialog with only the default confirm button and no navigation, so the form stays open.
     */
    public void mShowMessageErrorSave(Activity activity, String mTitle, String mMessage) {
        SweetAlertDialog mDialog = new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE);
        mDialog.setTitleText(mTitle)
                .setContentText(mMessage)
                .show();
    }

    /**
     * Loads the given employee's last entries (filter key employeeId) and sizes the list to match.
     * It shows the loading dialog itself and hides it on every response and failure path.
     */
    public void getLast(String ids) {
        dataList.clear();
        loading.show();
        try {
            String token = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token), "");

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            Map<String, String> mFilter = new HashMap<String, String>();
            mFilter.put("employeeId", ids);

            Call<ResponseDataLastReprimand> call = service.getLastReprimand(token, mFilter);

            call.enqueue(new Callback<ResponseDataLastReprimand>() {
                @Override
                public void onResponse(Call<ResponseDataLastReprimand> call, Response<ResponseDataLastReprimand> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            llLast.setVisibility(View.VISIBLE);
                            if (response.body().getData().size() > 0) {

                                if (response.body().getData().size() > 1) {
                                    txtLastTitle.setText(getResources().getString(R.string.title_sp_terakhir));
                                    dataList.clear();
                                    dataList.addAll(response.body().getData());
                                    cAdapter.notifyDataSetChanged();

                                    // dp are converted to pixels and rounded to the nearest whole
                                    // pixel. At density 2.0, 200*2.0+0.5 = 400.5, cast to 400 px;
                                    // more than one entry gets this 200 dp height.
                                    int value = (int) (200 * getActivity().getResources().getDisplayMetrics().density + 0.5f);
                                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, value);
                                    mRootView.setLayoutParams(lp);
                                } else {
                                    txtLastTitle.setText(getResources().getString(R.string.title_sp_terakhir));
                                    dataList.clear();
                                    dataList.addAll(response.body().getData());
                                    cAdapter.notifyDataSetChanged();

                                    // Exactly one entry gets a shorter 130 dp list; at density 1.5
                                    // that is 130*1.5+0.5 = 195.5, cast to 195 px.
                                    int value = (int) (130 * getActivity().getResources().getDisplayMetrics().density + 0.5f);
                                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, value);
                                    mRootView.setLayoutParams(lp);
                                }
                            } else {
                                // Zero entries, a non-zero errCode and an HTTP error all show the
                                // section with the no-data title and let the list wrap its
                                // content.
                                txtLastTitle.setText(getResources().getString(R.string.title_tidak_ada_data_sp));
                                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                mRootView.setLayoutParams(lp);
                            }
                            loading.hide();
                        } else {
                            llLast.setVisibility(View.VISIBLE);
                            loading.hide();
                            txtLastTitle.setText(getResources().getString(R.string.title_tidak_ada_data_sp));
                            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            mRootView.setLayoutParams(lp);
                        }
                    } else {
                        llLast.setVisibility(View.VISIBLE);
                        loading.hide();
                        txtLastTitle.setText(getResources().getString(R.string.title_tidak_ada_data_sp));
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        mRootView.setLayoutParams(lp);
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataLastReprimand> call, Throwable t) {
                    // A transport failure only shows a toast and leaves the section as it was.
                    loading.hide();
                    MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });
        } catch (Exception e) {
            loading.hide();
            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        }
    }

    /**
     * Builds a cancelable search dialog for employees. Tapping outside closes it without a pick.
     * Each search replaces the rows, and tapping a row sets mIdEmployee, loads that employee's
     * last entries and fills the employee field.
     */
    private void showListEmployee() {
        final Dialog overlayInfo = new Dialog(getActivity());
        overlayInfo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window background is made transparent so only the inflated layout's own background
        // shows.
        overlayInfo.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        overlayInfo.setCancelable(true);

        View v = inflater.inflate(R.layout.dialog_choose_emp, null);
        final EditText edtSearch = v.findViewById(R.id.edtSearch);
        final Button button = v.findViewById(R.id.btnSearch);
        final TextView txtEmptyList = v.findViewById(R.id.txtEmptyList);
        final ProgressBar loadingTemp = v.findViewById(R.id.loadingTemp);
        loadingTemp.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        final LinearLayout containerDialogAddress = v.findViewById(R.id.containerCleaner);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    txtEmptyList.setVisibility(View.GONE);
                    loadingTemp.setVisibility(View.VISIBLE);
                    // Old results and rows are cleared before the request, so a failed or rejected
                    // search shows the empty-list label instead of stale rows.
                    dataFetchEmployeeItems.clear();
                    containerDialogAddress.removeAllViews();

                    Map<String, String> mFilter = new HashMap<String, String>();
                    // The query is lowercased and trimmed before sending: "  AnA " goes out as
                    // "ana".
                    mFilter.put("q", edtSearch.getText().toString().toLowerCase().trim());
                    String token = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token), "");

                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(getResources().getString(R.string.base_url))
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();

                    RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
                    Call<ResponseFetchEmployee> call2 = service.mGetListEmpReprimands(token, mFilter);

                    call2.enqueue(new Callback<ResponseFetchEmployee>() {
                        @Override
                        public void onResponse(Call<ResponseFetchEmployee> call, Response<ResponseFetchEmployee> response) {

                            if (response.isSuccessful()) {
                                if (response.body().getErrCode() == 0) {
                                    loadingTemp.setVisibility(View.GONE);
                                    Log.e(TAG, response.toString());
                                    dataFetchEmployeeItems = response.body().getDataFetchEmployee();
                                    for (int i = 0; i < dataFetchEmployeeItems.size(); i++) {
                                        LayoutInflater mInflater = (LayoutInflater) getActivity().getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                        final View view = mInflater.inflate(R.layout.item_emp, null);

                                        final TextView mTxtName = view.findViewById(R.id.mTxtName);
                                        final TextView mTxtHidden = view.findViewById(R.id.mTxtHidden);

                                        // The row shows the name-and-number line above the
                                        // organization name. The hidden field keeps the employee
                                        // id, which the click handler reads back as text.
                                        mTxtName.setText(dataFetchEmployeeItems.get(i).getFullNameNik() + "\n" + dataFetchEmployeeItems.get(i).getOrganizationName());
                                        mTxtHidden.setText(Integer.toString(dataFetchEmployeeItems.get(i).getEmployeeID()));

                                        mTxtName.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                mIdEmployee = mTxtHidden.getText().toString();
                                                getLast(mIdEmployee);
                                                // Both lines of the row are copied into the employee
                                                // field, which mAttemptCreateTeguran then only
                                                // checks for being non-empty.
                                                mEdtNote.setText(mTxtName.getText().toString());
                                                overlayInfo.dismiss();
                                            }
                                        });

                                        containerDialogAddress.addView(view);
                                    }

                                    loadingTemp.setVisibility(View.GONE);
                                    txtEmptyList.setVisibility(dataFetchEmployeeItems.isEmpty() ? View.VISIBLE : View.GONE);
                                } else {
                                    loadingTemp.setVisibility(View.GONE);
                                    txtEmptyList.setVisibility(dataFetchEmployeeItems.isEmpty() ? View.VISIBLE : View.GONE);
                                }
                            } else {
                                loadingTemp.setVisibility(View.GONE);
                                txtEmptyList.setVisibility(dataFetchEmployeeItems.isEmpty() ? View.VISIBLE : View.GONE);
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseFetchEmployee> call, Throwable t) {
                            loadingTemp.setVisibility(View.GONE);
                            txtEmptyList.setVisibility(dataFetchEmployeeItems.isEmpty() ? View.VISIBLE : View.GONE);
                        }
                    });
                } catch (Exception e) {
                    loadingTemp.setVisibility(View.GONE);
                    txtEmptyList.setVisibility(dataFetchEmployeeItems.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }
        });

        overlayInfo.setContentView(v);
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(overlayInfo.getWindow().getAttributes());
        lp.width = width - 30;
        overlayInfo.show();

        // Keeps the keyboard closed when the search dialog opens, until the search box is tapped.
        overlayInfo.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Starts WarningLetterActivity with NEW_TASK and CLEAR_TOP; mCreateTeguran calls this after a
     * send fails or is rejected.
     */
    void redirected() {
        Intent mIntent = new Intent(getActivity(), WarningLetterActivity.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mIntent);
    }
}
