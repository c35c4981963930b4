/*
 * Holds pairs of allowed and not-allowed counts for four rule groups, plus a viewProfile flag, all
 * read by Gson. The counts are primitive ints, so a missing key reads as 0 rather than null.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataSummaryInfo {

    @SerializedName("generalRulesAllowed")
    private int generalRulesAllowed;

    @SerializedName("generalRulesNotAllowed")
    private int generalRulesNotAllowed;

    @SerializedName("organizarionRulesAllowed")
    private int organizarionRulesAllowed;

    @SerializedName("organizarionRulesNotAllowed")
    private int organizarionRulesNotAllowed;

    @SerializedName("employeeRulesAllowed")
    private int employeeRulesAllowed;

    @SerializedName("employeeRulesNotAllowed")
    private int employeeRulesNotAllowed;

    @SerializedName("webRulesAllowed")
    private int webRulesAllowed;

    @SerializedName("webRulesNotAllowed")
    private int webRulesNotAllowed;

    /**
     * Boxed, unlike the counts, so it is null when the server leaves it out.
     */
    @SerializedName("viewProfile")
    private Boolean viewProfile;

    public int getGeneralRulesAllowed() {
        return generalRulesAllowed;
    }

    public int getGeneralRulesNotAllowed() {
        return generalRulesNotAllowed;
    }

    public int getOrganizarionRulesAllowed() {
        return organizarionRulesAllowed;
    }

    public int getOrganizarionRulesNotAllowed() {
        return organizarionRulesNotAllowed;
    }

    public int getEmployeeRulesAllowed() {
        return employeeRulesAllowed;
    }

    public int getEmployeeRulesNotAllowed() {
        return employeeRulesNotAllowed;
    }

    public int getWebRulesAllowed() {
        return webRulesAllowed;
    }

    public int getWebRulesNotAllowed() {
        return webRulesNotAllowed;
    }

    public Boolean getViewProfile() {
        return viewProfile;
    }
}
