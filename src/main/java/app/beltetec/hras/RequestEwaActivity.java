/*
 * Asks the backend for a page URL for the stored employee and shows that page in a WebView. Files
 * the page offers for download are handed to the system DownloadManager. onCreate sets up the
 * action bar, shows the progress dialog, configures the WebView and its listeners, then calls
 * fetchDataRequestEwa. That method posts EmployeeID through Retrofit and loads the returned URL
 * into web1. Leaving through up or back writes REQUEST_EWA_BACK_FLAG to the default shared
 * preferences, and onDestroy cancels a request still in flight.
 */
package app.beltetec.hras;

import android.app.DownloadManager;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.URLUtil;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.ResponseDataURLKini;
import app.beltetec.hras.util.MessageDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RequestEwaActivity extends AppCompatActivity {
    /**
     * Kept as a field so the Retrofit callback can load the returned URL into the same WebView
     * that onCreate configured.
     */
    private WebView web1;

    private SweetAlertDialog loading;
    private MessageDialog messageDialog;
    /**
     * Holds the latest call so onDestroy can cancel it if the activity closes before the response
     * arrives.
     */
    private Call<ResponseDataURLKini> requestCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_ewa);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        SpannableStringBuilder builder = new SpannableStringBuilder(getResources().getString(R.string.title_pengajuan_akses_gaji));
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(builder);
        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        messageDialog = new MessageDialog();

        // Shown at once, so it covers both the network request and the first page load;
        // isLoading(false) or onPageFinished takes it down.
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        loading.show();

        WebView web = findViewById(R.id.web1);
        web1 = web;

        WebSettings webSettings = web.getSettings();
        // JavaScript, DOM storage and geolocation are turned on for the loaded page, and file and
        // content access are allowed in the WebView.
        webSettings.setDomStorageEnabled(true);
        webSettings.setRenderPriority( WebSettings.RenderPriority.HIGH);
        webSettings.getSaveFormData();
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(true);
        webSettings.getJavaScriptEnabled();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setGeolocationEnabled(true);

        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setLoadsImagesAutomatically(true);

        web.setWebViewClient(new WebViewClient() {
            // Every link is loaded in this same WebView, and returning true tells the WebView the
            // navigation was handled, so no external browser opens.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if(loading.isShowing()) loading.dismiss();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                try {
                    messageDialog.mShowMessageError(RequestEwaActivity.this, "GAGAL", getResources().getString(R.string.loading_error));
                } catch (Exception e) {}
            }
        });

        web.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                // The media scanner may index the saved file, and the system notification stays
                // visible after the download completes.
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // Every download is saved to the public Downloads folder under a name derived
                // from the URL, content disposition and MIME type.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));
                DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                dm.enqueue(request);
            }
        });

        // Called last, after web1 and its listeners exist, because the response callback loads a
        // URL into web1.
        fetchDataRequestEwa();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Writes the back flag before finishing, as onBackPressed does, so both ways of leaving
        // leave the same value in preferences.
        if (item.getItemId() == android.R.id.home) {
            SharedPreferences.Editor editorEndHome = PreferenceManager.getDefaultSharedPreferences(this).edit();
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the next screen can read the flag without waiting.
            editorEndHome.putString(getResources().getString(R.string.pref_request_ewa_back_flag), AppConstants.REQUEST_EWA_BACK_FLAG).apply();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        SharedPreferences.Editor editorEndHome = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editorEndHome.putString(getResources().getString(R.string.pref_request_ewa_back_flag), AppConstants.REQUEST_EWA_BACK_FLAG).apply();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (requestCall != null) requestCall.cancel();
        if (loading != null && loading.isShowing()) loading.dismiss();
        super.onDestroy();
    }

    private void fetchDataRequestEwa() {
        try {
            // The dialog is usually still showing from onCreate here; isLoading checks isShowing,
            // so it is not shown twice.
            isLoading(true);

            // Both values default to an empty string when never stored. The pref_token value is
            // passed as-is as the first argument of postGetURLKini.
            String tokenType = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
            String employeeID = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_employeeid), "");

            Map<String, String> param = new HashMap<>();
            param.put("EmployeeID", employeeID);

            // A new client is built on every fetch, with connect, read and write timeouts each set
            // to TIMEOUT_REQUEST seconds.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                    .build();
            // The base URL comes from a string resource. Retrofit throws IllegalArgumentException
            // for an invalid base URL, and the outer catch handles that.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getResources().getString(R.string.base_url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAPIInterface apiService = retrofit.create(RegisterAPIInterface.class);
            Call<ResponseDataURLKini> call = apiService.postGetURLKini(tokenType, param);
            requestCall = call;
            call.enqueue(new Callback<ResponseDataURLKini>() {
                @Override
                public void onResponse(Call<ResponseDataURLKini> call, Response<ResponseDataURLKini> response) {
                    // The dialog is hidden on every response, before the page is loaded, so the
                    // page then loads with no progress dialog.
                    isLoading(false);

                    if(response.isSuccessful()) {
                        // Three layers decide the outcome: the HTTP status, then errCode, then the
                        // status text. For example, HTTP 200 with errCode 0 and status "Failed"
                        // shows the result text. If that text is null or "", the generic
                        // loading_error toast shows instead.
                        if(response.body().getErrCode() == 0) {
                            if(response.body().getData().getStatus().equals("Success")) {
                                // Only this branch navigates the WebView; every other outcome
                                // leaves it blank and shows a toast.
                                web1.loadUrl(response.body().getData().getUrl());
                            } else {
                                if(response.body().getData().getResult() != null && !response.body().getData().getResult().equals("")) {
                                    MDToast mdToast = MDToast.makeText(RequestEwaActivity.this, response.body().getData().getResult(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                    mdToast.show();
                                } else {
                                    MDToast mdToast = MDToast.makeText(RequestEwaActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                    mdToast.show();
                                }
                            }
                        } else {
                            // A non-zero errCode shows the server's message when it has one, and
                            // otherwise the generic error.
                            if(response.body().getErrMessage() != null && !response.body().getErrMessage().equals("")) {
                                MDToast mdToast = MDToast.makeText(RequestEwaActivity.this, response.body().getErrMessage(), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                mdToast.show();
                            } else {
                                MDToast mdToast = MDToast.makeText(RequestEwaActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                                mdToast.show();
                            }
                        }
                    } else {
                        // A non-2xx HTTP status always gets the generic error; the error body is
                        // not read.
                        MDToast mdToast = MDToast.makeText(RequestEwaActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                        mdToast.show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseDataURLKini> call, Throwable t) {
                    // Returns before hiding the dialog or toasting, because a cancelled call here
                    // comes from onDestroy.
                    if (call.isCanceled()) return;
                    isLoading(false);
                    MDToast mdToast = MDToast.makeText(RequestEwaActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                    mdToast.show();
                }
            });
        } catch (Exception e) {
            isLoading(false);
            MDToast mdToast = MDToast.makeText(this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
            mdToast.show();
        }
    }

    /**
     * Recreates the dialog with the same settings as onCreate if it is null, then shows it only
     * when it is not already up; hiding always calls dismiss.
     */
    private void isLoading(boolean isLoading) {
        if(loading == null) {
            loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
            loading.setTitleText(getResources().getString(R.string.loading));
            loading.setCancelable(false);
        }

        if(isLoading) {
            if(!loading.isShowing()) loading.show();
        } else {
            loading.dismiss();
        }
    }

}
