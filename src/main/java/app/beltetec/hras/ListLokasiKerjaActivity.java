/*
 * Loads the work locations of the stored employee from the server once, in onCreate, and shows
 * them in a RecyclerView. mGetMultiLocation shows a progress dialog the user cannot cancel and
 * sends the employee ID with the saved token. On a successful response it dismisses the dialog and
 * either installs a new MultiLocationAdapter over a fresh copy of the rows or shows a toast for
 * empty or missing data. HTTP errors and network failures also dismiss the dialog and show the
 * generic loading error.
 */
package app.beltetec.hras;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.adapter.MultiLocationAdapter;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.DataMultiLocationDefault;
import app.beltetec.hras.model.ResponseGetMultiLocation;
import app.beltetec.hras.util.MyContextWrapper;

import cn.pedant.SweetAlert.SweetAlertDialog;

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

public class ListLokasiKerjaActivity extends AppCompatActivity {

    private SweetAlertDialog loading;
    private MultiLocationAdapter multiLocationAdapter;
    /**
     * Replaced by a new list on each non-empty response rather than cleared and refilled.
     */
    private List<DataMultiLocationDefault> data_multi_location;
    private RecyclerView rvLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyContextWrapper.refreshBahasa(this);

        // Lets AppCompat inflate vector drawables referenced from resources on older platform
        // versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));

        SpannableStringBuilder title = new SpannableStringBuilder(getResources().getString(R.string.title_lokasi_kantor));
        // The bold span covers the whole title string.
        title.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(title);

        if (getSupportActionBar() != null) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        setContentView(R.layout.activity_list_lokasi_kerja);

        //Loading
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        // The dialog is built once here and reused by mGetMultiLocation, which shows it before
        // every request.
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        // The user cannot dismiss the dialog. It is dismissed when the request completes or fails.
        loading.setCancelable(false);

        rvLocation = findViewById(R.id.rvLocation);

        // The list is fetched only at creation; resuming the screen does not reload it.
        mGetMultiLocation();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Shows the dialog before anything else so it stays up for the whole request; the method is
     * public, so other code can call it again to reload the list.
     */
    public void mGetMultiLocation(){
        loading.show();
        try {
            String pref_token = PreferenceManager.getDefaultSharedPreferences(ListLokasiKerjaActivity.this).getString(getResources().getString(R.string.pref_token), "");
            String strEmployeeid = PreferenceManager.getDefaultSharedPreferences(ListLokasiKerjaActivity.this).getString(getResources().getString(R.string.pref_employeeid), "");

            Map<String, String> params = new HashMap<>();
            // The key here is lowercase employeeid, unlike the EmployeeID key in the bank account
            // request.
            params.put("employeeid", strEmployeeid);

            // A new client using the shared timeout for connect, read and write is built on each
            // call.
            OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofitBuilder = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();

            RegisterAPIInterface apiService = retrofitBuilder.create(RegisterAPIInterface.class);
            Call<ResponseGetMultiLocation> getMultiLocation = apiService.getMultiLocation(pref_token, params);
            // Retrofit runs the request in the background and delivers both callbacks on the main
            // thread, so they can update views directly.
            getMultiLocation.enqueue(new Callback<ResponseGetMultiLocation>() {
                @Override
                public void onResponse(Call<ResponseGetMultiLocation> call, Response<ResponseGetMultiLocation> response) {
                    // Any exception while reading the body, such as a null body, is logged instead
                    // of crashing the callback; in the successful branch the dialog is already
                    // dismissed by then.
                    try {
                        if(response.isSuccessful()){
                            loading.dismiss();
                            // Three outcomes: a list with rows is displayed, an empty list shows
                            // data_empty, and a null list counts as a loading error.
                            if (response.body().getData() != null) {
                                if (response.body().getData().size() > 0) {
                                    data_multi_location = new ArrayList<>();
                                    data_multi_location.addAll(response.body().getData());

                                    // A new adapter is built and attached on each load instead of
                                    // updating an existing one.
                                    multiLocationAdapter = new MultiLocationAdapter(data_multi_location, ListLokasiKerjaActivity.this, 1);
                                    rvLocation.setAdapter(multiLocationAdapter);

                                }else {
                                    MDToast.makeText(ListLokasiKerjaActivity.this, getResources().getString(R.string.data_empty), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
                                            .show();
                                }
                            }else {
                                MDToast.makeText(ListLokasiKerjaActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
                                        .show();
                            }

                        }else {
                            // Non-2xx HTTP status: the dialog is closed and the generic error is
                            // shown.
                            loading.dismiss();
                            MDToast.makeText(ListLokasiKerjaActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
                                    .show();
                        }
                    }catch (Exception e){
                        Log.e("ListLokasi", "Error get multi location");
                        Log.e("ListLokasi", e.getMessage());
                    }
                }
                @Override
                public void onFailure(Call<ResponseGetMultiLocation> call, Throwable t) {
                    // Network or conversion failure: the stack trace is printed, the dialog is
                    // closed and the generic error is shown.
                    t.printStackTrace();
                    loading.dismiss();
                    MDToast.makeText(ListLokasiKerjaActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
                            .show();
                }
            });

        }catch (Exception e){
            // Reached when building the request throws, for example on an invalid base_url; this
            // path only prints the stack trace.
            e.printStackTrace();
        }
    }
}
