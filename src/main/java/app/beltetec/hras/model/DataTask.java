/*
 * Describes one task row read by Gson: the assigned employee, task name, dates, status, schedule
 * type and creator. Dates stay as the raw strings from JSON. Only taskHeaderID has a setter, so it
 * is the one field a caller can change after parsing.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataTask {

    @SerializedName("employeePhotoUrl")
    private String employeePhotoUrl;

    @SerializedName("taskHeaderID")
    private int taskHeaderID;

    @SerializedName("flag")
    private String flag;

    /**
     * Boxed Integer, so it is null when absent; unboxing it without a check throws a
     * NullPointerException.
     */
    @SerializedName("employeeID")
    private Integer employeeID;

    @SerializedName("employeeName")
    private String employeeName;

    @SerializedName("employeeCompanyName")
    private String employeeCompanyName;

    @SerializedName("organization")
    private String organization;

    @SerializedName("employeePosition")
    private String employeePosition;

    @SerializedName("employeeLevel")
    private String employeeLevel;

    /**
     * A missing key leaves this primitive false, the same value as an explicit false.
     */
    @SerializedName("employeeIsLeader")
    private boolean employeeIsLeader;

    @SerializedName("taskName")
    private String taskName;

    @SerializedName("dateCreated")
    private String dateCreated;

    @SerializedName("dueDate")
    private String dueDate;

    /**
     * Nullable Integer. Callers comparing it with int constants must check for null first, because
     * unboxing null throws.
     */
    @SerializedName("taskScheduleType")
    private Integer taskScheduleType;

    @SerializedName("status")
    private String status;

    @SerializedName("creatorName")
    private String creatorName;

    /**
     * No-argument constructor that Gson can use to create the instance before it fills the fields.
     */
    public DataTask() {
    }

    public String getEmployeePhotoUrl() {
        return employeePhotoUrl;
    }

    public int getTaskHeaderID() {
        return taskHeaderID;
    }

    /**
     * Overwrites the ID read from JSON; nothing else about the task changes with it.
     */
    public void setTaskHeaderID(int taskHeaderID) {
        this.taskHeaderID = taskHeaderID;
    }

    public String getFlag() {
        return flag;
    }

    public Integer getEmployeeID() {
        return employeeID;
    }

    public String getEmployeeName() {
        return employeeName;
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

    public boolean getEmployeeIsLeader() {
        return employeeIsLeader;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public String getDueDate() {
        return dueDate;
    }

    public Integer getTaskScheduleType() {
        return taskScheduleType;
    }

    public String getStatus() {
        return status;
    }

    public String getCreatorName() {
        return creatorName;
    }
}
