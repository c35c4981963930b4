/*
 * Stores lists as Gson JSON strings in the default shared preferences and reads the bank list
 * back. savePreferenceJson writes asynchronously with apply(); getDataBank reads the key named by
 * R.string.pref_list_bank.
 */
package app.beltetec.hras.util;

import android.content.Context;
import android.preference.PreferenceManager;

import app.beltetec.hras.R;
import app.beltetec.hras.model.DataBank;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class PreferenceUtil {
    public static <T> void savePreferenceJson(Context context, String key, List<T> objects) {
        String json = new Gson().toJson(objects);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, json).apply();
    }

    public static List<DataBank> getDataBank(Context context){
        String res = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.pref_list_bank),"");
        // The TypeToken keeps the List<DataBank> element type for Gson; a missing or empty value
        // yields a new empty list.
        return res != null && !res.equals("") ? new Gson().fromJson(res, new TypeToken<List<DataBank>>(){}.getType()) : (new ArrayList<>());
    }
}
