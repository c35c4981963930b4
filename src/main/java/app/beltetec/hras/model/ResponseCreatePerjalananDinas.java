/*
 * Create reply with an int error code and a message; a missing code reads as 0, a missing message
 * as null.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseCreatePerjalananDinas {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("errMessage")
    private String errMessage;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMessage() {
        return errMessage;
    }
}
