/*
 * Gson model for one DataCuti record: a boxed id, start and end dates, a nested ConstantaCuti, a
 * note, a day count, two approval layers with their approvers, comments and dates, a file path,
 * and the employee's level, company, organization, position, photo and leader flag. setDayOffID is
 * its only setter, and together with the public no-arg constructor it lets callers build an
 * instance that carries just an id.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataCuti {

    /**
     * dayOffID is a boxed Long, so it is null when missing, and an id set through setDayOffID
     * replaces whatever Gson parsed.
     */
    @SerializedName("dayOffID")
    private Long dayOffID;

    @SerializedName("employee")
    private EmployeeCuti employee;

    /**
     * isAllow and employeeIsLeader are primitive booleans that read false when absent, while
     * isApproved, isApproved2 and isDisease are boxed and may be null.
     */
    @SerializedName("isAllow")
    private boolean isAllow;

    /**
     * start, end, dateCreated and date are kept as strings, so any date parsing or comparison is
     * left to callers.
     */
    @SerializedName("start")
    private String start;

    @SerializedName("end")
    private String end;

    @SerializedName("constanta")
    private ConstantaCuti constanta;

    @SerializedName("note")
    private String note;

    @SerializedName("employeeLevel")
    private String employeeLevel;

    @SerializedName("layerApproval")
    private String layerApproval;

    @SerializedName("isApproved")
    private Boolean isApproved;

    @SerializedName("isApproved2")
    private Boolean isApproved2;

    @SerializedName("approverID")
    private String approverID;

    /**
     * The first layer's approver is a nested ApproverCuti object, while approver2 is a plain
     * string.
     */
    @SerializedName("approver")
    private ApproverCuti approver;

    @SerializedName("comment")
    private String comment;

    @SerializedName("dateApproved")
    private String dateApproved;

    @SerializedName("approver2")
    private String approver2;

    @SerializedName("comment2")
    private String comment2;

    /**
     * The field is named mDateApproved2, but Gson fills it from the key dateApproved2 set in the
     * annotation; the getter keeps the m prefix.
     */
    @SerializedName("dateApproved2")
    private String mDateApproved2;

    @SerializedName("dateCreated")
    private String dateCreated;

    @SerializedName("isDisease")
    private Boolean isDisease;

    @SerializedName("path")
    private String path;

    @SerializedName("employeeCompanyName")
    private String employeeCompanyName;

    /**
     * howManyDays is a boxed Long, so a missing count reads back null rather than 0.
     */
    @SerializedName("howManyDays")
    private Long howManyDays;

    @SerializedName("employeeIsLeader")
    private boolean employeeIsLeader;

    /**
     * organization is a nested OrganizationCuti object here, not a string as in DataClaim.
     */
    @SerializedName("organization")
    private OrganizationCuti organization;

    @SerializedName("employeePosition")
    private String employeePosition;

    @SerializedName("employeePhotoUrl")
    private String employeePhotoUrl;

    @SerializedName("date")
    private String date;

    public DataCuti() {
    }

    public Long getDayOffID() {
        return dayOffID;
    }

    public void setDayOffID(Long dayOffID) {
        this.dayOffID = dayOffID;
    }

    public EmployeeCuti getEmployee() {
        return employee;
    }

    public boolean getIsAllow() {
        return isAllow;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public ConstantaCuti getConstanta() {
        return constanta;
    }

    public String getNote() {
        return note;
    }

    public String getEmployeeLevel() {
        return employeeLevel;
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

    public ApproverCuti getApprover() {
        return approver;
    }

    public String getComment() {
        return comment;
    }

    public String getDateApproved() {
        return dateApproved;
    }

    public String getApprover2() {
        return approver2;
    }

    public String getComment2() {
        return comment2;
    }

    public String getmDateApproved2() {
        return mDateApproved2;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public Boolean getIsDisease() {
        return isDisease;
    }

    public String getPath() {
        return path;
    }

    public String getEmployeeCompanyName() {
        return employeeCompanyName;
    }

    public Long getHowManyDays() {
        return howManyDays;
    }

    public boolean getEmployeeIsLeader() {
        return employeeIsLeader;
    }

    public OrganizationCuti getOrganization() {
        return organization;
    }

    public String getEmployeePosition() {
        return employeePosition;
    }

    public String getEmployeePhotoUrl() {
        return employeePhotoUrl;
    }

    public String getDate() {
        return date;
    }
}
