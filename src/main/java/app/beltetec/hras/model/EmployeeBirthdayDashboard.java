/*
 * Flat, read-only row for a birthday listing, in which name, organization, company, level,
 * position and photo URL arrive as plain strings, so no nested objects need unwrapping.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class EmployeeBirthdayDashboard {

    @SerializedName("employeeName")
    private String employeeName;

    @SerializedName("organization")
    private String organization;

    @SerializedName("company")
    private String company;

    /**
     * The birth date stays a raw string exactly as the server sent it; nothing here parses or
     * formats it, so its format is whatever the response uses.
     */
    @SerializedName("dob")
    private String dob;

    @SerializedName("employeeLevel")
    private String employeeLevel;

    @SerializedName("employeePosition")
    private String employeePosition;

    @SerializedName("employeePhotoUrl")
    private String employeePhotoUrl;

    public String getEmployeeName() {
        return employeeName;
    }

    public String getOrganization() {
        return organization;
    }

    public String getCompany() {
        return company;
    }

    public String getDob() {
        return dob;
    }

    public String getEmployeeLevel() {
        return employeeLevel;
    }

    public String getEmployeePosition() {
        return employeePosition;
    }

    public String getEmployeePhotoUrl() {
        return employeePhotoUrl;
    }
}
