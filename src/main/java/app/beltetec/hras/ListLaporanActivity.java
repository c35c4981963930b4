/*
 * Presents a menu screen whose rows rl1 to rl6 are looked up and given click listeners with empty
 * bodies, while fields rl7 to rl13 are declared but not assigned here. GoTo starts an activity of
 * this app from its fully qualified class name. The saved language is applied in attachBaseContext
 * and passed through refreshBahasa again in onCreate and onResume.
 */
package app.beltetec.hras;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.beltetec.hras.util.MyContextWrapper;

public class ListLaporanActivity extends AppCompatActivity {

    RelativeLayout rl1;
    RelativeLayout rl2;
    RelativeLayout rl3;
    RelativeLayout rl4;
    RelativeLayout rl5;
    RelativeLayout rl6;
    RelativeLayout rl7;
    RelativeLayout rl8;
    RelativeLayout rl9;
    RelativeLayout rl10;
    RelativeLayout rl11;
    RelativeLayout rl12;
    RelativeLayout rl13;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // refreshBahasa runs before setContentView, so whatever it changes applies before the
        // layout is inflated.
        MyContextWrapper.refreshBahasa(this);
        setContentView(R.layout.activity_list_laporan);

        if (getSupportActionBar() != null) {

            // Back arrow with a white icon; the toolbar's home item is handled in
            // onOptionsItemSelected.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
            }

            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        rl1 = (RelativeLayout) findViewById(R.id.rl1);
        rl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        rl2 = (RelativeLayout) findViewById(R.id.rl2);
        rl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        rl3 = (RelativeLayout) findViewById(R.id.rl3);
        rl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        rl4 = (RelativeLayout) findViewById(R.id.rl4);
        rl4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        rl5 = (RelativeLayout) findViewById(R.id.rl5);
        rl5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        rl6 = (RelativeLayout) findViewById(R.id.rl6);
        rl6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    /**
     * strIntent must be a fully qualified activity class name inside this app's package, since
     * setClassName pairs it with the application context's package; an unknown name makes
     * startActivity throw ActivityNotFoundException.
     */
    public void GoTo(String strIntent)
    {
        startActivity(new Intent().setClassName(getApplicationContext(), strIntent));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Returns true so the home item counts as handled after going back.
            case android.R.id.home: {
                super.onBackPressed();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Runs on every return to this screen, not only at creation.
        MyContextWrapper.refreshBahasa(this);
    }

    @Override
    protected void attachBaseContext(Context base) {

        // Same language lookup as in the other list screens: an empty saved code falls back to en
        // before the base context is wrapped.
        String lang = PreferenceManager.getDefaultSharedPreferences(base).getString(base.getResources().getString(R.string.pref_bahasa), "");

        super.attachBaseContext(MyContextWrapper.changeLang(base, (lang.equals("") || lang.equals(null)) ? "en" : lang));
    }
}
