/*
 * Holds the detail of a shift-change request read by Gson: the change itself, the employees on the
 * from and to sides, two approver strings and an allow flag.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DetailChangeShiftData {

    @SerializedName("changeShift")
    private ChangeShift changeShift;

    /**
     * Both sides are lists and stay null when their key is absent.
     */
    @SerializedName("employeeFrom")
    private List<EmployeeFromItem> employeeFrom;

    @SerializedName("employeeTo")
    private List<EmployeeToItem> employeeTo;

    @SerializedName("approver1")
    private String approver1;

    @SerializedName("approver2")
    private String approver2;

    /**
     * Primitive boolean, so a missing key reads as false.
     */
    @SerializedName("allow")
    private boolean allow;

    public ChangeShift getChangeShift() {
        return changeShift;
    }

    public List<EmployeeFromItem> getEmployeeFrom() {
        return employeeFrom;
    }

    public List<EmployeeToItem> getEmployeeTo() {
        return employeeTo;
    }

    public String getApprover1() {
        return approver1;
    }

    public String getApprover2() {
        return approver2;
    }

    public boolean getAllow() {
        return allow;
    }
}
