/*
 * Lets the user fill in and submit a new official-travel request made of a name, start and end
 * dates, a description and a list of budget rows. On creation it starts one row and fetches the
 * budget categories from the server with getConstanta. Those categories fill the bottom sheet that
 * sets each row's category. The adapter's callbacks edit the shared dataBudgetList and update the
 * running total. The submit button runs validation, which calls createPerjalanDinas only when
 * every field and row passes. Both network calls share one lazily built progress dialog through
 * isLoading.
 */
package app.beltetec.hras;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.BudgetAdapter;
import app.beltetec.hras.adapter.CategoryBudgetAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataBudgetPerjalananDinas;
import app.beltetec.hras.model.DataConstantaPerjalanDinas;
import app.beltetec.hras.model.PerjalananDinas;
import app.beltetec.hras.model.ResponseConstantaPerjalanDinas;
import app.beltetec.hras.model.ResponseCreatePerjalananDinas;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.PickerUtils;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CreatePerjalananDinasKuActivity extends AppCompatActivity {
    /**
     * Input fields read by validation. Their matching TextView labels below are used only as
     * scroll targets when a field fails.
     */
    private EditText edtOfficialTravelName, edtTanggalMulai, edtTanggalSelesai, mEtDescOfficialTravel;
    /**
     * Category choices shown in the bottom sheet. The list stays empty until getConstanta's
     * response adds to it.
     */
    private List<DataConstantaPerjalanDinas> dataConstantaPerjalananDinas = new ArrayList<>();
    private RecyclerView rvBudgetOfficialTravel;
    private ConstraintLayout clAddItem;
    private BudgetAdapter budgetAdapter;
    private TextView txtTotalAnggaran, txtNamaPerjalananDinas, txtStartDate, txtEndDate, txtInformation, txtAnggaran;
    /**
     * Backing list shared with budgetAdapter. Every add, remove or edit must be followed by the
     * matching adapter notify call so rows and list stay aligned.
     */
    private List<DataBudgetPerjalananDinas> dataBudgetList;
    /**
     * Created on first use by isLoading and reused for both requests.
     */
    private SweetAlertDialog loading;
    private MessageDialog messageDialog;
    private Button btnCreateOfficialTravel;
    private NestedScrollView scrollView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_perjalanan_dinas_ku);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        getSupportActionBar().setElevation(0);

        SpannableStringBuilder ssBuilder = new SpannableStringBuilder(getResources().getString(R.string.title_buat_perjalanan_dinas));
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        // The bold span covers the whole title, from index 0 to its length.
        ssBuilder.setSpan(boldSpan, 0, ssBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(ssBuilder);
        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
        }

        edtOfficialTravelName = (EditText) findViewById(R.id.edtOfficialTravelName);
        edtTanggalMulai = (EditText) findViewById(R.id.edtTanggalMulai);
        edtTanggalSelesai = (EditText) findViewById(R.id.edtTanggalSelesai);
        mEtDescOfficialTravel = (EditText) findViewById(R.id.mEtDescOfficialTravel);
        rvBudgetOfficialTravel = (RecyclerView) findViewById(R.id.rvBudgetOfficialTravel);
        clAddItem = (ConstraintLayout) findViewById(R.id.clAddItem);
        txtTotalAnggaran = (TextView) findViewById(R.id.txtTotalAnggaran);
        btnCreateOfficialTravel = (Button) findViewById(R.id.btnCreateOfficialTravel);
        scrollView = findViewById(R.id.scrollView);
        txtNamaPerjalananDinas = (TextView) findViewById(R.id.txtNamaPerjalananDinas);
        txtStartDate = (TextView) findViewById(R.id.txtStartDate);
        txtEndDate = (TextView) findViewById(R.id.txtEndDate);
        txtInformation = (TextView) findViewById(R.id.txtInformation);
        txtAnggaran = (TextView) findViewById(R.id.txtAnggaran);
        // Start and end of the range passed to the date pickers, read from preferences as strings
        // and parsed to int. Only the start has a numeric default.
        int start = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_range_start_official_travel), "0"));
        int end = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getResources().getString(R.string.pref_range_end_official_travel), ""));

        messageDialog = new MessageDialog();
        // Each watcher comes from GeneralUtil.watcherRemoveError for its own field, so an error
        // set by validation can be cleared once the user edits that field.
        edtOfficialTravelName.addTextChangedListener(GeneralUtil.watcherRemoveError(edtOfficialTravelName));
        edtTanggalMulai.addTextChangedListener(GeneralUtil.watcherRemoveError(edtTanggalMulai));
        edtTanggalSelesai.addTextChangedListener(GeneralUtil.watcherRemoveError(edtTanggalSelesai));

        // Starts the category request right away. The progress dialog it shows is not cancelable
        // and blocks the form until a response or failure arrives.
        getConstanta();

        txtTotalAnggaran.setText("Rp. 0");

        dataBudgetList = new ArrayList<>();

        // Seeds the form with one empty row: no category name, nominal 0.0, no focus flag,
        // category id 0. Validation rejects it until it is filled in.
        DataBudgetPerjalananDinas dataBudgetPerjalananDinas = new DataBudgetPerjalananDinas("", 0.0, false, 0);
        dataBudgetList.add(dataBudgetPerjalananDinas);

        budgetAdapter = new BudgetAdapter(dataBudgetList, this);
        // Setting the pool size to 0 means budget-row view holders that leave the screen are
        // dropped, not kept for reuse. Each row that comes back gets a newly created holder.
        rvBudgetOfficialTravel.getRecycledViewPool().setMaxRecycledViews(BudgetAdapter.TYPE_BUDGET, 0);

        rvBudgetOfficialTravel.setLayoutManager(new LinearLayoutManager(this));
        rvBudgetOfficialTravel.setAdapter(budgetAdapter);

        // Rows can be removed down to zero. Validation then refuses to submit and shows the "at
        // least one item" warning.
        budgetAdapter.setOnItemRemoveClicked(position -> {
            dataBudgetList.remove(position);
            budgetAdapter.notifyItemRemoved(position);
            // Rebinds the rows from the removed index onward. Their adapter positions have shifted
            // down by one, and later callbacks index dataBudgetList by position.
            budgetAdapter.notifyItemRangeChanged(position, dataBudgetList.size());
            // Recomputes the total so the removed row's nominal no longer counts.
            totalAnggaran(dataBudgetList);
        });

        budgetAdapter.setOnItemSelectCategoryClicked(position -> {
            showCategoryBudgetDialog(position);
        });

        // Appends another empty row to the end of the list. Only that new last index is announced
        // to the adapter.
        clAddItem.setOnClickListener(v -> {
            DataBudgetPerjalananDinas dataBudgetPerjalananDinas1 = new DataBudgetPerjalananDinas("", 0.0, false, 0);
            dataBudgetList.add(dataBudgetPerjalananDinas1);
            budgetAdapter.notifyItemInserted(dataBudgetList.size() - 1);
        });

        btnCreateOfficialTravel.setOnClickListener(v -> {
            validation();
        });

        // Called by the adapter with the row position and its raw text. The text is turned into a
        // number, stored on that row, and the total is recalculated.
        budgetAdapter.setOnTotalBudgetWatcher((position, value) -> {
            // Removes both comma and dot characters before parsing. For example, "1.500" becomes
            // "1500", which is stored as 1500.0.
            String valueConfig = value.replace(",","").replace(".","");
            dataBudgetList.get(position).setNominalBudget(Double.valueOf(valueConfig));
            totalAnggaran(dataBudgetList);
        });

        // Both date fields open the same picker with the same start and end values read from
        // preferences. The picker writes the chosen date into the field that was clicked.
        edtTanggalMulai.setOnClickListener(v -> PickerUtils.openDatePicker(edtTanggalMulai, CreatePerjalananDinasKuActivity.this, start, end));
        edtTanggalSelesai.setOnClickListener(v -> PickerUtils.openDatePicker(edtTanggalSelesai, CreatePerjalananDinasKuActivity.this, start, end));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sums getNominalBudget over all rows, starting from 0.0. An empty list gives "Rp. " plus the
     * formatted 0.0.
     */
    private void totalAnggaran(List<DataBudgetPerjalananDinas> dataBudgetList){
        double total = 0.0;
        for (DataBudgetPerjalananDinas budgetPerjalananDinas : dataBudgetList) {
            total = total + budgetPerjalananDinas.getNominalBudget();
        }

        // The amount is formatted by DefaultFormatter.formatMoney with ',' and '.' as arguments.
        // Any '.' in that result is then stripped before the currency prefix is added.
        String s = "Rp. " + DefaultFormatter.formatMoney(total,  ',', '.').replace(".","");
        txtTotalAnggaran.setText(s);
    }

    /**
     * Opens a bottom sheet listing the categories loaded by getConstanta, for the row at the given
     * position. The position is captured by the click lambda and used when the user picks a
     * category.
     */
    private void showCategoryBudgetDialog(int position) {
        View view = getLayoutInflater().inflate(R.layout.dialog_category_budget, null);
        LinearLayout llClose = (LinearLayout) view.findViewById(R.id.llClose);
        RecyclerView rvCategoryBudget = (RecyclerView) view.findViewById(R.id.rvCategoryBudget);

        // The adapter gets the activity's shared category list as it is at the moment the sheet
        // opens.
        CategoryBudgetAdapter categoryBudgetAdapter = new CategoryBudgetAdapter(dataConstantaPerjalananDinas);
        rvCategoryBudget.setLayoutManager(new LinearLayoutManager(this));
        rvCategoryBudget.setHasFixedSize(true);
        rvCategoryBudget.setAdapter(categoryBudgetAdapter);

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        // The sheet is asked to open fully expanded, not at its peek height.
        bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetDialog.setContentView(view);

        llClose.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
        });

        // A pick copies the category's name and constanta id onto the row and marks it to be
        // focused. The row is rebound only after the sheet is dismissed.
        categoryBudgetAdapter.setOnItemClickListener(constantaPerjalanDinas -> {
            dataBudgetList.get(position).setTypeBudgetName(constantaPerjalanDinas.getName());
            dataBudgetList.get(position).setShouldBeFocused(true);
            dataBudgetList.get(position).setCategoryPerjalananDinasId(constantaPerjalanDinas.getConstantaID());
            bottomSheetDialog.dismiss();
            budgetAdapter.notifyItemChanged(position);
        });

        bottomSheetDialog.show();
    }
    /**
     * Checks the form fields in a fixed order and stops at the first failure. A failing field is
     * scrolled into view, given an inline error and a warning toast. When all fields pass, the
     * budget rows are checked and the request is submitted.
     */
    private void validation(){
        String officialTravelName = this.edtOfficialTravelName.getText().toString().trim();
        String tanggalMulai = this.edtTanggalMulai.getText().toString().trim();
        String tanggalSelesai = this.edtTanggalSelesai.getText().toString().trim();
        String keterangan = this.mEtDescOfficialTravel.getText().toString().trim();
        // The note sent to the server is always an empty string here.
        String catatan = "";

        if(officialTravelName.isEmpty()){
            // Scrolls to 20 px above the field's label so the label stays visible above the field
            // with the error.
            scrollView.smoothScrollTo(0, txtNamaPerjalananDinas.getTop() - 20);
            edtOfficialTravelName.setError(getResources().getString(R.string.error_perjalanan_dinas_tidak_boleh_kosong));
            MDToast.makeText(getApplicationContext(), getResources().getString(R.string.error_perjalanan_dinas_tidak_boleh_kosong), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
        }
        else if(tanggalMulai.isEmpty()){
            scrollView.smoothScrollTo(0, txtStartDate.getTop() - 20);
            edtTanggalMulai.setError(getResources().getString(R.string.error_tanggal_awal_belum_dipilih));
            MDToast.makeText(getApplicationContext(), getResources().getString(R.string.error_tanggal_awal_belum_dipilih), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
        }
        else if(tanggalSelesai.isEmpty()){
            scrollView.smoothScrollTo(0, txtEndDate.getTop() - 20);
            edtTanggalSelesai.setError(getResources().getString(R.string.error_tanggal_tujuan_belum_dipilih));
            MDToast.makeText(getApplicationContext(), getResources().getString(R.string.error_tanggal_tujuan_belum_dipilih), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
        }
        else if(!Validation.mIsValidDateyyMMdd(DefaultFormatter.convertDateFormatDateFromddMMMMyyyy(tanggalMulai),DefaultFormatter.convertDateFormatDateFromddMMMMyyyy(tanggalSelesai))){
            MDToast.makeText(getApplicationContext(), getResources().getString(R.string.title_tanggal_mulai_tidak_boleh_melebihi_tanggal_selesai), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
            scrollView.smoothScrollTo(0, txtStartDate.getTop() - 20);
            edtTanggalMulai.setError(getResources().getString(R.string.title_tanggal_mulai_tidak_boleh_melebihi_tanggal_selesai));
        }
        else if(keterangan.isEmpty()){
            scrollView.smoothScrollTo(0, txtInformation.getTop() - 20);
            mEtDescOfficialTravel.setError(getResources().getString(R.string.title_keterangan_tidak_boleh_kosong));
            MDToast.makeText(getApplicationContext(), getResources().getString(R.string.title_keterangan_tidak_boleh_kosong), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
        }
        else{
            if(dataBudgetList.size() > 0){
                for (DataBudgetPerjalananDinas dataBudget : dataBudgetList) {
                    // A row fails if it has no category name, or if its nominal is null or exactly
                    // 0.0. The first failing row stops the submission through the return.
                    if(dataBudget.getTypeBudgetName() == null || dataBudget.getTypeBudgetName().isEmpty() || dataBudget.getNominalBudget() == null || dataBudget.getNominalBudget().equals(0.0)){
                        MDToast.makeText(this, getResources().getString(R.string.title_item_anggaran_dana_tidak_boleh_kosong), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                        return;
                    }
                }
                // The converted date gets a "T00:00:00" time part, so each date is sent as a
                // midnight timestamp string.
                String startDate = DefaultFormatter.convertDateFormatDateFromddMMMMyyyy(tanggalMulai) + "T00:00:00";
                String endDate = DefaultFormatter.convertDateFormatDateFromddMMMMyyyy(tanggalSelesai) + "T00:00:00";
                createPerjalanDinas(officialTravelName, startDate, endDate, keterangan, catatan, dataBudgetList);
            }
            else{
                MDToast.makeText(this, getResources().getString(R.string.title_minimal_harus_ada_item_anggaran_dana), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
            }
        }
    }
    /**
     * Sends the travel request built from the validated fields and budget rows. The call is
     * asynchronous, and the progress dialog covers the wait.
     */
    private void createPerjalanDinas(String namaPerjalanan, String tanggalKeberangkatan, String tanggalTujuan, String keterangan, String catatan, List<DataBudgetPerjalananDinas> dataBudgetPerjalananDinas){
        try {
            // The progress dialog is shown before anything else. Each exit path below, including
            // the catch, hides it again.
            isLoading(true);
            String token = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_token), "");
            // The employee id defaults to "0" and is parsed to int for the request body. A value
            // that is not numeric throws, and the catch block at the end handles it.
            String employeeId = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_employeeid), "0");

            PerjalananDinas perjalananDinas = new PerjalananDinas(Integer.parseInt(employeeId), namaPerjalanan, tanggalKeberangkatan, tanggalTujuan, keterangan, catatan, dataBudgetPerjalananDinas);

            // A new client with the same timeout, in seconds, for connect, read and write is built
            // on every call. getConstanta builds one the same way.
            final OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST,TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseCreatePerjalananDinas> call = service.createPerjalananDinas(token,perjalananDinas);
            call.enqueue(new Callback<ResponseCreatePerjalananDinas>() {
                @Override
                public void  onResponse(Call<ResponseCreatePerjalananDinas> call, Response<ResponseCreatePerjalananDinas> response) {
                    // Retrofit on Android runs these callbacks on the main thread, so the dialog
                    // and toasts can be updated directly.
                    isLoading(false);
                    if(response.isSuccessful()){
                        // An HTTP success can still be refused by the server. Only errCode 0
                        // counts as created, and any other code shows the server's errMessage or a
                        // generic error.
                        if(response.body().getErrCode()==0){
                            messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, CreatePerjalananDinasKuActivity.this,
                                    () -> {
                                        // Once the success dialog is confirmed, a back-navigation
                                        // flag is saved to preferences under
                                        // pref_onbackpress_filter and this screen is closed.
                                        PreferenceManager.getDefaultSharedPreferences(CreatePerjalananDinasKuActivity.this)
                                                .edit()
                                                .putString(CreatePerjalananDinasKuActivity.this.getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG)
                                                .apply();
                                        CreatePerjalananDinasKuActivity.this.finish();
                                    });
                        } else {
                            if (response.body().getErrMessage() != null && !response.body().getErrMessage().isEmpty()) {
                                MDToast.makeText(CreatePerjalananDinasKuActivity.this, response.body().getErrMessage(), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                            } else {
                                MDToast.makeText(CreatePerjalananDinasKuActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                            }
                        }
                    } else{
                        // A non-2xx HTTP response shows only the generic error. The response body
                        // is not read.
                        MDToast.makeText(CreatePerjalananDinasKuActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseCreatePerjalananDinas> call, Throwable error) {
                    isLoading(false);
                    // onFailure covers network or conversion errors. The form keeps its data, so
                    // the user can tap submit again.
                    error.printStackTrace();
                    MDToast.makeText(CreatePerjalananDinasKuActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                }
            });
        } catch (Exception e){
            isLoading(false);
            e.printStackTrace();
            MDToast.makeText(CreatePerjalananDinasKuActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
        }
    }
    /**
     * Loads the budget categories into dataConstantaPerjalananDinas for the category sheet. An
     * empty or null data list leaves the list unchanged and shows an "empty categories" toast.
     */
    private void getConstanta(){
        try {
            isLoading(true);
            String token = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_token), "");

            final OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST,TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseConstantaPerjalanDinas> call = service.getConstantaPerjalanDinas(token);
            call.enqueue(new Callback<ResponseConstantaPerjalanDinas>() {
                @Override
                public void  onResponse(Call<ResponseConstantaPerjalanDinas> call, Response<ResponseConstantaPerjalanDinas> response) {
                    isLoading(false);
                    if(response.isSuccessful()){
                        if(response.body().getErrCode()==0){
                            if (response.body().getData() != null && !response.body().getData().isEmpty()) {
                                // The data is added to the existing list, not replacing it, and no
                                // adapter is notified. A sheet that is already open does not show
                                // these items until it is reopened.
                                dataConstantaPerjalananDinas.addAll(response.body().getData());
                            } else {
                                MDToast.makeText(CreatePerjalananDinasKuActivity.this, getResources().getString(R.string.title_data_tipe_perjalanan_dinas_kosong), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                            }
                        } else {
                            if (response.body().getErrMessage() != null && !response.body().getErrMessage().isEmpty()) {
                                MDToast.makeText(CreatePerjalananDinasKuActivity.this, response.body().getErrMessage(), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                            } else {
                                MDToast.makeText(CreatePerjalananDinasKuActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                            }
                        }
                    } else{
                        MDToast.makeText(CreatePerjalananDinasKuActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseConstantaPerjalanDinas> call, Throwable error) {
                    isLoading(false);
                    error.printStackTrace();
                    MDToast.makeText(CreatePerjalananDinasKuActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                }
            });
        } catch (Exception e){
            e.printStackTrace();
            MDToast.makeText(CreatePerjalananDinasKuActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
        }
    }
    /**
     * Shows or hides the shared progress dialog. On first use it builds a non-cancelable progress
     * dialog. Showing is skipped if the dialog is already visible, and hiding always calls
     * dismiss.
     */
    private void isLoading(boolean isLoading){
        if (loading == null){
            loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
            loading.setTitleText(getResources().getString(R.string.loading));
            loading.setCancelable(false);
        }

        if(isLoading){
            if (!loading.isShowing()){
                loading.show();
            }
        } else {
            loading.dismiss();
        }
    }
}
