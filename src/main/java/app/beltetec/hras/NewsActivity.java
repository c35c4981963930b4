/*
 * Shows a paged list of news items loaded from the backend through Retrofit and opens a detail
 * screen when a row is tapped. onCreate builds the toolbar, views and adapter, fetches page 1,
 * then installs a scroll listener that appends a null placeholder row and fetches the next page
 * once the last row is fully visible. The results list, pageNumber, isLoading and newsAdapter are
 * shared between the scroll listener, fetchDetailSummary and its asynchronous callbacks.
 * Pull-to-refresh and onUserSelectValue swap in a new list and adapter and restart from page 1.
 * Callbacks from requests started before that swap are ignored.
 */
package app.beltetec.hras;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.NewsAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.CreateCutiFragment;
import app.beltetec.hras.model.DataNews;
import app.beltetec.hras.model.ResponseNews;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.TypefaceUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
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

/**
 * Registered in onCreate as the click listener of both floating controls and as the swipe layout's
 * refresh listener, so onClick and onRefresh below are driven by those views.
 */
public class NewsActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    RecyclerView recyclerView;
    SwipeRefreshLayout swiperefresh;
    FloatingActionButton fab;
    FloatingActionMenu mFloat;
    /**
     * Rows shown by the list. While a next page is in flight the last element is a null
     * placeholder. onRefresh and onUserSelectValue replace this list rather than clearing it,
     * which lets callbacks of older requests detect by identity that they are stale.
     */
    private List<DataNews> results = new ArrayList<>();
    TextView txtEmptyList;
    SweetAlertDialog loading;
    /**
     * Next page to request, starting at 1. Raised only after a successful, non-empty page.
     * Callbacks treat any value other than 1 as meaning loadMore appended a placeholder that must
     * be taken off again.
     */
    Integer pageNumber =1;
    /**
     * Set once a scroll-triggered page request starts and cleared by the callbacks; while set, the
     * scroll listener requests nothing.
     */
    boolean isLoading=false;
    /**
     * Index of the removed placeholder, passed to notifyItemRemoved; if a removal throws, the
     * previous value is reused.
     */
    int scrollPosition =0;
    private ImageView imgWarning;
    private Filter filter;
    private static final String TAG = "ListCutiActivity";
    private NewsAdapter newsAdapter;
    private FragmentRefreshListener1 fragmentRefreshListener1;
    private FragmentRefreshListener2 fragmentRefreshListener2;


    public FragmentRefreshListener1 getFragmentRefreshListener1() {
        return fragmentRefreshListener1;
    }

    public void setFragmentRefreshListener(FragmentRefreshListener1 fragmentRefreshListener) {
        this.fragmentRefreshListener1 = fragmentRefreshListener;
    }

    public interface FragmentRefreshListener1 {
        void onRefresh();
    }

    public FragmentRefreshListener2 getFragmentRefreshListener2() {
        return fragmentRefreshListener2;
    }

    /**
     * Both setters share one name, so Java picks the overload from the argument's declared
     * interface type.
     */
    public void setFragmentRefreshListener(FragmentRefreshListener2 fragmentRefreshListener) {
        this.fragmentRefreshListener2 = fragmentRefreshListener;
    }

    public interface FragmentRefreshListener2 {
        void onRefresh();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(this);
        setContentView(R.layout.activity_berita);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Avenir.otf");
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_news));
        // Bolds the whole title; with SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the end of the
        // builder would also take the bold style.
        SS.setSpan (new StyleSpan(android.graphics.Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        swiperefresh = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        txtEmptyList=(TextView)findViewById(R.id.txtEmptyList);
        mFloat = (FloatingActionMenu) findViewById(R.id.material_design_android_floating_action_menu);
        mFloat.setOnClickListener(this);
        fab.setOnClickListener(this);
        swiperefresh.setOnRefreshListener(this);

        imgWarning = (ImageView) findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);



        // Progress dialog shown for the first load and every reload. It cannot be cancelled by the
        // user, so each callback path of fetchDetailSummary dismisses it.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        loading.show();
        pageNumber = 1;
        recyclerView.setHasFixedSize(true);
        // Vertical Layout Manager
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Divider decoration is prepared but not attached to the list
       RecyclerView.ItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable horizontalDivider = ContextCompat.getDrawable(this, R.drawable.divider);
        ((DividerItemDecoration) dividerItemDecoration).setDrawable(horizontalDivider);

        // Built on the current results list. Wherever results is reassigned, a new adapter is
        // created on the new list and attached.
        newsAdapter = new NewsAdapter(results, this);
        recyclerView.setAdapter(newsAdapter);

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // While a page is loading, the tapped position can hold the null placeholder; the
                // check below ignores such taps.
                DataNews news = results.get(position);
                if (news == null) {
                    return;
                }
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_flag), "1").apply();

                Intent mIntent = new Intent(getApplicationContext(), DetailNewsActivity.class);
                // The tapped row travels as a Gson JSON string under the extra key "detail", so
                // DetailNewsActivity has to parse it back into a DataNews.
                mIntent.putExtra("detail", new Gson().toJson(news));
                startActivity(mIntent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // The first page is requested before the scroll listener is attached; isLoading is still
        // false here.
        fetchDetailSummary();
        initScrollListener();
    }

    private void initScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                if (!isLoading) {
                    // Fires when the last row is fully visible. For example, if count_paging were
                    // 10, 20 rows give 20 % 10 = 0 and page 3 is requested, while 17 rows give 7
                    // and nothing is requested.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == results.size() - 1) {
                            // Only request the next page when the last one came back full
                            if (!((results.size() % Integer.parseInt(getResources().getString(R.string.count_paging))) > 0)) {
                                loadMore();
                                // Retrofit on Android delivers callbacks on the main thread, so no
                                // callback can clear the flag before this line sets it, even
                                // though loadMore has already enqueued the request.
                                isLoading = true;
                            }
                    }
                }
            }
        });
    }
    private void loadMore() {
        // The null row acts as the loading footer. For pages after the first, the callbacks drop
        // the last element, which relies on this placeholder being the last row.
        results.add(null);
        newsAdapter.notifyItemInserted(results.size() - 1);
        fetchDetailSummary();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyContextWrapper.refreshBahasa(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            // The search item is consumed without further action.
            case R.id.action_search:
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRefresh() {
        txtEmptyList.setVisibility(View.GONE);
        imgWarning.setVisibility(View.GONE);
        loading.show();
        pageNumber = 1;
        // A new list instance, not clear(), so callbacks still pending for the old list see that
        // their captured list is no longer results and return without touching the new one.
        results = new ArrayList<DataNews>();
        newsAdapter = new NewsAdapter(results, this);
        recyclerView.setAdapter(newsAdapter);
        // The swipe spinner stops at once; the progress dialog shows the reload instead.
        swiperefresh.setRefreshing(false);
        fetchDetailSummary();
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * Requests page pageNumber with page size count_paging for the token stored in the default
     * preferences. A new OkHttp client and Retrofit instance are built on every call. Callbacks
     * take off the loading placeholder for later pages, append rows, and either advance the page
     * or show the empty state or an error toast.
     */
    private void fetchDetailSummary() {
        try {
            imgWarning.setVisibility(View.GONE);
            String token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
            Map<String, String> param = new HashMap<>();
            param.put("page", pageNumber.toString());
            // Uses the same count_paging resource as the modulo test in the scroll listener, so a
            // full page is recognised only if the server returns exactly this many rows.
            param.put("size", getResources().getString(R.string.count_paging));
            param.put("Grab", "approve");
            Log.v(TAG, param.toString());
            // Connect, read and write timeouts all use AppConstants.TIMEOUT_REQUEST in seconds.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();

            Retrofit mRetrofit = new Retrofit.Builder().baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create()).build();

            RegisterAPIInterface service = mRetrofit.create(RegisterAPIInterface.class);
            Call<ResponseNews> call = service.getNews(token, param);
            // Captures the list this request belongs to, for the staleness checks in both
            // callbacks.
            final List<DataNews> requestResults = results;
            call.enqueue(new Callback<ResponseNews>() {
                @Override
                public void onResponse(Call<ResponseNews> call, Response<ResponseNews> response) {
                    // A refresh happened after this request was sent; its rows belong to a
                    // discarded list.
                    if (requestResults != results) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        if(pageNumber!=1) {
                            try {
                                // If the list is empty, remove(-1) throws; the exception is
                                // swallowed and scrollPosition keeps its previous value.
                                results.remove(results.size() - 1);
                                scrollPosition = results.size();
                            }catch(Exception e){}
                            newsAdapter.notifyItemRemoved(scrollPosition);
                        }

                        recyclerView.setVisibility(View.VISIBLE);
                        Long errCode = response.body().getErrCode();
                        // A 2xx HTTP status alone is not success; the body's error code must also
                        // be 0.
                        if (errCode==0 ) {
                            try {
                                // isLoading is cleared only when rows arrive. An empty page leaves
                                // it set, so the scroll listener makes no further requests after
                                // that.
                                if (response.body().getData2().size() > 0) {
                                    results.addAll(response.body().getData2());
                                    newsAdapter.notifyDataSetChanged();
                                    pageNumber = pageNumber + 1;
                                    isLoading=false;
                                    loading.dismiss();
                                    txtEmptyList.setVisibility(View.GONE);
                                    imgWarning.setVisibility(View.GONE);
                                }else{
                                    // The empty-state text and image appear only when nothing has
                                    // been loaded at all; an empty later page leaves the existing
                                    // rows as they are.
                                    if(results.size()<=0) {
                                        txtEmptyList.setText(getResources().getString(R.string.title_tidak_ada_data));
                                        txtEmptyList.setVisibility(View.VISIBLE);
                                        imgWarning.setVisibility(View.VISIBLE);
                                        imgWarning.setImageDrawable(getResources().getDrawable(R.drawable.ic_empty_data));
                                    }
                                }
                                loading.dismiss();
                            } catch (Exception e) {
                                MDToast.makeText(NewsActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                loading.dismiss();
                            }
                        }else{
                            // On a nonzero error code, the last row is removed only if it really
                            // is the null placeholder.
                            if(pageNumber!=1 && !results.isEmpty() && results.get(results.size() - 1) == null) {
                                try {
                                    results.remove(results.size() - 1);
                                    scrollPosition = results.size();
                                }catch(Exception e){}
                                newsAdapter.notifyItemRemoved(scrollPosition);
                            }
                            MDToast.makeText(NewsActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            loading.dismiss();
                            isLoading=false;
                        }
                    } else {
                        // Non-2xx HTTP status: drop the placeholder for later pages, then report
                        // the error.
                        if(pageNumber!=1) {
                            try {
                                results.remove(results.size() - 1);
                                scrollPosition = results.size();
                            }catch(Exception e){}
                            newsAdapter.notifyItemRemoved(scrollPosition);
                        }
                        loading.dismiss();
                        MDToast.makeText(NewsActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        isLoading=false;
                    }
                }

                @Override
                public void onFailure(Call<ResponseNews> call, Throwable t) {
                    if (requestResults != results) {
                        return;
                    }
                    // Network or conversion failure; the list and page number stay as they were,
                    // so scrolling to the end again retries the same page.
                    if(pageNumber!=1) {
                        try {
                            results.remove(results.size() - 1);
                            scrollPosition = results.size();
                        }catch(Exception e){}
                        newsAdapter.notifyItemRemoved(scrollPosition);
                    }
                    loading.dismiss();
                    recyclerView.setVisibility(View.VISIBLE);
                    MDToast.makeText(NewsActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    isLoading=false;
                }
            });
        } catch (Exception e) {
            if(pageNumber!=1) {
                try {
                    results.remove(results.size() - 1);
                    scrollPosition = results.size();
                }catch(Exception error){}
                newsAdapter.notifyItemRemoved(scrollPosition);
            }
            loading.dismiss();
            recyclerView.setVisibility(View.VISIBLE);
            MDToast.makeText(NewsActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            isLoading=false;
        }
    }

    @Override
    public void onClick(View v) {
        // Both the floating menu and the floating button open the same CreateCutiFragment dialog
        // with empty arguments, through the framework FragmentManager rather than the support one.
        if (v.getId() == R.id.material_design_android_floating_action_menu) {
            FragmentManager fm = getFragmentManager();
            CreateCutiFragment dialogFragment = new CreateCutiFragment();
            Bundle bundle = new Bundle();
            dialogFragment.setArguments(bundle);
            dialogFragment.show(fm, "Image Dialog");
        }else if (v.getId() == R.id.fab) {
            FragmentManager fm = getFragmentManager();
            CreateCutiFragment dialogFragment = new CreateCutiFragment();
            Bundle bundle = new Bundle();
            dialogFragment.setArguments(bundle);
            dialogFragment.show(fm, "Image Dialog");
        }
    }

    /**
     * Runs the same reset-and-reload as onRefresh: new list and adapter, page 1, progress dialog
     * shown, then a fresh fetch.
     */
    public void onUserSelectValue(String selectedValue) {
        loading.show();
        pageNumber = 1;
        results = new ArrayList<DataNews>();
        newsAdapter = new NewsAdapter(results, this);
        recyclerView.setAdapter(newsAdapter);
        swiperefresh.setRefreshing(false);
        fetchDetailSummary();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate, so the stored language preference is read through the base
        // context. An empty preference falls back to "en" before the wrapped context is attached.
        String pref_language = PreferenceManager.getDefaultSharedPreferences(base).getString(base.getResources().getString(R.string.pref_bahasa), "");
        super.attachBaseContext(MyContextWrapper.changeLang(base, pref_language.equals("") || pref_language.equals(null) ? "en" : pref_language));
    }

}
