/*
 * Carries one shift-change request that Gson maps to and from JSON, with a setter and a getter for
 * every key and no logic of its own. Times and dates stay as raw strings, so any parsing or
 * formatting happens wherever they are read. The approval fields come as two parallel sets, the
 * second with a 2 suffix. They use boxed Integer and Boolean, so an absent or JSON-null value
 * stays null instead of becoming 0 or false. Employee references and type are primitive ints,
 * which read as 0 when their key is missing.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * Unused-member warnings are muted because Gson reads and writes these fields by reflection, so
 * the IDE sees no direct caller.
 */
@SuppressWarnings("unused")
public class ChangeShift {

    @SerializedName("note")
    private String note;

    @SerializedName("note2")
    private String note2;

    /**
     * Boxed, so a null approver survives deserialization. Unboxing it into an int throws a
     * NullPointerException when it is null.
     */
    @SerializedName("approverID")
    private Integer approverID;

    @SerializedName("changeShiftID")
    private int changeShiftID;

    /**
     * A numeric code kept exactly as received; a missing key yields 0.
     */
    @SerializedName("type")
    private int type;

    @SerializedName("workStartTo")
    private String workStartTo;

    @SerializedName("dateCreated")
    private String dateCreated;

    /**
     * Three states: null when the JSON omits it or sends null, otherwise true or false. Test it
     * with Boolean.TRUE.equals so a null is never unboxed.
     */
    @SerializedName("isApproved2")
    private Boolean isApproved2;

    @SerializedName("dateApproved")
    private String dateApproved;

    @SerializedName("breakStartFrom")
    private String breakStartFrom;

    /**
     * Same three-state rule as isApproved2: null, true or false.
     */
    @SerializedName("isApproved")
    private Boolean isApproved;

    @SerializedName("dateApproved2")
    private String dateApproved2;

    @SerializedName("workStartFrom")
    private String workStartFrom;

    @SerializedName("approverID2")
    private Integer approverID2;

    @SerializedName("breakEndFrom")
    private String breakEndFrom;

    /**
     * Kept as a string, unlike the int employee references, so it is compared as text and not as a
     * number.
     */
    @SerializedName("creatorID")
    private String creatorID;

    /**
     * employeeId, employeeIdFrom and employeeIdTo are three independent keys; none is computed
     * from the others.
     */
    @SerializedName("employeeId")
    private int employeeId;

    @SerializedName("workEndTo")
    private String workEndTo;

    @SerializedName("dateFrom")
    private String dateFrom;

    @SerializedName("workEndFrom")
    private String workEndFrom;

    @SerializedName("employeeIdTo")
    private int employeeIdTo;

    @SerializedName("breakEndTo")
    private String breakEndTo;

    @SerializedName("dateTo")
    private String dateTo;

    @SerializedName("name")
    private String name;

    @SerializedName("employeeIdFrom")
    private int employeeIdFrom;

    @SerializedName("breakStartTo")
    private String breakStartTo;


    public void setNote(String note) {
        this.note = note;
    }

    public void setNote2(String note2) {
        this.note2 = note2;
    }

    public void setApproverID(Integer approverID) {
        this.approverID = approverID;
    }

    public void setChangeShiftID(int changeShiftID) {
        this.changeShiftID = changeShiftID;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWorkStartTo(String workStartTo) {
        this.workStartTo = workStartTo;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    /**
     * The setter name drops the field's is prefix. Gson binds by field and not by accessor, so
     * renaming these methods does not change the JSON key.
     */
    public void setApproved2(Boolean isApproved2) {
        this.isApproved2 = isApproved2;
    }

    public void setDateApproved(String dateApproved) {
        this.dateApproved = dateApproved;
    }

    public void setBreakStartFrom(String breakStartFrom) {
        this.breakStartFrom = breakStartFrom;
    }

    public void setApproved(Boolean isApproved) {
        this.isApproved = isApproved;
    }

    public void setDateApproved2(String dateApproved2) {
        this.dateApproved2 = dateApproved2;
    }

    public void setWorkStartFrom(String workStartFrom) {
        this.workStartFrom = workStartFrom;
    }

    public void setApproverID2(Integer approverID2) {
        this.approverID2 = approverID2;
    }

    public void setBreakEndFrom(String breakEndFrom) {
        this.breakEndFrom = breakEndFrom;
    }

    public void setCreatorID(String creatorID) {
        this.creatorID = creatorID;
    }

    public void setEmployeeId(int employeeId) {
        this.employeeId = employeeId;
    }

    public void setWorkEndTo(String workEndTo) {
        this.workEndTo = workEndTo;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setWorkEndFrom(String workEndFrom) {
        this.workEndFrom = workEndFrom;
    }

    public void setEmployeeIdTo(int employeeIdTo) {
        this.employeeIdTo = employeeIdTo;
    }

    public void setBreakEndTo(String breakEndTo) {
        this.breakEndTo = breakEndTo;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmployeeIdFrom(int employeeIdFrom) {
        this.employeeIdFrom = employeeIdFrom;
    }

    public void setBreakStartTo(String breakStartTo) {
        this.breakStartTo = breakStartTo;
    }

    public String getNote() {
        return note;
    }

    public String getNote2() {
        return note2;
    }

    public Integer getApproverID() {
        return approverID;
    }

    public int getChangeShiftID() {
        return changeShiftID;
    }

    public int getType() {
        return type;
    }

    public String getWorkStartTo() {
        return workStartTo;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    /**
     * Returns the boxed value, which may be null, under an is-prefixed name. Using it directly as
     * an if condition unboxes it and throws when it is null.
     */
    public Boolean isApproved2() {
        return isApproved2;
    }

    public String getDateApproved() {
        return dateApproved;
    }

    public String getBreakStartFrom() {
        return breakStartFrom;
    }

    public Boolean isApproved() {
        return isApproved;
    }

    public String getDateApproved2() {
        return dateApproved2;
    }

    public String getWorkStartFrom() {
        return workStartFrom;
    }

    public Integer getApproverID2() {
        return approverID2;
    }

    public String getBreakEndFrom() {
        return breakEndFrom;
    }

    public String getCreatorID() {
        return creatorID;
    }

    public int getEmployeeId() {
        return employeeId;
    }

    public String getWorkEndTo() {
        return workEndTo;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public String getWorkEndFrom() {
        return workEndFrom;
    }

    public int getEmployeeIdTo() {
        return employeeIdTo;
    }

    public String getBreakEndTo() {
        return breakEndTo;
    }

    public String getDateTo() {
        return dateTo;
    }

    public String getName() {
        return name;
    }

    /**
     * Boxes the int field on return, so the result is never null and reads 0 when the key was
     * absent.
     */
    public Integer getEmployeeIdFrom() {
        return employeeIdFrom;
    }

    public String getBreakStartTo() {
        return breakStartTo;
    }


}
