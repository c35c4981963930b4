/*
 * Screen that applies the language saved in preferences. attachBaseContext sets it when the
 * context is attached, and it is applied again in onCreate and onResume. The screen inflates
 * activity_aktivitas, wires three floating action buttons to this activity's click handler and
 * closes when the home arrow is tapped.
 */
package app.beltetec.hras;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.beltetec.hras.util.MyContextWrapper;

import com.github.clans.fab.FloatingActionButton;

public class CutiActivity extends AppCompatActivity implements View.OnClickListener {
    FloatingActionButton floatingActionButton,mFloatIzin,mFloatOut;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language is applied again here and in onResume, in addition to attachBaseContext.
        MyContextWrapper.refreshBahasa(this);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_scale);
        setContentView(R.layout.activity_aktivitas);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        floatingActionButton = findViewById(R.id.floatingActionButton);
        mFloatIzin = findViewById(R.id.mFloatIzin);
        mFloatOut = findViewById(R.id.mFloatOut);
        // All three buttons share the one onClick below.
        floatingActionButton.setOnClickListener(this);
        mFloatIzin.setOnClickListener(this);
        mFloatOut.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home arrow finishes the activity and consumes the event.
            case android.R.id.home:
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
        // Reads the saved language tag from preferences and falls back to "en" when it is empty.
        // The base context is then wrapped with that language before the activity attaches it.
        String language = PreferenceManager.getDefaultSharedPreferences(newBase)
                .getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        if (language.equals("") || language.equals(null)) {
            language = "en";
        }
        Context context = MyContextWrapper.changeLang(newBase, language);
        super.attachBaseContext(context);
    }
}
