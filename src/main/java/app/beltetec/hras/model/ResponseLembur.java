/*
 * Gson reply model pairing an int errCode with a list of DataLembur records under data.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseLembur {

    @SerializedName("errCode")
    private int errCode;

    /**
     * Null when data is missing.
     */
    @SerializedName("data")
    private List<DataLembur> data;

    public int getErrCode() {
        return errCode;
    }

    public List<DataLembur> getData() {
        return data;
    }
}
