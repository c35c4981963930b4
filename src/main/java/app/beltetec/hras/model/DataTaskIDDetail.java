/*
 * Holds the full detail of one task as read by Gson: date bounds, counts of expired, finished and
 * ongoing items, the assigned employees, the header, the creator list, performance data and the
 * per-item detail list. Lists and boxed fields stay null when their key is missing, so callers
 * must check them before iterating or unboxing. Its shape matches DataTaskIDDetailSchedule except
 * for the header and performance types and the isExpired flag, which only this class has.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataTaskIDDetail {

    @SerializedName("dateMax")
    private String dateMax;

    @SerializedName("dateEnd")
    private String dateEnd;

    /**
     * These three counts are boxed Integers, so each may be null when absent; adding them without
     * checks throws.
     */
    @SerializedName("taskExpired")
    private Integer taskExpired;

    @SerializedName("taskFinish")
    private Integer taskFinish;

    @SerializedName("taskOngoing")
    private Integer taskOngoing;

    @SerializedName("employees")
    private List<TaskEmployee> employees;

    @SerializedName("header")
    private HeaderTaskIDDetail header;

    @SerializedName("employeeLevel")
    private String employeeLevel;

    @SerializedName("employeeCompanyName")
    private String employeeCompanyName;

    /**
     * Named in the singular but declared as a list, so it can be null, empty or hold several
     * entries.
     */
    @SerializedName("creator")
    private List<TaskCreator> creator;

    @SerializedName("dateStart")
    private String dateStart;

    @SerializedName("performance")
    private PerformanceTaskIDDetail performance;

    /**
     * Read from the JSON key isExpired. A missing key reads as false, the same as not expired.
     */
    @SerializedName("isExpired")
    private boolean isExpired;

    @SerializedName("detail")
    private List<DataTaskIDDetailItem> detail;

    @SerializedName("employeeIsLeader")
    private boolean employeeIsLeader;

    @SerializedName("organizations")
    private String organizations;

    @SerializedName("employeePosition")
    private String employeePosition;

    public String getDateMax() {
        return dateMax;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public Integer getTaskExpired() {
        return taskExpired;
    }

    public Integer getTaskFinish() {
        return taskFinish;
    }

    public Integer getTaskOngoing() {
        return taskOngoing;
    }

    public List<TaskEmployee> getEmployees() {
        return employees;
    }

    public HeaderTaskIDDetail getHeader() {
        return header;
    }

    public String getEmployeeLevel() {
        return employeeLevel;
    }

    public String getEmployeeCompanyName() {
        return employeeCompanyName;
    }

    public List<TaskCreator> getCreator() {
        return creator;
    }

    public String getDateStart() {
        return dateStart;
    }

    public PerformanceTaskIDDetail getPerformance() {
        return performance;
    }

    public boolean getIsExpired() {
        return isExpired;
    }

    public List<DataTaskIDDetailItem> getDetail() {
        return detail;
    }

    public boolean getEmployeeIsLeader() {
        return employeeIsLeader;
    }

    public String getOrganizations() {
        return organizations;
    }

    public String getEmployeePosition() {
        return employeePosition;
    }
}
