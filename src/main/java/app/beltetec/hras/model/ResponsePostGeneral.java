/*
 * Gson reply model with an int errCode, one DataPostGeneral object under data, and an errMessage
 * string.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponsePostGeneral {

    @SerializedName("errCode")
    private int errCode;

    /**
     * Null when the reply has no data key, which callers must check before reading it.
     */
    @SerializedName("data")
    private DataPostGeneral data;

    @SerializedName("errMessage")
    private String errMessage;

    public int getErrCode() {
        return errCode;
    }

    public DataPostGeneral getData() {
        return data;
    }

    public String getErrMessage() {
        return errMessage;
    }
}
