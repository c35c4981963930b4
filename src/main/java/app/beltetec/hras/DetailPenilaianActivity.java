/*
 * Shows an evaluation form as a server-rendered web page inside a WebView, with a menu action that
 * sends it to Android printing. onCreate styles the action bar and shows a progress dialog. It
 * then takes the evaluation ID from the "detail" intent extra and loads base_url plus
 * "/Laporan/EvaluationFormMobile/" plus that ID. The WebViewClient keeps links inside the view,
 * closes the dialog when a page finishes and shows an error dialog when loading fails. Choosing
 * the menu's action_search item passes the current page to createWebPrintJob.
 */
package app.beltetec.hras;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.beltetec.hras.model.RemuData;
import app.beltetec.hras.util.MessageDialog;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.TypefaceUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valdesekamdem.library.mdtoast.MDToast;

public class DetailPenilaianActivity extends AppCompatActivity {
    private WebView web1;
    /**
     * Replaced by the intent extra in onCreate. getStringExtra returns null when the extra is
     * absent, and the URL then ends in "null".
     */
    private String evaluationId = "";
    private ProgressDialog progressBar;
    RemuData remuData;
    SweetAlertDialog loading;
    private MessageDialog messageDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(DetailPenilaianActivity.this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/Avenir.otf");
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.detail_penilaian));
        SS.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
        setContentView(R.layout.activity_detail_penilaian);


        if (getSupportActionBar() != null) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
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
        // Shown before the page starts loading; onPageFinished is the only place that dismisses
        // it.
        loading.show();

        evaluationId = getIntent().getStringExtra("detail");
        web1 = findViewById(R.id.web1);
        web1.getSettings().setJavaScriptEnabled(true);
        web1.getSettings().setBuiltInZoomControls(true);
        web1.setInitialScale(100);
        web1.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            public void onPageFinished(WebView view, String url) {
                // The isShowing check makes repeated page-finished events, such as those from
                // redirects, harmless.
                if (loading.isShowing()) {
                    loading.dismiss();
                }
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                try {
                    // The error dialog appears on top, while the progress dialog is left for
                    // onPageFinished to close.
                    messageDialog.mShowMessageError(DetailPenilaianActivity.this,getResources().getString(R.string.title_gagal),getResources().getString(R.string.loading_error));
                } catch (Exception ignored){

                }
            }
        });

        // For example, ID "15" gives base_url followed by "/Laporan/EvaluationFormMobile/15".
        String url = getResources().getString(R.string.base_url) + "/Laporan/EvaluationFormMobile/" + evaluationId;

        web1.loadUrl(url);
    }

    /**
     * Needs API 19 and up. The adapter from the WebView renders its current page, and the system
     * print dialog then lets the user pick a printer or PDF output. It uses job name "gaji" and
     * default print attributes. Older versions get a warning toast, and any exception is shown as
     * a toast with its text.
     */
    private void createWebPrintJob(WebView webView) {

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                PrintManager printManager = (PrintManager) this
                        .getSystemService(PRINT_SERVICE);

                PrintDocumentAdapter printAdapter;
                printAdapter = webView.createPrintDocumentAdapter();

                String jobName = "gaji";

                if (printManager != null) {
                    printManager.print(jobName, printAdapter,
                            new PrintAttributes.Builder().build());
                }
            } else {
                MDToast mdToast = MDToast.makeText(DetailPenilaianActivity.this, "Gagal download, minimum Android kitkat", MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
                mdToast.show();
            }
        }catch (Exception ec){
            MDToast mdToast = MDToast.makeText(DetailPenilaianActivity.this, ec.toString(), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
            mdToast.show();
        }

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu_download menu supplies the item that onOptionsItemSelected maps to printing.
        getMenuInflater().inflate(R.menu.menu_download,menu);


        return true;
    }
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The item with id action_search starts the print job rather than a search.
            case R.id.action_search :
                createWebPrintJob(web1);
                return true;
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        MyContextWrapper.refreshBahasa(this);
    }
    /**
     * Runs before onCreate. It applies the stored language code through
     * MyContextWrapper.changeLang, falling back to "en" when none is stored.
     */
    protected void attachBaseContext(Context newBase) {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(newBase);
        String Bahasa = sharedPreferences.getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        if (Bahasa.equals("") || Bahasa.equals(null)) {
            Bahasa = "en";
        }
        Context context = MyContextWrapper.changeLang(newBase, Bahasa);
        super.attachBaseContext(context);
    }
}
