/*
 * Gson model of a general post response with status, result and url strings. Each stays null when
 * its key is missing, and there are no setters to change them afterwards.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * What ResponsePostGeneral.getData() returns.
 */
public class DataPostGeneral {

    @SerializedName("status")
    private String status;

    @SerializedName("result")
    private String result;

    @SerializedName("url")
    private String url;

    public String getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }

    public String getUrl() {
        return url;
    }
}
