/*
 * Decodes errCode, one object under data, and errMessage. Any key the response omits keeps its
 * default of 0 or null.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseGeneralWithData {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private DataGeneralWithData data;

    /**
     * Null unless the response sends errMessage.
     */
    @SerializedName("errMessage")
    private String errMessage;

    public int getErrCode() {
        return errCode;
    }

    public DataGeneralWithData getData() {
        return data;
    }

    public String getErrMessage() {
        return errMessage;
    }
}
