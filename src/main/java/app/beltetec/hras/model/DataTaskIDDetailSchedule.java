/*
 * Holds the detail of one scheduled task as read by Gson. It is shaped like DataTaskIDDetail but
 * has a DataTaskIDHeaderSchedule header, its own performance type and no isExpired flag. Date
 * bounds stay raw strings, the three counts are boxed and may be null, and the lists are null when
 * their key is absent.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataTaskIDDetailSchedule {

    @SerializedName("dateMax")
    private String dateMax;

    @SerializedName("dateEnd")
    private String dateEnd;

    @SerializedName("taskExpired")
    private Integer taskExpired;

    @SerializedName("taskFinish")
    private Integer taskFinish;

    @SerializedName("taskOngoing")
    private Integer taskOngoing;

    /**
     * The employees list may be null, empty or hold several entries; iterate it only after a null
     * check.
     */
    @SerializedName("employees")
    private List<TaskEmployee> employees;

    /**
     * The header carries the schedule's own ID, dates, type, active flag and seven boolean flags.
     */
    @SerializedName("header")
    private DataTaskIDHeaderSchedule header;

    @SerializedName("dateStart")
    private String dateStart;

    @SerializedName("performance")
    private PerformanceTaskIDDetailSchedule performance;

    @SerializedName("employeeLevel")
    private String employeeLevel;

    @SerializedName("creator")
    private List<TaskCreator> creator;

    @SerializedName("employeeCompanyName")
    private String employeeCompanyName;

    /**
     * Primitive boolean, so a missing key reads as false rather than null.
     */
    @SerializedName("employeeIsLeader")
    private boolean employeeIsLeader;

    @SerializedName("organizations")
    private String organizations;

    @SerializedName("employeePosition")
    private String employeePosition;

    /**
     * Uses the same DataTaskIDDetailItem element type as the non-schedule detail, so item handling
     * can be shared.
     */
    @SerializedName("detail")
    private List<DataTaskIDDetailItem> detail;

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

    public DataTaskIDHeaderSchedule getHeader() {
        return header;
    }

    public String getDateStart() {
        return dateStart;
    }

    public PerformanceTaskIDDetailSchedule getPerformance() {
        return performance;
    }

    public String getEmployeeLevel() {
        return employeeLevel;
    }

    public List<TaskCreator> getCreator() {
        return creator;
    }

    public String getEmployeeCompanyName() {
        return employeeCompanyName;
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

    public List<DataTaskIDDetailItem> getDetail() {
        return detail;
    }
}
