/*
 * Holds a latitude and a longitude as strings plus a radius as a boxed Integer; radius reads null,
 * not 0, when the key is missing.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataCompany {

    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    @SerializedName("radius")
    private Integer radius;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public Integer getRadius() {
        return radius;
    }
}
