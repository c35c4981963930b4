/*
 * Gson model of one overtime record with nested employee and approver objects and two approval
 * stages. The first-stage fields have second-stage twins: isApproved2, approver2, comment2 and
 * dateApproved2. Only overtimeID has a setter, so a caller can build an empty instance and set
 * just the ID. The boxed Boolean approval flags can be null as well as true or false. The
 * primitive isAllow and employeeIsLeader fall back to false when their keys are absent.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataLembur {

    @SerializedName("overtimeID")
    private Long overtimeID;

    @SerializedName("employee")
    private EmployeeLembur employee;

    /**
     * Primitive boolean, so false also stands for a missing isAllow key.
     */
    @SerializedName("isAllow")
    private boolean isAllow;

    @SerializedName("note")
    private String note;

    @SerializedName("organization")
    private String organization;

    @SerializedName("employeePosition")
    private String employeePosition;

    @SerializedName("dateStart")
    private String dateStart;

    @SerializedName("dateCreated")
    private String dateCreated;

    @SerializedName("dateEnd")
    private String dateEnd;

    @SerializedName("layerApproval")
    private String layerApproval;

    /**
     * Boxed, so a missing or null isApproved stays null and callers have three states to tell
     * apart. Unboxing it directly, for example in an if condition, throws NullPointerException
     * when it is null.
     */
    @SerializedName("isApproved")
    private Boolean isApproved;

    @SerializedName("isApproved2")
    private Boolean isApproved2;

    @SerializedName("approverID")
    private String approverID;

    @SerializedName("approver")
    private ApproverLembur approver;

    @SerializedName("comment")
    private String comment;

    @SerializedName("dateApproved")
    private String dateApproved;

    @SerializedName("approver2")
    private String approver2;

    @SerializedName("comment2")
    private String comment2;

    /**
     * The Java name carries an m prefix, but the JSON key is dateApproved2. The annotation, not
     * the field name, decides which key is read.
     */
    @SerializedName("dateApproved2")
    private String mDateApproved2;

    @SerializedName("employeeCompanyName")
    private String employeeCompanyName;

    @SerializedName("employeeLevel")
    private String employeeLevel;

    @SerializedName("filePath")
    private String filePath;

    @SerializedName("employeeIsLeader")
    private boolean employeeIsLeader;

    @SerializedName("employeePhotoUrl")
    private String employeePhotoUrl;

    /**
     * The public no-argument constructor lets code create a bare instance to fill through
     * setOvertimeID. Gson also uses it when deserializing.
     */
    public DataLembur() {
    }

    public Long getOvertimeID() {
        return overtimeID;
    }

    public void setOvertimeID(Long overtimeID) {
        this.overtimeID = overtimeID;
    }

    public EmployeeLembur getEmployee() {
        return employee;
    }

    public boolean getIsAllow() {
        return isAllow;
    }

    public String getNote() {
        return note;
    }

    public String getOrganization() {
        return organization;
    }

    public String getEmployeePosition() {
        return employeePosition;
    }

    public String getDateStart() {
        return dateStart;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public String getDateEnd() {
        return dateEnd;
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

    public ApproverLembur getApprover() {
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

    /**
     * The getter name keeps the m prefix of its field.
     */
    public String getmDateApproved2() {
        return mDateApproved2;
    }

    public String getEmployeeCompanyName() {
        return employeeCompanyName;
    }

    public String getEmployeeLevel() {
        return employeeLevel;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean getEmployeeIsLeader() {
        return employeeIsLeader;
    }

    public String getEmployeePhotoUrl() {
        return employeePhotoUrl;
    }
}
