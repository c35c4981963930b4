/*
 * Gson model for one attendance record: whether it is in or out, approval state, whether it came
 * from the mobile app, date and time, lateness, and the employee's name, photo, company,
 * organization, position, level and leader flag. It has no setters, so its values are fixed once
 * parsed.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataAttendance {

    @SerializedName("attendanceID")
    private Integer attendanceID;

    @SerializedName("inOut")
    private String inOut;

    @SerializedName("nama")
    private String nama;

    /**
     * isPhotoApproved, isMobileApp, isLate and showLate are boxed Booleans and may be null, so
     * code that tests them in a condition must check for null before unboxing.
     */
    @SerializedName("isPhotoApproved")
    private Boolean isPhotoApproved;

    /**
     * isApproved and approver are held as strings, so the approval state reads back as text and
     * not as a Boolean.
     */
    @SerializedName("isApproved")
    private String isApproved;

    @SerializedName("approver")
    private String approver;

    @SerializedName("isMobileApp")
    private Boolean isMobileApp;

    /**
     * dateGMT is a primitive int, so an absent key leaves it 0.
     */
    @SerializedName("dateGMT")
    private int dateGMT;

    @SerializedName("dateTime")
    private String dateTime;

    @SerializedName("isLate")
    private Boolean isLate;

    /**
     * lateTimeInMinute is a boxed Double, so a fractional lateness such as 2.5 minutes is kept,
     * and a missing value reads back as null.
     */
    @SerializedName("lateTimeInMinute")
    private Double lateTimeInMinute;

    @SerializedName("showLate")
    private Boolean showLate;

    @SerializedName("employeeCompanyName")
    private String employeeCompanyName;

    @SerializedName("organization")
    private String organization;

    @SerializedName("employeePosition")
    private String employeePosition;

    @SerializedName("employeeLevel")
    private String employeeLevel;

    @SerializedName("employeeName")
    private String employeeName;

    @SerializedName("employeePhotoUrl")
    private String employeePhotoUrl;

    @SerializedName("employeeIsLeader")
    private boolean employeeIsLeader;

    public Integer getAttendanceID() {
        return attendanceID;
    }

    public String getInOut() {
        return inOut;
    }

    public String getNama() {
        return nama;
    }

    public Boolean getIsPhotoApproved() {
        return isPhotoApproved;
    }

    public String getIsApproved() {
        return isApproved;
    }

    public String getApprover() {
        return approver;
    }

    public Boolean getIsMobileApp() {
        return isMobileApp;
    }

    public int getDateGMT() {
        return dateGMT;
    }

    public String getDateTime() {
        return dateTime;
    }

    public Boolean getIsLate() {
        return isLate;
    }

    public Double getLateTimeInMinute() {
        return lateTimeInMinute;
    }

    public Boolean getShowLate() {
        return showLate;
    }

    public String getEmployeeCompanyName() {
        return employeeCompanyName;
    }

    public String getOrganization() {
        return organization;
    }

    public String getEmployeePosition() {
        return employeePosition;
    }

    public String getEmployeeLevel() {
        return employeeLevel;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getEmployeePhotoUrl() {
        return employeePhotoUrl;
    }

    public boolean getEmployeeIsLeader() {
        return employeeIsLeader;
    }
}
