/*
 * Lets the user pick a single date in a full-screen dialog and send it to the server as a new
 * expiry date. Tapping the date field opens a date picker. The picker's callback stores the date
 * in two forms: one for the request and one for the field. The update button checks the field is
 * filled and asks for confirmation before `mEditExpiryDate` posts the date with the process id and
 * token from shared preferences. On success the app either exits or restarts `AssetNewActivity`,
 * depending on a stored notification flag.
 */
package app.beltetec.hras.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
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

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.AssetNewActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.ResponseGeneral;
import app.beltetec.hras.util.MessageDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class EditKadaluarsaFragment extends DialogFragment implements View.OnClickListener {

    private static final String TAG = CreateCutiFragment.class.getSimpleName();
    private EditText mEdtMulai;
    private ImageView imgClose;
    private Button btnUpdate;
    /**
     * Holds the chosen date in yyyy-MM-dd form for the request. It stays empty until the picker
     * reports a date, and it is set together with the field text.
     */
    private String mStartDate = "";
    private String mEndDate = "";
    /**
     * `sdf` builds the request value. `mViewSdf` builds the text shown in the field: two-digit
     * day, full month name, four-digit year.
     */
    private DateFormat sdf, mViewSdf;
    private RelativeLayout rlLoading;
    private MessageDialog messageDialog;
    SweetAlertDialog loading;

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // The dialog is given an empty layout and a full-screen white window with no title. The
        // view returned by `onCreateView` is what the user sees inside it.
        RelativeLayout mLayout = new RelativeLayout(getActivity());
        mLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final Dialog iDialog = new Dialog(getActivity());

        iDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        iDialog.setContentView(mLayout);
        iDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        iDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return iDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.dialog_edit_kadaluarsa, container, false);

        DecimalFormat mFormatValuePrice = new DecimalFormat("#,###,###");

        // `getArguments()` must return a bundle, or this line throws. A missing key only yields
        // null.
        final String amount = getArguments().getString("amount");
        final String installment = getArguments().getString("installment");
        final String installmentPayout = getArguments().getString("installmentpayout");

        mEdtMulai = (EditText) mView.findViewById(R.id.mEdtMulai);
        imgClose = (ImageView) mView.findViewById(R.id.imgClose);
        btnUpdate = (Button) mView.findViewById(R.id.btnUpdate);
        btnUpdate.setOnClickListener(this);

        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");

        // The progress dialog cannot be cancelled by the user. It is shown when a request starts
        // and closed on each success, error and failure path of `mEditExpiryDate`.
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#071f4b"));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        messageDialog = new MessageDialog();

        imgClose.setOnClickListener(this);
        rlLoading = (RelativeLayout) mView.findViewById(R.id.rlLoading);

        // Tapping the field opens the picker, so a date normally reaches the field only through
        // the picker callback.
        mEdtMulai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDateRangePickerStart();
            }
        });

        WindowManager wm = (WindowManager) getActivity().getSystemService(getActivity().WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getActivity().getWindow().getAttributes());
        layoutParams.width = width - 30;
        // Sets the soft input mode on the host activity's window, not on this dialog's window.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        String MAID = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_idProses_employee), "");

        return mView;
    }

    /**
     * Opens the picker for one day only. The first date of the selection is written to both
     * `mStartDate` and the field.
     */
    private void openDateRangePickerStart() {
        SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {

            }

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                int selectedHour, int selectedMinute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                String recurrenceRule) {
                // Range picking is off, so the start date is the single day the user chose.
                mStartDate = sdf.format(selectedDate.getStartDate().getTime()).toString();
                mEdtMulai.setText(mViewSdf.format(selectedDate.getStartDate().getTime()).toString());
            }
        });

        long currentMillis = System.currentTimeMillis();
        SublimeOptions options = new SublimeOptions();

        // Turning off range picking together with date-only display limits the picker to one
        // calendar day, with no time or recurrence choices.
        options.setCanPickDateRange(false);
        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);

        Bundle bundle = new Bundle();
        // The options reach the picker fragment as an argument under this key.
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);
        pickerFrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        pickerFrag.show(getFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * Launches the system image picker. Its result comes back to this fragment's
     * `onActivityResult` with request code 1000.
     */
    void startGallery() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickIntent, 1000);
    }

    /**
     * Sends the expiry date asynchronously and builds a new HTTP client and Retrofit instance on
     * each call. It expects `mStartDate` to have been set through the picker.
     */
    public void mEditExpiryDate() {
        loading.show();

        try {
            // The process id and token come from shared preferences. Either one is sent as an
            // empty string if it was never stored.
            String id = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_idProses), "");

            RequestBody mIdProses = RequestBody.create(MediaType.parse("text/plain"), id);
            RequestBody mStartPermohonan = RequestBody.create(MediaType.parse("text/plain"), mStartDate);

            String token = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token), "");

            // The connect, read and write timeouts all use the same number of seconds from
            // `AppConstants`.
            OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit mRestAdapter = new Retrofit.Builder().baseUrl(getResources().getString(R.string.base_url))
                    .client(mOkHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface mRegisterAPIInterface = mRestAdapter.create(RegisterAPIInterface.class);

            // The token goes in as the first argument, ahead of the two text/plain parts. The
            // callbacks run later, after this method has returned.
            mRegisterAPIInterface.editAset(token, mIdProses, mStartPermohonan).enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                    // The response can arrive after the dialog has closed. Returning here avoids
                    // calling `getActivity()` or `getResources()` on a detached fragment.
                    if (!isAdded())
                        return;
                    if (response.isSuccessful()) {
                        // The HTTP call can succeed while the server still reports an error. Only
                        // an error code of 0 counts as a successful update.
                        if (response.body().getErrCode() == 0) {
                            // Clears the stored flag to "0" once the server accepts the change.
                            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString(getResources().getString(R.string.pref_dayoff_flag), "0").apply();
                            loading.dismiss();

                            SweetAlertDialog mSukses = new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE);
                            mSukses.setTitleText(getResources().getString(R.string.title_sukses));
                            mSukses.setContentText("");
                            mSukses.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    // If the notification preference is "1", confirming the
                                    // success dialog closes the whole app. Otherwise it finishes
                                    // the current activity and opens `AssetNewActivity` on top of
                                    // a cleared stack.
                                    if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_notif), "").equals("1")) {
                                        closeApplication();
                                    } else {
                                        getActivity().finish();
                                        Intent i = new Intent(getActivity(), AssetNewActivity.class);
                                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(i);
                                    }
                                }
                            });
                            mSukses.show();
                            // The confirm button is styled after `show()`, because the dialog's
                            // views are only looked up once it has been shown.
                            Button btn = (Button) mSukses.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                            btn.setTextColor(getResources().getColor(R.color.colorWhite));
                        } else {
                            // Here and in the other error paths the loading dialog is hidden
                            // rather than dismissed, and the same generic error toast is shown.
                            loading.hide();
                            try {
                                // A response that arrives after the fragment is detached returns
                                // above. A failing toast is ignored so the callback cannot crash.
                                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e1) {
                            }
                        }
                    } else {
                        loading.hide();
                        try {
                            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception e1) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                    // Covers network errors and timeouts, where no HTTP response was received.
                    loading.hide();
                    try {
                        MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
            // Catches errors raised while building the request before anything is queued, such as
            // an invalid base URL. The loading dialog then still closes.
            loading.hide();
            try {
                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            } catch (Exception e1) {
            }
        }
    }

    /**
     * Checks only that the field text is not empty. When it is empty, it shows an inline error on
     * the field and focuses it, and no request or confirmation dialog follows.
     */
    private void mAttemptEditExpiryDate() {
        // Reset errors.
        mEdtMulai.setError(null);

        // Store values at the time of the update attempt.
        String mStartDays = mEdtMulai.getText().toString();

        boolean cancel = false;
        View focusView = null;

        if (TextUtils.isEmpty(mStartDays)) {
            mEdtMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mEdtMulai;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            // Only the positive button starts the request. The negative button has no listener, so
            // it just closes the confirmation dialog.
            new android.app.AlertDialog.Builder(getActivity())
                    .setTitle(getResources().getString(R.string.string_confirmation))
                    .setMessage(getResources().getString(R.string.title_apakah_anda_yakin))
                    .setPositiveButton(getResources().getString(R.string.string_yes), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            mEditExpiryDate();
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.txt_no), null).show();
        }
    }

    @Override
    public void onClick(View v) {
        // Handles only the update button and the close icon. The date field has its own listener.
        if (v.getId() == R.id.btnUpdate) {
            mAttemptEditExpiryDate();
        } else if (v.getId() == R.id.imgClose) {
            dismiss();
        }
    }

    private void closeApplication() {
        // `finishAffinity()` finishes this activity and the ones below it in the task that share
        // its affinity. `System.exit(0)` then ends the process.
        getActivity().finishAffinity();
        System.exit(0);
    }
}
