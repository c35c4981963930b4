/*
 * Names of the employee in a PerjalananDinasItem: the server-supplied fullName plus its parts,
 * each null if its key is absent, and nothing here derives one from the others.
 */
package app.beltetec.hras.model;

import com.google.gson.annotations.SerializedName;

/**
 * What PerjalananDinasItem.getEmployee() returns.
 */
public class EmployeePerjalananDinasItem {

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("fullName")
    private String fullName;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFullName() {
        return fullName;
    }
}
