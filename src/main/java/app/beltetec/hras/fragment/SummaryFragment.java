/*
 * Fetches a DataSummary for a stored employee id from a Retrofit endpoint and renders its counts,
 * currency amounts and minute totals into a scrolling panel of rows, each of which a boolean
 * preference can hide. onCreateView binds the views and applies those preferences,
 * onActivityCreated starts the first fetch through initRecyclerView, and a swipe refresh clears
 * the load marker and fetches again. fetchService shares state with its network callback through
 * fields: the existLoad marker list, the last dataSummary and the isAllow decision, which let a
 * later call redraw without a request. Access is decided per response from a server flag and from
 * comparing two stored employee ids.
 */
package app.beltetec.hras.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.DetailListAttendanceActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.SelectedDayoffActivity;
import app.beltetec.hras.SelectedOvertimeActivity;
import app.beltetec.hras.SelectedReimburseActivity;
import app.beltetec.hras.SelectedReprimandActivity;
import app.beltetec.hras.adapter.GeneralRuleAdapter;
import app.beltetec.hras.adapter.OrganizationRuleAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataEmployee;
import app.beltetec.hras.model.DataSummary;
import app.beltetec.hras.model.EmployeeInfoGeneralRule;
import app.beltetec.hras.model.EmployeeInfoOrganizationRule;
import app.beltetec.hras.model.ResponseDataGetSummary;

import com.google.gson.Gson;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.DecimalFormat;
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
 * Fragment whose panel stays hidden until a response grants access; failures and errors keep the
 * panel hidden and show an error toast instead.
 */
public class SummaryFragment extends Fragment {

    private RecyclerView recyclerViewGeneral, recyclerViewOrganization;
    private GeneralRuleAdapter GRAdapter;
    private OrganizationRuleAdapter ORAdapter;

    private ProgressBar loading;
    private LinearLayout mLayoutCuti, mLayoutCutix, mLayoutWarning, mLayoutOvertime, mLayoutClaim;
    private TextView txtCuti, txtSP, txtLembur, txtKlaim, txtLoan, txtPayout, txtSisa, txtTelat,
            txtLemburTotal, txtTelatTotal;
    private SwipeRefreshLayout swiperefresh;
    private TextView lblGeneralRule,lblOrgRule;

    private List<EmployeeInfoGeneralRule> dataListGR = new ArrayList<>();
    private List<EmployeeInfoOrganizationRule> dataListOR = new ArrayList<>();

    /**
     * Used only as a flag: it is non-empty once a load has finished, whether access was granted or
     * denied. fetchService then redraws from the cached fields instead of calling the server, and
     * onRefresh empties it to force a new request.
     */
    private List<String> existLoad = new ArrayList<String>();

    /**
     * Starts as an empty DataSummary and is replaced only when a granted response arrives, so the
     * cached redraw path shows the last granted data.
     */
    private DataSummary dataSummary = new DataSummary();

    private TextView textNoInternet;
    private ImageView imgWarning;
    private ScrollView sv1;
    /**
     * Both ids are read from preferences just before the request and compared in the callback;
     * equal ids grant access whatever the server's view flag says.
     */
    private String EmployeeID1, EmployeeID2;
    /**
     * Result of the last access decision, kept so the cached redraw path can choose between the
     * data panel and the no-permission message without a new request.
     */
    private boolean isAllow = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound here and the main scroll panel is hidden until fetchService has data to
        // show.
        View v = inflater.inflate(R.layout.fragment_summary, container, false);

        txtLemburTotal = (TextView) v.findViewById(R.id.txtLemburTotal);
        txtTelatTotal = (TextView) v.findViewById(R.id.txtTelatTotal);

        txtCuti = (TextView) v.findViewById(R.id.txtCuti);
        txtSP = (TextView) v.findViewById(R.id.txtSP);
        txtLembur = (TextView) v.findViewById(R.id.txtLembur);
        txtKlaim = (TextView) v.findViewById(R.id.txtKlaim);
        txtLoan = (TextView) v.findViewById(R.id.txtLoan);
        txtPayout = (TextView) v.findViewById(R.id.txtPayout);
        txtSisa = (TextView) v.findViewById(R.id.txtSisa);
        txtTelat = (TextView) v.findViewById(R.id.txtTelat);
        imgWarning = (ImageView) v.findViewById(R.id.imgWarning);
        // Hidden by default; only the no-permission branches make this image visible.
        imgWarning.setVisibility(View.GONE);

        mLayoutCuti = (LinearLayout) v.findViewById(R.id.mLayoutCuti);

        // Every menu preference here defaults to true, so a key that was never written leaves its
        // row visible.
        Boolean isView = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean
                (getActivity().getResources().getString(R.string.pref_menu_attendance), true);

        if (!isView) {
            mLayoutCuti.setVisibility(View.GONE);
        }

        mLayoutCuti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three values default to an empty string; the id must parse as a long for
                // Long.valueOf below to succeed.
                String EmployeeID = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_attendance_id), "");
                String FirstName = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_attendance_firstname), "");
                String LastName = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_attendance_lastname), "");
                // The employee built from the attendance preferences is passed to the detail
                // screen as Gson JSON under the "detail" extra.
                DataEmployee dataEmployee = new DataEmployee(Long.valueOf(EmployeeID), FirstName, LastName);

                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the flag is already readable when the started activity reads
                // preferences.
                editor.putString(
                        getResources().getString(R.string.pref_dayoff_flag), "1"
                ).apply();

                Intent detailAttendance = new Intent(getContext(), DetailListAttendanceActivity.class);
                detailAttendance.putExtra("detail", new Gson().toJson(dataEmployee));
                startActivity(detailAttendance);
            }
        });

        mLayoutCutix = (LinearLayout) v.findViewById(R.id.mLayoutCutix);

        View vwDayoff = v.findViewById(R.id.vwDayoff);

        Boolean isDayoff = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean
                (getActivity().getResources().getString(R.string.pref_menu_dayoff), true);


        // The row and its separator view are hidden together; the same pattern repeats for the
        // warning, overtime, reimbursement and loan rows.
        if (!isDayoff) {
            mLayoutCutix.setVisibility(View.GONE);
            vwDayoff.setVisibility(View.GONE);
        }

        mLayoutCutix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent listCuti = new Intent(getContext(), SelectedDayoffActivity.class);
                startActivity(listCuti);
            }
        });

        mLayoutWarning = (LinearLayout) v.findViewById(R.id.mLayoutWarning);

        View vwWarning = v.findViewById(R.id.vwWarningLetter);

        Boolean isWarning = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean
                (getActivity().getResources().getString(R.string.pref_menu_warning_letter), true);

        if (!isWarning) {
            mLayoutWarning.setVisibility(View.GONE);
            vwWarning.setVisibility(View.GONE);
        }

        // Each of these rows starts its activity with no extras, unlike the attendance row above.
        mLayoutWarning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent listWarning = new Intent(getContext(), SelectedReprimandActivity.class);
                startActivity(listWarning);
            }
        });

        mLayoutOvertime = (LinearLayout) v.findViewById(R.id.mLayoutOvertime);

        View vwOvertime = v.findViewById(R.id.vwWOvertime);

        Boolean isOvertime = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean
                (getActivity().getResources().getString(R.string.pref_menu_overtime), true);

        if (!isOvertime) {
            mLayoutOvertime.setVisibility(View.GONE);
            vwOvertime.setVisibility(View.GONE);
        }

        mLayoutOvertime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent listOvertime = new Intent(getContext(), SelectedOvertimeActivity.class);
                startActivity(listOvertime);
            }
        });

        mLayoutClaim = (LinearLayout) v.findViewById(R.id.mLayoutClaim);

        View vwClaim = v.findViewById(R.id.vwReimbursement);

        Boolean isClaim = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean
                (getActivity().getResources().getString(R.string.pref_menu_reimbursement), true);

        if (!isClaim) {
            mLayoutClaim.setVisibility(View.GONE);
            vwClaim.setVisibility(View.GONE);
        }

        mLayoutClaim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent listClaim = new Intent(getContext(), SelectedReimburseActivity.class);
                startActivity(listClaim);
            }
        });

        // This row is only shown or hidden; no click listener is set on it here.
        LinearLayout mLayoutPinjaman = (LinearLayout) v.findViewById(R.id.mLayoutPinjaman);

        View vwLoan = v.findViewById(R.id.vwLoan);

        Boolean isLoan = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean
                (getActivity().getResources().getString(R.string.pref_menu_loan), true);

        if (!isLoan) {
            mLayoutPinjaman.setVisibility(View.GONE);
            vwLoan.setVisibility(View.GONE);
        }

        textNoInternet = (TextView) v.findViewById(R.id.textNoInternet);
        sv1 = (ScrollView) v.findViewById(R.id.mLayoutMain);
        // Stays hidden until a granted response or a cached redraw makes it visible.
        sv1.setVisibility(View.GONE);

        loading = (ProgressBar) v.findViewById(R.id.loading);
        swiperefresh = (SwipeRefreshLayout) v.findViewById(R.id.swiperefresh);

        // MULTIPLY blends the spinner's indeterminate drawable with the primary colour.
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary),
                android.graphics.PorterDuff.Mode.MULTIPLY);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so every view field used by fetchService is already bound.
        initRecyclerView();

    }

    /**
     * Sets up swipe-to-refresh and then starts the first fetch; no RecyclerView or adapter work
     * happens here.
     */
    private void initRecyclerView() {
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe indicator is stopped at once and the separate ProgressBar shows
                // progress instead, while the panel is hidden until the new result arrives.
                swiperefresh.setRefreshing(false);
                loading.setVisibility(View.VISIBLE);
                sv1.setVisibility(View.GONE);
                // Clearing the marker is what makes the following fetchService call go to the
                // server rather than redraw cached data.
                existLoad.clear();
                fetchService();
            }
        });
        fetchService();
    }

    public static Fragment newInstance() {
        return new SummaryFragment();
    }

    public void fetchService() {

        try {

            // Skips all work when the fragment is detached, since every branch below needs
            // resources and an activity.
            if (getActivity() != null && isAdded()) {
                // Data was already loaded once: redraw it from the cached summary
                if (existLoad.size() > 0) {
                    if (isAdded()) {
                        if (isAllow) {
                            sv1.setVisibility(View.VISIBLE);
                            loading.setVisibility(View.GONE);
                            textNoInternet.setVisibility(View.GONE);
                            imgWarning.setVisibility(View.GONE);

                            // Groups thousands with the default locale's separator and drops
                            // fractions, e.g. 1500000 becomes "1,500,000".
                            DecimalFormat formatter = new DecimalFormat("#,###,###");

                            txtSP.setText(getResources().getString(R.string.title_total) + " " + dataSummary.getReprimand().toString());
                            txtCuti.setText(getResources().getString(R.string.title_total) + " " + dataSummary.getDayOffs().toString() + " hari");
                            txtKlaim.setText(getResources().getString(R.string.title_total) + " " + getResources().getString(R.string.title_rp) + " " + formatter.format(dataSummary.getReimbursement()));
                            txtLoan.setText(getResources().getString(R.string.title_rp) + " " + formatter.format(dataSummary.getLoan()));
                            txtPayout.setText(getResources().getString(R.string.title_rp) + " " + formatter.format(dataSummary.getPayout()));
                            // Remaining balance is loan minus payout, e.g. 5000000 - 1250000
                            // formats as "3,750,000"; a payout above the loan gives a negative
                            // value.
                            txtSisa.setText(getResources().getString(R.string.title_rp) + " " + formatter.format(dataSummary.getLoan().doubleValue() - dataSummary.getPayout().doubleValue()));

                            // Overtime is in minutes, split into whole hours and leftover minutes:
                            // 135 gives 135 / 60 = 2.25, truncated to 2 hours, and 135 % 60 = 15
                            // minutes.
                            Double hrsLembur = Double.parseDouble(dataSummary.getOvertime().toString()) / 60;
                            Double mntsLembur = Double.parseDouble(dataSummary.getOvertime().toString()) % 60;
                            Double mntsTotal = Double.parseDouble(dataSummary.getOvertime().toString());

                            int jamLembur = hrsLembur.intValue();
                            int menitLembur = mntsLembur.intValue();
                            int menitTotal = mntsTotal.intValue();

                            txtLembur.setText(jamLembur + " " + getResources().getString(R.string.title_jam)
                                    + " " + menitLembur + " " + getResources().getString(R.string.title_menit));
                            txtLemburTotal.setText(getResources().getString(R.string.title_total)
                                    + " " + menitTotal + " " + getResources().getString(R.string.title_menit));

                            // A null or false showLate clears both late rows, so stale lateness
                            // text from an earlier load never stays on screen.
                            if (dataSummary.getShowLate() != null) {
                                if (dataSummary.getShowLate()) {
                                    Double hrsLate = dataSummary.getLate() / 60;
                                    Double mntsLate = dataSummary.getLate() % 60;
                                    Double mntsTotalLate = dataSummary.getLate();

                                    int jamTelat = hrsLate.intValue();
                                    int menitTelat = mntsLate.intValue();
                                    int menitTotalLate = mntsTotalLate.intValue();

                                    txtTelat.setText(jamTelat + " " + getResources().getString(R.string.title_jam)
                                            + " " + menitTelat + " " + getResources().getString(R.string.title_menit));
                                    txtTelatTotal.setText(getResources().getString(R.string.title_total)
                                            + " " + menitTotalLate + " " + getResources().getString(R.string.title_menit));

                                } else {
                                    txtTelat.setText("");
                                    txtTelatTotal.setText("");
                                }
                            } else {
                                txtTelat.setText("");
                                txtTelatTotal.setText("");
                            }
                        } else {
                            // Denied access: only the spinner is hidden and the no-permission
                            // message and icon are shown, while the data panel stays hidden.
                            if (isAdded()) {
                                loading.setVisibility(View.GONE);
                                existLoad.add("Reload");
                                textNoInternet.setVisibility(View.VISIBLE);
                                textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
                                imgWarning.setVisibility(View.VISIBLE);
                                imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_permission));
                            }
                        }
                    }
                } else {
                    // First load or refresh: stale messages are hidden before the request is sent.
                    textNoInternet.setVisibility(View.GONE);
                    imgWarning.setVisibility(View.GONE);
                    try {
                        // The token defaults to an empty string and is passed as the first
                        // argument of getSummaryEmployee.
                        String Token = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token), "");

                        EmployeeID1 = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_employeeid), "");

                        Map<String, String> postData = new HashMap<String, String>();
                        // The employee whose summary is requested comes from the
                        // pref_employeeid_view value, which is also stored in EmployeeID2 for the
                        // access check.
                        postData.put("employeeId", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_employeeid_view), ""));

                        EmployeeID2 = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_employeeid_view), "");

                        // A new client and Retrofit instance are built on each fetch, with
                        // connect, read and write timeouts all set to AppConstants.TIMEOUT_REQUEST
                        // seconds.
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

                        RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);

                        Call<ResponseDataGetSummary> call = service.getSummaryEmployee(Token,
                                postData);
                        // On Android, Retrofit delivers these callbacks on the main thread, so the
                        // views can be updated directly; the fragment may have been detached by
                        // then, hence the isAdded checks.
                        call.enqueue(new Callback<ResponseDataGetSummary>() {
                            @Override
                            public void onResponse(Call<ResponseDataGetSummary> call, Response<ResponseDataGetSummary> response) {

                                // isSuccessful covers HTTP 2xx only; other codes go to the error
                                // toast in the else branch.
                                if (response.isSuccessful()) {
                                    // The body also carries an error code, and only 0 is treated
                                    // as success; any other value shows an error toast.
                                    if (response.body().getErrCode() == 0) {
                                        // Access is granted unless the server explicitly denies profile viewing,
                                        // and always granted for the user's own summary
                                        isAllow = false;
                                        if (response.body().getData().getViewProfile() != null) {
                                            if (response.body().getData().getViewProfile()) {
                                                isAllow = true;
                                            }
                                        } else {
                                            isAllow = true;
                                        }

                                        // Example: if both stored ids are "42", access is granted
                                        // even when the server sends viewProfile false.
                                        if (EmployeeID1.equals(EmployeeID2)) {
                                            isAllow = true;
                                        }

                                        if (isAdded()) {
                                            if (isAllow) {
                                                sv1.setVisibility(View.VISIBLE);

                                                // The data is cached only on the granted path, so a
                                                // denied response leaves the previous summary in
                                                // place for later redraws.
                                                dataSummary = response.body().getData();
                                                DecimalFormat formatter = new DecimalFormat("#,###,###");

                                                txtSP.setText(getResources().getString(R.string.title_total) + " " + dataSummary.getReprimand().toString());
                                                // Unlike the cached path, the day unit here comes
                                                // from a string resource.
                                                txtCuti.setText(getResources().getString(R.string.title_total) + " " + dataSummary.getDayOffs().toString() + " " + getActivity().getResources().getString(R.string.title_hari));
                                                txtKlaim.setText(getResources().getString(R.string.title_total) + " " + getResources().getString(R.string.title_rp) + " " + formatter.format(dataSummary.getReimbursement()));
                                                txtLoan.setText(getResources().getString(R.string.title_rp) + " " + formatter.format(dataSummary.getLoan()));
                                                txtPayout.setText(getResources().getString(R.string.title_rp) + " " + formatter.format(dataSummary.getPayout()));
                                                txtSisa.setText(getResources().getString(R.string.title_rp) + " " + formatter.format(dataSummary.getLoan().doubleValue() - dataSummary.getPayout().doubleValue()));

                                                Double hrsLembur = Double.parseDouble(dataSummary.getOvertime().toString()) / 60;
                                                Double mntsLembur = Double.parseDouble(dataSummary.getOvertime().toString()) % 60;
                                                Double mntsTotal = Double.parseDouble(dataSummary.getOvertime().toString());

                                                int jamLembur = hrsLembur.intValue();
                                                int menitLembur = mntsLembur.intValue();
                                                int menitTotal = mntsTotal.intValue();

                                                txtLembur.setText(jamLembur + " " + getResources().getString(R.string.title_jam)
                                                        + " " + menitLembur + " " + getResources().getString(R.string.title_menit));
                                                // On this path the total minutes go through the
                                                // grouping formatter, e.g. 1500 shows as "1,500";
                                                // the cached redraw prints them unformatted.
                                                txtLemburTotal.setText(getResources().getString(R.string.title_total) + " "
                                                        + formatter.format(menitTotal) + " "
                                                        + getResources().getString(R.string.title_menit));

                                                // The late rows are written only when showLate is
                                                // true. Otherwise they are cleared here.
                                                if (response.body().getData().getShowLate() != null) {
                                                    if (response.body().getData().getShowLate()) {

                                                        Double hrsLate = dataSummary.getLate() / 60;
                                                        Double mntsLate = dataSummary.getLate() % 60;
                                                        Double mntsTotalLate = dataSummary.getLate();

                                                        int jamTelat = hrsLate.intValue();
                                                        int menitTelat = mntsLate.intValue();
                                                        int menitTotalLate = mntsTotalLate.intValue();

                                                        txtTelat.setText(jamTelat + " " + getResources().getString(R.string.title_jam)
                                                                + " " + menitTelat + " " + getResources().getString(R.string.title_menit));
                                                        txtTelatTotal.setText(getResources().getString(R.string.title_total) + " "
                                                                + formatter.format(menitTotalLate) + " "
                                                                + getResources().getString(R.string.title_menit));
                                                    } else {
                                                        txtTelat.setText("");
                                                        txtTelatTotal.setText("");
                                                    }
                                                } else {
                                                    txtTelat.setText("");
                                                    txtTelatTotal.setText("");
                                                }

                                                // Marking the load as done means a later
                                                // fetchService call, such as after the view is
                                                // recreated, redraws from cache instead of
                                                // requesting again.
                                                existLoad.add("Reload");
                                            } else {
                                                if (isAdded()) {
                                                    loading.setVisibility(View.GONE);
                                                    // A denied result is also marked as loaded, so a
                                                    // cached redraw repeats the denial without asking
                                                    // the server.
                                                    existLoad.add("Reload");
                                                    textNoInternet.setVisibility(View.VISIBLE);
                                                    textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
                                                    imgWarning.setVisibility(View.VISIBLE);
                                                    imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_permission));
                                                }
                                            }
                                        }
                                    } else {
                                        if (isAdded()) {
                                            MDToast mdToast1 = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                            mdToast1.show();
                                        }
                                    }
                                    // Runs after both error-code outcomes, so the spinner is
                                    // hidden whether the body reported success or failure.
                                    loading.setVisibility(View.GONE);
                                } else {
                                    // Non-2xx response: the panel stays hidden and only a toast
                                    // and a log line report it.
                                    if (isAdded()) {
                                        MDToast mdToast1 = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                        mdToast1.show();
                                        loading.setVisibility(View.GONE);
                                        Log.v("DoneFragment", "tidak sukses");
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseDataGetSummary> call, Throwable t) {
                                if (isAdded()) {
                                    Log.v("DoneFragment", "on failure");
                                    loading.setVisibility(View.GONE);
                                    // Errors from showing the toast are swallowed so the failure
                                    // callback cannot throw.
                                    try {
                                        MDToast mdToast1 = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                        mdToast1.show();
                                    } catch (Exception exception) {

                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        // Catches errors raised while building the request, such as missing
                        // resources; the spinner is hidden and an error toast shown.
                        if (isAdded()) {
                            Log.v("DoneFragment", "masuk catch");
                            if (isAdded()) loading.setVisibility(View.GONE);

                            MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();
                        }
                    }
                }
            }
        } catch (Exception error) {
            // Outer guard for the cached redraw path as well, e.g. when a cached getter returns
            // null and toString or doubleValue throws.
            if (isAdded()) {
                loading.setVisibility(View.GONE);
                MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();
            }
        }
    }

}
