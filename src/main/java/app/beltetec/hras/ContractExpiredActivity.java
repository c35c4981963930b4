/*
 * Shows a paged list of employees from getContractExpired. The list grows as the user scrolls to
 * its end and starts over on a swipe refresh. onCreate sets up the list and fetches page 1. The
 * scroll listener calls loadMore, which adds a placeholder row and fetches the next page.
 * fetchContract's callback removes the placeholder, appends the page and advances pageNumber.
 * results, pageNumber and isLoading are shared between the scroll listener and the network
 * callbacks. onRefresh swaps in a new results list, so answers to requests made before the refresh
 * are dropped.
 */
package app.beltetec.hras;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.ContractExpiredAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataEmployee;
import app.beltetec.hras.model.ResponseDataContractExpired;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.TypefaceUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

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
 * Home menu "Contract End": the employees whose contract ends within three months, page by page,
 * each with a button to evaluate the employee (BeriPenilaianActivity).
 */
public class ContractExpiredActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    SwipeRefreshLayout swiperefresh;
    RecyclerView recyclerView;
    /**
     * Replaced, not cleared, on refresh. While a next page loads, it ends with a null placeholder
     * row.
     */
    private List<DataEmployee> results = new ArrayList<>();
    SweetAlertDialog loading;
    /**
     * Goes up by one after each non-empty page; onRefresh starts again from 1.
     */
    Integer pageNumber = 1;
    /**
     * Set while a next page is on its way, so scrolling asks for it only once.
     */
    boolean isLoading = false;
    private ContractExpiredAdapter contractAdapter;
    private ImageView imgWarning;
    private MessageDialog messageDialog;
    /**
     * Shown with imgWarning only when the very first page comes back empty.
     */
    TextView txtEmptyList;

    private static final String TAG = "ContractExpiredActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(this);
        setContentView(R.layout.activity_employe);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources()
                .getColor(R.color.colorAppBar)));

        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Avenir.otf");
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_kontrak_berakhir));
        SS.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        messageDialog = new MessageDialog();
        swiperefresh = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        txtEmptyList = (TextView) findViewById(R.id.txtEmptyList);
        imgWarning = (ImageView) findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);
        // Nothing is created from this list: the shared layout's buttons stay hidden.
        ((FloatingActionButton) findViewById(R.id.fab)).setVisibility(View.GONE);
        ((FloatingActionMenu) findViewById(R.id.material_design_android_floating_action_menu)).setVisibility(View.GONE);
        swiperefresh.setOnRefreshListener(this);

        // A non-cancelable progress dialog stays up until the first answer, or until a failure,
        // dismisses it.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        loading.show();

        // The adapter starts the employee detail and BeriPenilaianActivity from this context.
        contractAdapter = new ContractExpiredAdapter(results, this);
        // The adapter keeps a reference to results, so later additions to that same list show
        // after a notify call.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(contractAdapter);
        initScrollListener();

        // Set again even though the field already starts at 1.
        pageNumber = 1;
        fetchContract();
    }

    /**
     * At the bottom of the list a full last page (a multiple of count_paging) means more may come.
     */
    private void initScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The isLoading guard stops repeated scroll events from asking for the same page
                // twice.
                if (!isLoading && !results.isEmpty()) {
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == results.size() - 1) {
                        // The page size comes from the count_paging string resource. Example: with
                        // size 10 and 20 rows, page 3 is requested. With 17 rows, the last page
                        // was short, so nothing more is asked for.
                        int pageSize = Integer.parseInt(getResources().getString(R.string.count_paging));
                        if (results.size() % pageSize == 0) {
                            // It goes back to false only when a page brings rows. An empty page or
                            // an error leaves it set, and scrolling asks for nothing more.
                            isLoading = true;
                            loadMore();
                        }
                    }
                }
            }
        });
    }

    /**
     * A null row stands for the loading row until the page arrives.
     */
    private void loadMore() {
        // Added before the request so the placeholder shows at once. The callback removes it
        // whatever the outcome.
        results.add(null);
        // The placeholder's index is the last one, size minus one.
        contractAdapter.notifyItemInserted(results.size() - 1);
        fetchContract();
    }

    /** Takes the loading row of loadMore away again. */
    private void removeLoadingRow() {
        // Removes only a trailing null, so a call with no placeholder changes nothing.
        if (!results.isEmpty() && results.get(results.size() - 1) == null) {
            results.remove(results.size() - 1);
            // After the removal, size equals the old last index. Example: 11 rows with the null at
            // 10 leaves size 10, and position 10 is reported as removed.
            contractAdapter.notifyItemRemoved(results.size());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyContextWrapper.refreshBahasa(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // The dialog shows progress, so the swipe spinner is stopped right away at 725.
        loading.show();
        pageNumber = 1;
        // A new list object rather than clear(), so callbacks of earlier requests see a different
        // list and return without touching the new one.
        results = new ArrayList<>();
        // A new adapter is bound to the new list, since the old one still refers to the old list.
        contractAdapter = new ContractExpiredAdapter(results, this);
        recyclerView.setAdapter(contractAdapter);
        swiperefresh.setRefreshing(false);
        fetchContract();
    }

    private void fetchContract() {
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ContractExpiredActivity.this);
            String token = sharedPreferences.getString(getResources().getString(R.string.pref_token), "");

            Map<String, String> rawParameters = new HashMap<>();
            // The page number and page size are sent as query parameters, both as strings.
            rawParameters.put("page", pageNumber.toString());
            rawParameters.put("size", getResources().getString(R.string.count_paging));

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
            Call<ResponseDataContractExpired> call = service.getContractExpired(token, rawParameters);
            // Captures which list this request belongs to, for the staleness test in both
            // callbacks.
            final List<DataEmployee> requestResults = results;
            call.enqueue(new Callback<ResponseDataContractExpired>() {
                @Override
                public void onResponse(Call<ResponseDataContractExpired> call, Response<ResponseDataContractExpired> response) {
                    // The list was replaced by onRefresh after this request was made, so the
                    // answer is ignored.
                    if (requestResults != results) {
                        return;
                    }
                    loading.dismiss();
                    // The placeholder goes before the new rows are appended, so it never sits
                    // between two pages.
                    removeLoadingRow();
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().getErrCode() == 0) {
                            List<DataEmployee> data = response.body().getData();
                            if (data != null && data.size() > 0) {
                                results.addAll(data);
                                contractAdapter.notifyDataSetChanged();
                                // pageNumber advances only when rows arrived, so an empty page is
                                // not skipped past.
                                pageNumber = pageNumber + 1;
                                isLoading = false;
                                txtEmptyList.setVisibility(View.GONE);
                                imgWarning.setVisibility(View.GONE);
                            } else if (results.size() <= 0) {
                                txtEmptyList.setText(getResources().getString(R.string.title_tidak_ada_data));
                                txtEmptyList.setVisibility(View.VISIBLE);
                                imgWarning.setVisibility(View.VISIBLE);
                                imgWarning.setImageDrawable(getResources().getDrawable(R.drawable.ic_empty_data));
                            }
                        } else {
                            // errCode non-zero: the server's message is shown in the error dialog.
                            messageDialog.mShowMessageError(ContractExpiredActivity.this, getResources().getString(R.string.title_gagal), response.body().getErrMessage());
                        }
                    } else {
                        // An HTTP failure or a missing body only gets a snackbar.
                        Snackbar.make(ContractExpiredActivity.this.getWindow().getDecorView(), R.string.loading_error,
                                Snackbar.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataContractExpired> call, Throwable t) {
                    if (requestResults != results) {
                        return;
                    }
                    loading.dismiss();
                    removeLoadingRow();
                    // A network failure shows the generic loading error in a dialog.
                    messageDialog.mShowMessageError(ContractExpiredActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while building the request, for example Retrofit's builder
            // rejecting the base URL.
            loading.dismiss();
            messageDialog.mShowMessageError(ContractExpiredActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Read through newBase because this runs before onCreate. An unset preference falls back
        // to "en".
        String bahasa = PreferenceManager.getDefaultSharedPreferences(newBase)
                .getString(newBase.getResources().getString(R.string.pref_bahasa), "");

        if (bahasa.equals("")) {
            bahasa = "en";
        }
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, bahasa));
    }
}
