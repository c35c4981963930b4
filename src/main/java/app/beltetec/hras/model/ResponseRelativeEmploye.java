/*
 * Gson reply model pairing an int errCode with a list of DataRelativeEmploye under data.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseRelativeEmploye {

    @SerializedName("errCode")
    private int errCode;

    /**
     * Null, not empty, when data is absent.
     */
    @SerializedName("data")
    private List<DataRelativeEmploye> data;

    public int getErrCode() {
        return errCode;
    }

    public List<DataRelativeEmploye> getData() {
        return data;
    }
}
