/*
 * Identity and contact data of the employee nested in an EmployeeFromItem, read-only and filled by
 * Gson: phone, name parts, nik, email and numeric ID.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * What EmployeeFromItem.getEmployee() returns.
 */
public class EmployeeEmployeeFromItem {

    @SerializedName("phone")
    private String phone;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("nik")
    private String nik;

    @SerializedName("email")
    private String email;

    /**
     * Primitive int, so Gson leaves it at 0 when "employeeID" is missing or null.
     */
    @SerializedName("employeeID")
    private int employeeID;

    public String getPhone() {
        return phone;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNik() {
        return nik;
    }

    public String getEmail() {
        return email;
    }

    public int getEmployeeID() {
        return employeeID;
    }
}
