/*
 * Gson reply model with an int errCode, one DataKiniTransaction object under data, and an
 * errMessage string.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseKiniTransaction {

    @SerializedName("errCode")
    private int errCode;

    /**
     * A single object, so a JSON array here makes Gson fail to parse.
     */
    @SerializedName("data")
    private DataKiniTransaction data;

    @SerializedName("errMessage")
    private String errMessage;

    public int getErrCode() {
        return errCode;
    }

    public DataKiniTransaction getData() {
        return data;
    }

    public String getErrMessage() {
        return errMessage;
    }
}
