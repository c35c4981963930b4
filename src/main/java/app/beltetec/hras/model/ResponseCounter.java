package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response of getCounter: per request kind, how many wait for the caller's approval.
 */
public class ResponseCounter {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("errMessage")
    private String errMessage;

    @SerializedName("data")
    private CounterNotifHome data;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public CounterNotifHome getData() {
        return data;
    }
}
