/*
 * Entry that pairs a nested EmployeeEmployeeFromItem with flat strings for company, level,
 * organization, position and photo URL, so callers read identity one level down and placement data
 * here.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class EmployeeFromItem {

    /**
     * Null when the "employee" key is absent, in which case only the flat strings beside it are
     * available.
     */
    @SerializedName("employee")
    private EmployeeEmployeeFromItem employee;

    @SerializedName("employeeCompanyName")
    private String employeeCompanyName;

    @SerializedName("employeeLevel")
    private String employeeLevel;

    @SerializedName("organization")
    private String organization;

    @SerializedName("employeePosition")
    private String employeePosition;

    @SerializedName("employeePhotoUrl")
    private String employeePhotoUrl;

    public EmployeeEmployeeFromItem getEmployee() {
        return employee;
    }

    public String getEmployeeCompanyName() {
        return employeeCompanyName;
    }

    public String getEmployeeLevel() {
        return employeeLevel;
    }

    /**
     * Organization arrives here as a plain string, not as a nested object.
     */
    public String getOrganization() {
        return organization;
    }

    public String getEmployeePosition() {
        return employeePosition;
    }

    public String getEmployeePhotoUrl() {
        return employeePhotoUrl;
    }
}
