/*
 * Shows an employee's work pattern as a calendar plus a list. onCreate builds the views and starts
 * two Retrofit calls in a chain: first for the server's current date, then, from its success
 * callback, for the employee's working-pattern entries. The entries are kept in resultsBehind and
 * holiday dates go into holidays. DrawCalendar then limits the calendar to the first and last
 * entry, paints holidays red and lists the server date's entries. After that, the calendar's
 * listeners filter resultsBehind again: picking a day lists that day's entries, and moving to
 * another month lists the whole month.
 */
package app.beltetec.hras;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.WorkScheduleAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataWorkingPattern;
import app.beltetec.hras.model.ResponseServerTime;
import app.beltetec.hras.model.ResponseWorkingPattern;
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

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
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

public class DetailWorkScheduleActivity extends AppCompatActivity implements OnDateSelectedListener, OnMonthChangedListener {
    /**
     * Shown together with imgWarning only when the current filter matches no entries.
     */
    private TextView txtEmptyList;
    RecyclerView recyclerView;

    private WorkScheduleAdapter workScheduleAdapter;

    /**
     * The filtered rows the list shows. ShowDataMonth and ShowDataDay replace it with a new list
     * each time, so the adapter built from it is rebuilt with it.
     */
    private List<DataWorkingPattern> results = new ArrayList<>();

    SweetAlertDialog loading;
    private MessageDialog messageDialog;
    /**
     * Every working-pattern entry received, unfiltered; the per-month and per-day views are always
     * cut from this list.
     */
    private List<DataWorkingPattern> resultsBehind = new ArrayList<>();
    private MaterialCalendarView customCalendar;
    /**
     * Dates of entries flagged as holidays, read live by the red decorator in DrawCalendar.
     */
    private ArrayList<CalendarDay> holidays = new ArrayList<>();
    /**
     * Dates of entries not flagged as holidays, filled in dataWorkSchedule.
     */
    private ArrayList<CalendarDay> workDays = new ArrayList<>();
    private ImageView imgWarning;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_work_schedule);

        MyContextWrapper.refreshBahasa(this);

        // The title is made bold by spanning the whole string.
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.holiday_day));
        SS.setSpan (new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));

        txtEmptyList = findViewById(R.id.txtEmptyList);
        txtEmptyList.setVisibility(View.GONE);

        recyclerView = findViewById(R.id.my_recycler_view);

        // Dynamic height lets the calendar resize to the number of week rows in the shown month.
        // This activity receives both day-selection and month-change events.
        customCalendar =findViewById(R.id.calendarView);
        customCalendar.setDynamicHeightEnabled(true);
        customCalendar.setOnDateChangedListener(this);
        customCalendar.setOnMonthChangedListener(this);

        imgWarning = findViewById(R.id.imgWarning);
        imgWarning.setVisibility(View.GONE);

        // The adapter starts with an empty list; rows appear only after the network calls return.
        workScheduleAdapter = new WorkScheduleAdapter(this, results, true);

        // Fixed size tells the RecyclerView that changes to its items do not change its own size.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration verticalDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        verticalDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Rows are separated with the app's divider drawable.
        Drawable verticalDivider = ContextCompat.getDrawable(this, R.drawable.divider);
        verticalDecoration.setDrawable(verticalDivider);
        recyclerView.addItemDecoration(verticalDecoration);
        recyclerView.setAdapter(workScheduleAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        messageDialog = new MessageDialog();

        // Non-cancelable progress dialog shared by both network calls, so the user cannot dismiss
        // it while data loads.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        // Starts the load chain: server time first, then the schedule for that date.
        mGetServerTim();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The action bar's up arrow closes this screen.
        if (id==android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Rebuilds the list with one month's entries. The month is 1-based, as CalendarDay reports it.
     * It makes a fresh list and adapter, filters resultsBehind into them, toggles the empty-state
     * views, then swaps the adapter into the view.
     */
    private void ShowDataMonth(int month) {
        results = new ArrayList<>();
        workScheduleAdapter = new WorkScheduleAdapter(this, results, true);

        for (int x = 0 ; x < resultsBehind.size() ; x++) {
            // The date string is parsed with no zone given, so the default time zone applies. A
            // string that fails to parse leaves c at the current moment, and that entry is
            // compared as if it fell now.
            DateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Calendar c = Calendar.getInstance();
            try{
                c.setTime(f.parse(resultsBehind.get(x).getTanggal()));
            }catch(Exception e){}

            // Calendar.MONTH counts from 0, so one is added: a March entry gives 2 + 1 = 3,
            // matching the 3 that a March CalendarDay reports.
            if (c.get(Calendar.MONTH) + 1 == month) {
                results.add(resultsBehind.get(x));
            }
        }

        // An empty result shows the empty text and warning icon instead of a blank list.
        if (results.size() > 0) {
            txtEmptyList.setVisibility(View.GONE);
            imgWarning.setVisibility(View.GONE);
        } else {
            txtEmptyList.setVisibility(View.VISIBLE);
            imgWarning.setVisibility(View.VISIBLE);
        }

        // The new adapter has to be attached because the one already on the view still holds the
        // previous list.
        recyclerView.setAdapter(workScheduleAdapter);
        workScheduleAdapter.notifyDataSetChanged();
    }

    /**
     * Works like ShowDataMonth, but keeps only entries whose month and day of month both match the
     * given values, again with a 1-based month.
     */
    private void ShowDataDay(int month, int day) {
        results = new ArrayList<>();
        workScheduleAdapter = new WorkScheduleAdapter(this, results, true);

        for (int x = 0 ; x < resultsBehind.size() ; x++) {
            DateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Calendar c = Calendar.getInstance();
            try{
                c.setTime(f.parse(resultsBehind.get(x).getTanggal()));
            }catch(Exception e){}

            // The same +1 month conversion as in ShowDataMonth keeps both sides 1-based.
            if (c.get(Calendar.MONTH) + 1 == month && c.get(Calendar.DAY_OF_MONTH) == day) {
                results.add(resultsBehind.get(x));
            }
        }

        if (results.size() > 0) {
            txtEmptyList.setVisibility(View.GONE);
            imgWarning.setVisibility(View.GONE);
        } else {
            txtEmptyList.setVisibility(View.VISIBLE);
            imgWarning.setVisibility(View.VISIBLE);
        }

        recyclerView.setAdapter(workScheduleAdapter);
        workScheduleAdapter.notifyDataSetChanged();
    }

    /**
     * data is the holiday list, and it is read by reference, so days added to it later are also
     * painted red. patterns must not be empty, and it is assumed to be in ascending date order: its
     * first and last entries set the calendar's minimum and maximum dates.
     */
    private void DrawCalendar(final ArrayList<CalendarDay> data, List<DataWorkingPattern> patterns, CalendarDay date) {
        // If either end date fails to parse, that bound stays at the current day.
        DateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Calendar cStart = Calendar.getInstance();
        Calendar cEnd = Calendar.getInstance();
        try{
            cStart.setTime(f.parse(patterns.get(0).getTanggal()));
            cEnd.setTime(f.parse(patterns.get(patterns.size() - 1).getTanggal()));
        }catch(Exception e){}

        // Limits the calendar's range to the schedule's span and shows it in month mode; both
        // bounds convert the 0-based Calendar.MONTH by adding one.
        customCalendar.state().edit()
                .setMinimumDate(CalendarDay.from(cStart.get(Calendar.YEAR), cStart.get(Calendar.MONTH) + 1 , cStart.get(Calendar.DAY_OF_MONTH)))
                .setMaximumDate(CalendarDay.from(cEnd.get(Calendar.YEAR), cEnd.get(Calendar.MONTH) + 1 , cEnd.get(Calendar.DAY_OF_MONTH)))
                .setCalendarDisplayMode(CalendarMode.MONTHS)
                .commit();

        // Holidays are shown in red
        customCalendar.addDecorator(new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                // The match uses CalendarDay equality, so a day is painted when a holiday with the
                // same year, month and day is in the list.
                if (data.contains(day)) {
                    return true;
                }
                return false;
            }

            @Override
            public void decorate(DayViewFacade view) {
                view.addSpan(new ForegroundColorSpan(ContextCompat.getColor(DetailWorkScheduleActivity.this, R.color.colorThemeRedStatus)));
            }
        });

        // After drawing, the list shows only the given date's entries.
        ShowDataDay(date.getMonth(), date.getDay());
    }

    /**
     * Called when the user taps a day; that day's entries are listed whatever the selected flag
     * says.
     */
    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        ShowDataDay(date.getMonth(), date.getDay());
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        // When the calendar pages to another month, the list switches to all of that month's
        // entries and no longer reflects the selected day.
        ShowDataMonth(date.getMonth());
    }

    /**
     * First request: fetches the server's current date with the stored token. On error code 0 it
     * passes the returned date string to dataWorkSchedule, which keeps the loading dialog up. Any
     * other code, a thrown exception or a network failure dismisses the dialog and shows the
     * generic loading error.
     */
    private void mGetServerTim() {
        loading.show();
        try {

            String token = PreferenceManager.getDefaultSharedPreferences(this).getString(this.getResources().getString(R.string.pref_token), "");

            // Each connect, read and write step is limited to AppConstants.TIMEOUT_REQUEST
            // seconds.
            OkHttpClient okClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofitGetServerTime = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okClient)
                    .build();

            RegisterAPIInterface apiService = retrofitGetServerTime.create(RegisterAPIInterface.class);

            Call<ResponseServerTime> call = apiService.getServerTime(token);
            call.enqueue(new Callback<ResponseServerTime>() {
                @Override
                public void onResponse(Call<ResponseServerTime> call, Response<ResponseServerTime> response) {
                    try {
                        // A missing body throws here and is handled by the catch below the same
                        // way as a non-zero error code.
                        if (response.body().getErrCode() == 0) {
                            dataWorkSchedule(response.body().getData());
                        } else {
                            loading.dismiss();
                            messageDialog.mShowMessageError(DetailWorkScheduleActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                        }
                    }catch (Exception e) {
                        loading.dismiss();
                        messageDialog.mShowMessageError(DetailWorkScheduleActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                    }
                }

                @Override
                public void onFailure(Call<ResponseServerTime> call, Throwable t) {
                    loading.dismiss();
                    messageDialog.mShowMessageError(DetailWorkScheduleActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                }
            });
        } catch (Exception e) {
            // Covers failures while setting up the request, such as a base URL that Retrofit
            // rejects when it is built.
            loading.dismiss();
            messageDialog.mShowMessageError(this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
        }
    }

    /**
     * Second request: loads the working patterns for the stored employee id, then builds the
     * calendar around dateServer. dateServer has to be a string that
     * DefaultFormatter.changeFormatDateYearMonthDay turns into a form LocalDate.parse accepts, or
     * the callback throws.
     */
    public void dataWorkSchedule(final String dateServer) {
        loading.show();
        try {
            String token = PreferenceManager.getDefaultSharedPreferences(this).getString(this.getResources().getString(R.string.pref_token), "");
            String employeeId = PreferenceManager.getDefaultSharedPreferences(this).getString(this.getResources().getString(R.string.pref_employeeid), "");

            Map<String, String> urlParams = new HashMap<>();
            // The employee id is sent to the endpoint under the EmployeeId key.
            urlParams.put("EmployeeId", employeeId);

            OkHttpClient okClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofitGetMyTeam = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface apiService = retrofitGetMyTeam.create(RegisterAPIInterface.class);
            Call<ResponseWorkingPattern> call = apiService.getWorkingPatternWeekly(token, urlParams);
            call.enqueue(new Callback<ResponseWorkingPattern>() {
                @Override
                public void onResponse(Call<ResponseWorkingPattern> call, Response<ResponseWorkingPattern> response) {
                    // A non-2xx response skips the body and shows the generic error. A server
                    // error code shows the server's own message instead.
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            // The dialog is dismissed before any processing, so it is already gone
                            // if later parsing throws.
                            loading.dismiss();

                            // The results are appended, not replaced. A second call in the same
                            // activity would duplicate entries in resultsBehind, holidays and
                            // workDays.
                            resultsBehind.addAll(response.body().getData());

                            for (int x = 0; x < response.body().getData().size(); x++) {
                                // Holidays go into the holidays list, which drives the red
                                // decorator. Entries whose date cannot be converted are left off
                                // the calendar but still appear in the lists.
                                if (response.body().getData().get(x).isIsHoliday()) {
                                    try {
                                        // The entry date is first reformatted to year-month-day,
                                        // because LocalDate.parse expects that form.
                                        CalendarDay date = CalendarDay.from(org.threeten.bp.LocalDate.parse(DefaultFormatter.changeFormatDateYearMonthDay(response.body().getData().get(x).getTanggal())));
                                        holidays.add(date);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                else {
                                    try {
                                        CalendarDay date = CalendarDay.from(org.threeten.bp.LocalDate.parse(DefaultFormatter.changeFormatDateYearMonthDay(response.body().getData().get(x).getTanggal())));
                                        workDays.add(date);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            // DrawCalendar reads the first and last entries of resultsBehind. With
                            // an empty response the bounds and decorator are skipped, and only the
                            // server date's (empty) list is shown.
                            if (response.body().getData().size() > 0) {
                                // The server date becomes the selected day, so the screen opens on
                                // the entries for the date the server reports.
                                CalendarDay dateSelected = CalendarDay.from(org.threeten.bp.LocalDate.parse(DefaultFormatter.changeFormatDateYearMonthDay(dateServer)));
                                customCalendar.setSelectedDate(dateSelected);
                                DrawCalendar(holidays, resultsBehind, dateSelected);
                            } else {
                                CalendarDay dateSelected = CalendarDay.from(org.threeten.bp.LocalDate.parse(DefaultFormatter.changeFormatDateYearMonthDay(dateServer)));
                                customCalendar.setSelectedDate(dateSelected);
                                // With no entries this shows the empty text and warning icon for
                                // the server date.
                                ShowDataDay(dateSelected.getMonth(), dateSelected.getDay());
                            }
                        } else {
                            loading.dismiss();
                            // The error text here comes from the response body rather than the
                            // app's resources.
                            messageDialog.mShowMessageError(DetailWorkScheduleActivity.this,getResources().getString(R.string.title_gagal),response.body().getErrMessage());
                        }
                    } else {
                        loading.dismiss();
                        messageDialog.mShowMessageError(DetailWorkScheduleActivity.this,getResources().getString(R.string.title_gagal),getResources().getString(R.string.loading_error));
                    }
                }

                @Override
                public void onFailure(Call<ResponseWorkingPattern> call, Throwable t) {
                    // Network-level failures, such as a timeout, show the generic loading error.
                    loading.dismiss();
                    messageDialog.mShowMessageError(DetailWorkScheduleActivity.this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
                }
            });
        } catch (Exception e) {
            // Failures while building the request are reported the same way as a failed call.
            loading.dismiss();
            messageDialog.mShowMessageError(this, getResources().getString(R.string.title_gagal), getResources().getString(R.string.loading_error));
        }
    }
}
