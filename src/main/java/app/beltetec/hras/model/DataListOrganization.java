/*
 * Gson model of an organization option with a name and a nullable Integer organizationID; any
 * field absent from the JSON stays null.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataListOrganization {

    @SerializedName("name")
    private String name;

    @SerializedName("organizationID")
    private Integer organizationID;

    public String getName() {
        return name;
    }

    public Integer getOrganizationID() {
        return organizationID;
    }
}
