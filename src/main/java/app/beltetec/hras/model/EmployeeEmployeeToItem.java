/*
 * Minimal employee reference nested in an EmployeeToItem, holding only the name parts and a
 * numeric ID, all read-only.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * What EmployeeToItem.getEmployee() returns.
 */
public class EmployeeEmployeeToItem {

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("firstName")
    private String firstName;

    /**
     * Stays 0 when the key is absent or null, since an int cannot hold null.
     */
    @SerializedName("employeeID")
    private int employeeID;

    public String getLastName() {
        return lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public int getEmployeeID() {
        return employeeID;
    }
}
