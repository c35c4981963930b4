/*
 * Shows a paged list of employee records fetched from the employee-activity API, but only when a
 * stored permission preference reads exactly "true". onCreate builds the list and a blocking
 * progress dialog, then fetchDetailSummary requests page pageNumber. The scroll listener calls
 * loadMore when the last row is visible and the loaded count is a whole multiple of the page size;
 * loadMore appends a null placeholder that each response path removes again. onRefresh,
 * onUserSelectValue and onResume (through a flag preference) restart from page 1 with a new list
 * object, and responses tied to a replaced list are dropped. results, pageNumber and isLoading are
 * shared between the scroll listener and the Retrofit callbacks, which Retrofit delivers on the
 * main thread.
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
import app.beltetec.hras.adapter.EmployeeAktIvitasAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.CreateCutiFragment;
import app.beltetec.hras.model.DataEmployee;
import app.beltetec.hras.model.ResponseDataEmployee;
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

public class EmployeeAktivitasActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener  {
    RecyclerView recyclerView;
    SwipeRefreshLayout swiperefresh;
    TextView txtEmptyList;
    private Filter filter;
    FloatingActionMenu mFloat;
    FloatingActionButton fab;
    /**
     * Backing list shared with the adapter. A reload replaces it rather than clearing it, and
     * fetchDetailSummary compares this reference to drop stale responses. While a next page loads,
     * it ends with a null placeholder entry.
     */
    private List<DataEmployee> results = new ArrayList<>();
    /**
     * 1-based page sent as the "page" parameter. It advances only after a successful non-empty
     * page, so the callbacks treat any value other than 1 as a loadMore request whose placeholder
     * must be removed.
     */
    Integer pageNumber=1;
    private EmployeeAktIvitasAdapter employeeAktivitasAdapter;
    /**
     * Non-cancelable progress dialog, shown before each reload and dismissed by the response,
     * failure and no-permission paths.
     */
    SweetAlertDialog loading;
    /**
     * Set once loadMore has enqueued a request and cleared by the response paths, so further
     * scrolling cannot start a second page request for the same page.
     */
    boolean isLoading = false;
    private MessageDialog messageDialog;
    private ImageView imgWarning;
    /**
     * Index the placeholder occupied, recorded right after removing it and passed to
     * notifyItemRemoved so the adapter drops the matching row.
     */
    int scrollPosition = 0;



    private static final String TAG = "ListCutiActivity";

    private EmployeActivity.FragmentRefreshListener1 fragmentRefreshListener1;
    public EmployeActivity.FragmentRefreshListener1 getFragmentRefreshListener1() {
        return fragmentRefreshListener1;
    }

    /**
     * Overloaded with the setter below; the compiler picks which field is set from the static type
     * of the argument.
     */
    public void setFragmentRefreshListener(EmployeActivity.FragmentRefreshListener1 fragmentRefreshListener1) {
        this.fragmentRefreshListener1 = fragmentRefreshListener1;
    }

    private EmployeActivity.FragmentRefreshListener2 fragmentRefreshListener2;
    public EmployeActivity.FragmentRefreshListener2 getFragmentRefreshListener2() {
        return fragmentRefreshListener2;
    }

    public void setFragmentRefreshListener(EmployeActivity.FragmentRefreshListener2 fragmentRefreshListener2) {
        this.fragmentRefreshListener2 = fragmentRefreshListener2;
    }

    public interface FragmentRefreshListener2{
        void onRefresh();
    }

    public interface FragmentRefreshListener1{
        void onRefresh();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(this);
        setContentView(R.layout.activity_employe);
        this.getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        );
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Avenir.otf");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The bold span covers the whole title, from index 0 to the string's length.
        SpannableStringBuilder SS = new SpannableStringBuilder(this.getResources().getString(R.string.employe));
        SS.setSpan (new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        getSupportActionBar().setTitle(SS);


        messageDialog = new MessageDialog();
        swiperefresh = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        fab = (FloatingActionButton)findViewById(R.id.fab);
        txtEmptyList = (TextView)findViewById(R.id.txtEmptyList);
        mFloat = (FloatingActionMenu)findViewById(R.id.material_design_android_floating_action_menu);
        mFloat.setOnClickListener(this);
        fab.setOnClickListener(this);
        swiperefresh.setOnRefreshListener(this);
        imgWarning = (ImageView)findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);

        // Shown before any request and not cancelable, so the screen stays blocked until a
        // response path or the no-permission branch dismisses it.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(this.getResources().getColor(R.color.color_black_white));
        loading.setTitleText(this.getResources().getString(R.string.loading));
        loading.setCancelable(false);
        loading.show();

        pageNumber = 1;
        // The adapter wraps the same list object that fetchDetailSummary appends to; every change
        // to results must be followed by the matching notify call on this adapter.
        employeeAktivitasAdapter = new EmployeeAktIvitasAdapter(results, this);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        RecyclerView.ItemDecoration dividerItemDecoration = new
                DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        DividerItemDecoration dividerItemDecoration1 = new
                DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration1.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.divider));
        recyclerView.setAdapter(employeeAktivitasAdapter);

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {

            @Override
            public void onClick(View view, final int position) {

            }
            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // A missing preference reads as "" and falls into the no-permission view, as does any
        // value other than exactly "true". The scroll listener is attached only in the permitted
        // branch.
        if (PreferenceManager.getDefaultSharedPreferences(this)
                .getString(this.getResources().getString(R.string.pref_CanViewActivity), "")
                .equals("true") ) {
            fetchDetailSummary();
            initScrollListener();
        } else {
            imgWarning.setVisibility(View.VISIBLE);
            imgWarning.setImageDrawable(getResources().getDrawable(R.drawable.ic_no_permission));
            txtEmptyList.setVisibility(View.VISIBLE);
            txtEmptyList.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
            loading.dismiss();
        }
    }

    /**
     * Infinite scroll. When no request is in flight and the last row is fully visible, it decides
     * from the loaded count whether another page can exist.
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
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == results.size() - 1) {
                        //bottom of list!
                        double remainder = (double)results.size() % Integer.parseInt(getResources().getString(R.string.count_paging));

                        // A short last page means the server has no more rows. With a page size of
                        // 10, 20 loaded items give remainder 0 and request page 3, while 23 items
                        // give remainder 3 and stop. The count_paging resource must parse as an
                        // integer, or parseInt throws here.
                        if (remainder > 0) {

                        } else {
                            // isLoading is set after loadMore returns. The request is only
                            // enqueued there and its callback runs later on the main thread, so no
                            // response can clear the flag before it is set.
                            loadMore();
                            isLoading = true;
                        }
                    }
                }
            }
        });
    }



    /**
     * Appends a null entry and announces it to the adapter before the request, so the list grows
     * by one row while the next page loads. Every response path removes this last entry again when
     * pageNumber is not 1.
     */
    private void loadMore() {
        results.add(null);
        employeeAktivitasAdapter.notifyItemInserted(results.size() - 1);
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
        // When the stored flag preference equals FILTER_BACK_FLAG on return to this screen, the
        // list reloads from page 1, so the current stored search text is sent again.
        super.onResume(); MyContextWrapper.refreshBahasa(this);
        if (PreferenceManager.getDefaultSharedPreferences(this)
                .getString(this.getResources().getString(R.string.pref_onbackpress_filter), "")
                .equals(AppConstants.FILTER_BACK_FLAG)) {
            onUserSelectValue("");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                finish();
                // Clears the stored search and date preferences after finishing, so a later
                // instance of this screen sends no "search" parameter in its first fetch.
                PreferenceManager
                        .getDefaultSharedPreferences(EmployeeAktivitasActivity.this).edit()
                        .putString(EmployeeAktivitasActivity.this.getResources().getString(R.string.pref_dayoff_search), "")
                        .putString(EmployeeAktivitasActivity.this.getResources().getString(R.string.pref_dayoff_start), "")
                        .putString(EmployeeAktivitasActivity.this.getResources().getString(R.string.pref_dayoff_end), "")
                        .putString(EmployeeAktivitasActivity.this.getResources().getString(R.string.pref_dayoff_end1), "")
                        .putString(EmployeeAktivitasActivity.this.getResources().getString(R.string.pref_dayoff_start1), "")
                        .putString(EmployeeAktivitasActivity.this.getResources().getString(R.string.pref_dayoff_end_shadow), "")
                        .apply();
                return true;

            case R.id.action_search:
                // Opens the filter screen; onResume decides on return whether to reload.
                Intent i = new Intent(getApplicationContext(), FilterEmployeeAktivitasActivity.class);
                startActivity(i);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // Hides the empty-state views first, so a permitted reload starts from a plain list.
        txtEmptyList.setVisibility(View.GONE);
        imgWarning.setVisibility(View.GONE);
        if (PreferenceManager.getDefaultSharedPreferences(this)
                .getString(this.getResources().getString(R.string.pref_CanViewActivity), "")
                .equals("true")) {
            loading.show();
            pageNumber = 1;
            // A new list object makes any in-flight response fail the identity check in
            // fetchDetailSummary and be ignored; the adapter is rebuilt around the new list.
            results = new ArrayList<>();
            employeeAktivitasAdapter = new EmployeeAktIvitasAdapter(results, this);
            recyclerView.setAdapter(employeeAktivitasAdapter);
            // The swipe spinner is stopped at once, because the progress dialog covers the wait
            // instead.
            swiperefresh.setRefreshing(false);
            fetchDetailSummary();
        } else {
            swiperefresh.setRefreshing(false);
            imgWarning.setVisibility(View.VISIBLE);
            imgWarning.setImageDrawable(getResources().getDrawable(R.drawable.ic_no_permission));
            txtEmptyList.setVisibility(View.VISIBLE);
            txtEmptyList.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
            loading.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // Same preference reset as the home button, so leaving by either route forgets the search.
        PreferenceManager
                .getDefaultSharedPreferences(EmployeeAktivitasActivity.this).edit()
                .putString(EmployeeAktivitasActivity.this.getResources().getString(R.string.pref_dayoff_search), "")
                .putString(EmployeeAktivitasActivity.this.getResources().getString(R.string.pref_dayoff_start), "")
                .putString(EmployeeAktivitasActivity.this.getResources().getString(R.string.pref_dayoff_end), "")
                .putString(EmployeeAktivitasActivity.this.getResources().getString(R.string.pref_dayoff_end1), "")
                .putString(EmployeeAktivitasActivity.this.getResources().getString(R.string.pref_dayoff_start1), "")
                .putString(EmployeeAktivitasActivity.this.getResources().getString(R.string.pref_dayoff_end_shadow), "")
                .apply();
        super.onBackPressed();
    }

    /**
     * Requests page pageNumber asynchronously and merges the result into results. The outer catch
     * handles any exception thrown while building or enqueuing the call the same way as a failed
     * response.
     */
    private void fetchDetailSummary() {
        try {
            String token = PreferenceManager.getDefaultSharedPreferences(this).getString(this.getResources().getString(R.string.pref_token), "");
            Map<String, String> params = new HashMap<>();
            params.put("page", pageNumber.toString());
            // The page size comes from the same count_paging resource the scroll listener divides
            // by, so each full page keeps the loaded count a multiple of it.
            params.put("size", this.getResources().getString(R.string.count_paging));
            // Grab is always "approval"; "search" is added only when the stored search text is
            // non-empty.
            params.put("Grab", "approval");

            if (!PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(this.getResources().getString(R.string.pref_dayoff_search),
                            "").isEmpty()) {
                params.put("search", PreferenceManager.getDefaultSharedPreferences(this)
                        .getString(this.getResources().getString(R.string.pref_dayoff_search), ""));
            }

            Log.v(TAG, params.toString());

            // A new client and Retrofit instance are built for each request, with connect, read
            // and write timeouts of TIMEOUT_REQUEST seconds each.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(this.getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            // The token is read with "" as its default, so with no stored token an empty string is
            // passed to the call.
            Call<ResponseDataEmployee> call = service.getEmployeeActivity(token, params);
            // Snapshot of the list this request belongs to, checked in both callbacks.
            final List<DataEmployee> requestResults = results;
            call.enqueue(new Callback<ResponseDataEmployee>() {
                @Override
                public void onResponse(Call<ResponseDataEmployee> call, Response<ResponseDataEmployee> response) {
                    // A reload replaced results while this request ran, so its data belongs to the
                    // old list. It is dropped without touching the dialog, isLoading or any view.
                    if (requestResults != results) {
                        return;
                    }
                    if (response.isSuccessful()){
                        // Any page other than 1 was started by loadMore, so the last entry is its
                        // null placeholder. For example, 20 items plus the placeholder make 21;
                        // index 20 is removed, the size becomes 20 and notifyItemRemoved(20) is
                        // called. On an empty list, remove throws and the catch keeps the old
                        // scrollPosition.
                        if (pageNumber != 1) {
                            try {
                                results.remove(results.size() - 1);
                                scrollPosition = results.size();
                            } catch (Exception e) {

                            }
                            employeeAktivitasAdapter.notifyItemRemoved(scrollPosition);
                        }
                            recyclerView.setVisibility(View.VISIBLE);
                            // An HTTP success can still carry a non-zero error code from the API,
                            // which the else branch below reports as a loading error.
                            if (response.body().getErrCode() == 0) {
                                try {
                                    if (response.body().getData().size() > 0) {
                                        // Only a non-empty page is appended, advances pageNumber
                                        // and clears isLoading.
                                        results.addAll(response.body().getData());
                                        employeeAktivitasAdapter.notifyDataSetChanged();
                                        pageNumber = pageNumber + 1;
                                        isLoading = false;
                                        loading.dismiss();
                                        txtEmptyList.setVisibility(View.GONE);
                                        imgWarning.setVisibility(View.GONE);
                                    }
                                    else {
                                        // An empty page after earlier data keeps the rows already
                                        // shown; the empty-data image and text appear only when
                                        // nothing has been loaded at all.
                                        if (results.size() > 0) {

                                        } else {
                                            txtEmptyList.setText(getResources().getString(R.string.title_tidak_ada_data));
                                            txtEmptyList.setVisibility(View.VISIBLE);
                                            imgWarning.setVisibility(View.VISIBLE);
                                            imgWarning.setImageDrawable(getResources().getDrawable(R.drawable.ic_empty_data));
                                        }
                                    }
                                    loading.dismiss();

                                } catch (Exception e) {
                                    // Any exception while merging the body closes the dialog and
                                    // shows the exception text in an error toast.
                                    loading.dismiss();
                                    try {
                                        MDToast.makeText(EmployeeAktivitasActivity.this, e.toString(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                    }catch (Exception mee) {

                                    }
                                }
                            } else {
                                // The cleanup above already removed the placeholder; for an API
                                // error code it is removed here only if it is still at the end.
                                if (pageNumber != 1 && !results.isEmpty() && results.get(results.size() - 1) == null) {
                                    try {
                                        results.remove(results.size() - 1);
                                        scrollPosition = results.size();
                                    } catch (Exception e) {

                                    }
                                    employeeAktivitasAdapter.notifyItemRemoved(scrollPosition);
                                }
                                try {
                                    // A failure to show the toast is swallowed, so the dialog
                                    // dismissal and the isLoading reset after it still run.
                                    MDToast.makeText(EmployeeAktivitasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                }catch (Exception e) {

                                }
                                loading.dismiss();
                                isLoading = false;
                            }
                        } else {
                            // Non-2xx HTTP status: the same placeholder cleanup for loadMore
                            // requests, then the generic loading-error toast and the isLoading
                            // reset.
                            if (pageNumber != 1) {
                                try {
                                    results.remove(results.size() - 1);
                                    scrollPosition = results.size();
                                } catch (Exception e) {

                                }
                                employeeAktivitasAdapter.notifyItemRemoved(scrollPosition);
                            }
                            loading.dismiss();
                            try {
                                MDToast.makeText(EmployeeAktivitasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }catch (Exception e) {

                            }
                            isLoading = false;
                        }
                }

                @Override
                public void onFailure(Call<ResponseDataEmployee> call, Throwable t) {
                    // Network failure or timeout. The stale-list check and the placeholder cleanup
                    // work exactly as in onResponse.
                    if (requestResults != results) {
                        return;
                    }
                    if (pageNumber != 1) {
                        try {
                            results.remove(results.size() - 1);
                            scrollPosition = results.size();
                        } catch (Exception e) {

                        }
                        employeeAktivitasAdapter.notifyItemRemoved(scrollPosition);
                    }
                    loading.dismiss();
                    recyclerView.setVisibility(View.VISIBLE);
                    try {
                        MDToast.makeText(EmployeeAktivitasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }catch (Exception e) {

                    }
                    isLoading = false;
                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown before the call is enqueued, such as Retrofit rejecting the
            // base URL. Cleanup matches onFailure, so a loadMore placeholder does not stay in the
            // list.
            if (pageNumber != 1) {
                try {
                    results.remove(results.size() - 1);
                    scrollPosition = results.size();
                } catch (Exception es) {

                }
                employeeAktivitasAdapter.notifyItemRemoved(scrollPosition);
            }
            loading.dismiss();
            recyclerView.setVisibility(View.VISIBLE);
            try {
                MDToast.makeText(EmployeeAktivitasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            } catch (Exception es) {

            }
            isLoading = false;
        }

    }


    @Override
    public void onClick(View view) {
        // The menu button and the single FAB both open the same CreateCutiFragment dialog with an
        // empty argument bundle, through the framework FragmentManager.
        if(view.getId()==R.id.material_design_android_floating_action_menu)
        {
            FragmentManager fm = getFragmentManager();
            CreateCutiFragment dialogFragment = new CreateCutiFragment();
            Bundle args = new Bundle();
            dialogFragment.setArguments(args);
            dialogFragment.show(fm, "Image Dialog");
        } else if(view.getId()==R.id.fab)
        {
            FragmentManager fm = getFragmentManager();
            CreateCutiFragment dialogFragment = new CreateCutiFragment();
            Bundle args = new Bundle();
            dialogFragment.setArguments(args);
            dialogFragment.show(fm, "Image Dialog");
        }
    }

    public void onUserSelectValue(String message) {
        // Same reload as onRefresh, except that the empty-state views are not hidden first; a
        // later response updates them.
        if (PreferenceManager.getDefaultSharedPreferences(this)
                        .getString(this.getResources().getString(R.string.pref_CanViewActivity),
                                "")
                        .equals("true")) {
            loading.show();
            pageNumber = 1;
            results = new ArrayList<>();
            employeeAktivitasAdapter = new EmployeeAktIvitasAdapter(results, this);
            recyclerView.setAdapter(employeeAktivitasAdapter);
            swiperefresh.setRefreshing(false);
            fetchDetailSummary();
        } else {
            imgWarning.setVisibility(View.VISIBLE);
            imgWarning.setImageDrawable(getResources().getDrawable(R.drawable.ic_no_permission));
            txtEmptyList.setVisibility(View.VISIBLE);
            txtEmptyList.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
            loading.dismiss();
        }
    }

    /**
     * Row adapter for DataEmployee items. Each getView inflates a fresh item_employe view instead
     * of reusing convertView, fills NIK, name, email and phone, and makes the row open the detail
     * screen.
     */
    private class EmployeAdapter extends ArrayAdapter<DataEmployee> {
        private Context context;
        /**
         * One holder field shared by all rows and overwritten on every getView; each row view
         * keeps its own holder through setTag.
         */
        ViewHolder holder = null;

        public EmployeAdapter(Context context, int resource, int textViewResourceId, List<DataEmployee> objects) {
            super(context, resource, textViewResourceId, objects);
            this.context = context;
        }

        private class ViewHolder {
            public ConstraintLayout mMainLayout;
            public TextView mTxtJudul;
            public TextView txtEmail;
            public TextView txtPhone;
            public TextView profil_role;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final DataEmployee data = getItem(position);
            convertView = getLayoutInflater().inflate(R.layout.item_employe, null);
            convertView.setTag(holder = new ViewHolder());
            holder.mMainLayout = (ConstraintLayout) convertView.findViewById(R.id.mMainLayout);
            holder.mTxtJudul = (TextView) convertView.findViewById(R.id.mTxtJudul);
            holder.txtEmail = (TextView) convertView.findViewById(R.id.txtEmail);
            holder.txtPhone = (TextView) convertView.findViewById(R.id.txtPhone);
            holder.profil_role = (TextView) convertView.findViewById(R.id.profil_role);
            // A null NIK shows as a single space, and a null email or phone shows as empty text.
            holder.profil_role.setText(data.getNik()!=null?data.getNik():" ");
            holder.mTxtJudul.setText(data.getFirstName() + " " + data.getLastName());
            holder.txtEmail.setText(data.getEmail()!=null?data.getEmail():"");
            holder.txtPhone.setText(data.getPhone()!=null?data.getPhone():"");
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stores flag "1" and the employee ID as text before starting the detail
                    // screen, which also gets the whole record as Gson JSON in the "detail" extra.
                    // getEmployeeID must not be null here, because toString is called on it.
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                            .putString(getResources().getString(R.string.pref_dayoff_flag), "1")
                            .putString(getResources().getString(R.string.pref_employeeid_view), data.getEmployeeID().toString())
                            .apply();

                    Intent i = new Intent(getApplicationContext(), DetailEmployeActivity.class);
                    i.putExtra("detail", new Gson().toJson(data));
                    startActivity(i);
                }
            });

            // The main layout gets the same handler as the whole row, so both write the same
            // preferences and start the same screen.
            holder.mMainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                            .putString(getResources().getString(R.string.pref_dayoff_flag), "1")
                            .putString(getResources().getString(R.string.pref_employeeid_view), data.getEmployeeID().toString())
                            .apply();

                    Intent i = new Intent(getApplicationContext(), DetailEmployeActivity.class);
                    i.putExtra("detail", new Gson().toJson(data));
                    startActivity(i);
                }
            });


            return convertView;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so the language chosen here applies to every resource lookup in
        // this activity. An empty stored language falls back to "en".
        String Bahasa = PreferenceManager
                .getDefaultSharedPreferences(newBase)
                .getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        if (Bahasa.equals("") || Bahasa.equals(null))
            Bahasa = "en"; //default bahasa
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, Bahasa));
    }
}
