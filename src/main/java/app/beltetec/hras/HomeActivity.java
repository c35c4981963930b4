/*
 * Runs the main screen after login: onCreate reads the token and the manager flag from the default
 * SharedPreferences, inflates the home, dashboard, check-in and attendance layouts into one frame,
 * and lets the tabs show one of them at a time. Four requests (home, counter, dashboard, today's
 * counts) start in onCreate; home and counter run again on restart, and each part's
 * pull-to-refresh reloads its own data. The callbacks clear and refill shared lists in place and
 * notify the adapters built over them, so the setup methods must run before any request. Screens
 * opened from the menu and the shortcuts go through open(), which resets the filter preferences
 * first, and logout removes the session keys and restarts at the login screen.
 */
package app.beltetec.hras;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.BirthdayDashboardAdapter;
import app.beltetec.hras.adapter.MenuHomeAdapter;
import app.beltetec.hras.adapter.NewsDashboardAdapter;
import app.beltetec.hras.adapter.RekanKerjaAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.databinding.AkunFragmentLayoutBinding;
import app.beltetec.hras.databinding.AkunFragmentLayoutEmployeeBinding;
import app.beltetec.hras.databinding.AppBarHomeBinding;
import app.beltetec.hras.databinding.AttendanceFragmentLayoutBinding;
import app.beltetec.hras.databinding.CheckinFragmentLayoutBinding;
import app.beltetec.hras.databinding.DahboardFragmentLayoutBinding;
import app.beltetec.hras.databinding.DialogSettingBinding;
import app.beltetec.hras.model.CounterNotifHome;
import app.beltetec.hras.model.DataCountToday;
import app.beltetec.hras.model.DataDashboard;
import app.beltetec.hras.model.DataGetHome;
import app.beltetec.hras.model.DataMultiLocationDefault;
import app.beltetec.hras.model.EmployeeBirthdayDashboard;
import app.beltetec.hras.model.EmployeeRekanKerja;
import app.beltetec.hras.model.JadwalHome;
import app.beltetec.hras.model.ListArticlesItemHome;
import app.beltetec.hras.model.MenuHome;
import app.beltetec.hras.model.ResponseCountToday;
import app.beltetec.hras.model.ResponseCounter;
import app.beltetec.hras.model.ResponseDashboard;
import app.beltetec.hras.model.ResponseGeneral;
import app.beltetec.hras.model.ResponseGetHome;
import app.beltetec.hras.model.ResponseGetMultiLocation;
import app.beltetec.hras.util.ActionContact;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.GeneralUtil;
import app.beltetec.hras.util.MenuHomeList;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.Validation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.slider.RangeSlider;
import com.google.gson.Gson;
import com.valdesekamdem.library.mdtoast.MDToast;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Home after login or the entry gate. Below the greeting and its shortcuts, four parts share the
 * content frame, one shown at a time by the tabs: home (profile, today's schedule, the menu from
 * MenuHomeList and the latest news), the dashboard (the user's own figures, birthdays, coworkers,
 * customer service), check-in (today's schedule and check times) and attendance (today's counts).
 * The menu is the manager's or the employee's as the login stored pref_is_manager, and its badges
 * count the requests waiting for the user.
 */
public class HomeActivity extends AppCompatActivity {

    // Positions of the parts and their tabs.
    private static final int PART_HOME = 0;
    /**
     * The attendance part's button jumps to this index, so the parts and tabs arrays built in
     * onCreate must keep check-in at position 2.
     */
    private static final int PART_CHECKIN = 2;

    /**
     * Root of the whole screen; its include.contentFrame holds all four parts, and its toolbars
     * title follows the selected tab.
     */
    private AppBarHomeBinding binding;
    private DahboardFragmentLayoutBinding dashboard;
    private CheckinFragmentLayoutBinding checkin;
    private AttendanceFragmentLayoutBinding attendance;
    /**
     * Parallel arrays: parts[i] is shown by tabs[i]. showPart walks both with one index, so they
     * must stay the same length and order.
     */
    private View[] parts;
    private TextView[] tabs;

    // The home part comes in a manager and an employee layout holding the same ids, so its views
    // are looked up by id in whichever was inflated.
    private View akun;
    /**
     * Found by setupAkun in whichever home layout was inflated; loadHome and showJadwal write to
     * them, so setupAkun must run before the first request.
     */
    private SwipeRefreshLayout akunRefresh;
    private RecyclerView rvNews;
    private View rlEmptyNews;
    private TextView txtJadwalJamKerja, txtJamAbsenIN, txtJamAbsenOUT;
    private RangeSlider rangeSlider;
    private ImageView imgIsLeader;

    /**
     * Fixed in onCreate; it picks the home layout, the menu list and whether showCounter fills the
     * approval badges.
     */
    private boolean isManager;
    /**
     * An empty string when no token is stored; every request sends it as it is.
     */
    private String token;
    /**
     * Replaced in setupAkun by the list MenuHomeAdapter wraps; setCount changes items of that same
     * list, so reassigning it later without a new adapter would leave the badges on a list nobody
     * shows.
     */
    private ArrayList<MenuHome> menus = new ArrayList<>();
    private MenuHomeAdapter menuAdapter;
    /**
     * One list behind two adapters (home and dashboard news); loadHome refills it with clear and
     * addAll so both adapters keep the same reference.
     */
    private List<ListArticlesItemHome> news = new ArrayList<>();
    /**
     * Refilled in place by loadDashboard, like the news list, for the birthday adapter and the
     * coworker adapter below.
     */
    private List<EmployeeBirthdayDashboard> birthdays = new ArrayList<>();
    private List<EmployeeRekanKerja> coworkers = new ArrayList<>();
    /**
     * Ready-made row texts for the attendance list: empty or six "label: number" lines.
     */
    private List<String> countToday = new ArrayList<>();
    /**
     * Both dialogs are built on first use and then reused, so their listeners are set up once.
     */
    private Dialog dialogSetting;
    private Dialog dialogConfirm;
    /**
     * One non-cancelable spinner for the location and logout requests; each of their callbacks,
     * success or failure, dismisses it.
     */
    private SweetAlertDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any layout is inflated, so the views below are built with the language
        // already applied.
        MyContextWrapper.refreshBahasa(this);
        binding = AppBarHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The layout brings its own toolbars in place of the window's action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The token is read once here; onRestart and the refreshes reuse this value.
        token = preferences.getString(getResources().getString(R.string.pref_token), "");
        // The login stores the user's isLoginAllowed as "true" or "false" under pref_is_manager.
        isManager = preferences.getString(getResources().getString(R.string.pref_is_manager), "").equals("true");

        // The bar color is read from resources, so it follows the theme the context was created
        // with.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);

        // The toolbar keeps its own title; the collapsing header would draw it large over the greeting.
        binding.toolbarLayout.setTitleEnabled(false);
        binding.toolbar.setTitle(getResources().getString(R.string.app_name));
        binding.txtHaiName.setText(getResources().getString(R.string.title_hai,
                preferences.getString(getResources().getString(R.string.pref_nama_first), "")));
        binding.llAtendance.setOnClickListener(v -> open(AttendanceActivity.class));
        binding.llCuti.setOnClickListener(v -> open(ListCutiActivity.class));
        binding.llPinjaman.setOnClickListener(v -> open(LoanActivity.class));
        binding.llTeguran.setOnClickListener(v -> open(WarningLetterActivity.class));

        // Each inflate with attach set to true adds its layout to contentFrame, so all four parts
        // are children at once and showPart only toggles their visibility.
        LayoutInflater inflater = getLayoutInflater();
        ViewGroup frame = binding.include.contentFrame;
        // The two home layouts share their view ids, which is why setupAkun looks views up by id
        // instead of through a binding.
        if (isManager) {
            akun = AkunFragmentLayoutBinding.inflate(inflater, frame, true).getRoot();
        } else {
            akun = AkunFragmentLayoutEmployeeBinding.inflate(inflater, frame, true).getRoot();
        }
        dashboard = DahboardFragmentLayoutBinding.inflate(inflater, frame, true);
        checkin = CheckinFragmentLayoutBinding.inflate(inflater, frame, true);
        attendance = AttendanceFragmentLayoutBinding.inflate(inflater, frame, true);
        // The order here fixes the part indexes: 0 home, 1 dashboard, 2 check-in, 3 attendance,
        // matching the tab order on the next line.
        parts = new View[]{akun, dashboard.getRoot(), checkin.getRoot(), attendance.getRoot()};
        tabs = new TextView[]{binding.include.txtTabHome, binding.include.txtTabDashboard,
                binding.include.txtTabCheckin, binding.include.txtTabAttendance};
        for (int i = 0; i < tabs.length; i++) {
            // A final copy of the index, since the lambda cannot capture the loop variable itself.
            final int part = i;
            tabs[i].setOnClickListener(v -> showPart(part));
        }

        // The setups must come before the loads: loadHome uses the home part's refresh layout,
        // news list and leader icon, loadDashboard the dashboard adapters, loadCountToday the
        // attendance adapter.
        setupAkun(preferences);
        setupDashboard(preferences);
        setupCheckin();
        setupAttendance();
        showPart(PART_HOME);

        // The four requests run at once and may answer in any order; loadHome also writes the
        // dashboard's news, empty note and slider and the check-in times, which all exist by now.
        loadHome();
        loadCounter();
        loadDashboard();
        loadCountToday();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from another screen: a check may have been recorded, a request decided.
        loadHome();
        // The dashboard and today's counts are not reloaded here; their own pull-to-refresh does
        // that.
        loadCounter();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so every resource read by this activity uses the wrapped language;
        // an unset preference falls back to "en".
        String bahasa = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        if (bahasa.equals(""))
            bahasa = "en";
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, bahasa));
    }

    /**
     * For example showPart(2) makes the check-in layout VISIBLE with its tab bold in the primary
     * color, sets the other three GONE with normal gray tabs, and titles the toolbar with the
     * check-in tab's text.
     */
    private void showPart(int part) {
        for (int i = 0; i < parts.length; i++) {
            parts[i].setVisibility(i == part ? View.VISIBLE : View.GONE);
            tabs[i].setTypeface(null, i == part ? Typeface.BOLD : Typeface.NORMAL);
            tabs[i].setTextColor(getResources().getColor(i == part ? R.color.colorPrimary : R.color.dot_gray));
        }
        binding.toolbars.setTitle(tabs[part].getText());
    }

    /**
     * The screens a menu opens read their first tab from pref_aktivitas_maps, and their company and
     * organization filter ("0" for none); from home they start on the first tab, unfiltered. Their
     * decisions close the whole app while pref_dayoff_notif is "1" (set by a screen opened from a
     * link or a push); from home it is "0", so a decision returns to the list.
     */
    private void open(Class<?> screen) {
        open(new Intent(this, screen));
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk later, so the started
     * screen already reads the "0" values. Screens started directly with startActivity here
     * (profile, calendar, settings, check-in) keep whatever filter values are stored.
     */
    private void open(Intent screen) {
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString(getResources().getString(R.string.pref_aktivitas_maps), "0")
                .putString(getResources().getString(R.string.pref_dayoff_search_idCompany), "0")
                .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization), "0")
                .putString(getResources().getString(R.string.pref_dayoff_notif), "0").apply();
        startActivity(screen);
    }

    /**
     * Preferences missing from the login show as empty text; nothing here is read from the
     * network.
     */
    private void setupAkun(SharedPreferences preferences) {
        ((TextView) akun.findViewById(R.id.mTxtName)).setText(preferences.getString(getResources().getString(R.string.pref_nama), ""));
        ((TextView) akun.findViewById(R.id.mTxtJabatan)).setText(preferences.getString(getResources().getString(R.string.pref_nama_jabatan), ""));
        ((TextView) akun.findViewById(R.id.txtLevel)).setText(preferences.getString(getResources().getString(R.string.pref_nama_level), ""));
        ((TextView) akun.findViewById(R.id.txtCompanyName)).setText(preferences.getString(getResources().getString(R.string.pref_namaCompany), ""));
        showPhoto(preferences, akun.findViewById(R.id.profile_image));
        akun.findViewById(R.id.profile_image).setOnClickListener(v -> startActivity(new Intent(this, ProfileActivity.class)));
        imgIsLeader = akun.findViewById(R.id.imgIsLeader);
        // Hidden only when the stored value is exactly "false" or the key is absent; any other
        // value shows the icon. loadHome later overwrites both the key and the visibility.
        imgIsLeader.setVisibility(preferences.getString(getResources().getString(R.string.pref_is_leader), "false").equals("false") ? View.GONE : View.VISIBLE);
        akun.findViewById(R.id.img_setting).setOnClickListener(v -> showSetting());
        akun.findViewById(R.id.img_cal).setOnClickListener(v -> startActivity(new Intent(this, CalendarActivity.class)));
        // Started through open, so the barcode screen also begins on its first tab with the
        // filters cleared.
        akun.findViewById(R.id.ic_barcode).setOnClickListener(v -> open(BarcodeActivity.class));

        // Writes pref_gmt as a side effect; setupCheckin calls showClock again with the same
        // offset.
        showClock(akun.findViewById(R.id.txtDates), akun.findViewById(R.id.txtgmt), akun.findViewById(R.id.cronometer));
        txtJadwalJamKerja = akun.findViewById(R.id.txtJadwalJamKerja);
        txtJamAbsenIN = akun.findViewById(R.id.txtJamAbsenIN);
        txtJamAbsenOUT = akun.findViewById(R.id.txtJamAbsenOUT);
        rangeSlider = akun.findViewById(R.id.rangeSlider);

        // The adapter below wraps this exact list, and MenuHomeList also stores each counted
        // entry's position under the pref_index_* keys that setCount reads.
        menus = isManager ? MenuHomeList.getMenuManager(this) : MenuHomeList.getMenuEmployee(this);
        menuAdapter = new MenuHomeAdapter(menus, this, this::onMenuClick);
        RecyclerView rvMenu = akun.findViewById(R.id.rvMenu);
        // Four entries per row; nested scrolling is off so the grid moves with the outer scroll
        // view instead of scrolling by itself.
        rvMenu.setLayoutManager(new GridLayoutManager(this, 4));
        rvMenu.setNestedScrollingEnabled(false);
        rvMenu.setAdapter(menuAdapter);

        rvNews = akun.findViewById(R.id.recycleViewNews);
        rvNews.setLayoutManager(new LinearLayoutManager(this));
        rvNews.setNestedScrollingEnabled(false);
        // Shares the news list with the dashboard's adapter; both start empty until loadHome
        // answers.
        rvNews.setAdapter(new NewsDashboardAdapter(news, this, this::openNews));
        rlEmptyNews = akun.findViewById(R.id.rlEmptyNews);
        akun.findViewById(R.id.txtSeeAllNews).setOnClickListener(v -> open(NewsActivity.class));

        ((TextView) akun.findViewById(R.id.txtVersion)).setText(getResources().getString(R.string.app_name) + " "
                + getResources().getString(R.string.title_versi));
        ((TextView) akun.findViewById(R.id.txtVersions)).setText(BuildConfig.VERSION_NAME);

        akunRefresh = akun.findViewById(R.id.swiperefresh);
        // Home's pull-to-refresh reloads the schedule and news and the badges, but not the
        // dashboard or the attendance counts.
        akunRefresh.setOnRefreshListener(() -> {
            loadHome();
            loadCounter();
        });
    }

    private void setupDashboard(SharedPreferences preferences) {
        // The dashboard greets with the full name, the app bar above with the first name only.
        dashboard.txtHaiName.setText(getResources().getString(R.string.title_hai,
                preferences.getString(getResources().getString(R.string.pref_nama), "")));
        dashboard.txtCompanyName.setText(preferences.getString(getResources().getString(R.string.pref_namaCompany), ""));
        showPhoto(preferences, dashboard.imageProfile);
        dashboard.imgSetting.setOnClickListener(v -> showSetting());
        dashboard.imgCal.setOnClickListener(v -> startActivity(new Intent(this, CalendarActivity.class)));

        // Each shortcut goes through open, so its list starts unfiltered on the first tab.
        dashboard.mLayoutCuti.setOnClickListener(v -> open(ListCutiActivity.class));
        dashboard.mLayoutOvertime.setOnClickListener(v -> open(OvertimeActivity.class));
        dashboard.mLayoutTelat.setOnClickListener(v -> open(AttendanceActivity.class));
        dashboard.mLayoutTugas.setOnClickListener(v -> open(TaskActivity.class));
        dashboard.mLayoutWarning.setOnClickListener(v -> open(WarningLetterActivity.class));
        dashboard.cvInfoInsurance.setOnClickListener(v -> open(ListNewInsuranceActivity.class));

        dashboard.recycleViewNews.setLayoutManager(new LinearLayoutManager(this));
        dashboard.recycleViewNews.setNestedScrollingEnabled(false);
        dashboard.recycleViewNews.setAdapter(new NewsDashboardAdapter(news, this, this::openNews));
        dashboard.txtSeeAllNews.setOnClickListener(v -> open(NewsActivity.class));

        dashboard.recyclerViewBirthaday.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        dashboard.recyclerViewBirthaday.setAdapter(new BirthdayDashboardAdapter(birthdays, this));
        dashboard.txtSeeAllBirthday.setOnClickListener(v -> open(BirthdayActivity.class));

        dashboard.recycleViewRekanKerja.setLayoutManager(new LinearLayoutManager(this));
        dashboard.recycleViewRekanKerja.setNestedScrollingEnabled(false);
        dashboard.recycleViewRekanKerja.setAdapter(new RekanKerjaAdapter(coworkers, this));
        dashboard.txtLihatSemuaRekanKerja.setOnClickListener(v -> open(CoworkerActivity.class));

        // The login's menu flags decide whether the birthdays and the coworkers are shown.
        int birthday = preferences.getBoolean(getResources().getString(R.string.pref_menu_account_birthday), true) ? View.VISIBLE : View.GONE;
        dashboard.icBirthday.setVisibility(birthday);
        dashboard.txtTitleBirthday.setVisibility(birthday);
        dashboard.txtSeeAllBirthday.setVisibility(birthday);
        dashboard.recyclerViewBirthaday.setVisibility(birthday);
        int coworker = preferences.getBoolean(getResources().getString(R.string.pref_menu_account_coworker), true) ? View.VISIBLE : View.GONE;
        dashboard.titleRekanKerja.setVisibility(coworker);
        dashboard.txtLihatSemuaRekanKerja.setVisibility(coworker);
        dashboard.recycleViewRekanKerja.setVisibility(coworker);

        dashboard.rlCustomerService.setOnClickListener(v -> contactUs());
        // The dashboard's pull-to-refresh reloads only the dashboard figures.
        dashboard.swiperefresh.setOnRefreshListener(this::loadDashboard);
    }

    /**
     * Today's schedule and check times; the slider records a check in or out and the break card
     * a break, both in CheckinActivity. The location buttons list the work locations and choose
     * the default one.
     */
    private void setupCheckin() {
        showClock(checkin.txtDates, checkin.txtgmt, checkin.cronometer);
        // The slider is reset before the screen starts, so it is back at its start when the user
        // returns.
        checkin.btnSlider.setOnSlideCompleteListener(view -> {
            view.resetSlider();
            startActivity(new Intent(this, CheckinActivity.class));
        });
        checkin.mBreakInOut.setOnClickListener(v -> {
            Intent intent = new Intent(this, CheckinActivity.class);
            // The "isBreak" extra is the only difference from the slider's start of
            // CheckinActivity.
            intent.putExtra("isBreak", true);
            startActivity(intent);
        });
        checkin.fabListLocation.setOnClickListener(v -> startActivity(new Intent(this, ListLokasiKerjaActivity.class)));
        // Works through two requests: the location list first, then the update of the one picked.
        checkin.fabUpdateLocation.setOnClickListener(v -> chooseDefaultLocation());
    }

    /**
     * The work locations as ListLokasiKerjaActivity lists them, the default one ticked; the one
     * picked becomes the default.
     */
    private void chooseDefaultLocation() {
        loading.show();
        Map<String, String> options = new HashMap<>();
        // Sent as an empty string when no employee id is stored.
        options.put("employeeid", PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_employeeid), ""));
        service().getMultiLocation(token, options).enqueue(new Callback<ResponseGetMultiLocation>() {
            @Override
            public void onResponse(Call<ResponseGetMultiLocation> call, Response<ResponseGetMultiLocation> response) {
                loading.dismiss();
                // An unsuccessful HTTP answer, a missing body or a missing data list all give the
                // same error toast.
                if (!response.isSuccessful() || response.body() == null || response.body().getData() == null) {
                    MDToast.makeText(HomeActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    return;
                }
                List<DataMultiLocationDefault> locations = response.body().getData();
                if (locations.isEmpty()) {
                    MDToast.makeText(HomeActivity.this, getResources().getString(R.string.data_empty), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    return;
                }
                String[] names = new String[locations.size()];
                // Stays -1 when no location is flagged default, so the dialog opens with nothing
                // ticked; with several flagged, the last one wins.
                int chosen = -1;
                for (int i = 0; i < names.length; i++) {
                    names[i] = locations.get(i).getName();
                    if (locations.get(i).getIsDefault()) {
                        chosen = i;
                    }
                }
                new AlertDialog.Builder(HomeActivity.this)
                        .setTitle(getResources().getString(R.string.title_pilih_lokasi))
                        .setSingleChoiceItems(names, chosen, (dialog, which) -> {
                            dialog.dismiss();
                            updateDefaultLocation(locations.get(which));
                        })
                        .show();
            }

            @Override
            public void onFailure(Call<ResponseGetMultiLocation> call, Throwable t) {
                loading.dismiss();
                MDToast.makeText(HomeActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            }
        });
    }

    private void updateDefaultLocation(DataMultiLocationDefault location) {
        loading.show();
        Map<String, String> options = new HashMap<>();
        // The id is sent as text, as the options map holds only strings.
        options.put("locationID", String.valueOf(location.getLocationID()));
        service().mUpdateDefaultLocation(token, options).enqueue(new Callback<ResponseGeneral>() {
            @Override
            public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                loading.dismiss();
                // Saved only when the HTTP call succeeded, a body came back and its error code is
                // 0; any other answer shows the failure toast.
                boolean saved = response.isSuccessful() && response.body() != null && response.body().getErrCode() == 0;
                MDToast.makeText(HomeActivity.this, getResources().getString(saved ? R.string.title_berhasil_update_lokasi : R.string.title_gagal_update_lokasi),
                        MDToast.LENGTH_LONG, saved ? MDToast.TYPE_SUCCESS : MDToast.TYPE_ERROR).show();
            }

            @Override
            public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                loading.dismiss();
                MDToast.makeText(HomeActivity.this, getResources().getString(R.string.title_gagal_update_lokasi), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            }
        });
    }

    private void setupAttendance() {
        attendance.rvReports.setLayoutManager(new LinearLayoutManager(this));
        // A minimal adapter over countToday; loadCountToday calls its notifyDataSetChanged after
        // each change to the list.
        attendance.rvReports.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The platform layout simple_list_item_1 has a TextView as its root, which the
                // cast in onBindViewHolder relies on.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_1, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(countToday.get(position));
            }

            @Override
            public int getItemCount() {
                return countToday.size();
            }
        });
        // Sends the user to the check-in part instead of opening another screen.
        attendance.mButtonSend.setOnClickListener(v -> showPart(PART_CHECKIN));
        // Only the attendance counts reload here.
        attendance.refreshCompany.setOnRefreshListener(this::loadCountToday);
    }

    /** The photo the login stored, or an avatar of the initials when there is none. */
    private void showPhoto(SharedPreferences preferences, CircleImageView image) {
        // An empty value, or one equal to the base_url string, counts as no photo and takes the
        // avatar branch.
        String urlImage = preferences.getString(getResources().getString(R.string.pref_photourl), "");
        if (!urlImage.isEmpty() && !urlImage.equals(getResources().getString(R.string.base_url))) {
            // Glide shows the profile drawable while loading and when the load fails, so the view
            // is never left blank.
            Glide.with(this)
                    .load(urlImage)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.profile)
                            .error(R.drawable.profile))
                    .into(image);
        } else {
            String name = preferences.getString(getResources().getString(R.string.pref_nama), "");
            // A 200 by 200 avatar built from the stored email and GeneralUtil.SplitName of the
            // full name.
            image.setImageDrawable(BitmapImage.AvatarImage(
                    preferences.getString(getResources().getString(R.string.pref_email), ""),
                    GeneralUtil.SplitName(name, 2), 200, 200));
        }
    }

    /**
     * Today's date, the device's offset from GMT and a running clock. The offset in hours is kept
     * under pref_gmt, which the attendance requests send so the server judges "today" in it.
     */
    private void showClock(TextView txtDates, TextView txtgmt, Chronometer clock) {
        // Set once at setup, with the full day and month names of the device locale.
        txtDates.setText(new SimpleDateFormat("EEEE, dd MMMM yyyy", Locale.getDefault()).format(new Date()));
        // Integer division of the offset in milliseconds: UTC+7 gives 25200000 / 3600000 = 7,
        // shown "GMT+7"; UTC+5:30 gives 19800000 / 3600000 = 5, shown "GMT+5"; UTC-3 gives -3,
        // shown "GMT-3", the minus coming from the number itself.
        int gmt = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000;
        txtgmt.setText("GMT" + (gmt >= 0 ? "+" : "") + gmt);
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString(getResources().getString(R.string.pref_gmt), String.valueOf(gmt)).apply();
        SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        clock.setText(time.format(new Date()));
        // Chronometer ticks about once a second; the listener replaces its elapsed-time text with
        // the wall-clock time, so the view acts as a clock.
        clock.setOnChronometerTickListener(c -> c.setText(time.format(new Date())));
        clock.start();
    }

    private void onMenuClick(MenuHome menu) {
        // Flags 1 to 3 are handled here; any other flag opens the screen the entry carries.
        switch (menu.getFlag()) {
            case 1:
                // Salary is opened behind the password or biometric check, set up as the others.
                Intent intent = new Intent(this, AuthenticationActivity.class);
                // Started through open, so the salary screen behind the check also starts with the
                // filter preferences reset.
                intent.putExtra(AuthenticationActivity.AUTH_TYPE, 1);
                open(intent);
                break;
            case 2:
                contactUs();
                break;
            case 3:
                confirmLogout();
                break;
            default:
                // Goes through open, so every plain menu screen starts on its first tab with the
                // filters at "0".
                open(menu.getFragment());
        }
    }

    private void openNews(ListArticlesItemHome article) {
        Intent intent = new Intent(this, DetailNewsActivity.class);
        // The whole article travels as a Gson JSON string under the "detail" extra.
        intent.putExtra("detail", new Gson().toJson(article));
        startActivity(intent);
    }

    /** A WhatsApp chat with customer service, in the form the login screen sends. */
    private void contactUs() {
        String email = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_email), "");
        String versiAplikasi = getResources().getString(R.string.app_name) + " "
                + getResources().getString(R.string.title_versi) + " " + BuildConfig.VERSION_NAME;
        String message = "*" + getResources().getString(R.string.title_email) + "* : " + email + " \n"
                + "*" + getResources().getString(R.string.title_versi) + "* : " + versiAplikasi + " \n"
                + "*" + getResources().getString(R.string.title_pertanyaan) + "* : ";
        ActionContact.ChatWhatsApp(this, AppConstants.NOWACS, message);
    }

    /** The settings dialog: each row closes it and opens its screen (GPS: the phone's own). */
    private void showSetting() {
        // Built on the first call only; later calls just show the same dialog with its listeners.
        if (dialogSetting == null) {
            DialogSettingBinding setting = DialogSettingBinding.inflate(getLayoutInflater());
            dialogSetting = new Dialog(this, R.style.Dialog);
            dialogSetting.setContentView(setting.getRoot());
            dialogSetting.getWindow().setBackgroundDrawableResource(R.drawable.dialog_rounded);
            setting.icClose.setOnClickListener(v -> dialogSetting.dismiss());
            setting.llChangePassword.setOnClickListener(v -> {
                dialogSetting.dismiss();
                startActivity(new Intent(this, ChangePasswordActivity.class));
            });
            setting.llNotification.setOnClickListener(v -> {
                dialogSetting.dismiss();
                startActivity(new Intent(this, NotificationActivity.class));
            });
            setting.llSyarat.setOnClickListener(v -> {
                dialogSetting.dismiss();
                startActivity(new Intent(this, TermOfUseActivity.class));
            });
            setting.llSelectLanguage.setOnClickListener(v -> {
                dialogSetting.dismiss();
                startActivity(new Intent(this, PilihBahasaActivity.class));
            });
            setting.llTheme.setOnClickListener(v -> {
                dialogSetting.dismiss();
                startActivity(new Intent(this, PilihTemaActivity.class));
            });
            setting.llReminder.setOnClickListener(v -> {
                dialogSetting.dismiss();
                startActivity(new Intent(this, ReminderActivity.class));
            });
            // Opens the system location settings rather than a screen of this app.
            setting.llGPS.setOnClickListener(v -> {
                dialogSetting.dismiss();
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            });
        }
        dialogSetting.show();
    }

    private void confirmLogout() {
        // Built once, like the settings dialog; "No" only dismisses it.
        if (dialogConfirm == null) {
            dialogConfirm = new Dialog(this, R.style.Dialog);
            dialogConfirm.setContentView(R.layout.dialog_global_confirmation);
            dialogConfirm.getWindow().setBackgroundDrawableResource(R.drawable.dialog_rounded);
            ((TextView) dialogConfirm.findViewById(R.id.txtTitle)).setText(getResources().getString(R.string.string_confirmation));
            ((TextView) dialogConfirm.findViewById(R.id.txtMessage)).setText(getResources().getString(R.string.txt_message_log_out));
            dialogConfirm.findViewById(R.id.btnApprove).setOnClickListener(v -> {
                dialogConfirm.dismiss();
                logout();
            });
            dialogConfirm.findViewById(R.id.btnTidak).setOnClickListener(v -> dialogConfirm.dismiss());
        }
        dialogConfirm.show();
    }

    /**
     * Ends the session on the server, then forgets it here: without a stored name the start and
     * the login screen ask for a login again.
     */
    private void logout() {
        loading.show();
        // The token is sent one last time so the server can end this session.
        service().Logout(token).enqueue(new Callback<ResponseGeneral>() {
            @Override
            public void onResponse(Call<ResponseGeneral> call, Response<ResponseGeneral> response) {
                loading.dismiss();
                // 401: the server no longer knows the session, which is what logging out wants.
                if ((response.isSuccessful() && response.body() != null && response.body().getErrCode() == 0)
                        || response.code() == 401) {
                    // Exactly nine keys are removed; the others, such as pref_is_manager, the
                    // language and the menu flags, stay until the next login writes them again.
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(HomeActivity.this).edit();
                    for (int key : new int[]{R.string.pref_nama, R.string.pref_nama_first, R.string.pref_nama_last,
                            R.string.pref_token, R.string.pref_email, R.string.pref_id, R.string.pref_employeeid,
                            R.string.pref_photourl, R.string.pref_is_leader}) {
                        editor.remove(getResources().getString(key));
                    }
                    editor.apply();
                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    // NEW_TASK with CLEAR_TASK drops every screen of the task, so Back from the
                    // login screen cannot return here.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    // Any other answer keeps the session and the stored keys, so the user stays
                    // logged in.
                    MDToast.makeText(HomeActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseGeneral> call, Throwable t) {
                loading.dismiss();
                MDToast.makeText(HomeActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            }
        });
    }

    private RegisterAPIInterface service() {
        // Each call builds a fresh client and Retrofit with the same connect, read and write
        // timeout in seconds, and converts the JSON bodies with Gson.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getResources().getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(RegisterAPIInterface.class);
    }

    /** Today's schedule and check times, the approvals waiting, the latest news. */
    private void loadHome() {
        // The spinner shows before the call; both callbacks stop it.
        akunRefresh.setRefreshing(true);
        // getHome is sent with no options; the server answers for the user behind the token.
        Map<String, String> options = new HashMap<>();
        service().getHome(token, options).enqueue(new Callback<ResponseGetHome>() {
            @Override
            public void onResponse(Call<ResponseGetHome> call, Response<ResponseGetHome> response) {
                akunRefresh.setRefreshing(false);
                // Any failure leaves the schedule, news and leader icon as they were and shows the
                // error toast.
                if (!response.isSuccessful() || response.body() == null || response.body().getErrCode() != 0
                        || response.body().getData() == null) {
                    MDToast.makeText(HomeActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    return;
                }
                DataGetHome data = response.body().getData();
                showJadwal(data.getJadwal());
                // Refilled in place so both news adapters see the new items; a missing list leaves
                // it empty.
                news.clear();
                if (data.getListArticles() != null) {
                    news.addAll(data.getListArticles());
                }
                rvNews.getAdapter().notifyDataSetChanged();
                dashboard.recycleViewNews.getAdapter().notifyDataSetChanged();
                // The empty notes follow the shared list, so home and dashboard always agree.
                rlEmptyNews.setVisibility(news.isEmpty() ? View.VISIBLE : View.GONE);
                dashboard.rlEmptyNews.setVisibility(news.isEmpty() ? View.VISIBLE : View.GONE);
                // Read by the other screens that show the leader's star, and by the cashier's
                // pay-out screens (the payment-service key; none for others).
                String isLeader = String.valueOf(Boolean.TRUE.equals(data.getIsLeader()));
                // Boolean.TRUE.equals turns a missing flag into "false", and a missing key is
                // stored as an empty string, so neither preference is ever null.
                PreferenceManager.getDefaultSharedPreferences(HomeActivity.this).edit()
                        .putString(getResources().getString(R.string.pref_is_leader), isLeader)
                        .putString(getResources().getString(R.string.pref_key_xendit),
                                data.getKeyXendit() != null ? data.getKeyXendit() : "").apply();
                // Only the home part's icon is updated here; the dashboard has none.
                imgIsLeader.setVisibility(isLeader.equals("false") ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(Call<ResponseGetHome> call, Throwable t) {
                akunRefresh.setRefreshing(false);
                MDToast.makeText(HomeActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            }
        });
    }

    private void loadCounter() {
        // Runs without a spinner, and shows no error.
        service().getCounter(token).enqueue(new Callback<ResponseCounter>() {
            @Override
            public void onResponse(Call<ResponseCounter> call, Response<ResponseCounter> response) {
                // An unsuccessful answer or a non-zero error code is ignored, like a network
                // failure.
                if (response.isSuccessful() && response.body() != null && response.body().getErrCode() == 0) {
                    showCounter(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<ResponseCounter> call, Throwable t) {
                // The badges keep their last counts.
            }
        });
    }

    private void loadDashboard() {
        // The refresh indicator doubles as the loading sign for the first load as well.
        dashboard.swiperefresh.setRefreshing(true);
        service().mGetDashboard(token).enqueue(new Callback<ResponseDashboard>() {
            @Override
            public void onResponse(Call<ResponseDashboard> call, Response<ResponseDashboard> response) {
                dashboard.swiperefresh.setRefreshing(false);
                if (!response.isSuccessful() || response.body() == null || response.body().getErrCode() != 0
                        || response.body().getData() == null) {
                    MDToast.makeText(HomeActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    return;
                }
                DataDashboard data = response.body().getData();
                // Each figure is shown as a plain number; the three leave and overtime boxes read
                // total, approved and rejected.
                dashboard.mTxtCutiTotal.setText(String.valueOf(data.getDayoff()));
                dashboard.mTxtCutiDiterima.setText(String.valueOf(data.getDayoffApproved()));
                dashboard.mTxtCutiDitolak.setText(String.valueOf(data.getDayoffRejected()));
                dashboard.mTxtTotalLembur.setText(String.valueOf(data.getOvertime()));
                dashboard.mTxtLemburDiterima.setText(String.valueOf(data.getOvertimeApproved()));
                dashboard.mTxtLemburDitolak.setText(String.valueOf(data.getOvertimeRejected()));
                dashboard.mTxtTotalTelat.setText(String.valueOf(data.getLate()));
                dashboard.mTxtTotalTugas.setText(String.valueOf(data.getTask()));
                dashboard.mTxtTotalSurat.setText(String.valueOf(data.getReprimand()));
                // The insurance count is passed as the format argument of the title_asuransi_aktif
                // string.
                dashboard.txtInsurance.setText(getResources().getString(R.string.title_asuransi_aktif, data.getInsurance()));

                // Cleared and refilled in place; a missing list leaves the section empty.
                birthdays.clear();
                if (data.getBirthday() != null) {
                    birthdays.addAll(data.getBirthday());
                }
                dashboard.recyclerViewBirthaday.getAdapter().notifyDataSetChanged();
                coworkers.clear();
                if (data.getCoworker() != null) {
                    coworkers.addAll(data.getCoworker());
                }
                dashboard.recycleViewRekanKerja.getAdapter().notifyDataSetChanged();
                // An empty list shows its note, unless the section is switched off.
                dashboard.rlEmptyBirthday.setVisibility(birthdays.isEmpty() && dashboard.txtTitleBirthday.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
                dashboard.rlEmptyCoworker.setVisibility(coworkers.isEmpty() && dashboard.titleRekanKerja.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<ResponseDashboard> call, Throwable t) {
                dashboard.swiperefresh.setRefreshing(false);
                MDToast.makeText(HomeActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            }
        });
    }

    private void loadCountToday() {
        // The loading sign shows and both notices hide before the call, so only the outcome
        // decides which notice appears.
        attendance.loading.setVisibility(View.VISIBLE);
        attendance.textNoInternet.setVisibility(View.GONE);
        attendance.tvEmptyRvReport.setVisibility(View.GONE);
        service().getCountToday(token).enqueue(new Callback<ResponseCountToday>() {
            @Override
            public void onResponse(Call<ResponseCountToday> call, Response<ResponseCountToday> response) {
                attendance.loading.setVisibility(View.GONE);
                attendance.refreshCompany.setRefreshing(false);
                // Cleared before the answer is checked, so a failed answer empties the list and
                // shows the notice; onFailure does not clear it, and the last rows stay under the
                // notice.
                countToday.clear();
                if (!response.isSuccessful() || response.body() == null || response.body().getErrCode() != 0
                        || response.body().getData() == null) {
                    attendance.textNoInternet.setVisibility(View.VISIBLE);
                    attendance.rvReports.getAdapter().notifyDataSetChanged();
                    return;
                }
                DataCountToday data = response.body().getData();
                // With no employees no rows are added, and only the empty note shows.
                if (data.getTotalEmployee() == 0) {
                    attendance.tvEmptyRvReport.setVisibility(View.VISIBLE);
                } else {
                    // For example 40 employees with 35 present give "<total label>: 40" and
                    // "<present label>: 35" as the first two of the six rows.
                    countToday.add(getResources().getString(R.string.title_total) + ": " + data.getTotalEmployee());
                    countToday.add(getResources().getString(R.string.title_hadir) + ": " + data.getPresent());
                    countToday.add(getResources().getString(R.string.title_terlambat) + ": " + data.getLate());
                    countToday.add(getResources().getString(R.string.title_cuti) + ": " + data.getDayOff());
                    countToday.add(getResources().getString(R.string.title_tidak_hadir) + ": " + data.getAbsent());
                    countToday.add(getResources().getString(R.string.title_libur_kerja) + ": " + data.getOff());
                }
                attendance.rvReports.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<ResponseCountToday> call, Throwable t) {
                attendance.loading.setVisibility(View.GONE);
                attendance.refreshCompany.setRefreshing(false);
                attendance.textNoInternet.setVisibility(View.VISIBLE);
            }
        });
    }

    /** The working hours (or the day's note when there are none) and the first and last check. */
    private void showJadwal(JadwalHome jadwal) {
        // A missing schedule leaves all check-in texts and sliders as they were.
        if (jadwal == null) {
            return;
        }
        // With both working hours, "08:00:00" and "17:00:00" show as "08:00 - 17:00"; with either
        // one missing, the day's note is shown instead.
        String jadwalText = jadwal.getJamMasuk() != null && jadwal.getJamPulang() != null
                ? time(jadwal.getJamMasuk()) + " - " + time(jadwal.getJamPulang())
                : Validation.replaceNull(jadwal.getKeterangan());
        // A check not yet made shows as "--:--".
        String in = jadwal.getJamAbsenMasuk() != null ? time(jadwal.getJamAbsenMasuk()) : "--:--";
        String out = jadwal.getJamAbsenPulang() != null ? time(jadwal.getJamAbsenPulang()) : "--:--";
        // The home part and the check-in part show the same texts.
        for (TextView view : new TextView[]{txtJadwalJamKerja, checkin.txtJadwalJamKerja}) {
            view.setText(jadwalText);
        }
        txtJamAbsenIN.setText(in);
        checkin.txtJamAbsenIN.setText(in);
        txtJamAbsenOUT.setText(out);
        checkin.txtJamAbsenOUT.setText(out);
        // The sliders move only when both hours exist; otherwise they keep their last values.
        if (jadwal.getJamMasuk() != null && jadwal.getJamPulang() != null) {
            for (RangeSlider slider : new RangeSlider[]{rangeSlider, dashboard.rangeSlider}) {
                slider.setValues(hours(jadwal.getJamMasuk()), hours(jadwal.getJamPulang()));
            }
        }
    }

    /** "08:00:00" -> "08:00". */
    private static String time(String value) {
        // Values shorter than five characters, such as "8:00", are returned whole.
        return value.length() >= 5 ? value.substring(0, 5) : value;
    }

    /** "17:30:00" -> 17.5, for the sliders that run from 0 to 24. */
    private static float hours(String value) {
        // A value without a colon counts whole hours only, "08" giving 8; "24:15" gives 24.25,
        // capped to 24 so it stays within the sliders' range.
        String[] fields = value.split(":");
        return Math.min(24f, Integer.parseInt(fields[0]) + (fields.length > 1 ? Integer.parseInt(fields[1]) / 60f : 0f));
    }

    /**
     * Puts each count on its menu entry by the position MenuHomeList stored for it. The employee
     * menu stores only the asset and task positions; the others may still hold the manager menu's.
     */
    private void showCounter(CounterNotifHome counter) {
        // A null count leaves every badge unchanged.
        if (counter == null) {
            return;
        }
        // The asset and task badges are filled for both menus; the rest only for the manager.
        setCount(R.string.pref_index_asset, counter.getAsset());
        setCount(R.string.pref_index_task, counter.getTask());
        if (isManager) {
            setCount(R.string.pref_index_dayoff, counter.getDayoff());
            setCount(R.string.pref_index_loan, counter.getLoan());
            setCount(R.string.pref_index_reimbursement, counter.getReimbursement());
            setCount(R.string.pref_index_overtime, counter.getOvertime());
            setCount(R.string.pref_index_kontrak, counter.getKontrak());
            setCount(R.string.pref_index_request_attendance, counter.getAttendance());
            setCount(R.string.pref_index_insurance, counter.getInsurance());
            setCount(R.string.pref_index_change_profile, counter.getChangeProfile());
            setCount(R.string.pref_index_change_shift, counter.getChangeShift());
            // The null check turns a missing travel count into 0 before it is unboxed into
            // setCount's int parameter.
            setCount(R.string.pref_index_perjalanan_dinas, counter.getOfficialTravel() != null ? counter.getOfficialTravel() : 0);
        }
        // One refresh after all counts, so the grid redraws once.
        menuAdapter.notifyDataSetChanged();
    }

    private void setCount(int key, int count) {
        // AppConstants.PREF_IGNORED marks an entry that is not shown.
        int index = PreferenceManager.getDefaultSharedPreferences(this).getInt(getResources().getString(key), AppConstants.PREF_IGNORED);
        // Any position outside 0 to menus.size() - 1 is skipped, such as one left from a longer
        // menu or the ignored marker, so setCount never throws on a stale index.
        if (index >= 0 && index < menus.size()) {
            menus.get(index).setCount(count);
        }
    }
}
