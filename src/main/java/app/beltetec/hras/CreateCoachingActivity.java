/*
 * Runs a form for creating a coaching request for one or more employees. Employees are picked
 * through a search dialog and shown as removable chips, and their IDs are kept in innerArray. The
 * coaching fields are then filled in a fixed order: a type from a fixed three-row sheet, then a
 * category loaded for that type, then a material list loaded for type and category, then one
 * material's detail, whose select button fills the material and cost fields. The selection state
 * shared across dialogs and callbacks is coaching_type, coaching_category, innerArray and
 * dataMateri. Choosing a different type or category clears the fields that depend on it. Save
 * validates the form and posts a PostCoaching built from dataMateri, the note, innerArray and the
 * signed-in employee ID.
 */
package app.beltetec.hras;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.CategoryCoachingAdapter;
import app.beltetec.hras.adapter.MateriCoachAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataContentCoaching;
import app.beltetec.hras.model.DataDetailContentCoaching;
import app.beltetec.hras.model.DataFetchEmployeeItem;
import app.beltetec.hras.model.DataListContentCoaching;
import app.beltetec.hras.model.PostCoaching;
import app.beltetec.hras.model.ResponseContentCoaching;
import app.beltetec.hras.model.ResponseDetailContentCoaching;
import app.beltetec.hras.model.ResponseFetchEmployee;
import app.beltetec.hras.model.ResponseGeneral;
import app.beltetec.hras.model.ResponseListContentCoaching;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.GeneralUtil;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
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
 * Every remote call builds its own OkHttpClient and Retrofit instance. Employee search and the
 * create post use the base_url resource, while category, material list and material detail use
 * base_url_myskill.
 */
public class CreateCoachingActivity extends AppCompatActivity {
    private Context context;
    private EditText edtCoachingType, edtCategory, edtMateri, edtCost, edtNote;
    private NestedScrollView nestedScrollView;
    private AutoCompleteTextView mEtEmployeeName;
    private Button btnSave;
    /**
     * IDs of the chosen employees, kept in step with the chips in chipsName. addChip is the only
     * place that adds to it, and a chip's close icon removes its ID. The list is sent as-is in
     * PostCoaching, and save is refused while it is empty.
     */
    ArrayList<Integer> innerArray = new ArrayList<>();
    /**
     * Backing list for MateriCoachAdapter. ShowKMateri clears it on every open and the list
     * response fills it, so tap positions index straight into it.
     */
    private List<DataListContentCoaching> resultMateri = new ArrayList<>();
    /**
     * Backing list for CategoryCoachingAdapter. ShowKategori clears it on each open and the
     * category response fills it.
     */
    private List<DataContentCoaching> resultCategory = new ArrayList<>();
    private MessageDialog messageDialog;
    private DateFormat sdf, mViewSdf, mViewSdfType;
    /**
     * Search results. A successful search replaces this reference outright, and opening the dialog
     * clears it. Its emptiness decides whether the empty-list label is shown.
     */
    private List<DataFetchEmployeeItem> dataFetchEmployeeItems = new ArrayList<>();
    /**
     * -1 means no type has been chosen yet; 0, 1 and 2 are the three rows of the type sheet. It
     * gates ShowKategori and is sent as the "type" parameter, e.g. 1 becomes "1".
     */
    int coaching_type = -1;
    /**
     * -1 until a category row is tapped, then that row's DataContentCoaching id. It gates
     * ShowKMateri and is sent as "id_subcategory".
     */
    int coaching_category = -1;
    ChipGroup chipsName;
    private MateriCoachAdapter materiAdapter;
    private CategoryCoachingAdapter categoryCoachingAdapter;
    ImageView imgSearch;
    LinearLayout llChip;
    /**
     * Kept as fields so the detail sheet's select button can close two sheets at once. Despite its
     * name, dialogCategory is assigned in ShowKMateri and holds the material-list sheet, not the
     * category sheet.
     */
    BottomSheetDialog dialogMateri, dialogCategory;
    /**
     * The last material detail received in ShowDetailMateri. The select button copies its name and
     * price into the form, and mCreateCoaching builds the whole request from it.
     */
    DataDetailContentCoaching dataMateri;
    /**
     * Blocking progress dialog shown only while the create request is in flight.
     */
    private SweetAlertDialog loading;

    /**
     * Sets the layout, reapplies the stored language, styles the action bar with a bold title and
     * wires every input's click handler. The type, category and material fields open pickers on
     * click instead of accepting typed input.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_coaching);
        context = this;
        // The language is reapplied here and again in onResume, so strings reflect the stored
        // choice after returning to this screen.
        MyContextWrapper.refreshBahasa(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        getSupportActionBar().setElevation(0);

        // The bold span covers the whole title, from 0 to its length.
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_buat_pelatihan));
        SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        messageDialog = new MessageDialog();
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        mViewSdf = new SimpleDateFormat("dd MMMM yyyy");
        mViewSdfType = new SimpleDateFormat("dd MMM yy");
        // Created once and reused for every save. Making it non-cancelable keeps the user from
        // dismissing it while the post runs.
        loading = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        nestedScrollView = (NestedScrollView) findViewById(R.id.nestedScrollView);
        mEtEmployeeName = (AutoCompleteTextView) findViewById(R.id.mEtEmployeeName);
        edtCoachingType = (EditText) findViewById(R.id.edtCoachingType);
        edtCategory = (EditText) findViewById(R.id.edtCategory);
        edtMateri = (EditText) findViewById(R.id.edtMateri);
        edtCost = (EditText) findViewById(R.id.edtCost);
        edtNote = (EditText) findViewById(R.id.edtNote);
        btnSave = (Button) findViewById(R.id.btnSave);
        imgSearch = (ImageView) findViewById(R.id.imgSearch);
        llChip = (LinearLayout) findViewById(R.id.llChip);
        // The chip row starts hidden. addChip shows it and hides the name field when the first
        // employee is added, and closing the last chip reverses this.
        llChip.setVisibility(View.GONE);
        chipsName = (ChipGroup) findViewById(R.id.chipsName);

        // Save always goes through validation first, and only reaches the network call if every
        // field passes.
        btnSave.setOnClickListener(view -> mAttemptCreateCoaching());

        // The name field and the search icon both clear old results before opening the dialog. The
        // dialog itself fetches nothing until its search button is pressed.
        mEtEmployeeName.setOnClickListener(view -> {
            dataFetchEmployeeItems.clear();
            showListEmployee();
        });

        imgSearch.setOnClickListener(view -> {
            dataFetchEmployeeItems.clear();
            showListEmployee();
        });

        // Type can always be chosen. Category and material refuse with a warning toast until the
        // previous step holds a value, as ShowKategori and ShowKMateri check.
        edtCoachingType.setOnClickListener(view -> {
            ShowCoachingType();
        });

        edtCategory.setOnClickListener(view -> {
            ShowKategori();
        });

        edtMateri.setOnClickListener(view -> {
            ShowKMateri();
        });

    }

    /**
     * Builds a dialog with a search box. Each press of its search button sends the query, rebuilds
     * the result rows inside containerCleaner, and makes every row a button that closes the dialog
     * and adds that employee as a chip.
     */
    private void showListEmployee() {
        final Dialog overlayInfo = new Dialog(context);
        overlayInfo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        overlayInfo.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        overlayInfo.setCancelable(true);
        View dialogLayout = inflater.inflate(R.layout.dialog_choose_emp, null);

        final EditText edtSearch = (EditText) dialogLayout.findViewById(R.id.edtSearch);

        Button btnSearch = (Button) dialogLayout.findViewById(R.id.btnSearch);
        TextView txtEmptyList = (TextView) dialogLayout.findViewById(R.id.txtEmptyList);
        ProgressBar loadingTemp = (ProgressBar) dialogLayout.findViewById(R.id.loadingTemp);
        // Tints the indeterminate spinner with colorPrimary by multiplying its color.
        loadingTemp.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        LinearLayout containerDialogAddress = (LinearLayout) dialogLayout.findViewById(R.id.containerCleaner);

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    txtEmptyList.setVisibility(View.GONE);
                    loadingTemp.setVisibility(View.VISIBLE);
                    // Clears both the data and the old row views, so repeated searches replace
                    // results instead of stacking them.
                    dataFetchEmployeeItems.clear();

                    containerDialogAddress.removeAllViews();
                    Map<String, String> params = new HashMap<>();
                    // The query is lowercased and trimmed before sending, e.g. "  Ann " becomes
                    // "ann".
                    params.put("q", edtSearch.getText().toString().toLowerCase().trim());
                    // The auth token comes from default shared preferences, falling back to ""
                    // when the key is missing, and is passed as the first argument of
                    // mGetListEmpCoaching.
                    String token = PreferenceManager.getDefaultSharedPreferences(context).getString(getResources().getString(R.string.pref_token), "");

                    // Connect, read and write timeouts all use AppConstants.TIMEOUT_REQUEST, in
                    // seconds.
                    OkHttpClient okHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                            .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                            .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                            .build();

                    Retrofit adapter = new Retrofit.Builder()
                            .baseUrl(getResources().getString(R.string.base_url))
                            .client(okHttpClient)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();

                    RegisterAPIInterface service = adapter.create(RegisterAPIInterface.class);
                    Call<ResponseFetchEmployee> call = service.mGetListEmpCoaching(token, params);
                    call.enqueue(new Callback<ResponseFetchEmployee>() {
                        @Override
                        public void onResponse(Call<ResponseFetchEmployee> call, Response<ResponseFetchEmployee> response) {
                            if (response.isSuccessful()) {
                                // An errCode of 0 means results are present; any other code only
                                // hides the spinner and updates the empty label.
                                int messageCode = response.body().getErrCode();
                                loadingTemp.setVisibility(View.GONE);
                                if (messageCode == 0) {
                                    dataFetchEmployeeItems = response.body().getDataFetchEmployee();

                                    // Disk and memory caching are both turned off for profile
                                    // photos, so each row's photo is fetched fresh.
                                    RequestOptions myOptions = new RequestOptions();
                                    myOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
                                    myOptions.skipMemoryCache(true);

                                    // One item_emp view is inflated per employee and appended to
                                    // the container in response order.
                                    for (int i = 0; i < dataFetchEmployeeItems.size(); i++) {
                                        LayoutInflater minflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                        View itemView;

                                        itemView = minflater.inflate(R.layout.item_emp, null);
                                        final TextView txtLevel = (TextView) itemView.findViewById(R.id.txtLevel);
                                        final TextView txtFullNameNik = (TextView) itemView.findViewById(R.id.mTFullNameNik);
                                        final TextView mTxtHidden = (TextView) itemView.findViewById(R.id.mTxtHidden);
                                        final TextView profil_nama = (TextView) itemView.findViewById(R.id.profil_nama);
                                        final TextView txtCompany = (TextView) itemView.findViewById(R.id.txtCompany);
                                        final TextView txtOrganisasi = (TextView) itemView.findViewById(R.id.txtOrganisasi);
                                        final ImageView imgProfile = (ImageView) itemView.findViewById(R.id.profile_image);
                                        final LinearLayout cardLayout = (LinearLayout) itemView.findViewById(R.id.cardLayout);

                                        profil_nama.setText(dataFetchEmployeeItems.get(i).getFirstName() + " " + dataFetchEmployeeItems.get(i).getLastName());
                                        // A null company name shows as an empty string instead of
                                        // the text "null".
                                        txtCompany.setText(dataFetchEmployeeItems.get(i).getEmployeeCompanyName() != null ? dataFetchEmployeeItems.get(i).getEmployeeCompanyName() : "");
                                        txtOrganisasi.setText(dataFetchEmployeeItems.get(i).getOrganizationName() + "  |  " + dataFetchEmployeeItems.get(i).getEmployeePosition());
                                        txtFullNameNik.setText(dataFetchEmployeeItems.get(i).getFullNameNik());

                                        // Leaders get a star drawable at the end of their name.
                                        // Others get the drawable explicitly cleared.
                                        if (dataFetchEmployeeItems.get(i).getEmployeeIsLeader()) {
                                            profil_nama.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.star_is_leasder), null);
                                        } else {
                                            profil_nama.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                        }

                                        // Photo paths are relative and joined to base_url, and a
                                        // failed load falls back to the profile drawable. With no
                                        // photo path, a generated avatar is used instead, built
                                        // from the employee ID and SplitName(full name, 2) at 200
                                        // by 200.
                                        if (dataFetchEmployeeItems.get(i).getEmployeePhotoUrl() != null) {
                                            Glide.with(CreateCoachingActivity.this).load(getResources().getString(R.string.base_url) + dataFetchEmployeeItems.get(i).getEmployeePhotoUrl())
                                                    .apply(myOptions)
                                                    .error(Glide.with(imgProfile).load(R.drawable.profile)).into(imgProfile);
                                        } else {
                                            Drawable avatar = BitmapImage.AvatarImage(String.valueOf(dataFetchEmployeeItems.get(i).getEmployeeID()), GeneralUtil.SplitName(dataFetchEmployeeItems.get(i).getFirstName() + " " + dataFetchEmployeeItems.get(i).getLastName(), 2), 200, 200);
                                            imgProfile.setImageDrawable(avatar);
                                        }

                                        txtLevel.setText(dataFetchEmployeeItems.get(i).getEmployeeLevel());
                                        // The employee ID is stored as text in a hidden view, so
                                        // the click handler can read it back with Integer.valueOf
                                        // without capturing the loop index.
                                        mTxtHidden.setText(Integer.toString(dataFetchEmployeeItems.get(i).getEmployeeID()));

                                        cardLayout.setOnClickListener(new View.OnClickListener() {
                                            public void onClick(View v) {
                                                overlayInfo.dismiss();
                                                // Scrolls the form to the top so the newly added
                                                // chip is in view.
                                                nestedScrollView.fullScroll(ScrollView.FOCUS_UP);
                                                addChip(Integer.valueOf(mTxtHidden.getText().toString()), profil_nama.getText().toString());
                                            }
                                        });

                                        containerDialogAddress.addView(itemView);
                                    }

                                    loadingTemp.setVisibility(View.GONE);
                                    // The empty label is shown only when the list has no entries,
                                    // e.g. zero results shows it and three results hides it.
                                    txtEmptyList.setVisibility(dataFetchEmployeeItems.isEmpty() ? View.VISIBLE : View.GONE);
                                } else {
                                    loadingTemp.setVisibility(View.GONE);
                                    txtEmptyList.setVisibility(dataFetchEmployeeItems.isEmpty() ? View.VISIBLE : View.GONE);
                                }

                            } else {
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
                } catch (Exception e) {
                    loadingTemp.setVisibility(View.GONE);
                    txtEmptyList.setVisibility(dataFetchEmployeeItems.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }
        });

        overlayInfo.setContentView(dialogLayout);
        int width = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        android.view.WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams();
        lp.copyFrom(overlayInfo.getWindow().getAttributes());
        lp.width = width - 30;
        overlayInfo.show();
        // Keeps the soft keyboard hidden when the dialog first appears, until the search box is
        // tapped.
        overlayInfo.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Writes AppConstants.FILTER_BACK_FLAG under the pref_onbackpress_filter key, then finishes.
     * mCreateCoaching calls it after a confirmed success and on every failure path.
     */
    void redirected() {
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString(getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG).apply();
        finish();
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

    /**
     * Adds an employee chip unless the ID is already in innerArray, in which case only a warning
     * toast is shown. value is the employee ID and name is the label.
     */
    private void addChip(int value, String name) {
        if (!innerArray.contains(value)) {
            llChip.setVisibility(View.VISIBLE);
            mEtEmployeeName.setVisibility(View.GONE);

            final Chip chip = new Chip(this);
            // The chip's view ID is set to the employee ID, so the close handler can recover which
            // ID to remove.
            chip.setId(value);
            chip.setTag(value);
            innerArray.add(value);

            chip.setText(name);
            chip.setTextSize(14);
            chip.setCloseIconVisible(true);
            chip.setOnCloseIconClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = chip.getId();
                    chipsName.removeView(chip);
                    // Passing an Integer removes by value, not by index. With innerArray [57, 3],
                    // closing the chip for 3 removes the element 3, whereas remove(3) as an int
                    // would ask for index 3.
                    innerArray.remove(Integer.valueOf(id));
                    // Once the last chip is gone, the chip row is hidden and the name field
                    // returns so another search can start.
                    if (innerArray.size() < 1) {
                        llChip.setVisibility(View.GONE);
                        mEtEmployeeName.setVisibility(View.VISIBLE);
                    }
                }
            });

            chipsName.addView(chip);
            chipsName.invalidate();
        } else {
            // A duplicate ID adds nothing and only shows the already-present warning.
            MDToast.makeText(context, getResources().getString(R.string.title_nama_sudah_ada), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
        }

    }

    @Override
    public void onResume() {
        // Reapplies the stored language each time the screen comes back to the foreground.
        super.onResume();
        MyContextWrapper.refreshBahasa(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(newBase);
        String bahasa = pref.getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        if (bahasa.equals("") || bahasa.equals(null)) {
            bahasa = "en";
        }

        super.attachBaseContext(MyContextWrapper.changeLang(newBase, bahasa));
    }

    /**
     * Shows a bottom sheet with three fixed options that write coaching_type as 0, 1 or 2 and show
     * the matching title. No network call is involved.
     */
    public void ShowCoachingType() {
        View customBottomSheetView = getLayoutInflater().inflate(R.layout.dialog_filter_jenis_pelatihan_status, null);

        ImageView imgVideo = customBottomSheetView.findViewById(R.id.imgVideo);
        ImageView imgBootcamp = customBottomSheetView.findViewById(R.id.imgBootcamp);
        ImageView imgSiapKarir = customBottomSheetView.findViewById(R.id.imgSiapKarir);
        LinearLayout llVideo = customBottomSheetView.findViewById(R.id.llVideo);
        LinearLayout llBootcamp = customBottomSheetView.findViewById(R.id.llBootcamp);
        LinearLayout llSiapKarir = customBottomSheetView.findViewById(R.id.llSiapKarir);
        LinearLayout llClose = customBottomSheetView.findViewById(R.id.llClose);

        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.SheetDialog);
        // The sheet is asked to open fully expanded rather than at its peek height.
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        dialog.setContentView(customBottomSheetView);
        dialog.show();

        // Only the row matching the current type gets the marked radio icon; the others keep the
        // layout's default icon, and -1 marks none.
        if (coaching_type == 0) {
            imgVideo.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        }

        if (coaching_type == 1) {
            imgBootcamp.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        }

        if (coaching_type == 2) {
            imgSiapKarir.setImageDrawable(getResources().getDrawable(R.drawable.ic_radiobox_marked));
        }

        llVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dependent fields reset only when the type actually changes. For example, with
                // type 0 and a category chosen, tapping Bootcamp sets coaching_category to -1 and
                // empties category, material and cost; tapping Video again keeps them.
                if (coaching_type != 0) {
                    coaching_category = -1;
                    edtCategory.setText("");
                    edtMateri.setText("");
                    edtCost.setText("");
                }

                dialog.dismiss();
                coaching_type = 0;
                edtCoachingType.setText(getResources().getString(R.string.title_video));
            }
        });

        llBootcamp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same reset rule as the first option, applied when switching to type 1.
                if (coaching_type != 1) {
                    coaching_category = -1;
                    edtCategory.setText("");
                    edtMateri.setText("");
                    edtCost.setText("");
                }

                dialog.dismiss();
                coaching_type = 1;
                edtCoachingType.setText(getResources().getString(R.string.title_bootcamp));
            }
        });

        llSiapKarir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same reset rule, applied when switching to type 2.
                if (coaching_type != 2) {
                    coaching_category = -1;
                    edtCategory.setText("");
                    edtMateri.setText("");
                    edtCost.setText("");
                }

                dialog.dismiss();
                coaching_type = 2;
                edtCoachingType.setText(getResources().getString(R.string.title_siap_karir));
            }
        });

        // Close only dismisses the sheet and leaves coaching_type as it was.
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Requires a chosen type. It opens a sheet, fetches categories for that type from
     * base_url_myskill, and lets one tap set the category and close the sheet.
     */
    public void ShowKategori() {
        if (coaching_type != -1) {
            View customBottomSheetView = getLayoutInflater().inflate(R.layout.dialog_category_coaching, null);
            final ProgressBar loading_materi = (ProgressBar) customBottomSheetView.findViewById(R.id.loading);
            loading_materi.setVisibility(View.VISIBLE);
            final TextView textNoInternet = (TextView) customBottomSheetView.findViewById(R.id.textNoInternet);
            RecyclerView recyclerView = customBottomSheetView.findViewById(R.id.my_recycler_view);
            LinearLayout llClose = customBottomSheetView.findViewById(R.id.llClose);

            BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.SheetDialog);
            dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            dialog.setContentView(customBottomSheetView);
            dialog.show();

            llClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // A new adapter is made on each open over the shared resultCategory list. Clearing the
            // list right after keeps entries from an earlier open from showing while the new
            // request loads.
            categoryCoachingAdapter = new CategoryCoachingAdapter(resultCategory, CreateCoachingActivity.this);

            resultCategory.clear();
            categoryCoachingAdapter.notifyDataSetChanged();
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            DividerItemDecoration itemDecoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.divider));
            recyclerView.setAdapter(categoryCoachingAdapter);
            // RecyclerTouchListener turns taps into adapter positions, which index resultCategory
            // directly.
            recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, final int position) {
                    DataContentCoaching dataCoachingCategory = resultCategory.get(position);

                    // Material and cost are cleared only when a different category id is tapped.
                    // The field then shows the category code while coaching_category stores its
                    // id.
                    if (coaching_category != dataCoachingCategory.getId()) {
                        edtMateri.setText("");
                        edtCost.setText("");
                    }

                    edtCategory.setText(dataCoachingCategory.getCode());
                    coaching_category = dataCoachingCategory.getId();
                    dialog.dismiss();
                }

                @Override
                public void onLongClick(View view, int position) {

                }
            }));

            try {
                Map<String, String> params = new HashMap<>();
                // The only parameter is the type as a string, e.g. "2".
                params.put("type", String.valueOf(coaching_type));

                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .build();

                Retrofit adapter = new Retrofit.Builder()
                        .baseUrl(getResources().getString(R.string.base_url_myskill))
                        .client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

                RegisterAPIInterface service = adapter.create(RegisterAPIInterface.class);
                Call<ResponseContentCoaching> call = service.getContentCoaching(params);
                call.enqueue(new Callback<ResponseContentCoaching>() {
                    @Override
                    public void onResponse(Call<ResponseContentCoaching> call, Response<ResponseContentCoaching> response) {
                        if (response.isSuccessful()) {
                            loading_materi.setVisibility(View.GONE);

                            // Appends into the list that was cleared on open. textNoInternet acts
                            // as the empty-state label when the response holds no data.
                            resultCategory.addAll(response.body().getData());
                            categoryCoachingAdapter.notifyDataSetChanged();

                            if (response.body().getData().size() > 0) {
                                textNoInternet.setVisibility(View.GONE);
                            } else {
                                textNoInternet.setVisibility(View.VISIBLE);
                            }

                        } else {
                            loading_materi.setVisibility(View.GONE);
                            // Any exception thrown while showing the error toast is swallowed.
                            try {
                                MDToast.makeText(CreateCoachingActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseContentCoaching> call, Throwable t) {
                        loading_materi.setVisibility(View.GONE);
                        try {
                            MDToast.makeText(CreateCoachingActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception e) {
                        }
                    }
                });
            } catch (Exception e) {
                loading_materi.setVisibility(View.GONE);
                MDToast.makeText(this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            }
        } else {
            // Shown when no type has been chosen, so no request is made.
            MDToast.makeText(this, getResources().getString(R.string.title_pilih_jenis_pelatihan_dulu), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
        }
    }

    /**
     * Requires a chosen category. It loads the materials for the current type and category into a
     * sheet, and a tap opens that material's detail on top of the sheet.
     */
    public void ShowKMateri() {
        if (coaching_category != -1) {
            View customBottomSheetView = getLayoutInflater().inflate(R.layout.dialog_materi_coaching, null);
            final ProgressBar loading_materi = (ProgressBar) customBottomSheetView.findViewById(R.id.loading);
            loading_materi.setVisibility(View.VISIBLE);
            final TextView textNoInternet = (TextView) customBottomSheetView.findViewById(R.id.textNoInternet);
            RecyclerView recyclerView = customBottomSheetView.findViewById(R.id.my_recycler_view);
            LinearLayout llClose = customBottomSheetView.findViewById(R.id.llClose);
            // Stored in a field so the detail sheet's select button can also close this list
            // sheet.
            dialogCategory = new BottomSheetDialog(this, R.style.SheetDialog);
            dialogCategory.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            dialogCategory.setContentView(customBottomSheetView);
            dialogCategory.show();

            llClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogCategory.dismiss();
                }
            });

            // As in ShowKategori, a new adapter is made over the shared list, which is then
            // cleared before the response refills it.
            materiAdapter = new MateriCoachAdapter(resultMateri, CreateCoachingActivity.this);

            resultMateri.clear();
            materiAdapter.notifyDataSetChanged();
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            DividerItemDecoration itemDecoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.divider));
            recyclerView.setAdapter(materiAdapter);
            recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, final int position) {
                    DataListContentCoaching dataListCoaching = resultMateri.get(position);
                    // Opens the detail sheet for the tapped row's id. This list sheet stays open
                    // underneath until a material is selected.
                    ShowDetailMateri(dataListCoaching.getId());
                }

                @Override
                public void onLongClick(View view, int position) {

                }
            }));


            try {
                Map<String, String> params = new HashMap<>();
                params.put("type", String.valueOf(coaching_type));
                // Sends both filters, e.g. type "0" and id_subcategory "12".
                params.put("id_subcategory", String.valueOf(coaching_category));

                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .build();

                Retrofit adapter = new Retrofit.Builder()
                        .baseUrl(getResources().getString(R.string.base_url_myskill))
                        .client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

                RegisterAPIInterface service = adapter.create(RegisterAPIInterface.class);
                Call<ResponseListContentCoaching> call = service.getListContentCoaching(params);
                call.enqueue(new Callback<ResponseListContentCoaching>() {
                    @Override
                    public void onResponse(Call<ResponseListContentCoaching> call, Response<ResponseListContentCoaching> response) {
                        if (response.isSuccessful()) {
                            loading_materi.setVisibility(View.GONE);

                            // Fills the list that was cleared when this sheet opened; a zero-size
                            // response shows the empty label.
                            resultMateri.addAll(response.body().getData());
                            materiAdapter.notifyDataSetChanged();

                            if (response.body().getData().size() > 0) {
                                textNoInternet.setVisibility(View.GONE);
                            } else {
                                textNoInternet.setVisibility(View.VISIBLE);
                            }

                        } else {
                            loading_materi.setVisibility(View.GONE);
                            try {
                                MDToast.makeText(CreateCoachingActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseListContentCoaching> call, Throwable t) {
                        loading_materi.setVisibility(View.GONE);
                        try {
                            MDToast.makeText(CreateCoachingActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception e) {
                        }
                    }
                });
            } catch (Exception e) {
                loading_materi.setVisibility(View.GONE);
                MDToast.makeText(this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            }
        } else {
            MDToast.makeText(this, getResources().getString(R.string.title_pilih_kategori_pelatihan_dulu), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
        }
    }

    /**
     * Opens a detail sheet showing only a spinner, fetches the material by id, and on success
     * fills in the header, description, price and thumbnail and stores the result in dataMateri.
     */
    public void ShowDetailMateri(int id_materi) {
        View customBottomSheetView = getLayoutInflater().inflate(R.layout.dialog_detail_materi, null);
        ImageView imgThumbnail = customBottomSheetView.findViewById(R.id.imgThumbnail);
        ImageView imgBack = customBottomSheetView.findViewById(R.id.imgBack);
        TextView txtHeader = customBottomSheetView.findViewById(R.id.txtHeader);
        TextView txtHarga = customBottomSheetView.findViewById(R.id.txtHarga);
        TextView txtDetail = customBottomSheetView.findViewById(R.id.txtDetail);
        Button btnSelect = customBottomSheetView.findViewById(R.id.btnSave);

        NestedScrollView nestedScrollView2 = customBottomSheetView.findViewById(R.id.nestedScrollView2);
        // Content stays hidden until a successful response makes it visible.
        nestedScrollView2.setVisibility(View.GONE);
        final ProgressBar loading_materi_detail = (ProgressBar) customBottomSheetView.findViewById(R.id.loading);
        loading_materi_detail.setVisibility(View.VISIBLE);

        dialogMateri = new BottomSheetDialog(this, R.style.SheetDialog);
        dialogMateri.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        dialogMateri.setContentView(customBottomSheetView);
        dialogMateri.show();

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogMateri.dismiss();
            }
        });

        // Copies the name and a formatted price from dataMateri into the form, then closes both
        // the detail sheet and the material-list sheet.
        btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pattern groups thousands and keeps up to two decimals using default-locale
                // symbols, e.g. 150000 becomes "150,000" and 1500.5 becomes "1,500.5" in an
                // English locale.
                DecimalFormat formatter = new DecimalFormat("#,###,###.##");

                edtMateri.setText(dataMateri.getName());
                edtCost.setText("Rp " + formatter.format(dataMateri.getPriceSell()));
                dialogMateri.dismiss();
                dialogCategory.dismiss();
            }
        });

        try {
            Map<String, String> params = new HashMap<>();
            // The material id is always sent under the key "id_video", whatever the coaching type.
            params.put("id_video", String.valueOf(id_materi));

            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit adapter = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url_myskill))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface service = adapter.create(RegisterAPIInterface.class);
            Call<ResponseDetailContentCoaching> call = service.getDetailContentCoaching(params);
            call.enqueue(new Callback<ResponseDetailContentCoaching>() {
                @Override
                public void onResponse(Call<ResponseDetailContentCoaching> call, Response<ResponseDetailContentCoaching> response) {
                    if (response.isSuccessful()) {
                        loading_materi_detail.setVisibility(View.GONE);
                        nestedScrollView2.setVisibility(View.VISIBLE);
                        DecimalFormat formatter = new DecimalFormat("#,###,###.##");

                        // The only place dataMateri is assigned, which makes it the source for
                        // both the select button and the create request.
                        dataMateri = response.body().getData();
                        txtHeader.setText(response.body().getData().getName());
                        txtDetail.setText(response.body().getData().getDescription());

                        // A sell price of 0 shows the free-of-charge text in the approve green
                        // color. Otherwise the cost label is followed by the formatted price, e.g.
                        // "… : Rp 150,000".
                        if (response.body().getData().getPriceSell() == 0) {
                            txtHarga.setText(getResources().getString(R.string.title_gratis));
                            txtHarga.setTextColor(getResources().getColor(R.color.color_btn_approve_green));
                        } else {
                            txtHarga.setText(getResources().getString(R.string.title_biaya) + " : " + "Rp " + formatter.format(response.body().getData().getPriceSell()));
                        }

                        // An empty thumbnail path hides the image entirely; otherwise the path is
                        // joined to base_url_myskill.
                        if (response.body().getData().getThumbnail().equals("")) {
                            imgThumbnail.setVisibility(View.GONE);
                        } else {
                            imgThumbnail.setVisibility(View.VISIBLE);
                            // A loading icon shows while the thumbnail downloads, and a failed
                            // load falls back to the profile drawable.
                            Glide.with(context)
                                    .load(context.getResources().getString(R.string.base_url_myskill) + response.body().getData().getThumbnail())
                                    .thumbnail(Glide.with(getApplicationContext()).load(R.drawable.loooading_icon))
                                    .error(Glide.with(imgThumbnail).load(R.drawable.profile))
                                    .into(imgThumbnail);

                            // Tapping the thumbnail opens ZoomPhotoOtherActivity with the full
                            // image URL passed under the "image" extra.
                            imgThumbnail.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getApplicationContext(), ZoomPhotoOtherActivity.class);
                                    intent.putExtra("image", context.getResources().getString(R.string.base_url_myskill) + response.body().getData().getThumbnail());
                                    startActivity(intent);
                                }
                            });
                        }
                    } else {
                        loading_materi_detail.setVisibility(View.GONE);
                        try {
                            MDToast.makeText(CreateCoachingActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDetailContentCoaching> call, Throwable t) {
                    loading_materi_detail.setVisibility(View.GONE);
                    try {
                        MDToast.makeText(CreateCoachingActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while building the request and hides the spinner, leaving
            // the content hidden.
            MDToast.makeText(this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            loading_materi_detail.setVisibility(View.GONE);
        }
    }

    /**
     * Clears old errors, checks each required field, and either focuses a failing field or sends
     * the request.
     */
    private void mAttemptCreateCoaching() {
        edtCategory.setError(null);
        mEtEmployeeName.setError(null);
        edtCoachingType.setError(null);
        edtCost.setError(null);
        edtMateri.setError(null);
        edtNote.setError(null);

        String category = edtCategory.getText().toString();
        String note = edtNote.getText().toString();
        String materi = edtMateri.getText().toString();
        String cost = edtCost.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // Only the type text is checked here, not coaching_type. Material and cost are filled only
        // by the detail sheet's select button, so an empty material means none has been selected.
        if (TextUtils.isEmpty(edtCoachingType.getText().toString())) {
            edtCoachingType.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtCoachingType;
            cancel = true;
        }

        if (TextUtils.isEmpty(cost)) {
            edtCost.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtCost;
            cancel = true;
        }

        if (TextUtils.isEmpty(materi)) {
            edtMateri.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtMateri;
            cancel = true;
        }

        if (TextUtils.isEmpty(note)) {
            edtNote.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtNote;
            cancel = true;
        }

        if (TextUtils.isEmpty(category)) {
            edtCategory.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = edtCategory;
            cancel = true;
        }

        // The employee check looks at innerArray, not at the name field's text, since the field is
        // hidden once chips exist.
        if (innerArray.size() < 1) {
            mEtEmployeeName.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mEtEmployeeName;
            cancel = true;
        }

        // Every failing field shows its error, but focus goes to the failing field checked last.
        // For example, with note and category both empty, both show errors and focus lands on
        // category.
        if (cancel) {
            focusView.requestFocus();
        } else {
            mCreateCoaching();
        }
    }

    /**
     * Shows the blocking loader and posts one PostCoaching built from the note, the fields of
     * dataMateri, innerArray and the signed-in employee ID, using the token and base_url. Whatever
     * the outcome, the screen closes through redirected.
     */
    private void mCreateCoaching() {
        loading.show();
        // This preference must hold an integer string, because Integer.parseInt is applied to it
        // when building the request.
        String employeeid = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_employeeid), "");

        // The thumbnail is sent as a full URL by prefixing base_url_myskill. Both the original and
        // the sell price go in the request, along with the subcategory code and id from dataMateri
        // and the employee ID list.
        PostCoaching newPostCoaching = new PostCoaching(edtNote.getText().toString(), getResources().getString(R.string.base_url_myskill) + dataMateri.getThumbnail(),
                dataMateri.getPriceOri(), dataMateri.getId(), Integer.parseInt(employeeid), dataMateri.getDescription(), innerArray, "", dataMateri.getType(),
                dataMateri.getUrl(), dataMateri.getSubcategory().getCode(), dataMateri.getPriceSell(), dataMateri.getName(), dataMateri.getIdSubcategory());

        String token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .build();

        Retrofit adapter = new Retrofit.Builder()
                .baseUrl(getResources().getString(R.string.base_url))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RegisterAPIInterface service = adapter.create(RegisterAPIInterface.class);
        Call<ResponseGeneral> call = service.PostCoaching(token, newPostCoaching);
        call.enqueue(new Callback<ResponseGeneral>() {
            @Override
            public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                try {
                    loading.dismiss();
                    if (response.isSuccessful()) {
                        // errCode 0 shows the success dialog and waits for its confirm action
                        // before calling redirected. Any other code shows an error toast and
                        // closes the screen at once, so the input is not kept.
                        if (response.body().getErrCode() == 0) {
                            messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, CreateCoachingActivity.this, () -> {
                                redirected();
                            });
                        } else {
                            try {
                                loading.dismiss();
                                MDToast.makeText(CreateCoachingActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                redirected();
                            } catch (Exception e) {
                            }
                        }
                    } else {
                        try {
                            loading.dismiss();
                            MDToast.makeText(CreateCoachingActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            redirected();
                        } catch (Exception e) {
                        }
                    }
                } catch (Exception e) {
                    try {
                        loading.dismiss();
                        MDToast.makeText(CreateCoachingActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        redirected();
                    } catch (Exception ee) {
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                try {
                    loading.dismiss();
                    MDToast.makeText(CreateCoachingActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    redirected();
                } catch (Exception e) {
                }
            }
        });
    }

}
