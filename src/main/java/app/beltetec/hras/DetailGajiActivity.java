/*
 * Shows a payslip page in a WebView for the payroll ID passed in the "detail" intent extra, and
 * lets the user print it. onCreate does the same setup as the evaluation screen: action bar and
 * font, a blocking progress dialog, and a WebView whose client dismisses the dialog when a page
 * finishes and shows an error dialog on failure. The options menu adds an item that sends the page
 * currently loaded to the system print service through createWebPrintJob. Leaving through the home
 * arrow or the back button clears the same back-press filter preference before the screen closes.
 */
package app.beltetec.hras;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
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

public class DetailGajiActivity extends AppCompatActivity {
    private WebView web1;
    RemuData remuData;
    private ProgressDialog progressBar;
    private MessageDialog messageDialog;
    private String idPayroll = "";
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

        // The payroll ID completes the URL that is loaded at the end of onCreate.
        idPayroll = getIntent().getStringExtra("detail");

        web1 = findViewById(R.id.web1);
        web1.getSettings().setJavaScriptEnabled(true);
        web1.getSettings().setBuiltInZoomControls(true);
        web1.setInitialScale(100);
        web1.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps every link navigation inside this WebView by loading it here and returning
                // true.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Dismisses only if the dialog is still visible, since this runs for every
                // finished page.
                if(loading.isShowing())
                    loading.dismiss();
            }

            // Older four-argument error callback; any exception from showing the dialog is
            // swallowed.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                try {
                    messageDialog.mShowMessageError(DetailGajiActivity.this,"GAGAL",getResources().getString(R.string.loading_error));
                }catch (Exception e){
                };
            }
        });

        // For example, payroll ID 7 gives base_url + "/Payrolls/CetakSlipGajiMobile/7".
        String url = getResources().getString(R.string.base_url)+"/Payrolls/CetakSlipGajiMobile/"+idPayroll;
        web1.loadUrl(url);
    }

    /**
     * Sends the WebView's current content to the system print dialog, where the user can print or
     * save it; the print APIs need KitKat, so older versions only get a warning toast, and any
     * exception is shown as a toast with its text.
     */
    private void createWebPrintJob(WebView webView) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                PrintManager printManager = (PrintManager) this
                        .getSystemService(Context.PRINT_SERVICE);

                PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter();

                // Job name used for the print job; the attributes are left at their defaults, so
                // paper and output are chosen in the system dialog.
                String jobName = "gaji";

                if (printManager != null) {
                    printManager.print(jobName, printAdapter,
                            new PrintAttributes.Builder().build());
                }
            } else {
                MDToast.makeText(this, "Gagal download, minimum Android kitkat", MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
            }
        } catch (Exception e) {
            MDToast.makeText(this, e.toString(), MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates menu_download, whose action_search item starts printing in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_download, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home clears the back-press filter preference to an empty string and then closes the
        // screen, matching onBackPressed.
        if (id == android.R.id.home) {
            SharedPreferences pref1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            pref1.edit().putString(getResources().getString(R.string.pref_onbackpress_filter),"").apply();
            finish();
            return true;
        }
        if (id == R.id.action_search) {
            createWebPrintJob(web1);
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

    /**
     * The preference is cleared after the superclass has handled back, and finish is then called
     * as well.
     */
    public void onBackPressed(){
        super.onBackPressed();
        SharedPreferences pref1 = PreferenceManager.getDefaultSharedPreferences(this);
        pref1.edit().putString(getResources().getString(R.string.pref_onbackpress_filter),"").apply();
        finish();
    }
}
