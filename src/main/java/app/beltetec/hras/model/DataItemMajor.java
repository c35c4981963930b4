/*
 * Pairs a name with a boxed majorID, which is null when the key is missing; both come only from
 * Gson.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataItemMajor {

    @SerializedName("name")
    private String name;

    @SerializedName("majorID")
    private Integer majorID;

    public String getName() {
        return name;
    }

    public Integer getMajorID() {
        return majorID;
    }
}
