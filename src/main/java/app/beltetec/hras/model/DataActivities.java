/*
 * Gson model for one activity record: the employee's name, photo, level, position, company and
 * leader flag, plus the activity's description, date, photo, coordinates and address, and a nested
 * EmployeeActivities object. It has no setters, so every field is fixed once parsed.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataActivities {

    @SerializedName("employeePhotoUrl")
    private String employeePhotoUrl;

    @SerializedName("employeeLevelName")
    private String employeeLevelName;

    @SerializedName("name")
    private String name;

    @SerializedName("employeePosition")
    private String employeePosition;

    @SerializedName("description")
    private String description;

    @SerializedName("date")
    private String date;

    @SerializedName("employeeCompanyName")
    private String employeeCompanyName;

    @SerializedName("photoUrl")
    private String photoUrl;

    /**
     * Latitude and longitude arrive as strings, not numbers, so a caller that needs coordinates
     * must parse them, and either may be null when absent.
     */
    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    @SerializedName("address")
    private String address;

    @SerializedName("employee")
    private EmployeeActivities employee;

    /**
     * Primitive fields such as employeeIsLeader and activityID cannot be null: a missing key
     * leaves them false and 0, which cannot be told apart from a real false or zero.
     */
    @SerializedName("employeeIsLeader")
    private boolean employeeIsLeader;

    @SerializedName("activityID")
    private int activityID;

    public String getEmployeePhotoUrl() {
        return employeePhotoUrl;
    }

    public String getEmployeeLevelName() {
        return employeeLevelName;
    }

    public String getName() {
        return name;
    }

    public String getEmployeePosition() {
        return employeePosition;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }

    public String getEmployeeCompanyName() {
        return employeeCompanyName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public EmployeeActivities getEmployee() {
        return employee;
    }

    public boolean getEmployeeIsLeader() {
        return employeeIsLeader;
    }

    public int getActivityID() {
        return activityID;
    }
}
