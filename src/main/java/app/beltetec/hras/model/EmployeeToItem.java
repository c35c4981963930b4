/*
 * Wraps one nested EmployeeEmployeeToItem, null when "employee" is absent.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class EmployeeToItem {

    @SerializedName("employee")
    private EmployeeEmployeeToItem employee;

    public EmployeeEmployeeToItem getEmployee() {
        return employee;
    }
}
