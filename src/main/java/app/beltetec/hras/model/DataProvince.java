/*
 * Gson model of a province option: a name and a nullable Integer provinceID, both filled from keys
 * of the same name.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataProvince {

    @SerializedName("name")
    private String name;

    @SerializedName("provinceID")
    private Integer provinceID;

    public String getName() {
        return name;
    }

    public Integer getProvinceID() {
        return provinceID;
    }
}
