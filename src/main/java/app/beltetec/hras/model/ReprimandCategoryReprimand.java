/*
 * Gson fills only the name from the category object; getName returns null if the key is missing.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * What DataReprimand.getReprimandCategory() returns.
 */
public class ReprimandCategoryReprimand {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
