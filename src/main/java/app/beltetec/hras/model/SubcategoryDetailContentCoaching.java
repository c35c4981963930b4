/*
 * Carries only the string Gson reads from the key code, which is null if the key is missing.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * What DataDetailContentCoaching.getSubcategory() returns.
 */
public class SubcategoryDetailContentCoaching {

    @SerializedName("code")
    private String code;

    public String getCode() {
        return code;
    }
}
