/*
 * Reply with a long error code and one DataAttendanceShowLate object; the primitive code reads 0
 * when missing, and the object reads null.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseDataAttendanceShowLate {

    @SerializedName("errCode")
    private long errCode;

    @SerializedName("data")
    private DataAttendanceShowLate data;

    public long getErrCode() {
        return errCode;
    }

    public DataAttendanceShowLate getData() {
        return data;
    }
}
