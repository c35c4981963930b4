/*
 * Gson model pairing a nullable Integer companyID with a name read from the key companyName; both
 * stay null when their keys are missing.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataListCompanies {

    @SerializedName("companyID")
    private Integer companyID;

    @SerializedName("companyName")
    private String companyName;

    public Integer getCompanyID() {
        return companyID;
    }

    public String getCompanyName() {
        return companyName;
    }
}
