/*
 * Holds one employee entry as a read-only Gson target: JSON keys fill the fields by reflection,
 * and only employeeLevel has a setter. Keys without a concrete type are held as Object. Gson fills
 * them with its generic form of the JSON value: a String, a Double for any number, a Boolean, a
 * map or a list. Callers must check the runtime type before casting. toString joins the fields
 * into one line for logging.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ChangeShiftRekanKerja {

    @SerializedName("lastName")
    private String lastName;

    /**
     * Declared as Object, so a JSON string arrives as a String but a number arrives as a Double. A
     * cast to String fails when a non-string is sent.
     */
    @SerializedName("note")
    private Object note;

    @SerializedName("contractExpiredDate")
    private Object contractExpiredDate;

    @SerializedName("gender")
    private String gender;

    /**
     * Primitive flags such as this one read false when the key is missing or null, so false cannot
     * be told apart from absent.
     */
    @SerializedName("isPresent")
    private boolean isPresent;

    @SerializedName("employeeID")
    private int employeeID;

    /**
     * Named like a flag but typed Object: a JSON true arrives as a Boolean, so compare it with
     * Boolean.TRUE.equals instead of casting.
     */
    @SerializedName("isViewProfile")
    private Object isViewProfile;

    @SerializedName("isActive")
    private boolean isActive;

    @SerializedName("userID")
    private String userID;

    @SerializedName("employeeIsLeader")
    private boolean employeeIsLeader;

    @SerializedName("nik")
    private String nik;

    /**
     * photoUrl is typed String while employeePhotoUrl is Object. They are separate keys, and
     * neither falls back to the other.
     */
    @SerializedName("photoUrl")
    private String photoUrl;

    @SerializedName("applicationUser")
    private Object applicationUser;

    @SerializedName("companyID")
    private int companyID;

    @SerializedName("joinDate")
    private Object joinDate;

    @SerializedName("employeeCompanyName")
    private String employeeCompanyName;

    @SerializedName("imageFile")
    private Object imageFile;

    @SerializedName("remuneration")
    private Object remuneration;

    /**
     * Arrives already combined. Nothing in this class builds it from firstName, lastName or nik.
     */
    @SerializedName("fullNameNik")
    private String fullNameNik;

    @SerializedName("email")
    private String email;

    @SerializedName("address")
    private String address;

    @SerializedName("organizationName")
    private String organizationName;

    @SerializedName("isLeader")
    private boolean isLeader;

    @SerializedName("deviceID")
    private Object deviceID;

    @SerializedName("employeePhotoUrl")
    private Object employeePhotoUrl;

    @SerializedName("religion")
    private String religion;

    @SerializedName("organizationID")
    private int organizationID;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("phone")
    private String phone;

    @SerializedName("dob")
    private String dob;

    /**
     * A JSON object here arrives as a generic map and not as a typed model. organizationID and
     * organizationName are separate flat keys sent alongside it.
     */
    @SerializedName("organization")
    private Object organization;

    @SerializedName("idCardNumber")
    private String idCardNumber;

    @SerializedName("employeePosition")
    private String employeePosition;

    @SerializedName("employeeLevel")
    private String employeeLevel;

    /**
     * Gson can use this no-argument constructor, so every field starts at its Java default and
     * only keys present in the JSON overwrite it.
     */
    public ChangeShiftRekanKerja() {
    }

    @Override
    public String toString() {
        return "ChangeShiftRekanKerja{" +
                "lastName='" + lastName + '\'' +
                ", note=" + note +
                ", contractExpiredDate=" + contractExpiredDate +
                ", gender='" + gender + '\'' +
                ", isPresent=" + isPresent +
                ", employeeID=" + employeeID +
                ", isViewProfile=" + isViewProfile +
                ", isActive=" + isActive +
                ", userID='" + userID + '\'' +
                ", employeeIsLeader=" + employeeIsLeader +
                ", nik='" + nik + '\'' +
                ", photoUrl='" + photoUrl + '\'' +
                ", applicationUser=" + applicationUser +
                ", companyID=" + companyID +
                ", joinDate=" + joinDate +
                ", employeeCompanyName='" + employeeCompanyName + '\'' +
                ", imageFile=" + imageFile +
                ", remuneration=" + remuneration +
                ", fullNameNik='" + fullNameNik + '\'' +
                ", email='" + email + '\'' +
                ", address='" + address + '\'' +
                ", organizationName='" + organizationName + '\'' +
                ", isLeader=" + isLeader +
                ", deviceID=" + deviceID +
                ", employeePhotoUrl=" + employeePhotoUrl +
                ", religion='" + religion + '\'' +
                ", organizationID=" + organizationID +
                ", firstName='" + firstName + '\'' +
                ", phone='" + phone + '\'' +
                ", dob='" + dob + '\'' +
                ", organization=" + organization +
                ", idCardNumber='" + idCardNumber + '\'' +
                ", employeePosition='" + employeePosition + '\'' +
                '}';
    }

    /**
     * employeeLevel is the only field with a setter, so it is the one value that can change after
     * parsing.
     */
    public String getEmployeeLevel() {
        return employeeLevel;
    }

    public void setEmployeeLevel(String employeeLevel) {
        this.employeeLevel = employeeLevel;
    }


    public String getLastName() {
        return lastName;
    }

    public Object getNote() {
        return note;
    }

    public Object getContractExpiredDate() {
        return contractExpiredDate;
    }

    public String getGender() {
        return gender;
    }

    /**
     * The getter repeats the field's is prefix. Gson binds by field, so the JSON key stays
     * isPresent whatever the getter is called.
     */
    public boolean isIsPresent() {
        return isPresent;
    }

    public int getEmployeeID() {
        return employeeID;
    }

    public Object getIsViewProfile() {
        return isViewProfile;
    }

    public boolean isIsActive() {
        return isActive;
    }

    public String getUserID() {
        return userID;
    }

    public boolean isEmployeeIsLeader() {
        return employeeIsLeader;
    }

    public String getNik() {
        return nik;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public Object getApplicationUser() {
        return applicationUser;
    }

    public int getCompanyID() {
        return companyID;
    }

    public Object getJoinDate() {
        return joinDate;
    }

    public String getEmployeeCompanyName() {
        return employeeCompanyName;
    }

    public Object getImageFile() {
        return imageFile;
    }

    public Object getRemuneration() {
        return remuneration;
    }

    public String getFullNameNik() {
        return fullNameNik;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    /**
     * A separate key from employeeIsLeader. Both are kept as sent, and this class does not
     * reconcile them.
     */
    public boolean isIsLeader() {
        return isLeader;
    }

    public Object getDeviceID() {
        return deviceID;
    }

    public Object getEmployeePhotoUrl() {
        return employeePhotoUrl;
    }

    public String getReligion() {
        return religion;
    }

    public int getOrganizationID() {
        return organizationID;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getPhone() {
        return phone;
    }

    public String getDob() {
        return dob;
    }

    public Object getOrganization() {
        return organization;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public String getEmployeePosition() {
        return employeePosition;
    }

}
