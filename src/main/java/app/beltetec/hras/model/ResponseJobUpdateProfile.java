/*
 * Gson reply model pairing an int errCode with a list of DataJobUpdateProfile under data.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseJobUpdateProfile {

    @SerializedName("errCode")
    private int errCode;

    /**
     * Null, not an empty list, when data is absent.
     */
    @SerializedName("data")
    private List<DataJobUpdateProfile> data;

    public int getErrCode() {
        return errCode;
    }

    public List<DataJobUpdateProfile> getData() {
        return data;
    }
}
