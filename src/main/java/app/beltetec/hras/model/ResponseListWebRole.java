/*
 * Gson reply model pairing an int errCode with a list of ListWebRole under data.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseListWebRole {

    @SerializedName("errCode")
    private int errCode;

    /**
     * Null when data is absent.
     */
    @SerializedName("data")
    private List<ListWebRole> data;

    public int getErrCode() {
        return errCode;
    }

    public List<ListWebRole> getData() {
        return data;
    }
}
