/*
 * Reply with an int error code and a list of DataAttendance under "data"; missing keys give 0 and
 * null.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseDataAttendance {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private List<DataAttendance> data;

    public int getErrCode() {
        return errCode;
    }

    public List<DataAttendance> getData() {
        return data;
    }
}
