/*
 * Shows a full-screen dialog where a loan payout is confirmed with a required note and a payout
 * mode, either Tunai or Transfer. A click on the update button runs validation and then a yes/no
 * confirmation. A yes shows the shared progress dialog. Tunai records the payout directly with the
 * app backend. Transfer first asks a separate disbursement service to pay the account given in the
 * arguments, and only when that succeeds records the returned disbursement with the backend. The
 * fragment's arguments must be set before onCreateView, because every later step reads the loan,
 * email and account fields filled from them.
 */
package app.beltetec.hras.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.LoanActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.ResponseDisbursement;
import app.beltetec.hras.model.ResponseGeneral;
import app.beltetec.hras.model.ResultDisbursementLoan;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CairLoanFragment extends DialogFragment implements View.OnClickListener {
    private ImageView imgClose;
    private Button btnUpdate;
    /**
     * Filled from the arguments in onCreateView. bank, norek and holder may be null, and
     * mAttemptPostLoanPayment checks them before a transfer. amount must parse as an int in
     * transferXendit.
     */
    private String amount, idRem, email, bank, norek, holder;

    private RadioButton mRadioTunai, mRadioTransfer;
    private RadioGroup mGroupTransfer;
    private MessageDialog messageDialog;
    /**
     * One progress dialog is shared by both network paths. The confirmation handler shows it,
     * every failure path hides it, and the backend success path dismisses it.
     */
    SweetAlertDialog loading;
    EditText mEdtNote;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds a plain titleless dialog with a white background that fills the screen.
        // DialogFragment later replaces this empty root with the view returned by onCreateView.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_cair_loan, container, false);

        // getArguments() must not be null here or this throws. A key that is absent simply leaves
        // its field null.
        Bundle bundle = getArguments();
        amount = bundle.getString("amount");
        idRem = bundle.getString("id");
        email = bundle.getString("email");
        holder = bundle.getString("holder");
        norek = bundle.getString("norek");
        bank = bundle.getString("bank");
        imgClose = view.findViewById(R.id.imgClose);
        mEdtNote = view.findViewById(R.id.mEdtNote);
        btnUpdate = view.findViewById(R.id.btnUpdate);
        mGroupTransfer = view.findViewById(R.id.mGroupTransfer);
        mRadioTunai = view.findViewById(R.id.mRadioTunai);
        mRadioTransfer = view.findViewById(R.id.mRadioTransfer);
        btnUpdate.setOnClickListener(this);
        // Made non-cancelable so the user cannot dismiss it while a request is still in flight.
        // Only the callbacks hide it.
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#071f4b"));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        messageDialog = new MessageDialog();
        imgClose.setOnClickListener(this);

        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        int imageWidth = display.getWidth();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getActivity().getWindow().getAttributes());
        layoutParams.width = imageWidth-30;
        // Keeps the soft keyboard hidden on the host activity's window when the dialog opens, even
        // though the note field is present.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        return view;
    }

    /**
     * Opens the system image picker with request code 1000. Its result is delivered to this
     * fragment's onActivityResult.
     */
    void startGallery() {
        Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickPhoto, 1000);
    }

    /**
     * Builds the record the backend stores. A null argument means a Tunai payout: empty strings,
     * amount 0, id "0" and null email lists. Otherwise every field is copied from the disbursement
     * response. Both cases add the stored process id and the current note.
     */
    public void mPostLoanPayment(ResponseDisbursement mDataDisbursement) {
        try {
            ResultDisbursementLoan resultDisbursement;
            // The stored process id must be numeric. An empty or missing preference makes
            // parseLong throw, and the outer catch then hides loading and shows the error toast.
            long idProses = Long.parseLong(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_idProses), ""));
            if (mDataDisbursement == null) {
                resultDisbursement = new ResultDisbursementLoan("", "", "", 0, "", "", "", idProses, Validation.mGetText(mEdtNote), "0", null, null);
            } else {
                resultDisbursement = new ResultDisbursementLoan(mDataDisbursement.getStatus(),
                        mDataDisbursement.getUserId(), mDataDisbursement.getExternalId(), mDataDisbursement.getAmount(),
                        mDataDisbursement.getBankCode(), mDataDisbursement.getAccountHolderName(),
                        mDataDisbursement.getDisbursementDescription(), idProses, Validation.mGetText(mEdtNote),
                        mDataDisbursement.getId(), mDataDisbursement.getEmailTo(), mDataDisbursement.getEmailCc());
            }
             String token = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token), "");
            // A new client and Retrofit instance are built on every call, with the same timeout
            // applied to connect, read and write.
            OkHttpClient clientBuilder = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(clientBuilder)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
            // The stored token is passed unchanged as the first argument of CairLoan, alongside
            // the record.
            Call<ResponseGeneral> generalCall= api.CairLoan(token, resultDisbursement);
            generalCall.enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                    // The response can arrive after the fragment is detached. Returning early
                    // avoids getActivity() and getResources() calls on a detached fragment, though
                    // loading is then left as it was.
                    if (!isAdded())
                        return;
                    if (response.isSuccessful())
                    {
                        // A 2xx reply still counts as a failure unless the body's errCode is 0.
                        // Any other code shows the generic error toast.
                        if (response.body().getErrCode()==0)
                        {
                            loading.dismiss();

                            // Resets the stored day-off flag to "0" once the backend accepts the
                            // payout, before the success dialog appears.
                            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                                    .putString(getResources().getString(R.string.pref_dayoff_flag), "0").apply();
                            SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE);
                            pDialog.setTitleText(getResources().getString(R.string.title_sukses));
                            if (mDataDisbursement != null) {
                                // For a transfer the message ends with the disbursement status
                                // returned by the service. For Tunai the content is left empty.
                                pDialog.setContentText(getResources().getString(R.string.title_transfer_berhasil)+" "+mDataDisbursement.getStatus());
                            } else {
                                pDialog.setContentText("");
                            }
                            pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    // If the stored notif preference is "1", the whole app closes.
                                    // Otherwise the current activity finishes and LoanActivity is
                                    // started with CLEAR_TOP in a new task.
                                    if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_notif), "").equals("1")) {
                                        closeApplication();
                                    } else {
                                        getActivity().finish();
                                        Intent intent = new Intent(getActivity(), LoanActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                                Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    }
                                }
                            });
                            pDialog.show();
                            // The confirm button exists only after show(), so it is restyled here
                            // and not before.
                            Button btn = pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                            btn.setTextColor(getResources().getColor(R.color.colorWhite));

                        }
                        else
                        {
                            loading.hide();
                            try {
                                // Any exception from building or showing the toast is swallowed,
                                // for example when the fragment no longer has an activity. The
                                // same pattern repeats below.
                                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e) {
                            }

                        }
                    }
                    else
                    {
                        loading.hide();
                        try {
                            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                    loading.hide();
                    try {
                        MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception ex) {
            // This catch covers only the synchronous setup above, such as the id parse or building
            // the client. Failures inside the callbacks are handled there.
            loading.hide();
            try {
                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            } catch (Exception e) {
            }
        }
    }

    public String getBase64(String sAuth) {
        // Encodes the string's bytes in the platform default charset. NO_WRAP keeps line breaks
        // out, so the result is usable in a single header value.
        return Base64.encodeToString(sAuth.getBytes(), Base64.NO_WRAP);
    }

    public void transferXendit() {
        try {
            List<String> emailTo = new ArrayList<>();
            // The recipients are the argument email followed by the user's stored email. Both are
            // added even when null or empty.
            emailTo.add(email);
            emailTo.add(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_email), ""));
            List<String> emailCc = new ArrayList<>();
            emailCc.add("notify@mail.example");
            // Basic auth: the stored key as user name with an empty password
            String sAuth = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_key_xendit), "");
            // The trailing colon separates the user name from the empty password before encoding.
            // With an empty stored key the header still gets built, but mAttemptPostLoanPayment
            // stops a transfer before reaching here.
            String sEncodedAuth = getBase64(sAuth+":");
            sEncodedAuth = "Basic "+sEncodedAuth;
            // The external id is "L_" followed by idRem, so idRem "57" becomes "L_57". parseInt
            // throws on a null or non-numeric amount, which lands in the outer catch. " ( by apps
            // )" without the leading space is appended to the note.
            ResponseDisbursement data = new ResponseDisbursement(
                    "L_"+idRem,
                    Integer.parseInt(amount),
                    bank,
                    holder,
                    norek,
                    Validation.mGetText(mEdtNote)+"( by apps )",
                    emailTo,
                    emailCc
                    );


            OkHttpClient clientBuilder = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url_xendid))
                    .client(clientBuilder)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDisbursement> userCall = api.requestDisbursement(sEncodedAuth, data);
            userCall.enqueue(new Callback<ResponseDisbursement>() {
                @Override
                public void onResponse(Call<ResponseDisbursement> call, Response<ResponseDisbursement> response) {
                    if (response.isSuccessful())
                    {
                        // Success here means a 2xx reply whose body has no error code. The body is
                        // then handed to mPostLoanPayment and loading stays visible until that
                        // second request ends.
                        if (response.body().getErrorCode() == null) {
                            mPostLoanPayment(response.body());
                        } else {
                            loading.hide();
                            try {
                                // On a reported error, the service's own message is shown instead
                                // of the generic text.
                                MDToast.makeText(getActivity(), response.body().getMessage(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e) {
                            }
                        }
                    }
                    else
                    {
                        loading.hide();
                        try {
                            // A non-2xx error body is parsed with the same model to read its
                            // message. If parsing fails, the exception is swallowed, loading is
                            // already hidden and no toast appears.
                            Gson gson = new Gson();
                            Type type = new TypeToken<ResponseDisbursement>() {}.getType();
                            ResponseDisbursement errorResponse = gson.fromJson(response.errorBody().charStream(), type);
                            MDToast.makeText(getActivity(), errorResponse.getMessage(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDisbursement> call, Throwable t) {
                    loading.hide();
                    try {
                        MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception ex) {
            // Catches synchronous failures before enqueue, such as a bad amount, hides loading and
            // shows the generic error.
            loading.hide();
            try {
                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            } catch (Exception e) {
            }
        }
    }

    private void mAttemptPostLoanPayment(int isValid) {
        // Clears any earlier error so only the problems found in this pass are shown.
        mEdtNote.setError(null);
        String note = mEdtNote.getText().toString();
        // Only checked for presence below, so that a transfer is refused when no disbursement key
        // is stored.
        String token = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_key_xendit), "");
        View focusView = null;
        boolean cancel = false;

        // An empty note marks the field but does not return yet. The two transfer checks below can
        // still exit first with a toast, leaving the note error visible.
        if (TextUtils.isEmpty(note)) {
            mEdtNote.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mEdtNote;
            cancel = true;
        }

        // Applies only when Transfer is checked. Any one missing account field blocks the transfer
        // before a confirmation is shown.
        if (mRadioTransfer.isChecked() && (bank == null || norek == null || holder == null)) {
            try {
                MDToast.makeText(getActivity(), getResources().getString(R.string.title_data_rekening_tidak_lengkap), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            } catch (Exception e) {

            }
            return;
        }

        if (mRadioTransfer.isChecked() && token.equals("")) {
            try {
                MDToast.makeText(getActivity(), getResources().getString(R.string.title_tidak_punya_token_xendit), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            } catch (Exception e) {

            }
            return;
        }

        // Focus moves to the note only when it was the sole problem, since the transfer checks
        // return earlier.
        if (cancel) {
            focusView.requestFocus();
        } else {
            String nTransfer = "";
            if (mRadioTransfer.isChecked()) {
                // The account is appended to the question so the user sees the target. For bank
                // "B", norek "123" and holder "H" this adds " <transfer_ke text> B - 123 - H".
                nTransfer = " "+getResources().getString(R.string.title_transfer_ke)+" "+bank+" - "+norek+" - "+holder;
            }

            new AlertDialog.Builder(getActivity())
                    .setTitle(getResources().getString(R.string.string_confirmation))
                    .setMessage(getResources().getString(R.string.title_apakah_anda_yakin_tanpa_koma)+nTransfer+" ?")
                    .setPositiveButton(getResources().getString(R.string.string_yes), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Loading is shown before either request starts. Only a checked Tunai
                            // takes the direct path; any other radio state goes to the
                            // disbursement request.
                            loading.show();
                            if (mRadioTunai.isChecked()) {
                                mPostLoanPayment(null);
                            } else {
                                transferXendit();
                            }
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.txt_no), null)
                    .show();
        }
    }

    public void terimaCuti(View v) {
        // Forwards to mAttemptPostLoanPayment with 1. tolakCuti below does the same with 0.
        mAttemptPostLoanPayment(1);
    }

    public void tolakCuti(View v) {
        mAttemptPostLoanPayment(0);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. The update button and the close image get this listener in
        // onCreateView.
        if (v.getId() == R.id.btnUpdate) {
            mAttemptPostLoanPayment(1);
        } else if (v.getId() == R.id.btnDel) {
            mAttemptPostLoanPayment(0);
        } else if (v.getId() == R.id.imgClose) {
            this.dismiss();
        }
    }

    private void closeApplication() {
        // finishAffinity closes this activity and those below it in the task with the same
        // affinity. System.exit(0) then ends the process.
        getActivity().finishAffinity();
        System.exit(0);
    }
}
