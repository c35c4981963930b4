/*
 * Gson reply model holding only one DataSummaryInfo object under data.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseSummaryInfo {

    @SerializedName("data")
    private DataSummaryInfo data;

    public DataSummaryInfo getData() {
        return data;
    }
}
