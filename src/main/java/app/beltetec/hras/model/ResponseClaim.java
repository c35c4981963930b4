/*
 * Reply with an int error code and a list of DataClaim under "data"; missing keys give 0 and null.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseClaim {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private List<DataClaim> data;

    public int getErrCode() {
        return errCode;
    }

    public List<DataClaim> getData() {
        return data;
    }
}
