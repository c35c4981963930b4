/*
 * Shows a paged list of EWA entries fetched from the server, with pull-to-refresh and loading of
 * further pages on scroll. fetchDataEwa requests pages of ten into dataListEwa, which the adapter
 * shares; loadMore appends a null placeholder that each response path removes again. The isLoading
 * field gates scroll-triggered requests, while the isLoading method only shows or hides the
 * progress dialog. Tapping an entry named "kini" fetches the employee record at once; any other
 * entry first needs the bottom-sheet checkbox and Next. The fetched record's getKiniUserID then
 * decides which activity opens next.
 */
package app.beltetec.hras;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.EwaAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataEwa;
import app.beltetec.hras.model.ResponseDataEmployeeID;
import app.beltetec.hras.model.ResponseDataEmployeeIDData;
import app.beltetec.hras.model.ResponseEwa;
import app.beltetec.hras.util.MyContextWrapper;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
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

public class EwaActivity extends AppCompatActivity {

    private SweetAlertDialog loading;
    private RecyclerView rvEwa;
    private EwaAdapter ewaAdapter;
    private DataEwa dataEwa;
    private List<DataEwa> dataListEwa = new ArrayList<>();
    /**
     * Gate for scroll-triggered page requests, separate from the isLoading(boolean) dialog method.
     * The scroll listener sets it after loadMore, and response paths clear it. A successful but
     * empty page leaves it set, so no further pages are requested.
     */
    private boolean isLoading = false;
    /**
     * Next page number to request, starting at 1. It advances only when a page returns rows, so a
     * failed request is retried with the same number.
     */
    private int pageNumber = 1;
    /**
     * Index the removed placeholder held, passed to notifyItemRemoved.
     */
    private int scrollPosition = 0;
    /**
     * Remaining pop-up count from preferences. It is zeroed in memory once the pop-up shows, so
     * refreshes and later pages do not show it again.
     */
    private int countDialogEwa = 0;

    private BottomSheetDialog bottomDialogSelectEwa;
    private TextView mTxtEwaName, mTxtEwaUmum;
    private Button mButtonNext;
    private CheckBox mCheckboxEwa;
    private ImageView imgClose;

    private ResponseDataEmployeeIDData dataUser;

    private SwipeRefreshLayout swiperefresh;
    private TextView textNoInternet;
    private ImageView imgWarning;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ewa);
        MyContextWrapper.refreshBahasa(EwaActivity.this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        getSupportActionBar().setElevation(0);
        SpannableStringBuilder initHistory = new SpannableStringBuilder(getResources().getString(R.string.title_akses_gaji));
        // The span covers the whole title text, from 0 to its length, so all of it is bold.
        initHistory.setSpan(new StyleSpan(Typeface.BOLD), 0, initHistory.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(initHistory);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        swiperefresh = findViewById(R.id.swiperefresh);
        textNoInternet = findViewById(R.id.textNoInternet);
        imgWarning = findViewById(R.id.imgWarning);

        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over from page 1 with a new list and adapter. The click listener
                // reads the dataListEwa field, so it sees the new list.
                pageNumber = 1;
                dataListEwa = new ArrayList<>();
                ewaAdapter = new EwaAdapter(dataListEwa, EwaActivity.this);
                rvEwa.setAdapter(ewaAdapter);

                // The refresh spinner stops at once; the progress dialog from fetchDataEwa shows
                // loading instead.
                swiperefresh.setRefreshing(false);
                fetchDataEwa();
            }
        });

        try {
            // Defaults to 100 when the preference is unset. If the read throws, for example
            // because the stored value is not an int, the field keeps 0 and the pop-up never
            // shows.
            countDialogEwa = PreferenceManager.getDefaultSharedPreferences(this).getInt(getResources().getString(R.string.pref_count_dialog_ewa), 100);
        } catch (Exception e) {
        }

        // recycleViewInit must run first because the fetch callbacks and the scroll listener use
        // rvEwa and ewaAdapter. bottomDialogSelectEwa must run before any tap, because the click
        // handler fills mTxtEwaName and shows the sheet.
        recycleViewInit();
        fetchDataEwa();
        initScrollListener();
        bottomDialogSelectEwa();

        rvEwa.addOnItemTouchListener(new RecyclerTouchListener(this, rvEwa, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                dataEwa = dataListEwa.get(position);
                // The case-insensitive match on "kini" skips the confirmation sheet and goes
                // straight to the employee lookup.
                if (dataEwa.getName().equalsIgnoreCase("kini")) {
                    getEmployeeByID();
                } else {
                    mTxtEwaName.setText(dataEwa.getName());
                    bottomDialogSelectEwa.show();
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

    }

    private void recycleViewInit() {
        ewaAdapter = new EwaAdapter(dataListEwa, this);
        rvEwa = findViewById(R.id.rvEwa);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvEwa.setLayoutManager(mLayoutManager);
        rvEwa.setAdapter(ewaAdapter);
        rvEwa.setHasFixedSize(true);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        String language = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        // An empty stored language falls back to "en" before the base context is wrapped.
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, language.equals("") || language.equals(null) ? "en" : language));
    }

    @Override
    protected void onResume() {
        // Writes "1" to the day-off status preference every time the activity resumes.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString(getResources().getString(R.string.pref_dayoff_status), "1").apply();
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void dialogEwa() {
        // Stores the count minus one only while it is positive. Example: stored 1 writes 0, so on
        // the next launch onCreate reads 0 and no pop-up appears.
        if (countDialogEwa > 0) {
            PreferenceManager.getDefaultSharedPreferences(EwaActivity.this).edit().putInt(getResources().getString(R.string.pref_count_dialog_ewa), countDialogEwa - 1).apply();
            countDialogEwa = 0;
        }
        final Dialog dialog = new Dialog(EwaActivity.this, R.style.Dialog);
        dialog.setContentView(R.layout.dialog_ewa);
        // A transparent window background lets the dialog layout draw its own shape; tapping the
        // image is the only dismiss action set here.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ImageView imgPopUpEwa = dialog.findViewById(R.id.imgPopUpEwa);
        imgPopUpEwa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Requests the page given by pageNumber and merges it into dataListEwa. It hides the
     * empty-state views first and shows them again only if the first page comes back empty.
     */
    private void fetchDataEwa() {
        try {
            isLoading(true);
            textNoInternet.setVisibility(View.GONE);
            imgWarning.setVisibility(View.GONE);

            String token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");

            Map<String, String> dataPost = new HashMap<>();
            dataPost.put("Page", String.valueOf(pageNumber));
            // The page size is fixed at 10. The scroll listener reads count_paging as the page
            // size, so that value should equal this one.
            dataPost.put("Size", "10");
            // A new client and Retrofit instance are built on every call, with the same timeout
            // for connect, read and write.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);

            Call<ResponseEwa> responseCall = service.getEwa(token, dataPost);
            // Retrofit on Android delivers these callbacks on the main thread, so they can change
            // the list and views directly.
            responseCall.enqueue(new Callback<ResponseEwa>() {
                @Override
                public void onResponse(Call<ResponseEwa> call, Response<ResponseEwa> response) {
                    isLoading(false);
                    // countDialogEwa is read once in onCreate and cleared in memory once the pop-up
                    // shows. So the pop-up follows the first fetch this launch, and the stored value
                    // drops by one per launch. Example: stored 100 makes the showing write 99.
                    if (countDialogEwa > 0) {
                        dialogEwa();
                    }
                    if (response.isSuccessful()) {
                        // For pages after the first, the last entry is the null placeholder from
                        // loadMore. Example: 10 rows plus the placeholder is 11 entries; removing
                        // index 10 leaves 10, and notifyItemRemoved(10) is sent.
                        if (pageNumber != 1) {
                            try {
                                dataListEwa.remove(dataListEwa.size() - 1);
                                scrollPosition = dataListEwa.size();
                            } catch (Exception e) {
                            }
                            ewaAdapter.notifyItemRemoved(scrollPosition);
                        }

                        // Error code 0 means success. Rows are appended and the page advances, and
                        // only here does a non-empty page reopen loading.
                        if (response.body().getErrCode() == 0) {
                            if (response.body().getData().size() > 0) {
                                dataListEwa.addAll(response.body().getData());
                                ewaAdapter.notifyDataSetChanged();
                                pageNumber = pageNumber + 1;
                                isLoading = false;
                            } else {
                                // An empty page with rows already shown means the end of the data.
                                // Nothing is shown, and the isLoading field stays set.
                                if (dataListEwa.size() > 0) {

                                } else {
                                    textNoInternet.setVisibility(View.VISIBLE);
                                    imgWarning.setVisibility(View.VISIBLE);
                                    // The empty-state text and warning image appear only when the
                                    // list has no rows at all.
                                    imgWarning.setImageDrawable(getResources().getDrawable(R.drawable.ic_empty_data));

                                }
                            }
                        } else {
                            // Removes the last entry only when it is a null placeholder, so a real
                            // row is never dropped here.
                            if (pageNumber != 1 && !dataListEwa.isEmpty() && dataListEwa.get(dataListEwa.size() - 1) == null) {
                                try {
                                    dataListEwa.remove(dataListEwa.size() - 1);
                                    scrollPosition = dataListEwa.size();
                                } catch (Exception e) {
                                }
                                ewaAdapter.notifyItemRemoved(scrollPosition);
                            }
                            try {
                                MDToast.makeText(EwaActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e) {
                            }
                            isLoading = false;
                        }
                    } else {
                        // On an HTTP error the placeholder is removed and the field cleared, so
                        // scrolling to the bottom again retries the same page.
                        if (pageNumber != 1) {
                            try {
                                dataListEwa.remove(dataListEwa.size() - 1);
                                scrollPosition = dataListEwa.size();
                            } catch (Exception e) {
                            }
                            ewaAdapter.notifyItemRemoved(scrollPosition);
                        }
                        try {
                            MDToast.makeText(EwaActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception e) {
                        }
                        isLoading = false;
                        Log.v("DoneFragment", "tidak sukses");
                    }
                }

                @Override
                public void onFailure(Call<ResponseEwa> call, Throwable t) {
                    isLoading(false);
                    // Same cleanup as the HTTP-error path. The pop-up also shows here, so it does
                    // not depend on the request succeeding.
                    if (pageNumber!=1){
                        try {
                            dataListEwa.remove(dataListEwa.size() - 1);
                            scrollPosition = dataListEwa.size();
                        } catch (Exception e) {
                        }
                        ewaAdapter.notifyItemRemoved(scrollPosition);
                    }
                    Log.v("DoneFragment", "on failure");
                    try {
                        MDToast.makeText(EwaActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    } catch (Exception e) {
                        MDToast.makeText(EwaActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                    isLoading = false;
                    if (countDialogEwa > 0) {
                        dialogEwa();
                    }
                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while building or queueing the request, before any callback
            // runs.
            isLoading(false);
            MDToast.makeText(EwaActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            if (countDialogEwa > 0) {
                dialogEwa();
            }
        }

    }


    private void initScrollListener() {
        rvEwa.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                    // Pages load only when no request is in flight and the last fully visible row
                    // is the last list index.
                    if (!isLoading) {
                        if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == dataListEwa.size() - 1) {

                            //bottom of list!
                            if (dataListEwa.size() % Integer.parseInt(getResources().getString(R.string.count_paging)) > 0) {
                                return;
                            } else {
                                loadMore();
                                // The flag is set after loadMore. That is early enough, because
                                // the callback that clears it runs later on the main thread.
                                isLoading = true;
                            }

                        }
                    }
                } catch (Exception e) {

                }

            }


        });
    }

    /**
     * Appends a null entry before fetching, so the list gets an extra row while the page loads.
     * The response handlers strip it from the end.
     */
    private void loadMore() {
        dataListEwa.add(null);
        ewaAdapter.notifyItemInserted(dataListEwa.size() - 1);
        fetchDataEwa();
    }

    /**
     * Builds the confirmation sheet once, and each tap on an entry other than "kini" reuses it.
     * The checkbox keeps its state between shows, so after one confirmation Next stays enabled.
     */
    private void bottomDialogSelectEwa() {
        bottomDialogSelectEwa = new BottomSheetDialog(this, R.style.SheetDialog);
        View view = getLayoutInflater().inflate(R.layout.dialog_selected_ewa, null);
        imgClose = view.findViewById(R.id.imgClose);
        mTxtEwaName = view.findViewById(R.id.txtEwaName);

        mTxtEwaUmum = view.findViewById(R.id.mTxtEwaUmum);
        mButtonNext = view.findViewById(R.id.mButtonNext);
        mCheckboxEwa = view.findViewById(R.id.mCheckboxEwa);

        // Next stays disabled until the checkbox is ticked; the listener below keeps the button's
        // state matched to it.
        mButtonNext.setEnabled(false);

        mCheckboxEwa.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mButtonNext.setEnabled(true);
                } else {
                    mButtonNext.setEnabled(false);
                }
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialogSelectEwa.dismiss();
            }
        });

        mTxtEwaUmum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lookup runs asynchronously, so the sheet is dismissed at once while the
                // progress dialog covers the wait.
                getEmployeeByID();
                bottomDialogSelectEwa.dismiss();
            }
        });

        // Renders the HTML markup in the string resource as styled text.
        mTxtEwaUmum.setText(Html.fromHtml(getResources().getString(R.string.txt_riplay_umum)));

        //set content view
        bottomDialogSelectEwa.setContentView(view);
    }

    /**
     * Fetches the signed-in employee's record using the stored token and employee ID. On success
     * intentEwa hides the progress dialog and opens the next screen. Every other path hides the
     * dialog and shows a toast.
     */
    private void getEmployeeByID() {
        try {
            isLoading(true);
            String token = PreferenceManager.getDefaultSharedPreferences(EwaActivity.this).getString(getResources().getString(R.string.pref_token), "");
            String employeeID = PreferenceManager.getDefaultSharedPreferences(EwaActivity.this).getString(getResources().getString(R.string.pref_employeeid), "");

            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);

            Call<ResponseDataEmployeeID> call = service.getEmployeeID(token, employeeID);
            call.enqueue(new Callback<ResponseDataEmployeeID>() {
                @Override
                public void onResponse(Call<ResponseDataEmployeeID> call, Response<ResponseDataEmployeeID> response) {
                    if (response.isSuccessful()) {
                        // The error code is compared as a boxed 0L. Only a zero code with non-null
                        // data continues to navigation.
                        if (response.body().getErrCode().equals(0L)) {
                            if (response.body().getData() != null) {
                                dataUser = response.body().getData();
                                intentEwa(response.body().getData());
                            } else {
                                isLoading(false);
                                MDToast.makeText(getBaseContext(), getResources().getString(R.string.data_empty), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }
                        } else {
                            isLoading(false);
                            // Shows the server's message when it is non-empty, and the generic
                            // loading error otherwise.
                            if (response.body().getErrMessage() != null && !response.body().getErrMessage().equals("")) {
                                MDToast.makeText(getBaseContext(), response.body().getErrMessage(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } else {
                                MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }
                        }
                    } else {
                        isLoading(false);
                        MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataEmployeeID> call, Throwable t) {
                    isLoading(false);
                    MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();

                }
            });
        } catch (Exception e) {
            isLoading(false);
            MDToast.makeText(getBaseContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        }

    }


    /**
     * Recreates the progress dialog if it is missing. It shows the dialog only when not already
     * showing, so nested calls from a fetch and a lookup do not stack.
     */
    private void isLoading(boolean show) {
        if (loading == null) {
            loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
            loading.setTitleText(getResources().getString(R.string.loading));
            loading.setCancelable(false);
        }
        if (show) {
            if (!loading.isShowing()) {
                loading.show();
            }

        } else {
            loading.dismiss();
        }
    }

    /**
     * Hides the progress dialog, then opens AksesGajiEwaActivity when the record has a Kini user
     * ID, and PinEwaActivity when it is null.
     */
    private void intentEwa(ResponseDataEmployeeIDData user) {
        isLoading(false);

        if (user.getKiniUserID() != null) {
            startActivity(new Intent(EwaActivity.this, AksesGajiEwaActivity.class));
        } else {
            startActivity(new Intent(EwaActivity.this, PinEwaActivity.class));
        }
    }
}
