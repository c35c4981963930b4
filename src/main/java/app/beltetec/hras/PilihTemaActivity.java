package app.beltetec.hras;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.beltetec.hras.databinding.ActivityPilihTemaBinding;
import app.beltetec.hras.util.MyContextWrapper;

/**
 * Theme choice: light, dark or the system's. AppTheme is DayNight, so the choice is an
 * AppCompatDelegate night mode, kept under pref_tema (the mode's number as text) for the start to
 * apply again (applyTema). Changing it recreates the open screens, this one included.
 */
public class PilihTemaActivity extends AppCompatActivity {

    private ActivityPilihTemaBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyContextWrapper.refreshBahasa(this);
        binding = ActivityPilihTemaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAppBar)));
        SpannableStringBuilder SS = new SpannableStringBuilder(getResources().getString(R.string.title_tema));
        SS.setSpan(new StyleSpan(Typeface.BOLD), 0, SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);

        showChoice(savedTema(this));
        binding.rlLight.setOnClickListener(v -> choose(AppCompatDelegate.MODE_NIGHT_NO));
        binding.rlDark.setOnClickListener(v -> choose(AppCompatDelegate.MODE_NIGHT_YES));
        binding.rlSystem.setOnClickListener(v -> choose(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM));
    }

    /**
     * Sets the stored night mode for the whole app; the launcher calls it before its own
     * super.onCreate so the first screen already shows it.
     */
    public static void applyTema(Context context) {
        AppCompatDelegate.setDefaultNightMode(savedTema(context));
    }

    /** The stored night mode; the system's when none (or an unreadable one) is stored. */
    private static int savedTema(Context context) {
        String tema = PreferenceManager.getDefaultSharedPreferences(context).getString(context.getResources().getString(R.string.pref_tema), "");
        try {
            return Integer.parseInt(tema);
        } catch (NumberFormatException e) {
            return AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        }
    }

    private void showChoice(int mode) {
        binding.imgLight.setImageResource(mode == AppCompatDelegate.MODE_NIGHT_NO ? R.drawable.ic_radiobox_marked : R.drawable.ic_radiobox_blank);
        binding.imgDark.setImageResource(mode == AppCompatDelegate.MODE_NIGHT_YES ? R.drawable.ic_radiobox_marked : R.drawable.ic_radiobox_blank);
        binding.imgSystem.setImageResource(mode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM ? R.drawable.ic_radiobox_marked : R.drawable.ic_radiobox_blank);
    }

    /** Stored before the mode is set: setting it recreates this screen, which reads the store. */
    private void choose(int mode) {
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString(getResources().getString(R.string.pref_tema), String.valueOf(mode)).apply();
        showChoice(mode);
        AppCompatDelegate.setDefaultNightMode(mode);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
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
        String bahasa = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getResources().getString(R.string.pref_bahasa), "");
        if (bahasa.equals("")) {
            bahasa = "en";
        }
        super.attachBaseContext(MyContextWrapper.changeLang(newBase, bahasa));
    }
}
