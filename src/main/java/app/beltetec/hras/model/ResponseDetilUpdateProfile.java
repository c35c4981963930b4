/*
 * Gson fills errCode and one DataRequestUpdateProfile object, each left at 0 or null if absent.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseDetilUpdateProfile {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private DataRequestUpdateProfile data;

    public int getErrCode() {
        return errCode;
    }

    public DataRequestUpdateProfile getData() {
        return data;
    }
}
