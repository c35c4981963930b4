/*
 * Reads its payload from the key dataActivities rather than data, so a response that uses data
 * leaves the field null.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseDetailActivities {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("dataActivities")
    private DataActivities dataActivities;

    public int getErrCode() {
        return errCode;
    }

    public DataActivities getDataActivities() {
        return dataActivities;
    }
}
