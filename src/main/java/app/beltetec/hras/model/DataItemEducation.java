/*
 * Pairs a name with a boxed educationLevelID, which is null when the JSON omits it; both are
 * read-only after deserialization.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataItemEducation {

    @SerializedName("name")
    private String name;

    @SerializedName("educationLevelID")
    private Integer educationLevelID;

    public String getName() {
        return name;
    }

    public Integer getEducationLevelID() {
        return educationLevelID;
    }
}
