/*
 * Holds one attendance request as Gson reads it: employee and location data, lateness, a photo
 * check, and two sets of approval fields, the second set named with a trailing 2. Every getter
 * returns its field unchanged, and nothing is derived or checked. Primitive fields become 0 or
 * false when their key is absent, while boxed and object fields become null, so null-check
 * Boolean, Double and Integer values before unboxing them.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataDetailRequestAttendance {

    /**
     * file holds the string exactly as sent; nothing here loads or checks it.
     */
    @SerializedName("file")
    private String file;

    @SerializedName("attendanceID")
    private int attendanceID;

    @SerializedName("dateCreated")
    private String dateCreated;

    /**
     * isApproved is a String, not a Boolean, so it holds whatever text the JSON carries, or null,
     * and its getter isIsApproved returns that String. isApproved2 is a String in the same way.
     */
    @SerializedName("isApproved")
    private String isApproved;

    /**
     * Boxed Double, null when absent. It is kept separate from isLate, which is read on its own
     * and is not derived from this value.
     */
    @SerializedName("lateTimeInMinute")
    private Double lateTimeInMinute;

    @SerializedName("isLate")
    private boolean isLate;

    @SerializedName("employee")
    private EmployeeDetailRequestAttendance employee;

    @SerializedName("organization")
    private String organization;

    @SerializedName("inOut")
    private String inOut;

    /**
     * Coordinates are strings, so parse them before doing any arithmetic.
     */
    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    @SerializedName("note")
    private String note;

    @SerializedName("employeePosition")
    private String employeePosition;

    @SerializedName("isMobileApp")
    private boolean isMobileApp;

    @SerializedName("employeeCompanyName")
    private String employeeCompanyName;

    @SerializedName("employeeLevel")
    private String employeeLevel;

    /**
     * dateGMT, dateApprovedGMT and dateApprovedGMT2 are ints. A JSON number with a fraction, or
     * one beyond the int range, makes Gson throw JsonSyntaxException, and the whole object fails
     * to parse.
     */
    @SerializedName("dateGMT")
    private int dateGMT;

    /**
     * Boxed Boolean with three states: true, false or null. Unboxing null throws
     * NullPointerException, and showLate works the same way.
     */
    @SerializedName("isPhotoApproved")
    private Boolean isPhotoApproved;

    @SerializedName("commentPhoto")
    private String commentPhoto;

    @SerializedName("rejecter")
    private String rejecter;

    @SerializedName("datePhotoRejected")
    private String datePhotoRejected;

    @SerializedName("employeePhotoUrl")
    private String employeePhotoUrl;

    @SerializedName("address")
    private String address;

    @SerializedName("employeeIsLeader")
    private boolean employeeIsLeader;

    @SerializedName("layerApproval")
    private String layerApproval;

    @SerializedName("isApproved2")
    private String isApproved2;

    /**
     * approverID is text while employeeID is an int, so matching the two needs a conversion.
     */
    @SerializedName("approverID")
    private String approverID;

    @SerializedName("approver")
    private String approver;

    @SerializedName("comment")
    private String comment;

    @SerializedName("dateApproved")
    private String dateApproved;

    @SerializedName("dateApprovedGMT")
    private int dateApprovedGMT;

    @SerializedName("approver2")
    private String approver2;

    @SerializedName("comment2")
    private String comment2;

    @SerializedName("dateApproved2")
    private String dateApproved2;

    @SerializedName("dateApprovedGMT2")
    private int dateApprovedGMT2;

    @SerializedName("showLate")
    private Boolean showLate;

    @SerializedName("dateTime")
    private String dateTime;

    @SerializedName("employeeID")
    private int employeeID;

    /**
     * The primitive flags isAllow and isYesterday read as false when their keys are absent.
     */
    @SerializedName("isAllow")
    private boolean isAllow;

    /**
     * Boxed Integer, so a missing attendanceInID stays null, unlike attendanceID and employeeID,
     * which read as 0.
     */
    @SerializedName("attendanceInID")
    private Integer attendanceInID;

    @SerializedName("isYesterday")
    private boolean isYesterday;

    public String getFile() {
        return file;
    }

    public int getAttendanceID() {
        return attendanceID;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    /**
     * Returns the String field, not a boolean, despite the is prefix.
     */
    public String isIsApproved() {
        return isApproved;
    }

    public Double getLateTimeInMinute() {
        return lateTimeInMinute;
    }

    public boolean isIsLate() {
        return isLate;
    }

    public EmployeeDetailRequestAttendance getEmployee() {
        return employee;
    }

    public String getOrganization() {
        return organization;
    }

    public String getInOut() {
        return inOut;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getNote() {
        return note;
    }

    public String getEmployeePosition() {
        return employeePosition;
    }

    public boolean isIsMobileApp() {
        return isMobileApp;
    }

    public String getEmployeeCompanyName() {
        return employeeCompanyName;
    }

    public String getEmployeeLevel() {
        return employeeLevel;
    }

    public int getDateGMT() {
        return dateGMT;
    }

    public Boolean getIsPhotoApproved() {
        return isPhotoApproved;
    }

    public String getCommentPhoto() {
        return commentPhoto;
    }

    public String getRejecter() {
        return rejecter;
    }

    public String getDatePhotoRejected() {
        return datePhotoRejected;
    }

    public String getEmployeePhotoUrl() {
        return employeePhotoUrl;
    }

    public String getAddress() {
        return address;
    }

    public boolean getEmployeeIsLeader() {
        return employeeIsLeader;
    }

    public String getLayerApproval() {
        return layerApproval;
    }

    public String getIsApproved2() {
        return isApproved2;
    }

    public String getApproverID() {
        return approverID;
    }

    public String getApprover() {
        return approver;
    }

    public String getComment() {
        return comment;
    }

    public String getDateApproved() {
        return dateApproved;
    }

    public int getDateApprovedGMT() {
        return dateApprovedGMT;
    }

    public String getApprover2() {
        return approver2;
    }

    public String getComment2() {
        return comment2;
    }

    public String getDateApproved2() {
        return dateApproved2;
    }

    public int getDateApprovedGMT2() {
        return dateApprovedGMT2;
    }

    public Boolean getShowLate() {
        return showLate;
    }

    public String getDateTime() {
        return dateTime;
    }

    public int getEmployeeID() {
        return employeeID;
    }

    public boolean getIsAllow() {
        return isAllow;
    }

    public Integer getAttendanceInID() {
        return attendanceInID;
    }

    public boolean getIsYesterday() {
        return isYesterday;
    }
}
