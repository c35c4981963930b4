/*
 * Shows a page-by-page list of claims for the employee id stored in preferences, loaded from a
 * Retrofit endpoint into a RecyclerView through ClaimAdapter. onCreate wires the views and sends
 * the first request. Scrolling to the bottom of a full page appends a null placeholder and
 * requests the next page. Swipe-to-refresh and onUserSelectValue swap in a fresh list and start
 * again at page 1. The shared results list, pageNumber and isLoading tie these paths together: the
 * response callback removes the placeholder, appends data, advances pageNumber and clears
 * isLoading, and tapping a row hands the claim as JSON to DetailClaimActivity.
 */
package app.beltetec.hras;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import app.beltetec.hras.adapter.ClaimAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.CreateCutiFragment;
import app.beltetec.hras.model.DataClaim;
import app.beltetec.hras.model.ResponseClaim;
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

/**
 * The activity is its own click listener for both floating buttons and the refresh listener for
 * the swipe layout, so onClick and onRefresh below serve those views.
 */
public class SelectedReimburseActivity extends AppCompatActivity implements View.OnClickListener , SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "ListCutiActivity";

    private MessageDialog messageDialog;
    TextView txtEmptyList;
    SwipeRefreshLayout swiperefresh;
    RecyclerView recyclerView;
    FloatingActionButton fab;
    /**
     * Backing list for the rows: claims, plus one trailing null while a next page is loading. On
     * refresh it is replaced rather than cleared, so callbacks from older requests can tell their
     * list is stale.
     */
    private List<DataClaim> results = new ArrayList<>();

    SweetAlertDialog loading;
    private Filter filter;
    /**
     * Next page to request, starting at 1. In the shown flow a fetch with a value above 1 only
     * comes from loadMore, so the callbacks treat it as meaning a placeholder must be removed.
     */
    Integer pageNumber = 1;
    /**
     * Set once loadMore has started a request and cleared by the callbacks, so further scroll
     * events do not start a second page request while one is pending.
     */
    boolean isLoading = false;
    /**
     * Index of the removed placeholder, passed to notifyItemRemoved; it keeps its previous value
     * if the removal throws.
     */
    int scrollPosition = 0;
    FloatingActionMenu mFloat;
    private ClaimAdapter claimAdapter;
    private ImageView imgWarning;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(this);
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
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow()
                .setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                );
        TypefaceUtil.overrideFont(getApplicationContext(),"SERIF","fonts/Avenir.otf");
        // These calls sit outside the null check above, so from here on the code assumes the theme
        // provides an action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));

        // The bold span covers the whole title string; SPAN_EXCLUSIVE_INCLUSIVE would also stretch
        // it over text appended at the end.
        SpannableStringBuilder title = new SpannableStringBuilder(getResources().getString(R.string.detailss));
        title.setSpan(
                new StyleSpan(Typeface.BOLD), 0, title.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        );
        getSupportActionBar().setTitle(title);


        messageDialog = new MessageDialog();

        swiperefresh = (SwipeRefreshLayout)findViewById(R.id.swiperefresh);
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        txtEmptyList = (TextView) findViewById(R.id.txtEmptyList);


        mFloat = (FloatingActionMenu)findViewById(R.id.material_design_android_floating_action_menu);

        mFloat.setOnClickListener(this);
        fab.setOnClickListener(this);
        swiperefresh.setOnRefreshListener(this);

        imgWarning = (ImageView)findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);
        // The progress dialog cannot be cancelled, so it stays up until a response, failure or
        // error path dismisses it.
        loading = new SweetAlertDialog(SelectedReimburseActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        loading.show();

        pageNumber = 1;
        claimAdapter = new ClaimAdapter(results,getApplicationContext());
        // Fixed size RecyclerView
        recyclerView.setHasFixedSize(true);


        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        // set LayoutManager to RecyclerView
        recyclerView.setLayoutManager(mLayoutManager);

        // set an Item Animator
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // divider decorations are created but not attached to the list
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.divider));

        recyclerView.setAdapter(claimAdapter);
        // Tap positions index straight into results, so results must stay in step with the rows
        // the adapter shows.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                DataClaim claim = results.get(position);
                // A null entry is the loading placeholder appended by loadMore, so tapping it does
                // nothing.
                if (claim == null) {
                    return;
                }
                // apply() writes to disk in the background, but the in-memory preference is
                // already updated when the next activity starts.
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                        .edit()
                        .putString(getResources().getString(R.string.pref_dayoff_flag), "1")
                        .apply();

                Intent intent = new Intent(getApplicationContext(),
                        DetailClaimActivity.class);
                // The whole claim travels as a Gson JSON string under the "detail" extra, so the
                // receiver needs DataClaim's field names to read it back.
                Gson gson = new Gson();
                String json = gson.toJson(claim);
                intent.putExtra("detail", json);
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // The first request is sent while pageNumber is 1, so its callback removes no placeholder;
        // the scroll listener is only attached afterwards.
        fetchDetailSummary();
        initScrollListener();
    }

    /**
     * Clears the empty-state views, shows the progress dialog and restarts paging at page 1. The
     * swipe spinner is stopped at once because the dialog shows progress instead.
     */
    public void onRefresh(){
        txtEmptyList.setVisibility(View.GONE);
        imgWarning.setVisibility(View.GONE);
        loading.show();
        pageNumber = 1 ;
        // The list and adapter are replaced together because the response handlers add to results
        // and notify claimAdapter, and the click handler reads results by position; swapping only
        // one would leave the adapter showing a different list.
        results = new ArrayList<DataClaim>();
        claimAdapter = new ClaimAdapter(results,getApplicationContext());
        recyclerView.setAdapter(claimAdapter);
        swiperefresh.setRefreshing(false);

        fetchDetailSummary();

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
                        // A size that is not a multiple of the page size means the last page came
                        // back short, so there is nothing more to fetch. With a page size of 10,
                        // 20 loaded claims give 20 % 10 = 0 and a next page is requested; 25 give
                        // 5 and paging stops. count_paging must parse as an integer.
                        boolean partialPage = (results.size() % Integer.parseInt(getResources().getString(R.string.count_paging))) > 0;

                        //bottom of list!
                        if(!partialPage){
                            loadMore();
                            // The flag is set after loadMore returns, but loadMore only enqueues
                            // the request and Retrofit delivers its callback later on the main
                            // thread, so the flag is already true by then.
                            isLoading = true;
                        }

                    }
                }
            }
        });
    }

    /**
     * The placeholder is appended and its insertion reported before the fetch starts; the
     * callbacks rely on it being the last element when they remove it.
     */
    private void loadMore() {
        results.add(null);
        claimAdapter.notifyItemInserted(results.size() - 1);
        fetchDetailSummary();
    }
    @Override
    protected void onResume() {
        super.onResume();

        MyContextWrapper.refreshBahasa(this);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The toolbar up arrow closes the screen rather than navigating to a parent activity.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // finish() runs before super.onBackPressed(), which would also finish the activity by
        // itself.
        finish();
        super.onBackPressed();
    }

    /**
     * Requests page pageNumber for the stored employee id, sending the stored token as a separate
     * argument, and merges the answer into results in the callback.
     */
    private void fetchDetailSummary(){
        try{
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

            // A missing preference becomes an empty string, so the request is still sent with an
            // empty token or employeeId.
            String token = sharedPreferences.getString(getResources().getString(R.string.pref_token),"");
            Map<String, String> body = new HashMap<>();
            body.put("page", pageNumber.toString());
            body.put("size", getResources().getString(R.string.count_paging));
            body.put("Grab","approval");
            body.put("employeeId", PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_employeeid_view),""));
            Log.v(TAG, body.toString());
            // A new OkHttp client and Retrofit instance are built for every request, with the same
            // connect, read and write timeout in seconds.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST,TimeUnit.SECONDS).build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface apiService = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseClaim> call = apiService.getClaimSelected(token,body);
            // Captures the list this request belongs to. onRefresh and onUserSelectValue replace
            // results, so a callback for an older request sees a different object and returns
            // without touching the new list, pageNumber or isLoading.
            final List<DataClaim> requestResults = results;
            call.enqueue(new Callback<ResponseClaim>() {
                @Override
                public void onResponse(Call<ResponseClaim>call, Response<ResponseClaim> response) {
                    if (requestResults != results) {
                        return;
                    }


                    // Only an HTTP success with errCode 0 can append rows; a non-zero errCode, an
                    // HTTP error or a failure shows a generic error toast instead.
                    if (response.isSuccessful()) {
                        if(pageNumber != 1){
                            try {
                                // Drops the trailing placeholder. With 10 claims plus the null,
                                // index 10 is removed, scrollPosition becomes 10, and that row is
                                // reported removed; if removal throws, the exception is swallowed.
                                results.remove(results.size() - 1);
                                scrollPosition = results.size();
                            }catch (Exception e){}

                            claimAdapter.notifyItemRemoved(scrollPosition);
                        }
                        recyclerView.setVisibility(View.VISIBLE);
                        if (response.body().getErrCode() == 0) {
                            try {
                                if (response.body().getData().size()>0) {

                                    // pageNumber advances and isLoading clears only when data
                                    // arrived, so an empty page leaves both unchanged.
                                    results.addAll(response.body().getData());
                                    claimAdapter.notifyDataSetChanged();
                                    pageNumber += 1;
                                    isLoading = false;
                                    loading.dismiss();
                                    txtEmptyList.setVisibility(View.GONE);
                                    imgWarning.setVisibility(View.GONE);
                                } else {
                                    // An empty answer while the list is still empty shows the
                                    // no-data message. An empty later page leaves isLoading set,
                                    // so no further page is requested until a refresh.
                                    if(results.size()<=0){
                                        txtEmptyList.setText(getResources().getString(R.string.title_tidak_ada_data));

                                        txtEmptyList.setVisibility(View.VISIBLE);
                                        imgWarning.setVisibility(View.VISIBLE);
                                        imgWarning.setImageDrawable(getResources().getDrawable(R.drawable.ic_empty_data));


                                    }
                                }
                                loading.dismiss();

                            } catch (Exception e) {

                                loading.dismiss();
                                try{
                                    MDToast mdToast = MDToast.makeText(SelectedReimburseActivity.this, e.toString(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                    mdToast.show();}catch (Exception es){

                                }

                            }

                        }
                        else{
                            // The placeholder was already removed above for later pages, so this
                            // removes the last entry only if it is still null and never drops a
                            // real claim.
                            if(pageNumber != 1 && !results.isEmpty() && results.get(results.size() - 1) == null){
                                try {
                                    results.remove(results.size() - 1);
                                    scrollPosition = results.size();
                                }catch (Exception e){}

                                claimAdapter.notifyItemRemoved(scrollPosition);
                            }
                            try{
                                MDToast mdToast = MDToast.makeText(SelectedReimburseActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                mdToast.show();
                            }catch (Exception e){}
                            loading.dismiss();
                            isLoading = false;
                        }

                    }else{
                        // A non-2xx response removes the placeholder, shows a toast and clears
                        // isLoading, so scrolling to the bottom can request the same page again.
                        if(pageNumber != 1){
                            try {
                                results.remove(results.size() - 1);
                                scrollPosition = results.size();
                            }catch (Exception e){}

                            claimAdapter.notifyItemRemoved(scrollPosition);}
                        loading.dismiss();
                        try{
                            MDToast mdToast = MDToast.makeText(SelectedReimburseActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();}catch (Exception e){}
                        isLoading = false;
                    }

                }
                @Override
                public void onFailure(Call<ResponseClaim>call, Throwable t) {
                    // Network or conversion failures get the same cleanup as an HTTP error and
                    // also make the list visible again.
                    if (requestResults != results) {
                        return;
                    }
                    if(pageNumber != 1){
                        try {
                            results.remove(results.size() - 1);
                            scrollPosition = results.size();
                        }catch (Exception e){}

                        claimAdapter.notifyItemRemoved(scrollPosition);}
                    loading.dismiss();
                    recyclerView.setVisibility(View.VISIBLE);
                    try{
                        MDToast mdToast = MDToast.makeText(SelectedReimburseActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();}catch (Exception e){}

                    isLoading = false;
                }
            });
        }catch (Exception e){
            // Handles exceptions thrown while building or enqueuing the request, for example a
            // base_url that Retrofit rejects, with the same cleanup as a failed response.
            if(pageNumber != 1){
                try {
                    results.remove(results.size() - 1);
                    scrollPosition = results.size();
                }catch (Exception es){}

                claimAdapter.notifyItemRemoved(scrollPosition);
            }
            loading.dismiss();
            recyclerView.setVisibility(View.VISIBLE);
            try{
                MDToast mdToast = MDToast.makeText(this,  getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();}catch (Exception es){}
            isLoading = false;
        }
    }

    @Override
    public void onClick(View v) {
        // Both the floating menu and the single fab open the same CreateCutiFragment dialog with
        // empty arguments, using the framework FragmentManager rather than the support one.
        if (v.getId() == R.id.material_design_android_floating_action_menu) {

            FragmentManager fm = getFragmentManager();


            //tampilkan
            CreateCutiFragment dialogFragment = new CreateCutiFragment();
            dialogFragment.setArguments(new Bundle());
            dialogFragment.show(fm, "Image Dialog");
        } else if(v.getId() == R.id.fab){
            FragmentManager fm = getFragmentManager();


            //tampilkan
            CreateCutiFragment dialogFragment = new CreateCutiFragment();
            dialogFragment.setArguments(new Bundle());
            dialogFragment.show(fm, "Image Dialog");

        }
    }

    public interface FragmentRefreshListener1{
        void onRefresh();
    }

    public interface FragmentRefreshListener2{
        void onRefresh();
    }

    /**
     * Reloads from page 1 only when the stored permission string equals "true"; any other value,
     * including a missing one, shows the no-permission message and closes the progress dialog.
     */
    public void onUserSelectValue(String username) {
        SharedPreferences prefer = PreferenceManager.getDefaultSharedPreferences(this);

        String canViewAttendance = prefer.getString(getResources().getString(R.string.pref_CanViewAttendance), "");
        if(canViewAttendance.equals("true")){
            loading.show();
            pageNumber = 1;
            // The list and adapter are swapped as in onRefresh, so callbacks from earlier requests
            // see a stale list and are ignored.
            results = new ArrayList<DataClaim>();
            claimAdapter = new ClaimAdapter(results,getApplicationContext());
            recyclerView.setAdapter(claimAdapter);
            swiperefresh.setRefreshing(false);

            fetchDetailSummary();

        }else{
            txtEmptyList.setVisibility(View.VISIBLE);
            txtEmptyList.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
            imgWarning.setVisibility(View.VISIBLE);

            imgWarning.setImageDrawable(getResources().getDrawable(R.drawable.ic_no_permission));

            loading.dismiss();
        }

    }


    @Override
    protected void attachBaseContext(Context base) {
        // Preferences and strings are read through base because the activity's own base context is
        // not attached yet.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(base);
        String bahasa =  prefs.getString(base.getResources().getString(R.string.pref_bahasa),"");
        if(bahasa.equals("")||bahasa.equals(null)){
            bahasa="en";
        }
        super.attachBaseContext(MyContextWrapper.changeLang(base, bahasa));
    }
}
