/*
 * Gson reply model holding an int errCode and one DataChangeOther object under data.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseRequestChangeOther {

    @SerializedName("errCode")
    private int errCode;

    /**
     * Null when data is absent.
     */
    @SerializedName("data")
    private DataChangeOther data;

    public int getErrCode() {
        return errCode;
    }

    public DataChangeOther getData() {
        return data;
    }
}
