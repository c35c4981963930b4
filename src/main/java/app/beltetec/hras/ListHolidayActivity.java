/*
 * Shows the employee's holiday calendar: a month calendar marks holidays in red text and other
 * returned days with green dots, and a list below shows the entries for the chosen day or month.
 * Loading runs as a chain started in onCreate: mGetServerTim fetches the server's current date,
 * then DetailHolidayList fetches the holiday entries and, on success, fills resultsBehind,
 * holidays and workDays, sets the calendar range and selects the server date. Calendar callbacks
 * later filter resultsBehind into results and swap in a new HolidayAdapter each time. One
 * non-cancelable progress dialog stays up across both requests.
 */
package app.beltetec.hras;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.HolidayAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataHoliday;
import app.beltetec.hras.model.ResponseDataHoliday;
import app.beltetec.hras.model.ResponseServerTime;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.threeten.bp.LocalDate;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ListHolidayActivity extends AppCompatActivity implements OnDateSelectedListener, OnMonthChangedListener {
    /**
     * Bound to the RecyclerView; replaced with a new instance whenever ShowDataDay or
     * ShowDataMonth rebuild results.
     */
    private HolidayAdapter holidayAdapter;
    /**
     * Entries currently listed, a filtered subset of resultsBehind; the field is reassigned to a
     * fresh list on each filter, so an older adapter keeps its own list.
     */
    private List<DataHoliday> results = new ArrayList<>();
    /**
     * Every entry returned by the holiday request, in server order; only DetailHolidayList adds to
     * it and both filters read from it.
     */
    private List<DataHoliday> resultsBehind = new ArrayList<>();
    /**
     * Days whose entry has getIsHoliday true, drawn in red text by DrawCalendar.
     */
    private ArrayList<CalendarDay> holidays = new ArrayList<CalendarDay>();
    /**
     * Days of all other entries, drawn with green dots by DrawDot.
     */
    private ArrayList<CalendarDay> workDays = new ArrayList<CalendarDay>();
    /**
     * Progress dialog shown by both requests; it is set non-cancelable in onCreate, so it closes
     * only through the dismiss calls in the response and error paths.
     */
    SweetAlertDialog loading;
    private MessageDialog messageDialog;
    private MaterialCalendarView customCalendar;
    RecyclerView recyclerView;
    private TextView txtEmptyList;
    private ImageView imgWarning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(ListHolidayActivity.this);

        SpannableStringBuilder actionTitle = new SpannableStringBuilder(getResources().getString(R.string.holiday_day));
        // The bold span covers the whole title, from index 0 to its length.
        actionTitle.setSpan(new StyleSpan(Typeface.BOLD), 0, actionTitle.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(actionTitle);
        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        setContentView(R.layout.activity_holiday);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));

        txtEmptyList = (TextView) findViewById(R.id.txtEmptyList);
        txtEmptyList.setVisibility(View.GONE);

        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        customCalendar = (MaterialCalendarView) findViewById(R.id.calendarView);

        // Lets the calendar change its height to the number of week rows the shown month needs.
        customCalendar.setDynamicHeightEnabled(true);

        // Both listeners route back to this activity: picking a day lists that day's entries, and
        // paging to another month lists that month's entries.
        customCalendar.setOnDateChangedListener(this);
        customCalendar.setOnMonthChangedListener(this);

        imgWarning = (ImageView) findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);

        // Starts empty; the list stays blank until the server-time and holiday requests finish.
        holidayAdapter = new HolidayAdapter(results, this);

        recyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(ListHolidayActivity.this, DividerItemDecoration.VERTICAL);

        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(ListHolidayActivity.this, DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(ListHolidayActivity.this, R.drawable.divider));
        recyclerView.addItemDecoration(mDividerItemDecoration);

        recyclerView.setAdapter(holidayAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        messageDialog = new MessageDialog();
        loading = new SweetAlertDialog(ListHolidayActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        // Starts the request chain; the holiday request is made only from inside this call's
        // success path, since it needs the server date.
        mGetServerTim();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The back arrow enabled in onCreate closes the screen.
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // CalendarDay months run 1 to 12, matching the +1 applied to Calendar.MONTH in
        // ShowDataDay; the year and the selected flag are not used, so the same day and month of
        // any year match.
        int hitungMonth1 = date.getMonth();
        int hitungDay1 = date.getDay();

        ShowDataDay(hitungMonth1, hitungDay1);
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        // Lists every entry in the newly shown month, replacing the list for the selected day.
        int hitungMonth = date.getMonth();

        ShowDataMonth(hitungMonth);
    }

    //Load holiday list and mark the days on the calendar
    public void DetailHolidayList(String timeServer) {
        // The dialog is already showing from mGetServerTim when this runs; this call leaves it up
        // until the holiday response arrives.
        loading.show();
        try {
            // Token and employee id come from default shared preferences, as empty strings when
            // absent; the id is sent under the key id.
            String token = PreferenceManager.getDefaultSharedPreferences(ListHolidayActivity.this).getString(getResources().getString(R.string.pref_token), "");
            String employeId = PreferenceManager.getDefaultSharedPreferences(ListHolidayActivity.this).getString(getResources().getString(R.string.pref_employeeid_view), "");

            Map<String, String> params = new HashMap<String, String>();
            params.put("id", employeId);

            // Connect, read and write each wait AppConstants.TIMEOUT_REQUEST seconds.
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS);
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(httpClient.build())
                    .addConverterFactory(GsonConverterFactory.create());

            Retrofit retrofit = builder.build();
            RegisterAPIInterface client = retrofit.create(RegisterAPIInterface.class);

            Call<ResponseDataHoliday> call = client.getListHoliday(token, params);
            // Callbacks run later on the main thread, outside the surrounding try; that try only
            // catches failures while building and enqueuing the request.
            call.enqueue(new Callback<ResponseDataHoliday>() {
                @Override
                public void onResponse(Call<ResponseDataHoliday> call, Response<ResponseDataHoliday> response) {
                    if (response.isSuccessful()) {
                        // errCode 0 marks success; any other value shows the server's own
                        // errMessage.
                        if (response.body().getErrCode() == 0) {
                            loading.dismiss();

                            // Appended rather than replaced, so the full list keeps every entry
                            // this request returned.
                            resultsBehind.addAll(response.body().getData());
                            // Each entry goes into holidays or workDays by getIsHoliday; a date
                            // that fails to convert or parse is skipped after printing its stack
                            // trace, and the loop goes on.
                            for (int i =0; i < response.body().getData().size(); i++) {
                                if (response.body().getData().get(i).getIsHoliday() == true) {
                                    try {
                                        // getTanggal is passed through
                                        // DefaultFormatter.changeFormatDateYearMonthDay so that
                                        // LocalDate.parse, which reads ISO year-month-day text,
                                        // can read it.
                                        CalendarDay year = CalendarDay.from(LocalDate.parse(DefaultFormatter.changeFormatDateYearMonthDay(response.body().getData().get(i).getTanggal())));
                                        holidays.add(year);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        CalendarDay year = CalendarDay.from(LocalDate.parse(DefaultFormatter.changeFormatDateYearMonthDay(response.body().getData().get(i).getTanggal())));
                                        workDays.add(year);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            // With entries, the calendar gets bounds and markers; with none, only
                            // the server date is selected, and ShowDataDay finds nothing to match
                            // and shows the empty-list view.
                            if (response.body().getData().size() > 0) {
                                // The server date, not the device date, becomes the selected day
                                // and decides which entries are listed first.
                                CalendarDay year = CalendarDay.from(LocalDate.parse(DefaultFormatter.changeFormatDateYearMonthDay(timeServer)));
                                customCalendar.setSelectedDate(year);
                                DrawCalendar(holidays, resultsBehind, year);
                                DrawDot(workDays);
                            } else {
                                CalendarDay year = CalendarDay.from(LocalDate.parse(DefaultFormatter.changeFormatDateYearMonthDay(timeServer)));
                                customCalendar.setSelectedDate(year);
                                ShowDataDay(year.getMonth(), year.getDay());
                            }
                        } else {
                            loading.dismiss();
                            messageDialog.mShowMessageError(ListHolidayActivity.this, getResources().getString(R.string.title_gagal), response.body().getErrMessage());
                        }
                    } else {
                        loading.dismiss();
                        // A non-2xx response shows the generic loading error text.
                        messageDialog.mShowMessageError(ListHolidayActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataHoliday> call, Throwable t) {
                    loading.dismiss();
                    messageDialog.mShowMessageError(ListHolidayActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                }
            });
        } catch (Exception e) {
            loading.dismiss();
            messageDialog.mShowMessageError(ListHolidayActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
        }
    }

    /**
     * Builds 30 sample days on a worker thread, five days apart starting two months before today,
     * so they span 145 days, and marks them with green dots once back on the main thread.
     */
    private class ApiSimulator extends AsyncTask<Void, Void, List<CalendarDay>> {

        @Override
        protected List<CalendarDay> doInBackground(@NonNull Void... voids) {

            LocalDate k = LocalDate.now().minusMonths(2);
            ArrayList<CalendarDay> dates = new ArrayList<>();
            for (int i = 0; i < 30; i++) {
                CalendarDay day = CalendarDay.from(k);
                dates.add(day);
                k = k.plusDays(5);
            }

            return dates;

        }

        @Override
        protected void onPostExecute(@NonNull List<CalendarDay> calendarDays) {
            super.onPostExecute(calendarDays);

            // Skips the decoration when the activity is closing by the time the background work
            // ends.
            if (isFinishing()) {
                return;
            }

            customCalendar.addDecorator(new EventDecorator(Color.GREEN, calendarDays));
        }

    }

    /**
     * Dot marker for a fixed set of days; the calendar asks shouldDecorate for each day cell and
     * calls decorate for those that pass.
     */
    public class EventDecorator implements DayViewDecorator {

        private int color;
        private HashSet<CalendarDay> dates;

        public EventDecorator(int color, Collection<CalendarDay> hasPresentDates) {
            this.color = color;
            // Copied into a HashSet so each per-cell contains check is a hash lookup; duplicate
            // days collapse to one.
            this.dates = new HashSet<>(hasPresentDates);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return dates.contains(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            // Dot of radius 5 in the given color, drawn with the day number.
            view.addSpan(new DotSpan(5, color));
        }
    }

    private void DrawDot(ArrayList<CalendarDay> datessInput) {
        // Each call adds a new decorator, and none is removed here, so calling again stacks
        // another one.
        customCalendar.addDecorator(new EventDecorator(getResources().getColor(R.color.colorThemeGreenStatus), datessInput));
    }

    /**
     * Sets the calendar's selectable range, colors holiday days red, then lists the entries of the
     * given day.
     */
    private void DrawCalendar(ArrayList<CalendarDay> datessInput, List<DataHoliday> resultsInput, CalendarDay date) {
        // The pattern matches getTanggal text of the form yyyy-MM-ddTHH:mm:ss.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Calendar calendarMin = Calendar.getInstance();
        Calendar calendarMax = Calendar.getInstance();
        try {
            // The first and last entries of resultsInput become the minimum and maximum selectable
            // days; if either parse fails, the exception is swallowed and that Calendar keeps the
            // current device time.
            calendarMin.setTime(sdf.parse(resultsInput.get(0).getTanggal()));
            calendarMax.setTime(sdf.parse(resultsInput.get(resultsInput.size()-1).getTanggal()));
        } catch (Exception e) {}

        // Calendar.MONTH is 0-based while CalendarDay.from takes 1-based months, hence the +1:
        // parsed text yyyy-03-15T00:00:00 gives MONTH 2, which becomes month 3.
        customCalendar.state().edit()
                .setMinimumDate(CalendarDay.from(calendarMin.get(Calendar.YEAR), calendarMin.get(Calendar.MONTH) + 1, calendarMin.get(Calendar.DATE)))
                .setMaximumDate(CalendarDay.from(calendarMax.get(Calendar.YEAR), calendarMax.get(Calendar.MONTH) + 1, calendarMax.get(Calendar.DATE)))
                .setCalendarDisplayMode(CalendarMode.MONTHS)
                .commit();


        customCalendar.addDecorator(new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                // datessInput is the holidays list passed in, checked with a linear contains for
                // every visible day cell.
                if (datessInput.contains(day)) {
                    return true;
                }
                return false;
            }

            @Override
            public void decorate(DayViewFacade view) {
                view.addSpan(new ForegroundColorSpan(ContextCompat.getColor(ListHolidayActivity.this, R.color.colorThemeRedStatus)));
            }
        });


        int hitungMonth1 = date.getMonth();
        int hitungDay1 = date.getDay();

        // Fills the list for the selected day after the calendar state is committed.
        ShowDataDay(hitungMonth1, hitungDay1);
    }

    /**
     * Rebuilds results from resultsBehind with every entry whose month equals monthSelect, in any
     * year, and shows the empty-list text and warning icon when none match.
     */
    private void ShowDataMonth(int monthSelect) {
        results = new ArrayList<>();
        holidayAdapter = new HolidayAdapter(results, this);

        for (int i=0; i < resultsBehind.size(); i++) {
            // A fresh formatter is made for each entry; when parsing fails, the Calendar keeps the
            // device's current time, so that entry is tested against today's month.
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Calendar calendar = Calendar.getInstance();
            try {
                calendar.setTime(sdf.parse(resultsBehind.get(i).getTanggal()));
            } catch (Exception e) {}
            // Calendar.MONTH runs 0 to 11; adding 1 matches the 1 to 12 months that CalendarDay
            // reports.
            int monthValue = calendar.get(Calendar.MONTH) + 1;
            if (monthValue == monthSelect) {
                results.add(resultsBehind.get(i));
            }
        }

        if (results.size() > 0) {
            txtEmptyList.setVisibility(View.GONE);
            imgWarning.setVisibility(View.GONE);
        } else {
            txtEmptyList.setVisibility(View.VISIBLE);
            imgWarning.setVisibility(View.VISIBLE);
        }

        // The adapter must be set again because results and holidayAdapter were both replaced
        // above, and the old adapter still holds the previous list.
        recyclerView.setAdapter(holidayAdapter);
        holidayAdapter.notifyDataSetChanged();
    }

    /**
     * Same filter as ShowDataMonth, but on month and day of month with the year ignored: selecting
     * the 15th of month 3 lists every entry dated the 15th of month 3.
     */
    private void ShowDataDay(int monthSelect, int daySelect) {
        results = new ArrayList<>();
        holidayAdapter = new HolidayAdapter(results, this);

        for (int i=0; i < resultsBehind.size(); i++) {
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Calendar calendar = Calendar.getInstance();
            try {
                calendar.setTime(sdf.parse(resultsBehind.get(i).getTanggal()));
            } catch (Exception e) {}

            int monthValue = calendar.get(Calendar.MONTH) + 1;
            // DAY_OF_MONTH is already 1-based, so only the month needs the +1.
            int dayValue = calendar.get(Calendar.DAY_OF_MONTH);

            if (monthValue == monthSelect && dayValue == daySelect) {
                results.add(resultsBehind.get(i));
            }
        }

        if (results.size() > 0) {
            txtEmptyList.setVisibility(View.GONE);
            imgWarning.setVisibility(View.GONE);
        } else {
            txtEmptyList.setVisibility(View.VISIBLE);
            imgWarning.setVisibility(View.VISIBLE);
        }

        recyclerView.setAdapter(holidayAdapter);
        holidayAdapter.notifyDataSetChanged();
    }


    /**
     * Fetches the server's current date and, on errCode 0, passes its data string to
     * DetailHolidayList; every other outcome dismisses the dialog and shows the generic loading
     * error.
     */
    private void mGetServerTim() {
        loading.show();

        try {
            String token = PreferenceManager.getDefaultSharedPreferences(ListHolidayActivity.this).getString(getResources().getString(R.string.pref_token), "");

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS);

            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient.build());

            Retrofit retrofit = builder.build();
            RegisterAPIInterface client = retrofit.create(RegisterAPIInterface.class);

            Call<ResponseServerTime> call = client.getServerTime(token);
            call.enqueue(new Callback<ResponseServerTime>() {
                @Override
                public void onResponse(Call<ResponseServerTime> call, Response<ResponseServerTime> response) {
                    // Also covers a missing body: Retrofit gives a null body for a non-2xx
                    // response, and the resulting exception lands in the catch below.
                    try {
                        if (response.body().getErrCode() == 0) {
                            DetailHolidayList(response.body().getData());
                        } else {
                            loading.dismiss();
                            messageDialog.mShowMessageError(ListHolidayActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                        }
                    } catch (Exception e) {
                        loading.dismiss();
                        messageDialog.mShowMessageError(ListHolidayActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                    }
                }

                @Override
                public void onFailure(Call<ResponseServerTime> call, Throwable t) {
                    loading.dismiss();
                    messageDialog.mShowMessageError(ListHolidayActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                }
            });
        } catch (Exception e) {
            loading.dismiss();
            messageDialog.mShowMessageError(ListHolidayActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
        }
    }

    //refresh onResume
    @Override
    public void onResume() {
        super.onResume();
        // Runs the same language refresh as onCreate each time the activity returns to the
        // foreground.
        MyContextWrapper.refreshBahasa(ListHolidayActivity.this);
    }

    //Locale Language
    @Override
    protected void attachBaseContext(Context newBase) {
        // Reads the saved language code from default preferences before the activity is created;
        // an empty value falls back to en, and the wrapped context is what the activity then uses.
        String bahasaDefault = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        if (bahasaDefault.equals("") || bahasaDefault.equals(null)) {
            bahasaDefault = "en";
        }
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, bahasaDefault));
    }
}
