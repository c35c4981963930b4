/*
 * Gson model of an attendance request. It has a nested employee, in/out and time strings, approval
 * state fields (layerApproval, isApproved, isApproved2, approverID) and a photo approval flag.
 * Only attendanceID has a setter. With the public no-argument constructor, this lets a caller
 * build an instance that holds just the ID.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataRequestAttendance {

    /**
     * Primitive int, so a response without attendanceID yields 0 instead of null.
     */
    @SerializedName("attendanceID")
    private int attendanceID;

    @SerializedName("isPhotoApproved")
    private Boolean isPhotoApproved;

    @SerializedName("employeeLevel")
    private String employeeLevel;

    @SerializedName("employeeCompanyName")
    private String employeeCompanyName;

    @SerializedName("employee")
    private EmployeeRequestAttendance employee;

    /**
     * dateGMT is a primitive int kept apart from the dateTime string; this class does not combine
     * or convert the two.
     */
    @SerializedName("dateGMT")
    private int dateGMT;

    @SerializedName("dateTime")
    private String dateTime;

    @SerializedName("organization")
    private String organization;

    @SerializedName("employeePosition")
    private String employeePosition;

    @SerializedName("inOut")
    private String inOut;

    @SerializedName("layerApproval")
    private String layerApproval;

    /**
     * The approval flags isPhotoApproved, isApproved and isApproved2 are boxed, so each may be
     * true, false or null. Unbox one only after a null check.
     */
    @SerializedName("isApproved")
    private Boolean isApproved;

    @SerializedName("isApproved2")
    private Boolean isApproved2;

    @SerializedName("approverID")
    private String approverID;

    @SerializedName("employeePhotoUrl")
    private String employeePhotoUrl;

    /**
     * Unlike the matching field in DataLoan, DataReprimand and DataLembur, employeeIsLeader is a
     * boxed Boolean here. It can therefore be null rather than defaulting to false.
     */
    @SerializedName("employeeIsLeader")
    private Boolean employeeIsLeader;

    public DataRequestAttendance() {
    }

    public int getAttendanceID() {
        return attendanceID;
    }

    public void setAttendanceID(int attendanceID) {
        this.attendanceID = attendanceID;
    }

    public Boolean getIsPhotoApproved() {
        return isPhotoApproved;
    }

    public String getEmployeeLevel() {
        return employeeLevel;
    }

    public String getEmployeeCompanyName() {
        return employeeCompanyName;
    }

    public EmployeeRequestAttendance getEmployee() {
        return employee;
    }

    public int getDateGMT() {
        return dateGMT;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getOrganization() {
        return organization;
    }

    public String getEmployeePosition() {
        return employeePosition;
    }

    public String getInOut() {
        return inOut;
    }

    public String getLayerApproval() {
        return layerApproval;
    }

    public Boolean getIsApproved() {
        return isApproved;
    }

    public Boolean getIsApproved2() {
        return isApproved2;
    }

    public String getApproverID() {
        return approverID;
    }

    public String getEmployeePhotoUrl() {
        return employeePhotoUrl;
    }

    public Boolean getEmployeeIsLeader() {
        return employeeIsLeader;
    }
}
