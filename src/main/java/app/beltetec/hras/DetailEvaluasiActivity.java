/*
 * Shows an evaluation form as a web page inside a WebView, using the ID passed in the "detail"
 * intent extra. onCreate configures the action bar and font, shows a blocking progress dialog,
 * sets up the WebView, and then loads base_url followed by the evaluation form path and the ID.
 * The WebViewClient dismisses the dialog when a page finishes and shows an error dialog when
 * loading fails. The download listener hands file downloads to the system DownloadManager.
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
import android.view.MenuItem;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.beltetec.hras.model.RemuData;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.TypefaceUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class DetailEvaluasiActivity extends AppCompatActivity {
    private WebView web1;
    RemuData remuData;
    private ProgressDialog progressBar;
    private MessageDialog messageDialog;
    private String evaluationId = "";
    /**
     * Progress dialog shown in onCreate and dismissed by onPageFinished; it cannot be cancelled,
     * so it stays up until a page finishes.
     */
    SweetAlertDialog loading ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyContextWrapper.refreshBahasa(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF","fonts/Avenir.otf");

        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.detail_gaji));
        SS.setSpan (new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        getSupportActionBar().setTitle(SS);

        // The action bar calls above run before setContentView; the block below repeats the
        // home-button setup and adds the white back icon.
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
        loading.show();

        evaluationId = getIntent().getStringExtra("detail");

        web1 = findViewById(R.id.web1);
        // JavaScript and zoom controls are turned on for the loaded form, and an initial scale of
        // 100 shows it at 100 percent.
        web1.getSettings().setJavaScriptEnabled(true);
        web1.getSettings().setBuiltInZoomControls(true);
        web1.setInitialScale(100);
        web1.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for each finished page, so the check avoids dismissing a dialog that an
                // earlier page already closed.
                if(loading.isShowing())
                    loading.dismiss();
            }

            // Uses the older four-argument error callback; any exception from showing the error
            // dialog is swallowed.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                try {
                    messageDialog.mShowMessageError(DetailEvaluasiActivity.this,"GAGAL",getResources().getString(R.string.loading_error));
                }catch (Exception e){
                };
            }
        });
        // Every download goes to the public Downloads folder under a name derived from its URL,
        // content disposition and MIME type, with a notification when it completes.
        web1.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(final String url, String userAgent, String contentDisposition, final String mimetype, long contentLength) {
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));
                DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                dm.enqueue(request);
            }

        });
        // For example, ID 42 gives base_url + "/Laporan/EvaluationFormMobile/42".
        String url = getResources().getString(R.string.base_url)+"/Laporan/EvaluationFormMobile/"+evaluationId;
        web1.loadUrl(url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home arrow closes the screen directly and returns true, so the event is not passed
        // on.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        MyContextWrapper.refreshBahasa(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(newBase);
        String langKey = pre.getString(newBase.getResources().getString(R.string.pref_bahasa),"");

        if(langKey.equals("") || langKey.equals(null)){
            langKey="en";
        }

        super.attachBaseContext(MyContextWrapper.changeLang(newBase, langKey));
    }
}
