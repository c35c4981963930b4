/*
 * Holds one DataReprimand, the same type ResponseDataReprimand lists, together with errCode and
 * errMessage.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseDetailReprimand {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private DataReprimand data;

    @SerializedName("errMessage")
    private String errMessage;

    public int getErrCode() {
        return errCode;
    }

    public DataReprimand getData() {
        return data;
    }

    public String getErrMessage() {
        return errMessage;
    }
}
