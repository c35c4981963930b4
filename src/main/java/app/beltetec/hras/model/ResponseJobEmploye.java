/*
 * Gson reply model pairing an int errCode with a list of DataJobEmploye under data.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseJobEmploye {

    @SerializedName("errCode")
    private int errCode;

    /**
     * Null, not empty, when data is absent.
     */
    @SerializedName("data")
    private List<DataJobEmploye> data;

    public int getErrCode() {
        return errCode;
    }

    public List<DataJobEmploye> getData() {
        return data;
    }
}
