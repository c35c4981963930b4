/*
 * Gson reply model holding only a list of DataMultiLocationDefault under data, with no error code
 * field.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseGetMultiLocation {

    @SerializedName("data")
    private List<DataMultiLocationDefault> data;

    public List<DataMultiLocationDefault> getData() {
        return data;
    }
}
