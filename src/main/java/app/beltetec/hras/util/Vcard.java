/*
 * Builds a vCard 3.0 text block for the user from values kept in the app's default shared
 * preferences, with each preference key taken from a string resource. vCardProperties is the entry
 * point: it reads the stored photo URL and hands off to either VcardWithPhoto or
 * VcardWithoutPhoto. The two builders emit the same properties in the same order, except that the
 * photo variant adds a PHOTO line between TITLE and TEL. Nothing is cached, so every call re-reads
 * preferences and reflects their current values.
 */
package app.beltetec.hras.util;

import android.content.Context;
import android.preference.PreferenceManager;

import app.beltetec.hras.R;

public class Vcard {
    public static String vCardProperties(Context context) {
        String photoUrl = PreferenceManager.getDefaultSharedPreferences(context).getString(context.getResources().getString(R.string.pref_photourl), "");
        // A photo URL that is null or exactly equal to the base_url resource is treated as "no
        // photo". For example, a stored value of just the base URL produces a card without a PHOTO
        // line, while any other value, including the empty default for a missing key, takes the
        // photo branch.
        if(photoUrl == null || photoUrl.equals(context.getResources().getString(R.string.base_url))) {
            return VcardWithoutPhoto(context);
        }
        else
            return VcardWithPhoto(context);
    }

    /**
     * Public, so callers can force the photo variant, which then emits the stored URL verbatim
     * after the PHOTO prefix whether or not vCardProperties would have picked it.
     */
    public static String VcardWithPhoto(Context context) {
        String vcard = "";
        String photoUrl = PreferenceManager.getDefaultSharedPreferences(context).getString(context.getResources().getString(R.string.pref_photourl), "");
        // Lines end in a bare newline. N follows the structured vCard order of family name, given
        // name, then three empty parts, so a stored last name "A" and first name "B" become
        // "N:A;B;;;". Each missing preference yields an empty value after its prefix rather than a
        // dropped line.
        vcard += "BEGIN:VCARD\n" +
                "VERSION:3.0\n" +
                "FN:"+ PreferenceManager.getDefaultSharedPreferences(context).getString(context.getResources().getString(R.string.pref_nama), "")+"\n" +
                "N:"+ PreferenceManager.getDefaultSharedPreferences(context).getString(context.getResources().getString(R.string.pref_nama_last), "")+";"+
                PreferenceManager.getDefaultSharedPreferences(context).getString(context.getResources().getString(R.string.pref_nama_first), "")+";;;\n" +
                "ORG:"+ PreferenceManager.getDefaultSharedPreferences(context).getString(context.getResources().getString(R.string.pref_namaCompany), "")+"\n" +
                "TITLE:"+ PreferenceManager.getDefaultSharedPreferences(context).getString(context.getResources().getString(R.string.pref_nama_jabatan), "")+"\n" +
                "PHOTO;TYPE=JPEG;VALUE=URI:"+ photoUrl +"\n" +
                "TEL;TYPE=CELL:"+ PreferenceManager.getDefaultSharedPreferences(context).getString(context.getResources().getString(R.string.pref_phone), "") +"\n" +
                "URL;TYPE=WORK:"+ PreferenceManager.getDefaultSharedPreferences(context).getString(context.getResources().getString(R.string.pref_nama_website), "") +"\n" +
                "EMAIL:"+ PreferenceManager.getDefaultSharedPreferences(context).getString(context.getResources().getString(R.string.pref_email), "")+"\n" +
                "ADR:"+ PreferenceManager.getDefaultSharedPreferences(context).getString(context.getResources().getString(R.string.pref_adress), "") +"\n" +
                "END:VCARD";

        return vcard;
    }

    /**
     * Matches VcardWithPhoto line for line except for the PHOTO property, so any field added to
     * one builder must be added to the other to keep both cards alike.
     */
    public static String VcardWithoutPhoto(Context context) {
        String vcard = "";
        vcard += "BEGIN:VCARD\n" +
                "VERSION:3.0\n" +
                "FN:"+ PreferenceManager.getDefaultSharedPreferences(context).getString(context.getResources().getString(R.string.pref_nama), "") +"\n" +
                "N:"+ PreferenceManager.getDefaultSharedPreferences(context).getString(context.getResources().getString(R.string.pref_nama_last), "")+";"+
                PreferenceManager.getDefaultSharedPreferences(context).getString(context.getResources().getString(R.string.pref_nama_first), "") +";;;\n" +
                "ORG:"+ PreferenceManager.getDefaultSharedPreferences(context).getString(context.getResources().getString(R.string.pref_namaCompany), "") +"\n" +
                "TITLE:"+ PreferenceManager.getDefaultSharedPreferences(context).getString(context.getResources().getString(R.string.pref_nama_jabatan), "") +"\n" +
                "TEL;TYPE=CELL:"+ PreferenceManager.getDefaultSharedPreferences(context).getString(context.getResources().getString(R.string.pref_phone), "") +"\n" +
                "URL;TYPE=WORK:"+ PreferenceManager.getDefaultSharedPreferences(context).getString(context.getResources().getString(R.string.pref_nama_website), "") +"\n" +
                "EMAIL:"+ PreferenceManager.getDefaultSharedPreferences(context).getString(context.getResources().getString(R.string.pref_email), "")+"\n" +
                "ADR:"+ PreferenceManager.getDefaultSharedPreferences(context).getString(context.getResources().getString(R.string.pref_adress), "") +"\n" +
                "END:VCARD";

        return vcard;
    }

}
