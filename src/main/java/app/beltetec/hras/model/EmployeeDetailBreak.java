/*
 * Employee details for a single break record, read-only and filled by Gson; unlike
 * EmployeeDataBreak, it also carries the server's fullName, nik, contact data, photo URL and ID.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * What DataDetailBreak.getEmployee() returns.
 */
public class EmployeeDetailBreak {

    @SerializedName("photoUrl")
    private String photoUrl;

    @SerializedName("email")
    private String email;

    @SerializedName("fullName")
    private String fullName;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("nik")
    private String nik;

    @SerializedName("phone")
    private String phone;

    /**
     * Primitive int, so a missing "employeeID" reads as 0, and a JSON null leaves it at 0 too; an
     * ID of 0 therefore cannot be told apart from no ID.
     */
    @SerializedName("employeeID")
    private int employeeID;

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getFullName() {
        return fullName;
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

    public String getPhone() {
        return phone;
    }

    public int getEmployeeID() {
        return employeeID;
    }
}
