/*
 * Shows the signed-in user's profile change requests in a paged list and offers two bottom-sheet
 * menus, one to add a profile entry and one to edit one. fetchService reads filters from shared
 * preferences, calls the list endpoint through Retrofit and appends the returned rows to the
 * employees list that backs the adapter. Paging appends a null placeholder row in loadMore, and
 * every callback path for a later page removes that row again before it adds data. Pull-to-refresh
 * and the host activity's refresh listener both swap in a new list and adapter and start again
 * from page 1, and callbacks drop responses that belong to a list that has since been replaced.
 * The floating button either toggles a two-row menu or opens the attendance request screen,
 * depending on a constant.
 */
package app.beltetec.hras.fragment;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.AddUpdateCertificateActivity;
import app.beltetec.hras.AddUpdateEducationProfileActivity;
import app.beltetec.hras.AddUpdateJobProfileActivity;
import app.beltetec.hras.AddUpdateOrganizationActivity;
import app.beltetec.hras.AddUpdateRelationProfileActivity;
import app.beltetec.hras.ChangeProfileRequestActivity;
import app.beltetec.hras.CreateRequestAttendanceActivity;
import app.beltetec.hras.R;
import app.beltetec.hras.UpdateProfileActivity;
import app.beltetec.hras.UpdateProfileAnotherActivity;
import app.beltetec.hras.adapter.ListRequestChangeProfileAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataChangeRequestProfile;
import app.beltetec.hras.model.ResponseListRequestProfile;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.valdesekamdem.library.mdtoast.MDToast;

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
 * One onClick handles the floating button, the dim backdrop and both menu rows, because each of
 * those views registers this fragment as its listener in onCreateView.
 */
public class ListMyProfileChangeApprovalFragment extends Fragment implements View.OnClickListener {

    /**
     * The request list view. Its adapter is replaced on every refresh, so keep no other reference
     * to an older adapter.
     */
    private RecyclerView mRootView;
    private ListRequestChangeProfileAdapter requestChangeProfileAdapter;
    private ProgressBar loading;
    private ImageView imgWarning;
    private TextView textNoInternet;
    private SwipeRefreshLayout swiperefresh;
    /**
     * Extended floating button. The first scroll listener shrinks it when scrolling down and
     * extends it when scrolling up, and it is hidden when the server reports that the user may not
     * create requests.
     */
    private ExtendedFloatingActionButton fab;
    /**
     * Backdrop shown while the floating menu is open; a tap on it closes the menu.
     */
    private View fabBGLayout;
    private LinearLayout fabLayout2, fabLayout3;
    private String checkFab;

    /**
     * Keeps the scroll listener from starting a second page load while one is in flight. It is set
     * after loadMore and cleared when a page with rows arrives or the call ends in an error, so
     * after an empty page it stays set and scrolling requests nothing more until a later fetch
     * returns rows or fails.
     */
    boolean isLoading = false;
    /**
     * Backing list shared with the adapter. Its identity matters: a refresh replaces the object
     * instead of clearing it, and the callbacks compare it with the list they captured. While a
     * later page loads, its last element is a null placeholder.
     */
    private List<DataChangeRequestProfile> employees = new ArrayList<>();
    private final List<String> existLoad = new ArrayList<>();
    /**
     * One-based page number sent to the server. It advances only after a page that contains rows,
     * so a failed or empty page is requested again with the same number.
     */
    private int page = 1;
    /**
     * Index of the placeholder just removed, which is passed to notifyItemRemoved.
     */
    private int scrollPosition = 0;
    /**
     * Whether the floating menu is expanded. onClick reads it to toggle, and the end of the close
     * animation reads it to decide whether to hide the rows.
     */
    private Boolean isFABOpen = false;

    /**
     * Takes no arguments; all state is set up when the view is created.
     */
    public static ListMyProfileChangeApprovalFragment newInstance() {
        return new ListMyProfileChangeApprovalFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_list_my_profile_change_approval, container, false);
        mRootView = view.findViewById(R.id.rvMyProfileChange);
        loading = view.findViewById(R.id.loading);
        imgWarning = view.findViewById(R.id.imgWarning);
        textNoInternet = view.findViewById(R.id.textNoInternet);
        swiperefresh = view.findViewById(R.id.swiperefresh);
        fab = view.findViewById(R.id.fab);
        fabBGLayout = view.findViewById(R.id.fabBGLayout);
        fabLayout2 = view.findViewById(R.id.fabLayout2);
        fabLayout3 = view.findViewById(R.id.fabLayout3);

        // The warning image stays hidden until a first page comes back empty.
        imgWarning.setVisibility(View.GONE);

        fabBGLayout.setOnClickListener(this);
        fabLayout2.setOnClickListener(this);
        fabLayout3.setOnClickListener(this);
        fab.setOnClickListener(this);

        // Tints the indeterminate spinner with the primary colour using MULTIPLY blending.
        loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), android.graphics.PorterDuff.Mode.MULTIPLY);

        ((ChangeProfileRequestActivity) getActivity()).setFragmentRefreshListener(() -> {
            // Refresh requested by the host activity, which must be a ChangeProfileRequestActivity
            // or the cast throws. A new list object, not a cleared one, makes any call still in
            // flight see a mismatch and return without touching the new rows.
            page = 1;
            employees = new ArrayList<>();
            requestChangeProfileAdapter = new ListRequestChangeProfileAdapter(employees, getActivity());
            mRootView.setAdapter(requestChangeProfileAdapter);
            // The swipe indicator is stopped at once; because the new list is empty, fetchService
            // shows the centre spinner instead.
            swiperefresh.setRefreshing(false);
            fetchService();
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The list is set up here rather than in onCreateView, so the views found there exist, and
        // this is also where the first page is requested.
        super.onActivityCreated(savedInstanceState);
        initRecyclerView();
    }

    /**
     * Requests page `page` and merges the result into employees. For any page above 1 the caller
     * must already have appended the null placeholder, since every path with page != 1 removes the
     * last element whether or not it is null.
     */
    public void fetchService() {
        // The centre spinner is shown only for the first load into an empty list; later pages rely
        // on the placeholder row.
        if (isAdded() && employees.size() <= 0) {
            loading.setVisibility(View.VISIBLE);
        }
        textNoInternet.setVisibility(View.GONE);
        imgWarning.setVisibility(View.GONE);
        try {
            Log.v("DoneFragment", "masuk try");

            // Auth token stored at sign-in; an empty string is sent when none is stored.
            String auth = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_token), "");
            Map<String, String> data = new HashMap<>();
            data.put("page", String.valueOf(page));
            // Page size comes from a string resource, and the scroll listener parses the same
            // value to decide whether another page can exist.
            data.put("size", getResources().getString(R.string.count_paging));
            // Start and end bounds are sent only when a non-empty value is stored; otherwise the
            // server receives no date filter.
            if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start), "").isEmpty()) {
                data.put("start", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_start), ""));
            }
            if (!PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_end), "").isEmpty()) {
                data.put("end", PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_end), ""));
            }
            // Maps the stored status code to the server's status word, for example a stored "2"
            // sends status=approved. Any other stored value, including the empty default, sends no
            // status at all.
            switch (PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_dayoff_status), "")) {
                case "0":
                    data.put("status", "all");
                    break;
                case "1":
                    data.put("status", "inreview");
                    break;
                case "2":
                    data.put("status", "approved");
                    break;
                case "3":
                    data.put("status", "rejected");
                    break;
                case "4":
                    data.put("status", "mine");
                    break;
            }


            // A new client is built on each call, with the same timeout in seconds for connect,
            // read and write.
            OkHttpClient okClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAPIInterface apiService = retrofit.create(RegisterAPIInterface.class);

            Call<ResponseListRequestProfile> call = apiService.getMyListRequestEditProfile(auth, data);
            // Captures the list this call belongs to. If a refresh replaces employees before the
            // response arrives, requestResults no longer matches and both callbacks return without
            // changing the new list.
            final List<DataChangeRequestProfile> requestResults = employees;
            call.enqueue(new Callback<ResponseListRequestProfile>() {
                @Override
                public void onResponse(@NonNull Call<ResponseListRequestProfile> call, @NonNull Response<ResponseListRequestProfile> response) {
                    if (requestResults != employees) {
                        return;
                    }
                    // HTTP success only; the body's own error code is checked further down.
                    if (response.isSuccessful()) {
                        // The callback can arrive after the fragment is detached, when
                        // getResources and requireContext would throw, so all view work waits on
                        // isAdded.
                        if (isAdded()) {
                            // Removes the placeholder added by loadMore. With 10 rows plus the
                            // placeholder the size is 11; removing index 10 leaves size 10, so
                            // scrollPosition becomes 10, the index that was removed.
                            if (page != 1) {
                                try {
                                    employees.remove(employees.size() - 1);
                                    scrollPosition = employees.size();
                                } catch (Exception e) {
                                    Log.i("cekList", "onResponse: " + e);
                                    e.printStackTrace();
                                }
                                requestChangeProfileAdapter.notifyItemRemoved(scrollPosition);
                            }
                            // An error code of 0 is the only value treated as success; any other
                            // value shows the server's message.
                            if (response.body().getErrCode() == 0) {
                                // Once hidden here, the floating button is not made visible again
                                // anywhere in this fragment.
                                if (!response.body().getData().isIsAllowed()) {
                                    fab.setVisibility(View.GONE);
                                }
                                // A non-empty page is appended, the adapter is refreshed in full,
                                // the page number moves on and the load guard is released.
                                if (response.body().getData().getDataRequest().size() > 0) {
                                    Log.i("cekList", "onResponse: " + response.body().getData().getDataRequest().size());
                                    existLoad.add("Reload");
                                    employees.addAll(response.body().getData().getDataRequest());
                                    requestChangeProfileAdapter.notifyDataSetChanged();
                                    page++;
                                    isLoading = false;
                                } else {
                                    // An empty page shows the empty-data image only when nothing
                                    // is listed yet; with rows already shown it simply leaves the
                                    // list as it is.
                                    existLoad.add("Reload");
                                    if (employees.size() <= 0) {
                                        textNoInternet.setVisibility(View.VISIBLE);
                                        imgWarning.setVisibility(View.VISIBLE);
                                        imgWarning.setImageDrawable(ResourcesCompat.getDrawable(requireContext().getResources(), R.drawable.ic_empty_data, requireContext().getTheme()));
                                    }
                                }


                                loading.setVisibility(View.GONE);
                            } else {
                                // The placeholder for a later page was already removed above, so
                                // the null check keeps this block from removing a real row.
                                if (page != 1 && !employees.isEmpty() && employees.get(employees.size() - 1) == null) {
                                    try {
                                        employees.remove(employees.size() - 1);
                                        scrollPosition = employees.size();
                                    } catch (Exception e) {
                                    }
                                    requestChangeProfileAdapter.notifyItemRemoved(scrollPosition);
                                }
                                try {
                                    // Shows the server's message for a non-zero error code; the
                                    // try keeps a failure while building the toast from ending the
                                    // callback before the spinner is hidden.
                                    MDToast.makeText(requireContext(), response.body().getErrMessage(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                } catch (Exception e) {
                                }


                                loading.setVisibility(View.GONE);
                                isLoading = false;
                            }

                            // Hides the spinner on every path that reached a successful HTTP
                            // response while attached.
                            loading.setVisibility(View.GONE);
                        }
                    } else {
                        // Non-success HTTP status: the placeholder is removed and a generic error
                        // is shown, and the page number is kept so the next scroll retries it.
                        if (isAdded()) {
                            Log.i("page", "onResponse: " + page);
                            if (page != 1) {
                                try {
                                    employees.remove(employees.size() - 1);
                                    scrollPosition = employees.size();
                                } catch (Exception e) {
                                }
                                requestChangeProfileAdapter.notifyItemRemoved(scrollPosition);
                            }
                            try {
                                // Generic loading error text, used for HTTP errors, network
                                // failures and errors while building the request.
                                MDToast.makeText(requireContext(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            } catch (Exception e) {

                            }

                            loading.setVisibility(View.GONE);
                            isLoading = false;
                            Log.v("DoneFragment", "tidak sukses");
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseListRequestProfile> call, @NonNull Throwable t) {
                    // Same stale-list check as onResponse, so a failure of an outdated call does
                    // not remove a row from the current list.
                    if (requestResults != employees) {
                        return;
                    }
                    if (isAdded()) {
                        // On a network failure the placeholder goes away and isLoading is
                        // released, so reaching the bottom again requests the same page.
                        if (page != 1) {
                            try {
                                employees.remove(employees.size() - 1);
                                scrollPosition = employees.size();
                            } catch (Exception e) {
                            }
                            requestChangeProfileAdapter.notifyItemRemoved(scrollPosition);
                        }
                        Log.v("DoneFragment", "on failure");
                        loading.setVisibility(View.GONE);
                        try {
                            MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        } catch (Exception e) {
                        }

                        isLoading = false;
                    }
                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while reading preferences, building the client or enqueuing
            // the call, where no callback will ever run, so the placeholder and guard are undone
            // here.
            if (isAdded()) {
                if (page != 1) {
                    try {
                        employees.remove(employees.size() - 1);
                        scrollPosition = employees.size();
                    } catch (Exception ignored) {
                    }
                    requestChangeProfileAdapter.notifyItemRemoved(scrollPosition);
                }
                Log.v("DoneFragment", "masuk catch");
                if (isAdded()) {
                    loading.setVisibility(View.GONE);
                }
                MDToast.makeText(getActivity(), getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                isLoading = false;
            }
        }
    }

    /**
     * Opens the category sheet for editing: the stored category is marked, and each row stores its
     * category code (0 profile, 1 relation, 2 certificate, 3 education, 4 organisasi, 5 job)
     * before opening the profile screen or the shared edit screen with a matching label.
     */
    public void showStatusEdit() {
        View sheetView = getLayoutInflater().inflate(R.layout.dialog_filter_category_update_profil, null);
        ImageView imgProfile, imgEducation, imgCertificate, imgJob, imgOrganisasi, imgRelation;
        LinearLayout llProfile, llEducation, llCertificate, llJob, llClose, llOrganisasi, llRelation;

        imgProfile = sheetView.findViewById(R.id.imgProfile);
        imgRelation = sheetView.findViewById(R.id.imgRelation);
        imgEducation = sheetView.findViewById(R.id.imgEducation);
        imgCertificate = sheetView.findViewById(R.id.imgCertificate);
        imgJob = sheetView.findViewById(R.id.imgJob);
        imgOrganisasi = sheetView.findViewById(R.id.imgOrganisasi);

        llProfile = sheetView.findViewById(R.id.llProfile);
        llRelation = sheetView.findViewById(R.id.llRelation);
        llEducation = sheetView.findViewById(R.id.llEducation);
        llCertificate = sheetView.findViewById(R.id.llCertificate);
        llJob = sheetView.findViewById(R.id.llJob);
        llClose = sheetView.findViewById(R.id.llClose);
        llOrganisasi = sheetView.findViewById(R.id.llOrganisasi);

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext(), R.style.SheetDialog);
        // The sheet opens fully expanded instead of at its peek height.
        bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.show();

        // Only the row whose code equals the stored value gets the marked icon; an empty or
        // unknown value marks none.
        String category = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_update_category), "");
        if (category.equals("0")) {
            imgProfile.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_radiobox_marked));
        }
        if (category.equals("1")) {
            imgRelation.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_radiobox_marked));
        }
        if (category.equals("2")) {
            imgCertificate.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_radiobox_marked));
        }
        if (category.equals("3")) {
            imgEducation.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_radiobox_marked));
        }
        if (category.equals("4")) {
            imgOrganisasi.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_radiobox_marked));
        }
        if (category.equals("5")) {
            imgJob.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_radiobox_marked));
        }

        // This sheet shows the profile row, which showStatus hides.
        llProfile.setVisibility(View.VISIBLE);
        llProfile.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                    .putString(getResources().getString(R.string.pref_update_category), "0").apply();
            Intent i = new Intent(getActivity(), UpdateProfileActivity.class);
            // These flags start the screen in a new task or reuse an existing instance above which
            // the stack is cleared; the relation row below starts its screen without them.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        });
        llRelation.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                    .putString(getResources().getString(R.string.pref_update_category), "1").apply();
            Intent i = new Intent(getActivity(), UpdateProfileAnotherActivity.class);
            i.putExtra("label", "relation");
            startActivity(i);
        });
        llCertificate.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                    .putString(getResources().getString(R.string.pref_update_category), "2").apply();
            Intent i = new Intent(getActivity(), UpdateProfileAnotherActivity.class);
            i.putExtra("label", "certificate");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        });
        llEducation.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                    .putString(getResources().getString(R.string.pref_update_category), "3").apply();
            Intent i = new Intent(getActivity(), UpdateProfileAnotherActivity.class);
            i.putExtra("label", "education");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        });
        llOrganisasi.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                    .putString(getResources().getString(R.string.pref_update_category), "4").apply();
            Intent i = new Intent(getActivity(), UpdateProfileAnotherActivity.class);
            i.putExtra("label", "organisasi");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        });
        llJob.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                    .putString(getResources().getString(R.string.pref_update_category), "5").apply();
            Intent i = new Intent(getActivity(), UpdateProfileAnotherActivity.class);
            i.putExtra("label", "job");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        });
        llClose.setOnClickListener(v -> bottomSheetDialog.dismiss());
    }

    /**
     * Opens the same category sheet for adding an entry: each row stores its category code and
     * opens that category's add screen with label "add", and the profile row is left out.
     */
    public void showStatus() {
        View sheetView = getLayoutInflater().inflate(R.layout.dialog_filter_category_update_profil, null);
        ImageView imgProfile, imgEducation, imgCertificate, imgJob, imgOrganisasi, imgRelation;
        LinearLayout llProfile, llEducation, llCertificate, llJob, llClose, llOrganisasi, llRelation;
        View line2;

        imgProfile = sheetView.findViewById(R.id.imgProfile);
        imgRelation = sheetView.findViewById(R.id.imgRelation);
        imgEducation = sheetView.findViewById(R.id.imgEducation);
        imgCertificate = sheetView.findViewById(R.id.imgCertificate);
        imgJob = sheetView.findViewById(R.id.imgJob);
        imgOrganisasi = sheetView.findViewById(R.id.imgOrganisasi);

        line2 = sheetView.findViewById(R.id.line2);

        llProfile = sheetView.findViewById(R.id.llProfile);
        llRelation = sheetView.findViewById(R.id.llRelation);
        llEducation = sheetView.findViewById(R.id.llEducation);
        llCertificate = sheetView.findViewById(R.id.llCertificate);
        llJob = sheetView.findViewById(R.id.llJob);
        llClose = sheetView.findViewById(R.id.llClose);
        llOrganisasi = sheetView.findViewById(R.id.llOrganisasi);

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext(), R.style.SheetDialog);
        bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.show();

        String category = PreferenceManager.getDefaultSharedPreferences(getContext()).getString(getResources().getString(R.string.pref_update_category), "");
        if (category.equals("0")) {
            imgProfile.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_radiobox_marked));
        }
        if (category.equals("1")) {
            imgRelation.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_radiobox_marked));
        }
        if (category.equals("2")) {
            imgCertificate.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_radiobox_marked));
        }
        if (category.equals("3")) {
            imgEducation.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_radiobox_marked));
        }
        if (category.equals("4")) {
            imgOrganisasi.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_radiobox_marked));
        }
        if (category.equals("5")) {
            imgJob.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_radiobox_marked));
        }

        // Hiding the divider and the profile row leaves five addable categories. A view that is
        // GONE takes no clicks, so the listener set on the profile row is never reached.
        line2.setVisibility(View.GONE);
        llProfile.setVisibility(View.GONE);
        llProfile.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                    .putString(getResources().getString(R.string.pref_update_category), "0").apply();
            Intent i = new Intent(getActivity(), UpdateProfileActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        });
        llRelation.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                    .putString(getResources().getString(R.string.pref_update_category), "1").apply();
            Intent i = new Intent(requireActivity(), AddUpdateRelationProfileActivity.class);
            i.putExtra("label", "add");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        });
        llCertificate.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                    .putString(getResources().getString(R.string.pref_update_category), "2").apply();
            Intent i = new Intent(requireActivity(), AddUpdateCertificateActivity.class);
            i.putExtra("label", "add");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        });
        llEducation.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                    .putString(getResources().getString(R.string.pref_update_category), "3").apply();
            Intent i = new Intent(requireActivity(), AddUpdateEducationProfileActivity.class);
            i.putExtra("label", "add");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        });
        llOrganisasi.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                    .putString(getResources().getString(R.string.pref_update_category), "4").apply();
            Intent i = new Intent(requireActivity(), AddUpdateOrganizationActivity.class);
            i.putExtra("label", "add");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        });
        llJob.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                    .putString(getResources().getString(R.string.pref_update_category), "5").apply();
            Intent i = new Intent(requireActivity(), AddUpdateJobProfileActivity.class);
            i.putExtra("label", "add");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        });
        llClose.setOnClickListener(v -> bottomSheetDialog.dismiss());
    }

    /**
     * Connects the adapter to employees before the first fetch, so the notify calls made by the
     * first response reach it. It then wires refresh and scroll handling and starts the first
     * load.
     */
    private void initRecyclerView() {
        requestChangeProfileAdapter = new ListRequestChangeProfileAdapter(employees, getActivity());
        // Row changes do not resize the list view itself, which lets the list skip a full relayout
        // on each insert or removal.
        mRootView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRootView.setLayoutManager(layoutManager);
        mRootView.setItemAnimator(new DefaultItemAnimator());

        RecyclerView.ItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        Drawable verticalDivider = ContextCompat.getDrawable(getActivity(), R.drawable.divider);
        ((DividerItemDecoration) dividerItemDecoration).setDrawable(verticalDivider);
        mRootView.setAdapter(requestChangeProfileAdapter);

        // Pull-to-refresh does the same reset as the host activity's refresh listener: page 1, a
        // new list and adapter, then a new fetch.
        swiperefresh.setOnRefreshListener(() -> {
            page = 1;
            employees = new ArrayList<>();
            requestChangeProfileAdapter = new ListRequestChangeProfileAdapter(employees, getActivity());
            mRootView.setAdapter(requestChangeProfileAdapter);
            swiperefresh.setRefreshing(false);
            fetchService();

        });
        // This listener only changes the floating button's shape with scroll direction; paging is
        // handled by the second listener added in initScrollListener.
        mRootView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy below zero means the content moved toward the top.
                if (dy < 0 && !fab.isExtended()) {
                    fab.extend();
                } else if (dy > 0 && fab.isExtended()) {
                    fab.shrink();
                }
            }
        });
        // Starts loading page 1 before the paging listener exists, so the first page never comes
        // from loadMore and never has a placeholder to remove.
        fetchService();
        initScrollListener();
    }

    /**
     * Adds a second scroll listener that loads the next page once the last row is fully visible,
     * no load is running and the list holds whole pages only.
     */
    private void initScrollListener() {
        mRootView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // While a load runs, the last element is the null placeholder, so this guard also
                // keeps the placeholder from being counted as a row.
                if (!isLoading) {
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == employees.size() - 1) {
                        // Only request the next page when the loaded list fills whole pages
                        boolean countPage = employees.size() % Integer.parseInt(getResources().getString(R.string.count_paging)) > 0;
                        // With count_paging set to 10: 20 rows gives remainder 0, so page 3 is
                        // requested; 17 rows gives 7, meaning the last page was partial, so
                        // nothing more is loaded.
                        if (!countPage) {
                            loadMore();
                            // Set right after loadMore returns; fetchService only enqueues the
                            // call, so the flag is in place before any callback runs.
                            isLoading = true;
                        }
                    }
                }
            }
        });

    }

    /**
     * Appends a null row and notifies the adapter at its index, then fetches the current page. The
     * callbacks remove this row by position, so only one may be pending at a time, which isLoading
     * ensures.
     */
    private void loadMore() {
        employees.add(null);
        requestChangeProfileAdapter.notifyItemInserted(employees.size() - 1);
        fetchService();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked view; only the four views registered in onCreateView
        // should reach here.
        switch (v.getId()) {
            case R.id.fab:
                // When the constant is true the button toggles the two-row menu; otherwise it
                // stores "1" under the aktivitas maps preference and opens the attendance request
                // screen directly.
                if (AppConstants.REQUEST_ATTENDANCE) {
                    if (!isFABOpen) {
                        fab.shrink();
                        showFABMenu();
                    } else {
                        closeFABMenu();
                    }
                } else {
                    PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString(getResources().getString(R.string.pref_aktivitas_maps), "1").apply();
                    Intent i = new Intent(requireActivity(), CreateRequestAttendanceActivity.class);
                    startActivity(i);
                }
                break;
            case R.id.fabBGLayout:
                closeFABMenu();
                break;

            case R.id.fabLayout2:
                // Builds the add sheet; any exception while inflating or showing it shows a
                // failure toast, and the menu is closed on both paths.
                try {
                    showStatus();
                    closeFABMenu();
                } catch (Exception e) {
                    MDToast.makeText(getActivity(), getResources().getString(R.string.title_gagal), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    e.printStackTrace();
                    closeFABMenu();
                }
                break;
            case R.id.fabLayout3:
                try {
                    // Same as the row above, but opens the edit sheet.
                    showStatusEdit();
                    closeFABMenu();
                } catch (Exception e) {
                    MDToast.makeText(getActivity(), getResources().getString(R.string.title_gagal), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    closeFABMenu();
                }
                break;
            default:
                // Fallback for a view id this handler does not know.
                MDToast.makeText(requireContext(), "Click Not found", MDToast.LENGTH_SHORT, MDToast.TYPE_WARNING).show();
                break;
        }
    }

    /**
     * Collapses the menu: the backdrop hides at once and the rows slide back onto the button, and
     * they are hidden only when the slide ends.
     */
    private void closeFABMenu() {
        fabBGLayout.setVisibility(View.GONE);
        isFABOpen = false;
        fab.shrink();
        // Resets the rotation added by showFABMenu, so the button ends at 0 whatever angle it
        // reached.
        fab.animate().rotation(0);
        fabLayout2.animate().translationY(0);
        fabLayout3.animate().translationY(0);
        // A view reuses its ViewPropertyAnimator, so this listener stays attached and also runs
        // when showFABMenu slides the row up later.
        fabLayout3.animate().translationY(0)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Checks the flag at the end of the animation, not the start, so a menu
                        // opened again during the slide back keeps its rows visible.
                        if (!isFABOpen) {
                            fabLayout2.setVisibility(View.GONE);
                            fabLayout3.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
    }

    /**
     * Expands the menu: the backdrop is shown at half opacity, both rows are made visible and then
     * slid up by two different distances so they stack above the button.
     */
    private void showFABMenu() {
        fabBGLayout.setAlpha(0.5f);
        fabBGLayout.setVisibility(View.VISIBLE);
        isFABOpen = true;
        fab.shrink();
        fabLayout2.setVisibility(View.VISIBLE);
        fabLayout3.setVisibility(View.VISIBLE);
        // Adds 225 degrees to the current angle; closeFABMenu animates back to 0 instead of
        // subtracting, so repeated toggles do not build up rotation.
        fab.animate().rotationBy(180 + 45);
        // Negative translation moves the rows upward. The second row uses the larger dimension so
        // it sits above the first one.
        fabLayout2.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        fabLayout3.animate().translationY(-getResources().getDimension(R.dimen.standard_145));
    }
}
