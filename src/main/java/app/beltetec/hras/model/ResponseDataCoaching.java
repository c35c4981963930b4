/*
 * Reply with an int error code and a list of DataCoaching, the same item type that
 * ResponseCoachingDetail holds singly.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseDataCoaching {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private List<DataCoaching> data;

    public int getErrCode() {
        return errCode;
    }

    public List<DataCoaching> getData() {
        return data;
    }
}
