/*
 * Decodes only a list under data, which is null when that key is missing.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseEducation {

    @SerializedName("data")
    private List<DataItemEducation> data;

    public List<DataItemEducation> getData() {
        return data;
    }
}
