/*
 * Gson maps errCode and the data list onto these fields, and a missing data key leaves getData
 * returning null.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseDataMembership {

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("data")
    private List<DataMembership> data;

    public int getErrCode() {
        return errCode;
    }

    public List<DataMembership> getData() {
        return data;
    }
}
