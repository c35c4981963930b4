/*
 * Gson fills errCode and one object under data, defaulting them to 0 and null when missing.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseDetailBreak {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private DataDetailBreak data;

    public int getErrCode() {
        return errCode;
    }

    public DataDetailBreak getData() {
        return data;
    }
}
