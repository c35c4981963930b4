/*
 * Gson fills errCode, the holiday list and errMessage from keys of the same names.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseDataHoliday {

    @SerializedName("errCode")
    private int errCode;

    /**
     * Null rather than an empty list when the response has no data key, so check it before
     * iterating.
     */
    @SerializedName("data")
    private List<DataHoliday> data;

    @SerializedName("errMessage")
    private String errMessage;

    public int getErrCode() {
        return errCode;
    }

    public List<DataHoliday> getData() {
        return data;
    }

    public String getErrMessage() {
        return errMessage;
    }
}
