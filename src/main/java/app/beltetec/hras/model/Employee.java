/*
 * Read-only employee identity and contact data that Gson fills from JSON keys of the same names;
 * there are no setters, so every value comes from the parsed response.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

public class Employee {

    @SerializedName("fullName")
    private String fullName;

    @SerializedName("nik")
    private String nik;

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private String phone;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    /**
     * Returned as sent under "fullName"; nothing here builds it from firstName and lastName, so
     * any of the three may be null independently.
     */
    public String getFullName() {
        return fullName;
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

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
