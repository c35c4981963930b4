package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson reply model with an int errCode, a list of DataTracking under data, and an errMessage
 * string.
 */
public class ResponseTracking {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private List<DataTracking> data;

    /**
     * Null when the server omits it; errCode still defaults to 0.
     */
    @SerializedName("errMessage")
    private String errMessage;

    public int getErrCode() {
        return errCode;
    }

    public List<DataTracking> getData() {
        return data;
    }

    public String getErrMessage() {
        return errMessage;
    }
}
