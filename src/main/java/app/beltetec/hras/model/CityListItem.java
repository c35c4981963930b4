/*
 * Holds one city name parsed by Gson; it stays null when the key is absent.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * One city of ResponseGetCity.getCityList().
 */
public class CityListItem {

    @SerializedName("cityName")
    private String cityName;

    public String getCityName() {
        return cityName;
    }
}
