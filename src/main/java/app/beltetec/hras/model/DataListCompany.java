/*
 * Gson model of a company ID and name. Unlike DataListCompanies, the name comes from the key name.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataListCompany {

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
