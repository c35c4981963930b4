/*
 * Gson model for an activity with its author's name, photo, company, level, position, organization
 * and leader flag. Unlike most models here it can also be built by hand: the public no-arg
 * constructor and setActivityID let callers create an instance that carries only an id.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataAktivitas {

    /**
     * A primitive int, so a missing activityID reads back as 0; employeeID below is a boxed
     * Integer and reads back as null instead.
     */
    @SerializedName("activityID")
    private int activityID;

    @SerializedName("employeeID")
    private Integer employeeID;

    @SerializedName("date")
    private String date;

    @SerializedName("employeeName")
    private String employeeName;

    @SerializedName("description")
    private String description;

    @SerializedName("employeePhotoUrl")
    private String employeePhotoUrl;

    @SerializedName("employeeCompanyName")
    private String employeeCompanyName;

    @SerializedName("employeeLevel")
    private String employeeLevel;

    @SerializedName("employeePosition")
    private String employeePosition;

    @SerializedName("organization")
    private String organization;

    @SerializedName("employeeIsLeader")
    private boolean employeeIsLeader;

    public DataAktivitas() {
    }

    public int getActivityID() {
        return activityID;
    }

    public Integer getEmployeeID() {
        return employeeID;
    }

    public String getDate() {
        return date;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getDescription() {
        return description;
    }

    public String getEmployeePhotoUrl() {
        return employeePhotoUrl;
    }

    public String getEmployeeCompanyName() {
        return employeeCompanyName;
    }

    public String getEmployeeLevel() {
        return employeeLevel;
    }

    public String getEmployeePosition() {
        return employeePosition;
    }

    public String getOrganization() {
        return organization;
    }

    public boolean getEmployeeIsLeader() {
        return employeeIsLeader;
    }

    /**
     * Callers pass int, long and Long IDs; activity IDs fit in an int.
     */
    public void setActivityID(long activityID) {
        // The narrowing cast keeps the low 32 bits of the value, so for example 1523L is stored as
        // 1523.
        this.activityID = (int) activityID;
    }
}
