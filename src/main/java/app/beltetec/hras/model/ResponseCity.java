/*
 * Reply mapping only a list of DataCity under "data"; no error code or message is read.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseCity {

    @SerializedName("data")
    private List<DataCity> data;

    public List<DataCity> getData() {
        return data;
    }
}
