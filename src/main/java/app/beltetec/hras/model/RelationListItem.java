/*
 * One relation option parsed by Gson: a code string and its display name, each null when its key
 * is absent.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class RelationListItem {

    @SerializedName("relationCode")
    private String relationCode;

    @SerializedName("relationName")
    private String relationName;

    public String getRelationCode() {
        return relationCode;
    }

    public String getRelationName() {
        return relationName;
    }
}
