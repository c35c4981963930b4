package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class DataAktivitas {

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

    /**
     * Callers pass int, long and Long IDs; activity IDs fit in an int.
     */
    public void setActivityID(long activityID) {
        this.activityID = (int) activityID;
    }
}
