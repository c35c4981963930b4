/*
 * Shows a paged list of assets loaded from a remote API, with pull-to-refresh, load-more on
 * scroll, a filter dialog and dialogs for creating records. onResume and onRefresh reset the page
 * counter and the list, then call fetchDetailSummary. That method builds query parameters from
 * shared preferences and runs an asynchronous Retrofit call, whose callback appends rows to the
 * adapter and advances pageNumber. Scroll events set nearListEnd and, once the list goes idle,
 * fetch the next page, guarded by loadmoreProcessComplete. Tapping a row stores flag "1" before
 * opening TrackingActivity, so the next resume skips the reload once and resets the flag to "0".
 */
package app.beltetec.hras;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.fragment.CreateAssetFragment;
import app.beltetec.hras.fragment.CreateCutiFragment;
import app.beltetec.hras.fragment.FilterAsetFragment;
import app.beltetec.hras.model.DataAset;
import app.beltetec.hras.model.ResponseAset;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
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

public class AssetActivity extends AppCompatActivity implements Serializable, View.OnClickListener, AbsListView.OnScrollListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = ListCutiActivity.class.getSimpleName();

    SwipeRefreshLayout swiperefresh;
    ListView recyclerView;
    FloatingActionButton fab;
    FloatingActionMenu mFloat;
    TextView txtEmptyList;

    /**
     * Recreated in onResume on each full reload; the fetch callback appends each received page to
     * it, and onRefresh clears it.
     */
    private AsetAdapter assetAdapter; //To use this dataAdapter to display on UI
    /**
     * True when onScroll finds the last visible row within two rows of the end; read by
     * isScrollCompleted.
     */
    private boolean nearListEnd;
    private int currentScrollState;
    /**
     * Each successful response rebinds this to the page just received, so after the first load it
     * holds only the latest page, while the adapter keeps every row added so far.
     */
    private List<DataAset> results = new ArrayList<DataAset>();
    /**
     * 1-based page sent as "page". It is reset to 1 on reload or refresh and incremented only when
     * a non-empty page arrives, so after an empty page the next scroll asks for the same page
     * again.
     */
    Integer pageNumber = 1;
    /**
     * Load-more guard: isScrollCompleted sets it false before fetching, and every callback outcome
     * or synchronous failure sets it back to true; onResume and onRefresh fetch without changing
     * it.
     */
    private boolean loadmoreProcessComplete = true;
    /**
     * Non-cancelable progress dialog; each result path of fetchDetailSummary dismisses it.
     */
    SweetAlertDialog loading;
    private MessageDialog messageDialog;
    private Filter filter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyContextWrapper.refreshBahasa(this);
        setContentView(R.layout.activity_aset);

        if (getSupportActionBar() != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }

            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        SpannableStringBuilder cs = new SpannableStringBuilder(getResources().getString(R.string.aset));
        // The bold span covers the whole title, from index 0 to its length.
        cs.setSpan(new StyleSpan(Typeface.BOLD), 0, cs.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(cs);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        messageDialog = new MessageDialog();
        swiperefresh = findViewById(R.id.swiperefresh);
        recyclerView = findViewById(R.id.recyclerView);
        // Scroll callbacks go to onScroll and onScrollStateChanged, which drive paging.
        recyclerView.setOnScrollListener(this);
        fab = findViewById(R.id.fab);
        txtEmptyList = findViewById(R.id.txtEmptyList);
        mFloat = findViewById(R.id.material_design_android_floating_action_menu);
        mFloat.setOnClickListener(this);
        fab.setOnClickListener(this);
        swiperefresh.setOnRefreshListener(this);
        // Used by onRefresh; onResume replaces it with a new dialog whenever it reloads.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(Color.parseColor("#071f4b"));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_aseet, menu);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyContextWrapper.refreshBahasa(this);
        // The flag is "1" only after a row tap, set just before TrackingActivity is opened.
        String dayoff = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_flag), "");
        // Any value other than "1" triggers a full reload, including a missing flag read as "".
        if (!dayoff.equals("1")) {
            loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            loading.getProgressHelper().setBarColor(Color.parseColor("#071f4b"));
            loading.setTitleText(getResources().getString(R.string.loading));
            loading.setCancelable(false);
            loading.show();
            pageNumber = 1;
            results = new ArrayList<DataAset>();
            // getView inflates its own row layout and never calls the parent, so the layout and
            // text-view ids passed here are not used to draw rows.
            assetAdapter = new AssetActivity.AsetAdapter(getApplicationContext(), R.layout.item_cuti, R.id.txtName, results);
            assetAdapter.setNotifyOnChange(true);
            recyclerView.setAdapter(assetAdapter);
            // Both are cleared so the first page starts from an empty list.
            assetAdapter.clear();
            results.clear();
            fetchDetailSummary();

        } else {
            // Returning from a row's detail screen keeps the current list and position; writing
            // "0" makes the next resume reload as usual.
            PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString(getResources().getString(R.string.pref_dayoff_flag), "0").apply();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            case R.id.action_search:
                FragmentManager fm = AssetActivity.this.getFragmentManager();
                FilterAsetFragment dialogDetail = new FilterAsetFragment();
                Bundle args = new Bundle();
                dialogDetail.setArguments(args);
                dialogDetail.show(fm, "Image Dialog");
                return true;
            case R.id.action_asset:
                Intent iAsset = new Intent(getApplicationContext(), MyAssetsActivity.class);
                startActivity(iAsset);
                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        loading.show();
        pageNumber = 1;
        assetAdapter.clear();
        results.clear();
        fetchDetailSummary();
        swiperefresh.setRefreshing(false);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        super.onBackPressed();
    }

    /**
     * Requests page pageNumber with 50 rows per page, using the stored token. For example,
     * pageNumber 3 with no stored filters logs {page=3, size=50}; a stored search value adds
     * "search". A new Retrofit instance is built on each call.
     */
    private void fetchDetailSummary() {
        try {
            String token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
            Map<String, String> mapParam = new HashMap<>();
            mapParam.put("page", pageNumber.toString());
            mapParam.put("size", "50");
            // Each filter (start, end, search) is sent only when its stored value is non-empty, so
            // an empty preference sends nothing.
            if (!PreferenceManager.getDefaultSharedPreferences(AssetActivity.this).getString(getResources().getString(R.string.pref_dayoff_start), "").isEmpty()) {
                mapParam.put("start", PreferenceManager.getDefaultSharedPreferences(AssetActivity.this).getString(getResources().getString(R.string.pref_dayoff_start), ""));
            }
            if (!PreferenceManager.getDefaultSharedPreferences(AssetActivity.this).getString(getResources().getString(R.string.pref_dayoff_end), "").isEmpty()) {
                mapParam.put("end", PreferenceManager.getDefaultSharedPreferences(AssetActivity.this).getString(getResources().getString(R.string.pref_dayoff_end), ""));
            }
            if (!PreferenceManager.getDefaultSharedPreferences(AssetActivity.this).getString(getResources().getString(R.string.pref_dayoff_search), "").isEmpty()) {
                mapParam.put("search", PreferenceManager.getDefaultSharedPreferences(AssetActivity.this).getString(getResources().getString(R.string.pref_dayoff_search), ""));
            }
            Log.v(TAG, mapParam.toString());
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseAset> call = api.getAset(token, mapParam);
            call.enqueue(new Callback<ResponseAset>() {
                @Override
                public void onResponse(Call<ResponseAset> call, Response<ResponseAset> response) {
                    // Cleared first so that load-more can resume whatever the outcome.
                    loadmoreProcessComplete = true;
                    if (response.isSuccessful()) {
                        recyclerView.setVisibility(View.VISIBLE);

                        // Only errCode 0 counts as success; any other code shows the server's
                        // errMessage.
                        if (response.body().getErrCode() == 0) {
                            try {

                                results = response.body().getData();

                                // A page is appended and the page number advanced only when it has
                                // rows; an empty page leaves both unchanged.
                                if (results.size() > 0) {
                                    assetAdapter.addAll(results);
                                    assetAdapter.notifyDataSetChanged();
                                    recyclerView.invalidateViews();
                                    pageNumber += 1;
                                    txtEmptyList.setVisibility(assetAdapter.isEmpty() ? View.VISIBLE : View.GONE);

                                    loading.dismiss();
                                }

                                // Also runs for an empty page, so an empty first page shows
                                // txtEmptyList.
                                assetAdapter.notifyDataSetChanged();
                                txtEmptyList.setVisibility(assetAdapter.isEmpty() ? View.VISIBLE : View.GONE);

                                loading.dismiss();
                            } catch (Exception e) {
                                messageDialog.mShowMessageError(AssetActivity.this, "GAGAL", response.body().getErrMessage());
                                loading.dismiss();
                            }

                        } else {
                            messageDialog.mShowMessageError(AssetActivity.this, "GAGAL", response.body().getErrMessage());
                            loading.dismiss();
                        }

                    } else {
                        // A non-2xx HTTP response shows a snackbar instead of a dialog.
                        loading.dismiss();
                        Snackbar.make(getWindow().getDecorView(), R.string.loading_error, Snackbar.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseAset> call, Throwable t) {
                    loadmoreProcessComplete = true;
                    loading.dismiss();
                    recyclerView.setVisibility(View.VISIBLE);
                    messageDialog.mShowMessageError(AssetActivity.this, "GAGAL", getResources().getString(R.string.loading_error));
                }
            });
        } catch (Exception e) {
            loadmoreProcessComplete = true;
            loading.dismiss();
            recyclerView.setVisibility(View.VISIBLE);
            messageDialog.mShowMessageError(AssetActivity.this, "GAGAL", getResources().getString(R.string.loading_error));
        }

    }


    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: firstVisibleItem 40, visibleItemCount 8, totalItemCount 50 gives lastItem 48,
        // which is at least 48, so nearListEnd becomes true. With an empty list, any lastItem
        // satisfies the test.
        final int lastItem = firstVisibleItem + visibleItemCount;

        if (lastItem >= totalItemCount - 2) {
            nearListEnd = true;
        } else
            nearListEnd = false;

    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        currentScrollState = scrollState;
        isScrollCompleted();
    }

    /**
     * Fetches the next page only when no load-more is in flight, the end is near and the list is
     * idle. Clearing the guard before the call blocks a second request until the callback sets it
     * back.
     */
    private void isScrollCompleted() {
        try {
            if (this.loadmoreProcessComplete && nearListEnd && this.currentScrollState == SCROLL_STATE_IDLE) {
                this.loadmoreProcessComplete = false;
                fetchDetailSummary();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.material_design_android_floating_action_menu) {
            FragmentManager fm = AssetActivity.this.getFragmentManager();
            CreateCutiFragment dialogDetail = new CreateCutiFragment();
            Bundle args = new Bundle();
            dialogDetail.setArguments(args);
            dialogDetail.show(fm, "Image Dialog");
        } else if (view.getId() == R.id.fab) {
            FragmentManager fm = AssetActivity.this.getFragmentManager();
            CreateAssetFragment dialogDetail = new CreateAssetFragment();
            Bundle args = new Bundle();
            dialogDetail.setArguments(args);
            dialogDetail.show(fm, "Image Dialog");
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        String bahasaP = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, bahasaP.equals("") || bahasaP.equals(null) ? "en" : bahasaP));
    }

    /**
     * Draws each asset as a row and opens the tracking screen for the tapped item.
     */
    private class AsetAdapter extends ArrayAdapter<DataAset> {
        private Context context;
        /**
         * Replaced by a new holder on every getView call; it only gives names to the row's views.
         */
        ViewHolder holder = null;

        public AsetAdapter(Context context, int resource, int textViewResourceId, List<DataAset> objects) {
            super(context, resource, textViewResourceId, objects);
            this.context = context;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final DataAset data = getItem(position);

            LayoutInflater inflater = getLayoutInflater();
            convertView = inflater.inflate(R.layout.item_aset, null);

            convertView.setTag(holder = new ViewHolder());

            // The row and its inner layout both get this handler. Setting flag "1" makes onResume
            // skip the reload after TrackingActivity returns.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString(getResources().getString(R.string.pref_dayoff_flag), "1").apply();
                    Intent trackingIntent = new Intent(getApplicationContext(), TrackingActivity.class);
                    // The whole item is passed as JSON in the "detail" extra.
                    trackingIntent.putExtra("detail", new Gson().toJson(data));
                    startActivity(trackingIntent);
                }
            });

            holder.mTxtJudul = (TextView) convertView.findViewById(R.id.mTxtJudul);
            holder.txtDateCreated = (TextView) convertView.findViewById(R.id.txtDateCreated);
            holder.txtLastLocation = (TextView) convertView.findViewById(R.id.txtLastLocation);
            holder.mMainLayout = (ConstraintLayout) convertView.findViewById(R.id.mMainLayout);

            holder.mTxtJudul.setText(data.getName());
            // A null location or date shows as empty text; a date is shown without its time part.
            holder.txtLastLocation.setText(data.getLastLocation() != null ? data.getLastLocation() : "");
            if (data.getDateCreated() != null) {
                holder.txtDateCreated.setText(DefaultFormatter.changeFormatDateWithOutHour(data.getDateCreated()));
            } else {
                holder.txtDateCreated.setText("");
            }
            holder.mMainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString(getResources().getString(R.string.pref_dayoff_flag), "1").apply();
                    Intent trackingIntent = new Intent(getApplicationContext(), TrackingActivity.class);
                    trackingIntent.putExtra("detail", new Gson().toJson(data));
                    startActivity(trackingIntent);
                }
            });

            return convertView;

        }

        /**
         * Holds references to the four views of one inflated row.
         */
        private class ViewHolder {
            public TextView mTxtJudul;
            public TextView txtDateCreated;
            public TextView txtLastLocation;
            public ConstraintLayout mMainLayout;
        }

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
