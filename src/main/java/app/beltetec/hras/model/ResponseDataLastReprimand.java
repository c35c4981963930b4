/*
 * Decodes errCode as a primitive long and data as a list. Missing keys leave 0 and null
 * respectively.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseDataLastReprimand {

    @SerializedName("errCode")
    private long errCode;

    @SerializedName("data")
    private List<DataLastReprimand> data;

    public long getErrCode() {
        return errCode;
    }

    public List<DataLastReprimand> getData() {
        return data;
    }
}
