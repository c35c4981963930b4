/*
 * Runs a full-screen dialog where a user pays out one or more approved reimbursement claims of an
 * employee, either in cash or by bank transfer. On creation it reads the claim ID, employee ID and
 * account details from the arguments, then getLast loads the employee's approved claims, pre-ticks
 * the claim this dialog was opened for and sums the ticked amounts into idReimburse and
 * totalNominal; the adapter listener keeps those two values current as ticks change. Submitting
 * goes through mAttemptPostClaimPayment, which checks the note, account data, load state and
 * selection before asking for confirmation. A cash payout posts straight to the claim endpoint
 * through mPostClaimPayment(null), while a transfer first calls transferXendit on a separate
 * endpoint and, on success, hands that response to mPostClaimPayment so the claim record carries
 * the transfer data. The shared loading dialog is shown at confirmation and hidden by whichever
 * step ends the chain.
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
import android.graphics.drawable.Drawable;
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
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.ClaimActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.RecyclerTouchListener;
import app.beltetec.hras.adapter.ListClaimApprovedBelumCairAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataClaim;
import app.beltetec.hras.model.ResponseClaim;
import app.beltetec.hras.model.ResponseDisbursement;
import app.beltetec.hras.model.ResponseGeneral;
import app.beltetec.hras.model.ResultDisbursement;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Acts as its own click listener for the submit button and close icon, so onClick tells them apart
 * by view ID.
 */
public class CairClaimFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Holds the payout note, which is required; its text becomes the note on the claim record and
     * the transfer description.
     */
    EditText mEdtNote ;
    private ImageView imgClose;
    /**
     * Progress dialog shared by both payout paths; it stays on screen across the transfer request
     * and the following claim post.
     */
    SweetAlertDialog loading ;

    private Button btnUpdate;
    private RadioGroup mGroupTransfer;
    private RadioButton mRadioTransfer;
    private RadioButton mRadioTunai;
    private RelativeLayout rlLoading;
    private RelativeLayout llLast;
    private TextView mTxtSum ;
    private TextView noticetxtList ;

    private ListClaimApprovedBelumCairAdapter cAdapter;
    private List<DataClaim> dataList = new ArrayList<>();
    private RecyclerView mRootView;
    private MessageDialog messageDialog;

    /**
     * Arguments read in onCreateView; bank, norek and holder are checked for null before a
     * transfer, and idEmployee must parse as a long.
     */
    private String idRem ;
    private String email ;
    private String holder ;
    private String norek ;
    private String bank ;
    private String idEmployee ;

    /**
     * Becomes true only after getLast receives a non-null claim list; until then submitting is
     * refused.
     */
    private boolean isLoaded = false ;
    /**
     * IDs of the ticked claims, rebuilt from the list on every tick change and sent with the
     * payout.
     */
    List<Long> idReimburse = new ArrayList<>();
    /**
     * Sum of the ticked claims' amounts; it is the transfer amount and the figure shown in
     * mTxtSum.
     */
    private long totalNominal = 0 ;

    /**
     * Builds a title-less, white, full-screen Dialog around an empty RelativeLayout;
     * DialogFragment then installs the view returned by onCreateView as the dialog content.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RelativeLayout root = new RelativeLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Dialog builder = new Dialog(getActivity());
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.setContentView(root);
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        builder.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return builder;
    }

    /**
     * Inflates the layout, wires the list and listeners, and starts the claim load; the account
     * section llLast stays hidden until claims arrive.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_cair_claim, container, false);
        // getArguments() must not be null, since every field below is read from it without a
        // check.
        Bundle args = getArguments();
        idRem = args.getString("id");
        email = args.getString("email");
        holder = args.getString("holder");
        norek = args.getString("norek");
        bank = args.getString("bank");
        idEmployee = args.getString("idEmployee");

        mTxtSum = (TextView) v.findViewById(R.id.mTxtSum);
        noticetxtList = (TextView) v.findViewById(R.id.noticetxtList);
        noticetxtList.setVisibility(View.GONE);
        imgClose = v.findViewById(R.id.imgClose);
        mEdtNote = v.findViewById(R.id.mEdtNote);
        btnUpdate = v.findViewById(R.id.btnUpdate);
        mGroupTransfer = v.findViewById(R.id.mGroupTransfer);
        mRadioTunai = v.findViewById(R.id.mRadioTunai);
        mRadioTransfer = v.findViewById(R.id.mRadioTransfer);
        rlLoading = v.findViewById(R.id.rlLoading);
        llLast = v.findViewById(R.id.llLast);
        llLast.setVisibility(View.GONE);


        mRootView = v.findViewById(R.id.mRootView);
        // The adapter shares dataList with this fragment, so items added in getLast appear once it
        // is notified, and ticks set by the adapter are visible to the listener below.
        cAdapter = new ListClaimApprovedBelumCairAdapter(dataList, getActivity(), idRem);
        mRootView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRootView.setLayoutManager(mLayoutManager);
        mRootView.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration itemDecor = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // A vertical-list divider that draws the custom black divider drawable between rows.
        DividerItemDecoration horizontalDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable horizontalDivider = ContextCompat.getDrawable(getActivity(), R.drawable.divider_black);
        horizontalDecoration.setDrawable(horizontalDivider);

        mRootView.addItemDecoration(horizontalDecoration);
        mRootView.setAdapter(cAdapter);
        mRootView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRootView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
            }

            @Override
            public void onLongClick(View view, int position) {}
        }));

        // Recompute the selected total whenever a claim is (un)checked
        cAdapter.setOnItemClickListner(new ListClaimApprovedBelumCairAdapter.onItemClickListner() {
            @Override
            public void onClick(String string) {
                // The selection is rebuilt from scratch on each tick change rather than adjusted,
                // so unticking needs no special case; a null checked flag counts as unticked.
                idReimburse.clear();
                totalNominal = 0 ;
                for (int x = 0 ; x < dataList.size() ; x++){
                    if (dataList.get(x).getChecked() != null && dataList.get(x).getChecked()){
                        totalNominal = totalNominal + dataList.get(x).getAmount();
                        idReimburse.add(dataList.get(x).getReimbursementID());
                    }
                }
                // Formats with grouping separators from the default locale, so a total of 225000
                // from ticked amounts 150000 and 75000 shows as "Rp 225,000" in an English locale.
                DecimalFormat decim = new DecimalFormat("#,###,###");
                String desk = String.valueOf("Rp " + decim.format(totalNominal));
                mTxtSum.setText(desk);

            }
        });

        btnUpdate.setOnClickListener(this);

        // The progress dialog cannot be cancelled, so the user cannot leave it while a payout
        // request is in flight.
        loading =new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#071f4b"));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        messageDialog = new MessageDialog();

        imgClose.setOnClickListener(this);
        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getActivity().getWindow().getAttributes());
        lp.width = width-30 ;

        // Asks the host activity's window to keep the soft keyboard hidden when the dialog opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // idEmployee is parsed outside any try block, so a missing or non-numeric value throws out
        // of onCreateView before the view is returned.
        getLast(Long.parseLong(idEmployee));
        return v;
    }

    //GALERI
    void startGallery() {
        Intent intent =new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 1000);
    }

    /**
     * Records the payout on the claim endpoint; disbursement is null for cash and holds the
     * transfer response for a transfer, and in both cases idReimburse and the note are sent.
     */
    public void mPostClaimPayment(final ResponseDisbursement disbursement) {
        try {
            // Parsing an empty or missing preference throws, which lands in the outer catch, hides
            // the loading dialog and stops the post before any request.
            Long idProses = Long.parseLong(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_idProses),""));

            ResultDisbursement result ;

            // Cash payouts have no transfer data, so the transfer fields get empty strings, a zero
            // amount and the ID "0", and the email lists are null.
            if (disbursement == null){
                result = new ResultDisbursement("","","",Long.parseLong("0"),"","","",idReimburse,Validation.mGetText(mEdtNote),"0",null,null);
            }else {
                result = new ResultDisbursement(disbursement.getStatus(),disbursement.getUserId(),disbursement.getExternalId(),disbursement.getAmount(),disbursement.getBankCode(),disbursement.getAccountHolderName(),disbursement.getDisbursementDescription(),idReimburse,Validation.mGetText(mEdtNote),disbursement.getId(),disbursement.getEmailTo(),disbursement.getEmailCc());
            }

            // The stored token is passed unchanged to the claim endpoint; an empty string is sent
            // if none is stored.
            String token = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token),"");
            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseGeneral> call = api.CairClaim(token,result);

            call.enqueue(new Callback<ResponseGeneral>() {
                @Override
                public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                    if (response.isSuccessful()){
                        // Only an error code of 0 counts as success; any other code falls through
                        // to the same generic error toast as an HTTP failure.
                        if (response.body().getErrCode() == 0){
                            loading.hide();
                            // Resets the stored flag to "0" once the payout is recorded.
                            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                                    .putString(getResources().getString(R.string.pref_dayoff_flag),"0").apply();
                            final SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE);
                            pDialog.setTitleText("SUKSES");
                            if (disbursement != null){
                                pDialog.setContentText("Transfer berhasil dengan status " + disbursement.getStatus());
                            }else {
                                pDialog.setContentText("");
                            }
                            pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    // The notification preference decides the exit: "1" finishes
                                    // every activity and ends the process, and anything else
                                    // restarts the claim screen with NEW_TASK and CLEAR_TOP so it
                                    // reloads.
                                    String dataRx = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_dayoff_notif),"");
                                    if (dataRx.equals("1")){
                                        closeApplication();
                                    }else {
                                        getActivity().finish();
                                        Intent i = new Intent(getActivity(), ClaimActivity.class);
                                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(i);
                                    }

                                }
                            });

                            pDialog.show();
                            // The confirm button is looked up only after show(), since the dialog
                            // builds its views when it is first shown.
                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                            btn.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                            btn.setTextColor(getResources().getColor(R.color.colorWhite));
                        }else {
                            loading.hide();
                            // Each toast is wrapped in a try because getActivity() or
                            // getResources() can fail if the fragment is detached when the
                            // callback runs.
                            try {
                                MDToast.makeText(getActivity(),getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG,MDToast.TYPE_ERROR).show();
                            }catch (Exception ex){}
                        }
                    }else {
                        loading.hide();
                        try {
                            MDToast.makeText(getActivity(),getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG,MDToast.TYPE_ERROR).show();
                        }catch (Exception ex){}
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                    loading.hide();
                    try {
                        MDToast.makeText(getActivity(),getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG,MDToast.TYPE_ERROR).show();
                    }catch (Exception e){}
                }
            });
        } catch (Exception e) {
            loading.hide();
            try {
                MDToast.makeText(getActivity(),getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG,MDToast.TYPE_ERROR).show();
            }catch (Exception ex){}
        }
    }

    /**
     * Validates in a fixed order: an empty note marks the field but keeps checking, while missing
     * account data, an unloaded list, a missing transfer key or several ticks with cash each show
     * a warning and return at once.
     */
    private void mAttemptPostClaimPayment(final int status) {

        mEdtNote.setError(null);
        String reason = mEdtNote.getText().toString();
        String teks = "" ;
        boolean cancel = false ;
        View focusView = null;
        final String xendit = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_key_xendit),"");
        // Only sets the flag here; the focus request and the abort happen after the remaining
        // checks pass.
        if (TextUtils.isEmpty(reason)) {
            mEdtNote.setError(getResources ().getString(R.string.title_isian_harus_diisi));
            focusView = mEdtNote;
            cancel = true;
        }

        // A transfer needs all three account values from the arguments; a null in any of them
        // stops the payout.
        if (mRadioTransfer.isChecked() && (bank == null || norek == null || holder == null)){
            try {
                MDToast.makeText(getActivity(),getResources().getString(R.string.title_data_rekening_tidak_lengkap), MDToast.LENGTH_LONG,MDToast.TYPE_WARNING).show();
            }catch (Exception e){}
            return;
        }

        if (!isLoaded){
            try {
                MDToast.makeText(getActivity(),getResources().getString(R.string.title_gagal_memuat_reimburse), MDToast.LENGTH_LONG,MDToast.TYPE_WARNING).show();
            }catch (Exception e){}
            return;
        }else if (mRadioTransfer.isChecked() && xendit.equals("")){
            try {
                MDToast.makeText(getActivity(),getResources().getString(R.string.title_tidak_punya_token_xendit), MDToast.LENGTH_LONG,MDToast.TYPE_WARNING).show();
            }catch (Exception e){}
            return;
        }else if (mRadioTunai.isChecked() && idReimburse.size() > 1){
            try {
                MDToast.makeText(getActivity(),getResources().getString(R.string.title_banyak_centang_transfer_saja), MDToast.LENGTH_LONG,MDToast.TYPE_WARNING).show();
            }catch (Exception e){}
            return;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {

            // For a transfer the confirmation names the target, giving the message form "...
            // <transfer-to text> bank - norek - holder ?"; for cash teks stays empty.
            if (mRadioTransfer.isChecked()){
                teks = " " + getResources().getString(R.string.title_transfer_ke) + " " + bank + " - " + norek +  " - " + holder;
            }

            new AlertDialog.Builder(getActivity())
                    .setTitle(getResources().getString(R.string.string_confirmation))
                    .setMessage(getResources().getString(R.string.title_apakah_anda_yakin_tanpa_koma) + teks + " ?")
                    .setPositiveButton(getResources().getString(R.string.string_yes), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // The loading dialog is shown before either path starts, and each
                            // path's final callback or catch hides it.
                            loading.show();
                            // Anything other than a checked cash option takes the transfer path.
                            if (mRadioTunai.isChecked()){
                                mPostClaimPayment(null);
                            }else {
                                transferXendit();
                            }

                        }})
                    .setNegativeButton(getResources().getString(R.string.txt_no), null).show();
        }
    }

    public void terimaCuti(View view) {
        mAttemptPostClaimPayment(1);
    }

    public void tolakCuti(View view) {
        mAttemptPostClaimPayment(0);
    }

    /**
     * Routes the submit button and the btnDel ID to mAttemptPostClaimPayment and closes the dialog
     * from the close icon.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == btnUpdate.getId()) {
            mAttemptPostClaimPayment(1);
        }else if(v.getId() == R.id.btnDel) {
            mAttemptPostClaimPayment(0);
        }else if(v.getId() == imgClose.getId()){
            dismiss();
        }
    }

    /**
     * finishAffinity closes this task's activities, then System.exit ends the process.
     */
    private void closeApplication() {
        getActivity().finishAffinity();
        System.exit(0);
    }

    /**
     * Encodes with NO_WRAP so the result has no line breaks and can sit in a single header value;
     * for example "ab:" becomes "YWI6".
     */
    public String getBase64(String bSec){
        return Base64.encodeToString(bSec.getBytes(), Base64.NO_WRAP);
    }

    /**
     * Asks the disbursement endpoint to transfer totalNominal to the employee's account and, on
     * success, chains into mPostClaimPayment with the response.
     */
    public void transferXendit(){
        try {
            // Recipients are the employee email from the arguments and the email stored in
            // preferences; an empty stored value is still added to the list.
            List<String> mailTo = new ArrayList<>();
            mailTo.add(email);
            mailTo.add(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_email),""));
            List<String> mailCc = new ArrayList<>();
            mailCc.add("blast-test@mail.example");
            final String xendit = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_key_xendit),"");
            // Encodes the stored key followed by a colon, which is HTTP Basic credentials with the
            // key as user name and an empty password.
            String baseUrl =  getBase64(xendit + ":");
            String token = "Basic " + baseUrl ;

            // The external ID ties the transfer to the claim, so idRem "42" gives "R_42"; the
            // amount is the current ticked total, and the description is the note with " ( by apps
            // )" appended.
            ResponseDisbursement post = new ResponseDisbursement("R_" + idRem,totalNominal,bank,holder,norek,Validation.mGetText(mEdtNote) +  " ( by apps )",mailTo,mailCc);

            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            // Uses a different base URL resource from the claim calls, and a new client and
            // Retrofit instance are built for each request.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url_xendid))
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDisbursement> call = api.requestDisbursement(token,post);

            call.enqueue(new Callback<ResponseDisbursement>() {
                @Override
                public void onResponse(Call<ResponseDisbursement> call, Response<ResponseDisbursement> response) {
                    if (response.isSuccessful()){
                        // A successful HTTP reply is treated as a completed transfer only when it
                        // carries no error code; otherwise its message is shown and the claim is
                        // not posted.
                        if (response.body().getErrorCode() == null){
                            mPostClaimPayment(response.body());
                        }else {
                            loading.hide();
                            try {
                                MDToast.makeText(getActivity(),response.body().getMessage(), MDToast.LENGTH_LONG,MDToast.TYPE_ERROR).show();
                            }catch (Exception ex){}
                        }
                    }else {
                        loading.hide();
                        try {
                            // Error details come back in the error body
                            Gson gson = new Gson();
                            Type type = new TypeToken<ResponseDisbursement>(){}.getType();
                            // Error replies are read from the error body with Gson into the same
                            // response type to reach their message; if the body is missing or
                            // unparsable, the empty catch means no toast appears.
                            ResponseDisbursement response1 = gson.fromJson(response.errorBody().charStream(),type);
                            MDToast.makeText(getActivity(),response1.getMessage(), MDToast.LENGTH_LONG,MDToast.TYPE_ERROR).show();
                        }catch (Exception e){
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDisbursement> call, Throwable t) {
                    loading.hide();
                    try {
                        MDToast.makeText(getActivity(),getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG,MDToast.TYPE_ERROR).show();
                    }catch (Exception e){}
                }
            });

        } catch (Exception e) {
            loading.hide();
            try {
                MDToast.makeText(getActivity(),getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG,MDToast.TYPE_ERROR).show();
            }catch (Exception ex){}
        }
    }

    /**
     * Loads the employee's approved claims into the list, shows rlLoading while waiting, and sets
     * up the initial selection and total.
     */
    public void getLast(Long id){
        try {
            rlLoading.setVisibility(View.VISIBLE);
            String token = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token),"");

            // The employee ID is sent as its decimal string under the key employeeId.
            Map<String,String> map = new HashMap<>();
            map.put("employeeId",String.valueOf(id));

            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseClaim> call = api.GetListApprovedReimbursementByEmployeeID(token,map);

            call.enqueue(new Callback<ResponseClaim>() {
                @Override
                public void onResponse(Call<ResponseClaim> call, Response<ResponseClaim> response) {
                    if (response.isSuccessful()){
                        if (response.body().getErrCode() == 0){

                            // A null data list counts as nothing to pay: the spinner and account
                            // section are hidden, and isLoaded stays false, so submitting is
                            // refused.
                            if (response.body().getData() != null){
                                isLoaded = true ;
                                llLast.setVisibility(View.VISIBLE);
                                noticetxtList.setVisibility(View.VISIBLE);
                                rlLoading.setVisibility(View.GONE);
                                // Items are appended, not replaced, so calling getLast again would
                                // duplicate rows.
                                dataList.addAll(response.body().getData());
                                cAdapter.notifyDataSetChanged();
                                // The selection is rebuilt here because the adapter listener has
                                // not yet run for the new items.
                                idReimburse.clear();
                                totalNominal = 0 ;
                                // Pre-select the claim this dialog was opened for
                                for (int x = 0 ; x < response.body().getData().size() ; x++){
                                    // The ID is compared as text with idRem, so a claim with ID 42
                                    // is ticked when the dialog was opened with "42"; only the
                                    // first branch sets the checked flag.
                                    if (response.body().getData().get(x).getReimbursementID().toString().equals(idRem)){
                                        response.body().getData().get(x).setChecked(true);
                                        totalNominal = totalNominal + response.body().getData().get(x).getAmount();
                                        idReimburse.add(response.body().getData().get(x).getReimbursementID());
                                    }else if (response.body().getData().get(x).getChecked() != null && response.body().getData().get(x).getChecked()){
                                        totalNominal = totalNominal + response.body().getData().get(x).getAmount();
                                        idReimburse.add(response.body().getData().get(x).getReimbursementID());
                                    }
                                }
                                DecimalFormat decim = new DecimalFormat("#,###,###");
                                String desk = String.valueOf("Rp " + decim.format(totalNominal));
                                mTxtSum.setText(desk);
                            }else {
                                rlLoading.setVisibility(View.GONE);
                                llLast.setVisibility(View.GONE);
                            }

                        }else {
                            rlLoading.setVisibility(View.GONE);
                            try {
                                MDToast.makeText(getActivity(),getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG,MDToast.TYPE_ERROR).show();
                            }catch (Exception ex){}
                        }
                    }else {
                        rlLoading.setVisibility(View.GONE);
                        try {
                            MDToast.makeText(getActivity(),getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG,MDToast.TYPE_ERROR).show();
                        }catch (Exception ex){}
                    }
                }

                @Override
                public void onFailure(Call<ResponseClaim> call, Throwable t) {
                    rlLoading.setVisibility(View.GONE);
                    try {
                        MDToast.makeText(getActivity(),getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG,MDToast.TYPE_ERROR).show();
                    }catch (Exception e){}
                }
            });
        } catch (Exception e) {
            rlLoading.setVisibility(View.GONE);
            try {
                MDToast.makeText(getActivity(),getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG,MDToast.TYPE_ERROR).show();
            }catch (Exception ex){}
        }
    }

}
