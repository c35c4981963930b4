/*
 * Employee nested in a DataCuti record, read-only, with each field filled by Gson from its
 * same-named key: ID, name parts, nik, email, phone and photo URL.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * What DataCuti.getEmployee() returns.
 */
public class EmployeeCuti {

    /**
     * Boxed Integer, so an absent or null "employeeID" yields null instead of 0; unboxing it
     * without a null check throws NullPointerException.
     */
    @SerializedName("employeeID")
    private Integer employeeID;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("nik")
    private String nik;

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private String phone;

    @SerializedName("photoUrl")
    private String photoUrl;

    public Integer getEmployeeID() {
        return employeeID;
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

    public String getPhone() {
        return phone;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }
}
