/*
 * Gson reply model holding only a list of DataListContentCoaching under data, without an error
 * code.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseListContentCoaching {

    @SerializedName("data")
    private List<DataListContentCoaching> data;

    public List<DataListContentCoaching> getData() {
        return data;
    }
}
