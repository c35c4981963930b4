/*
 * Shows a paged list of general rules for the employee id saved in preferences, fetched with
 * Retrofit and displayed through GeneralRuleAdapter in a RecyclerView. onCreate builds the views,
 * shows a blocking loading dialog and requests page 1. A scroll listener requests the next page
 * when the last row is fully visible and the previous page came back full, marking the pending
 * page with a null row that the reply removes. Pull-to-refresh and onUserSelectValue replace
 * results with a new list, so replies still in flight for the old list are ignored. pageNumber,
 * isLoading, results and the adapter are shared by the scroll listener, the network callbacks and
 * these reset paths.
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
import app.beltetec.hras.adapter.GeneralRuleAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.CreateCutiFragment;
import app.beltetec.hras.model.DataEmployee;
import app.beltetec.hras.model.ListGeneralRole;
import app.beltetec.hras.model.ResponseListGeneralRole;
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
 * Acts as the click listener for both floating buttons and as the SwipeRefreshLayout refresh
 * listener; all three are registered in onCreate.
 */
public class GeneralRoleActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener{

    private static final String TAG = "ListCutiActivity";
    private MessageDialog messageDialog;
    private GeneralRuleAdapter generalRuleAdapter;
    /**
     * Backing list handed to the adapter. The reset paths replace it rather than clearing it, so
     * each callback can compare identities and drop stale replies. A trailing null marks a page
     * that loadMore is waiting for.
     */
    private List<ListGeneralRole> results = new ArrayList<ListGeneralRole>();
    FloatingActionMenu mFloat;
    FloatingActionButton fab;
    /**
     * Next page to request, counting from 1, raised only after a non-empty page arrives. Only
     * loadMore issues a request with a value other than 1, so such a request always has a
     * placeholder row at the end.
     */
    Integer pageNumber = 1;
    SwipeRefreshLayout swiperefresh;


    RecyclerView recyclerView;
    /**
     * True while a scroll-triggered page is pending, so further scroll events neither append a
     * second placeholder nor send a second request.
     */
    boolean isLoading = false;
    /**
     * Index the removed placeholder occupied, passed to notifyItemRemoved.
     */
    int scrollPosition = 0;
    TextView txtEmptyList;
    SweetAlertDialog loading;
    private Filter filter;


    /**
     * Two slots with distinct interface types, so the overloaded setFragmentRefreshListener can
     * pick the field from the argument's static type.
     */
    private GeneralRoleActivity.FragmentRefreshListener1 fragmentRefreshListener1;
    private GeneralRoleActivity.FragmentRefreshListener2 fragmentRefreshListener2;

    private ImageView imgWarning;

    public GeneralRoleActivity.FragmentRefreshListener1 getFragmentRefreshListener1() {
        return fragmentRefreshListener1;
    }

    /**
     * Chosen by the compiler when the argument is typed as FragmentRefreshListener1. A bare lambda
     * fits both overloads and would not compile without a cast.
     */
    public void setFragmentRefreshListener(GeneralRoleActivity.FragmentRefreshListener1 fragmentRefreshListener) {
        this.fragmentRefreshListener1 = fragmentRefreshListener;
    }

    public GeneralRoleActivity.FragmentRefreshListener2 getFragmentRefreshListener2() {
        return fragmentRefreshListener2;
    }

    public void setFragmentRefreshListener(GeneralRoleActivity.FragmentRefreshListener2 fragmentRefreshListener) {
        this.fragmentRefreshListener2 = fragmentRefreshListener;
    }


    /**
     * Both interfaces declare the same single method; they differ only in type, and that
     * difference is what keeps the two setters apart.
     */
    public interface FragmentRefreshListener1{
        void onRefresh();
    }
    public interface FragmentRefreshListener2{
        void onRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(this);
        setContentView(R.layout.activity_permission_general);
        if(getSupportActionBar() != null) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);

            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        // Keeps the soft keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Avenir.otf");



        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources()
                .getColor(R.color.colorAppBar)));

        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_peraturan_umum) );
        // SPAN_EXCLUSIVE_INCLUSIVE covers the whole title, and any text appended at its end would
        // also be bold.
        SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        messageDialog = new MessageDialog();
        swiperefresh = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        txtEmptyList = (TextView) findViewById(R.id.txtEmptyList);
        mFloat = (FloatingActionMenu)findViewById(R.id.material_design_android_floating_action_menu);

        mFloat.setOnClickListener(this);
        fab.setOnClickListener(this);
        swiperefresh.setOnRefreshListener(this);



        imgWarning = (ImageView) findViewById( R.id.imgWarning );
        // Hidden until a first page comes back empty, when it shows the empty-data icon next to
        // txtEmptyList.
        imgWarning.setVisibility( View.GONE );

        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources()
                .getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        // Not cancelable, so the user cannot dismiss it with Back. Each reply path for the current
        // list dismisses it.
        loading.setCancelable(false);

        loading.show();

        pageNumber = 1;

        generalRuleAdapter = new GeneralRuleAdapter( results, this );
        // The RecyclerView's own size does not depend on how many rows the adapter holds, so row
        // changes skip a full relayout of the view.
        recyclerView.setHasFixedSize( true );
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        /* SEPARATE VIEW */
        DividerItemDecoration itemDecor = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        // Replaces the default divider with the app's divider drawable.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        recyclerView.setAdapter(generalRuleAdapter);
        // Row taps and long presses are received but do nothing here.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // The callback for this page-1 request fills results and raises pageNumber to 2. Any later
        // request with a page above 1 comes from loadMore.
        fetchDetailSummary();

        initScrollListener();
    }

    /**
     * Calls loadMore when no page is pending, the last row is fully visible, and results.size() is
     * an exact multiple of count_paging. For example, with a page size of 10, 20 rows give
     * remainder 0, so page 3 is requested. 15 rows give remainder 5, which means the last page was
     * short, so nothing is fetched.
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

                // The cast holds because onCreate installs a LinearLayoutManager.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                if (!isLoading) {
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == results.size() - 1) {

                        // count_paging is also sent as the request's size parameter, so a full
                        // page holds exactly that many rows.
                        double remainder = ((double) results.size() % Integer.parseInt(getResources().getString(R.string.count_paging)));

                        if (remainder > 0) {

                        } else {
                            //bottom of list!
                            loadMore();
                            // Set after loadMore returns. enqueue only hands the request off, so
                            // its reply cannot clear the flag before it is set here.
                            isLoading = true;
                        }
                    }
                }
            }
        });
    }

    /**
     * Appends a null row as the pending-page marker. Each reply path removes it because pageNumber
     * is not 1, then the next page is requested.
     */
    private void loadMore() {
        results.add(null);
        generalRuleAdapter.notifyItemInserted(results.size() - 1);
        this.fetchDetailSummary();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyContextWrapper.refreshBahasa(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action-bar Up arrow just closes this activity.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {

        loading.show();
        pageNumber = 1;
        results = new ArrayList<ListGeneralRole>();
        generalRuleAdapter = new GeneralRuleAdapter(results, this);
        recyclerView.setAdapter(generalRuleAdapter);
        swiperefresh.setRefreshing(false);
        fetchDetailSummary();
    }


    /**
     * Requests page pageNumber for the saved employee and merges the reply into results. A new
     * OkHttpClient and Retrofit are built on every call, with connect, read and write timeouts of
     * AppConstants.TIMEOUT_REQUEST seconds each. On success, error code, HTTP error, network
     * failure, or an exception while building the call, it removes the placeholder when pageNumber
     * is not 1, dismisses the loading dialog and, on errors, shows a toast.
     */
    private void fetchDetailSummary() {

        try{

            // Defaults to an empty string when no token is saved; it is passed unchanged to
            // getGeneralRuleFilter.
            String token = PreferenceManager.getDefaultSharedPreferences(this).getString(
                    getResources().getString(R.string.pref_token),
                    "");

            Map<String, String> params = new HashMap<String, String>();
            //------------ BASIC PARAMETER -------------//
            params.put("page", pageNumber.toString());
            params.put("size",getResources().getString(R.string.count_paging));
            // Same preference key that EmployeAdapter's click handlers write before opening this
            // activity, which is how a tapped employee's rules get listed.
            params.put("EmployeeId", PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_employeeid_view),""));

            Log.v( TAG, params.toString());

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

            RegisterAPIInterface webInterface = retrofit.create(RegisterAPIInterface.class);

            Call<ResponseListGeneralRole> call = webInterface.getGeneralRuleFilter(token, params);
            // A refresh replaces results, so a reply for the list it replaced is dropped.
            final List<ListGeneralRole> requestResults = results;

            call.enqueue(new Callback<ResponseListGeneralRole>() {
                @Override
                public void onResponse(Call<ResponseListGeneralRole> call, Response<ResponseListGeneralRole> response) {
                    if (requestResults != results) {
                        return;
                    }

                    if (response.isSuccessful()){

                        // A page-1 request has no placeholder. For later pages, the last entry is
                        // the null added by loadMore. The empty catch covers an already-empty
                        // list.
                        if ( pageNumber != 1) {
                            // remove loading view
                            try{
                                results.remove(results.size() - 1);
                                scrollPosition= results.size();
                            } catch( Exception ex) { }
                            // The placeholder's former index equals the list size after removal.
                            // For example, 20 rows plus a null at 20 leaves size 20.
                            generalRuleAdapter.notifyItemRemoved(scrollPosition);
                        }

                        recyclerView.setVisibility(View.VISIBLE);

                        // Only errCode 0 is read as data; any other value shows loading_error.
                        if (response.body().getErrCode() == 0) {

                            try {
                                // A non-empty page appends rows and advances pageNumber. An empty
                                // page changes neither, and it leaves isLoading set, so scrolling
                                // requests nothing more after the last page. Example: page 3
                                // returns nothing after 20 rows; the placeholder goes, results
                                // stays at 20 and no message is shown.
                                if (response.body().getData().size() > 0) {
                                    results.addAll(response.body().getData());
                                    generalRuleAdapter.notifyDataSetChanged();
                                    pageNumber += 1;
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
                                loading.dismiss();

                                try{
                                    MDToast mdToast = MDToast.makeText(GeneralRoleActivity.this, e.toString(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                    // The toast is wrapped so that a failure to show it cannot
                                    // escape the callback; the same pattern repeats in every error
                                    // path.
                                    mdToast.show();}catch(Exception e1){}
                            }


                        } else {

                            // the loading view was already removed above
                            try{
                                MDToast mdToast = MDToast.makeText(GeneralRoleActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                mdToast.show();
                                }catch(Exception e){}

                            loading.dismiss();
                            isLoading = false;
                        }

                    } else {

                        // HTTP error status: the same placeholder cleanup runs, then loading_error
                        // is shown and isLoading is cleared so scrolling can retry.
                        if (pageNumber != 1) {
                            // remove loading view
                            try{
                                results.remove(results.size() - 1);
                                scrollPosition= results.size();
                            } catch( Exception ex) { }
                            generalRuleAdapter.notifyItemRemoved(scrollPosition);
                        }

                        loading.dismiss();

                        try{
                        MDToast mdToast = MDToast.makeText(GeneralRoleActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();}catch(Exception e){}
                        isLoading = false;
                    }
                }

                @Override
                public void onFailure(Call<ResponseListGeneralRole> call, Throwable t) {
                    if (requestResults != results) {
                        return;
                    }


                    if (pageNumber != 1) {
                        // remove loading view
                        try{
                            results.remove(results.size() - 1);
                            scrollPosition= results.size();
                        } catch( Exception ex) { }
                        generalRuleAdapter.notifyItemRemoved(scrollPosition);
                    }

                    loading.dismiss();
                    recyclerView.setVisibility(View.VISIBLE);

                    try{
                    MDToast mdToast = MDToast.makeText(GeneralRoleActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                    mdToast.show();}catch(Exception e1){}
                    isLoading = false;
                }
            });

        }catch(Exception e1){
            // Covers exceptions thrown while building or enqueuing the request; the cleanup runs
            // right away on the calling thread.
            if (pageNumber != 1) {
                // remove loading view
                try{
                    results.remove(results.size() - 1);
                    scrollPosition= results.size();
                } catch( Exception ex) { }
                generalRuleAdapter.notifyItemRemoved(scrollPosition);
            }

            loading.dismiss();
            recyclerView.setVisibility(View.VISIBLE);

            try{
                MDToast mdToast = MDToast.makeText(GeneralRoleActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();}catch(Exception e){}
            isLoading = false;
        }
    }

    @Override
    public void onClick(View v) {

        if(v.getId() == R.id.material_design_android_floating_action_menu ) {

            FragmentManager fm = getFragmentManager();

            CreateCutiFragment dialogFragment = new CreateCutiFragment();
            Bundle b = new Bundle();
            dialogFragment.setArguments(b);

            dialogFragment.show(fm, "Image Dialog");

        } else if (v.getId() == R.id.fab) {

            FragmentManager fm = getFragmentManager();

            CreateCutiFragment dialogFragment = new CreateCutiFragment();
            Bundle b = new Bundle();
            dialogFragment.setArguments(b);

            dialogFragment.show(fm, "Image Dialog");
        }
    }

    /**
     * Public entry point that repeats the onRefresh reset: a new results list and adapter, page 1,
     * then a fresh request, so older replies are dropped.
     */
    public void onUserSelectValue(String selectedValue){

        loading.show();
        pageNumber = 1;
        results = new ArrayList<>();
        generalRuleAdapter = new GeneralRuleAdapter( results, this );
        recyclerView.setAdapter(generalRuleAdapter);
        swiperefresh.setRefreshing(false);
        fetchDetailSummary();

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        String lang = PreferenceManager.getDefaultSharedPreferences(newBase).getString(
                newBase.getResources().getString(R.string.pref_bahasa),
                "");

        if(lang.equals("")||lang.equals(null))
            lang = "en";

        super.attachBaseContext(MyContextWrapper.changeLang(newBase, lang));
    }


    /**
     * ArrayAdapter for DataEmployee rows. getView inflates a new item_employe view on each call
     * rather than reusing convertView, and the holder field only points at the most recently bound
     * row.
     */
    private class EmployeAdapter extends ArrayAdapter<DataEmployee> {

        private Context context;
        ViewHolder holder = null;

        public EmployeAdapter(Context context, int resource, int textViewResourceId, List<DataEmployee> objects) {
            super(context, resource, textViewResourceId, objects);
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final DataEmployee data = getItem(position);

            // Inflating with a null parent drops the root element's layout_ attributes.
            View v = getLayoutInflater().inflate(R.layout.item_employe, null);
            v.setTag(holder = new GeneralRoleActivity.EmployeAdapter.ViewHolder());

            // Tapping the row saves pref_dayoff_flag as "1" and this employee's id, which
            // fetchDetailSummary sends as EmployeeId. It then opens another GeneralRoleActivity
            // with the employee as JSON in the "detail" extra.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                            .putString(getResources().getString(R.string.pref_dayoff_flag),"1")
                            .putString(getResources().getString(R.string.pref_employeeid_view), data.getEmployeeID().toString())
                            .apply();

                    Intent in = new Intent(getApplicationContext(), GeneralRoleActivity.class);
                    in.putExtra("detail", new Gson().toJson(data));
                    startActivity(in);
                }
            });

            holder.profil_role = (TextView) v.findViewById(R.id.profil_role);
            holder.mTxtJudul = (TextView) v.findViewById(R.id.mTxtJudul);
            holder.txtEmail = (TextView) v.findViewById(R.id.txtEmail);
            holder.txtPhone = (TextView) v.findViewById(R.id.txtPhone);
            holder.mMainLayout = (ConstraintLayout) v.findViewById(R.id.mMainLayout);

            // A missing NIK shows a single space, while a missing email or phone shows an empty
            // string.
            holder.profil_role.setText(data.getNik() != null ? data.getNik() : " ");
            holder.mTxtJudul.setText(data.getFirstName() + " " +data.getLastName());
            holder.txtEmail.setText(data.getEmail() != null ? data.getEmail() : "");
            holder.txtPhone.setText(data.getPhone() != null ? data.getPhone() : "");

            // Taps inside mMainLayout reach this listener rather than the row's. The same
            // preferences are written, but DetailEmployeActivity is opened instead.
            holder.mMainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                            .putString(getResources().getString(R.string.pref_dayoff_flag),"1")
                            .putString(getResources().getString(R.string.pref_employeeid_view), data.getEmployeeID().toString())
                            .apply();

                    Intent in = new Intent(getApplicationContext(), DetailEmployeActivity.class);
                    in.putExtra("detail", new Gson().toJson(data));
                    startActivity(in);
                }
            });
            return v;
        }

        private class ViewHolder {

            public TextView mTxtJudul, txtEmail, txtPhone, profil_role;
            public ConstraintLayout mMainLayout;

        }
    }

}
