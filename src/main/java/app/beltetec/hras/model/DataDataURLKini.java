/*
 * Holds three strings from one response, status, url and result. Each is null when its key is
 * missing and is returned unchanged by its getter.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * What ResponseDataURLKini.getData() returns.
 */
public class DataDataURLKini {

    @SerializedName("status")
    private String status;

    @SerializedName("url")
    private String url;

    @SerializedName("result")
    private String result;

    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getResult() {
        return result;
    }
}
