/*
 * Shows a paged, filterable list of the employee's Kini transactions, plus a settings sheet that
 * opens the bank account, PIN and phone number screens and can send a PIN reset request. Every
 * reload path resets pageNumber to 1, clears the shared item list, binds a fresh adapter over it
 * and calls fetchListRequestEwa; these paths are first start, swipe refresh, a filter choice and a
 * flag found in onResume. Scrolling to the end of a full page appends a null placeholder and
 * fetches the next page. The callback then removes the placeholder, appends the results and
 * advances pageNumber. The filter code is kept in the default SharedPreferences under
 * pref_dayoff_status, and only the response of the most recent list call is applied.
 */
package app.beltetec.hras;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.AksesGajiAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataKiniTransactionItem;
import app.beltetec.hras.model.ResponseKiniTransaction;
import app.beltetec.hras.model.ResponsePostGeneral;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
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
 * The scroll listeners, click handlers and Retrofit callbacks all run on the Android main thread,
 * so the list, pageNumber and the isLoading flag are read and written without locking.
 */
public class AksesGajiEwaActivity extends AppCompatActivity {

    /**
     * Every adapter created here is built over this same list. While a next page is loading, its
     * last entry is a null placeholder.
     */
    private List<DataKiniTransactionItem> dataKiniTransactionItems = new ArrayList<>();
    private BottomSheetDialog bottomSheetDialog;
    private AksesGajiAdapter aksesGajiAdapter;
    private ChipGroup chipGroupStatus;
    private MessageDialog messageDialog;
    private ExtendedFloatingActionButton fab;
    private Dialog dialog;
    private ImageView imgWarning;
    private TextView textNoInternet;
    private SwipeRefreshLayout swiperefresh;
    private Chip chipStatus;
    private SweetAlertDialog dialogLoading;
    private RecyclerView rvAksesGaji;
    /**
     * Set once a next-page load starts and cleared by the list callbacks; while it is true the
     * scroll listener requests nothing more. This is separate from the isLoading(boolean) method,
     * which only shows or hides the progress dialog.
     */
    private boolean isLoading = false;
    /**
     * One-based page number to request next. It is incremented only after a page returns at least
     * one item, and reset to 1 by every reload path.
     */
    private int pageNumber = 1;
    /**
     * Index of the placeholder row just removed, passed to notifyItemRemoved.
     */
    private int scrollPosition = 0;
    /**
     * Latest list call. Callbacks belonging to an older call see a different object and return
     * early, so a slow earlier page cannot land in a list that has since been reset.
     */
    private Call<ResponseKiniTransaction> currentKiniCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_akses_gaji_ewa);
        MyContextWrapper.refreshBahasa(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        getSupportActionBar().setElevation(0);
        // The whole title string gets a bold span before it is set as the action bar title.
        SpannableStringBuilder ssb = new SpannableStringBuilder(getResources().getString(R.string.title_akses_gaji_kini));
        ssb.setSpan(
                new StyleSpan(Typeface.BOLD),
                0,
                ssb.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(ssb);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        messageDialog = new MessageDialog();
        // Built once here and reused by isLoading(boolean). It is not cancelable, so the user
        // cannot dismiss it while a request is pending.
        dialogLoading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        dialogLoading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        dialogLoading.setTitleText(getResources().getString(R.string.loading));
        dialogLoading.setCancelable(false);

        chipGroupStatus = findViewById(R.id.chipGroupStatus);
        chipStatus = findViewById(R.id.chipStatus);
        fab = findViewById(R.id.fab);
        imgWarning = findViewById(R.id.imgWarning);
        textNoInternet = findViewById(R.id.textNoInternet);
        swiperefresh = findViewById(R.id.swiperefresh);

        // Tapping the chip opens the filter sheet instead of toggling a selection.
        chipStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowStatus();
            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AksesGajiEwaActivity.this, RequestEwaActivity.class);
                startActivity(intent);
            }
        });

        // Refresh binds a new adapter over the cleared list and starts again at page one. The
        // spinner is stopped at once because the fetch is asynchronous, so only the list itself
        // shows the result.
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                dataKiniTransactionItems.clear();
                aksesGajiAdapter = new AksesGajiAdapter(dataKiniTransactionItems, AksesGajiEwaActivity.this);
                rvAksesGaji.setAdapter(aksesGajiAdapter);
                aksesGajiAdapter.notifyDataSetChanged();
                fetchListRequestEwa();
                swiperefresh.setRefreshing(false);
            }
        });

        // Order matters here. Both dialogs must exist before any click can show them.
        // initRecycleView must set rvAksesGaji and the adapter before fetchListRequestEwa runs,
        // because its callback notifies that adapter and the refresh listener uses rvAksesGaji.
        initDialogSetting();
        dialogConfirmResetPin();
        initRecycleView();
        fetchListRequestEwa();
        ShowHideSelectedChip();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Reads the saved language before the activity's resources are created. An empty stored
        // value falls back to "en", and the wrapped context then becomes the base context.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(newBase);
        String lang = pref.getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        if (lang.equals("") || lang.equals(null)) {
            lang = "en";
        }
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, lang));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When this key holds REQUEST_EWA_BACK_FLAG, the list is reloaded from page one the same
        // way a swipe refresh reloads it.
        String flag = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_request_ewa_back_flag), "");
        if (flag.equals(AppConstants.REQUEST_EWA_BACK_FLAG)) {
            pageNumber = 1;
            dataKiniTransactionItems.clear();
            aksesGajiAdapter = new AksesGajiAdapter(dataKiniTransactionItems, AksesGajiEwaActivity.this);
            rvAksesGaji.setAdapter(aksesGajiAdapter);
            aksesGajiAdapter.notifyDataSetChanged();
            fetchListRequestEwa();

            // Clearing the key limits the reload to once per stored flag. onResume also runs right
            // after onCreate; if both start a fetch, the currentKiniCall check drops the result of
            // the earlier call.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(getResources().getString(R.string.pref_request_ewa_back_flag), "").apply();
        }
    }

    private void initRecycleView() {
        aksesGajiAdapter = new AksesGajiAdapter(dataKiniTransactionItems, this);

        RecyclerView.LayoutManager mLayoutManager;
        mLayoutManager = new LinearLayoutManager(this);
        rvAksesGaji = findViewById(R.id.rvAksesGaji);
        rvAksesGaji.setLayoutManager(mLayoutManager);
        rvAksesGaji.setAdapter(aksesGajiAdapter);
        rvAksesGaji.setHasFixedSize(true);
        // Pagination trigger: it fires only when no page load is pending and the last row is fully
        // visible.
        rvAksesGaji.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (!isLoading) {
                        if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == dataKiniTransactionItems.size() - 1) {
                            // Example: if count_paging were 10 and 20 rows are listed, 20 % 10 =
                            // 0, so another page is requested. With 17 rows the remainder is 7,
                            // meaning the last page came back short, so nothing more is loaded.
                            // The check assumes count_paging equals the Size sent by
                            // fetchListRequestEwa.
                            double remainder = dataKiniTransactionItems.size() % Integer.parseInt(getResources().getString(R.string.count_paging));
                            if (!(remainder > 0)) {
                                loadMore();
                                // Setting the flag after loadMore is still in time: the callback
                                // runs later on the main thread and cannot clear the flag before
                                // this line.
                                isLoading = true;
                            }
                        }
                    }
                } catch (Exception err) {}
            }
        });
        // Opens the detail screen and passes the transaction ID as a string extra under
        // KINI_TRANSACTION_ID.
        rvAksesGaji.addOnItemTouchListener(new RecyclerTouchListener(this, rvAksesGaji, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int pos) {
                // Taps on the null loading placeholder are ignored.
                if (dataKiniTransactionItems.get(pos) == null) {
                    return;
                }
                String kiniTransactionID = String.valueOf(dataKiniTransactionItems.get(pos).getKiniTransaction().getKiniTransactionID());
                Intent intent = new Intent(AksesGajiEwaActivity.this, DetailAksesGajiEwaActivity.class);
                intent.putExtra("KINI_TRANSACTION_ID", kiniTransactionID);
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        // This second listener only drives the button: scrolling up extends it and scrolling down
        // shrinks it.
        rvAksesGaji.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy < 0 && !fab.isExtended()) fab.extend();
                else if (dy > 0 && fab.isExtended()) fab.shrink();
            }
        });
    }

    /**
     * Appends the null placeholder and notifies its insertion, then fetches the page held in
     * pageNumber. The callbacks remove the placeholder again whenever pageNumber is not 1.
     */
    private void loadMore() {
        dataKiniTransactionItems.add(null);
        aksesGajiAdapter.notifyItemInserted(dataKiniTransactionItems.size() - 1);
        fetchListRequestEwa();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen and setting_ewa opens the sheet built in initDialogSetting. Both
        // still pass the item on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.setting_ewa) {
            bottomSheetDialog.show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_akses_gaji, menu);
        return true;
    }

    /**
     * Builds the settings sheet once. Each row dismisses the sheet after acting, and the Forgot
     * PIN row shows the confirmation dialog created by dialogConfirmResetPin instead of starting a
     * screen.
     */
    private void initDialogSetting() {
        bottomSheetDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        View layoutView = getLayoutInflater().inflate(R.layout.dialog_setting_ewa, null);
        ImageView icClose = layoutView.findViewById(R.id.icClose);
        LinearLayout llListRekening = layoutView.findViewById(R.id.llListRekening);
        LinearLayout llChangePin = layoutView.findViewById(R.id.llChangePin);
        LinearLayout llForgotPin = layoutView.findViewById(R.id.llForgotPin);
        LinearLayout llChangePhoneNumber = layoutView.findViewById(R.id.llChangePhoneNumber);

        icClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        llListRekening.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AksesGajiEwaActivity.this, ListBankAccountEwaActivity.class);
                startActivity(intent);
                bottomSheetDialog.dismiss();
            }
        });

        llChangePin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AksesGajiEwaActivity.this, PinEwaActivity.class);
                // IS_CHANGE_PIN set to true opens the PIN screen in change mode.
                intent.putExtra("IS_CHANGE_PIN", true);
                startActivity(intent);
                bottomSheetDialog.dismiss();
            }
        });

        llForgotPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
                bottomSheetDialog.dismiss();
            }
        });

        llChangePhoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AksesGajiEwaActivity.this, ChangePhoneNumberEwaActivity.class);
                startActivity(intent);
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.setContentView(layoutView);
    }

    /**
     * Reuses the dialog_confirm_approve_insurance layout with the title_lupa_pin title. Approving
     * sends the reset request; declining only closes the dialog.
     */
    private void dialogConfirmResetPin() {
        dialog = new Dialog(this, R.style.Dialog);
        dialog.setContentView(R.layout.dialog_confirm_approve_insurance);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_rounded);
        MaterialButton btnApprove = dialog.findViewById(R.id.btnApprove);
        MaterialButton btnTidak = dialog.findViewById(R.id.btnTidak);
        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        txtTitle.setText(getResources().getString(R.string.title_lupa_pin));
        btnApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // resetPinEwa shows its own progress and result dialogs, so this confirmation can
                // close right away.
                resetPinEwa();
                dialog.dismiss();
            }
        });
        btnTidak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds a fresh sheet on every call and marks the stored choice. Picking a row saves the new
     * code, updates the chip, and reloads from page one while the blocking progress dialog is
     * shown.
     */
    public void ShowStatus() {
        View mView = getLayoutInflater().inflate(R.layout.dialog_filter_ewa, null);
        ImageView imgAll = mView.findViewById(R.id.imgAll);
        ImageView imgPaid = mView.findViewById(R.id.imgPaid);
        ImageView imgUnpaid = mView.findViewById(R.id.imgUnpaid);

        LinearLayout llAll = mView.findViewById(R.id.llAll);
        LinearLayout llPaid = mView.findViewById(R.id.llPaid);
        LinearLayout llUnpaid = mView.findViewById(R.id.llUnpaid);
        LinearLayout llClose = mView.findViewById(R.id.llClose);

        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        mBottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        mBottomSheetDialog.setContentView(mView);
        mBottomSheetDialog.show();

        // Stored codes: "0" marks the paid row, "1" the all row and "2" the unpaid row. A missing
        // value counts as "0".
        String dayoffStatus = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_status), "0");
        if (dayoffStatus.equals("0")) {
            imgPaid.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        }
        if (dayoffStatus.equals("1")) {
            imgAll.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        }
        if (dayoffStatus.equals("2")) {
            imgUnpaid.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        }

        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                // Storing "1" makes fetchListRequestEwa send no Status at all.
                PreferenceManager.getDefaultSharedPreferences(AksesGajiEwaActivity.this).edit().putString(getResources().getString(R.string.pref_dayoff_status), "1").apply();
                ShowHideSelectedChip();
                pageNumber = 1;
                dataKiniTransactionItems.clear();
                aksesGajiAdapter = new AksesGajiAdapter(dataKiniTransactionItems, AksesGajiEwaActivity.this);
                rvAksesGaji.setAdapter(aksesGajiAdapter);
                aksesGajiAdapter.notifyDataSetChanged();
                // The dialog is dismissed by isLoading(false) in whichever callback of the new
                // call runs; callbacks of older calls return before reaching that line.
                isLoading(true);
                fetchListRequestEwa();
            }
        });

        llPaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                // Storing "0" makes fetchListRequestEwa send Status "paid".
                PreferenceManager.getDefaultSharedPreferences(AksesGajiEwaActivity.this).edit().putString(getResources().getString(R.string.pref_dayoff_status), "0").apply();
                ShowHideSelectedChip();
                pageNumber = 1;
                dataKiniTransactionItems.clear();
                aksesGajiAdapter = new AksesGajiAdapter(dataKiniTransactionItems, AksesGajiEwaActivity.this);
                rvAksesGaji.setAdapter(aksesGajiAdapter);
                aksesGajiAdapter.notifyDataSetChanged();
                isLoading(true);
                fetchListRequestEwa();
            }
        });

        llUnpaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                // Storing "2" makes fetchListRequestEwa send Status "unpaid".
                PreferenceManager.getDefaultSharedPreferences(AksesGajiEwaActivity.this).edit().putString(getResources().getString(R.string.pref_dayoff_status), "2").apply();
                ShowHideSelectedChip();
                pageNumber = 1;
                dataKiniTransactionItems.clear();
                aksesGajiAdapter = new AksesGajiAdapter(dataKiniTransactionItems, AksesGajiEwaActivity.this);
                rvAksesGaji.setAdapter(aksesGajiAdapter);
                aksesGajiAdapter.notifyDataSetChanged();
                isLoading(true);
                fetchListRequestEwa();
            }
        });

        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * Takes the chip out of the group, then adds it back with the matching label only for codes
     * "0", "1" and "2". Any other stored value leaves the group without the chip.
     */
    protected void ShowHideSelectedChip() {
        UnselectChip();
        String dayoffStatus = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_status), "0");
        // selected status
        if (dayoffStatus.equals("0")) {
            chipStatus.setText(getResources().getString(R.string.title_terpotong));
            chipStatus.setSelected(true);
            chipGroupStatus.addView(chipStatus);
        }
        if (dayoffStatus.equals("1")) {
            chipStatus.setText(getResources().getString(R.string.title_semua));
            chipStatus.setSelected(true);
            chipGroupStatus.addView(chipStatus);
        }
        if (dayoffStatus.equals("2")) {
            chipStatus.setText(getResources().getString(R.string.title_belum_terpotong));
            chipStatus.setSelected(true);
            chipGroupStatus.addView(chipStatus);
        }
    }

    /**
     * Removing the chip first keeps the following addView legal, since a view that already has a
     * parent cannot be added again.
     */
    private void UnselectChip() {
        chipStatus.setSelected(false);
        chipGroupStatus.removeView(chipStatus);
    }

    /**
     * Recreates the progress dialog if it is null. A true state shows the dialog only when it is
     * not already showing, so repeated calls do not stack it; a false state always dismisses it.
     */
    private void isLoading(boolean state) {
        if (dialogLoading == null) {
            dialogLoading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            dialogLoading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
            dialogLoading.setTitleText(getResources().getString(R.string.loading));
            dialogLoading.setCancelable(false);
        }

        if (state) {
            if (!dialogLoading.isShowing()) {
                dialogLoading.show();
            }
        } else {
            dialogLoading.dismiss();
        }
    }

    /**
     * Requests one page for the stored filter and applies it in the callback. Page one fills an
     * empty list, while later pages replace the trailing placeholder with the new rows.
     */
    private void fetchListRequestEwa() {
        try {
            // The empty-state views are hidden before each request and shown again only if the
            // list is still empty after a successful empty response.
            textNoInternet.setVisibility(View.GONE);
            imgWarning.setVisibility(View.GONE);
            String token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
            String employeeID = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_employeeid), "");
            String dayoffStatus = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_dayoff_status), "0");
            Map<String, String> map = new HashMap<>();
            map.put("EmployeeID", employeeID);
            map.put("Page", String.valueOf(pageNumber));
            // The page size is fixed at 10, while the scroll listener's full-page check uses
            // count_paging.
            map.put("Size", "10");
            if (dayoffStatus.equals("0")) {
                map.put("Status", "paid");
            }
            if (dayoffStatus.equals("2")) {
                map.put("Status", "unpaid");
            }
            // A new OkHttp client and Retrofit instance are built for every request, with connect,
            // read and write timeouts of TIMEOUT_REQUEST seconds each.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface requestInterface = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseKiniTransaction> responseKiniCall = requestInterface.getKiniTransactionFilter(token, map);
            // Recorded before enqueue, so both callbacks can tell whether a newer call has
            // replaced this one.
            currentKiniCall = responseKiniCall;
            responseKiniCall.enqueue(new Callback<ResponseKiniTransaction>() {
                @Override
                public void onResponse(Call<ResponseKiniTransaction> call, Response<ResponseKiniTransaction> response) {
                    if (responseKiniCall != currentKiniCall) return;
                    isLoading(false);
                    if (response.isSuccessful()) {
                        // On any page after the first, the last entry is taken to be the
                        // placeholder added by loadMore and is removed before new rows are
                        // appended. An exception while removing is swallowed, and the notify still
                        // uses the last stored scrollPosition.
                        if (pageNumber != 1) {
                            try {
                                dataKiniTransactionItems.remove(dataKiniTransactionItems.size() - 1);
                                scrollPosition = dataKiniTransactionItems.size();
                            } catch (Exception ex) {}
                            aksesGajiAdapter.notifyItemRemoved(scrollPosition);
                        }

                        if (response.body().getErrCode() == 0) {
                            // Example: page 2 returning 10 rows grows a list of 10 to 20, moves
                            // pageNumber to 3 and clears the flag so the scroll listener may ask
                            // again.
                            if (response.body().getData() != null && response.body().getData().getKiniFilter().size() > 0) {
                                dataKiniTransactionItems.addAll(response.body().getData().getKiniFilter());
                                aksesGajiAdapter.notifyDataSetChanged();
                                pageNumber = pageNumber + 1;
                                isLoading = false;
                            } else if (dataKiniTransactionItems.size() <= 0) {
                                // The no-internet views double as the empty-state display, using
                                // the ic_empty_data image.
                                textNoInternet.setVisibility(View.VISIBLE);
                                imgWarning.setVisibility(View.VISIBLE);
                                imgWarning.setImageDrawable(getResources().getDrawable(R.drawable.ic_empty_data));
                            }

                            // The request button is shown only when the response data allows it; a
                            // missing data object hides it.
                            if (response.body().getData() != null && response.body().getData().isIsAllow()) {
                                fab.setVisibility(View.VISIBLE);
                            } else {
                                fab.setVisibility(View.GONE);
                            }
                        } else {
                            // In this branch the last entry is removed only if it really is the
                            // null placeholder.
                            if (pageNumber != 1 && !dataKiniTransactionItems.isEmpty() && dataKiniTransactionItems.get(dataKiniTransactionItems.size() - 1) == null) {
                                try {
                                    dataKiniTransactionItems.remove(dataKiniTransactionItems.size() - 1);
                                    scrollPosition = dataKiniTransactionItems.size();
                                } catch (Exception ex) {}
                                aksesGajiAdapter.notifyItemRemoved(scrollPosition);
                            }
                            try {
                                // Shows the server's message when one is present; otherwise the
                                // generic loading_error text.
                                if (response.body().getErrMessage() != null && !response.body().getErrMessage().equals("")) {
                                    MDToast.makeText(AksesGajiEwaActivity.this, response.body().getErrMessage(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                } else {
                                    MDToast.makeText(AksesGajiEwaActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                }
                            } catch (Exception ef) {}
                            isLoading = false;
                        }
                    } else {
                        // On an HTTP error status the placeholder is removed in the same way as on
                        // success, and the generic error toast is shown.
                        if (pageNumber != 1) {
                            try {
                                dataKiniTransactionItems.remove(dataKiniTransactionItems.size() - 1);
                                scrollPosition = dataKiniTransactionItems.size();
                            } catch (Exception ex) {}
                            aksesGajiAdapter.notifyItemRemoved(scrollPosition);
                        }
                        try {
                            MDToast.makeText(AksesGajiEwaActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception ef) {}
                        isLoading = false;
                    }
                }

                @Override
                public void onFailure(Call<ResponseKiniTransaction> call, Throwable t) {
                    // A transport failure from an outdated call is ignored just like its
                    // responses.
                    if (responseKiniCall != currentKiniCall) return;
                    isLoading(false);
                    if (pageNumber != 1) {
                        try {
                            dataKiniTransactionItems.remove(dataKiniTransactionItems.size() - 1);
                            scrollPosition = dataKiniTransactionItems.size();
                        } catch (Exception ex) {}
                        aksesGajiAdapter.notifyItemRemoved(scrollPosition);
                    }
                    Log.v("AksesGajiEwa", "on failure");
                    try {
                        MDToast.makeText(AksesGajiEwaActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    } catch (Exception ef) {
                        MDToast.makeText(AksesGajiEwaActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                    isLoading = false;
                }
            });
        } catch (Exception ex) {
            // Reached when something throws before or during enqueue. It hides the progress dialog
            // and shows the generic error.
            isLoading(false);
            MDToast.makeText(this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        }
    }

    /**
     * Posts the employee ID with the stored token to request a PIN reset, with a blocking progress
     * dialog shown until a callback or the catch block hides it.
     */
    private void resetPinEwa() {
        try {
            isLoading(true);
            String token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
            String employeeID = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_employeeid), "");
            Map<String, String> map = new HashMap<>();
            map.put("EmployeeID", employeeID);

            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface requestInterface = retrofit.create(RegisterAPIInterface.class);
            Call<ResponsePostGeneral> responseKiniCall = requestInterface.postResetPinEwa(token, map);
            responseKiniCall.enqueue(new Callback<ResponsePostGeneral>() {
                @Override
                public void onResponse(Call<ResponsePostGeneral> call, Response<ResponsePostGeneral> response) {
                    isLoading(false);
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            // The success dialog appears only for errCode 0 combined with a status
                            // exactly equal to "Success", compared case-sensitively; any other
                            // status shows the generic failure dialog.
                            if (response.body().getData().getStatus().equals("Success")) {
                                // The success message is the title_silahkan_cek_email string. The
                                // empty lambdas mean closing either dialog triggers no further
                                // action.
                                messageDialog.successDialog(getResources().getString(R.string.title_sukses), getResources().getString(R.string.title_silahkan_cek_email), AksesGajiEwaActivity.this, () -> {
                                });
                            } else {
                                messageDialog.errorDialog(getResources().getString(R.string.title_gagal), null, AksesGajiEwaActivity.this, () -> {
                                });
                            }
                        } else {
                            // A non-empty server message is shown as the error text; otherwise the
                            // failure dialog is shown without a message.
                            if (response.body().getErrMessage() != null && !response.body().getErrMessage().equals("")) {
                                messageDialog.errorDialog(getResources().getString(R.string.title_gagal), response.body().getErrMessage(), AksesGajiEwaActivity.this, () -> {
                                });
                            } else {
                                messageDialog.errorDialog(getResources().getString(R.string.title_gagal), null, AksesGajiEwaActivity.this, () -> {
                                });
                            }
                        }
                    } else {
                        messageDialog.errorDialog(getResources().getString(R.string.title_gagal), null, AksesGajiEwaActivity.this, () -> {
                        });
                    }
                }

                @Override
                public void onFailure(Call<ResponsePostGeneral> call, Throwable t) {
                    isLoading(false);
                    // Network failures and exceptions thrown while building the request both end
                    // in the same message-less failure dialog.
                    messageDialog.errorDialog(getResources().getString(R.string.title_gagal), null, AksesGajiEwaActivity.this, () -> {
                    });
                }
            });
        } catch (Exception ex) {
            isLoading(false);
            messageDialog.errorDialog(getResources().getString(R.string.title_gagal), null, this, () -> {
            });
        }
    }
}
