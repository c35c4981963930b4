/*
 * Gson reply model with a status string and a list of ResultItem under result.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseSnap {

    @SerializedName("status")
    private String status;

    /**
     * Null when result is absent, so check before iterating.
     */
    @SerializedName("result")
    private List<ResultItem> result;

    public String getStatus() {
        return status;
    }

    public List<ResultItem> getResult() {
        return result;
    }
}
