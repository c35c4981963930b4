package app.beltetec.hras.util;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class TypefaceUtil {

    private static final String TAG = TypefaceUtil.class.getSimpleName();

    /**
     * Replaces one of the system typefaces (e.g. "SERIF") for the whole process with a font from
     * the assets (e.g. "fonts/Avenir.otf"), so every view whose theme or style asks for that family
     * draws with the app's font. From Lollipop on the families live in Typeface's system font map,
     * keyed by the lower-case name ("serif"); before that in the static field of that name. When
     * the font cannot be loaded or the field is not reachable, the system font stays and the
     * reason is logged.
     */
    @SuppressWarnings("unchecked")
    public static void overrideFont(Context context, String defaultFontNameToOverride, String customFontFileNameInAssets) {
        try {
            Typeface customFontTypeface = Typeface.createFromAsset(context.getAssets(), customFontFileNameInAssets);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Field field = Typeface.class.getDeclaredField("sSystemFontMap");
                field.setAccessible(true);
                Map<String, Typeface> fonts = (Map<String, Typeface>) field.get(null);
                try {
                    // The field is final on newer releases, but the map itself takes the entry.
                    fonts.put(defaultFontNameToOverride.toLowerCase(Locale.ROOT), customFontTypeface);
                } catch (UnsupportedOperationException e) {
                    // Older releases hold an unmodifiable map in a field that can be replaced.
                    Map<String, Typeface> newMap = new HashMap<>(fonts);
                    newMap.put(defaultFontNameToOverride.toLowerCase(Locale.ROOT), customFontTypeface);
                    field.set(null, newMap);
                }
            } else {
                Field field = Typeface.class.getDeclaredField(defaultFontNameToOverride);
                field.setAccessible(true);
                field.set(null, customFontTypeface);
            }
        } catch (Exception e) {
            Log.e(TAG, "Can not set custom font " + customFontFileNameInAssets + " instead of " + defaultFontNameToOverride, e);
        }
    }
}
