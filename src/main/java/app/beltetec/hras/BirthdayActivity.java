/*
 * Shows a list of birthdays fetched from the server in a RecyclerView whose BirthdayAdapter is
 * built over the shared results list. onCreate shows a modal progress dialog and makes the first
 * request, and onRefresh resets to page 1 with a new list and adapter before fetching again. All
 * network work goes through fetchDetailSummary. Its callback strips the trailing null placeholder
 * that loadMore appends for later pages, then appends the returned rows, advances pageNumber and
 * clears isLoading. Otherwise it shows an empty state or an error, and every callback path
 * dismisses the progress dialog. The floating buttons open CreateCutiFragment as a dialog.
 */
package app.beltetec.hras;

import android.app.FragmentManager;
import android.content.Context;
import android.content.SharedPreferences;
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
import app.beltetec.hras.adapter.BirthdayAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.CreateCutiFragment;
import app.beltetec.hras.model.DataBirthday;
import app.beltetec.hras.model.ResponseDataBirthday;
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

public class BirthdayActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    SwipeRefreshLayout swiperefresh;
    RecyclerView recyclerView;
    /**
     * Shared between the adapter and the callbacks; a null entry at the end stands for a loading
     * row while a later page is fetched.
     */
    private List<DataBirthday> results = new ArrayList<>();
    SweetAlertDialog loading;
    /**
     * Page number the next request is for; 1 means a fresh list, and any other value tells the
     * callback to drop a placeholder row first.
     */
    Integer pageNumber = 1;
    /**
     * Set by the scroll listener when the bottom is reached, cleared once a page with data
     * arrives.
     */
    boolean isLoading = false;
    private BirthdayAdapter birthdayAdapter;
    private ImageView imgWarning;
    private MessageDialog messageDialog;
    FloatingActionMenu mFloat;
    FloatingActionButton fab;
    TextView txtEmptyList;


    private static final String TAG = "ListCutiActivity";
    private Filter filter;

    private NewsActivity.FragmentRefreshListener1 fragmentRefreshListener1;

    public NewsActivity.FragmentRefreshListener1 getFragmentRefreshListener1() {
        return fragmentRefreshListener1;
    }

    public interface FragmentRefreshListener1 {
        void onRefresh();
    }

    public void setFragmentRefreshListener(NewsActivity.FragmentRefreshListener1 fragmentRefreshListener1) {
        this.fragmentRefreshListener1 = fragmentRefreshListener1;
    }

    public NewsActivity.FragmentRefreshListener2 getFragmentRefreshListener2() {
        return fragmentRefreshListener2;
    }

    public interface FragmentRefreshListener2 {
        void onRefresh();
    }

    public void setFragmentRefreshListener(NewsActivity.FragmentRefreshListener2 fragmentRefreshListener2) {
        this.fragmentRefreshListener2 = fragmentRefreshListener2;
    }

    private NewsActivity.FragmentRefreshListener2 fragmentRefreshListener2;

    /**
     * Index of the last removed placeholder, passed to notifyItemRemoved; keeps its old value if
     * the removal throws.
     */
    int scrollPosition = 0;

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

        // Keeps the soft keyboard closed when the screen first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Avenir.otf");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String title = getResources().getString(R.string.birthdays);
        SpannableStringBuilder SS = new SpannableStringBuilder(title);
        SS.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        getSupportActionBar().setTitle(SS);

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
        // Not cancelable, so the user waits until one of the paths in fetchDetailSummary dismisses
        // it.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        loading.show();

        pageNumber = 1;

        // The adapter receives the current results list object; onRefresh builds a new adapter
        // because it replaces that object.
        birthdayAdapter = new BirthdayAdapter(results, getApplicationContext());
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        mDividerItemDecoration = new DividerItemDecoration(getApplicationContext(),
                DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.divider));

        recyclerView.setAdapter(birthdayAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

            }

            @Override
            public void onLongClick(View view, int position) {

            }

        }));
        fetchDetailSummary();


    }

    /**
     * Marks isLoading when the user reaches the bottom of a list whose size suggests more pages
     * remain.
     */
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
                    // Matches only when the last fully visible row is the last result; with an
                    // empty list both sides are -1, so it matches then too.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == results.size() - 1) {
                        //bottom of list!
                        double banyak_skrg = results.size();
                        double banyak_max = Integer.parseInt(getResources().getString(R.string.count_paging));
                        // A size that is a whole multiple of the page size means the last page
                        // came back full and more may exist. For example, 20 rows with a page size
                        // of 10 leave 0 and set the flag, while 15 rows leave 5 and do not. The
                        // page size is a string resource that must parse as an integer.
                        if (!(banyak_skrg % banyak_max > 0)) {
                            isLoading = true;
                        }

                    }
                }
            }
        });
    }

    private void loadMore() {
        // The null entry acts as a loading row; the response callback removes it whenever
        // pageNumber is not 1.
        results.add(null);
        birthdayAdapter.notifyItemInserted(results.size() - 1);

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
            case android.R.id.home: {
                this.finish();
                return true;
            }

            case R.id.action_search: {
                return true;
            }
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    public void onUserSelectValue(String name) {
    }

    @Override
    public void onRefresh() {
        loading.show();
        pageNumber = 1;

        // The old list is replaced rather than cleared, so a new adapter is attached for it; the
        // swipe spinner stops at once and the modal dialog shows progress instead.
        results = new ArrayList<>();
        birthdayAdapter = new BirthdayAdapter(results, getApplicationContext());
        recyclerView.setAdapter(birthdayAdapter);
        swiperefresh.setRefreshing(false);
        fetchDetailSummary();
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();

    }

    private void fetchDetailSummary() {
        try {
            SharedPreferences sharedPreferences = (PreferenceManager.getDefaultSharedPreferences(BirthdayActivity.this));
            // An empty token is sent when none is stored.
            String token = sharedPreferences.getString(getResources().getString(R.string.pref_token), "");

            Map<String, String> rawParameters = new HashMap<>();
            rawParameters.put("page", pageNumber.toString());
            rawParameters.put("size", getResources().getString(R.string.count_paging));
            rawParameters.put("Grab", "approve");

            Log.v(TAG, rawParameters.toString());

            // A new client and Retrofit instance are built on each call, with the same
            // AppConstants timeout in seconds for connect, read and write.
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
            Call<ResponseDataBirthday> call = service.getBirthday(token);
            call.enqueue(new Callback<ResponseDataBirthday>() {
                @Override
                public void onResponse(Call<ResponseDataBirthday> call, Response<ResponseDataBirthday> response) {
                    // Only a 2xx HTTP status enters here; the body's error code then decides
                    // success.
                    if (response.isSuccessful()) {
                        if (pageNumber != 1) {
                            try {
                                // On later pages the last element is the placeholder from
                                // loadMore. After removal scrollPosition equals the removed index:
                                // 11 items become 10, and index 10 is reported removed. On an
                                // empty list remove(-1) throws, the exception is ignored, and
                                // scrollPosition keeps its old value.
                                results.remove(results.size() - 1);
                                scrollPosition = results.size();
                            } catch (Exception ex) {
                            }
                            birthdayAdapter.notifyItemRemoved(scrollPosition);
                        }

                        recyclerView.setVisibility(View.VISIBLE);
                        // Error code 0 means the server accepted the request; any other value
                        // shows the server's own message.
                        if (response.body().getErrCode() == 0) {
                            try {
                                // Rows are appended, not replaced, so each page extends the list;
                                // only a non-empty page advances pageNumber and clears isLoading.
                                if (response.body().getData().size() > 0) {
                                    results.addAll(response.body().getData());
                                    birthdayAdapter.notifyDataSetChanged();
                                    pageNumber = pageNumber + 1;
                                    isLoading = false;
                                    loading.dismiss();
                                    txtEmptyList.setVisibility(View.GONE);
                                    imgWarning.setVisibility(View.GONE);
                                } else if (results.size() <= 0) {
                                    txtEmptyList.setText(getResources().getString(R.string.title_tidak_ada_data));
                                    txtEmptyList.setVisibility(View.VISIBLE);
                                    imgWarning.setVisibility(View.VISIBLE);
                                    imgWarning.setImageDrawable(getResources().getDrawable(R.drawable.ic_empty_data));
                                }
                                loading.dismiss();

                            } catch (Exception e) {
                                // Reached when the block above throws, for example on a null data
                                // list, and reports the server's error message.
                                messageDialog.mShowMessageError(BirthdayActivity.this, getResources().getString(R.string.title_gagal), response.body().getErrMessage());
                                loading.dismiss();

                            }
                        } else {
                            messageDialog.mShowMessageError(BirthdayActivity.this, getResources().getString(R.string.title_gagal), response.body().getErrMessage());
                            loading.dismiss();
                        }
                    } else {
                        // A non-2xx status is reported with a snackbar rather than a dialog.
                        loading.dismiss();
                        Snackbar.make(BirthdayActivity.this.getWindow().getDecorView(), R.string.loading_error,
                                Snackbar.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataBirthday> call, Throwable t) {
                    // Called on transport failures such as timeouts, shown with a fixed title.
                    loading.dismiss();
                    recyclerView.setVisibility(View.VISIBLE);
                    messageDialog.mShowMessageError(BirthdayActivity.this, "GAGAL", getResources().getString(R.string.loading_error));
                }
            });

        } catch (Exception e) {
            // Covers exceptions while building the request, for example a base URL Retrofit
            // rejects.
            loading.dismiss();
            recyclerView.setVisibility(View.VISIBLE);
            messageDialog.mShowMessageError(BirthdayActivity.this, "GAGAL", getResources().getString(R.string.loading_error));
        }
    }

    @Override
    public void onClick(View v) {
        // The floating menu and the single button both open the same CreateCutiFragment dialog
        // with empty arguments through the platform FragmentManager.
        if (v.getId() == R.id.material_design_android_floating_action_menu) {
            FragmentManager fm = getFragmentManager();
            CreateCutiFragment dialogFragment = new CreateCutiFragment();
            Bundle args = new Bundle();

            dialogFragment.setArguments(args);
            dialogFragment.show(fm, "Image Dialog");
        } else if (v.getId() == R.id.fab) {
            FragmentManager fm = getFragmentManager();
            CreateCutiFragment dialogFragment = new CreateCutiFragment();
            Bundle args = new Bundle();

            dialogFragment.setArguments(args);
            dialogFragment.show(fm, "Image Dialog");
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Same language choice as in BarcodeActivity: an empty stored value falls back to English
        // before the base context is wrapped.
        String bahasa = PreferenceManager.getDefaultSharedPreferences(newBase)
                .getString(newBase.getResources().getString(R.string.pref_bahasa), "");

        if (bahasa.equals("") || bahasa.equals(null)) {
            bahasa = "en";
        }
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, bahasa));
    }
}
