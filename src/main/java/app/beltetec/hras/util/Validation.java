/*
 * Helpers for form input: email, phone and password checks, text reading with comma removal,
 * ordering checks between two date strings, opening a WhatsApp chat, checking whether a package is
 * installed, and summing beneficiary percentages. The date checks parse both strings with a fresh
 * SimpleDateFormat and return false on a parse failure instead of throwing. All helpers are static
 * except isEmpty and GetText.
 */
package app.beltetec.hras.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.util.Patterns;
import android.widget.EditText;

import app.beltetec.hras.model.BeneficieryItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Validation {
    public static boolean isEmailValid(String email) {
        // The whole string must match Android's email pattern, not just part of it.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isEmptyEditext(String value) {
       // Whitespace-only text counts as non-empty; trim first, as mGetText does, to treat it as
       // empty.
       return value.isEmpty();
    }

    public static boolean isPasswordValid(String password) {
        // Passes only for six or more characters, with no check on content.
        return password.length() > 5;
    }

    public static String mGetText(EditText editText){
        return editText.getText().toString().trim();
    }

    public static String mGetTextReplaceComma(EditText editText){
        // Trims, then removes every comma, so " 1,234,567 " becomes "1234567".
        return editText.getText().toString().trim().replaceAll(",","");
    }

    public static String mReplaceComma(String value) {
        return value.replaceAll(",","");
    }

    public static boolean isPhoneValid(String value) {
        return Patterns.PHONE.matcher(value).matches();
    }

    /**
     * Only checks that the text starts with '0': "0812" passes, "812" and "" fail.
     */
    public static boolean isPhoneValid2(String value) {
        char startString = ' ';
        if (!value.isEmpty()){
            startString = value.charAt(0);
        }
        return !value.isEmpty() && startString == '0';
    }

    public Boolean isEmpty(EditText editText) {
        // Uses the trimmed text, so blank input counts as empty.
        return GetText(editText).isEmpty() ? true : false;
    }

    public String GetText(EditText editText) {
        return editText.getText().toString().trim();
    }

    // check date
    public static boolean mIsValidDateyyMMdd(String dateFront, String dateBack){
        // True when back is on or after front: identical strings or a later back date pass, an
        // earlier one fails.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date frontDate = null;
        try {
            frontDate = formatter.parse(dateFront);
            Date backDate = formatter.parse(dateBack);
            if ((dateFront.equals(dateBack)) || (backDate.after(frontDate))) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean mIsValidDateddMMMyyyyHHmm(String dateFront, String dateBack){
        // Same rule with date and time; "MMM" expects the month abbreviation in the default
        // locale.
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy HH:mm");
        Date frontDate = null;
        try {
            frontDate = formatter.parse(dateFront);
            Date backDate = formatter.parse(dateBack);
            if ((dateFront.equals(dateBack)) || (backDate.after(frontDate))) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            Log.e("Validation", e.getMessage());
        }
        return false;
    }

    /**
     * Strict version: true only when back is after front; identical strings or the same parsed
     * instant return false.
     */
    public static boolean mIsCheckedDateddMMMyyyyHHmm(String dateFront, String dateBack){
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy HH:mm");
        Date frontDate = null;
        try {
            frontDate = formatter.parse(dateFront);
            Date backDate = formatter.parse(dateBack);
            if (dateFront.equals(dateBack)){
                return false;
            }
            else if (backDate.equals(frontDate)){
                return false;
            }
            else if (backDate.after(frontDate)) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            Log.e("Validation", e.getMessage());
        }
        return false;
    }

    /**
     * Back must be at least one day after front: with front on day D, back on D fails and back on
     * D+1 passes.
     */
    public static boolean mIsValidDateyyMMddAddDays(String dateFront, String dateBack){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date frontDate = null;
        try {
            frontDate = formatter.parse(dateFront);
            Date backDate = formatter.parse(dateBack);

            //create a calendar object and set a date
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(frontDate);

            //add one day to the date/calendar
            calendar.add(Calendar.DAY_OF_MONTH, 1);

            Date dateAdd = calendar.getTime();

            if ((dateAdd.equals(backDate)) || (backDate.after(dateAdd))) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String getFirstString(String val) {
        // Returns the text before the first '@', so "name@host" gives "name"; text without '@'
        // comes back whole.
        String[] splitStr = val.split("@");
        return splitStr[0];
    }

    public static void openWhatsAppConversationUsingUri(Context context, String numberWithCountryCode, String message) {
        // The number is concatenated into the link as given; the message is encoded.
        Uri uri = Uri.parse("https://api.whatsapp.com/send?phone=" + numberWithCountryCode + "&text=" + Uri.encode(message));
        // ACTION_VIEW lets whichever installed app is registered for this link open the chat.
        Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(sendIntent);
    }

    public static boolean KnowisAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed;
        try {
            // Used only as an existence test: a NameNotFoundException means the package is not
            // installed.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        }
        catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    public static int mSumList(List<BeneficieryItem> list) {
        // Adds every item's percentage; an empty list gives 0.
        int sum = 0;
        for (BeneficieryItem i : list) {
            sum += i.getPersen();
        }
        return sum;
    }

    public static int mSumListSkip(List<BeneficieryItem> list, int index) {
        int sum = 0;
        for (int i = 0; i < list.size(); i++) {
            // Skips only the item at index, so percentages 40, 30, 30 with index 1 give 70; an
            // index outside the list skips nothing.
            if (i != index)
            sum += list.get(i).getPersen();
        }
        return sum;
    }

    public static String replaceNull(String val) {
        // Turns null into "" so callers can use the string without a null check.
        if (val == null)
            val = "";
        return val;
    }
}
