/*
 * Gson model for one birthday entry: the employee's name, level, organization, position, company,
 * date of birth and photo URL, plus a leader flag. dob is kept as a string, so any date handling
 * happens in the caller.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataBirthday {

    @SerializedName("employeeName")
    private String employeeName;

    @SerializedName("employeeLevel")
    private String employeeLevel;

    @SerializedName("organization")
    private String organization;

    @SerializedName("employeePosition")
    private String employeePosition;

    @SerializedName("company")
    private String company;

    @SerializedName("dob")
    private String dob;

    @SerializedName("employeePhotoUrl")
    private String employeePhotoUrl;

    /**
     * A primitive boolean, so the flag reads false both when the server sends false and when the
     * key is missing.
     */
    @SerializedName("employeeIsLeader")
    private boolean employeeIsLeader;

    public String getEmployeeName() {
        return employeeName;
    }

    public String getEmployeeLevel() {
        return employeeLevel;
    }

    public String getOrganization() {
        return organization;
    }

    public String getEmployeePosition() {
        return employeePosition;
    }

    public String getCompany() {
        return company;
    }

    public String getDob() {
        return dob;
    }

    public String getEmployeePhotoUrl() {
        return employeePhotoUrl;
    }

    public boolean getEmployeeIsLeader() {
        return employeeIsLeader;
    }
}
