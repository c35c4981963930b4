package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response of getHome: today's schedule, the approvals waiting and the latest news.
 */
public class ResponseGetHome {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("errMessage")
    private String errMessage;

    @SerializedName("data")
    private DataGetHome data;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public DataGetHome getData() {
        return data;
    }
}
