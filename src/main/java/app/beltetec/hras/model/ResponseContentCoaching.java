/*
 * Reply mapping only a list of DataContentCoaching under "data", with no error code.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseContentCoaching {

    @SerializedName("data")
    private List<DataContentCoaching> data;

    public List<DataContentCoaching> getData() {
        return data;
    }
}
