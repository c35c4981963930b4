/*
 * Holds one employee's identity, contact, organization and display data as read by Gson, and can
 * also be built directly from an id and names. Apart from expand, every field is only read through
 * getters. expand also has a setter, so it is the one value code can change after creation.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataEmployee {

    /**
     * Boxed Long, so an absent employeeID stays null, and unboxing it into a long throws
     * NullPointerException.
     */
    @SerializedName("employeeID")
    private Long employeeID;

    @SerializedName("nik")
    private String nik;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private String phone;

    @SerializedName("employeeCompanyName")
    private String employeeCompanyName;

    @SerializedName("fullNameNik")
    private String fullNameNik;

    @SerializedName("employeePosition")
    private String employeePosition;

    @SerializedName("photoUrl")
    private String photoUrl;

    @SerializedName("organization")
    private OrganizationEmployee organization;

    @SerializedName("employeeLevel")
    private String employeeLevel;

    @SerializedName("employeePhotoUrl")
    private String employeePhotoUrl;

    @SerializedName("employeeIsLeader")
    private boolean employeeIsLeader;

    /**
     * Read from JSON like the other fields, but setExpand can change it later. If the object is
     * serialized again with Gson, the changed value is written under the key expand.
     */
    @SerializedName("expand")
    private boolean expand;

    @SerializedName("viewProfile")
    private boolean viewProfile;

    @SerializedName("contractExpiredDate")
    private String contractExpiredDate;

    /**
     * Sets only the id and names; every other field stays null or false. Gson does not call this
     * constructor when parsing, because it takes arguments, so a parsed object gets its fields
     * from the JSON instead.
     */
    public DataEmployee(Long employeeID, String firstName, String lastName) {
        this.employeeID = employeeID;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public Long getEmployeeID() {
        return employeeID;
    }

    public String getNik() {
        return nik;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmployeeCompanyName() {
        return employeeCompanyName;
    }

    public String getFullNameNik() {
        return fullNameNik;
    }

    public String getEmployeePosition() {
        return employeePosition;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public OrganizationEmployee getOrganization() {
        return organization;
    }

    public String getEmployeeLevel() {
        return employeeLevel;
    }

    public String getEmployeePhotoUrl() {
        return employeePhotoUrl;
    }

    public boolean getEmployeeIsLeader() {
        return employeeIsLeader;
    }

    public boolean getExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public boolean getViewProfile() {
        return viewProfile;
    }

    public String getContractExpiredDate() {
        return contractExpiredDate;
    }
}
