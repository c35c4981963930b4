/*
 * Reply with a boxed Long error code, a message and one ResponseDataEmployeeIDData; a missing code
 * is null, so unboxing it to compare with a long throws NullPointerException.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseDataEmployeeID {

    @SerializedName("errCode")
    private Long errCode;

    @SerializedName("data")
    private ResponseDataEmployeeIDData data;

    @SerializedName("errMessage")
    private String errMessage;

    public Long getErrCode() {
        return errCode;
    }

    public ResponseDataEmployeeIDData getData() {
        return data;
    }

    public String getErrMessage() {
        return errMessage;
    }
}
