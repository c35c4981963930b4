/*
 * Shows the settings list and sends each row to its screen: the password change, the language
 * choice, or the phone's location settings. The title bar gets a bold title and a white back
 * arrow, and the up arrow goes back. The stored language is applied at three points: in
 * attachBaseContext before creation, again in onCreate, and on every resume.
 */
package app.beltetec.hras;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import app.beltetec.hras.databinding.ActivityListSettingBinding;
import app.beltetec.hras.util.MyContextWrapper;

/**
 * The settings list: change password, language and GPS accuracy. The app keeps no accuracy of its
 * own (the check-in takes the phone's location as the phone gives it), so GPS accuracy is the
 * phone's location setting, where high accuracy is switched on.
 */
public class ListSettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(this);
        ActivityListSettingBinding binding = ActivityListSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_pengaturan));
        // The span runs from 0 to the full length, so the whole title is bold, and
        // EXCLUSIVE_INCLUSIVE would also make any text appended at the end bold.
        SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);

        binding.rlUbahPassword.setOnClickListener(v -> startActivity(new Intent(this, ChangePasswordActivity.class)));
        binding.rlPilihBahasa.setOnClickListener(v -> startActivity(new Intent(this, PilihBahasaActivity.class)));
        binding.rlAkurasiGPS.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow acts like the back key, so this screen closes and the previous one
            // shows again.
            super.onBackPressed();
            return true;
        }
        // Other menu items go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        MyContextWrapper.refreshBahasa(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // This runs before onCreate, so the preferences and the key string are read through
        // newBase.
        String bahasa = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        // A language that was never stored comes back as "" and falls back to "en".
        if (bahasa.equals("")) {
            bahasa = "en";
        }
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, bahasa));
    }
}
