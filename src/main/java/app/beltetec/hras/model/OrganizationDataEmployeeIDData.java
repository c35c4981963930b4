/*
 * Gson fills both fields from JSON. companyID is a primitive int, so a missing key reads as 0,
 * while a missing name reads as null.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * What ResponseDataEmployeeIDData.getOrganization() returns.
 */
public class OrganizationDataEmployeeIDData {

    @SerializedName("companyID")
    private int companyID;

    @SerializedName("name")
    private String name;

    public int getCompanyID() {
        return companyID;
    }

    public String getName() {
        return name;
    }
}
