/*
 * Shows the user's approved, unfinished official trips in a horizontal strip loaded page by page,
 * and lists the cost items of the selected trip below it. The user can add items by category, edit
 * their amount, note, date, activity and receipt photo, delete them, and submit the unapproved
 * ones in one multipart request. onCreate wires the adapters and their callbacks, then starts the
 * first trip page, the category request and the scroll-based paging. The two lists, the paging
 * counters and positionItemCamera are state shared between adapter callbacks, network callbacks
 * and the crop result. Each request builds its own Retrofit client and sends the token read from
 * default SharedPreferences.
 */
package app.beltetec.hras;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.BudgetAdapter;
import app.beltetec.hras.adapter.CategoryBudgetAdapter;
import app.beltetec.hras.adapter.RealisasiBudgetPerjalananDinasAdapter;
import app.beltetec.hras.adapter.RealisasiPerjalananDinasAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataConstantaPerjalanDinas;
import app.beltetec.hras.model.DataGetActivityForReimburse;
import app.beltetec.hras.model.OfficialTravelDetailsItem;
import app.beltetec.hras.model.PerjalananDinasItem;
import app.beltetec.hras.model.ResponseConstantaPerjalanDinas;
import app.beltetec.hras.model.ResponseDetailPerjalananDinas;
import app.beltetec.hras.model.ResponseGeneralWithData;
import app.beltetec.hras.model.ResponseGetActivityForReimburse;
import app.beltetec.hras.model.ResponsePerjalananDinasFilter;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.PickerUtils;
import app.beltetec.hras.util.RequestUtils;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Activity whose fields are shared by the adapter callbacks wired in onCreate and by the Retrofit
 * callbacks, all of which run on the main thread.
 */
public class RealisasiPerjalananDinasActivity extends AppCompatActivity {
    private RecyclerView rvMyOfficialTravel, rvMyBudgetOfficialTravel;
    private ConstraintLayout clAddItem, clRealisasiPerjalananDinas;
    private TextView textNoInternet, txtTotalAnggaran, textNoInternetRealisasi;
    private LinearLayout llWarningRealisasi, llItemPerjalananDinas;
    private ImageView imgWarning, imgWarningRealisasi;

    /**
     * Adapter for the trip strip, built over listPerjalananDinas; the code changes that list in
     * place and then notifies this adapter.
     */
    private RealisasiPerjalananDinasAdapter realisasiPerjalananDinasAdapter;
    /**
     * Adapter for the cost items, built over listOfficialTravelDetailsItem; its callbacks report
     * row positions that index straight into that list.
     */
    private RealisasiBudgetPerjalananDinasAdapter realisasiBudgetPerjalananDinasAdapter;

    /**
     * Trips shown in the strip. While a later page is loading it ends with a null entry added by
     * loadMore, and each page response removes that entry before adding new trips.
     */
    private List<PerjalananDinasItem> listPerjalananDinas = new ArrayList<>();
    /**
     * Cost items of the selected trip. Items loaded from the server keep their detail ID, and
     * items added locally have ID 0. It is cleared whenever a trip's details are (re)loaded.
     */
    private List<OfficialTravelDetailsItem> listOfficialTravelDetailsItem = new ArrayList<>();
    /**
     * Cost categories from getConstanta, offered in the category sheet. Entries are only appended,
     * so if that request fails the sheet has nothing to offer.
     */
    private List<DataConstantaPerjalanDinas> dataConstantaPerjalananDinas = new ArrayList<>();
    /**
     * Activities from the latest showListActivity request; the list is cleared before each request
     * and then replaced by the response list.
     */
    private List<DataGetActivityForReimburse> dataFetchActivityItems = new ArrayList<>();

    /**
     * One progress dialog shared by every request. It is created on first use by
     * isLoading(boolean), and any response that hides it hides it for all requests still running.
     */
    private SweetAlertDialog loadingDialog;

    /**
     * Next trip page to request, starting at 1. Page 1 shows the blocking dialog, and later pages
     * use the null footer row instead; the value is also how the response handlers tell whether a
     * footer must be removed.
     */
    private int pageNumber = 1;
    /**
     * Total trips received over all pages, including finished trips that were skipped. The scroll
     * listener uses it in the normal (not single-trip) mode to decide whether more pages can
     * exist.
     */
    private int countLoaded = 0;
    /**
     * Paging guard, separate from the isLoading(boolean) method of the same name. While true, the
     * scroll listener does not request another page; it is set when a page is requested and
     * cleared in the response paths.
     */
    private boolean isLoading = false;
    /**
     * Index at which the null footer was removed, passed to notifyItemRemoved so the strip
     * animates the right row.
     */
    private int scrollPosition = 0;
    private double totalAmount = 0;
    /**
     * Header ID of the trip whose items are shown. 0 means none is selected. It is sent as the
     * header ID on submit and used to reload the items after a server-side delete.
     */
    private int perjalananDinasIDSelected = 0;

    private MessageDialog messageDialog;

    /**
     * Row index of the item waiting for a receipt photo, or -1 when none is waiting. It is set
     * just before the cropper is launched and read in the cropImage result.
     */
    private int positionItemCamera = -1;
    /**
     * Last input view reported by the amount or note callbacks, used to hide the soft keyboard
     * before a picker or the cropper opens.
     */
    private View viewFocused;
    private String mSelectedIdActivity = "0";
    /**
     * Trip ID from the intent extra "detail"; 0 means the screen was not opened for a specific
     * trip. A non-zero value switches both the page handling and the paging check to single-trip
     * mode.
     */
    private int perjalanaDinasID = 0;

    private Button btnCreateRealizationOfficialTravel;

    /**
     * Registered in a field initializer, so the launcher exists before the activity starts, which
     * the activity result API requires. A successful crop is read as a bitmap from the returned
     * content URI, saved with BitmapImage.saveToSD, and attached as the receipt file of the row at
     * positionItemCamera.
     */
    private final ActivityResultLauncher<CropImageContractOptions> cropImage = registerForActivityResult(
            new CropImageContract(),
            result -> {
                // A cancelled or failed crop does nothing here, and positionItemCamera keeps its
                // value until the next photo request overwrites it.
                if (result.isSuccessful()) {
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(
                                RealisasiPerjalananDinasActivity.this.getContentResolver(), result.getUriContent());
                        // Without a recorded row there is nowhere to attach the photo, so the
                        // bitmap is dropped and an error is shown.
                        if (positionItemCamera == -1) {
                            MDToast.makeText(RealisasiPerjalananDinasActivity.this, getResources().getString(R.string.title_gagal_memuat_foto), MDToast.LENGTH_LONG,
                                    MDToast.TYPE_ERROR).show();
                            return;
                        }
                        // Any earlier receipt file on that item is replaced, and only that row is
                        // redrawn.
                        listOfficialTravelDetailsItem.get(positionItemCamera).setNotaFile(BitmapImage.saveToSD(RealisasiPerjalananDinasActivity.this, bitmap));
                        realisasiBudgetPerjalananDinasAdapter.notifyItemChanged(positionItemCamera);
                        // Cleared so that a later result cannot be attached to this row again.
                        positionItemCamera = -1;
                    } catch (IOException e) {
                        e.printStackTrace();
                        positionItemCamera = -1;
                        MDToast.makeText(RealisasiPerjalananDinasActivity.this, getResources().getString(R.string.title_gagal_memuat_foto), MDToast.LENGTH_LONG,
                                MDToast.TYPE_ERROR).show();
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, so it has run before any view of this screen is inflated.
        MyContextWrapper.refreshBahasa(this);
        setContentView(R.layout.activity_realisasi_perjalanan_dinas);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        getSupportActionBar().setElevation(0f);
        // The whole title text gets one bold span, from index 0 to its length.
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder(getResources().getString(R.string.title_realisasi_perjalanan_dinas));
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        ssBuilder.setSpan(
                boldSpan,
                0,
                ssBuilder.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        );
        getSupportActionBar().setTitle(ssBuilder);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        // The extra is read only when the intent carries extras; otherwise perjalanaDinasID stays
        // 0 and the normal list mode is used.
        if (getIntent().getExtras() != null) {
            perjalanaDinasID = getIntent().getIntExtra("detail", 0);
        }
        messageDialog = new MessageDialog();
        rvMyOfficialTravel = findViewById(R.id.rvMyOfficialTravel);
        rvMyBudgetOfficialTravel = findViewById(R.id.rvMyBudgetOfficialTravel);
        clAddItem = findViewById(R.id.clAddItem);
        btnCreateRealizationOfficialTravel = findViewById(R.id.btnCreateRealizationOfficialTravel);
        clRealisasiPerjalananDinas = findViewById(R.id.clRealisasiPerjalananDinas);
        imgWarning = findViewById(R.id.imgWarning);
        textNoInternet = findViewById(R.id.textNoInternet);
        txtTotalAnggaran = findViewById(R.id.txtTotalAnggaran);
        llWarningRealisasi = findViewById(R.id.llWarningRealisasi);
        textNoInternetRealisasi = findViewById(R.id.textNoInternetRealisasi);
        imgWarningRealisasi = findViewById(R.id.imgWarningRealisasi);
        llItemPerjalananDinas = findViewById(R.id.llItemPerjalananDinas);
        realisasiPerjalananDinasAdapter = new RealisasiPerjalananDinasAdapter(listPerjalananDinas, RealisasiPerjalananDinasActivity.this);
        // The trip strip scrolls horizontally. The scroll listener depends on this manager being a
        // LinearLayoutManager, because it asks for the last completely visible position.
        rvMyOfficialTravel.setLayoutManager(new LinearLayoutManager(RealisasiPerjalananDinasActivity.this, LinearLayoutManager.HORIZONTAL, false));
        rvMyOfficialTravel.setHasFixedSize(true);
        rvMyOfficialTravel.setAdapter(realisasiPerjalananDinasAdapter);
        realisasiBudgetPerjalananDinasAdapter = new RealisasiBudgetPerjalananDinasAdapter(RealisasiPerjalananDinasActivity.this, listOfficialTravelDetailsItem);
        rvMyBudgetOfficialTravel.setLayoutManager(new LinearLayoutManager(RealisasiPerjalananDinasActivity.this));
        // A pool size of zero for this view type means rows of that type are never kept for reuse,
        // so each is inflated fresh when it scrolls back into view.
        rvMyBudgetOfficialTravel.getRecycledViewPool().setMaxRecycledViews(BudgetAdapter.TYPE_BUDGET, 0);
        rvMyBudgetOfficialTravel.setAdapter(realisasiBudgetPerjalananDinasAdapter);
        // Selecting a trip unchecks every trip, checks the clicked one, scrolls to it and loads
        // its items. Loading clears the current item list, so items added locally for the previous
        // trip and not yet submitted are dropped.
        realisasiPerjalananDinasAdapter.setOnItemClicked(position -> {
            List<PerjalananDinasItem> buffer = new ArrayList<>(listPerjalananDinas);
            listPerjalananDinas.clear();
            for (PerjalananDinasItem item : buffer) {
                item.setChecked(false);
                listPerjalananDinas.add(item);
            }
            listPerjalananDinas.get(position).setChecked(true);
            realisasiPerjalananDinasAdapter.notifyDataSetChanged();
            rvMyOfficialTravel.scrollToPosition(position);
            perjalananDinasIDSelected = listPerjalananDinas.get(position).getOfficialTravelHeaderID();
            getDetailPerjalanDinasDetail(listPerjalananDinas.get(position).getOfficialTravelHeaderID());
        });
        // The keyboard is hidden before the cropper opens. The row position must be stored before
        // the launch, because the crop result only knows which row to update through
        // positionItemCamera.
        realisasiBudgetPerjalananDinasAdapter.setOnImageChooseListener(position -> {
            if (getCurrentFocus() != null)
                getCurrentFocus().clearFocus();
            if (viewFocused != null) {
                if (viewFocused instanceof EditText) {
                    InputMethodManager imm = (InputMethodManager) viewFocused.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(viewFocused.getWindowToken(), 0);
                }
            }
            positionItemCamera = position;
            launchCropImage();
        });
        // The typed text has every comma and dot removed before parsing, so "1.250.000" becomes
        // 1250000.0. The total is then recomputed from all items.
        realisasiBudgetPerjalananDinasAdapter.setOnNominalListener((number, position, view2) -> {
            listOfficialTravelDetailsItem.get(position)
                    .setAmount(Double.parseDouble(number.replace(",", "").replace(".", "")));
            reloadAmount();
            viewFocused = view2;
        });
        // The note is stored exactly as typed, and validation later rejects a null or empty note.
        realisasiBudgetPerjalananDinasAdapter.setOnDescriptionListener((text, position, view2) -> {
            listOfficialTravelDetailsItem.get(position).setNote(text);
            viewFocused = view2;
        });
        // The chosen day is converted with DefaultFormatter and "T00:00:00" is appended. That
        // value is stored as the item's date before the activity dialog is opened for the same
        // value, so the item keeps the date even if no activity is picked.
        realisasiBudgetPerjalananDinasAdapter.setOnSelectedActivityListener((position, text) -> {
            String newDate = DefaultFormatter.convertDateFormatDateFromddMMMMyyyy(text) + "T00:00:00";
            listOfficialTravelDetailsItem.get(position).setDate(newDate);
            showListActivity(position, newDate);
        });
        // The date is stored only from inside the time picker callback, after both a date and a
        // time have been chosen. The date picker opens at the current time. The row shows the date
        // and time separated by two spaces.
        realisasiBudgetPerjalananDinasAdapter.setOnSelectDate((position, textView) -> {
            if (getCurrentFocus() != null)
                getCurrentFocus().clearFocus();
            if (viewFocused != null) {
                if (viewFocused instanceof EditText) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(viewFocused.getApplicationWindowToken(), 0);
                }
            }
            PickerUtils.openDatePicker(RealisasiPerjalananDinasActivity.this, date -> {
                PickerUtils.openTimePicker(RealisasiPerjalananDinasActivity.this, (view, time) -> {
                    textView.setText(String.format("%s  %s", date, time));
                    // With a time of "14:30" the stored value is the converted date + "T14:30:00".
                    String newDate = DefaultFormatter.convertDateFormatDateFromddMMMMyyyy(date) + "T" + time + ":00";
                    listOfficialTravelDetailsItem.get(position).setDate(newDate);
                });
            }, Calendar.getInstance().getTimeInMillis());
        });
        // An item with detail ID 0 exists only on the device, so it is removed locally and the
        // views are refreshed. A saved item is deleted on the server, and the list is then
        // reloaded from there.
        realisasiBudgetPerjalananDinasAdapter.setOnItemDeleteListener(position -> {
            if (listOfficialTravelDetailsItem.get(position).getOfficialTravelDetailID() == 0) {
                listOfficialTravelDetailsItem.remove(position);
                setDetailItemPerjalananDinas();
            } else {
                deleteItemPerjalanDinas(listOfficialTravelDetailsItem.get(position).getOfficialTravelDetailID());
            }
        });
        clAddItem.setOnClickListener(view -> showCategoryBudgetDialog());
        // Submission always goes through validation, which sends only the items that pass every
        // check.
        btnCreateRealizationOfficialTravel.setOnClickListener(view -> {
            validation();
        });
        // The first trip page and the categories are requested at the same time and share the
        // progress dialog. The scroll listener is attached after the first page has been
        // requested.
        fetchMyOfficialTravel();
        getConstanta();
        initScrollListener();
    }

    /**
     * Requests the next trip page when the last trip in the strip becomes completely visible and
     * no page request is running.
     */
    private void initScrollListener() {
        rvMyOfficialTravel.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!isLoading) {
                    // When the strip is empty, the last visible position is -1 and size - 1 is
                    // also -1, so this condition holds on an empty list too.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == listPerjalananDinas.size() - 1) {
                        // For example, with a paging size of 10, 20 trips received asks for page 3,
                        // while 23 received stops. The count includes finished trips that were
                        // received but not kept.
                        int countPaging = Integer.parseInt(getResources().getString(R.string.count_paging));
                        // In single-trip mode the list holds at most one trip. With a paging size
                        // above 1, a shown trip makes the remainder 1 and stops paging, while an
                        // empty list gives 0 and lets a request through.
                        int countSize = perjalanaDinasID != 0 ? listPerjalananDinas.size() : countLoaded;
                        // a partial last page means there is nothing more to load
                        double result = ((double) countSize % (double) countPaging);
                        if (result > 0) {
                            return;
                        }
                        // The flag is set right after the request is enqueued. Retrofit delivers
                        // callbacks on the main thread after this handler returns, so no response
                        // can clear the flag before it is set.
                        loadMore();
                        isLoading = true;
                    }
                }
            }
        });
    }

    /**
     * Adds a null footer row and requests the page in pageNumber. Every later-page response path
     * assumes this footer is the last entry and removes it.
     */
    private void loadMore() {
        listPerjalananDinas.add(null);
        realisasiPerjalananDinasAdapter.notifyItemInserted(listPerjalananDinas.size() - 1);
        fetchMyOfficialTravel();
    }

    private void launchCropImage() {
        // The null source together with setImageSource(true, true) lets the user take the photo
        // from the gallery or the camera. The crop window has a free aspect ratio, and the result
        // is written as PNG.
        CropImageContractOptions options = new CropImageContractOptions(null, new CropImageOptions())
                .setScaleType(CropImageView.ScaleType.FIT_CENTER)
                .setCropShape(CropImageView.CropShape.RECTANGLE)
                .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                .setAutoZoomEnabled(false)
                .setMultiTouchEnabled(false)
                .setCenterMoveEnabled(true)
                .setShowCropOverlay(true)
                .setAllowFlipping(false)
                .setSnapRadius(10f)
                .setTouchRadius(30f)
                .setInitialCropWindowPaddingRatio(0.2f)
                .setBorderLineThickness(5f)
                .setBorderCornerThickness(6f)
                .setBorderCornerOffset(2f)
                .setBorderCornerLength(20f)
                .setGuidelinesThickness(5f)
                .setMinCropWindowSize(20, 20)
                .setMinCropResultSize(16, 16)
                .setBackgroundColor(Color.argb(150, 28, 33, 33))
                .setActivityTitle("Crop Image")
                .setOutputUri(null)
                .setOutputCompressFormat(Bitmap.CompressFormat.PNG)
                .setOutputCompressQuality(70)
                .setInitialCropWindowRectangle(null)
                .setAllowCounterRotation(true)
                .setFlipHorizontally(false)
                .setFlipVertically(false)
                .setAllowRotation(true)
                .setNoOutputImage(false)
                .setImageSource(true, true)
                .setFixAspectRatio(false);
        // The outcome arrives in the cropImage callback, which reads positionItemCamera.
        cropImage.launch(options);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home arrow in the action bar behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sums the amounts of every item, including approved items that submission leaves out, then
     * shows the result with the "Rp. " prefix after removing any commas from the formatted text.
     */
    private void reloadAmount() {
        totalAmount = 0;
        for (OfficialTravelDetailsItem itemOfficialTravelDetails : listOfficialTravelDetailsItem) {
            totalAmount += itemOfficialTravelDetails.getAmount();
        }
        txtTotalAnggaran.setText("Rp. " + DefaultFormatter.formatMoney(totalAmount, '.', ',').replace(",", ""));
    }

    /**
     * Bottom sheet listing the loaded categories. Picking one appends a new local item (detail ID
     * 0, amount 0, with the category's name and ID), refreshes the list and closes the sheet. The
     * new item has no date, note or photo yet, and validation requires all three.
     */
    private void showCategoryBudgetDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_category_budget, null);
        LinearLayout llClose = view.findViewById(R.id.llClose);
        RecyclerView rvCategoryBudget = view.findViewById(R.id.rvCategoryBudget);
        CategoryBudgetAdapter categoryBudgetAdapter = new CategoryBudgetAdapter(dataConstantaPerjalananDinas);
        rvCategoryBudget.setLayoutManager(new LinearLayoutManager(RealisasiPerjalananDinasActivity.this));
        rvCategoryBudget.setHasFixedSize(true);
        rvCategoryBudget.setAdapter(categoryBudgetAdapter);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(RealisasiPerjalananDinasActivity.this, R.style.SheetDialog);
        // The expanded state is set so the sheet opens at full height.
        bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetDialog.setContentView(view);
        llClose.setOnClickListener(view1 -> bottomSheetDialog.dismiss());
        categoryBudgetAdapter.setOnItemClickListener(item -> {
            OfficialTravelDetailsItem itemOfficialTravelDetailsItem = new OfficialTravelDetailsItem();
            itemOfficialTravelDetailsItem.setOfficialTravelDetailID(0);
            itemOfficialTravelDetailsItem.setAmount(0);
            itemOfficialTravelDetailsItem.setCategoryName(item.getName());
            itemOfficialTravelDetailsItem.setCategoryID(item.getConstantaID());
            listOfficialTravelDetailsItem.add(itemOfficialTravelDetailsItem);
            setDetailItemPerjalananDinas();
            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog.show();
    }

    /**
     * Shows either the item list or the empty-data warning, depending on whether there are items,
     * then recomputes the total and redraws every row. It is called after each change to the item
     * list.
     */
    private void setDetailItemPerjalananDinas() {
        if (listOfficialTravelDetailsItem.size() > 0) {
            rvMyBudgetOfficialTravel.setVisibility(View.VISIBLE);
            llWarningRealisasi.setVisibility(View.GONE);
        } else {
            rvMyBudgetOfficialTravel.setVisibility(View.GONE);
            llWarningRealisasi.setVisibility(View.VISIBLE);
            textNoInternetRealisasi.setText(getResources().getString(R.string.title_tidak_ada_data));
            imgWarningRealisasi.setImageDrawable(getResources().getDrawable(R.drawable.ic_empty_data));
        }
        reloadAmount();
        realisasiBudgetPerjalananDinasAdapter.notifyDataSetChanged();
    }

    /**
     * Creates the shared dialog on first use. It cannot be cancelled by the user and is only shown
     * when not already showing, so overlapping requests do not stack dialogs. Hiding always
     * dismisses it.
     */
    private void isLoading(boolean show) {
        if (loadingDialog == null) {
            loadingDialog = new SweetAlertDialog(RealisasiPerjalananDinasActivity.this, SweetAlertDialog.PROGRESS_TYPE);
            loadingDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
            loadingDialog.setTitleText(getResources().getString(R.string.loading));
            loadingDialog.setCancelable(false);
        }
        if (show) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } else {
            loadingDialog.dismiss();
        }
    }

    /**
     * Only items whose isApproved is null are checked and submitted; an item with any approval
     * value, true or false, is left out. Each item is checked in this order: amount, date, photo,
     * note. The first failure shows its warning and stops the whole submission.
     */
    private void validation() {
        try {
            List<OfficialTravelDetailsItem> buffer = new ArrayList<>();
            for (OfficialTravelDetailsItem officialTravelDetailItem : listOfficialTravelDetailsItem) {
                if (officialTravelDetailItem.getIsApproved() == null) {
                    buffer.add(officialTravelDetailItem);
                }
            }
            // Nothing is pending, for example when every item is already approved or the list is
            // empty.
            if (buffer.size() <= 0) {
                MDToast.makeText(RealisasiPerjalananDinasActivity.this, getResources().getString(R.string.title_masukkan_item_biaya), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                return;
            }
            for (OfficialTravelDetailsItem itemOfficialTravelDetail : buffer) {
                if (itemOfficialTravelDetail.getAmount() <= 0) {
                    MDToast.makeText(RealisasiPerjalananDinasActivity.this, getResources().getString(R.string.title_dana_harus_lebih_dari_0), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                    return;
                } else if (itemOfficialTravelDetail.getDate() == null || itemOfficialTravelDetail.getDate().isEmpty()) {
                    MDToast.makeText(RealisasiPerjalananDinasActivity.this, getResources().getString(R.string.title_tanggal_harap_diisi_dahulu), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                    return;
                } else if ((itemOfficialTravelDetail.getOfficialTravelDetailID() == 0 || itemOfficialTravelDetail.getFilePath() == null) && (itemOfficialTravelDetail.getNotaFile() == null || !itemOfficialTravelDetail.getNotaFile().exists())) {
                    MDToast.makeText(RealisasiPerjalananDinasActivity.this, getResources().getString(R.string.title_silahkan_pilih_foto_dahulu), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                    return;
                } else if (itemOfficialTravelDetail.getNote() == null || itemOfficialTravelDetail.getNote().isEmpty()) {
                    MDToast.makeText(RealisasiPerjalananDinasActivity.this, getResources().getString(R.string.title_keterangan_tidak_boleh_kosong), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                    return;
                }
            }
            createRealisasiPerjalanDinas(buffer);
        } catch (Exception e) {
            e.printStackTrace();
            MDToast.makeText(RealisasiPerjalananDinasActivity.this, getResources().getString(R.string.error_konversi_data), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
        }
    }

    /**
     * Requests one page of trips with status "approved", using pageNumber and the paging size from
     * resources. On page 1 the dialog is shown and the empty-state views and item section are
     * hidden. Later pages rely on the footer row added by loadMore.
     */
    private void fetchMyOfficialTravel() {
        try {
            if (pageNumber == 1) {
                isLoading(true);
                textNoInternet.setVisibility(View.GONE);
                imgWarning.setVisibility(View.GONE);
                llItemPerjalananDinas.setVisibility(View.GONE);
            }
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RealisasiPerjalananDinasActivity.this);
            // A missing token is sent as an empty string, and the request still goes out.
            String token = prefs.getString(getResources().getString(R.string.pref_token), "");
            Map<String, String> data = new HashMap<>();
            data.put("page", String.valueOf(pageNumber));
            data.put("size", getResources().getString(R.string.count_paging));
            data.put("status", "approved");

            // A new client is built for each request, with the same timeout in seconds for
            // connect, read and write.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);

            Call<ResponsePerjalananDinasFilter> call = service.getPerjalananDinas(token, data);

            call.enqueue(new Callback<ResponsePerjalananDinasFilter>() {
                @Override
                public void onResponse(Call<ResponsePerjalananDinasFilter> call, Response<ResponsePerjalananDinasFilter> response) {
                    isLoading(false);
                    if (response.isSuccessful()) {
                        // For later pages the footer is removed and its index is kept for
                        // notifyItemRemoved. The catch covers a list that is already empty.
                        if (pageNumber != 1) {
                            try {
                                listPerjalananDinas.remove(listPerjalananDinas.size() - 1);
                                scrollPosition = listPerjalananDinas.size();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            realisasiPerjalananDinasAdapter.notifyItemRemoved(scrollPosition);
                        }
                        if (response.body().getErrCode() == 0) {
                            if (response.body().getData().size() > 0) {
                                // When the screen was opened for a specific trip, only that trip
                                // is added and selected, and only if its isFinish is explicitly
                                // false. The list then holds at most one trip, and pageNumber is
                                // advanced in this branch only while the trip is not yet found.
                                if (perjalanaDinasID != 0) {
                                    boolean found = false;
                                    // A matching trip that is finished, or whose isFinish is null,
                                    // still sets found, so no further page is requested and
                                    // nothing is added for it.
                                    for (PerjalananDinasItem data : response.body().getData()) {
                                        if (perjalanaDinasID == data.getOfficialTravelHeaderID()) {
                                            found = true;
                                            if(data.isIsFinish() != null && !data.isIsFinish()){
                                                listPerjalananDinas.add(data);
                                                clRealisasiPerjalananDinas.setVisibility(View.VISIBLE);
                                                // In this mode the list is empty at this point,
                                                // because page 1 starts empty and on later pages the
                                                // footer was removed above, so the trip just added
                                                // is at index 0.
                                                listPerjalananDinas.get(0).setChecked(true);
                                                perjalananDinasIDSelected = data.getOfficialTravelHeaderID();
                                                realisasiPerjalananDinasAdapter.notifyDataSetChanged();
                                                getDetailPerjalanDinasDetail(data.getOfficialTravelHeaderID());
                                                break;
                                            }
                                        }
                                    }
                                    if (!found) {
                                        // The trip may be on a later page, so the next page is requested.
                                        pageNumber = pageNumber + 1;
                                        isLoading = true;
                                        // The page number is advanced before loadMore, so the
                                        // footer's request asks for the following page. This
                                        // repeats until the trip appears or an empty page arrives,
                                        // which then shows the empty state.
                                        loadMore();
                                    }
                                } else {
                                    // Only trips whose isFinish is explicitly false are kept; null
                                    // or true are skipped but still counted in countLoaded.
                                    for (PerjalananDinasItem data : response.body().getData()) {
                                        if (data.isIsFinish() != null && !data.isIsFinish()){
                                            listPerjalananDinas.add(data);
                                        }
                                    }
                                    realisasiPerjalananDinasAdapter.notifyDataSetChanged();
                                    // Auto-selection happens only for page 1. If page 1 has no
                                    // unfinished trip, no trip is selected here, and trips from
                                    // later pages wait for a tap.
                                    if (pageNumber == 1 && !listPerjalananDinas.isEmpty()) {
                                        clRealisasiPerjalananDinas.setVisibility(View.VISIBLE);
                                        listPerjalananDinas.get(0).setChecked(true);
                                        perjalananDinasIDSelected = listPerjalananDinas.get(0).getOfficialTravelHeaderID();
                                        realisasiPerjalananDinasAdapter.notifyDataSetChanged();
                                        getDetailPerjalanDinasDetail(listPerjalananDinas.get(0).getOfficialTravelHeaderID());
                                    }
                                    // Counting every received trip, not just the kept ones, keeps
                                    // the remainder check in the scroll listener tied to the
                                    // server's page size.
                                    countLoaded += response.body().getData().size();
                                    pageNumber = pageNumber + 1;
                                    isLoading = false;
                                }
                            } else if (listPerjalananDinas.size() <= 0) {
                                textNoInternet.setVisibility(View.VISIBLE);
                                imgWarning.setVisibility(View.VISIBLE);
                                imgWarning.setImageDrawable(getResources().getDrawable(R.drawable.ic_empty_data));
                                clRealisasiPerjalananDinas.setVisibility(View.GONE);
                            }
                        } else {
                            // Here the last entry is checked to be the null footer before it is
                            // removed, so a real trip is never taken off the list.
                            if (pageNumber != 1 && !listPerjalananDinas.isEmpty() && listPerjalananDinas.get(listPerjalananDinas.size() - 1) == null) {
                                try {
                                    listPerjalananDinas.remove(listPerjalananDinas.size() - 1);
                                    scrollPosition = listPerjalananDinas.size();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                realisasiPerjalananDinasAdapter.notifyItemRemoved(scrollPosition);
                            }
                            try {
                                MDToast.makeText(RealisasiPerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG,
                                        MDToast.TYPE_ERROR).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            isLoading = false;
                        }
                    } else {
                        // Same footer clean-up for a non-2xx HTTP response, followed by the
                        // generic error and release of the paging guard.
                        if (pageNumber != 1) {
                            try {
                                listPerjalananDinas.remove(listPerjalananDinas.size() - 1);
                                scrollPosition = listPerjalananDinas.size();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            realisasiPerjalananDinasAdapter.notifyItemRemoved(scrollPosition);
                        }
                        try {
                            MDToast.makeText(RealisasiPerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG,
                                    MDToast.TYPE_ERROR).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        isLoading = false;
                        Log.v("DoneFragment", "tidak sukses");
                    }
                }

                @Override
                public void onFailure(Call<ResponsePerjalananDinasFilter> call, Throwable t) {
                    isLoading(false);
                    t.printStackTrace();
                    // A network failure also removes the footer for later pages and releases the
                    // paging guard, so scrolling to the end can retry the same pageNumber.
                    if (pageNumber != 1) {
                        try {
                            listPerjalananDinas.remove(listPerjalananDinas.size() - 1);
                            scrollPosition = listPerjalananDinas.size();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        realisasiPerjalananDinasAdapter.notifyItemRemoved(scrollPosition);
                    }
                    isLoading(false);
                    MDToast.makeText(RealisasiPerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG,
                            MDToast.TYPE_ERROR).show();
                    isLoading = false;
                }
            });
        } catch (Exception e) {
            // An exception while building or enqueuing the request is handled like a failed
            // response.
            isLoading(false);
            e.printStackTrace();
            if (pageNumber != 1) {
                try {
                    listPerjalananDinas.remove(listPerjalananDinas.size() - 1);
                    scrollPosition = listPerjalananDinas.size();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                realisasiPerjalananDinasAdapter.notifyItemRemoved(scrollPosition);
            }
            isLoading(false);
            MDToast.makeText(RealisasiPerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG,
                    MDToast.TYPE_ERROR).show();
            isLoading = false;
        }
    }

    /**
     * The parameter shadows the field of the same name. The item list is cleared and the view
     * refreshed before the request is sent, so the empty state and a zero total are shown while
     * loading. The previous trip's items stay gone even if the request fails.
     */
    private void getDetailPerjalanDinasDetail(int perjalananDinasIDSelected) {
        try {
            listOfficialTravelDetailsItem.clear();
            setDetailItemPerjalananDinas();
            isLoading(true);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RealisasiPerjalananDinasActivity.this);
            String token = prefs.getString(getResources().getString(R.string.pref_token), "");

            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);

            Call<ResponseDetailPerjalananDinas> call = service.getDetailPerjalananDinas(token, String.valueOf(perjalananDinasIDSelected));

            call.enqueue(new Callback<ResponseDetailPerjalananDinas>() {
                @Override
                public void onResponse(Call<ResponseDetailPerjalananDinas> call, Response<ResponseDetailPerjalananDinas> response) {
                    // The item section is made visible on every outcome, success or failure.
                    llItemPerjalananDinas.setVisibility(View.VISIBLE);
                    isLoading(false);
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            if (response.body().getData() != null) {
                                // Server items keep their detail IDs, so deleting them takes the
                                // server path and validation may accept their existing file path.
                                listOfficialTravelDetailsItem.addAll(response.body().getData().getOfficialTravelDetails());
                                setDetailItemPerjalananDinas();
                            }
                        } else {
                            // The server's message is shown when it has one; otherwise the generic
                            // loading error is shown.
                            if (response.body().getErrMessage() != null && !response.body().getErrMessage().isEmpty()) {
                                MDToast.makeText(RealisasiPerjalananDinasActivity.this, response.body().getErrMessage(), MDToast.LENGTH_SHORT,
                                        MDToast.TYPE_ERROR).show();
                            } else {
                                MDToast.makeText(RealisasiPerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_SHORT,
                                        MDToast.TYPE_ERROR).show();
                            }
                        }
                    } else {
                        MDToast.makeText(RealisasiPerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG,
                                MDToast.TYPE_ERROR).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseDetailPerjalananDinas> call, Throwable t) {
                    llItemPerjalananDinas.setVisibility(View.VISIBLE);
                    isLoading(false);
                    t.printStackTrace();
                    MDToast.makeText(RealisasiPerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG,
                            MDToast.TYPE_ERROR).show();
                }
            });
        } catch (Exception e) {
            llItemPerjalananDinas.setVisibility(View.VISIBLE);
            isLoading(false);
            e.printStackTrace();
            MDToast.makeText(RealisasiPerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG,
                    MDToast.TYPE_ERROR).show();
        }
    }

    /**
     * Deletes one saved item on the server. When the response data status is exactly "Success",
     * the selected trip's items are reloaded, which also drops any unsubmitted local items. When
     * no trip is selected, an error is shown instead.
     */
    private void deleteItemPerjalanDinas(int officialTravelDetailID) {
        try {
            isLoading(true);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RealisasiPerjalananDinasActivity.this);
            String token = prefs.getString(getResources().getString(R.string.pref_token), "");

            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);

            Call<ResponseGeneralWithData> call = service.deleteItemPerjalanDinas(token, String.valueOf(officialTravelDetailID));

            call.enqueue(new Callback<ResponseGeneralWithData>() {
                @Override
                public void onResponse(Call<ResponseGeneralWithData> call, Response<ResponseGeneralWithData> response) {
                    isLoading(false);
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            // The comparison is exact and case-sensitive.
                            if (response.body().getData().getStatus().equals("Success")) {
                                if (perjalananDinasIDSelected != 0) {
                                    getDetailPerjalanDinasDetail(perjalananDinasIDSelected);
                                } else {
                                    MDToast.makeText(RealisasiPerjalananDinasActivity.this, getResources().getString(R.string.title_perjalanan_dinas_belum_dipilih), MDToast.LENGTH_LONG,
                                            MDToast.TYPE_ERROR).show();
                                }
                            } else {
                                MDToast.makeText(RealisasiPerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG,
                                        MDToast.TYPE_ERROR).show();
                            }
                        } else {
                            if (response.body().getErrMessage() != null && !response.body().getErrMessage().isEmpty()) {
                                MDToast.makeText(RealisasiPerjalananDinasActivity.this, response.body().getErrMessage(), MDToast.LENGTH_SHORT,
                                        MDToast.TYPE_ERROR).show();
                            } else {
                                MDToast.makeText(RealisasiPerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG,
                                        MDToast.TYPE_ERROR).show();
                            }
                        }
                    } else {
                        MDToast.makeText(RealisasiPerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG,
                                MDToast.TYPE_ERROR).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneralWithData> call, Throwable t) {
                    isLoading(false);
                    t.printStackTrace();
                    MDToast.makeText(RealisasiPerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG,
                            MDToast.TYPE_ERROR).show();
                }
            });
        } catch (Exception e) {
            isLoading(false);
            e.printStackTrace();
            MDToast.makeText(RealisasiPerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG,
                    MDToast.TYPE_ERROR).show();
        }
    }

    /**
     * Loads the cost categories once, when the screen opens. The result is appended to
     * dataConstantaPerjalananDinas and used by the category sheet.
     */
    private void getConstanta() {
        try {
            isLoading(true);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RealisasiPerjalananDinasActivity.this);
            String token = prefs.getString(getResources().getString(R.string.pref_token), "");

            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);

            Call<ResponseConstantaPerjalanDinas> call = service.getConstantaPerjalanDinas(token);

            call.enqueue(new Callback<ResponseConstantaPerjalanDinas>() {
                @Override
                public void onResponse(Call<ResponseConstantaPerjalanDinas> call, Response<ResponseConstantaPerjalanDinas> response) {
                    isLoading(false);
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            if (response.body().getData() != null && !response.body().getData().isEmpty()) {
                                dataConstantaPerjalananDinas.addAll(response.body().getData());
                            }
                        } else {
                            if (response.body().getErrMessage() != null && !response.body().getErrMessage().isEmpty()) {
                                MDToast.makeText(RealisasiPerjalananDinasActivity.this, response.body().getErrMessage(), MDToast.LENGTH_SHORT,
                                        MDToast.TYPE_ERROR).show();
                            } else {
                                MDToast.makeText(RealisasiPerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_SHORT,
                                        MDToast.TYPE_ERROR).show();
                            }
                        }
                    } else {
                        MDToast.makeText(RealisasiPerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_SHORT,
                                MDToast.TYPE_ERROR).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseConstantaPerjalanDinas> call, Throwable t) {
                    isLoading(false);
                    t.printStackTrace();
                    MDToast.makeText(RealisasiPerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_SHORT,
                            MDToast.TYPE_ERROR).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            MDToast.makeText(RealisasiPerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_SHORT,
                    MDToast.TYPE_ERROR).show();
        }
    }

    /**
     * Opens a dialog and then fetches the activities for the given date, sent as "tanggal". Each
     * activity becomes a row whose visible text is the description and whose hidden text is the
     * ID. Tapping a row stores both on the item at the given position, redraws that row and closes
     * the dialog.
     */
    private void showListActivity(final int position, String date) {
        final Dialog dialog = new Dialog(RealisasiPerjalananDinasActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialog.setCancelable(true);
        View view = layoutInflater.inflate(R.layout.dialog_choose_activity, null);
        TextView txtEmptyList = view.findViewById(R.id.txtEmptyList);
        ProgressBar loadingTemp = view.findViewById(R.id.loadingTemp);
        loadingTemp.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        LinearLayout containerDialogAddress = view.findViewById(R.id.containerCleaner);

        dialog.setContentView(view);
        int width = ((WindowManager) getSystemService(WINDOW_SERVICE))
                .getDefaultDisplay().getWidth();

        final WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = width - 30;

        dialog.show();
        // The soft keyboard is kept hidden while this dialog is open.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        try {
            txtEmptyList.setVisibility(View.GONE);
            loadingTemp.setVisibility(View.VISIBLE);
            // Clearing the old list and rows first means a failed or rejected request shows the
            // empty label rather than stale activities.
            dataFetchActivityItems.clear();
            containerDialogAddress.removeAllViews();
            Map<String, String> data = new HashMap<>();
            data.put("tanggal", String.valueOf(date));

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RealisasiPerjalananDinasActivity.this);
            String token = prefs.getString(getResources().getString(R.string.pref_token), "");

            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);

            Call<ResponseGetActivityForReimburse> call = service.mGetActivityForReimburse(token, data);

            call.enqueue(new Callback<ResponseGetActivityForReimburse>() {
                @Override
                public void onResponse(Call<ResponseGetActivityForReimburse> call, Response<ResponseGetActivityForReimburse> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            loadingTemp.setVisibility(View.GONE);
                            // The field is pointed at the response list, so the list cleared
                            // earlier is no longer used.
                            dataFetchActivityItems = response.body().getData();
                            for (int x = 0; x < dataFetchActivityItems.size(); x++) {
                                View view = ((LayoutInflater) RealisasiPerjalananDinasActivity.this.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_list_activity, null);
                                TextView mTxtName = view.findViewById(R.id.mTxtName);
                                TextView mTxtHidden = view.findViewById(R.id.mTxtHidden);
                                mTxtName.setText(dataFetchActivityItems.get(x).getDescription());
                                // The ID travels as text in the hidden view and is parsed back to
                                // an int when the row is tapped.
                                mTxtHidden.setText(Integer.toString(dataFetchActivityItems.get(x).getActivityID()));
                                mTxtName.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mSelectedIdActivity = mTxtHidden.getText().toString();
                                        // The position is captured when the dialog opens, so the
                                        // activity goes to the row that asked for it.
                                        listOfficialTravelDetailsItem.get(position).setActivityID(Integer.parseInt(mSelectedIdActivity));
                                        listOfficialTravelDetailsItem.get(position).setActivityName(mTxtName.getText().toString());
                                        realisasiBudgetPerjalananDinasAdapter.notifyItemChanged(position);
                                        dialog.dismiss();
                                    }
                                });
                                containerDialogAddress.addView(view);
                            }

                            loadingTemp.setVisibility(View.GONE);
                            txtEmptyList.setVisibility(dataFetchActivityItems.isEmpty() ? View.VISIBLE : View.GONE);
                        } else {
                            loadingTemp.setVisibility(View.GONE);
                            txtEmptyList.setVisibility(dataFetchActivityItems.isEmpty() ? View.VISIBLE : View.GONE);
                        }

                    } else {
                        loadingTemp.setVisibility(View.GONE);
                        txtEmptyList.setVisibility(dataFetchActivityItems.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<ResponseGetActivityForReimburse> call, Throwable t) {
                    loadingTemp.setVisibility(View.GONE);
                    txtEmptyList.setVisibility(dataFetchActivityItems.isEmpty() ? View.VISIBLE : View.GONE);
                }
            });
        } catch (Exception e) {
            loadingTemp.setVisibility(View.GONE);
            txtEmptyList.setVisibility(dataFetchActivityItems.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Builds one multipart request: the selected header ID as text/plain, six fields per item
     * keyed "OfficialTravelDetailPostLists[x][Field]" with x the item's index in data, and exactly
     * one "files" part per item in the same order. For two items where only the second has a new
     * receipt, the parts are a "-" placeholder and then the real file.
     */
    private void createRealisasiPerjalanDinas(List<OfficialTravelDetailsItem> data) {
        try {
            isLoading(true);
            RequestBody officialTravelHeaderIDRequest = RequestBody.create(String.valueOf(perjalananDinasIDSelected), MediaType.parse("text/plain"));
            Map<String, RequestBody> dataDetailItem = new HashMap<>();
            List<MultipartBody.Part> fileList = new ArrayList<>();
            for (int x = 0; x < data.size(); x++) {
                // The amount is cast to int, so any fraction is dropped: 1500.75 is sent as 1500.
                int amount = (int) data.get(x).getAmount();
                RequestBody officialTravelDetailIDRequest = RequestUtils.createPartFromString(String.valueOf(data.get(x).getOfficialTravelDetailID()));
                RequestBody categoryIDRequest = RequestUtils.createPartFromString(String.valueOf(data.get(x).getCategoryID()));
                RequestBody dateRequest = RequestUtils.createPartFromString(String.valueOf(data.get(x).getDate()));
                RequestBody amountRequest = RequestUtils.createPartFromString(String.valueOf(amount));
                RequestBody noteRequest = RequestUtils.createPartFromString(String.valueOf(data.get(x).getNote()));
                // A missing activity is sent as 0.
                RequestBody activityIDRequest = RequestUtils.createPartFromString(String.valueOf(data.get(x).getActivityID() == null ? 0 : data.get(x).getActivityID()));
                dataDetailItem.put("OfficialTravelDetailPostLists[" + x + "][OfficialTravelDetailID]", officialTravelDetailIDRequest);
                dataDetailItem.put("OfficialTravelDetailPostLists[" + x + "][CategoryID]", categoryIDRequest);
                dataDetailItem.put("OfficialTravelDetailPostLists[" + x + "][Date]", dateRequest);
                dataDetailItem.put("OfficialTravelDetailPostLists[" + x + "][Amount]", amountRequest);
                dataDetailItem.put("OfficialTravelDetailPostLists[" + x + "][Note]", noteRequest);
                dataDetailItem.put("OfficialTravelDetailPostLists[" + x + "][ActivityID]", activityIDRequest);
                // an empty placeholder part keeps the files aligned with the detail indexes
                if (data.get(x).getNotaFile() != null) {
                    if (data.get(x).getNotaFile().exists()) {
                        fileList.add(RequestUtils.prepareFilePart("files", data.get(x).getNotaFile()));
                    } else {
                        // An item whose receipt file does not exist gets the same empty "-"
                        // placeholder as an item without one.
                        RequestBody notImage = RequestBody.create("", MultipartBody.FORM);
                        fileList.add(MultipartBody.Part.createFormData("files", "-", notImage));
                    }
                } else {
                    RequestBody notImage = RequestBody.create("", MultipartBody.FORM);
                    fileList.add(MultipartBody.Part.createFormData("files", "-", notImage));
                }
            }

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RealisasiPerjalananDinasActivity.this);
            // The token is read only after all parts are built, so an exception while building the
            // parts stops the submission before any request is made.
            String token = prefs.getString(getResources().getString(R.string.pref_token), "");

            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseGeneralWithData> call = service.createRealisasiPerjalananDinas(token, officialTravelHeaderIDRequest, dataDetailItem, fileList);

            call.enqueue(new Callback<ResponseGeneralWithData>() {
                @Override
                public void onResponse(Call<ResponseGeneralWithData> call, Response<ResponseGeneralWithData> response) {
                    isLoading(false);
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            // Only an error code of 0 counts as success. The callback given to the
                            // success dialog writes the filter back flag to preferences and then
                            // closes this screen.
                            messageDialog.successDialog(getResources().getString(R.string.title_sukses), "", RealisasiPerjalananDinasActivity.this, () -> {
                                PreferenceManager.getDefaultSharedPreferences(RealisasiPerjalananDinasActivity.this)
                                        .edit().putString(getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG)
                                        .apply();
                                RealisasiPerjalananDinasActivity.this.finish();
                            });
                        } else {
                            // A non-zero error code shows the generic error text, not the server's
                            // message.
                            MDToast.makeText(RealisasiPerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG,
                                    MDToast.TYPE_ERROR).show();
                        }
                    } else {
                        MDToast.makeText(RealisasiPerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG,
                                MDToast.TYPE_ERROR).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseGeneralWithData> call, Throwable t) {
                    t.printStackTrace();
                    isLoading(false);
                    MDToast.makeText(RealisasiPerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG,
                            MDToast.TYPE_ERROR).show();
                }
            });
        } catch (Exception e) {
            // An exception while preparing the parts or the request hides the dialog and shows the
            // generic error; nothing is sent.
            e.printStackTrace();
            isLoading(false);
            MDToast.makeText(RealisasiPerjalananDinasActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG,
                    MDToast.TYPE_ERROR).show();
        }
    }
}
