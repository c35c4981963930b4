/*
 * Gson reply model pairing an int errCode with a list of ListGeneralRole under data.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseListGeneralRole {

    @SerializedName("errCode")
    private int errCode;

    /**
     * Null, not empty, when data is absent.
     */
    @SerializedName("data")
    private List<ListGeneralRole> data;

    public int getErrCode() {
        return errCode;
    }

    public List<ListGeneralRole> getData() {
        return data;
    }
}
