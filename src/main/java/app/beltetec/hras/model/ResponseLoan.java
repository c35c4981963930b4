/*
 * Gson reply model pairing an int errCode with a list of DataLoan under data.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseLoan {

    @SerializedName("errCode")
    private int errCode;

    /**
     * Null when data is missing.
     */
    @SerializedName("data")
    private List<DataLoan> data;

    public int getErrCode() {
        return errCode;
    }

    public List<DataLoan> getData() {
        return data;
    }
}
