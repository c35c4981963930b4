/*
 * Gson fills errCode and one object under data, each defaulting to 0 or null when absent.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseEmployeeTrackRecord {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private DataEmployeeTrackRecord data;

    public int getErrCode() {
        return errCode;
    }

    public DataEmployeeTrackRecord getData() {
        return data;
    }
}
