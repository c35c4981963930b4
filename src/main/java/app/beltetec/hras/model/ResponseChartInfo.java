/*
 * Reply with one DataChartInfo and an error message but no error code, so this class offers no
 * numeric status to test.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseChartInfo {

    @SerializedName("data")
    private DataChartInfo data;

    @SerializedName("errMessage")
    private String errMessage;

    public DataChartInfo getData() {
        return data;
    }

    public String getErrMessage() {
        return errMessage;
    }
}
