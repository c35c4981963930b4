/*
 * Chart entry for one employee that comes either from Gson parsing or from the four-argument
 * constructor, with both paths read through the same getters.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class EmployeeChartData {

    @SerializedName("employeeCompanyName")
    private String employeeCompanyName;

    @SerializedName("organizationName")
    private String organizationName;

    @SerializedName("fullName")
    private String fullName;

    @SerializedName("employeePosition")
    private String employeePosition;

    @SerializedName("employeePhotoUrl")
    private String employeePhotoUrl;

    @SerializedName("employeeLevel")
    private String employeeLevel;

    /**
     * Sets only name, position, photo URL and level, so company and organization name stay null on
     * objects built this way. With no no-argument constructor, a default Gson allocates parsed
     * instances without running this constructor and fills fields from JSON instead.
     */
    public EmployeeChartData(String fullName, String employeePosition, String employeePhotoUrl, String employeeLevel) {
        this.fullName = fullName;
        this.employeePosition = employeePosition;
        this.employeePhotoUrl = employeePhotoUrl;
        this.employeeLevel = employeeLevel;
    }

    public String getEmployeeCompanyName() {
        return employeeCompanyName;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getEmployeePosition() {
        return employeePosition;
    }

    public String getEmployeePhotoUrl() {
        return employeePhotoUrl;
    }

    public String getEmployeeLevel() {
        return employeeLevel;
    }
}
