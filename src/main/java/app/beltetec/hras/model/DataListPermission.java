/*
 * Gson model of one named permission and its allow flag.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataListPermission {

    @SerializedName("name")
    private String name;

    @SerializedName("isAllow")
    private boolean isAllow;

    public String getName() {
        return name;
    }

    /**
     * Primitive field, so a missing isAllow reads as not allowed.
     */
    public boolean isIsAllow() {
        return isAllow;
    }
}
