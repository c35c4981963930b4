/*
 * Holds one entry with a boxed constantaID, a name and a value string, each null when the JSON
 * omits its key.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataKategoriAset {

    @SerializedName("constantaID")
    private Integer constantaID;

    @SerializedName("name")
    private String name;

    @SerializedName("value")
    private String value;

    public Integer getConstantaID() {
        return constantaID;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
