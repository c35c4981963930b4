/*
 * Same shape as DataListOrganization but declared separately: organizationID and name come from
 * keys of those names and are null when missing.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataListOrgz {

    @SerializedName("organizationID")
    private Integer organizationID;

    @SerializedName("name")
    private String name;

    public Integer getOrganizationID() {
        return organizationID;
    }

    public String getName() {
        return name;
    }
}
