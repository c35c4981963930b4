/*
 * Gson fills name from JSON, and without a setter it keeps the parsed value or null.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * What EmployeeRekanKerja.getOrganization() returns.
 */
public class OrganizationEmployeeRekanKerja {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
