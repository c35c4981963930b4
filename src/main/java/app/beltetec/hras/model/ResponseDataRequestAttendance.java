/*
 * Decodes errCode and the data list of request entries, leaving null for the list when its key is
 * missing.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseDataRequestAttendance {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private List<DataRequestAttendance> data;

    public int getErrCode() {
        return errCode;
    }

    public List<DataRequestAttendance> getData() {
        return data;
    }
}
