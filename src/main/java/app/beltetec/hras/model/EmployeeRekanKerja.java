/*
 * Coworker entry that Gson fills with name parts, a nested organization object, position, level,
 * company, phone, photo URL and ID, plus two flags, isLeader and present. All fields are read-only
 * after parsing.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class EmployeeRekanKerja {

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    /**
     * Unlike the flat organization strings on other employee types, this is a nested object and is
     * null when the key is absent.
     */
    @SerializedName("organization")
    private OrganizationEmployeeRekanKerja organization;

    @SerializedName("employeePosition")
    private String employeePosition;

    @SerializedName("employeeLevel")
    private String employeeLevel;

    @SerializedName("employeeCompanyName")
    private String employeeCompanyName;

    /**
     * Bound to the "isLeader" key by the annotation, so the getter being named isIsLeader does not
     * affect parsing; it reads false when the key is missing.
     */
    @SerializedName("isLeader")
    private boolean isLeader;

    @SerializedName("phone")
    private String phone;

    /**
     * A primitive boolean: an absent or null "present" leaves it false, the same as an explicit
     * false.
     */
    @SerializedName("present")
    private boolean present;

    @SerializedName("employeePhotoUrl")
    private String employeePhotoUrl;

    /**
     * Stays 0 when "employeeID" is missing or null.
     */
    @SerializedName("employeeID")
    private int employeeID;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public OrganizationEmployeeRekanKerja getOrganization() {
        return organization;
    }

    public String getEmployeePosition() {
        return employeePosition;
    }

    public String getEmployeeLevel() {
        return employeeLevel;
    }

    public String getEmployeeCompanyName() {
        return employeeCompanyName;
    }

    public boolean isIsLeader() {
        return isLeader;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isPresent() {
        return present;
    }

    public String getEmployeePhotoUrl() {
        return employeePhotoUrl;
    }

    public int getEmployeeID() {
        return employeeID;
    }
}
