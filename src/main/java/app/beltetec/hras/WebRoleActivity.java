/*
 * Shows a paged list of web-rule records fetched from a server, with chips above the list for the
 * company, date range and search text saved in default shared preferences. onCreate sets up the
 * toolbar, chips and RecyclerView, then fetches page 1. Scrolling to the end of a full page calls
 * loadMore, which appends a null placeholder row and fetches the next page. Closing a chip, or
 * coming back from the filter screen, goes through onUserSelectValue, which builds a fresh list
 * and adapter and starts again at page 1. The fields results, pageNumber and isLoading are shared
 * by the scroll listener, the reset paths and the network callbacks, which ignore replies meant
 * for a list that has since been replaced.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.WebRoleAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.CreateCutiFragment;
import app.beltetec.hras.model.DataEmployee;
import app.beltetec.hras.model.ListWebRole;
import app.beltetec.hras.model.ResponseListWebRole;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.TypefaceUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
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
 * Acts as its own click listener for the floating button and menu, and as the swipe-to-refresh
 * listener, so those views are wired with `this` in onCreate.
 */
public class WebRoleActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "ListCutiActivity";
    private MessageDialog messageDialog;
    private WebRoleAdapter webRoleAdapter;
    /**
     * Backs the adapter. It may end with one null placeholder while a later page loads. Refresh
     * paths swap in a new instance instead of clearing this one, and pending callbacks use that
     * identity to spot stale replies.
     */
    private List<ListWebRole> results = new ArrayList<>();
    /**
     * The 1-based number of the next page to request. It only advances when a page with data
     * arrives. Any value other than 1 tells the callbacks that loadMore added a placeholder, which
     * they must remove.
     */
    Integer pageNumber = 1;
    /**
     * Stops the scroll listener from starting another page fetch while one is in flight. The
     * response and failure handlers below set it back to false.
     */
    boolean isLoading = false;
    /**
     * Index of the placeholder row just removed, passed to notifyItemRemoved so the adapter
     * animates the right row away.
     */
    int scrollPosition = 0;
    /**
     * Modal progress dialog that the user cannot cancel. It is shown before each full reload, and
     * every callback branch dismisses it.
     */
    SweetAlertDialog loading;

    RecyclerView recyclerView;
    TextView txtEmptyList;
    private ImageView imgWarning;
    SwipeRefreshLayout swiperefresh;
    FloatingActionButton fab;
    FloatingActionMenu mFloat;



    /**
     * Chips are added to or removed from chipGroupStatus on every filter change. They are not kept
     * permanently in the layout.
     */
    private Chip chipStatus, chipCompany, chipOrganization, chipTanggal, chipNama;
    private ChipGroup chipGroupStatus;
    private Filter filter;

    private FragmentRefreshListener1 fragmentRefreshListener1;

    public FragmentRefreshListener1 getFragmentRefreshListener1() {
        return fragmentRefreshListener1;
    }

    /**
     * The two setFragmentRefreshListener overloads differ only by interface type. Both interfaces
     * have the same single onRefresh() signature, so passing a lambda would be ambiguous and needs
     * a cast or an explicit type.
     */
    public void setFragmentRefreshListener(FragmentRefreshListener1 fragmentRefreshListener1) {
        this.fragmentRefreshListener1 = fragmentRefreshListener1;
    }

    public interface FragmentRefreshListener1{
        void onRefresh();
    }


    private FragmentRefreshListener2 fragmentRefreshListener2;

    public FragmentRefreshListener2 getFragmentRefreshListener2() {
        return fragmentRefreshListener2;
    }

    public void setFragmentRefreshListener(FragmentRefreshListener2 fragmentRefreshListener2) {
        this.fragmentRefreshListener2 = fragmentRefreshListener2;
    }

    public interface FragmentRefreshListener2{
        void onRefresh();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(this);
        setContentView(R.layout.activity_permission_status);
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
        // Makes the whole title bold. The span runs from 0 to the full length of the string.
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_peraturan_web));
        SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        this.getSupportActionBar().setTitle(SS);
        messageDialog = new MessageDialog();
        swiperefresh = (SwipeRefreshLayout)findViewById(R.id.swiperefresh);
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);


        fab = (FloatingActionButton)findViewById(R.id.fab);
        txtEmptyList = (TextView)findViewById(R.id.txtEmptyList);
        mFloat = (FloatingActionMenu)findViewById(R.id.material_design_android_floating_action_menu);
        mFloat.setOnClickListener(this);
        fab.setOnClickListener(this);

        swiperefresh.setOnRefreshListener(this);
        imgWarning = (ImageView)findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);

        // The dialog is shown before the first fetch, and the callbacks in fetchDetailSummary
        // dismiss it.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        loading.show();
        pageNumber = 1;
        // The adapter wraps the very same results instance. Any code that replaces results must
        // also create and set a new adapter, as onRefresh and onUserSelectValue do.
        webRoleAdapter = new WebRoleAdapter(results, this);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getApplicationContext(),
                DividerItemDecoration.VERTICAL);

        // Uses a custom divider drawable between rows instead of the default list divider.
        DividerItemDecoration itemDecorator = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.divider));
        recyclerView.addItemDecoration(itemDecorator);
        recyclerView.setAdapter(webRoleAdapter);


        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {



            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // These chips are later removed and re-added by ShowHideSelectedChip, depending on the
        // saved filter preferences.
        chipStatus = (Chip)findViewById(R.id.chipStatus);
        chipCompany = (Chip)findViewById(R.id.chipCompany);
        chipOrganization = (Chip)findViewById(R.id.chipOrganization);
        chipTanggal = (Chip)findViewById(R.id.chipTanggal);
        chipNama = (Chip)findViewById(R.id.chipNama);
        chipGroupStatus = (ChipGroup)findViewById(R.id.chipGroupStatus);
        // Tapping a chip opens the filter screen. That screen reports a change through the flag
        // preference, which onResume reads, not through an activity result.
        chipStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WebRoleActivity.this, FilterWebRuleActivity.class);
                startActivity(intent);
            }
        });
        chipStatus.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        chipCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WebRoleActivity.this, FilterWebRuleActivity.class);
                startActivity(intent);
            }
        });
        chipCompany.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The company chip's text can also carry the organization name, so closing it
                // resets both ids to "0" and both names to empty. "0" is the value that
                // fetchDetailSummary and ShowHideSelectedChip treat as no filter.
                chipGroupStatus.removeView(chipCompany);

                PreferenceManager.getDefaultSharedPreferences(WebRoleActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search_idCompany_rule), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany_rule), "")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization_rule), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization_rule), "").apply();

                // Rebuilds the chips from the updated preferences and reloads from page 1.
                onUserSelectValue("");
            }
        });

        chipOrganization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WebRoleActivity.this, FilterWebRuleActivity.class);
                startActivity(intent);
            }
        });
        chipOrganization.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the organization. The company filter stays in place for the reload.
                chipGroupStatus.removeView(chipOrganization);

                PreferenceManager.getDefaultSharedPreferences(WebRoleActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization_rule), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization_rule), "").apply();

                onUserSelectValue("");
            }
        });

        chipTanggal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WebRoleActivity.this, FilterWebRuleActivity.class);
                startActivity(intent);
            }
        });
        chipTanggal.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chipGroupStatus.removeView(chipTanggal);
                // Clears all five date preferences. ShowHideSelectedChip decides whether to show
                // the date chip from start1 and end1 only.
                PreferenceManager.getDefaultSharedPreferences(WebRoleActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_start), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_start1), "")
                        .putString(getResources().getString(R.string.pref_dayoff_end_shadow), "").apply();

                onUserSelectValue("");
            }
        });

        chipNama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WebRoleActivity.this, FilterWebRuleActivity.class);
                startActivity(intent);
            }
        });
        chipNama.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chipGroupStatus.removeView(chipNama);

                // An empty search string is what hides the name chip on the next
                // ShowHideSelectedChip call.
                PreferenceManager.getDefaultSharedPreferences(WebRoleActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search), "").apply();
                onUserSelectValue("");

            }
        });
        // Restores chips for any filters that were saved earlier.
        ShowHideSelectedChip();

        // Clears any leftover flag from an earlier visit. Otherwise the onResume that follows
        // onCreate would see it and start a second page-1 reload, replacing the list the first
        // fetch is filling.
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString(getResources().getString(R.string.pref_onbackpress_filter), "").apply();
        // The first page is requested before the scroll listener is attached, so the listener only
        // sees the list after it is set up.
        fetchDetailSummary();
        initScrollListener();
    }

    /**
     * Pages are loaded from scroll events, not from a "load more" button.
     */
    private void initScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!isLoading) {
                    // A fetch starts only when the last fully visible row is the last entry in
                    // results. For example, with count_paging at 10, a list of 20 rows gives 20 %
                    // 10 = 0, so it loads more, while 17 rows give 7, so it does not.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() ==
                            results.size() - 1) {
                        // only a list ending on a full page can have more items to load
                        if (!(results.size() %
                                Integer.parseInt(getResources().getString(R.string.count_paging)) > 0.0)) {
                            // isLoading is set after loadMore returns. That is still early enough,
                            // because enqueue delivers Retrofit callbacks later on the main
                            // thread, and scroll events are also handled on that thread.
                            loadMore();
                            isLoading = true;
                        }
                    }
                }




            }
        });
    }

    /**
     * Appends a null row as a placeholder for the page being loaded. The response handlers remove
     * it before adding the new rows, so results never holds more than one null at a time.
     */
    private void loadMore() {
        results.add(null);
        webRoleAdapter.notifyItemInserted(results.size() - 1);
        fetchDetailSummary();
    }






    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();
        MyContextWrapper.refreshBahasa(this);
        // The filter screen signals a change through this preference instead of returning a
        // result. The flag is cleared once read, so only the resume after a filter change reloads
        // the list from page 1.
        String back = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_onbackpress_filter),"");
        if(back.equals(AppConstants.FILTER_BACK_FLAG)){
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putString(getResources().getString(R.string.pref_onbackpress_filter), "").apply();
            onUserSelectValue("");
        }


    }

    /**
     * Home closes the screen. The search action opens the same filter screen that the chips open.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        switch(id) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_search:
                startActivity(new Intent(this, FilterWebRuleActivity.class));
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Swipe refresh: a new list and adapter replace the old ones, so any callback still pending
     * for the old list returns early. The swipe spinner is stopped at once and the progress dialog
     * takes its place.
     */
    @Override
    public void onRefresh() {
        loading.show();
        pageNumber = 1;
        results = new ArrayList<>();
        webRoleAdapter = new WebRoleAdapter(results, this);
        recyclerView.setAdapter(webRoleAdapter);
        swiperefresh.setRefreshing(false);
        fetchDetailSummary();
    }

    /**
     * Builds the request from preferences and the current pageNumber, then sends it
     * asynchronously. Every outcome (success, server error, HTTP error, network failure, or a
     * thrown exception) removes the placeholder on later pages and dismisses the dialog.
     */
    private void fetchDetailSummary() {
        try {
            txtEmptyList.setVisibility(View.GONE);
            imgWarning.setVisibility(View.GONE);
            String token = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_token), "");

            Map<String, String> params = new HashMap<>();


            // Page size comes from the count_paging resource, the same value the scroll listener
            // uses as the full-page size.
            params.put("page", pageNumber.toString());
            params.put("size", getResources().getString(R.string.count_paging));
            params.put("EmployeeId",
                    PreferenceManager.getDefaultSharedPreferences(this)
                            .getString(getResources().getString(R.string.pref_employeeid_view), ""));





           String CompanyId = PreferenceManager.getDefaultSharedPreferences(this)
                   .getString(getResources().getString(R.string.pref_dayoff_search_idCompany_rule), "");
           // "0" means no company filter, so CompanyId is left out of the query entirely.
           if(!CompanyId.equals("0")) params.put("CompanyId",CompanyId);



            Log.v(TAG, params.toString());
            // A new client and Retrofit instance are built on every call. The three timeouts use
            // AppConstants.TIMEOUT_REQUEST as seconds.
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
            // Captures the list instance this request belongs to, before any later reset can
            // replace the results field.
            final List<ListWebRole> requestResults = results;
            service.getWebRuleFilter(token, params).enqueue(new Callback<ResponseListWebRole>() {
                @Override
                public void onResponse(Call<ResponseListWebRole> call, Response<ResponseListWebRole> response) {
                    // Reference comparison: if onRefresh or onUserSelectValue has installed a new
                    // list since this request was sent, the reply is dropped so it cannot add rows
                    // to, or remove rows from, the new list.
                    if (requestResults != results) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        // On later pages the last entry is the placeholder from loadMore. For
                        // example, 20 rows plus null make 21 entries; removing the last gives size
                        // 20, and row 20 is reported as removed.
                        if (pageNumber != 1) {
                            try {
                                results.remove(results.size() - 1);
                                scrollPosition = results.size();
                            } catch (Exception ex) {

                            }
                            webRoleAdapter.notifyItemRemoved(scrollPosition);
                        }
                        recyclerView.setVisibility(View.VISIBLE);
                        // The request succeeded at the HTTP level. An error code of 0 in the body
                        // is what the code treats as usable data.
                        if (response.body().getErrCode() == 0) {
                                try {
                                // A non-empty page is appended and pageNumber moves on. For
                                // example, after the second page of 10 arrives, results holds 20
                                // rows and the next request asks for page 3.
                                if (response.body().getData().size() > 0) {
                                    results.addAll(response.body().getData());
                                    webRoleAdapter.notifyDataSetChanged();
                                    pageNumber = pageNumber + 1;
                                    isLoading = false;
                                    loading.dismiss();
                                    txtEmptyList.setVisibility(View.GONE);
                                    imgWarning.setVisibility(View.GONE);
                                } else {
                                    // The empty-state text and icon only appear when no rows exist
                                    // at all. An empty later page leaves the rows already shown,
                                    // and pageNumber, unchanged.
                                    if (results.size() <= 0) {
                                        txtEmptyList.setText(getResources().getString(R.string.title_tidak_ada_data));
                                        txtEmptyList.setVisibility(View.VISIBLE);
                                        imgWarning.setVisibility(View.VISIBLE);
                                        imgWarning.setImageDrawable(getResources().getDrawable(R.drawable.ic_empty_data));
                                    }


                                }
                                loading.dismiss();


                            }catch(Exception ex){
                                loading.dismiss();
                                try {
                                    MDToast.makeText(WebRoleActivity.this, ex.toString(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                }catch(Exception err){

                                }

                            }
                        } else {
                            // Server-reported error: the trailing entry is removed only if it
                            // really is the null placeholder, so a list without one loses no data.
                            if (pageNumber != 1 && !results.isEmpty() && results.get(results.size() - 1) == null) {
                                try {
                                    results.remove(results.size() - 1);
                                    scrollPosition = results.size();
                                } catch (Exception ex) {

                                }
                                webRoleAdapter.notifyItemRemoved(scrollPosition);
                            }
                            try {
                                MDToast.makeText(WebRoleActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }catch(Exception e){

                            }
                            loading.dismiss();

                            isLoading = false;
                        }
                    } else {
                        // HTTP status outside the success range: same cleanup as a network
                        // failure, but the list's visibility is left as it is.
                        if (pageNumber != 1) {
                            try {
                                results.remove(results.size() - 1);
                                scrollPosition = results.size();
                            } catch (Exception ex) {

                            }
                            webRoleAdapter.notifyItemRemoved(scrollPosition);
                        }
                        loading.dismiss();
                        try {
                            MDToast.makeText(WebRoleActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }catch(Exception e){

                        }

                        isLoading = false;
                    }
                }

                @Override
                public void onFailure(Call<ResponseListWebRole> call, Throwable t) {
                    // A network failure for a superseded list is ignored for the same reason as in
                    // onResponse.
                    if (requestResults != results) {
                        return;
                    }
                    if (pageNumber != 1) {
                        try {
                            results.remove(results.size() - 1);
                            scrollPosition = results.size();
                        } catch (Exception ex) {

                        }
                        webRoleAdapter.notifyItemRemoved(scrollPosition);
                    }
                    loading.dismiss();
                    recyclerView.setVisibility(View.VISIBLE);
                    try {
                        MDToast.makeText(WebRoleActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }catch(Exception e){

                    }
                    isLoading = false;
                }

            });
        } catch (Exception ex) {
            // Exceptions thrown while building or enqueueing the request take the same cleanup
            // path as a network failure.
            if (pageNumber != 1) {
                try {
                    results.remove(results.size() - 1);
                    scrollPosition = results.size();
                } catch (Exception efx) {

                }
                webRoleAdapter.notifyItemRemoved(scrollPosition);
            }
            loading.dismiss();
            recyclerView.setVisibility(View.VISIBLE);
            try {
                MDToast.makeText(WebRoleActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            }catch(Exception e){

            }
            isLoading = false;
        }

    }

    /**
     * The floating menu and the floating button both open the same CreateCutiFragment dialog, with
     * empty arguments. It is shown through the framework FragmentManager, not the support one.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.material_design_android_floating_action_menu) {
            FragmentManager manager = getFragmentManager();
            CreateCutiFragment dialog = new CreateCutiFragment();
            dialog.setArguments(new Bundle());
            dialog.show(manager, "Image Dialog");
        } else if (v.getId() == R.id.fab) {
            FragmentManager manager = getFragmentManager();
            CreateCutiFragment dialog = new CreateCutiFragment();
            dialog.setArguments(new Bundle());
            dialog.show(manager, "Image Dialog");
        }
    }


    /**
     * Called after any filter change. It redraws the chips from preferences, then resets paging in
     * the same way as onRefresh.
     */
    public void onUserSelectValue(String value) {
        ShowHideSelectedChip();
        loading.show();
        pageNumber = 1;
        results = new ArrayList<>();
        webRoleAdapter = new WebRoleAdapter(results, this);
        recyclerView.setAdapter(webRoleAdapter);
        swiperefresh.setRefreshing(false);
        fetchDetailSummary();
    }

    /**
     * Runs before onCreate and wraps the base context in the saved language, falling back to "en"
     * when none is stored. This way every resource string loaded later uses that locale.
     */
    @Override
    protected void attachBaseContext(Context newBase) {

        String lang = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        if(lang.equals("") || lang.equals(null)){
            lang="en";
        }
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, lang));

    }

    /**
     * Rebuilds the chip row from preferences. Chips are added in the order company, date, then
     * search text, and that order is how they appear. The organization has no chip of its own
     * here: when both ids are set, its name is joined to the company chip text. For example,
     * company "C1" and organization "O1" give the text "C1 - O1".
     */
    protected void ShowHideSelectedChip (){
        UnselectChip();
        // idCompany_rule
        String CompanyId =
                PreferenceManager.getDefaultSharedPreferences(this).getString(
                        getResources().getString(R.string.pref_dayoff_search_idCompany_rule), "");

        String OrganizationId =
                PreferenceManager.getDefaultSharedPreferences(this).getString(
                        getResources().getString(R.string.pref_dayoff_search_idOrganization_rule), "");

        boolean hasCompany = !CompanyId.equals("0");
        if (!OrganizationId.equals("0") & hasCompany){
            chipCompany.setText(PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_namaCompany_rule), "") + " - " +PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization_rule), ""));
            chipCompany.setSelected(true);
            chipGroupStatus.addView(chipCompany);
        }else if (!CompanyId.equals("0")) {
            chipCompany.setText(PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_dayoff_search_namaCompany_rule), ""));
            chipCompany.setSelected(true);
            chipGroupStatus.addView(chipCompany);
        }

        String start = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_start1), "");

        String end =  PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_end1), "");
        // The date chip needs both the start1 and end1 values. A range with only one end set shows
        // no chip.
        if(!start.equals("") & !end.equals("")){
            chipTanggal.setText(start + " - " +  end);
            chipTanggal.setSelected(true);
            chipGroupStatus.addView(chipTanggal);
        }

        String search = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search), "");
        if(!search.equals("")){
            chipNama.setText(search);
            chipNama.setSelected(true);
            chipGroupStatus.addView(chipNama);
        }

    }

    /**
     * Every chip is removed before any is re-added, because adding a view that already has a
     * parent throws. Removing a chip that is not currently in the group does nothing.
     */
    private void UnselectChip(){
        chipCompany.setSelected(false);
        chipOrganization.setSelected(false);
        chipTanggal.setSelected(false);
        chipNama.setSelected(false);
        chipStatus.setSelected(false);

        chipGroupStatus.removeView(chipCompany);
        chipGroupStatus.removeView(chipOrganization);
        chipGroupStatus.removeView(chipTanggal);
        chipGroupStatus.removeView(chipNama);
        chipGroupStatus.removeView(chipStatus);
    }

    /**
     * ArrayAdapter for employee rows. Each getView call inflates a new item_employe view and
     * ignores convertView, so rows are never reused.
     */
    private class EmployeAdapter extends ArrayAdapter<DataEmployee>{
        private Context context;
        /**
         * Shared by all calls, and replaced with a new holder each time getView runs. It only
         * points to the most recently built row.
         */
        ViewHolder holder = null;

        public EmployeAdapter(Context context, int resource, int textViewResourceId, List<DataEmployee> objects){
            super(context, resource, textViewResourceId, objects);
            this.context = context;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent){

            final DataEmployee data = getItem(position);
            View view = getLayoutInflater().inflate(R.layout.item_employe, null);
            view.setTag(holder = new ViewHolder());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Before opening the detail screen, saves the flag "1" and the chosen employee
                    // id, which the next screen can read from preferences. The full record is also
                    // passed as JSON in the "detail" extra.
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                            .putString(getResources().getString(R.string.pref_dayoff_flag), "1")
                            .putString(getResources().getString(R.string.pref_employeeid_view), data.getEmployeeID().toString()).apply();

                    Intent intent = new Intent(getApplicationContext(), DetailEmployeActivity.class);
                    intent.putExtra("detail", new Gson().toJson(data));
                    startActivity(intent);
                }
            });


            holder.profil_role = (TextView)view.findViewById(R.id.profil_role);
            holder.mTxtJudul = (TextView)view.findViewById(R.id.mTxtJudul);
            holder.txtEmail = (TextView)view.findViewById(R.id.txtEmail);
            holder.txtPhone = (TextView)view.findViewById(R.id.txtPhone);
            holder.mMainLayout = (ConstraintLayout) view.findViewById(R.id.mMainLayout);

            // A missing nik shows a single space, and a missing email or phone shows empty text,
            // so the row keeps its layout.
            holder.profil_role.setText(data.getNik() != null? data.getNik():" ");
            holder.mTxtJudul.setText(data.getFirstName() + " " + data.getLastName());
            holder.txtEmail.setText(data.getEmail() != null? data.getEmail():"");
            holder.txtPhone.setText(data.getPhone() != null? data.getPhone():"");



            // Gives mMainLayout the same handler as the whole row. A tap inside that layout is
            // consumed there, so both paths save the same preferences and open the same screen.
            holder.mMainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                            .putString(getResources().getString(R.string.pref_dayoff_flag), "1")
                            .putString(getResources().getString(R.string.pref_employeeid_view), data.getEmployeeID().toString()).apply();

                    Intent intent = new Intent(getApplicationContext(), DetailEmployeActivity.class);
                    intent.putExtra("detail", new Gson().toJson(data));
                    startActivity(intent);
                }
            });
            return view;
        }
        /**
         * Holds the row's views after one lookup and is attached to the row as its tag.
         */
        private class ViewHolder{
            public ConstraintLayout mMainLayout;
            public TextView profil_role  ;
            public TextView mTxtJudul  ;
            public TextView txtEmail;
            public TextView txtPhone;
        }
    }

}
