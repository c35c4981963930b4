/*
 * Decodes errCode, one object under data, and errMessage. A missing errCode reads as 0, not null.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseDetailPerjalananDinas {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private DataDetailPerjalananDinas data;

    /**
     * Null unless the response sends errMessage.
     */
    @SerializedName("errMessage")
    private String errMessage;

    public int getErrCode() {
        return errCode;
    }

    public DataDetailPerjalananDinas getData() {
        return data;
    }

    public String getErrMessage() {
        return errMessage;
    }
}
