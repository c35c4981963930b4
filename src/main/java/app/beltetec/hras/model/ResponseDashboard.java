package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response of mGetDashboard: the caller's own figures, colleagues' birthdays and coworkers.
 */
public class ResponseDashboard {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("errMessage")
    private String errMessage;

    @SerializedName("data")
    private DataDashboard data;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public DataDashboard getData() {
        return data;
    }
}
