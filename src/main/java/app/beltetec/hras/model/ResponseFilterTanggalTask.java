/*
 * Gson fills errCode, one object under data, and errMessage. An absent errCode reads as 0, which
 * matches a sent 0.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseFilterTanggalTask {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private DataFilterTanggalTask data;

    /**
     * Null unless the response includes errMessage.
     */
    @SerializedName("errMessage")
    private String errMessage;

    public int getErrCode() {
        return errCode;
    }

    public DataFilterTanggalTask getData() {
        return data;
    }

    public String getErrMessage() {
        return errMessage;
    }
}
