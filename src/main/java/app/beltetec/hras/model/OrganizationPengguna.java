/*
 * Gson fills both fields from JSON. companyID is a boxed Integer, so a missing key yields null,
 * and unboxing that null throws NullPointerException.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * What Pengguna.getOrganization() returns.
 */
public class OrganizationPengguna {

    @SerializedName("companyID")
    private Integer companyID;

    @SerializedName("name")
    private String name;

    public Integer getCompanyID() {
        return companyID;
    }

    public String getName() {
        return name;
    }
}
