/*
 * Shows the details of a confirmed insurance policy passed in through the launching intent, and
 * lets the user open its policy link either in whatever app handles the link or specifically as a
 * PDF. onCreate reads the "detail" parcelable into insuranceConfirm, sets up the action bar,
 * buttons and text views, then fills each view from that object, formatting money and dates
 * through DefaultFormatter. The activity's language is chosen from a stored preference in
 * attachBaseContext before creation, and onResume calls MyContextWrapper.refreshBahasa. Both click
 * listeners read insuranceConfirm when pressed, so it must be set by then.
 */
package app.beltetec.hras;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.beltetec.hras.model.InsuranceConfirm;
import app.beltetec.hras.util.DefaultFormatter;
import app.beltetec.hras.util.MyContextWrapper;
import app.beltetec.hras.util.TypefaceUtil;

import com.google.gson.Gson;

import java.io.File;

public class ViewDownloadPolisActivity extends AppCompatActivity {

    private static final String TAG = ViewDownloadPolisActivity.class.getSimpleName();
    private Button mButtonView;
    private Button mButtonDownload;
    /**
     * Set only from the "detail" intent extra; onCreate and both button listeners call its
     * getters, so callers must supply that extra.
     */
    private InsuranceConfirm insuranceConfirm;


    //layout
    TextView mTxtpolicyNo;
    TextView mTxtproductName;
    TextView mTxtplanName;
    TextView mTxtname;
    TextView mTxtsumInsured;
    TextView mTxtpremi;
    TextView mTxtperiod;
    TextView mTxtstartDate;
    TextView mTxtendDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_finish_confirm);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        TypefaceUtil.overrideFont(getBaseContext(),"SERIF", "fonts/Avenir.otf");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));

        // The span runs from index 0 to the string's length, so the whole title is drawn bold, and
        // the action bar receives this styled text instead of a plain string.
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_download_polis));
        SS.setSpan (new StyleSpan(android.graphics.Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        getSupportActionBar().setTitle(SS);
        // The extra is read only when the intent carries extras; otherwise insuranceConfirm keeps
        // its default null.
        if (getIntent().getExtras() != null) {

            insuranceConfirm = getIntent().getParcelableExtra("detail");

        }

        if (getSupportActionBar() != null){
            // HONEYCOMB is API level 11, so on current devices this branch runs and replaces the
            // default up arrow with the white back icon.
            if ((android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)){
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);


            }
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        mButtonView = (Button) findViewById(R.id.mButtonView);
        mButtonDownload = (Button) findViewById(R.id.mButtonDownload);

        //layout
        mTxtpolicyNo = (TextView)findViewById(R.id.mTxtpolicyNo);
        mTxtproductName = (TextView)findViewById(R.id.mTxtproductName);
        mTxtplanName = (TextView)findViewById(R.id.mTxtplanName);
        mTxtname = (TextView)findViewById(R.id.mTxtname);
        mTxtsumInsured = (TextView)findViewById(R.id.mTxtsumInsured);
        mTxtpremi = (TextView)findViewById(R.id.mTxtpremi);
        mTxtperiod = (TextView)findViewById(R.id.mTxtperiod);
        mTxtstartDate = (TextView)findViewById(R.id.mTxtstartDate);
        mTxtendDate = (TextView)findViewById(R.id.mTxtendDate);

        // The policy is serialized to JSON only for the verbose log entry below; the string is not
        // used anywhere else.
        Gson gson = new Gson();
        String json = gson.toJson(insuranceConfirm);

        Log.v(TAG,json);

        mButtonDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A plain VIEW intent with no MIME type, so the system picks whichever app handles
                // the link's scheme.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(insuranceConfirm.getPolicyLink()));
                startActivity(browserIntent);

            }
        });

        mButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                        // The link is opened as a PDF so a PDF viewer handles it; any failure,
                        // including no installed viewer, shows an error toast.
                        try {
                            intent = new Intent(Intent.ACTION_VIEW);
                            // Declaring the type as application/pdf routes the link to apps
                            // registered for PDFs rather than to any handler of the URI.
                            intent.setDataAndType(Uri.parse(insuranceConfirm.getPolicyLink()), "application/pdf");
                            // FLAG_ACTIVITY_NO_HISTORY keeps the viewer out of the back stack, so
                            // once the user leaves it, it is not kept in history.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(ViewDownloadPolisActivity.this, getResources().getString(R.string.loading_error), Toast.LENGTH_LONG).show();
                        }
            }
        });

        mTxtpolicyNo.setText(insuranceConfirm.getPolicyNo());
        mTxtproductName.setText(insuranceConfirm.getProductName());
        mTxtplanName.setText(insuranceConfirm.getPlanName());
        mTxtname.setText(insuranceConfirm.getName());

        // Sum insured and premium both go through the same rupiah formatter, so the two amounts
        // display in one format.
        mTxtsumInsured.setText(DefaultFormatter.formatDefaultRupiah(insuranceConfirm.getSumInsured()));
        mTxtpremi.setText(DefaultFormatter.formatDefaultRupiah(insuranceConfirm.getPremi()));

        mTxtperiod.setText(insuranceConfirm.getPeriod());
        // Start and end dates share one formatter, so both show the same date layout.
        mTxtstartDate.setText(DefaultFormatter.changeFormatDateWithOutHour(insuranceConfirm.getStartDate()));
        mTxtendDate.setText(DefaultFormatter.changeFormatDateWithOutHour(insuranceConfirm.getEndDate()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // android.R.id.home is the up arrow enabled in onCreate; pressing it finishes this
            // activity rather than navigating to a declared parent.
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    public void viewPdf(){
        // Builds a file URI for a fixed path under external storage and asks an app registered for
        // PDFs to open it; if no such app exists, the ActivityNotFoundException is caught and a
        // short toast is shown.
        File file = new File(Environment.getExternalStorageDirectory()+"/testthreepdf/maven.pdf");

        Uri uri = Uri.fromFile(file);

        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.setDataAndType(uri, "application/pdf");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        try{
            startActivity(intent);
        }catch(ActivityNotFoundException e){
            Toast.makeText(this, "No Application available to view PDF", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // Called on every resume, after the language was already fixed on the base context at
        // attach time.
        MyContextWrapper.refreshBahasa(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        String paramLang = "";
        // The language preference is keyed by the pref_bahasa string resource and defaults to an
        // empty string; an empty value falls back to "en", so with no saved choice the activity is
        // wrapped for English.
        SharedPreferences sharedPref = PreferenceManager.
                getDefaultSharedPreferences(newBase);
        paramLang = sharedPref.getString(newBase.getResources()
                .getString(R.string.pref_bahasa), "");

        if (paramLang.equals("") || paramLang.equals(null))
            paramLang = "en";

        // changeLang must run before super.attachBaseContext, because the context passed up is the
        // one this activity loads its resources and strings from.
        newBase = MyContextWrapper.changeLang(newBase, paramLang);
        super.attachBaseContext(newBase);
    }

}
