/*
 * Shows the user's asset records as a paged list fetched from a Retrofit service, with
 * swipe-to-refresh and loading of further pages when the list is scrolled to its end. onCreate and
 * onRefresh reset pageNumber to 1 and empty the adapter before calling fetchDetailSummary, and
 * each successful non-empty page is appended to the adapter and advances pageNumber. The scroll
 * callbacks record nearListEnd and currentScrollState, and isScrollCompleted combines them with
 * loadmoreProcessComplete so a scroll-triggered load is not started while an earlier
 * scroll-triggered load is still pending. Every request rereads the token and the start, end and
 * search filters from default shared preferences. Tapping a row writes a flag preference and opens
 * TrackingActivity with that row serialized as JSON.
 */
package app.beltetec.hras;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.fragment.CreateCutiFragment;
import app.beltetec.hras.fragment.FilterAsetFragment;
import app.beltetec.hras.model.DataAset;
import app.beltetec.hras.model.ResponseAset;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.TypefaceUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyAssetsActivity extends AppCompatActivity implements Serializable, View.OnClickListener, AbsListView.OnScrollListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = ListCutiActivity.class.getSimpleName();
    TextView txtEmptyList;
    ListView recyclerView;
    SwipeRefreshLayout swiperefresh;
    private MessageDialog messageDialog;
    private Filter filter;
    /**
     * Set on every scroll callback; true once the last visible row is within two rows of the end
     * of the list.
     */
    private boolean nearListEnd;
    /**
     * Last scroll state reported by the list view; load-more only fires when it is
     * SCROLL_STATE_IDLE.
     */
    private int currentScrollState;
    private AsetAdapter asetAdapter;
    /**
     * The list handed to the adapter in onCreate. The response handler later points this field at
     * each received page, and addAll copies that page into the adapter's own list, so
     * asetAdapter.clear() is what empties the visible rows.
     */
    private List<DataAset> results = new ArrayList<>();

    /**
     * One-based page index sent as "page"; it advances only after a page with at least one record
     * arrives.
     */
    Integer pageNumber = 1;
    SweetAlertDialog loading;

    FloatingActionMenu mFloat;
    FloatingActionButton fab;
    /**
     * Starts true so the first scroll to the end may request a page; every response, failure or
     * request-building error sets it back to true.
     */
    private boolean loadmoreProcessComplete = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(this);
        setContentView(R.layout.activity_aset);
        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Avenir.otf");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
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
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#071f4b"));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        loading = new SweetAlertDialog(MyAssetsActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#071f4b"));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        // Shown before the first request; each outcome path of fetchDetailSummary dismisses it.
        loading.show();
        pageNumber = 1;
        results = new ArrayList<>();
        asetAdapter = new AsetAdapter(getApplicationContext(), R.layout.item_cuti, R.id.txtName, results);
        // With notify-on-change on, addAll and clear refresh the list view themselves.
        asetAdapter.setNotifyOnChange(true);
        recyclerView.setAdapter(asetAdapter);
        asetAdapter.clear();
        results.clear();
        // First request, for page 1 into the emptied adapter.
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
            // Opens FilterAsetFragment as a dialog with an empty argument bundle.
            case R.id.action_search:
                FragmentManager fm = getFragmentManager();
                FilterAsetFragment dialogFragment = new FilterAsetFragment();
                Bundle bundle = new Bundle();
                dialogFragment.setArguments(bundle);
                dialogFragment.show(fm, "Image Dialog");
                return true;
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onRefresh() {
        // Back to page 1 with no rows, so the fetched page replaces the list instead of being
        // appended to it.
        loading.show();
        pageNumber = 1;
        asetAdapter.clear();
        results.clear();
        fetchDetailSummary();
        // The request is asynchronous, so the swipe spinner stops right away and the loading
        // dialog shows progress until the response arrives.
        swiperefresh.setRefreshing(false);
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    private void fetchDetailSummary() {
        try {
            // Falls back to an empty string when no token is stored, and is passed as the first
            // argument of getAset.
            final String stoken = PreferenceManager.getDefaultSharedPreferences(MyAssetsActivity.this).getString(getResources().getString(R.string.pref_token), "");
            Map<String, String> jsonParams = new HashMap<String, String>();
            jsonParams.put("page", pageNumber.toString());
            // Page size is fixed at 50 rows per request.
            jsonParams.put("size", "50");
            // Each filter key is added only when its preference is non-empty, so an unset filter
            // sends no key at all.
            if (!PreferenceManager.getDefaultSharedPreferences(MyAssetsActivity.this).getString(getResources().getString(R.string.pref_dayoff_start), "").isEmpty()) {
                jsonParams.put("start", PreferenceManager.getDefaultSharedPreferences(MyAssetsActivity.this).getString(getResources().getString(R.string.pref_dayoff_start), ""));
            }

            if (!PreferenceManager.getDefaultSharedPreferences(MyAssetsActivity.this).getString(getResources().getString(R.string.pref_dayoff_end), "").isEmpty()) {
                jsonParams.put("end", PreferenceManager.getDefaultSharedPreferences(MyAssetsActivity.this).getString(getResources().getString(R.string.pref_dayoff_end), ""));
            }

            if (!PreferenceManager.getDefaultSharedPreferences(MyAssetsActivity.this).getString(getResources().getString(R.string.pref_dayoff_search), "").isEmpty()) {
                jsonParams.put("search", PreferenceManager.getDefaultSharedPreferences(MyAssetsActivity.this).getString(getResources().getString(R.string.pref_dayoff_search), ""));
            }

            Log.v(TAG, jsonParams.toString());

            // Built anew on every call, with the base URL taken from resources and Gson converting
            // the JSON response into ResponseAset.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            service.getAset(
                    stoken, jsonParams
            ).enqueue(new Callback<ResponseAset>() {
                @Override
                public void onResponse(Call<ResponseAset> call, Response<ResponseAset> response) {
                    // Cleared first so that, whatever the outcome below, the next scroll to the
                    // end may load again.
                    loadmoreProcessComplete = true;
                    if (response.isSuccessful()) {
                        recyclerView.setVisibility(View.VISIBLE);
                        // An error code of 0 is treated as success; any other value shows the
                        // server's error message.
                        if (response.body().getErrCode() == 0) {
                            try {
                                results = response.body().getData();
                                // An empty page leaves pageNumber unchanged, so the next scroll to
                                // the end requests the same page again.
                                if (results.size() > 0) {
                                    asetAdapter.addAll(results);
                                    asetAdapter.notifyDataSetChanged();
                                    recyclerView.invalidateViews();
                                    // For example, after pages 1 and 2 have each returned rows,
                                    // pageNumber is 3 and the next load asks for page 3.
                                    pageNumber++;
                                    txtEmptyList.setVisibility(asetAdapter.isEmpty() ? View.VISIBLE : View.GONE);
                                    loading.dismiss();

                                }
                                // Runs for empty and non-empty pages alike, so the empty label and
                                // dialog are updated even when nothing was added.
                                asetAdapter.notifyDataSetChanged();
                                txtEmptyList.setVisibility(asetAdapter.isEmpty() ? View.VISIBLE : View.GONE);
                                loading.dismiss();

                            } catch (Exception e) {
                                messageDialog.mShowMessageError(MyAssetsActivity.this, getResources().getString(R.string.title_gagal), response.body().getErrMessage());
                                loading.dismiss();
                            }
                        } else {
                            messageDialog.mShowMessageError(MyAssetsActivity.this, getResources().getString(R.string.title_gagal), response.body().getErrMessage());
                            loading.dismiss();
                        }
                    } else {
                        // An unsuccessful response has no body to read a message from
                        messageDialog.mShowMessageError(MyAssetsActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                        loading.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ResponseAset> call, Throwable t) {
                    // Reached on network or conversion failures, where there is no response body,
                    // so a fixed error text is shown.
                    loadmoreProcessComplete = true;
                    loading.dismiss();
                    recyclerView.setVisibility(View.VISIBLE);
                    messageDialog.mShowMessageError(MyAssetsActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                }
            });

        } catch (final Exception e) {
            loadmoreProcessComplete = true;
            loading.dismiss();
            recyclerView.setVisibility(View.VISIBLE);
            messageDialog.mShowMessageError(MyAssetsActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
        }
    }

    @Override
    public void onScroll(AbsListView view, int first, int visible, int total) {
        // Example: first 40, visible 8, total 50 gives 48 >= 48, so the list counts as near its
        // end.
        nearListEnd = first + visible >= total - 2;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollstate) {
        // Checked on every state change, so a load starts when scrolling comes to rest near the
        // end.
        currentScrollState = scrollstate;
        this.isScrollCompleted();
    }

    private void isScrollCompleted() {
        try {
            // All three conditions must hold; the flag is cleared before the fetch so further idle
            // events wait until a response or failure sets it back to true.
            if (this.loadmoreProcessComplete && this.nearListEnd && this.currentScrollState == SCROLL_STATE_IDLE) {
                this.loadmoreProcessComplete = false;
                fetchDetailSummary();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        // The floating menu and the fab both open the same CreateCutiFragment dialog with an empty
        // bundle.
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
        // Runs before onCreate, so the stored language preference is applied before any layout is
        // inflated.
        String bahasa = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        // An empty stored value falls back to "en".
        String language = bahasa.equals("") || bahasa.equals(null) ? "en" : bahasa;
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, language));
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Builds each asset row from item_aset by hand and makes the whole row and its main layout
     * open the tracking screen.
     */
    private class AsetAdapter extends ArrayAdapter<DataAset> {

        ViewHolder holder=null;
        private Context context;

        public AsetAdapter(Context context, int resource, int textViewResourceId, List<DataAset> objects) {
            super(context, resource, textViewResourceId, objects);
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The record for this row, captured by both click listeners below.
            final DataAset data = getItem(position);
            // A fresh row is inflated each time so the click listeners always carry this row's data
            View view = getLayoutInflater().inflate(R.layout.item_aset, null);
            holder=new ViewHolder();
            view.setTag(holder);
            // Sets the flag preference to "1" and starts TrackingActivity with the record as JSON
            // under the "detail" extra.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                            .putString(getResources().getString(R.string.pref_dayoff_flag), "1")
                            .apply();
                    Intent intent = new Intent(getApplicationContext(), TrackingActivity.class);
                    intent.putExtra("detail", new Gson().toJson(data));
                    startActivity(intent);
                }
            });

            holder.mTxtJudul = (TextView) view.findViewById(R.id.mTxtJudul);
            holder.txtDateCreated = (TextView) view.findViewById(R.id.txtDateCreated);
            holder.txtLastLocation = (TextView) view.findViewById(R.id.txtLastLocation);
            holder.mMainLayout = (ConstraintLayout) view.findViewById(R.id.mMainLayout);

            holder.mTxtJudul.setText(data.getName());
            // A null last location shows as empty text.
            holder.txtLastLocation.setText(data.getLastLocation()!=null?data.getLastLocation():"");
            // The creation date is formatted without its hour part; a null date leaves the field
            // empty.
            if (data.getDateCreated()!=null) {
                holder.txtDateCreated.setText(DefaultFormatter.changeFormatDateWithOutHour(data.getDateCreated()));
            }else {
                holder.txtDateCreated.setText("");
            }

            // Same action as the row listener, set on the inner layout so taps on it open the
            // tracking screen too.
            holder.mMainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                            .putString(getResources().getString(R.string.pref_dayoff_flag), "1")
                            .apply();
                    Intent intent = new Intent(getApplicationContext(), TrackingActivity.class);
                    intent.putExtra("detail", new Gson().toJson(data));
                    startActivity(intent);
                }
            });
            return view;
        }

        /**
         * Holds the four views looked up for one row; it is attached to that row as its tag.
         */
        private class ViewHolder{
            public ConstraintLayout mMainLayout;
            public TextView mTxtJudul;
            public TextView txtDateCreated;
            public TextView txtLastLocation;

        }
    }

}
