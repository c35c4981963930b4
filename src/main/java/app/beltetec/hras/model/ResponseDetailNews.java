/*
 * Gson fills errCode, errMessage and data from keys of the same names, and any missing key keeps
 * its default of 0 or null.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response of getDetailNews: one article.
 */
public class ResponseDetailNews {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("errMessage")
    private String errMessage;

    @SerializedName("data")
    private DataNews data;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public DataNews getData() {
        return data;
    }
}
