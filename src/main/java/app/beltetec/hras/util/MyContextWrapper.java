package app.beltetec.hras.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.preference.PreferenceManager;

import app.beltetec.hras.R;

import java.util.Locale;

/**
 * Applies the app's own language ("en" or "in", saved under pref_bahasa) over the device's.
 * Resources pick values/ for "en" and values-in/ for "in". Only the resources' configuration
 * changes: Locale.getDefault(), which the date formats read, stays the device's.
 */
public class MyContextWrapper extends ContextWrapper {

    public MyContextWrapper(Context base) {
        super(base);
    }

    /**
     * For attachBaseContext: returns a context whose resources are in the given language, so the
     * activity loads its strings in it from the start. The caller has already turned an empty
     * saved value into its default.
     */
    public static ContextWrapper changeLang(Context context, String lang) {
        Configuration config = new Configuration(context.getResources().getConfiguration());
        setLocale(config, new Locale(lang));
        return new MyContextWrapper(context.createConfigurationContext(config));
    }

    /**
     * Re-applies the saved language to the context's resources, e.g. in onResume after the
     * language screen changed it. With nothing saved it uses "en", as attachBaseContext does.
     */
    public static void refreshBahasa(Context context) {
        apply(context, savedLanguage(context, "en"));
    }

    /**
     * The same for the login screen, whose default is "in" (see its attachBaseContext).
     */
    public static void refreshBahasaIndonesia(Context context) {
        apply(context, savedLanguage(context, "in"));
    }

    private static String savedLanguage(Context context, String fallback) {
        String lang = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getResources().getString(R.string.pref_bahasa), "");
        return lang == null || lang.isEmpty() ? fallback : lang;
    }

    private static void apply(Context context, String lang) {
        Resources res = context.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        setLocale(config, new Locale(lang));
        // updateConfiguration is the only way to change the resources an activity already holds.
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    private static void setLocale(Configuration config, Locale locale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocales(new LocaleList(locale));
        } else {
            config.setLocale(locale);
        }
    }
}
