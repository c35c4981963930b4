/*
 * Gson reply model holding an int errCode and one DataLastOvertime object under data.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseLastOvertime {

    @SerializedName("errCode")
    private int errCode;

    /**
     * Null when the key is missing.
     */
    @SerializedName("data")
    private DataLastOvertime data;

    public int getErrCode() {
        return errCode;
    }

    public DataLastOvertime getData() {
        return data;
    }
}
