/*
 * Gson reply model with an int errCode, one DataChangeProfile object under data, and an errMessage
 * string.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseListRequestProfile {

    @SerializedName("errCode")
    private int errCode;

    /**
     * A single object despite the List in the class name; an array here fails parsing.
     */
    @SerializedName("data")
    private DataChangeProfile data;

    @SerializedName("errMessage")
    private String errMessage;

    public int getErrCode() {
        return errCode;
    }

    public DataChangeProfile getData() {
        return data;
    }

    public String getErrMessage() {
        return errMessage;
    }
}
