/*
 * Gson reply model holding only a list of DataItemMajor under data.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseMajor {

    @SerializedName("data")
    private List<DataItemMajor> data;

    public List<DataItemMajor> getData() {
        return data;
    }
}
