/*
 * Builds the start of share links for record screens, either as https links on the host from
 * R.string.url_share or as custom-scheme links whose scheme comes from R.string.url_iphone. Most
 * prefixes end in "id=", so the caller appends only the record id.
 */
package app.beltetec.hras.util;

import android.content.Context;

import app.beltetec.hras.R;

public class UrlShare {

    public static String urlShareEmployee(Context c) {
        return "https://"+ c.getResources().getString(R.string.url_share)+"/employeedetail?id=";
    }

    public static String urlShareReimbursement(Context c) {
        // Ends at "?" rather than "id=", so the caller must append the whole query string.
        return "https://"+ c.getResources().getString(R.string.url_share)+"/reimbursement?";
    }

    public static String urlShareMySkill(Context c) {
        return "https://" + c.getResources().getString(R.string.url_share) + "/myskill?id=";
    }

    public static String urlShareDayoff(Context c) {
        return "https://"+ c.getResources().getString(R.string.url_share)+"/dayoff?id=";
    }

    public static String urlShareOvertime(Context c) {
        return "https://"+ c.getResources().getString(R.string.url_share)+"/overtime?id=";
    }

    public static String urlShareRequestAttendance(Context c) {
        return "https://"+ c.getResources().getString(R.string.url_share)+"/requestattendance?id=";
    }

    public static String urlShareChangeProfile(Context c) {
        return "https://"+ c.getResources().getString(R.string.url_share)+"/changeprofile?id=";
    }

    public static String urlShareLoan(Context c){
        return "https://"+ c.getResources().getString(R.string.url_share)+"/loan?id=";
    }

    public static String urlShareChangeShift(Context c) {
        return "https://"+ c.getResources().getString(R.string.url_share)+"/changeshift?id=";
    }

    public static String urlShareOfficialTravel(Context c) {
        return "https://"+ c.getResources().getString(R.string.url_share)+"/officialtravel?id=";
    }

    /*uri for other apps in iPhone*/
    public static String urlShareEmployeeIphone(Context c) {
        return c.getResources().getString(R.string.url_iphone) +"://employeedetail?id=";
    }

    public static String urlShareReimbursementIphone(Context c) {
        // Like the https reimbursement link, ends at "?" and leaves the query to the caller.
        return c.getResources().getString(R.string.url_iphone)+"://reimbursement?";
    }

    public static String urlShareDayoffIphone(Context c) {
        return c.getResources().getString(R.string.url_iphone)+"://dayoff?id=";
    }

    public static String urlShareChangeProfileIphone(Context c){
        return c.getResources().getString(R.string.url_iphone)+"://changeprofile?id=";
    }

    public static String urlShareOvertimeIphone(Context c) {
        return c.getResources().getString(R.string.url_iphone)+"://overtime?id=";
    }

    public static String urlShareRequestAttendanceIphone(Context c) {
        return c.getResources().getString(R.string.url_iphone)+"://requestattendance?id=";
    }

    public static String urlShareLoanIphone(Context c){
        return c.getResources().getString(R.string.url_iphone)+"://loan?id=";
    }

    public static String urlShareChangeShiftIphone(Context c) {
        return c.getResources().getString(R.string.url_iphone)+"://changeshift?id=";
    }

    public static String urlShareOfficialTravelIphone(Context c) {
        return c.getResources().getString(R.string.url_iphone)+"://officialtravel?id=";
    }
}
