/*
 * Gson reply model using the responseMessage and groupProductList keys instead of an errCode and
 * data pair; either field stays null when its key is absent.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseInfoProduct {

    @SerializedName("responseMessage")
    private String responseMessage;

    @SerializedName("groupProductList")
    private List<GroupProductListItem> groupProductList;

    public String getResponseMessage() {
        return responseMessage;
    }

    public List<GroupProductListItem> getGroupProductList() {
        return groupProductList;
    }
}
