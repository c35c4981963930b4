/*
 * Gson model of two strings read from the keys wpOut and timeOut, each null when missing.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataOvertimeAttendance {

    @SerializedName("wpOut")
    private String wpOut;

    @SerializedName("timeOut")
    private String timeOut;

    public String getWpOut() {
        return wpOut;
    }

    public String getTimeOut() {
        return timeOut;
    }
}
