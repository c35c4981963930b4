/*
 * Shows the privacy and policy page in a WebView, choosing the page from the saved language
 * preference, and hides a progress dialog once a page finishes loading. onCreate configures the
 * WebSettings, picks the address, and installs a WebViewClient that keeps link navigation inside
 * the view and shows an error dialog on load errors. Files the page offers for download are handed
 * to DownloadManager.
 */
package app.beltetec.hras;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.beltetec.hras.util.MessageDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class TermOfUseActivity extends AppCompatActivity {
    private WebView webView;
    private SweetAlertDialog loading;
    private MessageDialog messageDialog;
    /**
     * Default address, replaced in onCreate by the language check.
     */
    private String url = "https://company.example/privacy_and_policy.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_term_of_use);
        webView = (WebView) findViewById(R.id.webView);
        messageDialog = new MessageDialog();
        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        // Shown before loading starts; onPageFinished dismisses it.
        loading.show();

        WebSettings webSettings = webView.getSettings();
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
        try {
            final String language = PreferenceManager.getDefaultSharedPreferences(TermOfUseActivity.this).getString(getResources().getString(R.string.pref_bahasa), "");
            // Only the saved value "in" selects the first page; any other value, including the
            // empty default, selects the English page.
            if (language.equals("in")) {
                url = "https://company.example/privacy_and_policy.php";
            } else {
                url = "https://company.example/privacy_and_policy_eng.php";
            }
        } catch (Exception e) { }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl(url);
                return true;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished fires for every page loaded, so the dialog is dismissed only
                // while it is still showing.
                if (loading.isShowing()) {
                    loading.dismiss();
                }
            }
            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                try {
                    // Shows an error dialog with the loading_error text; an exception while
                    // showing it is only printed.
                    messageDialog.mShowMessageError(TermOfUseActivity.this, "GAGAL", getResources().getString((R.string.loading_error)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Downloads started by the page go to DownloadManager. Each file is saved in the public
        // Downloads folder under a name derived from its URL, disposition and MIME type.
        webView.setDownloadListener((url1, userAgent, contentDisposition, mimetype, contentLength) -> {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url1));
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED); //Notify client once download is completed!
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url1, contentDisposition, mimetype));
            DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            dm.enqueue(request);
        });
        // Loading starts only after the client and download listener are set, so the first page's
        // events reach them.
        webView.loadUrl(url);
    }
}
