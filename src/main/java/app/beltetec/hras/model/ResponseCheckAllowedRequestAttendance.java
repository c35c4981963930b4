/*
 * Reply carrying a DataCheckAllowedRequestAttendance and a message; errCode is a String here, so
 * it is compared as text and is null when missing, and Gson stores a JSON number such as 1 as "1".
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseCheckAllowedRequestAttendance {

    @SerializedName("errCode")
    private String errCode;

    @SerializedName("data")
    private DataCheckAllowedRequestAttendance data;

    @SerializedName("errMessage")
    private String errMessage;

    public String getErrCode() {
        return errCode;
    }

    public DataCheckAllowedRequestAttendance getData() {
        return data;
    }

    public String getErrMessage() {
        return errMessage;
    }
}
