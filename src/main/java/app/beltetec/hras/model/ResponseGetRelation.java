/*
 * Gson reply model using the responseMessage and relationList keys instead of an errCode and data
 * pair; either field stays null when its key is absent.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseGetRelation {

    @SerializedName("responseMessage")
    private String responseMessage;

    @SerializedName("relationList")
    private List<RelationListItem> relationList;

    public String getResponseMessage() {
        return responseMessage;
    }

    public List<RelationListItem> getRelationList() {
        return relationList;
    }
}
