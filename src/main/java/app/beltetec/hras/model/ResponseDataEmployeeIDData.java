/*
 * Gson-parsed profile of one employee: bank details, an organization object, kiniUserID and
 * kiniPin, a general notification flag and one flag per request kind, profile visibility, company,
 * position, personal and contact fields, dates, notes, sisaCuti and level. The class offers only
 * getters. Apart from employeeIsLeader, every field is a reference type, so a key missing from the
 * JSON reads as null and must be checked before unboxing or use.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class ResponseDataEmployeeIDData {

    /**
     * The bank fields are plain strings returned as sent; holding bankNumber as a String keeps any
     * leading zeros the server sends as text.
     */
    @SerializedName("bankName")
    private String bankName;

    @SerializedName("bankAccountName")
    private String bankAccountName;

    @SerializedName("bankNumber")
    private String bankNumber;

    @SerializedName("organization")
    private OrganizationDataEmployeeIDData organization;

    /**
     * kiniUserID is a boxed Integer: it is null when the key is missing, so auto-unboxing it into
     * an int throws NullPointerException.
     */
    @SerializedName("kiniUserID")
    private Integer kiniUserID;

    /**
     * This general switch sits beside the per-kind flags below, and this class does not combine
     * them; each getter returns its own flag alone.
     */
    @SerializedName("notification")
    private Boolean notification;

    /**
     * Each per-kind flag is a Boolean with three states: true, false, or null when the server
     * omits it, so a bare if (getNotificationActivity()) throws on null.
     */
    @SerializedName("notificationActivity")
    private Boolean notificationActivity;

    @SerializedName("notificationAsset")
    private Boolean notificationAsset;

    @SerializedName("notificationBreak")
    private Boolean notificationBreak;

    @SerializedName("notificationDayoff")
    private Boolean notificationDayoff;

    @SerializedName("notificationInsurance")
    private Boolean notificationInsurance;

    @SerializedName("notificationLoan")
    private Boolean notificationLoan;

    @SerializedName("notificationNews")
    private Boolean notificationNews;

    @SerializedName("notificationOvertime")
    private Boolean notificationOvertime;

    @SerializedName("notificationReimbursement")
    private Boolean notificationReimbursement;

    @SerializedName("notificationReprimand")
    private Boolean notificationReprimand;

    @SerializedName("notificationRequestAttendance")
    private Boolean notificationRequestAttendance;

    @SerializedName("notificationTask")
    private Boolean notificationTask;

    @SerializedName("notificationRequestChangeProfile")
    private Boolean notificationRequestChangeProfile;

    @SerializedName("notificationCoaching")
    private Boolean notificationCoaching;

    @SerializedName("notificationEwa")
    private Boolean notificationEwa;

    @SerializedName("notificationChangeShift")
    private Boolean notificationChangeShift;

    @SerializedName("notificationOfficialTravel")
    private Boolean notificationOfficialTravel;

    /**
     * kiniPin is held as a String and returned exactly as sent, with no masking or checking here.
     */
    @SerializedName("kiniPin")
    private String kiniPin;

    /**
     * viewProfile is boxed too, so null stands for an absent key rather than false.
     */
    @SerializedName("viewProfile")
    private Boolean viewProfile;

    @SerializedName("employeeCompanyName")
    private String employeeCompanyName;

    @SerializedName("employeePosition")
    private String employeePosition;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("gender")
    private String gender;

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private String phone;

    @SerializedName("address")
    private String address;

    @SerializedName("nik")
    private String nik;

    @SerializedName("photoUrl")
    private String photoUrl;

    /**
     * dob, joinDate and contractExpiredDate stay raw strings; no format is checked or parsed here.
     */
    @SerializedName("dob")
    private String dob;

    @SerializedName("joinDate")
    private String joinDate;

    @SerializedName("contractExpiredDate")
    private String contractExpiredDate;

    /**
     * This employeeID is boxed, unlike the int employeeID in ProfileItemEmployeeShare, so a
     * missing value is null here but 0 there.
     */
    @SerializedName("employeeID")
    private Integer employeeID;

    @SerializedName("notes")
    private String notes;

    /**
     * sisaCuti arrives as a String, not a number, so arithmetic needs parsing first; Gson also
     * accepts a JSON number here, turning 12 into "12".
     */
    @SerializedName("sisaCuti")
    private String sisaCuti;

    @SerializedName("employeeLevel")
    private String employeeLevel;

    /**
     * employeeIsLeader is the only primitive field, so a missing key reads as false and absent
     * cannot be told apart from false.
     */
    @SerializedName("employeeIsLeader")
    private boolean employeeIsLeader;

    /**
     * Gson calls this no-argument constructor, so every field starts null, or false for
     * employeeIsLeader, before the keys present in the JSON are written.
     */
    public ResponseDataEmployeeIDData() {
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankAccountName() {
        return bankAccountName;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    /**
     * The nested object itself is returned, not a copy, so changes made through it show in this
     * instance.
     */
    public OrganizationDataEmployeeIDData getOrganization() {
        return organization;
    }

    public Integer getKiniUserID() {
        return kiniUserID;
    }

    public Boolean getNotification() {
        return notification;
    }

    public Boolean getNotificationActivity() {
        return notificationActivity;
    }

    public Boolean getNotificationAsset() {
        return notificationAsset;
    }

    public Boolean getNotificationBreak() {
        return notificationBreak;
    }

    public Boolean getNotificationDayoff() {
        return notificationDayoff;
    }

    public Boolean getNotificationInsurance() {
        return notificationInsurance;
    }

    public Boolean getNotificationLoan() {
        return notificationLoan;
    }

    public Boolean getNotificationNews() {
        return notificationNews;
    }

    public Boolean getNotificationOvertime() {
        return notificationOvertime;
    }

    public Boolean getNotificationReimbursement() {
        return notificationReimbursement;
    }

    public Boolean getNotificationReprimand() {
        return notificationReprimand;
    }

    public Boolean getNotificationRequestAttendance() {
        return notificationRequestAttendance;
    }

    public Boolean getNotificationTask() {
        return notificationTask;
    }

    public Boolean getNotificationRequestChangeProfile() {
        return notificationRequestChangeProfile;
    }

    public Boolean getNotificationCoaching() {
        return notificationCoaching;
    }

    public Boolean getNotificationEwa() {
        return notificationEwa;
    }

    public Boolean getNotificationChangeShift() {
        return notificationChangeShift;
    }

    public Boolean getNotificationOfficialTravel() {
        return notificationOfficialTravel;
    }

    public String getKiniPin() {
        return kiniPin;
    }

    public Boolean getViewProfile() {
        return viewProfile;
    }

    public String getEmployeeCompanyName() {
        return employeeCompanyName;
    }

    public String getEmployeePosition() {
        return employeePosition;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getGender() {
        return gender;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getNik() {
        return nik;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getDob() {
        return dob;
    }

    public String getJoinDate() {
        return joinDate;
    }

    public String getContractExpiredDate() {
        return contractExpiredDate;
    }

    public Integer getEmployeeID() {
        return employeeID;
    }

    public String getNotes() {
        return notes;
    }

    public String getSisaCuti() {
        return sisaCuti;
    }

    public String getEmployeeLevel() {
        return employeeLevel;
    }

    /**
     * Named get rather than is, and it returns the primitive, so unlike the other flag getters it
     * never returns null.
     */
    public boolean getEmployeeIsLeader() {
        return employeeIsLeader;
    }
}
