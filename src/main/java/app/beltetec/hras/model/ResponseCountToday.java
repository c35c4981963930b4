package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response of getCountToday: today's attendance over the employees the caller may see.
 */
public class ResponseCountToday {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("errMessage")
    private String errMessage;

    @SerializedName("data")
    private DataCountToday data;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public DataCountToday getData() {
        return data;
    }
}
