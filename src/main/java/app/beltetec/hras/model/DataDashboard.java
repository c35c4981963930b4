/*
 * Holds dashboard figures that Gson fills from one JSON object: ten int counters and two lists.
 * Each field reads the key named in its @SerializedName, and each getter returns that field
 * unchanged. Nothing is computed after parsing.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Leave and overtime requests count this year's, lateness this month's.
 */
public class DataDashboard {

    /**
     * The int counters default to 0 when their key is missing from the JSON, so callers cannot
     * tell an absent count from a real zero.
     */
    @SerializedName("dayoff")
    private int dayoff;

    @SerializedName("dayoffApproved")
    private int dayoffApproved;

    @SerializedName("dayoffRejected")
    private int dayoffRejected;

    @SerializedName("overtime")
    private int overtime;

    @SerializedName("overtimeApproved")
    private int overtimeApproved;

    @SerializedName("overtimeRejected")
    private int overtimeRejected;

    @SerializedName("late")
    private int late;

    @SerializedName("task")
    private int task;

    @SerializedName("reprimand")
    private int reprimand;

    @SerializedName("insurance")
    private int insurance;

    /**
     * This field is null, not empty, when the response has no birthday key, so check it before
     * iterating; the same holds for coworker.
     */
    @SerializedName("birthday")
    private List<EmployeeBirthdayDashboard> birthday;

    @SerializedName("coworker")
    private List<EmployeeRekanKerja> coworker;

    public int getDayoff() {
        return dayoff;
    }

    public int getDayoffApproved() {
        return dayoffApproved;
    }

    public int getDayoffRejected() {
        return dayoffRejected;
    }

    public int getOvertime() {
        return overtime;
    }

    public int getOvertimeApproved() {
        return overtimeApproved;
    }

    public int getOvertimeRejected() {
        return overtimeRejected;
    }

    public int getLate() {
        return late;
    }

    public int getTask() {
        return task;
    }

    public int getReprimand() {
        return reprimand;
    }

    public int getInsurance() {
        return insurance;
    }

    /**
     * Returns the parsed list itself, so a caller that changes it also changes what later calls
     * return.
     */
    public List<EmployeeBirthdayDashboard> getBirthday() {
        return birthday;
    }

    public List<EmployeeRekanKerja> getCoworker() {
        return coworker;
    }
}
