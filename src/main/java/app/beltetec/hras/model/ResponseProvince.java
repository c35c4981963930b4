/*
 * Gson reply model holding only a list of DataProvince under data.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseProvince {

    @SerializedName("data")
    private List<DataProvince> data;

    public List<DataProvince> getData() {
        return data;
    }
}
