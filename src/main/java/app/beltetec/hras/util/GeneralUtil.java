package app.beltetec.hras.util;

import android.content.Context;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataBank;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class GeneralUtil {

    /**
     * Bank list shipped with the app (bank_code, bank_name, pkey per DataBank), read when an EWA
     * bank account is created.
     */
    private static final String BANK_CODE_ASSET = "bank_code.json";

    /**
     * Initials for the generated avatars: the first letter of each of the first count words,
     * upper-cased, e.g. ("budi santoso putra", 2) gives "BS". An empty name gives "".
     */
    public static String SplitName(String name, int count) {
        if (name == null) {
            return "";
        }
        StringBuilder initials = new StringBuilder();
        for (String word : name.trim().split("\\s+")) {
            if (initials.length() == count) {
                break;
            }
            if (!word.isEmpty()) {
                initials.append(Character.toUpperCase(word.charAt(0)));
            }
        }
        return initials.toString();
    }

    /**
     * True when the context shows the night resources: the AppTheme is DayNight, so this follows
     * the night mode in force (the system's, unless the app set one).
     */
    public static boolean IsDarkTheme(Context context) {
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Clears the field's error as soon as the user types in it (or a picker fills it), so a
     * validation message does not outlive the mistake.
     */
    public static TextWatcher watcherRemoveError(final EditText editText) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (editText.getError() != null) {
                    editText.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    /**
     * Gender label for the insurance codes: "M" (or "male") is pria, "F" (or "female") is wanita,
     * in the screen's language. Any other value is shown as it is.
     */
    public static String mChangeGender(String gender, Context context) {
        if (gender == null) {
            return "";
        }
        if (gender.equalsIgnoreCase("M") || gender.equalsIgnoreCase("male")) {
            return context.getResources().getString(R.string.pria);
        }
        if (gender.equalsIgnoreCase("F") || gender.equalsIgnoreCase("female")) {
            return context.getResources().getString(R.string.wanita);
        }
        return gender;
    }

    /**
     * Insurance period in years, e.g. 5 gives "5 years" ("5 tahun" in Indonesian).
     */
    public static String mShowYear(int year, Context context) {
        return year + " " + context.getResources().getString(R.string.title_tahun);
    }

    /**
     * A beneficiary's share, e.g. 50 gives "50%".
     */
    public static String mShowPercentage(int percentage, Context context) {
        return percentage + "%";
    }

    /**
     * Reads the bundled bank list. Throws when the asset is missing or not a JSON list of banks;
     * the caller then shows its conversion error.
     */
    public static List<DataBank> loadCodeBank(Context context) throws IOException {
        try (InputStream in = context.getAssets().open(BANK_CODE_ASSET)) {
            List<DataBank> banks = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<List<DataBank>>(){}.getType());
            if (banks == null) {
                throw new IOException(BANK_CODE_ASSET + " is empty");
            }
            return banks;
        }
    }
}
