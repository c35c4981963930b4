/*
 * Shows a paged list of reprimand records for the employee id saved in shared preferences, and
 * opens a detail screen when a row is tapped. onCreate builds the views, shows a progress dialog
 * and starts the first fetch; the scroll listener calls loadMore, which appends a null placeholder
 * row and fetches the next page. fetchDetailSummary is the only network path, and its callbacks
 * remove the placeholder, append the page and advance pageNumber. Pull-to-refresh and
 * onUserSelectValue reset pageNumber to 1 and swap in a new results list and adapter, so callbacks
 * from requests made against the old list are dropped.
 */
package app.beltetec.hras;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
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
import app.beltetec.hras.adapter.TeguranAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.CreateCutiFragment;
import app.beltetec.hras.model.DataReprimand;
import app.beltetec.hras.model.ResponseDataReprimand;
import app.beltetec.hras.util.MessageDialog;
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

public class SelectedReprimandActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "ListCutiActivity";
    /**
     * Backing list of the adapter; while a next page loads its last entry is a null placeholder.
     * It is replaced rather than cleared on reload, and the fetch callbacks compare against the
     * current instance to detect that.
     */
    private List<DataReprimand> results = new ArrayList<>();
    private TeguranAdapter teguranAdapter;
    /**
     * A single progress dialog shared by every load; each outcome of fetchDetailSummary dismisses
     * it.
     */
    SweetAlertDialog loading;
    SwipeRefreshLayout swiperefresh;
    RecyclerView recyclerView;
    TextView txtEmptyList;
    private ImageView imgWarning;
    FloatingActionButton fab;
    FloatingActionMenu mFloat;
    private MessageDialog messageDialog;
    private Filter filter;
    /**
     * Page requested by the next fetch, starting at 1 and advanced only after a non-empty page
     * arrives; inside a callback a value other than 1 means loadMore appended a placeholder that
     * must be removed.
     */
    Integer pageNumber = 1;
    /**
     * Set when the scroll listener triggers loadMore so further scrolling cannot start a second
     * request; the fetch callbacks clear it when a page is added or a request fails.
     */
    boolean isLoading = false;
    /**
     * Index of the placeholder row just removed, passed to notifyItemRemoved.
     */
    int scrollPosition = 0;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        MyContextWrapper.refreshBahasa(SelectedReprimandActivity.this);
        setContentView(R.layout.activity_employe);
        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Avenir.otf");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        // Bolds the whole title by spanning from 0 to the text length before handing it to the
        // action bar.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getResources().getString(R.string.detailss));
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableStringBuilder.setSpan(styleSpan, 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(spannableStringBuilder);
        messageDialog = new MessageDialog();

        swiperefresh = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        txtEmptyList = (TextView) findViewById(R.id.txtEmptyList);
        mFloat = (FloatingActionMenu) findViewById(R.id.material_design_android_floating_action_menu);
        mFloat.setOnClickListener(this);

        fab.setOnClickListener(this);
        swiperefresh.setOnRefreshListener(this);

        imgWarning = (ImageView) findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);
        // Not cancelable, so the user waits until the first fetch callback dismisses it.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        loading.show();
        pageNumber = 1;
        // The adapter wraps the same results list the click and scroll listeners read.
        teguranAdapter = new TeguranAdapter(results, getApplicationContext());
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        RecyclerView.ItemDecoration dividerItemDecoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        DividerItemDecoration dividerItemDecoration1 = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration1.setDrawable(
                ContextCompat.getDrawable(getApplicationContext(), R.drawable.divider));
        recyclerView.setAdapter(teguranAdapter);

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int i) {
                // The entry is null when the tapped row is the loading placeholder added by
                // loadMore, and tapping it does nothing.
                DataReprimand reprimand = results.get(i);
                if (reprimand == null) {
                    return;
                }
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString(getResources().getString(R.string.pref_dayoff_flag), "1").apply();
                Intent intent = new Intent(getApplicationContext(), DetailTeguranKuActivity.class);
                // The tapped record is passed to the detail screen as a Gson JSON string under the
                // "detail" extra.
                intent.putExtra("detail", new Gson().toJson(reprimand));
                startActivity(intent);
            }
            @Override
            public void onLongClick(View view, int i) {}
        }));

        // The first fetch runs with pageNumber 1, before the scroll listener is attached.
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
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == results.size() - 1) {
                        // Example with a page size of 10: 20 rows gives 20 % 10 = 0 and loads page
                        // 3, while 17 rows gives 7, a short page, so paging stops.
                        int rowCount = results.size();
                        int pageSize = Integer.parseInt(getResources().getString(R.string.count_paging));
                        // Only load the next page when the last one came back full
                        if (rowCount % pageSize > 0) {

                        } else {
                            loadMore();
                            // The callback runs later on the main thread, so this flag is already
                            // set before any response can clear it.
                            isLoading = true;
                        }
                    }
                }
            }
        });
    }
    /**
     * Appends a null entry as a placeholder row; the fetch callbacks remove the last element again
     * whenever pageNumber is not 1.
     */
    private void loadMore() {
        results.add(null);
        teguranAdapter.notifyItemInserted(results.size() - 1);
        fetchDetailSummary();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyContextWrapper.refreshBahasa(SelectedReprimandActivity.this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reloads from page 1, showing the progress dialog instead of the swipe spinner, which is
     * stopped at once.
     */
    @Override
    public void onRefresh() {
        txtEmptyList.setVisibility(View.GONE);
        imgWarning.setVisibility(View.GONE);
        loading.show();
        pageNumber = 1;
        // results and teguranAdapter are replaced together, so the adapter is built on the same list
        // the click and scroll listeners read.
        results = new ArrayList<>();
        teguranAdapter = new TeguranAdapter(results, getApplicationContext());
        recyclerView.setAdapter(teguranAdapter);
        swiperefresh.setRefreshing(false);
        fetchDetailSummary();
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }
    /**
     * Sends page, size, a fixed "Grab" value and the stored employee id, with the stored token, to
     * getTeguranSelected, and handles the result asynchronously. A new OkHttpClient with the
     * AppConstants timeouts and a new Retrofit instance are built on every call.
     */
    private void fetchDetailSummary() {
        try {
            /*Preparing the Retrofit to receive requests*/
            final String token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
            Map<String, String> param = new HashMap<>();
            param.put("page", pageNumber.toString());
            // Uses the same string resource the scroll listener parses, so its full-page test
            // matches the requested page size.
            param.put("size", getResources().getString(R.string.count_paging));
            param.put("Grab", "approval");
            param.put("employeeId", PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_employeeid_view), ""));
            Log.v(TAG, param.toString());
            OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();
            Retrofit retrofit = new Retrofit.Builder().baseUrl(getResources().getString(R.string.base_url)).client(okHttpClient).addConverterFactory(GsonConverterFactory.create()).build();
            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDataReprimand> call = service.getTeguranSelected(token, param);
            // Captures the list this request belongs to; if a refresh replaced results before the
            // answer arrives, both callbacks return early so the placeholder removal and the
            // append never touch the new list.
            final List<DataReprimand> requestResults = results;
            call.enqueue(new Callback<ResponseDataReprimand>() {
                @Override
                public void onResponse(Call<ResponseDataReprimand> call, Response<ResponseDataReprimand> response) {
                    if (requestResults != results) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        // A later page means the last entry is the placeholder. Example: 20 rows
                        // plus the placeholder make 21 entries, so index 20 is removed and
                        // scrollPosition becomes 20.
                        if (pageNumber != 1){
                            try {
                                results.remove(results.size() - 1);
                                scrollPosition = results.size();
                            } catch (Exception e) { }
                            teguranAdapter.notifyItemRemoved(scrollPosition);
                        }
                        recyclerView.setVisibility(View.VISIBLE);
                        // Success in the body is errCode 0; any other code goes to the error
                        // branch below with a generic toast.
                        if (response.body().getErrCode() == 0) {
                            try {
                                // A non-empty page is appended and pageNumber advances, so after
                                // page 2 arrives the next request asks for page 3.
                                if (response.body().getData().size() > 0) {
                                    results.addAll(response.body().getData());
                                    teguranAdapter.notifyDataSetChanged();
                                    pageNumber = pageNumber + 1;
                                    isLoading = false;
                                    loading.dismiss();
                                    txtEmptyList.setVisibility(View.GONE);
                                    imgWarning.setVisibility(View.GONE);
                                } else {
                                    // An empty page shows the no-data view only when the list
                                    // holds no rows at all; an empty later page leaves the
                                    // existing rows in place.
                                    if (results.size() <= 0) {
                                        txtEmptyList.setText(getResources().getString(R.string.title_tidak_ada_data));
                                        txtEmptyList.setVisibility(View.VISIBLE);
                                        imgWarning.setVisibility(View.VISIBLE);
                                        imgWarning.setImageDrawable(getResources().getDrawable(R.drawable.ic_empty_data));
                                    }
                                }
                                loading.dismiss();
                            } catch (Exception e) {
                                loading.dismiss();
                                try {
                                    MDToast mdToast = MDToast.makeText(SelectedReprimandActivity.this, e.toString(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                    mdToast.show();
                                } catch (Exception b) {

                                }
                            }
                        } else {
                            // Checks that the last entry really is the placeholder before removing
                            // it.
                            if (pageNumber != 1 && !results.isEmpty() && results.get(results.size() - 1) == null){
                                try {
                                    results.remove(results.size() - 1);
                                    scrollPosition = results.size();
                                } catch (Exception e) { }
                                teguranAdapter.notifyItemRemoved(scrollPosition);
                            }
                            try {
                                MDToast mdToast = MDToast.makeText(SelectedReprimandActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                mdToast.show();
                            } catch (Exception b) { }
                            loading.dismiss();
                            isLoading = false;
                        }
                    } else {
                        // The HTTP status was not successful: the placeholder from a later page is
                        // removed and a generic error toast is shown.
                        if (pageNumber != 1){
                            try {
                                results.remove(results.size() - 1);
                                scrollPosition = results.size();
                            } catch (Exception e) { }
                            teguranAdapter.notifyItemRemoved(scrollPosition);
                        }
                        loading.dismiss();
                        try {
                            MDToast mdToast = MDToast.makeText(SelectedReprimandActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();
                        } catch (Exception b) { }
                        isLoading = false;
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataReprimand> call, Throwable t) {
                    if (requestResults != results) {
                        return;
                    }
                    if (pageNumber != 1){
                        try {
                            results.remove(results.size() - 1);
                            scrollPosition = results.size();
                        } catch (Exception e) { }
                        teguranAdapter.notifyItemRemoved(scrollPosition);
                    }
                    loading.dismiss();
                    recyclerView.setVisibility(View.VISIBLE);
                    try {
                        MDToast mdToast = MDToast.makeText(SelectedReprimandActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                    } catch (Exception e) { }
                    isLoading = false;
                }
            });
        } catch (Exception e) {
            if (pageNumber != 1){
                try {
                    results.remove(results.size() - 1);
                    scrollPosition = results.size();
                } catch (Exception b) { }
                teguranAdapter.notifyItemRemoved(scrollPosition);
            }
            loading.dismiss();
            recyclerView.setVisibility(View.VISIBLE);
            try {
                MDToast mdToast = MDToast.makeText(SelectedReprimandActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();
            } catch (Exception b) { }
            isLoading = false;
        }
    }
    @Override
    public void onClick(View view) {
        // Both the menu and the floating button show a CreateCutiFragment with an empty argument
        // bundle under the same tag.
        if (view.getId() == R.id.material_design_android_floating_action_menu) {
            FragmentManager fm = getFragmentManager();
            CreateCutiFragment dialogFragment = new CreateCutiFragment();
            Bundle bundle = new Bundle();
            dialogFragment.setArguments(bundle);
            dialogFragment.show(fm, "Image Dialog");
        } else if (view.getId() == R.id.fab) {
            FragmentManager fm = getFragmentManager();
            CreateCutiFragment dialogFragment = new CreateCutiFragment();
            Bundle bundle = new Bundle();
            dialogFragment.setArguments(bundle);
            dialogFragment.show(fm, "Image Dialog");
        }
    }
    /**
     * When the pref_CanViewAttendance preference is the string "true", this reloads from page 1
     * exactly as onRefresh does; otherwise it shows the no-permission message and icon and
     * dismisses the progress dialog.
     */
    public void onUserSelectValue(String selectedValue) {
        if (PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_CanViewAttendance), "").equals("true")) {
            loading.show();
            pageNumber = 1;
            results = new ArrayList<>();
            teguranAdapter = new TeguranAdapter(results, getApplicationContext());
            recyclerView.setAdapter(teguranAdapter);
            swiperefresh.setRefreshing(false);
            fetchDetailSummary();
        } else {
            txtEmptyList.setVisibility(View.VISIBLE);
            txtEmptyList.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
            imgWarning.setVisibility(View.VISIBLE);
            imgWarning.setImageDrawable(getResources().getDrawable(R.drawable.ic_no_permission));
            loading.dismiss();
        }
    }
    public interface FragmentRefreshListener1 {
        void onRefresh();
    }
    public interface FragmentRefreshListener2 {
        void onRefresh();
    }
    @Override
    protected void attachBaseContext(Context base) {
        // Reads the saved language and uses "en" when it is empty, then hands the context wrapped
        // by MyContextWrapper.changeLang to super.
        String currentLanguage = PreferenceManager.getDefaultSharedPreferences(base).getString(base.getResources().getString(R.string.pref_bahasa), "");
        if (currentLanguage.equals("") || currentLanguage.equals(null)){
            currentLanguage = "en";
        }
        super.attachBaseContext(MyContextWrapper.changeLang(base, currentLanguage));
    }
}
