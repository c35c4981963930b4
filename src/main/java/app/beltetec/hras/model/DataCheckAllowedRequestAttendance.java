/*
 * Pairs a status string with a nested ResultCheckAllowedRequestAttendance object; Gson parses
 * both, and each is null when its key is absent.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * What ResponseCheckAllowedRequestAttendance.getData() returns.
 */
public class DataCheckAllowedRequestAttendance {

    @SerializedName("status")
    private String status;

    @SerializedName("result")
    private ResultCheckAllowedRequestAttendance result;

    public String getStatus() {
        return status;
    }

    public ResultCheckAllowedRequestAttendance getResult() {
        return result;
    }
}
