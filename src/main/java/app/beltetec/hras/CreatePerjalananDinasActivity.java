/*
 * Collects one official travel record (a name, an employee chosen through a server search, start
 * and end dates, a description and a list of budget items) and posts it to the server as a single
 * PerjalananDinas. onCreate binds the views, starts the getConstanta request that fills the
 * category list behind the budget category sheet, and seeds the budget list with one empty item.
 * The BudgetAdapter callbacks edit that shared dataBudgetList in place, and every amount change
 * recomputes the total label. The create button runs validation, which checks the fields in screen
 * order, stops at the first failure and only then calls createPerjalanDinas. The employee search
 * dialog sets empId and the field's tag, and validation later checks the field text against that
 * tag; isLoading drives one progress dialog shared by both requests it wraps.
 */
package app.beltetec.hras;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import app.beltetec.hras.model.DataFetchEmployeeItem;
import app.beltetec.hras.model.PerjalananDinas;
import app.beltetec.hras.model.ResponseConstantaPerjalanDinas;
import app.beltetec.hras.model.ResponseCreatePerjalananDinas;
import app.beltetec.hras.model.ResponseFetchEmployee;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.GeneralUtil;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.PickerUtils;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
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

/**
 * Holds all form state in fields so that the adapter callbacks, the dialogs and the network
 * callbacks, which all run on the main thread, read and change the same objects.
 */
public class CreatePerjalananDinasActivity extends AppCompatActivity {

    private EditText edtOfficialTravelName, edtTanggalMulai, edtTanggalSelesai, mEtDescOfficialTravel;
    private AutoCompleteTextView mEtEmployeeName;
    private RecyclerView rvBudgetOfficialTravel;
    private ConstraintLayout clAddItem;
    private TextView txtTotalAnggaran;
    private Button btnCreateOfficialTravel;
    /**
     * The same list instance is handed to BudgetAdapter, so every add or remove made here must be
     * followed by the matching notify call to keep the rows in step; the whole list is also sent
     * as the request body's budget items.
     */
    private List<DataBudgetPerjalananDinas> dataBudgetList;
    private BudgetAdapter budgetAdapter;
    /**
     * Cleared when a search starts and then replaced by the list in each successful response;
     * whether it is empty decides if the dialog shows its empty-result label.
     */
    private List<DataFetchEmployeeItem> dataFetchEmployeeItems = new ArrayList<>();
    /**
     * Employee ID kept as text; it is set only by tapping a search result and is parsed to an int
     * when the form is submitted.
     */
    private String empId;
    /**
     * Built on the first isLoading call and reused for every later request on this screen.
     */
    private SweetAlertDialog loading;
    /**
     * Filled by getConstanta with addAll; the category sheet builds a new adapter over this list
     * each time it opens, so it shows whatever categories have arrived by then.
     */
    private List<DataConstantaPerjalanDinas> dataConstantaPerjalananDinas = new ArrayList<>();
    private NestedScrollView scrollView;
    private MessageDialog messageDialog;
    /**
     * Labels above each input; validation scrolls to a label's top minus 20 pixels so that the
     * failing field and its caption come into view together.
     */
    private TextView txtNamaPerjalananDinas, txtEmployeeName, txtStartDate, txtEndDate, txtInformation, txtAnggaran;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(this);
        setContentView(R.layout.activity_create_perjalanan_dinas);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        getSupportActionBar().setElevation(0);
        // The whole title text gets one bold span, from index 0 to its full length.
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder(getResources().getString(R.string.title_buat_perjalanan_dinas_pegawai));
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        ssBuilder.setSpan(
                boldSpan,
                0,
                ssBuilder.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        );
        getSupportActionBar().setTitle(ssBuilder);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        edtOfficialTravelName = (EditText) findViewById(R.id.edtOfficialTravelName);
        mEtEmployeeName = (AutoCompleteTextView) findViewById(R.id.mEtEmployeeName);
        edtTanggalMulai = (EditText) findViewById(R.id.edtTanggalMulai);
        edtTanggalSelesai = (EditText) findViewById(R.id.edtTanggalSelesai);
        mEtDescOfficialTravel = (EditText) findViewById(R.id.mEtDescOfficialTravel);
        rvBudgetOfficialTravel = (RecyclerView) findViewById(R.id.rvBudgetOfficialTravel);
        clAddItem = (ConstraintLayout) findViewById(R.id.clAddItem);
        txtTotalAnggaran = (TextView) findViewById(R.id.txtTotalAnggaran);
        btnCreateOfficialTravel = (Button) findViewById(R.id.btnCreateOfficialTravel);
        scrollView = (NestedScrollView) findViewById(R.id.scrollView);

        txtNamaPerjalananDinas = (TextView) findViewById(R.id.txtNamaPerjalananDinas) ;
        txtEmployeeName = (TextView) findViewById(R.id.txtEmployeeName);
        txtStartDate = (TextView) findViewById(R.id.txtStartDate);
        txtEndDate = (TextView) findViewById(R.id.txtEndDate);
        txtInformation= (TextView) findViewById(R.id.txtInformation);
        txtAnggaran= (TextView) findViewById(R.id.txtAnggaran);
        messageDialog = new MessageDialog();
        edtOfficialTravelName.addTextChangedListener(GeneralUtil.watcherRemoveError( edtOfficialTravelName));
        mEtEmployeeName.addTextChangedListener(GeneralUtil.watcherRemoveError( mEtEmployeeName));
        edtTanggalMulai.addTextChangedListener(GeneralUtil.watcherRemoveError( edtTanggalMulai));
        edtTanggalSelesai.addTextChangedListener(GeneralUtil.watcherRemoveError( edtTanggalSelesai));

        // The allowed date range is read once as strings from the default preferences and parsed
        // to ints here, so a later change to those preferences only applies the next time the
        // screen opens; both date pickers receive the same two bounds.
        String strStartDatePerjalananDinas   = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_range_start_official_travel), "0");
        String strEndDatePerjalananDinas   = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_range_end_official_travel), "");
        int startDatePerjalananDinas = Integer.parseInt(strStartDatePerjalananDinas);
        int endDatePerjalananDinas= Integer.parseInt(strEndDatePerjalananDinas);

        // The request is asynchronous, so the categories arrive some time after the rest of
        // onCreate has run; opening a category sheet before the response comes back shows no
        // entries.
        getConstanta();

        // Matches the single empty budget item added just below, whose amount is zero.
        txtTotalAnggaran.setText("Rp. " + "0" );
        dataBudgetList = new ArrayList<>();
        // The form starts with one blank row to fill in; validation rejects this row until it has
        // a category name and a nonzero amount.
        DataBudgetPerjalananDinas dataBudget = new DataBudgetPerjalananDinas("", 0.0, false, 0);
        dataBudgetList.add(dataBudget);
        budgetAdapter = new BudgetAdapter(dataBudgetList, this);
        // With a pool size of 0 for budget rows, a row that scrolls off is thrown away and never
        // rebound to another position, so each row keeps its own views for as long as it exists.
        rvBudgetOfficialTravel.getRecycledViewPool().setMaxRecycledViews(BudgetAdapter.TYPE_BUDGET, 0);
        rvBudgetOfficialTravel.setLayoutManager(new LinearLayoutManager(this));
        rvBudgetOfficialTravel.setAdapter(budgetAdapter);

        // notifyItemRemoved alone leaves the rows below bound to their old indexes; the range
        // change makes them rebind with their new positions, which the adapter's callbacks pass
        // back as list indexes. The total is then recomputed without the removed amount.
        budgetAdapter.setOnItemRemoveClicked(position -> {
            dataBudgetList.remove(position);
            budgetAdapter.notifyItemRemoved(position);
            budgetAdapter.notifyItemRangeChanged(position, dataBudgetList.size());
            totalAnggaran(dataBudgetList);
        });

        // The position is captured when the sheet opens, and the category chosen there is written
        // to that list index.
        budgetAdapter.setOnItemSelectCategoryClicked(position -> {
            showCategoryBudgetDialog(position);
        });



        // A new blank item is appended and only the last index is notified, because no other row
        // moves.
        clAddItem.setOnClickListener(view -> {
            DataBudgetPerjalananDinas dataBudgetPerjalananDinas = new DataBudgetPerjalananDinas("", 0.0, false, 0);
            dataBudgetList.add(dataBudgetPerjalananDinas);
            budgetAdapter.notifyItemInserted(dataBudgetList.size() - 1);
        });

        btnCreateOfficialTravel.setOnClickListener(view -> validation());

        // Every ',' and '.' is stripped before parsing, so a typed "1.500.000" is stored as
        // 1500000.0; the stored Double is what both the total and validation read.
        budgetAdapter.setOnTotalBudgetWatcher((position, totalBudget) -> {
            dataBudgetList.get(position).setNominalBudget(Double.valueOf(totalBudget.replace(",", "").replace(".", "")));
            totalAnggaran(dataBudgetList);
        });

        // Tapping the field clears its error and opens the search dialog, because only a picked
        // result sets empId; text typed straight into the field does not.
        mEtEmployeeName.setOnClickListener(view -> {
            mEtEmployeeName.setError(null);
            showListEmployee();
        });

        // Both pickers use the same preference bounds, so neither date can be picked outside that
        // range; the order of the two dates is checked only in validation.
        edtTanggalMulai.setOnClickListener(v->PickerUtils.openDatePicker(edtTanggalMulai,this, startDatePerjalananDinas, endDatePerjalananDinas));
        edtTanggalSelesai.setOnClickListener(v->PickerUtils.openDatePicker(edtTanggalSelesai,this, startDatePerjalananDinas, endDatePerjalananDinas));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home arrow runs the normal back behaviour, and the item still falls through to the
        // superclass handler afterwards.
        if (id == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sums every item's amount through an array copy of the list, formats the total with
     * DefaultFormatter.formatMoney using ',' and '.', removes every '.' from the result, and puts
     * "Rp. " in front; an empty list gives the formatted value of 0.
     */
    private void totalAnggaran(List<DataBudgetPerjalananDinas> budgetList) {
        double total = 0;
        for (DataBudgetPerjalananDinas dataBudget : budgetList.toArray(new DataBudgetPerjalananDinas[]{})) {
            total += dataBudget.getNominalBudget();
        }

        String totalFormat = "Rp. " + DefaultFormatter.formatMoney(total,',','.').replace(".","");
        txtTotalAnggaran.setText(totalFormat);
    }

    /**
     * Opens a bottom sheet listing the travel categories and writes the one tapped into the budget
     * item at the given position.
     */
    private void showCategoryBudgetDialog(int position) {
        View view = getLayoutInflater().inflate(R.layout.dialog_category_budget, null);

        LinearLayout llClose = view.findViewById(R.id.llClose);
        RecyclerView rvCategoryBudget = view.findViewById(R.id.rvCategoryBudget);

        // A new adapter over the shared category list is built each time the sheet opens, so
        // categories that arrived after an earlier opening are included.
        CategoryBudgetAdapter adapter = new CategoryBudgetAdapter(dataConstantaPerjalananDinas);
        rvCategoryBudget.setLayoutManager(new LinearLayoutManager(this));
        rvCategoryBudget.setHasFixedSize(true);
        rvCategoryBudget.setAdapter(adapter);

        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.SheetDialog);
        // The expanded state is set before the content so the sheet opens fully instead of at its
        // peek height.
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        dialog.setContentView(view);

        llClose.setOnClickListener(v -> dialog.dismiss());

        // Writes the category's name, a focus flag and its constant ID into the item, closes the
        // sheet, then rebinds only that row so it shows the new name.
        adapter.setOnItemClickListener(category -> {
            dataBudgetList.get(position).setTypeBudgetName(category.getName());
            dataBudgetList.get(position).setShouldBeFocused(true);
            dataBudgetList.get(position).setCategoryPerjalananDinasId(category.getConstantaID());
            dialog.dismiss();
            budgetAdapter.notifyItemChanged(position);
        });

        dialog.show();
    }

    /**
     * Checks run in the order the fields appear on screen, and each failure scrolls to its label,
     * marks the field, shows a warning toast and returns, so only the first problem is reported
     * per tap.
     */
    private void validation() {
        String nameOfficalTravel = edtOfficialTravelName.getText().toString().trim();
        String employeeName = mEtEmployeeName.getText().toString().trim();
        String startDate = edtTanggalMulai.getText().toString().trim();
        String endDate = edtTanggalSelesai.getText().toString().trim();
        String descOfficalTravel = mEtDescOfficialTravel.getText().toString().trim();
        String employeeNameS = mEtEmployeeName.getText().toString().trim();

        if (nameOfficalTravel.isEmpty()) {
            scrollView.smoothScrollTo(0, txtNamaPerjalananDinas.getTop() -20);
            edtOfficialTravelName.setError(getResources().getString(R.string.error_perjalanan_dinas_tidak_boleh_kosong));
            MDToast.makeText(getApplicationContext(),  getResources().getString(R.string.error_perjalanan_dinas_tidak_boleh_kosong), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
            return;
        }
        if (employeeName.isEmpty()) {

            scrollView.smoothScrollTo(0, txtEmployeeName.getTop() -20);
            mEtEmployeeName.setError(getResources().getString(R.string.title_pegawai_tidak_boleh_kosong));
            MDToast.makeText(getApplicationContext(),  getResources().getString(R.string.title_pegawai_tidak_boleh_kosong), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
            return;
        }

        if (startDate.isEmpty()) {
            scrollView.smoothScrollTo(0, txtStartDate.getTop() -20);
            edtTanggalMulai.setError(getResources().getString(R.string.error_tanggal_awal_belum_dipilih));
            MDToast.makeText(getApplicationContext(),  getResources().getString(R.string.error_tanggal_awal_belum_dipilih), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
            return;
        }

        if (endDate.isEmpty()) {
            scrollView.smoothScrollTo(0, txtEndDate.getTop() -20);
            edtTanggalSelesai.setError(getResources().getString(R.string.error_tanggal_tujuan_belum_dipilih));
            MDToast.makeText(getApplicationContext(),  getResources().getString(R.string.error_tanggal_tujuan_belum_dipilih), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
            return;
        }
        // Both dates go through the same DefaultFormatter conversion before Validation compares
        // them; when the check fails the error is placed on the start date field.
        if(!Validation.mIsValidDateyyMMdd(DefaultFormatter.convertDateFormatDateFromddMMMMyyyy(startDate),DefaultFormatter.convertDateFormatDateFromddMMMMyyyy(endDate))){
            MDToast.makeText(getApplicationContext(),  getResources().getString(R.string.title_tanggal_mulai_tidak_boleh_melebihi_tanggal_selesai), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
            scrollView.smoothScrollTo(0, txtStartDate.getTop() -20);
            edtTanggalMulai.setError(getResources().getString(R.string.title_tanggal_mulai_tidak_boleh_melebihi_tanggal_selesai));
            return;
        }

        if (descOfficalTravel.isEmpty()) {
            scrollView.smoothScrollTo(0, txtInformation.getTop() -20);
            mEtDescOfficialTravel.setError( getResources().getString(R.string.title_keterangan_tidak_boleh_kosong));
            MDToast.makeText(getApplicationContext(),  getResources().getString(R.string.title_keterangan_tidak_boleh_kosong), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
            return;
        }

        // empId is set only by tapping a result in the employee search dialog. A name typed into
        // the field without picking a result leaves empId null and stops here, and so does a name
        // typed over a picked one (it no longer matches the tag the pick set). The empty-text case
        // was already caught above.
        if (empId == null || empId.isEmpty() || employeeNameS.isEmpty() || !employeeNameS.equals(mEtEmployeeName.getTag())) {
            scrollView.smoothScrollTo(0, txtEmployeeName.getTop() -20);
            mEtEmployeeName.setError(getResources().getString(R.string.title_pilih_nama_pegawai));
            MDToast.makeText(getApplicationContext(), getResources().getString(R.string.title_pilih_nama_pegawai), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
            return;
        }

        // Every item needs a non-empty category name and a non-null, nonzero amount; one toast
        // covers any bad item without saying which one. An empty list, which is possible after
        // removing every row, gets its own message.
        if(dataBudgetList.size() > 0) {
            for (DataBudgetPerjalananDinas budget : dataBudgetList.toArray(new DataBudgetPerjalananDinas[]{})) {
                if (budget.getTypeBudgetName() == null || budget.getTypeBudgetName().isEmpty() || budget.getNominalBudget() == null || budget.getNominalBudget().equals(0.0)) {
                    MDToast.makeText(this, getResources().getString(R.string.title_item_anggaran_dana_tidak_boleh_kosong), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                    return;
                }
            }
        }else {
            MDToast.makeText(this, getResources().getString(R.string.title_minimal_harus_ada_item_anggaran_dana), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
            return;
        }

        // empId was written with Integer.toString from a result's ID, so it parses back to that
        // ID; both dates are converted again and sent as midnight timestamps by appending
        // "T00:00:00", and the note is sent as an empty string.
        createPerjalanDinas(Integer.parseInt(empId), nameOfficalTravel, DefaultFormatter.convertDateFormatDateFromddMMMMyyyy(startDate)+"T00:00:00", DefaultFormatter.convertDateFormatDateFromddMMMMyyyy(endDate)+"T00:00:00", descOfficalTravel, "", dataBudgetList);
    }

    /**
     * Shows a dialog where the user types a query, searches employees on the server and picks one
     * from the result rows built by hand into a LinearLayout.
     */
    private void showListEmployee() {
        final Dialog overlayInfo = new Dialog(this);
        overlayInfo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        overlayInfo.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        overlayInfo.setCancelable(true);
        View layout = inflater.inflate(R.layout.dialog_choose_emp, null);
        EditText edtSearch = (EditText) layout.findViewById(R.id.edtSearch);

        Button btnSearch = (Button) layout.findViewById(R.id.btnSearch);
        TextView txtEmptyList = (TextView) layout.findViewById(R.id.txtEmptyList);
        ProgressBar loadingTemp = (ProgressBar) layout.findViewById(R.id.loadingTemp);
        loadingTemp.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        LinearLayout containerDialogAddress = (LinearLayout) layout.findViewById(R.id.containerCleaner);

        // Each search first hides the empty label, shows the spinner and clears both the previous
        // result list and its rows, so results from an earlier query never mix with the new ones.
        btnSearch.setOnClickListener(v -> {
            try {

                        txtEmptyList.setVisibility(View.GONE);
                        loadingTemp.setVisibility(View.VISIBLE);

                        dataFetchEmployeeItems.clear();
                        containerDialogAddress.removeAllViews();

                        Map<String, String> params = new HashMap<>();
                        // The query is trimmed and lower-cased before it is sent under the key
                        // "q".
                        params.put("q", edtSearch.getText().toString().toLowerCase().trim());

                        // A new OkHttp client and Retrofit instance are built for every search,
                        // with connect, read and write timeouts of AppConstants.TIMEOUT_REQUEST
                        // seconds and the stored token passed to the search call.
                        String token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
                        OkHttpClient client = new OkHttpClient.Builder()
                                .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                                .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                                .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();
                        Retrofit retrofit = new Retrofit.Builder()
                                .baseUrl(getResources().getString(R.string.base_url))
                                .client(client)
                                .addConverterFactory(GsonConverterFactory.create())
                                .build();
                        RegisterAPIInterface registerAPIInterface = retrofit.create(RegisterAPIInterface.class);

                        registerAPIInterface.searchEmpPerjalananDinas(token, params).enqueue(new Callback<ResponseFetchEmployee>() {
                            @Override
                            public void onResponse(Call<ResponseFetchEmployee> call, Response<ResponseFetchEmployee> response) {
                                if (response.isSuccessful()) {
                                    int getCode = response.body().getErrCode();
                                    loadingTemp.setVisibility(View.GONE);
                                    // An error code of 0 marks a successful search; any other code
                                    // leaves the list cleared and only updates the spinner and the
                                    // empty label.
                                    if (getCode == 0) {
                                        dataFetchEmployeeItems = response.body().getDataFetchEmployee();

                                        // Disk and memory caching are both turned off, so each
                                        // search loads the employee photos again.
                                        RequestOptions requestOptions = new RequestOptions();
                                        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
                                        requestOptions.skipMemoryCache(true);

                                        // One item_emp row is inflated per employee and appended
                                        // to the container in response order.
                                        for(int i =0;i < dataFetchEmployeeItems.size();i++) {
                                            LayoutInflater inflater = (LayoutInflater) CreatePerjalananDinasActivity.this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                                            View addView = inflater.inflate(R.layout.item_emp, null);

                                            TextView txtLevel =(TextView) addView.findViewById(R.id.txtLevel);
                                            TextView txtFullNameNik =(TextView) addView.findViewById(R.id.mTFullNameNik);
                                            TextView txtID=(TextView) addView.findViewById(R.id.mTxtHidden);
                                            TextView txtProfileName = (TextView) addView.findViewById(R.id.profil_nama);
                                            TextView txtCompanyName = (TextView) addView.findViewById(R.id.txtCompany);
                                            TextView txtOrganizaNamePosition = (TextView) addView
                                                    .findViewById(R.id.txtOrganisasi);
                                            ImageView mIvProfile = (ImageView) addView.findViewById(R.id.profile_image);
                                            LinearLayout viewLay = (LinearLayout) addView.findViewById(R.id.cardLayout);

                                            txtProfileName.setText(dataFetchEmployeeItems.get(i).getFirstName()
                                                    + " "
                                                    + dataFetchEmployeeItems
                                                    .get(i)
                                                    .getLastName());
                                            // A null company name is shown as blank instead of as
                                            // the text "null".
                                            txtCompanyName.setText(dataFetchEmployeeItems.get(i).getEmployeeCompanyName() != null ? dataFetchEmployeeItems.get(i).getEmployeeCompanyName() : "");
                                            txtOrganizaNamePosition.setText(dataFetchEmployeeItems.get(i).getOrganizationName()
                                                    + "  "
                                                    + "|"
                                                    + "  " + dataFetchEmployeeItems.get(i).getEmployeePosition());
                                            txtFullNameNik.setText(dataFetchEmployeeItems.get(i).getFullNameNik());
                                            // Leaders get a star drawable at the end of their
                                            // name; every other row has its compound drawables
                                            // cleared.
                                            if(dataFetchEmployeeItems.get(i).getEmployeeIsLeader()){
                                                Drawable starIcon = getResources().getDrawable(R.drawable.star_is_leasder);
                                                txtProfileName.setCompoundDrawablesWithIntrinsicBounds(null, null, starIcon, null);
                                            }else {
                                                txtProfileName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                            }


                                            // The photo URL is appended to the base URL and loaded
                                            // with Glide, falling back to the profile drawable if
                                            // the load fails. Without a URL, an avatar of 200 by
                                            // 200 is built by BitmapImage.AvatarImage from the
                                            // employee ID and the full name passed through
                                            // GeneralUtil.SplitName with 2.
                                            if(dataFetchEmployeeItems.get(i).getEmployeePhotoUrl() != null){
                                                Glide.with(CreatePerjalananDinasActivity.this)
                                                        .load(getResources().getString(R.string.base_url) + dataFetchEmployeeItems.get(i).getEmployeePhotoUrl())
                                                        .apply(requestOptions)
                                                        .error(Glide.with(mIvProfile).load(R.drawable.profile))
                                                        .into(mIvProfile);
                                            }else {
                                                Drawable drawable = BitmapImage.AvatarImage(String.valueOf(dataFetchEmployeeItems.get(i).getEmployeeID()), GeneralUtil.SplitName(dataFetchEmployeeItems.get(i).getFirstName() + " " + dataFetchEmployeeItems.get(i).getLastName(), 2),200,200);
                                                mIvProfile.setImageDrawable(drawable);
                                            }

                                            txtLevel.setText(dataFetchEmployeeItems.get(i).getEmployeeLevel());

                                            // The ID is stored as text in a row view and read back
                                            // when the row is tapped.
                                            txtID.setText(Integer.toString(dataFetchEmployeeItems.get(i).getEmployeeID()));
                                            // Picking a row sets empId, closes the dialog, writes
                                            // the shown name into the field and stores the trimmed
                                            // name as the field's tag. For example, first name
                                            // "Ana" with an empty last name gives the text "Ana "
                                            // and the tag "Ana", and validation trims the text to
                                            // "Ana", so the two still match.
                                            viewLay.setOnClickListener(view -> {
                                                empId = txtID.getText().toString();

                                                overlayInfo.dismiss();
                                                mEtEmployeeName.setText(txtProfileName.getText().toString());
                                                mEtEmployeeName.setTag(txtProfileName.getText().toString().trim());
                                            });


                                            containerDialogAddress.addView(addView);
                                        }

                                        loadingTemp.setVisibility(View.GONE);


                                        // The empty label appears only when the response held no
                                        // employees.
                                        txtEmptyList.setVisibility(dataFetchEmployeeItems.isEmpty() ? View.VISIBLE : View.GONE);
                                    }else {
                                        loadingTemp.setVisibility(View.GONE);


                                        txtEmptyList.setVisibility(dataFetchEmployeeItems.isEmpty() ? View.VISIBLE : View.GONE);
                                    }
                                }else {
                                    // On an HTTP failure the spinner stops and the empty label
                                    // reflects the list cleared at the start of this search.
                                    loadingTemp.setVisibility(View.GONE);


                                    txtEmptyList.setVisibility(dataFetchEmployeeItems.isEmpty() ? View.VISIBLE : View.GONE);
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseFetchEmployee> call, Throwable t) {
                                loadingTemp.setVisibility(View.GONE);


                                txtEmptyList.setVisibility(dataFetchEmployeeItems.isEmpty() ? View.VISIBLE : View.GONE);
                            }
                        });
            }catch (Exception e) {
                loadingTemp.setVisibility(View.GONE);


                txtEmptyList.setVisibility(dataFetchEmployeeItems.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });


        overlayInfo.setContentView(layout);

        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        @SuppressWarnings("deprecation")
        int width = wm.getDefaultDisplay().getWidth();

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(overlayInfo.getWindow().getAttributes());
        lp.width = width - 30;

        // The soft input mode is set after show, once the dialog's window is in use, so the
        // keyboard stays hidden when the dialog opens.
        overlayInfo.show();

        overlayInfo.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Shows the progress dialog, wraps the fields and budget list in one PerjalananDinas and posts
     * it with the stored token; every outcome dismisses the progress dialog before reporting
     * success or an error.
     */
    private void createPerjalanDinas(int employeeId, String nameOfficialTravel, String startDate ,String endDate, String descOfficialTravel, String note, List<DataBudgetPerjalananDinas> budgetList) {

        try {
                    isLoading(true);
                    String token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
                    PerjalananDinas perjalananDinas = new PerjalananDinas(employeeId,  nameOfficialTravel,  startDate,  endDate,  descOfficialTravel,  note,  budgetList);
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                            .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                            .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(getResources().getString(R.string.base_url))
                            .client(client)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                    RegisterAPIInterface registerAPIInterface = retrofit.create(RegisterAPIInterface.class);
                    registerAPIInterface.createPerjalananDinas(token, perjalananDinas).enqueue(new Callback<ResponseCreatePerjalananDinas>() {
                        @Override
                        public void onResponse(Call<ResponseCreatePerjalananDinas> call, Response<ResponseCreatePerjalananDinas> response) {
                            isLoading(false);
                            if (response.isSuccessful()) {
                                int getCode = response.body().getErrCode();
                                // On error code 0 a success dialog is shown, and its confirm
                                // callback is what closes the screen; on any other code the
                                // server's message is shown when it is non-empty, otherwise the
                                // generic loading error.
                                if (getCode == 0) {
                                    messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, CreatePerjalananDinasActivity.this, () -> {
                                        // The flag is stored under the back-press filter
                                        // preference key before finish(), and apply() updates the
                                        // in-memory preferences at once, so the value can already
                                        // be read when the previous screen resumes.
                                        PreferenceManager.getDefaultSharedPreferences(CreatePerjalananDinasActivity.this).edit().putString(getResources().getString(R.string.pref_onbackpress_filter),AppConstants.FILTER_BACK_FLAG).apply();
                                        finish();
                                    });
                                } else if (response.body().getErrMessage() != null && !response.body().getErrMessage().isEmpty()) {
                                    MDToast.makeText(CreatePerjalananDinasActivity.this, response.body().getErrMessage(), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                                } else {
                                    MDToast.makeText(CreatePerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                                }
                            } else {
                                MDToast.makeText(CreatePerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                            }
                        }


                        @Override
                        public void onFailure(Call<ResponseCreatePerjalananDinas> call, Throwable t) {
                            isLoading(false);
                            t.printStackTrace();
                            MDToast.makeText(CreatePerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                        }
                    });
        }catch (Exception e) {
            isLoading(false);
            e.printStackTrace();
            MDToast.makeText(this, getResources().getString(R.string.loading_error), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
        }
    }

    /**
     * Loads the travel budget categories once per onCreate and appends them to the shared list
     * used by every category sheet.
     */
    private void getConstanta() {
        try {
            isLoading(true);
            String token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");

            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface registerAPIInterface = retrofit.create(RegisterAPIInterface.class);
            registerAPIInterface.getConstantaPerjalanDinas(token).enqueue(new Callback<ResponseConstantaPerjalanDinas>() {
                @Override
                public void onResponse(Call<ResponseConstantaPerjalanDinas> call, Response<ResponseConstantaPerjalanDinas> response) {
                    // The progress dialog is dismissed before the body is checked, so it closes on
                    // every path of this callback.
                    isLoading(false);
                    if (response.isSuccessful()) {
                        int getCode = response.body().getErrCode();
                        if (getCode == 0) {
                            // A successful response with null or empty data adds nothing and warns
                            // the user, and the category sheet then stays empty for this screen.
                            if (response.body().getData() != null && !response.body().getData().isEmpty()) {
                                dataConstantaPerjalananDinas.addAll(response.body().getData());
                            } else {
                                MDToast.makeText(CreatePerjalananDinasActivity.this, getResources().getString(R.string.title_data_tipe_perjalanan_dinas_kosong), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                            }
                        } else if (response.body().getErrMessage() != null && !response.body().getErrMessage().isEmpty()) {
                            MDToast.makeText(CreatePerjalananDinasActivity.this, response.body().getErrMessage(), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                        } else {
                            MDToast.makeText(CreatePerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                        }
                    } else {
                        MDToast.makeText(CreatePerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseConstantaPerjalanDinas> call, Throwable t) {
                    isLoading(false);
                    t.printStackTrace();
                    MDToast.makeText(CreatePerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                }
            });
        }catch (Exception e) {
            e.printStackTrace();
            MDToast.makeText(this, getResources().getString(R.string.loading_error), MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
        }
    }

    /**
     * Lazily builds one non-cancelable progress dialog and shows it only if it is not already
     * showing, so repeated true calls do not stack dialogs; a false call from either request
     * dismisses the single shared dialog.
     */
    private void isLoading(boolean status) {
        if(loading == null){
            loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
            loading.setTitleText(getResources().getString(R.string.loading));
            loading.setCancelable(false);
        }
        if(status){
            if (!loading.isShowing()){
                loading.show();
            }
        }else{
            loading.dismiss();
        }
    }
}
