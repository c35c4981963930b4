/*
 * Gson reply model pairing a long errCode with a list of DataKasbon records read from the data
 * key.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseGetKasbon {

    /**
     * Stays 0 when the key is absent from the JSON.
     */
    @SerializedName("errCode")
    private long errCode;

    @SerializedName("data")
    private List<DataKasbon> data;

    public long getErrCode() {
        return errCode;
    }

    public List<DataKasbon> getData() {
        return data;
    }
}
