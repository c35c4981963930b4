/*
 * Shows, for the employee id stored under pref_employeeid_view, how many rules are allowed and not
 * allowed in four groups (general, organization, employee, web), and opens a separate activity for
 * each group when its card is tapped. onCreateView binds the views and keeps the content hidden,
 * then onActivityCreated wires the taps and calls fetchService. fetchService either redraws from
 * the result it cached earlier or requests the summary through Retrofit, decides whether the
 * viewer may see it, and caches that decision in isAllow, dataSummaryInfo and existLoad. onStart
 * blanks the stored rule-search filters each time the fragment starts.
 */
package app.beltetec.hras.fragment;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.EmployeeRoleActivity;
import app.beltetec.hras.GeneralRoleActivity;
import app.beltetec.hras.OrganizationRoleActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.WebRoleActivity;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataSummaryInfo;
import app.beltetec.hras.model.ResponseSummaryInfo;
import app.beltetec.hras.util.BitmapImage;
import app.beltetec.hras.util.GeneralUtil;

import com.valdesekamdem.library.mdtoast.MDToast;

import de.hdodenhof.circleimageview.CircleImageView;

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

public class RuleEmployeFragment extends Fragment {

    /**
     * Scroll container that holds the four group cards; it stays GONE until a summary the viewer
     * is allowed to see has been shown.
     */
    private ScrollView sv1;
    private ProgressBar loading;
    private TextView textNoInternet;
    private SwipeRefreshLayout swiperefresh;
    private ConstraintLayout clGeneralRole, clOrganizationRole,
            clEmployeeRole, clWebRole;
    private TextView txtGeneralRoleAllowed, txtGeneralROleNotAllowed,
        txtOrganizationRoleAllowed, txtOrganizationRoleNotAllowed,
            txtEmployeeRoleAllowed, txtEmployeeRoleNotAllowed,
                txtWebRoleAllowed, txtWebRoleNotAllowed;
    private CircleImageView imgBgWebAdminRole, imgBgGeneralRule,
            imgBgDepartmentRule, imgBgEmployeeRole;
    /**
     * Summary kept from the last allowed response, so later fetchService calls can redraw it
     * without a new request; it is only read when isAllow is true.
     */
    private DataSummaryInfo dataSummaryInfo;
    /**
     * Acts as a loaded flag: "Reload" is added after each response that carries data, whether
     * access was granted or refused. A non-empty list makes fetchService reuse the cached outcome
     * instead of calling the server.
     */
    private List<String> existLoad = new ArrayList<>();
    /**
     * Ids read from the pref_employeeid and pref_employeeid_view preferences; when they match, the
     * summary is shown whatever the server says about viewProfile.
     */
    private String EmployeeID1, EmployeeID2;
    /**
     * Access decision taken from the last response; it is only set to true in the shown code, and
     * the cached branch of fetchService uses it to choose between the counts and the no-access
     * message.
     */
    private boolean isAllow = false;
    private ImageView imgWarning;

    public RuleEmployeFragment() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup parent, final Bundle savedInstanceState) {
        // Inflated with attachToRoot false, as the fragment manager attaches the returned view
        // itself.
        View v = inflater.inflate(R.layout.summary_rule_fragment, parent, false);

        sv1 = (ScrollView) v.findViewById(R.id.sv1);
        // Hidden at first so that only the spinner shows while the summary loads.
        sv1.setVisibility(View.GONE);
        loading = (ProgressBar)v.findViewById(R.id.loading);
        clGeneralRole = (ConstraintLayout)v.findViewById(R.id.clGeneralRole);
        clOrganizationRole = (ConstraintLayout)v.findViewById(R.id.clOrganizationRole);
        clEmployeeRole = (ConstraintLayout)v.findViewById(R.id.clEmployeeRole);
        clWebRole = (ConstraintLayout)v.findViewById(R.id.clWebRole);
        txtGeneralRoleAllowed = (TextView)v.findViewById(R.id.txtGeneralRoleAllowed);
        txtGeneralROleNotAllowed= (TextView)v.findViewById(R.id.txtGeneralROleNotAllowed);
        txtOrganizationRoleAllowed = (TextView)v.findViewById(R.id.txtOrganizationRoleAllowed);
        txtOrganizationRoleNotAllowed = (TextView)v.findViewById(R.id.txtOrganizationRoleNotAllowed);
        txtEmployeeRoleAllowed = (TextView)v.findViewById(R.id.txtEmployeeRoleAllowed);
        txtEmployeeRoleNotAllowed = (TextView)v.findViewById(R.id.txtEmployeeRoleNotAllowed);
        txtWebRoleAllowed = (TextView)v.findViewById(R.id.txtWebRoleAllowed);
        txtWebRoleNotAllowed = (TextView)v.findViewById(R.id.txtWebRoleNotAllowed);
        imgBgWebAdminRole = (CircleImageView) v.findViewById(R.id.imgBgWebAdminRole);
        imgBgGeneralRule = (CircleImageView) v.findViewById(R.id.imgBgGeneralRule);
        imgBgDepartmentRule = (CircleImageView) v.findViewById(R.id.imgBgDepartmentRule);
        imgBgEmployeeRole = (CircleImageView) v.findViewById(R.id.imgBgEmployeeRole);
        textNoInternet = (TextView)v.findViewById(R.id.textNoInternet);
        imgWarning = (ImageView)v.findViewById(R.id.imgWarning);
        // The warning icon only appears when access is refused.
        imgWarning.setVisibility(View.GONE);

        // Each card's avatar is drawn from the group's title string and the result of
        // GeneralUtil.SplitName on that title with 2, at 200 by 200.
        imgBgGeneralRule.setImageDrawable(BitmapImage.AvatarImage(
                getResources().getString(R.string.title_peraturan_umum), GeneralUtil.SplitName(getResources().getString(R.string.title_peraturan_umum), 2), 200, 200));
        imgBgDepartmentRule.setImageDrawable(BitmapImage.AvatarImage(
                getResources().getString(R.string.title_peraturan_organisasi), GeneralUtil.SplitName(getResources().getString(R.string.title_peraturan_organisasi), 2), 200, 200));
        imgBgEmployeeRole.setImageDrawable(BitmapImage.AvatarImage(
                getResources().getString(R.string.title_peraturan_pegawai), GeneralUtil.SplitName(getResources().getString(R.string.title_peraturan_pegawai), 2), 200, 200));
        imgBgWebAdminRole.setImageDrawable(BitmapImage.AvatarImage(
                getResources().getString(R.string.title_peraturan_web), GeneralUtil.SplitName(getResources().getString(R.string.title_peraturan_web), 2), 200, 200));

        // MULTIPLY tints the spinner's indeterminate drawable with colorPrimary.
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        return v;
    }

    /**
     * Listeners are wired here rather than in onCreateView; the view fields they use were already
     * bound there, so onCreateView must run first.
     */
    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Each card starts its own activity with no extras, so the target screen gets nothing from
        // this fragment.
        clGeneralRole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent watchIntent = new Intent(getActivity(), GeneralRoleActivity.class);
                startActivity(watchIntent);
            }
        });

        clOrganizationRole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent watchIntent = new Intent(getActivity(), OrganizationRoleActivity.class);
                startActivity(watchIntent);
            }
        });

        clEmployeeRole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent watchIntent = new Intent(getActivity(), EmployeeRoleActivity.class);
                startActivity(watchIntent);
            }
        });

        clWebRole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent watchIntent = new Intent(getActivity(), WebRoleActivity.class);
                startActivity(watchIntent);
            }
        });

        // Starts the first load once the host activity exists, because fetchService needs
        // getActivity() and preferences from it.
        initRecyclerView();
    }

    /**
     * Only delegates to fetchService.
     */
    private void initRecyclerView() {
        fetchService();
    }

    /**
     * Factory with no arguments; the fragment reads all its inputs from default shared
     * preferences.
     */
    public static Fragment newInstance() {
        return new RuleEmployeFragment();
    }

    /**
     * Entry point for loading; safe to call again, since a second call after a successful response
     * only redraws the cached outcome.
     */
    public void fetchService(){
        try{
            // Leaves everything as it is when the fragment is not attached, since getResources and
            // the preferences need a host activity.
            if(getActivity() != null && isAdded()){
                // A cached outcome exists, so the UI is rebuilt from isAllow and dataSummaryInfo
                // without any network call.
                if(existLoad.size() > 0){
                    if(isAdded()){
                        if(isAllow){
                            //ada hak akses
                            sv1.setVisibility(View.VISIBLE);
                            loading.setVisibility(View.GONE);

                            txtGeneralRoleAllowed.setText(String.valueOf(dataSummaryInfo.getGeneralRulesAllowed()));
                            txtGeneralROleNotAllowed.setText(String.valueOf(dataSummaryInfo.getGeneralRulesNotAllowed()));
                            txtOrganizationRoleAllowed.setText(String.valueOf(dataSummaryInfo.getOrganizarionRulesAllowed()));
                            txtOrganizationRoleNotAllowed.setText(String.valueOf(dataSummaryInfo.getOrganizarionRulesNotAllowed()));
                            txtEmployeeRoleAllowed.setText(String.valueOf(dataSummaryInfo.getEmployeeRulesAllowed()));
                            txtEmployeeRoleNotAllowed.setText(String.valueOf(dataSummaryInfo.getEmployeeRulesNotAllowed()));
                            txtWebRoleAllowed.setText(String.valueOf(dataSummaryInfo.getWebRulesAllowed()));
                            txtWebRoleNotAllowed.setText(String.valueOf(dataSummaryInfo.getWebRulesNotAllowed()));
                        } else {
                            // The refused case reuses the same message and icon as the network
                            // branch below.
                            if(isAdded()){
                                loading.setVisibility(View.GONE);
                                textNoInternet.setVisibility(View.VISIBLE);
                                textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
                                imgWarning.setVisibility(View.VISIBLE);
                                imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_permission));
                            }
                        }
                    }
                } else {
                    try{
                        // Token is read as stored, with an empty string when absent, and passed as
                        // the first argument of getEmployeeSummaryInfo.
                        String token = PreferenceManager.getDefaultSharedPreferences(getActivity())
                                .getString(getResources().getString(R.string.pref_token), "");
                        EmployeeID1 = PreferenceManager.getDefaultSharedPreferences(getContext())
                                .getString(getResources().getString(R.string.pref_employeeid), "");
                        Map<String, String> data = new HashMap<>();
                        // The request body has a single key, employeeId, holding the
                        // pref_employeeid_view value; the same value is kept in EmployeeID2 for
                        // the ownership check.
                        data.put("employeeId", PreferenceManager.getDefaultSharedPreferences(getContext())
                                .getString(getResources().getString(R.string.pref_employeeid_view), ""));

                        EmployeeID2 = PreferenceManager.getDefaultSharedPreferences(getContext())
                                .getString(getResources().getString(R.string.pref_employeeid_view), "");

                        // A new client is built on every uncached call, with connect, read and
                        // write timeouts each set to AppConstants.TIMEOUT_REQUEST seconds.
                        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                                .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                                .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                                .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                                .build();

                        // The base address comes from the base_url string resource, and Gson turns
                        // the JSON reply into ResponseSummaryInfo.
                        Retrofit retrofit = new Retrofit.Builder()
                                .baseUrl(getResources().getString(R.string.base_url))
                                .client(okHttpClient)
                                .addConverterFactory(GsonConverterFactory.create())
                                .build();

                        RegisterAPIInterface service = retrofit.create(RegisterAPIInterface.class);
                        Call<ResponseSummaryInfo> userCall = service.getEmployeeSummaryInfo(token, data);
                        // enqueue runs the request in the background and returns at once; the
                        // callbacks run later, when the fragment may already be detached, hence
                        // the isAdded checks inside them.
                        userCall.enqueue(new Callback<ResponseSummaryInfo>() {
                            @Override
                            public void onResponse(Call<ResponseSummaryInfo> call, Response<ResponseSummaryInfo> response) {
                                // isSuccessful is true only for HTTP 2xx; any other status falls
                                // to the error toast below.
                                if (response.isSuccessful()) {
                                    // With no data only the spinner is hidden: sv1 stays GONE and
                                    // existLoad stays empty, so the next fetchService call asks
                                    // the server again.
                                    if (response.body().getData() == null) {
                                        loading.setVisibility(View.GONE);
                                        return;
                                    }
                                    // A missing viewProfile counts as permission; only an explicit
                                    // false leaves isAllow unchanged.
                                    if(response.body().getData().getViewProfile() != null){
                                        if(response.body().getData().getViewProfile()){
                                            isAllow = true;
                                        }
                                    } else {
                                        isAllow = true;
                                    }

                                    // Owner override: with "12" under both pref_employeeid and
                                    // pref_employeeid_view, the summary is shown even when
                                    // viewProfile is false.
                                    if(EmployeeID1.equals(EmployeeID2)){
                                        isAllow = true;
                                    }

                                    if(isAdded()){
                                        if(isAllow){
                                            // Cached before the counts are drawn, so a later
                                            // cached fetchService call can redraw the same
                                            // numbers.
                                            dataSummaryInfo = response.body().getData();
                                            existLoad.add("Reload");
                                            loading.setVisibility(View.GONE);
                                            sv1.setVisibility(View.VISIBLE);

                                            // Each count is turned into text with String.valueOf
                                            // before it is set.
                                            txtGeneralRoleAllowed.setText(String.valueOf(response.body().getData().getGeneralRulesAllowed()));
                                            txtGeneralROleNotAllowed.setText(String.valueOf(response.body().getData().getGeneralRulesNotAllowed()));
                                            txtOrganizationRoleAllowed.setText(String.valueOf(response.body().getData().getOrganizarionRulesAllowed()));
                                            txtOrganizationRoleNotAllowed.setText(String.valueOf(response.body().getData().getOrganizarionRulesNotAllowed()));
                                            txtEmployeeRoleAllowed.setText(String.valueOf(response.body().getData().getEmployeeRulesAllowed()));
                                            txtEmployeeRoleNotAllowed.setText(String.valueOf(response.body().getData().getEmployeeRulesNotAllowed()));
                                            txtWebRoleAllowed.setText(String.valueOf(response.body().getData().getWebRulesAllowed()));
                                            txtWebRoleNotAllowed.setText(String.valueOf(response.body().getData().getWebRulesNotAllowed()));
                                        } else {
                                            if(isAdded()){
                                                // A refusal is cached too, so later calls show the
                                                // message again without contacting the server.
                                                existLoad.add("Reload");
                                                loading.setVisibility(View.GONE);
                                                textNoInternet.setVisibility(View.VISIBLE);
                                                textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
                                                imgWarning.setVisibility(View.VISIBLE);
                                                imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_permission));
                                            }
                                        }
                                    }
                                } else {
                                    // A non-2xx reply leaves existLoad empty, so another
                                    // fetchService call will retry the request.
                                    if(isAdded()){
                                        MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                        loading.setVisibility(View.GONE);
                                        Log.v("DoneFragment", "tidak sukses");
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseSummaryInfo> call, Throwable t) {
                                // Network or parsing failure: the spinner is hidden and an error
                                // toast shown, and nothing is cached.
                                if(isAdded()){
                                    Log.v("DoneFragment", "on failure");
                                    loading.setVisibility(View.GONE);
                                    try{
                                        MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                    } catch (Exception e){

                                    }
                                }
                            }
                        });
                    } catch (Exception e){
                        // Reached when building or sending the request throws before any callback;
                        // the spinner is hidden and the same error toast is shown.
                        if(isAdded()){
                            Log.v("DoneFragment", "masuk catch");
                            if(isAdded()){
                                loading.setVisibility(View.GONE);
                            }
                            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                    }
                }
            }
        }catch (Exception e){

        }
    }

    /**
     * Runs on every start, including return from one of the group activities, resetting the
     * rule-search preferences: both name fields become empty and both id fields become "0".
     */
    @Override
    public void onStart() {
        super.onStart();

        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                .putString(getResources().getString(R.string.pref_dayoff_search_nama_rule), "")
                .putString(getResources().getString(R.string.pref_dayoff_search_idCompany_rule), "0")
                .putString(getResources().getString(R.string.pref_dayoff_search_idOrganization_rule), "0")
                .putString(getResources().getString(R.string.pref_dayoff_search_namaCompany_rule), "")
                .putString(getResources().getString(R.string.pref_dayoff_search_namaOrganization_rule), "")
                .apply();
    }
}
