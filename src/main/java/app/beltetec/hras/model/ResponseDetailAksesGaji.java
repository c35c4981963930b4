/*
 * Decodes errCode, one object under data, and errMessage. Absent keys leave 0 for errCode and null
 * otherwise.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseDetailAksesGaji {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private DataDetailAksesGaji data;

    /**
     * Null unless the response sends an errMessage key.
     */
    @SerializedName("errMessage")
    private String errMessage;

    public int getErrCode() {
        return errCode;
    }

    public DataDetailAksesGaji getData() {
        return data;
    }

    public String getErrMessage() {
        return errMessage;
    }
}
