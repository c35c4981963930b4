/*
 * Shows one section of the user's profile (relation, education, certificate, job or organisation
 * records), picked by the "label" string extra, fetched from the server and listed in a
 * RecyclerView. onCreate binds the views and then hands off to one load method. That method titles
 * the action bar, starts the matching fetch, wires the add button to the matching editor screen
 * and makes pull-to-refresh repeat the fetch. Each fetch reads the saved auth token, builds a
 * Retrofit client and enqueues the section's call. Its callback then installs a fresh adapter over
 * the returned list, shows the empty-state views, or shows an error toast. All five sections share
 * one progress bar, list, empty-state pair and refresh control, and onCreate starts only one
 * section per activity instance.
 */
package app.beltetec.hras;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.CertificateAdapter;
import app.beltetec.hras.adapter.JobAdapter;
import app.beltetec.hras.adapter.OrganisasiAdapter;
import app.beltetec.hras.adapter.RelationAdapter;
import app.beltetec.hras.adapter.UpdateEducationAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataItemUpdateProfilOrganisasi;
import app.beltetec.hras.model.DataItemUpdateProfileCertificate;
import app.beltetec.hras.model.DataJobUpdateProfile;
import app.beltetec.hras.model.DataRelationUpdateProfile;
import app.beltetec.hras.model.DataUpdateProfileEducation;
import app.beltetec.hras.model.ResponseJobUpdateProfile;
import app.beltetec.hras.model.ResponseRelationUpdateProfile;
import app.beltetec.hras.model.ResponseUpdateEducationProfile;
import app.beltetec.hras.model.ResponseUpdateProfileCertificate;
import app.beltetec.hras.model.ResponseUpdateProfileOrganisasi;

import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class UpdateProfileAnotherActivity extends AppCompatActivity {

    /**
     * Spinner shown while a fetch is in flight. Every fetch shows it first, and both onResponse
     * and onFailure hide it.
     */
    ProgressBar loading;
    /**
     * One list shared by all sections. Each non-empty result attaches a new adapter instead of
     * updating the old one.
     */
    RecyclerView recyclerView;
    Button btnAdd;
    /**
     * imgWarning and tvNodata together form the empty state. They are shown only when the server
     * reports success with zero items, and they are hidden again at the start of every fetch.
     */
    ImageView imgWarning;
    TextView tvNodata;
    /**
     * Its listener is set twice: first a no-op in setUpBar, then the section's refetch in the load
     * method that called setUpBar.
     */
    SwipeRefreshLayout swiperefresh;
    boolean isLoading = false;
    /**
     * Copied from the launching intent's "label" extra and used to pick the section. It must be
     * non-null, because a switch on a null String throws NullPointerException.
     */
    String label;
    Intent intent;
    /**
     * One adapter field per section. Only the one for the chosen section is ever assigned, and it
     * gets a new instance on each non-empty result.
     */
    private RelationAdapter adapter;
    private UpdateEducationAdapter adapterEducation;
    private JobAdapter adapterJob;
    private CertificateAdapter adapterCertificate;
    private OrganisasiAdapter adapterOrganisasi;
    /**
     * These lists start empty and are later replaced by the list object from the response body,
     * not filled in place.
     */
    private List<DataRelationUpdateProfile> dataRelationUpdateProfiles = new ArrayList<>();
    private List<DataUpdateProfileEducation> dataUpdateProfileEducations = new ArrayList<>();
    private List<DataJobUpdateProfile> dataUpdateProfileJob = new ArrayList<>();
    private List<DataItemUpdateProfileCertificate> dataUpdateProfileCertificate = new ArrayList<>();
    private List<DataItemUpdateProfilOrganisasi> dataUpdateProfileOrganisasi = new ArrayList<>();
    private final List<String> existLoad = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_profile_another);
        intent = getIntent();
        label = intent.getStringExtra("label");
        // initView must run before the switch, because every load method uses the bound views
        // straight away.
        initView();

        // A label outside these five cases matches nothing, so no title is set and no fetch runs,
        // and the layout stays as inflated.
        switch (label) {
            case "education":
                loadPendidikan();
                break;
            case "relation":
                loadRelation();
                break;
            case "certificate":
                loadCertificate();
                break;
            case "job":
                loadJob();
                break;
            case "organisasi":
                loadOrganisasi();
                break;


        }
    }

    /**
     * Styles the action bar, sets the given text as a bold title and installs an empty refresh
     * listener. Each caller sets its real listener after this call; reversing that order would
     * leave pull-to-refresh doing nothing.
     */
    private void setUpBar(String title) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        getSupportActionBar().setElevation(0);
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder(title);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        // The bold span covers the whole title, from 0 to its length. SPAN_EXCLUSIVE_INCLUSIVE
        // makes text appended at the end bold as well.
        ssBuilder.setSpan(boldSpan, 0, ssBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(ssBuilder);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            // Swaps the default up arrow for a white back icon. Taps on it arrive in
            // onOptionsItemSelected as android.R.id.home.
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        // Placeholder that the load methods overwrite right after this method returns.
        swiperefresh.setOnRefreshListener(
                () -> {
                }
        );
    }

    /**
     * Binds layout views to fields. The view with id textNoInternet backs tvNodata, which this
     * class uses as the empty-list message.
     */
    private void initView() {
        loading = findViewById(R.id.loading);
        recyclerView = findViewById(R.id.rvMyProfileChange);
        btnAdd = findViewById(R.id.btn_add);
        imgWarning = findViewById(R.id.imgWarning);
        tvNodata = findViewById(R.id.textNoInternet);
        swiperefresh = findViewById(R.id.swiperefresh);
    }

    /**
     * Fetches relation records and shows them. Outcomes: HTTP 2xx with errCode 0 and, say, 3 items
     * attaches a new RelationAdapter over those 3. The same with 0 items hides the list and shows
     * the empty state. A 2xx with any other errCode, or a non-2xx status, shows the loading_error
     * toast. A transport or parsing failure goes to onFailure, which also toasts. In the error
     * cases the list keeps the adapter and visibility it had from an earlier load.
     */
    private void getDataRelation() {
        // The empty state is cleared before the request, so a stale "no data" message never sits
        // beside the spinner or a refreshed list.
        imgWarning.setVisibility(View.GONE);
        tvNodata.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            // The token is stored under the pref_token key. An empty string is used when none is
            // stored, and the value is passed to the API method unchanged.
            final String auth = sharedPreferences.getString(getResources().getString(R.string.pref_token), "");
            // A new client and Retrofit instance are built on every call. Connect, read and write
            // each time out after AppConstants.TIMEOUT_REQUEST seconds.
            OkHttpClient okClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();

            // Gson turns JSON bodies into the response model. Retrofit's builder throws on a
            // malformed base URL, and that exception lands in the catch below.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface apiService =
                    retrofit.create(RegisterAPIInterface.class);
            Call<ResponseRelationUpdateProfile> mGetRequest = apiService.mGetRequestUpdateRelationProfile(auth);

            // enqueue returns at once and runs the request on a background thread, so this method
            // finishes before any result arrives.
            mGetRequest.enqueue(new Callback<ResponseRelationUpdateProfile>() {
                @Override
                public void onResponse(Call<ResponseRelationUpdateProfile> call, Response<ResponseRelationUpdateProfile> response) {
                    loading.setVisibility(View.GONE);
                    // Retrofit on Android delivers these callbacks on the main thread, which is
                    // why the views are changed directly. A non-2xx response hides the spinner
                    // and shows the generic loading error.
                    if (response.isSuccessful()) {
                        // getErrCode is the server's own status inside a 2xx body, and only 0
                        // counts as success here.
                        if (response.body().getErrCode() == 0) {
                            int totalData = response.body().getData().size();
                            if (totalData > 0) {
                                // The field now refers to the response's own list, which is handed
                                // straight to the adapter.
                                dataRelationUpdateProfiles = response.body().getData();
                                adapter = new RelationAdapter(dataRelationUpdateProfiles, UpdateProfileAnotherActivity.this);
                                recyclerView.setAdapter(adapter);
                                recyclerView.setVisibility(View.VISIBLE);
                                adapter.notifyDataSetChanged();

                            } else {
                                recyclerView.setVisibility(View.GONE);
                                loading.setVisibility(View.GONE);
                                imgWarning.setVisibility(View.VISIBLE);
                                tvNodata.setVisibility(View.VISIBLE);
                            }
                        } else {
                            loading.setVisibility(View.GONE);
                            MDToast.makeText(UpdateProfileAnotherActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                    } else {
                        MDToast.makeText(UpdateProfileAnotherActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseRelationUpdateProfile> call, Throwable t) {
                    // Reached when there is no usable HTTP response, such as a timeout, no
                    // network, or a body Gson cannot parse. The error is logged under the tag
                    // cekError.
                    loading.setVisibility(View.GONE);
                    t.printStackTrace();
                    Log.i("cekError", "onFailure: " + t);
                    MDToast.makeText(UpdateProfileAnotherActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });

        } catch (Exception e) {
            // Only exceptions thrown while building and enqueuing are caught here. Code inside the
            // callbacks runs later, outside this try.
            e.printStackTrace();
        }
    }

    /**
     * Education counterpart of getDataRelation, with the same steps and outcomes. A non-empty
     * result gets an UpdateEducationAdapter.
     */
    private void getDataEducation() {
        imgWarning.setVisibility(View.GONE);
        tvNodata.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            final String auth = sharedPreferences.getString(getResources().getString(R.string.pref_token), "");
            OkHttpClient okClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface apiService =
                    retrofit.create(RegisterAPIInterface.class);
            // A Retrofit Call can be enqueued only once, so each refresh runs this whole method
            // again to get a fresh call object.
            Call<ResponseUpdateEducationProfile> mGetRequest = apiService.mGetRequestUpdateEducationProfile(auth);

            mGetRequest.enqueue(new Callback<ResponseUpdateEducationProfile>() {
                @Override
                public void onResponse(Call<ResponseUpdateEducationProfile> call, Response<ResponseUpdateEducationProfile> response) {
                    loading.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        // As in the other fetches, a 2xx body with errCode 0 is required before
                        // the data list is read.
                        if (response.body().getErrCode() == 0) {
                            int totalData = response.body().getData().size();
                            if (totalData > 0) {
                                dataUpdateProfileEducations = response.body().getData();
                                adapterEducation = new UpdateEducationAdapter(dataUpdateProfileEducations, UpdateProfileAnotherActivity.this);
                                recyclerView.setAdapter(adapterEducation);
                                recyclerView.setVisibility(View.VISIBLE);
                                adapterEducation.notifyDataSetChanged();

                            } else {
                                recyclerView.setVisibility(View.GONE);
                                loading.setVisibility(View.GONE);
                                imgWarning.setVisibility(View.VISIBLE);
                                tvNodata.setVisibility(View.VISIBLE);
                            }
                        } else {
                            loading.setVisibility(View.GONE);
                            MDToast.makeText(UpdateProfileAnotherActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                    } else {
                        MDToast.makeText(UpdateProfileAnotherActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseUpdateEducationProfile> call, Throwable t) {
                    loading.setVisibility(View.GONE);
                    t.printStackTrace();
                    Log.i("cekError", "onFailure: " + t);
                    MDToast.makeText(UpdateProfileAnotherActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Job counterpart of getDataRelation. It sends the same raw token to mGetRequestJob and shows
     * results through a JobAdapter.
     */
    private void getJob() {
        imgWarning.setVisibility(View.GONE);
        tvNodata.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            final String auth = sharedPreferences.getString(getResources().getString(R.string.pref_token), "");
            OkHttpClient okClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface apiService =
                    retrofit.create(RegisterAPIInterface.class);
            Call<ResponseJobUpdateProfile> mGetRequest = apiService.mGetRequestJob(auth);

            mGetRequest.enqueue(new Callback<ResponseJobUpdateProfile>() {
                @Override
                public void onResponse(Call<ResponseJobUpdateProfile> call, Response<ResponseJobUpdateProfile> response) {
                    loading.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        // For the user, a 2xx with a nonzero errCode looks the same as a network
                        // failure: one generic loading_error toast, with the list left as it was.
                        if (response.body().getErrCode() == 0) {
                            int totalData = response.body().getData().size();
                            if (totalData > 0) {
                                dataUpdateProfileJob = response.body().getData();
                                adapterJob = new JobAdapter(dataUpdateProfileJob, UpdateProfileAnotherActivity.this);
                                recyclerView.setAdapter(adapterJob);
                                recyclerView.setVisibility(View.VISIBLE);
                                adapterJob.notifyDataSetChanged();

                            } else {
                                recyclerView.setVisibility(View.GONE);
                                loading.setVisibility(View.GONE);
                                imgWarning.setVisibility(View.VISIBLE);
                                tvNodata.setVisibility(View.VISIBLE);
                            }
                        } else {
                            loading.setVisibility(View.GONE);
                            MDToast.makeText(UpdateProfileAnotherActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                    } else {
                        MDToast.makeText(UpdateProfileAnotherActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseJobUpdateProfile> call, Throwable t) {
                    loading.setVisibility(View.GONE);
                    t.printStackTrace();
                    Log.i("cekError", "onFailure: " + t);
                    MDToast.makeText(UpdateProfileAnotherActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Certificate counterpart of getDataRelation. It sends the token to mGetRequestCertificate and
     * shows results through a CertificateAdapter.
     */
    private void getCertificate() {
        imgWarning.setVisibility(View.GONE);
        tvNodata.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            final String auth = sharedPreferences.getString(getResources().getString(R.string.pref_token), "");
            OkHttpClient okClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface apiService =
                    retrofit.create(RegisterAPIInterface.class);
            Call<ResponseUpdateProfileCertificate> mGetRequest = apiService.mGetRequestCertificate(auth);

            mGetRequest.enqueue(new Callback<ResponseUpdateProfileCertificate>() {
                @Override
                public void onResponse(Call<ResponseUpdateProfileCertificate> call, Response<ResponseUpdateProfileCertificate> response) {
                    loading.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            // When totalData is 0 the adapter is not replaced. On a refresh the
                            // previous adapter stays attached while the list is hidden.
                            int totalData = response.body().getData().size();
                            if (totalData > 0) {
                                dataUpdateProfileCertificate = response.body().getData();
                                adapterCertificate = new CertificateAdapter(dataUpdateProfileCertificate, UpdateProfileAnotherActivity.this);
                                recyclerView.setAdapter(adapterCertificate);
                                recyclerView.setVisibility(View.VISIBLE);
                                adapterCertificate.notifyDataSetChanged();

                            } else {
                                recyclerView.setVisibility(View.GONE);
                                loading.setVisibility(View.GONE);
                                imgWarning.setVisibility(View.VISIBLE);
                                tvNodata.setVisibility(View.VISIBLE);
                            }
                        } else {
                            loading.setVisibility(View.GONE);
                            MDToast.makeText(UpdateProfileAnotherActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                    } else {
                        MDToast.makeText(UpdateProfileAnotherActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseUpdateProfileCertificate> call, Throwable t) {
                    loading.setVisibility(View.GONE);
                    t.printStackTrace();
                    Log.i("cekError", "onFailure: " + t);
                    MDToast.makeText(UpdateProfileAnotherActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Organisation counterpart of getDataRelation. It sends the token to mGetRequestOrganisasi and
     * shows results through an OrganisasiAdapter.
     */
    private void getOrganisasi() {
        imgWarning.setVisibility(View.GONE);
        tvNodata.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            final String auth = sharedPreferences.getString(getResources().getString(R.string.pref_token), "");
            OkHttpClient okClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS).build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface apiService =
                    retrofit.create(RegisterAPIInterface.class);
            Call<ResponseUpdateProfileOrganisasi> mGetRequest = apiService.mGetRequestOrganisasi(auth);

            mGetRequest.enqueue(new Callback<ResponseUpdateProfileOrganisasi>() {
                @Override
                public void onResponse(Call<ResponseUpdateProfileOrganisasi> call, Response<ResponseUpdateProfileOrganisasi> response) {
                    loading.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        if (response.body().getErrCode() == 0) {
                            int totalData = response.body().getData().size();
                            if (totalData > 0) {
                                dataUpdateProfileOrganisasi = response.body().getData();
                                adapterOrganisasi = new OrganisasiAdapter(dataUpdateProfileOrganisasi, UpdateProfileAnotherActivity.this);
                                // setAdapter replaces whichever adapter was attached. Since
                                // onCreate starts only one section, this list only ever receives
                                // organisation adapters on an organisation screen.
                                recyclerView.setAdapter(adapterOrganisasi);
                                recyclerView.setVisibility(View.VISIBLE);
                                adapterOrganisasi.notifyDataSetChanged();
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                loading.setVisibility(View.GONE);
                                imgWarning.setVisibility(View.VISIBLE);
                                tvNodata.setVisibility(View.VISIBLE);
                            }
                        } else {
                            loading.setVisibility(View.GONE);
                            MDToast.makeText(UpdateProfileAnotherActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                    } else {
                        MDToast.makeText(UpdateProfileAnotherActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseUpdateProfileOrganisasi> call, Throwable t) {
                    loading.setVisibility(View.GONE);
                    t.printStackTrace();
                    Log.i("cekError", "onFailure: " + t);
                    MDToast.makeText(UpdateProfileAnotherActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles action-bar taps. The home item closes this screen, action_search opens
     * ChangeProfileRequestActivity, and any other id goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_search:

                // This local intent shadows the intent field, which keeps holding the launching
                // intent.
                Intent intent = new Intent(getApplicationContext(), ChangeProfileRequestActivity.class);
                startActivity(intent);
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets up the relation section: title, first fetch, add button and refresh. The add button
     * opens AddUpdateRelationProfileActivity with the extra label=add, under the same key this
     * class reads in onCreate.
     */
    private void loadRelation() {
        setUpBar(getResources().getString(R.string.title_add_update_relation));
        this.getDataRelation();
        btnAdd.setOnClickListener(v -> {

            Intent intent = new Intent(UpdateProfileAnotherActivity.this, AddUpdateRelationProfileActivity.class);
            intent.putExtra("label", "add");
            // With CLEAR_TOP, if the target activity is already running in the task, the
            // activities above it are closed rather than stacking another copy on top. NEW_TASK
            // asks the system to place it in a task matching its affinity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        });


        // Replaces the no-op listener from setUpBar. setRefreshing(false) runs right after the
        // request is enqueued, so the pull indicator disappears at once and the separate loading
        // spinner tracks the request.
        swiperefresh.setOnRefreshListener(
                () -> {
                    this.getDataRelation();
                    swiperefresh.setRefreshing(false);
                }
        );
    }

    /**
     * Education section, chosen by the label "education". It follows the same steps as
     * loadRelation, but fetches through getDataEducation and opens
     * AddUpdateEducationProfileActivity from the add button.
     */
    private void loadPendidikan() {
        setUpBar(getResources().getString(R.string.title_add_update_education));
        this.getDataEducation();
        btnAdd.setOnClickListener(v -> {

            Intent intent = new Intent(UpdateProfileAnotherActivity.this, AddUpdateEducationProfileActivity.class);
            intent.putExtra("label", "add");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        });


        swiperefresh.setOnRefreshListener(
                () -> {
                    this.getDataEducation();
                    swiperefresh.setRefreshing(false);
                }
        );
    }

    /**
     * Certificate section. It fetches through getCertificate and opens
     * AddUpdateCertificateActivity from the add button. Its title comes from title_add_update_job,
     * the same resource loadJob uses.
     */
    private void loadCertificate() {
        setUpBar(getResources().getString(R.string.title_add_update_job));
        this.getCertificate();
        btnAdd.setOnClickListener(v -> {

            Intent intent = new Intent(UpdateProfileAnotherActivity.this, AddUpdateCertificateActivity.class);
            intent.putExtra("label", "add");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        });


        swiperefresh.setOnRefreshListener(
                () -> {
                    this.getCertificate();
                    swiperefresh.setRefreshing(false);
                }
        );

    }

    /**
     * Job section. It fetches through getJob and opens AddUpdateJobProfileActivity from the add
     * button, with the same flags and extra as the other sections.
     */
    private void loadJob() {
        setUpBar(getResources().getString(R.string.title_add_update_job));
        this.getJob();
        btnAdd.setOnClickListener(v -> {

            Intent intent = new Intent(UpdateProfileAnotherActivity.this, AddUpdateJobProfileActivity.class);
            intent.putExtra("label", "add");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        });


        swiperefresh.setOnRefreshListener(
                () -> {
                    this.getJob();
                    swiperefresh.setRefreshing(false);
                }
        );
    }

    /**
     * Organisation section. Unlike the other load methods, it wires the add button before starting
     * the fetch. The fetch is asynchronous, so either order gives the same screen.
     */
    private void loadOrganisasi() {
        setUpBar(getResources().getString(R.string.title_add_update_job));
        btnAdd.setOnClickListener(v -> {

            Intent intent = new Intent(UpdateProfileAnotherActivity.this, AddUpdateOrganizationActivity.class);
            intent.putExtra("label", "add");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        });

        this.getOrganisasi();


        // Each pull runs getOrganisasi again, which shows the spinner and hides the empty state
        // before sending a new request.
        swiperefresh.setOnRefreshListener(
                () -> {
                    this.getOrganisasi();
                    swiperefresh.setRefreshing(false);
                }
        );
    }


}
