/*
 * Uses the keys responseMessage and cityList instead of errCode and data. Gson fills both and
 * leaves null for any key the response omits.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseGetCity {

    @SerializedName("responseMessage")
    private String responseMessage;

    @SerializedName("cityList")
    private List<CityListItem> cityList;

    public String getResponseMessage() {
        return responseMessage;
    }

    public List<CityListItem> getCityList() {
        return cityList;
    }
}
