/*
 * One content entry with category id, code, id and icon, parsed by Gson. Both ids are primitive
 * ints, so either one reads 0 when its key is missing.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataContentCoaching {

    @SerializedName("idCategory")
    private int idCategory;

    @SerializedName("code")
    private String code;

    @SerializedName("id")
    private int id;

    @SerializedName("icon")
    private String icon;

    public int getIdCategory() {
        return idCategory;
    }

    public String getCode() {
        return code;
    }

    public int getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }
}
