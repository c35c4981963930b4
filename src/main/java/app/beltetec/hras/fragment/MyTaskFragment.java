/*
 * Shows a paged list of tasks below a collapsible header that holds a three-bar chart and counts
 * with percentages for expired, finished and unfinished tasks. fetchService sends the saved token,
 * page, size and optional start, end and status filters to taskFilter. The first successful reply
 * also fills the header and the date limits, and every reply with rows appends one page to
 * dataList. Scrolling to the last row of a full page adds a null placeholder and asks for the next
 * page. A swipe or the host's refresh callback swaps in a fresh list and adapter, so replies to
 * older requests ignore themselves. The range filter sheet lets the user pick two dates within
 * those limits and calls FilterTanggal, which redraws only the header from getFilterTanggalTask.
 */
package app.beltetec.hras.fragment;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.DetailTaskDailyActivity;
import app.beltetec.hras.DetailTaskKuActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.RecyclerTouchListener;
import app.beltetec.hras.TaskActivity;
import app.beltetec.hras.adapter.TaskAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataTask;
import app.beltetec.hras.model.HorizontalChartHasil;
import app.beltetec.hras.model.ResponseDataTask;
import app.beltetec.hras.model.ResponseFilterTanggalTask;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.gson.Gson;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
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
 * Must be hosted by a TaskActivity, because onCreateView casts getActivity() to it to register a
 * refresh callback; any other host fails there with ClassCastException. pageNumber, isLoading and
 * dataList are shared by the scroll listener, the refresh handlers and the Retrofit callbacks,
 * which Retrofit delivers on the Android main thread, so they are never touched concurrently.
 */
public class MyTaskFragment extends Fragment {
    AppBarLayout app_bar;
    private RecyclerView mRootView;
    private TaskAdapter cAdapter;
    /**
     * Rows shown by cAdapter, and a trailing null is the load-more placeholder. Refreshes replace
     * the list object instead of clearing it, and fetchService compares identity with the list
     * captured at request time to drop replies that belong to an older list.
     */
    private List<DataTask> dataList = new ArrayList<>();
    private List<String> existLoad = new ArrayList<>();
    private TextView textNoInternet;
    private ProgressBar loading;
    private SwipeRefreshLayout swiperefresh;
    /**
     * Set once loadMore has started a page request, so further scroll events start no second one.
     * Reply paths that end a request clear it, except a successful reply with an empty page, which
     * leaves it set until a later reply that carries rows.
     */
    boolean isLoading = false;
    /**
     * One-based page sent as "page". It goes up by one only after a reply that carried rows. Any
     * value above 1 tells the reply handlers that a placeholder row sits at the end of dataList
     * and must be removed first.
     */
    private int pageNumber = 1;
    /**
     * Index the placeholder occupied, which is the list size just after removing it; it is the
     * position passed to notifyItemRemoved.
     */
    int scrollPosition = 0;
    private HorizontalBarChart chart;
    private MessageDialog messageDialog;
    private ImageView imgWarning;
    private TextView txtRange,txtTotalSelesai,txtTotalBelumSelesai,txtTotalExpired;
    /**
     * The three chart categories in bar order: expired, finished, unfinished.
     * DayAxisValueFormatter indexes this list by x value, so the bars must stay at x positions 0
     * to 2.
     */
    List<HorizontalChartHasil> hasilArrayList = new ArrayList<>();
    /**
     * Becomes true after the first successful reply has drawn the header. Nothing in this class
     * sets it back to false, so later pages and refreshes leave the chart, the counts and the
     * range text as they are.
     */
    private Boolean isLoaded = false;
    /**
     * Range picked in the filter sheet as yyyy-MM-dd strings. ShowEFilterSummary seeds both values
     * from the saved *_task preferences, the pickers overwrite them, and FilterTanggal sends them.
     */
    String mStartDate = "";
    String mEndDate = "";
    /**
     * yyyy-MM-dd limits for both date pickers, set from the first successful list reply. While
     * they are still empty, parsing them throws and the picker does not open.
     */
    String MinDate = "";
    String MaxDate = "";
    /**
     * Non-cancelable progress dialog, shown for the whole length of a FilterTanggal call and
     * dismissed on every outcome.
     */
    SweetAlertDialog loadingAlert;
    ExtendedFloatingActionButton fab;
    private LinearLayout llFilterTanggal;
    // x-axis labels taken from the category names
    public class DayAxisValueFormatter extends ValueFormatter
    {

        private final BarLineChartBase<?> chart;
        public DayAxisValueFormatter(BarLineChartBase<?> chart) {
            this.chart = chart;
        }

        /**
         * The chart calls this for each x-axis label. The float x value is truncated to an index
         * into hasilArrayList, so bar 1.0 gets the second name. An x value outside 0 to 2 throws
         * IndexOutOfBoundsException.
         */
        @Override
        public String getFormattedValue(float value) {
            return  hasilArrayList.get((int) value).getNama();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup mRootContainer, Bundle savedInstanceState) {
        // Binds the views, styles the chart and builds the dialogs. The list itself is wired later
        // in onActivityCreated, once these views exist.
        View view = inflater.inflate(R.layout.my_list_task, mRootContainer, false);
        mRootView = (RecyclerView) view.findViewById(R.id.my_recycler_view);
        textNoInternet = (TextView) view.findViewById(R.id.textNoInternet);
        loading = (ProgressBar) view.findViewById(R.id.loading);
        swiperefresh = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);
        imgWarning = (ImageView) view.findViewById(R.id.imgWarning);

        imgWarning.setVisibility(View.GONE);
        fab = (ExtendedFloatingActionButton) view.findViewById(R.id.fab);

        fab.setVisibility(View.GONE);

        // Tints the full-screen spinner, which appears only while the list is empty, with
        // colorPrimary.
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);

        ((TaskActivity) getActivity()).setFragmentRefreshListener(new TaskActivity.FragmentRefreshListener2() {
            @Override
            public void onRefresh() {

                // This is the same reset as the swipe refresh: page 1, a fresh list and adapter,
                // and a new scroll listener. Assigning a new list instead of clearing the old one
                // makes replies to earlier requests fail the identity check in fetchService and
                // return early.
                pageNumber = 1;
                dataList = new ArrayList<>();
                cAdapter = new TaskAdapter(dataList, getActivity());
                mRootView.setAdapter(cAdapter);
                swiperefresh.setRefreshing(false);
                fetchService();
                initScrollListener();

            }
        });

        // These style settings are made once. loadChart sets the axes, labels and data on each
        // call.
        chart = view.findViewById(R.id.chart1);

        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        chart.setNoDataTextColor(getResources().getColor(R.color.color_black));
        chart.setNoDataText(getResources().getString(R.string.title_tidak_ada_data));


        // The value axis draws no labels and no grid, so only the category names on the x axis and
        // the values drawn above each bar are shown.
        chart.getAxisLeft().setDrawLabels(false);
        chart.getLegend().setEnabled(false);
        chart.getAxisLeft().setDrawGridLines(false);
        chart.getXAxis().setDrawGridLines(false);
        chart.getAxisLeft().setDrawGridLinesBehindData(false);



        app_bar = (AppBarLayout) view.findViewById(R.id.app_bar);
        // The header starts collapsed. The first successful list reply expands it after drawing
        // the chart.
        app_bar.setExpanded(false);

        txtRange =  view.findViewById(R.id.txtRange);
        txtTotalSelesai =  view.findViewById(R.id.txtTotalSelesai);
        txtTotalBelumSelesai =  view.findViewById(R.id.txtTotalBelumSelesai);
        txtTotalExpired =  view.findViewById(R.id.txtTotalExpired);
        llFilterTanggal =  view.findViewById(R.id.llFilterTanggal);


        // Tapping the range row opens the date filter sheet.
        llFilterTanggal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowEFilterSummary();
            }
        });

        loadingAlert = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loadingAlert.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loadingAlert.setTitleText(getResources().getString(R.string.loading));
        loadingAlert.setCancelable(false);


        // A single MessageDialog instance is shared by every error path in FilterTanggal.
        messageDialog = new MessageDialog();
        return view;
    }
    /**
     * Returns the four colors set on the bar data set when loadChart first builds it. Later
     * loadChart calls keep these colors, because they only replace the values of the existing data
     * set.
     */
    private int[] getColors()
    {

        // have as many colors as stack-values per entry
        int[] colors = new int[4];

        colors[0] = getResources().getColor(R.color.colorRedBar);
        colors[1] = getResources().getColor(R.color.colorGreenBar);
        colors[2] = getResources().getColor(R.color.colorYellowBar);
        colors[3] = getResources().getColor(R.color.colorPrimary);

        return colors;
    }
    /**
     * Draws the three totals as horizontal bars in the order expired, finished, unfinished, at x
     * positions 0, 1 and 2, labelled through DayAxisValueFormatter. The first call builds the data
     * set and its styling. Later calls only swap the values in data set 0 and notify the chart, so
     * the colors and text settings from the first draw stay in place.
     */
    private void loadChart(Integer expired, Integer finish, Integer ongoing) {



        HorizontalChartHasil ongoing_data = new HorizontalChartHasil(getResources().getString(R.string.title_belum_selesai),ongoing );
        HorizontalChartHasil selesai= new HorizontalChartHasil(getResources().getString(R.string.title_selesai),finish );
        HorizontalChartHasil expired_data = new HorizontalChartHasil(getResources().getString(R.string.title_kadaluarsa), expired);

        // The list is cleared and refilled in place because the formatter reads this same list
        // object, so it picks up the new names without being rebuilt.
        hasilArrayList.clear();
        hasilArrayList.add(expired_data);
        hasilArrayList.add(selesai);
        hasilArrayList.add(ongoing_data);

        // Both value axes start at zero and step by whole units, since the values are task counts.
        // LargeValueFormatter shortens large numbers.
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextSize(12f);
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
        leftAxis.setTextColor(getResources().getColor(R.color.color_black_white));
        leftAxis.setGranularity(1f);
        leftAxis.setGranularityEnabled(true);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setTextSize(12f);
        rightAxis.setValueFormatter(new LargeValueFormatter());
        rightAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
        rightAxis.setTextColor(getResources().getColor(R.color.color_black_white));
        rightAxis.setGranularity(1f);
        rightAxis.setGranularityEnabled(true);

        ArrayList<String> xVals = new ArrayList<>();
        for (int j = 0; j < hasilArrayList.size(); j++) {
            xVals.add(hasilArrayList.get(j).getNama());
        }

        ValueFormatter xAxisFormatter = new DayAxisValueFormatter(chart);

        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(12f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f); // one label per bar
        xAxis.setValueFormatter(xAxisFormatter);
        xAxis.setTextColor(getResources().getColor(R.color.color_black_white));

        // Extra offsets of 5 at the top and 10 at the bottom leave room around the bars; left and
        // right stay 0.
        chart.setExtraOffsets(0,5 * 1,0 ,10f * 1);

        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(10f);
        l.setFormToTextSpace(6f);
        l.setXEntrySpace(8f);
        // The legend is laid out but then disabled, in line with onCreateView.
        chart.getLegend().setEnabled(false);


        ArrayList<BarEntry> values = new ArrayList<>();

        for (int i = 0; i < hasilArrayList.size(); i++) {

            float val = hasilArrayList.get(i).getTotal();



            // Each entry is a one-value stack at x = i. For example, counts of 2 expired, 5
            // finished and 3 unfinished give the bars (0, 2), (1, 5) and (2, 3).
            values.add(new BarEntry(i , new float[]{val}));

        }

        BarDataSet set1;

        // Reuses the existing data set whenever the chart already has one, which is every call
        // after the first. Both notify calls are needed for the chart to recompute its bounds from
        // the new values.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0)
        {
            set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            // A transparent highlight color with alpha 0 means a tap on a bar shows nothing, even
            // though highlighting stays enabled on the data.
            set1.setHighLightColor(Color.TRANSPARENT);
            set1.setHighLightAlpha(0);
            set1.setValues(values);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        }
        else
        {
            set1 = new BarDataSet(values, "");
            set1.setHighLightColor(Color.TRANSPARENT);
            set1.setHighLightAlpha(0);

            set1.setColors(getColors());
            // There is one empty stack label for the single value in each stack.
            set1.setStackLabels(new String[]{""});

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setHighlightEnabled(true);
            // Values above the bars use the same LargeValueFormatter as the axes.
            data.setValueFormatter(new LargeValueFormatter());
            data.setValueTextColor(getResources().getColor(R.color.color_black_white));
            data.setValueTextSize(12f);
            chart.setData(data);
        }

        // Resets the minimum zoom to 1:1 on both axes, so the chart cannot be zoomed out below its
        // full size.
        chart.setScaleMinima(1, 1);

        // The border loops run on every call, so the reused data set also gets the border color
        // and a width of 1.
        for(IBarDataSet set : chart.getData().getDataSets())
            ((BarDataSet) set).setBarBorderColor(getResources().getColor(R.color.color_black_white));

        for(IBarDataSet set : chart.getData().getDataSets())
            ((BarDataSet) set).setBarBorderWidth(1f);

        // Animates both axes over 1500 ms. invalidate then forces a redraw with the new values.
        chart.animateXY(1500, 1500);
        chart.invalidate();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so mRootView and swiperefresh are already bound when
        // initRecyclerView uses them. It also triggers the first page load.
        initRecyclerView();
    }

    /**
     * Attaches the adapter to dataList, installs the row-click and swipe handlers, then requests
     * page 1 and arms the scroll listener.
     */
    private void initRecyclerView() {
        cAdapter = new TaskAdapter(dataList, getActivity());
        mRootView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRootView.setLayoutManager(layoutManager);
        mRootView.setItemAnimator(new DefaultItemAnimator());

        RecyclerView.ItemDecoration dividerItemDecoration = new DividerItemDecoration(this.getActivity(),
                DividerItemDecoration.VERTICAL);

        // drawable
        DividerItemDecoration dividerItemDecorations = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getActivity(),R.drawable.divider);
        dividerItemDecorations.setDrawable(drawable);

        mRootView.setAdapter(cAdapter);

        mRootView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRootView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // position comes from the touch listener. A null entry is the load-more
                // placeholder, so a tap on it does nothing.
                DataTask currentTask = dataList.get(position);
                if (currentTask == null) {
                    return;
                }
                // Tasks whose flag is "daily" open DetailTaskDailyActivity, and every other flag
                // opens DetailTaskKuActivity. Both branches first set pref_dayoff_flag to "1" and
                // pass the task as Gson JSON under "detail".
                if (currentTask.getFlag().equals("daily")) {
                    // murni task
                    PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                            .putString(getResources().getString(R.string.pref_dayoff_flag),"1")
                            .apply();
                    Intent iJobDetail = new Intent(getContext(), DetailTaskDailyActivity.class);
                    iJobDetail.putExtra("detail", new Gson().toJson(currentTask));
                    startActivity(iJobDetail);
                } else {
                    // gabung dengan ku
                    PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                            .putString(getResources().getString(R.string.pref_dayoff_flag),"1")
                            .apply();
                    Intent iJobDetail = new Intent(getContext(), DetailTaskKuActivity.class);
                    iJobDetail.putExtra("detail", new Gson().toJson(currentTask));
                    startActivity(iJobDetail);
                }
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        swiperefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {

                        // setRefreshing(false) hides the swipe spinner at once. Progress then
                        // shows through the centered bar, because the new list is empty when
                        // fetchService runs.
                        pageNumber = 1;
                        dataList = new ArrayList<>();
                        cAdapter = new TaskAdapter(dataList, getActivity());
                        mRootView.setAdapter(cAdapter);
                        swiperefresh.setRefreshing(false);
                        fetchService();
                        initScrollListener();

                    }
                }
        );

        // load data
        fetchService();
        initScrollListener();
    }


    /**
     * Removes every scroll listener first, so the repeated calls from the refresh paths always
     * leave exactly one. The listener asks for the next page when the last row is fully visible,
     * no request is running, and the list length is a whole multiple of count_paging.
     */
    private void initScrollListener() {
        mRootView.clearOnScrollListeners();
        mRootView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                try {
                    // Any exception in this check, including a count_paging value that does not
                    // parse or a value of 0, is caught below and the scroll event is skipped.
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                    if (!isLoading) {
                        if (null != linearLayoutManager) {
                            if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == dataList.size() - 1) {
                                // With count_paging set to 10, a list of 20 rows gives remainder 0
                                // and another page is requested, while 23 rows give remainder 3
                                // and nothing happens. An empty list also passes this test,
                                // because 0 % n is 0.
                                double remainder = dataList.size() % Integer.parseInt(getResources().getString(R.string.count_paging));
                                // a partly filled last page means there is nothing more to load
                                if (!(remainder > 0)) {
                                    loadMore();
                                    // It is set after loadMore has already enqueued the request.
                                    // Both run on the main thread, so no reply can clear the flag
                                    // before this line.
                                    isLoading = true;
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                }
            }
        });

    }

    /**
     * Appends a null placeholder and notifies its insertion, then requests page pageNumber. The
     * reply handlers remove the last entry whenever pageNumber is above 1. Because the placeholder
     * is already in dataList when fetchService runs, the full-screen spinner stays hidden for
     * later pages.
     */
    private void loadMore() {
        dataList.add(null);
        cAdapter.notifyItemInserted(dataList.size() - 1);
        fetchService();
    }

    /**
     * Drops the last entry and requests the current page again. On an empty list, remove throws,
     * the exception is swallowed, and no request is made.
     */
    private void closeMore() {
        try {
            dataList.remove(dataList.size() - 1);
            scrollPosition = dataList.size();
            fetchService();
        } catch (Exception e) {

        }
    }

    /**
     * The fragment takes no arguments, so this is a plain constructor call.
     */
    public static Fragment newInstance() {
        return new MyTaskFragment();
    }

    /**
     * Requests page pageNumber from taskFilter with the saved token and filters, and does nothing
     * once the fragment is detached. The reply is dropped if dataList has since been replaced.
     * Otherwise it removes the placeholder for later pages, draws the header on the first success,
     * and appends the rows.
     */
    public void fetchService() {
        if (isAdded()) {
            // The full-screen spinner shows only when nothing is listed yet. Later pages rely on
            // the placeholder row instead.
            if (dataList.size() <= 0) {
                loading.setVisibility(View.VISIBLE);
            }
            textNoInternet.setVisibility(View.GONE);
            imgWarning.setVisibility(View.GONE);

            try {

                Log.v("DoneFragment", "masuk try");

                String token1 = "";


                // Sent as the first taskFilter argument. A token that was never saved becomes an
                // empty string, not null.
                token1 = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_token), "");


                Map<String, String> data = new HashMap<>();
                data.put("page", String.valueOf(pageNumber));
                // size equals count_paging, the same number the scroll listener divides by, so a
                // full page of rows leaves a remainder of 0.
                data.put("size", getResources().getString(R.string.count_paging));
                // start and end are added only when the saved pref_dayoff_start and
                // pref_dayoff_end values are non-empty. These keys are separate from the *_task
                // keys that hold the header range.
                if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start), "").isEmpty()) {
                    data.put("start", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start), ""));
                }
                if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_end), "").isEmpty()) {
                    data.put("end", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_end), ""));
                }
                // pref_dayoff_status maps "1" to process, "2" to finish, "3" to mine, "4" to daily
                // and "5" to expired. "0", an empty value or any other string sends no status at
                // all.
                String flag = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_status), "");
                if (!flag.equals("0")) {
                    if (flag.equals("1")) {
                        // on process
                        data.put("status", "process");
                    } else if (flag.equals("2")) {
                        // finish
                        data.put("status", "finish");

                    } else if (flag.equals("3")) {
                        data.put("status", "mine");

                    } else if (flag.equals("4")) {
                        data.put("status", "daily");

                    } else if (flag.equals("5")) {
                        data.put("status", "expired");

                    }
                }

                // A new client and Retrofit service are built on every call, with the connect,
                // read and write timeouts all set to AppConstants.TIMEOUT_REQUEST seconds.
                OkHttpClient builder = new OkHttpClient.Builder()
                        .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .build();


                RegisterAPIInterface service = new Retrofit.Builder().baseUrl(getResources().getString(R.string.base_url)).client(builder)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(RegisterAPIInterface.class);
                // Identity snapshot of the list this request belongs to. For example, page 3 is in
                // flight and the user swipes to refresh: the page-3 reply sees a different
                // dataList and returns before it touches the new list, pageNumber or isLoading.
                final List<DataTask> requestResults = dataList;
                service.taskFilter(token1,data).enqueue(new Callback<ResponseDataTask>() {
                    @Override
                    public void onResponse(Call<ResponseDataTask> call, Response<ResponseDataTask> response) {
                        if (requestResults != dataList) {
                            return;
                        }

                        // A reply can arrive after the fragment is detached. In that case
                        // resources and views are left alone.
                        if (isAdded()) {
                            if (response.isSuccessful()) {


                                // For pages after the first, the last entry is the placeholder
                                // added by loadMore, and it is removed before new rows are
                                // appended. remove on an empty list throws and is swallowed.
                                if (pageNumber != 1) {
                                    try {
                                        dataList.remove(dataList.size() - 1);
                                        scrollPosition = dataList.size();
                                    } catch (Exception e) {

                                    }

                                    try {
                                        cAdapter.notifyItemRemoved(scrollPosition);
                                    } catch (Exception e) {

                                    }

                                }
                                // errCode 0 is the only success value. Any other code takes the
                                // error branch below, even on an HTTP success.
                                if (response.body().getErrCode() == 0) {
                                    // The header, chart and picker limits are filled from the
                                    // first successful reply only.
                                    if (!isLoaded) {
                                        if (isAdded()) {
                                            app_bar.setExpanded(true);
                                        }

                                        // The counts are passed as expired, finished, unfinished,
                                        // to match loadChart's parameter order.
                                        loadChart(response.body().getData().getExpired(),response.body().getData().getSdhSelesai(),response.body().getData().getBlmSelesai());
                                        isLoaded = true;
                                        // The non-short-circuit & still calls both getters. The
                                        // range, counts and limits are set only when both dates
                                        // are non-null, so a reply without dates leaves MinDate
                                        // and MaxDate empty and the pickers will not open.
                                        if ((response.body().getData().getDateStart() != null) &
                                                (response.body().getData().getDateEnd() != null)) {
                                            txtRange.setText(DefaultFormatter.changeFormatDateWithOutHour(response.body().getData().getDateStart())+" - "+DefaultFormatter.changeFormatDateWithOutHour(response.body().getData().getDateEnd()));
                                            // The range is converted by
                                            // DefaultFormatter.changeFormatDateYearMonthDay and
                                            // saved under the *_task keys. ShowEFilterSummary
                                            // reads those keys to prefill its fields and parses
                                            // them as yyyy-MM-dd.
                                            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                                                    .putString(getResources().getString(R.string.pref_dayoff_start_task),DefaultFormatter.changeFormatDateYearMonthDay(response.body().getData().getDateStart()))
                                                    .putString(getResources().getString(R.string.pref_dayoff_end_task), DefaultFormatter.changeFormatDateYearMonthDay(response.body().getData().getDateEnd()))
                                                    .apply();

                                            // When all three counts are zero, each percentage is
                                            // set to 0. Otherwise the division 0 * 100.0 / 0.0 in
                                            // double arithmetic would give NaN.
                                            boolean isAllZero = response.body().getData().getBlmSelesai() == 0 &
                                                   response.body().getData().getSdhSelesai() == 0 &
                                                   response.body().getData().getExpired() == 0 ;


                                            // For example, 2 expired, 3 unfinished and 5 finished
                                            // give a total of 10 and shares of 30, 50 and 20.
                                            // DecimalFormat "#.##" prints these as "30", "50" and
                                            // "20", and a share of one third as "33.33".
                                            double total = response.body().getData().getExpired() + response.body().getData().getBlmSelesai()+ response.body().getData().getSdhSelesai();
                                            double valueExecpt = 0;


                                            double BelumSelesai = 0;
                                            double Selesai = 0;
                                            double Expired = 0;

                                            BelumSelesai = isAllZero ? valueExecpt : response.body().getData().getBlmSelesai() *100.0  / total;
                                            Selesai = isAllZero ? valueExecpt : response.body().getData().getSdhSelesai() *100.0  / total;
                                            Expired = isAllZero ? valueExecpt : response.body().getData().getExpired() *100.0  / total;

                                            DecimalFormat df = new DecimalFormat("#.##");

                                            txtTotalBelumSelesai.setText(String.valueOf(response.body().getData().getBlmSelesai())+" (" + df.format(BelumSelesai)+"%"+")");
                                            txtTotalSelesai.setText(String.valueOf(response.body().getData().getSdhSelesai())+" (" + df.format(Selesai)+"%"+")");
                                            txtTotalExpired.setText(String.valueOf(response.body().getData().getExpired())+" (" + df.format(Expired)+"%"+")");

                                            // These are the lower and upper limits of both date
                                            // pickers in the filter sheet.
                                            MinDate = response.body().getData().getDateMax();
                                            MaxDate = response.body().getData().getDateEnd();


                                        }
                                    }


                                    // A non-empty page is appended, pageNumber moves to the next
                                    // page, and the scroll listener is unblocked.
                                    // notifyDataSetChanged rebinds every row, not just the new
                                    // ones.
                                    if (response.body().getData().getData().size() > 0) {
                                        existLoad.add("Reload");
                                        dataList.addAll(response.body().getData().getData());
                                        cAdapter.notifyDataSetChanged();
                                        ++pageNumber;
                                        isLoading = false;
                                    } else {

                                        existLoad.add("Reload");
                                        // An empty reply with nothing yet listed shows the
                                        // empty-data image and the message view. An empty later
                                        // page just leaves the list as it is.
                                        if (dataList.size() <= 0) {
                                            textNoInternet.setVisibility(View.VISIBLE);
                                            imgWarning.setVisibility(View.VISIBLE);
                                            imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                        }

                                    }

                                    loading.setVisibility(View.GONE);
                                } else {

                                    // The server returned an error code. The loading footer, if
                                    // still there, is removed as on a failed call, and isLoading is
                                    // cleared so scrolling can request the page again.
                                    if (pageNumber != 1 && !dataList.isEmpty() && dataList.get(dataList.size() - 1) == null) {
                                        try {
                                            dataList.remove(dataList.size() - 1);
                                            scrollPosition = dataList.size();
                                        } catch (Exception e) {

                                        }
                                        cAdapter.notifyItemRemoved(scrollPosition);
                                    }
                                    try {
                                        MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                                                MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                    } catch (Exception ex) {

                                    }

                                    loading.setVisibility(View.GONE);

                                    isLoading = false;
                                }
                                // Hides the spinner for both the errCode success and error
                                // branches.
                                loading.setVisibility(View.GONE);
                            } else {

                                // HTTP error: the cleanup is the same as in onFailure. The
                                // placeholder is removed for later pages, an error toast is shown,
                                // the spinner is hidden and isLoading is cleared. pageNumber is
                                // unchanged, so the next qualifying scroll asks for the same page
                                // again.
                                if (pageNumber != 1) {
                                    try {
                                        dataList.remove(dataList.size() - 1);
                                        scrollPosition = dataList.size();
                                    } catch (Exception e) {

                                    }
                                    cAdapter.notifyItemRemoved(scrollPosition);
                                }
                                try {
                                    MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                                            MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                } catch (Exception ex) {

                                }

                                loading.setVisibility(View.GONE);

                                isLoading = false;
                                Log.v("DoneFragment", "tidak sukses");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseDataTask> call, Throwable t) {
                        // Retrofit calls this on network failure or when the body cannot be
                        // converted. The same stale-list check applies first.
                        if (requestResults != dataList) {
                            return;
                        }
                        if (isAdded()) {
                            if (pageNumber != 1) {
                                try {
                                    dataList.remove(dataList.size() - 1);
                                    scrollPosition = dataList.size();
                                } catch (Exception e) {

                                }
                                cAdapter.notifyItemRemoved(scrollPosition);
                            }


                            Log.v("DoneFragment", "on failure");

                            loading.setVisibility(View.GONE);
                            try {
                                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                                        MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e) {

                            }
                            isLoading = false;
                        }
                    }
                });

            } catch (Exception e) {
                // Reached when anything before or during enqueue throws. The cleanup mirrors
                // onFailure, but the toast here is not wrapped in its own try.
                if (isAdded()) {
                    if (pageNumber != 1) {
                        try {
                            dataList.remove(dataList.size() - 1);
                            scrollPosition = dataList.size();
                        } catch (Exception ex) {

                        }
                        cAdapter.notifyItemRemoved(scrollPosition);
                    }

                    Log.v("DoneFragment", "masuk catch");
                    if (isAdded()) {
                        loading.setVisibility(View.GONE);
                    }
                    MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error),
                            MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    isLoading = false;
                }
            }
        }
    }

    /**
     * The same reset as the refresh handlers, except that it leaves the swipe spinner alone.
     */
    private void RefreshListByStatus() {

        pageNumber = 1;
        dataList = new ArrayList<>();
        cAdapter = new TaskAdapter(dataList, getActivity());
        mRootView.setAdapter(cAdapter);
        fetchService();
        initScrollListener();
    }

    /**
     * Opens a bottom sheet whose start and end fields are prefilled from the saved *_task range.
     * Each field opens a date picker bounded by MinDate and MaxDate. The apply button checks that
     * both fields are filled and that Validation accepts the pair, then dismisses the sheet and
     * calls FilterTanggal. Closing the sheet keeps any picked dates in mStartDate and mEndDate,
     * but the next open reloads them from preferences.
     */
    private void ShowEFilterSummary() {
        final BottomSheetDialog mInputBottomDialog = new BottomSheetDialog(getActivity(),R.style.SheetDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_filter_ringkasan_tugas, null);

        // sdf produces the yyyy-MM-dd form that is sent and stored. s formats the same date for
        // display with the full month name.
        @SuppressLint("SimpleDateFormat") final DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        @SuppressLint("SimpleDateFormat") final DateFormat s = new SimpleDateFormat("dd MMMM yyyy");

        final EditText mEdtMulai = view.findViewById(R.id.mEdtMulai);

        final EditText mEdtSelesai = view.findViewById(R.id.mEdtSelesai);

        final Button mBtnApproveRequest  = (Button) view.findViewById(R.id.btnApproveRequest);
        // The sheet is set to expanded before show, so it opens at full height rather than
        // peeking.
        mInputBottomDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        mInputBottomDialog.setContentView(view);
        mInputBottomDialog.show();

        LinearLayout llClose  = (LinearLayout) view.findViewById(R.id.llClose);
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInputBottomDialog.dismiss();
            }
        });
        mStartDate = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(getResources().getString(R.string.pref_dayoff_start_task),"");
        mEndDate = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(getResources().getString(R.string.pref_dayoff_end_task),"");
        // The fields display the stored yyyy-MM-dd values in a readable month-name form. The apply
        // check only tests that these display strings are non-empty.
        mEdtMulai.setText(DefaultFormatter.changeFormatDateWithOutHourFullNameMonthShort(mStartDate));
        mEdtSelesai.setText(DefaultFormatter.changeFormatDateWithOutHourFullNameMonthShort(mEndDate));

        mEdtMulai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Parses the current start date and both limits. An empty or malformed value
                    // throws ParseException, which is caught below, so the picker simply does not
                    // appear.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    Date date1 = format.parse(mStartDate);
                    Date date2 = format.parse(MinDate);
                    Date date3 = format.parse(MaxDate);
                    Calendar dateDefault = Calendar.getInstance();
                    Calendar dateMin = Calendar.getInstance();
                    Calendar dateMax = Calendar.getInstance();
                    dateDefault.setTime(date1);
                    dateMin.setTime(date2);
                    dateMax.setTime(date3);
                    Calendar c = Calendar.getInstance();
                    // The picker opens on the date currently held in mStartDate.
                    int mDay = dateDefault.get(Calendar.DAY_OF_MONTH);
                    int mMonth = dateDefault.get(Calendar.MONTH);
                    int mYear = dateDefault.get(Calendar.YEAR);
                    int mHour = dateDefault.get(Calendar.HOUR_OF_DAY);
                    int mMinuite = dateDefault.get(Calendar.MINUTE);
                    final DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                            new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {

                                    String day  = "";
                                    String month  = "";
                                    String strDate = "";

                                    // DatePicker months are zero-based. For example, the 5th of
                                    // March arrives as monthOfYear 2 and dayOfMonth 5, and padding
                                    // turns it into "03" and "05" with the picked year in front.
                                    int months = monthOfYear + 1;
                                    if (dayOfMonth > 9) {
                                        day = String.valueOf(dayOfMonth);
                                    } else {
                                        day = "0" + String.valueOf(dayOfMonth);
                                    }
                                    if (months > 9) {
                                        month = String.valueOf(months);
                                    } else {
                                        month = "0" + String.valueOf(months);
                                    }

                                    strDate = String.valueOf(year) + "-"+month+"-"+day;
                                    SimpleDateFormat formats = new SimpleDateFormat(
                                            "yyyy-MM-dd");


                                    Date value = null;
                                    try {
                                        value = formats.parse(strDate);
                                        // The padded string is parsed and then reformatted:
                                        // mStartDate keeps the yyyy-MM-dd form, and the field
                                        // shows the long form.
                                        mStartDate = sdf.format(value.getTime());
                                        mEdtMulai.setText(s.format(value.getTime()));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                }
                            }, mYear, mMonth, mDay);

                    // limit the selection to the available range
                    datePickerDialog.getDatePicker().setMinDate(dateMin.getTimeInMillis());
                    datePickerDialog.getDatePicker().setMaxDate(dateMax.getTimeInMillis());


                    datePickerDialog.show();
                } catch (Exception e) {

                }
            }
        });

        // Same flow as the start field, but it is seeded from mEndDate and writes back to it.
        mEdtSelesai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    Date date1 = format.parse(mEndDate);
                    Date date2 = format.parse(MinDate);
                    Date date3 = format.parse(MaxDate);
                    Calendar dateDefault = Calendar.getInstance();
                    Calendar dateMin = Calendar.getInstance();
                    Calendar dateMax = Calendar.getInstance();
                    dateDefault.setTime(date1);
                    dateMin.setTime(date2);
                    dateMax.setTime(date3);
                    Calendar c = Calendar.getInstance();
                    int mDay = dateDefault.get(Calendar.DAY_OF_MONTH);
                    int mMonth = dateDefault.get(Calendar.MONTH);
                    int mYear = dateDefault.get(Calendar.YEAR);
                    int mHour = dateDefault.get(Calendar.HOUR_OF_DAY);
                    int mMinuite = dateDefault.get(Calendar.MINUTE);
                    final DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                            new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {

                                    String day  = "";
                                    String month  = "";
                                    String strDate = "";

                                    int months = monthOfYear + 1;
                                    if (dayOfMonth > 9) {
                                        day = String.valueOf(dayOfMonth);
                                    } else {
                                        day = "0" + String.valueOf(dayOfMonth);
                                    }
                                    if (months > 9) {
                                        month = String.valueOf(months);
                                    } else {
                                        month = "0" + String.valueOf(months);
                                    }

                                    strDate = String.valueOf(year) + "-"+month+"-"+day;
                                    SimpleDateFormat formats = new SimpleDateFormat(
                                            "yyyy-MM-dd");


                                    Date value = null;
                                    try {
                                        value = formats.parse(strDate);
                                        mEndDate = sdf.format(value.getTime());
                                        mEdtSelesai.setText(s.format(value.getTime()));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }



                                }
                            }, mYear, mMonth, mDay);

                    // limit the selection to the available range
                    datePickerDialog.getDatePicker().setMinDate(dateMin.getTimeInMillis());
                    datePickerDialog.getDatePicker().setMaxDate(dateMax.getTimeInMillis());


                    datePickerDialog.show();
                } catch (Exception e) {

                }
            }
        });



        mBtnApproveRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset errors.
                View focusView = null;
                // Both fields are checked before returning, so each empty field gets its own
                // error. When both are empty, focus lands on the end field, because it is checked
                // last.
                boolean cancel = false;
                mEdtMulai.setError(null);
                String myMulai   = mEdtMulai.getText().toString();
                mEdtSelesai.setError(null);
                String mySelesai   = mEdtSelesai.getText().toString();

                if (TextUtils.isEmpty(myMulai)) {
                    mEdtMulai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtMulai;
                    cancel = true;
                }
                if (TextUtils.isEmpty(mySelesai)) {
                    mEdtSelesai.setError(getResources().getString(R.string.title_isian_harus_diisi));
                    focusView = mEdtSelesai;
                    cancel = true;
                }
                if (cancel) {
                    // There was an error; focus the last form field with an error.
                    focusView.requestFocus();
                } else {
                    // validation date

                    boolean isTanggalValid = Validation.mIsValidDateyyMMdd(mStartDate, mEndDate);
                    // Validation.mIsValidDateyyMMdd receives the yyyy-MM-dd strings, not the
                    // displayed text. A false result keeps the sheet open and shows a warning
                    // toast.
                    if (!isTanggalValid) {
                        MDToast.makeText(getActivity(),
                                getResources().getString(R.string.title_tgl_mulai_lebih_besar),
                                MDToast.LENGTH_LONG,
                                MDToast.TYPE_WARNING).show();
                    } else {
                        mInputBottomDialog.dismiss();
                        FilterTanggal();

                    }

                }
            }
        });
    }

    /**
     * Fetches counts for mStartDate to mEndDate from getFilterTanggalTask, sending the token and
     * the saved employee id, and shows loadingAlert until a reply arrives. On errCode 0 it saves
     * the range and updates the range text, the counts and the chart. The task list and its own
     * start and end filters are not touched. Every error path dismisses the dialog and shows a
     * failure message.
     */
    public void FilterTanggal() {
        loadingAlert.show();
        try {
            String token1 = "";

            // get token
          token1 = PreferenceManager.getDefaultSharedPreferences(getActivity())
                    .getString(getResources().getString(R.string.pref_token), "");

            // The employee id is read from pref_employeeid and sent as "EmployeeId". It becomes an
            // empty string if it was never saved.
            String mEmployeeid = PreferenceManager.getDefaultSharedPreferences(getActivity())
                    .getString(getResources().getString(R.string.pref_employeeid),"");

            Map<String, String> data = new HashMap<>();
            data.put("start",mStartDate);
            data.put("end",mEndDate);
            data.put("EmployeeId",mEmployeeid);
            OkHttpClient builder = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            RegisterAPIInterface service = new Retrofit.Builder().baseUrl(getResources().getString(R.string.base_url)).client(builder)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(RegisterAPIInterface.class);
            service.getFilterTanggalTask(token1,data).enqueue(new Callback<ResponseFilterTanggalTask>() {
                @Override
                public void onResponse(Call<ResponseFilterTanggalTask> call, Response<ResponseFilterTanggalTask> response) {

                    if (response.isSuccessful()) {

                        // The dialog is dismissed only on this branch and the error branches. Each
                        // path dismisses it exactly once.
                        if (response.body().getErrCode() == 0) {
                            // do Filter

                            loadingAlert.dismiss();

                            // Saved as the new *_task range, so reopening the sheet prefills these
                            // dates.
                            PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                                    .putString(getResources().getString(R.string.pref_dayoff_start_task),mStartDate)
                                    .putString(getResources().getString(R.string.pref_dayoff_end_task), mEndDate)
                                    .apply();

                            // This display uses changeFormatDateWithOutHourShort, while the first
                            // list reply uses changeFormatDateWithOutHour.
                            txtRange.setText(DefaultFormatter.changeFormatDateWithOutHourShort(mStartDate)+" - "+DefaultFormatter.changeFormatDateWithOutHourShort(mEndDate));


                            double BelumSelesai = 0;
                            double Selesai = 0;
                            double Expired = 0;

                            // The same zero guard as in the list reply. Here the counts come from
                            // getTaskExpired, getTaskFinish and getTaskOngoing, and ongoing fills
                            // the unfinished row.
                            boolean isAllZero = response.body().getData().getTaskExpired() == 0 &
                                    response.body().getData().getTaskFinish() == 0 &
                                    response.body().getData().getTaskOngoing() == 0 ;

                            // For example, 1 expired, 1 finished and 1 ongoing give a total of 3,
                            // so each share is 33.33 after "#.##" formatting.
                            double total = response.body().getData().getTaskExpired()+response.body().getData().getTaskFinish()+response.body().getData().getTaskOngoing();


                            double valueExecpt = 0;
                            BelumSelesai =  isAllZero ? valueExecpt : response.body().getData().getTaskOngoing() * 100.0  / total;
                            Selesai = isAllZero ? valueExecpt : response.body().getData().getTaskFinish() *100.0  / total;
                            Expired = isAllZero ? valueExecpt : response.body().getData().getTaskExpired() *100.0  / total;

                            DecimalFormat df = new DecimalFormat("#.##");

                            txtTotalBelumSelesai.setText(String.valueOf(response.body().getData().getTaskOngoing())+" (" + df.format(BelumSelesai)+"%"+")");
                            txtTotalSelesai.setText(String.valueOf(response.body().getData().getTaskFinish())+" (" + df.format(Selesai)+"%"+")");
                            txtTotalExpired.setText(String.valueOf(response.body().getData().getTaskExpired())+" (" + df.format(Expired)+"%"+")");


                            // Reuses the chart's existing data set, so the colors and styling from
                            // the first draw are kept and only the three values change.
                            loadChart(response.body().getData().getTaskExpired(),response.body().getData().getTaskFinish(),response.body().getData().getTaskOngoing());
                        } else {

                            // Server-side error: the reply's errMessage is shown under the failure
                            // title.
                            try {
                                loadingAlert.dismiss();
                                messageDialog.mShowMessageError(getActivity(), getResources().getString(R.string.title_gagal), response.body().getErrMessage());
                            } catch (Exception e) {

                            }
                        }

                    } else {
                        // HTTP error: the generic loading_error text is shown.
                        try {
                            loadingAlert.dismiss();
                            messageDialog.mShowMessageError(getActivity(), getResources().getString(R.string.title_gagal),getResources().getString(R.string.loading_error));
                        } catch (Exception e) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseFilterTanggalTask> call, Throwable t) {
                    // getResources throws once the fragment is detached, so the dismiss and the
                    // message are wrapped in a try.
                    try {
                        loadingAlert.dismiss();
                        messageDialog.mShowMessageError(getActivity(), getResources().getString(R.string.title_gagal),getResources().getString(R.string.loading_error));
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {

            // Covers exceptions thrown while building or enqueuing the request, with the same
            // dismissal and message as a failed call.
            try {
                loadingAlert.dismiss();
                messageDialog.mShowMessageError(getActivity(), getResources().getString(R.string.title_gagal),getResources().getString(R.string.loading_error));
            } catch (Exception ex) {

            }

        }
    }

    /**
     * Bare view holder that wraps an inflated row and has no fields of its own.
     */
    private static class FakePageVH extends RecyclerView.ViewHolder {
        FakePageVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Reports the fixed item count given at construction and inflates item_relative_employe rows.
     * It binds no data, so every row shows the layout's defaults.
     */
    private static class FakePageAdapter extends RecyclerView.Adapter<FakePageVH> {
        private final int numItems;

        FakePageAdapter(int numItems) {
            this.numItems = numItems;
        }

        @Override
        public FakePageVH onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relative_employe, parent, false);
            return new FakePageVH(itemView);
        }

        @Override
        public int getItemCount() {
            return numItems;
        }

        /**
         * Intentionally empty: the rows carry no per-position data.
         */
        @Override
        public void onBindViewHolder(FakePageVH holder, int position) {
        }
    }

}
