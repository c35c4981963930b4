/*
 * Shows a paged list of tracking entries loaded from a remote API, with pull-to-refresh, load-more
 * on scroll and floating buttons that open a CreateCutiFragment dialog. onCreate builds the views
 * and an empty adapter, then calls fetchDetailSummary for page 1. Each successful, non-empty page
 * is appended to the adapter and advances pageNumber. The scroll callbacks record nearListEnd and
 * currentScrollState, and isScrollCompleted requests the next page only when the list is idle near
 * its end and loadmoreProcessComplete shows no request in flight. onRefresh resets the page and
 * clears the rows before fetching again, and query filters come from default shared preferences.
 */
package app.beltetec.hras;

import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.CreateCutiFragment;
import app.beltetec.hras.model.DataTracking;
import app.beltetec.hras.model.ResponseTracking;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.TypefaceUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.Serializable;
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
 * Acts as its own click, scroll and refresh listener, so the FAB, list and swipe layout all route
 * their events to methods in this class.
 */
public class TrackingActivity extends AppCompatActivity implements Serializable, View.OnClickListener, AbsListView.OnScrollListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "ListCutiActivity";
    /**
     * Starts as the list handed to the adapter; onResponse reassigns it to each page's data, while
     * the rows themselves are cleared through trackingAdapter.clear().
     */
    private List<DataTracking> results = new ArrayList<>();
    SwipeRefreshLayout swiperefresh;
    ListView recyclerView;
    private MessageDialog messageDialog;
    SweetAlertDialog loading;
    TextView txtEmptyList;
    FloatingActionButton fab;
    FloatingActionMenu mFloat;
    /**
     * One-based page sent as the "page" query value; it advances only after a page with at least
     * one item, so an empty page is requested again on the next load-more.
     */
    Integer pageNumber = 1;
    /**
     * True while no load-more request is pending; isScrollCompleted sets it false before fetching,
     * and every callback and the catch path set it back to true.
     */
    private boolean loadmoreProcessComplete = true;
    private int currentScrollState;
    /**
     * True when the last visible row is within two rows of the end of the list, as computed in
     * onScroll.
     */
    private boolean nearListEnd;
    private TrackingAdapter trackingAdapter;
    private Filter filter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(TrackingActivity.this);
        setContentView(R.layout.activity_tracking);

        SpannableStringBuilder text = new SpannableStringBuilder(getResources().getString(R.string.tracking));
        final StyleSpan bss = new StyleSpan(Typeface.BOLD); // Span to make text bold
        // The bold span covers the whole title string, from index 0 to its length.
        text.setSpan(bss, 0, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(text);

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
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Avenir.otf");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));

        messageDialog = new MessageDialog();

        swiperefresh = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        recyclerView = (ListView) findViewById(R.id.recyclerView);
        recyclerView.setOnScrollListener(this);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        txtEmptyList = (TextView) findViewById(R.id.txtEmptyList);
        mFloat = (FloatingActionMenu) findViewById(R.id.material_design_android_floating_action_menu);
        mFloat.setOnClickListener(this);
        fab.setOnClickListener(this);


        swiperefresh.setOnRefreshListener(this);
        loading = new SweetAlertDialog(TrackingActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        // Not cancelable, so the dialog stays up until a response, failure or exception path
        // dismisses it.
        loading.show();

        pageNumber = 1;
        results = new ArrayList<>();
        trackingAdapter = new TrackingAdapter(getApplicationContext(), R.layout.item_cuti, R.id.txtName, results);
        // With notify-on-change set, addAll and clear on the adapter refresh the ListView
        // themselves.
        trackingAdapter.setNotifyOnChange(true);
        recyclerView.setAdapter(trackingAdapter);
        trackingAdapter.clear();
        results.clear();
        fetchDetailSummary();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyContextWrapper.refreshBahasa(TrackingActivity.this);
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
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


    @Override
    public void onRefresh() {
        // Restarts from page 1 and empties the rows first, so the fetched page replaces the list
        // rather than being appended to it.
        loading.show();
        pageNumber = 1;
        trackingAdapter.clear();
        results.clear();
        fetchDetailSummary();
        // The call is asynchronous, so the swipe spinner is stopped straight away and the loading
        // dialog shows progress until the response arrives.
        swiperefresh.setRefreshing(false);
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * Builds the query map: page and a fixed size of 50 are always sent, while start, end and
     * search are added only when their preferences are non-empty. For example, pageNumber 3 with
     * only a start date saved gives {page=3, size=50, start=...}. The token is read from
     * preferences with "" as the default and passed as is.
     */
    private void fetchDetailSummary() {
        try {
            String token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
            final Map<String, String> data;
            data = new HashMap<>();
            data.put("page", pageNumber.toString());
            data.put("size", "50");
            if (!PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_start), "").isEmpty()) {
                data.put("start", PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_start), ""));
            }
            if (!PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_end), "").isEmpty()) {
                data.put("end", PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_end), ""));
            }
            if (!PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search), "").isEmpty()) {
                data.put("search", PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_search), ""));
            }

            // Logs the full query map, including any search text, at verbose level.
            Log.v(TAG, data.toString());
            // A new client and Retrofit instance are built on every call, with connect, read and
            // write timeouts of AppConstants.TIMEOUT_REQUEST seconds.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(this.getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface apiService = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseTracking> call = apiService.getTracking(token, data);
            // enqueue runs the request off the main thread; on Android, Retrofit delivers these
            // callbacks on the main thread, so they can update views directly.
            call.enqueue(new Callback<ResponseTracking>() {
                @Override
                public void onResponse(Call<ResponseTracking> call, Response<ResponseTracking> response) {
                    // Re-enables load-more whatever the outcome of this response.
                    loadmoreProcessComplete = true;
                    if (response.isSuccessful()) {
                        recyclerView.setVisibility(View.VISIBLE);
                        // An errCode of 0 marks success at the application level; any other code
                        // shows the server's errMessage.
                        if (response.body().getErrCode() == 0) {
                            try {
                                results = response.body().getData();
                                // Only a non-empty page is appended and moves the page on. For
                                // example, if page 2 returns 50 items, the rows go from 50 to 100
                                // and pageNumber becomes 3; an empty page leaves pageNumber
                                // unchanged.
                                if(results.size() > 0) {
                                    trackingAdapter.addAll(results);
                                    trackingAdapter.notifyDataSetChanged();
                                    recyclerView.invalidateViews();
                                    pageNumber += 1;
                                    txtEmptyList.setVisibility(trackingAdapter.isEmpty() == true ? View.VISIBLE : View.GONE);
                                    loading.dismiss();
                                }
                                // Runs for empty and non-empty pages alike, so the empty-list text
                                // appears when the adapter holds no rows, such as when page 1
                                // returns zero items.
                                trackingAdapter.notifyDataSetChanged();
                                txtEmptyList.setVisibility(trackingAdapter.isEmpty() == true ? View.VISIBLE : View.GONE);
                                loading.dismiss();
                            } catch (Exception e) {
                                // Reached when handling the body throws, for instance when getData
                                // returns null and size() fails; the server's errMessage is shown.
                                messageDialog.mShowMessageError(TrackingActivity.this, getResources().getString(R.string.title_gagal), response.body().getErrMessage());
                                loading.dismiss();
                            }
                        } else {
                            messageDialog.mShowMessageError(TrackingActivity.this, getResources().getString(R.string.title_gagal), response.body().getErrMessage());
                            loading.dismiss();
                        }
                    } else {
                        // An unsuccessful response carries no parsed body
                        loading.dismiss();
                        messageDialog.mShowMessageError(TrackingActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                    }
                }

                @Override
                public void onFailure(Call<ResponseTracking> call, Throwable t) {
                    // Network errors and timeouts land here; the flag is reset so a later scroll
                    // can retry the same page.
                    loadmoreProcessComplete = true;
                    loading.dismiss();
                    recyclerView.setVisibility(View.VISIBLE);
                    messageDialog.mShowMessageError(TrackingActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                }
            });
        } catch (Exception e) {
            // Catches errors thrown while building or queuing the request, before any callback can
            // run.
            loadmoreProcessComplete = true;
            loading.dismiss();
            recyclerView.setVisibility(View.VISIBLE);
            messageDialog.mShowMessageError(TrackingActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: with firstVisibleItem 40, visibleItemCount 9 and totalItemCount 50, 49 >= 48 is
        // true. An empty list gives 0 >= -2, which is also true.
        nearListEnd = (firstVisibleItem + visibleItemCount >= totalItemCount - 2);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        currentScrollState = scrollState;
        // Checked on every state change, so a load can start once scrolling settles to idle.
        isScrollCompleted();
    }

    private void isScrollCompleted() {
        try {
            // The flag is cleared before the fetch, so further idle events cannot start a
            // duplicate request until a callback sets it back.
            if (loadmoreProcessComplete && nearListEnd && currentScrollState == SCROLL_STATE_IDLE) {
                loadmoreProcessComplete = false;
                fetchDetailSummary();
            }
        } catch (Exception e) {

        }

    }

    /**
     * Builds each row from a DataTracking item, showing the destination holder ID, a formatted
     * date, a coloured status label and a position-based icon.
     */
    private class TrackingAdapter extends ArrayAdapter<DataTracking> {
        private Context context;
        ViewHolder holder = null;

        public TrackingAdapter(Context context, int resource, int textViewResourceId, List<DataTracking> objects) {
            super(context, resource, textViewResourceId, objects);
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final DataTracking item = getItem(position);
            LayoutInflater inflater = getLayoutInflater();
            // Inflates item_flow for each row and tags it with a fresh ViewHolder.
            View v = inflater.inflate(R.layout.item_flow, null);

            holder = new ViewHolder();
            v.setTag(holder);

            holder.txtTanggal = (TextView) v.findViewById(R.id.txtTanggal);
            holder.txtName = (TextView) v.findViewById(R.id.txtName);
            holder.txtStage = (TextView) v.findViewById(R.id.txtStage);
            holder.profile_image = (ImageView) v.findViewById(R.id.profile_image);

            holder.txtName.setText(item.getDestinationHolderID().toString());
            // A null date leaves the date field blank instead of formatting it.
            if(item.getDate() != null) {
                holder.txtTanggal.setText(DefaultFormatter.changeFormatDate(item.getDate()));
            } else {
                holder.txtTanggal.setText("");
            }

            // isAccepted has three states: null gives title_menunggu on gray, true gives
            // title_disetujui on green, and false gives title_menunggu on red.
            if(item.getIsAccepted() == null) {
                holder.txtStage.setText(getResources().getString(R.string.title_menunggu));
                holder.txtStage.setBackgroundResource(R.drawable.rounded_gray);
                holder.txtStage.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            } else if(item.getIsAccepted() == true) {
                holder.txtStage.setText(getResources().getString(R.string.title_disetujui));
                holder.txtStage.setBackgroundResource(R.drawable.rounded_green);
                holder.txtStage.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            } else {
                holder.txtStage.setText(getResources().getString(R.string.title_menunggu));
                holder.txtStage.setBackgroundResource(R.drawable.rounded_red);
                holder.txtStage.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            }

            // The first row gets ic_flow_1 and every later row gets ic_flow_2.
            if(position == 0){
                holder.profile_image.setBackgroundResource(R.drawable.ic_flow_1);
            } else {
                holder.profile_image.setBackgroundResource(R.drawable.ic_flow_2);
            }

            return v;
        }

        private class ViewHolder {
            public TextView txtTanggal, txtName, txtStage;
            public ImageView profile_image;
            public ConstraintLayout mMainLayout ;
        }
    }

    @Override
    public void onClick(View v) {
        // Both the floating action menu and the fab open the same CreateCutiFragment with an empty
        // bundle, using the platform FragmentManager and the tag "Image Dialog".
        if (v.getId() == R.id.material_design_android_floating_action_menu) {
            FragmentManager fm = getFragmentManager();
            CreateCutiFragment dialogFragment = new CreateCutiFragment();
            Bundle bundle = new Bundle();
            dialogFragment.setArguments(bundle);
            dialogFragment.show(fm, "Image Dialog");
        } else if (v.getId() == R.id.fab) {
            FragmentManager fm = getFragmentManager();
            CreateCutiFragment dialogFragment = new CreateCutiFragment();
            Bundle bundle = new Bundle();
            dialogFragment.setArguments(bundle);
            dialogFragment.show(fm, "Image Dialog");
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate; the stored pref_bahasa code is applied to the base context through
        // MyContextWrapper.changeLang.
        String CodeBahasa = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        if (CodeBahasa.equals("") || CodeBahasa.equals(null)) {
            // An empty stored code falls back to "en".
            CodeBahasa = "en";
        }
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, CodeBahasa));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds no items; returning true keeps the options menu enabled.
        return true;
    }
}
