/*
 * Gson fills errCode and one object under data, with 0 and null as defaults for missing keys.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseGeneralRequestAttendance {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private DataGeneralRequestAttendance data;

    public int getErrCode() {
        return errCode;
    }

    public DataGeneralRequestAttendance getData() {
        return data;
    }
}
