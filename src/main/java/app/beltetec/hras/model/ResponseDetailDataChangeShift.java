/*
 * Gson fills errCode, errMessage and one object under data. An absent errCode reads as 0, the same
 * as a sent 0.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseDetailDataChangeShift {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private DetailChangeShiftData data;

    /**
     * Null unless the response includes errMessage.
     */
    @SerializedName("errMessage")
    private String errMessage;

    public int getErrCode() {
        return errCode;
    }

    public DetailChangeShiftData getData() {
        return data;
    }

    public String getErrMessage() {
        return errMessage;
    }
}
