/*
 * Decodes errCode and a single data object. A missing errCode reads as 0, and a missing data as
 * null.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseDataGetSummary {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private DataSummary data;

    public int getErrCode() {
        return errCode;
    }

    public DataSummary getData() {
        return data;
    }
}
