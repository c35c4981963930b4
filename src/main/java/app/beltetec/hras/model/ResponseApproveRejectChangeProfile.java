/*
 * Response wrapper that Gson fills from JSON with a data object, errCode and errMessage. Unlike
 * the other response wrappers it also has setters, so callers can build or change one by hand.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseApproveRejectChangeProfile {
    @SerializedName("data")
    private DataApproveRejectChangeProfile data;

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("errMessage")
    private String errMessage;

    public DataApproveRejectChangeProfile getData() {
        return data;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setData(DataApproveRejectChangeProfile data) {
        this.data = data;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    @Override
    public String toString() {
        // Only errMessage is quoted here. data is printed through its own toString, or as null
        // when unset, and errCode is printed as a bare number.
        return "ResponseApproveRejectChangeProfile{" +
                "data=" + data +
                ", errCode=" + errCode +
                ", errMessage='" + errMessage + '\'' +
                '}';
    }
}
