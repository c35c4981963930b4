/*
 * Gson reply model pairing an int errCode with a list of ListEmployeeRole under data.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseListEmployeeROle {

    @SerializedName("errCode")
    private int errCode;

    /**
     * Null, not empty, when data is absent.
     */
    @SerializedName("data")
    private List<ListEmployeeRole> data;

    public int getErrCode() {
        return errCode;
    }

    public List<ListEmployeeRole> getData() {
        return data;
    }
}
