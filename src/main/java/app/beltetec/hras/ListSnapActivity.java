/*
 * Shows the signed-in user's snaps from a remote service in a ListView, with a search box,
 * pull-to-refresh and a button that opens a dialog fragment for creating a snap. Each load sends
 * two requests to the same endpoint with the stored email. mGetNews fills the adapter that the
 * list shows, and mGetAllResult keeps a separate copy in mArrayList that searches filter from.
 * results, mArrayList, mFilteredList and snapAdapter are shared state: onCreate, onRefresh and
 * onUserSelectValue clear it before reloading, and mFilterCategory replaces the adapter and list
 * before filtering. The stored language is applied in attachBaseContext and refreshed again on
 * create and resume.
 */
package app.beltetec.hras;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.MenuItemCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.fragment.CreateSnapFragment;
import app.beltetec.hras.model.ResponseSnap;
import app.beltetec.hras.model.ResultItem;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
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
 * Acts as the list's scroll listener for paging and as the swipe layout's refresh listener; both
 * are registered in onCreate.
 */
public class ListSnapActivity extends AppCompatActivity implements View.OnClickListener, AbsListView.OnScrollListener,
        SwipeRefreshLayout.OnRefreshListener{

    ListView recyclerView ;
    TextView txtEmptyList;
    SwipeRefreshLayout swiperefresh;
    FloatingActionButton floatingActionButton ; //fab

    /**
     * Replaced whenever a search runs or onUserSelectValue resets the list, so code always goes
     * through this field rather than keeping its own reference.
     */
    private SnapAdapter snapAdapter;

    /**
     * Backs the adapter created in onCreate, but mGetNews later points this field at each
     * response's list; rows reach the screen by being copied in with addAll.
     */
    private List<ResultItem> results = new ArrayList<ResultItem>();
    /**
     * Full unfiltered copy filled by mGetAllResult; searches read from it, and the "all" case
     * makes mFilteredList refer to this same list.
     */
    private List<ResultItem> mArrayList = new ArrayList<>();
    private List<ResultItem> mFilteredList = new ArrayList<>();
    private Filter filter;

    /**
     * Only decides whether the loading animation is shown and hidden; it goes up after each
     * non-empty load but is not sent with the request.
     */
    Integer pageNumber = 1;
    /**
     * Set by onScroll and read by isScrollCompleted.
     */
    private boolean nearListEnd;
    private int currentScrollState;
    /**
     * True after a full reload and false after a search, so paging does not start while filtered
     * results are shown.
     */
    private boolean isScroll = false;
    /**
     * Starts false, is cleared when a scroll-triggered load begins, and is set true only when a
     * search submit throws; isScrollCompleted needs it true.
     */
    private boolean loadmoreProcessComplete = false;
    private LinearLayout mLayoutAnimation ;
    /**
     * Non-cancelable progress dialog; only the mGetNews callbacks and error paths dismiss it, not
     * mGetAllResult.
     */
    SweetAlertDialog loading;
    private MessageDialog messageDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Applies the stored language before any strings are read for the action bar title below.
        MyContextWrapper.refreshBahasa(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));

        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        // Bolds the whole title by spanning from 0 to the string's length.
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.snap));
        SS.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        setContentView(R.layout.activity_snap);

        messageDialog = new MessageDialog();

        swiperefresh = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        recyclerView = (ListView) findViewById(R.id.recyclerView);
        recyclerView.setDividerHeight(0);
        recyclerView.setOnScrollListener(this);
        txtEmptyList = (TextView) findViewById(R.id.txtEmptyList);
        mLayoutAnimation = (LinearLayout) findViewById(R.id.mLayoutAnimation);
        floatingActionButton = (FloatingActionButton) findViewById(R.id.fab);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreateSnapFragment createSnapFragment = new CreateSnapFragment();
                createSnapFragment.show(getSupportFragmentManager(), "");
            }
        });
        swiperefresh.setOnRefreshListener(this);
        // Created once and reused; onRefresh and onUserSelectValue show it again.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        loading.show();

        pageNumber = 1;
        results = new ArrayList<ResultItem>();
        // The adapter is backed by the fresh results list; the clear calls after it empty every
        // list so the two requests below start from nothing.
        snapAdapter = new SnapAdapter(getApplicationContext(), R.layout.item_snap,R.id.mTxtName, results); // Create the adapter.
        snapAdapter.setNotifyOnChange(true);
        recyclerView.setAdapter(snapAdapter);        	// Set the adapter for the list view.
        snapAdapter.clear();
        mArrayList.clear();
        results.clear();
        mFilteredList.clear();
        // Both requests hit the same endpoint with the same email: the first fills the visible
        // list, the second fills mArrayList for search. They complete independently and in either
        // order.
        mGetNews();
        mGetAllResult();
        // Paging is enabled only after the initial load has been issued.
        isScroll = true;

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_news, menu);

        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        // The menu's action view must be the AppCompat SearchView, or this cast throws.
        androidx.appcompat.widget.SearchView searchView = (androidx.appcompat.widget.SearchView) MenuItemCompat.getActionView(searchMenuItem);
        search(searchView);

        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyContextWrapper.refreshBahasa(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        switch (id){
            // The up arrow closes the activity rather than navigating to a parent.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    private void search(androidx.appcompat.widget.SearchView searchView) {
        searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                try {
                    // Filters locally against mArrayList, with no request. Returning false lets
                    // the SearchView also run its default submit handling.
                    mFilterCategory(query);
                } catch (Exception e){
                    loadmoreProcessComplete = true;
                    Snackbar.make(getWindow().getDecorView(), R.string.loading_error, Snackbar.LENGTH_LONG).show();
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the query restores every item by filtering with the reserved value
                // "all"; non-empty edits do nothing until submitted.
                if(newText.isEmpty()){
                    mFilterCategory("all");
                }
                return true;
            }
        });
    }

    /**
     * Installs a new adapter over a new empty list and fills it through mFilter. Paging is turned
     * off so that scrolling the filtered rows does not append server pages.
     */
    void mFilterCategory(String category){
        isScroll = false;
        pageNumber = 1;
        mFilteredList = new ArrayList<>();
        snapAdapter = new SnapAdapter(getApplicationContext(), R.layout.item_snap,R.id.mTxtName, mFilteredList); // Create the adapter.
        snapAdapter.setNotifyOnChange(true);
        recyclerView.setAdapter(snapAdapter);        	// Set the adapter for the list view.
        snapAdapter.clear();
        mFilteredList.clear();

        mFilter(category);
    }

    public void mFilter(String category){
        // "all" skips matching and shows the whole cached list, so searching for the literal text
        // all also returns everything.
        if(category.equals("all")){
            mFilteredList = mArrayList;
        }else{
            ArrayList<ResultItem> filteredList = new ArrayList<>();
            for (ResultItem item : mArrayList) {
                // Matches case-insensitively as a substring of the file path. Example: the query
                // Jan becomes jan and matches a path ending in receipt_jan.jpg but not one ending
                // in feb.jpg.
                String filename = Validation.replaceNull(item.getFilePath()).toLowerCase();
                if (filename.contains(category.toLowerCase())) {
                    filteredList.add(item);
                }
            }
            mFilteredList = filteredList;
        }
        if (mFilteredList.size()>0) {
            // addAll copies the items into the adapter's own list, so mFilteredList can refer to
            // mArrayList without the adapter sharing it.
            snapAdapter.addAll(mFilteredList);
            snapAdapter.notifyDataSetChanged();
            recyclerView.invalidateViews();
            pageNumber++;
            txtEmptyList.setVisibility(snapAdapter.isEmpty() ? View.VISIBLE : View.GONE);
        }
        // Runs even when nothing matched, so the empty-list text appears for a zero-result search.
        snapAdapter.notifyDataSetChanged();
        txtEmptyList.setVisibility(snapAdapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRefresh() {
        // Resets and reloads the same way onCreate does. The swipe spinner is stopped at once, and
        // the blocking dialog is shown instead while the requests run.
        pageNumber = 1;
        snapAdapter.clear();
        results.clear();
        mArrayList.clear();
        mFilteredList.clear();
        mGetNews();
        mGetAllResult();
        isScroll = true;
        swiperefresh.setRefreshing(false);
        loading.show();
    }

    @Override
    public void onBackPressed() {
        // Finishes explicitly before the default back handling.
        finish();
        super.onBackPressed();
    }

    private void mGetNews(){
        try {
            // The animation appears only while pageNumber is 1, and each callback path hides it
            // only if pageNumber is still 1 at that moment.
            if (pageNumber == 1) mLayoutAnimation.setVisibility(View.VISIBLE);

            Map<String, String> params = new HashMap<String, String>();
            // The email comes from default preferences and passes through getFirstString, with an
            // empty default when nothing is stored.
            params.put("email", Validation.getFirstString(PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_email), "")));

            // Each call builds a new client and Retrofit instance, with the same AppConstants
            // timeout, in seconds, for connect, read and write.
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            final Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url_snap))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();

            RegisterAPIInterface mServiceAPI = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseSnap> call = mServiceAPI.mGetSnap(params);
            call.enqueue(new Callback<ResponseSnap>() {
                @Override
                public void onResponse(Call<ResponseSnap> call, Response<ResponseSnap> data) {
                    try {
                        if (pageNumber==1){
                            mLayoutAnimation.setVisibility(View.GONE);
                        }
                        recyclerView.setVisibility(View.VISIBLE);
                        // HTTP success is not enough: the body's status must also equal the
                        // response_success string. Otherwise only the empty-text visibility is
                        // updated.
                        if (data.isSuccessful()) {
                            loading.dismiss();
                            String status = data.body().getStatus();
                            if (status.equals(getResources().getString(R.string.response_success))){
                                try {
                                    // The field now points at the response's list, and its items
                                    // reach the display through addAll.
                                    results = data.body().getResult();
                                    if(results.size() > 0) {
                                        snapAdapter.addAll(results);
                                        snapAdapter.notifyDataSetChanged();
                                        recyclerView.invalidateViews();
                                        // Appends to whatever the adapter already holds; callers
                                        // that want a fresh list clear the adapter first.
                                        pageNumber++;
                                        txtEmptyList.setVisibility(snapAdapter.isEmpty() ? View.VISIBLE : View.GONE);
                                    }
                                    snapAdapter.notifyDataSetChanged();
                                    txtEmptyList.setVisibility(snapAdapter.isEmpty() ? View.VISIBLE : View.GONE);
                                } catch (Exception e) {
                                }
                            }else{
                                txtEmptyList.setVisibility(snapAdapter.isEmpty() ? View.VISIBLE : View.GONE);
                            }

                        } else {
                            loading.dismiss();
                            txtEmptyList.setVisibility(snapAdapter.isEmpty() ? View.VISIBLE : View.GONE);
                        }
                    }catch (Exception e){
                        loading.dismiss();
                        txtEmptyList.setVisibility(snapAdapter.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }
                @Override
                public void onFailure(Call<ResponseSnap> call,Throwable t) {
                    loading.dismiss();
                    if (pageNumber==1){
                        mLayoutAnimation.setVisibility(View.GONE);
                    }
                    recyclerView.setVisibility(View.VISIBLE);
                    MDToast mdToast = MDToast.makeText(ListSnapActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                    mdToast.show();
                }
            });

        } catch (Exception e){
            loading.dismiss();
            if (pageNumber==1){
                mLayoutAnimation.setVisibility(View.GONE);
            }
            recyclerView.setVisibility(View.VISIBLE);
            MDToast mdToast = MDToast.makeText(ListSnapActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
            mdToast.show();
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItem) {
        // True when the last visible row is within two of the total. Example: first 5, visible 6,
        // total 12 gives 11 >= 10, true; with total 14 it gives 11 >= 12, false.
        nearListEnd = ((firstVisibleItem + visibleItemCount) >= (totalItem-2));
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        // The check runs only on scroll state changes, so a load is considered when scrolling
        // settles to idle.
        this.currentScrollState = i;
        this.isScrollCompleted();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    private void isScrollCompleted() {
        try {
            // All four conditions must hold: the flag is set, the end is near, scrolling is idle
            // and no search is active. The flag is cleared before the request so repeated idle
            // events do not start overlapping loads.
            if (loadmoreProcessComplete && this.nearListEnd && this.currentScrollState == SCROLL_STATE_IDLE && isScroll) {
                loadmoreProcessComplete = false;
                mGetNews();
            }
        }catch (Exception e){

        }
    }

    /**
     * A button click handler for the floating action menu button.
     * @param v the clicked view.
     */
    @Override
    public void onClick(View v) {
        // Both ids lead to the same activity.
        if(v.getId() == R.id.material_design_android_floating_action_menu) {
            Intent intent = new Intent(this, CreateReimbursementActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.fab) {
            Intent intent = new Intent(this, CreateReimbursementActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Same request as mGetNews, but the result only replaces mArrayList; it changes no views apart
     * from the error toast and does not dismiss the loading dialog.
     */
    private void mGetAllResult(){
        try {
            if (pageNumber == 1) mLayoutAnimation.setVisibility(View.VISIBLE);

            Map<String, String> params = new HashMap<String, String>();
            params.put("email", Validation.getFirstString(PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_email), "")));

            OkHttpClient client = new OkHttpClient().newBuilder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            final Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url_snap))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();

            RegisterAPIInterface mServiceAPI = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseSnap> call = mServiceAPI.mGetSnap(params);
            call.enqueue(new Callback<ResponseSnap>() {
                @Override
                public void onResponse(Call<ResponseSnap> call, Response<ResponseSnap> data) {
                    try {
                        if (data.isSuccessful()) {
                            String status = data.body().getStatus();
                            if (status.equals(getResources().getString(R.string.response_success))){
                                try {
                                    // This list is the only source search filters from. Errors and
                                    // failures show an error message, and a search then runs over
                                    // whatever mArrayList held before, possibly nothing.
                                    mArrayList = data.body().getResult();
                                } catch (Exception e) {
                                }
                            }
                        } else {
                            showLoadError();
                        }
                    }catch (Exception e){
                        showLoadError();
                    }
                }
                @Override
                public void onFailure(Call<ResponseSnap> call,Throwable t) {
                    showLoadError();
                }
            });

        } catch (Exception e){
            showLoadError();
        }
    }

    /**
     * Shared by every failure path in mGetAllResult.
     */
    private void showLoadError() {
        MDToast.makeText(ListSnapActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
    }

    /**
     * Performs the same full reset and reload as onCreate, showing the blocking dialog first and
     * building a new adapter over a new results list.
     */
    public void onUserSelectValue(String category){
        loading.show();
        pageNumber = 1;
        results = new ArrayList<ResultItem>();
        snapAdapter = new SnapAdapter(getApplicationContext(), R.layout.item_snap,R.id.mTxtName, results); // Create the adapter.
        snapAdapter.setNotifyOnChange(true);
        recyclerView.setAdapter(snapAdapter);        	// Set the adapter for the list view.
        snapAdapter.clear();
        mArrayList.clear();
        results.clear();
        mFilteredList.clear();
        mGetNews();
        mGetAllResult();
        isScroll = true;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Falls back to en when the language preference is unset or empty, and the wrapped context
        // is installed before the activity's resources are used.
        String bahasa = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        if(bahasa.equals("") || bahasa.equals(null))bahasa="en";

        super.attachBaseContext(MyContextWrapper.changeLang(newBase, bahasa));
    }

    /**
     * Each row shows the file name, and tapping it opens the file path as an image.
     */
    private class SnapAdapter extends ArrayAdapter<ResultItem> {
        /**
         * One holder field belongs to the adapter and is overwritten on each getView call.
         */
        ViewHolder holder = null;

        public SnapAdapter(Context context, int resource, int textViewResourceId, List<ResultItem> objects) {
            super(context, resource, textViewResourceId, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ResultItem resultItem  = getItem(position);
            // A fresh row is inflated for every position, replacing the passed-in convertView.
            convertView = getLayoutInflater().inflate(R.layout.item_snap, null);

            convertView.setTag(holder = new ViewHolder());
            holder.mMainLayout = (ConstraintLayout) convertView.findViewById(R.id.mMainLayout);
            holder.mTxtName = (TextView) convertView.findViewById(R.id.mTxtName);

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String image = Validation.replaceNull(resultItem.getFilePath()).replace("www.", "http://");
                    Intent i = new Intent(getApplicationContext(), ZoomPhotoActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putString("image", image.replace("\\", "/") );
                    i.putExtras(mBundle);
                    startActivity(i);
                }
            });

            // Same handler on the inner layout, so a tap on it opens the image even if that layout
            // takes the click itself.
            holder.mMainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String image = Validation.replaceNull(resultItem.getFilePath()).replace("www.", "http://");
                    Intent i = new Intent(getApplicationContext(), ZoomPhotoActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putString("image", image.replace("\\", "/") );
                    i.putExtras(mBundle);
                    startActivity(i);
                }
            });

            // The label uses the file name, while the click handlers use the file path.
            holder.mTxtName.setText(resultItem.getFileName());

            return convertView;
        }

        private class ViewHolder{
            public ConstraintLayout mMainLayout;
            public TextView mTxtName;
        }
    }

}
