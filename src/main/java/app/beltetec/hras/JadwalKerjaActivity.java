/*
 * Shows an organization's work schedule next to a month calendar, driven by filter values kept in
 * the default SharedPreferences. Each filter chip and the search menu item open
 * FilterJadwalActivity. On resume, a flag preference triggers onUserSelectValue, which rebuilds
 * the chips and, when an organization id other than "0" is stored, runs DetailHolidayList. That
 * request sets the calendar's allowed range, paints holidays red, selects the server's current
 * date and then calls JadwalKerjaByDate to fill the RecyclerView for that date. Tapping a calendar
 * day repeats JadwalKerjaByDate for the tapped day, and both requests share the one loading
 * dialog.
 */
package app.beltetec.hras;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.JadwalKerjaAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.JadwalKerjaOrganisasi;
import app.beltetec.hras.model.ResponseJadwalKerjaOrganisasi;
import app.beltetec.hras.model.ResponseJadwalKerjaPublicAdditional;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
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

import org.threeten.bp.LocalDate;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements both calendar listeners so the MaterialCalendarView reports day taps and month paging
 * straight to this activity; onCreate registers it for both.
 */
public class JadwalKerjaActivity extends AppCompatActivity implements OnDateSelectedListener, OnMonthChangedListener {
    RecyclerView recyclerView;
    private JadwalKerjaAdapter jadwalKerjaAdapter;
    /**
     * Backing list handed to the adapter at creation; JadwalKerjaByDate refills it in place and
     * the company close icon empties it, each followed by notifyDataSetChanged.
     */
    private List<JadwalKerjaOrganisasi> results = new ArrayList<>();
    /**
     * Days returned as holidays by the last DetailHolidayList response; replaced with a fresh list
     * on each successful response and read by the red decorator in DrawCalendar.
     */
    private ArrayList<CalendarDay> holidays = new ArrayList<>();
    private ArrayList<CalendarDay> workDays = new ArrayList<>();
    /**
     * Single non-cancelable progress dialog shared by both requests; every success, error and
     * failure branch dismisses it, because the user cannot close it.
     */
    SweetAlertDialog loading;
    private MaterialCalendarView customCalendar;
    private MessageDialog messageDialog;
    /**
     * These chips sit in chipGroupStatus only while a matching filter is stored;
     * ShowHideSelectedChip removes and re-adds them from the preferences each time it runs.
     */
    private Chip chipStatus, chipTanggal, chipNama, chipCompany, chipOrganization;
    private ChipGroup chipGroupStatus;
    private ImageView imgWarning, img_search_filter;
    private TextView txtEmptyList, textNoInternet;
    private RelativeLayout rlJadwal, rlkosong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.holiday_day));
        // Bolds the whole title string, from index 0 to its length.
        SS.setSpan (new StyleSpan(android.graphics.Typeface.BOLD), 0, SS.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        MyContextWrapper.refreshBahasa(JadwalKerjaActivity.this);

        setContentView(R.layout.activity_jadwal_kerja);
        imgWarning = (ImageView) findViewById(R.id.imgWarning);
        img_search_filter = (ImageView) findViewById(R.id.img_search_filter);
        textNoInternet = (TextView) findViewById(R.id.textNoInternet);
        rlkosong = (RelativeLayout) findViewById(R.id.rlkosong);
        // Starts with the placeholder layout shown and the schedule layout hidden;
        // onUserSelectValue swaps them once an organization filter is stored.
        rlkosong.setVisibility(View.VISIBLE);
        rlJadwal = (RelativeLayout) findViewById(R.id.rlJadwal);
        rlJadwal.setVisibility(View.GONE);
        txtEmptyList = (TextView) findViewById(R.id.txtEmptyList);
        txtEmptyList.setVisibility(View.GONE);
        imgWarning.setVisibility(View.GONE);
        recyclerView = findViewById(R.id.my_recycler_view);
        customCalendar = (MaterialCalendarView) findViewById(R.id.calendarView);
        customCalendar.setDynamicHeightEnabled(true);
        customCalendar.setOnDateChangedListener(this);
        customCalendar.setOnMonthChangedListener(this);
        // The permission preference is stored as text, so only the exact string "true" selects the
        // filter icon and hint; a missing value reads as "" and selects the no-permission icon and
        // message.
        String lStringHakAkses = PreferenceManager.getDefaultSharedPreferences(JadwalKerjaActivity.this).getString(getResources().getString(R.string.pref_CanViewAttendance), "");
        if (lStringHakAkses.equals("true")) {
            img_search_filter.setImageDrawable(getResources().getDrawable(R.drawable.ic_avatar_filter));
            textNoInternet.setText(getResources().getString(R.string.title_gunakan_filter));
        } else {
            img_search_filter.setImageDrawable(getResources().getDrawable(R.drawable.ic_no_permission));
            textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
        }
        // The adapter is created over the results field, which is why later code mutates results
        // rather than assigning a new list.
        jadwalKerjaAdapter = new JadwalKerjaAdapter(results, JadwalKerjaActivity.this);
        recyclerView.setHasFixedSize(true);
        // LinearLayoutManager, GridLayoutManager, StaggeredGridLayoutManager
        // set layout manager ke recylerview
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        // set item animator to DefaultAnimator
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        RecyclerView.ItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // untuk membuat dividing line
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Replaces the default divider line with the app's own divider drawable before the
        // decoration is attached.
        Drawable dividerDrawable = ContextCompat.getDrawable(this, R.drawable.divider);
        ((DividerItemDecoration) itemDecoration).setDrawable(dividerDrawable);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(jadwalKerjaAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
            }
            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        messageDialog = new MessageDialog();
        // Progress dialog is built once here and reused; setCancelable(false) keeps back presses
        // from hiding it while a request runs.
        loading = new SweetAlertDialog(JadwalKerjaActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(this.getResources().getColor(R.color.color_black_white));
        loading.setTitleText(this.getResources().getString(R.string.loading));
        loading.setCancelable(false);
        chipStatus = (Chip) findViewById(R.id.chipStatus);
        chipCompany = (Chip) findViewById(R.id.chipCompany);
        chipOrganization = (Chip) findViewById(R.id.chipOrganization);
        chipTanggal = (Chip) findViewById(R.id.chipTanggal);
        chipNama = (Chip) findViewById(R.id.chipNama);
        chipGroupStatus = (ChipGroup) findViewById(R.id.chipGroupStatus);
        chipStatus.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ApplySharedPref")
            @Override
            public void onClick(View v) {
                // Every chip body tap leads to the same filter screen; returning from it is
                // handled in onResume through the flag preference.
                Intent search = new Intent(getApplicationContext(), FilterJadwalActivity.class);
                startActivity(search);
            }
        });

        chipStatus.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        chipCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent search = new Intent(getApplicationContext(), FilterJadwalActivity.class);
                startActivity(search);
            }
        });

        chipCompany.setOnCloseIconClickListener(new View.OnClickListener() {
            @SuppressLint("ApplySharedPref")
            @Override
            public void onClick(View v) {
                // Removing the company filter also resets the organization id to "0" and its name,
                // since the company chip shows "company - organization" when both are set;
                // clearing results empties the list at once, and onUserSelectValue then finds
                // organization "0" and shows the placeholder.
                chipGroupStatus.removeView(chipCompany);
                PreferenceManager.getDefaultSharedPreferences(JadwalKerjaActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "")
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "")
                        .apply();
                results.clear();
                jadwalKerjaAdapter.notifyDataSetChanged();
                onUserSelectValue("");
            }
        });

        chipOrganization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent search = new Intent(getApplicationContext(), FilterJadwalActivity.class);
                startActivity(search);
            }
        });

        chipOrganization.setOnCloseIconClickListener(new View.OnClickListener() {
            @SuppressLint("ApplySharedPref")
            @Override
            public void onClick(View v) {
                // Clears only the organization id and name; the company values stay, so the
                // rebuilt chip may still show the company alone.
                chipGroupStatus.removeView(chipOrganization);
                PreferenceManager.getDefaultSharedPreferences(JadwalKerjaActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0")
                        .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "")
                        .apply();
                onUserSelectValue("");
            }
        });

        chipTanggal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent search = new Intent(getApplicationContext(), FilterJadwalActivity.class);
                startActivity(search);
            }
        });

        chipTanggal.setOnCloseIconClickListener(new View.OnClickListener() {
            @SuppressLint("ApplySharedPref")
            @Override
            public void onClick(View v) {
                chipGroupStatus.removeView(chipTanggal);
                // All five date keys are blanked together, so ShowHideSelectedChip will not re-add
                // the date chip, which needs both start and end to be non-empty.
                PreferenceManager.getDefaultSharedPreferences(JadwalKerjaActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_start),"")
                        .putString(getResources().getString(R.string.pref_dayoff_end),"")
                        .putString(getResources().getString(R.string.pref_dayoff_end1),"")
                        .putString(getResources().getString(R.string.pref_dayoff_start1),"")
                        .putString(getResources().getString(R.string.pref_dayoff_end_shadow),"")
                        .apply();
                onUserSelectValue("");
            }
        });

        chipNama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent search = new Intent(getApplicationContext(), FilterJadwalActivity.class);
                startActivity(search);
            }
        });

        chipNama.setOnCloseIconClickListener(new View.OnClickListener() {
            @SuppressLint("ApplySharedPref")
            @Override
            public void onClick(View v) {
                chipGroupStatus.removeView(chipNama);
                // Clearing the stored search text makes ShowHideSelectedChip leave the name chip
                // out on the next rebuild.
                PreferenceManager.getDefaultSharedPreferences(JadwalKerjaActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_dayoff_search), "")
                        .apply();
                onUserSelectValue("");
            }
        });
        // Shows chips for any filters already stored, without starting a request; data is fetched
        // only through onUserSelectValue.
        ShowHideSelectedChip();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow closes the screen; the search action opens the same filter screen as the
        // chips.
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_search:
                Intent search = new Intent(getApplicationContext(), FilterJadwalActivity.class);
                startActivity(search);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // The parts are joined without zero padding, so month 4, day 7 yields "-4-7" at the end of
        // the string sent as the date parameter.
        String day = date.getYear() + "-" + date.getMonth() + "-" + date.getDay();
        ShowDataDay(day);
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        int month = date.getMonth();
        ShowDataMonth(month);
    }

    private void ShowDataDay(String day) {
        // Day taps go straight to the per-date request, reusing the stored organization filter.
        JadwalKerjaByDate(day);
    }

    private void ShowDataMonth(int month) {
    }
    /**
     * Fetches the holiday list for the stored organization and, on success, rebuilds the calendar
     * range and markings and then loads the schedule rows for the server's current date. It hides
     * the empty-state views first so a previous "no data" message does not linger during the load.
     */
    public void DetailHolidayList() {
        txtEmptyList.setVisibility(View.GONE);
        imgWarning.setVisibility(View.GONE);
        loading.show();
        try {
            Map<String, String> daftardata = new HashMap<>();
            String OrganizationId = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "");
            // Only the literal "0" means no organization, and then the OrganizationID key is left
            // out of the request map.
            if (!OrganizationId.equals("0")) {
                daftardata.put("OrganizationID", OrganizationId);
            }
            String auth = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(getResources().getString(R.string.pref_token), "");
            // A Retrofit instance is built for each call, using the base_url string resource and
            // Gson to map the JSON body onto the response model.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseJadwalKerjaPublicAdditional> call = service.getListHolidayPublicAdditional(auth, daftardata);
            // The request runs asynchronously; on Android, Retrofit delivers these callbacks on
            // the main thread, which is why they can update views and dialogs directly.
            call.enqueue(new Callback<ResponseJadwalKerjaPublicAdditional>() {
                @Override
                public void onResponse(Call<ResponseJadwalKerjaPublicAdditional> call, Response<ResponseJadwalKerjaPublicAdditional> response) {
                    if (response.isSuccessful()) {
                        // An HTTP success can still carry an application error: only errCode 0 is
                        // treated as data, any other code shows the server's errMessage.
                        if (response.body().getErrCode() == 0) {
                            loading.dismiss();
                            holidays = new ArrayList<>();
                            for (int i = 0; i < response.body().getData().getData().size(); i++) {
                                // Each holiday date is converted and parsed on its own, so one
                                // malformed entry is printed and skipped while the remaining days
                                // are still marked.
                                try {
                                    String day = DefaultFormatter.changeFormatDateYearMonthDay(response.body().getData().getData().get(i).getTanggal());
                                    CalendarDay calendarDay = CalendarDay.from(LocalDate.parse(day));
                                    holidays.add(calendarDay);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // The server supplies the current date plus the first and last allowed
                            // dates; after reformatting, LocalDate.parse needs the current date in
                            // ISO yyyy-MM-dd form.
                            String CurrentDate = DefaultFormatter.changeFormatDateYearMonthDay(response.body().getData().getCurrentDate());
                            String StartDate = DefaultFormatter.changeFormatDateYearMonthDay(response.body().getData().getDateMin());
                            String EndDate = DefaultFormatter.changeFormatDateYearMonthDay(response.body().getData().getDateMax());
                            CalendarDay day = CalendarDay.from(LocalDate.parse(CurrentDate));
                            customCalendar.setSelectedDate(day);
                            // DrawCalendar finishes by calling JadwalKerjaByDate, so a second
                            // request is chained while the loading dialog from this one has
                            // already been dismissed.
                            DrawCalendar(holidays, CurrentDate, StartDate, EndDate);
                        } else {
                            loading.dismiss();
                            messageDialog.mShowMessageError(JadwalKerjaActivity.this, "GAGAL", response.body().getErrMessage());
                        }
                    } else {
                        // A non-2xx HTTP status shows the generic loading_error text rather than
                        // anything from the body.
                        loading.dismiss();
                        messageDialog.mShowMessageError(JadwalKerjaActivity.this, "GAGAL", getResources().getString(R.string.loading_error));
                    }
                }

                @Override
                public void onFailure(Call<ResponseJadwalKerjaPublicAdditional> call, Throwable t) {
                    // Network errors and body conversion failures land here.
                    loading.dismiss();
                    messageDialog.mShowMessageError(JadwalKerjaActivity.this, "GAGAL", getResources().getString(R.string.loading_error));
                }
            });

        } catch (Exception e) {
            loading.dismiss();
            messageDialog.mShowMessageError(JadwalKerjaActivity.this, "GAGAL", getResources().getString(R.string.loading_error));
        }
    }

    /**
     * Loads the schedule rows for one date into results, passing the stored organization filter
     * and the given date string as-is. Both DrawCalendar and day taps call it, each time showing
     * the shared loading dialog.
     */
    public void JadwalKerjaByDate(String date) {
        loading.show();
        try {
            Map<String, String> daftardata = new HashMap<>();
            String OrganizationId = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "");
            if (!OrganizationId.equals("0")) {
                daftardata.put("OrganizationID", OrganizationId);
            }
            // Called from a day tap, the date arrives unpadded, such as "-4-7" at the end; called
            // from DrawCalendar it is the reformatted current date.
            daftardata.put("date", date);
            String auth = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(getResources().getString(R.string.pref_token), "");
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseJadwalKerjaOrganisasi> call = service.getJadwalKerjaOrganisasi(auth, daftardata);
            call.enqueue(new Callback<ResponseJadwalKerjaOrganisasi>() {
                @Override
                public void onResponse(Call<ResponseJadwalKerjaOrganisasi> call, Response<ResponseJadwalKerjaOrganisasi> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            loading.dismiss();
                            // Refilled in place so the adapter, which was built with this same
                            // list, sees the new rows after notifyDataSetChanged.
                            results.clear();
                            results.addAll(response.body().getData());
                            recyclerView.setAdapter(jadwalKerjaAdapter);
                            jadwalKerjaAdapter.notifyDataSetChanged();
                            // An empty result shows the empty-list text and warning icon; any rows
                            // hide them again.
                            if (results.size() > 0) {
                                txtEmptyList.setVisibility(View.GONE);
                                imgWarning.setVisibility(View.GONE);
                            } else {
                                txtEmptyList.setVisibility(View.VISIBLE);
                                imgWarning.setVisibility(View.VISIBLE);
                            }
                        } else {
                            loading.dismiss();
                            messageDialog.mShowMessageError(JadwalKerjaActivity.this, "GAGAL", response.body().getErrMessage());
                        }
                    } else {
                        loading.dismiss();
                        messageDialog.mShowMessageError(JadwalKerjaActivity.this, "GAGAL", getResources().getString(R.string.loading_error));
                    }
                }

                @Override
                public void onFailure(Call<ResponseJadwalKerjaOrganisasi> call, Throwable t) {
                    loading.dismiss();
                    messageDialog.mShowMessageError(JadwalKerjaActivity.this, "GAGAL", getResources().getString(R.string.loading_error));
                }
            });

        } catch (Exception e) {
            loading.dismiss();
            messageDialog.mShowMessageError(JadwalKerjaActivity.this, "GAGAL", getResources().getString(R.string.loading_error));
        }
    }
    /**
     * Adds a green dot under each given day through EventDecorator, in the green status color.
     */
    private void DrawDot(ArrayList<CalendarDay> workDays) {
        //customize the color of the event indicator
        customCalendar.addDecorator(new JadwalKerjaActivity.EventDecorator(getResources().getColor(R.color.colorThemeGreenStatus), workDays));
    }
    /**
     * Limits the calendar to the server's StartDate to EndDate range, adds a decorator painting
     * the holiday days red, then requests the schedule for currentDate.
     */
    private void DrawCalendar(final ArrayList<CalendarDay> calendar, String currentDate, String StartDate, String EndDate) {
        // Uses the same yyyy-MM-dd shape that the current date must already have for
        // LocalDate.parse in DetailHolidayList.
        final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        final Calendar c = Calendar.getInstance();
        final Calendar d = Calendar.getInstance();
        // If either date fails to parse, that Calendar keeps the time from getInstance(), so the
        // corresponding limit falls on today.
        try {
            c.setTime(dateFormat.parse(StartDate));
            d.setTime(dateFormat.parse(EndDate));
        } catch (Exception e) {
            e.toString();
        }
        // Calendar.MONTH counts from 0 while CalendarDay months count from 1, hence the +1: a
        // January start gives 0 + 1 = 1.
        customCalendar.state().edit()
                .setMinimumDate(CalendarDay.from(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE)))
                .setMaximumDate(CalendarDay.from(d.get(Calendar.YEAR), d.get(Calendar.MONTH) + 1, d.get(Calendar.DATE)))
                .setCalendarDisplayMode(CalendarMode.MONTHS).
                commit();
        // Decorators accumulate on the calendar; onUserSelectValue calls removeDecorators before
        // each reload so earlier holiday colors are dropped first.
        customCalendar.addDecorator(new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                // ArrayList.contains is a linear scan, run once for every day cell the calendar
                // draws.
                return calendar.contains(day);
            }

            @Override
            public void decorate(DayViewFacade view) {
                view.addSpan(new ForegroundColorSpan(ContextCompat.getColor(JadwalKerjaActivity.this, R.color.colorThemeRedStatus)));
            }
        });
        JadwalKerjaByDate(currentDate);
    }
    /**
     * Central refresh after filters change: rebuilds the chips, clears every calendar decorator
     * and either loads data or shows the placeholder, depending on the stored organization id.
     */
    public void onUserSelectValue(String value) {
        ShowHideSelectedChip();
        customCalendar.removeDecorators();
        String OrganizationId = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "");
        // Any organization id other than "0", including an empty one from a missing preference,
        // shows the schedule layout and starts DetailHolidayList; "0" shows the placeholder with
        // no request.
        if (!OrganizationId.equals("0")) {
            txtEmptyList.setVisibility(View.GONE);
            imgWarning.setVisibility(View.GONE);
            rlJadwal.setVisibility(View.VISIBLE);
            rlkosong.setVisibility(View.GONE);
            DetailHolidayList();
        } else {
            txtEmptyList.setVisibility(View.GONE);
            imgWarning.setVisibility(View.GONE);
            rlJadwal.setVisibility(View.GONE);
            rlkosong.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only while the stored back-from-filter preference equals
        // AppConstants.FILTER_BACK_FLAG; nothing here resets it, so each later resume with the
        // same value reloads again.
        MyContextWrapper.refreshBahasa(JadwalKerjaActivity.this);
        String bahasa = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(getResources().getString(R.string.pref_onbackpress_filter), "");
        if (bahasa.equals(AppConstants.FILTER_BACK_FLAG)){
            onUserSelectValue("");
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so the language-wrapped context applies to every resource this
        // activity loads; an empty stored language falls back to "en".
        String bahasa = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        if (bahasa.equals("")|| bahasa.equals(null)) {
            bahasa = "en";
        }
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, bahasa));
    }
    /**
     * Rebuilds the chip row from the stored filters: all chips are first removed, then each is
     * re-added with fresh text only when its values count as set.
     */
    protected void ShowHideSelectedChip() {
        UnselectChip();
        String Id = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(getResources().getString(R.string.pref_dayoff_search_idCompany), "");
        String idOrganisasi = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "");
        // Only the string "0" counts as unset for either id; an empty or missing value still
        // counts as set.
        boolean isCompany = !Id.equals("0");
        boolean isOrganization = !idOrganisasi.equals("0");
        // With both ids set, the company chip carries "company name - organization name"; the
        // organization chip itself is never added here.
        if (isOrganization & isCompany) {
            String nama = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "") + " - "
                    + PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(getResources().getString(R.string.pref_dayoff_search_namaOrganization), "");
            chipCompany.setText(nama);
            chipCompany.setSelected(true);
            chipGroupStatus.addView(chipCompany);
        } else if (isCompany) {
            String nama = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(getResources().getString(R.string.pref_dayoff_search_namaCompany), "");
            chipCompany.setText(nama);
            chipCompany.setSelected(true);
            chipGroupStatus.addView(chipCompany);
        }
        String DateStart = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(getResources().getString(R.string.pref_dayoff_start), "");
        String DateEnd = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(getResources().getString(R.string.pref_dayoff_end), "");
        // Both dates must be non-empty for the date chip, whose text is each date passed through
        // DefaultFormatter.getDayMonthYear and joined by " - ".
        if (!DateStart.equals("") & !DateEnd.equals("")) {
            String nama = DefaultFormatter.getDayMonthYear(DateStart) + " - " + DefaultFormatter.getDayMonthYear(DateEnd);
            chipTanggal.setText(nama);
            chipTanggal.setSelected(true);
            chipGroupStatus.addView(chipTanggal);
        }
        String idSearch = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(getResources().getString(R.string.pref_dayoff_search), "");
        // The raw search text becomes the name chip's label.
        if (!idSearch.equals("")) {
            chipNama.setText(idSearch);
            chipNama.setSelected(true);
            chipGroupStatus.addView(chipNama);
        }
    }
    /**
     * Clears the selected state and detaches all five chips. ShowHideSelectedChip calls it first
     * because addView throws if a chip still has a parent; removeView on a chip already absent
     * from the group does nothing.
     */
    private void UnselectChip() {
        chipCompany.setSelected(false);
        chipOrganization.setSelected(false);
        chipTanggal.setSelected(false);
        chipNama.setSelected(false);
        chipStatus.setSelected(false);
        chipGroupStatus.removeView(chipCompany);
        chipGroupStatus.removeView(chipOrganization);
        chipGroupStatus.removeView(chipTanggal);
        chipGroupStatus.removeView(chipNama);
        chipGroupStatus.removeView(chipStatus);
    }
    /**
     * Draws a dot of one color under every day in a fixed set of dates.
     */
    public class EventDecorator implements DayViewDecorator {
        private int color;
        private HashSet<CalendarDay> dates;

        public EventDecorator(int color, Collection<CalendarDay> dates) {
            this.color = color;
            // Copies the dates into a HashSet so each per-cell shouldDecorate check is a hash
            // lookup, and later changes to the caller's collection do not affect it.
            this.dates = new HashSet<>(dates);
        }
        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return dates.contains(day);
        }
        @Override
        public void decorate(DayViewFacade view) {
            // DotSpan radius of 5, in the color given to the constructor.
            view.addSpan(new DotSpan(5, color));
        }
    }
    /**
     * Simulate an API call to show how to add decorators
     */
    private class ApiSimulator extends AsyncTask<Void, Void, List<CalendarDay>> {
        @Override
        protected List<CalendarDay> doInBackground(@NonNull Void... voids) {
            // Builds 30 days starting two months before today, one every five days, so the last
            // day lies 29 × 5 = 145 days after the first.
            LocalDate dayLocalDate = LocalDate.now().minusMonths(2);
            ArrayList<CalendarDay> dates = new ArrayList<>();
            for (int i = 0; i < 30; i++) {
                dates.add(CalendarDay.from(dayLocalDate));
                dayLocalDate = dayLocalDate.plusDays(5);
            }
            return dates;
        }

        @Override
        protected void onPostExecute(@NonNull List<CalendarDay> calendarDays) {
            super.onPostExecute(calendarDays);
            // The task may finish after the activity has started closing; returning here avoids
            // adding decorators to a calendar that is going away.
            if (isFinishing()) {
                return;
            }
            customCalendar.addDecorator(new JadwalKerjaActivity.EventDecorator(Color.GREEN, calendarDays));
        }
    }
}
