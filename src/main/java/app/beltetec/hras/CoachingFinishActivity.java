/*
 * Registers the signed-in employee for a MySkill item with the backend and shows the page the
 * backend returns inside a WebView. onCreate styles the action bar, shows a blocking progress
 * dialog, configures the WebView and its download handling, and picks the MySkill id from either
 * the intent extra or an incoming app link. It then calls fetchDataRequest, which posts the ids
 * with the stored token. The reply either ends the screen through a success dialog or loads a URL
 * into the WebView. The progress dialog is shared by all these steps and is closed by
 * isLoading(false) or when a page finishes loading.
 */
package app.beltetec.hras;

import android.app.DownloadManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.MenuItem;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.beltetec.hras.APIInterface.RegisterAPIInterface;
import app.beltetec.hras.app.AppConstants;
import app.beltetec.hras.model.ResponsePostGeneral;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.UrlShare;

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

public class CoachingFinishActivity extends AppCompatActivity {
    private WebView web1;
    private MessageDialog messageDialog;
    /**
     * Non-cancelable progress dialog shared by onCreate, the WebViewClient callbacks and
     * isLoading; isLoading rebuilds it with the same settings if it is ever null.
     */
    private SweetAlertDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_ewa);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        // The bold span covers the whole title; SPAN_EXCLUSIVE_INCLUSIVE would also make any text
        // appended at the end bold.
        SpannableStringBuilder spannableTitle1 = new SpannableStringBuilder(getResources().getString(R.string.title_pelatihan));
        spannableTitle1.setSpan(
                new StyleSpan(Typeface.BOLD),
                0,
                spannableTitle1.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        );
        getSupportActionBar().setTitle(spannableTitle1);
        if (getSupportActionBar() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        // Falls back to "0" both when the intent has no extras and when the "idCoaching" key is
        // absent.
        String idCoaching = getIntent().getExtras() != null ? getIntent().getExtras().getString("idCoaching", "0") : "0";
        messageDialog = new MessageDialog();
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        // The dialog is shown before any request starts, so the user cannot interact until
        // isLoading(false) runs or a page finishes loading.
        loading.show();
        web1 = findViewById(R.id.web1);
        WebSettings webSettings = web1.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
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

        // Every link the page opens is loaded in this same WebView; returning true tells the
        // WebView the app has handled the navigation itself.
        web1.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Guarded so a page that finishes after the dialog is already gone (for example
                // after isLoading(false) in the response handler) does not dismiss it again.
                if (loading.isShowing()) {
                    loading.dismiss();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any exception thrown while showing the error dialog is swallowed, so a load
                // error can never crash the activity.
                try {
                    messageDialog.mShowMessageError(CoachingFinishActivity.this, "GAGAL", getResources().getString(R.string.loading_error));
                } catch (Exception ignored) {

                }
            }
        });
        web1.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // DownloadManager performs the transfer in a system service, so the download
                // continues after this activity closes and its completion notification stays
                // visible.
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // Every download is saved in the public Downloads folder under a name derived
                // from its URL, content disposition and content type.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));
                DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                dm.enqueue(request);
            }
        });
        // An app link for MySkill carries its own id; the employee is the one signed in
        Uri appLinkMySkill = getIntent().getData();
        // There are three paths: with no link data, the intent extra id is used; with a link
        // containing the MySkill share URL, its "id" query parameter is used; any other link falls
        // back to the intent extra. A link with "id=42" yields "42", while a link without that
        // parameter yields null, which is passed on unchanged. The employee id is "" if the
        // preference was never stored.
        if (appLinkMySkill == null) {
            fetchDataRequest(idCoaching, PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_employeeid), ""));
        } else {

            if (appLinkMySkill.toString().contains(UrlShare.urlShareMySkill(this))) {
                String getIDMySkill = appLinkMySkill.getQueryParameter("id");
                String getIDEmployee = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_employeeid), "");
                fetchDataRequest(getIDMySkill, getIDEmployee);
            } else {
                fetchDataRequest(idCoaching, PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_employeeid), ""));
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The Up button stores the back flag before finishing; super is still called, so its
        // return value is what the method returns.
        if (id == android.R.id.home) {
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(getResources().getString(R.string.pref_request_ewa_back_flag), AppConstants.REQUEST_EWA_BACK_FLAG).apply();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The flag is written before super.onBackPressed() so it is already saved when the
        // activity finishes.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString(getResources().getString(R.string.pref_request_ewa_back_flag), AppConstants.REQUEST_EWA_BACK_FLAG).apply();
        super.onBackPressed();
    }

    /**
     * Posts EmployeeID, MySkillID and a callback URL to RegistrationMySkill, then reacts to the
     * reply on the main thread, as Retrofit on Android delivers callbacks there.
     */
    private void fetchDataRequest(String mySkillId, String empId) {
        try {
            isLoading(true);
            String employeeID = empId;
            String myskillID = mySkillId;
            String token = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_token), "");
            // Without a stored token, no request is made; the dialog is hidden and an error toast
            // is shown instead.
            if (token.equals("")) {
                isLoading(false);
                MDToast.makeText(this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
            } else {
                // The ids are appended straight after the share URL, so myskillID "42" and
                // employeeID "E7" give the share URL followed by "42&empid=E7".
                String callbackUrl = UrlShare.urlShareMySkill(this) + myskillID + "&empid="+employeeID;
                Map<String, String> postMap = new HashMap<>();
                postMap.put("EmployeeID", employeeID);
                postMap.put("Callback", callbackUrl);
                postMap.put("MySkillID", myskillID);
                // A fresh client and Retrofit instance are built on every call; connect, read and
                // write each time out after AppConstants.TIMEOUT_REQUEST seconds.
                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .readTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .writeTimeout(AppConstants.TIMEOUT_REQUEST, TimeUnit.SECONDS)
                        .build();
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(getResources().getString(R.string.base_url))
                        .client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                RegisterAPIInterface webService = retrofit.create(RegisterAPIInterface.class);
                webService.RegistrationMySkill(
                        token,
                        postMap
                ).enqueue(new Callback<ResponsePostGeneral>() {
                    @Override
                    public void onResponse(Call<ResponsePostGeneral> call, final Response<ResponsePostGeneral> response) {
                        // The dialog is hidden before the reply is inspected, so the WebView load
                        // started below runs without it.
                        isLoading(false);
                        if (response.isSuccessful()) {
                            // Only errCode 0 is treated as accepted. Status "Exist" shows a
                            // success dialog that finishes the activity when confirmed. Status
                            // "Success" loads the returned URL if present. Every other outcome,
                            // including a non-2xx HTTP reply, ends in the same error toast.
                            if (response.body().getErrCode() == 0) {
                                if (response.body().getData().getStatus().equals("Exist")) {
                                    messageDialog.successDialog(getResources().getString(R.string.title_sukses), null, CoachingFinishActivity.this, () -> finish());
                                } else if (response.body().getData().getStatus().equals("Success")) {
                                    if (response.body().getData().getUrl() != null) {
                                        Log.v("URLMyskill", response.body().getData().getUrl());
                                        web1.loadUrl(response.body().getData().getUrl());
                                    } else {
                                        MDToast.makeText(CoachingFinishActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                    }
                                } else {
                                    MDToast.makeText(CoachingFinishActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                                }
                            } else {
                                MDToast.makeText(CoachingFinishActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                            }
                        } else {
                            MDToast.makeText(CoachingFinishActivity.this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponsePostGeneral> call, Throwable t) {
                        // Reached on network errors or when a timeout expires; the user sees the
                        // same toast as for a rejected reply.
                        isLoading(false);
                        MDToast.makeText(CoachingFinishActivity.this, getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
                    }
                });
            }
        } catch (Exception e) {
            // Catches exceptions thrown while building or enqueuing the request, so the dialog is
            // never left open on a synchronous failure.
            isLoading(false);
            MDToast.makeText(this, getResources().getString(R.string.loading_error), MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();
        }
    }

    /**
     * Shows or hides the shared progress dialog. It shows it only when it is not already visible,
     * avoiding a second show() on the same dialog. Dismissing happens unconditionally.
     */
    private void isLoading(boolean loadingStatus) {
        if (loading == null) {
            // Lazily rebuilds the dialog with the same bar color, title and non-cancelable setting
            // used in onCreate.
            loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
            loading.setTitleText(getResources().getString(R.string.loading));
            loading.setCancelable(false);
        }
        if (loadingStatus) {
            if (!loading.isShowing()) {
                loading.show();
            }
        } else {
            loading.dismiss();
        }
    }
}
