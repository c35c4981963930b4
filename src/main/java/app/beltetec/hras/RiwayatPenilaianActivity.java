/*
 * Shows a paged list of records fetched from the server through Retrofit, but only when the stored
 * "CanViewEvaluation" preference is exactly "true". onCreate builds the list and requests page 1.
 * A scroll listener then calls loadMore, which appends a null placeholder row and requests the
 * next page. The response callback removes the placeholder, appends the new rows, advances
 * pageNumber and clears isLoading. onRefresh and onUserSelectValue replace the list and adapter
 * and start again at page 1, and callbacks that still hold the old list drop their response.
 * Tapping a row opens a web form URL, preferring a handler inside this app, which also receives
 * the stored token.
 */
package app.beltetec.hras;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Filter;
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
import app.beltetec.hras.adapter.PenilaianAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.CreateCutiFragment;
import app.beltetec.hras.model.DataRiwayatPenilaian;
import app.beltetec.hras.model.ResponseRiwayatPenilaian;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.TypefaceUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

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
 * Shared mutable state across the callbacks: results, pageNumber, isLoading and scrollPosition are
 * read and written by the scroll listener, the Retrofit callbacks and the refresh paths. All of
 * these run on the main thread.
 */
public class RiwayatPenilaianActivity extends AppCompatActivity  implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "ListCutiActivity";

    private Filter filter;
    private PenilaianAdapter penilaianAdapter;
    RecyclerView recyclerView;
    private MessageDialog messageDialog;
    /**
     * Backing list handed to the adapter. During a load-more it ends with a null placeholder.
     * Refreshes assign a new list instead of clearing this one, and pending callbacks check object
     * identity against that new list.
     */
    private List<DataRiwayatPenilaian> results = new ArrayList<>();
    TextView txtEmptyList;
    /**
     * Page number to request next. The callbacks treat any value other than 1 as "a placeholder
     * was appended", and the value only advances after a successful page that returned rows.
     */
    Integer pageNumber = 1;
    SweetAlertDialog loading;
    SwipeRefreshLayout swiperefresh;
    /**
     * Set after loadMore to block further scroll-triggered requests. Only the callbacks and the
     * catch in fetchDetailSummary reset it.
     */
    boolean isLoading = false;
    /**
     * Index of the placeholder that was just removed, used for notifyItemRemoved.
     */
    int scrollPosition = 0;
    public EmployeActivity.FragmentRefreshListener1 getFragmentRefreshListener1() {
        return fragmentRefreshListener1;
    }
    private EmployeActivity.FragmentRefreshListener1 fragmentRefreshListener1;
    /**
     * Overloaded with the FragmentRefreshListener2 variant below; the static type of the argument
     * decides which field is set.
     */
    public void setFragmentRefreshListener(EmployeActivity.FragmentRefreshListener1 fragmentRefreshListener1) {
        this.fragmentRefreshListener1 = fragmentRefreshListener1;
    }
    private EmployeActivity.FragmentRefreshListener2 fragmentRefreshListener2;
    public EmployeActivity.FragmentRefreshListener2 getFragmentRefreshListener2() {
        return fragmentRefreshListener2;
    }
    public interface FragmentRefreshListener2{
        void onRefresh();
    }
    public interface FragmentRefreshListener1{
        void onRefresh();
    }
    public void setFragmentRefreshListener(EmployeActivity.FragmentRefreshListener2 fragmentRefreshListener2) {
        this.fragmentRefreshListener2 = fragmentRefreshListener2;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyContextWrapper.refreshBahasa(RiwayatPenilaianActivity.this);
        setContentView(R.layout.activity_riwayat_penilaian);
        if (getSupportActionBar() != null) {
            // Always true on the API levels AppCompat supports, so the up arrow and its custom
            // icon are set in practice.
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
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.riwayat_penilaian));
        // The bold span covers the whole title, from index 0 to its length.
        SS.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, SS.length(), android.text.Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        messageDialog = new MessageDialog();
        swiperefresh = findViewById(R.id.swiperefresh);
        recyclerView = findViewById(R.id.my_recycler_view);
        txtEmptyList = findViewById(R.id.txtEmptyList);

        swiperefresh.setOnRefreshListener(this);
        // The progress dialog cannot be cancelled. It stays up until a callback, the catch block
        // or the no-permission branch dismisses it.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        loading.show();
        pageNumber = 1;
        // The adapter wraps the same list object, so adding to results and then notifying is
        // enough to update the view.
        penilaianAdapter = new PenilaianAdapter(results, getApplicationContext());
        recyclerView.setHasFixedSize(true);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(getApplicationContext(), LinearLayout.VERTICAL);
        DividerItemDecoration itemDecoration1 = new DividerItemDecoration(getApplicationContext(), LinearLayout.VERTICAL);
        Drawable dr = ContextCompat.getDrawable(getApplicationContext(), R.drawable.divider);

        itemDecoration1.setDrawable(dr);
        recyclerView.setAdapter(penilaianAdapter);
        // The position reported by the touch listener indexes directly into results.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                try {
                    DataRiwayatPenilaian evaluation = results.get(position);
                    // A null entry is the load-more placeholder, so tapping it does nothing. An
                    // out-of-range position throws instead, and the catch below turns that into a
                    // toast.
                    if (evaluation == null) {
                        return;
                    }
                    // Example: an encrypted value of "abc" gives base_url followed by
                    // "/Laporan/EvaluationFormMobile/abc".
                    String urls = getResources().getString(R.string.base_url) + "/Laporan/EvaluationFormMobile/" + evaluation.getEncrypted();
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urls));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The copy restricted to this app's package is used when some activity here
                    // resolves the URL, and only that activity gets the token as the "detail"
                    // extra. Otherwise the unrestricted intent goes to any outside handler, with
                    // no token.
                    Intent ownIntent = new Intent(intent).setPackage(getPackageName());
                    if (ownIntent.resolveActivity(getPackageManager()) != null) {
                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(RiwayatPenilaianActivity.this);
                        String token = "";
                        token = sharedPreferences.getString(getResources().getString(R.string.pref_token), "");
                        ownIntent.putExtra("detail", token);
                        startActivity(ownIntent);
                    } else {
                        startActivity(intent);
                    }
                }
                catch (Exception e){
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.title_gagal),
                            Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(RiwayatPenilaianActivity.this);
        // A missing preference reads as "", so the list stays locked unless the value is exactly
        // "true".
        String CanViewEvaluation = sharedPreferences.getString(getResources().getString(R.string.pref_CanViewEvaluation), "");
        if(CanViewEvaluation.equals("true")) {
            fetchDetailSummary();
            // The scroll listener is attached only in the permitted branch, so paging never starts
            // without permission.
            initScrollListener();
        }
        else{
            txtEmptyList.setVisibility(View.VISIBLE);
            txtEmptyList.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
            loading.dismiss();
        }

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
                    // Fires when the last fully visible row is the last list element, meaning the
                    // user has scrolled to the bottom.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == results.size() - 1) {
                        // a partial page means the last page has been reached
                        double remainder = results.size() % Integer.parseInt(getResources().getString(R.string.count_paging));
                        boolean ending = (remainder > 0) ? true : false;
                        if(!ending) {
                            // Retrofit delivers callbacks on the main thread on Android, so
                            // isLoading is already true before any response from this request can
                            // run.
                            loadMore();
                            isLoading = true;
                        }
                    }
                }
            }
        });
    }
    private void loadMore() {
        // The null entry is visible to the adapter as an extra row. Every callback path removes
        // the last entry again when pageNumber is not 1.
        results.add(null);
        penilaianAdapter.notifyItemInserted(results.size() - 1);

        // Uses the current pageNumber, which the previous successful response has already
        // advanced.
        fetchDetailSummary();
    }
    @Override
    protected void onResume() {
        super.onResume();
        MyContextWrapper.refreshBahasa(RiwayatPenilaianActivity.this);

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRefresh() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(RiwayatPenilaianActivity.this);
        String CanViewEvaluation = sharedPreferences.getString(getResources().getString(R.string.pref_CanViewEvaluation), "");
        if(CanViewEvaluation.equals("true")) {
            loading.show();
            pageNumber = 1;
            results = new ArrayList<>();
            penilaianAdapter = new PenilaianAdapter(results, getApplicationContext());
            recyclerView.setAdapter(penilaianAdapter);
            swiperefresh.setRefreshing(false);
            fetchDetailSummary();
        }
        else{
            swiperefresh.setRefreshing(false);
            txtEmptyList.setVisibility(View.VISIBLE);
            txtEmptyList.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
            loading.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // finish is called before super, so the activity closes either way.
        finish();

        super.onBackPressed();
    }
    /**
     * Builds the query from the page number, the page size, and optional filters stored in
     * preferences, then enqueues the request. Every outcome dismisses the dialog, and every
     * outcome except an empty page after page 1 resets isLoading.
     */
    private void fetchDetailSummary() {
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(RiwayatPenilaianActivity.this);
            String token = sharedPreferences.getString(getResources().getString(R.string.pref_token), "");
            Map<String, String> params = new HashMap<String, String>();
            params.put("page", pageNumber.toString());
            params.put("size", getResources().getString(R.string.count_paging));
            String CompanyId = sharedPreferences.getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");
            // "0" means "all" and skips the filter. A missing preference reads as "", which is not
            // "0", so an empty CompanyId is still sent. OrganizationId below behaves the same way.
            if (!CompanyId.equals("0"))
                params.put("CompanyId", CompanyId);
            String OrgId = sharedPreferences.getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "");
            if (!OrgId.equals("0"))
                params.put("OrganizationId", OrgId);
            // The search text is added only when non-empty.
            if (!sharedPreferences.getString(getResources().getString(R.string.pref_dayoff_search), "")
                    .isEmpty()) {
                params.put("search", sharedPreferences.getString(getResources().getString(R.string.pref_dayoff_search), ""));

            }
            Log.v(TAG, params.toString());
            // A new client and Retrofit instance are built on every call. Connect, read and write
            // timeouts each use AppConstants.TIMEOUT_REQUEST seconds.
            OkHttpClient okClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit builder = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface restInterface = builder.create(RegisterAPIInterface.class);

            Call<ResponseRiwayatPenilaian> call =
                    restInterface.getRiwayatPenilaian(token, params);
            // Captures the list this request belongs to, so both callbacks can tell whether a
            // refresh has replaced it since.
            final List<DataRiwayatPenilaian> requestResults = results;
            call.enqueue(new Callback<ResponseRiwayatPenilaian>() {
                @Override
                public void onResponse(Call<ResponseRiwayatPenilaian> call, Response<ResponseRiwayatPenilaian> response) {
                    // A stale response from before a refresh returns without touching the new list
                    // or the dialog.
                    if (requestResults != results) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        // After page 1 there is a trailing placeholder to remove. The empty catch
                        // covers the case where the list is already empty.
                        if (pageNumber != 1) {
                            try {
                                results.remove(results.size() - 1);
                                // Example: 20 rows plus the placeholder is 21 entries. Removing
                                // the last leaves 20, so removal is announced at index 20, where
                                // the placeholder was.
                                scrollPosition = results.size();

                            } catch (Exception e){

                            }
                            penilaianAdapter.notifyItemRemoved(scrollPosition);
                        }
                        recyclerView.setVisibility(View.VISIBLE);
                        // An error code of 0 is the server's success signal inside an
                        // HTTP-successful response.
                        if (response.body().getErrCode() == 0) {
                            try {
                                // Non-empty page: append the rows, refresh the whole adapter,
                                // advance to the next page and allow further scroll loads.
                                if (response.body().getData().size() > 0) {
                                    results.addAll(response.body().getData());
                                    penilaianAdapter.notifyDataSetChanged();
                                    pageNumber += 1;
                                    isLoading = false;
                                    loading.dismiss();
                                    txtEmptyList.setVisibility(View.GONE);
                                } else {
                                    // An empty page shows "no data" only when the list has no rows
                                    // at all. An empty later page keeps the existing rows. In that
                                    // case isLoading stays true, so scrolling requests nothing
                                    // more until some later callback resets it.
                                    if (results.size() <= 0) {

                                        txtEmptyList.setText(getResources().getString(R.string.title_tidak_ada_data));
                                        txtEmptyList.setVisibility(View.VISIBLE);
                                    }
                                }
                                loading.dismiss();
                            } catch (Exception e) {
                                loading.dismiss();
                                try {
                                    MDToast mdToast = MDToast.makeText(RiwayatPenilaianActivity.this
                                            , e.toString(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                    mdToast.show();
                                } catch (Exception err) {

                                }
                            }
                        } else {
                            // Removes the last entry only if it is still a null placeholder, so
                            // existing rows are never dropped here.
                            if (pageNumber != 1 && !results.isEmpty() && results.get(results.size() - 1) == null) {
                                try {
                                    results.remove(results.size() - 1);
                                    scrollPosition = results.size();

                                } catch (Exception e){

                                }
                                penilaianAdapter.notifyItemRemoved(scrollPosition);
                            }
                            try {
                                MDToast mdToast = MDToast.makeText(RiwayatPenilaianActivity.this
                                        , getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                mdToast.show();
                            } catch (Exception e) {

                            }
                            loading.dismiss();
                            isLoading = false;
                        }
                    } else {
                        // HTTP-level failure: the placeholder is removed, the dialog closed and an
                        // error shown, and isLoading is cleared so scrolling can retry.
                        if (pageNumber != 1) {
                            try {
                                results.remove(results.size() - 1);
                                scrollPosition = results.size();

                            } catch (Exception e){

                            }
                            penilaianAdapter.notifyItemRemoved(scrollPosition);
                        }
                        loading.dismiss();
                        try {
                            MDToast mdToast = MDToast.makeText(RiwayatPenilaianActivity.this
                                    , getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();
                        } catch (Exception e) {

                        }
                        isLoading = false;
                    }
                }

                @Override
                public void onFailure(Call<ResponseRiwayatPenilaian> call, Throwable t) {
                    if (requestResults != results) {
                        return;
                    }
                    if (pageNumber != 1) {
                        try {
                            results.remove(results.size() - 1);
                            scrollPosition = results.size();

                        } catch (Exception e){

                        }
                        penilaianAdapter.notifyItemRemoved(scrollPosition);
                    }
                    loading.dismiss();
                    recyclerView.setVisibility(View.VISIBLE);
                    try {
                        MDToast mdToast = MDToast.makeText(RiwayatPenilaianActivity.this
                                , getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                    } catch (Exception e) {

                    }
                    isLoading = false;
                }
            });
        }
        catch(Exception e){
            if (pageNumber != 1) {
                try {
                    results.remove(results.size() - 1);
                    scrollPosition = results.size();

                } catch (Exception exception){

                }
                penilaianAdapter.notifyItemRemoved(scrollPosition);
            }
            loading.dismiss();
            recyclerView.setVisibility(View.VISIBLE);
            try {
                MDToast mdToast = MDToast.makeText(RiwayatPenilaianActivity.this
                        , getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();
            } catch (Exception err) {

            }
            isLoading = false;
        }
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.material_design_android_floating_action_menu) {
            android.app.FragmentManager fm = getFragmentManager();
            CreateCutiFragment dialogFragment = new CreateCutiFragment();
            Bundle bundle = new Bundle();
            dialogFragment.setArguments(bundle);
            dialogFragment.show(fm, "Image Dialog");
        }
        else if(v.getId()==R.id.fab){
            android.app.FragmentManager fm = getFragmentManager();
            CreateCutiFragment dialogFragment = new CreateCutiFragment();
            Bundle bundle = new Bundle();
            dialogFragment.setArguments(bundle);
            dialogFragment.show(fm, "Image Dialog");
        }

    }

    /**
     * Repeats the onRefresh reset without touching the swipe spinner state logic, so filters
     * stored in preferences that fetchDetailSummary reads take effect from page 1.
     */
    public void onUserSelectValue(String selectedValue) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(RiwayatPenilaianActivity.this);
        String CanViewEvaluation = sharedPreferences.getString(getResources().getString(R.string.pref_CanViewEvaluation), "");
        if(CanViewEvaluation.equals("true")) {
            loading.show();
            pageNumber = 1;
            results = new ArrayList<>();
            penilaianAdapter = new PenilaianAdapter(results, getApplicationContext());
            recyclerView.setAdapter(penilaianAdapter);
            swiperefresh.setRefreshing(false);
            fetchDetailSummary();
        }
        else{
            txtEmptyList.setVisibility(View.VISIBLE);
            txtEmptyList.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
            loading.dismiss();
        }
    }
    @Override
    protected void attachBaseContext(Context base) {
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(
                base);
        String bahasa = sharedPreferences.getString(base.getResources().getString(R.string.pref_bahasa), "");

        if(bahasa.equals("")||bahasa.equals(null)) bahasa = "en";

        super.attachBaseContext(MyContextWrapper.changeLang(base, bahasa));
    }
}
