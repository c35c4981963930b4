/*
 * Shows a full-screen dialog that loads the employee's latest overtime total and lets the user
 * approve or reject a request with a required note. onCreateView binds the views, reads the
 * employee id from default SharedPreferences and calls getLast to fill the summary. The approve
 * and reject buttons go through mAttemptApproveOvertime, which checks the note and asks for
 * confirmation before mApproveOvertime sends the decision with the stored request id and token.
 * After a successful decision a preference flag is reset, and the success alert either ends the
 * app or reopens OvertimeActivity, depending on another stored flag.
 */
package app.beltetec.hras.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.OvertimeActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.ResponseGeneral;
import app.beltetec.hras.model.ResponseLastOvertime;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements View.OnClickListener so that one handler, onClick, serves the close icon and both
 * decision buttons.
 */
public class ApproveLemburFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Progress dialog created in onCreateView and used only around the approval request; getLast
     * uses the inline rlLoading spinner instead.
     */
    SweetAlertDialog loading;
    private static final String TAG = CreateCutiFragment.class.getSimpleName();
    private ImageView imgClose;
    private DateFormat sdf;
    private DateFormat mViewSdf;
    private TextView txtTanggalLast, txtJumlahHariLast, txtCreatorLast, txtCatatanLast, txtKeperluanLast;
    private String mStartDate = "";
    private String mEndDate = "";
    private RelativeLayout rlLoading;
    private LinearLayout llLast;
    private MessageDialog messageDialog;
    private TextView txtLastTitle;
    private TableLayout tbLast;
    private Button btnUpdate, btnDel;
    EditText mEdtNote;

    /**
     * Builds a bare Dialog with no title bar, a white background and a window stretched to the
     * full screen in both directions. The empty RelativeLayout is only a placeholder, because
     * DialogFragment later installs the view returned by onCreateView as the dialog content.
     */
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {

        RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return dialog;
    }

    /**
     * Inflates the layout, wires the listeners, prepares the progress dialog and starts loading
     * the overtime summary. Every view that the getLast callbacks touch is bound here first.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_approve_lembur,
                container, false);

        imgClose = (ImageView) v.findViewById(R.id.imgClose);
        mEdtNote = (EditText) v.findViewById(R.id.mEdtNote);
        btnUpdate = (Button) v.findViewById(R.id.btnUpdate);
        btnDel = (Button) v.findViewById(R.id.btnDel);

        // Both buttons share this fragment's onClick, which tells them apart by view id.
        btnUpdate.setOnClickListener(this);
        btnDel.setOnClickListener(this);

        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");

        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#071f4b"));
        loading.setTitleText(getResources().getString(R.string.loading));
        // With cancel disabled, Back cannot close the progress dialog; only the request callbacks
        // hide or dismiss it.
        loading.setCancelable(false);

        messageDialog = new MessageDialog();

        imgClose.setOnClickListener(this);

        tbLast = (TableLayout) v.findViewById(R.id.tbLast);

        // The table and summary block stay hidden until getLast gets a successful response.
        tbLast.setVisibility(View.GONE);
        llLast = (LinearLayout) v.findViewById(R.id.llLast);
        llLast.setVisibility(View.GONE);

        txtLastTitle = (TextView) v.findViewById(R.id.txtLastTitle);

        txtTanggalLast = (TextView) v.findViewById(R.id.txtTanggalLast);
        txtJumlahHariLast = (TextView) v.findViewById(R.id.txtJumlahHariLast);
        txtCreatorLast = (TextView) v.findViewById(R.id.txtCreatorLast);
        txtCatatanLast = (TextView) v.findViewById(R.id.txtCatatanLast);
        txtKeperluanLast = (TextView) v.findViewById(R.id.txtKeperluanLast);


        rlLoading = (RelativeLayout) v.findViewById(R.id.rlLoading);

        int width = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getActivity().getWindow().getAttributes());
        layoutParams.width = width - 30;

        // Keeps the soft keyboard from opening on its own when the dialog appears over the host
        // activity.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(getActivity());
        // The stored employee id must be a decimal string. If the entry is absent, the empty
        // default goes to Long.parseLong, which throws NumberFormatException.
        Long employeeId = Long.parseLong(sharedPreferences.getString(getResources().getString(R.string.pref_dayoff_idProses_employee), ""));

        // Called last, after all the views above are assigned, because its callbacks write to
        // them.
        getLast(employeeId);

        return v;
    }

    void startGallery() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickIntent, 1000);
    }

    /**
     * Sends the decision (1 or 0) with the note to the ApproveLembur endpoint and reacts to the
     * result. It is reached only through the confirmation dialog in mAttemptApproveOvertime, after
     * the note has been checked.
     */
    public void mApproveOvertime(int status) {
        // Shown before any work starts. Each path below, whether success, server error, HTTP
        // error, failure or exception, either dismisses or hides it.
        loading.show();
        try {
            SharedPreferences sharedPreferences =
                    PreferenceManager.getDefaultSharedPreferences(getActivity());

            // The request id comes from the pref_dayoff_idProses preference, not from the employee
            // id used by getLast. An absent entry is sent as an empty text part.
            RequestBody id = RequestBody.create(
                    MediaType.parse("text/plain"), sharedPreferences.getString(getResources().getString(R.string.pref_dayoff_idProses), ""));

            // The status goes as a plain decimal string: "1" from the approve button, "0" from
            // reject.
            RequestBody approval = RequestBody.create(
                    MediaType.parse("text/plain"),
                    Integer.toString(status)
            );

            RequestBody note = RequestBody.create(
                    MediaType.parse("text/plain"),
                    Validation.mGetText(mEdtNote)
            );

            SharedPreferences mPrefs =
                    PreferenceManager.getDefaultSharedPreferences(getActivity());
            final String token = mPrefs.getString(getResources().getString(R.string.pref_token), "");

            // Connect, read and write timeouts all use AppConstants.TIMEOUT_REQUEST, read as
            // seconds.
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

            // The token is passed as a plain argument, and the three text/plain bodies are the
            // remaining parameters of the interface method.
            Call<ResponseGeneral> call = service.ApproveLembur(token, id, approval, note);

            call.enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                    // Returns early once the fragment is detached, because getActivity() and
                    // getResources() below need an attached fragment.
                    if (!isAdded())
                        return;
                    if (response.isSuccessful()) {
                        // Only errCode 0 counts as success. Any other code, even inside an HTTP
                        // 2xx response, takes the error-toast branch.
                        if (response.body().getErrCode() == 0) {

                            SharedPreferences sharedPrefer =
                                    PreferenceManager.getDefaultSharedPreferences(getActivity());
                            // Resets the shared pref_dayoff_flag preference to "0" once the server
                            // accepts the decision.
                            sharedPrefer.edit().putString(getResources().getString(R.string.pref_dayoff_flag), "0").apply();

                            // The progress dialog is dismissed before the success alert so the two
                            // dialogs never show together.
                            loading.dismiss();

                            final SweetAlertDialog alerDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE);
                            alerDialog.setTitleText(getResources().getString(R.string.title_sukses));
                            alerDialog.setContentText("");
                            alerDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    SharedPreferences sharedPreferences =
                                            PreferenceManager.getDefaultSharedPreferences(getActivity());

                                    String flagNotif = sharedPreferences.getString(getResources().getString(R.string.pref_dayoff_notif), "");

                                    // A pref_dayoff_notif value of exactly "1" ends the whole app.
                                    // Any other value, including the empty default, reopens
                                    // OvertimeActivity.
                                    if (flagNotif.equals("1")) {
                                        closeApplication();
                                    } else {
                                        // Finishes the host activity, then starts OvertimeActivity
                                        // with NEW_TASK and CLEAR_TOP so that an existing instance
                                        // in the task is brought forward with the activities above
                                        // it cleared.
                                        getActivity().finish();

                                        Intent intent = new Intent(getActivity(), OvertimeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    }
                                }
                            });

                            alerDialog.show();
                            // The confirm button is looked up only after show(), once the alert's
                            // layout has been created, and then recoloured to the app's primary
                            // and white colours.
                            Button btn = (Button) alerDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                            btn.setTextColor(getResources().getColor(R.color.colorWhite));
                        } else {
                            // hide() keeps the same progress dialog object alive for the next
                            // attempt, which shows it again.
                            loading.hide();
                            try {
                                // A callback that arrives after the fragment has detached returns
                                // above, so only a failing toast itself is dropped here.
                                MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                                        MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                mdToast.show();
                            } catch (Exception e) {
                            }
                        }
                    } else {
                        // Non-2xx HTTP responses end up here with the same generic error toast.
                        loading.hide();
                        try {
                            MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                                    MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                    // Reached on network errors, timeouts or a body that Gson cannot convert.
                    loading.hide();
                    try {
                        MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                                MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
            // Catches synchronous errors while the request is being built, for example Retrofit
            // rejecting the base_url string.
            loading.hide();
            try {
                MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                        MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();
            } catch (Exception ee) {
            }
        }
    }

    /**
     * Checks that the note is filled in, then asks for confirmation before sending status to
     * mApproveOvertime.
     */
    private void mAttemptApproveOvertime(final int status) {
        boolean cancel = false;
        View focusView = null;

        // Clears any earlier error so that a corrected note does not keep showing the old message.
        mEdtNote.setError(null);

        // TextUtils.isEmpty only checks the length, so a note of just spaces, such as "  ", passes
        // this check.
        if (TextUtils.isEmpty(mEdtNote.getText().toString())) {
            mEdtNote.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mEdtNote;
            cancel = true;
        }

        // On a failed check, focus moves to the note field and nothing is sent.
        if (cancel) {
            focusView.requestFocus();
        } else {
            // The Yes button calls mApproveOvertime with the captured status. No has a null
            // listener, so it only closes the confirmation and leaves the fragment's dialog open.
            new AlertDialog.Builder(getActivity())
                    .setTitle(getResources().getString(R.string.string_confirmation))
                    .setMessage(getResources().getString(R.string.title_apakah_anda_yakin))
                    .setPositiveButton(getResources().getString(R.string.string_yes), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            mApproveOvertime(status);
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.txt_no), null).show();
        }
    }

    /**
     * Same effect as pressing btnUpdate: approval with status 1.
     */
    public void terimaCuti(View v) {
        mAttemptApproveOvertime(1);
    }

    /**
     * Same effect as pressing btnDel: rejection with status 0.
     */
    public void tolakCuti(View v) {
        mAttemptApproveOvertime(0);
    }

    @Override
    public void onClick(View v) {
        // btnUpdate approves (1), btnDel rejects (0), and imgClose closes the fragment without any
        // request.
        if (v.getId() == R.id.btnUpdate) {
            mAttemptApproveOvertime(1);
        } else if (v.getId() == R.id.btnDel) {
            mAttemptApproveOvertime(0);
        } else if (v.getId() == R.id.imgClose) {
            dismiss();
        }
    }

    /**
     * finishAffinity closes the host activity and the activities below it in the task that share
     * its affinity, then System.exit(0) stops the process.
     */
    private void closeApplication() {
        getActivity().finishAffinity();
        System.exit(0);
    }

    /**
     * Loads the latest overtime for the employee and fills the summary title. The spinner in
     * rlLoading is shown until a response, failure, or exception arrives, and each of these paths
     * hides it; a response that comes after the dialog has closed is ignored.
     */
    public void getLast(Long emoloyeeId) {
        try {
            // The inline spinner replaces the summary area while the request runs. Every outcome
            // branch below sets it back to GONE.
            rlLoading.setVisibility(View.VISIBLE);

            SharedPreferences mPrefs =
                    PreferenceManager.getDefaultSharedPreferences(getActivity());
            final String token = mPrefs.getString(getResources().getString(R.string.pref_token), "");

            Map<String, String> param = new HashMap<String, String>();

            // The id is sent as its decimal string, so 42 becomes "42".
            param.put("employeeId", String.valueOf(emoloyeeId));

            // No OkHttpClient is set here, so Retrofit's default client and its default timeouts
            // apply, unlike the AppConstants timeouts in mApproveOvertime.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);

            Call<ResponseLastOvertime> call = service.getLastOvertime(token, param);

            call.enqueue(new Callback<ResponseLastOvertime>() {
                @Override
                public void onResponse(Call<ResponseLastOvertime> call, Response<ResponseLastOvertime> response) {
                    // Stops before any view or resource access once the fragment is no longer
                    // attached.
                    if (!isAdded())
                        return;
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            // Groups thousands with the locale's separator, so 1500 minutes shows
                            // as "1,500" in an English locale.
                            DecimalFormat df = new DecimalFormat("#,###,###");

                            // The summary block is shown for any errCode 0, even when data turns
                            // out to be null below.
                            llLast.setVisibility(View.VISIBLE);
                            rlLoading.setVisibility(View.GONE);

                            if (response.body().getData() != null) {
                                Double jamLembur = 7.99;

                                // overtime is given in minutes; split into hours and remaining minutes
                                Double jam = response.body().getData().getHowManyHour() / 60;
                                // The Double remainder keeps only the leftover minutes; 150
                                // minutes gives 30.0 here, while the division above gives 2.5.
                                Double menit = response.body().getData().getHowManyHour() % 60;
                                Double total = response.body().getData().getHowManyHour();

                                tbLast.setVisibility(View.VISIBLE);

                                // intValue truncates toward zero, so 150 minutes becomes jam_ 2,
                                // menit_ 30 and total_ 150, rendered as "2 jam 30 menit (total 150
                                // menit)" with the resource words.
                                int jam_ = jam.intValue();
                                int menit_ = menit.intValue();
                                int total_ = total.intValue();

                                // The resource strings are joined straight into HTML, so any
                                // markup inside them is interpreted too. The <b> tags make the
                                // whole figure bold.
                                String txtJumlahLembur = getResources().getString(R.string.title_jumlah_lembur_sum) + "" +
                                        " <b>" + jam_ + " " + getResources().getString(R.string.title_jam) +
                                        " " + menit_ + " " + getResources().getString(R.string.title_menit) + "" +
                                        "  ( " + getResources().getString(R.string.title_total) + " " + df.format(total_) + " " + getResources().getString(R.string.title_menit) + " )" +
                                        "</b>";

                                // Html.fromHtml turns the <b> markup into bold styled text in the
                                // title.
                                txtLastTitle.setText(Html.fromHtml(txtJumlahLembur));
                            } else {
                                rlLoading.setVisibility(View.GONE);
                                // A successful response without data shows the no-overtime message
                                // and keeps the table hidden.
                                txtLastTitle.setText(getResources().getString(R.string.title_tidak_ada_data_lembur));
                                tbLast.setVisibility(View.GONE);
                            }

                        } else {
                            // A non-zero errCode hides the spinner, leaves the summary hidden and
                            // shows the generic error toast.
                            rlLoading.setVisibility(View.GONE);
                            try {
                                MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                                        MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                mdToast.show();
                            } catch (Exception e) {
                            }
                        }
                    } else {
                        // Non-2xx responses get the same treatment as a non-zero errCode.
                        rlLoading.setVisibility(View.GONE);
                        try {
                            MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                                    MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseLastOvertime> call, Throwable t) {
                    // Network, timeout or conversion failures hide the spinner and try to show the
                    // error toast.
                    rlLoading.setVisibility(View.GONE);
                    try {
                        MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                                MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
            // Catches errors thrown while the call is being built, before any request is sent.
            rlLoading.setVisibility(View.GONE);
            try {
                MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                        MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();
            } catch (Exception ee) {
            }
        }
    }
}
