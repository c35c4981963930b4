/*
 * Gson fills name from JSON; with no setter it keeps that value, or null when absent.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * What DataCuti.getOrganization() returns.
 */
public class OrganizationCuti {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
