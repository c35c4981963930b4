/*
 * Shows a refreshable list of sub-products fetched from a remote service and walks the user
 * through pricing one of them. On start and on each pull-to-refresh, fetchDetailSummary loads the
 * catalogue, keeps only the first product of the first group, stores its id in mProductId and
 * fills results, which backs the list adapter. Tapping a row opens a reused checklist sheet and
 * fetches that sub-product's riplay link into mUrl; the sheet's next button, once the riplay box
 * is ticked, requests a rate calculation and shows the figures in a second sheet. That sheet's
 * next button writes the product and sub-product ids to default shared preferences, which
 * mCheckListQuestioner reads back to request a questionnaire and open either the questionnaire
 * screen or the policy input screen. Each network call builds its own Retrofit client, and all of
 * them share one progress dialog, loading.
 */
package app.beltetec.hras;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.InfoProductAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.GetQuestioner;
import app.beltetec.hras.model.GroupProductListItem;
import app.beltetec.hras.model.ProductListItem;
import app.beltetec.hras.model.QuestionerAnswerItem;
import app.beltetec.hras.model.RequestCalculateRate;
import app.beltetec.hras.model.ResponseCalculateRate;
import app.beltetec.hras.model.ResponseGetQuestioner;
import app.beltetec.hras.model.ResponseInfoProduct;
import app.beltetec.hras.model.ResponseRiplayUmum;
import app.beltetec.hras.model.SubProductListItem;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.TypefaceUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Registers itself as the swipe-refresh listener, so a pull on the list reloads the catalogue
 * through onRefresh.
 */
public class InfoProductActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "InfoProductActivity";

    private SwipeRefreshLayout swiperefresh;
    private RecyclerView recyclerView;
    private InfoProductAdapter infoProductAdapter;
    private TextView txtEmptyList;
    private ImageView imgWarning;
    /**
     * Progress dialog shared by every request. It is shown when a request starts and hidden or
     * dismissed in that request's callbacks. It is not cancelable, so the user waits for a
     * callback.
     */
    private SweetAlertDialog loading;
    /**
     * Rows shown by the list, filled only by fetchDetailSummary. The row tap reads
     * results.get(position) at tap time, so after onRefresh replaces this list, taps index the new
     * one.
     */
    private List<SubProductListItem> results = new ArrayList<>();
    /**
     * Starts at 1 and is incremented after each successful fill. When it is not 1, the fetch
     * callbacks first remove the last row. onCreate and onRefresh both set it to 1 before
     * fetching.
     */
    private Integer pageNumber = 1;
    /**
     * isLoading is cleared after a successful fill. scrollPosition records the index of a trailing
     * row that a fetch callback removes.
     */
    boolean isLoading = false;
    int scrollPosition = 0;

    private BottomSheetDialog dialogInfoDetailProduct;
    private TextView txtProductNameCheckList;
    /**
     * Checklist sheet built once by initDialogCheckListInfoProduct and reused for every row tap.
     * The widget fields below are bound there, so they stay null until that method has run.
     */
    private BottomSheetDialog dialogCheckListProduct;
    private ImageView imgDialogCheckListProductClose;
    private CheckBox mCheckboxPrint,mCheckboxRiplay;
    private TextView mTxtRiplayUmum;
    private Button mButtonNext;
    private TextView mTxtProductNameCalculate;
    private TextView mTxtProductNameCard;
    /**
     * Sub-product of the most recently tapped row. The checklist's next button prices this one.
     */
    private SubProductListItem subProductListItem;
    /**
     * Id of the first product in the first group of the catalogue response. It is 0 until a load
     * succeeds. It is sent with riplay and rate requests, and the calculation sheet stores it in
     * preferences.
     */
    private int mProductId = 0;
    /**
     * Cleared on each row tap and set only when a riplay response reports SUCCESS. After a failed
     * request it stays empty.
     */
    private String mUrl = "";
    private LinearLayout mLayoutRiplay;
    /**
     * Passed as the "detail" extra to the policy input screen when the questionnaire comes back
     * with no questions.
     */
    private ArrayList<QuestionerAnswerItem> resultAnswer = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_info_product);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        TypefaceUtil.overrideFont(getBaseContext(), "SERIF", "fonts/Avenir.otf");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Builds the title as a span that bolds the whole string, from 0 to its length, and sets
        // it on the action bar.
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_info_product));
        SS.setSpan (new StyleSpan(android.graphics.Typeface.BOLD), 0, SS.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        if (getSupportActionBar() != null) {
            // On API 11 and above, shows a white back arrow as the home indicator. Pressing it
            // reaches onOptionsItemSelected, which finishes the activity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);

            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        // Must run before the listeners below are attached, because it binds mCheckboxPrint,
        // mCheckboxRiplay, mButtonNext and mTxtRiplayUmum. Calling setOnClickListener on them
        // before this would throw a NullPointerException.
        initDialogCheckListInfoProduct();


        loading = new SweetAlertDialog(InfoProductActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        swiperefresh = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        txtEmptyList = (TextView)findViewById(R.id.txtEmptyList);
        imgWarning = (ImageView)findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);
        swiperefresh.setOnRefreshListener(this);

        // Builds the progress dialog again and shows it before the first fetch.
        // fetchDetailSummary's callback hides or dismisses it.
        loading = new SweetAlertDialog(InfoProductActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        loading.show();

        // Set to 1 so the first fetch callback does not remove a trailing row from the still-empty
        // list.
        pageNumber = 1;

        // The adapter is given the same list object that fetchDetailSummary appends to and then
        // notifies about.
        infoProductAdapter = new InfoProductAdapter(results, getBaseContext());
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getBaseContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getBaseContext(), DividerItemDecoration.VERTICAL);
        DividerItemDecoration dividerItemDecorationHorizontal = new DividerItemDecoration(getBaseContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecorationHorizontal.setDrawable(ContextCompat.getDrawable(getBaseContext(), R.drawable.divider));
        recyclerView.setAdapter(infoProductAdapter);

        // One touch listener handles every row. The position it reports indexes results directly.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getBaseContext(), recyclerView, new RecyclerTouchListener.ClickListener() {

            @Override
            public void onClick(View view, int position) {
                // Unticks both boxes so choices made for a previous row do not carry over to this
                // product. The next button then requires the riplay box to be ticked again.
                mCheckboxPrint.setChecked(false);
                mCheckboxRiplay.setChecked(false);
                subProductListItem = results.get(position);
                // Runs while the sheet opens. mUrl is cleared here and set again only if this
                // request succeeds.
                mUrl = "";
                mGetRiplayUmum(results.get(position));
                // The sheet opens at once while the riplay request is still running. The progress
                // dialog sits over the sheet until the callback arrives.
                txtProductNameCheckList.setText(results.get(position).getSubProductName());
                dialogCheckListProduct.show();
            }

            @Override
            public void onLongClick(View view, final int position) {
            }
        }));

        // Rows, and so taps, exist only after this load succeeds. That success is what sets a real
        // mProductId before any riplay or rate request.
        fetchDetailSummary();

        mButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pricing requires the riplay box to be ticked; otherwise a warning toast leaves
                // the sheet open. When it is ticked, the sheet closes before mCalculateRate
                // starts, so the result sheet does not stack on top of it.
                if (!mCheckboxRiplay.isChecked()){
                    MDToast.makeText(getBaseContext(), getResources().getString(R.string.txt_checkbox_riplay_umum), Toast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                }else{
                    dialogCheckListProduct.dismiss();
                    mCalculateRate(subProductListItem);
                }
            }
        });

        mTxtRiplayUmum.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view)
            {
                try{
                    // Hands the PDF link to an external viewer. NO_HISTORY keeps that viewer out
                    // of the back stack once the user leaves it. Any exception, such as no
                    // installed app handling PDFs, shows an error toast.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(mUrl), "application/pdf");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    startActivity(intent);
                }catch (Exception e){
                    MDToast.makeText(InfoProductActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            }
        });


    }

    /**
     * Fetches the riplay link for one sub-product of mProductId and stores it in mUrl for the
     * sheet's link text. The sub-product id is parsed from a string, so a non-numeric id throws
     * NumberFormatException before the call is made, and the outer catch turns that into an error
     * toast.
     */
    private void mGetRiplayUmum(SubProductListItem subProductListItem) {
        try {
            loading.show();

            Log.v(TAG,getResources().getString(R.string.base_url_simasjiwa));

            // Unlike the other requests, which use AppConstants.TIMEOUT_REQUEST seconds for every
            // timeout, this client allows one minute to connect and 30 seconds each to read and
            // write.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url_simasjiwa))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface mApiService = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseRiplayUmum> call = mApiService.mGetRiplayUmum(AppConstants.TOKEN_SIMASJIWA,
                    mProductId, Integer.parseInt(subProductListItem.getSubProductId()));
            call.enqueue(new Callback<ResponseRiplayUmum>() {
                @Override
                public void onResponse(Call<ResponseRiplayUmum> call, retrofit2.Response<ResponseRiplayUmum> response) {
                    Log.v(TAG,response.toString());
                    try {
                        // Only a 2xx response whose message equals SUCCESS, ignoring case, updates
                        // mUrl. Anything else leaves mUrl empty from the tap and shows a toast.
                        // Example: "success" is accepted, while "FAILED" is shown as an error
                        // toast.
                        if (response.isSuccessful()) {
                            String responseMessage = response.body().getResponseMessage();
                            if (responseMessage.equalsIgnoreCase("SUCCESS")) {
                                mUrl = response.body().getRiplayUmum().getRiplayUmumLink();
                                // Reapplies the HTML string resource to the link text. The click
                                // handler does not read a link from this text; it reads mUrl
                                // itself.
                                mTxtRiplayUmum.setText(Html.fromHtml(getResources().getString(R.string.txt_riplay_umum)));

                            } else {
                                MDToast.makeText(getBaseContext(), response.body().getResponseMessage(), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                loading.hide();
                            }
                        } else {
                            // errorBody().string() reads the error body. If reading it throws, the
                            // catch below logs the problem, hides the dialog and shows a toast.
                            Log.e("Failed 1",response.errorBody().string());
                            loading.hide();
                            MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                    }catch (Exception e){
                        Log.e("Failed 2",e.getMessage());
                        loading.hide();
                        MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }

                    // Runs after each onResponse branch, including the catch, so the dialog goes
                    // away once any response arrives.
                    loading.dismiss();

                }

                @Override
                public void onFailure(Call<ResponseRiplayUmum> call, Throwable t) {
                    Log.e("Failed 3",String.valueOf(t.getMessage()));
                    loading.hide();
                    MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });


        } catch (Exception e) {
            Log.e("Failed 4",e.getMessage());
            loading.hide();
            MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        }

    }

    /**
     * Asks the service to price the tapped sub-product for the stored birth date, then passes the
     * response to mShowCalculate. The date-of-birth preference is read twice: once with
     * "01/01/0001" as the default for the blank check, and once with an empty default for the
     * request itself.
     */
    private void mCalculateRate(SubProductListItem subProductListItem) {
        try {
            // If the formatted date equals "01/01/0001", the same string used as the default when
            // no date-of-birth preference is stored, the method stops here. It shows a blank birth
            // date toast and sends no request.
            if (DefaultFormatter.changeFormatDateSimas(PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString(
                    getResources().getString(R.string.pref_dob),"01/01/0001")).equals("01/01/0001")){
                MDToast.makeText(getBaseContext(), getResources().getString(R.string.txt_birthdate_blank), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            }else{
                loading.show();
                RequestCalculateRate requestCalculateRate = new RequestCalculateRate();
                // The request uses fixed terms: currency code "01", pay mode 6, and a period of 1
                // with type "Y". Only the sum insured, birth date and ids come from data.
                requestCalculateRate.setCurrencyCode("01");
                requestCalculateRate.setPayMode(6);
                requestCalculateRate.setSumInsured(subProductListItem.getProductSumInsured());
                requestCalculateRate.setBirthDate(DefaultFormatter.changeFormatDateSimas(PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString(
                        getResources().getString(R.string.pref_dob),"")));
                requestCalculateRate.setProductId(mProductId);
                requestCalculateRate.setSubProductId(Integer.parseInt(subProductListItem.getSubProductId()));
                requestCalculateRate.setInsPeriod(1);
                requestCalculateRate.setInsPeriodType("Y");

                // The print flag is the inverse of the box: unticked sends 1 and ticked sends 0.
                // The same value is written to the print preference, so the stored value matches
                // what was sent.
                if (!mCheckboxPrint.isChecked()){
                    requestCalculateRate.setPrint(1);
                }else{
                    requestCalculateRate.setPrint(0);
                }
                requestCalculateRate.setVoucherCode("");
                PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit()
                        .putInt(getResources().getString(R.string.pref_print_simas),mCheckboxPrint.isChecked()?0:1).apply();
                // The request is serialized here only for the log. Retrofit serializes the request
                // object again through its Gson converter.
                String json = new Gson().toJson(requestCalculateRate);
                Log.v(TAG, json);


                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .build();
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(getResources().getString(R.string.base_url_simasjiwa))
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

                RegisterAPIInterface mApiService = retrofit.create(RegisterAPIInterface.class);
                // Carries mProductId as set by the last catalogue load, together with the tapped
                // row's parsed sub-product id.
                Call<ResponseCalculateRate> call = mApiService.mGetCalculateRate(AppConstants.TOKEN_SIMASJIWA, requestCalculateRate);
                call.enqueue(new Callback<ResponseCalculateRate>() {
                    @Override
                    public void onResponse(Call<ResponseCalculateRate> call, retrofit2.Response<ResponseCalculateRate> response) {
                        try {
                            if (response.isSuccessful()) {
                                String responseMessage = response.body().getResponseMessage();
                                // On SUCCESS, the sum insured and sub-product name are saved to
                                // preferences before the result sheet opens. A response code of
                                // "751" shows a check-your-data warning instead of the server
                                // message. Any other message is shown as it is.
                                if (responseMessage.equalsIgnoreCase("SUCCESS")) {
                                    PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit()
                                            .putInt(getResources().getString(R.string.pref_sum_insured),subProductListItem.getProductSumInsured())
                                            .putString(getResources().getString(R.string.pref_sub_productname),subProductListItem.getSubProductName()).apply();
                                    mShowCalculate(subProductListItem,response.body(),Integer.parseInt(subProductListItem.getSubProductId()));
                                } else if (response.body().getResponseCode().equals("751")){
                                    MDToast.makeText(getBaseContext(), getResources().getString(R.string.txt_please_check_data), Toast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                                } else {
                                    Log.v(TAG, responseMessage);
                                    MDToast.makeText(getBaseContext(), responseMessage, Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                }
                            } else {
                                MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }
                        }catch (Exception e){
                            MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                        // Runs after every branch. A non-numeric sub-product id in the success
                        // branch is caught above, so it still reaches this line and the dialog is
                        // dismissed.
                        loading.dismiss();
                    }

                    @Override
                    public void onFailure(Call<ResponseCalculateRate> call, Throwable t) {
                        loading.dismiss();
                        MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                });
            }
        }catch (Exception e){
            // Catches errors raised while the request is being built, such as Integer.parseInt
            // failing on the sub-product id.
            loading.dismiss();
            MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        }

    }

    /**
     * Fills a new calculation sheet from the rate response and opens it. Each call inflates its
     * own view, so the local mButtonNext here is separate from the checklist's field of the same
     * name. mSubProduct is the numeric sub-product id that the caller has already parsed.
     */
    public void mShowCalculate(SubProductListItem premi, ResponseCalculateRate responseCalculateRate, int mSubProduct){
        View view = getLayoutInflater().inflate(R.layout.dialog_calculate, null);
        Button mButtonNext = (Button)view.findViewById(R.id.mButtonNext);
        ImageView imgCloseCalculate = (ImageView)view.findViewById(R.id.imgCloseCalculate);
        TextView mTxtAdminFee = (TextView) view.findViewById(R.id.mTxtAdminFee);
        TextView mTxtinsPeriodType = (TextView) view.findViewById(R.id.mTxtinsPeriodType);
        TextView mTxtinsuredAge = (TextView) view.findViewById(R.id.mTxtinsuredAge);
        TextView mTxtpremium = (TextView) view.findViewById(R.id.mTxtpremium);
        TextView mTxtpremiumPoint = (TextView) view.findViewById(R.id.mTxtpremiumPoint);
        TextView mTxtInsPeriod = (TextView) view.findViewById(R.id.mTxtInsPeriod);
        TextView mTxtprintFee = (TextView) view.findViewById(R.id.mTxtprintFee);
        TextView mTxtdiscountPremium = (TextView) view.findViewById(R.id.mTxtdiscountPremium);
        TextView mTxttotalPremium = (TextView) view.findViewById(R.id.mTxttotalPremium);
        // Each sheet shown overwrites these two fields, so they always point at the latest sheet.
        mTxtProductNameCalculate = (TextView) view.findViewById(R.id.txtProductName);
        mTxtProductNameCard = (TextView) view.findViewById(R.id.txtProductNameCard);

        mTxtAdminFee.setText(DefaultFormatter.formatDefaultRupiah(responseCalculateRate.getAdminFee()));
        // Period and age are each formatted, then followed by a space and the year string.
        mTxtinsPeriodType.setText(DefaultFormatter.formatDefaultCurrency(responseCalculateRate.getInsPeriod()) + " "+getResources().getString(R.string.title_tahun));
        mTxtinsuredAge.setText(DefaultFormatter.formatDefaultCurrency(responseCalculateRate.getInsuredAge())+ " "+getResources().getString(R.string.title_tahun));
        mTxtpremium.setText(DefaultFormatter.formatDefaultRupiah(responseCalculateRate.getPremium()));
        mTxtpremiumPoint.setText(DefaultFormatter.formatDefaultRupiah(responseCalculateRate.getPremiumPoint()));
        mTxtprintFee.setText(DefaultFormatter.formatDefaultRupiah(responseCalculateRate.getPrintFee()));
        mTxtdiscountPremium.setText(DefaultFormatter.formatDefaultRupiah(responseCalculateRate.getDiscountPremium()));
        mTxttotalPremium.setText(DefaultFormatter.formatDefaultRupiah(responseCalculateRate.getTotalPremium()));
        mTxtProductNameCalculate.setText(premi.getSubProductName());
        mTxtProductNameCard.setText(premi.getSubProductName());

        // Dismissed by the close icon or by next. Nothing outside this method keeps a reference to
        // the dialog.
        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.SheetDialog);
        dialog.setContentView(view);
        dialog.show();
        imgCloseCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        mButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ids must be stored before mCheckListQuestioner runs, because it reads them
                // back from preferences rather than taking them as arguments. apply() updates the
                // in-memory preferences at once, so the read that follows sees the new values.
                PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit()
                        .putInt(getResources().getString(R.string.pref_product),mProductId)
                        .putInt(getResources().getString(R.string.pref_sub_product),mSubProduct).apply();
                mCheckListQuestioner(premi);
                dialog.dismiss();
            }
        });

    }

    /**
     * Requests the questionnaire for the stored birth date, gender and product ids, then opens the
     * next screen depending on whether it has questions. No progress dialog is shown during this
     * request.
     */
    private void mCheckListQuestioner(SubProductListItem premi) {
        try {
            Log.v(TAG,getResources().getString(R.string.base_url_simasjiwa));
            // Only exactly "M", or "male" in any case, maps to "M"; everything else, including a
            // missing preference, maps to "F". Example: "Male" lowercases to "male" and gives "M",
            // while "m" matches neither test and gives "F".
            String gender = "M";
            if (PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString(
                    getResources().getString(R.string.pref_gender),"").equals("M") ||
                    PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString(
                            getResources().getString(R.string.pref_gender),"").toLowerCase().equals("male") ){
                gender = "M";
            }else{
                gender = "F";
            }

            GetQuestioner mGetQuestioner = new GetQuestioner();
            mGetQuestioner.setBirthDate(DefaultFormatter.changeFormatDateSimas(
                    PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString(
                            getResources().getString(R.string.pref_dob),"")));
            // Both ids default to 0 if mShowCalculate's next button has not stored them yet.
            mGetQuestioner.setProductId(PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getInt(
                    getResources().getString(R.string.pref_product), 0));
            mGetQuestioner.setSubProductId(PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getInt(
                            getResources().getString(R.string.pref_sub_product), 0));
            mGetQuestioner.setGender(gender);
            String json = new Gson().toJson(mGetQuestioner);
            Log.v(TAG, json);


            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();


            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url_simasjiwa))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface mApiService = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseGetQuestioner> call = mApiService.mGetQuestioner(AppConstants.TOKEN_SIMASJIWA, mGetQuestioner);
            call.enqueue(new Callback<ResponseGetQuestioner>() {
                @Override
                public void onResponse(Call<ResponseGetQuestioner> call, Response<ResponseGetQuestioner> response) {
                    // Checks for a failed status, an empty body or a missing message before the
                    // message is read. Each of these cases ends in a single error toast.
                    if (!response.isSuccessful() || response.body() == null || response.body().getResponseMessage() == null) {
                        MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        return;
                    }
                    String responseMessage = response.body().getResponseMessage();
                    if (responseMessage.equalsIgnoreCase("SUCCESS")) {
                        // A non-empty question list opens the questionnaire screen with the tapped
                        // sub-product as the "detail" parcel. An empty list skips straight to
                        // policy input, with resultAnswer under the same key.
                        if (response.body().getQuestionerList().size()>0){
                            Intent intent = new Intent(getBaseContext(), ListQuestionerTesActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("detail",premi);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }else{
                            Intent intent = new Intent(getBaseContext(), InputPolisActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("detail", resultAnswer);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }

                    } else {
                        MDToast.makeText(getBaseContext(), responseMessage, Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }

                }

                @Override
                public void onFailure(Call<ResponseGetQuestioner> call, Throwable t) {
                    MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });


        } catch (Exception e) {

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the home arrow is handled here, and it finishes the activity. Any other item goes
        // to the default handling.
        int id = item.getItemId();
        switch (id){
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // Clears any empty-state message before the reload, so it shows again only if the new
        // response is empty.
        txtEmptyList.setVisibility(View.GONE);
        imgWarning.setVisibility(View.GONE);

        loading.show();
        pageNumber = 1;
        // The list and adapter are replaced rather than cleared. The row tap reads the results
        // field at tap time, so it indexes the new list.
        results = new ArrayList<>();
        infoProductAdapter = new InfoProductAdapter(results, getBaseContext());
        recyclerView.setAdapter(infoProductAdapter);
        // The swipe spinner stops at once; the progress dialog covers the reload instead.
        swiperefresh.setRefreshing(false);
        fetchDetailSummary();
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * Loads the catalogue and appends the sub-products of the first product in the first group to
     * results. Only the first entry at each level is read. That product's id becomes mProductId
     * through Integer.parseInt, so a non-numeric id lands in the catch and shows an error toast.
     */
    private void fetchDetailSummary() {
        txtEmptyList.setVisibility(View.GONE);
        imgWarning.setVisibility(View.GONE);
        try {
            loading.show();

            Log.v(TAG,getResources().getString(R.string.base_url_simasjiwa));

            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url_simasjiwa))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface mApiService = retrofit.create(RegisterAPIInterface.class);
            // The call takes only the token and sends no page number, so every fetch asks for the
            // same catalogue.
            Call<ResponseInfoProduct> call = mApiService.mGetInfoProduct(AppConstants.TOKEN_SIMASJIWA);
            call.enqueue(new Callback<ResponseInfoProduct>() {
                @Override
                public void onResponse(Call<ResponseInfoProduct> call, retrofit2.Response<ResponseInfoProduct> response) {
                    Log.v(TAG,response.toString());
                    try {
                        if (response.isSuccessful()){
                            // When pageNumber is not 1, the last row is removed first and its
                            // index is kept in scrollPosition. Example: with 5 rows, the row at
                            // index 4 is removed, scrollPosition becomes 4, and
                            // notifyItemRemoved(4) updates the list. The same removal repeats in
                            // each failure path.
                            if (pageNumber != 1){
                                results.remove(results.size()-1);
                                scrollPosition = results.size();
                                infoProductAdapter.notifyItemRemoved(scrollPosition);
                            }

                            recyclerView.setVisibility(View.VISIBLE);
                            String responseMessage = response.body().getResponseMessage();
                            Log.v(TAG, responseMessage);
                            if (responseMessage.equalsIgnoreCase("SUCCESS")){
                                // The empty-state views are shown when there are no groups, when
                                // the first group's product list is null, or when the first
                                // product has no sub-products and results is still empty. A first
                                // product list that is empty but not null throws at get(0) and
                                // ends in the catch toast.
                                if (response.body().getGroupProductList().size()>0){
                                    if (response.body().getGroupProductList().get(0).getProductList()!=null){
                                        if (response.body().getGroupProductList().get(0).getProductList().get(0).getSubProductList().size()>0){
                                            mProductId = Integer.parseInt(response.body().getGroupProductList().get(0).getProductList().get(0).getProductId());
                                            results.addAll(response.body().getGroupProductList().get(0).getProductList().get(0).getSubProductList());
                                            infoProductAdapter.notifyDataSetChanged();
                                            // After the first fill pageNumber becomes 2, so a
                                            // later fetch without a reset would remove the last
                                            // row first. onRefresh sets it back to 1 before
                                            // fetching.
                                            pageNumber++;
                                            isLoading = false;
                                            loading.hide();
                                            txtEmptyList.setVisibility(View.GONE);
                                            imgWarning.setVisibility(View.GONE);
                                        }else{
                                            if (results.size()==0){
                                                txtEmptyList.setText(getResources().getString(R.string.title_tidak_ada_data));
                                                txtEmptyList.setVisibility(View.VISIBLE);
                                                imgWarning.setVisibility(View.VISIBLE);
                                                imgWarning.setImageDrawable(getResources().getDrawable(R.drawable.ic_empty_data));
                                            }
                                        }
                                    }else{
                                        txtEmptyList.setText(getResources().getString(R.string.title_tidak_ada_data));
                                        txtEmptyList.setVisibility(View.VISIBLE);
                                        imgWarning.setVisibility(View.VISIBLE);
                                        imgWarning.setImageDrawable(getResources().getDrawable(R.drawable.ic_empty_data));
                                    }
                                }else {
                                    txtEmptyList.setText(getResources().getString(R.string.title_tidak_ada_data));
                                    txtEmptyList.setVisibility(View.VISIBLE);
                                    imgWarning.setVisibility(View.VISIBLE);
                                    imgWarning.setImageDrawable(getResources().getDrawable(R.drawable.ic_empty_data));
                                }

                                loading.hide();
                            } else {
                                if (pageNumber != 1){
                                    results.remove(results.size()-1);
                                    scrollPosition = results.size();
                                    infoProductAdapter.notifyItemRemoved(scrollPosition);
                                }
                                MDToast.makeText(getBaseContext(), responseMessage, Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                loading.hide();
                            }
                        }else{
                            if (pageNumber != 1){
                                results.remove(results.size()-1);
                                scrollPosition = results.size();
                                infoProductAdapter.notifyItemRemoved(scrollPosition);
                            }
                            loading.hide();
                            MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                    } catch (Exception e){
                        Log.v(TAG, e.getMessage());
                        loading.hide();
                        MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                    // Dismissed after every response branch. onFailure and the outer catch only
                    // hide the dialog.
                    loading.dismiss();
                }

                @Override
                public void onFailure(Call<ResponseInfoProduct> call, Throwable t) {
                    Log.v(TAG,String.valueOf(t.getMessage()));
                    // On a failed call, a trailing row is removed only when pageNumber is not 1.
                    // The list is made visible again before the error toast.
                    if (pageNumber != 1){
                        results.remove(results.size()-1);
                        scrollPosition = results.size();
                        infoProductAdapter.notifyItemRemoved(scrollPosition);
                    }
                    loading.hide();
                    recyclerView.setVisibility(View.VISIBLE);
                    loading.hide();
                    MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });


        } catch (Exception e) {
            Log.v(TAG,e.getMessage());
            // Catches errors thrown while the request is built or enqueued. The cleanup mirrors
            // onFailure: the same row removal, hiding the dialog and an error toast.
            if (pageNumber != 1){
                results.remove(results.size()-1);
                scrollPosition = results.size();
                infoProductAdapter.notifyItemRemoved(scrollPosition);
            }
            loading.hide();
            recyclerView.setVisibility(View.VISIBLE);
            loading.hide();
            MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), Toast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        }
    }

    /**
     * Builds the checklist sheet once and binds its widgets to fields; onCreate attaches the
     * next-button and link listeners afterwards. The close icon only dismisses the sheet, so its
     * checkbox state persists until the next row tap resets it.
     */
    private void initDialogCheckListInfoProduct() {
        dialogCheckListProduct = new BottomSheetDialog(InfoProductActivity.this, R.style.SheetDialog);
        View viewDialogCheckListInfoProduct = getLayoutInflater().inflate(R.layout.dialog_check_list_info_product, null);
        mCheckboxPrint = (CheckBox) viewDialogCheckListInfoProduct.findViewById(R.id.mCheckboxPrint);
        mCheckboxRiplay = (CheckBox) viewDialogCheckListInfoProduct.findViewById(R.id.mCheckboxRiplay);
        mTxtRiplayUmum = (TextView) viewDialogCheckListInfoProduct.findViewById(R.id.mTxtRiplayUmum);
        mButtonNext = (Button)viewDialogCheckListInfoProduct.findViewById(R.id.mButtonNext);
        txtProductNameCheckList = (TextView)viewDialogCheckListInfoProduct.findViewById(R.id.txtProductName);
        imgDialogCheckListProductClose = (ImageView) viewDialogCheckListInfoProduct.findViewById(R.id.imgClose);
        imgDialogCheckListProductClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogCheckListProduct.dismiss();
            }
        });

        // Sets the link text from an HTML string resource. mGetRiplayUmum sets the same text again
        // on success.
        mTxtRiplayUmum.setText(Html.fromHtml(getResources().getString(R.string.txt_riplay_umum)));
        dialogCheckListProduct.setContentView(viewDialogCheckListInfoProduct);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
