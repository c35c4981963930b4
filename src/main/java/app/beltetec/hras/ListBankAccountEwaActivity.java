/*
 * Shows the employee's bank accounts as a paged list fetched from the server, with
 * swipe-to-refresh, an infinite-scroll trigger and a button that opens the account creation
 * screen. All of these share dataBankEwaKini, pageNumber and isLoading. A refresh or a resume
 * resets the page to 1, clears the list and installs a fresh adapter. Scrolling to a full last
 * page appends a null placeholder row and asks for the next page. fetchDataRekening records each
 * request in currentListBankCall, and its callbacks drop results from any superseded request,
 * remove the placeholder, append rows and advance the page.
 */
package app.beltetec.hras;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.KiniRekeningAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataBankEwaKini;
import app.beltetec.hras.model.ResponseGetBankEwaKini;
import app.beltetec.hras.util.MyContextWrapper;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.valdesekamdem.library.mdtoast.MDToast;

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

public class ListBankAccountEwaActivity extends AppCompatActivity {
    private ExtendedFloatingActionButton fab;
    private RecyclerView rvRekening;
    /**
     * Backing list handed to every adapter created here, so each change is followed by a notify
     * call; a null entry is the temporary row shown while the next page loads.
     */
    private List<DataBankEwaKini> dataBankEwaKini = new ArrayList<>();
    private ProgressBar loading;
    private KiniRekeningAdapter kiniRekeningAdapter;
    /**
     * Set once a next-page request starts, and cleared by the callbacks on success with rows, on
     * server or HTTP errors and on failure; after a successful empty page it stays set, which
     * stops further next-page requests.
     */
    private boolean isLoading = false;
    /**
     * One-based page sent as Page; it advances only when a page brings rows, so after a loaded
     * page it names the next page to ask for. Callbacks read any value other than 1 as meaning a
     * placeholder row sits at the end of the list.
     */
    private int pageNumber = 1;
    private ImageView imgWarning;
    private TextView textNoInternet;
    private SwipeRefreshLayout swiperefresh;

    /**
     * Index at which the placeholder row was removed, passed to notifyItemRemoved; it equals the
     * list size right after removal.
     */
    private int scrollPosition = 0;
    /**
     * Most recent list request; each callback compares its own call with this field and returns at
     * once if a newer request has replaced it, for example a refresh started while a next page was
     * still loading.
     */
    private Call<ResponseGetBankEwaKini> currentListBankCall;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Reads the saved language code before any resource is resolved and wraps the base context
        // with it, so layouts and strings load in that language; an empty or missing value falls
        // back to en.
        String lang = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, (lang.equals("") || lang.equals(null)) ? "en" : lang));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_bank_account_ewa);

        MyContextWrapper.refreshBahasa(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        getSupportActionBar().setElevation(0);

        SpannableStringBuilder title = new SpannableStringBuilder(getResources().getString(R.string.title_rekening_ku));
        // The bold span covers the whole title, from index 0 to its length.
        title.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(title);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);

            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        fab = findViewById(R.id.fab);
        rvRekening = findViewById(R.id.rvRekening);
        loading = findViewById(R.id.loading);
        imgWarning = findViewById(R.id.imgWarning);
        textNoInternet = findViewById(R.id.textNoInternet);
        swiperefresh = findViewById(R.id.swiperefresh);

        swiperefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Resets to page 1 with an empty list and a fresh adapter before fetching,
                        // so the new first page is not appended to old rows; the new request also
                        // replaces currentListBankCall, which makes any in-flight next-page
                        // callback return early.
                        loading.setVisibility(View.VISIBLE);
                        pageNumber = 1;
                        dataBankEwaKini.clear();
                        kiniRekeningAdapter.notifyDataSetChanged();
                        kiniRekeningAdapter = new KiniRekeningAdapter(dataBankEwaKini, ListBankAccountEwaActivity.this);
                        rvRekening.setAdapter(kiniRekeningAdapter);
                        fetchDataRekening();
                        // Hides the swipe spinner right away; the ProgressBar shown above stays
                        // visible until a callback for this request hides it.
                        swiperefresh.setRefreshing(false);
                    }
                }
        );

        // Opens the creation screen; on return, onResume reloads the list unless the back flag
        // preference holds BACK_FLAG.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent create = new Intent(ListBankAccountEwaActivity.this, CreateBankAccountEwaActivity.class);
                startActivity(create);

            }
        });

        // Stays visible until a callback or the request-building catch hides it; the first request
        // itself is made in onResume, which runs after onCreate.
        loading.setVisibility(View.VISIBLE);

        initRecycleView();

    }

    /**
     * Binds the shared list to a vertical LinearLayoutManager and installs the scroll listener
     * that drives paging.
     */
    private void initRecycleView() {
        kiniRekeningAdapter = new KiniRekeningAdapter(dataBankEwaKini, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvRekening.setHasFixedSize(true);
        rvRekening.setLayoutManager(manager);
        rvRekening.setAdapter(kiniRekeningAdapter);

        rvRekening.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                try {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (!isLoading) {
                        // Next-page check, made only when no request is pending and the last row
                        // is fully visible. A list size that is a whole multiple of count_paging
                        // means the last page came back full, so another may exist. With
                        // count_paging at 10, 20 rows give remainder 0 and request page 3, while
                        // 17 rows give 7 and mean the end was reached.
                        if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == dataBankEwaKini.size() - 1) {
                            double remainder = dataBankEwaKini.size() % Integer.parseInt(getResources().getString(R.string.count_paging));
                            if (remainder > 0) {
                                //load complete
                            } else {
                                loadMore();
                                // Setting the flag after loadMore is enough because the request
                                // only completes later in a callback; meanwhile the flag blocks
                                // repeat triggers from further scroll events.
                                isLoading = true;
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Appends a null placeholder at the end and announces it as an inserted item, then requests
     * the page that pageNumber already points to; the callbacks remove this row again before
     * adding results.
     */
    private void loadMore() {
        dataBankEwaKini.add(null);
        kiniRekeningAdapter.notifyItemInserted(dataBankEwaKini.size() - 1);
        fetchDataRekening();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow acts like the system back button.
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads from page 1 on every resume, including the first one after onCreate, unless the
        // back flag preference equals BACK_FLAG; the reset mirrors the swipe refresh.
        if (!(PreferenceManager.getDefaultSharedPreferences(ListBankAccountEwaActivity.this).getString(getResources().getString(R.string.pref_back_flag), "").equals(AppConstants.BACK_FLAG))) {
            loading.setVisibility(View.VISIBLE);
            pageNumber = 1;
            dataBankEwaKini.clear();
            kiniRekeningAdapter.notifyDataSetChanged();
            kiniRekeningAdapter = new KiniRekeningAdapter(dataBankEwaKini, ListBankAccountEwaActivity.this);
            rvRekening.setAdapter(kiniRekeningAdapter);
            fetchDataRekening();
        }
        // Clears the back flag afterwards, so a flag set before returning here skips exactly one
        // reload.
        PreferenceManager.getDefaultSharedPreferences(ListBankAccountEwaActivity.this).edit().putString(getResources().getString(R.string.pref_back_flag), "").apply();

    }

    /**
     * Builds a new OkHttp client and Retrofit instance on every call, then sends the employee ID,
     * the current page and a fixed page size of 10 with the stored token; the token and ID default
     * to empty strings when not saved.
     */
    private void fetchDataRekening() {
        try {
            String pref_token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
            String strEmployeeid = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_employeeid), "");

            Map<String, String> params = new HashMap<>();
            params.put("EmployeeID", strEmployeeid);
            params.put("Page", String.valueOf(pageNumber));
            params.put("Size", "10");

            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofitBuilder = new Retrofit.Builder()
                    .baseUrl(this.getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface apiService = retrofitBuilder.create(RegisterAPIInterface.class);

            Call<ResponseGetBankEwaKini> getListBank = apiService.getListBank(pref_token, params);
            // Recorded before enqueueing so the callbacks below can tell whether they belong to
            // the newest request.
            currentListBankCall = getListBank;

            getListBank.enqueue(new Callback<ResponseGetBankEwaKini>() {
                @Override
                public void onResponse(Call<ResponseGetBankEwaKini> call, Response<ResponseGetBankEwaKini> response) {
                    if (getListBank != currentListBankCall) return;
                    loading.setVisibility(View.GONE);
                    if (response.isSuccessful()) {

                        // A next-page response: the last row is the placeholder, so it is removed
                        // and its old index kept for the notify. The try covers an empty list,
                        // where index -1 would throw, and then scrollPosition keeps its earlier
                        // value.
                        if (pageNumber != 1) {
                            try {
                                dataBankEwaKini.remove(dataBankEwaKini.size() - 1);
                                scrollPosition = dataBankEwaKini.size();
                            } catch (Exception e) {
                            }
                            kiniRekeningAdapter.notifyItemRemoved(scrollPosition);
                        }

                        // errCode 0 marks success from the server; any other value is reported as
                        // an error below.
                        if (response.body().getErrCode() == 0) {
                            if (response.body().getData().size() > 0) {
                                textNoInternet.setVisibility(View.GONE);
                                imgWarning.setVisibility(View.GONE);

                                // Rows are appended after the existing ones, and only this branch
                                // advances the page and allows another next-page request.
                                dataBankEwaKini.addAll(response.body().getData());
                                kiniRekeningAdapter.notifyDataSetChanged();

                                pageNumber++;
                                isLoading = false;

                            } else { // Empty Data
                                // The empty-data picture appears only when nothing at all is
                                // listed, so an empty later page leaves the loaded rows as they
                                // are; it reuses the warning views of the no-internet state.
                                if (dataBankEwaKini.size() <= 0) {
                                    textNoInternet.setVisibility(View.VISIBLE);
                                    imgWarning.setVisibility(View.VISIBLE);
                                    imgWarning.setImageDrawable(getResources().getDrawable(R.drawable.ic_empty_data));

                                }
                            }

                        } else {
                            // The null row is removed here too if it is still present, so a server
                            // error does not leave it at the end of the list.
                            if (pageNumber != 1 && !dataBankEwaKini.isEmpty() && dataBankEwaKini.get(dataBankEwaKini.size() - 1) == null) {
                                try {
                                    dataBankEwaKini.remove(dataBankEwaKini.size() - 1);
                                    scrollPosition = dataBankEwaKini.size();
                                } catch (Exception e) {
                                }
                                kiniRekeningAdapter.notifyItemRemoved(scrollPosition);
                            }

                            // Prefers the server's own message and falls back to the generic
                            // loading error when it is null or empty.
                            if (response.body().getErrMessage() != null && !response.body().getErrMessage().equals("")) {
                                MDToast.makeText(ListBankAccountEwaActivity.this, response.body().getErrMessage(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
                                        .show();
                            } else {
                                MDToast.makeText(ListBankAccountEwaActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
                                        .show();
                            }
                            isLoading = false;
                        }

                    } else {
                        // Non-2xx HTTP status: the placeholder is removed the same way, paging is
                        // unlocked and a generic error is shown.
                        if (pageNumber != 1) {
                            try {
                                dataBankEwaKini.remove(dataBankEwaKini.size() - 1);
                                scrollPosition = dataBankEwaKini.size();
                            } catch (Exception e) {
                            }
                            kiniRekeningAdapter.notifyItemRemoved(scrollPosition);
                        }
                        isLoading = false;
                        MDToast.makeText(ListBankAccountEwaActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
                                .show();
                    }

                }

                @Override
                public void onFailure(Call<ResponseGetBankEwaKini> call, Throwable t) {
                    // Network or conversion failure: stale calls are ignored as in onResponse,
                    // then the placeholder is removed and paging is unlocked so further scrolling
                    // can retry.
                    if (getListBank != currentListBankCall) return;
                    if (pageNumber != 1) {
                        try {
                            dataBankEwaKini.remove(dataBankEwaKini.size() - 1);
                            scrollPosition = dataBankEwaKini.size();
                        } catch (Exception e) {
                        }
                        kiniRekeningAdapter.notifyItemRemoved(scrollPosition);
                    }
                    isLoading = false;
                    loading.setVisibility(View.GONE);
                    MDToast.makeText(ListBankAccountEwaActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
                            .show();

                }
            });

        } catch (Exception e) {
            // Reached when building the request throws, for example on an invalid base_url; no
            // callback will run, so the progress bar is hidden here.
            loading.setVisibility(View.GONE);
            MDToast.makeText(ListBankAccountEwaActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
                    .show();
        }
    }


}
