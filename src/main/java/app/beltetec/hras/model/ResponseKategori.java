/*
 * Gson reply model with an int errCode, a list of DataKategori under data, and an errMessage
 * string.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseKategori {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private List<DataKategori> data;

    /**
     * Null when the reply omits it; errCode still defaults to 0.
     */
    @SerializedName("errMessage")
    private String errMessage;

    public int getErrCode() {
        return errCode;
    }

    public List<DataKategori> getData() {
        return data;
    }

    public String getErrMessage() {
        return errMessage;
    }
}
