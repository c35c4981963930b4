/*
 * Reply with an int error code and a single DataCoaching object, which is null when the "data" key
 * is absent.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseCoachingDetail {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private DataCoaching data;

    public int getErrCode() {
        return errCode;
    }

    public DataCoaching getData() {
        return data;
    }
}
