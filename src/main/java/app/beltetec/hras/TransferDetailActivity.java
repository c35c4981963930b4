/*
 * Shows the details of one money transfer together with the claim rows it pays out. The lookup id
 * comes from the launching intent, either as the "detail" extra or as any extra whose key contains
 * "body". GetDetailKeyXendit posts that id with the stored login token to the base_url service.
 * When that service answers "Success", its result, reimbursement list and header id go to
 * DetailTransfer, which queries the base_url_xendid service and fills the views. Both requests
 * share the single loading dialog and the dataList behind cAdapter, and every exit path dismisses
 * the dialog.
 */
package app.beltetec.hras;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.ListClaimCairAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataClaim;
import app.beltetec.hras.model.ResponseDataKeyXendit;
import app.beltetec.hras.model.ResponseDisbursement;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.TypefaceUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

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

public class TransferDetailActivity extends AppCompatActivity {
    private RecyclerView mRootView;
    private ListClaimCairAdapter cAdapter;
    /**
     * Display fields filled only by DetailTransfer's success branch: amount, bank code, holder
     * name, description, status text, claim total and header number.
     */
    public TextView txtJumlah,txtBank,txtHolder,mTxtNote,txtTransaksi,mTxtSum,txtNoBKKHeader;
    private MessageDialog messageDialog;
    private ScrollView scrollView;
    private RelativeLayout llLast;
    /**
     * One progress dialog shared by both network steps; it is made non-cancelable, so it stays up
     * until a callback or catch block dismisses it.
     */
    SweetAlertDialog loading;
    private ImageView  mIconStatus;
    private LinearLayout llBKKHeader;
    private static final int REQUEST_PHONE_CALL = 1;

    private CardView mLayoutImages,mLayoutImage;
    private ImageView mImageView,profile_image;
    TableLayout tbDetailCair,tbApprover,tbisCair;
    DataClaim dataClaim;
    DataClaim temp;
    private Long id;
    private Button prosesRequest,prosesCair,prosesDelete;
    /**
     * Backing list handed to cAdapter by reference, so DetailTransfer changes this same instance
     * and calls notifyDataSetChanged instead of assigning a new list.
     */
    private List<DataClaim> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyContextWrapper.refreshBahasa(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Avenir.otf");

        // Bolds the whole title, from index 0 to the string's length, before it is set on the
        // action bar.
        SpannableStringBuilder SB = new SpannableStringBuilder(getResources().getString(R.string.detail_transfer));
        SB.setSpan(
                new StyleSpan(android.graphics.Typeface.BOLD), // span to add
                0,                                 // start
                SB.length(),                       // end
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE // span grows with text inserted at its end
        );

         getSupportActionBar().setTitle(SB);

        setContentView(R.layout.activity_detail_transfer);
        if (getSupportActionBar() != null){
            // The back arrow is swapped for the white drawable so it shows against the colorAppBar
            // background set above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        Bundle extras = getIntent().getExtras();

        // When present, this value is the id sent to GetDetailKeyXendit below.
        String detail = extras.getString("detail");

        llBKKHeader = (LinearLayout)findViewById(R.id.llBKKHeader);
        txtNoBKKHeader = (TextView) findViewById(R.id.txtNoBKKHeader);
        mIconStatus = (ImageView) findViewById(R.id.mIconStatus);
        txtTransaksi = (TextView) findViewById(R.id.txtTransaksi);

        txtJumlah = (TextView) findViewById(R.id.txtJumlah);
        txtBank = (TextView) findViewById(R.id.txtBank);
        txtHolder = (TextView) findViewById(R.id.txtHolder);
        mTxtNote = (TextView) findViewById(R.id.mTxtNote);
        mTxtSum = (TextView) findViewById(R.id.mTxtSum);

        scrollView = (ScrollView) findViewById(R.id.scrollView);

        // The content stays hidden until a successful transfer response makes it visible, so a
        // failed lookup leaves only the error dialog on an empty screen.
        scrollView.setVisibility(View.GONE);
        messageDialog = new MessageDialog();
        loading = new SweetAlertDialog(TransferDetailActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        llLast = (RelativeLayout) this.findViewById(R.id.llLast);
        // The claim-list section is shown only when a response carries a reimbursement list.
        llLast.setVisibility(View.GONE);

        mRootView = (RecyclerView) findViewById(R.id.mRootView);
        cAdapter = new ListClaimCairAdapter(dataList,this);

        // Allowed because the RecyclerView's own size does not depend on how many claim rows the
        // adapter holds.
        mRootView.setHasFixedSize(true);

        LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(this);
        mRootView.setLayoutManager(horizontalLayoutManagaer);
        mRootView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration mDivider = new DividerItemDecoration(mRootView.getContext(),
                horizontalLayoutManagaer.getOrientation());
        mDivider = new DividerItemDecoration(mRootView.getContext(),
                horizontalLayoutManagaer.getOrientation());
        // Replaces the default divider with the black divider drawable between claim rows.
        mDivider.setDrawable(ContextCompat.getDrawable(TransferDetailActivity.this, R.drawable.divider_black));

        mRootView.addItemDecoration(mDivider);

        mRootView.setAdapter(cAdapter);



        // Both handlers are empty, so tapping or long-pressing a claim row has no effect on this
        // screen.
        mRootView.addOnItemTouchListener(
                new RecyclerTouchListener(this, mRootView, new RecyclerTouchListener.ClickListener() {
                    @Override
                    public void onClick(View view, final int position) {
                    }


                    @Override
                    public void onLongClick(View view, int position) {
                    }
                })
        );

        if(detail!=null) {
            GetDetailKeyXendit(detail);
        }

        // Sends the launching intent through the same "body" scan used for later intents, so an
        // intent carrying both "detail" and a body key starts two lookups.
        onNewIntent(getIntent());
    }



    /**
     * Receives both the launch intent and any intent delivered while the activity is running. Each
     * extra whose key contains "body", case-insensitively, starts its own lookup. Any exception is
     * swallowed, so a malformed intent silently shows nothing.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        try{
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for(String key : extras.keySet()){
                    if(key.toLowerCase().contains("body")){
                        // Concatenating with "" turns any extra type into text, for example the
                        // int 42 becomes "42" and a null value becomes "null".
                        GetDetailKeyXendit(extras.get(key)+"");

                    }
                }

            }
        }catch (Exception e){}
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId()) {
            // The toolbar back arrow closes this screen instead of navigating up the task stack.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Encodes the text's bytes in the platform default charset. NO_WRAP keeps the output on one
     * line, which an HTTP header value needs; for example "k:" becomes "azo=".
     */
    public String getBase64(String text)
    {
        byte[] data = text.getBytes();

        return Base64.encodeToString(data, Base64.NO_WRAP);
    }


    /**
     * Second step, called from GetDetailKeyXendit's success path with the same id. The key
     * returned by the first service authenticates this request; reimbursement and idBK only affect
     * the claim list and header sections.
     */
    public void DetailTransfer(String id,String key,List<DataClaim> reimbursement,Integer idBK) {
        // Shown again even though GetDetailKeyXendit left it showing, so the same dialog stays up
        // across both requests.
        loading.show();
        try{
            // Basic authentication with the key as the user name and an empty password, for
            // example key "k" gives the header "Basic azo=".
            final String base64 = "Basic " + getBase64(key + ":");
            // A fresh client and Retrofit instance are built per call against base_url_xendid,
            // each timeout set to AppConstants.TIMEOUT_REQUEST seconds.
            final Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url_xendid))
                    .client( new OkHttpClient.Builder()

                            .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                            .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                            .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                            .build()).addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            service.getDetailTransfer(base64,id).enqueue(new Callback<ResponseDisbursement>() {
                @Override
                public void onResponse(Call<ResponseDisbursement> call, Response<ResponseDisbursement> response) {
                    if(response.isSuccessful())
                    {
                        loading.dismiss();
                        scrollView.setVisibility(View.VISIBLE);
                        // With no reimbursement list, the total, claim list and header number keep
                        // whatever an earlier response set.
                        if(reimbursement!=null){

                            // Total of all claim amounts, for example 1500000 and 250000 give
                            // 1750000, shown as "1,750,000" under a locale whose grouping
                            // separator is a comma.
                            Double sum1 = 0.00;
                            for(int i=0;i<reimbursement.size();i++){
                                sum1 += reimbursement.get(i).getAmount();
                            }

                            DecimalFormat formatter2;
                            formatter2 = new DecimalFormat("#,###,###");
                            String hasil2 =formatter2.format(sum1);

                            mTxtSum.setText(String.valueOf(getResources().getString(R.string.title_rp)+" "+hasil2));
                            llLast.setVisibility(View.VISIBLE);
                            // Replaces rather than appends. Each successful call shows only its
                            // own rows, matching the total above.
                            dataList.clear();
                            dataList.addAll(reimbursement);
                            cAdapter.notifyDataSetChanged();

                            // The header row appears only when the first service supplied a header
                            // id; otherwise it keeps its layout visibility.
                            if(idBK!=null){
                                llBKKHeader.setVisibility(View.VISIBLE);
                                txtNoBKKHeader.setText(idBK.toString());
                            }

                        }

                        // Returns to the top so each newly loaded transfer is read from its
                        // heading.
                        scrollView.fullScroll(View.FOCUS_UP);

                        DecimalFormat formatter;
                        formatter = new DecimalFormat("#,###,###");
                        // The transfer amount uses the same grouping pattern with no decimals, so
                        // fractions are rounded and a value such as 100000.6 shows as "100,001".
                        String hasil =formatter.format(response.body().getAmount());

                        txtJumlah.setText("Rp "+hasil);
                        txtBank.setText(response.body().getBankCode());
                        txtHolder.setText(response.body().getAccountHolderName());
                        mTxtNote.setText(response.body().getDisbursementDescription());

                        // The comparisons are exact and case-sensitive. PENDING, FAILED and
                        // COMPLETED each get their own icon and label; any other status hides both
                        // views.
                        if(response.body().getStatus().equals("PENDING")){
                            mIconStatus.setBackgroundResource(R.drawable.status_pending);
                            txtTransaksi.setText(getResources().getString(R.string.title_transaksi_pending));
                        }else if(response.body().getStatus().equals("FAILED")) {
                            mIconStatus.setBackgroundResource(R.drawable.status_reject);
                            txtTransaksi.setText(getResources().getString(R.string.title_transaksi_failed));
                        }else if(response.body().getStatus().equals("COMPLETED")) {
                            mIconStatus.setBackgroundResource(R.drawable.status_accept);
                            txtTransaksi.setText(getResources().getString(R.string.title_transaksi_sukses));
                        }else{
                            mIconStatus.setVisibility(View.GONE);
                            txtTransaksi.setVisibility(View.GONE);
                        }



                    }else{
                        // A non-2xx reply ends the flow with the generic error dialog; failures
                        // while showing that dialog are ignored.
                        loading.dismiss();
                        try{
                            messageDialog.mShowMessageError(TransferDetailActivity.this,
                                    getResources().getString(R.string.title_gagal),
                                    getResources().getString(R.string.loading_error));
                        }catch (Exception e){}
                    }
                }

                @Override
                public void onFailure(Call<ResponseDisbursement> call, Throwable t) {
                    // Network or parsing failure: same handling as an unsuccessful HTTP reply.
                    loading.dismiss();
                    try{
                        messageDialog.mShowMessageError(TransferDetailActivity.this,
                                getResources().getString(R.string.title_gagal),
                                getResources().getString(R.string.loading_error));
                    }catch (Exception e){}
                }
            });

        }catch (Exception e){
            // Covers exceptions thrown while building or enqueuing the request, for example a
            // malformed base URL.
            loading.dismiss();
            try{
                messageDialog.mShowMessageError(TransferDetailActivity.this,
                        getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
            }catch (Exception ea){}
        }

    }

    /**
     * First step of the lookup: sends {"id": id} with the saved token. Only a successful response
     * whose data status is "Success" goes on to DetailTransfer, which then takes over the loading
     * dialog; every other outcome dismisses it and shows the error dialog.
     */
    public void GetDetailKeyXendit(String id) {
        loading.show();
        try{

            // The token is read from default shared preferences under the pref_token key and falls
            // back to "" when no token is stored.
            final String token = PreferenceManager.getDefaultSharedPreferences(TransferDetailActivity.this)
                    .getString(getResources().getString(R.string.pref_token), "");

            Map<String, String> in = new HashMap<String,String>();
            in.put("id",id);

            final Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client( new OkHttpClient.Builder()

                            .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                            .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                            .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                            .build()).addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            service.getKeyXendit(token,in).enqueue(new Callback<ResponseDataKeyXendit>() {
                @Override
                public void onResponse(Call<ResponseDataKeyXendit> call, Response<ResponseDataKeyXendit> response) {
                    if(response.isSuccessful())
                    {
                        // The loading dialog is deliberately left open here, because
                        // DetailTransfer continues the same wait and dismisses it at its end.
                        if (response.body().getData().getStatus().equals("Success")) {
                            DetailTransfer(id,response.body().getData().getResult(),response.body().getData().getReimbursement(),response.body().getData().getIdBuktiKasHeader());
                        }else{
                            loading.dismiss();
                            try{
                                messageDialog.mShowMessageError(TransferDetailActivity.this,
                                        getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                            }catch (Exception e){}
                        }
                    }else{
                        loading.dismiss();
                        try{
                            messageDialog.mShowMessageError(TransferDetailActivity.this,
                                    getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                        }catch (Exception e){}
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataKeyXendit> call, Throwable t) {
                    loading.dismiss();
                    try{
                        messageDialog.mShowMessageError(TransferDetailActivity.this,
                                getResources().getString(R.string.title_gagal),
                                getResources().getString(R.string.loading_error));
                    }catch (Exception e){}
                }
            });

        }catch (Exception e){
            loading.dismiss();
            try{
                messageDialog.mShowMessageError(TransferDetailActivity.this,
                        getResources().getString(R.string.title_gagal),
                        getResources().getString(R.string.loading_error));
            }catch (Exception ea){}
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the language setting each time the screen returns to the foreground.
        MyContextWrapper.refreshBahasa(this);
    }

    /**
     * Wraps the base context in the locale saved under pref_bahasa before any resources are read.
     * When nothing is stored it falls back to "en".
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        String lang = PreferenceManager.getDefaultSharedPreferences(newBase)
                .getString(newBase.getResources().getString(R.string.pref_bahasa), "");

        super.attachBaseContext(MyContextWrapper.changeLang(newBase, (lang.equals("") || lang.equals(null)) ? "en" : lang));
    }

}
