/*
 * A full-screen dialog form sends a decision on a claim, with an amount and a note, and shows the
 * employee's previous reimbursement above the form. onCreateView fills the amount from the
 * "amount" argument and installs a watcher that keeps the amount comma-grouped. It then starts
 * getLast with an employee id read from default shared preferences. A tap on btnUpdate or btnDel
 * runs mAttemptApproveClaim with status 1 or 0; that method checks both fields, asks for
 * confirmation and then calls mApproveClaim to post the decision. Both network calls read the auth
 * token from preferences, build their own Retrofit service, and ignore a response that arrives
 * after the fragment has detached.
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.ClaimActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.ResponseDetailClaim;
import app.beltetec.hras.model.ResponseGeneral;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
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
 * Implements the click listener itself, so one onClick handles both decision buttons and the close
 * icon.
 */
public class ApproveKlaimFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Request code that startGallery passes to startActivityForResult, so the returned result can
     * be told apart from others.
     */
    static final int GALLERY_REQUEST = 1000;
    private static final String TAG = CreateCutiFragment.class.getSimpleName();
    /**
     * mJumlah shows comma-grouped digits; mApproveClaim strips the commas before sending.
     */
    EditText mJumlah, mEdtNote;
    private DateFormat sdf, mViewSdf;
    private Button btnUpdate,btnDel;
    private String mStartDate = "", mEndDate = "";
    private MessageDialog messageDialog;
    private TextView txtLastTitle,txtTanggalLast,txtJumlahHariLast,txtCreatorLast,txtCatatanLast, txtKeperluanLast;
    private TableLayout tbLast;
    private LinearLayout llLast;
    /**
     * Inline spinner that is visible only while getLast is running.
     */
    private RelativeLayout rlLoading;
    /**
     * Blocking progress dialog for mApproveClaim. It is built in onCreateView, so mApproveClaim
     * must not run before onCreateView.
     */
    SweetAlertDialog loading;
    private ImageView imgClose;
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Placeholder content. android.app.DialogFragment replaces it with the view returned from
        // onCreateView once the activity is created, so only the window settings below remain in
        // effect.
        View v = new RelativeLayout(getActivity());

        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Dialog dialog = new Dialog(getActivity());
        // Window features must be requested before setContentView, which is why this call comes
        // first.
        dialog.requestWindowFeature(DialogFragment.STYLE_NO_TITLE);
        dialog.setContentView(v);
        // A white background and MATCH_PARENT on both axes make the dialog cover the whole screen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The pattern groups digits in threes, but the grouping character comes from the default
        // locale, which is why any dots in the result are turned into commas below.
        DecimalFormat formatter = new DecimalFormat("#,###,###");

        View v = inflater.inflate(R.layout.dialog_approve_klaim, container, false);

        String amount = getArguments().getString("amount");

        mJumlah = (EditText) v.findViewById(R.id.mJumlah);
        // Example: "1500000" becomes "1,500,000". Any value Integer.parseInt rejects, such as
        // null, a decimal or anything above 2147483647, falls into the catch, which fills in
        // 999,999,999 and shows a warning toast.
        try{
            mJumlah.setText(formatter.format(Integer.parseInt(amount)).replace(".",","));
        }catch (Exception ex){
            mJumlah.setText("999,999,999");
            MDToast.makeText(getActivity(), getResources().getString(R.string.title_jumlah_terlalu_besar_1milyar), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
        }
        imgClose = (ImageView) v.findViewById(R.id.imgClose);
        mEdtNote = (EditText) v.findViewById(R.id.mEdtNote);
        btnUpdate = (Button) v.findViewById(R.id.btnUpdate);
        btnDel = (Button) v.findViewById(R.id.btnDel);
        btnUpdate.setOnClickListener(this);
        btnDel.setOnClickListener(this);
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");
        // Built once and reused by every mApproveClaim call; it is not cancelable, so the user
        // cannot dismiss it while a request is running.
        loading = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#071f4b"));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        messageDialog = new MessageDialog();
        imgClose.setOnClickListener(this);

        // The previous-claim table and its container start hidden; getLast reveals them according
        // to the server reply.
        tbLast = (TableLayout) v.findViewById(R.id.tbLast);
        tbLast.setVisibility(View.GONE);
        llLast = (LinearLayout) v.findViewById(R.id.llLast);
        llLast.setVisibility(View.GONE);
        txtLastTitle = (TextView)v.findViewById(R.id.txtLastTitle);
        txtTanggalLast = (TextView) v.findViewById(R.id.txtTanggalLast);
        txtJumlahHariLast = (TextView)v.findViewById(R.id.txtJumlahHariLast);
        txtCreatorLast = (TextView)v.findViewById(R.id.txtCreatorLast);
        txtCatatanLast = (TextView)v.findViewById(R.id.txtCatatanLast);
        txtKeperluanLast =(TextView) v.findViewById(R.id.txtKeperluanLast);
        rlLoading = (RelativeLayout) v.findViewById(R.id.rlLoading);
        // Keeps mJumlah comma-grouped while typing. onTextChanged runs first and may rewrite the
        // text; afterTextChanged then reformats whatever remains.
        TextWatcher tw = new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Acts only when the changed Editable is the field's own.
                if (mJumlah.getText().hashCode() == s.hashCode()) {
                    // Detached while rewriting, because setText would otherwise fire this watcher
                    // again and loop; it is reattached at the end of either branch.
                    mJumlah.removeTextChangedListener(this);
                    // Locale.US uses ',' for grouping and '.' for decimals, whatever the device
                    // locale is.
                    DecimalFormat formatter2 = (DecimalFormat) NumberFormat.getInstance(Locale.US);
                    DecimalFormatSymbols symbols = formatter2.getDecimalFormatSymbols();
                    symbols.setGroupingSeparator(',');
                    try {
                        // The commas are stripped and the number is reparsed and regrouped: typing
                        // a digit after "12,345" gives "12,3456", which becomes 123456 and then
                        // "123,456". The default instance keeps up to three fraction digits.
                        mJumlah.setText(formatter2.format(Double.parseDouble(s.toString()
                                .replace(",", "") + "")));

                        // Moves the cursor to the end, since setText would otherwise leave it at
                        // the start.
                        mJumlah.setSelection(mJumlah.getText().toString().length());
                    } catch (Exception nfe) {
                        // Text that cannot be parsed, such as an empty field after the last digit
                        // is deleted, is kept with its commas removed.
                        mJumlah.setText(s.toString().replace(",", ""));

                        mJumlah.setSelection(mJumlah.getText().toString().length());
                    }
                    mJumlah.addTextChangedListener(this);
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                final String curEditTextValue = s.toString();
                // A leading zero is refused with a toast and the first character is dropped, so
                // "05" becomes "5"; the setText call re-enters the watchers with the shortened
                // text.
                if (curEditTextValue.startsWith("0")) {
                    MDToast.makeText(getActivity(), getResources().getString(R.string.title_tidak_bisa_dimulai_nol), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    if (curEditTextValue.length() > 0) {
                        mJumlah.setText(curEditTextValue.substring(1));
                    } else {
                        mJumlah.setText("");
                    }

                }

                // The length counts the commas too. "123,456,789" is 11 characters, so a twelfth
                // keystroke is cut back to those 11, which keeps the amount at most 999,999,999.
                if (curEditTextValue.length() >= 12) {
                    String max = curEditTextValue.substring(0, 11);
                    mJumlah.setText(max);
                    mJumlah.setSelection(max.length());
                }
            }
        };
        mJumlah.addTextChangedListener(tw);


        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);

        Display display = wm.getDefaultDisplay();

        int width = display.getWidth();

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getActivity().getWindow().getAttributes());
        params.width = width - 30;
        // Keeps the soft keyboard hidden when the dialog opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Employee id for getLast, stored under a different key from the process id that
        // mApproveClaim sends. The value must parse as a long; Long.parseLong throws
        // NumberFormatException on anything else, including the empty default.
        String id = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_idProses_employee),"");

            getLast(Long.parseLong(id));

        return v;
    }


    /**
     * Opens the system picker for images on external storage; the result comes back tagged with
     * GALLERY_REQUEST.
     */
    void startGallery() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickIntent, GALLERY_REQUEST);
    }

    /**
     * Posts the decision asynchronously. The process id comes from preferences and the status is
     * sent as "1" or "0". The amount goes out without grouping commas, so "1,500,000" is sent as
     * "1500000". Each call builds a new OkHttp client with TIMEOUT_REQUEST seconds for connect,
     * read and write.
     */
    public void mApproveClaim(final int status) {
        loading.show();
        try {
            RequestBody idProses = RequestBody.create(MediaType.parse("text/plain"), PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_idProses),""));
            RequestBody klaim_status = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(status));
            RequestBody klaim_catatan = RequestBody.create(MediaType.parse("text/plain"), Validation.mGetText(mEdtNote));
            RequestBody amount = RequestBody.create(MediaType.parse("text/plain"), Validation.mGetText(mJumlah).replaceAll(",",""));
            String token = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token), "");
            OkHttpClient client = new okhttp3.OkHttpClient.Builder()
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
            // The token is passed as its own argument, separate from the four text parts.
            Call<ResponseGeneral> call= service.ApproveKlaim(token, idProses, klaim_status, klaim_catatan, amount);
            call.enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                    // getActivity and getResources need the fragment to be attached, so a reply
                    // that arrives after detaching is dropped here.
                    if (!isAdded())
                        return;
                    if (response.isSuccessful()) {
                        // Only errCode 0 counts as success; any other code is handled like an HTTP
                        // error.
                        if (response.body().getErrCode() == 0) {

                            // Sets the dayoff flag preference to "0" once the server accepts the
                            // decision.
                            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString(getResources().getString(R.string.pref_dayoff_flag),"0").apply();
                            loading.dismiss();
                            final SweetAlertDialog alert = new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE);
                            alert.setTitleText(getResources().getString(R.string.title_sukses));
                            alert.setContentText("");
                            alert.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    // The notif preference picks the exit path: "1" ends the whole
                                    // app, and any other value, including an unset one, returns to
                                    // ClaimActivity.
                                    if(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_notif),"").equals("1")){
                                        closeApplication();

                                    }else{
                                        // Finishes the host activity and starts ClaimActivity.
                                        // CLEAR_TOP removes activities above an existing
                                        // ClaimActivity in the task, and NEW_TASK lets it start in
                                        // its own task if needed.
                                        getActivity().finish();
                                        Intent i = new Intent(getActivity(),ClaimActivity.class);
                                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(i);
                                    }
                                }
                            });
                            alert.show();
                            // The confirm button is looked up after show() and recolored with the
                            // app's primary and white colors.
                            Button btn = (Button) alert.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                            btn.setTextColor(getResources().getColor(R.color.colorWhite));
                        } else {
                            // Hidden rather than dismissed, so the same dialog can be shown again
                            // on the next attempt.
                            loading.hide();
                            // A callback that arrives after the fragment has detached returns
                            // above, so only a failing toast itself is dropped here.
                            try {
                                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }catch (Exception ex){
                                //does nothing
                            }

                        }
                    } else {
                        loading.hide();
                        try {
                            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }catch (Exception ex){
                            //does nothing
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                    loading.hide();
                    try{MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();}
                    catch (Exception ex){
                        //Does nothing
                    }
                }
            });
        } catch (Exception ex) {
            // Reached if building the request throws, for example when Retrofit rejects the base
            // URL; the spinner is hidden and a generic error toast is shown.
            loading.hide();
            try{
            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();}
            catch (Exception e){
                //Does nothing
            }

        }
    }

    /**
     * Checks the input before any network call. Old errors are cleared first, so messages from an
     * earlier attempt vanish. Both fields are required, and the note is checked last, so when both
     * are empty the focus lands on the note. Only Yes on the confirmation dialog calls
     * mApproveClaim; No closes the dialog without doing anything.
     */
    private void mAttemptApproveClaim(int status) {

        mJumlah.setError(null);
        mEdtNote.setError(null);


        String sJumlah = mJumlah.getText().toString();
        String note = mEdtNote.getText().toString();

        boolean cancel = false;
        View focusView = null;


        if (TextUtils.isEmpty(sJumlah)) {
            mJumlah.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mJumlah;
            cancel = true;
        }



        if (TextUtils.isEmpty(note)) {
            mEdtNote.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mEdtNote;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            new AlertDialog.Builder(getActivity())
                    .setTitle(getResources().getString(R.string.string_confirmation))
                    .setMessage(getResources().getString(R.string.title_apakah_anda_yakin))
                    .setPositiveButton(getResources().getString(R.string.string_yes), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            mApproveClaim(status);
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.txt_no), null)
                    .show();
        }
    }

    /**
     * Takes the same path as a tap on btnUpdate, with status 1.
     */
    public void terimaCuti(View view) {
        mAttemptApproveClaim(1);
    }

    /**
     * Takes the same path as a tap on btnDel, with status 0.
     */
    public void tolakCuti(View view) {
        mAttemptApproveClaim(0);
    }

    /**
     * Routes by view id: btnUpdate sends status 1, btnDel sends status 0, and imgClose closes the
     * dialog without sending anything.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnUpdate) {
            mAttemptApproveClaim(1);
        }else if (v.getId() == R.id.btnDel) {
            mAttemptApproveClaim(0);

        } else if(v.getId() == R.id.imgClose){
            dismiss();
        }
    }
    /**
     * finishAffinity closes this activity and those below it in the task that share its affinity;
     * System.exit(0) then ends the process, so nothing after this call runs.
     */
    private void closeApplication() {
        getActivity().finishAffinity();
        System.exit(0);
    }


    /**
     * Loads the employee's previous reimbursement for display above the form. This client uses
     * Retrofit's default timeouts, not TIMEOUT_REQUEST. A network failure hides the spinner but
     * leaves llLast hidden; a response that comes after the dialog has closed is ignored.
     */
    public void getLast(final Long employeeId) {
        try {

            // The spinner is shown before the request and hidden on every path, including the
            // catch below.
            rlLoading.setVisibility(View.VISIBLE);
            String token = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token), "");
            Map<String, String> params = new HashMap<>();
            // The id goes in a one-entry map under the key employeeId.
            params.put("employeeId", String.valueOf(employeeId));
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDetailClaim> call = service.getLastReimbursment(token, params);
            call.enqueue(new Callback<ResponseDetailClaim>() {
                @Override
                public void onResponse(Call<ResponseDetailClaim> call, Response<ResponseDetailClaim> response) {
                    if (!isAdded())
                        return;
                    if (response.isSuccessful()) {
                        // A server success reveals llLast. A null data object means there is no
                        // previous reimbursement, so only the title changes and the table stays
                        // hidden.
                        if (response.body().getErrCode() == 0) {
                            llLast.setVisibility(View.VISIBLE);
                            rlLoading.setVisibility(View.GONE);
                            if(response.body().getData()!= null){
                                tbLast.setVisibility(View.VISIBLE);
                                txtLastTitle.setText(getResources().getString(R.string.title_penggantian_pengeluaran_terakhir));
                                // A null date leaves the date cell with its layout text.
                                if(response.body().getData().getDate()!= null){
                                    txtTanggalLast.setText(DefaultFormatter.changeFormatDateWithOutHour(response.body().getData().getDate()));
                                }
                                DecimalFormat formatter = new DecimalFormat("#,###,###");
                                // An amount of 2500000 shows as the title_rp text, a space and
                                // "2,500,000", with the grouping character from the default
                                // locale; a null amount leaves the cell empty.
                                txtJumlahHariLast.setText(String.valueOf(response.body().getData().getAmount()!= null ? getResources().getString(R.string.title_rp)+" "+formatter.format(response.body().getData().getAmount()): ""));
                                txtKeperluanLast.setText(response.body().getData().getReimbursementCategory().getName());
                                // The creator and the note share one try block. A null approver
                                // throws before the note is set, so both cells keep their layout
                                // text.
                                try{
                                    txtCreatorLast.setText(response.body().getData().getApprover().getFirstName()+" "+response.body().getData().getApprover().getLastName());
                                    txtCatatanLast.setText(response.body().getData().getNote());
                                }catch (Exception ex){
                                    //does nothing
                                }
                            }else{
                                rlLoading.setVisibility(View.GONE);
                                txtLastTitle.setText(getResources().getString(R.string.title_tidak_ada_penggantian_pengeluaran));
                                tbLast.setVisibility(View.GONE);
                            }
                        } else {
                            // A non-zero errCode, like an unsuccessful HTTP status below, is shown
                            // the same way as having no previous reimbursement.
                            rlLoading.setVisibility(View.GONE);
                            llLast.setVisibility(View.VISIBLE);
                            txtLastTitle.setText(getResources().getString(R.string.title_tidak_ada_penggantian_pengeluaran));
                            tbLast.setVisibility(View.GONE);
                        }
                    } else {
                        rlLoading.setVisibility(View.GONE);
                        llLast.setVisibility(View.VISIBLE);
                        txtLastTitle.setText(getResources().getString(R.string.title_tidak_ada_penggantian_pengeluaran));
                        tbLast.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onFailure(Call<ResponseDetailClaim> call, Throwable t) {
                    // A failure also shows an error toast. The toast is wrapped in a try because
                    // this callback has no isAdded check, and any exception from it is swallowed.
                    rlLoading.setVisibility(View.GONE);
                    try{MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();}
                    catch (Exception e){
                        //Does nothing
                    }
                }
            });
        } catch (Exception ex) {
            rlLoading.setVisibility(View.GONE);
            try{MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();}
            catch (Exception e){
                //Does nothing
            }
        }
    }
}
