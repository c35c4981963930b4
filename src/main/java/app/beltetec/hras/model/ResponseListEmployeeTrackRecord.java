/*
 * Gson reply model pairing an int errCode with a list of DataEmployeeTrackRecordFilter under data.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseListEmployeeTrackRecord {

    @SerializedName("errCode")
    private int errCode;

    /**
     * Null rather than an empty list when data is absent.
     */
    @SerializedName("data")
    private List<DataEmployeeTrackRecordFilter> data;

    public int getErrCode() {
        return errCode;
    }

    public List<DataEmployeeTrackRecordFilter> getData() {
        return data;
    }
}
