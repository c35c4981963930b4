/*
 * Reply with an int error code and a list of DataCuti under "data"; missing keys give 0 and null.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseCuti {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private List<DataCuti> data;

    public int getErrCode() {
        return errCode;
    }

    public List<DataCuti> getData() {
        return data;
    }
}
