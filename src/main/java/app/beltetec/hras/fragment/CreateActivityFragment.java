/*
 * A full-screen dialog form for submitting a request. The user picks a reason from a
 * server-supplied list, picks a date range, types a note, optionally picks a gallery image, and
 * then sends everything as one multipart request. Click handlers and asynchronous callbacks fill
 * the shared fields: the reason arrays and constanta, the date strings and day count, and
 * returnUri. The send button later reads those fields. mCreateDayOff reads constanta and
 * mHowManyDays, which only the reason chooser and the date picker set, so both must run before a
 * send.
 */
package app.beltetec.hras.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.R;
import app.beltetec.hras.model.ResponseConstanta;
import app.beltetec.hras.model.ResponseCreateCuti;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.CompressImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.Path;
import app.beltetec.hras.util.Validation;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.fxn.utility.Utility;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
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

public class CreateActivityFragment extends DialogFragment implements View.OnClickListener {

    TextInputLayout mLayoutMulai, mLayoutSelesai, mReason;
    EditText mKeperluan, mEdtMulai , mEdtSelesai, mEdtNote;
    private ImageView mImageChoose, mImageView;
    /**
     * Parallel arrays filled by mGetConstanta: index i in mNamaConstanta is the label shown for
     * the ID at index i in mIdConstanta. Both stay null until a fetch succeeds.
     */
    private String[] mNamaConstanta;
    private Integer[] mIdConstanta;
    /**
     * Number of days in the picked range as computed by DefaultFormatter, excluding weekends; it
     * is sent as the day count.
     */
    private Integer mHowManyDays;
    /**
     * Picked dates in yyyy-MM-dd form, as produced by sdf; they stay empty until the picker
     * callback runs.
     */
    private String mStartDate = "", mEndDate = "" ;
    private  Button mButtonSend;
    /**
     * ID of the reason chosen in the list dialog, taken from mIdConstanta at the chosen index.
     */
    private Integer constanta;
    /**
     * Gallery URI of the picked image; it stays null when no image was picked, and then no file
     * part is built.
     */
    private Uri returnUri;

    private DateFormat sdf, mViewSdf;
    private static final String TAG = CreateCutiFragment.class.getSimpleName() ;

    /**
     * Builds an untitled dialog with a white background stretched to the full window. The empty
     * RelativeLayout is only placeholder content, because DialogFragment puts the view from
     * onCreateView into this dialog.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // attachToRoot is false because the DialogFragment, not the inflater, attaches this view
        // to the dialog.
        view = inflater.inflate(R.layout.dialog_create_aktivitas, container, false);

        mKeperluan = (EditText) view.findViewById(R.id.mKeperluan);
        mEdtMulai = (EditText) view.findViewById(R.id.mEdtMulai);
        mEdtSelesai = (EditText) view.findViewById(R.id.mEdtSelesai);
        mEdtNote = (EditText) view.findViewById(R.id.mEdtNote);
        mImageChoose = (ImageView) view.findViewById(R.id.mImageChoose);
        mImageView = (ImageView) view.findViewById(R.id.mImageView);
        mButtonSend = (Button) view.findViewById(R.id.mButtonSend);

        // sdf formats the dates sent to the server; mViewSdf formats the text shown in the fields.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");

        // Clicks on the reason field and on the send button both go to onClick below, which tells
        // them apart by view ID.
        mKeperluan.setOnClickListener(this);
        mButtonSend.setOnClickListener(this);
        // Both date fields open the one range picker, which fills them together.
        View.OnClickListener openPicker = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDateRangePicker();
            }
        };
        mEdtMulai.setOnClickListener(openPicker);
        mEdtSelesai.setOnClickListener(openPicker);
        mImageChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startGallery();
            }
        });
        return view ;
    }


    void startGallery() {
        Intent startIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 1000 is the one onActivityResult checks, so both places must change
        // together.
        startActivityForResult(startIntent, 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            returnUri = data.getData();
            Bitmap bitmapImage = null;
            try {
                // Decodes the full image. On an IOException the method logs the error and returns
                // before the preview is touched.
                bitmapImage = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), returnUri);
            } catch (IOException e) {
                Log.v(TAG, e.getMessage());
                return;
            }
            // Only this scaled copy, with size argument 512, is displayed; the upload in
            // mCreateDayOff reads the original file again through returnUri.
            Bitmap bitmap = Utility.getScaledBitmap(512, bitmapImage);
            // The file path lets BitmapImage.modifyOrientation adjust the preview using the file
            // on disk.
            String path = Path.getRealPathFromURI(getActivity(), returnUri);

            try {
                // Swaps the pick placeholder for the preview. The transparent resource clears any
                // earlier image before the new bitmap is set.
                mImageChoose.setVisibility(View.GONE);
                mImageView.setVisibility(View.VISIBLE);
                mImageView.setImageResource(android.R.color.transparent);
                mImageView.setImageBitmap(BitmapImage.modifyOrientation(bitmap , path));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void openDateRangePicker() {
        final SublimePickerFragment pickerFrag = new SublimePickerFragment();
        // The callback writes both the server strings and the displayed text at once, so the two
        // date fields always show the same range that will be sent.
        pickerFrag.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {
            }

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                int hourOfDay, int minute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                String recurrenceRule) {

                mStartDate = sdf.format(selectedDate.getStartDate().getTime());
                mEndDate = sdf.format(selectedDate.getEndDate().getTime());

                // The count comes from the same two instants as the strings above. Cancelling the
                // picker leaves all earlier values unchanged.
                mHowManyDays = DefaultFormatter.calculateNumberOfDaysExcludeWeekends(selectedDate.getStartDate().getTime(), selectedDate.getEndDate().getTime());
                mEdtMulai.setText(mViewSdf.format(selectedDate.getStartDate().getTime()));
                mEdtSelesai.setText(mViewSdf.format(selectedDate.getEndDate().getTime()));
            }
        });

        SublimeOptions options = new SublimeOptions();
        // Only the date picker is activated, with range picking on, so the hour, minute and
        // recurrence arguments of the callback are ignored.
        int displayOptions = SublimeOptions.ACTIVATE_DATE_PICKER;
        options.setCanPickDateRange(true);
        options.setDisplayOptions(displayOptions);

        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);

        pickerFrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // Shown through getFragmentManager, the framework manager this DialogFragment also uses.
        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * Loads the reason list asynchronously. The token comes from preferences and is empty if it
     * was never stored. The arrays are replaced only on an HTTP success with errCode 0 and a
     * non-empty list. For a list of 3 entries both arrays get length 3, and entry i fills index i
     * of each. Every other outcome, including a network failure or an exception while building the
     * call, leaves the arrays as they were and shows nothing to the user.
     */
    public void mGetConstanta(){
        try {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
            String mtoken = pref.getString(getResources().getString(R.string.pref_token),""); ;

            Retrofit retrofit = new Retrofit.Builder().baseUrl(getResources().getString(R.string.base_url)).addConverterFactory(GsonConverterFactory.create()).build() ;
            RegisterAPIInterface client = retrofit.create(RegisterAPIInterface.class);

            Call<ResponseConstanta> call = client.mGetConstanta(mtoken);
            call.enqueue(new Callback<ResponseConstanta>() {
                @Override
                public void onResponse(Call<ResponseConstanta> call, Response<ResponseConstanta> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            if (response.body().getDataConstanta().size() > 0) {
                                // Both arrays are sized from the same list, so an index chosen in
                                // the dialog maps a name to its ID.
                                mIdConstanta = new Integer[response.body().getDataConstanta().size()];
                                mNamaConstanta = new String[response.body().getDataConstanta().size()];

                                for (int i = 0; i < response.body().getDataConstanta().size(); i++) {
                                    mIdConstanta[i] = response.body().getDataConstanta().get(i).getConstantaID();
                                    mNamaConstanta[i] = response.body().getDataConstanta().get(i).getName();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseConstanta> call, Throwable t) {

                }
            });
        }catch (Exception e){

        }
    }

    /**
     * Builds each form field as a text/plain part. The employee ID comes from preferences and is
     * empty if missing. The request carries the start date and the day count along with the reason
     * ID and the note.
     */
    public void mCreateDayOff(){
        RequestBody constantaId  = RequestBody.create(MediaType.parse("text/plain"), constanta.toString());
        RequestBody employeeId = RequestBody.create(MediaType.parse("text/plain"), PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_employeeid), ""));
        RequestBody dayCount = RequestBody.create(MediaType.parse("text/plain"), mHowManyDays.toString());
        RequestBody startDate = RequestBody.create(MediaType.parse("text/plain"), mStartDate);
        RequestBody note = RequestBody.create(MediaType.parse("text/plain"), Validation.mGetText(mEdtNote));

        File file; RequestBody requestBody; MultipartBody.Part fileToUpload = null;
        // A file part named "File" is added only when an image was picked and its resolved path
        // points to an existing file; otherwise fileToUpload stays null.
        if(returnUri != null){
            file = new File(CompressImage.getRealPathFromURI(returnUri, getActivity()));
            if (file.exists()){
                String contentType = URLConnection.guessContentTypeFromName(file.getName());
                // The media type is guessed from the file name, for example a name ending in .jpg
                // gives image/jpeg. If nothing matches, the part is created with a null media
                // type.
                requestBody  = RequestBody.create(contentType != null ? MediaType.parse(contentType) : null, file);
                fileToUpload = MultipartBody.Part.createFormData("File", file.getName(), requestBody);
            }
        }

        String mtoken = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token),""); ;

        // This call gets its own client with longer timeouts than the default client used in
        // mGetConstanta: 1 minute to connect, 30 seconds to read, 15 seconds to write.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder().baseUrl(getResources().getString(R.string.base_url))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create()).build() ;

        RegisterAPIInterface client = retrofit.create(RegisterAPIInterface.class);

        Call<ResponseCreateCuti> call = client.mCreateDayOffS(mtoken, constantaId, employeeId, dayCount, startDate, note, fileToUpload);
        call.enqueue(new Callback<ResponseCreateCuti>() {
            @Override
            public void onResponse(Call<ResponseCreateCuti> call, Response<ResponseCreateCuti> response) {
                Log.v(TAG, response.toString());
                if (response.isSuccessful()) {
                    if (response.body().getErrCode() == 0) {
                        // Only errCode 0 closes the form. A non-zero errCode shows the server's
                        // message and keeps the entered data for another try.
                        dismiss();
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.dayoff_success), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), response.body().getErrMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-2xx HTTP status and a transport failure both show the same generic
                    // loading_error message.
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.loading_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseCreateCuti> call, Throwable t) {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.loading_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Clears earlier errors, then checks the four fields in order. Every empty field gets its own
     * error, but focus goes to the last failing one: if both start and note are empty, both are
     * marked and the note field is focused. The request is sent only when all four are non-empty.
     */
    private void mAttemptCreateDayOff(){
        mEdtMulai.setError(null);mEdtSelesai.setError(null);mKeperluan.setError(null);mEdtNote.setError(null);
        String start = mEdtMulai.getText().toString();
        String end = mEdtSelesai.getText().toString();
        String keperlua = mKeperluan.getText().toString();
        String note = mEdtNote.getText().toString();

        boolean cancel = false;
        View focusView = null;

        if (TextUtils.isEmpty(start)) {
            mEdtMulai.setError(getString(R.string.start_date_blank));focusView = mEdtMulai;cancel = true;
        }
        if (TextUtils.isEmpty(end)) {
            mEdtSelesai.setError(getString(R.string.end_date_blank));focusView = mEdtSelesai;cancel = true;
        }
        if (TextUtils.isEmpty(keperlua)) {
            mKeperluan.setError(getString(R.string.reason_blank));focusView = mKeperluan;cancel = true;
        }
        if (TextUtils.isEmpty(note)) {
            mEdtNote.setError(getString(R.string.note_blank));focusView = mEdtNote;cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            mCreateDayOff();
        }
    }

    @Override
    public void onClick(final View v) {
        // Routes the shared listener by view ID: the reason field opens the chooser, and the send
        // button runs validation.
        if (v.getId() == R.id.mKeperluan) {
            try {

                // Before any successful fetch mIdConstanta is null, so this check throws. The
                // catch below then starts mGetConstanta, and a later click shows the list once the
                // fetch has filled the arrays. If the fetch succeeded but an array is empty, the
                // fetch is simply started again.
                if(mIdConstanta.length == 0){
                    mGetConstanta();
                }else{


                    final InputMethodManager imm = (InputMethodManager)
                            getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Clicking the EditText can raise the soft keyboard, so it is hidden before
                    // the list appears and again after a choice.
                    imm.hideSoftInputFromWindow(mKeperluan.getWindowToken(),0);

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setItems(mNamaConstanta, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            mKeperluan.setText(mNamaConstanta[which]);
                            // which indexes both parallel arrays, so the shown name and the stored
                            // ID always come from the same entry.
                            constanta = mIdConstanta[which];
                            imm.hideSoftInputFromWindow(mKeperluan.getWindowToken(), 0);
                        }
                    });
                    builder.show();
                }

            } catch (Exception e) {
                mGetConstanta();
            }
        } else if (v.getId() == R.id.mButtonSend) {

            mAttemptCreateDayOff();
        }
    }
}
