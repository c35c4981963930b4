/*
 * Decodes the data list and errCode. Declaring data first changes nothing, because Gson matches
 * keys by name, not by position.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseDataTrackingAset {

    @SerializedName("data")
    private List<DataTrackingAset> data;

    @SerializedName("errCode")
    private int errCode;

    public List<DataTrackingAset> getData() {
        return data;
    }

    public int getErrCode() {
        return errCode;
    }
}
