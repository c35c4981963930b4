/*
 * Decodes errCode and one object under data. An absent errCode reads as 0, which callers cannot
 * tell from a sent 0.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseDataOvertimeAttendance {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private DataOvertimeAttendance data;

    public int getErrCode() {
        return errCode;
    }

    public DataOvertimeAttendance getData() {
        return data;
    }
}
