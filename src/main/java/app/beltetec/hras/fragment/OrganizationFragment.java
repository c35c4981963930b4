/*
 * Shows an employee's organisation card (level, position, organisation, company and an avatar)
 * plus a count of people in the organisation chart, and offers buttons that open the holiday,
 * Mutasi, work-location and structure screens. onCreateView binds the views, wires the buttons and
 * starts the chart-count request in getDataOrg. onActivityCreated then reaches fetchService
 * through initRecyclerView. The first call to fetchService requests employee info. Later calls on
 * the same fragment instance redraw from the cached dataListAll, using existLoad as a "loaded"
 * flag and isAllow as a permission flag. Both requests read the access token and the viewed
 * employee id from default shared preferences.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.ListHolidayActivity;
import app.beltetec.hras.ListLokasiKerjaActivity;
import app.beltetec.hras.MutasiActivity;
import app.beltetec.hras.OrganizationStructureViewActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.EmployeeChartData;
import app.beltetec.hras.model.EmployeeInfoData;
import app.beltetec.hras.model.ResponseChartInfo;
import app.beltetec.hras.model.ResponseDataDetailEmployeeInfo;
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

/**
 * The fields live on the fragment instance, not the view, so cached data and flags outlive a view
 * that is destroyed and recreated while the fragment is kept.
 */
public class OrganizationFragment extends Fragment {

    /**
     * Holds the membership details and stays hidden until there is membership data to show.
     */
    private ConstraintLayout sv1;
    private TextView txtDepartmentNameStructure, txtOrgStructureTitle, txtCountOrgStructure;
    private CircleImageView imageStructureOrg;
    ProgressBar loading;
    TextView txtLevel, textNoInternet, txtOrg, txtOrg2, txtCompany,txtTitle;
    CircleImageView profile_image;
    private ImageView imgArrowStructureOrg, imgWarning;
    /**
     * Replaced only by a response with at least one membership, so after an empty or failed result
     * it still holds the initial instance.
     */
    private EmployeeInfoData dataListAll = new EmployeeInfoData();
    /**
     * Only the size matters: any entry means a response was already handled and fetchService
     * should redraw instead of requesting again. Entries can be added many times.
     */
    private List<String> existLoad = new ArrayList<>();

    private SwipeRefreshLayout swiperefresh;

    private Button mButtonHoliday,mButtonMutasi,mButtonLokasi;

    /**
     * EmployeeID1 is the signed-in user's id and EmployeeID2 the viewed employee's id. Both are
     * set just before the employee-info request and compared in its callback.
     */
    String EmployeeID1,EmployeeID2;
    /**
     * The callback only ever sets this to true, except where it was already false, so once access
     * is granted it stays granted for this fragment instance.
     */
    boolean isAllow = false;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.organization_fragment, container, false);
        txtLevel = (TextView) view.findViewById(R.id.txtLevel);
        textNoInternet = (TextView) view.findViewById(R.id.textNoInternet);
        txtOrg =  (TextView) view.findViewById(R.id.txtOrg);
        txtOrg2 =  (TextView) view.findViewById(R.id.txtOrg2);
        txtCompany =  (TextView) view.findViewById(R.id.txtCompany);
        profile_image = (CircleImageView)  view.findViewById(R.id.profile_image);

        txtDepartmentNameStructure =  (TextView) view.findViewById(R.id.txtDepartmentNameStructure);
        txtOrgStructureTitle =  (TextView) view.findViewById(R.id.txtOrgStructureTitle);
        txtCountOrgStructure =  (TextView) view.findViewById(R.id.txtCountOrgStructure);
        imageStructureOrg =  (CircleImageView) view.findViewById(R.id.imageStructureOrg);
        imgArrowStructureOrg = (ImageView) view.findViewById(R.id.imgArrowStructureOrg);
        sv1 =  (ConstraintLayout) view.findViewById(R.id.sv1);
        // Kept hidden so an empty or partly filled card is never shown while the request is
        // pending.
        sv1.setVisibility(View.GONE);
        loading =  (ProgressBar) view.findViewById(R.id.loading);
        imgWarning = (ImageView) view.findViewById(R.id.imgWarning);
        txtTitle = (TextView) view.findViewById(R.id.txtTitle);



        // The warning icon appears only on the empty-data or no-permission paths in fetchService.
        imgWarning.setVisibility(View.GONE);

        mButtonHoliday = (Button) view.findViewById(R.id.mButtonHoliday);
        mButtonHoliday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ListHolidayActivity.class);
                startActivity(intent);
            }
        });
        mButtonMutasi = (Button) view.findViewById(R.id.mButtonMutasi);
        mButtonMutasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MutasiActivity.class);
                startActivity(intent);
            }
        });
        mButtonLokasi = (Button) view.findViewById(R.id.mButtonLokasi);
        mButtonLokasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ListLokasiKerjaActivity.class);
                startActivity(intent);
            }
        });

        // Only the arrow icon opens the full structure screen; the rest of the structure card is
        // not clickable here.
        imgArrowStructureOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), OrganizationStructureViewActivity.class);
                startActivity(intent);
            }
        });
        String employeeid = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_employeeid), "");
        String employeeid2 = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_employeeid_view), "");
        // The structure card's picture comes from the localized structure title, not from the
        // server, at 200 by 200.
        imageStructureOrg.setImageDrawable(BitmapImage.AvatarImage(getResources().getString(R.string.title_struktur_organisasi), GeneralUtil.SplitName(getResources().getString(R.string.title_struktur_organisasi), 2), 200, 200));
        // MULTIPLY tints the indeterminate spinner's drawable with the primary colour.
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), android.graphics.PorterDuff.Mode.MULTIPLY);
        // The chart count is requested on every view creation, even when fetchService will redraw
        // from its cache.
        getDataOrg();


        return view;
    }

    /**
     * Runs after onCreateView has returned, so every view field that fetchService touches is
     * already bound.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRecyclerView();
    }

    /**
     * Despite its name, this only delegates to fetchService.
     */
    private void initRecyclerView() {

         fetchService();

    }

    /**
     * The fragment framework needs a public no-argument constructor to recreate the fragment.
     */
    public OrganizationFragment() {
    }

    public static Fragment newInstance() {
        return new OrganizationFragment();
    }






    /**
     * Either redraws from cached state or starts an asynchronous employee-info request, and leaves
     * the screen in one of four states: details, empty data, no permission or error. The outer try
     * swallows any exception from the redraw path, so a failure there leaves the views as they
     * were.
     */
    public void fetchService() {
        try {
            // Both guards stop the method before it reads preferences or resources, which need an
            // attached activity.
            if (getActivity() == null) {
                return;
            }

            if (!isAdded()) {
                return;
            }

            // This branch is the cached path taken after an earlier response. It makes no network
            // call.
            if (existLoad.size() > 0) {
                if (isAdded()) {

                    if (isAllow) {
                        sv1.setVisibility(View.VISIBLE);

                        loading.setVisibility(View.GONE);
                        textNoInternet.setVisibility(View.GONE);
                        imgWarning.setVisibility(View.GONE);

                        // A null membership list shows the empty-data icon. A non-null but empty
                        // list matches neither branch, so the panel stays visible with whatever
                        // text the views already hold.
                        if (dataListAll.getMembership() == null){
                            sv1.setVisibility(View.GONE);

                            loading.setVisibility(View.GONE);
                            textNoInternet.setVisibility(View.VISIBLE);
                            imgWarning.setVisibility(View.VISIBLE);
                            imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));

                        }else if (dataListAll.getMembership().size() > 0) {

                            // Only the first membership entry is shown; any others are ignored.
                            txtLevel.setText(dataListAll.getMembership().get(0).getLevel());
                            txtTitle.setText(dataListAll.getMembership().get(0).getPosition());
                            txtOrg.setText(dataListAll.getMembership().get(0).getOrganization());
                            txtOrg2.setText(dataListAll.getMembership().get(0).getOrganization());
                            // For example, a company "X" displays as the localized company label
                            // followed by " : X".
                            txtCompany.setText(getResources().getString(R.string.title_perusahaan)+" : "+dataListAll.getMembership().get(0).getCompany());
                            // The avatar is drawn from the saved email and a two-part split of the
                            // organisation name.
                            profile_image.setImageDrawable(BitmapImage.AvatarImage(PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_email), ""), GeneralUtil.SplitName(dataListAll.getMembership().get(0).getOrganization(), 2), 200, 200));

                        }

                    } else {
                        // Access was denied earlier. Adding another entry keeps later calls on
                        // this cached path, so the server is not asked again until a new fragment
                        // instance is made.
                        existLoad.add("Reload");
                        textNoInternet.setVisibility(View.VISIBLE);
                        textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
                        imgWarning.setVisibility(View.VISIBLE);
                        imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_permission));

                        loading.setVisibility(View.GONE);

                    }

                }

            } else {
                // Clears any warning left from a previous state before the first request starts.
                textNoInternet.setVisibility(View.GONE);
                imgWarning.setVisibility(View.GONE);
                try {
                    // A missing token falls back to "" and is still sent. The server's answer then
                    // decides which error path runs.
                    String AccessToken = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token), "");

                    EmployeeID1 = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_employeeid), "");

                    Map<String, String> jsonParams = new HashMap<String, String>();
                    // The request body has the single key "employeeId" carrying the viewed
                    // employee's id. EmployeeID2 receives the same preference value on the next
                    // line.
                    jsonParams.put("employeeId", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_employeeid_view), ""));
                    EmployeeID2 = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_employeeid_view), "");

                    // A new client is built for each request, with the same timeout in seconds for
                    // connecting, reading and writing.
                    OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                            .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                            .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                            .build();

                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(getResources().getString(R.string.base_url))
                            .client(mOkHttpClient)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                    RegisterAPIInterface apiService = retrofit.create(RegisterAPIInterface.class);
                    // enqueue runs the call in the background. Retrofit on Android delivers
                    // onResponse and onFailure on the main thread, so they may touch views
                    // directly.
                    apiService.getEmployeeInfo(AccessToken, jsonParams).enqueue(new Callback<ResponseDataDetailEmployeeInfo>() {
                        @Override
                        public void onResponse(Call<ResponseDataDetailEmployeeInfo> call, Response<ResponseDataDetailEmployeeInfo> response) {
                            if (response.isSuccessful()) {
                                // With no data the spinner is hidden and existLoad is left empty,
                                // so the next fetchService call requests again.
                                if (response.body().getData() == null) {
                                    loading.setVisibility(View.GONE);
                                    return;
                                }
                                // A null viewProfile counts as allowed and true grants access.
                                // false leaves isAllow unchanged, so access earlier granted on
                                // this instance stays granted.
                                if (response.body().getData().getViewProfile() != null){
                                    if (response.body().getData().getViewProfile() == true){
                                        isAllow = true;
                                    }
                                }else{
                                    isAllow = true;
                                }

                                // Viewing one's own profile is always allowed. For example, if
                                // both ids are "E1", isAllow becomes true even when viewProfile is
                                // false.
                                if (EmployeeID1.equals(EmployeeID2)){
                                    isAllow = true;
                                }
                                // The permission flags are recorded before this check, so a
                                // detached fragment still remembers them for its next fetchService
                                // call.
                                if (!isAdded()) {
                                    return;
                                }

                                if (isAllow) {

                                    // Only errCode 0 is treated as success. Any other code just
                                    // hides the spinner and adds nothing to existLoad, so the next
                                    // call retries.
                                    if (response.body().getErrCode() == 0) {

                                        // getMembership() is dereferenced without a null check on
                                        // this path.
                                        if (response.body().getData().getMembership().size() > 0) {
                                            // Cached so that a later fetchService call can redraw
                                            // without a request.
                                            dataListAll = response.body().getData();
                                            sv1.setVisibility(View.VISIBLE);

                                            txtLevel.setText(dataListAll.getMembership().get(0).getLevel());
                                            txtTitle.setText(dataListAll.getMembership().get(0).getPosition());
                                            txtOrg.setText(dataListAll.getMembership().get(0).getOrganization());
                                            txtOrg2.setText(dataListAll.getMembership().get(0).getOrganization());
                                            txtCompany.setText(getResources().getString(R.string.title_perusahaan)+" : "+dataListAll.getMembership().get(0).getCompany());
                                            profile_image.setImageDrawable(BitmapImage.AvatarImage(PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_email), ""), GeneralUtil.SplitName(dataListAll.getMembership().get(0).getOrganization(), 2), 200, 200));
                                            // Marks the data as loaded only after the views are
                                            // filled.
                                            existLoad.add("Reload");

                                        } else {
                                            // An empty membership list still counts as loaded, and
                                            // shows the empty-data icon without the panel.
                                            existLoad.add("Reload");
                                            textNoInternet.setVisibility(View.VISIBLE);
                                            imgWarning.setVisibility(View.VISIBLE);
                                            imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty_data));
                                        }
                                        loading.setVisibility(View.GONE);
                                    } else {
                                        loading.setVisibility(View.GONE);

                                    }
                                } else {
                                    // Denied access shows the no-permission message and marks the
                                    // result loaded, so the cached branch repeats this message
                                    // from then on.
                                    if (isAdded()) {
                                        isAllow = false;
                                        existLoad.add("Reload");
                                        textNoInternet.setVisibility(View.VISIBLE);
                                        textNoInternet.setText(getResources().getString(R.string.title_tidak_ada_hak_akses));
                                        imgWarning.setVisibility(View.VISIBLE);
                                        imgWarning.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_permission));

                                        loading.setVisibility(View.GONE);
                                    }
                                }
                                // Every successful-HTTP path that reaches here ends with the
                                // spinner hidden, whichever branch ran above.
                                loading.setVisibility(View.GONE);


                            } else {
                                // A non-2xx status shows an error toast and leaves existLoad
                                // unchanged, so the next fetchService call asks the server again.
                                if (isAdded()) {
                                    MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                    mdToast.show();
                                    loading.setVisibility(View.GONE);
                                    Log.v("DoneFragment", "tidak sukses");
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseDataDetailEmployeeInfo> call, Throwable t) {
                            // Views and resources are used only while the fragment is attached,
                            // because the response can arrive after it is removed.
                            if (isAdded()) {
                                Log.v("DoneFragment", "on failure");
                                loading.setVisibility(View.GONE);


                                // The toast is wrapped so that an exception while showing it
                                // cannot escape the callback.
                                try {
                                    MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                    mdToast.show();
                                } catch (Exception e) {


                                }
                            }
                        }
                    });

                } catch (Exception e) {
                    // Catches failures while building or enqueuing the request, for example a bad
                    // base URL. Only the spinner and a toast change; no state flag is set.
                    if (isAdded()) {
                        Log.v("DoneFragment", "masuk catch");
                        if (isAdded()) {
                            loading.setVisibility(View.GONE);
                        }
                        MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();


                    }
                }
            }
        }catch (Exception e){

        }
    }

    /**
     * Requests the viewed employee's chart data and shows the total number of people in the upper
     * and lower brackets on the structure card. It has no caching and no permission check, so it
     * runs again on each view creation.
     */
    private void getDataOrg() {

        // Uses the same token and viewed-employee preferences as fetchService, under the same
        // "employeeId" key.
        String AccessToken = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_token), "");
        String employeeidview = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.pref_employeeid_view), "");
        Map<String, String> jsonParams = new HashMap<String, String>();
        jsonParams.put("employeeId", employeeidview);

        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getResources().getString(R.string.base_url))
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RegisterAPIInterface apiService = retrofit.create(RegisterAPIInterface.class);
        // Independent of the employee-info request; the two calls may complete in either order.
        apiService.getChartInfo(AccessToken, jsonParams).enqueue(new Callback<ResponseChartInfo>() {
            @Override
            public void onResponse(Call<ResponseChartInfo> call, Response<ResponseChartInfo> response) {
                // Checked first because the callback can arrive after the fragment is detached,
                // when getActivity and getResources are unusable.
                if (!isAdded()) {
                    return;
                }
                try {
                    if (response.isSuccessful()) {

                        if (response.body().getData() != null) {
                            // Both lists must be present. For example, 3 upper and 5 lower entries
                            // show "8". If either list is null, the count text is left unchanged
                            // and no toast is shown.
                            if (response.body().getData().getLowBracket() != null && response.body().getData().getUpBracket() != null) {
                                List<EmployeeChartData> upBracket = response.body().getData().getUpBracket();
                                List<EmployeeChartData> lowBracket = response.body().getData().getLowBracket();
                                int CountAll = upBracket.size() + lowBracket.size();
                                txtCountOrgStructure.setText(String.valueOf(CountAll));
                            }

                        } else {
                            // Null data on a successful status counts as empty data, not as a load
                            // error.
                            MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.data_empty), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();
                        }

                    } else {
                        MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                    }
                } catch (Exception e) {
                    // Any exception while reading the body, such as a null body, is shown to the
                    // user with its message after an "Error => " prefix.
                    MDToast mdToast = MDToast.makeText(getActivity(), "Error => " + e.getMessage(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                    mdToast.show();
                }

            }

            @Override
            public void onFailure(Call<ResponseChartInfo> call, Throwable t) {
                // Network failures get the same generic error toast as a non-2xx status, but only
                // while the fragment is attached.
                if (!isAdded()) {
                    return;
                }
                MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                mdToast.show();
            }
        });
    }
}
