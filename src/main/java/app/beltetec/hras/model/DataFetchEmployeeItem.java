/*
 * Represents one employee entry, with name parts, company, organization, position, level, photo
 * URL, leader flag and ID, all set by Gson from the named JSON keys. The class has no setters, so
 * its state is fixed once it is deserialized.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataFetchEmployeeItem {

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("employeeCompanyName")
    private String employeeCompanyName;

    @SerializedName("organizationName")
    private String organizationName;

    @SerializedName("employeePosition")
    private String employeePosition;

    /**
     * A single combined string supplied by the JSON; it is not built here from firstName and
     * lastName.
     */
    @SerializedName("fullNameNik")
    private String fullNameNik;

    @SerializedName("employeeLevel")
    private String employeeLevel;

    @SerializedName("employeeIsLeader")
    private boolean employeeIsLeader;

    @SerializedName("employeePhotoUrl")
    private String employeePhotoUrl;

    /**
     * A primitive int, so it is 0 when the key is missing.
     */
    @SerializedName("employeeID")
    private int employeeID;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmployeeCompanyName() {
        return employeeCompanyName;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getEmployeePosition() {
        return employeePosition;
    }

    public String getFullNameNik() {
        return fullNameNik;
    }

    public String getEmployeeLevel() {
        return employeeLevel;
    }

    /**
     * Uses a get prefix on a primitive boolean; it returns false when the key is absent.
     */
    public boolean getEmployeeIsLeader() {
        return employeeIsLeader;
    }

    public String getEmployeePhotoUrl() {
        return employeePhotoUrl;
    }

    public int getEmployeeID() {
        return employeeID;
    }
}
