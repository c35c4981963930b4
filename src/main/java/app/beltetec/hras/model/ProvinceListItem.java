/*
 * Gson fills a province's ID and name from the keys shown; the ID is kept as a string, and either
 * getter returns null when its key is missing.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * One province of ResponseGetProvince.getProvinceList().
 */
public class ProvinceListItem {

    @SerializedName("provinceId")
    private String provinceId;

    @SerializedName("provinceName")
    private String provinceName;

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }
}
