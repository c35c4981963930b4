/*
 * Decodes only a list under data, which stays null when the response omits that key.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseDetailEmployeeShare {

    @SerializedName("data")
    private List<DataItemEmployeeShare> data;

    public List<DataItemEmployeeShare> getData() {
        return data;
    }
}
