/*
 * Read-only Gson model of one attendance summary entry, made of two strings, a primitive boolean
 * and a nullable Double duration that stays null when absent.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataLastSummaryAttendance {

    @SerializedName("inOut")
    private String inOut;

    @SerializedName("dateTime")
    private String dateTime;

    @SerializedName("isMobileApp")
    private boolean isMobileApp;

    @SerializedName("duration")
    private Double duration;

    public String getInOut() {
        return inOut;
    }

    public String getDateTime() {
        return dateTime;
    }

    /**
     * The getter is named isIsMobileApp after the field isMobileApp. It reports false when the key
     * is missing, because the field is primitive.
     */
    public boolean isIsMobileApp() {
        return isMobileApp;
    }

    public Double getDuration() {
        return duration;
    }
}
