/*
 * User profile as Gson reads it from JSON: scalar details plus three nested objects for the menu,
 * the permission flags and the organization. No setters exist, so every value is what parsing
 * produced. Any key missing from the JSON leaves its getter returning null, the nested objects
 * included.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class Pengguna {

    /**
     * Boxed, so a response without this key gives null, and unboxing that in a condition throws
     * NullPointerException.
     */
    @SerializedName("isLoginAllowed")
    private Boolean isLoginAllowed;

    @SerializedName("menuApp")
    private MenuAppLogin menuApp;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("role")
    private String role;

    @SerializedName("address")
    private String address;

    @SerializedName("gender")
    private String gender;

    /**
     * A boxed Integer, separate from id, which is a String under the key id; the two are parsed
     * independently.
     */
    @SerializedName("employeeID")
    private Integer employeeID;

    @SerializedName("nik")
    private String nik;

    @SerializedName("photoUrl")
    private String photoUrl;

    @SerializedName("phone")
    private String phone;

    /**
     * dob and contractExpiredDate stay as raw JSON strings; this class does no date parsing.
     */
    @SerializedName("dob")
    private String dob;

    @SerializedName("id")
    private String id;

    @SerializedName("email")
    private String email;

    /**
     * Null when the key is absent, so this object has to be checked before any flag is read
     * through it.
     */
    @SerializedName("permission")
    private PermissionPengguna permission;

    @SerializedName("organization")
    private OrganizationPengguna organization;

    @SerializedName("companyName")
    private String companyName;

    @SerializedName("positionName")
    private String positionName;

    @SerializedName("levelName")
    private String levelName;

    @SerializedName("website")
    private String website;

    @SerializedName("contractExpiredDate")
    private String contractExpiredDate;

    public Boolean getIsLoginAllowed() {
        return isLoginAllowed;
    }

    public MenuAppLogin getMenuApp() {
        return menuApp;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getRole() {
        return role;
    }

    public String getAddress() {
        return address;
    }

    public String getGender() {
        return gender;
    }

    public Integer getEmployeeID() {
        return employeeID;
    }

    public String getNik() {
        return nik;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getPhone() {
        return phone;
    }

    public String getDob() {
        return dob;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public PermissionPengguna getPermission() {
        return permission;
    }

    public OrganizationPengguna getOrganization() {
        return organization;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getWebsite() {
        return website;
    }

    public String getContractExpiredDate() {
        return contractExpiredDate;
    }
}
