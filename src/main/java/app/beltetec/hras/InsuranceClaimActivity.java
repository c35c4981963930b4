/*
 * Shows an external claims portal inside a WebView. onCreate sets up the action bar, shows a
 * blocking progress dialog, configures the WebView and loads a fixed start address; the dialog
 * closes when a page finishes loading, and a load error shows a failure dialog. Links stay inside
 * the WebView, downloads are handed to the system DownloadManager, and Back steps through the
 * WebView history before leaving the screen. A menu item opens a bottom-sheet help dialog. The
 * locale comes from a stored language preference applied in attachBaseContext.
 */
package app.beltetec.hras;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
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
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import app.beltetec.hras.model.RemuData;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.TypefaceUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class InsuranceClaimActivity extends AppCompatActivity {

    /**
     * Read by onKeyDown to step back through page history.
     */
    private WebView web1;
    SweetAlertDialog loading;
    RemuData remuData;
    private ProgressDialog progressBar;
    private MessageDialog messageDialog;
    private String idPayroll = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyContextWrapper.refreshBahasa(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new
                ColorDrawable(getResources().getColor(R.color.colorAppBar)));

        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Avenir.otf");

        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_claim_asuransi));
        SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);


        // The layout supplies the web1 WebView used below.
        setContentView(R.layout.activity_detail_gaji);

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

        loading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loading.getProgressHelper().setBarColor(getResources().getColor(R.color.color_black_white));
        loading.setTitleText(getResources().getString(R.string.loading));
        loading.setCancelable(false);
        // Shown before the first page request; onPageFinished dismisses it.
        loading.show();

        web1 = findViewById(R.id.web1);

        final WebSettings webSettings = web1.getSettings();

        webSettings.setDomStorageEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.getSaveFormData();
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        // JavaScript and DOM storage are on, because the portal's pages run scripts in this
        // WebView.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(true);
        webSettings.getJavaScriptEnabled();

        web1.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setGeolocationEnabled(true);

        // the portal's pages may not read the phone's local files or content
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);

        // ensure images are loaded automatically
        webSettings.setLoadsImagesAutomatically(true);

        // Loads every navigated URL in this same WebView and returns true, so links never open an
        // external browser.
        web1.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);

                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished runs for each finished page, so the check avoids dismissing an
                // already closed dialog.
                if (loading.isShowing()) {
                    loading.dismiss();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any exception raised while showing the error dialog is swallowed, so the WebView
                // callback itself never throws.
                try {
                    messageDialog.mShowMessageError(InsuranceClaimActivity.this
                            , "GAGAL"
                            , getResources().getString(R.string.loading_error));
                } catch (Exception f) {
                }

            }

        });

        web1.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                // Passes the URL to the system DownloadManager. Every file is saved in the public
                // Downloads directory under a name derived from its URL, content disposition and
                // MIME type, and a notification appears once it completes.
                DownloadManager.Request request = new DownloadManager.Request(
                        Uri.parse(url));

                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED); //Notify client once download is completed!
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));
                // Enqueues the request; the download continues in the system service after the
                // activity closes.
                DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                dm.enqueue(request);
            }
        });

        // Loads the portal's start page; the progress dialog stays until this page finishes.
        web1.loadUrl("https://policies.pasarpolis.io/");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves to the previous page while the WebView has history; only with no history does
        // the default handling, which closes the screen, apply.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && web1.canGoBack()) {
            web1.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_question, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            // The question action opens the help bottom sheet.
            case R.id.action_question:
                ShowQuestion();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Shows the help layout in a bottom sheet. The layout's root must be a NestedScrollView or the
     * cast throws ClassCastException. The sheet opens fully expanded, and its close button
     * dismisses it.
     */
    public void ShowQuestion() {
        NestedScrollView view = (NestedScrollView) getLayoutInflater().inflate(R.layout.dialog_question, null);


        Button button=view.findViewById(R.id.mButtonClose);

        final BottomSheetDialog dialog = new BottomSheetDialog(this,
                R.style.SheetDialog);


        // Requests the expanded state so the sheet does not first open at peek height.
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

        dialog.setContentView(view);
        dialog.show();


        // The dialog is declared final, so this listener can capture it and dismiss it.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the stored language each time the screen returns to the foreground.
        MyContextWrapper.refreshBahasa(this);
    }


    //for app locale
    @Override
    protected void attachBaseContext(Context newBase) {

        // Reads the language code from default preferences before resources exist, falling back to
        // "en" when nothing is stored.
        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(newBase);

        String value = pref.getString(newBase
                        .getResources().getString(R.string.pref_bahasa)
                , "");

        if (value.equals("") || value.equals(null)) {
            value = "en";
        }

        // Wraps the context before super attaches it, so this activity's resources resolve in the
        // chosen language.
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, value));
    }


}
