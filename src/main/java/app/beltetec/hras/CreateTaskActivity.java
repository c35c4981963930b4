/*
 * Builds a screen for creating a task: a name, a description, one or more assignees picked from a
 * server-side employee search, an ordered list of item strings, and either a single expiry date or
 * a recurring schedule. The radio group sets tempTipe (0 to 3), which decides which date panels
 * and day toggles are shown, and every change of type resets dates and day choices through
 * ClearDay and ClearTanggal. Each date picker is bounded by the server time that mGetServerTim
 * stores in jamServer, so a date field opens its picker only once that value has arrived. On send,
 * mAttemptCreateTask checks the fields every type needs and then the fields of the chosen type,
 * and hands off to mCreateTask for type 0 or mCreateTaskSchedule otherwise. Both post with the
 * stored token and leave the screen through redirected or, after a successful schedule post, by
 * starting TaskActivity.
 */
package app.beltetec.hras;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.StringAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataFetchEmployeeItem;
import app.beltetec.hras.model.PostTask;
import app.beltetec.hras.model.PostTaskSchedule;
import app.beltetec.hras.model.ResponseFetchEmployee;
import app.beltetec.hras.model.ResponseGeneral;
import app.beltetec.hras.model.ResponseServerTime;
import app.beltetec.hras.model.StringClass;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.GeneralUtil;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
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
 * Keeps all form state in its own fields and reads it back when sending, so the view fields and
 * the matching string fields (such as the end-date text and mEndDateType) have to be set together.
 */
public class CreateTaskActivity extends AppCompatActivity {

    /**
     * The activity itself, set in onCreate and used as the context for dialogs, preferences and
     * toasts.
     */
    private Context context;
    private EditText mEtTaskName;
    /**
     * Tapping it opens the employee search dialog; whatever is typed here is not sent, because
     * assignees come only from the chips in innerArray.
     */
    private AutoCompleteTextView mEtEmployeeName;
    private EditText mEtDescTask;
    private EditText mEtTanggalExp;
    /**
     * Shown in display format; the matching API-format values are kept in mStartDateType and
     * mEndDateType.
     */
    private EditText mEtTanggalSelesai, mEtTanggalMulai;

    private ConstraintLayout clAdd, clTanggalExp, clTanggalMulai, clTanggalSelesai;

    private TextView txtNotice, txtNoticeDateStart, txtJumat, txtKamis, txtRabu, txtSelasa, txtSenin, txtSabtu, txtMinggu, txtEndDate;

    private LinearLayout llBtn;

    /**
     * Overwritten from the server time at the start of every picker method, so their old value is
     * never the picker's starting point.
     */
    int cYear, cMonth, cDay, cHour, cMinute;

    /**
     * Non-cancelable progress dialog shown while a create request runs and dismissed in each of
     * its callbacks.
     */
    private SweetAlertDialog loading;

    /**
     * Expiry date in yyyy-MM-dd form from the "once" picker; empty means none was picked, and the
     * request then carries a fixed placeholder date string.
     */
    private String mExpDate = "";

    /**
     * Start and end dates in yyyy-MM-dd form, sent with a schedule; ClearTanggal resets both to
     * empty.
     */
    private String mStartDateType = "";
    private String mEndDateType = "";

    private Button mBtnSend;

    //Type request
    private RadioGroup rbTipe;
    /**
     * Their index inside rbTipe (0 to 3) becomes tempTipe; the selected one gets the blue
     * background and the rest the gray one.
     */
    private RadioButton rbOnce, rbDaily, rbWeekly, rbMonthly;

    /**
     * Adapter over dataList; the list object is shared, so every change to dataList is followed by
     * a notify call on this adapter.
     */
    private StringAdapter cAdapter;
    RecyclerView rvTaskDetail;

    /**
     * Formats for the API (sdf, yyyy-MM-dd) and for the text fields (viewSdf, dd MMMM yyyy); both
     * use the device default locale.
     */
    private DateFormat viewSdfType;
    private DateFormat viewSdf;
    private DateFormat sdf;

    /**
     * Shows the success dialog and runs the given callback when it is closed.
     */
    private MessageDialog messageDialog;

    //Server
    private String jamServer = "";
    /**
     * Same value as mEndDateType, used in the start/end order check; ClearTanggal does not reset
     * it, but the check runs only when the end field has text, and the end picker writes the text
     * and this value together.
     */
    private String mEndDateShadow = "";
    /**
     * Id of the last employee tapped in the search dialog, kept as text.
     */
    private String mIdEmployee = "";

    /**
     * Search results of the employee dialog; each search replaces this reference with the list
     * from the response.
     */
    private List<DataFetchEmployeeItem> dataFetchEmployeeItems = new ArrayList<>();
    /**
     * Item rows shown in rvTaskDetail and sent as part of the task, in on-screen order.
     */
    private List<StringClass> dataList = new ArrayList<>();

    private RelativeLayout btnSenin, btnSelasa, btnRabu, btnKamis, btnJumat, btnSabtu, btnMinggu;

    ImageView imgSearch;

    private NestedScrollView nestedScrollView;

    LinearLayout llChip;
    ChipGroup chipsName;


    /**
     * Selection state of the seven day buttons; true means selected, and each click method flips
     * its own flag and its button style together.
     */
    private Boolean
            bSenin = false,
            bSelasa = false,
            bRabu = false,
            bKamis = false,
            bJumat = false,
            bSabtu = false,
            bMinggu = false
            ;

    /**
     * Task type from the radio group: 0 for rbOnce, 1 for rbDaily, 2 for rbWeekly, 3 for
     * rbMonthly; it picks the validation branch, the endpoint and is sent in the schedule body.
     */
    private int tempTipe = 0;

    /**
     * Ids of the assigned employees in the order they were added; addChip keeps it free of
     * duplicates, and it is sent as the assignee list.
     */
    ArrayList<Integer> innerArray = new ArrayList<Integer>();

    /**
     * Inflates the form, styles the action bar, wires every listener, seeds the item list with one
     * row, enables drag to reorder, and starts the server-time request so the date pickers can
     * open on the first tap.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_task);
        context = CreateTaskActivity.this;

        // Applies the stored language to this activity before any strings are read below.
        MyContextWrapper.refreshBahasa(CreateTaskActivity.this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        getSupportActionBar().setElevation(0);

        // Makes the whole title bold; SPAN_EXCLUSIVE_INCLUSIVE stretches the bold style over text
        // appended at the end.
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder(getResources().getString(R.string.title_buat_tugas_baru));
        ssBuilder.setSpan(
                new StyleSpan(Typeface.BOLD), // Span to add
                0, // Start of the span (inclusive)
                ssBuilder.length(), // End of the span (exclusive)
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE // Extend the span when text is added at the end
        );

        getSupportActionBar().setTitle(ssBuilder);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        messageDialog = new MessageDialog();

        // SimpleDateFormat is not thread-safe, but these are used only on the main thread, in
        // picker callbacks.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        viewSdf = new SimpleDateFormat("dd MMMM yyyy");
        viewSdfType = new SimpleDateFormat("dd MMM yy");

        // Built once and reused for every send, so it is only shown and dismissed, never
        // recreated.
        loading = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        //Nested View
        nestedScrollView = findViewById(R.id.nestedScrollView);

        // Find Views
        mEtTaskName = findViewById(R.id.mEtTaskName);
        mEtEmployeeName = findViewById(R.id.mEtEmployeeName);
        mEtDescTask = findViewById(R.id.mEtDescTask);

        mEtTanggalExp = findViewById(R.id.mEtTanggalExp2);
        mEtTanggalMulai = findViewById(R.id.mEtTanggalMulai);
        mEtTanggalSelesai = findViewById(R.id.mEtTanggalSelesai);

        clAdd = findViewById(R.id.clAddItem);

        clTanggalExp = findViewById(R.id.clTanggalExp);
        clTanggalMulai = findViewById(R.id.clTanggalMulai);
        clTanggalSelesai = findViewById(R.id.clTanggalSelesai);

        txtNotice = findViewById(R.id.txtNotice2);
        txtNoticeDateStart = findViewById(R.id.txtNoticeDateStart);

        llBtn = findViewById(R.id.llBtn);

        rbTipe = findViewById(R.id.mGroupPbon);

        rvTaskDetail = findViewById(R.id.rvTaskDetail);

        mBtnSend = findViewById(R.id.mButtonSend8);

        rbOnce = findViewById(R.id.mRadioOnce);
        rbDaily = findViewById(R.id.mRadioDaily);
        rbWeekly = findViewById(R.id.mRadioWeekly);
        rbMonthly = findViewById(R.id.mRadioMonthly);

        txtEndDate = findViewById(R.id.textView90);
        txtSenin = findViewById(R.id.txtSenin);
        txtSelasa = findViewById(R.id.txtSelasa);
        txtRabu = findViewById(R.id.txtRabu);
        txtKamis = findViewById(R.id.txtKamis);
        txtJumat = findViewById(R.id.txtJumat);
        txtSabtu = findViewById(R.id.txtSabtu);
        txtMinggu = findViewById(R.id.txtMinggu);

        chipsName = (ChipGroup) findViewById(R.id.chipsName);
        imgSearch = findViewById(R.id.imgSearch);

        llChip = findViewById(R.id.llChip);
        llChip.setVisibility(View.GONE);

        // Initial panels match type 0 (once): only the expiry date is visible, start/end dates,
        // notices and day buttons are hidden.
        clTanggalExp.setVisibility(View.VISIBLE);
        txtNotice.setVisibility(View.GONE);
        txtNoticeDateStart.setVisibility(View.GONE);
        clTanggalMulai.setVisibility(View.GONE);
        clTanggalSelesai.setVisibility(View.GONE);
        llBtn.setVisibility(View.GONE);

        // Both the search icon and the employee field clear the previous results before opening a
        // fresh search dialog.
        imgSearch.setOnClickListener(view -> {
            dataFetchEmployeeItems.clear();
            showListEmployee();
        });

        mEtEmployeeName.setOnClickListener(view -> {
            dataFetchEmployeeItems.clear();
            showListEmployee();
        });

        // Until jamServer is filled the tap only repeats the server-time request, so the first tap
        // after a failed fetch opens nothing and the user has to tap again.
        mEtTanggalExp.setOnClickListener(view -> {
            if (jamServer.equals(""))
                mGetServerTim();
            else
                openDatePickerTanggalExp();
        });

        mEtTanggalMulai.setOnClickListener(view -> {
            if (jamServer.equals(""))
                mGetServerTim();
            else
                openDatePickerTanggalMulai();
        });

        mEtTanggalSelesai.setOnClickListener(view -> {
            if (jamServer.equals(""))
                mGetServerTim();
            else
                openDatePickerTanggalSelesai();
        });

        // select days layout
        btnMinggu = findViewById(R.id.btnMinggu);
        // Each day button only toggles its own flag and style; the flags are read when the weekly
        // type is validated and sent.
        btnMinggu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickMinggu();
            }
        });

        btnSenin = findViewById(R.id.btnSenin);
        btnSenin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSenin();
            }
        });

        btnSelasa = findViewById(R.id.btnSelasa);
        btnSelasa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSelasa();
            }
        });

        btnRabu = findViewById(R.id.btnRabu);
        btnRabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickRabu();
            }
        });

        btnKamis = findViewById(R.id.btnKamis);
        btnKamis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickKamis();
            }
        });

        btnJumat = findViewById(R.id.btnJumat);
        btnJumat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickJumat();
            }
        });

        btnSabtu = findViewById(R.id.btnSabtu);
        btnSabtu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSabtu();
            }
        });

        // Switching type restyles the four radio buttons, sets tempTipe, shows the panels that
        // type needs, and clears any dates and day choices made under the previous type.
        rbTipe.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Converts the checked id to its position in the group, so the branches rely on
                // the radio buttons staying in once, daily, weekly, monthly order in the layout.
                int childId = rbTipe.indexOfChild(rbTipe.findViewById(checkedId));
                if(childId == 0){
                    rbOnce.setBackgroundResource(R.drawable.square_blue_light_blue);
                    rbDaily.setBackgroundResource(R.drawable.square_white_gray);
                    rbWeekly.setBackgroundResource(R.drawable.square_white_gray);
                    rbMonthly.setBackgroundResource(R.drawable.square_white_gray);


                    tempTipe = 0;

                    clTanggalExp.setVisibility(View.VISIBLE);
                    txtNotice.setVisibility(View.GONE);
                    txtNoticeDateStart.setVisibility(View.GONE);
                    clTanggalMulai.setVisibility(View.GONE);
                    clTanggalSelesai.setVisibility(View.GONE);
                    llBtn.setVisibility(View.GONE);
                    // ClearDay runs before ClearTanggal in every branch; it leaves all seven days
                    // unselected, and ClearTanggal empties the three date fields and their stored
                    // values.
                    ClearDay();
                    ClearTanggal();
                }else if(childId == 1){

                    rbOnce.setBackgroundResource(R.drawable.square_white_gray);
                    rbDaily.setBackgroundResource(R.drawable.square_blue_light_blue);
                    rbWeekly.setBackgroundResource(R.drawable.square_white_gray);
                    rbMonthly.setBackgroundResource(R.drawable.square_white_gray);

                    tempTipe = 1;

                    // Daily uses start and end dates only; the day buttons stay hidden.
                    clTanggalExp.setVisibility(View.GONE);
                    txtNotice.setVisibility(View.GONE);
                    txtNoticeDateStart.setVisibility(View.GONE);
                    clTanggalMulai.setVisibility(View.VISIBLE);
                    clTanggalSelesai.setVisibility(View.VISIBLE);
                    llBtn.setVisibility(View.GONE);
                    ClearDay();
                    ClearTanggal();

                }else if(childId == 2){

                    rbOnce.setBackgroundResource(R.drawable.square_white_gray);
                    rbDaily.setBackgroundResource(R.drawable.square_white_gray);
                    rbWeekly.setBackgroundResource(R.drawable.square_blue_light_blue);
                    rbMonthly.setBackgroundResource(R.drawable.square_white_gray);

                    tempTipe = 2;

                    // Weekly is the only type that shows llBtn, the row of day buttons, and the
                    // only one whose validation needs at least one day.
                    clTanggalExp.setVisibility(View.GONE);
                    txtNotice.setVisibility(View.GONE);
                    txtNoticeDateStart.setVisibility(View.GONE);
                    clTanggalMulai.setVisibility(View.VISIBLE);
                    clTanggalSelesai.setVisibility(View.VISIBLE);
                    llBtn.setVisibility(View.VISIBLE);
                    ClearDay();
                    ClearTanggal();

                }else{
                    rbOnce.setBackgroundResource(R.drawable.square_white_gray);
                    rbDaily.setBackgroundResource(R.drawable.square_white_gray);
                    rbWeekly.setBackgroundResource(R.drawable.square_white_gray);
                    rbMonthly.setBackgroundResource(R.drawable.square_blue_light_blue);

                    tempTipe = 3;

                    // Monthly shows both notice texts above the start and end dates, with the day
                    // buttons hidden.
                    clTanggalExp.setVisibility(View.GONE);
                    txtNotice.setVisibility(View.VISIBLE);
                    txtNotice.setText(getResources().getString(R.string.title_info_date_end_task));

                    txtNoticeDateStart.setVisibility(View.VISIBLE);
                    txtNoticeDateStart.setText(getResources().getString(R.string.title_info_date_start_task));
                    clTanggalMulai.setVisibility(View.VISIBLE);
                    clTanggalSelesai.setVisibility(View.VISIBLE);
                    llBtn.setVisibility(View.GONE);
                    ClearDay();
                    ClearTanggal();
                }
            }
        });

        // All validation and the choice of endpoint happen in mAttemptCreateTask.
        mBtnSend.setOnClickListener(view -> mAttemptCreateTask());

        // The adapter also gets this activity, not just the context.
        cAdapter = new StringAdapter(dataList, context, this);

        rvTaskDetail.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvTaskDetail.setLayoutManager(layoutManager);
        rvTaskDetail.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration itemDecorator = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        itemDecorator = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider));
        rvTaskDetail.setAdapter(cAdapter);

        // Starts the list with one empty row, so a new form always has one item to fill in; its
        // flag differs from rows added with the button below.
        StringClass s = new StringClass("", false);
        dataList.add(s);
        cAdapter.notifyDataSetChanged();

        // Appends an empty row and scrolls to the bottom at once, then again after 500 ms to the
        // add button, by which time the new row has been laid out and the button has moved down.
        clAdd.setOnClickListener(view -> {
            StringClass sAdd = new StringClass("", true);
            dataList.add(sAdd);
            cAdapter.notifyDataSetChanged();

            nestedScrollView.fullScroll(View.FOCUS_DOWN);

            nestedScrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    nestedScrollView.scrollTo(0, (int)clAdd.getY());
                }
            }, 500);
        });

        // Drag-only touch handling for the item list: rows can be dragged in any direction, and
        // swiping is not enabled.
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // The list is swapped one step at a time as the dragged row passes its neighbours,
                // so dataList always matches the on-screen order that gets sent.
                Collections.swap(dataList, viewHolder.getAdapterPosition(), target.getAdapterPosition());
                cAdapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Only drag flags are returned, so onSwiped is never called and stays empty.
                return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.START | ItemTouchHelper.END);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            // Rebinds every row once the drag ends, so each row shows the item now at its position
            // after the swaps in onMove.
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                cAdapter.notifyDataSetChanged();
            }
        };

        // Attaching the helper is what turns on long-press dragging for rvTaskDetail.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(rvTaskDetail);

        // Started here so that jamServer is usually set before the user first taps a date field.
        mGetServerTim();

        // Keeps the keyboard closed when the screen opens, and the next line starts the form
        // scrolled to the top.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // focus on top
        nestedScrollView.fullScroll(View.FOCUS_UP);
    }

    /**
     * Opens a dialog with a search box; each search posts the query to the employee-list endpoint
     * and fills the dialog with one tappable row per result, and tapping a row closes the dialog
     * and adds that employee as a chip.
     */
    @SuppressWarnings("deprecation")
    private void showListEmployee() {
        final Dialog overlayInfo;

        // A new dialog is built on every call, so no search text or rows carry over from an
        // earlier search.
        overlayInfo = new Dialog(context);
        overlayInfo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        overlayInfo.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        overlayInfo.setCancelable(true);

        View row = inflater.inflate(R.layout.dialog_choose_emp, null);

        EditText edtSearch = row.findViewById(R.id.edtSearch);
        Button btnSearch = row.findViewById(R.id.btnSearch);
        TextView txtEmptyList = row.findViewById(R.id.txtEmptyList);
        ProgressBar loadingTemp = row.findViewById(R.id.loadingTemp);
        // Tints the spinner with the primary color; the spinner is shown while a search runs and
        // hidden in every outcome.
        loadingTemp.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);

        final LinearLayout containerDialogAddress = row.findViewById(R.id.containerCleaner);

        // The search runs only when this button is pressed, not as the user types.
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    txtEmptyList.setVisibility(View.GONE);
                    loadingTemp.setVisibility(View.VISIBLE);
                    // Clears old results and rows before the request, so a failed search leaves an
                    // empty list and shows the empty-list text.
                    dataFetchEmployeeItems.clear();
                    containerDialogAddress.removeAllViews();

                    // The query is trimmed and lowercased before sending; an empty box still sends
                    // a request with an empty query.
                    Map<String, String> jsonParams = new HashMap<>();
                    jsonParams.put("q", edtSearch.getText().toString().toLowerCase().trim());

                    // Token saved in default preferences; an empty string is sent when none is
                    // stored.
                    String token = PreferenceManager.getDefaultSharedPreferences(context)
                            .getString(getResources().getString(R.string.pref_token), "");

                    // A new OkHttp client and Retrofit instance are built for each request, all
                    // using the same timeout in seconds from AppConstants.
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                            .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                            .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                            .build();

                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(getResources().getString(R.string.base_url))
                            .client(client)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();

                    RegisterAPIInterface api = retrofit.create(RegisterAPIInterface.class);
                    // The callback runs on the main thread, so it may change the dialog views
                    // directly.
                    Call<ResponseFetchEmployee> call = api.mGetListEmpTask(token, jsonParams);
                    call.enqueue(new Callback<ResponseFetchEmployee>() {
                        @Override
                        public void onResponse(@NonNull Call<ResponseFetchEmployee> call, @NonNull Response<ResponseFetchEmployee> response) {
                            // A non-2xx response, a nonzero error code and a failed call all end
                            // the same way: spinner hidden and the empty-list text shown when
                            // there are no results.
                            if (response.isSuccessful()) {
                                int errCode = response.body().getErrCode();
                                loadingTemp.setVisibility(View.GONE);
                                if (errCode == 0) {
                                    // Replaces the list reference with the response list; the loop
                                    // below builds one item_emp row per entry.
                                    dataFetchEmployeeItems = response.body().getDataFetchEmployee();

                                    // Turns off Glide's disk and memory caches for the profile
                                    // photos, so each row loads its photo from the network.
                                    RequestOptions options = new RequestOptions();
                                    options.diskCacheStrategy(DiskCacheStrategy.NONE);
                                    options.skipMemoryCache(true);
                                    for (int a = 0; a < dataFetchEmployeeItems.size(); a++) {
                                        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                        @SuppressWarnings("ConstantConditions")
                                        View vi = mInflater.inflate(R.layout.item_emp, null); // inflating the layout

                                        TextView txtLevel = vi.findViewById(R.id.txtLevel);
                                        final TextView txtFullNameNik = vi.findViewById(R.id.mTFullNameNik);
                                        final TextView mTxtHidden = vi.findViewById(R.id.mTxtHidden);
                                        final TextView profilNama = vi.findViewById(R.id.profil_nama);

                                        TextView txtCompany = vi.findViewById(R.id.txtCompany);
                                        TextView txtOrganisasi = vi.findViewById(R.id.txtOrganisasi);

                                        ImageView imgProfile = vi.findViewById(R.id.profile_image);
                                        LinearLayout cardLayout = vi.findViewById(R.id.cardLayout);

                                        // Shows the first and last name joined by a space; this
                                        // text is also the chip label if the row is tapped.
                                        profilNama.setText(dataFetchEmployeeItems.get(a).getFirstName() + " " +
                                                dataFetchEmployeeItems.get(a).getLastName());

                                        // A missing company name shows as empty text instead of
                                        // null.
                                        txtCompany.setText(dataFetchEmployeeItems.get(a).getEmployeeCompanyName() != null ? dataFetchEmployeeItems.get(a).getEmployeeCompanyName() : "");
                                        txtOrganisasi.setText(dataFetchEmployeeItems.get(a).getOrganizationName() + "  |  " + dataFetchEmployeeItems.get(a).getEmployeePosition());
                                        txtFullNameNik.setText(dataFetchEmployeeItems.get(a).getFullNameNik());

                                        // Leaders get the star drawable at the end of the name;
                                        // other rows clear it, since compound drawables are set on
                                        // each row explicitly.
                                        if (dataFetchEmployeeItems.get(a).getEmployeeIsLeader()) {
                                            profilNama.setCompoundDrawablesWithIntrinsicBounds( null, null , getResources().getDrawable(R.drawable.star_is_leasder), null );
                                        } else {
                                            profilNama.setCompoundDrawablesWithIntrinsicBounds( null, null , null, null );
                                        }

                                        // The photo URL is relative: it is appended to base_url,
                                        // and if loading fails Glide shows the bundled profile
                                        // drawable.
                                        if (dataFetchEmployeeItems.get(a).getEmployeePhotoUrl() != null) {
                                            Glide.with(CreateTaskActivity.this)
                                                    .load(getResources().getString(R.string.base_url) + dataFetchEmployeeItems.get(a).getEmployeePhotoUrl())
                                                    .apply(options)
                                                    .error(Glide.with(imgProfile)
                                                    .load(R.drawable.profile))
                                                    .into(imgProfile);
                                        } else {
                                            // With no photo, an avatar is drawn from the employee
                                            // id as text and the full name passed through
                                            // GeneralUtil.SplitName with 2, at 200 by 200.
                                            imgProfile.setImageDrawable(BitmapImage.AvatarImage(String.valueOf(dataFetchEmployeeItems.get(a).getEmployeeID()), GeneralUtil.SplitName(dataFetchEmployeeItems.get(a).getFirstName() + " " + dataFetchEmployeeItems.get(a).getLastName(), 2), 200, 200));
                                        }
                                        txtLevel.setText(dataFetchEmployeeItems.get(a).getEmployeeLevel());
                                        // The id is kept as text in a hidden view so the row's
                                        // click listener can read it back without holding the list
                                        // item.
                                        mTxtHidden.setText(Integer.toString(dataFetchEmployeeItems.get(a).getEmployeeID()));

                                        // Tapping a row records the id, closes the dialog, scrolls
                                        // the form to the top and adds the chip; addChip rejects
                                        // an id that is already assigned.
                                        cardLayout.setOnClickListener(new View.OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                mIdEmployee = mTxtHidden.getText().toString();

                                                overlayInfo.dismiss();
                                                nestedScrollView.fullScroll(View.FOCUS_UP);

                                                // Parses the hidden text back to an int; it was
                                                // written with Integer.toString, so it always
                                                // parses.
                                                addChip(Integer.valueOf(mTxtHidden.getText().toString()), profilNama.getText().toString());
                                            }
                                        });
                                        containerDialogAddress.addView(vi);
                                    }
                                    loadingTemp.setVisibility(View.GONE);
                                    // Shows the empty-list text when the search returned no
                                    // employees.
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
                        public void onFailure(@NonNull Call<ResponseFetchEmployee> call, @NonNull Throwable t) {
                            loadingTemp.setVisibility(View.GONE);
                            txtEmptyList.setVisibility(dataFetchEmployeeItems.isEmpty() ? View.VISIBLE : View.GONE);
                        }
                    });

                } catch (Exception e) {
                    // Any exception while building the request ends the search like a failed call.
                    loadingTemp.setVisibility(View.GONE);
                    txtEmptyList.setVisibility(dataFetchEmployeeItems.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }
        });
        // The dialog content is set before show so its window has the row layout when it appears.
        overlayInfo.setContentView(row);

        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth();

        WindowManager.LayoutParams dialogParams = new WindowManager.LayoutParams();
        dialogParams.copyFrom(overlayInfo.getWindow().getAttributes());
        dialogParams.width = width - 30;

        overlayInfo.show();
        // Set after show so the keyboard stays closed when the dialog opens, until the user taps
        // the search box.
        overlayInfo.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }
    /**
     * Validates the form in a fixed order and sends it only when every check passes; checks on
     * task name and employees mark the field and continue, while the item and date checks show a
     * toast and return at once.
     */
    private void mAttemptCreateTask(){

        // Clears old error marks so only problems found in this pass are shown.
        mEtTaskName.setError(null);
        mEtEmployeeName.setError(null);
        mEtDescTask.setError(null);
        mEtTanggalMulai.setError(null);
        mEtTanggalSelesai.setError(null);

        // Text typed in mEtEmployeeName is read but not checked; assignees are validated through
        // innerArray.
        String taskName = mEtTaskName.getText().toString();
        String employeeName = mEtEmployeeName.getText().toString();
        String descTask = mEtDescTask.getText().toString();

        String valueDateExp = mEtTanggalExp.getText().toString();
        String valueDateStart = mEtTanggalMulai.getText().toString();
        String valueDateEnd = mEtTanggalSelesai.getText().toString();

        // focusView receives the last failing field among the name and employee checks; with both
        // empty the focus goes to the employee field, because its check runs second.
        View focusView = null;
        boolean cancel = false;

        if (TextUtils.isEmpty(taskName)) {
            mEtTaskName.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mEtTaskName;
            cancel = true;
        }

        // At least one chip is needed; removing the last chip empties innerArray and fails this
        // check.
        if(innerArray.size() < 1){
            mEtEmployeeName.setError(getResources().getString(R.string.title_isian_harus_diisi));
            focusView = mEtEmployeeName;
            cancel = true;
        }

        // Walks the items in order and stops at the first empty one, so a form with three rows and
        // an empty second row shows one warning and sends nothing.
        String valueGetView = "";
        if(dataList.size()>0){
            for(int j =0; j < dataList.size(); j++){
                valueGetView = dataList.get(j).getString();
                if(valueGetView.equals("") || valueGetView == null){
                    MDToast.makeText(context, getResources().getString(R.string.title_item_tidak_boleh_kosong), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    return;
                }
            }
        }else{
            MDToast.makeText(context, getResources().getString(R.string.title_minimal_harus_ada_item), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
        }

        // Date checks per type; each failure marks the field, shows a short warning and returns,
        // so only the first missing date is reported.
        switch (tempTipe){
            case 0:
                // Type 0 needs both the field text and mExpDate, which the expiry picker sets
                // together and ClearTanggal clears together.
                boolean dateOnceButton = TextUtils.isEmpty(valueDateExp) || mExpDate.isEmpty();

                if(dateOnceButton){
                    mEtTanggalExp.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    MDToast.makeText(CreateTaskActivity.this, getResources().getString(R.string.title_isian_harus_diisi), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                    return;
                }

                break;
            case 1:
                // Daily needs start and end dates; then the start/end order is checked with the
                // API-format start date and mEndDateShadow.
                boolean dateDailyButton = TextUtils.isEmpty(valueDateStart);

                if(dateDailyButton){
                    mEtTanggalMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    MDToast.makeText(CreateTaskActivity.this, getResources().getString(R.string.title_isian_harus_diisi), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                    return;
                }

                boolean dateDailyButtonEnd = TextUtils.isEmpty(valueDateEnd);
                if(dateDailyButtonEnd){
                    mEtTanggalSelesai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    MDToast.makeText(CreateTaskActivity.this, getResources().getString(R.string.title_isian_harus_diisi), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                    return;
                }

                String dateDailyButtonEndLocal = mEtTanggalSelesai.getText().toString();
                if(!TextUtils.isEmpty(dateDailyButtonEndLocal)){

                    // A false result from Validation.mIsValidDateyyMMdd shows the start-after-end
                    // warning and stops the send.
                    Boolean isValidDateEnd = Validation.mIsValidDateyyMMdd(mStartDateType, mEndDateShadow);
                    if(!isValidDateEnd){
                        MDToast.makeText(context, getResources().getString(R.string.title_tgl_mulai_lebih_besar), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                        return;
                    }
                }

                break;
            case 2:
                // Weekly runs the same start, end and order checks as daily and then needs at
                // least one selected day.
                boolean dateWeeklyButton = TextUtils.isEmpty(valueDateStart);

                if(dateWeeklyButton){
                    mEtTanggalMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    MDToast.makeText(CreateTaskActivity.this, getResources().getString(R.string.title_isian_harus_diisi), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                    return;
                }

                boolean dateWeeklyButtonEnd = TextUtils.isEmpty(valueDateEnd);
                if(dateWeeklyButtonEnd){
                    mEtTanggalSelesai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    MDToast.makeText(CreateTaskActivity.this, getResources().getString(R.string.title_isian_harus_diisi), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                    return;
                }

                String dateWeeklyButtonEndLocal = mEtTanggalSelesai.getText().toString();
                if(!TextUtils.isEmpty(dateWeeklyButtonEndLocal)){

                    Boolean isValidDateEnd = Validation.mIsValidDateyyMMdd(mStartDateType, mEndDateShadow);
                    if(!isValidDateEnd){
                        MDToast.makeText(context, getResources().getString(R.string.title_tgl_mulai_lebih_besar), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                        return;
                    }
                }

                // With all seven day flags false the schedule would name no day, so the send stops
                // here.
                if(!bMinggu && !bSenin && !bSelasa && !bRabu && !bKamis && !bJumat && !bSabtu){
                    MDToast.makeText(context, getResources().getString(R.string.title_tgl_minimal_satu_hari_aktif), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    return;
                }

                break;

            case 3:
                // Monthly runs the same start, end and order checks as daily, with no day check.
                boolean dateMonthlyButton = TextUtils.isEmpty(valueDateStart);

                if(dateMonthlyButton){
                    mEtTanggalMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    MDToast.makeText(CreateTaskActivity.this, getResources().getString(R.string.title_isian_harus_diisi), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                    return;
                }

                boolean dateMonthlyButtonEnd = TextUtils.isEmpty(valueDateEnd);

                if(dateMonthlyButtonEnd){
                    mEtTanggalSelesai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    MDToast.makeText(CreateTaskActivity.this, getResources().getString(R.string.title_isian_harus_diisi), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                    return;
                }

                String dateMonthlyButtonEndLocal = mEtTanggalSelesai.getText().toString();
                if(!TextUtils.isEmpty(dateMonthlyButtonEndLocal)){

                    Boolean isValidDateEnd = Validation.mIsValidDateyyMMdd(mStartDateType, mEndDateShadow);
                    if(!isValidDateEnd){
                        MDToast.makeText(context, getResources().getString(R.string.title_tgl_mulai_lebih_besar), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                        return;
                    }
                }

                break;

            default:
                if(TextUtils.isEmpty(valueDateStart)){
                    mEtTanggalMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    MDToast.makeText(CreateTaskActivity.this, getResources().getString(R.string.title_isian_harus_diisi), MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                    return;
                }

                if(!TextUtils.isEmpty(valueDateEnd) && !Validation.mIsValidDateyyMMdd(mStartDateType, mEndDateShadow)){
                    mEtTanggalMulai.setError(getResources().getString(R.string.title_tgl_mulai_lebih_besar));
                    MDToast.makeText(context, getResources().getString(R.string.title_tgl_mulai_lebih_besar), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    return;
                }

                if(!bMinggu && !bSenin && !bSelasa && !bRabu && !bKamis && !bJumat && !bSabtu){
                    MDToast.makeText(context, getResources().getString(R.string.title_tgl_minimal_satu_hari_aktif), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
                    return;
                }

                break;

        }

        // Reached only after the item and date checks passed, so a missing name or employee is
        // reported after those checks succeed.
        if (cancel) {
            focusView.requestFocus();
        } else {
            loading.show();

            // Type 0 is a one-off task sent with mCreateTask; types 1 to 3 are sent as schedules
            // with mCreateTaskSchedule.
            if(tempTipe == 0)
                mCreateTask();
            else
                mCreateTaskSchedule();
                loading.show();
        }
    }

    /**
     * Posts a one-off task built from the form; every outcome dismisses the loading dialog and
     * leaves the screen, with a success dialog first on error code 0 and an error toast otherwise.
     */
    private void mCreateTask(){

        // The creator id comes from preferences and goes through Integer.valueOf, which throws
        // NumberFormatException if the stored value is empty or not a number.
        String mEmpId = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(getResources().getString(R.string.pref_employeeid), "");

        PostTask postTask;

        // With no expiry picked, the fixed date string is sent in place of mExpDate; otherwise the
        // yyyy-MM-dd value from the picker is used.
        if(mExpDate.equals("")){
            postTask = new PostTask(
                    mEtDescTask.getText().toString(),
                    "0001-01-01 00:00:00.0000000",
                    Integer.valueOf(mEmpId),
                    innerArray,
                    mEtTaskName.getText().toString(),
                    dataList
            );
        }else{
            postTask = new PostTask(
                    mEtDescTask.getText().toString(),
                    mExpDate,
                    Integer.valueOf(mEmpId),
                    innerArray,
                    mEtTaskName.getText().toString(),
                    dataList
            );
        }

        String tempObj = postTask.toString();

        // Same token lookup and client setup as the other requests in this activity.
        String token = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(getResources().getString(R.string.pref_token), "");

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getResources().getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RegisterAPIInterface mApiService = retrofit.create(RegisterAPIInterface.class);

        // The body carries innerArray and dataList as they are at this moment, in their current
        // order.
        Call<ResponseGeneral> call = mApiService.PostTask(token, postTask);
        call.enqueue(new Callback<ResponseGeneral>() {
            @Override
            public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                try{
                    // Dismissed first in every branch, so the progress dialog never stays over the
                    // success dialog or the toast.
                    loading.dismiss();
                    if(response.isSuccessful()){
                        // A 2xx response can still report failure through a nonzero error code,
                        // and that case is handled like a failed call.
                        if(response.body().getErrCode()==0){
                            // redirected runs only when the success dialog is closed, so the
                            // screen stays behind it until then.
                            messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, CreateTaskActivity.this, CreateTaskActivity.this::redirected);
                        }else{
                            loading.dismiss();
                            MDToast.makeText(context, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            redirected();
                        }
                    }else{
                        loading.dismiss();
                        MDToast.makeText(context, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        redirected();
                    }

                }catch (Exception ignored){
                    // Also catches a 2xx response with no body, whose getErrCode call throws; the
                    // user sees the same error toast.
                    loading.dismiss();
                    MDToast.makeText(context, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    redirected();
                }
            }

            // Network or conversion failure: error toast, then redirected closes the screen and
            // the form input is lost.
            @Override
            public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                loading.dismiss();
                MDToast.makeText(context, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                redirected();
            }
        });
    }

    /**
     * Posts a recurring task: the same base fields as mCreateTask plus the seven day flags,
     * tempTipe and the start and end dates, picking one of four constructor calls by whether an
     * end date and an expiry date exist.
     */
    private void mCreateTaskSchedule(){

        String mEmpId = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(getResources().getString(R.string.pref_employeeid), "");

        PostTaskSchedule postTaskSchedule;

        // An empty end field sends an empty end date; otherwise the stored yyyy-MM-dd mEndDateType
        // is sent.
        if(mEtTanggalSelesai.getText().toString().equals("")){
            // mExpDate is normally empty here, since switching to a schedule type runs
            // ClearTanggal and the expiry panel is hidden for types 1 to 3, so the fixed date
            // string is sent.
            if(mExpDate.equals("")){
                postTaskSchedule = new PostTaskSchedule(
                        mEtDescTask.getText().toString(),
                        "0001-01-01 00:00:00.0000000",
                        Integer.parseInt(mEmpId),
                        innerArray,
                        mEtTaskName.getText().toString(),
                        bSenin, bSelasa, bRabu, bKamis, bJumat, bSabtu, bMinggu,
                        tempTipe,
                        mStartDateType,
                        "",
                        dataList
                );
            }else{
                postTaskSchedule = new PostTaskSchedule(
                        mEtDescTask.getText().toString(),
                        mExpDate,
                        Integer.parseInt(mEmpId),
                        innerArray,
                        mEtTaskName.getText().toString(),
                        bSenin, bSelasa, bRabu, bKamis, bJumat, bSabtu, bMinggu,
                        tempTipe,
                        mStartDateType,
                        "",
                        dataList
                );
            }
        }else{
            if(mExpDate.equals("")){
                postTaskSchedule = new PostTaskSchedule(
                        mEtDescTask.getText().toString(),
                        "0001-01-01 00:00:00.0000000",
                        Integer.parseInt(mEmpId),
                        innerArray,
                        mEtTaskName.getText().toString(),
                        bSenin, bSelasa, bRabu, bKamis, bJumat, bSabtu, bMinggu,
                        tempTipe,
                        mStartDateType,
                        mEndDateType,
                        dataList
                );
            }else{
                postTaskSchedule = new PostTaskSchedule(
                        mEtDescTask.getText().toString(),
                        mExpDate,
                        Integer.parseInt(mEmpId),
                        innerArray,
                        mEtTaskName.getText().toString(),
                        bSenin, bSelasa, bRabu, bKamis, bJumat, bSabtu, bMinggu,
                        tempTipe,
                        mStartDateType,
                        mEndDateType,
                        dataList
                );
            }
        }

        String tempObj = postTaskSchedule.toString();

        String token = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(getResources().getString(R.string.pref_token), "");

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getResources().getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RegisterAPIInterface mApiService = retrofit.create(RegisterAPIInterface.class);

        // The schedule uses its own endpoint; the day flags are sent for every schedule type, all
        // false unless the weekly buttons were used.
        Call<ResponseGeneral> call = mApiService.PostTaskSchedule(token, postTaskSchedule);
        call.enqueue(new Callback<ResponseGeneral>() {
            @Override
            public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                try{
                    loading.dismiss();
                    if(response.isSuccessful()){
                        if(response.body().getErrCode()==0){
                            // On success this path opens TaskActivity with NEW_TASK and CLEAR_TOP
                            // instead of calling redirected, so the back-filter preference is not
                            // written here.
                            messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, CreateTaskActivity.this, () -> {
                                Intent intent = new Intent(context, TaskActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            });
                        }else{
                            // Failures take the same route as in mCreateTask: error toast, then
                            // redirected.
                            loading.dismiss();
                            MDToast.makeText(context, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            redirected();
                        }
                    }else{
                        loading.dismiss();
                        MDToast.makeText(context, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        redirected();
                    }

                }catch (Exception ignored){
                    loading.dismiss();
                    MDToast.makeText(context, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    redirected();
                }
            }

            @Override
            public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                loading.dismiss();
                MDToast.makeText(context, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                redirected();
            }
        });
    }

    /**
     * Empties the three date fields and their API-format values; mEndDateShadow is left as it is.
     */
    private void ClearTanggal(){
        mEtTanggalExp.setText("");
        mEtTanggalMulai.setText("");
        mEtTanggalSelesai.setText("");

        mStartDateType = "";
        mEndDateType = "";

        mExpDate = "";
    }

    /**
     * Resets every day to unselected in two steps: all flags are set to true and then each click
     * method flips its flag to false and applies the unselected style.
     */
    private void ClearDay(){
        bSenin = true;
        bSelasa = true;
        bRabu = true;
        bKamis = true;
        bJumat = true;
        bSabtu = true;
        bMinggu = true;

        // Because every flag is true at this point, each call takes its else branch; Minggu, for
        // example, ends with gray text, the unselected background and bMinggu false.
        clickMinggu();
        clickSenin();
        clickSelasa();
        clickRabu();
        clickKamis();
        clickJumat();
        clickSabtu();
    }
    /**
     * Flips one day: unselected becomes selected (white text on the selected background) and
     * selected becomes unselected (gray text on the unselected background), keeping the flag and
     * the look in step.
     */
    private void clickMinggu(){
        if(!bMinggu){
            txtMinggu.setTextColor(getResources().getColor(R.color.colorWhiteAlways));
            btnMinggu.setBackground(getResources().getDrawable(R.drawable.bg_rounded_selected_day_task));
            bMinggu = true;
        }else{
            txtMinggu.setTextColor(getResources().getColor(R.color.text_gray));
            btnMinggu.setBackground(getResources().getDrawable(R.drawable.bg_rounded_unselected_day_task));
            bMinggu = false;
        }
    }
    /**
     * Same toggle as clickMinggu, for btnSenin, txtSenin and bSenin.
     */
    private void clickSenin(){
        if(!bSenin){
            txtSenin.setTextColor(getResources().getColor(R.color.colorWhiteAlways));
            btnSenin.setBackground(getResources().getDrawable(R.drawable.bg_rounded_selected_day_task));
            bSenin = true;
        }else{
            txtSenin.setTextColor(getResources().getColor(R.color.text_gray));
            btnSenin.setBackground(getResources().getDrawable(R.drawable.bg_rounded_unselected_day_task));
            bSenin = false;
        }
    }

    /**
     * Same toggle as clickMinggu, for btnSelasa, txtSelasa and bSelasa.
     */
    private void clickSelasa(){
        if(!bSelasa){
            txtSelasa.setTextColor(getResources().getColor(R.color.colorWhiteAlways));
            btnSelasa.setBackground(getResources().getDrawable(R.drawable.bg_rounded_selected_day_task));
            bSelasa = true;
        }else{
            txtSelasa.setTextColor(getResources().getColor(R.color.text_gray));
            btnSelasa.setBackground(getResources().getDrawable(R.drawable.bg_rounded_unselected_day_task));
            bSelasa = false;
        }
    }

    /**
     * Same toggle as clickMinggu, for btnRabu, txtRabu and bRabu.
     */
    private void clickRabu(){
        if(!bRabu){
            txtRabu.setTextColor(getResources().getColor(R.color.colorWhiteAlways));
            btnRabu.setBackground(getResources().getDrawable(R.drawable.bg_rounded_selected_day_task));
            bRabu = true;
        }else{
            txtRabu.setTextColor(getResources().getColor(R.color.text_gray));
            btnRabu.setBackground(getResources().getDrawable(R.drawable.bg_rounded_unselected_day_task));
            bRabu = false;
        }
    }


    /**
     * Same toggle as clickMinggu, for btnKamis, txtKamis and bKamis.
     */
    private void clickKamis(){
        if(!bKamis){
            txtKamis.setTextColor(getResources().getColor(R.color.colorWhiteAlways));
            btnKamis.setBackground(getResources().getDrawable(R.drawable.bg_rounded_selected_day_task));
            bKamis = true;
        }else{
            txtKamis.setTextColor(getResources().getColor(R.color.text_gray));
            btnKamis.setBackground(getResources().getDrawable(R.drawable.bg_rounded_unselected_day_task));
            bKamis = false;
        }
    }

    /**
     * Same toggle as clickMinggu, for btnJumat, txtJumat and bJumat.
     */
    private void clickJumat(){
        if(!bJumat){
            txtJumat.setTextColor(getResources().getColor(R.color.colorWhiteAlways));
            btnJumat.setBackground(getResources().getDrawable(R.drawable.bg_rounded_selected_day_task));
            bJumat = true;
        }else{
            txtJumat.setTextColor(getResources().getColor(R.color.text_gray));
            btnJumat.setBackground(getResources().getDrawable(R.drawable.bg_rounded_unselected_day_task));
            bJumat = false;
        }
    }

    /**
     * Same toggle as clickMinggu, for btnSabtu, txtSabtu and bSabtu.
     */
    private void clickSabtu(){
        if(!bSabtu){
            txtSabtu.setTextColor(getResources().getColor(R.color.colorWhiteAlways));
            btnSabtu.setBackground(getResources().getDrawable(R.drawable.bg_rounded_selected_day_task));
            bSabtu = true;
        }else{
            txtSabtu.setTextColor(getResources().getColor(R.color.text_gray));
            btnSabtu.setBackground(getResources().getDrawable(R.drawable.bg_rounded_unselected_day_task));
            bSabtu = false;
        }
    }
    /**
     * Opens a date picker for the expiry date that starts on the server date, allows dates from
     * server date plus addMindaysZero days up to plus addMaxdays1Year days, and stores the choice
     * in mExpDate and the expiry field.
     */
    private void openDatePickerTanggalExp() {

        // Get Current Date
        Calendar c, cMin, cMax;
        c = Calendar.getInstance();
        cMin = Calendar.getInstance();
        cMax = Calendar.getInstance();

        // If jamServer does not parse, the exception is swallowed and all three calendars keep the
        // device's current time, so the picker still opens, bounded by device time with no offsets
        // added.
        try {
            // The pattern must match the server-time text; a value with extra trailing text such
            // as fractional seconds still parses, because parse reads only from the start of the
            // string.
            @SuppressLint("SimpleDateFormat") Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(jamServer);
            c = Calendar.getInstance();
            c.setTime(date);
            cMin.setTime(date);
            cMax.setTime(date);

            cMin.add(Calendar.DAY_OF_YEAR, AppConstants.addMindaysZero); //Add minimal days initial 0
            cMax.add(Calendar.DAY_OF_YEAR, AppConstants.addMaxdays1Year); //Add maximal days initial 1 year

        }catch (Exception e){}

        // Month is zero-based here, which is what the DatePickerDialog constructor expects.
        cDay = c.get(Calendar.DAY_OF_MONTH);
        cMonth = c.get(Calendar.MONTH);
        cYear = c.get(Calendar.YEAR);
        cHour = c.get(Calendar.HOUR_OF_DAY);
        cMinute = c.get(Calendar.MINUTE);


        DatePickerDialog datePickerDialog = new DatePickerDialog(CreateTaskActivity.this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        // DatePicker reports months zero-based, so one is added before building
                        // the date text.
                        monthOfYear = monthOfYear + 1;
                        String dateStr;
                        String monthStr;
                        // Pads day and month to two digits; with year Y, month index 2 and day 5
                        // the text becomes "Y-03-05".
                        if (dayOfMonth > 9) {
                            dateStr = String.valueOf(dayOfMonth);
                        } else {
                            dateStr = "0" + String.valueOf(dayOfMonth);
                        }
                        if (monthOfYear > 9) {
                            monthStr = String.valueOf(monthOfYear);
                        } else {
                            monthStr = "0" + String.valueOf(monthOfYear);
                        }

                        String date = String.valueOf(year) + "-" + monthStr + "-" + dateStr;
                        String viewDat;

                        // The text is parsed again to a Date so it can be written in both the API
                        // format and the display format.
                        SimpleDateFormat inFmt = new SimpleDateFormat("yyyy-MM-dd");
                        Date d = null;
                        try {
                            d = inFmt.parse(date);
                            // mExpDate gets the yyyy-MM-dd form for the request, and the field
                            // shows the dd MMMM yyyy form, whose month name follows the device
                            // locale.
                            mExpDate = sdf.format(d.getTime());
                            viewDat = viewSdf.format(d.getTime());
                            mEtTanggalExp.setText(viewDat);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        cYear = year;
                        cMonth = monthOfYear;
                        cDay = dayOfMonth;

                    }

                }, cYear, cMonth, cDay);

        // Dates outside these bounds cannot be picked.
        datePickerDialog.getDatePicker().setMinDate(cMin.getTimeInMillis());
        datePickerDialog.getDatePicker().setMaxDate(cMax.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Opens a date picker for the start date that begins on the server date and allows dates up to
     * a number of months ahead read from preferences, storing the choice in mStartDateType and the
     * start field.
     */
    private void openDatePickerTanggalMulai() {

        // Get Current Date
        Calendar c, cMin, cMax;
        c = Calendar.getInstance();
        cMin = Calendar.getInstance();
        cMax = Calendar.getInstance();

        try {
            @SuppressLint("SimpleDateFormat") Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(jamServer);
            c = Calendar.getInstance();
            c.setTime(date);
            cMin.setTime(date);
            cMax.setTime(date);

            // The range is stored as a string preference holding a whole number of months.
            String pSet = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_range_end_task), "");

            // An empty or non-numeric preference throws here; by then all three calendars are set
            // to the server time but no offsets are added, so the earliest and latest dates are
            // both the server time and the picker allows only that day.
            int mEndDateVal = Integer.valueOf(pSet);

            cMin.add(Calendar.DAY_OF_YEAR, AppConstants.addMindaysZero); //Add minimal days initial 0
            // With the preference at 3 and a server date on the 10th of some month, the last
            // selectable date is the 10th three months later.
            cMax.add(Calendar.MONTH, mEndDateVal); //Add maximal months from preference

        }catch (Exception e){}

        cDay = c.get(Calendar.DAY_OF_MONTH);
        cMonth = c.get(Calendar.MONTH);
        cYear = c.get(Calendar.YEAR);
        cHour = c.get(Calendar.HOUR_OF_DAY);
        cMinute = c.get(Calendar.MINUTE);


        DatePickerDialog datePickerDialog = new DatePickerDialog(CreateTaskActivity.this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        monthOfYear = monthOfYear + 1;
                        String dateStr;
                        String monthStr;
                        if (dayOfMonth > 9) {
                            dateStr = String.valueOf(dayOfMonth);
                        } else {
                            dateStr = "0" + String.valueOf(dayOfMonth);
                        }
                        if (monthOfYear > 9) {
                            monthStr = String.valueOf(monthOfYear);
                        } else {
                            monthStr = "0" + String.valueOf(monthOfYear);
                        }

                        String date = String.valueOf(year) + "-" + monthStr + "-" + dateStr;
                        String viewDat;

                        SimpleDateFormat inFmt = new SimpleDateFormat("yyyy-MM-dd");
                        Date d = null;
                        try {
                            d = inFmt.parse(date);
                            // Only the API-format start date is kept; it is what the order check
                            // and the schedule request use.
                            mStartDateType = sdf.format(d.getTime());
                            viewDat = viewSdf.format(d.getTime());
                            mEtTanggalMulai.setText(viewDat);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        cYear = year;
                        cMonth = monthOfYear;
                        cDay = dayOfMonth;

                    }

                }, cYear, cMonth, cDay);

        // The bounds do not depend on the end date, so a start date after the chosen end date can
        // be picked and is caught by the order check in mAttemptCreateTask.
        datePickerDialog.getDatePicker().setMinDate(cMin.getTimeInMillis());
        datePickerDialog.getDatePicker().setMaxDate(cMax.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Opens a date picker for the end date with the same server-date start and month range as the
     * start-date picker, storing the choice in mEndDateType, mEndDateShadow and the end field.
     */
    private void openDatePickerTanggalSelesai() {

        // Get Current Date
        Calendar c, cMin, cMax;
        c = Calendar.getInstance();
        cMin = Calendar.getInstance();
        cMax = Calendar.getInstance();

        try {
            @SuppressLint("SimpleDateFormat") Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(jamServer);
            c = Calendar.getInstance();
            c.setTime(date);
            cMin.setTime(date);
            cMax.setTime(date);

            String pSet = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(getResources().getString(R.string.pref_range_end_task), "");

            // Same preference and same handling of a bad value as in the start-date picker.
            int mEndDateVal = Integer.valueOf(pSet);

            cMin.add(Calendar.DAY_OF_YEAR, AppConstants.addMindaysZero); //Add minimal days initial 0
            cMax.add(Calendar.MONTH, mEndDateVal); //Add maximal months from preference

        }catch (Exception e){}

        cDay = c.get(Calendar.DAY_OF_MONTH);
        cMonth = c.get(Calendar.MONTH);
        cYear = c.get(Calendar.YEAR);
        cHour = c.get(Calendar.HOUR_OF_DAY);
        cMinute = c.get(Calendar.MINUTE);


        DatePickerDialog datePickerDialog = new DatePickerDialog(CreateTaskActivity.this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        monthOfYear = monthOfYear + 1;
                        String dateStr;
                        String monthStr;
                        if (dayOfMonth > 9) {
                            dateStr = String.valueOf(dayOfMonth);
                        } else {
                            dateStr = "0" + String.valueOf(dayOfMonth);
                        }
                        if (monthOfYear > 9) {
                            monthStr = String.valueOf(monthOfYear);
                        } else {
                            monthStr = "0" + String.valueOf(monthOfYear);
                        }

                        String date = String.valueOf(year) + "-" + monthStr + "-" + dateStr;
                        String viewDat;

                        SimpleDateFormat inFmt = new SimpleDateFormat("yyyy-MM-dd");
                        Date d = null;
                        try {
                            d = inFmt.parse(date);
                            // Writes the API form, then the display text, then the shadow copy; if
                            // parsing failed none of them would change.
                            mEndDateType = sdf.format(d.getTime());
                            viewDat = viewSdf.format(d.getTime());
                            mEtTanggalSelesai.setText(viewDat);

                            // Kept beside mEndDateType for the start/end order check in
                            // mAttemptCreateTask.
                            mEndDateShadow = sdf.format(d.getTime());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        cYear = year;
                        cMonth = monthOfYear;
                        cDay = dayOfMonth;

                    }

                }, cYear, cMonth, cDay);

        // The earliest date is the server date, not the chosen start date; order is checked only
        // when sending.
        datePickerDialog.getDatePicker().setMinDate(cMin.getTimeInMillis());
        datePickerDialog.getDatePicker().setMaxDate(cMax.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Leaves the screen after a create request: it first saves AppConstants.FILTER_BACK_FLAG under
     * the back-filter preference key, then finishes this activity.
     */
    void redirected(){

        // apply writes asynchronously, so the value is in memory before finish but may reach disk
        // later.
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .edit()
                .putString(getResources().getString(R.string.pref_onbackpress_filter), AppConstants.FILTER_BACK_FLAG)
                .apply();

        CreateTaskActivity.this.finish();
    }

    /**
     * Requests the server time and, on error code 0, stores it in jamServer; every failure is
     * swallowed, leaving jamServer as it was, and a date field tapped while it is still empty
     * calls this again.
     */
    private void mGetServerTim(){
        try{
            String token = PreferenceManager.getDefaultSharedPreferences(context)
                    .getString(getResources().getString(R.string.pref_token), "");

            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();

            RegisterAPIInterface mApiService = retrofit.create(RegisterAPIInterface.class);

            // Runs asynchronously, so jamServer may still be empty right after this method
            // returns.
            Call<ResponseServerTime> call = mApiService.getServerTime(token);
            call.enqueue(new Callback<ResponseServerTime>() {
                @Override
                public void onResponse(Call<ResponseServerTime> call, Response<ResponseServerTime> response) {

                    try {
                        // A response with no body throws here and is caught, so jamServer stays
                        // empty.
                        if (response.body().getErrCode() == 0) {
                            jamServer = response.body().getData();
                        }
                    }catch (Exception e){}
                }

                @Override
                public void onFailure(Call<ResponseServerTime> call, Throwable t) { }
            });
        }catch (Exception e){}
    }

    /**
     * The home arrow finishes the activity directly, without writing the back-filter preference
     * that redirected writes.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds an assignee chip unless the id is already in innerArray, which keeps the assignee list
     * free of duplicates; after either outcome it scrolls to the chips and asks for the keyboard
     * on the description field.
     */
    private void addChip(int employeeId, String employeeName) {
        // A repeated pick of the same employee shows a warning toast and adds nothing.
        if(!innerArray.contains(employeeId)){
            llChip.setVisibility(View.VISIBLE);
            // The text field is hidden while at least one chip exists; the chip area takes its
            // place.
            mEtEmployeeName.setVisibility(View.GONE);

            Chip chip = new Chip(this);
            // The employee id doubles as the chip's view id, so the close listener can recover the
            // id from the chip itself.
            chip.setId(employeeId);
            chip.setTag(employeeId);
            // The id is recorded in innerArray at the same time as the chip is created, keeping
            // the list and the chips in step.
            innerArray.add(employeeId);
            chip.setText(employeeName);
            chip.setTextSize(14);
            chip.setCloseIconVisible(true);
            // Removing a chip removes its view and its id together.
            chip.setOnCloseIconClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    int chipId = chip.getId();
                    chipsName.removeView(chip);
                    // Integer.valueOf makes this remove by value; passing the int directly would
                    // call remove by index and could drop the wrong id or throw.
                    innerArray.remove(Integer.valueOf(chipId));

                    // With the last chip gone the text field shows again, so the user can open the
                    // search once more.
                    if(innerArray.size() < 1){
                        llChip.setVisibility(View.GONE);
                        mEtEmployeeName.setVisibility(View.VISIBLE);
                    }
                }
            });
            chipsName.addView(chip);
            chipsName.invalidate();
        } else{
            MDToast.makeText(context, getResources().getString(R.string.title_nama_sudah_ada), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
        }

        // Waits 500 ms so the chip group has been laid out at its new size before scrolling to its
        // top.
        nestedScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                nestedScrollView.scrollTo(0, (int)chipsName.getY());

                // SHOW_IMPLICIT is only a request, so the keyboard may not appear if the system
                // declines it.
                InputMethodManager imm = (InputMethodManager) mEtDescTask.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mEtDescTask, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 500);

    }
}
