/*
 * Gson reply model using the responseMessage and provinceList keys instead of an errCode and data
 * pair; either field stays null when its key is absent.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseGetProvince {

    @SerializedName("responseMessage")
    private String responseMessage;

    @SerializedName("provinceList")
    private List<ProvinceListItem> provinceList;

    public String getResponseMessage() {
        return responseMessage;
    }

    public List<ProvinceListItem> getProvinceList() {
        return provinceList;
    }
}
